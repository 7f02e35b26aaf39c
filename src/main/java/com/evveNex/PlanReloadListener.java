/*
 * Reload button handler for a named legend plan. It writes the current plan into that file, then
 * writes it again through the save file.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.SystemClock;

final class PlanReloadListener
	implements android.content.DialogInterface.OnClickListener
{

	final menuLegendSetup activity;
	private final String planName;

	PlanReloadListener(menuLegendSetup menulegendsetup, String s)
	{
		activity = menulegendsetup;
		planName = s;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// The order is: open the named legend file, write currentPlan, wait 100 ms, close. Then
		// the same write, wait and close run again on openSaveFile.
		activity.openLegendFile(planName);
		activity.writePlanFile(activity.currentPlan);
		SystemClock.sleep(100L);
		activity.closeSaveFile();
		activity.openSaveFile();
		activity.writePlanFile(activity.currentPlan);
		SystemClock.sleep(100L);
		activity.closeSaveFile();
	}
}
