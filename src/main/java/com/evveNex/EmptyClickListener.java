/*
 * A dialog button listener with an empty onClick, kept with its owning FileListActionListener.
 */
package com.evveNex;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {
    final FileListActionListener owner;

    EmptyClickListener(FileListActionListener owner) {
        this.owner = owner;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which){
	}
}
