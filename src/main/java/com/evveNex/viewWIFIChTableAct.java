/*
 * Shows the 2.4 GHz Wi-Fi channel table: a list of 14 channel rows and a table of up to 20
 * access-point rows built from the scan data in dataPool. onCreate builds the views and posts two
 * repeating tasks on one main-thread Handler. The first is an inline task that reloads the AP name
 * list every 8 s and calls refreshTable, and the second is ChTableRefreshTask. refreshTable keeps
 * APs below channel 34 that fall within the RSSI range and pass the BSSID filters loaded in
 * onResume, colors the connected AP green and the others blue, and replaces a MAC with a
 * registered AP name when one is found. onPause halts table refreshes through visible, and
 * onDestroy removes every posted callback.
 */
package com.evveNex;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class viewWIFIChTableAct extends Activity
{
     globalDataPool dataPool;
     
     Button prevButton = null, nextButton = null;
        TextView titleView = null;
        
     View.OnClickListener clickListener = new ChTableClickListener(this);
        ImageButton settingButton = null;
     
     LinearLayout tableLayout;
  
     ListView channelList = null;
     ChannelListAdapter channelAdapter = null;
     ArrayList channelRows;
     
     ArrayList scanResults = null;
     int resultCount = 0;
     
     public int [] channelCounts = new int[14];
     
     WifiInfo2 wifiInfo = new WifiInfo2();
     
     Handler handler = new Handler();
     
     /**
      * matchFlag holds the filter result for the AP being examined, and savedCount is the number
      * of non-empty filter entries counted in onResume.
      */
     int rowCount = 0, matchCount = 0, matchFlag = 1, savedCount = 0;
     String[] savedSsids = new String[6];
     
     boolean visible = true;

     int selectedChannel;
     
     /**
      * Row views are created once in onCreate and reused on every refresh; refreshTable fills only
      * indices 0 to 19.
      */
     WidgetWifiTableRowUnknown[] rowViews = new WidgetWifiTableRowUnknown[21];

     /**
      * Rebuilds the AP table from scratch on each call and marks channel labels in the channel
      * list; any exception stops the rest of the rebuild and is only printed.
      */
     public final void refreshTable()
     {
         String substrBssid, macID, tempSsid = "";
         int rssiMin, rssiMax, curColor = -1, flag = 0;
         
         try{
            // This also drops the header added in onCreate, so a new header row is built below,
            // and it detaches the reused row views so they can be added again.
            tableLayout.removeAllViews();
  
            int wifiCnt = dataPool.getWifiCount();
            String bssidStr = dataPool.getConnectedBssid();

            WidgetWifiTableRowUnknown rowView = new WidgetWifiTableRowUnknown(this);
            rowView.colorText.setText(" ");
            rowView.colorText.setTextColor(ColorStateList.valueOf(0xFFEDEDED));
            rowView.colorText.setBackgroundColor(0xFF707070);
            
            rowView.bssidText.setText("SSID");
            rowView.bssidText.setTextColor(ColorStateList.valueOf(0xFFEDEDED));
            rowView.bssidText.setBackgroundColor(0xFF707070);
            rowView.bssidText.setGravity(Gravity.CENTER);
            
            rowView.ssidText.setText("BSSID");
            rowView.ssidText.setTextColor(ColorStateList.valueOf(0xFFEDEDED));
            rowView.ssidText.setBackgroundColor(0xFF707070);
            rowView.ssidText.setGravity(Gravity.CENTER);
            
            rowView.channelText.setText("CH");
            rowView.channelText.setTextColor(ColorStateList.valueOf(0xFFEDEDED));
            rowView.channelText.setBackgroundColor(0xFF707070);
            rowView.channelText.setGravity(Gravity.CENTER);
            
            rowView.rssiText.setText("RSSI");
            rowView.rssiText.setTextColor(ColorStateList.valueOf(0xFFEDEDED));
            rowView.rssiText.setBackgroundColor(0xFF707070);
            rowView.rssiText.setGravity(Gravity.CENTER);
            
            tableLayout.addView(rowView);
            
            rowCount = 0;
            
            // The loop stops at 20 rows, so rowCount stays at most 20 and rowViews[rowCount - 1]
            // stays within 0 to 19.
            for (int index = 0; index < wifiCnt && rowCount < 20; ++index)
            {
               String bssidStr1 = dataPool.getWifiMac(index);
               String bssidStr2 = dataPool.getWifiBssid(index);
               String bssidStr3 = dataPool.getWifiBssid(index);
               int wifiChannel = dataPool.getWifiChannel(index);
               int wifiRssi = dataPool.getWifiRssi(index);
               rssiMin = dataPool.getMinRssi();
               rssiMax = dataPool.getMaxRssi();
                
               // Channel numbers from 34 upward are 5 GHz, so only 2.4 GHz APs whose RSSI lies
               // inside the inclusive min–max range pass.
               if (wifiChannel < 34 && (wifiRssi >= rssiMin && wifiRssi <= rssiMax))
               {
                  // With no saved filters every AP passes; otherwise its BSSID must equal one of
                  // the six saved entries.
                  if (savedCount > 0)
                  {
                       if ((savedSsids[0] != null && savedSsids[0].equals(bssidStr3)) ||
                             (savedSsids[1] != null && savedSsids[1].equals(bssidStr3)) ||
                             (savedSsids[2] != null && savedSsids[2].equals(bssidStr3)) ||
                             (savedSsids[3] != null && savedSsids[3].equals(bssidStr3)) ||
                             (savedSsids[4] != null && savedSsids[4].equals(bssidStr3)) ||
                             (savedSsids[5] != null && savedSsids[5].equals(bssidStr3)))
                       {
                          matchFlag = 1;
                       }
                       else matchFlag = 0;
                  }
                  else matchFlag = 1;
                   
                  if (matchFlag == 1)
                  {
                     ++rowCount;

                     // The connected AP is green; curColor remembers its channel so that the green
                     // label can be applied after the loop, overriding any blue set by another AP
                     // on the same channel.
                     if (bssidStr2 != null && bssidStr2.equals(bssidStr))
                     {
                        rowViews[rowCount - 1].colorText.setBackgroundColor(0xFF52E252);
                        curColor = wifiChannel;
                     }
                     else
                     {
                        rowViews[rowCount - 1].colorText.setBackgroundColor(0xFF00BFFF);
                        // nameViews is indexed by channel minus one, so channel 6 uses index 5; a
                        // channel outside 1 to 14 throws and ends the refresh through the outer
                        // catch.
                        TextView chStrTV = (TextView)channelAdapter.nameViews[wifiChannel - 1].findViewById(R.id.tv_channel_name);
                        chStrTV.setTextColor(0xFF00BFFF);
                     }

                     if (bssidStr1 != null && bssidStr1.length() > 15)
                     {
                        // Strips the colons by position: "aa:bb:cc:dd:ee:ff" becomes
                        // "aabbccddeeff", and then "AABBCCDDEEFF" after upper-casing.
                        substrBssid = bssidStr1.substring(0, 2) + bssidStr1.substring(3, 5) + bssidStr1.substring(6, 8) +
                        bssidStr1.substring(9, 11) + bssidStr1.substring(12, 14) + bssidStr1.substring(15);
                     
                        macID = substrBssid.toUpperCase();
                        flag = 0;
			
                        // look up the AP name registered for this MAC
                        for (int i = 0; i < resultCount; ++i)
                        {
                           // Each entry of scanResults is a row list, read at dataPool.macColumn
                           // for the MAC and at apNameColumn for the name.
                           tempSsid = (String)((ArrayList)scanResults.get(i)).get(dataPool.macColumn);
                           
                           if (macID != null && macID.equals(tempSsid))
                           {
                              tempSsid = (String)((ArrayList)scanResults.get(i)).get(dataPool.apNameColumn);
                              flag = 1; break;
                           }
                        }
                     }
                        
                     // flag 0 means no registered name was found, so the upper-cased MAC is shown
                     // in the name column.
                     if (flag == 0)
                     {
                        rowViews[rowCount - 1].bssidText.setText(bssidStr1.toUpperCase());
                        tempSsid = bssidStr3;
                     }
                     else
                     {
                        rowViews[rowCount - 1].bssidText.setText(tempSsid);
                     }
                     
                     rowViews[rowCount - 1].ssidText.setText("" + bssidStr3);

                     rowViews[rowCount - 1].channelText.setText("" + wifiChannel);
                     rowViews[rowCount - 1].rssiText.setText("" + wifiRssi);
                      
                     tableLayout.addView(rowViews[rowCount - 1]);
                      
                     SystemClock.sleep(1);
                  }
               }
            }

            // A value of -1 means the connected AP was not among the rows shown.
            if (curColor != -1)
            {
               TextView chStrTV = (TextView)channelAdapter.nameViews[curColor - 1].findViewById(R.id.tv_channel_name);
               
               chStrTV.setTextColor(0xFF52E252);
            }
            
          }catch(Exception e){e.printStackTrace();}
     }
     
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
        super.onCreate(savedInstanceState);
        dataPool = (globalDataPool)this.getApplication();
        setContentView(R.layout.view_wifi_ch_table_info_hd);
        
        prevButton = (Button)findViewById(R.id.btn_prev);
     nextButton = (Button)findViewById(R.id.btn_next);
     titleView  = (TextView)findViewById(R.id.tv_view_name);
     
     settingButton = (ImageButton)findViewById(R.id.btn_setting);
     
     nextButton.setText("5G");
     
     titleView.setText("2.4G Channel Table");
    
     prevButton.setOnClickListener(clickListener);
     nextButton.setOnClickListener(clickListener);
     
     settingButton.setOnClickListener(clickListener);
 
     tableLayout = (LinearLayout)findViewById(R.id.ll_table_row);

     // Fourteen rows, CH1 to CH14; only CH1 starts with "0" as its value.
     channelRows = new ArrayList();
     
     channelRows.add(new ChannelItem("CH1", "0"));
     channelRows.add(new ChannelItem("CH2", " "));
     channelRows.add(new ChannelItem("CH3", " "));
     channelRows.add(new ChannelItem("CH4", " "));
     channelRows.add(new ChannelItem("CH5", " "));
     channelRows.add(new ChannelItem("CH6", " "));
     channelRows.add(new ChannelItem("CH7", " "));
     channelRows.add(new ChannelItem("CH8", " "));
     channelRows.add(new ChannelItem("CH9", " "));
     channelRows.add(new ChannelItem("CH10", " "));
     channelRows.add(new ChannelItem("CH11", " "));
     channelRows.add(new ChannelItem("CH12", " "));
     channelRows.add(new ChannelItem("CH13", " "));
     channelRows.add(new ChannelItem("CH14", " "));
     
     channelAdapter = new ChannelListAdapter(this, channelRows);
     
     channelList = (ListView)findViewById(R.id.channel_list);
     channelList.setAdapter(channelAdapter);

     // Loaded once here and reloaded on every 8-second tick before refreshTable runs.
     scanResults = dataPool.getApNameList();
     resultCount = scanResults.size();

     // Creates all 21 reusable row views before the first refresh can run.
     for (int i = 0; i < 21; ++i)
     {
        rowViews[i] = new WidgetWifiTableRowUnknown(this); 
     }
     
     handler.postDelayed(new Runnable()
     {
        public void run()
        {
           // Rescheduling first keeps the 8-second cycle alive while the screen is hidden, because
           // only the work is skipped when visible is false.
           handler.postDelayed(this, 8000);

           if (visible == false) return;
           
           scanResults = dataPool.getApNameList();
           resultCount = scanResults.size();
           
           refreshTable();
        }
     }, 0);
     
     // The channel counts, recounted every 3 s, as the 5 GHz table schedules its own.
     handler.postDelayed(new ChTableRefreshTask(this), 0);
     
     // This header shows only until the first refresh, which removes all views and builds its own
     // header.
     WidgetWifiTableRowUnknown rowView = new WidgetWifiTableRowUnknown(this);
     rowView.colorText.setText("Color");
     rowView.bssidText.setText("SSID or AP Name");
     rowView.ssidText.setText("BSSID");
     rowView.channelText.setText("Ch");
     rowView.rssiText.setText("RSSI");
     tableLayout.addView(rowView);
  }
  
  @Override
  protected void onPause()
  {
     super.onPause();
     visible = false;
  }

  @Override
  public void onResume()
  {
     super.onResume();
     visible = true;
     
     dataPool.setCurrentView(globalDataPool.getWifiChTableViewId());
     
     // The filters are recounted on each resume; null or empty entries are stored but not counted.
     savedCount = 0;
     
     for (int i = 0; i < 6; ++i)
     {
        savedSsids[i] = dataPool.getFilterBssid(i);

        if (savedSsids[i] == null || savedSsids[i].length() < 1) continue;
          
        ++savedCount;
     }
     
  }
  
  @Override
  public void onStop()
  {
     super.onStop();
  }

  @Override
  protected void onDestroy()
  {
     // Passing null removes every pending callback and message on this handler, which stops both
     // repeating tasks.
     handler.removeCallbacksAndMessages(null);
     super.onDestroy();
  }

}
