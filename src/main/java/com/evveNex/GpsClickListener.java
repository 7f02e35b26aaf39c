/*
 * Button handler that logs the data pool's current longitude and latitude under the tag Tel. It
 * copies both values, as Double.toString text, into the activity's input fields.
 */
package com.evveNex;

import android.util.Log;
import android.view.View;

final class GpsClickListener implements android.view.View.OnClickListener
{
	final DrawMapActivity activity;

	GpsClickListener(DrawMapActivity drawMapActivity)
	{
		activity = drawMapActivity;
	}

	public final void onClick(View view)
	{
		Log.i("Tel", (new StringBuilder("[GPSGet]Lon: ")).append(activity.dataPool.getLongitude()).toString());
		Log.i("Tel", (new StringBuilder("[GPSGet]Lat: ")).append(activity.dataPool.getLatitude()).toString());
		activity.inputLongitude.setText(Double.toString(activity.dataPool.getLongitude()));
		activity.inputLatitude.setText(Double.toString(activity.dataPool.getLatitude()));
	}
}
