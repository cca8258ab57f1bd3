/*
 * A form for one YuanChengEntity record: area name, IP, port and a last-time text. It works in
 * three modes chosen by the "newsb" extra: 0 edits, 1 creates, 2 views. onCreate reads the extras,
 * loadkj binds the views, and loadpzwj themes the page and fills the fields for modes 0 and 2.
 * okClick checks the input and saves through ctu.getMysqlycinfo().addYcinfo, then returns
 * RESULT_OK. cancelClick returns RESULT_CANCELED. Both results carry the "mlh" extra unchanged.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.YuanChengEntity;

import java.util.ArrayList;

public class YuanchengNewActivity extends Activity{

	private EditText edtDqmc;
	private EditText edtYcip;
	private EditText edtYcdk;
	private EditText edtLastTime;
	private TextView tvDqmc;
	private TextView tvYcip;
	private TextView tvYcdk;
	private TextView tvLastTime;
	private Button btnOk;
	private Button btnCancel;
	private TextView tvtitle;
	private TextView txtText;
	private TextView tvckqh;
	private ConstantUtils ctu;
	/**
	 * Passed through untouched and put back into the result bundle, so the caller receives the
	 * same value it sent.
	 */
	private String mlh;
	/**
	 * Default instance used when no extras arrive. In edit mode okClick mutates this object in
	 * place.
	 */
	private YuanChengEntity yc = new YuanChengEntity();
	/**
	 * 0 edit, 1 new, 2 view; stays 0 when there are no extras, so the page then behaves as edit
	 * mode.
	 */
	private int newsb = 0;
	String strnewsb;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);  	
		setContentView(R.layout.yuanchengnew);
		
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Missing keys fall back to "" for mlh and 0 for newsb.
			mlh = bundle.getString("mlh","");
			newsb = bundle.getInt("newsb");	
			yc = (YuanChengEntity)bundle.getSerializable("yc");	
		}
		// A newsb value outside 0 to 2 leaves strnewsb null.
		if(newsb == 0){
			strnewsb ="修改地址";
		}
		else if(newsb == 1){
			strnewsb ="新建地址";
		}
		else if(newsb == 2){
			strnewsb ="查看地址";
		}
		loadkj();
		loadpzwj();
	}
	
	private void loadkj()
	{
		tvtitle = (TextView) findViewById(R.id.tvtitle);
		txtText  = (TextView) findViewById(R.id.txtText);
		tvckqh = (TextView) findViewById(R.id.tvckqh);
		tvDqmc = (TextView) findViewById(R.id.tvDqmc);
		tvYcip = (TextView) findViewById(R.id.tvYcip);
		tvYcdk = (TextView) findViewById(R.id.tvYcdk);
		tvLastTime = (TextView) findViewById(R.id.tvLastTime);
		edtDqmc = (EditText) findViewById(R.id.edtDqmc);
		edtYcip = (EditText) findViewById(R.id.edtYcip);
		edtYcdk = (EditText) findViewById(R.id.edtYcdk);
		edtLastTime  = (EditText) findViewById(R.id.edtLastTime);
		btnOk = (Button) findViewById(R.id.btnOk);
		btnCancel = (Button) findViewById(R.id.btnCancel);
	}
	
	
	/**
	 * Same theme rules as the pump page: getCkqbh1_3 1 or 2 picks the back2 or back3 colour for
	 * the title and label, and otherwise back1 is kept.
	 */
	private void loadpzwj(){
		@SuppressWarnings("deprecation")
		Drawable mydrb = getResources().getDrawable(R.drawable.main_ckq_btn_sd1);			
		int tvclor = getResources().getColor(R.color.back1);	
		@SuppressWarnings("unused")
		int textclolor = getResources().getColor(R.color.whiteGray);	
		if(ctu.getCkqbh1_3() == 1){		
			@SuppressWarnings("deprecation")
			Drawable bd2 = mydrb = getResources().getDrawable(R.drawable.main_ckq_btn_sd2);			
			mydrb = bd2;
			tvclor = getResources().getColor(R.color.back2);	
		}
		else if(ctu.getCkqbh1_3() == 2){
			@SuppressWarnings("deprecation")
			Drawable bd3 = mydrb = getResources().getDrawable(R.drawable.main_ckq_btn_sd3);			
			mydrb = bd3;
			tvclor = getResources().getColor(R.color.back3);	
		}
		
		tvckqh.setTextColor(tvclor);
		tvtitle.setTextColor(tvclor);
		
		if(ctu.getYqxh()==12){
			tvckqh.setVisibility(View.VISIBLE);
			tvckqh.setText(" " + String.valueOf(ctu.getCkqbh1_3()+1) + "#");
		}
		else if(ctu.getYqxh()==13){
			tvckqh.setVisibility(View.VISIBLE);
			if(ctu.getCkqbh1_3()==0){
				tvckqh.setText("垂直");
			}
				else if(ctu.getCkqbh1_3()==1){
					tvckqh.setText("水平");
			}
		}
		else{
			tvckqh.setVisibility(View.GONE);
			tvckqh.setText("");
		}
		
		// Edit mode fills every field but locks the name. okClick checks for duplicate names only
		// when creating, so the name cannot be changed to clash with another record.
		if(newsb==0){
			edtDqmc.setText(yc.getDqmc());
			edtYcip.setText(yc.getYcip());
			edtYcdk.setText(yc.getYcdk());
			edtLastTime.setText(yc.getLastTime());
			edtDqmc.setEnabled(false);
		}
		else if(newsb==2){
			edtDqmc.setText(yc.getDqmc());
			edtYcip.setText(yc.getYcip());
			edtYcdk.setText(yc.getYcdk());
			edtLastTime.setText(yc.getLastTime());
			edtDqmc.setEnabled(false);
			edtYcip.setEnabled(false);
			edtYcdk.setEnabled(false);
			edtLastTime.setEnabled(false);
		}
	}
	
	/**
	 * Checks run in order: non-empty name, unique name (new only), four-part IP with each part 0
	 * to 255, then port 0 to 65535. The first failure shows a red message and nothing is saved.
	 */
	public void okClick(View v) {
		String Dqmc = edtDqmc.getText().toString().trim();
		String Ycip = edtYcip.getText().toString().trim();
		String Ycdk = edtYcdk.getText().toString().trim();
		String LastTime = edtLastTime.getText().toString().trim();
		
		if(Dqmc.equals("")){
			txtText.setText("使用地区名称不能为空！");
			txtText.setTextColor(Color.RED);
		}
		else {
						//如果为添加
			if(newsb==1){
				// Loads every stored record and compares names exactly, after trimming and
				// case-sensitive, e.g. "Site" and "site" are treated as different.
				ArrayList<YuanChengEntity> yctemplist = ctu.getMysqlycinfo().selectYcinfoAll("");
				for(int i=0; i<yctemplist.size(); i++){
					if(Dqmc.equals(yctemplist.get(i).getDqmc())){
						txtText.setText("使用地区名称已经存在，请换个名称！");
						txtText.setTextColor(Color.RED);
						return;
					}
				}
			}
			
			// Input with no dot at all falls through to the same format error in the outer else.
			if(Ycip.contains(".")) {
				String [] infod = Ycip.split("\\.");
				// The IP is split on literal dots, so "192.168.0" gives 3 parts and fails here.
				if(infod.length!=4) {
					txtText.setText("IP地址输入有误，格式应如192.168.0.1");
					txtText.setTextColor(Color.RED);
				}
				else {
					for(int i=0; i<infod.length; i++){
						if(!CommonClass.isInteger(infod[i]) || 
								Integer.parseInt(infod[i])<0 || Integer.parseInt(infod[i])>255) {
							txtText.setText("IP地址输入有误，数字应在0-255之间");
							txtText.setTextColor(Color.RED);
							return;
						}
					}
					
					if(!CommonClass.isInteger(Ycdk) || Integer.parseInt(Ycdk)<0 || Integer.parseInt(Ycdk)>65535) {
						txtText.setText("端口号输入有误，数字应在0~65535之间");
						txtText.setTextColor(Color.RED);
						return;
					}
					
					
					//保存这些信息，修改时保留原地址的其余字段
					YuanChengEntity ycinfo  = newsb == 1 ? new YuanChengEntity() : yc;
					// Creating starts from a new entity. Editing reuses yc, so any fields not set
					// here keep their old values.
					ycinfo.setDqmc(Dqmc);
					ycinfo.setYcip(Ycip);
					ycinfo.setYcdk(Ycdk);
					ycinfo.setLastTime(LastTime);
					// Only text starting with "@@" is parsed. Splitting "@@yqms=A@@scsj=B" with
					// limit -1 gives "", "yqms=A" and "scsj=B", which set Yqms "A" and Scsj "B"; a
					// bare "yqms=" sets an empty string.
					if(LastTime.startsWith("@@")){
						String [] bak = LastTime.split("@@", -1);
						for(int i=0; i<bak.length; i++){
							if(bak[i].startsWith("yqms=")){
								String Yqms = "";
								if(bak[i].length()>5){
									Yqms = bak[i].substring(5);
								}
								ycinfo.setYqms(Yqms);
							}
							
							if(bak[i].startsWith("scsj=")){
								String Scsj = "";
								if(bak[i].length()>5){
									Scsj = bak[i].substring(5);
								}
								ycinfo.setScsj(Scsj);
							}
						}
						
					}
					//新建时为90000，修改时沿用原值
					String Yxj = "90000";
					// New records get "90000"; the other modes copy the existing value from yc.
					if(newsb!=1){
						Yxj = yc.getYxj();
					}
					ycinfo.setYxj(Yxj);
					
					ctu.getMysqlycinfo().addYcinfo(ycinfo, 1);
	
					// Finishes right after the save, returning the same mlh that came in, without
					// animation.
					Bundle bundle=new Bundle();
					Intent intent=new Intent();	
					bundle.putString("mlh", mlh);
					intent.putExtras(bundle);				
					setResult(Activity.RESULT_OK, intent);	
					finish();
					overridePendingTransition(0, 0);
				}
			}
			else {
				txtText.setText("IP地址输入有误，格式应如192.168.0.1");
				txtText.setTextColor(Color.RED);
			}
		}
	}
	
	/**
	 * Returns RESULT_CANCELED with the same mlh and saves nothing, even if the fields were edited.
	 */
	public void cancelClick(View v) {
		
		Bundle bundle=new Bundle();
		Intent intent=new Intent();	
		bundle.putString("mlh", mlh);
		intent.putExtras(bundle);				
		setResult(Activity.RESULT_CANCELED, intent);	
		finish();
		overridePendingTransition(0, 0);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.yuancheng_new, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}



}
