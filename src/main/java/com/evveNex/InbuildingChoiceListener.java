/*
 * Copies a multi-choice dialog's check boxes onto flags of the owning ResultMapInbuilding.
 * Positions 0 to 5 map in order to refreshNeeded, legendVisible, graphVisible, statsVisible,
 * mapVisible and controlsVisible, and each flag takes the box's new checked state.
 */
package com.evveNex;

import android.content.DialogInterface;

final class InbuildingChoiceListener implements
		DialogInterface.OnMultiChoiceClickListener {
	final ResultMapInbuilding owner;
	InbuildingChoiceListener(ResultMapInbuilding owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// The dialog's item order must match these cases; a position outside 0 to 5 matches no
		// case and changes no flag.
		switch(which){
			case 0:
				if(isChecked){
					owner.refreshNeeded = true;
				} else {
					owner.refreshNeeded = false;
				}
				break;
			case 1:
				if(isChecked){
					owner.legendVisible = true;
				} else {
					owner.legendVisible = false;
				}
				break;
			case 2:
				if(isChecked){
					owner.graphVisible = true;
				} else {
					owner.graphVisible = false;
				}
				break;
			case 3:
				if(isChecked){
					owner.statsVisible = true;
				} else {
					owner.statsVisible = false;
				}
				break;
			case 4:
				if(isChecked){
					owner.mapVisible = true;
				} else {
					owner.mapVisible = false;
				}
				break;
			case 5:
				if(isChecked){
					owner.controlsVisible = true;
				} else {
					owner.controlsVisible = false;
				}
				break;
		}
	}
}
