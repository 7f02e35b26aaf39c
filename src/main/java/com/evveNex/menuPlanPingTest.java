/*
 * Shows six ping settings (timeout, interval, count, packet size, TTL and host) as the rows of one
 * expanded list group and keeps them in step with a one-line, comma-separated plan file. The
 * values live in the application-wide globalDataPool. onCreate and refreshItems copy them into the
 * row maps, and a tap on a row opens an edit dialog whose id is the row position. onResume parses
 * the current plan file and then refreshes the rows. onPause writes the values back through
 * outStream, which is opened, filled by savePingValues and closed by closeFile, in that order.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ExpandableListActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class menuPlanPingTest extends ExpandableListActivity {
	
    /**
     * Single group header: buildGroupList makes one map per entry, so the list has exactly one
     * group.
     */
    static final String [] groupNames = {"Call Information"};
    /**
     * Order is shared by the child rows, the dialog ids, the onPrepareDialog cases and the
     * refreshItems indexes: position 0 is the timeout and 5 is the host.
     */
    static final String [] itemTitles = {"Timeout(msec)", "Interval(sec)","Count", 
                                   "Package Size", "TTL", "URL" };           
    /**
     * Parallel to itemTitles: 1 picks the numeric input layout in onCreateDialog and 0 the plain
     * text one, so only the host row gets free text.
     */
    static final int [] inputTypes = { 1, 1, 1, 1, 1, 0 };
	    
	globalDataPool dataPool ;
    /**
     * Created at field initialisation with this activity, and the same listener serves all four
     * buttons wired in onCreate.
     */
    View.OnClickListener clickListener = new PingPlanButtonListener(this);
    /**
     * Static and set in onCreate, so it refers to the most recently created instance.
     */
    public static Context appContext;
    
    File[] files;
    String[] itemNames;
    String[] itemLabels;
    String saveName = "";
    
    public int groupIndex = 0;
    int childIndex = 0;    
    
    File saveFile = null;
    /**
     * Opened by openPlanFile or saveAsPlan, written by writeBytes and closed by closeFile. It
     * stays null when opening failed, and both save methods test for that before writing.
     */
    FileOutputStream outStream = null;
    String baseDir;
    String fileName = "";
    String folderPath = "";
    String tempPath = "";
    int planState = 0;
    boolean isPaused = false;
    
    /**
     * Holds the child-row lists and is handed to the adapter as its child data, so changing a map
     * inside it changes what a rebound row shows.
     */
    List groups = new ArrayList();
    /**
     * children and currentItem also serve as working cursors: onCreate and refreshItems reassign
     * them as they walk the rows.
     */
    List children = new ArrayList();
    Map currentItem = new HashMap();

	File planFile = null;
	
	public String textX= "";
	public String textY= "";
	public String textZ= "";
	
	public int valueA= 0;
	public int valueB= 0;
	public int valueC= 0;
	public int valueD= 0;
	public int valueE= 0;
	public int valueF= 0;
	public int valueG= 0;
	public int valueH= 0;
	
	String lastValue = "";    
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataPool = (globalDataPool) getApplication();
                
        appContext = this;
        this.setContentView(R.layout.menu_test_plan_setup_hd);

        // Without mounted storage, no listener, title or adapter is set, groups stays empty and
        // baseDir stays null; refreshItems returns early on the empty list.
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
        	Toast.makeText(this, "SD memory not found, Connection and retry!", Toast.LENGTH_SHORT).show();
        }                                
        else {
        findViewById(R.id.btn_planOpen).setOnClickListener(clickListener);
        findViewById(R.id.btn_planSaveAs).setOnClickListener(clickListener);
        findViewById(R.id.btn_callStart).setOnClickListener(clickListener);
        findViewById(R.id.btn_callback).setOnClickListener(clickListener);
        
        TextView title = (TextView) findViewById(R.id.plan_avt_title);
        title.setText("Ping Scenario"); 
               
        List groupData = buildGroupList();
        String[] groupsFrom = new String[] { "PlanItem" };
        int[] groupsTo = new int [] { R.id.groupname };        
                        
        // Root for every plan path built later by openPlanFile, saveAsPlan and the dataPool path
        // helpers.
        baseDir = dataPool.getSdPath();
            
        // Each row map stores the label under ItemList and the value under ItemValue, matching
        // childrenFrom below; numbers are stored as decimal strings.
        currentItem.put("ItemList", itemTitles[0]);
        currentItem.put("ItemValue", Integer.toString(dataPool.getPingTimeout()));            
        // The same children list object is added to groups below, so rows appended after that call
        // still appear in it.
        children.add(currentItem);            

        currentItem = new HashMap();            
        currentItem.put("ItemList", itemTitles[1]);
        currentItem.put("ItemValue", Integer.toString(dataPool.getPingInterval()));            
        children.add(currentItem);
        groups.add(children);
        
        currentItem = new HashMap();
        currentItem.put("ItemList", itemTitles[2]);
        currentItem.put("ItemValue", Integer.toString(dataPool.getPingCount()));            
        children.add(currentItem);         
        
        currentItem = new HashMap();
        currentItem.put("ItemList", itemTitles[3]);
        currentItem.put("ItemValue", Integer.toString(dataPool.getPingPacketSize()));            
        children.add(currentItem);
        groups.add(children);

        currentItem = new HashMap();
        currentItem.put("ItemList", itemTitles[4]);
        currentItem.put("ItemValue", Integer.toString(dataPool.getPingTtl()));            
        children.add(currentItem);
        
        currentItem = new HashMap();
        currentItem.put("ItemList", itemTitles[5]);
        currentItem.put("ItemValue", dataPool.getPingHost());            
        children.add(currentItem);     
                        
        // Only group 0 is displayed, because groupData has one entry, so the adapter reads its
        // rows from groups.get(0).
        List childData = groups;
        String[] childrenFrom = new String[] { "ItemList", "ItemValue" };
        int[] childrenTo = new int[] { R.id.childname, R.id.rgb };
                       
        // Group rows bind PlanItem to R.id.groupname; child rows bind ItemList and ItemValue to
        // R.id.childname and R.id.rgb.
        SimpleExpandableListAdapter adapter = new SimpleExpandableListAdapter(this, groupData, R.layout.group_row_hd,
        							groupsFrom, groupsTo, childData, R.layout.child_row_hd, childrenFrom, childrenTo);
        setListAdapter(adapter);                
        // Expanded at start so all six rows are visible without a tap.
        getExpandableListView().expandGroup(0);
        }
    }

	// Create group list items
    private static List buildGroupList() {
        List group = new ArrayList();
        for (int i = 0; i < groupNames.length; i++) {
            Map currentGroup = new HashMap();        
            currentGroup.put("PlanItem", groupNames[i]);            
            group.add(currentGroup);
		}        
     	return group;
    }
            
    /**
     * Writes the first len bytes of b, then a comma when flag is 1. Write errors are logged here
     * and passed on to the caller.
     */
    private void writeBytes(byte[] b, int len, int flag) 
    {    	    	
		byte[] text = new byte[len];
			
		// len must not exceed b.length; a larger value makes arraycopy throw here, outside the
		// try, straight to the caller.
		System.arraycopy(b, 0, text, 0, len);
			
		try 
		{ 	
	    	outStream.write(text);	    	     
			// An InterruptedException from this sleep falls into the last catch and is rethrown
			// wrapped.
			Thread.sleep(10);
			
			// savePingValues passes 1 after every field and 0 after the line end, so each field,
			// including the host, ends with a comma.
			if (flag == 1) outStream.write(",".getBytes());		
		}
		catch(java.io.FileNotFoundException e){
			Log.i("Tel", "File Not Found." + e.getMessage());
		}  
		catch(java.lang.SecurityException e)
		{
			Log.i("Tel", "Security Exception");
		}
		catch(Exception e)
		{
			Log.i("Tel", e.getMessage());	
			throw new RuntimeException(e);
		}
	}
    
	private void loadPlanFile(String filePath)
	{
		// count indexes text and is declared outside the line loop; it is reset only when a comma
		// is reached.
		int count = 0;
		// A field longer than 1024 characters overruns this buffer. The exception is caught below
		// and parsing stops, keeping the fields already stored.
		char[] text = new char[1024];
		FileReader frd = null;
		try 
		{	
			frd = new FileReader(filePath);
			BufferedReader brd = new BufferedReader(frd, 1024);
				
			int numData = 0;
			boolean endofdata = false;
			String line;
			while(endofdata == false)
			{   
				// readLine drops the CR LF that savePingValues writes at the end of the line.
				line = brd.readLine();
				if(line == null) break;
									
				byte[] fText = line.getBytes();								
						
				// Only the first line (numData 0) is parsed; any later lines are read and ignored.
				switch(numData) 
				{
					case 0: // ItemList
					{						
						int k = 0;
						int field = 0;
						int lineLength = line.length();
						while(k < lineLength)
						{
							// Text is dispatched only when a comma ends it, so characters after
							// the last comma are dropped; savePingValues ends the host with a
							// comma, so the host is still read.
							if(line.charAt(k) == ',')
							{
								char[] tText = new char[count];
								System.arraycopy(text, 0, tText, 0, count);
								String strBuf = new String(tText);
							
								// Field 0 holds the leading Ping tag and has no case. Example: the
								// line Ping,1000,1,4,32,64,gw, stores 1000, 1, 4, 32 and 64
								// through setPlan7Field1 to 5, and gw through setPlan7Field6.
								switch(field) 
								{														    
									// Timeout times
									case 1: dataPool.setPlan7Field1(dataPool.toInt(strBuf)); break;
									// DelayOut times
									case 2: dataPool.setPlan7Field2(dataPool.toInt(strBuf)); break;									
									// Count
									case 3: dataPool.setPlan7Field3(dataPool.toInt(strBuf)); break;									
									// Package size
									case 4: dataPool.setPlan7Field4(dataPool.toInt(strBuf)); break;
									// TTL
									case 5: dataPool.setPlan7Field5(dataPool.toInt(strBuf)); break;
									// URL
									case 6:	dataPool.setPlan7Field6(strBuf); break;
								}
								
								// Fields after 6 are still counted but match no case.
								field++;
								count = 0;
							}
							else
							{
								text[count] = line.charAt(k);							
								count++;
							}
							
							k++;
						}
						
						break;
					}					
				}
		    	
		    	numData++;
		    }		    
		    
			frd.close();		        
		}
		catch (Exception e) {
			// A missing or unreadable file is only logged, and the dataPool values keep whatever
			// was set before.
			Log.i("Tel", "[menuPlanPingTest]OpenPlanFileRead() Exp Err..." + e.getMessage());        
		}
		finally {
			if (frd != null) {
				try { frd.close(); } catch (IOException e) {}
			}
		}
    }
            
	private void openPlanFile() 
	{    	 
		outStream = null;
		try 
		{
			try
			{
				// mkdir creates one level at a time, so SPOT-WiFi, Plan and Ping are checked and
				// created in turn; folderPath ends as baseDir/SPOT-WiFi/Plan/Ping.
				folderPath = baseDir + "/SPOT-WiFi";
	    		File fPath = new File(folderPath);
	        	if(fPath.exists() == false) fPath.mkdir();

	    		folderPath += "/Plan";
	    		fPath = new File(folderPath);
	        	if(fPath.exists() == false) fPath.mkdir();

	    		folderPath += "/Ping";
	    		fPath = new File(folderPath);
	        	if(fPath.exists() == false) fPath.mkdir();	
			}
			catch(Exception e)
			{
	        	Log.i("Tel", "PlanFolderFileCheck()....");
			}
        	        	                			    	
        	// The target name is fetched from dataPool on each call. FileOutputStream truncates an
        	// existing file, so the default plan is rewritten, not appended to.
        	fileName = dataPool.getPingDefaultPlanName();
    		String filePath = folderPath + "/" + fileName;
    		saveFile = new File(filePath);
    		Log.i("Tel", "strSaveFilePath= "+ filePath);
    		
    		outStream = new FileOutputStream(saveFile);
    	} 
    	catch(java.io.FileNotFoundException e){
    		Log.i("Tel", "File Not Found." + e.getMessage());
    	}  
    	catch(java.lang.SecurityException e)
    	{
    		Log.i("Tel", "Security Exception");
    	}
    	catch(Exception e){
    		Log.i("Tel", e.getMessage());
    	}
    	// If the stream could not be opened, the exceptions above were only logged and nothing is
    	// written.
    	if (outStream == null) return;
    	
		savePingValues();
		SystemClock.sleep(100);
		closeFile();
    }
    
  	private void refreshItems()
  	{  		
 		// groups is empty when onCreate skipped setup because storage was missing; without this
 		// check, get(0) would throw when onResume calls this method.
 		if (groups.isEmpty()) return;
 		children = (List) groups.get(0);
		currentItem = (Map) children.get(0);
		// Row maps are updated in place, and child index i matches itemTitles[i].
		currentItem.put("ItemValue", Integer.toString(dataPool.getPingTimeout()));
				 		
		children = (List) groups.get(0);				
		currentItem = (Map) children.get(1);
		currentItem.put("ItemValue", Integer.toString(dataPool.getPingInterval()));
		
		children = (List) groups.get(0);				
		currentItem = (Map) children.get(2);
		currentItem.put("ItemValue", Integer.toString(dataPool.getPingCount()));
		
		children = (List) groups.get(0);				
		currentItem = (Map) children.get(3);
		currentItem.put("ItemValue", Integer.toString(dataPool.getPingPacketSize()));
		
		children = (List) groups.get(0);				
		currentItem = (Map) children.get(4);
		currentItem.put("ItemValue", Integer.toString(dataPool.getPingTtl()));

		children = (List) groups.get(0);				
		currentItem = (Map) children.get(5);
		currentItem.put("ItemValue", dataPool.getPingHost());

    	// Collapsing and re-expanding group 0 makes the list rebuild its child rows, so the new
    	// ItemValue strings appear.
    	getExpandableListView().collapseGroup(0);
    	getExpandableListView().expandGroup(0);    	        		
	}         
        
    private void savePingValues() 
    { 
    	try
    	{
 		   	// The line written is Ping,timeout,interval,count,size,ttl,host, followed by CR LF.
 		   	// The field order must match the case numbers in loadPlanFile.
 		   	String saveText = "Ping";
			writeBytes(saveText.getBytes(), saveText.length(), 1);
		    	    
 		   	saveText = Integer.toString(dataPool.getPingTimeout());
			writeBytes(saveText.getBytes(), saveText.length(), 1);
		    	                   	
 		   	saveText = Integer.toString(dataPool.getPingInterval());
			writeBytes(saveText.getBytes(), saveText.length(), 1);
		    	
 		   	saveText = Integer.toString(dataPool.getPingCount());
			writeBytes(saveText.getBytes(), saveText.length(), 1);
		    	                   	
 		   	saveText = Integer.toString(dataPool.getPingPacketSize());
			writeBytes(saveText.getBytes(), saveText.length(), 1);
		    	
 		   	saveText = Integer.toString(dataPool.getPingTtl());
			writeBytes(saveText.getBytes(), saveText.length(), 1);
 		   	
 		   	saveText = dataPool.getPingHost();
			// Uses the byte count, not the character count: a host with non-ASCII characters
			// encodes to more bytes than characters, and length() would cut it short. The numbers
			// above are ASCII digits, so both counts agree for them.
			writeBytes(saveText.getBytes(), saveText.getBytes().length, 1);
 		   	
 		   	saveText = "\r\n";
             writeBytes(saveText.getBytes(), saveText.length(), 0);
		} 
		catch(Exception e)
		{
			// Reached when writeBytes rethrows a write error; the stream is closed before
			// copyPlanFile runs.
			Log.i("Tel", "PlanSaveException= "+ e);		
			closeFile();
			try { Thread.sleep(100); } catch(Exception ex){}			
			copyPlanFile();
		}	    	    	        
    }

    /**
     * Copies the file at getPlanFilePath(baseDir, 7) to getPlanCopyPath(baseDir, 7) in 1 KB chunks.
     * read returns -1 at end of file, which stops the loop.
     */
    private void copyPlanFile() 
    {
    	String oriPath = dataPool.getPlanFilePath(baseDir, 7);
		String desPath = dataPool.getPlanCopyPath(baseDir, 7);		
	        
	    File oriFile = new File(oriPath);
	    File desFile = new File(desPath);
	        
		try
		{
			// The source is opened first, so a missing source raises FileNotFoundException (caught
			// below as an IOException) before the destination is created. An existing destination
			// is truncated.
			InputStream in =  new FileInputStream(oriFile);
    		OutputStream out = new FileOutputStream(desFile);
		    	
			byte[] buf = new byte[1024];
			int len;
		    while ((len = in.read(buf)) > 0) 
		    {
		    	out.write(buf, 0, len);
		    }
		             
		    in.close();
		    out.close();    		   
		}
		catch(IOException e)
		{
			Log.i("Tel", "[menuPlanPingTest]copyFile() Exp Err..." + e.getMessage());			
		}
    }
    
    private void closeFile() 
    {    	    	 
    	try 
    	{
 	        // Each caller reaches this only after outStream was successfully opened.
 	        outStream.close();    		    	
 	        Log.i("Tel", "file close success");	        
        } 
    	catch(java.io.FileNotFoundException e){
       	}  
       	catch(java.lang.SecurityException e) {
       		Log.i("Tel", "Security Exception");
       	}
       	catch(Exception e){
       		Log.i("Tel", e.getMessage());
       	}        
	}
	
	/** Overwrite checked */
	public final void showOverwriteDialog() 
    {			
		globalDataPool.g();
			    	    
		// show() returns at once, and the user's choice reaches PingPlanConfirmListener or
		// PingPlanNoOpListener later.
		AlertDialog.Builder dlg = new AlertDialog.Builder(this);
		dlg.setTitle("Plan Save As");
		dlg.setMessage("This file is exist. Do you want overwrite?");
		dlg.setPositiveButton("OK", new PingPlanConfirmListener(this));
		dlg.setNegativeButton("Cancel", new PingPlanNoOpListener(this));
		dlg.create().show();
	}
    
	/**
	 * Load comes first so refreshItems shows the file's values. openPlanFile then writes those
	 * same values to the file named by getPingDefaultPlanName().
	 */
	public final void loadPlan(String path)
	{
		loadPlanFile(path);
		refreshItems();		
		openPlanFile();		
	}
	
	public final void saveAsPlan() 
	{
		// saveName is read once, at call time, so it must be set before this runs; for example,
		// saveName office writes baseDir/SPOT-WiFi/Plan/Ping/office.txt.
		String name = saveName;        
		
		outStream = null;
		try 
    	{
			try
			{
				File fPath; 
				folderPath = baseDir + "/SPOT-WiFi";
	    		fPath = new File(folderPath);
	        	if(fPath.exists() == false) fPath.mkdir();

	    		folderPath += "/Plan";
	    		fPath = new File(folderPath);
	        	if(fPath.exists() == false) fPath.mkdir();

	    		folderPath += "/Ping";
	    		fPath = new File(folderPath);
	        	if(fPath.exists() == false) fPath.mkdir();	
			}
			catch(Exception e)
			{
	        	Log.i("Tel", "PlanFolderFileCheck()....");
			}
       		        	                			    	        		
    		fileName = name + ".txt";
    		String filePath = folderPath + "/" + fileName;
    		saveFile = new File(filePath);
			Log.i("Tel", "[SaveAsPlanFileCreate] FilePath= "+ filePath);
    		
    		// An existing file with that name is truncated here; this method makes no existence
    		// check itself.
    		outStream = new FileOutputStream(saveFile);
    	}
    	catch(java.io.FileNotFoundException e){
			Log.i("Tel", "File Not Found." + e.getMessage());
		}         	
    	catch(java.lang.SecurityException e) 
		{
			Log.i("Tel", "Security Exception");
		}
		catch(Exception e){
			Log.i("Tel", e.getMessage());
		}    	
		if (outStream == null) return;
		
		savePingValues();
		SystemClock.sleep(100);
		closeFile();
	}
    
	public final void resetPlan()
	{
		// Sets call flags in dataPool and clears earlier results before the per-slot values below
		// are zeroed.
		dataPool.setPingCallState(1);
		dataPool.setCallActive(true);
    	dataPool.clearCallResults();
		    	    	    	  	    	    
    	dataPool.setCallType(4);
    	dataPool.bI(1);
    	dataPool.bJ(globalDataPool.getUptimeSeconds());
    
		// Slots 0 to 4 each have their success, drop, fail and attempt counts, their times and
		// their state text cleared.
		for(int i=0; i<5; i++) 
		{
			dataPool.setSlotSuccess(i, 0);
			dataPool.setSlotDrop(i, 0);
			dataPool.setSlotFail(i, 0);
			dataPool.setAttemptCount(i, 0);
				 
			dataPool.setIdleTime(i, 0);
			dataPool.setSetupTime(i, 0);    	
			dataPool.setTrafficTime(i, 0);
			dataPool.setCallStateText(i, "");
		}
	}    
    
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) 
    {    	    	    	    	    	    	    	    	
		// childIndex records the row being edited; it equals the dialog id.
		childIndex = childPosition;	
		// Using the row position as the dialog id lets onCreateDialog and onPrepareDialog index
		// itemTitles and inputTypes directly; positions run from 0 to 5.
		showDialog(childPosition);
    	return true;    	
    }
    
    @Override
	protected Dialog onCreateDialog(int id) 
	{
		// Ids 0 to 4 get the numeric layout and id 5 the text layout; an id outside 0 to 5 would
		// throw when the arrays are indexed.
		String title = itemTitles[id];		
		LayoutInflater factory = LayoutInflater.from(this);
		final View dialogView;
		if(inputTypes[id] == 1)
			dialogView = factory.inflate(R.layout.input_num_dialog, null);
		else
			dialogView = factory.inflate(R.layout.input_dialog, null);
		
		return new AlertDialog.Builder(menuPlanPingTest.this).setTitle(title).setView(dialogView)
			.setPositiveButton("OK", new PingPlanItemEditListener(this, dialogView))
			.setNegativeButton("Cancel", new PingPlanCancelListener(this)).create();
	}

    @Override
	protected void onPrepareDialog(int id, Dialog dialog) 
	{
		EditText text = (EditText) dialog.findViewById(R.id.input_edit);
		String value = "";
		
		switch(id)
		{
			case 0:	value = Integer.toString(dataPool.getPingTimeout()); break;			
			case 1:	value = Integer.toString(dataPool.getPingInterval()); break;			
			case 2:	value = Integer.toString(dataPool.getPingCount()); break;
			case 3:	value = Integer.toString(dataPool.getPingPacketSize()); break;		    	
			case 4:	value = Integer.toString(dataPool.getPingTtl()); break;			
			case 5:	value = dataPool.getPingHost(); break;
		}	
		text.setText(value);
		// The whole value is selected, so typing replaces it.
		text.setSelection(0, value.length());
		// Drops the activity's reference to this dialog. It still shows this time, but the next
		// showDialog with the same id builds a new dialog through onCreateDialog, so the text is
		// refilled from current values.
		this.removeDialog(id);
	}

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Only the first press is handled here; held-key repeats go to the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
		{
			// Tracking the press makes event.isTracking() true in onKeyUp, which then consumes the
			// release.
			event.startTracking();
			if(dataPool.hasBackKeyHandler())
			{
				// With a back-key handler registered, the press is passed on as message what 1,
				// arg1 0, arg2 -1 to the main handler.
				dataPool.getMainHandler().obtainMessage(1, 0, -1).sendToTarget();				
			}
			else 
			{
				// Any test state other than 1 asks for confirmation through PingPlanStopListener;
				// state 1 only shows an information dialog with a Close button.
				if(dataPool.getTestState()!= 1) 
				{
					new AlertDialog.Builder(this).setMessage(getString(R.string.alert_2))
						.setPositiveButton("Yes", new PingPlanStopListener(this))
						.setNegativeButton("No", null).show();
				}
				else 
				{
					new AlertDialog.Builder(this) .setTitle(getString(R.string.alert_3)) 
						.setMessage(getString(R.string.alert_4)) 
						.setIcon(R.drawable.icon) 
	 					.setPositiveButton("Close", null) 
	 					.show(); 
				}
			}
			
			// Returning true keeps the default back handling from running on the press.
			return true;
		}
		else return super.onKeyDown(keyCode, event);
	}
    
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{
    	// Consuming the tracked release stops the default back action, which runs on key release
    	// and would finish the activity.
    	if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) 
		{
    		return true;
    	} 
    	else return super.onKeyUp(keyCode, event);
    }
    
	@Override
	public void onResume() 
	{		
		Log.i("Tel", "[menuPlanPingTest] onResume()...");	
	    dataPool.resumeState();
		isPaused = false;
		        
		// Read the current ping plan
		loadPlanFile(dataPool.getPlanFilePath(baseDir, 7));
		// The plan file is parsed into dataPool just before this, and a missing file leaves the
		// earlier values in place.
		refreshItems();
		
		dataPool.setPlanScreen(4);

		super.onResume();
	}
	
	@Override
	public void onPause() 
	{
		Log.i("Tel", "[menuPlanPingTest] onPause()...");
		// Each pause writes the current values to the default plan file, replacing its content.
		openPlanFile();		
		super.onPause();
	}
}
