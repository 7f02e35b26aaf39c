/*
 * Shows a replay session on a Google map: measurement rows from the application-wide
 * globalDataPool become colored circles, and analyzed call events become result icons. onCreate
 * fetches the pool from getApplication, builds the map, the count labels and a parameter spinner
 * whose items depend on getNetworkMode(). drawMarkers wipes the map and redraws it from the pool.
 * It reads selectedParameter to pick the measured column and threshold set, and reads the public
 * show flags to decide which event icons appear. The listeners, the handler and the background
 * task are all constructed with this activity, and onResume resets the event filters each time the
 * screen returns.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * Extends FragmentActivity so that getSupportFragmentManager can find the SupportMapFragment
 * declared in the layout.
 */
public class ResultMap extends FragmentActivity 
{
    /**
     * The numbering 0 to 4 lines up with the first five entries of resultLabels; the sixth label,
     * Pending, has no constant here.
     */
    final int stateNone = 0;
    final int stateSuccess = 1;
    final int stateTimeout = 2;
    final int stateFail = 3;
    final int stateDrop = 4;
    final int typeOne = 1;
    final int typeTwo = 2;
    
    /**
     * Items of the event filter dialog. Each index pairs with the same index of eventChecked, so
     * both arrays must keep six entries in the same order.
     */
    static final String[] resultLabels = 
    { "None", "Success", "Timeout", "Fail", "Drop", "Pending" };

    /**
     * Index order matches the selectedParameter numbering in drawMarkers when getNetworkMode() is 0. The LTE
     * and Wi-Fi arrays below play the same role for 1 and 2.
     */
    static final String[] wcdmaParameterNames = 
    { "None", "RSSI", "Ec/Io", "RSCP", "Throughput" };

    static final String[] lteParameterNames = 
    { "None", "RSSI", "RSRP", "RSRQ", "Throughput" };

    static final String[] wifiParameterNames = 
    { "None", "RSSI", "Throughput" };

    /**
     * Starting checks for the dialog's six items. Because it is static, every ResultMap instance
     * shares it and it outlives any one of them. onResume rewrites it to this same pattern: index
     * 0 false and the rest true.
     */
    static final boolean[] eventChecked = { false, true, true, true, true, true };

    /**
     * Set in onCreate from getApplication(). It is null before that, so no method that touches it
     * may run earlier.
     */
    globalDataPool dataPool = null;

    /**
     * Obtained from the map fragment in onCreate; drawMarkers clears and refills it.
     */
    GoogleMap map;
    /**
     * An invisible marker at (0, 0), added in onCreate so that currentMarker and
     * currentMarkerOptions are set before the first draw.
     */
    MarkerOptions initialMarkerOptions;

    /**
     * Position of the row being drawn. drawMarkers overwrites it for every row that parses, so
     * after a draw it holds the last parsed row.
     */
    LatLng currentLatLng;
    
    LinearLayout mapContainer;
    /**
     * Count labels, filled in onCreate from the pool's totals.
     */
    TextView wifiNameView, succCountView, timeoutCountView, failCountView, dropCountView, pendCountView;
    Button spareButton, captureButton, eventButton;
    boolean initialized = false;
    /**
     * Starts true, and onCreate sets it to false once the layout is in place.
     */
    boolean loading = true;

    /**
     * Written by drawMarkers for each row that parses; the starting 0 is replaced as soon as one
     * row parses.
     */
    double currentLongitude = 0.;
    double currentLatitude = 0.;
    boolean locationSet = false;
    Location currentLocation = null;
    
    String sessionId = "", sessionName = "";

	LocationManager locationManager = null;

	int counter = 0;
	ArrayList markerList = new ArrayList();
	
	String selectedName = "", selectedTitle = "";
	boolean showMarkers = true;
	boolean dialogShown = false;
	boolean updating = false;
	
	/**
	 * Last marker added to the map; each addMarker call in drawMarkers overwrites it.
	 */
	Marker currentMarker = null;
	/**
	 * Options for the marker being built. drawMarkers sets it for each circle and resets it to
	 * null at the start of each event row.
	 */
	MarkerOptions currentMarkerOptions = null;

	private int presetSmall = 130;
	private int presetLarge = 300;
	
    Spinner parameterSpinner;
    
    /**
     * Which value drawMarkers colors by, numbered as in the parameter name arrays. It starts at 1
     * to match the spinner's initial setSelection(1).
     */
    public int selectedParameter = 1;

    /**
     * Tracks whether the title bar progress indicator is shown and mirrors the last
     * setProgressBarIndeterminateVisibility call.
     */
    private boolean progressVisible = false;

    /**
     * Event filters read by drawMarkers. hideAll wins over the others: when it is true, no event
     * icon is drawn, whatever the per-kind flags say.
     */
    public boolean hideAll = false;
    public boolean showSuccess = true;
    public boolean showTimeout = true;
    public boolean showFail = true;
    public boolean showDrop = true;
    public boolean showPending = true;

    public int selectedIndex = -1;
    
    

    /**
     * The one Runnable handed to every thread that startBackgroundThread creates; the same
     * instance is reused for each call.
     */
    private Runnable backgroundTask = new BackgroundTask(this);

	/**
	 * Runs backgroundTask on a new thread named Background. Each call starts another thread, so
	 * two calls run the task twice at the same time.
	 */
	public final void startBackgroundThread() 
	{
		try 
		{
			// A null group puts the new thread in the group of the thread that creates it.
			Thread disThread = new Thread(null, backgroundTask, "Background");
			// Marked daemon, so this thread alone does not keep the VM running.
			disThread.setDaemon(true);
			disThread.start();
		} 
		catch (Exception e) 
		{
			// A failure to create or start the thread is only logged. The caller is not told, and
			// the task does not run.
			Log.i("Tel",
					"[ResultMap]" + "Thread disThread = new Thread(null, doBackgroundThreadProcessing Error : "
							+ e.getMessage());
		}
	}
	
	/**
	 * Rebuilds the whole map from the pool in two passes, measurement circles first and event
	 * icons second, so event icons are added after the circles. Each row has its own try, so one
	 * bad row is logged and skipped while the rest still draw.
	 */
	public final void drawMarkers() 
	{
		try 
		{
			// parseType, resultType and eventCode are used only by the event pass; colorValue and
			// value only by the circle pass.
			int parseType = 0, resultType = 0, eventCode = 0;
			int colorValue = 0;
			double value = 0.;
			
			String wcdma_rssi = "", throughput = "", wcdma_ecio = "";
			String longitude = "", event = "", wcdma_rscp = "", latitude = "", type = "";

			// Removes every marker, including the invisible one from onCreate, so repeated calls
			// do not stack old markers under new ones.
			map.clear();
			
			// measurement points, thinned out to about 400 markers
			ArrayList list = dataPool.getReplayList();
			int count = list.size();
			
			// interval works as a modulus: a row is drawn when i is a multiple of it. Each drawn
			// row sets interval to (int)acc, which is already past i, so the next drawn row is
			// exactly that value. With count = 1000, division is 2.5, and the drawn rows are 0, 1,
			// 3, 6, 8, 11, 13, 16 and so on, about every 2.5 rows, plus the last row, 999.
			int interval = 1;
			double division = 0;
			// At 400 rows or fewer, division stays 0 and interval stays 1, so every row is drawn.
			if( count <= 400 )
			    division = 0;
			else
			    division = (double)count / 400.0;
			// Because acc starts at 1, the second drawn row is row 1 whenever there are at least
			// two rows.
			double acc = 1;
			
			// Parameter 0 selects no measured value, so the circle pass is skipped entirely and
			// only event icons are drawn.
			if (selectedParameter != 0) 
			{
				for(int i=0; i<count; i++)
				{	    
				    // The first and last rows are always attempted, even when they are not
				    // multiples of interval.
				    if( (i == 0) || (i == (count-1)) || ( (i % interval) == 0) )
				    {
				        if( count > 400 )
				        {
				            // interval is advanced before the try below, so a row that fails to
				            // parse still moves the thinning forward and does not shift the later
				            // picks.
				            interval = (int)acc;
				            acc += division;
				        }
				        else
				            interval = 1;
				        try
				        {
				            
				        // In measurement rows, column 3 is read for parameter 1, columns 5 and 6
				        // for parameters 2 and 3 (only when getNetworkMode() is 0 or 1), 7 is longitude, 8
				        // latitude and 9 throughput. When getNetworkMode() is 2, only columns 3, 7, 8 and 9 are
				        // read. Any other getNetworkMode() value leaves the strings as they were.
				        switch(dataPool.getNetworkMode())
				        {
				            // The column strings are declared outside the loop, so a mode that
				            // does not read a column keeps the previous row's value in it. Mode 2
				            // never uses the Ec/Io and RSCP strings, so that has no effect there.
				            case 0:
				                wcdma_rssi = (String) ((ArrayList) list.get(i)).get(3);
			                    wcdma_ecio = (String) ((ArrayList) list.get(i)).get(5);
			                    wcdma_rscp = (String) ((ArrayList) list.get(i)).get(6);
			                    longitude = (String) ((ArrayList) list.get(i)).get(7);
			                    latitude = (String) ((ArrayList) list.get(i)).get(8);
			                    throughput = (String) ((ArrayList) list.get(i)).get(9);
				                break;
				            case 1:
				                wcdma_rssi = (String) ((ArrayList) list.get(i)).get(3);
			                    wcdma_ecio = (String) ((ArrayList) list.get(i)).get(5);
			                    wcdma_rscp = (String) ((ArrayList) list.get(i)).get(6);
			                    longitude = (String) ((ArrayList) list.get(i)).get(7);
			                    latitude = (String) ((ArrayList) list.get(i)).get(8);
			                    throughput = (String) ((ArrayList) list.get(i)).get(9);
				                break;
				            case 2:
				                wcdma_rssi = (String) ((ArrayList) list.get(i)).get(3);
				                longitude = (String) ((ArrayList) list.get(i)).get(7);
			                    latitude = (String) ((ArrayList) list.get(i)).get(8);
			                    throughput = (String) ((ArrayList) list.get(i)).get(9);
				                break;
				        }

            			// A missing column or a non-numeric coordinate throws to the row's catch,
            			// which skips only this row.
            			currentLongitude = Double.parseDouble(longitude);
            			currentLatitude = Double.parseDouble(latitude);
            			// LatLng takes latitude first, while the row stores longitude in column 7
            			// before latitude in column 8.
            			currentLatLng = new LatLng(currentLatitude, currentLongitude);
            			
            			// Only row 0 centers the camera, so if row 0 fails to parse, this pass
            			// does not move the camera at all. The event pass can move it again, and
            			// its move then wins.
            			if(i == 0)
    						map.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
            
            			// A local used only to carry this row's position and value; this method
            			// stores it nowhere.
            			MeasuredPoint measuredPoint = new MeasuredPoint(this);
            			measuredPoint.longitude = currentLongitude;
            			measuredPoint.latitude = currentLatitude;
    
            			switch(dataPool.getNetworkMode())
    				    {
    				        // In mode 1 the same columns back the LTE names list, so column 5
    				        // feeds its entry 2 and column 6 its entry 3.
    				        case 0:
    				        case 1:
        				        switch (selectedParameter) 
        				        {
            						case 1:
            							measuredPoint.value = dataPool.parseDoubleValue(wcdma_rssi);
            							break;
            						case 2:
            							measuredPoint.value = dataPool.parseDoubleValue(wcdma_ecio);
	
            							break;
            						case 3:
            							measuredPoint.value = dataPool.parseDoubleValue(wcdma_rscp);
	
            							break;
            						case 4:
            							measuredPoint.value = dataPool.parseDoubleValue(throughput);
            							break;
            						// Any other parameter gives value 0. No threshold case handles
            						// it either, so colorValue stays 0.
            						default:
            							measuredPoint.value = 0;
            							break;
            					}
            					break;
    				        // Mode 2 lists only RSSI and throughput, so parameter 2 reads the
    				        // throughput column here rather than Ec/Io. Parameters 3 and 4 fall to
    				        // the default and give value 0.
    				        case 2:
    				            switch (selectedParameter) 
        				        {
            						case 1:
            							measuredPoint.value = dataPool.parseDoubleValue(wcdma_rssi);
            							break;
            						case 2:
            							measuredPoint.value = dataPool.parseDoubleValue(throughput);
            							break;
            						default:
            							measuredPoint.value = 0;
            							break;
            					}
            					break;
				        }

            			value = measuredPoint.value;
            			// The icon switch further down maps codes 0 to 6 to icons. 0 is also what
            			// remains when no band matches, so such a value draws as circle_red.
            			colorValue = 0;
            
            			// The branches for getNetworkMode() values 0 and 1 use identical threshold sets per
            			// parameter. Keep them in step, or the same reading will color differently
            			// between the two.
            			if( dataPool.getNetworkMode() == 1 )
            			{
                            // Parameters pick threshold sets out of numeric order: 1 uses Legend0,
                            // 2 uses Legend3, 3 uses Legend4 and 4 uses Legend2.
                            switch(selectedParameter)
        				    {
        				        case 1:
        				            colorValue = 0;
	                            
                                    // Band 0 is open above (value at or over its min), bands 1 to
                                    // 5 are half-open from min up to but not including max, and
                                    // band 6 is open below. The first match wins. With a band 0
                                    // min of 10 and band 1 running from 5 to 10, a value of 10
                                    // takes band 0 and 7 takes band 1. A value in a gap between
                                    // bands matches nothing and keeps colorValue 0.
                                    if ( value >= dataPool.getLegend0Min(0))
                                        colorValue = dataPool.getLegend0Color(0);
                                    else if ( dataPool.getLegend0Min(1) <= value && value < dataPool.getLegend0Max(1))
                                        colorValue = dataPool.getLegend0Color(1);
	                            
                                    else if( dataPool.getLegend0Min(2) <= value && value < dataPool.getLegend0Max(2) )
                                        colorValue = dataPool.getLegend0Color(2);
                                    else if( dataPool.getLegend0Min(3) <= value && value < dataPool.getLegend0Max(3) )
                                        colorValue = dataPool.getLegend0Color(3);
	                            
                                    else if( dataPool.getLegend0Min(4) <= value && value < dataPool.getLegend0Max(4) )
                                        colorValue = dataPool.getLegend0Color(4);
                                    else if( dataPool.getLegend0Min(5) <= value && value < dataPool.getLegend0Max(5) )
                                        colorValue = dataPool.getLegend0Color(5);
	                            
                                    else
                                    {
                                        // Band 6 checks only its upper bound, so it catches
                                        // anything below its max that bands 0 to 5 missed.
                                        if( value < dataPool.getLegend0Max(6) )
                                            colorValue =  dataPool.getLegend0Color(6);
                                    }
	                            
                                    break;
				                case 2:
	                            
                                    if ( value >= dataPool.getLegend3Min(0))
                                        colorValue = dataPool.getLegend3Color(0);
                                    else if ( dataPool.getLegend3Min(1) <= value && value < dataPool.getLegend3Max(1))
                                        colorValue = dataPool.getLegend3Color(1);
	                            
                                    else if( dataPool.getLegend3Min(2) <= value && value < dataPool.getLegend3Max(2) )
                                        colorValue = dataPool.getLegend3Color(2);
                                    else if( dataPool.getLegend3Min(3) <= value && value < dataPool.getLegend3Max(3) )
                                        colorValue = dataPool.getLegend3Color(3);
	                            
                                    else if( dataPool.getLegend3Min(4) <= value && value < dataPool.getLegend3Max(4) )
                                        colorValue = dataPool.getLegend3Color(4);
                                    else if( dataPool.getLegend3Min(5) <= value && value < dataPool.getLegend3Max(5) )
                                        colorValue = dataPool.getLegend3Color(5);
	                            
                                    else
                                    {
                                        if( value < dataPool.getLegend3Max(6) )
                                            colorValue =  dataPool.getLegend3Color(6);
                                    }
	                            
                                    break;
				                case 3:
	                            
                                    if ( value >= dataPool.getLegend4Min(0))
                                        colorValue = dataPool.getLegend4Color(0);
                                    else if ( dataPool.getLegend4Min(1) <= value && value < dataPool.getLegend4Max(1))
                                        colorValue = dataPool.getLegend4Color(1);
	                            
                                    else if( dataPool.getLegend4Min(2) <= value && value < dataPool.getLegend4Max(2) )
                                        colorValue = dataPool.getLegend4Color(2);
                                    else if( dataPool.getLegend4Min(3) <= value && value < dataPool.getLegend4Max(3) )
                                        colorValue = dataPool.getLegend4Color(3);
	                            
                                    else if( dataPool.getLegend4Min(4) <= value && value < dataPool.getLegend4Max(4) )
                                        colorValue = dataPool.getLegend4Color(4);
                                    else if( dataPool.getLegend4Min(5) <= value && value < dataPool.getLegend4Max(5) )
                                        colorValue = dataPool.getLegend4Color(5);
	                            
                                    else
                                    {
                                        if( value < dataPool.getLegend4Max(6) )
                                            colorValue =  dataPool.getLegend4Color(6);
                                    }
	                            
                                    break;
                                case 4:
		                            
                                    if ( value >= dataPool.getLegend2Min(0))
                                        colorValue = dataPool.getLegend2Color(0);
                                    else if ( dataPool.getLegend2Min(1) <= value && value < dataPool.getLegend2Max(1))
                                        colorValue = dataPool.getLegend2Color(1);
		                            
                                    else if( dataPool.getLegend2Min(2) <= value && value < dataPool.getLegend2Max(2) )
                                        colorValue = dataPool.getLegend2Color(2);
                                    else if( dataPool.getLegend2Min(3) <= value && value < dataPool.getLegend2Max(3) )
                                        colorValue = dataPool.getLegend2Color(3);
		                            
                                    else if( dataPool.getLegend2Min(4) <= value && value < dataPool.getLegend2Max(4) )
                                        colorValue = dataPool.getLegend2Color(4);
                                    else if( dataPool.getLegend2Min(5) <= value && value < dataPool.getLegend2Max(5) )
                                        colorValue = dataPool.getLegend2Color(5);
		                            
                                    else
                                    {
                                        if( value < dataPool.getLegend2Max(6) )
                                            colorValue =  dataPool.getLegend2Color(6);
                                    }
		                            
                                    break;
                            }
                        }
            			else if(dataPool.getNetworkMode()==0)
            			{
    				        switch(selectedParameter)
        				    {
        				        case 1:
        				            colorValue = 0;
	    
                                    if ( value >= dataPool.getLegend0Min(0))
                                        colorValue = dataPool.getLegend0Color(0);
                                    else if ( dataPool.getLegend0Min(1) <= value && value < dataPool.getLegend0Max(1))
                                        colorValue = dataPool.getLegend0Color(1);

                                    else if( dataPool.getLegend0Min(2) <= value && value < dataPool.getLegend0Max(2) )
                                        colorValue = dataPool.getLegend0Color(2);
                                    else if( dataPool.getLegend0Min(3) <= value && value < dataPool.getLegend0Max(3) )
                                        colorValue = dataPool.getLegend0Color(3);

                                    else if( dataPool.getLegend0Min(4) <= value && value < dataPool.getLegend0Max(4) )
                                        colorValue = dataPool.getLegend0Color(4);
                                    else if( dataPool.getLegend0Min(5) <= value && value < dataPool.getLegend0Max(5) )
                                        colorValue = dataPool.getLegend0Color(5);

                                    else
                                    {
                                        if( value < dataPool.getLegend0Max(6) )
                                            colorValue =  dataPool.getLegend0Color(6);
                                    }

                                    break;
        				        case 2:

                                    if ( value >= dataPool.getLegend3Min(0))
                                        colorValue = dataPool.getLegend3Color(0);
                                    else if ( dataPool.getLegend3Min(1) <= value && value < dataPool.getLegend3Max(1))
                                        colorValue = dataPool.getLegend3Color(1);

                                    else if( dataPool.getLegend3Min(2) <= value && value < dataPool.getLegend3Max(2) )
                                        colorValue = dataPool.getLegend3Color(2);
                                    else if( dataPool.getLegend3Min(3) <= value && value < dataPool.getLegend3Max(3) )
                                        colorValue = dataPool.getLegend3Color(3);

                                    else if( dataPool.getLegend3Min(4) <= value && value < dataPool.getLegend3Max(4) )
                                        colorValue = dataPool.getLegend3Color(4);
                                    else if( dataPool.getLegend3Min(5) <= value && value < dataPool.getLegend3Max(5) )
                                        colorValue = dataPool.getLegend3Color(5);

                                    else
                                    {
                                        if( value < dataPool.getLegend3Max(6) )
                                            colorValue =  dataPool.getLegend3Color(6);
                                    }

                                    break;
        				        case 3:

                                    if ( value >= dataPool.getLegend4Min(0))
                                        colorValue = dataPool.getLegend4Color(0);
                                    else if ( dataPool.getLegend4Min(1) <= value && value < dataPool.getLegend4Max(1))
                                        colorValue = dataPool.getLegend4Color(1);

                                    else if( dataPool.getLegend4Min(2) <= value && value < dataPool.getLegend4Max(2) )
                                        colorValue = dataPool.getLegend4Color(2);
                                    else if( dataPool.getLegend4Min(3) <= value && value < dataPool.getLegend4Max(3) )
                                        colorValue = dataPool.getLegend4Color(3);

                                    else if( dataPool.getLegend4Min(4) <= value && value < dataPool.getLegend4Max(4) )
                                        colorValue = dataPool.getLegend4Color(4);
                                    else if( dataPool.getLegend4Min(5) <= value && value < dataPool.getLegend4Max(5) )
                                        colorValue = dataPool.getLegend4Color(5);

                                    else
                                    {
                                        if( value < dataPool.getLegend4Max(6) )
                                            colorValue =  dataPool.getLegend4Color(6);
                                    }

                                    break;
                                case 4:

                                    if ( value >= dataPool.getLegend2Min(0))
                                        colorValue = dataPool.getLegend2Color(0);
                                    else if ( dataPool.getLegend2Min(1) <= value && value < dataPool.getLegend2Max(1))
                                        colorValue = dataPool.getLegend2Color(1);

                                    else if( dataPool.getLegend2Min(2) <= value && value < dataPool.getLegend2Max(2) )
                                        colorValue = dataPool.getLegend2Color(2);
                                    else if( dataPool.getLegend2Min(3) <= value && value < dataPool.getLegend2Max(3) )
                                        colorValue = dataPool.getLegend2Color(3);

                                    else if( dataPool.getLegend2Min(4) <= value && value < dataPool.getLegend2Max(4) )
                                        colorValue = dataPool.getLegend2Color(4);
                                    else if( dataPool.getLegend2Min(5) <= value && value < dataPool.getLegend2Max(5) )
                                        colorValue = dataPool.getLegend2Color(5);

                                    else
                                    {
                                        if( value < dataPool.getLegend2Max(6) )
                                            colorValue =  dataPool.getLegend2Color(6);
                                    }
		                            
                                    break;
                            }
            			}
                        else if(dataPool.getNetworkMode()==2)
                        {
    				        // Mode 2 handles only parameters 1 and 2; with 3 or 4 no case matches
    				        // and colorValue stays 0.
    				        switch(selectedParameter)
        				    {
        				        case 1:
        				            colorValue = 0;
	    
                                    if ( value >= dataPool.getLegend0Min(0))
                                        colorValue = dataPool.getLegend0Color(0);
                                    else if ( dataPool.getLegend0Min(1) <= value && value < dataPool.getLegend0Max(1))
                                        colorValue = dataPool.getLegend0Color(1);

                                    else if( dataPool.getLegend0Min(2) <= value && value < dataPool.getLegend0Max(2) )
                                        colorValue = dataPool.getLegend0Color(2);
                                    else if( dataPool.getLegend0Min(3) <= value && value < dataPool.getLegend0Max(3) )
                                        colorValue = dataPool.getLegend0Color(3);

                                    else if( dataPool.getLegend0Min(4) <= value && value < dataPool.getLegend0Max(4) )
                                        colorValue = dataPool.getLegend0Color(4);
                                    else if( dataPool.getLegend0Min(5) <= value && value < dataPool.getLegend0Max(5) )
                                        colorValue = dataPool.getLegend0Color(5);

                                    else
                                    {
                                        if( value < dataPool.getLegend0Max(6) )
                                            colorValue =  dataPool.getLegend0Color(6);
                                    }

                                    break;
        				        case 2:

                                    // When getNetworkMode() is 2, parameter 2 is throughput and uses the same
                                    // threshold set as parameter 4 in the other branches, so
                                    // throughput shares one color scale across all three.
                                    if ( value >= dataPool.getLegend2Min(0))
                                        colorValue = dataPool.getLegend2Color(0);
                                    else if ( dataPool.getLegend2Min(1) <= value && value < dataPool.getLegend2Max(1))
                                        colorValue = dataPool.getLegend2Color(1);

                                    else if( dataPool.getLegend2Min(2) <= value && value < dataPool.getLegend2Max(2) )
                                        colorValue = dataPool.getLegend2Color(2);
                                    else if( dataPool.getLegend2Min(3) <= value && value < dataPool.getLegend2Max(3) )
                                        colorValue = dataPool.getLegend2Color(3);

                                    else if( dataPool.getLegend2Min(4) <= value && value < dataPool.getLegend2Max(4) )
                                        colorValue = dataPool.getLegend2Color(4);
                                    else if( dataPool.getLegend2Min(5) <= value && value < dataPool.getLegend2Max(5) )
                                        colorValue = dataPool.getLegend2Color(5);

                                    else
                                    {
                                        if( value < dataPool.getLegend2Max(6) )
                                            colorValue =  dataPool.getLegend2Color(6);
                                    }

                                    break;
                            }
                        }
		
            			// Codes 0 to 6 pick the red, yellow, green, sky, blue, purple and black
            			// circles. Any other code, such as a legend color outside that range, also
            			// gets black.
            			switch (colorValue) {
    						case 0:
    							currentMarkerOptions = new MarkerOptions().position(currentLatLng)
    									.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_red));
    							break;
    						case 1:
    							currentMarkerOptions = new MarkerOptions().position(currentLatLng)
    									.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_yellow));
    							break;
    						case 2:
    							currentMarkerOptions = new MarkerOptions().position(currentLatLng)
    									.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_green));
    							break;
    						case 3:
    							currentMarkerOptions = new MarkerOptions().position(currentLatLng)
    									.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_sky));
    							break;
    						case 4:
    							currentMarkerOptions = new MarkerOptions().position(currentLatLng)
    									.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_blue));
    							break;
    						case 5:
    							currentMarkerOptions = new MarkerOptions().position(currentLatLng)
    									.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_purple));
    							break;
    						case 6:
    							currentMarkerOptions = new MarkerOptions().position(currentLatLng)
    									.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
    							break;
    						default:
    							currentMarkerOptions = new MarkerOptions().position(currentLatLng)
    									.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
    							break;
            			}
		
            			// The circle is added even when no band matched. Every row that reaches
            			// this line shows a circle, and currentMarker ends up referring to it.
            			currentMarker = map.addMarker(currentMarkerOptions);
				        }
				        catch (Exception e)
				        {
				            // Only the row index is logged; the exception itself is dropped.
				            Log.i("Tel", "[ResultMap]" + " skipped measurement row " + i);
				        }
				    }
				}
			}

			// event 목록 가져오기
			ArrayList tempVector2 = dataPool.getAnalyzedCallEvents();
			// Event rows are drawn whether or not selectedParameter is 0, and without thinning:
			// every row gets its own try.
			count = tempVector2.size();
            
			for (int i = 0; i < count; i++) 
			{
				resultType = 0;
				// Reset for each row, so a hidden or unmapped event cannot reuse the previous
				// row's options and draw a second icon at the old spot.
				currentMarkerOptions = null;
				try
				{
				
				// Event rows have their own layout: column 1 is the event type, 3 the event code,
				// 4 longitude and 5 latitude.
				type = (String) ((ArrayList) tempVector2.get(i)).get(1);
				event = (String) ((ArrayList) tempVector2.get(i)).get(3);
				longitude = (String) ((ArrayList) tempVector2.get(i)).get(4);
				latitude = (String) ((ArrayList) tempVector2.get(i)).get(5);
				
				currentLongitude = Double.parseDouble(longitude);
    			currentLatitude = Double.parseDouble(latitude);
    			currentLatLng = new LatLng(currentLatitude, currentLongitude);

    			// As in the circle pass, only row 0 moves the camera. When that event row parses,
    			// this move comes last and decides the final view.
    			if(i == 0)
					map.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
    			
    			MeasuredPoint measuredPoint = new MeasuredPoint(this);
    			measuredPoint.longitude = currentLongitude;
    			measuredPoint.latitude = currentLatitude;

				// A non-numeric type or code throws to the row's catch, which skips only this
				// event.
				parseType = Integer.parseInt(type);
				eventCode = Integer.parseInt(event);
		
				// resultType: 0 success, 1 drop, 2 fail, 3 pending, 4 timeout, 5 no marker
				switch (parseType) 
				{
					// For example, type 1 with code 7 gives resultType 1, a drop icon, and type 0
					// with code 5 gives success. A type outside 0 to 3 matches no case and keeps
					// the 0 set at the top of the loop, so it draws as a success.
					case 0:
                        switch( eventCode )
                        {
                            case 2:
                                resultType = 1;
                                break;
                            case 3:
                                resultType = 2;
                                break;
                            case 5:
                                resultType = 0;
                                break;
                            default:
                                resultType = 5;
                        }
                        
                        break;
					// Type 1 is the only type with a pending result (code 10) or a timeout (code
					// 4). Its codes 5 and 6 both count as a fail.
					case 1:
					    switch( eventCode )
						{
					        case 3:
	                            resultType = 0;
                                break;
                            case 4:
	                            resultType = 4;
	                            break;
                            case 5:
	                            resultType = 2;
	                            break;
                            case 6:
	                            resultType = 2;
	                            break;
                            case 7:
	                            resultType = 1;
	                            break;
                            case 10:
                                resultType = 3;
                                break;
                            default:
	                            resultType = 5;
                        }  
                        break;
					// Types 2 and 3 use identical code tables, in which both 3 and 4 mean success.
					case 2:
                        switch( eventCode )
                        {
                            case 3:
                                resultType = 0;
                                break;
                            case 4:
                                resultType = 0;
                                break;
                            case 5:
                                resultType = 2;
                                break;
                            case 7:
                                resultType = 1;
                                break;
                            default:
                                resultType = 5;
                        }
                        
						break;
					case 3:
					    switch( eventCode )
                        {
                            case 3:
                                resultType = 0;
                                break;
                            case 4:
                                resultType = 0;
                                break;
                            case 5:
                                resultType = 2;
                                break;
                            case 7:
                                resultType = 1;
                                break;
                            default:
                                resultType = 5;
                        }
                        
						break;
				}

				// resultType numbers are not the indices of resultLabels: here 1 is drop and 4 is
				// timeout, while in resultLabels index 1 is Success and 4 is Drop. Any change must
				// keep each case tied to its own show flag.
				switch (resultType) 
				{
					case 0:
					    if( (hideAll == false) && (showSuccess == true) )
					    {
    						currentMarkerOptions = new MarkerOptions().position(currentLatLng)
    								.icon(BitmapDescriptorFactory.fromResource(R.drawable.succ));
					    }
						break;
					case 1:
					    if( (hideAll == false) && (showDrop == true) )
					    {
    						currentMarkerOptions = new MarkerOptions().position(currentLatLng)
    								.icon(BitmapDescriptorFactory.fromResource(R.drawable.drop));
					    }
						break;
					case 2:
					    if( (hideAll == false) && (showFail == true) )
					    {
    						currentMarkerOptions = new MarkerOptions().position(currentLatLng)
    								.icon(BitmapDescriptorFactory.fromResource(R.drawable.fail));
					    }
						break;
					case 3:
					    if( (hideAll == false) && (showPending == true) )
					    {
    						currentMarkerOptions = new MarkerOptions().position(currentLatLng)
    								.icon(BitmapDescriptorFactory.fromResource(R.drawable.pend));
					    }
						break;
					case 4:
					    if( (hideAll == false) && (showTimeout == true) )
					    {
    						currentMarkerOptions = new MarkerOptions().position(currentLatLng)
    								.icon(BitmapDescriptorFactory.fromResource(R.drawable.timeout));
					    }
						break;
					default:
						break;
				}

				// Null means the result had no icon (resultType 5) or its filter was off.
				if (currentMarkerOptions != null)
					currentMarker = map.addMarker(currentMarkerOptions);
				}
				catch (Exception e)
				{
					Log.i("Tel", "[ResultMap]" + " skipped event row " + i);
				}
			}
			
		} 
		catch (Exception e) 
		{
			// Reached when something outside the per-row tries throws, such as a null map or a
			// null list from the pool. Markers added before that point stay on the map.
			Log.i("Tel", "[ResultMap]" +  "BsExcelOpen() of ResultMapMarker_s...");
		}

		// This runs after the try, so the pause and the setDrawingMarkers(false) call happen whether
		// drawing finished or threw. The sleep blocks the calling thread for 500 ms.
		SystemClock.sleep(500);
		dataPool.setDrawingMarkers(false);
	}

    /**
     * Built during field initialization, before onCreate runs, and given this activity.
     */
    Handler uiHandler = new MessageHandler(this);

    /**
     * One listener instance is attached to both the capture button and the event button in
     * onCreate.
     */
    View.OnClickListener clickListener = new ButtonClickListener(this);
    
	/**
	 * Shows the filter dialog with resultLabels as its items and eventChecked as their starting
	 * checks. Item clicks go to EventChoiceListener and OK goes to EventOkListener. show() returns
	 * at once without waiting for the user.
	 */
	public final void showEventListDialog()
    {
        AlertDialog logDialog = new AlertDialog.Builder(this)
            .setTitle("Event List")
            .setMultiChoiceItems(resultLabels, eventChecked,
                    new EventChoiceListener(this))
            .setNeutralButton("OK", new EventOkListener(this)).show();
    }
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
		// The cast requires the application object to be a globalDataPool; otherwise it throws
		// ClassCastException and onCreate fails.
		dataPool = (globalDataPool) getApplication();
		
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been set.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.result_map_hd);
    
        // progressVisible is still false here, so the progress indicator starts hidden during
        // setup.
        setProgressBarIndeterminateVisibility(progressVisible);
        
        loading = false;
        
        mapContainer = (LinearLayout)findViewById(R.id.map_container);
        wifiNameView = (TextView)findViewById(R.id.tv_wifi_name);
        
        eventButton = (Button)findViewById(R.id.btn_report);
        captureButton = (Button)findViewById(R.id.btn_capture);
	    captureButton.setOnClickListener(clickListener);
	    eventButton.setOnClickListener(clickListener);
	    
	    parameterSpinner = (Spinner)findViewById(R.id.sp_parameter); 
        
        // The texts from the layout are overwritten in code: the report button reads Event, and
        // the Wi-Fi name view reads Report.
        eventButton.setText("Event");
	    wifiNameView.setText("Report");
	    
        //== google map fragment
    	map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    	// If the map fragment or its map is null, the line above leaves map unusable and this call
    	// throws NullPointerException.
    	map.getUiSettings().setZoomControlsEnabled(true);
    	
    	// Zoom is set once here. drawMarkers only recenters with newLatLng, which keeps the
    	// current zoom level.
    	map.moveCamera(CameraUpdateFactory.zoomTo(16f));
    	
    	LatLng origin = new LatLng(0., 0.);
    	
    	initialMarkerOptions = new MarkerOptions().visible(false).position(origin).icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_red));   
    	currentMarker = map.addMarker(initialMarkerOptions);
    	currentMarkerOptions = initialMarkerOptions;
    	
    	succCountView = (TextView) findViewById(R.id.tv_Succ);
        timeoutCountView = (TextView) findViewById(R.id.tv_Timeout);
        failCountView = (TextView) findViewById(R.id.tv_fail);
        dropCountView = (TextView) findViewById(R.id.tv_drop);
        pendCountView = (TextView) findViewById(R.id.tv_pend);
        
        // Each count is shown with a leading space; for example, 12 is shown as a space followed
        // by 12.
        String success = String.format(" %d", dataPool.getSuccessCount());
        succCountView.setText(success);
    
        String timeout = String.format(" %d", dataPool.getTimeoutCount());
        timeoutCountView.setText(timeout);
    
        String fail = String.format(" %d", dataPool.getReportFailCount());
        failCountView.setText(fail);
    
        String drop = String.format(" %d", dataPool.getDropCount());
        dropCountView.setText(drop);
    
        String pending = String.format(" %d", dataPool.getPendingCount());
        pendCountView.setText(pending);
        
        ArrayAdapter<CharSequence> adapter = null;
        // getNetworkMode() must be 0, 1 or 2. Any other value leaves adapter null, and setDropDownViewResource
        // throws.
        switch(dataPool.getNetworkMode())
        {
            // Each mode loads its own spinner item array. The item order there must match the
            // parameter numbers that drawMarkers uses for that mode.
            case 0:
                // Create an ArrayAdapter using the string array and a default spinner layout
                adapter = ArrayAdapter.createFromResource(this,
                        R.array.arr_str_Replay_types, android.R.layout.simple_spinner_item);
                break;
            case 1:
                adapter = ArrayAdapter.createFromResource(this,
                        R.array.arr_str_Replay_lte_types, android.R.layout.simple_spinner_item);
                break;
            case 2:
                adapter = ArrayAdapter.createFromResource(this,
                        R.array.arr_str_Replay_wifi_types, android.R.layout.simple_spinner_item);
                break;
        }
        
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Apply the adapter to the spinner
        parameterSpinner.setAdapter(adapter);
        // Item 1 matches the initial selectedParameter of 1, so the spinner and the field agree
        // before any selection is made.
        parameterSpinner.setSelection(1);
        
        // Flips progressVisible to true, so the indeterminate progress indicator shows once setup
        // is done.
        progressVisible = !progressVisible;
        setProgressBarIndeterminateVisibility(progressVisible);

        // The listener is attached last, after the adapter and the initial selection are in place.
        parameterSpinner.setOnItemSelectedListener(new ParameterSelectListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {        
        // Only the first down event of Back opens the dialog. Held-key repeats have a repeat count
        // above 0 and go to the default handling, so one press shows one dialog.
        if(keyCode == KeyEvent.KEYCODE_BACK  && event.getRepeatCount() == 0)
        {
            // startTracking marks the press so the matching key-up is delivered as a tracked
            // event.
            event.startTracking();
            
			AlertDialog.Builder exitDlg = new AlertDialog.Builder(ResultMap.this);
			exitDlg.setTitle("Analysis Close");
			exitDlg.setMessage("Do you want analysis close?");
			exitDlg.setPositiveButton("OK", new ExitConfirmListener(this) );
			exitDlg.setNegativeButton("Cancel", new ExitCancelListener(this));
			exitDlg.create().show();
			// Returning true consumes the press, so the default Back handling does not run on key
			// down.
			return true;
        }
            
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) 
    {
        // Every released key code is forwarded here. Back then stops, since its dialog decides
        // whether to close; other keys go on to the default handling.
        dataPool.setReleasedKeyCode(keyCode);
        // Without this return, the default key-up handling for a tracked Back press would call
        // onBackPressed and finish the activity beneath the open dialog.
        if(keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() 
    {

        // This is paired with setActivityPaused(false) in onResume, and it runs before super.onPause.
        dataPool.setActivityPaused(true);

        super.onPause();
    }

    @Override
    public void onResume() 
    {
    	super.onResume();
    	
        Log.i("Tel", "[ResultMap]" + " onResume()...");
        
        dataPool.setActivityPaused(false);
        
        // Every return to the foreground resets all event filters and their dialog checkboxes to
        // visible, so filter choices do not survive a pause.
        hideAll = false;
        showSuccess = true;
        showTimeout = true;
        showFail = true;
        showDrop = true;
        showPending = true;
        for (int k = 0; k < eventChecked.length; k++)
            eventChecked[k] = (k != 0);

        // Portrait is requested on every resume. If the screen is in landscape at that moment, the
        // system rotates it and may recreate the activity, which runs onCreate again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
