package com.evveNex;

import android.content.DialogInterface;

final class LegendLoadListener implements DialogInterface.OnClickListener {
    final LegendFileClickListener  owner;

    LegendLoadListener(LegendFileClickListener r){
        owner = r;
    }

    /**
     * viewResIds and labelKeys share indices, so the path loaded here belongs to the checked
     * label.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which){
        // based on which radio button was checked, load in the corresponding data (path)
        if (owner.rangeSetup.flag >= owner.rangeSetup.legendLabels.length) {
            return;
        }
        owner.rangeSetup.loadPlanFile(owner.rangeSetup.legendLabels[owner.rangeSetup.flag]);			
    }
}
