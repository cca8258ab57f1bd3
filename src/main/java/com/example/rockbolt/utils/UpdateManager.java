/*
 * Runs the upgrade in steps. checkUpdate asks the user; showDownloadDialog shows a progress dialog
 * and starts a background thread; downloadApk reads the version list, then streams the APK into
 * the directory that CommonClass.GetNFilepath(6) returns. Every UI update from the thread is
 * posted to the main looper through mHandler. The dialog's cancel button sets the volatile flag
 * cancelUpdate, which stops the copy loop and deletes the partial file. On success, installApk
 * gives the file to the system installer through ApkProvider.
 */
package com.example.rockbolt.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.example.rockbolt.R;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在线升级：询问后从升级服务器下载 version.txt 所列的 APK 到本地升级目录，完成后安装
 */
public class UpdateManager {

	private final Context mContext;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private ProgressBar mProgress;
	private AlertDialog mDownloadDialog;
	private volatile boolean cancelUpdate = false;

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	public void checkUpdate() {
		new AlertDialog.Builder(mContext)
				.setTitle(R.string.soft_update_title)
				.setMessage(R.string.soft_update_info)
				.setPositiveButton(R.string.soft_update_updatebtn, (dialog, which) -> {
					dialog.dismiss();
					showDownloadDialog();
				})
				.setNegativeButton(R.string.soft_update_later, (dialog, which) -> dialog.dismiss())
				.create().show();
	}

	private void showDownloadDialog() {
		View v = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
		mDownloadDialog = new AlertDialog.Builder(mContext)
				.setTitle(R.string.soft_updating)
				.setView(v)
				.setNegativeButton(R.string.soft_update_cancel, (dialog, which) -> {
					dialog.dismiss();
					cancelUpdate = true;
				})
				.create();
		mDownloadDialog.show();
		new Thread(this::downloadApk).start();
	}

	// version.txt 的第一项给出 apkName，APK 与 version.txt 在同一目录
	private void downloadApk() {
		try {
			ConstantUtils ctu = CommonClass.Par[CommonClass.Parcurctr];
			// The third argument is handed to readConfig as the default value for the updateurl
			// key.
			String verurl = ctu.getMysqlconfigxp().readConfig(ctu.getCfgexptbname(), "updateurl", "http://update.example/download/soft/version.txt");
			// Only the first object in the JSON array is used, and "JCQ.apk" is taken when it has
			// no apkName.
			String apkName = new JSONArray(NetworkTool.doGet(verurl)).getJSONObject(0).optString("apkName", "JCQ.apk");
			// apkName is resolved relative to the version URL, so a URL ending in
			// /soft/version.txt with the name a.apk gives one ending in /soft/a.apk.
			HttpURLConnection conn = (HttpURLConnection) new URL(new URL(verurl), apkName).openConnection();
			conn.setConnectTimeout(5000);
			// This is -1 when the server sends no length, and in that case progress stays at 0.
			int length = conn.getContentLength();
			File apkFile = new File(CommonClass.GetNFilepath(6) + apkName);
			int count = 0;
			try (InputStream is = conn.getInputStream(); FileOutputStream fos = new FileOutputStream(apkFile)) {
				byte[] buf = new byte[4096];
				int n;
				// The flag is checked before every read, so a cancel takes effect within one
				// 4096-byte block.
				while (!cancelUpdate && (n = is.read(buf)) > 0) {
					fos.write(buf, 0, n);
					count += n;
					// Using long arithmetic keeps count * 100 from overflowing on large files; for
					// example, 3,000,000 of 12,000,000 bytes gives 25.
					final int progress = length > 0 ? (int) (count * 100L / length) : 0;
					mHandler.post(() -> mProgress.setProgress(progress));
				}
			}
			if (cancelUpdate) {
				apkFile.delete();
				return;
			}
			mHandler.post(() -> {
				mDownloadDialog.dismiss();
				installApk(apkFile);
			});
		} catch (Exception e) {
			// Any failure, whether network, JSON or file, closes the dialog and shows the message
			// on the main thread.
			mHandler.post(() -> {
				mDownloadDialog.dismiss();
				Toast.makeText(mContext, "下载失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
			});
		}
	}

	private void installApk(File apkFile) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK is needed because mContext may not be an Activity, and the read grant lets the
		// installer open the content URI.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setDataAndType(ApkProvider.getUri(mContext, apkFile), "application/vnd.android.package-archive");
		mContext.startActivity(intent);
	}
}
