package com.example.rockbolt;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Plays the instrument at the other end of the SerialPort stand-in: a TCP server on 127.0.0.1
 * whose address goes to serialport.peer. It sends the frames a test makes and keeps what the app
 * writes, one chunk a frame.
 */
class Instrument implements AutoCloseable {

    private final ServerSocket server;
    private volatile Socket socket;
    final LinkedBlockingQueue<byte[]> received = new LinkedBlockingQueue<>();

    Instrument() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("serialport.peer", "127.0.0.1:" + server.getLocalPort());
        Thread reader = new Thread(() -> {
            try {
                socket = server.accept();
                socket.setTcpNoDelay(true);
                InputStream in = socket.getInputStream();
                byte[] buf = new byte[1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    // writes that arrive together are parted again where an AT command line starts or ends
                    String s = new String(buf, 0, n, StandardCharsets.ISO_8859_1);
                    for (int from = 0, end; from < n; from = end) {
                        end = s.startsWith("AT+", from) ? s.indexOf("\r\n", from) + 2 : s.indexOf("AT+", from);
                        end = end <= from ? n : end;
                        byte[] chunk = Arrays.copyOfRange(buf, from, end);
                        if ((chunk[0] & 0xff) == 0x5A && chunk.length > 1 && (chunk[1] & 0xff) == 0xFF) {
                            selected = chunk;
                        } else {
                            received.add(chunk);
                        }
                        answerAt(s.substring(from, end));
                    }
                }
            } catch (IOException ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /** the radio module's channel and signal strength, as its AT commands read and set them */
    volatile int channel = 3;
    volatile int rssi = -60;
    /** a garbled answer to the channel query, when set */
    volatile String garbled;
    /** the last controller-select frame (5A FF) the module passed on channel 0, kept apart from the replies */
    volatile byte[] selected;

    /** answers an AT command as the radio module does */
    private void answerAt(String at) throws IOException {
        String answer = null;
        if (at.startsWith("AT+MODE=0")) {
            answer = "AT Mode Start";
        } else if (at.startsWith("AT+CH=?")) {
            answer = "AT+CH=" + (garbled != null ? garbled : channel);
        } else if (at.startsWith("AT+CH=")) {
            channel = Integer.parseInt(at.substring(6).trim());
            answer = "OK";
        } else if (at.startsWith("AT+GETRSSI=?")) {
            answer = "AT+GETRSSI=" + rssi;
        } else if (at.startsWith("AT+RSTSTM=1")) {
            answer = "OK";
        }
        if (answer != null) {
            socket.getOutputStream().write((answer + "\r\n").getBytes());
        }
    }

    /** the last frame sent, which the instrument repeats while it goes unanswered */
    private byte[] last;

    /** sends one frame and lets the app take it */
    void send(byte[] frame) throws Exception {
        for (int i = 0; socket == null && i < 100; i++) {
            Start.run(50);
        }
        last = frame;
        socket.getOutputStream().write(frame);
        Start.run(300);
    }

    /**
     * the next frame the app wrote that starts with the given byte, within about 3 s; the last frame
     * sent goes again each second without one, as the app drops frames while its radio module
     * changes channel after a silence
     */
    byte[] reply(int first) throws Exception {
        for (int i = 1; i <= 60; i++) {
            byte[] r;
            while ((r = received.poll()) != null) {
                if ((r[0] & 0xff) == first) {
                    return r;
                }
            }
            Start.run(50);
            if (i % 20 == 0 && i < 60 && last != null) {
                socket.getOutputStream().write(last);
            }
        }
        return null;
    }

    /** the text of everything the app wrote so far */
    String text() {
        StringBuilder sb = new StringBuilder();
        byte[] r;
        while ((r = received.poll()) != null) {
            sb.append(new String(r));
        }
        return sb.toString();
    }

    static int sum(byte[] b, int from, int to) {
        int s = 0;
        for (int i = from; i < to; i++) {
            s += b[i] & 0xff;
        }
        return s & 0xff;
    }

    static void le16(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }

    static void bcd(byte[] b, int at, String digits) {
        for (int i = 0; i < 3; i++) {
            b[at + i] = (byte) (((digits.charAt(2 * i) - '0') << 4) | (digits.charAt(2 * i + 1) - '0'));
        }
    }

    /** a 32-byte 0xAA data frame: raw load, then raw displacements 1.. in channel order */
    static byte[] data(String qdbh, int load, int... wy) {
        byte[] d = new byte[32];
        d[0] = (byte) 0xAA;
        le16(d, 1, load);
        for (int i = 0; i < wy.length; i++) {
            le16(d, 5 + 2 * i, wy[i]);
        }
        bcd(d, 23, qdbh);
        d[31] = (byte) sum(d, 0, 31);
        return d;
    }

    /** a 32-byte 5A 0C link frame with the front end's battery and version */
    static byte[] link(String qdbh, int battery, int version) {
        byte[] d = new byte[32];
        d[0] = 0x5A;
        d[1] = 0x0C;
        d[7] = (byte) battery;
        d[13] = (byte) version;
        bcd(d, 23, qdbh);
        d[31] = (byte) sum(d, 0, 31);
        return d;
    }

    /** a 32-byte GPS frame carrying 25 characters "ddmm.mmmmm,N,dddmm.mmmm,E" in bytes 1..22 and 27..29 */
    static byte[] gps(String qdbh, String position) {
        byte[] d = new byte[32];
        byte[] t = position.getBytes();
        d[0] = (byte) 0xAA;
        System.arraycopy(t, 0, d, 1, 22);
        System.arraycopy(t, 22, d, 27, t.length - 22);
        d[30] = (byte) 0xAA;
        bcd(d, 23, qdbh);
        d[31] = (byte) sum(d, 0, 31);
        return d;
    }

    @Override
    public void close() throws IOException {
        System.clearProperty("serialport.peer");
        if (socket != null) {
            socket.close();
        }
        server.close();
    }
}
