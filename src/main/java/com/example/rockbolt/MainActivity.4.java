package com.example.rockbolt;

import android.app.Activity;
import android.util.Log;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import java.io.IOException;
import java.io.OutputStream;

public class MainActivity extends Activity
  {

		protected OutputStream mOutputStream;
		private	ConstantUtils ctu;
		
		
		
		
		/***
		 * 解密算法
		 * @param yuansData 原始数据
		 * @param bytelong  长度
		 */
		private byte[] Read_Jiemi(byte[] yuansData,int bytelong)
		{
			byte[] jiemiData;
			// Returns null for null input, lengths under 32 or odd lengths; the length floor keeps
			// indexes 1 to 25 in range for the XOR steps below.
			if((yuansData==null) || bytelong<32 || (bytelong%2)!=0 )
				return null;
			else
			{
				jiemiData=new byte[bytelong];
				jiemiData[0]=yuansData[0];
				jiemiData[bytelong-1]=yuansData[bytelong-1];
				for(int i=1;i<bytelong/2;i++)
				{
					jiemiData[i*2-1]=yuansData[i];
					jiemiData[i*2]=yuansData[bytelong/2+i-1];
				}
				// The second pass writes into a new array, so the caller's buffer is not changed.
				yuansData=new byte[bytelong];
				yuansData[0]=jiemiData[0];
				yuansData[bytelong-1]=jiemiData[bytelong-1];
				for(int i=1;i<bytelong/2;i++)
				{
					yuansData[i*2]=jiemiData[i];
					yuansData[i*2-1]=jiemiData[bytelong/2+i-1];
				}
				
				// Bytes 23 to 25 are XORed with values from bytes 1 and 2, which are already in
				// place after the reshuffle.
				yuansData[25]=(byte) (yuansData[1]^ yuansData[25]);
				yuansData[24]=(byte) (yuansData[2]^ yuansData[24]);	
				yuansData[23] =(byte) ( (byte)(yuansData[1]+ yuansData[2])^yuansData[23]);
                
				return yuansData;
			}

			
		}

		
		
		protected void WritesPort() {

			
			// The mode commands run on the UI thread; each branch changes the mode name to its
			// "one" form so the command goes out only once.
			runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
				if(ctu.getYqxh()!=12&& ctu.getYqxh()!=13 && ctu.getBjctr1()!=2){
                if(ctu.getMkctrl().equals("xdrd")){
                	ctu.setMkctrl("xdrdone");
                	Write_AT("AT+MODE=0");
                	ctu.setAtctrl("wat");
                }else if(ctu.getMkctrl().equals("xdsz")){
                	ctu.setMkctrl("xdszone");
                	Write_AT("AT+MODE=0");
                	ctu.setAtctrl("wat");
                }else  if(ctu.getMkctrl().equals("rssi")){
                	ctu.setMkctrl("rssione");
                	Write_AT("AT+MODE=0");
                	ctu.setAtctrl("wat");
                }else  if(ctu.getMkctrl().equals("txgzhf")){
                	ctu.setMkctrl("txgzhfone");
                	Write_AT("AT+CH=0");
                	ctu.setAtctrl("wxd0");
                }
				}
              }
                });
			
		}
		
		//遥发发送协议：255 字节帧
		// 0xAA 头、长度、通道标志、信道、每通道 82 字节数据（从第 8 字节起）、校验和
		protected int  Write_1To3()
		{
				byte[] bits =new byte[255];
				int no=0;
				
				int sum = 0;
				bits[0] = (byte)0xAA;
				byte[] by = null;
				by = intZhuanBuMa(251);
				bits[1] = by[0];
				bits[2] = by[1];
				bits[3] = 0;
				bits[4] = 0;
				bits[5] = 0;
				
				if(CommonClass.Par[0].getMkctrl().equals("rssi"))
					bits[4]+=8;
				for(int i = 0;i<CommonClass.Par.length;i++){
					byte[] bdat =null;
					
					if( CommonClass.Par[i].isCkqtd() && CommonClass.isInteger(CommonClass.Par[i].getQdBH()) && CommonClass.Par[i].getQdBH().length()>=6) 
						bits[4]+=(int) Math.pow(2, i);
					if( CommonClass.Par[i].getHz8XX()==1) 
						bits[5]+=(int) Math.pow(2, i);
					if( CommonClass.Par[i].getYcinfo().getYqms().equals("jswx"))
						bits[5]+=(int) Math.pow(2, CommonClass.Par.length+i);
					if( CommonClass.Par[i].isCkqtd() && CommonClass.isInteger(CommonClass.Par[i].getQdBH()) && CommonClass.Par[i].getQdBH().length()>=6){
						 bdat =Writes_1To3_data(CommonClass.Par[i]);	
					    // Each channel's 82-byte block starts at offset 8+82*i.
					    System.arraycopy(bdat, 0, bits, 8+82*i, 82);
					}
					
				}
				bits[6]=1;
				// The channel defaults to 1 unless S_xd is in the range 0 to 7.
				if(CommonClass.Par[0].getS_xd()>=0 && CommonClass.Par[0].getS_xd()<=7	)
				bits[6]=(byte) CommonClass.Par[0].getS_xd();
				
				sum = 0;
				// The checksum is the sum of bytes 0 to 253 mod 256, e.g. a total of 300 is stored
				// as 44.
				for (int i = 0; i <254; i++) {
				 sum +=bits[i]&0xFF;
				}
              if(sum>=256)sum=sum%256;
              bits[254]=(byte)sum;
              
               try {
                      mOutputStream.write(bits);
                      String str = "";
              		for (int i = 0; i <bits.length ; i++) {
              			str+=String.format("%02X",(int)(bits[i]&0XFF))+" ";
              		}
              			Log.d("fasong", "发送->"+bits.length+"字节："+str);
                        no=1;
               } catch (IOException e) {
                      e.printStackTrace();
                          // Returns 1 even when the write throws.
                          no=1;
               }
			return no;
		}

  
      
  }
