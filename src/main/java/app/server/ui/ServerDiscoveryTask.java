/*
 * Search loop for servers. It sends a "MAX-REMOTE" UDP datagram to the search address and port
 * taken from preferences, and reports every reply through ProcurarServidores.showMessageOn as a
 * server record. Each pass uses a new socket and listens until a receive fails. It then closes the
 * socket and starts again for as long as searching stays true.
 */
package app.server.ui;

import android.content.Context;
import android.util.Log;

import com.fenrerio.maxremote.customadapter.ProcurarServidores;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class ServerDiscoveryTask implements Runnable {
	public final ProcurarServidores servers;
	
	public ServerDiscoveryTask(ProcurarServidores servers){
		this.servers = servers;
	}
	
	@Override
	public void run() {
		servers.lastMessage = servers.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE).getString("PrefBuscaEndereco", "255.255.255.255");
		servers.lastAddress = servers.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE).getString("PrefBuscaPorta", "8585");
		
		try {
			
			while (servers.searching) {
				
				servers.listening = true;
				servers.socket = new DatagramSocket();
				InetAddress serverAddress = null;
				serverAddress = InetAddress.getByName(servers.lastMessage);
				
				// An empty message is posted before each probe and again after each failed
				// receive.
				ProcurarServidores.showMessageOn(servers, "");
				
				byte[] sendData = "MAX-REMOTE".getBytes();
				DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, serverAddress, Integer.parseInt(servers.lastAddress));
				servers.socket.send(sendPacket);
				
				servers.socket.setSoTimeout(servers.timeout);
				// Several replies can arrive within one pass; only a timeout or another receive
				// error ends it.
				while (servers.listening) {
					try {
						byte[] receiveData = new byte[1024];
						DatagramPacket receivePacket = new DatagramPacket(receiveData,receiveData.length);
						servers.socket.receive(receivePacket);
						String modifiedSentence = new String(receivePacket.getData());
						Log.d("PK",receiveData+"");
						Log.d("RPK",receivePacket.getLength()+"");
						Log.d("FROM SERVER:", modifiedSentence.trim());
						Log.d("IP PORT:", receivePacket.getAddress()+"  "+receivePacket.getPort()+"  "+receivePacket.getSocketAddress());
						
						// Host text that starts with "/" has that first slash removed before it
						// goes into the record.
						boolean isIPv6 = receivePacket.getAddress().getHostAddress().toString().startsWith("/");
						if (isIPv6) {
							ProcurarServidores.showMessageOn(servers, modifiedSentence.trim() + ",mx," + receivePacket.getAddress().getHostAddress().toString().replaceFirst("/", "") + ",mx," + receivePacket.getPort() + ",mx,0");
						} else {
							ProcurarServidores.showMessageOn(servers, modifiedSentence.trim() + ",mx," + receivePacket.getAddress().getHostAddress() + ",mx," + receivePacket.getPort() + ",mx,0");
						}
					} catch (Exception e2) {
						Log.e("ER",e2.getMessage()+" "+e2.toString());
						// The step here is 1000 ms: 9500 becomes 10500, and the next timeout
						// resets it to 3000.
						if (servers.timeout < 10000) {
							servers.timeout += 1000;
						} else {
							servers.timeout = 3000;
						}
						servers.listening = false;
						ProcurarServidores.showMessageOn(servers, "");
					}
				}
				servers.socket.close();
				
			}
		} catch (final Exception e) {
			Log.d("EX","" + e.getMessage() + " " + e.toString());
			servers.listening = false;
			ProcurarServidores.showMessageOn(servers,"");
		}
	}
	
}
