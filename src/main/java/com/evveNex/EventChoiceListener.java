/*
 * Multi-choice dialog listener for the map screen that copies each checkbox into a ResultMap flag.
 * Item 0 sets hideAll, and items 1 to 5 set showSuccess, showTimeout, showFail, showDrop and
 * showPending. Nothing is redrawn here, and other indices are ignored.
 */
package com.evveNex;

import android.content.DialogInterface;

final class EventChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final ResultMap fm;

    EventChoiceListener(ResultMap map) {
        super();
        this.fm = map;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        switch (which) {
            case 0:
                // Each case stores isChecked directly, so unchecking an item clears its flag
                // again.
                if (isChecked) {
                	fm.hideAll = true;
                } else {
                	fm.hideAll = false;
                }
                break;
            case 1:
                if (isChecked) {
                	fm.showSuccess = true;
                } else {
                	fm.showSuccess = false;
                }
                break;
            case 2:
                if (isChecked) {
                	fm.showTimeout = true;
                } else {
                	fm.showTimeout = false;
                }
                break;
            case 3:
                if (isChecked) {
                	fm.showFail = true;
                } else {
                	fm.showFail = false;
                }
                break;
            case 4:
                if (isChecked) {
                	fm.showDrop = true;
                } else {
                	fm.showDrop = false;
                }
                break;
            case 5:
                if (isChecked) {
                	fm.showPending = true;
                } else {
                	fm.showPending = false;
                }
                break;            
            default:
            	break;
        }
    }
}
