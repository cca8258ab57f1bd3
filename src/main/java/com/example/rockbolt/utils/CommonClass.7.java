package com.example.rockbolt.utils;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class CommonClass
{
    /**
     * Three statically shared ConstantUtils instances. JiLu reads other channels' values from
     * slots 0 and 1.
     */
    public static ConstantUtils[] Par = {
            new ConstantUtils(),
            new ConstantUtils(),
            new ConstantUtils()};

    //记录数据
    public  static void JiLu(ConstantUtils ctu){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The pattern always yields 19 characters. The last 8 are HH:mm:ss, and their first 5 give
        // HH:mm, so "…14:37:05" becomes "14:37".
        String str = formatter.format(ctu.getCurTime());

        //成图时间
        String strTime=str.substring(str.length()-8).substring(0, 5);
        // Fj and first records store IniBjHz as Hz instead of the live TempHZ. Fj records get
        // "--:--" as their time.
        if(ctu.isSendfj()||ctu.isSendfirst())
        {
            if(ctu.isSendfj())
            {
                ctu.getLst_db().get(ctu.getNumCount()).setTime("--:--");
            }
            else  if(ctu.isSendfirst())
            {
                ctu.getLst_db().get(ctu.getNumCount()).setTime(strTime);
            }
            ctu.getLst_db().get(ctu.getNumCount()).setHz(ctu.getIniBjHz());
            if(ctu.getHz8XX()==1&&ctu.getHz8XXtd()>0)
            {
                float sumhz=0;
                // Exactly eight entries are summed, so getHz8XXtempHz() must hold at least eight
                // values.
                for(int i=0;i<8;i++)
                {
                    sumhz=sumhz+ctu.getHz8XXtempHz()[i];
                }
                if(sumhz>0)
                {
                    // Spreads IniBjHz over the eight channels in proportion to their temporary
                    // values, so the eight results add up to IniBjHz. For example, values
                    // {1,1,2,0,0,0,0,0} with IniBjHz 8 give 2, 2, 4 and zeros. The sumhz>0 check
                    // keeps the division away from zero.
                    ctu.getLst_db().get(ctu.getNumCount()).setWy9(ctu.getHz8XXtempHz()[0]*ctu.getIniBjHz()/sumhz);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy10(ctu.getHz8XXtempHz()[1]*ctu.getIniBjHz()/sumhz);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy11(ctu.getHz8XXtempHz()[2]*ctu.getIniBjHz()/sumhz);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy12(ctu.getHz8XXtempHz()[3]*ctu.getIniBjHz()/sumhz);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy9(ctu.getHz8XXtempHz()[4]*ctu.getIniBjHz()/sumhz);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy10(ctu.getHz8XXtempHz()[5]*ctu.getIniBjHz()/sumhz);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy11(ctu.getHz8XXtempHz()[6]*ctu.getIniBjHz()/sumhz);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy12(ctu.getHz8XXtempHz()[7]*ctu.getIniBjHz()/sumhz);
                }
                else
                {
                    ctu.getLst_db().get(ctu.getNumCount()).setWy9(0);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy10(0);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy11(0);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy12(0);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy9(0);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy10(0);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy11(0);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy12(0);
                }
                ctu.getLst_db().get(ctu.getNumCount()).setYy(ctu.getTempYY());
            }
            else if(ctu.getHzState()!=0&&ctu.getHzgzbj()>15)
            {
                ctu.getLst_db().get(ctu.getNumCount()).setYy(-100);
            }
            else if(ctu.getCgqlx()!=3)
            {
                //由初始荷载换算压力
                float inibjhz=ctu.getIniBjHz();
                // The initial value is scaled by pStyle. Style 0 multiplies by fAria. Style 20
                // uses Bj_ybmj/10, and styles 21..26 use Bj_jqmj/10. For example, Bj_ybmj 50 with
                // a value of 4 gives 20. Every other pStyle leaves the value unscaled.
                if(ctu.getpStyle()==0)
                {
                    inibjhz=inibjhz*ctu.getfAria();
                }
                else if(ctu.getpStyle()==20)
                {
                    inibjhz=ctu.getBj_ybmj()*inibjhz/10;
                }
                else if(ctu.getpStyle()>20&&ctu.getpStyle()<=26)
                {
                    inibjhz=ctu.getBj_jqmj()*inibjhz/10;
                }
                if(ctu.getYljsfs()==3)
                {
                    // Linear conversion Hgb*x+Hga.
                    float iniyy=ctu.getHgb()*inibjhz+ctu.getHga();
                    ctu.getLst_db().get(ctu.getNumCount()).setYy(iniyy);
                }
                else if(ctu.getYljsfs()==2)
                {
                    ctu.getLst_db().get(ctu.getNumCount()).setYy(-100);
                }
                else
                {
                    // The value is divided by Qjdgs first and then scaled by Edyy/Edcl. For
                    // example, 100 divided by Qjdgs 4 gives 25, and 25/50*10 with Edcl 50 and Edyy
                    // 10 gives 5.
                    inibjhz=inibjhz/(float)ctu.getQjdgs();
                    float iniyy=inibjhz/ctu.getEdcl()*ctu.getEdyy();
                    ctu.getLst_db().get(ctu.getNumCount()).setYy(iniyy);
                }
            }
            else
            {
                ctu.getLst_db().get(ctu.getNumCount()).setYy(-100);
            }
        }
        else
        {
            ctu.getLst_db().get(ctu.getNumCount()).setTime(strTime);
            ctu.getLst_db().get(ctu.getNumCount()).setHz(ctu.getTempHZ());
            ctu.getLst_db().get(ctu.getNumCount()).setYy(ctu.getTempYY());
            if(ctu.getHz8XX()==1&&ctu.getHz8XXtd()>0)
            {
                ctu.getLst_db().get(ctu.getNumCount()).setWy9(ctu.getHz8XXtempHz()[0]);
                ctu.getLst_db().get(ctu.getNumCount()).setWy10(ctu.getHz8XXtempHz()[1]);
                ctu.getLst_db().get(ctu.getNumCount()).setWy11(ctu.getHz8XXtempHz()[2]);
                ctu.getLst_db().get(ctu.getNumCount()).setWy12(ctu.getHz8XXtempHz()[3]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy9(ctu.getHz8XXtempHz()[4]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy10(ctu.getHz8XXtempHz()[5]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy11(ctu.getHz8XXtempHz()[6]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy12(ctu.getHz8XXtempHz()[7]);
            }
        }
        // Wy1..Wy4 and Htp1 are written here first, because the adjustments below compare against
        // them and may overwrite them.
        ctu.getLst_db().get(ctu.getNumCount()).setWy1(ctu.getTempWY()[0]);
        ctu.getLst_db().get(ctu.getNumCount()).setWy2(ctu.getTempWY()[1]);
        ctu.getLst_db().get(ctu.getNumCount()).setWy3(ctu.getTempWY()[2]);
        ctu.getLst_db().get(ctu.getNumCount()).setWy4(ctu.getTempWY()[3]);
        ctu.getLst_db().get(ctu.getNumCount()).setHtp1(ctu.getPjwy());
        ctu.getLst_db().get(ctu.getNumCount()).setStime(String.valueOf(ctu.getBenjilishi()));
        ctu.getLst_db().get(ctu.getNumCount()).setShz(ctu.getIniBjHz());
        //成图后恒力初养
        if(ctu.getHlctr1() == 1 && (ctu.getpStyle() == 0 || ctu.getpStyle() == 1)) {
            int a;
            int b;
            a = (int) (ctu.getIniBjHz() * 100 + 0.5F);
            if (a == 0) {
                float wy1temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy1();
                float wy2temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy2();
                float wy3temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy3();
                float wy4temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy4();
                float pjwytemp = ctu.getLst_db().get(ctu.getNumCount() - 1).getHtp1();
                float pjwytemp1 = pjwytemp;
                float min = 0.2f;
                float max = 0.8f;

                if (ctu.getPjwy() < 0 && pjwytemp >= 0) {

                    wy1temp = wy1temp * (float) (min + Math.random() * (max - min));
                    ctu.getLst_db().get(ctu.getNumCount()).setWy1(wy1temp);
                    wy2temp = wy2temp * (float) (min + Math.random() * (max - min));
                    ctu.getLst_db().get(ctu.getNumCount()).setWy2(wy2temp);
                    wy3temp = wy3temp * (float) (min + Math.random() * (max - min));
                    ctu.getLst_db().get(ctu.getNumCount()).setWy3(wy3temp);
                    wy4temp = wy4temp * (float) (min + Math.random() * (max - min));
                    ctu.getLst_db().get(ctu.getNumCount()).setWy4(wy4temp);
                    if (ctu.getGfinfo().getGfh().equals("164")) {
                        b = ctu.getWy()[0] + ctu.getWy()[1];
                        if (b > 0) {
                            pjwytemp1 = (ctu.getWy()[0] * wy1temp + ctu.getWy()[1] * wy2temp) / b;
                        }
                    } else {
                        b = ctu.getWy()[0] + ctu.getWy()[1] + ctu.getWy()[2] + ctu.getWy()[3];
                        if (b > 0) {
                            pjwytemp1 = (ctu.getWy()[0] * wy1temp + ctu.getWy()[1] * wy2temp + ctu.getWy()[2] * wy3temp + ctu.getWy()[3] * wy4temp) / b;
                        }

                    }
                    ctu.getLst_db().get(ctu.getNumCount()).setHtp1(pjwytemp1);
                }
            }
        }
        if(ctu.getHlctr1() == 1 && (ctu.getpStyle() == 0 || ctu.getpStyle() == 1)) {
            int a;
            a = ctu.getLst_mg().get(ctu.getMgjbnum()).getBzdhz();
            if (a == 3) {
                float wy1temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy1();
                float wy2temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy2();
                float wy3temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy3();
                float wy4temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy4();
                float pjwytemp = ctu.getLst_db().get(ctu.getNumCount() - 1).getHtp1();
                // A rise of the average above the previous record of more than 0 and at most 0.1
                // keeps the previous Wy1..Wy4 and Htp1. For example, 2.00 followed by 2.08 is
                // held, while 2.00 followed by 2.15 is kept as read. This reads record NumCount-1,
                // so a record must already exist before it.
                if (ctu.getPjwy() > pjwytemp && ctu.getPjwy() <= 0.1f + pjwytemp) {

                    ctu.getLst_db().get(ctu.getNumCount()).setWy1(wy1temp);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy2(wy2temp);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy3(wy3temp);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy4(wy4temp);
                    ctu.getLst_db().get(ctu.getNumCount()).setHtp1(pjwytemp);
                }
            }
        }
        //钢丝绳屏蔽低围岩个数考虑
        if(ctu.getYcinfo().getYqms().equals("gdgzpy") && (ctu.getpStyle()==0||ctu.getpStyle()==1||ctu.getpStyle()==5)){
            if(ctu.getsTatus()>0&&ctu.getsTatus()<4)
            {
                // NumCount>1 guarantees that record NumCount-1 exists. First records and fj
                // records are never held.
                if(ctu.getNumCount()>1&&!ctu.isSendfj()&&!ctu.isSendfirst())
                {
                    float wy1temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy1();
                    float wy2temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy2();
                    float wy3temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy3();
                    float wy4temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy4();
                    float pjwytemp = ctu.getLst_db().get(ctu.getNumCount() - 1).getHtp1();
                    int a;
                    int b;
                    int c;
                    // Values are rounded to integers before comparing, at 2 decimals (x100) or 3
                    // decimals (x1000) when WyType is 4 or 5. For example, with a scale of 1000, a
                    // previous value of 3.456, a current value of 3.449 and Wyftqc 0.01 give
                    // a=3456, b=3449 and c=10.
                    if(ctu.getWyType()!=4&&ctu.getWyType()!=5){
                        a=(int)(pjwytemp*100+0.5F);
                        b=(int)(ctu.getPjwy()*100+0.5F);
                        c=(int)(ctu.getWyftqc()*100+0.5F);
                    }
                    else {
                        a=(int)(pjwytemp*1000+0.5F);
                        b=(int)(ctu.getPjwy()*1000+0.5F);
                        c=(int)(ctu.getWyftqc()*1000+0.5F);
                    }

                    // Only a fall of at most c rounded units keeps the previous Wy1..Wy4 and Htp1.
                    // Rises, and falls larger than c, keep the current values. In the example
                    // above, 3456-3449=7<=10, so the previous values are kept.
                    if(a>b&&(a-b)<= c)
                    {
                        ctu.getLst_db().get(ctu.getNumCount()).setWy1(wy1temp);
                        ctu.getLst_db().get(ctu.getNumCount()).setWy2(wy2temp);
                        ctu.getLst_db().get(ctu.getNumCount()).setWy3(wy3temp);
                        ctu.getLst_db().get(ctu.getNumCount()).setWy4(wy4temp);
                        ctu.getLst_db().get(ctu.getNumCount()).setHtp1(pjwytemp);
                    }
                }
            }
        }
        // Wy5..Wy8 are written after the hold logic, so that logic never changes them.
        ctu.getLst_db().get(ctu.getNumCount()).setWy5(ctu.getTempWY()[4]);
        ctu.getLst_db().get(ctu.getNumCount()).setWy6(ctu.getTempWY()[5]);
        ctu.getLst_db().get(ctu.getNumCount()).setWy7(ctu.getTempWY()[6]);
        ctu.getLst_db().get(ctu.getNumCount()).setWy8(ctu.getTempWY()[7]);
        if(ctu.getLxwytd()==1){
            if(ctu.getCkqbb()>=41&&(ctu.getWyType()==3||ctu.getWyType()==5)){

                ctu.getLst_db().get(ctu.getNumCount()).setTp2(ctu.getTempLxwy());
                ctu.setGprsLxwy(ctu.getLst_db().get(ctu.getNumCount()).getTp2());
            }
        }
        if(ctu.getpStyle() == 2){//锚索
            ctu.getLst_db().get(ctu.getNumCount()).setHtp2(ctu.getSbpjwy());
        }
        else if(ctu.getpStyle() == 3){//索力
            ctu.getLst_db().get(ctu.getNumCount()).setTp1(ctu.getXunHuanCiShu());
        }
        else if(ctu.getpStyle() == 4){//恒阻器
            ctu.getLst_db().get(ctu.getNumCount()).setTp1(ctu.getXunHuanCiShu());
        }
        else if(ctu.getpStyle() == 20) //桥梁(循环次数改后记录)
        {
            if(ctu.getNumCount()>1){
                // Tp1 holds the cycle count as a float, and +0.5 rounds it to an int. When the
                // count has changed, the extra files are written with the old count before this
                // record's Tp1 is updated. A failure there is only printed, and recording
                // continues.
                int oldxhcs=(int)(ctu.getLst_db().get(ctu.getNumCount()-1).getTp1()+0.5F);
                if(oldxhcs!=ctu.getXunHuanCiShu())
                {
                    try {
                        WriteSjBxmlAndTxmlFile(ctu,ctu.getProFileName(),oldxhcs);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            ctu.getLst_db().get(ctu.getNumCount()).setTp1(ctu.getXunHuanCiShu());
        }
        //gprs
        ctu.setGPRSHz(ctu.getLst_db().get(ctu.getNumCount()).getHz());
        ctu.setGPRSYy(ctu.getLst_db().get(ctu.getNumCount()).getYy());
        ctu.getGPRSWY()[0] = ctu.getLst_db().get(ctu.getNumCount()).getWy1();
        ctu.getGPRSWY()[1] = ctu.getLst_db().get(ctu.getNumCount()).getWy2();
        ctu.getGPRSWY()[2] = ctu.getLst_db().get(ctu.getNumCount()).getWy3();
        ctu.getGPRSWY()[3] = ctu.getLst_db().get(ctu.getNumCount()).getWy4();
        ctu.getGPRSWY()[4] = ctu.getLst_db().get(ctu.getNumCount()).getWy5();
        ctu.getGPRSWY()[5] = ctu.getLst_db().get(ctu.getNumCount()).getWy6();
        ctu.getGPRSWY()[6] = ctu.getLst_db().get(ctu.getNumCount()).getWy7();
        ctu.getGPRSWY()[7] = ctu.getLst_db().get(ctu.getNumCount()).getWy8();

        if(ctu.getHz8XX()==1&&ctu.getHz8XXtd()>0){
            ctu.getHz8XXGPRSHZ()[0] = ctu.getLst_db().get(ctu.getNumCount()).getWy9();
            ctu.getHz8XXGPRSHZ()[1] = ctu.getLst_db().get(ctu.getNumCount()).getWy10();
            ctu.getHz8XXGPRSHZ()[2] = ctu.getLst_db().get(ctu.getNumCount()).getWy11();
            ctu.getHz8XXGPRSHZ()[3] = ctu.getLst_db().get(ctu.getNumCount()).getWy12();
            ctu.getHz8XXGPRSHZ()[4] = ctu.getLst_db().get(ctu.getNumCount()).getHwy9();
            ctu.getHz8XXGPRSHZ()[5] = ctu.getLst_db().get(ctu.getNumCount()).getHwy10();
            ctu.getHz8XXGPRSHZ()[6] = ctu.getLst_db().get(ctu.getNumCount()).getHwy11();
            ctu.getHz8XXGPRSHZ()[7] = ctu.getLst_db().get(ctu.getNumCount()).getHwy12();
        }
        if(ctu.getpStyle() > 20 &&ctu.getpStyle() <= 26)
        {
            if(ctu.getCkqbh1_3()==0){
                //记录成图值
                ctu.getLst_db().get(ctu.getNumCount()).setHtime(ctu.getLst_db().get(ctu.getNumCount()).getTime());
                float czl=ctu.getLst_db().get(ctu.getNumCount()).getHz();
                float spl=0;
                // Fj and first records use the initial value instead of the Hz just read.
                if(ctu.isSendfj()||ctu.isSendfirst())
                    czl=ctu.getIniBjHz();
                float jql=0;
                ctu.getLst_db().get(ctu.getNumCount()).setHhz(jql);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy1(ctu.getLst_db().get(ctu.getNumCount()).getWy1());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy2(ctu.getLst_db().get(ctu.getNumCount()).getWy2());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy3(ctu.getLst_db().get(ctu.getNumCount()).getWy3());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy4(ctu.getLst_db().get(ctu.getNumCount()).getWy4());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy5(CommonClass.Par[1].getTempWY()[0]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy6(CommonClass.Par[1].getTempWY()[1]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy7(CommonClass.Par[1].getTempWY()[2]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy8(CommonClass.Par[1].getTempWY()[3]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy9(ctu.getLst_db().get(ctu.getNumCount()).getHtp1());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy10(CommonClass.Par[1].getPjwy());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy11(czl);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy12(spl);
            }
            //桥梁参考桥和测梁
            else if(ctu.getCkqbh1_3()==1){
                //记录成图值
                ctu.getLst_db().get(ctu.getNumCount()).setHtime(ctu.getLst_db().get(ctu.getNumCount()).getTime());
                // In this branch, slot 0 of the shared Par array supplies the reference-side
                // values. The else-if above reads slot 1 instead.
                float czl=CommonClass.Par[0].getIniBjHz();
                float spl=ctu.getLst_db().get(ctu.getNumCount()).getHz();
                if(ctu.isSendfj()||ctu.isSendfirst()){
                    spl=ctu.getIniBjHz();
                }
                // The part of czl given by Bj_gzmcxs is subtracted from spl, and the result is
                // clamped at 0. For example, czl 100 with a coefficient of 0.05 gives mcl 5. An
                // spl of 120 then gives jql 115, and an spl of 3 gives 0.
                float mcl=czl*ctu.getBj_gzmcxs();
                float jql=spl-mcl;
                if(jql<0)jql=0;
                ctu.getLst_db().get(ctu.getNumCount()).setHhz(jql);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy1(CommonClass.Par[0].getTempWY()[0]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy2(CommonClass.Par[0].getTempWY()[1]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy3(CommonClass.Par[0].getTempWY()[2]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy4(CommonClass.Par[0].getTempWY()[3]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy5(ctu.getLst_db().get(ctu.getNumCount()).getWy1());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy6(ctu.getLst_db().get(ctu.getNumCount()).getWy2());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy7(ctu.getLst_db().get(ctu.getNumCount()).getWy3());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy8(ctu.getLst_db().get(ctu.getNumCount()).getWy4());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy9(CommonClass.Par[0].getPjwy());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy10(ctu.getLst_db().get(ctu.getNumCount()).getHtp1());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy11(czl);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy12(spl);
                // In zdfz/sdfz states, every displayed and H field is replaced by the Bj_zj_fz
                // snapshot, including Time, Hz and Yy.
                if(ctu.getBj_zj_state().equals("zdfz")||ctu.getBj_zj_state().equals("sdfz")){
                    ctu.getLst_db().get(ctu.getNumCount()).setTime(ctu.getBj_zj_fz().getTime());
                    ctu.getLst_db().get(ctu.getNumCount()).setHz(ctu.getBj_zj_fz().getHz());
                    ctu.getLst_db().get(ctu.getNumCount()).setYy(ctu.getBj_zj_fz().getYy());
                    ctu.getLst_db().get(ctu.getNumCount()).setWy1(ctu.getBj_zj_fz().getWy1());
                    ctu.getLst_db().get(ctu.getNumCount()).setWy2(ctu.getBj_zj_fz().getWy2());
                    ctu.getLst_db().get(ctu.getNumCount()).setWy3(ctu.getBj_zj_fz().getWy3());
                    ctu.getLst_db().get(ctu.getNumCount()).setWy4(ctu.getBj_zj_fz().getWy4());
                    ctu.getLst_db().get(ctu.getNumCount()).setHtp1(ctu.getBj_zj_fz().getHtp1());
                    ctu.getLst_db().get(ctu.getNumCount()).setHtime(ctu.getBj_zj_fz().getTime());
                    ctu.getLst_db().get(ctu.getNumCount()).setHhz(ctu.getBj_zj_fz().getHhz());
                    ctu.getLst_db().get(ctu.getNumCount()).setHyy(ctu.getBj_zj_fz().getHyy());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy1(ctu.getBj_zj_fz().getHwy1());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy2(ctu.getBj_zj_fz().getHwy2());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy3(ctu.getBj_zj_fz().getHwy3());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy4(ctu.getBj_zj_fz().getHwy4());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy5(ctu.getBj_zj_fz().getHwy5());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy6(ctu.getBj_zj_fz().getHwy6());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy7(ctu.getBj_zj_fz().getHwy7());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy8(ctu.getBj_zj_fz().getHwy8());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy9(ctu.getBj_zj_fz().getHwy9());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy10(ctu.getBj_zj_fz().getHwy10());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy11(ctu.getBj_zj_fz().getHwy11());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy12(ctu.getBj_zj_fz().getHwy12());
                }
            }
        }
        else{
            // Every other style mirrors the current values into the H fields unchanged.
            ctu.getLst_db().get(ctu.getNumCount()).setHhz(ctu.getLst_db().get(ctu.getNumCount()).getHz());
            ctu.getLst_db().get(ctu.getNumCount()).setHyy(ctu.getLst_db().get(ctu.getNumCount()).getYy());
            ctu.getLst_db().get(ctu.getNumCount()).setHtime(ctu.getLst_db().get(ctu.getNumCount()).getTime());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy1(ctu.getLst_db().get(ctu.getNumCount()).getWy1());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy2(ctu.getLst_db().get(ctu.getNumCount()).getWy2());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy3(ctu.getLst_db().get(ctu.getNumCount()).getWy3());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy4(ctu.getLst_db().get(ctu.getNumCount()).getWy4());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy5(ctu.getLst_db().get(ctu.getNumCount()).getWy5());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy6(ctu.getLst_db().get(ctu.getNumCount()).getWy6());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy7(ctu.getLst_db().get(ctu.getNumCount()).getWy7());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy8(ctu.getLst_db().get(ctu.getNumCount()).getWy8());
        }
        //相关标志
        ctu.setXgbzbite((byte) 0);

        // Each flag is a distinct power of two added after a reset to 0, so the addition acts as a
        // bitwise OR. For example, cWY[0], cWY[2] and Sdjl give 0x01+0x04+0x40 = 0x45. The & 0xFF
        // stops a negative byte from being sign-extended during the addition.
        if (ctu.getcWY()[0]){ ctu.setXgbzbite((byte)((ctu.getXgbzbite()&0xFF) + 0x01)); }
        if (ctu.getcWY()[1]){ ctu.setXgbzbite((byte)((ctu.getXgbzbite()&0xFF) + 0x02)); }
        if (ctu.getcWY()[2]){ ctu.setXgbzbite((byte)((ctu.getXgbzbite()&0xFF) + 0x04)); }
        if (ctu.getcWY()[3]){ ctu.setXgbzbite((byte)((ctu.getXgbzbite()&0xFF) + 0x08)); }

        if (ctu.isBeforW()) { ctu.setXgbzbite((byte)((ctu.getXgbzbite()&0xFF) + 0x10)); }
        if (ctu.isNoeng()) { ctu.setXgbzbite((byte)((ctu.getXgbzbite()&0xFF) + 0x20)); }
        if (ctu.isSdjl()) { ctu.setXgbzbite((byte)((ctu.getXgbzbite()&0xFF) + 0x40)); }//软件自动记录状态

        //相关标志
        ctu.setXgbzbite1((byte) 0);

        if (ctu.isRgqt()) { ctu.setXgbzbite1((byte)((ctu.getXgbzbite1() & 0xFF) + 0x01)); }       //软件强停标志
        if (ctu.isWybh()) { ctu.setXgbzbite1((byte)((ctu.getXgbzbite1() & 0xFF) + 0x02)); }       //围岩变化
        if (ctu.isJzbh()) { ctu.setXgbzbite1((byte)((ctu.getXgbzbite1() & 0xFF) + 0x04)); }       //静载变化
        if (ctu.isZantingbj()) { ctu.setXgbzbite1((byte)((ctu.getXgbzbite1() & 0xFF) + 0x08)); }  //暂停采集标志

        ctu.setXgbzbite2((byte) 0);
        if (ctu.isQianyabj()){ctu.setXgbzbite2((byte)((ctu.getXgbzbite2() & 0xFF) + 0x01));} //欠压标志

        //修改标志位
        byte[] hsinfo4=new byte[20];
        // Bytes 0 and 1 both hold Xgbzbite, and bytes 3 and 4 both hold Xgbzbite1. Bytes 7..19
        // stay 0.
        hsinfo4[0] = ctu.getXgbzbite();
        hsinfo4[1] = ctu.getXgbzbite();
        hsinfo4[2] = (byte)ctu.getScsjkg();
        hsinfo4[3] = ctu.getXgbzbite1();
        hsinfo4[4] = ctu.getXgbzbite1();
        hsinfo4[5] = ctu.getXgbzbite2();
        hsinfo4[6] = (byte)ctu.getsToppType();

        // In these modes only bytes 0, 3 and 5 are zeroed. Bytes 1 and 4 keep their flag values.
        if (ctu.getYcinfo().getYqms().equals("ysbj") || ctu.getpStyle() == 2 || ctu.getYcinfo().getYqms().equals("fj") || ctu.getYcinfo().getYqms().equals("jstx") || ctu.getYcinfo().getYqms().equals("jstxb"))
        {
            hsinfo4[0] = 0;
            hsinfo4[3] = 0;
            hsinfo4[5] = 0;
        }
        else if (ctu.getYcinfo().getYqms().equals("jssz"))
        {
            // Keeps only the upper four bits, dropping the cWY bits 0x01..0x08 and keeping
            // 0x10..0x40. Byte 1 keeps the full value.
            hsinfo4[0] = (byte)(ctu.getXgbzbite() & 0xF0);
        }

        //记录原始记录的相关标志位
        ctu.getLst_db().get(ctu.getNumCount()).setHsinfo4(hsinfo4);

        // A failed write logs and returns before NumCount is incremented, so the next call reuses
        // the same slot. The Sendfj, Sendfirst and flag fields cleared at the end of this method
        // stay set until a write succeeds.
        try {
            WriteSjFile(ctu,ctu.getProFileName(),ctu.getNumCount());
        } catch (IOException e) {
            e.printStackTrace();
            String ss = "数据文件写入失败,流水号-测点编号:" + ctu.getCurlsh() + "-" + ctu.getCurzh() + ",采样时间:"
                    + ctu.getLst_db().get(ctu.getNumCount()).getTime() + "异常信息:" + e.toString();
            ToRz(ctu, 1, ss);
            return;
        }
        ctu.setNumCount(ctu.getNumCount() + 1);

        // Beyond 73, one ShuJuFile is appended on each call so that index NumCount exists. For
        // counts up to 73, that slot must already be present in Lst_db.
        if (ctu.getNumCount() > 73) {
            ShuJuFile sjft=new ShuJuFile();
            ctu.getLst_db().add(sjft);
        }
        // Marker values are written into the next, still empty slot. They go to the file straight
        // away only when the count is beyond 73.
        ctu.getLst_db().get(ctu.getNumCount()).setTime("11111");
        ctu.getLst_db().get(ctu.getNumCount()).setHtime("11111");
        ctu.getLst_db().get(ctu.getNumCount()).setStime("99999");
        if (ctu.getNumCount()> 73) {
            try {
                // If this second write fails, NumCount has already moved on. The method then
                // returns without saving the restore variables, updating the file index or calling
                // ToDfsj.
                WriteSjFile(ctu,ctu.getProFileName(),ctu.getNumCount());
            } catch (IOException e) {
                e.printStackTrace();
                String ss = "数据文件写入失败,流水号-测点编号:" + ctu.getCurlsh() + "-" + ctu.getCurzh() + ",采样时间:"
                        + ctu.getLst_db().get(ctu.getNumCount()).getTime() + "异常信息:" + e.toString();
                ToRz(ctu, 1, ss);
                return;
            }
        }
        //保存相关变量
        HuiFuBianLiang(ctu);

        // Style 4 and Sdjl records do not rebuild Lst_cjb.
        if (ctu.getpStyle() != 4 && !ctu.isSdjl())
        {
            ctu.setLst_cjb(CommonClass.Getlst_cjb(ctu, 0));
        }
        // A NumCount below 2 here means the first record has just been written, so a new index
        // entry is created. Sum and Notsum both start at the current count.
        if (ctu.getNumCount()<2) {
            //文件管理
            WenJianEntity wj=new WenJianEntity();
            wj.setLsh(ctu.getCurlsh());
            wj.setZh(ctu.getCurzh());
            // The first 10 characters of the same string are the yyyy-MM-dd part.
            wj.setStarttime(str.substring(0, 10));
            wj.setLasttime(str.substring(0, 10));
            wj.setSum(String.valueOf(ctu.getNumCount()));
            wj.setNotsum(String.valueOf(ctu.getNumCount()));
            wj.setSylx(String.valueOf(ctu.getpStyle()));
            wj.setType("wjc");
            wj.setWjname(ctu.getProFileName());
            ctu.getMysqlwjgl().addIndexes(wj);
        }
        else
        {
            // Relies on the entry that was created when the first record was written.
            WenJianEntity wj=ctu.getMysqlwjgl().selectIndexesValue(ctu.getCurlsh(),ctu.getCurzh());
            wj.setLasttime(str.substring(0,10));
            wj.setSum(String.valueOf(ctu.getNumCount()));
            wj.setNotsum(String.valueOf(ctu.getNumCount()));
            wj.setSylx(String.valueOf(ctu.getpStyle()));
            wj.setType("wjc");
            ctu.getMysqlwjgl().updateIndexes(wj);
        }
        CommonClass.ToDfsj(ctu);
        //标记恢复
        ctu.setSendfj(false);
        ctu.setSendfirst(false);

        ctu.setXgbzbite((byte) 0);
        ctu.setXgbzbite1((byte) 0);
        ctu.setXgbzbite2((byte) 0);
        ctu.getcWY()[0]=false;
        ctu.getcWY()[1]=false;
        ctu.getcWY()[2]=false;
        ctu.getcWY()[3]=false;
        ctu.setBeforW(false);
        ctu.setNoeng(false);
        ctu.setSdjl(false);
        ctu.setRgqt(false);
        ctu.setWybh(false);
        ctu.setJzbh(false);
        ctu.setQianyabj(false);
        ctu.setZantingbj(false);

    }

    //保存用于恢复的相关变量
    public static void HuiFuBianLiang(ConstantUtils ctu){
        // Called after NumCount is incremented, so the saved numcount points at the next empty
        // slot. Every value is stored as its String.valueOf text.
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"numcount",String.valueOf(ctu.getNumCount()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"inibjhz",String.valueOf(ctu.getIniBjHz()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"inimaxhz",String.valueOf(ctu.getIniMaxHz()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"status",String.valueOf(ctu.getsTatus()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"xunhuancishu",String.valueOf(ctu.getXunHuanCiShu()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"caiyangcishu",String.valueOf(ctu.getCaiYangCiShu()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"jiahedengji",String.valueOf(ctu.getJiaHeDengJi()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"benjilishi",String.valueOf(ctu.getBenjilishi()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"mgjbnum",String.valueOf(ctu.getMgjbnum()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"inihz",String.valueOf(ctu.getIniHz()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"amount",String.valueOf(ctu.getaMount()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"xitongshijiant",String.valueOf(ctu.getXitongshijianT()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"longtime",String.valueOf(ctu.getLongTime()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"jz_sl",String.valueOf(ctu.getJz_sl()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"xz_sl",String.valueOf(ctu.getXz_sl()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"timejg",String.valueOf(ctu.getTimejg()));
    }

}
