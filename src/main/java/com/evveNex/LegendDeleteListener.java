/*
 * Deletes the legend file whose path sits at index flag of legendLabels, then shows a short toast
 * with the matching name from legendNames and the result.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

final class LegendDeleteListener implements DialogInterface.OnClickListener {
    final LegendFileClickListener owner;

    LegendDeleteListener(LegendFileClickListener r){
        owner = r;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        File file = null;

        // An index out of range for legendLabels is caught here and only logged, so nothing is
        // deleted and no toast appears.
        try {
            // File open
            file = new File(owner.rangeSetup.legendLabels[owner.rangeSetup.flag]);

        }catch(Exception e){
            Log.i("Tel","Except Error..."+e.getMessage());
            return;
        }

        // delete returns false instead of throwing when the file cannot be removed, which leads to
        // the failure toast.
        if (file.delete())
        {
            String str = String.format("[%s]deletion is complete.",owner.rangeSetup.legendNames[owner.rangeSetup.flag]);
            Toast.makeText(owner.rangeSetup, str, Toast.LENGTH_SHORT).show();
        }
        else
        {
            String str = String.format("[%s]deletion is fail.",owner.rangeSetup.legendNames[owner.rangeSetup.flag]);
            Toast.makeText(owner.rangeSetup, str, Toast.LENGTH_SHORT).show();
        }
    }
}
