/*
 * Handles OK on the save-as dialog: it takes the typed plan name, lists the plan folder, and
 * compares the name plus ".txt" with the existing files. On a match it asks for confirmation
 * through showOverwriteDialog. Otherwise it calls createSaveAsFile directly. menu.saveName is set
 * first, so either path can read the chosen name.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.io.File;

final class HttpPlanSaveAsListener implements android.content.DialogInterface.OnClickListener {
    final HttpPlanButtonListener parent;
    private final View view;

    HttpPlanSaveAsListener(HttpPlanButtonListener httpplanbuttonlistener, View view1) {
        parent = httpplanbuttonlistener;
        view = view1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        String s = ((EditText) view.findViewById(R.id.input_edit)).getText().toString();
        // For example, "HTTPPlan" is compared as "HTTPPlan.txt". The comparison is case-sensitive,
        // so "httpplan.txt" does not count as a clash.
        String s1 = (new StringBuilder(String.valueOf(s))).append(".txt").toString();
        // The name is stored without the extension.
        parent.menu.saveName = s;
        String dirPath = globalDataPool.getPlanDirectory(parent.menu.baseDir, 2);
        File file = null;
        try {
            file = new File(dirPath);
        } catch (Exception exception) {
            Log.i("Tel", (new StringBuilder("myDir = new File(strFileName) Exp Err...")).append(exception.getMessage()).toString());
        }
        // If the folder is missing, planFiles and fileNames keep the values from an earlier
        // listing, and the loop below checks those.
        if (file.exists() && file.isDirectory()) {
            parent.menu.planFiles = file.listFiles();
            parent.menu.fileNames = new String[parent.menu.planFiles.length];
            for (int l = 0; l < parent.menu.planFiles.length; l++)
                parent.menu.fileNames[l] = parent.menu.planFiles[l].getName();

        }
        // a file with the same name asks before overwriting
        int j = 1;
        int k = 0;
        do {
            if (k >= parent.menu.planFiles.length)
                break;
            // The loop does not stop at a match, but names within one folder are unique, so the
            // dialog opens at most once.
            if (s1 != null && s1.equals(parent.menu.fileNames[k])) {
                parent.menu.showOverwriteDialog();
                j = 0;
            }
            k++;
        } while (true);
        // j stays 1 only when no file matched, so a clash never saves without the user's
        // confirmation.
        if (j != 0) {
            Log.i("Tel", String.format("0....SaveAs_FileSave()...Can't find to same file.", new Object[0]));
            parent.menu.createSaveAsFile();
        }
    }
}
