/*
 * Dialog button listener holding a FileList and ignoring the click, so pressing the button just
 * lets the AlertDialog close itself.
 */
package com.evveNex;

import android.content.DialogInterface;

final class DismissClickListener2 implements DialogInterface.OnClickListener {

    final FileList list;

    DismissClickListener2(final FileList list) {
        this.list = list;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {		
    }
}
