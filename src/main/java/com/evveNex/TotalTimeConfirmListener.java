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
    	// Commits the pending child index. This uses groupIndex, whereas the toggle listener
    	// always uses group 0.
    	mX.mX.childIndex = mX.mX.pendingChildIndex;// save child
		mX.mX.childList = (List) mX.mX.groupData.get(mX.mX.groupIndex);
		mX.mX.currentItem = (Map) mX.mX.childList.get(mX.mX.childIndex);
		// The mode is forced to 0 whatever the user selected.
		mX.mX.selectedMode = 0;
		mX.mX.currentItem.put("ItemValue", menuPlanVoiceTest.modeNames[mX.mX.selectedMode]);// set value to show
		mX.mX.getExpandableListView().collapseGroup(mX.mX.groupIndex);// close group
		mX.mX.getExpandableListView().expandGroup(mX.mX.groupIndex);// open group
		mX.mX.dataPool.setPlayMode(mX.mX.selectedMode);
        dialogInterface.dismiss();
    }
}
