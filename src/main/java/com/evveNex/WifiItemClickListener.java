/*
 * On a list tap, and only when dataPool has results, resets the lookup state and records the
 * list's view id and the tapped position. It then opens a single-choice dialog with nothing
 * preselected. Picking a row goes to WifiChoiceClickListener, OK goes to WifiInfoDialogListener,
 * and Cancel only dismisses.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class WifiItemClickListener implements AdapterView.OnItemClickListener {
	final viewWIFIInfoAct wifiInfoActivity;

	WifiItemClickListener(viewWIFIInfoAct activity) {
		this.wifiInfoActivity = activity;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		if (this.wifiInfoActivity.dataPool.getCount() != 0) {
			this.wifiInfoActivity.selectedId = adapterView.getId();
			this.wifiInfoActivity.selectedRow = 0;
			this.wifiInfoActivity.found = false;
			this.wifiInfoActivity.scanCount = 0;
			this.wifiInfoActivity.selectedPosition = position;
			new AlertDialog.Builder(this.wifiInfoActivity)
			.setTitle("Wi-Fi Information!!")
			.setSingleChoiceItems(viewWIFIInfoAct.wifiInfoChoices, -1,
					new WifiChoiceClickListener(
							this))
					.setNeutralButton("OK",
							new WifiInfoDialogListener(
									this))
									.setNegativeButton("Cancel", null).show();
		}
	}
}
