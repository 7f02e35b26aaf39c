/*
 * Multi-choice dialog handler that copies each checkbox's new checked state into a ReplayGraph
 * flag: item 0 sets rssiVisible, item 1 ecioVisible and item 2 pscVisible. Any other index is
 * ignored, and nothing is redrawn here.
 */
package com.evveNex;

import android.content.DialogInterface;

final class OptionChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	final ReplayGraph replay;
	
	OptionChoiceListener(ReplayGraph instance) {
		replay = instance;
	}
	
	@Override
	public void onClick(DialogInterface paramDialogInterface,
			int paramInt, boolean paramBoolean) {
		switch (paramInt) {
		case 0:
			if (paramBoolean) {
				replay.rssiVisible = true;
			} else {
				replay.rssiVisible = false;
			}
			break;
		case 1:
			if (paramBoolean) {
				replay.ecioVisible = true;
			} else {
				replay.ecioVisible = false;
			}
			break;
		case 2:
			if (paramBoolean) {
				replay.pscVisible = true;
			} else {
				replay.pscVisible = false;
			}
			break;
		}
	}
}
