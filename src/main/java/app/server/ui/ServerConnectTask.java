/*
 * Background loop that tries to reach the preferred server. Each pass reads the address and port
 * from preferences, sends a "MAX-REMOTE" UDP datagram on a new socket stored in
 * MainServidores.socket, and waits for any reply. A reply stops both loops, finishes the
 * MainServidores screen and opens MenuPrincipal. A timeout lengthens the wait and starts a new
 * pass. The searching, listening and timeout fields are shared with the activity, and clearing
 * searching ends the loop after the current pass.
 */
package app.server.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.fenrerio.maxremote.MainActivity;
import com.fenrerio.maxremote.MenuPrincipal;
import com.fenrerio.maxremote.customadapter.MainServidores;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class ServerConnectTask implements Runnable {
	public final MainServidores servers;
	
	public ServerConnectTask(MainServidores servers) {
		this.servers = servers;
	}
	
	@Override
	public void run() {
		SharedPreferences cacheIP = servers.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
		
		try {
			
			while (servers.searching) {
				
				servers.lastMessage = cacheIP.getString("PrefEndereco","0.0.0.0");
				servers.lastAddress = cacheIP.getString("PrefPorta", "8585");
				
				if (servers.lastMessage.equals("")) {
					servers.lastMessage = "0.0.0.0";
				}
				
				if (servers.lastAddress.equals("")) {
					servers.lastAddress = "8585";
				}
				Log.d("Conecta", servers.lastMessage + " " + servers.lastAddress);
				
				InetAddress serverAddress = null;
				// If socket creation or the name lookup throws, the address falls back to 0.0.0.0.
				try {
					MainServidores.socket = new DatagramSocket();
					serverAddress = InetAddress.getByName(servers.lastMessage);
				} catch (Exception e) {
					serverAddress = InetAddress.getByName("0.0.0.0");
				}
				servers.listening = true;
				byte[] sendData = "MAX-REMOTE".getBytes();
				// parseInt throws on a non-numeric port, which ends the task through the outer
				// catch.
				DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, serverAddress, Integer.parseInt(servers.lastAddress));
				MainServidores.socket.send(sendPacket);
				
				MainServidores.socket.setSoTimeout(servers.timeout);
				while (servers.listening) {
					try {
						// Replies longer than 1024 bytes are cut off. The string conversion covers
						// the whole buffer, and trim strips the trailing zero bytes from the
						// logged text.
						byte[] receiveData = new byte[1024];
						DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);
						MainServidores.socket.receive(receivePacket);
						String modifiedSentence = new String(receivePacket.getData());
						Log.d("PK",receiveData+"");
						Log.d("RPK",receivePacket.getLength()+"");
						Log.d("FROM SERVER:", modifiedSentence.trim());
						Log.d("IP PORT:", receivePacket.getAddress()+"  "+receivePacket.getPort()+"  "+receivePacket.getSocketAddress());
						servers.listening = false;
						servers.searching = false;

						Intent appI = new Intent(Intent.ACTION_MAIN);
						appI.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION);
						MainActivity.appActive = false;
						Log.e("abrir validador", "" + MainActivity.appActive);
						servers.finish(); // fecha a janela atual
						servers.overridePendingTransition(0, 0); // a janela fecha sem animacao
						servers.startActivity(new Intent(servers, MenuPrincipal.class)); // inicia a main
						Log.e("ABRIU","ABRIU");
						MainActivity.appActive = true;
					} catch (Exception e2) {
						Log.e("ER", e2.getMessage() + " " + e2.toString());
						// Each timeout adds 500 ms until the value reaches 10000 or more, then it
						// resets to 3000. For example, 9800 becomes 10300, and the next timeout
						// gives 3000.
						if (servers.timeout < 10000) {
							servers.timeout += 500;
						} else {
							servers.timeout = 3000;
						}
						servers.listening = false;
						// The socket is closed only while searching continues, because the next
						// pass creates a new one.
						if (servers.searching) {
							MainServidores.socket.close();
						}
					}
				}
			}
		} catch (final Exception e) {
			Log.d("EX", "" + e.getMessage() + " " + e.toString());
			servers.listening = false;
		}
	}
}
