/*
 * Lets the user pick a Bluetooth device, either from the bonded list or from a discovery scan, and
 * saves its address. Both lists hold "name\naddress" strings. A tap on either list goes to xuanze,
 * which takes the last 17 characters as the address, stores it in ConstantUtils and the exported
 * config table, and returns RESULT_OK with mlh "bluetouthlj". A BroadcastReceiver adds found
 * devices and ends the progress display. It is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.example.rockbolt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

/**
 * 蓝牙设备选择：已配对和搜索到的设备，选中后保存其地址
 */
@SuppressLint("MissingPermission")
public class DeviceListActivity extends Activity {

	private ConstantUtils ctu;
	private BluetoothAdapter mBtAdapter;
	/**
	 * Two separate adapters: bonded devices, and devices found by the current scan.
	 */
	private ArrayAdapter<String> pairedAdapter;
	private ArrayAdapter<String> newAdapter;
	private ProgressBar pBar;
	private TextView titleNewDevices;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.devicelist);
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		pBar = (ProgressBar) findViewById(R.id.pBar);
		titleNewDevices = (TextView) findViewById(R.id.title_new_devices);
		pairedAdapter = new ArrayAdapter<String>(this, R.layout.devicelisthead, R.id.txt_devicelist);
		newAdapter = new ArrayAdapter<String>(this, R.layout.devicelisthead, R.id.txt_devicelist);
		ListView pairedList = (ListView) findViewById(R.id.paired_devices);
		ListView newList = (ListView) findViewById(R.id.new_devices);
		pairedList.setAdapter(pairedAdapter);
		newList.setAdapter(newAdapter);
		pairedList.setOnItemClickListener((parent, view, position, id) -> xuanze(pairedAdapter.getItem(position)));
		newList.setOnItemClickListener((parent, view, position, id) -> xuanze(newAdapter.getItem(position)));
		// The progress bar stays hidden until scanClick starts a scan.
		pBar.setVisibility(View.GONE);

		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		// The receiver is registered before the null-adapter check. This way the
		// unregisterReceiver in onDestroy always has a matching registration, even on a device
		// without Bluetooth.
		registerReceiver(mReceiver, filter);

		mBtAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBtAdapter == null) {
			titleNewDevices.setText("本机没有蓝牙");
			return;
		}
		for (BluetoothDevice device : mBtAdapter.getBondedDevices()) {
			pairedAdapter.add(device.getName() + "\n" + device.getAddress());
		}
		// The placeholder row is still clickable, but xuanze ignores it because its tail is not a
		// valid address.
		if (pairedAdapter.getCount() == 0) {
			pairedAdapter.add("没有已配对的设备");
		}
	}

	// 搜索设备
	public void scanClick(View v) {
		if (mBtAdapter == null) {
			return;
		}
		// Clears the previous scan results so each scan starts with an empty list.
		newAdapter.clear();
		pBar.setVisibility(View.VISIBLE);
		titleNewDevices.setText("正在搜索设备...");
		// Any discovery already running is cancelled first so that the new scan starts fresh.
		if (mBtAdapter.isDiscovering()) {
			mBtAdapter.cancelDiscovery();
		}
		mBtAdapter.startDiscovery();
	}

	public void cancelClick(View v) {
		Intent intent = new Intent();
		// A cancel also returns the "bluetouthlj" tag, but with RESULT_CANCELED, so the caller can
		// tell cancel from a choice.
		intent.putExtra("mlh", "bluetouthlj");
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	// 列表项为 "名称\n地址"，地址为最后17个字符
	private void xuanze(String info) {
		// A Bluetooth address has 17 characters: six two-digit hex groups and five colons. For
		// "Dev\n00:11:22:33:44:55", the tail is 00:11:22:33:44:55. Null, short or invalid entries
		// are ignored.
		if (info == null || info.length() < 17 || !BluetoothAdapter.checkBluetoothAddress(info.substring(info.length() - 17))) {
			return;
		}
		if (mBtAdapter != null) {
			// Discovery is stopped before the screen closes.
			mBtAdapter.cancelDiscovery();
		}
		ctu.setBadress(info.substring(info.length() - 17));
		// Persists the address under key badress in the getCfgexptbname() table, so it is loaded
		// again on the next start.
		ctu.getMysqlconfigxp().addConfig(ctu.getCfgexptbname(), "badress", ctu.getBadress());
		ctu.setBsdss(false);
		Intent intent = new Intent();
		intent.putExtra("mlh", "bluetouthlj");
		setResult(RESULT_OK, intent);
		finish();
	}

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// Bonded devices are skipped because they already appear in the paired list.
				if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED) {
					newAdapter.add(device.getName() + "\n" + device.getAddress());
				}
			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
				pBar.setVisibility(View.GONE);
				// The title reports either no result or the found list once discovery ends.
				titleNewDevices.setText(newAdapter.getCount() == 0 ? "没有找到设备" : "搜索到的设备");
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mBtAdapter != null) {
			mBtAdapter.cancelDiscovery();
		}
		unregisterReceiver(mReceiver);
	}
}
