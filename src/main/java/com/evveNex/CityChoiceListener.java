/*
 * Handles a pick in the city list. It maps index 0 to 4 to a city key and loads that city's
 * station data and line index. It then shows the picked label, enables line selection and stores
 * the index in appData.
 */
package com.evveNex;

import android.content.DialogInterface;

final class CityChoiceListener implements DialogInterface.OnClickListener {
	final DrawSubwayEstimateActivity activity;
	private final CharSequence [ ] sequences;
	
	CityChoiceListener(
			DrawSubwayEstimateActivity activity, CharSequence [ ] sequences) {
		this.activity = activity;
		this.sequences = sequences;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// An index outside 0 to 4 matches no case and leaves lastCity as it was before this click.
		switch ( which ) {
		case 0:
			activity.lastCity = new String( "seoul" );
			break;
		case 1:
			activity.lastCity = new String( "busan" );
			break;
		case 2:
			activity.lastCity = new String( "daejeon" );
			break;
		case 3:
			activity.lastCity = new String( "daegu" );
			break;
		case 4:
			activity.lastCity = new String( "kwangju" );
			break;
		}
		activity.cityName = activity.lastCity;
		// hasRoute holds whatever loadStationData returns for the chosen city key.
		activity.hasRoute = activity.loadStationData( activity.lastCity );
		activity.selectCityButton.setText( ( String ) sequences[ which ] );
		activity.buildLineIndex( );
		activity.selectLineButton.setEnabled( true );
		activity.appData.setCityIndex( which );
	}
}
