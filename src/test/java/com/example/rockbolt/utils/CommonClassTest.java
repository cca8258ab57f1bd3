/*
 * Checks static helpers of CommonClass under Robolectric: string forms of settings records that
 * must read back unchanged, number checks, the data file written during a test and read back into
 * another parameter slot, the stability judgement PanWen, and USB stick lookup. openDbs prepares
 * the config and index databases in the CommonClass.Par slots for the data-file test. records and
 * level build one load level with readings five minutes apart for the stability cases.
 */
package com.example.rockbolt.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CommonClassTest {

    /** opens the databases that the data file job uses, as the main screen's Sqlini does */
    static void openDbs() {
        // Slots 0 to 2 each get their own config table, [config0] to [config2], in one shared
        // config.db, then load their settings from it.
        for (int i = 0; i < 3; i++) {
            ConstantUtils p = CommonClass.Par[i];
            p.setCkqbh1_3(i);
            p.setCfgtbname("[config" + i + "]");
            p.setMysqlconfig(new MySQLite(RuntimeEnvironment.getApplication(), CommonClass.GetNFilepath(0) + "config.db"));
            p.getMysqlconfig().Createdbtable(p.getCfgtbname(), new String[]{"name", "value"});
            CommonClass.ReadFile(p);
        }
        // Each index database is opened once and the same object is handed to every slot in Par,
        // so a file written through one slot is visible through the others.
        MySQLite wjgl = indexes(CommonClass.GetNFilepath(1) + "Wjgl.db");
        MySQLite dfwj = indexes(CommonClass.GetNFilepath(3) + "DaiFa.db");
        MySQLite rz = indexes(CommonClass.GetNFilepath(3) + "Log.db");
        for (ConstantUtils p : CommonClass.Par) {
            p.setMysqlwjgl(wjgl);
            p.setMysqldfwj(dfwj);
            p.setMysqlrz(rz);
        }
    }

    private static MySQLite indexes(String file) {
        MySQLite db = new MySQLite(RuntimeEnvironment.getApplication(), file);
        // Eleven columns; Sum and NotSum hold the recorded and pending counts that the tests read
        // back.
        db.Createdbtable("[Indexes]", new String[]{"Lsh", "Zh", "StartTime", "LastTime", "Sum", "NotSum", "bak1", "bak2", "sylx", "type", "wjname"});
        return db;
    }

    @Test
    public void configStringFormsReadBack() {
        YuanChengEntity yc = new YuanChengEntity();
        yc.setDqmc("本机");
        yc.setYcip("127.0.0.1");
        yc.setYcdk("6533");
        yc.setScsj("n");
        yc.setBak6("last");
        YuanChengEntity yc2 = CommonClass.strtoycinfo(CommonClass.ycinfotostr(yc));
        // Unset fields come out as empty slots, each field followed by a bar, so the form has a
        // fixed number of positions.
        assertEquals("本机|127.0.0.1|6533||n||||||||||last|", CommonClass.ycinfotostr(yc2));
        // Too few parts yield an empty address rather than an exception.
        assertEquals("", CommonClass.strtoycinfo("a|b|c").getYcip());

        ArrayList<Mglistinfo> mgs = new ArrayList<>();
        for (int k = 1; k <= 2; k++) {
            Mglistinfo mg = new Mglistinfo();
            mg.setKzhz(12.5f * k);
            mg.setGradeTime(60 * k);
            mg.setStanDec(0.1f);
            mg.setPanwentztime2(90);
            mg.setStanDec3(0.05f);
            mg.setBzdhz(k);
            SparseIntArray t = new SparseIntArray();
            t.put(0, 5);
            t.put(1, 15);
            mg.settTime(t);
            mg.setBak1("x" + k);
            mgs.add(mg);
        }
        String s = CommonClass.mglisttostr(mgs);
        ArrayList<Mglistinfo> back = CommonClass.strtomglist(s);
        assertEquals(2, back.size());
        // 12.5 × 2 = 25 for the second level; its holding time is 60 × 2 = 120.
        assertEquals(25f, back.get(1).getKzhz(), 0f);
        assertEquals(120, back.get(1).getGradeTime());
        assertEquals(90, back.get(0).getPanwentztime2());
        assertEquals(0.05f, back.get(0).getStanDec3(), 0f);
        assertEquals(15, back.get(1).gettTime().get(1));
        // A time table that was never set comes back empty, not missing.
        assertEquals(0, back.get(1).getdTime().size());
        assertEquals("x2", back.get(1).getBak1());
        // Writing the read-back list gives the identical string, so the form is stable.
        assertEquals(s, CommonClass.mglisttostr(back));

        Guifan gf = new Guifan();
        gf.setGfmc("自定义规范");
        gf.setGfh("90001");
        gf.setJ_sjjg("5,5,10,15");
        gf.setK_wylx("1");
        Guifan gf2 = CommonClass.strtoguifan(CommonClass.guifantostr(gf));
        assertEquals("自定义规范", gf2.getGfmc());
        assertEquals("90001", gf2.getGfh());
        assertEquals("5,5,10,15", gf2.getJ_sjjg());
        assertEquals(CommonClass.guifantostr(gf), CommonClass.guifantostr(gf2));
    }

    @Test
    public void numbersAndIntegers() {
        assertTrue(CommonClass.isInteger("-12"));
        assertFalse(CommonClass.isInteger("1.5"));
        // A leading space or an empty string is not an integer; isNumber likewise rejects the
        // exponent form 1e5.
        assertFalse(CommonClass.isInteger(" 1"));
        assertFalse(CommonClass.isInteger(""));
        assertTrue(CommonClass.isNumber("1.5"));
        assertTrue(CommonClass.isNumber("7"));
        assertFalse(CommonClass.isNumber("1e5"));
        assertFalse(CommonClass.isNumber("abc"));
        // Parts that are not numbers, or are empty, become 0 in place.
        assertArrayEquals(new int[]{7, 0, 0, 3}, CommonClass.strtointgroup("7,x,,3"));
    }

    @Test
    public void dataFileWrittenAndReadBack() throws Exception {
        openDbs();
        ConstantUtils ctu = CommonClass.Par[0];
        ctu.setpStyle(3);
        ctu.setCurlsh("L001");
        ctu.setCurzh("Z01");
        ctu.setWy(new int[]{1, 0, 1, 0, 1, 0, 0, 1});
        assertTrue(CommonClass.KaiShiShiYan(ctu));
        // The data file is named after the lsh and zh with a .jcq suffix.
        assertEquals("L001-Z01.jcq", ctu.getProFileName());
        for (int k = 0; k < 3; k++) {
            ctu.setTempHZ(10f * (k + 1));
            ctu.getTempWY()[0] = 0.25f * k;
            ctu.getTempWY()[4] = 1.5f;
            CommonClass.JiLu(ctu);
        }
        assertEquals(3, ctu.getNumCount());
        // After only three readings the file already measures 74 × 311 = 23014 bytes, and reading
        // it back gives 74 rows.
        assertEquals(74 * 311, new File(CommonClass.GetNFilepath(1) + "L001-Z01.jcq").length());
        WenJianEntity wj = ctu.getMysqlwjgl().selectIndexesValue("L001", "Z01");
        assertEquals("wjc", wj.getType());
        assertEquals("3", wj.getSum());

        // Reading into slot 2 shows that the values come from the file, not from slot 0's memory.
        ConstantUtils other = CommonClass.Par[2];
        assertTrue(CommonClass.ReadSjFile(other, "L001-Z01.jcq"));
        assertEquals(74, other.getLst_db().size());
        // Row 2 is the third reading: load 10 × 3 = 30 and displacement 0.25 × 2 = 0.5.
        assertEquals(30f, other.getLst_db().get(2).getHz(), 0f);
        assertEquals(0.5f, other.getLst_db().get(2).getWy1(), 0f);
        assertEquals(1.5f, other.getLst_db().get(1).getWy5(), 0f);
        assertEquals("11111", other.getLst_db().get(3).getTime());

        // The channel pattern is overwritten first, so the assert shows it was restored from the
        // file.
        other.setWy(new int[]{0, 0, 0, 0, 0, 0, 0, 0});
        other.getSjwytd()[4] = 9;
        CommonClass.GetSjFileBaseInfo(other);
        assertArrayEquals(new int[]{1, 0, 1, 0, 1, 0, 0, 1}, other.getSjwytd());
        assertEquals(3, other.getSjpStyle());
        assertEquals("L001", other.getSjlsh());
        assertEquals("Z01", other.getSjzh());

        // A missing file returns false rather than throwing.
        assertFalse(CommonClass.ReadSjFile(other, "none.jcq"));
    }

    /** records every 5 minutes at one level, with the given cumulative displacements */
    private static ArrayList<ShuJuFiledbzh> records(float hz, float... ljwy) {
        // Readings 5 minutes apart: bjls 0, 5, 10, and so on.
        ArrayList<ShuJuFiledbzh> l = new ArrayList<>();
        for (int k = 0; k < ljwy.length; k++) {
            ShuJuFiledbzh r = new ShuJuFiledbzh();
            r.setBjls(5 * k);
            r.setLjwy(ljwy[k]);
            r.setHz(hz);
            // Load × 100, rounded; 50 gives 5000.
            r.setKzhz_100((int) (hz * 100 + 0.5f));
            l.add(r);
        }
        return l;
    }

    private static ConstantUtils level(int style, int iniJcpw, float stanDec, int jugeTime, int jugeNum, int gradeTime) {
        ConstantUtils ctu = new ConstantUtils();
        Mglistinfo mg = new Mglistinfo();
        mg.setStanDecStyle(style);
        mg.setIniJcpw(iniJcpw);
        mg.setStanDec(stanDec);
        mg.setJugeTime(jugeTime);
        mg.setJugeNum(jugeNum);
        mg.setGradeTime(gradeTime);
        SparseIntArray t = new SparseIntArray();
        t.put(0, 5);
        mg.settTime(t);
        ctu.getLst_mg().add(mg);
        ctu.setMgjbnum(0);
        // One level, selected as level 0, with status 2 and a first reading interval of 5.
        ctu.setsTatus(2);
        return ctu;
    }

    @Test
    public void stabilityRules() {
        // adjacent difference against the limit: style 1 lets the limit itself pass, style 0 does not
        ConstantUtils ctu = level(1, 1, 0.05f, 5, 2, 10);
        // Differences 0.04 and 0.05: the last equals the 0.05 limit.
        ctu.setLst_cjb(records(50f, 1.00f, 1.04f, 1.09f));
        assertTrue(CommonClass.PanWen(ctu));
        ctu = level(0, 1, 0.05f, 5, 2, 10);
        ctu.setLst_cjb(records(50f, 1.00f, 1.04f, 1.09f));
        assertFalse(CommonClass.PanWen(ctu));
        // not before the level's holding time
        ctu = level(1, 1, 0.05f, 5, 2, 20);
        // The last reading is at 10 minutes, short of the 20-minute holding time.
        ctu.setLst_cjb(records(50f, 1.00f, 1.04f, 1.09f));
        assertFalse(CommonClass.PanWen(ctu));

        // chained rule: each increment smaller than the one before it
        ctu = level(2, 0, 0f, 5, 1, 15);
        // Increments 0.30, 0.20, 0.10 keep shrinking.
        ctu.setLst_cjb(records(50f, 1.00f, 1.30f, 1.50f, 1.60f));
        assertTrue(CommonClass.PanWen(ctu));
        ctu = level(2, 0, 0f, 5, 1, 15);
        // Increments 0.30, 0.20, 0.25: the last grows.
        ctu.setLst_cjb(records(50f, 1.00f, 1.30f, 1.50f, 1.75f));
        assertFalse(CommonClass.PanWen(ctu));

        // displacement and load together: a small rise at a held load settles, a sagging load does not
        ctu = level(5, 0, 0.05f, 5, 1, 10);
        // Increments 0.02 and 0.01 at a steady load of 50.
        ctu.setLst_cjb(records(50f, 1.00f, 1.02f, 1.03f));
        assertTrue(CommonClass.PanWen(ctu));
        ctu = level(5, 0, 0.05f, 5, 1, 10);
        ArrayList<ShuJuFiledbzh> sag = records(50f, 1.00f, 1.02f, 1.03f);
        // The last reading's load falls from 50 to 44.
        sag.get(2).setHz(44f);
        ctu.setLst_cjb(sag);
        assertFalse(CommonClass.PanWen(ctu));
    }

    @Test
    public void usbStickFoundThroughMount() {
        // USB_STICK names the folder taken as the mounted stick; deleting it first makes the
        // empty-result case certain.
        File stick = new File(System.getenv("USB_STICK"));
        stick.delete();
        assertEquals("", CommonClass.getUSBPath(RuntimeEnvironment.getApplication()));
        assertTrue(stick.mkdirs());
        try {
            // Once the folder exists, its path is returned with a trailing slash.
            assertEquals(stick.getPath() + "/", CommonClass.getUSBPath(RuntimeEnvironment.getApplication()));
        } finally {
            stick.delete();
        }
    }
}
