/*
 * Handles the two file buttons of the legend setup screen. The open button reads the entries of
 * BasePath/SPOT-WiFi/Legends into legendNames (file names) and legendLabels (full paths). It then
 * shows a single-choice dialog: LegendChoiceListener sets flag, and the Delete and OK buttons act
 * on the entry at flag. A missing or empty folder produces a toast instead. The save-as button
 * asks for a name and hands it to SaveAsConfirmListener.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

final class LegendFileClickListener implements View.OnClickListener {
    final menuGraphRangeSetup rangeSetup;
    LegendFileClickListener(menuGraphRangeSetup rS){
        rangeSetup = rS;
    }

    @Override
    public final void onClick(View v){
        switch(v.getId()){
            case R.id.btn_planOpen:

                // Open the folder of saved legend settings
                String planDir = String.format("%s/SPOT-WiFi/Legends",rangeSetup.BasePath);

                File plan = null;

                try
                {
                    plan = new File(planDir);
                }catch(Exception e){
                    Log.i("Tel","Except Error..."+e.getMessage());
                }

                if (plan.exists() && plan.isDirectory())
                {
                    // Read list from directory
                    File[] files = plan.listFiles();

                    // Both arrays are rebuilt with the same length and order, so one index picks a
                    // name and its path together; flag keeps its earlier value, and the load
                    // listener checks it against the new length.
                    rangeSetup.legendNames = new String[files.length];
                    rangeSetup.legendLabels = new String[files.length];

                    for (int i=0 ; i<files.length ; i++)
                    {
                        rangeSetup.legendNames[i] = files[i].getName();
                        rangeSetup.legendLabels[i] = files[i].getPath();
                    }

                    // An existing but empty folder ends here with the same toast as a missing one.
                    if (files.length == 0)
                    {
                        Toast.makeText(rangeSetup, "Saved plan is not found.", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        AlertDialog.Builder alert = new AlertDialog.Builder(rangeSetup);
                        alert.setTitle("File List");
                        alert.setIcon(R.drawable.setup);
                        // The row at flag starts checked; flag changes only when the user taps a
                        // row.
                        alert.setSingleChoiceItems(rangeSetup.legendNames, rangeSetup.flag, new LegendChoiceListener(this));
                        alert.setPositiveButton("Delete", new LegendDeleteListener(this));
                        alert.setNeutralButton("OK", new LegendLoadListener(this));
                        // A null listener makes Cancel simply dismiss the dialog.
                        alert.setNegativeButton("Cancel", null);
                        alert.show();
                    }
                }
                else
                {
                    Toast.makeText(rangeSetup, "Saved plan is not found.", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btn_planSaveAs:
                // Ask for a name to save the current legend setting under
                LayoutInflater li = (LayoutInflater)rangeSetup.getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View view = li.inflate(R.layout.child_stringinput_dialog,null);

                EditText edit = (EditText)view.findViewById(R.id.input_edit);
                // Default name in the text box; the user may replace it before pressing OK.
                edit.setText("SDMLegendSetting");

                AlertDialog.Builder ad = new AlertDialog.Builder(rangeSetup);
                ad.setTitle("Save As");
                ad.setView(view);
                ad.setPositiveButton("OK", new SaveAsConfirmListener(this,view));
                ad.setNegativeButton("Cancel", new SaveAsCancelListener(this));
                ad.create().show();

                break;
        }		
    }
}
