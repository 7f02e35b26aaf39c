/*
 * Handles the HTTP plan screen's buttons: save-as, open, start or stop test, and callback. Save-as
 * and open build dialogs whose child listeners receive this object and reach the screen through
 * its menu field. The open branch fills the parallel fileNames and planPaths arrays, which the
 * file-list listeners index with menu.mode. Start and stop work through dataPool's test state and
 * command settings.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

final class HttpPlanButtonListener implements android.view.View.OnClickListener {
    final menuPlanHTTPTest menu;

    HttpPlanButtonListener(menuPlanHTTPTest menuplanhttptest) {
        menu = menuplanhttptest;
    }

    @Override
    public final void onClick(View view) {
        // Views with other ids fall to default and return without action.
        switch (view.getId()) {
            default:
                return;

            case R.id.btn_planSaveAs: 
                // The input layout is inflated with no parent because it becomes the dialog's
                // content view.
                LayoutInflater layoutinflater = (LayoutInflater) menu.getApplicationContext().getSystemService("layout_inflater");
                View view1 = layoutinflater.inflate(R.layout.child_stringinput_dialog, null);
                ((EditText) view1.findViewById(R.id.input_edit)).setText("HTTPPlan");
                AlertDialog.Builder builder = new AlertDialog.Builder(menu);
                builder.setTitle("Plan Save As");
                builder.setView(view1);
                // The same view goes to the OK listener so it can read the typed name when the
                // button is pressed.
                builder.setPositiveButton("OK", new HttpPlanSaveAsListener(this, view1));
                builder.setNegativeButton("Cancel", new HttpSaveAsCancelListener(this));
                android.app.AlertDialog alertdialog = builder.create();
                alertdialog.show();
                break;

            case R.id.btn_planOpen: 
                // The plan folder comes from globalDataPool.getPlanDirectory for the screen's base
                // directory.
                String dirPath = globalDataPool.getPlanDirectory(menu.baseDir, 2);
                File file = null;
                try {
                    file = new File(dirPath);
                } catch (Exception ex) {
                }
                if (file.exists() && file.isDirectory()) {
                    // Names are for display and paths are for file access. Both arrays share one
                    // index, so a selection index picks matching entries.
                    menu.planFiles = file.listFiles();
                    menu.fileNames = new String[menu.planFiles.length];
                    menu.planPaths = new String[menu.planFiles.length];
                    for (int i = 0; i < menu.planFiles.length; i++) {
                        menu.fileNames[i] = menu.planFiles[i].getName();
                        menu.planPaths[i] = menu.planFiles[i].getPath();
                    }

                    // An existing but empty folder gets the same message as a missing one.
                    if (menu.planFiles.length == 0)
                        Toast.makeText(menu, "Saved plan is not found.", 0).show();
                    else
                        (new AlertDialog.Builder(menu)).setTitle("File List").setIcon(R.drawable.setup).setSingleChoiceItems(menu.fileNames, menu.mode, new HttpFileSelectListener(this)).setPositiveButton("Delete", new HttpFileDeleteListener(this)).setNeutralButton("OK", new HttpFileOpenListener(this)).setNegativeButton("Cancel", null).show();
                } else {
                    Toast.makeText(menu, "Saved plan is not found.", 0).show();
                }
                break;

            case R.id.btn_callStart: 
                // A state of 1 stops the running test: the command flag is raised, the stop
                // command is set, and then stopTest and finishTest run in that order.
                if (menu.dataPool.getTestState() == 1) {
                    menu.dataPool.setCommandFlag(1);
                    menu.dataPool.setCommand(globalDataPool.getStopCommand());
                    menu.dataPool.stopTest();
                    menu.dataPool.finishTest();
                    break;
                }
                if (menu.dataPool.getTestState() == 0) {
                    // The network result and type are read before the guard below, so they are
                    // read on every press while idle.
                    int j = menu.checkNetwork();
                    String s = menu.dataPool.getNetworkType();
                    // fileCount acts as a one-shot latch: while it is 1, further presses open no
                    // dialog. HttpStartDialogListener sets it back to 0 when the confirmation is
                    // answered.
                    if (menu.fileCount != 1) {
                        menu.fileCount = 1;
                        // Both confirmation dialogs offer Yes, so a test can start even when
                        // checkNetwork does not return 1.
                        if (j == 1 && s != null) {
                            
                            // Every type except WIFI, matched without regard to case, is shown as
                            // "3G/4G". For example, "wifi" stays as it is and "LTE" becomes
                            // "3G/4G".
                            if (!s.equalsIgnoreCase("WIFI")) {
                            	s = "3G/4G";
                            }
                            
                            globalDataPool.refreshStatus();
                            String s1 = (new StringBuilder(String.valueOf(s))).append(" is Connected. Do you want to test start?").toString();
                            (new AlertDialog.Builder(menu)).setTitle("Test Information").setMessage(s1).setPositiveButton("Yes", menu.dialogClickListener).setNegativeButton("No", menu.dialogClickListener).show();
                        } else {
                            (new AlertDialog.Builder(menu)).setTitle("Test Information").setMessage("Internet is not connected. Do you want to test start?").setPositiveButton("Yes", menu.dialogClickListener).setNegativeButton("No", menu.dialogClickListener).show();
                        }
                    }
                    break;
                }
                // Test states other than 0 and 1 make this button do nothing.
                break;

            case R.id.btn_callback: 
                // The command flag is set before the command itself, the same order the stop
                // branch uses.
                menu.dataPool.setCommandFlag(1);
                menu.dataPool.setCommand(globalDataPool.getCallbackCommand());
                break;
        }
        return;
    }
}
