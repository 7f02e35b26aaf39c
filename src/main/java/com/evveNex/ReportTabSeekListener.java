/*
 * Passes every seek bar position to ReportTab.updateProgress, whether the user dragged it or
 * setProgress moved it, since fromUser is not checked; touch start and stop do nothing.
 */
package com.evveNex;

import android.widget.SeekBar;

//Seek Event
final class ReportTabSeekListener implements SeekBar.OnSeekBarChangeListener
{
	final ReportTab tab;

    ReportTabSeekListener(final ReportTab rtab)
    {
		tab = rtab;
	}

	public final void onProgressChanged(final SeekBar seekBar, final int nProgress, final boolean fromUser)
	{
		tab.updateProgress(nProgress);
	}

	public final void onStartTrackingTouch(final SeekBar seekBar)
	{
	}

	public final void onStopTrackingTouch(final SeekBar seekBar)
	{
	}
}
