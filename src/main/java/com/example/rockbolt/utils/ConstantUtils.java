/*
 * Holds one large set of shared mutable state: eight-slot arrays per channel, scalar limits,
 * counters and flags, lists of items waiting to be sent, and handles to Bluetooth, USB-serial,
 * socket, sound and database objects. Each field is private and reached only through a plain
 * getter that returns the stored reference and a setter that replaces it. The accessors do no
 * validation, copying or synchronization, so any rule about these values lives in the callers that
 * share an instance. Arrays and lists come back from getters as the live objects, so a write
 * through them changes this instance at once. The field initializers are the only logic here, and
 * the class declares no constructor of its own.
 */
package com.example.rockbolt.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.media.SoundPool;
import android.os.Handler;

import com.uhf.uhf.serialport.FT311UARTInterface;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * 常用常量序列化类
 */
public class ConstantUtils implements Serializable {
    /**
     * Fixed so default Java serialization accepts streams written by this class. A stream with
     * another value is rejected with InvalidClassException. During deserialization the field
     * initializers below do not run, because only the no-arg constructor of the first
     * non-serializable superclass, Object, is called. A field missing from an older stream
     * therefore reads back as 0, false or null; for example wyLim would come back as 0, not 40.
     */
    private static final long serialVersionUID = 429737503682280249L;
    /**
     * Created empty with each new instance, so getLst_db returns a list and not null, unless
     * setLst_db has been given null.
     */
    private ArrayList<ShuJuFile> lst_db = new ArrayList<ShuJuFile>();
    /**
     * Holds ShuJuFiledbzh items, a different element type from lst_db, so the two lists cannot be
     * swapped through their setters.
     */
    private ArrayList<ShuJuFiledbzh> lst_cjb = new ArrayList<ShuJuFiledbzh>();
    private ArrayList<Mglistinfo> lst_mg = new ArrayList<Mglistinfo>();
    /**
     * This list and lst_GPRS_rz hold the same element type but are separate objects, so an item
     * added to one does not appear in the other.
     */
    private ArrayList<DaifashujuData> lst_GPRS = new ArrayList<DaifashujuData>();// 待发数据
    /**
     * Plain strings, starting empty. Duplicates are allowed because ArrayList does no
     * de-duplication.
     */
    private ArrayList<String> lst_gzwarning = new ArrayList<String>();// 故障声光
    /**
     * Separate from lst_GPRS although both hold DaifashujuData; each has its own getter and setter
     * pair.
     */
    private ArrayList<DaifashujuData> lst_GPRS_rz = new ArrayList<DaifashujuData>();// 待发送数据
    /**
     * These four flbj string lists each start as their own empty ArrayList, so clearing one leaves
     * the others untouched.
     */
    private ArrayList<String> flbj_upklist = new ArrayList<String>();
    private ArrayList<String> flbj_hzlist = new ArrayList<String>();
    private ArrayList<String> flbj_pjwylist = new ArrayList<String>();
    private ArrayList<String> flbj_lxwylist = new ArrayList<String>();
    /**
     * Holds ShuJuFile items like lst_db but is a different list object. bj_zj_fz below is a single
     * ShuJuFile that is kept apart from this list.
     */
    private ArrayList<ShuJuFile> bj_zjhzlist = new ArrayList<ShuJuFile>();
    /**
     * Starts at 10. The setter takes any int, including 0 or negative values.
     */
    private int yqxh = 10;// 仪器编号
    /**
     * An ordinary instance field, not a constant. setVersion can change it at runtime, and a
     * serialized copy carries whatever value it held.
     */
    private String version = "2.1.9";
    /**
     * Starts empty and is kept apart from version; nothing in this class compares the two.
     */
    private String Strversion = "";     // 服务器版本信息
    /**
     * The first four slots start at 1 and the last four at 0. Being an int array, it accepts
     * values other than 0 and 1 without complaint.
     */
    private int[] wy = new int[]{1, 1, 1, 1, 0, 0, 0, 0};// 表盘无压设置
    /**
     * Java fills a new boolean array with false, so all eight slots start false even though wy
     * starts with four slots at 1.
     */
    private boolean[] cWY = new boolean[8];// 参与显示无压
    /**
     * All eight values start at 0.0f and are only read or replaced through getTempWY and
     * setTempWY.
     */
    private float[] tempWY = new float[]{0, 0, 0, 0, 0, 0, 0, 0};// 临时存放表盘值，传递给网络发送
    private float[] zeroWy = new float[]{0, 0, 0, 0, 0, 0, 0, 0}; // 表盘零点10位
    /**
     * All eight slots start at 1. This differs from wy, where slots 4 to 7 start at 0, so the two
     * arrays disagree by default for those slots.
     */
    private int[] WyState = new int[]{1, 1, 1, 1, 1, 1, 1, 1};// 表盘是否启用 1 启用 0 关闭
    /**
     * Has ten slots while the nearby per-channel arrays have eight. An index shared between this
     * array and the others must stay below 8 to be valid for all of them.
     */
    private int[] bhCount = new int[10];// 表盘编号处理
    /**
     * Entries start as empty strings rather than null, so calling a String method on an entry does
     * not throw until a null is stored there.
     */
    private String[] wybhlist = new String[]{"", "", "", "", "", "", "", ""};
    private int[] wydl = new int[8];//无压电量判断
    /**
     * Each slot starts at 20, the same default used by hz8XXgzbj, Hzgzbj and Lxwygzbj. Each of
     * these is a separate field, so changing one leaves the others as they were.
     */
    private int[] wygzbj = new int[]{20, 20, 20, 20, 20, 20, 20, 20};
    private float[] wyiniDat = new float[]{0, 0, 0, 0, 0, 0, 0, 0}; // 表盘初始数据
    private float[] wymedDat = new float[]{0, 0, 0, 0, 0, 0, 0, 0}; // 表盘求平均数据
    /**
     * All slots start at 1 rather than 0, unlike the float arrays beside it.
     */
    private int[] wyfxDat = new int[]{1, 1, 1, 1, 1, 1, 1, 1}; // 表盘计算方向
    private float[] hziniDat = new float[]{0, 0, 0, 0, 0, 0, 0, 0}; // 锁荷初始数据
    private float[] GPRSWY = new float[]{0, 0, 0, 0, 0, 0, 0, 0}; // GPRS表盘值
    /**
     * An int array filled with 0 by Java's default array initialization.
     */
    private int[] wybb = new int[8];//表盘版本 re4显示小数点
    private float[] wyjy = new float[]{0, 0, 0, 0, 0, 0, 0, 0};//表盘校验
    /**
     * Eight empty strings, following the same non-null start as wybhlist.
     */
    private String[] hz8XXcgqbh = new String[]{"", "", "", "", "", "", "", ""};// 锁荷传感器编号
    /**
     * Every slot starts at 1000. This field and the two arrays after it are separate objects, so
     * one slot can be changed in one array without touching the others.
     */
    private int[] hz8XXcgqlc = new int[]{1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000};// 锁荷传感器量程
    /**
     * Each slot starts at 1.8f. That matches the default of cgqxtbd but not cgqXs, which starts at
     * 2.6f.
     */
    private float[] hz8XXcgqXs = new float[]{1.8f, 1.8f, 1.8f, 1.8f, 1.8f, 1.8f, 1.8f, 1.8f};// 锁荷传感器系数
    private float[] hz8XXzerovgq = new float[]{0, 0, 0, 0, 0, 0, 0, 0}; // 模拟传感器零点6位
    private float[] hz8XXiniDat = new float[]{0, 0, 0, 0, 0, 0, 0, 0}; // 锁荷初始数据
    private float[] hz8XXtempHz = new float[]{0, 0, 0, 0, 0, 0, 0, 0}; // 临时存放锁荷值，传递给网络发送
    private float[] hz8XXGPRSHZ = new float[]{0, 0, 0, 0, 0, 0, 0, 0}; // GPRS锁荷值
    /**
     * Starts at 0, as does Hz8XXtd. Their setters accept any int, with no link to the length of
     * the hz8XX arrays, which stays at eight unless a setter replaces an array.
     */
    private int Hz8XX = 0;        //八通道或四通道
    private int Hz8XXtd = 0;        //锁荷传感器通道数
    /**
     * Java fills this with 0, so every switch starts at 0, not at the 1 that the field comment
     * describes as on.
     */
    private int[] hz8XXkg = new int[8];// 锁荷开关1开
    private int[] hz8XXgzbj = new int[]{20, 20, 20, 20, 20, 20, 20, 20};// 锁荷故障报警默认20
    /**
     * Starts with every slot at 1, while hz8XXkg starts at all 0, so the two arrays disagree until
     * callers set them.
     */
    private int[] hz8XXState = new int[]{1, 1, 1, 1, 1, 1, 1, 1};// 锁荷是否启用 1 启用 0 关闭
    private int bjctr1 = 0;
    private int hlctr1 = 0;
    /**
     * A new instance starts with this true. A deserialized instance keeps the saved value instead,
     * because initializers do not run on deserialization.
     */
    private boolean Systemini = true;// 判断系统初始化是不是第一次启动
    /**
     * A long starting at 0. Its accessors pass longs, so a value such as a millisecond count fits
     * without narrowing.
     */
    private long xitongshijianT = 0;
    private int ddCount = 0;// 电量显示
    private int ybSpeed = 0;//蜂鸣器频率
    private int bbSound = 0;// 报警声音
    private int numCount = 0;
    private int aMount = 0;
    private boolean probeginer = false;
    private int sTatus = 0;
    /**
     * pStyle and fAria both start at 1, one as int and one as float.
     */
    private int pStyle = 1;
    private float fAria = 1;
    /**
     * Starts at 15. The setter stores whatever int it is given.
     */
    private int wyByte = 15;
    private boolean beforW = false;// 引用作用
    private String proFileName = "";
    private String proFileName1 = "";
    private String proFileName2 = "";
    /**
     * Starts empty, like the other proFileName strings. No file is opened or checked here.
     */
    private String proCfFileName = "";// config.ini
    /**
     * A single float that is separate from the eight-slot hz8XXzerovgq array below, although the
     * two carry the same trailing comment.
     */
    private float zerovgq = 0.0f; // 模拟传感器零点6位
    private boolean wOk = false;// 判断是否可以写数据
    private boolean wRite0 = false;
    private int xzcount = 0;//系统初始化下载
    private int tCount = 0;// 时间基数
    private boolean sdjl = false;
    private boolean sdjy = false;
    private boolean sdxy = false;
    private int rsound = 0;
    /**
     * Java bytes are signed and range from -128 to 127. A caller holding an int must cast it; for
     * example (byte) 200 is stored as -56.
     */
    private byte xgbzbite = 0;
    private byte xgbzbite1 = 0;
    private byte xgbzbite2 = 0;
    private float tempHZ = 0;// 锁荷临时值
    private float tempYY = 0;// 锁荷油压临时值
    private float pjwy = 0;// 锁荷中平均无压
    private float sbpjwy = 0;// 上报的平均无压
    private String curlsh2 = "";
    private String curlsh = "";
    private String curzh = "";
    /**
     * Starts at 0. No ordering is enforced among these limits: setters accept iniMaxHz below
     * iniDjHz or iniBzLim.
     */
    private float iniHz = 0;// 锁荷初始值
    private float iniBjHz = 0;// 原始报警锁荷值
    private float iniBzLim = 10;// 夹片上升报警值
    private float iniDjHz = 100;// 夹片上升点击值
    /**
     * Starts at 1000, ten times iniDjHz's default of 100 and a hundred times iniBzLim's default of
     * 10.
     */
    private float iniMaxHz = 1000;// 锁荷报警值
    private int iniFjs = 10;
    /**
     * Starts at 2, while iniFjs starts at 10. Both are plain ints with no range check.
     */
    private int iniXzjs = 2; //夹片下滑数
    private float iniCzl = 0;//初始荷重量
    /**
     * Starts true; its accessor pair is isCtrStyle and setCtrStyle.
     */
    private boolean ctrStyle = true;
    private int mgjbnum = 0;// 码管计步数
    /**
     * Starts at 150. The class never counts it down itself; only callers change it through
     * setWokTime.
     */
    private int wokTime = 150;//开机计时
    private boolean sendfj = false;
    private boolean sendfirst = false;
    /**
     * gprsOK and stateOK start true, while gprstest starts false.
     */
    private boolean gprsOK = true;
    private boolean stateOK = true;
    private boolean gprstest = false;
    //==========================================================================
    private float wyLim = 40;// 无压报警阀值
    /**
     * A float starting at 10. Fractional values such as 2.5 are accepted.
     */
    private float bjycj = 10;// 报警延长开机时间
    private float wyOver = 40;// 无压极限阀值
    private float mgsb = 40;
    private boolean changingwy = false;// 是否已经在更换传感器故障
    /**
     * Starts at 2, while Hz8XXcgqlx starts at 3 and sjcgqlx at 1. These are three separate ints
     * with different defaults.
     */
    private int cgqlx = 2;// 配置传感器型号
    private int yljsfs = 1;// 锁荷压力计算方式
    private int ldfs = 1;// 锁荷流动方式
    private String cgqBh = "";// 传感器编号
    private String cgqBh1 = "";// 传感器编号
    /**
     * Starts at 80. Its setter does not touch cgqlmd, so changing one leaves the other as it was.
     */
    private int cgqlc = 80;// 传感器量程
    /**
     * Starts at 2.6666667f. As a float it holds about seven significant digits.
     */
    private float cgqlmd = 2.6666667f;// 传感器灵敏度
    private float cgqxtbd = 1.8f;// 传感器系统比对
    private String qjdBh = "";// 切割点数值编号
    private String qjdxh = ""; // 切割点数值型号
    private int dbYl = 1;// 双泵压力
    private int qjdgs = 1;// 切割点个数
    /**
     * edcl is a float starting at 1000, and edyy below starts at 65. Neither setter checks the
     * value against the other field.
     */
    private float edcl = 1000;// 双泵压力超过此值时间
    private float edyy = 65;// 双泵压力阀值
    /**
     * hga starts at 0 and hgb at 0.065f. They are set separately, so changing one through its
     * setter leaves the other as it was.
     */
    private float hga = 0f;// 传感器标定斜率
    private float hgb = 0.065f;// 传感器标定常数
    /**
     * Starts at 2.6f, which differs from both cgqxtbd's default of 1.8f and cgqlmd's default.
     */
    private float cgqXs = 2.6f;// 传感器系数
    //==========================================================================
    private int XunHuanCiShu = 1;
    private int CaiYangCiShu = 0;
    private int JiaHeDengJi = 0;
    private int Benjilishi = 0;
    private boolean noeng = false;
    /**
     * Takes the wall-clock time when the instance is constructed. The getter returns this same
     * mutable Date, so calling setTime on the returned object changes the stored value.
     */
    private Date CurTime = new Date();
    private boolean ZanTing = false;
    private boolean ZanTingzd = false;
    private int ssjk = 0;//锁荷预升多少
    private int ssjs = 0;// 初始化值 掉载
    private boolean ssbol = false;
    /**
     * SZyy is a float starting at 0, and the two boolean flags after it start false.
     */
    private float SZyy = 0;
    private boolean SZyyType = false;
    private boolean SZyyTypeOver = false;
    /**
     * A long starting at 0, separate from xitongshijianT although both are long time-like fields.
     */
    private long LongTime = 0;
    /**
     * Starts at 67, not 0, unlike the counters around it.
     */
    private int izdCount = 67;
    private int XinHaoFa = 0;
    private int XinHaoShou = 0;
    private int XinHaonum = 0;
    /**
     * Starts at -1, the only negative default among these nearby ints, which lets a stored 0 be
     * told apart from never having been set.
     */
    private int RSSI = -1;
    /**
     * qdBH and zjbh both start as the same six-character string rather than empty, and they are
     * separate fields.
     */
    private String qdBH = "111111";
    private String zjbh="111111";
    /**
     * A byte starting at 1, while xthz starts at 0. Both setters take a byte, so an int argument
     * needs a cast.
     */
    private byte dqdjzt = 1;
    private byte xthz = 0;            //系统状态
    /**
     * Starts at 18. The setter accepts any int.
     */
    private int qdzdkz = 18;
    private boolean Sending = false;
    private boolean Senderr = false;
    /**
     * Starts at 3. The setter accepts any int, not only the four codes the field comment lists.
     */
    private int WyType = 3;//无压类型 1：CMOS，2：不接无压控制器 3：CMOS加断电功能，4：CMOS加断电功能 和测线端检测
    private float GPRSHz = 0;// GPRS锁荷值
    private float GPRSYy = 0;// GPRS油压值
    /**
     * These four floats start at 0.0f. A value with more than about seven significant digits is
     * rounded when stored.
     */
    private float m_gpsjd = 0f;
    private float m_gpswd = 0f;
    private float jd = 0f;
    private float wd = 0f;
    private int sToppType = 0;
    private boolean rgqt = false;
    private boolean wybh = false;
    private boolean jzbh = false;
    private float m_gpszjjd = 0f;
    private float m_gpszjwd = 0f;
    /**
     * A single int starting at 1. It is separate from the eight-slot hz8XXState array, and neither
     * is updated when the other changes.
     */
    private int HzState = 1;//开关默认1 开
    private int Hzgzbj = 20;//锁荷故障报警默认20
    /**
     * These three flags all start true.
     */
    private boolean boolzdjz = true;
    private boolean booljltsy = true;
    private boolean boolkbbj = true;
    private String gcname = "";
    private String Mkctrl = "";
    private String Atctrl = "";
    /**
     * s_xd and r_xd start at 0, while r_xdcom starts at 1000, so the two read values differ by
     * default.
     */
    private int s_xd = 0;
    private int r_xd = 0;//读取的实际延迟时间
    private int r_xdcom = 1000;//读取的实际延迟时间
    private boolean StopSelect = false;
    private int YeWei = 0;
    private int Qddl = 0;
    private int Qdcd = 0;
    private int Qdjd = 0;
    private String shouji = "";
    private float jzbjkbljcj = 0;
    private float sjxttimeljcj = 0;
    private boolean xiezaihuitanflag = false;
    private boolean jiazaihuitanflag = false;
    private int threeweiwen = 0;
    private int sbinfocount = 0;
    /**
     * These three start at -1, as do their rz_ counterparts. Setting zjcd does not change rz_zjcd;
     * each pair is kept in step only by callers.
     */
    private int zjdlbfb = -1;
    private int zjcd = -1;
    private int zjspq = -1;
    /**
     * Starts false, while rz_wygztingzhi, wyGZtingzhi and hzGZtingzhi start true.
     */
    private boolean zjdl_low_tingzhi = false;
    private int rz_zjdlbfb = -1;
    private int rz_zjcd = -1;
    private int rz_zjspq = -1;
    private boolean rz_zanting = false;
    private boolean rz_zantingzd = false;
    /**
     * rz_status starts at 0, matching sTatus's default, but the two are separate ints.
     */
    private int rz_status = 0;
    private int rz_iBuZai = 0;
    private boolean rz_wygztingzhi = true;
    private boolean qianyabj = false;
    private boolean zantingbj = false;

    /**
     * Starts at 3. Its setter parameter is spelled differently from the field, so the assignment
     * works without a this qualifier.
     */
    private int Hz8XXcgqlx = 3;//传感器类型
    private int iBuZai = 0;
    private int GZyanchi = 0;
    private int GZyanchi2 = 0;
    private int timejg = 0;
    private int iniChangeYqxhJs = 0;
    /**
     * wyGZtingzhi and hzGZtingzhi both start true, and each has its own setter.
     */
    private boolean wyGZtingzhi = true;
    private boolean hzGZtingzhi = true;
    private boolean hzqlbool = false;
    private int bjtsy = 0;
    private float gyqybh = 0;
    private int displaycount = 0;
    private boolean displayctr = false;
    private float ddsbw = 0;
    private boolean bool_ddsbw = false;
    private int pwnum = 0;
    private int ybqtdjs = 0;
    private int zdxz = 1;
    private int bjdxts = 0;
    private String gzinfo = "";
    /**
     * sjpStyle starts at 1, matching pStyle's default, while sjwytype starts at 3, matching
     * WyType. All of these are separate fields.
     */
    private int sjpStyle = 1;
    private float sjzdhz = 0;
    private int sjwytype = 3;
    private int sjcgqlx = 1;
    private int sjlxwytd = 0;
    private int wyQingLingByte = 0;   //无压虚位清零字节
    /**
     * The C-style brackets declare the same int[] type as elsewhere. The default pattern matches
     * wy, but this is a separate array, so writing into wy does not change it.
     */
    private int sjwytd[] = new int[]{1, 1, 1, 1, 0, 0, 0, 0};        //数据传感器
    /**
     * Eight ints filled with 0 by Java, separate from hz8XXkg although both start all 0.
     */
    private int sjhz8xxtd[] = new int[8];        //数据传感器
    private boolean cxyb = false;
    private boolean qyztjcbz = false;
    private boolean gzinfobool = false;
    private int gzinfomusic = 0;
    private boolean qlbool=false;
    private int qljs=0;
    private String detailstr = "";
    private int ijo = 0;
    private int ijo1 = 0;
    /**
     * A signed byte starting at 0. Its setter needs a cast for int arguments.
     */
    private byte JzOne = 0;
    private int mj = 0;
    /**
     * TongXunNum1 starts at 0, while TongXunNum2 and TongXunNum3 start at 1.
     */
    private int TongXunNum1 = 0;
    private int TongXunNum2 = 1;
    private int TongXunNum3 = 1;
    /**
     * Starts at 2. The setter accepts any int.
     */
    private int icsta = 2;
    private int gprsTime = 0;
    private int gprsTimeyc = 0;
    private int stateTime = 0;
    private int sendSMSCount1 = 0;
    private String idc_kzzt = "";
    private boolean sdjzctr = false;
    private int sdjzcount = 0;
    private String gprsTips = "";
    private String gprsTipsMain = "";
    private String gprsErr = "";
    private String reMsg = "";
    private int cspwstime = 0;
    private boolean hzyanchi = false;
    /**
     * cfgtbname and cfgexptbname start as non-empty strings, unlike most strings here, and either
     * can be replaced through its setter.
     */
    private String cfgtbname = "config";
    private String cfgexptbname = "configexp";
    /**
     * Starts at 1.
     */
    private int ckqbh1_3 = 1;
    private boolean ckqtd = false;
    private boolean sdszxd = false;
    private int hzbhzcjb = 0;
    private int ljxzbh = 0;
    private boolean jzzdy = false;
    /**
     * Starts true, while the two flags before it start false.
     */
    private boolean wywlj = true;
    //4测线端设置参数
    private int guanjicount = 3;//关机时间
    private int wysum = 4;//无压个数
    private int ckqbb = 0;//测线端的版本
    private String strkzxl = "";
    private boolean bsdss=false;
    private int scsjkg = 0;
    private int Ybkzgz = 0;
    //Lxwyjz是否启用，lxwy在sj只存进去不显示，只在线上时显示
    private int Lxwytd=0;   //0 未检测到锁荷，1检测到
    private String Lxwybh = "";
    private int Lxwydl = 0;
    /**
     * Starts at 1, like HzState. Lxwygzbj below starts at 20, like Hzgzbj.
     */
    private int LxwyState = 1;      //开关
    private int Lxwybb = 0;
    /**
     * These Lxwy floats are single values, where the wy fields above hold eight-slot arrays.
     */
    private float zeroLxwy = 0;
    private float tempLxwy = 0;      //全局临时
    private float gprsLxwy = 0;      //gprs无压
    private int Lxwygzbj = 20;      //报警设置
    private float LxwyiniDat = 0;
    private float LxwymedDat = 0;
    private float Lxwyjy = 0;
    /**
     * Starts at 1, the same default as each wyfxDat slot.
     */
    private int LxwyfxDat = 1;

    /**
     * Starts at 0.2f. Qjdcsxc starts at -1f and Qjdxcbjz at 180f.
     */
    private float Wyftqc = 0.2f;
    private float Qjdcsxc = -1f;
    private float Qjdxcbjz = 180f;
    private float Zhuangjing = 0;
    private float Zhuangchang = 0;
    private float Mkzj = 0;
    private float Mgdcd = 0;
    /**
     * These flbj counters all start at 0, while flbj_taiqi starts at -1.
     */
    private int flbj_ybgzjs=0;
    private int flbj_guaidian=0;
    private int flbj_zchenjiang=0;
    private float flbj_10shz=0;
    /**
     * Starts at -1f, so 0 can be told apart from unset.
     */
    private float flbj_taiqi=-1;
    private float flbj_upk=0;
    private int flbj_rzjl_wh=0;
    private int flbj_rzjl_dd=0;
    private int flbj_rzjl_kerr=0;
    //===============================================
    private int ckqtdjs=0;
    /**
     * Starts false, like qlbool and hzqlbool.
     */
    private boolean syqlbool = false;

    /**
     * jz_sl and xz_sl are floats starting at 0. zd_yb_lx starts at 0, while bh_780_kg starts at 1.
     */
    private float jz_sl=0; //加长钢绞线长度
    private float xz_sl=0; //新增钢绞线长度
    private int zd_yb_lx=0; //阳极类型
    private int bh_780_kg=1; //编号来自何处
   // 红壁与内挂管配置参数
    private String bj_cdwz="";
    /**
     * bj_yx and bj_fhcd start with non-empty default text, unlike the other bj_ strings, which
     * start empty.
     */
    private String bj_yx="灰岩";
    private String bj_fhcd="微新";
    private int bj_syzt=0;
    private String bj_syry="";
    private int bj_ybxz=0;
    private int bj_ybxzhi=0;
    /**
     * bj_ybmj starts at 2000 and bj_jqmj at 2500. bj_bsb starts at 0.23f, and bj_gzmcxs at 0.014f,
     * which a float stores only approximately.
     */
    private float bj_ybmj=2000;
    private float bj_bsb=0.23f;
    private float bj_jqmj=2500;
    private float bj_gzmcxs=0.014f;
    /**
     * Starts at 13, while bj_bxml and bj_txml start at 0.
     */
    private float bj_xjjd=13;
    private float bj_bxml=0;
    private float bj_txml=0;
    /**
     * These bj_ ints all start at 0. Their setters accept any int, including codes beyond those
     * named in the field comments.
     */
    private int bj_zjjmkz=0;//掌子面加密程序控制 0 默认开启   1关闭 小于5倍
    private int bj_zj_zdbzfzjs=0;//掌子面长度不足 最大补孔数
    private int bj_zj_sdbzfzjs=0;//掌子面长度不足 最大补孔数
    private int bj_zj_sp_type=0;//0 单排  1 双排+
    private int bj_zj_sp_jltype=0;//0 工程毕托管 1 规范毕托管
    /**
     * Starts empty. No format is checked when the string is stored.
     */
    private String bj_zj_state="";//以00的形式拼接
    /**
     * Starts at 1, the same default as the nearby Qd-style fields that start at 1.
     */
    private int Qdlx = 1;
    private String cgq_780_id = "";
    private String sjlsh = "";
    private String sjzh = "";
    /**
     * A ShuJuFile built with each new instance, so the getter returns a non-null object until the
     * setter replaces it.
     */
    private ShuJuFile bj_zj_fz=new ShuJuFile();

    private int ceshiover = 0;
    /**
     * Has no initializer, so it is null until setGfinfo is called.
     */
    private Guifan gfinfo;
    /**
     * stanDecStyle and stanDec start as style 1 with a step of 0.1f. Neither setter updates the
     * other.
     */
    private int stanDecStyle=1;//default 1:0.1
    private float stanDec=0.1f;
    private int iniJcpw =1;//PW常亮
    /**
     * gradeTime starts at 120, jugeTime at 60 and jugeNum at 2. All are plain ints with no range
     * check.
     */
    private int gradeTime=120;
    private int jugeTime=60;
    private int jugeNum=2;
    /**
     * Starts at 1, and tuBool starts at 0 as an int, not a boolean.
     */
    private int jlbtimejg=1;//记录间隔时间
    private int tuBool=0;//图形长显示
    private String dwdm = "";//单位代码
    private String sjkid = "";//数据卡id
    private boolean zdjjt = false;
    //蓝牙转发================================
    private FT311UARTInterface uartInterface = null;//USB转串口；

    /**
     * BluetoothDevice, BluetoothSocket and BluetoothAdapter do not implement Serializable, so
     * serializing the instance throws NotSerializableException while any of them is set.
     */
    private BluetoothDevice bdevice = null;                     //远程蓝牙设备
    private BluetoothSocket bsocket = null;                     //定义一个蓝牙soket
    private BluetoothAdapter badapter = null;                    //本地蓝牙适配器
    /**
     * InputStream is not Serializable. Opening and closing the stream stays with whoever calls
     * setBistream.
     */
    private InputStream bistream = null;                 //本地输入输出流
    private String badress = "";
    //云平台使用
    private Handler mHandler;//发送消息
    private BufferedReader mBufferedReader = null;//读取SOCKET  buffer
    private PrintWriter mPrintWriter = null;//输出SOCKET  buffer
    private Thread thread=null;
    private Runnable doThread;
    private SocketThread st;
    /**
     * SoundPool is not Serializable. loadId starts at 0 and is stored independently of which pool
     * is set.
     */
    private SoundPool soundPool;         //声光效果
    private int loadId;                 //声音对象
    //数据库链接
    private MySQLite mysqlconfig;
    private MySQLite mysqlconfigxp;
    private MySQLite mysqldfwj;
    private MySQLite mysqlrz;
    private MySQLite mysqlgfinfo;
    private MySQLite mysqlhsz;
    private MySQLite mysqlupwj;
    private MySQLite mysqlwjgl;
    private MySQLite mysqlsbxx;
    private MySQLite mysqlycinfo;
    private MySQLite mysqlflbj_rz;//分类报警
    /**
     * Null until setYcinfo is called.
     */
    private YuanChengEntity ycinfo;//远程
    private MySQLite mysqlbj_zj_rz;

    /**
     * Returns the same list object this instance holds. Adding to it or clearing it through the
     * returned reference changes what every holder of this instance sees.
     */
    public ArrayList<ShuJuFile> getLst_db() {
        return lst_db;
    }

    /**
     * Replaces the reference without copying. A list fetched earlier through getLst_db is no
     * longer attached, so later additions to that old list are not seen here.
     */
    public void setLst_db(ArrayList<ShuJuFile> lst_db) {
        this.lst_db = lst_db;
    }

    public ArrayList<Mglistinfo> getLst_mg() {
        return lst_mg;
    }

    public void setLst_mg(ArrayList<Mglistinfo> lst_mg) {
        this.lst_mg = lst_mg;
    }

    public ArrayList<DaifashujuData> getLst_GPRS() {
        return lst_GPRS;
    }

    public void setLst_GPRS(ArrayList<DaifashujuData> lst_GPRS) {
        this.lst_GPRS = lst_GPRS;
    }

    public ArrayList<String> getLst_gzwarning() {
        return lst_gzwarning;
    }

    public void setLst_gzwarning(ArrayList<String> lst_gzwarning) {
        this.lst_gzwarning = lst_gzwarning;
    }

    /**
     * Returns the array itself. For example, getWy()[2] = 0 changes slot 2 of this instance at
     * once, with no setter call.
     */
    public int[] getWy() {
        return wy;
    }

    /**
     * No length check is made. An array shorter than eight here makes any later access to slots up
     * to 7 throw ArrayIndexOutOfBoundsException.
     */
    public void setWy(int[] wy) {
        this.wy = wy;
    }

    public boolean[] getcWY() {
        return cWY;
    }

    /**
     * Stores the caller's array. Later writes by the caller into that array also show up here.
     */
    public void setcWY(boolean[] cWY) {
        this.cWY = cWY;
    }

    public float[] getTempWY() {
        return tempWY;
    }

    public void setTempWY(float[] tempWY) {
        this.tempWY = tempWY;
    }

    public float[] getZeroWy() {
        return zeroWy;
    }

    public void setZeroWy(float[] zeroWy) {
        this.zeroWy = zeroWy;
    }

    public int[] getWyState() {
        return WyState;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, which is why the
     * assignment needs no this qualifier.
     */
    public void setWyState(int[] wyState) {
        WyState = wyState;
    }

    public int[] getBhCount() {
        return bhCount;
    }

    /**
     * Accepts an array of any length, replacing the ten-slot default.
     */
    public void setBhCount(int[] bhCount) {
        this.bhCount = bhCount;
    }

    public String[] getWybhlist() {
        return wybhlist;
    }

    public void setWybhlist(String[] wybhlist) {
        this.wybhlist = wybhlist;
    }

    public int[] getWydl() {
        return wydl;
    }

    public void setWydl(int[] wydl) {
        this.wydl = wydl;
    }

    public int[] getWygzbj() {
        return wygzbj;
    }

    public void setWygzbj(int[] wygzbj) {
        this.wygzbj = wygzbj;
    }

    public float[] getWyiniDat() {
        return wyiniDat;
    }

    public void setWyiniDat(float[] wyiniDat) {
        this.wyiniDat = wyiniDat;
    }

    public int getYqxh() {
        return yqxh;
    }

    public void setYqxh(int yqxh) {
        this.yqxh = yqxh;
    }

    public String getStrversion() {
        return Strversion;
    }

    /**
     * Stores the reference. A null argument makes getStrversion return null rather than the empty
     * default.
     */
    public void setStrversion(String strversion) {
        Strversion = strversion;
    }

    public boolean isSystemini() {
        return Systemini;
    }

    /**
     * Has no guard, so the flag can be set back to true after it has been cleared.
     */
    public void setSystemini(boolean systemini) {
        Systemini = systemini;
    }

    public long getXitongshijianT() {
        return xitongshijianT;
    }

    public void setXitongshijianT(long xitongshijianT) {
        this.xitongshijianT = xitongshijianT;
    }

    public int getDdCount() {
        return ddCount;
    }

    public void setDdCount(int ddCount) {
        this.ddCount = ddCount;
    }

    public int getYbSpeed() {
        return ybSpeed;
    }

    public void setYbSpeed(int ybSpeed) {
        this.ybSpeed = ybSpeed;
    }

    public int getBbSound() {
        return bbSound;
    }

    public void setBbSound(int bbSound) {
        this.bbSound = bbSound;
    }

    public int getNumCount() {
        return numCount;
    }

    public void setNumCount(int numCount) {
        this.numCount = numCount;
    }

    public int getaMount() {
        return aMount;
    }

    public void setaMount(int aMount) {
        this.aMount = aMount;
    }

    public boolean isProbeginer() {
        return probeginer;
    }

    public void setProbeginer(boolean probeginer) {
        this.probeginer = probeginer;
    }

    /**
     * Returns the int as stored. No range of status codes is enforced here.
     */
    public int getsTatus() {
        return sTatus;
    }

    public void setsTatus(int sTatus) {
        this.sTatus = sTatus;
    }

    public boolean isBeforW() {
        return beforW;
    }

    public void setBeforW(boolean beforW) {
        this.beforW = beforW;
    }

    public String getProFileName1() {
        return proFileName1;
    }

    public void setProFileName1(String proFileName1) {
        this.proFileName1 = proFileName1;
    }

    public String getProFileName() {
        return proFileName;
    }

    public void setProFileName(String proFileName) {
        this.proFileName = proFileName;
    }

    public String getProFileName2() {
        return proFileName2;
    }

    public void setProFileName2(String proFileName2) {
        this.proFileName2 = proFileName2;
    }

    public String getProCfFileName() {
        return proCfFileName;
    }

    public void setProCfFileName(String proCfFileName) {
        this.proCfFileName = proCfFileName;
    }

    public float getZerovgq() {
        return zerovgq;
    }

    public void setZerovgq(float zerovgq) {
        this.zerovgq = zerovgq;
    }

    /**
     * Reads the flag as is. Setting and reading it are not synchronized, so ordering between
     * threads is left to callers.
     */
    public boolean iswOk() {
        return wOk;
    }

    public void setwOk(boolean wOk) {
        this.wOk = wOk;
    }

    public boolean iswRite0() {
        return wRite0;
    }

    public void setwRite0(boolean wRite0) {
        this.wRite0 = wRite0;
    }

    public int getXzcount() {
        return xzcount;
    }

    public void setXzcount(int xzcount) {
        this.xzcount = xzcount;
    }

    public int gettCount() {
        return tCount;
    }

    public void settCount(int tCount) {
        this.tCount = tCount;
    }

    public boolean isSdjl() {
        return sdjl;
    }

    public void setSdjl(boolean sdjl) {
        this.sdjl = sdjl;
    }

    public boolean isSdjy() {
        return sdjy;
    }

    public void setSdjy(boolean sdjy) {
        this.sdjy = sdjy;
    }

    public boolean isSdxy() {
        return sdxy;
    }

    public void setSdxy(boolean sdxy) {
        this.sdxy = sdxy;
    }

    public int getRsound() {
        return rsound;
    }

    public void setRsound(int rsound) {
        this.rsound = rsound;
    }

    public byte getXgbzbite() {
        return xgbzbite;
    }

    /**
     * Takes a signed byte. For example, passing (byte) 0xF0 stores -16.
     */
    public void setXgbzbite(byte xgbzbite) {
        this.xgbzbite = xgbzbite;
    }

    public byte getXgbzbite1() {
        return xgbzbite1;
    }

    public void setXgbzbite1(byte xgbzbite1) {
        this.xgbzbite1 = xgbzbite1;
    }

    public byte getXgbzbite2() {
        return xgbzbite2;
    }

    public void setXgbzbite2(byte xgbzbite2) {
        this.xgbzbite2 = xgbzbite2;
    }

    public boolean isSendfj() {
        return sendfj;
    }

    public void setSendfj(boolean sendfj) {
        this.sendfj = sendfj;
    }

    public boolean isSendfirst() {
        return sendfirst;
    }

    public void setSendfirst(boolean sendfirst) {
        this.sendfirst = sendfirst;
    }

    public boolean isGprsOK() {
        return gprsOK;
    }

    public void setGprsOK(boolean gprsOK) {
        this.gprsOK = gprsOK;
    }

    public boolean isStateOK() {
        return stateOK;
    }

    public void setStateOK(boolean stateOK) {
        this.stateOK = stateOK;
    }

    public float getTempHZ() {
        return tempHZ;
    }

    public void setTempHZ(float tempHZ) {
        this.tempHZ = tempHZ;
    }

    public float getTempYY() {
        return tempYY;
    }

    public void setTempYY(float tempYY) {
        this.tempYY = tempYY;
    }

    public float getPjwy() {
        return pjwy;
    }

    public void setPjwy(float pjwy) {
        this.pjwy = pjwy;
    }

    public float getSbpjwy() {
        return sbpjwy;
    }

    public void setSbpjwy(float sbpjwy) {
        this.sbpjwy = sbpjwy;
    }

    public String getCurlsh2() {
        return curlsh2;
    }

    public void setCurlsh2(String curlsh2) {
        this.curlsh2 = curlsh2;
    }

    public String getCurlsh() {
        return curlsh;
    }

    /**
     * Stores the string as given, including null or empty.
     */
    public void setCurlsh(String curlsh) {
        this.curlsh = curlsh;
    }

    public String getCurzh() {
        return curzh;
    }

    public void setCurzh(String curzh) {
        this.curzh = curzh;
    }

    public int getpStyle() {
        return pStyle;
    }

    public void setpStyle(int pStyle) {
        this.pStyle = pStyle;
    }

    public float getfAria() {
        return fAria;
    }

    public void setfAria(float fAria) {
        this.fAria = fAria;
    }

    public int getWyByte() {
        return wyByte;
    }

    public void setWyByte(int wyByte) {
        this.wyByte = wyByte;
    }

    public float getIniHz() {
        return iniHz;
    }

    /**
     * Accepts any float, including NaN or negative values. No comparison with iniMaxHz is made.
     */
    public void setIniHz(float iniHz) {
        this.iniHz = iniHz;
    }

    public float getIniBjHz() {
        return iniBjHz;
    }

    public void setIniBjHz(float iniBjHz) {
        this.iniBjHz = iniBjHz;
    }

    public float getIniBzLim() {
        return iniBzLim;
    }

    public void setIniBzLim(float iniBzLim) {
        this.iniBzLim = iniBzLim;
    }

    public float getIniMaxHz() {
        return iniMaxHz;
    }

    /**
     * Independent of iniDjHz and iniBzLim. The class does not keep the three in any order.
     */
    public void setIniMaxHz(float iniMaxHz) {
        this.iniMaxHz = iniMaxHz;
    }

    public float getIniDjHz() {
        return iniDjHz;
    }

    public void setIniDjHz(float iniDjHz) {
        this.iniDjHz = iniDjHz;
    }

    public int getIniFjs() {
        return iniFjs;
    }

    public void setIniFjs(int iniFjs) {
        this.iniFjs = iniFjs;
    }

    public boolean isCtrStyle() {
        return ctrStyle;
    }

    public void setCtrStyle(boolean ctrStyle) {
        this.ctrStyle = ctrStyle;
    }

    public float getIniCzl() {
        return iniCzl;
    }

    public void setIniCzl(float iniCzl) {
        this.iniCzl = iniCzl;
    }

    public int getMgjbnum() {
        return mgjbnum;
    }

    public void setMgjbnum(int mgjbnum) {
        this.mgjbnum = mgjbnum;
    }

    public int getWokTime() {
        return wokTime;
    }

    public void setWokTime(int wokTime) {
        this.wokTime = wokTime;
    }

    public float getWyLim() {
        return wyLim;
    }

    /**
     * Changing wyLim leaves wyOver as it is, even if the new value passes it.
     */
    public void setWyLim(float wyLim) {
        this.wyLim = wyLim;
    }

    public float getWyOver() {
        return wyOver;
    }

    public void setWyOver(float wyOver) {
        this.wyOver = wyOver;
    }

    public float getBjycj() {
        return bjycj;
    }

    public void setBjycj(float bjycj) {
        this.bjycj = bjycj;
    }

    public float getMgsb() {
        return mgsb;
    }

    public void setMgsb(float mgsb) {
        this.mgsb = mgsb;
    }

    public boolean isChangingwy() {
        return changingwy;
    }

    public void setChangingwy(boolean changingwy) {
        this.changingwy = changingwy;
    }

    public int getCgqlx() {
        return cgqlx;
    }

    public void setCgqlx(int cgqlx) {
        this.cgqlx = cgqlx;
    }

    public int getYljsfs() {
        return yljsfs;
    }

    public void setYljsfs(int yljsfs) {
        this.yljsfs = yljsfs;
    }

    public int getLdfs() {
        return ldfs;
    }

    public void setLdfs(int ldfs) {
        this.ldfs = ldfs;
    }

    public String getCgqBh() {
        return cgqBh;
    }

    public void setCgqBh(String cgqBh) {
        this.cgqBh = cgqBh;
    }

    public String getCgqBh1() {
        return cgqBh1;
    }

    public void setCgqBh1(String cgqBh1) {
        this.cgqBh1 = cgqBh1;
    }

    public int getCgqlc() {
        return cgqlc;
    }

    public void setCgqlc(int cgqlc) {
        this.cgqlc = cgqlc;
    }

    public float getCgqlmd() {
        return cgqlmd;
    }

    public void setCgqlmd(float cgqlmd) {
        this.cgqlmd = cgqlmd;
    }

    public String getQjdBh() {
        return qjdBh;
    }

    public void setQjdBh(String qjdBh) {
        this.qjdBh = qjdBh;
    }

    public String getQjdxh() {
        return qjdxh;
    }

    public void setQjdxh(String qjdxh) {
        this.qjdxh = qjdxh;
    }

    public int getDbYl() {
        return dbYl;
    }

    public void setDbYl(int dbYl) {
        this.dbYl = dbYl;
    }

    public int getQjdgs() {
        return qjdgs;
    }

    public void setQjdgs(int qjdgs) {
        this.qjdgs = qjdgs;
    }

    public float getEdcl() {
        return edcl;
    }

    public void setEdcl(float edcl) {
        this.edcl = edcl;
    }

    public float getEdyy() {
        return edyy;
    }

    public void setEdyy(float edyy) {
        this.edyy = edyy;
    }

    public float getHga() {
        return hga;
    }

    public void setHga(float hga) {
        this.hga = hga;
    }

    public float getHgb() {
        return hgb;
    }

    public void setHgb(float hgb) {
        this.hgb = hgb;
    }

    public float getCgqXs() {
        return cgqXs;
    }

    public void setCgqXs(float cgqXs) {
        this.cgqXs = cgqXs;
    }

    public int getXunHuanCiShu() {
        return XunHuanCiShu;
    }

    public void setXunHuanCiShu(int xunHuanCiShu) {
        XunHuanCiShu = xunHuanCiShu;
    }

    public int getCaiYangCiShu() {
        return CaiYangCiShu;
    }

    public void setCaiYangCiShu(int caiYangCiShu) {
        CaiYangCiShu = caiYangCiShu;
    }

    public int getJiaHeDengJi() {
        return JiaHeDengJi;
    }

    public void setJiaHeDengJi(int jiaHeDengJi) {
        JiaHeDengJi = jiaHeDengJi;
    }

    public int getBenjilishi() {
        return Benjilishi;
    }

    public void setBenjilishi(int benjilishi) {
        Benjilishi = benjilishi;
    }

    public boolean isNoeng() {
        return noeng;
    }

    public void setNoeng(boolean noeng) {
        this.noeng = noeng;
    }

    public Date getCurTime() {
        return CurTime;
    }

    /**
     * Keeps the caller's Date object itself. Later setTime calls on that object change this field.
     */
    public void setCurTime(Date curTime) {
        CurTime = curTime;
    }

    public boolean isZanTing() {
        return ZanTing;
    }

    public void setZanTing(boolean zanTing) {
        ZanTing = zanTing;
    }

    public boolean isZanTingzd() {
        return ZanTingzd;
    }

    public void setZanTingzd(boolean zanTingzd) {
        ZanTingzd = zanTingzd;
    }

    public boolean isGprstest() {
        return gprstest;
    }

    public void setGprstest(boolean gprstest) {
        this.gprstest = gprstest;
    }

    public int getSsjk() {
        return ssjk;
    }

    public void setSsjk(int ssjk) {
        this.ssjk = ssjk;
    }

    public int getSsjs() {
        return ssjs;
    }

    public void setSsjs(int ssjs) {
        this.ssjs = ssjs;
    }

    public boolean isSsbol() {
        return ssbol;
    }

    public void setSsbol(boolean ssbol) {
        this.ssbol = ssbol;
    }

    public float getSZyy() {
        return SZyy;
    }

    public void setSZyy(float sZyy) {
        SZyy = sZyy;
    }

    public boolean isSZyyType() {
        return SZyyType;
    }

    public void setSZyyType(boolean sZyyType) {
        SZyyType = sZyyType;
    }

    public boolean isSZyyTypeOver() {
        return SZyyTypeOver;
    }

    /**
     * Independent of SZyyType. Setting one flag leaves the other as it was.
     */
    public void setSZyyTypeOver(boolean sZyyTypeOver) {
        SZyyTypeOver = sZyyTypeOver;
    }

    public long getLongTime() {
        return LongTime;
    }

    public void setLongTime(long longTime) {
        LongTime = longTime;
    }

    public int getiBuZai() {
        return iBuZai;
    }

    public void setiBuZai(int iBuZai) {
        this.iBuZai = iBuZai;
    }

    public int getIzdCount() {
        return izdCount;
    }

    public void setIzdCount(int izdCount) {
        this.izdCount = izdCount;
    }

    public int getXinHaoFa() {
        return XinHaoFa;
    }

    public void setXinHaoFa(int xinHaoFa) {
        XinHaoFa = xinHaoFa;
    }

    public int getXinHaoShou() {
        return XinHaoShou;
    }

    public void setXinHaoShou(int xinHaoShou) {
        XinHaoShou = xinHaoShou;
    }

    public int getXinHaonum() {
        return XinHaonum;
    }

    public void setXinHaonum(int xinHaonum) {
        XinHaonum = xinHaonum;
    }

    public String getQdBH() {
        return qdBH;
    }

    public void setQdBH(String qdBH) {
        this.qdBH = qdBH;
    }

    public int getGZyanchi() {
        return GZyanchi;
    }

    /**
     * Writes only GZyanchi. GZyanchi2 has its own setter and is not affected.
     */
    public void setGZyanchi(int gZyanchi) {
        GZyanchi = gZyanchi;
    }

    public byte getDqdjzt() {
        return dqdjzt;
    }

    /**
     * Takes a byte, so values above 127 must be cast and are stored as negatives.
     */
    public void setDqdjzt(byte dqdjzt) {
        this.dqdjzt = dqdjzt;
    }

    public byte getXthz() {
        return xthz;
    }

    public void setXthz(byte xthz) {
        this.xthz = xthz;
    }

    public int getQdzdkz() {
        return qdzdkz;
    }

    public void setQdzdkz(int qdzdkz) {
        this.qdzdkz = qdzdkz;
    }

    public boolean isSending() {
        return Sending;
    }

    public void setSending(boolean sending) {
        Sending = sending;
    }

    public boolean isSenderr() {
        return Senderr;
    }

    public void setSenderr(boolean senderr) {
        Senderr = senderr;
    }

    public int getWyType() {
        return WyType;
    }

    /**
     * Stores any int; no check against the listed codes is made.
     */
    public void setWyType(int wyType) {
        WyType = wyType;
    }

    public float getM_gpsjd() {
        return m_gpsjd;
    }

    public void setM_gpsjd(float m_gpsjd) {
        this.m_gpsjd = m_gpsjd;
    }

    public float getM_gpswd() {
        return m_gpswd;
    }

    public void setM_gpswd(float m_gpswd) {
        this.m_gpswd = m_gpswd;
    }

    public String getGprsTips() {
        return gprsTips;
    }

    public void setGprsTips(String gprsTips) {
        this.gprsTips = gprsTips;
    }

    public String getGprsTipsMain() {
        return gprsTipsMain;
    }

    public void setGprsTipsMain(String gprsTipsMain) {
        this.gprsTipsMain = gprsTipsMain;
    }

    public int getsToppType() {
        return sToppType;
    }

    public void setsToppType(int sToppType) {
        this.sToppType = sToppType;
    }

    public boolean isRgqt() {
        return rgqt;
    }

    public void setRgqt(boolean rgqt) {
        this.rgqt = rgqt;
    }

    public boolean isWybh() {
        return wybh;
    }

    public void setWybh(boolean wybh) {
        this.wybh = wybh;
    }

    public boolean isJzbh() {
        return jzbh;
    }

    public void setJzbh(boolean jzbh) {
        this.jzbh = jzbh;
    }

    public float getM_gpszjjd() {
        return m_gpszjjd;
    }

    public void setM_gpszjjd(float m_gpszjjd) {
        this.m_gpszjjd = m_gpszjjd;
    }

    public float getM_gpszjwd() {
        return m_gpszjwd;
    }

    public void setM_gpszjwd(float m_gpszjwd) {
        this.m_gpszjwd = m_gpszjwd;
    }

    public int getHzState() {
        return HzState;
    }

    /**
     * Sets only the single HzState value. The eight slots of hz8XXState stay as they were.
     */
    public void setHzState(int hzState) {
        HzState = hzState;
    }

    public int getQdlx() {
        return Qdlx;
    }

    public void setQdlx(int qdlx) {
        Qdlx = qdlx;
    }

    public boolean isBoolzdjz() {
        return boolzdjz;
    }

    public void setBoolzdjz(boolean boolzdjz) {
        this.boolzdjz = boolzdjz;
    }

    public boolean isBooljltsy() {
        return booljltsy;
    }

    public void setBooljltsy(boolean booljltsy) {
        this.booljltsy = booljltsy;
    }

    public boolean isBoolkbbj() {
        return boolkbbj;
    }

    public void setBoolkbbj(boolean boolkbbj) {
        this.boolkbbj = boolkbbj;
    }

    public String getGcname() {
        return gcname;
    }

    public void setGcname(String gcname) {
        this.gcname = gcname;
    }

    public int getS_xd() {
        return s_xd;
    }

    public void setS_xd(int s_xd) {
        this.s_xd = s_xd;
    }

    public int getR_xd() {
        return r_xd;
    }

    public void setR_xd(int r_xd) {
        this.r_xd = r_xd;
    }

    public int getR_xdcom() {
        return r_xdcom;
    }

    public void setR_xdcom(int r_xdcom) {
        this.r_xdcom = r_xdcom;
    }

    public boolean isStopSelect() {
        return StopSelect;
    }

    public void setStopSelect(boolean stopSelect) {
        StopSelect = stopSelect;
    }

    public int getYeWei() {
        return YeWei;
    }

    public void setYeWei(int yeWei) {
        YeWei = yeWei;
    }

    public int getQddl() {
        return Qddl;
    }

    public void setQddl(int qddl) {
        Qddl = qddl;
    }

    public int getQdcd() {
        return Qdcd;
    }

    public void setQdcd(int qdcd) {
        Qdcd = qdcd;
    }

    public int getQdjd() {
        return Qdjd;
    }

    public void setQdjd(int qdjd) {
        Qdjd = qdjd;
    }

    public String getShouji() {
        return shouji;
    }

    public void setShouji(String shouji) {
        this.shouji = shouji;
    }

    public float getJzbjkbljcj() {
        return jzbjkbljcj;
    }

    public void setJzbjkbljcj(float jzbjkbljcj) {
        this.jzbjkbljcj = jzbjkbljcj;
    }

    public boolean isXiezaihuitanflag() {
        return xiezaihuitanflag;
    }

    public void setXiezaihuitanflag(boolean xiezaihuitanflag) {
        this.xiezaihuitanflag = xiezaihuitanflag;
    }

    public float getSjxttimeljcj() {
        return sjxttimeljcj;
    }

    public void setSjxttimeljcj(float sjxttimeljcj) {
        this.sjxttimeljcj = sjxttimeljcj;
    }

    public int getRSSI() {
        return RSSI;
    }

    /**
     * A stored -1 here cannot be told apart from the default.
     */
    public void setRSSI(int rSSI) {
        RSSI = rSSI;
    }

    public int getThreeweiwen() {
        return threeweiwen;
    }

    public void setThreeweiwen(int threeweiwen) {
        this.threeweiwen = threeweiwen;
    }

    public boolean isJiazaihuitanflag() {
        return jiazaihuitanflag;
    }

    public void setJiazaihuitanflag(boolean jiazaihuitanflag) {
        this.jiazaihuitanflag = jiazaihuitanflag;
    }

    public int getSbinfocount() {
        return sbinfocount;
    }

    public void setSbinfocount(int sbinfocount) {
        this.sbinfocount = sbinfocount;
    }

    public boolean isQianyabj() {
        return qianyabj;
    }

    public void setQianyabj(boolean qianyabj) {
        this.qianyabj = qianyabj;
    }

    public boolean isZantingbj() {
        return zantingbj;
    }

    public void setZantingbj(boolean zantingbj) {
        this.zantingbj = zantingbj;
    }

    public int getHlctr1() {
        return hlctr1;
    }

    public void setHlctr1(int hlctr1) {
        this.hlctr1 = hlctr1;
    }

    public int getBjctr1() {
        return bjctr1;
    }

    public void setBjctr1(int bjctr1) {
        this.bjctr1 = bjctr1;
    }

    public int getHz8XX() {
        return Hz8XX;
    }

    /**
     * Writes only the int. The hz8XX array lengths are not changed to match it.
     */
    public void setHz8XX(int hz8xx) {
        Hz8XX = hz8xx;
    }

    public int getHz8XXtd() {
        return Hz8XXtd;
    }

    public void setHz8XXtd(int hz8xXtd) {
        Hz8XXtd = hz8xXtd;
    }

    public boolean isHzqlbool() {
        return hzqlbool;
    }

    public void setHzqlbool(boolean hzqlbool) {
        this.hzqlbool = hzqlbool;
    }

    public int getBjtsy() {
        return bjtsy;
    }

    public void setBjtsy(int bjtsy) {
        this.bjtsy = bjtsy;
    }

    public float getGyqybh() {
        return gyqybh;
    }

    public void setGyqybh(float gyqybh) {
        this.gyqybh = gyqybh;
    }

    public int getDisplaycount() {
        return displaycount;
    }

    public void setDisplaycount(int displaycount) {
        this.displaycount = displaycount;
    }

    public boolean isDisplayctr() {
        return displayctr;
    }

    public void setDisplayctr(boolean displayctr) {
        this.displayctr = displayctr;
    }

    public float getDdsbw() {
        return ddsbw;
    }

    public void setDdsbw(float ddsbw) {
        this.ddsbw = ddsbw;
    }

    public int getPwnum() {
        return pwnum;
    }

    public void setPwnum(int pwnum) {
        this.pwnum = pwnum;
    }

    public int getYbqtdjs() {
        return ybqtdjs;
    }

    public void setYbqtdjs(int ybqtdjs) {
        this.ybqtdjs = ybqtdjs;
    }

    public int getZdxz() {
        return zdxz;
    }

    public void setZdxz(int zdxz) {
        this.zdxz = zdxz;
    }

    public int getBjdxts() {
        return bjdxts;
    }

    public void setBjdxts(int bjdxts) {
        this.bjdxts = bjdxts;
    }

    public String getGzinfo() {
        return gzinfo;
    }

    public void setGzinfo(String gzinfo) {
        this.gzinfo = gzinfo;
    }

    public int getSjpStyle() {
        return sjpStyle;
    }

    public void setSjpStyle(int sjpStyle) {
        this.sjpStyle = sjpStyle;
    }

    public int getWyQingLingByte() {
        return wyQingLingByte;
    }

    public void setWyQingLingByte(int wyQingLingByte) {
        this.wyQingLingByte = wyQingLingByte;
    }

    public int getGZyanchi2() {
        return GZyanchi2;
    }

    public void setGZyanchi2(int gZyanchi2) {
        GZyanchi2 = gZyanchi2;
    }

    public boolean isCxyb() {
        return cxyb;
    }

    public void setCxyb(boolean cxyb) {
        this.cxyb = cxyb;
    }

    public boolean isQyztjcbz() {
        return qyztjcbz;
    }

    public void setQyztjcbz(boolean qyztjcbz) {
        this.qyztjcbz = qyztjcbz;
    }

    public boolean isGzinfobool() {
        return gzinfobool;
    }

    public void setGzinfobool(boolean gzinfobool) {
        this.gzinfobool = gzinfobool;
    }

    public int getGzinfomusic() {
        return gzinfomusic;
    }

    public void setGzinfomusic(int gzinfomusic) {
        this.gzinfomusic = gzinfomusic;
    }

    /**
     * Returns null until setMysqlconfigxp has been called.
     */
    public MySQLite getMysqlconfigxp() {
        return mysqlconfigxp;
    }

    public void setMysqlconfigxp(MySQLite mysqlconfigxp) {
        this.mysqlconfigxp = mysqlconfigxp;
    }

    public String getDetailstr() {
        return detailstr;
    }

    public void setDetailstr(String detailstr) {
        this.detailstr = detailstr;
    }

    public int getIjo() {
        return ijo;
    }

    public void setIjo(int ijo) {
        this.ijo = ijo;
    }

    public byte getJzOne() {
        return JzOne;
    }

    public void setJzOne(byte jzOne) {
        JzOne = jzOne;
    }

    public int getMj() {
        return mj;
    }

    public void setMj(int mj) {
        this.mj = mj;
    }

    public int getTongXunNum1() {
        return TongXunNum1;
    }

    public void setTongXunNum1(int tongXunNum1) {
        TongXunNum1 = tongXunNum1;
    }

    public int getTongXunNum2() {
        return TongXunNum2;
    }

    public void setTongXunNum2(int tongXunNum2) {
        TongXunNum2 = tongXunNum2;
    }

    public int getTongXunNum3() {
        return TongXunNum3;
    }

    public void setTongXunNum3(int tongXunNum3) {
        TongXunNum3 = tongXunNum3;
    }

    public int getIcsta() {
        return icsta;
    }

    public void setIcsta(int icsta) {
        this.icsta = icsta;
    }

    public int getGprsTime() {
        return gprsTime;
    }

    public void setGprsTime(int gprsTime) {
        this.gprsTime = gprsTime;
    }

    public int getStateTime() {
        return stateTime;
    }

    public void setStateTime(int stateTime) {
        this.stateTime = stateTime;
    }

    public String getReMsg() {
        return reMsg;
    }

    public void setReMsg(String reMsg) {
        this.reMsg = reMsg;
    }

    public String getIdc_kzzt() {
        return idc_kzzt;
    }

    public void setIdc_kzzt(String idc_kzzt) {
        this.idc_kzzt = idc_kzzt;
    }

    public boolean isSdjzctr() {
        return sdjzctr;
    }

    public void setSdjzctr(boolean sdjzctr) {
        this.sdjzctr = sdjzctr;
    }

    public int getSdjzcount() {
        return sdjzcount;
    }

    public void setSdjzcount(int sdjzcount) {
        this.sdjzcount = sdjzcount;
    }

    public int getGuanjicount() {
        return guanjicount;
    }

    public void setGuanjicount(int guanjicount) {
        this.guanjicount = guanjicount;
    }

    public int getWysum() {
        return wysum;
    }

    public void setWysum(int wysum) {
        this.wysum = wysum;
    }

    public int getCspwstime() {
        return cspwstime;
    }

    public void setCspwstime(int cspwstime) {
        this.cspwstime = cspwstime;
    }

    public boolean isHzyanchi() {
        return hzyanchi;
    }

    public void setHzyanchi(boolean hzyanchi) {
        this.hzyanchi = hzyanchi;
    }

    public MySQLite getMysqlconfig() {
        return mysqlconfig;
    }

    /**
     * Stores the reference only. Opening and closing the database stays with the caller.
     */
    public void setMysqlconfig(MySQLite mysqlconfig) {
        this.mysqlconfig = mysqlconfig;
    }

    public int getSendSMSCount1() {
        return sendSMSCount1;
    }

    public void setSendSMSCount1(int sendSMSCount1) {
        this.sendSMSCount1 = sendSMSCount1;
    }

    public String getCfgtbname() {
        return cfgtbname;
    }

    public void setCfgtbname(String cfgtbname) {
        this.cfgtbname = cfgtbname;
    }

    public String getCfgexptbname() {
        return cfgexptbname;
    }

    public void setCfgexptbname(String cfgexptbname) {
        this.cfgexptbname = cfgexptbname;
    }

    public int getCkqbh1_3() {
        return ckqbh1_3;
    }

    public void setCkqbh1_3(int ckqbh1_3) {
        this.ckqbh1_3 = ckqbh1_3;
    }

    public float getJd() {
        return jd;
    }

    public void setJd(float jd) {
        this.jd = jd;
    }

    public float getWd() {
        return wd;
    }

    public void setWd(float wd) {
        this.wd = wd;
    }

    public boolean isCkqtd() {
        return ckqtd;
    }

    public void setCkqtd(boolean ckqtd) {
        this.ckqtd = ckqtd;
    }

    public boolean isSdszxd() {
        return sdszxd;
    }

    public void setSdszxd(boolean sdszxd) {
        this.sdszxd = sdszxd;
    }

    public int getHzbhzcjb() {
        return hzbhzcjb;
    }

    public void setHzbhzcjb(int hzbhzcjb) {
        this.hzbhzcjb = hzbhzcjb;
    }

    public float getSjzdhz() {
        return sjzdhz;
    }

    public void setSjzdhz(float sjzdhz) {
        this.sjzdhz = sjzdhz;
    }

    public float getGPRSHz() {
        return GPRSHz;
    }

    public void setGPRSHz(float gPRSHz) {
        GPRSHz = gPRSHz;
    }

    public float getGPRSYy() {
        return GPRSYy;
    }

    public void setGPRSYy(float gPRSYy) {
        GPRSYy = gPRSYy;
    }

    public SocketThread getSt() {
        return st;
    }

    /**
     * Keeps the reference. Replacing it does not stop or join the SocketThread that was stored
     * before.
     */
    public void setSt(SocketThread st) {
        this.st = st;
    }

    public BufferedReader getmBufferedReader() {
        return mBufferedReader;
    }

    /**
     * Stores the reader without closing any previous one, so closing stays with whoever created
     * it.
     */
    public void setmBufferedReader(BufferedReader mBufferedReader) {
        this.mBufferedReader = mBufferedReader;
    }

    public PrintWriter getmPrintWriter() {
        return mPrintWriter;
    }

    /**
     * Replaces the writer reference. A writer set earlier is not flushed or closed here.
     */
    public void setmPrintWriter(PrintWriter mPrintWriter) {
        this.mPrintWriter = mPrintWriter;
    }

    public Thread getThread() {
        return thread;
    }

    /**
     * The Thread is only held. Starting, interrupting or joining it is left to the callers.
     */
    public void setThread(Thread thread) {
        this.thread = thread;
    }

    public Runnable getDoThread() {
        return doThread;
    }

    public void setDoThread(Runnable doThread) {
        this.doThread = doThread;
    }

    public Handler getmHandler() {
        return mHandler;
    }

    /**
     * Holds the Handler used by callers. It is null until set, so a caller posting to it first
     * needs setmHandler to have run.
     */
    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public MySQLite getMysqldfwj() {
        return mysqldfwj;
    }

    public void setMysqldfwj(MySQLite mysqldfwj) {
        this.mysqldfwj = mysqldfwj;
    }

    public int[] getWyfxDat() {
        return wyfxDat;
    }

    /**
     * Stores the caller's array. The eight-slot default of 1s is discarded.
     */
    public void setWyfxDat(int[] wyfxDat) {
        this.wyfxDat = wyfxDat;
    }

    public float[] getWymedDat() {
        return wymedDat;
    }

    public void setWymedDat(float[] wymedDat) {
        this.wymedDat = wymedDat;
    }

    public float[] getHziniDat() {
        return hziniDat;
    }

    public void setHziniDat(float[] hziniDat) {
        this.hziniDat = hziniDat;
    }

    public int getGprsTimeyc() {
        return gprsTimeyc;
    }

    public void setGprsTimeyc(int gprsTimeyc) {
        this.gprsTimeyc = gprsTimeyc;
    }

    public int getLjxzbh() {
        return ljxzbh;
    }

    public void setLjxzbh(int ljxzbh) {
        this.ljxzbh = ljxzbh;
    }

    public boolean isJzzdy() {
        return jzzdy;
    }

    public void setJzzdy(boolean jzzdy) {
        this.jzzdy = jzzdy;
    }

    public boolean isQlbool() {
        return qlbool;
    }

    public void setQlbool(boolean qlbool) {
        this.qlbool = qlbool;
    }

    public int getQljs() {
        return qljs;
    }

    public void setQljs(int qljs) {
        this.qljs = qljs;
    }

    public String getStrkzxl() {
        return strkzxl;
    }

    public void setStrkzxl(String strkzxl) {
        this.strkzxl = strkzxl;
    }

    public int getIniXzjs() {
        return iniXzjs;
    }

    public void setIniXzjs(int iniXzjs) {
        this.iniXzjs = iniXzjs;
    }

    public int getCkqbb() {
        return ckqbb;
    }

    public void setCkqbb(int ckqbb) {
        this.ckqbb = ckqbb;
    }

    public int[] getWybb() {
        return wybb;
    }

    /**
     * Replaces the default array filled with 0. A shorter array is accepted without complaint.
     */
    public void setWybb(int[] wybb) {
        this.wybb = wybb;
    }

    public MySQLite getMysqlrz() {
        return mysqlrz;
    }

    public void setMysqlrz(MySQLite mysqlrz) {
        this.mysqlrz = mysqlrz;
    }

    public ArrayList<DaifashujuData> getLst_GPRS_rz() {
        return lst_GPRS_rz;
    }

    /**
     * Replaces only the second pending list. lst_GPRS keeps its own list object.
     */
    public void setLst_GPRS_rz(ArrayList<DaifashujuData> lst_GPRS_rz) {
        this.lst_GPRS_rz = lst_GPRS_rz;
    }

    public boolean isWywlj() {
        return wywlj;
    }

    public void setWywlj(boolean wywlj) {
        this.wywlj = wywlj;
    }

    public boolean isWyGZtingzhi() {
        return wyGZtingzhi;
    }

    public void setWyGZtingzhi(boolean wyGZtingzhi) {
        this.wyGZtingzhi = wyGZtingzhi;
    }

    public String getBadress() {
        return badress;
    }

    public void setBadress(String badress) {
        this.badress = badress;
    }

    public FT311UARTInterface getUartInterface() {
        return uartInterface;
    }

    /**
     * Stores the interface without opening or closing it. A null argument clears it.
     */
    public void setUartInterface(FT311UARTInterface uartInterface) {
        this.uartInterface = uartInterface;
    }

    public BluetoothDevice getBdevice() {
        return bdevice;
    }

    public void setBdevice(BluetoothDevice bdevice) {
        this.bdevice = bdevice;
    }

    public BluetoothSocket getBsocket() {
        return bsocket;
    }

    /**
     * Stores the socket only. Connecting and closing stay with the caller, and a set socket blocks
     * serialization of this instance.
     */
    public void setBsocket(BluetoothSocket bsocket) {
        this.bsocket = bsocket;
    }

    public BluetoothAdapter getBadapter() {
        return badapter;
    }

    public void setBadapter(BluetoothAdapter badapter) {
        this.badapter = badapter;
    }

    public InputStream getBistream() {
        return bistream;
    }

    /**
     * Keeps the stream reference without reading from it or closing the previous one.
     */
    public void setBistream(InputStream bistream) {
        this.bistream = bistream;
    }

    public boolean isBsdss() {
        return bsdss;
    }

    public void setBsdss(boolean bsdss) {
        this.bsdss = bsdss;
    }

    public float[] getGPRSWY() {
        return GPRSWY;
    }

    /**
     * Stores the array as is. GPRSWY and tempWY are separate arrays unless a caller passes the
     * same array to both setters.
     */
    public void setGPRSWY(float[] gPRSWY) {
        GPRSWY = gPRSWY;
    }

    public int getHz8XXcgqlx() {
        return Hz8XXcgqlx;
    }

    public void setHz8XXcgqlx(int hz8xXcgqlx) {
        Hz8XXcgqlx = hz8xXcgqlx;
    }

    public int[] getHz8XXkg() {
        return hz8XXkg;
    }

    /**
     * Replaces the all-zero default array. Passing the same array to several hz8XX setters would
     * make them share storage.
     */
    public void setHz8XXkg(int[] hz8xXkg) {
        hz8XXkg = hz8xXkg;
    }

    public String[] getHz8XXcgqbh() {
        return hz8XXcgqbh;
    }

    /**
     * Stores the String array given. Null entries become possible once the caller's array contains
     * them.
     */
    public void setHz8XXcgqbh(String[] hz8xXcgqbh) {
        hz8XXcgqbh = hz8xXcgqbh;
    }

    public int[] getHz8XXcgqlc() {
        return hz8XXcgqlc;
    }

    public void setHz8XXcgqlc(int[] hz8xXcgqlc) {
        hz8XXcgqlc = hz8xXcgqlc;
    }

    public float[] getHz8XXcgqXs() {
        return hz8XXcgqXs;
    }

    public void setHz8XXcgqXs(float[] hz8xXcgqXs) {
        hz8XXcgqXs = hz8xXcgqXs;
    }

    public float[] getHz8XXzerovgq() {
        return hz8XXzerovgq;
    }

    public void setHz8XXzerovgq(float[] hz8xXzerovgq) {
        hz8XXzerovgq = hz8xXzerovgq;
    }

    public float[] getHz8XXiniDat() {
        return hz8XXiniDat;
    }

    public void setHz8XXiniDat(float[] hz8xXiniDat) {
        hz8XXiniDat = hz8xXiniDat;
    }

    public float[] getHz8XXtempHz() {
        return hz8XXtempHz;
    }

    /**
     * The array is shared with the caller, so values written into it afterwards are visible here.
     */
    public void setHz8XXtempHz(float[] hz8xXtempHz) {
        hz8XXtempHz = hz8xXtempHz;
    }

    public float[] getHz8XXGPRSHZ() {
        return hz8XXGPRSHZ;
    }

    /**
     * Replaces the array reference. The getter returns whatever array was last stored.
     */
    public void setHz8XXGPRSHZ(float[] hz8xxgprshz) {
        hz8XXGPRSHZ = hz8xxgprshz;
    }

    public String getGprsErr() {
        return gprsErr;
    }

    public void setGprsErr(String gprsErr) {
        this.gprsErr = gprsErr;
    }

    public MySQLite getMysqlwjgl() {
        return mysqlwjgl;
    }

    public void setMysqlwjgl(MySQLite mysqlwjgl) {
        this.mysqlwjgl = mysqlwjgl;
    }

    public float[] getWyjy() {
        return wyjy;
    }

    public void setWyjy(float[] wyjy) {
        this.wyjy = wyjy;
    }

    public MySQLite getMysqlhsz() {
        return mysqlhsz;
    }

    public void setMysqlhsz(MySQLite mysqlhsz) {
        this.mysqlhsz = mysqlhsz;
    }

    public MySQLite getMysqlupwj() {
        return mysqlupwj;
    }

    public void setMysqlupwj(MySQLite mysqlupwj) {
        this.mysqlupwj = mysqlupwj;
    }

    public int getScsjkg() {
        return scsjkg;
    }

    public void setScsjkg(int scsjkg) {
        this.scsjkg = scsjkg;
    }

    public int getYbkzgz() {
        return Ybkzgz;
    }

    public void setYbkzgz(int ybkzgz) {
        Ybkzgz = ybkzgz;
    }

    public MySQLite getMysqlsbxx() {
        return mysqlsbxx;
    }

    public void setMysqlsbxx(MySQLite mysqlsbxx) {
        this.mysqlsbxx = mysqlsbxx;
    }

    public MySQLite getMysqlgfinfo() {
        return mysqlgfinfo;
    }

    public void setMysqlgfinfo(MySQLite mysqlgfinfo) {
        this.mysqlgfinfo = mysqlgfinfo;
    }

    public MySQLite getMysqlycinfo() {
        return mysqlycinfo;
    }

    public void setMysqlycinfo(MySQLite mysqlycinfo) {
        this.mysqlycinfo = mysqlycinfo;
    }

    public Guifan getGfinfo() {
        return gfinfo;
    }

    public void setGfinfo(Guifan gfinfo) {
        this.gfinfo = gfinfo;
    }

    public float getCgqxtbd() {
        return cgqxtbd;
    }

    public void setCgqxtbd(float cgqxtbd) {
        this.cgqxtbd = cgqxtbd;
    }

    public int getLxwytd() {
        return Lxwytd;
    }

    /**
     * Sets the single int. It is not derived from the Lxwy values or updated by them.
     */
    public void setLxwytd(int lxwytd) {
        Lxwytd = lxwytd;
    }

    public String getLxwybh() {
        return Lxwybh;
    }

    public void setLxwybh(String lxwybh) {
        Lxwybh = lxwybh;
    }

    public int getLxwydl() {
        return Lxwydl;
    }

    public void setLxwydl(int lxwydl) {
        Lxwydl = lxwydl;
    }

    public int getLxwyState() {
        return LxwyState;
    }

    public void setLxwyState(int lxwyState) {
        LxwyState = lxwyState;
    }

    public int getLxwybb() {
        return Lxwybb;
    }

    public void setLxwybb(int lxwybb) {
        Lxwybb = lxwybb;
    }

    public int getLxwygzbj() {
        return Lxwygzbj;
    }

    public void setLxwygzbj(int lxwygzbj) {
        Lxwygzbj = lxwygzbj;
    }

    public float getZeroLxwy() {
        return zeroLxwy;
    }

    /**
     * Stores one float. This single value is kept apart from the zeroWy array.
     */
    public void setZeroLxwy(float zeroLxwy) {
        this.zeroLxwy = zeroLxwy;
    }

    public float getTempLxwy() {
        return tempLxwy;
    }

    public void setTempLxwy(float tempLxwy) {
        this.tempLxwy = tempLxwy;
    }

    public float getLxwyiniDat() {
        return LxwyiniDat;
    }

    public void setLxwyiniDat(float lxwyiniDat) {
        LxwyiniDat = lxwyiniDat;
    }

    public float getLxwymedDat() {
        return LxwymedDat;
    }

    public void setLxwymedDat(float lxwymedDat) {
        LxwymedDat = lxwymedDat;
    }

    public int getLxwyfxDat() {
        return LxwyfxDat;
    }

    public void setLxwyfxDat(int lxwyfxDat) {
        LxwyfxDat = lxwyfxDat;
    }

    public float getGprsLxwy() {
        return gprsLxwy;
    }

    /**
     * Stores one float, separate from the eight-slot GPRSWY array.
     */
    public void setGprsLxwy(float gprsLxwy) {
        this.gprsLxwy = gprsLxwy;
    }

    public float getLxwyjy() {
        return Lxwyjy;
    }

    public void setLxwyjy(float lxwyjy) {
        Lxwyjy = lxwyjy;
    }

    public float getWyftqc() {
        return Wyftqc;
    }

    public void setWyftqc(float wyftqc) {
        Wyftqc = wyftqc;
    }

    public float getQjdcsxc() {
        return Qjdcsxc;
    }

    public void setQjdcsxc(float qjdcsxc) {
        Qjdcsxc = qjdcsxc;
    }

    public float getQjdxcbjz() {
        return Qjdxcbjz;
    }

    public void setQjdxcbjz(float qjdxcbjz) {
        Qjdxcbjz = qjdxcbjz;
    }

    public float getZhuangjing() {
        return Zhuangjing;
    }

    public void setZhuangjing(float zhuangjing) {
        Zhuangjing = zhuangjing;
    }

    public float getZhuangchang() {
        return Zhuangchang;
    }

    public void setZhuangchang(float zhuangchang) {
        Zhuangchang = zhuangchang;
    }

    public float getMkzj() {
        return Mkzj;
    }

    public void setMkzj(float mkzj) {
        Mkzj = mkzj;
    }

    public float getMgdcd() {
        return Mgdcd;
    }

    public void setMgdcd(float mgdcd) {
        Mgdcd = mgdcd;
    }

    public ArrayList<String> getFlbj_upklist() {
        return flbj_upklist;
    }

    /**
     * Replaces the list. Items added earlier through the old list reference no longer reach this
     * instance.
     */
    public void setFlbj_upklist(ArrayList<String> flbj_upklist) {
        this.flbj_upklist = flbj_upklist;
    }

    public ArrayList<String> getFlbj_hzlist() {
        return flbj_hzlist;
    }

    public void setFlbj_hzlist(ArrayList<String> flbj_hzlist) {
        this.flbj_hzlist = flbj_hzlist;
    }

    public ArrayList<String> getFlbj_pjwylist() {
        return flbj_pjwylist;
    }

    public void setFlbj_pjwylist(ArrayList<String> flbj_pjwylist) {
        this.flbj_pjwylist = flbj_pjwylist;
    }

    public ArrayList<String> getFlbj_lxwylist() {
        return flbj_lxwylist;
    }

    public void setFlbj_lxwylist(ArrayList<String> flbj_lxwylist) {
        this.flbj_lxwylist = flbj_lxwylist;
    }

    public int getFlbj_ybgzjs() {
        return flbj_ybgzjs;
    }

    public void setFlbj_ybgzjs(int flbj_ybgzjs) {
        this.flbj_ybgzjs = flbj_ybgzjs;
    }

    public int getFlbj_guaidian() {
        return flbj_guaidian;
    }

    public void setFlbj_guaidian(int flbj_guaidian) {
        this.flbj_guaidian = flbj_guaidian;
    }

    public float getFlbj_10shz() {
        return flbj_10shz;
    }

    public void setFlbj_10shz(float flbj_10shz) {
        this.flbj_10shz = flbj_10shz;
    }

    public int getFlbj_zchenjiang() {
        return flbj_zchenjiang;
    }

    public void setFlbj_zchenjiang(int flbj_zchenjiang) {
        this.flbj_zchenjiang = flbj_zchenjiang;
    }

    public MySQLite getMysqlflbj_rz() {
        return mysqlflbj_rz;
    }

    public void setMysqlflbj_rz(MySQLite mysqlflbj_rz) {
        this.mysqlflbj_rz = mysqlflbj_rz;
    }

    public int getZjcd() {
        return zjcd;
    }

    /**
     * Sets only zjcd. The rz_zjcd copy keeps its value until setRz_zjcd is called.
     */
    public void setZjcd(int zjcd) {
        this.zjcd = zjcd;
    }

    public int getZjspq() {
        return zjspq;
    }

    public void setZjspq(int zjspq) {
        this.zjspq = zjspq;
    }

    public int getZjdlbfb() {
        return zjdlbfb;
    }

    public void setZjdlbfb(int zjdlbfb) {
        this.zjdlbfb = zjdlbfb;
    }

    public int getRz_zjdlbfb() {
        return rz_zjdlbfb;
    }

    /**
     * Writes the rz_ copy only. zjdlbfb keeps its own value.
     */
    public void setRz_zjdlbfb(int rz_zjdlbfb) {
        this.rz_zjdlbfb = rz_zjdlbfb;
    }

    public int getRz_zjcd() {
        return rz_zjcd;
    }

    public void setRz_zjcd(int rz_zjcd) {
        this.rz_zjcd = rz_zjcd;
    }

    public int getRz_zjspq() {
        return rz_zjspq;
    }

    public void setRz_zjspq(int rz_zjspq) {
        this.rz_zjspq = rz_zjspq;
    }

    public boolean isRz_zanting() {
        return rz_zanting;
    }

    public void setRz_zanting(boolean rz_zanting) {
        this.rz_zanting = rz_zanting;
    }

    public boolean isRz_zantingzd() {
        return rz_zantingzd;
    }

    public void setRz_zantingzd(boolean rz_zantingzd) {
        this.rz_zantingzd = rz_zantingzd;
    }

    public int getRz_status() {
        return rz_status;
    }

    public void setRz_status(int rz_status) {
        this.rz_status = rz_status;
    }

    public boolean isRz_wygztingzhi() {
        return rz_wygztingzhi;
    }

    /**
     * Independent of wyGZtingzhi. Both start true and change only through their own setters.
     */
    public void setRz_wygztingzhi(boolean rz_wygztingzhi) {
        this.rz_wygztingzhi = rz_wygztingzhi;
    }

    public float getFlbj_taiqi() {
        return flbj_taiqi;
    }

    /**
     * Accepts any float. The default of -1 is restored only by an explicit call.
     */
    public void setFlbj_taiqi(float flbj_taiqi) {
        this.flbj_taiqi = flbj_taiqi;
    }

    public float getFlbj_upk() {
        return flbj_upk;
    }

    public void setFlbj_upk(float flbj_upk) {
        this.flbj_upk = flbj_upk;
    }

    public int getFlbj_rzjl_dd() {
        return flbj_rzjl_dd;
    }

    public void setFlbj_rzjl_dd(int flbj_rzjl_dd) {
        this.flbj_rzjl_dd = flbj_rzjl_dd;
    }

    public int getFlbj_rzjl_kerr() {
        return flbj_rzjl_kerr;
    }

    public void setFlbj_rzjl_kerr(int flbj_rzjl_kerr) {
        this.flbj_rzjl_kerr = flbj_rzjl_kerr;
    }

    public int getFlbj_rzjl_wh() {
        return flbj_rzjl_wh;
    }

    public void setFlbj_rzjl_wh(int flbj_rzjl_wh) {
        this.flbj_rzjl_wh = flbj_rzjl_wh;
    }

    public String getMkctrl() {
        return Mkctrl;
    }

    public void setMkctrl(String mkctrl) {
        Mkctrl = mkctrl;
    }

    public String getAtctrl() {
        return Atctrl;
    }

    public void setAtctrl(String atctrl) {
        Atctrl = atctrl;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Overwrites the default version string for this instance. A serialized copy carries the new
     * value.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public int getIjo1() {
        return ijo1;
    }

    public void setIjo1(int ijo1) {
        this.ijo1 = ijo1;
    }

    public YuanChengEntity getYcinfo() {
        return ycinfo;
    }

    /**
     * Stores the YuanChengEntity reference as given, including null.
     */
    public void setYcinfo(YuanChengEntity ycinfo) {
        this.ycinfo = ycinfo;
    }

    public boolean isSyqlbool() {
        return syqlbool;
    }

    public void setSyqlbool(boolean syqlbool) {
        this.syqlbool = syqlbool;
    }

    public int getCkqtdjs() {
        return ckqtdjs;
    }

    public void setCkqtdjs(int ckqtdjs) {
        this.ckqtdjs = ckqtdjs;
    }

    public float getJz_sl() {
        return jz_sl;
    }

    public void setJz_sl(float jz_sl) {
        this.jz_sl = jz_sl;
    }

    public float getXz_sl() {
        return xz_sl;
    }

    public void setXz_sl(float xz_sl) {
        this.xz_sl = xz_sl;
    }

    public int getZd_yb_lx() {
        return zd_yb_lx;
    }

    public void setZd_yb_lx(int zd_yb_lx) {
        this.zd_yb_lx = zd_yb_lx;
    }

    public String getZjbh() {
        return zjbh;
    }

    public void setZjbh(String zjbh) {
        this.zjbh = zjbh;
    }

    public boolean isZjdl_low_tingzhi() {
        return zjdl_low_tingzhi;
    }

    public void setZjdl_low_tingzhi(boolean zjdl_low_tingzhi) {
        this.zjdl_low_tingzhi = zjdl_low_tingzhi;
    }

    public int getBh_780_kg() {
        return bh_780_kg;
    }

    public void setBh_780_kg(int bh_780_kg) {
        this.bh_780_kg = bh_780_kg;
    }

    public int[] getHz8XXState() {
        return hz8XXState;
    }

    /**
     * Replaces the array whose slots all start at 1. hz8XXkg is not changed along with it.
     */
    public void setHz8XXState(int[] hz8xxState) {
        hz8XXState = hz8xxState;
    }

    public int[] getHz8XXgzbj() {
        return hz8XXgzbj;
    }

    /**
     * Sets only the eight-slot array. The single Hzgzbj value is separate.
     */
    public void setHz8XXgzbj(int[] hz8xXgzbj) {
        hz8XXgzbj = hz8xXgzbj;
    }

    public boolean isHzGZtingzhi() {
        return hzGZtingzhi;
    }

    public void setHzGZtingzhi(boolean hzGZtingzhi) {
        this.hzGZtingzhi = hzGZtingzhi;
    }

    public int getHzgzbj() {
        return Hzgzbj;
    }

    public void setHzgzbj(int hzgzbj) {
        Hzgzbj = hzgzbj;
    }

    public String getBj_cdwz() {
        return bj_cdwz;
    }

    public void setBj_cdwz(String bj_cdwz) {
        this.bj_cdwz = bj_cdwz;
    }

    public String getBj_yx() {
        return bj_yx;
    }

    /**
     * Replaces the non-empty default. Passing null makes the getter return null.
     */
    public void setBj_yx(String bj_yx) {
        this.bj_yx = bj_yx;
    }

    public String getBj_fhcd() {
        return bj_fhcd;
    }

    public void setBj_fhcd(String bj_fhcd) {
        this.bj_fhcd = bj_fhcd;
    }

    public String getBj_syry() {
        return bj_syry;
    }

    public void setBj_syry(String bj_syry) {
        this.bj_syry = bj_syry;
    }

    public float getBj_ybmj() {
        return bj_ybmj;
    }

    public void setBj_ybmj(float bj_ybmj) {
        this.bj_ybmj = bj_ybmj;
    }

    public float getBj_bsb() {
        return bj_bsb;
    }

    public void setBj_bsb(float bj_bsb) {
        this.bj_bsb = bj_bsb;
    }

    public float getBj_jqmj() {
        return bj_jqmj;
    }

    public void setBj_jqmj(float bj_jqmj) {
        this.bj_jqmj = bj_jqmj;
    }

    public float getBj_gzmcxs() {
        return bj_gzmcxs;
    }

    public void setBj_gzmcxs(float bj_gzmcxs) {
        this.bj_gzmcxs = bj_gzmcxs;
    }

    public float getBj_xjjd() {
        return bj_xjjd;
    }

    public void setBj_xjjd(float bj_xjjd) {
        this.bj_xjjd = bj_xjjd;
    }

    public int getBj_syzt() {
        return bj_syzt;
    }

    public void setBj_syzt(int bj_syzt) {
        this.bj_syzt = bj_syzt;
    }

    public int getBj_ybxz() {
        return bj_ybxz;
    }

    public void setBj_ybxz(int bj_ybxz) {
        this.bj_ybxz = bj_ybxz;
    }

    public int getBj_ybxzhi() {
        return bj_ybxzhi;
    }

    public void setBj_ybxzhi(int bj_ybxzhi) {
        this.bj_ybxzhi = bj_ybxzhi;
    }

    public int getSjwytype() {
        return sjwytype;
    }

    public void setSjwytype(int sjwytype) {
        this.sjwytype = sjwytype;
    }

    public ArrayList<ShuJuFiledbzh> getLst_cjb() {
        return lst_cjb;
    }

    /**
     * Replaces the list of ShuJuFiledbzh items. lst_db is not affected.
     */
    public void setLst_cjb(ArrayList<ShuJuFiledbzh> lst_cjb) {
        this.lst_cjb = lst_cjb;
    }

    public float getBj_bxml() {
        return bj_bxml;
    }

    public void setBj_bxml(float bj_bxml) {
        this.bj_bxml = bj_bxml;
    }

    public float getBj_txml() {
        return bj_txml;
    }

    public void setBj_txml(float bj_txml) {
        this.bj_txml = bj_txml;
    }

    public int getCeshiover() {
        return ceshiover;
    }

    public void setCeshiover(int ceshiover) {
        this.ceshiover = ceshiover;
    }

    public int[] getSjwytd() {
        return sjwytd;
    }

    /**
     * Replaces sjwytd only. The wy array with the same default pattern stays as it was.
     */
    public void setSjwytd(int[] sjwytd) {
        this.sjwytd = sjwytd;
    }

    public int[] getSjhz8xxtd() {
        return sjhz8xxtd;
    }

    /**
     * Replaces the array filled with 0. Its length is not checked against eight.
     */
    public void setSjhz8xxtd(int[] sjhz8xxtd) {
        this.sjhz8xxtd = sjhz8xxtd;
    }

    public int getSjcgqlx() {
        return sjcgqlx;
    }

    public void setSjcgqlx(int sjcgqlx) {
        this.sjcgqlx = sjcgqlx;
    }

    public int getSjlxwytd() {
        return sjlxwytd;
    }

    public void setSjlxwytd(int sjlxwytd) {
        this.sjlxwytd = sjlxwytd;
    }

    public boolean isBool_ddsbw() {
        return bool_ddsbw;
    }

    public void setBool_ddsbw(boolean bool_ddsbw) {
        this.bool_ddsbw = bool_ddsbw;
    }

    public String getSjlsh() {
        return sjlsh;
    }

    public void setSjlsh(String sjlsh) {
        this.sjlsh = sjlsh;
    }

    public String getSjzh() {
        return sjzh;
    }

    public void setSjzh(String sjzh) {
        this.sjzh = sjzh;
    }

    public int getBj_zjjmkz() {
        return bj_zjjmkz;
    }

    public void setBj_zjjmkz(int bj_zjjmkz) {
        this.bj_zjjmkz = bj_zjjmkz;
    }

    public MySQLite getMysqlbj_zj_rz() {
        return mysqlbj_zj_rz;
    }

    /**
     * Stores the reference. The database is neither opened nor closed here.
     */
    public void setMysqlbj_zj_rz(MySQLite mysqlbj_zj_rz) {
        this.mysqlbj_zj_rz = mysqlbj_zj_rz;
    }

    public ArrayList<ShuJuFile> getBj_zjhzlist() {
        return bj_zjhzlist;
    }

    /**
     * Replaces the list. Items in the single bj_zj_fz object are not moved or cleared.
     */
    public void setBj_zjhzlist(ArrayList<ShuJuFile> bj_zjhzlist) {
        this.bj_zjhzlist = bj_zjhzlist;
    }

    public int getTimejg() {
        return timejg;
    }

    public void setTimejg(int timejg) {
        this.timejg = timejg;
    }

    public int getIniChangeYqxhJs() {
        return iniChangeYqxhJs;
    }

    public void setIniChangeYqxhJs(int iniChangeYqxhJs) {
        this.iniChangeYqxhJs = iniChangeYqxhJs;
    }

    public SoundPool getSoundPool() {
        return soundPool;
    }

    /**
     * Stores the pool only. loadId is not reset when a different pool is set.
     */
    public void setSoundPool(SoundPool soundPool) {
        this.soundPool = soundPool;
    }

    public int getLoadId() {
        return loadId;
    }

    public void setLoadId(int loadId) {
        this.loadId = loadId;
    }

    public int getStanDecStyle() {
        return stanDecStyle;
    }

    public void setStanDecStyle(int stanDecStyle) {
        this.stanDecStyle = stanDecStyle;
    }

    public float getStanDec() {
        return stanDec;
    }

    /**
     * Stores the float without changing stanDecStyle, so callers keep the two values consistent
     * themselves.
     */
    public void setStanDec(float stanDec) {
        this.stanDec = stanDec;
    }

    public int getIniJcpw() {
        return iniJcpw;
    }

    /**
     * Starts at 1 from its initializer. Any int is accepted here.
     */
    public void setIniJcpw(int iniJcpw) {
        this.iniJcpw = iniJcpw;
    }

    public int getGradeTime() {
        return gradeTime;
    }

    /**
     * gradeTime starts at 120. This setter does not compare it with jugeTime.
     */
    public void setGradeTime(int gradeTime) {
        this.gradeTime = gradeTime;
    }

    public int getJugeTime() {
        return jugeTime;
    }

    public void setJugeTime(int jugeTime) {
        this.jugeTime = jugeTime;
    }

    public int getJugeNum() {
        return jugeNum;
    }

    public void setJugeNum(int jugeNum) {
        this.jugeNum = jugeNum;
    }

    public int getJlbtimejg() {
        return jlbtimejg;
    }

    public void setJlbtimejg(int jlbtimejg) {
        this.jlbtimejg = jlbtimejg;
    }

    public int getTuBool() {
        return tuBool;
    }

    public void setTuBool(int tuBool) {
        this.tuBool = tuBool;
    }

    public String getDwdm() {
        return dwdm;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public String getSjkid() {
        return sjkid;
    }

    public void setSjkid(String sjkid) {
        this.sjkid = sjkid;
    }

    public int getBj_zj_zdbzfzjs() {
        return bj_zj_zdbzfzjs;
    }

    public void setBj_zj_zdbzfzjs(int bj_zj_zdbzfzjs) {
        this.bj_zj_zdbzfzjs = bj_zj_zdbzfzjs;
    }

    public String getBj_zj_state() {
        return bj_zj_state;
    }

    public void setBj_zj_state(String bj_zj_state) {
        this.bj_zj_state = bj_zj_state;
    }

    public ShuJuFile getBj_zj_fz() {
        return bj_zj_fz;
    }

    /**
     * Replaces the object made at construction. Passing null makes getBj_zj_fz return null.
     */
    public void setBj_zj_fz(ShuJuFile bj_zj_fz) {
        this.bj_zj_fz = bj_zj_fz;
    }

    public int getBj_zj_sdbzfzjs() {
        return bj_zj_sdbzfzjs;
    }

    public void setBj_zj_sdbzfzjs(int bj_zj_sdbzfzjs) {
        this.bj_zj_sdbzfzjs = bj_zj_sdbzfzjs;
    }

    public int getBj_zj_sp_type() {
        return bj_zj_sp_type;
    }

    public void setBj_zj_sp_type(int bj_zj_sp_type) {
        this.bj_zj_sp_type = bj_zj_sp_type;
    }

    public int getBj_zj_sp_jltype() {
        return bj_zj_sp_jltype;
    }

    public void setBj_zj_sp_jltype(int bj_zj_sp_jltype) {
        this.bj_zj_sp_jltype = bj_zj_sp_jltype;
    }

    public boolean isZdjjt() {
        return zdjjt;
    }

    public void setZdjjt(boolean zdjjt) {
        this.zdjjt = zdjjt;
    }

    public String getCgq_780_id() {
        return cgq_780_id;
    }

    public void setCgq_780_id(String cgq_780_id) {
        this.cgq_780_id = cgq_780_id;
    }

    public int getRz_iBuZai() {
        return rz_iBuZai;
    }

    /**
     * Writes only the rz_ copy. iBuZai keeps its own value.
     */
    public void setRz_iBuZai(int rz_iBuZai) {
        this.rz_iBuZai = rz_iBuZai;
    }

}
