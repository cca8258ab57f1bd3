/*
 * Stand-in for the instrument's serial port (/dev/ttyMT2), whose native open() lives in a vendor
 * library that is not to be had here. With the system property serialport.peer=host:port (an
 * address on this machine) its streams are a TCP connection to that peer, which plays the
 * instrument: one write is one frame. Without it the device file itself is opened.
 */
package com.uhf.uhf.serialport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SerialPort {

    private final InputStream mFileInputStream;
    private final OutputStream mFileOutputStream;
    private Socket socket;

    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        String peer = System.getProperty("serialport.peer");
        if (peer != null && !peer.isEmpty()) {
            int c = peer.lastIndexOf(':');
            socket = new Socket();
            socket.connect(new InetSocketAddress(peer.substring(0, c), Integer.parseInt(peer.substring(c + 1))), 5000);
            socket.setTcpNoDelay(true);
            mFileInputStream = socket.getInputStream();
            mFileOutputStream = socket.getOutputStream();
        } else {
            mFileInputStream = new FileInputStream(device);
            mFileOutputStream = new FileOutputStream(device);
        }
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    public void close() {
        try {
            mFileInputStream.close();
            mFileOutputStream.close();
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }
}
