package com.evveNex;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

final class PlanSpinnerSelectionListener
	implements android.widget.AdapterView.OnItemSelectedListener
{

	final menuLegendSetup activity;

	PlanSpinnerSelectionListener(menuLegendSetup menulegendsetup)
	{
		activity = menulegendsetup;
	}

	public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
	{
		// When changed is false, this call only sets it, so nothing is saved or loaded.
		if(activity.changed)
		{
			// Store and save the current plan before loading the selected one. A cleared or
			// non-numeric min/max stops the store at that slot; the save and load still run.
			try
			{
				activity.storeRowValues(activity.currentPlan);
			}
			catch(NumberFormatException e)
			{
			}
			activity.openSaveFile();
			activity.writePlanFile(activity.currentPlan);
			SystemClock.sleep(100L);
			activity.closeSaveFile();
			// Spinner positions are zero-based while plans count from 1, so position 0 loads plan
			// 1.
			activity.currentPlan = i + 1;
			activity.loadRowValues(i + 1);
		}
		activity.changed = true;
	}

	public final void onNothingSelected(AdapterView adapterview)
	{
	}
}
