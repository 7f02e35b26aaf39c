/*
 * Shows one fixed message in a plain TextView and cancels this app's notification with id 1234.
 */
package com.evveNex;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;
import android.widget.TextView;

public class NotificationTest extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TextView tv = new TextView(this);
		tv.setText("\ufffd\ufffd\u01bc\ufffd\ufffd\ufffd\ufffd\ufffd\u033c\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");
		setContentView(tv);

		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// cancel removes only the untagged notification this app posted with id 1234; if none is
		// showing, nothing happens.
		nm.cancel(1234);
	}

}
