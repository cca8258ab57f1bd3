/*
 * Drives the app's setup screens end to end on a Robolectric tablet and checks that what is
 * entered survives a restart. Each test starts a fresh process with Start.launch. It then walks a
 * chain of activities, where Start.open builds the activity whose intent the previous screen
 * started. Validation errors are read from txtText, and results of screens started for a result
 * are handed back with Start.back or Start.answer. Finally a second Start.launch reloads the
 * settings into CommonClass.Par[0]. Export and import tests use the folder named by USB_STICK,
 * which stick() empties so that "no stick" is the starting state.
 */
package com.example.rockbolt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.Guifan;
import com.example.rockbolt.utils.YuanChengEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Uses the same 1024 by 600 dp landscape mdpi qualifiers as Start, so layouts resolve the same way
 * in both classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class SetupScreensTest {

    /**
     * Sets the text directly rather than through key events, but any TextWatcher on the field
     * still fires, which is why the coefficient checks below can read edtXs without a click.
     */
    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void linkPumpSensorAndJack() throws Exception {
        // Two seconds of real and looper time let the main screen finish its startup before the
        // first click.
        MainActivity main = Start.launch(2);
        main.findViewById(R.id.btnCssz).performClick();
        // Start.open builds whatever main started last, so the click must come first; without it
        // there is no intent to build from.
        SearchwirelessActivity sw = Start.open(main);
        ((Switch) sw.findViewById(R.id.swtCkqtd)).setChecked(true);
        // A five-digit number is refused and the screen stays open, so sw is reused for the
        // corrected value.
        type(sw, R.id.edtCkqbh, "12345");
        sw.findViewById(R.id.btnOk).performClick();
        assertEquals("测控器编号必须为6位数字！", Start.text(sw, R.id.txtText));
        type(sw, R.id.edtCkqbh, "123456");
        ((Switch) sw.findViewById(R.id.swtWytd3)).setChecked(false);
        ((Switch) sw.findViewById(R.id.swtLxwytd)).setChecked(true);
        // Channel 3 is switched off and the Lxwytd switch on; the restart checks expect getWy()[2]
        // to be 0 and getLxwytd() to be 1.
        type(sw, R.id.edtLxwybh, "000777");
        sw.findViewById(R.id.btnOk).performClick();

        YoubengcanshuActivity yb = Start.open(sw);
        ((Spinner) yb.findViewById(R.id.spQjdtype)).setSelection(1);
        // OK on the pump screen leads straight to the sensor screen, which is then opened from yb.
        yb.findViewById(R.id.btnOk).performClick();

        CeliChuanganqiActivity celi = Start.open(yb);
        // A full scale of 0 is refused with the positive-integer message; 60 is then accepted and
        // comes back as getCgqlc() 60.
        type(celi, R.id.edtLc, "0");
        celi.findViewById(R.id.btnOk).performClick();
        assertEquals("油压传感器满量程必须为大于0的整数！", Start.text(celi, R.id.txtText));
        type(celi, R.id.edtLc, "60");
        celi.findViewById(R.id.btnOk).performClick();

        // the jack's coefficient follows its fields as they are typed
        QjdActivity qjd = Start.open(celi);
        // With a jack count of 0 the coefficient field shows the error text instead of a number,
        // before any other field is filled.
        type(qjd, R.id.edtQjdgs, "0");
        assertEquals("参数有误", Start.text(qjd, R.id.edtXs));
        type(qjd, R.id.edtQjdgs, "2");
        // With count 2, rated load 300 and rated pressure 60, the numerator is 60 × 8/3 × 1200 =
        // 192000 and the denominator 60 × 300 × 2 = 36000, giving 5.333 to three places.
        type(qjd, R.id.edtEdcl, "300");
        type(qjd, R.id.edtEdyy, "60");
        // 60 MPa * 8/3 * 1200 / (60 * 300 kN * 2)
        assertEquals("5.333", Start.text(qjd, R.id.edtXs));
        qjd.findViewById(R.id.btnOk).performClick();
        // OK on the jack screen ends this chain by starting the parameter screen.
        assertTrue(Start.open(qjd) instanceof CanshushezhiActivity);

        // a restart reads it all back
        Start.launch(2);
        // Start.launch replaces every Par entry with a new ConstantUtils, so these values can only
        // come from what the screens stored.
        ConstantUtils ctu = CommonClass.Par[0];
        assertTrue(ctu.isCkqtd());
        assertEquals("123456", ctu.getQdBH());
        // Index 2 follows swtWytd3, which was switched off; index 1 was not touched in this test
        // and is expected to read 1.
        assertEquals(0, ctu.getWy()[2]);
        assertEquals(1, ctu.getWy()[1]);
        assertEquals(1, ctu.getLxwytd());
        assertEquals("000777", ctu.getLxwybh());
        assertEquals(1, ctu.getDbYl());
        assertEquals(60, ctu.getCgqlc());
        assertEquals(2, ctu.getQjdgs());
        // The stored float is compared within 0.001 of the three-decimal value shown on screen.
        assertEquals(5.333f, ctu.getCgqXs(), 1e-3f);
    }

    static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    /** the folder that plays the USB stick (USB_STICK, read by the mount stand-in), pulled out */
    static File stick() {
        // USB_STICK must be set, since new File(null) throws NullPointerException.
        File usb = new File(System.getenv("USB_STICK"));
        // Removing the folder makes the export screens report 请插入U盘 until a test calls mkdirs.
        delete(usb);
        return usb;
    }

    /**
     * Depth-first: children go before their folder because File.delete fails on a non-empty
     * directory. listFiles returns null for a plain file or a missing path, which ends the
     * recursion. Failed deletes are ignored.
     */
    static void delete(File f) {
        File[] in = f.listFiles();
        for (int i = 0; in != null && i < in.length; i++) {
            delete(in[i]);
        }
        f.delete();
    }

    /** the sensor screen, reached from the main screen through 测试设置 and the pump screen */
    static CeliChuanganqiActivity sensorScreen(MainActivity main) throws Exception {
        main.findViewById(R.id.btnCssz).performClick();
        SearchwirelessActivity sw = Start.open(main);
        // Called with a null view, like the other click handlers here; unlike the first test,
        // every wireless setting is left as it is.
        sw.ybcsClick(null);
        YoubengcanshuActivity yb = Start.open(sw);
        // The pump screen is accepted unchanged, which starts the sensor screen returned below.
        yb.findViewById(R.id.btnOk).performClick();
        return Start.open(yb);
    }

    @Test
    public void deviceLibrary() throws Exception {
        // Emptied first, so the first export finds no stick.
        File usb = stick();
        CeliChuanganqiActivity celi = sensorScreen(Start.launch(2));
        celi.findViewById(R.id.btnXzcgq).performClick();
        Xuanzeshebei xz = Start.open(celi);
        xz.okClick(null);
        // OK with no row picked keeps the picker open and asks for a device.
        assertEquals("请选择设备！", Start.text(xz, R.id.txtText));

        // a new 780 sensor
        xz.xinjianClick(null);
        XuanzeshebeiNew nw = Start.open(xz);
        type(nw, R.id.edtSbbh, "C780-01");
        type(nw, R.id.edtCanshu1, "x");
        nw.findViewById(R.id.btnOk).performClick();
        // Canshu1 is the full scale, as the later edit to 60 shows through getLc(); a non-numeric
        // value is refused.
        assertEquals("满量程必须为数字!", Start.text(nw, R.id.txtText));
        type(nw, R.id.edtCanshu1, "80");
        type(nw, R.id.edtCanshu2, "2.667");
        nw.findViewById(R.id.btnOk).performClick();
        // The new-device screen was started for a result, so its result is handed back by hand
        // before the list is counted.
        Start.back(xz, nw);
        assertEquals(1, list(xz, R.id.listView).getAdapter().getCount());
        // edited
        shadowOf(list(xz, R.id.listView)).performItemClick(0);
        // xiugaiClick edits the row selected by the item click just before it.
        xz.xiugaiClick(null);
        nw = Start.open(xz);
        type(nw, R.id.edtCanshu1, "60");
        nw.findViewById(R.id.btnOk).performClick();
        Start.back(xz, nw);
        // Reads the library's database directly, with arguments "" and "6", to confirm the edited
        // full scale was stored and not only shown.
        assertEquals("60", CommonClass.Par[0].getMysqlsbxx().selectSbinfoAll("", "6").get(0).getLc());

        // export: no stick, then a stick
        xz.daochuClick(null);
        assertEquals("请插入U盘！", Start.text(xz, R.id.txtText));
        // mkdirs succeeding also proves that stick() removed the folder.
        assertTrue(usb.mkdirs());
        xz.daochuClick(null);
        // The export message appears only after running the looper for 1.5 s, so the export is not
        // finished when daochuClick returns.
        Start.run(1500);
        assertEquals("参数文件导出成功！", Start.text(xz, R.id.txtText));
        assertTrue(new File(usb, "sbinfo.db").length() > 0);

        // delete, then fetch the library back from the stick
        shadowOf(list(xz, R.id.listView)).performItemClick(0);
        xz.shanchuClick(null);
        // Deleting asks for confirmation in an activity started for a result; Start.answer clicks
        // btnok there and hands the result back.
        Start.answer(xz, R.id.btnok);
        assertEquals(0, list(xz, R.id.listView).getAdapter().getCount());
        // Updating from the stick is also confirmed and brings back the exported device, so the
        // list holds one row again.
        xz.gengxinClick(null);
        Start.answer(xz, R.id.btnok);
        Start.run(1500);
        assertEquals("U盘更新设备成功！", Start.text(xz, R.id.txtText));
        assertEquals(1, list(xz, R.id.listView).getAdapter().getCount());

        // the pick fills the sensor screen
        shadowOf(list(xz, R.id.listView)).performItemClick(0);
        // OK with a row picked fills edtCgqbh once the picker's result reaches the sensor screen.
        xz.okClick(null);
        Start.back(celi, xz);
        assertEquals("C780-01", Start.text(celi, R.id.edtCgqbh));

        // a second new device, while the library holds one
        celi.findViewById(R.id.btnXzcgq).performClick();
        xz = Start.open(celi);
        xz.xinjianClick(null);
        nw = Start.open(xz);
        type(nw, R.id.edtSbbh, "C780-02");
        type(nw, R.id.edtCanshu1, "80");
        type(nw, R.id.edtCanshu2, "2.667");
        nw.findViewById(R.id.btnOk).performClick();
        // The success message is checked on the new-device screen itself, while the library
        // already holds C780-01.
        assertEquals("新建成功!", Start.text(nw, R.id.txtText));
        // Empties the stick folder again, so later tests start without a stick.
        stick();
    }

    /** the row of the upload address list that holds the given name */
    static int row(YuanchengActivity yc, String dqmc) {
        // Linear search on getDqmc; returns -1 when no row matches, and callers pass the value on
        // unchecked.
        ListView lv = list(yc, R.id.listView);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (((YuanChengEntity) lv.getAdapter().getItem(i)).getDqmc().equals(dqmc)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void testIdentityUploadAddressBluetoothAndPhoto() throws Exception {
        MainActivity main = Start.launch(2);
        main.findViewById(R.id.btnSjsz).performClick();
        CanshushezhiActivity cs = Start.open(main);
        // An empty serial number blocks OK with the cannot-be-empty message.
        type(cs, R.id.edtwtbh, "");
        cs.findViewById(R.id.btnOk).performClick();
        assertEquals("检测流水号不能为空！", Start.text(cs, R.id.txtText));
        type(cs, R.id.edtwtbh, "240102");
        type(cs, R.id.edtcdbh, "0002");
        ((Spinner) cs.findViewById(R.id.spscsj)).setSelection(2);

        // a new upload address, edited, then chosen
        cs.scdzClick(null);
        YuanchengActivity yc = Start.open(cs);
        yc.xinjianClick(null);
        YuanchengNewActivity nw = Start.open(yc);
        type(nw, R.id.edtDqmc, "本机");
        type(nw, R.id.edtYcip, "127.0.0");
        type(nw, R.id.edtYcdk, "6533");
        // The check after the edit expects getYqms to still be jstxb, even though edtLastTime is
        // then plain text.
        type(nw, R.id.edtLastTime, "@@yqms=jstxb@@scsj=45");
        nw.okClick(null);
        // 127.0.0 has only three parts and is refused with the address format message before
        // anything is saved.
        assertEquals("IP地址输入有误，格式应如192.168.0.1", Start.text(nw, R.id.txtText));
        type(nw, R.id.edtYcip, "127.0.0.1");
        nw.okClick(null);
        Start.back(yc, nw);
        // Rows are found by name, since the list may hold other addresses as well.
        shadowOf(list(yc, R.id.listView)).performItemClick(row(yc, "本机"));
        yc.xiugaiClick(null);
        nw = Start.open(yc);
        type(nw, R.id.edtYcdk, "7001");
        type(nw, R.id.edtLastTime, "本机调试");
        nw.okClick(null);
        Start.back(yc, nw);
        // Read from the adapter only after the edit result has been handed back to yc.
        YuanChengEntity edited = (YuanChengEntity) list(yc, R.id.listView).getAdapter().getItem(row(yc, "本机"));
        assertEquals("7001", edited.getYcdk());
        assertEquals("jstxb", edited.getYqms());
        shadowOf(list(yc, R.id.listView)).performItemClick(row(yc, "本机"));
        // OK with the row selected returns it to the parameter screen, which shows its name in
        // tvscdz.
        yc.okClick(null);
        Start.back(cs, yc);
        assertEquals("本机", Start.text(cs, R.id.tvscdz));

        // a paired Bluetooth device, picked from the list
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The shadow adapter reports exactly one bonded device, so the paired list has a single
        // row 0.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(adapter.getRemoteDevice("00:11:22:33:44:55"))));
        cs.bluetouthClick(null);
        DeviceListActivity dl = Start.open(cs);
        shadowOf(list(dl, R.id.paired_devices)).performItemClick(0);
        Start.back(cs, dl);
        // The picked device's address comes back in the result and fills edtbluetouth.
        assertEquals("00:11:22:33:44:55", Start.text(cs, R.id.edtbluetouth));

        cs.photoClick(null);
        PhotoActivity photo = Start.open(cs);
        // The photo screen already gets the serial number typed above, before OK has saved it.
        assertEquals("240102", Start.text(photo, R.id.txtWtbh));

        cs.findViewById(R.id.btnOk).performClick();
        // A valid save goes on to the standard selection screen.
        assertTrue(Start.open(cs) instanceof GuifanxuanzeActivity);
        Start.launch(2);
        ConstantUtils ctu = CommonClass.Par[0];
        assertEquals("240102", ctu.getCurlsh());
        assertEquals("0002", ctu.getCurzh());
        // Spinner position 2 comes back as getScsjkg() 2.
        assertEquals(2, ctu.getScsjkg());
        assertEquals("本机", ctu.getYcinfo().getDqmc());
        assertEquals("7001", ctu.getYcinfo().getYcdk());
        assertEquals("00:11:22:33:44:55", ctu.getBadress());
    }

    /** ticks the standard of the given name in the standards library, unless it is ticked */
    static void tick(GuifankuActivity ku, String gfmc) {
        ConstantUtils ctu = CommonClass.Par[0];
        // Assumes that row i of the list matches entry i of the query for the current getpStyle(),
        // so both must be in the same order.
        List<Guifan> all = ctu.getMysqlgfinfo().selectGfinfoAll("", ctu.getpStyle() + "");
        ListView lv = list(ku, R.id.listView);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getGfmc().equals(gfmc)) {
                // An already ticked row is not clicked again, so the call always leaves the named
                // row ticked.
                if (!lv.isItemChecked(i)) {
                    shadowOf(lv).performItemClick(i);
                }
                return;
            }
        }
        // Fails with the missing name instead of ticking a wrong row.
        throw new AssertionError(gfmc + " is not in the library");
    }

    @Test
    public void standards() throws Exception {
        File usb = stick();
        // the standard of the test type is loaded on the third tick
        MainActivity main = Start.launch(4);
        // Belongs to this launch only; the later Start.launch replaces it, so the final check
        // reads Par[0] afresh.
        ConstantUtils ctu = CommonClass.Par[0];
        main.findViewById(R.id.btnSjsz).performClick();
        CanshushezhiActivity cs = Start.open(main);
        cs.gfxzClick(null);
        GuifanxuanzeActivity gx = Start.open(cs);
        assertEquals(ctu.getGfinfo().getGfmc(), Start.text(gx, R.id.edtGfmc));
        gx.btngfxzClick(null);
        GuifankuActivity ku = Start.open(gx);
        // The number of standards before any change; the additions and the deletion below are
        // counted against it.
        int builtIn = list(ku, R.id.listView).getAdapter().getCount();

        // a custom standard made from the current one, then renamed
        tick(ku, ctu.getGfinfo().getGfmc());
        ku.xinjianClick(null);
        GuifankuNewActivity nw = Start.open(ku);
        type(nw, R.id.edtGfmc, "");
        nw.okClick(null);
        assertEquals("规范名称不能为空！", Start.text(nw, R.id.txtText));
        type(nw, R.id.edtGfmc, "自定义规范");
        nw.okClick(null);
        Start.back(ku, nw);
        // Saving adds exactly one row.
        assertEquals(builtIn + 1, list(ku, R.id.listView).getAdapter().getCount());
        tick(ku, "自定义规范");
        ku.xiugaiClick(null);
        nw = Start.open(ku);
        type(nw, R.id.edtGfmc, "自定义规范2");
        nw.okClick(null);
        Start.back(ku, nw);

        // exported to the stick, deleted, fetched back
        ku.daochuClick(null);
        assertEquals("请插入U盘！", Start.text(ku, R.id.txtText));
        assertTrue(usb.mkdirs());
        ku.daochuClick(null);
        Start.run(1500);
        assertEquals("规范文件导出成功！", Start.text(ku, R.id.txtText));
        tick(ku, "自定义规范2");
        ku.shanchuClick(null);
        Start.answer(ku, R.id.btnok);
        // Deleting the renamed standard, confirmed with btnok, returns the count to the baseline.
        assertEquals(builtIn, list(ku, R.id.listView).getAdapter().getCount());
        ku.gengxinClick(null);
        Start.answer(ku, R.id.btnok);
        Start.run(1500);
        assertEquals("U盘更新规范成功！", Start.text(ku, R.id.txtText));
        // Updating from the stick brings back the one exported custom standard.
        assertEquals(builtIn + 1, list(ku, R.id.listView).getAdapter().getCount());

        // picked, shown, and kept over a restart
        tick(ku, "自定义规范2");
        ku.okClick(null);
        Start.back(gx, ku);
        assertEquals("自定义规范2", Start.text(gx, R.id.edtGfmc));
        gx.okClick(null);
        // OK on the selection screen goes on to KongzaicanshuActivity.
        assertTrue(Start.open(gx) instanceof KongzaicanshuActivity);
        Start.launch(2);
        assertEquals("自定义规范2", CommonClass.Par[0].getGfinfo().getGfmc());
        stick();
    }

    @Test
    public void pointsScheduleSystemAndFrontEnd() throws Exception {
        File usb = stick();
        MainActivity main = Start.launch(2);
        ConstantUtils ctu = CommonClass.Par[0];
        main.findViewById(R.id.btnSjsz).performClick();
        CanshushezhiActivity cs = Start.open(main);
        cs.cdsyClick(null);
        CedianshiyiActivity cd = Start.open(cs);
        // With no readings, the first displacement line shows 0.00 and empty unit parentheses.
        assertEquals("位移1()：0.00", Start.text(cd, R.id.tvwy1));
        cd.findViewById(R.id.btnOk).performClick();

        KongzaicanshuActivity kz = Start.open(cd);
        type(kz, R.id.edtZdhz, "0");
        kz.findViewById(R.id.btnOk).performClick();
        // A maximum load of 0 is refused before anything is stored.
        assertEquals("最大荷载必须为大于0的数字！", Start.text(kz, R.id.txtText));
        type(kz, R.id.edtZdhz, "200");
        type(kz, R.id.edtFjs, "10");
        kz.findViewById(R.id.btnOk).performClick();
        float max = 0;
        for (int i = 0; i < ctu.getLst_mg().size(); i++) {
            max = Math.max(max, ctu.getLst_mg().get(i).getKzhz());
        }
        // After OK the largest getKzhz over getLst_mg equals the 200 entered, so the new maximum
        // reaches that list.
        assertEquals(200f, max, 0f);

        XitongActivity xt = Start.open(kz);
        type(xt, R.id.edtJzbhtime, "");
        xt.findViewById(R.id.btnOk).performClick();
        assertEquals("加载保护时间不能为空！", Start.text(xt, R.id.txtText));
        // the alarm text messages go to a phone number asked for in a dialog
        ((Switch) xt.findViewById(R.id.swtbjdxts)).setChecked(true);
        // Switching on opens a dialog; the latest dialog is taken to be the phone prompt, and its
        // view is cast straight to an EditText.
        AlertDialog phone = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(phone).getView()).setText("13800138000");
        // The positive button keeps the number, which comes back as getShouji() after the restart.
        phone.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // a longer protection time lengthens the running protection count by as much
        int count = ctu.getYbqtdjs();
        // Both values must be read before OK. For example, a count of 500 with an old time of 60
        // becomes 500 + 120 − 60 = 560 after 120 is saved.
        int old = ctu.getWokTime();
        type(xt, R.id.edtJzbhtime, "120");
        xt.findViewById(R.id.btnOk).performClick();
        assertEquals(count + 120 - old, ctu.getYbqtdjs());
        // A valid save goes on to ShiyankongzhiActivity.
        assertTrue(Start.open(xt) instanceof ShiyankongzhiActivity);

        // six taps on the title open the front-end settings; its export copies jcq/ to the stick
        kz.xtClick(null);
        xt = Start.open(kz);
        for (int i = 0; i < 6; i++) {
            xt.tvShezhiClick(null);
        }
        QianduanShezhiActivity qd = Start.open(xt);
        qd.dcrzClick(null);
        assertEquals("请插入U盘！", Start.text(qd, R.id.txtText));
        assertTrue(usb.mkdirs());
        // The export runs only once the stick folder exists, and it finishes during the 1.5 s run
        // that follows.
        qd.dcrzClick(null);
        Start.run(1500);
        File[] logs = usb.listFiles();
        // Exactly one entry lands at the stick root, and it must be a folder holding config.db.
        assertEquals(1, logs.length);
        assertTrue(new File(logs[0], "config.db").isFile());
        // Empties the stick folder, so later tests start without a stick.
        stick();

        Start.launch(2);
        ctu = CommonClass.Par[0];
        assertEquals(120, ctu.getWokTime());
        // getIniMaxHz keeps the 200 entered on the no-load screen.
        assertEquals(200f, ctu.getIniMaxHz(), 0f);
        assertEquals("13800138000", ctu.getShouji());
    }

    @Test
    public void eightLoadChannels() throws Exception {
        MainActivity main = Start.launch(2);
        main.findViewById(R.id.btnCssz).performClick();
        SearchwirelessActivity sw = Start.open(main);
        sw.ybcsClick(null);
        YoubengcanshuActivity yb = Start.open(sw);
        yb.hz8XXClick(null);
        Hz8XXChuanganqiActivity hz = Start.open(yb);
        ((Switch) hz.findViewById(R.id.swtHztd2)).setChecked(true);
        hz.findViewById(R.id.btnOk).performClick();
        // Switching channel 2 on without a sensor blocks OK with the message for load 2.
        assertEquals("荷载2未选择传感器！", Start.text(hz, R.id.txtText));

        // two load cells made in the library and picked together fill channels 1 and 2
        hz.findViewById(R.id.btn_xzsb_hz1).performClick();
        Xuanzeshebei xz = Start.open(hz);
        // Both devices are created in the same picker, so they appear in one list with equal
        // parameters.
        for (String bh : new String[] {"H-01", "H-02"}) {
            xz.xinjianClick(null);
            XuanzeshebeiNew nw = Start.open(xz);
            type(nw, R.id.edtSbbh, bh);
            type(nw, R.id.edtCanshu1, "500");
            type(nw, R.id.edtCanshu2, "1.25");
            nw.okClick(null);
            Start.back(xz, nw);
        }
        shadowOf(list(xz, R.id.listView)).performItemClick(0);
        // Both rows are selected before OK; the second fills channel 2, shown as name, full scale
        // and coefficient joined by slashes.
        shadowOf(list(xz, R.id.listView)).performItemClick(1);
        xz.okClick(null);
        Start.back(hz, xz);
        assertEquals("H-02/500/1.25", Start.text(hz, R.id.btn_xzsb_hz2));
        hz.findViewById(R.id.btnOk).performClick();
        // A complete save goes on to the jack screen.
        assertTrue(Start.open(hz) instanceof QjdActivity);

        Start.launch(2);
        ConstantUtils ctu = CommonClass.Par[0];
        // Reads 3 after channels 1 and 2 were enabled.
        assertEquals(3, ctu.getHz8XXtd());
        assertEquals("H-01", ctu.getHz8XXcgqbh()[0]);
        // The arrays are zero-based: index 0 is channel 1 and index 1 is channel 2.
        assertEquals(1.25f, ctu.getHz8XXcgqXs()[1], 0f);
    }
}
