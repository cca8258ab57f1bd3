/*
 * Builds a landscape summary screen with one list row for each of five storage categories, keyed
 * "wj", "df", "hsz", "bdsj" and "upsj", showing a count and a space or remaining/total figure.
 * onCreate binds views in loadkj, then styles them and fills TotalList in loadpzwj, then starts a
 * one-second timer whose task posts message 1 to the handler that rewrites the clock text, and
 * then binds the list. For each category, getwjgs and getzykj build the row's two text columns
 * from database queries through ctu or from directory listings, and MyAdapter renders TotalList
 * rows. The navigation click handlers start another activity and finish this one. finish and
 * onDestroy cancel the timer.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.WenJianEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShiyanwenjianActivity extends Activity {

	 /**
	  * Index of the row to select, with -1 meaning none chosen yet; BindListView then picks the
	  * last row and clamps any larger value to the last index, so with five rows it becomes 4.
	  */
	 private int listviewindex =-1;
	 /**
	  * Shared settings object for the current controller, taken from CommonClass.Par in onCreate;
	  * it must be assigned before loadpzwj runs and before the first timer tick, because the
	  * handler reads its clock.
	  */
	 private ConstantUtils ctu;
	 private TextView txt_num;
	 private TextView txt_wjlx;
	 private TextView txt_wjgs;
	 private TextView txt_zykj;
	 
	 private View view_num;
	 private View view_wjlx;
	 private View view_wjgs;
	 private View view_zykj;
	 private View view_yjdc;
	 ListView lv;
	 private Button btnSyjk;
	 private Button btnCssz;
	 private Button btnSjqx;
	 private Button btnSjsz;
	 private Button btnSykz;
	 private Button btnWjgl;
	 private Button btn_yjdc;
	 private Button btnOk;
	 
	 private TextView txtText;
	 private TextView tvTime;
	 private TextView tvTwtbh;
	 private TextView tvtitle; 
	 private TextView tvckqh;
	 private LinearLayout ltitle;
	 LinearLayout mHead; 
	 
	 
	 /**
	  * Rows shown by the list: loadpzwj writes them, while MyAdapter and BindListView read them
	  * directly, so the adapter has no copy of its own.
	  */
	 private ArrayList<WenJianEntity> TotalList=new ArrayList<WenJianEntity>();
	 MyAdapter myAdapter;
	 /**
	  * The task runs on the Timer's own thread, so it only posts message 1 and leaves the text
	  * change to the handler.
	  */
	 Timer timer = new Timer();  //定时器
	 TimerTask task = new TimerTask() {  
		   public void run() {  
		       Message message = new Message();  
		       message.what = 1;  
		       handler.sendMessage(message);  
		   }  
	 };
	 /**
	  * Created while the activity is constructed on the UI thread, so handleMessage runs there and
	  * may touch tvTime; code 1 formats ctu's current time as yyyy-MM-dd HH:mm:ss, and any other
	  * code is ignored.
	  */
	 final Handler handler = new Handler() {  
	       public void handleMessage(Message msg) {   
	           super.handleMessage(msg);  
	           switch (msg.what) {  
	               case 1:  
	            	   SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");    
	            	   Date curDate = ctu.getCurTime();
	            	   String str = formatter.format(curDate); 
	            	   tvTime.setText(str);
	                break;   
	               default:  
	                 break;  
	           }  
	       }  
	 };
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, which is why this precedes the
		// layout call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		setContentView(R.layout.shiyanwenjian);
		// Only a portrait start triggers the request, so a landscape start keeps its current
		// orientation request unchanged.
		if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT ){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);				 
	     }
		// Order matters: loadkj binds the views and creates the adapter, loadpzwj styles those
		// views and fills TotalList, the timer starts after 1 ms with a 1000 ms period, and
		// BindListView needs both the adapter and the list.
		loadkj();
		loadpzwj();
		timer.schedule(task, 1, 1000);  
		BindListView();
		
	}


	/**
	 * Shows the list only when TotalList has rows and hides it otherwise; since loadpzwj clears
	 * the list and then adds five rows, the list is visible after onCreate.
	 */
	private void BindListView()
	  {
	    if(TotalList.size()>0)
	    {
	      lv.setVisibility(View.VISIBLE);
	      lv.setAdapter(myAdapter);
	      if(listviewindex<0)
	      {
	        listviewindex = myAdapter.getCount() - 1; //总共有几行
	      }
	      if( listviewindex > ( myAdapter.getCount()-1 ))
	      {
	        listviewindex = myAdapter.getCount()-1; //总共有几行 
	      }
	      lv.setSelection(listviewindex);
	    }
	    else
	    {
	      lv.setVisibility(View.INVISIBLE);
	    }
	  }
	 /**
	  * Binds every view that loadpzwj and the clock update touch, so it has to run first; a
	  * missing id would give null here and fail later when the view is used.
	  */
	 private void loadkj()
	 {
		 tvTwtbh = (TextView)(findViewById(R.id.textView1));
		 tvTime = (TextView)(findViewById(R.id.textView5));
		 btnSyjk=(Button)(findViewById(R.id.btnSyjk));
		 btnCssz=(Button)(findViewById(R.id.btnCssz));
		 btnSjqx=(Button)(findViewById(R.id.btnSjqx));
		 btnSjsz=(Button)(findViewById(R.id.btnSjsz));
		 btnSykz=(Button)(findViewById(R.id.btnSykz));
		 btnWjgl=(Button)(findViewById(R.id.btnWjgl));
		 btnOk=(Button)(findViewById(R.id.btnOk));
		 txt_num=(TextView)(findViewById(R.id.txt_num));
		 txt_wjlx=(TextView)(findViewById(R.id.txt_wjlx));
		 txt_wjgs=(TextView)(findViewById(R.id.txt_wjgs));
		 txt_zykj=(TextView)(findViewById(R.id.txt_zykj));
		 txtText= (TextView)(findViewById( R.id.txtText));
		 tvtitle= (TextView)(findViewById( R.id.tvtitle));
		 tvckqh=(TextView)(findViewById( R.id.tvckqh));
		 ltitle= (LinearLayout)(findViewById( R.id.linearLayout1 ));
		 
		 			 
		 lv=(ListView) findViewById(R.id.listView_wenjian);
		 mHead = (LinearLayout)findViewById(R.id.wjhead);
		 // Each row is inflated from shiyanwenjianhead, while mHead is a separate header view that
		 // only gets its fixed background color here.
		 myAdapter = new MyAdapter(this,R.layout.shiyanwenjianhead);
		 mHead.setBackgroundColor(Color.parseColor("#D0E3F2"));

	 }
	 
	 
	 /**
	  * Styles the screen by ckqbh1_3: 1 picks sd2 with back2, 2 picks sd3 with back3, and 0 or any
	  * other value keeps sd1 with back1. It then rebuilds the five category rows.
	  */
	 private void loadpzwj()
	 {
		
		 Drawable btn=this.getResources().getDrawable(R.drawable.main_ckq_btn_sd1);	
		 int tvclor=this.getResources().getColor(R.color.back1);
		 if (ctu.getCkqbh1_3()==1)
		   {
			 btn=this.getResources().getDrawable(R.drawable.main_ckq_btn_sd2);	
			 tvclor=this.getResources().getColor(R.color.back2);	
		   }
		 else if (ctu.getCkqbh1_3()==2)
		   {
			 btn=this.getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
			 tvclor=this.getResources().getColor(R.color.back3);	
		   }
		 tvckqh.setTextColor(tvclor);
		 tvtitle.setTextColor(tvclor);
		 tvTime.setTextColor(tvclor);
		 btnSyjk.setBackground(btn);
		 btnCssz.setBackground(btn);
		 btnSjqx.setBackground(btn);
		 btnSjsz.setBackground(btn);
		 btnSykz.setBackground(btn);
		 int textclolor=this.getResources().getColor(R.color.whiteGray);
		 btnSyjk.setTextColor(textclolor);
		 btnCssz.setTextColor(textclolor);
		 btnSjqx.setTextColor(textclolor);
		 btnSjsz.setTextColor(textclolor);
		 btnSykz.setTextColor(textclolor);
		 // For yqxh 12 the label is the value plus one with a '#', so ckqbh1_3 of 1 shows " 2#";
		 // for 13 only the values 0 and 1 set text, and another value leaves the old text; any
		 // other yqxh hides the label.
		 if(ctu.getYqxh()==12) 
            {
                 tvckqh.setVisibility(View.VISIBLE);                          
                 tvckqh.setText(" "+String.valueOf(ctu.getCkqbh1_3()+1 )+"#");
                 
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
            else
            {
                 tvckqh.setVisibility(View.GONE);
                 tvckqh.setText("");
            }
		 
		 // Clearing first keeps repeated calls from appending a second set of rows.
		 TotalList.clear();
		 
		 WenJianEntity wjinfo = new WenJianEntity();
		 wjinfo.setWjname("数据文件");
		 wjinfo.setSum(getwjgs("wj")); 
		 wjinfo.setBak1(getzykj("wj"));
		 TotalList.add(wjinfo);
		 
		 WenJianEntity wjinfo1 = new WenJianEntity();
		 wjinfo1.setWjname("待发文件");
		 wjinfo1.setSum(getwjgs("df")); 
		 wjinfo1.setBak1(getzykj("df"));
		 TotalList.add(wjinfo1);
		 
		 WenJianEntity wjinfo2 = new WenJianEntity();
		 wjinfo2.setWjname("回收站");
		 wjinfo2.setSum(getwjgs("hsz")); 
		 wjinfo2.setBak1(getzykj("hsz"));
		 TotalList.add(wjinfo2);
		 
		 WenJianEntity wjinfo3 = new WenJianEntity();
		 wjinfo3.setWjname("本地升级文件");
		 wjinfo3.setSum(getwjgs("bdsj")); 
		 wjinfo3.setBak1(getzykj("bdsj"));
		 TotalList.add(wjinfo3);
		 
		 WenJianEntity wjinfo4 = new WenJianEntity();
		 wjinfo4.setWjname("U盘升级文件");
		 
		 // An empty USB path is treated as no drive attached, so the count column gets a text note
		 // instead of a number; MyAdapter's integer check then leaves that cell uncolored.
		 if(CommonClass.getUSBPath(this).equals(""))
		 {
			 			 
			 wjinfo4.setSum("未接U盘"); 
		     wjinfo4.setBak1("--");
		     
		 }
		 else
		 {
			 wjinfo4.setSum(getwjgs("upsj")); 
		     wjinfo4.setBak1(getzykj("upsj"));
		 }
		
		 TotalList.add(wjinfo4);
	 }
	 
	 /**
	  * Returns the count column as a string. For "wj", "df" and "hsz" it is the size of the
	  * matching table query; for "upsj" and "bdsj" it is the number of files whose names start
	  * with JCQ and end with .apk. An empty path or an unknown key returns "". Example: a folder
	  * holding JCQ1.apk, JCQ2.apk and readme.txt gives "2".
	  */
	 private String getwjgs(String obj)
	 {
		 String sReturn = "";
		 ArrayList<WenJianEntity> datalist =new ArrayList<WenJianEntity>(); 
		 ArrayList<File> file_list = new ArrayList<File>();
		 if(obj.equals("wj"))//数据文件
		 {
			 datalist = ctu.getMysqlwjgl().selectIndexesAll("","wj");
			 sReturn = String.valueOf(datalist.size());
		 }
		 else if(obj.equals("df"))//待发文件
		 {					
			 datalist = ctu.getMysqldfwj().selectIndexesAll("","df");
			 sReturn = String.valueOf(datalist.size());
		 }
		 else if(obj.equals("hsz"))//回收站
		 {
			 datalist = ctu.getMysqlhsz().selectIndexesAll("","hsz");
			 sReturn = String.valueOf(datalist.size());
		 }
		 else if(obj.equals("upsj"))//U盘升级
		 {
				// The USB path is looked up again here rather than passed in, so the drive could
				// differ from the one checked in loadpzwj.
				String newPath = CommonClass.getUSBPath(this);
				if (!newPath.equals("")){
					file_list = CommonClass.getFilelist(newPath);
					int upsjgs=0;
					for (int i = 0; i < file_list.size(); i++){		
						File file = file_list.get(i);
						if(file.getName().startsWith("JCQ") && file.getName().endsWith(".apk"))
						{
							upsjgs++;
						}
					}

					sReturn = String.valueOf(upsjgs);
				}				
		 }
		 else if(obj.equals("bdsj"))//本地升级
		 {
				// The local folder is whatever GetNFilepath returns for 6; an empty result leaves
				// the count as "".
				String newPath = CommonClass.GetNFilepath(6);
				if (!newPath.equals("")){
					file_list = CommonClass.getFilelist(newPath);
					int bdsjgs=0;
					for (int i = 0; i < file_list.size(); i++){		
						File file = file_list.get(i);
						if(file.getName().startsWith("JCQ") && file.getName().endsWith(".apk"))
						{
							bdsjgs++;
						}
					}
					sReturn = String.valueOf(bdsjgs);
				}				
		 }	
		 return sReturn;
	 }
	 
	 /**
	  * Builds the third column. "df" returns remaining over total at once. Every other key gathers
	  * files into file_list and falls through to the shared size sum, so an unknown key yields the
	  * formatted size of zero.
	  */
	 private String getzykj(String obj)
	 {
		 String sReturn = "";
		 ArrayList<WenJianEntity> datalist =new ArrayList<WenJianEntity>(); 
		 ArrayList<File> file_list = new ArrayList<File>();
		 if(obj.equals("wj"))//数据文件
		 {
				 // Stored names are appended directly to this folder path, so the path must end
				 // with a separator; rows whose file is gone add nothing to the total.
				 String newPath=CommonClass.GetNFilepath(1);
				 { 
				   datalist = ctu.getMysqlwjgl().selectIndexesAll("","wj");
				   File file;
				   for (int i=0;i<datalist.size();i++){
					   file = new File(newPath+datalist.get(i).getWjname() );   
					   if(file.exists()){
						   file_list.add(file);
					   }
					   
				   }	 
				 }
		 }
		 else if(obj.equals("df"))//待发文件
		 {
				 CommonClass.GetNFilepath(3);
				 {
				 String mcomm="df";
				 datalist = ctu.getMysqldfwj().selectIndexesAll("",mcomm);
				 // Sums each row's Sum and Notsum and skips values that are not integers; rows
				 // (10, 3) and (5, "x") give notsum 3 and sum 15, shown as 3/15.
				 long sum=0l;
				 long notsum = 0l;
				 for (int i=0;i<datalist.size();i++){
					  if( CommonClass.isInteger(datalist.get(i).getSum()))
					  {
						  sum= sum + Integer.parseInt(datalist.get(i).getSum());
					  }
					  if( CommonClass.isInteger(datalist.get(i).getNotsum()))
					  {
						  notsum= notsum + Integer.parseInt(datalist.get(i).getNotsum());
					  }
					  
				 }	 
				   sReturn = "剩余/总数："+String.valueOf(notsum)+"/"+String.valueOf(sum);
					// Returning here keeps this branch out of the file size total below.
					return sReturn;
				 }		 
		 }
		 else if(obj.equals("hsz"))//回收站
		 {
			    // Recycle bin sizes use the folder from GetNFilepath(2) and count only entries
			    // whose file still exists.
			    String newPath=CommonClass.GetNFilepath(2);
			   datalist = ctu.getMysqlhsz().selectIndexesAll("","hsz");
			  
			   for (int i=0;i<datalist.size();i++){
				   File file = new File(newPath+datalist.get(i).getWjname() );
				   if(file.exists()){
					   file_list.add(file);
				   }
			   }
			
		 }
		 else if(obj.equals("upsj"))//U盘升级
		 {
				String newPath = CommonClass.getUSBPath(this);
				if (!newPath.equals("")){
					// Uses the same JCQ/.apk name filter as getwjgs, so the size shown always
					// matches the counted files.
					ArrayList<File> file_list_temp = new ArrayList<File>();
					file_list_temp = CommonClass.getFilelist(newPath);
					for (int i = 0; i < file_list_temp.size(); i++){		
						File file = file_list_temp.get(i);
						if(file.getName().startsWith("JCQ") && file.getName().endsWith(".apk"))
						{
							file_list.add(file);
						}
					}
				}				
		 }
		 else if(obj.equals("bdsj"))//本地升级
		 {
				String newPath = CommonClass.GetNFilepath(6);
				if (!newPath.equals("")){
					ArrayList<File> file_list_temp = new ArrayList<File>();
					file_list_temp = CommonClass.getFilelist(newPath);
					for (int i = 0; i < file_list_temp.size(); i++){						
						File file = file_list_temp.get(i);
						if(file.getName().startsWith("JCQ") && file.getName().endsWith(".apk"))
						{
							file_list.add(file);
						}
					}
				}				
		 }
		 //合计文件大小
		    long size = 0;
		    // Adds up the value getFileSize gives for each collected file, and FormatFileSize
		    // turns the total into display text.
		    for (int i = 0; i < file_list.size(); i++){
		    	size=size+CommonClass.getFileSize(file_list.get(i));
		    }
		    sReturn = "占用空间："+CommonClass.FormatFileSize(size);
		    return sReturn;	 
	 }
	 
	 /**
	  * Only views whose layout params support margins are changed; for any other view the call
	  * does nothing. requestLayout makes the new margins take effect.
	  */
	 public void margin(View v, int l, int t, int r, int b) {
	        if (v.getLayoutParams() instanceof MarginLayoutParams) {
	            MarginLayoutParams p = (MarginLayoutParams) v.getLayoutParams();
	            p.setMargins(l, t, r, b);
	            v.requestLayout();
	        }
	    }
	 
	/**
	 * Only closes this screen, with the transition suppressed, so the user lands on whatever
	 * activity lies beneath it.
	 */
	public void syjkClick(View source)
	{
		overridePendingTransition(0, 0);
 	    this.finish();		
	}
	
	/**
	 * Each navigation handler starts its target, suppresses the animation, and finishes this
	 * screen, which also stops the clock timer through finish.
	 */
	public void csszClick(View source)
	{
		Intent intent=new Intent();
		intent.setClass(this, SearchwirelessActivity.class);
		this.startActivity(intent);
		overridePendingTransition(0, 0);
 	    this.finish();		
	}
	
	public void sjqxClick(View source)
	{
		 //界面启动
		 ctu.setHzbhzcjb(0);	
		 Intent intent=new Intent();
		 intent.setClass(this, JilubiaoActivity.class);
		 this.startActivity(intent);
		 overridePendingTransition(0, 0);
	 	 this.finish();		
	}
	
	public void sjszClick(View source)
	{
		Intent intent=new Intent();
		intent.setClass(this, CanshushezhiActivity.class);
		this.startActivity(intent);
		overridePendingTransition(0, 0);
 	    this.finish();		
	}
	
	public void sykzClick(View source)
	{
		Intent intent=new Intent();
		intent.setClass(this, ShiyankongzhiActivity.class);
		this.startActivity(intent);
		overridePendingTransition(0, 0);
 	    this.finish();		
	}
	
	public void wjglClick(View source)
	{
	}
	
	public void sjwjClick(View source)
	{
		Intent intent=new Intent();
		intent.setClass(this, WenjianguanliActivity.class);
		this.startActivity(intent);
		overridePendingTransition(0, 0);
 	    this.finish();		
	}
	
	public void dfsjClick(View source)
	{
		Intent intent=new Intent();
		intent.setClass(this, DaifashujuActivity.class);
		this.startActivity(intent);
		overridePendingTransition(0, 0);
 	    this.finish();		
	}
	
	public void hszClick(View source)
	{
		Intent intent=new Intent();
		intent.setClass(this, HuishouzhanActivity.class);
		this.startActivity(intent);
		overridePendingTransition(0, 0);
 	    this.finish();		
	}
	
	/**
	 * The USB and local upgrade rows both open the same update screen.
	 */
	public void upsjClick(View source)
	{
		Intent intent=new Intent();
		intent.setClass(this, UpdateActivity.class);
		this.startActivity(intent);
		overridePendingTransition(0, 0);
 	    this.finish();		
	}
	
	public void bdsjClick(View source)
	{
		Intent intent=new Intent();
		intent.setClass(this, UpdateActivity.class);
		this.startActivity(intent);
		overridePendingTransition(0, 0);
 	    this.finish();		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.shiyanwenjian, menu);
		return true;
	}
	
	 /**
	  * Cancels the timer and its task and nulls both fields, so the null checks in onDestroy skip
	  * a second cancel after finish has run.
	  */
	 @Override
	 public void finish() {
		 if(timer != null) {  
             timer.cancel();  
         }   
         if(task != null) {  
             task.cancel();  
         }  
         timer = null;  
         task = null; 
	     super.finish();
	 }

	@Override
	 protected void onDestroy() {
	     super.onDestroy();
	     // The timer is also stopped here for when the system destroys the activity without
	     // finish having been called.
	     if(timer != null) {
	         timer.cancel();
	     }
	     if(task != null) {
	         task.cancel();
	     }
	 }
	 
	 /**
	  * Unlike the navigation handlers, this calls finish first and suppresses the transition
	  * afterwards.
	  */
	 public void tuichuClick(View source)
		{
		     finish();
		     overridePendingTransition(0, 0);
		}
	   @Override
	   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
	   }

	   /**
	    * The request code is ckqbh1_3 plus one, so 0 gives 1. All texts travel in one Bundle, and
	    * the result comes back to onActivityResult, which here only calls super.
	    */
	   private void getCustomDialog(ConstantUtils ctu,String mlh,String tvtitle,String tvmessage,String btntitle,String biaoshi){
	       int requstcode = (ctu.getCkqbh1_3()+1);
	   	Intent intent = new Intent(this,CustomDialogActivity.class);
	   	Bundle bundle = new Bundle();
	   	bundle.putString("mlh",mlh);	
	   	bundle.putInt("ckqbh1_3",ctu.getCkqbh1_3());
	       bundle.putString("tvtitle",tvtitle);
	   	bundle.putString("tvmessage",tvmessage);
	   	bundle.putString("btntitle",btntitle);
	   	bundle.putString("biaoshi",biaoshi);
	   	intent.putExtras(bundle);
	       startActivityForResult(intent,requstcode);
	       overridePendingTransition(0, 0);
	   }
	 
	   /**
	    * Reads TotalList straight from the enclosing activity; getItem returns null and getItemId
	    * returns 0, so rows are reached only by position.
	    */
	   public class MyAdapter extends BaseAdapter{
	     private int defItem;
	     /**
	      * Gets one entry for each newly inflated row, never for a recycled one.
	      */
	     public List<ViewHolder> mHolderList = new ArrayList<ViewHolder>();
	     LayoutInflater mInflater;

	     int id_row_layout;

	     public MyAdapter(Context context, int id_row_layout) {

	         this.id_row_layout = id_row_layout;
	         mInflater = LayoutInflater.from(context);
	         
	     }
	        
	     public int getCount() {
	         return TotalList.size();
	     }

	     public Object getItem(int position) {
	         return null;
	     }

	     public long getItemId(int position) {
	         return 0;
	     }
	     public void setDefSelect(int position) {
             defItem = position;      
             this.notifyDataSetChanged(); 
         } 
	     /**
	      * New rows are inflated without a parent and keep their holder in the view tag; recycled
	      * rows fetch the holder back from the tag and are refilled from TotalList at this
	      * position.
	      */
	     public View getView(int position, View convertView, ViewGroup parentView) {

	       ViewHolder holder = null;        

	       if (convertView == null) {

	           synchronized (ShiyanwenjianActivity.this) {

	               convertView = mInflater.inflate(id_row_layout, null);

	               holder = new ViewHolder();

	               holder.txt_num = (TextView) convertView.findViewById(R.id.txt_num);
	               holder.txt_wjlx = (TextView) convertView.findViewById(R.id.txt_wjlx);
	               holder.txt_wjgs = (TextView) convertView.findViewById(R.id.txt_wjgs);
	               holder.txt_zykj = (TextView) convertView.findViewById(R.id.txt_zykj);
	               // The count cell's original colors are kept so each refill can restore them
	               // before the red check; otherwise a recycled red row would stay red.
	               holder.wjgsColors = holder.txt_wjgs.getTextColors();
	               convertView.setTag(holder);      
	               mHolderList.add(holder);             

	           }       

	       } else {

	           holder = (ViewHolder) convertView.getTag();

	       }

	       // Row numbers are shown from 1, so position 0 reads "1".
	       holder.txt_num.setText(String.valueOf(position+1));
	       holder.txt_wjlx.setText(TotalList.get(position).getWjname());
	       holder.txt_wjgs.setText(TotalList.get(position).getSum());
	       holder.txt_zykj.setText(TotalList.get(position).getBak1());
	       // TextView.setHeight takes pixels, so the number cell is 60 px tall whatever the screen
	       // density.
	       int size= 60;
	       holder.txt_num.setHeight(size);
	       holder.txt_wjgs.setTextColor(holder.wjgsColors);
	       // Only integer counts above 100 turn red: "150" does, "100" does not, and the no-drive
	       // text fails the integer check.
	       if(CommonClass.isInteger(TotalList.get(position).getSum()))
	       {
	         if(Integer.parseInt(TotalList.get(position).getSum())>100)
	         {
	           holder.txt_wjgs.setTextColor(Color.RED);
	         }
	       }
	       // Even positions, starting with the first row, get listview_bg and odd positions get
	       // listview_bg1, giving alternating stripes.
	       if(position % 2==0){  
	           convertView.setBackgroundColor(getResources().getColor(R.color.listview_bg));  
	       } else {  
	           convertView.setBackgroundColor(getResources().getColor(R.color.listview_bg1));  
	       } 
	       return convertView;

	     }

	     /**
	      * Caches the four cell views and the count cell's default colors for each inflated row.
	      */
	     class ViewHolder {

	         TextView txt_num;
	         TextView txt_wjlx;
	         TextView txt_wjgs;
	         TextView txt_zykj;
	         ColorStateList wjgsColors;

	     }

	   }
}
