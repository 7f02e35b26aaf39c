/*
 * Click handler that shows the file menu panel, passing the clicked view to show.
 */
package com.evveNex;

import android.view.View;

final class ToolbarClickListener implements View.OnClickListener{
	final DrawMapActivity activity;
	ToolbarClickListener(DrawMapActivity b){
		activity=b;
	}
	
	@Override
	public final void onClick(View v) {
		activity.fileMenuPanel.show(v);
	}
}
