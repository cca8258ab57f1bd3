package com.example.rockbolt.utils;

import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * Helpers that start and end a test run, save the state, and convert codes, numbers and bit strings.
 */
public class CommonClass {
	
	//左右通道参数
	public static ConstantUtils[] Par = {new ConstantUtils(),new ConstantUtils(),new ConstantUtils()};
	
	//开始试验：生成数据文件名，创建数据文件并初始化状态变量
	public static boolean KaiShiShiYan(ConstantUtils ctu)
	{
		// Style 2 uses .zph, style 4 uses .jcs, styles 20 to 26 use the drill number alone with
		// .jcq, and every other style uses lsh-zh.jcq. The .gps and .gpsw names share the same
		// stem. Only ProFileName is created here.
		boolean res=true;
		//------------------------------------------------------------------------------
		//创建相应的基础数据文件
		if (ctu.getpStyle()==2)		//数据文件名：主流水号-钻号.zph
		{
			ctu.setProFileName(ctu.getCurlsh()+"-"+ctu.getCurzh()+".zph");
			ctu.setProFileName1(ctu.getCurlsh()+"-"+ctu.getCurzh()+".gps");
			ctu.setProFileName2(ctu.getCurlsh()+"-"+ctu.getCurzh()+".gpsw");
			
		}else if (ctu.getpStyle()==4)	//数据文件名： 主流水号-钻号.jcs 
		{
			ctu.setProFileName(ctu.getCurlsh()+"-"+ctu.getCurzh()+".jcs");
			ctu.setProFileName1(ctu.getCurlsh()+"-"+ctu.getCurzh()+".gps");
			ctu.setProFileName2(ctu.getCurlsh()+"-"+ctu.getCurzh()+".gpsw");
		}
		else if(ctu.getpStyle()==20)		 			   //数据文件名：钻号.jcq
		{		    
			ctu.setProFileName(ctu.getCurzh()+".jcq");		
			ctu.setProFileName1(ctu.getCurzh()+".gps");				
			ctu.setProFileName2(ctu.getCurzh()+".gpsw");		
		}
		else if(ctu.getpStyle()>20&&ctu.getpStyle()<=26)	//数据文件名：钻号.jcq
		{
			ctu.setProFileName(ctu.getCurzh()+".jcq");			
			ctu.setProFileName1(ctu.getCurzh()+".gps");			
			ctu.setProFileName2(ctu.getCurzh()+".gpsw");			
		}
		else	
		{
			ctu.setProFileName(ctu.getCurlsh()+"-"+ctu.getCurzh()+".jcq");
			ctu.setProFileName1(ctu.getCurlsh()+"-"+ctu.getCurzh()+".gps");
			ctu.setProFileName2(ctu.getCurlsh()+"-"+ctu.getCurzh()+".gpsw");
		}	
		
		// On failure the error is logged and false is returned before any state is reset, so the
		// channel is left as it was.
		try {
			WriteSjFile(ctu,ctu.getProFileName());
		} catch (IOException e) {
			e.printStackTrace();
			String ss="创建数据文件失败,流水号-测点编号:"+ctu.getCurlsh()+"-"+ctu.getCurzh()+"异常信息:"+e.toString();
			ToRz(ctu,1,ss);
			return false;
		}
		
		//------------------------------------------------------------------------------
		//初始化相关状态变量
		ctu.setProbeginer(true);				     //开始试验标志
		ctu.setGZyanchi(0);                          //故障延迟
		ctu.setWyGZtingzhi(false);                   //位移故障停止
		ctu.setZjdl_low_tingzhi(false);              //zjdl低停止
		ctu.setHzGZtingzhi(false);                   //hz故障停止
		ctu.setZanTing(false);			             //暂停标志
		ctu.setZanTingzd(false);                     //暂停置底标志
		ctu.setsTatus(0);		                     //工作状态清零
		// The Rz_ snapshot is taken after the live values above are cleared, so it records a
		// non-paused state with status 0. zjdlbfb, zjcd and zjspq are copied as they stand.
		ctu.setRz_zjdlbfb(ctu.getZjdlbfb());         //zjdl暂停前状态
		ctu.setRz_zjcd(ctu.getZjcd());               //zjcd  暂停前状态
		ctu.setRz_zjspq(ctu.getZjspq());             //zjspq  暂停前状态
		ctu.setRz_zanting(ctu.isZanTing());          //zanting 暂停前状态
		ctu.setRz_zantingzd(ctu.isZanTingzd());      //zantingzd 暂停前状态
		ctu.setRz_status(ctu.getsTatus());           //工作状态 暂停前状态
		ctu.setRz_iBuZai(ctu.getiBuZai());           //iBuZai 暂停前状态
		ctu.setRz_wygztingzhi(ctu.isWyGZtingzhi());  //位移故障停止 暂停前状态
		for (int i = 0; i < ctu.getcWY().length; i++) //位移计故障记录
		{
			ctu.getcWY()[i]=false;
		}
		ctu.setSendfj(false);				  //发送标志
		ctu.setSendfirst(false);
		ctu.setXgbzbite((byte) 0);       //修改标志字节清零
		ctu.setXgbzbite1((byte) 0);
		ctu.setXgbzbite2((byte) 0);

		// cWY must have at least four elements, or these lines throw.
		ctu.getcWY()[0]=false;
		ctu.getcWY()[1]=false;
		ctu.getcWY()[2]=false;
		ctu.getcWY()[3]=false;
		
		
		ctu.setBeforW(false);
		ctu.setNoeng(false);
		ctu.setSdjl(false);
		ctu.setRgqt(false);
		
		ctu.setWybh(false);
		ctu.setJzbh(false);
		ctu.setQianyabj(false);
		ctu.setZantingbj(false);
		
		ctu.setNumCount(0);
		ctu.setXunHuanCiShu(1);                 //循环次数
		ctu.setCaiYangCiShu(0);                 //采样次数
		
		ctu.setJiaHeDengJi(0);                  //加荷等级 
 
		ctu.setBenjilishi(0);
		ctu.setaMount(0);
		ctu.setTimejg(0);                       //时间间隔
		ctu.setLongTime(0);                     //总时间
		ctu.setPwnum(0);
		ctu.settCount(0);
		ctu.setMgjbnum(0);

		ctu.setSsjs(0);
		ctu.setwOk(false);
		ctu.setwRite0(false);                       //写0标志  
		ctu.setChangingwy(false);
		for(int iqt=0;iqt<ctu.getWyjy().length;iqt++){
			 ctu.getWyjy()[iqt]=0.0f;              //位移数组清零
	    }
		ctu.setYbSpeed(0); 
		ctu.setIniHz(0.0f);                			//频率清零   	
		ctu.setSZyy(0.0f);
		
		ctu.setSZyyType(false);
		ctu.setSZyyTypeOver(false);
		ctu.setsToppType(0);                   //停止类型清零
		
		
		ctu.setCeshiover(0);                     //试验结束标志清零

		//GPRS相关
		ctu.getLst_GPRS().clear();							//清零
		ctu.getLst_GPRS_rz().clear();
		ctu.setGprsTips("");								//GPRS验证状态提示
		ctu.setGprsTipsMain("");							//提示内容
		ctu.setGprsErr("");									//错误描述
		ctu.setGprsTime(0);									//超时连接次数
		ctu.setGprsTimeyc(0);								//超时验证次数
		ctu.setStateTime(0);									//轮询超时次数
		ctu.setGprstest(false);								//验证标志位
		ctu.setGprsOK(true);									//远程验证标志
		ctu.setStateOK(true);								//远程轮询状态标志
		ctu.setReMsg("");									//远程命令
		
		ctu.setSjxttimeljcj(0);                     //系统时间累加初值
		ctu.setJzbjkbljcj(0);                       //累加初值
		//------------------------------------------------------------------------------//
		ctu.setSbinfocount(0);
		ctu.setThreeweiwen(0);
		iniBaojing(ctu);                     //初始化报警位  
		ctu.getFlbj_upklist().clear();                  //每次测点开始时分类报警内容清空
		iniFlbj(ctu);						//分类报警状态恢复 
		
		ctu.setGzinfo("");                           //工作状态信息
		ctu.setGzinfobool(false);
		ctu.setGzinfomusic(0);
		
		//------------------------------------------------------------------------------//
		ctu.setQyztjcbz(false);
		ctu.setSdjy(false);
		ctu.setSdxy(false);
		ctu.setCxyb(false);
		ctu.setWyQingLingByte(0);
		ctu.setQlbool(false);
		ctu.setIdc_kzzt("");  
		
		ctu.setCspwstime(0);
		ctu.setHzyanchi(false);
		ctu.setYbkzgz(0);
		//------------------------------------------------------------------------------
		//修正相关位移值
		ctu.setLxwyiniDat(ctu.getZeroLxwy());
		//------------------------------------------------------------------------------
		//复位相关变量 	
		 HuiFuBianLiang(ctu);
		//------------------------------------------------------------------------------
		
		//存储到数据库--------------------------------------------------------------------------------------------------
		//保存数据文件名称
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "profilename", String.valueOf(ctu.getProFileName()));
		//保存连续位移初值
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"lxwyinidat",String.valueOf(ctu.getLxwyiniDat()));
		//保存暂停标志
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"zanting",String.valueOf(ctu.isZanTing()));
		
		//清空通道1的报警信息
		Par[1].setBj_zj_state("");						//报警信息置空
		// Channel 1's alarm state is cleared and stored on every start, whichever channel ctu is.
		Par[1].getMysqlconfig().addConfig(Par[1].getCfgtbname(), "bj_zj_state", Par[1].getBj_zj_state());		//报警存储
		//通道1未开始试验时清空其数据并保存sp_type
		if ((ctu.getCkqbh1_3()==0)&&(ctu.getpStyle()>20)&&(ctu.getpStyle()<=26))
		{
			// Channel 1's data list and sp_type are reset only when it has no run in progress, so
			// a running test there keeps its data.
			if (!Par[1].isProbeginer())
			{
				Par[1].getLst_db().clear();
				Par[1].setBj_zj_sp_type(Integer.parseInt("0"));
				Par[1].getMysqlconfig().addConfig(Par[1].getCfgtbname(), "bj_zj_sp_type", String.valueOf(Par[1].getBj_zj_sp_type()));
			}
		}
		return res;
	}

	/**
	 * 结束当前试验
	 */
    public static void JieShuShiYan(ConstantUtils ctu)
    {
    	SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        String strTime=formatter.format(ctu.getCurTime());					//取当前时间    
         
     	int len=strTime.length();
    	strTime=strTime.substring(len-8);									//截取，如14:40:02
        strTime=strTime.substring(0,5);         
        
        // Only the date part, yyyy-MM-dd, is stored, in Sinfo4 of entry 2 and Hsinfo1 of entry 31.
        // lst_db therefore needs at least 32 ShuJuFile entries.
        strTime=formatter.format(ctu.getCurTime()).substring(0,10);			//取日期 yyyy-MM-dd
           //存入"Sinfo"表 
        ((ShuJuFile) ctu.getLst_db().get(2)).setSinfo4(strTime);
        		
		// Write failures are only printed; the run is still ended and the state reset.
		try {
			WriteSjinfoFile(ctu,ctu.getProFileName(),2);
		} catch (IOException e) {
			e.printStackTrace();
		}
			
		 //存入“HSinfo”表 
		((ShuJuFile) ctu.getLst_db().get(31)).setHsinfo1(strTime);
			
		try {
			WriteSjhinfoFile(ctu,ctu.getProFileName(),31);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//生成Bxml及Txml文件
		if (ctu.getpStyle()==20)
		{
			try {
				WriteSjBxmlAndTxmlFile(ctu,ctu.getProFileName(), ctu.getXunHuanCiShu());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// A value of 2 is kept, so a manual end is logged as such. A value of 0 becomes 1, a
		// normal end, before ToDfsj runs.
		if (ctu.getCeshiover()==0)
		{
			ctu.setCeshiover(1);
		}	
		ToDfsj(ctu);
		
		//写入日志
		if (ctu.getCeshiover()==1)
		{
			ToRz(ctu,1,ctu.getCurlsh()+"-"+ctu.getCurzh()+"："+"试验结束");
		}
		else if (ctu.getCeshiover()==2)
		{
			ToRz(ctu,1,ctu.getCurlsh()+"-"+ctu.getCurzh()+"："+"试验手动结束");
		}
		
		WenJianEntity wj=(WenJianEntity)ctu.getMysqlwjgl().selectIndexesValue(ctu.getCurlsh(), ctu.getCurzh());
		wj.setType("wj");
		ctu.getMysqlwjgl().updateIndexes(wj);
		
		WenJianEntity wj1=(WenJianEntity)ctu.getMysqldfwj().selectIndexesValue(ctu.getCurlsh(), ctu.getCurzh());
		wj1.setType("df");
		ctu.getMysqldfwj().updateIndexes(wj1);
		// The start flag is cleared only after both file indexes are updated.
		ctu.setProbeginer(false);	 			//试验开始标志复位
		ctu.setsTatus(0);
		ctu.setRz_status(0);
		ctu.setProFileName("");
		ctu.setIniMaxHz(0.0f);	
		 
		ctu.setXitongshijianT(0);              //系统时间记录复位
		
		ctu.setBjtsy(0);
		ctu.setJzzdy(false);
		ctu.setWywlj(true);
		ctu.setSyqlbool(false);
		// Wysum must not exceed the lengths of wyiniDat and wymedDat.
		for(int iqt=0;iqt<ctu.getWysum();iqt++)
		{
		  ctu.getWyiniDat()[iqt]=0.0f;
		  ctu.getWymedDat()[iqt]=0.0f;
		}
		ctu.setLxwyiniDat(0.0f);
		ctu.setLxwymedDat(0.0f);                                        //累计位移清零  
		// The drill number is cleared only below style 20. Styles 20 and above name their files by
		// it alone.
		if (ctu.getpStyle()<20)
		{
			ctu.setCurzh("");               //钻号需要清除
		}
		  
		ctu.setHlctr1(0);
		 ctu.setQjdcsxc(-1.0f);						//置-1
		//存储修改后的值到数据库
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "profilename", String.valueOf(ctu.getProFileName()));
		// These writes come after all the resets above, so the stored config matches the cleared
		// state.
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "xitongshijiant", String.valueOf(ctu.getXitongshijianT()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "status", String.valueOf(ctu.getsTatus()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "hlctr1", String.valueOf(ctu.getHlctr1()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "curzh", String.valueOf(ctu.getCurzh()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "inimaxhz", String.valueOf(ctu.getIniMaxHz()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bjtsy", String.valueOf(ctu.getBjtsy()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "wyinidat", floatgrouptostr(ctu.getWyiniDat()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "wymeddat", floatgrouptostr(ctu.getWymedDat()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "jzzdy", String.valueOf(ctu.isJzzdy()));	
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "wywlj", String.valueOf(ctu.isWywlj()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "lxwyinidat", String.valueOf(ctu.getLxwyiniDat()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "lxwymeddat", String.valueOf(ctu.getLxwymedDat()));	
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "qjdcsxc", String.valueOf(ctu.getQjdcsxc()));		
    }


	/**
	 * 过滤特殊字符
	 * @param string
	 * @return
	 */
	public static String filterCode(String string){
       
		// Null input is returned as null.
		if(string!=null){
			//去除字符串首尾空白字符
			string=string.trim();
			// trim already removes NUL characters at the ends; this removes any left inside the
			// text.
			byte[] bytes={0};
			String zeroChar=new String(bytes);
			string=string.replace(zeroChar, "");
		}
		return string;
	}
	
	
	/**
	 * 电量计数换算，计0至100
	 * @param iqddl
	 * @return
	 */
	public static int GetQDDL(int iqddl)
	{  
		// The raw count is doubled, lowered by 300, then snapped down to a step: 190 gives 80, and
		// 187 gives 74, which falls in the 60 step.
		int quddl =(iqddl*2)-300;
		if (quddl>=100)
		{   quddl=100;}
		else if (quddl<100&&quddl>=90)
		{   quddl=90;}
		else if (quddl<90&&quddl>=80){   quddl=80;}
		else if (quddl<80&&quddl>=75){   quddl=70;}
		else if (quddl<75&&quddl>=70){   quddl=60;}
		else if (quddl<70&&quddl>=65){   quddl=50;}
		else if (quddl<65&&quddl>=60){   quddl=40;}
		else if (quddl<60&&quddl>=50){   quddl=30;}
		else if (quddl<50&&quddl>=40){   quddl=20;}
		else if (quddl<40&&quddl>=30){   quddl=10;}
		else if (quddl<30){   quddl=0;}
		return quddl;
	}
	
	/**
	 * 电量换算，计0至100
	 * @param iqddl
	 * @return
	 */
	public static int GetWYDL(int iqddl)
	{  int quddl = iqddl;
		// Readings from 109 up show 100 and readings below 52 show 0. For example, 90 falls in 88
		// to 91 and shows 70.
		if (quddl>=109)
		{   quddl=100;}
		else if (quddl<109&&quddl>=107)
		{   quddl=95;}
		else if (quddl<107&&quddl>=104)
		{   quddl=90;}
		else if (quddl<104&&quddl>=100)
		{   quddl=85;}
		else if (quddl<100&&quddl>=96)
		{   quddl=80;}
		else if (quddl<96&&quddl>=92)
		{   quddl=75;}
		else if (quddl<92&&quddl>=88)
		{   quddl=70;}
		else if (quddl<88&&quddl>=85)
		{   quddl=65;}
		else if (quddl<85&&quddl>=81)
		{   quddl=60;}
		else if (quddl<81&&quddl>=77){   quddl=55;}
		else if (quddl<77&&quddl>=71){   quddl=50;}
		else if (quddl<71&&quddl>=68){   quddl=45;}
		else if (quddl<68&&quddl>=66){   quddl=40;}
		else if (quddl<66&&quddl>=64){   quddl=35;}
		else if (quddl<64&&quddl>=63){   quddl=30;}
		else if (quddl<63&&quddl>=62){   quddl=25;}
		else if (quddl<62&&quddl>=61){   quddl=20;}
		else if (quddl<61&&quddl>=59){   quddl=15;}
		else if (quddl<59&&quddl>=56){   quddl=10;}
		else if (quddl<56&&quddl>=52){   quddl=5;}
		else if (quddl<52){   quddl=0;}
		return quddl;
	}
	
	/**
	 * 连续位移电量换算，57至122线性换算为0至100
	 * @param iqddl
	 * @return
	 */
	public static int GetLXWYDL(int iqddl)
	{  
		if(iqddl>=122){
			return 100;
		}else if(iqddl>=57){
			// The float divisor avoids integer division, and adding 0.5 before truncating rounds:
			// 90 gives 33/65*100+0.5, so 51.
			float ix=(iqddl-57)/(122-57.0f);
			    ix=ix*100+0.5f;
			    return (int) ix;
		}else{
			return 0;
		}
	}
	
	/**
	 * 版本号换算函数 66为V2.6.6
	 */
	public static String GetBanBen(int banben){
		String sbanben="";
		if (banben==0){  sbanben="--";}
		else{
			int ix,ix1,iy,iy1,iz1;
			// Adds 200 and keeps the last three decimal digits: 66 gives 266, so V2.6.6, and 123
			// gives 323, so V3.2.3. Zero is shown as "--".
			int xx=banben+200;
			ix=xx/100;
			ix1=ix%10;
			iy=xx/10;
			iy1=iy%10;
			iz1=xx%10;

			sbanben="V"+ix1+"."+iy1+"."+iz1;
		}
		return sbanben;
	}
	
	/**
	 * byte数组与二进制字符数组互相转换
	 * type:0=byte[]转成二进制字符(每字节8个字符)，1=每8个字符合成1个byte，2=每6个字符合成1个byte
	 * 合成时按位累加到byteBuf中
	 * @return 成功返回0，失败返回-1
	 */
		public static int Byte2BinString(byte byteBuf[],int byteLen,char charBuf[],int charLen,int type)
		{
			int charIdx=0;
			int byteIdx=0;
			int i=0;
			if(type==0||type==1||type==2)//在0、1、2中选择转换方式
			{
				if(type==0)
				{
					// Returns -1 without writing anything when charBuf cannot hold 8 characters
					// per byte.
					if(charLen<(byteLen*8))
					{
						return -1;          //失败
					}
					for(byteIdx=0;byteIdx<byteLen;byteIdx++)
					{
						for(i=7;i>=0;i--)
						{
							// Bits are written highest first: the byte 0xA5 gives "10100101".
							if(((byteBuf[byteIdx]>>i)&1)==1) 
							charBuf[charIdx++]='1';
							else 
							charBuf[charIdx++]='0';
						}
						
					}
					return 0;//成功
				}
				else if(type==1)
					{
						if((byteLen*8)<charLen)
						{
							return -1;//失败
						}
						byteIdx=0;
						
						char tmpStr[]=new char[8];
						for(charIdx=0;charIdx<charLen;charIdx+=8)
						{
							 for(int kk=0;kk<8;kk++)
							 {
								 tmpStr[kk]=charBuf[charIdx+kk];//取8个字符
								 byte  n = (byte) (tmpStr[kk]-'0');
								 // Bits are added into byteBuf, not assigned, so byteBuf must be
								 // zero first. Each pass reads a full group of 8, so charBuf must
								 // hold charLen rounded up to a multiple of 8. Example: "00000101"
								 // gives 5.
								 byteBuf[byteIdx]+=(n<<(7-kk));//移位累加。
							 }
							 byteIdx++;
						}
					}
					else if(type==2)
					{
						if((byteLen*6)<charLen)
						{
							return -1;//失败
						}
						
						byteIdx=0;
						char tmpStr[]=new char[6];
						for(charIdx=0;charIdx<charLen;charIdx+=6)
						{
							 for(int kk=0;kk<6;kk++)
							 {
								 tmpStr[kk]=charBuf[charIdx+kk];//取6个字符
								 byte  n = (byte) (tmpStr[kk]-'0');
								 // The same adding rule applies to 6-bit groups, first character
								 // highest: "000011" gives 3, and a byte never exceeds 63.
								 byteBuf[byteIdx]+=(n<<(5-kk));
							 }
							 byteIdx++;
						}
					}
			}
			else
			{
				return -1;
			}
			return 0;
		}
		
		
	/**
	 * 读取传感器编号：6字节按每6位一个字符解码，不是数字时返回空串
	 */
	public static String Read_Cgqbh(byte[] bcgqbh,int size)
	{
		int yushu=0;
		
		//6Byte转换为二进制字符
		char[] ccgqbh=new char[8*6];		
		
		Byte2BinString(bcgqbh,6,ccgqbh,6*8,0);				
		
		byte[] bcgqbht=new byte[6];
		char[] ccgqbht=new char[6];	

		// Only the first 36 of the 48 bits are regrouped into six 6-bit codes. bcgqbht is newly
		// allocated, so it starts at zero, as the adding conversion requires.
		Byte2BinString(bcgqbht,6,ccgqbh,6*6,2);
		for(int qw=0;qw<6;qw++)
		{
			
			// Masking with 0xff before the shift stops sign extension. Every code is below 64, so
			// yushu is always 0 to 3.
			yushu=((bcgqbht[qw] &0xff)>>4)&0xf;			
			//判断yushu,即数据的值(高4bit)。
			switch(yushu)
			{
			 case 0:
				 ccgqbht[qw]=(char) ((bcgqbht[qw] & 0xf)+64);break;//'@'~'O'
			 case 1:
				 ccgqbht[qw]=(char) ((bcgqbht[qw] & 0xf) + 80);break;//'P'~'_'
			 case 2:
				 ccgqbht[qw]=(char) ((bcgqbht[qw] & 0xf) + 32);break;//' '~'/'
			 case 3:
				 ccgqbht[qw]=(char) ((bcgqbht[qw] & 0xf) + 48);;break;//'0'~'?'
			 default://其他值填'0'
				 ccgqbht[qw]='0';
			}				 
		}
		String cgqbh=String.valueOf(ccgqbht);				//char[]转String型
		// The text is kept only when isNumber accepts all six characters; otherwise the empty
		// string is returned.
		if(!isNumber(cgqbh)){
			cgqbh="";
		}
		return cgqbh;
	}
	
	 
	/**
	 * 将秒数换算成天、时、分、秒，最多取两个非零单位
	 * @param TimeMi
	 * @return
	 */
	public static String LongToTime1(long TimeMi) {
		long d;
		long h;
		long m;
		long s;
		String sd;
		String sh;
		String sm;
		String ss;
		
		// Example: 3661 seconds gives 0 days, 1 hour, 1 minute and 1 second.
		d=TimeMi/(24*60*60);
		h=(TimeMi/(60*60))-(24*d);
		m=(TimeMi/60)-(24*d*60 + 60*h);
		s=TimeMi-(24*d*60*60+ 60*h*60+ 60*m);
		
		if(d>0){
			sd=String.format("%d天", d);
		}else{
			sd="";
		}
		if(h>0){
			sh=String.format("%d时", h);
			
		}else{
			sh="";
		}
		if(m>0){
			sm=String.format("%d分", m);
			
		}else{
			sm="";
		}
		if(s>0){
			ss=String.format("%d秒", s);
			
		}else{
			ss="";
		}
		
		int num=0;
		String restr="";
		String[] stime=new String[]{sd,sh,sm,ss};
		// Only the first two non-zero units are joined; the rest are dropped, not rounded. 3661
		// gives "1时1分" and 90061 gives "1天1时". Zero or negative input gives an empty string.
		for(int i=0;i<stime.length;i++){
			if (!stime[i].equals("")){
				  num=num+1;
				  restr=restr+stime[i];
     		}

			 if(num>=2){
				 break;				//最多取两个非零单位
			 }
		 }
		
		 // A single non-second unit gets "0秒" appended: 3600 gives "1时0秒".
		 if (num==1&&stime[3].equals("")){
			 restr=restr+"0秒";							//只有一个非秒单位时补0秒
		 }
			 
		 return restr;
	}
	
}
