/*
 * Drives the app against Instrument, a local TCP peer that plays the measuring instrument and its
 * radio module. connect() reproduces what a user does on the settings screen, setting a controller
 * number and turning the link on. liveMonitoring then sends data, link, GPS and 1-to-3 module
 * frames and checks the length and checksum of each reply, along with the values the app shows and
 * stores. radioHandshakes exercises the AT-command exchanges and the recovery after a silent
 * controller. Each test opens its Instrument in try-with-resources before launching the app, so
 * the peer address property is already set when the app starts.
 */
package com.example.rockbolt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class InstrumentLinkTest {

    /**
     * Six digits are needed because Instrument.bcd packs exactly three bytes of two digits each.
     */
    static final String QDBH = "123456";

    /** the controller number and link switch set on the 测试设置 screen, as a user does */
    static SearchwirelessActivity connect(MainActivity main, String qdbh) throws Exception {
        // The button opens SearchwirelessActivity, and Start.open takes that started activity from
        // main.
        main.findViewById(R.id.btnCssz).performClick();
        SearchwirelessActivity sw = Start.open(main);
        ((EditText) sw.findViewById(R.id.edtCkqbh)).setText(qdbh);
        ((Switch) sw.findViewById(R.id.swtCkqtd)).setChecked(true);
        sw.findViewById(R.id.btnOk).performClick();
        return sw;
    }

    /**
     * The last byte must equal the low byte of the sum of all bytes before it; for a 22-byte
     * reply, bytes 0 to 20 are summed and compared with byte 21.
     */
    static void assertChecked(byte[] reply, int length) {
        assertNotNull(reply);
        assertEquals(length, reply.length);
        assertEquals(Instrument.sum(reply, 0, length - 1), reply[length - 1] & 0xff);
    }

    @Test
    public void liveMonitoring() throws Exception {
        try (Instrument inst = new Instrument()) {
            MainActivity main = Start.launch(2);
            connect(main, QDBH);
            ConstantUtils ctu = CommonClass.Par[0];
            // a frame for another controller gets no answer
            inst.send(Instrument.data("654321", 1060, 1234));
            // reply keeps polling for about 3 s and resends the frame each second, so a null
            // result means the app stayed silent for a frame addressed to another number.
            assertNull(inst.reply(0xAA));
            for (int k = 0; k < 6; k++) {
                inst.send(Instrument.data(QDBH, 1060, 1234, 0, 0, 250));
                assertChecked(inst.reply(0xAA), 22);
            }
            // Lets the looper run so the screen shows the values from the frames already taken.
            Start.run(1200);
            // (1060 - 800) / 2.6 kN, 1234 / 100 mm
            assertEquals("100.00", Start.text(main, R.id.txtSjhz));
            assertEquals("12.34", Start.text(main, R.id.txtWy1));
            // The raw value 250 in the fourth displacement slot shows as 2.50, the same
            // divide-by-100 scale as the first slot.
            assertEquals("2.50", Start.text(main, R.id.txtWy4));
            assertEquals("6.50", Start.text(main, R.id.txtSjyy));

            inst.send(Instrument.link(QDBH, 80, 0x29));
            assertChecked(inst.reply(0x5A), 22);
            // The battery value written into byte 7 of the link frame comes back from getQddl, and
            // byte 13 comes back from getCkqbb.
            assertEquals(80, ctu.getQddl());
            assertEquals(0x29, ctu.getCkqbb());

            inst.send(Instrument.gps(QDBH, "3015.00000,N,12030.0000,E"));
            // The position text is degrees and minutes: "3015.00000" is 30 + 15/60 = 30.25, and
            // "12030.0000" is 120 + 30/60 = 120.5.
            assertEquals(30.25, ctu.getM_gpswd(), 1e-4);
            assertEquals(120.5, ctu.getM_gpsjd(), 1e-4);

            // the 1-to-3 radio module: channels 1#-3# and the 255-byte answer
            byte[] m = new byte[231];
            m[0] = (byte) 0xAA;
            // The frame length field is written little-endian into bytes 1 and 2.
            Instrument.le16(m, 1, 227);
            // Bit 0 of byte 4 set on its own means only the 1# block is present.
            m[4] = 1;
            m[6] = 2;
            // The 1# device block is an ordinary 32-byte data frame copied in at offset 8.
            System.arraycopy(Instrument.data(QDBH, 1060, 1234), 0, m, 8, 32);
            // The checksum covers bytes 0 to 229 and sits in the final byte.
            m[230] = (byte) Instrument.sum(m, 0, 230);
            inst.send(m);
            byte[] r = inst.reply(0xAA);
            assertChecked(r, 255);
            // The reply sets bit 0 of byte 4 for 1#, matching the request.
            assertEquals(1, r[4] & 1);
            assertEquals(ctu.getS_xd(), r[6]);
            assertEquals(12, ctu.getYqxh());
        }
    }

    @Test
    public void radioHandshakes() throws Exception {
        try (Instrument inst = new Instrument()) {
            MainActivity main = Start.launch(2);
            ConstantUtils ctu = CommonClass.Par[0];
            main.findViewById(R.id.btnCssz).performClick();
            SearchwirelessActivity sw = Start.open(main);
            // a garbled channel is not taken; the handshake still ends
            inst.garbled = "x";
            sw.zidongClick(null);
            Start.run(3000);
            assertEquals(1000, ctu.getR_xdcom());
            assertEquals("未读到模块信道，请重试！", Start.text(sw, R.id.txtText));
            inst.garbled = null;
            // read the module's channel
            sw.zidongClick(null);
            Start.run(3000);
            // The value 3 is Instrument's starting channel, read back through AT+CH=?.
            assertEquals(3, ctu.getR_xdcom());
            assertEquals("当前信道：3", Start.text(sw, R.id.txtText));
            // set another
            ((Spinner) sw.findViewById(R.id.spxdh)).setSelection(5);
            sw.shezhiClick(null);
            Start.run(3000);
            assertEquals(5, inst.channel);
            assertEquals("信道设置成功！", Start.text(sw, R.id.txtText));
            // signal strength
            sw.rssiClick(null);
            Start.run(3000);
            // The value -60 is Instrument's starting rssi, echoed from AT+GETRSSI=?.
            assertEquals("信号强度：-60", Start.text(sw, R.id.txtText));

            // the controller switched on but silent: the link-loss alarm restarts the module on channel 0,
            // selects the controller there and goes back to channel 5
            inst.text();
            connect(main, QDBH);
            // Waits up to 80 × 100 ms, about 8 s, for two things: the select frame sent on channel
            // 0, and the module set back to channel 5.
            for (int i = 0; i < 80 && (inst.selected == null || inst.channel != 5); i++) {
                Start.run(100);
            }
            byte[] select = inst.selected;
            assertEquals(32, select.length);
            assertEquals((byte) 0xFF, select[1]);
            assertEquals(0x12, select[18]);
            // The select frame carries its checksum in byte 29, summed over bytes 0 to 28, unlike
            // the 32-byte data frames, which use byte 31.
            assertEquals(Instrument.sum(select, 0, 29), select[29] & 0xff);
            assertEquals(5, inst.channel);
            assertTrue(inst.text().contains("AT+CH=5"));
        }
    }
}
