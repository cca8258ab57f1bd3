package com.example.rockbolt.utils;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

public class CommonClass {
    //数据文件：由参数对象填充记录列表，再逐条写入文件
    public static boolean WriteSjFile(ConstantUtils ctu,String SJFileName) throws IOException {
        int i;
        // The name is appended directly to the path with no separator added.
        String strFile=GetNFilepath(1)+SJFileName;
        File file = new File(strFile);
        //获取RandomAccessFile对象
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        // The list is reused, so it is emptied first; later code relies on index positions
        // starting from zero.
        ctu.getLst_db().clear();
        // Builds exactly 74 records (indices 0 to 73); every fixed index used below, up to 72,
        // must stay inside this range.
        for(i=0;i<=73;i++)
        {
            ShuJuFile shujuf=new ShuJuFile();
            shujuf.setTime("11111");
            shujuf.setHtime("11111");
            shujuf.setStime("99999");
            ctu.getLst_db().add(shujuf);
        }
        ((ShuJuFile)ctu.getLst_db().get(40)).setSinfo1(ctu.getZjbh());
        ((ShuJuFile)ctu.getLst_db().get(48)).setSinfo1(ctu.getQdBH());
        ((ShuJuFile)ctu.getLst_db().get(49)).setSinfo1(ctu.getStrversion());
        //数据文件版本
        ((ShuJuFile)ctu.getLst_db().get(0)).setSinfo4(ctu.getVersion());
        //程控器版本
        String ckqbb=GetBanBen(ctu.getCkqbb());
        ((ShuJuFile)ctu.getLst_db().get(1)).setSinfo4(ckqbb);
        //位移测定
        for(i=0;i<4;i++)
            ((ShuJuFile)ctu.getLst_db().get(i+31)).setSinfo1(String.format("%d",ctu.getWy()[i]));
        // Channels 4 to 7 go to Sinfo2 of records 21 to 24; for example, i=4 maps to record 21.
        // The loop at 358 reads these same cells back, so both mappings must change together.
        for(i=4;i<8;i++)
            ((ShuJuFile)ctu.getLst_db().get(i+21-4)).setSinfo2(String.format("%d",ctu.getWy()[i]));
        String wyxh;
        // Any type other than 1 to 5 gets the same label as type 3.
        if(ctu.getWyType()==1)
            wyxh="MFX-50有线位移";
        else if(ctu.getWyType()==2)
            wyxh="UPM-50有线位移";
        else if(ctu.getWyType()==3)
            wyxh="JCQ-600系列无线位移";
        else if(ctu.getWyType()==4)
            wyxh="UPM有线千分表";
        else if(ctu.getWyType()==5)
            wyxh="UPM无线千分表";
        else
            wyxh="JCQ-600系列无线位移";
        ((ShuJuFile)ctu.getLst_db().get(52)).setSinfo1(wyxh);
        String wybhstr="";
        // Walks getWysum() entries of both getWy() and getWybhlist(), so both need at least that
        // many. Only channels whose flag is 1 contribute a number.
        for (i = 0; i < ctu.getWysum(); i++)
        {
            if(ctu.getWy()[i]==1) {
                wybhstr += (ctu.getWybhlist()[i] + ",");
            }
        }
        // Drops the trailing comma. If no channel is on, the string stays empty.
        if (wybhstr.endsWith(","))
            wybhstr=wybhstr.substring(0,wybhstr.length()-1);
        //传感器编号
        ((ShuJuFile)ctu.getLst_db().get(62)).setSinfo3(wybhstr);
        //无线位移通道
        if(ctu.getLxwytd()==1&&ctu.getCkqbb()>=41&&(ctu.getWyType()==3||ctu.getWyType()==5))
        {
            ((ShuJuFile)ctu.getLst_db().get(35)).setSinfo1(String.format("%d",ctu.getLxwytd()));
            ((ShuJuFile)ctu.getLst_db().get(38)).setSinfo1("JCQ61K");
            ((ShuJuFile)ctu.getLst_db().get(39)).setSinfo1(ctu.getLxwybh());
        }
        else
        {
            ((ShuJuFile)ctu.getLst_db().get(35)).setSinfo1("");
            ((ShuJuFile)ctu.getLst_db().get(38)).setSinfo1("");
            ((ShuJuFile)ctu.getLst_db().get(39)).setSinfo1("");
        }
        ((ShuJuFile)ctu.getLst_db().get(25)).setSinfo2("0");
        ((ShuJuFile)ctu.getLst_db().get(26)).setSinfo2("0");
        ((ShuJuFile)ctu.getLst_db().get(27)).setSinfo2("0");
        ((ShuJuFile)ctu.getLst_db().get(28)).setSinfo2("0");

        //工程名称
        ((ShuJuFile)ctu.getLst_db().get(0)).setSinfo3(ctu.getGcname());
        ((ShuJuFile)ctu.getLst_db().get(7)).setSinfo3(ctu.getCurlsh());
        ((ShuJuFile)ctu.getLst_db().get(8)).setSinfo3(ctu.getCurlsh2());
        ((ShuJuFile)ctu.getLst_db().get(8)).setSinfo1(ctu.getCurzh());
        //当前日期（精确到天）
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The full timestamp is formatted, and only its first 10 characters (the yyyy-MM-dd part)
        // are kept.
        String formattedTime = formatter.format(ctu.getCurTime());
        ((ShuJuFile)ctu.getLst_db().get(9)).setSinfo1(formattedTime.substring(0,10));
        //试验类型
        String s_pStyle=pstyleTosylx(ctu.getpStyle());
        ((ShuJuFile)ctu.getLst_db().get(36)).setSinfo1(String.valueOf(ctu.getpStyle()));
        ((ShuJuFile)ctu.getLst_db().get(1)).setSinfo3(s_pStyle);
        // Grouping is off, so large values carry no thousands separators. Both NumberFormat and
        // String.format follow the default locale, including its decimal separator.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);

        // Values below 20 and values from 20 up fill different cells. Values below 20 other than
        // 0, 1, 3, 5 and 6 write nothing in this block.
        if(ctu.getpStyle()<20)
        {
            if(ctu.getpStyle()==0)
                ((ShuJuFile)ctu.getLst_db().get(3)).setSinfo2(nf.format(ctu.getfAria()));
            else if(ctu.getpStyle()==1||ctu.getpStyle()==5)
            {
                ((ShuJuFile)ctu.getLst_db().get(10)).setSinfo1(nf.format(ctu.getZhuangjing()));
                ((ShuJuFile)ctu.getLst_db().get(11)).setSinfo1(nf.format(ctu.getZhuangchang()));
            }
            else if(ctu.getpStyle()==3||ctu.getpStyle()==6)
            {
                ((ShuJuFile)ctu.getLst_db().get(10)).setSinfo1(nf.format(ctu.getMkzj()));
                ((ShuJuFile)ctu.getLst_db().get(11)).setSinfo1(nf.format(ctu.getMgdcd()));
            }
        }
        else
        {
            ((ShuJuFile)ctu.getLst_db().get(2)).setSinfo3(ctu.getBj_cdwz());
            ((ShuJuFile)ctu.getLst_db().get(4)).setSinfo4(ctu.getBj_yx());
            ((ShuJuFile)ctu.getLst_db().get(5)).setSinfo4(ctu.getBj_fhcd());
            String[] sybj={"饱和试验状态","干燥试验状态","天然试验状态"};
            // Values other than 0, 1 and 2 keep the first label.
            String s_syzt=sybj[0];
            if(ctu.getBj_syzt()==0)
                s_syzt=sybj[0];
            else if(ctu.getBj_syzt()==1)
                s_syzt=sybj[1];
            else if(ctu.getBj_syzt()==2)
                s_syzt=sybj[2];
            ((ShuJuFile)ctu.getLst_db().get(7)).setSinfo4(s_syzt);
            ((ShuJuFile)ctu.getLst_db().get(8)).setSinfo4(ctu.getBj_syry());
            String[] ybxzStr={"圆形承压板","方形承压板"};
            // Values other than 0 and 1 keep the first label.
            String s_ybxz=ybxzStr[0];
            if(ctu.getBj_ybxz()==0)
                s_ybxz=ybxzStr[0];
            else if(ctu.getBj_ybxz()==1)
                s_ybxz=ybxzStr[1];
            ((ShuJuFile)ctu.getLst_db().get(9)).setSinfo4(s_ybxz);
            String[] ybxzhiStr={"刚性承压板","柔性承压板"};
            // Values other than 0 and 1 keep the first label.
            String s_ybxzhi=ybxzhiStr[0];
            if(ctu.getBj_ybxzhi()==0)
                s_ybxzhi=ybxzhiStr[0];
            else if(ctu.getBj_ybxzhi()==1)
                s_ybxzhi=ybxzhiStr[1];
            ((ShuJuFile)ctu.getLst_db().get(10)).setSinfo4(s_ybxzhi);
            // 20 writes area and ratio; every other value of 20 or above writes cells 12 and 13
            // instead, and 22 also writes cell 14.
            if(ctu.getpStyle()==20)
            {
                ((ShuJuFile)ctu.getLst_db().get(11)).setSinfo4(nf.format(ctu.getBj_ybmj()));
                ((ShuJuFile)ctu.getLst_db().get(6)).setSinfo4(nf.format(ctu.getBj_bsb()));
            }
            else
            {
                ((ShuJuFile)ctu.getLst_db().get(12)).setSinfo4(nf.format(ctu.getBj_jqmj()));
                ((ShuJuFile)ctu.getLst_db().get(13)).setSinfo4(nf.format(ctu.getBj_gzmcxs()));
                if(ctu.getpStyle()==22)
                    ((ShuJuFile)ctu.getLst_db().get(14)).setSinfo4(nf.format(ctu.getBj_xjjd()));
            }

        }
        ((ShuJuFile)ctu.getLst_db().get(4)).setSinfo2(String.format("%.2f",ctu.getIniBjHz()));
        ((ShuJuFile)ctu.getLst_db().get(5)).setSinfo2(String.format("%.2f",ctu.getIniBzLim()));
        ((ShuJuFile)ctu.getLst_db().get(17)).setSinfo2(String.format("%d",0));
        ((ShuJuFile)ctu.getLst_db().get(6)).setSinfo2(String.format("%.2f",ctu.getIniDjHz()));
        ((ShuJuFile)ctu.getLst_db().get(7)).setSinfo2(String.format("%.2f",ctu.getIniMaxHz()));
        ((ShuJuFile)ctu.getLst_db().get(30)).setSinfo2(String.format("%d",ctu.isCtrStyle()?1:0));
        //规范信息
        ((ShuJuFile)ctu.getLst_db().get(72)).setSinfo3(ctu.getGfinfo().getGfmc());
        ((ShuJuFile)ctu.getLst_db().get(69)).setSinfo3(ctu.getGfinfo().getGfh());
        Guifan gfinfo=ctu.getGfinfo();
        // split with limit -1 keeps trailing empty entries. An empty string still yields one empty
        // element, so the padding below repeats "".
        String[] J_sjjg=gfinfo.getJ_sjjg().split(",",-1);
        if(J_sjjg!=null&&J_sjjg.length>0) {
            int j1 = 0;
            for (j1 = 0; j1 < 6; j1++) {
                // Fills records 16 to 21 from the first six values and pads with the last value.
                // For example, "5,10,15" gives 5, 10 and 15 to records 16 to 18, and 15 to records
                // 19 to 21.
                if (j1 < J_sjjg.length) {
                    ((ShuJuFile)ctu.getLst_db().get(j1+16)).setSinfo1(J_sjjg[j1]);
                } else {
                    ((ShuJuFile)ctu.getLst_db().get(j1+16)).setSinfo1(J_sjjg[J_sjjg.length-1]);
                }
            }

            // A seventh value goes to record 57; with fewer values, record 57 gets the last one.
            // With "5,10,15", record 57 gets 15.
            if(6<J_sjjg.length)
                ((ShuJuFile)ctu.getLst_db().get(57)).setSinfo1(J_sjjg[6]);
            else
                ((ShuJuFile)ctu.getLst_db().get(57)).setSinfo1(J_sjjg[J_sjjg.length - 1]);
        }
        String[] X_fl_sjjg=gfinfo.getX_fl_sjjg().split(",",-1);
        if(X_fl_sjjg!=null&&X_fl_sjjg.length>0)
        {
            int j1=0;
            for(j1=0;j1<6;j1++)
            {
                // Same padding rule as above, into records 22 to 27, with record 58 taking the
                // seventh value.
                if(j1<X_fl_sjjg.length)
                {
                    ((ShuJuFile)ctu.getLst_db().get(j1+22)).setSinfo1(X_fl_sjjg[j1]);
                }
                else
                {
                    ((ShuJuFile)ctu.getLst_db().get(j1+22)).setSinfo1(X_fl_sjjg[X_fl_sjjg.length-1]);
                }
            }

            if(6<X_fl_sjjg.length)
                ((ShuJuFile)ctu.getLst_db().get(58)).setSinfo1(X_fl_sjjg[6]);
            else
                ((ShuJuFile)ctu.getLst_db().get(58)).setSinfo1(X_fl_sjjg[X_fl_sjjg.length - 1]);
        }

        ((ShuJuFile)ctu.getLst_db().get(13)).setSinfo2(gfinfo.getJ_pwsj());
        ((ShuJuFile)ctu.getLst_db().get(14)).setSinfo2(gfinfo.getJ_whsj());
        ((ShuJuFile)ctu.getLst_db().get(15)).setSinfo2(gfinfo.getJ_pwcs());
        ((ShuJuFile)ctu.getLst_db().get(28)).setSinfo1(gfinfo.getK_mcxzjs());

        String[] X_fl_pwxx=gfinfo.getX_fl_pwxx().split(",",-1);
        // Only the first value is used, but the list must have at least six entries; otherwise the
        // default "60" is written.
        if(X_fl_pwxx!=null&&X_fl_pwxx.length>=6) {
            ((ShuJuFile)ctu.getLst_db().get(29)).setSinfo1(X_fl_pwxx[0]);
        }
        else
            ((ShuJuFile)ctu.getLst_db().get(29)).setSinfo1("60");

        String[] X_hl_pwxx=gfinfo.getX_hl_pwxx().split(",",-1);
        // Same rule as above, with a default of "180".
        if(X_hl_pwxx!=null&&X_hl_pwxx.length>=6) {
            ((ShuJuFile)ctu.getLst_db().get(30)).setSinfo1(X_hl_pwxx[0]);
        }
        else
            ((ShuJuFile)ctu.getLst_db().get(30)).setSinfo1("180");


        ((ShuJuFile)ctu.getLst_db().get(65)).setSinfo1(gfinfo.getJ_pwjc());
        ((ShuJuFile)ctu.getLst_db().get(18)).setSinfo2(gfinfo.getJ_pwlx());
        ((ShuJuFile)ctu.getLst_db().get(16)).setSinfo2(gfinfo.getJ_wdwy());
        ((ShuJuFile)ctu.getLst_db().get(71)).setSinfo3(String.format("%.2f",ctu.getIniCzl()));
        ((ShuJuFile)ctu.getLst_db().get(8)).setSinfo2(String.format("%.2f",ctu.getWyLim()));
        ((ShuJuFile)ctu.getLst_db().get(9)).setSinfo2(String.format("%.2f",ctu.getBjycj()));
        //工况时间
        ((ShuJuFile)ctu.getLst_db().get(10)).setSinfo2(String.format("%d",ctu.getWokTime()));
        ((ShuJuFile)ctu.getLst_db().get(11)).setSinfo2(String.format("%.2f",ctu.getWyOver()));
        ((ShuJuFile)ctu.getLst_db().get(12)).setSinfo2(String.format("%.2f",ctu.getMgsb()));

        if(ctu.getLxwytd()==1&&ctu.getCkqbb()>=41&&(ctu.getWyType()==3||ctu.getWyType()==5)&&ctu.getQjdcsxc()>=0)
            ((ShuJuFile)ctu.getLst_db().get(37)).setSinfo1(String.format("%.2f",ctu.getQjdcsxc()));

        //传感器类型
        ((ShuJuFile)ctu.getLst_db().get(12)).setSinfo3(String.format("%d",ctu.getCgqlx()));
        String cgqxh;
        // Any type other than 1 to 3 gets the same label as type 2.
        if(ctu.getCgqlx()==1)
            cgqxh="CYB-10S";
        else if(ctu.getCgqlx()==2)
            cgqxh="JCQ-780";
        else if(ctu.getCgqlx()==3)
            cgqxh="荷重传感器";
        else
            cgqxh="JCQ-780";
        ((ShuJuFile)ctu.getLst_db().get(53)).setSinfo1(cgqxh);
        // The first number is used only when HzState is 0 and isNumber accepts it.
        if(ctu.getHzState()==0&&isNumber(ctu.getCgqBh1()))
            ((ShuJuFile)ctu.getLst_db().get(9)).setSinfo3(ctu.getCgqBh1());
        else
            ((ShuJuFile)ctu.getLst_db().get(9)).setSinfo3(ctu.getCgqBh());
        //测力传感器量程
        ((ShuJuFile)ctu.getLst_db().get(10)).setSinfo3(String.format("%d",ctu.getCgqlc()));

        ((ShuJuFile)ctu.getLst_db().get(11)).setSinfo3(String.format("%.3f",ctu.getCgqlmd()));
        ((ShuJuFile)ctu.getLst_db().get(32)).setSinfo2(String.format("%d",ctu.getDbYl()));
        ((ShuJuFile)ctu.getLst_db().get(13)).setSinfo3(String.format("%d",ctu.getYljsfs()));
        //系数修正值
        ((ShuJuFile)ctu.getLst_db().get(0)).setSinfo2(String.format("%.3f",ctu.getCgqXs()));
        ((ShuJuFile)ctu.getLst_db().get(6)).setSinfo1(String.valueOf(ctu.getQjdgs()));
        // Type 3 clears these cells instead, so the Hsinfo1 copies below pick up empty text.
        if(ctu.getCgqlx()!=3) {
            // Up to 20 characters go to record 12; the rest, from character 20 on, goes to Sinfo3
            // of record 19.
            if (ctu.getQjdBh().length() <= 20)
                ((ShuJuFile) ctu.getLst_db().get(12)).setSinfo1(ctu.getQjdBh());
            else {
                ((ShuJuFile) ctu.getLst_db().get(12)).setSinfo1(ctu.getQjdBh().substring(0, 20));
                ((ShuJuFile) ctu.getLst_db().get(19)).setSinfo3(ctu.getQjdBh().substring(20));
            }

            ((ShuJuFile) ctu.getLst_db().get(50)).setSinfo1(ctu.getQjdxh());
            // Hga and Hgb keep up to six fraction digits.
            nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(6);
            nf.setGroupingUsed(false);
            ((ShuJuFile) ctu.getLst_db().get(15)).setSinfo3(nf.format(ctu.getHga()));
            ((ShuJuFile) ctu.getLst_db().get(16)).setSinfo3(nf.format(ctu.getHgb()));

            // A fresh instance returns to the default fraction digits for the next two values.
            nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false);
            ((ShuJuFile)ctu.getLst_db().get(14)).setSinfo1(nf.format(ctu.getEdyy()));
            ((ShuJuFile)ctu.getLst_db().get(15)).setSinfo1(nf.format(ctu.getEdcl()));
        }
        else
        {
            ((ShuJuFile) ctu.getLst_db().get(12)).setSinfo1("");
            ((ShuJuFile) ctu.getLst_db().get(19)).setSinfo3("");
            ((ShuJuFile) ctu.getLst_db().get(50)).setSinfo1("");

            ((ShuJuFile)ctu.getLst_db().get(14)).setSinfo1("");
            ((ShuJuFile)ctu.getLst_db().get(15)).setSinfo1("");
            ((ShuJuFile) ctu.getLst_db().get(15)).setSinfo3("");
            ((ShuJuFile) ctu.getLst_db().get(16)).setSinfo3("");

        }


        //系数修正值
        ((ShuJuFile)ctu.getLst_db().get(0)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(0)).getSinfo2());
        ((ShuJuFile)ctu.getLst_db().get(1)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(9)).getSinfo1());
        ((ShuJuFile)ctu.getLst_db().get(2)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(8)).getSinfo1());
        ((ShuJuFile)ctu.getLst_db().get(3)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(12)).getSinfo1());

        ((ShuJuFile)ctu.getLst_db().get(4)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(15)).getSinfo1());

        ((ShuJuFile)ctu.getLst_db().get(5)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(14)).getSinfo1());
        ((ShuJuFile)ctu.getLst_db().get(6)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(9)).getSinfo3());

        ((ShuJuFile)ctu.getLst_db().get(7)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(10)).getSinfo3());
        ((ShuJuFile)ctu.getLst_db().get(8)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(11)).getSinfo3());
        ((ShuJuFile)ctu.getLst_db().get(9)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(12)).getSinfo3());
        ((ShuJuFile)ctu.getLst_db().get(10)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(6)).getSinfo1());
        // Record 3 Sinfo2 is filled only for style 0, so it is copied only then.
        if(ctu.getpStyle()==0)
            ((ShuJuFile)ctu.getLst_db().get(11)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(3)).getSinfo2());
        ((ShuJuFile)ctu.getLst_db().get(12)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(49)).getSinfo1());
        ((ShuJuFile)ctu.getLst_db().get(13)).setHsinfo1("0");

        //8个荷重通道系数，关闭的通道写-100
        if(ctu.getHz8XX()==1&&ctu.getHz8XXtd()>0)
        {
            // Expects both per-channel arrays to have at least 8 entries. Each closed channel gets
            // "-100".
            for(i=0;i<8;i++)
            {
                if(ctu.getHz8XXkg()[i]==1)
                    ((ShuJuFile)ctu.getLst_db().get(i+14)).setHsinfo1(String.format("%.3f",ctu.getHz8XXcgqXs()[i]));
                else
                    ((ShuJuFile)ctu.getLst_db().get(i+14)).setHsinfo1("-100");
            }
        }
        else
        {
            for(i=0;i<8;i++)
                ((ShuJuFile)ctu.getLst_db().get(i+14)).setHsinfo1("-100");
        }

        ((ShuJuFile)ctu.getLst_db().get(22)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(13)).getSinfo3());
        // The overflow part of the number is re-split into 20-character pieces. For example, 45
        // characters give 0–20 to record 23, 20–40 to record 24 and 40–45 to record 25.
        String qjdbh1=((ShuJuFile)ctu.getLst_db().get(19)).getSinfo3();
        if(qjdbh1.length()<=20)
        {
            ((ShuJuFile)ctu.getLst_db().get(23)).setHsinfo1(qjdbh1);
        }
        else if(qjdbh1.length()>20&&qjdbh1.length()<=40)
        {
            ((ShuJuFile)ctu.getLst_db().get(23)).setHsinfo1(qjdbh1.substring(0,20));
            ((ShuJuFile)ctu.getLst_db().get(24)).setHsinfo1(qjdbh1.substring(20));
        }
        else
        {
            ((ShuJuFile)ctu.getLst_db().get(23)).setHsinfo1(qjdbh1.substring(0,20));
            ((ShuJuFile)ctu.getLst_db().get(24)).setHsinfo1(qjdbh1.substring(20,40));
            ((ShuJuFile)ctu.getLst_db().get(25)).setHsinfo1(qjdbh1.substring(40));
        }
        ((ShuJuFile)ctu.getLst_db().get(26)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(40)).getSinfo1());
        ((ShuJuFile)ctu.getLst_db().get(27)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(48)).getSinfo1());
        ((ShuJuFile)ctu.getLst_db().get(28)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(32)).getSinfo2());
        ((ShuJuFile)ctu.getLst_db().get(29)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(15)).getSinfo3());
        ((ShuJuFile)ctu.getLst_db().get(30)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(16)).getSinfo3());
        //位移通道
        String wytd="";
        // Rebuilds all eight channel flags in order (channels 0 to 3, then 4 to 7) as one
        // comma-separated string, such as "1,0,1,1,0,0,0,0".
        for(i=0;i<4;i++)
            wytd+=((ShuJuFile)ctu.getLst_db().get(i+31)).getSinfo1()+",";
        for(i=4;i<8;i++)
            wytd+=((ShuJuFile)ctu.getLst_db().get(i+21-4)).getSinfo2()+",";
        if(wytd.endsWith(","))
            wytd=wytd.substring(0,wytd.length()-1);
        ((ShuJuFile)ctu.getLst_db().get(32)).setHsinfo1(wytd);
        //位移传感器编号，每段20个字符
        String wybh1=((ShuJuFile)ctu.getLst_db().get(62)).getSinfo3();
        // Same 20-character split, into records 33 to 35. For example, 30 characters put 20 in
        // record 33 and 10 in record 34.
        if(wybh1.length()<=20)
        {
            ((ShuJuFile)ctu.getLst_db().get(33)).setHsinfo1(wybh1);
        }
        else if(wybh1.length()>20&&wybh1.length()<=40)
        {
            ((ShuJuFile)ctu.getLst_db().get(33)).setHsinfo1(wybh1.substring(0,20));
            ((ShuJuFile)ctu.getLst_db().get(34)).setHsinfo1(wybh1.substring(20));
        }
        else
        {
            ((ShuJuFile)ctu.getLst_db().get(33)).setHsinfo1(wybh1.substring(0,20));
            ((ShuJuFile)ctu.getLst_db().get(34)).setHsinfo1(wybh1.substring(20,40));
            ((ShuJuFile)ctu.getLst_db().get(35)).setHsinfo1(wybh1.substring(40));
        }
        ((ShuJuFile)ctu.getLst_db().get(36)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(36)).getSinfo1());
        ((ShuJuFile)ctu.getLst_db().get(37)).setHsinfo1(((ShuJuFile)ctu.getLst_db().get(7)).getSinfo3());
        //写入数据文件
        for(i=0;i<ctu.getLst_db().size();i++)
        {
            // Every record has the same layout: marker, 18 zero floats, marker, four text fields
            // of widths 20, 20, 60 and 20, marker, 16 zero floats, the 20-wide Hsinfo1 field, then
            // Hsinfo4 as raw bytes. Keep the order and widths fixed. The markers are literals
            // here, so the Time, Htime and Stime values set on the records do not reach the file.
            raf.writeBytes("11111");
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.writeBytes("99999");
            raf.write(strtobytegroup(((ShuJuFile)ctu.getLst_db().get(i)).getSinfo1(),20));
            raf.write(strtobytegroup(((ShuJuFile)ctu.getLst_db().get(i)).getSinfo2(),20));
            raf.write(strtobytegroup(((ShuJuFile)ctu.getLst_db().get(i)).getSinfo3(),60));
            raf.write(strtobytegroup(((ShuJuFile)ctu.getLst_db().get(i)).getSinfo4(),20));

            raf.writeBytes("11111");

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(strtobytegroup(((ShuJuFile)ctu.getLst_db().get(i)).getHsinfo1(),20));
            // Hsinfo4 is written as is, with no padding to a fixed width.
            raf.write(((ShuJuFile)ctu.getLst_db().get(i)).getHsinfo4());
        }

        raf.close();
        // The method only ever returns true; any failure comes out as an exception.
        return true;
    }
}
