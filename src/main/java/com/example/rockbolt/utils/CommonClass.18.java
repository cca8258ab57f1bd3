package com.example.rockbolt.utils;

import android.content.Context;
import java.text.DecimalFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonClass {

	public static String FormatFileSize(long fileS) {// 格式化文件大小
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "0B";
        if (fileS != 0) {
        	if (fileS < 1024) {
                fileSizeString = df.format((double) fileS) + "B";
            } else if (fileS < 1048576) {
                fileSizeString = df.format((double) fileS / 1024) + "KB";
            } else if (fileS < 1073741824) {
                fileSizeString = df.format((double) fileS / 1048576) + "MB";
            } else {
                fileSizeString = df.format((double) fileS / 1073741824) + "GB";
            }
        }
        return fileSizeString;
    }
	public static String ycinfotostr(YuanChengEntity yc) {
		String ss = "";
		if (yc != null) {
			ss = yc.getDqmc() + "|";
			ss = ss + yc.getYcip() + "|";
			ss = ss + yc.getYcdk() + "|";
			ss = ss + yc.getYqms() + "|";
			ss = ss + yc.getScsj() + "|";
			ss = ss + yc.getByxl() + "|";
			ss = ss + yc.getBak1() + "|";
			ss = ss + yc.getBak2() + "|";
			ss = ss + yc.getYxj() + "|";
			ss = ss + yc.getLastTime() + "|";
			ss = ss + yc.getDqdm() + "|";
			ss = ss + yc.getBak3() + "|";
			ss = ss + yc.getBak4() + "|";
			ss = ss + yc.getBak5() + "|";
			ss = ss + yc.getBak6() + "|";
		}
		return ss;
	}
	
	public static YuanChengEntity strtoycinfo(String str) {
		YuanChengEntity Value = new YuanChengEntity();
		if (str != null && !str.equals("")) {
			
			String[] lie = str.split("\\|", -1);
			int nLen = lie.length;// 列的数量
			if (nLen >= 15) {
				String Dqmc = lie[0];
				String Ycip = lie[1];
				String Ycdk = lie[2];
				String Yqms = lie[3];
				String Scsj = lie[4];
				String Byxl = lie[5];
				String Bak1 = lie[6];
				String Bak2 = lie[7];
				String Yxj = lie[8];
				String LastTime = lie[9];
				String Dqdm = lie[10];
				String Bak3 = lie[11];
				String Bak4 = lie[12];
				String Bak5 = lie[13];
				String Bak6 = lie[14];

				Value.setDqmc(Dqmc);
				Value.setYcip(Ycip);
				Value.setYcdk(Ycdk);
				Value.setYqms(Yqms);
				Value.setScsj(Scsj);
				Value.setByxl(Byxl);
				Value.setBak1(Bak1);
				Value.setBak2(Bak2);
				Value.setYxj(Yxj);
				Value.setLastTime(LastTime);
				Value.setDqdm(Dqdm);
				Value.setBak3(Bak3);
				Value.setBak4(Bak4);
				Value.setBak5(Bak5);
				Value.setBak6(Bak6);
			}
		}
		return Value;
	}

	public static int sylxTopstyle(String s_pstype){
		int pstyle = 0;
		if (s_pstype.equals("压板"))
			pstyle = 0;
		else if (s_pstype.equals("单桩抗压"))
			pstyle = 1;
		else if (s_pstype.equals("自平衡"))
			pstyle = 2;
		else if (s_pstype.equals("锚杆多循环"))
			pstyle = 3;
		else if (s_pstype.equals("水平多循环"))
			pstyle = 4;
		else if (s_pstype.equals("单桩抗拔"))
			pstyle = 5;
		else if (s_pstype.equals("锚杆单循环"))
			pstyle = 6;
		else if (s_pstype.equals("水平单循环"))
			pstyle = 7;
		else if (s_pstype.equals("岩体变形试验"))
			pstyle = 20;
		else if (s_pstype.equals("岩体直剪试验"))
			pstyle = 21;
		else if (s_pstype.equals("岩体斜剪试验"))
			pstyle = 22;
		else if (s_pstype.equals("岩体与混凝土接触面直剪试验"))
			pstyle = 23;
		else if (s_pstype.equals("结构面直剪试验"))
			pstyle = 24;
		else if (s_pstype.equals("堆石料直剪试验"))
			pstyle = 25;
		else if (s_pstype.equals("碎石土直剪试验"))
			pstyle = 26;
		return pstyle;
	}
	
	public static String pstyleTosylx(int pstyle)//类型转换
	{
		String s_pStyle = "";
		if (pstyle == 0)
			s_pStyle = "压板";
		else if (pstyle == 1)
			s_pStyle = "单桩抗压";
		else if (pstyle == 2)
			s_pStyle = "自平衡";
		else if (pstyle == 3)
			s_pStyle = "锚杆多循环";
		else if (pstyle == 4)
			s_pStyle = "水平多循环";
		else if (pstyle == 5)
			s_pStyle = "单桩抗拔";
		else if (pstyle == 6)
			s_pStyle = "锚杆单循环";
		else if (pstyle == 7)
			s_pStyle = "水平单循环";
		else if (pstyle == 20)
			s_pStyle = "岩体变形试验";
		else if (pstyle == 21)
			s_pStyle = "岩体直剪试验";
		else if (pstyle == 22)
			s_pStyle = "岩体斜剪试验";
		else if (pstyle == 23)
			s_pStyle = "岩体与混凝土接触面直剪试验";
		else if (pstyle == 24)
			s_pStyle = "结构面直剪试验";
		else if (pstyle == 25)
			s_pStyle = "堆石料直剪试验";
		else if (pstyle == 26)
			s_pStyle = "碎石土直剪试验";
		return s_pStyle;
	}
	/**
     * 根据手机的分辨率将dp 转成为 px
     */
    public static int DipToPixels(Context context, int dip) {
        final float SCALE = context.getResources().getDisplayMetrics().density;
        float valueDips = dip;
        int valuePixels = (int) (valueDips * SCALE + 0.5f);
        return valuePixels;
    }
     
    /**
     * 根据手机的分辨率将 px(像素) 转成为 dp
     */
    public static float PixelsToDip(Context context, int Pixels) {
        final float SCALE = context.getResources().getDisplayMetrics().density;
        float dips = (float) Pixels / SCALE;
        return dips;
    }
    
    public static String encrypt(String plaintext, String key) throws Exception {    //加密
    	String s="";
    	byte[] c;
    	if(plaintext.length()>0){
    		SecretKeySpec sks = new SecretKeySpec(key.getBytes(), "AES");
	        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
	        cipher.init(Cipher.ENCRYPT_MODE, sks);//使用加密模式初始化 密钥
	        Base64 base64=new Base64();       
	        c = cipher.doFinal(plaintext.getBytes());//按单部分操作加密或解密数据，或者结束一个多部分操作。
	        s=base64.encode(c);
    	}
        return s;
    }
     
    public static String decrypt(String encryptedText, String key) throws Exception {//解密
    	String s="";
    	byte[] e;
        if(encryptedText.length()>0){
        	Base64 base64=new Base64();
        	e=base64.decode(encryptedText);
        	SecretKeySpec sks = new SecretKeySpec(key.getBytes(), "AES");
        	Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            byte[] d =  cipher.doFinal(e);
            s=new String(d);           
        }
        return s;
    }
	
}
