/*
 * Hands a local file to other apps as a read-only stream. getUri builds a content URI whose
 * authority is the package name plus ".apk" and whose path is the file's absolute path, and
 * openFile opens exactly that path. getType always reports the APK MIME type, while query, insert,
 * delete and update do nothing.
 */
package com.example.rockbolt.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 把要安装的 APK 以 content:// 地址交给系统安装程序（Android 7 起 file:// 地址不能交给其他应用），
 * 地址的路径就是文件的路径；安装程序只凭 Intent 授予的读权限读取
 */
public class ApkProvider extends ContentProvider {

	public static Uri getUri(Context context, File apkFile) {
		return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".apk")
				.path(apkFile.getAbsolutePath()).build();
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// The requested mode is ignored, so the file is always opened read-only; a missing file
		// throws FileNotFoundException.
		return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return "application/vnd.android.package-archive";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
