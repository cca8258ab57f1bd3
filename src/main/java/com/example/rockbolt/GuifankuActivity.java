/*
 * Shows the Guifan records stored in the local database (ctu.getMysqlgfinfo()) as a single-choice
 * list, and returns the checked record to the calling screen. The same screen opens
 * GuifankuNewActivity to create, edit or view records, and deletes, refreshes or exports them
 * after a CustomDialogActivity confirmation; onActivityResult dispatches on the returned "mlh"
 * extra. A one-second Timer posts to handler, which drives the USB copy (copyfile) and the network
 * timeout (shuaxin), sharing the tick counter count. A network refresh goes SendThread →
 * YcWritePort → the doThreadgfinfo reader thread → mHandler → YcReadPort, which stores the records
 * and rebuilds the list on the main thread.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rockbolt.utils.Base64;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.Guifan;
import com.example.rockbolt.utils.SocketThread;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//CheckBox,CheckedTextView,RadioButton,ToggleButton有一个共用接口Checkable
public class GuifankuActivity extends Activity
{
	private TextView txtText;
	private TextView tvtitle,tvckqh;
	private Button btnOk,btnCancel,btnxinjian,btnxiugai,btnshanchu,btngengxin,btndaochu;
	private CheckBox chb_xz;
	private TextView txt_gfmc;
	private TextView txt_dqmc;
	private TextView txt_gflx;
	private View view_gfmc;
	private View view_dqmc;
	private View view_gflx;
	
	private LinearLayout mHead;
	ListView lv;

	
	/**
	 * Position of the current row, or -1 for none; xinjianClick and xiugaiClick bounds-check it
	 * against TotalList, and the adapter uses it to decide whether to highlight a row.
	 */
	private int listviewindex=-1;
	
	/**
	 * Tick counter shared by the network timeout and the USB copy retries. Each operation resets
	 * it to 0 when it starts, so 10 ticks of the 1000 ms timer give up after about 10 seconds.
	 */
	private int count=0;
	
	/**
	 * True while a network refresh is waiting for a reply; YcReadPort clears it on success or
	 * empty data, and the handler clears it on timeout.
	 */
	private boolean shuaxin=false;
	
	MyAdapter myAdapter;
    
	BufferedReader mBufferedReader = null; 	// 网络缓冲读取器，从服务器一行行读取返回的数据
	PrintWriter mPrintWriter = null;		// 打印输出器，用来写缓冲给服务器发送数据	
	
	Thread thread=null;   //接收网络数据的线程
		
	private String reMsg="";//读取到的一帧数据
	
  	SocketThread st;

	
	/**
	 * USB copy state polled by handler each tick: 0 idle, 1 export to USB, 2 import from USB.
	 */
	private short copyfile=0;
	/**
	 * Mode passed to GuifankuNewActivity: 1 from xinjianClick, 0 or 2 from xiugaiClick depending
	 * on the edit button's label.
	 */
	private short newsb=0;
	private String mlh="";
	
	/**
	 * Record received from the caller; BindListView preselects the row with the same getGfh, and
	 * okClick overwrites it with the checked row before returning it.
	 */
	private Guifan gf=new Guifan();
	
	private ConstantUtils ctu;
	
	/**
	 * Filter passed to every selectGfinfoAll call; loadpzwj sets it before onCreate's first query.
	 */
	private String search="";
	
	/**
	 * Rows shown by MyAdapter; selection lives in each Guifan's stateChecked flag rather than in
	 * the ListView.
	 */
	private ArrayList<Guifan>TotalList=new ArrayList<Guifan>();
	/**
	 * Checked rows gathered by okClick or shanchuClick; onActivityResult deletes exactly these
	 * after a "delete" confirmation.
	 */
	private ArrayList<Guifan>SelectList=new ArrayList<Guifan>();

	private SendThread mSendThread;//取数据
	
	Timer timer=new Timer();
	/**
	 * Posts what=1 to handler, which runs the polling on the main thread so it may touch views.
	 */
	TimerTask task=new TimerTask()
	{
	   public void run()
	   {
		   Message message=new Message();
		   message.what=1;
		   handler.sendMessage(message);
	   }
	};
	
	final Handler handler=new Handler()
	{  public void handleMessage(Message message)
	   {  super.handleMessage(message);
		   switch(message.what)
	       {
	    	 // Each tick first advances the network timeout, then retries whichever USB copy is
	    	 // pending.
	    	 case 1:
	    	    if(shuaxin)
	    	    {count=count+1;
	    	     // After 10 ticks without YcReadPort clearing shuaxin, the refresh is reported as
	    	     // timed out; a reply arriving later is still processed.
	    	     if(count>=10)
	    	     {shuaxin=false;
	    	      txtText.setText("从网络获取规范信息超时！请稍后重试！");
	  			  txtText.setTextColor(Color.RED);
	    	     }
	    	    }
	    	    // copyToUsbFolders takes (destination, source), so this writes the internal file
	    	    // to the USB drive. Success is judged only by equal file lengths; otherwise the
	    	    // copy is repeated next tick until count reaches 10.
	    	    if(copyfile==1)
				{copyToUsbFolders(CommonClass.getUSBPath(GuifankuActivity.this)+"gfinfo.db",CommonClass.GetNFilepath(8)+"gfinfo.db");//将规范文件导出到U盘
				 File ss=new File(CommonClass.getUSBPath(GuifankuActivity.this)+"gfinfo.db");
				 if(ss.exists()&&ss.isFile()&&ss.length()==new File(CommonClass.GetNFilepath(8)+"gfinfo.db").length())
               	 {copyfile=0;
            	    txtText.setText("规范文件导出成功！");
    			    txtText.setTextColor(Color.BLUE);
               	 }
				 else
				 {count=count+1;
				  if(count>=10)
				  {copyfile=0;
				   txtText.setText("规范文件导出失败,请重试！");
	   			   txtText.setTextColor(Color.RED);
				   }
				 }
			    }
				else if(copyfile==2)
				{copyToUsbFolders(CommonClass.GetNFilepath(8)+"gfinfo.db",CommonClass.getUSBPath(GuifankuActivity.this)+"gfinfo.db");//将规范备份导入
				 File ss=new File(CommonClass.GetNFilepath(8)+"gfinfo.db");
				 if(ss.exists()&&ss.isFile()&&ss.length()==new File(CommonClass.getUSBPath(GuifankuActivity.this)+"gfinfo.db").length())
               	 {copyfile=0;
            	  TotalList=ctu.getMysqlgfinfo().selectGfinfoAll(search,ctu.getpStyle()+"");//根据查询条件进行查询数据规范类型的数据
            	  BindListView();
              	  txtText.setText("U盘更新规范成功！");
     			  txtText.setTextColor(Color.BLUE);
               	 }
				 else
				 {count=count+1;
				  if(count>=10)
				  {copyfile=0;
				   txtText.setText("从U盘获取规范信息失败，请检查U盘源文件后重试！");
	   			   txtText.setTextColor(Color.RED);
				  }
				 }
				}
	    	 break;
		   }
	   }
	};
	
	/**
	 * Order matters: loadkj binds views that loadpzwj styles, and loadpzwj sets search before the
	 * first query. An empty table starts gengxin instead of binding; the timer starts after 1 ms
	 * and then fires every 1000 ms.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.guifanku);
		// Picks the active ConstantUtils from CommonClass.Par by the index CommonClass.Parcurctr;
		// every database, config and style lookup below goes through it.
		ctu=CommonClass.Par[CommonClass.Parcurctr];
	    Bundle bundle = this.getIntent().getExtras();
	    if(bundle != null){
	      mlh = bundle.getString("mlh",""); 		//获取信息
	      gf=(Guifan) bundle.getSerializable("gf");
	    }
	    loadkj();
	    loadpzwj();
		TotalList=ctu.getMysqlgfinfo().selectGfinfoAll(search,ctu.getpStyle()+"");//根据查询条件进行查询数据规范类型的数据
	    if (TotalList.size()<=0)
	    {
           gengxin();
	    }
	    else
	    {	    
	     BindListView(); //显示规范列表
	    }
	    timer.schedule(task, 1,1000);
	}
	   
	/**
	 * Binds the layout views and creates the adapter here so that BindListView can attach it
	 * later.
	 */
	private   void loadkj()
	{
	   txtText=(TextView)findViewById(R.id.txtText);
	   tvtitle=(TextView)findViewById(R.id.tvtitle);
	   tvckqh=(TextView)findViewById(R.id.tvckqh);
	   btnOk=(Button)findViewById(R.id.btnOk); 
	   btnCancel=(Button)findViewById(R.id.btnCancel); 
	   btnxinjian=(Button)findViewById(R.id.btnxinjian);
	   btnxiugai=(Button)findViewById(R.id.btnxiugai);
	   btnshanchu=(Button)findViewById(R.id.btnshanchu);
	   btngengxin=(Button)findViewById(R.id.btngengxin);
	   btndaochu=(Button)findViewById(R.id.btndaochu);
	   chb_xz=(CheckBox)findViewById(R.id.chb_xz);
	   txt_gfmc=(TextView)findViewById(R.id.txt_gfmc);
	   txt_dqmc=(TextView)findViewById(R.id.txt_dqmc);
	   txt_gflx=(TextView)findViewById(R.id.txt_gflx);
	   lv=(ListView)findViewById(R.id.listView) ;
	   mHead=(LinearLayout)findViewById(R.id.head);    //标题头
	   myAdapter=new MyAdapter(this,R.layout.guifankuhead);
	   mHead.setFocusable(true);
	   mHead.setClickable(true);
	   mHead.setBackgroundColor(Color.parseColor("#D0E3F2"));  
	}
	
	
	/**
	 * Chooses the title colours and background by getCkqbh1_3 (0 default, 1, 2), the extra label
	 * by getYqxh (12 numbered, 13 垂直/水平, otherwise hidden), and disables buttons by mode and
	 * beginner setting.
	 */
	private void loadpzwj()
	{
       //背景及字体颜色初始化
    	//背景图片
     Drawable back=getResources().getDrawable(R.drawable.main_ckq_btn_sd1);  //皮肤背景图
     int tvclor = getResources().getColor(R.color.back1);
     int bitmap = getResources().getColor(R.color.whiteGray);
     if (ctu.getCkqbh1_3()==1){
        back=getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
        tvclor = getResources().getColor(R.color.back2);
     }else if (ctu.getCkqbh1_3()==2){
    	back=getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
      	tvclor = getResources().getColor(R.color.back3);
     }
     tvckqh.setTextColor(tvclor); 
     tvtitle.setTextColor(tvclor);   
   	 if(ctu.getYqxh()==12)
	 {tvckqh.setVisibility(View.VISIBLE);
	  // getCkqbh1_3 is zero-based, so 0 is shown as " 1#".
	  tvckqh.setText(" "+String.valueOf(ctu.getCkqbh1_3()+1)+"#");
	 }
   	 else if(ctu.getYqxh()==13)
   	 {
       tvckqh.setVisibility(View.VISIBLE);
   	   if(ctu.getCkqbh1_3()==0)
   		 tvckqh.setText("垂直");
       else if(ctu.getCkqbh1_3()==1)
   	     tvckqh.setText("水平");
   	 }
   	 else
   	 {
   	   tvckqh.setVisibility(View.GONE); 
   	   tvckqh.setText("");
   	 }
     String s_pStyle=CommonClass.pstyleTosylx(ctu.getpStyle());

   	 tvtitle.setText("规范选择-当前规范类型："+s_pStyle);
   	 // In "jswx" mode every editing and transfer button is disabled, and search is set to "@@jswx"
   	 // below.
   	 if(ctu.getYcinfo().getYqms().equals("jswx"))
   	 {
   	 	btnxinjian.setEnabled(false);
   	 	btnxiugai.setEnabled(false);
   	 	btnshanchu.setEnabled(false);
   	 	btngengxin.setEnabled(false);
   	 	btndaochu.setEnabled(false);
   	 }
   	 // Beginner mode also disables OK, so no record can be returned from this screen.
   	 if(ctu.isProbeginer())   //新手设置时，禁止删除规范
   	 {
   	  btnshanchu.setEnabled(false);
   	  btnOk.setEnabled(false);
   	 }
   	 if(ctu.getYcinfo().getYqms().equals("jswx"))
   	 {
   		 search="@@jswx";
   	 }
   	 else
   	 {search="";
   	 }
	}
	
	/**
	 * Reattaches the adapter, finds the row whose getGfh matches gf, selects it and simulates a
	 * click on it so the listener checks it and sets the edit button's label.
	 */
	@SuppressWarnings("static-access")
	private  void   BindListView()  //根据当前情况显示ListView
    {
      if(TotalList.size() > 0 )	
      {
         lv.setVisibility(View.VISIBLE);	  
         lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
         lv.setAdapter(myAdapter);
	     listviewindex=-1;
	     for(int i=0;i<TotalList.size();i++)
	     {if(gf.getGfh().equals(TotalList.get(i).getGfh()))
	       {listviewindex=i;
	        break;
	       }
	     }
	     // With no match the index stays -1 and falls back to the last row; for example, 5 rows
	     // give index 4.
	     if(listviewindex >= myAdapter.getCount()||listviewindex<=-1)
	         listviewindex= myAdapter.getCount()-1;
	     lv.setSelection(listviewindex);
          //选中事件，选中数据
         lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
         {       
            public void onItemClick(AdapterView<?> parent,  View view,int position, long id) 
            { 
    	      // setDefSelect moves the yellow highlight and triggers a redraw.
    	      listviewindex=position;
              myAdapter.setDefSelect(listviewindex);
              // Clicking an unchecked row checks it and unchecks all others; clicking a checked
              // row unchecks it. At most one row is therefore ever checked, which okClick relies
              // on.
              if(TotalList.get(position).isStateChecked()==false)
              {//选中改变颜色的同时，保证只有一个选中
               for(int i=0;i<TotalList.size();i++)
               {if(i!=position)
                   TotalList.get(i).setStateChecked(false);
               }
               TotalList.get(position).setStateChecked(true); 
              }
              else
                  TotalList.get(position).setStateChecked(false);	 
    	   	  lv.setItemChecked(position,TotalList.get(position).isStateChecked());
    	   	  // Only getYxj "90000" records are editable, and only outside beginner mode.
    	   	  // xiugaiClick later reads this label back to choose newsb.
    	   	  if(TotalList.get(position).getYxj().equals("90000"))
              {if(ctu.isProbeginer())
               {btnxiugai.setText("查看");
               }
               else
               {btnxiugai.setText("修改");
               }
              }
    	   	  else
       		  {btnxiugai.setText("查看");
       		  }
            }
         });
         // Runs the listener above for the preselected row. getItemId always returns 0, so the id
         // passed is 0.
         lv.performItemClick(lv.getAdapter().getView(listviewindex,null,null),listviewindex, lv.getAdapter().getItemId(listviewindex));
      }
      else
      {lv.setVisibility(View.INVISIBLE);
      }
    }	
	
	 /**
	  * Returns the checked row to the caller with RESULT_OK and mlh "gfxz". With an empty
	  * TotalList nothing happens and the screen stays open.
	  */
	 public void okClick(View v)    //直接选中规范进入测试信息 
	 {SelectList.clear();
	  if(TotalList.size()>0)
	  {for(int i=0;i<TotalList.size();i++)
	   {if(TotalList.get(i).isStateChecked()==true)
	     SelectList.add(TotalList.get(i));	
	   }
	   if(SelectList.size()<=0)
	   {txtText.setText("请选择一个规范！");
  	    txtText.setTextColor(Color.RED);
  	    return;
	   }
	   // Under the single-check rule SelectList holds one entry; the last one is taken.
	   gf=SelectList.get(SelectList.size()-1);
	   Bundle bundle = new Bundle();
	   Intent intent=new Intent();		
	   bundle.putString("mlh","gfxz");		
	   bundle.putSerializable("gf", gf);
	   intent.putExtras(bundle);
	   setResult(RESULT_OK,intent);
	   finish();
	   overridePendingTransition(0, 0);
	  }
	 }
	 /**
	  * Returns RESULT_CANCELED with the same mlh tag so the caller can tell which screen answered.
	  */
	 public void cancelClick(View v)    //取消选择并返回
	 { Bundle bundle = new Bundle();
	   Intent intent=new Intent();		  
	   bundle.putString("mlh","gfxz");
	   intent.putExtras(bundle);
	   setResult(RESULT_CANCELED,intent);
	   finish();
	   overridePendingTransition(0, 0);
	 }
	 
	 
	 public void searchClick(View v)
	 {
		 
	 }
	 
	 /**
	  * Opens GuifankuNewActivity in new mode, using the current row as a template when one is
	  * selected, or a blank Guifan otherwise.
	  */
	 public void xinjianClick(View v)
	 {
		Guifan gftemp=new Guifan();
  	    if(listviewindex < TotalList.size() && listviewindex>-1)  
  	    { gftemp=TotalList.get(listviewindex);
  	    }
  	    newsb=1;
		Intent intent = new Intent();
		intent.setClass(GuifankuActivity.this,GuifankuNewActivity.class); // 页面跳转
		Bundle bundle = new Bundle();
		bundle.putString("mlh","xjgf");
		bundle.putInt("newsb",newsb);
		bundle.putSerializable("gf", gftemp);
		intent.putExtras(bundle);
		startActivityForResult(intent, 2);		 
	 }
	 
	 
	 /**
	  * Opens the current row in GuifankuNewActivity in view mode (2) when the button reads 查看, and
	  * in edit mode (0) otherwise.
	  */
	 public void xiugaiClick(View v)
	 {
	   if(listviewindex < TotalList.size() && listviewindex>-1)  
	   {Guifan gftemp=new Guifan();
		gftemp=TotalList.get(listviewindex);
		if(btnxiugai.getText().toString().trim().equals("查看"))
        {newsb=2;
        }
        else
        {newsb=0;  
     	}
     	Intent intent = new Intent();
     	intent.setClass(GuifankuActivity.this,GuifankuNewActivity.class); // 页面跳转
     	Bundle bundle = new Bundle();
     	bundle.putString("mlh","xggf");
     	bundle.putInt("newsb",newsb);
     	bundle.putSerializable("gf", gftemp);
     	intent.putExtras(bundle);
     	startActivityForResult(intent, 2);
	   }
		else
	    {txtText.setText("请选择一个规范！");
	     txtText.setTextColor(Color.RED);
	     return ;
	    }		 
	 }
	 
	/**
	 * Results are told apart by the "mlh" extra, not by request code: the dialog's request code is
	 * ckqbh1_3+1, which equals GuifankuNewActivity's code 2 when ckqbh1_3 is 1.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data)//获取接收页面的返回结果
	{	super.onActivityResult(requestCode, resultCode, data);
	    if(data!=null)	
	    {String mlhs=data.getExtras().getString("mlh","");  //返回结果标志	
    	 if(mlhs.equals("delete"))   //删除规范标志
    	 {
    		if (resultCode==RESULT_OK) //当确定删除时才执行删除操作
            {   if(SelectList.size()>0)
                { String delerr="";
                  // Deletes the rows shanchuClick gathered before showing the dialog, then
                  // re-queries so the list no longer shows them.
                  for(int i=0;i<SelectList.size();i++)
                  {
                	ctu.getMysqlgfinfo().deleteGfinfo(SelectList.get(i));  
                  }
                  if(delerr.equals(""))
               	  { txtText.setText("所选规范删除成功！");
    	            txtText.setTextColor(Color.RED);
                  }
                  else
                  { txtText.setText(delerr+"删除失败！");
                    txtText.setTextColor(Color.RED);
                  }		        	            
                  TotalList=ctu.getMysqlgfinfo().selectGfinfoAll(search,ctu.getpStyle()+"");//根据查询条件进行查询数据规范类型的数据
                  BindListView();	        	            
                } 
            }
    	 }
    	 else if(mlhs.equals("gengxin"))
    	 {if(resultCode==RESULT_OK)
	      {//从U盘或网络更新规范
	       gengxin();	
          }
    	 }
    	 else if(mlhs.equals("daochu"))
    	 {if (resultCode==RESULT_OK) //当确定导出时才执行导出操作
    	  {//将文件导入U盘
    		 // The copyfile==0 guard keeps a running export from being restarted; the handler
    		 // performs the copy on its next tick.
    		 if(copyfile==0)
    		 { txtText.setText("正在导出参数文件，请稍后...");
  			   txtText.setTextColor(Color.RED);
  			   copyfile=1;
  			   count=0;
    		 }
    	     else
    	     {  txtText.setText("参数文件正在导出，请不要频繁操作！");
			     txtText.setTextColor(Color.RED);
    	     }
    	  }
    	 }
    	 else
    	 {if(resultCode==RESULT_OK) //重新加载规范信息表的所有数据
	      {TotalList=ctu.getMysqlgfinfo().selectGfinfoAll(search,ctu.getpStyle()+"");//根据查询条件进行查询数据规范类型的数据
           BindListView();
	      }
    	 }
	    }
	}
	 
	/**
	 * Only gathers the checked rows and asks for confirmation; the deletion itself runs in
	 * onActivityResult on "delete" with RESULT_OK. The message contains HTML font tags that the
	 * dialog screen may render.
	 */
	public void shanchuClick(View v)    //删除规范
	{SelectList.clear();
     if(TotalList.size()>0)
     {for(int i=0;i<TotalList.size();i++)
	   {if(TotalList.get(i).isStateChecked()==true)
	     SelectList.add(TotalList.get(i));	
	   }
	   if(SelectList.size()<=0)
	   {txtText.setText("请选择一个规范！");
  	    txtText.setTextColor(Color.RED);
  	    return;
	   }
	   if(SelectList.size()==1)  //删除1个
	   {
       String str = "确定要删除所选规范吗?"+"<font color=\"#FF0000\">"+"该操作将永久删除规范，"+"</font>"+"请谨慎操作！";
		    getCustomDialog(ctu,"delete","提示",str,"确定,,取消","");
	   }
	   else //删除多个
	   {
	    String str = "确定要删除所选规范吗?"+"<font color=\"#FF0000\">"+"该操作将永久删除规范，"+"</font>"+"请谨慎操作！";
	    getCustomDialog(ctu,"delete","提示",str,"确定,,取消","");
	   }
     }
	}
	
	/**
	 * The update runs only after the dialog returns "gengxin" with RESULT_OK.
	 */
	public void gengxinClick(View v)
	{
		getCustomDialog(ctu,"gengxin","提示","确定要执行更新操作吗？","确定,,取消","");
	} 
	/**
	 * A non-empty gfinfo.db on the USB drive takes priority, as import state 2 handled by the
	 * timer. Otherwise a network request starts and shuaxin arms the timeout. Both paths reset
	 * count.
	 */
	private void gengxin()
	{
	  //从U盘导入或通过网络下载
	  //判断文件是否存在,是则导入数据库
	  //否则网络更新
	  File ss=new File(CommonClass.getUSBPath(this)+"gfinfo.db");
	  if(ss.exists()&&ss.isFile()&&ss.length()>0)
	  {copyfile=2;
	   count=0;
  	   txtText.setText("正在从U盘获取规范信息，请稍后...");
	   txtText.setTextColor(Color.RED);
	  }
	  else
	  {
        shuaxin=true;	   
        count=0;	   
        //将数据传递到服务器
	    mSendThread = new SendThread();
	    mSendThread.start();
	    txtText.setText("正在从网络获取规范信息，请稍后...");
	    txtText.setTextColor(Color.RED);
	  }
	}
	
	
	/**
	 * An empty USB path is treated as no drive. An existing non-empty file needs an overwrite
	 * confirmation; otherwise export state 1 starts at once.
	 */
	public void daochuClick(View v)
	{ 
	 if(CommonClass.getUSBPath(this).equals(""))
	 {
     	 txtText.setText("请插入U盘！");
		 txtText.setTextColor(Color.RED);
	 }
	 else
     {
       File ss=new File(CommonClass.getUSBPath(this)+"gfinfo.db");
       if(ss.exists()&&ss.isFile()&&ss.length()>0)
	   {
		String str = "U盘已存在规范参数文件,该操作将覆盖原参数文件!"+"确定要执行导出操作吗？";
		 getCustomDialog(ctu,"daochu","提示",str,"确定,,取消","");
   	   }
       else
       {if(copyfile==0)
    	{ txtText.setText("正在导出参数文件，请稍后...");
  	      txtText.setTextColor(Color.RED);
  	      copyfile=1;
  	      count=0;
    	}
    	else
    	{  txtText.setText("参数文件正在导出，请不要频繁操作！");
		   txtText.setTextColor(Color.RED);
    	}
       }
     }
	}
	
	/**
	 * Arguments are (destination, source). A missing source file is skipped silently, and the
	 * handler then retries until its count limit. Failures show an error message instead of
	 * propagating.
	 */
	private void copyToUsbFolders(String newPath,String oldPath)
	{try 
	 {
		int byteread = 0; // 读取的字节数
		File tmpFile=new File(oldPath);
	 	if(tmpFile.exists())
		{
	 		InputStream inStream = new FileInputStream(oldPath); // 读入原
	 		try
	 		{
	 		FileOutputStream fs=new FileOutputStream(newPath);
	 		try
	 		{
	 		FileDescriptor fd=fs.getFD();
	 		byte[] buffer = new byte[1024];	
	 		while ((byteread = inStream.read(buffer)) != -1) 
	 		{
	 			fs.write(buffer, 0, byteread);
	 	    }
	 	    // Forces the written bytes to the device before close, so the length check and a later
	 	    // drive removal see the complete file.
	 	    fd.sync();
	 		}
	 		finally
	 		{
	 			fs.close();
	 		}
	 		}
	 		finally
	 		{
	 			inStream.close();
	 		}
        }
     } 
	 catch(Exception e)
	 {
		  txtText.setText("参数文件导出失败！");
		  txtText.setTextColor(Color.RED);
		  e.printStackTrace();
	 }
   }
	
	//界面销毁时释放资源
	@Override  
	protected void onDestroy()
	{
	  super.onDestroy();  
	  finish();
	}
	/**
	 * Stops everything the screen started: the socket, the timer and task, the reader and sender
	 * threads, and the stream wrappers. Fields are set to null afterwards.
	 */
	@Override
	public void finish()
	{ 	
	    if (st!=null)//为空时，退出屏幕时报错
      		try {
				st.AllClose();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
		if(timer!=null)
		 timer.cancel();
		if(task!=null)
		 task.cancel();
		timer=null;
		task=null;
		if(thread!=null)
		{thread.interrupt();  //关闭之前清空中断信息
         thread=null; 
		}
	   if(mBufferedReader!=null||mPrintWriter!=null)
	   {
       try 
	   {
			  mBufferedReader.close();  
			  mPrintWriter.close(); 	   
	   } catch (IOException e) {e.printStackTrace();}
       mBufferedReader=null;
       mPrintWriter=null;
	   }
	  if(mSendThread!=null)
	  {
	   mSendThread.interrupt();  //关闭之前清空中断信息
       mSendThread=null;
	  }
	   super.finish();
	}
	
	/**
	 * Runs YcWritePort off the main thread because connecting and writing the socket can block.
	 */
	private class SendThread extends Thread//发送指令
	{
		@Override
		public void run() 
		{super.run();
		 YcWritePort();
		}
	}
	
	 //将数据放置到服务器发送出去
	private void YcWritePort()
	{	
	    	if(st!=null)
	    		try {
	    			st.AllClose();
	    		} catch (IOException e1) {
	    			e1.printStackTrace();
	    		}
	    	st = new SocketThread();
	    	String IP = ctu.getMysqlconfigxp().readConfig(ctu.getCfgexptbname(), "gfip", "203.0.113.10");
	    	String Port = ctu.getMysqlconfigxp().readConfig(ctu.getCfgexptbname(), "gfdk", "6533");
		 	st.SocketStart(IP, Port);//连接服务器
		 	if(st.isConnected()) //通讯正常
		     {
		     	try 
		     	{mBufferedReader=st.getBufferedReader();//读取网络接收								
		     	 mPrintWriter=st.getPrintWriter();       //封装网络发送				   	  			    	  
		    	 SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");//字符串
		    	 Date curDate = ctu.getCurTime();//获取当前时间
		    	 String str = formatter.format(curDate); //str
			    Base64  base64 = new  Base64();
				byte[] buffer = null;
				StringBuilder rdfsj = new StringBuilder("");  //真实，打包数据	
				StringBuilder rstr=new StringBuilder("");//原始数据	
					 // Payload example: getQdBH 7 and getpStyle 3 give "☉☉0001|7|3||☉☉", which is
					 // then Base64-encoded.
					 rstr=rstr.append("☉☉").append("0001|")
				                  .append(String.valueOf(ctu.getQdBH())+"|")
				      			  .append(String.valueOf(ctu.getpStyle())+"|")
				      			  .append("|")
				      			  .append("☉☉");
					buffer = rstr.toString().getBytes();
					String msgText = base64.encode(buffer); 		 //原始数据编码 											
			     //一帧数据
			    rdfsj.append("Stgf__$$")//单机标识
					  .append("1|") //数字标识
					  .append(str+"|||")
					  .append(String.valueOf(msgText.length())+"￡￡￡");
				rdfsj.append(msgText)//得到新帧数据
				     .append("￡￡￡End_$$");
			    mPrintWriter.print(rdfsj.toString());
				mPrintWriter.flush();
				// The reader starts only after the request is flushed and uses the mBufferedReader
				// set above.
				thread = new Thread(doThreadgfinfo); 
            	thread.start();
				Log.i("stWgf"+String.valueOf(ctu.getCkqbh1_3()+1),String.valueOf(ctu.getCkqbh1_3()+1)+"# "+"发送->"+rdfsj.toString().length()+"字节: "+rdfsj.toString());		    	 
				 } catch (IOException e) {e.printStackTrace();}//结束writefile
            }
	}
	    
		//读取服务器返回的数据，拼接成完整的一帧
		private Runnable doThreadgfinfo = new Runnable()
		{
			@Override
			public void run() {
				  try
				  { String reMsgtemp=""; // 已读取的字符串
				    String temp;
					while ((temp = mBufferedReader.readLine())!=null) 
					{
					 reMsgtemp=reMsgtemp+temp; 
				     // 14 is the 8-character header plus the 6-character trailer, so shorter text
				     // cannot hold a whole frame.
				     if(reMsgtemp.length() > 14) 
					 {if(reMsgtemp.substring(0, 8).equals("Stgf__$$"))//判断帧头
					  {if(reMsgtemp.substring(reMsgtemp.length()-6).equals("End_$$"))
					   {reMsg=reMsgtemp;
						Message msg = new Message() ;
						msg.what = 2 ;
						mHandler.sendMessage(msg);
					   }//End_$$
					  }//Stgf__$$
					 }//>14 
				   }
	  			 }catch (Exception e)
	  			 {
	  				  e.printStackTrace();
				  }
				
			}
		};
		
        
        /**
         * Runs on the main thread.
         */
        Handler mHandler = new Handler(){
        	public void handleMessage(Message msg)
	  	  	{
        	  super.handleMessage(msg);
        	  try
              {
        	   if (msg.what == 2)//读取到网络数据
               {if(!reMsg.equals(""))
                {YcReadPort(reMsg); 
                 reMsg="";
                }
               }
        	   }catch(Exception e){ e.printStackTrace(); }
	  	    }
        };			
 
		//数据处理
		private  void YcReadPort(String huiying)//数据处理
		{	
			Log.i("stRgf"+String.valueOf(ctu.getCkqbh1_3()+1),String.valueOf(ctu.getCkqbh1_3()+1)+"# 收到<-"+huiying.length()+"字节："+huiying);	
			try
	    	{	
			  String[] hy =huiying.split("￡￡￡");
				if(hy.length>=3)    //包含帧头帧尾
				{  //数据处理，截取数据
			    byte[] decodeStr = null;	
				Base64  base64 = new  Base64();
				decodeStr = base64.decode(hy[1]); //原始数据解码			
				String recvStr = new String(decodeStr);
				if(recvStr.equals("NODATA")||recvStr.equals("")) //说明服务器无数据
				{count=0;	
				 shuaxin=false;//刷新结束
				 txtText.setText("从网络获取规范信息为空,请确认是否录入相关规范信息！");
				 txtText.setTextColor(Color.RED);
				 return;
				}
				// Each ☉☉-separated piece goes through CommonClass.strtoguifan; pieces whose
				// parsed getGfmc is empty, such as gaps between separators, are not stored.
				String[] hang = recvStr.split("☉☉");
				for(int i1=0;i1<hang.length;i1++)//循环读取规范
				{
			     Guifan Value= CommonClass.strtoguifan(hang[i1]);
			     if(!Value.getGfmc().equals(""))
			     {ctu.getMysqlgfinfo().addGfinfo(Value, 1);//存入字典库
			     }
			    }	
				TotalList=ctu.getMysqlgfinfo().selectGfinfoAll(search,ctu.getpStyle()+"");//根据查询条件进行查询数据规范类型的数据
				BindListView();
				// Clearing shuaxin stops the handler's timeout counter for this refresh.
				shuaxin=false;//刷新结束
		        count=0;
		        txtText.setText("网络更新规范成功！");
			    txtText.setTextColor(Color.BLUE);
		     }//hy.lenth
	    	}catch (Exception e)
			{
	    	  e.printStackTrace();
			}			 
		}		
		
    /**
     * Starts CustomDialogActivity with the tag mlh that onActivityResult dispatches on. The
     * request code is ckqbh1_3+1, for example 0 gives 1.
     */
    private void getCustomDialog(ConstantUtils ctu,String mlh,String tvtitle, String tvmessage,
     			                 String btntitle, String biaoshi)
     {	
        int requstcode=(int)(ctu.getCkqbh1_3()+1);
	    Intent intent = new Intent(this,CustomDialogActivity.class);
	    Bundle bundle = new Bundle();
	 	bundle.putString("mlh",mlh);        //通过mlh判断返回的数据
	 	bundle.putInt("ckqbh1_3",ctu.getCkqbh1_3());       //返回其他界面时据此区分，避免错误
	 	bundle.putString("tvtitle",tvtitle);             //标题
	    bundle.putString("tvmessage",tvmessage);			 //对话框信息
	 	bundle.putString("btntitle",btntitle);        //按钮的标题，有，表示有些控件需要隐藏
	 	bundle.putString("biaoshi",biaoshi);        //标识
	 	intent.putExtras(bundle);
	 	startActivityForResult(intent,requstcode);
	 	overridePendingTransition(0, 0);  
     } 
	
    //自定义ListView框架
    public class MyAdapter extends BaseAdapter  
    {
    	public List<ViewHolder> mHolderList=new ArrayList<ViewHolder>();
    	int id_row_layout;
    	LayoutInflater mInflater;
    	public MyAdapter(Context context,int id_row_layout)
    	{this.id_row_layout=id_row_layout;
    	 mInflater= LayoutInflater.from(context);
    	}
    	public int getCount() 
    	{return TotalList.size();
    	}
    	public Object getItem(int arg0) 
    	{return null;
    	}
    	public long getItemId(int arg0)
    	{return 0;
    	}
    	/**
    	 * Highlighted position set by setDefSelect; it starts at 0 until the first click.
    	 */
    	private int defItem;
    	public void setDefSelect(int position)
    	{
    		this.defItem=position;
    	    notifyDataSetChanged();
    	}
    	@Override
    	public boolean isEnabled(int position)
    	{ return TotalList.get(position).isEnable();
    	}
    	/**
    	 * Reuses convertView through the ViewHolder tag. The checkbox mirrors stateChecked, its
    	 * text is the 1-based row number, and the getGflx codes "0" to "7" map to type labels.
    	 */
    	public View getView(final int position,View convertView,ViewGroup parentView) 
    	{
    		final ViewHolder holder;
    		if(convertView ==null) { 
        	 synchronized (GuifankuActivity.this)
        	 {convertView= mInflater.inflate(id_row_layout, null);
        	 holder=new ViewHolder();
        	//初始化控件和控件内容
        	holder.chb_xz=(CheckBox)convertView.findViewById(R.id.chb_xz);
        	holder.txt_gfmc=(TextView)convertView.findViewById(R.id.txt_gfmc);
        	holder.txt_dqmc=(TextView)convertView.findViewById(R.id.txt_dqmc);
        	holder.txt_gflx=(TextView)convertView.findViewById(R.id.txt_gflx);
      	    convertView.setTag(holder);
      	    mHolderList.add(holder);
        	 }
    	 }
    	 else
    	 {  holder= (ViewHolder)convertView.getTag();
        	 
    	 }
    	 holder.chb_xz.setChecked(TotalList.get(position).isStateChecked());
    	 holder.chb_xz.setText(position+1+"");
         holder.txt_gfmc.setText(TotalList.get(position).getGfmc());
         holder.txt_dqmc.setText(TotalList.get(position).getDqmc());
         if(TotalList.get(position).getGflx().equals("0"))
         {
          holder.txt_gflx.setText("压板");
         }
         else if(TotalList.get(position).getGflx().equals("1"))
         {
          holder.txt_gflx.setText("单桩抗压");
         }
         else if(TotalList.get(position).getGflx().equals("2"))
         {
          holder.txt_gflx.setText("自平衡");
         }
         else if(TotalList.get(position).getGflx().equals("3"))
         {
          holder.txt_gflx.setText("锚杆多循环");
         }
         else if(TotalList.get(position).getGflx().equals("4"))
         {
          holder.txt_gflx.setText("水平多循环");
         }
         else if(TotalList.get(position).getGflx().equals("5"))
         {
          holder.txt_gflx.setText("单桩抗拔");
         }
         else if(TotalList.get(position).getGflx().equals("6"))
         {
          holder.txt_gflx.setText("锚杆单循环");
         }
         else if(TotalList.get(position).getGflx().equals("7"))
         {
          holder.txt_gflx.setText("水平单循环");
         } 
         holder.chb_xz.setHeight(50);

         // The highlight requires listviewindex > -1 as well; other rows alternate between the two
         // background colours by even and odd position.
         if(defItem==position&&listviewindex>-1)
        	 convertView.setBackgroundColor(Color.rgb(255,255,187));
         else
         {	if(position%2==0)
        
        	 convertView.setBackgroundColor(getResources().getColor(R.color.listview_bg));
        	else 
        	 convertView.setBackgroundColor(getResources().getColor(R.color.listview_bg1));  	
        }
  	    return convertView;
    	}
    	class ViewHolder {
        CheckBox chb_xz; 
        TextView   txt_gfmc;
   	    TextView   txt_dqmc;
   	    TextView   txt_gflx;  //规范类型
        }
    }	
}
