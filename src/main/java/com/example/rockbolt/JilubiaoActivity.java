package com.example.rockbolt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.MyHScrollView;
import com.example.rockbolt.utils.ShuJuFiledbzh;
import com.example.rockbolt.utils.ShuJuFilezhuanhuan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class JilubiaoActivity extends Activity {
    /**
     * Header row of the table; it holds the horizontalScrollView1 whose scroll position every row
     * follows.
     */
    LinearLayout mHead; //表头  
    ListView lv;
    MyAdapter myAdapter;
    /**
     * Header cells for up to eight displacement columns, indexed to match getWylist() in each row;
     * in mode 0, BindListView shows the first four and shows cells 4 to 7 only for styles 21 to 26
     * or where getSjwytd()[i] is 1.
     */
    private TextView[] txt_wy = new TextView[8];
    /**
     * Header cells for up to eight load columns, each shown only where getSjhz8xxtd()[i] is 1, and
     * indexed like getHz8xxlist() in each row.
     */
    private TextView[] txt_hzlist = new TextView[8];

    /**
     * Separator views paired by index with txt_wy and txt_hzlist; each separator is shown or
     * hidden together with its cell so the column borders match the visible cells.
     */
    private View[] view_wy = new View[8];
    private View[] view_hzlist = new View[8];
    private Button btnSyjk, btnCssz, btnSjqx, btnSjsz, btnSykz, btnWjgl,
                btnJlb, btnHzb, btnHzwyb,
                btnQx1, btnQx2, btnZtcs, btnHzxq;
    private TextView txt_num, txt_hz, txt_yy, txt_time, txt_timejg, txt_average, txt_xunhuan, txt_lxwy, txt_bxml, txt_txml;
    private View view_num, view_hz, view_yy, view_time, view_timejg, view_average, view_xunhuan, view_lxwy, view_bxml, view_txml;
    private TextView tvtitle, tvTwtbh, tvTime, tvckqh, txtText;
    private LinearLayout ltitle;

    /**
     * Settings object for the selected channel, taken from the shared CommonClass.Par array; click
     * handlers write the table mode into it before starting the next screen, so the new instance
     * reads the mode from here.
     */
    private ConstantUtils ctu;
    /**
     * Column width in pixels, set by BindListView from a dp value per mode and style (74, 93, 95,
     * 111 or 133 dp) and read again by getView for every row; three wide columns use twice this
     * width.
     */
    private int wsize = 0;
    /**
     * Rows currently shown; BindListView replaces this list, and MyAdapter reads its size and its
     * entries by position, so it starts empty rather than null to give a count of 0 before
     * binding.
     */
    private ArrayList<ShuJuFilezhuanhuan> lst_newdb = new ArrayList<ShuJuFilezhuanhuan>();

    /**
     * Timer runs its task on its own background thread, so the task only posts a message and
     * leaves the view updates to handler.
     */
    Timer timer = new Timer();
    /**
     * TimerTask任务
     */
    TimerTask task = new TimerTask() {
        public void run() {
            //通过Handler发送消息
            Message message = new Message();
            // Message code 1 is the only case handler acts on; any other value falls to the empty
            // default branch.
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * Created during field initialisation on the thread that constructs the activity, so
     * handleMessage runs on that thread's looper, where the TextViews may be changed.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The displayed time comes from ctu.getCurTime() rather than the device clock,
                    // so it shows whatever time the settings object holds at each tick.
                    Date curDate = ctu.getCurTime();
                    String timeText = formatter.format(curDate);
                    tvTime.setText(timeText);
                    // Styles below 20 show two values joined by a dash, for example "A" and "7"
                    // give "A-7", but only when both are non-empty; otherwise the label keeps its
                    // previous text. Styles 20 to 26 show getSjzh() alone, and styles above 26
                    // leave the label unchanged.
                    if (ctu.getSjpStyle() < 20) {
                        if (!ctu.getSjlsh().equals("") && !ctu.getSjzh().equals(""))
                            tvTwtbh.setText(ctu.getSjlsh() + "-" + ctu.getSjzh());
                    } else{
                        if ((ctu.getSjpStyle() >= 20 && ctu.getSjpStyle() <= 26)) {
                            tvTwtbh.setText(ctu.getSjzh());
                        }
                    }

                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because window features
        // cannot be changed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.jilubiao);
        // The channel index CommonClass.Parcurctr selects which shared settings entry this screen
        // reads and writes for its whole lifetime.
        ctu = CommonClass.Par[CommonClass.Parcurctr];

        // A portrait start asks for landscape, because the table is laid out as a wide row of
        // columns.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //设置当前layout为landscape模式
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // loadkj must run before loadpzwj and BindListView, since both of those set text, colour
        // and visibility on the views it looks up.
        loadkj();
        loadpzwj();

        // The first tick comes after 1 ms and later ticks every 1000 ms, so the clock label is
        // filled almost at once instead of staying blank for a second.
        timer.schedule(task, 1, 1000);
        // Called last because it needs myAdapter and every header view created in loadkj.
        BindListView();
    }

    /**
     * Binds the activity's own header cells; getView looks up the same ids again inside each
     * inflated row, which is how a header cell and a row cell pair up by id.
     */
    private void loadkj() {
        tvtitle = (TextView) findViewById(R.id.tvtitle);
        tvTwtbh = (TextView) findViewById(R.id.textView1);
        tvTime = (TextView) findViewById(R.id.textView5);
        tvckqh = (TextView) findViewById(R.id.tvckqh);

        ltitle = (LinearLayout) findViewById(R.id.linearLayout1);

        btnSyjk = (Button) findViewById(R.id.btnSyjk);
        btnCssz = (Button) findViewById(R.id.btnCssz);
        btnSjqx = (Button) findViewById(R.id.btnSjqx);
        btnSjsz = (Button) findViewById(R.id.btnSjsz);
        btnSykz = (Button) findViewById(R.id.btnSykz);
        btnWjgl = (Button) findViewById(R.id.btnWjgl);

        btnJlb = (Button) findViewById(R.id.btnJlb);
        btnHzb = (Button) findViewById(R.id.btnHzb);
        btnHzwyb = (Button) findViewById(R.id.btnHzcjb);
        btnQx1 = (Button) findViewById(R.id.btnQx1);
        btnQx2 = (Button) findViewById(R.id.btnQx2);
        btnZtcs = (Button) findViewById(R.id.btnZtcs);
        btnHzxq = (Button) findViewById(R.id.btnHzxq);

        txt_num = (TextView) findViewById(R.id.txt_num);
        txt_hz = (TextView) findViewById(R.id.txt_hz);
        txt_yy = (TextView) findViewById(R.id.txt_yy);
        txt_time = (TextView) findViewById(R.id.txt_time);
        txt_timejg = (TextView) findViewById(R.id.txt_timejg);
        txt_average = (TextView) findViewById(R.id.txt_average);
        txt_xunhuan = (TextView) findViewById(R.id.txt_xunhuan);

        txt_wy[0] = (TextView) findViewById(R.id.txt_wy1);
        txt_wy[1] = (TextView) findViewById(R.id.txt_wy2);
        txt_wy[2] = (TextView) findViewById(R.id.txt_wy3);
        txt_wy[3] = (TextView) findViewById(R.id.txt_wy4);
        txt_wy[4] = (TextView) findViewById(R.id.txt_wy5);
        txt_wy[5] = (TextView) findViewById(R.id.txt_wy6);
        txt_wy[6] = (TextView) findViewById(R.id.txt_wy7);
        txt_wy[7] = (TextView) findViewById(R.id.txt_wy8);

        txt_hzlist[0] = (TextView) findViewById(R.id.txt_hz1);
        txt_hzlist[1] = (TextView) findViewById(R.id.txt_hz2);
        txt_hzlist[2] = (TextView) findViewById(R.id.txt_hz3);
        txt_hzlist[3] = (TextView) findViewById(R.id.txt_hz4);
        txt_hzlist[4] = (TextView) findViewById(R.id.txt_hz5);
        txt_hzlist[5] = (TextView) findViewById(R.id.txt_hz6);
        txt_hzlist[6] = (TextView) findViewById(R.id.txt_hz7);
        txt_hzlist[7] = (TextView) findViewById(R.id.txt_hz8);

        txt_lxwy = (TextView) findViewById(R.id.txt_lxwy);
        txt_bxml = (TextView) findViewById(R.id.txt_bxml);
        txt_txml = (TextView) findViewById(R.id.txt_txml);

        view_num = (View) findViewById(R.id.view_num);
        view_hz = (View) findViewById(R.id.view_hz);
        view_yy = (View) findViewById(R.id.view_yy);
        view_time = (View) findViewById(R.id.view_time);
        view_timejg = (View) findViewById(R.id.view_timejg);
        view_average = (View) findViewById(R.id.view_average);
        view_xunhuan = (View) findViewById(R.id.view_xunhuan);


        view_wy[0] = (View) findViewById(R.id.view_wy1);
        view_wy[1] = (View) findViewById(R.id.view_wy2);
        view_wy[2] = (View) findViewById(R.id.view_wy3);
        view_wy[3] = (View) findViewById(R.id.view_wy4);
        view_wy[4] = (View) findViewById(R.id.view_wy5);
        view_wy[5] = (View) findViewById(R.id.view_wy6);
        view_wy[6] = (View) findViewById(R.id.view_wy7);
        view_wy[7] = (View) findViewById(R.id.view_wy8);

        view_hzlist[0] = (View) findViewById(R.id.view_hz1);
        view_hzlist[1] = (View) findViewById(R.id.view_hz2);
        view_hzlist[2] = (View) findViewById(R.id.view_hz3);
        view_hzlist[3] = (View) findViewById(R.id.view_hz4);
        view_hzlist[4] = (View) findViewById(R.id.view_hz5);
        view_hzlist[5] = (View) findViewById(R.id.view_hz6);
        view_hzlist[6] = (View) findViewById(R.id.view_hz7);
        view_hzlist[7] = (View) findViewById(R.id.view_hz8);
        
        view_lxwy = (View) findViewById(R.id.view_lxwy);
        view_bxml = (View) findViewById(R.id.view_bxml);
        view_txml = (View) findViewById(R.id.view_txml);

        mHead = (LinearLayout)findViewById(R.id.head);
        // Rows are inflated from R.layout.jilubiaohead, the same ids as the header, so every row
        // has the matching set of cells and its own horizontalScrollView1.
        myAdapter = new MyAdapter(this, R.layout.jilubiaohead);
        mHead.setBackgroundColor(Color.parseColor("#D0E3F2"));  
        // The head and the list share one listener type, so a horizontal drag on either one moves
        // the head's scroll view, and the rows follow it through OnScrollChangedListenerImp.
        mHead.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
        
        lv = (ListView)findViewById(R.id.listView_jilubiao);  
		lv.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
    }


    /**
     * Chooses a colour set from getCkqbh1_3(): 1 selects sd2 and back2, 2 selects sd3 and back3,
     * and 0 or any other value keeps the defaults sd1 and back1.
     */
    private void loadpzwj() {
        Drawable drawable = getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
        int tvclor = getResources().getColor(R.color.back1);
        if (ctu.getCkqbh1_3() == 1) {
            drawable = getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
            tvclor = getResources().getColor(R.color.back2);
        } else if (ctu.getCkqbh1_3() == 2) {
            drawable = getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
            tvclor = getResources().getColor(R.color.back3);
        }

        tvckqh.setTextColor(tvclor);
        tvtitle.setTextColor(tvclor);
        tvTwtbh.setTextColor(tvclor);
        tvTime.setTextColor(tvclor);

        // The five navigation buttons share the drawable chosen above and then get the same
        // whiteGray text colour.
        btnSyjk.setBackground(drawable);
        btnCssz.setBackground(drawable);
        btnSjsz.setBackground(drawable);
        btnSykz.setBackground(drawable);
        btnWjgl.setBackground(drawable);

        int textclolor = getResources().getColor(R.color.whiteGray);
        btnSyjk.setTextColor(textclolor);
        btnCssz.setTextColor(textclolor);
        btnSjsz.setTextColor(textclolor);
        btnSykz.setTextColor(textclolor);
        btnWjgl.setTextColor(textclolor);

        // Model 12 shows the channel number counted from one, for example getCkqbh1_3() of 2 gives
        // " 3#". Model 13 maps 0 and 1 to two fixed labels and leaves the text unchanged for other
        // values. Any other model hides the label.
        if (ctu.getYqxh() == 12) {
            tvckqh.setVisibility(View.VISIBLE);
            tvckqh.setText(" " + String.valueOf(ctu.getCkqbh1_3() + 1) + "#");
        } else if (ctu.getYqxh() == 13) {
            tvckqh.setVisibility(View.VISIBLE);
            if (ctu.getCkqbh1_3() == 0) {
                tvckqh.setText("垂直");
            } else if (ctu.getCkqbh1_3() == 1) {
                tvckqh.setText("水平");
            }
        } else {
            tvckqh.setVisibility(View.GONE);
            tvckqh.setText("");
        }

        // Runs CommonClass.GetSjFileBaseInfo on every settings entry in CommonClass.Par, not only
        // on ctu, before BindListView builds rows from ctu.
        for (int i = 0; i < CommonClass.Par.length; i++) {
            CommonClass.GetSjFileBaseInfo(CommonClass.Par[i]);
        }

        // The extra-detail button is shown only when getHz8XX() is exactly 1.
        if (ctu.getHz8XX() == 1) {
            btnHzxq.setVisibility(View.VISIBLE);
        } else {
            btnHzxq.setVisibility(View.GONE);
        }

        // Highlights the tab for the current mode with a white background and black text and gives
        // the other two a dark background and white text; any mode other than 0 or 1 is styled
        // like mode 2 here.
        if (ctu.getHzbhzcjb() == 0) {
            btnJlb.setBackgroundResource(R.drawable.gongchengbuttonwhite);
            btnHzwyb.setBackgroundResource(R.drawable.secondbuttondark);
            btnHzb.setBackgroundResource(R.drawable.secondbuttondark);
            btnJlb.setTextColor(Color.BLACK);
            btnHzwyb.setTextColor(Color.WHITE);
            btnHzb.setTextColor(Color.WHITE);
            tvtitle.setText("数据曲线-数据记录表");
        } else if (ctu.getHzbhzcjb() == 1) {
            btnJlb.setBackgroundResource(R.drawable.secondbuttondark);
            btnHzwyb.setBackgroundResource(R.drawable.gongchengbuttonwhite);
            btnHzb.setBackgroundResource(R.drawable.secondbuttondark);
            btnJlb.setTextColor(Color.WHITE);
            btnHzwyb.setTextColor(Color.BLACK);
            btnHzb.setTextColor(Color.WHITE);
            tvtitle.setText("数据曲线-荷载位移表");
        } else {
            btnJlb.setBackgroundResource(R.drawable.secondbuttondark);
            btnHzwyb.setBackgroundResource(R.drawable.secondbuttondark);
            btnHzb.setBackgroundResource(R.drawable.gongchengbuttonwhite);
            btnJlb.setTextColor(Color.WHITE);
            btnHzwyb.setTextColor(Color.WHITE);
            btnHzb.setTextColor(Color.BLACK);
            tvtitle.setText("数据曲线-数据汇总表");
        }

        // Style 4 and styles 21 to 26 offer only the record table; style 20 also offers the
        // load-displacement table; every other style offers all three. The record-table button is
        // never hidden here.
        if (ctu.getSjpStyle() == 4 || (ctu.getSjpStyle() > 20 && ctu.getSjpStyle() <= 26)) {
            btnHzwyb.setVisibility(View.GONE);
            btnHzb.setVisibility(View.GONE);
        } else if (ctu.getSjpStyle() == 20) {
            btnHzwyb.setVisibility(View.VISIBLE);
            btnHzb.setVisibility(View.GONE);
        } else {
            btnHzwyb.setVisibility(View.VISIBLE);
            btnHzb.setVisibility(View.VISIBLE);
        }

        // The second curve button is hidden for styles 6 and 20 only.
        if (ctu.getSjpStyle() == 6 || ctu.getSjpStyle() == 20) {
            btnQx2.setVisibility(View.GONE);
        } else {
            btnQx2.setVisibility(View.VISIBLE);
        }

        btnZtcs.setText("退出");
    }

    /**
     * Builds the row list and header for the current mode, then applies wsize to the header and
     * attaches the adapter. For a mode outside 0 to 2 none of the branches run, so lst_newdb keeps
     * its earlier contents and wsize stays 0.
     */
    private void BindListView() {
        if (ctu.getHzbhzcjb() == 0) {
            // Styles 21 to 26 take their rows from CommonClass.Bjzj_Showjlb(), which gets no
            // settings argument; every other style builds from ctu.
            if (ctu.getSjpStyle() > 20 && ctu.getSjpStyle() <= 26) {
                lst_newdb = CommonClass.Bjzj_Showjlb();
            } else {
                lst_newdb = CommonClass.Showjlb(ctu);
            }

            // Each style's header order matches the getter order in getView; for example style 3
            // moves the column after the number to the loop value, so a header change here needs
            // the same change in the mode-0 branch of getView.
            if (ctu.getSjpStyle() == 2) {
                txt_num.setText("序号");
                txt_hz.setText("荷载");
                txt_yy.setText("油压");
                txt_time.setText("时间");
                txt_timejg.setText("间隔");
                txt_average.setText("下平均");
                txt_xunhuan.setText("上平均");
                txt_xunhuan.setVisibility(View.VISIBLE);
                view_xunhuan.setVisibility(View.VISIBLE);

                txt_wy[0].setText("下沉1");
                txt_wy[1].setText("下沉2");
                txt_wy[2].setText("上拔1");
                txt_wy[3].setText("上拔2");
                // CommonClass.DipToPixels turns the dp value into pixels for this screen, so
                // columns keep the same physical size on different screen densities.
                wsize = CommonClass.DipToPixels(this, 74);
            } else if (ctu.getSjpStyle() == 3) {
                txt_num.setText("序号");
                txt_hz.setText("循环");
                txt_yy.setText("荷载");
                txt_time.setText("油压");
                txt_timejg.setText("时间");
                txt_average.setText("间隔");
                txt_xunhuan.setVisibility(View.VISIBLE);
                view_xunhuan.setVisibility(View.VISIBLE);
                txt_xunhuan.setText("平均");
                wsize = CommonClass.DipToPixels(this, 74);
            } else if (ctu.getSjpStyle() == 4) {
                txt_num.setText("序号");
                txt_hz.setText("荷载");
                txt_yy.setText("油压");
                txt_time.setText("时间");
                txt_timejg.setText("间隔");
                txt_average.setText("下平均");
                txt_xunhuan.setVisibility(View.VISIBLE);
                view_xunhuan.setVisibility(View.VISIBLE);
                txt_xunhuan.setText("循环");

                txt_wy[0].setText("上表1");
                txt_wy[1].setText("上表2");
                txt_wy[2].setText("下表1");
                txt_wy[3].setText("下表2");
                wsize = CommonClass.DipToPixels(this, 74);
            } else if (ctu.getSjpStyle() == 20) {
                txt_num.setText("序号");
                txt_hz.setText("循环");
                txt_yy.setText("荷载");
                txt_time.setText("油压");
                txt_timejg.setText("时间");
                txt_average.setText("平均");
                txt_bxml.setVisibility(View.VISIBLE);
                view_bxml.setVisibility(View.VISIBLE);
                txt_txml.setVisibility(View.VISIBLE);
                view_txml.setVisibility(View.VISIBLE);

                wsize = CommonClass.DipToPixels(this, 74);
            } else if (ctu.getSjpStyle() > 20 && ctu.getSjpStyle() <= 26) {
                txt_num.setText("序号");
                txt_hz.setText("垂直应力");
                txt_yy.setText("水平应力");
                txt_time.setText("剪应力");
                txt_timejg.setText("时间");
                txt_average.setText("垂直平均");
                txt_xunhuan.setText("水平平均");
                txt_xunhuan.setVisibility(View.VISIBLE);
                view_xunhuan.setVisibility(View.VISIBLE);

                txt_wy[0].setText("垂直1");
                txt_wy[1].setText("垂直2");
                txt_wy[2].setText("垂直3");
                txt_wy[3].setText("垂直4");

                txt_wy[4].setText("水平1");
                txt_wy[5].setText("水平2");
                txt_wy[6].setText("水平3");
                txt_wy[7].setText("水平4");

                // Styles 21 to 26 use a wider 93 dp column, and every shown column, including all
                // eight displacement cells, gets this width.
                wsize = CommonClass.DipToPixels(this, 93);
            } else {
                txt_num.setText("序号");
                txt_hz.setText("荷载");
                txt_yy.setText("油压");
                txt_time.setText("时间");
                txt_timejg.setText("间隔");
                txt_average.setText("平均");
                wsize = CommonClass.DipToPixels(this, 74);
            }

            // In mode 0 the first four displacement headers are made visible for every style, so
            // every row's getWylist() is read at indexes 0 to 3.
            for (int i = 0; i < 4; i++) {
                txt_wy[i].setVisibility(View.VISIBLE);
                view_wy[i].setVisibility(View.VISIBLE);
            }
            
            // Styles 21 to 26 show all eight displacement columns whatever getSjwytd() holds;
            // other styles show column i only where getSjwytd()[i] is 1, so that array needs at
            // least eight entries.
            if (ctu.getSjpStyle() > 20 && ctu.getSjpStyle() <= 26) {
                for (int i = 4; i < 8; i++) {
                    txt_wy[i].setVisibility(View.VISIBLE);
                    view_wy[i].setVisibility(View.VISIBLE);
                }
            } else {
                for (int i = 4; i < 8; i++) {
                    if (ctu.getSjwytd()[i] == 1) {
                        txt_wy[i].setVisibility(View.VISIBLE);
                        view_wy[i].setVisibility(View.VISIBLE);
                    } else {
                        txt_wy[i].setVisibility(View.GONE);
                        view_wy[i].setVisibility(View.GONE);
                    }
                }
            }

            // Load columns follow the eight getSjhz8xxtd() flags in every style, so that array
            // also needs at least eight entries.
            for (int i = 0; i < 8; i++) {
                if (ctu.getSjhz8xxtd()[i] == 1) {
                    txt_hzlist[i].setVisibility(View.VISIBLE);
                    view_hzlist[i].setVisibility(View.VISIBLE);
                } else {
                    txt_hzlist[i].setVisibility(View.GONE);
                    view_hzlist[i].setVisibility(View.GONE);
                }
            }
            // The travel column appears only when getSjlxwytd() is 1, and its header changes with
            // the sign of getQjdcsxc(): 0 or above gives the first label and a negative value
            // gives the second.
            if (ctu.getSjlxwytd() == 1) {

                txt_lxwy.setVisibility(View.VISIBLE);
                view_lxwy.setVisibility(View.VISIBLE);

                if (ctu.getQjdcsxc() >= 0) {
                    txt_lxwy.setText("千斤顶实际行程");
                } else {
                    txt_lxwy.setText("千斤顶工作行程");
                }
            } else {

                txt_lxwy.setVisibility(View.GONE);
                view_lxwy.setVisibility(View.GONE);
            }
            
        } else if (ctu.getHzbhzcjb() == 1) {
            // Mode 1: getJlbtimejg() of 0 passes 0 to Getlst_cjb and any other value passes 1, and
            // Showcjb then turns that list into display rows.
            ArrayList<ShuJuFiledbzh> lst_cjbtemp = new ArrayList<ShuJuFiledbzh>();
            if (ctu.getJlbtimejg() == 0) {
                lst_cjbtemp = CommonClass.Getlst_cjb(ctu, 0);
            } else {
                lst_cjbtemp = CommonClass.Getlst_cjb(ctu, 1);
            }

            lst_newdb = CommonClass.Showcjb(ctu, lst_cjbtemp);

            // Style 20 labels the columns by loop and stability ratio at 111 dp; other styles use
            // six wider 133 dp columns.
            if (ctu.getSjpStyle() == 20) {
                txt_num.setText("序号");
                txt_hz.setText("循环");
                txt_yy.setText("荷载");
                txt_time.setText("本级历时");
                txt_timejg.setText("累计位移");
                txt_average.setText("本次位移");
                txt_xunhuan.setText("判稳比值");
                txt_xunhuan.setVisibility(View.VISIBLE);
                view_xunhuan.setVisibility(View.VISIBLE);

                wsize = CommonClass.DipToPixels(this, 111);
            } else {
                txt_num.setText("序号");
                txt_hz.setText("荷载");
                txt_yy.setText("时间");
                txt_time.setText("位移");
                txt_timejg.setText("本次位移");
                txt_average.setText("本级位移");
                wsize = CommonClass.DipToPixels(this, 133);
            }

        } else if (ctu.getHzbhzcjb() == 2) {

            // Mode 2 chains three steps: the same Getlst_cjb call as mode 1, then Getlst_hzb to
            // build the summary from it, then Showhzb for display rows.
            ArrayList<ShuJuFiledbzh> lst_cjbtemp = new ArrayList<ShuJuFiledbzh>();
            if (ctu.getJlbtimejg() == 0) {
                lst_cjbtemp = CommonClass.Getlst_cjb(ctu, 0);
            } else {
                lst_cjbtemp = CommonClass.Getlst_cjb(ctu, 1);
            }

            ArrayList<ShuJuFiledbzh> lst_hzbtemp = CommonClass.Getlst_hzb(ctu, lst_cjbtemp);
            lst_newdb = CommonClass.Showhzb(ctu, lst_hzbtemp);

            if (ctu.getSjpStyle() == 2) {
                txt_num.setText("序号");
                txt_hz.setText("荷载");
                txt_yy.setText("本级下沉");
                txt_time.setText("累计下沉");
                txt_timejg.setText("本级上拔");
                txt_average.setText("累计上拔");
                txt_xunhuan.setText("本级历时");
                txt_xunhuan.setVisibility(View.VISIBLE);
                view_xunhuan.setVisibility(View.VISIBLE);

                // Styles 2 and 3 in mode 2 borrow the first displacement cell for an eighth
                // column, and getView fills that same cell from getLjsj().
                txt_wy[0].setText("累计历时");
                txt_wy[0].setVisibility(View.VISIBLE);
                view_wy[0].setVisibility(View.VISIBLE);

                wsize = CommonClass.DipToPixels(this, 95);
            } else if (ctu.getSjpStyle() == 3) {
                txt_num.setText("序号");
                txt_hz.setText("循环");
                txt_yy.setText("加荷增量");
                txt_time.setText("荷载");
                txt_timejg.setText("本级位移");
                txt_average.setText("累计位移");
                txt_xunhuan.setText("本级历时");
                txt_xunhuan.setVisibility(View.VISIBLE);
                view_xunhuan.setVisibility(View.VISIBLE);

                txt_wy[0].setText("累计历时");
                txt_wy[0].setVisibility(View.VISIBLE);
                view_wy[0].setVisibility(View.VISIBLE);

                wsize = CommonClass.DipToPixels(this, 95);
            } else if (ctu.getSjpStyle() == 20) {
                txt_num.setText("序号");
                txt_hz.setText("循环");
                txt_yy.setText("荷载");
                txt_time.setText("本级位移");
                txt_timejg.setText("累计位移");
                txt_average.setText("本级历时");
                txt_xunhuan.setText("累计历时");
                txt_xunhuan.setVisibility(View.VISIBLE);
                view_xunhuan.setVisibility(View.VISIBLE);

                wsize = CommonClass.DipToPixels(this, 111);
            } else {
                txt_num.setText("序号");
                txt_hz.setText("荷载");
                txt_yy.setText("本级位移");
                txt_time.setText("累计位移");
                txt_timejg.setText("本级历时");
                txt_average.setText("累计历时");

                wsize = CommonClass.DipToPixels(this, 133);
            }
        }
        
        // Header widths are set here after the branch has chosen wsize; rows get the same width in
        // getView, so header and row columns stay aligned.
        txt_hz.setWidth(wsize);
        txt_yy.setWidth(wsize);
        txt_time.setWidth(wsize);
        txt_timejg.setWidth(wsize);
        txt_average.setWidth(wsize);
        txt_xunhuan.setWidth(wsize);
        for (int i = 0; i < 8; i++) {
            txt_wy[i].setWidth(wsize);
            txt_hzlist[i].setWidth(wsize);
        }
        txt_lxwy.setWidth(wsize * 2);
        txt_bxml.setWidth(wsize * 2);
        txt_txml.setWidth(wsize * 2);

        // Requesting the position equal to the row count, one past the last index, makes the list
        // open at its final rows instead of at the top.
        lv.setAdapter(myAdapter);
        lv.setSelection(myAdapter.getCount());  

    }

    /**
     * Sets the four margins only when the view's layout params support margins, and does nothing
     * for other params; requestLayout makes the new margins take effect on the next layout pass.
     */
    public void margin(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * 关闭本页
     *
     * @param source
     */
    public void syjkClick(View source) {
        // Turning off the transition and finishing returns to whichever screen lies below this
        // one, without opening a new one.
        overridePendingTransition(0, 0);
        this.finish();
    }

    /**
     * 无线搜索
     *
     * @param source
     */
    public void csszClick(View source) {
        // Each navigation handler starts its target and then finishes this screen, so the tables
        // are not left in the back stack, and finish also stops the clock timer.
        Intent intent = new Intent();
        intent.setClass(this, SearchwirelessActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        this.finish();
    }

    public void sjqxClick(View source) {
    }

    /**
     * 参数设置
     *
     * @param source
     */
    public void sjszClick(View source) {
        Intent intent = new Intent();
        intent.setClass(this, CanshushezhiActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        this.finish();
    }

    /**
     * 试验控制
     *
     * @param source
     */
    public void sykzClick(View source) {
        Intent intent = new Intent();
        intent.setClass(this, ShiyankongzhiActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        this.finish();
    }

    /**
     * 文件管理
     *
     * @param source
     */
    public void wjglClick(View source) {

        Intent intent = new Intent();
        intent.setClass(this, ShiyanwenjianActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        this.finish();
    }

    /**
     * 记录表
     *
     * @param source
     */
    public void jlbClick(View source) {
        // The mode is written into the shared ctu before the restart because the new instance
        // reads getHzbhzcjb() in loadpzwj and BindListView to choose its table.
        ctu.setHzbhzcjb(0);
        Intent intent = new Intent();
        intent.setClass(this, JilubiaoActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        this.finish();
    }

    /**
     * 荷载位移表
     *
     * @param source
     */
    public void hzcjbClick(View source) {
        // Mode 1 selects the load-displacement table for the new instance.
        ctu.setHzbhzcjb(1);
        Intent intent = new Intent();
        intent.setClass(this, JilubiaoActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        this.finish();
    }

    /**
     * 数据汇总表
     *
     * @param source
     */
    public void hzbClick(View source) {
        // Mode 2 selects the summary table, built in BindListView from Getlst_cjb and Getlst_hzb.
        ctu.setHzbhzcjb(2);
        Intent intent = new Intent();
        intent.setClass(this, JilubiaoActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        this.finish();
    }

    /**
     * 荷载详情
     *
     * @param source
     */
    public void hzxqClick(View source) {
        // Opens the detail screen; its button is visible only when getHz8XX() is 1.
        Intent intent = new Intent();
        intent.setClass(this, HeZaiXiangQingActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        this.finish();
    }

    /**
     * 曲线
     *
     * @param source
     */
    public void qx1Click(View source) {
        // Modes 3 and 4 are outside the three table modes this screen handles and are read by
        // QuxianActivity's screen instead.
        ctu.setHzbhzcjb(3);
        Intent intent = new Intent();
        intent.setClass(this, QuxianActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        this.finish();
    }

    /**
     * 曲线
     *
     * @param source
     */
    public void qx2Click(View source) {
        ctu.setHzbhzcjb(4);
        Intent intent = new Intent();
        intent.setClass(this, QuxianActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        this.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.jilubiao, menu);
        return true;
    }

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

    @Override
    protected void onDestroy() {
        // Covers destruction without finish, where timer and task are still set and must be
        // stopped to end the background ticks.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Closes this screen like syjkClick, with the transition override called after finish instead
     * of before.
     */
    public void zantingceshiClick(View source) {
        this.finish();
        overridePendingTransition(0, 0);
    }
    
    /**
     * Makes the head's scroll view receive every touch on the head or the list, so dragging
     * anywhere in the table scrolls the columns sideways.
     */
    class ListViewAndHeadViewTouchLinstener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returning false lets the touched view also handle the event itself, so the list
			// still scrolls vertically while the head scrolls horizontally.
			HorizontalScrollView headSrcrollView = (HorizontalScrollView) mHead
					.findViewById(R.id.horizontalScrollView1);
			headSrcrollView.onTouchEvent(event);
			return false;
		}
	}
    
    /**
     * Adapter over lst_newdb; it reads ctu, wsize and lst_newdb from the activity on every bind,
     * so changes to those show up on the next redraw.
     */
    public class MyAdapter extends BaseAdapter {
    	
    	int id_row_layout;
    	LayoutInflater mInflater;
    	/**
    	 * Collects each holder once, when its row is first inflated; recycled rows are not added
    	 * again.
    	 */
    	public List<ViewHolder> mHolderList = new ArrayList<ViewHolder>();
    	
    	public MyAdapter(Context context,int id_row_layout)
    	{
    		this.id_row_layout = id_row_layout;
    		mInflater = LayoutInflater.from(context);
    	}

		@Override
		public int getCount() {
			// The row count comes straight from lst_newdb, so replacing that list and resetting
			// the adapter changes how many rows appear.
			return lst_newdb.size();
		}

		@Override
		public Object getItem(int position) {
			// The list works only with positions; items and ids are not supplied, so getView reads
			// lst_newdb directly.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parentView) {
			ViewHolder holder = null;
			// A new row is inflated and its cells looked up once; a recycled row reuses the holder
			// stored in its tag, so the id lookups are skipped.
			if (convertView == null) {
				synchronized (JilubiaoActivity.this) {
					// Inflating with no parent gives the row its own layout params, and the
					// ListView assigns its params when it adds the row.
					convertView = mInflater.inflate(id_row_layout, null);
					holder = new ViewHolder();
					// 水平滚动view同步  
					MyHScrollView scrollView1=(MyHScrollView) convertView.findViewById(R.id.horizontalScrollView1);
					holder.scrollView=scrollView1;
					
					holder.txt_num = (TextView) convertView.findViewById(R.id.txt_num);
					holder.txt_hz = (TextView) convertView.findViewById(R.id.txt_hz);
					holder.txt_yy = (TextView) convertView.findViewById(R.id.txt_yy);
					holder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
					holder.txt_timejg = (TextView) convertView.findViewById(R.id.txt_timejg);
					holder.txt_average = (TextView) convertView.findViewById(R.id.txt_average);
					holder.txt_xunhuan = (TextView) convertView.findViewById(R.id.txt_xunhuan);
					
					holder.txt_wy[0] = (TextView) convertView.findViewById(R.id.txt_wy1);
					holder.txt_wy[1] = (TextView) convertView.findViewById(R.id.txt_wy2);
					holder.txt_wy[2] = (TextView) convertView.findViewById(R.id.txt_wy3);
					holder.txt_wy[3] = (TextView) convertView.findViewById(R.id.txt_wy4);
					holder.txt_wy[4] = (TextView) convertView.findViewById(R.id.txt_wy5);
					holder.txt_wy[5] = (TextView) convertView.findViewById(R.id.txt_wy6);
					holder.txt_wy[6] = (TextView) convertView.findViewById(R.id.txt_wy7);
					holder.txt_wy[7] = (TextView) convertView.findViewById(R.id.txt_wy8);

					holder.txt_hzlist[0] = (TextView) convertView.findViewById(R.id.txt_hz1);
					holder.txt_hzlist[1] = (TextView) convertView.findViewById(R.id.txt_hz2);
					holder.txt_hzlist[2] = (TextView) convertView.findViewById(R.id.txt_hz3);
					holder.txt_hzlist[3] = (TextView) convertView.findViewById(R.id.txt_hz4);
					holder.txt_hzlist[4] = (TextView) convertView.findViewById(R.id.txt_hz5);
					holder.txt_hzlist[5] = (TextView) convertView.findViewById(R.id.txt_hz6);
					holder.txt_hzlist[6] = (TextView) convertView.findViewById(R.id.txt_hz7);
					holder.txt_hzlist[7] = (TextView) convertView.findViewById(R.id.txt_hz8);

					holder.txt_lxwy = (TextView) convertView.findViewById(R.id.txt_lxwy);
					holder.txt_bxml = (TextView) convertView.findViewById(R.id.txt_bxml);
			        holder.txt_txml = (TextView) convertView.findViewById(R.id.txt_txml);

					holder.view_num = (View) convertView.findViewById(R.id.view_num);
					holder.view_hz = (View) convertView.findViewById(R.id.view_hz);
					holder.view_yy = (View) convertView.findViewById(R.id.view_yy);
					holder.view_time = (View) convertView.findViewById(R.id.view_time);
					holder.view_timejg = (View) convertView.findViewById(R.id.view_timejg);
					holder.view_average = (View) convertView.findViewById(R.id.view_average);
					holder.view_xunhuan = (View) convertView.findViewById(R.id.view_xunhuan);

					holder.view_wy[0] = (View) convertView.findViewById(R.id.view_wy1);
					holder.view_wy[1] = (View) convertView.findViewById(R.id.view_wy2);
					holder.view_wy[2] = (View) convertView.findViewById(R.id.view_wy3);
					holder.view_wy[3] = (View) convertView.findViewById(R.id.view_wy4);
					holder.view_wy[4] = (View) convertView.findViewById(R.id.view_wy5);
					holder.view_wy[5] = (View) convertView.findViewById(R.id.view_wy6);
					holder.view_wy[6] = (View) convertView.findViewById(R.id.view_wy7);
					holder.view_wy[7] = (View) convertView.findViewById(R.id.view_wy8);

					holder.view_hzlist[0] = (View) convertView.findViewById(R.id.view_hz1);
					holder.view_hzlist[1] = (View) convertView.findViewById(R.id.view_hz2);
					holder.view_hzlist[2] = (View) convertView.findViewById(R.id.view_hz3);
					holder.view_hzlist[3] = (View) convertView.findViewById(R.id.view_hz4);
					holder.view_hzlist[4] = (View) convertView.findViewById(R.id.view_hz5);
					holder.view_hzlist[5] = (View) convertView.findViewById(R.id.view_hz6);
					holder.view_hzlist[6] = (View) convertView.findViewById(R.id.view_hz7);
					holder.view_hzlist[7] = (View) convertView.findViewById(R.id.view_hz8);
					
					holder.view_lxwy = (View) convertView.findViewById(R.id.view_lxwy);
					holder.view_bxml = (View) convertView.findViewById(R.id.view_bxml);
					holder.view_txml = (View) convertView.findViewById(R.id.view_txml);
					
					MyHScrollView headSrcrollView = (MyHScrollView) mHead.findViewById(R.id.horizontalScrollView1);  
					// Each newly inflated row adds one listener to the head's scroll view, so the
					// listener count grows with the number of row views created, not with the
					// number of data rows, and recycled rows keep following the head.
					headSrcrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(scrollView1));
					convertView.setTag(holder);
					mHolderList.add(holder);
				}
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The position indexes lst_newdb directly, which holds because getCount returns that
			// list's size.
			ShuJuFilezhuanhuan sjfzh = lst_newdb.get(position);
			int cl = Color.parseColor("#4F4F4F");

            // setHeight takes pixels, so the row height is 49 px whatever the screen density.
            holder.txt_num.setHeight(49);
            holder.txt_num.setTextColor(cl);
            holder.txt_hz.setTextColor(cl);
            holder.txt_yy.setTextColor(cl);
            holder.txt_time.setTextColor(cl);
            holder.txt_timejg.setTextColor(cl);
            holder.txt_average.setTextColor(cl);
            holder.txt_xunhuan.setTextColor(cl);

            for (int i = 0; i < 8; i++) {
                holder.txt_wy[i].setTextColor(cl);

                holder.txt_hzlist[i].setTextColor(cl);
            }

            holder.txt_lxwy.setTextColor(cl);
            holder.txt_bxml.setTextColor(cl);
            holder.txt_txml.setTextColor(cl);
            
            // Widths are set again on every bind so a recycled row matches the wsize of the
            // current table.
            holder.txt_num.setWidth(wsize);
			holder.txt_hz.setWidth(wsize);
			holder.txt_yy.setWidth(wsize);
			holder.txt_time.setWidth(wsize);
			holder.txt_timejg.setWidth(wsize);
			holder.txt_average.setWidth(wsize);
			holder.txt_xunhuan.setWidth(wsize);
			for (int i = 0; i < 8; i++) {
		    	holder.txt_wy[i].setWidth(wsize);
				holder.txt_hzlist[i].setWidth(wsize);
            }
			holder.txt_lxwy.setWidth(wsize * 2);
			holder.txt_bxml.setWidth(wsize * 2);
			holder.txt_txml.setWidth(wsize * 2);

			// Mode-0 branches mirror BindListView's header order for each style; for example style
			// 3 puts getXunhuan() in the second column and getPjwy() in the last, under the header
			// set for that style.
			if (ctu.getHzbhzcjb() == 0) {
				if (ctu.getSjpStyle() == 2) {
                    holder.txt_num.setText(sjfzh.getNum());
                    holder.txt_hz.setText(sjfzh.getHz());
                    holder.txt_yy.setText(sjfzh.getYy());
                    holder.txt_time.setText(sjfzh.getTime());
                    holder.txt_timejg.setText(sjfzh.getTimejg());
                    holder.txt_average.setText(sjfzh.getPjwy());
                    holder.txt_xunhuan.setText(sjfzh.getSbpjwy());
                    holder.txt_xunhuan.setVisibility(View.VISIBLE);
                    holder.view_xunhuan.setVisibility(View.VISIBLE);
                } else if (ctu.getSjpStyle() == 3) {
                    holder.txt_num.setText(sjfzh.getNum());
                    holder.txt_hz.setText(sjfzh.getXunhuan());
                    holder.txt_yy.setText(sjfzh.getHz());
                    holder.txt_time.setText(sjfzh.getYy());
                    holder.txt_timejg.setText(sjfzh.getTime());
                    holder.txt_average.setText(sjfzh.getTimejg());
                    holder.txt_xunhuan.setVisibility(View.VISIBLE);
                    holder.view_xunhuan.setVisibility(View.VISIBLE);
                    holder.txt_xunhuan.setText(sjfzh.getPjwy());
                } else if (ctu.getSjpStyle() == 4) {
                	holder.txt_num.setText(sjfzh.getNum());
                	holder.txt_hz.setText(sjfzh.getHz());
                	holder.txt_yy.setText(sjfzh.getYy());
                	holder.txt_time.setText(sjfzh.getTime());
                	holder.txt_timejg.setText(sjfzh.getTimejg());
                	holder.txt_average.setText(sjfzh.getPjwy());
                	holder.txt_xunhuan.setVisibility(View.VISIBLE);
                	holder.view_xunhuan.setVisibility(View.VISIBLE);
                	holder.txt_xunhuan.setText(sjfzh.getXunhuan());
                } else if (ctu.getSjpStyle() == 20) {
                	holder.txt_num.setText(sjfzh.getNum());
                	holder.txt_hz.setText(sjfzh.getXunhuan());
                	holder.txt_yy.setText(sjfzh.getHz());
                	holder.txt_time.setText(sjfzh.getYy());
                	holder.txt_timejg.setText(sjfzh.getTime());
                	holder.txt_average.setText(sjfzh.getPjwy());

                	holder.txt_bxml.setText(sjfzh.getBxml());
                	holder.txt_txml.setText(sjfzh.getTxml());
                	holder.txt_bxml.setVisibility(View.VISIBLE);
                	holder.view_bxml.setVisibility(View.VISIBLE);
                	holder.txt_txml.setVisibility(View.VISIBLE);
                	holder.view_txml.setVisibility(View.VISIBLE);
                } else if (ctu.getSjpStyle() > 20 && ctu.getSjpStyle() <= 26) {
                	holder.txt_num.setText(sjfzh.getNum());
                	holder.txt_hz.setText(sjfzh.getHz());
                	holder.txt_yy.setText(sjfzh.getYy());
                	
                	// For styles 21 to 26 the third column shows getTimejg() and the fourth shows
                	// getTime(), matching the header order set for those styles.
                	holder.txt_time.setText(sjfzh.getTimejg());
                	holder.txt_timejg.setText(sjfzh.getTime());
                	
                	holder.txt_average.setText(sjfzh.getPjwy());
                	holder.txt_xunhuan.setVisibility(View.VISIBLE);
                	holder.view_xunhuan.setVisibility(View.VISIBLE);
                	holder.txt_xunhuan.setText(sjfzh.getSbpjwy());
                } else {
                	holder.txt_num.setText(sjfzh.getNum());
                	holder.txt_hz.setText(sjfzh.getHz());
                	holder.txt_yy.setText(sjfzh.getYy());
                	holder.txt_time.setText(sjfzh.getTime());
                	holder.txt_timejg.setText(sjfzh.getTimejg());
                	holder.txt_average.setText(sjfzh.getPjwy());
                }

                // getWylist() is read at indexes 0 to 3 for every style, and at 4 to 7 for styles
                // 21 to 26 or for flagged columns, so each row's list needs eight entries whenever
                // those columns are shown.
                for (int i = 0; i < 4; i++) {
                	holder.txt_wy[i].setText(sjfzh.getWylist().get(i));
                	holder.txt_wy[i].setVisibility(View.VISIBLE);
                	holder.view_wy[i].setVisibility(View.VISIBLE);
                }

                for (int i = 4; i < 8; i++) {
                	if (ctu.getSjpStyle() > 20 && ctu.getSjpStyle() <= 26) {
                		holder.txt_wy[i].setText(sjfzh.getWylist().get(i));
                		holder.txt_wy[i].setVisibility(View.VISIBLE);
                		holder.view_wy[i].setVisibility(View.VISIBLE);
                	} else {
                		if (ctu.getSjwytd()[i] == 1) {
                    		holder.txt_wy[i].setText(sjfzh.getWylist().get(i));
                    		holder.txt_wy[i].setVisibility(View.VISIBLE);
                    		holder.view_wy[i].setVisibility(View.VISIBLE);
                    	} else {
                    		// Hidden cells are also cleared, so a recycled row never keeps a value
                    		// from the row it showed before.
                    		holder.txt_wy[i].setText("");
                    		holder.txt_wy[i].setVisibility(View.GONE);
                    		holder.view_wy[i].setVisibility(View.GONE);
                    	}
                	}
                }

                for (int i = 0; i < 8; i++) {
                    if (ctu.getSjhz8xxtd()[i] == 1) {
                    	// Load values come from getHz8xxlist() at the same index as the flag, so a
                    	// flagged column i needs an entry at index i.
                    	holder.txt_hzlist[i].setText(sjfzh.getHz8xxlist().get(i)); 
                    	holder.txt_hzlist[i].setVisibility(View.VISIBLE);
                    	holder.view_hzlist[i].setVisibility(View.VISIBLE);
                    } else {
                    	holder.txt_hzlist[i].setText("");
                    	holder.txt_hzlist[i].setVisibility(View.GONE);
                    	holder.view_hzlist[i].setVisibility(View.GONE);
                    }
                }

                if (ctu.getSjlxwytd() == 1) {
                	holder.txt_lxwy.setVisibility(View.VISIBLE);
                	// The travel value is trimmed before display; the column follows getSjlxwytd()
                	// just as its header does.
                	holder.txt_lxwy.setText(sjfzh.getLxwy().trim());
                	holder.view_lxwy.setVisibility(View.VISIBLE);
                } else {
                	holder.txt_lxwy.setVisibility(View.GONE);
                	holder.txt_lxwy.setText("");
                	holder.view_lxwy.setVisibility(View.GONE);
                }
                
                // Row colour is set on every bind, so recycled rows do not keep the colour of a
                // marked row: a time of "--:--" gives listview_bg1 and any other time gives
                // listview_bg.
                if (sjfzh.getTime().equals("--:--")) {
                    //如果本条记录的时间是--:--，则本行用另一背景色显示
                    convertView.setBackgroundColor(getResources().getColor(R.color.listview_bg1));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.listview_bg));
                }
			} else if (ctu.getHzbhzcjb() == 1) {
                // Style 20 adds the loop value and the stability ratio; other styles show six
                // columns, in the order set in BindListView's mode-1 branch.
                if (ctu.getSjpStyle() == 20) {
                    holder.txt_num.setText(sjfzh.getNum());
                    holder.txt_hz.setText(sjfzh.getXunhuan());
                    holder.txt_yy.setText(sjfzh.getKzhz());
                    holder.txt_time.setText(sjfzh.getBjls());
                    holder.txt_timejg.setText(sjfzh.getLjwy());
                    holder.txt_average.setText(sjfzh.getBcwy());
                    holder.txt_xunhuan.setText(sjfzh.getPwbz());
                    holder.txt_xunhuan.setVisibility(View.VISIBLE);
        			holder.view_xunhuan.setVisibility(View.VISIBLE);

                } else {
                	holder.txt_num.setText(sjfzh.getNum());
                	holder.txt_hz.setText(sjfzh.getKzhz());
                	holder.txt_yy.setText(sjfzh.getBjls());
                	holder.txt_time.setText(sjfzh.getLjwy());
                	holder.txt_timejg.setText(sjfzh.getBcwy());
                	holder.txt_average.setText(sjfzh.getBjwy());
                }
                // Showcjb marks rows for the alternate colour through getCjbcolor(); only the
                // exact value "1" selects listview_bg1.
                if (sjfzh.getCjbcolor().equals("1")) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.listview_bg1));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.listview_bg));
                }
            } else if (ctu.getHzbhzcjb() == 2) {
                if (ctu.getSjpStyle() == 2) {
                	holder.txt_num.setText(sjfzh.getNum());
                	holder.txt_hz.setText(sjfzh.getKzhz());
                	holder.txt_yy.setText(sjfzh.getBjwy());
                	holder.txt_time.setText(sjfzh.getLjwy());
                	holder.txt_timejg.setText(sjfzh.getSbbjwy());
                	holder.txt_average.setText(sjfzh.getSbljwy());
                	holder.txt_xunhuan.setText(sjfzh.getBjls());
                	holder.txt_wy[0].setText(sjfzh.getLjsj());
                    holder.txt_xunhuan.setVisibility(View.VISIBLE);
                    holder.view_xunhuan.setVisibility(View.VISIBLE);
                    holder.txt_wy[0].setVisibility(View.VISIBLE);
                    holder.view_wy[0].setVisibility(View.VISIBLE);
                } else if (ctu.getSjpStyle() == 3) {
                	holder.txt_num.setText(sjfzh.getNum());
                	holder.txt_hz.setText(sjfzh.getXunhuan());
                	holder.txt_yy.setText(sjfzh.getJhzl());
                	holder.txt_time.setText(sjfzh.getKzhz());
                	holder.txt_timejg.setText(sjfzh.getBjwy());
                	holder.txt_average.setText(sjfzh.getLjwy());
                	holder.txt_xunhuan.setText(sjfzh.getBjls());
                	holder.txt_wy[0].setText(sjfzh.getLjsj());
                    holder.txt_xunhuan.setVisibility(View.VISIBLE);
                    holder.view_xunhuan.setVisibility(View.VISIBLE);
                    holder.txt_wy[0].setVisibility(View.VISIBLE);
                    holder.view_wy[0].setVisibility(View.VISIBLE);
                } else if (ctu.getSjpStyle() == 20) {
                	holder.txt_num.setText(sjfzh.getNum());
                	holder.txt_hz.setText(sjfzh.getXunhuan());
                	holder.txt_yy.setText(sjfzh.getKzhz());
                	holder.txt_time.setText(sjfzh.getBjwy());
                	holder.txt_timejg.setText(sjfzh.getLjwy());
                	holder.txt_average.setText(sjfzh.getBjls());
		            holder.txt_xunhuan.setText(sjfzh.getLjsj());
		            holder.txt_xunhuan.setVisibility(View.VISIBLE);
		            holder.view_xunhuan.setVisibility(View.VISIBLE);
                } else {
                	holder.txt_num.setText(sjfzh.getNum());
                	holder.txt_hz.setText(sjfzh.getKzhz());
                	holder.txt_yy.setText(sjfzh.getBjwy());
                	holder.txt_time.setText(sjfzh.getLjwy());
                	holder.txt_timejg.setText(sjfzh.getBjls());
                	holder.txt_average.setText(sjfzh.getLjsj());
                }
                // Summary rows alternate colours by position: 0, 2, 4 use listview_bg1 and 1, 3, 5
                // use listview_bg.
                if (position % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.listview_bg1));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.listview_bg));
                }
            }

			return convertView;
		}
    	
		/**
		 * Holds one row's cells so recycled rows need no id lookups; its arrays match the header
		 * arrays by index.
		 */
		class ViewHolder {

			HorizontalScrollView scrollView;
			TextView txt_num, txt_hz, txt_yy, txt_time, txt_timejg, txt_average, txt_xunhuan, txt_lxwy, txt_bxml, txt_txml;
			
			TextView txt_wy[] = new TextView[8];
			TextView txt_hzlist[] = new TextView[8];
			
			View view_num, view_hz, view_yy, view_time, view_timejg, view_average, view_xunhuan, view_lxwy, view_bxml, view_txml;

			View view_wy[] = new View[8];
			View view_hzlist[] = new View[8];
		}
		
		/**
		 * Ties one row's scroll view to the head: each head scroll change moves the row to the
		 * same offsets, so columns in every row stay under their header cells.
		 */
		class OnScrollChangedListenerImp implements MyHScrollView.OnScrollChangedListener {  
		    MyHScrollView mScrollViewArg;  
		    public OnScrollChangedListenerImp(MyHScrollView scrollViewar) {  
		        mScrollViewArg = scrollViewar;  
		    }  
		  
		    @Override  
		    public void onScrollChanged(int l, int t, int oldl, int oldt) {  
		        // l is the head's new horizontal offset; smoothScrollTo moves the row there with a
		        // short animation rather than jumping.
		        mScrollViewArg.smoothScrollTo(l,t);  
		    }  
		}  
    }

}
