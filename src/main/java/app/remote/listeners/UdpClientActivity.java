/*
 * Sends short text commands as UDP datagrams from its own thread. Other code writes strings into
 * the eight pendingMessage slots. run, which must execute on a separate thread after construction,
 * resolves host once, then loops while running: it sends each non-null slot in order 1 to 8,
 * clears it, and sleeps sleepMillis between passes. stop closes the socket and ends the loop.
 */
package app.remote.listeners;

import android.app.Activity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class UdpClientActivity extends Activity implements Runnable{
	public DatagramSocket socket;
	public InetAddress address;
	public DataOutputStream output;
	public DataInputStream input;
	public String port, host;
	/**
	 * Pause in milliseconds between passes and after a failed pass; it bounds how soon a newly
	 * written slot is sent.
	 */
	public int sleepMillis =10;
	/**
	 * Volatile so that stop, called from another thread, is seen by the loop.
	 */
	public volatile boolean running = true;
	/**
	 * Each slot holds at most one waiting message; writing again before the loop sends it replaces
	 * the earlier value.
	 */
	public volatile String pendingMessage1=null;
	public volatile String pendingMessage2=null;
	public volatile String pendingMessage5=null;
	public volatile String pendingMessage7=null;
	public volatile String pendingMessage3=null;
	public volatile String pendingMessage4=null;
	public volatile String pendingMessage6=null;
	public volatile String pendingMessage8=null;
	/**
	 * These updaters let the loop clear a slot only if it still holds the value just sent, without
	 * locking the writers.
	 */
	private static final AtomicReferenceFieldUpdater<UdpClientActivity, String> SLOT1 = AtomicReferenceFieldUpdater.newUpdater(UdpClientActivity.class, String.class, "pendingMessage1");
	private static final AtomicReferenceFieldUpdater<UdpClientActivity, String> SLOT2 = AtomicReferenceFieldUpdater.newUpdater(UdpClientActivity.class, String.class, "pendingMessage2");
	private static final AtomicReferenceFieldUpdater<UdpClientActivity, String> SLOT3 = AtomicReferenceFieldUpdater.newUpdater(UdpClientActivity.class, String.class, "pendingMessage3");
	private static final AtomicReferenceFieldUpdater<UdpClientActivity, String> SLOT4 = AtomicReferenceFieldUpdater.newUpdater(UdpClientActivity.class, String.class, "pendingMessage4");
	private static final AtomicReferenceFieldUpdater<UdpClientActivity, String> SLOT5 = AtomicReferenceFieldUpdater.newUpdater(UdpClientActivity.class, String.class, "pendingMessage5");
	private static final AtomicReferenceFieldUpdater<UdpClientActivity, String> SLOT6 = AtomicReferenceFieldUpdater.newUpdater(UdpClientActivity.class, String.class, "pendingMessage6");
	private static final AtomicReferenceFieldUpdater<UdpClientActivity, String> SLOT7 = AtomicReferenceFieldUpdater.newUpdater(UdpClientActivity.class, String.class, "pendingMessage7");
	private static final AtomicReferenceFieldUpdater<UdpClientActivity, String> SLOT8 = AtomicReferenceFieldUpdater.newUpdater(UdpClientActivity.class, String.class, "pendingMessage8");
	@Override
	public void run()
	{
		// A failure here is logged and the thread then ends without starting the loop below.
		try {
			address = InetAddress.getByName(host);
			socket = new DatagramSocket();
		} catch (UnknownHostException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch(Exception e){

		}
		if (address == null || socket == null) return;
		// each pending message is sent once and then cleared
		while(running)
		{

			try{
				if(pendingMessage1 != null)
				{
					String msg = pendingMessage1;
					// The port is parsed on every send; a non-numeric port throws here, and the
					// catch below logs it and retries on every pass.
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					// The compare is by reference: if a writer stored a new string during the
					// send, the clear fails and that value goes out next pass, while rewriting the
					// same literal, such as "hf", counts as the same value and is cleared.
					SLOT1.compareAndSet(this, msg, null);
				}

				if(pendingMessage2 != null)
				{
					String msg = pendingMessage2;
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					SLOT2.compareAndSet(this, msg, null);
				}
				if( pendingMessage3 != null)
				{
					String msg = pendingMessage3;
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					SLOT3.compareAndSet(this, msg, null);
				}
				if( pendingMessage4 != null)
				{
					String msg = pendingMessage4;
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					SLOT4.compareAndSet(this, msg, null);
				}
				if( pendingMessage5 != null)
				{
					String msg = pendingMessage5;
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					SLOT5.compareAndSet(this, msg, null);
				}
				if( pendingMessage6 != null)
				{
					String msg = pendingMessage6;
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					SLOT6.compareAndSet(this, msg, null);
				}
				if( pendingMessage7 != null)
				{
					String msg = pendingMessage7;
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					SLOT7.compareAndSet(this, msg, null);
				}
				if( pendingMessage8 != null)
				{
					String msg = pendingMessage8;
					DatagramPacket packet 
					= new DatagramPacket(msg.getBytes(), msg.getBytes().length, address, Integer.valueOf(port));
					socket.send(packet);
					SLOT8.compareAndSet(this, msg, null);
				}

				// Within one pass slots go out in numeric order, so "hf" in slot 1 and "hg" in
				// slot 2, both set before a pass, are sent in that order.
				Thread.sleep(sleepMillis);
			}catch(Exception e){
				// Any failure, including a send on a closed socket, skips the rest of this pass;
				// slots not yet cleared are tried again next time.
				e.printStackTrace();
				try { Thread.sleep(sleepMillis); } catch (InterruptedException ie) { }
			}
		}
	}

	public UdpClientActivity(String host, String port, int sleepMillis)
	{
		this.host = host;
		this.port = port;
		this.sleepMillis = sleepMillis;

	}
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
		// The socket is closed before running is cleared, so a pass already under way may throw
		// once and be logged before the loop sees the flag and ends.
		running = false;
	}

}
