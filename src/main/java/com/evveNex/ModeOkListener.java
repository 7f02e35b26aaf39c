package com.evveNex;

import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

/**
 * OK handler: writes callTypeItems[tempIndex] into the selected row of group 0, redraws the group
 * and stores the index through setVoiceMode.
 */
final class ModeOkListener implements DialogInterface.OnClickListener {
    final menuPlanVoiceTest activity;

    ModeOkListener(menuPlanVoiceTest activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        int i = this.activity.childIndex;
        this.activity.children = (List) this.activity.groups.get(0);
        this.activity.childItem = (Map) this.activity.children.get(i);
        this.activity.childItem.put("ItemValue", menuPlanVoiceTest.callTypeItems[this.activity.tempIndex]);
        this.activity.getExpandableListView().collapseGroup(0);
        this.activity.getExpandableListView().expandGroup(0);
        this.activity.dataPool.setVoiceMode(this.activity.tempIndex);
    }
}
