/*
 * Activity that, on creation, builds and shows an AlertDialog titled for naming a log file, with
 * the custom_dialog layout as its body. OK goes to DialogDismissListener and Cancel to
 * DialogButtonListener, each given this activity; the activity sets no content view of its own.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class customDialog extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LayoutInflater inflater = (LayoutInflater)getApplicationContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View layout = inflater.inflate(R.layout.custom_dialog, (ViewGroup)findViewById(R.id.layout_root));
		
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		
		dialog.setTitle("Log file name create.");
		dialog.setView(layout);
	
		dialog.setPositiveButton("OK", new DialogDismissListener(this));
		dialog.setNegativeButton("Cancel", new DialogButtonListener(this));
		
		dialog.create().show();
	}
	

}
