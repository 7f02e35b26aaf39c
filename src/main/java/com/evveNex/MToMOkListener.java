package com.evveNex;

import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

/**
 * OK handler for the choice dialog. It writes toggleItems[tempIndex] into the selected row of
 * group 0 and stores the index through setVoiceMToM.
 */
final class MToMOkListener implements DialogInterface.OnClickListener {
    final menuPlanVoiceTest activity;

    MToMOkListener(menuPlanVoiceTest activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        int i = this.activity.childIndex;
        this.activity.children = (List) this.activity.groups.get(0);
        this.activity.childItem = (Map) this.activity.children.get(i);
        this.activity.childItem.put("ItemValue", menuPlanVoiceTest.toggleItems[this.activity.tempIndex]);
        // Collapsing and re-expanding group 0 redraws its rows, so the new ItemValue appears.
        this.activity.getExpandableListView().collapseGroup(0);
        this.activity.getExpandableListView().expandGroup(0);
        this.activity.dataPool.setVoiceMToM(this.activity.tempIndex);
        // Choice 1 also resets row 6 of group 0 to toggleItems[0] and stores 0, leaving
        // tempIndex at 0 afterwards.
        if (this.activity.tempIndex == 1) {
            this.activity.children = (List) this.activity.groups.get(0);
            this.activity.childItem = (Map) this.activity.children.get(6);
            this.activity.tempIndex = 0;
            this.activity.childItem.put("ItemValue", menuPlanVoiceTest.toggleItems[this.activity.tempIndex]);
            this.activity.getExpandableListView().collapseGroup(0);
            this.activity.getExpandableListView().expandGroup(0);
            this.activity.dataPool.setVoiceLinkedOption(this.activity.tempIndex);
        }
    }
}
