/*
 * Receives file choices from the replay explorer and only logs the folder path and file name;
 * nothing is stored or opened.
 */
package com.evveNex;

import android.util.Log;

final class ReplayFileSelectListener implements FilePairCallback {

    final FileExplorer_replay explorer;

    ReplayFileSelectListener(final FileExplorer_replay explorer) {
        this.explorer = explorer;
    }

    @Override
    public final void onFileSelected(final String fullPath, final String filename) {
    	Log.i("Tel","[_OnFileSelected]path    =" + fullPath);
    	Log.i("Tel","[_OnFileSelected]fileName=" + filename);
    }
}
