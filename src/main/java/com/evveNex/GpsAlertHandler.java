/*
 * Maps message.arg1 to a GPS prompt and shows it through the activity's message box. A value of 1
 * asks the user to turn GPS on, and 2 or 3 asks for the high-accuracy setting. Values of 0 or less
 * show nothing.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class GpsAlertHandler extends Handler
{
	final evveNex activity;

    GpsAlertHandler(evveNex owner)
    {
        super();
        activity = owner;
    }

	public final void handleMessage(Message message) {
		String title = "";
		String text = "";
		switch (message.arg1) {
		case 1:
			title = "Location Setting Check!!";
			text = "Please, Turn the GPS on.";
			break;
		case 2:
		case 3:
			title = "Location Setting Check!!";
			text = "Please, Set the GPS properly.\nUsing the High accuracy.";
		}

		if (message.arg1 > 0)
			activity.showMessageBox(text);
	}

}
