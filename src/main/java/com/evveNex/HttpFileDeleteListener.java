/*
 * Deletes the saved HTTP plan file chosen in the file-list dialog and reports the outcome in a
 * Toast. The index comes from menu.mode, which HttpFileSelectListener updates on each selection.
 * The path and display name come from the parallel planPaths and fileNames arrays that
 * HttpPlanButtonListener filled when it opened the list.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

final class HttpFileDeleteListener implements android.content.DialogInterface.OnClickListener {
    final HttpPlanButtonListener parent;

    HttpFileDeleteListener(HttpPlanButtonListener httpplanbuttonlistener) {
        parent = httpplanbuttonlistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // A mode left over from an earlier, longer listing can be past the end of the array, so
        // the click is ignored in that case.
        if (parent.menu.mode >= parent.menu.planPaths.length) {
            return;
        }
        Log.i("Tel", String.format("strPathList[%d]=%s", new Object[] {
            Integer.valueOf(parent.menu.mode), parent.menu.planPaths[parent.menu.mode]
        }));
        // This is a substring test, so any path that contains the default or the reserved plan
        // name is protected from deletion.
        if (parent.menu.planPaths[parent.menu.mode].contains(parent.menu.dataPool.getHttpDefaultPlanName()) || parent.menu.planPaths[parent.menu.mode].contains(parent.menu.dataPool.getHttpReservedPlanName())) {
            String s = "This file can't delete.";
            // A duration of 1 is Toast.LENGTH_LONG, while the result messages below use 0,
            // LENGTH_SHORT.
            int j = 1;
            Toast.makeText(parent.menu, s, j).show();
            return;
        }

        try {
            File file = new File(parent.menu.planPaths[parent.menu.mode]);
            // File.delete reports failure by returning false rather than throwing, so both
            // outcomes are handled without the catch.
            boolean flag = file.delete();
            if (flag == true) {
                String s1 = String.format("[%s]deletion is complete.", new Object[] {
                    parent.menu.fileNames[parent.menu.mode]
                });
                Toast.makeText(parent.menu, s1, 0).show();
                return;
            }

            String s2 = String.format("[%s]deletion is fail.", new Object[] {
                parent.menu.fileNames[parent.menu.mode]
            });
            Toast.makeText(parent.menu, s2, 0).show();
        } catch (Exception exception) {
            return;
        }
    }
}
