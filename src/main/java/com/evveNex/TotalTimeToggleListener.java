package com.evveNex;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

final class TotalTimeToggleListener implements DialogInterface.OnClickListener {

	final menuPlanVoiceTest mX;

	TotalTimeToggleListener(menuPlanVoiceTest menuplanvoicetest) {
    	mX = menuplanvoicetest;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
		// The selected mode is applied only when M to M (getVoiceMToM) is 0. Otherwise a warning is
		// shown, and its OK forces mode 0.
		if (mX.dataPool.getVoiceMToM() == 0) {
			// The pending child in group 0 gets the name of the selected mode.
			int child = mX.childIndex;
			mX.children = (List) mX.groups.get(0);
			mX.childItem = (Map) mX.children.get(child);
			mX.childItem.put("ItemValue", menuPlanVoiceTest.toggleItems[mX.lastMode]);// set value to show
			mX.getExpandableListView().collapseGroup(0);// close group
			mX.getExpandableListView().expandGroup(0);// open group
			mX.dataPool.setVoiceLinkedOption(mX.lastMode);
		} else {
			globalDataPool.getMToMEnable();
			String strWarning = String.format("M to M Enable is ON. Disable to total time enable!.");
			mX.dialogBuilder = new AlertDialog.Builder(mX);
			mX.dialogBuilder.setTitle("Total Time Enable Warning!");
			mX.dialogBuilder.setMessage(strWarning);
			// The confirm listener keeps this listener so it can reach the activity.
			mX.dialogBuilder.setPositiveButton("OK", new TotalTimeConfirmListener(this))
							.setNegativeButton("Cancel", null)
							.create()
							.show();
		}
    }
}
