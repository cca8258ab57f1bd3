package com.example.rockbolt;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** the platform stand-in of stubs/platform, run as its README command runs it, on a free port of 127.0.0.1 */
class Platform implements AutoCloseable {

    final Process process;
    final int port;
    final File folder;

    Platform() throws Exception {
        folder = Files.createTempDirectory("platform").toFile();
        process = new ProcessBuilder("java", "stubs/platform/PlatformServer.java", "0", "stubs/platform/library.txt", folder.getPath())
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
        port = Integer.parseInt(line.substring(line.lastIndexOf(':') + 1));
    }

    /** what the platform kept in one of its files */
    List<String> kept(String file) {
        try {
            File f = new File(folder, file);
            return f.exists() ? Files.readAllLines(f.toPath(), StandardCharsets.UTF_8) : List.of();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
        process.destroy();
    }
}
