package com.example.rockbolt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.Mglistinfo;
import com.example.rockbolt.utils.ShuJuFile;
import java.util.Date;
import java.util.List;

public class MainActivity extends Activity {
	private ConstantUtils ctu;

	private LocationManager locationManager;
	private String locationProvider;

	private TextView tvSjhz;

    /**
     * Prefers the network provider over GPS. If neither is enabled, no update is requested and the
     * stored location stays as it is.
     */
    private void inilocation() {
  	  locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
  	  List<String> providers = locationManager.getProviders(true);
  	  if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
  	   locationProvider = LocationManager.NETWORK_PROVIDER;
  	  } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
  	   locationProvider = LocationManager.GPS_PROVIDER;
  	  } else {
  	   return;
  	  }
  	  Location location = locationManager.getLastKnownLocation(locationProvider);
  	  if (location != null) {
  	   showLocation(location);
  	  }
  // Updates come at most every 60 s and after a movement of at least 1 m.
  locationManager.requestLocationUpdates(locationProvider, 60000, 1, locationListener);
    }
    
    private void showLocation(Location location) {
  	  double longitude = location.getLongitude();
  	  double latitude = location.getLatitude();
  	  
  	  // The location is cast to float and copied into every entry of CommonClass.Par.
  	  for (int i = 0; i < CommonClass.Par.length; i++) {
  		  CommonClass.Par[i].setM_gpszjjd((float)longitude);
  		  CommonClass.Par[i].setM_gpszjwd((float)latitude);
  	   }

    }
	/**
	 * Each location fix updates the stored location in the same way as the first one.
	 */
	LocationListener locationListener = new LocationListener() {
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
		@Override
		public void onProviderEnabled(String provider) {
		}
		@Override
		public void onProviderDisabled(String provider) {
		}
		@Override
		public void onLocationChanged(Location location) {
			showLocation(location);
		}
	};


	public void tvTimeClick(View v) {
		Intent intent = new Intent();
		intent.setClass(MainActivity.this, XitongshijianDialogActivity.class);
		MainActivity.this.startActivity(intent);
		MainActivity.this.overridePendingTransition(0, 0);
	}
	
	/**
	 * Manual peak capture. It runs only in shear types 21 to 26, while running, not paused, with
	 * no fault stop and status below 5, and with at least one sample recorded.
	 */
	public void tvSjhz(View v) {
		
		if (ctu.getCkqbh1_3()==1 &&ctu.getpStyle() > 20  && ctu.getpStyle() <= 26 &&ctu.isProbeginer() && ctu.isZanTing() == false && ctu.isZanTingzd() == false && ctu.isWyGZtingzhi() == false && ctu.isZjdl_low_tingzhi() == false && ctu.isHzGZtingzhi() == false && ctu.getsTatus() < 5 && ctu.getBj_zjhzlist().size()>0) {
			
			ctu.setBj_zj_state("sdfz");
			// The state is written to the config table before the peak is chosen and again after
			// the records, so a saved state shows how far this sequence got.
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_zj_state", ctu.getBj_zj_state());

			// The first sample is the starting point; each later sample with a strictly higher
			// getHhz replaces it. On ties the earlier sample is kept.
			ctu.setBj_zj_fz((ShuJuFile) ctu.getBj_zjhzlist().get(0));
			
			// keep the sample with the highest shear load as the peak
			for (int i=1;i<ctu.getBj_zjhzlist().size() ; i++) {
				
				if (((ShuJuFile) ctu.getBj_zjhzlist().get(i)).getHhz() > ctu.getBj_zj_fz().getHhz()) {
					 ctu.setBj_zj_fz((ShuJuFile) ctu.getBj_zjhzlist().get(i));
					 // setHyy(1) is set on each sample that becomes the new maximum, so a sample
					 // passed by a later one also keeps the flag.
					 ctu.getBj_zj_fz().setHyy(1);
				}
			}

			CommonClass.JiLu(ctu);
			
			CommonClass.MingJiao(ctu, 0, this);
			
			ctu.setBj_zj_state("sdfz_dialog");
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_zj_state", ctu.getBj_zj_state());

			String log="手动捕捉到剪切荷载峰值："+String.format("%.2f", ctu.getBj_zj_fz().getHhz()) ;
			Log.i("bjzj",log);
			CommonClass.Tobj_zj_Rz(ctu, 1,log );
			
			String tvmessage="手动捕捉并记录剪切荷载峰值："+ "<font color=\"#FF0000\">"
						+String.format("%.2f", ctu.getBj_zj_fz().getHhz())+"(MPa)</font>"
						+ "，按“确定”键后剪切位移每移动0.5mm记录一条数据。“取消”键取消操作。";
			   getCustomDialog(ctu,"sdfz_dialog", "提示", tvmessage, "确定,,取消","");	
				
		}
		
	}

	/**
	 * Toggles the display and restarts its counter from zero.
	 */
	public void tvxcTimeClick(View v) {

		ctu.setDisplaycount(0);
		ctu.setDisplayctr(!ctu.isDisplayctr());
	}
	public void tvwyClick(View v) {

		
		Intent intent = new Intent();
		intent.setClass(MainActivity.this, ChuanganqiztActivity.class);

		Bundle bundle = new Bundle();
		bundle.putString("lx", "1");
		bundle.putString("mlh", "cgqzt");
		intent.putExtras(bundle);

		// Request code 1 identifies this sensor-status screen when its result comes back.
		startActivityForResult(intent, 1);
	}
	
	/**
	 * Runs one scheduling tick: refreshes the clock and location, averages the displacement
	 * readings, steps the test state machine and writes state changes to the log. Later steps read
	 * the fields that earlier steps set, so keep the order.
	 */
	private void TimerDiaodu(ConstantUtils constantUtils) {
		constantUtils.setCurTime(new Date(System.currentTimeMillis() + constantUtils.getXitongshijianT()));
		CommonClass.iniVer(constantUtils);

		constantUtils.setIniChangeYqxhJs(constantUtils.getIniChangeYqxhJs()+1);
		// The counter rises once per call and is clamped at 4 after it passes 3, so iniChangeYqxh
		// runs only on the third call and never again.
		if (constantUtils.getIniChangeYqxhJs() == 3) {
			CommonClass.iniChangeYqxh(constantUtils);
		} else if (constantUtils.getIniChangeYqxhJs() > 3) {
			constantUtils.setIniChangeYqxhJs(4);
		}


		float jd;
		// Prefer the instrument's own longitude, then the one set by the location listener, else
		// fall back to the first value, which is zero here.
		if (constantUtils.getM_gpsjd() != 0) {
			jd = constantUtils.getM_gpsjd();
		} else if (constantUtils.getM_gpszjjd() != 0) {
			jd = constantUtils.getM_gpszjjd();
		} else {
			jd = constantUtils.getM_gpsjd();
		}
		float wd;
		if (constantUtils.getM_gpswd() != 0) {
			wd = constantUtils.getM_gpswd();
		} else if (constantUtils.getM_gpszjwd() != 0) {
			wd = constantUtils.getM_gpszjwd();
		} else {
			wd = constantUtils.getM_gpswd();
		}
		constantUtils.setJd(jd);
		constantUtils.setWd(wd);

		// average displacement over the connected sensors, -1000 when none is connected
		if (constantUtils.getpStyle() == 2) {
			// Divides the summed readings by the summed connection flags, so only connected
			// sensors count. Example: flags 1 and 0 with readings 2.4 and 0 give 2.4 / 1 = 2.4. If
			// neither sensor counts, the result is -1000.
			if (constantUtils.getWy()[0] + constantUtils.getWy()[1] > 0) {
				constantUtils.setPjwy((constantUtils.getTempWY()[0] + constantUtils.getTempWY()[1]) / (constantUtils.getWy()[0] + constantUtils.getWy()[1]));
			} else {
				constantUtils.setPjwy(-1000);
			}
			if (constantUtils.getWy()[2] + constantUtils.getWy()[3] > 0) {
				constantUtils.setSbpjwy((constantUtils.getTempWY()[2] + constantUtils.getTempWY()[3]) / (constantUtils.getWy()[2] + constantUtils.getWy()[3]));
			} else {
				constantUtils.setSbpjwy(-1000);
			}
		} else if (constantUtils.getpStyle() == 4) {
			if (constantUtils.getWy()[2] + constantUtils.getWy()[3] > 0) {
				constantUtils.setPjwy((constantUtils.getTempWY()[2] + constantUtils.getTempWY()[3]) / (constantUtils.getWy()[2] + constantUtils.getWy()[3]));
			} else {
				constantUtils.setPjwy(-1000);
			}
			constantUtils.setSbpjwy(-1000);
		} else {
			if (constantUtils.getGfinfo().getGfh().equals("164")) {
				if (constantUtils.getWy()[0] + constantUtils.getWy()[1] > 0) {
					constantUtils.setPjwy((constantUtils.getTempWY()[0] + constantUtils.getTempWY()[1]) / (constantUtils.getWy()[0] + constantUtils.getWy()[1]));
				} else {
					constantUtils.setPjwy(-1000);
				}
			} else if (constantUtils.getWy()[0] + constantUtils.getWy()[1] + constantUtils.getWy()[2] + constantUtils.getWy()[3] > 0) {
				constantUtils.setPjwy((constantUtils.getTempWY()[0] + constantUtils.getTempWY()[1] + constantUtils.getTempWY()[2] + constantUtils.getTempWY()[3])
						/ (constantUtils.getWy()[0] + constantUtils.getWy()[1] + constantUtils.getWy()[2] + constantUtils.getWy()[3]));
			} else {
				constantUtils.setPjwy(-1000);
			}
			constantUtils.setSbpjwy(-1000);
		}
		// Displacement types 4 and 5 keep three decimals; all other types keep two. A -1000 result
		// passes through the rounding unchanged.
		if (constantUtils.getWyType() != 4 && constantUtils.getWyType() != 5) {
			constantUtils.setPjwy(CommonClass.my_round(constantUtils.getPjwy(), 2));
			constantUtils.setSbpjwy(CommonClass.my_round(constantUtils.getSbpjwy(), 2));
		} else {
			constantUtils.setPjwy(CommonClass.my_round(constantUtils.getPjwy(), 3));
			constantUtils.setSbpjwy(CommonClass.my_round(constantUtils.getSbpjwy(), 3));
		}
		// The bounds check keeps getMgjbnum from indexing past the end of getLst_mg.
		if (constantUtils.getpStyle() != 4 && constantUtils.getLst_mg().size() > 0 && constantUtils.getMgjbnum() < constantUtils.getLst_mg().size()) {
			constantUtils.setXunHuanCiShu(((Mglistinfo) constantUtils.getLst_mg().get(constantUtils.getMgjbnum())).getXunhuancishu());
		}
    		
    		constantUtils.setTongXunNum1(constantUtils.getTongXunNum1() + 1);
    		// The counter goes 1, 2, and is reset to 1 at 2, so from the second call on
    		// TongXinBaoJing runs on every tick.
    		if (constantUtils.getTongXunNum1() > 1) {
    			constantUtils.setTongXunNum1(1);
    			TongXinBaoJing(constantUtils);
    			}
    		
			if (constantUtils.isProbeginer()) {
				// getiBuZai below 5 is taken as lost contact with the controller, matching the log
				// texts below: only the alarm check runs, and the state machine and sampling are
				// skipped.
				if (constantUtils.getiBuZai() < 5) {
					if (constantUtils.getpStyle() > 20 &&  constantUtils.getpStyle() <= 26) {
							BaoJingDiaodu(constantUtils);
						} else if (constantUtils.getsTatus() > 0) {
							BaoJingDiaodu(constantUtils);
						}
				}else{
					if (constantUtils.getpStyle() > 20 &&  constantUtils.getpStyle() <= 26) {
							BaoJingDiaodu(constantUtils);
							KzStatusChange(constantUtils);
							bjzjjudge(constantUtils);
							CaiYang(constantUtils);
					}else{
							if (constantUtils.getsTatus() > 0) {
								BaoJingDiaodu(constantUtils);
							}
							KzStatusChange(constantUtils);
							CaiYang(constantUtils);
					}
				}
			} else if (constantUtils.isSZyyType()) {
				if (constantUtils.getiBuZai() < 5) {
						BaoJingDiaodu(constantUtils);
				}else{
						BaoJingDiaodu(constantUtils);
						KzStatusChange(constantUtils);
				}
			}

			// In shear types 21 to 26, peak detection also runs when the test has not started.
			if (constantUtils.isProbeginer() == false &&  constantUtils.getpStyle() > 20 && constantUtils.getpStyle() <= 26) {
					bjzjjudge(constantUtils);
			}
			
			if (constantUtils.getYbSpeed() >0) {
				if (constantUtils.isSdjy() == false && constantUtils.isSdxy() == false && constantUtils.isCxyb() == false) {
					// The countdown is decremented whenever it is positive; both branches do the
					// same thing.
					if (constantUtils.getYbqtdjs() > 0 && constantUtils.getYbqtdjs() <= constantUtils.getWokTime()) {
						constantUtils.setYbqtdjs(constantUtils.getYbqtdjs() - 1);
					}else{
						if (constantUtils.getYbqtdjs() > constantUtils.getWokTime()) {
							constantUtils.setYbqtdjs(constantUtils.getYbqtdjs() - 1);
						}
					}
					constantUtils.setFlbj_ybgzjs(constantUtils.getFlbj_ybgzjs()+1);}
			}else{
				constantUtils.setYbqtdjs(constantUtils.getWokTime());
				CommonClass.iniFlbj(constantUtils);
			}
			
			// Reloads the countdown and resets the alarm state unless a manual or continuous mode
			// is on or getsToppType is 0.
			if ((constantUtils.isSdjy() || constantUtils.isSdxy() || constantUtils.isCxyb()) || constantUtils.getsToppType() == 0) {
			}else{
				constantUtils.setYbqtdjs(constantUtils.getWokTime());
				CommonClass.iniFlbj(constantUtils);
			}
			
			String tmpstr;
			String strtlog;
			if (constantUtils.isProbeginer()) {
				if (constantUtils.getBjctr1() != 1) {
					// Each status value is logged only when it differs from the value last logged.
					// -1 means not yet read.
					if (constantUtils.getZjspq() > -1 && constantUtils.getRz_zjspq() != constantUtils.getZjspq()) {
						if (constantUtils.getZjspq() == 1) {
							tmpstr="主机DC适配器连接中";
						}else{
							tmpstr="主机DC适配器未连接";
						}
						CommonClass.ToRz(constantUtils, 1,tmpstr );
						constantUtils.setRz_zjspq(constantUtils.getZjspq());
					}
					if (constantUtils.getZjcd() > -1 && constantUtils.getRz_zjcd() != constantUtils.getZjcd()) {
						if (constantUtils.getZjcd() == 1) {
							tmpstr="主机电池充电中";
						}else{
							tmpstr="主机电池未充电";
						}
						CommonClass.ToRz(constantUtils, 1,tmpstr );
						constantUtils.setRz_zjcd(constantUtils.getZjcd());
					}
					if (constantUtils.getZjdlbfb() > -1 && constantUtils.getRz_zjdlbfb() != constantUtils.getZjdlbfb()) {
						strtlog=String.format("主机剩余电量：%d", constantUtils.getZjdlbfb())+"%";
						CommonClass.ToRz(constantUtils, 1,strtlog );
						constantUtils.setRz_zjdlbfb(constantUtils.getZjdlbfb());
					}
				}
				
				if (constantUtils.getRz_iBuZai() != constantUtils.getiBuZai()) {
					if (constantUtils.getiBuZai() >=5 ) {
						tmpstr="主机和测控器之间通信正常";
						CommonClass.ToRz(constantUtils, 1,tmpstr);
					}else if (constantUtils.getiBuZai() <=0 ) {
						tmpstr="主机和测控器之间通信故障";
						CommonClass.ToRz(constantUtils, 1,tmpstr);
					}
					constantUtils.setRz_iBuZai(constantUtils.getiBuZai());
				}
				
				if (constantUtils.getiBuZai() >=5 ) {
					if (constantUtils.isRz_zanting() != constantUtils.isZanTing()) {
						if (constantUtils.isZanTing()) {
							tmpstr="手动暂停试验";
						}else{
							tmpstr="手动恢复试验";
						}
						CommonClass.ToRz(constantUtils, 1,tmpstr);
						constantUtils.setRz_zanting(constantUtils.isZanTing());
					}else if (constantUtils.isRz_zantingzd() != constantUtils.isZanTingzd()) {
						if (constantUtils.isZanTingzd()) {
							tmpstr=constantUtils.getGzinfo();
						}else{
							tmpstr="手动恢复试验";
						}
						CommonClass.ToRz(constantUtils, 1,tmpstr);
						constantUtils.setRz_zantingzd(constantUtils.isZanTingzd());
					}
	
					if (constantUtils.isRz_wygztingzhi() != constantUtils.isWyGZtingzhi()) {
						if (constantUtils.isWyGZtingzhi()) {
							tmpstr="位移传感器部分未连接";
						}else{
							tmpstr="位移传感器全部连接";
						}
						CommonClass.ToRz(constantUtils, 1,tmpstr);
						constantUtils.setRz_wygztingzhi(constantUtils.isWyGZtingzhi());
					}
	
					if (constantUtils.getRz_status() != constantUtils.getsTatus()) {
						
						strtlog=String.format("当前试验状态标识由：" + constantUtils.getRz_status()+
								"，变为：%d", constantUtils.getsTatus());
						CommonClass.ToRz(constantUtils, 1,strtlog );
						constantUtils.setRz_status(constantUtils.getsTatus());
					}
					
				}
			}
			
	}
	
	private  void KzStatusChange(ConstantUtils constantUtils) {
		int itmpa;
		int itmpb;

		if (constantUtils.isProbeginer()) {
			if (!constantUtils.isZanTing() && !constantUtils.isZanTingzd()) {
				// compare current and target load rounded to hundredths
				itmpa = (int) (constantUtils.getIniHz() * 100 + 0.5F);
				itmpb = (int) (constantUtils.getIniBjHz() * 100 + 0.5F);
				float IniBzLim = constantUtils.getIniBzLim();
				// A target above the current load means the load is rising (status 1); a target
				// below it means unloading (status 5). Both take the difference as the step size
				// and adopt the target at once, so this branch fires only once per target change.
				if (itmpa < itmpb) {
					constantUtils.setsTatus(1);
					constantUtils.setJz_sl(Math.abs(constantUtils.getIniBjHz() - constantUtils.getIniHz()));
					constantUtils.setXz_sl(Math.abs(constantUtils.getIniBjHz() - constantUtils.getIniHz()));

					constantUtils.setIniHz(constantUtils.getIniBjHz());
					constantUtils.setwOk(true);
					
				} else if (itmpa > itmpb) {
					constantUtils.setsTatus(5);
					constantUtils.setJz_sl(Math.abs(constantUtils.getIniHz() - constantUtils.getIniBjHz()));
					constantUtils.setXz_sl(Math.abs(constantUtils.getIniHz() - constantUtils.getIniBjHz()));

					constantUtils.setIniHz(constantUtils.getIniBjHz());
					constantUtils.setwOk(true);
					
					if (constantUtils.getCkqbh1_3()==1 && constantUtils.getpStyle() > 20  && constantUtils.getpStyle() <= 26 ) {
						constantUtils.setBj_zj_state("spxz_course");
						constantUtils.getMysqlconfig().addConfig(constantUtils.getCfgtbname(), "bj_zj_state", constantUtils.getBj_zj_state());
					}
				} else if (constantUtils.getsTatus() == 1 && constantUtils.getTempHZ() >= constantUtils.getIniBjHz()) {
					constantUtils.setsTatus(2);
					constantUtils.setwRite0(true);


				} else if ( constantUtils.getpStyle() == 4) {
					// For pStyle 4, unloading ends when the load falls within twice the tolerance
					// of zero.
					if (constantUtils.getsTatus() == 5 && constantUtils.getTempHZ() <= 2.0F * IniBzLim) {
						constantUtils.setsTatus(6);
						constantUtils.setwRite0(true);
						constantUtils.setXzcount(0);
						
					}
				} else if (constantUtils.getpStyle() >= 20  && constantUtils.getpStyle() <= 26 ) {
					// Unloading ends within twice the tolerance above the target. For a zero
					// target it also ends once getXzcount passes 119.
					if (constantUtils.getsTatus() == 5 && constantUtils.getTempHZ() <= constantUtils.getIniBjHz() + 2.0F * IniBzLim) {
						constantUtils.setsTatus(6);
						constantUtils.setwRite0(true);
						constantUtils.setXzcount(0);
						
					} else if (constantUtils.getsTatus() == 5 && constantUtils.getXzcount() > 119 && constantUtils.getIniBjHz() == 0) {
						constantUtils.setsTatus(6);
						constantUtils.setwRite0(true);
						constantUtils.setXzcount(0);
					}
				} else {
					if (constantUtils.getsTatus() == 5 && constantUtils.getTempHZ() <= constantUtils.getIniBjHz() + 2.0F * IniBzLim && constantUtils.getIniBjHz() > 0) {
						constantUtils.setsTatus(6);
						constantUtils.setwRite0(true);
						constantUtils.setXzcount(0);
					} else if (constantUtils.getsTatus() == 5 && constantUtils.getXzcount() > 119 && constantUtils.getIniBjHz() == 0) {
						constantUtils.setsTatus(6);
						constantUtils.setwRite0(true);
						constantUtils.setXzcount(0);
					}
				}
	
				// Statuses 2 and 3 form a band. A drop of more than the tolerance, or any drop
				// below the target while the loading speed is positive, moves to 3. Recovery to
				// within half the tolerance, or speed 0 within the tolerance, returns to 2.
				if (constantUtils.getsTatus() == 2 && (constantUtils.getIniBjHz() - constantUtils.getTempHZ()) > IniBzLim) {
					constantUtils.setsTatus(3);
				}
				if (constantUtils.getsTatus() == 2 && constantUtils.getYbSpeed() > 0 && constantUtils.getTempHZ() < constantUtils.getIniBjHz()
						&& constantUtils.getTempHZ() > constantUtils.getIniBjHz() - IniBzLim) {
					constantUtils.setsTatus(3);
				}
				if (constantUtils.getsTatus() == 3 && (constantUtils.getIniBjHz() - constantUtils.getTempHZ()) < IniBzLim * 0.5) {
					constantUtils.setsTatus(2);
				}
				if (constantUtils.getsTatus() == 3 && constantUtils.getYbSpeed() == 0 && constantUtils.getTempHZ() < constantUtils.getIniBjHz()
						&& constantUtils.getTempHZ() > constantUtils.getIniBjHz() - IniBzLim) {
					constantUtils.setsTatus(2);
				}

			}
		} else if (constantUtils.isSZyyType()) {
			// The SZyy run stops at the set load: speed is zeroed and the mode is flagged as over.
			if (constantUtils.getTempHZ() >= constantUtils.getSZyy()) {
				constantUtils.setYbSpeed(0);
				constantUtils.setSZyyType(false);
				constantUtils.setSZyyTypeOver(true);
				CommonClass.iniBaojing(constantUtils);
			}
		}

	}
	
}
