package com.example.rockbolt;

import android.app.Activity;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.MySQLite;

public class MainActivity extends Activity {

	// Opens every database and creates its tables; the shared ones are handed from Par[0] to Par[1] and Par[2].
	private void Sqlini()
	{
		String sdpath;
		sdpath = CommonClass.GetNFilepath(0);
		sdpath = sdpath+"config.db";
		// Every Par entry gets its own MySQLite on the same config.db, each with its own table
		// name built from getCkqbh1_3(), so the entries keep separate name/value tables in one
		// file.
		for(int i = 0;i<CommonClass.Par.length;i++)
		{
			// The name is wrapped in square brackets so it is passed on already quoted as a table
			// name.
			CommonClass.Par[i].setCfgtbname("[config"+CommonClass.Par[i].getCkqbh1_3()+"]");
			CommonClass.Par[i].setMysqlconfig(new MySQLite(MainActivity.this, sdpath));
			CommonClass.Par[i].getMysqlconfig().Createdbtable(CommonClass.Par[i].getCfgtbname(), new String[]{"name","value"});
		}
		sdpath = CommonClass.GetNFilepath(0);
		sdpath = sdpath+"configxp.db";
		// Same pattern as the config loop above, writing to configxp.db with the configxp prefix.
		for(int i = 0;i<CommonClass.Par.length;i++)
		{
			CommonClass.Par[i].setCfgexptbname("[configxp"+CommonClass.Par[i].getCkqbh1_3()+"]");
			CommonClass.Par[i].setMysqlconfigxp(new MySQLite(MainActivity.this, sdpath));
			CommonClass.Par[i].getMysqlconfigxp().Createdbtable(CommonClass.Par[i].getCfgexptbname(), new String[]{"name","value"});
		}
		sdpath = CommonClass.GetNFilepath(3);
		sdpath = sdpath+"DaiFa.db";
		// From here on, only Par[0] opens each database and Par[1] and Par[2] get the same
		// MySQLite object, so all three write through one instance. The hand-off assumes Par holds
		// at least three entries, or the index throws.
		CommonClass.Par[0].setMysqldfwj(new MySQLite(MainActivity.this, sdpath));
		CommonClass.Par[0].getMysqldfwj().Createdbtable("[Indexes]", new String[]{"Lsh","Zh","StartTime","LastTime","Sum","NotSum","bak1","bak2"});
		// Createdbtable lists only eight columns here, so addTableColumn runs afterwards to give
		// [Indexes] the sylx, type and wjname columns as well; these calls run on every start.
		CommonClass.Par[0].getMysqldfwj().addTableColumn("[Indexes]", "sylx");
		CommonClass.Par[0].getMysqldfwj().addTableColumn("[Indexes]", "type");
		CommonClass.Par[0].getMysqldfwj().addTableColumn("[Indexes]", "wjname");
		CommonClass.Par[1].setMysqldfwj(CommonClass.Par[0].getMysqldfwj());
		CommonClass.Par[2].setMysqldfwj(CommonClass.Par[0].getMysqldfwj());
		
		sdpath = CommonClass.GetNFilepath(3);
		sdpath = sdpath+"Log.db";
		CommonClass.Par[0].setMysqlrz(new MySQLite(MainActivity.this, sdpath));
		CommonClass.Par[0].getMysqlrz().Createdbtable("[Indexes]", new String[]{"Lsh","Zh","StartTime","LastTime","Sum","NotSum","bak1","bak2"});
		CommonClass.Par[0].getMysqlrz().addTableColumn("[Indexes]", "sylx");
		CommonClass.Par[0].getMysqlrz().addTableColumn("[Indexes]", "type");
		CommonClass.Par[0].getMysqlrz().addTableColumn("[Indexes]", "wjname");
		CommonClass.Par[1].setMysqlrz(CommonClass.Par[0].getMysqlrz());
		CommonClass.Par[2].setMysqlrz(CommonClass.Par[0].getMysqlrz());
		
		sdpath = CommonClass.GetNFilepath(3);
		sdpath = sdpath+"Flbj_log.db";
		CommonClass.Par[0].setMysqlflbj_rz(new MySQLite(MainActivity.this, sdpath));
		// This file gets all eleven columns at creation, the same set DaiFa.db and Log.db end up
		// with after their addTableColumn calls.
		CommonClass.Par[0].getMysqlflbj_rz().Createdbtable("[Indexes]", new String[]{"Lsh","Zh","StartTime","LastTime","Sum","NotSum","bak1","bak2","sylx","type","wjname"});
		CommonClass.Par[1].setMysqlflbj_rz(CommonClass.Par[0].getMysqlflbj_rz());
		CommonClass.Par[2].setMysqlflbj_rz(CommonClass.Par[0].getMysqlflbj_rz());
		
		sdpath = CommonClass.GetNFilepath(1);
		sdpath = sdpath+"Wjgl.db";
		CommonClass.Par[0].setMysqlwjgl(new MySQLite(MainActivity.this, sdpath));
		CommonClass.Par[0].getMysqlwjgl().Createdbtable("[Indexes]", new String[]{"Lsh","Zh","StartTime","LastTime","Sum","NotSum","bak1","bak2","sylx","type","wjname"});
		CommonClass.Par[1].setMysqlwjgl(CommonClass.Par[0].getMysqlwjgl());
		CommonClass.Par[2].setMysqlwjgl(CommonClass.Par[0].getMysqlwjgl());
		// add_old_file runs right after Wjgl.db is opened and takes only Par[0]; it must stay
		// after setMysqlwjgl so the Wjgl handle is already set.
		this.add_old_file(CommonClass.Par[0]);
		
		sdpath = CommonClass.GetNFilepath(2);
		sdpath = sdpath+"Hsz.db";
		CommonClass.Par[0].setMysqlhsz(new MySQLite(MainActivity.this, sdpath));
		CommonClass.Par[0].getMysqlhsz().Createdbtable("[Indexes]", new String[]{"Lsh","Zh","StartTime","LastTime","Sum","NotSum","bak1","bak2","sylx","type","wjname"});
		CommonClass.Par[1].setMysqlhsz(CommonClass.Par[0].getMysqlhsz());
		CommonClass.Par[2].setMysqlhsz(CommonClass.Par[0].getMysqlhsz());
		
		// Every database opened below uses its own GetNFilepath index and its own table, rather
		// than the shared [Indexes] layout.
		sdpath = CommonClass.GetNFilepath(7);
		sdpath = sdpath+"sbinfo.db";
		CommonClass.Par[0].setMysqlsbxx(new MySQLite(MainActivity.this, sdpath));
		String[] newpar =new String[]{"yqbh","yqxh","xs","lc","a","b","sblx","bak1","bak2"};
		CommonClass.Par[0].getMysqlsbxx().Createdbtable("[sbinfo]", newpar);
		CommonClass.Par[1].setMysqlsbxx(CommonClass.Par[0].getMysqlsbxx());
		CommonClass.Par[2].setMysqlsbxx(CommonClass.Par[0].getMysqlsbxx());
		
		sdpath = CommonClass.GetNFilepath(8);
		sdpath = sdpath+"gfinfo.db";
		CommonClass.Par[0].setMysqlgfinfo(new MySQLite(MainActivity.this, sdpath));
		String[] newgfinfo = new String[]{"Gfmc","Dqmc","Dqdm","Gflx","Gfh","Yxj","Checked","Zztj","Bak1","Bak2",
									   "J_sjjg","J_whsj","J_pwsj","J_pwlx","J_wdwy","J_pwcs","J_pwjc","J_sjtzz","J_sjtzz_pwxx","J_bak1","J_bak2",
									   "J_tzz_sjjg","J_tzz_pwxx","J_tzz_sjtzz","J_tzz_sjtzz_pwxx","J_tzz_bak1","J_tzz_bak2",
									   "J_zd_sjjg","J_zd_pwxx","J_zd_sjtzz","J_zd_sjtzz_pwxx","J_zd_bak1","J_zd_bak2",
									   "X_fl_sjjg","X_fl_pwxx","X_fl_bak1","X_fl_bak2",
									   "X_hl_sjjg","X_hl_pwxx","X_hl_bak1","X_hl_bak2",
									   "K_fjs","K_fjs_show","K_scjzjs","K_mcxzjs","K_kztzzjs","K_kztzz_show","K_zdyjzxl","K_zdyxzxl","K_wylx","K_bak1","K_bak2"};
		CommonClass.Par[0].getMysqlgfinfo().Createdbtable("[gfinfo]", newgfinfo);
		CommonClass.Par[1].setMysqlgfinfo(CommonClass.Par[0].getMysqlgfinfo());
		CommonClass.Par[2].setMysqlgfinfo(CommonClass.Par[0].getMysqlgfinfo());
		
		sdpath = CommonClass.GetNFilepath(9);
		sdpath = sdpath+"ycinfo.db";
		CommonClass.Par[0].setMysqlycinfo(new MySQLite(MainActivity.this, sdpath));
		String[] newycinfo = new String[]{"Dqmc","Ycip","Ycdk","Yqms","Scsj","Byxl","Bak1","Bak2"};
		CommonClass.Par[0].getMysqlycinfo().Createdbtable("[ycinfo]", newycinfo);
		// Yxj, LastTime, Dqdm and Bak3–Bak6 are added after creation, so [ycinfo] ends with
		// fifteen columns: the eight listed plus seven added.
		CommonClass.Par[0].getMysqlycinfo().addTableColumn("[ycinfo]", "Yxj");
		CommonClass.Par[0].getMysqlycinfo().addTableColumn("[ycinfo]", "LastTime");
		CommonClass.Par[0].getMysqlycinfo().addTableColumn("[ycinfo]", "Dqdm");
		CommonClass.Par[0].getMysqlycinfo().addTableColumn("[ycinfo]", "Bak3");
		CommonClass.Par[0].getMysqlycinfo().addTableColumn("[ycinfo]", "Bak4");
		CommonClass.Par[0].getMysqlycinfo().addTableColumn("[ycinfo]", "Bak5");
		CommonClass.Par[0].getMysqlycinfo().addTableColumn("[ycinfo]", "Bak6");
		CommonClass.Par[1].setMysqlycinfo(CommonClass.Par[0].getMysqlycinfo());
		CommonClass.Par[2].setMysqlycinfo(CommonClass.Par[0].getMysqlycinfo());
		
		// bj_zj_log.db sits in the same GetNFilepath(3) folder as DaiFa.db, Log.db and Flbj_log.db
		// and uses the same eleven-column [Indexes] table.
		sdpath = CommonClass.GetNFilepath(3);
		sdpath = sdpath+"bj_zj_log.db";
		CommonClass.Par[0].setMysqlbj_zj_rz(new MySQLite(MainActivity.this, sdpath));
		CommonClass.Par[0].getMysqlbj_zj_rz().Createdbtable("[Indexes]", new String[]{"Lsh","Zh","StartTime","LastTime","Sum","NotSum","bak1","bak2","sylx","type","wjname"});
		CommonClass.Par[1].setMysqlbj_zj_rz(CommonClass.Par[0].getMysqlbj_zj_rz());
		CommonClass.Par[2].setMysqlbj_zj_rz(CommonClass.Par[0].getMysqlbj_zj_rz());
	}
}
