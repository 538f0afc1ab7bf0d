/*
 * Keeps a socket connection to a configured host and port and forwards string commands to it from
 * a background loop. Constructors only store host, port and pause. run() must be given its own
 * thread, because it opens the connection and then loops until close() clears _continuar. Other
 * threads hand over commands through the eight setters, which write volatile fields that run()
 * reads on every pass. Within a pass the slots are sent in a fixed order: first, second, fifth,
 * sixth, third, seventh, fourth, eighth.
 */
package com.fenrerio.maxremote;

import android.app.Activity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Holds one socket and eight single-slot command buffers. run() sends each non-null slot with
 * writeUTF and then clears it, unless a new value was set while it was being sent. If a slot is
 * set again before the loop reaches it, the earlier value is replaced, so only the latest one is
 * sent.
 */
public class Comunica extends Activity implements Runnable 
{
	/**
	 * The socket and both streams are assigned only in run() and stay null until the connection
	 * succeeds, which is why close() checks each one.
	 */
	public Socket cliente;
	public DataOutputStream saida;
	public DataInputStream input;
	/**
	 * Volatile so that close(), called from another thread, stops the loop at its next check.
	 */
	public volatile boolean _continuar = true;
	public String host;
	/**
	 * Port kept as text and parsed with Integer.valueOf in run(); a non-numeric value throws, is
	 * caught there, and leaves saida null so run() returns.
	 */
	public String porta;
	/**
	 * Pause in milliseconds between passes of the send loop.
	 */
	public int atraso = 10;
	/**
	 * Volatile so the sending thread sees values written by the setters on other threads; null
	 * means nothing is pending in that slot.
	 */
	public volatile String firstCommand = null;
	public volatile String secondCommand = null;
	public volatile String thirdCommand = null;
	public volatile String fourthCommand = null;
	public volatile String fifthCommand = null;
	public volatile String sixthCommand = null;
	public volatile String seventhCommand = null;
	public volatile String eighthCommand = null;
	/**
	 * Each updater can clear its slot only if the slot still holds the value that was just sent;
	 * newUpdater needs the named field to exist and be volatile, so renaming a field makes class
	 * initialization fail.
	 */
	private static final AtomicReferenceFieldUpdater<Comunica, String> FIRST = AtomicReferenceFieldUpdater.newUpdater(Comunica.class, String.class, "firstCommand");
	private static final AtomicReferenceFieldUpdater<Comunica, String> SECOND = AtomicReferenceFieldUpdater.newUpdater(Comunica.class, String.class, "secondCommand");
	private static final AtomicReferenceFieldUpdater<Comunica, String> THIRD = AtomicReferenceFieldUpdater.newUpdater(Comunica.class, String.class, "thirdCommand");
	private static final AtomicReferenceFieldUpdater<Comunica, String> FOURTH = AtomicReferenceFieldUpdater.newUpdater(Comunica.class, String.class, "fourthCommand");
	private static final AtomicReferenceFieldUpdater<Comunica, String> FIFTH = AtomicReferenceFieldUpdater.newUpdater(Comunica.class, String.class, "fifthCommand");
	private static final AtomicReferenceFieldUpdater<Comunica, String> SIXTH = AtomicReferenceFieldUpdater.newUpdater(Comunica.class, String.class, "sixthCommand");
	private static final AtomicReferenceFieldUpdater<Comunica, String> SEVENTH = AtomicReferenceFieldUpdater.newUpdater(Comunica.class, String.class, "seventhCommand");
	private static final AtomicReferenceFieldUpdater<Comunica, String> EIGHTH = AtomicReferenceFieldUpdater.newUpdater(Comunica.class, String.class, "eighthCommand");
	
	/**
	 * Leaves host and porta null, so run() fails parsing the port and returns without connecting.
	 */
	public Comunica()
	{
		
	}
	
	public Comunica(String host, String porta)
	{
		this.host = host;
		this.porta = porta;
		this.atraso = 10;
	}
	
	public Comunica(String host, String porta, int atraso)
	{
		this.host = host;
		this.porta = porta;
		this.atraso = atraso;
	}
	
	/**
	 * The socket is closed before the flag is cleared, so a write in progress may fail and be
	 * caught by the loop's handler before the loop sees _continuar false. The flag is set after
	 * the try, so the loop still stops if a close throws.
	 */
	public void close()
	{
		try 
		{
			if(cliente != null)
				cliente.close();
			
			if(saida != null)
				saida.close();
			
			if(input != null)
				input.close();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		_continuar = false;
	}
	
	/**
	 * A plain volatile write with no locking; the sending thread picks it up on its next pass.
	 */
	public void setFirstCommand(String commandString)
	{
		this.firstCommand = commandString;
	}
	
	public void setSecondCommand(String commandString)
	{
		this.secondCommand = commandString;
	}
	
	public void setFifthCommand(String commandString)
	{
		this.fifthCommand = commandString;
	}
	
	public void setSixthCommand(String commandString)
	{
		this.sixthCommand = commandString;
	}
	
	public void setSeventhCommand(String commandString)
	{
		this.seventhCommand = commandString;
	}
	
	public void setEighthCommand(String commandString)
	{
		this.eighthCommand = commandString;
	}
	
	public void setThirdCommand(String commandString)
	{
		this.thirdCommand = commandString;
	}
	
	public void setFourthCommand(String commandString)
	{
		this.fourthCommand = commandString;
	}

	/**
	 * Connects first, then sends and clears pending slots each pass, pausing atraso milliseconds
	 * between passes.
	 */
	@Override
	public void run() 
	{
		
		try 
		{
			cliente = new Socket(host, Integer.valueOf(porta));
			saida = new DataOutputStream(cliente.getOutputStream());
			input = new DataInputStream(cliente.getInputStream());
		}
		catch (UnknownHostException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		} catch (Exception e) {}
		// Without a connection every pass would fail, so the thread ends here.
		if (saida == null) return;
		
		// Envia cada comando pendente e o limpa, até que a conexão seja fechada
		while(_continuar)
		{
			try 
			{
				// Example: the slot holds "a10", which is sent; if a setter stores "a32" during
				// the write, compareAndSet finds "a32" instead of "a10", leaves it, and "a32" is
				// sent next pass.
				if(firstCommand != null)
				{
					// The local copy keeps the sent value and the value compared for clearing the
					// same even if the field changes in between.
					String command = firstCommand;
					// writeUTF writes a two-byte length followed by the modified UTF-8 bytes, so
					// each command arrives as one length-prefixed string.
					saida.writeUTF(command);
					saida.flush();
					FIRST.compareAndSet(this, command, null);
				}
				
				if(secondCommand != null)
				{
					String command = secondCommand;
					saida.writeUTF(command);
					saida.flush();
					SECOND.compareAndSet(this, command, null);
				}
				
				// Fifth follows second and precedes third, so a press in the first slot and its
				// release in the fifth go out in that order within one pass.
				if(fifthCommand != null)
				{
					String command = fifthCommand;
					saida.writeUTF(command);
					saida.flush();
					FIFTH.compareAndSet(this, command, null);
				}
				
				if(sixthCommand != null)
				{
					String command = sixthCommand;
					saida.writeUTF(command);
					saida.flush();
					SIXTH.compareAndSet(this, command, null);
				}
				
				if(thirdCommand != null)
				{
					String command = thirdCommand;
					saida.writeUTF(command);
					saida.flush();
					THIRD.compareAndSet(this, command, null);

				}
				
				if(seventhCommand != null)
				{
					String command = seventhCommand;
					saida.writeUTF(command);
					saida.flush();
					SEVENTH.compareAndSet(this, command, null);

				}
				
				if(fourthCommand != null)
				{
					String command = fourthCommand;
					saida.writeUTF(command);
					saida.flush();
					FOURTH.compareAndSet(this, command, null);
				}
				
				if(eighthCommand != null)
				{
					String command = eighthCommand;
					saida.writeUTF(command);
					saida.flush();
					EIGHTH.compareAndSet(this, command, null);
				}
											
				Thread.sleep(atraso);
			} 
			catch (Exception e) 
			{
				// A failed write skips the compareAndSet, so that slot keeps its value and is
				// tried again; slots after it wait for the next pass.
				e.printStackTrace();
				// The pause is kept after a failed pass too, so the loop does not spin.
				try { Thread.sleep(atraso); } catch (InterruptedException ie) { }
			}
		}
	}	
}
