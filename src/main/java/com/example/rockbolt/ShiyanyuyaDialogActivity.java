/*
 * Dialog that reads one number, stores it in the shared settings object at
 * CommonClass.Par[CommonClass.Parcurctr], and reports back to the launching activity. onCreate
 * picks that object and binds the views and listeners through loadkj. It then sets the title
 * prefix and the button and title colours from getCkqbh1_3 and getYqxh, and the unit label from
 * getpStyle. Confirm writes the value only when it is numeric. Both buttons return an intent
 * carrying "mlh" = "syyy", with RESULT_OK or RESULT_CANCELED.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

public class ShiyanyuyaDialogActivity extends Activity {
	private EditText etszyy;
	private TextView tvdanwei,tvtitle;
	private Button btnqueding;
	private Button btnquxiao;
	private LinearLayout ltitle;
	private ConstantUtils ctu;
	private String title;
	 private int flag=0 ;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shiyanyuya_dialog);
		// ctu is read by all the styling below and by the confirm listener, so it must be set
		// before either runs.
		ctu=CommonClass.Par[CommonClass.Parcurctr];				
		loadkj();
		// The default prefix is the index plus one, e.g. getCkqbh1_3() 0 gives "1# ". It survives
		// for getYqxh 13 when the index is neither 0 nor 1, and any getYqxh other than 12 or 13
		// clears it.
		String ckqh=(ctu.getCkqbh1_3()+1)+"# ";
		if (ctu.getYqxh()==12) {
			ckqh=(ctu.getCkqbh1_3()+1)+"# ";
		}else if(ctu.getYqxh()==13){
			if (ctu.getCkqbh1_3()==0) {
				ckqh="垂直";
			}else if(ctu.getCkqbh1_3()==1) {
				ckqh="水平";
			}
		}else {
			ckqh="";
		}
		tvtitle.setText(ckqh+"开始预压");
		// Index 0, or any value other than 1 or 2, keeps the first drawable and title colour; the
		// button text colour is the same in every case.
		Drawable btn_bg_ckq_sd=this.getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
		int Colortitle=this.getResources().getColor(R.color.back1);
		int Colorbutton=this.getResources().getColor(R.color.whiteGray);
        if (ctu.getCkqbh1_3()==1) {
        	btn_bg_ckq_sd=this.getResources().getDrawable(R.drawable.main_ckq_btn_sd2);				
        	Colortitle=this.getResources().getColor(R.color.back2);
		}else if (ctu.getCkqbh1_3()==2) {
			btn_bg_ckq_sd=this.getResources().getDrawable(R.drawable.main_ckq_btn_sd3);	
        	Colortitle=this.getResources().getColor(R.color.back3);
		}
        btnqueding.setBackground(btn_bg_ckq_sd);
		btnqueding.setTextColor(Colorbutton);
		btnquxiao.setBackground(btn_bg_ckq_sd);
		btnquxiao.setTextColor(Colorbutton);
		tvtitle.setTextColor(Colortitle);
		// A pStyle of 0 gives kPa and 20 or more gives MPa; anything else, including negatives and
		// 1 to 19, gives kN.
		if (ctu.getpStyle()==0) {
			tvdanwei.setText("kPa");
		}else if (ctu.getpStyle()>=20) {
			tvdanwei.setText("MPa");
		}else {
			tvdanwei.setText("kN");
		}
	}

	private void loadkj() {
		etszyy=(EditText) findViewById(R.id.editText1);
		tvdanwei=(TextView) findViewById(R.id.tvdanwei);
		btnqueding=(Button) findViewById(R.id.btnok);
		btnquxiao=(Button) findViewById(R.id.btncancel);
		tvtitle=(TextView)findViewById(R.id.tvtitle);
		ltitle=(LinearLayout)findViewById(R.id.linearLayout1);
		btnqueding.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// Non-numeric or empty input leaves the stored value and its type flag untouched,
				// and the dialog stays open.
				if ( CommonClass.isNumber(etszyy.getText().toString().trim())){
					ctu.setSZyy(Float.parseFloat(etszyy.getText().toString().trim()));
					// The type flag is set only together with a successfully parsed value.
					ctu.setSZyyType(true);
				} else return;
				Intent intent=new Intent();
				Bundle b=new Bundle();
				// Both buttons attach the same extra so the caller can tell which dialog returned;
				// only the result code differs.
				b.putString("mlh", "syyy");
				intent.putExtras(b);
				ShiyanyuyaDialogActivity.this.setResult(RESULT_OK, intent);
				ShiyanyuyaDialogActivity.this.finish();
				// Called after finish with zero resources, so the dialog closes without an
				// animation.
				ShiyanyuyaDialogActivity.this.overridePendingTransition(0,0);
			}
		});
		btnquxiao.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent();
				Bundle b=new Bundle();
				b.putString("mlh", "syyy");
				intent.putExtras(b);
				ShiyanyuyaDialogActivity.this.setResult(RESULT_CANCELED, intent);
				ShiyanyuyaDialogActivity.this.finish();
				ShiyanyuyaDialogActivity.this.overridePendingTransition(0,0);
			}
		});  
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.shiyanyuya_dialog, menu);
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
}
