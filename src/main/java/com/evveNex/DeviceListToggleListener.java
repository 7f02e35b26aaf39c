/*
 * Starts discovery on the owning DeviceListActivity, then hides the clicked view with visibility 8
 * (View.GONE), so it cannot be pressed again.
 */
package com.evveNex;

import android.view.View;

final class DeviceListToggleListener implements View.OnClickListener {
    final DeviceListActivity activity;

    DeviceListToggleListener(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View click) {
        this.activity.startDiscovery();
        click.setVisibility(8);
    }
}
