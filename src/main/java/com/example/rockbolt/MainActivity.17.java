package com.example.rockbolt;

import android.app.Activity;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

/**
 * Hosts the alarm dispatch routine; every rule in it works only on the state object passed in, and
 * the only side effects outside that object are CommonClass.MingJiao calls bound to this activity.
 */
public class MainActivity extends Activity 
{
	
	/**
	 * 描述：报警调度模块。
	 **/
	private void BaoJingDiaodu(ConstantUtils cu)//报警调度模块
	{
	     // Cleared first so each call shows only the current alarms; if nothing is added later,
	     // the "running normally" line at the end can be shown instead.
	     cu.getLst_gzwarning().clear();
	     // Prefix for every message. For model 12 it is the 1-based controller number, so index 0
	     // shows as "1# ". For model 13 index 0 or 1 becomes a direction label; any other index
	     // keeps the numeric prefix. Every other model gets no prefix.
	     String ckqh = (cu.getCkqbh1_3()+1)+"# ";
	     if(cu.getYqxh() == 12){
	    	 ckqh = (cu.getCkqbh1_3()+1)+"# ";
	     }else if(cu.getYqxh() == 13){
	    	 if(cu.getCkqbh1_3() == 0){
	    		 ckqh = "垂直方向， ";
	    	 }else if(cu.getCkqbh1_3() == 1){
	    		 ckqh = "水平方向， ";
	    	 }
	     }else{
	    	 ckqh = "";
	     }
	     
	     // A value below 5 is treated as lost communication; only the link fault is reported and
	     // every other check is skipped.
	     if(cu.getiBuZai()<5)
	     {
	    	  CommonClass.MingJiao(cu, 1, MainActivity.this);
	    	  // Controller versions 13 and up report a power-off flag, so the link fault can be
	    	  // put down to lost controller power instead of a generic comms fault.
	    	  if(cu.getCkqbb()>=13 && cu.getQdjd()==1){
	    		  cu.getLst_gzwarning().add(ckqh+"测控器断电，通信故障，请检查测控器电源！");
	    	  }else{
	    		  cu.getLst_gzwarning().add(ckqh+"通信故障，请检查现场！");
	    	  }
	     }else{
	    	 
	    	 // A manual pause suppresses all fault checks and shows only the resume hint.
	    	 if(cu.isZanTing()){//手动系统暂停
	    		 cu.getLst_gzwarning().add(ckqh+"手动暂停试验中，“恢复测试”键恢复！");
	    	 }else{
	    		 // While an automatic fault pause is active, the stored fault text is shown again
	    		 // and nothing is re-evaluated until the pause is cleared.
	    		 if(cu.isZanTingzd()){//故障暂停
	    			 CommonClass.MingJiao(cu, 1, MainActivity.this);
	    			 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    		 }else{
	    			 // In preload mode, or in a test with no initial alarm load and the index at
	    			 // 0, a forced pump stop (type 2) with the fault flag set keeps its message on
	    			 // screen instead of rerunning the checks.
	    			 if((cu.isSZyyType() || (!cu.isSZyyType() && cu.getIniBjHz()<=0 && cu.getLjxzbh() == 0)) && cu.getsToppType() == 2 && cu.isGzinfobool()){
	    				 CommonClass.MingJiao(cu,1,MainActivity.this);
	    				 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    			 } else{
	    				 // Fault text and flag are reset here so every check below starts clean;
	    				 // later checks test this flag to decide whether to raise their own fault.
	    				 cu.setGzinfo("");
	    				 cu.setGzinfobool(false);
	    				 // The reaction-frame lift check runs only in states 1–3.
	    				 if(cu.getsTatus() > 0 && cu.getsTatus() <4){
	    					 if(flzzbhjudge(cu)){
	    						 cu.setGzinfobool(true);
	    						 // Always true just after the set above; kept as the shared
	    						 // pattern of the other checks.
	    						 if(cu.isGzinfobool()){
	    							 cu.setGzinfo("反力装置已抬起："+String.format("%.1fmm", cu.getFlbj_taiqi())+"，暂停试验，请检查！");
	    							 cu.setZanTingzd(true);
	    							 cu.setWybh(true);
	    							 cu.setGzinfomusic(15);
	    							 
	    							 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    						 }
	    					 }else{
	    						 // Below the pause threshold the lift is still shown as a warning
	    						 // once the inflection count reaches 2, the settlement flag is 1
	    						 // and the lift is within 0–10 mm.
	    						 if(cu.getFlbj_guaidian()>=2 && cu.getFlbj_zchenjiang()==1 && (cu.getFlbj_taiqi()>=0 && cu.getFlbj_taiqi()<=10)){
	    							 CommonClass.MingJiao(cu, 1, MainActivity.this);
	    							 cu.setGzinfo("反力装置已抬起："+String.format("%.1fmm", cu.getFlbj_taiqi()));
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    					 }
	    				 }
	    				 // Setting the flag here sends control to the load-protection-timeout
	    				 // branch at the end, skipping every check in between.
	    				 if(cu.getXthz() == 1 && cu.getWokTime() >0){
	    					 cu.setGzinfobool(true);
	    				 }
	    				 
	    				 
	    				 // Shared loop index, reused by several of the loops below.
	    				 int i=0;
	    				 //不均匀位移报警
	    				 if( !cu.isGzinfobool() ){//系统未故障
	    					 float maxwy=0.0f,minwy =0.0f;
	    					 // Seeds max and min from an enabled channel (the last one found), so
	    					 // disabled channels never affect the range. With no channel enabled
	    					 // both stay 0, and the uneven check cannot fire.
	    					 for ( i = 0; i < 4; i++) {
	    						 if(cu.getWy()[i] == 1){
	    							 maxwy = cu.getTempWY()[i];
	    							 minwy = cu.getTempWY()[i];
	    						 }
	    					 }
	    					 for ( i = 0; i < 4; i++) {
	    						 if(cu.getWy()[i] == 1){
	    							 if(maxwy < cu.getTempWY()[i]){
	    								 maxwy = cu.getTempWY()[i];
	    							 }
	    							 if(minwy > cu.getTempWY()[i]){
	    								 minwy = cu.getTempWY()[i];
	    							 }
	    						 }
	    					 }
	    					 
	    					 // Each protection counter counts consecutive readings over the limit
	    					 // and resets on the first normal one. A fault is raised only when the
	    					 // count goes above 3, which takes 4 consecutive calls. A limit of 0
	    					 // or less turns the check off.
	    					 if( (maxwy- minwy)>cu.getBjycj() && cu.getBjycj()>0){
	    						 cu.getBhCount()[1]++;
	    					 }else{
	    						 cu.getBhCount()[1]=0;
	    					 }
	    					 if(cu.getBhCount()[1] > 3){
	    						 cu.setGzinfobool(true);
	    					 }
	    					 if(cu.isGzinfobool()){
	    						 // In a normal test the fault pauses the test. In preload mode it
	    						 // force-stops the pump (type 2) instead, and the early return
	    						 // keeps the fault text as the only message.
	    						 if(!cu.isSZyyType()){
	    							 cu.setGzinfo("不均匀位移超报警值，已暂停试验，请检查现场！");
	    							 cu.setWybh(true);
	    							 cu.setZanTingzd(true);
	    							 cu.setGzinfomusic(2);
	    							 
	    							 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    						 }else{
	    							 cu.setGzinfo("不均匀位移超报警值，已强停油泵，请检查现场！");
	    							 cu.setsToppType(2);
	    							 
	    							 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    						 }
	    					 }else {//平均位移
	    						 if(cu.getPjwy()>cu.getWyLim() && cu.getWyLim() >0){
	    							 cu.getBhCount()[2]++;
	    						 }else{
	    							 cu.getBhCount()[2]=0;
	    						 }
	    						 if(cu.getBhCount()[2] > 3){
	    							 cu.setGzinfobool(true);
	    						 }
	    						 if(cu.isGzinfobool()){
	    							 if(!cu.isSZyyType()){
	    								 cu.setGzinfo("平均位移超报警值，已暂停试验，请检查现场！");
	    								 cu.setZanTingzd(true);
	    								 cu.setWybh(true);
	    								 cu.setGzinfomusic(3);
	    								 
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }else{
	    								 cu.setGzinfo("平均位移超报警值，已强停油泵，请检查现场！");
	    								 cu.setsToppType(2);
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }
	    						 }else{
	    							 String strwyout="";
	    							 boolean wywarn=false;//位移超量程
	    							 for (int j = 0; j < 4; j++) {
	    								 if(cu.getWy()[j] == 1){
	    									 // Compares the magnitude against the over-range
	    									 // limit, so drift in either direction counts. Channel
	    									 // numbers are 1-based, e.g. channels 0 and 2 give "1
	    									 // 3".
	    									 if(Math.abs(cu.getZeroWy()[j])>cu.getWyOver() && cu.getWyOver()>0){
	    										 wywarn = true;
	    										 strwyout+= String.format("%d ", j+1);
	    									 }
	    								 }
	    							 }
	    							 strwyout = strwyout.trim();
	    							 if(wywarn){
	    								 cu.getBhCount()[3]++;    
	    							 }else{
	    								 cu.getBhCount()[3]=0;
	    							 }
	    							 if(cu.getBhCount()[3] > 3){
	    								 cu.setGzinfobool(true);
	    							 }
	    							 if(cu.isGzinfobool()){
	    								 if(!cu.isSZyyType()){
	    									 cu.setGzinfo("位移"+strwyout+"超量程报警值，已暂停试验，请及时调表！");
	    									 cu.setZanTingzd(true);
	    									 cu.setWybh(true);
	    									 cu.setGzinfomusic(4);
	    									 
	    									 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    								 }else{
	    									 cu.setGzinfo("位移"+strwyout+"超量程报警值，已强停油泵，请检查现场！");
	    									 cu.setsToppType(2);
	    									 
	    									 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    								 }
	    							 }else{//荷载过压、欠压保护
	    								 // Overpressure is the load rising above the initial alarm
	    								 // load by more than the threshold during loading (states
	    								 // 1–4). Underpressure applies from state 5 on and needs
	    								 // twice the threshold below it, unless the
	    								 // underpressure-recovery flag is set. Only pressure
	    								 // styles 0, 1, 5 and 7 are checked.
	    								 if(cu.getsTatus() >0  && cu.getsTatus() <=4){
	    									 if(cu.getpStyle() == 0 || cu.getpStyle() == 1 || cu.getpStyle() == 5 || cu.getpStyle() == 7){
	    										 if(cu.getTempHZ()-cu.getIniBjHz()>cu.getGyqybh() && cu.getGyqybh()>0){
	    											 cu.getBhCount()[4]++;
	    										 }else{
	    											 cu.getBhCount()[4]=0;
	    										 }
	    									 }
	    									 
	    								 }else if(cu.getsTatus() >=5){
	    									 if(cu.getpStyle() == 0 || cu.getpStyle() == 1 || cu.getpStyle() == 5 || cu.getpStyle() == 7){
	    										 if(!cu.isQyztjcbz()){
	    											 if(cu.getIniBjHz() - cu.getTempHZ() > 2*cu.getGyqybh() && cu.getGyqybh()>0){
	    												 cu.getBhCount()[4]++;
	    											 }else{
	    												 cu.getBhCount()[4]=0;
	    											 }
	    										 }
	    									 }
	    								 }
	    								 if(cu.getBhCount()[4] > 3){
	    									 cu.setGzinfobool(true);
	    								 }
	    								 if(cu.isGzinfobool()){
	    									 // The message is picked by the sign of the deviation.
	    									 // If the load equals the initial value, the text
	    									 // stays empty but the test is still paused.
	    									 if(cu.getTempHZ()>cu.getIniBjHz()){
	    										 cu.setGzinfo("荷载过压保护，已暂停试验，请检查现场！");
	    										 cu.setGzinfomusic(6);
	    										 
	    									 }else if(cu.getTempHZ()<cu.getIniBjHz()){
	    										 cu.setGzinfo("荷载欠压保护，已暂停试验，请检查现场！");
	    										 cu.setGzinfomusic(7);
	    									 }
	    									 cu.setZanTingzd(true);
	    									 cu.setJzbh(true);
	    									 
	    									 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    								 }else{//荷载、油压超量程
	    									 // Multi-point cells are checked channel by channel;
	    									 // only channels that are enabled and in state 0 are
	    									 // tested.
	    									 if(cu.getHz8XX() == 1 && cu.getHz8XXtd() > 0){//多态测力器
	    										 
	    										 if(cu.getsTatus() >0){
	    											 String ss = "";
	    											 boolean hz = false;
	    											 for ( i = 0; i < 8; i++) {
	    												 if(cu.getHz8XXkg()[i] == 1){//多态测压启用
	    													 if(cu.getHz8XXState()[i] == 0){//接线
	    														 if(cu.getpStyle() == 0){
	    															 // The reading is converted to force by style (area
	    															 // for 0, plate area/10 for 20, jack-plate area/10
	    															 // for 21–26, raw for the rest). It counts as out of
	    															 // range above 1.5× the sensor range or below −0.1×
	    															 // the range; a range of 0 skips the channel.
	    															 if(cu.getHz8XXcgqlc()[i] > 0 && ((cu.getHz8XXtempHz()[i]*cu.getfAria()>(1.5f*cu.getHz8XXcgqlc()[i])) ||(cu.getHz8XXtempHz()[i]*cu.getfAria()<(-0.1*cu.getHz8XXcgqlc()[i]) ))){
	    																 ss+=String.format("%d ", i+1);
	    																 hz = true;
	    															 }
	    														 }else if(cu.getpStyle() == 20){
	    															 if(cu.getHz8XXcgqlc()[i] > 0 && ((cu.getHz8XXtempHz()[i]*cu.getBj_ybmj()/ 10>(1.5f*cu.getHz8XXcgqlc()[i])) ||(cu.getHz8XXtempHz()[i]*cu.getBj_ybmj()/ 10 <(-0.1*cu.getHz8XXcgqlc()[i]) ))){
	    																 ss+=String.format("%d ", i+1);
	    																 hz = true;
	    															 }
	    														 }else if(cu.getpStyle() >20 && cu.getpStyle() <= 26){
	    															 if(cu.getHz8XXcgqlc()[i] > 0 && ((cu.getHz8XXtempHz()[i]*cu.getBj_jqmj()/ 10>(1.5f*cu.getHz8XXcgqlc()[i])) ||(cu.getHz8XXtempHz()[i]*cu.getBj_jqmj()/ 10 <(-0.1*cu.getHz8XXcgqlc()[i]) ))){
	    																 ss+=String.format("%d ", i+1);
	    																 hz = true;
	    															 }
	    														 }else{
	    															 if(cu.getHz8XXcgqlc()[i] > 0 && ((cu.getHz8XXtempHz()[i]>(1.5f*cu.getHz8XXcgqlc()[i])) || (cu.getHz8XXtempHz()[i]<(-0.1*cu.getHz8XXcgqlc()[i])))){
	    																 ss+=String.format("%d ", i+1);
	    																 hz = true;
	    															 }
	    														 }
	    													 }
	    												 }
	    											 }
	    											 ss = ss.trim();
	    											 if(hz){
	    												 cu.getBhCount()[5]++;
	    											 }else{
	    												 cu.getBhCount()[5]=0;
	    											 }
	    											 
	    											 if(cu.getBhCount()[5] > 3){
	    												 cu.setGzinfobool(true);
	    											 }	
	    											 if(cu.isGzinfobool()){
	    												 cu.setGzinfo("荷载"+ss+"在量程之外，已暂停试验，请检查现场！");
	    												 cu.setGzinfomusic(9);
	    												 cu.setZanTingzd(true);
	    												 cu.setJzbh(true);
	    												 
	    												 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    											 }
	    										 }
	    									 }else{//常规
	    										 if(cu.getsTatus() >0){
	    											 if(cu.getHzState() ==0){//接线状态
	    												 if(cu.getCgqlx() == 3){//荷载
	    													 if(cu.getpStyle() == 0 ){
	    														 // The single-sensor load range is scaled by the jack
	    														 // count. For example, range 100 with 2 jacks flags
	    														 // readings above 300 or below −20.
	    														 if(cu.getCgqlc()>0 && ((cu.getTempHZ()*cu.getfAria())>(cu.getCgqlc()*cu.getQjdgs()*1.5f) 
	    																 || (cu.getTempHZ()*cu.getfAria())<(-0.1f*cu.getCgqlc()*cu.getQjdgs()) ) ){
	    															 cu.getBhCount()[5]++;
	    														 }else{
	    															 cu.getBhCount()[5]=0;
	    														 }
	    														 
	    													 }else if(cu.getpStyle() == 20){//液压板
	    														 if(cu.getCgqlc()>0 && ((cu.getTempHZ()*cu.getBj_ybmj()/10)>(cu.getCgqlc()*cu.getQjdgs()*1.5f) 
	    																 || (cu.getTempHZ()*cu.getBj_ybmj()/10)<(-0.1f*cu.getCgqlc()*cu.getQjdgs()) ) ){
	    															 cu.getBhCount()[5]++;
	    														 }else{
	    															 cu.getBhCount()[5]=0;
	    														 }
	    													 }else if(cu.getpStyle() >20 && cu.getpStyle() <= 26){//夹千斤顶板
	    														 if(cu.getCgqlc()>0 && ((cu.getTempHZ()*cu.getBj_jqmj()/10)>(cu.getCgqlc()*cu.getQjdgs()*1.5f) 
	    																 || (cu.getTempHZ()*cu.getBj_jqmj()/10)<(-0.1f*cu.getCgqlc()*cu.getQjdgs()) ) ){
	    															 cu.getBhCount()[5]++;
	    														 }else{
	    															 cu.getBhCount()[5]=0;
	    														 }
	    													 }else{
	    														 if(cu.getCgqlc()>0 && ((cu.getTempHZ()>(cu.getCgqlc()*cu.getQjdgs()*1.5f)) 
	    																 || (cu.getTempHZ() <(-0.1*cu.getCgqlc()*cu.getQjdgs())) ) ){
	    															 cu.getBhCount()[5]++;
	    														 }else{
	    															 cu.getBhCount()[5]=0;
	    														 }
	    													 }
	    												 }else{
	    													 // Calculation mode 2 has no pressure range check, so
	    													 // the counter keeps its last value.
	    													 if(cu.getYljsfs() ==2){
	    														 
	    													 }else{//压力
	    														 // Pressure uses the plain sensor range as its upper
	    														 // limit, with no 1.5× margin.
	    														 if(cu.getCgqlc()>0 && ((cu.getTempYY()>cu.getCgqlc()) 
	    																 || (cu.getTempYY() <(-0.1*cu.getCgqlc())))){
	    															 cu.getBhCount()[5]++;
	    														 }else{
	    															 cu.getBhCount()[5]=0;
	    														 }
	    													 }
	    												 }
	    												 
	    												 if(cu.getBhCount()[5] > 3){
	    													 cu.setGzinfobool(true);
	    												 } 
	    												 if(cu.isGzinfobool()){
	    													 if(cu.getCgqlx() !=3)
	    													 {	
	    														 cu.setGzinfo("油压在量程之外，已暂停试验，请检查现场！");
	    														 cu.setGzinfomusic(8);
	    													 }
	    													 else
	    													 {
	    														 cu.setGzinfo("荷载在量程之外，已暂停试验，请检查现场！");
	    														 cu.setGzinfomusic(8);
	    													 } 
	    													 
	    													 cu.setZanTingzd(true);
	    													 cu.setJzbh(true); 
	    													 
	    													 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    												 }
	    											 }
	    										 }
	    									 }
	    								 }
	    							 }
	    						 }
	    					 }
	    					 
	    					 //位移回弹
	    					 if(cu.isBoolkbbj()){
	    						 // Rebound alarms run only when the enable flag is set. The
	    						 // unloading and loading rebound flags are used by state: above 4
	    						 // for unloading, 1–4 for loading.
	    						 if(cu.getsTatus() > 4){//卸载卸荷
	    							 if(cu.isXiezaihuitanflag()){
	    								 cu.setGzinfobool(true);
	    							 }
	    							 if(cu.isGzinfobool()){
	    								 cu.setGzinfo("卸载时位移回弹，已暂停试验，请检查现场！");
	    								 cu.setGzinfomusic(10);
	    								 cu.setZanTingzd(true);
	    								 cu.setWybh(true);
	    								 
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }
	    						 }else if(cu.getsTatus()>0 && cu.getsTatus()<=4){//加载保压
	    							 
	    							 if(cu.isJiazaihuitanflag()){
	    								 cu.setGzinfobool(true);
	    							 }
	    							 if(cu.isGzinfobool()){
	    								 cu.setGzinfo("加载时位移回弹，已暂停试验，请检查现场！");
	    								 cu.setGzinfomusic(11);
	    								 
	    								 cu.setZanTingzd(true);
	    								 cu.setWybh(true);
	    								 
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }
	    						 }
	    					 }
	    					 //液泵控制故障
	    					 if(cu.getDbYl()==3){
	    						 // The pump control fault value is treated as a count and must go
	    						 // above 3 before it trips.
	    						 if(cu.getYbkzgz()>3){
	    							 cu.setGzinfobool(true);
	    						 }
	    						 if(cu.isGzinfobool()){
	    							 if(!cu.isSZyyType()){//正常
	    								 cu.setGzinfo("电机控制故障，已暂停试验，请关断油泵电源！");
	    								 cu.setGzinfomusic(13);
	    								 cu.setJzbh(true);
	    								 cu.setZanTingzd(true);
	    								 
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }else{
	    								 cu.setGzinfo("油泵电机控制故障，请关断油泵电源！");
	    								 cu.setsToppType(2);
	    								 
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }
	    						 }
	    					 }
	    					 //千斤顶升行程
	    					 if(cu.getLxwytd()==1 && cu.getCkqbb()>=41 && (cu.getWyType()==3 ||cu.getWyType()==5) && (cu.getpStyle() ==0 || cu.getpStyle() ==1 || cu.getpStyle() ==5)){//拉线位移通道存在
	    						 // Jack stroke is checked only when the pull-wire channel exists,
	    						 // the controller version is 41 or higher, the displacement type
	    						 // is 3 or 5, and the style is 0, 1 or 5.
	    						 if(cu.getQjdcsxc() >=0 && cu.getQjdxcbjz()>0 && cu.getTempLxwy()>cu.getQjdxcbjz()){
	    							 cu.getBhCount()[7]++;
	    							 
	    						 }else{
	    							 cu.getBhCount()[7]=0;
	    						 }
	    						 if(cu.getBhCount()[7] > 3){
	    							 cu.setGzinfobool(true);
	    						 }
	    						 if(cu.isGzinfobool()){
	    							 if(!cu.isSZyyType()){//正常
	    								 cu.setGzinfo("千斤顶实际行程超报警值，已暂停试验，请检查！"); 
	    								 cu.setZanTingzd(true);
	    								 cu.setWybh(true);
	    								 cu.setGzinfomusic(14);
	    								 
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }else{
	    								 cu.setGzinfo("千斤顶实际行程超报警值，已强停油泵，请检查！");
	    								 cu.setsToppType(2);
	    								 
	    								 return;//执行完毕后，本方法结束，故在该模块之前的模块代码也生效
	    							 }
	    						 }
	    					 }
	    					 //上传数据库断开
	    					 if(cu.getScsjkg()==2 && cu.isProbeginer()){//启用
	    						 cu.setGzinfo("");
	    						 
	    						 // A tip value of "1" means no upload problem; any other value
	    						 // shows the main-screen tip text.
	    						 if(!cu.getGprsTips().equals("1")){
	    							 cu.setGzinfo(cu.getGprsTipsMain());
	    						 }
	    						 if(cu.getGzinfo().equals("")){
	    							 
	    						 }else{
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    					 }
	    					 
	    					 // For styles 3 and 6 during unloading, each channel's direction sign
	    					 // together with the sign of its zeroed reading sorts the gauge into
	    					 // about to bottom out or about to lose contact. This only warns and
	    					 // never pauses.
	    					 if(cu.getpStyle() == 3 || cu.getpStyle() == 6){
	    						 
	    						 cu.setGzinfo("");
	    						 String strwyoutys ="";//压死
	    						 String strwyoutjk ="";//架空
	    						 if(cu.getsTatus() >4){//卸载卸荷压死报警
	    							 
	    							 for ( i = 0; i < 4; i++) {
	    								 if(cu.getWy()[i] == 1){//位移通道启用
	    									 if(cu.getWyState()[i] == 0){//接线状态
	    										 if(cu.getWyfxDat()[i] > 0){
	    											 if((-1)*cu.getZeroWy()[i] >0){
	    												 strwyoutys +=String.format("%d ", i+1);
	    											 }
	    										 }else if(cu.getWyfxDat()[i] <0){
	    											 if((-1)*cu.getZeroWy()[i] <0){
	    												 strwyoutjk +=String.format("%d ", i+1);
	    											 }
	    										 }
	    									 }
	    								 }
	    							 }
	    							 strwyoutys = strwyoutys.trim();
	    							 strwyoutjk = strwyoutjk.trim();
	    							 if(!strwyoutys.equals("") && !strwyoutjk.equals("")){
	    								 cu.setGzinfo("位移表"+strwyoutys+"即将压死，"+strwyoutjk+"即将架空，请及时调表！");
	    								 cu.setGzinfomusic(12);
	    							 }else{
	    								 if( !strwyoutys.equals("") && strwyoutjk.equals("")){
	    									 cu.setGzinfo("位移表"+strwyoutys+"即将压死，请及时调表！");
	    									 cu.setGzinfomusic(13);
	    									 
	    								 }else if(strwyoutys.equals("") && !strwyoutjk.equals("")){
	    									 cu.setGzinfo("位移表"+strwyoutjk+"即将架空，请及时调表！");
	    									 cu.setGzinfomusic(14);
	    									 
	    								 }else if(strwyoutys.equals("") && strwyoutjk.equals("")){
	    									 
	    									 cu.setGzinfo("");
	    								 }
	    							 }
	    						 }
	    						 if(cu.getGzinfo().equals("")){
	    							 
	    						 }else{
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    						 
	    					 }
	    					 //测控器断电、前端电量不足
	    					 cu.setGzinfo("");
	    					 // Versions 13 and up only report power loss. Older versions report
	    					 // battery in tenths, so 0 means critical and 1–2 shows as 10–20%.
	    					 if(cu.getCkqbb() >= 13){
	    						 if(cu.getQdjd() == 1){
	    							 cu.setGzinfo("测控器断电，请检查测控器电源！");
	    							 cu.setGzinfomusic(0);
	    						 }
	    						 
	    						 if(cu.getGzinfo().equals("")){
	    							 
	    						 }else{
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    					 }else{
	    						 if(cu.getQdjd() == 1 && cu.getQddl()==0)
	    						 {cu.setGzinfo("前端电量过低，即将停止工作！");
	    						     cu.setGzinfomusic(15);
	    						 }
	    						 else if(cu.getQdjd() == 1 && cu.getQddl()<=2)
	    						 {cu.setGzinfo(String.format("前端电量还剩%d", cu.getQddl()*10)+"%，请及时充电！");
	    						     cu.setGzinfomusic(16);
	    						 }
	    						 else
	    						 {cu.setGzinfo("");}
	    						 
	    						 if(cu.getGzinfo().equals("")){
	    							 
	    						 }else{
	    							 CommonClass.MingJiao(cu, 1,MainActivity.this);
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    						 
	    					 }
	    					 //千斤顶拉线
	    					 cu.setGzinfo("");
	    					 if(cu.getLxwytd()==1 && cu.getCkqbb() >= 41 && (cu.getWyType() ==3 || cu.getWyType() ==5)){
	    						 if(cu.getLxwyState()==1 && cu.getLxwygzbj()>15){
	    							 cu.setGzinfo("拉线位移未连接，请检查现场！");
	    						 }
	    						 if(cu.getGzinfo().equals("")){
	    							 
	    						 }else{
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    					 }
	    					 
	    					 //加载持续3小时未稳定
	    					 cu.setGzinfo("");
	    					 // The three-hour instability warning applies only to states 2 and 3,
	    					 // with rebound alarms enabled.
	    					 if(cu.getThreeweiwen() ==1 && cu.isBoolkbbj() && (cu.getsTatus() >1 && cu.getsTatus() <4)){
	    						 cu.setGzinfo("加载持续3小时未稳定，请检查现场！");
	    					 }
	    					 if(cu.getGzinfo().equals("")){
	    						 
	    					 }else{
	    						 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    					 }
	    					 
	    					 if(cu.getDbYl() ==3){//液泵
	    						 cu.setGzinfo("");
	    						 if(cu.getYeWei()>15){//液位报警值
	    							 cu.setGzinfo("油泵剩余油量过少，请添加液压油！");
	    							 cu.setGzinfomusic(12);
	    						 }
	    						 if(cu.getGzinfo().equals("")){
	    							 
	    						 }else{
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    					 }
	    					 //位移通道
	    					 cu.setGzinfo("");
	    					 String sswywain="";
	    					 for ( i = 0; i < 4; i++) {
	    						 // A channel counts as disconnected after more than 15 in its
	    						 // fault counter. Whether that stops the test depends on the stop
	    						 // setting, and the matching stop flag is cleared when all
	    						 // channels are back.
	    						 if(cu.getWyState()[i] == 1){//未接线
	    							 if(cu.getWy()[i] == 1){
	    								 if(cu.getWygzbj()[i]>15){
	    									 sswywain+=String.format("%d ", i+1);
	    								 }
	    							 }
	    						 }
	    					 }
	    					 sswywain = sswywain.trim();
	    					 if(sswywain.equals("")){
	    						 cu.setWyGZtingzhi(false);
	    					 }else{
	    						 
	    						 if(cu.isWywlj()){
	    							 if(!cu.isSZyyType()){//正常
	    								 cu.setGzinfo("位移"+sswywain+"未连接，停止试验，待连上后恢复！");
	    							 }else{//一键预压
	    								 cu.setGzinfo("位移"+sswywain+"未连接，停止预压，待连上后恢复！");
	    							 }
	    							 cu.setWyGZtingzhi(true);
	    						 }else{
	    							 cu.setWyGZtingzhi(false);
	    							 cu.setGzinfo("位移"+sswywain+"未连接，请检查现场！");
	    						 }
	    					 }
	    					 if(cu.getGzinfo().equals("")){
	    						 
	    					 }else{
	    						 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    					 }
	    					 
	    					 //荷载
	    					 cu.setGzinfo("");
	    					 if(cu.getsTatus() == 2 || cu.getsTatus() == 3 || cu.getsTatus() >5){
	    						 if(cu.isHzyanchi()){
	    							 cu.setGzinfo("荷载低于补载下限，停止记数，待加上后恢复！");
	    						 }
	    					 }
	    					 
	    					 if(cu.getGzinfo().equals("")){
	    						 
	    					 }else{
	    						 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    					 }
	    					 //欠压保护/恢复试验
	    					 cu.setGzinfo("");
	    					 // Recovery after underpressure is shown until the load climbs back to
	    					 // the initial alarm load; the flag is always cleared outside the
	    					 // unloading states.
	    					 if(cu.getsTatus()>=5){
	    						 
	    						 if(cu.isQyztjcbz()){
	    							 if(cu.getTempHZ()>=cu.getIniBjHz()){
	    								 cu.setQyztjcbz(false);
	    							 }else{
	    								 cu.setGzinfo("正在恢复试验，请稍后！");
	    							 }
	    						 }
	    					 }else{
	    						 cu.setQyztjcbz(false);
	    					 }
	    					 if(cu.getGzinfo().equals("")){
	    						 
	    					 }else{
	    						 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    					 }
	    					 //电量不足停止试验
	    					 cu.setGzinfo("");
	    					 // Host battery at 5% or less stops the test, unless either of the two
	    					 // exemption flags is 1.
	    					 if(cu.getBjctr1() != 1) {
	    						 if(cu.getZjcd() != 1) {
	    							 if(cu.getZjdlbfb() <=5)
	    							 {
	    								 if(!cu.isSZyyType()){//正常
	    									 cu.setGzinfo("主机电量过低，停止试验，待充电后恢复！");
	    								 }else{
	    									 cu.setGzinfo("主机电量过低，停止预压，待充电后恢复！");
	    								 }
	    								 cu.setZjdl_low_tingzhi(true);
	    							 }
	    							 else
	    							 {
	    								 cu.setZjdl_low_tingzhi(false);
	    							 }
	    						 }else {
	    							 cu.setZjdl_low_tingzhi(false);
	    						 }
	    					 }else {
	    						 cu.setZjdl_low_tingzhi(false);
	    					 }
	    					 
	    					 if(cu.getGzinfo().equals("")){
	    						 
	    					 }else{
	    						 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    					 }
	    					 
	    					 //多点荷载
	    					 cu.setGzinfo("");
	    					 if(cu.getHz8XX() == 1 && cu.getHz8XXtd() > 0){//多态测力器
	    						 String sshzwain="";
	    						 for ( i = 0; i < 8; i++) {
	    							 if(cu.getHz8XXState()[i] == 1){//未接线
	    								 if(cu.getHz8XXkg()[i] == 1){
	    									 if(cu.getHz8XXgzbj()[i]>15){
	    										 sshzwain+=String.format("%d ", i+1);
	    									 }
	    								 }
	    							 }
	    						 }
	    						 sshzwain = sshzwain.trim();
	    						 if(sshzwain.equals("")){
	    							 cu.setHzGZtingzhi(false);
	    						 }else{
	    							 
	    							 if(!cu.isSZyyType()){//正常
	    								 cu.setGzinfo("荷载"+sshzwain+"未连接，停止试验，待连上后恢复！");
	    							 }else{
	    								 cu.setGzinfo("荷载"+sshzwain+"未连接，停止预压，待连上后恢复！");
	    							 }
	    							 cu.setHzGZtingzhi(true);
	    						 }
	    						 if(cu.getGzinfo().equals("")){
	    							 
	    						 }else{
	    							 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    						 }
	    						 
	    					 }else{
	    						 if(cu.getHzState() == 0){//接线状态
	    							 cu.setHzGZtingzhi(false);
	    						 }else{
	    							 if(cu.getHzgzbj()>15){
	    								 if(!cu.isSZyyType()){//正常
	    									 // Disconnect text exists only for sensor type 2. For
	    									 // other types the stop flag is still set, but with no
	    									 // message.
	    									 if(cu.getCgqlx() == 2) {
	    										 if(cu.getHzState() ==1) {
	    											 cu.setGzinfo("780传感器未连接，停止试验，待连上后恢复！");
	    										 }else if(cu.getHzState() ==2) {
	    											 cu.setGzinfo("780传感器未识别，停止试验，待识别后恢复！");
	    										 }
	    									 }
	    								 }else{
	    									 if(cu.getCgqlx() == 2) {
	    										 if(cu.getHzState() ==1) {
	    											 cu.setGzinfo("780传感器未连接，停止预压，待连上后恢复！");
	    										 }else if(cu.getHzState() ==2) {
	    											 cu.setGzinfo("780传感器未识别，停止预压，待识别后恢复！");
	    										 }
	    									 }
	    								 }
	    								 cu.setHzGZtingzhi(true);
	    							 }else{
	    								 
	    								 cu.setHzGZtingzhi(false);
	    							 }
	    							 
	    							 if(cu.getGzinfo().equals("")){
	    								 
	    							 }else{
	    								 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    							 }
	    							 
	    						 }
	    					 }
	    					 
	    					 //油泵强制暂停
	    					 cu.setGzinfo("");
	    					 // Any non-zero forced-stop type keeps this reminder until it is
	    					 // released manually.
	    					 if(cu.getsToppType() != 0){
	    						 cu.setGzinfo("油泵强停中，请到“手动控载”中解除强停！");
	    					 }
	    					 if(cu.getGzinfo().equals("")){
	    						 
	    					 }else{
	    						 cu.getLst_gzwarning().add(ckqh+cu.getGzinfo());
	    					 }
	    					 
	    					 
	    					 // The "normal" line is added only when no other message was queued
	    					 // this pass: the test line while a run is active, otherwise the
	    					 // preload line.
	    					 if(cu.isProbeginer() && cu.getLst_gzwarning().size()<=0){//试验
	    						 String str = ckqh+"仪器试验运行正常！";
	    						 cu.getLst_gzwarning().add(str);
	    					 }else{
	    						 if(cu.isSZyyType() && cu.getLst_gzwarning().size()<=0){//预压
	    							 String str = ckqh+"仪器预压运行正常！";
	    							 cu.getLst_gzwarning().add(str);
	    						 }
	    					 }
	    					 
	    				 }else{
	    					 // The protection timeout stops the pump in preload or in the
	    					 // no-initial-load case; a normal test is paused instead.
	    					 if(cu.isSZyyType() || (!cu.isSZyyType() && cu.getIniBjHz()<=0 && cu.getLjxzbh() == 0) ){//预压
	    						 cu.setGzinfo("加载保护时间到，已强停油泵，请检查现场！");
	    						 cu.setsToppType(2);
	    						 
	    					 }else{//试验
	    						 cu.setGzinfo("加载保护时间到，已暂停试验，请检查现场！");
	    						 cu.setJzbh(true);
	    						 cu.setZanTingzd(true);
	    						 cu.setGzinfomusic(1);
	    					 }
	    				 }
	    			 }
	    		 }
	    	 }
	     }
	     
	}
}
