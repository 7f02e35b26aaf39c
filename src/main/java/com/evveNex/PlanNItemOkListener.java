package com.evveNex;

import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

/**
 * OK handler: writes callPatternItems[tempIndex] into the selected row of group 0, redraws the group
 * and stores the index through setVoiceOption.
 */
final class PlanNItemOkListener implements DialogInterface.OnClickListener {
    final menuPlanVoiceTest activity;

    PlanNItemOkListener(menuPlanVoiceTest activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        int i = this.activity.childIndex;
        this.activity.children = (List) this.activity.groups.get(0);
        this.activity.childItem = (Map) this.activity.children.get(i);
        this.activity.childItem.put("ItemValue", menuPlanVoiceTest.callPatternItems[this.activity.tempIndex]);
        this.activity.getExpandableListView().collapseGroup(0);
        this.activity.getExpandableListView().expandGroup(0);
        this.activity.dataPool.setVoiceOption(this.activity.tempIndex);
    }
}
