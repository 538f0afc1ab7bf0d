/*
 * Stand-in for the PC program that Max Remote talks to; it is not that program. It injects nothing
 * into the PC: no key, mouse or command reaches the system, it only prints what the app sends.
 *
 *   java stubs/pc-server/PcServer.java [port] [name]      (default port 8585, name StubPC)
 *
 * One port on UDP and TCP. A "MAX-REMOTE" datagram (the app's handshake and its LAN search) is
 * answered with the name, from the bound socket, so the app saves this port. Any other datagram
 * prints as "udp <text>"; each writeUTF frame of each TCP client prints as "tcp <text>".
 */
import java.io.DataInputStream;
import java.io.EOFException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class PcServer {

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8585;
		String name = args.length > 1 ? args[1] : "StubPC";
		ServerSocket tcp = new ServerSocket(port);
		DatagramSocket udp = new DatagramSocket(port);
		System.out.println("PcServer " + name + " on port " + port + " (UDP and TCP)");

		Thread udpThread = new Thread(() -> {
			byte[] buf = new byte[65535];
			while (true) {
				try {
					DatagramPacket packet = new DatagramPacket(buf, buf.length);
					udp.receive(packet);
					String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
					if (text.equals("MAX-REMOTE")) {
						byte[] reply = name.getBytes(StandardCharsets.UTF_8);
						udp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
						System.out.println("answered MAX-REMOTE from " + packet.getSocketAddress());
					} else {
						System.out.println("udp " + text);
					}
				} catch (Exception e) {
					System.out.println("udp error: " + e);
				}
			}
		});
		udpThread.start();

		while (true) {
			Socket client = tcp.accept();
			System.out.println("tcp client " + client.getRemoteSocketAddress());
			new Thread(() -> {
				try (DataInputStream in = new DataInputStream(client.getInputStream())) {
					while (true) {
						System.out.println("tcp " + in.readUTF());
					}
				} catch (EOFException e) {
					System.out.println("tcp client closed " + client.getRemoteSocketAddress());
				} catch (Exception e) {
					System.out.println("tcp error: " + e);
				}
			}).start();
		}
	}
}
