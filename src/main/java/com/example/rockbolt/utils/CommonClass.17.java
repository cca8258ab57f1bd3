package com.example.rockbolt.utils;
import android.util.Log;
import android.util.SparseIntArray;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CommonClass {
	

	// 字符串转Mglist队列
	public static ArrayList<Mglistinfo> strtomglist(String mg_lst) {
		ArrayList<Mglistinfo> lst_mg = new ArrayList<Mglistinfo>();
		if (mg_lst != null && !mg_lst.equals("")) {
			
			// Records are separated by '@'. Empty trailing records are dropped by this split.
			String[] strh = mg_lst.split("@");
			for (int j = 0; j < strh.length; j++) {
				Mglistinfo mginfo = new Mglistinfo();
				// The -1 limit keeps trailing empty fields, so field indexes stay aligned. Each
				// record needs at least 26 fields or the indexing below throws.
				String[] str = strh[j].split("\\|", -1);
				// A field that is not numeric is skipped and leaves the Mglistinfo default.
				if(isNumber(str[0])){mginfo.setKzhz(Float.parseFloat(str[0]));}	// 扩展荷载
				if(isInteger(str[1])){mginfo.setGradeTime(Integer.parseInt(str[1]));}		// 施加级荷时间(S)
				if(isInteger(str[2])){mginfo.setJugeTime(Integer.parseInt(str[2]));}		// 稳定测试时间(S)
				if(isInteger(str[3])){mginfo.setJugeNum(Integer.parseInt(str[3]));}			// 稳定测试次数
				if(isNumber(str[4])){mginfo.setStanDec(Float.parseFloat(str[4]));}			// 判稳测试准则
				if(isInteger(str[5])){mginfo.setStanDecStyle(Integer.parseInt(str[5]));}	// 判稳测试方式
				if(isInteger(str[6])){mginfo.setIniJcpw(Integer.parseInt(str[6]));}			// 初始记测判稳
				if(isInteger(str[7])){mginfo.setPanwentztime(Integer.parseInt(str[7]));}	// 判稳自停时间（S）
				// 第二段
				if(isInteger(str[8])){mginfo.setGradeTime2(Integer.parseInt(str[8]));}		// 施加级荷时间(S)
				if(isInteger(str[9])){mginfo.setJugeTime2(Integer.parseInt(str[9]));}		// 稳定测试时间(S)
				if(isInteger(str[10])){mginfo.setJugeNum2(Integer.parseInt(str[10]));}			// 稳定测试次数
				if(isNumber(str[11])){mginfo.setStanDec2(Float.parseFloat(str[11]));}			// 判稳测试准则
				if(isInteger(str[12])){mginfo.setStanDecStyle2(Integer.parseInt(str[12]));}	// 判稳测试方式
				if(isInteger(str[13])){mginfo.setIniJcpw2(Integer.parseInt(str[13]));}			// 初始记测判稳
				if(isInteger(str[14])){mginfo.setPanwentztime2(Integer.parseInt(str[14]));}	// 判稳自停时间（S）
				// 第三段
				if(isInteger(str[15])){mginfo.setGradeTime3(Integer.parseInt(str[15]));}		// 施加级荷时间(S)
				if(isInteger(str[16])){mginfo.setJugeTime3(Integer.parseInt(str[16]));}		// 稳定测试时间(S)
				if(isInteger(str[17])){mginfo.setJugeNum3(Integer.parseInt(str[17]));}			// 稳定测试次数
				if(isNumber(str[18])){mginfo.setStanDec3(Float.parseFloat(str[18]));}			// 判稳测试准则
				if(isInteger(str[19])){mginfo.setStanDecStyle3(Integer.parseInt(str[19]));}	// 判稳测试方式
				if(isInteger(str[20])){mginfo.setIniJcpw3(Integer.parseInt(str[20]));}			// 初始记测判稳
				// 第四段
				if(isInteger(str[21])){mginfo.setXunhuancishu(Integer.parseInt(str[21]));}	
				if(isInteger(str[22])){mginfo.setBzdhz(Integer.parseInt(str[22]));}	
				if(isInteger(str[23])){mginfo.setTishilx(Integer.parseInt(str[23]));}	
				
				// 第25、26列为逗号分隔的时间列表
				SparseIntArray tTime = new SparseIntArray();	
				SparseIntArray dTime = new SparseIntArray();	
				String[] strjzjg = str[24].split(",", -1);
				for (int i = 0; i < strjzjg.length; i++) {
					// Keys are list positions. A non-integer entry leaves a gap in the keys
					// instead of shifting later entries.
					if(isInteger(strjzjg[i])){tTime.put(i, Integer.parseInt(strjzjg[i]));}
				}
				String[] strxzjg = str[25].split(",", -1);
				for (int i = 0; i < strxzjg.length; i++) {
					if(isInteger(strxzjg[i])){dTime.put(i, Integer.parseInt(strxzjg[i]));}
				}
				mginfo.settTime(tTime);
				mginfo.setdTime(dTime);
				
				// 备注1、备注2为可选字段
				if(str.length>27){
					mginfo.setBak1(str[26]);
					mginfo.setBak2(str[27]);
				}
				lst_mg.add(mginfo);
			}
		}
		return lst_mg;
	}
	
	
	
	// 转换为浮点型字节数组
	public static byte[] FFF(float f) {
		byte[] bat = new byte[3];
		byte[] jm = new byte[17];
		byte[] byte16 = new byte[16];
		for(int i=0;i<16;i++){byte16[i]=0;}
		bat[0]=0;bat[1]=0;bat[2]=0;
		
		// Zero has its own fixed encoding of {64,0,0} and skips the bit packing.
		if(f==0){bat[0] = 64; bat[1] = 0; bat[2] = 0;}
		else{
			int fh=0;if(f>0){fh=0;}else{fh=1;}
			int jf=0;if((double)Math.abs(f)<0.5){jf=1;}else{jf=0;}
			int zs=Math.abs((int)f);
			float xs=Math.abs(f)-zs;
			int jiema=0;
			if(zs>=1){
				do{
					// Collects the binary digits of the integer part, lowest first. For 5 the
					// digits are 1,0,1 and jiema ends at 3.
					jm[jiema]=(byte)(zs%2);jiema=jiema+1;zs=(int) (zs/2);
				}while(zs>=1);
				jm[jiema-1]=1;if(jiema>16){jiema=16;}
				// Copies the integer digits highest first into the 16-bit mantissa. The fraction
				// bits then fill the remaining positions.
				for(int i=0;i<jiema;i++){byte16[i]=jm[jiema-1-i];}
				if(xs>0){
					for(int i=jiema;i<=15;i++){
						if((float)(xs*2)>=1){xs=(float)(xs*2)-1;byte16[i]=1;}
						else{byte16[i]=0;xs=(float)(xs*2);}
					}
				}
			}else{
				do{
					jiema=jiema+1;xs=xs*2;
				}while(xs<1);
				// Counts the doublings needed to reach 1 and stores the count as 64 minus one less
				// than it. For 0.25 it takes two doublings, which gives 63.
				jiema=64-(jiema-1);
				for(int i=0;i<16;i++){
					if(xs>1){byte16[i]=1;xs=xs-1;}
					else{byte16[i]=0;}
					xs=xs*2;
				}
			}
			// The first byte packs the sign into bit 7, the flag for magnitudes under 0.5 into bit
			// 6, and the exponent count into the low bits. For 5.0 this gives 3, and for 0.25 it
			// gives 64+63=127.
			bat[0]=(byte)(fh*128+jf*64+jiema);
			for(int i=0;i<8;i++){
				// (byte)Math.pow(2,7) is -128, but the sum wraps to the same bit pattern. For 5.0,
				// bits 1,0,1 give -128+32=-96, which is 0xA0.
				bat[1]=(byte)((byte)(((byte16[i])*((byte)(Math.pow(2, 7-i)))))+bat[1]);
				bat[2]=(byte)((byte)(((byte16[i+8])*((byte)(Math.pow(2, 7-i)))))+bat[2]);
			}
		}
		return bat;
	}
	// 字符串转成字节组
	public static byte[] strtobytegroup(String str, int len){
		byte[] br = new byte[len];
		try {
			// The result is always exactly len bytes, encoded in GB2312 and zero-padded.
			// Truncation works on bytes, so a two-byte character can be cut in half.
			byte[] bs = str.getBytes("gb2312");
			System.arraycopy(bs, 0, br, 0, Math.min(bs.length, len));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return br;
	}
	// 字节组转成字符串
	public static String bytegrouptostr(byte[] obj){
		String re="";
		try {
			re = new String(obj, "gb2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return re;
	}
	
	/**
	 * @param gf 规范对象
	 * @return String 规范对象转成字符串
	 */
	public static String guifantostr(Guifan gf){
		String ss="";
		if(gf != null){
			// Each of the 52 values is followed by '|'. A null getter result is written as the
			// text "null". A null gf yields "", which strtoguifan turns back into the default.
			ss = 
			gf.getGfmc()+"|"+
			gf.getDqmc()+"|"+
			gf.getDqdm()+"|"+
			gf.getGflx()+"|"+
			gf.getGfh()+"|"+
			gf.getYxj()+"|"+
			gf.getChecked()+"|"+
			gf.getZztj()+"|"+
			gf.getBak1()+"|"+
			gf.getBak2()+"|"+
			
			gf.getJ_sjjg()+"|"+
			gf.getJ_whsj()+"|"+
			gf.getJ_pwsj()+"|"+
			gf.getJ_pwlx()+"|"+
			gf.getJ_wdwy()+"|"+
			gf.getJ_pwcs()+"|"+
			gf.getJ_pwjc()+"|"+
			gf.getJ_sjtzz()+"|"+
			gf.getJ_sjtzz_pwxx()+"|"+
			gf.getJ_bak1()+"|"+
			gf.getJ_bak2()+"|"+
			
			gf.getJ_tzz_sjjg()+"|"+
			gf.getJ_tzz_pwxx()+"|"+
			gf.getJ_tzz_sjtzz()+"|"+
			gf.getJ_tzz_sjtzz_pwxx()+"|"+
			gf.getJ_tzz_bak1()+"|"+
			gf.getJ_tzz_bak2()+"|"+

			gf.getJ_zd_sjjg()+"|"+
			gf.getJ_zd_pwxx()+"|"+
			gf.getJ_zd_sjtzz()+"|"+
			gf.getJ_zd_sjtzz_pwxx()+"|"+
			gf.getJ_zd_bak1()+"|"+
			gf.getJ_zd_bak2()+"|"+
			
			gf.getX_fl_sjjg()+"|"+
			gf.getX_fl_pwxx()+"|"+
			gf.getX_fl_bak1()+"|"+
			gf.getX_fl_bak2()+"|"+
			
			gf.getX_hl_sjjg()+"|"+
			gf.getX_hl_pwxx()+"|"+
			gf.getX_hl_bak1()+"|"+
			gf.getX_hl_bak2()+"|"+

			gf.getK_fjs()+"|"+
			gf.getK_fjs_show()+"|"+
			gf.getK_scjzjs()+"|"+
			gf.getK_mcxzjs()+"|"+
			gf.getK_kztzzjs()+"|"+
			gf.getK_kztzz_show()+"|"+
			gf.getK_zdyjzxl()+"|"+
			gf.getK_zdyxzxl()+"|"+
			gf.getK_wylx()+"|"+
			gf.getK_bak1()+"|"+
			gf.getK_bak2()+"|";
		}
		return ss;
	}
	/**
	 * @param str 规范字符串
	 * @return Guifan 规范字符串转成规范对象，字符串为空时返回默认规范
	 */
	public static Guifan strtoguifan(String str){
		Guifan Value = new Guifan();
		if(str != null && !str.equals("")){
			String[] lie = str.split("\\|",-1);
			// When there are fewer than 52 fields, the result is a blank Guifan, not the default.
			// The trailing '|' from guifantostr makes 53 parts.
			if(lie.length >= 52){
				String Gfmc = lie[0];
				String Dqmc = lie[1];
				String Dqdm = lie[2];
				String Gflx = lie[3];
				String Gfh = lie[4];
				String Yxj = lie[5];
				String Checked = lie[6];
				String Zztj = lie[7];
				String Bak1 = lie[8];
				String Bak2 = lie[9];
	
				String J_sjjg = lie[10];	
				String J_whsj = lie[11];	
				String J_pwsj = lie[12];	
				String J_pwlx = lie[13];	
				String J_wdwy = lie[14];	
				String J_pwcs = lie[15];	
				String J_pwjc = lie[16];	
				String J_sjtzz = lie[17];	
				String J_sjtzz_pwxx = lie[18];
				String J_bak1 = lie[19];	
				String J_bak2 = lie[20];	
	
				String J_tzz_sjjg = lie[21];	
				String J_tzz_pwxx = lie[22];
				String J_tzz_sjtzz = lie[23];
				String J_tzz_sjtzz_pwxx = lie[24];
				String J_tzz_bak1 = lie[25];	
				String J_tzz_bak2 = lie[26];		
	
				String J_zd_sjjg = lie[27];	
				String J_zd_pwxx = lie[28];	
				String J_zd_sjtzz = lie[29];	
				String J_zd_sjtzz_pwxx = lie[30];
				String J_zd_bak1 = lie[31];	
				String J_zd_bak2 = lie[32];	
	
				String X_fl_sjjg = lie[33];	
				String X_fl_pwxx = lie[34];	
				String X_fl_bak1 = lie[35];	
				String X_fl_bak2 = lie[36];
	
				String X_hl_sjjg = lie[37];	
				String X_hl_pwxx = lie[38];	
				String X_hl_bak1 = lie[39];	
				String X_hl_bak2 = lie[40];
	
				String K_fjs = lie[41];	
				String K_fjs_show = lie[42];	
				String K_scjzjs = lie[43];
				String K_mcxzjs = lie[44];	
				String K_kztzzjs = lie[45];	
				String K_kztzz_show = lie[46];	
				String K_zdyjzxl = lie[47];	
				String K_zdyxzxl = lie[48];	
				String K_wylx = lie[49];	
				String K_bak1 = lie[50];	
				String K_bak2 = lie[51];	
	
				
				Value.setGfmc(Gfmc);
				Value.setDqmc(Dqmc);
				Value.setDqdm(Dqdm);
				Value.setGflx(Gflx);
				Value.setGfh(Gfh);
				Value.setYxj(Yxj);
				Value.setChecked(Checked);
				Value.setZztj(Zztj);
				Value.setBak1(Bak1);
				Value.setBak2(Bak2);
				
				Value.setJ_sjjg(J_sjjg);
				Value.setJ_whsj(J_whsj);	
				Value.setJ_pwsj(J_pwsj);
				Value.setJ_pwlx(J_pwlx);
				Value.setJ_wdwy(J_wdwy);
				Value.setJ_pwcs(J_pwcs);		
				Value.setJ_pwjc(J_pwjc);
				Value.setJ_sjtzz(J_sjtzz);
				Value.setJ_sjtzz_pwxx(J_sjtzz_pwxx);		
				Value.setJ_bak1(J_bak1);
				Value.setJ_bak2(J_bak2);
				
				Value.setJ_tzz_sjjg(J_tzz_sjjg);
				Value.setJ_tzz_pwxx(J_tzz_pwxx);		
				Value.setJ_tzz_sjtzz(J_tzz_sjtzz);
				Value.setJ_tzz_sjtzz_pwxx(J_tzz_sjtzz_pwxx);		
				Value.setJ_tzz_bak1(J_tzz_bak1);
				Value.setJ_tzz_bak2(J_tzz_bak2);		
				
				Value.setJ_zd_sjjg(J_zd_sjjg);
				Value.setJ_zd_pwxx(J_zd_pwxx);		
				Value.setJ_zd_sjtzz(J_zd_sjtzz);
				Value.setJ_zd_sjtzz_pwxx(J_zd_sjtzz_pwxx);	
				Value.setJ_zd_bak1(J_zd_bak1);
				Value.setJ_zd_bak2(J_zd_bak2);	
				
				Value.setX_fl_sjjg(X_fl_sjjg);
				Value.setX_fl_pwxx(X_fl_pwxx);		
				Value.setX_fl_bak1(X_fl_bak1);
				Value.setX_fl_bak2(X_fl_bak2);
				
				Value.setX_hl_sjjg(X_hl_sjjg);
				Value.setX_hl_pwxx(X_hl_pwxx);		
				Value.setX_hl_bak1(X_hl_bak1);
				Value.setX_hl_bak2(X_hl_bak2);
				
				Value.setK_fjs(K_fjs);
				Value.setK_fjs_show(K_fjs_show);		
				Value.setK_scjzjs(K_scjzjs);
				Value.setK_mcxzjs(K_mcxzjs);		
				Value.setK_kztzzjs(K_kztzzjs);
				Value.setK_kztzz_show(K_kztzz_show);		
				Value.setK_zdyjzxl(K_zdyjzxl);
				Value.setK_zdyxzxl(K_zdyxzxl);	
				Value.setK_wylx(K_wylx);	
				Value.setK_bak1(K_bak1);
				Value.setK_bak2(K_bak2);			
			}
		}else{
			// 默认规范
			Value.setGfmc("JGJ106-2014慢速");
			Value.setDqmc("行业规范");
			Value.setGflx("1");
			Value.setGfh("5");
			Value.setYxj("11");
			
			Value.setJ_sjjg("5,10,15,15,15,30");
			Value.setJ_whsj("120");	
			Value.setJ_pwsj("60");	
			Value.setJ_pwlx("1");
			Value.setJ_wdwy("0.1");
			Value.setJ_pwcs("2");		
			Value.setJ_pwjc("1");
			
			Value.setX_fl_sjjg("15,15,30");
			Value.setX_fl_pwxx("60,60,3,0.1,1,1");
			
			Value.setX_hl_pwxx("180,60,3,0.1,1,1");		
		}
		return Value;
	}
	
	
	/**
	 * @param obj 字符串列表
	 * @return String 逗号分隔的字符串
	 */
	public static String strlisttostr(ArrayList<String> obj){
		String re = "";
		
		if (obj == null || obj.size() == 0) {
			re = "";
		} else if (obj.size() == 1) {
			// Null elements become the text "null".
			re = String.valueOf(obj.get(0));
		}else{ 
			StringBuilder strtemp = new StringBuilder("");
			strtemp.append(String.valueOf(obj.get(0)));
			for(int i=1;i<obj.size();i++){
				strtemp.append(","+String.valueOf(obj.get(i)));
			}
			re = strtemp.toString();
		}
		return re;
	}
	
	/**
	 * @param obj 逗号分隔的字符串
	 * @return 字符串列表
	 */
	public static ArrayList<String> strtostrlist(String obj){
		ArrayList<String> re = new ArrayList<String>();
		// The input must not be null. An empty string gives a list with one empty element, so this
		// does not round-trip an empty strlisttostr result.
		String[] sp = obj.split(",", -1);	
		for(int i=0;i<sp.length;i++){
			re.add(sp[i]);		
		}
		return re;
	}	
	
	
	/**
	 * 获取指定文件夹下所有文件列表，按最后更改时间排序
	 * 
	 * @param path
	 * @return
	 */
	public static ArrayList<File> getFilelist(String path) {
		ArrayList<File> list = new ArrayList<File>();
		list = getFiles(path, list);
		if(list != null && list.size()>0){
			// Sorts oldest first. Files with equal modification times keep their listed order
			// because the sort is stable.
			Collections.sort(list, new Comparator<File>() {			// 按照最后更改时间进行排序。	
				@Override
				public int compare(File file, File newFile) {
					if (file.lastModified()<(newFile.lastModified())) {
						return -1;
					} else if (file.lastModified()==(newFile.lastModified())) {
						return 0;
					} else {
						return 1;
					}
				}
			});	
		}
		return list;
	}
	/**
	 * Appends the plain files found directly in realpath to files and returns that same list.
	 * Subfolders are not searched, and a path that is not a directory leaves the list unchanged.
	 */
	public static ArrayList<File> getFiles(String realpath, ArrayList<File> files) {
		File realFile = new File(realpath);
		if (realFile.isDirectory()) {
			File[] subfiles = realFile.listFiles();		
			for (File file : subfiles) {
				if (!file.isDirectory()) {
					// 文件
					files.add(file);
				}
			}
			return files;
		} else {
			return files;
		}
	}
	
	/**
	 * 获取指定文件大小
	 * @param file
	 * @return
	 */
	public static long getFileSize(File file){  
		long size = 0;  
		// Returns 0 when the file is missing or is a directory.
		if (file.exists() && !file.isDirectory()){  
			FileInputStream fis = null;  
			try {  
				fis = new FileInputStream(file);  
			} catch (FileNotFoundException e1) {  
				e1.printStackTrace();  
				  
				Log.e("file_size_error", e1.toString());  
			}  
			try {  
				size = fis.available();  
			} catch (IOException e) {  
				e.printStackTrace();  
  
				Log.e("file_size_error", e.toString());  
			}  
			try {  
				fis.close();  
			} catch (IOException e) {  
				e.printStackTrace();  
				  
				Log.e("file_size_error", e.toString());  
			}  
		}else{  
			Log.e("file_size_error", "文件不存在!");  
		}  
		return size;  
	}  
	/**
	 * 获取文件列表中所有文件的大小总和
	 * @param filelist
	 * @return
	 */	
	public static long getFileSizes(ArrayList<File> filelist){
		long size = 0;
		for(int i=0;i<filelist.size();i++){
			File f= filelist.get(i);
			// Directories count as 0.
			if(!f.isDirectory()){
				size = size+getFileSize(f);
			}
		}
		return size;
	}	
	
}
