/*
 * Builds its layout in code, with the preview on top and three SeekBars below. Each bar is 0 to
 * 255 and feeds Color.rgb in red, green, blue order in updateColor. All three bars use their own
 * SeekColorChangeListener bound to this activity.
 */
package com.evveNex;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour picker: red, green and blue SeekBars over a preview that shows their colour while sliding.
 */
public class SeekColorActivity extends Activity {

	private SeekBar redBar;
	private SeekBar greenBar;
	private SeekBar blueBar;
	private View preview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new View(this);
		// Width -1 is MATCH_PARENT. Height 0 with weight 1 lets the preview take all the height
		// the three bars leave.
		layout.addView(preview, new LinearLayout.LayoutParams(-1, 0, 1));
		redBar = addBar(layout);
		greenBar = addBar(layout);
		blueBar = addBar(layout);
		setContentView(layout);
		// Every bar starts at progress 0, so the first colour drawn is black (0, 0, 0).
		updateColor();
	}

	private SeekBar addBar(LinearLayout layout) {
		SeekBar bar = new SeekBar(this);
		// A max of 255 matches Color.rgb's channel range, so progress maps straight to a channel
		// value.
		bar.setMax(255);
		bar.setOnSeekBarChangeListener(new SeekColorChangeListener(this));
		layout.addView(bar);
		return bar;
	}

	void updateColor() {
		preview.setBackgroundColor(Color.rgb(redBar.getProgress(), greenBar.getProgress(), blueBar.getProgress()));
	}
}
