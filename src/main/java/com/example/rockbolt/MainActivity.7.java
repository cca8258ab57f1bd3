package com.example.rockbolt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.SystemPropertiesUtils;
import com.uhf.uhf.serialport.FT311UARTInterface;
import com.uhf.uhf.serialport.SerialPort;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class MainActivity extends Activity {
	Timer timer = new Timer();
	TimerTask task = new TimerTask() {
		public void run() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};

	protected SerialPort mSerialPort;
	protected OutputStream mOutputStream;
	protected InputStream mInputStream;
	private ReadThread mReadThread;
	private WriteThread mWriteThread;
	private YcWriteThread mYcWriteThread;
	private YcTxReadThread mYcTxReadThread;
	private ImageView imgusb;
	TelephonyManager mTelephonyManager;
	PowerManager.WakeLock wl;
	
	private ConstantUtils ctu;
	private class ReadThread extends Thread {
		@Override
		public void run() {
			super.run();
			while (!isInterrupted()) {
				int size;
				try {
					// With no stream this loop spins without sleeping until one appears.
					if (mInputStream == null){
						continue;
					}
					// A fresh 1024-byte buffer per read; ReadPort receives only the first size
					// bytes as valid.
					byte[] buffer = new byte[1024];
					size = mInputStream.read(buffer);
					if (size > 0) {
						ReadPort(buffer, size);
					}
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
			}
		}
	}
	
	private class WriteThread extends Thread {
		@Override
		public void run() {
			super.run();
			while (!isInterrupted()) {
				WritesPort();
				try {
					// Writes to the port roughly once per second until interrupted.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				}
			}
		}
	}
	
	protected void Writes_Link(){
		
		byte[] buf2;
		int i = 0;
		int j = 0;
		byte ml = 0x0B;
		buf2 = new byte[22];
		buf2[0] = 0x5A;
		
		if(ctu.getWyType() == 3 || ctu.getWyType() == 5){
			buf2[1] = ml; // 连接芯片
		}else{
			buf2[1] = 0x1B;
		}
		
		buf2[2] = (byte) ctu.getWyByte();
			
		for(i = 0; i < 4; i++){
				String strtb = ctu.getWybhlist()[i];
				// Strings shorter than six characters or not numeric fall back to "123456" so
				// substring and parseInt cannot throw here.
				if(strtb.length() < 6
						|| CommonClass.isInteger(strtb) == false){
					strtb = "123456";
				}
			// Each six-digit string packs two decimal digits per byte as BCD, e.g. "123456" gives
			// 0x12 0x34 0x56; four entries fill bytes 3 to 14.
			buf2[3 + i * 3 + 0] =(byte) (Integer.parseInt(strtb.substring(0, 1))
												*16 + Integer.parseInt(strtb.substring(1, 2)));
			buf2[3 + i * 3 + 1] =(byte) (Integer.parseInt(strtb.substring(2, 3))
												*16 + Integer.parseInt(strtb.substring(3, 4)));
			buf2[3 + i * 3 + 2] =(byte) (Integer.parseInt(strtb.substring(4, 5))
												*16 + Integer.parseInt(strtb.substring(5, 6)));
        }
		
		for(i = 0; i < 3; i++){
			buf2[15 + i] = 0x00;
		}
		if(ctu.getLxwytd() == 1
				&& ctu.getCkqbb() >= 0x29
				&& (ctu.getWyType() == 3
						|| ctu.getWyType() == 5)){
			ctu.setIjo1(ctu.getIjo1() + 1);
			if(ctu.getIjo1() > 2){
				ctu.setIjo1(1);// 复位
			}
			// Ijo1 alternates 1, 2, 1, 2 on each call, so every second frame is sent as locked
			// with the first slot overwritten by getLxwybh.
			switch(ctu.getIjo1()){
				case 1:
					buf2[15] = 0x00; // 不锁定
					break;
				case 2:
					buf2[15] = 0x01; // 锁定
					String strtb = ctu.getLxwybh();
					if(strtb.length() < 6
							|| CommonClass.isInteger(strtb) == false){
						strtb = "123456";
					}
					buf2[3] =
					(byte) (Integer.parseInt(strtb.substring(0, 1))
							*16 + Integer.parseInt(strtb.substring(1, 2)));
					buf2[4] =
					(byte) (Integer.parseInt(strtb.substring(2, 3))
							*16 + Integer.parseInt(strtb.substring(3, 4)));
					buf2[5] =
					(byte) (Integer.parseInt(strtb.substring(4, 5))
							*16 + Integer.parseInt(strtb.substring(5, 6)));
					break;
				default :
					break;
			}
		}
		if(ml == 0x0B
				&& !ctu.isProbeginer()
						&& ctu.isQlbool()){
			buf2[17] = (byte) ctu.getWyQingLingByte();
			
			// The clear byte is sent on five consecutive frames, then cleared and the flag
			// dropped.
			ctu.setQljs(ctu.getQljs()+1);
			if(ctu.getQljs() >= 5){
				ctu.setWyQingLingByte(0x00);
				ctu.setQlbool(false);
			}
		}
		String strqd = ctu.getQdBH();
		// Unlike the numbered entries this one is checked for length only, so a non-digit
		// character still makes parseInt throw.
		if(strqd.length() < 6){
			strqd = "123456";
		}
		buf2[18] = (byte) (Integer.parseInt(strqd.substring(0, 1))
					*16 + Integer.parseInt(strqd.substring(1, 2)));
		buf2[19] = (byte) (Integer.parseInt(strqd.substring(2, 3))
											*16 + Integer.parseInt(strqd.substring(3, 4)));
		buf2[20] = (byte) (Integer.parseInt(strqd.substring(4, 5))
											*16 + Integer.parseInt(strqd.substring(5, 6)));
		
		// 校验和
		int iamodhjh = 0;
		// Checksum is the low 8 bits of the sum of bytes 0 to 20; the modulo only runs past 255
		// but gives the same result as always taking % 256.
		for(i = 0; i < 21; i++){
			iamodhjh += buf2[i] & 0xff;
		}
        if(iamodhjh >= 256){
        	iamodhjh = iamodhjh % 256;
        }
		buf2[21] = (byte) iamodhjh;
		
		try {
			// mOutputStream is not checked for null here, unlike in Write_AT; if the serial port
			// failed to open this call throws.
			mOutputStream.write(buf2);
			String str = "";
			for(j = 0; j < buf2.length; j++){
				str += String.format("%02X", buf2[j] & 0xff) +  " ";
			}
			Log.d("fasong","发送->" + buf2.length + "字节：" + str);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
	}
	
	/**
	 * Sends the command as ASCII followed by CR LF; characters above 0xFF are truncated by the
	 * byte cast. Null or empty input sends nothing.
	 */
	protected void Write_AT(String strat){ // AT指令组装
		if(strat == null || strat.equals("")){
			return;
		}
		char[] cuart = strat.toCharArray();
		byte[] b1 = new byte[cuart.length + 2];
		for(int i = 0 ; i < cuart.length ; i++){
			b1[i] = (byte) cuart[i]; // 字符转换为byte放入待发送的buf字节流中
		}
		b1[cuart.length] = 0x0D; // 增加换行回车
		b1[cuart.length + 1] = 0x0A;
		
		if(mOutputStream == null){
			return;
		}
		try {
			mOutputStream.write(b1);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		
	}
	
	protected void Write_SelectQianDuan() {
		byte[] buf2;
		int i = 0;
		int j = 0;
		buf2 = new byte[32];
		buf2[0] = 0x5A;
		buf2[1] = (byte) 0xFF;
		buf2[2] = (byte) ctu.getWyByte();
		
		for(i = 0; i < 4; i++){
			String strtb = ctu.getWybhlist()[i];
			if(strtb.length() < 6
					|| CommonClass.isInteger(strtb) == false){
				strtb = "123456";
			}
			buf2[3 + i * 3 + 0] =(byte) (Integer.parseInt(strtb.substring(0, 1))
					*16 + Integer.parseInt(strtb.substring(1, 2)));
			buf2[3 + i * 3 + 1] =(byte) (Integer.parseInt(strtb.substring(2, 3))
					*16 + Integer.parseInt(strtb.substring(3, 4)));
			buf2[3 + i * 3 + 2] =(byte) (Integer.parseInt(strtb.substring(4, 5))
					*16 + Integer.parseInt(strtb.substring(5, 6)));
		}
		String strtb = ctu.getLxwybh();
		if(strtb.length() < 6
				|| CommonClass.isInteger(strtb) == false){
			strtb = "123456";
		}
		buf2[3 + 4 * 3] =(byte) (Integer.parseInt(strtb.substring(0, 1))
				*16 + Integer.parseInt(strtb.substring(1, 2)));
		buf2[3 + 4 * 3 + 1] =(byte) (Integer.parseInt(strtb.substring(2, 3))
				*16 + Integer.parseInt(strtb.substring(3, 4)));
		buf2[3 + 4 * 3 + 2] =(byte) (Integer.parseInt(strtb.substring(4, 5))
				*16 + Integer.parseInt(strtb.substring(5, 6)));
		String strqd = ctu.getQdBH();
		// Here the fallback is "000000", not "123456" as in Writes_Link.
		if(strqd.length() < 6){
			strqd = "000000";
		}
		buf2[3 + 4 * 3 + 3] = (byte) (Integer.parseInt(strqd.substring(0, 1))
				*16 + Integer.parseInt(strqd.substring(1, 2)));
		buf2[3 + 4 * 3 + 4] = (byte) (Integer.parseInt(strqd.substring(2, 3))
				*16 + Integer.parseInt(strqd.substring(3, 4)));
		buf2[3 + 4 * 3 + 5] = (byte) (Integer.parseInt(strqd.substring(4, 5))
				*16 + Integer.parseInt(strqd.substring(5, 6)));
		
		buf2[3 + 4 * 3 + 6] = (byte) ctu.getS_xd();
		if(ctu.getWyType() == 3
				|| ctu.getWyType() == 5){
			buf2[3 + 4 * 3 + 7] = (byte) 0x00;
		}else{
			buf2[3 + 4 * 3 + 7] = (byte) 0x01;
		}
		if(ctu.getYcinfo().getYqms().equals("jswx")){
			// Adds to a byte that starts at zero, so it becomes 0x01 only in "jswx" mode.
			buf2[3 + 4 * 3 + 8] += 0x01;
		}
		
		// 校验和
		int iamodhjh = 0;
		// Checksum covers bytes 0 to 28 and sits in byte 29, before the fixed two-byte tail.
		for(i = 0; i < 29; i++){
			iamodhjh += buf2[i] & 0xff;
		}
        if(iamodhjh >= 256){
        	iamodhjh = iamodhjh % 256;
        }
		buf2[29] = (byte) iamodhjh;
		
		// 固定结尾
		buf2[30] = 78;
		buf2[31] = 68;
		
		try {
			mOutputStream.write(buf2);
			String str = "";
			for(j = 0; j < buf2.length; j++){
				str += String.format("%02X", buf2[j] & 0xff);
			}
			Log.d("fasong","发送->" + buf2.length + "字节：" + str);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		
	}

	
	private byte[] Write_Jiami(byte[] buf, int ilengths){
		// Requires an even length of at least 22; any other length, or a null buffer, returns null
		// rather than a partial result.
		if(buf == null || ilengths < 22 || ilengths % 2 != 0){
			return null;
		}
		byte[] buftz = new byte[ilengths];
		buftz[0] = buf[0];
		buftz[ilengths - 1] = buf[ilengths - 1];
		// The two passes undo each other: the first moves even-index bytes to the front half and
		// odd-index bytes to the back half, the second interleaves them back, so the result equals
		// buf for the first ilengths bytes, with first and last bytes kept fixed throughout.
		for(int i = 1 ; i < ilengths/2 ; i++){
			buftz[i] = buf[i*2];
			buftz[ilengths/2 + i -1] =buf[i*2 - 1];
		}
		byte[] bufOld = new byte[ilengths];
		bufOld[0] = buftz[0];
		bufOld[ilengths - 1] = buftz[ilengths - 1];
		for(int i = 1 ; i < ilengths/2 ; i++){
			bufOld[i] = buftz[i*2 - 1];
			bufOld[ilengths/2 + i -1] =buftz[i*2];
		}
		return bufOld;
	} 

	private byte[] intZhuanBuMa(int iYuanMa){
		byte[] bt = new byte[2];
		 double dgao = 0.0d;
         double ddi = 0.0d;
		 if(iYuanMa < 0){
			 // Negative input is written as a 16-bit two's complement value: -1 gives 32767 / 256
			 // + 128 = 255 high and 32767 % 256 = 255 low, so bytes FF FF; output order is low
			 // byte first.
			 dgao = (iYuanMa + 32768) / 256 + 128;
			 ddi = (iYuanMa + 32768) % 256;
         }else{
        	 dgao = iYuanMa / 256;
             ddi = iYuanMa % 256;
        }
		 bt[0] = (byte) ddi;
		 bt[1] = (byte) dgao;
		return bt;
	}
	private int BuMaZhuanHuan(byte[] buf){
		byte ibuf1 = buf[0];
		byte ibuf2 = buf[1];
		boolean q1 = false;// 记录是否为负数
		boolean f1 = false;// 记录第一个字节为0
		
		// A high byte of exactly 0x80 is not treated as negative here, so 00 80 falls to the
		// special case below and yields 0 rather than -32768.
		if((ibuf2 & 0xff) > 128){ // 最高位大于128表示为负
			q1 = true;
			if((ibuf1 & 0xff) != 0){ // 第一个字节不为0
				// Negation of the low byte; when it is zero the borrow must come from the high
				// byte, which the f1 flag carries to the +1 step below. Example FF FF: low becomes
				// 1, high becomes 0, result -1.
				ibuf1 = (byte) ((~ibuf1 & 0xff) + 1);
			}else{ // 第一个字节为0
				f1 = true;
			}
			ibuf2 = (byte) ~ibuf2;
		}
		
		if((ibuf2 & 0xff) == 128 && (ibuf1 & 0xff) == 0){ // 为-32768的特殊情况
			ibuf2 = 0;
		}
		
		if((ibuf1 & 0xff) == 0 && f1 == true){ // 第一个字节为0 需要对第二个字节 +1
			ibuf2 = (byte) ((ibuf2 & 0xff) + 1);
		}
		// 低位字节 加上高位字节 * 256 再取反
		int tValue = (ibuf1 & 0xff) + (ibuf2 & 0xff) * 256;
		if(q1){
			tValue = - tValue;
		}
		return tValue;
	}

    /** Called when the activity is first created. */
    @SuppressLint("Wakelock")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
  
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManagerUtils.open(pm, 2);
        PowerManagerUtils.open(pm, 12);
        
        wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "myservice");
        wl.acquire();
        
        setContentView(R.layout.activity_main);
        // 竖屏时固定为横屏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
 			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
 		}
        
    	int bjctr1 = 0;
    	String batch = SystemPropertiesUtils.get("soten.battrey.enable","true");
    	if(batch.toUpperCase().equals("FALSE")){
    		bjctr1 = 1;
    	}
    	
    	//设备SN码
    	String zjbh = SystemPropertiesUtils.get("ro.serialno","111111");
    	// Device number is the first six characters of the serial number, or "111111" when the
    	// property is absent.
    	if(zjbh.length() > 6){
    		zjbh = zjbh.substring(0, 6); //截取前六位作为初始设备编号
    	}
    	for (int i = 0; i < CommonClass.Par.length; i++) {
    		CommonClass.Par[i].setCkqbh1_3(i);
    		CommonClass.Par[i].setZjbh(zjbh);//设备编码
    		CommonClass.Par[i].setBjctr1(bjctr1);
		}
    	// ctu must be set before loadkj and the rest, which read it.
    	ctu = CommonClass.Par[CommonClass.Parcurctr];
    	loadkj();//初始化控件
    	Sqlini();//初始化数据库
    	
    	AddGuifan(CommonClass.Par[0]);
    	AddYcinfo(CommonClass.Par[0]);
    	for (int i = 0; i < CommonClass.Par.length; i++) {
    		Fileiniexp(CommonClass.Par[i]);
        	Fileini(CommonClass.Par[i]);
		}
    	
    	// The serial port and its threads are opened once per process via the static flag, so a
    	// recreated activity does not open /dev/ttyMT2 again and leaves its own mSerialPort fields
    	// null.
    	if(CommonClass.boolsysini == false){
    		CommonClass.boolsysini = true;
    		try {
    			mSerialPort = new SerialPort(new File("/dev/ttyMT2"), 115200, 0);
    			mInputStream = mSerialPort.getInputStream();
				mOutputStream = mSerialPort.getOutputStream();
				mReadThread = new ReadThread();
				mReadThread.start();
				mWriteThread = new WriteThread();
				mWriteThread.start();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
    		// These two threads start even if opening the serial port failed.
    		mYcWriteThread = new YcWriteThread();
			mYcWriteThread.start();
			mYcTxReadThread = new YcTxReadThread();
			mYcTxReadThread.start();
    	}
    	
    	YcReadThreadini(0);
		YcReadThreadini(1);
		YcReadThreadini(2);
		
    	CommonClass.Par[0].setSoundPool(new SoundPool(1, AudioManager.STREAM_MUSIC, 100));
    	CommonClass.Par[0].setLoadId(CommonClass.Par[0].getSoundPool().load(this, R.raw.di, 1));
    	
    	//监听电量变化
    	IntentFilter mIntentFilter=new IntentFilter();
        mIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        mIntentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        mIntentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        this.registerReceiver(mIntentReceiver,mIntentFilter);
        
        //开启UDisk监听
        IntentFilter usbDeviceStateFilter = new IntentFilter();      
        usbDeviceStateFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED); // 添加USB设备拔插监听
        usbDeviceStateFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(mUsbReceiver, usbDeviceStateFilter);
        
        if (!(CommonClass.getUSBPath(MainActivity.this).equals(""))){
        	imgusb.setVisibility(View.VISIBLE);
        }
        
        // Posts message 1 to handler every second after a 1 ms delay.
        timer.schedule(task, 1, 1000);
        
        //监听电话状态信息
        mTelephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
        mTelephonyManager.listen(myPhoneStateListener,
				PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
						| PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
						| PhoneStateListener.LISTEN_SERVICE_STATE);
        
        //监听设备定位信息
        inilocation();
        
        //注册蓝牙监听
        IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
		intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
		intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		this.registerReceiver(bluetouthChangeReceiver, intentFilter);
		bluesearch();
        
		if(ctu.getYcinfo().getYqms().equals("jstx")){
			SharedPreferences sharePrefSettings = getSharedPreferences("UARTLBPref", 0);
			ctu.setUartInterface(new FT311UARTInterface(this, sharePrefSettings));
		}
    }
    
    private void bluesearch() {
		if (ctu.getYcinfo().getYqms().equals("jstxb")
				|| ctu.getYcinfo().getYqms().equals("fj")) {
			ctu.setBadapter(BluetoothAdapter.getDefaultAdapter());
			if (ctu.getBadapter() == null) {
				getCustomDialog(ctu, "berr", "提示",
						"无法打开设备蓝牙，请确认是否有蓝牙功能！", "确定,,取消", "");
			} else {
				// Enabling runs on a separate thread, so discovery below may start before the
				// adapter is on.
				new Thread() {
					public void run() { // 打开蓝牙
						if (!ctu.getBadapter().isEnabled()) {
							ctu.getBadapter().enable();
						}
					};
				}.start();
				if (ctu.getBadapter().isDiscovering()) {
					ctu.getBadapter().cancelDiscovery();
				}
				ctu.getBadapter().startDiscovery();
			}
		}
	}
    
    private boolean blueconnect(){
		boolean bool = false;
		// A Bluetooth address in text form is exactly 17 characters, six hex pairs with colons.
		if (ctu.getBadress().length() == 17) {
			ctu.setBdevice(ctu.getBadapter()
					.getRemoteDevice(ctu.getBadress()));
			try {
				ctu.setBsocket(ctu.getBdevice()
						.createRfcommSocketToServiceRecord(
								UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")));// 蓝牙建立连接
			} catch (IOException e) {
				return false;
			}
			try {
				ctu.getBsocket().connect();
			} catch (IOException e) {
				// On a failed connect the socket is closed and cleared so no half-open socket is
				// left in ctu.
				try {
					if (ctu.getBsocket() != null) {
						ctu.getBsocket().close();
						ctu.setBsocket(null);
					}
				} catch (IOException e2) {
				}
				return false;
			}
			try {
				ctu.setBistream(ctu.getBsocket()
						.getInputStream());
				// True only once both the socket and its input stream are obtained.
				bool = true;
			} catch (IOException e) {
			}
		}
		return bool;
	}

}
