/*
 * Stand-in for the FTDI FT311D USB-accessory UART bridge (the "jstx" upload mode), a vendor
 * driver that is not to be had here. With the system property ft311.peer=host:port (an address on
 * this machine) the accessory is a TCP connection to that peer; without it ResumeAccessory reports
 * that no accessory is attached.
 */
package com.uhf.uhf.serialport;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class FT311UARTInterface {

    private Socket socket;
    private InputStream inputStream;
    private OutputStream outputStream;

    public FT311UARTInterface(Context context, SharedPreferences sharePrefSettings) {
    }

    /** 0: the accessory is open; 2: no accessory */
    public int ResumeAccessory() {
        if (socket != null) {
            return 0;
        }
        String peer = System.getProperty("ft311.peer");
        if (peer == null || peer.isEmpty()) {
            return 2;
        }
        try {
            int c = peer.lastIndexOf(':');
            Socket s = new Socket();
            s.connect(new InetSocketAddress(peer.substring(0, c), Integer.parseInt(peer.substring(c + 1))), 5000);
            s.setTcpNoDelay(true);
            inputStream = s.getInputStream();
            outputStream = s.getOutputStream();
            socket = s;
            return 0;
        } catch (IOException | RuntimeException e) {
            return 2;
        }
    }

    public void SetConfig(int baud, byte dataBits, byte stopBits, byte parity, byte flowControl) {
    }

    public byte SendData(int numBytes, byte[] buffer) {
        if (outputStream == null) {
            return 1;
        }
        try {
            outputStream.write(buffer, 0, numBytes);
            outputStream.flush();
            return 0;
        } catch (IOException e) {
            return 1;
        }
    }

    /** reads what has arrived, up to numBytes, without waiting; 0 when the accessory is open */
    public byte ReadData(int numBytes, byte[] buffer, int[] actualNumBytes) {
        actualNumBytes[0] = 0;
        if (inputStream == null) {
            return 1;
        }
        try {
            int n = Math.min(numBytes, inputStream.available());
            if (n > 0) {
                actualNumBytes[0] = inputStream.read(buffer, 0, n);
            }
            return 0;
        } catch (IOException e) {
            return 1;
        }
    }

    public void DestroyAccessory(boolean bConfiged) {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
        inputStream = null;
        outputStream = null;
    }
}
