/*
 * On message 0, refreshes the RF info list and the device record kept in the data pool, then
 * updates the stored location. Phone number, PLMN and model text are derived from the activity's
 * rfInfo. Outside replay these values go into mobileInfo blocks 1 to 10 together with the scan
 * buffer, and the ten list rows show either the live values or, during replay, the record's text.
 * A failure in the list step is logged and does not stop the location step. That step copies the
 * best known location into the pool or, on an exception, requests location updates from the fine
 * provider.
 */
package com.evveNex;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

final class RfInfoUpdateHandler extends Handler
{
	final viewRfInfoAct				activity;
	
	RfInfoUpdateHandler( viewRfInfoAct activity )
	{
		this.activity = activity;
	}

	/**
	 * getBytes uses the platform default charset. Bytes past the text's length keep whatever the
	 * block held before, so a shorter new value leaves the tail of an older one in place.
	 */
	private static void copyField( String text, byte[] block )
	{
		if ( text == null )
			return;
		byte[] bytes = text.getBytes();
		System.arraycopy(bytes, 0, block, 0, Math.min(bytes.length, block.length));
	}

	public void handleMessage(Message msg) 
	{
		if ( msg.what == 0 )
		{
			try
			{
				String sPhoneNumber	= "Non-registration";
				if( activity.rfInfo.lineNumber != null )
				{
					// An 11-digit number is split 3-4-4, so 12345678901 becomes 123-4567-8901; any
					// other length is shown as it is.
					if(activity.rfInfo.lineNumber.length() == 11 )
					{
						sPhoneNumber = activity.rfInfo.lineNumber.substring(0, 3) + "-" + activity.rfInfo.lineNumber.substring(3, 7) 
						+ "-" + activity.rfInfo.lineNumber.substring(7);
					}
					else
						sPhoneNumber	= activity.rfInfo.lineNumber;
				}
				
				String sMCC = null;
				String sMNC	= " ";
				String sPLMN= null;
				
				String sModel = " ";
				
				// The operator string is split after its first three characters, so 12345 gives
				// MCC 123, MNC 45 and PLMN 123/45. A null or shorter string leaves single-space
				// placeholders.
				if ( activity.rfInfo.networkOperator != null && activity.rfInfo.networkOperator.length() >= 4 )  
				{
					sMCC = activity.rfInfo.networkOperator.substring(0, 3);
					sMNC = activity.rfInfo.networkOperator.substring(3);
					
					sPLMN	= sMCC + "/" + sMNC;
				}
				else
				{
					sMCC = " ";
					sPLMN= " ";
				}
				
				// %S upper-cases both parts and gives MODEL(MANUFACTURER); the carrier switch
				// below may replace this text.
				sModel = String.format("%S(%S)", Build.MODEL, Build.MANUFACTURER);
				
				// Only when the MCC contains 450 does the pool's carrierCode of the MNC pick a
				// label. Codes 5, 8 and 6 replace the text with the model in its own case plus
				// that label, and any other code keeps the upper-cased form.
				if ( sMCC != null && sMNC != null && sMCC.contains("450") )
				{
					switch( activity.dataPool.carrierCode(sMNC) )
					{
					case 5 : sModel = String.format("%s( SKT )", Build.MODEL); break;
					case 8	: sModel = String.format("%s( KT )", Build.MODEL); break;
					case 6 : sModel = String.format("%s( LGU+ )", Build.MODEL); break;
					}
				}
				// Each record field receives the raw bytes of its text, starting at offset 0 and cut at the
				// field's size; a null text leaves the field as it is. While a log is replayed the record
				// holds the log's values and is left as the replay fills it.
				if ( activity.dataPool.getReplayMode() == 0 ) {
				copyField(sModel, activity.dataPool.mobileInfo.block1);
				copyField(Build.VERSION.RELEASE, activity.dataPool.mobileInfo.block2);
				copyField(sPhoneNumber, activity.dataPool.mobileInfo.block3);
				copyField(activity.rfInfo.networkType, activity.dataPool.mobileInfo.block4);
				copyField(activity.rfInfo.dataState, activity.dataPool.mobileInfo.block5);
				copyField(activity.rfInfo.deviceId, activity.dataPool.mobileInfo.block6);
				copyField(sPLMN, activity.dataPool.mobileInfo.block7);
				copyField(activity.rfInfo.subscriberId, activity.dataPool.mobileInfo.block8);
				copyField(Double.toString(activity.dataPool.getLatitudeValue()), activity.dataPool.mobileInfo.block9);
				copyField(Double.toString(activity.dataPool.getLongitudeValue()), activity.dataPool.mobileInfo.block10);
				// The first 128 bytes of scanBuffer are copied as well, so both scanBuffer and
				// mobileInfo.buffer must hold at least 128 bytes.
				System.arraycopy(activity.dataPool.scanBuffer, 0, activity.dataPool.mobileInfo.buffer, 0, 128);
				}
				
				// Rows 0 to 9 follow viewRfInfoAct.itemLabels: model, OS version, phone, network type,
				// data state, IMEI, PLMN, IMSI, then the two coordinate rows.
				activity.currentItem	= (HashMap) activity.listItems.get(0);
				// Live values outside a replay; during one, the text the replay stored in the record.
				if ( activity.dataPool.getReplayMode() == 0 )
					activity.currentItem.put("ItemValue",sModel);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.mobileInfo.block1));
				
		
				activity.currentItem = (HashMap) activity.listItems.get(1);
				if ( activity.dataPool.getReplayMode() == 0 )
					activity.currentItem.put("ItemValue",Build.VERSION.RELEASE);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.mobileInfo.block2));
		
				activity.currentItem = (HashMap) activity.listItems.get(2);
				if ( activity.dataPool.getReplayMode() == 0 )
					activity.currentItem.put("ItemValue",sPhoneNumber);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.mobileInfo.block3));
		
				activity.currentItem = (HashMap) activity.listItems.get(3);
				if ( activity.dataPool.getReplayMode() == 0 )
					activity.currentItem.put("ItemValue",activity.rfInfo.networkType);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.mobileInfo.block4));
			
				activity.currentItem = (HashMap) activity.listItems.get(4);
				if ( activity.dataPool.getReplayMode() == 0 )
					activity.currentItem.put("ItemValue",activity.rfInfo.dataState);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.mobileInfo.block5));
			
				activity.currentItem = (HashMap) activity.listItems.get(5);
				if ( activity.dataPool.getReplayMode() == 0 )
					activity.currentItem.put("ItemValue",activity.rfInfo.deviceId);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.mobileInfo.block6));
			
				activity.currentItem = (HashMap) activity.listItems.get(6);
				if ( activity.dataPool.getReplayMode() == 0 )
					activity.currentItem.put("ItemValue",sPLMN);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.mobileInfo.block7));
		
				activity.currentItem = (HashMap) activity.listItems.get(7);
				if ( activity.dataPool.getReplayMode() == 0 )
					activity.currentItem.put("ItemValue",activity.rfInfo.subscriberId);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.mobileInfo.block8));
			
				activity.currentItem = (HashMap) activity.listItems.get(8);
				if ( activity.dataPool.getReplayMode() == 0 )
					activity.currentItem.put("ItemValue",Double.toString(activity.dataPool.getLatitudeValue()));
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.mobileInfo.block9));
			
				activity.currentItem = (HashMap) activity.listItems.get(9);
				if ( activity.dataPool.getReplayMode() == 0 )
					activity.currentItem.put("ItemValue",Double.toString(activity.dataPool.getLongitudeValue()));
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.mobileInfo.block10));
		
				// The adapter is notified once, after all ten rows are set, so the list redraws;
				// updateWifiInfo then runs.
				activity.listAdapter.notifyDataSetChanged();
				
				activity.updateWifiInfo();
	
			}catch(Exception e)
			{
				// Any exception in the list step, such as a missing row, ends that step early but
				// still lets the location step below run.
				Log.i("Tel", "[viewRfInfoAct] info update Exception Error..."+e.toString());
			}
			
			
			try
			{
				// The pool receives latitude, longitude, speed, altitude and the Location object
				// only for a non-null fix. That fix also becomes fallbackLocation, which the
				// location listener measures distances from.
				activity.lastLocation = activity.getBestLocation();
				
				if ( activity.lastLocation != null )
				{
					activity.dataPool.setLatitude(activity.lastLocation.getLatitude());
					activity.dataPool.setLongitude(activity.lastLocation.getLongitude());
					activity.dataPool.setSpeed(activity.lastLocation.getSpeed());
					activity.dataPool.setAltitude(activity.lastLocation.getAltitude());
					activity.dataPool.setLocation(activity.lastLocation);
					activity.fallbackLocation		= activity.lastLocation;
				}
				else
				{
					Log.i("Tel", "m_currentLocation is null...");
				}
			} 
			catch (Exception e) 
			{ 
				// On an exception, location updates are requested from fineProvider with a 1000 ms
				// minimum interval and a 1 m minimum distance, and they go to the activity's
				// locationListener.
				activity.locationManager.requestLocationUpdates(activity.fineProvider, 1000, 1, activity.locationListener);
				Log.i("Tel", "[viewRfInfoAct] m_currentLocation Exception Error..."+e.toString());
			}
		}
	}
}
