/*
 * Dialog click handler that reads coordinates and building texts from the dialog views in
 * activity.layout and copies each acceptable value into dataPool. A field too short to pass its
 * check is skipped and leaves the earlier dataPool value in place.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

final class BuildingInfoSaveListener implements android.content.DialogInterface.OnClickListener{
	
	final DrawMapActivity activity;
	
	BuildingInfoSaveListener(DrawMapActivity activity){
		
		this.activity=activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
				
		Log.i("Tel", "Inbuilding Edit info...");
		
		// The EditTexts are looked up again on each click and stored on the activity, so layout
		// must still hold the inflated dialog.
		activity.inputLongitude = (EditText)activity.layout.findViewById(R.id.input_longitude);
		String strLongitude = activity.inputLongitude.getText().toString();
		
		activity.inputLatitude = (EditText) activity.layout.findViewById(R.id.input_latitude);
		String strLatitude = activity.inputLatitude.getText().toString();
		
		activity.gpsButton = (Button)activity.layout.findViewById(R.id.bt_gps_get);
							
		// input_addr1 and input_addr2 feed the building name and info; input_edit and input_edit2
		// feed the extra name and info.
		String strBuildingName = ((EditText)activity.layout.findViewById(R.id.input_addr1)).getText().toString();
		String strBuildingInfo = ((EditText)activity.layout.findViewById(R.id.input_addr2)).getText().toString();	
		String strBuildingNameE = ((EditText)activity.layout.findViewById(R.id.input_edit)).getText().toString();
		String strBuildingInfoE = ((EditText)activity.layout.findViewById(R.id.input_edit2)).getText().toString();
		
		try
		{					
			Log.i("Tel", String.format("strLongitude =", strLongitude));
			Log.i("Tel", String.format("strLatitude  =", strLatitude));

			// Lengths are counted in MS949 bytes, the same measure the checks below use.
			Log.i("Tel", String.format("strBuildingName =%s, Len=%d", strBuildingName, strBuildingName.getBytes("MS949").length));
			Log.i("Tel", String.format("strBuildingInfo =%s, Len=%d", strBuildingInfo, strBuildingInfo.getBytes("MS949").length));
			
			Log.i("Tel", String.format("strBuildingName =%s, Len=%d", strBuildingNameE, strBuildingNameE.getBytes("MS949").length));
			Log.i("Tel", String.format("strBuildingInfo =%s, Len=%d", strBuildingInfoE, strBuildingInfoE.getBytes("MS949").length));
			
			// At least two characters are required, so a single digit such as "5" is ignored.
			// Non-numeric text throws NumberFormatException before any field is written, so
			// nothing is saved and the user is told.
			Double longitude = null;
			Double latitude = null;
			if(strLongitude!=null && strLongitude.length()>1)		
				longitude = Double.valueOf(strLongitude);
			
			if(strLatitude!=null && strLatitude.length()>1)
				latitude = Double.valueOf(strLatitude);
			
			// null here means the field was too short, so the stored coordinate stays as it was.
			if(longitude!=null)
				activity.dataPool.setLongitude(longitude);
			
			if(latitude!=null)
				activity.dataPool.setLatitude(latitude);
			
			// Needs more than one MS949 byte: an empty field or a single ASCII letter such as A is
			// not saved, while AB is.
			if(strBuildingName.getBytes("MS949").length > 1)
				activity.dataPool.setBuildingName(strBuildingName);
			
			if(strBuildingInfo.getBytes("MS949").length > 1)
				activity.dataPool.setBuildingInfo(strBuildingInfo);
			
			if(strBuildingNameE.getBytes("MS949").length > 1)
				activity.dataPool.setExtraBuildingName(strBuildingNameE);
			
			if(strBuildingInfoE.getBytes("MS949").length > 1)
				activity.dataPool.setExtraBuildingInfo(strBuildingInfoE);
			 										    						    
		}
		catch(NumberFormatException e)
		{
			Log.i("Tel", "Coordinate parse Err..." +e.getMessage());
			Toast.makeText(activity, "Invalid coordinate", Toast.LENGTH_SHORT).show();
		}
		catch(Exception e)
		{
			// An unsupported charset ends up here, before any field is written.
			Log.i("Tel", "nEncodingType Exp Err..." +e.getMessage());
		}
	}
}
