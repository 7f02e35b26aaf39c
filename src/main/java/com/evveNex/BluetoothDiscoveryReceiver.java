package com.evveNex;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Handles device-found and discovery-finished broadcasts; any other action is ignored.
 */
class BluetoothDiscoveryReceiver extends BroadcastReceiver
{
    final DeviceListActivity activity;
    
    BluetoothDiscoveryReceiver( DeviceListActivity activity )
    {
        this.activity = activity;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) 
    {
        String action = intent.getAction();

        // When discovery finds a device
        if( BluetoothDevice.ACTION_FOUND.equals(action) )
        {
            // Get the BluetoothDevice object from the Intent
            BluetoothDevice device = intent.getParcelableExtra( BluetoothDevice.EXTRA_DEVICE );
            
            // If it's already paired, skip it, because it's been listed already
            if( device.getBondState() != BluetoothDevice.BOND_BONDED )
            {
                // Each entry holds the name and the address on two lines.
                activity.foundDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        // When discovery is finished, change the Activity title
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) 
        {
            activity.setProgressBarIndeterminateVisibility(false);
            activity.setTitle(R.string.select_device);
            // The placeholder text is added only when nothing was listed, so the list has at least
            // one entry once discovery ends.
            if (activity.foundDevicesAdapter.getCount() == 0) 
            {
                String noDevices = activity.getResources().getText(R.string.none_found).toString();
                activity.foundDevicesAdapter.add(noDevices);
            }
        }
    }
}
