/*
 * Checks Comunica against a local server socket. Eight command slots are filled, the run loop is
 * started on its own thread, and the server reads eight UTF strings to learn the order the slots
 * are sent in. Then close must stop the thread and end the stream.
 */
package com.fenrerio.maxremote;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComunicaTest {

    @Test
    public void sendsSlotsInItsOrderAndCloseEndsIt() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
        // connection.
        try (ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            Comunica com = new Comunica("127.0.0.1", String.valueOf(server.getLocalPort()), 50);
            com.setFirstCommand("1");
            com.setSecondCommand("2");
            com.setThirdCommand("3");
            com.setFourthCommand("4");
            com.setFifthCommand("5");
            com.setSixthCommand("6");
            com.setSeventhCommand("7");
            com.setEighthCommand("8");
            Thread loop = new Thread(com);
            loop.start();
            try (Socket peer = server.accept()) {
                peer.setSoTimeout(5000);
                DataInputStream in = new DataInputStream(peer.getInputStream());
                StringBuilder order = new StringBuilder();
                for (int i = 0; i < 8; i++) {
                    order.append(in.readUTF());
                }
                // The expected order 1,2,5,6,3,7,4,8 differs from the setter order, so it pins
                // down the loop's own sending sequence.
                assertEquals("12563748", order.toString());
                com.close();
                loop.join(5000);
                assertEquals(false, loop.isAlive());
                // read returning -1 means the stream reached its end, so close also shut the
                // connection.
                assertEquals(-1, in.read());
            }
        }
    }
}
