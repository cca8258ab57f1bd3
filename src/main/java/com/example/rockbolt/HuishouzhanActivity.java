/*
 * Lists the recycle-bin files indexed with type hsz in the getMysqlhsz() database. The user can
 * check rows and either restore them or remove them for good. loadlist rebuilds TotalList from the
 * database, filtered by the name typed in edtWjname, and MyAdapter draws rows straight from that
 * list. Restore moves each file from the GetNFilepath(2) directory to GetNFilepath(1) and moves
 * its index record into getMysqlwjgl(). Delete removes both the file and its record. After every
 * action the list is reloaded.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.WenJianEntity;

import java.io.File;
import java.util.ArrayList;

/**
 * 回收站：Hsz.db 中类型为 hsz 的文件，可还原到数据文件或彻底删除
 */
public class HuishouzhanActivity extends Activity {

	private ConstantUtils ctu;
	private TextView txtText;
	private EditText edtWjname;
	private ListView lv;
	/**
	 * Holds the list currently shown. loadlist assigns a new list, and because MyAdapter reads
	 * this field on each call, it sees the new list after notifyDataSetChanged.
	 */
	private ArrayList<WenJianEntity> TotalList = new ArrayList<WenJianEntity>();
	private MyAdapter myAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.huishouzhan);
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		txtText = (TextView) findViewById(R.id.txtText);
		edtWjname = (EditText) findViewById(R.id.edtWjname);
		lv = (ListView) findViewById(R.id.listView_wenjian);
		myAdapter = new MyAdapter();
		lv.setAdapter(myAdapter);
		// Tapping a row flips its checked flag, and notifyDataSetChanged redraws the checkbox.
		lv.setOnItemClickListener((parent, view, position, id) -> {
			TotalList.get(position).setStateChecked(!TotalList.get(position).isStateChecked());
			myAdapter.notifyDataSetChanged();
		});
		loadlist();
	}

	private void loadlist() {
		String search = edtWjname.getText().toString().trim();
		TotalList = new ArrayList<WenJianEntity>();
		// Filters by substring. An empty search box matches every name, because contains("") is
		// true.
		for (WenJianEntity wj : ctu.getMysqlhsz().selectIndexesAll("", "hsz")) {
			if (wj.getWjname().contains(search)) {
				TotalList.add(wj);
			}
		}
		myAdapter.notifyDataSetChanged();
	}

	/**
	 * Gathers the checked rows. When none are checked it shows a red prompt and returns an empty
	 * list, so callers simply stop.
	 */
	private ArrayList<WenJianEntity> selected() {
		ArrayList<WenJianEntity> SelectList = new ArrayList<WenJianEntity>();
		for (WenJianEntity wj : TotalList) {
			if (wj.isStateChecked()) {
				SelectList.add(wj);
			}
		}
		if (SelectList.size() == 0) {
			txtText.setText("请选择一个文件！");
			txtText.setTextColor(Color.RED);
		}
		return SelectList;
	}

	public void searchClick(View v) {
		loadlist();
		if (TotalList.size() == 0) {
			txtText.setText("未找到相关信息！");
			txtText.setTextColor(Color.RED);
		}
	}

	// 还原：文件移回数据文件目录，索引移回 Wjgl.db
	public void hyClick(View v) {
		ArrayList<WenJianEntity> hy = selected();
		if (hy.size() == 0) {
			return;
		}
		String err = "";
		for (WenJianEntity wj : hy) {
			File file = new File(CommonClass.GetNFilepath(2) + wj.getWjname());
			// The file is renamed first. If the move fails, its name is added to err and its index
			// record is left alone, so the record still sits with the file in the recycle bin.
			if (!file.renameTo(new File(CommonClass.GetNFilepath(1) + wj.getWjname()))) {
				err += wj.getWjname() + " ";
				continue;
			}
			// The index moves with the file: it is deleted from the recycle-bin index, retyped as
			// wj, then added to Wjgl.db. If a record with the same lsh and zh already exists there
			// (its type is not empty), it is updated instead.
			ctu.getMysqlhsz().deleteIndexes(wj);
			wj.setType("wj");
			if (ctu.getMysqlwjgl().selectIndexesValue(wj.getLsh(), wj.getZh()).getType().equals("")) {
				ctu.getMysqlwjgl().addIndexes(wj);
			} else {
				ctu.getMysqlwjgl().updateIndexes(wj);
			}
		}
		// For example, if two files are selected and a.jpg fails to move, the line reads "a.jpg
		// 还原失败！" in red; otherwise it reads 还原成功！ in blue.
		txtText.setText(err.equals("") ? "还原成功！" : err + "还原失败！");
		txtText.setTextColor(err.equals("") ? Color.BLUE : Color.RED);
		loadlist();
	}

	// 彻底删除
	public void deleteClick(View v) {
		for (WenJianEntity wj : selected()) {
			// The result of delete is not checked. The index record is removed either way.
			new File(CommonClass.GetNFilepath(2) + wj.getWjname()).delete();
			ctu.getMysqlhsz().deleteIndexes(wj);
			// The message is set inside the loop, so it appears only when at least one row was
			// selected. With none selected, the prompt from selected stays.
			txtText.setText("删除成功！");
			txtText.setTextColor(Color.BLUE);
		}
		loadlist();
	}

	public void tuichuClick(View v) {
		Intent intent = new Intent();
		// Goes back to the test-file screen and closes the recycle bin.
		intent.setClass(this, ShiyanwenjianActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	public class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return TotalList.size();
		}

		@Override
		public Object getItem(int position) {
			return TotalList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows can still hold another item's values, so every field below is set
			// again on each call.
			if (convertView == null) {
				convertView = LayoutInflater.from(HuishouzhanActivity.this).inflate(R.layout.wenjianguanlihead, null);
			}
			WenJianEntity wj = TotalList.get(position);
			CheckBox chb_xz = (CheckBox) convertView.findViewById(R.id.chb_xz);
			chb_xz.setChecked(wj.isStateChecked());
			// The checkbox label is the 1-based row number.
			chb_xz.setText(String.valueOf(position + 1));
			((TextView) convertView.findViewById(R.id.txt_wjname)).setText(wj.getWjname());
			((TextView) convertView.findViewById(R.id.txt_lsh)).setText(wj.getLsh());
			((TextView) convertView.findViewById(R.id.txt_zh)).setText(wj.getZh());
			((TextView) convertView.findViewById(R.id.txt_riqi)).setText(wj.getStarttime());
			((TextView) convertView.findViewById(R.id.txt_endriqi)).setText(wj.getLasttime());
			((TextView) convertView.findViewById(R.id.txt_syts)).setText(wj.getSum());
			((TextView) convertView.findViewById(R.id.txt_sylx)).setText(wj.getSylx());
			return convertView;
		}
	}
}
