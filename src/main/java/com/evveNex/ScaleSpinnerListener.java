/*
 * Maps the spinner's 0-based position to a 1-based scale; for example, position 0 gives 1. It
 * stores that scale and redraws the statistics on every selection. The applied scale and the
 * colour-scheme refresh happen only when the value differs from selectedRegion.
 */
package com.evveNex;

import android.view.View;
import android.widget.AdapterView;

final class ScaleSpinnerListener implements AdapterView.OnItemSelectedListener {
	final DrawSubwayEstimateActivity activity;
	
	ScaleSpinnerListener(
			DrawSubwayEstimateActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemSelected( AdapterView adapter, View view,
			int position, long id ) {
		activity.appData.setScaleIndex( position + 1 );
		activity.updateStatisticsView( position+1 );
		if( activity.selectedRegion != position + 1 ) {
			activity.selectedRegion = position + 1;
			activity.appData.setAppliedScale( activity.selectedRegion );
			activity.drawView.refreshColorScheme( );
		}
	}

	@Override
	public final void onNothingSelected( AdapterView<?> arg0 ) {
	}
}
