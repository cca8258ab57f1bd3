package com.example.rockbolt.utils;
import java.util.ArrayList;

public class CommonClass {
    /**
     * An empty input gives an empty list, never null.
     */
    public static ArrayList<ShuJuFiledbzh> Getlst_spdb(ConstantUtils ctu,ArrayList<ShuJuFiledbzh> lst_cjb){
        ArrayList<ShuJuFiledbzh> lst_spdb = new ArrayList<>();
        if(lst_cjb.size()>0){
            int n=-1;
            for(int i=0;i<lst_cjb.size();i++){
                ShuJuFiledbzh sjfdbzh= lst_cjb.get(i);
                n=n+1;
                // n always equals i, so this picks odd indices and pairs each with the row before
                // it: rows 0 and 1 give one entry, rows 2 and 3 the next. With five rows, the
                // fifth has no partner and is dropped.
                if(n%2!=0){
                    if(i>0) {

                        float Ljwyup = lst_cjb.get(i - 1).getLjwy();
                        float Ljwy=sjfdbzh.getLjwy();

                        ShuJuFiledbzh spdattemp = new ShuJuFiledbzh();
                        spdattemp.setKzhz(sjfdbzh.getKzhz());
                        // The earlier row of the pair supplies Sbljwy; the later row supplies
                        // Ljwy, Kzhz and Xunhuan.
                        spdattemp.setSbljwy(Ljwyup);
                        spdattemp.setLjwy(Ljwy);
                        spdattemp.setXunhuan(sjfdbzh.getXunhuan());
                        lst_spdb.add(spdattemp);
                    }
                }
            }
            return lst_spdb;
        }
        else
            return lst_spdb;
    }

        /**
         * Three parameter sets are created once at class load and shared by all callers.
         * Bjzj_Getlst_db reads only the first two.
         */
        public static ConstantUtils[] Par = new ConstantUtils[3]; // 三组独立参数

        static {
            for (int i = 0; i < 3; i++) {
                Par[i] = new ConstantUtils();
            }
        }
    public static ArrayList<ShuJuFilezhuanhuan> Showjlb(ConstantUtils ctu){

        ArrayList<ShuJuFilezhuanhuan> lst_zhuanhuan=new ArrayList<>();

        ArrayList<ShuJuFile> lst_db = ctu.getLst_db();
        if(lst_db.size() > 0){
            for (int i = 0; i < lst_db.size(); i++) {
                ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
                sjfzh.setNum(String.valueOf(i+1));
                ShuJuFile sjft = lst_db.get(i);
                // Fewer decimals are shown as the value grows: 12345.6 shows "12346", 1234.56
                // shows "1234.6", and 123.456 shows "123.46".
                if (sjft.getHz() >= 10000) {
                    sjfzh.setHz(String.format("%.0f", sjft.getHz()));
                } else if (sjft.getHz() >= 1000) {
                    sjfzh.setHz(String.format("%.1f", sjft.getHz()));
                } else {
                    sjfzh.setHz(String.format("%.2f", sjft.getHz()));
                }
                sjfzh.setTime(sjft.getTime());

                // "--:--" marks a row without readings. It still gets a number and is shown with
                // dashes in the else branch.
                if (!sjft.getTime().equals("--:--")) {
                    if(sjft.getTime().equals("11111")){
                        // A "11111" time ends the table. That row and all rows after it are left
                        // out, and if it is the first row, the blank padding below applies.
                        break;
                    }
                    if (sjft.getYy() >= 1000) {
                        sjfzh.setYy(String.format("%.0f", sjft.getYy()));
                    } else if (sjft.getYy() >= 100) {
                        sjfzh.setYy(String.format("%.1f", sjft.getYy()));
                    } else if (sjft.getYy() > -99) {
                        sjfzh.setYy(String.format("%.2f", sjft.getYy()));
                    } else {
                        sjfzh.setYy("--");
                    }
                    // The first row, or a row following one without readings, has no previous
                    // time. Its interval is "0", or the raw Stime in style 4.
                    if (i > 0 && !lst_db.get(i - 1).getTime().equals("--:--")) {
                        int timeup = 0;
                        int timonow = 0;
                        if (ctu.getJlbtimejg() == 0) {//秒
                            // A Stime that is not an integer leaves its side of the difference at
                            // 0.
                            if (isInteger(lst_db.get(i - 1).getStime()))
                            timeup = Integer.parseInt(lst_db.get(i - 1).getStime());
                            if (isInteger(sjft.getStime()))
                            timonow = Integer.parseInt(sjft.getStime());
                            // In style 4 the interval is the current Stime itself rather than a
                            // difference.
                            if (ctu.getSjpStyle() == 4) {
                                timeup = 0;
                            }
                        } else {
                            timeup = timeToMinutes(lst_db.get(i - 1).getTime());
                            timonow = timeToMinutes(sjft.getTime());
                        }
                        int timejg = timonow - timeup;
                        // A negative difference gets 24*60 added, so a previous value of 1430 and
                        // a current value of 10 give 20. This runs in both time modes.
                        if (timejg < 0) {
                            timejg += 24 * 60;
                        }
                        sjfzh.setTimejg(String.valueOf(timejg));
                    } else {
                        sjfzh.setTimejg("0");
                        if (ctu.getSjpStyle() == 4) {
                            sjfzh.setTimejg(sjft.getStime());
                        }
                    }

                    String wydfsjformat="%.2f";
                    // Sjwytype 4 and 5 use three decimals for displacement values; all other types
                    // use two.
                    if(ctu.getSjwytype()==4 || ctu.getSjwytype()==5){
                        wydfsjformat = "%.3f";
                    }
                    String[] wydfsj = new String[8];
                    wydfsj[0] = String.format(wydfsjformat, sjft.getWy1());
                    wydfsj[1] = String.format(wydfsjformat, sjft.getWy2());
                    wydfsj[2] = String.format(wydfsjformat, sjft.getWy3());
                    wydfsj[3] = String.format(wydfsjformat, sjft.getWy4());
                    wydfsj[4] = String.format(wydfsjformat, sjft.getWy5());
                    wydfsj[5] = String.format(wydfsjformat, sjft.getWy6());
                    wydfsj[6] = String.format(wydfsjformat, sjft.getWy7());
                    wydfsj[7] = String.format(wydfsjformat, sjft.getWy8());
                    ArrayList<String> wys = new ArrayList<>();
                    // Both lists always hold eight entries so the columns line up. A disabled
                    // channel shows "--" in the first four slots and a blank in the last four.
                    for (int j = 0; j < 4; j++) {
                        if (ctu.getSjwytd()[j] == 1) {
                            wys.add(wydfsj[j]);
                        } else {
                            wys.add("--");
                        }
                    }
                    for (int j = 4; j < 8; j++) {
                        if (ctu.getSjwytd()[j] == 1) {
                            wys.add(wydfsj[j]);
                        } else {
                            wys.add("");
                        }
                    }
                    sjfzh.setWylist(wys);
                    // Values at or below -999 are shown as "--".
                    if(sjft.getHtp1()>-999){
                        sjfzh.setPjwy(String.format(wydfsjformat, sjft.getHtp1()));
                    }
                    else
                        sjfzh.setPjwy("--");
                    if(sjft.getHtp2()>-999){
                        sjfzh.setSbpjwy(String.format(wydfsjformat, sjft.getHtp2()));
                    }
                    else
                        sjfzh.setSbpjwy("--");
                    String[] hzdfsj = new String[8];
                    if (sjft.getWy9() >= 10000) {
                        hzdfsj[0] = String.format("%.0f", sjft.getWy9());
                    } else if (sjft.getWy9() >= 1000) {
                        hzdfsj[0] = String.format("%.1f", sjft.getWy9());
                    } else {
                        hzdfsj[0] = String.format("%.2f", sjft.getWy9());
                    }
                    if (sjft.getWy10() >= 10000) {
                        hzdfsj[1] = String.format("%.0f", sjft.getWy10());
                    } else if (sjft.getWy10() >= 1000) {
                        hzdfsj[1] = String.format("%.1f", sjft.getWy10());
                    } else {
                        hzdfsj[1] = String.format("%.2f", sjft.getWy10());
                    }
                    if (sjft.getWy11() >= 10000) {
                        hzdfsj[2] = String.format("%.0f", sjft.getWy11());
                    } else if (sjft.getWy11() >= 1000) {
                        hzdfsj[2] = String.format("%.1f", sjft.getWy11());
                    } else {
                        hzdfsj[2] = String.format("%.2f", sjft.getWy11());
                    }
                    if (sjft.getWy12() >= 10000) {
                        hzdfsj[3] = String.format("%.0f", sjft.getWy12());
                    } else if (sjft.getWy12() >= 1000) {
                        hzdfsj[3] = String.format("%.1f", sjft.getWy12());
                    } else {
                        hzdfsj[3] = String.format("%.2f", sjft.getWy12());
                    }
                    if (sjft.getHwy9() >= 10000) {
                        hzdfsj[4] = String.format("%.0f", sjft.getHwy9());
                    } else if (sjft.getHwy9() >= 1000) {
                        hzdfsj[4] = String.format("%.1f", sjft.getHwy9());
                    } else {
                        hzdfsj[4] = String.format("%.2f", sjft.getHwy9());
                    }
                    if (sjft.getHwy10() >= 10000) {
                        hzdfsj[5] = String.format("%.0f", sjft.getHwy10());
                    } else if (sjft.getHwy10() >= 1000) {
                        hzdfsj[5] = String.format("%.1f", sjft.getHwy10());
                    } else {
                        hzdfsj[5] = String.format("%.2f", sjft.getHwy10());
                    }
                    if (sjft.getHwy11() >= 10000) {
                        hzdfsj[6] = String.format("%.0f", sjft.getHwy11());
                    } else if (sjft.getHwy11() >= 1000) {
                        hzdfsj[6] = String.format("%.1f", sjft.getHwy11());
                    } else {
                        hzdfsj[6] = String.format("%.2f", sjft.getHwy11());
                    }
                    if (sjft.getHwy12() >= 10000) {
                        hzdfsj[7] = String.format("%.0f", sjft.getHwy12());
                    } else if (sjft.getHwy12() >= 1000) {
                        hzdfsj[7] = String.format("%.1f", sjft.getHwy12());
                    } else {
                        hzdfsj[7] = String.format("%.2f", sjft.getHwy12());
                    }
                    ArrayList<String> hz8xx = new ArrayList<>();
                    for (int j = 0; j < 8; j++) {
                        if (ctu.getSjhz8xxtd()[j] == 1) {
                            hz8xx.add(hzdfsj[j]);
                        } else {
                            hz8xx.add("");
                        }
                    }
                    sjfzh.setHz8xxlist(hz8xx);
                    if (ctu.getSjlxwytd()==1) {
                        sjfzh.setLxwy(String.format("%.1f", sjft.getTp2()));
                    } else {
                        sjfzh.setLxwy("");
                    }
                    // This rounds half up for non-negative values, so 2.5 gives 3. For negatives
                    // the cast truncates toward zero, so -0.7 gives 0.
                    sjfzh.setXunhuan(String.valueOf((int)(sjft.getTp1()+0.5f)));
                    // Only positive values are passed to setBj_bxml and setBj_txml, in row order,
                    // so the last positive row makes the last call.
                    if(sjft.getWy9()>0) {
                        sjfzh.setBxml(String.format("%.2f", sjft.getWy9()));
                        ctu.setBj_bxml(sjft.getWy9());
                    }
                    if(sjft.getWy10()>0) {
                        sjfzh.setTxml(String.format("%.2f", sjft.getWy10()));
                        ctu.setBj_txml(sjft.getWy10());
                    }
                } else {
                    sjfzh.setYy("--");
                    sjfzh.setTimejg("--");
                    ArrayList<String> wys = new ArrayList<>();
                    for (int j = 0; j < 4; j++) {
                        if (ctu.getSjwytd()[j] == 1) {
                            wys.add("--");
                        } else {
                            wys.add("--");
                        }
                    }
                    for (int j = 4; j < 8; j++) {
                        if (ctu.getSjwytd()[j] == 1) {
                            wys.add("--");
                        } else {
                            wys.add("");
                        }
                    }
                    sjfzh.setWylist(wys);
                    sjfzh.setPjwy("--");
                    sjfzh.setSbpjwy("--");
                    ArrayList<String> hz8xx = new ArrayList<>();
                    for (int j = 0; j < 8; j++) {
                        if (ctu.getSjhz8xxtd()[j] == 1) {
                            hz8xx.add("--");
                        } else {
                            hz8xx.add("");
                        }
                    }
                    sjfzh.setHz8xxlist(hz8xx);
                    if (ctu.getSjlxwytd()==1) {
                        sjfzh.setLxwy("--");
                    } else {
                        sjfzh.setLxwy("");
                    }
                    sjfzh.setXunhuan(String.valueOf((int)(sjft.getTp1()+0.5f)));
                }
                lst_zhuanhuan.add(sjfzh);

            }
        }
        // An empty result is padded with nine blank rows, so the caller always gets at least nine
        // rows to draw.
        if(lst_zhuanhuan.size() <= 0){
            for(int i=0;i<9;i++){
                ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
                lst_zhuanhuan.add(sjfzh);
            }
            return lst_zhuanhuan;
        }
        else
            return lst_zhuanhuan;
    }
    public static ArrayList<ShuJuFilezhuanhuan> Showcjb(ConstantUtils ctu,ArrayList<ShuJuFiledbzh> lst_cjb){
        ArrayList<ShuJuFilezhuanhuan> lst_newdb = new ArrayList<>();
        if(lst_cjb.size() > 0){
            for(int i=0;i<lst_cjb.size();i++) {
                ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
                sjfzh.setNum(String.valueOf(i+1));
                ShuJuFiledbzh hzcjb = lst_cjb.get(i);
                if (hzcjb.getKzhz() >= 10000) {
                sjfzh.setKzhz(String.format("%.0f", hzcjb.getKzhz()));
                } else if (hzcjb.getKzhz() >= 1000) {
                sjfzh.setKzhz(String.format("%.1f", hzcjb.getKzhz()));
                }else{
                sjfzh.setKzhz(String.format("%.2f", hzcjb.getKzhz()));
                }
                sjfzh.setBjls(String.valueOf(hzcjb.getBjls()));

                String wystrformat="%.2f";
                if(ctu.getSjwytype()==4 || ctu.getSjwytype()==5){
                    wystrformat = "%.3f";
                }
                sjfzh.setLjwy(String.format(wystrformat, hzcjb.getLjwy()));
                sjfzh.setBcwy(String.format(wystrformat, hzcjb.getBcwy()));
                sjfzh.setBjwy(String.format(wystrformat,hzcjb.getBjwy()));
                sjfzh.setSbljwy(String.format(wystrformat, hzcjb.getSbljwy()));
                sjfzh.setSbbcwy(String.format(wystrformat, hzcjb.getSbbcwy()));
                sjfzh.setSbbjwy(String.format(wystrformat,hzcjb.getSbbjwy()));
                sjfzh.setCjbcolor(String.valueOf(hzcjb.getCjbcolor()));
                sjfzh.setXunhuan(String.valueOf(hzcjb.getXunhuan()));
                // Ipwbz 1 shows Pwbz with four decimals, 2 shows "error", and anything else shows
                // a blank.
                if(hzcjb.getIpwbz()==1) {
                    sjfzh.setPwbz(String.format("%.4f", hzcjb.getPwbz()));
                }else if(hzcjb.getIpwbz()==2) {
                    sjfzh.setPwbz("error");
                }else{
                    sjfzh.setPwbz("");
                }
                lst_newdb.add(sjfzh);
            }

        }
        // Same nine-row padding as in Showjlb.
        if(lst_newdb.size() <= 0){
            for(int i=0;i<9;i++){
                ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
                lst_newdb.add(sjfzh);
            }
            return lst_newdb;
        }
        else
            return lst_newdb;
    }
    public static ArrayList<ShuJuFilezhuanhuan> Showhzb(ConstantUtils ctu,ArrayList<ShuJuFiledbzh> lst_hzb){
        ArrayList<ShuJuFilezhuanhuan> lst_newdb = new ArrayList<>();
        if(lst_hzb.size() > 0){
            for(int i=0;i<lst_hzb.size();i++){
            ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
            sjfzh.setNum(String.valueOf(i+1));
            ShuJuFiledbzh hzdat = lst_hzb.get(i);
        if (hzdat.getKzhz() >= 10000) {
            sjfzh.setKzhz(String.format("%.0f", hzdat.getKzhz()));
        } else if (hzdat.getKzhz() >= 1000) {
            sjfzh.setKzhz(String.format("%.1f", hzdat.getKzhz()));
        }else{
            sjfzh.setKzhz(String.format("%.2f", hzdat.getKzhz()));
        }
        sjfzh.setBjls(String.valueOf(hzdat.getBjls()));
        sjfzh.setLjsj(String.valueOf(hzdat.getLjsj()));

        String wystrformat="%.2f";
        if(ctu.getSjwytype()==4 || ctu.getSjwytype()==5){
            wystrformat = "%.3f";
        }
        sjfzh.setBjwy(String.format(wystrformat, hzdat.getBjwy()));
        sjfzh.setLjwy(String.format(wystrformat, hzdat.getLjwy()));
        sjfzh.setSbbjwy(String.format(wystrformat,hzdat.getSbbjwy()));
        sjfzh.setSbljwy(String.format(wystrformat, hzdat.getSbljwy()));
        // In style 3, the row with Js equal to 1 is labelled "初始" instead of its cycle number.
        if(hzdat.getJs()==1 && ctu.getSjpStyle()==3) {
            sjfzh.setXunhuan("初始");
        }else{
            sjfzh.setXunhuan(String.valueOf(hzdat.getXunhuan()));
        }
        // Jhzl is multiplied by 100 and shown as a whole percent, so 0.856 gives "86%".
        sjfzh.setJhzl(String.format("%.0f",hzdat.getJhzl()*100)+"%");

            lst_newdb.add(sjfzh);
        }
    }

            // Same nine-row padding as in Showjlb.
            if(lst_newdb.size() <= 0){
                for(int i=0;i<9;i++){
                    ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
                    lst_newdb.add(sjfzh);
                }
                return lst_newdb;
            }
            else
                return lst_newdb;

}
    /**
     * Merges the first two parameter sets into one list, with the second set inserted at the peak
     * of the first. In both sets, the "11111" row and everything after it are dropped.
     */
    public static ArrayList<ShuJuFile> Bjzj_Getlst_db(){

        ArrayList<ShuJuFile> lst_db = new ArrayList<>();
        ArrayList<ShuJuFile> lst_db0_jz= new ArrayList<>();
        ArrayList<ShuJuFile> lst_db0_xz= new ArrayList<>();
        ArrayList<ShuJuFile> lst_db0= new ArrayList<>();
        ArrayList<ShuJuFile> lst_db1= new ArrayList<>();
        // A set is used only when it holds more than 73 rows. A set with 73 or fewer contributes
        // nothing, so the result can be only Par[1]'s rows, or empty.
        if(Par[0].getLst_db().size() > 73) {
            for(int i=0;i<Par[0].getLst_db().size();i++) {
                ShuJuFile sjft = Par[0].getLst_db().get(i);
                if (sjft.getTime().equals("11111")) {
                    break;
                }
                lst_db0.add(sjft);
            }
            if(lst_db0.size() > 0){
                int maxkzindex=0;
                // Shz is compared after rounding to hundredths, so 12.344 and 12.341 both become
                // 1234 and count as equal.
                int maxkz_100=(int)(lst_db0.get(0).getShz()*100+0.5f);
                for(int j=1;j<lst_db0.size();j++){
                    int kz_100=(int)(lst_db0.get(j).getShz()*100+0.5f);
                    // Because of >=, the last row at the peak wins. For Shz 1, 3, 5, 5, 2,
                    // maxkzindex is 3, giving four rows before the split and one after.
                    if(kz_100>=maxkz_100){
                        maxkzindex = j;
                        maxkz_100 = kz_100;
                    }
                }
                ShuJuFile sjft;
                for(int j=0;j<=maxkzindex;j++) {
                    sjft = lst_db0.get(j);
                    lst_db0_jz.add(sjft);
                }
                for(int j=maxkzindex+1;j<lst_db0.size();j++) {
                    sjft = lst_db0.get(j);
                    lst_db0_xz.add(sjft);
                }
            }
        }
        if(Par[1].getLst_db().size() > 73) {
            for (int i = 0; i < Par[1].getLst_db().size(); i++) {
                ShuJuFile sjft = Par[1].getLst_db().get(i);
                if (sjft.getTime().equals("11111")) {
                    break;
                }
                lst_db1.add(sjft);
            }
        }
        // Order matters here: Par[0] up to and including its peak, then all of Par[1], then the
        // rest of Par[0].
        lst_db.addAll(lst_db0_jz);
        lst_db.addAll(lst_db1);
        lst_db.addAll(lst_db0_xz);
        return lst_db;
    }
}
