package app.remote.listeners;

import android.app.Activity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Sends up to eight pending strings as UDP datagrams to host:port. It polls every sleepMillis ms
 * until stop().
 */
public class UdpClientActivity extends Activity implements Runnable{
	public DatagramSocket socket;
	public InetAddress address;
	public DataOutputStream output;
	public DataInputStream input;
	public String port, host;
	public int sleepMillis =10;
	public boolean running = true;
	public String pendingMessage1=null;
	public String pendingMessage2=null;
	public String pendingMessage5=null;
	public String pendingMessage7=null;
	public String pendingMessage3=null;
	public String pendingMessage4=null;
	public String pendingMessage6=null;
	public String pendingMessage8=null;
	@Override
	public void run()
	{
		// A failure here is only logged and the loop below still starts. Every send then throws
		// and is caught there on each pass.
		try {
			address = InetAddress.getByName(host);
			socket = new DatagramSocket();
		} catch (UnknownHostException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch(Exception e){

		}
		// each pending message is sent once and then cleared
		while(running)
		{

			try{
				// Slots are checked in the order 1 to 8 on each pass. A slot holds one value, so a
				// second write before sending replaces the first.
				if(pendingMessage1 != null)
				{
					String msg = pendingMessage1;
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					// A slot is cleared only after a successful send, so a failed send is retried
					// on the next pass.
					pendingMessage1=null;
				}

				if(pendingMessage2 != null)
				{
					String msg = pendingMessage2;
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					pendingMessage2=null;
				}
				if( pendingMessage3 != null)
				{
					String msg = pendingMessage3;
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					pendingMessage3=null;
				}
				if( pendingMessage4 != null)
				{
					String msg = pendingMessage4;
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					pendingMessage4=null;
				}
				if( pendingMessage5 != null)
				{
					String msg = pendingMessage5;
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					pendingMessage5=null;
				}
				if( pendingMessage6 != null)
				{
					String msg = pendingMessage6;
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					pendingMessage6=null;
				}
				if( pendingMessage7 != null)
				{
					String msg = pendingMessage7;
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					pendingMessage7=null;
				}
				if( pendingMessage8 != null)
				{
					String msg = pendingMessage8;
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					pendingMessage8=null;
				}

				// The default of 10 ms allows at most about 100 passes per second.
				Thread.sleep(sleepMillis);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	public UdpClientActivity(String host, String port, int sleepMillis)
	{
		this.host = host;
		this.port = port;
		this.sleepMillis = sleepMillis;

	}
	/**
	 * Closing the socket makes any send in progress fail. The loop ends after its current pass
	 * once running is false.
	 */
	public void stop()
	{
		try {
			if(socket != null)
				socket.close();
			if(output != null)
				output.close();
			if(input != null)
				input.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		running = false;
	}

}
