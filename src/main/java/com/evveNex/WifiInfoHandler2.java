/*
 * Refreshes the Wi-Fi info screen when it receives message 0; any other message does nothing. It
 * first rebuilds the connected network's two text fields in infoRow. It then walks the scan
 * results and appends one row per qualifying neighbour to neighborRows, notifying each adapter
 * after its part. Many activity string fields serve as shared scratch space and are rewritten for
 * each row. An exception anywhere ends the pass and leaves fields and rows partly updated. The
 * exception is only logged under the tag Tel.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

final class WifiInfoHandler2 extends Handler
{
	final viewWIFIInfoAct_5G activity;

	WifiInfoHandler2(viewWIFIInfoAct_5G wifiInfoActivity)
	{
		super();
		activity = wifiInfoActivity;
	}

	public final void handleMessage(Message msg)
	{
		try
		{
			switch (msg.what)
			{
			case 0:
				int channel = globalDataPool.frequencyToChannel(activity.infoData.frequency);
				// The connected-network row is rebuilt only when the channel is 34 or higher,
				// which in Wi-Fi numbering is the 5 GHz band. Otherwise infoRow and infoAdapter
				// are left alone.
				if (channel >= 34)
				{
					if (activity.infoData.networkType != null && activity.infoData.networkType.equalsIgnoreCase("WIFI"))
					{
						activity.ipText = activity.infoData.bssid;
						// A colon-separated BSSID such as 00:1a:2b:3c:4d:5e has 17 characters. A
						// shorter or null value skips the whole row update.
						if (activity.ipText != null && activity.ipText.length() > 15)
						{
							// drop the separators so the BSSID can be matched against the vendor table
							activity.macText = (new StringBuilder(String.valueOf(activity.ipText.substring(0, 2)))).append(activity.ipText.substring(3, 5)).append(activity.ipText.substring(6, 8)).append(activity.ipText.substring(9, 11)).append(activity.ipText.substring(12, 14)).append(activity.ipText.substring(15)).toString();
							// Upper-casing gives, for example, 001A2B3C4D5E. This is compared in
							// full with the ouiColumn entry of each scanList row.
							activity.firmwareText = activity.macText.toUpperCase();
							activity.modelText = "";
							for (int i = 0; i < activity.scanCountTotal; i++)
							{
								activity.vendorText = (String)((ArrayList)activity.scanList.get(i)).get(activity.dataPool.ouiColumn);
								if (activity.firmwareText != null && activity.firmwareText.equals(activity.vendorText))
								{
									activity.modelText = (new StringBuilder("\n")).append((String)((ArrayList)activity.scanList.get(i)).get(activity.dataPool.vendorNameColumn)).toString();
									// Setting i to the bound ends the loop at the first match, so
									// the first matching vendor name is kept.
									i = activity.scanCountTotal;
								}
							}

							// Go by content, not by name: wifiChannel carries the SSID, wifiRssi
							// the BSSID, wifiMacAddress the frequency and channel, and wifiVendor
							// the device MAC.
							activity.wifiMode = (new StringBuilder(String.valueOf(activity.infoData.networkType))).append(" Connection").toString();
							activity.wifiChannel = (new StringBuilder("\n")).append(activity.infoData.ssid).toString();
							activity.wifiRssi = "\n(B)" + activity.infoData.bssid.toLowerCase();
							activity.wifiMacAddress = (new StringBuilder("\n")).append(activity.infoData.frequency).append(" MHz(Ch ").append(globalDataPool.frequencyToChannel(activity.infoData.frequency)).append(")").toString();
							activity.wifiVendor = "\n(M)" + activity.infoData.macAddress.toLowerCase();
							// ItemList becomes the network type with Connection, then the SSID,
							// the (B) BSSID, the frequency with its channel, the (M) device MAC
							// and the vendor line, each after a newline.
							activity.wifiModel = (new StringBuilder(String.valueOf(activity.wifiMode))).append(activity.wifiChannel).append(activity.wifiRssi).append(activity.wifiMacAddress).append(activity.wifiVendor).append(activity.modelText).toString();
							activity.wifiState = activity.encryptionText;
							activity.wifiPhone = (new StringBuilder("\n")).append(activity.channelText).toString();
							activity.wifiWidth = "\n" + Integer.toString(activity.infoData.rssi) + " dBm";
							activity.wifiBand = (new StringBuilder("\n")).append(viewWIFIInfoAct_5G.getSecurityLabel(activity.infoData.capabilities)).toString();
							activity.wifiMessage = (new StringBuilder("\n")).append(activity.infoData.linkSpeed).append(" Mbps").toString();
							// ItemValue lines are the encryption text, channelText, the signal in
							// dBm (for example -55 dBm), the security label from capabilities, and
							// the link speed in Mbps.
							activity.wifiSignal = (new StringBuilder(String.valueOf(activity.wifiState))).append(activity.wifiPhone).append(activity.wifiWidth).append(activity.wifiBand).append(activity.wifiMessage).toString();
							activity.infoRow.put("ItemList", activity.wifiModel);
							activity.infoRow.put("ItemValue", activity.wifiSignal);
						}
					}
					else
					{
						// Only the heading is rebuilt. The other parts are cleared.
						if (activity.infoData.networkType != null)
							activity.wifiMode = (new StringBuilder(String.valueOf(activity.infoData.networkType))).append(" Connect\n").toString();
						else
							activity.wifiMode = "Connect\n";
						// With wifiSignal emptied, ItemValue becomes an empty string and ItemList
						// holds only the heading.
						activity.wifiChannel = activity.wifiRssi = activity.wifiMacAddress = activity.wifiVendor = activity.wifiSignal = "";
						activity.wifiModel = (new StringBuilder(String.valueOf(activity.wifiMode))).append(activity.wifiChannel).append(activity.wifiRssi).append(activity.wifiMacAddress).append(activity.wifiVendor).toString();
						activity.infoRow.put("ItemList", activity.wifiModel);
						activity.infoRow.put("ItemValue", activity.wifiSignal);
					}
					// Only this branch notifies infoAdapter. The neighbour list is notified at the
					// end.
					activity.infoAdapter.notifyDataSetChanged();
				}
				// Counts scan entries whose SSID is non-null and differs from the connected one.
				// Counting stops once the count passes getMaxApIndex(), so it ends at most one
				// above that value.
				int total = activity.dataPool.getScanCount();
				int otherCount = 0;
				for (int i = 0; i < total; i++)
				{
					if (otherCount <= globalDataPool.getMaxApIndex())
					{
						String ssid = activity.dataPool.getScanSsid(i);
						if (ssid != null && !ssid.equals(activity.infoData.ssid))
							otherCount++;
					}
				}

				// row indexes rowData and neighborValues together, so each needs
				// more than getMaxApIndex() entries. It advances only for a non-null SSID that
				// differs from the connected one.
				int row = 0;
				// The bound is rowData[0].count, which an earlier pass set to getScanCount() at
				// row 0. k also indexes the data pool's scan entries, so that count must fit the
				// current scan list.
				for (int k = 0; k < activity.rowData[0].count; k++)
				{
					// For example, with getMaxApIndex() at 9, at most 10 rows are filled and later
					// entries are skipped.
					if (row <= globalDataPool.getMaxApIndex())
					{
						int apChannel = globalDataPool.frequencyToChannel(activity.dataPool.getScanFrequency(k));
						int minCount = activity.dataPool.getMinScanCount();
						int maxCount = activity.dataPool.getMaxScanCount();
						// activity.scanCount does not depend on k, so the min/max test passes or
						// fails the whole pass. Only the channel test applies per entry.
						if (apChannel >= 34 && activity.scanCount >= minCount && activity.scanCount <= maxCount)
						{
							// With a selection active, an entry is shown only if its SSID
							// equals one of the six allowedSsids slots. The array needs at least
							// six entries.
							if (activity.selectedCount > 0)
							{
								if (activity.allowedSsids[0] != null && activity.allowedSsids[0].equals(activity.dataPool.getScanSsid(k)) || activity.allowedSsids[1] != null && activity.allowedSsids[1].equals(activity.dataPool.getScanSsid(k)) || activity.allowedSsids[2] != null && activity.allowedSsids[2].equals(activity.dataPool.getScanSsid(k)) || activity.allowedSsids[3] != null && activity.allowedSsids[3].equals(activity.dataPool.getScanSsid(k)) || activity.allowedSsids[4] != null && activity.allowedSsids[4].equals(activity.dataPool.getScanSsid(k)) || activity.allowedSsids[5] != null && activity.allowedSsids[5].equals(activity.dataPool.getScanSsid(k)))
									activity.pageIndex = 1;
								else
									activity.pageIndex = 0;
							}
							else
							{
								activity.pageIndex = 1;
							}
							// pageIndex acts as a show flag here: 1 means the entry is listed.
							if (activity.pageIndex == 1)
							{
								// A row is appended for each listed neighbour. neighborRows
								// is never cleared here, so rows build up across messages.
								activity.neighborRow = new HashMap();
								activity.neighborRow.put("ItemList", activity.neighborValues[row]);
								activity.neighborRow.put("ItemValue", " ");
								// A null SSID or the connected SSID leaves the new map out of
								// neighborRows.
								if (activity.dataPool.getScanSsid(k) != null && !activity.dataPool.getScanSsid(k).equals(activity.infoData.ssid))
								{
									activity.wifiModel = activity.wifiVendor = activity.wifiMacAddress = activity.wifiRssi = activity.wifiChannel = activity.wifiMode = "";
									activity.wifiSignal = activity.wifiMessage = activity.wifiBand = activity.wifiWidth = activity.wifiPhone = activity.wifiState = "";
									// Writing row 0's count here also sets the loop bound for the
									// next message.
									activity.rowData[row].count = activity.dataPool.getScanCount();
									activity.rowData[row].rssi = activity.dataPool.getScanLevel(k);
									activity.rowData[row].frequency = activity.dataPool.getScanFrequency(k);
									activity.rowData[row].channel = activity.dataPool.getChannel(k);
									activity.rowData[row].timestamp = activity.dataPool.getScanTimestamp(k);
									activity.rowData[row].ssid = activity.dataPool.getScanSsid(k);
									activity.rowData[row].bssid = activity.dataPool.getScanBssid(k);
									activity.rowData[row].capabilities = activity.dataPool.getScanCapabilities(k);
									activity.ipText = activity.rowData[row].bssid;
									if (activity.ipText != null && activity.ipText.length() > 15)
									{
										activity.macText = (new StringBuilder(String.valueOf(activity.ipText.substring(0, 2)))).append(activity.ipText.substring(3, 5)).append(activity.ipText.substring(6, 8)).append(activity.ipText.substring(9, 11)).append(activity.ipText.substring(12, 14)).append(activity.ipText.substring(15)).toString();
										activity.firmwareText = activity.macText.toUpperCase();
										activity.modelText = "";
										// Unlike the connected-network lookup, this loop does not
										// stop at a match, so the last matching vendor name wins.
										for (int j = 0; j < activity.scanCountTotal; j++)
										{
											activity.vendorText = (String)((ArrayList)activity.scanList.get(j)).get(activity.dataPool.ouiColumn);
											if (activity.firmwareText != null && activity.firmwareText.equals(activity.vendorText))
												activity.modelText = (new StringBuilder("\n")).append((String)((ArrayList)activity.scanList.get(j)).get(activity.dataPool.vendorNameColumn)).toString();
										}

									}
									else
									{
										// A short or null BSSID leaves the vendor line empty.
										activity.vendorText = "";
										activity.modelText = "";
									}
									activity.wifiMode = activity.rowData[row].ssid;
									activity.wifiChannel = (new StringBuilder("\n")).append(activity.rowData[row].frequency).append(" MHz(Ch ").append(globalDataPool.frequencyToChannel(activity.rowData[row].frequency)).append(")").toString();
									activity.wifiRssi = "\n" + viewWIFIInfoAct_5G.getSecurityLabel(activity.rowData[row].capabilities);
									// ItemList is the SSID, the frequency with its channel, the
									// security label and the vendor line. ItemValue is the BSSID
									// and the signal in dBm.
									activity.wifiModel = (new StringBuilder(String.valueOf(activity.wifiMode))).append(activity.wifiChannel).append(activity.wifiRssi).append(activity.modelText).toString();
									activity.wifiState = activity.rowData[row].bssid;
									activity.wifiPhone = (new StringBuilder("\n")).append(activity.rowData[row].rssi).append(" dBm").toString();
									activity.wifiSignal = (new StringBuilder(String.valueOf(activity.wifiState))).append(activity.wifiPhone).toString();
									// The row is appended once this neighbour's text is known.
									activity.neighborRows.add(activity.neighborRow);
									// These puts still reach the listed row, because neighborRows
									// holds this same map. They replace the placeholder text and
									// the blank value put above.
									activity.neighborRow.put("ItemList", activity.wifiModel);
									activity.neighborRow.put("ItemValue", activity.wifiSignal);
									row++;
								}
								// refreshCount equals the number of rows added so far in this
								// pass.
								activity.refreshCount = row;
							}
						}
					}
				}

				// Notified even when no row was added.
				activity.neighborAdapter.notifyDataSetChanged();
				return;
			}
		}
		catch (Exception e)
		{
			Log.i("Tel", (new StringBuilder("[viewWIFIInfoAct]mHandler Exception Error...")).append(e.toString()).toString());
		}
		return;
	}
}
