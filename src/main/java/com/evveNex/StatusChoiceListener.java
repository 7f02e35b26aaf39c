/*
 * Multi-choice dialog listener for the graph screen that copies each checkbox state into a
 * ResultMapGraph flag. Items 0 to 3 set rssiEnabled, ecioEnabled, pscEnabled and rscpEnabled; item
 * 4 sets overlayEnabled, and item 5 sets autoRefresh. Nothing is reloaded here, and other indices
 * are ignored.
 */
package com.evveNex;

import android.content.DialogInterface;

final class StatusChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final ResultMapGraph fm;

    StatusChoiceListener(ResultMapGraph graph) {
        super();
        this.fm = graph;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        switch (which) {
            case 0:
                // Every case writes isChecked straight through, so toggling an item twice restores
                // its flag.
                if (isChecked) {
                	fm.rssiEnabled = true;
                } else {
                	fm.rssiEnabled = false;
                }
                break;
 
            case 1:
                if (isChecked) {
                	fm.ecioEnabled = true;
                } else {
                	fm.ecioEnabled = false;
                }
                break;
            case 2:
                if (isChecked) {
                	fm.pscEnabled = true;
                } else {
                	fm.pscEnabled = false;
                }
                break;
            case 3:
                if (isChecked) {
                	fm.rscpEnabled = true;
                } else {
                	fm.rscpEnabled = false;
                }
                break;
                
            case 4:
                if (isChecked) {
                	fm.overlayEnabled = true;
                } else {
                	fm.overlayEnabled = false;
                }
                break;
            case 5:
                if (isChecked) {
                	fm.autoRefresh = true;
                } else {
                	fm.autoRefresh = false;
                }
                break; 
                         
            default:
            	break;
        }
    }
}
