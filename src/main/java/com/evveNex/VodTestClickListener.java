/*
 * Dispatches clicks from the VOD test screen's buttons by view id. Open lists the plan folder from
 * getPlanPath(folderPath, 6) in a single-choice dialog backed by the screen's files, fileNames,
 * filePaths and fileIndex. Save As prompts for a name, with "VODPlan" filled in, and Callback
 * queues the callback command. Call Start answers a ringing call or, on the first press while
 * idle, asks whether to start a test. Ids not listed are ignored.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

final class VodTestClickListener implements View.OnClickListener
{
	final menuPlanVODTest vodTest;

	VodTestClickListener(menuPlanVODTest vodTest) {
		super();
		this.vodTest = vodTest;
	}
	public final void onClick(View view) {
		switch( view.getId() ) {
			case R.id.btn_planOpen: 
				{
					File fileOpener = null;
	        	  
					String filePath = this.vodTest.dataPool.getPlanPath(this.vodTest.folderPath, 6);
					try {
						fileOpener = new File(filePath);
					}
					catch(Exception e) {
	    	    	
					}
					// filePaths receives full paths in the same order as fileNames, so one
					// list index addresses both.
					if (fileOpener.exists() && fileOpener.isDirectory()) {
						vodTest.files = fileOpener.listFiles();
						vodTest.fileNames = new String[vodTest.files.length];	
						vodTest.filePaths = new String[vodTest.files.length];	
				
						for (int i = 0; i < this.vodTest.files.length; i++) {					
							this.vodTest.fileNames[i] = this.vodTest.files[i].getName(); 
							this.vodTest.filePaths[i] = this.vodTest.files[i].getPath(); 
						}
						// An empty folder shows a toast, and break leaves the switch so no empty
						// dialog is built.
						if(this.vodTest.files.length == 0){
							Toast.makeText(this.vodTest, "Saved plan is not found.", Toast.LENGTH_SHORT).show();
							break;
						}
						AlertDialog.Builder ad = new AlertDialog.Builder(this.vodTest);
						ad.setTitle("File List");
						ad.setIcon(R.drawable.setup);
						// fileIndex is the row checked when the dialog opens; the select, delete
						// and open listeners each receive this click listener.
						ad.setSingleChoiceItems(this.vodTest.fileNames, this.vodTest.fileIndex, new FileSelectListener2(this));
		
						ad.setPositiveButton("Delete", new FileDeleteListener2(this));
						ad.setNeutralButton("OK", new FileOpenListener2(this));
						ad.setNegativeButton("Cancel", null);
			      
						ad.show();
					}
					else {
						Toast.makeText(this.vodTest, "Saved plan is not found.", Toast.LENGTH_SHORT).show();
					}
				}
        		break; //btn_planOpen
            case R.id.btn_planSaveAs:
            	{
	        		LayoutInflater factory = LayoutInflater.from(this.vodTest.getApplicationContext());
	        		final View textEntryView = factory.inflate(R.layout.child_stringinput_dialog, null);            				    
	        		EditText inputEdit = (EditText) textEntryView.findViewById(R.id.input_edit);
	        		inputEdit.setText("VODPlan");
	        		AlertDialog.Builder inputDlg = new AlertDialog.Builder(this.vodTest);
	        		inputDlg.setTitle("Plan Save As");
	        		inputDlg.setView(textEntryView);
	        		inputDlg.setPositiveButton("OK", new SaveAsListener(this, textEntryView));
	        		inputDlg.setNegativeButton("Cancel", new CancelListener(this));
	        		inputDlg.create().show();
            	}
                break; //PlanSaveAs
            case R.id.btn_callback:
            	{
            		// Raises the call command flag and stores the callback command in dataPool, in
            		// the same way as the scenario screen.
            		this.vodTest.dataPool.setCallCommandFlag(1);
    				this.vodTest.dataPool.setCallCommand(this.vodTest.dataPool.getCallbackCommand());
            	}
            	break; //Callback
		            case R.id.btn_callStart: 
		                // Ring state 1 answers the call with the start command and stops the
		                // ringtone and vibrator; ring state 0 leads to the test start prompt;
		                // other states do nothing.
		                if(this.vodTest.dataPool.getRingState() == 1) {
		                	this.vodTest.dataPool.setCallCommandFlag(1);
		        			this.vodTest.dataPool.setCallCommand(this.vodTest.dataPool.getCallStartCommand());
							this.vodTest.dataPool.stopRingtone();
							this.vodTest.dataPool.stopVibrator();
		                } 
		                else if(this.vodTest.dataPool.getRingState() == 0) {
		                	int nDefInternetConn = this.vodTest.getConnectionState();
		                	String strInternetNet = this.vodTest.dataPool.getNetworkType();
		                	// the start prompt is shown only once
		                	if(this.vodTest.flagCount != 1) {
		                		// flagCount is set before the prompt is shown, so any later press
		                		// shows nothing while flagCount stays 1.
		                		this.vodTest.flagCount = 1;		
				                // Connection state 1 with a known network type counts as
				                // connected; any type other than "WIFI", compared ignoring case,
				                // is shown as "3G/4G".
				                if(nDefInternetConn == 1 && strInternetNet != null) { //인터넷이 되면...
				                	if(strInternetNet != null && !strInternetNet.equalsIgnoreCase("WIFI")) {
				                		strInternetNet = "3G/4G";
				                	}
	
		                			// prepareTestStart runs only on the connected path and before
		                			// the question is shown, so it has already run even if the
		                			// user then answers No.
		                			this.vodTest.dataPool.prepareTestStart();
				        			String s = strInternetNet+" is Connected. Do you want to test start?";	
			        				new AlertDialog.Builder(this.vodTest).setTitle("Test Information").setMessage(s).setPositiveButton("Yes", this.vodTest.dialogClickListener).setNegativeButton("No", this.vodTest.dialogClickListener).show();		        			
		        			    } else {
		        			    		// Both prompts send Yes and No to the screen's shared
		        			    		// dialogClickListener, so only the message text differs.
		        			    		new AlertDialog.Builder(this.vodTest).setTitle("Test Information").setMessage("Internet is not connected. Do you want to test start?").setPositiveButton("Yes", this.vodTest.dialogClickListener).setNegativeButton("No", this.vodTest.dialogClickListener).show();		        			
		        			    }
		                	}  
		                }
            	break;
		    }
	}
}
