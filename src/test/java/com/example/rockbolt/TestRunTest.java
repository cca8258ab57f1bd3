package com.example.rockbolt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class TestRunTest {

    static final String QDBH = InstrumentLinkTest.QDBH;

    /**
     * The instrument holds the load the app asks for, one data frame a tick, displacement creeping
     * 0.01 mm a tick; the device clock moves on to each reading that the schedule sets.
     */
    static int hold(Instrument inst, ConstantUtils ctu, BooleanSupplier until, int ticks) throws Exception {
        long due = 0;
        for (int k = 0; k < ticks; k++) {
            if (until.getAsBoolean()) {
                return k;
            }
            float load = ctu.isProbeginer() ? ctu.getIniBjHz() : ctu.getSZyy();
            inst.send(Instrument.data(QDBH, 800 + Math.round(load * 2.6f), 100 + k));
            inst.reply(0xAA);
            if (ctu.getLongTime() > ctu.getCurTime().getTime() && ctu.getLongTime() != due) {
                due = ctu.getLongTime();
                ctu.setXitongshijianT(ctu.getXitongshijianT() + due - ctu.getCurTime().getTime() + 200);
            }
        }
        throw new AssertionError("no change in " + ticks + " ticks, status " + ctu.getsTatus());
    }

    @Test
    public void wholeTest() throws Exception {
        try (Instrument inst = new Instrument()) {
            MainActivity main = Start.launch(2);
            InstrumentLinkTest.connect(main, QDBH);
            ConstantUtils ctu = CommonClass.Par[0];
            // the test's identity with upload off, the standard, the load schedule, the system settings
            main.findViewById(R.id.btnSjsz).performClick();
            CanshushezhiActivity cs = Start.open(main);
            ((EditText) cs.findViewById(R.id.edtwtbh)).setText("240101");
            ((EditText) cs.findViewById(R.id.edtcdbh)).setText("0001");
            ((Spinner) cs.findViewById(R.id.spscsj)).setSelection(0);
            cs.findViewById(R.id.btnOk).performClick();
            GuifanxuanzeActivity gf = Start.open(cs);
            gf.findViewById(R.id.btnOk).performClick();
            KongzaicanshuActivity kzcs = Start.open(gf);
            ((EditText) kzcs.findViewById(R.id.edtZdhz)).setText("100");
            ((EditText) kzcs.findViewById(R.id.edtFjs)).setText("5");
            kzcs.findViewById(R.id.btnOk).performClick();
            XitongActivity xt = Start.open(kzcs);
            xt.findViewById(R.id.btnOk).performClick();
            ShiyankongzhiActivity kz = Start.open(xt);
            assertEquals(6, ctu.getLst_mg().size());

            // no link yet: the start is refused
            kz.findViewById(R.id.btnKscs).performClick();
            assertEquals("主机和测控器之间通信故障，请连接测控器后重试！", Start.text(kz, R.id.txtText));
            assertFalse(ctu.isProbeginer());
            for (int k = 0; k < 6; k++) {
                inst.send(Instrument.data(QDBH, 800, 0));
            }
            inst.send(Instrument.link(QDBH, 80, 0x29));

            // preload, not zeroed: "忽略" goes on to the preload dialog; a value that is no number keeps it open
            kz.findViewById(R.id.btnYycs).performClick();
            Start.answer(kz, R.id.btncancel);
            ShiyanyuyaDialogActivity yy = Start.open(kz);
            ((EditText) yy.findViewById(R.id.editText1)).setText("2O");
            yy.findViewById(R.id.btnok).performClick();
            assertFalse(yy.isFinishing());
            assertFalse(ctu.isSZyyType());
            ((EditText) yy.findViewById(R.id.editText1)).setText("20");
            yy.findViewById(R.id.btnok).performClick();
            assertTrue(yy.isFinishing());
            assertTrue(ctu.isSZyyType());
            hold(inst, ctu, ctu::isSZyyTypeOver, 10);
            assertFalse(ctu.isSZyyType());

            // the start: "忽略" the zeroing; the data file
            kz.findViewById(R.id.btnKscs).performClick();
            Start.answer(kz, R.id.btncancel);
            assertTrue(ctu.isProbeginer());
            assertEquals("240101-0001.jcq", ctu.getProFileName());
            File data = new File(CommonClass.GetNFilepath(1) + ctu.getProFileName());
            assertTrue(data.isFile());

            // the first level is held, read on schedule until it is stable, then the next level follows; the file's index row
            float first = ctu.getIniBjHz();
            hold(inst, ctu, () -> ctu.getMgjbnum() == 1, 80);
            assertTrue(ctu.getIniBjHz() > first);
            int readings = ctu.getNumCount();
            assertTrue(readings >= 5);
            assertEquals("wjc", ctu.getMysqlwjgl().selectIndexesValue("240101", "0001").getType());

            // manual record
            kz.findViewById(R.id.btnSdjl).performClick();
            assertEquals(readings + 1, ctu.getNumCount());
            // manual next level up, then down
            kz.findViewById(R.id.btnJzxyj).performClick();
            Start.answer(kz, R.id.btnok);
            assertEquals(2, ctu.getMgjbnum());
            assertEquals(1, ctu.getsTatus());
            kz.findViewById(R.id.btnXzxyj).performClick();
            Start.answer(kz, R.id.btnok);
            assertTrue(ctu.getMgjbnum() > 2);
            assertEquals(5, ctu.getsTatus());
            assertTrue(ctu.getIniBjHz() < ctu.getLst_mg().get(2).getKzhz());

            // pause and resume on the main screen: nothing is read while paused
            main.findViewById(R.id.btnZtcs).performClick();
            assertTrue(ctu.isZanTing());
            int paused = ctu.getNumCount();
            inst.send(Instrument.data(QDBH, 800, 200));
            Start.run(1200);
            assertEquals(paused, ctu.getNumCount());
            main.findViewById(R.id.btnZtcs).performClick();
            assertFalse(ctu.isZanTing());

            // stop
            int records = ctu.getNumCount();
            kz.findViewById(R.id.btnKscs).performClick();
            Start.answer(kz, R.id.btnok);
            assertFalse(ctu.isProbeginer());
            assertEquals("本次试验已经结束！", Start.text(kz, R.id.txtText));

            // the file reads back and its records show in the records table
            ConstantUtils reader = CommonClass.Par[2];
            assertTrue(CommonClass.ReadSjFile(reader, "240101-0001.jcq"));
            CommonClass.Parcurctr = 2;
            main.findViewById(R.id.btnSjqx).performClick();
            JilubiaoActivity jlb = Start.open(main);
            int written = Integer.parseInt(ctu.getMysqlwjgl().selectIndexesValue("240101", "0001").getSum());
            assertTrue(written >= records);
            assertEquals(written, ((ListView) jlb.findViewById(R.id.listView_jilubiao)).getAdapter().getCount());
        }
    }
}
