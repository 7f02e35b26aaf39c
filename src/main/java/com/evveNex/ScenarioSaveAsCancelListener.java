/*
 * Cancel handler for the scenario Save As dialog; its click does nothing, and it only stores the
 * button listener that created it.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ScenarioSaveAsCancelListener implements DialogInterface.OnClickListener
{
	final ScenarioButtonClickListener owner;
	ScenarioSaveAsCancelListener(ScenarioButtonClickListener owner) 
	{
		super();
		this.owner = owner;
	}
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
