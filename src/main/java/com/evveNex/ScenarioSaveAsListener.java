/*
 * Handles OK in the scenario Save As dialog. The typed base name is stored as strCallPlanFileName,
 * and the plan folder from getPlanPath(storageDir, 4) is listed into files and mylist. If a file
 * named base plus ".txt" exists, the overwrite dialog is shown; otherwise SavePlan runs at once.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.io.File;

final class ScenarioSaveAsListener implements DialogInterface.OnClickListener
{
	private final View view;
	final ScenarioButtonClickListener owner;
	ScenarioSaveAsListener(ScenarioButtonClickListener onwer, View view)
	{
		super();
		this.owner = onwer;
		this.view = view;
	}
	public final void onClick(DialogInterface dialog, int which) {
	  		EditText innerText1 = (EditText) view.findViewById(R.id.input_edit);
	  		// strCallPlanFileName is kept without the extension, while the comparison below adds
	  		// ".txt".
	  		this.owner.scenario.strCallPlanFileName = innerText1.getText().toString();
	  		String strFileBase = this.owner.scenario.strCallPlanFileName;
	  		String str = strFileBase + ".txt"; // file extension
	  		   
	  		EditText innerText2 = (EditText) view.findViewById(R.id.input_edit2);
	  		innerText2.getText().toString();
	  		
	  		File myDir = null;
	     	
	     	String filePath = this.owner.scenario.dataPool.getPlanPath(this.owner.scenario.storageDir, 4);
			 try{
				 myDir = new File(filePath);
			 }
			 catch(Exception e){
				 Log.i("Tel", "myDir = new File(strFileName) Exp Err..." + e.getMessage());
			 }
			 // Both arrays start empty, so a missing folder or a null listing leaves zero entries
			 // and the name check below finds no match.
			 this.owner.scenario.files = new File[0];
			 this.owner.scenario.mylist = new String[0];
			 if (myDir.exists() && myDir.isDirectory()) {
				 this.owner.scenario.files = myDir.listFiles();
				 if (this.owner.scenario.files == null) {
					 this.owner.scenario.files = new File[0];
				 }
				 this.owner.scenario.mylist = new String[this.owner.scenario.files.length];
				 for (int i = 0; i < this.owner.scenario.files.length; i++) {
					 this.owner.scenario.mylist[i] = this.owner.scenario.files[i].getName();
				 }
			 }
			int bCanSaved = 1;
		 	for(int i=0; i<this.owner.scenario.files.length; i++) {
				// For example, typing "ScenarioPlan" when "ScenarioPlan.txt" is present shows the
				// overwrite dialog instead of saving.
				if(str!=null && str.equals(this.owner.scenario.mylist[i])) {
					this.owner.scenario.showOverwriteDialog();
					bCanSaved = 0;
				}
		 	}
			if(bCanSaved == 1) {
				Log.i("Tel", String.format("0....SaveAs_FileSave()...Can't find to same file."));
				this.owner.scenario.SavePlan();
			}	     	
	}	
}
