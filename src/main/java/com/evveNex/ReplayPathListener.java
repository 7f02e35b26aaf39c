/*
 * Writes each path it receives into the replay explorer's TextView01 and logs it; the view is
 * looked up on every call, so it must exist in the current layout.
 */
package com.evveNex;

import android.util.Log;
import android.widget.TextView;

final class ReplayPathListener implements StringCallback {

    final FileExplorer_replay explorer;

    ReplayPathListener(final FileExplorer_replay explorer) {
        this.explorer = explorer;
    }

    @Override
    public final void onSelected(final String filePath) {
        final TextView message = (TextView) this.explorer.findViewById(R.id.TextView01);
        message.setText(filePath);
        Log.i("Tel", "[_OnPathChanged]path =" + filePath);
    }
}
