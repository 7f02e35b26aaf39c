/*
 * Handles clicks on the two plan buttons of the server setup screen. Open lists the folder given
 * by getFolderPath(externalPath, 3) in a single-choice dialog. That dialog's Delete and OK
 * handlers act on the row held in pendingIndex. Save As shows a name input prefilled with
 * ServerInfo and passes the entered name to SaveAsConfirmListener3. The file arrays written on the
 * setup object are read later by those dialog handlers, so they must be filled before the dialog
 * opens.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

final class ServerSetupClickListener implements View.OnClickListener {
    final menuServerSetup setup;

    ServerSetupClickListener(menuServerSetup setup) {
        this.setup = setup;
    }

    public final void onClick(View b) {
        File myDir;
        switch (b.getId()) {
            case R.id.btn_planOpen:
                String strFileName = globalDataPool.getFolderPath(this.setup.externalPath, 3);
                myDir = null;
                try {
                    myDir = new File(strFileName);
                } catch (Exception e) {
                    Log.i("Tel", "[menuServerSetup]myDir = new File(strFileName) Exp Err.." + e.getMessage());
                }
                // A missing folder, or a plain file at that path, gets the same message as an
                // empty folder.
                if (myDir.exists() && myDir.isDirectory()) {
                    // planFileList, planFileNameList and planFilePathList are parallel: index i in each
                    // refers to the same file, and pendingIndex indexes all three.
                    this.setup.planFileList = myDir.listFiles();
                    this.setup.planFileNameList = new String[this.setup.planFileList.length];
                    this.setup.planFilePathList = new String[this.setup.planFileList.length];
                    for (int i = 0; i < this.setup.planFileList.length; i++) {
                        this.setup.planFileNameList[i] = this.setup.planFileList[i].getName();
                        this.setup.planFilePathList[i] = this.setup.planFileList[i].getPath();
                    }
                    if (this.setup.planFileList.length == 0) {
                        Toast.makeText(this.setup, "Saved plan is not found.", 0).show();
                        return;
                    } else {
                        // The checked row starts at pendingIndex from earlier use. Because Delete
                        // and OK read pendingIndex, they act on that row even when the user taps
                        // nothing.
                        new AlertDialog.Builder(this.setup).setTitle("File List").setIcon(R.drawable.setup).setSingleChoiceItems(this.setup.planFileNameList, this.setup.pendingIndex, new FileChoiceListener2(this)).setPositiveButton("Delete", new DeleteFileListener(this)).setNeutralButton("OK", new ShowFileListener(this)).setNegativeButton("Cancel", null).show();
                        return;
                    }
                } else {
                    Toast.makeText(this.setup, "Saved plan is not found.", 0).show();
                    return;
                }
            case R.id.btn_planSaveAs:
                // The inflated view goes to SaveAsConfirmListener3, which reads the same
                // input_edit field when OK is pressed.
                View view = ((LayoutInflater) this.setup.getApplicationContext().getSystemService("layout_inflater")).inflate(R.layout.child_stringinput_dialog, null);
                ((EditText) view.findViewById(R.id.input_edit)).setText("ServerInfo");
                AlertDialog.Builder saveAsDialog = new AlertDialog.Builder(this.setup);
                saveAsDialog.setTitle("Save As");
                saveAsDialog.setView(view);
                saveAsDialog.setPositiveButton("OK", new SaveAsConfirmListener3(this, view));
                // CancelSaveListener's onClick is empty, so Cancel only closes the dialog.
                saveAsDialog.setNegativeButton("Cancel", new CancelSaveListener(this));
                saveAsDialog.create().show();
                return;
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }
}
