/*
 * Handles the reply to a DrawEstimateActivity dialog. On BUTTON1 it turns on new-legend mode in
 * the data pool and opens a second dialog whose text field is prefilled with the current legend
 * name. That dialog's OK goes to NewLegendConfirmListener and its Cancel to
 * VoiceTestStartListener. Whatever button was pressed, promptShown is reset to 0.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

final class InputDialogClickListener implements DialogInterface.OnClickListener {
    final DrawEstimateActivity drawActivity;
    InputDialogClickListener(DrawEstimateActivity A){
        drawActivity = A;	
    }
	@Override
	public final void onClick(DialogInterface dialog, int which ) {    		
	{  
 		if(which == DialogInterface.BUTTON1){
 			drawActivity.dataPool.setNewLegendMode(true);
 			
 			LayoutInflater li2 = (LayoutInflater)drawActivity.getApplicationContext()
 		    	.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 	            
 			View view = li2.inflate(R.layout.child_stringinput_dialog3,null);
 			
 			EditText edit = (EditText)view.findViewById(R.id.input_edit);	
 			edit.setText(drawActivity.dataPool.getLegendName()); 
 				
 			AlertDialog.Builder ad2 = new AlertDialog.Builder(drawActivity);
 				
 			ad2.setView(view);
 			// The same inflated view is passed to both listeners, so each can reach the edit
 			// field.
 			ad2.setPositiveButton("OK", new NewLegendConfirmListener(this,view));
 			ad2.setNegativeButton("Cancel", new VoiceTestStartListener(this,view));
 			ad2.create().show();
 		}		
 	}
		// Runs for every button right after the second dialog is shown, because show returns
		// without waiting for an answer.
		drawActivity.promptShown = 0; 
	}
}
