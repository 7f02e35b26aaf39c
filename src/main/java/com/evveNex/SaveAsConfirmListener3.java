/*
 * OK handler for the Save As dialog of the server setup screen. It takes the typed name, stores it
 * as planName and rescans the plan folder. If a file named name.txt already exists there, it shows
 * showOverwriteDialog; otherwise it calls saveAsPlan directly.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.io.File;

final class SaveAsConfirmListener3 implements DialogInterface.OnClickListener {
    final ServerSetupClickListener parent;
    private final View inputView;

    SaveAsConfirmListener3(ServerSetupClickListener parent, View view) {
        this.parent = parent;
        this.inputView = view;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        File myDir;
        String newPlan = ((EditText) this.inputView.findViewById(R.id.input_edit)).getText().toString();
        // Only the .txt form is compared; typing ServerInfo matches an existing ServerInfo.txt but
        // not ServerInfo.cfg.
        String sendSDCardName = new StringBuilder(String.valueOf(newPlan)).append(".txt").toString();
        // planName is set before the name check, so it already holds the new name whichever path
        // follows.
        this.parent.setup.planName = newPlan;
        String strFileName = globalDataPool.getFolderPath(this.parent.setup.externalPath, 3);
        myDir = null;
        try {
            myDir = new File(strFileName);
        } catch (Exception e) {
            Log.i("Tel", "myDir = new File(strFileName) Exp Err..." + e.getMessage());
        }
        if (myDir.exists() && myDir.isDirectory()) {
            // Only the file and name arrays are refreshed here; planFilePathList keeps the paths
            // from the last time the list was opened.
            this.parent.setup.planFileList = myDir.listFiles();
            this.parent.setup.planFileNameList = new String[this.parent.setup.planFileList.length];
            for (int i = 0; i < this.parent.setup.planFileList.length; i++) {
                this.parent.setup.planFileNameList[i] = this.parent.setup.planFileList[i].getName();
                Log.i("Tel", String.format("Folder File Name[%d]=%s", new Object[]{Integer.valueOf(i), this.parent.setup.planFileNameList[i]}));
            }
        }
        boolean saveFlag = true;
        // If the folder does not exist, this loop compares against the arrays left from the
        // previous scan.
        for (int j = 0; j < this.parent.setup.planFileList.length; j++) {
            if (sendSDCardName != null && sendSDCardName.equals(this.parent.setup.planFileNameList[j])) {
                this.parent.setup.showOverwriteDialog();
                saveFlag = false;
            }
        }
        // saveAsPlan is called here only when no existing file matched; a match leaves saving to
        // the overwrite dialog.
        if (saveFlag) {
            Log.i("Tel", String.format("0....SaveAs_FileSave()...Can't find to same file.", new Object[0]));
            this.parent.setup.saveAsPlan();
        }
    }
}
