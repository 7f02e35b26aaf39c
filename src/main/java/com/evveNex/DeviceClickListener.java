/*
 * Item click listener for a device list: it stops Bluetooth discovery, takes the device address
 * from the clicked row's text, returns it in the result intent and closes the activity.
 */
package com.evveNex;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class DeviceClickListener implements AdapterView.OnItemClickListener {
    final DeviceListActivity activity;

    DeviceClickListener(DeviceListActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView adapterView, View view, int paramInt, long paramLong) {
        // Discovery is stopped before the result is returned.
        activity.bluetoothAdapter.cancelDiscovery();
        String str1 = ((TextView) view).getText().toString();
        // The device address is the last 17 characters of the list entry
        String str2 = str1.substring(-17 + str1.length());
        Intent intent = new Intent();
        intent.putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, str2);
        // -1 is Activity.RESULT_OK, which the caller checks before it reads the address extra.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
