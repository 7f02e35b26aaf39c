/*
 * Passes the tapped network position to setup's file type dialog, then closes the picker list.
 */
package com.evveNex;

import android.content.DialogInterface;

final class NetworkItemClickListener implements DialogInterface.OnClickListener {
    final NetworkPickerHandler parent;

    NetworkItemClickListener(final NetworkPickerHandler parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.parent.setup.showFileTypeDialog(which);
        dialog.dismiss();
    }
}
