/*
 * Dispatches clicks from the scenario screen's buttons by view id. Open lists the plan folder from
 * getPlanPath(storageDir, 4) in a single-choice dialog; its choice, delete and OK handlers share
 * the scenario's files, mylist, paths and nPlanKind fields. Save As asks for a name, with
 * "ScenarioPlan" filled in. Callback queues the callback command, and Call Start either answers a
 * ringing call or asks for a sub-file name before a run. Other ids are ignored.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

final class ScenarioButtonClickListener implements View.OnClickListener
{
	final menuPlanScenario scenario;

	ScenarioButtonClickListener(menuPlanScenario scenario) {
		super();
		this.scenario = scenario;
	}

	public final void onClick(View v) {
		int ID = v.getId(); 
        switch(ID) {
        	case R.id.btn_planOpen: 
        		{
        			File fileOpener = null;
        	  
        			String filePath = this.scenario.dataPool.getPlanPath(this.scenario.storageDir, 4);
        			try {
        				fileOpener = new File(filePath);
        			}
        			catch(Exception e) {
        	    	
        			}
        			if (fileOpener.exists() && fileOpener.isDirectory()) {
        				this.scenario.files = fileOpener.listFiles();
        				// mylist and paths are filled in the same order as files, so the index
        				// chosen in the dialog picks both a display name and a full path.
        				this.scenario.mylist = new String[this.scenario.files.length];	
        				this.scenario.paths = new String[this.scenario.files.length];	
        		
        				for (int i = 0; i < this.scenario.files.length; i++) {					
        					this.scenario.mylist[i] = this.scenario.files[i].getName(); 
        					this.scenario.paths[i] = this.scenario.files[i].getPath(); 
        				}
        				// An empty folder ends here with a toast instead of showing a dialog with
        				// no entries.
        				if(this.scenario.files.length == 0){
        					Toast.makeText(this.scenario, "Saved plan is not found.", Toast.LENGTH_SHORT).show();
        					return;
        				}
        				AlertDialog.Builder ad = new AlertDialog.Builder(this.scenario);
        				ad.setTitle("File List");
        				ad.setIcon(R.drawable.setup);
        				// nPlanKind is the row checked when the dialog opens, and it is also the
        				// index that the choice listener updates and the open listener reads.
        				ad.setSingleChoiceItems(this.scenario.mylist, this.scenario.nPlanKind, new ScenarioFileChoiceListener(this));

        				// Delete is the positive button and OK the neutral one; Cancel has a null
        				// handler, so pressing it only closes the dialog.
        				ad.setPositiveButton("Delete", new ScenarioFileDeleteListener(this));
        				ad.setNeutralButton("OK", new ScenarioFileOpenListener(this));
        				ad.setNegativeButton("Cancel", null);
  				
        				ad.show();
        			}
        			else {
        				Toast.makeText(this.scenario, "Saved plan is not found.", Toast.LENGTH_SHORT).show();
        			}
        		}
        		break; //PlanOpen
        	case R.id.btn_planSaveAs: {
        			LayoutInflater factory = LayoutInflater.from(this.scenario.getApplicationContext());
        			final View textEntryView = factory.inflate(R.layout.child_stringinput_dialog, null);            				    
        			EditText inputEdit = (EditText) textEntryView.findViewById(R.id.input_edit);
        			inputEdit.setText("ScenarioPlan");
        			AlertDialog.Builder inputDlg = new AlertDialog.Builder(this.scenario);
        			inputDlg.setTitle("Plan Save As");
        			inputDlg.setView(textEntryView);
        			inputDlg.setPositiveButton("OK", new ScenarioSaveAsListener(this, textEntryView));
        			inputDlg.setNegativeButton("Cancel", new ScenarioSaveAsCancelListener(this));
        			inputDlg.create().show();
        		}
        		break; //PlanSaveAs
        	case R.id.btn_callback: {
					// Raises the call command flag and stores the callback command from dataPool
					// for whatever reads them there.
					this.scenario.dataPool.setCallCommandFlag(1);
					this.scenario.dataPool.setCallCommand(this.scenario.dataPool.getCallbackCommand());
        		}
        		break; //Callback
        	case R.id.btn_callStart: 
        		// Ring state 1 answers with the start command and silences the ringtone and
        		// vibrator. Ring state 0 prompts for a sub-file name, and both the OK and Cancel
        		// handlers of that prompt read the typed text. Any other state does nothing.
        		if(this.scenario.dataPool.getRingState() == 1) {
        			this.scenario.dataPool.setCallCommandFlag(1);
        			this.scenario.dataPool.setCallCommand(this.scenario.dataPool.getCallStartCommand());
        			this.scenario.dataPool.stopRingtone();
        			this.scenario.dataPool.stopVibrator();
        		} 
        		else if(this.scenario.dataPool.getRingState() == 0) {
        			LayoutInflater factory = LayoutInflater.from(this.scenario.getApplicationContext());
        			final View textEntryView = factory.inflate(R.layout.child_stringinput_dialog3, null);
        			EditText inputEdit = (EditText) textEntryView.findViewById(R.id.input_edit);  
        			TextView textTitle = (TextView) textEntryView.findViewById(R.id.widget65);  				            				    
        			textTitle.setText("Subfile name");
        			inputEdit.setText("");
        			AlertDialog.Builder inputDlg = new AlertDialog.Builder(this.scenario);
        			inputDlg.setView(textEntryView);
        			inputDlg.setPositiveButton("OK", new ScenarioSubtitleListener(this, textEntryView));
        			inputDlg.setNegativeButton("Cancel", new ScenarioSubtitleCancelListener(this, textEntryView));
        			inputDlg.create().show();				
        		
        		}
        		break;
        	default:
        		break;
        	
	    }
	}
}
