/*
 * Handles the map screen's cancel and OK buttons. Both reload the default map and set the
 * screen-change flag to 1 before they switch screens.
 */
package com.evveNex;

import android.view.View;

final class DrawMapClickListener implements android.view.View.OnClickListener
{
	final DrawMapActivity activity;

	DrawMapClickListener(DrawMapActivity drawMapActivity)
	{
		activity = drawMapActivity;
	}

	public final void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.bt_cancel:
			activity.loadDefaultMap();
			activity.dataPool.setScreenChangeFlag(1);
			// Cancel returns to the screen tied to map modes 0 to 5. Any other mode leaves the
			// screen unchanged, although the flag is already set.
			switch (activity.dataPool.getMapMode())
			{
			case 0:
				activity.dataPool.changeScreen(globalDataPool.getMode0ReturnScreen());
				break;

			case 1:
				activity.dataPool.changeScreen(globalDataPool.getMode1ReturnScreen());
				break;

			case 2:
				activity.dataPool.changeScreen(globalDataPool.getMode2ReturnScreen());
				break;

			case 3:
				activity.dataPool.changeScreen(globalDataPool.getMode3ReturnScreen());
				break;

			case 4:
				activity.dataPool.changeScreen(globalDataPool.getMode4ReturnScreen());
				break;

			case 5:
				activity.dataPool.changeScreen(globalDataPool.getMode5ReturnScreen());
				break;
			}
			break;

		case R.id.bt_ok:
			activity.loadDefaultMap();
			activity.dataPool.setScreenChangeFlag(1);
			// OK goes to the map-done screen whatever the mode.
			activity.dataPool.changeScreen(globalDataPool.getMapDoneScreen());
			break;
		}
	}
}
