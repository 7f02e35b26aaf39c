/*
 * Stores the tapped row index of the single-choice list in choice, which WifiInfoDialogListener
 * reads when OK is pressed.
 */
package com.evveNex;

import android.content.DialogInterface;

final class WifiChoiceClickListener implements DialogInterface.OnClickListener {
	final WifiItemClickListener itemClickListener;

	WifiChoiceClickListener(WifiItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.itemClickListener.wifiInfoActivity.choice = which;
	}
}
