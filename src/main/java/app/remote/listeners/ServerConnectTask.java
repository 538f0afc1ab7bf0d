/*
 * Background loop that finds the server over UDP. Each pass reads the address and port saved in
 * the IDEndereco preferences, sends the text "MAX-REMOTE" from a new socket kept in the static
 * MainActivity.socket, and waits for any reply. The first reply ends both loops and opens
 * MenuPrincipal. A failed or timed-out receive closes the socket, lengthens the wait, and lets the
 * outer loop try again. activity.rodar controls the outer loop and activity.connected the inner
 * one.
 */
package app.remote.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import app.commands.CommandSender;
import com.fenrerio.maxremote.MainActivity;
import com.fenrerio.maxremote.MenuPrincipal;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class ServerConnectTask implements Runnable {
    public final MainActivity activity;

    public ServerConnectTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InetAddress inetAddress;
        SharedPreferences preferences = activity.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
        try {
            while (activity.rodar) {
                // Address and port are reread on every pass, so a changed preference applies to
                // the next attempt. An empty saved value falls back to the same default as a
                // missing one.
                activity.lastCommand = preferences.getString("PrefEndereco", "0.0.0.0");
                activity.currentServer = preferences.getString("PrefPorta", "8585");
                if (activity.lastCommand.equals("")) {
                    activity.lastCommand = "0.0.0.0";
                }
                if (activity.currentServer.equals("")) {
                    activity.currentServer = "8585";
                }
                Log.d("Conecta", activity.lastCommand + " " + activity.currentServer);
                try {
                    MainActivity.socket = new DatagramSocket();
                    inetAddress = InetAddress.getByName(activity.lastCommand);
                } catch (Exception e) {
                    inetAddress = InetAddress.getByName("0.0.0.0");
                }
                activity.connected = true;
                // Announce this client to the server and wait for its reply
                byte[] sendData = "MAX-REMOTE".getBytes();
                DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, inetAddress, Integer.parseInt(activity.currentServer));
                MainActivity.socket.send(sendPacket);
                MainActivity.socket.setSoTimeout(activity.timeoutMs);
                while (activity.connected) {
                    try {
                        byte[] receiveData = new byte[1024];
                        DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);
                        MainActivity.socket.receive(receivePacket);
                        // The whole 1024-byte buffer is decoded. The trim in the log removes the
                        // unused zero bytes, because String.trim strips characters at or below a
                        // space.
                        String msg = new String(receivePacket.getData());
                        Log.d("PK", "" + receiveData);
                        Log.d("RPK", "" + receivePacket.getLength());
                        Log.d("FROM SERVER:", msg.trim());
                        Log.d("IP PORT:", receivePacket.getAddress() + "  " + receivePacket.getPort() + "  " + receivePacket.getSocketAddress());
                        activity.connected = false;
                        activity.rodar = false;
                        Intent intent = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        MainActivity.appActive = false;
                        Log.e("abrir validador", "" + MainActivity.appActive);
                        activity.startActivity(new Intent(activity, MenuPrincipal.class));
                        Log.e("ABRIU", "ABRIU");
                        MainActivity.appActive = true;
                    } catch (Exception e2) {
                        Log.e("ER", e2.getMessage() + " " + e2.toString());
                        // Each failure adds 500 ms to the receive timeout until it reaches 10000,
                        // then the timeout drops back to 3000. For example, 9500 becomes 10000,
                        // and the next failure turns 10000 into 3000.
                        if (activity.timeoutMs < 10000) {
                            activity.timeoutMs += 500;
                        } else {
                            activity.timeoutMs = 3000;
                        }
                        MainActivity.socket.close();
                        // Clearing connected ends the inner loop, while rodar stays true, so the
                        // outer loop sends again from a fresh socket.
                        activity.connected = false;
                    }
                }
            }
        } catch (Exception e3) {
            // Reached when parseInt rejects the saved port or when send or setSoTimeout throws.
            // The task then ends with connected false and makes no further attempts.
            Log.d("EX", CommandSender.builder("").append(e3.getMessage()).append(" ").append(e3.toString()).toString());
            activity.connected = false;
        }
    }
}
