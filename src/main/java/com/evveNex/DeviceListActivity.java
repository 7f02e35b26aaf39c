/*
 * Builds its layout in code: a paired-device list, a found-device list and a scan button, stacked
 * vertically. Each list gets its own DeviceClickListener, and the button gets a
 * DeviceListToggleListener; all are given this activity. The discovery receiver is registered in
 * onCreate and unregistered in onDestroy, which first cancels any running discovery. Paired
 * devices are read once, at creation.
 */
package com.evveNex;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Bluetooth device picker: lists the paired devices and the ones discovery finds, and returns
 * the chosen device's address under EXTRA_DEVICE_ADDRESS.
 */
public class DeviceListActivity extends Activity {

	/**
	 * Callers read the chosen address from the result intent under this key.
	 */
	public static String EXTRA_DEVICE_ADDRESS = "device_address";

	BluetoothAdapter bluetoothAdapter;
	ArrayAdapter<String> foundDevicesAdapter;
	private BluetoothDiscoveryReceiver receiver = new BluetoothDiscoveryReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		// Canceled until a device is chosen
		setResult(Activity.RESULT_CANCELED);

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		ListView pairedListView = new ListView(this);
		ListView newDevicesListView = new ListView(this);
		Button scanButton = new Button(this);
		scanButton.setText("Scan for devices");
		scanButton.setOnClickListener(new DeviceListToggleListener(this));
		// Width -1 is MATCH_PARENT. A height of 0 with weights 1 and 2 splits the free height,
		// giving paired devices one third and found devices two thirds. The button keeps its own
		// height.
		layout.addView(pairedListView, new LinearLayout.LayoutParams(-1, 0, 1));
		layout.addView(newDevicesListView, new LinearLayout.LayoutParams(-1, 0, 2));
		layout.addView(scanButton);
		setContentView(layout);

		ArrayAdapter<String> pairedDevicesAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		foundDevicesAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		pairedListView.setAdapter(pairedDevicesAdapter);
		pairedListView.setOnItemClickListener(new DeviceClickListener(this));
		newDevicesListView.setAdapter(foundDevicesAdapter);
		newDevicesListView.setOnItemClickListener(new DeviceClickListener(this));

		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		// The receiver hears both found devices and the end of discovery.
		registerReceiver(receiver, filter);

		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
			// Each entry is the name, a newline and then the address.
			pairedDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Discovery is adapter-wide and would keep running after this activity ends, so it is
		// cancelled here.
		bluetoothAdapter.cancelDiscovery();
		unregisterReceiver(receiver);
	}

	// Starts a new discovery, stopping one that is still running
	void startDiscovery() {
		setProgressBarIndeterminateVisibility(true);
		setTitle("Scanning for devices...");
		// Cancelling first makes a second scan press restart discovery.
		if (bluetoothAdapter.isDiscovering()) {
			bluetoothAdapter.cancelDiscovery();
		}
		bluetoothAdapter.startDiscovery();
	}
}
