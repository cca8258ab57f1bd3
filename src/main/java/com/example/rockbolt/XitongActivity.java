/*
 * Settings screen that loads the shared ConstantUtils object chosen by
 * CommonClass.Par[CommonClass.Parcurctr], shows its alarm, protection and mode values in text
 * fields, switches and spinners, and writes them back when OK is pressed. onCreate must run loadkj
 * before loadpzwj, because loadpzwj fills the views that loadkj binds and registers listeners on.
 * okClick validates the inputs in a fixed order and copies them into ctu. It then persists them
 * through WriteFile, and in probeginer mode also into list entries and a file. A one-second Timer
 * posts to a main-thread Handler that refreshes the clock and resets a tap counter. The navigation
 * handlers open other screens and finish this one, which also stops the timer.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.ShuJuFile;

import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every value shown or saved here lives in ctu, so other activities that use the same
 * CommonClass.Par slot see the changes as soon as okClick runs.
 */
public class XitongActivity extends Activity{
    private TextView tvtitle;
    private Button btnSyjk;
    private Button btnCssz;
    private Button btnSjqx;
    private Button btnSjsz;
    private Button btnSykz;
    private Button btnWjgl;
    private Button btnGcxx;
    private Button btnCdsy;
    private Button btnQjd;
    private Button btnXt;
    private Button btnOk;
    private TextView tvTime;
    private EditText edtZdcj;
    private EditText edtBjycj;
    private EditText edtJzbhtime;
    private EditText edtWybj;
    private Switch swtTsy;
    private Switch swtbjtsy;
    private Switch swtKbbj;
    private TextView txtText;
    private Switch swtBjdxts;
    private Spinner spljxzbh;
    private Spinner spwywlj;
    private Spinner spjlbtimejg;
    private Switch swtzdjjt;
    private EditText edtgyqybh;
    private TextView tvgyqybh;
    private TextView tvckqh;
    private LinearLayout ltitle;
    private EditText edtWyftqc;
    private TextView tvWyftqc;
    private LinearLayout lQjdxc;
    private EditText edtQjdcsxc;
    private EditText edtQjdxcbjz;
    private TextView tvQjdxcbjz;
    private TextView tvzdjjt;

    /**
     * The handler resets this counter whenever the clock's seconds are a multiple of 3, so it is a
     * fixed window, not a sliding one. For example, taps at seconds 40 and 41 are wiped at 42, so
     * all six taps must fall between two resets.
     */
    private int qdszc=0;//前端设置入口的点击计数，超过5次进入前端设置，每3秒清0

    /**
     * Assigned in onCreate before any other method runs; every read and write on this screen goes
     * through it.
     */
    private ConstantUtils ctu;
    private Button btnXzcgq;
    private Button btnXtlj;

    /**
     * Holds the last 11-character phone number accepted in the SMS dialog; it is persisted through
     * addConfig, not through WriteFile.
     */
    private String shouji = "";
    /**
     * True only while loadpzwj sets the SMS switch from stored state, so that the programmatic
     * setChecked(true) does not pop up the phone-number dialog.
     */
    private boolean loadingBjdxts = false;
    /**
     * The TimerTask runs on the Timer's background thread, so it only posts message 1 and leaves
     * the view update to the handler.
     */
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);        }
    };
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch tvTime.
     */
    final Handler handler = new Handler(){
        public void handleMessage(Message msg){
            super .handleMessage(msg);
            switch (msg.what) {
                case 1:{
                    // This pattern always yields 19 characters, with the seconds as the last two,
                    // which the substring below relies on.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date curDate = ctu.getCurTime(); // 获取当前时间
                    String str = formatter.format(curDate);
                    tvTime.setText(str);
                    // For example, "…08:15:42" gives "42"; 42 % 3 == 0, so the tap counter is
                    // cleared on this tick.
                    String miao = str.substring(str.length()-2);
                    if(CommonClass.isInteger(miao)){
                        if(Integer.parseInt(miao)%3==0){//每3秒执行1次
                            qdszc = 0;
                        }
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView, or the window feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xitong);
        // Must be set before loadkj and loadpzwj, because both dereference ctu (loadkj inside the
        // SMS dialog listener).
        ctu= CommonClass.Par[CommonClass.Parcurctr];
        Configuration mConfiguration = this.getResources().getConfiguration();
        int ori = mConfiguration.orientation;//获取屏幕方向
        // Only portrait is forced to landscape; a device that is already landscape keeps its
        // current orientation.
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//切换为横屏
        }
        // Views must be bound before loadpzwj reads ctu into them; loadpzwj also relies on the
        // listeners that loadkj attaches, such as the loadingBjdxts guard.
        loadkj();
        loadpzwj();
        // The first tick comes after 1 ms, then every 1000 ms. A TimerTask can be scheduled only
        // once, and finish cancels and clears both objects.
        timer.schedule(task, 1, 1000);
    }

    /**
     * Binds every view and fills the three spinners with two fixed labels each. Position 0 or 1 is
     * chosen from ctu codes in loadpzwj, while okClick compares the selected label text, so any
     * label change must keep both places consistent.
     */
    private void loadkj() {
        tvtitle= (TextView)findViewById(R.id.tvtitle);
        tvTime = (TextView) findViewById(R.id.textView5);//时间
        btnSyjk = (Button) findViewById(R.id.btnSyjk);
        btnCssz = (Button) findViewById(R.id.btnCssz);
        btnSjqx = (Button) findViewById(R.id.btnSjqx);
        btnSjsz = (Button) findViewById(R.id.btnSjsz);
        btnSykz = (Button) findViewById(R.id.btnSykz);
        btnWjgl = (Button) findViewById(R.id.btnWjgl);
        btnGcxx = (Button) findViewById(R.id.btnGcxx);
        btnQjd = (Button) findViewById(R.id.btnQjd);
        btnXt = (Button) findViewById(R.id.btnXt);
        btnOk = (Button) findViewById(R.id.btnOk);//确定
        btnCdsy = (Button) findViewById(R.id.btnCdsy);
        edtJzbhtime = (EditText) findViewById(R.id.edtJzbhtime);//加载保护时间
        edtZdcj = (EditText)findViewById(R.id.edtZdcj);//位移最大报警值
        edtBjycj = (EditText)findViewById(R.id.edtBjycj);//位移不均匀报警值
        edtWybj = (EditText)findViewById(R.id.edtWybj);//位移量程报警值
        swtTsy = (Switch)findViewById(R.id.swtTsy);
        swtbjtsy = (Switch)findViewById(R.id.swtbjtsy);
        swtKbbj = (Switch)findViewById(R.id.swtKbbj);
        txtText = (TextView)findViewById(R.id.txtText);//文字说明
        swtBjdxts = (Switch)findViewById(R.id.swtbjdxts);//报警短信提示
        swtzdjjt = (Switch)findViewById(R.id.swtzdjjt);
        tvckqh = (TextView) findViewById(R.id.tvckqh);
        ltitle = (LinearLayout)findViewById(R.id.linearLayout1);

        lQjdxc = (LinearLayout)findViewById(R.id.lQjdxc);//千斤顶行程布局


        // okClick maps the selected text back to a code: the first label gives Ljxzbh 0, and
        // anything else gives 1.
        String[] ljxzbh = {"强停油泵","暂停试验"};

        spljxzbh = (Spinner)findViewById(R.id.spljxzbh);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, ljxzbh);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);

        spljxzbh.setAdapter(adapter);


        String[] wywlj = {"检测","不检测"};
        spwywlj = (Spinner)findViewById(R.id.spwywlj);

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
                R.layout.spinner_item, wywlj);
        adapter1.setDropDownViewResource(R.layout.dropdown_stytle);

        spwywlj.setAdapter(adapter1);


        String[] jlbtimejg = {"理论时间","实际时间"};
        spjlbtimejg = (Spinner)findViewById(R.id.spjlbtimejg);

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
                R.layout.spinner_item, jlbtimejg);
        adapter2.setDropDownViewResource(R.layout.dropdown_stytle);

        spjlbtimejg.setAdapter(adapter2);

        edtgyqybh = (EditText)findViewById(R.id.edtgyqybh);
        tvgyqybh = (TextView)findViewById(R.id.tvgyqybh);

        edtWyftqc = (EditText)findViewById(R.id.edtWyftqc);
        tvWyftqc = (TextView)findViewById(R.id.tvWyftqc);

        edtQjdcsxc = (EditText)findViewById(R.id.edtQjdcsxc);
        edtQjdxcbjz = (EditText)findViewById(R.id.edtQjdxcbjz);
        tvQjdxcbjz = (TextView)findViewById(R.id.tvQjdxcbjz);

        tvzdjjt = (TextView)findViewById(R.id.tvzdjjt);

        // Opens the phone-number dialog only when the user turns the switch on. Turning it off, or
        // a change made during loadpzwj, does nothing here.
        swtBjdxts.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked && !loadingBjdxts){
                    final EditText editText = new EditText(XitongActivity.this);
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    // The raw input type brings up a numeric keyboard. The DigitsKeyListener then
                    // accepts only 0–9, and the LengthFilter caps the text at 11 characters.
                    editText.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                    editText.setFilters(filters);
                    editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

                    //设置提示文字
                    editText.setHint("请输入手机号");

                    // Prefills the value stored under "shouji" in the getCfgexptbname table of
                    // getMysqlconfigxp, or empty text if there is none.
                    String getshouji = ctu.getMysqlconfigxp().readConfig(ctu.getCfgexptbname(),"shouji","");
                    editText.setText(getshouji);
                    // Places the cursor after the prefilled number so that typing appends to it.
                    editText.setSelection(getshouji.length());
                    new AlertDialog.Builder(XitongActivity.this)
                            .setCancelable(false)
                            .setTitle("输入接收报警短信的手机号")
                            .setView(editText)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The trimmed text must be exactly 11 characters. On any other
                                    // length only the red message is shown: nothing is stored, and
                                    // the switch stays checked.
                                    if (editText.getText().toString().trim().length() != 11) {
                                        txtText.setText("手机号必须是11位");
                                        txtText.setTextColor(Color.RED);
                                    } else {
                                        shouji = editText.getText().toString().trim();// 取值
                                        if (!shouji.equals("")) {
                                            // The number is written to the config table first and
                                            // then copied into ctu, so the next opening of the
                                            // dialog prefills it.
                                            ctu.getMysqlconfigxp().addConfig(ctu.getCfgexptbname(), "shouji", shouji );
                                            ctu.setShouji(shouji);
                                        }
                                    }
                                }
                            })
                            .setNegativeButton("取消", null).show();
                }
            }
        });

        // Keeps the stroke alarm field in step with the typed initial stroke: it is shown only for
        // a number in [0, 150). For example, "149.5" shows it, while "150", "-1" or "abc" hide it.
        edtQjdcsxc.addTextChangedListener(new TextWatcher() {
            //变化前
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            //内容变化中
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            //一次变化内容后
            @Override
            public void afterTextChanged(Editable s) {
                String str = edtQjdcsxc.getText().toString().trim();
                //初始行程为0到150之间的数字时显示行程报警值
                if(CommonClass.isNumber(str)) {
                    // The same [0, 150) range is enforced again in okClick, so the two checks must
                    // change together.
                    if ((Float.parseFloat(str) >= (float) 0) && (Float.parseFloat(str) < (float) 150 )) {
                        tvQjdxcbjz.setVisibility(View.VISIBLE);
                        edtQjdxcbjz.setVisibility(View.VISIBLE);
                    } else {
                        tvQjdxcbjz.setVisibility(View.INVISIBLE);
                        edtQjdxcbjz.setVisibility(View.INVISIBLE);
                    }
                }
                else{
                    tvQjdxcbjz.setVisibility(View.INVISIBLE);
                    edtQjdxcbjz.setVisibility(View.INVISIBLE);
                }
            }
        });

    }



    /**
     * Applies the colour theme for getCkqbh1_3 (1 and 2 have their own drawable and colour; any
     * other value uses set 1), then copies every ctu setting into the views. The visibility
     * conditions here are mirrored in okClick's validation and saving.
     */
    private void loadpzwj(){
        Drawable d = getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
        int  tvclor = getResources().getColor(R.color.back1);
        if(ctu.getCkqbh1_3()==1){
            d = getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
            tvclor = getResources().getColor(R.color.back2);
        }
        else if(ctu.getCkqbh1_3()==2){
            d = getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
            tvclor = getResources().getColor(R.color.back3);
        }
        tvckqh.setTextColor(tvclor);
        tvtitle.setTextColor(tvclor);
        tvTime.setTextColor(tvclor);
        btnSyjk.setBackground(d);
        btnCssz.setBackground(d);
        btnSjqx.setBackground(d);
        btnSykz.setBackground(d);
        btnWjgl.setBackground(d);

        int textclolor = getResources().getColor(R.color.whiteGray);
        btnSyjk.setTextColor(textclolor);
        btnCssz.setTextColor(textclolor);
        btnSjqx.setTextColor(textclolor);
        btnSykz.setTextColor(textclolor);
        btnWjgl.setTextColor(textclolor);
        // Model 12 shows a 1-based number, for example getCkqbh1_3 0 gives " 1#". Model 13 shows
        // one of two labels for values 0 and 1, and keeps whatever text was there for other
        // values.
        if(ctu.getYqxh()==12) {
            tvckqh.setVisibility(View.VISIBLE);
            tvckqh.setText(" " +String.valueOf(ctu.getCkqbh1_3()+1)+"#");
        }
        else if(ctu.getYqxh()==13) {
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

        // Style values above 26 leave the button's visibility as the layout sets it.
        if(ctu.getpStyle()<20){
            btnCdsy.setVisibility(View.GONE);
        }
        else if((ctu.getpStyle()>=20) && (ctu.getpStyle()<=26)){
            btnCdsy.setVisibility(View.VISIBLE);
        }
        if(ctu.isProbeginer()) {
            txtText.setText("以下各项参数输入或修改完成后，按确定键保存生效！");
            txtText.setTextColor(Color.BLUE);
        }
        else{
            txtText.setText("以下各项参数输入或修改完成后，按下一步键保存生效！");
            txtText.setTextColor(Color.BLUE);
        }

        // Grouping is off so that 1234.5 appears as "1234.5" rather than "1,234.5". The default
        // instance keeps at most three fraction digits, so 0.12345 is shown as "0.123".
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);

        // A stored zero leaves the field blank. okClick rejects a blank mandatory field, so the
        // user must type a value before saving.
        if (ctu.getWokTime() != 0) {
            edtJzbhtime.setText(String.valueOf(ctu.getWokTime()).trim());
        }

        if (ctu.getWyLim() != 0f)
            edtZdcj.setText(nf.format(ctu.getWyLim()));
        if (ctu.getBjycj() != 0f)
            edtBjycj.setText(nf.format(ctu.getBjycj()));
        if (ctu.getWyOver() != 0f)
            edtWybj.setText(nf.format(ctu.getWyOver()));
        // The rebound-clear field applies only when getYqms is "gdgzpy" and pStyle is 0, 1 or 5.
        // okClick repeats this exact condition for both validation and saving.
        if(ctu.getYcinfo().getYqms().equals("gdgzpy")&&((ctu.getpStyle() == 0) || (ctu.getpStyle() == 1) ||  (ctu.getpStyle() == 5))){
            tvWyftqc.setVisibility(View.VISIBLE);
            edtWyftqc.setVisibility(View.VISIBLE);
            if (ctu.getWyftqc() != 0f) {
                edtWyftqc.setText(nf.format(ctu.getWyftqc()));
            }
        } else{
            tvWyftqc.setVisibility(View.INVISIBLE);
            edtWyftqc.setVisibility(View.INVISIBLE);
        }

        // The jack-stroke group needs getLxwytd 1, getCkqbb of at least 41 and WyType 3 or 5;
        // okClick repeats this condition three times. The alarm field is always read-only here.
        if((ctu.getLxwytd()==1)&&(ctu.getCkqbb()>=41)&&((ctu.getWyType()==3)||(ctu.getWyType()==5))){
            lQjdxc.setVisibility(View.VISIBLE);
            edtQjdxcbjz.setEnabled(false);
            if (ctu.getQjdxcbjz() != 0f) {//设置千斤顶行程报警值 本代码适用于型号41及以上
                edtQjdxcbjz.setText(nf.format(ctu.getQjdxcbjz()));
            }
            // In probeginer mode the initial stroke is locked. Otherwise it is editable with a
            // hint. In both cases a negative stored stroke (okClick stores -1 for non-numeric
            // input) hides the alarm field.
            if(ctu.isProbeginer()){//新手
                edtQjdcsxc.setHint("");
                edtQjdcsxc.setEnabled(false);
                if (ctu.getQjdcsxc() >= (float)0 ) {//设置千斤顶初始行程 本代码适用于型号41及以上
                    // setText triggers the TextWatcher from loadkj; the explicit visibility calls
                    // below then decide the final state.
                    edtQjdcsxc.setText(nf.format(ctu.getQjdcsxc()));
                    tvQjdxcbjz.setVisibility(View.VISIBLE);
                    edtQjdxcbjz.setVisibility(View.VISIBLE);
                }
                else{
                    tvQjdxcbjz.setVisibility(View.INVISIBLE);
                    edtQjdxcbjz.setVisibility(View.INVISIBLE);
                }
            }
            else{//老手
                edtQjdcsxc.setHint("150以内的数字");
                edtQjdcsxc.setEnabled(true);
                if (ctu.getQjdcsxc() >= (float)0 ) {//设置千斤顶初始行程 本代码适用于型号41及以上
                    edtQjdcsxc.setText(nf.format(ctu.getQjdcsxc()));
                    tvQjdxcbjz.setVisibility(View.VISIBLE);
                    edtQjdxcbjz.setVisibility(View.VISIBLE);
                }
                else{
                    tvQjdxcbjz.setVisibility(View.INVISIBLE);
                    edtQjdxcbjz.setVisibility(View.INVISIBLE);
                }
            }
        }
        else{
            lQjdxc.setVisibility(View.GONE);
        }

        if (ctu.isBooljltsy()) {
           swtTsy.setChecked(true);
        }
        else{
            swtTsy.setChecked(false);
        }

        if (ctu.isBoolkbbj()) {
            swtKbbj.setChecked(true);
        }
        else{
            swtKbbj.setChecked(false);
        }
        // A stored code of 0 selects the first label; any other code selects the second.
        if(ctu.getLjxzbh()==0){
            spljxzbh.setSelection(0);
        }
        else{
            spljxzbh.setSelection(1);
        }
        // Code 2 means off and any other code means on; okClick writes back only 0 or 2.
        if(ctu.getBjtsy()==2){
            swtbjtsy.setChecked(false);
        }
        else{
            swtbjtsy.setChecked(true);
        }

        // The overvoltage field is shown for styles 0, 1, 5 and 7. The unit label is kPa for style
        // 0 and kN for the other three.
        if ((ctu.getpStyle() == 0) || (ctu.getpStyle() == 1) ||  (ctu.getpStyle() == 5) || (ctu.getpStyle() == 7)) { //过压欠压保护适用的四种模式
            tvgyqybh.setVisibility(View.VISIBLE);
            edtgyqybh.setVisibility(View.VISIBLE);
        	if (ctu.getpStyle() == 0)
                tvgyqybh.setText("过压欠压保护(kPa)：");
            else
                tvgyqybh.setText("过压欠压保护(kN)：");
        }
        else{
            tvgyqybh.setVisibility(View.INVISIBLE);
            edtgyqybh.setVisibility(View.INVISIBLE);
        }

        if (ctu.getGyqybh() != 0f) {
            edtgyqybh.setText(nf.format(ctu.getGyqybh()));
        }

        // Raises the guard so that the SMS listener ignores the programmatic setChecked that
        // follows.
        loadingBjdxts = true;
        if(ctu.getBjdxts()==1){
            swtBjdxts.setChecked(true);
        }
        else{
            swtBjdxts.setChecked(false);
        }
        // Cleared straight away, so any later user toggle opens the dialog again.
        loadingBjdxts = false;

        if (ctu.isWywlj()) {
            spwywlj.setSelection(0);
        }
        else{
            spwywlj.setSelection(1);
        }

        if(ctu.getJlbtimejg()==0){
            spjlbtimejg.setSelection(0);
        }
        else{
            spjlbtimejg.setSelection(1);
        }

        if (ctu.isZdjjt()) {
            swtzdjjt.setChecked(true);
        }
        else{
            swtzdjjt.setChecked(false);
        }

        // This only hides the switch. In every other case its visibility is left as the layout
        // defines it.
        if((ctu.getpStyle()==4)||(ctu.getDbYl()!=3)){
            tvzdjjt.setVisibility(View.INVISIBLE);
            swtzdjjt.setVisibility(View.INVISIBLE);
        }

        // The label reflects what okClick does afterwards: probeginer mode stays on this screen,
        // while the other mode moves on to the next screen.
        if(ctu.isProbeginer()){
            btnOk.setText("确定");
        }
        else{
            btnOk.setText("下一步");
        }
    }

    /**
     * Margins are in pixels and are applied only when the view's layout params support margins;
     * otherwise the call does nothing. requestLayout makes the new margins take effect.
     */
    public void margin(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Returns to whatever screen is below this one in the back stack; passing 0, 0 turns off the
     * transition animation.
     */
    public void syjkClick(View source) {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Each navigation handler starts its target and then finishes this screen, so it is not left
     * in the back stack. finish also stops the clock timer.
     */
    public void csszClick(View source) {
        Intent intent=new Intent();
        intent.setClass(this, SearchwirelessActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    public void sjszClick(View source) {

    }

    public void sykzClick(View source) {
        Intent intent=new Intent();
        intent.setClass(this, ShiyankongzhiActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Resets Hzbhzcjb to 0 in ctu before the record screen opens.
     */
    public void sjqxClick(View source) {
        ctu.setHzbhzcjb(0);
        Intent intent=new Intent();
        intent.setClass(this, JilubiaoActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    public void wjglClick(View source) {
        Intent intent=new Intent();
        intent.setClass(this, ShiyanwenjianActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    public void gcxxClick(View source) {
        Intent intent=new Intent();
        intent.setClass(this, CanshushezhiActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    public void cdsyClick(View source) {
        Intent intent=new Intent();
        intent.setClass(this, CedianshiyiActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
    public void gfxzClick(View source) {
        Intent intent=new Intent();
        intent.setClass(this, GuifanxuanzeActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
    public void kzcsClick(View source) {
        Intent intent=new Intent();
        intent.setClass(this, KongzaicanshuActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
    public void xtClick(View source) {

    }
    /**
     * The sixth tap within one reset window opens the front-end settings screen. The counter is
     * cleared first, so returning here starts a fresh count.
     */
    public void tvShezhiClick(View source){
        qdszc = qdszc + 1;
        if(qdszc>5){
            qdszc=0;
            Intent intent=new Intent();
            intent.setClass(this, QianduanShezhiActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }
    }
    /**
     * Checks the four mandatory fields in an else-if chain, showing the first failure in red. The
     * conditional fields then use early returns. Nothing is written to ctu until every check has
     * passed.
     */
    public void okClick(View view) {

        if (edtJzbhtime.getText().toString().trim().length() == 0){
            txtText.setText("加载保护时间不能为空！");
            txtText.setTextColor(Color.RED);
        }
        else if(!(CommonClass.isInteger(edtJzbhtime.getText().toString().trim()))){
            txtText.setText("加载保护时间必须为整数！");
            txtText.setTextColor(Color.RED);
        }
        else if (edtZdcj.getText().toString().trim().length() == 0){
            txtText.setText("位移最大报警值不能为空！");
            txtText.setTextColor(Color.RED);
        }
        else if(!(CommonClass.isNumber(edtZdcj.getText().toString().trim()))){
            txtText.setText("位移最大报警值必须为数字！");
            txtText.setTextColor(Color.RED);
        }
        else if (edtBjycj.getText().toString().trim().length() == 0){
            txtText.setText("位移不均匀报警值不能为空！");
            txtText.setTextColor(Color.RED);
        }
        else if(!(CommonClass.isNumber(edtBjycj.getText().toString().trim()))){
            txtText.setText("位移不均匀报警值必须为数字！");
            txtText.setTextColor(Color.RED);
        }
        else if (edtWybj.getText().toString().trim().length() == 0){
            txtText.setText("位移量程报警值不能为空！");
            txtText.setTextColor(Color.RED);
        }
        else if(!(CommonClass.isNumber(edtWybj.getText().toString().trim()))){
            txtText.setText("位移量程报警值必须为数字！");
            txtText.setTextColor(Color.RED);
        }
        else {
            // With isJzzdy, the value must be at least five times getIniBzLim: for a limit of 20,
            // anything under 100 is rejected. Otherwise it must be at least half of getIniDjHz:
            // for 30, anything under 15 is rejected.
            if ((ctu.getpStyle() == 0) || (ctu.getpStyle() == 1) || (ctu.getpStyle() == 5) || (ctu.getpStyle() == 7)) {//过压欠压保护适用的四种模式
                if (edtgyqybh.getText().toString().trim().length() == 0) {
                    txtText.setText("过压欠压保护值不能为空！");
                    txtText.setTextColor(Color.RED);
                    return;
                }
                else if(!(CommonClass.isNumber(edtgyqybh.getText().toString().trim()))){
                    txtText.setText("过压欠压保护值必须为数字！");
                    txtText.setTextColor(Color.RED);
                    return;
                }
                else {
                    if(ctu.isJzzdy()) {
                        if (Float.parseFloat(edtgyqybh.getText().toString().trim()) < (ctu.getIniBzLim() * 5)) {
                            txtText.setText("过压欠压保护值不得小于补载下限的5倍！");
                            txtText.setTextColor(Color.RED);
                            return;
                        }
                    }
                    else{
                        if (Float.parseFloat(edtgyqybh.getText().toString().trim()) < (ctu.getIniDjHz() * 0.5f)) {
                            txtText.setText("过压欠压保护值不得小于单级荷载的一半！");
                            txtText.setTextColor(Color.RED);
                            return;
                        }
                    }
                }
            }
            // Runs only when the rebound-clear field is visible, using the same condition as
            // loadpzwj.
            if(ctu.getYcinfo().getYqms().equals("gdgzpy")&&((ctu.getpStyle() == 0) || (ctu.getpStyle() == 1) ||  (ctu.getpStyle() == 5))){
                if (edtWyftqc.getText().toString().trim().length() == 0) {
                    txtText.setText("位移反弹清除限值不能为空！");
                    txtText.setTextColor(Color.RED);
                    return;
                }
                else if(!(CommonClass.isNumber(edtWyftqc.getText().toString().trim()))){
                    txtText.setText("位移反弹清除限值必须为数字！");
                    txtText.setTextColor(Color.RED);
                    return;
                }
            }
            //以下为检查千斤顶初始行程 本代码适用于型号41及以上
            if((ctu.getLxwytd()==1)&&(ctu.getCkqbb()>=41)&&((ctu.getWyType()==3)||(ctu.getWyType()==5))){
                //行程为数字时检查范围
                if(CommonClass.isNumber(edtQjdcsxc.getText().toString().trim())){
                    // Only numeric text is range-checked, and the range is [0, 150), so "150" is
                    // rejected. Empty or non-numeric text passes here and is saved as -1 further
                    // down.
                    if((Float.parseFloat(edtQjdcsxc.getText().toString().trim())>=(float)0) && (Float.parseFloat(edtQjdcsxc.getText().toString().trim())<(float)150))
                    {}
                    else {
                        txtText.setText("千斤顶初始行程必须为大于等于0，且小于150的数字！");
                        txtText.setTextColor(Color.RED);
                        return;
                    }
                }
            }

            // All four strings passed validation above. The existing Ybqtdjs line adds the change
            // in protection time: for example, old 120 and new 180 add 60, which is why it runs
            // before setWokTime.
            String  jzbhtime = edtJzbhtime.getText().toString().trim();
            String  zdcj  = edtZdcj.getText().toString().trim();
            String  bjycj = edtBjycj.getText().toString().trim();
            String  wybj = edtWybj.getText().toString().trim();
            // The change in protection time is added while getWokTime() still holds the old value.
            ctu.setYbqtdjs(ctu.getYbqtdjs()+(Integer.parseInt(jzbhtime)-ctu.getWokTime()));
            //将读取到的参数存储到全局参数里面
            ctu.setWokTime(Integer.parseInt(jzbhtime));
            ctu.setWyLim(Float.parseFloat(zdcj));
            ctu.setBjycj(Float.parseFloat(bjycj));
            ctu.setWyOver(Float.parseFloat(wybj));

            // When the overvoltage field does not apply, Gyqybh is still overwritten, with 100.
            String gyqybh = "100";//默认值 100
            if ((ctu.getpStyle() == 0) || (ctu.getpStyle() == 1) || (ctu.getpStyle() == 5) || (ctu.getpStyle() == 7)) { //过压欠压保护适用的四种模式
                gyqybh = edtgyqybh.getText().toString().trim();
            }
            ctu.setGyqybh(Float.parseFloat(gyqybh));
            //位移反弹清除限值
            if(ctu.getYcinfo().getYqms().equals("gdgzpy")&&((ctu.getpStyle() == 0) || (ctu.getpStyle() == 1) ||  (ctu.getpStyle() == 5))){
                String wyftqc = edtWyftqc.getText().toString().trim();
                if(CommonClass.isNumber(wyftqc))
                    ctu.setWyftqc(Float.parseFloat(wyftqc));
                else
                    ctu.setWyftqc(0.2f);
            }
            //本代码适用于型号41及以上
            if((ctu.getLxwytd()==1)&&(ctu.getCkqbb()>=41)&&((ctu.getWyType()==3)||(ctu.getWyType()==5))){
                //千斤顶初始行程
                String qjdcsxc = edtQjdcsxc.getText().toString().trim();
                // Empty or non-numeric text is stored as -1. loadpzwj treats that as "hide the
                // alarm field", and the list update below skips it.
                if(CommonClass.isNumber(qjdcsxc))
                    ctu.setQjdcsxc(Float.parseFloat(qjdcsxc));
                else
                    ctu.setQjdcsxc((float)-1);
            }
            ctu.setBooljltsy(swtTsy.isChecked());
            ctu.setBoolkbbj(swtKbbj.isChecked());
            // Compares the label text, so it must match the first entry of the spinner array in
            // loadkj.
            if(spljxzbh.getSelectedItem().toString().trim().equals("强停油泵")){
                ctu.setLjxzbh(0);
            }
            else{
                ctu.setLjxzbh(1);
            }
            // On maps to 0 and off maps to 2, which are the codes loadpzwj reads.
            if(swtbjtsy.isChecked()){
                ctu.setBjtsy(0);
            }
            else{
                ctu.setBjtsy(2);
            }

            ctu.setBjdxts(swtBjdxts.isChecked()?1:0);
            if(spwywlj.getSelectedItem().toString().trim().equals("检测")){
                ctu.setWywlj(true);
            }
            else{
                ctu.setWywlj(false);
            }
            if(spjlbtimejg.getSelectedItem().toString().trim().equals("理论时间")){
                ctu.setJlbtimejg(0);
            }
            else{
                ctu.setJlbtimejg(1);
            }
            ctu.setZdjjt(swtzdjjt.isChecked());
            // Must run after every ctu setter above, because WriteFile reads its values back from
            // ctu.
            WriteFile();
            // In probeginer mode, entries 8–12 and, when applicable, 37 of getLst_db receive
            // two-decimal strings, for example 12.5 becomes "12.50". The whole set is then written
            // to the project file.
            if((ctu.isProbeginer())){
                //修改数据表数据
                (ctu.getLst_db().get(8)).setSinfo2(String.format("%.2f", ctu.getWyLim()));
                ctu.getLst_db().get(9).setSinfo2(String.format("%.2f", ctu.getBjycj()));
                ctu.getLst_db().get(10).setSinfo2(String.format("%d", ctu.getWokTime()));
                ctu.getLst_db().get(11).setSinfo2(String.format("%.2f", ctu.getWyOver()));
                ctu.getLst_db().get(12).setSinfo2(String.format("%.2f", ctu.getMgsb()));
                if((ctu.getLxwytd()==1)&&(ctu.getCkqbb()>=41)&&((ctu.getWyType()==3)||(ctu.getWyType()==5))&&(ctu.getQjdcsxc()>=(float)0)){
                    ctu.getLst_db().get(37).setSinfo1(String.format("%.2f", ctu.getQjdcsxc()));
                }
                try {
                    CommonClass.WriteSjinfoFile(ctu,ctu.getProFileName());
                } catch (IOException e) {
                    // By this point ctu and the config table already hold the new values; only the
                    // file write failed, and the message says so.
                    e.printStackTrace();
                    txtText.setText("参数保存失败！");
                    txtText.setTextColor(Color.RED);
                    return;
                }

                // A protection time above 300 is still saved but is shown with a red warning. In
                // the other mode the same check keeps the user on this screen instead of moving
                // on.
                if (Integer.parseInt(edtJzbhtime.getText().toString().trim()) > 300) {
                    txtText.setText("参数保存成功,但加载保护时间过大可能失去保护作用!");
                    txtText.setTextColor(Color.RED);
                } else {
                    txtText.setText("参数保存成功！");
                    txtText.setTextColor(Color.BLUE);
                }
            }
            else{

                if(Integer.parseInt(edtJzbhtime.getText().toString().trim())>300){
                    txtText.setText("参数保存成功,但加载保护时间过大可能失去保护作用!");
                    txtText.setTextColor(Color.RED);
                }
                else {
                    Intent intent=new Intent();
                    intent.setClass(this, ShiyankongzhiActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        }
    }
    /**
     * Writes 15 ctu values as strings into the getCfgtbname table of getMysqlconfig. Booleans
     * become "true" or "false" and floats their Java text, for example "0.2". Every key is written
     * whether or not its field was visible; the phone number is saved separately by the SMS
     * dialog.
     */
    public void WriteFile(){
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"woktime", String.valueOf(ctu.getWokTime()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"wylim", String.valueOf(ctu.getWyLim()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"bjycj", String.valueOf(ctu.getBjycj()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"wyover", String.valueOf(ctu.getWyOver()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"gyqybh", String.valueOf(ctu.getGyqybh()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"wyftqc", String.valueOf(ctu.getWyftqc()));
        //本代码适用于型号41及以上
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"qjdcsxc", String.valueOf(ctu.getQjdcsxc()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"booljltsy", String.valueOf(ctu.isBooljltsy()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"boolkbbj", String.valueOf(ctu.isBoolkbbj()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"bjtsy", String.valueOf(ctu.getBjtsy()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"bjdxts", String.valueOf(ctu.getBjdxts()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"ljxzbh", String.valueOf(ctu.getLjxzbh()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"wywlj", String.valueOf(ctu.isWywlj()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"jlbtimejg", String.valueOf(ctu.getJlbtimejg()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"zdjjt", String.valueOf(ctu.isZdjjt()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.xitong, menu);
        return true;
    }


    /**
     * Stops the clock before the screen closes and nulls both objects, so no tick reaches the
     * handler from this timer again.
     */
    @Override
    public void finish() {
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        timer = null;
        task = null;
        super.finish();
    }

    /**
     * Also cancels here, for when the activity is destroyed without finish being called; a second
     * cancel has no further effect.
     */
    @Override
    protected void onDestroy() {//Activity销毁时执行
        super.onDestroy();
        if (timer != null) timer.cancel();
        if (task != null) task.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            data.getExtras().getString("mlh", "");
        }
    }

    /**
     * Packs the dialog's texts and mode into extras and opens it for a result. The request code is
     * getCkqbh1_3 + 1, for example 0 gives 1, and the result arrives in onActivityResult.
     */
    private void getCustomDialog(ConstantUtils ctu, String mlh, String tvtitle, String message, String buttontext, String modle){
        int requstcode = ctu.getCkqbh1_3()+1;
        Intent intentc = new Intent(this, CustomDialogActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("mlh", mlh);
        bundle.putInt("ckqbh1_3", ctu.getCkqbh1_3());
        bundle.putString("tvtitle", tvtitle);
        bundle.putString("tvmessage", message);
        bundle.putString("btntitle", buttontext);
        bundle.putString("biaoshi", modle);
        intentc.putExtras(bundle);
        startActivityForResult(intentc, requstcode);
        overridePendingTransition(0, 0);
    }
}
