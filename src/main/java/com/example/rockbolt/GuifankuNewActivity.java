/*
 * Builds a full-screen form for one 规范 record and lets the user edit, create or only view it, with
 * the mode taken from the launching intent. onCreate reads the mode, a Guifan value and a
 * passthrough mlh string from the extras. loadkj then binds every widget and fills the spinners,
 * and loadpzwj copies the Guifan values into them, splitting six-part comma strings and turning
 * stored codes into spinner labels. okClick takes the reverse path: it reads the widgets, rebuilds
 * the same comma strings, turns labels back into codes, validates, and passes a new Guifan to
 * addGfinfo before finishing with RESULT_OK. The four private converters keep labels and codes in
 * step in both directions.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.Guifan;

/**
 * The form and okClick share the six-part "pwxx" layout for each stage: hold time, judge time,
 * type code, stable displacement, count, cross code, in that order, joined by commas.
 */
public class GuifankuNewActivity extends Activity {
	/**
	 * The fzd, tzz and zd groups each have their own base fields plus an sjtzz sub-block, and each
	 * group maps to separate Guifan getters and setters in loadpzwj and okClick.
	 */
	private EditText edtGfmc,edtJ_fzd_sjjg,edtJ_fzd_whsj,edtJ_fzd_pwsj,edtJ_fzd_wdwy,edtJ_fzd_pwcs,edtJ_fzd_sjtzz,
	edtJ_fzd_sjtzz_whsj,edtJ_fzd_sjtzz_pwsj,edtJ_fzd_sjtzz_wdwy,edtJ_fzd_sjtzz_pwcs;
	private EditText edtJ_tzz_sjjg,edtJ_tzz_whsj,edtJ_tzz_pwsj,edtJ_tzz_wdwy,edtJ_tzz_pwcs,edtJ_tzz_sjtzz,
	edtJ_tzz_sjtzz_whsj,edtJ_tzz_sjtzz_pwsj,edtJ_tzz_sjtzz_wdwy,edtJ_tzz_sjtzz_pwcs;
	private EditText edtJ_zd_sjjg,edtJ_zd_whsj,edtJ_zd_pwsj,edtJ_zd_wdwy,edtJ_zd_pwcs,edtJ_zd_sjtzz,
	edtJ_zd_sjtzz_whsj,edtJ_zd_sjtzz_pwsj,edtJ_zd_sjtzz_wdwy,edtJ_zd_sjtzz_pwcs;
	private EditText edtK_fjs,edtK_scjzjs,edtK_mcxzjs,edtK_kztzzjs,edtK_zdyjzxl,edtK_zdyxzxl;
	/**
	 * The fl and hl groups match the J groups in shape but have no sjtzz sub-block.
	 */
	private EditText edtX_fl_sjjg,edtX_fl_whsj,edtX_fl_pwsj,edtX_fl_wdwy,edtX_fl_pwcs,edtX_hl_sjjg,
	edtX_hl_whsj,edtX_hl_pwsj,edtX_hl_wdwy,edtX_hl_pwcs;
    /**
     * Every *_pwlx spinner shares one adapter built from the J_pwlx label array, so a label's
     * position there matches the order used by getpwlx and topwlx.
     */
    private Spinner spJ_fzd_pwlx,spJ_fzd_sjtzz_pwlx,spJ_tzz_pwlx,spJ_tzz_sjtzz_pwlx,spJ_zd_pwlx,spJ_zd_sjtzz_pwlx,
    spX_fl_pwlx,spX_hl_pwlx,spK_fjs_show,spK_kztzz_show,spK_wylx;   
    /**
     * Every *_pwjc spinner shares the three-item J_pwjc adapter, whose first entry "未选择" maps to
     * no code.
     */
    private Spinner spJ_fzd_pwjc,spJ_fzd_sjtzz_pwjc,spJ_tzz_pwjc,spJ_tzz_sjtzz_pwjc,spJ_zd_pwjc,spJ_zd_sjtzz_pwjc,
    spX_fl_pwjc,spX_hl_pwjc;
	private Button btnOk,btnCancel;
	private TextView txtText,tvtitle,tvckqh ;
	/**
	 * Title text picked from newsb in onCreate and shown on tvtitle by loadpzwj.
	 */
	String strnewsb ;
	/**
	 * Mode flag: 0 edits, 1 creates and 2 views read-only; it stays 0 when the intent carries no
	 * extras.
	 */
	private int newsb = 0;
	/**
	 * Received from the caller and returned unchanged in the result intent by both okClick and
	 * cancelClick, so the caller gets back the same value it sent.
	 */
	private String mlh = "";
	/**
	 * Starts as an empty Guifan and is replaced by the serialized value from the extras; loadpzwj
	 * reads every form value from it.
	 */
	private Guifan gf = new Guifan() ;
	/**
	 * Assigned in onCreate before loadpzwj runs, because both loadpzwj and okClick read from it.
	 */
	private ConstantUtils ctu ;
	/**
	 * The steps must run in this order: the window flags before setContentView, the extras before
	 * the mode title, loadkj before loadpzwj, because loadpzwj writes into the views that loadkj
	 * finds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android rejects feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(com.example.rockbolt.R.layout.guifankunew);
		
		// Takes the current entry of the shared CommonClass.Par array, indexed by
		// CommonClass.Parcurctr.
		ctu = CommonClass.Par[CommonClass.Parcurctr] ;
		Bundle bundle = this.getIntent().getExtras();
		if ( bundle != null ) {
			mlh = bundle.getString("mlh", "") ;
			newsb = bundle.getInt("newsb");
			// The serialized "gf" extra replaces the default empty Guifan, so in every mode the
			// form starts from the caller's values.
			gf = (Guifan)bundle.getSerializable("gf");
		}
		
		// Picks the title for the mode: 0 gives "修改规范", 1 gives "新建规范" and 2 gives "查看规范".
		if(newsb==0)
		{
			strnewsb = "修改规范";

		}else if(newsb==1){
			strnewsb = "新建规范";
			
		}else if(newsb==2){
			strnewsb = "查看规范";
		}		
		loadkj();
		loadpzwj();		
	}	
	/**
	 * Binds all widgets to their layout ids and gives each spinner its label list and a default
	 * selection; it fills in no record values.
	 */
	private void loadkj() {
		
		txtText = (TextView)findViewById(R.id.txtText);
		tvtitle = (TextView)findViewById(R.id.tvtitle);
		tvckqh = (TextView)findViewById(R.id.tvckqh);
		
		btnOk = (Button)findViewById(R.id.btnOk);
		btnCancel = (Button)findViewById(R.id.btnCancel);			
	
		edtGfmc = (EditText)findViewById(R.id.edtGfmc);
		edtJ_fzd_sjjg = (EditText)findViewById(R.id.edtJ_fzd_sjjg);
		edtJ_fzd_whsj = (EditText)findViewById(R.id.edtJ_fzd_whsj);
		edtJ_fzd_pwsj = (EditText)findViewById(R.id.edtJ_fzd_pwsj);
		edtJ_fzd_wdwy = (EditText)findViewById(R.id.edtJ_fzd_wdwy);
		edtJ_fzd_pwcs = (EditText)findViewById(R.id.edtJ_fzd_pwcs);
		edtJ_fzd_sjtzz = (EditText)findViewById(R.id.edtJ_fzd_sjtzz);
		edtJ_fzd_sjtzz_whsj = (EditText)findViewById(R.id.edtJ_fzd_sjtzz_whsj);
		edtJ_fzd_sjtzz_pwsj = (EditText)findViewById(R.id.edtJ_fzd_sjtzz_pwsj);
		edtJ_fzd_sjtzz_wdwy = (EditText)findViewById(R.id.edtJ_fzd_sjtzz_wdwy);
		edtJ_fzd_sjtzz_pwcs = (EditText)findViewById(R.id.edtJ_fzd_sjtzz_pwcs);
		edtJ_tzz_sjjg = (EditText)findViewById(R.id.edtJ_tzz_sjjg);
		edtJ_tzz_whsj = (EditText)findViewById(R.id.edtJ_tzz_whsj);
		edtJ_tzz_pwsj = (EditText)findViewById(R.id.edtJ_tzz_pwsj);
		edtJ_tzz_wdwy = (EditText)findViewById(R.id.edtJ_tzz_wdwy);
		edtJ_tzz_pwcs = (EditText)findViewById(R.id.edtJ_tzz_pwcs);
		edtJ_tzz_sjtzz = (EditText)findViewById(R.id.edtJ_tzz_sjtzz);
		edtJ_tzz_sjtzz_whsj = (EditText)findViewById(R.id.edtJ_tzz_sjtzz_whsj);
		edtJ_tzz_sjtzz_pwsj = (EditText)findViewById(R.id.edtJ_tzz_sjtzz_pwsj);
		edtJ_tzz_sjtzz_wdwy = (EditText)findViewById(R.id.edtJ_tzz_sjtzz_wdwy);
		edtJ_tzz_sjtzz_pwcs = (EditText)findViewById(R.id.edtJ_tzz_sjtzz_pwcs);
		edtJ_zd_sjjg = (EditText)findViewById(R.id.edtJ_zd_sjjg);
		edtJ_zd_whsj = (EditText)findViewById(R.id.edtJ_zd_whsj);
		edtJ_zd_pwsj = (EditText)findViewById(R.id.edtJ_zd_pwsj);
		edtJ_zd_wdwy = (EditText)findViewById(R.id.edtJ_zd_wdwy);
		edtJ_zd_pwcs = (EditText)findViewById(R.id.edtJ_zd_pwcs);
		edtJ_zd_sjtzz = (EditText)findViewById(R.id.edtJ_zd_sjtzz);
		edtJ_zd_sjtzz_whsj = (EditText)findViewById(R.id.edtJ_zd_sjtzz_whsj);
		edtJ_zd_sjtzz_pwsj = (EditText)findViewById(R.id.edtJ_zd_sjtzz_pwsj);
		edtJ_zd_sjtzz_wdwy = (EditText)findViewById(R.id.edtJ_zd_sjtzz_wdwy);
		edtJ_zd_sjtzz_pwcs = (EditText)findViewById(R.id.edtJ_zd_sjtzz_pwcs);
		edtK_fjs = (EditText)findViewById(R.id.edtK_fjs);
		edtK_scjzjs = (EditText)findViewById(R.id.edtK_scjzjs);
		edtK_mcxzjs = (EditText)findViewById(R.id.edtK_mcxzjs);
		edtK_kztzzjs = (EditText)findViewById(R.id.edtK_kztzzjs);
		edtK_zdyjzxl = (EditText)findViewById(R.id.edtK_zdyjzxl);
		edtK_zdyxzxl = (EditText)findViewById(R.id.edtK_zdyxzxl);
		
		edtX_fl_sjjg = (EditText)findViewById(R.id.edtX_fl_sjjg);
		edtX_fl_whsj = (EditText)findViewById(R.id.edtX_fl_whsj);
		edtX_fl_pwsj = (EditText)findViewById(R.id.edtX_fl_pwsj);
		edtX_fl_wdwy = (EditText)findViewById(R.id.edtX_fl_wdwy);
		edtX_fl_pwcs = (EditText)findViewById(R.id.edtX_fl_pwcs);		
		edtX_hl_sjjg = (EditText)findViewById(R.id.edtX_hl_sjjg);
		edtX_hl_whsj = (EditText)findViewById(R.id.edtX_hl_whsj);
		edtX_hl_pwsj = (EditText)findViewById(R.id.edtX_hl_pwsj);
		edtX_hl_wdwy = (EditText)findViewById(R.id.edtX_hl_wdwy);
		edtX_hl_pwcs = (EditText)findViewById(R.id.edtX_hl_pwcs);	
		
		// Index 0 is "不显示" and index 1 is "显示"; loadpzwj and okClick match on these exact texts,
		// so renaming an entry breaks the mapping to "0" and "1".
		String[] K_fjs_show = { "不显示","显示"};      
		ArrayAdapter<String> adapterKfjs = new ArrayAdapter<String>(this,R.layout.spinner_item,K_fjs_show);
        adapterKfjs.setDropDownViewResource(R.layout.dropdown_stytle); 
	    spK_fjs_show = (Spinner)findViewById(R.id.spK_fjs_show);
	    spK_fjs_show.setAdapter(adapterKfjs);	    
		spK_fjs_show.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
                 					 
             }
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				 
			}
		});
		
		String[] K_kztzz_show = { "不显示","显示"};      
		ArrayAdapter<String> adapterKkztzz = new ArrayAdapter<String>(this,R.layout.spinner_item,K_kztzz_show);
	    spK_kztzz_show = (Spinner)findViewById(R.id.spK_kztzz_show);
	    spK_kztzz_show.setAdapter(adapterKkztzz);	    
		spK_kztzz_show.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
                 					 
             }
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				 
			}
		});
		
		
		// okClick stores "千分表" as "1" and anything else as "0"; loadpzwj maps back the same way.
		String[] K_wylx = { "百分表","千分表"};      
		ArrayAdapter<String> adapterKwylx = new ArrayAdapter<String>(this,R.layout.spinner_item,K_wylx);
        adapterKwylx.setDropDownViewResource(R.layout.dropdown_stytle); 
	    spK_wylx = (Spinner)findViewById(R.id.spK_wylx);
	    spK_wylx.setAdapter(adapterKwylx);	    
		
		// Index 0 "未选择" has no code; the other nine labels map to codes "0" to "8" in getpwlx, so
		// adding or renaming a label needs the same change in getpwlx and topwlx.
		String[] J_pwlx = { "未选择","小于", "小于等于", "收敛<", "不判稳", "蠕变率<=","荷载损失","收敛<=","其他<","其他<="};         
		ArrayAdapter<String> adapterJpwlx = new ArrayAdapter<String>(this,R.layout.spinner_item,J_pwlx);
        adapterJpwlx.setDropDownViewResource(R.layout.dropdown_stytle); 
	    spJ_fzd_pwlx = (Spinner)findViewById(R.id.spJ_fzd_pwlx);
	    spJ_fzd_pwlx.setAdapter(adapterJpwlx);
	    
	    spJ_fzd_sjtzz_pwlx = (Spinner)findViewById(R.id.spJ_fzd_sjtzz_pwlx);
	    spJ_fzd_sjtzz_pwlx.setAdapter(adapterJpwlx);
	    
	    spJ_tzz_sjtzz_pwlx = (Spinner)findViewById(R.id.spJ_tzz_sjtzz_pwlx);
	    spJ_tzz_sjtzz_pwlx.setAdapter(adapterJpwlx);	
	    spJ_tzz_pwlx = (Spinner)findViewById(R.id.spJ_tzz_pwlx);
	    spJ_tzz_pwlx.setAdapter(adapterJpwlx);
	    
	    spJ_tzz_sjtzz_pwlx = (Spinner)findViewById(R.id.spJ_tzz_sjtzz_pwlx);
	    spJ_tzz_sjtzz_pwlx.setAdapter(adapterJpwlx);
	    
	    spJ_zd_pwlx = (Spinner)findViewById(R.id.spJ_zd_pwlx);
	    spJ_zd_pwlx.setAdapter(adapterJpwlx);
	    spJ_zd_sjtzz_pwlx = (Spinner)findViewById(R.id.spJ_zd_sjtzz_pwlx);
	    spJ_zd_sjtzz_pwlx.setAdapter(adapterJpwlx);	    
	    
	    spX_fl_pwlx = (Spinner)findViewById(R.id.spX_fl_pwlx);
	    spX_fl_pwlx.setAdapter(adapterJpwlx);
	    spX_hl_pwlx = (Spinner)findViewById(R.id.spX_hl_pwlx);
	    spX_hl_pwlx.setAdapter(adapterJpwlx);	
	    
	    
	    // "交叉" maps to "1" and "不交叉" to "0" through getpwjc; "未选择" gives an empty code, which the
	    // required cross-type check in okClick then sees.
	    String[] J_pwjc = { "未选择","交叉", "不交叉" };          
		ArrayAdapter<String> adapterJpwjc = new ArrayAdapter<String>(this,R.layout.spinner_item,J_pwjc);
        adapterJpwjc.setDropDownViewResource(R.layout.dropdown_stytle); 
	    spJ_fzd_pwjc = (Spinner)findViewById(R.id.spJ_fzd_pwjc);
	    spJ_fzd_pwjc.setAdapter(adapterJpwjc);
	    
	    spJ_fzd_sjtzz_pwjc = (Spinner)findViewById(R.id.spJ_fzd_sjtzz_pwjc);
	    spJ_fzd_sjtzz_pwjc.setAdapter(adapterJpwjc);
	    
	    spJ_tzz_pwjc = (Spinner)findViewById(R.id.spJ_tzz_pwjc);
	    spJ_tzz_pwjc.setAdapter(adapterJpwjc);
	    
	    spJ_tzz_sjtzz_pwjc = (Spinner)findViewById(R.id.spJ_tzz_sjtzz_pwjc);
	    spJ_tzz_sjtzz_pwjc.setAdapter(adapterJpwjc);
	    
	    spJ_zd_pwjc = (Spinner)findViewById(R.id.spJ_zd_pwjc);
	    spJ_zd_pwjc.setAdapter(adapterJpwjc);
	    
	    spJ_zd_sjtzz_pwjc = (Spinner)findViewById(R.id.spJ_zd_sjtzz_pwjc);
	    spJ_zd_sjtzz_pwjc.setAdapter(adapterJpwjc);
	    
	    spX_fl_pwjc = (Spinner)findViewById(R.id.spX_fl_pwjc);
	    spX_fl_pwjc.setAdapter(adapterJpwjc);
	    spX_hl_pwjc = (Spinner)findViewById(R.id.spX_hl_pwjc);
	    spX_hl_pwjc.setAdapter(adapterJpwjc);	    
	    
		
	    // Defaults stay only if loadpzwj finds no matching label; loadpzwj's matching loops
	    // overwrite them for any value they recognise.
	    spK_fjs_show.setSelection(1);
	    spK_kztzz_show.setSelection(0);
	    spK_wylx.setSelection(0);
	    
	    
		
	}
	/**
	 * Used only in view mode: disables every EditText and spinner and clears every hint, so empty
	 * fields show nothing rather than a hint.
	 */
	private void loadkjini() {		
		edtGfmc.setEnabled(false); edtJ_fzd_sjjg.setEnabled(false);  edtJ_fzd_whsj.setEnabled(false);
		edtJ_fzd_pwsj.setEnabled(false); edtJ_fzd_wdwy.setEnabled(false); edtJ_fzd_pwcs.setEnabled(false);
			edtJ_fzd_sjtzz.setEnabled(false); edtJ_fzd_sjtzz_whsj.setEnabled(false);
		edtJ_fzd_sjtzz_pwsj.setEnabled(false); edtJ_fzd_sjtzz_wdwy.setEnabled(false); edtJ_fzd_sjtzz_pwcs.setEnabled(false);
			edtJ_tzz_sjjg.setEnabled(false); edtJ_tzz_whsj.setEnabled(false);
		edtJ_tzz_pwsj.setEnabled(false); edtJ_tzz_wdwy.setEnabled(false); edtJ_tzz_pwcs.setEnabled(false);
			edtJ_tzz_sjtzz.setEnabled(false); edtJ_tzz_sjtzz_whsj.setEnabled(false);
		edtJ_tzz_sjtzz_pwsj.setEnabled(false); edtJ_tzz_sjtzz_wdwy.setEnabled(false); edtJ_tzz_sjtzz_pwcs.setEnabled(false);
			edtJ_zd_sjjg.setEnabled(false); edtJ_zd_whsj.setEnabled(false);
		edtJ_zd_pwsj.setEnabled(false); edtJ_zd_wdwy.setEnabled(false); edtJ_zd_pwcs.setEnabled(false);
			edtJ_zd_sjtzz.setEnabled(false); edtJ_zd_sjtzz_whsj.setEnabled(false);
		edtJ_zd_sjtzz_pwsj.setEnabled(false); edtJ_zd_sjtzz_wdwy.setEnabled(false); edtJ_zd_sjtzz_pwcs.setEnabled(false);
		edtK_fjs.setEnabled(false); edtK_scjzjs.setEnabled(false); edtK_mcxzjs.setEnabled(false);
		edtK_kztzzjs.setEnabled(false); edtK_zdyjzxl.setEnabled(false); edtK_zdyxzxl.setEnabled(false);
		edtX_fl_sjjg.setEnabled(false); edtX_fl_whsj.setEnabled(false); edtX_fl_pwsj.setEnabled(false);
		edtX_fl_wdwy.setEnabled(false); edtX_fl_pwcs.setEnabled(false);
		edtX_hl_sjjg.setEnabled(false); edtX_hl_whsj.setEnabled(false); edtX_hl_pwsj.setEnabled(false);
		edtX_hl_wdwy.setEnabled(false); edtX_hl_pwcs.setEnabled(false);
			
		// Clearing the hints keeps placeholder text out of blank read-only fields.
		edtGfmc.setHint(""); edtJ_fzd_sjjg.setHint("");  edtJ_fzd_whsj.setHint("");
		edtJ_fzd_pwsj.setHint(""); edtJ_fzd_wdwy.setHint(""); edtJ_fzd_pwcs.setHint("");
			edtJ_fzd_sjtzz.setHint(""); edtJ_fzd_sjtzz_whsj.setHint("");
		edtJ_fzd_sjtzz_pwsj.setHint(""); edtJ_fzd_sjtzz_wdwy.setHint(""); edtJ_fzd_sjtzz_pwcs.setHint("");
			edtJ_tzz_sjjg.setHint(""); edtJ_tzz_whsj.setHint("");
		edtJ_tzz_pwsj.setHint(""); edtJ_tzz_wdwy.setHint(""); edtJ_tzz_pwcs.setHint("");
			edtJ_tzz_sjtzz.setHint(""); edtJ_tzz_sjtzz_whsj.setHint("");
		edtJ_tzz_sjtzz_pwsj.setHint(""); edtJ_tzz_sjtzz_wdwy.setHint(""); edtJ_tzz_sjtzz_pwcs.setHint("");
			edtJ_zd_sjjg.setHint(""); edtJ_zd_whsj.setHint("");
		edtJ_zd_pwsj.setHint(""); edtJ_zd_wdwy.setHint(""); edtJ_zd_pwcs.setHint("");
			edtJ_zd_sjtzz.setHint(""); edtJ_zd_sjtzz_whsj.setHint("");
		edtJ_zd_sjtzz_pwsj.setHint(""); edtJ_zd_sjtzz_wdwy.setHint(""); edtJ_zd_sjtzz_pwcs.setHint("");
		edtK_fjs.setHint(""); edtK_scjzjs.setHint(""); edtK_mcxzjs.setHint("");
		edtK_kztzzjs.setHint(""); edtK_zdyjzxl.setHint(""); edtK_zdyxzxl.setHint("");
		edtX_fl_sjjg.setHint(""); edtX_fl_whsj.setHint(""); edtX_fl_pwsj.setHint("");
		edtX_fl_wdwy.setHint(""); edtX_fl_pwcs.setHint("");
		edtX_hl_sjjg.setHint(""); edtX_hl_whsj.setHint(""); edtX_hl_pwsj.setHint("");
		edtX_hl_wdwy.setHint(""); edtX_hl_pwcs.setHint("");
		// Spinners are disabled as well so that a viewed record can't be changed through a
		// selection.
		spK_fjs_show.setEnabled(false); spK_kztzz_show.setEnabled(false); spK_wylx.setEnabled(false);
		spJ_fzd_pwlx.setEnabled(false); spJ_fzd_sjtzz_pwlx.setEnabled(false);
		spJ_tzz_sjtzz_pwlx.setEnabled(false); spJ_tzz_pwlx.setEnabled(false); spJ_tzz_sjtzz_pwlx.setEnabled(false);
		spJ_zd_pwlx.setEnabled(false); spJ_zd_sjtzz_pwlx.setEnabled(false);	spX_fl_pwlx.setEnabled(false);
		spX_hl_pwlx.setEnabled(false);
		spJ_fzd_pwjc.setEnabled(false); spJ_fzd_sjtzz_pwjc.setEnabled(false);
		spJ_tzz_pwjc.setEnabled(false); spJ_tzz_sjtzz_pwjc.setEnabled(false); spJ_zd_pwjc.setEnabled(false);
		spJ_zd_sjtzz_pwjc.setEnabled(false); spX_fl_pwjc.setEnabled(false);	spX_hl_pwjc.setEnabled(false);
	}
	/**
	 * Fills the header from ctu and every field from gf, then applies the mode. Each spinner is
	 * set by scanning its items for the label that topwlx or topwjc returns; when no label
	 * matches, the loop ends without a break and the spinner keeps its loadkj default.
	 */
	private void loadpzwj() {	
		Drawable bmcsau = getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
		int   tvclor = getResources().getColor(R.color.back1);
		int   tvcg = getResources().getColor(R.color.whiteGray);
		// A value of 0, or any value other than 1 and 2, keeps the back1 colour set above; 1
		// selects back2 and 2 selects back3.
		if (ctu.getCkqbh1_3() == 1) {
			bmcsau = getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
			tvclor = getResources().getColor(R.color.back2);
		} else if (ctu.getCkqbh1_3() == 2) {
			bmcsau= getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
			tvclor = getResources().getColor(R.color.back3);
		}
		
		tvckqh.setTextColor(tvclor);
		tvtitle.setTextColor(tvclor);		
		// When getYqxh() is 12, the label shows the channel number counted from 1, for example
		// getCkqbh1_3() of 1 gives " 2#". When it is 13, 0 gives "垂直" and 1 gives "水平". Any other
		// getYqxh() hides the label.
		if (ctu.getYqxh()==12 ) {  
			tvckqh.setVisibility(View.VISIBLE);
			tvckqh.setText(" "+String.valueOf(ctu.getCkqbh1_3()+1) + "#");
		} else if (ctu.getYqxh()==13  ){
			tvckqh.setVisibility(View.VISIBLE);
			if (ctu.getCkqbh1_3() == 0) {
				tvckqh.setText("垂直");
			} else if (ctu.getCkqbh1_3() == 1) {
				tvckqh.setText("水平");
			} 
		}else {
			tvckqh.setVisibility(View.GONE);
			tvckqh.setText("");
		}	
		edtGfmc.setText(gf.getGfmc());		
		edtJ_fzd_sjjg.setText(gf.getJ_sjjg()); edtJ_fzd_whsj.setText(gf.getJ_whsj());
		edtJ_fzd_pwsj.setText(gf.getJ_pwsj()); 
		// Stored type codes turn into labels through topwlx; for example "2" becomes "收敛<", which
		// is found at position 3 and selected there.
		for (int i = 0; i < spJ_fzd_pwlx.getCount(); i++) {
			String curitemlx = spJ_fzd_pwlx.getItemAtPosition(i).toString();
			if (curitemlx.trim().equals(topwlx(gf.getJ_pwlx()))) {
				spJ_fzd_pwlx.setSelection(i);
				break;
			}
		}
		edtJ_fzd_wdwy.setText(gf.getJ_wdwy()); edtJ_fzd_pwcs.setText(gf.getJ_pwcs());
		for (int i = 0; i < spJ_fzd_pwjc.getCount(); i++) {
			String curitemjc = spJ_fzd_pwjc.getItemAtPosition(i).toString();
			if (curitemjc.trim().equals(topwjc(gf.getJ_pwjc()))) {
				spJ_fzd_pwjc.setSelection(i);
				break;
			}
		}
		edtJ_fzd_sjtzz.setText(gf.getJ_sjtzz());
		// The -1 limit keeps trailing empty fields, so a stored ",,,,," still splits into six
		// empty parts and passes the length check. A plain split would drop them and leave an
		// empty array.
		String[] J_fzd_sjtzz_pwxx = gf.getJ_sjtzz_pwxx().split(",", -1);
		// Needs at least six parts; a shorter string leaves this whole sub-block at its layout
		// defaults. Parts past the sixth are ignored.
		if (J_fzd_sjtzz_pwxx != null && J_fzd_sjtzz_pwxx.length >= 6) {
			edtJ_fzd_sjtzz_whsj.setText(J_fzd_sjtzz_pwxx[0]); edtJ_fzd_sjtzz_pwsj.setText(J_fzd_sjtzz_pwxx[1]);
			for (int i = 0; i < spJ_fzd_sjtzz_pwlx.getCount(); i++) {
				String curitemlx = spJ_fzd_sjtzz_pwlx.getItemAtPosition(i).toString();
				if (curitemlx.trim().equals(topwlx(J_fzd_sjtzz_pwxx[2]))) {
					spJ_fzd_sjtzz_pwlx.setSelection(i);
					break;
				}
			}
			edtJ_fzd_sjtzz_wdwy.setText(J_fzd_sjtzz_pwxx[3]); edtJ_fzd_sjtzz_pwcs.setText(J_fzd_sjtzz_pwxx[4]);
			for (int i = 0; i < spJ_fzd_sjtzz_pwjc.getCount(); i++) {
				String curitemjc = spJ_fzd_sjtzz_pwjc.getItemAtPosition(i).toString();
				if (curitemjc.trim().equals(topwjc(J_fzd_sjtzz_pwxx[5]))) {
					spJ_fzd_sjtzz_pwjc.setSelection(i);
					break;
				}
			}
		}
		
		edtJ_tzz_sjjg.setText(gf.getJ_tzz_sjjg());
		// Same six-part layout as the sjtzz strings: index 0 hold time, 1 judge time, 2 type code,
		// 3 displacement, 4 count, 5 cross code.
		String[] J_tzz_pwxx = gf.getJ_tzz_pwxx().split(",", -1);
		if (J_tzz_pwxx != null && J_tzz_pwxx.length >= 6) {
			edtJ_tzz_whsj.setText(J_tzz_pwxx[0]);  edtJ_tzz_pwsj.setText(J_tzz_pwxx[1]); 
			for (int i = 0; i < spJ_tzz_pwlx.getCount(); i++) {
				String curitemlx = spJ_tzz_pwlx.getItemAtPosition(i).toString();
				if (curitemlx.trim().equals(topwlx(J_tzz_pwxx[2]))) {
					spJ_tzz_pwlx.setSelection(i);
					break;
				}
			}
			edtJ_tzz_wdwy.setText(J_tzz_pwxx[3]); edtJ_tzz_pwcs.setText(J_tzz_pwxx[4]);
			for (int i = 0; i < spJ_tzz_pwjc.getCount(); i++) {
				String curitemjc = spJ_tzz_pwjc.getItemAtPosition(i).toString();
				if (curitemjc.trim().equals(topwjc(J_tzz_pwxx[5]))) {
					spJ_tzz_pwjc.setSelection(i);
					break;
				}
			}
		}
		edtJ_tzz_sjtzz.setText(gf.getJ_tzz_sjtzz());
		String[] J_tzz_sjtzz_pwxx = gf.getJ_tzz_sjtzz_pwxx().split(",", -1);
		if (J_tzz_sjtzz_pwxx != null && J_tzz_sjtzz_pwxx.length >= 6) {
			edtJ_tzz_sjtzz_whsj.setText(J_tzz_sjtzz_pwxx[0]); edtJ_tzz_sjtzz_pwsj.setText(J_tzz_sjtzz_pwxx[1]);
			for (int i = 0; i < spJ_tzz_sjtzz_pwlx.getCount(); i++) {
				String curitemlx = spJ_tzz_sjtzz_pwlx.getItemAtPosition(i).toString();
				if (curitemlx.trim().equals(topwlx(J_tzz_sjtzz_pwxx[2]))) {
					spJ_tzz_sjtzz_pwlx.setSelection(i);
					break;
				}
			}
			edtJ_tzz_sjtzz_wdwy.setText(J_tzz_sjtzz_pwxx[3]); edtJ_tzz_sjtzz_pwcs.setText(J_tzz_sjtzz_pwxx[4]);
			for (int i = 0; i < spJ_tzz_sjtzz_pwjc.getCount(); i++) {
				String curitemjc = spJ_tzz_sjtzz_pwjc.getItemAtPosition(i).toString();
				if (curitemjc.trim().equals(topwjc(J_tzz_sjtzz_pwxx[5]))) {
					spJ_tzz_sjtzz_pwjc.setSelection(i);
					break;
				}
			}
		}
		edtJ_zd_sjjg.setText(gf.getJ_zd_sjjg());
		String[] J_zd_pwxx = gf.getJ_zd_pwxx().split(",", -1);
		if (J_zd_pwxx != null && J_zd_pwxx.length >= 6) {
			edtJ_zd_whsj.setText(J_zd_pwxx[0]);   edtJ_zd_pwsj.setText(J_zd_pwxx[1]);	
			for (int i = 0; i < spJ_zd_pwlx.getCount(); i++) {
				String curitemlx = spJ_zd_pwlx.getItemAtPosition(i).toString();
				if (curitemlx.trim().equals(topwlx(J_zd_pwxx[2]))) {
					spJ_zd_pwlx.setSelection(i);
					break;
				}
			}
			edtJ_zd_wdwy.setText(J_zd_pwxx[3]); edtJ_zd_pwcs.setText(J_zd_pwxx[4]);
			for (int i = 0; i < spJ_zd_pwjc.getCount(); i++) {
				String curitemjc = spJ_zd_pwjc.getItemAtPosition(i).toString();
				if (curitemjc.trim().equals(topwjc(J_zd_pwxx[5]))) {
					spJ_zd_pwjc.setSelection(i);
					break;
				}
			}
		}
		
		edtJ_zd_sjtzz.setText(gf.getJ_zd_sjtzz());
		String[] J_zd_sjtzz_pwxx = gf.getJ_zd_sjtzz_pwxx().split(",", -1);
		if (J_zd_sjtzz_pwxx != null && J_zd_sjtzz_pwxx.length >= 6) {
			edtJ_zd_sjtzz_whsj.setText(J_zd_sjtzz_pwxx[0]); edtJ_zd_sjtzz_pwsj.setText(J_zd_sjtzz_pwxx[1]);	
			for (int i = 0; i < spJ_zd_sjtzz_pwlx.getCount(); i++) {
				String curitemlx = spJ_zd_sjtzz_pwlx.getItemAtPosition(i).toString();
				if (curitemlx.trim().equals(topwlx(J_zd_sjtzz_pwxx[2]))) {
					spJ_zd_sjtzz_pwlx.setSelection(i);
					break;
				}
			}
			edtJ_zd_sjtzz_wdwy.setText(J_zd_sjtzz_pwxx[3]); edtJ_zd_sjtzz_pwcs.setText(J_zd_sjtzz_pwxx[4]);
			for (int i = 0; i < spJ_zd_sjtzz_pwjc.getCount(); i++) {
				String curitemjc = spJ_zd_sjtzz_pwjc.getItemAtPosition(i).toString();
				if (curitemjc.trim().equals(topwjc(J_zd_sjtzz_pwxx[5]))) {
					spJ_zd_sjtzz_pwjc.setSelection(i);
					break;
				}
			}
		}
		
		// Only the exact string "1" selects "显示"; every other stored value, including "", selects
		// "不显示".
		String k_fjs_show;
		if(gf.getK_fjs_show().equals("1") ){
			k_fjs_show = "显示";
		}else{
			k_fjs_show = "不显示";
		}
		for (int i = 0; i < spK_fjs_show.getCount(); i++) {
			String c = spK_fjs_show.getItemAtPosition(i).toString();
			if (c.trim().equals(k_fjs_show)) {
				spK_fjs_show.setSelection(i);
				break;
			}
		}
		
		String k_kztzz_show;
		if(gf.getK_kztzz_show().equals("1") ){
			k_kztzz_show = "显示";
		}else{
			k_kztzz_show = "不显示";
		}
		for (int i = 0; i < spK_kztzz_show.getCount(); i++) {
			String c = spK_kztzz_show.getItemAtPosition(i).toString();
			if (c.trim().equals(k_kztzz_show)) {
				spK_kztzz_show.setSelection(i);
				break;
			}
		}
		
		String k_wylx;
		// Only "1" maps to "千分表"; any other value falls back to "百分表".
		if(gf.getK_wylx().equals("1") ){
			k_wylx = "千分表";
		}else{
			k_wylx = "百分表";
		}
		for (int i = 0; i < spK_wylx.getCount(); i++) {
			String c = spK_wylx.getItemAtPosition(i).toString();
			if (c.trim().equals(k_wylx)) {
				spK_wylx.setSelection(i);
				break;
			}
		}
		
		
		// These six values are copied as text with no conversion; okClick later checks only fjs,
		// scjzjs, kztzzjs and mcxzjs of them.
		edtK_fjs.setText(gf.getK_fjs()); edtK_scjzjs.setText(gf.getK_scjzjs());
		edtK_mcxzjs.setText(gf.getK_mcxzjs());edtK_kztzzjs.setText(gf.getK_kztzzjs()); 
		edtK_zdyjzxl.setText(gf.getK_zdyjzxl());edtK_zdyxzxl.setText(gf.getK_zdyxzxl());	
		
		edtX_fl_sjjg.setText(gf.getX_fl_sjjg());
		String[] X_fl_pwxx = gf.getX_fl_pwxx().split(",", -1);
		if (X_fl_pwxx != null && X_fl_pwxx.length >= 6) {			
			edtX_fl_whsj.setText(X_fl_pwxx[0]); edtX_fl_pwsj.setText(X_fl_pwxx[1]);
			for (int i = 0; i < spX_fl_pwlx.getCount(); i++) {
				String curitemlx = spX_fl_pwlx.getItemAtPosition(i).toString();
				if (curitemlx.trim().equals(topwlx(X_fl_pwxx[2]))) {
					spX_fl_pwlx.setSelection(i);
					break;
				}
			}
			
			edtX_fl_wdwy.setText(X_fl_pwxx[3]); edtX_fl_pwcs.setText(X_fl_pwxx[4]);
			for (int i = 0; i < spX_fl_pwjc.getCount(); i++) {
				String curitemjc = spX_fl_pwjc.getItemAtPosition(i).toString();
				if (curitemjc.trim().equals(topwjc(X_fl_pwxx[5]))) {
					spX_fl_pwjc.setSelection(i);
					break;
				}
			}
		}
		edtX_hl_sjjg.setText(gf.getX_hl_sjjg());
		String[] X_hl_pwxx = gf.getX_hl_pwxx().split(",", -1);
		if (X_hl_pwxx != null && X_hl_pwxx.length >= 6) {
			edtX_hl_whsj.setText(X_hl_pwxx[0]); edtX_hl_pwsj.setText(X_hl_pwxx[1]);
			for (int i = 0; i < spX_hl_pwlx.getCount(); i++) {
				String curitemlx = spX_hl_pwlx.getItemAtPosition(i).toString();
				if (curitemlx.trim().equals(topwlx(X_hl_pwxx[2]))) {
					spX_hl_pwlx.setSelection(i);
					break;
				}
			}
			edtX_hl_wdwy.setText(X_hl_pwxx[3]); edtX_hl_pwcs.setText(X_hl_pwxx[4]);
			for (int i = 0; i < spX_hl_pwjc.getCount(); i++) {
				String curitemjc = spX_hl_pwjc.getItemAtPosition(i).toString();
				if (curitemjc.trim().equals(topwjc(X_hl_pwxx[5]))) {
					spX_hl_pwjc.setSelection(i);
					break;
				}
			}
		}
		
		tvtitle.setText(strnewsb);
		// View mode locks every input and the OK button after the fields are filled, so the values
		// stay visible but fixed.
		if (newsb == 2) {
			loadkjini();
			btnOk.setEnabled(false);
		}else if(newsb == 1){		
			// New mode keeps every value copied from gf except the name, so a new record starts as
			// a copy and needs its own name before okClick will accept it.
			edtGfmc.setText("");
		}
	}	
	
	/**
	 * Inflates the guifanku_new menu resource into the options menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.guifanku_new, menu);
		return true;
	}

	/**
	 * action_settings is marked as handled and does nothing; other items go to the default
	 * handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Reads every widget, packs the six-part strings, then checks the fields one by one and stops
	 * at the first failure with a red message in txtText. Nothing is stored until addGfinfo at the
	 * end, so an early return drops the half-filled local Guifan and leaves saved data untouched.
	 */
	public void okClick(View v){
		Guifan cuurgf = new Guifan();
		// Used as the record number for new and viewed records; editing replaces it with the
		// record's own number.
		int maxgfh =  ctu.getMysqlgfinfo().selectMax_Zdy_Gfh() ;
		// Editing keeps the existing number when it parses as an integer; for example a stored Gfh
		// of "105" is saved again as "105". A non-integer Gfh falls back to the selectMax value.
		if(newsb == 0){ 
			if(CommonClass.isInteger(gf.getGfh())) maxgfh =  Integer.parseInt(gf.getGfh());
		}
		
		String curgfmc,curdqmc,curgflx,curgfh,curYxj,curJ_sjjg,curJ_whsj,curJ_pwsj,curJ_pwlx,curJ_wdwy,curJ_pwcs,curJ_pwjc,curJ_sjtzz,curJ_sjtzz_pwxx;
		String curJ_tzz_sjjg,curJ_tzz_pwxx,curJ_tzz_sjtzz,curJ_tzz_sjtzz_pwxx,curJ_zd_sjjg,curJ_zd_pwxx,curJ_zd_sjtzz,curJ_zd_sjtzz_pwxx;
		String currk_fjs_show,currk_kztzz_show,currk_wylx,curK_fjs,curK_scjzjs,curK_mcxzjs,curK_kztzzjs,curK_zdyjzxl,curK_zdyxzxl;
		String curX_fl_sjjg,curX_fl_pwxx,curX_hl_sjjg,curX_hl_pwxx;
		
		// An empty or all-blank name stops here, before any other field is read, so the later cur*
		// variables are assigned only on the else path.
		if(edtGfmc.getText().toString().trim().equals("")){
			txtText.setText("规范名称不能为空！");
			txtText.setTextColor(Color.RED);
			return;
		}else{			
			curgfmc = edtGfmc.getText().toString().trim();
			curdqmc = "自定义规范";
			// The type comes from ctu.getpStyle(), not from anything on the form.
			curgflx = String.format("%d",ctu.getpStyle());
			curgfh = String.format("%d",maxgfh);
			
			// The name and priority fields of every record saved here are fixed: "自定义规范" and
			// "90000".
			curYxj = "90000";
			curJ_sjjg = edtJ_fzd_sjjg.getText().toString().trim();
			curJ_whsj = edtJ_fzd_whsj.getText().toString().trim();
			curJ_pwsj = edtJ_fzd_pwsj.getText().toString().trim();
			// Spinner labels go through getpwlx and getpwjc, so a stage left at "未选择" gets the
			// code "".
			String pwlx1 = spJ_fzd_pwlx.getSelectedItem().toString().trim();
			curJ_pwlx = getpwlx(pwlx1);
			curJ_wdwy = edtJ_fzd_wdwy.getText().toString().trim();
			curJ_pwcs = edtJ_fzd_pwcs.getText().toString().trim();
			String pwjc1 = spJ_fzd_pwjc.getSelectedItem().toString().trim();
			curJ_pwjc = getpwjc(pwjc1);
			
			curJ_sjtzz = edtJ_fzd_sjtzz.getText().toString().trim();
			String curJ_sjtzz_whsj = edtJ_fzd_sjtzz_whsj.getText().toString().trim();
			String curJ_sjtzz_pwsj = edtJ_fzd_sjtzz_pwsj.getText().toString().trim();
			String sjtzz_pwlx = spJ_fzd_sjtzz_pwlx.getSelectedItem().toString().trim();
			String curJ_sjtzz_pwlx = getpwlx(sjtzz_pwlx);
			String curJ_sjtzz_wdwy = edtJ_fzd_sjtzz_wdwy.getText().toString().trim();
			String curJ_sjtzz_pwcs = edtJ_fzd_sjtzz_pwcs.getText().toString().trim();
			String sjtzz_pwjc = spJ_fzd_sjtzz_pwjc.getSelectedItem().toString().trim();
			String curJ_sjtzz_pwjc = getpwjc(sjtzz_pwjc);
			// Packs six fields in the order loadpzwj reads them back. For example, hold 60, judge
			// 30, type "小于等于", displacement 0.1, count 2, cross "不交叉" give "60,30,1,0.1,2,0". A
			// comma typed inside a field would shift every later position when the string is split
			// again.
			curJ_sjtzz_pwxx = curJ_sjtzz_whsj+","+curJ_sjtzz_pwsj+","+curJ_sjtzz_pwlx+
			","+curJ_sjtzz_wdwy+","+curJ_sjtzz_pwcs+","+curJ_sjtzz_pwjc;
			
			curJ_tzz_sjjg = edtJ_tzz_sjjg.getText().toString().trim();
			String curJ_tzz_whsj = edtJ_tzz_whsj.getText().toString().trim();
			String curJ_tzz_pwsj = edtJ_tzz_pwsj.getText().toString().trim();
			String tzz_pwlx = spJ_tzz_pwlx.getSelectedItem().toString().trim();
			String curJ_tzz_pwlx = getpwlx(tzz_pwlx);
			String curJ_tzz_wdwy = edtJ_tzz_wdwy.getText().toString().trim();
			String curJ_tzz_pwcs = edtJ_tzz_pwcs.getText().toString().trim();
			String tzz_pwjc = spJ_tzz_pwjc.getSelectedItem().toString().trim();
			String curJ_tzz_pwjc = getpwjc(tzz_pwjc);
			curJ_tzz_pwxx = curJ_tzz_whsj+","+curJ_tzz_pwsj+","+curJ_tzz_pwlx+
					","+curJ_tzz_wdwy+","+curJ_tzz_pwcs+","+curJ_tzz_pwjc;
			curJ_tzz_sjtzz = edtJ_tzz_sjtzz.getText().toString().trim();
			String curJ_tzz_sjtzz_whsj = edtJ_tzz_sjtzz_whsj.getText().toString().trim();
			String curJ_tzz_sjtzz_pwsj = edtJ_tzz_sjtzz_pwsj.getText().toString().trim();
			String tzz_sjtzz_pwlx = spJ_tzz_sjtzz_pwlx.getSelectedItem().toString().trim();
			String curJ_tzz_sjtzz_pwlx = getpwlx(tzz_sjtzz_pwlx);
			String curJ_tzz_sjtzz_wdwy = edtJ_tzz_sjtzz_wdwy.getText().toString().trim();			
			String curJ_tzz_sjtzz_pwcs = edtJ_tzz_sjtzz_pwcs.getText().toString().trim();
			String tzz_sjtzz_pwjc = spJ_tzz_sjtzz_pwjc.getSelectedItem().toString().trim();
			String curJ_tzz_sjtzz_pwjc = getpwjc(tzz_sjtzz_pwjc);
			curJ_tzz_sjtzz_pwxx = curJ_tzz_sjtzz_whsj+","+curJ_tzz_sjtzz_pwsj+","+curJ_tzz_sjtzz_pwlx+
					","+curJ_tzz_sjtzz_wdwy+","+curJ_tzz_sjtzz_pwcs+","+curJ_tzz_sjtzz_pwjc;
			
			curJ_zd_sjjg = edtJ_zd_sjjg.getText().toString().trim();
			String curJ_zd_whsj = edtJ_zd_whsj.getText().toString().trim();
			String curJ_zd_pwsj = edtJ_zd_pwsj.getText().toString().trim();
			String zd_pwlx = spJ_zd_pwlx.getSelectedItem().toString().trim();
			String curJ_zd_pwlx = getpwlx(zd_pwlx);
			String curJ_zd_wdwy = edtJ_zd_wdwy.getText().toString().trim();			
			String curJ_zd_pwcs = edtJ_zd_pwcs.getText().toString().trim();
			String zd_pwjc = spJ_zd_pwjc.getSelectedItem().toString().trim();
			String curJ_zd_pwjc = getpwjc(zd_pwjc);
			curJ_zd_pwxx =  curJ_zd_whsj+","+curJ_zd_pwsj+","+curJ_zd_pwlx+","+curJ_zd_wdwy+","+curJ_zd_pwcs+","+curJ_zd_pwjc;
			curJ_zd_sjtzz = edtJ_zd_sjtzz.getText().toString().trim();
			String curJ_zd_sjtzz_whsj = edtJ_zd_sjtzz_whsj.getText().toString().trim();
			String curJ_zd_sjtzz_pwsj = edtJ_zd_sjtzz_pwsj.getText().toString().trim();
			String zd_sjtzz_pwlx = spJ_zd_sjtzz_pwlx.getSelectedItem().toString().trim();
			String curJ_zd_sjtzz_pwlx = getpwlx(zd_sjtzz_pwlx);
			String curJ_zd_sjtzz_wdwy = edtJ_zd_sjtzz_wdwy.getText().toString().trim();			
			String curJ_zd_sjtzz_pwcs = edtJ_zd_sjtzz_pwcs.getText().toString().trim();
			String zd_sjtzz_pwjc = spJ_zd_sjtzz_pwjc.getSelectedItem().toString().trim();
			String curJ_zd_sjtzz_pwjc = getpwjc(zd_sjtzz_pwjc);
			curJ_zd_sjtzz_pwxx = curJ_zd_sjtzz_whsj+","+curJ_zd_sjtzz_pwsj+","+curJ_zd_sjtzz_pwlx+
					","+curJ_zd_sjtzz_wdwy+","+curJ_zd_sjtzz_pwcs+","+curJ_zd_sjtzz_pwjc;
			
			// Each of the three flags is always set to "1" or "0" from its spinner label, matching
			// the codes that loadpzwj maps back.
			String k_fjs_show = spK_fjs_show.getSelectedItem().toString().trim();
			if(k_fjs_show.equals("显示")){
				currk_fjs_show = "1";
			}else{
				currk_fjs_show = "0";
			}
			String k_kztzz_show = spK_kztzz_show.getSelectedItem().toString().trim();
			if(k_kztzz_show.equals("显示")){
				currk_kztzz_show = "1";
			}else{
				currk_kztzz_show = "0";
			}
			String k_wylx = spK_wylx.getSelectedItem().toString().trim();
			if(k_wylx.equals("千分表")){
				currk_wylx = "1";
			}else{
				currk_wylx = "0";
			}
			curK_fjs= edtK_fjs.getText().toString().trim();
			curK_scjzjs = edtK_scjzjs.getText().toString().trim();
			curK_mcxzjs = edtK_mcxzjs.getText().toString().trim();
			curK_kztzzjs =  edtK_kztzzjs.getText().toString().trim();
			curK_zdyjzxl =  edtK_zdyjzxl.getText().toString().trim();
			curK_zdyxzxl =  edtK_zdyxzxl.getText().toString().trim();
			
			
			curX_fl_sjjg = edtX_fl_sjjg.getText().toString().trim();
			String curX_fl_whsj = edtX_fl_whsj.getText().toString().trim();
			String curX_fl_pwsj = edtX_fl_pwsj.getText().toString().trim();
			String fl_pwlx = spX_fl_pwlx.getSelectedItem().toString().trim();
			String curX_fl_pwlx = getpwlx(fl_pwlx);
			String curX_fl_wdwy = edtX_fl_wdwy.getText().toString().trim();			
			String curX_fl_pwcs = edtX_fl_pwcs.getText().toString().trim();
			String fl_pwjc = spX_fl_pwjc.getSelectedItem().toString().trim();
			String curX_fl_pwjc = getpwjc(fl_pwjc);
			curX_fl_pwxx =  curX_fl_whsj+","+curX_fl_pwsj+","+curX_fl_pwlx+","+curX_fl_wdwy+","+curX_fl_pwcs+","+curX_fl_pwjc;
			curX_hl_sjjg = edtX_hl_sjjg.getText().toString().trim();
			String curX_hl_whsj = edtX_hl_whsj.getText().toString().trim();
			String curX_hl_pwsj = edtX_hl_pwsj.getText().toString().trim();
			String hl_pwlx = spX_hl_pwlx.getSelectedItem().toString().trim();
			String curX_hl_pwlx = getpwlx(hl_pwlx);
			String curX_hl_wdwy = edtX_hl_wdwy.getText().toString().trim();			
			String curX_hl_pwcs = edtX_hl_pwcs.getText().toString().trim();
			String hl_pwjc = spX_hl_pwjc.getSelectedItem().toString().trim();
			String curX_hl_pwjc = getpwjc(hl_pwjc);
			curX_hl_pwxx =  curX_hl_whsj+","+curX_hl_pwsj+","+curX_hl_pwlx+","+curX_hl_wdwy+","+curX_hl_pwcs+","+curX_hl_pwjc;
		}
		
		// The fzd interval is required and may be a list, such as "10,20,30"; each part must be a
		// positive integer. "10,,30" fails on its empty middle part, and "10,0" fails because 0 is
		// not greater than 0.
		if(curJ_sjjg.equals("")){
			txtText.setText("加载级时间采样间隔不能为空！");
			txtText.setTextColor(Color.RED);
			return;
		}else{
			String[] sjjg = curJ_sjjg.split(",", -1);
			for(int i=0;i<sjjg.length;i++){
				// The isInteger test comes first, so the || short-circuits before Integer.parseInt
				// is reached on text that would throw NumberFormatException.
				if(!(CommonClass.isInteger(sjjg[i]))||(Integer.parseInt(sjjg[i])<=0)){
					txtText.setText("加载级时间采样间隔必须为大于0的整数！");
					txtText.setTextColor(Color.RED);
					return;
				}
			}
		}
		if(!(CommonClass.isInteger(curJ_whsj))||(Integer.parseInt(curJ_whsj)<=0)){
			txtText.setText("加载级维荷时间必须为大于0的整数！");
			txtText.setTextColor(Color.RED);
			return;
		}
		if(!(CommonClass.isInteger(curJ_pwsj))||(Integer.parseInt(curJ_pwsj)<=0)){
			txtText.setText("加载级判稳时间必须为大于0的整数！");
			txtText.setTextColor(Color.RED);
			return;
		}
		// The code is "" only when the spinner shows "未选择", because getpwlx returns "" for that
		// label.
		if(!(CommonClass.isInteger(curJ_pwlx))){
			txtText.setText("加载级必须选择一种判稳类型！");
			txtText.setTextColor(Color.RED);
			return;
		}
		// The displacement may be fractional, such as "0.05", so it is checked with isNumber and
		// Float.parseFloat instead of the integer test.
		if(!(CommonClass.isNumber(curJ_wdwy))||!(Float.parseFloat(curJ_wdwy)>0)){
			txtText.setText("加载级稳定位移必须为大于0的数字！");
			txtText.setTextColor(Color.RED);
			return;
		}
		// Enforces a choice between "交叉" and "不交叉", in the same way as the type check above.
		if(!(CommonClass.isInteger(curJ_pwjc))){
			txtText.setText("加载级必须选择是否交叉判稳！");
			txtText.setTextColor(Color.RED);
			return;
		}

		// Setters are interleaved with the later checks; a failure further down still returns
		// before anything is saved, because cuurgf is local.
		cuurgf.setGfmc(curgfmc);
		cuurgf.setDqmc(curdqmc);
		cuurgf.setGflx(curgflx);
		cuurgf.setGfh(curgfh);
		cuurgf.setYxj(curYxj);
		cuurgf.setJ_sjjg(curJ_sjjg);
		cuurgf.setJ_whsj(curJ_whsj);
		cuurgf.setJ_pwsj(curJ_pwsj);
		cuurgf.setJ_pwlx(curJ_pwlx);
		cuurgf.setJ_wdwy(curJ_wdwy);
		cuurgf.setJ_pwcs(curJ_pwcs);
		cuurgf.setJ_pwjc(curJ_pwjc);
		// The sjtzz timeout is optional: an empty value is accepted as it is, while a filled one
		// must be a positive integer. The six sub-fields packed into its pwxx string are stored
		// without checks.
		if(!(curJ_sjtzz.equals("")))
		{ 
			if(!(CommonClass.isInteger(curJ_sjtzz))||(Integer.parseInt(curJ_sjtzz)<=0)){
				txtText.setText("加载级超时时间必须为大于0的整数或者不输入！");
				txtText.setTextColor(Color.RED);
				return;
			}
		}
		cuurgf.setJ_sjtzz(curJ_sjtzz);
		cuurgf.setJ_sjtzz_pwxx(curJ_sjtzz_pwxx);
		// The tzz interval is optional, unlike the fzd one; when filled it follows the same
		// comma-list rule.
		if(!curJ_tzz_sjjg.equals(""))
		{String[] sjjg = curJ_tzz_sjjg.split(",", -1);
		for(int i=0;i<sjjg.length;i++)
			if(!(CommonClass.isInteger(sjjg[i]))||(Integer.parseInt(sjjg[i])<=0)){
				txtText.setText("超特征值级时间采样间隔必须为大于0的整数！");
				txtText.setTextColor(Color.RED);
				return;
			}}
		cuurgf.setJ_tzz_sjjg(curJ_tzz_sjjg);
		cuurgf.setJ_tzz_pwxx(curJ_tzz_pwxx);
		if(!(curJ_tzz_sjtzz.equals("")))
		{ 
			if(!(CommonClass.isInteger(curJ_tzz_sjtzz))||(Integer.parseInt(curJ_tzz_sjtzz)<=0)){
				txtText.setText("超特征值级超时时间必须为大于0的整数或者不输入！");
				txtText.setTextColor(Color.RED);
				return;
			}
		}
		cuurgf.setJ_tzz_sjtzz(curJ_tzz_sjtzz);
		cuurgf.setJ_tzz_sjtzz_pwxx(curJ_tzz_sjtzz_pwxx);
		if(!curJ_zd_sjjg.equals(""))
		{String[] sjjg = curJ_zd_sjjg.split(",", -1);
		for(int i=0;i<sjjg.length;i++)
			if(!(CommonClass.isInteger(sjjg[i]))||(Integer.parseInt(sjjg[i])<=0)){
				txtText.setText("最大级时间采样间隔必须为大于0的整数！");
				txtText.setTextColor(Color.RED);
				return;
			}}
		cuurgf.setJ_zd_sjjg(curJ_zd_sjjg);
		cuurgf.setJ_zd_pwxx(curJ_zd_pwxx);
		if(!(curJ_zd_sjtzz.equals("")))
		{ 
			if(!(CommonClass.isInteger(curJ_zd_sjtzz))||(Integer.parseInt(curJ_zd_sjtzz)<=0)){
				txtText.setText("最大级超时时间必须为大于0整数或者不输入！");
				txtText.setTextColor(Color.RED);
				return;
			}
		}
		cuurgf.setJ_zd_sjtzz(curJ_zd_sjtzz);
		cuurgf.setJ_zd_sjtzz_pwxx(curJ_zd_sjtzz_pwxx);
		// currk_fjs_show is always "1" or "0" at this point, set from the spinner label in the
		// read-out step above.
		if(!(CommonClass.isInteger(currk_fjs_show))){
			txtText.setText("必须选择有无分级数！");
			txtText.setTextColor(Color.RED);
			return;
		}
		if(!(CommonClass.isInteger(curK_fjs))||(Integer.parseInt(curK_fjs)<=0)){
			txtText.setText("默认分级数必须为大于0的整数！");
			txtText.setTextColor(Color.RED);
			return;
		}
		if(!(CommonClass.isInteger(curK_scjzjs))||(Integer.parseInt(curK_scjzjs)<=0)){
			txtText.setText("首次加载级别必须为大于0的整数！");
			txtText.setTextColor(Color.RED);
			return;
		}		
		if(!(CommonClass.isInteger(currk_kztzz_show))){
			txtText.setText("必须选择有无特征值级！");
			txtText.setTextColor(Color.RED);
			return;
		}
		// Only the integer form is required here; "0" is accepted, as the message says it then has
		// no effect.
		if(!(CommonClass.isInteger(curK_kztzzjs))){
			txtText.setText("特征值级数必须为整数，为0时不起作用！");
			txtText.setTextColor(Color.RED);
			return;
		}
		// The unload step count must be positive; zdyjzxl and zdyxzxl, set just below, pass
		// through without any check.
		if(!(CommonClass.isInteger(curK_mcxzjs)) ||(Integer.parseInt(curK_mcxzjs)<=0) ){
			txtText.setText("每次卸载级数必须为大于0的整数！");
			txtText.setTextColor(Color.RED);
			return;
		}
		cuurgf.setK_fjs_show(currk_fjs_show);
		cuurgf.setK_fjs(curK_fjs);
		cuurgf.setK_kztzz_show(currk_kztzz_show);
		cuurgf.setK_kztzzjs(curK_kztzzjs);
		
		cuurgf.setK_scjzjs(curK_scjzjs);
		cuurgf.setK_mcxzjs(curK_mcxzjs);
		cuurgf.setK_wylx(currk_wylx);
		cuurgf.setK_zdyjzxl(curK_zdyjzxl);
		cuurgf.setK_zdyxzxl(curK_zdyxzxl);
		
		
		// Like the fzd interval, the fl interval is required and checked part by part; the hl
		// interval below is optional.
		if(curX_fl_sjjg.equals("")){
			txtText.setText("卸载级时间采样间隔不能为空！");
			txtText.setTextColor(Color.RED);
			return;
		}else{
			String[] sjjg = curX_fl_sjjg.split(",", -1);
			for(int i=0;i<sjjg.length;i++)
			if(!(CommonClass.isInteger(sjjg[i]))||(Integer.parseInt(sjjg[i])<=0)){
				txtText.setText("卸载级时间采样间隔必须为大于0的整数！");
				txtText.setTextColor(Color.RED);
				return;
			}
		}
		cuurgf.setX_fl_sjjg(curX_fl_sjjg);
		cuurgf.setX_fl_pwxx(curX_fl_pwxx);
		if(!curX_hl_sjjg.equals("")){
			String[] sjjg = curX_hl_sjjg.split(",", -1);
			for(int i=0;i<sjjg.length;i++)
			if(!(CommonClass.isInteger(sjjg[i]))||(Integer.parseInt(sjjg[i])<=0)){
				txtText.setText("卸载回零级时间采样间隔必须为大于0的整数！");
				txtText.setTextColor(Color.RED);
				return;
			}
		}		
		cuurgf.setX_hl_sjjg(curX_hl_sjjg);
		cuurgf.setX_hl_pwxx(curX_hl_pwxx);
		// This is the only save point; the second argument is always 1 here, whatever the mode. In
		// edit mode, passing the kept Gfh is how the saved record keeps its number.
		ctu.getMysqlgfinfo().addGfinfo(cuurgf,1);
		
		// The mlh value goes back with RESULT_OK so the caller can tell which context the result
		// belongs to.
		Bundle lx2bundle = new Bundle();	
		Intent mIntent=new Intent();	
		lx2bundle.putString("mlh", mlh);		
		mIntent.putExtras(lx2bundle);
		this.setResult(RESULT_OK, mIntent);
		GuifankuNewActivity.this.finish();
		// Disables the closing animation; it must follow finish() to apply to this exit.
		overridePendingTransition(0, 0);
	}
	/**
	 * Leaves without reading or saving the form and returns the unchanged mlh with
	 * RESULT_CANCELED.
	 */
	public void cancelClick(View v){
		Bundle lx2bundle = new Bundle();	
		Intent mIntent=new Intent();
		lx2bundle.putString("mlh", mlh);		
		mIntent.putExtras(lx2bundle);
		this.setResult(RESULT_CANCELED, mIntent);
		GuifankuNewActivity.this.finish();
		overridePendingTransition(0, 0);
	}
	
	/**
	 * Turns a spinner label into its stored type code, from "小于" as "0" through "其他<=" as "8". Any
	 * other text, "未选择" included, gives "", which okClick's required check then sees.
	 */
	private String getpwlx(String pwlx) {
		String rpwlx = "";
		if(pwlx.equals("小于")){
			rpwlx = "0";
		}else if(pwlx.equals("小于等于")){
			rpwlx = "1";
		}else if(pwlx.equals("收敛<")){
			rpwlx = "2";
		}else if(pwlx.equals("不判稳")){
			rpwlx = "3";
		}else if(pwlx.equals("蠕变率<=")){
			rpwlx = "4";
		}else if(pwlx.equals("荷载损失")){
			rpwlx = "5";
		}else if(pwlx.equals("收敛<=")){
			rpwlx = "6";
		}else if(pwlx.equals("其他<")){
			rpwlx = "7";
		}else if(pwlx.equals("其他<=")){
			rpwlx = "8";
		}
		return rpwlx;
	}
	/**
	 * Turns a cross label into "0" or "1"; "未选择" and any other text give "".
	 */
	private String getpwjc(String pwjc) {
		String rpwjc = "";
		if(pwjc.equals("不交叉")){
			rpwjc = "0";
		}else if(pwjc.equals("交叉")){
			rpwjc = "1";
		}
		return rpwjc;
	}
	
	/**
	 * The inverse of getpwlx for codes "0" to "8". Any other code, including "" or " 1", gives "",
	 * which matches no spinner label, so the spinner keeps its current selection.
	 */
	private String topwlx(String pwlx) {
		String rpwlx = "";
		if(pwlx.equals("0")){
			rpwlx = "小于";
		}else if(pwlx.equals("1")){
			rpwlx = "小于等于";
		}else if(pwlx.equals("2")){
			rpwlx = "收敛<";
		}else if(pwlx.equals("3")){
			rpwlx = "不判稳";
		}else if(pwlx.equals("4")){
			rpwlx = "蠕变率<=";
		}else if(pwlx.equals("5")){
			rpwlx = "荷载损失";
		}else if(pwlx.equals("6")){
			rpwlx = "收敛<=";
		}else if(pwlx.equals("7")){
			rpwlx = "其他<";
		}else if(pwlx.equals("8")){
			rpwlx = "其他<=";
		}
		return rpwlx;
	}
	/**
	 * The inverse of getpwjc: "0" and "1" give their labels, and every other value gives "", which
	 * leaves the spinner unchanged.
	 */
	private String topwjc(String pwjc) {
		String rpwjc = "";
		if(pwjc.equals("0")){
			rpwjc = "不交叉";
		}else if(pwjc.equals("1")){
			rpwjc = "交叉";
		}
		return rpwjc;
	}
	
}
