package com.example.rockbolt;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.rockbolt.utils.ConstantUtils;
import java.util.List;

public class MainActivity extends Activity {


    private ConstantUtils ctu;
    TelephonyManager mTelephonyManager;

    private TextView tvBjyc;
    private TextView tvJhdj;
    private TextView tvJhzl;
    private TextView tvKzhz;
    private TextView tvSjhz;
    private TextView tvSjyy;
    private TextView tvStatus;
    private TextView tvXh;
    private TextView tvWyDLTitle[] = new TextView[8];
    private TextView tvPjwy;
    private TextView tvXccjsj;
    private TextView tvPjwy1;


    private TextView tvWyTitle[] = new TextView[8];
    private TextView tvWy[] = new TextView[8];
    private TextView tvxctitle;
    private TextView tvsbtitle;
    private TextView tvxc;
    private TextView tvsb;


    private ImageView img;
    private ImageView imgdl;
    private ImageView img4g;
    private ImageView imggps;
    private ImageView imgspq;//扫描枪
    private ImageView imgusb;
    private ImageView imgblue;

    private TextView txtJhzl;
    private TextView txtJhdj;
    private TextView txtBjyc;
    private TextView txtKzhz;
    private TextView txtSjhz;
    private TextView txtSjyy;
    private TextView txtStatus;
    private TextView txtXh;

    private TextView txtPjwy1;
    private TextView txtPjwy;
    private TextView txtXccjsj;
    private TextView txtDqsj;


    private Button btnCssz;
    private Button btnSdjz;
    private Button btnZtcs;
    private Button btnSdjzz;
    private Button btnSdxzz;
    private Button btnYbqt;
    private Button btnCxyb;

    private TextView tvTime;
    private TextView tvTwtbh;
    private TextView tvTip;
    private TextView tvTip1;

    private View Lxwy;
    private TextView tvLxwy;
    private TextView tvLxwydw;
    private TextView txtLxwy;
    private TextView txtLxwydl;

    private View lWy5_8;
    private TextView txtSjybhz;
    private TextView txtYbzt;

    private Button[] btnqd = new Button[3];
    private Button[] btnqdtb = new Button[3];
    private ImageView[] imgqd = new ImageView[3];//气动油泵

    private Button btnSyjk;
    private Button btnSjqx;
    private Button btnSjsz;
    private Button btnSykz;
    private Button btnWjgl;


    /**
     * Binds every view, hides the three pneumatic pump controls, applies the colour theme chosen
     * by getCkqbh1_3, and wires the manual pump buttons. ctu must already be set before this runs,
     * because it is read here and in every listener.
     */
    private void loadkj() {
        btnCssz = (Button) findViewById(R.id.btnCssz);

        tvXh = (TextView) findViewById(R.id.tvXh);
        tvJhzl = (TextView) findViewById(R.id.tvJhzl);
        tvJhdj = (TextView) findViewById(R.id.tvJhdj);
        tvBjyc = (TextView) findViewById(R.id.tvBjyc);
        tvKzhz = (TextView) findViewById(R.id.tvKzhz);
        tvSjhz = (TextView) findViewById(R.id.tvSjhz);
        tvSjyy = (TextView) findViewById(R.id.tvSjyy);
        tvStatus = (TextView) findViewById(R.id.tvStatus);

        tvWyDLTitle[0] = (TextView) findViewById(R.id.txtWydl1);
        tvWyDLTitle[1] = (TextView) findViewById(R.id.txtWydl2);
        tvWyDLTitle[2] = (TextView) findViewById(R.id.txtWydl3);
        tvWyDLTitle[3] = (TextView) findViewById(R.id.txtWydl4);
        tvPjwy = (TextView) findViewById(R.id.tvPjwy);
        tvXccjsj = (TextView) findViewById(R.id.tvXccjsj);

        tvWyDLTitle[4] = (TextView) findViewById(R.id.txtWydl5);
        tvWyDLTitle[5] = (TextView) findViewById(R.id.txtWydl6);
        tvWyDLTitle[6] = (TextView) findViewById(R.id.txtWydl7);
        tvWyDLTitle[7] = (TextView) findViewById(R.id.txtWydl8);
        tvPjwy1 = (TextView) findViewById(R.id.tvPjwy1);

        tvWyTitle[0] = (TextView) findViewById(R.id.tvWy1);
        tvWyTitle[1] = (TextView) findViewById(R.id.tvWy2);
        tvWyTitle[2] = (TextView) findViewById(R.id.tvWy3);
        tvWyTitle[3] = (TextView) findViewById(R.id.tvWy4);
        tvWyTitle[4] = (TextView) findViewById(R.id.tvWy5);
        tvWyTitle[5] = (TextView) findViewById(R.id.tvWy6);
        tvWyTitle[6] = (TextView) findViewById(R.id.tvWy7);
        tvWyTitle[7] = (TextView) findViewById(R.id.tvWy8);


        tvxctitle = (TextView) findViewById(R.id.tvxcPjwy);
        tvsbtitle = (TextView) findViewById(R.id.tvsbPjwy);


        txtXh = (TextView) findViewById(R.id.txtXh);
        txtJhzl = (TextView) findViewById(R.id.txtJhzl);
        txtJhdj = (TextView) findViewById(R.id.txtJhdj);
        txtBjyc = (TextView) findViewById(R.id.txtBjyc);
        txtStatus = (TextView) findViewById(R.id.txtStatus);
        txtKzhz = (TextView) findViewById(R.id.txtKzhz);
        txtSjhz = (TextView) findViewById(R.id.txtSjhz);
        txtSjyy = (TextView) findViewById(R.id.txtSjyy);
        tvWy[0] = (TextView) findViewById(R.id.txtWy1);
        tvWy[1] = (TextView) findViewById(R.id.txtWy2);
        tvWy[2] = (TextView) findViewById(R.id.txtWy3);
        tvWy[3] = (TextView) findViewById(R.id.txtWy4);
        txtPjwy = (TextView) findViewById(R.id.txtPjwy);
        txtXccjsj = (TextView) findViewById(R.id.txtXccjsj);

        tvWy[4] = (TextView) findViewById(R.id.txtWy5);
        tvWy[5] = (TextView) findViewById(R.id.txtWy6);
        tvWy[6] = (TextView) findViewById(R.id.txtWy7);
        tvWy[7] = (TextView) findViewById(R.id.txtWy8);
        txtPjwy1 = (TextView) findViewById(R.id.txtPjwy1);

        txtDqsj = (TextView) findViewById(R.id.txtDqsj);
        tvxc = (TextView) findViewById(R.id.txtxcPjwy);
        tvsb = (TextView) findViewById(R.id.txtsbPjwy);

        btnSdjz = (Button) findViewById(R.id.btnSdjz);
        btnZtcs = (Button) findViewById(R.id.btnZtcs);
        btnSdjzz = (Button) findViewById(R.id.btnSdjzz);
        btnSdxzz = (Button) findViewById(R.id.btnSdxzz);
        btnYbqt = (Button) findViewById(R.id.btnYbqt);
        btnCxyb = (Button) findViewById(R.id.btnCxyb);

        img = (ImageView) findViewById(R.id.imageView1);
        imgdl = (ImageView) findViewById(R.id.imageView2);

        tvTwtbh = (TextView) findViewById(R.id.textView1);
        tvTime = (TextView) findViewById(R.id.textView5);
        tvTip = (TextView) findViewById(R.id.txtText);
        tvTip1 = (TextView) findViewById(R.id.txtText1);

        img4g = (ImageView) findViewById(R.id.imageView_4G);
        imggps = (ImageView) findViewById(R.id.imageView_gps);
        imgspq = (ImageView) findViewById(R.id.imageView3);
        imgusb = (ImageView) findViewById(R.id.imageView_usb);
        imgblue = (ImageView) findViewById(R.id.imageView_blue);

        lWy5_8 = findViewById(R.id.lWy5_8);
        txtSjybhz = (TextView) findViewById(R.id.txtSjybhz);
        txtYbzt = (TextView) findViewById(R.id.txtYbzt);

        btnqd[0] = (Button) findViewById(R.id.btnqd1);
        btnqd[1] = (Button) findViewById(R.id.btnqd2);
        btnqd[2] = (Button) findViewById(R.id.btnqd3);
        btnqdtb[0] = (Button) findViewById(R.id.btnqd1tb);
        btnqdtb[1] = (Button) findViewById(R.id.btnqd2tb);
        btnqdtb[2] = (Button) findViewById(R.id.btnqd3tb);
        imgqd[0] = (ImageView) findViewById(R.id.imgqd1);
        imgqd[1] = (ImageView) findViewById(R.id.imgqd2);
        imgqd[2] = (ImageView) findViewById(R.id.imgqd3);
        btnqd[0].setVisibility(View.INVISIBLE);
        btnqd[1].setVisibility(View.INVISIBLE);
        btnqd[2].setVisibility(View.INVISIBLE);
        btnqdtb[0].setVisibility(View.INVISIBLE);
        btnqdtb[1].setVisibility(View.INVISIBLE);
        btnqdtb[2].setVisibility(View.INVISIBLE);
        imgqd[0].setVisibility(View.INVISIBLE);
        imgqd[1].setVisibility(View.INVISIBLE);
        imgqd[2].setVisibility(View.INVISIBLE);
        tvTip1.setVisibility(View.VISIBLE);

        Lxwy = findViewById(R.id.Lxwy);
        tvLxwy = (TextView) findViewById(R.id.tvLxwy);
        tvLxwydw = (TextView) findViewById(R.id.tvLxwydw);
        txtLxwy = (TextView) findViewById(R.id.txtLxwy);
        txtLxwydl = (TextView) findViewById(R.id.txtLxwydl);

        btnSyjk = (Button) findViewById(R.id.btnSyjk);
        // btnCssz is looked up a second time here; both lookups return the same view.
        btnCssz = (Button) findViewById(R.id.btnCssz);
        btnSjqx = (Button) findViewById(R.id.btnSjqx);
        btnSjsz = (Button) findViewById(R.id.btnSjsz);
        btnSykz = (Button) findViewById(R.id.btnSykz);
        btnWjgl = (Button) findViewById(R.id.btnWjgl);

        // Indices 0 to 2 match the three-element btnqd, btnqdtb and imgqd arrays; any other index
        // would go out of range.
        setbtn1_3Click(0);
        setbtn1_3Click(1);
        setbtn1_3Click(2);

        Drawable btnbackGround;
        btnbackGround = getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
        // The theme defaults to the first drawable and colour; a getCkqbh1_3 value of 1 or 2 picks
        // the second or third, and any other value keeps the first.
        int clolor = getResources().getColor(R.color.back1);
        if (ctu.getCkqbh1_3() == 1) {
            btnbackGround = getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
            clolor = getResources().getColor(R.color.back2);
        } else if (ctu.getCkqbh1_3() == 2) {
            btnbackGround = getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
            clolor = getResources().getColor(R.color.back3);
        }
        tvTime.setTextColor(clolor);
        tvTwtbh.setTextColor(clolor);
        btnCssz.setBackground(btnbackGround);
        btnSjqx.setBackground(btnbackGround);
        btnSjsz.setBackground(btnbackGround);
        btnSykz.setBackground(btnbackGround);
        btnWjgl.setBackground(btnbackGround);

        int textclolor = getResources().getColor(R.color.whiteGray);
        btnCssz.setTextColor(textclolor);
        btnSjqx.setTextColor(textclolor);
        btnSjsz.setTextColor(textclolor);
        btnSykz.setTextColor(textclolor);
        btnWjgl.setTextColor(textclolor);

        // Toggles the four manual buttons. On each show or hide, the labels are reset and the idle
        // counter is cleared through setSdjzcount(0). setSdjzctr is true while the panel is open
        // and idle, and false once it is hidden.
        btnSdjz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSdjzz.setText("手动加载");
                btnSdxzz.setText("手动卸载");
                String idc_ybzt;
                // Any nonzero stop type counts as stopped here, while the stop button's toggle
                // only checks for exactly 0.
                if (ctu.getsToppType() != 0)
                    idc_ybzt = "解除强停";
                else
                    idc_ybzt = "强停油泵";

                btnYbqt.setText(idc_ybzt);
                btnCxyb.setText("冲洗油泵");
                if (btnSdjzz.getVisibility() == View.VISIBLE) {
                    btnSdjzz.setVisibility(View.GONE);
                    btnSdxzz.setVisibility(View.GONE);
                    btnYbqt.setVisibility(View.GONE);
                    btnCxyb.setVisibility(View.GONE);

                    ctu.setSdjzctr(false);
                    ctu.setSdjzcount(0);
                } else {
                    btnSdjzz.setVisibility(View.VISIBLE);
                    btnSdxzz.setVisibility(View.VISIBLE);
                    btnYbqt.setVisibility(View.VISIBLE);
                    btnCxyb.setVisibility(View.VISIBLE);


                    // The buttons are raised so they stay above overlapping views once visible.
                    btnSdjzz.bringToFront();
                    btnSdxzz.bringToFront();
                    btnYbqt.bringToFront();
                    btnCxyb.bringToFront();

                    ctu.setSdjzctr(true);
                    ctu.setSdjzcount(0);

                }
                // When getDbYl is neither 2 nor 3, the load button becomes a plain pump start, and
                // the unload and flush buttons are dropped. These checks run after the visibility
                // toggle, so they override it even when the panel was just opened.
                if (ctu.getDbYl() != 2 && ctu.getDbYl() != 3) {
                    btnSdjzz.setText("启动油泵");
                    btnSdxzz.setVisibility(View.GONE);
                    btnCxyb.setVisibility(View.GONE);
                }
                // Flushing is offered only when getDbYl is 3 and getCkqbb is at least 13. An
                // equivalent check in the flush listener makes it do nothing when getDbYl is not
                // 3.
                if (ctu.getDbYl() != 3 || ctu.getCkqbb() < 13) {
                    btnCxyb.setVisibility(View.GONE);
                }
                if (ctu.getZd_yb_lx() == 1 ||
                        ctu.getZd_yb_lx() == 4 ){
                    btnCxyb.setVisibility(View.GONE);
                }
            }
        });
        // This is a press-and-hold control: the pump runs at speed 255 only while the finger is
        // down. UP, CANCEL and OUTSIDE all stop it, so a cancelled gesture cannot leave the pump
        // running.
        btnSdjzz.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    //打开手动加载

                    ctu.setSdjy(true);
                    ctu.setYbSpeed(255);
                    btnSdjzz.setText("工作中...");
                    if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3)
                        btnSdjzz.setText("加载中...");

                    btnSdjzz.setTextColor(0xFF0000FF);
                    // The idle counting is paused while the button is held, and it restarts from
                    // zero on release.
                    ctu.setSdjzctr(false);
                    ctu.setSdjzcount(0);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_OUTSIDE) {

                    //关闭手动加载

                    ctu.setSdjy(false);
                    // Releasing clears both the load and unload flags, so neither stays set no
                    // matter which button started the motion.
                    ctu.setSdxy(false);
                    ctu.setYbSpeed(0);
                    btnSdjzz.setText("启动油泵");

                    if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3)
                        btnSdjzz.setText("手动加载");

                    ctu.setSdjzctr(true);
                    ctu.setSdjzcount(0);

                    btnSdjzz.setTextColor(0xFF000000);
                }

                // Returning false leaves the event unconsumed, so the normal button press and
                // click handling still run.
                return false;
            }
        });
        // This mirrors the load button for unloading. It is also hold-to-run at speed 255, and any
        // release, cancel or outside event clears both direction flags and sets the speed back to
        // 0.
        btnSdxzz.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    //打开手动卸

                    ctu.setSdxy(true);
                    ctu.setYbSpeed(255);
                    btnSdxzz.setText("卸载中...");
                    btnSdxzz.setTextColor(0xFFFF0000);
                    ctu.setSdjzctr(false);
                    ctu.setSdjzcount(0);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_OUTSIDE) {

                    ctu.setSdjy(false);
                    ctu.setSdxy(false);
                    ctu.setYbSpeed(0);
                    btnSdxzz.setText("手动卸载");

                    ctu.setSdjzctr(true);
                    ctu.setSdjzcount(0);

                    btnSdxzz.setTextColor(0xFF000000);
                }

                return false;
            }
        });
        // The forced stop toggles on ACTION_UP only. That way one tap flips it exactly once, while
        // DOWN, CANCEL and OUTSIDE only pause the idle counting.
        btnYbqt.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // toggle the forced pump stop
                    if (ctu.getsToppType() == 0) {
                        ctu.setsToppType(1);
                        // setsToppType and setRgqt are always changed together, so the two stop
                        // flags stay in agreement.
                        ctu.setRgqt(true);
                        btnYbqt.setText("解除强停");

                    } else {
                        ctu.setsToppType(0);
                        ctu.setRgqt(false);
                        btnYbqt.setText("强停油泵");

                    }
                    ctu.setSdjzctr(true);
                    ctu.setSdjzcount(0);
                    // Confirming the stop also clears the manual load flag.
                    ctu.setSdjy(false);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ctu.setSdjzctr(false);
                    ctu.setSdjzcount(0);

                }

                return false;
            }
        });
        // Flushing is hold-to-run like loading and acts only when getDbYl is 3. In any other case
        // the touch is ignored, with no change to flags or speed.
        btnCxyb.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ctu.getDbYl() == 3) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {


                        ctu.setCxyb(true);
                        ctu.setYbSpeed(255);
                        btnCxyb.setText("冲洗中...");
                        btnCxyb.setTextColor(0xFF0000FF);
                        ctu.setSdjzctr(false);
                        ctu.setSdjzcount(0);

                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL
                            || event.getAction() == MotionEvent.ACTION_OUTSIDE) {

                        ctu.setCxyb(false);
                        // Releasing the flush button sets the shared pump speed to 0 even if
                        // another manual action set it.
                        ctu.setYbSpeed(0);
                        btnCxyb.setText("冲洗油泵");

                        ctu.setSdjzctr(true);
                        ctu.setSdjzcount(0);

                        btnCxyb.setTextColor(0xFF000000);

                    }
                }

                return false;
            }
        });
    }

    /**
     * Reads the radio level from every known cell and shows the matching bar icon in img4g. The
     * level stays -1 when nothing matches, which hides the icon. Nothing is drawn at all below API
     * 17, leaving the icon in whatever state the layout gave it.
     */
    private void getMobileDbm() {
        int level = -1;
        // getAllCellInfo may return null, for example without location permission or when no radio
        // data is available; that case is handled below by hiding the icon.
        List<CellInfo> cellInfoList = mTelephonyManager.getAllCellInfo();
        if (Build.VERSION.SDK_INT >= 17) {
            if (null != cellInfoList) {
                // The level of the last matching entry wins; earlier cells are overwritten, so
                // with several registered cells only the final one in the list sets the icon.
                for (CellInfo cellInfo : cellInfoList) {
                    if (cellInfo instanceof CellInfoGsm) {
                        CellSignalStrengthGsm cellSignalStrengthGsm = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                        // The dBm value is read but discarded; only getLevel drives the icon.
                        cellSignalStrengthGsm.getDbm();
                        level = cellSignalStrengthGsm.getLevel();
                    } else if (cellInfo instanceof CellInfoCdma) {
                        CellSignalStrengthCdma cellSignalStrengthCdma = ((CellInfoCdma) cellInfo).getCellSignalStrength();
                        cellSignalStrengthCdma.getDbm();
                        level = cellSignalStrengthCdma.getLevel();
                    } else if (cellInfo instanceof CellInfoWcdma) {
                        // WCDMA cell info needs API 18, so on API 17 a WCDMA-only phone keeps
                        // level -1 and the icon is hidden.
                        if (Build.VERSION.SDK_INT >= 18) {
                            CellSignalStrengthWcdma cellSignalStrengthWcdma = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                            cellSignalStrengthWcdma.getDbm();
                            level = cellSignalStrengthWcdma.getLevel();
                        }
                    } else if (cellInfo instanceof CellInfoLte) {
                        CellSignalStrengthLte cellSignalStrengthLte = ((CellInfoLte) cellInfo).getCellSignalStrength();
                        cellSignalStrengthLte.getDbm();
                        level = cellSignalStrengthLte.getLevel();
                    }
                }
                // Levels 0 to 4 map one-to-one onto the five bar images; anything above 4 still
                // uses the full-bar image, and a negative level hides the view.
                if (level == 0) {
                    img4g.setVisibility(View.VISIBLE);
                    img4g.setImageResource(R.drawable.xinhao0_4g);
                } else if (level == 1) {
                    img4g.setVisibility(View.VISIBLE);
                    img4g.setImageResource(R.drawable.xinhao1_4g);
                } else if (level == 2) {
                    img4g.setVisibility(View.VISIBLE);
                    img4g.setImageResource(R.drawable.xinhao2_4g);
                } else if (level == 3) {
                    img4g.setVisibility(View.VISIBLE);
                    img4g.setImageResource(R.drawable.xinhao3_4g);
                } else if (level >= 4) {
                    img4g.setVisibility(View.VISIBLE);
                    img4g.setImageResource(R.drawable.xinhao4_4g);
                } else {
                    img4g.setVisibility(View.GONE);
                    img4g.setImageResource(R.drawable.xinhao0_4g);
                }

            } else {
                img4g.setVisibility(View.GONE);
                img4g.setImageResource(R.drawable.xinhao0_4g);
            }

        }

    }


}
