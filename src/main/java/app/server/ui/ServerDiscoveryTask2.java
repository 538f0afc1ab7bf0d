/*
 * Background loop that finds servers on the network by UDP. Each round opens a new socket, sends
 * the text "MAX-REMOTE" to the configured host and port, and then waits for replies. Each reply
 * goes to showMessageOn as a record made of the reply text, the sender's address, its port and
 * icon 0. Rounds repeat while the activity's searching flag stays true. The socket, flags, timeout
 * and target are fields of that activity, which it shares with this thread.
 */
package app.server.ui;

import android.content.Context;
import android.util.Log;

import com.fenrerio.maxremote.customadapter.MainProcurarServidores;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class ServerDiscoveryTask2 implements Runnable {
    
    
    
    public final MainProcurarServidores servers;
    


    public ServerDiscoveryTask2 (MainProcurarServidores serv) {
        
        servers = serv;
    }
    
    @Override
    public void run() {


        // Here lastMessage is the target host and lastAddress the target port: the broadcast
        // address and port 8585, or the IDEndereco settings PrefBuscaEndereco and PrefBuscaPorta.
        servers.lastMessage = servers.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE).getString("PrefBuscaEndereco", "255.255.255.255");
        servers.lastAddress = servers.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE).getString("PrefBuscaPorta", "8585");
        try {
            // This loop stops only when searching is cleared outside this method or an exception
            // escapes to the outer catch.
            while (servers.searching == true) {

                servers.listening = true;

                servers.socket = new DatagramSocket();
                InetAddress serverAddr = InetAddress
                        .getByName(servers.lastMessage);
                // An empty string is passed before each probe; ServerListUpdater treats empty text
                // as a signal to clear the list.
                MainProcurarServidores.showMessageOn(servers,"");

                String scan = "MAX-REMOTE";
                byte[] buf = scan.getBytes();
                // The port setting is parsed here; non-numeric text throws NumberFormatException
                // and ends the whole task through the outer catch.
                DatagramPacket packet = new DatagramPacket(buf, buf.length,
                        serverAddr, Integer.parseInt(servers.lastAddress));
                servers.socket.send(packet);

                // The timeout is in milliseconds and applies to each receive call below.
                servers.socket.setSoTimeout(servers.timeout);


                while (servers.listening == true) {
                    try {
                        byte[] buf2 = new byte[1024];
                        packet = new DatagramPacket(buf2, buf2.length);
                        servers.socket.receive(packet);
                        // The whole 1024-byte buffer is decoded, so zero bytes trail the reply;
                        // trim() below strips them.
                        String received = new String(packet.getData());

                        Log.d("PK", "" + buf2);
                        Log.d("RPK", "" + packet.getLength());
                        Log.d("end:", "" + packet.getAddress().getHostAddress());
                        Log.d("FROM SERVER:", received.trim());
                        Log.d("IP PORT:",
                                "" + packet.getAddress() + "  " + packet.getPort()
                                        + "  " + packet.getSocketAddress());
                        Log.d("envio:", received.trim() + ",mx,"
                                + packet.getAddress().toString().replaceFirst("/", "") + ",mx,"
                                + packet.getPort() + ",mx,0");
                        Log.d("end:", "" + packet.getAddress());
                        Log.d("end2:", "" + packet.getAddress().getHostAddress());

                        if (packet.getAddress().getHostAddress().toString()
                                .startsWith("/") == true) {

                            MainProcurarServidores.showMessageOn(servers,received.trim() + ",mx,"
                                    + packet.getAddress().getHostAddress().toString().replaceFirst("/", "")
                                    + ",mx," + packet.getPort() + ",mx,0");
                        } else {
                            MainProcurarServidores.showMessageOn(servers,received.trim() + ",mx,"
                                    + packet.getAddress().getHostAddress() + ",mx,"
                                    + packet.getPort() + ",mx,0");
                        }


                    } catch (Exception e) {

                        Log.e("ER2", e.getMessage() + " " + e.toString());
                        // Starting from 3000, each failure adds 1000 up to 10000, and the next
                        // failure resets the timeout to 3000; any exception, not only a timeout,
                        // ends this round.
                        if (servers.timeout < 10000) {
                            servers.timeout = servers.timeout + 1000;

                        } else {
                            servers.timeout = 3000;
                        }
                        // Clearing listening leaves the inner loop, so the socket is closed and
                        // the next round sends a fresh probe.
                        servers.listening = false;
                        MainProcurarServidores.showMessageOn(servers,"");
                    }
                }
                servers.socket.close();

            }
        } catch (Exception e) {
            // Errors outside receive, such as an unknown host or a socket failure, end the task
            // after the socket is closed and the list is cleared.
            Log.d("EX2", "" + e.getMessage() + " " + e.toString());
            if (servers.socket != null) {
                servers.socket.close();
            }
            servers.listening = false;
            MainProcurarServidores.showMessageOn(servers,"");
        }

       

    }

}
