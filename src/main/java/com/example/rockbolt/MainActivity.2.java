package com.example.rockbolt;

import android.app.Activity;
import android.util.Log;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

public class MainActivity extends Activity {
	/**
	 * Parses one received frame into cnu. Returns 0 when the frame is rejected or only counted, 1
	 * when it was consumed. data must hold at least 73 bytes when the 8-channel block is read,
	 * otherwise at least 56.
	 */
	protected int Read_1To3_Data(byte[] data,int num,ConstantUtils cnu){
		byte b_bianhao[]=new byte[3];
		int bb1,bb2,bb3,bb4,bb5,bb6;
		// Bytes 23..25 carry the device number as six BCD nibbles, e.g. 0x12 0x34 0x56 gives
		// "123456", compared as a string with getQdBH().
		b_bianhao[0]=data[23]; 
		b_bianhao[1]=data[24]; 
		b_bianhao[2]=data[25];
		bb1=(b_bianhao[0]>>4)&0xf ;
		bb2=(b_bianhao[0])&0xf ;
		bb3=(b_bianhao[1]>>4)&0xf ;
		bb4=(b_bianhao[1])&0xf ;
		bb5=(b_bianhao[2]>>4)&0xf ;
		bb6=(b_bianhao[2])&0xf ;
		String s_bianhao=String.format("%d%d%d%d%d%d",bb1,bb2,bb3,bb4,bb5,bb6);
		if (!s_bianhao.equals(cnu.getQdBH())){
			cnu.setSenderr(true);
			return 0;
		}else{
			cnu.setGZyanchi(0);
				// The first five matching frames only advance iBuZai and are discarded. From the
				// sixth on, iBuZai is held at 5.
				if (cnu.getiBuZai() < 5){
					cnu.setiBuZai(cnu.getiBuZai() + 1);
					return 0;
				}else{
					int xiaoshu = 1;
					int iB = 0;
					cnu.setiBuZai(5);
					// 0xaa in byte 30 marks a position frame. Any other value is treated as a
					// measurement frame.
					if ((data[30] & 0xff) == 0xaa) {
						//解析经纬度
						if ((((int)(data[1]))&0xff) != 0x56) {
							// Bytes 1..22 plus 27..29 are joined into text such as
							// "3412.5678,N,10823.1234,E". Fields are split on commas.
							String strContent = new String(data,1,22);
							String strWD = new String(data,27,3);
							strContent = strContent + strWD;
							String[] strs = strContent.split("[,]");
							
							if (strs.length<4) return 0;
							
							// Any hemisphere letter other than N or E is treated as negative.
							if (strs[1].equals("N")){
								iB = 1;
							}else{
								iB = -1;
							}
							if (strs[3].equals("E")){
								xiaoshu = 1;
							}else{
								xiaoshu = -1;
							}
							
							String[] strWDs = strs[0].split("[.]");
							String[] strJDs = strs[2].split("[.]");
							
							if (strWDs.length<2 || strJDs.length<2)return 0;
							
							// Decimal minutes are converted to degrees. For "3412.5678", bs_wd =
							// 60*10^4, giving 34 + 12/60 + 5678/600000 ≈ 34.2095. A whole part
							// shorter than 2 characters makes substring throw.
							int bs_wd = (int)(60*Math.pow(10, strWDs[1].length()));
							int bs_jd = (int)(60*Math.pow(10, strJDs[1].length()));
							
							cnu.setM_gpswd(Float.parseFloat(strWDs[0].substring(0, strWDs[0].length()-2))+
									Float.parseFloat(strWDs[0].substring(strWDs[0].length()-2, strWDs[0].length()))/60
									+Float.parseFloat(strWDs[1])/bs_wd);
							
							cnu.setM_gpsjd(Float.parseFloat(strJDs[0].substring(0, strJDs[0].length()-2))+
									Float.parseFloat(strJDs[0].substring(strJDs[0].length()-2, strJDs[0].length()))/60
									+Float.parseFloat(strJDs[1])/bs_jd);
							
							
							cnu.setM_gpswd(cnu.getM_gpswd()*iB);
							cnu.setM_gpsjd(cnu.getM_gpsjd()*xiaoshu);
							Log.i("test","接收到串口信息======"+strContent);
							Log.i("test","纬度："+String.valueOf(cnu.getM_gpswd())+"  经度："+String.valueOf(cnu.getM_gpsjd()));
						}
						return 1;
					} else {
						cnu.setSenderr(false);
						cnu.setSending(true);
						cnu.setTongXunNum2(cnu.getTongXunNum2()+1);
						if (cnu.getTongXunNum2()>10000) cnu.setTongXunNum2(0); 
						
						if (cnu.getXinHaoShou() > 2000){
							cnu.setXinHaoShou(2000);	//判断数的最大值,避免上溢
						}else{
							cnu.setXinHaoShou(cnu.getXinHaoShou() + 1);		//接收到的次数每次加1
						}

						int qdcd,qdjd,state;
						qdcd=(data[30]>>6)&0x3 ;
						qdjd=(data[30]>>4)&0x3 ;
						state=(data[30])&0xf ;
						cnu.setQdcd(qdcd);
						cnu.setQdjd(qdjd);

						byte bKk = 0;
						// Sensor status bytes 28 and 27 are decoded only when getCkqbb() is below
						// 13 or getQdjd() is not 1. Otherwise the previous flags and states stand.
						if (cnu.getCkqbb() < 13 || cnu.getQdjd() != 1) {
							bKk = data[28];	//传感器状态

							if ((bKk & 0x01) > 0) {
								cnu.setQdlx(1);
							} else {
								cnu.setQdlx(0);
							}

							// 读8XXHz请求
							if ((bKk & 0x04) > 0) {
								cnu.setHz8XX(1);
								cnu.setCgqlx(2);
								// Bit 0x04 switches to the 8XX string gauge type, setting cgqlx to
								// 2 and cgqlmd to 8/3. Clearing the bit also resets the channel
								// switches.
								cnu.setCgqlmd(8f/3);
							} else {
								cnu.setHz8XX(0);
								cnu.setHz8XXtd(0);
								for (int r = 0; r < 8; r++)
									cnu.getHz8XXkg()[r] = 0;
							}

							if ((bKk & 0x08) > 0) {
								cnu.setYeWei(cnu.getYeWei()+1);
								if (cnu.getYeWei() > 16){
									cnu.setYeWei(16); //判断最大值,避免上溢
								}
							}else{
								cnu.setYeWei(0);
							}

							// 多点采集协议类型
							if ((bKk & 0x10) > 0) {
								// In four-point mode, channels 4..7 are switched off so later
								// loops leave them at zero.
								cnu.setWysum(4);
								for (int r = 4; r < 8; r++)
									cnu.getWy()[r] = 0;
							} else {
								cnu.setWysum(8);
								cnu.setLxwytd(0);
							}

							// 压板控制
							if ((bKk & 0x20) > 0) {
								cnu.setYbkzgz(cnu.getYbkzgz()+1);
								if (cnu.getYbkzgz() > 4 ) { //防止溢出
									cnu.setYbkzgz(4);
								}
							} else {
								cnu.setYbkzgz(0);
							}
							bKk=data[27];
							//检测高精度启停指令
							if(cnu.getCkqbb()<55||(bKk&0x04)==0){
								cnu.setBh_780_kg(0);
							}else{
								cnu.setBh_780_kg(1);
							}

							if (cnu.getCgqlx() == 2) {
								if ((bKk & 0x02) > 0) {
									cnu.setHzState(1);
									cnu.setHzgzbj(cnu.getHzgzbj()+1);
								} else {
									if(cnu.getBh_780_kg()==1&&cnu.getDbYl()==3&&!CommonClass.isNumber(cnu.getCgqBh1())){
										cnu.setHzState(2);
										cnu.setHzgzbj(cnu.getHzgzbj()+1);
									}else{
										cnu.setHzState(0);
										cnu.setHzgzbj(0);              //无故障，故障计数置0
									}
								}
							} else {
								cnu.setHzState(0);
								cnu.setHzgzbj(0);
							}

						// Load values are recomputed only without a fault. With a fault, the last
						// value is kept until more than 15 consecutive faults, then TempYY becomes
						// -100.
						if (cnu.getHzState() == 0) {

							byte bhz[] = new byte[2];

							bhz[0] = data[2]; // 采集单片机采集的钢弦压力
							bhz[1] = data[3];

							int ihz = BuMaZhuanHuan(bhz);

							// For type 2 the raw reading is offset by 800 before zeroing against
							// getHziniDat().
							if (cnu.getCgqlx() == 2)
								ihz -= 800;
							cnu.setZerovgq(ihz);
							float fhz = ihz - cnu.getHziniDat()[cnu.getCgqlx()];
							if(cnu.getCgqlx() == 3){
								cnu.setTempHZ(fhz/ cnu.getCgqXs() );
								cnu.setTempYY(-100);

							}else {
                            if(cnu.getYljsfs() == 3){
                                // fB scales the raw difference by range over 1200 times cgqlmd.
                                // Both cgqlmd and cgqXs must be non-zero to avoid infinite or NaN
                                // results.
                                float fB = cnu.getCgqlc() / (1200 * cnu.getCgqlmd());
                                cnu.setTempYY(fB * fhz);
                                cnu.setTempHZ((cnu.getTempYY() - cnu.getHga())/cnu.getHgb());

                                //初始值为0时，计算值不大于0则清零
                                if(cnu.isProbeginer()&&cnu.getIniBjHz()==0&&((cnu.getTempHZ()<=0)||(cnu.getTempYY()<=0))){
                                    cnu.setTempHZ(0);
                                    cnu.setTempYY(0);
                                }

                            }else if(cnu.getYljsfs() == 2){
                                cnu.setTempHZ(fhz/ cnu.getCgqXs() );
                                cnu.setTempYY(-100);
                            }else {
                                float fB = cnu.getCgqlc() / (1200 * cnu.getCgqlmd());
                                cnu.setTempYY(fB * fhz);
                                cnu.setTempHZ(fhz/ cnu.getCgqXs() );
                            }
                            }

							//是否按照面积计算
							if(cnu.getpStyle()==0){
								cnu.setTempHZ( (float)cnu.getTempHZ()/cnu.getfAria() );
							}else if(cnu.getpStyle()==20){   //按照 面积计算
								cnu.setTempHZ( (float)cnu.getTempHZ()/cnu.getBj_ybmj()*10);
							}else if(cnu.getpStyle()>20&&cnu.getpStyle()<=26){
								cnu.setTempHZ( (float)cnu.getTempHZ()/cnu.getBj_jqmj()*10);
							}

						} else {
							// 故障计数超过15
							if (cnu.getHzgzbj() > 15) {
								cnu.setTempYY(-100);
							}
						}
						
						bKk=data[26];	 //传感器状态
							




						// Bit i of byte 26 flags a fault on displacement channel i. Each
						// consecutive fault raises its counter, and a clear bit resets it.
						for (int i=0;i<cnu.getWysum();i++){
							int k= (int) Math.pow(2, i);	//2^i
							if ((bKk&k)>0){
									cnu.getWyState()[i] = 1;

									cnu.getWygzbj()[i] = cnu.getWygzbj()[i]+1;
							}else{
								cnu.getWyState()[i]=0;
								cnu.getWygzbj()[i] =0;
							}
						}
						if (cnu.getLxwytd() == 1&&cnu.getCkqbb()>=41
                                &&(cnu.getWyType()==3||cnu.getWyType()==5)) {
							if ((bKk&0x10)>0){
								cnu.setLxwyState(1);
								cnu.setLxwygzbj(cnu.getLxwygzbj() +1);
							}else{
								cnu.setLxwyState(0);
								cnu.setLxwygzbj(0);
							}
						}else{
							cnu.setLxwyState(0);
							cnu.setLxwygzbj(0);
						}
						
						
						float fWy;
						String fmt;
						String strFWY;
						for (int i = 0; i < cnu.getWysum(); i++){
							// A faulted channel keeps its previous value. Only switched-off
							// channels are zeroed.
							if (cnu.getWy()[i] == 1){
								if (cnu.getWyState()[i] == 0){
									byte by[] = new byte[2];
									by[0] = data[5+(i*2)]; //采集单片机采集的数据
									by[1] = data[6+(i*2)];
									int ivgq = BuMaZhuanHuan(by);

									if (cnu.getWyType()==1){
										// Type 1 is rounded to two decimals by formatting and
										// reparsing. Types 4 and 5 use a tenth of the scale of the
										// others.
										fWy = (float)ivgq*127/12800;
										fmt = "%.2f";
										strFWY = String.format(fmt, fWy);
										fWy = Float.parseFloat(strFWY);
									}else if (cnu.getWyType() == 4 || cnu.getWyType()==5) {
										fWy = (float)ivgq*128/12800/10 ;
									} else{
										fWy = (float) ivgq*128/12800;
									}

									cnu.getZeroWy()[i] = fWy;
									cnu.getTempWY()[i] = (fWy - cnu.getWyiniDat()[i] + cnu.getWymedDat()[i]) * cnu.getWyfxDat()[i] ;

								}
							}else{
								cnu.getZeroWy()[i] = 0;
								cnu.getTempWY()[i] = 0;
							}
						}
						
						if (cnu.getLxwytd() == 1 && cnu.getCkqbb()>=41
                                &&(cnu.getWyType()==3||cnu.getWyType()==5)) {
							if (cnu.getLxwyState() == 0) {
								byte by[] = new byte[2];
								by[0] = data[13];
								by[1] = data[14];

								int ivgq = BuMaZhuanHuan(by);
								// This channel uses a divisor ten times smaller than the standard
								// displacement channels.
								fWy = (float) ivgq*128/1280;
								cnu.setZeroLxwy(fWy);
								cnu.setTempLxwy((fWy - cnu.getLxwyiniDat() + cnu.getLxwymedDat())
										* cnu.getLxwyfxDat());

								// A negative getQjdcsxc() disables this offset. When not at the
								// beginning, the value replaces the reading instead of being
								// added.
								if (cnu.getQjdcsxc() >= 0) {
									if (cnu.isProbeginer()){
										cnu.setTempLxwy(cnu.getTempLxwy() + cnu.getQjdcsxc());
									}else{
										cnu.setTempLxwy(cnu.getQjdcsxc());
									}

								}
							}
						} else {
							cnu.setZeroLxwy(0);
							cnu.setTempLxwy(0);
						}
						
						if(cnu.getDbYl()==2||cnu.getDbYl() == 3) {
							bKk = data[21];
							cnu.setDqdjzt(bKk);
							// For DbYl 2 and 3, a high nibble of 0xf reports -1.
							if((bKk&0xf0)==0xf0) cnu.setDqdjzt((byte) -1);  //字节为0xf打头，返回信息为 -1
						}else{
							bKk = data[21] ;
							cnu.setDqdjzt(bKk);
						}	
						cnu.setXthz(data[22]);
						cnu.setQdzdkz(0x11);
						if ((cnu.getXthz()&0xff)==0x11) cnu.setQdzdkz(0x12);
						
						for (int i=0;i<4;i++) { cnu.getWydl()[i] =data[i + 31]&0xff;}
						// Channels 4..7 charge levels come from bytes 46..49. Byte 46 is also read
						// as the Lxwy charge.
						for (int i=0;i<4;i++) { cnu.getWydl()[i+4] = data[i + 46]&0xff; }
						cnu.setLxwydl(data[46]&0xff);	//采集电量
						// ckqbb is updated only after this frame's version checks. Those checks
						// therefore used the value from the previous frame.
						cnu.setCkqbb(data[39]&0xff);
				
						 cnu.getWybb()[0]=data[35]&0xff;
				 	     cnu.getWybb()[1]=data[36]&0xff;
			 		     cnu.getWybb()[2]=data[37]&0xff;
						 cnu.getWybb()[3]=data[38]&0xff;
						 cnu.getWybb()[4]=data[50]&0xff;
				 	     cnu.getWybb()[5]=data[51]&0xff;
						 cnu.getWybb()[6]=data[52]&0xff;
				 		 cnu.getWybb()[7]=data[53]&0xff;
						 cnu.setLxwybb(data[50]&0xff);

						byte[] bcgqbh = new byte[6];// 读取传感器编号
						for (int i = 0; i < 6; i++) {
							bcgqbh[i] = data[i + 40];
						}
						cnu.setCgqBh1(CommonClass.Read_Cgqbh( bcgqbh,6));   //传感器编号

						//检测780传感器ID
						if(cnu.getHzState() == 0&&CommonClass.isNumber(cnu.getCgqBh1())){
							// Each byte is padded to two hex digits, e.g. 0x0a, 0x1f, 0x00 gives
							// "0A1F00".
							String str1=Integer.toHexString(data[4]&0xff);
							if(str1.length()==1){
								str1='0'+str1;
							}
							String str2=Integer.toHexString(data[54]&0xff);
							if(str2.length()==1){
								str2='0'+str2;
							}
							String str3=Integer.toHexString(data[55]&0xff);
							if(str3.length()==1){
								str3='0'+str3;
							}
							String cgq780Id=str1.toUpperCase()+str2.toUpperCase()+str3.toUpperCase();
							cnu.setCgq_780_id(cgq780Id);
							Log.i("cgq_780_id","获取780传感器ID："+cgq780Id);
						}

							if (cnu.getHz8XX() == 1) {
							// Here state is reused for the 8-channel fault byte. Bit i flags
							// channel i.
							state = data[72]; //8通道钢弦仪状态标志
							// 1. 判断故障状态
							for (int i = 0; i < 8; i++) {
								int k= (int) Math.pow(2, i);	//2^i
								if ((state&k)>0){
									cnu.getHz8XXState()[i] = 1;
									cnu.getHz8XXgzbj()[i] = cnu.getHz8XXgzbj()[i]+1;
								}else{
									cnu.getHz8XXState()[i]=0;
									cnu.getHz8XXgzbj()[i] = 0;
								}
							}
							// 2. 计算8XX钢弦仪数值

							for (int i = 28; i < 36; i++) {
								if (cnu.getHz8XXkg()[i - 28] == 1) {
									if (cnu.getHz8XXState()[i - 28] == 0) {
										byte by[] = new byte[2];
										by[0] = data[(i * 2)];
										by[1] = data[(i * 2) + 1];

										int ihz = BuMaZhuanHuan(by);

										if (cnu.getHz8XXcgqlx() == 2)
											ihz -= 800;
										cnu.getHz8XXzerovgq()[i - 28] = ihz;
										float fHz8XX = ihz- cnu.getHz8XXiniDat()[i - 28];
										// Only type 3 computes a new value. Other types leave
										// Hz8XXtempHz unchanged before the area scaling, so
										// scaling repeats on each frame.
										if(cnu.getHz8XXcgqlx() == 3) {
										    if (cnu.getHz8XXcgqXs()[i - 28]>0)
                                                cnu.getHz8XXtempHz()[i - 28] = fHz8XX / cnu.getHz8XXcgqXs()[i - 28] ;
                                            else
                                                cnu.getHz8XXtempHz()[i - 28] = 0 ;

                                        }

										//是否按照面积计算
										if(cnu.getpStyle()==0){
											cnu.getHz8XXtempHz()[i - 28] = (float)cnu.getHz8XXtempHz()[i - 28]/cnu.getfAria() ;
										}else if(cnu.getpStyle()==20){   //按照 面积计算
											cnu.getHz8XXtempHz()[i - 28] = (float)cnu.getHz8XXtempHz()[i - 28]/cnu.getBj_ybmj()*10;
										}else if(cnu.getpStyle()>20&&cnu.getpStyle()<=26) {
											cnu.getHz8XXtempHz()[i - 28] = (float)cnu.getHz8XXtempHz()[i - 28]/cnu.getBj_jqmj()*10;
										}
									}
								}else{
									cnu.getHz8XXtempHz()[i - 28] = 0;
									cnu.getHz8XXzerovgq()[i - 28] = 0 ;
								}
							}
							// When the channel count is positive, TempHZ is replaced by the sum of
							// the fault-free, switched-on channels.
							if (cnu.getHz8XXtd()>0){
								cnu.setTempHZ(0);
								for (int i=0;i<8;i++){
									if (cnu.getHz8XXkg()[i] == 1){
										if (cnu.getHz8XXState()[i] == 0){
											cnu.setTempHZ(cnu.getTempHZ()+cnu.getHz8XXtempHz()[i]);
										}
									}
								}
							}

							return 1;
									
						}
						return 1;
						}
						return 0;
				}
			}
		}
	
	}

}
