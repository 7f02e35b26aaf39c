/*
 * Click dispatcher for the draw-estimate screen's buttons, routed by view id. The statistics and
 * RF buttons each flip a 0/1 mode field on the activity and show or hide their panels to match,
 * with white text meaning shown and gray meaning hidden. Cancel marks the data pool pending and
 * posts its cancel command. OK starts an estimate only once a route has been drawn.
 */
package com.evveNex;

import android.view.View;
import android.widget.Toast;

final class DrawEstimateClickListener3 implements
View.OnClickListener {

	final DrawEstimateActivity activity;

	DrawEstimateClickListener3(DrawEstimateActivity paramDrawEstimateActivity)
	{
		activity = paramDrawEstimateActivity;
	}

	@Override
	public final void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.BT_STATISTICS:
			// toggles the statistics panels and the button colour
			if (activity.drawMode == 1) {
				activity.drawMode = 0;
				activity.callStatisticsLayout.setVisibility(View.GONE);
				activity.callStatisticsLayout2.setVisibility(View.GONE);
				activity.statisticsButton.setTextColor(activity.getResources().getColor(R.color.color_gray));
				break;
			}
			// Reached for any drawMode other than 1, including its first value, so after a press
			// the field is 0 or 1.
			activity.drawMode = 1;
			activity.callStatisticsLayout.setVisibility(View.VISIBLE);
			activity.callStatisticsLayout2.setVisibility(View.VISIBLE);
			activity.statisticsButton.setTextColor(activity.getResources().getColor(R.color.color_white));
			break;
		case R.id.BT_RFParameters:
			// toggles the RF parameter panel and the button colour
			if (activity.viewMode == 1) {
				activity.viewMode = 0;
				activity.rfParametersLayout.setVisibility(View.GONE);
				activity.rfParametersButton.setTextColor(activity.getResources().getColor(R.color.color_gray));
				break;
			}
			// As with drawMode, any viewMode other than 1 counts as hidden and the press shows the
			// panel.
			activity.viewMode = 1;
			activity.rfParametersLayout.setVisibility(View.VISIBLE);
			activity.rfParametersButton.setTextColor(activity.getResources().getColor(R.color.color_white));
			break;
		case R.id.bt_cancel:
			// The pending flag is set before the cancel command is posted, the same order the
			// voice plan screen uses for its commands.
			activity.dataPool.setPending(1);
			activity.dataPool.postCommand(globalDataPool.cancelCommand());
			break;
		case R.id.bt_ok:
			// The estimate is prepared and started only when a route is drawn.
			if (activity.estimateView.hasEstimatedRoute()) {
				// Prepare runs before start, and the connection dialog appears only after both
				// calls return.
				activity.dataPool.prepareEstimate();
				activity.dataPool.startEstimate();
				activity.showConnectionDialog();
				break;
			}
			// Without a route no data pool call is made; the user only sees the short toast.
			Toast.makeText(activity, "Route is not set. Try agin after set.!", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
