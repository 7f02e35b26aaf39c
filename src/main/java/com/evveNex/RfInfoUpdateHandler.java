package com.evveNex;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * On message 0, fills the device info list and the shared record, then refreshes the stored
 * location.
 */
final class RfInfoUpdateHandler extends Handler
{
	final viewRfInfoAct				activity;
	
	RfInfoUpdateHandler( viewRfInfoAct activity )
	{
		this.activity = activity;
	}

	public void handleMessage(Message msg) 
	{
		if ( msg.what == 0 )
		{
			// Any failure skips the remaining list updates but not the location step below.
			try
			{
				String sPhoneNumber	= "Non-registration";
				// An 11-digit number is shown in 3-4-4 groups, so 12345678901 becomes
				// 123-4567-8901. Other lengths are kept as they are, and null shows
				// "Non-registration".
				if( activity.rfInfo.phoneNumber != null )
				{
					if(activity.rfInfo.phoneNumber.length() == 11 )
					{
						sPhoneNumber = activity.rfInfo.phoneNumber.substring(0, 3) + "-" + activity.rfInfo.phoneNumber.substring(3, 7) 
						+ "-" + activity.rfInfo.phoneNumber.substring(7);
					}
					else
						sPhoneNumber	= activity.rfInfo.phoneNumber;
				}
				
				String sMCC = null;
				String sMNC	= " ";
				String sPLMN= null;
				
				String sModel = " ";
				
				// The PLMN code splits into a 3-digit MCC and the rest as MNC: 45005 gives 450/05.
				// Shorter codes leave both blank.
				if ( activity.rfInfo.plmnCode != null && activity.rfInfo.plmnCode.length() >= 4 )  
				{
					sMCC = activity.rfInfo.plmnCode.substring(0, 3);
					sMNC = activity.rfInfo.plmnCode.substring(3);
					
					sPLMN	= sMCC + "/" + sMNC;
				}
				else
				{
					sMCC = " ";
					sPLMN= " ";
				}
				
				// %S uppercases both the model and the manufacturer.
				sModel = String.format("%S(%S)", Build.MODEL, Build.MANUFACTURER);
				
				// Only MCC 450 gets a carrier label. carrierCode values 5, 8 and 6 replace the
				// text, and other values keep model(manufacturer).
				if ( sMCC != null && sMNC != null && sMCC.contains("450") )
				{
					switch( activity.dataPool.carrierCode(sMNC) )
					{
					case 5 : sModel = String.format("%s( SKT )", Build.MODEL); break;
					case 8	: sModel = String.format("%s( KT )", Build.MODEL); break;
					case 6 : sModel = String.format("%s( LGU+ )", Build.MODEL); break;
					}
				}
				// Each record field receives the raw bytes of its text, starting at offset 0.
				System.arraycopy(sModel.getBytes(), 0, activity.dataPool.record.deviceModel, 0, sModel.length());
				System.arraycopy(Build.VERSION.RELEASE.getBytes(), 0, activity.dataPool.record.osVersion, 0, Build.VERSION.RELEASE.length());
				System.arraycopy(sPhoneNumber.getBytes(), 0, activity.dataPool.record.phoneNumber, 0, sPhoneNumber.length());
				System.arraycopy(activity.rfInfo.imei.getBytes(), 0, activity.dataPool.record.imei, 0, activity.rfInfo.imei.length());
				System.arraycopy(activity.rfInfo.serialNumber.getBytes(), 0, activity.dataPool.record.serialNumber, 0, activity.rfInfo.serialNumber.length());
				System.arraycopy(activity.rfInfo.subscriberName.getBytes(), 0, activity.dataPool.record.subscriberName, 0, activity.rfInfo.subscriberName.length());
				System.arraycopy(sPLMN.getBytes(), 0, activity.dataPool.record.plmnText, 0, sPLMN.length());
				System.arraycopy(activity.rfInfo.networkType.getBytes(), 0, activity.dataPool.record.networkType, 0, activity.rfInfo.networkType.length());
				System.arraycopy(Double.toString(activity.dataPool.getLatitudeValue()).getBytes(), 0, activity.dataPool.record.longitudeText, 0,
						Double.toString(activity.dataPool.getLatitudeValue()).length());
				System.arraycopy(Double.toString(activity.dataPool.getLongitudeValue()).getBytes(), 0, activity.dataPool.record.latitudeText, 0, 
						Double.toString(activity.dataPool.getLongitudeValue()).length());
				// The first 128 bytes of the scan buffer go into the record.
				System.arraycopy(activity.dataPool.scanBuffer, 0, activity.dataPool.record.scanBuffer, 0, 128);
				
				// Rows 0 to 9 are fixed: model, OS version, phone, IMEI, serial, subscriber, PLMN,
				// network type, then the two coordinate rows.
				activity.currentItem	= activity.listItems.get(0);
				// Mode 0 shows live values; any other mode shows the text stored in the record.
				if ( activity.dataPool.getMode() == 0 )
					activity.currentItem.put("ItemValue",sModel);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.record.deviceModel));
				
		
				activity.currentItem = activity.listItems.get(1);
				if ( activity.dataPool.getMode() == 0 )
					activity.currentItem.put("ItemValue",Build.VERSION.RELEASE);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.record.osVersion));
		
				activity.currentItem = activity.listItems.get(2);
				if ( activity.dataPool.getMode() == 0 )
					activity.currentItem.put("ItemValue",sPhoneNumber);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.record.phoneNumber));
		
				activity.currentItem = activity.listItems.get(3);
				if ( activity.dataPool.getMode() == 0 )
					activity.currentItem.put("ItemValue",activity.rfInfo.imei);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.record.imei));
			
				activity.currentItem = activity.listItems.get(4);
				if ( activity.dataPool.getMode() == 0 )
					activity.currentItem.put("ItemValue",activity.rfInfo.serialNumber);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.record.serialNumber));
			
				activity.currentItem = activity.listItems.get(5);
				if ( activity.dataPool.getMode() == 0 )
					activity.currentItem.put("ItemValue",activity.rfInfo.subscriberName);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.record.subscriberName));
			
				activity.currentItem = activity.listItems.get(6);
				if ( activity.dataPool.getMode() == 0 )
					activity.currentItem.put("ItemValue",sPLMN);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.record.plmnText));
		
				activity.currentItem = activity.listItems.get(7);
				if ( activity.dataPool.getMode() == 0 )
					activity.currentItem.put("ItemValue",activity.rfInfo.networkType);
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.record.networkType));
			
				activity.currentItem = activity.listItems.get(8);
				if ( activity.dataPool.getMode() == 0 )
					activity.currentItem.put("ItemValue",Double.toString(activity.dataPool.getLatitudeValue()));
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.record.longitudeText));
			
				activity.currentItem = activity.listItems.get(9);
				if ( activity.dataPool.getMode() == 0 )
					activity.currentItem.put("ItemValue",Double.toString(activity.dataPool.getLongitudeValue()));
				else
					activity.currentItem.put("ItemValue",globalDataPool.bytesToString(activity.dataPool.record.latitudeText));
		
				activity.listAdapter.notifyDataSetChanged();
				
				activity.saveWifiStatus();
	
			}catch(Exception e)
			{
			}
			
			
			try
			{
				// A found fix updates the pool and becomes the fallback location that the location
				// listener uses for distance.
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
				// On failure, fine-provider updates are requested every 1000 ms or 1 m, so later
				// fixes arrive through the listener.
				activity.locationManager.requestLocationUpdates(activity.fineProvider, 1000, 1, activity.locationListener);
				Log.i("Tel", "[viewRfInfoAct] m_currentLocation Exception Error..."+e.toString());
			}
		}
	}
}
