package com.evveNex;

import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

/**
 * OK handler for the choice dialog. It writes mToMNames[choiceIndex] into the selected row of
 * group 0 and stores the index through setVoiceMToM.
 */
final class MToMOkListener implements DialogInterface.OnClickListener {
    final menuPlanVoiceTest activity;

    MToMOkListener(menuPlanVoiceTest activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        int i = this.activity.selectedChild;
        this.activity.childList = (List) this.activity.childData.get(0);
        this.activity.childItem = (Map) this.activity.childList.get(i);
        this.activity.childItem.put("ItemValue", menuPlanVoiceTest.mToMNames[this.activity.choiceIndex]);
        // Collapsing and re-expanding group 0 redraws its rows, so the new ItemValue appears.
        this.activity.getExpandableListView().collapseGroup(0);
        this.activity.getExpandableListView().expandGroup(0);
        this.activity.dataPool.setVoiceMToM(this.activity.choiceIndex);
        // Choice 1 also resets row 6 of group 0 to linkedOptionNames[0] and stores 0, leaving
        // choiceIndex at 0 afterwards.
        if (this.activity.choiceIndex == 1) {
            this.activity.childList = (List) this.activity.childData.get(0);
            this.activity.childItem = (Map) this.activity.childList.get(6);
            this.activity.choiceIndex = 0;
            this.activity.childItem.put("ItemValue", menuPlanVoiceTest.linkedOptionNames[this.activity.choiceIndex]);
            this.activity.getExpandableListView().collapseGroup(0);
            this.activity.getExpandableListView().expandGroup(0);
            this.activity.dataPool.setVoiceLinkedOption(this.activity.choiceIndex);
        }
    }
}
