package com.evveNex;

import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

/**
 * OK on the total-time warning: stores sumTime and overwrites the remembered row (sumTimeGroup,
 * sumTimeChild), replacing the refused text on screen.
 */
final class TotalTimeConfirmListener2 implements DialogInterface.OnClickListener {
    final InputEditConfirmListener parent;

    TotalTimeConfirmListener2(InputEditConfirmListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        this.parent.activity.dataPool.setVoiceTotalTime(this.parent.activity.sumTime);
        this.parent.activity.childList = (List) this.parent.activity.childData.get(this.parent.activity.sumTimeGroup);
        this.parent.activity.childItem = (Map) this.parent.activity.childList.get(this.parent.activity.sumTimeChild);
        this.parent.activity.childItem.put("ItemValue", Integer.toString(this.parent.activity.sumTime));
        this.parent.activity.getExpandableListView().collapseGroup(this.parent.activity.sumTimeGroup);
        this.parent.activity.getExpandableListView().expandGroup(this.parent.activity.sumTimeGroup);
        dialog.dismiss();
    }
}
