/*
 * Single-choice handler for the plan file list: the clicked row index becomes nPlanKind, which
 * ScenarioFileOpenListener then uses to pick a path.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ScenarioFileChoiceListener implements DialogInterface.OnClickListener
{
	final ScenarioButtonClickListener owner;
	ScenarioFileChoiceListener(ScenarioButtonClickListener prg) {
		super();
		this.owner = prg;
	}
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.scenario.nPlanKind = which;
	}
}
