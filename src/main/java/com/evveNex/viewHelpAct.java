/*
 * Shows the help layout when created and logs an info line under the tag "Tel".
 */
package com.evveNex;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class viewHelpAct extends Activity {
@Override 
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.help_hd);
	Log.i("Tel","viewHelpAct.....");
}
}
