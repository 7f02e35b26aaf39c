/*
 * Tracks the replay seek bar: each progress change is kept in replayIndex, and only releasing the
 * thumb passes it to the data pool.
 */
package com.evveNex;

import android.widget.SeekBar;

final class ReplaySeekBarListener implements SeekBar.OnSeekBarChangeListener
{	
	final evveNex owner;
	
	ReplaySeekBarListener(evveNex owner) 
	{
		this.owner = owner;
	}
	
	public final void onProgressChanged(SeekBar arg0, int progress,	boolean fromUser)
	{
		// fromUser is ignored, so programmatic changes update replayIndex too.
		owner.replayIndex = progress;
	}

	public final void onStartTrackingTouch(SeekBar arg0) 
	{
		
	}

	public final void onStopTrackingTouch(SeekBar arg0)
	{
		owner.dataPool.setReplayPosition(owner.replayIndex);
	}
}
