/*
 * Shows a running call test's results in two lists: a one-row summary of totals and a growing
 * table of per-call results. A polling loop copies counters from the shared application object
 * into the CallStats snapshot cs while holding the activity's lock. When the new-call,
 * history-reset or statistics flag is set, the loop posts a message to one of two handlers.
 * statisticsHistoryUpdate holds the same lock, acts on those flags in cdp and clears each one
 * after acting. It rebuilds the header, the summary and the appended rows, and mirrors their text
 * into byte buffers in cdp.historyText. The polling thread starts in onCreate and ends in
 * onDestroy, where pending handler messages are also dropped.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The polling block and statisticsHistoryUpdate both synchronize on this activity instance, so the
 * update never reads cs while a pass is halfway through copying into it.
 */
public class viewCallHistoryInfoAct extends Activity {
	/**
	 * Backs the top list, which only ever holds the single summary map map1st; updates change that
	 * map in place and then notify this adapter.
	 */
	SimpleAdapter HistoryAdapter;
	SimpleAdapter neighborInfoAdapter;
	/**
	 * Record count from the last poll; for type 2 it counts site accesses across cycles rather
	 * than calls.
	 */
	public int recNumber =0;
	/**
	 * Only index 0 of each array is used, as the initial ItemList text of a list's first row.
	 */
	private final String[] curItemNameArray1 = {"",""};
	final String[] curItemNameArray2 = {"",""};
	/**
	 * Raw-typed lists of HashMaps keyed "ItemList" and "ItemValue", matching the adapters'
	 * from-keys; index 0 of listneig is the column header and each later index is one appended
	 * result or statistics row.
	 */
	ArrayList list1st = new ArrayList();
	HashMap map1st = new HashMap();
	ArrayList listneig = new ArrayList();
	HashMap mapneig = new HashMap();
	Thread thread;
	globalDataPool cdp;
	/**
	 * The scalar counters are refreshed on every poll, while index 0 of the per-call arrays holds
	 * only the most recent call's values.
	 */
	CallStats cs = new CallStats();
	/**
	 * Previous recNumber marks; a new recNumber below either one is treated as a counter restart.
	 */
	public int oldItemNum = 0;
	public int oldCallHistoryNum = 0;
	/**
	 * Receives an immediate empty message whenever a poll sees the new-call or history-reset flag
	 * set.
	 */
	Handler callUpdateHandler = new CallHistoryUpdateHandler(this);
	/**
	 * Receives an empty message delayed by one second whenever a poll sees the statistics flag
	 * set.
	 */
	Handler statisticsHandler = new CallHistoryDelayedHandler(this);

	// Polls the call statistics once a second and notifies the UI handlers
	void callHistoryProcessing() {
		// Runs on the daemon thread started in onCreate until it is interrupted. Each pass copies the shared
		// counters into cs and posts to the handlers. A failed pass is only logged, so polling
		// carries on.
		while (true) {
			try {
				synchronized (this) {
				// Counters are copied field by field, and the switch below derives recNumber from
				// these fresh values.
				cs.callType = cdp.getCallType();
				cs.newCallFlag = cdp.getNewCallFlag();
				cs.callCount = cdp.getCallCount();
				cs.siteIndex = cdp.getSiteIndex();
				cs.successCount = cdp.getSuccessCount();
				cs.dataSuccessCount = cdp.getDataSuccessCount();
				cs.timeoutCount = cdp.getTimeoutCount();
				cs.pendingCount = cdp.getPendingCount();
				cs.dropCount = cdp.getDropCount();
				cs.failCount = cdp.getFailCount();
				cs.rttMin = cdp.getRttMin();
				cs.rttMax = cdp.getRttMax();
				cs.rttAverage = cdp.getRttAverage();
				switch (cs.callType) {
				case 2:
					// Cycle-based count: with 3 sites, callCount 2 and siteIndex 1, recNumber =
					// 3*(2-1)+(1+1) = 5.
					recNumber = cdp.getSiteCount() * (cs.callCount - 1) + (cs.siteIndex + 1);
					break;
				default:
					recNumber = cdp.getCallCount();
					break;
				}
				// A count below either previous mark means the source counters started over, for
				// example recNumber 2 after oldItemNum 7; all three are zeroed so later
				// comparisons start again from zero.
				if (recNumber < 0 || recNumber - oldItemNum < 0 || recNumber - oldCallHistoryNum < 0) {
					recNumber = 0;
					oldItemNum = 0;
					oldCallHistoryNum = 0;
				}
				// The last call's details go into index 0 of the cs arrays before the handler is
				// signalled, so the update reads this call's values.
				if (cdp.getNewCallFlag() == 1 || cdp.getHistoryResetFlag() == 1) {
					cs.callNumbers[0] = cdp.getLastCallNumber();
					cs.setupTimes[0] = cdp.getLastSetupTime();
					cs.trafficTimes[0] = cdp.getLastTrafficTime();
					cs.cycleNumbers[0] = cdp.getLastCycleNumber();
					cs.siteIndexes[0] = cdp.getLastSiteIndex();
					cs.throughputs[0] = cdp.getLastThroughput();
					cs.rttValues[0] = cdp.getLastRtt();
					callUpdateHandler.sendEmptyMessage(0);
				}
				// Only statisticsHistoryUpdate clears this flag, so each poll that still sees it
				// set posts another delayed message.
				if (cdp.getStatisticsFlag() == 1) {
					statisticsHandler.sendEmptyMessageDelayed(0, 1000L);
				}
				// Advances on every pass, whereas oldCallHistoryNum only advances when
				// statisticsHistoryUpdate appends a row.
				oldItemNum = recNumber;
				}
			} catch (Exception e) {
				Log.i("Tel", "[viewCallHistoryInfoAct]callHistoryProcessing() error..." + e.getMessage());
			}
			// If the interrupt arrives while a pass is running, the thread's interrupt status
			// stays set, so this sleep throws at once and the loop still exits.
			try {
				// An interrupt ends the polling.
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/**
	 * Runs three independent stages: a history reset rebuilds the header, a new call refreshes the
	 * summary and appends a result row, and a statistics flag appends a totals row. Each stage
	 * clears its flag, so a repeated message with no newly set flag adds no rows. Any exception
	 * skips the remaining stages and is only logged.
	 */
	synchronized void statisticsHistoryUpdate() {
		try {
			String successLabel;
			String dropLabel;
			String failLabel;
			String throughputLabel;
			// Each label starts with a newline so it lines up with the matching newline-prefixed
			// value built later; for type 4 the drop value is empty, so "Lost" pairs with the fail
			// count and "RTT(ms)" with the RTT triple.
			switch (cdp.getCallType()) {
			case 0:
				successLabel = "\nSuccess";
				dropLabel = "\nDrop";
				failLabel = "\nFail";
				throughputLabel = "\nTh.(Min/Max/Ave)";
				break;
			case 4:
				successLabel = "\nSuccess";
				dropLabel = "\nLost";
				failLabel = "\nRTT(ms)";
				throughputLabel = "";
				break;
			default:
				successLabel = "\nSucc/Timeout\nPending";
				dropLabel = "\nDrop";
				failLabel = "\nFail";
				throughputLabel = "\nTh.(Min/Max/Ave)";
				break;
			}
			String title = "Total Call" + successLabel + dropLabel + failLabel + throughputLabel;
			String callLabel;
			switch (cdp.getCallType()) {
			case 2:
				// For type 2 the label shows the cycle and the one-based site, e.g. callCount 4
				// and siteIndex 0 give "4/1".
				callLabel = String.format("%d/%d", cs.callCount, cs.siteIndex + 1);
				break;
			default:
				callLabel = Integer.toString(cs.callCount);
				break;
			}
			// On reset, the last throughput seeds min, max, average and sum, and the stored value
			// is then zeroed.
			if (cdp.getHistoryResetFlag() == 1) {
				cs.throughputMin = cs.throughputs[0];
				cs.throughputMax = cs.throughputs[0];
				cs.throughputAverage = cs.throughputs[0];
				cs.throughputSum = cs.throughputs[0];
				cs.throughputs[0] = 0.0;
			}
			// Type 0 has no throughput, so its stats are forced to zero. For other types, the
			// first call of a run (cycle 1 and site 0 for type 2, callCount 1 otherwise) reseeds
			// min, max and average and zeroes the sum, because the new-call stage then adds this
			// call back: a first value of 100 gives sum 0+100 and average 100/1 = 100.
			switch (cdp.getCallType()) {
			case 0:
				cs.throughputMin = 0.0;
				cs.throughputMax = 0.0;
				cs.throughputAverage = 0.0;
				cs.throughputSum = 0.0;
				cs.throughputs[0] = 0.0;
				break;
			case 2:
				if (cs.cycleNumbers[0] == 1 && cs.siteIndexes[0] == 0) {
					cs.throughputMin = cs.throughputs[0];
					cs.throughputMax = cs.throughputs[0];
					cs.throughputAverage = cs.throughputs[0];
					cs.throughputSum = 0.0;
				}
				break;
			default:
				if (cs.callCount == 1) {
					cs.throughputMin = cs.throughputs[0];
					cs.throughputMax = cs.throughputs[0];
					cs.throughputAverage = cs.throughputs[0];
					cs.throughputSum = 0.0;
				}
				break;
			}

			// Reset the per-call list and write its column header
			if (cdp.getHistoryResetFlag() == 1) {
				// Clearing the list and adding one map puts the header at index 0, which the
				// row-count lookups below rely on.
				listneig.clear();
				cdp.setHistoryResetFlag(0);
				mapneig = new HashMap();
				mapneig.put("ItemList", curItemNameArray2[0]);
				mapneig.put("ItemValue", " ");
				listneig.add(mapneig);
				String columnTitle;
				switch (cdp.getCallType()) {
				case 0:
					title = "No TYP Setup Traffic";
					columnTitle = "Result";
					break;
				case 1:
					title = "No TYP Setup Traffic";
					columnTitle = "Th.(kbps)   Result      ";
					break;
				case 2:
					title = "No/Site TYP  Access";
					columnTitle = " Th.(kbps)   Result     ";
					break;
				case 3:
					title = "No TYP   Traffic";
					columnTitle = " Th.(kbps)    Result     ";
					break;
				case 4:
					title = "No  TYPE  RTT(ms)";
					columnTitle = "Result";
					break;
				default:
					title = "No TYP Setup Traffic";
					columnTitle = "Th.(kbps)   Result      ";
					break;
				}
				mapneig = (HashMap) listneig.get(0);
				// Both buffers are zeroed before copying, so a shorter header leaves no bytes of a
				// longer earlier one. Text mode 0 shows the strings directly, and any other mode
				// shows them decoded back from these buffers.
				Arrays.fill(cdp.historyText.detailTitle, (byte) 0);
				Arrays.fill(cdp.historyText.detailValue, (byte) 0);
				System.arraycopy(title.getBytes(), 0, cdp.historyText.detailTitle, 0, title.length());
				System.arraycopy(columnTitle.getBytes(), 0, cdp.historyText.detailValue, 0, columnTitle.length());
				if (cdp.getTextMode() == 0) {
					mapneig.put("ItemList", title);
					mapneig.put("ItemValue", columnTitle);
				} else {
					mapneig.put("ItemList", globalDataPool.bytesToString(cdp.historyText.detailTitle));
					mapneig.put("ItemValue", globalDataPool.bytesToString(cdp.historyText.detailValue));
				}
				neighborInfoAdapter.notifyDataSetChanged();
			}

			// A new call finished: update the summary and append a result row
			if (cdp.getNewCallFlag() == 1) {
				// Cleared at once, so a second message for the same call appends no second row.
				cdp.setNewCallFlag(0);
				int callNumber;
				switch (cdp.getCallType()) {
				case 2:
					// Same formula as recNumber but using the last call's cycle and site: 3 sites,
					// cycle 1 and site index 2 give 3*0+3 = 3.
					callNumber = cdp.getSiteCount() * (cs.cycleNumbers[0] - 1) + cs.siteIndexes[0] + 1;
					break;
				default:
					callNumber = cs.callCount;
					break;
				}
				// Running average over the calls numbered so far: throughputs 100 then 50 give sum
				// 150 and average 150/2 = 75; a call number of zero or less zeroes both.
				if (callNumber > 0) {
					cs.throughputSum += cs.throughputs[0];
					if (callNumber > 0) {
						cs.throughputAverage = cs.throughputSum / callNumber;
					} else {
						cs.throughputAverage = 0.0;
					}
				} else {
					cs.throughputSum = 0.0;
					cs.throughputAverage = 0.0;
				}
				if (cs.throughputMax < cs.throughputs[0]) {
					cs.throughputMax = cs.throughputs[0];
				}
				// Zero throughputs never lower the minimum, so calls that moved no data do not
				// pull it to 0.
				if (cs.throughputMin > cs.throughputs[0] && cs.throughputs[0] != 0.0) {
					cs.throughputMin = cs.throughputs[0];
				}
				// Triples print as min, max and average with one decimal, e.g. "50.0 100.0 75.0".
				String throughputText = String.format("%4.1f %4.1f %4.1f", (float) cs.throughputMin,
						(float) cs.throughputMax, (float) cs.throughputAverage);
				String rttText = String.format("%4.1f %4.1f %4.1f", (float) cs.rttMin,
						(float) cs.rttMax, (float) cs.rttAverage);
				String successValue;
				String dropValue;
				String failValue;
				String throughputValue;
				// Types other than 0 and 4 show data success and timeout, then pending on a third
				// line, to match the two-line "Succ/Timeout\nPending" label.
				switch (cdp.getCallType()) {
				case 0:
					successValue = "\n" + Integer.toString(cs.successCount);
					dropValue = "\n" + Integer.toString(cs.dropCount);
					failValue = "\n" + Integer.toString(cs.failCount);
					throughputValue = "\n" + throughputText;
					break;
				case 4:
					successValue = "\n" + Integer.toString(cs.successCount);
					failValue = "\n" + Integer.toString(cs.failCount);
					throughputValue = "\n" + rttText;
					dropValue = "";
					break;
				default:
					successValue = "\n" + Integer.toString(cs.dataSuccessCount) + "/" + Integer.toString(cs.timeoutCount) + "\n"
							+ Integer.toString(cs.pendingCount);
					dropValue = "\n" + Integer.toString(cs.dropCount);
					failValue = "\n" + Integer.toString(cs.failCount);
					throughputValue = "\n" + throughputText;
					break;
				}
				String summaryValue = callLabel + successValue + dropValue + failValue + throughputValue;
				// The summary is mirrored into cdp.historyText with the same zero-then-copy steps
				// as the header.
				Arrays.fill(cdp.historyText.summaryTitle, (byte) 0);
				System.arraycopy(title.getBytes(), 0, cdp.historyText.summaryTitle, 0, title.length());
				Arrays.fill(cdp.historyText.summaryValue, (byte) 0);
				System.arraycopy(summaryValue.getBytes(), 0, cdp.historyText.summaryValue, 0, summaryValue.length());
				if (cdp.getTextMode() == 0) {
					map1st.put("ItemList", title);
					map1st.put("ItemValue", summaryValue);
				} else {
					map1st.put("ItemList", globalDataPool.bytesToString(cdp.historyText.summaryTitle));
					map1st.put("ItemValue", globalDataPool.bytesToString(cdp.historyText.summaryValue));
				}
				HistoryAdapter.notifyDataSetChanged();
				// A blank map is appended first, then fetched back by index and filled.
				mapneig = new HashMap();
				mapneig.put("ItemList", " ");
				mapneig.put("ItemValue", " ");
				listneig.add(mapneig);
				String rowTitle;
				String setupText;
				String trafficText;
				// Call numbers are padded to three digits, so call 7 of type 1 gives "007 FTP  ";
				// times are divided by 1000 and printed with one decimal, so 2500 becomes "2.5".
				// Type 3 shows only its traffic time and type 4 shows its RTT.
				switch (cdp.getCallType()) {
				case 0:
					rowTitle = String.format("%03d Voice", cs.callCount);
					setupText = String.format("  %2.1f", cs.setupTimes[0] / 1000.0F);
					trafficText = String.format("  %2.1f", cs.trafficTimes[0] / 1000.0F);
					break;
				case 1:
					rowTitle = String.format("%03d FTP  ", cs.callCount);
					setupText = String.format("  %2.1f", cs.setupTimes[0] / 1000.0F);
					trafficText = String.format("  %2.1f", cs.trafficTimes[0] / 1000.0F);
					break;
				case 2:
					rowTitle = String.format("%03d/%02d HTTP", cs.cycleNumbers[0], cs.siteIndexes[0] + 1);
					setupText = String.format("   %2.1f", cs.setupTimes[0] / 1000.0F);
					trafficText = "";
					break;
				case 3:
					rowTitle = String.format("%03d VOD  ", cs.callCount);
					setupText = String.format("   %2.1f", cs.trafficTimes[0] / 1000.0F);
					trafficText = "";
					break;
				case 4:
					rowTitle = String.format("%03d Ping", cs.callCount);
					setupText = String.format("   %2.1f ms", (float) cs.rttValues[0]);
					trafficText = "";
					break;
				default:
					rowTitle = String.format("%03d", cs.callCount);
					setupText = String.format("   %2.1f", cs.setupTimes[0] / 1000.0F);
					trafficText = String.format("   %2.1f", cs.trafficTimes[0] / 1000.0F);
					break;
				}
				String resultText = cdp.getLastResult();
				String throughputCell = String.format("%4.1f     ", cs.throughputs[0]);
				String rowText = rowTitle + setupText + trafficText;
				// Types 0 and 4 show only the result text; all other types prefix it with this
				// call's throughput.
				switch (cdp.getCallType()) {
				case 0:
				case 4:
					break;
				default:
					resultText = throughputCell + resultText;
					break;
				}
				// Adding one to the history row count kept in cdp picks the map just appended;
				// this works only while that count equals the number of rows added since the
				// header.
				int row = cdp.getHistoryRowCount() + 1;
				cdp.setHistoryRowCount(row);
				mapneig = (HashMap) listneig.get(row);
				mapneig.put("ItemList", rowText);
				mapneig.put("ItemValue", resultText);
				neighborInfoAdapter.notifyDataSetChanged();
				// Marks this record as shown; the poll zeroes the mark if recNumber later falls
				// below it.
				oldCallHistoryNum = recNumber;
			}

			// Append a statistics row
			if (cdp.getStatisticsFlag() == 1) {
				// Totals are compacted as C, S, D and F tokens, e.g. "  C5 ,S4/1 ,D0 ,F0" for a
				// data type; type 4 uses L for its fail count and leaves out D.
				cdp.setStatisticsFlag(0);
				mapneig = new HashMap();
				mapneig.put("ItemList", " ");
				mapneig.put("ItemValue", " ");
				listneig.add(mapneig);
				String callText;
				switch (cdp.getCallType()) {
				case 2:
					callText = "  C" + String.format("%d/%d", cs.callCount, cs.siteIndex + 1);
					break;
				default:
					callText = "  C" + Integer.toString(cs.callCount);
					break;
				}
				String successText;
				String dropText;
				String failText;
				switch (cdp.getCallType()) {
				case 0:
					successText = " ,S" + Integer.toString(cs.successCount);
					dropText = " ,D" + Integer.toString(cs.dropCount);
					failText = " ,F" + Integer.toString(cs.failCount);
					break;
				case 4:
					successText = " ,S" + Integer.toString(cs.successCount);
					dropText = "";
					failText = " ,L" + Integer.toString(cs.failCount);
					break;
				default:
					successText = " ,S" + Integer.toString(cs.dataSuccessCount) + "/" + Integer.toString(cs.timeoutCount);
					dropText = " ,D" + Integer.toString(cs.dropCount);
					failText = " ,F" + Integer.toString(cs.failCount);
					break;
				}
				String statsText = callText + successText + dropText + failText;
				String throughputText = String.format("%4.1f %4.1f %4.1f", (float) cs.throughputMin,
						(float) cs.throughputMax, (float) cs.throughputAverage);
				// Types 0 and 5 leave the throughput column blank.
				if (cdp.getCallType() == 0 || cdp.getCallType() == 5) {
					throughputText = " ";
				}
				int row = cdp.getHistoryRowCount() + 1;
				System.arraycopy(throughputText.getBytes(), 0, cdp.historyText.detailTitle, 0, throughputText.length());
				System.arraycopy(statsText.getBytes(), 0, cdp.historyText.detailValue, 0, statsText.length());
				cdp.setHistoryRowCount(row);
				mapneig = (HashMap) listneig.get(row);
				mapneig.put("ItemList", statsText);
				mapneig.put("ItemValue", throughputText);
				neighborInfoAdapter.notifyDataSetChanged();
				oldCallHistoryNum = recNumber;
			}
		} catch (Exception e) {
			Log.i("Tel", "[viewCallHistoryInfo]statisticsHistoryUpdate error..." + e.getMessage());
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The application object serves as the shared data pool, and every later read of counters
      // and flags goes through cdp, so it must be set before the thread starts below.
      cdp = (globalDataPool) this.getApplication();
      this.setContentView(R.layout.call_history_hd);
        
        //Call history summary
      ListView RssiInfolist = (ListView)findViewById(R.id.ListViewRfData);
     	// This map is the single summary row that statisticsHistoryUpdate later overwrites in
     	// place.
     	map1st.put("ItemList", curItemNameArray1[0]);
  		map1st.put("ItemValue", " ");
  		list1st.add(map1st);
  		HistoryAdapter=new SimpleAdapter(this, list1st,
  				R.layout.child_wifi_row_hd,
  				new String[]{"ItemList","ItemValue"}, 
  				new int[]{R.id.childname,R.id.rgb});  
  	    RssiInfolist.setAdapter(HistoryAdapter);
  	    HistoryAdapter.notifyDataSetChanged();  
  	   
  	    //Per-call result list
  	    
  		ListView NeighInfolist = (ListView)findViewById(R.id.ListViewNeigList);
     	// This first map fills the header slot at index 0 of listneig.
     	mapneig.put("ItemList", curItemNameArray2[0]);
     	mapneig.put("ItemValue", " ");
     	listneig.add(mapneig);
     	neighborInfoAdapter=new SimpleAdapter(this, listneig,
  				R.layout.child_wifi_row_hd,
  				new String[]{"ItemList","ItemValue"}, 
  				new int[]{R.id.childname,R.id.rgb});  
     	NeighInfolist.setAdapter(neighborInfoAdapter);
     	neighborInfoAdapter.notifyDataSetChanged();  
     	// pollTask is a field initializer, so it is already set when construction ends; as a
     	// daemon, the thread does not keep the process alive.
     	this.thread = new Thread(null,pollTask,"Background");
		this.thread.setDaemon(true);
		this.thread.start();
	}
	/**
	 * Wraps this activity for the background thread and is created at construction, before
	 * onCreate runs.
	 */
	private Runnable pollTask = new ViewCallHistoryRefresher(this);
	   
   

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first Back press is handled, not auto-repeats; startTracking lets onKeyUp recognise
    // the matching release.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        // Tell the framework to start tracking this event.
        event.startTracking();  
        // Handle the key release event in onKeyUp() 
        if(cdp.hasParentHandler()) {
            cdp.getParentHandler().obtainMessage(1,0,-1).sendToTarget();
        } else {
            if (cdp.getTestState() != 1){
            new AlertDialog.Builder(this)
            .setMessage(getString(R.string.alert_2))
            .setPositiveButton("Yes", new CallHistoryConfirmListener(this))
            .setNegativeButton("No", null)
            .show();
            } else {
                new AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert_3))
                .setMessage(getString(R.string.alert_4)).setIcon(R.drawable.icon)
                .setPositiveButton("Close", null).show();
            }
            }
        // Returning true consumes the press, so the default Back behaviour does not run from here.
        return true;
    }
    return super.onKeyDown(keyCode, event);
}

@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Consuming the tracked release stops the framework's default Back handling, which would
    // otherwise finish the activity.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {

           return true;
    }
    return super.onKeyUp(keyCode, event);
}

    @Override
    public void onPause()
    {
        super.onPause();        
    }
    @Override
    public void onResume()
    {
        super.onResume();
        // Each return to the foreground registers this screen as the current view in the shared
        // pool.
        cdp.setCurrentView(globalDataPool.callHistoryViewId());
    }
    @Override
    public void onDestroy()
    {
        // The interrupt ends the polling loop at its sleep. Removing queued messages, including
        // delayed statistics ones, stops them from updating the lists of a destroyed activity.
        thread.interrupt();
        callUpdateHandler.removeCallbacksAndMessages(null);
        statisticsHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
