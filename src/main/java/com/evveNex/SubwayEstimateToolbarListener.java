/*
 * Handles the toolbar buttons by view id. Two buttons toggle the statistics and RF parameter
 * panels and recolour themselves. Cancel sets a stop request with a cancel state chosen by call
 * mode. OK resets the screen and data and prompts for a call start, but only once stations are
 * set.
 */
package com.evveNex;

import android.view.View;
import android.widget.Toast;

final class SubwayEstimateToolbarListener implements View.OnClickListener {
	final DrawSubwayEstimateActivity activity;

	SubwayEstimateToolbarListener(
			DrawSubwayEstimateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int buttonId = view.getId( );
		switch ( buttonId ) {
		case R.id.BT_STATISTICS:
			// currentLegendMode tracks the two statistics panels. A value of 1 means shown, so a
			// click hides both and greys the button; any other value shows them and turns the
			// button white.
			if( activity.currentLegendMode == 1 ) {
				activity.currentLegendMode = 0;
				activity.callStats1Layout.setVisibility( View.GONE );
				activity.callStats2Layout.setVisibility( View.GONE );
				activity.statisticsButton.setTextColor( activity.getResources( ).getColor( R.color.color_gray ) );
			}
			else {
				activity.currentLegendMode = 1;
				activity.callStats1Layout.setVisibility( View.VISIBLE );
				activity.callStats2Layout.setVisibility( View.VISIBLE );
				activity.statisticsButton.setTextColor( activity.getResources( ).getColor( R.color.color_white ) );
			}
			break;
		case R.id.BT_RFParameters:
			// previousLegendMode plays the same role for the single RF parameter panel and its
			// button.
			if( activity.previousLegendMode == 1 ) {
				activity.previousLegendMode = 0;
				activity.rfParametersLayout.setVisibility( View.GONE );
				activity.rfParametersButton.setTextColor( activity.getResources( ).getColor( R.color.color_gray ) );
			}
			else {
				activity.previousLegendMode = 1;
				activity.rfParametersLayout.setVisibility( View.VISIBLE );
				activity.rfParametersButton.setTextColor( activity.getResources( ).getColor( R.color.color_white ) );
			}
			break;
		case R.id.bt_cancel:
				// The stop request is set in every call mode. Only modes 0 to 5 also get a cancel
				// state, taken from the matching globalDataPool method.
				activity.appData.setStopRequest( 1 );
				if( activity.appData.getCallMode( ) == 0 ) {
					activity.appData.setCancelState( globalDataPool.cancelStateMode0( ) );
				}
				else if( activity.appData.getCallMode( ) == 1 ) {
					activity.appData.setCancelState( globalDataPool.cancelStateMode1( ) );
				}
				else if( activity.appData.getCallMode( ) == 2 ) {
					activity.appData.setCancelState( globalDataPool.cancelStateMode2( ) );
				}
				else if( activity.appData.getCallMode( ) == 3 ) {
					activity.appData.setCancelState( globalDataPool.cancelStateMode3( ) );
				}
				else if( activity.appData.getCallMode( ) == 4 ) {
					activity.appData.setCancelState( globalDataPool.cancelStateMode4( ) );
				}
				else if( activity.appData.getCallMode( ) == 5 ) {
					activity.appData.setCancelState( globalDataPool.cancelStateMode5( ) );
				}
			break;
		case R.id.bt_ok:
			// connectionChecked is set when an end station is picked. Without it nothing is reset
			// and only a toast is shown.
			if(activity.connectionChecked) {
				activity.clearView();
				activity.disableSelectButtons();
				// Call and route data are both cleared before the start prompt opens.
				activity.appData.resetCallData();
				activity.appData.resetRouteData();
				activity.showStartPrompt();
			}
			else{
				Toast.makeText(activity, "Metro Station information has not been set.", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
