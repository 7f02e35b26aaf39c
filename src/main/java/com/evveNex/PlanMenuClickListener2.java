/*
 * Click dispatcher for the voice plan screen's buttons, routed by view id. Open lists the saved
 * plan folder into the activity's files, fileNames and dirNames arrays and shows a single-choice
 * dialog. That dialog's select, Delete and OK handlers read planIndex and dirNames back from the
 * activity. Save As asks for a name and passes it to PlanSaveAsOkListener, and Callback posts the
 * data pool's callback command. Call Start depends on the call state: in state 1 it posts the
 * start command and begins an estimate, and in state 0 it first asks for a name and description.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

final class PlanMenuClickListener2 implements View.OnClickListener {

	   final menuPlanVoiceTest activity;

	   PlanMenuClickListener2(menuPlanVoiceTest test) {
		   activity = test;
	   }

	   @Override
	   public void onClick(View v) {
		   LayoutInflater inflater;
		   AlertDialog.Builder ad;
		   
		   switch(v.getId()) {
		   case R.id.btn_planOpen:
	        	File files = null;
	        	
	            try {
	            	// The folder comes from the data pool for the activity's root path with
	            	// selector 0; PlanSaveAsOkListener builds the same path, so Open lists the
	            	// folder that Save As checks.
	            	String strFileName=activity.dataPool.buildPath(activity.rootPath, 0);
	                files = new File(strFileName);

	            } catch (Exception e) {
	            	
	            }

	            if ((files.exists()) && (files.isDirectory())) {
	                activity.files = files.listFiles();
	                // fileNames and dirNames are rebuilt at the same length as files, so index i
	                // in either one matches files[i]; PlanOkListener relies on this when it loads
	                // dirNames[planIndex].
	                activity.fileNames = new String[activity.files.length];
	                activity.dirNames = new String[activity.files.length];

	                for (int i = 0; i < activity.files.length; i++) {
	                    activity.fileNames[i] = activity.files[i].getName();
	                    activity.dirNames[i] = activity.files[i].getPath();
	                }

	                // An existing but empty folder gets the same toast as a missing one.
	                if (activity.files.length > 0) {
	                	// planIndex preselects a row. Delete gets this listener so it can reach
	                	// the activity's arrays, and Cancel has no handler, so it only closes the
	                	// dialog.
	                	ad = new AlertDialog.Builder(activity);
	                	ad.setTitle("File List")
	                		.setIcon(R.drawable.setup)
	                		.setSingleChoiceItems(activity.fileNames, activity.planIndex, new PlanSelectListener(this))
	                		.setPositiveButton("Delete", new PlanDeleteListener2(this))
	                		.setNeutralButton("OK", new PlanOkListener(this))
	                		.setNegativeButton("Cancel", null)
	                		.show();
	                } else {
	                    Toast.makeText(activity, "Saved plan is not found.", 0).show();
	                }
	            } else {
	                Toast.makeText(activity, "Saved plan is not found.", 0).show();
	            }
	            break;
	        case R.id.btn_planSaveAs:
	        	inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            final View layout = inflater.inflate(R.layout.child_stringinput_dialog, (ViewGroup) null);
	            EditText editText = (EditText) layout.findViewById(R.id.input_edit);
	            // The name field starts as VoicePlan, and PlanSaveAsOkListener appends .txt to
	            // whatever text is left there.
	            editText.setText("VoicePlan");
	            ad = new AlertDialog.Builder(activity);
	            ad.setTitle("Plan Save As");
	            ad.setView(layout);
	            ad.setPositiveButton("OK", new PlanSaveAsOkListener(this, layout));
	            ad.setNegativeButton("Cancel", new PlanCancelListener(this));
	                        
	            AlertDialog dialog = ad.create();
	            dialog.show();
	            break;
	        case R.id.btn_callback:
	            // As with Call Start in state 1, the pending flag is set before the command is
	            // posted.
	            activity.dataPool.setPending(1);
	            activity.dataPool.postCommand(activity.dataPool.callbackCommand());
	            break;
	        case R.id.btn_callStart:
	            // Call states other than 0 and 1 do nothing.
	            if(activity.dataPool.getCallState() == 1) {
	            	activity.dataPool.setPending(1);
	            	activity.dataPool.postCommand(activity.dataPool.startCommand());
	            	// The estimate steps come after the start command is posted, again prepare
	            	// first and then start, as in the draw-estimate OK button.
	            	activity.dataPool.prepareEstimate();
	            	activity.dataPool.startEstimate();
	            } else if(activity.dataPool.getCallState() == 0) {
	            	inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            	View layout2 = inflater.inflate(R.layout.child_stringinput_dialog3, null);
		    		EditText editText2 = (EditText) layout2.findViewById(R.id.input_edit);
		    		// Unlike Save As, this name field is prefilled with the data pool's default
		    		// value.
		    		editText2.setText(activity.dataPool.getDefaultValue());

		    		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		    		// set the custom layout
		    		builder.setView(layout2);
		    		// Both handlers get layout2 so they can read the fields: OK saves with plan
		    		// type 0, while Cancel keeps the name with save mode 0.
		    		builder.setPositiveButton("OK", new PlanInputOkListener(this, layout2));
		    		builder.setNegativeButton("Cancel", new PlanInputCancelListener(this, layout2));
		    		AlertDialog dialog2 = builder.create();
		    		dialog2.show();
	    		}
	            break;
	        default:
	            break;
		   }
	   		} 
}
