package com.evveNex;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

final class ScenarioFileDeleteListener implements DialogInterface.OnClickListener
{
	final ScenarioButtonClickListener owner;
	ScenarioFileDeleteListener(ScenarioButtonClickListener prg) {
		super();
		this.owner = prg;
	}
	/**
	 * Deletes the selected plan file, except for the base plan files.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		// Any exception here, such as an index outside filePaths, ends the handler with no
		// message.
		try {
  			File fileDelete = new File(this.owner.scenario.paths[this.owner.scenario.nPlanKind]);
 				
  			// A substring match, so any path containing either base name is refused, not only the
  			// exact base files.
  			if(this.owner.scenario.paths[this.owner.scenario.nPlanKind].contains(this.owner.scenario.dataPool.getBasePlanName()) == true ||
  					this.owner.scenario.paths[this.owner.scenario.nPlanKind].contains(this.owner.scenario.dataPool.getBaseScenarioPlanName()) == true){//Base Plan
  				String strMsg = "This file can't delete.";
  				Toast.makeText(this.owner.scenario, strMsg, Toast.LENGTH_LONG).show();
  			} 
  			else {
				if (fileDelete.delete() == true) {
 					String strMsg = String.format("[%s]deletion is complete.", this.owner.scenario.mylist[this.owner.scenario.nPlanKind]);
 					Toast.makeText(this.owner.scenario, strMsg, Toast.LENGTH_SHORT).show();
 				} 
 				else {
 					String strMsg = String.format("[%s]deletion is fail.", this.owner.scenario.mylist[this.owner.scenario.nPlanKind]);
 					Toast.makeText(this.owner.scenario, strMsg, Toast.LENGTH_SHORT).show();
 				}
  			}
		} 
		catch (Exception e)  {
	
		}	
	}	
}
