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
import com.uhf.uhf.serialport.SerialPort;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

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



}
