/*
 * Handles the Save As confirmation. It records the typed base name as saveName and lists the plan
 * folder given by getPlanPath(baseDir, 7). If a file named base plus ".txt" already exists it
 * opens the overwrite dialog; otherwise it saves the plan directly.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.io.File;

final class SaveAsConfirmListener2 implements DialogInterface.OnClickListener
{
	private final View view;
	final PingPlanButtonListener owner;
	SaveAsConfirmListener2(PingPlanButtonListener onwer, View view)
	{
		super();
		this.owner = onwer;
		this.view = view;
	}
	public final void onClick(DialogInterface dialog, int which) {
  		EditText innerText = (EditText) view.findViewById(R.id.input_edit);
  		String strFileBase = innerText.getText().toString();
  		String str = strFileBase + ".txt"; // file extension
  		File myDir = null;
 		
		this.owner.menu.saveName = strFileBase;
		
			String filePath = this.owner.menu.dataPool.getPlanPath(this.owner.menu.baseDir, 7);
			 try{
				 myDir = new File(filePath);
			 }
			 catch(Exception e){
				 Log.i("Tel", "myDir = new File(strFileName) Exp Err..." + e.getMessage());
			 }
			 if (myDir.exists() && myDir.isDirectory()) {
				 // files and itemNames are refreshed together so that one index gives a file and
				 // its name; if the folder is missing, arrays from an earlier listing stay in use.
				 this.owner.menu.files = myDir.listFiles();
				 this.owner.menu.itemNames = new String[this.owner.menu.files.length];
				 for (int i = 0; i < this.owner.menu.files.length; i++) {
					 this.owner.menu.itemNames[i] = this.owner.menu.files[i].getName();
				 }
			 }
			int bCanSaved = 1;
		 	// A match opens the overwrite dialog and blocks the direct save; for example typing
		 	// "plan" matches an existing "plan.txt".
		 	for(int i=0; i<this.owner.menu.files.length; i++) {
				if(str!=null && str.equals(this.owner.menu.itemNames[i])) {
					this.owner.menu.showOverwriteDialog();
					bCanSaved = 0;
				}
		 	}
			if(bCanSaved == 1) {
				Log.i("Tel", String.format("0....SaveAs_FileSave()...Can't find to same file."));
				this.owner.menu.saveAsPlan();
			}
       } 
}
