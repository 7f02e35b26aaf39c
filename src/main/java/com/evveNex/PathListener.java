/*
 * Shows each path it receives in the explorer's TextView01; the view is looked up on every call
 * and must exist in the current layout.
 */
package com.evveNex;

import android.widget.TextView;

final class PathListener implements StringCallback {

    final FileExplorer explorer;

    PathListener(final FileExplorer explorer) {
        this.explorer = explorer;
    }

    @Override
    public final void onSelected(final String filePath) {
        final TextView message = (TextView) this.explorer.findViewById(R.id.TextView01);
        message.setText(filePath);
    }
}
