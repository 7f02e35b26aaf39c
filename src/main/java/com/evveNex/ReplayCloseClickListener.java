/*
 * Serves as the OK handler of the dialog shown when replay close is pressed outside state 2. Its
 * onClick body is empty, so pressing OK only dismisses the dialog, as AlertDialog does for its
 * buttons.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ReplayCloseClickListener implements DialogInterface.OnClickListener
{

	final MainMenuClickListener2 parent;

    ReplayCloseClickListener(MainMenuClickListener2 listener)
    {
        super();
        parent = listener;
    }

	public final void onClick(DialogInterface dialog, int which) {

	}

}
