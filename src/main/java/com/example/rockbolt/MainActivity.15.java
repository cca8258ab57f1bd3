package com.example.rockbolt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.YuanChengEntity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public class MainActivity extends Activity {

	private void AddYcinfo(ConstantUtils constantUtils) {

		// A stored value that is not an integer makes parseInt throw. The default "0" means a
		// device with no stored version always takes the seeding path.
		int ycver= Integer.parseInt(constantUtils.getMysqlconfigxp().readConfig(constantUtils.getCfgexptbname(),"ycver","0"));
		// Raising this constant makes every device with a lower stored version run the seeding
		// below once more.
		final int ycnewver=2;
		if (ycnewver>ycver){
			// The new version is saved before any row is inserted, so a failure part-way through
			// is not retried on the next start.
			constantUtils.getMysqlconfigxp().addConfig(constantUtils.getCfgexptbname(),"ycver",String.valueOf(ycnewver));
		}else{
			// When the version is current, rows are seeded only if the table is empty. A table
			// with at least one row returns early and is left untouched.
			ArrayList<YuanChengEntity> TotalList = constantUtils.getMysqlycinfo().selectYcinfoAll("");
			if (TotalList.size() > 0) return;
		}

		// Entries are inserted in the order listed, each with the same second argument 1 to
		// addYcinfo.
		YuanChengEntity ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("云服务器");
		ycinfo.setYcip("203.0.113.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("海南省");
		ycinfo.setYcip("203.0.113.1");
		ycinfo.setYcdk("16533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("福建省");
		ycinfo.setYcip("127.0.0.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("fj");
		ycinfo.setScsj("45");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("广东省-广州市-番禺区");
		ycinfo.setYcip("203.0.113.2");
		ycinfo.setYcdk("5533");
		ycinfo.setYqms("gdgzpy");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("广东省-佛山市");
		ycinfo.setYcip("203.0.113.3");
		ycinfo.setYcdk("7001");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("广东省-佛山市-顺德区");
		ycinfo.setYcip("203.0.113.4");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("广东省-佛山市-禅城区");
		ycinfo.setYcip("203.0.113.5");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("广东省-珠海市");
		ycinfo.setYcip("203.0.113.6");
		ycinfo.setYcdk("5533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("广东省-珠海市-横琴新区");
		ycinfo.setYcip("203.0.113.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("广东省-中山市");
		ycinfo.setYcip("203.0.113.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("江苏省-示例公司");
		ycinfo.setYcip("127.0.0.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("jstx");
		ycinfo.setScsj("45");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("江苏省-示例公司蓝牙");
		ycinfo.setYcip("127.0.0.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("jstxb");
		ycinfo.setScsj("45");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("江苏省-南通市");
		ycinfo.setYcip("203.0.113.7");
		ycinfo.setYcdk("5533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("江苏省-泰州市");
		ycinfo.setYcip("203.0.113.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("江苏省-泰州市-泰兴市");
		ycinfo.setYcip("203.0.113.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("江苏省-苏州市");
		ycinfo.setYcip("203.0.113.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("jssz");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("江苏省-苏州市-张家港市");
		ycinfo.setYcip("203.0.113.8");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("江苏省-苏州市-高新区");
		ycinfo.setYcip("203.0.113.9");
		ycinfo.setYcdk("5533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("江苏省-苏州市-吴江区");
		ycinfo.setYcip("203.0.113.10");
		ycinfo.setYcdk("5533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("江苏省-苏州市-昆山市");
		ycinfo.setYcip("203.0.113.11");
		ycinfo.setYcdk("5533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("江苏省-无锡市");
		ycinfo.setYcip("203.0.113.12");
		ycinfo.setYcdk("5533");
		ycinfo.setYqms("jswx");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("浙江省-杭州市");
		ycinfo.setYcip("203.0.113.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("浙江省-宁波市");
		ycinfo.setYcip("203.0.113.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("浙江省-宁波市-余姚市");
		ycinfo.setYcip("203.0.113.13");
		ycinfo.setYcdk("5533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("浙江省-丽水市");
		ycinfo.setYcip("203.0.113.14");
		ycinfo.setYcdk("5533");
		ycinfo.setYqms("");
		ycinfo.setScsj("");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("浙江省-舟山市");
		ycinfo.setYcip("203.0.113.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("浙江省-绍兴市");
		ycinfo.setYcip("203.0.113.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("浙江省-嘉兴市");
		ycinfo.setYcip("203.0.113.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("浙江省-台州市-椒江区");
		ycinfo.setYcip("203.0.113.15");
		ycinfo.setYcdk("5533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("湖南省-长沙市");
		ycinfo.setYcip("203.0.113.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("安徽省-合肥市");
		ycinfo.setYcip("203.0.113.16");
		ycinfo.setYcdk("5533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("安徽省-宿州市");
		ycinfo.setYcip("203.0.113.17");
		ycinfo.setYcdk("5533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("安徽省-亳州市");
		ycinfo.setYcip("203.0.113.18");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("安徽省-蚌埠市");
		ycinfo.setYcip("203.0.113.19");
		ycinfo.setYcdk("5533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("安徽省-芜湖市");
		ycinfo.setYcip("203.0.113.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("安徽省-淮南市");
		ycinfo.setYcip("203.0.113.20");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("河南省-郑州市");
		ycinfo.setYcip("203.0.113.21");
		ycinfo.setYcdk("5533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

		ycinfo= new YuanChengEntity();
		ycinfo.setDqmc("河南省-郑州市-航空港区");
		ycinfo.setYcip("203.0.113.1");
		ycinfo.setYcdk("6533");
		ycinfo.setYqms("");
		ycinfo.setScsj("n");
		constantUtils.getMysqlycinfo().addYcinfo(ycinfo,1);

	}
	private void Fileini(ConstantUtils constantUtils) {
		// 读总配置参数
		CommonClass.ReadFile(constantUtils);
		// 读取系统当前时间
		constantUtils.setCurTime(new Date(System.currentTimeMillis()+constantUtils.getXitongshijianT()));

		// 校验数组长度不足时全部置零
		if (constantUtils.getWyjy().length<8){
			constantUtils.setWyjy(new float[]{0.000f,0.000f,0.000f,0.000f,0.000f,0.000f,0.000f,0.000f});
		}

		// A value of 0 for ckqbh1_3 turns on ckqtd. Any other value leaves ckqtd unchanged.
		if (constantUtils.getCkqbh1_3() == 0) {
			constantUtils.setCkqtd(true);
		}

		// A non-empty file name marks an unfinished run that is resumed below. A null name would
		// throw here.
		if (!constantUtils.getProFileName().equals("")) {
			constantUtils.setProbeginer(true);
			// 存在未完成任务
			constantUtils.setProFileName1(constantUtils.getProFileName().substring(0, constantUtils.getProFileName().length() - 4)+ ".gps");
			constantUtils.setProFileName2(constantUtils.getProFileName().substring(0, constantUtils.getProFileName().length() - 4)+ ".gpsw");
			try {
				// A false result and an IOException both show the same dialog and return. That
				// skips the status check, the upload reload and the restart log entry.
				if (!CommonClass.ReadSjFile(constantUtils,constantUtils.getProFileName())) {
					getCustomDialog(constantUtils,"wjdssh", "提示",
							"源数据文件丢失或损坏，无法恢复，请重新开始试验！", "确定,,取消", "");
					return;
				}
			} catch (IOException e) {
				e.printStackTrace();
				getCustomDialog(constantUtils,"wjdssh", "提示",
						"源数据文件丢失或损坏，无法恢复，请重新开始试验！", "确定,,取消", "");
				return;
			}
			// When pStyle is 4, lst_cjb is not rebuilt.
			if (constantUtils.getpStyle()!= 4){
				constantUtils.setLst_cjb(CommonClass.Getlst_cjb(constantUtils,0));
			}

			// 判断主界面当前状态
			StatusJudge(constantUtils);

			// Only when scsj switch mode is 2 are the pending upload rows reloaded, keyed by the
			// current curlsh and curzh.
			if (constantUtils.getScsjkg() == 2) {
				constantUtils.setLst_GPRS(constantUtils.getMysqldfwj().selectShuju(constantUtils.getCurlsh(),constantUtils.getCurzh()));
				//上传日志数据
				if (!constantUtils.getYcinfo().getScsj().equals("45")){
					constantUtils.setLst_GPRS_rz(constantUtils.getMysqlrz().selectShuju(constantUtils.getCurlsh(),constantUtils.getCurzh()));
				}
			}
			// This log entry is reached only when the data file was restored.
			CommonClass.ToRz(constantUtils,1,"试验过程中重新开机");

		}
		else if (constantUtils.getCkqbh1_3() == 1 && CommonClass.Par[0].isProbeginer() && CommonClass.Par[0].getpStyle() > 20 && CommonClass.Par[0].getpStyle() <= 26) {
			// The name is built from curzh; for example "A1" gives "A1(sp).jcq".
			String directFN = CommonClass.Par[0].getCurzh()+ "(sp)" + ".jcq";
			try {
				// The boolean result is ignored here, and an IOException is only printed, so this
				// branch never shows a dialog.
				CommonClass.ReadSjFile(constantUtils,directFN);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Loads the parameter set read by ReadFileexp into constantUtils.
	 */
	private void Fileiniexp(ConstantUtils constantUtils) {
		// 读参数
		CommonClass.ReadFileexp(constantUtils);

	}

	public void syjkClick(View source) {

	}

	/**
	 * Sets all four margins in pixels, in the order left, top, right, bottom.
	 */
	public void margin(View v, int l, int t, int r, int b) {
		// Views whose layout params do not support margins are left unchanged without any error.
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			p.setMargins(l, t, r, b);
			// The new margins take effect only after a layout pass, which this call requests.
			v.requestLayout();
		}
	}

}
