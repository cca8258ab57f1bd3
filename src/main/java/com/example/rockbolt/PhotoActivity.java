/*
 * Takes up to four photos for one test point with the system camera and saves them as JPEGs in the
 * GetNFilepath(1) directory. The lsh and zh extras fix the file names, so each button i maps to
 * the file lsh-zh-(i+1).jpg. A button's label shows 重拍 when its file already exists. The request
 * code carries the photo slot from picClick to onActivityResult, which compresses the returned
 * bitmap into that file.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 测点拍照：用相机拍摄测点照片（4张），保存在试验数据文件旁，名为 流水号-测点编号-序号.jpg
 */
public class PhotoActivity extends Activity {

	/**
	 * The lsh and zh extras default to "" when missing; in that case the first photo is saved as
	 * --1.jpg.
	 */
	private String lsh = "";
	private String zh = "";
	private TextView txtScr;
	private Button[] btnPicSc = new Button[4];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_photo);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			lsh = bundle.getString("lsh", "");
			zh = bundle.getString("zh", "");
		}
		txtScr = (TextView) findViewById(R.id.txtScr);
		((TextView) findViewById(R.id.txtWtbh)).setText(lsh);
		((TextView) findViewById(R.id.txtZhuanghao)).setText(zh);
		int[] sc = {R.id.btnPicSc1, R.id.btnPicSc2, R.id.btnPicSc3, R.id.btnPicSc4};
		for (int i = 0; i < 4; i++) {
			btnPicSc[i] = (Button) findViewById(sc[i]);
			btnPicSc[i].setOnClickListener(this::picClick);
			showpic(i);
		}
	}

	/**
	 * For example, lsh L01, zh 3 and i=0 give L01-3-1.jpg in the GetNFilepath(1) directory.
	 */
	private File picFile(int i) {
		return new File(CommonClass.GetNFilepath(1) + lsh + "-" + zh + "-" + (i + 1) + ".jpg");
	}

	private void showpic(int i) {
		btnPicSc[i].setText((picFile(i).exists() ? "重拍" : "拍照") + (i + 1));
	}

	private void picClick(View v) {
		for (int i = 0; i < 4; i++) {
			if (btnPicSc[i] == v) {
				try {
					// The request code is slot+1. Because no EXTRA_OUTPUT is given, the camera
					// returns only a small bitmap in the "data" extra.
					startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), i + 1);
				} catch (ActivityNotFoundException e) {
					// When no app can handle the capture intent, the error message is shown
					// instead of the screen crashing.
					txtScr.setText("没有可用的相机！");
					txtScr.setTextColor(Color.RED);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled shots, missing extras and unknown request codes leave the files unchanged.
		if (resultCode != RESULT_OK || data == null || data.getExtras() == null || requestCode < 1 || requestCode > 4) {
			return;
		}
		Bitmap bitmap = (Bitmap) data.getExtras().get("data");
		if (bitmap == null) {
			return;
		}
		// try-with-resources closes the stream whatever the outcome. An existing photo in the same
		// slot is overwritten.
		try (FileOutputStream out = new FileOutputStream(picFile(requestCode - 1))) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			txtScr.setText("照片" + requestCode + "已保存");
			txtScr.setTextColor(Color.BLUE);
		} catch (IOException e) {
			txtScr.setText("照片保存失败！");
			txtScr.setTextColor(Color.RED);
		}
		// The label is refreshed after a save or a failure, so it changes to 重拍 once a file
		// exists.
		showpic(requestCode - 1);
	}

	public void returnClick(View v) {
		finish();
	}
}
