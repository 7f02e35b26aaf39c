/*
 * Reads a minimum and a maximum RSSI level from two text fields in the given dialog view. When the
 * maximum is strictly greater, it stores both on the activity as strings and in the app data as
 * ints, then writes the level file. Otherwise it shows an alert and saves nothing.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

final class RssiRangeInputListener implements DialogInterface.OnClickListener {

	private final View view;
	final menu_setup2 owner;
    
	RssiRangeInputListener(menu_setup2 menu_setup2, View view1) {
		owner = menu_setup2;    	
	    
		view = view1;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		 EditText actual = (EditText) view.findViewById(R.id.input_edit1);
		 EditText compare = (EditText) view.findViewById(R.id.input_edit2);
		 
		 String strActualLevel = actual.getText().toString();
		 String strCompareLevel = compare.getText().toString();
		 
		 // Equal values are rejected. For example, a minimum of -80 and a maximum of -60 passes,
		 // since -60 > -80, while a minimum of -60 and a maximum of -80 shows the alert.
		 if (globalDataPool.toInt(strCompareLevel) > 
		 		globalDataPool.toInt(strActualLevel)) {
			 
		 	owner.aj = strActualLevel;  // Low
			owner.ak = strCompareLevel; // High
			
			owner.appData.setRssiLevelMin(globalDataPool.toInt(strActualLevel));
			owner.appData.setRssiLevelMax(globalDataPool.toInt(strCompareLevel));
			
			Log.i("Tel", String.format("RSSI Level Setup:Min=%s, Max=%s", strActualLevel, 
			strCompareLevel));
			owner.saveWifiLevelFile();
	
		 } else {
			 new AlertDialog.Builder(owner)
				 .setTitle("RSSI Level Setup!!")
				 .setMessage("RSSI Level maximum value have to big than minimum. Try set it!!")
				 .setPositiveButton("Yes", owner.optionClickListener)
				 .show();
 		
		 }
	}
}
