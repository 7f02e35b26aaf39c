/*
 * On OK in the save-as dialog, reads the typed name from the inflated input view and writes legend
 * data under it: openLegendFile, then saveLegendSetData(4), a 100 ms pause, then closeFile.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

final class SaveAsConfirmListener implements DialogInterface.OnClickListener {
    final LegendFileClickListener owner;
    private final View view;

    SaveAsConfirmListener(LegendFileClickListener r,View v){
        owner = r;
        view = v;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){

        EditText edit = (EditText)view.findViewById(R.id.input_edit);
        // The text is used exactly as typed; an empty name is not rejected here.
        String basePath = edit.getText().toString();

        // Create a legend setting file
        // by the name in the text box.
        owner.rangeSetup.openLegendFile(basePath);
        owner.rangeSetup.saveLegendSetData(4);
        SystemClock.sleep(100);

        owner.rangeSetup.closeFile();		
    }
}
