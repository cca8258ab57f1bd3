/*
 * Covers the file side of the app: the records table, curves, export, the recycle bin, upload
 * waiting lists, updates and factory reset. Test files are written through the app's own start,
 * record and end calls in record(). The DrawingSurfaceView shadow, together with native graphics
 * mode, lets curve screens draw into a bitmap that coloured() samples. Screens are reached by
 * clicks or handler calls and then picked up with Start.open, with confirmations answered through
 * Start.answer. Tests that use a USB folder take its path from SetupScreensTest.stick() and call
 * it again at the end.
 */
package com.example.rockbolt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ListView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = DrawingSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordsAndFilesTest {

    /**
     * Counts rows through the adapter, so rows not yet laid out still count.
     */
    static int rows(Activity a, int id) {
        return ((ListView) a.findViewById(id)).getAdapter().getCount();
    }

    /** a test of three load levels, four records each, written by the app's own writer */
    static String record(ConstantUtils ctu, String lsh, String zh) {
        // The serial and point numbers must be set before KaiShiShiYan, which must succeed before
        // any records can be written.
        ctu.setCurlsh(lsh);
        ctu.setCurzh(zh);
        assertTrue(CommonClass.KaiShiShiYan(ctu));
        // The name is read right after start, while it still refers to this test's file.
        String name = ctu.getProFileName();
        long t = System.currentTimeMillis();
        for (int level = 1; level <= 3; level++) {
            // Writes 4 records per load level at loads 20, 40 and 60, giving 12 in all.
            ctu.setIniBjHz(20 * level);
            ctu.setTempHZ(20 * level);
            for (int k = 0; k < 4; k++) {
                ctu.setSendfj(k == 0);
                // The first record of each level carries sendfj and the second carries sendfirst;
                // both flags are cleared before ending.
                ctu.setSendfirst(k == 1);
                // Each record is 5 minutes after the last, so the first is 5 minutes after now and
                // the twelfth is 60 minutes after now.
                ctu.setCurTime(new Date(t += 5 * 60000));
                // Displacement is the level plus a tenth per record; for level 2, record 3, that
                // is 2.3.
                ctu.getTempWY()[0] = level + 0.1f * k;
                CommonClass.JiLu(ctu);
            }
        }
        ctu.setSendfj(false);
        ctu.setSendfirst(false);
        ctu.setCeshiover(2);
        CommonClass.JieShuShiYan(ctu);
        return name;
    }

    /** the pixels of the last drawn curve frame that are neither white nor black */
    static int coloured() {
        int n = 0;
        // Samples every second pixel on both axes; a 1024 × 600 frame gives 512 × 300 = 153,600
        // samples. The frame is null if no curve screen has locked a canvas yet.
        for (int x = 0; x < DrawingSurfaceView.frame.getWidth(); x += 2) {
            for (int y = 0; y < DrawingSurfaceView.frame.getHeight(); y += 2) {
                int c = DrawingSurfaceView.frame.getPixel(x, y);
                // Any colour with equal red and green is skipped, which covers white, black, greys
                // and pure blue.
                if (Color.alpha(c) > 0 && Color.red(c) != Color.green(c)) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void openRecordsTablesAndCurves() throws Exception {
        MainActivity main = Start.launch(2);
        ConstantUtils ctu = CommonClass.Par[0];
        record(ctu, "240201", "0001");
        main.findViewById(R.id.btnWjgl).performClick();
        ShiyanwenjianActivity hub = Start.open(main);
        hub.sjwjClick(null);
        WenjianguanliActivity wj = Start.open(hub);
        ((android.widget.EditText) wj.findViewById(R.id.edtWjname)).setText("9999");
        wj.searchClick(wj.findViewById(R.id.edtWjname));
        // The search text "9999" matches no file name, so only a message appears.
        assertEquals("未找到相关文件，请检查输入信息是否正确！", Start.text(wj, R.id.txtText));
        ((android.widget.EditText) wj.findViewById(R.id.edtWjname)).setText("2402");
        wj.searchClick(wj.findViewById(R.id.edtWjname));
        // The "2402" search matches the file just written, and opening it shows its records.
        wj.openwjClick(null);

        JilubiaoActivity jlb = Start.open(wj);
        // Twelve rows means 3 levels × 4 records.
        assertEquals(12, rows(jlb, R.id.listView_jilubiao));
        jlb.hzcjbClick(null);
        jlb = Start.open(jlb);
        int byLevel = rows(jlb, R.id.listView_jilubiao);
        jlb.hzbClick(null);
        jlb = Start.open(jlb);
        assertEquals(3, rows(jlb, R.id.listView_jilubiao));
        // The per-level view lists more than one row per level, while the summary view has exactly
        // one row per level.
        assertTrue(byLevel > 3);

        jlb.qx1Click(null);
        QuxianActivity qx = Start.open(jlb);
        Start.run(1500);
        // Waits 1500 ms for the surface to draw, then requires more than 100 coloured samples.
        assertTrue(coloured() > 100);
        qx.qx2Click(null);
        qx = Start.open(qx);
        Start.run(1500);
        assertTrue(coloured() > 100);

        // the eight load channels' detail, channel 1 on
        ctu.setHz8XX(1);
        // Only channel 1 is switched on and given a sensor number, so channel 2 shows the "--"
        // placeholder.
        ctu.getHz8XXkg()[0] = 1;
        ctu.getHz8XXcgqbh()[0] = "H-01";
        qx.hzxqClick(null);
        HeZaiXiangQingActivity hz = Start.open(qx);
        Start.run(1500);
        assertEquals("H-01", Start.text(hz, R.id.tvHzbh1));
        assertEquals("--", Start.text(hz, R.id.tvHzbh2));
    }

    /** the file hub's count of the given row: data files, waiting, recycle bin, local and USB updates */
    static String count(ShiyanwenjianActivity hub, int row) {
        ListView lv = (ListView) hub.findViewById(R.id.listView_wenjian);
        // Builds the row view through the adapter and reads its count text; row 0 is data files
        // and row 2 is the recycle bin.
        return ((android.widget.TextView) lv.getAdapter().getView(row, null, lv).findViewById(R.id.txt_wjgs)).getText().toString();
    }

    @Test
    public void exportDeleteRestore() throws Exception {
        File usb = SetupScreensTest.stick();
        MainActivity main = Start.launch(2);
        ConstantUtils ctu = CommonClass.Par[0];
        record(ctu, "240202", "0001");
        record(ctu, "240202", "0002");
        main.findViewById(R.id.btnWjgl).performClick();
        ShiyanwenjianActivity hub = Start.open(main);
        // Both tests recorded above count as data files.
        assertEquals("2", count(hub, 0));
        hub.sjwjClick(null);
        WenjianguanliActivity wj = Start.open(hub);
        ListView files = (ListView) wj.findViewById(R.id.listView_wenjian);
        // a row comes ticked; untick it: nothing to export
        for (int i = 0; i < 2; i++) {
            // Clicking a checked row unticks it, so after this loop nothing is picked.
            if (files.isItemChecked(i)) {
                shadowOf(files).performItemClick(i);
            }
        }
        wj.dcwjClick(null);
        assertEquals("请选择一个文件！", Start.text(wj, R.id.txtText));
        shadowOf(files).performItemClick(1);
        wj.dcwjClick(null);
        assertEquals("请插入U盘！", Start.text(wj, R.id.txtText));
        // mkdirs returns true only if the folder did not exist, which is why the earlier export
        // attempt saw no stick.
        assertTrue(usb.mkdirs());
        wj.dcwjClick(null);
        Start.run(1500);
        assertEquals("所选文件导出成功！", Start.text(wj, R.id.txtText));
        // The export creates a jcq folder on the stick holding the one chosen file.
        assertEquals(1, new File(usb, "jcq").list().length);

        // to the recycle bin
        wj.findViewById(R.id.btnDeletewj).performClick();
        Start.answer(wj, R.id.btnok);
        // The confirmed delete moves the file out of the list, leaving one row.
        assertEquals(1, rows(wj, R.id.listView_wenjian));
        wj.tuichuClick(null);
        hub = Start.open(wj);
        assertEquals("1", count(hub, 0));
        assertEquals("1", count(hub, 2));

        // restored, then deleted for good
        hub.hszClick(null);
        HuishouzhanActivity hsz = Start.open(hub);
        hsz.hyClick(null);
        assertEquals("请选择一个文件！", Start.text(hsz, R.id.txtText));
        shadowOf((ListView) hsz.findViewById(R.id.listView_wenjian)).performItemClick(0);
        hsz.hyClick(null);
        assertEquals("还原成功！", Start.text(hsz, R.id.txtText));
        // The restore puts the file back into the data-file index, which again holds two entries.
        assertEquals(2, ctu.getMysqlwjgl().selectIndexesAll("", "wj").size());
        hsz.tuichuClick(null);
        hub = Start.open(hsz);
        hub.sjwjClick(null);
        wj = Start.open(hub);
        wj.findViewById(R.id.btnDeletewj).performClick();
        Start.answer(wj, R.id.btnok);
        wj.tuichuClick(null);
        hub = Start.open(wj);
        hub.hszClick(null);
        hsz = Start.open(hub);
        shadowOf((ListView) hsz.findViewById(R.id.listView_wenjian)).performItemClick(0);
        // The name is read before deleting, because the bin's index no longer holds it afterwards.
        String gone = ctu.getMysqlhsz().selectIndexesAll("", "hsz").get(0).getWjname();
        hsz.deleteClick(null);
        assertEquals(0, rows(hsz, R.id.listView_wenjian));
        assertFalse(new File(CommonClass.GetNFilepath(2) + gone).exists());
        // A permanent delete must remove the file from both folders that GetNFilepath returns.
        assertFalse(new File(CommonClass.GetNFilepath(1) + gone).exists());
        SetupScreensTest.stick();
    }

    /** the row of a list of WenJianEntity rows that holds the given test point */
    static int row(java.util.List<com.example.rockbolt.utils.WenJianEntity> list, String zh) {
        // Rows are found by point number rather than by position, so the test does not depend on
        // the order the index returns. It returns -1 when the point is absent.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getZh().equals(zh)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void filesWaitingForUpload() throws Exception {
        MainActivity main = Start.launch(2);
        ConstantUtils ctu = CommonClass.Par[0];
        // one finished test, and one that 2# is running: its file is in use
        record(ctu, "240203", "0001");
        ConstantUtils second = CommonClass.Par[1];
        second.setCurlsh("240203");
        second.setCurzh("0002");
        // Channel 2# starts a test and writes one record without ending it, so its file counts as
        // in use.
        assertTrue(CommonClass.KaiShiShiYan(second));
        CommonClass.JiLu(second);

        main.findViewById(R.id.btnWjgl).performClick();
        ShiyanwenjianActivity hub = Start.open(main);
        hub.dfsjClick(null);
        DaifashujuActivity df = Start.open(hub);
        java.util.List<com.example.rockbolt.utils.WenJianEntity> waiting = ctu.getMysqldfwj().selectIndexesAll("", "df");
        assertEquals(2, rows(df, R.id.listView_wenjian));
        ListView lv = (ListView) df.findViewById(R.id.listView_wenjian);
        // Emptying the queue first means the later sizes count only what these clicks add.
        ctu.getLst_GPRS().clear();
        shadowOf(lv).performItemClick(row(waiting, "0002"));
        df.sendClick(null);
        // An in-use file is refused with a message and nothing is queued.
        assertTrue(Start.text(df, R.id.txtText).endsWith("文件正在使用中，暂时无法发送！"));
        assertEquals(0, ctu.getLst_GPRS().size());

        // the file's records fill the upload queue
        shadowOf(lv).performItemClick(row(waiting, "0001"));
        df.sendClick(null);
        // Every record of the finished file is queued; the expected count is taken from the index
        // row's notsum text.
        assertEquals(Integer.parseInt(waiting.get(row(waiting, "0001")).getNotsum()), ctu.getLst_GPRS().size());
        assertEquals("结束发送", Start.text(df, R.id.btnSend));
        df.sendClick(null);
        // The second click stops sending, empties the queue and restores the button label.
        assertEquals(0, ctu.getLst_GPRS().size());
        assertEquals("发送", Start.text(df, R.id.btnSend));

        for (int i = 0; i < 2; i++) {
            if (lv.isItemChecked(i)) {
                shadowOf(lv).performItemClick(i);
            }
        }
        shadowOf(lv).performItemClick(row(waiting, "0001"));
        df.deleteClick(null);
        Start.answer(df, R.id.btnok);
        assertEquals(1, rows(df, R.id.listView_wenjian));
        // Deleting the finished file's entry leaves only the in-use test waiting.
        assertEquals("0002", ctu.getMysqldfwj().selectIndexesAll("", "df").get(0).getZh());
    }

    @Test
    public void updatesAndFactoryReset() throws Exception {
        File usb = SetupScreensTest.stick();
        MainActivity main = Start.launch(2);
        ConstantUtils ctu = CommonClass.Par[0];
        main.findViewById(R.id.btnWjgl).performClick();
        ShiyanwenjianActivity hub = Start.open(main);
        hub.upsjClick(null);
        UpdateActivity up = Start.open(hub);
        // The stick folder does not exist yet, so the update screen asks for it.
        assertEquals("请插入U盘！", Start.text(up, R.id.txtText));

        // one update on the stick, one in the local folder
        assertTrue(usb.mkdirs());
        java.nio.file.Files.write(new File(usb, "JCQ-2.1.apk").toPath(), new byte[] {1});
        java.nio.file.Files.write(new File(CommonClass.GetNFilepath(6), "JCQ-2.0.apk").toPath(), new byte[] {2});
        up.tuichuClick(null);
        // Leaving and reopening through the local-update entry lists both files afresh.
        hub = Start.open(up);
        hub.bdsjClick(null);
        up = Start.open(hub);
        ListView lv = (ListView) up.findViewById(R.id.listView_wenjian);
        assertEquals(2, lv.getAdapter().getCount());
        // the row that update and delete act on is the one shown picked
        int picked = -1;
        for (int i = 0; i < 2; i++) {
            android.graphics.drawable.Drawable bg = lv.getAdapter().getView(i, null, lv).getBackground();
            if (bg instanceof android.graphics.drawable.ColorDrawable
                    && ((android.graphics.drawable.ColorDrawable) bg).getColor() == Color.rgb(255, 255, 187)) {
                // The last row with the highlight colour wins; exactly row 1 is expected to be
                // shown picked.
                picked = i;
            }
        }
        assertEquals(1, picked);

        // install the stick's update: it is copied to the local folder and handed to the installer
        shadowOf(lv).performItemClick(0);
        up.updateClick(null);
        Start.answer(up, R.id.btnok);
        // The confirmed update starts an install view intent with the package archive type.
        android.content.Intent install = shadowOf(up).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(CommonClass.GetNFilepath(6), "JCQ-2.1.apk").isFile());
        assertEquals("content", install.getData().getScheme());
        // The content URI must serve the stick file's bytes, {1}, and not those of the local file,
        // {2}.
        assertArrayEquals(new byte[] {1}, up.getContentResolver().openInputStream(install.getData()).readAllBytes());

        // delete the local one
        shadowOf(lv).performItemClick(1);
        up.delClick(null);
        Start.answer(up, R.id.btnok);
        assertFalse(new File(CommonClass.GetNFilepath(6), "JCQ-2.0.apk").exists());

        // factory reset: the settings go back to their defaults
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "woktime", "99");
        // The value is changed in both the stored config and memory, so the reset has to restore
        // both for the check to pass.
        ctu.setWokTime(99);
        up.hfClick(null);
        Start.answer(up, R.id.btnok);
        assertEquals("恢复出厂设置成功！", Start.text(up, R.id.txtText));
        // The reset brings the value back to 150.
        assertEquals(150, ctu.getWokTime());
        SetupScreensTest.stick();
    }

    @Test
    public void curvesOfEachTestType() throws Exception {
        MainActivity main = Start.launch(2);
        ConstantUtils ctu = CommonClass.Par[0];
        int[] types = {0, 2, 3, 4, 5, 6, 7, 20, 21};
        for (int type : types) {
            ctu.setpStyle(type);
            // Each type gets its own serial number, for example type 20 gives "240320", and
            // ReadSjFile must load the finished file before its curves open.
            assertTrue(CommonClass.ReadSjFile(ctu, record(ctu, "2403" + type, "0001")));
            main.findViewById(R.id.btnSjqx).performClick();
            JilubiaoActivity jlb = Start.open(main);
            jlb.qx1Click(null);
            QuxianActivity qx = Start.open(jlb);
            Start.run(1200);
            // Both curve screens must draw for every listed type.
            assertTrue(coloured() > 100);
            qx.qx2Click(null);
            Start.open(qx);
            Start.run(1200);
            assertTrue(coloured() > 100);
        }
        // a shear test whose maximum load is under half a load step still draws its chart
        ctu.setpStyle(4);
        ctu.setIniDjHz(50);
        // The maximum load of 20 is under half of the 50 load step, that is, under 25, so the
        // chart is drawn with less than one step of data.
        ctu.setIniMaxHz(20);
        assertTrue(CommonClass.ReadSjFile(ctu, record(ctu, "240499", "0001")));
        main.findViewById(R.id.btnSjqx).performClick();
        JilubiaoActivity jlb = Start.open(main);
        jlb.qx1Click(null);
        Start.open(jlb);
        Start.run(1200);
        assertTrue(coloured() > 100);
    }
}
