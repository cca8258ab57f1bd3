/*
 * Exercises the main screen's pump buttons, multi-channel display, alarms, zeroing, sensor status
 * and clock dialog against an Instrument peer. Pump state is observed only through the app's
 * answers to data frames: command sends one frame and reads the command byte of the reply, so each
 * check reflects the button state at that moment. block and module build 1-to-3 module frames
 * carrying several controllers' data at once. Each test launches the app inside an Instrument
 * try-with-resources and links channel 0 through InstrumentLinkTest.connect before driving the
 * screen.
 */
package com.example.rockbolt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class MainScreenTest {

    static final String QDBH = InstrumentLinkTest.QDBH;

    /**
     * Builds an event at point (1,1) stamped with the current uptime and dispatches it straight to
     * the view. The view's touch listener therefore sees a press or release exactly as a finger
     * would produce it.
     */
    static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
    }

    /** the pump command byte of the app's answer to one data frame */
    static int command(Instrument inst) throws Exception {
        inst.send(Instrument.data(QDBH, 800, 0));
        return inst.reply(0xAA)[2] & 0xff;
    }

    @Test
    public void pumpPanel() throws Exception {
        try (Instrument inst = new Instrument()) {
            MainActivity main = Start.launch(2);
            SearchwirelessActivity sw = InstrumentLinkTest.connect(main, QDBH);
            ConstantUtils ctu = CommonClass.Par[0];
            inst.send(Instrument.link(QDBH, 80, 0x29));
            // Opening the manual panel must make the pump buttons visible before any touch.
            main.findViewById(R.id.btnSdjz).performClick();
            assertEquals(View.VISIBLE, main.findViewById(R.id.btnSdjzz).getVisibility());
            // a single-line pump: no flush
            touch(main.findViewById(R.id.btnCxyb), MotionEvent.ACTION_DOWN);
            // With the pump type still at its initial setting, holding the return-line button must
            // not produce 0x22.
            assertNotEquals(0x22, command(inst));
            touch(main.findViewById(R.id.btnCxyb), MotionEvent.ACTION_UP);

            // the automatic pump, chosen on its screen
            YoubengcanshuActivity yb = Start.open(sw);
            ((Spinner) yb.findViewById(R.id.spQjdtype)).setSelection(2);
            yb.findViewById(R.id.btnOk).performClick();
            // Spinner position 2 is stored as pump type 3.
            assertEquals(3, ctu.getDbYl());

            touch(main.findViewById(R.id.btnSdjzz), MotionEvent.ACTION_DOWN);
            // Each pump command holds only while its button is down; the release alone brings the
            // next reply back to 0.
            assertEquals(0xFF, command(inst));
            touch(main.findViewById(R.id.btnSdjzz), MotionEvent.ACTION_UP);
            assertEquals(0, command(inst));
            touch(main.findViewById(R.id.btnSdxzz), MotionEvent.ACTION_DOWN);
            assertEquals(0x66, command(inst));
            touch(main.findViewById(R.id.btnSdxzz), MotionEvent.ACTION_UP);
            touch(main.findViewById(R.id.btnCxyb), MotionEvent.ACTION_DOWN);
            // Once the automatic pump is chosen, the same return-line button that gave no 0x22
            // earlier now produces it.
            assertEquals(0x22, command(inst));
            touch(main.findViewById(R.id.btnCxyb), MotionEvent.ACTION_UP);
            // forced stop
            touch(main.findViewById(R.id.btnYbqt), MotionEvent.ACTION_UP);
            assertEquals(1, ctu.getsToppType());
            assertEquals(0, command(inst));

            // a shear test's preload with no shear area entered takes the default area
            ctu.setpStyle(21);
            ctu.setBj_jqmj(0);
            ctu.setSZyy(10);
            ctu.setSZyyType(true);
            // One frame is fed so the preload step runs; its command byte is not checked.
            command(inst);
            assertEquals(2500, ctu.getBj_jqmj(), 0);
        }
    }

    /** a device's block in a 1-to-3 module frame: as a data frame, but the load in bytes 2..3 */
    static byte[] block(String qdbh, int load) {
        // Starts from a data frame with zero load, then writes the load little-endian into bytes 2
        // and 3, where module blocks carry it.
        byte[] b = Instrument.data(qdbh, 0);
        Instrument.le16(b, 2, load);
        return b;
    }

    /** a 231-byte 1-to-3 module frame carrying the given device blocks for 1#, 2#, ... */
    static byte[] module(byte[]... blocks) {
        byte[] m = new byte[231];
        m[0] = (byte) 0xAA;
        Instrument.le16(m, 1, 227);
        // Bit i marks block i+1 as present; two blocks give (1 << 2) - 1 = 3, that is, bits 0 and
        // 1.
        m[4] = (byte) ((1 << blocks.length) - 1);
        for (int i = 0; i < blocks.length; i++) {
            // Blocks are placed 74 bytes apart, at offsets 8, 82 and 156, so three 32-byte blocks
            // end at byte 188, before the checksum byte.
            System.arraycopy(blocks[i], 0, m, 8 + 74 * i, 32);
        }
        m[230] = (byte) Instrument.sum(m, 0, 230);
        return m;
    }

    @Test
    public void channelsAndAlarms() throws Exception {
        try (Instrument inst = new Instrument()) {
            MainActivity main = Start.launch(2);
            InstrumentLinkTest.connect(main, QDBH);
            // 2# gets its own controller on the 测试设置 screen
            main.findViewById(R.id.btnqd2).performClick();
            InstrumentLinkTest.connect(main, "654321");
            assertEquals("654321", CommonClass.Par[1].getQdBH());
            for (int k = 0; k < 7; k++) {
                inst.send(module(block(QDBH, 1060), block("654321", 930)));
            }
            Start.run(1200);
            // The display follows the current channel, 2#: (930 - 800) / 2.6 = 50.00.
            assertEquals("50.00", Start.text(main, R.id.txtSjhz));
            main.findViewById(R.id.btnqd1).performClick();
            assertEquals(0, CommonClass.Parcurctr);
            // Back on 1#, the display shows that block's load: (1060 - 800) / 2.6 = 100.00.
            assertEquals("100.00", Start.text(main, R.id.txtSjhz));

            // preload without a link: the link alarm shows and beeps
            ConstantUtils ctu = CommonClass.Par[0];
            // A preload target is set but no frames follow, so the link times out.
            ctu.setSZyy(500);
            ctu.setSZyyType(true);
            // Polls up to 30 × 500 ms, about 15 s, for the fault text to appear.
            for (int i = 0; i < 30 && !Start.text(main, R.id.txtText).contains("通信故障"); i++) {
                Start.run(500);
            }
            assertEquals("1# 通信故障，请检查现场！", Start.text(main, R.id.txtText));
            // The alarm must also play the beep through the channel's SoundPool.
            assertTrue(shadowOf(ctu.getSoundPool()).wasResourcePlayed(R.raw.di));

            // a test left running whose data file is lost: the restart says so in a dialog
            ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "profilename", "240101-0009.jcq");
            MainActivity again = Start.launch(2);
            // The relaunch must open the dialog activity itself, identified by its "mlh" extra.
            CustomDialogActivity dialog = Start.open(again);
            assertEquals("wjdssh", dialog.getIntent().getStringExtra("mlh"));
            assertEquals("源数据文件丢失或损坏，无法恢复，请重新开始试验！", Start.text(dialog, R.id.tvmessage));
        }
    }

    @Test
    public void zeroingStatusAndTime() throws Exception {
        try (Instrument inst = new Instrument()) {
            MainActivity main = Start.launch(2);
            InstrumentLinkTest.connect(main, QDBH);
            ConstantUtils ctu = CommonClass.Par[0];
            main.findViewById(R.id.btnSykz).performClick();
            ShiyankongzhiActivity kz = Start.open(main);
            kz.findViewById(R.id.btnQlsz).performClick();
            QinglingshezhiActivity ql = Start.open(kz);
            // the displacements come ticked; the load is ticked by hand
            assertEquals("√", Start.text(ql, R.id.tvWy1ql));
            // Ticks the load for zeroing alongside the displacements that come ticked.
            ql.findViewById(R.id.btnhzql).performClick();
            // the controller is off: no zeroing
            ql.findViewById(R.id.btnOk).performClick();
            // No frames have arrived yet, so zeroing is refused and the screen stays open.
            assertEquals("与测控器通信故障，请通信正常后再清零！", Start.text(ql, R.id.txtText));
            assertFalse(ql.isFinishing());

            for (int k = 0; k < 7; k++) {
                // Seven frames restore the link before the second OK.
                inst.send(Instrument.data(QDBH, 1060, 1234));
            }
            ql.findViewById(R.id.btnOk).performClick();
            // the screen counts down and closes itself
            for (int k = 0; k < 30 && !ql.isFinishing(); k++) {
                inst.send(Instrument.data(QDBH, 1060, 1234));
            }
            assertTrue(ql.isFinishing());
            Start.run(1200);
            // After zeroing, the same raw values now read 0.00.
            assertEquals("0.00", Start.text(main, R.id.txtSjhz));
            assertEquals("0.00", Start.text(main, R.id.txtWy1));

            // sensor status, from a displacement on the main screen
            main.findViewById(R.id.txtWy1).performClick();
            ChuanganqiztActivity zt = Start.open(main);
            assertEquals("0.00", Start.text(zt, R.id.tvhz));

            // the device's date and time: month 0, 31 June and an empty day are refused and the
            // dialog stays open; a real date moves the clock
            main.findViewById(R.id.textView5).performClick();
            XitongshijianDialogActivity sj = Start.open(main);
            int[] fields = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6};
            String[] date = {"2030", "0", "15", "08", "30", "00"};
            for (int i = 0; i < 6; i++) {
                ((EditText) sj.findViewById(fields[i])).setText(date[i]);
            }
            sj.findViewById(R.id.btnok).performClick();
            // Month 0 is refused before anything is stored, so getXitongshijianT stays 0.
            assertEquals(0, ctu.getXitongshijianT());
            assertFalse(sj.isFinishing());
            ((EditText) sj.findViewById(fields[1])).setText("06");
            ((EditText) sj.findViewById(fields[2])).setText("31");
            // A 31st of June is refused the same way.
            sj.findViewById(R.id.btnok).performClick();
            assertEquals(0, ctu.getXitongshijianT());
            ((EditText) sj.findViewById(fields[2])).setText("");
            // An empty day field keeps the dialog open.
            sj.findViewById(R.id.btnok).performClick();
            assertFalse(sj.isFinishing());
            // Cancel and reopen, so the last attempt starts from a fresh dialog.
            sj.findViewById(R.id.btncancel).performClick();
            main.findViewById(R.id.textView5).performClick();
            sj = Start.open(main);
            date[1] = "06";
            for (int i = 0; i < 6; i++) {
                ((EditText) sj.findViewById(fields[i])).setText(date[i]);
            }
            sj.findViewById(R.id.btnok).performClick();
            Start.run(1200);
            // Only the prefix up to the tens of minutes is compared, so a minute tick between
            // setting the clock and reading the display cannot fail the check.
            assertTrue(Start.text(main, R.id.textView5).startsWith("2030-06-15 08:3"));
        }
    }
}
