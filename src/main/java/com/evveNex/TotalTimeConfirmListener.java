/*
 * OK button of the warning raised by TotalTimeToggleListener when M to M is on. It forces the
 * total-time mode to 0 on the voice plan screen. It writes toggleItems[0] into the selected child
 * of group 0, redraws the group, passes 0 to setVoiceLinkedOption and dismisses the dialog.
 */
package com.evveNex;

import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

final class TotalTimeConfirmListener implements DialogInterface.OnClickListener {

	final TotalTimeToggleListener mX;

	TotalTimeConfirmListener(TotalTimeToggleListener ttt) {
    	mX = ttt;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
		// mX.mX is the menuPlanVoiceTest held by the toggle listener.
		mX.mX.children = (List) mX.mX.groups.get(0);
		mX.mX.childItem = (Map) mX.mX.children.get(mX.mX.childIndex);
		// lastMode is overwritten before use, so the mode the user picked is dropped in favour of
		// 0.
		mX.mX.lastMode = 0;
		mX.mX.childItem.put("ItemValue", menuPlanVoiceTest.toggleItems[mX.mX.lastMode]);// set value to show
		mX.mX.getExpandableListView().collapseGroup(0);// close group
		mX.mX.getExpandableListView().expandGroup(0);// open group
		mX.mX.dataPool.setVoiceLinkedOption(mX.mX.lastMode);
        dialogInterface.dismiss();
    }
}
