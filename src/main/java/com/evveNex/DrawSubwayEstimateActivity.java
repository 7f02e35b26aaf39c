/*
 * Drives a route-walking screen: loadStationData parses a city's station file into line records,
 * buildLineIndex and the two region loaders turn them into dialog choices, buildRoute turns a
 * start and end into an ordered stop list in routeStops, and nextSegment walks it pair by pair,
 * passing each pair's coordinates to the drawing view and recording positions in the data pool.
 * For loop and branch cases in the "seoul" data, buildRoute only opens a choice dialog, and the
 * addLine* and addRouteBranch helpers append such walks to routeStops. Other methods fill the
 * legend, call-statistics and Wi-Fi panels from the same pool.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class DrawSubwayEstimateActivity extends Activity implements View.OnTouchListener
{
	/**
	 * Animation surface: nextSegment feeds it each segment's endpoints and starts it, and
	 * stopSegment blocks on its waitUntilDone.
	 */
	DrawSubwayEstimateView drawView;
	/**
	 * The Application object, cast to globalDataPool in onCreate; it supplies every statistic
	 * shown here and receives the recorded positions.
	 */
	globalDataPool appData;
	/**
	 * Holds the most recently created instance; it is assigned in onCreate.
	 */
	public static Context appContext;
	/**
	 * Static and volatile, so a write is visible to other threads at once; nextSegment clears it
	 * and stopSegment sets it before waiting on the view.
	 */
	public static volatile boolean stopRequested = false;
	
	/**
	 * setPanelState shows one of these two panels and hides the other.
	 */
	private LinearLayout startPanel;
	private LinearLayout stopPanel;
	private Button startButton;
	private Button stopButton;

	/**
	 * Legend type picker; onCreate gives it an adapter chosen by device model, and onResume may
	 * move its selection.
	 */
	Spinner parameterSpinner = null;
	/**
	 * Only selectCityButton starts enabled (see onCreate); nextSegment overwrites the start and
	 * end buttons' text with the current segment's labels.
	 */
	Button selectCityButton;
	Button selectLineButton;
	Button selectStartButton;
	Button selectEndButton;
	
	/**
	 * Shown or hidden by toggleMovePanel according to the pool's plan-move mode.
	 */
	LinearLayout movePanel = null;
	Button cancelButton = null;
	Button okButton = null;
	
	Button statisticsButton;
	Button rfParametersButton;
	RelativeLayout callStats1Layout;
	LinearLayout rfParametersLayout;
	RelativeLayout callStats2Layout;
	LinearLayout threeGInfoLayout;
	LinearLayout lteInfoLayout;
	LinearLayout threeGInfo1Layout;
	LinearLayout lteInfo1Layout;
	
	final int modeZero = 0;
	final int modeOne = 1;
	final int modeTwo = 2;
	final int modeThree = 3;
	final int modeFour = 4;
	final int modeFive = 5;
	final int modeSix = 6;
	final int modeSeven = 7;
	final int modeEight = 8;
	
	/**
	 * Seven swatches, indexed 0 to 6, one per legend level; updateStatisticsView colors each one
	 * from the pool's color code for that level.
	 */
	TextView legendColorViews[] = new TextView[7];
	TextView legendText1;
	TextView legendText2;
	TextView legendText3;
	 
	// Call statistics views
	TextView callKindText;
	TextView totalCountText;
	TextView idleText;
	TextView setupText;
	TextView trafficText;
	TextView callStateText;
	TextView tryCountText;
	TextView successText;
	TextView timeoutText;
	TextView dropText;
	TextView failText;
	TextView pendingText;
	TextView throughputText;
	TextView fileInfoTitleText;
	TextView fileInfoText;
	TextView graphTitle1Text;
	TextView graphTitle2Text;
	TextView graphTitle3Text;
	TextView graphTitle4Text;
	TextView graphTitle5Text;
	TextView graphTitle6Text;
	TextView graphTitle7Text;
	TextView graphTitle8Text;
	TextView graphTitle9Text;
	TextView graphValue1Text;
	TextView graphValue2Text;
	TextView graphValue3Text;
	TextView graphValue4Text;
	TextView graphValue5Text;
	TextView graphValue6Text;
	TextView graphValue7Text;
	TextView graphValue8Text;
	TextView graphValue9Text;
	
	TextView wifiSsidTitle;
    TextView wifiBssidTitle;
    TextView wifiAuthTitle;
    TextView wifiFreqTitle;
    TextView wifiSiteInfo2Title;
    TextView wifiSsidValue;
    TextView wifiBssidValue;
    TextView wifiAuthValue;
    TextView wifiFreqValue;
    TextView wifiSiteInfo2Value;
	
	String cityName;
	boolean hasRoute = false;
	boolean testStarted = false;
	/**
	 * One ItemRecord per line, parsed by loadStationData; its items are SignalSample stations in
	 * file order, and id / 10 is the group key used throughout this class.
	 */
	ArrayList lines = new ArrayList();
	/**
	 * Parallel to lineRegionCodes: entry i is the name of the group whose key is
	 * lineRegionCodes[i]; both are filled by buildLineIndex.
	 */
	List lineNames = new ArrayList();
	/**
	 * Fixed at 20 slots, so buildLineIndex can record at most 20 distinct groups.
	 */
	int[] lineRegionCodes = new int[20];
	/**
	 * Parallel lists for the start dialog: stationNames[i] is a label and stationEntries[i] its
	 * holder (station, index within its own line, line id).
	 */
	List stationNames = new ArrayList();
	List stationEntries = new ArrayList();
	/**
	 * Same pairing as the station lists, used by the end dialog.
	 */
	List destinationNames = new ArrayList();
	List destinationEntries = new ArrayList();
	List regionNames = new ArrayList();
	List regionEntries = new ArrayList();
	/**
	 * Stops to walk, in order. buildRoute clears it; the addLine* and addRouteBranch helpers only
	 * append, so they depend on an earlier clear. The helpers number stopIndex from 0 along the
	 * walk, while the shortest-path branch of buildRoute keeps each station's index within its own
	 * line.
	 */
	List routeStops = new ArrayList();
	/**
	 * The pair currently being animated; nextSegment replaces both with references taken from
	 * routeStops.
	 */
	ResponseHolder segmentStart = new ResponseHolder();
	ResponseHolder segmentEnd = new ResponseHolder();
	ResponseHolder tempStart = new ResponseHolder();
	ResponseHolder tempEnd = new ResponseHolder();
	/**
	 * Position in routeStops where the next segment starts; buildRoute resets it to 0 and
	 * nextSegment advances it.
	 */
	int segmentIndex;
	int selectedCount;
	final String noneText = new String("None");
	int selectedMode = modeOne;
	String lastCity = null;
	int selectedRegion = 0;
	
	int currentLegendMode = modeOne;
	int previousLegendMode = modeOne;
	
	/**
	 * Copied from the current segment's stepSize and sampleCount by nextSegment; stopSegment
	 * reports the end pair.
	 */
	double startLongitude = 0.0;
	double startLatitude = 0.0;
	double endLongitude = 0.0;
	double endLatitude = 0.0;
	
	/**
	 * Set to 1 by the first showStartPrompt call; while it stays 1, the prompt is not shown again.
	 */
	int promptShown = 0;
	boolean pendingRefresh = false;
	boolean segmentActive = false;
	
	boolean connectionChecked = false;
	int lastStatus = 0;
	
	String statusTextA = "";
	String statusTextB = "";
	String statusTextC = "";
	String statusTextD = "";
	String statusTextE = "";
	
	String defaultValue = "0";
	
	/**
	 * Scratch holder that updateWifiInfo refills on each call.
	 */
	public WifiInfo2 wifiInfo = new WifiInfo2();
	
	int listLimit = 10;
	
	String emptySsid = "-";
	String emptyBssid = "-";
	
	boolean panelToggled = false;
	
	/**
	 * Opens a list dialog and passes the chosen option to StationChoiceListener, together with the
	 * type code and both endpoints. show() returns immediately, so the caller carries on before
	 * any option is picked.
	 */
	private void showRouteChoice(int type, CharSequence title, CharSequence[] options,
			ResponseHolder start, ResponseHolder end) {
		AlertDialog.Builder chooser = new AlertDialog.Builder(this);
		chooser.setTitle(title);
		chooser.setItems(options, new StationChoiceListener(this, options, type, start, end));
		chooser.create().show();
	}
	
	/**
	 * true shows the stop panel and hides the start panel; false does the opposite.
	 */
	private void setPanelState(boolean isRunning) {
		if (isRunning) {
			startPanel.setVisibility(View.GONE);
			stopPanel.setVisibility(View.VISIBLE);
		} else {
			startPanel.setVisibility(View.VISIBLE);
			stopPanel.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Reduces a capability string to a single bracketed label; e.g. "[WPA2-PSK-CCMP][ESS]" gives
	 * "[WPA2]". A string containing none of the three, such as "[ESS]", is returned unchanged, and
	 * null becomes an empty string.
	 */
	private static String securityLabel(String flags) {
		String value = flags == null ? new String("") : flags;
		// WPA2 is tested before WPA because "WPA2" also contains "WPA".
		if (value.contains("WPA2")) {
			value = new String("[WPA2]");
		} else if (value.contains("WPA")) {
			value = new String("[WPA]");
		} else if (value.contains("WEP")) {
			value = new String("[WEP]");
		}
		return value;
	}
	
	/**
	 * Appends the stops of one line between two indexes, inclusive, numbering stopIndex from 0
	 * along the walk.
	 */
	private void addStationsBetween(ResponseHolder fromStation, ResponseHolder toStation) {
		int total = lines.size();
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			// Only fromStation's line is walked; toStation contributes just its stopIndex, which
			// is read as an index into that same line.
			if (info.id == fromStation.lineId) {
				int start = fromStation.stopIndex;
				int x = 0;
				// The direction follows the two indexes; e.g. from 5 to 2 appends items 5, 4, 3, 2
				// with stopIndex 0 to 3.
				if (fromStation.stopIndex <= toStation.stopIndex) {
					while (start <= toStation.stopIndex) {
						ResponseHolder holder = new ResponseHolder();
						holder.station = (SignalSample)info.items.get(start);
						holder.stopIndex = x;
						holder.lineId = info.id;
						routeStops.add(holder);
						start++;
						x++;
					}
				} else {
					while (start >= toStation.stopIndex) {
						ResponseHolder holder = new ResponseHolder();
						holder.station = (SignalSample)info.items.get(start);
						holder.stopIndex = x;
						holder.lineId = info.id;
						routeStops.add(holder);
						start--;
						x++;
					}
				}
				// Stops after the first record with a matching id; later records with the same id
				// are ignored.
				break;
			}
		}
	}
	
	/**
	 * Offers five fixed city labels; CityChoiceListener receives the same array as the dialog.
	 */
	public final void showCityDialog() {
		CharSequence[] cities = new CharSequence[]{ "서울", "부산", "대전", "대구", "광주" };
		AlertDialog.Builder selector = new AlertDialog.Builder(this);
		selector.setTitle("지역 선택");
		selector.setItems(cities, new CityChoiceListener(this, cities));
		selector.create().show();
	}
	
	/**
	 * Rebuilds the start-station lists from every line whose id / 10 equals location, keeping one
	 * entry per label. The first occurrence in lines order wins, so a label found on two lines
	 * keeps the holder, stopIndex and lineId of the record parsed first.
	 */
	public final void loadLinesForRegion(int location) {
		stationNames.clear();
		stationEntries.clear();
		
		int count = lines.size();
		for (int i = 0; i < count; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			
			if (info.id / 10 != location) {
				continue;
			}
			
			int limit = info.items.size();
			for (int x = 0; x < limit; x++) {
				String entry = ((SignalSample)info.items.get(x)).label;
				
				// Label lookup uses String.equals and is linear in the list size.
				int found = stationNames.indexOf(entry);
				if (found == -1) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(x);
					holder.stopIndex = x;
					holder.lineId = info.id;
					stationEntries.add(holder);
					stationNames.add(entry);
				}
			}
		}
	}
	
	public final void addLine60Stations(ResponseHolder fromStation, int endIndex) {
		int x = 0;
		new String("응암");
		int total = lines.size();
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			if (info.id == 60) {
				for (int limit = fromStation.stopIndex; limit < 32; limit++) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(limit);
					holder.stopIndex = x;
					holder.lineId = info.id;
					routeStops.add(holder);
					x++;
				}
				
				if (endIndex == 1) {
					for (int limit = 32; limit < info.count; limit++) {
						ResponseHolder holder = new ResponseHolder();
						holder.station = (SignalSample)info.items.get(limit);
						holder.stopIndex = x;
						holder.lineId = info.id;
						routeStops.add(holder);
						x++;
					}
				}
				
				ResponseHolder holder = new ResponseHolder();
				holder.station = (SignalSample)info.items.get(32);
				holder.stopIndex = x;
				holder.lineId = info.id;
				routeStops.add(holder);
				break;
			}
		}
	}
	
	/**
	 * Clears routeStops and segmentIndex, then picks a strategy from the city and
	 * fromStation.lineId / 10: in the "seoul" data, groups 2 and 6 use fixed indexes and station
	 * labels, and every other case runs a shortest-path search. cityName must be non-null, because
	 * equals is called on it. Several branches only call showRouteChoice and return with
	 * routeStops still empty.
	 */
	public final void buildRoute(ResponseHolder fromStation, ResponseHolder toStation) {
		routeStops.clear();
		segmentIndex = 0;
		String entrySeoul = new String("seoul");
		
		if (cityName.equals(entrySeoul) == true) {
			Log.i("Tel", "[true]startStation.stationLineIndex=" + fromStation.lineId);
		} else {
			Log.i("Tel", "[false]startStation.stationLineIndex=" + fromStation.lineId);
		}
		
		if (cityName.equals(entrySeoul) && (fromStation.lineId / 10 == 2)) {
			String station1 = new String("신도림");
			String station2 = new String("성수");
			if ((fromStation.station.label.equals(station1) && (toStation.lineId == 21)) || 
				(fromStation.lineId == 21 && toStation.lineId == 21)) {
				if(fromStation.station.label.equals(station1)) {
					ResponseHolder holder = new ResponseHolder();
					holder.stopIndex = 4;
					holder.station = fromStation.station;
					holder.lineId = 21;
					addStationsBetween(holder, toStation);
				} else {
					addStationsBetween(fromStation, toStation);
				}
			} else if ((fromStation.station.label.equals(station2) && (toStation.lineId == 22)) || 
					    (fromStation.lineId == 22 && toStation.lineId == 21)) {
				if (fromStation.station.label.equals(station2)) {
					ResponseHolder holder = new ResponseHolder();
					holder.stopIndex = 4;
					holder.station = fromStation.station;
					holder.lineId = 22;
					addStationsBetween(holder, toStation);
				} else {
					addStationsBetween(fromStation, toStation);
				}
			} else if (fromStation.station.label.equals(toStation.station.label) == true) {
				if (fromStation.lineId == 21) {
					showRouteChoice(1, "신도림 : 진행방향", new CharSequence[]{ "문래", "대림" }, fromStation, toStation);
				} else if (fromStation.lineId == 22) {
					showRouteChoice(2, "성수 : 진행방향", new CharSequence[]{ "뚝섬", "건대입구" }, fromStation, toStation);
				} else {
					int loopTotal = lines.size();
					for (int idx = 0; idx < loopTotal; idx++) {
						ItemRecord info = (ItemRecord)lines.get(idx);
						if (info.id == 20) {
							int stationCount = info.items.size();
							int foundIndex = 0;
							for (; foundIndex < stationCount; foundIndex++) {
								String label = ((SignalSample)info.items.get(foundIndex)).label;
								if (label.equals(fromStation.station.label)) {
									break;
								}
							}
							// A scan that finishes without a match leaves foundIndex equal to
							// stationCount, which is mapped to -1.
							if (foundIndex >= stationCount) {
								foundIndex = -1;
							}
							
							if (foundIndex != -1) {
								int prevIndex, nextIndex;
								if (foundIndex == 0) {
									prevIndex = stationCount - 1;
									nextIndex = 1;
								} else if (foundIndex == (stationCount - 1)) {
									prevIndex = stationCount - 2;
									nextIndex = 0;
								} else {
									prevIndex = foundIndex - 1;
									nextIndex = foundIndex + 1;
								}
								
								CharSequence[] lineData = new CharSequence[]{
										((SignalSample)info.items.get(prevIndex)).label,
										((SignalSample)info.items.get(nextIndex)).label
								};
								showRouteChoice(0, "순환방향", lineData, fromStation, toStation);
							}
							break;
						}
					}
				}
			} else if(fromStation.lineId == 21) {
				String station3 = new String("신도림");
				if ((toStation.lineId == 21 || toStation.station.label.equals(station3))) {
					CharSequence[] lineData = new CharSequence[]{"단순 종료", "순환방향 : 문래", "순환방향 : 대림"};
					showRouteChoice(3, "진행방향", lineData, fromStation, toStation);
				} else {
					showRouteChoice(4, "신도림 : 진행방향", new CharSequence[]{"문래", "대림"}, fromStation, toStation);
				}
			} else if(fromStation.lineId == 22) {
				String station4 = new String("성수");
				if ((toStation.lineId == 22 || toStation.station.label.equals(station4))) {
					CharSequence[] lineData = new CharSequence[]{"단순 종료", "순환방향 : 뚝섬", "순환방향 : 건대입구"};
					showRouteChoice(5, "진행방향", lineData, fromStation, toStation);
				} else {
					showRouteChoice(6, "성수 : 진행방향", new CharSequence[]{"뚝섬", "건대입구"}, fromStation, toStation);
				}
			} else {
				int loopTotal = lines.size();
				for (int jdx = 0; jdx < loopTotal; jdx++) {
					ItemRecord info = (ItemRecord)lines.get(jdx);
					if(info.id == 20) {
						int stationCount = info.items.size();
						int foundIndex = 0;
						for(; foundIndex < stationCount; foundIndex++) {
							String label = ((SignalSample)info.items.get(foundIndex)).label;
							if (label.equals(fromStation.station.label)) {
								break;
							}
						}
						if (foundIndex >= stationCount) {
							foundIndex = -1;
						}
						
						if (foundIndex != -1) {
							int prevIndex, nextIndex;
							if (foundIndex == 0) {
								prevIndex = stationCount - 1;
								nextIndex = 1;
							} else if (foundIndex == (stationCount - 1)) {
								prevIndex = stationCount - 2;
								nextIndex = 0;
							} else {
								prevIndex = foundIndex - 1;
								nextIndex = foundIndex + 1;
							}
							
							CharSequence[] lineData = new CharSequence[]{
									((SignalSample)info.items.get(prevIndex)).label,
									((SignalSample)info.items.get(nextIndex)).label
							};
							showRouteChoice(7, "진행방향", lineData, fromStation, toStation);
						}
						break;
					}
				}
			}
		} else if (cityName.equals(entrySeoul) && (fromStation.lineId / 10 == 6)) {
			String station1 = new String("응암");
			// Both ends carry the "응암" label: one pass over items 32 to count - 1, then item 32
			// again, and return.
			if (fromStation.station.label.equals(station1) && toStation.station.label.equals(station1)) {
				int loopTotal = lines.size();
				for (int idx = 0; idx < loopTotal; idx++) {
					ItemRecord info = (ItemRecord)lines.get(idx);
					if(info.id == 60) {
						int order = 0;
						for (int limit = 32; limit < info.count; limit++) {
							ResponseHolder holder = new ResponseHolder();
							holder.station = (SignalSample)info.items.get(limit);
							holder.stopIndex = order;
							holder.lineId = info.id;
							routeStops.add(holder);
							order++;
						}
						
						ResponseHolder holder = new ResponseHolder();
						holder.station = (SignalSample)info.items.get(32);
						holder.stopIndex = order;
						holder.lineId = info.id;
						routeStops.add(holder);
						return;
					}
				}
			} else {
				// A start at that label with the end below index 32, or the reverse case, asks
				// through type 61 or 62 whether to go around the loop first.
				if (fromStation.station.label.equals(station1) && toStation.stopIndex < 32) {
					showRouteChoice(61, "진행방식", new CharSequence[]{ "단순종료", "6호선 순환후 종료" }, fromStation, toStation);
				} else {
					if (toStation.station.label.equals(station1) && fromStation.stopIndex < 32) {
						showRouteChoice(62, "진행방식", new CharSequence[]{ "단순종료", "6호선 순환후 종료" }, fromStation, toStation);
					} else if(fromStation.stopIndex > 32 && toStation.stopIndex < 32) {
						int loopTotal = lines.size();
						for (int idx = 0; idx < loopTotal; idx++) {
							ItemRecord info = (ItemRecord)lines.get(idx);
							if (info.id == 60) {
								int position = fromStation.stopIndex;
								int order = 0;
								for (; position < info.count; position++) {
									ResponseHolder holder = new ResponseHolder();
									holder.station = (SignalSample)info.items.get(position);
									holder.stopIndex = order;
									holder.lineId = info.id;
									routeStops.add(holder);
									order++;
								}
								
								ResponseHolder holder = new ResponseHolder();
								holder.station = (SignalSample)info.items.get(32);
								holder.stopIndex = order;
								holder.lineId = info.id;
								routeStops.add(holder);
								
								// order was already used by the item-32 holder, so numbering
								// continues from order + 1.
								position = order + 1;
								for (int limit = 31; limit >= toStation.stopIndex; limit--) {
									ResponseHolder next = new ResponseHolder();
									next.station = (SignalSample)info.items.get(limit);
									next.stopIndex = position;
									next.lineId = info.id;
									routeStops.add(next);
									position++;
								}
								break;
							}
						}
					} else {
						// Plain walk between the two indexes in either direction; e.g. from 10 to
						// 7 gives 10, 9, 8, 7.
						int step;
						if(fromStation.stopIndex <= toStation.stopIndex) {
							step = 1;
						} else {
							step = -1;
						}
						
						int loopTotal = lines.size();
						for (int idx = 0; idx < loopTotal; idx++) {
							ItemRecord info = (ItemRecord)lines.get(idx);
							if(info.id == 60) {
								int position = fromStation.stopIndex;
								int order = 0;
								while (step == 1 ? position <= toStation.stopIndex : position >= toStation.stopIndex) {
									ResponseHolder holder = new ResponseHolder();
									holder.station = (SignalSample)info.items.get(position);
									holder.stopIndex = order;
									holder.lineId = info.id;
									routeStops.add(holder);
									position += step;
									order++;
								}
								break;
							}
						}
					}
				}
			}
		} else {
			// Other cities and groups: builds a graph over every station in fromStation's group
			// and runs Dijkstra, using 5000 as the unreachable distance.
			int loopTotal = lines.size();
			int total = 0;
			// candidates concatenates the group's lines in lines order. A station's graph node is
			// its position in this list, while its holder keeps its index within its own line.
			List candidates = new ArrayList();
			for (int idx = 0; idx < loopTotal; idx++) {
				ItemRecord info = (ItemRecord)lines.get(idx);
				if (info.id / 10 == fromStation.lineId / 10) {
					total += info.items.size();
					for (int jdx = 0; jdx < info.items.size(); jdx++) {
						ResponseHolder holder = new ResponseHolder();
						holder.station = (SignalSample)info.items.get(jdx);
						holder.stopIndex = jdx;
						holder.lineId = info.id;
						candidates.add(holder);
					}
				}
			}
			
			int startIdx = -1;
			int endIdx = -1;
			int limit = 0;
			// The scan has no early exit, so for each label the last matching position wins.
			// Because of the else-if, a position that matches the start label is never taken as
			// the end, so equal start and end labels leave endIdx at -1 and nothing is built.
			for (; limit < total; limit++){
				if (fromStation.station.label.equals(((ResponseHolder)candidates.get(limit)).station.label)) {
					startIdx = limit;
				} else if (toStation.station.label.equals(((ResponseHolder)candidates.get(limit)).station.label)) {
					endIdx = limit;
				}
			}
			
			if ((startIdx != -1) && (endIdx != -1)) {
				int[] dimensions = new int[]{ total, total };
				int[][] adjacency = (int[][])Array.newInstance(Integer.TYPE, dimensions);
				int[] visited = new int[total];
				int[] distance = new int[total];
				int[] previous = new int[total];
				int row = 0;
				for (; row < total; row++) {
					int col = 0;
					for (; col < total; col++) {
						// 5000 means no edge; every real edge costs 1.
						adjacency[row][col] = 5000;
					}
				}
				
				row = 0;
				// Rows stop at total - 2, and every non-blocked row links forward to the next
				// position, so by default travel runs toward higher positions.
				for (; row < (total - 1); row++) {
					adjacency[row][row] = 0;
					ResponseHolder holder2 = (ResponseHolder)candidates.get(row);
					// The first node is always linked both ways to the second.
					if (row == 0) {
						adjacency[row][row + 1] = 1;
						adjacency[(row + 1)][row] = 1;
					} else if (holder2.station.minValue == 1) {
						// no link leaves this station
					} else if (holder2.station.type == 1) {
						int col = 0;
						while (col < total) {
							ResponseHolder holder3 = (ResponseHolder)candidates.get(col);
							if (holder3.station.label.equals(holder2.station.label) && (col != row)) {
								adjacency[col][row] = 1;
								adjacency[row][col] = 1;
							}
							col++;
						}
						
						adjacency[row][row + 1] = 1;
						// maxValue 1 adds the reverse link, so the step can be travelled both
						// ways.
						if (holder2.station.maxValue == 1) {
							adjacency[(row + 1)][row] = 1;
						}
					} else {
						adjacency[row][row + 1] = 1;
						if (holder2.station.maxValue == 1) {
							adjacency[(row + 1)][row] = 1;
						}
					}
				}
				
				row = 0;
				for (; row < total; row++) {
					visited[row] = 0;
					distance[row] = 5000;
				}
				
				// shortest path (Dijkstra) from the start station
				int nearest = 0; 
				// Each round picks the unvisited node with the smallest distance and relaxes all
				// its edges; the loop ends early once only unreachable nodes remain (the minimum
				// is still 5000).
				distance[startIdx] = 0;
				int step = 0;
				while (step < total) {
					int minDistance = 5000;
					int node = 0;
					while (node < total){
						if ((0 == visited[node]) && (distance[node] < minDistance)) {
							minDistance = distance[node];
							nearest = node;
						}
						node++;
					}
					
					// The node is marked visited before the unreachable check, which then ends the
					// search.
					visited[nearest] = 1;
					if (minDistance == 5000) {
						break;
					}
					
					node = 0;
					while (node < total) {
						if (distance[node] > (distance[nearest] + adjacency[nearest][node])) {
							distance[node] = (distance[nearest] + adjacency[nearest][node]);
							previous[node] = nearest;
						}
						node++;
					}
					step++;
				}
				
				// An unreachable end leaves routeStops empty.
				if (distance[endIdx] == 5000) {
					return;
				}
				// The path is rebuilt backwards through previous, inserting at the front each
				// time, so routeStops ends up in travel order.
				routeStops.add(0, (ResponseHolder)candidates.get(endIdx));
				
				while (endIdx != startIdx) {
					endIdx = previous[endIdx];
					routeStops.add(0, (ResponseHolder)candidates.get(endIdx));
				}
				
				int pos = 1;
				while (pos < routeStops.size()) {
					if (((ResponseHolder)routeStops.get(pos - 1)).station.label.equals(((ResponseHolder)routeStops.get(pos)).station.label)) {
						routeStops.remove(pos - 1);
						continue;
					}
					pos++;
				}
			}
		}
	}
	
	public final void addLine21Stations(ResponseHolder fromStation, ResponseHolder toStation, int endIndex) {
		int x = 0;
		int total = lines.size();
		String seoulStr =  new String();
		String entry1 = seoulStr;
		
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			if (info.id == 21) {
				int position = fromStation.stopIndex;
				int limit;
				if (toStation.lineId == info.id) {
					limit = toStation.stopIndex;
				} else {
					limit = 4;
				}
				
				if (endIndex == 0) {
					for (; position <= limit; position++) {
						ResponseHolder holder = new ResponseHolder();
						holder.station = (SignalSample)info.items.get(position);
						holder.stopIndex = x;
						holder.lineId = info.id;
						routeStops.add(holder);
						x++;
					}
					return;
				} else {
					while (position < (info.count - 1)) {
						ResponseHolder holder = new ResponseHolder();
						holder.station = (SignalSample)info.items.get(position);
						holder.stopIndex = x;
						holder.lineId = info.id;
						routeStops.add(holder);
						position++;
						x++;
					}
				}
				break;
			}
		}
		
		if (endIndex == 1) {
			entry1 = new String("문래");
		} else if (endIndex == 2) {
			entry1 = new String("대림");
		}
		
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			
			if (info.id != 20) {
				continue;
			}

			String stationName = ((SignalSample)info.items.get(1)).label;
			// On a label match: items 0 to count - 1, then item 0 again to close the loop.
			// Otherwise: item 0, then count - 1 down to 0, so item 0 appears at both ends.
			if (stationName.equals(entry1)) {
				int limit = 0;
				for (; limit < info.count; limit++) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(limit);
					holder.stopIndex = x;
					holder.lineId = info.id;
					routeStops.add(holder);
					x++;
				}
				
				ResponseHolder holder = new ResponseHolder();
				holder.station = (SignalSample)info.items.get(0);
				holder.stopIndex = x;
				holder.lineId = info.id;
				routeStops.add(holder);
				x++;
			} else {
				ResponseHolder holder = new ResponseHolder();
				holder.station = (SignalSample)info.items.get(0);
				holder.stopIndex = x;
				holder.lineId = info.id;
				routeStops.add(holder);
				x++;
				
				for (int limit = info.count - 1; limit >= 0; limit--) {
					ResponseHolder holder2 = new ResponseHolder();
					holder2.station = (SignalSample)info.items.get(limit);
					holder2.stopIndex = x;
					holder2.lineId = info.id;
					routeStops.add(holder2);
					x++;
				}
			}
			break;
		}
		
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			
			if (info.id != 21) {
				continue;
			}
			
			// stopIndex keeps counting from x, so the numbering runs on across all three legs.
			for (int limit = info.count - 1; limit >= toStation.stopIndex; limit--) {
				ResponseHolder holder2 = new ResponseHolder();
				holder2.station = (SignalSample)info.items.get(limit);
				holder2.stopIndex = x;
				holder2.lineId = info.id;
				routeStops.add(holder2);
				x++;
			}
			break;
		}
	
	}
	
	public final void addLine21ToNamed(ResponseHolder fromStation, String toStation) {
		int x = 0;
		int total = lines.size();
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			
			if (info.id != 21) {
				continue;
			}

			for (int position = fromStation.stopIndex; position < (info.count -1); position++) {
				ResponseHolder holder = new ResponseHolder();
				holder.station = (SignalSample)info.items.get(position);
				holder.stopIndex = x;
				holder.lineId = info.id;
				routeStops.add(holder);
				x++;
			}
			break;
		}

		String entry1 = toStation;
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			
			if (info.id != 20) {
				continue;
			}
			
			String stationName = ((SignalSample)info.items.get(1)).label;
			if (stationName.equals(entry1)) {
				for (int limit = 0; limit < info.count; limit++) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(limit);
					holder.stopIndex = x;
					holder.lineId = info.id;
					routeStops.add(holder);
					x++;
				}
				
				ResponseHolder holder = new ResponseHolder();
				holder.station = (SignalSample)info.items.get(0);
				holder.stopIndex = x;
				holder.lineId = info.id;
				routeStops.add(holder);
				x++;
			} else {
				ResponseHolder holder = new ResponseHolder();
				holder.station = (SignalSample)info.items.get(0);
				holder.stopIndex = x;
				holder.lineId = info.id;
				routeStops.add(holder);
				x++;
				
				for (int limit = info.count - 1; limit >= 0; limit--) {
					ResponseHolder holder2 = new ResponseHolder();
					holder2.station = (SignalSample)info.items.get(limit);
					holder2.stopIndex = x;
					holder2.lineId = info.id;
					routeStops.add(holder2);
					x++;
				}
			}
			break;
		}
		
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			
			if (info.id != 21) {
				continue;
			}
			
			for (int position = fromStation.stopIndex; position >= 0; position--) {
				ResponseHolder holder = new ResponseHolder();
				holder.station = (SignalSample)info.items.get(position);
				holder.stopIndex = x;
				holder.lineId = info.id;
				routeStops.add(holder);
				x++;
			}
			break;
		}
	}
	
	/**
	 * Replaces lines with the records from the city's raw resource; an unknown key falls back to
	 * the seoul resource. The file is EUC-KR text. Each line record is an id, a name and a station
	 * count, followed by one station line per station, repeated until a line reading EOS or the
	 * end of the file. Returns true in both of those cases and false only after an IOException; a
	 * malformed number throws NumberFormatException out of this method.
	 */
	public final boolean loadStationData(String city) {
		int rawId = R.raw.seoul;
		if(city.equals("seoul")) {
			rawId = R.raw.seoul;
		} else if(city.equals("busan")) {
			rawId = R.raw.busan;
		} else if(city.equals("daejeon")) {
			rawId = R.raw.daejeon;
		} else if(city.equals("daegu")) {
			rawId = R.raw.daegu;
		} else if(city.equals("kwangju")) {
			rawId = R.raw.kwangju;
		}
		
		InputStream stream = this.getApplicationContext().getResources().openRawResource(rawId);
		BufferedReader reader = null;
		try {
			// reader stays null only when the platform lacks the EUC-KR charset.
			reader = new BufferedReader(new InputStreamReader(stream, "EUC-KR"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		String entry = new String("EOS");
		try {
			lines.clear();
			
			for (String lineText = reader.readLine(); lineText != null; lineText = reader.readLine()) {
				if (lineText.equals(entry)){
					return true;
				}
				
				ItemRecord info = new ItemRecord();
				// trim tolerates spaces or a trailing carriage return around the numbers.
				info.id = Integer.parseInt(lineText.trim());
				info.name = reader.readLine();
				
				lineText = reader.readLine();
				info.count = Integer.parseInt(lineText.trim());
				
				for (int i = 0; i < info.count; i++) {
					lineText = reader.readLine();
					// Station fields are colon-separated: label and type, then for type 1 a count
					// n and n ints, then minValue, maxValue, stepSize and sampleCount. E.g.
					// "A:1:2:20:60:0:1:12:34" gives type 1, samples [20, 60], minValue 0, maxValue
					// 1, stepSize 12 and sampleCount 34. If a line holds several such groups, only
					// the last one is kept.
					StringTokenizer tokenizer = new StringTokenizer(lineText, ":");
					SignalSample sample = null;
					
					while (tokenizer.hasMoreTokens()) {
						sample = new SignalSample();
						sample.label = tokenizer.nextToken();
						sample.type = Integer.parseInt(tokenizer.nextToken());
						
						if (sample.type == 1) {
							int items = Integer.parseInt(tokenizer.nextToken());
							sample.samples = new int[items];
							int index = 0;
							while (items > 0) {
								sample.samples[index] = Integer.parseInt(tokenizer.nextToken());
								index++;
								items--;
							}
						}
						
						sample.minValue = Integer.parseInt(tokenizer.nextToken());
						sample.maxValue = Integer.parseInt(tokenizer.nextToken());
						sample.stepSize = Integer.parseInt(tokenizer.nextToken());
						sample.sampleCount = Integer.parseInt(tokenizer.nextToken());
					}
					
					// A blank station line yields no sample, so that station is skipped and items
					// then holds fewer entries than count.
					if (sample != null) {
						info.items.add(sample);
					}
				}
				lines.add(info);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing the reader also closes the wrapped resource stream; the stream is closed
			// directly only when no reader was created.
			try {
				if (reader != null) {
					reader.close();
				} else {
					stream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return false;
	}
	
	/**
	 * Lists lineNames as built by buildLineIndex; LineChoiceListener receives the same array.
	 */
	public final void showLineDialog() {
		int loopTotal = lineNames.size();
		CharSequence[] lineNameValues = (CharSequence[])lineNames.toArray(new CharSequence[loopTotal]);
		AlertDialog.Builder selector = new AlertDialog.Builder(this);
		selector.setTitle("호선 선택");
		selector.setItems(lineNameValues, new LineChoiceListener(this, lineNameValues));
		selector.create().show();
	}
	
	/**
	 * Same first-occurrence-per-label rule as loadLinesForRegion, but it fills the destination
	 * lists used by the end dialog.
	 */
	public final void loadStationsForRegion(int destination) {
		destinationNames.clear();
		destinationEntries.clear();
		
		int count = lines.size();
		for (int i = 0; i < count; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			
			if (info.id / 10 != destination) {
				continue;
			}
			
			int limit = info.items.size();
			for (int x = 0; x < limit; x++) {
				String entry = ((SignalSample)info.items.get(x)).label;
				
				int found = destinationNames.indexOf(entry);
				if (found == -1) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(x);
					holder.stopIndex = x;
					holder.lineId = info.id;
					destinationEntries.add(holder);
					destinationNames.add(entry);
				}
			}
		}
	}
	
	public final void addLine22Stations(ResponseHolder fromStation, ResponseHolder toStation, int endIndex) {
		int x = 0;
		int total = lines.size();
		String seoulStr =  new String();
		String entry1 = seoulStr;
		
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			if (info.id == 21) {
				int position = fromStation.stopIndex;
				while (position < (info.count - 1)) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(position);
					holder.stopIndex = x;
					holder.lineId = info.id;
					routeStops.add(holder);
					position++;
					x++;
				}
				break;
			}
		}
		
		if (endIndex == 0) {
			entry1 = new String("문래");
		} else if (endIndex == 1) {
			entry1 = new String("대림");
		}
		
		int limit = 0;
		if (toStation.lineId == 22) {
			limit = 1;
		} else {
			limit = 0;
		}
		
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			
			if (info.id != 20) {
				continue;
			}
			
			int pos =0;
			if (limit == 1) {
				pos =23;	
			}
			else {
				pos = toStation.stopIndex;
			}
			
			String stationName = ((SignalSample)info.items.get(1)).label;
			// Forward: 0 up to pos. Backward: item 0, then count - 1 down to pos; e.g. 40 items
			// and pos 23 give 0, 39, 38, down to 23.
			if (stationName.equals(entry1)) {
				for (int position = 0; position <= pos; position++) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(position);
					holder.stopIndex = x;
					holder.lineId = info.id;
					routeStops.add(holder);
					x++;
				}
			} else {
				ResponseHolder holder = new ResponseHolder();
				holder.station = (SignalSample)info.items.get(0);
				holder.stopIndex = x;
				holder.lineId = info.id;
				routeStops.add(holder);
				x++;
				
				for (int position = info.count - 1; position >= pos; position--) {
					ResponseHolder holder2 = new ResponseHolder();
					holder2.station = (SignalSample)info.items.get(position);
					holder2.stopIndex = x;
					holder2.lineId = info.id;
					routeStops.add(holder2);
					x++;
				}
			}
			break;
		}
		
		if(limit == 1) {
			int k = 0;
			for (int i = 0; i < total; i++) {
				ItemRecord info = (ItemRecord)lines.get(i);
				if (info.id != 22) {
					continue;
				}
				int pos = 0;
				pos = info.count - 2;
				k = toStation.stopIndex;
					
				for (int position = pos; position >= k; position--) {
						ResponseHolder holder = new ResponseHolder();
						holder.station = (SignalSample)info.items.get(position);
						holder.stopIndex = x;
						holder.lineId = info.id;
						routeStops.add(holder);
						x++;
				}
				break;
			}
		}
	}
	
	public final void addLine22ToNamed(ResponseHolder fromStation, String toStation) {
		int x = 0;
		int total = lines.size();
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			
			if (info.id != 22) {
				continue;
			}

			for (int position = fromStation.stopIndex; position < (info.count -1); position++) {
				ResponseHolder holder = new ResponseHolder();
				holder.station = (SignalSample)info.items.get(position);
				holder.stopIndex = x;
				holder.lineId = info.id;
				routeStops.add(holder);
				x++;
			}
			break;
		}

		String entry1 = toStation;
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			
			if (info.id != 20) {
				continue;
			}
			
			String stationName = ((SignalSample)info.items.get(24)).label;
			// On a match: 23 to count - 1, then 0 to 23, so item 23 opens and closes the loop.
			// Otherwise: 23 down to 0, then count - 1 down to 23.
			if (stationName.equals(entry1)) {
				for (int limit = 23; limit < info.count; limit++) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(limit);
					holder.stopIndex = x;
					holder.lineId = info.id;
					routeStops.add(holder);
					x++;
				}
				for (int limit = 0; limit <= 23; limit++) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(limit);
					holder.stopIndex = x;
					holder.lineId = info.id;
					routeStops.add(holder);
					x++;
				}
			} else {
				for (int limit = 23; limit >= 0; limit--) {
					ResponseHolder holder2 = new ResponseHolder();
					holder2.station = (SignalSample)info.items.get(limit);
					holder2.stopIndex = x;
					holder2.lineId = info.id;
					routeStops.add(holder2);
					x++;
				}
				
				for (int limit = info.count - 1; limit >= 23; limit--) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(limit);
					holder.stopIndex = x;
					holder.lineId = info.id;
					routeStops.add(holder);
					x++;
				}
			}
			break;
		}
		
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			
			if (info.id != 22) {
				continue;
			}
			
			for (int position = info.count - 2; position >= 0; position--) {
				ResponseHolder holder = new ResponseHolder();
				holder.station = (SignalSample)info.items.get(position);
				holder.stopIndex = x;
				holder.lineId = info.id;
				routeStops.add(holder);
				x++;
			}
			break;
		}
	}
	
	/**
	 * Offers stationNames as built by loadLinesForRegion; StartStationChoiceListener receives the
	 * same array.
	 */
	public final void showStartDialog() {
		int loopTotal = stationNames.size();
		CharSequence[] items = (CharSequence[])stationNames.toArray(new CharSequence[loopTotal]);
		AlertDialog.Builder selector = new AlertDialog.Builder(this);
		selector.setTitle("출발역 선택");
		selector.setItems(items, new StartStationChoiceListener(this, items));
		selector.create().show();
	}
	
	/**
	 * Repaints the seven legend swatches and three legend labels for one legend type from 0 to 8;
	 * each type reads its own color, low and high accessors from the pool, and any other value
	 * changes nothing. The labels show slot 0's low bound, the integer midpoint of slot 3 and slot
	 * 6's high bound; e.g. slot 3 from 10 to 15 shows 12.
	 */
	public final void updateStatisticsView(int type) {
		switch(type) {
			
		default:
			break;
			
		case 0:
		{
			int v4 = 0; 
			for (; v4 < 7; v4++) {
				// Color codes 0 to 6 map to fixed ARGB ints, and any other code gets the same
				// color as code 0.
				int v0 = appData.legendColorType0(v4);
				switch (v0) {
			
				default: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 0: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 1: {
					legendColorViews[v4].setBackgroundColor(-6737204);
					break;
				}
				case 2: {
					legendColorViews[v4].setBackgroundColor(-16776961);
					break;
				}
				case 3: {
					legendColorViews[v4].setBackgroundColor(-29696);
					break;
				}
				case 4: {
					legendColorViews[v4].setBackgroundColor(-14513374);
					break;
				}
				case 5: {
					legendColorViews[v4].setBackgroundColor(-256);
					break;
				}
				case 6: {
					legendColorViews[v4].setBackgroundColor(-65536);
					break;
					}
			
				}
			}
			legendText1.setText(String.format("%d", appData.legendLowType0(0)));
			legendText2.setText(String.format("%d", ((appData.legendLowType0(3)+ appData.legendHighType0(3))/2)));
			legendText3.setText(String.format("%d", appData.legendHighType0(6)));
			break;
		}
		
		case 1:
		{
			int v4 = 0; 
			for (; v4 < 7; v4++) {
				int v0 = appData.legendColorType1(v4);
				switch (v0) {
			
				default: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 0: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 1: {
					legendColorViews[v4].setBackgroundColor(-6737204);
					break;
				}
				case 2: {
					legendColorViews[v4].setBackgroundColor(-16776961);
					break;
				}
				case 3: {
					legendColorViews[v4].setBackgroundColor(-29696);
					break;
				}
				case 4: {
					legendColorViews[v4].setBackgroundColor(-14513374);
					break;
				}
				case 5: {
					legendColorViews[v4].setBackgroundColor(-256);
					break;
				}
				case 6: {
					legendColorViews[v4].setBackgroundColor(-65536);
					break;
					}
			
				}
			}
			legendText1.setText(String.format("%d", appData.legendLowType1(0)));
			legendText2.setText(String.format("%d", ((appData.legendLowType1(3)+ appData.legendHighType1(3))/2)));
			legendText3.setText(String.format("%d", appData.legendHighType1(6)));
			break;
		}
		
		case 2:
		{
			int v4 = 0; 
			for ( ; v4 < 7; v4++) {
				int v0 = appData.legendColorType2(v4);
				switch (v0) {
			
				default: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 0: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 1: {
					legendColorViews[v4].setBackgroundColor(-6737204);
					break;
				}
				case 2: {
					legendColorViews[v4].setBackgroundColor(-16776961);
					break;
				}
				case 3: {
					legendColorViews[v4].setBackgroundColor(-29696);
					break;
				}
				case 4: {
					legendColorViews[v4].setBackgroundColor(-14513374);
					break;
				}
				case 5: {
					legendColorViews[v4].setBackgroundColor(-256);
					break;
				}
				case 6: {
					legendColorViews[v4].setBackgroundColor(-65536);
					break;
					}
				}
			}
			
			String text1;
			// Type 2 values are scaled for display: above one million they are divided by 1e6 and
			// marked "M", above 1000 divided by 1000 and marked "K", otherwise marked "B". E.g.
			// 2,500,000 gives "2.5M", 1500 gives "1.5K" and 800 gives "800.0B".
			if (appData.legendLowType2(0) > 1E06) {
				text1 = String.format("%.1fM", (float) (appData.legendLowType2(0) / 1E06));
				legendText1.setText(text1);
			} else if(appData.legendLowType2(0) > 1000.0) {
				text1 = String.format("%.1fK", (float) (appData.legendLowType2(0) / 1000.0));
				legendText1.setText(text1);
			} else {
				text1 = String.format("%.1fB", (float) appData.legendLowType2(0));
				legendText1.setText(text1);
			}
			
			// The midpoint uses int division before scaling; e.g. 1000 and 2001 give 1500.
			int  throughput= (appData.legendLowType2(3)+appData.legendHighType2(3))/2;
			if (throughput > 1E06) {
				text1 = String.format("%.1fM", (float) (throughput / 1E06));
				legendText2.setText(text1);
			} else if (throughput > 1000.0) {
				text1 = String.format("%.1fK", (float) (throughput / 1000.0));
				legendText2.setText(text1);
			} else {
				text1 = String.format("%.1fB", (float) throughput);
				legendText2.setText(text1);
			}
			
			if (appData.legendHighType2(6) > 1E06) {
				text1 = String.format("%.1fM", (float) (appData.legendHighType2(6) / 1E06));
				legendText3.setText(text1);
			} else if (appData.legendHighType2(6) > 1000.0) {
				text1 = String.format("%.1fK", (float) (appData.legendHighType2(6) / 1000.0));
				legendText3.setText(text1);
			} else {
				text1 = String.format("%.1fB", (float) appData.legendHighType2(6));
				legendText3.setText(text1);
			}
			break;
		}
		
		case 3:
		{
			int v4 = 0; 
			for (; v4 < 7; v4++) {
				int v0 = appData.legendColorType3(v4);
				switch (v0) {
			
				default: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 0: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 1: {
					legendColorViews[v4].setBackgroundColor(-6737204);
					break;
				}
				case 2: {
					legendColorViews[v4].setBackgroundColor(-16776961);
					break;
				}
				case 3: {
					legendColorViews[v4].setBackgroundColor(-29696);
					break;
				}
				case 4: {
					legendColorViews[v4].setBackgroundColor(-14513374);
					break;
				}
				case 5: {
					legendColorViews[v4].setBackgroundColor(-256);
					break;
				}
				case 6: {
					legendColorViews[v4].setBackgroundColor(-65536);
					break;
					}
			
				}
			}
			legendText1.setText(String.format("%d", appData.legendLowType3(0)));
			legendText2.setText(String.format("%d", ((appData.legendLowType3(3)+ appData.legendHighType3(3))/2)));
			legendText3.setText(String.format("%d", appData.legendHighType3(6)));
			break;
		}
		case 4:
		{
			int v4 = 0; 
			for (; v4 < 7; v4++) {
				int v0 = appData.legendColorType4(v4);
				switch (v0) {
			
				default: {
					legendColorViews[v4].setBackgroundColor(16711680);
					break;
				}
				case 0: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 1: {
					legendColorViews[v4].setBackgroundColor(-6737204);
					break;
				}
				case 2: {
					legendColorViews[v4].setBackgroundColor(-16776961);
					break;
				}
				case 3: {
					legendColorViews[v4].setBackgroundColor(-29696);
					break;
				}
				case 4: {
					legendColorViews[v4].setBackgroundColor(-14513374);
					break;
				}
				case 5: {
					legendColorViews[v4].setBackgroundColor(-256);
					break;
				}
				case 6: {
					legendColorViews[v4].setBackgroundColor(-65536);
					break;
					}
			
				}
			}
			legendText1.setText(String.format("%d", appData.legendLowType4(0)));
			legendText2.setText(String.format("%d", ((appData.legendLowType4(3)+ appData.legendHighType4(3))/2)));
			legendText3.setText(String.format("%d", appData.legendHighType4(6)));
			break;
		}
		
		case 5:
		{
			int v4 = 0; 
			for (; v4 < 7; v4++) {
				int v0 = appData.legendColorType5(v4);
				switch (v0) {
			
				default: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 0: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 1: {
					legendColorViews[v4].setBackgroundColor(-6737204);
					break;
				}
				case 2: {
					legendColorViews[v4].setBackgroundColor(-16776961);
					break;
				}
				case 3: {
					legendColorViews[v4].setBackgroundColor(-29696);
					break;
				}
				case 4: {
					legendColorViews[v4].setBackgroundColor(-14513374);
					break;
				}
				case 5: {
					legendColorViews[v4].setBackgroundColor(-256);
					break;
				}
				case 6: {
					legendColorViews[v4].setBackgroundColor(-65536);
					break;
					}
			
				}
			}
			legendText1.setText(String.format("%d", appData.legendLowType5(0)));
			legendText2.setText(String.format("%d", ((appData.legendLowType5(3)+ appData.legendHighType5(3))/2)));
			legendText3.setText(String.format("%d", appData.legendHighType5(6)));
			break;
		}
		
		case 6:
		{
			int v4 = 0; 
			for (; v4 < 7; v4++) {
				int v0 = appData.legendColorType6(v4);
				switch (v0) {
			
				default: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 0: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 1: {
					legendColorViews[v4].setBackgroundColor(-6737204);
					break;
				}
				case 2: {
					legendColorViews[v4].setBackgroundColor(-16776961);
					break;
				}
				case 3: {
					legendColorViews[v4].setBackgroundColor(-29696);
					break;
				}
				case 4: {
					legendColorViews[v4].setBackgroundColor(-14513374);
					break;
				}
				case 5: {
					legendColorViews[v4].setBackgroundColor(-256);
					break;
				}
				case 6: {
					legendColorViews[v4].setBackgroundColor(-65536);
					break;
					}
			
				}
			}
			legendText1.setText(String.format("%d", appData.legendLowType6(0)));
			legendText2.setText(String.format("%d", ((appData.legendLowType6(3)+ appData.legendHighType6(3))/2)));
			legendText3.setText(String.format("%d", appData.legendHighType6(6)));
			break;
		}
		
		case 7:
		{
			int v4 = 0; 
			for (; v4 < 7; v4++) {
				int v0 = appData.legendColorType7(v4);
				switch (v0) {
			
				default: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 0: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 1: {
					legendColorViews[v4].setBackgroundColor(-6737204);
					break;
				}
				case 2: {
					legendColorViews[v4].setBackgroundColor(-16776961);
					break;
				}
				case 3: {
					legendColorViews[v4].setBackgroundColor(-29696);
					break;
				}
				case 4: {
					legendColorViews[v4].setBackgroundColor(-14513374);
					break;
				}
				case 5: {
					legendColorViews[v4].setBackgroundColor(-256);
					break;
				}
				case 6: {
					legendColorViews[v4].setBackgroundColor(-65536);
					break;
					}
			
				}
			}
			legendText1.setText(String.format("%d", appData.legendLowType7(0)));
			legendText2.setText(String.format("%d", ((appData.legendLowType7(3)+ appData.legendHighType7(3))/2)));
			legendText3.setText(String.format("%d", appData.legendHighType7(6)));
			break;
		}
		
		case 8:
		{
			int v4 = 0; 
			for (; v4 < 7; v4++) {
				int v0 = appData.legendColorType8(v4);
				switch (v0) {
			
				default: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 0: {
					legendColorViews[v4].setBackgroundColor(-9868951);
					break;
				}
				case 1: {
					legendColorViews[v4].setBackgroundColor(-6737204);
					break;
				}
				case 2: {
					legendColorViews[v4].setBackgroundColor(-16776961);
					break;
				}
				case 3: {
					legendColorViews[v4].setBackgroundColor(-29696);
					break;
				}
				case 4: {
					legendColorViews[v4].setBackgroundColor(-14513374);
					break;
				}
				case 5: {
					legendColorViews[v4].setBackgroundColor(-256);
					break;
				}
				case 6: {
					legendColorViews[v4].setBackgroundColor(-65536);
					break;
					}
			
				}
			}
			legendText1.setText(String.format("%d", appData.legendLowType8(0)));
			legendText2.setText(String.format("%d", ((appData.legendLowType8(3)+ appData.legendHighType8(3))/2)));
			legendText3.setText(String.format("%d", appData.legendHighType8(6)));
		}
		}
	}
	
	public final void addLine22Reverse(ResponseHolder fromStation, ResponseHolder toStation, int endIndex) {
		int x = 0;
		int total = lines.size();
		String seoulStr =  new String();
		String entry1 = seoulStr;
		
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			if (info.id == 22) {
				int position = fromStation.stopIndex;
				int limit;
				if (toStation.lineId == info.id) {
					limit = toStation.stopIndex;
				} else {
					limit = 4;
				}
				
				if (endIndex == 0) {
					for (; position <= limit; position++) {
						ResponseHolder holder = new ResponseHolder();
						holder.station = (SignalSample)info.items.get(position);
						holder.stopIndex = x;
						holder.lineId = info.id;
						routeStops.add(holder);
						x++;
					}
					return;
				} else {
					while (position < (info.count - 1)) {
						ResponseHolder holder = new ResponseHolder();
						holder.station = (SignalSample)info.items.get(position);
						holder.stopIndex = x;
						holder.lineId = info.id;
						routeStops.add(holder);
						position++;
						x++;
					}
				}
				break;
			}
		}
		
		if (endIndex == 1) {
			entry1 = new String("뚝섬");
		} else if (endIndex == 2) {
			entry1 = new String("건대입구");
		}
		
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			
			if (info.id != 20) {
				continue;
			}
			
			String stationName = ((SignalSample)info.items.get(24)).label;
			if (stationName.equals(entry1)) {
				for (int limit = 23; limit < info.count; limit++) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(limit);
					holder.stopIndex = x;
					holder.lineId = info.id;
					routeStops.add(holder);
					x++;
				}
				for (int limit = 0; limit <= 23; limit++) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(limit);
					holder.stopIndex = x;
					holder.lineId = info.id;
					routeStops.add(holder);
					x++;
				}
			} else {
				for (int limit = 23; limit >= 0; limit--) {
					ResponseHolder holder2 = new ResponseHolder();
					holder2.station = (SignalSample)info.items.get(limit);
					holder2.stopIndex = x;
					holder2.lineId = info.id;
					routeStops.add(holder2);
					x++;
				}
				
				for (int limit = info.count - 1; limit >= 23; limit--) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(limit);
					holder.stopIndex = x;
					holder.lineId = info.id;
					routeStops.add(holder);
					x++;
				}
			}
			break;
		}
		
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			
			if (info.id != 22) {
				continue;
			}
			
			for (int position = info.count - 2; position >= toStation.stopIndex; position--) {
				ResponseHolder holder = new ResponseHolder();
				holder.station = (SignalSample)info.items.get(position);
				holder.stopIndex = x;
				holder.lineId = info.id;
				routeStops.add(holder);
				x++;
			}
			break;
		}
	
	}
	
	public final void addLine20Stations(ResponseHolder fromStation, String destination) {
		int x = 0;
		int total = lines.size();
		
		for(int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			if(info.id == 20) {
				int full = info.count;
				boolean inLine = false;
				
				// Only the last index wraps, checking item 0; index 0 and the other indexes check
				// the item at stopIndex + 1.
				if (fromStation.stopIndex == 0) {
					String stationName = ((SignalSample)info.items.get(1)).label;
					if (stationName.equals(destination)) {
						inLine = true;
					}
				} else if(fromStation.stopIndex == (full-1)) {
					String stationName = ((SignalSample)info.items.get(0)).label;
					if (stationName.equals(destination)) {
						inLine = true;
					}
				} else {
					String stationName = ((SignalSample)info.items.get(fromStation.stopIndex + 1)).label;
					if (stationName.equals(destination)) {
						inLine = true;
					}
				}
				
				int z = fromStation.stopIndex;
				// Forward: from the start to the end of the ring, then 0 back up to the start.
				// Backward: from the start down to 0, then the last item down to the start. With 5
				// items and start 2, forward gives 2, 3, 4, 0, 1, 2 and backward gives 2, 1, 0, 4,
				// 3, 2.
				if (inLine) {
					while (z < info.count) {
						ResponseHolder holder = new ResponseHolder();
						holder.station = (SignalSample)info.items.get(z);
						holder.stopIndex = x;
						holder.lineId = info.id;
						routeStops.add(holder);
						z++;
						x++;
					}
					for (int idx = 0; idx <= fromStation.stopIndex; idx++) {
						ResponseHolder holder = new ResponseHolder();
						holder.station = (SignalSample)info.items.get(idx);
						holder.stopIndex = x;
						holder.lineId = info.id;
						routeStops.add(holder);
						x++;
					}
				} else {
					while (z >= 0) {
						ResponseHolder holder = new ResponseHolder();
						holder.station = (SignalSample)info.items.get(z);
						holder.stopIndex = x;
						holder.lineId = info.id;
						routeStops.add(holder);
						z--;
						x++;
					}
					for (int idx = (info.count-1); idx >= fromStation.stopIndex; idx--) {
						ResponseHolder holder = new ResponseHolder();
						holder.station = (SignalSample)info.items.get(idx);
						holder.stopIndex = x;
						holder.lineId = info.id;
						routeStops.add(holder);
						x++;
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Offers destinationNames as built by loadStationsForRegion; EndStationChoiceListener receives
	 * the same array.
	 */
	public final void showEndDialog() {
		int loopTotal = destinationNames.size();
		CharSequence[] destinations = (CharSequence[])destinationNames.toArray(new CharSequence[loopTotal]);
		AlertDialog.Builder selector = new AlertDialog.Builder(this);
		selector.setTitle("도착역 선택");
		selector.setItems(destinations, new EndStationChoiceListener(this, destinations));
		selector.create().show();
	}
	
	public final void addRouteBranch(ResponseHolder startStation, ResponseHolder endStation, int lineIndex) {
		int x = 0;
		int total = lines.size();
		String seoulStr =  new String();
		String entry1 = seoulStr;
		
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			if (info.id == 22) {
				int position = startStation.stopIndex;
				while (position < (info.count - 1)) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(position);
					holder.stopIndex = x;
					holder.lineId = info.id;
					routeStops.add(holder);
					position++;
					x++;
				}
				break;
			}
		}
		
		if (lineIndex == 0) {
			entry1 = new String("뚝섬");
		} else if (lineIndex == 1) {
			entry1 = new String("건대입구");
		}
		
		boolean isEndStation = false;
		if (endStation.lineId == 21) {
			isEndStation = true;
		}
		
		for (int i = 0; i < total; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			
			if (info.id != 20) {
				continue;
			}
			
			int start = 0;
			int end = 0;
			if (isEndStation == true) {
				start = 0;
				end = 0;
			} else {
				start = endStation.stopIndex;
				if (endStation.stopIndex < 23) {
					end = -1;
				} else {
					end = 1;
				}
			}
			
			String stationName = ((SignalSample)info.items.get(24)).label;
			int limit;
			int position;
			if (stationName.equals(entry1)) {
				if (start == 0) {
					position = (info.count - 1);
					limit = 23;
				} else if (end == 1) {
					position = endStation.stopIndex;
					limit = 23;
				} else {
					position = (info.count - 1);
					limit = 23;
				}
				
				// Forward examples with 43 items: an end at 30 gives 23 to 30 and stops, because
				// the break leaves the loop over lines; an end at 10 gives 23 to 42, then 0 to 10.
				while (limit <= position) {
					ResponseHolder holder2 = new ResponseHolder();
					holder2.station = (SignalSample)info.items.get(limit);
					holder2.stopIndex = x;
					holder2.lineId = info.id;
					routeStops.add(holder2);
					x++;
					limit++;
				}
				
				if (start == 0) {
					position = 0;
				} else if (end == -1) {
					position = endStation.stopIndex;
				} else {
					break;
				}
				
				limit = 0;
				while (limit <= position) {
					ResponseHolder holder2 = new ResponseHolder();
					holder2.station = (SignalSample)info.items.get(limit);
					holder2.stopIndex = x;
					holder2.lineId = info.id;
					routeStops.add(holder2);
					limit++;
					x++;
				}	
			} else {
				if (start == 0) {
					position = 0;
					limit = 23;
				} else if (end == -1) {
					position = endStation.stopIndex;
					limit = 23;
				} else {
					position = 0;
					limit = 23;
				}
				
				// Backward: 23 down to the end index when it is below 23; for an end at 23 or
				// above, 23 down to 0 and then the last item down to the end index.
				while (limit >= position) {
					ResponseHolder holder3 = new ResponseHolder();
					holder3.station = (SignalSample)info.items.get(limit);
					holder3.stopIndex = x;
					holder3.lineId = info.id;
					routeStops.add(holder3);
					x++;
					limit--;
				}
				
				if (end == 1) {
					position = (info.count - 1);
				} else {
					break;
				}
				
				limit = position;
				while (limit >= endStation.stopIndex) {
					ResponseHolder holder3 = new ResponseHolder();
					holder3.station = (SignalSample)info.items.get(limit);
					holder3.stopIndex = x;
					holder3.lineId = info.id;
					routeStops.add(holder3);
					limit--;
					x++;
				}
			}
			break;
		}
		
		if (isEndStation == true) {
			for (int i = 0; i < total; i++) {
				ItemRecord info = (ItemRecord)lines.get(i);
				
				if (info.id != 21) {
					continue;
				}
				
				for (int position = (info.count - 2); position >= endStation.stopIndex; position--) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(position);
					holder.stopIndex = x;
					holder.lineId = info.id;
					routeStops.add(holder);
					x++;
				}
				break;
			}
		}
	}
	
	/**
	 * Collects one name per group, keyed by id / 10, taken from the first record of each group in
	 * lines order. E.g. ids 20, 21, 22 and 60 give two entries with codes 2 and 6. marker only
	 * admits ids below 1500, and lineRegionCodes holds at most 20 groups.
	 */
	public final void buildLineIndex() {
		lineNames.clear();
		
		int idx = 0;
		int loopTotal = lines.size();
		int marker[] = new int[150];
		
		for (int i = 0; i < loopTotal; i++) {
			ItemRecord entry = (ItemRecord)lines.get(i);
			
			// marker is a fresh local array that starts at all zeros, so every call rebuilds the
			// index from scratch.
			if (marker[entry.id / 10] != 0) {
				continue;
			}
			
			marker[entry.id / 10] = 1;
			lineNames.add(entry.name);
			lineRegionCodes[idx] = entry.id / 10;
			idx++;
		}
	}
	
	public final void addLine20Segment(ResponseHolder fromStation, ResponseHolder toStation, int endIndex) {
		int idx = 0;
		int count = lines.size();
		new String();
		
		for(int i = 0; i < count; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			if(info.id != 20) {
				continue;
			}
			
			int position = fromStation.stopIndex;
			if (endIndex == 1) {
				int limit;
				if(fromStation.stopIndex < toStation.stopIndex) {
					limit = toStation.stopIndex;
				} else {
					limit = info.count - 1;
				}
				
				int idx2 = 0;
				while (position <= limit) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(position);
					holder.stopIndex = idx2;
					holder.lineId = info.id;
					routeStops.add(holder);
					position++;
					idx2++;
				}
				
				if(fromStation.stopIndex > toStation.stopIndex) {
					for (int idx3 = 0; idx3 <= toStation.stopIndex; idx3++) {
						ResponseHolder holder = new ResponseHolder();
						holder.station = (SignalSample)info.items.get(idx3);
						holder.stopIndex = idx2;
						holder.lineId = info.id;
						routeStops.add(holder);
						idx2++;
					}
				}
				return;
			}
			
			int stop;
			if (fromStation.stopIndex > toStation.stopIndex) {
				stop = toStation.stopIndex;		
			} else {
				stop = 0;
			}
			
			while (position >= stop) {
				ResponseHolder holder2 = new ResponseHolder();
				holder2.station = (SignalSample)info.items.get(position);
				holder2.stopIndex = idx;
				holder2.lineId = info.id;
				routeStops.add(holder2);
				position--;
				idx++;
			}
			
			if (stop == 0 ) {
				int idx3 = info.count - 1;
				while (idx3 >= toStation.stopIndex) {
					ResponseHolder holder2 = new ResponseHolder();
					holder2.station = (SignalSample)info.items.get(idx3);
					holder2.stopIndex = idx;
					holder2.lineId = info.id;
					routeStops.add(holder2);
					idx3--;
					idx++;
				}
			}
			
			return;
		}
	}
	
	/**
	 * Plan-move mode 1 hides movePanel and any other value shows it; onResume calls this every
	 * time the screen returns.
	 */
	public final void toggleMovePanel() {
		if (appData.getPlanMoveMode() == 1) {
			movePanel.setVisibility(View.GONE);
		} else {
			movePanel.setVisibility(View.VISIBLE);
		}
	}
	
	public final void addLine60Segment(ResponseHolder fromStation, ResponseHolder toStation, int endIndex) {
		new String("응암");
		int count = lines.size();
		for(int i = 0; i < count; i++) {
			ItemRecord info = (ItemRecord)lines.get(i);
			if(info.id != 60) {
				continue;
			}
			
			int idx2 = 0;
			if (endIndex == 1) {
				for (int pos2 = 32; pos2 < info.count; pos2++) {
					ResponseHolder holder = new ResponseHolder();
					holder.station = (SignalSample)info.items.get(pos2);
					holder.stopIndex = idx2;
					holder.lineId = info.id;
					routeStops.add(holder);
					idx2++;
				}
			}
			
			int pos3 = fromStation.stopIndex;
			while (pos3 >= toStation.stopIndex) {
				ResponseHolder holder = new ResponseHolder();
				holder.station = (SignalSample)info.items.get(pos3);
				holder.stopIndex = idx2;
				holder.lineId = info.id;
				routeStops.add(holder);
				idx2++;
				pos3--;
			}
			break;
		}
	}
	
	/**
	 * Moves to the next consecutive pair in routeStops and starts its animation; with no pair left
	 * it does nothing. E.g. three stops allow two effective calls, covering pairs (0, 1) and (1,
	 * 2).
	 */
	public final void nextSegment() {
		if((segmentIndex + 1) < routeStops.size()) {
			segmentActive = true;
			stopRequested = false;
			segmentStart = (ResponseHolder)routeStops.get(segmentIndex);
			segmentEnd = (ResponseHolder)routeStops.get(segmentIndex + 1);
			segmentIndex++;
			
			selectStartButton.setText(segmentStart.station.label);
			selectEndButton.setText(segmentEnd.station.label);
			// stepSize and sampleCount serve as a stop's coordinates, both for the view and for
			// the startLongitude and startLatitude fields below.
			drawView.setStart(segmentStart.station.stepSize, segmentStart.station.sampleCount);
			drawView.setEnd(segmentEnd.station.stepSize, segmentEnd.station.sampleCount);
			drawView.startAnimation();
			
			startLongitude = segmentStart.station.stepSize;
			startLatitude = segmentStart.station.sampleCount;
			endLongitude = segmentEnd.station.stepSize;
			endLatitude = segmentEnd.station.sampleCount;
			long totalMs = appData.getTimeStamp();
			// The longitude is passed multiplied by 1,000,000 and the latitude unchanged, both
			// stamped with the pool's current time; the start position is both updated and
			// recorded.
			appData.updatePosition(startLongitude * 1000000d, startLatitude, totalMs);
			appData.recordPosition(startLongitude * 1000000d, startLatitude, totalMs);
			setPanelState(true);
		}
	}
	
	/**
	 * Ends the running segment. The flags are set first, then a 100 ms sleep and waitUntilDone
	 * block the calling thread until the view is done; only after that are the end position stored
	 * and the start panel restored.
	 */
	public final void stopSegment() {
		segmentActive = false;
		stopRequested = true;
		SystemClock.sleep(100);
		drawView.waitUntilDone();
		long totalMs = appData.getTimeStamp();
		appData.updatePosition(endLongitude * 1000000d, endLatitude, totalMs);
		appData.recordPosition(endLongitude * 1000000d, endLatitude, totalMs);
		setPanelState(false);
	}
	
	/**
	 * Assigned in the instance initializer below, which runs during construction, so it exists
	 * before onCreate or showStartPrompt use it; it handles both the Yes and the No buttons.
	 */
	final DialogInterface.OnClickListener subwayEstimateListener;
	{
		subwayEstimateListener = new CallStartConfirmListener(this);
	}
	
	/**
	 * Asks once whether to start the test and words the message by connectivity. Network types 0
	 * and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI; connected or connecting on either
	 * counts as online.
	 */
	public final void showStartPrompt() {
		ConnectivityManager connCheck = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean wifiCheck = false;
		if( (connCheck.getNetworkInfo(0) != null && connCheck.getNetworkInfo(0).isConnectedOrConnecting()) || (connCheck.getNetworkInfo(1) != null && connCheck.getNetworkInfo(1).isConnectedOrConnecting())) {
			wifiCheck = true;
		}
		
		String value1 = this.appData.getNetworkType();
		// promptShown stays 1 after the first call, so later calls do nothing unless it is reset.
		if (promptShown != 1) {
			promptShown = 1;
			if((wifiCheck == true) && (value1 != null)) {
				String infoText = value1;
				// Any network type other than WIFI (ignoring case) is labelled "3G/4G", and
				// prepareTest runs only on this online path.
				if (value1 != null && !value1.equalsIgnoreCase(new String("WIFI"))) {
					infoText = new String("3G/4G");
				}
				
				globalDataPool.prepareTest();
				
				String dataText = new String(infoText + " is Connected. Do you want to test start?");
				new AlertDialog.Builder(this).setTitle("Test Information").setMessage(dataText).setPositiveButton("Yes", subwayEstimateListener).setNegativeButton("No", subwayEstimateListener).show();
			} else {
				String dataText = new String("Internet is not connected. Do you want to test start?");
				new AlertDialog.Builder(this).setTitle("Test Information").setMessage(dataText).setPositiveButton("Yes", subwayEstimateListener).setNegativeButton("No", subwayEstimateListener).show();
			}
		}
	}
	
	/**
	 * Refreshes the call-statistics panel for the pool's current call kind: 0 voice, 1 FTP, 2
	 * HTTP, 3 VOD, 4 ping, matching the labels used below. In scenario mode the title shows the
	 * scenario position and the state line gets a kind prefix; otherwise the title comes from the
	 * per-type flags.
	 */
	public final void updateCallInfo() {
		String callKindStr = "";
		String callTypeStr;
		
		int callKind = appData.getCallKind();
		boolean scenario = appData.isScenarioMode();
		boolean voice = appData.isVoiceCall();
		boolean ftp = appData.isFtpCall();
		boolean http = appData.isHttpCall();
		boolean vod = appData.isVodCall();
		boolean ping = appData.isPingCall();
		
		if (scenario) {
			callTypeStr = String.format(" SC %d/%d", appData.getScenarioIndex(), appData.getScenarioCount());
			
			switch(callKind) {
			case 0:
				callKindStr = String.format("VO ");
				break;
				
			case 1:
				callKindStr = String.format("FTP ");
				break;
				
			case 2:
				callKindStr = String.format("HT ");
				break;
				
			case 3:
				callKindStr = String.format("VOD ");
				break;
				
			case 4:
				callKindStr = String.format("PING ");
				break;
				
			default:
				break;
			}
		} else {
			callTypeStr = "";
			callKindStr = "";
		}

		switch (callKind) {
		case 0:
			String.format(" Voice");
			break;
			
		case 1:
			String.format(" FTP");
			break;
			
		case 2:
			String.format(" HTTP");
			break;
			
		case 3:
			String.format(" VOD");
			break;
			
		case 4:
			String.format(" PING");
			break;
			
		default:
			break;
		}
		
		// Later checks override earlier ones, so with both the FTP and PING flags set the title
		// reads " PING"; with no flag set it stays empty.
		if (!scenario) {
			if (voice) {
				callTypeStr = " Voice";
			}
			if (ftp) {
				callTypeStr = " FTP";
			}
			if (http) {
				callTypeStr = " HTTP";
			}
			if (vod) {
				callTypeStr = " VOD";
			}
			if (ping) {
				callTypeStr = " PING";
			}
		}
	
		callKindText.setText(callTypeStr);
		
		String s;
		switch (callKind)
		{
		case 0:
		{
			// Voice tries are success + drop + fail, without pending. Times arrive in
			// milliseconds: idle and traffic show whole seconds and setup one decimal, e.g. 1500
			// ms shows 1.5.
			int numOfTryVoiceCall = appData.getSuccessCount(0) + appData.getDropCount(0) + appData.getFailCount(0); 
			
			String sCount = String.format(" %d", appData.getVoiceTotalCount());
			totalCountText.setText(sCount);
			
			String idleCount = String.format(" %3d / %d", appData.getVoiceIdleCount(), (int) (appData.getIdleTime(0) / 1000L));
			idleText.setText(idleCount);
			
			s = String.format(" %3d / %2.1f", appData.getVoiceSetupCount(), (float) appData.getSetupTime(0) / 1000.0);
			setupText.setText(s);
			
			s = String.format(" %3d / %d", appData.getVoiceTrafficCount(), (int) (appData.getTrafficTime(0) / 1000L));
			trafficText.setText(s);
			
			s = callKindStr + appData.getCallState(0);
			callStateText.setText(s);
			
			s = String.format(" %d", numOfTryVoiceCall);
			tryCountText.setText(s);
		
			s = String.format(" %d", appData.getSuccessCount(0));
			successText.setText(s);
			
			timeoutText.setText(" 0");
			
			s = String.format(" %d", appData.getDropCount(0));
			dropText.setText(s);
			
			s = String.format(" %d", appData.getFailCount(0));
			failText.setText(s);
			
			String.format(" %d", appData.getPendingCount(0));
			pendingText.setText(" ");
			throughputText.setText(" ");
			fileInfoText.setText(" ");
			break;
		}

		case 1:
		{
			// FTP tries also count pending calls; screen type 1 shows only that count, and other
			// screens show total / tries.
			int numOfTryVoiceCall = appData.getSuccessCount(1) +
			appData.getDropCount(1) +
			appData.getFailCount(1) +
			appData.getPendingCount(1);
			
			s = String.format(" %d", this.appData.getFtpTotalCount());
			totalCountText.setText(s);
			
			s = String.format(" %3d / %d", this.appData.getFtpIdleCount(), (int)(this.appData.getIdleTime(1) / 1000L));
			idleText.setText(s);
			
			s = String.format(" %3d / %2.1f", this.appData.getFtpSetupCount(), (float)this.appData.getSetupTime(1) / 1000.0);
			setupText.setText(s);
			
			s = String.format(" %3d / %d", this.appData.getFtpTrafficCount(), (int)(this.appData.getTrafficTime(1) / 1000L));
			trafficText.setText(s);
			
			s = callKindStr + this.appData.getCallState(1);
			callStateText.setText(s);
			
			if (appData.getScreenType() != 1) {
				s = String.format(" %3d / %3d", appData.getFtpTotalCount(), numOfTryVoiceCall);
			} else {
				s = String.format("%3d", numOfTryVoiceCall);
			}
			tryCountText.setText(s);
		
			s = String.format(" %d", appData.getTransferSuccessCount());
			successText.setText(s);
	
			s = String.format(" %d", appData.getTransferTimeoutCount());
			timeoutText.setText(s);
			
			s = String.format(" %d", appData.getDropCount(1));
			dropText.setText(s);
			
			s = String.format(" %d", this.appData.getFailCount(1));
			failText.setText(s);

			s = String.format(" %d", this.appData.getPendingCount(1));
			pendingText.setText(s);
			
			// Throughput above 1000 is divided by 1000 and labelled MB, otherwise it is shown as
			// KB; e.g. 2500 gives " 2.5 MB".
			float bps = (float) this.appData.getThroughput();
			if (bps > 1000.0) {
				s = String.format( " %.1f MB" , bps / 1000.0 );
			} else {
				s = String.format( " %.1f KB" , bps );
			}
			
			throughputText.setText(s);
			
			s = new String( Integer.toString(this.appData.getFileProgress()) + "%" );
			
			// Direction 1 titles the file row (D); any other value gives (U).
			if (this.appData.getFtpDirection() == 1) {
				fileInfoTitleText.setText("File Info(D)");
			} else {
				fileInfoTitleText.setText("File Info(U)");
			}
			fileInfoText.setText(s);
			break;
		}
			
		case 2:
		{
			appData.getSuccessCount(2);
			appData.getDropCount(2);
			appData.getFailCount(2);
			
			s = String.format(" %d / %d", appData.getHttpDoneCount(), appData.getHttpTotalCount());
			totalCountText.setText(s);
			
			s  = String.format(" %3d / %d", appData.getHttpIdleCount(), (int) (appData.getIdleTime(2) / 1000L));
			idleText.setText(s);
			
			s = String.format(" ");
			setupText.setText(s);
		
			s = String.format(" %3d / %2.1f", appData.getHttpTrafficCount(), (float) appData.getTrafficTime(2) / 1000.0);
			trafficText.setText(s);
		
			s = appData.getCallState(2);
			callStateText.setText(s);
			s = callKindStr + appData.getCallState(2);
			callStateText.setText(s);
			
			// The try limit is shown one higher than the pool's value; e.g. 3 tries with a maximum
			// of 4 read "  3/  5".
			int curTryCnt = appData.getHttpTryCount();
			int maxTryCnt = appData.getHttpMaxTryCount() + 1;
			s = String.format("%3d/%3d", curTryCnt, maxTryCnt);
			tryCountText.setText(s);
		
			s = String.format(" %d", appData.getTransferSuccessCount());
			successText.setText(s);
	
			s = String.format(" %d", appData.getTransferTimeoutCount());
			timeoutText.setText(s);
			
			s = String.format(" %d", appData.getDropCount(2));
			dropText.setText(s);
			
			s = String.format(" %d", appData.getFailCount(2));
			failText.setText(s);
			
			String.format(" %d", appData.getPendingCount(2));
			s = String.format(" 0");
			pendingText.setText(s);
			
			s = String.format(" %.1f KB", (float) appData.getHttpThroughput());
			throughputText.setText(s);
			
			// The file size uses the same M/K/B scaling as the type 2 legend.
			if (appData.getHttpFileSize() > 1E06)
				s = String.format("%.1fM", (float) (appData.getHttpFileSize() / 1E06));
			else if (appData.getHttpFileSize() > 1000.0)
				s = String.format("%.1fK", (float) (appData.getHttpFileSize() / 1000.0));
			else
				s = String.format("%.1fB", (float) appData.getHttpFileSize());

			fileInfoText.setText(s);
			fileInfoTitleText.setText("File Info");
			break;
		}

		case 3:
		{
			// VOD tries exclude pending calls, and the setup count is always shown as 0.
			int numOfTryVoiceCall = appData.getSuccessCount(3) + appData.getDropCount(3) + appData.getFailCount(3); 
	
			s = String.format(" %d", this.appData.getVodTotalCount());
			totalCountText.setText(s);
			
			s = String.format(" %3d / %d", this.appData.getVodIdleCount(), (int)(this.appData.getIdleTime(3) / 1000L));
			idleText.setText(s);
			
			s = String.format(" %3d / %2.1f", 0, (float)this.appData.getSetupTime(3) / 1000.0);
			setupText.setText(s);
			
			s = String.format(" %3d / %d", this.appData.getVodTrafficCount(), (int)(this.appData.getTrafficTime(3) / 1000L));
			trafficText.setText(s);
			
			s = callKindStr + this.appData.getCallState(3);
			callStateText.setText(s);
			
			s = String.format(" %3d / %3d", this.appData.getVodTotalCount(), numOfTryVoiceCall );
			tryCountText.setText(s);
		
			s = String.format(" %d", appData.getTransferSuccessCount());
			successText.setText(s);
			
			s = String.format(" %d", appData.getTransferTimeoutCount());
			timeoutText.setText(s);
			
			s = String.format(" %d", this.appData.getDropCount(3));
			dropText.setText(s);
			
			s = String.format(" %d", this.appData.getFailCount(3));
			failText.setText(s);
			
			String.format(" %d", this.appData.getPendingCount(3));
			s = String.format(" 0");
			pendingText.setText(s);
			
			float bpsVod = (float) this.appData.getThroughput();
			if (bpsVod > 1000.0) {
				s = String.format( " %.1f MB" , bpsVod / 1000.0 );
			} else {
				s = String.format( " %.1f KB" , bpsVod );
			}
					
			throughputText.setText(s);
			
			s = new String( Integer.toString(this.appData.getFileProgress()) + "%" );
			
			// The scaled file size is appended to the progress; e.g. 45 and 3,200,000 give
			// "45%(3.2M)".
			if( appData.getVodFileSize() > 1E06 )
				s = new StringBuilder( s ).append(  String.format("(%.1fM)", (float) (appData.getVodFileSize() / 1E06))).toString();
			else if(  appData.getVodFileSize() > 1000.0)
				s = new StringBuilder( s ).append(  String.format("(%.1fK)", (float) (appData.getVodFileSize() / 1000.0))).toString();
			else
				s = new StringBuilder( s ).append(  String.format("(%.1fB)", (float) appData.getVodFileSize())).toString();
					
			fileInfoText.setText(s);
			fileInfoTitleText.setText("File Info");
			break;
		}

		case 4:
		{
			s = String.format("0");
			totalCountText.setText(s);
			s = String.format("0");
			idleText.setText(s);
			s = String.format("0");
			setupText.setText(s);
			s = String.format("0");
			trafficText.setText(s);
			s = String.format("0");
			callStateText.setText(s);
			
			// Ping rows show the sent, received and lost counts from pingRecord; the other rows
			// read "0" or are blank.
			tryCountText.setText(String.format("%d", appData.pingRecord.sentCount));
			successText.setText(String.format("%d", appData.pingRecord.receivedCount));
			
			timeoutText.setText("0");
			dropText.setText(String.format("0"));
			failText.setText(String.format("%d", appData.pingRecord.lostCount));
			String.format("0");
			
			pendingText.setText(" ");
			throughputText.setText(" ");
			fileInfoText.setText(" ");
			break;
		}

		default:
			break;
		}
	}
	
	/**
	 * Writes SSID, BSSID, signal, channel, auth and link speed into the graph rows and the Wi-Fi
	 * panel; any exception is logged and the rest of the update is skipped.
	 */
	public final void updateWifiInfo() {
		try {
			// Screen type 1 uses smaller text for the two long values.
			if (appData.getScreenType() == 1) {
				graphValue1Text.setTextSize(11);
				graphValue2Text.setTextSize(11);
			} else {
				graphValue1Text.setTextSize(15);
				graphValue2Text.setTextSize(12);
			}
	
			String ssid = this.appData.getWifiSsid();
			String bssid = this.appData.getWifiBssid();
			
			int rssi = this.appData.getWifiRssi();
			int speedInt = this.appData.getWifiLinkSpeed();
			int channel = this.appData.getWifiFrequency();
			String authStr = this.appData.getWifiCapabilities();
			
			graphTitle1Text.setText("SSID");
			graphValue1Text.setText(ssid);
			
			graphTitle2Text.setText("BSSID");
			graphValue2Text.setText(bssid);
			
			graphTitle3Text.setText("Rx");
			graphValue3Text.setText(String.format("%d dBm", rssi));
			
			graphTitle4Text.setText("Channel");
			graphValue4Text.setText(String.format("%d", globalDataPool.frequencyToChannel(channel)));
			
			graphTitle5Text.setText("Auth");
			graphValue5Text.setText(securityLabel(authStr));
			
			graphTitle6Text.setText("Speed");
			graphValue6Text.setText(String.format("%d Mpbs", speedInt));
			
			String infoText = " ";
			this.wifiInfo.networkType = this.appData.getNetworkType();
			this.wifiInfo.frequency = this.appData.getWifiFrequency();
			// The frequency text is filled only when the network type contains "WIFI", as the
			// frequency followed by "(Ch n)", with n taken from frequencyToChannel; otherwise it
			// stays a single space.
			if ((this.wifiInfo.networkType != null) && (this.wifiInfo.networkType.contains("WIFI"))) {
				infoText = this.wifiInfo.frequency + "(Ch " + globalDataPool.frequencyToChannel(this.wifiInfo.frequency) + ")";
			}
			
			wifiSsidTitle.setText("SSID");
			wifiBssidTitle.setText("BSSID");
			wifiAuthTitle.setText("Auth");
			wifiFreqTitle.setText("Freq(CH)");
			
			wifiSsidValue.setText(ssid);
			wifiBssidValue.setText(bssid);
			wifiAuthValue.setText(securityLabel(authStr));
			wifiFreqValue.setText(infoText);
			
		} catch(Exception e) {
			Log.i("Tel", "[mainViewIdle]WIFIParametersUpdateData() Exp Err...." + e.getMessage());
		}
	}
	
	/**
	 * Delegates to the view's reloadBitmap.
	 */
	public final void clearView() {
		drawView.reloadBitmap();
	}
	
	/**
	 * Locks all four selectors, including the city selector that onCreate leaves enabled.
	 */
	public final void disableSelectButtons() {
		selectCityButton.setEnabled(false);
		selectLineButton.setEnabled(false);
		selectStartButton.setEnabled(false);
		selectEndButton.setEnabled(false);
	}

	/**
	 * Binds the layout chosen by screen type, wires every view and listener, and starts
	 * statisticsTask on a daemon thread. The listener and task fields declared at the end of the
	 * class are set by field initializers during construction, so they already exist when they are
	 * used here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		appData = (globalDataPool) getApplication();
		appContext = this;
	
		if (appData.getScreenType() == 1) {
			setContentView(R.layout.layout_subway_estimate);
		} else {
			setContentView(R.layout.layout_subway_estimate_hd);
		}
		
		drawView = (DrawSubwayEstimateView)findViewById(R.id.drawSubwayEstimateView);
		drawView.setDataPool(appData);
		this.movePanel = (LinearLayout)this.findViewById(R.id.ll_plan_move);
		this.movePanel.setOnClickListener(this.controlClickListener);
		
		this.cancelButton = (Button)this.findViewById(R.id.bt_cancel);
		this.cancelButton.setOnClickListener(this.controlClickListener);
		this.okButton = (Button)this.findViewById(R.id.bt_ok);
		this.okButton.setOnClickListener(this.controlClickListener);
		
		startButton = (Button)findViewById(R.id.btn_subway_start);
		stopButton = (Button)findViewById(R.id.btn_subway_stop);
		
		wifiSsidTitle = (TextView)findViewById(R.id.tv_bts_t_info1);
        wifiBssidTitle = (TextView)findViewById(R.id.tv_bssid_t_info);
        wifiAuthTitle = (TextView)findViewById(R.id.tv_sitename_info);
        wifiFreqTitle = (TextView)findViewById(R.id.tv_siteinfo_info);
        wifiSiteInfo2Title = (TextView)findViewById(R.id.tv_siteinfo2_info);
        wifiSsidValue = (TextView)findViewById(R.id.tv_bts_v_info1);
        wifiBssidValue = (TextView)findViewById(R.id.tv_bssid_v_info);
        wifiAuthValue = (TextView)findViewById(R.id.tv_sitename_v_info);
        wifiFreqValue = (TextView)findViewById(R.id.tv_siteinfo_v_info);
        wifiSiteInfo2Value = (TextView)findViewById(R.id.tv_siteinfo2_v_info);
		legendColorViews[0] = (TextView)findViewById(R.id.tv_legend_color_1);
		legendColorViews[1] = (TextView)findViewById(R.id.tv_legend_color_2);
		legendColorViews[2] = (TextView)findViewById(R.id.tv_legend_color_3);
		legendColorViews[3] = (TextView)findViewById(R.id.tv_legend_color_4);
		legendColorViews[4] = (TextView)findViewById(R.id.tv_legend_color_5);
		legendColorViews[5] = (TextView)findViewById(R.id.tv_legend_color_6);
		legendColorViews[6] = (TextView)findViewById(R.id.tv_legend_color_7);
		legendText1 = (TextView)findViewById(R.id.tv_legend_text1);
		legendText2 = (TextView)findViewById(R.id.tv_legend_text2);
		legendText3 = (TextView)findViewById(R.id.tv_legend_text3);
		
		startButton.setOnClickListener(new ArrivalStartClickListener(this));
		stopButton.setOnClickListener(new EstimateRefreshClickListener(this));
		
		parameterSpinner = (Spinner)findViewById(R.id.sp_subwayparameter);
		ArrayAdapter<CharSequence> adapter;
		// The listed device models get the LTE spinner item layouts and preselect position 5; all
		// other models get the platform layouts and position 0. The adapter is attached after this
		// switch.
		switch (appData.getDeviceModel()) {
		default:
			adapter = ArrayAdapter.createFromResource(this, R.array.arr_str_legend_types_wifi, android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			parameterSpinner.setSelection(0);
			break;
			
		case 9:
		case 11:
		case 12:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 42:	
		case 43:	
		case 44:
			adapter = ArrayAdapter.createFromResource(this, R.array.arr_str_legend_types_wifi, R.layout.simple_spinner_item_lte);
			adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_lte);
			parameterSpinner.setSelection(5);
			break;
		}
	
		parameterSpinner = (Spinner)findViewById(R.id.sp_subwayparameter);
		parameterSpinner.setAdapter(adapter);
		parameterSpinner.setOnItemSelectedListener(new ScaleSpinnerListener(this));
		
		selectCityButton = (Button)findViewById(R.id.btn_subwaySelectCity);
		selectLineButton = (Button)findViewById(R.id.btn_subwaySelectLine);
		selectStartButton = (Button)findViewById(R.id.btn_subwaySelectStart);
		selectEndButton = (Button)findViewById(R.id.btn_subwaySelectEnd);
		selectCityButton.setOnClickListener(selectClickListener);
		selectLineButton.setOnClickListener(selectClickListener);
		selectStartButton.setOnClickListener(selectClickListener);
		selectEndButton.setOnClickListener(selectClickListener);
		// The line, start and end selectors start disabled, so only the city selector can be used
		// at first.
		selectLineButton.setEnabled(false);
		selectStartButton.setEnabled(false);
		selectEndButton.setEnabled(false);
		
		startPanel = (LinearLayout)findViewById(R.id.ll_estimate_start);
		stopPanel = (LinearLayout)findViewById(R.id.ll_estimate_stop);
		
		this.statisticsButton = (Button)findViewById(R.id.BT_STATISTICS);
		this.rfParametersButton = (Button)findViewById(R.id.BT_RFParameters);
		this.statisticsButton.setOnClickListener(this.controlClickListener);
		this.rfParametersButton.setOnClickListener(this.controlClickListener);
		this.rfParametersLayout = (LinearLayout)findViewById(R.id.ll_rf_parameters);
		this.callStats1Layout = (RelativeLayout)findViewById(R.id.ll_call_statistics1);
		this.callStats2Layout = (RelativeLayout)findViewById(R.id.ll_call_statistics2);
		this.threeGInfoLayout = (LinearLayout)findViewById(R.id.ll_3G_info);
		this.lteInfoLayout = (LinearLayout)findViewById(R.id.ll_lte_info);
		this.threeGInfo1Layout = (LinearLayout)findViewById(R.id.ll_3G_info1);
		this.lteInfo1Layout = (LinearLayout)findViewById(R.id.ll_lte_info1);
		
		this.callKindText = (TextView)findViewById(R.id.tv_call_kind);
		this.totalCountText = (TextView)findViewById(R.id.tv_tot_cnt);
		this.idleText = (TextView)findViewById(R.id.tv_idle);
		this.setupText = (TextView)findViewById(R.id.tv_setup);
		this.trafficText = (TextView)findViewById(R.id.tv_traffic);
		this.callStateText = (TextView)findViewById(R.id.tv_call_state);
		this.tryCountText = (TextView)findViewById(R.id.tv_try_cnt);
		this.successText = (TextView)findViewById(R.id.tv_success);
		this.timeoutText = (TextView)findViewById(R.id.tv_timeout);
		this.dropText = (TextView)findViewById(R.id.tv_drop);
		this.failText = (TextView)findViewById(R.id.tv_fail);
		this.pendingText = (TextView)findViewById(R.id.tv_pending);
		this.throughputText = (TextView)findViewById(R.id.tv_throughput);
		this.fileInfoText = (TextView)findViewById(R.id.tv_fileInfo);
		this.fileInfoTitleText = (TextView)findViewById(R.id.tv_fileInfo_title);
		this.graphTitle1Text = (TextView)findViewById(R.id.tv_3Ggraph_title1);
		this.graphTitle2Text = (TextView)findViewById(R.id.tv_3Ggraph_title2);
		this.graphTitle3Text = (TextView)findViewById(R.id.tv_3Ggraph_title3);
		this.graphTitle4Text = (TextView)findViewById(R.id.tv_3Ggraph_title4);
		this.graphTitle5Text = (TextView)findViewById(R.id.tv_3Ggraph_title5);
		this.graphTitle6Text = (TextView)findViewById(R.id.tv_3Ggraph_title6);
		this.graphTitle7Text = (TextView)findViewById(R.id.tv_3Ggraph_title7);
		this.graphTitle8Text = (TextView)findViewById(R.id.tv_3Ggraph_title8);
		this.graphTitle9Text = (TextView)findViewById(R.id.tv_3Ggraph_title9);
		
		this.graphValue1Text = (TextView)findViewById(R.id.tv_3Ggraph_value1);
		this.graphValue2Text = (TextView)findViewById(R.id.tv_3Ggraph_value2);
		this.graphValue3Text = (TextView)findViewById(R.id.tv_3Ggraph_value3);
		this.graphValue4Text = (TextView)findViewById(R.id.tv_3Ggraph_value4);
		this.graphValue5Text = (TextView)findViewById(R.id.tv_3Ggraph_value5);
		this.graphValue6Text = (TextView)findViewById(R.id.tv_3Ggraph_value6);
		this.graphValue7Text = (TextView)findViewById(R.id.tv_3Ggraph_value7);
		this.graphValue8Text = (TextView)findViewById(R.id.tv_3Ggraph_value8);
		this.graphValue9Text = (TextView)findViewById(R.id.tv_3Ggraph_value9);
		
		try {
			Thread threadGUI = new Thread(null, statisticsTask, "Background");
			// As a daemon thread it does not keep the process alive by itself; a failure to start
			// is only logged.
			threadGUI.setDaemon(true);
			threadGUI.start();
		} catch(Exception e) {
			Log.i("Net", "callStatistics_RfParametersThreadProcessing Exp Err..." + e.getMessage());
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent)
	{
		// Never consumes the event, so the touched view's own handling continues.
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		
		// Key code 4 is KEYCODE_BACK. Only the first press is handled, not auto-repeats, and
		// startTracking lets onKeyUp recognise the matching release.
		if(keyCode == 4 && event.getRepeatCount() == 0) {
			event.startTracking();
			// A registered back-key handler takes priority and gets a message with what 1, arg1 0
			// and arg2 -1. Otherwise a test state other than 1 asks the user to confirm leaving,
			// and state 1 only shows a notice with a Close button.
			if(appData.hasBackKeyHandler()) {
				appData.getBackKeyHandler().obtainMessage(1, 0, -1).sendToTarget();
			} else if (appData.getTestState() != 1) {
				new AlertDialog.Builder(this).setMessage(getString(R.string.alert_2)).setPositiveButton("Yes", new SubwayEstimateOkListener(this)).setNegativeButton("No", null).show();
			} else {
				new AlertDialog.Builder(this).setTitle(getString(R.string.alert_3)).setMessage(getString(R.string.alert_4)).setIcon(R.drawable.icon).setPositiveButton("Close", null).show();
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		
		// Back presses are always reported as handled, so the default back action never runs from
		// here.
		return handled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result;
		// The tracked, uncancelled back release is also consumed, which keeps the default finish
		// from running.
		if(keyCode == 4 && event.isTracking() && !event.isCanceled())
			result = true;
		else
			result = super.onKeyUp(keyCode, event);
		return result;
	}

	/**
	 * evveNex.appContext must be a evveNex instance, or the cast fails.
	 */
	@Override
	public void onPause()
	{
		// Re-enables the panel on the main activity that onResume disabled.
		super.onPause();
		((evveNex) evveNex.appContext).setPanelEnabled(true);
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Registers this screen's mode with the pool and disables the main activity's panel until
		// onPause.
		this.appData.setActivityMode(globalDataPool.getSubwayActivityMode());
		((evveNex) evveNex.appContext).setPanelEnabled(false);

		int dataType = this.appData.getLegendType();
		String networkType = this.appData.getNetworkType();
		if ((networkType == null) || (!networkType.equalsIgnoreCase(new String("WIFI")))) {
			// Off Wi-Fi, a legend type outside 5 to 8 (other than 2) moves the spinner to position
			// 5; on Wi-Fi, any type other than 2 moves it to position 1. E.g. off Wi-Fi, type 3
			// moves to 5 and type 6 is left alone.
			if((dataType < 5 || dataType > 8) && (dataType != 2)) {
					parameterSpinner.setSelection(5);
			} 
		} else if (dataType != 2) {
			parameterSpinner.setSelection(1);
		}

		this.pendingRefresh = false;
		this.toggleMovePanel();
	}

	/**
	 * Shared by the move panel, the OK and cancel buttons, and the statistics and RF buttons.
	 */
	View.OnClickListener controlClickListener = new SubwayEstimateToolbarListener(this);
	
	/**
	 * Runs on the daemon thread that onCreate starts.
	 */
	private Runnable statisticsTask = new CallStatePollingRunnable(this);
	Handler uiHandler = new CallStateHandler(this);
	Handler netHandler = new SubwayEstimateRefreshHandler(this);
	
	/**
	 * Shared by all four selector buttons.
	 */
	View.OnClickListener selectClickListener = new SubwayEstimateClickListener(this);


}
