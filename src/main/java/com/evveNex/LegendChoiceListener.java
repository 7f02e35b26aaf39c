/*
 * Records the tapped row of the legend file list as rangeSetup.flag, the index that the delete and
 * load buttons act on.
 */
package com.evveNex;

import android.content.DialogInterface;

final class LegendChoiceListener implements DialogInterface.OnClickListener {
    final LegendFileClickListener owner;

    LegendChoiceListener(LegendFileClickListener shadow){
        owner = shadow;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){

        owner.rangeSetup.flag = which;			
    }
}
