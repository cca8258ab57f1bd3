/*
 * Drives the app under Robolectric against local partners it talks to: a Platform server for
 * uploads, standards and devices, a Python static HTTP server for updates, a shadowed Bluetooth
 * socket, and a loopback socket for the USB accessory link. chooseAddress walks the settings
 * screens to switch upload on and pick an address. readings starts a test and records three
 * readings into the upload queue. until advances the app's looper in half-second steps until a
 * condition holds. Each test then watches the shared state in CommonClass.Par[0] (upload queues,
 * the pending count in the index row, on-screen texts) to see data leave and acknowledgements
 * arrive.
 */
package com.example.rockbolt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.Mglistinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

/**
 * Native graphics mode makes Robolectric draw views with real rendering instead of no-op drawing,
 * which the screen capture in screenshotAtTheMaximumLoad needs to produce a picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadsTest {

    /** the test's identity with upload on, and a new upload address chosen, as a user does on the screens */
    static CanshushezhiActivity chooseAddress(MainActivity main, String ip, int port, String format) throws Exception {
        main.findViewById(R.id.btnSjsz).performClick();
        CanshushezhiActivity cs = Start.open(main);
        SetupScreensTest.type(cs, R.id.edtwtbh, "240301");
        SetupScreensTest.type(cs, R.id.edtcdbh, "0001");
        ((Spinner) cs.findViewById(R.id.spscsj)).setSelection(2);
        // The click handlers are called directly with a null view, so this path only works while
        // they ignore their argument.
        cs.scdzClick(null);
        YuanchengActivity yc = Start.open(cs);
        yc.xinjianClick(null);
        YuanchengNewActivity nw = Start.open(yc);
        SetupScreensTest.type(nw, R.id.edtDqmc, "本机");
        SetupScreensTest.type(nw, R.id.edtYcip, ip);
        SetupScreensTest.type(nw, R.id.edtYcdk, String.valueOf(port));
        SetupScreensTest.type(nw, R.id.edtLastTime, format);
        nw.okClick(null);
        // Back on the list screen, the new entry is found by its name 本机; selecting it and
        // confirming carries the address back to the settings screen.
        Start.back(yc, nw);
        shadowOf((ListView) yc.findViewById(R.id.listView)).performItemClick(SetupScreensTest.row(yc, "本机"));
        yc.okClick(null);
        Start.back(cs, yc);
        // The settings screen is returned still open, so the caller decides when to press OK;
        // bytesOverBluetooth pairs a device before doing so.
        return cs;
    }

    /** runs the app until the condition holds, at most the given seconds */
    static void until(BooleanSupplier done, int seconds) throws Exception {
        // seconds × 2 half-second steps: until(done, 15) runs at most 30 steps, 15 s of app time.
        // The condition is checked before each step, so one that is already true costs no time,
        // and the assert after the loop reports a timeout.
        for (int i = 0; i < seconds * 2 && !done.getAsBoolean(); i++) {
            Start.run(500);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void testDataAndLogs() throws Exception {
        try (Platform platform = new Platform()) {
            MainActivity main = Start.launch(2);
            ConstantUtils ctu = CommonClass.Par[0];
            // Uploads go to the local Platform on the port it chose for itself.
            chooseAddress(main, "127.0.0.1", platform.port, "@@scsj=n").findViewById(R.id.btnOk).performClick();
            assertEquals("127.0.0.1", ctu.getYcinfo().getYcip());

            // the self-check sends a link test and shows the answer; 重试 sends it again
            main.findViewById(R.id.btnSykz).performClick();
            ShiyankongzhiActivity kz = Start.open(main);
            // gprsTips becomes "1" once the self-check's link test has been answered; the
            // main-screen text then carries the success message.
            until(() -> ctu.getGprsTips().equals("1"), 15);
            assertEquals("远程传输测试成功", ctu.getGprsTipsMain());
            ListView checks = (ListView) kz.findViewById(R.id.listView);
            // Row 2 of the check list holds the retry button; pressing it sends a second link
            // test, so data.txt ends up with two entries.
            checks.getAdapter().getView(2, null, checks).findViewById(R.id.btn_Xtzj).performClick();
            until(() -> platform.kept("data.txt").size() == 2, 15);

            // a running test's readings and log are queued, sent and acknowledged
            readings(ctu);
            CommonClass.ToRz(ctu, 1, "手动记录一条数据");
            // The three readings are counted as not yet sent in the pending-file index row until
            // the platform acknowledges them.
            assertEquals("3", ctu.getMysqldfwj().selectIndexesValue("240301", "0001").getNotsum());
            until(() -> ctu.getLst_GPRS().isEmpty() && ctu.getLst_GPRS_rz().isEmpty(), 20);
            assertEquals("0", ctu.getMysqldfwj().selectIndexesValue("240301", "0001").getNotsum());
            // Five entries: the two link tests plus the three readings.
            assertEquals(5, platform.kept("data.txt").size());
            assertTrue(platform.kept("logs.txt").get(0).contains("手动记录一条数据"));

            // the platform stops: the next reading stays queued and waits for a resend
            platform.close();
            // Waiting for the process to exit makes sure nothing is listening before the next
            // reading is recorded, so its send must fail.
            platform.process.waitFor();
            CommonClass.JiLu(ctu);
            until(() -> ctu.getGprsErr().equals("stfserr"), 12);
            // The failed reading stays at the head of the queue and is counted as pending again.
            assertEquals(1, ctu.getLst_GPRS().size());
            assertEquals("1", ctu.getMysqldfwj().selectIndexesValue("240301", "0001").getNotsum());
        }
    }

    @Test
    public void screenshotAtTheMaximumLoad() throws Exception {
        // Both resources close at the end in reverse order, the instrument first, then the
        // platform.
        try (Platform platform = new Platform(); Instrument inst = new Instrument()) {
            MainActivity main = Start.launch(2);
            InstrumentLinkTest.connect(main, InstrumentLinkTest.QDBH);
            ConstantUtils ctu = CommonClass.Par[0];
            chooseAddress(main, "127.0.0.1", platform.port, "@@scsj=n").findViewById(R.id.btnOk).performClick();
            // a running test with the automatic pump, held at its maximum load: the screen is captured
            ctu.setDbYl(3);
            ctu.setZdjjt(true);
            assertTrue(CommonClass.KaiShiShiYan(ctu));
            Mglistinfo max = new Mglistinfo();
            max.setKzhz(100);
            max.setBzdhz(1);
            ctu.getLst_mg().clear();
            ctu.getLst_mg().add(max);
            ctu.setMgjbnum(0);
            ctu.setIniBjHz(100);
            ctu.setIniHz(100);
            ctu.setsTatus(4);
            boolean captured = false;
            // Stops once a capture has been seen to start (tuBool above 0) and then finish (back
            // to 0), sending at most 120 frames.
            for (int k = 0; k < 120 && !(captured && ctu.getTuBool() == 0); k++) {
                // 1060 is the value TestRunTest's hold helper sends for a load of 100: 800 + 100 ×
                // 2.6.
                inst.send(Instrument.data(InstrumentLinkTest.QDBH, 1060, 100));
                // The |= keeps captured true once any frame has shown a capture in progress.
                captured |= ctu.getTuBool() > 0;
            }
            assertTrue(captured);
            assertEquals(0, ctu.getTuBool());
            // the platform handed out a picture session for the unit the instrument belongs to, and keeps the picture
            assertEquals("3301", ctu.getDwdm());
            // Exactly one picture must land in the platform's folder, so the capture was sent
            // once.
            java.io.File[] pictures = platform.folder.listFiles((d, n) -> n.endsWith(".jpg"));
            assertEquals(1, pictures.length);
            byte[] jpeg = java.nio.file.Files.readAllBytes(pictures[0].toPath());
            assertEquals(0xFF, jpeg[0] & 0xff);
            assertEquals(0xD8, jpeg[1] & 0xff);
        }
    }

    @Test
    public void standardsAndDevicesFromThePlatform() throws Exception {
        try (Platform platform = new Platform()) {
            MainActivity main = Start.launch(4);
            ConstantUtils ctu = CommonClass.Par[0];
            // the standards server is a setting; first it names a port where nothing listens
            java.net.ServerSocket free = new java.net.ServerSocket(0);
            int nobody = free.getLocalPort();
            free.close();
            ctu.getMysqlconfigxp().addConfig(ctu.getCfgexptbname(), "gfip", "127.0.0.1");
            ctu.getMysqlconfigxp().addConfig(ctu.getCfgexptbname(), "gfdk", String.valueOf(nobody));
            main.findViewById(R.id.btnSjsz).performClick();
            CanshushezhiActivity cs = Start.open(main);
            cs.gfxzClick(null);
            GuifanxuanzeActivity gx = Start.open(cs);
            gx.btngfxzClick(null);
            GuifankuActivity ku = Start.open(gx);
            // The row count before the update lets the next check count only the rows the platform
            // added.
            int before = ((ListView) ku.findViewById(R.id.listView)).getAdapter().getCount();
            ku.gengxinClick(null);
            Start.answer(ku, R.id.btnok);
            until(() -> Start.text(ku, R.id.txtText).equals("从网络获取规范信息超时！请稍后重试！"), 15);

            // pointed at the platform: the standards of this test type that it holds come down
            ctu.getMysqlconfigxp().addConfig(ctu.getCfgexptbname(), "gfdk", String.valueOf(platform.port));
            ku.gengxinClick(null);
            Start.answer(ku, R.id.btnok);
            until(() -> Start.text(ku, R.id.txtText).equals("网络更新规范成功！"), 15);
            // Two new rows: the standards of this test type that the platform holds.
            assertEquals(before + 2, ((ListView) ku.findViewById(R.id.listView)).getAdapter().getCount());
            assertEquals("DB33/T 1096-2014慢速", ctu.getMysqlgfinfo().selectGfinfoValue("1001").getGfmc());

            // the device library asks the upload address's server for jacks
            ctu.getYcinfo().setYcip("127.0.0.1");
            ctu.getYcinfo().setYcdk(String.valueOf(platform.port));
            CeliChuanganqiActivity celi = SetupScreensTest.sensorScreen(main);
            celi.findViewById(R.id.btnOk).performClick();
            QjdActivity qjd = Start.open(celi);
            qjd.xzqjdClick(null);
            Xuanzeshebei xz = Start.open(qjd);
            xz.gengxinClick(null);
            Start.answer(xz, R.id.btnok);
            until(() -> Start.text(xz, R.id.txtText).equals("网络更新设备成功！"), 15);
            // The first jack the platform sent is stored with its instrument number and its xs
            // value.
            assertEquals("QJD-01", ctu.getMysqlsbxx().selectSbinfoAll("", "2").get(0).getYqbh());
            assertEquals("60", ctu.getMysqlsbxx().selectSbinfoAll("", "2").get(0).getXs());
        }
    }

    @Test
    public void onlineUpdate() throws Exception {
        // the update server: a static HTTP server over a folder with version.txt and the APK
        java.io.File site = java.nio.file.Files.createTempDirectory("update").toFile();
        java.nio.file.Files.write(new java.io.File(site, "version.txt").toPath(),
                "[{\"verCode\":\"999\",\"apkName\":\"JCQ-9.9.9.apk\"}]".getBytes());
        // A seeded generator gives the same 20000 bytes on every run; the final check compares
        // them byte for byte.
        byte[] apk = new byte[20000];
        new java.util.Random(7).nextBytes(apk);
        java.nio.file.Files.write(new java.io.File(site, "JCQ-9.9.9.apk").toPath(), apk);
        // Port 0 lets the system choose a free port; -u makes the server print unbuffered, so its
        // startup line can be read at once.
        Process http = new ProcessBuilder("python3", "-u", "-m", "http.server", "0", "--bind", "127.0.0.1", "--directory", site.getPath())
                .redirectErrorStream(true).start();
        try {
            String line = new java.io.BufferedReader(new java.io.InputStreamReader(http.getInputStream())).readLine();
            String port = line.replaceAll(".* port (\\d+) .*", "$1");
            MainActivity main = Start.launch(2);
            ConstantUtils ctu = CommonClass.Par[0];
            main.findViewById(R.id.btnWjgl).performClick();
            ShiyanwenjianActivity hub = Start.open(main);
            hub.upsjClick(null);
            UpdateActivity up = Start.open(hub);
            // no server at the address
            ctu.getMysqlconfigxp().addConfig(ctu.getCfgexptbname(), "updateurl", "http://127.0.0.1:1/version.txt");
            up.zdgxClick(null);
            assertEquals("网络异常，请检查网络！", Start.text(up, R.id.txtText));

            ctu.getMysqlconfigxp().addConfig(ctu.getCfgexptbname(), "updateurl", "http://127.0.0.1:" + port + "/version.txt");
            Start.run(1100);
            up.zdgxClick(null);
            // Confirms the offered update, which starts the download.
            org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            java.io.File got = new java.io.File(CommonClass.GetNFilepath(6), "JCQ-9.9.9.apk");
            // Waits for both the full file on disk and the install request; either alone could
            // still be in progress.
            until(() -> got.length() == apk.length && shadowOf(up).peekNextStartedActivity() != null, 10);
            android.content.Intent install = shadowOf(up).getNextStartedActivity();
            assertEquals(android.content.Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(got.getPath(), install.getData().getPath());
            // lent as content:// that the installer may read; a file:// address fails from Android 7 on
            assertEquals("content", install.getData().getScheme());
            assertTrue((install.getFlags() & android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // The content address must serve exactly the downloaded bytes through the app's own
            // resolver.
            assertArrayEquals(apk, up.getContentResolver().openInputStream(install.getData()).readAllBytes());
        } finally {
            // Stops the HTTP server even when an assertion fails.
            http.destroy();
        }
    }

    /** a running test's three readings, queued for upload */
    static void readings(ConstantUtils ctu) {
        // The same identity that chooseAddress typed, so these readings land in the index row the
        // tests query.
        ctu.setCurlsh("240301");
        ctu.setCurzh("0001");
        assertTrue(CommonClass.KaiShiShiYan(ctu));
        for (int k = 1; k <= 3; k++) {
            // Loads 10, 20 and 30, one per recorded reading.
            ctu.setTempHZ(10 * k);
            CommonClass.JiLu(ctu);
        }
    }

    @Test
    public void bytesOverBluetooth() throws Exception {
        MainActivity main = Start.launch(2);
        ConstantUtils ctu = CommonClass.Par[0];
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        // Listing the device as bonded makes it appear in the paired list picked below.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(device)));
        CanshushezhiActivity cs = chooseAddress(main, "127.0.0.1", 7001, "@@yqms=jstxb@@scsj=45");
        cs.bluetouthClick(null);
        DeviceListActivity dl = Start.open(cs);
        // Item 0 is the only paired device.
        shadowOf((ListView) dl.findViewById(R.id.paired_devices)).performItemClick(0);
        Start.back(cs, dl);
        cs.findViewById(R.id.btnOk).performClick();
        // the device turns up in discovery: the app connects to it
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        Start.run(200);
        // The connection happens on the broadcast, after 200 ms of app time.
        assertTrue(ctu.getBsocket().isConnected());

        readings(ctu);
        // The shadow socket's sink yields every byte the app wrote to the Bluetooth output.
        java.io.InputStream sent = shadowOf(ctu.getBsocket()).getOutputStreamSink();
        // Waits until at least 45 bytes are written; exactly that many are then read as one frame.
        until(() -> available(sent) >= 45, 12);
        byte[] frame = new byte[45];
        assertEquals(45, sent.read(frame));
        // The queue size after the frame is sent but before any reply, so the next wait sees
        // exactly one entry removed.
        int left = ctu.getLst_GPRS().size();
        // any bytes back are the acknowledgement
        shadowOf(ctu.getBsocket()).getInputStreamFeeder().write(new byte[] {0x55, 0x01});
        until(() -> ctu.getLst_GPRS().size() == left - 1, 5);
    }

    /**
     * Returns 0 on an IOException, so polling in until keeps waiting instead of throwing.
     */
    static int available(java.io.InputStream in) {
        try {
            return in.available();
        } catch (java.io.IOException e) {
            return 0;
        }
    }

    @Test
    public void bytesOverTheUsbAccessory() throws Exception {
        // Backlog 1 on the loopback address: only the app's one connection is expected.
        try (java.net.ServerSocket accessory = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            // The ft311.peer property names this socket; accept below blocks until the app
            // connects to it after OK is pressed.
            System.setProperty("ft311.peer", "127.0.0.1:" + accessory.getLocalPort());
            MainActivity main = Start.launch(2);
            ConstantUtils ctu = CommonClass.Par[0];
            chooseAddress(main, "127.0.0.1", 7001, "@@yqms=jstx@@scsj=45").findViewById(R.id.btnOk).performClick();
            java.net.Socket usb = accessory.accept();
            readings(ctu);
            int queued = ctu.getLst_GPRS().size();
            byte[] frame = new byte[45];
            // readFully blocks until the whole 45-byte frame has arrived.
            new java.io.DataInputStream(usb.getInputStream()).readFully(frame);
            usb.getOutputStream().write(new byte[] {0x55, 0x01});
            until(() -> ctu.getLst_GPRS().size() == queued - 1, 5);
            // The pending count in the index row drops together with the queue.
            assertEquals(String.valueOf(queued - 1), ctu.getMysqldfwj().selectIndexesValue("240301", "0001").getNotsum());
            usb.close();
        } finally {
            // Cleared in finally so later tests in the same JVM do not see the property.
            System.clearProperty("ft311.peer");
        }
    }
}
