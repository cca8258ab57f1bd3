package com.example.rockbolt.utils;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.CRC32;

public class CommonClass {
	 //从数据库中查找文件序号，并生成待发文件数据
	public static void ToDfsj(ConstantUtils ctu)
	{
		if(ctu.isProbeginer()&&ctu.getScsjkg()!=0) {//scsjkg为0时不生成待发数据
			// The 45-byte format produces nothing once the test has ended (ceshiover 1 or 2).
			if(ctu.getYcinfo().getScsj().equals("45")&&(ctu.getCeshiover()==1||ctu.getCeshiover()==2))
				return;
					
			SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
										
			//获得时间 时:分
			String strTime=formatter.format(ctu.getCurTime());			
			// "HH:mm:ss" is the last 8 characters, and its first 5 are "HH:mm". For example,
			// "13:07:42" becomes "13:07".
			strTime=strTime.substring(strTime.length()-8).substring(0,5);		
			
			String strTimeDate=formatter.format(ctu.getCurTime());
			strTimeDate=strTimeDate.substring(0,10);	

			WenJianEntity wj= ctu.getMysqldfwj().selectIndexesValue(ctu.getCurlsh(),ctu.getCurzh());
			
			// The counters are incremented only when both parse as integers. Otherwise a fresh
			// record starting at 1 is added, and that count becomes the sequence number below.
			if(isInteger(wj.getSum())&&isInteger(wj.getNotsum()))
			{

				wj.setLasttime(strTimeDate);
				wj.setSum(String.valueOf(Integer.parseInt(wj.getSum())+1));  //序号
				wj.setNotsum(String.valueOf(Integer.parseInt(wj.getNotsum())+1)); 
				wj.setSylx(String.valueOf(ctu.getpStyle()));
				wj.setType("dfc");
				ctu.getMysqldfwj().updateIndexes(wj);			
			}
			else
			{
				wj=new WenJianEntity();
				wj.setLsh(ctu.getCurlsh());
				wj.setZh(ctu.getCurzh());	
				wj.setStarttime(strTimeDate);
				wj.setLasttime(strTimeDate);						
				wj.setSum("1");
				wj.setNotsum("1");
				wj.setSylx(String.valueOf(ctu.getpStyle()));
				wj.setType("dfc");
				wj.setWjname(ctu.getProFileName1());
				ctu.getMysqldfwj().addIndexes(wj);			
			}
			
			
					
			//存入数据中
			StringBuilder rdfsj=new StringBuilder("");		
			
			if(ctu.getYcinfo().getScsj().equals("45"))
			{
				//45字节二进制输出格式
				byte[] dat=new byte[45];
				byte[] b=new byte[3];
				
				// Every byte starts as 0xff, so fields that are skipped stay 0xff. For example,
				// bytes 14-16 stay 0xff when the station number is not six digits, and bytes 40-41
				// when the hole number is not four digits.
				for(int i=0;i<45;i++)
					dat[i]=(byte)0xff;
				dat[0]=(byte)0xaa;
				dat[1]=0x04;
				b[0]=0x00;
				b[1]=0x00;
				b[2]=0x00;
				if(ctu.getCgqlx()!=3){
					if(ctu.isSsbol()){
						b=FFF(ctu.getTempYY());					
					}
					else{
						b=FFF(ctu.getGPRSYy());					
					}
					
					dat[2]=b[0];
					dat[3]=b[1];
					dat[4]=b[2];
				}
				else{
					dat[2]=(byte)0xff;
					dat[3]=(byte)0xff;
					dat[4]=(byte)0xff;
				}
				
				b[0]=0x00;
				b[1]=0x00;
				b[2]=0x00;
				b=FFF(ctu.getIniMaxHz());
				dat[5]=b[0];
				dat[6]=b[1];
				dat[7]=b[2];
				
				SimpleDateFormat sdf = new SimpleDateFormat("yy", Locale.CHINESE);	
									
				// The two-digit year comes from the system clock, while the hour and minute come
				// from ctu.getCurTime().
				int yearis=Integer.parseInt(sdf.format(new Date()));
				dat[8]=(byte)yearis;
				
				// Byte 12 is overwritten by the checksum below, so it must be written after all
				// other bytes.
				dat[9] = (byte)48;
				dat[10] = (byte)48;
				dat[11] = (byte)48;
				dat[12] = (byte)48;
				// This byte is 255 when sending to the phone, 2 for real-time data, and 0
				// otherwise.
				if(ctu.isSendfj()){
					dat[13] = (byte)255;
				}
				else{
					if(ctu.isSsbol())dat[13] = 0x02;
					else dat[13] = 0x00;
				}					
				
				
				
				//测站编号 6
				String ssTemp=ctu.getCurlsh();
				if(ssTemp.length()==6 && isNumber(ssTemp))
				{
					// Each decimal digit goes into one nibble, so "123456" becomes 0x12, 0x34,
					// 0x56.
					dat[14]=(byte) ((Integer.parseInt(ssTemp.substring(0,1))*16)+Integer.parseInt(ssTemp.substring(1,2)));
					dat[15]=(byte) ((Integer.parseInt(ssTemp.substring(2,3))*16)+Integer.parseInt(ssTemp.substring(3,4)));
					dat[16]=(byte) ((Integer.parseInt(ssTemp.substring(4,5))*16)+Integer.parseInt(ssTemp.substring(5,6)));
				}
			
				ssTemp=strTime;
				// strTime is "HH:mm", so indexes 2 is the colon and is skipped. "13:07" becomes
				// 0x13, 0x07.
				dat[17]=(byte) ((Integer.parseInt(ssTemp.substring(0,1))*16)+Integer.parseInt(ssTemp.substring(1,2)));
				dat[18]=(byte) ((Integer.parseInt(ssTemp.substring(3,4))*16)+Integer.parseInt(ssTemp.substring(4,5))); //小时 分钟 时间转化为16进制数。
				
				b[0]=0x00;
				b[1]=0x00;
				b[2]=0x00;
				b=FFF(ctu.getIniHz());
				dat[22]=b[0];
				dat[23]=b[1];
				dat[24]=b[2];
				
				b[0]=0x00;
				b[1]=0x00;
				b[2]=0x00;
				if(ctu.isSsbol())b=FFF(ctu.getTempHZ());
				else b=FFF(ctu.getGPRSHz());
				dat[19]=b[0];
				dat[20]=b[1];
				dat[21]=b[2];
				
				//4个压电值
				for(int i=0;i<4;i++)
				{
					b[0]=0x00;
					b[1]=0x00;
					b[2]=0x00;
					if(ctu.isSsbol())b=FFF(ctu.getTempWY()[i]);
					else b=FFF(ctu.getGPRSWY()[i]);
					dat[25+i*3]=b[0];
					dat[26+i*3]=b[1];
					dat[27+i*3]=b[2];
				}
				
				b[0]=0x00;
				b[1]=0x00;
				b[2]=0x00;
				b=FFF(ctu.getCgqXs());
				dat[37]=b[0];
				dat[38]=b[1];
				dat[39]=b[2];
				
				
				//钻孔号 4
				ssTemp=ctu.getCurzh();
				if(ssTemp.length()==4 && isNumber(ssTemp))
				{
					dat[40]=(byte) ((Integer.parseInt(ssTemp.substring(0,1))*16)+Integer.parseInt(ssTemp.substring(1,2)));
					dat[41]=(byte) ((Integer.parseInt(ssTemp.substring(2,3))*16)+Integer.parseInt(ssTemp.substring(3,4)));
				}
				
				if(isInteger(ctu.getGfinfo().getGfh())){
					// The value is cast to byte, so anything above 255 keeps only its low 8 bits.
					// When the value is not an integer, 5 is used.
					dat[42]=(byte)Integer.parseInt(ctu.getGfinfo().getGfh());
				}
				else{
					dat[42]=(byte)5;
				}
				
				dat[43]=0x00;
				
				// Bit i is set when channel i of the first four is on. Channels 0 and 2 on gives
				// 0x05.
				byte btp=0x00;
				if(ctu.getWy()[0]==1)
				{
					btp+=0x01;
				}
				if(ctu.getWy()[1]==1)
				{
					btp+=0x02;					
				}
				if(ctu.getWy()[2]==1)
				{
					btp+=0x04;					
				}
				if(ctu.getWy()[3]==1)
				{
					btp+=0x08;					
				}
				dat[44]=btp;		
				
				//求出校验和
				int xiaoyan=0;
				
				// The sum covers bytes 0 to 11 and 13 to 44, skipping byte 12, which receives the
				// result. Java bytes are signed, so each 0xff adds -1. The byte cast keeps the low
				// 8 bits, so the stored value equals the unsigned byte sum mod 256 even when the
				// sum is negative.
				for(int i=0;i<=11;i++)
					xiaoyan+=dat[i];
				
				for(int i=13;i<=44;i++)
					xiaoyan+=dat[i];
					
				if(xiaoyan>=256)
				{
					xiaoyan = xiaoyan%256;
				}
				dat[12]=(byte)xiaoyan;
				
				// ISO-8859-1 maps each byte to one char in 0-255, so the binary frame survives as
				// text.
				rdfsj.append(new String(dat,StandardCharsets.ISO_8859_1));
			}
			else
			{
			
				String xginfo="表";
				String[] wys=new String[12];
				wys[0]="";
				wys[1]="";
				wys[2]="";
				wys[3]="";
				wys[4]="";
				wys[5]="";
				wys[6]="";
				wys[7]="";	
				wys[8]="";
				wys[9]="";
				wys[10]="";
				wys[11]="";	
				String[] hzs=new String[8];
				hzs[0]="";
				hzs[1]="";
				hzs[2]="";
				hzs[3]="";
				hzs[4]="";
				hzs[5]="";
				hzs[6]="";
				hzs[7]="";	
				String hzSum="";			
				int WyType=ctu.getWyType();
				String Biaoshi="";
				
				if(ctu.isSendfj())
					Biaoshi="102";  //发送至手机标识
				else if(ctu.isSsbol())
					Biaoshi="101";//实时标识
				else if(ctu.getCeshiover()==1||ctu.getCeshiover()==2)
					Biaoshi="103";
				else Biaoshi="100";
				float hzlist[]=new float[8]; 
				hzlist[0]=0;
				hzlist[1]=0;
				hzlist[2]=0;
				hzlist[3]=0;
				hzlist[4]=0;
				hzlist[5]=0;
				hzlist[6]=0;
				hzlist[7]=0;
				
				float[] fwys=new float[8];
				fwys[0]=0;
				fwys[1]=0;
				fwys[2]=0;
				fwys[3]=0;
				fwys[4]=0;
				fwys[5]=0;
				fwys[6]=0;
				fwys[7]=0;
				float fyy = 0;
				float flxwys=0;
				if(ctu.isSsbol())
				{
					// Precision drops as the value grows: 12345.6 gives "12346", 1234.56 gives
					// "1234.6", and 123.456 gives "123.46".
					if(ctu.getTempHZ()>=10000)hzSum =String.format("%.0f",ctu.getTempHZ());
					else if(ctu.getTempHZ()>=1000)hzSum =String.format("%.1f",ctu.getTempHZ());
					else hzSum =String.format("%.2f",ctu.getTempHZ());
					fyy=ctu.getTempYY();
					for(int i=0;i<8;i++)
					{
						fwys[i]=ctu.getTempWY()[i];
						hzlist[i]=ctu.getHz8XXtempHz()[i];  //实时单通道值
					}
					flxwys =ctu.getTempLxwy();
				}
				else{
					if(ctu.getGPRSHz()>=10000)hzSum =String.format("%.0f",ctu.getGPRSHz());
					else if(ctu.getGPRSHz()>=1000)hzSum =String.format("%.1f",ctu.getGPRSHz());
					else hzSum =String.format("%.2f",ctu.getGPRSHz());
					fyy=ctu.getGPRSYy();
					for(int i=0;i<8;i++)
					{
							fwys[i]=ctu.getGPRSWY()[i];
					}	
					for(int i=0;i<8;i++)
					{
						hzlist[i]=ctu.getHz8XXGPRSHZ()[i];  //单通道值
					}
					flxwys =ctu.getGprsLxwy();
				}
				wys[8]="";
				wys[9]="";
				wys[10]="";
				wys[11]="";		

				String yy="";
				if(fyy>=1000)yy=new DecimalFormat("#,##0").format(fyy);
				else if(fyy>=100)yy=new DecimalFormat("#,##0.0").format(fyy);
				else if(fyy>-99)yy=new DecimalFormat("#,##0.00").format(fyy);
				
				String wydfsjformat="#,##0.00";
				if(WyType==4||WyType==5)wydfsjformat="#,##0.000";
	
				
				for(int i=0;i<8;i++)
				{
					if(ctu.getWy()[i]==1){//通道开启时才输出压电
						wys[i]=new DecimalFormat(wydfsjformat).format(fwys[i]);
					}
					else{
						wys[i]="";	
					}
					
					if(ctu.getHz8XXkg()[i]==1)//通道开启时才输出频率
					{
						 if(hzlist[i]>=10000)hzs[i]=String.format("%.0f",hzlist[i]);
						 else if(hzlist[i]>=1000)hzs[i] =String.format("%.1f",hzlist[i]);
						 else hzs[i] =String.format("%.2f",hzlist[i]);
					}
					else
					{
						hzs[i]="";
					}					
				}
				
				String lxwys="";			
				// This field is filled only when the channel is on, ckqbb is at least 41, and
				// WyType is 3 or 5.
				if(ctu.getLxwytd()==1&&(ctu.getCkqbb()>=41))//是否打开连续压电通道
				{ 
					if(ctu.getWyType()==3||ctu.getWyType()==5)
						lxwys =String.format("%.1f",flxwys);

					else 
						lxwys ="";								
				}
			
			
				byte[] xginfob=new byte[15];
			
				xginfob[0]=ctu.getXgbzbite();
				xginfob[5]=ctu.getXgbzbite2();
				
				// Only the high four bits are kept here, so flags 1-4 are dropped and xginfo loses
				// its "表" prefix below.
				if(ctu.getYcinfo().getYqms().equals("jssz"))
					xginfob[0]=(byte) (ctu.getXgbzbite()&0xf0);//只保留高4位标志
			
			
				if(xginfob.length<15)
				{
				  xginfo="";
				}
				else
				{
					
					if((xginfob[0] & 0x01)>0)
					{
						xginfo+="1 ";
					}
					if((xginfob[0] & 0x02)>0)
					{
						xginfo+="2 ";
					}
					if((xginfob[0] & 0x04)>0)
					{
						xginfo+="3 ";
					}
					if((xginfob[0] & 0x08)>0)
					{
						xginfo+="4 ";
					}
					// "表" is kept only when at least one of the low four flags is set, giving for
					// example "表1 3 ".
					if(xginfo.equals("表"))
					{
						xginfo = "";
					}
					if((xginfob[0] & 0x10)>0)
					{
						xginfo+="时间 ";
					}
					if((xginfob[0] & 0x20)>0)
					{
						xginfo+="中断 ";
					}
					if((xginfob[0] & 0x40)>0)
					{
						xginfo+="手动";
					}
					if((xginfob[5] & 0x01)>0)
					{
						xginfo+="欠压";
					}				
				}
			
				
				NumberFormat nf=NumberFormat.getInstance();
				nf.setGroupingUsed(false);

				// This overwrites wys[7], which the channel loop above may already have set, so it
				// must come after that loop.
				if(ctu.getpStyle()==3||ctu.getpStyle()==4||ctu.getpStyle()==20)
				{
					wys[7]=nf.format(ctu.getXunHuanCiShu());  //循环次数
				}

				
				String bdxs=new DecimalFormat("#,##0.000").format(ctu.getCgqXs());
				String[] bdxslist={"","","","","","","",""};
				for(int i=0;i<8;i++)
				{
					if(ctu.getHz8XXkg()[i]==1)
					{
						bdxslist[i]=new DecimalFormat("#,##0.000").format(ctu.getHz8XXcgqXs()[i]);				
					}
					else
					{
						bdxslist[i]="";
					}
				}
				String hzfx="1";  //频率方向
				if(ctu.getsTatus()>0&&ctu.getsTatus()<5)
					hzfx="1";
				else if(ctu.getsTatus()>=5)
					hzfx="0";

				float jd;
				float wd;
				// The zj value is used only when the primary value is 0. If both are 0, the result
				// is 0.
				if(ctu.getM_gpsjd() != 0)
					jd = ctu.getM_gpsjd();
				else
				{
					if(ctu.getM_gpszjjd()!=0)
						jd = ctu.getM_gpszjjd();
					else
						jd = ctu.getM_gpsjd();
				}
				if(ctu.getM_gpswd() != 0)
					wd = ctu.getM_gpswd();
				else
				{
					if(ctu.getM_gpszjwd()!=0)
						wd = ctu.getM_gpszjwd();
					else
						wd = ctu.getM_gpswd();
				}
				// Every field, including the last, is followed by "|". Reordering lines here
				// changes the field positions in the record.
				if(ctu.getYcinfo().getScsj().equals("n"))
				{
					String json="";
					if(!ctu.isSsbol()) {
							// JSON is added only for non-real-time data with fewer than 4 points
							// or when the test has finished.
							if(ctu.getNumCount()<4||ctu.getCeshiover()==1|| ctu.getCeshiover()==2) {
								json=ToDfsjJson(ctu);				
							}					
					}
					rdfsj.append(wj.getSum() +"|"); //序号
					rdfsj.append(ctu.getQdBH() +"|");	//气代编码		
					rdfsj.append(ctu.getCurlsh() +"|"); //测站编号
					rdfsj.append(ctu.getCurzh() +"|"); //钻孔编号
					rdfsj.append(strTime +"|");//时间	
					rdfsj.append(hzSum +"|");//频率
					rdfsj.append(Biaoshi +"|");//标识
					for(int i=0;i<wys.length;i++)
					{
						rdfsj.append(wys[i] +"|");
					}
					rdfsj.append(bdxs +"|"); //频率比定系数
					rdfsj.append(ctu.getGfinfo().getGfh() +"|"); //钢复号
					rdfsj.append(xginfo+"|");//修改标志	
					rdfsj.append(nf.format(ctu.getIniBjHz()) +"|");//表计频率	
					rdfsj.append(yy+"|"); //压电值	
					rdfsj.append(hzfx+"|"); //频率方向
					rdfsj.append(ctu.getJiaHeDengJi() +"|"); //加荷等级
					rdfsj.append(ctu.getCaiYangCiShu() +"|"); //采样次数
					rdfsj.append(ctu.getBenjilishi() +"|"); //历史
					rdfsj.append(ctu.getNumCount() +"|"); //测点个数
					rdfsj.append(jd +"|");//经度
					rdfsj.append(wd +"|");//纬度
					rdfsj.append(strTimeDate +"|");//日期	
					rdfsj.append(ctu.getpStyle()+"|");//使用类型
					for(int i=0;i<hzs.length;i++)
					{
						rdfsj.append(hzs[i] +"|");//频率1-8
					}
					
					for(int i=0;i<bdxslist.length;i++)
					{
						rdfsj.append(bdxslist[i] +"|");//比定系数	
					}
					rdfsj.append(ctu.getfAria() +"|");
					rdfsj.append(ctu.getIniMaxHz() +"|");//初频
					rdfsj.append(ctu.getIniDjHz() +"|");//点击频率
					rdfsj.append(ctu.getStrversion() +"|");//软件版本号
					rdfsj.append(json +"|");//Json
					rdfsj.append(lxwys +"|");//连续压电
					if(ctu.getYcinfo().getYqms().equals("jswx"))
					{
						rdfsj.append(ctu.getCgq_780_id() + "|");
						// The CRC covers everything appended so far, including the sensor id,
						// encoded with the default charset. If encryption throws, an empty field
						// is appended.
						CRC32 crc32 = new CRC32();
						crc32.update(rdfsj.toString().getBytes());
						long checksum = crc32.getValue();
						
						//  加密Key	
					 	String key = "PLACEHOLDER_AES_KEY_32_BYTES_LEN";
						String aes_encrypt = "";
						try {
							aes_encrypt = encrypt(String.valueOf(checksum), key);
						} catch (Exception e) {
							e.printStackTrace();
						}
						rdfsj.append(aes_encrypt+"|");//防篡改			
					}
				}
				else
				{
					// This format has no sequence number, ends after fAria, and is framed by the
					// start and end markers.
					rdfsj.append("Start_$$@@");					
					rdfsj.append(ctu.getQdBH() +"|");	//气代编码		
					rdfsj.append(ctu.getCurlsh() +"|"); //测站编号
					rdfsj.append(ctu.getCurzh() +"|"); //钻孔编号
					rdfsj.append(strTime +"|");//时间	
					rdfsj.append(hzSum +"|");//频率
					rdfsj.append(Biaoshi +"|");//标识
					for(int i=0;i<wys.length;i++)
					{
						rdfsj.append(wys[i] +"|");
					}
					rdfsj.append(bdxs +"|"); //频率比定系数
					rdfsj.append(ctu.getGfinfo().getGfh() +"|"); //钢复号
					rdfsj.append(xginfo+"|");//修改标志	
					rdfsj.append(nf.format(ctu.getIniBjHz()) +"|");//表计频率	
					rdfsj.append(yy+"|"); //压电值	
					rdfsj.append(hzfx+"|"); //频率方向
					rdfsj.append(ctu.getJiaHeDengJi() +"|"); //加荷等级
					rdfsj.append(ctu.getCaiYangCiShu() +"|"); //采样次数
					rdfsj.append(ctu.getBenjilishi() +"|"); //历史
					rdfsj.append(ctu.getNumCount() +"|"); //测点个数
					rdfsj.append(jd +"|");//经度
					rdfsj.append(wd +"|");//纬度
					rdfsj.append(strTimeDate +"|");//日期	
					rdfsj.append(ctu.getpStyle()+"|");//使用类型
					for(int i=0;i<hzs.length;i++)
					{
						rdfsj.append(hzs[i] +"|");//频率1-8
					}
					
					for(int i=0;i<bdxslist.length;i++)
					{
						rdfsj.append(bdxslist[i] +"|");//比定系数	
					}
					rdfsj.append(ctu.getfAria() +"|");
					rdfsj.append("@@End_$$");	
				}
			}
			
			DaifashujuData dfsjD=new DaifashujuData();
			
			dfsjD.setLsh(ctu.getCurlsh());
			dfsjD.setZh(ctu.getCurzh());	
			
			if(isInteger(wj.getSum()))
			{
				dfsjD.setXuhao(Integer.parseInt(wj.getSum()));
			}
			else
			{
				// When the count cannot be parsed, the sequence number falls back to 1.
				dfsjD.setXuhao(1);
			}
			dfsjD.setText(rdfsj.toString());
			dfsjD.setSend(false);
			//写入数据
			ctu.getMysqldfwj().addShuju(dfsjD);	
			// The record is always stored unsent. When scsjkg is 2, it is also queued for GPRS.
			if(ctu.getScsjkg()==2)
			{
				//发送至远程服务器 增加队列
				ctu.getLst_GPRS().add(dfsjD);
			}
		}				  
	}
}
