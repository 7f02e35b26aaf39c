package com.evveNex;

import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

/**
 * OK on the total-time warning: stores the sum (countW) and overwrites the remembered row (countX,
 * countY), replacing the refused text on screen.
 */
final class TotalTimeConfirmListener2 implements DialogInterface.OnClickListener {
    final InputEditConfirmListener parent;

    TotalTimeConfirmListener2(InputEditConfirmListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        this.parent.activity.dataPool.setVoiceTotalTime(this.parent.activity.countW);
        this.parent.activity.children = (List) this.parent.activity.groups.get(this.parent.activity.countX);
        this.parent.activity.childItem = (Map) this.parent.activity.children.get(this.parent.activity.countY);
        this.parent.activity.childItem.put("ItemValue", Integer.toString(this.parent.activity.countW));
        this.parent.activity.getExpandableListView().collapseGroup(this.parent.activity.countX);
        this.parent.activity.getExpandableListView().expandGroup(this.parent.activity.countX);
        dialog.dismiss();
    }
}
