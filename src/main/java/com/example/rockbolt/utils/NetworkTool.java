/*
 * Fetches a URL with HTTP GET and returns the body decoded as UTF-8, waiting up to 5 seconds to
 * connect and 10 seconds for each read.
 */
package com.example.rockbolt.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkTool {

    /** HTTP GET，返回内容 */
    public static String doGet(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        // An HTTP error status makes getInputStream throw, so callers get an exception instead of
        // an error body; the connection is disconnected in both cases.
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
