package com.example.rockbolt.utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 *	File writers for the shuju data records, helpers that derive base information
 *	from those records, and builders for the cjb, hzb and slgt lists.
 */
public class CommonClass {
	
	/**
	 * Writes record iCount of lst_db in full, as one fixed 311-byte slot. The offsets 45, 82 and
	 * 271 used by the other writers depend on this field order, so reordering or resizing a field
	 * here moves them.
	 */
	public static boolean WriteSjFile(ConstantUtils ctu,String SJFileName,int iCount) throws IOException
	{
		String strFile = GetNFilepath(1) + SJFileName;
		File file = new File(strFile);
		RandomAccessFile raf = new RandomAccessFile(file,"rw");
		// each record occupies 311 bytes
		raf.seek(iCount * 311);

		
		ShuJuFile sjft = (ShuJuFile)ctu.getLst_db().get(iCount);

		
		raf.write(strtobytegroup(sjft.getTime(),5));
		raf.write(float2byte(sjft.getHz()));
	 	raf.write(float2byte(sjft.getYy()));
	 	raf.write(float2byte(sjft.getWy1()));
	 	raf.write(float2byte(sjft.getWy2()));
	 	raf.write(float2byte(sjft.getWy3()));
	 	raf.write(float2byte(sjft.getWy4()));
	 	raf.write(float2byte(sjft.getWy5()));
	 	raf.write(float2byte(sjft.getWy6()));
	 	raf.write(float2byte(sjft.getWy7()));
	 	raf.write(float2byte(sjft.getWy8()));
	 	raf.write(float2byte(sjft.getWy9()));
	 	raf.write(float2byte(sjft.getWy10()));
	 	raf.write(float2byte(sjft.getWy11()));
	 	raf.write(float2byte(sjft.getWy12()));
	 	raf.write(float2byte(sjft.getTp1()));
	 	raf.write(float2byte(sjft.getTp2()));
	 	raf.write(float2byte(sjft.getSwy()));
	 	raf.write(float2byte(sjft.getShz()));
	 	raf.write(strtobytegroup(sjft.getStime(),5));
	 	raf.write(strtobytegroup(sjft.getSinfo1(),20));
	 	raf.write(strtobytegroup(sjft.getSinfo2(),20));
	 	raf.write(strtobytegroup(sjft.getSinfo3(),60));
	 	raf.write(strtobytegroup(sjft.getSinfo4(),20));
	 	raf.write(strtobytegroup(sjft.getHtime(),5));
	 	raf.write(float2byte(sjft.getHhz()));
	 	raf.write(float2byte(sjft.getHyy()));
	 	raf.write(float2byte(sjft.getHwy1()));
	 	raf.write(float2byte(sjft.getHwy2()));
	 	raf.write(float2byte(sjft.getHwy3()));
	 	raf.write(float2byte(sjft.getHwy4()));
	 	raf.write(float2byte(sjft.getHwy5()));
	 	raf.write(float2byte(sjft.getHwy6()));
	 	raf.write(float2byte(sjft.getHwy7()));
	 	raf.write(float2byte(sjft.getHwy8()));
	 	raf.write(float2byte(sjft.getHwy9()));
	 	raf.write(float2byte(sjft.getHwy10()));
	 	raf.write(float2byte(sjft.getHwy11()));
	 	raf.write(float2byte(sjft.getHwy12()));
	 	raf.write(float2byte(sjft.getHtp1()));
	 	raf.write(float2byte(sjft.getHtp2()));
	 	raf.write(strtobytegroup(sjft.getHsinfo1(),20));
	 	// hsinfo4 is written as is, without padding, so its length decides whether the slot ends
	 	// at byte 311.
	 	raf.write(sjft.getHsinfo4());
		
		raf.close();
		
		return true;
	}

	/**
	 * Rewrites only the sinfo1..sinfo4 block of the first 73 records and leaves the other fields
	 * on disk as they were. lst_db must hold at least 73 entries.
	 */
	public static boolean WriteSjinfoFile(ConstantUtils ctu,String SJFileName) throws IOException
	{
		String strFile = GetNFilepath(1) + SJFileName;
		File file = new File(strFile);
		RandomAccessFile raf = new RandomAccessFile(file,"rw");
		
		for(int iCount = 0;iCount < 73;iCount ++)
		{
			// sinfo1..sinfo4 start at byte 82 of the record
			raf.seek(iCount * 311 + 82);
			ShuJuFile sjft = (ShuJuFile)ctu.getLst_db().get(iCount);
			raf.write(strtobytegroup(sjft.getSinfo1(),20));
		 	raf.write(strtobytegroup(sjft.getSinfo2(),20));
		 	raf.write(strtobytegroup(sjft.getSinfo3(),60));
		 	raf.write(strtobytegroup(sjft.getSinfo4(),20));
		}
		
		raf.close();
		
		return true;
	}
	
	/**
	 * Same as above, for the single record iCount.
	 */
	public static boolean WriteSjinfoFile(ConstantUtils ctu,String SJFileName,int iCount) throws IOException
	{
		String strFile = GetNFilepath(1) + SJFileName;
		File file = new File(strFile);
		RandomAccessFile raf = new RandomAccessFile(file,"rw");
		
		raf.seek(iCount * 311 + 82);
		ShuJuFile sjft = (ShuJuFile)ctu.getLst_db().get(iCount);
		raf.write(strtobytegroup(sjft.getSinfo1(),20));
		raf.write(strtobytegroup(sjft.getSinfo2(),20));
		raf.write(strtobytegroup(sjft.getSinfo3(),60));
		raf.write(strtobytegroup(sjft.getSinfo4(),20));
		
		raf.close();
		
		return true;
	}	
	
	/**
	 * Rewrites only hsinfo1 of the first 73 records. lst_db must hold at least 73 entries.
	 */
	public static boolean WriteSjhinfoFile(ConstantUtils ctu,String SJFileName) throws IOException
	{
		String strFile = GetNFilepath(1) + SJFileName;
		File file = new File(strFile);
		RandomAccessFile raf = new RandomAccessFile(file,"rw");
		
		for(int iCount = 0;iCount < 73;iCount ++)
		{
			// hsinfo1 starts at byte 271 of the record
			raf.seek(iCount * 311 + 271);
			ShuJuFile sjft = (ShuJuFile)ctu.getLst_db().get(iCount);
            raf.write(strtobytegroup(sjft.getHsinfo1(),20));
		}
		
		raf.close();
		
		return true;
	}

	public static boolean WriteSjhinfoFile(ConstantUtils ctu,String SJFileName,int iCount) throws IOException
	{
		String strFile = GetNFilepath(1) + SJFileName;
		File file = new File(strFile);
		RandomAccessFile raf = new RandomAccessFile(file,"rw");
		
		raf.seek(iCount * 311 + 271);
		ShuJuFile sjft = (ShuJuFile)ctu.getLst_db().get(iCount);
		raf.write(strtobytegroup(sjft.getHsinfo1(),20));
		
		raf.close();
		
		return true;
	}	
	
	/**
	 * For cycle xhcs, picks the matching record with the largest shz and derives bxml and txml
	 * from it. Both are stored in that record's wy9 and wy10, in memory and in the file. Returns
	 * false for a negative cycle or no match, and true without writing when fewer than 73 records
	 * exist.
	 */
	public static boolean WriteSjBxmlAndTxmlFile(ConstantUtils ctu,String SJFileName, int xhcs) throws IOException
	{
		if(xhcs < 0)
			return false;
		
		if(ctu.getLst_db().size() < 73)
			return true;

		int i = 0,j = 0;
		int maxposition=0,minposition =0;
		float maxhz = 0,maxswy = 0,minswy =0,bxml =0,txml =0;
		int shz_100_first =0,shz_100_temp=0;
		int xhcsTemp = 0;
		ShuJuFile sjft = null;
		for(i=0;i<ctu.getLst_db().size();i++)
		{
			sjft=(ShuJuFile)ctu.getLst_db().get(i);
			
			if(sjft.getTime().equals("--:--"))
				continue;
			
			if(sjft.getTime().equals("11111"))
				break;
			
			// Rounding to the nearest int before comparing with xhcs means 2.9 and 3.2 both count
			// as cycle 3.
			xhcsTemp=(int)(sjft.getTp1()+0.5f);
			if(xhcs==xhcsTemp)
			{
				if(j==0)
					shz_100_first=(int)(sjft.getShz()*100f+0.5f);
				shz_100_temp=(int)(sjft.getShz()*100f+0.5f);
				// Loads are compared at 0.01 resolution, and <= lets a later record with equal shz
				// take over, so maxposition ends on the last record at the peak. minposition ends
				// on the last record of the cycle.
				if(shz_100_first<=shz_100_temp)
				{
					shz_100_first=shz_100_temp;
					maxposition=i;
				}
				minposition = i;
				j++;
			}
		}
		if(maxposition==0&&minposition==0)
			return false;
		
		maxhz=((ShuJuFile)ctu.getLst_db().get(maxposition)).getShz();
		maxswy=(float) (((ShuJuFile)ctu.getLst_db().get(maxposition)).getHtp1()/10f);
		minswy=(float) (((ShuJuFile)ctu.getLst_db().get(minposition)).getHtp1()/10f);
		// For example, ybmj 706.5, bsb 0.3, maxhz 100 and htp1 20 (so maxswy 2) give
		// sqrt(3.14*706.5) = 47.1, then /2 = 23.55, *0.91 = 21.43, and *100/2/1000 = about 1.07. A
		// zero divisor leaves the value at 0.
		if(maxswy!=0)
		{
			bxml=(float)Math.sqrt(3.14*ctu.getBj_ybmj())/2f*(1f-ctu.getBj_bsb()*ctu.getBj_bsb())*maxhz/maxswy/1000f;
		}
		if(maxswy-minswy!=0)
		{
			txml=(float)Math.sqrt(3.14*ctu.getBj_ybmj())/2f*(1f-ctu.getBj_bsb()*ctu.getBj_bsb())*maxhz/(maxswy-minswy)/1000f;
		}
		
		((ShuJuFile)ctu.getLst_db().get(maxposition)).setWy9(bxml);
		((ShuJuFile)ctu.getLst_db().get(maxposition)).setWy10(txml);
		
		
		String strFile = GetNFilepath(1) + SJFileName;
		File file = new File(strFile);
		RandomAccessFile raf = new RandomAccessFile(file,"rw");
		
		// wy9 and wy10 start at byte 45 of the record
		raf.seek(maxposition*311+45);
		raf.write(float2byte(bxml));
		raf.write(float2byte(txml));
		raf.close();
		
		return true;
	}

	/**
	 * With at least 73 records the settings are read back from fixed record slots. Otherwise they
	 * are copied from the current configuration, and lsh and zh are cleared.
	 */
	public static void GetSjFileBaseInfo(ConstantUtils ctu){
		if(ctu.getLst_db().size()>=73){
			String strtemp=null;
			strtemp=((ShuJuFile)ctu.getLst_db().get(7)).getSinfo2().trim();
			strtemp=File_num_format(strtemp);

			// A non-numeric value leaves sjzdhz unchanged.
			if(isNumber(strtemp))
				ctu.setSjzdhz(Float.parseFloat(strtemp));
			for(int i=0;i<4;i++){
				strtemp=((ShuJuFile)ctu.getLst_db().get(i+31)).getSinfo1().trim();
				strtemp=File_num_format(strtemp);
				if(isInteger(strtemp))
					ctu.getSjwytd()[i]=Integer.parseInt(strtemp);
				else
					ctu.getSjwytd()[i]=0;
			}
			// Records 21..23 fill sjwytd[5..7]; sjwytd[4] is not assigned in this branch.
			for(int i=5;i<8;i++){
				strtemp=((ShuJuFile)ctu.getLst_db().get(i+21-5)).getSinfo2().trim();
				strtemp=File_num_format(strtemp);
				if(isInteger(strtemp))
					ctu.getSjwytd()[i]=Integer.parseInt(strtemp);
				else
					ctu.getSjwytd()[i]=0;
			}
			
			for(int i=0;i<8;i++){
				strtemp=((ShuJuFile)ctu.getLst_db().get(i+14)).getHsinfo1();
				// "-100" marks the channel as off, and any other numeric text marks it on.
				if(strtemp.contains("-100"))
					ctu.getSjhz8xxtd()[i]=0;
				else{
					strtemp=File_num_format(strtemp);
					if(isNumber(strtemp))
						ctu.getSjhz8xxtd()[i]=1;
					else
						ctu.getSjhz8xxtd()[i]=0;
				}
			}			
			strtemp=((ShuJuFile)ctu.getLst_db().get(35)).getSinfo1().trim();
			strtemp=File_num_format(strtemp);
			if(isInteger(strtemp))
				ctu.setSjlxwytd(Integer.parseInt(strtemp));
			else
				ctu.setSjlxwytd(0);
			strtemp=((ShuJuFile)ctu.getLst_db().get(12)).getSinfo3().trim();
			strtemp=File_num_format(strtemp);
			if(isInteger(strtemp))
				ctu.setSjcgqlx(Integer.parseInt(strtemp));
			else
				ctu.setSjcgqlx(2);
			strtemp=((ShuJuFile)ctu.getLst_db().get(36)).getSinfo1().trim();
			strtemp=File_num_format(strtemp);
			if(isInteger(strtemp))
				ctu.setSjpStyle(Integer.parseInt(strtemp));
			else
				ctu.setSjpStyle(1);
			strtemp=((ShuJuFile)ctu.getLst_db().get(52)).getSinfo1().trim();
			if(strtemp.contains("MFX-50有线位移"))
				ctu.setSjwytype(1);
			else if(strtemp.contains("UPM-50有线位移"))
				ctu.setSjwytype(2);
			else if(strtemp.contains("JCQ-600系列无线位移"))
				ctu.setSjwytype(3);
			else if(strtemp.contains("UPM有线千分表"))
				ctu.setSjwytype(4);
			else if(strtemp.contains("UPM无线千分表"))
				ctu.setSjwytype(5);
			else
				ctu.setSjwytype(3);
			
			strtemp=((ShuJuFile)ctu.getLst_db().get(7)).getSinfo3().trim();
			ctu.setSjlsh(strtemp);

			strtemp=((ShuJuFile)ctu.getLst_db().get(8)).getSinfo1().trim();
			ctu.setSjzh(strtemp);
		}else{
			ctu.setSjzdhz(ctu.getIniMaxHz());
			for(int i=0;i<8;i++)
				ctu.getSjwytd()[i]=ctu.getWy()[i];
			for(int i=0;i<8;i++)
				ctu.getSjhz8xxtd()[i]=ctu.getHz8XXkg()[i];
			ctu.setSjlxwytd(ctu.getLxwytd());
			ctu.setSjcgqlx(ctu.getCgqlx());
			ctu.setSjwytype(ctu.getWyType());
			ctu.setSjpStyle(ctu.getpStyle());
			ctu.setSjlsh("");
			ctu.setSjzh("");
		}
	}

	/**
	 *
	 * @param ctu
	 * @param type	=0: minutes come from the stime field and records flagged in hsinfo4 are skipped;
	 *            	otherwise minutes come from the time field
	 * @return
	 */
	public static ArrayList<ShuJuFiledbzh> Getlst_cjb(ConstantUtils ctu,int type)
	{
		// A "--:--" record opens a new load stage, and the records after it become that stage's
		// readings. Cumulative time and displacement carry across stages.
		ArrayList<ShuJuFile> lst_db = ctu.getLst_db();
		ArrayList<ShuJuFiledbzh> lst_cjb = new ArrayList<>();
		
		if(lst_db.size() > 0)
		{
			float ljwy_first=0,bcwy_first=0,sbljwy_first=0;
			int cjbcolor=0;
			int js = 0;
			int jzxz=0;
			float kzhz=0,jhzl=0;
            boolean flag = false;
			for(int i = 0;i < lst_db.size();i ++)
			{				
				ShuJuFile sjft = (ShuJuFile)lst_db.get(i);
				
				// "11111" ends the data, and everything after it is ignored.
				if(sjft.getTime().equals("11111"))
					break;
				
				ShuJuFiledbzh hzcjb = new ShuJuFiledbzh();

				int minute = 0;
				if(type == 0)
				{
					if(isInteger(File_num_format(sjft.getStime().trim())))
						minute = Integer.parseInt(File_num_format(sjft.getStime().trim()));
				}
				else
				{
					minute = timeToMinutes(sjft.getTime());
				}

				if(sjft.getTime().equals("--:--"))
				{
					// Loads are compared at 0.01 resolution. A higher load than the previous stage
					// means loading (jzxz 0), a lower one means unloading (1), and an equal one
					// keeps the previous direction.
					int upkzhz=(int)(kzhz*100f+0.5f);
					int curkzhz=(int)(sjft.getHz()*100f+0.5f);
					if(curkzhz>upkzhz)//加载
						jzxz=0;
					else if(curkzhz==upkzhz)//平稳
					{
						//jzxz is not change
					}
					else //卸载
						jzxz=1;
					kzhz = sjft.getHz();
					js ++;
					// 改变级数颜色
					if(cjbcolor == 0)
						cjbcolor =1;
					else
						cjbcolor = 0;	
					//end of 改变级数颜色
					if(ctu.getSjzdhz() > 0)
					{
						jhzl = kzhz / ctu.getSjzdhz();
					}	
					hzcjb.setHz(sjft.getHz());
					hzcjb.setKzhz(kzhz);
					hzcjb.setKzhz_100((int)(kzhz*100+0.5f));
					hzcjb.setMinute(minute);
					hzcjb.setXunhuan((int)(sjft.getTp1()+0.5f));
					hzcjb.setJhzl(jhzl);
					hzcjb.setJs(js);
					hzcjb.setCjbcolor(cjbcolor);
					hzcjb.setJzxz(jzxz);
					hzcjb.setBjls(0);
					// The stage-opening row carries the running totals forward, so the stage's
					// first reading is measured from them.
					if(lst_cjb.size()>0){
						hzcjb.setLjsj(lst_cjb.get(lst_cjb.size() - 1).getLjsj());
						hzcjb.setLjwy(lst_cjb.get(lst_cjb.size() - 1).getLjwy());
						hzcjb.setSbljwy(lst_cjb.get(lst_cjb.size() - 1).getSbljwy());
					}else{
						hzcjb.setLjsj(0);
						hzcjb.setLjwy(0);
						hzcjb.setSbljwy(0);
					}
					hzcjb.setBcwy(0);
					hzcjb.setSbbcwy(0);
					hzcjb.setBjwy(0);
					hzcjb.setSbbjwy(0);
					hzcjb.setPwbz(-1);
					hzcjb.setIpwbz(0);
					lst_cjb.add(hzcjb);
					flag =true;
				}
				else
				{
					// In mode 0 a record is dropped when bit 0x40 of hsinfo4[1] or bit 0x01 of
					// hsinfo4[5] is set. hsinfo4 must therefore hold at least 6 bytes.
					if(type==0){
						// skip records flagged in hsinfo4
						byte c =sjft.getHsinfo4()[1];
						if((c&0x40)>0 || (sjft.getHsinfo4()[5]&0x01)>0)
							continue;
					}

					// Readings before the first "--:--" record are discarded.
					if(lst_cjb.size()>0)
					{
						hzcjb.setHz(sjft.getHz());
						hzcjb.setKzhz(kzhz);
						hzcjb.setKzhz_100((int)(kzhz*100+0.5f));
						hzcjb.setMinute(minute);
						hzcjb.setXunhuan((int)(sjft.getTp1()+0.5f));



						hzcjb.setJhzl(jhzl);
						hzcjb.setJs(js);
						hzcjb.setCjbcolor(cjbcolor);
						hzcjb.setJzxz(jzxz);
						hzcjb.setLjwy(sjft.getHtp1());
						hzcjb.setSbljwy(sjft.getHtp2());
						hzcjb.setBcwy(hzcjb.getLjwy()-lst_cjb.get(lst_cjb.size()-1).getLjwy());
						hzcjb.setSbbcwy(hzcjb.getSbljwy()-lst_cjb.get(lst_cjb.size() - 1).getSbljwy());

						// The first reading of a stage replaces the stage-opening row instead of
						// being appended. The displacements before it become the stage baselines,
						// and its increment becomes bcwy_first.
						if(flag)
						{
							hzcjb.setBjls(0);
							hzcjb.setLjsj(lst_cjb.get(lst_cjb.size()-1).getLjsj());
							ljwy_first = lst_cjb.get(lst_cjb.size() - 1).getLjwy();
							sbljwy_first = lst_cjb.get(lst_cjb.size() - 1).getSbljwy();
							bcwy_first=hzcjb.getBcwy();
							hzcjb.setBjwy(hzcjb.getLjwy()-ljwy_first);
							hzcjb.setSbbjwy(hzcjb.getSbljwy()-sbljwy_first);
							hzcjb.setPwbz(-1);
							hzcjb.setIpwbz(0);
							lst_cjb.set(lst_cjb.size()-1,hzcjb);
							flag = false;
						}
						else
						{
							// Minutes wrap once per day: going from 23:58 to 00:03 gives 3 - 1438
							// = -1435, plus 1440 = 5.
							int timejg = (hzcjb.getMinute()-lst_cjb.get(lst_cjb.size()-1).getMinute());
							if(timejg < 0){
								// crossed midnight
								timejg += 1440;
							}
							hzcjb.setBjls(lst_cjb.get(lst_cjb.size()-1).getBjls() + timejg);
							hzcjb.setLjsj(lst_cjb.get(lst_cjb.size() - 1).getLjsj() + timejg);
							hzcjb.setBjwy(hzcjb.getLjwy()-ljwy_first);
							hzcjb.setSbbjwy(hzcjb.getSbljwy()-sbljwy_first);
							// pwbz is this increment divided by the stage's first increment, e.g.
							// 0.02 / 0.08 = 0.25 with ipwbz 1. ipwbz 2 flags a zero first
							// increment, and 0 means no ratio.
							if( hzcjb.getBjls() > 0)
							{
								if(bcwy_first != 0)
								{
									hzcjb.setPwbz(hzcjb.getBcwy() / bcwy_first);
									hzcjb.setIpwbz(1);
								}
								else//bcwy_first=0
								{
									hzcjb.setPwbz(0);
									hzcjb.setIpwbz(2);
								}
							}
							else
							{
								hzcjb.setPwbz(-1);
								hzcjb.setIpwbz(0);
							}
							lst_cjb.add(hzcjb);
						}
					}
				}
			}

			return lst_cjb;
		}	
		else
			return lst_cjb;
	}
	
	/**
	 * Keeps the last row of each stage, plus the final row. Rows of one stage must be contiguous,
	 * as Getlst_cjb produces them.
	 */
	public static ArrayList<ShuJuFiledbzh> Getlst_hzb(ConstantUtils ctu,ArrayList<ShuJuFiledbzh> lst_cjb)
	{
		ArrayList<ShuJuFiledbzh> lst_hzb = new ArrayList<>();
		if(lst_cjb.size() > 0)
		{
			int js = lst_cjb.get(0).getJs();
			for(int i = 0;i < lst_cjb.size();i ++)
			{				
				ShuJuFiledbzh sjfdbzh = (ShuJuFiledbzh)lst_cjb.get(i);
				if(sjfdbzh.getJs() != js)
				{
					js = sjfdbzh.getJs();
					if(i > 0)
						lst_hzb.add(lst_cjb.get(i-1));
				}
				
				if(i == lst_cjb.size() -1)
				{
					lst_hzb.add(lst_cjb.get(i));
				}
			}
			return lst_hzb;
		}		
		else
			return lst_hzb;
	}
	
	/**
	 * Keeps loading rows whose elapsed stage time is above 0, which excludes the row that opens
	 * each stage.
	 */
	public static ArrayList<ShuJuFiledbzh> Getlst_slgt(ConstantUtils ctu,ArrayList<ShuJuFiledbzh> lst_cjb)
	{
		ArrayList<ShuJuFiledbzh> lst_slgt = new ArrayList<>();
		if(lst_cjb.size() > 0)
		{
			for(int i = 0;i < lst_cjb.size();i ++)
			{				
				ShuJuFiledbzh sjfdbzh = (ShuJuFiledbzh)lst_cjb.get(i);
				if(sjfdbzh.getJzxz() == 0 && sjfdbzh.getBjls()>0)	//jzxz=0加载
				{
					lst_slgt.add(sjfdbzh);
				}				
			}
			return lst_slgt;
		}		
		else
			return lst_slgt;
	}

}
