/*
 * Stand-in for the remote test-data platform that rockbolt uploads to (TCP, port 6533 on the real
 * servers). It is a small working replacement, not the platform: it decodes what the app sends,
 * keeps it under a folder, and answers by the app's protocol from what it received and from the
 * records in its own data file (standards, devices and the units that instruments belong to).
 *
 *   java stubs/platform/PlatformServer.java <port> <library file> <folder for what it receives>
 *
 * Library lines: "gf|<a standard as CommonClass.guifantostr writes it>",
 * "sb|<type 1-4>|<model>|<number>|<model name>|<coefficient>|<range>|<a>|<b>", "dw|<QdBH>|<unit code>".
 */

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformServer {

    private final List<String> library;
    private final Path folder;
    /** per kind of batch and batch id: the highest sequence number received */
    private final Map<String, Integer> lastSeen = new HashMap<>();
    /** picture sessions handed out in answer to Sttpn_, by lsh|zh */
    private final Map<String, String> pictures = new HashMap<>();

    PlatformServer(List<String> library, Path folder) {
        this.library = library;
        this.folder = folder;
    }

    public static void main(String[] args) throws Exception {
        Path folder = Paths.get(args[2]);
        Files.createDirectories(folder);
        PlatformServer platform = new PlatformServer(Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8), folder);
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
            System.out.println("platform listening on 127.0.0.1:" + server.getLocalPort());
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> platform.serve(socket)).start();
            }
        }
    }

    /** one connection: one message in, one line out */
    void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(500);
            InputStream in = s.getInputStream();
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            String answer = null;
            long end = System.currentTimeMillis() + 10000;
            while (answer == null && System.currentTimeMillis() < end) {
                try {
                    int n = in.read(buf);
                    if (n < 0) {
                        break;
                    }
                    got.write(buf, 0, n);
                } catch (SocketTimeoutException idle) {
                    // the app writes without a line end: a pause may end a message
                }
                answer = answer(got.toString(StandardCharsets.UTF_8).trim());
            }
            if (answer != null) {
                OutputStream out = s.getOutputStream();
                out.write((answer + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException e) {
            System.out.println("connection ended: " + e);
        }
    }

    static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** the answer to a whole message, or null while the message is not complete */
    synchronized String answer(String msg) throws IOException {
        if (!msg.endsWith("End_$$")) {
            String text = decoded(msg);
            return text == null || !text.endsWith("End_$$") ? null : answerRecord(text);
        }
        keep("received.txt", msg.startsWith("Sttp__$$") ? msg.substring(0, Math.min(msg.length(), 120)) : msg);
        if (msg.startsWith("JCQSJ_$$") || msg.startsWith("JCQWX_$$") || msg.startsWith("Strz__$$")) {
            return answerBatch(msg);
        }
        if (msg.startsWith("Stgf__$$")) {
            return answerStandards(msg);
        }
        if (msg.startsWith("Sttp__$$")) {
            return answerPicture(msg);
        }
        return null;
    }

    static String decoded(String msg) {
        try {
            return new String(Base64.getMimeDecoder().decode(msg), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    void keep(String file, String line) throws IOException {
        Files.write(folder.resolve(file), (line + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /** JCQSJ_$$/JCQWX_$$/Strz__$$ count|uuid|len￡￡￡B64(⊙⊙record⊙⊙record⊙⊙)￡￡￡End_$$ */
    String answerBatch(String msg) throws IOException {
        String head = msg.substring(0, 8);
        String[] parts = msg.split("￡￡￡", -1);
        String[] info = parts[0].substring(8).split("\\|", -1);
        String uuid = info.length > 1 ? info[1] : "";
        String lsh = "";
        String zh = "";
        int last = 0;
        for (String record : decoded(parts[1]).split("⊙⊙")) {
            if (record.isEmpty()) {
                continue;
            }
            keep(head.startsWith("Strz") ? "logs.txt" : "data.txt", uuid + "⊙" + record);
            // data: xuhao|QdBH|lsh|zh|time|...; log: xuhao|kind|QdBH|lsh|zh|...
            String[] f = record.split("\\|", -1);
            int at = head.startsWith("Strz") ? 3 : 2;
            lsh = f[at];
            zh = f[at + 1];
            last = lastSeen.merge(head + uuid, Integer.parseInt(f[0]), Math::max);
        }
        String fields = uuid + "|" + lsh + "|" + zh + "|" + last + "|" + last + "|1";
        if (!head.startsWith("Strz")) {
            // sequence number 0 is the link test of the self-check
            fields += last == 0 ? "|1远程传输测试成功" : "|1已收到" + last + "条数据";
        }
        return b64(head + "⊙⊙" + fields + "⊙⊙End_$$");
    }

    /** Stgf__$$1|time|||len￡￡￡B64(☉☉0001|QdBH|pStyle||☉☉)￡￡￡End_$$: the standards of that test type */
    String answerStandards(String msg) {
        String[] ask = decoded(msg.split("￡￡￡", -1)[1]).replace("☉☉", "").split("\\|", -1);
        StringBuilder found = new StringBuilder();
        for (String line : library) {
            if (line.startsWith("gf|") && line.substring(3).split("\\|", -1)[3].equals(ask[2])) {
                found.append(line.substring(3)).append("☉☉");
            }
        }
        String body = Base64.getEncoder().encodeToString(
                (found.length() == 0 ? "NODATA" : found.toString()).getBytes(StandardCharsets.UTF_8));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
        return "Stgf__$$1|" + now + "|||" + body.length() + "￡￡￡" + body + "￡￡￡End_$$";
    }

    /** a single Base64 record: device-library request, picture session, or a record of the other format */
    String answerRecord(String text) throws IOException {
        keep("received.txt", text);
        String[] hy = text.split("@@", -1);
        String[] f = hy[1].split("\\|", -1);
        if (hy[0].equals("Stsb__$$")) {
            // 0001|QdBH|type|model|
            String[] heads = {"", "Stcl__$$", "Stqjd_$$", "Stwy__$$", "Styy__$$"};
            StringBuilder rows = new StringBuilder();
            for (String line : library) {
                String[] d = line.split("\\|", -1);
                if (d[0].equals("sb") && d[1].equals(f[2]) && (f[3].isEmpty() || d[2].equals(f[3]))) {
                    rows.append(rows.length() == 0 ? "" : "⊙").append(String.join("|", List.of(d).subList(3, d.length)));
                }
            }
            return b64(heads[Integer.parseInt(f[2])] + "@@0001|" + (rows.length() == 0 ? "NODATA" : rows) + "@@End_$$");
        }
        if (hy[0].equals("Sttpn_$$")) {
            // 0001|QdBH|lsh|zh|: a new picture session of the instrument's unit
            String dwdm = "0000";
            for (String line : library) {
                String[] d = line.split("\\|", -1);
                if (d[0].equals("dw") && d[1].equals(f[1])) {
                    dwdm = d[2];
                }
            }
            String sjkid = String.valueOf(pictures.size() + 1);
            pictures.put(f[2] + "|" + f[3], dwdm + "|" + sjkid);
            return b64("Sttpn_$$@@0001|" + f[1] + "|" + f[2] + "|" + f[3] + "|||||||" + dwdm + "|" + sjkid + "@@End_$$");
        }
        if (f[0].equals("0001") || f[0].equals("0002")) {
            // a log record of the other format
            return b64(hy[0] + "@@" + f[0] + "|YES@@End_$$");
        }
        return b64(hy[0] + "@@100@@End_$$");
    }

    /** Sttp__$$@@0001|lsh|zh|time|lon|lat|QdBH|4|dwdm|sjkid|<JPEG as ISO-8859-1>|@@End_$$ */
    String answerPicture(String msg) throws IOException {
        String[] f = msg.substring("Sttp__$$@@".length()).split("\\|", 11);
        boolean known = (f[8] + "|" + f[9]).equals(pictures.get(f[1] + "|" + f[2]));
        if (known) {
            String jpeg = f[10].substring(0, f[10].length() - "|@@End_$$".length());
            Files.write(folder.resolve(f[1] + "-" + f[2] + "-" + f[3] + ".jpg"), jpeg.getBytes(StandardCharsets.ISO_8859_1));
        }
        return b64("Sttp__$$@@0001|" + (known ? "OK" : "NO") + "|@@End_$$");
    }
}
