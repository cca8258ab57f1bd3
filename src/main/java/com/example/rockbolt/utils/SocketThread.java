/*
 * Holds one TCP connection. SocketStart connects with a 5-second timeout and sets a 60-second read
 * timeout, and getBufferedReader and getPrintWriter then create UTF-8 streams over the socket on
 * first use and reuse them on later calls. A failed connect is only logged, so callers should
 * check isConnected before asking for the streams.
 */
package com.example.rockbolt.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * 与远程平台的一次 TCP 连接：SocketStart 同步连接，之后取读写流收发报文
 */
public class SocketThread {

    private Socket socket;
    private BufferedReader mBufferedReader;
    private PrintWriter mPrintWriter;

    public void SocketStart(String ip, String port) {
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(ip, Integer.parseInt(port.trim())), 5000);
            // Any read that blocks longer than 60 seconds throws SocketTimeoutException.
            socket.setSoTimeout(60000);
        } catch (Exception e) {
            // Every failure, including a non-numeric port, is logged and swallowed, which leaves
            // the socket unconnected.
            Log.e("SocketThread", ip + ":" + port + " " + e);
        }
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public BufferedReader getBufferedReader() throws IOException {
        if (mBufferedReader == null) {
            mBufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        }
        return mBufferedReader;
    }

    /**
     * This PrintWriter has no autoflush, so callers must call flush after each message for it to
     * be sent.
     */
    public PrintWriter getPrintWriter() throws IOException {
        if (mPrintWriter == null) {
            mPrintWriter = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
        }
        return mPrintWriter;
    }

    /**
     * Closing the socket also closes both streams taken from it.
     */
    public void AllClose() throws IOException {
        if (socket != null) {
            socket.close();
        }
    }
}
