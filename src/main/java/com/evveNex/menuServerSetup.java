/*
 * Shows the upload server settings (IP, port, user ID, password, folder) as one expandable group
 * and keeps them in step with the application object and a plan file on external storage.
 * readPlanFile loads comma-separated SERVER records into the application's setters.
 * refreshListItems copies those values into the list's child maps, and tapping a child opens a
 * dialog whose OK button writes back through the same setters. openPlanFile and saveAsPlan create
 * the SPOT-WiFi/Plan/FTPServer folders, open the shared fos stream, call writePlanRecord and then
 * closePlanFile, so fos is opened before each write. onResume reloads the plan file and onPause
 * writes the current values back, so edits are saved when the screen is left.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ExpandableListActivity;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class menuServerSetup extends ExpandableListActivity{
	/**
	 * Base name for Save As; saveAsPlan appends ".txt" to it.
	 */
	String planName 	= "";
	globalDataPool application;
	public int pendingIndex=0;
	/**
	 * Which child row the open input dialog edits, 0 to 4 in childLabels order; the dialog's OK
	 * handler reads this rather than its own id, so onChildClick and onPrepareDialog set it before
	 * the dialog shows.
	 */
	int dialogIndex=0;
	
	File planFile = null;
	/**
	 * Output stream shared by openPlanFile, saveAsPlan, writePlanRecord and closePlanFile; the
	 * first two open it, writePlanRecord writes to it and closePlanFile closes it.
	 */
	FileOutputStream fos;
	String planFileName="";
	
	String externalPath;				// 최상위 저장 장치의 Path 정보를 담고 있다.
	String spotWifiPath="";				// SPOT_WiFi Folder Path
	String planDirPath="";				// Plan Folder Path
	File[] planFileList;				// plan Folder에 Plan File list
	String[] planFilePathList;			// Plan File Path List
	String[] planFileNameList;			// Plan File Name List
	
	static public Context activeContext;
	/**
	 * Group title used when the device display language is Korean; buildGroupData indexes it with
	 * the same i as serverGroupNames, so both arrays need the same length.
	 */
	final static String[] planGroupNames = {
		"Upload 서버 정보",
	};

	// Group름 정의...
	final static String[] serverGroupNames = {
		"Data Server Information", 
	};
	
	/**
	 * Row labels; each label's index is also the child position, the dialog id and the case number
	 * in onPrepareDialog and onCreateDialog.
	 */
	final static String[] childLabels={
		"Server IP",
	  "Port num",
	  "User ID",
	  "User Password",
	  "Folder Name",
	};
	// Child Item Numberic Check!!
	final static int[] numericInputFlags = {
		0, // Server IP
		1, // Port num
		0, // User ID
	  0, // User Password
	  0, // Folder Name
	};  
	
	/**
	 * groupList holds one List of child maps per group, each map keyed by "ItemList" (label) and
	 * "ItemValue" (shown value); childList and itemMap are reused as cursors by onCreate and
	 * refreshListItems.
	 */
	List groupList = new ArrayList();
  List childList = new ArrayList();
  Map itemMap = new HashMap();
   		
	/**
	 * Splits each line on commas and passes fields 1 to 6 to the server setters, skipping field 0,
	 * the record tag; a later line overwrites an earlier one. For example
	 * "SERVER,1,host,21,user,pw,data" sets server number 1, IP host, port 21, user user, password
	 * pw and folder data, the layout writePlanRecord produces.
	 */
	private void readPlanFile(String strPlanFile)
	{
		FileReader fr = null;
		try {
				fr = new FileReader(strPlanFile);
				BufferedReader br = new BufferedReader(fr, 1024);
				String strRead;
				
				while ((strRead = br.readLine()) != null) {
					// StringTokenizer drops empty fields, so an empty value between two commas
					// moves every later value one slot earlier.
					StringTokenizer st = new StringTokenizer(strRead, ","); 
					int i=0;
					while(st.hasMoreTokens()) 
					{
						String temp = st.nextToken();
						switch(i)
						{
						// A non-numeric server number or port throws NumberFormatException, caught
						// below, which stops reading; setters already called keep their new
						// values.
						case 1: application.setServerNo((int)Integer.parseInt(temp)); break;
						case 2: application.setServerIp(temp); break;
						case 3: application.setServerPort((int)Integer.parseInt(temp)); break;
						case 4: application.setServerUserId(temp);	break;
						case 5: application.setServerPassword(temp);	break;
						case 6: application.setServerFolder(temp);	break;
						} 
						i++; // 단계 
					} 
				}
				
				fr.close();
			} catch (Exception except) {
					Log.i("Tel", "OpenPlanFileRead() Exp Err..." + except.getMessage());
			} finally {
					// Closing again in finally covers the exception path; closing an already
					// closed reader has no effect.
					if (fr != null) try { fr.close(); } catch (IOException e) {}
			} 	
	}	
	
	/**
	 * Builds one group map per entry of serverGroupNames, keyed by "PlanItem" to match groupFrom
	 * in onCreate.
	 */
	private List buildGroupData() 
	{
  	List groupList = new ArrayList();
		for (int i = 0; i < serverGroupNames.length; i++) 
		{
  		Map curGroupMap = new HashMap();
  		groupList.add(curGroupMap);
  		
  		String strLang = getResources().getConfiguration().locale.getDisplayLanguage(); 
      // When the locale's display language name is the Korean name for Korean, the Korean title is
      // used; otherwise the English one.
      if(strLang.equalsIgnoreCase(new String("한국어")))
      	curGroupMap.put("PlanItem", planGroupNames[i]);
      else
  			curGroupMap.put("PlanItem", serverGroupNames[i]);
		}
		return groupList;
	}
	
	/**
	 * Rewrites the plan file named by application.getServerPlanFileName() in the FTPServer folder
	 * with the current settings.
	 */
	private void openPlanFile()
	{
		try{
			try{
				// spotWifiPath is rebuilt from externalPath on each call rather than appended to,
				// and the three folders are made parent first because mkdir creates only one
				// level.
				spotWifiPath = externalPath + "/SPOT-WiFi";
				File spotWifiDir = new File(spotWifiPath);
				if (!spotWifiDir.exists()) {
					spotWifiDir.mkdir();
				}
			
				spotWifiPath += "/Plan";
				spotWifiDir = new File(spotWifiPath);
				if (!spotWifiDir.exists()) {
					spotWifiDir.mkdir();
				}
			
				spotWifiPath += "/FTPServer";
				spotWifiDir = new File(spotWifiPath);
				if (!spotWifiDir.exists()) {
					spotWifiDir.mkdir();
				}
			}
			catch ( Exception e){
				Log.i("Tel", "PlanFolderFileCheck()....");
			}
	    	planFileName = application.getServerPlanFileName();  	    	
	    	String strSaveFilePath = spotWifiPath + "/" + planFileName;	   		
	   		planFile = new File(strSaveFilePath);
	   		
	   		Log.i("Tel", "strSaveFilePath= " + strSaveFilePath);
	   		
	   		// FileOutputStream truncates an existing file, so it ends up holding only the record
	   		// written next; if opening fails the error is logged and fos keeps whatever it held
	   		// before.
	   		fos = new FileOutputStream(planFile);
	
			} catch (FileNotFoundException e) {
				Log.i("Tel", "File Not Found." + e.getMessage());
			} catch (SecurityException e) {
				Log.i("Tel", "Security Exception");
			} 
		    catch ( Exception e){
				Log.i("Tel", e.getMessage());
			}
						
		// Write, pause and close run even after a failed open; writePlanRecord and closePlanFile
		// log their own failures.
		writePlanRecord();
		SystemClock.sleep(100);
		closePlanFile();
	}
	
	/**
	 * Formats the settings as one SERVER record whose fields 1 to 6 are the ones readPlanFile
	 * reads back, writes it to fos, then writes a single comma after the CRLF.
	 */
	private void writePlanRecord()
	{
				     
		try{ 
			int i=0;
    	byte [] buf;
    	
			// 1. Server Item Write!
 	  String planMessage = String.format(
 	    		"SERVER,%d,%s,%d,%s,%s,%s,\r\n"  
 	  	,   application.getServerNo()  
 	    	, application.getServerIp()		       	  	  		
			, application.getServerPort()  	
			, application.getServerUserId()  	
			, application.getServerPassword()  		
			, application.getServerFolder()  
 	    												
 	    	);
 	    
       	// temp is a byte-for-byte copy of buf of the same length, and the write below uses the
       	// copy.
       	buf = planMessage.getBytes();
    		int len = buf.length;
    		byte [] temp = new byte [len];
    					
    		for (i=0; i<len; i++)
    		{
    			temp[i] = buf[i];
    		}	    		
    					
    		try {
    			fos.write(temp);
    			Thread.sleep(10);
    			String strMessage = ",";
    			fos.write(strMessage.getBytes());
	   	
    			} catch (Exception e) {
    				Log.i("Tel", "[menuServerSetup]PlanLogWirte()..." + e.getMessage());
   			}	
   		} catch ( Exception e){
   			Log.i("Tel", "PlanSaveException= " + e);		
   					
   			closePlanFile();
   			try {
   				Thread.sleep(100);
   			} catch ( Exception e1 ){}
    		
   			copyPlanFile();
   		}
	}
   	    
	// PlanFile Copy
	private void copyPlanFile()
	{
		String strSCFilePath="";
		String strDESFilePath="";
		
		strSCFilePath = application.getPlanFilePath(externalPath, 3);
		strDESFilePath = application.getPlanCopyPath(externalPath, 3);
		InputStream in = null;
		OutputStream out = null;
		
		try {
			
			 File strSCFile = new File(strSCFilePath);
			 File strDESFile = new File(strDESFilePath);
   		
			 in = new FileInputStream(strSCFile);
			 out = new FileOutputStream(strDESFile);
		
			 byte[] buffer = new byte[1024];
			 int read;
			 // read returns -1 at end of file, ending the loop; each pass writes only the count
			 // read, so a short last chunk is not padded.
			 while((read = in.read(buffer)) > 0)
			 {
				 out.write(buffer, 0, read);
			 }
   		
			 in.close();
			 out.close();
			 Log.i("Tel", "File write error and origination file copy complete!!");
			 
			} catch (FileNotFoundException fe) {
				Log.i("Tel", " in the specified directory.");
		   	
			} catch (IOException e) {
				Log.i("Tel", ""+e.getMessage());
			} finally {
				try { if (in != null) in.close(); } catch (IOException e) {}
				try { if (out != null) out.close(); } catch (IOException e) {}
			}
	}
	    
	/**
	 * Closes fos and logs any failure instead of throwing it, so callers can run it even after a
	 * failed open.
	 */
	private void closePlanFile()
	{
		try {
			fos.close();
					
			} catch (FileNotFoundException e) {
			} catch (SecurityException e) {
				Log.i("Tel", "Security Exception");
			} 
		    catch ( Exception e){
				Log.i("Tel", "" + e.getMessage());
			}	
   	}
	   	    
	// Plan을 Load/New 하면 리스트아이템의 값들이 바로 셋팅되게 하는함수입니다.
	// childList들의 get(child포지션값) 하면 된다.
	private void refreshListItems()
	{
			// Expects onCreate to have built the first group with five child maps in childLabels
			// order; each ItemValue is overwritten in place, so the adapter shows new data without
			// being replaced.
			childList = (List)groupList.get(0);
		   itemMap = (Map)childList.get(0);
		   itemMap.put("ItemValue", application.getServerIp());
    		   				    
		   childList = (List)groupList.get(0);
		   itemMap = (Map)childList.get(1);
		   itemMap.put("ItemValue", Integer.toString(application.getServerPort()));
    		   	
		   childList = (List)groupList.get(0);
		   itemMap = (Map)childList.get(2);
		   itemMap.put("ItemValue", application.getServerUserId());
    		   		
		   childList = (List)groupList.get(0);
		   itemMap = (Map)childList.get(3);
		   itemMap.put("ItemValue", application.getServerPassword());
    		   		
		   childList = (List)groupList.get(0);
		   itemMap = (Map)childList.get(4);
		   itemMap.put("ItemValue", application.getServerFolder());
		   				    		   			
		   // Collapsing and re-expanding group 0 makes the list redraw its rows with the new
		   // values.
		   getExpandableListView().collapseGroup(0);
    	   getExpandableListView().expandGroup(0);
	}
	
	// 자식중 하나가 선택됬을때 호출됨...
  @Override
    public boolean onChildClick (ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

    	// The child position doubles as the dialog id, so row 1 (Port num) opens the numeric
    	// dialog; returning true marks the click as handled.
    	dialogIndex = childPosition;
    	showDialog(childPosition);
    	
    	
        return true;
    }
	
  /**
   * Runs each time showDialog displays a dialog, even a cached one, so the edit box is refilled
   * with the current value and dialogIndex is reset to this id for the OK handler.
   */
  protected void onPrepareDialog (int id, Dialog d) {
		EditText editcontrol;
		String value;
		dialogIndex=id;
		   	
    	editcontrol = (EditText) d.findViewById(R.id.input_edit);
    	value = "";
		switch(id)
		{
    		case 0:	value = application.getServerIp(); break;
			case 1: value = Integer.toString(application.getServerPort()); break;
			case 2: value = application.getServerUserId(); break;
			case 3: value = application.getServerPassword(); break;
			case 4: value = application.getServerFolder(); break;
		}
		editcontrol.setText(value);
		// Selecting from 0 to the value's length highlights the whole text, so typing replaces it.
		editcontrol.setSelection(0, value.length());
	}
   	
//- Plan Open...   // File을 읽어 들이고 리스트 값을 갱신한다.
   	final public void openPlan(String strFilePath)
   	{   				
   		// Loads the file into the application, shows the loaded values, then writes them to the
   		// FTPServer plan file.
   		readPlanFile(strFilePath); 	    	  	    	  
   		refreshListItems();
   		openPlanFile();
   	}

/*
 * 실제 파일을 저장하는 부분이다.
 * */
 
   	final public void showOverwriteDialog()
   	{
   		// prepareSave runs on the globalDataPool class before the prompt appears, whichever button
   		// is then chosen.
   		globalDataPool.prepareSave();
   		
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
	   	dialog.setTitle("Plan Save As");
	   	dialog.setMessage("This file is exist. Do you want overwrite?");
	   	// The prompt appears on every Save As press; OK saves through saveAsPlan and Cancel
	   	// returns without writing.
	   	dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		   	public void onClick(DialogInterface dialog, int which) {
		   		saveAsPlan();
		   	}    	
		});
	   	
	   	dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {    
			public void onClick(DialogInterface dialog, int which) {	
				return;
			}
		});
	   	dialog.create().show();	
   	}
   	
    /**
     * Same folder setup, write and close steps as openPlanFile, but the file name is planName plus
     * ".txt"; a planName of "ftp" gives SPOT-WiFi/Plan/FTPServer/ftp.txt under externalPath.
     */
    final public void saveAsPlan()
    {
    	String strPlanFileName;
    	
    	strPlanFileName = planName;
    	
    	try{
			try{
				spotWifiPath = externalPath + "/SPOT-WiFi";
				File spotWifiDir = new File(spotWifiPath);
				if (!spotWifiDir.exists()) {
					spotWifiDir.mkdir();
				}
			
				spotWifiPath += "/Plan";
				spotWifiDir = new File(spotWifiPath);
				if (!spotWifiDir.exists()) {
					spotWifiDir.mkdir();
				}
			
				spotWifiPath += "/FTPServer";
				spotWifiDir = new File(spotWifiPath);
				if (!spotWifiDir.exists()) {
					spotWifiDir.mkdir();
				}
			}
			catch ( Exception e){
				Log.i("Tel", "PlanFolderFileCheck()....");
			}
						
	    	planFileName = strPlanFileName + ".txt";  	    	
	    	String strSaveFilePath = spotWifiPath + "/" + planFileName;	   		
	   		planFile = new File(strSaveFilePath);
	   		
	   		Log.i("Tel", "[SaveAsPlanFileCreate] FilePath= " + strSaveFilePath);
	   		fos = new FileOutputStream(planFile);
			} catch (FileNotFoundException e) {
				Log.i("Tel", "File Not Found." + e.getMessage());
			} catch (SecurityException e) {
				Log.i("Tel", "Security Exception");
			} 
		    catch ( Exception e){
				Log.i("Tel", e.getMessage());
			}
						
		    writePlanRecord();
			SystemClock.sleep(100);
		    closePlanFile();
    }
	
	/** Called when the activity is first created. */
	@Override
		public void onCreate (Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Every setting shown or edited on this screen is read from and written to this
		// Application object.
		application = (globalDataPool)this.getApplication();
		// activeContext is static, so it holds the most recently created instance of this screen.
		activeContext = this;
				
  	    setContentView(R.layout.menu_server_plan_setup_hd);
        // Without mounted external storage only a toast appears and the list is not built, which
        // is why onResume checks groupList before refreshing.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) == false) 
        	Toast.makeText(this, "SD memory not found, Connection and retry!", Toast.LENGTH_SHORT).show();
        else
        {
        	
			findViewById(R.id.btn_planOpen).setOnClickListener(buttonClickListener);
			findViewById(R.id.btn_planSaveAs).setOnClickListener(buttonClickListener);
										               
  	    	List groupData = buildGroupData();
  	    	
  	    	String groupFrom[] = new String[] {"PlanItem"
    		};
  	    	
  	    	int groupTo[] = new int[] {
  	    		R.id.groupname							  	    		
    		};
    		
    		// externalPath has to be set before any plan file path is built; onResume, onPause and
    		// the buttons all use it.
    		externalPath = application.getExternalPath();
    		
    		spotWifiPath = externalPath + "/SPOT-WiFi";
    		
    		
           	// The first row reuses the itemMap created with the field, and each later row gets a
           	// new map so rows do not share values; rows go in childLabels order because
           	// refreshListItems and the dialog ids address them by position.
           	itemMap.put("ItemList", childLabels[0]);
  	      itemMap.put("ItemValue", application.getServerIp());
  	      childList.add(itemMap);
          	    
  	  	    
	  	      itemMap = new HashMap();
	  	      itemMap.put("ItemList", childLabels[1]);
	  	      itemMap.put("ItemValue", Integer.toString(application.getServerPort()));
	  	      childList.add(itemMap);
	  	      
	  	      itemMap = new HashMap();
	  	      itemMap.put("ItemList", childLabels[2]);
	  	      itemMap.put("ItemValue", application.getServerUserId());
	  	      childList.add(itemMap);
	  	      
	  	      itemMap = new HashMap();
	  	      itemMap.put("ItemList", childLabels[3]);
	  	      itemMap.put("ItemValue", application.getServerPassword());
	  	      childList.add(itemMap);
	  	      this.groupList.add(childList);
	  	      
	  	      itemMap = new HashMap();
	  	      itemMap.put("ItemList", childLabels[4]);
	  	      itemMap.put("ItemValue", application.getServerFolder());
	  	      childList.add(itemMap);
	        
	        this.groupList.add(childList);
	        
			// ItemList fills R.id.childname and ItemValue fills R.id.rgb in each child row.
			String childFrom[] = new String[] { "ItemList", "ItemValue"};
			int childTo[] = new int[] { R.id.childname,
							    		R.id.rgb};			  	       	  
  	    	
		   	// SimpleExpandableListAdapter 어댑터를 생성한다.
		  	SimpleExpandableListAdapter adapter = new SimpleExpandableListAdapter  (
		    	this,		// 현재화면 객체 
		        groupData,	// 첫번째 그룹명 값을 가진 그룹명 리스트 객체 
		    	R.layout.group_row_hd,		// 그룹명 리스트의 레이아웃 지정 
		    	groupFrom,	// 그룹명 값을 가진 그룹명 리스트의 Key 명 
		    	groupTo,	// 그룹명을 보여줄 그룹 레이아웃의 리소스 아이디 
		    	this.groupList,	// 두변째 그룹에 사용할 자식 리스트 객체 
		    	R.layout.child_row_hd,		// 각각의 childLayoutId는 ChildList리스트에들어있는 child에 대해서 하나씩의 
		    	childFrom,		// 차일드레이아웃을 그린다. Map에 values를 array에 넣고 거기에있는 name들을 이 
		    	childTo		// 와 같이 셋팅한다.
		  	);
		  	
		  	// ExpandableListView(QuickMenu)를 펼쳐준다.
		 	setListAdapter(adapter);	
		  		  
		 	ExpandableListView eloc = getExpandableListView();
		 	// The group starts expanded so the values are visible without a tap.
		 	eloc.expandGroup(0);
        }
	}
	
	/**
	 * Open loads the plan from getPlanFilePath(externalPath, 3), the same path onResume reads;
	 * Save As shows the overwrite prompt.
	 */
	View.OnClickListener buttonClickListener = new View.OnClickListener() 
	{ 
		public void onClick(View v) 
		{
			switch (v.getId())
			{ 
				// Plan Open Button!
				case R.id.btn_planOpen: openPlan(application.getPlanFilePath(externalPath, 3)); break;
		        // Plan Save As Button!
		        case R.id.btn_planSaveAs: showOverwriteDialog();   break;
			}
		} 
	};	
   /* END: Click Event Functions */
	
	@Override
	protected Dialog onCreateDialog (int id) {
		
		// id is the child position from onChildClick; showDialog calls this only once per id and
		// keeps the dialog, so current values are filled in by onPrepareDialog instead.
		this.dialogIndex=id;
		final String title = childLabels[id];
   		
		LayoutInflater factory = LayoutInflater.from(this);
		final View inputDialogBoxView;

		// Only Port num has flag 1 and gets the numeric input layout.
		if(numericInputFlags[id]==1)
			inputDialogBoxView = factory.inflate(R.layout.input_num_dialog, null);
		else
			inputDialogBoxView = factory.inflate(R.layout.input_dialog, null);
   			
		return new AlertDialog.Builder(menuServerSetup.this)
   			// 제출버튼에 해당하는 OK 버튼, 해당 이벤트 처리
   			.setTitle(title)
   			.setView(inputDialogBoxView)
   			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
   				public void onClick(DialogInterface dialog, int whichButton) {
   					EditText editcontrol = (EditText) inputDialogBoxView.findViewById(R.id.input_edit);
   					String userInput = editcontrol.getText().toString();
						int value;

					// dialogIndex is read at click time, as set by onPrepareDialog for the dialog
					// being shown.
					value = dialogIndex;
					switch(value) {
    					case 0: application.setServerIp(userInput); break;
    					// A port that is not a number is logged and the stored port stays
    					// unchanged.
    					case 1: try { application.setServerPort((int)Integer.parseInt(userInput)); } catch (NumberFormatException e) { Log.i("Tel", "Invalid port: " + userInput); } break;
    					case 2: application.setServerUserId(userInput); break;
    					case 3: application.setServerPassword(userInput); break;
    					case 4: application.setServerFolder(userInput); break;
					}
					                                               
					// The list is redrawn after each OK so the row shows the stored value.
					refreshListItems();				        	
   				}
   			})
   			// 취소버튼, 해당 이벤트 처리
   			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
   				public void onClick(DialogInterface dialog, int whichButton) {
   					       				       			
   				}
   			})
   			.create();
   	}	
		
		/**
		 * A first Back press is handled here and returns true: with a function running it sends
		 * message 1 (arg1 0, arg2 -1) to the application's function handler, otherwise it shows an
		 * alert when the connect state is 1 or asks before finishing; repeats and other keys go to
		 * the superclass.
		 */
		@Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
           boolean rc = true;
           
		          if ((keyCode==KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                      // startTracking lets onKeyUp recognise the matching release.
                      event.startTracking();
			
                		  if(application.isFunctionRunning())
					  application.getFunctionHandler().obtainMessage(1, 0, -1).sendToTarget();
                      else {
                          if (application.getConnectState() == 1) {
                                  new AlertDialog.Builder(this)
                                          .setTitle(getString(R.string.alert_3))        
                                          .setMessage(getString(R.string.alert_4))
                                          .setIcon(R.drawable.icon)
                                          .setPositiveButton("Close", null)
                                          .show(); 
                          }
            		  else  
            		  {
                                  new AlertDialog.Builder(this)
                                  .setMessage(getString(R.string.alert_2))    
                                  .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                     public void onClick(DialogInterface dialog, int whichButton) {
                                        finish();          
                                    }

                            })
                            .setNegativeButton("No", null)
                            .show();
                        }
                      }
                } else {
                  rc =  super.onKeyDown(keyCode, event);
                }
                  return rc;
        }      
        /**
         * Returning true for a tracked, uncancelled Back release keeps the default Back action
         * from also finishing the screen.
         */
        public boolean onKeyUp(int keyCode, KeyEvent event) {
                  return (event.KEYCODE_BACK == keyCode)&&event.isTracking()&&!event.isCanceled() ?true
                                : super.onKeyUp(keyCode, event);
        }
            
        /**
         * Reloads the plan file each time the screen returns, then updates the rows only if
         * onCreate built the list.
         */
        @Override
        public void onResume() 
        {         
        		super.onResume();         
        		readPlanFile(application.getPlanFilePath(externalPath,3));        		
        		if (!groupList.isEmpty())
        			refreshListItems();
        }
        
        /**
         * Writes the current settings to the FTPServer plan file while pausing, so edits are kept
         * when the screen is left.
         */
        @Override
        public void onPause() 
        {
        		openPlanFile();
        		super.onPause();
        }
   }
