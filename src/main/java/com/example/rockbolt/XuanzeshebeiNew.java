/*
 * Edits an existing device record or creates a new one, as chosen by the newsb extra, and writes
 * it to the device store of the current parameter set. onCreate reads the extras, then loadkj
 * binds the views and installs a spinner listener that reshapes the form for each of nine device
 * types, and loadpzwj colours and titles the screen and selects the spinner entry for the incoming
 * type. That selection drives the listener, which calls XiugaiUI to refill the form from the
 * passed record when editing. okClick maps the spinner text back to a type code 1 to 9, validates
 * the fields that type uses, saves, and returns mlh to the caller; cancelClick returns mlh without
 * saving.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.SheBeiEntity;

/**
 * Form state shared between onCreate and the click handlers; sb, sblx and newsb come from the
 * launching intent and are read again in okClick.
 */
public class XuanzeshebeiNew extends Activity {
	
	private TextView tvtitle,txtText,tvckqh,tvSblx,tvSbbh,tvGgxh,tvCanshu1,tvCanshu2,tvXsb,tvXsa;
	private Button btnOk,btnCancel;
	private Spinner sp1;
	private EditText edtSbbh,edtGgxh,edtCanshu1,edtCanshu2,edtXsb,edtXsa;
	
	/**
	 * Spinner entries in type-code order: the entry at index i has code i+1. loadpzwj and okClick
	 * use the same pairing when they translate between codes and labels, so all three lists must
	 * change together.
	 */
	private String[] strsblx=new String[]{"荷重传感器","千斤顶","UPM-50有线位移","CYB-10S油压传感器",
                 "MFX-50有线位移","JCQ-780油压传感器","JCQ-600系列无线位移","UPM有线千分表","UPM无线千分表"};
	
	/**
	 * Device type code 1 to 9. onCreate replaces it with the sblx extra, which reads as 0 if
	 * absent, and okClick sets it again from the spinner text.
	 */
	private int sblx=2;
	/**
	 * Record being edited. It is replaced by the serialized sb extra only in edit mode; otherwise
	 * it stays a fresh entity that XiugaiUI never reads.
	 */
	private SheBeiEntity sb=new SheBeiEntity();
	/**
	 * 0 means edit an existing record and 1 means create. Any other value titles the screen as new
	 * but skips the new-record checks in okClick.
	 */
	private int newsb=0;
	private String mlh;
	private ConstantUtils ctu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.xuanzeshebeinew);
		
		// Must be set before loadpzwj, which reads the colour index, model code and store from it.
		ctu=CommonClass.Par[CommonClass.Parcurctr];
		Bundle bundle=this.getIntent().getExtras();
		mlh=bundle.getString("mlh", "");
		sblx=bundle.getInt("sblx");
		// getInt yields 0 for a missing key, so a launch without newsb is treated as an edit and
		// needs an sb extra.
		newsb=bundle.getInt("newsb");
		if(newsb==0)
			sb=(SheBeiEntity)bundle.getSerializable("sb");
	    // loadkj must run first: loadpzwj uses the views it binds, and its spinner selection
	    // relies on the listener loadkj installs.
	    loadkj();
	    loadpzwj();
	}
	
	private void loadkj()
	{
		tvtitle=(TextView)this.findViewById(R.id.tvtitle);
		txtText=(TextView)this.findViewById(R.id.txtText);
		tvckqh=(TextView)this.findViewById(R.id.tvckqh);
		tvSblx=(TextView)this.findViewById(R.id.tvSblx);
		tvSbbh=(TextView)this.findViewById(R.id.tvSbbh);
		tvGgxh=(TextView)this.findViewById(R.id.tvGgxh);
		tvCanshu1=(TextView)this.findViewById(R.id.tvCanshu1);
		tvCanshu2=(TextView)this.findViewById(R.id.tvCanshu2);
		tvXsb=(TextView)this.findViewById(R.id.tvXsb);
		tvXsa=(TextView)this.findViewById(R.id.tvXsa);
		btnOk=(Button)this.findViewById(R.id.btnOk);
		btnCancel=(Button)this.findViewById(R.id.btnCancel);
		edtSbbh=(EditText)this.findViewById(R.id.edtSbbh);
		edtGgxh=(EditText)this.findViewById(R.id.edtGgxh);
		edtCanshu1=(EditText)this.findViewById(R.id.edtCanshu1);
		edtCanshu2=(EditText)this.findViewById(R.id.edtCanshu2);
		edtXsb=(EditText)this.findViewById(R.id.edtXsb);
		edtXsa=(EditText)this.findViewById(R.id.edtXsa);
		sp1=(Spinner)this.findViewById(R.id.spSblx);
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,R.layout.spinner_item,strsblx);
		adapter.setDropDownViewResource(R.layout.dropdown_stytle);
		sp1.setAdapter(adapter);
		// Each branch resets labels, hints, enabled state, focus order and visibility for one
		// type. It calls XiugaiUI last so that, in edit mode, the stored values overwrite the
		// cleared or fixed defaults the branch just wrote.
		sp1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Branching on the label text rather than the position keeps this in step with
				// okClick's label-to-code mapping.
				String ssblx=sp1.getSelectedItem().toString().trim();
				if(ssblx.equals("荷重传感器"))
				{
					// Type 1: the model field and both parameter fields are editable and cleared.
					// The b and a coefficient rows are hidden, and okClick does not validate them
					// for this type.
					edtSbbh.setImeOptions(EditorInfo.IME_ACTION_NEXT);
					edtGgxh.setEnabled(true);
					edtGgxh.setText("");
					edtSbbh.setNextFocusForwardId(R.id.edtGgxh); 
				    tvCanshu1.setText("满量程(kN)：");
				    tvCanshu2.setText("标定系数：");
				    edtCanshu1.setHint("请输入满量程");
				    edtCanshu2.setHint("请输入标定系数");
				    edtCanshu1.setEnabled(true);
				    edtCanshu1.setText("");
				    edtCanshu2.setEnabled(true);
				    edtCanshu2.setText("");
			        tvCanshu1.setVisibility(View.VISIBLE);
					tvCanshu2.setVisibility(View.VISIBLE);
				    edtCanshu1.setVisibility(View.VISIBLE);
				    edtCanshu2.setVisibility(View.VISIBLE);
				    edtCanshu2.setImeOptions(EditorInfo.IME_ACTION_DONE);
					tvXsb.setVisibility(View.INVISIBLE);
					tvXsa.setVisibility(View.INVISIBLE);
					edtXsb.setVisibility(View.INVISIBLE);
					edtXsa.setVisibility(View.INVISIBLE);
					XiugaiUI();
				}
				else if(ssblx.equals("千斤顶"))
				{
					// Type 2 is the only type that shows the b and a rows; okClick accepts them
					// empty but otherwise requires numbers.
					edtSbbh.setImeOptions(EditorInfo.IME_ACTION_NEXT);
					edtGgxh.setEnabled(true);
					edtGgxh.setText("");
					edtSbbh.setNextFocusForwardId(R.id.edtGgxh); 
				    tvCanshu1.setText("额定出力(kN)：");
				    tvCanshu2.setText("额定油压(MPa)：");
				    edtCanshu1.setHint("请输入额定出力");
				    edtCanshu2.setHint("请输入额定油压");
				    edtCanshu1.setEnabled(true);
				    edtCanshu1.setText("");
				    edtCanshu2.setEnabled(true);
				    edtCanshu2.setText("");
			        tvCanshu1.setVisibility(View.VISIBLE);
					tvCanshu2.setVisibility(View.VISIBLE);
				    edtCanshu1.setVisibility(View.VISIBLE);
				    edtCanshu2.setVisibility(View.VISIBLE);
				    edtCanshu2.setImeOptions(EditorInfo.IME_ACTION_NEXT);
				    tvCanshu1.setVisibility(View.VISIBLE);
					tvCanshu2.setVisibility(View.VISIBLE);
				    edtCanshu1.setVisibility(View.VISIBLE);
				    edtCanshu2.setVisibility(View.VISIBLE);
					tvXsb.setVisibility(View.VISIBLE);
					tvXsa.setVisibility(View.VISIBLE);
					edtXsb.setVisibility(View.VISIBLE);
					edtXsa.setVisibility(View.VISIBLE);
					XiugaiUI();
				}
				else if(ssblx.equals("UPM-50有线位移")||
						ssblx.equals("MFX-50有线位移")||
						ssblx.equals("JCQ-600系列无线位移")||
						ssblx.equals("UPM有线千分表")||
    		            ssblx.equals("UPM无线千分表"))
				{
					// Types 3, 5, 7, 8 and 9: the model field is locked to the type label and
					// every parameter row is hidden. That leaves the number as the only input, so
					// the DONE action ends entry there.
					edtSbbh.setImeOptions(EditorInfo.IME_ACTION_DONE);
					edtGgxh.setEnabled(false);
					edtGgxh.setText(ssblx);
					edtSbbh.setNextFocusForwardId(R.id.edtGgxh); 
				    tvCanshu1.setText("额定出力(kN)：");
				    tvCanshu2.setText("额定油压(MPa)：");
				    edtCanshu1.setHint("请输入额定出力");
				    edtCanshu2.setHint("请输入额定油压");
				    edtCanshu2.setImeOptions(EditorInfo.IME_ACTION_NEXT);
				    tvCanshu1.setVisibility(View.INVISIBLE);
					tvCanshu2.setVisibility(View.INVISIBLE);
				    edtCanshu1.setVisibility(View.INVISIBLE);
				    edtCanshu2.setVisibility(View.INVISIBLE);
					tvXsb.setVisibility(View.INVISIBLE);
					tvXsa.setVisibility(View.INVISIBLE);
					edtXsb.setVisibility(View.INVISIBLE);
					edtXsa.setVisibility(View.INVISIBLE);
					XiugaiUI();
				}
				else if(ssblx.equals("CYB-10S油压传感器"))
				{
					edtSbbh.setImeOptions(EditorInfo.IME_ACTION_NEXT);
					edtGgxh.setEnabled(false);
					edtGgxh.setText(ssblx);
					// Type 4: focus skips the locked model and range fields and goes straight to
					// the editable second parameter.
					edtSbbh.setNextFocusForwardId(R.id.edtCanshu2); 
				    tvCanshu1.setText("满量程(MPa)：");
				    tvCanshu2.setText("灵敏度(mV/V)：");
				    edtCanshu1.setHint("请输入满量程");
				    edtCanshu2.setHint("请输入灵敏度");
				    // The first parameter is fixed at 80 and locked; in edit mode XiugaiUI then
				    // replaces it with the stored value.
				    edtCanshu1.setText("80");
				    edtCanshu1.setEnabled(false);
				    edtCanshu2.setText("");
				    edtCanshu2.setEnabled(true);
			        tvCanshu1.setVisibility(View.VISIBLE);
					tvCanshu2.setVisibility(View.VISIBLE);
				    edtCanshu1.setVisibility(View.VISIBLE);
				    edtCanshu2.setVisibility(View.VISIBLE);
				    edtCanshu2.setImeOptions(EditorInfo.IME_ACTION_DONE);
					tvXsb.setVisibility(View.INVISIBLE);
					tvXsa.setVisibility(View.INVISIBLE);
					edtXsb.setVisibility(View.INVISIBLE);
					edtXsa.setVisibility(View.INVISIBLE);
					XiugaiUI();
				}
				else if(ssblx.equals("JCQ-780油压传感器"))
				{
					// Type 6 locks both parameters to fixed values and shows only the first. The
					// hidden second value still passes okClick's numeric check and is saved.
					edtSbbh.setImeOptions(EditorInfo.IME_ACTION_DONE);
					edtGgxh.setEnabled(false);
					edtGgxh.setText(ssblx);
					edtSbbh.setNextFocusForwardId(R.id.edtCanshu2); 
				    tvCanshu1.setText("满量程(MPa)：");
				    tvCanshu2.setText("灵敏度(mV/V)：");
				    edtCanshu1.setHint("请输入满量程");
				    edtCanshu2.setHint("请输入灵敏度");
				    edtCanshu1.setText("80");
				    edtCanshu1.setEnabled(false);
				    edtCanshu2.setText("2.667");
				    edtCanshu2.setEnabled(false);
			        tvCanshu1.setVisibility(View.VISIBLE);
					tvCanshu2.setVisibility(View.INVISIBLE);
				    edtCanshu1.setVisibility(View.VISIBLE);
				    edtCanshu2.setVisibility(View.INVISIBLE);
				    edtCanshu2.setImeOptions(EditorInfo.IME_ACTION_DONE);
					tvXsb.setVisibility(View.INVISIBLE);
					tvXsa.setVisibility(View.INVISIBLE);
					edtXsb.setVisibility(View.INVISIBLE);
					edtXsa.setVisibility(View.INVISIBLE);
					XiugaiUI();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});	
	}
	
	private void loadpzwj()
	{
		// The colour scheme follows getCkqbh1_3: 1 and 2 pick the second and third text colours,
		// and any other value keeps the first.
		Drawable dw=this.getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
    	int tvclor=this.getResources().getColor(R.color.back1);
    	int oldbkg=this.getResources().getColor(R.color.whiteGray);
    	if(ctu.getCkqbh1_3()==1)
    	{
    		dw=this.getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
    		tvclor=this.getResources().getColor(R.color.back2);
    	}
    	else if(ctu.getCkqbh1_3()==2)
    	{
    		dw=this.getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
    		tvclor=this.getResources().getColor(R.color.back3);
    	}
    	tvckqh.setTextColor(tvclor);
    	tvtitle.setTextColor(tvclor);
    	// Channel label: for getYqxh 12 it shows the one-based slot, e.g. getCkqbh1_3 of 0 gives "
    	// 1#". For 13 it shows 垂直 for 0 or 水平 for 1 and leaves the text unchanged for other
    	// values. Otherwise GONE removes it from the layout.
    	if(ctu.getYqxh()==12)
    	{
			tvckqh.setVisibility(View.VISIBLE);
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
    	
    	// title1 is the spinner label for sblx. It stays empty for a code outside 1 to 9, and then
    	// no spinner entry matches below.
    	String title1="";
		if(sblx==1)
			title1="荷重传感器";
		else if(sblx==2)
			title1="千斤顶";
		else if(sblx==3)
			title1="UPM-50有线位移";
		else if(sblx==4)
			title1="CYB-10S油压传感器";
		else if(sblx==5)
			title1="MFX-50有线位移";
		else if(sblx==6)
			title1="JCQ-780油压传感器";
		else if(sblx==7)
			title1="JCQ-600系列无线位移";
		else if(sblx==8)
			title1="UPM有线千分表";
		else if(sblx==9)
			title1="UPM无线千分表";
		String title2="";
		if(newsb==0)
			title2="修改";
		else
			title2="新建";
    	// E.g. newsb 0 with sblx 2 gives 修改千斤顶.
    	tvtitle.setText(title2+title1);  
    	// Selecting the matching entry hands the form layout to the spinner listener; when nothing
    	// matches, setSelection is not called here.
    	for(int i=0;i<sp1.getCount();i++)
    	{
    		if (sp1.getItemAtPosition(i).toString().trim().equals(String.valueOf(title1)))
		    { 
    			sp1.setSelection(i);
    			break;
		    }  
    	}
	}
	
	/**
	 * Acts only in edit mode. It locks the type and the device number so the record key cannot
	 * change, then copies the record's fields into the form, showing the stored marker "nothing"
	 * as an empty field. The sb extra must therefore be present whenever newsb is 0.
	 */
	private void XiugaiUI()
	{
		if(newsb==0)
		{
			sp1.setEnabled(false);
			edtSbbh.setEnabled(false);
			edtSbbh.setText(sb.getYqbh().equals("nothing")?"":sb.getYqbh());
			edtGgxh.setText(sb.getYqxh().equals("nothing")?"":sb.getYqxh());
			edtCanshu1.setText(sb.getLc().equals("nothing")?"":sb.getLc());
			edtCanshu2.setText(sb.getXs().equals("nothing")?"":sb.getXs());
			edtXsb.setText(sb.getB().equals("nothing")?"":sb.getB());
			edtXsa.setText(sb.getA().equals("nothing")?"":sb.getA());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.xuan_ze_qjd_new, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	 /**
	  * Resolves the type code from the spinner label, validates for that type, and only then reads
	  * the field texts. Any failed check writes a red message to txtText and returns without
	  * saving.
	  */
	 public void okClick(View v) {
		    Bundle bundle=new Bundle();
			Intent intent=new Intent();
			String ssblx=sp1.getSelectedItem().toString().trim();
			if(ssblx.equals("荷重传感器"))
				sblx=1;
			else if(ssblx.equals("千斤顶"))
				sblx=2;
			else if(ssblx.equals("UPM-50有线位移"))
				sblx=3;
			else if(ssblx.equals("CYB-10S油压传感器"))
				sblx=4;
			else if(ssblx.equals("MFX-50有线位移"))
				sblx=5;
			else if(ssblx.equals("JCQ-780油压传感器"))
				sblx=6;
			else if(ssblx.equals("JCQ-600系列无线位移"))
				sblx=7;
			else if(ssblx.equals("UPM有线千分表"))
				sblx=8;
			else if(ssblx.equals("UPM无线千分表"))
				sblx=9;
			String sbbh=edtSbbh.getText().toString().trim();
			String sbxh=edtGgxh.getText().toString().trim();
			// Types 1, 2, 4 and 6 need both parameters to pass CommonClass.isNumber; only type 2
			// also checks b and a, and only when they are non-empty.
			if(sblx==1)
			{
				if(!CommonClass.isNumber(edtCanshu1.getText().toString().trim()))
				{
					txtText.setText("满量程必须为数字!");
					txtText.setTextColor(Color.RED);
					return;
				}
				if(!CommonClass.isNumber(edtCanshu2.getText().toString().trim()))
				{
					txtText.setText("标定系数必须为数字!");
					txtText.setTextColor(Color.RED);
					return;
				}
			}
			else if(sblx==2)
			{
				if(!CommonClass.isNumber(edtCanshu1.getText().toString().trim()))
				{
					txtText.setText("额定出力必须为数字!");
					txtText.setTextColor(Color.RED);
					return;
				}
				if(!CommonClass.isNumber(edtCanshu2.getText().toString().trim()))
				{
					txtText.setText("额定油压必须为数字!");
					txtText.setTextColor(Color.RED);
					return;
				}
				if((edtXsb.getText().toString().trim().length()>0&&!CommonClass.isNumber(edtXsb.getText().toString().trim())))
				{
					txtText.setText("系数b必须为数字!");
					txtText.setTextColor(Color.RED);
					return;
				}
				if((edtXsa.getText().toString().trim().length()>0&&!CommonClass.isNumber(edtXsa.getText().toString().trim())))
				{
					txtText.setText("系数a必须为数字!");
					txtText.setTextColor(Color.RED);
					return;
				}
			}
			else if(sblx==3||sblx==5||sblx==7||sblx==8||sblx==9)
			{
				
			}
			else if(sblx==4||sblx==6)
			{
				if(!CommonClass.isNumber(edtCanshu1.getText().toString().trim()))
				{
					txtText.setText("满量程必须为数字!");
					txtText.setTextColor(Color.RED);
					return;
				}
				if(!CommonClass.isNumber(edtCanshu2.getText().toString().trim()))
				{
					txtText.setText("灵敏度必须为数字!");
					txtText.setTextColor(Color.RED);
					return;
				}
			}
			
			// These are read for every type, including fields hidden for it, and are all written
			// to the record below.
			String edyy_xs_lmd=edtCanshu2.getText().toString().trim();
			String edcl_lc=edtCanshu1.getText().toString().trim();
			String xsa=edtXsa.getText().toString().trim();
			String xsb=edtXsb.getText().toString().trim();
			// Only creation requires a device number; in edit mode the number comes from the
			// locked record field.
			if((newsb==1)&&(sbbh.length()<=0))
			{
				txtText.setText("请输入设备编号!");
				txtText.setTextColor(Color.RED);
			}
			else
			{
				// This local sb shadows the field. The record is looked up by number and type
				// code, and a non-empty getYqbh on the result marks an existing record. When
				// editing, this looked-up entity, not the passed one, receives the form values.
				SheBeiEntity sb=ctu.getMysqlsbxx().selectSbinfoValue(sbbh,String.valueOf(sblx));
				// A duplicate number and type is rejected only when creating.
				if((newsb==1)&&(!sb.getYqbh().equals("")))
				{
					txtText.setText("新建失败,编号已存在!");
					txtText.setTextColor(Color.RED);
				}
				else
				{
					sb.setYqbh(sbbh);
					sb.setYqxh(sbxh);
					sb.setXs(edyy_xs_lmd);
					sb.setLc(edcl_lc);
					sb.setA(xsa);
					sb.setB(xsb);
					sb.setSblx(String.valueOf(sblx));
					// On the result of addSbinfo, 0 shows a failure and keeps the screen open for
					// a retry. 1 and 2 show the modify or create message and close with RESULT_OK,
					// and any other value leaves the screen and message unchanged.
					int mysqlre=ctu.getMysqlsbxx().addSbinfo(sb);
					if(mysqlre==0)
					{
						txtText.setText("操作数据库失败!请稍后重试");
				    	txtText.setTextColor(Color.RED);
					}
					else if(mysqlre==1)
					{
						txtText.setText("修改成功!");
				    	txtText.setTextColor(Color.BLUE);
						// mlh goes back unchanged from the launching intent.
						bundle.putString("mlh", mlh);
						intent.putExtras(bundle);
						setResult(RESULT_OK, intent);
						this.finish();
						// overridePendingTransition(0, 0) right after finish turns off the closing
						// animation.
						overridePendingTransition(0, 0);
					}
					else if(mysqlre==2)
					{
						txtText.setText("新建成功!");
						txtText.setTextColor(Color.BLUE);
						
				        bundle.putString("mlh", mlh);
						intent.putExtras(bundle);
						setResult(RESULT_OK, intent);
						this.finish();
						overridePendingTransition(0, 0);
					}
				}
			}
	    }
	 
	 /**
	  * Closes without saving, still returning mlh, with RESULT_CANCELED and no closing animation.
	  */
	 public void cancelClick(View v) {
		    Bundle bundle=new Bundle();
			Intent intent=new Intent();
			bundle.putString("mlh", mlh);
			intent.putExtras(bundle);
			setResult(RESULT_CANCELED, intent);
			this.finish();
			overridePendingTransition(0, 0);
		}
}
