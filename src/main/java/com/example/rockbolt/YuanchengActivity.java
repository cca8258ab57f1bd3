/*
 * Lists the remote upload addresses held by the shared ConstantUtils database helper, lets the
 * user mark one row, and returns the marked entity to the caller. onCreate reads the caller's mlh
 * tag and an optional preselected entity, then loadlist reloads every row and marks the one whose
 * dqmc matches. The marked position, listviewindex, is shared by the row click handler, the
 * adapter that highlights it, and every button, and selected() guards each use of it. The new and
 * edit buttons open YuanchengNewActivity with request code 2, and a RESULT_OK reply reloads the
 * list with the same name still marked.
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
import android.widget.ListView;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.YuanChengEntity;

import java.util.ArrayList;

/**
 * 上传地址选择：ycinfo.db 中的远程地址列表，新建、修改、查看、删除，确定返回所选地址
 */
public class YuanchengActivity extends Activity {

	private ConstantUtils ctu;
	private String mlh = "";
	private TextView txtText;
	private ListView lv;
	private ArrayList<YuanChengEntity> TotalList = new ArrayList<YuanChengEntity>();
	private int listviewindex = -1;
	private MyAdapter myAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.yuancheng);
		// ctu is taken from the shared parameter array at the current index, and every database
		// call in this screen goes through it.
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		txtText = (TextView) findViewById(R.id.txtText);
		lv = (ListView) findViewById(R.id.listView);
		YuanChengEntity yc = null;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mlh = bundle.getString("mlh", "");
			yc = (YuanChengEntity) bundle.getSerializable("yc");
		}
		myAdapter = new MyAdapter();
		lv.setAdapter(myAdapter);
		// A tap only records the position and redraws so that getView repaints the highlight;
		// nothing goes back to the caller until okClick runs.
		lv.setOnItemClickListener((parent, view, position, id) -> {
			listviewindex = position;
			myAdapter.notifyDataSetChanged();
		});
		// Without a preselected entity the name "" is searched, so no row is marked unless a
		// stored row has an empty name.
		loadlist(yc == null ? "" : yc.getDqmc());
	}

	// 重新读取地址列表，并选中名称为 dqmc 的一项
	private void loadlist(String dqmc) {
		// The whole list is replaced, so the old index no longer applies and is reset before the
		// search; if several rows share the name, the loop keeps the last match.
		TotalList = ctu.getMysqlycinfo().selectYcinfoAll("");
		listviewindex = -1;
		for (int i = 0; i < TotalList.size(); i++) {
			if (TotalList.get(i).getDqmc().equals(dqmc)) {
				listviewindex = i;
			}
		}
		myAdapter.notifyDataSetChanged();
	}

	/**
	 * This returns false and shows a red prompt when nothing is marked, which includes an empty
	 * list and an index left over from a shorter list.
	 */
	private boolean selected() {
		if (listviewindex < 0 || listviewindex >= TotalList.size()) {
			txtText.setText("请选择一个地址！");
			txtText.setTextColor(Color.RED);
			return false;
		}
		return true;
	}

	public void okClick(View v) {
		if (!selected()) {
			return;
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("mlh", mlh);
		// The caller gets back its own mlh tag together with the marked entity.
		bundle.putSerializable("yc", TotalList.get(listviewindex));
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	public void cancelClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("mlh", mlh);
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	public void xinjianClick(View v) {
		bianji(1, new YuanChengEntity());
	}

	// 自建地址（优先级 90000）可修改，其余只能查看
	public void xiugaiClick(View v) {
		if (selected()) {
			YuanChengEntity yc = TotalList.get(listviewindex);
			// Mode 0 is chosen only when yxj equals "90000" and ctu.isProbeginer() is false; every
			// other case opens in mode 2.
			bianji(yc.getYxj().equals("90000") && !ctu.isProbeginer() ? 0 : 2, yc);
		}
	}

	/**
	 * newsb is passed through unchanged, and it also picks the tag: 1 sends "xjyc", and any other
	 * value sends "xgyc".
	 */
	private void bianji(int newsb, YuanChengEntity yc) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("mlh", newsb == 1 ? "xjyc" : "xgyc");
		bundle.putInt("newsb", newsb);
		bundle.putSerializable("yc", yc);
		intent.putExtras(bundle);
		intent.setClass(this, YuanchengNewActivity.class);
		startActivityForResult(intent, 2);
	}

	public void shanchuClick(View v) {
		if (selected()) {
			// After the delete, the list is reloaded with the name "", so the selection is
			// cleared.
			ctu.getMysqlycinfo().deleteYcinfo(TotalList.get(listviewindex));
			loadlist("");
			txtText.setText("删除成功！");
			txtText.setTextColor(Color.BLUE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// The marked row's name is read before the reload so that the same entry stays marked;
			// if the edit renamed it, no row matches and the selection is cleared.
			loadlist(listviewindex >= 0 && listviewindex < TotalList.size() ? TotalList.get(listviewindex).getDqmc() : "");
		}
	}

	/**
	 * The adapter reads TotalList and listviewindex directly, so notifyDataSetChanged must follow
	 * every change to either of them.
	 */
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
			if (convertView == null) {
				convertView = LayoutInflater.from(YuanchengActivity.this).inflate(R.layout.yuanchenghead, null);
			}
			YuanChengEntity yc = TotalList.get(position);
			((TextView) convertView.findViewById(R.id.txt_dqmc)).setText(yc.getDqmc());
			((TextView) convertView.findViewById(R.id.txt_bz)).setText(yc.getYcip() + ":" + yc.getYcdk() + " " + yc.getYqms() + " " + yc.getScsj());
			// Both colours are set on purpose, because a recycled row view would otherwise keep
			// the highlight from its previous position.
			convertView.setBackgroundColor(position == listviewindex ? getResources().getColor(R.color.listview_bg1) : getResources().getColor(R.color.listview_bg));
			return convertView;
		}
	}
}
