package com.example.rockbolt;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.PowerManager;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import java.io.File;

public class MainActivity extends Activity {

	private Button btnZtcs;
	
	private ConstantUtils ctu;

	public void csszClick(View target)
    {
      Intent localIntent = new Intent();
      localIntent.setClass(this, SearchwirelessActivity.class);
      startActivity(localIntent);
      overridePendingTransition(0, 0);
	}

	public void sjqxClick(View target)
	{
		ctu.setHzbhzcjb(0);
		Intent localIntent = new Intent();
		localIntent.setClass(this, JilubiaoActivity.class);
		startActivity(localIntent);
		overridePendingTransition(0, 0);
	}

	public void sjszClick(View target)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(this, CanshushezhiActivity.class);
		startActivity(localIntent);
		overridePendingTransition(0, 0);
	}

	public void sykzClick(View target)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(this, ShiyankongzhiActivity.class);
		startActivity(localIntent);
		overridePendingTransition(0, 0);
	}

	public void wjglClick(View target)
    {
		Intent localIntent = new Intent();
		localIntent.setClass(this, ShiyanwenjianActivity.class);
		startActivity(localIntent);
		overridePendingTransition(0, 0);
	}

	private String getSDCardPath(){
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if   (sdCardExist)   {                             
        	sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        }
        // When the card is not mounted sdDir stays null, so this line throws NullPointerException
        // instead of returning a path.
        return sdDir.toString();
 
	}

	public void zantingceshiClick(View target)
	{
		// The manual pause is checked before the automatic one, so when both flags are set one
		// press clears only the manual pause.
		if (ctu.isProbeginer()) {
			ctu.setQyztjcbz(false);
			if (ctu.isZanTing()) {
				ctu.setZanTing(false);
				// The manual pause state is written to the config table each time it changes,
				// under the "zanting" key.
				ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "zanting", String.valueOf(ctu.isZanTing()));
				this.btnZtcs.setText("暂停测试");
				CommonClass.iniBaojing(this.ctu);
			} else if (ctu.isZanTingzd()) { // 自动暂停解除
				if ((ctu.getZd_yb_lx() == 0) || (ctu.getZd_yb_lx() == 2) || (ctu.getZd_yb_lx() == 3)) {
					boolean qyztjcbz = false;
					// The confirmation dialog is shown only when every nested condition holds;
					// failing any one of them clears the automatic pause at once, the same as the
					// other getZd_yb_lx() values.
					if ((ctu.getpStyle() == 0) || (ctu.getpStyle() == 1) || (ctu.getpStyle() == 5) || (ctu.getpStyle() == 7)) {
						if (ctu.getCkqbb() >= 11) {
							if (ctu.getDbYl() == 3) {
								if (ctu.getGzinfomusic() == 7) {
									if (ctu.getsTatus() >= 5) {
										// Both bounds are needed: the gap between getIniBjHz() and
										// getTempHZ() must exceed twice getGyqybh(), and
										// getGyqybh() must be positive, so a zero or negative
										// getGyqybh() never asks for confirmation even when the
										// gap is large.
										if ((ctu.getIniBjHz() - ctu.getTempHZ()) > ctu.getGyqybh() * 2) {
											if (ctu.getGyqybh() > 0) {
												qyztjcbz = true;
											}
										}
									}
								}
							}
						}
					}
					
					if (qyztjcbz) {
						// With the dialog shown, the automatic pause is left set and the button
						// text stays unchanged; the "qyztjcbz" dialog key decides what follows.
						this.getCustomDialog(ctu, "qyztjcbz", "提示", "即将进行冲洗油泵操作，该操作可能会使荷载归零，您确定要执行此操作吗？", "确定,,取消", "");
					}
					else
					{
						ctu.setZanTingzd(false);
						this.btnZtcs.setText("暂停测试");
						CommonClass.iniBaojing(this.ctu);
					}
				} else {
					ctu.setZanTingzd(false);
					this.btnZtcs.setText("暂停测试");
					CommonClass.iniBaojing(this.ctu);
				}
			} else {
				ctu.setZanTing(true);
				ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "zanting", String.valueOf(ctu.isZanTing()));
				this.btnZtcs.setText("恢复测试");
			}
		} else if (ctu.isSZyyType()) {
			this.btnZtcs.setText("暂停测试");
			ctu.setYbSpeed(0);
			ctu.setSZyyType(false);
			ctu.setSZyyTypeOver(false);
			ctu.setsToppType(0);
			CommonClass.iniBaojing(this.ctu);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * 通信报警
	 */
	private void TongXinBaoJing(ConstantUtils constantUtils)
	{
		// The signal counter climbs by one per call; on the call after it reaches 60, the sent and
		// received counts are cleared and getIcsta() becomes 2.
		if (constantUtils.getXinHaonum() >= 60)
      {
        float f2 = constantUtils.getXinHaoShou();
        float f1 = constantUtils.getXinHaoFa();

        constantUtils.setIcsta(2);
        constantUtils.setXinHaoShou(0);
        constantUtils.setXinHaoFa(0);
        constantUtils.setXinHaonum(0);
      }else{
    	  constantUtils.setXinHaonum(constantUtils.getXinHaonum() + 1);
      }
        
        // 每5次检查通信计数是否有变化
        constantUtils.setGZyanchi(constantUtils.getGZyanchi()+1);
        if (constantUtils.getGZyanchi()>=5)
        {
        	if (Math.abs(constantUtils.getTongXunNum3()-constantUtils.getTongXunNum2())<1)
            {
        		constantUtils.setiBuZai(0);
            }
        	constantUtils.setTongXunNum3(constantUtils.getTongXunNum2());

        	constantUtils.setGZyanchi(0);
        }
        
        // Outside a test or the getSZyyType() mode, a bad link is counted only while getCkqtd() is
        // set and getQdBH() is an integer of at least six characters; any other state resets the
        // counter to 0.
        if ((!constantUtils.isProbeginer())&&(!constantUtils.isSZyyType()))
        {
          if (constantUtils.getiBuZai()<=0)
          {
        	  if (constantUtils.isCkqtd())
        	  {
        		  boolean bol = CommonClass.isInteger(constantUtils.getQdBH());
        		  if ((bol==true)&&(constantUtils.getQdBH().length()>=6))
        		  {
        			  constantUtils.setCkqtdjs(constantUtils.getCkqtdjs()+1);
        			  // At 1800 consecutive counted calls, getCkqtd() is cleared, persisted as
        			  // "ckqtd", and the user is asked to reopen or stop the link.
        			  if (constantUtils.getCkqtdjs()>=1800)
        			  {
        				  constantUtils.setCkqtd(false);
                          constantUtils.getMysqlconfig().addConfig(constantUtils.getCfgtbname(), "ckqtd", String.valueOf(constantUtils.isCkqtd()));
                          String drcp = "";
                          // For getYqxh() 12 the number shown is getCkqbh1_3() plus one; for 13
                          // only values 0 and 1 set a message, so other values leave it empty.
                          if (constantUtils.getYqxh() == 12) {
                              drcp = "因长时间未连接上" + String.valueOf(constantUtils.getCkqbh1_3() + 1) + "#测控器(" + constantUtils.getQdBH() + ")，<font color=\"#FF0000\">已自动停止连接</font>，“打开”键重启连接，“关闭”键停止连接";
                          } else if (constantUtils.getYqxh() == 13) {
                              if (constantUtils.getCkqbh1_3() == 0) {
                                  drcp = "因长时间未连接上垂直方向测控器(" + constantUtils.getQdBH() + ")，<font color=\"#FF0000\">已自动停止连接</font>，“打开”键重启连接，“关闭”键停止连接";
                              } else if (constantUtils.getCkqbh1_3() == 1) {
                                  drcp = "因长时间未连接上水平方向测控器(" + constantUtils.getQdBH() + ")，<font color=\"#FF0000\">已自动停止连接</font>，“打开”键重启连接，“关闭”键停止连接";
                              }
                          } else {
                              drcp = "因长时间未连接上测控器(" + constantUtils.getQdBH() + ")，<font color=\"#FF0000\">已自动停止连接</font>，“打开”键重启连接，“关闭”键停止连接";
                          }
                          this.getCustomDialog(constantUtils, "zddklj", "提示", drcp, "打开,,关闭", "");
        			  }
        		  }
        		  else
        		  {
        			  constantUtils.setCkqtdjs(0);
        		  }
        	  } 
        	  else
        	  {
        		  constantUtils.setCkqtdjs(0);
        	  }
          } 
          else
          {
        	  constantUtils.setCkqtdjs(0);
          }
        }
        else
        {
        	constantUtils.setCkqtdjs(0);
        }
        
        // The power cycle below applies only when getYqxh() is neither 12 nor 13 and getBjctr1()
        // is not 2.
        if ((constantUtils.getYqxh() != 12)&&(constantUtils.getYqxh() != 13))
        {
        	if (constantUtils.getBjctr1()!=2)
        	{
	        	if (constantUtils.getiBuZai()<=0)
	        	{
		          if (constantUtils.isCkqtd())
		      	  {
		      		  boolean bol = CommonClass.isInteger(constantUtils.getQdBH());
		      		  if ((bol==true)&&(constantUtils.getQdBH().length()>=6))
		      		  {
		      			 constantUtils.setGZyanchi2(constantUtils.getGZyanchi2()+1);
		      			 // getGZyanchi2() must reach 2 before acting, so one failed check alone
		      			 // does not cycle the power.
		      			 if (constantUtils.getGZyanchi2()>=2)
		      			 {
		      				if (!constantUtils.isStopSelect())
		      				{
		        				int intCol = 12;
		      		              PowerManager powerManager= null;
		      		            try {
		      		                powerManager = (PowerManager)this.getSystemService("power");
		      		                // Line 12 is closed and reopened with a 10 ms pause after each
		      		                // step; an interrupt skips the rest of the cycle but "txgzhf"
		      		                // is still set.
		      		                PowerManagerUtils.close(powerManager, intCol);
		      		                Thread.sleep(10L);
		      		                PowerManagerUtils.open(powerManager, intCol);
		      		                Thread.sleep(10L);
		      		            }catch (InterruptedException e) {
		      		                e.printStackTrace();
		      		            }                          
			      				constantUtils.setMkctrl("txgzhf");
		      				}
		      				// The counter is reset even when isStopSelect() skipped the power
		      				// cycle.
		      				constantUtils.setGZyanchi2(0);
		      			 }
		      		  }
		      	  }
	        	}
        	}
        }
	}
}
