/*
 * Shows the VOD test plan settings as a two-group expandable list, lets each item be edited
 * through a dialog, and keeps the values in a comma-separated plan file. The values live in the
 * application's globalDataPool. onResume reads the file's first line into the pool and copies the
 * pool values into the list's maps. onPause and applyPlanFile write the pool back through
 * openPlanOutput, savePlanData and closeOutput, in that order, sharing the outputStream field. A
 * child's dialog id comes from its group and child position, and onPrepareDialog fills the dialog
 * from the pool.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ExpandableListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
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

public class menuPlanVODTest extends ExpandableListActivity {

    /**
     * Group headings, in the same order as the two child lists that buildChildData adds to
     * groupData.
     */
    static final String[] groupNames = { "Call Information", "Type Info" };

    /**
     * Indexed by dialog id: 0-3 are the call items of group 0 and 4-8 are the five type items of
     * group 1. They serve as dialog titles and child labels.
     */
    static final String[] itemLabels = { "Total Count", "URL", "Idle Time(sec)", "Traffic Time(sec)", "TYPE 1", "TYPE 2", "TYPE 3", "TYPE 4", "TYPE 5" };
    // 1 = the item is edited with the numeric input dialog
    static final int[] numericFlags = { 1, 0, 1, 1, 0, 0, 0, 0, 0 };

    /**
     * Choices of the single-choice dialog with id 1. Id 1 is also the URL child, so clicking URL
     * opens this dialog instead of a text input.
     */
    static final String[] fileTypes = {"Type 1","Type 2","Type 3","Type 4","Type 5"};

    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to the closing instance,
     * so a newer instance's reference is kept.
     */
    public static Context activityContext;
	public  int fileIndex = 0;
	/**
	 * Dialog id of the most recently clicked child; see onChildClick.
	 */
	int selectedChild = 0;


	File files[] = null;
	String fileNames[] = null;
	String filePaths[] = null;
	File planFile = null;
	String fileName = "";
	String saveBaseName = "";

	/**
	 * Rebuilt from folderPath on every save and left pointing at the VOD folder.
	 */
	String folderDir = "";
    String folderPath;
	String lastPath = "";
	/**
	 * Opened by saveAsPlanFile or openPlanOutput, written by writeBytes and closed by closeOutput.
	 * If an open fails, the field keeps its previous value.
	 */
	FileOutputStream outputStream;
    globalDataPool dataPool;

	int retryCount = 0;
	int flagCount = 0;
	boolean needsRefresh = false;

	View.OnClickListener buttonClickListener = new VodTestClickListener(this);

	/** OnClickListener */
	final DialogInterface.OnClickListener dialogClickListener = new InputDialogListener(this);

	/**
	 * Writes the first len bytes of bk and adds a comma when flag is 1. Callers pass the byte
	 * count of the text as len. If the open failed, the write throws, is logged and is passed on
	 * to the caller.
	 */
	private void writeBytes(byte []bk, int len, int flag) {
		// Copies only the first len bytes. A len larger than bk makes arraycopy throw outside the
		// try block.
		byte tempBuf[] = new byte[len];
		System.arraycopy(bk, 0, tempBuf, 0, len);

		try {
				outputStream.write(tempBuf);
				
				// Each call pauses 10 ms. A full savePlanData makes 11 calls, so it waits at least
				// 110 ms.
				Thread.sleep(10);
				if (flag == 1)
					outputStream.write(",".getBytes());

		} catch (FileNotFoundException e) {
				Log.i("Tel", "File Not Found." + e.getMessage());
		} catch (SecurityException ex) {
				Log.i("Tel", "Security Exception");
		} catch (Exception e) {
				Log.i("Tel", e.getMessage());
				// Rethrown so that savePlanData's catch runs its fallback copy.
				throw new RuntimeException(e);
		}
	}

    /**
     * One map per heading under the key "PlanItem", which is the group key given to the adapter.
     */
    private static List createGroupItems() {
    	List result = new ArrayList();
    	for (int i = 0; i < groupNames.length; ++i) {
    		Map m = new HashMap();
    		m.put("PlanItem", groupNames[i]);
    		result.add(m);
    	}
    	return result;
    }

    /**
     * Working fields shared by buildChildData and refreshListValues. groupData is the list handed
     * to the adapter, so changing its maps changes the shown values.
     */
    Map currentItem = new HashMap();
    List groupData = new ArrayList();
    List childData = new ArrayList();

	/**
	 * Only the first line (i == 0) is parsed; any later lines are read and ignored. Characters
	 * gather in tmpData until a comma, and each comma ends one field, counted from 0. Field 0 is
	 * ignored, fields 1-9 go to the pool, and text after the last comma is dropped. Example:
	 * "VOD,10,u,5,30,a,b,c,d,e," sets total count 10, URL "u", idle 5, traffic 30 and types a to
	 * e.
	 */
	private void loadPlanFile(String fileName) {

		int i, j, k, field;
    	char[] tmpData = new char[1024];
		char[] valueData;

		FileReader rdr = null;
		try {
				rdr = new FileReader(fileName);
				BufferedReader buff = new BufferedReader(rdr, 1024);

				String strHexData;
				for(i=0;(strHexData = buff.readLine()) != null;i++) { 
					
					byte[] msg = strHexData.getBytes();					
					if(i==0) {
							j = k = field = 0;
							while(j<strHexData.length()) {
								if(strHexData.charAt(j)==0x2C) { // ','
										// Two commas in a row give a field of length 0.
										valueData = new char[k];
										System.arraycopy(tmpData,0,valueData,0,k);
										
										String Data = new String(valueData);
										
										switch(field) {
											case 1:
											    dataPool.setVodTotalCount(globalDataPool.parseNumber(Data));
												break;
											case 2:
												dataPool.setVodUrl(Data);
												break;
											case 3:
											    dataPool.setVodIdleTime(globalDataPool.parseNumber(Data));
												break;
											case 4:
												dataPool.setVodTrafficTime(globalDataPool.parseNumber(Data));
												break;
											case 5:
												dataPool.setVodType(Data, 0);
												break;
											case 6:
												dataPool.setVodType(Data, 1);
												break;
											case 7:
												dataPool.setVodType(Data, 2);
												break;
											case 8:
												dataPool.setVodType(Data, 3);
												break;
											case 9:
												dataPool.setVodType(Data, 4);
												break;												
										}
											
										// Fields past 9 match no case and are skipped.
										field++;
										k = 0;
								} else {
										// tmpData holds 1024 chars. A longer field throws, the
										// catch below logs it, and any fields already applied stay
										// set.
										tmpData[k++] = strHexData.charAt(j);	
								}
								
								j++;
							}
					} 
				}
				
				// The finally block closes the reader again, which covers the exception path.
				rdr.close();
		} catch(Exception ex){
            // Any failure, such as a missing file, is only logged, and pool values set before it
            // stay in place.
            Log.i("Tel", "[menuPlanVODTest]OpenPlanFileRead Exception Error....");
		} finally {
				if (rdr != null) {
					try { rdr.close(); } catch (IOException e) {}
				}
		}
	}

	 /**
	  * Writes the pool values to saveBaseName plus ".txt" inside root/SPOT-WiFi/Plan/VOD. mkdir
	  * creates one level at a time, so each parent is checked and created before its child.
	  */
	 public final void saveAsPlanFile()
	 {
		 String fSaveFileName = saveBaseName;
		 try {
					folderDir = folderPath + "/SPOT-WiFi";
					File folder = new File(folderDir);

					if (folder.exists()==false) {
						folder.mkdir();
					}

					folderDir += "/Plan";
					folder = new File(folderDir);

					if(folder.exists()==false) {
						folder.mkdir();
					}

					folderDir += "/VOD";
					folder = new File(folderDir);

					if(folder.exists()==false) {
						folder.mkdir();
					}

			} catch(Exception e) {
					Log.i("Tel", "PlanFolderFileCheck()....");
			}

			try {
					this.fileName = fSaveFileName + ".txt";

					String strSaveFilePath = folderDir + "/" + this.fileName;
					planFile = new File(strSaveFilePath);

					Log.i("Tel", "[SaveAsPlanFileCreate] FilePath= " + strSaveFilePath);

					outputStream = new FileOutputStream(planFile);

			} catch (FileNotFoundException e) {
					Log.i("Tel", "File Not Found." + e.getMessage());
			} catch (SecurityException ex) {
					Log.i("Tel", "Security Exception");
			} catch (Exception e) {
					Log.i("Tel", e.getMessage());
			}

			// Runs even if the open failed. writeBytes then throws, and savePlanData falls back to
			// copying.
			savePlanData();
			SystemClock.sleep(100);
			closeOutput();

	 }

	 /**
	  * Same folder setup and write sequence as saveAsPlanFile, but the file name comes from
	  * dataPool.getPlanFileName().
	  */
	 private void openPlanOutput()
	 {
		    try {
					folderDir = folderPath + "/SPOT-WiFi";
					File folder = new File(folderDir);

					if (folder.exists()==false) {
						folder.mkdir();
					}

					folderDir += "/Plan";
					folder = new File(folderDir);

					if(folder.exists()==false) {
						folder.mkdir();
					}

					folderDir += "/VOD";
					folder = new File(folderDir);

					if(folder.exists()==false) {
						folder.mkdir();
					}

			} catch(Exception e) {
					Log.i("Tel", "PlanFolderFileCheck()....");
			}

			try {
					this.fileName = dataPool.getPlanFileName();

					String strSaveFilePath = folderDir + "/" + this.fileName;
					planFile = new File(strSaveFilePath);

					Log.i("Tel", "strSaveFilePath= " + strSaveFilePath);

					outputStream = new FileOutputStream(planFile);
					
			} catch (FileNotFoundException e) {
					Log.i("Tel", "File Not Found." + e.getMessage());
			} catch (SecurityException ex) {
					Log.i("Tel", "Security Exception");
			} catch (Exception e) {
					Log.i("Tel", e.getMessage());
			}
			
			savePlanData();
			SystemClock.sleep(100);
			closeOutput();
	 }

    /**
     * Called once from onCreate. Group 0 gets four maps filled from the pool. Group 1 gets five
     * maps whose values start as their own labels until refreshListValues puts in the pool's
     * types. Because groupData and childData are fields, a second call would append more groups.
     */
    private List buildChildData() {

    	folderPath = dataPool.getRootPath();

        // The first item reuses the map created by the field initializer.
        currentItem.put("ItemList", itemLabels[0]);
        currentItem.put("ItemValue", Integer.toString(dataPool.getVodTotalCount()));
        childData.add(currentItem);

        currentItem = new HashMap();
        currentItem.put("ItemList", itemLabels[1]);
        currentItem.put("ItemValue", dataPool.getVodUrl());
        childData.add(currentItem);

        currentItem = new HashMap();
        currentItem.put("ItemList", itemLabels[2]);
        currentItem.put("ItemValue", Integer.toString(dataPool.getVodIdleTime()));
        childData.add(currentItem);

        currentItem = new HashMap();
        currentItem.put("ItemList", itemLabels[3]);
        currentItem.put("ItemValue", Integer.toString(dataPool.getVodTrafficTime()));
        childData.add(currentItem);

        groupData.add(childData);

        // Data 1
    	childData = new ArrayList();
		for (int i = 0; i < 5; i++) {
			currentItem = new HashMap();
			// i + 4 picks itemLabels 4-8, the TYPE labels.
			currentItem.put("ItemList", itemLabels[i+4]);
			currentItem.put("ItemValue", itemLabels[i+4]);
			childData.add(currentItem);
		}
    	groupData.add(childData);

    	return groupData;

    }

    /**
     * Re-Fetches the list values from the data pool.
     */
    private void refreshListValues() {

    	// groupData is empty when onCreate skipped the list setup because storage was not mounted,
    	// so there is nothing to update.
    	if (groupData.isEmpty()) {
    		return;
    	}

    	// Child indexes must follow buildChildData's order: 0 count, 1 URL, 2 idle, 3 traffic.
    	childData = (List) groupData.get(0);
    	currentItem = (Map) childData.get(0);
    	currentItem.put("ItemValue", Integer.toString(dataPool.getVodTotalCount()));
    	childData = (List) groupData.get(0);
    	currentItem = (Map) childData.get(1);
    	currentItem.put("ItemValue", dataPool.getVodUrl());
    	childData = (List) groupData.get(0);
    	currentItem = (Map) childData.get(2);
    	currentItem.put("ItemValue", Integer.toString(dataPool.getVodIdleTime()));
    	childData = (List) groupData.get(0);
    	currentItem = (Map) childData.get(3);
    	currentItem.put("ItemValue", Integer.toString(dataPool.getVodTrafficTime()));

    	// The adapter is not notified of the map changes, so collapsing and re-expanding the group
    	// rebinds its rows to the new values.
    	getExpandableListView().collapseGroup(0);
    	getExpandableListView().expandGroup(0);

    	// Data1
    	childData = (List) groupData.get(1);
    	currentItem = (Map) childData.get(0);
    	currentItem.put("ItemValue", dataPool.getVodType(0));
    	childData = (List) groupData.get(1);
    	currentItem = (Map) childData.get(1);
    	currentItem.put("ItemValue", dataPool.getVodType(1));
    	childData = (List) groupData.get(1);
    	currentItem = (Map) childData.get(2);
    	currentItem.put("ItemValue", dataPool.getVodType(2));
    	childData = (List) groupData.get(1);
    	currentItem = (Map) childData.get(3);
    	currentItem.put("ItemValue", dataPool.getVodType(3));
    	childData = (List) groupData.get(1);
    	currentItem = (Map) childData.get(4);
    	currentItem.put("ItemValue", dataPool.getVodType(4));

    	getExpandableListView().collapseGroup(1);
    	getExpandableListView().expandGroup(1);

    }

    /**
     * Writes one line whose field order matches the indexes loadPlanFile reads. "VOD" fills field
     * 0, which the loader skips. Requires an open outputStream.
     */
    private void savePlanData() {

        String str;

    	try 
        {
    			str = "VOD";
    			writeBytes(str.getBytes(), str.length(), 1); 

                // Numbers are ASCII, so length() equals the byte count. The URL and type strings
                // use getBytes().length because a non-ASCII character takes more than one byte.
                str = Integer.toString(dataPool.getVodTotalCount());
    			writeBytes(str.getBytes(), str.length(), 1);

    			str = dataPool.getVodUrl();
    			writeBytes(str.getBytes(), str.getBytes().length, 1);
    		  
    			str = Integer.toString(dataPool.getVodIdleTime());
    			writeBytes(str.getBytes(), str.length(), 1); 

    			str = Integer.toString(dataPool.getVodTrafficTime());
    			writeBytes(str.getBytes(), str.length(), 1);

    			str = dataPool.getVodType(0);
    			writeBytes(str.getBytes(), str.getBytes().length, 1);

    			str = dataPool.getVodType(1);
    			writeBytes(str.getBytes(), str.getBytes().length, 1);

    			str = dataPool.getVodType(2);
    			writeBytes(str.getBytes(), str.getBytes().length, 1);

    			str = dataPool.getVodType(3);
    			writeBytes(str.getBytes(), str.getBytes().length, 1);
    			
    			str = dataPool.getVodType(4);
    			writeBytes(str.getBytes(), str.getBytes().length, 1);

    			// The last type is also followed by a comma, because the loader applies only
    			// fields that end with one.
    			writeBytes("\r\n".getBytes(), 2, 0);
    	
    	} 
        catch (Exception e)
    	{
    		Log.i("Tel", "PlanSaveException= " + e);

    		// Closes the partly written stream before the copy starts.
    		closeOutput();
			try {
				Thread.sleep(100);
			}
            catch(Exception ex) {}
    		
			copyPlanFile();
		}

    }
    
    /**
     * Copies the file at getPlanFilePath(folderPath, 6) to getPlanCopyPath(folderPath, 6) in
     * blocks of up to 1024 bytes. It runs only after savePlanData fails.
     */
    private void copyPlanFile() {
  	    	
      	String tFolderPath = dataPool.getPlanFilePath(folderPath, 6);
      	String sFolderPath = dataPool.getPlanCopyPath(folderPath, 6);
      	InputStream in = null;
      	OutputStream out = null;
      	
        try {        	
            File sfile = new File(tFolderPath);           
            File vfile = new File(sFolderPath);
          
        	in = new FileInputStream(sfile);
        	out = new FileOutputStream(vfile);
        	
        	byte[] buf = new byte[1024]; 
        	int len;
			 
        	// read returns -1 at end of file, which ends the loop.
        	while((len = in.read(buf) )> 0)
			{ 
        		out.write(buf,0,len);
			}
			
        	in.close();
			out.close();
			Log.i("Tel", "File write error and origination file copy complete!!");
        
        } catch (FileNotFoundException ex) {
      	
        	Log.i("Tel", " in the specified directory.");

        } catch (IOException e) {

        	Log.i("Tel", "" + e.getMessage());
      
        } finally {
        	// Also closes the streams when an exception skipped the closes above. Closing a stream
        	// that is already closed does nothing here.
        	try { if (in != null) in.close(); } catch (IOException e) {}
        	try { if (out != null) out.close(); } catch (IOException e) {}
        }
    }


    private void closeOutput() {

    	try {
    		// A null or already closed stream is only logged.
    		outputStream.close();
    		Log.i("Tel", "file close success");
    	}
        catch(Exception e) {
    		Log.i("Tel", "[menuPlanVODTest]PlanFileClose()..." + e.getMessage());
    	}

    }
    
	@Override
    public void onPause() {

		// Writes the current pool values to the plan file on every pause, before the framework
		// pause runs.
		openPlanOutput();
		
    	super.onPause();
    }

    @Override
    protected void onDestroy() {
    	if (activityContext == this) {
    		activityContext = null;
    	}
    	super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
    	super.onCreate(savedInstanceState);
        // The application object must be a globalDataPool, or this cast throws.
        dataPool = (globalDataPool) getApplication();
    	
    	activityContext = this;

		setContentView(R.layout.menu_test_plan_setup_hd);

		String state = Environment.getExternalStorageState();
        // When storage is not mounted, no listeners or adapter are set, and groupData stays empty.
        if(!state.equals(Environment.MEDIA_MOUNTED)) {

        	Toast.makeText(this, "SD memory not found, Connection and retry!", 0).show();
        }
        else {
            folderPath = dataPool.getRootPath();

	 		findViewById(R.id.btn_planOpen).setOnClickListener(buttonClickListener);
	 		findViewById(R.id.btn_planSaveAs).setOnClickListener(buttonClickListener);
	 		findViewById(R.id.btn_callStart).setOnClickListener(buttonClickListener);
	 		findViewById(R.id.btn_callback).setOnClickListener(buttonClickListener);
	 		
	    	TextView cmdTxt = (TextView)findViewById(R.id.plan_avt_title);
	    	cmdTxt.setText("VOD Scenario");	    

	    	// "ItemList" and "ItemValue" fill the childname and rgb views of each child row.
	    	setListAdapter(
                new SimpleExpandableListAdapter(
	                this, createGroupItems(),
	                R.layout.group_row_hd,
	                new String[] { "PlanItem" },
	                new int[] { R.id.groupname },
	                buildChildData(),
	                R.layout.child_row_hd,
	                new String[] { "ItemList", "ItemValue" },
	                new int[] { R.id.childname,R.id.rgb }));

	        getExpandableListView().expandGroup(0);	        
	        getExpandableListView().expandGroup(1);
        }

    }
    
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		 
		 boolean result = true;
		 switch (keyCode) {
		 			case KeyEvent.KEYCODE_BACK:
		 				// Only the first press of Back, with no repeats, is handled. It is tracked
		 				// so that onKeyUp can consume the release, and it returns true without
		 				// calling super, so Back does not close the screen by itself.
		 				if (event.getRepeatCount() == 0) {
		 					event.startTracking();

		 					if(dataPool.hasBackHandler()) {
		 						 // A registered back handler takes priority. It gets what 1, arg1
		 						 // 0 and arg2 -1.
		 						 dataPool.getBackHandler().obtainMessage(1, 0, -1).sendToTarget();
		 					}
		 					else {
		 						// With call state 1 the user only gets an information dialog; in
		 						// any other state a Yes/No confirmation is shown.
		 						if(dataPool.getCallState()!=1) { 

		 							new AlertDialog.Builder(this)
		 		        			.setMessage(getString(R.string.alert_2))
		 		        			.setPositiveButton("Yes", new ConfirmSendListener(this))
		 		        			.setNegativeButton("No", null)
		 		        			.show();
		 						}
		 						else {

		 							new AlertDialog.Builder(this)
		 								.setTitle(getString(R.string.alert_3))
		 								.setMessage(getString(R.string.alert_4))
		 								.setIcon(R.drawable.icon)						
		 								.setPositiveButton("Close", null)
		 								.show();
		 						}
		 					}

		 					break;
		 				}
		 				// Repeated Back events reach here and go to the default handling.
		 				result = super.onKeyDown(keyCode, event);
		 				break;
		 	default:
		 			result = super.onKeyDown(keyCode, event);
		 			break;
		 }
		 return result;
	}
	 
	 
	 
	 @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		 boolean result = true;

		 switch (keyCode) {
		 case KeyEvent.KEYCODE_BACK :
		 // A tracked, uncancelled Back release is consumed, so the default finish never runs.
		 if (event.isTracking() && !event.isCanceled()) {
			 return result;
		 		 }
		 break;
		 }
		 result = super.onKeyUp(keyCode, event);
		 
		 return result;
	}
	 
	 

    
    /**
     * Returns 1 if the mobile or the Wi-Fi network is connected or connecting, otherwise 0. Each
     * getNetworkInfo result is checked for null before use.
     */
    public final int getConnectionState() {

    	boolean mobile;

    	ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    	mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
    			&& cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();

    	if (mobile || (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
    			&& cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting())){
    		return 1;
    	} else {
    		return 0;
    	}

    }

    /**
     * Loads the given plan file, shows its values and writes them to the plan output file.
     */
    public final void applyPlanFile(String path) {
    	// Loads the file into the pool, updates the list, then writes the same values back to the
    	// plan output file.
    	loadPlanFile(path);
    	refreshListValues();
    	openPlanOutput();
    }

	 public final void showDialogWithPermission() {
		        globalDataPool.prepareSaveAs();
			    AlertDialog.Builder adb = new AlertDialog.Builder(this);
			    adb.setTitle("Plan Save As");
			    adb.setMessage("This file is exist. Do you want overwrite?");
			    
			    adb.setPositiveButton("OK", new RefreshListener(this));

			    adb.setNegativeButton("Cancel", new EmptyClickListener3(this));

			    adb.create().show();
			   }

    /**
     * Resets the call settings and the per-type values before a call starts.
     */
    public final void resetCallData() {
    	// Call type 3 with repeat count and call index both 1. The loop clears the counters and
    	// times for all five types, as many as fileTypes lists.
    	dataPool.setFourthTestState(1);
    	dataPool.setCallEnabled(true);
    	dataPool.clearCallResults();
    	dataPool.setCallType(3);
    	dataPool.setRepeatCount(1);
    	dataPool.setCallIndex(1);
    	dataPool.setCallStartTime(globalDataPool.getCurrentTime());

    	for (int i = 0; i < 5; i++) {
    		dataPool.setTypeAttemptCount(i, 0);
    		dataPool.setTypeSuccessCount(i, 0);
    		dataPool.setTypeFailCount(i, 0);
    		dataPool.setTypeDropCount(i, 0);
    		dataPool.setTypeTotalTime(i, 0L);
    		dataPool.setTypeMinTime(i, 0L);
    		dataPool.setTypeMaxTime(i, 0L);
    		dataPool.setTypeResult(i, "");
    	}
    }

	/**
	 *  Creates the file type dialog (id 1) and the item input dialogs.
	 */
		
	@Override
	protected Dialog onCreateDialog(int id) {

 	    Dialog dialog = null;

		// Id 1 builds the file-type choice with the first entry preselected; every other id builds
		// an item input dialog.
		if(id==1) {
   			dialog = 
   				new AlertDialog.Builder(this)
						.setTitle("VOD File Type")
						.setSingleChoiceItems(fileTypes, 0, new SingleChoiceListener(this)) 
						.setPositiveButton("OK", new UrlSelectListener(this))
						.setNegativeButton("Cancel", new DismissListener2(this))
						.create();

		} else {
			Log.i("Tel", "onCreateDialog.id= " + id);
			
    		final LayoutInflater factory = LayoutInflater.from(this);
    		
    		// Ids come from onChildClick and range from 0 to 8. A larger id would overflow
    		// itemLabels.
    		String tmpName = itemLabels[id];
    		View textEntryView;

				// Count, idle and traffic get the numeric input layout; the other items get the
				// plain text layout.
				if (numericFlags[id] == 1)
					textEntryView = factory.inflate(R.layout.input_num_dialog, null);
                else
                	textEntryView = factory.inflate(R.layout.input_dialog, null);

                dialog = new AlertDialog.Builder(this)
                		.setTitle(tmpName)
                		.setView(textEntryView)
                		.setPositiveButton("OK", new EditItemListener(this, textEntryView))
                		.setNegativeButton("Cancel", new NoOpListener(this))
                		.create();
		}

		return dialog;
	}
	
	
	/**
     * Called right before the dialog is shown; fills the input field with the current value
     * of the item the dialog belongs to.
     */
	 
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {	

		Log.i("Tel", "onPrepareDialog.id= " + id);
		// Id 1 is the file-type dialog, which has no input_edit field.
		if(id!=1) {
			EditText editTxt = (EditText) dialog.findViewById(R.id.input_edit);
			// This default stays only for an id that matches no case below.
			String tmpValue = "aaa";
			
			switch(id) {
			  case 0:
				  tmpValue = Integer.toString(dataPool.getVodTotalCount());
				  break;
			  case 1:
				  tmpValue = dataPool.getVodUrl();
				  break;
			  case 2:
				  tmpValue = Integer.toString(dataPool.getVodIdleTime());
				  break;
			  case 3:
				  tmpValue = Integer.toString(dataPool.getVodTrafficTime());
				  break;
			  case 4:
				  tmpValue = dataPool.getVodType(0);
				  break;
			  case 5:
				  tmpValue = dataPool.getVodType(1);
				  break;
			  case 6:
				  tmpValue = dataPool.getVodType(2);
				  break;
			  case 7:
				  tmpValue = dataPool.getVodType(3);
				  break; 
			  case 8:
				  tmpValue = dataPool.getVodType(4);
				  break;
				
			}

			editTxt.setText(tmpValue);
			// Selects the whole text so that typing replaces the old value.
			editTxt.setSelection(0, tmpValue.length());
			
			// Drops the activity's saved copy of the dialog, so the next showDialog builds it
			// again through onCreateDialog.
			removeDialog(id);
		}
	}	
	
    
    /**
     * Shows the input dialog for the clicked child.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
    	// Group 0 has four children, hence the factor 4. Group 1 child 2 gives 1*4+2 = 6, the
    	// "TYPE 3" dialog.
    	selectedChild = (groupPosition*4) + childPosition;
        showDialog(selectedChild);
    	
        return true;
    }
    
    
    @Override
    public void onResume() {

    	dataPool.resumeState();

    	needsRefresh = false;
	 	
	 		// Reloads the plan file from the pool's path each time the screen returns, then shows
	 		// its values.
	 		loadPlanFile(dataPool.getPlanFilePath(folderPath, 6));
	 		
	 		refreshListValues();
	 		
	 		dataPool.setPlanScreen(3);
            		
    	super.onResume();
    }

}
