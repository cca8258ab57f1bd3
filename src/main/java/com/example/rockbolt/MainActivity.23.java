package com.example.rockbolt;

import android.app.Activity;
import android.util.Log;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.WenJianEntity;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MainActivity extends Activity {

    protected InputStream mInputStream;

	private ConstantUtils ctu;

	private class ReadThread extends Thread {
		@Override
		public void run() {
			super.run();
			while(!isInterrupted()) {
				final int size;
				try {
					// With no stream this loop spins without sleeping until mInputStream is set.
					if (mInputStream == null) continue;
					byte[] buffer = new byte[1024];
					// read blocks until data arrives; a size of -1 at end of stream is ignored and
					// the loop reads again.
					size = mInputStream.read(buffer);
					if(size>0){
						ReadPort(buffer,size);
					}

				} catch (IOException e) {
					e.printStackTrace();
					// Any read error ends the thread for good; it does not retry.
					return;
				}
			}
		}
	}

	/**
	 * 发送指令
	 *
	 */
	private class WriteThread extends Thread {
		@Override
		public void run() {
			super.run();
			while (!isInterrupted()) {
				WritesPort();
				try {
					// Sleeping in a Thread.interrupted state throws, so the interrupt ends the
					// loop here via break.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}
		}
	}

	private class YcTxReadThread extends Thread {
		@Override
		public void run() {
			super.run();
			while(!isInterrupted()) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				}
				// The mode string is read again on every pass, so switching modes takes effect
				// within one 200 ms sleep.
				if(ctu.getYcinfo().getYqms().equals("jstx")){
					if (ctu.getUartInterface() == null) continue;
					byte[] data = new byte[4096];
					int[] siz = new int[1];
					byte ret = ctu.getUartInterface().ReadData(4096, data, siz);
					if (ret==0 && siz[0] > 0) {
						// Only the buffer is passed on, not the count read, so the handler gets
						// the full fixed-size array.
						YcTxReadPort(data, 2);
					}
				}else if(ctu.getYcinfo().getYqms().equals("jstxb")){
					try {
						if (ctu.getBistream() == null) continue;
						byte[] buffer = new byte[1024];
						int size = ctu.getBistream().read(buffer);
						if (size > 0) {
							YcTxReadPort(buffer, 2);
						}
					} catch (IOException e) {
						// Read errors in these modes are only logged and the loop keeps polling;
						// the tag carries the entry number plus one.
						Log.e("txRErr" + String.valueOf(ctu.getCkqbh1_3() + 1),
								String.valueOf(ctu.getCkqbh1_3() + 1) + "# " + e.toString());
					}
				}else if(ctu.getYcinfo().getYqms().equals("fj")){
					try {
						if (ctu.getBistream() == null) continue;
						byte[] buffer = new byte[1024];
						int size = ctu.getBistream().read(buffer);
						if (size > 0) {
							YcTxReadPort(buffer, 2);
						}
					} catch (IOException e) {
						Log.e("txRErr" + String.valueOf(ctu.getCkqbh1_3() + 1),
								String.valueOf(ctu.getCkqbh1_3() + 1) + "# " + e.toString());
					}
				}
			}
		}
	}

	/**
	 * 发送指令
	 *
	 */
	private class YcWriteThread extends Thread {
		@Override
		public void run() {
			super.run();
			while (!isInterrupted()) {
				for (int i=0; i<CommonClass.Par.length; i++) {
					if (CommonClass.Par[i].getLst_GPRS().size() > 0) {
						if (CommonClass.Par[i].isGprsOK()) {
							CommonClass.Par[i].setGprsOK(false);
							CommonClass.Par[i].setGprsTime(0);
							CommonClass.Par[i].setGprsTimeyc(0);
							YcWriteDfsj(CommonClass.Par[i]);
						} else if (CommonClass.Par[i].isGprstest()) {
							CommonClass.Par[i].setGprsTips("3");
							if (CommonClass.Par[i].getGprsErr().equals("stfserr")) {
								CommonClass.Par[i].setGprsTipsMain("上传数据发送失败，请检查传输网络或设备！");
							} else if (CommonClass.Par[i].getGprsErr().equals("usbfserr")) {
								CommonClass.Par[i].setGprsTipsMain("上传数据发送失败，请检查USB转串口！");
							} else if (CommonClass.Par[i].getGprsErr().equals("bluetoothfserr")) {
								CommonClass.Par[i].setGprsTipsMain("上传数据发送失败，请检查蓝牙设备！");
							} else if (CommonClass.Par[i].getGprsErr().equals("stfsok")) {
								CommonClass.Par[i].setGprsTipsMain("上传数据未收到回应，测试失败！");
							} else if (CommonClass.Par[i].getGprsErr().equals("usbfsok")) {
								CommonClass.Par[i].setGprsTipsMain("上传数据未收到回应，测试失败！");
							} else if (CommonClass.Par[i].getGprsErr().equals("bluetoothfsok")) {
								CommonClass.Par[i].setGprsTipsMain("上传数据未收到回应，测试失败！");
							} else {
								CommonClass.Par[i].setGprsTipsMain("上传数据测试失败！");
							}
							CommonClass.Par[i].getLst_GPRS().clear();
							CommonClass.Par[i].setGprstest(false);
							CommonClass.Par[i].setGprsOK(true);
							CommonClass.Par[i].setGprsTime(0);
						} else {
							CommonClass.Par[i].setGprsTime(CommonClass.Par[i].getGprsTime()+1);
							// Each pass is 5000 ms, so a count above 12 means about 60 s without
							// an acknowledgement before the data is resent.
							if (CommonClass.Par[i].getGprsTime() > 12) {
								//60S
								CommonClass.Par[i].setGprsOK(false);
								CommonClass.Par[i].setGprsTime(0);
								YcWriteDfsj(CommonClass.Par[i]);
							}
							CommonClass.Par[i].setGprsTimeyc(CommonClass.Par[i].getGprsTimeyc()+1);
							// This counter runs beside the resend timer and only updates the user
							// tip after more than 16 passes, about 80 s; it never clears the queue
							// or stops resending.
							if (CommonClass.Par[i].getGprsTimeyc() > 16) {
								CommonClass.Par[i].setGprsTips("3");
								if (CommonClass.Par[i].getGprsErr().equals("stfserr")) {
									CommonClass.Par[i].setGprsTipsMain("上传数据发送失败，稍后将重新发送！");
								} else if (CommonClass.Par[i].getGprsErr().equals("usbfserr")) {
									CommonClass.Par[i].setGprsTipsMain("上传数据发送失败，稍后将重新发送！");
								} else if (CommonClass.Par[i].getGprsErr().equals("bluetoothfserr")) {
									CommonClass.Par[i].setGprsTipsMain("上传数据发送失败，稍后将重新发送！");
								} else if (CommonClass.Par[i].getGprsErr().equals("stfsok")) {
									CommonClass.Par[i].setGprsTipsMain("上传数据未收到回应，稍后将重新发送！");
								} else if (CommonClass.Par[i].getGprsErr().equals("usbfsok")) {
									CommonClass.Par[i].setGprsTipsMain("上传数据未收到回应，稍后将重新发送！");
								} else if (CommonClass.Par[i].getGprsErr().equals("bluetoothfsok")) {
									CommonClass.Par[i].setGprsTipsMain("上传数据未收到回应，稍后将重新发送！");
								} else {
									CommonClass.Par[i].setGprsTipsMain("上传数据出现故障，稍后将重新发送！");
								}
								CommonClass.Par[i].setGprsTimeyc(0);
							}
						}
					}
					else if(CommonClass.Par[i].getLst_GPRS_rz().size() > 0){
						if (CommonClass.Par[i].isStateOK()) {
							CommonClass.Par[i].setStateOK(false);
							CommonClass.Par[i].setStateTime(0);
							YcWriteRz(CommonClass.Par[i]);
						}else {
							CommonClass.Par[i].setStateTime(CommonClass.Par[i].getStateTime()+1);
							if (CommonClass.Par[i].getStateTime() > 12) {
								//60S
								CommonClass.Par[i].setStateOK(false);
								CommonClass.Par[i].setStateTime(0);
								YcWriteRz(CommonClass.Par[i]);
							}
						}
					}
					else if(CommonClass.Par[i].getTuBool() == 1){
						if (CommonClass.Par[i].isStateOK()) {
							CommonClass.Par[i].setStateOK(false);
							CommonClass.Par[i].setStateTime(0);
							YcWriteDwdmSjkId(CommonClass.Par[i]);
						}else {
							CommonClass.Par[i].setStateTime(CommonClass.Par[i].getStateTime()+1);
							if (CommonClass.Par[i].getStateTime() > 12) {
								//60S
								CommonClass.Par[i].setStateOK(false);
								CommonClass.Par[i].setStateTime(0);
								YcWriteDwdmSjkId(CommonClass.Par[i]);
							}
						}
					}else if(CommonClass.Par[i].getTuBool() == 2){
						// The tuBool 2 request waits until both dwdm and sjkid are non-empty,
						// which the tuBool 1 request is expected to supply.
						if(CommonClass.Par[i].getDwdm().length()>0 && CommonClass.Par[i].getSjkid().length()>0){
							if (CommonClass.Par[i].isStateOK()) {
								CommonClass.Par[i].setStateOK(false);
								CommonClass.Par[i].setStateTime(0);
								YcWriteJiePing(CommonClass.Par[i]);
							}else {
								CommonClass.Par[i].setStateTime(CommonClass.Par[i].getStateTime()+1);
								if (CommonClass.Par[i].getStateTime() > 12) {
									//60S
									CommonClass.Par[i].setStateOK(false);
									CommonClass.Par[i].setStateTime(0);
									YcWriteJiePing(CommonClass.Par[i]);
								}
							}
						}
					}
				}
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}
		}
	}

	private void add_old_file(ConstantUtils ctu) {
        ArrayList<WenJianEntity> wjgl = ctu.getMysqlwjgl().selectIndexesAll("", "wj");
        if (wjgl.size() <= 0) {
            ArrayList<File> wjgltmp = CommonClass.getFilelist(CommonClass.GetNFilepath(1));
            // Runs only when the index holds no "wj" entries, so existing files are imported once;
            // a non-empty index skips the scan entirely.
            for (File i : wjgltmp) {
                if (i.getName().endsWith(".jcq") || i.getName().endsWith(".zph") || i.getName().endsWith(".jcs")) {
                    String time;
                    Calendar cal = Calendar.getInstance();
                    long lastModified = i.lastModified();
                    // The date comes from the file's last-modified time, not from its contents, so
                    // copying or touching a file changes the stored date.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    cal.setTimeInMillis(lastModified);
                    time = formatter.format(cal.getTime());
                    WenJianEntity wj = new WenJianEntity();
                    String lsh = i.getName(), zh = i.getName();
                    // Names of four characters or fewer keep the full name as both lsh and zh;
                    // longer names drop the last four characters, which removes a ".jcq", ".zph"
                    // or ".jcs" extension.
                    if (i.getName().length() > 4) {
                        String filename = i.getName().substring(0, i.getName().length() - 4);
                        // Only the first "-" splits; "12-A-3.jcq" gives lsh "12" and zh "A-3".
                        // Without a "-", both fields keep the full file name including the
                        // extension.
                        int isplit = filename.indexOf("-");
                        if (isplit > -1) {
                            lsh = filename.substring(0, isplit);
                            zh = filename.substring(isplit + 1);
                        }
                    }
                    wj.setLsh(lsh);
                    wj.setZh(zh);
                    wj.setLasttime(time);
                    wj.setType("wjo");
                    wj.setWjname(i.getName());
                    ctu.getMysqlwjgl().addIndexes(wj);
                }
            }
        }
    }

}
