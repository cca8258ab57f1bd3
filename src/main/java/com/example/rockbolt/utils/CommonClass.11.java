package com.example.rockbolt.utils;

import android.content.Context;
import android.graphics.RectF;
import android.os.Environment;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommonClass {

    /**
     * Returns false for null and for text with surrounding spaces or a value outside the int
     * range, since parseInt throws NumberFormatException for all of them.
     */
    public static boolean isInteger(String value) {
        boolean bRet = false;
        try {
            Integer i = Integer.parseInt(value);
            bRet = true;
        } catch (NumberFormatException e) {
            bRet = false;
        }
        return bRet;
    }

    public static boolean isDouble(String value) {
        boolean bRet = false;
        try {
            Double i = Double.parseDouble(value);
            // Text that parses but has no dot counts as not a double, so "5" and "1e5" return
            // false while "5.0" returns true.
            if (value.contains(".")) {
                bRet = true;
            } else {
                bRet = false;
            }
        } catch (NumberFormatException e) {
            bRet = false;
        }
        return bRet;
    }

    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            // The lazy quantifier still strips every trailing zero because of the $ anchor. This
            // only runs when a dot sits after the first character, so "100" keeps its zeros and
            // ".50" is returned unchanged; "12.500" becomes "12.5" and "3.000" becomes "3".
            s = s.replaceAll("0+?$", "");// strip trailing zeros
            s = s.replaceAll("[.]$", "");// strip a trailing dot
        }
        return s;
    }

    public static RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Screen coordinates, in pixels. Before layout the width and height are 0, so the
        // rectangle collapses to a point.
        return new RectF(location[0], location[1],
                location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }

    public static void iniBaojing(ConstantUtils ctu){
        // These three flags are cleared only when isProbeginer is false; the other state is reset
        // every time.
        if (!ctu.isProbeginer()) {
            ctu.setWybh(false);
            ctu.setJzbh(false);
            ctu.setRgqt(false);
        }
        // Assumes the counter array holds at least 10 entries; only the first 10 are cleared.
        for (int i = 0; i < 10; i++) {
            ctu.getBhCount()[i] = 0;
        }
        ctu.getLst_gzwarning().clear();
        ctu.setSendSMSCount1(0);
        ctu.setJiazaihuitanflag(false);
        ctu.setXiezaihuitanflag(false);
    }

    public static void iniFlbj(ConstantUtils ctu){
        ctu.setFlbj_ybgzjs(0);
        ctu.setFlbj_guaidian(0);
        ctu.setFlbj_zchenjiang(0);
        ctu.setFlbj_10shz(0.0f);
        ctu.getFlbj_hzlist().clear();
        ctu.getFlbj_pjwylist().clear();
        ctu.getFlbj_lxwylist().clear();
        // These two are reset to 1, not 0, unlike the other counters above.
        ctu.setFlbj_rzjl_dd(1);
        ctu.setFlbj_rzjl_kerr(1);
    }

    public static void iniChangeYqxh(ConstantUtils ctu){
        // Forces pStyle into the set allowed for the instrument model and saves it to config only
        // when it was changed.
        if (ctu.getYqxh() == 10) { //JCQ503
            if (ctu.getpStyle() == 3 || ctu.getpStyle() == 6 || ctu.getpStyle() >= 20) {
                ctu.setpStyle(1);
                ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "pstyle", String.valueOf(ctu.getpStyle()));
            }
        } else if (ctu.getYqxh() == 11) {
            if (ctu.getpStyle() == 0 || ctu.getpStyle() == 1 || ctu.getpStyle() == 2 || ctu.getpStyle() == 5 || ctu.getpStyle() >= 20) {
                ctu.setpStyle(3);
                ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "pstyle", String.valueOf(ctu.getpStyle()));
            }
        } else if (ctu.getYqxh() == 12) { //JCQ503CS
            if (ctu.getpStyle() >= 20) {
                ctu.setpStyle(1);
                ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "pstyle", String.valueOf(ctu.getpStyle()));
            }
        }else if (ctu.getYqxh() == 13) { //JCQ503BJ
            if (ctu.getpStyle() < 20) {
                ctu.setpStyle(20);
                ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "pstyle", String.valueOf(ctu.getpStyle()));
            }
        }

        // The spec is reloaded when its type no longer matches pStyle or its name is empty.
        // iniChangeGf must run before iniChangeKzcs, which reads the freshly loaded spec.
        if(!ctu.getGfinfo().getGflx().equals(String.valueOf(ctu.getpStyle())) || ctu.getGfinfo().getGfmc().equals("")){
            iniChangeGf(ctu);
            iniChangeKzcs(ctu);
        }

    }

    public static void iniChangeGf(ConstantUtils ctu){
        String gfh = "";
        if (ctu.getpStyle() == 0) {
            gfh = "2";
        } else if (ctu.getpStyle() == 1) {
            gfh = "5";
        } else if (ctu.getpStyle() == 2) {
            gfh = "80";
        } else if(ctu.getpStyle() == 3){
            gfh = "95";
        }else if(ctu.getpStyle() == 4){
            gfh = "62";
        }else if(ctu.getpStyle() == 5){
            gfh = "13";
        }else if(ctu.getpStyle() == 6){
            gfh = "96";
        }else if(ctu.getpStyle() == 7){
            gfh = "93";
        }else if(ctu.getpStyle() == 20){
            gfh = "300";
        }else if(ctu.getpStyle() == 21){
            gfh = "301";
        }else if(ctu.getpStyle() == 22){
            gfh = "303";
        }else if(ctu.getpStyle() == 23){
            gfh = "305";
        }else if(ctu.getpStyle() == 24){
            gfh = "307";
        }else if(ctu.getpStyle() == 25){
            gfh = "309";
        }else if(ctu.getpStyle() == 26){
            gfh = "311";
        }else{
            gfh = "5";
        }

        // The loaded spec is saved to config as text so it is kept across restarts.
        ctu.setGfinfo(ctu.getMysqlgfinfo().selectGfinfoValue(gfh));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "gfinfo", CommonClass.guifantostr(ctu.getGfinfo()));
    }

    public static void iniChangeKzcs(ConstantUtils ctu){
        ctu.setJzzdy(false);
        // A missing, non-integer or non-positive value from the spec falls back to 10 here and to
        // 2 below.
        if(CommonClass.isInteger(ctu.getGfinfo().getK_fjs()) && Integer.parseInt(ctu.getGfinfo().getK_fjs())>0){
            ctu.setIniFjs(Integer.parseInt(ctu.getGfinfo().getK_fjs()));
        }else{
            ctu.setIniFjs(10);
        }
        if(CommonClass.isInteger(ctu.getGfinfo().getK_mcxzjs()) && Integer.parseInt(ctu.getGfinfo().getK_mcxzjs())>0){
            ctu.setIniXzjs(Integer.parseInt(ctu.getGfinfo().getK_mcxzjs()));
        }else{
            ctu.setIniXzjs(2);
        }
        ctu.setIniBjHz(0.0f);
        ctu.setIniCzl(0.0f);
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "jzzdy", String.valueOf(ctu.isJzzdy()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "inifjs", String.valueOf(ctu.getIniFjs()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "inibjhz", String.valueOf(ctu.getIniBjHz()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "iniczl", String.valueOf(ctu.getIniCzl()));
    }

    public static void iniVer(ConstantUtils ctu){
        String xinghao = "503BS";
        if (ctu.getYqxh() == 10) { //JCQ503
            xinghao = "JCQ503BS";
        } else if (ctu.getYqxh() == 11) {
            xinghao = "JCQ403";
        } else if (ctu.getYqxh() == 12) { //JCQ503CS
            if(ctu.getWysum()>4)
                xinghao = "JCQ503CS";
            else
                xinghao = "JCQ503CS(4)";
        }else if (ctu.getYqxh() == 13) { //JCQ503BJ
            if(ctu.getWysum()>4)
                xinghao = "JCQ503BJ";
            else
                xinghao = "JCQ503BJ(4)";
        }
        // Empty fields are left out. For example, model 12 with getWysum 4, yqms "ab", empty scsj,
        // getBjctr1 3 and version "1.0" gives "JCQ503CS(4)-AB-3-1.0".
        if(!ctu.getYcinfo().getYqms().equals(""))
            xinghao += "-" + ctu.getYcinfo().getYqms().toUpperCase();
        if(!ctu.getYcinfo().getScsj().equals(""))
            xinghao += "-" + ctu.getYcinfo().getScsj().toUpperCase();
        xinghao += "-" +String.valueOf(ctu.getBjctr1());
        ctu.setStrversion(xinghao + "-" + ctu.getVersion());
    }

    // Returns a storage path under external storage selected by type, creating folders as needed
    public static String GetNFilepath(int type) {
        String sdcard, Folder, sjFolder, hszFolder, dfsjFolder, lsbbFolder, sbxxFolder, gfinfoFolder, ycinfoFolder, FileName;
        String filepath = "";

        Folder = "jcq";
        sjFolder = "sjwj";
        hszFolder = "hszwj";
        dfsjFolder = "dfsj";
        lsbbFolder = "lsbb";
        sbxxFolder = "sbxx";
        gfinfoFolder = "gfinfo";
        ycinfoFolder = "ycinfo";
        FileName = "config.db";

        sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();

        // The base folder is created first because mkdir makes a single level, and the subfolders
        // below depend on it.
        File f = new File(sdcard + "/" + Folder);
        if (!f.exists()) {
            f.mkdir();
        }
        if (type == 0) {
            filepath = sdcard + "/" + Folder + "/";
        } else if (type == 1) {
            File f1 = new File(sdcard + "/" + Folder + "/" + sjFolder);
            if (!f1.exists()) {
                f1.mkdir();
            }
            filepath = GetNFilepath(0) + sjFolder + "/";
        } else if (type == 2) {
            File f2 = new File(sdcard + "/" + Folder + "/" + hszFolder);
            if (!f2.exists()) {
                f2.mkdir();
            }
            filepath = GetNFilepath(0) + hszFolder + "/";
        } else if (type == 3) {
            File f3 = new File(sdcard + "/" + Folder + "/" + dfsjFolder);
            if (!f3.exists()) {
                f3.mkdir();
            }
            filepath = GetNFilepath(0) + dfsjFolder + "/";
        } else if (type == 4) {
            // Unlike the folder types, this returns the storage root without a trailing slash.
            // Type 5 returns the config file path, and any unlisted type returns "".
            filepath = sdcard;
        } else if (type == 5) {
            filepath = GetNFilepath(0) + FileName;
        } else if (type == 6) {
            File f2 = new File(sdcard + "/" + Folder + "/" + lsbbFolder);
            if (!f2.exists()) {
                f2.mkdir();
            }
            filepath = GetNFilepath(0) + lsbbFolder + "/";
        } else if (type == 7) {
            File f2 = new File(sdcard + "/" + Folder + "/" + sbxxFolder);
            if (!f2.exists()) {
                f2.mkdir();
            }
            filepath = GetNFilepath(0) + sbxxFolder + "/";
        } else if (type == 8) {
            File f2 = new File(sdcard + "/" + Folder + "/" + gfinfoFolder);
            if (!f2.exists()) {
                f2.mkdir();
            }
            filepath = GetNFilepath(0) + gfinfoFolder + "/";
        } else if (type == 9) {
            File f2 = new File(sdcard + "/" + Folder + "/" + ycinfoFolder);
            if (!f2.exists()) {
                f2.mkdir();
            }
            filepath = GetNFilepath(0) + ycinfoFolder + "/";
        }
        return filepath;
    }

    public static String GetWFilepath(int type) {
        return "";
    }

    // Finds a USB storage mount point from the output of "mount"
    public static String getUSBPath(Context constext) {
    String usb_path = "";

    List<String> SdList = new ArrayList<String>();

    try {
        Process proc = Runtime.getRuntime().exec("mount");
        InputStream is = proc.getInputStream();
        InputStreamReader isr = new InputStreamReader(is);
        String line;
        BufferedReader br = new BufferedReader(isr);

        while ((line = br.readLine()) != null) {
            // A line is skipped if it contains any of these words anywhere, including as part of a
            // longer path or option.
            if (!line.contains("proc")) {
                if (!line.contains("tmpfs")) {
                    if (!line.contains("media")) {
                        if (!line.contains("asec")) {
                            if (!line.contains("secure")) {
                                if (!line.contains("system")) {
                                    if (!line.contains("cache")) {
                                        if (!line.contains("sys")) {
                                            if (!line.contains("data")) {
                                                if (!line.contains("shell")) {
                                                    if (!line.contains("root")) {
                                                        if (!line.contains("acct")) {
                                                            if (!line.contains("misc")) {
                                                                if (!line.contains("obb")) {
                                                                    // Only fat, fuse or ntfs mounts are considered. The
                                                                    // second space-separated field is taken as the mount
                                                                    // point, and the last matching line whose lowercased
                                                                    // path contains "usb" wins.
                                                                    if (line.contains("fat") || line.contains("fuse") || line.contains("ntfs")) {
                                                                        String[] items = line.split(" ");
                                                                        if (items != null && items.length > 1) {
                                                                            String path = items[1].toLowerCase(Locale.getDefault());
                                                                            if (path != null && !SdList.contains(path)) {
                                                                                if (path.contains("usb")) {
                                                                                    usb_path = items[1];
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    } catch (Exception e) {
        // Any failure running or reading "mount" leaves the result as "".
        e.printStackTrace();
    }

        // A found path always ends with a separator; "" means no USB mount was found.
        if (!usb_path.equals("")) {
            if (!usb_path.endsWith(File.separator)) {
                usb_path += File.separator;
            }
        }
        return usb_path;
    }

    public static String File_num_format(String str) {
        String str1 = str.trim();
        String restr="";
        // In this branch the result is the leading run of digits and dots up to the first other
        // character, e.g. "12.5mm" gives "12.5". A leading sign, an empty string, or text made
        // only of digits and dots gives "", because the loop then never breaks.
        if (!isNumber(str1)) {
            for (int ii = 0; ii < str1.trim().length(); ii++) {
                // A lone "-" or "+" fails isInteger, so a sign also ends the prefix.
                if (!isInteger(str1.trim().substring(ii, ii + 1)) && !str1.trim().substring(ii, ii + 1).equals(".")) {
                    restr = str1.trim().substring(0, ii);
                    break;
                }
            }
            return restr;
        } else {
            return str1;
        }

    }
}
