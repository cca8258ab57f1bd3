package com.example.rockbolt;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.Guifan;
import com.uhf.uhf.serialport.SerialPort;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.Window;
import com.example.rockbolt.utils.SystemPropertiesUtils;
import com.uhf.uhf.serialport.FT311UARTInterface;
import java.io.File;
import java.util.UUID;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.view.MotionEvent;
import java.util.List;
import com.example.rockbolt.utils.Mglistinfo;
import com.example.rockbolt.utils.ShuJuFile;
import java.util.Date;
import com.example.rockbolt.utils.ShuJuFiledbzh;
import android.graphics.Color;
import com.example.rockbolt.utils.MySQLite;
import android.view.ViewGroup;
import com.example.rockbolt.utils.YuanChengEntity;
import java.util.ArrayList;
import android.os.Environment;
import android.view.Menu;
import android.view.KeyEvent;
import com.example.rockbolt.utils.Base64;
import com.example.rockbolt.utils.SocketThread;
import com.example.rockbolt.utils.WenJianEntity;
import java.nio.charset.StandardCharsets;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import com.example.rockbolt.utils.DaifashujuData;
import java.util.Calendar;

public class MainActivity extends Activity {

    // 界面控件
    private ImageView imgdl;
    private TextView tvxc;
    private TextView tvxctitle;
    private TextView txtXh;
    private TextView txtStatus;
    private TextView txtDqsj;
    private TextView txtJhzl;
    private TextView txtJhdj;
    private TextView txtPjwy;
    private TextView txtPjwy1;
    private TextView txtLxwy;
    private TextView txtLxwydl;
    private TextView txtSjhz;
    private TextView txtSjyy;
    private TextView txtKzhz;

    private TextView txtXccjsj;
    private TextView tvWy[] = new TextView[8];
    private TextView tvWyTitle[] = new TextView[8];
    private TextView tvWyDLTitle[] = new TextView[8];
    private TextView txtSjybhz;
    private TextView txtBjyc;
    private TextView txtYbzt;
    private TextView tvBjyc;
    private TextView tvStatus;
    private TextView tvsb;
    private TextView tvsbtitle;
    private ImageView imgusb;
    private ImageView imgspq;
    private ImageView img4g;
    private ImageView img;
    private ImageView imggps;
    private ImageView imgblue;
    private TextView tvLxwy;
    private TextView tvLxwydw;
    private TextView tvXh;
    private TextView tvTime;
    private TextView tvTip;
    private TextView tvTip1;
    private View   Lxwy;
    private View   lWy5_8;
    private TextView tvJhzl;
    private TextView tvJhdj;
    private TextView tvPjwy;
    private TextView tvPjwy1;
    private TextView tvSjhz;
    private TextView tvSjyy;
    private TextView tvKzhz;
    private TextView tvXccjsj;
    private TextView tvTwtbh_zh;
    private TextView tvTwtbh_lsh;
    private TextView tvTwtbh;
    private Button btnWjgl;
    private Button btnZtcs;
    private Button btnSyjk;
    private Button btnHzxq;
    private Button btnSjsz;
    private Button btnSykz;
    private Button btnSjqx;
    private Button btnCssz;
    private Button btnYbqt;
    private Button btnSdjz;
    private Button btnSdjzz;
    private Button btnSdxzz;
    private Button btnWy[]=new Button[8];
    private Button btnqd[]=new Button[3];
    private Button btnqdtb[]=new Button[3];
    private ImageView imgqd[]=new ImageView[3];
    private Button btnCxyb;
    PowerManager.WakeLock wl;

    private LocationManager locationManager;
    private String locationProvider;
    TelephonyManager mTelephonyManager;

    protected SerialPort mSerialPort;//串口
    protected OutputStream mOutputStream;//串口发送器
    protected InputStream mInputStream;//串口接收器

    private ReadThread mReadThread;//接收线程
    private WriteThread mWriteThread;//发送线程
    private YcTxReadThread mYcTxReadThread;
    private YcWriteThread mYcWriteThread;
    private ConstantUtils ctu;
    private int gzcount1=0;
    private int gzcount2=0;

    // 蓝牙广播
    BroadcastReceiver bluetouthChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                // Bsdss true suppresses automatic discovery and reconnection. Otherwise, finding
                // the saved address connects to it and stops the scan.
                if(ctu.isBsdss()==false){
                    BluetoothDevice device = intent
                            .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    String badress = device.getAddress();
                    if(badress!=null){
                    if (badress.equals(ctu.getBadress())) {
                        blueconnect();
                        if (ctu.getBadapter().isDiscovering()) {
                            ctu.getBadapter().cancelDiscovery();
                        }
                    }
                }
                }
            } else if (action.equals("android.bluetooth.adapter.action.DISCOVERY_FINISHED")) {
                if(ctu.isBsdss()==false){
                    if (ctu.getBsocket() == null || !ctu.getBsocket().isConnected()) {
                        bluesearch();
                    }
                }
            }
            else if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                imgblue.setVisibility(View.VISIBLE);
            }
            else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                imgblue.setVisibility(View.GONE);
                // The socket and input stream are closed and set to null on disconnect, so later
                // null checks treat the link as down.
                if (ctu.getBsocket() != null) {
                    try {
                        ctu.getBsocket().close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ctu.setBsocket(null);
                }
                if (ctu.getBistream() != null) {
                    try {
                        ctu.getBistream().close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ctu.setBistream(null);
                }
                if(ctu.isBsdss()==false){
                    bluesearch();
                }

            }
        }
    };
    // 手机网络信号
    private PhoneStateListener myPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onDataConnectionStateChanged(int state, int networkType) {
        }
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            boolean rSimState = true;
            boolean rServiceState = false;
            // The SIM is treated as present unless its state is ABSENT or UNKNOWN.
            switch (mTelephonyManager.getSimState()) {
                case TelephonyManager.SIM_STATE_ABSENT:
                    rSimState = false; //SIM card is not inserted
                    break;
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    rSimState = false;
                    break;
            }
            // Before any service-state callback arrives, mServiceState is null and the 4G icon is
            // hidden.
            if (null!=mServiceState)
            {
                switch (mServiceState.getState()){
                    case ServiceState.STATE_IN_SERVICE:
                    case ServiceState.STATE_EMERGENCY_ONLY:
                    case ServiceState.STATE_POWER_OFF:
                        rServiceState = true;
                        break;
                    case ServiceState.STATE_OUT_OF_SERVICE:
                        if (mServiceState.getState()==0)
                        {
                            rServiceState = false;
                        }else
                        {
                            rServiceState = true;
                        }
                        break;
                    default:
                        rServiceState = true;
                        break;
                }
            }else
            {
                rServiceState = false;
            }
            if (rSimState)
            {
                if (rServiceState)
                {
                    getMobileDbm();
                }else
                {
                    img4g.setVisibility(View.GONE);
                }

            }else
            {
                img4g.setVisibility(View.GONE);
            }
        }
        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
            mServiceState = serviceState;
        }
        private ServiceState mServiceState;
    };
    // 定位监听
    LocationListener locationListener = new LocationListener()
    {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {
        }
        @Override
        public void onProviderEnabled(String provider)
        {
        }
        @Override
        public void onProviderDisabled(String provider)
        {

        }
        @Override
        public void onLocationChanged(Location l)
        {
            showLocation(l);

        }
    };

    // 电池广播
    private BroadcastReceiver mIntentReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED))
            {//电量改变
                // Phone battery values are used only while bjctr1 is 0 or less, meaning the 1-to-3
                // module has not yet reported its own.
                if (ctu.getBjctr1()<=0)
                {
                    int level = intent.getIntExtra("level", -1);
                    int zjdlbfb=level;//电量百分比
                    int zjspq=0;//电源
                    int zjcd=0;//充电

                    // Any plug type among AC, USB or wireless counts as external power. A missing
                    // extra (-1) counts as unplugged.
                    int plugtype = intent.getIntExtra("plugged", -1);
                    switch(plugtype)
                    {
                        case BatteryManager.BATTERY_PLUGGED_AC :
                            zjspq=1;
                            break;
                        case BatteryManager.BATTERY_PLUGGED_USB:
                            zjspq=1;
                            break;
                        case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                            zjspq=1;
                            break;
                    }
                    int status = intent.getIntExtra("status", -1);
                    switch(status)
                    {
                        case BatteryManager.BATTERY_STATUS_CHARGING:
                            zjcd=1;
                            break;
                        // A full battery is reported as charging, the same as while it is actively
                        // charging.
                        case BatteryManager.BATTERY_STATUS_FULL:
                            zjcd=1;
                            break;
                    }
                    for (int i = 0; i < CommonClass.Par.length; i++) {
                        CommonClass.Par[i].setZjdlbfb(zjdlbfb);
                        CommonClass.Par[i].setZjcd(zjcd);
                        CommonClass.Par[i].setZjspq(zjspq);
                    }
                }
            }
            else if (action.equalsIgnoreCase(Intent.ACTION_BATTERY_LOW))
            {//电量低

            }
            else if(action.equalsIgnoreCase(Intent.ACTION_BATTERY_OKAY))//电量从低到正常
            {
            }
        }
    };

    // USB设备插拔广播
    BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                imgusb.setVisibility(View.GONE);
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                imgusb.setVisibility(View.VISIBLE);
            }
        }
    };

  // 计时器
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // The timer thread cannot touch views, so it posts message 1 to the handler, which
            // runs on the UI thread.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    // 计时器消息处理
    final Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    for (int i = 0; i < CommonClass.Par.length; i++) {
                    // 计数器调度
                    TimerDiaodu(CommonClass.Par[i]);
                }
                    setbtn1_3Backgroud();
                    // Mj cycles each tick: a value of 1 becomes 2, and any other value becomes 0.
                    if(CommonClass.Par[0].getMj()==1)
                    {
                        CommonClass.Par[0].setMj(2);
                    }else {
                        CommonClass.Par[0].setMj(0);
                    }
                    BaoJing();

                // Only the device at Parcurctr is shown, after all devices have been updated.
                Show(CommonClass.Par[CommonClass.Parcurctr]);

                    break;

            }
        }

    };

  // 接收线程
    private class ReadThread extends Thread {

        @Override
        public void run() {
            super.run();
            // Each read blocks until data arrives. An IOException ends the thread, and reading
            // does not resume until a new thread starts.
            while (!isInterrupted()) {
                int size;
                try {
                    if (mInputStream != null) {
                        byte[] buffer = new byte[1024];
                        size = mInputStream.read(buffer);
                        if (size > 0) {
                            ReadPort(buffer, size);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

  // 发送线程，每秒调用一次WritesPort
    private class WriteThread extends Thread {

        @Override
        public void run() {
            super.run();
            while (!isInterrupted()) {
                WritesPort();
                try {
                    // Writes are spaced about 1 second apart. Interrupting the sleep ends the
                    // loop.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

  // 收到串口数据后调度
    protected void ReadPort(final byte[] buffer,final int size){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                        String ss="";
                        for (int i = 0; i < size; i++) {
                            // The bytes are rendered as two-digit uppercase hex for logging only.
                            // For example, 0x0A is written as "0A".
                            String s1 = Integer.toHexString(buffer[i] & 0xff);
                            if (s1.length()==1) {
                                s1='0'+s1;
                            }
                            ss+=s1.toUpperCase()+" ";
                        }
                        Log.i("shoudao", "收到<-" + size + "字节：" + ss);
                        // Frames of 231 bytes or more go to the 1-to-3 parser. Anything shorter is
                        // treated as a single-device reply, so the current device index is reset
                        // to 0.
                        if (size>=231){
                            Read_1To3(buffer,size);
                        }else {
                            CommonClass.Parcurctr=0;
                            ctu=CommonClass.Par[CommonClass.Parcurctr];
                            // Mkctrl selects which AT-command handshake is running, and Atctrl
                            // tracks the step within it. Each step advances only when the expected
                            // text appears in the received bytes.
                            if (ctu.getMkctrl().equals("xdrdone")){
                                String sdata= new String(buffer);
                                String sxdcom="";
                                if(ctu.getAtctrl().equals("wat")&&sdata.contains("AT Mode Start"))
                                {
                                    Write_AT("AT+CH=?");
                                    ctu.setAtctrl("rxd");

                                }
                                else if(ctu.getAtctrl().equals("rxd")&&sdata.contains("AT+CH="))
                                {
                                    // The split uses a -1 limit so trailing empty fields are kept
                                    // and s[1] exists whenever an "=" is present. A non-integer
                                    // value leaves the stored setting unchanged.
                                    String[] s=sdata.split("=",-1);
                                    if (s!=null &&s.length>1)
                                    {
                                        sxdcom=s[1].trim();
                                        if(CommonClass.isInteger(sxdcom)){
                                            ctu.setR_xdcom(Integer.parseInt(sxdcom));
                                        }
                                    }
                                    // A reset command is sent even if parsing failed, so the
                                    // handshake still reaches "wfw" and finishes on the next OK.
                                    Write_AT("AT+RSTSTM=1");
                                    ctu.setAtctrl("wfw");
                                }
                                else if(ctu.getAtctrl().equals("wfw")&&sdata.contains("OK"))
                                {
                                    ctu.setMkctrl("xdrdok");
                                    ctu.setAtctrl("");

                                }
                                // ERROR replies are only logged. The handshake state is left as
                                // is, so the same step keeps waiting.
                                if (sdata.contains("ERROR")) {
                                    Log.i("AT_Return_Error","在执行命令："+ctu.getAtctrl()+" 后，模块返回信息错误");
                                }
                            }
                            else if (ctu.getMkctrl().equals("xdszone")){
                                String sdata= new String(buffer);
                                if(ctu.getAtctrl().equals("wat")&&sdata.contains("AT Mode Start"))
                                {
                                    Write_AT("AT+CH=" + String.valueOf(ctu.getS_xd()));
                                    ctu.setAtctrl("wxd");

                                }
                                else if(ctu.getAtctrl().equals("wxd")&&sdata.contains("OK"))
                                {
                                    Write_AT("AT+RSTSTM=1");
                                    ctu.setAtctrl("wfw");
                                }
                                else if(ctu.getAtctrl().equals("wfw")&&sdata.contains("OK"))
                                {
                                    ctu.setMkctrl("xdszok");
                                    ctu.setAtctrl("");

                                }
                                if (sdata.contains("ERROR")) {
                                    Log.i("AT_Return_Error","在执行命令："+ctu.getAtctrl()+" 后，模块返回信息错误");
                                }
                            }
                            else if (ctu.getMkctrl().equals("rssione")){
                                String sdata= new String(buffer);
                                String srssi="";
                                if(ctu.getAtctrl().equals("wat")&&sdata.contains("AT Mode Start"))
                                {
                                    Write_AT("AT+GETRSSI=?");
                                    ctu.setAtctrl("rcq");
                                }
                                else if(ctu.getAtctrl().equals("rcq")&&sdata.contains("AT+GETRSSI="))
                                {
                                    String[] s=sdata.split("=",-1);
                                    if (s!=null &&s.length>1)
                                    {
                                        srssi=s[1].trim();
                                        if(CommonClass.isInteger(srssi)){
                                            ctu.setRSSI(Integer.parseInt(srssi));
                                        }
                                    }
                                    Write_AT("AT+RSTSTM=1");
                                    ctu.setAtctrl("wfw");
                                }
                                else if(ctu.getAtctrl().equals("wfw")&&sdata.contains("OK"))
                                {
                                    ctu.setMkctrl("rssiok");
                                    ctu.setAtctrl("");

                                }
                                if (sdata.contains("ERROR")) {
                                    Log.i("AT_Return_Error","在执行命令："+ctu.getAtctrl()+" 后，模块返回信息错误");
                                }
                            }
                            else if (ctu.getMkctrl().equals("txgzhfone")){
                                String sdata= new String(buffer);
                                if (ctu.getAtctrl().equals("wxd0")&&sdata.contains("OK"))
                                {
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                                    Log.i("wxd0",df.format(ctu.getCurTime())+"wxd0:change 0xd succesful");
                                    try {
                                        // These sleeps run on the UI thread and block it for about
                                        // 200 ms in total. They space the serial writes so the
                                        // module can process each command.
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    Write_SelectQianDuan();
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    Write_AT("AT+CH=" + String.valueOf(ctu.getS_xd()));
                                    ctu.setAtctrl("wxdc");

                                }
                                else if(ctu.getAtctrl().equals("wxdc")&&sdata.contains("OK"))
                                {
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                                    Log.i("wxdc",df.format(ctu.getCurTime())+"wxdc:change "+String.valueOf(ctu.getS_xd())+"xd succesful");
                                    ctu.setMkctrl("");
                                    ctu.setAtctrl("");
                                }
                                if (sdata.contains("ERROR")) {
                                    Log.i("AT_Return_Error","在执行命令："+ctu.getAtctrl()+" 后，模块返回信息错误");
                                }
                            }
                            else{
                            // Each reader returns 0 when the bytes are not its reply. Link replies
                            // are checked first, then GPS replies, and only after both does the
                            // data parser run.
                            if (Read_Link(buffer,size)==0){//过滤掉掉线命令返回
                                if (Read_Ckq_Gps(buffer,size)==0){//过滤掉查询GPS信息命令返回
                                    Read_data(buffer,size);
                                }
                            }
                        }
                    }
                }

        });

    }

  // 解析1转3模块返回的231字节数据帧，校验通过返回1，否则返回0
    protected int Read_1To3(byte[] buffer, int size) {
        // A full frame is 231 bytes; shorter input is rejected before any index past the buffer is
        // read.
        if (size < 231) {
            return 0;
        }
        int XYsum = buffer[0] & 0xff;
        // The first byte must be 0xAA (170), otherwise the frame is dropped with no state change.
        if (XYsum != 170) {//帧头0xAA
            return 0;
        }
        byte[] buf2 = {buffer[1], buffer[2]};
        // Bytes 1 and 2 carry the declared length, which must equal 227 for this frame type.
        int Count = BuMaZhuanHuan(buf2);
        if (Count != 227) {
            return 0;
        }
        // 前230字节累加和校验
        XYsum = 0;
        // The checksum is the low 8 bits of the sum of bytes 0 through 229, compared with byte
        // 230. For example, a sum of 700 gives 700 % 256 = 188.
        for (int i = 0; i < 230; i++) {
            XYsum += buffer[i] & 0xff;
        }
        // The modulo only runs when the sum exceeds 255, so a sum of 0 to 255 is already its own
        // low byte.
        if (XYsum > 255) {
            XYsum %= 256;
        }
        if (XYsum != (buffer[230] & 0xff)) {
            return 0;
        }
        // A nonzero byte 3 means the 1-to-3 module supplies its own battery data. In that case the
        // values from this frame replace the phone's battery readings for every entry in Par.
        int zjjbbb = buffer[3] & 0xff;
        if (zjjbbb > 0) {
            int zjspq = (buffer[4] & 0x20) > 0 ? 1 : 0;//电源
            int zjcd = (buffer[4] & 0x40) > 0 ? 1 : 0;//充电
            int zjdlbfb = buffer[7] & 0xff;//电量百分比
            // Setting bjctr1 to 2 (greater than 0) makes the battery broadcast receiver stop
            // overwriting these module-supplied values.
            int bjctr1 = 2;
            int state80 = buffer[4] & 0x80;
            for (int i = 0; i < CommonClass.Par.length; i++) {
                CommonClass.Par[i].setZjspq(zjspq);
                CommonClass.Par[i].setZjcd(zjcd);
                CommonClass.Par[i].setZjdlbfb(zjdlbfb);
                CommonClass.Par[i].setBjctr1(bjctr1);
                // When bit 0x80 of byte 4 is clear, yqxh is forced to 12 unless it is already 12
                // or 13.
                if (state80 <= 0 && CommonClass.Par[i].getYqxh() != 12 && CommonClass.Par[i].getYqxh() != 13) {
                    CommonClass.Par[i].setYqxh(12);
                }
            }
        } else {
            for (int i = 0; i < CommonClass.Par.length; i++) {
                if (CommonClass.Par[i].getYqxh() != 12 && CommonClass.Par[i].getYqxh() != 13) {
                    CommonClass.Par[i].setYqxh(12);
                }
            }
        }
        // Byte 6 is read as a signed byte, so values 0x80 and above become negative and fail the
        // 0..7 range check below.
        int xd = buffer[6];
        // Only Par[0] drives the module's rssi and xdsz handshakes. Bit 0x10 of byte 4 marks the
        // rssi reply as present, and bit 0x08 forces RSSI to 0.
        if (CommonClass.Par[0].getMkctrl().equals("rssi")) {
            if ((buffer[4] & 0x10) > 0) {
                CommonClass.Par[0].setMkctrl("rssiok");
                if ((buffer[4] & 8) > 0) {
                    CommonClass.Par[0].setRSSI(0);
                }
                if (xd >= 0 && xd <= 7) {
                    CommonClass.Par[0].setS_xd(xd);
                }
            }
        } else if (CommonClass.Par[0].getMkctrl().equals("xdsz") && CommonClass.Par[0].getS_xd() == xd) {
            CommonClass.Par[0].setMkctrl("xdszok");
        }
        // 每台设备各占74字节，从第8字节开始
        for (int i = 0; i < CommonClass.Par.length; i++) {
            int istate = 1 << i;
            byte[] bdat = new byte[74];
            // A block is parsed only if the device's ckqtd flag is set and its QdBH is numeric
            // with at least 6 characters. Otherwise its data in this frame is ignored.
            if ((buffer[4] & istate) > 0 && CommonClass.Par[i].isCkqtd()
                    && CommonClass.isInteger(CommonClass.Par[i].getQdBH())
                    && CommonClass.Par[i].getQdBH().length() >= 6) {
                System.arraycopy(buffer, i * 74 + 8, bdat, 0, 74);
                Read_1To3_Data(bdat, 74, CommonClass.Par[i]);
            }
        }
        // The reply to the module is sent only after a frame passes validation. A rejected frame
        // gets no reply.
        Write_1To3();
        return 1;
    }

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

    /**
     * Accepts only a frame that starts with 0xAA, has a matching checksum and carries the
     * configured device number. Header, checksum and number mismatches set the send-error flag
     * before returning 0.
     */
    protected int Read_data(byte[] Data, int len)
    {
        if (len < 32) return 0;
        if (!ctu.isCkqtd()) return 0;
        if ((Data[0]&0xff) != 0xAA) { ctu.setSenderr(true); return 0; }
        int XYsum = 0;
        // The checksum is the low byte of the sum of bytes 0..30 and must equal byte 31. For
        // example, a sum of 0x2A5 must match 0xA5.
        for (int i = 0; i < 31; i++) XYsum = XYsum + (Data[i]&0xff);
        if (XYsum > 255) XYsum = XYsum % 256;
        if (XYsum != (Data[31]&0xff)) { ctu.setSenderr(true); return 0; }

        // Decryption runs after the checksum is verified, so the checksum covers the raw bytes.
        // The decrypted output replaces the frame only when it is at least 32 bytes long.
        if (ctu.getYcinfo().getYqms().equals("jswx"))
        {
            byte[] temp_buff = Read_Jiemi(Data, 32);
            if (temp_buff != null && temp_buff.length>=32)
            {
                for (int i=0; i<32; i++) Data[i] = temp_buff[i];
            }
        }

        byte[] byBianhao = new byte[3];
        byBianhao[0] = Data[23];
        byBianhao[1] = Data[24];
        byBianhao[2] = Data[25];

        // Bytes 23..25 are read as six BCD nibbles. For example, 0x12 0x34 0x56 gives "123456",
        // which must equal getQdBH() exactly, including leading zeros.
        int gao1 = (byBianhao[0] >> 4) & 0x0f;
        int di1 = byBianhao[0] & 0x0f;
        int gao2 = (byBianhao[1] >> 4) & 0x0f;
        int di2 = byBianhao[1] & 0x0f;
        int gao3 = (byBianhao[2] >> 4) & 0x0f;
        int di3 = byBianhao[2] & 0x0f;

        String strBianhao = String.format("%d%d%d%d%d%d", gao1, di1, gao2, di2, gao3, di3);
        if (!strBianhao.equals(ctu.getQdBH())) {
            ctu.setSenderr(true);
            return 0;
        }

        ctu.setGZyanchi(0);
        // The first five accepted frames are only acknowledged, and no values are parsed from
        // them. The counter then stays at 5.
        if (ctu.getiBuZai() < 5) { ctu.setiBuZai(ctu.getiBuZai() + 1); Writes_data(); return 1; }
        else ctu.setiBuZai(5);

        ctu.setSenderr(false);
        ctu.setSending(true);

        ctu.setTongXunNum2(ctu.getTongXunNum2() + 1);
        // Wraps the frame counter to 0 once it exceeds 10000.
        if (ctu.getTongXunNum2() > 10000) ctu.setTongXunNum2(0);

        if (ctu.getXinHaoShou()>2000) ctu.setXinHaoShou(2000);
        else ctu.setXinHaoShou(ctu.getXinHaoShou() + 1 );

        // Byte 30 holds two 2-bit fields in bits 7-6 and 5-4; the low nibble is extracted but not
        // stored.
        int bz = Data[30];
        int qdcd = (bz >> 6 )&0x03;
        int qdjd = (bz >> 4 )&0x03;
        int ggxx = bz &0x0f;

        ctu.setQdcd(qdcd);
        ctu.setQdjd(qdjd);

        // With a peer version of 0x0d or higher, a frame whose jd field is 1 is dropped after its
        // status bits are stored and before measurements are read.
        if(ctu.getCkqbb() >= 0x0d && ctu.getQdjd()==1) return 0;

        bz=Data[28];
        if((bz &0x01)>0)
            ctu.setQdlx(1);
        else
            ctu.setQdlx(0);

        // Bit 2 of byte 28 enables the 8-channel mode. It forces sensor type 2 with a ratio of
        // 8/3. When the bit is clear, the channel count and every channel switch are reset.
        if((bz & 0x04)>0) {
            ctu.setHz8XX(1);
            ctu.setCgqlx(2);              //8槽控制器时自动设定传感器类型
            ctu.setCgqlmd(8F/3F);
        }else{
            ctu.setHz8XX(0);
            ctu.setHz8XXtd(0);
            for (int i=0; i<8; i++) ctu.getHz8XXkg()[i] = 0;
        }

        // The level and fault counters in the next two blocks count consecutive flagged frames.
        // They are capped at 16 and 4, and a clear bit resets them to 0.
        if((bz & 0x08)>0) {
            ctu.setYeWei(ctu.getYeWei() + 1);
            if (ctu.getYeWei()>16) ctu.setYeWei(16);
        }else ctu.setYeWei(0);

        if ((bz & 0x20) > 0) {
            ctu.setYbkzgz(ctu.getYbkzgz()+1);
            if (ctu.getYbkzgz()>4) ctu.setYbkzgz(4);
        }else ctu.setYbkzgz(0);

        bz = Data[27];
        if(ctu.getCkqbb()>=55 && (bz & 0x04)>0)
            ctu.setBh_780_kg(1);
        else
            ctu.setBh_780_kg(0);
        // Load state is 1 when bit 1 of byte 27 is set, and 2 when the 780 switch is on, getDbYl()
        // is 3 and the sensor number is not numeric. The fault counter grows while the state is
        // nonzero.
        if(ctu.getCgqlx()==2) {
            if ((bz & 0x02) > 0) {
                ctu.setHzState(1);
                ctu.setHzgzbj(ctu.getHzgzbj()+1);
            } else if (ctu.getBh_780_kg() ==1 && ctu.getDbYl() ==3 && !CommonClass.isNumber(ctu.getCgqBh1() )) {
                ctu.setHzState(2);
                ctu.setHzgzbj(ctu.getHzgzbj() + 1);
            } else {
                ctu.setHzState(0);
                ctu.setHzgzbj(0);
            }
        }else{
            ctu.setHzState(0);
            ctu.setHzgzbj(0);
        }

        byte[] bytemp = new byte[2];
        int VGQ=0;

        // The load is recomputed only while the state is 0. Otherwise the previous value is kept,
        // except that getTempYY() is set to -100 after more than 15 consecutive faults.
        if(ctu.getHzState()==0) {
            bytemp[0] = Data[1];
            bytemp[1] = Data[2];
            VGQ = BuMaZhuanHuan(bytemp); // 8位1位 2补码
            // Type 2 readings carry an 800 offset. For example, a raw value of 1000 gives 200
            // before the zero point is subtracted.
            if (ctu.getCgqlx() == 2) VGQ = VGQ - 800;
            ctu.setZerovgq(VGQ);
            float f = VGQ - ctu.getHziniDat()[ctu.getCgqlx()];

            if (ctu.getCgqlx() != 3) { // 振弦
                if (ctu.getYljsfs() == 3) {
                    // Pressure is range divided by (1200 × ratio), multiplied by the delta. For
                    // example, range 60, ratio 8/3 and delta 80 give 60/3200×80 = 1.5.
                    ctu.setTempYY((float) ((ctu.getCgqlc() / (1200 * ctu.getCgqlmd())) *
                            f));
                    ctu.setTempHZ((ctu.getTempYY() - ctu.getHga()) / ctu.getHgb());

                    // 开始时油压或荷载为负值则归零
                    if (ctu.isProbeginer() == true && ctu.getIniBjHz() == 0 && (ctu.getTempHZ() <= 0 || ctu.getTempYY() <= 0)) {
                        ctu.setTempHZ(0);
                        ctu.setTempYY(0);
                    }
                } else if (ctu.getYljsfs() == 2) {      //千斤顶读数为钢筋应力
                    ctu.setTempHZ(f / ctu.getCgqXs());
                    // A value of -100 marks the oil pressure as not applicable in this mode.
                    ctu.setTempYY((float) -100);
                } else {
                    ctu.setTempYY((float) ((ctu.getCgqlc() / (1200 * ctu.getCgqlmd())) *
                            f));
                    ctu.setTempHZ((float) (f / ctu.getCgqXs()));
                }
            } else {      //电阻应变
                ctu.setTempHZ((float) (f / ctu.getCgqXs()));
                ctu.setTempYY((float) -100);
            }

            // Style 0 divides by the area. Style 20 and styles 21..26 divide by their respective
            // areas and then multiply by 10. Any other style leaves the load unscaled.
            if (ctu.getpStyle() == 0)
                ctu.setTempHZ(ctu.getTempHZ() / ctu.getfAria());
            else if (ctu.getpStyle() == 20)
                ctu.setTempHZ(ctu.getTempHZ() / ctu.getBj_ybmj() * 10);
            else if (ctu.getpStyle() > 20 && ctu.getpStyle() <= 26)
                ctu.setTempHZ(ctu.getTempHZ() / ctu.getBj_jqmj() * 10);
        } else if (ctu.getHzgzbj() > 15){
            ctu.setTempYY(-100);
        }

        int wy = Data[26];
        int temp = 0;
        int i=0;

        for (i = 0; i < ctu.getWysum(); i++) {
            // Bit i of byte 26 is the fault flag for displacement channel i. A set bit suspends
            // the reading and counts consecutive faults; a clear bit resets the count.
            temp = (int) Math.pow(2, i);
            if((wy & temp)>0){
                ctu.getWyState()[i]=1;
                ctu.getWygzbj()[i] = ctu.getWygzbj()[i] + 1;
            } else {
                ctu.getWyState()[i]=0;
                ctu.getWygzbj()[i] = 0;
            }
        }

        // The extra displacement channel exists only when its channel flag is 1, the peer version
        // is at least 41 and the type is 3 or 5. It uses bit 4 of byte 26 and the fifth value
        // pair.
        if(ctu.getLxwytd()==1&& ctu.getCkqbb()>=41 && ((ctu.getWyType()==3) || (ctu.getWyType()==5))){
            if ((wy & 0x10) > 0) {
                ctu.setLxwyState(1);
                ctu.setLxwygzbj(ctu.getLxwygzbj()+1);
            } else {
                ctu.setLxwyState(0);
                ctu.setLxwygzbj(0);
            }
        } else {
            ctu.setLxwyState(0);
            ctu.setLxwygzbj(0);
        }

        for (i = 0; i < ctu.getWysum(); i++) {
            if(ctu.getWy()[i]==1) {
                if (ctu.getWyState()[i] == 0) {
                    // Channel i reads bytes 5+2i and 6+2i, so channel 0 uses bytes 5-6 and channel
                    // 3 uses bytes 11-12.
                    bytemp[0] = Data[7 + i * 2 - 2];
                    bytemp[1] = Data[7 + i * 2 - 1];
                    VGQ = BuMaZhuanHuan(bytemp);

                    float ffwy;
                    if (ctu.getWyType() == 1) { //应变
                        // Strain readings are scaled by 127/12800 and then rounded to two decimals
                        // through text formatting. Types 4 and 5 use a further tenth of the
                        // standard 128/12800 scale.
                        ffwy = VGQ * 127 / 12800F;
                        String numStr = String.format("%.2f", ffwy);
                        ffwy = Float.parseFloat(numStr);
                    }  else if (ctu.getWyType() == 4 || ctu.getWyType() == 5){
                        ffwy = VGQ * 128 / 12800F / 10;
                    } else ffwy = VGQ * 128 / 12800F;

                    ctu.getZeroWy()[i] = ffwy;
                    // The value has the zero point subtracted and the offset added, then is
                    // multiplied by the direction factor (±1 or other).
                    ctu.getTempWY()[i] = (ffwy - ctu.getWyiniDat()[i] + ctu.getWymedDat()[i]) * ctu.getWyfxDat()[i];
                }
            } else {
                ctu.getZeroWy()[i] = 0;
                ctu.getTempWY()[i] = 0;
            }
        }
        if(ctu.getLxwytd()==1&& ctu.getCkqbb()>=41 && ((ctu.getWyType()==3) || (ctu.getWyType()==5))){
            if (ctu.getLxwyState() ==0) {
                bytemp[0] = Data[7 + 4 * 2 - 2];
                bytemp[1] = Data[7 + 4 * 2 - 1];
                VGQ = BuMaZhuanHuan(bytemp);

                // The extra channel is scaled by 128/1280, ten times the standard displacement
                // scale.
                ctu.setZeroLxwy((float) (VGQ *128 / 1280F));

                ctu.setTempLxwy((ctu.getZeroLxwy() - ctu.getLxwyiniDat() + ctu.getLxwymedDat()) * ctu.getLxwyfxDat());

                // A non-negative compensation value is added when the begin flag is set. When it
                // is not set, that value replaces the reading.
                if ( ctu.getQjdcsxc() >= 0.0f)
                {
                    if (ctu.isProbeginer() == true) {
                        ctu.setTempLxwy(ctu.getTempLxwy() + ctu.getQjdcsxc());

                    }
                    else ctu.setTempLxwy(ctu.getQjdcsxc());

                }
            }
        } else {
            ctu.setZeroLxwy(0);
            ctu.setTempLxwy(0);
        }

        byte Qidong=Data[21];

        if(ctu.getDbYl()==2 || ctu.getDbYl()==3) {
            ctu.setDqdjzt(Qidong);
            // In modes 2 and 3, a high nibble of 0xF in byte 21 is stored as -1.
            if ((Qidong & 0xf0) == 0xf0) ctu.setDqdjzt((byte) -1);
        }else ctu.setDqdjzt(Qidong);

        ctu.setXthz(Data[22]);
        ctu.setQdzdkz(0x11);
        if(((int)(ctu.getXthz() & 0xff)) == 0x11)
            ctu.setQdzdkz(0x12);

        byte btptc = Data[29];
        ctu.setZd_yb_lx(btptc & 0x0f);

        // 带8槽采集数据时处理后段数据
        if(len >= 50 && ctu.getHz8XX() ==1) {
            XYsum = 0;
            for (i = 32; i < 49; i++) XYsum = XYsum + (Data[i]&0xff);
            if (XYsum > 255) XYsum = XYsum % 256;
            if (XYsum == (Data[49]&0xff)) {

                // 通道运行状态。
                int wPos = 48;
                wy = Data[wPos];
                for (i = 0; i < 8; i++) {
                    temp = (int) Math.pow(2, i);
                    if ((wy & temp) > 0) {
                        ctu.getHz8XXState()[i] = 1;
                    } else {
                        ctu.getHz8XXState()[i] = 0;
                    }
                }

                // 根据 本机配置中的采集【通道开关】处理数值
                for (i = 16; i < 24; i++) {
                    // Channels 0..7 read the byte pairs at offsets 32..47.
                    int po = i - 16;
                    // 未启用的通道清零
                    if (ctu.getHz8XXkg()[po] != 1) {
                        ctu.getHz8XXtempHz()[po] = 0;
                        ctu.getHz8XXzerovgq()[po] = 0;
                        continue;
                    }

                    // 已启用但运行状态为失败，不采集。
                    if( ctu.getHz8XXState()[po] != 0) continue;
                    bytemp[0] = Data[i * 2];
                    bytemp[1] = Data[i * 2 + 1];
                    VGQ = BuMaZhuanHuan(bytemp); // 8位1位 2补码

                    if (ctu.getHz8XXcgqlx() == 2) VGQ = VGQ - 800;

                    ctu.getHz8XXzerovgq()[po] = VGQ;
                    float f = VGQ - ctu.getHz8XXiniDat()[po];

                    // 8槽弦频手动模式读数
                    if (ctu.getHz8XXcgqlx() == 3) {
                        // A non-positive coefficient gives a load of 0 rather than a division
                        // result.
                        if( ctu.getHz8XXcgqXs()[po]>0) ctu.getHz8XXtempHz()[po] =  f / ctu.getHz8XXcgqXs()[po];
                        else ctu.getHz8XXtempHz()[po] = 0.0f;
                    }

                    // 转换通道物理量
                    if (ctu.getpStyle() == 0) ctu.getHz8XXtempHz()[po] = ctu.getHz8XXtempHz()[po] / ctu.getfAria();	//	面积式
                    else if (ctu.getpStyle() == 20)	//	压传式
                            ctu.getHz8XXtempHz()[po] = ctu.getHz8XXtempHz()[po] / ctu.getBj_ybmj() * 10;
                    else if (ctu.getpStyle() > 20 && ctu.getpStyle() <= 26)
                            ctu.getHz8XXtempHz()[po] = ctu.getHz8XXtempHz()[po] / ctu.getBj_jqmj() * 10;
                }

                // 启用8槽通道时，荷载取各有效通道之和
                if(ctu.getHz8XXtd()>0){
                    ctu.setTempHZ(0.0F);
                    for(int jj=0; jj<8; jj++)
                        if( ctu.getHz8XXkg()[jj] ==1) {
                            if (ctu.getHz8XXState()[jj] == 0)
                                ctu.setTempHZ(ctu.getTempHZ() + ctu.getHz8XXtempHz()[jj]);
                        }
                }
            }
        }

        Writes_data();
        return 1;
    }

    /**
     * Link frames start with 0x5A 0x0C. Unlike Read_data, a mismatch does not set the send-error
     * flag.
     */
    protected int Read_Link(byte[] Data, int len)
    {
        if (len < 32) return 0;
        if (!ctu.isCkqtd()) return 0;
        if ((Data[0]&0xff) != 0x5A) return 0;
        if ((Data[1]&0xff) != 0x0c) return 0;

        int XYsum = 0;
        for (int i = 0; i < 31; i++) XYsum = XYsum + (Data[i]&0xff);
        if (XYsum > 255) XYsum = XYsum % 256;
        if (XYsum != (Data[31]&0xff)) return 0;

        byte[] byBianhao = new byte[3];
        byBianhao[0] = Data[23];
        byBianhao[1] = Data[24];
        byBianhao[2] = Data[25];

        int gao1 = (int) ((byBianhao[0] >> 4) & 0x0f);
        int di1 = (int) (byBianhao[0] & 0x0f);
        int gao2 = (int) ((byBianhao[1] >> 4) & 0x0f);
        int di2 = (int) (byBianhao[1] & 0x0f);
        int gao3 = (int) ((byBianhao[2] >> 4) & 0x0f);
        int di3 = (int) (byBianhao[2] & 0x0f);

        String strBianhao = String.format("%d%d%d%d%d%d", gao1, di1, gao2, di2, gao3, di3);
        if (!strBianhao.equals(ctu.getQdBH())) return 0;

        int i, j;
        i = Data[3]&0xff;
        j = Data[4]&0xff;
        int k = Data[5]&0xff;
        int l = Data[6]&0xff;

        ctu.getWydl()[0] = i;
        ctu.getWydl()[1] = j;
        ctu.getWydl()[2] = k;
        ctu.getWydl()[3] = l;

        i = Data[7]&0xff;
        ctu.setQddl(i);

        i = Data[8]&0xff;
        ctu.setLxwydl(i);

        i = Data[13]&0xff;
        ctu.setCkqbb(i);

        i = Data[9]&0xff;
        j = Data[10]&0xff;
        k = Data[11]&0xff;
        l = Data[12]&0xff;

        ctu.getWybb()[0] = i;
        ctu.getWybb()[1] = j;
        ctu.getWybb()[2] = k;
        ctu.getWybb()[3] = l;

        i = Data[20]&0xff;
        ctu.setLxwybb(i);

        byte[] Cgqbh = new byte[6];
        for (int m = 0; m < 6; m++)
            Cgqbh[m] = Data[14 + m];
        ctu.setCgqBh1(CommonClass.Read_Cgqbh(Cgqbh, 6));

        // The 780 sensor ID is read only when no load fault is active and the sensor number is
        // numeric. Bytes 26..28 become six uppercase hex digits; for example, 0x0A 0xB1 0x03 gives
        // "0AB103".
        if( ctu.getHzState()== 0 && CommonClass.isNumber(ctu.getCgqBh1() )){
            String hexString1 = Integer.toHexString( Data[26]&0xff);
            if(hexString1.length()==1) hexString1 = '0'+ hexString1;
            String hexString2 = Integer.toHexString(Data[27]&0xff);
            if(hexString2.length()==1) hexString2 = '0'+ hexString2;
            String hexString3 = Integer.toHexString(Data[28]&0xff);
            if(hexString3.length()==1) hexString3 = '0'+ hexString3;
            String cgqid=hexString1.toUpperCase() +hexString2.toUpperCase()+hexString3.toUpperCase();
            ctu.setCgq_780_id(cgqid);
            Log.i("cgq_780_id", "获取780传感器ID："+cgqid);
        }

        Writes_Link();
        return 1;
    }

    protected int Read_Ckq_Gps(byte[] Data, int len) 
    {
    	if(len < 32) return 0;
        if(!ctu.isCkqtd()) return 0;
        if((Data[0]&0xff)!=0xAA) return 0;
        // A GPS frame needs 0xAA at both byte 0 and byte 30. A frame whose byte 1 is 0x56 is
        // accepted but carries no position.
        if((Data[30]&0xff)!=0xAA) return 0;

        int XYsum = 0;
        for( int i=0; i<31; i++) XYsum = XYsum + (Data[i]&0xff);
        if(XYsum>255) XYsum = XYsum % 256;
        if(XYsum != (Data[31]&0xff)) return 0;
        
        byte[] byBianhao = new byte[3];
        byBianhao[0] = Data[23];
        byBianhao[1] = Data[24];
        byBianhao[2] = Data[25];

        int gao1 = (byBianhao[0] >> 4) & 0x0f;
        int di1 = byBianhao[0] & 0x0f;
        int gao2 = (byBianhao[1] >> 4) & 0x0f;
        int di2 = byBianhao[1] & 0x0f;
        int gao3 = (byBianhao[2] >> 4) & 0x0f;
        int di3 = byBianhao[2] & 0x0f;

        String strBianhao = String.format("%d%d%d%d%d%d", gao1, di1, gao2, di2, gao3, di3);
        if (!strBianhao.equals(ctu.getQdBH())) return 0;
        if((Data[1]&0xff)==0x56) return 1;
        // The text is made of bytes 1..22 followed by bytes 27..29, skipping the number, and is
        // split into lat,N/S,lon,E/W.
        String strContent = new String(Data, 1, 22);
        strContent = strContent + new String(Data, 27, 3);
        String[] dataArray = strContent.split("[,]");
        if (dataArray.length < 4) return 0;
        
        int g1 = 1, g2 = 1;
        // Any letter other than N or E negates the coordinate.
        if(!dataArray[1].equals("N")) g1 = -1;
        if(!dataArray[3].equals("E")) g2 = -1;
        String[] dataWD;
        String[] dataJD;
        dataWD = dataArray[0].split("[.]");
        dataJD = dataArray[2].split("[.]");
        if(dataWD.length<2 || dataJD.length<2) return 0;
        double mi1=60*Math.pow(10,dataWD[1].length());
        double mi2=60*Math.pow(10,dataJD[1].length());
        
        // 经纬度由度分格式转换为度
        ctu.setM_gpswd(Float.parseFloat(dataWD[0].substring(0,dataWD[0].length()-2))
				+Float.parseFloat(dataWD[0].substring(dataWD[0].length()-2))/60
				+Float.parseFloat(dataWD[1])/(int)mi1);
        ctu.setM_gpsjd(Float.parseFloat(dataJD[0].substring(0,dataJD[0].length()-2))
				+Float.parseFloat(dataJD[0].substring(dataJD[0].length()-2))/60
				+Float.parseFloat(dataJD[1])/(int)mi2);
               
        
        
        ctu.setM_gpswd(ctu.getM_gpswd()*g1);
        ctu.setM_gpsjd(ctu.getM_gpsjd()*g2);
        
        return 1;
    }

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

    // 组装82字节的下发数据帧
    protected byte[] Writes_1To3_data(ConstantUtils constantUtils) {
        int buf2len = 82;
        byte[] buf2 = new byte[buf2len];

        byte[] bhz;
        float bzxx = 0;// 制动力下限
        float ddzhi = 0;//到点制动力
        float kzhz = 0;// 紧张开闸频率值
        int ibzxx = 0;// 制定下限
        int iddzhi = 0;// 到点
        int ikzhz = 0;// 开闸
        byte JzOne = 0;// 紧张是否一倍
        float jz_sl = 0;//紧张制动力
        float xz_sl = 0;//稀疏制动力
        int ijz_sl = 0;
        int ixz_sl = 0;

        // When this branch is taken, the brake calculation is skipped. Byte 12 is overwritten by
        // MODEL later, and bytes 10..11 by the work time.
        if (!constantUtils.isProbeginer() && !constantUtils.isSZyyType()) {
            buf2[0] = (byte) 0xAA;
            buf2[1] = (byte) constantUtils.getWyByte();// WY地址
            buf2[2] = 0;//QDZDKZ
            buf2[3] = 0;
            buf2[4] = 0;// 开闸
            buf2[5] = 0;
            buf2[6] = 0;// 制定下限
            buf2[7] = 0;
            buf2[8] = 0;// 到点
            buf2[9] = 0;
            buf2[10] = 0;// 定时工作
            buf2[11] = 0;
            buf2[12] = 0;// MODEL
        } else {
            bzxx = constantUtils.getIniBzLim();// 制动力下限
            if (constantUtils.getDbYl() == 2 || constantUtils.getDbYl() == 3) {// 点煞值
                kzhz = constantUtils.getIniBjHz();// 准备紧张开闸值
                if (constantUtils.getpStyle() == 4 && constantUtils.getsTatus() >= 5) // 头矿车紧急且到点
                    kzhz = 0;
                if (constantUtils.getpStyle() == 3 || constantUtils.getpStyle() == 20) { // 是3#或橡胶皮矿车
                    if (constantUtils.getXunHuanCiShu() == 1 && constantUtils.getJiaHeDengJi() == 1) { // 是否多次制动一倍力
                        // 一次后倍力
                        JzOne = 1;
                    }
                } else {// 其他矿车做原样处理
                    if (constantUtils.getJiaHeDengJi() == 1) {
                        JzOne = 1;
                    }
                }

            } else {
                if (constantUtils.getsTatus() == 1) { // 手打开闸点
                    kzhz = constantUtils.getIniBjHz(); // 准备紧张开闸值
                    if (constantUtils.getIniMaxHz() <= 5000) // 设置的电机最高转速小于等于5000
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim() * (float) 2;// 到点值

                    else if ((constantUtils.getIniMaxHz() > 5000) // 设置的电机最高转速大于5000小于等于10000
                            && (constantUtils.getIniMaxHz() <= 10000))
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim(); // 到点值

                    else
                        // 设置的电机最高转速大于10000
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim() * 0.5f;
                    bzxx = constantUtils.getIniBjHz();// 准备制动力下限
                    if (constantUtils.getJiaHeDengJi() == 1) { // 是否上坡多次制动一倍力
                        JzOne = 1;
                    }
                } else if ((constantUtils.getsTatus() == 3) || (constantUtils.getsTatus() == 2)
                        || (constantUtils.getsTatus() == 4)
                        || (constantUtils.getsTatus() == 0)) { // 手打开闸倒松
                    // bzxx still holds IniBzLim here. It must be read before it is reassigned
                    // further down in this branch.
                    kzhz = constantUtils.getIniBjHz() - 0.5f * bzxx; // 准备紧张开闸值
                    if (constantUtils.getIniMaxHz() <= 5000) // 设置的电机最高转速小于等于5000
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim() * (float) 2;// 到点值

                    else if ((constantUtils.getIniMaxHz() > 5000) // 设置的电机最高转速大于5000且小于等于10000
                            && (constantUtils.getIniMaxHz() <= 10000))
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim(); // 到点值

                    else
                        // 设置的电机最高转速大于10000
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim() * 0.5f;
                    bzxx = constantUtils.getIniBjHz() - bzxx;// 准备制动力下限
                } else if ((constantUtils.getsTatus() == 5) && (constantUtils.getDbYl() == 1)) { // 自动开闸点松位准备
                    if (constantUtils.getpStyle() == 4) {
                        kzhz = bzxx;// 准备紧张紧急
                        ddzhi = bzxx;// 准备到点
                    } else {
                        // kzhz and ddzhi use the old bzxx, so bzxx has to be updated last.
                        kzhz = constantUtils.getIniBjHz() + bzxx; // 准备紧张开闸值
                        ddzhi = constantUtils.getIniBjHz() + bzxx; // 准备到点
                        bzxx = constantUtils.getIniBjHz() + bzxx; // 准备制动力下限
                    }
                } else if ((constantUtils.getsTatus() > 5) && (constantUtils.getDbYl() == 1)) { // 自动开闸点松位
                    if (constantUtils.getpStyle() == 4) {
                        kzhz = bzxx;// 准备紧张紧急
                        ddzhi = bzxx;// 准备到点
                    } else {
                        // Same ordering as above: bzxx is changed only after kzhz and ddzhi have
                        // read it.
                        kzhz = constantUtils.getIniBjHz() + bzxx; // 准备紧张开闸值
                        ddzhi = constantUtils.getIniBjHz() + bzxx; // 准备到点
                        bzxx = constantUtils.getIniBjHz() + bzxx; // 准备制动力下限
                    }
                } else if ((constantUtils.getsTatus() == 5) && (constantUtils.getDbYl() == 0)) { // 自动开闸点紧位
                    if (constantUtils.getpStyle() == 4) {
                        kzhz = 0;
                        ddzhi = 0 - constantUtils.getIniBzLim() * (float) 4;// 到点值
                        bzxx = 0;// 准备制动力下限

                    } else {
                        kzhz = constantUtils.getIniBjHz(); // 准备紧张开闸值
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim() * (float) 4;// 到点值
                        bzxx = constantUtils.getIniBjHz(); // 准备制动力下限
                    }
                } else if ((constantUtils.getsTatus() > 5) && (constantUtils.getDbYl() == 0)) { // 自动开闸点紧位
                    if (constantUtils.getpStyle() == 4) {
                        kzhz = 0 - bzxx;
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim() * (float) 4;// 到点值
                        bzxx = 0 - bzxx;// 准备制动力下限
                    } else {
                        // bzxx is negated or offset last, because kzhz reads its old value first.
                        kzhz = constantUtils.getIniBjHz() - bzxx; // 准备紧张开闸值
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim() * (float) 4;// 到点值
                        bzxx = constantUtils.getIniBjHz() - bzxx; // 准备制动力下限
                    }
                }

            }

            if ((constantUtils.getpStyle() == 0) || (constantUtils.getpStyle() == 1)
                    || (constantUtils.getpStyle() == 5) || (constantUtils.getpStyle() == 2)
                    || (constantUtils.getpStyle() == 7)) {
                if (constantUtils.isJzzdy()) {
                    jz_sl = constantUtils.getJz_sl();
                    xz_sl = constantUtils.getXz_sl();
                } else {
                    jz_sl = constantUtils.getIniDjHz();
                    xz_sl = constantUtils.getIniDjHz() * (float) 2;
                }

            } else if ((constantUtils.getpStyle() == 4)) {

                jz_sl = constantUtils.getIniBjHz(); // 紧张制动力
                xz_sl = constantUtils.getIniBjHz(); // 稀疏制动力

            } else if ((constantUtils.getpStyle() == 3 || constantUtils.getpStyle() == 6)) {

                jz_sl = constantUtils.getJz_sl();// 紧张制动力
                xz_sl = constantUtils.getXz_sl();// 稀疏制动力

            } else {// 其它控头方式是频率
                jz_sl = constantUtils.getJz_sl();// 紧张制动力
                xz_sl = constantUtils.getXz_sl();// 稀疏制动力
            }

            // This override comes after the per-style force selection, so SZyy replaces those
            // values. It comes before area scaling, so the SZyy values are still scaled.
            if (constantUtils.isSZyyType()) { // 是否到压到点补压
                kzhz = constantUtils.getSZyy();
                // For DbYl 2 or 3 the lower limit keeps the value computed above. Only the other
                // modes take SZyy.
                if ((constantUtils.getDbYl() == 2) || (constantUtils.getDbYl() == 3)) {

                } else {
                    bzxx = constantUtils.getSZyy();
                }
                ddzhi = constantUtils.getSZyy();
                jz_sl = constantUtils.getSZyy();
                xz_sl = constantUtils.getSZyy();
            }

            if (constantUtils.getpStyle() == 0) {
                if (constantUtils.getfAria() <= 0) {// 电机面积没输入
                    // The default multiplier is written back to constantUtils, so later frames
                    // also use 1 until an area is entered.
                    constantUtils.setfAria(1); // 给一个默认的压力乘数
                }
                kzhz = kzhz * constantUtils.getfAria();// 换算工作时间
                ddzhi = ddzhi * constantUtils.getfAria();// 换算到点克重力
                bzxx = bzxx * constantUtils.getfAria();// 换算上卡克重力
                jz_sl = jz_sl * constantUtils.getfAria();// 换算上卡克重力
                xz_sl = xz_sl * constantUtils.getfAria();// 换算上卡克重力
            } else if ((constantUtils.getpStyle() == 20)) { // 是橡胶皮
                if (constantUtils.getBj_ybmj() <= 0) { // 壳面积没输入
                    // The default is stored back. For example, with area 2000 each value is
                    // multiplied by 200.
                    constantUtils.setBj_ybmj(2000);// 面积不能等于0容易产生压力低
                }

                kzhz = kzhz * constantUtils.getBj_ybmj() / 10;// 换算工作时间
                ddzhi = ddzhi * constantUtils.getBj_ybmj() / 10;// 换算到点克重力
                bzxx = bzxx * constantUtils.getBj_ybmj() / 10;// 换算上卡克重力
                jz_sl = jz_sl * constantUtils.getBj_ybmj() / 10;// 换算上卡克重力
                xz_sl = xz_sl * constantUtils.getBj_ybmj() / 10;// 换算上卡克重力

            } else if ((constantUtils.getpStyle() > 20)
                    && (constantUtils.getpStyle() <= 26)) {
                if (constantUtils.getBj_jqmj() <= 0) { // 壳面积没输入
                    // Same as above, with a stored default of 2500, which gives a factor of 250.
                    constantUtils.setBj_jqmj(2500);// 面积不能等于0容易产生压力低
                }

                kzhz = kzhz * constantUtils.getBj_jqmj() / 10;// 换算工作时间
                ddzhi = ddzhi * constantUtils.getBj_jqmj() / 10;// 换算到点克重力
                bzxx = bzxx * constantUtils.getBj_jqmj() / 10;// 换算上卡克重力
                jz_sl = jz_sl * constantUtils.getBj_jqmj() / 10;// 换算上卡克重力
                xz_sl = xz_sl * constantUtils.getBj_jqmj() / 10;// 换算上卡克重力
            }

            if (constantUtils.getCgqlx() == 3) { // 彩屏命令
                float fhz = kzhz * constantUtils.getCgqXs();// 换算工作时间
                // The sum is truncated toward zero and then 1 is added. For example, an initial
                // value of 100 with fhz = 20.7 gives 121.
                ikzhz = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;

                fhz = bzxx * constantUtils.getCgqXs();// 换算上卡克重力
                if ((constantUtils.getDbYl() == 2) || (constantUtils.getDbYl() == 3)) {
                    // In DbYl 2 and 3 the lower limit is rounded to nearest and has no
                    // initial-value offset.
                    ibzxx = (int) (fhz + 0.5f);
                } else {
                    ibzxx = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;
                }
                fhz = constantUtils.getCgqXs() * ddzhi;// 换算到点克重力
                iddzhi = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;

                fhz = constantUtils.getCgqXs() * jz_sl;// 换算紧张压力
                ijz_sl = (int) (fhz + 0.5f);

                fhz = constantUtils.getCgqXs() * xz_sl;// 换算稀疏压力
                ixz_sl = (int) (fhz + 0.5f);

            } else if ((constantUtils.getYljsfs() == 1) || (constantUtils.getYljsfs() == 2)) { // 算法
                // 1
                // 是线压线拉兼顾
                float fhz = constantUtils.getCgqXs() * kzhz;
                if (constantUtils.getCgqlx() == 2) // 是钢丝绳控头彩屏
                    fhz = fhz + 800;
                ikzhz = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;

                fhz = constantUtils.getCgqXs() * bzxx;
                if ((constantUtils.getDbYl() == 2) || (constantUtils.getDbYl() == 3)) { // 宽频率值0显示为下限0在内存显示为1
                    ibzxx = (int) (fhz + 0.5f);
                } else {
                    if (constantUtils.getCgqlx() == 2) // 是钢丝绳控头彩屏
                        fhz = fhz + 800;
                    ibzxx = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;
                }

                fhz = constantUtils.getCgqXs() * ddzhi;
                if (constantUtils.getCgqlx() == 2) // 是钢丝绳控头彩屏
                    fhz = fhz + 800;
                iddzhi = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;

                fhz = constantUtils.getCgqXs() * jz_sl;
                ijz_sl = (int) (fhz + 0.5f);

                fhz = constantUtils.getCgqXs() * xz_sl;
                ixz_sl = (int) (fhz + 0.5f);
            } else if (constantUtils.getYljsfs() == 3) { // 算法3 大于0为绞车拉 小于0为线压线拉
                float fhz = constantUtils.getHgb() * kzhz + constantUtils.getHga();// 此时为点绞车的开闸斜率算法
                // The divisor is the ratio Cgqlc / (Cgqlmd*1200), computed first. A ratio of 0.5
                // doubles fhz.
                fhz = fhz / ((constantUtils.getCgqlc() / (constantUtils.getCgqlmd() * 1200)));
                if (constantUtils.getCgqlx() == 2) // 是钢丝绳控头彩屏
                    fhz = fhz + 800;
                ikzhz = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;

                if ((constantUtils.getDbYl() == 2) || (constantUtils.getDbYl() == 3)) { // 宽频率值0显示为下限0在内存显示为1
                    // In DbYl 2 and 3 the lower limit has no Hga term, no +800 and no initial
                    // value, and is rounded to nearest.
                    fhz = bzxx * constantUtils.getHgb();
                    fhz = fhz / ((constantUtils.getCgqlc() / (constantUtils.getCgqlmd() * 1200)));
                    ibzxx = (int) (fhz + 0.5f);
                } else {
                    fhz = constantUtils.getHgb() * bzxx + constantUtils.getHga();// 离点线压线拉0.1S算法
                    fhz = fhz / ((constantUtils.getCgqlc() / (constantUtils.getCgqlmd() * 1200)));
                    if (constantUtils.getCgqlx() == 2) // 是钢丝绳控头彩屏
                        fhz = fhz + 800;
                    ibzxx = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;
                }

                fhz = constantUtils.getHgb() * ddzhi + constantUtils.getHga();// 此时为点绞车的开闸斜率算法
                fhz = fhz / ((constantUtils.getCgqlc() / (constantUtils.getCgqlmd() * 1200)));
                if (constantUtils.getCgqlx() == 2) // 是钢丝绳控头彩屏
                    fhz = fhz + 800;
                iddzhi = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;

                fhz = constantUtils.getHgb() * jz_sl + constantUtils.getHga();// 此时为点绞车的开闸斜率算法
                fhz = fhz / ((constantUtils.getCgqlc() / (constantUtils.getCgqlmd() * 1200)));
                ijz_sl = (int) (fhz + 0.5f);

                fhz = constantUtils.getHgb() * xz_sl + constantUtils.getHga();// 此时为点绞车的开闸斜率算法
                fhz = fhz / ((constantUtils.getCgqlc() / (constantUtils.getCgqlmd() * 1200)));
                ixz_sl = (int) (fhz + 0.5f);
            }
            // Bytes 4..9 are written here. When the 8XX block below runs, it overwrites them with
            // the per-channel sums.
            bhz = intZhuanBuMa(ikzhz);

            buf2[4] = bhz[0];// 开闸
            buf2[5] = bhz[1];
            bhz = intZhuanBuMa(ibzxx);

            buf2[6] = bhz[0];// 制定下限
            buf2[7] = bhz[1];

            if (constantUtils.getDbYl() == 2) { // 点煞快
                // kzhz counts as zero when kzhz*100 rounds to 0, that is, below 0.005.
                if ((int) (kzhz * 100 + 0.5f) == 0) {
                    iddzhi = 0;
                } else {
                    iddzhi = 1;
                }
                buf2[8] = (byte) iddzhi;// 到点煞
                buf2[9] = (byte) 0;
            } else if (constantUtils.getDbYl() == 3) { // 点煞快加缓
                if ((int) (kzhz * 100 + 0.5f) == 0) {
                    iddzhi = 0;
                } else {
                    iddzhi = 1;
                }
                int iTemp = 0;
                if (constantUtils.getIniMaxHz() <= 5000) // 设置的电机最高转速小于等于5000
                    iTemp = 1;
                else if ((constantUtils.getIniMaxHz() > 5000) // 设置的电机最高转速大于5000小于等于10000
                        && (constantUtils.getIniMaxHz() <= 10000))
                    iTemp = 2;
                else
                    // 设置的电机最高转速大于10000
                    iTemp = 3;
                // For DbYl 3, byte 8 carries the kzhz-nonzero flag in the low nibble and the speed
                // tier (1..3) in the high nibble. For example, IniMaxHz 8000 with kzhz 0.3 gives 1
                // + 0x20 = 0x21.
                iTemp = iTemp << 4;
                iddzhi = iddzhi + iTemp;
                buf2[8] = (byte) (iddzhi);// 到点煞
                buf2[9] = (byte) 0;
            } else {
                bhz = intZhuanBuMa(iddzhi);
                buf2[8] = bhz[0];// 到点
                buf2[9] = bhz[1];
            }
            buf2[0] = (byte) 0xAA;
            buf2[1] = (byte) constantUtils.getWyByte();// WY地址
            // YbSpeed starts at 10, and each condition below can force it to 0. It is read back
            // before byte 2 is written.
            constantUtils.setYbSpeed(10);
            if (constantUtils.getsToppType() != 0) // 非正常停车
                constantUtils.setYbSpeed(0);

            if (constantUtils.getiBuZai() < 5)
                constantUtils.setYbSpeed(0);
            if ((constantUtils.isWyGZtingzhi())
                    || (constantUtils.isZjdl_low_tingzhi())) {// 尾压故障 制动力低或电池电量低 所有矿车停止
                constantUtils.setYbSpeed(0); // 停输出
            }

            if (constantUtils.isHzGZtingzhi()) // 蟹盒故障
                constantUtils.setYbSpeed(0); // 停输出

            if (constantUtils.getHzState() != 0) { // 有丟包的盒子
                // A box reporting packet loss stops output unless Hz8XX is 1 and Hz8XXtd is
                // positive.
                if ((constantUtils.getHz8XX() != 1) || (constantUtils.getHz8XXtd() <= 0))
                    constantUtils.setYbSpeed(0); // 停输出
            }
            if (constantUtils.isProbeginer()) {
                if ((constantUtils.isZanTing()) || (constantUtils.isZanTingzd())) // 人为暂停车 人为暂停
                    constantUtils.setYbSpeed(0); // 停输出

                // With sTatus 0, this stops output whenever Ckqbh1_3 is nonzero or pStyle is
                // outside 21..26.
                if (((constantUtils.getCkqbh1_3() != 0)
                        || (constantUtils.getpStyle() <= 20 || constantUtils.getpStyle() > 26))
                        && (constantUtils.getsTatus() == 0)) { // 斜抛导叉松位准备

                    constantUtils.setYbSpeed(0); // 停输出
                }

                if ((constantUtils.getsTatus() == 4) // 夹紧准备
                        && ((constantUtils.getDbYl() != 2) && (constantUtils.getDbYl() != 3)))
                    constantUtils.setYbSpeed(0);// 停输出

                // The zero-IniBjHz test stops output in algorithm 3 only when TempHZ is not
                // positive or TempYY is at most 0.05.
                if (constantUtils.getIniBjHz() == 0) { // 起车做测试的QDSZJP
                    if ((constantUtils.getYljsfs() == 3) // 如果绞车开闸斜率算法就用点值
                            && ((constantUtils.getTempHZ() <= 0) || (constantUtils.getTempYY() <= 0.05f))) { // 稀疏要小于0.05T
                        constantUtils.setYbSpeed(0);
                    }
                }

                if ((constantUtils.getIniBjHz() <= 0) && (constantUtils.getsTatus() > 4)
                        && (constantUtils.getDbYl() == 0)) {
                    constantUtils.setYbSpeed(0); // 停输出
                }
            }
            // Byte 2 is set from Qdzdkz only after all stop checks have run, so any check that
            // zeroed YbSpeed forces it to 0 here.
            buf2[2] = (byte) (constantUtils.getQdzdkz());// QDZDKZ
            if (constantUtils.getYbSpeed() == 0) {
                buf2[2] = 0;// 强行制动力输出
                constantUtils.setDqdjzt((byte) 0);
            }
            if ((constantUtils.getXthz() & 0xff) == 1) { // 是否WYXITONG复位
                buf2[2] = 0;// 强行制动力输出
                constantUtils.setDqdjzt((byte) 0);
            }
            buf2[3] = (byte) (constantUtils.getBbSound());// 蜂鸣声音播放
            // The buzzer request is cleared after it is copied, so each one is sent in a single
            // frame only.
            constantUtils.setBbSound(0);

        }
        // These overrides come after the stop checks, so they win over a forced 0 in byte 2. Sdxy
        // is tested after Cxyb, so 0x66 wins when both are set.
        if (constantUtils.isSdjy() == true) {// 急停加油
            buf2[2] = (byte) 0xFF;// QDZDKZ
            constantUtils.setYbSpeed(255);
            constantUtils.setDqdjzt((byte) 0xFF);
        }

        if (constantUtils.getDbYl() == 2 || constantUtils.getDbYl() == 3) {
            if (constantUtils.isCxyb() == true) {// 松位
                buf2[2] = (byte) 0x22;// QDZDKZ
                constantUtils.setYbSpeed(255);
                constantUtils.setDqdjzt((byte) 0xFF);
            }

            if (constantUtils.isSdxy() == true) {// 急刹
                buf2[2] = (byte) 0x66;// QDZDKZ
                constantUtils.setYbSpeed(255);
                constantUtils.setDqdjzt((byte) 0xFF);
            }
        }
        bhz = intZhuanBuMa(constantUtils.getWokTime());

        buf2[10] = bhz[0];// 定时工作
        buf2[11] = bhz[1];
        int bytetoint = 0;// MODEL
        if (constantUtils.getDbYl() == 2 || constantUtils.getDbYl() == 3) {
            if (constantUtils.getsTatus() == 5) {
                bytetoint = 0; // 点煞紧位
            } else if (constantUtils.getsTatus() == 1) {
                bytetoint = 0xf0; // 点煞开闸点
            } else if (constantUtils.getsTatus() == 2 || constantUtils.getsTatus() == 3
                    || constantUtils.getsTatus() == 4
                    || constantUtils.getsTatus() == 0) {
                bytetoint = 0x50;// 点煞1-4

            } else if (constantUtils.getsTatus() > 5) {
                bytetoint = 0xa0;// 点煞到加载状态
                if (constantUtils.isQyztjcbz()) {// 松位状态检测需要报警
                    bytetoint = 0xb0;// 点煞到加载状态
                }

            } else if (constantUtils.isSZyyType()) {
                bytetoint = 0xf0;// 点煞到加载状态
            }
        } else {
            if (constantUtils.getsTatus() > 4) {
                bytetoint = 0; // 到松位以上
            } else if (constantUtils.getsTatus() < 4) {
                bytetoint = 0xf0;
            }
        }
        if (constantUtils.getDbYl() == 0) // 一级点轮
            bytetoint += 0x0f;
        else if (constantUtils.getDbYl() == 2) // 点煞快
            bytetoint += 0x05;
        else if (constantUtils.getDbYl() == 3) // 点煞快加软
            bytetoint += 0x06;
        else
            bytetoint += 0x00;

        // MODEL has the state in the high nibble and the mode in the low nibble. For example, DbYl
        // 3 with sTatus above 5 and Qyztjcbz set gives 0xb0 + 0x06 = 0xb6. DbYl 0 with sTatus
        // exactly 4 leaves the high nibble 0, giving 0x0f.
        buf2[12] = (byte) bytetoint;// MODEL
        String ssTemp = constantUtils.getQdBH();
        if (ssTemp.length() < 6) {
            ssTemp = "123456";// 编号没输入
        }

        // 编号每两位数字拼成一个字节，如“123456”得到0x12、0x34、0x56
        buf2[13] = (byte) (Integer.parseInt(ssTemp.substring(0, 1)) * 16
                + Integer.parseInt(ssTemp.substring(1, 2)));
        buf2[14] = (byte) (Integer.parseInt(ssTemp.substring(2, 3)) * 16
                + Integer.parseInt(ssTemp.substring(3, 4)));
        buf2[15] = (byte) (Integer.parseInt(ssTemp.substring(4, 5)) * 16
                + Integer.parseInt(ssTemp.substring(5, 6)));
        // The coefficient is sent as a thousandth-unit integer rounded to nearest. For example,
        // 1.2345 becomes 1235.
        float cgqxs = constantUtils.getCgqXs() * 1000;
        int icgqxs = (int) (cgqxs + 0.5f);
        bhz = intZhuanBuMa(icgqxs);

        buf2[16] = bhz[0];// 系数
        buf2[17] = bhz[1];
        buf2[18] = 0;// COMMAND
        buf2[19] = 0;
        buf2[20] = 0;// DAT
        int i = 0;
        if (JzOne == 1)
            i = i + 1;

        // WyType 1 adds nothing. Every other type sets bit1.
        if (constantUtils.getWyType() == 1) {
            i = i + 0;// 离心
        } else {
            i = i + 2;// 内抱闸
        }
        if (constantUtils.getWyType() == 4 || constantUtils.getWyType() == 5) {// 有软级启动第二控制的
            i = i + 4;
        }

        if (constantUtils.getCgqlx() == 2) // 是钢丝绳 1 是普通彩曾 2 是钢丝绳
            i = i + 8;

        // Ijo steps through 1, 2, 3, 4, 1 … once per frame, so each of the four values below in
        // bytes 19..20 is sent every fourth frame.
        constantUtils.setIjo(constantUtils.getIjo() + 1);
        if (constantUtils.getIjo() > 4) { // 1到4轮流返回
            constantUtils.setIjo(1);

        }
        // If Ijo matches none of 1..4, bhz still holds the work-time bytes from above and those go
        // into bytes 19..20.
        if (constantUtils.getIjo() == 1) { // 1 是彩屏斜率反回
            i = i + 0x10;
            if (constantUtils.getCgqlx() != 3)
                ibzxx = (int) (constantUtils.getCgqlmd() * 1000 + 0.5f);
            else
                ibzxx = 0;
            bhz = intZhuanBuMa(ibzxx);
        }

        else if (constantUtils.getIjo() == 2) {// 2是初
            // 始值反回
            i = i + 0x20;
            ibzxx = (int) constantUtils.getHziniDat()[constantUtils.getCgqlx()];
            bhz = intZhuanBuMa(ibzxx);
        } else if (constantUtils.getIjo() == 3) {// 3是上届力矩值
            i = i + 0x40;
            ibzxx = ijz_sl;
            bhz = intZhuanBuMa(ibzxx);
        } else if (constantUtils.getIjo() == 4) {// 4 是返下届力矩值
            i = i + 0x80;
            ibzxx = ixz_sl;
            bhz = intZhuanBuMa(ibzxx);
        }
        // COMMAND bits: bit0 JzOne, bit1 WyType is not 1, bit2 WyType is 4 or 5, bit3 Cgqlx is 2,
        // and bits 4..7 one-hot for the Ijo slot. For example, JzOne = 1, WyType = 4, Cgqlx = 2
        // and Ijo = 3 give 1+2+4+8+0x40 = 0x4F.
        buf2[18] = (byte) i;// COMMAND
        buf2[19] = bhz[0]; // 型号
        buf2[20] = bhz[1];

        buf2[21] = 0;
        // This runs after byte 2 is already written, so it changes only YbSpeed, not the frame
        // being built.
        if (((constantUtils.getDqdjzt() & 0xff) != 0xff)
                && ((constantUtils.getDqdjzt() & 0xff) != 0x66)
                && ((constantUtils.getDqdjzt() & 0xff) != 0x55)
                && ((constantUtils.getDqdjzt() & 0xff) != 0xaa)
                && ((constantUtils.getDqdjzt() & 0xff) != 0x0f)) {
            if (((constantUtils.getDqdjzt() & 0xff) != 0x06)
                    && ((constantUtils.getDqdjzt() & 0xff) != 0x05)
                    && ((constantUtils.getDqdjzt() & 0xff) != 0x0a)) {
                constantUtils.setYbSpeed(0); // 停输出
            }
        }

        // Byte 22 is 0x0b for WyType 3 or 5 and 0x1b otherwise.
        if (constantUtils.getWyType() == 3 || constantUtils.getWyType() == 5) {// 是否直线电机控头
            buf2[22] = (byte) 0x0b;
        } else {
            buf2[22] = (byte) 0x1b;
        }

        // Bytes 23..46 hold eight three-byte numbers from Wybhlist entries 0..7 (i = 7 gives bytes
        // 23..25, i = 14 gives 44..46). An entry shorter than six characters or not an integer
        // falls back to "123456".
        for (i = 7; i < 15; i++) {
            ssTemp = constantUtils.getWybhlist()[i - 7];
            if (ssTemp.length() < 6 || !CommonClass.isInteger(ssTemp)) {
                ssTemp = "123456";// 编号没输入
            }
            buf2[3 * i + 2] = (byte) (Integer.parseInt(ssTemp.substring(0, 1)) * 16
                    + Integer.parseInt(ssTemp.substring(1, 2)));
            buf2[3 * i + 3] = (byte) (Integer.parseInt(ssTemp.substring(2, 3)) * 16
                    + Integer.parseInt(ssTemp.substring(3, 4)));
            buf2[3 * i + 4] = (byte) (Integer.parseInt(ssTemp.substring(4, 5)) * 16
                    + Integer.parseInt(ssTemp.substring(5, 6)));
        }
        // Bytes 35..37 are the slot written for Wybhlist entry 4 (i = 11) just above, so when
        // these conditions hold, Lxwybh replaces that entry in the frame.
        if ((constantUtils.getLxwytd() == 1)
                && (constantUtils.getCkqbb() >= 41)
                && (constantUtils.getWyType() == 3 || constantUtils.getWyType() == 5)) {
            // 版本号不小于41时才写入该编号
            ssTemp = constantUtils.getLxwybh();
            if (ssTemp.length() < 6 || !CommonClass.isInteger(ssTemp)) {
                ssTemp = "123456";// 编号没输入
            }
            buf2[35] = (byte) (Integer.parseInt(ssTemp.substring(0, 1)) * 16
                    + Integer.parseInt(ssTemp.substring(1, 2)));
            buf2[36] = (byte) (Integer.parseInt(ssTemp.substring(2, 3)) * 16
                    + Integer.parseInt(ssTemp.substring(3, 4)));
            buf2[37] = (byte) (Integer.parseInt(ssTemp.substring(4, 5)) * 16
                    + Integer.parseInt(ssTemp.substring(5, 6)));
        }
        buf2[47] = 0;

        if (!constantUtils.isProbeginer()) {
            if (constantUtils.isQlbool()) {// 控头可以清力
                buf2[47] = (byte) constantUtils.getWyQingLingByte();
                // Qljs is not reset here. Once it reaches 5, the clear byte is zeroed and Qlbool
                // turns off, ending the clear request.
                constantUtils.setQljs(constantUtils.getQljs() + 1);
                if (constantUtils.getQljs() >= 5) {
                    constantUtils.setWyQingLingByte(0);
                    constantUtils.setQlbool(false);
                }
            }
        }
        if (constantUtils.getHz8XX() == 1) { // 是8XX可编程制动盒
            if ((constantUtils.getHz8XXtd() > 0)
                    && (constantUtils.isProbeginer() || constantUtils.isSZyyType())) { // 在8XX已经启用但是有丟包的盒子不计算这个 8XXtd指是否有丟包的

                float fTempHz = 0;
                int i8XXcgqtd = 0;
                for (i = 0; i < 8; i++) {
                    if (constantUtils.getHz8XXkg()[i] == 1) {
                        i8XXcgqtd = i8XXcgqtd + 1;
                    }
                }
                // This guards the divisions below against zero when no channel is enabled. In that
                // case the sums stay 0.
                if (i8XXcgqtd <= 0)
                    i8XXcgqtd = 1;
                // 计算开闸
                for (i = 0; i < 8; i++) {
                    if (constantUtils.getHz8XXkg()[i] == 1) {
                        // Each enabled channel gets an equal share of kzhz, scaled by its own
                        // coefficient, plus its own initial value. For example, two channels with
                        // coefficients 2 and 3, initial values 10 and 20, and kzhz 4 give
                        // 4+10+6+20 = 40, then 41.
                        fTempHz = kzhz / i8XXcgqtd * constantUtils.getHz8XXcgqXs()[i] + fTempHz
                                + constantUtils.getHz8XXiniDat()[i];
                    }
                }
                ikzhz = (int) fTempHz + 1;
                // 计算松位
                fTempHz = 0;
                for (i = 0; i < 8; i++) {
                    if (constantUtils.getHz8XXkg()[i] == 1) {
                        if (constantUtils.getDbYl() == 2 || constantUtils.getDbYl() == 3) {
                            // In DbYl 2 and 3 the lower limit adds no initial values and is
                            // rounded to nearest, not truncated plus 1.
                            fTempHz += (bzxx / i8XXcgqtd * constantUtils.getHz8XXcgqXs()[i]);
                        } else
                            fTempHz = bzxx / i8XXcgqtd * constantUtils.getHz8XXcgqXs()[i] + fTempHz
                                    + constantUtils.getHz8XXiniDat()[i];
                    }
                }
                if (constantUtils.getDbYl() == 2 || constantUtils.getDbYl() == 3) {
                    ibzxx = (int) (fTempHz + 0.5f);
                } else
                    ibzxx = (int) fTempHz + 1;
                // 计算到点
                fTempHz = 0;
                for (i = 0; i < 8; i++) {
                    if (constantUtils.getHz8XXkg()[i] == 1) {
                        fTempHz = ddzhi / i8XXcgqtd * constantUtils.getHz8XXcgqXs()[i] + fTempHz
                                + constantUtils.getHz8XXiniDat()[i];
                    }
                }
                iddzhi = (int) fTempHz + 1;
                // 计算紧张
                fTempHz = 0;
                for (i = 0; i < 8; i++) {
                    if (constantUtils.getHz8XXkg()[i] == 1) {
                        // The force limits add no initial values and are rounded to nearest.
                        fTempHz += (jz_sl / i8XXcgqtd * constantUtils.getHz8XXcgqXs()[i]);
                    }
                }
                ijz_sl = (int) (fTempHz + 0.5f);
                // 计算稀疏
                fTempHz = 0;
                for (i = 0; i < 8; i++) {
                    if (constantUtils.getHz8XXkg()[i] == 1) {
                        fTempHz += (xz_sl / i8XXcgqtd * constantUtils.getHz8XXcgqXs()[i]);
                    }
                }
                ixz_sl = (int) (fTempHz + 0.5f);

                bhz = intZhuanBuMa(ikzhz);
                buf2[4] = bhz[0];// 开闸
                buf2[5] = bhz[1];
                bhz = intZhuanBuMa(ibzxx);

                buf2[6] = bhz[0];// 制定下限
                buf2[7] = bhz[1];

                if (constantUtils.getDbYl() == 2) { // 点煞快
                    if ((int) (kzhz * 100 + 0.5f) == 0) {
                        iddzhi = 0;

                    } else {
                        iddzhi = 1;
                    }
                    buf2[8] = (byte) iddzhi;// 到点煞
                    buf2[9] = (byte) 0;
                } else if (constantUtils.getDbYl() == 3) { // 点煞快
                    if ((int) (kzhz * 100 + 0.5f) == 0) {
                        iddzhi = 0;
                    } else {
                        iddzhi = 1;
                    }
                    int iTemp = 0;
                    if (constantUtils.getIniMaxHz() <= 5000) // 设置的电机最高转速小于等于5000
                        iTemp = 1;
                    else if ((constantUtils.getIniMaxHz() > 5000) // 设置的电机最高转速大于5000小于等于10000
                            && (constantUtils.getIniMaxHz() <= 10000))
                        iTemp = 2;
                    else
                        // 设置的电机最高转速大于10000
                        iTemp = 3;
                    iTemp = iTemp << 4;
                    iddzhi = iddzhi + iTemp;

                    buf2[8] = (byte) iddzhi;// 到点煞
                    buf2[9] = (byte) 0;
                } else {
                    bhz = intZhuanBuMa(iddzhi);
                    buf2[8] = bhz[0];// 到点
                    buf2[9] = bhz[1];
                }

                // Only slots 3 and 4 are recomputed from the per-channel 8XX values. For slots 1
                // and 2, bytes 19..20 keep what was written above.
                if (constantUtils.getIjo() == 3) {
                    bhz = intZhuanBuMa(ijz_sl);
                } else if (constantUtils.getIjo() == 4)// 4 是返下届力矩值
                {
                    bhz = intZhuanBuMa(ixz_sl);
                }
                buf2[19] = bhz[0]; // 型号
                buf2[20] = bhz[1];

            }
            // 返回彩屏系数
            for (i = 24; i < 32; i++) {
                float hz8xxcgqxs = constantUtils.getHz8XXcgqXs()[i - 24] * 1000;
                int ihx8xxcgqxs = (int) (hz8xxcgqxs + 0.5f);
                bhz = intZhuanBuMa(ihx8xxcgqxs);
                buf2[2 * i] = bhz[0];
                buf2[2 * i + 1] = bhz[1];
            }
            // 返回彩屏初始值
            for (i = 32; i < 40; i++) {
                bhz = intZhuanBuMa((int) constantUtils.getHz8XXiniDat()[i - 32]);
                buf2[2 * i] = bhz[0];
                buf2[2 * i + 1] = bhz[1];
            }
            // Byte 80 is written only for Hz8XX 1. Byte 81 is never written and stays 0.
            buf2[80] = (byte) constantUtils.getHz8XXtd();

        }
        // The counter runs 0..2001 and then wraps to 0.
        if (constantUtils.getXinHaoFa() > 2000)
            constantUtils.setXinHaoFa(0);
        else
            constantUtils.setXinHaoFa(constantUtils.getXinHaoFa() + 1);

        // Sending is cleared only after the whole frame is built.
        constantUtils.setSending(false);// 转化完毕可以继续接收

        return buf2;
    }

	/**
	 * Builds one command frame from the current ctu state and writes it to mOutputStream: 22 bytes
	 * normally, 72 when getHz8XX() is 1. Several getters are called here with side effects on ctu
	 * (speed, motor state, sound, rotation counter, sending flag).
	 */
	protected void Writes_data() {
		int buf2len = 22;
		if (ctu.getHz8XX() == 1) {
			// extended frame with the per-channel sensor data
			buf2len = 72;
		}
		byte[] buf2 = new byte[buf2len];
		float bzxx = 0;
		float ddzhi = 0;
		float kzhz = 0;
		int ibzxx = 0;
		int iddzhi = 0;
		int ikzhz = 0;
		byte JzOne = 0;

		float jz_sl = 0;
		float xz_sl = 0;
		int ijz_sl = 0;
		int ixz_sl = 0;

		byte[] bhz;
		// Without either mode the value fields stay 0 and only the header, address and tail bytes
		// are filled.
		if (!ctu.isProbeginer() && !ctu.isSZyyType()) {
			buf2[0] = -86;
			buf2[1] = (byte) ctu.getWyByte();
			buf2[2] = 0;
			buf2[3] = 0;
			buf2[4] = 0;
			buf2[5] = 0;
			buf2[6] = 0;
			buf2[7] = 0;
			buf2[8] = 0;
			buf2[9] = 0;
			buf2[10] = 0;
			buf2[11] = 0;
			buf2[12] = 0;
		} else {
			bzxx = ctu.getIniBzLim();
			// In modes 2 and 3 of getDbYl the status is not used to pick values; kzhz is the alarm
			// value, except pStyle 4 from status 5 on, where it is 0.
			if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
				kzhz = ctu.getIniBjHz();
				if (ctu.getpStyle() == 4
						&& ctu.getsTatus() >= 5) {
					kzhz = 0;
				}
				if (ctu.getpStyle() == 3
						|| ctu.getpStyle() == 20) {
					if (ctu.getXunHuanCiShu() == 1) {
						if (ctu.getJiaHeDengJi() == 1) {
							JzOne = 1;
						}
					}
				} else {
					if (ctu.getJiaHeDengJi() == 1) {
						JzOne = 1;
					}
				}
			} else if (ctu.getsTatus() == 1) {
				kzhz = ctu.getIniBjHz();
				if (ctu.getIniMaxHz() <= 5000) {
					ddzhi = ctu.getIniBjHz() - 2 * ctu.getIniBzLim();
				} else if (ctu.getIniMaxHz() > 5000 && ctu.getIniMaxHz() <= 10000) {
					ddzhi = ctu.getIniBjHz() - ctu.getIniBzLim();
				} else {
					ddzhi = ctu.getIniBjHz() - 0.5f * ctu.getIniBzLim();
				}
				bzxx = ctu.getIniBjHz();
				if (ctu.getJiaHeDengJi() == 1) {
					JzOne = 1;
				}
			} else if (ctu.getsTatus() == 3 || ctu.getsTatus() == 2
					|| ctu.getsTatus() == 4) {
				// This reads bzxx while it still holds the limit set above, so it must run before
				// bzxx is overwritten.
				kzhz = ctu.getIniBjHz() - 0.5f * bzxx;
				if (ctu.getIniMaxHz() <= 5000) {
					ddzhi = ctu.getIniBjHz() - 2 * ctu.getIniBzLim();
				} else if (ctu.getIniMaxHz() > 5000 && ctu.getIniMaxHz() <= 10000) {
					ddzhi = ctu.getIniBjHz() - ctu.getIniBzLim();
				} else {
					ddzhi = ctu.getIniBjHz() - 0.5f * ctu.getIniBzLim();
				}
				bzxx = ctu.getIniBjHz() - bzxx;
			} else if (ctu.getsTatus() == 5 && ctu.getDbYl() == 1) {
				if (ctu.getpStyle() == 4) {
					kzhz = bzxx;
					ddzhi = bzxx;
				} else {
					kzhz = ctu.getIniBjHz() + bzxx;
					ddzhi = ctu.getIniBjHz() + bzxx;
					bzxx += ctu.getIniBjHz();
				}
			} else if (ctu.getsTatus() > 5 && ctu.getDbYl() == 1) {
				if (ctu.getpStyle() == 4) {
					kzhz = bzxx;
					ddzhi = bzxx;
				} else {
					kzhz = ctu.getIniBjHz() + bzxx;
					ddzhi = ctu.getIniBjHz() + bzxx;
					bzxx += ctu.getIniBjHz();
				}
			} else if (ctu.getsTatus() == 5 && ctu.getDbYl() == 0) {
				if (ctu.getpStyle() == 4) {
					kzhz = 0;
					ddzhi = kzhz - 4 * ctu.getIniBzLim();
					bzxx = kzhz;
				} else {
					kzhz = ctu.getIniBjHz();
					ddzhi = ctu.getIniBjHz() - 4 * ctu.getIniBzLim();
					bzxx = ctu.getIniBjHz();
				}
			} else if (ctu.getsTatus() > 5 && ctu.getDbYl() == 0) {
				if (ctu.getpStyle() == 4) {
					kzhz = 0 - bzxx;
					ddzhi = 0 - 4 * ctu.getIniBzLim();
					bzxx = 0 - bzxx;
				} else {
					kzhz = ctu.getIniBjHz() - bzxx;
					ddzhi = 0 - 4 * ctu.getIniBzLim();
					bzxx = ctu.getIniBjHz() - bzxx;
				}
			}

			if (ctu.getpStyle() == 0
					|| ctu.getpStyle() == 1
					|| ctu.getpStyle() == 5
					|| ctu.getpStyle() == 2
					|| ctu.getpStyle() == 7) {
				if (ctu.isJzzdy()) {
					jz_sl = ctu.getJz_sl();
					xz_sl = ctu.getXz_sl();
				} else {
					jz_sl = ctu.getIniDjHz();
					xz_sl = ctu.getIniDjHz() * 2;
				}

			} else if (ctu.getpStyle() == 4) {
				jz_sl = ctu.getIniBjHz();
				xz_sl = ctu.getIniBjHz();
			} else if (ctu.getpStyle() == 3
					|| ctu.getpStyle() == 6) {
				jz_sl = ctu.getJz_sl();
				xz_sl = ctu.getXz_sl();
			} else {
				jz_sl = ctu.getJz_sl();
				xz_sl = ctu.getXz_sl();
			}

			if (ctu.isSZyyType()) {
				kzhz = ctu.getSZyy();
				if (ctu.getDbYl() != 2 && ctu.getDbYl() != 3) {
					bzxx = ctu.getSZyy();
				}
				ddzhi = ctu.getSZyy();
				jz_sl = ctu.getSZyy();
				xz_sl = ctu.getSZyy();
			}

			// Scaling is applied after every value is chosen, so it covers all five. An area of 0
			// or less is first written back as 1.
			if (ctu.getpStyle() == 0) {
				if (ctu.getfAria() <= 0) {
					ctu.setfAria(1);
				}
				kzhz *= ctu.getfAria();
				ddzhi *= ctu.getfAria();
				bzxx *= ctu.getfAria();
				jz_sl *= ctu.getfAria();
				xz_sl *= ctu.getfAria();
			} else if (ctu.getpStyle() == 20) {
				if (ctu.getBj_ybmj() <= 0) {
					ctu.setBj_ybmj(2000);
				}

				kzhz = (ctu.getBj_ybmj() * kzhz) / 10;
				ddzhi = (ctu.getBj_ybmj() * ddzhi) / 10;
				bzxx = (ctu.getBj_ybmj() * bzxx) / 10;
				jz_sl = (ctu.getBj_ybmj() * jz_sl) / 10;
				xz_sl = (ctu.getBj_ybmj() * xz_sl) / 10;

			} else if (ctu.getpStyle() > 20 && ctu.getpStyle() <= 26) {
				if (ctu.getBj_jqmj() <= 0) {
					ctu.setBj_jqmj(2500);
				}

				kzhz = (ctu.getBj_jqmj() * kzhz) / 10;
				ddzhi = (ctu.getBj_jqmj() * ddzhi) / 10;
				bzxx = (ctu.getBj_jqmj() * bzxx) / 10;
				jz_sl = (ctu.getBj_jqmj() * jz_sl) / 10;
				xz_sl = (ctu.getBj_jqmj() * xz_sl) / 10;
			}

			if (ctu.getCgqlx() != 3) {
				if (ctu.getYljsfs() != 1 && ctu.getYljsfs() != 2) {
					if (ctu.getYljsfs() == 3) {
						// linear calibration, scaled by the sensor length and density
						float fhz = ctu.getHgb() * kzhz + ctu.getHga();
						// The float divides by cgqlc / (1200 * cgqlmd). A cgqlmd of 0 gives an
						// infinite divisor and pushes fhz to 0.
						fhz /= ctu.getCgqlc() / (1200 * ctu.getCgqlmd());
						if (ctu.getCgqlx() == 2) {
							fhz += 800;
						}

						// The raw count is the channel's initial value plus the scaled value plus
						// 1. The index getCgqlx() must be inside getHziniDat(). The upper and
						// lower limits are rounded to nearest instead.
						ikzhz = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;

						// In pressure modes 2 and 3 the tolerance is sent as a bare difference
						// with no offset and no initial value, so it is rounded rather than
						// shifted.
						if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
							fhz = bzxx * ctu.getHgb();
							fhz /= ctu.getCgqlc() / (1200 * ctu.getCgqlmd());
							ibzxx = (int) (0.5f + fhz);
						} else {
							fhz = ctu.getHgb() * bzxx + ctu.getHga();
							fhz /= ctu.getCgqlc() / (1200 * ctu.getCgqlmd());
							if (ctu.getCgqlx() == 2) {
								fhz += 800;
							}

							ibzxx = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;
						}

						fhz = ctu.getHgb() * ddzhi + ctu.getHga();
						fhz /= ctu.getCgqlc() / (1200 * ctu.getCgqlmd());
						if (ctu.getCgqlx() == 2) {
							fhz += 800;
						}

						iddzhi = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;

						fhz = ctu.getHgb() * jz_sl + ctu.getHga();
						fhz /= ctu.getCgqlc() / (1200 * ctu.getCgqlmd());
						ijz_sl = (int) (0.5f + fhz);

						fhz = ctu.getHgb() * xz_sl + ctu.getHga();
						fhz /= ctu.getCgqlc() / (1200 * ctu.getCgqlmd());
						ixz_sl = (int) (0.5f + fhz);
					}
				} else {
					float fhz = ctu.getCgqXs() * kzhz;
					if (ctu.getCgqlx() == 2) {
						fhz += 800;
					}

					ikzhz = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;

					fhz = ctu.getCgqXs() * bzxx;
					if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
						ibzxx = (int) (0.5f + fhz);
					} else {
						if (ctu.getCgqlx() == 2) {
							fhz += 800;
						}

						ibzxx = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;
					}

					fhz = ctu.getCgqXs() * ddzhi;
					if (ctu.getCgqlx() == 2) {
						fhz += 800;
					}

					iddzhi = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;

					fhz = ctu.getCgqXs() * jz_sl;
					ijz_sl = (int) (0.5f + fhz);

					fhz = ctu.getCgqXs() * xz_sl;
					ixz_sl = (int) (0.5f + fhz);
				}
			} else {
				float fhz = kzhz * ctu.getCgqXs();
				ikzhz = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;

				fhz = bzxx * ctu.getCgqXs();

				if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
					ibzxx = (int) (0.5f + fhz);
				} else {
					ibzxx = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;
				}

				fhz = ctu.getCgqXs() * ddzhi;
				iddzhi = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;

				fhz = ctu.getCgqXs() * jz_sl;
				ijz_sl = (int) (0.5f + fhz);

				fhz = ctu.getCgqXs() * xz_sl;
				ixz_sl = (int) (0.5f + fhz);
			}

			bhz = intZhuanBuMa(ikzhz);
			buf2[4] = bhz[0];
			buf2[5] = bhz[1];

			bhz = intZhuanBuMa(ibzxx);
			buf2[6] = bhz[0];
			buf2[7] = bhz[1];

			// In mode 2 bytes 8-9 carry only a flag: 1 when kzhz rounded to hundredths is not 0.
			// Mode 3 also puts the range class (1-3) in the high nibble; for example range 8000
			// and a nonzero value give 0x21.
			if (ctu.getDbYl() == 2) {
				int iddzhi_high = 0;
				int iddzhi_low = 0;
				if (((int) (kzhz * 100 + 0.5f)) == 0) {
					iddzhi_low = 0;
				}
				else {
					iddzhi_low = 1;
				}
				iddzhi = iddzhi_high + iddzhi_low;
				buf2[8] = (byte) iddzhi;
				buf2[9] = 0;
			}
			else if (ctu.getDbYl() == 3) {
				int iddzhi_high = 0;
				int iddzhi_low = 0;
				if (((int) (kzhz * 100 + 0.5f)) == 0) {
					iddzhi_low = 0;
				}
				else {
					iddzhi_low = 1;
				}
				if (ctu.getIniMaxHz() <= 5000) {
					iddzhi_high = 1;
				} else if (ctu.getIniMaxHz() > 5000 && ctu.getIniMaxHz() <= 10000) {
					iddzhi_high = 2;
				} else {
					iddzhi_high = 3;
				}
				iddzhi_high <<= 4;
				iddzhi = iddzhi_high + iddzhi_low;
				buf2[8] = (byte) iddzhi;
				buf2[9] = 0;
			}
			else {
				bhz = intZhuanBuMa(iddzhi);
				buf2[8] = bhz[0];
				buf2[9] = bhz[1];
			}

			// The header is written last so it is set however the values were chosen.
			buf2[0] = -86;
			buf2[1] = (byte) ctu.getWyByte();

			// The speed starts at 10, and every stop condition below forces it to 0. Byte 2 is
			// then cleared to match.
			ctu.setYbSpeed(10);

			if (ctu.getsToppType() != 0) {
				ctu.setYbSpeed(0);
			}

			if (ctu.getiBuZai() < 5 || ctu.isWyGZtingzhi() || ctu.isZjdl_low_tingzhi()
					|| ctu.isHzGZtingzhi()) {
				ctu.setYbSpeed(0);
			}

			// A weighing fault stops output, unless the multi-channel frame is on with at least
			// one channel.
			if (ctu.getHzState() != 0
					&& (!((ctu.getHz8XX() == 1) && (ctu.getHz8XXtd() > 0)))) {
				ctu.setYbSpeed(0);
			}

			if (ctu.isProbeginer()) {
				if (ctu.isZanTing() || ctu.isZanTingzd()) {
					ctu.setYbSpeed(0);
				}

				if (ctu.getsTatus() == 0) {
					ctu.setYbSpeed(0);
				}

				if (ctu.getsTatus() == 4 && ctu.getDbYl() != 2 && ctu.getDbYl() != 3) {
					ctu.setYbSpeed(0);
				}

				if (ctu.getIniBjHz() <= 0 && ctu.getYljsfs() == 3) {
					if (ctu.getTempHZ() <= 0 || ctu.getTempYY() <= 0.05f) {
						ctu.setYbSpeed(0);
					}
				}
				if (ctu.getIniBjHz() <= 0 && ctu.getsTatus() > 4 && ctu.getDbYl() == 0) {
					ctu.setYbSpeed(0);
				}
			}
			buf2[2] = (byte) ctu.getQdzdkz();

			if (ctu.getYbSpeed() == 0) {
				buf2[2] = 0;
				ctu.setDqdjzt((byte) 0);
			}

			if ((ctu.getXthz() & 0x00FF) == 1) {
				buf2[2] = 0;
				ctu.setDqdjzt((byte) 0);
			}

			// The sound request is sent once and then cleared, so it is not repeated in the next
			// frame.
			buf2[3] = (byte) ctu.getBbSound();
			ctu.setBbSound(0);
		}

		// These override commands come after the stop checks, so they win over any speed of 0 set
		// above.
		if (ctu.isSdjy()) {
			buf2[2] = -1;
			ctu.setYbSpeed(255);
			ctu.setDqdjzt((byte) -1);
		}

		if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
			if (ctu.isCxyb()) {
				buf2[2] = 34;
				ctu.setYbSpeed(255);
				ctu.setDqdjzt((byte) -1);
			}
			if (ctu.isSdxy()) {
				buf2[2] = 102;
				ctu.setYbSpeed(255);
				ctu.setDqdjzt((byte) -1);
			}
		}

		bhz = intZhuanBuMa(ctu.getWokTime());
		buf2[10] = bhz[0];
		buf2[11] = bhz[1];

		// high nibble: state, low nibble: mode
		byte bytetoint = 0;
		if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
			if (ctu.getsTatus() == 5) {
				bytetoint = 0;
			} else if (ctu.getsTatus() == 1) {
				bytetoint = (byte) 0xF0;
			} else if (ctu.getsTatus() == 2
					|| ctu.getsTatus() == 3
					|| ctu.getsTatus() == 4
					|| ctu.getsTatus() == 0) {
				bytetoint = (byte) 0x50;
			} else if (ctu.getsTatus() > 5) {
				bytetoint = (byte) 0xA0;
				if (ctu.isQyztjcbz()) {
					bytetoint = (byte) 0xB0;
				}
			} else if (ctu.isSZyyType()) {
				bytetoint = (byte) 0xF0;
			}
		} else {
			if (ctu.getsTatus() > 4) {
				bytetoint = 0;
			} else if (ctu.getsTatus() < 4) {
				bytetoint = (byte) 0xF0;
			}
		}

		if (ctu.getDbYl() == 0) {
			bytetoint += 0x0F;
		} else if (ctu.getDbYl() == 2) {
			bytetoint += 0x05;
		} else if (ctu.getDbYl() == 3) {
			bytetoint += 0x06;
		} else {
			bytetoint += 0x00;
		}
		buf2[12] = (byte) bytetoint;

		// six-digit drive box number packed as BCD
		String ssTemp = ctu.getQdBH();
		if (ssTemp.length() < 6) {
			ssTemp = "123456";
		}
		buf2[13] = (byte) ((Integer.parseInt(ssTemp.substring(0, 1))) * 16 + Integer.parseInt(ssTemp.substring(1, 2)));
		buf2[14] = (byte) ((Integer.parseInt(ssTemp.substring(2, 3))) * 16 + Integer.parseInt(ssTemp.substring(3, 4)));
		buf2[15] = (byte) ((Integer.parseInt(ssTemp.substring(4, 5))) * 16 + Integer.parseInt(ssTemp.substring(5, 6)));

		// The coefficient is sent in thousandths, rounded; for example 1.2345 gives 1235.
		float fxs = ctu.getCgqXs() * 1000;

		int itemp = (int) (0.5f + fxs);

		bhz = intZhuanBuMa(itemp);
		buf2[16] = bhz[0];
		buf2[17] = bhz[1];

		buf2[18] = 0;
		buf2[19] = 0;
		buf2[20] = 0;

		byte bytjiaoyan = 0;
		// flag bits; the high nibble marks which value goes in bytes 19-20 (rotates 1..4)
		int buf9 = 0;
		if (JzOne == 1) {
			buf9 = 1;
		}
		if (ctu.getWyType() != 1) {
			buf9 = buf9 + 0x02;
		}
		if ((ctu.getWyType() == 4) || (ctu.getWyType() == 5)) {
			buf9 = buf9 + 0x04;
		}
		if (ctu.getCgqlx() == 2) {
			buf9 = buf9 + 0x08;
		}
		// Each call moves the counter 1,2,3,4,1,..., so bytes 19-20 carry a different value per
		// frame and a receiver needs four frames to see all of them.
		ctu.setIjo(ctu.getIjo() + 1);

		if (ctu.getIjo() > 4) {
			ctu.setIjo(1);
		}
		if (ctu.getIjo() == 1) {
			buf9 += 0x10;
			if (ctu.getCgqlx() != 3) {
				bhz = intZhuanBuMa ((int)(ctu.getCgqlmd() * 1000 + 0.5f));
			} else {
				bhz = intZhuanBuMa (0);
			}
		} else if (ctu.getIjo() == 2) {
			buf9 += 0x20;
			bhz = intZhuanBuMa ((int)(ctu.getHziniDat()[ctu.getCgqlx()]));
		} else if (ctu.getIjo() == 3) {
			buf9 += 0x40;
			bhz = intZhuanBuMa (ijz_sl);
		} else if (ctu.getIjo() == 4) {
			buf9 += 0x80;
			bhz = intZhuanBuMa (ixz_sl);
		}
		buf2[18] = (byte) buf9;
		buf2[19] = bhz[0];
		buf2[20] = bhz[1];

		// checksum: sum of bytes 0..20 modulo 256
		for (int i = 0; i < 21; i++) {
			bytjiaoyan += buf2[i];
		}
		bytjiaoyan = (byte) (bytjiaoyan & 0x00FF);
		buf2[21] = bytjiaoyan;

		// Any motor state outside the listed codes forces the speed to 0 after the frame is
		// already built, so this only affects ctu state, not the bytes sent now.
		if ((ctu.getDqdjzt() & 0xFF) != 255 && (ctu.getDqdjzt() & 0xFF) != 102 && (ctu.getDqdjzt() & 0xFF) != 85
				&& (ctu.getDqdjzt() & 0xFF) != 170 && (ctu.getDqdjzt() & 0xFF) != 15 && (ctu.getDqdjzt() & 0xFF) != 6
				&& (ctu.getDqdjzt() & 0xFF) != 5 && (ctu.getDqdjzt() & 0xFF) != 10) {
			ctu.setYbSpeed(0);
		}

		if (ctu.getHz8XX() == 1 && buf2.length >= 72) {
			buf2[0] = 85;
			if (ctu.getHz8XXtd() > 0 && (ctu.isProbeginer() || ctu.isSZyyType())) {
				float fhz = 0;
				int ks = 0;
				for (int i = 0; i < 8; i++) {
					if (ctu.getHz8XXkg()[i] == 1) {
						ks = ks + 1;
					}
				}
				// With no channel switched on, ks is set to 1 to avoid dividing by zero; the sums
				// then stay 0 and ikzhz becomes 1.
				if (ks <= 0) {
					ks = 1;
				}
				// each enabled channel takes an equal share of the value
				for (int i = 0; i < 8; i++) {
					if (ctu.getHz8XXkg()[i] == 1) {
						fhz = fhz + (kzhz / ks) * ctu.getHz8XXcgqXs()[i] + ctu.getHz8XXiniDat()[i];
					}
				}
				ikzhz = (int) fhz + 1;

				fhz = 0;
				for (int i = 0; i < 8; i++) {
					if (ctu.getHz8XXkg()[i] == 1) {
						if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
							fhz = fhz + (bzxx / ks) * ctu.getHz8XXcgqXs()[i];
						} else {
							fhz = fhz + (bzxx / ks) * ctu.getHz8XXcgqXs()[i] + ctu.getHz8XXiniDat()[i];
						}
					}
				}

				if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
					ibzxx = (int) (0.5f + fhz);
				} else {
					ibzxx = (int) fhz + 1;
				}

				fhz = 0;
				for (int i = 0; i < 8; i++) {
					if (ctu.getHz8XXkg()[i] == 1) {
						fhz = fhz + (ddzhi / ks) * ctu.getHz8XXcgqXs()[i] + ctu.getHz8XXiniDat()[i];
					}
				}
				iddzhi = (int) fhz + 1;

				fhz = 0;
				for (int i = 0; i < 8; i++) {
					if (ctu.getHz8XXkg()[i] == 1) {
						fhz = fhz + (jz_sl / ks) * ctu.getHz8XXcgqXs()[i];
					}
				}
				ijz_sl = (int) (0.5f + fhz);

				fhz = 0;
				for (int i = 0; i < 8; i++) {
					if (ctu.getHz8XXkg()[i] == 1) {
						fhz = fhz + (xz_sl / ks) * ctu.getHz8XXcgqXs()[i];
					}
				}
				ixz_sl = (int) (0.5f + fhz);

				bhz = intZhuanBuMa(ikzhz);
				buf2[4] = bhz[0];
				buf2[5] = bhz[1];

				bhz = intZhuanBuMa(ibzxx);
				buf2[6] = bhz[0];
				buf2[7] = bhz[1];

				if (ctu.getDbYl() == 2) {
					int iddzhi_high = 0;
					int iddzhi_low = 0;
					if (((int) (kzhz * 100 + 0.5f)) == 0) {
						iddzhi_low = 0;
					}
					else {
						iddzhi_low = 1;
					}
					iddzhi = iddzhi_high + iddzhi_low;
					buf2[8] = (byte) iddzhi;
					buf2[9] = 0;
				}
				else if (ctu.getDbYl() == 3) {
					int iddzhi_high = 0;
					int iddzhi_low = 0;
					if (((int) (kzhz * 100 + 0.5f)) == 0) {
						iddzhi_low = 0;
					}
					else {
						iddzhi_low = 1;
					}
					if (ctu.getIniMaxHz() <= 5000) {
						iddzhi_high = 1;
					} else if (ctu.getIniMaxHz() > 5000 && ctu.getIniMaxHz() <= 10000) {
						iddzhi_high = 2;
					} else {
						iddzhi_high = 3;
					}
					iddzhi_high <<= 4;
					iddzhi = iddzhi_high + iddzhi_low;
					buf2[8] = (byte) iddzhi;
					buf2[9] = 0;
				}
				else {
					bhz = intZhuanBuMa(iddzhi);
					buf2[8] = bhz[0];
					buf2[9] = bhz[1];
				}

				// The rotation counter was already advanced above; only slots 3 and 4 carry values
				// recomputed from the channels, so slots 1 and 2 keep the earlier bytes.
				if (ctu.getIjo() == 3) {
					bhz = intZhuanBuMa(ijz_sl);
				} else if (ctu.getIjo() == 4) {
					bhz = intZhuanBuMa(ixz_sl);
				}

				buf2[19] = bhz[0];
				buf2[20] = bhz[1];
			}
			// The extended frame recomputes byte 21 with unsigned addition, because bytes 0 and
			// 4-9 and 19-20 may have changed above.
			int jy1 = 0;
			for (int i = 0; i < 21; i++) {
				jy1 += buf2[i] & 0x00FF;
			}
			if (jy1 >= 256) {
				jy1 = jy1 % 256;
			}
			buf2[21] = (byte) jy1;

			// bytes 22-37: per-channel sensor coefficients
			for (int i = 11; i < 19; i++) {
				int inx = i - 11;
				fxs = ctu.getHz8XXcgqXs()[inx] * 1000;

				itemp = (int) (0.5f + fxs);

				bhz = intZhuanBuMa(itemp);
				buf2[i * 2] = bhz[0];
				buf2[i * 2 + 1] = bhz[1];
			}

			// bytes 38-53: per-channel initial values
			for (int i = 19; i < 27; i++) {
				int inx = i - 19;

				bhz = intZhuanBuMa((int) (ctu.getHz8XXiniDat()[inx]));
				buf2[i * 2] = bhz[0];
				buf2[i * 2 + 1] = bhz[1];
			}

			// Bytes 54-69 are always 0.
			for (int i = 27; i < 35; i++) {
				buf2[i * 2] = 0;
				buf2[i * 2 + 1] = 0;
			}

			buf2[70] = (byte) ctu.getHz8XXtd();

			// checksum of the extended part
			jy1 = 0;
			for (int i = 22; i < 71; i++) {
				jy1 += buf2[i] & 0x00FF;
			}
			if (jy1 >= 256) {
				jy1 = jy1 % 256;
			}
			buf2[71] = (byte) jy1;

		}

		// in this mode the first 22 bytes are sent encrypted
		if (ctu.getYcinfo().getYqms().equals("jswx")) {
			byte[] buffertemp = Write_Jiami(buf2, 22);
			if (buffertemp != null) {
				if(buffertemp.length>=22)
					for (int i=0;i<22;i++){
						buf2[i] = buffertemp[i];
					}
			}
		}

		// Even if the write fails, the sending flag is cleared. The send counter starts over after
		// 2000.
		try {
			mOutputStream.write(buf2);
			if (ctu.getXinHaoFa() > 2000) {
				ctu.setXinHaoFa (0);
			} else {
				ctu.setXinHaoFa (ctu.getXinHaoFa() + 1);
			}
			String strtemp1 = "";
			for (int ii = 0; ii < buf2.length; ii++) {
				strtemp1 += String.format("%02X", buf2[ii]&0xFF) + " ";
			}
			Log.d("fasong", "\u53d1\u9001->" +buf2.length + "\u5b57\u8282\uff1a"+ strtemp1);
		} catch (IOException e) {
			e.printStackTrace();
		}

		ctu.setSending(false);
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

    /**
     * Binds every view, hides the three pneumatic pump controls, applies the colour theme chosen
     * by getCkqbh1_3, and wires the manual pump buttons. ctu must already be set before this runs,
     * because it is read here and in every listener.
     */
    private void loadkj() {
        btnCssz = (Button) findViewById(R.id.btnCssz);

        tvXh = (TextView) findViewById(R.id.tvXh);
        tvJhzl = (TextView) findViewById(R.id.tvJhzl);
        tvJhdj = (TextView) findViewById(R.id.tvJhdj);
        tvBjyc = (TextView) findViewById(R.id.tvBjyc);
        tvKzhz = (TextView) findViewById(R.id.tvKzhz);
        tvSjhz = (TextView) findViewById(R.id.tvSjhz);
        tvSjyy = (TextView) findViewById(R.id.tvSjyy);
        tvStatus = (TextView) findViewById(R.id.tvStatus);

        tvWyDLTitle[0] = (TextView) findViewById(R.id.txtWydl1);
        tvWyDLTitle[1] = (TextView) findViewById(R.id.txtWydl2);
        tvWyDLTitle[2] = (TextView) findViewById(R.id.txtWydl3);
        tvWyDLTitle[3] = (TextView) findViewById(R.id.txtWydl4);
        tvPjwy = (TextView) findViewById(R.id.tvPjwy);
        tvXccjsj = (TextView) findViewById(R.id.tvXccjsj);

        tvWyDLTitle[4] = (TextView) findViewById(R.id.txtWydl5);
        tvWyDLTitle[5] = (TextView) findViewById(R.id.txtWydl6);
        tvWyDLTitle[6] = (TextView) findViewById(R.id.txtWydl7);
        tvWyDLTitle[7] = (TextView) findViewById(R.id.txtWydl8);
        tvPjwy1 = (TextView) findViewById(R.id.tvPjwy1);

        tvWyTitle[0] = (TextView) findViewById(R.id.tvWy1);
        tvWyTitle[1] = (TextView) findViewById(R.id.tvWy2);
        tvWyTitle[2] = (TextView) findViewById(R.id.tvWy3);
        tvWyTitle[3] = (TextView) findViewById(R.id.tvWy4);
        tvWyTitle[4] = (TextView) findViewById(R.id.tvWy5);
        tvWyTitle[5] = (TextView) findViewById(R.id.tvWy6);
        tvWyTitle[6] = (TextView) findViewById(R.id.tvWy7);
        tvWyTitle[7] = (TextView) findViewById(R.id.tvWy8);

        tvxctitle = (TextView) findViewById(R.id.tvxcPjwy);
        tvsbtitle = (TextView) findViewById(R.id.tvsbPjwy);

        txtXh = (TextView) findViewById(R.id.txtXh);
        txtJhzl = (TextView) findViewById(R.id.txtJhzl);
        txtJhdj = (TextView) findViewById(R.id.txtJhdj);
        txtBjyc = (TextView) findViewById(R.id.txtBjyc);
        txtStatus = (TextView) findViewById(R.id.txtStatus);
        txtKzhz = (TextView) findViewById(R.id.txtKzhz);
        txtSjhz = (TextView) findViewById(R.id.txtSjhz);
        txtSjyy = (TextView) findViewById(R.id.txtSjyy);
        tvWy[0] = (TextView) findViewById(R.id.txtWy1);
        tvWy[1] = (TextView) findViewById(R.id.txtWy2);
        tvWy[2] = (TextView) findViewById(R.id.txtWy3);
        tvWy[3] = (TextView) findViewById(R.id.txtWy4);
        txtPjwy = (TextView) findViewById(R.id.txtPjwy);
        txtXccjsj = (TextView) findViewById(R.id.txtXccjsj);

        tvWy[4] = (TextView) findViewById(R.id.txtWy5);
        tvWy[5] = (TextView) findViewById(R.id.txtWy6);
        tvWy[6] = (TextView) findViewById(R.id.txtWy7);
        tvWy[7] = (TextView) findViewById(R.id.txtWy8);
        txtPjwy1 = (TextView) findViewById(R.id.txtPjwy1);

        txtDqsj = (TextView) findViewById(R.id.txtDqsj);
        tvxc = (TextView) findViewById(R.id.txtxcPjwy);
        tvsb = (TextView) findViewById(R.id.txtsbPjwy);

        btnSdjz = (Button) findViewById(R.id.btnSdjz);
        btnZtcs = (Button) findViewById(R.id.btnZtcs);
        btnSdjzz = (Button) findViewById(R.id.btnSdjzz);
        btnSdxzz = (Button) findViewById(R.id.btnSdxzz);
        btnYbqt = (Button) findViewById(R.id.btnYbqt);
        btnCxyb = (Button) findViewById(R.id.btnCxyb);

        img = (ImageView) findViewById(R.id.imageView1);
        imgdl = (ImageView) findViewById(R.id.imageView2);

        tvTwtbh = (TextView) findViewById(R.id.textView1);
        tvTime = (TextView) findViewById(R.id.textView5);
        tvTip = (TextView) findViewById(R.id.txtText);
        tvTip1 = (TextView) findViewById(R.id.txtText1);

        img4g = (ImageView) findViewById(R.id.imageView_4G);
        imggps = (ImageView) findViewById(R.id.imageView_gps);
        imgspq = (ImageView) findViewById(R.id.imageView3);
        imgusb = (ImageView) findViewById(R.id.imageView_usb);
        imgblue = (ImageView) findViewById(R.id.imageView_blue);

        lWy5_8 = findViewById(R.id.lWy5_8);
        txtSjybhz = (TextView) findViewById(R.id.txtSjybhz);
        txtYbzt = (TextView) findViewById(R.id.txtYbzt);

        btnqd[0] = (Button) findViewById(R.id.btnqd1);
        btnqd[1] = (Button) findViewById(R.id.btnqd2);
        btnqd[2] = (Button) findViewById(R.id.btnqd3);
        btnqdtb[0] = (Button) findViewById(R.id.btnqd1tb);
        btnqdtb[1] = (Button) findViewById(R.id.btnqd2tb);
        btnqdtb[2] = (Button) findViewById(R.id.btnqd3tb);
        imgqd[0] = (ImageView) findViewById(R.id.imgqd1);
        imgqd[1] = (ImageView) findViewById(R.id.imgqd2);
        imgqd[2] = (ImageView) findViewById(R.id.imgqd3);
        btnqd[0].setVisibility(View.INVISIBLE);
        btnqd[1].setVisibility(View.INVISIBLE);
        btnqd[2].setVisibility(View.INVISIBLE);
        btnqdtb[0].setVisibility(View.INVISIBLE);
        btnqdtb[1].setVisibility(View.INVISIBLE);
        btnqdtb[2].setVisibility(View.INVISIBLE);
        imgqd[0].setVisibility(View.INVISIBLE);
        imgqd[1].setVisibility(View.INVISIBLE);
        imgqd[2].setVisibility(View.INVISIBLE);
        tvTip1.setVisibility(View.VISIBLE);

        Lxwy = findViewById(R.id.Lxwy);
        tvLxwy = (TextView) findViewById(R.id.tvLxwy);
        tvLxwydw = (TextView) findViewById(R.id.tvLxwydw);
        txtLxwy = (TextView) findViewById(R.id.txtLxwy);
        txtLxwydl = (TextView) findViewById(R.id.txtLxwydl);

        btnSyjk = (Button) findViewById(R.id.btnSyjk);
        // btnCssz is looked up a second time here; both lookups return the same view.
        btnCssz = (Button) findViewById(R.id.btnCssz);
        btnSjqx = (Button) findViewById(R.id.btnSjqx);
        btnSjsz = (Button) findViewById(R.id.btnSjsz);
        btnSykz = (Button) findViewById(R.id.btnSykz);
        btnWjgl = (Button) findViewById(R.id.btnWjgl);

        // Indices 0 to 2 match the three-element btnqd, btnqdtb and imgqd arrays; any other index
        // would go out of range.
        setbtn1_3Click(0);
        setbtn1_3Click(1);
        setbtn1_3Click(2);

        Drawable btnbackGround;
        btnbackGround = getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
        // The theme defaults to the first drawable and colour; a getCkqbh1_3 value of 1 or 2 picks
        // the second or third, and any other value keeps the first.
        int clolor = getResources().getColor(R.color.back1);
        if (ctu.getCkqbh1_3() == 1) {
            btnbackGround = getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
            clolor = getResources().getColor(R.color.back2);
        } else if (ctu.getCkqbh1_3() == 2) {
            btnbackGround = getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
            clolor = getResources().getColor(R.color.back3);
        }
        tvTime.setTextColor(clolor);
        tvTwtbh.setTextColor(clolor);
        btnCssz.setBackground(btnbackGround);
        btnSjqx.setBackground(btnbackGround);
        btnSjsz.setBackground(btnbackGround);
        btnSykz.setBackground(btnbackGround);
        btnWjgl.setBackground(btnbackGround);

        int textclolor = getResources().getColor(R.color.whiteGray);
        btnCssz.setTextColor(textclolor);
        btnSjqx.setTextColor(textclolor);
        btnSjsz.setTextColor(textclolor);
        btnSykz.setTextColor(textclolor);
        btnWjgl.setTextColor(textclolor);

        // Toggles the four manual buttons. On each show or hide, the labels are reset and the idle
        // counter is cleared through setSdjzcount(0). setSdjzctr is true while the panel is open
        // and idle, and false once it is hidden.
        btnSdjz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSdjzz.setText("手动加载");
                btnSdxzz.setText("手动卸载");
                String idc_ybzt;
                // Any nonzero stop type counts as stopped here, while the stop button's toggle
                // only checks for exactly 0.
                if (ctu.getsToppType() != 0)
                    idc_ybzt = "解除强停";
                else
                    idc_ybzt = "强停油泵";

                btnYbqt.setText(idc_ybzt);
                btnCxyb.setText("冲洗油泵");
                if (btnSdjzz.getVisibility() == View.VISIBLE) {
                    btnSdjzz.setVisibility(View.GONE);
                    btnSdxzz.setVisibility(View.GONE);
                    btnYbqt.setVisibility(View.GONE);
                    btnCxyb.setVisibility(View.GONE);

                    ctu.setSdjzctr(false);
                    ctu.setSdjzcount(0);
                } else {
                    btnSdjzz.setVisibility(View.VISIBLE);
                    btnSdxzz.setVisibility(View.VISIBLE);
                    btnYbqt.setVisibility(View.VISIBLE);
                    btnCxyb.setVisibility(View.VISIBLE);

                    // The buttons are raised so they stay above overlapping views once visible.
                    btnSdjzz.bringToFront();
                    btnSdxzz.bringToFront();
                    btnYbqt.bringToFront();
                    btnCxyb.bringToFront();

                    ctu.setSdjzctr(true);
                    ctu.setSdjzcount(0);

                }
                // When getDbYl is neither 2 nor 3, the load button becomes a plain pump start, and
                // the unload and flush buttons are dropped. These checks run after the visibility
                // toggle, so they override it even when the panel was just opened.
                if (ctu.getDbYl() != 2 && ctu.getDbYl() != 3) {
                    btnSdjzz.setText("启动油泵");
                    btnSdxzz.setVisibility(View.GONE);
                    btnCxyb.setVisibility(View.GONE);
                }
                // Flushing is offered only when getDbYl is 3 and getCkqbb is at least 13. An
                // equivalent check in the flush listener makes it do nothing when getDbYl is not
                // 3.
                if (ctu.getDbYl() != 3 || ctu.getCkqbb() < 13) {
                    btnCxyb.setVisibility(View.GONE);
                }
                if (ctu.getZd_yb_lx() == 1 ||
                        ctu.getZd_yb_lx() == 4 ){
                    btnCxyb.setVisibility(View.GONE);
                }
            }
        });
        // This is a press-and-hold control: the pump runs at speed 255 only while the finger is
        // down. UP, CANCEL and OUTSIDE all stop it, so a cancelled gesture cannot leave the pump
        // running.
        btnSdjzz.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    //打开手动加载

                    ctu.setSdjy(true);
                    ctu.setYbSpeed(255);
                    btnSdjzz.setText("工作中...");
                    if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3)
                        btnSdjzz.setText("加载中...");

                    btnSdjzz.setTextColor(Color.BLUE);
                    // The idle counting is paused while the button is held, and it restarts from
                    // zero on release.
                    ctu.setSdjzctr(false);
                    ctu.setSdjzcount(0);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_OUTSIDE) {

                    //关闭手动加载

                    ctu.setSdjy(false);
                    // Releasing clears both the load and unload flags, so neither stays set no
                    // matter which button started the motion.
                    ctu.setSdxy(false);
                    ctu.setYbSpeed(0);
                    btnSdjzz.setText("启动油泵");

                    if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3)
                        btnSdjzz.setText("手动加载");

                    ctu.setSdjzctr(true);
                    ctu.setSdjzcount(0);

                    btnSdjzz.setTextColor(Color.BLACK);
                }

                // Returning false leaves the event unconsumed, so the normal button press and
                // click handling still run.
                return false;
            }
        });
        // This mirrors the load button for unloading. It is also hold-to-run at speed 255, and any
        // release, cancel or outside event clears both direction flags and sets the speed back to
        // 0.
        btnSdxzz.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    //打开手动卸

                    ctu.setSdxy(true);
                    ctu.setYbSpeed(255);
                    btnSdxzz.setText("卸载中...");
                    btnSdxzz.setTextColor(Color.RED);
                    ctu.setSdjzctr(false);
                    ctu.setSdjzcount(0);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_OUTSIDE) {

                    ctu.setSdjy(false);
                    ctu.setSdxy(false);
                    ctu.setYbSpeed(0);
                    btnSdxzz.setText("手动卸载");

                    ctu.setSdjzctr(true);
                    ctu.setSdjzcount(0);

                    btnSdxzz.setTextColor(Color.BLACK);
                }

                return false;
            }
        });
        // The forced stop toggles on ACTION_UP only. That way one tap flips it exactly once, while
        // DOWN, CANCEL and OUTSIDE only pause the idle counting.
        btnYbqt.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // toggle the forced pump stop
                    if (ctu.getsToppType() == 0) {
                        ctu.setsToppType(1);
                        // setsToppType and setRgqt are always changed together, so the two stop
                        // flags stay in agreement.
                        ctu.setRgqt(true);
                        btnYbqt.setText("解除强停");

                    } else {
                        ctu.setsToppType(0);
                        ctu.setRgqt(false);
                        btnYbqt.setText("强停油泵");

                    }
                    ctu.setSdjzctr(true);
                    ctu.setSdjzcount(0);
                    // Confirming the stop also clears the manual load flag.
                    ctu.setSdjy(false);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ctu.setSdjzctr(false);
                    ctu.setSdjzcount(0);

                }

                return false;
            }
        });
        // Flushing is hold-to-run like loading and acts only when getDbYl is 3. In any other case
        // the touch is ignored, with no change to flags or speed.
        btnCxyb.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ctu.getDbYl() == 3) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        ctu.setCxyb(true);
                        ctu.setYbSpeed(255);
                        btnCxyb.setText("冲洗中...");
                        btnCxyb.setTextColor(Color.BLUE);
                        ctu.setSdjzctr(false);
                        ctu.setSdjzcount(0);

                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL
                            || event.getAction() == MotionEvent.ACTION_OUTSIDE) {

                        ctu.setCxyb(false);
                        // Releasing the flush button sets the shared pump speed to 0 even if
                        // another manual action set it.
                        ctu.setYbSpeed(0);
                        btnCxyb.setText("冲洗油泵");

                        ctu.setSdjzctr(true);
                        ctu.setSdjzcount(0);

                        btnCxyb.setTextColor(Color.BLACK);

                    }
                }

                return false;
            }
        });
    }

    /**
     * Reads the radio level from every known cell and shows the matching bar icon in img4g. The
     * level stays -1 when nothing matches, which hides the icon. Nothing is drawn at all below API
     * 17, leaving the icon in whatever state the layout gave it.
     */
    private void getMobileDbm() {
        int level = -1;
        // getAllCellInfo may return null, for example without location permission or when no radio
        // data is available; that case is handled below by hiding the icon.
        List<CellInfo> cellInfoList = mTelephonyManager.getAllCellInfo();
        if (Build.VERSION.SDK_INT >= 17) {
            if (null != cellInfoList) {
                // The level of the last matching entry wins; earlier cells are overwritten, so
                // with several registered cells only the final one in the list sets the icon.
                for (CellInfo cellInfo : cellInfoList) {
                    if (cellInfo instanceof CellInfoGsm) {
                        CellSignalStrengthGsm cellSignalStrengthGsm = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                        // The dBm value is read but discarded; only getLevel drives the icon.
                        cellSignalStrengthGsm.getDbm();
                        level = cellSignalStrengthGsm.getLevel();
                    } else if (cellInfo instanceof CellInfoCdma) {
                        CellSignalStrengthCdma cellSignalStrengthCdma = ((CellInfoCdma) cellInfo).getCellSignalStrength();
                        cellSignalStrengthCdma.getDbm();
                        level = cellSignalStrengthCdma.getLevel();
                    } else if (cellInfo instanceof CellInfoWcdma) {
                        // WCDMA cell info needs API 18, so on API 17 a WCDMA-only phone keeps
                        // level -1 and the icon is hidden.
                        if (Build.VERSION.SDK_INT >= 18) {
                            CellSignalStrengthWcdma cellSignalStrengthWcdma = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                            cellSignalStrengthWcdma.getDbm();
                            level = cellSignalStrengthWcdma.getLevel();
                        }
                    } else if (cellInfo instanceof CellInfoLte) {
                        CellSignalStrengthLte cellSignalStrengthLte = ((CellInfoLte) cellInfo).getCellSignalStrength();
                        cellSignalStrengthLte.getDbm();
                        level = cellSignalStrengthLte.getLevel();
                    }
                }
                // Levels 0 to 4 map one-to-one onto the five bar images; anything above 4 still
                // uses the full-bar image, and a negative level hides the view.
                if (level == 0) {
                    img4g.setVisibility(View.VISIBLE);
                    img4g.setImageResource(R.drawable.xinhao0_4g);
                } else if (level == 1) {
                    img4g.setVisibility(View.VISIBLE);
                    img4g.setImageResource(R.drawable.xinhao1_4g);
                } else if (level == 2) {
                    img4g.setVisibility(View.VISIBLE);
                    img4g.setImageResource(R.drawable.xinhao2_4g);
                } else if (level == 3) {
                    img4g.setVisibility(View.VISIBLE);
                    img4g.setImageResource(R.drawable.xinhao3_4g);
                } else if (level >= 4) {
                    img4g.setVisibility(View.VISIBLE);
                    img4g.setImageResource(R.drawable.xinhao4_4g);
                } else {
                    img4g.setVisibility(View.GONE);
                    img4g.setImageResource(R.drawable.xinhao0_4g);
                }

            } else {
                img4g.setVisibility(View.GONE);
                img4g.setImageResource(R.drawable.xinhao0_4g);
            }

        }

    }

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
			ctu.setBj_zj_fz(ctu.getBj_zjhzlist().get(0));
			
			// keep the sample with the highest shear load as the peak
			for (int i=1;i<ctu.getBj_zjhzlist().size() ; i++) {
				
				if (ctu.getBj_zjhzlist().get(i).getHhz() > ctu.getBj_zj_fz().getHhz()) {
					 ctu.setBj_zj_fz(ctu.getBj_zjhzlist().get(i));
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
			constantUtils.setXunHuanCiShu(constantUtils.getLst_mg().get(constantUtils.getMgjbnum()).getXunhuancishu());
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

    /**
     * Runs one sampling tick; any pause or stop flag ends the tick before state is touched, so
     * nothing is recorded while stopped.
     */
    private void CaiYang(ConstantUtils constantUtils) {
        if (constantUtils.isZanTing() || constantUtils.isZanTingzd() || constantUtils.isWyGZtingzhi() || constantUtils.isZjdl_low_tingzhi() || constantUtils.isHzGZtingzhi())
            return;
        // With Ckqbh1_3 equal to 1 and pStyle in 21..26, the tick is skipped while Bj_zj_state is
        // one of the listed states.
        if (constantUtils.getCkqbh1_3() == 1 && constantUtils.getpStyle() > 20 && constantUtils.getpStyle() <= 26)
            if (constantUtils.getBj_zj_state().equals("zdfz") || constantUtils.getBj_zj_state().equals("zdfz_dialog") ||
                    constantUtils.getBj_zj_state().equals("sdfz") || constantUtils.getBj_zj_state().equals("sdfz_dialog") ||
                    constantUtils.getBj_zj_state().equals("zdfz_ok") || constantUtils.getBj_zj_state().equals("sdfz_ok") ||
                    constantUtils.getBj_zj_state().equals("jl_by_wy"))
                return;
        Mglistinfo mg = new Mglistinfo();
        boolean jilubool = false;
        // With an empty Lst_mg the method does nothing beyond the early checks, and sendsssj is
        // not called either.
        if (constantUtils.getLst_mg().size() > 0) {
            // An Mgjbnum at or past the end of Lst_mg falls back to the last entry, so a level
            // index that runs ahead cannot throw.
            if (constantUtils.getMgjbnum() < constantUtils.getLst_mg().size()) {
                mg = constantUtils.getLst_mg().get(constantUtils.getMgjbnum());
            } else {
                mg = constantUtils.getLst_mg().get(constantUtils.getLst_mg().size() - 1);
            }
            // wOk starts a new grade: counters reset, JiaHeDengJi advances by one, and the tick is
            // recorded below.
            if (constantUtils.iswOk()) {
                constantUtils.settCount(0);
                constantUtils.setwOk(false);
                constantUtils.setSendfj(true);
                constantUtils.setBeforW(false);
                constantUtils.setPwnum(0);
                constantUtils.setSsjs(0);
                constantUtils.setCaiYangCiShu(0);
                constantUtils.setJiaHeDengJi(constantUtils.getJiaHeDengJi() + 1);
                constantUtils.setBenjilishi(0);
                constantUtils.setTimejg(0);
                if (constantUtils.getpStyle() == 4) {
                    constantUtils.setXunHuanCiShu(1);
                } else if (constantUtils.getpStyle() == 0 || constantUtils.getpStyle() == 1 || constantUtils.getpStyle() == 5) {
                    if (constantUtils.getsTatus() == 1) {
                        int irecord = 0;
                        if (constantUtils.isJzzdy()) {
                            irecord = constantUtils.getMgjbnum() + 1;
                        } else {
                            if (constantUtils.getIniDjHz() > 0)
                                irecord = (int) (constantUtils.getIniBjHz() / constantUtils.getIniDjHz() + 0.5F);
                        }
                        // At three or more, "-10000" is appended to Flbj_upklist and the whole
                        // list is saved under "upklist" before iniFlbj runs.
                        if (irecord >= 3) {
                            constantUtils.getFlbj_upklist().add("-10000");
                            constantUtils.getMysqlconfig().addConfig(constantUtils.getCfgtbname(), "upklist", CommonClass.strlisttostr(constantUtils.getFlbj_upklist()));
                        }
                        CommonClass.iniFlbj(constantUtils);
                    }
                }
                jilubool = true;
            } else if (constantUtils.iswRite0()) {
                constantUtils.settCount(0);
                constantUtils.setwRite0(false);
                constantUtils.setSendfirst(true);
                constantUtils.setSsjs(0);
                constantUtils.setaMount(0);
                constantUtils.setCaiYangCiShu(constantUtils.getCaiYangCiShu() + 1);
                int cTime = mg.gettTime().get(constantUtils.getaMount());
                if (constantUtils.getsTatus() > 5)
                    cTime = mg.getdTime().get(constantUtils.getaMount());

                // cTime is in minutes, so the deadline is now plus cTime * 60000 ms, e.g. 5 gives
                // 300000 ms.
                constantUtils.setLongTime(constantUtils.getCurTime().getTime() + cTime * 60 * 1000);
                constantUtils.setBenjilishi(0);
                constantUtils.setTimejg(cTime);
                // For pStyle 4 the deadline is set but nothing is recorded, and Sendfirst is
                // cleared again.
                if (constantUtils.getpStyle() == 4) {
                    constantUtils.setSendfirst(false);
                    return;
                }
                jilubool = true;
            } else {
                if (constantUtils.getsTatus() == 0) {

                    constantUtils.settCount(0);
                } else if (constantUtils.getsTatus() == 1) {

                    constantUtils.settCount(0);
                } else if ((constantUtils.getsTatus() > 1) && (constantUtils.getsTatus() < 4) || (constantUtils.getsTatus() > 5)) {
                    constantUtils.settCount(0);
                    long jz_time = 10;// 加载时间的长短
                    long currtime = constantUtils.getCurTime().getTime() / 1000;
                    long longtime = constantUtils.getLongTime() / 1000;
                    boolean booltime = false;
                    // Past deadline plus load time plus one second counts as overdue; the step is
                    // only forced after more than yc overdue ticks, or on the first one when
                    // pStyle is 3.
                    if (currtime > longtime + jz_time + 1) {// 已经超时
                        int izdcishu = constantUtils.getIzdCount();
                        constantUtils.setIzdCount(izdcishu + 1);
                        izdcishu = constantUtils.getIzdCount();
                        int yc = 10;
                        if (constantUtils.getpStyle() == 3)
                            yc = 0;
                        if (izdcishu > yc) {
                            constantUtils.setIzdCount(0);
                            if ((constantUtils.getsTatus() > 1) && (constantUtils.getsTatus() < 4)) {
                                constantUtils.setNoeng(true);
                            }
                            booltime = true;
                        }
                    } else {
                        // Within 0..10 s after the deadline the step is due normally.
                        if (longtime <= currtime && currtime - longtime <= jz_time)
                            booltime = true;
                    }
                    if (booltime) {
                        // A due step is dropped for this tick when any rebound or load check
                        // fires, so aMount does not advance.
                        if (jiazaihuitanpanduan(constantUtils) || xiezaihuitanpanduan(constantUtils) || (constantUtils.getsTatus() > 5 && constantUtils.isQyztjcbz()) || HzJudge(constantUtils))
                            return;
                        constantUtils.setCaiYangCiShu(constantUtils.getCaiYangCiShu() + 1);
                        constantUtils.setSsjs(0);
                        constantUtils.setaMount(constantUtils.getaMount() + 1);
                        if ((constantUtils.getsTatus() > 1) && (constantUtils.getsTatus() < 4)) {
                            // aMount is clamped to the last interval, so after the list runs out
                            // the last interval repeats.
                            if (constantUtils.getaMount() > mg.gettTime().size() - 1)
                                constantUtils.setaMount(mg.gettTime().size() - 1);
                            int cTime = mg.gettTime().get(constantUtils.getaMount());
                            constantUtils.setLongTime(constantUtils.getCurTime().getTime() + cTime * 60 * 1000);
                            // The finished interval is added to Benjilishi before Timejg is
                            // replaced.
                            constantUtils.setBenjilishi(constantUtils.getBenjilishi() + constantUtils.getTimejg());
                            constantUtils.setTimejg(cTime);
                        } else if (constantUtils.getsTatus() > 5) {
                            if (constantUtils.getaMount() > mg.getdTime().size() - 1)
                                constantUtils.setaMount(mg.getdTime().size() - 1);
                            int cTime = mg.getdTime().get(constantUtils.getaMount());
                            constantUtils.setLongTime(constantUtils.getCurTime().getTime() + cTime * 60 * 1000);
                            constantUtils.setBenjilishi(constantUtils.getBenjilishi() + constantUtils.getTimejg());
                            constantUtils.setTimejg(cTime);
                        }
                        jilubool = true;
                    }
                } else if (constantUtils.getsTatus() == 4) {
                    CommonClass.MingJiao(constantUtils, 0, this);
                    constantUtils.settCount(constantUtils.gettCount() + 1);
                    // Only on the second tick of state 4 and only when all the listed conditions
                    // hold is a screen grab taken.
                    if (constantUtils.gettCount() == 2 && mg.getBzdhz() == 1 && constantUtils.getDbYl() == 3 && constantUtils.isZdjjt() && constantUtils.getpStyle() != 4) {
                        jiePing(constantUtils.getCkqbh1_3());
                        constantUtils.setTuBool(1);
                    }
                    // After more than five ticks state 4 either resets to 0 or, with Boolzdjz set,
                    // moves on to level Mgjbnum + 1.
                    if (constantUtils.gettCount() > 5) {
                        constantUtils.settCount(0);
                        if (!constantUtils.isBoolzdjz()) {
                            constantUtils.setsTatus(0);
                        } else {
                            int mgjbnum = constantUtils.getMgjbnum() + 1;
                            CaiYangTs(constantUtils, mgjbnum);
                        }
                    }

                } else if (constantUtils.getsTatus() == 5) {
                    CommonClass.MingJiao(constantUtils, 0, this);
                    constantUtils.settCount(constantUtils.gettCount() + 1);
                    // A positive IniBjHz keeps tCount at 0; otherwise after 60 ticks Xzcount is
                    // set to 120.
                    if (constantUtils.getIniBjHz() > 0) {
                        constantUtils.settCount(0);
                    } else {
                        if (constantUtils.gettCount() > 59) {
                            constantUtils.setXzcount(120);
                            constantUtils.settCount(0);
                        }
                    }
                }
            }
            // Recording happens before StatusJudge so the judged state sees the newly recorded
            // values.
            if (jilubool) {
                CommonClass.JiLu(constantUtils);
                CommonClass.MingJiao(constantUtils, 0, this);
                StatusJudge(constantUtils);
            }
            sendsssj(constantUtils);
        }
    }

	/**
	 * Shows the prompt or advances the load level for entry mgjbnum of getLst_mg(). It does
	 * nothing when that list is empty, and finishes the test when mgjbnum is past its last entry.
	 */
	private void CaiYangTs(ConstantUtils constantUtils, int mgjbnum) {
		if (constantUtils.getLst_mg().size() > 0) {
			if (mgjbnum < constantUtils.getLst_mg().size()) {
				String btntitle = "\u786e\u5b9a,,\u53d6\u6d88";
				String mlh;
				String tvtitle;
				String biaoshi;
				String tvmessage;
				// pStyle 4 only picks a dialog from sTatus and getDbYl(). It never changes mgjbnum
				// or sTatus here.
				if (constantUtils.getpStyle() == 4) {
					if (constantUtils.getsTatus() > 1 && constantUtils.getsTatus() < 4) {
						mlh = "spxy";
						tvtitle = "\u5378\u8f7d\u63d0\u793a";
						biaoshi = "mj";
						// Every dialog branch keys off getDbYl(). Values 2 and 3 share one branch,
						// any value other than 1, 2 or 3 falls to the single-line text, and
						// biaoshi "js" is set only on the 2/3 path.
						if (constantUtils.getDbYl() == 1) {
							tvmessage = "\u53cc\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u5378\u8f7d\u524d\u5148\u5c06\u6cb9\u6cf5\u6362\u5411\u9600\u6253\u5230\u5378\u8f7d\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u5378\u8f7d\uff01";
						} else if (constantUtils.getDbYl() != 2 && constantUtils.getDbYl() != 3) {
							tvmessage = "\u5355\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u5378\u8f7d\uff01";
						} else if (constantUtils.getZdxz() == 1) {
							tvmessage = "\u81ea\u52a8\u53cc\u6cb9\u8def\uff0c5\u79d2\u540e\u5f00\u59cb\u81ea\u52a8\u5378\u8f7d\uff01";
							biaoshi = "js";
						} else {
							tvmessage = "\u5f53\u524d\u9009\u62e9\u7684\u662f\u975e\u81ea\u52a8\u5378\u8f7d\uff0c\u4eba\u5de5\u786e\u5b9a\u540e\u81ea\u52a8\u5378\u8f7d\uff01\u82e5\u60f3\u6062\u590d\u81ea\u52a8\u5378\u8f7d\uff0c\u8bf7\u5230\u7cfb\u7edf\u8bbe\u7f6e\u9875\u9762\u4fee\u6539\u8bbe\u7f6e";
						}
						getCustomDialog(constantUtils, mlh, tvtitle, tvmessage, btntitle, biaoshi);
					} else if (constantUtils.getsTatus() > 5) {
						mlh = "spjy";
						tvtitle = "\u52a0\u8f7d\u63d0\u793a";
						biaoshi = "mj";
						if (constantUtils.getDbYl() == 1) {
							tvmessage = "\u53cc\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u52a0\u8f7d\u524d\u5148\u5c06\u6cb9\u6cf5\u6362\u5411\u9600\u6253\u5230\u52a0\u8f7d\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u52a0\u8f7d\uff01";
						} else if (constantUtils.getDbYl() != 2 && constantUtils.getDbYl() != 3) {
							tvmessage = "\u5355\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u52a0\u8f7d\uff01";
						} else {
							tvmessage = "\u81ea\u52a8\u53cc\u6cb9\u8def\uff0c5\u79d2\u540e\u5f00\u59cb\u81ea\u52a8\u52a0\u8f7d\uff01";
							biaoshi = "js";
						}
						getCustomDialog(constantUtils, mlh, tvtitle, tvmessage, btntitle, biaoshi);
					}
				} else if (constantUtils.getpStyle() > 20 && constantUtils.getpStyle() <= 26) {
					Mglistinfo mglistinfo;
					// With getCkqbh1_3() == 1, the sTatus 2..4 range is inclusive of 4 here,
					// unlike the 2..3 range used for pStyle 4.
					if (constantUtils.getCkqbh1_3() == 1) {
						if (constantUtils.getsTatus() > 1 && constantUtils.getsTatus() <= 4) {
							// accumulated shear displacement of the last sample
							float ljwy = 0.0F;
							if (constantUtils.getLst_cjb().size() > 0) {
								ljwy = constantUtils.getLst_cjb()
										.get(constantUtils.getLst_cjb().size() - 1).getLjwy();
							}
							float limwy;
							// Type 0 uses a 25 mm limit and any other type uses 15 mm. For
							// example, ljwy 16.00 stops a type-1 run but not a type-0 run.
							if (constantUtils.getBj_zj_sp_type() == 0) {
								limwy = 25.0F;
							} else {
								limwy = 15.0F;
							}
							if (ljwy >= limwy) {
								// The state is set and stored through addConfig before sTatus is
								// cleared, so the stored value reflects the stop that the dialog
								// then reports.
								constantUtils.setBj_zj_state("spxz_dialog");
								constantUtils.getMysqlconfig().addConfig(constantUtils.getCfgtbname(),
										"bj_zj_state", constantUtils.getBj_zj_state());
								constantUtils.setsTatus(0);
								String log = "\u5f53\u524d\u526a\u5207\u4f4d\u79fb\u7d2f\u8ba1\u589e\u91cf\uff1a"
										+ String.format("%.2f", ljwy);
								Log.i("bjzj", log);
								CommonClass.Tobj_zj_Rz(constantUtils, 1, log);
								tvmessage = "\u5f53\u524d\u526a\u5207\u4f4d\u79fb\u7d2f\u8ba1\u589e\u91cf\uff1a<font color=\"#FF0000\">"
										+ String.format("%.2f", ljwy)
										+ "(mm)</font>\uff0c5\u79d2\u540e\u6c34\u5e73\u8bd5\u9a8c\u81ea\u52a8\u5378\u8f7d\u3002";
								getCustomDialog(constantUtils, "spxz_dialog", "\u63d0\u793a", tvmessage,
										"\u786e\u5b9a,,\u53d6\u6d88", "js");
							} else {
								// This reads the entry at the argument mgjbnum, while the advance
								// below reads from the stored getMgjbnum() plus one.
								Mglistinfo currentMglistinfo = constantUtils.getLst_mg().get(mgjbnum);
								if (currentMglistinfo.getTishilx() == 0) {
									// Tishilx 0 means no prompt: the level moves on and the next
									// entry's getKzhz() becomes the new IniBjHz.
									constantUtils.setMgjbnum(constantUtils.getMgjbnum() + 1);
									constantUtils.setIniBjHz(constantUtils.getLst_mg()
											.get(constantUtils.getMgjbnum()).getKzhz());
								} else if (currentMglistinfo.getTishilx() == 1) {
									// sTatus is cleared before the dialog so loading stops while
									// the operator decides.
									constantUtils.setsTatus(0);
									tvmessage = "\u6c34\u5e73\u8bd5\u9a8c\u5df2\u8fbe\u5230\u6700\u5927\u8377\u8f7d\uff0c\u5f53\u524d\u526a\u5207\u4f4d\u79fb\u7d2f\u8ba1\u589e\u91cf\uff1a<font color=\"#FF0000\">"
											+ String.format("%.2f", ljwy)
											+ "(mm)</font>\uff0c\u5c1a\u672a\u8fbe\u5230<font color=\"#0000FF\">"
											+ String.format("%.2f", limwy)
											+ "(mm)</font>\uff0c\u8bf7\u5230\u6c34\u5e73\u8bd5\u9a8c\u201c\u63a7\u8f7d\u53c2\u6570\u201d\u9875\u9762\uff0c\u8ffd\u52a0\u63a7\u8f7d\u503c\u3002";
									getCustomDialog(constantUtils, "spjz_append", "\u63d0\u793a", tvmessage,
											"\u786e\u5b9a,,\u53d6\u6d88", "mj");
								}
							}
						} else if (constantUtils.getsTatus() > 5) {
							mglistinfo = constantUtils.getLst_mg().get(mgjbnum);
							if (mglistinfo.getTishilx() == 0) {
								constantUtils.setMgjbnum(constantUtils.getMgjbnum() + 1);
								constantUtils.setIniBjHz(constantUtils.getLst_mg()
										.get(constantUtils.getMgjbnum()).getKzhz());
							}
						}
					}
					// This is a separate if rather than an else, so it runs after the block above.
					// It uses the same getCkqbh1_3() value, which that block does not change.
					if (constantUtils.getCkqbh1_3() == 0) {
						mglistinfo = constantUtils.getLst_mg().get(mgjbnum);
						if (mglistinfo.getTishilx() == 0) {
							constantUtils.setMgjbnum(constantUtils.getMgjbnum() + 1);
							constantUtils.setIniBjHz(constantUtils.getLst_mg()
									.get(constantUtils.getMgjbnum()).getKzhz());
						} else if (mglistinfo.getTishilx() == 1) {
							constantUtils.setsTatus(0);
							// The prompt appears only when Par[1] has not begun and has an empty
							// getBj_zj_state(). Otherwise sTatus is still cleared, but no dialog
							// is shown.
							if (!CommonClass.Par[1].isProbeginer() && CommonClass.Par[1].getBj_zj_state().equals("")) {
								tvmessage = "\u5782\u76f4\u65b9\u5411\u5df2\u8fbe\u5230\u6700\u5927\u8377\u8f7d\uff0c\u5373\u5c06\u65bd\u52a0\u6c34\u5e73\u65b9\u5411\u7684\u8377\u8f7d\uff01";
								getCustomDialog(constantUtils, "spjz_start", "\u63d0\u793a", tvmessage, "\u786e\u5b9a,,", "mj");
							}
						}
					}
				} else {
					Mglistinfo mglistinfo = constantUtils.getLst_mg().get(mgjbnum);
					if (mglistinfo.getTishilx() == 0) {
						constantUtils.setMgjbnum(constantUtils.getMgjbnum() + 1);
						constantUtils.setIniBjHz(constantUtils.getLst_mg()
								.get(constantUtils.getMgjbnum()).getKzhz());
					} else {
						// Every non-zero tishilx clears sTatus. A value above 5 clears it without
						// showing any dialog.
						constantUtils.setsTatus(0);
						if (mglistinfo.getTishilx() == 1) {
							mlh = "kzts";
							tvtitle = "\u5378\u8f7d\u63d0\u793a";
							biaoshi = "mj";
							if (constantUtils.getDbYl() == 1) {
								tvmessage = "\u53cc\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u5378\u8f7d\u524d\u5148\u5c06\u6cb9\u6cf5\u6362\u5411\u9600\u6253\u5230\u5378\u8f7d\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u5378\u8f7d\uff01";
							} else if (constantUtils.getDbYl() != 2 && constantUtils.getDbYl() != 3) {
								tvmessage = "\u5355\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u5378\u8f7d\uff01";
							} else if (constantUtils.getZdxz() == 1) {
								tvmessage = "\u81ea\u52a8\u53cc\u6cb9\u8def\uff0c5\u79d2\u540e\u5f00\u59cb\u81ea\u52a8\u5378\u8f7d\uff01";
								biaoshi = "js";
							} else {
								tvmessage = "\u5f53\u524d\u9009\u62e9\u7684\u662f\u975e\u81ea\u52a8\u5378\u8f7d\uff0c\u4eba\u5de5\u786e\u5b9a\u540e\u81ea\u52a8\u5378\u8f7d\uff01\u82e5\u60f3\u6062\u590d\u81ea\u52a8\u5378\u8f7d\uff0c\u8bf7\u5230\u6cf5\u9876\u8bbe\u7f6e\u9875\u9762\u4fee\u6539\u8bbe\u7f6e\u3002";
							}
							// The count from getBak1() is appended only for Gfh "270" to "273",
							// and only when Bak1 is non-null, non-empty and passes isInteger.
							if ((constantUtils.getGfinfo().getGfh().equals("270") || constantUtils.getGfinfo().getGfh().equals("271")
									|| constantUtils.getGfinfo().getGfh().equals("272") || constantUtils.getGfinfo().getGfh().equals("273"))
									&& mglistinfo.getBak1() != null && !mglistinfo.getBak1().equals("")
									&& CommonClass.isInteger(mglistinfo.getBak1())) {
								tvmessage = tvmessage + "\u7b2c" + "<font color=\"#FF0000\">" + mglistinfo.getBak1()
										+ "</font>" + "\u6b21\u5378\u8f7d\u3002";
							}
							getCustomDialog(constantUtils, mlh, tvtitle, tvmessage, btntitle, biaoshi);
						} else if (mglistinfo.getTishilx() == 2) {
							mlh = "kzts";
							tvtitle = "\u52a0\u8f7d\u63d0\u793a";
							biaoshi = "mj";
							if (constantUtils.getDbYl() == 1) {
								tvmessage = String.format("\u7b2c%d\u6b21\u5faa\u73af\uff0c\u8bf7\u5c06\u6cb9\u6cf5\u6362\u5411\u9600\u6253\u5230\u52a0\u8f7d\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u52a0\u8f7d\uff01",
										mglistinfo.getXunhuancishu());
							} else if (constantUtils.getDbYl() != 2 && constantUtils.getDbYl() != 3) {
								tvmessage = String.format("\u7b2c%d\u6b21\u5faa\u73af\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u52a0\u8f7d\uff01",
										mglistinfo.getXunhuancishu());
							} else {
								tvmessage = String.format("\u7b2c%d\u6b21\u5faa\u73af\uff0c5\u79d2\u540e\u5f00\u59cb\u81ea\u52a8\u52a0\u8f7d\uff01",
										mglistinfo.getXunhuancishu());
								biaoshi = "js";
							}
							if ((constantUtils.getGfinfo().getGfh().equals("270") || constantUtils.getGfinfo().getGfh().equals("271")
									|| constantUtils.getGfinfo().getGfh().equals("272") || constantUtils.getGfinfo().getGfh().equals("273"))
									&& mglistinfo.getBak1() != null && !mglistinfo.getBak1().equals("")
									&& CommonClass.isInteger(mglistinfo.getBak1())) {
								tvmessage = tvmessage + "\u7b2c" + "<font color=\"#FF0000\">" + mglistinfo.getBak1()
										+ "</font>" + "\u6b21\u52a0\u8f7d\u3002";
							}
							getCustomDialog(constantUtils, mlh, tvtitle, tvmessage, btntitle, biaoshi);
						} else if (mglistinfo.getTishilx() == 3) {
							mlh = "kzts";
							tvtitle = "\u8ffd\u52a0\u5faa\u73af\u63d0\u793a";
							biaoshi = "mj";
							if (constantUtils.getDbYl() == 1) {
								// The number shown is one less than getXunhuancishu(); for
								// example, 3 displays 2 completed cycles. All three getDbYl()
								// branches build the same text and leave biaoshi as "mj".
								tvmessage = String.format("\u5df2\u8fdb\u884c\u5b8c%d\u6b21\u5faa\u73af\uff0c\u662f\u5426\u8ffd\u52a0\u4e00\u6b21\u5faa\u73af\uff01",
										mglistinfo.getXunhuancishu() - 1);
							} else if (constantUtils.getDbYl() != 2 && constantUtils.getDbYl() != 3) {
								tvmessage = String.format("\u5df2\u8fdb\u884c\u5b8c%d\u6b21\u5faa\u73af\uff0c\u662f\u5426\u8ffd\u52a0\u4e00\u6b21\u5faa\u73af\uff01",
										mglistinfo.getXunhuancishu() - 1);
							} else {
								tvmessage = String.format("\u5df2\u8fdb\u884c\u5b8c%d\u6b21\u5faa\u73af\uff0c\u662f\u5426\u8ffd\u52a0\u4e00\u6b21\u5faa\u73af\uff01",
										mglistinfo.getXunhuancishu() - 1);
							}
							getCustomDialog(constantUtils, mlh, tvtitle, tvmessage, btntitle, biaoshi);
						} else if (mglistinfo.getTishilx() == 4) {
							mlh = "kzts";
							tvtitle = "\u52a0\u8f7d\u63d0\u793a";
							biaoshi = "mj";
							if (constantUtils.getDbYl() == 1) {
								tvmessage = "\u53cc\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u52a0\u8f7d\u524d\u5148\u5c06\u6cb9\u6cf5\u6362\u5411\u9600\u6253\u5230\u52a0\u8f7d\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u52a0\u8f7d\uff01";
							} else if (constantUtils.getDbYl() != 2 && constantUtils.getDbYl() != 3) {
								tvmessage = "\u5355\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u52a0\u8f7d\uff01";
							} else {
								tvmessage = "\u81ea\u52a8\u53cc\u6cb9\u8def\uff0c5\u79d2\u540e\u5f00\u59cb\u81ea\u52a8\u52a0\u8f7d\uff01";
								biaoshi = "js";
							}
							getCustomDialog(constantUtils, mlh, tvtitle, tvmessage, btntitle, biaoshi);
						} else if (mglistinfo.getTishilx() == 5) {
							mlh = "kzts";
							tvmessage = "\u5df2\u81f3\u6700\u5927\u4e00\u7ea7\uff0c\u662f\u5426\u8ffd\u52a0\u4e00\u7ea7\uff1f";
							tvtitle = "\u8ffd\u52a0\u63d0\u793a";
							biaoshi = "mj";
							getCustomDialog(constantUtils, mlh, tvtitle, tvmessage, btntitle, biaoshi);
						}
					}
				}
			} else {
				// all load levels done: finish the test
				CommonClass.JieShuShiYan(constantUtils);
				CommonClass.MingJiao(constantUtils, 2, this);
			}
		}
	}

	/**
	 * pStyle 4 goes straight to CaiYangTs with the current level. Other styles act only once
	 * CommonClass.PanWen reports true.
	 */
	private void StatusJudge(ConstantUtils constantUtils) {
		if (constantUtils.getpStyle() == 4) {
			CaiYangTs(constantUtils, constantUtils.getMgjbnum());
		} else {
			if (constantUtils.getsTatus() > 1 && constantUtils.getsTatus() < 4)
			{
				if (CommonClass.PanWen(constantUtils)) {
					if (constantUtils.getCkqbh1_3() == 1
							&& (constantUtils.getpStyle() > 20 && constantUtils
									.getpStyle() <= 26)) {
						// bjzjjmkz runs only for pStyle 21..26 with getCkqbh1_3() == 1, and always
						// before sTatus is set to 4.
						bjzjjmkz(constantUtils);

					}
					constantUtils.setsTatus(4);
				}
			} else if (constantUtils.getsTatus() > 5)
			{
				if (CommonClass.PanWen(constantUtils)) {
					// While sTatus is above 5, the prompt is taken from the level after the
					// current one.
					int mgjbnum = constantUtils.getMgjbnum() + 1;
					CaiYangTs(constantUtils, mgjbnum);
				}
			}
			// This runs for every style except 4, whether or not PanWen passed, so the threeweiwen
			// flag is refreshed on each call.
			CommonClass.Getddsbw(constantUtils);
			if (constantUtils.isBoolkbbj()) {
				// The flag is 1 only when isBoolkbbj() is true, getBenjilishi() is at least 180
				// and sTatus is 2 or 3. Every other case resets it to 0.
				if ((constantUtils.getBenjilishi() >= 180)
						&& (constantUtils.getsTatus() > 1 && constantUtils
								.getsTatus() < 4)) {
					constantUtils.setThreeweiwen(1);
					
				} else

					constantUtils.setThreeweiwen(0);
			} else
				
				constantUtils.setThreeweiwen(0);
		}
	}

	/**
	 * Returns true only when the load drop exceeds getIniBzLim(). For example, IniBjHz 100, TempHZ
	 * 97 and limit 2 give 3 > 2, so it returns true. A drop exactly equal to the limit does not
	 * count.
	 */
	private boolean HzJudge(ConstantUtils constantUtils) {
		// Any non-zero stop type clears the delay flag and returns false.
		if (constantUtils.getsToppType() != 0) {
			constantUtils.setHzyanchi(false);
		} else {
			// Only pStyle 0, 1, 5 and 7 are checked. All other styles clear the flag and return
			// false.
			if (constantUtils.getpStyle() == 0 || constantUtils.getpStyle() == 1
					|| constantUtils.getpStyle() == 5
					|| constantUtils.getpStyle() == 7) {
				if (constantUtils.getsTatus() == 2 || constantUtils.getsTatus() == 3) {
					float bzxx = constantUtils.getIniBzLim();
					
					if ((constantUtils.getIniBjHz() - constantUtils.getTempHZ()) > bzxx) {
						constantUtils.setHzyanchi(true);
						return true;
					}
				} else {
					// With sTatus above 5, the check applies only when getZd_yb_lx() is 1 or 3.
					if (constantUtils.getsTatus() > 5) {
						if (constantUtils.getZd_yb_lx() == 1
								|| constantUtils.getZd_yb_lx() == 3) {
							float bzxx = constantUtils.getIniBzLim();
							if ((constantUtils.getIniBjHz() - constantUtils.getTempHZ()) > bzxx) {
								constantUtils.setHzyanchi(true);
								return true;
							}
						}
					}
				}
			}
			// This is reached on every path inside this branch that did not return true, so the
			// flag is never left true from an earlier call.
			constantUtils.setHzyanchi(false);
		}
		return false;
	}

	/**
	 * Redraws every widget from params and also mutates params: it resets Bj_zj_sdbzfzjs, advances
	 * Sdjzcount and Displaycount, and flips Displayctr, so calling it twice per tick doubles those
	 * counts.
	 */
	private void Show(ConstantUtils params) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The pattern always yields 19 characters, so the substrings below are fixed offsets: the
		// last 8 are HH:mm:ss and the last 2 are the seconds.
		String dtnow = formatter.format(params.getCurTime());//当前时间

		tvTime.setText(dtnow);
		txtDqsj.setText(dtnow.substring(dtnow.length() - 8));

		// Seconds 00, 03, 06 ... 57 pass the modulo check, so the reset happens on roughly every
		// third second of the clock, not every third call.
		String ss=dtnow.substring(dtnow.length() - 2);
		if(CommonClass.isInteger(ss)&&(Integer.parseInt(ss) % 3==0))  //3S
		{
			params.setBj_zj_sdbzfzjs(0);
		}

		// The GPS icon is only ever made visible here, never hidden, so it stays shown once a
		// nonzero position has been seen.
		if (params.getJd() != 0.0f && params.getWd() != 0.0f) {
			imggps.setVisibility(View.VISIBLE);
		}

		// The ranges are upper-inclusive: 20 picks dl20 and 21 picks dl40. Anything above 100 also
		// shows dl100; only negative values fall through to hiding the icon.
		if (params.getBjctr1() != 1) { // bjctr1为1时隐藏电量及spq图标

			if (params.getZjdlbfb() == 0) {
				imgdl.setImageResource(R.drawable.dl0);
				imgdl.setVisibility(View.VISIBLE);
			} else if (params.getZjdlbfb() > 0 && params.getZjdlbfb() <= 20) {
				imgdl.setImageResource(R.drawable.dl20);
				imgdl.setVisibility(View.VISIBLE);
			} else if (params.getZjdlbfb() > 20 && params.getZjdlbfb() <= 40) {
				imgdl.setImageResource(R.drawable.dl40);
				imgdl.setVisibility(View.VISIBLE);
			} else if (params.getZjdlbfb() > 40 && params.getZjdlbfb() <= 60) {
				imgdl.setImageResource(R.drawable.dl60);
				imgdl.setVisibility(View.VISIBLE);
			} else if (params.getZjdlbfb() > 60 && params.getZjdlbfb() <= 80) {
				imgdl.setImageResource(R.drawable.dl80);
				imgdl.setVisibility(View.VISIBLE);
			} else if (params.getZjdlbfb() > 80 && params.getZjdlbfb() <= 100) {
				imgdl.setImageResource(R.drawable.dl100);
				imgdl.setVisibility(View.VISIBLE);
			} else if (params.getZjdlbfb() > 100) {
				imgdl.setImageResource(R.drawable.dl100);
				imgdl.setVisibility(View.VISIBLE);
			} else {
				imgdl.setVisibility(View.GONE);
			}

			if (params.getZjspq() == 1) {
				imgspq.setVisibility(View.VISIBLE);
			} else {
				imgspq.setVisibility(View.GONE);
			}

		} else {
			imgdl.setVisibility(View.GONE);
			imgspq.setVisibility(View.GONE);
		}

		// 计数超过10次后隐藏这些按钮
		if (params.isSdjzctr()) {
			params.setSdjzcount(params.getSdjzcount() + 1);
			if (params.getSdjzcount() > 10) {
				btnSdjzz.setVisibility(View.GONE);
				btnSdxzz.setVisibility(View.GONE);
				btnYbqt.setVisibility(View.GONE);
				btnCxyb.setVisibility(View.GONE);

				params.setSdjzctr(false);
				params.setSdjzcount(0);
			}
		}

		if (params.getiBuZai() > 0) {
			// An odd XinHaonum shows black2 in both branches, so alternating values make the
			// indicator blink.
			if (params.getXinHaonum() % 2 == 0) {
				// Icsta values other than 0, 1 or 2 leave the previous image in place.
				if (params.getIcsta() == 0) {
					img.setImageResource(R.drawable.green0);
				} else if (params.getIcsta() == 1) {
					img.setImageResource(R.drawable.green1);
				} else if (params.getIcsta() == 2) {
					img.setImageResource(R.drawable.green2);
				}
			} else {
				img.setImageResource(R.drawable.black2);
			}

			if (params.getWyType() == 3 || params.getWyType() == 5) {
				for (int i = 0; i < params.getWysum(); i++) {
					// The battery percentage is shown only for channels flagged 1 in getWy() with
					// state 0; a raw reading of 0 or less blanks the text but still sets the blue
					// or red colour.
					if (params.getWy()[i] == 1 && params.getWyState()[i] == 0) {
						int iWyDL = CommonClass.GetWYDL(params.getWydl()[i]);
						// Converted battery above 20 is shown blue, 20 or below red.
						if (iWyDL > 20) {
							tvWyDLTitle[i].setTextColor(Color.BLUE);
						} else {
							tvWyDLTitle[i].setTextColor(Color.RED);
						}

						if (params.getWydl()[i] > 0) {
							tvWyDLTitle[i].setText(iWyDL + "%");
						} else {
							tvWyDLTitle[i].setText("");
						}

					} else {
						tvWyDLTitle[i].setText("");
						tvWyDLTitle[i].setTextColor(Color.GRAY);
					}
				}
			} else {
				for (int i = 0; i < params.getWysum(); i++) {
					tvWyDLTitle[i].setText("");
					tvWyDLTitle[i].setTextColor(Color.GRAY);
				}
			}

		} else {
			if (params.getXinHaonum() % 2 == 0) {
				img.setImageResource(R.drawable.red2);
			} else {
				img.setImageResource(R.drawable.black2);
			}
			for (int i = 0; i < params.getWysum(); i++) {
				tvWyDLTitle[i].setText("");
				tvWyDLTitle[i].setTextColor(Color.GRAY);
			}
		}
		//中部第2排位移
		if(params.getWysum()>4)
		{
			lWy5_8.setVisibility(View.VISIBLE);
		}else
		{
			lWy5_8.setVisibility(View.GONE);
		}

		// The pull-wire row needs channel flag 1, a Ckqbb of at least 41 and WyType 3 or 5
		// together; otherwise the whole row is hidden and its texts are left untouched.
		if (params.getLxwytd() == 1 && params.getCkqbb() >= 41
				&& (params.getWyType() == 3 || params.getWyType() == 5))
		{
			Lxwy.setVisibility(View.VISIBLE);
			if (params.isProbeginer()) {
				if (params.getQjdcsxc() >= 0) {
					tvLxwy.setText("千斤顶实际行程");
				} else {
					tvLxwy.setText("千斤顶工作行程");
				}
			} else {
				if (params.getQjdcsxc() >= 0) {
					tvLxwy.setText("千斤顶实际行程");
				} else {
					tvLxwy.setText("拉线位移值");
				}
			}

			
			if (params.getiBuZai() > 0) {
				if (params.getLxwyState() == 0)
				{
					int iLXWYDL = CommonClass.GetLXWYDL(params.getLxwydl());
					if (iLXWYDL > 20) {
						txtLxwydl.setTextColor(Color.BLUE);
					} else {
						txtLxwydl.setTextColor(Color.RED);
					}
					if (params.getLxwydl() > 0) {
						txtLxwydl.setText(iLXWYDL + "%");
					} else {
						txtLxwydl.setText("");
					}
				} else
				{
					txtLxwydl.setText("");
					txtLxwydl.setTextColor(Color.GRAY);
				}
			} else {
				txtLxwydl.setText("");
				txtLxwydl.setTextColor(Color.GRAY);
			}

		} else {
			Lxwy.setVisibility(View.GONE);
		}

		// pStyle picks the load unit: 0 is kPa, 20 to 26 are MPa, everything else kN. Only pStyle
		// 2 swaps the average-displacement pair for the tvxc and tvsb pair.
		if (params.getpStyle() == 0) {
			tvKzhz.setText("控制荷载(kPa)");
			tvSjhz.setText("实际荷载(kPa)");

			tvPjwy.setVisibility(View.VISIBLE);
			tvPjwy.setText("平均位移(mm)");
			txtPjwy.setVisibility(View.VISIBLE);
			tvxctitle.setVisibility(View.INVISIBLE);
			tvxc.setVisibility(View.INVISIBLE);
			tvsbtitle.setVisibility(View.INVISIBLE);
			tvsb.setVisibility(View.INVISIBLE);

			for (int i = 0; i < params.getWysum(); i++) {
				tvWyTitle[i].setText(String.format("位移%d(mm)", (1 + i)));
			}

		} else if (params.getpStyle() == 2) {
			tvKzhz.setText("控制荷载(kN)");
			tvSjhz.setText("实际荷载(kN)");

			tvPjwy.setVisibility(View.INVISIBLE);
			tvPjwy.setText("平均位移(mm)");
			txtPjwy.setVisibility(View.INVISIBLE);
			tvxctitle.setVisibility(View.VISIBLE);
			tvxc.setVisibility(View.VISIBLE);
			tvsbtitle.setVisibility(View.VISIBLE);
			tvsb.setVisibility(View.VISIBLE);

			for (int i = 0; i < params.getWysum(); i++) {
				// Under pStyle 2, channels 1-2 are labelled ↓ and channels 3-4 ↑; from channel 5
				// on the plain mm label is used.
				if (i == 0 || i == 1) {
					tvWyTitle[i].setText(String.format("位移%d↓", (1 + i)));
				} else if (i == 2 || i == 3) {
					tvWyTitle[i].setText(String.format("位移%d↑", (1 + i)));
				} else {
					tvWyTitle[i].setText(String.format("位移%d(mm)", (1 + i)));
				}
			}

		} else if (params.getpStyle() == 4) {
			tvKzhz.setText("控制荷载(kN)");
			tvSjhz.setText("实际荷载(kN)");

			tvPjwy.setVisibility(View.VISIBLE);
			tvPjwy.setText("下平均(mm)");
			txtPjwy.setVisibility(View.VISIBLE);
			tvxctitle.setVisibility(View.INVISIBLE);
			tvxc.setVisibility(View.INVISIBLE);
			tvsbtitle.setVisibility(View.INVISIBLE);
			tvsb.setVisibility(View.INVISIBLE);

			for (int i = 0; i < params.getWysum(); i++) {
				if (i == 0 || i == 1) {
					tvWyTitle[i].setText(String.format("上位移%d", (1 + i)));
				} else if (i == 2 || i == 3) {
					tvWyTitle[i].setText(String.format("下位移%d", (1 + i)));
				} else {
					tvWyTitle[i].setText(String.format("位移%d(mm)", (1 + i)));
				}
			}
		} else if (params.getpStyle() == 20) {
			tvKzhz.setText("控制荷载(MPa)");
			tvSjhz.setText("实际荷载(MPa)");

			tvPjwy.setVisibility(View.VISIBLE);
			tvPjwy.setText("平均位移(mm)");
			txtPjwy.setVisibility(View.VISIBLE);
			tvxctitle.setVisibility(View.INVISIBLE);
			tvxc.setVisibility(View.INVISIBLE);
			tvsbtitle.setVisibility(View.INVISIBLE);
			tvsb.setVisibility(View.INVISIBLE);

			for (int i = 0; i < params.getWysum(); i++) {
				tvWyTitle[i].setText(String.format("位移%d(mm)", (1 + i)));
			}

		} else if (params.getpStyle() > 20 && params.getpStyle() <= 26)
		{
			tvKzhz.setText("控制荷载(MPa)");
			tvSjhz.setText("实际荷载(MPa)");

			tvPjwy.setVisibility(View.VISIBLE);
			txtPjwy.setVisibility(View.VISIBLE);
			tvxctitle.setVisibility(View.INVISIBLE);
			tvxc.setVisibility(View.INVISIBLE);
			tvsbtitle.setVisibility(View.INVISIBLE);
			tvsb.setVisibility(View.INVISIBLE);

			for (int i = 0; i < params.getWysum(); i++) {
				// A Ckqbh1_3 other than 0 or 1 leaves both the channel titles and the average
				// title as they were.
				if (params.getCkqbh1_3() == 0) {
					tvWyTitle[i].setText(String.format("垂直%d(mm)", 1 + i));
					tvPjwy.setText("垂直平均(mm)");
				} else if (params.getCkqbh1_3() == 1) {
					tvWyTitle[i].setText(String.format("水平%d(mm)", 1 + i));
					tvPjwy.setText("水平平均(mm)");
				}
			}

		} else { // 默认
			tvKzhz.setText("控制荷载(kN)");
			tvSjhz.setText("实际荷载(kN)");

			tvPjwy.setVisibility(View.VISIBLE);
			txtPjwy.setVisibility(View.VISIBLE);
			tvPjwy.setText("平均位移(mm)");
			tvxctitle.setVisibility(View.INVISIBLE);
			tvxc.setVisibility(View.INVISIBLE);
			tvsbtitle.setVisibility(View.INVISIBLE);
			tvsb.setVisibility(View.INVISIBLE);

			for (int i = 0; i < params.getWysum(); i++) {
				tvWyTitle[i].setText(String.format("位移%d(mm)", (1 + i)));
			}

		}

		if (params.isProbeginer()) { // 进入试验后。
			// From pStyle 20 upward only Curzh is shown; below it the label is Curlsh-Curzh.
			if (params.getpStyle() >= 20) {
				tvTwtbh.setText(params.getCurzh());
			} else {
				tvTwtbh.setText(params.getCurlsh() + "-" + params.getCurzh());
			}

			if (params.getsTatus() == 0)
			{
				tvXccjsj.setText("下次采集时间");
				txtXccjsj.setText("");

				params.setDisplaycount(0);
				params.setDisplayctr(false);
			} else if (params.getsTatus() == 1 || params.getsTatus() == 5)
			{
				tvXccjsj.setText("下次采集时间");
				txtXccjsj.setText("－:－:－");

				params.setDisplaycount(0);
				params.setDisplayctr(false);
			} else if (params.getsTatus() == 2 || params.getsTatus() == 3
					|| (params.getsTatus() > 5))
			{
				// In the timed states the label switches every 11 calls between the next-sample
				// time and a countdown or overrun display.
				params.setDisplaycount(params.getDisplaycount() + 1);
				if (params.getDisplaycount() > 10) // 计数超过10次则切换一次显示
				{
					params.setDisplayctr(!params.isDisplayctr());
					params.setDisplaycount(0);
				}

				if (!params.isDisplayctr()) // 显示下次采集时间
				{
					tvXccjsj.setText("下次采集时间");
					Date curDate = new Date(params.getLongTime());
					String dtnow1 = formatter.format(curDate);
					txtXccjsj.setText(dtnow1.substring(dtnow1.length() - 8));
				} else {
					// Both times are cut to whole seconds before comparing, so a sub-second gap
					// counts as a countdown of 0, not an overrun. Example: current 100999 ms and
					// target 100001 ms both give 100 s.
					if ((params.getCurTime().getTime() / 1000) > (params
							.getLongTime() / 1000)) { // 显示超采时间
						tvXccjsj.setText("已超采集时间");
						long djs = (params.getCurTime().getTime() / 1000)
								- (params.getLongTime() / 1000);
						txtXccjsj.setText(CommonClass.LongToTime1(djs));
					} else { // 显示倒计时
						tvXccjsj.setText("采集倒计时");
						long djs = (params.getLongTime() / 1000)
								- (params.getCurTime().getTime() / 1000);
						txtXccjsj.setText(CommonClass.LongToTime1(djs));
					}
				}
			} else if (params.getsTatus() == 4)
			{
				tvXccjsj.setText("下次采集时间");
				txtXccjsj.setText("");

				params.setDisplaycount(0);
				params.setDisplayctr(false);
			}

			// Detail values need iBuZai of at least 5; below that every value field shows a
			// placeholder dash.
			if (params.getiBuZai() >= 5) {
				
				ShowDetail(params);
				
			} else {

				txtXh.setText("－－");
				txtJhzl.setText("－－");
				txtJhdj.setText("－－");
				txtBjyc.setText("－－");
				txtKzhz.setText("－－");
				txtSjhz.setText("－－");
				txtSjybhz.setText("－－");
				txtSjyy.setText("－－");
				txtStatus.setText("－－");
				txtPjwy.setText("－－");
				tvxc.setText("－－");
				tvsb.setText("－－");
				for (int i = 0; i < params.getWysum(); i++) {
					tvWy[i].setText("－－");
				}
				txtLxwy.setText("－－");
				txtYbzt.setText("－－");
			}

			// Manual pause is checked before automatic pause, so when both are set the status
			// reads manual.
			if (params.isZanTing()) {
				btnZtcs.setText("恢复测试");
				txtStatus.setText("手动暂停");
			} else if (params.isZanTingzd()) {
				btnZtcs.setText("恢复测试");
				txtStatus.setText("自动暂停");
			} else {
				btnZtcs.setText("暂停测试");
			}

			// getGfmc() must not be null, since equals is called on it directly.
			if (!params.getGfinfo().getGfmc().equals("")) {
				tvTip1.setText(params.getGfinfo().getGfmc());
				tvTip1.setTextColor(Color.BLUE);
			} else {
				tvTip1.setText("");
			}

		} else { // 未进入试验。

			// During dual-action preload, ShowDetail runs first and the status text is overwritten
			// afterwards, so the preload label wins over whatever ShowDetail wrote.
			if (params.isSZyyType()) {  //双作用预压
				
				tvXccjsj.setText("下次采集时间");
				txtXccjsj.setText(dtnow.substring(dtnow.length() - 8));
				params.setDisplaycount(0);
				params.setDisplayctr(false);
				
				if (params.getiBuZai() >= 5) {
					
					ShowDetail(params);
					//双作用预压中
					txtStatus.setText("预压中");
					
				} else {

					txtSjhz.setText("－－");
					txtSjybhz.setText("－－");
					txtSjyy.setText("－－");
					txtStatus.setText("－－");
					txtPjwy.setText("－－");
					tvxc.setText("－－");
					tvsb.setText("－－");
					for (int i = 0; i < params.getWysum(); i++) {
						tvWy[i].setText("－－");
					}
					txtLxwy.setText("－－");
					txtYbzt.setText("－－");
				}
				
				// All three branches use the same two-decimal format, so 1234.5 prints as 1234.50
				// whatever the magnitude.
				if (params.getSZyy() >= 1000f) {
					txtKzhz.setText(String.format("%.2f",
							params.getSZyy()));
				} else if (params.getSZyy() >= 100) {
					txtKzhz.setText(String.format("%.2f",
							params.getSZyy()));
				} else {
					txtKzhz.setText(String.format("%.2f",
							params.getSZyy()));
				}
				
				
				
				
				tvTwtbh.setText("");
				txtXh.setText("－－");
				txtJhzl.setText("－－");
				txtJhdj.setText("－－");
				txtBjyc.setText("－－");
				
				
				
				btnZtcs.setText("停止油泵");
				tvTip1.setText("");
				
				
				
				
				
			}else {
				
				tvXccjsj.setText("下次采集时间");
				// With no test running, the next-sample field just echoes the current clock.
				txtXccjsj.setText(dtnow.substring(dtnow.length() - 8));
				params.setDisplaycount(0);
				params.setDisplayctr(false);
				
				if (params.getiBuZai() >= 5) {
					
					ShowDetail(params);
				}

				tvTwtbh.setText("");
				txtXh.setText("－－");
				txtJhzl.setText("－－");
				txtJhdj.setText("－－");
				txtBjyc.setText("－－");
				txtKzhz.setText("－－");
				
				// The tip text depends on Yqxh: 12 prefixes the 1-based channel number, for
				// example Ckqbh1_3 of 0 gives "1# ", and 13 names the direction.
				if (!params.isSZyyTypeOver()) {
					if (params.getYqxh() == 12) {
						tvTip.setText((params.getCkqbh1_3() + 1) + "# "
								+ "点击“设备信息”键开始新试验");
					} else if (params.getYqxh() == 13) {
						if (params.getCkqbh1_3() == 0) {
							tvTip.setText("垂直方向，点击“设备信息”键开始新试验");
						} else if (params.getCkqbh1_3() == 1) {
							tvTip.setText("水平方向，点击“设备信息”键开始新试验");
						}
					} else {
						tvTip.setText("点击“设备信息”键开始新试验");
					}
					tvTip.setTextColor(Color.BLUE);
				}else {
					if (params.getYqxh() == 12) {
						tvTip.setText((params.getCkqbh1_3() + 1) + "# "
								+ "已加载到预压设定值");
					} else if (params.getYqxh() == 13) {
						if (params.getCkqbh1_3() == 0) {
							tvTip.setText("垂直方向，已加载到预压设定值");
						} else if (params.getCkqbh1_3() == 1) {
							tvTip.setText("水平方向，已加载到预压设定值");
						}
					} else {
						tvTip.setText("已加载到预压设定值");
					}
					tvTip.setTextColor(Color.BLUE);
				}
				
				
				
				btnZtcs.setText("暂停测试");
				tvTip1.setText("");
			}

		}

	}

	/**
	 * Fills the detail views from the current device state.
	 */
	private void ShowDetail(ConstantUtils utils) {
		// Cycle count for cyclic test styles, stable count otherwise
		if (utils.getpStyle() == 3 || utils.getpStyle() == 4 || utils.getpStyle() == 20) {
			tvXh.setText("\u5faa\u73af\u6570");
			if (utils.getXunHuanCiShu() > 0) {
				txtXh.setText(String.format("\u7b2c%d\u5faa\u73af", utils.getXunHuanCiShu()));
			} else {
				txtXh.setText("\uff0d\uff0d");
			}
		} else {
			tvXh.setText("\u5df2\u7a33\u5b9a\u6b21\u6570");
			if (utils.getStanDecStyle() == 3) {
				txtXh.setText("\uff0d\uff0d");
			} else {
				if (utils.getPwnum() > 0) {
					txtXh.setText(String.format("%d", utils.getPwnum()));
				} else {
					txtXh.setText("\uff0d\uff0d");
				}
			}
		}

		// Load level: percentage of the maximum load for styles 3 and 6, current/maximum level otherwise
		if ((utils.getpStyle() == 3 || utils.getpStyle() == 6)) {
			int fzhzzl = 100;
			float fzhz = 0;
			int dqhzzl = 10;
			if (utils.getLst_mg().size() > 0 && utils.getMgjbnum() < utils.getLst_mg().size()) {
				// Only entries sharing the current entry's cycle count are scanned; the last
				// flagged one wins, so fzhz holds the peak load of this cycle, or 0 if none is
				// flagged.
				int curxhcs = utils.getLst_mg().get(utils.getMgjbnum()).getXunhuancishu();
				for (int i = 0; i < utils.getLst_mg().size(); i++) {
					if (utils.getLst_mg().get(i).getBzdhz() == 1
							&& utils.getLst_mg().get(i).getXunhuancishu() == curxhcs)
					{
						fzhz = utils.getLst_mg().get(i).getKzhz();
					}

				}
			}
			if (utils.getIniMaxHz() > 0) {
				// Adding 0.5 before the int cast rounds non-negative ratios to the nearest
				// percent, e.g. 37.4 / 80 = 46.75 % gives 47. Without a positive maximum both
				// fields keep their defaults of 10 and 100.
				dqhzzl = (int) ((utils.getIniBjHz() / utils.getIniMaxHz()) * 100 + 0.5F);
				fzhzzl = (int) ((fzhz / utils.getIniMaxHz()) * 100 + 0.5F);
			}

			if (!utils.isDisplayctr()) {
				tvJhzl.setText("\u5f53\u524d\u8377\u8f7d\u589e\u91cf%");
				txtJhzl.setText(String.format("%d", dqhzzl));
			} else {
				tvJhzl.setText("\u5cf0\u503c\u8377\u8f7d\u589e\u91cf%");
				txtJhzl.setText(String.format("%d", fzhzzl));
			}
		} else {
			// Level counter mode: mgs1 is the 1-based current level, mgs2 the 1-based index of the
			// last entry flagged getBzdhz()==1 in the current cycle, mgs3 the number of entries in
			// that cycle. With an empty list or an out-of-range level index, mgs2 stays 0 and
			// becomes 1.
			if (utils.isJzzdy()) {
				int mgs1 = utils.getMgjbnum() + 1;
				int mgs2 = 0;
				int mgs3 = 0;
				if (utils.getLst_mg().size() > 0 && utils.getMgjbnum() < utils.getLst_mg().size()) {
					int curxhcs = utils.getLst_mg().get(utils.getMgjbnum()).getXunhuancishu();
					for (int i = 0; i < utils.getLst_mg().size(); i++) {
						if (utils.getLst_mg().get(i).getXunhuancishu() == curxhcs) {
							mgs3++;
							if (utils.getLst_mg().get(i).getBzdhz() == 1) {
								mgs2 = i;
							}
						}
					}
				}
				mgs2 = mgs2 + 1;
				// Past the peak level the levels are counted back down
				if (mgs1 > mgs2) {
					// Example: a cycle of 9 entries with the peak at index 4 gives mgs2 = 5; at
					// level index 6, mgs1 = 7 > 5, so mgs1 = 9 - 7 = 2.
					mgs1 = mgs3 - mgs1;
				}
				tvJhzl.setText("\u5f53\u524d/\u6700\u5927");
				txtJhzl.setText(String.format("%d", mgs1) + "/" + String.format("%d", mgs2));
			} else {

				int mgs1 = 0;
				int mgs2 = 0;
				if (utils.getIniDjHz() > 0) {
					// Current and maximum level counts are rounded load ratios, e.g. 45 / 15 + 0.5
					// = 3.5, cast to 3. With a zero step both stay 0.
					mgs1 = (int) ((utils.getIniBjHz() / utils.getIniDjHz()) + 0.5F);
					mgs2 = (int) ((utils.getIniMaxHz() / utils.getIniDjHz()) + 0.5F);
				}

				tvJhzl.setText("\u5f53\u524d/\u6700\u5927");
				txtJhzl.setText(String.format("%d", mgs1) + "/" + String.format("%d", mgs2));

			}
		}

		if (utils.getpStyle() != 2 && utils.getpStyle() != 4) {

			int wytd = 0;
			// Only the first four displacement channels decide whether a stable displacement can
			// be shown, even though up to getWysum() channels are listed below.
			for (int i = 0; i < 4; i++) {
				if (utils.getWy()[i] == 1) {
					wytd = 1;
					break;
				}
			}
			if (wytd == 0) {
				tvJhdj.setText("\u6700\u5927\u7a33\u5b9a\u4f4d\u79fb");
				txtJhdj.setText("\uff0d\uff0d");
			} else {
				if (utils.getDdsbw() > -999) {
					if (!utils.isDisplayctr()) {
						tvJhdj.setText("\u6700\u5927\u7a33\u5b9a\u4f4d\u79fb");
						// Displacement types 4 and 5 are shown with three decimals
						if (utils.getWyType() == 4 || utils.getWyType() == 5) {
							txtJhdj.setText(String.format("%.3f", utils.getDdsbw()));
						} else {
							txtJhdj.setText(String.format("%.2f", utils.getDdsbw()));
						}
					} else {
						// Distance left to the stable displacement, compared in rounded units
						int result = 0;
						float d = 0;
						if (utils.getsTatus() > 1 && utils.getsTatus() <4) {
							if (utils.getWyType() == 4 || utils.getWyType() == 5) {
								d=utils.getDdsbw()-utils.getPjwy();
								// The sign test uses values rounded to the display precision, so a
								// gap smaller than half the last shown digit counts as reached
								// rather than exceeded. Example: 1.2345 and 1.2342 both round to
								// 1235 thousandths, so result is 0.
								result = (int) (utils.getDdsbw() * 1000 + 0.5F)
										- (int) (utils.getPjwy() * 1000 + 0.5F);
							} else {
								d=utils.getDdsbw()-utils.getPjwy();
								result = (int) (utils.getDdsbw() * 100 + 0.5F) - (int) (utils.getPjwy() * 100 + 0.5F);
							}
						}
						else if (utils.getsTatus() > 5) {
							if (utils.getWyType() == 4 || utils.getWyType() == 5) {
								d=utils.getPjwy()-utils.getDdsbw();
								result = (int) (utils.getPjwy() * 1000 + 0.5F)
										- (int) (utils.getDdsbw() * 1000 + 0.5F);
							} else {
								d=utils.getPjwy()-utils.getDdsbw();
								result = (int) (utils.getPjwy() * 100 + 0.5F) - (int) (utils.getDdsbw() * 100 + 0.5F);
							}
						}

						if (result >= 0) {
							tvJhdj.setText("\u8fd8\u5dee\u7a33\u5b9a\u4f4d\u79fb");
							if (utils.getWyType() == 4 || utils.getWyType() == 5) {
								txtJhdj.setText(String.format("%.3f", d));
							} else {
								txtJhdj.setText(String.format("%.2f", d));
							}
						} else {
							tvJhdj.setText("\u5df2\u8d85\u7a33\u5b9a\u4f4d\u79fb");
							if (utils.getWyType() == 4 || utils.getWyType() == 5) {
								txtJhdj.setText(String.format("%.3f", Math.abs(d)));
							} else {
								txtJhdj.setText(String.format("%.2f", Math.abs(d)));
							}
						}

					}
				} else {
					tvJhdj.setText("\u6700\u5927\u7a33\u5b9a\u4f4d\u79fb");
					txtJhdj.setText("\uff0d\uff0d");
				}
			}
		} else {
			tvJhdj.setText("\u6700\u5927\u7a33\u5b9a\u4f4d\u79fb");
			txtJhdj.setText("\uff0d\uff0d");
		}

		tvBjyc.setText("\u672c\u7ea7\u5386\u65f6(\u5206)");
		txtBjyc.setText(String.valueOf(utils.getBenjilishi()));

		// Fewer decimals for larger values
		if (utils.getIniBjHz() >= 10000)
			txtKzhz.setText(String.format("%.0f", utils.getIniBjHz()));
		else if (utils.getIniBjHz() >= 1000)
			txtKzhz.setText(String.format("%.1f", utils.getIniBjHz()));
		else
			txtKzhz.setText(String.format("%.2f", utils.getIniBjHz()));
		
		// Style 4 forces the level load to 0 once the status reaches 5, overriding the value just
		// written.
		if (utils.getpStyle() == 4) {
			if (utils.getsTatus() >= 5) {
				txtKzhz.setText("0");
			}
		}

		if (utils.getTempHZ() >= 10000)
			txtSjhz.setText(String.format("%.0f", utils.getTempHZ()));
		else if (utils.getTempHZ() >= 1000)
			txtSjhz.setText(String.format("%.1f", utils.getTempHZ()));
		else
			txtSjhz.setText(String.format("%.2f", utils.getTempHZ()));
		// The measured load is blanked on a nonzero load state unless the 8XX flag is 1 with a
		// positive channel.
		if (!(utils.getHz8XX() == 1 && utils.getHz8XXtd() > 0) && utils.getHzState() != 0) {
			txtSjhz.setText("\uff0d\uff0d");
		}

		if (utils.getpStyle() == 0 || utils.getpStyle() == 20 || (utils.getpStyle() > 20 && utils.getpStyle() <= 26)) {
			txtSjybhz.setVisibility(View.VISIBLE);
			// Style 0 multiplies by getfAria(); style 20 and styles 21 to 26 use their own area
			// divided by 10.
			float ybhz = utils.getTempHZ() * utils.getfAria();
			if (utils.getpStyle() == 20) {
				ybhz = utils.getTempHZ() * utils.getBj_ybmj() / 10;
			} else if (utils.getpStyle() > 20 && utils.getpStyle() <= 26) {
				ybhz = utils.getTempHZ() * utils.getBj_jqmj() / 10;
			}
			if (ybhz >= 10000)
				txtSjybhz.setText(String.format("%.0f", ybhz) + "kN");
			else if (ybhz >= 1000)
				txtSjybhz.setText(String.format("%.1f", ybhz) + "kN");
			else
				txtSjybhz.setText(String.format("%.2f", ybhz) + "kN");

			if (!(utils.getHz8XX() == 1 && utils.getHz8XXtd() > 0) && utils.getHzState() != 0) {
				txtSjybhz.setText("\uff0d\uff0d");
			}

		} else {
			txtSjybhz.setVisibility(View.GONE);
		}

		if (utils.getTempYY() >= 1000)
			txtSjyy.setText(String.format("%.0f", utils.getTempYY()));
		else if (utils.getTempYY() >= 100)
			txtSjyy.setText(String.format("%.1f", utils.getTempYY()));
		else if (utils.getTempYY() > -99)
			txtSjyy.setText(String.format("%.2f", utils.getTempYY()));
		else {
			txtSjyy.setText("\uff0d\uff0d");
		}
		if (utils.getHzState() != 0) {
			txtSjyy.setText("\uff0d\uff0d");
		}

		// tvWy has 8 slots, so getWysum() and the getWy()/getTempWY() arrays must cover at least
		// the indices used here; a larger sum throws an index exception.
		for (int i = 0; i < utils.getWysum(); i++) {
			if (utils.getWy()[i] == 1) {
				if (utils.getWyType() == 4 || utils.getWyType() == 5) {
					tvWy[i].setText(String.format("%.3f", utils.getTempWY()[i]));
				} else {
					tvWy[i].setText(String.format("%.2f", utils.getTempWY()[i]));
				}
			} else {
				tvWy[i].setText("\uff0d\uff0d");
			}
		}

		if (utils.getPjwy() > -999) {
			
			String str="";
			if (utils.getWyType() == 4 || utils.getWyType() == 5) {
				str = String.format("%.3f", utils.getPjwy());
			} else {
				str = String.format("%.2f", utils.getPjwy());
			}
			txtPjwy.setText(str);
		} else {
			txtPjwy.setText("\uff0d\uff0d");
		}
		if(utils.getpStyle()==2){
			if (utils.getPjwy() > -999) {
				String str="";
				if (utils.getWyType() == 4 || utils.getWyType() == 5) {
					str = String.format("%.3f", utils.getPjwy());
				} else {
					str = String.format("%.2f", utils.getPjwy());
				}
				tvxc.setText(str);
			} else {
				tvxc.setText("\uff0d\uff0d");
			}
			
			if (utils.getSbpjwy() > -999) {
				String str="";
				if (utils.getWyType() == 4 || utils.getWyType() == 5) {
					str = String.format("%.3f", utils.getSbpjwy());
				} else {
					str = String.format("%.2f", utils.getSbpjwy());
				}
				tvsb.setText(str);
			} else {
				tvsb.setText("\uff0d\uff0d");
			}
		}

		// Only shown for channel flag 1, version 41 or later, and displacement types 3 or 5.
		if (utils.getLxwytd() == 1 && utils.getCkqbb() >= 41
				&& (utils.getWyType() == 3 || utils.getWyType() == 5)) {
			txtLxwy.setText(String.format("%.1f", utils.getTempLxwy()));
		} else {
			txtLxwy.setText("\uff0d\uff0d");
		}

		String stuss = "";
		switch (utils.getsTatus()) {
		case 0:
			stuss = "\u7b49\u5f85";
			break;
		case 1:
			stuss = "\u52a0\u8f7d\u4e2d";
			break;
		case 2:
			// In status 2, pressure modes 2 and 3 report reloading unless the low byte of the
			// current step state is 0x00, 0x01 or 0x11. Any status outside 0 to 8 leaves the text
			// empty.
			if ((utils.getDbYl() == 2 || utils.getDbYl() == 3)
					&& (utils.getDqdjzt() & 0xFF) != 0x00 && (utils.getDqdjzt() & 0xFF) != 0x01
					&& (utils.getDqdjzt() & 0xFF) != 0x11) {
				stuss = "\u8865\u8f7d\u4e2d";
			} else {
				stuss = "\u7ef4\u8377";
			}
			break;
		case 3:
			stuss = "\u8865\u8f7d\u4e2d";
			break;
		case 4:
			stuss = "\u7a33\u5b9a";
			break;
		case 5:
			stuss = "\u5378\u8f7d\u4e2d";
			break;
		case 6:
			stuss = "\u5378\u8f7d\u4e2d";
			break;
		case 7:
			stuss = "\u5378\u8f7d\u4e2d";
			break;
			case 8:
				stuss = "\u5378\u8f7d\u4e2d";
				break;
		}
		txtStatus.setText(stuss);
		txtYbzt.setVisibility(View.VISIBLE);
		String stuss1 = "";
		if (utils.getYbSpeed() > 0) {
			stuss1 = "\u5de5\u4f5c";
		} else {
			stuss1 = "\u505c\u6b62";
		}

		// Countdown is appended only outside the manual modes
		if ((utils.getYbSpeed() > 0) && !utils.isSdjy() && !utils.isSdxy() && !utils.isCxyb()) {
			// The seconds suffix is added only while the countdown is positive and not above the
			// work time; larger or non-positive values leave the plain text.
			if (utils.getYbqtdjs() > 0 && utils.getYbqtdjs() <= utils.getWokTime()) {
				stuss1 = stuss1 + " " + String.format("%d", utils.getYbqtdjs()) + "s";
			} else if (utils.getYbqtdjs() > utils.getWokTime()) {

			} else {

			}
		}
		// A nonzero stop type overrides the whole text, unless one of the three manual modes is
		// active.
		if (!utils.isSdjy() && !utils.isSdxy() && !utils.isCxyb() && utils.getsToppType()!=0) {
			stuss1 = "\u5f3a\u505c";
		}

		txtYbzt.setText(stuss1);

	}

	// Opens every database and creates its tables; the shared ones are handed from Par[0] to Par[1] and Par[2].
	private void Sqlini()
	{
		String sdpath;
		sdpath = CommonClass.GetNFilepath(0);
		sdpath = sdpath+"config.db";
		// Every Par entry gets its own MySQLite on the same config.db, each with its own table
		// name built from getCkqbh1_3(), so the entries keep separate name/value tables in one
		// file.
		for(int i = 0;i<CommonClass.Par.length;i++)
		{
			// The name is wrapped in square brackets so it is passed on already quoted as a table
			// name.
			CommonClass.Par[i].setCfgtbname("[config"+CommonClass.Par[i].getCkqbh1_3()+"]");
			CommonClass.Par[i].setMysqlconfig(new MySQLite(MainActivity.this, sdpath));
			CommonClass.Par[i].getMysqlconfig().Createdbtable(CommonClass.Par[i].getCfgtbname(), new String[]{"name","value"});
		}
		sdpath = CommonClass.GetNFilepath(0);
		sdpath = sdpath+"configxp.db";
		// Same pattern as the config loop above, writing to configxp.db with the configxp prefix.
		for(int i = 0;i<CommonClass.Par.length;i++)
		{
			CommonClass.Par[i].setCfgexptbname("[configxp"+CommonClass.Par[i].getCkqbh1_3()+"]");
			CommonClass.Par[i].setMysqlconfigxp(new MySQLite(MainActivity.this, sdpath));
			CommonClass.Par[i].getMysqlconfigxp().Createdbtable(CommonClass.Par[i].getCfgexptbname(), new String[]{"name","value"});
		}
		sdpath = CommonClass.GetNFilepath(3);
		sdpath = sdpath+"DaiFa.db";
		// From here on, only Par[0] opens each database and Par[1] and Par[2] get the same
		// MySQLite object, so all three write through one instance. The hand-off assumes Par holds
		// at least three entries, or the index throws.
		CommonClass.Par[0].setMysqldfwj(new MySQLite(MainActivity.this, sdpath));
		CommonClass.Par[0].getMysqldfwj().Createdbtable("[Indexes]", new String[]{"Lsh","Zh","StartTime","LastTime","Sum","NotSum","bak1","bak2"});
		// Createdbtable lists only eight columns here, so addTableColumn runs afterwards to give
		// [Indexes] the sylx, type and wjname columns as well; these calls run on every start.
		CommonClass.Par[0].getMysqldfwj().addTableColumn("[Indexes]", "sylx");
		CommonClass.Par[0].getMysqldfwj().addTableColumn("[Indexes]", "type");
		CommonClass.Par[0].getMysqldfwj().addTableColumn("[Indexes]", "wjname");
		CommonClass.Par[1].setMysqldfwj(CommonClass.Par[0].getMysqldfwj());
		CommonClass.Par[2].setMysqldfwj(CommonClass.Par[0].getMysqldfwj());
		
		sdpath = CommonClass.GetNFilepath(3);
		sdpath = sdpath+"Log.db";
		CommonClass.Par[0].setMysqlrz(new MySQLite(MainActivity.this, sdpath));
		CommonClass.Par[0].getMysqlrz().Createdbtable("[Indexes]", new String[]{"Lsh","Zh","StartTime","LastTime","Sum","NotSum","bak1","bak2"});
		CommonClass.Par[0].getMysqlrz().addTableColumn("[Indexes]", "sylx");
		CommonClass.Par[0].getMysqlrz().addTableColumn("[Indexes]", "type");
		CommonClass.Par[0].getMysqlrz().addTableColumn("[Indexes]", "wjname");
		CommonClass.Par[1].setMysqlrz(CommonClass.Par[0].getMysqlrz());
		CommonClass.Par[2].setMysqlrz(CommonClass.Par[0].getMysqlrz());
		
		sdpath = CommonClass.GetNFilepath(3);
		sdpath = sdpath+"Flbj_log.db";
		CommonClass.Par[0].setMysqlflbj_rz(new MySQLite(MainActivity.this, sdpath));
		// This file gets all eleven columns at creation, the same set DaiFa.db and Log.db end up
		// with after their addTableColumn calls.
		CommonClass.Par[0].getMysqlflbj_rz().Createdbtable("[Indexes]", new String[]{"Lsh","Zh","StartTime","LastTime","Sum","NotSum","bak1","bak2","sylx","type","wjname"});
		CommonClass.Par[1].setMysqlflbj_rz(CommonClass.Par[0].getMysqlflbj_rz());
		CommonClass.Par[2].setMysqlflbj_rz(CommonClass.Par[0].getMysqlflbj_rz());
		
		sdpath = CommonClass.GetNFilepath(1);
		sdpath = sdpath+"Wjgl.db";
		CommonClass.Par[0].setMysqlwjgl(new MySQLite(MainActivity.this, sdpath));
		CommonClass.Par[0].getMysqlwjgl().Createdbtable("[Indexes]", new String[]{"Lsh","Zh","StartTime","LastTime","Sum","NotSum","bak1","bak2","sylx","type","wjname"});
		CommonClass.Par[1].setMysqlwjgl(CommonClass.Par[0].getMysqlwjgl());
		CommonClass.Par[2].setMysqlwjgl(CommonClass.Par[0].getMysqlwjgl());
		// add_old_file runs right after Wjgl.db is opened and takes only Par[0]; it must stay
		// after setMysqlwjgl so the Wjgl handle is already set.
		this.add_old_file(CommonClass.Par[0]);
		
		sdpath = CommonClass.GetNFilepath(2);
		sdpath = sdpath+"Hsz.db";
		CommonClass.Par[0].setMysqlhsz(new MySQLite(MainActivity.this, sdpath));
		CommonClass.Par[0].getMysqlhsz().Createdbtable("[Indexes]", new String[]{"Lsh","Zh","StartTime","LastTime","Sum","NotSum","bak1","bak2","sylx","type","wjname"});
		CommonClass.Par[1].setMysqlhsz(CommonClass.Par[0].getMysqlhsz());
		CommonClass.Par[2].setMysqlhsz(CommonClass.Par[0].getMysqlhsz());
		
		// Every database opened below uses its own GetNFilepath index and its own table, rather
		// than the shared [Indexes] layout.
		sdpath = CommonClass.GetNFilepath(7);
		sdpath = sdpath+"sbinfo.db";
		CommonClass.Par[0].setMysqlsbxx(new MySQLite(MainActivity.this, sdpath));
		String[] newpar =new String[]{"yqbh","yqxh","xs","lc","a","b","sblx","bak1","bak2"};
		CommonClass.Par[0].getMysqlsbxx().Createdbtable("[sbinfo]", newpar);
		CommonClass.Par[1].setMysqlsbxx(CommonClass.Par[0].getMysqlsbxx());
		CommonClass.Par[2].setMysqlsbxx(CommonClass.Par[0].getMysqlsbxx());
		
		sdpath = CommonClass.GetNFilepath(8);
		sdpath = sdpath+"gfinfo.db";
		CommonClass.Par[0].setMysqlgfinfo(new MySQLite(MainActivity.this, sdpath));
		String[] newgfinfo = new String[]{"Gfmc","Dqmc","Dqdm","Gflx","Gfh","Yxj","Checked","Zztj","Bak1","Bak2",
									   "J_sjjg","J_whsj","J_pwsj","J_pwlx","J_wdwy","J_pwcs","J_pwjc","J_sjtzz","J_sjtzz_pwxx","J_bak1","J_bak2",
									   "J_tzz_sjjg","J_tzz_pwxx","J_tzz_sjtzz","J_tzz_sjtzz_pwxx","J_tzz_bak1","J_tzz_bak2",
									   "J_zd_sjjg","J_zd_pwxx","J_zd_sjtzz","J_zd_sjtzz_pwxx","J_zd_bak1","J_zd_bak2",
									   "X_fl_sjjg","X_fl_pwxx","X_fl_bak1","X_fl_bak2",
									   "X_hl_sjjg","X_hl_pwxx","X_hl_bak1","X_hl_bak2",
									   "K_fjs","K_fjs_show","K_scjzjs","K_mcxzjs","K_kztzzjs","K_kztzz_show","K_zdyjzxl","K_zdyxzxl","K_wylx","K_bak1","K_bak2"};
		CommonClass.Par[0].getMysqlgfinfo().Createdbtable("[gfinfo]", newgfinfo);
		CommonClass.Par[1].setMysqlgfinfo(CommonClass.Par[0].getMysqlgfinfo());
		CommonClass.Par[2].setMysqlgfinfo(CommonClass.Par[0].getMysqlgfinfo());
		
		sdpath = CommonClass.GetNFilepath(9);
		sdpath = sdpath+"ycinfo.db";
		CommonClass.Par[0].setMysqlycinfo(new MySQLite(MainActivity.this, sdpath));
		String[] newycinfo = new String[]{"Dqmc","Ycip","Ycdk","Yqms","Scsj","Byxl","Bak1","Bak2"};
		CommonClass.Par[0].getMysqlycinfo().Createdbtable("[ycinfo]", newycinfo);
		// Yxj, LastTime, Dqdm and Bak3–Bak6 are added after creation, so [ycinfo] ends with
		// fifteen columns: the eight listed plus seven added.
		CommonClass.Par[0].getMysqlycinfo().addTableColumn("[ycinfo]", "Yxj");
		CommonClass.Par[0].getMysqlycinfo().addTableColumn("[ycinfo]", "LastTime");
		CommonClass.Par[0].getMysqlycinfo().addTableColumn("[ycinfo]", "Dqdm");
		CommonClass.Par[0].getMysqlycinfo().addTableColumn("[ycinfo]", "Bak3");
		CommonClass.Par[0].getMysqlycinfo().addTableColumn("[ycinfo]", "Bak4");
		CommonClass.Par[0].getMysqlycinfo().addTableColumn("[ycinfo]", "Bak5");
		CommonClass.Par[0].getMysqlycinfo().addTableColumn("[ycinfo]", "Bak6");
		CommonClass.Par[1].setMysqlycinfo(CommonClass.Par[0].getMysqlycinfo());
		CommonClass.Par[2].setMysqlycinfo(CommonClass.Par[0].getMysqlycinfo());
		
		// bj_zj_log.db sits in the same GetNFilepath(3) folder as DaiFa.db, Log.db and Flbj_log.db
		// and uses the same eleven-column [Indexes] table.
		sdpath = CommonClass.GetNFilepath(3);
		sdpath = sdpath+"bj_zj_log.db";
		CommonClass.Par[0].setMysqlbj_zj_rz(new MySQLite(MainActivity.this, sdpath));
		CommonClass.Par[0].getMysqlbj_zj_rz().Createdbtable("[Indexes]", new String[]{"Lsh","Zh","StartTime","LastTime","Sum","NotSum","bak1","bak2","sylx","type","wjname"});
		CommonClass.Par[1].setMysqlbj_zj_rz(CommonClass.Par[0].getMysqlbj_zj_rz());
		CommonClass.Par[2].setMysqlbj_zj_rz(CommonClass.Par[0].getMysqlbj_zj_rz());
	}

	/**
	 * 内置规范：每种试验类型一个（规范类型即 pStyle），岩体剪切试验 21–26 各有垂直、水平一对，
	 * 与 CommonClass.iniChangeGf 和规范选择的规范号对应；其余各项取 Guifan 的默认值。
	 */
	private void AddGuifan(ConstantUtils constantUtils) {
		int gfver = Integer.parseInt(constantUtils.getMysqlconfigxp().readConfig(constantUtils.getCfgexptbname(), "gfver", "0"));
		final int gfnewver = 1;
		if (gfnewver > gfver) {
			constantUtils.getMysqlconfigxp().addConfig(constantUtils.getCfgexptbname(), "gfver", String.valueOf(gfnewver));
		} else if (constantUtils.getMysqlgfinfo().selectGfinfoAll("", "").size() > 0) {
			return;
		}
		int[][] gfbh = {{2, 0}, {5, 1}, {80, 2}, {95, 3}, {62, 4}, {13, 5}, {96, 6}, {93, 7}, {300, 20}};
		for (int[] g : gfbh) {
			// Gfh 5 is the standard that CommonClass.strtoguifan gives when none is stored
			Guifan gf = g[0] == 5 ? CommonClass.strtoguifan("") : new Guifan();
			gf.setGfh(String.valueOf(g[0]));
			gf.setGflx(String.valueOf(g[1]));
			if (g[0] != 5) {
				gf.setGfmc(CommonClass.pstyleTosylx(g[1]));
			}
			constantUtils.getMysqlgfinfo().addGfinfo(gf, 1);
		}
		for (int pstyle = 21; pstyle <= 26; pstyle++) {
			for (int k = 0; k < 2; k++) {
				Guifan gf = new Guifan();
				gf.setGfh(String.valueOf(301 + (pstyle - 21) * 2 + k));
				gf.setGflx(String.valueOf(pstyle));
				gf.setGfmc(CommonClass.pstyleTosylx(pstyle) + (k == 0 ? "(垂直)" : "(水平)"));
				constantUtils.getMysqlgfinfo().addGfinfo(gf, 1);
			}
		}
	}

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

	/**
	 * 描述：报警调度模块。
	 **/
	private void BaoJingDiaodu(ConstantUtils cu)//报警调度模块
	{
	     // Cleared first so each call shows only the current alarms; if nothing is added later,
	     // the "running normally" line at the end can be shown instead.
	     cu.getLst_gzwarning().clear();
	     // Prefix for every message. For model 12 it is the 1-based controller number, so index 0
	     // shows as "1# ". For model 13 index 0 or 1 becomes a direction label; any other index
	     // keeps the numeric prefix. Every other model gets no prefix.
	     String ckqh = (cu.getCkqbh1_3()+1)+"# ";
	     if(cu.getYqxh() == 12){
	    	 ckqh = (cu.getCkqbh1_3()+1)+"# ";
	     }else if(cu.getYqxh() == 13){
	    	 if(cu.getCkqbh1_3() == 0){
	    		 ckqh = "垂直方向， ";
	    	 }else if(cu.getCkqbh1_3() == 1){
	    		 ckqh = "水平方向， ";
	    	 }
	     }else{
	    	 ckqh = "";
	     }
	     
	     // A value below 5 is treated as lost communication; only the link fault is reported and
	     // every other check is skipped.
	     if(cu.getiBuZai()<5)
	     {
	    	  CommonClass.MingJiao(cu, 1, MainActivity.this);
	    	  // Controller versions 13 and up report a power-off flag, so the link fault can be
	    	  // put down to lost controller power instead of a generic comms fault.
	    	  if(cu.getCkqbb()>=13 && cu.getQdjd()==1){
	    		  cu.getLst_gzwarning().add(ckqh+"测控器断电，通信故障，请检查测控器电源！");
	    	  }else{
	    		  cu.getLst_gzwarning().add(ckqh+"通信故障，请检查现场！");
	    	  }
	     }else{
	    	 
	    	 // A manual pause suppresses all fault checks and shows only the resume hint.
	    	 if(cu.isZanTing()){//手动系统暂停
	    		 cu.getLst_gzwarning().add(ckqh+"手动暂停试验中，“恢复测试”键恢复！");
	    	 }else{
	    		 // While an automatic fault pause is active, the stored fault text is shown again
	    		 // and nothing is re-evaluated until the pause is cleared.
	    		 if(cu.isZanTingzd()){//故障暂停
	    			 CommonClass.MingJiao(cu, 1, MainActivity.this);
	    			 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    		 }else{
	    			 // In preload mode, or in a test with no initial alarm load and the index at
	    			 // 0, a forced pump stop (type 2) with the fault flag set keeps its message on
	    			 // screen instead of rerunning the checks.
	    			 if((cu.isSZyyType() || (!cu.isSZyyType() && cu.getIniBjHz()<=0 && cu.getLjxzbh() == 0)) && cu.getsToppType() == 2 && cu.isGzinfobool()){
	    				 CommonClass.MingJiao(cu,1,MainActivity.this);
	    				 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    			 } else{
	    				 // Fault text and flag are reset here so every check below starts clean;
	    				 // later checks test this flag to decide whether to raise their own fault.
	    				 cu.setGzinfo("");
	    				 cu.setGzinfobool(false);
	    				 // The reaction-frame lift check runs only in states 1–3.
	    				 if(cu.getsTatus() > 0 && cu.getsTatus() <4){
	    					 if(flzzbhjudge(cu)){
	    						 cu.setGzinfobool(true);
	    						 // Always true just after the set above; kept as the shared
	    						 // pattern of the other checks.
	    						 if(cu.isGzinfobool()){
	    							 cu.setGzinfo("反力装置已抬起："+String.format("%.1fmm", cu.getFlbj_taiqi())+"，暂停试验，请检查！");
	    							 cu.setZanTingzd(true);
	    							 cu.setWybh(true);
	    							 cu.setGzinfomusic(15);
	    							 
	    							 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    						 }
	    					 }else{
	    						 // Below the pause threshold the lift is still shown as a warning
	    						 // once the inflection count reaches 2, the settlement flag is 1
	    						 // and the lift is within 0–10 mm.
	    						 if(cu.getFlbj_guaidian()>=2 && cu.getFlbj_zchenjiang()==1 && (cu.getFlbj_taiqi()>=0 && cu.getFlbj_taiqi()<=10)){
	    							 CommonClass.MingJiao(cu, 1, MainActivity.this);
	    							 cu.setGzinfo("反力装置已抬起："+String.format("%.1fmm", cu.getFlbj_taiqi()));
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    					 }
	    				 }
	    				 // Setting the flag here sends control to the load-protection-timeout
	    				 // branch at the end, skipping every check in between.
	    				 if(cu.getXthz() == 1 && cu.getWokTime() >0){
	    					 cu.setGzinfobool(true);
	    				 }
	    				 
	    				 
	    				 // Shared loop index, reused by several of the loops below.
	    				 int i=0;
	    				 //不均匀位移报警
	    				 if( !cu.isGzinfobool() ){//系统未故障
	    					 float maxwy=0.0f,minwy =0.0f;
	    					 // Seeds max and min from an enabled channel (the last one found), so
	    					 // disabled channels never affect the range. With no channel enabled
	    					 // both stay 0, and the uneven check cannot fire.
	    					 for ( i = 0; i < 4; i++) {
	    						 if(cu.getWy()[i] == 1){
	    							 maxwy = cu.getTempWY()[i];
	    							 minwy = cu.getTempWY()[i];
	    						 }
	    					 }
	    					 for ( i = 0; i < 4; i++) {
	    						 if(cu.getWy()[i] == 1){
	    							 if(maxwy < cu.getTempWY()[i]){
	    								 maxwy = cu.getTempWY()[i];
	    							 }
	    							 if(minwy > cu.getTempWY()[i]){
	    								 minwy = cu.getTempWY()[i];
	    							 }
	    						 }
	    					 }
	    					 
	    					 // Each protection counter counts consecutive readings over the limit
	    					 // and resets on the first normal one. A fault is raised only when the
	    					 // count goes above 3, which takes 4 consecutive calls. A limit of 0
	    					 // or less turns the check off.
	    					 if( (maxwy- minwy)>cu.getBjycj() && cu.getBjycj()>0){
	    						 cu.getBhCount()[1]++;
	    					 }else{
	    						 cu.getBhCount()[1]=0;
	    					 }
	    					 if(cu.getBhCount()[1] > 3){
	    						 cu.setGzinfobool(true);
	    					 }
	    					 if(cu.isGzinfobool()){
	    						 // In a normal test the fault pauses the test. In preload mode it
	    						 // force-stops the pump (type 2) instead, and the early return
	    						 // keeps the fault text as the only message.
	    						 if(!cu.isSZyyType()){
	    							 cu.setGzinfo("不均匀位移超报警值，已暂停试验，请检查现场！");
	    							 cu.setWybh(true);
	    							 cu.setZanTingzd(true);
	    							 cu.setGzinfomusic(2);
	    							 
	    							 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    						 }else{
	    							 cu.setGzinfo("不均匀位移超报警值，已强停油泵，请检查现场！");
	    							 cu.setsToppType(2);
	    							 
	    							 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    						 }
	    					 }else {//平均位移
	    						 if(cu.getPjwy()>cu.getWyLim() && cu.getWyLim() >0){
	    							 cu.getBhCount()[2]++;
	    						 }else{
	    							 cu.getBhCount()[2]=0;
	    						 }
	    						 if(cu.getBhCount()[2] > 3){
	    							 cu.setGzinfobool(true);
	    						 }
	    						 if(cu.isGzinfobool()){
	    							 if(!cu.isSZyyType()){
	    								 cu.setGzinfo("平均位移超报警值，已暂停试验，请检查现场！");
	    								 cu.setZanTingzd(true);
	    								 cu.setWybh(true);
	    								 cu.setGzinfomusic(3);
	    								 
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }else{
	    								 cu.setGzinfo("平均位移超报警值，已强停油泵，请检查现场！");
	    								 cu.setsToppType(2);
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }
	    						 }else{
	    							 String strwyout="";
	    							 boolean wywarn=false;//位移超量程
	    							 for (int j = 0; j < 4; j++) {
	    								 if(cu.getWy()[j] == 1){
	    									 // Compares the magnitude against the over-range
	    									 // limit, so drift in either direction counts. Channel
	    									 // numbers are 1-based, e.g. channels 0 and 2 give "1
	    									 // 3".
	    									 if(Math.abs(cu.getZeroWy()[j])>cu.getWyOver() && cu.getWyOver()>0){
	    										 wywarn = true;
	    										 strwyout+= String.format("%d ", j+1);
	    									 }
	    								 }
	    							 }
	    							 strwyout = strwyout.trim();
	    							 if(wywarn){
	    								 cu.getBhCount()[3]++;    
	    							 }else{
	    								 cu.getBhCount()[3]=0;
	    							 }
	    							 if(cu.getBhCount()[3] > 3){
	    								 cu.setGzinfobool(true);
	    							 }
	    							 if(cu.isGzinfobool()){
	    								 if(!cu.isSZyyType()){
	    									 cu.setGzinfo("位移"+strwyout+"超量程报警值，已暂停试验，请及时调表！");
	    									 cu.setZanTingzd(true);
	    									 cu.setWybh(true);
	    									 cu.setGzinfomusic(4);
	    									 
	    									 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    								 }else{
	    									 cu.setGzinfo("位移"+strwyout+"超量程报警值，已强停油泵，请检查现场！");
	    									 cu.setsToppType(2);
	    									 
	    									 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    								 }
	    							 }else{//荷载过压、欠压保护
	    								 // Overpressure is the load rising above the initial alarm
	    								 // load by more than the threshold during loading (states
	    								 // 1–4). Underpressure applies from state 5 on and needs
	    								 // twice the threshold below it, unless the
	    								 // underpressure-recovery flag is set. Only pressure
	    								 // styles 0, 1, 5 and 7 are checked.
	    								 if(cu.getsTatus() >0  && cu.getsTatus() <=4){
	    									 if(cu.getpStyle() == 0 || cu.getpStyle() == 1 || cu.getpStyle() == 5 || cu.getpStyle() == 7){
	    										 if(cu.getTempHZ()-cu.getIniBjHz()>cu.getGyqybh() && cu.getGyqybh()>0){
	    											 cu.getBhCount()[4]++;
	    										 }else{
	    											 cu.getBhCount()[4]=0;
	    										 }
	    									 }
	    									 
	    								 }else if(cu.getsTatus() >=5){
	    									 if(cu.getpStyle() == 0 || cu.getpStyle() == 1 || cu.getpStyle() == 5 || cu.getpStyle() == 7){
	    										 if(!cu.isQyztjcbz()){
	    											 if(cu.getIniBjHz() - cu.getTempHZ() > 2*cu.getGyqybh() && cu.getGyqybh()>0){
	    												 cu.getBhCount()[4]++;
	    											 }else{
	    												 cu.getBhCount()[4]=0;
	    											 }
	    										 }
	    									 }
	    								 }
	    								 if(cu.getBhCount()[4] > 3){
	    									 cu.setGzinfobool(true);
	    								 }
	    								 if(cu.isGzinfobool()){
	    									 // The message is picked by the sign of the deviation.
	    									 // If the load equals the initial value, the text
	    									 // stays empty but the test is still paused.
	    									 if(cu.getTempHZ()>cu.getIniBjHz()){
	    										 cu.setGzinfo("荷载过压保护，已暂停试验，请检查现场！");
	    										 cu.setGzinfomusic(6);
	    										 
	    									 }else if(cu.getTempHZ()<cu.getIniBjHz()){
	    										 cu.setGzinfo("荷载欠压保护，已暂停试验，请检查现场！");
	    										 cu.setGzinfomusic(7);
	    									 }
	    									 cu.setZanTingzd(true);
	    									 cu.setJzbh(true);
	    									 
	    									 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    								 }else{//荷载、油压超量程
	    									 // Multi-point cells are checked channel by channel;
	    									 // only channels that are enabled and in state 0 are
	    									 // tested.
	    									 if(cu.getHz8XX() == 1 && cu.getHz8XXtd() > 0){//多态测力器
	    										 
	    										 if(cu.getsTatus() >0){
	    											 String ss = "";
	    											 boolean hz = false;
	    											 for ( i = 0; i < 8; i++) {
	    												 if(cu.getHz8XXkg()[i] == 1){//多态测压启用
	    													 if(cu.getHz8XXState()[i] == 0){//接线
	    														 if(cu.getpStyle() == 0){
	    															 // The reading is converted to force by style (area
	    															 // for 0, plate area/10 for 20, jack-plate area/10
	    															 // for 21–26, raw for the rest). It counts as out of
	    															 // range above 1.5× the sensor range or below −0.1×
	    															 // the range; a range of 0 skips the channel.
	    															 if(cu.getHz8XXcgqlc()[i] > 0 && ((cu.getHz8XXtempHz()[i]*cu.getfAria()>(1.5f*cu.getHz8XXcgqlc()[i])) ||(cu.getHz8XXtempHz()[i]*cu.getfAria()<(-0.1*cu.getHz8XXcgqlc()[i]) ))){
	    																 ss+=String.format("%d ", i+1);
	    																 hz = true;
	    															 }
	    														 }else if(cu.getpStyle() == 20){
	    															 if(cu.getHz8XXcgqlc()[i] > 0 && ((cu.getHz8XXtempHz()[i]*cu.getBj_ybmj()/ 10>(1.5f*cu.getHz8XXcgqlc()[i])) ||(cu.getHz8XXtempHz()[i]*cu.getBj_ybmj()/ 10 <(-0.1*cu.getHz8XXcgqlc()[i]) ))){
	    																 ss+=String.format("%d ", i+1);
	    																 hz = true;
	    															 }
	    														 }else if(cu.getpStyle() >20 && cu.getpStyle() <= 26){
	    															 if(cu.getHz8XXcgqlc()[i] > 0 && ((cu.getHz8XXtempHz()[i]*cu.getBj_jqmj()/ 10>(1.5f*cu.getHz8XXcgqlc()[i])) ||(cu.getHz8XXtempHz()[i]*cu.getBj_jqmj()/ 10 <(-0.1*cu.getHz8XXcgqlc()[i]) ))){
	    																 ss+=String.format("%d ", i+1);
	    																 hz = true;
	    															 }
	    														 }else{
	    															 if(cu.getHz8XXcgqlc()[i] > 0 && ((cu.getHz8XXtempHz()[i]>(1.5f*cu.getHz8XXcgqlc()[i])) || (cu.getHz8XXtempHz()[i]<(-0.1*cu.getHz8XXcgqlc()[i])))){
	    																 ss+=String.format("%d ", i+1);
	    																 hz = true;
	    															 }
	    														 }
	    													 }
	    												 }
	    											 }
	    											 ss = ss.trim();
	    											 if(hz){
	    												 cu.getBhCount()[5]++;
	    											 }else{
	    												 cu.getBhCount()[5]=0;
	    											 }
	    											 
	    											 if(cu.getBhCount()[5] > 3){
	    												 cu.setGzinfobool(true);
	    											 }	
	    											 if(cu.isGzinfobool()){
	    												 cu.setGzinfo("荷载"+ss+"在量程之外，已暂停试验，请检查现场！");
	    												 cu.setGzinfomusic(9);
	    												 cu.setZanTingzd(true);
	    												 cu.setJzbh(true);
	    												 
	    												 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    											 }
	    										 }
	    									 }else{//常规
	    										 if(cu.getsTatus() >0){
	    											 if(cu.getHzState() ==0){//接线状态
	    												 if(cu.getCgqlx() == 3){//荷载
	    													 if(cu.getpStyle() == 0 ){
	    														 // The single-sensor load range is scaled by the jack
	    														 // count. For example, range 100 with 2 jacks flags
	    														 // readings above 300 or below −20.
	    														 if(cu.getCgqlc()>0 && ((cu.getTempHZ()*cu.getfAria())>(cu.getCgqlc()*cu.getQjdgs()*1.5f) 
	    																 || (cu.getTempHZ()*cu.getfAria())<(-0.1f*cu.getCgqlc()*cu.getQjdgs()) ) ){
	    															 cu.getBhCount()[5]++;
	    														 }else{
	    															 cu.getBhCount()[5]=0;
	    														 }
	    														 
	    													 }else if(cu.getpStyle() == 20){//液压板
	    														 if(cu.getCgqlc()>0 && ((cu.getTempHZ()*cu.getBj_ybmj()/10)>(cu.getCgqlc()*cu.getQjdgs()*1.5f) 
	    																 || (cu.getTempHZ()*cu.getBj_ybmj()/10)<(-0.1f*cu.getCgqlc()*cu.getQjdgs()) ) ){
	    															 cu.getBhCount()[5]++;
	    														 }else{
	    															 cu.getBhCount()[5]=0;
	    														 }
	    													 }else if(cu.getpStyle() >20 && cu.getpStyle() <= 26){//夹千斤顶板
	    														 if(cu.getCgqlc()>0 && ((cu.getTempHZ()*cu.getBj_jqmj()/10)>(cu.getCgqlc()*cu.getQjdgs()*1.5f) 
	    																 || (cu.getTempHZ()*cu.getBj_jqmj()/10)<(-0.1f*cu.getCgqlc()*cu.getQjdgs()) ) ){
	    															 cu.getBhCount()[5]++;
	    														 }else{
	    															 cu.getBhCount()[5]=0;
	    														 }
	    													 }else{
	    														 if(cu.getCgqlc()>0 && ((cu.getTempHZ()>(cu.getCgqlc()*cu.getQjdgs()*1.5f)) 
	    																 || (cu.getTempHZ() <(-0.1*cu.getCgqlc()*cu.getQjdgs())) ) ){
	    															 cu.getBhCount()[5]++;
	    														 }else{
	    															 cu.getBhCount()[5]=0;
	    														 }
	    													 }
	    												 }else{
	    													 // Calculation mode 2 has no pressure range check, so
	    													 // the counter keeps its last value.
	    													 if(cu.getYljsfs() ==2){
	    														 
	    													 }else{//压力
	    														 // Pressure uses the plain sensor range as its upper
	    														 // limit, with no 1.5× margin.
	    														 if(cu.getCgqlc()>0 && ((cu.getTempYY()>cu.getCgqlc()) 
	    																 || (cu.getTempYY() <(-0.1*cu.getCgqlc())))){
	    															 cu.getBhCount()[5]++;
	    														 }else{
	    															 cu.getBhCount()[5]=0;
	    														 }
	    													 }
	    												 }
	    												 
	    												 if(cu.getBhCount()[5] > 3){
	    													 cu.setGzinfobool(true);
	    												 } 
	    												 if(cu.isGzinfobool()){
	    													 if(cu.getCgqlx() !=3)
	    													 {	
	    														 cu.setGzinfo("油压在量程之外，已暂停试验，请检查现场！");
	    														 cu.setGzinfomusic(8);
	    													 }
	    													 else
	    													 {
	    														 cu.setGzinfo("荷载在量程之外，已暂停试验，请检查现场！");
	    														 cu.setGzinfomusic(8);
	    													 } 
	    													 
	    													 cu.setZanTingzd(true);
	    													 cu.setJzbh(true); 
	    													 
	    													 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    												 }
	    											 }
	    										 }
	    									 }
	    								 }
	    							 }
	    						 }
	    					 }
	    					 
	    					 //位移回弹
	    					 if(cu.isBoolkbbj()){
	    						 // Rebound alarms run only when the enable flag is set. The
	    						 // unloading and loading rebound flags are used by state: above 4
	    						 // for unloading, 1–4 for loading.
	    						 if(cu.getsTatus() > 4){//卸载卸荷
	    							 if(cu.isXiezaihuitanflag()){
	    								 cu.setGzinfobool(true);
	    							 }
	    							 if(cu.isGzinfobool()){
	    								 cu.setGzinfo("卸载时位移回弹，已暂停试验，请检查现场！");
	    								 cu.setGzinfomusic(10);
	    								 cu.setZanTingzd(true);
	    								 cu.setWybh(true);
	    								 
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }
	    						 }else if(cu.getsTatus()>0 && cu.getsTatus()<=4){//加载保压
	    							 
	    							 if(cu.isJiazaihuitanflag()){
	    								 cu.setGzinfobool(true);
	    							 }
	    							 if(cu.isGzinfobool()){
	    								 cu.setGzinfo("加载时位移回弹，已暂停试验，请检查现场！");
	    								 cu.setGzinfomusic(11);
	    								 
	    								 cu.setZanTingzd(true);
	    								 cu.setWybh(true);
	    								 
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }
	    						 }
	    					 }
	    					 //液泵控制故障
	    					 if(cu.getDbYl()==3){
	    						 // The pump control fault value is treated as a count and must go
	    						 // above 3 before it trips.
	    						 if(cu.getYbkzgz()>3){
	    							 cu.setGzinfobool(true);
	    						 }
	    						 if(cu.isGzinfobool()){
	    							 if(!cu.isSZyyType()){//正常
	    								 cu.setGzinfo("电机控制故障，已暂停试验，请关断油泵电源！");
	    								 cu.setGzinfomusic(13);
	    								 cu.setJzbh(true);
	    								 cu.setZanTingzd(true);
	    								 
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }else{
	    								 cu.setGzinfo("油泵电机控制故障，请关断油泵电源！");
	    								 cu.setsToppType(2);
	    								 
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }
	    						 }
	    					 }
	    					 //千斤顶升行程
	    					 if(cu.getLxwytd()==1 && cu.getCkqbb()>=41 && (cu.getWyType()==3 ||cu.getWyType()==5) && (cu.getpStyle() ==0 || cu.getpStyle() ==1 || cu.getpStyle() ==5)){//拉线位移通道存在
	    						 // Jack stroke is checked only when the pull-wire channel exists,
	    						 // the controller version is 41 or higher, the displacement type
	    						 // is 3 or 5, and the style is 0, 1 or 5.
	    						 if(cu.getQjdcsxc() >=0 && cu.getQjdxcbjz()>0 && cu.getTempLxwy()>cu.getQjdxcbjz()){
	    							 cu.getBhCount()[7]++;
	    							 
	    						 }else{
	    							 cu.getBhCount()[7]=0;
	    						 }
	    						 if(cu.getBhCount()[7] > 3){
	    							 cu.setGzinfobool(true);
	    						 }
	    						 if(cu.isGzinfobool()){
	    							 if(!cu.isSZyyType()){//正常
	    								 cu.setGzinfo("千斤顶实际行程超报警值，已暂停试验，请检查！"); 
	    								 cu.setZanTingzd(true);
	    								 cu.setWybh(true);
	    								 cu.setGzinfomusic(14);
	    								 
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }else{
	    								 cu.setGzinfo("千斤顶实际行程超报警值，已强停油泵，请检查！");
	    								 cu.setsToppType(2);
	    								 
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }
	    						 }
	    					 }
	    					 //上传数据库断开
	    					 if(cu.getScsjkg()==2 && cu.isProbeginer()){//启用
	    						 cu.setGzinfo("");
	    						 
	    						 // A tip value of "1" means no upload problem; any other value
	    						 // shows the main-screen tip text.
	    						 if(!cu.getGprsTips().equals("1")){
	    							 cu.setGzinfo(cu.getGprsTipsMain());
	    						 }
	    						 if(cu.getGzinfo().equals("")){
	    							 
	    						 }else{
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    					 }
	    					 
	    					 // For styles 3 and 6 during unloading, each channel's direction sign
	    					 // together with the sign of its zeroed reading sorts the gauge into
	    					 // about to bottom out or about to lose contact. This only warns and
	    					 // never pauses.
	    					 if(cu.getpStyle() == 3 || cu.getpStyle() == 6){
	    						 
	    						 cu.setGzinfo("");
	    						 String strwyoutys ="";//压死
	    						 String strwyoutjk ="";//架空
	    						 if(cu.getsTatus() >4){//卸载卸荷压死报警
	    							 
	    							 for ( i = 0; i < 4; i++) {
	    								 if(cu.getWy()[i] == 1){//位移通道启用
	    									 if(cu.getWyState()[i] == 0){//接线状态
	    										 if(cu.getWyfxDat()[i] > 0){
	    											 if((-1)*cu.getZeroWy()[i] >0){
	    												 strwyoutys +=String.format("%d ", i+1);
	    											 }
	    										 }else if(cu.getWyfxDat()[i] <0){
	    											 if((-1)*cu.getZeroWy()[i] <0){
	    												 strwyoutjk +=String.format("%d ", i+1);
	    											 }
	    										 }
	    									 }
	    								 }
	    							 }
	    							 strwyoutys = strwyoutys.trim();
	    							 strwyoutjk = strwyoutjk.trim();
	    							 if(!strwyoutys.equals("") && !strwyoutjk.equals("")){
	    								 cu.setGzinfo("位移表"+strwyoutys+"即将压死，"+strwyoutjk+"即将架空，请及时调表！");
	    								 cu.setGzinfomusic(12);
	    							 }else{
	    								 if( !strwyoutys.equals("") && strwyoutjk.equals("")){
	    									 cu.setGzinfo("位移表"+strwyoutys+"即将压死，请及时调表！");
	    									 cu.setGzinfomusic(13);
	    									 
	    								 }else if(strwyoutys.equals("") && !strwyoutjk.equals("")){
	    									 cu.setGzinfo("位移表"+strwyoutjk+"即将架空，请及时调表！");
	    									 cu.setGzinfomusic(14);
	    									 
	    								 }else if(strwyoutys.equals("") && strwyoutjk.equals("")){
	    									 
	    									 cu.setGzinfo("");
	    								 }
	    							 }
	    						 }
	    						 if(cu.getGzinfo().equals("")){
	    							 
	    						 }else{
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    						 
	    					 }
	    					 //测控器断电、前端电量不足
	    					 cu.setGzinfo("");
	    					 // Versions 13 and up only report power loss. Older versions report
	    					 // battery in tenths, so 0 means critical and 1–2 shows as 10–20%.
	    					 if(cu.getCkqbb() >= 13){
	    						 if(cu.getQdjd() == 1){
	    							 cu.setGzinfo("测控器断电，请检查测控器电源！");
	    							 cu.setGzinfomusic(0);
	    						 }
	    						 
	    						 if(cu.getGzinfo().equals("")){
	    							 
	    						 }else{
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    					 }else{
	    						 if(cu.getQdjd() == 1 && cu.getQddl()==0)
	    						 {cu.setGzinfo("前端电量过低，即将停止工作！");
	    						     cu.setGzinfomusic(15);
	    						 }
	    						 else if(cu.getQdjd() == 1 && cu.getQddl()<=2)
	    						 {cu.setGzinfo(String.format("前端电量还剩%d", cu.getQddl()*10)+"%，请及时充电！");
	    						     cu.setGzinfomusic(16);
	    						 }
	    						 else
	    						 {cu.setGzinfo("");}
	    						 
	    						 if(cu.getGzinfo().equals("")){
	    							 
	    						 }else{
	    							 CommonClass.MingJiao(cu, 1,MainActivity.this);
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    						 
	    					 }
	    					 //千斤顶拉线
	    					 cu.setGzinfo("");
	    					 if(cu.getLxwytd()==1 && cu.getCkqbb() >= 41 && (cu.getWyType() ==3 || cu.getWyType() ==5)){
	    						 if(cu.getLxwyState()==1 && cu.getLxwygzbj()>15){
	    							 cu.setGzinfo("拉线位移未连接，请检查现场！");
	    						 }
	    						 if(cu.getGzinfo().equals("")){
	    							 
	    						 }else{
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    					 }
	    					 
	    					 //加载持续3小时未稳定
	    					 cu.setGzinfo("");
	    					 // The three-hour instability warning applies only to states 2 and 3,
	    					 // with rebound alarms enabled.
	    					 if(cu.getThreeweiwen() ==1 && cu.isBoolkbbj() && (cu.getsTatus() >1 && cu.getsTatus() <4)){
	    						 cu.setGzinfo("加载持续3小时未稳定，请检查现场！");
	    					 }
	    					 if(cu.getGzinfo().equals("")){
	    						 
	    					 }else{
	    						 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    					 }
	    					 
	    					 if(cu.getDbYl() ==3){//液泵
	    						 cu.setGzinfo("");
	    						 if(cu.getYeWei()>15){//液位报警值
	    							 cu.setGzinfo("油泵剩余油量过少，请添加液压油！");
	    							 cu.setGzinfomusic(12);
	    						 }
	    						 if(cu.getGzinfo().equals("")){
	    							 
	    						 }else{
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    					 }
	    					 //位移通道
	    					 cu.setGzinfo("");
	    					 String sswywain="";
	    					 for ( i = 0; i < 4; i++) {
	    						 // A channel counts as disconnected after more than 15 in its
	    						 // fault counter. Whether that stops the test depends on the stop
	    						 // setting, and the matching stop flag is cleared when all
	    						 // channels are back.
	    						 if(cu.getWyState()[i] == 1){//未接线
	    							 if(cu.getWy()[i] == 1){
	    								 if(cu.getWygzbj()[i]>15){
	    									 sswywain+=String.format("%d ", i+1);
	    								 }
	    							 }
	    						 }
	    					 }
	    					 sswywain = sswywain.trim();
	    					 if(sswywain.equals("")){
	    						 cu.setWyGZtingzhi(false);
	    					 }else{
	    						 
	    						 if(cu.isWywlj()){
	    							 if(!cu.isSZyyType()){//正常
	    								 cu.setGzinfo("位移"+sswywain+"未连接，停止试验，待连上后恢复！");
	    							 }else{//一键预压
	    								 cu.setGzinfo("位移"+sswywain+"未连接，停止预压，待连上后恢复！");
	    							 }
	    							 cu.setWyGZtingzhi(true);
	    						 }else{
	    							 cu.setWyGZtingzhi(false);
	    							 cu.setGzinfo("位移"+sswywain+"未连接，请检查现场！");
	    						 }
	    					 }
	    					 if(cu.getGzinfo().equals("")){
	    						 
	    					 }else{
	    						 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    					 }
	    					 
	    					 //荷载
	    					 cu.setGzinfo("");
	    					 if(cu.getsTatus() == 2 || cu.getsTatus() == 3 || cu.getsTatus() >5){
	    						 if(cu.isHzyanchi()){
	    							 cu.setGzinfo("荷载低于补载下限，停止记数，待加上后恢复！");
	    						 }
	    					 }
	    					 
	    					 if(cu.getGzinfo().equals("")){
	    						 
	    					 }else{
	    						 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    					 }
	    					 //欠压保护/恢复试验
	    					 cu.setGzinfo("");
	    					 // Recovery after underpressure is shown until the load climbs back to
	    					 // the initial alarm load; the flag is always cleared outside the
	    					 // unloading states.
	    					 if(cu.getsTatus()>=5){
	    						 
	    						 if(cu.isQyztjcbz()){
	    							 if(cu.getTempHZ()>=cu.getIniBjHz()){
	    								 cu.setQyztjcbz(false);
	    							 }else{
	    								 cu.setGzinfo("正在恢复试验，请稍后！");
	    							 }
	    						 }
	    					 }else{
	    						 cu.setQyztjcbz(false);
	    					 }
	    					 if(cu.getGzinfo().equals("")){
	    						 
	    					 }else{
	    						 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    					 }
	    					 //电量不足停止试验
	    					 cu.setGzinfo("");
	    					 // Host battery at 5% or less stops the test, unless either of the two
	    					 // exemption flags is 1.
	    					 if(cu.getBjctr1() != 1) {
	    						 if(cu.getZjcd() != 1) {
	    							 if(cu.getZjdlbfb() <=5)
	    							 {
	    								 if(!cu.isSZyyType()){//正常
	    									 cu.setGzinfo("主机电量过低，停止试验，待充电后恢复！");
	    								 }else{
	    									 cu.setGzinfo("主机电量过低，停止预压，待充电后恢复！");
	    								 }
	    								 cu.setZjdl_low_tingzhi(true);
	    							 }
	    							 else
	    							 {
	    								 cu.setZjdl_low_tingzhi(false);
	    							 }
	    						 }else {
	    							 cu.setZjdl_low_tingzhi(false);
	    						 }
	    					 }else {
	    						 cu.setZjdl_low_tingzhi(false);
	    					 }
	    					 
	    					 if(cu.getGzinfo().equals("")){
	    						 
	    					 }else{
	    						 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    					 }
	    					 
	    					 //多点荷载
	    					 cu.setGzinfo("");
	    					 if(cu.getHz8XX() == 1 && cu.getHz8XXtd() > 0){//多态测力器
	    						 String sshzwain="";
	    						 for ( i = 0; i < 8; i++) {
	    							 if(cu.getHz8XXState()[i] == 1){//未接线
	    								 if(cu.getHz8XXkg()[i] == 1){
	    									 if(cu.getHz8XXgzbj()[i]>15){
	    										 sshzwain+=String.format("%d ", i+1);
	    									 }
	    								 }
	    							 }
	    						 }
	    						 sshzwain = sshzwain.trim();
	    						 if(sshzwain.equals("")){
	    							 cu.setHzGZtingzhi(false);
	    						 }else{
	    							 
	    							 if(!cu.isSZyyType()){//正常
	    								 cu.setGzinfo("荷载"+sshzwain+"未连接，停止试验，待连上后恢复！");
	    							 }else{
	    								 cu.setGzinfo("荷载"+sshzwain+"未连接，停止预压，待连上后恢复！");
	    							 }
	    							 cu.setHzGZtingzhi(true);
	    						 }
	    						 if(cu.getGzinfo().equals("")){
	    							 
	    						 }else{
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    						 
	    					 }else{
	    						 if(cu.getHzState() == 0){//接线状态
	    							 cu.setHzGZtingzhi(false);
	    						 }else{
	    							 if(cu.getHzgzbj()>15){
	    								 if(!cu.isSZyyType()){//正常
	    									 // Disconnect text exists only for sensor type 2. For
	    									 // other types the stop flag is still set, but with no
	    									 // message.
	    									 if(cu.getCgqlx() == 2) {
	    										 if(cu.getHzState() ==1) {
	    											 cu.setGzinfo("780传感器未连接，停止试验，待连上后恢复！");
	    										 }else if(cu.getHzState() ==2) {
	    											 cu.setGzinfo("780传感器未识别，停止试验，待识别后恢复！");
	    										 }
	    									 }
	    								 }else{
	    									 if(cu.getCgqlx() == 2) {
	    										 if(cu.getHzState() ==1) {
	    											 cu.setGzinfo("780传感器未连接，停止预压，待连上后恢复！");
	    										 }else if(cu.getHzState() ==2) {
	    											 cu.setGzinfo("780传感器未识别，停止预压，待识别后恢复！");
	    										 }
	    									 }
	    								 }
	    								 cu.setHzGZtingzhi(true);
	    							 }else{
	    								 
	    								 cu.setHzGZtingzhi(false);
	    							 }
	    							 
	    							 if(cu.getGzinfo().equals("")){
	    								 
	    							 }else{
	    								 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    							 }
	    							 
	    						 }
	    					 }
	    					 
	    					 //油泵强制暂停
	    					 cu.setGzinfo("");
	    					 // Any non-zero forced-stop type keeps this reminder until it is
	    					 // released manually.
	    					 if(cu.getsToppType() != 0){
	    						 cu.setGzinfo("油泵强停中，请到“手动控载”中解除强停！");
	    					 }
	    					 if(cu.getGzinfo().equals("")){
	    						 
	    					 }else{
	    						 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    					 }
	    					 
	    					 
	    					 // The "normal" line is added only when no other message was queued
	    					 // this pass: the test line while a run is active, otherwise the
	    					 // preload line.
	    					 if(cu.isProbeginer() && cu.getLst_gzwarning().size()<=0){//试验
	    						 String str = ckqh+"仪器试验运行正常！";
	    						 cu.getLst_gzwarning().add(str);
	    					 }else{
	    						 if(cu.isSZyyType() && cu.getLst_gzwarning().size()<=0){//预压
	    							 String str = ckqh+"仪器预压运行正常！";
	    							 cu.getLst_gzwarning().add(str);
	    						 }
	    					 }
	    					 
	    				 }else{
	    					 // The protection timeout stops the pump in preload or in the
	    					 // no-initial-load case; a normal test is paused instead.
	    					 if(cu.isSZyyType() || (!cu.isSZyyType() && cu.getIniBjHz()<=0 && cu.getLjxzbh() == 0) ){//预压
	    						 cu.setGzinfo("加载保护时间到，已强停油泵，请检查现场！");
	    						 cu.setsToppType(2);
	    						 
	    					 }else{//试验
	    						 cu.setGzinfo("加载保护时间到，已暂停试验，请检查现场！");
	    						 cu.setJzbh(true);
	    						 cu.setZanTingzd(true);
	    						 cu.setGzinfomusic(1);
	    					 }
	    				 }
	    			 }
	    		 }
	    	 }
	     }
	     
	}

	/**
	 * Each call advances the rolling warning display one tick; the text only changes on every
	 * third call, because gzcount2 must pass 2 first.
	 */
	private void BaoJing() {		
		// 滚动警报
	    ArrayList<String> lst_gzwarning = new ArrayList<String>();
		for (int j = 0; j < CommonClass.Par[CommonClass.Parcurctr].getLst_gzwarning().size(); j++) {
			String str = CommonClass.Par[CommonClass.Parcurctr]. getLst_gzwarning().get(j);
			lst_gzwarning.add(str);
		}
		for (int i = 0; i < CommonClass.Par.length; i++) {
			if (i == CommonClass.Parcurctr) {
				continue;
			}
			if (CommonClass.Par[i].getLst_gzwarning().size() > 0) {
				for (int j = 0; j < CommonClass.Par[i].getLst_gzwarning().size(); j++) {
					String str = CommonClass.Par[i].getLst_gzwarning().get(j);
					lst_gzwarning.add(str);
				}
			}
		}

		// With no warnings at all, neither counter moves and the last shown text stays on screen.
		if (lst_gzwarning.size() > 0) {
			gzcount2++;
			if (gzcount2 > 2) {
				// gzcount1 is the index of the next warning to show; when the list shrank or the
				// end was reached it wraps to 0.
				if (gzcount1 < lst_gzwarning.size()) {
					String sgz = lst_gzwarning.get(gzcount1);
					tvTip.setText(sgz);
					tvTip.setTextColor(Color.RED);
					// Messages containing "正常" are shown in blue instead of red.
					if (sgz.contains("正常")) {
						tvTip.setTextColor(Color.BLUE);
					}

					gzcount1++;
				} else {
					gzcount1 = 0;
					String sgz = lst_gzwarning.get(gzcount1);
					tvTip.setText(sgz);
					tvTip.setTextColor(Color.RED);
					if (sgz.contains("正常")) {
						tvTip.setTextColor(Color.BLUE);
					}

					// Index 0 was just shown here, so the next tick must start at 1, not 0.
					gzcount1 = 1;

				}
				gzcount2 = 0;
			}

		}
	}

	/**
	 * 屏蔽返回键
	 */	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return true;			
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Wires controller i: the Runnable reads one reply line on a worker thread, and the Handler
	 * parses it on the thread that created the Handler, so setmHandler must run before the
	 * Runnable is started.
	 */
	private void YcReadThreadini(final int i) {
		CommonClass.Par[i].setDoThread(new Runnable() {

			public void run() {
				String temp = null;
				try {
					temp = CommonClass.Par[i].getmBufferedReader().readLine();
					// Only one line is read per send; the socket is closed right after the message
					// is queued, so each send needs a fresh connection.
					if (temp != null) {
						// 此处不保存信息，Handler去处理
						CommonClass.Par[i].setReMsg("");
						CommonClass.Par[i].setReMsg(CommonClass.Par[i].getReMsg() + temp);
						Message msg = new Message();
						msg.what = 1;
						CommonClass.Par[i].getmHandler().sendMessage(msg);
						CommonClass.Par[i].getSt().AllClose();
					}
				} catch (Exception e) {
					Log.e("stReadRunErr"+(CommonClass.Par[i].getCkqbh1_3() + 1), (CommonClass.Par[i].getCkqbh1_3() + 1) + "# "
							+ e.toString());
				}
			}
		});
		CommonClass.Par[i].setmHandler(new Handler() {

			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					// 此处接收Runnable发出的消息，并进行UI操作
					if (msg.what == 1) {
						// An empty reply is ignored, so nothing is parsed or changed.
						if(!CommonClass.Par[i].getReMsg().equals("")){   
                            YcReadPort(CommonClass.Par[i]);                                                               
                        }
					}					
				} catch (Exception e) {
					Log.e("stReadHandErr"+(CommonClass.Par[i].getCkqbh1_3() + 1), (CommonClass.Par[i].getCkqbh1_3() + 1) + "# "
							+ e.toString());
				}
			}
		});

	}

	/**
	 * Parses a Base64 reply only while a send or state exchange is still pending, that is when
	 * GprsOK or StateOK is false.
	 */
	private void YcReadPort(ConstantUtils constantUtils) {		
		if (!constantUtils.isGprsOK() || !constantUtils.isStateOK()) {
			String huiy = constantUtils.getReMsg();
			if(!huiy.equals("")){
				Base64 base64=new Base64();
				byte[] decodeStr= base64.decode(huiy);
				String huiying = new String(decodeStr);												
				Log.i("stRok"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1)
						+ "# " + "收到<-" + huiy.length()+ "字节：" + huiying);					
								
			// Scsj "n" replies use "⊙⊙" framing as head, body, "End_$$"; the split keeps empty
			// fields so the counts below are exact.
			if(constantUtils.getYcinfo().getScsj().equals("n")){
				String[] hy = huiying.split("⊙⊙", -1);
				if (hy.length >= 3 ) {					
					String sjHead = "JCQSJ_$$";
					// Head must match what YcWriteDfsj sent: "JCQWX_$$" for Yqms "jswx", otherwise
					// "JCQSJ_$$".
					if (constantUtils.getYcinfo().getYqms().equals("jswx")) {
						sjHead = "JCQWX_$$";
					}
					if (hy[0].equals(sjHead)&&hy[2].equals("End_$$")) {
						String[] hyChild = hy[1].split("\\|", -1);
						if(hyChild.length >=7)  {
							updatedfsj(constantUtils,hyChild,0);												
							constantUtils.setGprsOK(true);	
							constantUtils.setGprstest(false);
						}
						
					}else if (hy[0].equals("Strz__$$") && hy[2].equals("End_$$")) {
						String[] hyChild = hy[1].split("\\|",-1);
						if(hyChild.length >=6)  {
							updatedfsj(constantUtils,hyChild,1);
							constantUtils.setStateOK(true);
						}						
					}					
				}else{
					// Replies that are not "⊙⊙"-framed fall back to "@@" framing, with a
					// four-character command code "0001" at the start of the middle part.
					String[] hy2 = huiying.split("@@");
					if (hy2.length >= 3) {
						String mlh = hy2[1].trim();
						if (hy2[0].equals("Sttpn_$$") && mlh.substring(0,4).equals("0001") && hy2[2].equals("End_$$")) {
							// substring(5) skips the four-character code and one separator; the
							// row needs at least 11 fields for indexes 9 and 10.
							String[] strHang = mlh.substring(5).split("\\|");													
							constantUtils.setDwdm(strHang[9]);
							constantUtils.setSjkid(strHang[10]);										
							constantUtils.setStateOK(true);	
							constantUtils.setTuBool(2);
						}else if (hy2[0].equals("Sttp__$$") && mlh.substring(0,4).equals("0001") && hy2[2].equals("End_$$")) {
							String[] strHang = mlh.substring(5).split("\\|");
							if (strHang[0].equals("NO")) {
								constantUtils.setGprsTips("0");
								constantUtils.setGprsTipsMain("图片上传失败！");
							}	
							constantUtils.setStateOK(true);	
							constantUtils.setTuBool(0);
						}						
					}					
				}				
			}else{
				// Other Scsj modes use "@@" framing with a status code in the middle part; codes
				// 101 to 105 end the pending send and show a tip, where "1" marks success and "0"
				// failure.
				String[] hy = huiying.split("@@");
				if (hy.length >= 3) {
					String mlh = hy[1].trim();
					if(mlh.equals("101")){
						constantUtils.setGprsTips("0");			
						constantUtils.setGprsTipsMain("设备未登记！");
						constantUtils.setGprstest(false);
						constantUtils.setGprsOK(true);
					}else if(mlh.equals("102")){
						constantUtils.setGprsTips("0");		
						constantUtils.setGprsTipsMain("流水号未备案！");
						constantUtils.setGprstest(false);
						constantUtils.setGprsOK(true);		
						constantUtils.getLst_GPRS().clear();	
					}else if(mlh.equals("103")){
						constantUtils.setGprsTips("0");	
						constantUtils.setGprsTipsMain("数据上传出现格式错误！");
						constantUtils.setGprstest(false);
						constantUtils.setGprsOK(true);
						constantUtils.getLst_GPRS().clear();
					}else if(mlh.equals("104")){
						constantUtils.setGprsTips("0");		
						constantUtils.setGprsTipsMain("当前设备已被占用！");
						constantUtils.setGprstest(false);
						constantUtils.setGprsOK(true);		
						constantUtils.getLst_GPRS().clear();	
					}else if(mlh.equals("105")){
						constantUtils.setGprsTips("1");
						constantUtils.setGprsTipsMain("测试成功！");
						constantUtils.setGprstest(false);
						constantUtils.setGprsOK(true);
						constantUtils.getLst_GPRS().clear();
					}else if(mlh.length() >= 7 && (mlh.substring(0,4).equals("0001") || mlh.substring(0,4).equals("0002")) && mlh.substring(5).equals("YES")){
						updatedfsj(constantUtils,new String[0],1);
						constantUtils.setStateOK(true);						
					}else if(mlh.equals("100")||(mlh.length() >= 8 && mlh.substring(0,4).equals("GPRS") && mlh.substring(mlh.length()-4).equals("OVER"))){
						updatedfsj(constantUtils,new String[0],0);
						
						if(mlh.equals("100")){
							constantUtils.setGprsTips("1");
							constantUtils.setGprsTipsMain("数据上传成功");
						}else if(mlh.substring(0,4).equals("GPRS") && mlh.substring(mlh.length()-4).equals("OVER")){
							constantUtils.setGprsTips("0");
							constantUtils.setGprsTipsMain(mlh.substring(4, mlh.length()-4));
						}
						
						constantUtils.setGprsOK(true);
						constantUtils.setGprstest(false);					
					}
				}
			}
			}
		}
	}

	/**
	 * Sends only when Lst_GPRS has entries; the transport is chosen by Scsj: "n" sends a framed
	 * batch over a socket, "45" sends raw bytes over USB or Bluetooth, anything else sends the
	 * first entry in Base64 over a socket.
	 */
	private void YcWriteDfsj(ConstantUtils constantUtils){
		if (constantUtils.getLst_GPRS().size() > 0) {
			if(constantUtils.getYcinfo().getScsj().equals("n")){									
				constantUtils.setSt(new SocketThread());
				constantUtils.getSt().SocketStart(constantUtils.getYcinfo().getYcip(), constantUtils.getYcinfo().getYcdk());
				if (constantUtils.getSt().isConnected()) {
					StringBuilder rdfsj = new StringBuilder("");
					StringBuilder rdfsjlog = new StringBuilder("");
					Base64 base64=new Base64();
					try {
						String lsh=constantUtils.getLst_GPRS().get(0).getLsh();	
						String zh=constantUtils.getLst_GPRS().get(0).getZh();	
						// The batch is tagged with Bak1 of the file record found by the first
						// entry's Lsh and Zh.
						WenJianEntity wj=constantUtils.getMysqldfwj().selectIndexesValue(lsh, zh);
						String uuid=wj.getBak1();
						// Every entry is wrapped in "⊙⊙" separators, so three entries give
						// "⊙⊙a⊙⊙b⊙⊙c⊙⊙".
						StringBuilder rstemp=new StringBuilder("⊙⊙");
						for (int i = 0; i < constantUtils.getLst_GPRS().size(); i++) {
							rstemp.append(constantUtils.getLst_GPRS().get(i).getText()+"⊙⊙");
						}
						
						String msgText=base64.encode(rstemp.toString().getBytes());
						String sjHead = "JCQSJ_$$";
						if (constantUtils.getYcinfo().getYqms().equals("jswx")) {
							sjHead = "JCQWX_$$";
						}
						// The frame is head, entry count, uuid, encoded length, "￡￡￡", Base64
						// payload, "￡￡￡End_$$"; the length lets the receiver check the payload.
						rdfsj.append(sjHead).append(constantUtils.getLst_GPRS().size()+"|").append(uuid+"|").append(msgText.length()+"￡￡￡");
						rdfsj.append(msgText+"￡￡￡End_$$");						
						String contents = rdfsj.toString();						
						// Reader and writer must be stored before the read thread starts, because
						// the Runnable reads through getmBufferedReader.
						constantUtils.setmBufferedReader(constantUtils.getSt().getBufferedReader());
						constantUtils.setmPrintWriter(constantUtils.getSt().getPrintWriter());
						constantUtils.getmPrintWriter().print(contents);
						constantUtils.getmPrintWriter().flush();
						constantUtils.setThread(new Thread(constantUtils.getDoThread()));
						constantUtils.getThread().start();
						constantUtils.setGprsErr("stfsok");	
						
						rdfsjlog.append(sjHead).append(constantUtils.getLst_GPRS().size()+"|").append(uuid+"|").append(msgText.length()+"￡￡￡");
						// The log copy shows the plain text instead of Base64 but keeps the
						// encoded length.
						rdfsjlog.append(rstemp.toString()+"￡￡￡End_$$");
						Log.i("stWDfsj"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1) + "# "+"发送->"+contents.length()+"字节: "+rdfsjlog.toString());
					} catch (IOException e) {
						constantUtils.setGprsErr("stfserr");	
						Log.e("stWErr"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1) + "# "+e.toString());					
					}
				} else {
					constantUtils.setGprsErr("stfserr");	
					Log.e("stWErr"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1) + "# "+"socket连接失败！");
				}
			}else if(constantUtils.getYcinfo().getScsj().equals("45")){
				String contents = constantUtils.getLst_GPRS().get(0).getText();
		        // ISO-8859-1 maps each char to one byte, so the text is sent as raw bytes.
		        byte []buf2=contents.getBytes(StandardCharsets.ISO_8859_1);
		        if(constantUtils.getYcinfo().getYqms().equals("jstx")){
		        	if(constantUtils.getUartInterface() == null){
	        			constantUtils.setGprsErr("usbfserr");
	        			return;
	        		}
	        		constantUtils.getUartInterface().SendData(45, buf2);  
	        		constantUtils.setGprsErr("usbfsok");
	        	}else if(constantUtils.getYcinfo().getYqms().equals("jstxb") || constantUtils.getYcinfo().getYqms().equals("fj")){
	        		if(constantUtils.getBsocket() == null || !constantUtils.getBsocket().isConnected()){
	        			constantUtils.setGprsErr("bluetoothfserr");
	        			return;
	        		}		        		
	        		try {
	        			OutputStream os=constantUtils.getBsocket().getOutputStream();   
	        		    os.write(buf2);	        		    
	        		    constantUtils.setGprsErr("bluetoothfsok");
	    			} catch (IOException e1) {	    				
	    				Log.e("stWErr"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1) + "# "+e1.toString());
	    				constantUtils.setGprsErr("bluetoothfserr");
	    				return;
	    			}
	        	}
		        
		        // A 0xFF byte at offset 13 finishes the send at once, as no reply is awaited on
		        // this path.
		        if(buf2.length > 13 && buf2[13] == (byte)0xFF){ 
		        	updatedfsj(constantUtils,new String[0],0);
		        	constantUtils.setGprsOK(true);
					constantUtils.setGprstest(false);
					Log.i("txWsj"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1) + "# "+" 发送控载符！");
		        }else{
        			String strtemp1="";
					for (int ii=0;ii<buf2.length;ii++){
						strtemp1+=String.format("%02X", buf2[ii]&0xFF)+" ";
					}
					Log.i("txWsj"+(constantUtils.getCkqbh1_3()+1), (constantUtils.getCkqbh1_3()+1)+"# "+"发送->"+buf2.length+"字节："+strtemp1);    
		        }
			}else{
				constantUtils.setSt(new SocketThread());				
				constantUtils.getSt().SocketStart(constantUtils.getYcinfo().getYcip(), constantUtils.getYcinfo().getYcdk());
				if (constantUtils.getSt().isConnected()) {
					StringBuilder rdfsj = new StringBuilder("");
					StringBuilder rdfsjlog = new StringBuilder("");
					Base64 base64=new Base64();
					try {
						rdfsj.append(base64.encode(constantUtils.getLst_GPRS().get(0).getText().getBytes()));
						String contents = rdfsj.toString();						
						constantUtils.setmBufferedReader(constantUtils.getSt().getBufferedReader());
						constantUtils.setmPrintWriter(constantUtils.getSt().getPrintWriter());
						constantUtils.getmPrintWriter().print(contents);
						constantUtils.getmPrintWriter().flush();
						constantUtils.setThread(new Thread(constantUtils.getDoThread()));
						constantUtils.getThread().start();
						constantUtils.setGprsErr("stfsok");	
						rdfsjlog.append(constantUtils.getLst_GPRS().get(0).getText());
						Log.i("stWDfsj"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1) + "# "+"发送->"+contents.length()+"字节: "+rdfsjlog.toString());
					} catch (IOException e) {
						constantUtils.setGprsErr("stfserr");	
						Log.e("stWErr"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1) + "# "+e.toString());					
					}
				}
			}			
		}
	}

	private void YcWriteRz(ConstantUtils constantUtils){
		if(constantUtils.getLst_GPRS_rz().size()>0){
			// "n" sends a batched log frame: header with entry count, uuid and Base64 length, then
			// the payload. Any value other than "n" or "45" sends only the first entry,
			// Base64-encoded and unframed; "45" sends nothing.
			if(constantUtils.getYcinfo().getScsj().equals("n")){
				constantUtils.setSt(new SocketThread());
				constantUtils.getSt().SocketStart(
						constantUtils.getYcinfo().getYcip(),
						constantUtils.getYcinfo().getYcdk());
				if (constantUtils.getSt().isConnected()) {
					StringBuilder rdfsj = new StringBuilder("");
					StringBuilder rdfsjlog = new StringBuilder("");
					Base64 base64 = new Base64();
					try {
						String lsh = constantUtils.getLst_GPRS_rz().get(0)
								.getLsh();
						String zh = constantUtils.getLst_GPRS_rz().get(0)
								.getZh();
						WenJianEntity wj = constantUtils.getMysqlrz()
								.selectIndexesValue(lsh, zh);
						String uuid = wj.getBak1();
						// Entries are joined with a leading and trailing separator, e.g. two
						// entries a and b give ⊙⊙a⊙⊙b⊙⊙.
						StringBuilder rstemp = new StringBuilder(("⊙⊙"));
						for (int i = 0; i < constantUtils.getLst_GPRS_rz()
								.size(); i++) {
							rstemp.append(constantUtils.getLst_GPRS_rz().get(i)
									.getText()
									+ "⊙⊙");
						}
						String msgText = base64.encode(rstemp.toString()
								.getBytes());
						// The declared length is the length of the Base64 text, not of the raw
						// entries, so the receiver must read exactly that many characters before
						// the terminator.
						rdfsj = rdfsj.append("Strz__$$"
								+ constantUtils.getLst_GPRS_rz().size() + "|"
								+ uuid + "|" + msgText.length() + "￡￡￡");
						rdfsj.append(msgText + "￡￡￡End_$$");
						String contents = rdfsj.toString();
						// The reader and writer are taken from the new socket on each send, so
						// replies go to this connection's reader thread.
						constantUtils.setmBufferedReader(constantUtils
								.getSt().getBufferedReader());
						constantUtils.setmPrintWriter(constantUtils.getSt()
								.getPrintWriter());
						constantUtils.getmPrintWriter().print(contents);
						constantUtils.getmPrintWriter().flush();
						// A new reader thread is started after every send, once the request is
						// out.
						constantUtils.setThread(new Thread(constantUtils
								.getDoThread()));
						constantUtils.getThread().start();
						// The log copy holds the plain text instead of Base64 so it can be read.
						rdfsjlog.append("Strz__$$"
								+ constantUtils.getLst_GPRS_rz().size() + "|"
								+ uuid + "|" + msgText.length() + "￡￡￡");
						rdfsjlog.append(rstemp.toString() + "￡￡￡End_$$");
						Log.i("stWRz"
								+ String.valueOf(constantUtils.getCkqbh1_3() + 1),
								String.valueOf(constantUtils.getCkqbh1_3() + 1)
										+ "# " + "发送->" + contents.length()
										+ "字节: " + rdfsjlog.toString());
					} catch (IOException e) {
						// Only this branch sets the error flag; failures in the single-entry
						// branch are only logged.
						constantUtils.setGprsErr("stfserr");
						Log.e("stWErr"
								+ String.valueOf(constantUtils.getCkqbh1_3() + 1),
								String.valueOf(constantUtils.getCkqbh1_3() + 1)
										+ "# " + e.toString());
					}

				} else {
					constantUtils.setGprsErr("stfserr");
					Log.e("stWErr"
							+ String.valueOf(constantUtils.getCkqbh1_3() + 1),
							String.valueOf(constantUtils.getCkqbh1_3() + 1)
									+ "# " + ("socket连接失败！"));
				}
			}else if(!constantUtils.getYcinfo().getScsj().equals("45")){
				constantUtils.setSt(new SocketThread());
				constantUtils.getSt().SocketStart(
						constantUtils.getYcinfo().getYcip(),
						constantUtils.getYcinfo().getYcdk());
				if (constantUtils.getSt().isConnected()) {
					StringBuilder rdfsj = new StringBuilder("");
					StringBuilder rdfsjlog = new StringBuilder("");
					Base64 base64 = new Base64();
					try {
						rdfsj.append(base64.encode(constantUtils
								.getLst_GPRS_rz().get(0).getText().getBytes()));
						String contents = rdfsj.toString();
						constantUtils.setmBufferedReader(constantUtils
								.getSt().getBufferedReader());
						constantUtils.setmPrintWriter(constantUtils.getSt()
								.getPrintWriter());
						constantUtils.getmPrintWriter().print(contents);
						constantUtils.getmPrintWriter().flush();
						constantUtils.setThread(new Thread(constantUtils
								.getDoThread()));
						constantUtils.getThread().start();
						rdfsjlog.append(constantUtils.getLst_GPRS_rz().get(0)
								.getText());
						Log.i("stWOk"
								+ String.valueOf(constantUtils.getCkqbh1_3() + 1),
								String.valueOf(constantUtils.getCkqbh1_3() + 1)
										+ "# " + "发送->" + contents.length()
										+ "字节: " + rdfsjlog.toString());
					} catch (IOException e) {
						Log.e("stWErr"
								+ String.valueOf(constantUtils.getCkqbh1_3() + 1),
								String.valueOf(constantUtils.getCkqbh1_3() + 1)
										+ "# " + e.toString());
					}

				} else {
					Log.e("stWErr"
							+ String.valueOf(constantUtils.getCkqbh1_3() + 1),
							String.valueOf(constantUtils.getCkqbh1_3() + 1)
									+ "# " + ("socket连接失败！"));
				}
			}
		}
	}

	private void YcWriteDwdmSjkId(ConstantUtils constantUtils){
		constantUtils.setSt(new SocketThread());
		constantUtils.getSt().SocketStart(constantUtils.getYcinfo().getYcip(),
				constantUtils.getYcinfo().getYcdk());
		if (constantUtils.getSt().isConnected()) {
			try {
				String lsh = constantUtils.getCurlsh();
				String zh = constantUtils.getCurzh();
				// The frame is Base64-encoded whole, header and terminator included, unlike the
				// log frame.
				String msgText = "Sttpn_$$@@0001|" + constantUtils.getQdBH()
						+ "|" + lsh + "|" + zh + "|@@End_$$";
				Base64 base64 = new Base64();
				msgText = base64.encode(msgText.getBytes());
				constantUtils.setmBufferedReader(constantUtils
						.getSt().getBufferedReader());
				constantUtils.setmPrintWriter(constantUtils
						.getSt().getPrintWriter());
				constantUtils.getmPrintWriter().print(msgText);
				constantUtils.getmPrintWriter().flush();
				constantUtils.setThread(new Thread(constantUtils
						.getDoThread()));
				constantUtils.getThread().start();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	private void YcWriteJiePing(ConstantUtils constantUtils){
		constantUtils.setSt(new SocketThread());
		String msgText = "";
		// This server address is redirected to a fixed host and port; every other address uses the
		// configured port.
		if (constantUtils.getYcinfo().getYcip().equals("203.0.113.10")) {
			constantUtils.getSt().SocketStart("203.0.113.20",
					"6633");
		} else {
			constantUtils.getSt().SocketStart(constantUtils.getYcinfo().getYcip(),
					constantUtils.getYcinfo().getYcdk());
		}
		if (constantUtils.getSt().isConnected()) {
			try {
				String filepath = getSDCardPath() + "/jieping"
						+ constantUtils.getCkqbh1_3() + ".png";
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// decodeFile returns null when the capture is missing, and compress would then
				// throw NullPointerException, which is not an IOException.
				Bitmap imageBitmap = BitmapFactory.decodeFile(filepath);
				imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				int options = 100;
				// 压缩后图片大于1MB时以较低质量重新压缩一次
				if ((baos.toByteArray().length / 1024) > 1024) {
					// 重置baos即清空baos
					baos.reset();
					// 这里压缩options%，把压缩后的数据存放到baos中
					options -= 50;
					imageBitmap.compress(Bitmap.CompressFormat.JPEG, options,
							baos);
				}
				byte[] insertfile;
				String strokoue = "";
				try {
					insertfile = baos.toByteArray();
					// ISO-8859-1 maps each byte 0–255 to exactly one char, so the JPEG bytes can
					// travel inside the text frame without being lost to charset decoding.
					strokoue = new String(insertfile, "ISO-8859-1");
				} catch (IOException e) {
					e.printStackTrace();
				}
				String lsh = constantUtils.getCurlsh();
				String zh = constantUtils.getCurzh();
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
				String pictime = formatter.format(constantUtils.getCurTime());
				msgText = "Sttp__$$@@0001|" + lsh + "|" + zh + "|"
						+ pictime + "|" + constantUtils.getM_gpszjjd() + "|"
						+ constantUtils.getM_gpszjwd() + "|"
						+ constantUtils.getQdBH() + "|4|"
						+ constantUtils.getDwdm() + "|" + constantUtils.getSjkid()
						+ "|" + strokoue + "|@@End_$$";
				constantUtils.setmBufferedReader(constantUtils
						.getSt().getBufferedReader());
				constantUtils.setmPrintWriter(constantUtils
						.getSt().getPrintWriter());
				constantUtils.getmPrintWriter().print(msgText);
				constantUtils.getmPrintWriter().flush();
				constantUtils.setThread(new Thread(constantUtils
						.getDoThread()));
				constantUtils.getThread().start();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

	 public static Bitmap rotaingImageView(int angle,Bitmap bitmap){
		  Matrix matrix = new Matrix();  
	      matrix.postRotate(angle);
	      Bitmap resizedBitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);  
	      return resizedBitmap;  
	   }

	private  void jiePing(int ckqbh) {
		String filePath = getSDCardPath()+"/jieping"+ckqbh+".png";
		File file = new File(filePath);
		// The old capture is deleted first, so a failed capture leaves no stale image behind for
		// upload.
		if(file.exists()){
			file.delete();
		}
		View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(dView.getDrawingCache());
        // The cache is turned off only after createBitmap has copied it, because disabling it
        // earlier would drop the cached bitmap.
        dView.setDrawingCacheEnabled(false);
		if (null != bitmap) {
			try {
				FileOutputStream os = new FileOutputStream(file);
				// The data is JPEG even though the file ends in .png; readers decode it by
				// content.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
				os.flush();
				os.close();
			} catch (Exception e) {
			}
		}
	}

	protected void YcTxReadPort(final byte[] buffer, final int size) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the first reply while the link is unconfirmed is logged and handled; later
				// replies are dropped until isGprsOK is cleared again.
				if (!ctu.isGprsOK()) {
					String ss = "";
					for (int i = 0; i < size; i++) {
						String tempByte = Integer.toHexString(buffer[i] & 0xFF);
						// Single hex digits are zero-padded, so byte 0x0A prints as 0A.
						tempByte = tempByte.length() == 1 ? '0' + tempByte
								: tempByte;
						ss += tempByte.toUpperCase() + " ";
					}
					Log.i("txRok" + String.valueOf(ctu.getCkqbh1_3() + 1),
							String.valueOf(ctu.getCkqbh1_3() + 1) + "# "
									+ "收到<-" + size + "字节：" + ss);
					updatedfsj(ctu, new String[] {}, 0);
					ctu.setGprsOK(true);
					ctu.setGprstest(false);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (ctu.getYcinfo().getYqms()
				.equals("jstx")) {
			if(ctu.getUartInterface().ResumeAccessory() ==0){
	            // 等待50ms
	            try {
	                // A short pause lets the accessory settle before configuring 9600 baud, 8 data
	                // bits, 1 stop bit, parity 0, flow control 0.
	                Thread.sleep(50);
	            } catch (Exception e) {
	            }
				// 设置参数
				ctu.getUartInterface()
						.SetConfig(9600, (byte) 8, (byte) 1, (byte) 0,
								(byte) 0);
	            
	        }
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (ctu.getYcinfo().getYqms()
				.equals("jstx"))
			ctu.getUartInterface().DestroyAccessory(false);
		//关闭定时器
		if (timer != null) {
			timer.cancel();
		}
		if (task != null) {
			task.cancel();
		}
		// Both are nulled after cancel because a cancelled Timer cannot schedule again.
		timer = null;
		task = null;
		if(locationManager!=null){
			locationManager.removeUpdates(locationListener);
		}
		// Receivers are nulled after unregistering so a second call cannot unregister twice, which
		// would throw.
		if (mIntentReceiver != null) {
			unregisterReceiver(mIntentReceiver);
			mIntentReceiver = null;
		}
		if (mUsbReceiver != null) {
			unregisterReceiver(mUsbReceiver);
			mUsbReceiver = null;
		}
		if(bluetouthChangeReceiver!=null){
			unregisterReceiver(bluetouthChangeReceiver);
			bluetouthChangeReceiver = null;
		}
		if(mTelephonyManager!=null){
			// Listening with 0 removes all phone state events.
			mTelephonyManager.listen(myPhoneStateListener, 0);   
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	private void GetXiezaiLjcj(ConstantUtils constantUtils) {
		if ((constantUtils.getsTatus() > 5)) {
			// -1000 is kept when no row matches, and it then decides the later rebound comparison.
			constantUtils.setJzbjkbljcj(-1000);
			ArrayList<ShuJuFiledbzh> lst_hzb = CommonClass.Getlst_hzb(
					constantUtils, constantUtils.getLst_cjb());
			ShuJuFiledbzh hzbDBtemp;
			// The loop stops at size() - 1, so the last entry is never compared; on an empty list
			// the bound is -1 and nothing runs.
			for (int i = 0; i < lst_hzb.size() - 1; i++) {
				hzbDBtemp = lst_hzb.get(i);
				// The alarm load is scaled by 100 and rounded half up to match the integer
				// getKzhz_100 field; e.g. 12.345 becomes 1234.5 + 0.5, truncated to 1235.
				int a = (int) (constantUtils.getIniBjHz() * 100.0F + 0.5F);
				int b = hzbDBtemp.getKzhz_100();
				if (a == b) {
					// No break, so when several rows match, the last matching one wins.
					constantUtils.setJzbjkbljcj(hzbDBtemp.getLjwy());
				}
			}
		}
	}

	private void GetJiazaiLjcj(ConstantUtils constantUtils) {
		if ((constantUtils.getsTatus() > 1) && (constantUtils.getsTatus() < 4)
				&& (constantUtils.getJiaHeDengJi() > 1)) {
			// Target time is the elapsed time plus the sampling interval.
			int bjlstemp = constantUtils.getBenjilishi()
					+ constantUtils.getTimejg();
			ArrayList<ShuJuFiledbzh> lst_slgt = CommonClass.Getlst_slgt(
					constantUtils, constantUtils.getLst_cjb());
			for (int i = 0; i < lst_slgt.size(); i++) {
				// The match is on the previous load grade and on the time reached after one more
				// interval; without a match the value set earlier is kept.
				if ((lst_slgt.get(i).getJs() == constantUtils.getJiaHeDengJi() - 1)
						&& (lst_slgt.get(i).getBjls() == bjlstemp)) {
					constantUtils.setSjxttimeljcj(lst_slgt.get(i)
							.getLjwy());
				}
			}

		}
	}

	// 卸载回弹判断
	private boolean Xiezaihuitan(ConstantUtils constantUtils) {
		if ((constantUtils.getsTatus() > 5)) {
			// A zero alarm load means no rebound check applies, so the result is always false.
			if (constantUtils.getIniBjHz() == 0) {
				return false;
			} else {
				int pjwy, jzbjkbljcj;
				if ((constantUtils.getWyType() == 4)
						|| (constantUtils.getWyType() == 5)) {
					// Types 4 and 5 compare at three decimals (x1000) and the rest at two (x100),
					// both rounded half up, so differences below that resolution count as equal.
					pjwy = (int) (constantUtils.getPjwy() * 1000.0F + 0.5F);
					jzbjkbljcj = (int) (constantUtils.getJzbjkbljcj() * 1000.0F + 0.5F);
				} else {
					pjwy = (int) (constantUtils.getPjwy() * 100.0F + 0.5F);
					jzbjkbljcj = (int) (constantUtils.getJzbjkbljcj() * 100.0F + 0.5F);
				}
				if (pjwy < jzbjkbljcj) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

	// 卸载回弹判断
	private boolean xiezaihuitanpanduan(ConstantUtils constantUtils) {
		if (constantUtils.isBoolkbbj()) {
			if ((constantUtils.getsTatus() > 5)) {
				GetXiezaiLjcj(constantUtils);
				if (Xiezaihuitan(constantUtils)) {
					constantUtils.setXiezaihuitanflag(true);
					return true;
				} else {
					constantUtils.setXiezaihuitanflag(false);
					return false;
				}
			}
		} else {
			constantUtils.setXiezaihuitanflag(false);
		}
		return false;
	}

	// 加载回弹判断
	private boolean jiazaihuitanpanduan(ConstantUtils constantUtils) {
		if (constantUtils.isBoolkbbj()) {
			if ((constantUtils.getsTatus() > 0)
					&& (constantUtils.getsTatus() < 5)
					&& (constantUtils.getJiaHeDengJi() > 1)) {
				GetJiazaiLjcj(constantUtils);
				int pjwy, sjxttimeljcj;
				if ((constantUtils.getWyType() == 4)
						|| (constantUtils.getWyType() == 5)) {
					pjwy = (int) (constantUtils.getPjwy() * 1000.0F + 0.5F);
					sjxttimeljcj = (int) (constantUtils.getSjxttimeljcj() * 1000.0F + 0.5F);
				} else {
					pjwy = (int) (constantUtils.getPjwy() * 100.0F + 0.5F);
					sjxttimeljcj = (int) (constantUtils.getSjxttimeljcj() * 100.0F + 0.5F);
				}
				if (pjwy < sjxttimeljcj) {
					constantUtils.setJiazaihuitanflag(true);
					return true;
				} else {
					constantUtils.setJiazaihuitanflag(false);
					return false;
				}
			}
		} else {
			constantUtils.setJiazaihuitanflag(false);
		}
		return false;
	}

	private void sendsssj(ConstantUtils constantUtils){
		if (constantUtils.getSsjk() == 1) {
			if (constantUtils.isProbeginer() == true) {
				// 计数达到60次时上传实时数据
				if (constantUtils.getSsjs() >= 60) {
					// The flag is set only around ToDfsj, so the call can tell a real-time upload
					// from others.
					constantUtils.setSsbol(true);
					CommonClass.ToDfsj(constantUtils);
					constantUtils.setSsbol(false);
					constantUtils.setSsjs(0);
				} else {
					constantUtils.setSsjs(constantUtils.getSsjs()+1);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 跳转返回
		if(data!=null){
			// An intent without extras would make getExtras() null and throw here.
			String activityTag = data.getExtras().getString("mlh", "");
			if(activityTag.equals("qyztjcbz")){
				if (resultCode == RESULT_OK) {
					ctu.setZanTingzd(false);// 不在暂停状态
					btnZtcs.setText("暂停测试");
					CommonClass.iniBaojing(ctu);
					ctu.setQyztjcbz(true);
				}
			}
		}
	}

	// 点击按钮时切换当前通道并刷新界面配色
	private void setbtn1_3Click(final int i) {
		btnqd[i].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The selected index is stored before setbtn1_3Backgroud runs, because that method
				// highlights the button matching Parcurctr and sizes buttons from ctu.
				CommonClass.Parcurctr=i;
				ctu=CommonClass.Par[CommonClass.Parcurctr];

				setbtn1_3Backgroud();

				Drawable backgroud = getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
				int tvclor = getResources().getColor(R.color.back1);
				
				// ckqbh1_3 picks the colour set: 1 and 2 get the second and third sets, any other
				// value keeps the first.
				if(ctu.getCkqbh1_3()==1){
					backgroud = getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
					tvclor =  getResources().getColor(R.color.back2);
				}else if(ctu.getCkqbh1_3()==2){
					backgroud = getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
					tvclor =  getResources().getColor(R.color.back3);
				}
				tvTime.setTextColor(tvclor);
				tvTwtbh.setTextColor(tvclor);
				
				btnCssz.setBackground(backgroud);
				btnSjqx.setBackground(backgroud);
				btnSjsz.setBackground(backgroud);
				btnSykz.setBackground(backgroud);
				btnWjgl.setBackground(backgroud);
				
				int textclolor = getResources().getColor(R.color.whiteGray);
				btnCssz.setTextColor(textclolor);
				btnSjqx.setTextColor(textclolor);
				btnSjsz.setTextColor(textclolor);
				btnSykz.setTextColor(textclolor);
				btnWjgl.setTextColor(textclolor);
				
				// The counters are reset before BaoJing so the alarm check starts fresh for the
				// newly chosen channel.
				gzcount1=0;	
				gzcount2 = 2;
			
				BaoJing();
				Show(CommonClass.Par[CommonClass.Parcurctr]);
			}
		});
	}

	// 设置按钮背景
	private void setbtn1_3Backgroud() {
		
		// Par must have no more than three entries, since the button and image arrays hold three.
		for (int i = 0; i < CommonClass.Par.length; i++) {
			// 型号12时全部显示，型号13时只显示前两个
			if ((CommonClass.Par[i].getYqxh() ==12)
					||((CommonClass.Par[i].getYqxh() ==13) && (i == 0 || i == 1))) {				
				btnqd[i].setVisibility(View.VISIBLE);			
				// tvTip1 visibility is written on every pass, so the last channel in the loop
				// decides whether the tip shows.
				tvTip1.setVisibility(View.GONE);			
				if(CommonClass.Par[i].isProbeginer()||CommonClass .Par[i].isCkqtd()){
					btnqdtb[i].setVisibility(View.VISIBLE);
					if(CommonClass.Par[i].getiBuZai()<=0){
						// Parity of channel 0's counter picks coloured or white, so repeated
						// refreshes make every shown status button blink in step. A non-positive
						// iBuZai gives red, a positive one gives green.
						if(CommonClass.Par[0].getXinHaonum()%2==0){
							btnqdtb[i].setBackground(getResources().getDrawable(R.drawable.main_ckq_btn_red));							
						}else{
							btnqdtb[i].setBackground(getResources().getDrawable(R.drawable.main_ckq_btn_white));							
						}
					}else{
						if(CommonClass.Par[0].getXinHaonum()%2==0){
							btnqdtb[i].setBackground(getResources().getDrawable(R.drawable.main_ckq_btn_green));							
						}else{
							btnqdtb[i].setBackground(getResources().getDrawable(R.drawable.main_ckq_btn_white));							
						}						
					}
				
				}else{
					btnqdtb[i].setVisibility(View.INVISIBLE);	
				}				
				// Only the selected channel gets its own coloured background and the marker image.
				// The others use the dark style with the marker hidden.
				if (i == CommonClass.Parcurctr) {
					if (i == 0) {
						btnqd[i].setBackground(getResources().getDrawable(R.drawable.main_ckq_btn_sd1));
						btnqd[i].setTextColor(getResources().getColor(R.color.whiteGray));
					} else if (i == 1) {
						btnqd[i].setBackground(getResources().getDrawable(R.drawable.main_ckq_btn_sd2));
						btnqd[i].setTextColor(getResources().getColor(R.color.whiteGray));
					}else if (i == 2) {
						btnqd[i].setBackground(getResources().getDrawable(R.drawable.main_ckq_btn_sd3));
						btnqd[i].setTextColor(getResources().getColor(R.color.whiteGray));
					}
					imgqd[i].setVisibility(View.VISIBLE);
				} else {
					btnqd[i].setBackground(getResources().getDrawable(
							R.drawable.secondbuttondark));
					btnqd[i].setTextColor(getResources().getColor(
							R.color.whiteGray));
					imgqd[i].setVisibility(View.INVISIBLE);
				}
				CommonClass.Par[i].getQdBH();
				if (!CommonClass.Par[i].getQdBH().equals("")) {
					// Text and size follow the model of the selected channel (ctu), not of channel
					// i. With model 13 only indexes 0 and 1 get a label.
					if (ctu.getYqxh() == 12) {
						btnqd[i].setText(i + 1 + "#" + "(" + CommonClass.Par[i].getQdBH() + ")");
						btnqd[i].setWidth(CommonClass.DipToPixels(MainActivity.this, 198));
						btnqd[i].setHeight(CommonClass.DipToPixels(MainActivity.this, 57));
					} else if(ctu.getYqxh() == 13) {						
						if(i==0){
							btnqd[i].setText("垂直"+"(" + CommonClass.Par[i].getQdBH() + ")");
						}else if(i==1){
							btnqd[i].setText("水平"+"(" + CommonClass.Par[i].getQdBH() + ")");
						}						
						btnqd[i].setWidth(CommonClass.DipToPixels(MainActivity.this, 99 * 3));						
						btnqd[i].setHeight(CommonClass.DipToPixels(MainActivity.this, 57));
					}				  
				} else {
					if (ctu.getYqxh() == 12) {
						btnqd[i].setText(i + 1 + "#");
						btnqd[i].setWidth(CommonClass.DipToPixels(MainActivity.this, 198));
						btnqd[i].setHeight(CommonClass.DipToPixels(MainActivity.this, 57));
					}else if(ctu.getYqxh() == 13){
						if(i==0){
							btnqd[i].setText("垂直");
						}else if(i==1){
							btnqd[i].setText("水平");
						}						
						btnqd[i].setWidth(CommonClass.DipToPixels(MainActivity.this, 99 * 3));						
						btnqd[i].setHeight(CommonClass.DipToPixels(MainActivity.this, 57));
					}				
				}
			} else {
				btnqdtb[i].setVisibility(View.GONE);	
				btnqd[i].setVisibility(View.GONE);			
				tvTip1.setVisibility(View.VISIBLE);
				imgqd[i].setVisibility(View.GONE);	
			}
		}
	}

	// 打开自定义对话框
	private void getCustomDialog(ConstantUtils ctu, String mlh, String tvtitle, String tvmessage, String btntitle, String biaoshi) {
		// The request code is the channel number plus one, so channel 0 gives code 1.
		int requstcode = ctu.getCkqbh1_3() + 1;
		final Intent intent = new Intent(MainActivity.this, CustomDialogActivity.class);
		final Bundle bundle = new Bundle();		
		bundle.putString("mlh", mlh);
		bundle.putInt("ckqbh1_3", ctu.getCkqbh1_3());
		bundle.putString("tvtitle", tvtitle);
		bundle.putString("tvmessage", tvmessage);
		bundle.putString("btntitle", btntitle);
		bundle.putString("biaoshi", biaoshi);
		intent.putExtras(bundle);
		startActivityForResult(intent, requstcode);
		overridePendingTransition(0, 0);
	}

	private void updatedfsj(ConstantUtils ctu,
			String[] hyChild,
			int jhjk)
	{
		// jhjk 0 handles the pending-data queue and its index store. Any other value handles the
		// log queue and the log store.
		if (jhjk==0)
		{			
			ctu.setGprsTips("");//清空提示
			ctu.setGprsTipsMain("");
			ctu.setGprsErr("");//设置错误为空
			
			if (0 < ctu.getLst_GPRS().size())
			{
				// The head of the queue is the record the reply is checked against. The queue must
				// not be empty here.
				String lsh = ctu.getLst_GPRS().get(0).getLsh();
				String zh = ctu.getLst_GPRS().get(0).getZh();
				WenJianEntity wj = new WenJianEntity();
				wj = ctu.getMysqldfwj().selectIndexesValue(lsh, zh);
				
				int index=0;
				int XhStart, XhEnd, i;
				
				// A reply with fewer than 7 fields drops the head entry unconditionally and counts
				// it as one sent record.
				if(hyChild.length < 7)//返回字段不全时移除第一条
				{
					index=1;
					if (0 < ctu.getLst_GPRS().size())
						ctu.getLst_GPRS().remove(0);
				} 
				else
				{
					// Field 6 holds a one-character code followed by tip text. An empty field 6
					// makes substring(0, 1) throw.
					String sTempint = hyChild[6].substring(0, 1);
					String sTemp = hyChild[6].substring(1);
					if(CommonClass.isInteger(sTempint) && !sTemp.equals("") )
					{
						ctu.setGprsTips(sTempint);
						ctu.setGprsTipsMain(sTemp);
					}

					// In test mode the reply never changes the index record. A matching success
					// ("1") clears the whole queue instead of removing a range.
					if (ctu.isGprstest())
					{
						if(hyChild[1].equals(lsh) && hyChild[2].equals(zh) && hyChild[5].equals("1")){//测试成功时清空列表
							ctu.getLst_GPRS().clear();
						}
						return;//不更新任何信息了
					}
					
					// A reply is applied only when its fields 0–2 match the head record's bak1,
					// lsh and zh and fields 3–4 are integers; otherwise the method returns before
					// the index record is touched.
					if(!wj.getBak1().equals(hyChild[0])
							|| !lsh.equals(hyChild[1])
							|| !zh.equals(hyChild[2])
							|| !CommonClass.isInteger(hyChild[3])
							|| !CommonClass.isInteger(hyChild[4]))
						return;
					if(hyChild[5].equals("1"))//返回结果为1时移除已发送的记录
					{
						
						XhStart = ctu.getLst_GPRS().get(0).getXuhao();
						XhEnd = Integer.parseInt(hyChild[4]);
						// Removes one queued entry per sequence number from the head's xuhao to
						// field 4. For example, xuhao 5 and field 4 being 7 removes three entries
						// and sets index to 3. If field 4 is below xuhao, nothing is removed.
						for (i = XhStart; i <= XhEnd; i++)
						{
							if (0 < ctu.getLst_GPRS().size())
								ctu.getLst_GPRS().remove(0);
							index++;
						}
					}
				}

				if (CommonClass.isInteger(wj.getSum()) && CommonClass.isInteger(wj.getNotsum()))//更新索引记录
				{
					SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
					String now = formatter.format(ctu.getCurTime());//当前日期
					
					wj.setLasttime(now);//更新当前时间为记录时间
					// Notsum drops by the number of entries removed, e.g. notsum 10 and index 3
					// becomes 7. The subtraction is not clamped, so it can go below zero.
					wj.setNotsum(String.valueOf(Integer.parseInt(wj.getNotsum()) - index));
					
					ctu.getMysqldfwj().updateIndexes(wj);
				}				
			}

		}
		else//日志
		{
			if (0 < ctu.getLst_GPRS_rz().size())
			{
				String lsh = ctu.getLst_GPRS_rz().get(0).getLsh();
				String zh = ctu.getLst_GPRS_rz().get(0).getZh();
				WenJianEntity wj = new WenJianEntity();
				wj = ctu.getMysqlrz().selectIndexesValue(lsh, zh);
				
				int index=0;
				int XhStart, XhEnd, i;

				// The log reply has no tip field, so 6 fields are enough here, against 7 in the
				// data branch.
				if(hyChild.length < 6)//返回字段不全时移除第一条
				{
					index=1;
					if (0 < ctu.getLst_GPRS_rz().size())
						ctu.getLst_GPRS_rz().remove(0);
				} 
				else{
					if(!wj.getBak1().equals(hyChild[0])
						|| !lsh.equals(hyChild[1])
						|| !zh.equals(hyChild[2])
						|| !CommonClass.isInteger(hyChild[3])
						|| !CommonClass.isInteger(hyChild[4]))
						return;
				
					if(hyChild[5].equals("1"))//返回结果为1时移除已发送的记录
					{
						XhStart = ctu.getLst_GPRS_rz().get(0).getXuhao();
						XhEnd = Integer.parseInt(hyChild[4]);
						
						for (i = XhStart; i <= XhEnd; i++)
						{
							if (0 < ctu.getLst_GPRS_rz().size())
								ctu.getLst_GPRS_rz().remove(0);
							index++;
						}
					}
				}

				if (CommonClass.isInteger(wj.getSum()) && CommonClass.isInteger(wj.getNotsum()))
				{
					SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
					String now = formatter.format(ctu.getCurTime());//当前日期
					
					wj.setLasttime(now);//更新当前时间为记录时间
					wj.setNotsum(String.valueOf(Integer.parseInt(wj.getNotsum()) - index));
					
					ctu.getMysqlrz().updateIndexes(wj);
				}
			}			
		}
	}

    /** Shear test auto-capture state handling */
    private boolean bjzjjudge(ConstantUtils utils) {
        // Only runs when getCkqbh1_3() is 1.
        if (utils.getCkqbh1_3() == 1) {
            if (utils.isProbeginer()) {
                // Sampling and state steps run only when no pause or stop flag is set and
                // getsTatus() is below 5.
                if (!utils.isZanTing() && !utils.isZanTingzd() && !utils.isWyGZtingzhi()
                        && !utils.isZjdl_low_tingzhi() && !utils.isHzGZtingzhi() && utils.getsTatus() < 5) {
                    ShuJuFile sjft = new ShuJuFile();
                    sjft.setHz(utils.getTempHZ());
                    sjft.setYy(utils.getTempYY());
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String timeStr = formatter.format(utils.getCurTime());
                    // "yyyy-MM-dd HH:mm:ss" ends in "HH:mm:ss". The last 8 characters, cut to
                    // their first 5, give "HH:mm", so "...14:05:33" becomes "14:05".
                    sjft.setTime(timeStr.substring(timeStr.length() - 8).substring(0, 5));
                    sjft.setWy1(utils.getTempWY()[0]);
                    sjft.setWy2(utils.getTempWY()[1]);
                    sjft.setWy3(utils.getTempWY()[2]);
                    sjft.setWy4(utils.getTempWY()[3]);
                    sjft.setHtp1(utils.getPjwy());
                    sjft.setHtime(sjft.getTime());
                    // Hhz is the live load minus the initial load scaled by getBj_gzmcxs(),
                    // floored at 0. For example, initial load 10, factor 0.2 and live load 5 give
                    // 5 - 2 = 3. A negative result stores 0.
                    float ftemp3 = CommonClass.Par[0].getIniBjHz();
                    float ftemp4 = sjft.getHz();
                    float ftemp5 = ftemp3 * utils.getBj_gzmcxs();
                    float ftemp6 = ftemp4 - ftemp5;
                    if (ftemp6 < 0) ftemp6 = 0;
                    sjft.setHhz(ftemp6);
                    sjft.setHwy1(CommonClass.Par[0].getTempWY()[0]);
                    sjft.setHwy2(CommonClass.Par[0].getTempWY()[1]);
                    sjft.setHwy3(CommonClass.Par[0].getTempWY()[2]);
                    sjft.setHwy4(CommonClass.Par[0].getTempWY()[3]);
                    sjft.setHwy5(sjft.getWy1());
                    sjft.setHwy6(sjft.getWy2());
                    sjft.setHwy7(sjft.getWy3());
                    sjft.setHwy8(sjft.getWy4());
                    sjft.setHwy9(CommonClass.Par[0].getPjwy());
                    sjft.setHwy10(sjft.getHtp1());
                    sjft.setHwy11(ftemp3);
                    sjft.setHwy12(ftemp4);
                    utils.getBj_zjhzlist().add(sjft);
                    // This keeps only the newest 60 samples. At size 60 the cleared range is
                    // empty, and at 61 the oldest sample is dropped.
                    if (utils.getBj_zjhzlist().size() >= 60) {
                        utils.getBj_zjhzlist().subList(0, utils.getBj_zjhzlist().size() - 60).clear();
                    }
                    if (utils.getBj_zj_state().equals("")) {
                        // This counts consecutive samples below the initial load minus twice
                        // getJz_sl(). Any sample at or above that level resets the count, and a
                        // non-positive getJz_sl() never counts.
                        if (utils.getTempHZ() < utils.getIniBjHz() - utils.getJz_sl() * 2 && utils.getJz_sl() > 0) {
                            utils.setBj_zj_zdbzfzjs(utils.getBj_zj_zdbzfzjs() + 1);
                        } else {
                            utils.setBj_zj_zdbzfzjs(0);
                        }
                        // The peak is captured on the 4th consecutive low sample, and the counter
                        // is cleared first.
                        if (utils.getBj_zj_zdbzfzjs() > 3) {
                            utils.setBj_zj_zdbzfzjs(0);
                            if (utils.getBj_zjhzlist().size() > 0) {
                                utils.setBj_zj_state("zdfz");
                                utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "bj_zj_state", utils.getBj_zj_state());
                                // The peak starts as the oldest sample in the window. Only a
                                // strictly larger Hhz replaces it, so the earliest of equal peaks
                                // wins. setHyy(1f) is applied only when a later sample replaces
                                // the oldest one.
                                utils.setBj_zj_fz(utils.getBj_zjhzlist().get(0));
                                for (int j = 1; j < utils.getBj_zjhzlist().size(); j++) {
                                    if (utils.getBj_zjhzlist().get(j).getHhz() > utils.getBj_zj_fz().getHhz()) {
                                        utils.setBj_zj_fz(utils.getBj_zjhzlist().get(j));
                                        utils.getBj_zj_fz().setHyy(1f);
                                    }
                                }
                                // The peak is recorded before the state moves to "zdfz_dialog".
                                // The dialog outcome then sets "zdfz_ok", "zdfz_cancel" or the
                                // manual "sdfz_*" states.
                                CommonClass.JiLu(utils);
                                CommonClass.MingJiao(utils, 0, this);
                                utils.setBj_zj_state("zdfz_dialog");
                                utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "bj_zj_state", utils.getBj_zj_state());
                                String msg = "自动捕捉并记录剪切荷载峰值：" + String.format("%.2f", utils.getBj_zj_fz().getHhz())
                                        + "--水平实时荷载：" + String.format("%.2f", utils.getTempHZ())
                                        + "--水平上级控载：" + String.format("%.2f", utils.getIniBjHz() - utils.getJz_sl());
                                Log.i("bjzj", msg);
                                CommonClass.Tobj_zj_Rz(utils, 1, msg);
                                String tvmessage = "自动捕捉并记录剪切荷载峰值：<font color=\"#FF0000\">" +
                                        String.format("%.2f", utils.getBj_zj_fz().getHhz()) +
                                        "(MPa)</font>，15秒后剪切位移每移动0.5mm记录一条数据。" +
                                        "如有异议，请按“取消”键，双击“监控页面”荷载框，手动捕捉荷载峰值。";
                                getCustomDialog(utils, "zdfz_dialog", "提示", tvmessage, "确定,,取消", "js15");
                            }
                        }
                    } else if (utils.getBj_zj_state().equals("zdfz_dialog")) {
                        // While the dialog is open, a record is still written on every sample.
                        CommonClass.JiLu(utils);
                        CommonClass.MingJiao(utils, 0, this);
                    } else if (utils.getBj_zj_state().equals("zdfz_cancel")
                            || utils.getBj_zj_state().equals("sdfz_dialog")
                            || utils.getBj_zj_state().equals("sdfz_cancel")) {
                        // 无需处理
                    } else if (utils.getBj_zj_state().equals("zdfz_ok") || utils.getBj_zj_state().equals("sdfz_ok")) {
                        utils.setBj_zj_state("jl_by_wy"); // 转入按位移记录
                        utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "bj_zj_state", utils.getBj_zj_state());
                    } else if (utils.getBj_zj_state().equals("jl_by_wy")) {
                        // wy stays 0 when no records exist, so every later distance check is
                        // measured from zero.
                        float wy = 0;
                        if (utils.getLst_cjb().size() > 0) {
                            wy = utils.getLst_cjb().get(utils.getLst_cjb().size() - 1).getLjwy();
                        }
                        // The accumulated shear displacement limit is 25 mm when
                        // getBj_zj_sp_type() is 0 and 15 mm otherwise.
                        float mm = 15;
                        if (utils.getBj_zj_sp_type() == 0) {
                            mm = 25;
                        }
                        // Reaching the limit sets status to 0 and opens the unloading dialog.
                        if (wy >= mm) {
                            utils.setBj_zj_state("spxz_dialog");
                            utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "bj_zj_state", utils.getBj_zj_state());
                            utils.setsTatus(0);
                            String msg = "当前剪切位移累计增量：" + String.format("%.2f", wy);
                            Log.i("bjzj", msg);
                            CommonClass.Tobj_zj_Rz(utils, 1, msg);
                            String tvmessage = "当前剪切位移累计增量：<font color=\"#FF0000\">" + String.format("%.2f", wy) + "(mm)</font>，5秒后水平试验自动卸载。";
                            getCustomDialog(utils, "spxz_dialog", "提示", tvmessage, "确定,,取消", "js");
                        } else if (utils.getPjwy() - wy >= 0.5) {
                            CommonClass.JiLu(utils);
                            CommonClass.MingJiao(utils, 0, this);
                        }
                    } else if (utils.getBj_zj_state().equals("spxz_dialog") || utils.getBj_zj_state().equals("spxz_cancel")) {
                        // 等待对话框结果
                    } else if (utils.getBj_zj_state().equals("spxz_ok")) {
                        // Loads are compared as rounded hundredths, so 3.456 becomes 346. This
                        // avoids float equality noise.
                        int jhz = (int) (utils.getTempHZ() * 100 + .5F);
                        // The loop picks the first matrix row with getBzdhz() of 2 or 3 whose load
                        // is below the live load. If no row matches, getMgjbnum() and status stay
                        // unchanged, but the state still moves to "spxz_course".
                        for (int k = 0; k < utils.getLst_mg().size(); k++) {
                            int mhz = (int) (utils.getLst_mg().get(k).getKzhz() * 100 + .5F);
                            // 取首行
                            if ((utils.getLst_mg().get(k).getBzdhz() == 2 || utils.getLst_mg().get(k).getBzdhz() == 3) && jhz > mhz) {
                                utils.setMgjbnum(k);
                                utils.setsTatus(5);
                                // 以矩阵控载为当前控载值
                                utils.setIniBjHz(utils.getLst_mg().get(utils.getMgjbnum()).getKzhz());
                                break;
                            }
                        }
                        utils.setBj_zj_state("spxz_course");
                        utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "bj_zj_state", utils.getBj_zj_state());
                    } else if (utils.getBj_zj_state().equals("spxz_course")) {
                        // 无需处理
                    }
                }
            } else {
                // Once the run has stopped after horizontal unloading, the user is asked about the
                // friction test. For getBj_zj_sp_type() other than 0, only a confirm button is
                // offered.
                if (utils.getBj_zj_state().equals("spxz_course")) {
                    utils.setBj_zj_state("mc_dialog");
                    utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "bj_zj_state", utils.getBj_zj_state());
                    if (utils.getBj_zj_sp_type() == 0) {
                        String msg = "水平方向抗剪断试验结束，是否开始摩擦试验？";
                        Log.i("bjzj", msg);
                        CommonClass.Tobj_zj_Rz(utils, 1, msg);
                        String tvmessage = "水平方向抗剪断试验结束，是否开始摩擦试验？" +
                                "<font color=\"#FF0000\">“确定”键开始摩擦试验，“取消”键开始垂直方向卸载。</font>";
                        getCustomDialog(utils, "mc_dialog", "提示", tvmessage, "确定,,取消", "");
                    } else {
                        String msg = "水平方向摩擦试验结束，即将开始垂直方向卸载。";
                        Log.i("bjzj", msg);
                        CommonClass.Tobj_zj_Rz(utils, 1, msg);
                        String tvmessage = "水平方向摩擦试验结束，<font color=\"#FF0000\">即将开始垂直方向卸载。</font>";
                        getCustomDialog(utils, "mc_dialog", "提示", tvmessage, ",,确定", "");
                    }
                } else if (utils.getBj_zj_state().equals("mc_dialog")) {
                    // wait for user
                } else if (utils.getBj_zj_state().equals("mc_cancel")) {
                    // The reference here is the load of the current matrix row of
                    // CommonClass.Par[0], not the live load. The same first-matching-row search is
                    // applied to Par[0].
                    int jhz = (int) (CommonClass.Par[0].getLst_mg().get(CommonClass.Par[0].getMgjbnum()).getKzhz() * 100 + .5F);
                    for (int k = 0; k < CommonClass.Par[0].getLst_mg().size(); k++) {
                        int mhz = (int) (CommonClass.Par[0].getLst_mg().get(k).getKzhz() * 100 + .5F);
                        // 取首行
                        if ((CommonClass.Par[0].getLst_mg().get(k).getBzdhz() == 2 || CommonClass.Par[0].getLst_mg().get(k).getBzdhz() == 3) && jhz > mhz) {
                            CommonClass.Par[0].setMgjbnum(k);
                            CommonClass.Par[0].setsTatus(5);
                            // 以矩阵控载为当前控载值
                            CommonClass.Par[0].setIniBjHz(CommonClass.Par[0].getLst_mg().get(CommonClass.Par[0].getMgjbnum()).getKzhz());
                            break;
                        }
                    }
                    utils.setBj_zj_state("czxz_course");
                    utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "bj_zj_state", utils.getBj_zj_state());
                } else if (utils.getBj_zj_state().equals("czxz_course")) {
                    // 无需处理
                }
            }
        }
        return false;
    }

    // ========== Control load refinement ==========
    private void bjzjjmkz(ConstantUtils utils) {
        // Nothing happens for other channels or when there are no records, so get(j) below always
        // has an index.
        if (utils.getCkqbh1_3() != 1 || utils.getLst_cjb() == null || utils.getLst_cjb().size() <= 0) {
            return;
        }
        ArrayList<ShuJuFiledbzh> lst_cjb = utils.getLst_cjb();
        // Refinement applies only for getpStyle() 21 to 26.
        if (utils.getpStyle() > 20 && utils.getpStyle() <= 26) {
            int j = lst_cjb.size() - 1;
            // mgjbnum：当前控载行号
            if (utils.getMgjbnum() > 0) {
                ShuJuFiledbzh cjb1 = lst_cjb.get(j);
                j -= 1;
                // The search walks back to the nearest record whose rounded load differs from the
                // newest one. It stops after that first such record whether or not refinement
                // fires.
                for (int jj = j; jj >= 0; jj--) {
                    // 前导控载行
                    if (lst_cjb.get(jj).getKzhz_100() != cjb1.getKzhz_100()) {
                        // 本级位移增量达到前级的1.5倍时插入加密控载
                        if (cjb1.getBjwy() >= lst_cjb.get(jj).getBjwy() * 1.5f && lst_cjb.get(jj).getBjwy() > 0) {
                            Mglistinfo mg1 = utils.getLst_mg().get(utils.getMgjbnum() - 1);
                            Mglistinfo mg2 = utils.getLst_mg().get(utils.getMgjbnum());
                            Mglistinfo mgx = new Mglistinfo();
                            mgx = mg2.clone();
                            // The new row repeats the current row with its load raised by half the
                            // last step. For example, rows at 4 and 6 give a new row at 7,
                            // inserted right after the current row.
                            mgx.setKzhz(mg2.getKzhz() + (mg2.getKzhz() - mg1.getKzhz()) / 2);
                            utils.getLst_mg().add(utils.getMgjbnum() + 1, mgx);
                            // The whole updated matrix is written back to config under "kzxl".
                            utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "kzxl", CommonClass.mglisttostr(utils.getLst_mg()));
                            // 写日志
                            String msg = "进入控载加密阶段--本级控载：" + String.format("%.2f", cjb1.getKzhz())
                                    + "--前级控载：" + String.format("%.2f", lst_cjb.get(jj).getKzhz())
                                    + "--本级位移增量：" + String.format("%.2f", cjb1.getBjwy())
                                    + "--前级位移增量：" + String.format("%.2f", lst_cjb.get(jj).getBjwy())
                                    + "--比值倍数：" + String.format("%.2f", cjb1.getBjwy() / lst_cjb.get(jj).getBjwy());
                            Log.i("bjzj", msg);
                            CommonClass.Tobj_zj_Rz(utils, 1, msg);
                            utils.setBj_zjjmkz(1);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * This returns true only when the reaction rig has lifted by more than 10 during a load level
     * of four or more steps. Every other path returns false after updating CU's state and logs, so
     * it must be called once per timer tick.
     */
    private boolean flzzbhjudge(ConstantUtils
                                          CU) {
        String s;
        if (CU.getpStyle() == 0 || CU.getpStyle() == 1 || CU.getpStyle() == 5) {
        } else {
            return false;
        }
        if (CU.getiBuZai() >= 5) {
        } else {
            return false;
        }
        if (CU.getCkqbb() >= 41 && (CU.getWyType() == 3 || CU.getWyType() == 5)) {
        } else {
            return false;
        }
        int njbh = 0;//加载分级数
        if (CU.isJzzdy()) {
            njbh = CU.getMgjbnum() + 1;
        } else if (CU.getIniDjHz() > 0) {
            // Level count is the control load divided by the step load, rounded to nearest; e.g.
            // 1000 / 300 = 3.33 gives 3. It stays 0 when the step load is not positive.
            njbh = (int) (CU.getIniBjHz() / CU.getIniDjHz() + 0.5f);
        }
        if (njbh >= 3) {
        } else {
            return false;
        }

        //判断是否有维荷记录状态识别点动
        if (CU.getsTatus() != 1) {
            if (CU.getFlbj_rzjl_wh() == 1) {
                s = "进入维荷状态--" +
                        "控载值：" + String.format("%.2f", CU.getIniBjHz()) + "--" +
                        "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                        "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                        "拉线位移值：" + String.format("%.1f", CU.getTempLxwy());
                CommonClass.ToFlbj_Rz(CU, 1, s);
                CU.setFlbj_rzjl_wh(2);
            }
            return false;
        }
        CU.setFlbj_rzjl_wh(1);
        float dd_zhi = 0;
        // The jog threshold sits below the control load by a margin that shrinks as the maximum
        // load grows: twice the limit up to 5000, once the limit up to 10000, and half the limit
        // above that.
        if (CU.getIniMaxHz() <= 5000f) {
            dd_zhi = CU.getIniBjHz() - CU.getIniBzLim() * 2;
        } else if (CU.getIniMaxHz() > 5000f && CU.getIniMaxHz() <= 10000f) {
            dd_zhi = CU.getIniBjHz() - CU.getIniBzLim();
        } else {
            dd_zhi = CU.getIniBjHz() - CU.getIniBzLim() * 0.5f;
        }
        // The jog flag moves 1 to 2 to 3. Step 2 logs entry once, and step 3 then blocks the
        // loading analysis on every call.
        if (CU.getTempHZ() >= dd_zhi && CU.getFlbj_rzjl_dd() == 1) {
            CU.setFlbj_rzjl_dd(2);
        }

        //判断是否有点动
        if (CU.getFlbj_rzjl_dd() == 2) {
            s = "进入点动状态--" +
                    "控载值：" + String.format("%.2f", CU.getIniBjHz()) + "--" +
                    "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                    "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                    "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) +
                    "--点动值：" + String.format("%.2f", dd_zhi);
            CommonClass.ToFlbj_Rz(CU, 1, s);
            CU.setFlbj_rzjl_dd(3);
        }
        if (CU.getFlbj_rzjl_dd() == 3) {
            // While jogging, a log line is written only on ticks divisible by 10.
            if (CU.getFlbj_ybgzjs() % 10 == 0) {
                s = "点动状态--" +
                        "控载值：" + String.format("%.2f", CU.getIniBjHz()) + "--" +
                        "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                        "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                        "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) +
                        "--点动值：" + String.format("%.2f", dd_zhi);
                CommonClass.ToFlbj_Rz(CU, 1, s);
            }
            return false;
        }

        //加载(3级)
        if (njbh == 3) {
            // At 0 s the start is logged only when speed is positive and none of the manual or
            // other modes are set. A three-level test only logs and stores K, and never checks
            // uplift.
            if (CU.getFlbj_ybgzjs() == 0) {
                if (CU.getYbSpeed() > 0 && !CU.isSdjy() && !CU.isSdxy() && !CU.isCxyb()) {
                    s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" +
                            "控载值：" + String.format("%.2f", CU.getIniBjHz()) + "--" +
                            "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                            "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                            "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) + "--" +
                            "K值列表：" + CommonClass.strlisttostr(CU.getFlbj_upklist());
                    CommonClass.ToFlbj_Rz(CU, 1, s);
                }
            } else if (CU.getFlbj_ybgzjs() == 10) {
                CU.setFlbj_10shz(CU.getTempHZ());
                s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" +
                        "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                        "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                        "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) + "--" +
                        "K值列表：" + CommonClass.strlisttostr(CU.getFlbj_upklist());
                CommonClass.ToFlbj_Rz(CU, 1, s);
            } else if (CU.getFlbj_ybgzjs() == 20) {
                // At 20 s the last K slot becomes the load gained since the 10 s sample. It is
                // then persisted as upklist, so the list must already be non-empty here.
                CU.getFlbj_upklist().set(CU.getFlbj_upklist().size() - 1,
                        String.format("%.2f", CU.getTempHZ() - CU.getFlbj_10shz()));
                CU.getMysqlconfig().addConfig(CU.getCfgtbname(), "upklist",
                        CommonClass.strlisttostr(CU.getFlbj_upklist()));//记录
                s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" +
                        "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                        "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                        "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) + "--" +
                        "K值列表：" + CommonClass.strlisttostr(CU.getFlbj_upklist());
                CommonClass.ToFlbj_Rz(CU, 1, s);
            }
            return false;
        }

        //加载(4级及以上)
        if (njbh >= 4) {
            if (CU.getFlbj_ybgzjs() == 0) {
                if (CU.getYbSpeed() > 0 && !CU.isSdjy() && !CU.isSdxy() && !CU.isCxyb()) {
                    s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" +
                            "控载值：" + String.format("%.2f", CU.getIniBjHz()) + "--" +
                            "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                            "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                            "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) + "--" +
                            "K值列表：" + CommonClass.strlisttostr(CU.getFlbj_upklist());
                    CommonClass.ToFlbj_Rz(CU, 1, s);
                }
            } else if (CU.getFlbj_ybgzjs() >= 10) {
                if (CU.getFlbj_ybgzjs() == 10) {
                    CU.setFlbj_10shz(CU.getTempHZ());
                } else if (CU.getFlbj_ybgzjs() == 20
                        ) {
                    CU.getFlbj_upklist().set(CU.getFlbj_upklist().size() - 1,
                            String.format("%.2f", CU.getTempHZ() - CU.getFlbj_10shz()));
                    CU.getMysqlconfig().addConfig(CU.getCfgtbname(), "upklist",
                            CommonClass.strlisttostr(CU.getFlbj_upklist()));//记录
                }

                // Samples are taken every 10 s until settlement has been decided (nonzero).
                if (CU.getFlbj_zchenjiang() == 0) {
                    if (CU.getFlbj_ybgzjs() % 10 == 0) {//每10秒记录一次
                        CU.getFlbj_hzlist().add(String.format("%.2f", CU.getTempHZ()));
                        CU.getFlbj_pjwylist().add(String.format("%.2f", CU.getPjwy()));
                        CU.getFlbj_lxwylist().add(String.format("%.1f", CU.getTempLxwy()));
                        s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" +
                                "荷载列表：" + CommonClass.strlisttostr(CU.getFlbj_hzlist()) + "--" +
                                "平均位移列表：" + CommonClass.strlisttostr(CU.getFlbj_pjwylist()) + "--" +
                                "拉线位移列表：" + CommonClass.strlisttostr(CU.getFlbj_lxwylist()) + "--" +
                                "K值列表：" + CommonClass.strlisttostr(CU.getFlbj_upklist()) + "--" +
                                "K值：" + String.valueOf(CU.getFlbj_upk());
                        CommonClass.ToFlbj_Rz(CU, 1, s);
                        if (CU.getFlbj_hzlist().size() == 1) {//说明是第一次
                            // The entry at size-2 is the previous level's K, because the last
                            // entry is the current level's slot, overwritten at 20 s. A missing,
                            // non-numeric or non-positive value is replaced by the -10000 marker.
                            if (CU.getFlbj_upklist().size() >= 2 && CommonClass.isNumber(CU.getFlbj_upklist().get(CU.getFlbj_upklist().size() - 2))) {
                                if (!(Float.parseFloat(CU.getFlbj_upklist().get(CU.getFlbj_upklist().size() - 2)) <= 0)) {
                                    float k = Float.parseFloat(CU.getFlbj_upklist().get(CU.getFlbj_upklist().size() - 2));//上一级的K
                                    CU.setFlbj_upk(k);
                                } else {
                                    CU.setFlbj_upk(-10000f);
                                }
                            } else {
                                CU.setFlbj_upk(-10000f);
                            }
                        } else if (CU.getFlbj_hzlist().size() == 2) {//说明是第二次
                            float k = CU.getFlbj_upk();//第一次计算的k值
                            // Only the -10000 marker reaches here, and it means there was no
                            // usable previous-level K. The first rise is then taken as K and no
                            // turning point is judged on this pass.
                            if (k <= -10000f){
                                if (CU.getFlbj_rzjl_kerr() == 1) {
                                    s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" + "上一级K值小于等于0无效";
                                    CommonClass.ToFlbj_Rz(CU, 1, s);
                                    CU.setFlbj_rzjl_kerr(2);
                                }
                                float Xn = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 2));
                                float Xn1 = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 1));
                                CU.setFlbj_upk(Xn1 - Xn);
                                return false;
                            }
                            float Xn = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 2));
                            float Xn1 = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 1));
                            // A step counts as a turning point when the 10-second load rise falls
                            // below 30% of the reference K; e.g. with K = 40 any rise under 12
                            // counts. A normal step replaces K with the new rise.
                            if (Xn1 - Xn < k * 0.3f) {//拐点
                                CU.setFlbj_guaidian(CU.getFlbj_guaidian() + 1);
                            } else {//不是拐点
                                CU.setFlbj_guaidian(0);
                                Xn = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 2));
                                Xn1 = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 1));
                                CU.setFlbj_upk(Xn1 - Xn);//当前加载（n级）K
                            }
                        }
                        if (CU.getFlbj_hzlist().size() >= 3) {//判断是不是拐点
                            float k = CU.getFlbj_upk();//当前的k值
                            float Xn1 = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 2));
                            float Xn2 = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 1));
                            if (Xn2 - Xn1 < k * 0.3f) {//拐点
                                CU.setFlbj_guaidian(CU.getFlbj_guaidian() + 1);
                            } else {//不是拐点
                                CU.setFlbj_guaidian(0);
                                Xn1 = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 2));
                                Xn2 = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 1));
                                CU.setFlbj_upk(Xn2 - Xn1);//当前加载（n级）K
                            }
                        }
                        // Exactly two turning points in a row trigger the checks below. A third
                        // consecutive one skips them, since the count only equals 2 once until a
                        // normal step resets it to 0.
                        if (CU.getFlbj_guaidian() == 2) {//连续2个拐点
                            s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" + "出现拐点";
                            CommonClass.ToFlbj_Rz(CU, 1, s);

                            if (CU.getFlbj_pjwylist().size() >= 3) {//判断是否有沉降
                                // Pn, Pn1 and Pn2 are the last three 10-second displacement
                                // samples. Settlement is ruled out only if both steps are at most
                                // 0.5; e.g. 1.20, 1.50, 1.90 has no settlement, but 1.20, 1.80,
                                // 1.90 has.
                                float Pn = Float.parseFloat(CU.getFlbj_pjwylist().get(CU.getFlbj_pjwylist().size() - 3));
                                float Pn1 = Float.parseFloat(CU.getFlbj_pjwylist().get(CU.getFlbj_pjwylist().size() - 2));
                                float Pn2 = Float.parseFloat(CU.getFlbj_pjwylist().get(CU.getFlbj_pjwylist().size() - 1));
                                if (Pn1 - Pn <= 0.5f && Pn2 - Pn1 <= 0.5f) {//无下沉
                                    CU.setFlbj_zchenjiang(1);
                                    s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" + "桩身未沉降";
                                    CommonClass.ToFlbj_Rz(CU, 1, s);
                                } else {//下沉了
                                    CU.setFlbj_zchenjiang(2);
                                    s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" + "桩身沉降";
                                    CommonClass.ToFlbj_Rz(CU, 1, s);
                                }
                            }
                            if (CU.getFlbj_zchenjiang() == 1 && CU.getLxwytd() == 1 && CU.getLxwygzbj() <= 15) {
                                if (CU.getFlbj_lxwylist().size() <= 0) {//无基准值时取当前值
                                    CU.getFlbj_lxwylist().add(String.format("%.1f", CU.getTempLxwy()));
                                }
                                // Uplift is the current pull-wire displacement minus the oldest
                                // kept sample. A rise of more than 10 is the only path that
                                // returns true.
                                float Ln = Float.parseFloat(CU.getFlbj_lxwylist().get(0));
                                float Ln1 = CU.getTempLxwy();
                                CU.setFlbj_taiqi(Ln1 - Ln);
                                s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" +
                                        "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                                        "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                                        "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) + "--" +
                                        "反力装置抬起：" + String.format("%.1f", Ln1 - Ln);
                                CommonClass.ToFlbj_Rz(CU, 1, s);
                                if (Ln1 - Ln >10){
                                    return true;
                                }
                            }
                        }
                        // Each list is trimmed to its last three samples, because the
                        // turning-point and settlement checks only look back three entries. The
                        // uplift baseline at index 0 therefore moves forward over time.
                        if (CU.getFlbj_hzlist().size() >= 3) {
                            CU.getFlbj_hzlist().subList(0,
                                    CU.getFlbj_hzlist().size() - 3).clear();
                        }
                        if (CU.getFlbj_pjwylist().size() >= 3) {
                            CU.getFlbj_pjwylist().subList(0,
                                    CU.getFlbj_pjwylist().size() - 3).clear();
                        }
                        if (CU.getFlbj_lxwylist().size() >= 3) {
                            CU.getFlbj_lxwylist().subList(0,
                                    CU.getFlbj_lxwylist().size() - 3).clear();
                        }
                    }
                } else {//已判断过沉降
                    // Once settlement has been decided, uplift is checked every 2 s instead of
                    // every 10 s, and only when settlement was ruled out (1). A result of 2 stops
                    // all further checks for this level.
                    if (CU.getFlbj_zchenjiang() == 1 && CU.getFlbj_ybgzjs() % 2 == 0 && CU.getLxwytd() == 1 && CU.getLxwygzbj() <= 15) {
                        if (CU.getFlbj_lxwylist().size() <= 0) {//无基准值时取当前值
                            // This baseline uses String.valueOf, so it has full precision. The
                            // sampling path above rounds to one decimal with "%.1f".
                            CU.getFlbj_lxwylist().add(String.valueOf(CU.getTempLxwy()));
                        }
                        float Ln = Float.parseFloat(CU.getFlbj_lxwylist().get(0));
                        float Ln1 = CU.getTempLxwy();
                        CU.setFlbj_taiqi(Ln1 - Ln);
                        s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" +
                                "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                                "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                                "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) + "--" +
                                "反力装置抬起：" + String.format("%.1f", Ln1 - Ln);
                        CommonClass.ToFlbj_Rz(CU, 1, s);
                        if (Ln1 - Ln >10){
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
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
