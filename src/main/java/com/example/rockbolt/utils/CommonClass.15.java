package com.example.rockbolt.utils;
import android.util.Log;
import java.text.SimpleDateFormat;

/**
 * Static helpers that append one pending record per call, keyed by the current getCurlsh() and
 * getCurzh(). Par holds three ConstantUtils instances; only Par[0] is read here.
 */
public class CommonClass {						
	public static ConstantUtils[] Par = new ConstantUtils[] { new ConstantUtils(), new ConstantUtils(),
	new ConstantUtils() };
	
	/**
	 * Writes one status record, builds the host and front state texts, and routes the record by
	 * getYcinfo().getScsj().
	 */
	public static void ToRz(ConstantUtils ctu,int cunchu,String json) {
		if (!ctu.isProbeginer())
			return;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String strTime = formatter.format(ctu.getCurTime());
		String strTimeTime = strTime.substring(strTime.length() - 8).substring(0, 5);
		String strTimeDate = formatter.format(ctu.getCurTime());
		// The first 10 characters are the yyyy-MM-dd part.
		strTimeDate = strTimeDate.substring(0, 10);
		WenJianEntity wj = ctu.getMysqlrz().selectIndexesValue(ctu.getCurlsh(),ctu.getCurzh());
		// The index row is advanced only when both counters parse. Otherwise a new row starting at
		// "1" is added. Example: a stored sum "7" becomes "8", and the record below gets xuhao 8.
		if (isInteger(wj.getSum()) && isInteger(wj.getNotsum())) {
			wj.setLasttime(strTimeDate);
			wj.setSum(String.valueOf(Integer.parseInt(wj.getSum()) + 1));
			wj.setNotsum(String.valueOf(Integer.parseInt(wj.getNotsum()) + 1));
			wj.setSylx(String.valueOf(ctu.getpStyle()));
			wj.setType("dfc");
			ctu.getMysqlrz().updateIndexes(wj);
		} else {
			wj = new WenJianEntity();
			wj.setLsh(ctu.getCurlsh());
			wj.setZh(ctu.getCurzh());
			wj.setStarttime(strTimeDate);
			wj.setLasttime(strTimeDate);
			wj.setSum("1");
			wj.setNotsum("1");
			wj.setSylx(String.valueOf(ctu.getpStyle()));
			wj.setType("dfc");
			wj.setWjname(ctu.getProFileName1());
			ctu.getMysqlrz().addIndexes(wj);
		}
		String zjstate="";
		String qdstate="";
		String zjsydl="";
		String qdsydl="";
		String zjsfcd="";
		String qdsfcd="";
		String zjbh=ctu.getZjbh();
		String qdbh=ctu.getQdBH();
		// Precedence: manual pause, then automatic pause, then getiBuZai() below 5, then the
		// status code.
		if (ctu.isZanTing()){
			zjstate="手动暂停";
		}
		else if (ctu.isZanTingzd()){
			// A nonempty getGzinfo() text replaces the generic automatic-pause state.
			if (!ctu.getGzinfo().equals("")){
				zjstate=ctu.getGzinfo();
			}
			else{
				zjstate="自动暂停";
			}
		}
		else if (ctu.getiBuZai()<5){
			zjstate="通讯故障";
			// With getCkqbb() at least 13 and getQdjd() equal to 1, the more specific text is
			// used.
			if (ctu.getCkqbb() >= 13 && ctu.getQdjd() == 1) {
				zjstate="测控器断电，通讯故障";
			}
		}
		else{
			switch (ctu.getsTatus()) {
			case 0:
				zjstate="等待";
				break;
			case 1:
				zjstate="加载中";
				break;

			// Tensioning On
			case 2:
				if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
					if ((ctu.getDqdjzt() & 0xff) == 0){
						zjstate="维荷";
						break;
					}
					else{
						zjstate="补载中";
					}
				}
				else{
					zjstate="维荷";
					break;
				}
			// When the low byte is nonzero, case 2 has no break and runs into this case, which
			// sets the same "补载中" text.
			case 3:
				zjstate="补载中";
				break;
			case 4:
				zjstate="稳定";
				break;

			// Off Load
			case 5:
				zjstate="卸载中";
				break;
			case 6:
				zjstate="卸载中";
				break;
			case 7:
				zjstate="卸载中";
				break;
			case 8:
				zjstate="卸载中";
				break;
			}
			if (ctu.isWyGZtingzhi()){
				String sswywain = "";
				for (int i = 0; i < 4; i++) {
					// A slot is listed only when all three conditions hold. Numbers are 1-based,
					// so slots 0 and 2 give "1 3 ".
					if((ctu.getWyState()[i] == 1) && (1 == ctu.getWy()[i])&& ctu.getWygzbj()[i]>15)
					{
						sswywain = sswywain + String.format("%d ", i + 1);
					}
				}
				sswywain.trim();
				if (!sswywain.equals("")){
					zjstate="位移" + sswywain+"未连接";
				}
			}
		}
		// The end states are checked last so they override every state chosen above.
		if (ctu.getCeshiover()==1){
			zjstate="结束";
		}
		else if (ctu.getCeshiover()==2){
			zjstate="手动结束";
		}
		String riqitime=formatter.format(ctu.getCurTime());
		// When Par[0].getBjctr1() is 1, the host battery and charge fields stay empty.
		if (Par[0].getBjctr1() == 1){
		}
		else{
			if (ctu.getZjdlbfb() < 0) {
				zjsydl="未获取";
			} else {
				zjsydl=String.valueOf(ctu.getZjdlbfb());
			}

			if (ctu.getZjspq() == -1) {
				zjsfcd="未获取";
			} else if (ctu.getZjspq() == 1) {
				zjsfcd="外部电源连接中";
			} else {
				zjsfcd="外部电源未连接";
			}
		}
		if (ctu.getQdcd()==0){
			qdsydl="无";
			qdsfcd="无";
		}
		else{
			// The stored value is scaled by 10, so a reading of 7 gives "70".
			qdsydl=String.valueOf(ctu.getQddl() * 10);
			if (ctu.getQdjd()==0){
				qdsfcd="是";
			}
			else if (ctu.getQdjd()==1){
				qdsfcd="否";
			}
		}		
		StringBuilder rdfsj = new StringBuilder("");
		rdfsj.append(String.valueOf(wj.getSum()) + "|");//序号
		rdfsj.append(String.valueOf(String.valueOf(cunchu)) + "|");//存储类型
		rdfsj.append(String.valueOf(ctu.getQdBH()) + "|");//前端编号
		rdfsj.append(String.valueOf(ctu.getCurlsh()) + "|");//流水号
		rdfsj.append(String.valueOf(ctu.getCurzh()) + "|");//帐号
		rdfsj.append(String.valueOf(zjbh)+"|");//主机编号
		rdfsj.append(String.valueOf(riqitime)+"|");//日期时间
		rdfsj.append(String.valueOf(zjstate)+"|");//主机状态
		rdfsj.append(String.valueOf(qdstate)+"|");//前端状态
		rdfsj.append(String.valueOf(zjsydl)+"|");//主机剩余电量
		rdfsj.append(String.valueOf(qdsydl)+"|");//前端剩余电量
		rdfsj.append(String.valueOf(zjsfcd) + "|");//主机是否充电
		rdfsj.append(String.valueOf(qdsfcd) + "|");//前端是否充电
		String jsonold="{"
			+"\"主机编号\":"+"\""+zjbh+"\""+","
			+"\"前端编号\":"+"\""+qdbh+"\""+","
			+"\"更新日期时间\":"+"\""+riqitime+"\""+","
			+"\"主机状态\":"+"\""+zjstate+"\""+","
			+"\"前端状态\":"+"\""+qdstate+"\""+","
			+"\"主机剩余电量\":"+"\""+zjsydl+"\""+","
			+"\"前端剩余电量\":"+"\""+qdsydl+"\""+","
			+"\"主机是否充电\":"+"\""+zjsfcd+"\""+","
			+"\"前端是否充电\":"+"\""+qdsfcd+"\""
			+"}";
		
		// The pause reason and phone are attached only while getSendSMSCount1() is 0. Setting it
		// to 1 below stops them repeating until something resets it.
		if (ctu.getBjdxts()==1 && !ctu.getShouji().equals("") && !ctu.getGzinfo().equals("") && ctu.isZanTingzd() && ctu.getSendSMSCount1()==0) {
			jsonold="{"
				+"\"主机编号\":"+"\""+zjbh+"\""+","
				+"\"前端编号\":"+"\""+qdbh+"\""+","
				+"\"更新日期时间\":"+"\""+riqitime+"\""+","
				+"\"主机状态\":"+"\""+zjstate+"\""+","
				+"\"前端状态\":"+"\""+qdstate+"\""+","
				+"\"主机剩余电量\":"+"\""+zjsydl+"\""+","
				+"\"前端剩余电量\":"+"\""+qdsydl+"\""+","
				+"\"主机是否充电\":"+"\""+zjsfcd+"\""+","
				+"\"前端是否充电\":"+"\""+qdsfcd+"\""+","
				+"\"暂停原因\":"+"\""+ctu.getGzinfo()+"\""+","
				+"\"手机\":"+"\""+ctu.getShouji()+"\""
				+"}";
			rdfsj.append(String.valueOf(ctu.getGzinfo())+"|");//暂停原因
			rdfsj.append(String.valueOf(ctu.getShouji())+"|");//手机
			ctu.setSendSMSCount1(1);
		}
		else{
			// Two empty fields keep the pipe-separated record the same width as the branch above.
			rdfsj.append("|");//暂停原因
			rdfsj.append("|");//手机
		}
		rdfsj.append("{"+"\"message\":{\"message\":\""+json+"\"}"+"}");
		DaifashujuData dfsjD = new DaifashujuData();
		dfsjD.setLsh(ctu.getCurlsh());
		dfsjD.setZh(ctu.getCurzh());
		// xuhao mirrors the sum just written to the index, or 1 if it does not parse.
		if (isInteger(wj.getSum())) {
			dfsjD.setXuhao(Integer.parseInt(wj.getSum()));
		} else {
			dfsjD.setXuhao(1);
		}
		dfsjD.setText(rdfsj.toString());
		dfsjD.setSend(false);
		// With "n" the record is stored, and also queued for GPRS when getScsjkg() is 2. With "45"
		// it is only stored. Any other value replaces the text before storing.
		if(ctu.getYcinfo().getScsj().equals("n"))
		{
			ctu.getMysqlrz().addShuju(dfsjD);
			if(ctu.getScsjkg()==2){
				ctu.getLst_GPRS_rz().add(dfsjD);
			}
		}
		else{
			if(ctu.getYcinfo().getScsj().equals("45"))
			{
				ctu.getMysqlrz().addShuju(dfsjD);
			}
			else{
				String msgText;
				// The first record sends the device-info text. Later ones send the framed jsonold
				// message.
				if(ctu.getSbinfocount()==0){
					msgText = GetSbinfoState(ctu);
					ctu.setSbinfocount(1);
				}
				else{
					msgText= "Stsj__$$@@0001|" + qdbh + "|" +ctu.getCurlsh()+"|" +ctu.getCurzh()+"|"+ jsonold+"@@End_$$";
				}
				dfsjD.setText(msgText);
				ctu.getMysqlrz().addShuju(dfsjD);
				if(ctu.getScsjkg()==2){
					ctu.getLst_GPRS_rz().add(dfsjD);
				}
			}
		}
	}
	//存储flbj_rz数据表
	public static void ToFlbj_Rz(ConstantUtils ctu,int cunchu,String json) {
		// Like ToRz, this records nothing unless isProbeginer() is true, and it keeps its counters
		// in its own table.
		if (!ctu.isProbeginer())
			return;
		Log.i("flbj",json);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String strTime = formatter.format(ctu.getCurTime());
		String strTimeTime = strTime.substring(strTime.length() - 8).substring(0, 5);
		String strTimeDate = formatter.format(ctu.getCurTime());
		strTimeDate = strTimeDate.substring(0, 10);
		WenJianEntity wj = ctu.getMysqlflbj_rz().selectIndexesValue(ctu.getCurlsh(),ctu.getCurzh());
		if (isInteger(wj.getSum()) && isInteger(wj.getNotsum())) {
			wj.setLasttime(strTimeDate);
			wj.setSum(String.valueOf(Integer.parseInt(wj.getSum()) + 1));
			wj.setNotsum(String.valueOf(Integer.parseInt(wj.getNotsum()) + 1));
			wj.setSylx(String.valueOf(ctu.getpStyle()));
			wj.setType("dfc");
			ctu.getMysqlflbj_rz().updateIndexes(wj);
		} else {
			wj = new WenJianEntity();
			wj.setLsh(ctu.getCurlsh());
			wj.setZh(ctu.getCurzh());
			wj.setStarttime(strTimeDate);
			wj.setLasttime(strTimeDate);
			wj.setSum("1");
			wj.setNotsum("1");
			wj.setSylx(String.valueOf(ctu.getpStyle()));
			wj.setType("dfc");
			wj.setWjname(ctu.getProFileName1());
			ctu.getMysqlflbj_rz().addIndexes(wj);
		}	
		StringBuilder rdfsj = new StringBuilder("");
		// The record is the formatted time, a pipe, then json as given.
		rdfsj.append(String.valueOf(formatter.format(ctu.getCurTime()))+"|");
		rdfsj.append(json);
		DaifashujuData dfsjD = new DaifashujuData();
		dfsjD.setLsh(ctu.getCurlsh());
		dfsjD.setZh(ctu.getCurzh());
		if (isInteger(wj.getSum())) {
			dfsjD.setXuhao(Integer.parseInt(wj.getSum()));
		} else {
			dfsjD.setXuhao(1);
		}
		dfsjD.setText(rdfsj.toString());
		dfsjD.setSend(false);
		ctu.getMysqlflbj_rz().addShuju(dfsjD);

	}
	//存储bj_zj_rz数据表
	public static void Tobj_zj_Rz(ConstantUtils ctu,int cunchu,String json) {
		// Same counter and record scheme as ToFlbj_Rz, applied to the getMysqlbj_zj_rz() table.
		if (!ctu.isProbeginer())
			return;
		Log.i("bj_zj",json);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String strTime = formatter.format(ctu.getCurTime());
		String strTimeTime = strTime.substring(strTime.length() - 8).substring(0, 5);
		String strTimeDate = formatter.format(ctu.getCurTime());
		strTimeDate = strTimeDate.substring(0, 10);
		WenJianEntity wj = ctu.getMysqlbj_zj_rz().selectIndexesValue(ctu.getCurlsh(),ctu.getCurzh());
		if (isInteger(wj.getSum()) && isInteger(wj.getNotsum())) {
			wj.setLasttime(strTimeDate);
			wj.setSum(String.valueOf(Integer.parseInt(wj.getSum()) + 1));
			wj.setNotsum(String.valueOf(Integer.parseInt(wj.getNotsum()) + 1));
			wj.setSylx(String.valueOf(ctu.getpStyle()));
			wj.setType("dfc");
			ctu.getMysqlbj_zj_rz().updateIndexes(wj);
		} else {
			wj = new WenJianEntity();
			wj.setLsh(ctu.getCurlsh());
			wj.setZh(ctu.getCurzh());
			wj.setStarttime(strTimeDate);
			wj.setLasttime(strTimeDate);
			wj.setSum("1");
			wj.setNotsum("1");
			wj.setSylx(String.valueOf(ctu.getpStyle()));
			wj.setType("dfc");
			wj.setWjname(ctu.getProFileName1());
			ctu.getMysqlbj_zj_rz().addIndexes(wj);
		}	
		StringBuilder rdfsj = new StringBuilder("");
		rdfsj.append(String.valueOf(formatter.format(ctu.getCurTime()))+"|");
		rdfsj.append(json);
		DaifashujuData dfsjD = new DaifashujuData();
		dfsjD.setLsh(ctu.getCurlsh());
		dfsjD.setZh(ctu.getCurzh());
		if (isInteger(wj.getSum())) {
			dfsjD.setXuhao(Integer.parseInt(wj.getSum()));
		} else {
			dfsjD.setXuhao(1);
		}
		dfsjD.setText(rdfsj.toString());
		dfsjD.setSend(false);
		ctu.getMysqlbj_zj_rz().addShuju(dfsjD);

	}

}
