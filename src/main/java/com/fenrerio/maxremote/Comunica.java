package com.fenrerio.maxremote;

import android.app.Activity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Holds one socket and eight single-slot command buffers. run() sends each non-null slot with
 * writeUTF and then clears it. If a slot is set again before the loop reaches it, the earlier
 * value is replaced, so only the latest one is sent.
 */
public class Comunica extends Activity implements Runnable 
{
	public Socket cliente;
	public DataOutputStream saida;
	public DataInputStream input;
	public boolean _continuar = true;
	public String host;
	public String porta;
	public int atraso = 10;
	public String firstCommand = null;
	public String secondCommand = null;
	public String thirdCommand = null;
	public String fourthCommand = null;
	public String fifthCommand = null;
	public String sixthCommand = null;
	public String seventhCommand = null;
	public String eighthCommand = null;
	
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
	 * Sets _continuar false even when a close throws. The send loop then ends after its current
	 * pass.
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

	@Override
	public void run() 
	{
		
		try 
		{
			// Integer.valueOf throws NumberFormatException for a non-numeric porta. The last catch
			// absorbs it silently.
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
		
		// Envia cada comando pendente e o limpa, até que a conexão seja fechada
		while(_continuar)
		{
			try 
			{
				// The send order is first, second, fifth, sixth, third, seventh, fourth, eighth.
				// CorelPad puts a key press in the first slot and its release in the fifth, so the
				// press always goes out first.
				if(firstCommand != null)
				{
					saida.writeUTF(firstCommand);
					saida.flush();
					firstCommand = null;
				}
				
				if(secondCommand != null)
				{
					saida.writeUTF(secondCommand);
					saida.flush();
					secondCommand = null;
				}
				
				if(fifthCommand != null)
				{
					saida.writeUTF(fifthCommand);
					saida.flush();
					fifthCommand = null;
				}
				
				if(sixthCommand != null)
				{
					saida.writeUTF(sixthCommand);
					saida.flush();
					sixthCommand = null;
				}
				
				if(thirdCommand != null)
				{
					saida.writeUTF(thirdCommand);
					saida.flush();
					thirdCommand = null;

				}
				
				if(seventhCommand != null)
				{
					saida.writeUTF(seventhCommand);
					saida.flush();
					seventhCommand = null;

				}
				
				if(fourthCommand != null)
				{
					saida.writeUTF(fourthCommand);
					saida.flush();
					fourthCommand = null;
				}
				
				if(eighthCommand != null)
				{
					saida.writeUTF(eighthCommand);
					saida.flush();
					eighthCommand = null;
				}
											
				// Each pass pauses atraso milliseconds, which is 10 unless the three-argument
				// constructor sets it.
				Thread.sleep(atraso);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	}	
}
