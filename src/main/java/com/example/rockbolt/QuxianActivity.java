/*
 * Shows the current test's load and displacement data as one of several plotted charts on a
 * SurfaceView, and lets the user switch to the other screens. onCreate styles the controls from
 * the shared ConstantUtils entry ctu, then starts two one-second timers whose tasks only post
 * messages to handler. Message 1 waits until the surface is valid, calls connect() once and
 * cancels its timer; message 2 refreshes the clock and test label every second. connect() fetches
 * data lists through CommonClass according to the test style, sets the scale maxima in
 * getMaxHzWyTime, and posts a code to mHandler, which picks the drawing method. Each drawing
 * method sets its own geometry in shared fields, locks the canvas, draws axes, ticks, labels and
 * the series, and posts the frame.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.ShuJuFile;
import com.example.rockbolt.utils.ShuJuFiledbzh;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every plotting method overwrites the shared origin, lengths, tick spacing and paint before it
 * uses them. XName and YName are the exception: some methods assign them only in certain branches
 * or not at all, and in those cases the field's previous value is what appears on screen.
 */
public class QuxianActivity extends Activity
{	
	private TextView tvTwtbh;
	private TextView tvckqh;
	private TextView tvTime;
	private TextView txtText;
	private TextView tvtitle;
	private Button btnSyjk,btnCssz,btnSjsz,btnSykz,btnWjgl,btnSjqx;
	private Button btnJlb,btnHzwyb,btnHzb,btnHzxq,btnZtcs;
	private Button btnQx1,btnQx2;
	private LinearLayout ltitle;
	/**
	 * Settings and live state of the current test, taken from CommonClass.Par at index
	 * CommonClass.Parcurctr. The class reads its style, curve choice and limits from here, and the
	 * click handlers write the curve/table choice back into it.
	 */
	private ConstantUtils ctu;
	private SurfaceView surface_draw;
	private SurfaceHolder surfaceholder;
	private Paint mPaint;
	/**
	 * Each drawing method sets this (for example 720 or 800 px). Data span XLen - XLen/18 in int
	 * pixels so the arrow head stays clear, e.g. 720 - 40 = 680.
	 */
	private int XLen;					//X轴坐标长度
	private int YLen;					//Y轴坐标长度
	private int w;						//屏幕宽度
	private int h;						//屏幕高度
	private String XName="S(mm)";		//X轴坐标名称
	private String YName="P(kN)";		//Y轴坐标名称
	/**
	 * Axis origin in canvas pixels, recomputed by each drawing method from the display size; for a
	 * 1280x800 display, quxianqs gives x_yd = 106 and y_yd = 800/8 - 60 = 40.
	 */
	private int x_yd;				    //坐标轴相对偏移宽度
	private int y_yd;       			//坐标轴相对偏移高度
	/**
	 * Value of one labelled division, i.e. the axis maximum divided by 5 (by 10 in one chart). The
	 * plot formulas divide by 5*MAXX, so a value equal to the maximum lands on the fifth major
	 * tick. The initial 1 is replaced before any drawing.
	 */
	private float MAXX=1f;   			//X方向最大值
	private float MAXY=1f;   			//Y方向最大值
	/**
	 * Pixel spacing of the major ticks, computed in int arithmetic before widening to float: (720
	 * - 40) / 5 = 136.
	 */
	private float x_kd;					//X方向分格的最小宽度
	private float y_gd;					//Y方向分格的最小高度
	private PointF TitlePoint;      	//标题位置
	private int colorbj,colorzb,colorkd,colorqx,colorqx1;     //背景色，坐标色，刻度色，曲线色
	/**
	 * colorqxxz draws the segments of quxianmgps in which the load falls.
	 */
	private int colorqxxz,colorqxxz1;
	/**
	 * Twice the largest elapsed time (getBjls) of lst_hzb, set in getMaxHzWyTime. The log-time
	 * charts use four decades instead of three once this reaches 1000, i.e. once the largest time
	 * is at least 500.
	 */
	private long stTimeMax=0;
	/**
	 * Largest load (getKzhz) of the current list, or 500 when none is positive. The shear-strength
	 * charts overwrite it with configured limits while drawing.
	 */
	private double hzMax=0;
	/**
	 * Largest absolute displacement, rounded up by getMaxHzWyTime to the next value of a fixed
	 * ladder so the axis ends on a round figure.
	 */
	private double wyMax=0;
	/**
	 * Load-displacement rows for most styles, and per-angle rows for styles 21 to 26; filled by
	 * connect().
	 */
	private ArrayList<ShuJuFiledbzh> lst_hzb=new ArrayList<ShuJuFiledbzh>(); //数据列表
	/**
	 * Rows carrying elapsed time, read by the log-time charts of curve two.
	 */
	private ArrayList<ShuJuFiledbzh> lst_slgt=new ArrayList<ShuJuFiledbzh>(); //数据列表
	/**
	 * Shear rows, filled and read only for style 4.
	 */
	private ArrayList<ShuJuFiledbzh> lst_spdb=new ArrayList<ShuJuFiledbzh>(); //数据列表
	/**
	 * Radius in pixels of each marker circle, and half-width of each square marker.
	 */
	private int pointsize=5;
	/**
	 * Builds the screen and leaves the data work to the timers: the first tick that finds the
	 * surface valid draws the chart, and the second timer refreshes the header every second. ctu
	 * must be set before loadpzwj, which reads it. loadkj must run first because loadpzwj writes
	 * into the views it finds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);   
		// Has to come before setContentView; the framework rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.quxian);
		ctu=CommonClass.Par[CommonClass.Parcurctr];
		loadkj();
		loadpzwj();
		colorbj=getResources().getColor(R.color.bg_white);
		colorzb=Color.rgb(80, 80, 80);
		colorkd=getResources().getColor(R.color.red);
		colorqx=Color.rgb(48, 182, 221); //浅蓝色
		colorqx1=Color.rgb(150, 150, 0); //黄色
		colorqxxz=Color.rgb(0, 150, 0); //绿色
		colorqxxz1=Color.rgb(0, 150, 150); //浅蓝色
		// Both timers fire 1 ms after scheduling and then every 1000 ms. Their tasks only post
		// messages, so drawing and text updates happen on the main thread in handler.
		timer.schedule(task, 1, 1000);
		timer1.schedule(task1, 1, 1000);
	}
	/**
	 * Looks up the views used later and keeps the SurfaceView's holder in surfaceholder, which
	 * every drawing method locks and posts.
	 */
	private void loadkj()                 	 //加载窗口控件
	{
		tvTwtbh=(TextView)findViewById(R.id.textView1);
		tvTime=(TextView)findViewById(R.id.textView5);
		
		
		btnSyjk=(Button)findViewById(R.id.btnSyjk);
		btnCssz=(Button)findViewById(R.id.btnCssz);
		btnSjqx=(Button)findViewById(R.id.btnSjqx);
		
		btnSjsz=(Button)findViewById(R.id.btnSjsz);
		btnSykz=(Button)findViewById(R.id.btnSykz);
		btnWjgl=(Button)findViewById(R.id.btnWjgl);
		
		btnJlb= (Button)findViewById(R.id.btnJlb);
		btnHzwyb=(Button)findViewById(R.id.btnHzcjb);
		btnHzb=(Button)findViewById(R.id.btnHzb);
		btnQx1=(Button)findViewById(R.id.btnQx1);
		btnQx2=(Button)findViewById(R.id.btnQx2);
		
		btnHzxq=(Button)findViewById(R.id.btnHzxq);
		btnZtcs=(Button)findViewById(R.id.btnZtcs);
		
		tvtitle=(TextView)findViewById(R.id.tvtitle);
		tvckqh=(TextView)findViewById(R.id.tvckqh);
		
		ltitle=(LinearLayout)findViewById(R.id.linearLayout1);
		
		
		
		surface_draw = (SurfaceView)findViewById(R.id.surfaceview_draw);
		surfaceholder=surface_draw.getHolder();  
		// Places the surface window above the activity window, so the chart, drawn over an opaque
		// background colour, covers what lies behind it.
		surface_draw.setZOrderOnTop(true);
	}
	/**
	 * Applies colours and visibility from ctu. getCkqbh1_3 picks one of three button/text colour
	 * sets: 1 and 2 pick the second and third, and any other value keeps the first. The instrument
	 * model, the details flag, the chosen curve and the test style then decide which labels and
	 * buttons show.
	 */
	private void loadpzwj()                 //载入数据
	{	
		//背景设置
		Drawable  drawbtn=getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
		int tvclor=getResources().getColor(R.color.back1);
		if(ctu.getCkqbh1_3()==1)
		{
			drawbtn=getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
			tvclor=getResources().getColor(R.color.back2);
		}
		else if(ctu.getCkqbh1_3()==2)
		{
			drawbtn=getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
			tvclor=getResources().getColor(R.color.back3);
		}
		tvckqh.setTextColor(tvclor);
		tvtitle.setTextColor(tvclor);
		
		tvTwtbh.setTextColor(tvclor);
		tvTime.setTextColor(tvclor);
		
		btnSyjk.setBackground(drawbtn);
		btnCssz.setBackground(drawbtn);
		btnSjsz.setBackground(drawbtn);
		btnSykz.setBackground(drawbtn);
		btnWjgl.setBackground(drawbtn);
		int textclolor=getResources().getColor(R.color.whiteGray);
		btnSyjk.setTextColor(textclolor);
		btnCssz.setTextColor(textclolor);
		btnSjsz.setTextColor(textclolor);
		btnSykz.setTextColor(textclolor);
		btnWjgl.setTextColor(textclolor);
		
		// Model 12 shows the channel number one-based, e.g. getCkqbh1_3 = 0 gives " 1#". Model 13
		// shows a direction word for 0 or 1 and leaves the laid-out text for other values. Any
		// other model hides the label.
		if(ctu.getYqxh()==12)
		{
			tvckqh.setVisibility(View.VISIBLE);
			tvckqh.setText(" "+String.valueOf(ctu.getCkqbh1_3()+1)+"#");
		}
		else if(ctu.getYqxh()==13)
		{
			tvckqh.setVisibility(View.VISIBLE);
			if(ctu.getCkqbh1_3()==0)
			{
				tvckqh.setText("垂直");
			}
			else if(ctu.getCkqbh1_3()==1)
			{
				tvckqh.setText("水平");
			}
		}
		else {
			tvckqh.setVisibility(View.GONE);
			tvckqh.setText("");
		}
		
		// The load-details button appears only when getHz8XX is 1.
		if(ctu.getHz8XX()==1)
		{
			btnHzxq.setVisibility(View.VISIBLE);
		}
		else {
			btnHzxq.setVisibility(View.GONE);
		}
		// Highlights the button of the active curve and sets the title. For a getHzbhzcjb other
		// than 3 or 4, both buttons and the title keep their layout defaults.
		if(ctu.getHzbhzcjb()==3)
		{
			btnQx1.setBackground(getResources().getDrawable(R.drawable.gongchengbuttonwhite));
			btnQx2.setBackground(getResources().getDrawable(R.drawable.secondbuttondark));
			btnQx1.setTextColor(Color.BLACK);
			btnQx2.setTextColor(Color.WHITE);
			tvtitle.setText("数据曲线-曲线一");
		}
		else if(ctu.getHzbhzcjb()==4)
		{
			btnQx1.setBackground(getResources().getDrawable(R.drawable.secondbuttondark));
			btnQx2.setBackground(getResources().getDrawable(R.drawable.gongchengbuttonwhite));
			btnQx1.setTextColor(Color.WHITE);
			btnQx2.setTextColor(Color.BLACK);
			tvtitle.setText("数据曲线-曲线二");
		}
		//页面设置
		if(ctu.getSjpStyle()==4) //剪切，没有时间 荷载位移
		{
			btnHzwyb.setVisibility(View.GONE);
			btnHzb.setVisibility(View.GONE);
		}
		else if(ctu.getSjpStyle()>20 && ctu.getSjpStyle()<=26) //变角重剪单剪
		{
			btnHzwyb.setVisibility(View.GONE);
			btnHzb.setVisibility(View.GONE);
		}
		else if(ctu.getSjpStyle()==20) //剪切，没有时间 荷载位移
		{
			btnHzwyb.setVisibility(View.VISIBLE);
			btnHzb.setVisibility(View.GONE);
		}
		else {
			btnHzwyb.setVisibility(View.VISIBLE);
			btnHzb.setVisibility(View.VISIBLE);
		}
		
		
		// Styles 6 and 20 hide the curve-two button. With style 20 and getHzbhzcjb 4, connect
		// would post code 30, which matches no branch of mHandler.
		if(ctu.getSjpStyle()==6 || ctu.getSjpStyle()==20)//慢剪只有曲线一，抗剪
		{
			btnQx2.setVisibility(View.GONE);
		}
		else {
			btnQx2.setVisibility(View.VISIBLE);
		}
		
		//按钮设置
		btnZtcs.setText("退出");
		
	  
	}
	
	/**
	 * Loads the data for the current style into the lists, scales the axes from them, and asks
	 * mHandler to draw. The order matters: getMaxHzWyTime reads the lists, and the drawing methods
	 * read the hzMax, wyMax and stTimeMax it leaves behind. In this class it is called only from
	 * handler's message 1, after the surface check.
	 */
	public void connect()
	{
		if(ctu.getSjpStyle()==4)
		{
			// Style 4 builds its shear rows from the record list fetched with argument 0.
			lst_spdb=CommonClass.Getlst_spdb(ctu, (CommonClass.Getlst_cjb(ctu, 0)));
		}
		else if(ctu.getSjpStyle()>20 && ctu.getSjpStyle()<=26) //变角重剪单剪
		{
			// Styles 21 to 26 take their rows from CommonClass.Bjzj_Getlst_qx, without ctu;
			// lst_slgt is not refilled here.
			lst_hzb=CommonClass.Bjzj_Getlst_qx();
		}
		else {
			// getJlbtimejg 0 passes 0 to Getlst_cjb and any other value passes 1. The same choice
			// feeds both the load list and the time list, so both curves come from one record
			// list.
			if (ctu.getJlbtimejg()==0) { //0最小时间间隔 1 max
				lst_hzb=CommonClass.Getlst_hzb(ctu, CommonClass.Getlst_cjb(ctu, 0));
				lst_slgt=CommonClass.Getlst_slgt(ctu, CommonClass.Getlst_cjb(ctu, 0));
			}
			else {
				lst_hzb=CommonClass.Getlst_hzb(ctu, CommonClass.Getlst_cjb(ctu, 1));
				lst_slgt=CommonClass.Getlst_slgt(ctu, CommonClass.Getlst_cjb(ctu, 1));
			}
		}
		// Must follow the list assignments above, since it scans them to set the scale maxima.
		getMaxHzWyTime();
		
		 // The code is the style for curve one and the style plus 10 for curve two, e.g. style 3
		 // gives 3 or 13. For any other getHzbhzcjb value, what keeps its default 0, which
		 // mHandler routes to quxianqs.
		 Message msg=new Message();
		 if (ctu.getHzbhzcjb()==3) {
			msg.what=ctu.getSjpStyle();
		}
		 else if (ctu.getHzbhzcjb()==4) {
			 msg.what=ctu.getSjpStyle() +10; 
		}
		
        // Queued to mHandler on the main thread, so drawing starts after the current handler
        // message has finished.
        mHandler.sendMessage(msg);
	}

	/**
	 * Maps the code from connect to a drawing method. Curve-one codes 0 to 7, 20 and 21 to 26, and
	 * curve-two codes 10 to 17 and 31 to 36, each have a method; any other code draws nothing.
	 * Each method paints a whole frame.
	 */
	Handler mHandler = new Handler() 
    {
        public void handleMessage(Message msg) 
        {
        	super.handleMessage(msg);
        	// Styles 3, 6 and 20 on curve one put displacement on the X axis and load on the Y
        	// axis.
        	if (msg.what==3 || msg.what==6 ||msg.what==20) {
				quxianmgps(lst_hzb);
			}
        	else if (msg.what==13 || msg.what==16) {
        		quxianmgsesp(lst_hzb);
			}
        	else if (msg.what==0 || msg.what==1 || msg.what==7) {
        		quxianqs(lst_hzb);
			}
        	else if (msg.what==10 || msg.what==11 || msg.what==17) {
        		quxianslgt(lst_slgt);
			}
        	else if(msg.what==5)
        	{
        		quxiankbqs(lst_hzb);
        	}
        	else if(msg.what==15)
        	{
        		quxiankbslgt(lst_slgt);
        	}
        	else if(msg.what==2)
        	{
        		quxianzphqs(lst_hzb);
        	}
        	else if(msg.what==12)
        	{
        		quxianzphslgt(lst_slgt);
        	}
        	else if(msg.what==4)
        	{
        		// Style 4 reads lst_spdb for both of its charts, codes 4 and 14.
        		quxianspHtY(lst_spdb);
        	}
        	else if(msg.what==14)
        	{
        		quxianspHYH(lst_spdb);
        	}
        	else if(msg.what>20 && msg.what<=26) //变角重剪单剪
        	{
        		quxianbjzj_shuang(lst_hzb);
        	}
        	else if(msg.what>30 && msg.what<=36) 
        	{
        		quxianbjzj_dan(lst_hzb);
        	}
        }
    };

    /**
     * Fires message 1 each second until handler cancels it after the first draw.
     */
    Timer timer=new Timer();
    /**
     * Runs on the timer's own thread, so it only posts a message; view and canvas work has to stay
     * on the main thread, where handler runs.
     */
    TimerTask task=new TimerTask(){
        public void run() 
        {
            Message message= new  Message();
            message.what=1;
            handler.sendMessage(message);      
        }
    };  
    
    /**
     * Fires message 2 every second while the screen is open; finish() cancels it.
     */
    Timer timer1=new Timer();
    TimerTask task1=new TimerTask(){
        public void run() 
        {
            Message message= new  Message();
            message.what=2;
            handler.sendMessage(message);      
        }
    };  

    /**
     * Receives both timer messages on the main thread. It is an instance field initialised with
     * the activity object, before onCreate schedules the tasks that refer to it.
     */
    final Handler handler=new Handler()//timer使用
    {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) 
            {
            // Until the SurfaceView has a valid surface, lockCanvas has nothing to draw on, so the
            // message is dropped and the next tick retries. After the first draw the timer is
            // cancelled, so no further message 1 is scheduled.
            case 1:if(!surfaceholder.getSurface().isValid())break;
            	connect();
            	timer.cancel();
            	break;
            case 2:SimpleDateFormat      formatter   =   new       SimpleDateFormat       ("yyyy-MM-dd HH:mm:ss");     
    			// The displayed time comes from ctu, not from the device clock.
    			Date   curDate     =   ctu.getCurTime();
    			String   str   =   formatter.format(curDate);    
    				tvTime.setText(str);
    			// Below style 20, the record number and group number must both be non-empty before
    			// "record-group" is shown; otherwise the label keeps its text. Styles 20 to 26
    			// show only getSjzh, and higher styles leave the label unchanged.
    			if (ctu.getSjpStyle()<20) {
    					if(!ctu.getSjlsh().equals("") &&!ctu.getSjzh().equals("") )
    					{
    						tvTwtbh.setText(ctu.getSjlsh()+"-"+ctu.getSjzh());
    					}
				}
    			else if (ctu.getSjpStyle()>=20 && ctu.getSjpStyle()<=26) {
    				tvTwtbh.setText(ctu.getSjzh());
				}
            	break;
            default:
            	break;
            }
        }
    };

	//曲线
	private void quxianqs(ArrayList<ShuJuFiledbzh> hzDats)
	{
		// Draws load against settlement with the origin at top left: load grows to the right and
		// settlement grows downward. Pixel positions are x_yd + Kzhz * 680 / hzMax and y_yd + Ljwy
		// * 416 / wyMax. With hzMax 500 and wyMax 9, a row with load 250 and settlement 4.5 lands
		// 340 px right and 208 px down.
		MAXX=(float)hzMax/5f; //最大X轴
    	MAXY=(float) (wyMax/5);  //最大y轴
		hzMax=(float)hzMax;
		
		WindowManager manager = getWindowManager();
		h = manager.getDefaultDisplay().getHeight();
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) surface_draw.getLayoutParams(); //取控件surface_draw当前的布局参数
		// Sets the SurfaceView height to the display height minus 235 px, e.g. 565 px on an 800 px
		// display.
		linearParams.height =h-235;// 控件的高强制设成h-235

		surface_draw.setLayoutParams(linearParams); //使设置好的布局参数应用到控件surface_draw
			
		h = manager.getDefaultDisplay().getHeight();
		w = manager.getDefaultDisplay().getWidth();
		mPaint = new Paint(); 										//创建画笔
		TitlePoint=new PointF(w/2, h/12);
		// For a 1280x800 display the origin is (106, 40), and the axes reach x = 826 and y = 480.
		x_yd = w/12;            				//x方向的偏移（坐标原点）
		y_yd = h/8-60; 
		
		XLen=720;
		YLen=440;
		// Integer division: 720/18 = 40 and 440/18 = 24, so major ticks are 136 px and 83 px apart
		// and five of them cover 680 by 415 px.
		x_kd=(XLen-XLen/18)/5;					//X轴刻度之间的宽度
		y_gd=(YLen-YLen/18)/5;					//Y轴刻度之间的高度
		
		// Locks the whole display rectangle. The method has no early return, so it always reaches
		// unlockCanvasAndPost.
		Canvas canvas = surfaceholder.lockCanvas(new Rect(0,0,w,h)); 				 	//关键:获取画布(锁定)
		mPaint.setAntiAlias(true);       	//设置抗锯齿
		mPaint.setStrokeWidth(2);  
		canvas.drawColor(colorbj);    //设置背景色
		mPaint.setTextAlign(Align.CENTER);	//文字居中				
		mPaint.setTextSize(35);              //设置画笔字号大小
		mPaint.setColor(colorkd);
		mPaint.setStrokeWidth(4);  
		// Canvas y grows downward, so the vertical axis and its arrow point down and larger
		// settlements plot lower.
		canvas.drawLine(x_yd, y_yd, x_yd+XLen, y_yd, mPaint);						// X轴
		canvas.drawLine(x_yd, y_yd, x_yd, y_yd+YLen, mPaint);						// Y轴	
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd-5, mPaint);				// X轴箭头_上
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd+5, mPaint);				// X轴箭头_下
		mPaint.setTextSize(25);              //设置画笔字号大小
		canvas.drawLine(x_yd, y_yd+YLen, x_yd-5, y_yd+YLen-10, mPaint);				// y轴箭头_左
		canvas.drawLine(x_yd, y_yd+YLen, x_yd+5, y_yd+YLen-10, mPaint);				// y轴箭头_右
		
		mPaint.setColor(colorzb);
		// Style 0 labels the load axis as pressure in kPa; other styles use force in kN.
		if(ctu.getSjpStyle()==0)
		{
			XName="p(kPa)"; //X轴坐标名称
		}
		else {
			XName="Q(kN)"; //X轴坐标名称
		}
		
		canvas.drawText(XName, x_yd+XLen+20, y_yd+25, mPaint);
		
		YName="s(mm)";		//Y轴坐标名称
		canvas.drawText(YName, x_yd+50, y_yd+YLen, mPaint);
		
		// Labels are k * MAXY with two decimals, e.g. wyMax 9 gives 1.80, 3.60 … 9.00. wyMax
		// leaves getMaxHzWyTime at 0.02 or more, so MAXY is nonzero here.
		String[] m={"0.00","1.00","2.00","3.00","4.00","5.00"};	//变形刻度
		if(MAXY==0 ){
			m[1]="1.00";
			m[2]="2.00";
			m[3]="3.00";
			m[4]="4.00";
			m[5]="5.00";
		}else {
			m[1]=String.format("%.2f", (float)MAXY);
			m[2]=String.format("%.2f", (float)(MAXY*2f));
			m[3]=String.format("%.2f", (float)(MAXY*3f));
			m[4]=String.format("%.2f", (float)(MAXY*4f));
			m[5]=String.format("%.2f", (float)(MAXY*5f));
		}
		
		float x=x_yd;
		float y=y_yd;
		// Index 0 is skipped so the origin carries only one zero. Labels sit 40 px left of the
		// axis and 10 px below their tick.
		for(int i=0;i<6;i++) //坐标刻度:纵向
		{
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
			}
			else {
				canvas.drawText(m[i], x_yd-40, 10+y, mPaint);
			}
			
			y=y+y_gd;
		}
		
		String[] n=new String[6];   //荷载刻度
		n[0]="0";
		n[1]="100";
		n[2]="200";
		n[3]="300";
		n[4]="400";
		n[5]="500";
		if(hzMax==0){
			n[1]="100";
			n[2]="200";
			n[3]="300";
			n[4]="400";
			n[5]="500";
		}else {
			// The cast applies to hzMax before the arithmetic, so these are integer steps: hzMax
			// 523.7 gives 104, 209, 313, 418 and 523.
			n[1]=Integer.valueOf((int) hzMax/5).toString();
			n[2]=Integer.valueOf((int) hzMax*2/5).toString();
			n[3]=Integer.valueOf((int) hzMax*3/5).toString();
			n[4]=Integer.valueOf((int) hzMax*4/5).toString();
			n[5]=Integer.valueOf((int) hzMax).toString();
		}
		
		for(int i=0;i<6;i++) //坐标刻度:横向
		{
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
				canvas.drawText(n[i], x-5, y_yd-10, mPaint);
			}
			else {
				canvas.drawText(n[i], x-5, y_yd-10, mPaint);
			}
			x=x+x_kd;
		}
		
		mPaint.setColor(colorkd);
		x=x_yd;
		y=y_yd;
		// Draws 25 minor ticks on each axis, every x_kd/5 and y_gd/5 px (27.2 and 16.6), each 10
		// px long. The five 20 px major ticks then fall on every fifth minor tick.
		for(int i=0;i<25;i++) //坐标刻度:小刻度
		{
			x=x+x_kd/5;
			canvas.drawLine(x, y_yd, x, y_yd+10, mPaint);
			y=y+y_gd/5;
			canvas.drawLine(x_yd, y, x_yd+10, y, mPaint);
		}
		x=x_yd;
		y=y_yd;
		for(int i=0;i<5;i++) //坐标刻度:大刻度
		{
			x=x+x_kd;
			y=y+y_gd;
			canvas.drawLine(x, y_yd, x, y_yd+20, mPaint);
			canvas.drawLine(x_yd, y, x_yd+20, y, mPaint);
		}
		 

		mPaint.setColor(colorqx); //曲线显示   
		mPaint.setStrokeWidth(3);
		float x_old,x_new;
		float y_old,y_new;
		// The first row is joined to the origin, each later row to the row before it, and every
		// row gets a marker circle. The divisions by MAXX and MAXY rely on the 500 and 0.02 floors
		// set in getMaxHzWyTime.
		for(int i=0;i<hzDats.size();i++)
		{
			if(i==0)
			{	
				x_old=x_yd; //开始点
				y_old=y_yd;
				x_new=x_yd+hzDats.get(i).getKzhz()*(XLen-XLen/18)/(5*MAXX);
				y_new=y_yd+hzDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY);			
				canvas.drawLine(x_old, y_old, x_new, y_new, mPaint);
				canvas.drawCircle(x_new,y_new, pointsize, mPaint);
			}
			else {		
				x_old=x_yd+hzDats.get(i-1).getKzhz()*(XLen-XLen/18)/(5*MAXX); //开始点
				y_old=y_yd+hzDats.get(i-1).getLjwy()*(YLen-YLen/18)/(5*MAXY);
				x_new=x_yd+hzDats.get(i).getKzhz()*(XLen-XLen/18)/(5*MAXX);
				y_new=y_yd+hzDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY);
				canvas.drawLine(x_old, y_old, x_new, y_new, mPaint);//连接曲线
				canvas.drawCircle(x_new,y_new, pointsize, mPaint);
			}
		}
		//线性变形边界线
		if(ctu.isProbeginer()) //电子测试中
		{
			if(hzDats.size()>0)//有数据
			{
				if(hzDats.get(hzDats.size()-1).getLjwy()!=ctu.getPjwy()) //设定界限
				{
					mPaint.setColor(Color.GRAY);
				    // Dash pattern of 3 px on and 2 px off. The next drawing method creates a new
				    // mPaint, so the effect stays within this frame.
				    PathEffect pe = new DashPathEffect(new float[] { 3, 2 }, 0);
				    mPaint.setPathEffect(pe);				    
				    if(hzDats.size()==1)//只有一个点
				    {
				    	x_old=x_yd; //开始点
						y_old=y_yd;
						x_new=x_yd+hzDats.get(hzDats.size()-1).getKzhz()*(XLen-XLen/18)/(5*MAXX);
						y_new=y_yd+ctu.getPjwy()*(YLen-YLen/18)/(5*MAXY);
						canvas.drawLine(x_old, y_old, x_new, y_new, mPaint);
						canvas.drawCircle(x_new,y_new, pointsize, mPaint);
				    }
				    else {
				    	x_old=x_yd+hzDats.get(hzDats.size()-2).getKzhz()*(XLen-XLen/18)/(5*MAXX); //开始点
						y_old=y_yd+hzDats.get(hzDats.size()-2).getLjwy()*(YLen-YLen/18)/(5*MAXY);
						x_new=x_yd+hzDats.get(hzDats.size()-1).getKzhz()*(XLen-XLen/18)/(5*MAXX);
						y_new=y_yd+ctu.getPjwy()*(YLen-YLen/18)/(5*MAXY);
						canvas.drawLine(x_old, y_old, x_new, y_new, mPaint);
						canvas.drawCircle(x_new,y_new, pointsize, mPaint);
					}
				}				
			}
		}
		
		// Posts the finished frame; until this call the surface stays locked and no other frame
		// can be drawn.
		surfaceholder.unlockCanvasAndPost(canvas); 					//关键:解锁画布 		
	}
	
	//时间曲线
	private void quxianslgt(ArrayList<ShuJuFiledbzh> stDats)
	{
		// Draws settlement downward against log10 of elapsed time. The X axis spans fenduan
		// decades starting at 1, so a row with time t lands at x_yd + log10(t) * 680 / fenduan;
		// with three decades, t = 100 lands 453.3 px right.
		MAXX=(float)hzMax/5f; //最大X轴
    	MAXY=(float) (wyMax/5); //最大y轴
		hzMax=(float)hzMax;
		stTimeMax=stTimeMax;

		WindowManager manager = getWindowManager();
		h = manager.getDefaultDisplay().getHeight();
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) surface_draw.getLayoutParams(); //取控件surface_draw当前的布局参数
		linearParams.height =h-235;// 控件的高强制设成h-235

		surface_draw.setLayoutParams(linearParams); //使设置好的布局参数应用到控件surface_draw		
		
		h = manager.getDefaultDisplay().getHeight();
		w = manager.getDefaultDisplay().getWidth();
		mPaint = new Paint(); 										//创建画笔
		TitlePoint=new PointF(w/2, h/12);    //标题
		x_yd = w/12;            				//x方向的偏移（坐标原点）
		y_yd = h/8-60;                             //y方向的偏移（坐标原点）
		XLen=720;
		YLen=440;
		
		x_kd=(XLen-XLen/18)/5;					//X轴刻度之间的宽度
		y_gd=(YLen-YLen/18)/5;					//Y轴刻度之间的高度	
		
		Canvas canvas = surfaceholder.lockCanvas(new Rect(0,0,w,h)); 				 	//关键:获取画布(锁定)		
		mPaint.setAntiAlias(true);       	//设置抗锯齿
		mPaint.setStrokeWidth(2);
		canvas.drawColor(colorbj);    //设置背景色
		mPaint.setTextSize(35);              //设置画笔字号大小
		mPaint.setColor(colorkd);
		mPaint.setStrokeWidth(4);  
		canvas.drawLine(x_yd, y_yd, x_yd+XLen, y_yd, mPaint);						// X轴
		canvas.drawLine(x_yd, y_yd, x_yd, y_yd+YLen, mPaint);						// Y轴
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd-5, mPaint);				// X轴箭头_上
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd+5, mPaint);				// X轴箭头_下
		mPaint.setTextSize(25);              //设置画笔字号大小
		canvas.drawLine(x_yd, y_yd+YLen, x_yd-5, y_yd+YLen-10, mPaint);				// y轴箭头_左
		canvas.drawLine(x_yd, y_yd+YLen, x_yd+5, y_yd+YLen-10, mPaint);				// y轴箭头_右

		XName="lgt(min)"; //X轴坐标名称
		mPaint.setTextAlign(Align.CENTER);
		mPaint.setColor(colorzb);
		canvas.drawText(XName, x_yd+XLen+20, y_yd+25, mPaint);
		YName="s(mm)";		//Y轴坐标名称
		canvas.drawText(YName, x_yd+50, y_yd+YLen, mPaint);

		mPaint.setColor(colorkd);
		float x=x_yd;
		// stTimeMax holds twice the largest time, so four decades (1 to 10000) are used once the
		// largest time reaches 500; otherwise three (1 to 1000).
		int fenduan=3;
		if (stTimeMax>=1000) {
			fenduan=4;
		}		
		// Width of one decade: 680/3 = 226.7 px or 680/4 = 170 px.
		float x_kdtemp=x_kd*5/fenduan;
		for(int i=0;i<fenduan;i++) //坐标刻度:大刻度	
		{
			x=x+x_kdtemp;		
			canvas.drawLine(x, y_yd, x, y_yd+20, mPaint);
		}
		// Within decade j the ticks sit at log10(i) of its width for i = 1 to 10, e.g. 2 lands
		// 30.1 % in and 5 lands 69.9 % in, matching the log placement of the data.
		for(int j=0;j<fenduan;j++)
		{
			x=x_yd;
			for(int i=1;i<11;i++) //坐标刻度:小刻度	
			{				
				x=(float) (x_yd+j*x_kdtemp+x_kdtemp*Math.log10(i));
				canvas.drawLine(x, y_yd, x, y_yd+10, mPaint);		
			}
		}
		String[] n=new String[5];   //时间刻度
		n[0]="1";
		n[1]="10";
		n[2]="100";
		n[3]="1000";
		n[4]="10000";
		x=x_yd;
		// Only fenduan + 1 of the five labels are drawn, one at each decade boundary.
		for(int i=0;i<fenduan+1;i++) //坐标刻度:横向
		{
			mPaint.setColor(colorzb);
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
				canvas.drawText(n[i], x-5, y_yd-10, mPaint);
			}
			else if(i==1)
			{
				canvas.drawText(n[i], x-5, y_yd-10, mPaint);
			}
			else
			{
				canvas.drawText(n[i], x-5, y_yd-10, mPaint);
			}
			x=x+x_kdtemp;
		}
				
		String[] m={"0.00","1.00","2.00","3.00","4.00","5.00"};	//变形刻度
		if(MAXY==0 ){
			m[1]="1.00";
			m[2]="2.00";
			m[3]="3.00";
			m[4]="4.00";
			m[5]="5.00";
		}else {
			m[1]=String.format("%.2f", (float)MAXY);
			m[2]=String.format("%.2f", (float)(MAXY*2f));
			m[3]=String.format("%.2f", (float)(MAXY*3f));
			m[4]=String.format("%.2f", (float)(MAXY*4f));
			m[5]=String.format("%.2f", (float)(MAXY*5f));
		}
		float y=y_yd;
		for(int i=0;i<6;i++) //坐标刻度:纵向
		{
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
				canvas.drawText(m[i], x_yd-40, 10+y, mPaint);
			}
			else {
				canvas.drawText(m[i], x_yd-40, 10+y, mPaint);
			}
			
			y=y+y_gd;
		}
		
		mPaint.setColor(colorkd);
		y=y_yd;
		for(int i=0;i<5;i++) //坐标刻度:大刻度
		{			
			y=y+y_gd;
			canvas.drawLine(x_yd, y, x_yd+20, y, mPaint);
		}
		y=y_yd;
		for(int i=0;i<25;i++) //坐标刻度:小刻度
		{
			y=y+y_gd/5;
			canvas.drawLine(x_yd, y, x_yd+10, y, mPaint);	
		}
		
		mPaint.setColor(colorqx); //曲线显示   
		mPaint.setStrokeWidth(3);
		float x_old,x_new;
		float y_old,y_new;
		mPaint.setTextAlign(Align.LEFT);

		// Rows of the same load step (getJs) are joined. When the step changes, the new row gets
		// only a marker, so each step forms its own settlement-time branch.
		for(int i=0;i<stDats.size();i++)
		{			
				if(i==0)
				{
					x_old=x_yd+(float)(Math.log10(stDats.get(i).getBjls())*(XLen-XLen/18)/fenduan); //开始点
					y_old=y_yd+stDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY);
					x_new=x_yd+(float)(Math.log10(stDats.get(i).getBjls())*(XLen-XLen/18)/fenduan);
					y_new=y_yd+stDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY);
					//画点
					mPaint.setColor(colorqx);
					canvas.drawCircle(x_new,y_new, 5, mPaint);					
				}
				else {
					//画线
					x_old=x_yd+(float)(Math.log10(stDats.get(i-1).getBjls())*(XLen-XLen/18)/fenduan); //开始点
					y_old=y_yd+stDats.get(i-1).getLjwy()*(YLen-YLen/18)/(5*MAXY);
					x_new=x_yd+(float)(Math.log10(stDats.get(i).getBjls())*(XLen-XLen/18)/fenduan);
					y_new=y_yd+stDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY);
					//画点
					mPaint.setColor(colorqx);
					
					if(stDats.get(i-1).getJs()==stDats.get(i).getJs())
					{
						canvas.drawLine(x_old, y_old, x_new, y_new, mPaint);
					}
					canvas.drawCircle(x_new,y_new, 5, mPaint);								
				}
				mPaint.setColor(colorzb);
				//写字
				String s_string;
				// The step label "(step)load(unit)" uses kPa for style 0 and kN otherwise. It is
				// written 40 px right of the last row of each step, i.e. where the next row's step
				// differs, or at the end of the list.
				if(ctu.getSjpStyle()==0)
				{
					s_string="("+stDats.get(i).getJs() +")"+stDats.get(i).getKzhz()+"(kPa)";
				}
				else {
					s_string="("+stDats.get(i).getJs() +")"+stDats.get(i).getKzhz()+"(kN)";
				}
				
				
				if(i < stDats.size()-1)
				{
					if(stDats.get(i).getJs()!=stDats.get(i+1).getJs())
					{		
						//不同级数画完一级
						canvas.drawText(s_string, x_new+40, y_new+10, mPaint);					
					}
				}
				if(i==stDats.size()-1)
				{
					canvas.drawText(s_string, x_new+40, y_new+10, mPaint);	
				}
		}
		
		//线性变形边界线
		
		if(ctu.isProbeginer()) //电子测试中
		{
			// The dashed extension needs a running test, getsTatus 2 or 3, and a last time other
			// than 0, since log10(0) is negative infinity. It runs from the last row to time +
			// ctu.getTimejg at settlement ctu.getPjwy, e.g. time 30 and interval 15 give
			// log10(45).
			if(stDats.size()>0 && ctu.getsTatus()>1 && ctu.getsTatus()<4 && stDats.get(stDats.size()-1).getBjls()!=0)//有数据
			{
					mPaint.setColor(Color.GRAY);
				    PathEffect pe = new DashPathEffect(new float[] { 3, 2 }, 0);
				    mPaint.setPathEffect(pe);
				    
				    int timejg=ctu.getTimejg(); //分钟
				    x_old=x_yd+(float)(Math.log10(stDats.get(stDats.size()-1).getBjls())*(XLen-XLen/18)/fenduan); //开始点
					y_old=y_yd+(float) (stDats.get(stDats.size()-1).getLjwy())*(YLen-YLen/18)/(5*MAXY);
					x_new=x_yd+(float)(Math.log10(stDats.get(stDats.size()-1).getBjls()+timejg)*(XLen-XLen/18)/fenduan);
					y_new=y_yd+ctu.getPjwy()*(YLen-YLen/18)/(5*MAXY);
					canvas.drawLine(x_old, y_old, x_new, y_new, mPaint);
					canvas.drawCircle(x_new,y_new, 5, mPaint);
			}
		}
			
		surfaceholder.unlockCanvasAndPost(canvas); 					//关键:解锁画布 		
	}

	//曲线一
	private void quxiankbqs(ArrayList<ShuJuFiledbzh> hzDats)
	{
		// Same load-displacement plot as quxianqs, but with the origin at the bottom so
		// displacement grows upward. y_yd moves down by 425 px and every y offset is subtracted;
		// for an 800 px display y_yd is 465 and the Y axis tip is at 25.
		MAXX=(float)hzMax/5f; 				//最大荷载
    	MAXY=(float) (wyMax/5); 		//最大位移
		hzMax=(float)hzMax;
		
		WindowManager manager = getWindowManager();
		h = manager.getDefaultDisplay().getHeight();
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) surface_draw.getLayoutParams(); //取控件surface_draw当前的布局参数
		linearParams.height =h-235;// 控件的高强制设成h-235

		surface_draw.setLayoutParams(linearParams); //使设置好的布局参数应用到控件surface_draw
			
		h = manager.getDefaultDisplay().getHeight();
		w = manager.getDefaultDisplay().getWidth();
		mPaint = new Paint(); 										//创建画笔
		TitlePoint=new PointF(w/2, h/12);
		x_yd = w/12;            				//x方向的偏移（坐标原点）
		y_yd = h/8-60+440-15; 
		
		XLen=720;
		YLen=440;
		x_kd=(XLen-XLen/18)/5;					//X轴刻度之间的宽度
		y_gd=(YLen-YLen/18)/5;					//Y轴刻度之间的高度
		
		Canvas canvas = surfaceholder.lockCanvas(new Rect(0,0,w,h)); 				 	//关键:获取画布(锁定)
		mPaint.setAntiAlias(true);       	//设置抗锯齿
		mPaint.setStrokeWidth(2);  
		canvas.drawColor(colorbj);    //设置背景色
		mPaint.setTextAlign(Align.CENTER);	//文字居中				
		mPaint.setTextSize(35);              //设置画笔字号大小
		mPaint.setColor(colorkd);
		mPaint.setStrokeWidth(4);  
		canvas.drawLine(x_yd, y_yd, x_yd+XLen, y_yd, mPaint);						// X轴
		// The Y axis and its arrow point upward from the origin.
		canvas.drawLine(x_yd, y_yd, x_yd, y_yd-YLen, mPaint);						// Y轴	
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd-5, mPaint);				// X轴箭头_上
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd+5, mPaint);				// X轴箭头_下
		mPaint.setTextSize(25);              //设置画笔字号大小
		canvas.drawLine(x_yd, y_yd-YLen, x_yd-5, y_yd-YLen+10, mPaint);				// y轴箭头_左
		canvas.drawLine(x_yd, y_yd-YLen, x_yd+5, y_yd-YLen+10, mPaint);				// y轴箭头_右
		
		mPaint.setColor(colorzb);
		XName="U(kN)"; //X轴坐标名称
		canvas.drawText(XName, x_yd+XLen+20, y_yd-25, mPaint);
		YName="δ(mm)";		//Y轴坐标名称
		canvas.drawText(YName, x_yd+50, y_yd-YLen+5, mPaint);
		
		String[] m={"0.00","1.00","2.00","3.00","4.00","5.00"};	//变形刻度
		if(MAXY==0 ){
			m[1]="1.00";
			m[2]="2.00";
			m[3]="3.00";
			m[4]="4.00";
			m[5]="5.00";
		}else {
			m[1]=String.format("%.2f", (float)MAXY);
			m[2]=String.format("%.2f", (float)(MAXY*2f));
			m[3]=String.format("%.2f", (float)(MAXY*3f));
			m[4]=String.format("%.2f", (float)(MAXY*4f));
			m[5]=String.format("%.2f", (float)(MAXY*5f));
		}
		
		float x=x_yd;
		float y=y_yd;
		for(int i=0;i<6;i++) //坐标刻度:纵向
		{
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
			}
			else {
				canvas.drawText(m[i], x_yd-40, 10+y, mPaint);
			}
			
			// Labels climb because y drops by y_gd each step; index 0 stays unlabelled.
			y=y-y_gd;
		}
		
		String[] n=new String[6];   //荷载刻度
		n[0]="0";
		n[1]="100";
		n[2]="200";
		n[3]="300";
		n[4]="400";
		n[5]="500";
		if(hzMax==0){
			n[1]="100";
			n[2]="200";
			n[3]="300";
			n[4]="400";
			n[5]="500";
		}else {
			n[1]=Integer.valueOf((int) hzMax/5).toString();
			n[2]=Integer.valueOf((int) hzMax*2/5).toString();
			n[3]=Integer.valueOf((int) hzMax*3/5).toString();
			n[4]=Integer.valueOf((int) hzMax*4/5).toString();
			n[5]=Integer.valueOf((int) hzMax).toString();
		}
		
		for(int i=0;i<6;i++) //坐标刻度:横向
		{
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
				canvas.drawText(n[i], x-5, y_yd+25, mPaint);
			}
			else {
				canvas.drawText(n[i], x-5, y_yd+25, mPaint);
			}
			x=x+x_kd;
		}
		
		mPaint.setColor(colorkd);
		x=x_yd;
		y=y_yd;
		for(int i=0;i<25;i++)	//坐标刻度:小刻度
		{
			x=x+x_kd/5;
			canvas.drawLine(x, y_yd, x, y_yd-10, mPaint);
			y=y-y_gd/5;
			canvas.drawLine(x_yd, y, x_yd+10, y, mPaint);
		}
		x=x_yd;
		y=y_yd;
		for(int i=0;i<5;i++) //坐标刻度:大刻度
		{
			x=x+x_kd;
			y=y-y_gd;
			canvas.drawLine(x, y_yd, x, y_yd-20, mPaint);
			canvas.drawLine(x_yd, y, x_yd+20, y, mPaint);
		}		 
		
		mPaint.setColor(colorqx); //曲线显示   
		mPaint.setStrokeWidth(3);
		for(int i=0;i<hzDats.size();i++)
		{
			if(i==0)
			{	
				canvas.drawLine(x_yd, y_yd, //开始点
						x_yd+hzDats.get(i).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
						y_yd-hzDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY),mPaint);
				canvas.drawCircle(x_yd+hzDats.get(i).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
						y_yd-hzDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY), pointsize, mPaint);
			}
			else {		
				canvas.drawLine(x_yd+hzDats.get(i-1).getKzhz()*(XLen-XLen/18)/(5*MAXX), //开始点
						y_yd-hzDats.get(i-1).getLjwy()*(YLen-YLen/18)/(5*MAXY),
						x_yd+hzDats.get(i).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
						y_yd-hzDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY),mPaint);//连接曲线
				canvas.drawCircle(x_yd+hzDats.get(i).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
						y_yd-hzDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY), pointsize, mPaint);
			}
		}
		//线性变形边界线
		if(ctu.isProbeginer()) //电子测试中
		{
			if(hzDats.size()>0)//有数据
			{
				if(hzDats.get(hzDats.size()-1).getLjwy()!=ctu.getPjwy()) //设定界限
				{
					mPaint.setColor(Color.GRAY);
				    PathEffect pe = new DashPathEffect(new float[] { 3, 2 }, 0);
				    mPaint.setPathEffect(pe);				    
				    // For the grey projection the circle is drawn first, at radius 4.5, followed
				    // by the dashed line from the previous row or the origin.
				    if(hzDats.size()==1)//只有一个点
				    {
				    	canvas.drawCircle(x_yd+hzDats.get(hzDats.size()-1).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
								y_yd-ctu.getPjwy()*(YLen-YLen/18)/(5*MAXY), 4.5f, mPaint);
				    	canvas.drawLine(x_yd, //开始点
								y_yd,
								x_yd+hzDats.get(hzDats.size()-1).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
								y_yd-ctu.getPjwy()*(YLen-YLen/18)/(5*MAXY),mPaint);
				    }
				    else {
				    	canvas.drawCircle(x_yd+hzDats.get(hzDats.size()-1).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
								y_yd-ctu.getPjwy()*(YLen-YLen/18)/(5*MAXY), 4.5f, mPaint);
				    	canvas.drawLine(x_yd+hzDats.get(hzDats.size()-2).getKzhz()*(XLen-XLen/18)/(5*MAXX), //开始点
								y_yd-hzDats.get(hzDats.size()-2).getLjwy()*(YLen-YLen/18)/(5*MAXY),
								x_yd+hzDats.get(hzDats.size()-1).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
								y_yd-ctu.getPjwy()*(YLen-YLen/18)/(5*MAXY),mPaint);//连接曲线
					}
				}				
			}
		}
		surfaceholder.unlockCanvasAndPost(canvas); 					//关键:解锁画布 		
	}
		
	//曲线二，位移曲线
	private void quxiankbslgt(ArrayList<ShuJuFiledbzh> stDats)
	{
		// Log-time plot as in quxianslgt, mirrored so displacement grows upward from an origin 425
		// px lower. Step labels here always use kN.
		MAXX=(float)hzMax/5f; //最大X轴
    	MAXY=(float) (wyMax/5); //最大y轴
		hzMax=(float)hzMax;
		stTimeMax=stTimeMax;

		WindowManager manager = getWindowManager();
		h = manager.getDefaultDisplay().getHeight();
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) surface_draw.getLayoutParams(); //取控件surface_draw当前的布局参数
		linearParams.height =h-235;// 控件的高强制设成h-235

		surface_draw.setLayoutParams(linearParams); //使设置好的布局参数应用到控件surface_draw		
		
		h = manager.getDefaultDisplay().getHeight();
		w = manager.getDefaultDisplay().getWidth();
		mPaint = new Paint(); 										//创建画笔
		TitlePoint=new PointF(w/2, h/12);    //标题
		x_yd = w/12;            				//x方向的偏移（坐标原点）
		y_yd = h/8-60+440-15;                             //y方向的偏移（坐标原点）
		XLen=720;
		YLen=440;
		
		x_kd=(XLen-XLen/18)/5;					//X轴刻度之间的宽度
		y_gd=(YLen-YLen/18)/5;					//Y轴刻度之间的高度	
		
		Canvas canvas = surfaceholder.lockCanvas(new Rect(0,0,w,h)); 				 	//关键:获取画布(锁定)		
		mPaint.setAntiAlias(true);       	//设置抗锯齿
		mPaint.setStrokeWidth(2);
		canvas.drawColor(colorbj);    //设置背景色
		mPaint.setTextSize(35);              //设置画笔字号大小
		mPaint.setColor(colorkd);
		mPaint.setStrokeWidth(4);  
		canvas.drawLine(x_yd, y_yd, x_yd+XLen, y_yd, mPaint);						// X轴
		canvas.drawLine(x_yd, y_yd, x_yd, y_yd-YLen, mPaint);						// Y轴
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd-5, mPaint);				// X轴箭头_上
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd+5, mPaint);				// X轴箭头_下
		mPaint.setTextSize(25);              //设置画笔字号大小
		canvas.drawLine(x_yd, y_yd-YLen, x_yd-5, y_yd-YLen+10, mPaint);				// y轴箭头_左
		canvas.drawLine(x_yd, y_yd-YLen, x_yd+5, y_yd-YLen+10, mPaint);				// y轴箭头_右

		XName="lgt(min)"; //X轴坐标名称
		mPaint.setTextAlign(Align.CENTER);
		mPaint.setColor(colorzb);
		canvas.drawText(XName, x_yd+XLen+20, y_yd-10, mPaint);
		YName="δ(mm)";		//Y轴坐标名称
		canvas.drawText(YName, x_yd+50, y_yd-YLen+5, mPaint);

		mPaint.setColor(colorkd);
		float x=x_yd;
		int fenduan=3;
		// Same decade rule as in quxianslgt: the doubled time must reach 1000 for a fourth decade.
		if (stTimeMax>=1000) {
			fenduan=4;
		}		
		float x_kdtemp=x_kd*5/fenduan;
		for(int i=0;i<fenduan;i++) //坐标刻度:大刻度	
		{
			x=x+x_kdtemp;		
			canvas.drawLine(x, y_yd, x, y_yd-20, mPaint);
		}
		for(int j=0;j<fenduan;j++)
		{
			x=x_yd;
			for(int i=1;i<11;i++) //坐标刻度:小刻度	
			{				
				x=(float) (x_yd+j*x_kdtemp+x_kdtemp*Math.log10(i));
				canvas.drawLine(x, y_yd, x, y_yd-10, mPaint);		
			}
		}
		String[] n=new String[5];   //时间刻度
		n[0]="1";
		n[1]="10";
		n[2]="100";
		n[3]="1000";
		n[4]="10000";
		x=x_yd;
		for(int i=0;i<fenduan+1;i++) //坐标刻度:横向
		{
			mPaint.setColor(colorzb);
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
				canvas.drawText(n[i], x-5, y_yd+25, mPaint);
			}
			else if(i==1)
			{
				canvas.drawText(n[i], x-5, y_yd+25, mPaint);
			}
			else
			{
				canvas.drawText(n[i], x-5, y_yd+25, mPaint);
			}
			x=x+x_kdtemp;
		}
				
		String[] m={"0.00","1.00","2.00","3.00","4.00","5.00"};	//变形刻度
		if(MAXY==0 ){
			m[1]="1.00";
			m[2]="2.00";
			m[3]="3.00";
			m[4]="4.00";
			m[5]="5.00";
		}else {
			m[1]=String.format("%.2f", (float)MAXY);
			m[2]=String.format("%.2f", (float)(MAXY*2f));
			m[3]=String.format("%.2f", (float)(MAXY*3f));
			m[4]=String.format("%.2f", (float)(MAXY*4f));
			m[5]=String.format("%.2f", (float)(MAXY*5f));
		}
		float y=y_yd;
		for(int i=0;i<6;i++) //坐标刻度:纵向
		{
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
				canvas.drawText(m[i], x_yd-40, 10+y, mPaint);
			}
			else {
				canvas.drawText(m[i], x_yd-40, 10+y, mPaint);
			}
			
			y=y-y_gd;
		}
		
		mPaint.setColor(colorkd);
		y=y_yd;
		for(int i=0;i<5;i++) //坐标刻度:大刻度
		{			
			y=y-y_gd;
			canvas.drawLine(x_yd, y, x_yd+20, y, mPaint);
		}
		y=y_yd;
		for(int i=0;i<25;i++) //坐标刻度:小刻度
		{
			y=y-y_gd/5;
			canvas.drawLine(x_yd, y, x_yd+10, y, mPaint);	
		}

		mPaint.setColor(colorqx); //曲线显示   
		mPaint.setStrokeWidth(3);
		float x_old,x_new;
		float y_old,y_new;
		mPaint.setTextAlign(Align.LEFT);

		for(int i=0;i<stDats.size();i++)
		{			
				if(i==0)
				{
					x_old=x_yd+(float)(Math.log10(stDats.get(i).getBjls())*(XLen-XLen/18)/fenduan); //开始点
					y_old=y_yd-stDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY);
					x_new=x_yd+(float)(Math.log10(stDats.get(i).getBjls())*(XLen-XLen/18)/fenduan);
					y_new=y_yd-stDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY);
					//画点
					mPaint.setColor(colorqx);
					canvas.drawCircle(x_new,y_new, 5, mPaint);					
				}
				else {
					//画线
					x_old=x_yd+(float)(Math.log10(stDats.get(i-1).getBjls())*(XLen-XLen/18)/fenduan); //开始点
					y_old=y_yd-stDats.get(i-1).getLjwy()*(YLen-YLen/18)/(5*MAXY);
					x_new=x_yd+(float)(Math.log10(stDats.get(i).getBjls())*(XLen-XLen/18)/fenduan);
					y_new=y_yd-stDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY);
					//画点
					mPaint.setColor(colorqx);		
					if(stDats.get(i-1).getJs()==stDats.get(i).getJs())
					{
						canvas.drawLine(x_old, y_old, x_new, y_new, mPaint);
					}
					canvas.drawCircle(x_new,y_new, 5, mPaint);								
				}
				mPaint.setColor(colorzb);
				//写字
				String s_string="("+stDats.get(i).getJs() +")"+stDats.get(i).getKzhz()+"(kN)";				
				
				if(i < stDats.size()-1)
				{
					if(stDats.get(i).getJs()!=stDats.get(i+1).getJs())
					{		
						//不同级数画完一级
						canvas.drawText(s_string, x_new+40, y_new+10, mPaint);					
					}
				}
				if(i==stDats.size()-1)
				{
					canvas.drawText(s_string, x_new+40, y_new+10, mPaint);	
				}
		}
		
		//线性变形边界线
		
		if(ctu.isProbeginer()) //电子测试中
		{
			// Same condition and geometry as the extension in quxianslgt, with y measured upward.
			if(stDats.size()>0 && ctu.getsTatus()>1 && ctu.getsTatus()<4 && stDats.get(stDats.size()-1).getBjls()!=0)//有数据
			{
				mPaint.setColor(Color.GRAY);
			    PathEffect pe = new DashPathEffect(new float[] { 3, 2 }, 0);
			    mPaint.setPathEffect(pe);
			    
			    int timejg=ctu.getTimejg(); //分钟
			    x_old=x_yd+(float)(Math.log10(stDats.get(stDats.size()-1).getBjls())*(XLen-XLen/18)/fenduan); //开始点
				y_old=y_yd-(float) (stDats.get(stDats.size()-1).getLjwy())*(YLen-YLen/18)/(5*MAXY);
				x_new=x_yd+(float)(Math.log10(stDats.get(stDats.size()-1).getBjls()+timejg)*(XLen-XLen/18)/fenduan);
				y_new=y_yd-ctu.getPjwy()*(YLen-YLen/18)/(5*MAXY);
				canvas.drawLine(x_old, y_old, x_new, y_new, mPaint);
				canvas.drawCircle(x_new,y_new, 5, mPaint);
			}
		}
		surfaceholder.unlockCanvasAndPost(canvas); 					//关键:解锁画布 		
	}
	
	/**
	 * Draws two curves against load around a shared X axis in the middle: getLjwy below the axis
	 * (sd) and getSbljwy above it (su). Both use the same MAXY from wyMax, which getMaxHzWyTime
	 * computes over both columns for style 2. With h = 800, y_yd is 260, so the chart spans y = 40
	 * to 480.
	 */
	private void quxianzphqs(ArrayList<ShuJuFiledbzh> hzDats)
	{
		MAXX=(float)hzMax/5f; //最大X轴
    	MAXY=(float) (wyMax/5);  //最大y轴
		hzMax=(float)hzMax;
		
		WindowManager manager = getWindowManager();
		h = manager.getDefaultDisplay().getHeight();
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) surface_draw.getLayoutParams(); //取控件surface_draw当前的布局参数
		linearParams.height =h-235;// 控件的高强制设成h-235

		surface_draw.setLayoutParams(linearParams); //使设置好的布局参数应用到控件surface_draw
			
		h = manager.getDefaultDisplay().getHeight();
		w = manager.getDefaultDisplay().getWidth();
		mPaint = new Paint(); 										//创建画笔
		TitlePoint=new PointF(w/2, h/12);
		x_yd = w/12;            				//x方向的偏移（坐标原点）
		y_yd = h/8-60+220; 
		
		XLen=720;
		YLen=220;
		x_kd=(XLen-XLen/18)/5;					//X轴刻度之间的宽度
		// 220/18 = 12 in int division, so y_gd = 208/5 = 41 px, and wyMax maps to 208 px on each
		// side.
		y_gd=(YLen-YLen/18)/5;					//Y轴刻度之间的高度
		
		Canvas canvas = surfaceholder.lockCanvas(new Rect(0,0,w,h)); 				 	//关键:获取画布(锁定)
		mPaint.setAntiAlias(true);       	//设置抗锯齿
		mPaint.setStrokeWidth(2);  
		canvas.drawColor(colorbj);    //设置背景色
		mPaint.setTextAlign(Align.CENTER);	//文字居中				
		mPaint.setTextSize(35);              //设置画笔字号大小
		mPaint.setColor(colorkd);
		mPaint.setStrokeWidth(4);  
		canvas.drawLine(x_yd, y_yd, x_yd+XLen, y_yd, mPaint);						// X轴
		canvas.drawLine(x_yd, y_yd, x_yd, y_yd+YLen, mPaint);						// Y轴	
		canvas.drawLine(x_yd, y_yd, x_yd, y_yd-YLen, mPaint);						// Y轴
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd-5, mPaint);				// X轴箭头_上
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd+5, mPaint);				// X轴箭头_下
		mPaint.setTextSize(25);              //设置画笔字号大小
		canvas.drawLine(x_yd, y_yd+YLen, x_yd-5, y_yd+YLen-10, mPaint);				// y轴箭头_左
		canvas.drawLine(x_yd, y_yd+YLen, x_yd+5, y_yd+YLen-10, mPaint);				// y轴箭头_右
		canvas.drawLine(x_yd, y_yd-YLen, x_yd-5, y_yd-YLen+10, mPaint);				// y轴箭头_左
		canvas.drawLine(x_yd, y_yd-YLen, x_yd+5, y_yd-YLen+10, mPaint);				// y轴箭头_右
		
		mPaint.setColor(colorzb);
		XName="Q(kN)"; //X轴坐标名称		
		canvas.drawText(XName, x_yd+XLen+20, y_yd+25, mPaint);
		YName="su(mm)";		//Y轴坐标名称
		canvas.drawText(YName, x_yd+50, y_yd-YLen, mPaint);
		YName="sd(mm)";		//Y轴坐标名称
		canvas.drawText(YName, x_yd+50, y_yd+YLen+5, mPaint);
		
		String[] m=new String[6];	
		m[0]="0.00";
		m[1]="1.00";
		m[2]="2.00";
		m[3]="3.00";
		m[4]="4.00";
		m[5]="5.00";
		if(MAXY==0 ){
			m[1]="1.00";
			m[2]="2.00";
			m[3]="3.00";
			m[4]="4.00";
			m[5]="5.00";
		}else {
			m[1]=String.format("%.2f", (float)MAXY);
			m[2]=String.format("%.2f", (float)(MAXY*2f));
			m[3]=String.format("%.2f", (float)(MAXY*3f));
			m[4]=String.format("%.2f", (float)(MAXY*4f));
			m[5]=String.format("%.2f", (float)(MAXY*5f));
		}
		
		float x=x_yd;
		float y=y_yd;
		float y1=y_yd;
		// Each displacement label is written twice, below and above the X axis at the same
		// distance from it; the shared origin gets one label.
		for(int i=0;i<6;i++) //坐标刻度:纵向
		{
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
				canvas.drawText(m[i], x_yd-40, 10+y, mPaint);	
			}
			else {
				canvas.drawText(m[i], x_yd-40, 10+y, mPaint);
				canvas.drawText(m[i], x_yd-40, 10+y1, mPaint);
			}
			
			y=y+y_gd;
			y1=y1-y_gd;
		}
		
		String[] n=new String[6];   //荷载刻度
		n[0]="0";
		n[1]="100";
		n[2]="200";
		n[3]="300";
		n[4]="400";
		n[5]="500";
		if(hzMax==0){
			n[1]="100";
			n[2]="200";
			n[3]="300";
			n[4]="400";
			n[5]="500";
		}else {
			n[1]=Integer.valueOf((int) hzMax/5).toString();
			n[2]=Integer.valueOf((int) hzMax*2/5).toString();
			n[3]=Integer.valueOf((int) hzMax*3/5).toString();
			n[4]=Integer.valueOf((int) hzMax*4/5).toString();
			n[5]=Integer.valueOf((int) hzMax).toString();
		}
		
		// Load labels go above the axis from index 1 on; index 0 is left out.
		for(int i=0;i<6;i++) //坐标刻度:横向
		{
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
							}
			else {
				canvas.drawText(n[i], x-5, y_yd-10, mPaint);
			}
			x=x+x_kd;
		}
		
		mPaint.setColor(colorkd);
		x=x_yd;
		y=y_yd;
		y1=y_yd;
		for(int i=0;i<25;i++) //坐标刻度:小刻度
		{			
			x=x+x_kd/5;
			canvas.drawLine(x, y_yd, x, y_yd+10, mPaint);
			y=y+y_gd/5;
			canvas.drawLine(x_yd, y, x_yd+10, y, mPaint);	
			y1=y1-y_gd/5;
			canvas.drawLine(x_yd, y1, x_yd+10, y1, mPaint);	
		}
		x=x_yd;
		float y2=y_yd;
		float y11=y_yd;
		for(int i=0;i<5;i++) //坐标刻度:大刻度
		{
			x=x+x_kd;
			y2=y2+y_gd;	
			y11=y11-y_gd;
			canvas.drawLine(x, y_yd, x, y_yd+20, mPaint);
			canvas.drawLine(x_yd, y2, x_yd+20, y2, mPaint);	
			canvas.drawLine(x_yd, y11, x_yd+20, y11, mPaint);	
		}
		 

		mPaint.setColor(colorqx); //曲线显示   
		mPaint.setStrokeWidth(3);
		// Both series start from the origin and get their own line and marker per row; the lower
		// one adds Ljwy and the upper one subtracts Sbljwy.
		for(int i=0;i<hzDats.size();i++)
		{				
			if(i==0)
			{
				canvas.drawLine(x_yd, y_yd, //开始点
						x_yd+hzDats.get(i).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
						y_yd+hzDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY),mPaint);
				canvas.drawCircle(x_yd+hzDats.get(i).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
						y_yd+hzDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY), pointsize, mPaint);
				
				canvas.drawLine(x_yd, y_yd, //开始点
						x_yd+hzDats.get(i).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
						y_yd-hzDats.get(i).getSbljwy()*(YLen-YLen/18)/(5*MAXY),mPaint);
				canvas.drawCircle(x_yd+hzDats.get(i).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
						y_yd-hzDats.get(i).getSbljwy()*(YLen-YLen/18)/(5*MAXY), pointsize, mPaint);
			}
			else {
				canvas.drawLine(x_yd+hzDats.get(i-1).getKzhz()*(XLen-XLen/18)/(5*MAXX), //开始点
						y_yd+hzDats.get(i-1).getLjwy()*(YLen-YLen/18)/(5*MAXY),
						x_yd+hzDats.get(i).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
						y_yd+hzDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY),mPaint);
				canvas.drawCircle(x_yd+hzDats.get(i).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
						y_yd+hzDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY), pointsize, mPaint);
				
				canvas.drawLine(x_yd+hzDats.get(i-1).getKzhz()*(XLen-XLen/18)/(5*MAXX), //开始点
						y_yd-hzDats.get(i-1).getSbljwy()*(YLen-YLen/18)/(5*MAXY),
						x_yd+hzDats.get(i).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
						y_yd-hzDats.get(i).getSbljwy()*(YLen-YLen/18)/(5*MAXY),mPaint);
				canvas.drawCircle(x_yd+hzDats.get(i).getKzhz()*(XLen-XLen/18)/(5*MAXX), //结束点
						y_yd-hzDats.get(i).getSbljwy()*(YLen-YLen/18)/(5*MAXY), pointsize, mPaint);
			}
		}

		surfaceholder.unlockCanvasAndPost(canvas); 					//关键:解锁画布 		
	}
	
	/**
	 * Log-time version of quxianzphqs: both displacement columns against log10 of time, Ljwy below
	 * and Sbljwy above. Rows are joined only within a load step, and each step is labelled at its
	 * last row on both sides.
	 */
	private void quxianzphslgt(ArrayList<ShuJuFiledbzh> stDats)
	{
		MAXX=(float)hzMax/5f; //最大X轴
    	MAXY=(float) (wyMax/5); //最大y轴
		hzMax=(float)hzMax;
		stTimeMax=stTimeMax;

		WindowManager manager = getWindowManager();
		h = manager.getDefaultDisplay().getHeight();
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) surface_draw.getLayoutParams(); //取控件surface_draw当前的布局参数
		linearParams.height =h-235;// 控件的高强制设成h-235

		surface_draw.setLayoutParams(linearParams); //使设置好的布局参数应用到控件surface_draw		
		
		h = manager.getDefaultDisplay().getHeight();
		w = manager.getDefaultDisplay().getWidth();
		mPaint = new Paint(); 										//创建画笔
		TitlePoint=new PointF(w/2, h/12);    //标题
		x_yd = w/12;            				//x方向的偏移（坐标原点）
		y_yd = h/8-60+220;                             //y方向的偏移（坐标原点）
		XLen=720;
		YLen=220;
		
		x_kd=(XLen-XLen/18)/5;					//X轴刻度之间的宽度
		y_gd=(YLen-YLen/18)/5;					//Y轴刻度之间的高度		
		
		Canvas canvas = surfaceholder.lockCanvas(new Rect(0,0,w,h)); 				 	//关键:获取画布(锁定)		
		mPaint.setAntiAlias(true);       	//设置抗锯齿
		mPaint.setStrokeWidth(2);
		canvas.drawColor(colorbj);    //设置背景色	
		mPaint.setTextSize(35);              //设置画笔字号大小		
		mPaint.setColor(colorkd);
		mPaint.setStrokeWidth(4);  
		canvas.drawLine(x_yd, y_yd, x_yd+XLen, y_yd, mPaint);						// X轴
		canvas.drawLine(x_yd, y_yd, x_yd, y_yd+YLen, mPaint);						// Y轴
		canvas.drawLine(x_yd, y_yd, x_yd, y_yd-YLen, mPaint);						// Y轴
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd-5, mPaint);				// X轴箭头_上
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd+5, mPaint);				// X轴箭头_下
		mPaint.setTextSize(25);              //设置画笔字号大小
		canvas.drawLine(x_yd, y_yd+YLen, x_yd-5, y_yd+YLen-10, mPaint);				// y轴箭头_左
		canvas.drawLine(x_yd, y_yd+YLen, x_yd+5, y_yd+YLen-10, mPaint);				// y轴箭头_右
		canvas.drawLine(x_yd, y_yd-YLen, x_yd-5, y_yd-YLen+10, mPaint);				// y轴箭头_左
		canvas.drawLine(x_yd, y_yd-YLen, x_yd+5, y_yd-YLen+10, mPaint);				// y轴箭头_右
		
		XName="lgt(min)"; //X轴坐标名称
		mPaint.setTextAlign(Align.CENTER);
		mPaint.setColor(colorzb);
		canvas.drawText(XName, x_yd+XLen+20, y_yd+25, mPaint);
		YName="su(mm)";		//Y轴坐标名称
		canvas.drawText(YName, x_yd+50, y_yd-YLen, mPaint);
		YName="sd(mm)";		//Y轴坐标名称
		canvas.drawText(YName, x_yd+50, y_yd+YLen, mPaint);

		mPaint.setColor(colorkd);
		float x=x_yd;
		int fenduan=3;
		if (stTimeMax>=1000) {
			fenduan=4;
		}		
		float x_kdtemp=x_kd*5/fenduan;
		for(int i=0;i<fenduan;i++) //坐标刻度:大刻度	
		{
			x=x+x_kdtemp;		
			canvas.drawLine(x, y_yd, x, y_yd+20, mPaint);
		}
		for(int j=0;j<fenduan;j++)
		{
			x=x_yd;
			for(int i=1;i<11;i++) //坐标刻度:小刻度	
			{				
				x=(float) (x_yd+j*x_kdtemp+x_kdtemp*Math.log10(i));
				canvas.drawLine(x, y_yd, x, y_yd+10, mPaint);		
			}
		}
		String[] n=new String[5];   //时间刻度
		n[0]="1";
		n[1]="10";
		n[2]="100";
		n[3]="1000";
		n[4]="10000";
		x=x_yd;
		for(int i=0;i<fenduan+1;i++) //坐标刻度:横向
		{
			mPaint.setColor(colorzb);
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
				canvas.drawText(n[i], x-5, y_yd-10, mPaint);
			}
			else if(i==1)
			{
				canvas.drawText(n[i], x-5, y_yd-10, mPaint);
			}
			else
			{
				canvas.drawText(n[i], x-5, y_yd-10, mPaint);
			}
			x=x+x_kdtemp;
		}
				
		String[] m={"0.00","1.00","2.00","3.00","4.00","5.00"};	//变形刻度
		if(MAXY==0 ){
			m[1]="1.00";
			m[2]="2.00";
			m[3]="3.00";
			m[4]="4.00";
			m[5]="5.00";
		}else {
			m[1]=String.format("%.2f", (float)MAXY);
			m[2]=String.format("%.2f", (float)(MAXY*2f));
			m[3]=String.format("%.2f", (float)(MAXY*3f));
			m[4]=String.format("%.2f", (float)(MAXY*4f));
			m[5]=String.format("%.2f", (float)(MAXY*5f));
		}
		float y=y_yd;
		float y1=y_yd;
		// Here index 0 is also written on both sides, so the origin label 0.00 is drawn twice on
		// the same spot.
		for(int i=0;i<6;i++) //坐标刻度:纵向
		{
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
				canvas.drawText(m[i], x_yd-40, 10+y, mPaint);
				canvas.drawText(m[i], x_yd-40, 10+y1, mPaint);
			}
			else {
				canvas.drawText(m[i], x_yd-40, 10+y, mPaint);
				canvas.drawText(m[i], x_yd-40, 10+y1, mPaint);
			}
			
			y=y+y_gd;
			y1=y1-y_gd;
		}
		
		mPaint.setColor(colorkd);
		y=y_yd;
		y1=y_yd;
		for(int i=0;i<5;i++) //坐标刻度:大刻度
		{			
			y=y+y_gd;
			canvas.drawLine(x_yd, y, x_yd+20, y, mPaint);
			y1=y1-y_gd;
			canvas.drawLine(x_yd, y1, x_yd+20, y1, mPaint);
		}
		y=y_yd;
		float y_2=y_yd;
		for(int i=0;i<25;i++) //坐标刻度:小刻度
		{			
			y=y+y_gd/5;
			canvas.drawLine(x_yd, y, x_yd+10, y, mPaint);	
			y_2=y_2-y_gd/5;
			canvas.drawLine(x_yd, y_2, x_yd+10, y_2, mPaint);	
		}

		mPaint.setColor(colorqx); //曲线显示   
		mPaint.setStrokeWidth(3);
		float x_old,x_new;
		float y_old,y_new;
		float x_oldsb,x_newsb;
		float y_oldsb,y_newsb;
		mPaint.setTextAlign(Align.LEFT);

		for(int i=0;i<stDats.size();i++)
		{			
				if(i==0)
				{	
					x_old=x_yd+(float)(Math.log10(stDats.get(i).getBjls())*(XLen-XLen/18)/fenduan); //开始点
					y_old=y_yd+stDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY);
					x_new=x_yd+(float)(Math.log10(stDats.get(i).getBjls())*(XLen-XLen/18)/fenduan);
					y_new=y_yd+stDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY);
					
					x_oldsb=x_yd+(float)(Math.log10(stDats.get(i).getBjls())*(XLen-XLen/18)/fenduan); //开始点
					y_oldsb=y_yd-stDats.get(i).getSbljwy()*(YLen-YLen/18)/(5*MAXY);
					x_newsb=x_yd+(float)(Math.log10(stDats.get(i).getBjls())*(XLen-XLen/18)/fenduan);
					y_newsb=y_yd-stDats.get(i).getSbljwy()*(YLen-YLen/18)/(5*MAXY);
					
					mPaint.setColor(colorqx);
					canvas.drawCircle(x_new,y_new, 5, mPaint);
					canvas.drawCircle(x_newsb,y_newsb, 5, mPaint);
				}
				else {
					
					x_old=x_yd+(float)(Math.log10(stDats.get(i-1).getBjls())*(XLen-XLen/18)/fenduan); //开始点
					y_old=y_yd+stDats.get(i-1).getLjwy()*(YLen-YLen/18)/(5*MAXY);
					x_new=x_yd+(float)(Math.log10(stDats.get(i).getBjls())*(XLen-XLen/18)/fenduan);
					y_new=y_yd+stDats.get(i).getLjwy()*(YLen-YLen/18)/(5*MAXY);
					
					x_oldsb=x_yd+(float)(Math.log10(stDats.get(i-1).getBjls())*(XLen-XLen/18)/fenduan); //开始点
					y_oldsb=y_yd-stDats.get(i-1).getSbljwy()*(YLen-YLen/18)/(5*MAXY);
					x_newsb=x_yd+(float)(Math.log10(stDats.get(i).getBjls())*(XLen-XLen/18)/fenduan);
					y_newsb=y_yd-stDats.get(i).getSbljwy()*(YLen-YLen/18)/(5*MAXY);

					mPaint.setColor(colorqx);
					if(stDats.get(i-1).getJs()==stDats.get(i).getJs())
					{
						canvas.drawLine(x_old, y_old, x_new, y_new, mPaint);
						canvas.drawLine(x_oldsb, y_oldsb, x_newsb, y_newsb, mPaint);
					}
					canvas.drawCircle(x_new,y_new, 5, mPaint);	
					canvas.drawCircle(x_newsb,y_newsb, 5, mPaint);	
				}
				mPaint.setColor(colorzb);
				//写字
				String s_string="("+stDats.get(i).getJs() +")"+stDats.get(i).getKzhz()+"(kN)";
				
				
				if(i < stDats.size()-1)
				{
					if(stDats.get(i).getJs()!=stDats.get(i+1).getJs())
					{		
						//不同级数画完一级
						canvas.drawText(s_string, x_new+40, y_new+10, mPaint);	
						canvas.drawText(s_string, x_newsb+40, y_newsb+10, mPaint);
					}
				}
				if(i==stDats.size()-1)
				{
					canvas.drawText(s_string, x_new+40, y_new+10, mPaint);	
					canvas.drawText(s_string, x_newsb+40, y_newsb+10, mPaint);
				}
		}
		
		surfaceholder.unlockCanvasAndPost(canvas);									//关键:解锁画布 		
	}
	
	/**
	 * Plots load upward against displacement to the right, the reverse of quxianqs, so MAXX comes
	 * from wyMax and MAXY from hzMax. y_yd = h/8*5 in int arithmetic (500 for an 800 px display).
	 * XLen 800 and YLen 448 give a 756 by 424 px data area, so a displacement of wyMax/2 lands 378
	 * px right.
	 */
	private void quxianmgps(ArrayList<ShuJuFiledbzh> hzDats)
	{
		MAXX=(float)wyMax/5f; 	  	//最大位移
    	MAXY=(float) (hzMax/5); 		//最大荷载
		hzMax=(float)hzMax;   
		WindowManager manager = getWindowManager();
		h = manager.getDefaultDisplay().getHeight();
		w = manager.getDefaultDisplay().getWidth();
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) surface_draw.getLayoutParams(); //取控件surface_draw当前的布局参数
		linearParams.height =h-235;// 控件的高强制设成h-235
			
		surface_draw.setLayoutParams(linearParams); //使设置好的布局参数应用到控件surface_draw
		
		mPaint = new Paint(); 										//创建画笔
		TitlePoint=new PointF(w/2, h/12);
		x_yd = w/12;            				//x方向的偏移（坐标原点）
		y_yd = h/8*5; 
		
		// 800/18 = 44 and 448/18 = 24, giving major tick spacings of 151 and 84 px.
		XLen=800;
		YLen=448;
		x_kd=(XLen-XLen/18)/5;					//X轴刻度之间的宽度
		y_gd=(YLen-YLen/18)/5;					//Y轴刻度之间的高度
		
		Canvas canvas = surfaceholder.lockCanvas(new Rect(0, 0, w, h));//获取画布 //关键:获取画布   
		mPaint.setAntiAlias(true);       	//设置抗锯齿
		mPaint.setStrokeWidth(2);  
		canvas.drawColor(colorbj);    //设置背景色
		mPaint.setTextAlign(Align.CENTER);	//文字居中				
		mPaint.setTextSize(35);              //设置画笔字号大小
		mPaint.setColor(colorkd);
		mPaint.setStrokeWidth(4); 
		canvas.drawLine(x_yd, y_yd, x_yd+XLen, y_yd, mPaint);						// X轴
		canvas.drawLine(x_yd, y_yd, x_yd, y_yd-YLen, mPaint);						// Y轴
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd-5, mPaint);				// X轴箭头_上
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd+5, mPaint);				// X轴箭头_下
		mPaint.setTextSize(25);              //设置画笔字号大小
		canvas.drawLine(x_yd, y_yd-YLen, x_yd-5, y_yd-YLen+10, mPaint);				// y轴箭头_左
		canvas.drawLine(x_yd, y_yd-YLen, x_yd+5, y_yd-YLen+10, mPaint);				// y轴箭头_右
		
		mPaint.setColor(colorzb);
		// XName is not assigned in this method, so the label shows the field's current value,
		// initially "S(mm)".
		canvas.drawText(XName, x_yd+XLen+20, y_yd-20, mPaint); 
		
		// Below style 20 the Y label depends on the code returned by getGfinfo().getGfh(): one set
		// of codes gives P(kN), another Q(kN), and any other code keeps YName as it was. Styles 20
		// and up label the axis in MPa and print the two moduli from ctu, with two decimals, near
		// the top.
		if(ctu.getSjpStyle()<20)
		{
			if(ctu.getGfinfo().getGfh().equals("20") || ctu.getGfinfo().getGfh().equals("21") ||
					ctu.getGfinfo().getGfh().equals("36") || ctu.getGfinfo().getGfh().equals("37") ||
					ctu.getGfinfo().getGfh().equals("40") || ctu.getGfinfo().getGfh().equals("41") ||
					ctu.getGfinfo().getGfh().equals("42") || ctu.getGfinfo().getGfh().equals("43") ||
					ctu.getGfinfo().getGfh().equals("44") || ctu.getGfinfo().getGfh().equals("100"))
					{
						YName="P(kN)";		//Y轴坐标名称
					}
					else if(ctu.getGfinfo().getGfh().equals("22") || ctu.getGfinfo().getGfh().equals("23") ||
							ctu.getGfinfo().getGfh().equals("24") || ctu.getGfinfo().getGfh().equals("26") ||
							ctu.getGfinfo().getGfh().equals("27") || ctu.getGfinfo().getGfh().equals("28") ||
							ctu.getGfinfo().getGfh().equals("29") || ctu.getGfinfo().getGfh().equals("30") ||
							ctu.getGfinfo().getGfh().equals("38") || ctu.getGfinfo().getGfh().equals("39") ||
							ctu.getGfinfo().getGfh().equals("66") ||	ctu.getGfinfo().getGfh().equals("67"))
					{
						YName="Q(kN)";		//Y轴坐标名称
					}
		}
		else {
			YName="P(MPa)";		//Y轴坐标名称
			canvas.drawText("Eo="+String.format("%.2f", (float)ctu.getBj_bxml())+"GPa", x_yd+150,50, mPaint);
			canvas.drawText("Ee="+String.format("%.2f", (float)ctu.getBj_txml())+"GPa", x_yd+150,80, mPaint);
		}
		canvas.drawText(YName, x_yd+50,20, mPaint);
		
		String[] m=new String[6];
		m[0]="0.00";
		m[1]="1.00";
		m[2]="2.00";
		m[3]="3.00";
		m[4]="4.00";
		m[5]="5.00";	//变形刻度	
		// Displacement labels have two decimals below style 20 and three from 20 on, where the
		// origin label is just 0; e.g. wyMax 0.3 gives MAXX 0.06 and labels 0.060, 0.120 … 0.300.
		if (ctu.getSjpStyle()<20) {
			if(MAXX==0 ){
				m[1]="1.00";
				m[2]="2.00";
				m[3]="3.00";
				m[4]="4.00";
				m[5]="5.00";
			}else {
				m[1]=String.format("%.2f", (float)MAXX);
				m[2]=String.format("%.2f", (float)(MAXX*2f));
				m[3]=String.format("%.2f", (float)(MAXX*3f));
				m[4]=String.format("%.2f", (float)(MAXX*4f));
				m[5]=String.format("%.2f", (float)(MAXX*5f));
			}
		}
		else { //保留3位小数
			if(MAXX==0 ){
				m[0]="0";
				m[1]="1.000";
				m[2]="2.000";
				m[3]="3.000";
				m[4]="4.000";
				m[5]="5.000";
			}else {
				m[0]="0";
				m[1]=String.format("%.3f", (float)MAXX);
				m[2]=String.format("%.3f", (float)(MAXX*2f));
				m[3]=String.format("%.3f", (float)(MAXX*3f));
				m[4]=String.format("%.3f", (float)(MAXX*4f));
				m[5]=String.format("%.3f", (float)(MAXX*5f));
			}
		}
		
		
		float x=x_yd;
		float y=y_yd;
		for(int i=0;i<6;i++) //坐标刻度:横向
		{
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
				canvas.drawText(m[i], 2+x, y_yd+25, mPaint);
			}
			else {
				canvas.drawText(m[i], x, y_yd+25, mPaint);
			}
			
			x=x+x_kd;
		}

		String[] n=new String[6];   //荷载刻度
		n[0]="0";
		n[1]="100";
		n[2]="200";
		n[3]="300";
		n[4]="400";
		n[5]="500";
		// Load labels are integer steps below style 20, computed as in quxianqs, and two-decimal
		// values from 20 on, e.g. hzMax 2.5 gives 0.50, 1.00 … 2.50.
		if (ctu.getSjpStyle()<20) {
			if(hzMax==0){
				n[1]="100";
				n[2]="200";
				n[3]="300";
				n[4]="400";
				n[5]="500";
			}else {
				n[1]=Integer.valueOf((int) hzMax/5).toString();
				n[2]=Integer.valueOf((int) hzMax*2/5).toString();
				n[3]=Integer.valueOf((int) hzMax*3/5).toString();
				n[4]=Integer.valueOf((int) hzMax*4/5).toString();
				n[5]=Integer.valueOf((int) hzMax).toString();
			}
		}
		else { //保留2位小数
			if(hzMax==0){
				n[1]="100";
				n[2]="200";
				n[3]="300";
				n[4]="400";
				n[5]="500";
			}else {
				n[1]=String.format("%.2f", (double)hzMax/5);
				n[2]=String.format("%.2f", (double)(hzMax*2)/5);
				n[3]=String.format("%.2f", (double)(hzMax*3)/5);
				n[4]=String.format("%.2f", (double)(hzMax*4)/5);
				n[5]=String.format("%.2f", (double)(hzMax));
			}
		}
		
		for(int i=0;i<6;i++) //坐标刻度:纵向
		{
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
				canvas.drawText(n[i], x_yd-30, 5+y, mPaint);
			}
			else {
				canvas.drawText(n[i], x_yd-30, 10+y, mPaint);
			}
			
			y=y-y_gd;
		}		
		
		mPaint.setColor(colorkd);
		x=x_yd;
		y=y_yd;
		for(int i=0;i<25;i++) //坐标刻度:小刻度
		{
			x=x+x_kd/5;
			canvas.drawLine(x, y_yd, x, y_yd-10, mPaint);
			y=y-y_gd/5;
			canvas.drawLine(x_yd, y, x_yd+10, y, mPaint);
		}
		x=x_yd;
		y=y_yd;
		for(int i=0;i<5;i++) //坐标刻度:大刻度
		{
			x=x+x_kd;
			y=y-y_gd;
			canvas.drawLine(x, y_yd, x, y_yd-20, mPaint);
			canvas.drawLine(x_yd, y, x_yd+20, y, mPaint);
		}
		
		
		

		mPaint.setColor(colorqx); //曲线显示   
		mPaint.setStrokeWidth(3);
		// The first row is joined to the origin in the default solid paint; later segments choose
		// their style from the direction of the load.
		for(int i=0;i<hzDats.size();i++)
		{
			if(i==0)
			{	
				canvas.drawLine(x_yd, y_yd, //开始点
				x_yd+hzDats.get(i).getLjwy()*(XLen-XLen/18)/(5*MAXX), //结束点
				y_yd-hzDats.get(i).getKzhz()*(YLen-YLen/18)/(5*MAXY),mPaint);
			canvas.drawCircle(x_yd+hzDats.get(i).getLjwy()*(XLen-XLen/18)/(5*MAXX), //结束点
				y_yd-hzDats.get(i).getKzhz()*(YLen-YLen/18)/(5*MAXY), pointsize, mPaint);
			}
			else {									
				// A segment whose load equals or exceeds the previous row's is drawn continuous in
				// colorqx (dash 1 on, 0 off). A segment where the load falls is dashed in
				// colorqxxz, so rising and falling parts can be told apart. The effect also
				// applies to the marker circle.
				if(hzDats.get(i).getKzhz()>=hzDats.get(i-1).getKzhz())
				{
					mPaint.setColor(colorqx); 
				    PathEffect pe = new DashPathEffect(new float[] { 1, 0 }, 0);
				    mPaint.setPathEffect(pe);
					
					canvas.drawLine(x_yd+hzDats.get(i-1).getLjwy()*(XLen-XLen/18)/(5*MAXX), //开始点
							y_yd-hzDats.get(i-1).getKzhz()*(YLen-YLen/18)/(5*MAXY),
							x_yd+hzDats.get(i).getLjwy()*(XLen-XLen/18)/(5*MAXX), //结束点
							y_yd-hzDats.get(i).getKzhz()*(YLen-YLen/18)/(5*MAXY),mPaint);//连接曲线
					
					canvas.drawCircle(x_yd+hzDats.get(i).getLjwy()*(XLen-XLen/18)/(5*MAXX), //结束点
							y_yd-hzDats.get(i).getKzhz()*(YLen-YLen/18)/(5*MAXY), pointsize, mPaint);
				}
				else {
					mPaint.setColor(colorqxxz); 
				    PathEffect pe = new DashPathEffect(new float[] { 3, 2 }, 0);
				    mPaint.setPathEffect(pe);
					
					canvas.drawLine(x_yd+hzDats.get(i-1).getLjwy()*(XLen-XLen/18)/(5*MAXX), //开始点
							y_yd-hzDats.get(i-1).getKzhz()*(YLen-YLen/18)/(5*MAXY),
							x_yd+hzDats.get(i).getLjwy()*(XLen-XLen/18)/(5*MAXX), //结束点
							y_yd-hzDats.get(i).getKzhz()*(YLen-YLen/18)/(5*MAXY),mPaint);//连接曲线
					
					canvas.drawCircle(x_yd+hzDats.get(i).getLjwy()*(XLen-XLen/18)/(5*MAXX), //结束点
							y_yd-hzDats.get(i).getKzhz()*(YLen-YLen/18)/(5*MAXY), pointsize, mPaint);
				}
					
			}
		}
	
		surfaceholder.unlockCanvasAndPost(canvas); 					//关键:解锁画布 
	}

	/**
	 * Reduces each load cycle (getXunhuan) to two displacement figures and plots them against
	 * load. The origin sits 400 px right of the usual place. The right half shows the displacement
	 * at the cycle's lowest load (Sp); the left half shows the highest-load displacement minus the
	 * lowest-load displacement (Se). Both halves share MAXX from wyMax and MAXY from hzMax.
	 */
	private void quxianmgsesp(ArrayList<ShuJuFiledbzh> hzDats)
	{
		MAXX=(float)wyMax/5f; 	  	//最大位移
    	MAXY=(float) (hzMax/5); 		//最大荷载
		hzMax=(float)hzMax;   
		WindowManager manager = getWindowManager();
		h = manager.getDefaultDisplay().getHeight();
		w = manager.getDefaultDisplay().getWidth();
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) surface_draw.getLayoutParams(); //取控件surface_draw当前的布局参数
		linearParams.height =h-235;// 控件的高强制设成h-235
			
		surface_draw.setLayoutParams(linearParams); //使设置好的布局参数应用到控件surface_draw
		
		mPaint = new Paint(); 										//创建画笔
		TitlePoint=new PointF(w/2, h/12);
		x_yd = w/12+400;            				//x方向的偏移（坐标原点）
		y_yd = h/8*5; 
		
		XLen=400;
		YLen=448;
		int XLen_left =400;
		// 400/18 = 22, so x_kd = 378/5 = 75 px per label step in each direction.
		x_kd=(XLen-XLen/18)/5;					//X轴刻度之间的宽度
		y_gd=(YLen-YLen/18)/5;					//Y轴刻度之间的高度
		
		Canvas canvas = surfaceholder.lockCanvas(new Rect(0, 0, w, h));//获取画布 //关键:获取画布   
		mPaint.setAntiAlias(true);       	//设置抗锯齿
		mPaint.setStrokeWidth(2);  
		canvas.drawColor(colorbj);    //设置背景色
		mPaint.setTextAlign(Align.CENTER);	//文字居中				
		mPaint.setTextSize(35);              //设置画笔字号大小
		mPaint.setColor(colorkd);
		mPaint.setStrokeWidth(4); 
		canvas.drawLine(x_yd, y_yd, x_yd+XLen, y_yd, mPaint);						// X轴
		canvas.drawLine(x_yd, y_yd, x_yd-XLen_left, y_yd, mPaint);						// X轴
		canvas.drawLine(x_yd, y_yd, x_yd, y_yd-YLen, mPaint);						// Y轴
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd-5, mPaint);				// X轴箭头_上
		canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd+5, mPaint);				// X轴箭头_下
		canvas.drawLine(x_yd-XLen_left, y_yd, x_yd-XLen_left+10, y_yd-5, mPaint);				// X轴箭头_上
		canvas.drawLine(x_yd-XLen_left, y_yd, x_yd-XLen_left+10, y_yd+5, mPaint);				// X轴箭头_下
		mPaint.setTextSize(25);              //设置画笔字号大小
		canvas.drawLine(x_yd, y_yd-YLen, x_yd-5, y_yd-YLen+10, mPaint);				// y轴箭头_左
		canvas.drawLine(x_yd, y_yd-YLen, x_yd+5, y_yd-YLen+10, mPaint);				// y轴箭头_右
		
		mPaint.setColor(colorzb);
		XName="Se(mm)"; //X轴坐标名称	
		// x_yd - XLen is the far left end of the negative half, so the Se label sits 20 px inside
		// it.
		canvas.drawText(XName, x_yd-XLen+20, y_yd-20, mPaint);
		XName="Sp(mm)"; //X轴坐标名称	
		canvas.drawText(XName, x_yd+XLen-20, y_yd-20, mPaint);
		
		
		// For other codes YName keeps its previous value.
		if(ctu.getGfinfo().getGfh().equals("20") || ctu.getGfinfo().getGfh().equals("36") ||
			ctu.getGfinfo().getGfh().equals("40") || ctu.getGfinfo().getGfh().equals("42") ||
			ctu.getGfinfo().getGfh().equals("43"))
		{
			YName="P(kN)";		//Y轴坐标名称
		}
		else if(ctu.getGfinfo().getGfh().equals("23") || ctu.getGfinfo().getGfh().equals("25") ||
				ctu.getGfinfo().getGfh().equals("27") || ctu.getGfinfo().getGfh().equals("66") ||
				ctu.getGfinfo().getGfh().equals("67"))
		{
			YName="Q(kN)";		//Y轴坐标名称
		}
		canvas.drawText(YName, x_yd+80,20, mPaint);
		
		String[] m=new String[6];
		m[0]="0.00";
		m[1]="1.00";
		m[2]="2.00";
		m[3]="3.00";
		m[4]="4.00";
		m[5]="5.00";			
		if(MAXX==0 ){
			m[0]="0";
			m[1]="1.000";
			m[2]="2.000";
			m[3]="3.000";
			m[4]="4.000";
			m[5]="5.000";
		}else {
			m[0]="0";
			m[1]=String.format("%.2f", (float)MAXX);
			m[2]=String.format("%.2f", (float)(MAXX*2f));
			m[3]=String.format("%.2f", (float)(MAXX*3f));
			m[4]=String.format("%.2f", (float)(MAXX*4f));
			m[5]=String.format("%.2f", (float)(MAXX*5f));
		}
		
		float x=x_yd;
		float y=y_yd;
		for(int i=0;i<6;i++) //坐标刻度:横向
		{
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
				canvas.drawText(m[i], 2+x, y_yd+25, mPaint);
			}
			else {
				canvas.drawText(m[i], x, y_yd+25, mPaint);
			}
			
			x=x+x_kd;
		}
		
		// The same labels are mirrored to the left, without the origin and without a minus sign,
		// because the left half plots a difference.
		x=x_yd;
		for(int i=0;i<6;i++) //坐标刻度:横向
		{
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
			}
			else {
				canvas.drawText(m[i], x, y_yd+25, mPaint);
			}
			
			x=x-x_kd;
		}	
		
		mPaint.setColor(colorkd);
		x=x_yd;
		for(int i=0;i<25;i++) //坐标刻度:小刻度
		{
			x=x+x_kd/5;
			canvas.drawLine(x, y_yd, x, y_yd-10, mPaint);
		}
		x=x_yd;
		for(int i=0;i<25;i++) //坐标刻度:小刻度
		{
			x=x-x_kd/5;
			canvas.drawLine(x, y_yd, x, y_yd-10, mPaint);
		}
		
		x=x_yd;
		y=y_yd;
		for(int i=0;i<5;i++) //坐标刻度:大刻度
		{
			x=x+x_kd;
			canvas.drawLine(x, y_yd, x, y_yd-20, mPaint);
		}
		
		x=x_yd;
		for(int i=0;i<5;i++) //坐标刻度:大刻度
		{
			x=x-x_kd;
			canvas.drawLine(x, y_yd, x, y_yd-20, mPaint);
		}
		// Filled in parallel, so index i of all three lists describes one entry: displacement at
		// the highest load, displacement at the lowest load, and the highest load.
		ArrayList<Float> m_mgmax = new ArrayList<Float>();
		ArrayList<Float> m_mgmin = new ArrayList<Float>();
		ArrayList<Float> m_hz = new ArrayList<Float>();

		// Worked case: rows (cycle 1, step 1, load 10), (1, 2, 20, disp 0.5), (1, 2, 5, 0.3), (2,
		// 2, 22, 0.6). Row 1 passes while js is 1. Row 2 changes the step, adds (0, 0, 10) and
		// restarts at 20/0.5. Row 3 becomes the minimum 5/0.3. Row 4 starts cycle 2, adds (0.5,
		// 0.3, 20) and restarts at 22/0.6; being last, it also adds (0.6, 0.6, 22).
		if (hzDats.size()>0) {
			//获取环数
			//对每一环的点进行判断,找到最大的和最小的
			int m_xh=hzDats.get(0).getXunhuan();
			
			int js=hzDats.get(0).getJs();
			float xhhzmax=hzDats.get(0).getKzhz();
			float xhhzmin=hzDats.get(0).getKzhz();
			// Displacements start at 0, so an entry closed before any row updated them reports 0,
			// as the first entry does when the list starts in step 1.
			float xhwymax=0;
			float xhwymin=0;

			for(int i=0;i<hzDats.size();i++)
			{
				ShuJuFiledbzh hzdat = hzDats.get(i);
				if(hzdat.getXunhuan()==m_xh)
				{
					//找js最大最小的点
					if (js==1) { //第一阶
						// js changes only inside this branch, so once a step other than 1 is
						// reached, the max/min tracking below applies to every later row, across
						// cycles too.
						if (js != hzdat.getJs()) { //新级，添加上一级最大、最小值
							m_mgmax.add(xhwymax);
							m_mgmin.add(xhwymin);
							m_hz.add(xhhzmax);
							js = hzdat.getJs(); //级数开始，需要找到新开始的点
							xhhzmax = hzdat.getKzhz();
							xhhzmin = hzdat.getKzhz();
							xhwymax = hzdat.getLjwy();
							xhwymin = hzdat.getLjwy();
						}
						
					}else {
						//最大值
						if (hzdat.getKzhz()>xhhzmax) {
							xhhzmax = hzdat.getKzhz();
							xhwymax = hzdat.getLjwy();												
						}
						
						//最小值
						if (hzdat.getKzhz()<xhhzmin) {
							xhhzmin = hzdat.getKzhz();
							xhwymin = hzdat.getLjwy();						
						}
					}
					
				}
				
				else //新的一环
				{
					// A new cycle closes the running entry and restarts both extremes from its
					// first row.
					m_mgmax.add(xhwymax);
					m_mgmin.add(xhwymin);
					m_hz.add(xhhzmax);
					m_xh=hzdat.getXunhuan();
					
					xhhzmax=hzdat.getKzhz();
					xhwymax=hzdat.getLjwy();					
					xhhzmin=hzdat.getKzhz();
					xhwymin=hzdat.getLjwy();					
				}
				
				// The last row closes the final entry. The lists therefore hold one entry per
				// cycle change, one at the end, and one more when the step first leaves 1 inside a
				// cycle.
				if(i==hzDats.size()-1)
				{
					m_mgmax.add(xhwymax);
					m_mgmin.add(xhwymin);
					m_hz.add(xhhzmax);
				}
			}
		}
		if(m_hz.size()>0)
		{
			//画坐标轴
			y=y_yd;
			// A short tick on the Y axis, and a two-decimal load label at x_yd + 400, mark each
			// entry's load.
			for(int i=0;i<m_hz.size();i++) //坐标刻度:纵向
			{
				y=y_yd-m_hz.get(i)*(YLen-YLen/18)/(5*MAXY);
				canvas.drawLine(x_yd, y, x_yd+20, y, mPaint);
			}
			mPaint.setColor(colorzb);
			
			y=y_yd;
			for(int i=0;i<m_hz.size();i++) //坐标刻度:纵向
			{
				y=y_yd-m_hz.get(i)*(YLen-YLen/18)/(5*MAXY);
				canvas.drawText(String.format("%.2f", (float)m_hz.get(i)), x_yd+400, 5+y, mPaint);
			}
			
			//画曲线
			mPaint.setColor(colorqx); //曲线显示   
			mPaint.setStrokeWidth(3);
			float x_old,y_old,x_new,y_new;
			// Drawing starts at entry 1 and joins each entry to the previous one, so entry 0 is
			// only a starting point and gets no marker. Se goes left by max - min and Sp goes
			// right by the displacement at the lowest load. With wyMax 1, max 0.8 and min 0.3 put
			// Se 0.5*378 = 189 px left and Sp 113.4 px right.
			for (int i = 0; i < m_hz.size(); i++) 
			{
				if (i!=0) {
				//荷载-SE
					mPaint.setColor(colorqx1); 
				    PathEffect pe = new DashPathEffect(new float[] { 1, 0 }, 0);
				    mPaint.setPathEffect(pe);
				    x_old=x_yd-(m_mgmax.get(i-1)-m_mgmin.get(i-1))*(XLen-XLen/18)/(5*MAXX);
					y_old=y_yd-m_hz.get(i-1)*(YLen-YLen/18)/(5*MAXY);
					x_new=x_yd-(m_mgmax.get(i)-m_mgmin.get(i))*(XLen-XLen/18)/(5*MAXX);
					y_new=y_yd-m_hz.get(i)*(YLen-YLen/18)/(5*MAXY);
				    canvas.drawLine(x_old , y_old , x_new, y_new, mPaint);
				    canvas.drawCircle(x_new,y_new, pointsize, mPaint);
				    
				    //荷载-sp
				    mPaint.setColor(colorqx); 
				    mPaint.setPathEffect(pe);
				    x_old=x_yd+m_mgmin.get(i-1)*(XLen-XLen/18)/(5*MAXX);
					y_old=y_yd-m_hz.get(i-1)*(YLen-YLen/18)/(5*MAXY);
					x_new=x_yd+m_mgmin.get(i)*(XLen-XLen/18)/(5*MAXX);
					y_new=y_yd-m_hz.get(i)*(YLen-YLen/18)/(5*MAXY);
				    canvas.drawLine(x_old , y_old , x_new, y_new, mPaint);
				    canvas.drawCircle(x_new,y_new, pointsize, mPaint);
				}
			}
		}		
		surfaceholder.unlockCanvasAndPost(canvas); 					//关键:解锁画布 
	}
	
	//剪切屈服强度
   private void quxianspHtY(ArrayList<ShuJuFiledbzh> spDats)
	{
   		// Draws the shear test record: a step band across the top, where each load step is a
   		// column holding five cycle slots, and displacement growing downward over ten divisions.
   		// The step size m_iniDjHz and maximum hzMax come from the running test in ctu. For a
   		// stored test with at least 73 header entries, they come from entries 6 and 7 when those
   		// parse as positive numbers; otherwise 50 and 500 stand.
   		MAXX=(float)hzMax/5f; 		//最大荷载
    	MAXY=(float) (wyMax/10); 		  	//最大y轴
		// Replaces the field set by getMaxHzWyTime; the change persists after this method. MAXX
		// was taken from the old value just above and is not read later here.
		hzMax=500; 
		int m_jzjs=10;
		float m_iniDjHz=50;
		String strhz;
		
		if(ctu.isProbeginer())//电子测试中
		{
			
			// For a running test, getJzzdy true derives the step from getIniBzLim times 10;
			// otherwise getIniDjHz gives it.
			if(ctu.isJzzdy())
			{
				m_iniDjHz=ctu.getIniBzLim()*10;
			}else {
			
				m_iniDjHz=ctu.getIniDjHz();			
			}
			hzMax=ctu.getIniMaxHz();
		}
		else {
			if(ctu.getLst_db().size()>=73)
			{
				//一级比例
				String Temp=ctu.getLst_db().get(6).getSinfo2().trim();
				// The text is trimmed and passed twice through CommonClass.File_num_format before
				// the numeric check; a non-numeric or non-positive value leaves the default.
				strhz=CommonClass.File_num_format(Temp);				
				strhz=CommonClass.File_num_format(strhz);
				if(CommonClass.isNumber(strhz))
				{
					if(Float.parseFloat(strhz)>0)
					{
						m_iniDjHz=Float.parseFloat(strhz);
					}	
				}	
				
				//最大加荷
				String strT2=ctu.getLst_db().get(7).getSinfo2().trim();
				strT2=CommonClass.File_num_format(strT2);
				strT2=CommonClass.File_num_format(strT2);	
				if(CommonClass.isNumber(strT2))
				{
					if(Float.parseFloat(strT2)>0)
					{
						hzMax=Float.parseFloat(strT2);
					}
					
				}
			}
		}
		// Rounds to the nearest whole number of steps, but no fewer than one. For example,
		// 500/50 + 0.5 gives 10, and 520/50 + 0.5 = 10.9 gives 10.
		if(m_iniDjHz!=0)
		{
			m_jzjs=Math.max(1, (int) (hzMax/m_iniDjHz + 0.5));
		}
		
		WindowManager manager = getWindowManager();
		h = manager.getDefaultDisplay().getHeight();
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) surface_draw.getLayoutParams(); //取控件surface_draw当前的布局参数
		linearParams.height =h-235;// 控件的高强制设成h-235

		surface_draw.setLayoutParams(linearParams); //使设置好的布局参数应用到控件surface_draw
			
		h = manager.getDefaultDisplay().getHeight();
		w = manager.getDefaultDisplay().getWidth();
		mPaint = new Paint(); 										//创建画笔
		TitlePoint=new PointF(w/2, h/12);
		
		x_yd = w/12;   
		y_yd = h/8-20; 
		
		XLen=720;
		YLen=390;
		// x_kd and y_gd are 144 and 39 px; the step columns use XLen / m_jzjs instead, e.g. 72 px
		// for 10 steps.
		x_kd=XLen/5;					//X轴刻度之间的宽度
		y_gd=YLen/10;					//Y轴刻度之间的高度
		
		Canvas canvas = surfaceholder.lockCanvas(new Rect(0,0,w,h)); 				 	//关键:获取画布(锁定)
		mPaint.setAntiAlias(true);       	//设置抗锯齿
		mPaint.setStrokeWidth(2);  
		canvas.drawColor(colorbj);    //设置背景色
		mPaint.setTextAlign(Align.CENTER);	//文字居中				
		mPaint.setTextSize(25);              //设置画笔字号大小
		mPaint.setColor(colorkd);
		mPaint.setStrokeWidth(4);  
		canvas.drawLine(x_yd, y_yd, x_yd+XLen, y_yd, mPaint);						// X轴
		canvas.drawLine(x_yd, y_yd-50, x_yd+XLen, y_yd-50, mPaint);						// X轴  小
		canvas.drawLine(x_yd, y_yd-50, x_yd, y_yd+YLen, mPaint);						// Y轴	
		
		mPaint.setColor(colorzb);
		canvas.drawText("H0(10kN)", x_yd+XLen+45, y_yd+25, mPaint); //X轴坐标名称
		canvas.drawText("t(h)", x_yd+XLen+25, y_yd-40, mPaint); //X轴坐标名称
		YName="Y0(mm)";		//Y轴坐标名称
		canvas.drawText(YName, x_yd+50, y_yd+YLen+25, mPaint);
		
		// Eleven labels for ten divisions. The zero fallback sets only the first five, but wyMax
		// is positive after getMaxHzWyTime, so the formatting branch runs.
		String[] m={"0.00","1.00","2.00","3.00","4.00","5.00","6.00","7.00","8.00","9.00","10.00"};	//变形刻度
		if(MAXY==0 ){
			m[1]="1.00";
			m[2]="2.00";
			m[3]="3.00";
			m[4]="4.00";
			m[5]="5.00";
		}else {
			m[1]=String.format("%.2f", (float)MAXY);
			m[2]=String.format("%.2f", (float)(MAXY*2f));
			m[3]=String.format("%.2f", (float)(MAXY*3f));
			m[4]=String.format("%.2f", (float)(MAXY*4f));
			m[5]=String.format("%.2f", (float)(MAXY*5f));
			m[6]=String.format("%.2f", (float)(MAXY*6f));
			m[7]=String.format("%.2f", (float)(MAXY*7f));
			m[8]=String.format("%.2f", (float)(MAXY*8f));
			m[9]=String.format("%.2f", (float)(MAXY*9f));
			m[10]=String.format("%.2f", (float)(MAXY*10f));
		}
		
		float x=x_yd;
		float y=y_yd;
		for(int i=0;i<11;i++) //坐标刻度:纵向
		{
			mPaint.setTextAlign(Align.CENTER);
			if(i==0)
			{
				canvas.drawText(m[i], x_yd-40, 10+y, mPaint);
			}
			else {
				canvas.drawText(m[i], x_yd-40, 10+y, mPaint);
			}
			
			y=y+y_gd;
		}
		
		//X轴显示
		for (int i = 0; i <=m_jzjs/2; i++) 
		{
			canvas.drawText(String.format("%d", i), x_yd+i*2*XLen/m_jzjs-3, y_yd-52, mPaint);
		}

		mPaint.setTextSize(20);
		//x2显示
		for (int i = 0; i < m_jzjs; i++) 
		{
			canvas.drawText(String.format("%d", 0), x_yd+(i+0.6f)*XLen/m_jzjs, y_yd-30, mPaint);
			canvas.drawText(String.format("%.1f", (float) (m_iniDjHz*(i+1)/10)), x_yd+(i+0.4f)*XLen/m_jzjs, y_yd-5, mPaint);
		}
		
		//X轴分格
		mPaint.setTextSize(25);
		mPaint.setColor(colorkd);
		// Each column gets a divider across the 50 px band and two short vertical marks at 22 %
		// and 78 % of its width, each with a slanted stroke one tenth of a column wide.
		for (int i = 0; i < m_jzjs; i++) {
			canvas.drawLine(x_yd+XLen*i/m_jzjs, y_yd, x_yd+XLen*i/m_jzjs, y_yd-50, mPaint);
			canvas.drawLine(x_yd+(i+0.22f)*XLen/m_jzjs, y_yd-25, x_yd+(i+0.22f)*XLen/m_jzjs, y_yd-45, mPaint);
			canvas.drawLine(x_yd+(i+0.22f)*XLen/m_jzjs, y_yd-25, x_yd+(i+0.12f)*XLen/m_jzjs, y_yd-35, mPaint);
			canvas.drawLine(x_yd+(i+0.78f)*XLen/m_jzjs, y_yd-25, x_yd+(i+0.78f)*XLen/m_jzjs, y_yd-45, mPaint);
			canvas.drawLine(x_yd+(i+0.78f)*XLen/m_jzjs, y_yd-45, x_yd+(i+0.88f)*XLen/m_jzjs, y_yd-35, mPaint);
		}
		
		
		y=x_yd;
		float y1=y_yd;
		// 50 minor ticks of y_gd/5 = 7.8 px and 10 major ticks cover the 390 px Y axis downward.
		for(int i=0;i<50;i++) //坐标刻度:小刻度
		{			
			y1=y1+y_gd/5;
			canvas.drawLine(x_yd, y1, x_yd+10, y1, mPaint);	
		}
		y=x_yd;
		y1=y_yd;
		for(int i=0;i<10;i++) //坐标刻度:大刻度
		{			
			y1=y1+y_gd;
			canvas.drawLine(x_yd, y1, x_yd+20, y1, mPaint);
		}

		
		mPaint.setColor(colorqx); //曲线显示   
		mPaint.setStrokeWidth(3);
		float x_old,x_new;
		float y_old,y_new;

		// The curve starts at the origin, and each row adds two points in its column: Sbljwy at
		// two thirds of the cycle slot, then Ljwy at the slot's end. The column offset is
		// (Kzhz/m_iniDjHz - 1) * XLen/m_jzjs, and the slot offset uses int division by m_jzjs*5.
		// With step 50, 10 steps, load 100 and cycle 1, the column is 72 px and the offsets are
		// 480/50 = 9 and 720/50 = 14 px.
		x_old=x_yd;
		y_old=y_yd;
		ShuJuFiledbzh spdattemp;
		for(int i=0;i<spDats.size();i++)
		{		
			spdattemp = new ShuJuFiledbzh();
			spdattemp = spDats.get(i);  //第i行数据
			
			x_new=x_yd+((spdattemp.getKzhz()/m_iniDjHz)-1)*XLen/m_jzjs+((spdattemp.getXunhuan()-1)*XLen+XLen*2/3)/(m_jzjs*5);
			// MAXY*10 equals wyMax, so a displacement of wyMax reaches the full 390 px.
			y_new=y_yd+YLen*spdattemp.getSbljwy()/(MAXY*10);	
			
			canvas.drawLine(x_old , y_old , x_new, y_new, mPaint);//连接曲线
			x_old=x_new;
			y_old=y_new;
			
			x_new=x_yd+((spdattemp.getKzhz()/m_iniDjHz)-1)*XLen/m_jzjs+((spdattemp.getXunhuan()-1)*XLen+XLen)/(m_jzjs*5);
			y_new=y_yd+YLen*spdattemp.getLjwy()/(MAXY*10);	
			canvas.drawLine(x_old , y_old , x_new, y_new, mPaint);//连接曲线
			x_old=x_new;
			y_old=y_new;
		}
		
		surfaceholder.unlockCanvasAndPost(canvas); 					//关键:解锁画布 		
	}
   
 //剪切屈服强度 剪应力
   	private void quxianspHYH(ArrayList<ShuJuFiledbzh> spDats)
   	{
   		// For rows of cycle 5 only, plots the change in Sbljwy since the previous such row against
   		// load. MAXX and MAXY take the raw hzMax and wyMax before hzMax is replaced by the step
   		// settings, which are read exactly as in quxianspHtY. The Y axis rises 440 px for MAXY.
   		MAXX=(float) (hzMax); 		//最大荷载
    	MAXY=(float)wyMax; 		  	//最大y轴
		hzMax=500; 
		int m_jzjs=10;
		float m_iniDjHz=50;
		String strhz;
		
		if(ctu.isProbeginer())//电子测试中
		{
			if(ctu.isJzzdy())
			{
				m_iniDjHz=ctu.getIniBzLim()*10;
			}else {
				m_iniDjHz=ctu.getIniDjHz();
			}
			hzMax=ctu.getIniMaxHz();
		}
		else {
			if(ctu.getLst_db().size()>=73)
			{
				//一级比例
				String Temp=ctu.getLst_db().get(6).getSinfo2().trim();
				strhz=CommonClass.File_num_format(Temp);				
				strhz=CommonClass.File_num_format(strhz);
				if(CommonClass.isNumber(strhz))
				{
					if(Float.parseFloat(strhz)>0)
					{
						m_iniDjHz=Float.parseFloat(strhz);
					}	
				}	
				
				//最大加荷
				String strT2=ctu.getLst_db().get(7).getSinfo2().trim();
				strT2=CommonClass.File_num_format(strT2);
				strT2=CommonClass.File_num_format(strT2);	
				if(CommonClass.isNumber(strT2))
				{
					if(Float.parseFloat(strT2)>0)
					{
						hzMax=Float.parseFloat(strT2);
					}
					
				}
			}
		}
		if(m_iniDjHz!=0)
		{
			// Same rounding of steps as in quxianspHtY, with at least one step.
			m_jzjs=Math.max(1, (int) (hzMax/m_iniDjHz + 0.5));
		}

		WindowManager manager = getWindowManager();
		h = manager.getDefaultDisplay().getHeight();
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) surface_draw.getLayoutParams(); //取控件surface_draw当前的布局参数
		linearParams.height =h-235;// 控件的高强制设成h-235

		surface_draw.setLayoutParams(linearParams); //使设置好的布局参数应用到控件surface_draw
			
		h = manager.getDefaultDisplay().getHeight();
		w = manager.getDefaultDisplay().getWidth();
		mPaint = new Paint(); 										//创建画笔
		TitlePoint=new PointF(w/2, h/12);
		
		x_yd = w/12;   
		// Origin low on the screen: y_yd = h/8 + 365, i.e. 465 for an 800 px display, with the Y
		// axis rising 440 px to y = 25.
		y_yd = h/8+365; 
		XLen=720;
		YLen=440;
		x_kd=XLen/5;					//X轴刻度之间的宽度
		y_gd=YLen/5;					//Y轴刻度之间的高度
		
		Canvas canvas = surfaceholder.lockCanvas(new Rect(0,0,w,h)); 				 	//关键:获取画布(锁定)
		mPaint.setAntiAlias(true);       	//设置抗锯齿
		mPaint.setStrokeWidth(2);  
		canvas.drawColor(colorbj);    //设置背景色
		mPaint.setTextAlign(Align.CENTER);	//文字居中				
		mPaint.setTextSize(25);              //设置画笔字号大小
		
		mPaint.setColor(colorkd);
		mPaint.setStrokeWidth(4);  
		canvas.drawLine(x_yd, y_yd, x_yd+XLen+20, y_yd, mPaint);					// X轴
		canvas.drawLine(x_yd, y_yd, x_yd, y_yd-YLen-10, mPaint);					// Y轴	
		
		mPaint.setColor(colorzb);
		XName="H0(10kN)";		//X轴坐标名称
		canvas.drawText(XName, x_yd+XLen+50, y_yd-25, mPaint);
		
		YName="ΔY0/ΔH0(mm/kN)"; //Y轴坐标名称
		canvas.drawText(YName, x_yd+120, y_yd-YLen+5, mPaint);		
		
		// Guards the divisions below against a zero wyMax.
		if(MAXY==0 ){
			MAXY=1;
		}
		
		float x=x_yd;
		float y=y_yd;
		// Major X ticks every two steps, labelled with the load in tens of kN, e.g. step 50 gives
		// 0.0, 10.0, 20.0 …. The next loop adds m_jzjs*5 + 1 minor ticks, five per step.
		for (int i = 0; i <=m_jzjs/2; i++) 
		{
			mPaint.setColor(colorkd);
			canvas.drawLine(x_yd+i*2*XLen/m_jzjs, y_yd, x_yd+i*2*XLen/m_jzjs, y_yd-20, mPaint);
			mPaint.setColor(colorzb);
			canvas.drawText(String.format("%.1f", (float)i*2*m_iniDjHz/10), x_yd+i*2*XLen/m_jzjs-5, y_yd+25, mPaint);
		}
		
		mPaint.setColor(colorkd);
		for (int i = 0; i <=m_jzjs*5; i++) 
		{
			canvas.drawLine(x_yd+XLen*i/(m_jzjs*5), y_yd, x_yd+XLen*i/(m_jzjs*5), y_yd-10, mPaint);
		}
		
		mPaint.setTextSize(25);
		mPaint.setColor(colorkd);
		x=x_yd;
		y=y_yd;
		for(int i=0;i<5;i++) //坐标刻度:大刻度
		{			
			y=y-y_gd;
			canvas.drawLine(x_yd, y, x_yd+20, y, mPaint);
		}
		
		x=x_yd;
		y=y_yd;
		mPaint.setTextAlign(Align.CENTER);
		mPaint.setColor(colorzb);
		for(int i=0;i<6;i++) //坐标刻度:纵向
		{
			// Labels are i * MAXY / m_iniDjHz / 5, e.g. MAXY 6 and step 50 give 0.00, 0.02, 0.05,
			// 0.07, 0.10 and 0.12.
			canvas.drawText(String.format("%.2f", (float)i*MAXY/m_iniDjHz/5), x_yd-40, 10+y, mPaint);
			y=y-y_gd;
		}
		

		x=x_yd;
		y=y_yd;
		mPaint.setColor(colorkd);
		for(int i=0;i<25;i++) //坐标刻度:小刻度
		{			
			y=y-y_gd/5;
			canvas.drawLine(x_yd, y, x_yd+10, y, mPaint);	
		}	
		
		mPaint.setColor(colorqx); //曲线显示   
		mPaint.setStrokeWidth(3);
		float xold,yold,xnew,ynew;
		xold=x_yd;
		yold=y_yd;
		float x0=0;

		ShuJuFiledbzh spdattemp;
		for(int i=0;i<spDats.size();i++)
		{		
			spdattemp = new ShuJuFiledbzh();
			spdattemp = spDats.get(i);  //第i行数据
			
			// Only cycle-5 rows are plotted. x maps load linearly over m_jzjs steps, e.g. load 250
			// with 10 steps of 50 gives 720*250/500 = 360 px. y is the rise of Sbljwy since the
			// previous cycle-5 row (x0 starts at 0), scaled so MAXY spans 440 px; the line starts
			// at the origin.
			if (spdattemp.getXunhuan()==5) {
				xnew=x_yd+(float)XLen*(float)spdattemp.getKzhz()/(m_jzjs*m_iniDjHz);
				ynew=y_yd-YLen*(float)(spdattemp.getSbljwy()-x0)/MAXY;
				
				canvas.drawLine(xold , yold , xnew, ynew, mPaint);//连接曲线
				canvas.drawCircle(xnew,ynew, 8, mPaint);
				x0=(float) spdattemp.getSbljwy();
				xold=xnew;
				yold=ynew;
			}			
		}
		
		surfaceholder.unlockCanvasAndPost(canvas); 					//关键:解锁画布 		
   	}
	
   /**
    * Draws shear stress (getKzhz) upward against two displacement columns for styles 21 to 26 on
    * curve one: getLjwy with square markers in colorqx1, and getSbljwy with circles in colorqx,
    * both starting from the origin. The origin moves 100 px right so one division of negative
    * displacement fits on the left, and a small legend sits near the right end.
    */
   private void quxianbjzj_shuang(ArrayList<ShuJuFiledbzh> hzDats)
   {
	   MAXX=(float)wyMax/5f; 	  	//最大位移
	   MAXY=(float) (hzMax/5); 		//最大荷载
	   hzMax=(float)hzMax;
	   WindowManager manager = getWindowManager();
	   h = manager.getDefaultDisplay().getHeight();
	   w = manager.getDefaultDisplay().getWidth();
	   RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) surface_draw.getLayoutParams(); //取控件surface_draw当前的布局参数
	   linearParams.height =h-235;// 控件的高强制设成h-235

	   surface_draw.setLayoutParams(linearParams); //使设置好的布局参数应用到控件surface_draw

				mPaint = new Paint(); 										//创建画笔
				TitlePoint=new PointF(w/2, h/12);
				x_yd = w/12+100;            				//x方向的偏移（坐标原点）
				y_yd = h/8*5; 

				XLen=700;
				YLen=448;
				// 175 px of negative axis. With x_kd = (700 - 38)/5 = 132 px, only the first
				// negative label, five minor ticks and one major tick are drawn there.
				int XLen_left =175;
				x_kd=(XLen-XLen/18)/5;					//X轴刻度之间的宽度
				y_gd=(YLen-YLen/18)/5;					//Y轴刻度之间的高度

				Canvas canvas = surfaceholder.lockCanvas(new Rect(0, 0, w, h));//获取画布 //关键:获取画布   
				mPaint.setAntiAlias(true);       	//设置抗锯齿
				mPaint.setStrokeWidth(2);  
				canvas.drawColor(colorbj);    //设置背景色
				mPaint.setTextAlign(Align.CENTER);	//文字居中				
				mPaint.setTextSize(35);              //设置画笔字号大小
				mPaint.setColor(colorkd);
				mPaint.setStrokeWidth(4); 
				canvas.drawLine(x_yd, y_yd, x_yd+XLen, y_yd, mPaint);						// X轴
				canvas.drawLine(x_yd, y_yd, x_yd-XLen_left, y_yd, mPaint);					// X轴

				canvas.drawLine(x_yd, y_yd, x_yd, y_yd-YLen, mPaint);						// Y轴
				canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd-5, mPaint);				// X轴箭头_上
				canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd+5, mPaint);				// X轴箭头_下
				canvas.drawLine(x_yd-XLen_left, y_yd, x_yd-XLen_left+10, y_yd-5, mPaint);				// X轴箭头_上
				canvas.drawLine(x_yd-XLen_left, y_yd, x_yd-XLen_left+10, y_yd+5, mPaint);				// X轴箭头_下

				mPaint.setTextSize(25);              //设置画笔字号大小

				canvas.drawLine(x_yd, y_yd-YLen, x_yd-5, y_yd-YLen+10, mPaint);				// y轴箭头_左
				canvas.drawLine(x_yd, y_yd-YLen, x_yd+5, y_yd-YLen+10, mPaint);				// y轴箭头_右

				mPaint.setColor(colorzb);
				XName="剪切位移(mm)"; //X轴坐标名称	
				canvas.drawText(XName, x_yd+XLen-20, y_yd-20, mPaint);

				YName="剪应力(MPa)";		//Y轴坐标名称
				canvas.drawText(YName, x_yd+80,20, mPaint);

				String[] m=new String[6];
				m[0]="0.00";
				m[1]="1.00";
				m[2]="2.00";
				m[3]="3.00";
				m[4]="4.00";
				m[5]="5.00";
				if(MAXX==0 ){
					m[0]="0";
					m[1]="1.000";
					m[2]="2.000";
					m[3]="3.000";
					m[4]="4.000";
					m[5]="5.000";
				}else {
					m[0]="0";	
					m[1]=String.format("%.3f", (float)MAXX);
					m[2]=String.format("%.3f", (float)(MAXX*2f));
					m[3]=String.format("%.3f", (float)(MAXX*3f));
					m[4]=String.format("%.3f", (float)(MAXX*4f));
					m[5]=String.format("%.3f", (float)(MAXX*5f));
				}

				float x=x_yd;
				float y=y_yd;
				for(int i=0;i<6;i++) //坐标刻度:横向
				{
					mPaint.setTextAlign(Align.CENTER);
					if(i==0)
					{
						canvas.drawText(m[i], 2+x, y_yd+25, mPaint);
					}
					else {
						canvas.drawText(m[i], x, y_yd+25, mPaint);
					}

					x=x+x_kd;
				}

				x=x_yd;
				// The left side gets only index 1, prefixed with a minus sign, e.g. -0.060 for
				// MAXX 0.06.
				for(int i=0;i<2;i++) //坐标刻度:横向
				{
					mPaint.setTextAlign(Align.CENTER);
					if(i==0)
					{

					}
					else {
						canvas.drawText("-"+m[i], x, y_yd+25, mPaint);
					}

					x=x-x_kd;
				}
		
				String[] n=new String[6];   //荷载刻度
				n[0]="0";
				n[1]="100";
				n[2]="200";
				n[3]="300";
				n[4]="400";
				n[5]="500";
				if(hzMax==0){
					n[1]="100";
					n[2]="200";
					n[3]="300";
					n[4]="400";
					n[5]="500";
				}else {
					n[1]=String.format("%.2f", (double)hzMax/5);
					n[2]=String.format("%.2f", (double)(hzMax*2)/5);
					n[3]=String.format("%.2f", (double)(hzMax*3)/5);
					n[4]=String.format("%.2f", (double)(hzMax*4)/5);
					n[5]=String.format("%.2f", (double)(hzMax));
				}

				for(int i=0;i<6;i++) //坐标刻度:纵向
				{
					mPaint.setTextAlign(Align.CENTER);
					if(i==0)
					{
						canvas.drawText(n[i], x_yd-30, 5+y, mPaint);
					}
					else {
						canvas.drawText(n[i], x_yd-30, 10+y, mPaint);
					}

					y=y-y_gd;
				}		
				mPaint.setColor(colorkd);
				x=x_yd;
				y=y_yd;
				for(int i=0;i<25;i++) //坐标刻度:小刻度
				{
					x=x+x_kd/5;
					canvas.drawLine(x, y_yd, x, y_yd-10, mPaint);
					y=y-y_gd/5;
					canvas.drawLine(x_yd, y, x_yd+10, y, mPaint);
				}
				x=x_yd;
				y=y_yd;
				for(int i=0;i<5;i++) //坐标刻度:小刻度
				{
					x=x-x_kd/5;
					canvas.drawLine(x, y_yd, x, y_yd-10, mPaint);
				}

				x=x_yd;
				y=y_yd;
				for(int i=0;i<5;i++) //坐标刻度:大刻度
				{
					x=x+x_kd;
					y=y-y_gd;
					canvas.drawLine(x, y_yd, x, y_yd-20, mPaint);
					canvas.drawLine(x_yd, y, x_yd+20, y, mPaint);
				}

				x=x_yd;
				y=y_yd;
				for(int i=0;i<1;i++) //坐标刻度:大刻度
				{
					x=x-x_kd;
					canvas.drawLine(x, y_yd, x, y_yd-20, mPaint);
				}		 

				mPaint.setColor(colorqx); //曲线显示   
				mPaint.setStrokeWidth(3);

				for(int i=0;i<hzDats.size();i++)
				{	
					float x_old,x_new;
					float y_old,y_new;
					if(i==0)
					{
						//剪应力-切向位移
						mPaint.setColor(colorqx1);
						PathEffect pe = new DashPathEffect(new float[] { 1, 0 }, 0);
					    mPaint.setPathEffect(pe);	
						x_old=x_yd;	
						y_old=y_yd;
					    x_new=x_yd+hzDats.get(i).getLjwy()*(XLen-XLen/18)/(5*MAXX);
						y_new=y_yd-hzDats.get(i).getKzhz()*(YLen-YLen/18)/(5*MAXY);
						canvas.drawLine(x_old, y_old, x_new, y_new, mPaint);
						// Square markers of half-width pointsize set this series apart from the
						// circles of the other.
						canvas.drawRect(x_new-pointsize, y_new-pointsize, x_new+pointsize, y_new+pointsize, mPaint);
						
						//剪应力-垂直位移
						mPaint.setColor(colorqx); 
						pe = new DashPathEffect(new float[] { 1, 0 }, 0);
					    mPaint.setPathEffect(pe);	
						x_old=x_yd;	
						y_old=y_yd;
					    x_new=x_yd+hzDats.get(i).getSbljwy()*(XLen-XLen/18)/(5*MAXX);
						y_new=y_yd-hzDats.get(i).getKzhz()*(YLen-YLen/18)/(5*MAXY);
						canvas.drawLine(x_old, y_old, x_new, y_new, mPaint);
						canvas.drawCircle(x_new,y_new, pointsize, mPaint);
						
					}
					else {
						//剪应力-切向位移
						mPaint.setColor(colorqx1); 
						PathEffect pe = new DashPathEffect(new float[] { 1, 0 }, 0);
					    mPaint.setPathEffect(pe);	
						x_old=x_yd+hzDats.get(i-1).getLjwy()*(XLen-XLen/18)/(5*MAXX);
						y_old=y_yd-hzDats.get(i-1).getKzhz()*(YLen-YLen/18)/(5*MAXY);
						x_new=x_yd+hzDats.get(i).getLjwy()*(XLen-XLen/18)/(5*MAXX);
						y_new=y_yd-hzDats.get(i).getKzhz()*(YLen-YLen/18)/(5*MAXY);
						canvas.drawLine(x_old, y_old, x_new, y_new, mPaint);
						canvas.drawRect(x_new-pointsize, y_new-pointsize, x_new+pointsize, y_new+pointsize, mPaint);
						
						//剪应力-垂直位移
						mPaint.setColor(colorqx); 
						pe = new DashPathEffect(new float[] { 1, 0 }, 0);
					    mPaint.setPathEffect(pe);	
						x_old=x_yd+hzDats.get(i-1).getSbljwy()*(XLen-XLen/18)/(5*MAXX);
						y_old=y_yd-hzDats.get(i-1).getKzhz()*(YLen-YLen/18)/(5*MAXY);
						x_new=x_yd+hzDats.get(i).getSbljwy()*(XLen-XLen/18)/(5*MAXX);
						y_new=y_yd-hzDats.get(i).getKzhz()*(YLen-YLen/18)/(5*MAXY);
						canvas.drawLine(x_old, y_old, x_new, y_new, mPaint);
						canvas.drawCircle(x_new,y_new, pointsize, mPaint);
					}
				}
				
				//图例
				//剪应力-切向位移
				mPaint.setColor(colorqx1);
				// Legend: a sample line with the square marker in colorqx1 half-way up the Y axis,
				// and 30 px above it a sample with a circle in colorqx, each followed by its text
				// 80 px to the right of its marker.
				PathEffect pe = new DashPathEffect(new float[] { 1, 0 }, 0);
			    mPaint.setPathEffect(pe);	
				float x_old=x_yd+XLen-100;	
				float y_old=y_yd-YLen/2;
				float x_new=x_old+40;
				float y_new=y_old;
				canvas.drawLine(x_old, y_old, x_new, y_new, mPaint);
				canvas.drawRect(x_new-pointsize, y_new-pointsize, x_new+pointsize, y_new+pointsize, mPaint);
				canvas.drawLine(x_new, y_new, x_new+40, y_new, mPaint);
				canvas.drawText("垂直", x_new+80, y_new+10, mPaint);
				
				//剪应力-垂直位移
				mPaint.setColor(colorqx); 
				pe = new DashPathEffect(new float[] { 1, 0 }, 0);
			    mPaint.setPathEffect(pe);	
				x_old=x_yd+XLen-100;	
				y_old=y_yd-YLen/2-30;
				x_new=x_old+40;
				y_new=y_old;
				canvas.drawLine(x_old, y_old, x_new, y_new, mPaint);
				canvas.drawCircle(x_new,y_new, pointsize, mPaint);
				canvas.drawLine(x_new, y_new, x_new+40, y_new, mPaint);
				canvas.drawText("水平", x_new+80, y_new+10, mPaint);
				
				surfaceholder.unlockCanvasAndPost(canvas); 					//关键:解锁画布 
   }
   
   /**
    * Curve-two chart for styles 21 to 26: shear stress upward against getSbljwy only, on an 800 px
    * positive X axis with three-decimal displacement labels. Every segment is continuous in
    * colorqx.
    */
   private void quxianbjzj_dan(ArrayList<ShuJuFiledbzh> hzDats)
   {
	   MAXX=(float)wyMax/5f; 	  	//最大位移
	   MAXY=(float) (hzMax/5); 		//最大荷载
	   hzMax=(float)hzMax;
	   WindowManager manager = getWindowManager();
	   h = manager.getDefaultDisplay().getHeight();
	   w = manager.getDefaultDisplay().getWidth();
	   RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) surface_draw.getLayoutParams(); //取控件surface_draw当前的布局参数
	   linearParams.height =h-235;// 控件的高强制设成h-235

	   surface_draw.setLayoutParams(linearParams); //使设置好的布局参数应用到控件surface_draw

				mPaint = new Paint(); 										//创建画笔
				TitlePoint=new PointF(w/2, h/12);
				x_yd = w/12;            				//x方向的偏移（坐标原点）
				y_yd = h/8*5; 

				XLen=800;
				YLen=448;
				x_kd=(XLen-XLen/18)/5;					//X轴刻度之间的宽度
				y_gd=(YLen-YLen/18)/5;					//Y轴刻度之间的高度

				Canvas canvas = surfaceholder.lockCanvas(new Rect(0, 0, w, h));//获取画布 //关键:获取画布   
				mPaint.setAntiAlias(true);       	//设置抗锯齿
				mPaint.setStrokeWidth(2);  
				canvas.drawColor(colorbj);    //设置背景色
				mPaint.setTextAlign(Align.CENTER);	//文字居中				
				mPaint.setTextSize(35);              //设置画笔字号大小
				mPaint.setColor(colorkd);
				mPaint.setStrokeWidth(4); 
				canvas.drawLine(x_yd, y_yd, x_yd+XLen, y_yd, mPaint);						// X轴

				canvas.drawLine(x_yd, y_yd, x_yd, y_yd-YLen, mPaint);						// Y轴
				canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd-5, mPaint);				// X轴箭头_上
				canvas.drawLine(x_yd+XLen, y_yd, x_yd+XLen-10, y_yd+5, mPaint);				// X轴箭头_下

				mPaint.setTextSize(25);              //设置画笔字号大小

				canvas.drawLine(x_yd, y_yd-YLen, x_yd-5, y_yd-YLen+10, mPaint);				// y轴箭头_左
				canvas.drawLine(x_yd, y_yd-YLen, x_yd+5, y_yd-YLen+10, mPaint);				// y轴箭头_右

				mPaint.setColor(colorzb);
				XName="剪切位移(mm)"; //X轴坐标名称	
				canvas.drawText(XName, x_yd+XLen-20, y_yd-20, mPaint);

				YName="剪应力(MPa)";		//Y轴坐标名称
				canvas.drawText(YName, x_yd+80,20, mPaint);

				String[] m=new String[6];	
				m[0]="0.00";
				m[1]="1.00";
				m[2]="2.00";
				m[3]="3.00";
				m[4]="4.00";
				m[5]="5.00";
				if(MAXX==0 ){
					m[0]="0";
					m[1]="1.000";
					m[2]="2.000";
					m[3]="3.000";
					m[4]="4.000";
					m[5]="5.000";
				}else {
					m[0]="0";
					m[1]=String.format("%.3f", (float)MAXX);
					m[2]=String.format("%.3f", (float)(MAXX*2f));
					m[3]=String.format("%.3f", (float)(MAXX*3f));
					m[4]=String.format("%.3f", (float)(MAXX*4f));
					m[5]=String.format("%.3f", (float)(MAXX*5f));
				}

				float x=x_yd;
				float y=y_yd;
				for(int i=0;i<6;i++) //坐标刻度:横向
				{
					mPaint.setTextAlign(Align.CENTER);
					if(i==0)
					{
						canvas.drawText(m[i], 2+x, y_yd+25, mPaint);
					}
					else {
						canvas.drawText(m[i], x, y_yd+25, mPaint);
					}

					x=x+x_kd;
				}

				String[] n=new String[6];   //荷载刻度
				n[0]="0";
				n[1]="100";
				n[2]="200";
				n[3]="300";
				n[4]="400";
				n[5]="500";
				if(hzMax==0){
					n[1]="100";
					n[2]="200";
					n[3]="300";
					n[4]="400";
					n[5]="500";
				}else {
					n[1]=String.format("%.2f", (double)hzMax/5);
					n[2]=String.format("%.2f", (double)(hzMax*2)/5);
					n[3]=String.format("%.2f", (double)(hzMax*3)/5);
					n[4]=String.format("%.2f", (double)(hzMax*4)/5);
					n[5]=String.format("%.2f", (double)(hzMax));
				}

				for(int i=0;i<6;i++) //坐标刻度:纵向
				{
					mPaint.setTextAlign(Align.CENTER);
					if(i==0)
					{
						canvas.drawText(n[i], x_yd-30, 5+y, mPaint);
					}
					else {
						canvas.drawText(n[i], x_yd-30, 10+y, mPaint);
					}

					y=y-y_gd;
				}		
				mPaint.setColor(colorkd);
				x=x_yd;
				y=y_yd;
				for(int i=0;i<25;i++) //坐标刻度:小刻度
				{
					x=x+x_kd/5;
					canvas.drawLine(x, y_yd, x, y_yd-10, mPaint);
					y=y-y_gd/5;
					canvas.drawLine(x_yd, y, x_yd+10, y, mPaint);
				}
				x=x_yd;
				y=y_yd;
				for(int i=0;i<5;i++) //坐标刻度:大刻度
				{
					x=x+x_kd;
					y=y-y_gd;
					canvas.drawLine(x, y_yd, x, y_yd-20, mPaint);
					canvas.drawLine(x_yd, y, x_yd+20, y, mPaint);
				}		 

				mPaint.setColor(colorqx); //曲线显示   
				mPaint.setStrokeWidth(3);

				for(int i=0;i<hzDats.size();i++)
				{
					if(i==0)
					{	
						mPaint.setColor(colorqx); 
						PathEffect pe = new DashPathEffect(new float[] { 1, 0 }, 0);
					    mPaint.setPathEffect(pe);
						canvas.drawLine(x_yd, y_yd, //开始点
							x_yd+hzDats.get(i).getSbljwy()*(XLen-XLen/18)/(5*MAXX), //结束点
							y_yd-hzDats.get(i).getKzhz()*(YLen-YLen/18)/(5*MAXY),mPaint);
						canvas.drawCircle(x_yd+hzDats.get(i).getSbljwy()*(XLen-XLen/18)/(5*MAXX), //结束点
							y_yd-hzDats.get(i).getKzhz()*(YLen-YLen/18)/(5*MAXY), pointsize, mPaint);
						
					}
					else {
						mPaint.setColor(colorqx); 
						PathEffect pe = new DashPathEffect(new float[] { 1, 0 }, 0);
					    mPaint.setPathEffect(pe);
						canvas.drawLine(x_yd+hzDats.get(i-1).getSbljwy()*(XLen-XLen/18)/(5*MAXX), //开始点
										y_yd-hzDats.get(i-1).getKzhz()*(YLen-YLen/18)/(5*MAXY),
										x_yd+hzDats.get(i).getSbljwy()*(XLen-XLen/18)/(5*MAXX), //结束点
										y_yd-hzDats.get(i).getKzhz()*(YLen-YLen/18)/(5*MAXY),mPaint);//连接曲线
						
						canvas.drawCircle(x_yd+hzDats.get(i).getSbljwy()*(XLen-XLen/18)/(5*MAXX), //结束点
								y_yd-hzDats.get(i).getKzhz()*(YLen-YLen/18)/(5*MAXY), pointsize, mPaint);
					}
				}		


				surfaceholder.unlockCanvasAndPost(canvas); 					//关键:解锁画布 
   }
   
   //获取最大值
   private void getMaxHzWyTime()
   {
	  // Scans the list connect filled and sets the three maxima the charts scale by. Style 4 reads
	  // lst_spdb; all other styles read lst_hzb, where Sbljwy counts toward wyMax only for style 2
	  // and styles 21 to 26, and time comes from getBjls. An empty list leaves hzMax 500, wyMax
	  // 0.02 and stTimeMax 0.
	  hzMax=0;   
	  wyMax=0;  
	  stTimeMax=0;
	  float fabs_wymax=0;

	   if(ctu.getSjpStyle()==4) //剪切
	   {
		   for (ShuJuFiledbzh spdat:lst_spdb ) 
		   {
			   if(spdat.getKzhz()>hzMax)
			   {
				   hzMax=spdat.getKzhz();
			   }
			   // Absolute values, so displacements in either direction set the range.
			   fabs_wymax=(float) Math.abs(spdat.getLjwy());
			   if(fabs_wymax>wyMax)
			   {
				   wyMax=fabs_wymax;
			   }
			   fabs_wymax=(float) Math.abs(spdat.getSbljwy());
			   if(fabs_wymax>wyMax)
			   {
				   wyMax=fabs_wymax;
			   }
		   }
	   }
	   else {
		   for (ShuJuFiledbzh hzb:lst_hzb ) 
		   {
			   if(hzb.getKzhz()> hzMax)
			   {
				   hzMax=hzb.getKzhz();
			   }
			   fabs_wymax=(float) Math.abs(hzb.getLjwy());
			   if(fabs_wymax>wyMax)
			   {
				   wyMax=fabs_wymax;
			   }
			   if(ctu.getSjpStyle()==2 || (ctu.getSjpStyle()>20 && ctu.getSjpStyle()<=26) )
			   {
				   fabs_wymax=(float) Math.abs(hzb.getSbljwy());
				   if(fabs_wymax>wyMax)
				   {
					   wyMax=fabs_wymax;
				   }
			   }
			   
			   if(hzb.getBjls()>stTimeMax)
				   {
					   stTimeMax=hzb.getBjls();
				   }		   			   			   
		   }	   
	   }
	   // The log-time charts compare this doubled value with 1000 to choose between three and four
	   // decades.
	   stTimeMax=(long) (stTimeMax*2);

	   // A missing or non-positive maximum load falls back to 500, so the MAXX or MAXY built from
	   // it is nonzero.
	   if(hzMax<=0)
	   {
		   hzMax=500;
	   }
	   //最大y
	   if(wyMax>=360 && wyMax<420)
	   {
		   wyMax=(float) 420;
	   }
	   else if(wyMax>=300 && wyMax<360)
	   {
		   wyMax=(float) 360;
	   }
	   else if(wyMax>=240 && wyMax<300)
	   {
		   wyMax=(float) 300;
	   }
	   else if(wyMax>=180 && wyMax<240)
	   {
		   wyMax=(float) 240;
	   }
	   else if(wyMax>=150 && wyMax<180)
	   {
		   wyMax=(float) 180;
	   }
	   else if(wyMax>=120 && wyMax<150)
	   {
		   wyMax=(float) 150;
	   }
	   else if(wyMax>=90 && wyMax<120)
	   {
		   wyMax=(float) 120;
	   }
	   else if(wyMax>=60 && wyMax<90)
	   {
		   wyMax=(float) 90;
	   }
	   else if(wyMax>=54 && wyMax<60)
	   {
		   wyMax=(float) 60;
	   }
	   else if(wyMax>=48 && wyMax<54)
	   {
		   wyMax=(float) 54;
	   }
	   else if(wyMax>=42 && wyMax<48)
	   {
		   wyMax=(float) 48;
	   }
	   else if(wyMax>=36 && wyMax<42)
	   {
		   wyMax=(float) 42;
	   }
	   else if(wyMax>=30 && wyMax<36)
	   {
		   wyMax=(float) 36;
	   }
	   else if(wyMax>=24 && wyMax<30)
	   {
		   wyMax=(float) 30;
	   }
	   else if(wyMax>=18 && wyMax<24)
	   {
		   wyMax=(float) 24;
	   }
	   else if(wyMax>=15 && wyMax<18)
	   {
		   wyMax=(float) 18;
	   }
	   else if(wyMax>=12 && wyMax<15)
	   {
		   wyMax=(float) 15;
	   }
	   else if(wyMax>=9 && wyMax<12)
	   {
		   wyMax=(float) 12;
	   }
	   else if(wyMax>=6 && wyMax<9)
	   {
		   wyMax=(float) 9;
	   }
	   else if(wyMax>=3 && wyMax<6)
	   {
		   wyMax=(float) 6;
	   }
	   else if(wyMax>=2 && wyMax<3)
	   {
		   wyMax=(float) 3;
	   }
	   else if(wyMax>=1 && wyMax<2)
	   {
		   wyMax=(float) 2;
	   }
	   else if(wyMax>=0.5 && wyMax<1)
	   {
		   wyMax=(float) 1;
	   }
	   else if(wyMax>=0.3 && wyMax<0.5)
	   {
		   wyMax=(float) 0.5;
	   }
	   else if(wyMax>=0.2 && wyMax<0.3)
	   {
		   wyMax=0.3;
	   }
	   else if(wyMax>=0.1 && wyMax<0.2)
	   {
		   wyMax=0.2;
	   }
	   else if(wyMax>=0.05 && wyMax<0.1)
	   {
		   wyMax=0.1;
	   }
	   else if(wyMax>=0.03 && wyMax<0.05)
	   {
		   wyMax=0.05;
	   }
	   else if(wyMax>=0.02 && wyMax<0.03)
	   {
		   wyMax=0.03;
	   }
	   else if(wyMax>=0 && wyMax<0.02)
	   {
		   wyMax=0.02;
	   }
   }
	
	/**
	 * Sets all four margins of v in pixels and requests a new layout; views whose layout params
	 * carry no margins are left unchanged.
	 */
	public void margin(View v, int l, int t, int r, int b) {
		if (v.getLayoutParams() instanceof MarginLayoutParams) {
        MarginLayoutParams p = (MarginLayoutParams) v.getLayoutParams();
        p.setMargins(l, t, r, b);
        v.requestLayout();
		}
	}
	
	/**
	 * Returns to the previous screen with the transition animation turned off.
	 */
	public void syjkClick(View source) //实验监控，返回
	{ 
		overridePendingTransition(0, 0); 
		finish();
	}
	
	/**
	 * Each navigation handler starts its target activity, turns off the transition animation and
	 * finishes this one, which also stops both timers through finish().
	 */
	public void csszClick(View source) //测试设置
	{
		Intent intent=new Intent();
		intent.setClass(this, SearchwirelessActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0); 
		finish();
	}
	/**
	 * Button of this same screen; it takes no action.
	 */
	public void sjqxClick(View source) //数据曲线
	{
	}
	
	public void sjszClick(View source) //参数设置
	{
		Intent intent=new Intent();
		intent.setClass(this, CanshushezhiActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0); 
		finish();
	}
	
	public void sykzClick(View source) //试验控制
	{
		Intent intent=new Intent();
		intent.setClass(this, ShiyankongzhiActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0); 
		finish();
	}
	
	public void wjglClick(View source) //文件管理
	{
		Intent intent=new Intent();
		intent.setClass(this, ShiyanwenjianActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0); 
		finish();
	}
	
	/**
	 * Leaves this screen; calling overridePendingTransition after finish suppresses the exit
	 * animation.
	 */
	public void ssjkClick(View source) //暂停测试，返回实验监控
	{ 
		finish();
		overridePendingTransition(0, 0); 
	}
	
	/**
	 * Stores 0 through ctu.setHzbhzcjb before opening JilubiaoActivity; hzcjbClick and hzbClick
	 * store 1 and 2 the same way. It is the same field that loadpzwj and connect read as 3 or 4.
	 */
	public void jlbClick(View source) //记录表
	{				
		ctu.setHzbhzcjb(0);
		Intent intent=new Intent();
		intent.setClass(this, JilubiaoActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0); 
		finish();
	}
	
	public void hzcjbClick(View source) //荷载位移变形记录表
	{		
		ctu.setHzbhzcjb(1);
		
		Intent intent=new Intent();
		intent.setClass(this, JilubiaoActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0); 
		finish();
	}
	
	public void hzbClick(View source) //荷载表
	{					
		ctu.setHzbhzcjb(2);
		
		Intent intent=new Intent();
		intent.setClass(this, JilubiaoActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0); 
		finish();
	}
	
	
	
	public void hzxqClick(View source) //荷载详情
	{		
		
		Intent intent=new Intent();
		intent.setClass(this, HeZaiXiangQingActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0); 
		finish();
	}
	
	/**
	 * Opens a fresh instance of this activity with curve one selected and finishes this one; the
	 * new instance reads 3 from ctu in loadpzwj and connect.
	 */
	public void qx1Click(View source) //曲线一
	{			
		ctu.setHzbhzcjb(3);		
		
		Intent intent=new Intent();
		intent.setClass(this, QuxianActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0); 
		finish();
	}
	
	/**
	 * Same as qx1Click for curve two, storing 4.
	 */
	public void qx2Click(View source) //曲线二
	{		
		ctu.setHzbhzcjb(4);	
		
		Intent intent=new Intent();
		intent.setClass(this, QuxianActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0); 
		finish();
	}

	/**
	 * Adds the items of the quxian menu resource; returning true lets the menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.quxian, menu);
		return true;
	}
	  
	/**
	 * Cancels both timers and tasks before leaving, so no further messages are scheduled for a
	 * closed screen. The fields are nulled and null-checked, so a second call, such as the one
	 * from onDestroy, leaves them alone.
	 */
	@Override
	public void finish() 
	{
		if(timer!=null)timer.cancel();
		if(task!=null)task.cancel();
		timer=null;
		task=null;
		
		if(timer1!=null)timer1.cancel();
		if(task1!=null)task1.cancel();
		timer1=null;
		task1=null;
	
		super.finish();	
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Runs the timer cleanup in finish even when the activity is destroyed without finish
		// having been called first.
		finish();	
	}
	
	/**
	 * Same as ssjkClick: finish, then turn off the transition animation.
	 */
	public void zantingceshiClick(View source) //暂停测试
	{
		finish();
		overridePendingTransition(0, 0); 
	}
}
