/*
 * Seek bar listener that calls the owner's updateColor on every progress change, whether the user
 * or code made it. Touch start and stop are ignored.
 */
package com.evveNex;

import android.widget.SeekBar;

final class SeekColorChangeListener implements SeekBar.OnSeekBarChangeListener {
	final SeekColorActivity owner;
	SeekColorChangeListener(SeekColorActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		owner.updateColor();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
