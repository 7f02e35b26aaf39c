/*
 * Any message it receives builds a non-cancelable alert titled "Expired Date" that shows a fixed
 * message. Its OK button is wired to ExpiredDateClickListener, which shuts down the data pool and
 * finishes the activity. The message code is not inspected.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

final class ExpiredDateHandler extends Handler
{
	final evveNex activity;

    ExpiredDateHandler(evveNex owner)
    {
        super();
        activity = owner;
    }

	public final void handleMessage(Message message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("2015-7-7").setCancelable(false)
				.setPositiveButton("OK", new ExpiredDateClickListener(this));
		AlertDialog dialog = builder.create();
		dialog.setTitle("Expired Date");
		dialog.show();
	}

}
