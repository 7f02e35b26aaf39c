/*
 * Single-choice handler that stores the tapped row as the voice plan screen's planIndex, which
 * PlanOkListener then loads.
 */
package com.evveNex;

import android.content.DialogInterface;

final class PlanSelectListener implements DialogInterface.OnClickListener {

	final PlanMenuClickListener2 mX;

	PlanSelectListener(PlanMenuClickListener2 pml) {
		mX = pml;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int whichButton) {
		mX.activity.planIndex = whichButton;

		return;
	}
}
