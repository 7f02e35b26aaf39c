/*
 * Any button of the range dialog sends message what 1, with both arguments -1, to the data pool's
 * main handler, whichever button was pressed.
 */
package com.evveNex;

import android.content.DialogInterface;

final class RangeDialogListener implements DialogInterface.OnClickListener {
    final menuGraphRangeSetup rangeSetup;
    RangeDialogListener(menuGraphRangeSetup rS){
        rangeSetup = rS;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {	
        rangeSetup.dataPool.getMainHandler().obtainMessage(1, -1, -1).sendToTarget();
    }

}
