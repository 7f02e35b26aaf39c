/*
 * Tab activity whose whole screen is one TextView, built in code, that reads "This is the
 * planSetupFTP tab".
 */
package com.evveNex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class planSetupFTP extends Activity { 
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		 
		TextView tv= new TextView(this);
		tv.setText("This is the planSetupFTP tab");
		setContentView(tv);
	} 
}
