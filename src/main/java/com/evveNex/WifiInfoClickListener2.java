/*
 * Handles the info activity's buttons. Next and previous set the screen-change flag to 1 and then
 * switch to their screens. Setting opens the Wi-Fi dialog on menu_setup2's shared instance.
 */
package com.evveNex;

import android.view.View;

final class WifiInfoClickListener2 implements android.view.View.OnClickListener
{
	final viewWIFIInfoAct_5G activity;

	WifiInfoClickListener2(viewWIFIInfoAct_5G wifiInfoActivity)
	{
		activity = wifiInfoActivity;
	}

	public final void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.btn_next:
			activity.dataPool.setScreenChangeFlag(1);
			activity.dataPool.changeScreen(globalDataPool.getWifi5gNextScreen());
			break;

		case R.id.btn_prev:
			activity.dataPool.setScreenChangeFlag(1);
			activity.dataPool.changeScreen(globalDataPool.getWifi5gPrevScreen());
			break;
		case R.id.btn_setting:
			((menu_setup2) menu_setup2.instance).showWifiSetDialog();
			break;
		default:
			break;
		}
	}
}
