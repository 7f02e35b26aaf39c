/*
 * Shows an HTTP test plan as an expandable list with two groups and stores it as one
 * comma-separated line in a text file. onCreate builds the list's row maps from the
 * application-wide globalDataPool. A row tap opens an edit dialog keyed by the row's index.
 * onResume reloads the plan file into the pool and rewrites the same row maps in place so the list
 * follows. onPause, loadPlan and createSaveAsFile write the plan through the shared outputStream
 * in the order open, savePlanData, close. The buttons and dialog buttons hand control to listener
 * classes that receive this activity.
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
import android.widget.ExpandableListAdapter;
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

public class menuPlanHTTPTest extends ExpandableListActivity {
	/**
	 * The Application object cast to globalDataPool in onCreate; every plan value shown, edited,
	 * loaded or saved lives here.
	 */
	globalDataPool dataPool;
	String baseDir;
	String fileName = "";
	/**
	 * Base name for createSaveAsFile, which adds ".txt"; this class never assigns it, so it must
	 * be set before that call.
	 */
	String saveName = "";
	public int mode = 0;
	public static Context instance;
	/**
	 * Dialog id of the row being edited, 0–3 for the fixed rows and 4 upward for URL rows,
	 * matching indices of itemLabels and itemIsNumeric.
	 */
	int dialogItem = 0;
	File saveFile = null;

	/**
	 * Opened by openSaveFile or createSaveAsFile, written by writeBytes and closed by
	 * closeSaveFile; each save must run in that order on the same stream.
	 */
	FileOutputStream outputStream;
	boolean stopped = false;
	String folderPath = "";
	String lastPath = "";
	
	File[] planFiles;
	String[] planPaths, fileNames;
	int fileCount=0;
	
	View.OnClickListener buttonClickListener = new HttpPlanButtonListener(this);
	final DialogInterface.OnClickListener dialogClickListener = new HttpStartDialogListener(this);
	
	/**
	 * Child data for the adapter: index 0 holds the four fixed rows and index 1 the URL rows;
	 * refreshListValues edits these maps in place.
	 */
	List groups = new ArrayList();
	/**
	 * groupChildren, childRows and currentRow serve as reusable cursors into groups rather than
	 * independent state.
	 */
	List groupChildren = new ArrayList();
	List childRows = new ArrayList();
	Map currentRow = new HashMap();

	/**
	 * Group index of the fixed rows; the ROW_ constants below are child indices in that group and
	 * double as dialog ids.
	 */
	final int ROWS_C = 0;
	final int ROW_TLIMIT = 0;
	final int ROW_CLIMIT = 1;
	final int ROW_ITER = 2;
	final int ROW_USRNOLEN = 3;
	/**
	 * First dialog id for URL rows: URL row n in group 1 uses dialog id 4 + n.
	 */
	final int ROW_USRS = 4;

	int rowIndex = 0;

	// Display items
	static final String[] groupNames = {"Call Information",
			"Web Site URL"
	};

	/**
	 * Indexed by dialog id, so it has 34 entries: four fixed rows, then 30 URL labels.
	 */
	static final String[] itemLabels = {
			"Idle Time(sec)",  // 0
			"Traffic Time(sec)",  // 1
			"Total Count",  // 2
			"URL Count",  // 3
			"Web Site URL 1",  // 4
			"Web Site URL 2",  // 5
			"Web Site URL 3",  // 6
			"Web Site URL 4",  // 7
			"Web Site URL 5",  // 8
			"Web Site URL 6",  // 9
			"Web Site URL 7",  // 10
			"Web Site URL 8",  // 11
			"Web Site URL 9",  // 12
			"Web Site URL 10",  // 13
			"Web Site URL 11",  // 14
			"Web Site URL 12",  // 15
			"Web Site URL 13",  // 16
			"Web Site URL 14",  // 17
			"Web Site URL 15",  // 18
			"Web Site URL 16",  // 19
			"Web Site URL 17",  // 20
			"Web Site URL 18",  // 21
			"Web Site URL 19",  // 22
			"Web Site URL 20",  // 23
			"Web Site URL 21",  // 24
			"Web Site URL 22",  // 25
			"Web Site URL 23",  // 26
			"Web Site URL 24",  // 27
			"Web Site URL 25",  // 28
			"Web Site URL 26",  // 29
			"Web Site URL 27",  // 30
			"Web Site URL 28",  // 31
			"Web Site URL 29",  // 32
			"Web Site URL 30" //33
	};

	/**
	 * Parallel to itemLabels; 1 makes onCreateDialog inflate the numeric input layout, 0 the text
	 * layout.
	 */
	static final int[] itemIsNumeric ={1,  // 0
	                                   1,  // 1
	                                   1,  // 2
	                                   1,  // 3
	                                   0,  // 4
	                                   0,  // 5
	                                   0,  // 6
	                                   0,  // 7
	                                   0,  // 8
	                                   0,  // 9
	                                   0,  // 10
	                                   0,  // 11
	                                   0,  // 12
	                                   0,  // 13
	                                   0,  // 14
	                                   0,  // 15
	                                   0,  // 16
	                                   0,  // 17
	                                   0,  // 18
	                                   0,  // 19
	                                   0,  // 20
	                                   0,  // 21
	                                   0,  // 22
	                                   0,  // 23
	                                   0,  // 24
	                                   0,  // 25
	                                   0,  // 26
	                                   0,  // 27
	                                   0,  // 28
	                                   0,  // 29
	                                   0,  // 30
	                                   0,  // 31
	                                   0,  // 32
	                                   0 //33
	};

	/**
	 * Builds one map per group name under the key "PlanItem", which onCreate binds to
	 * R.id.groupname.
	 */
	private static List buildGroupList() {
		List groupList = new ArrayList();
		Map planMap;
		for (int i = 0; i < groupNames.length; ++i) {
			planMap = new HashMap();
			planMap.put("PlanItem", groupNames[i]);
			groupList.add(planMap);
		}
		return(groupList);
	}

	/**
	 * Appends the fixed-row list and the URL-row list to groups, so it expects groups to be empty
	 * and runs only from onCreate. The number of URL rows is fixed here by getHttpEntryCount(),
	 * which must not exceed the 30 URL labels.
	 */
	private List buildChildList() {
		int i;

		// baseDir is first set here; openSaveFile, createSaveAsFile, copyFile2 and onResume all
		// build paths from it.
		baseDir = dataPool.getSdPath();
		rowIndex = ROW_TLIMIT;
		currentRow.put("ItemList", itemLabels[rowIndex]);
		rowIndex++;
		currentRow.put("ItemValue", Integer.toString(dataPool.getHttpIdleCount()));
		groupChildren.add(currentRow);

		currentRow = new HashMap();
		currentRow.put("ItemList", itemLabels[rowIndex]);
		rowIndex++;
		currentRow.put("ItemValue", Integer.toString(dataPool.getHttpTrafficCount()));
		groupChildren.add(currentRow);

		currentRow = new HashMap();
		currentRow.put("ItemList", itemLabels[rowIndex]);
		rowIndex++;
		currentRow.put("ItemValue", Integer.toString(dataPool.getHttpTotalCount()));
		groupChildren.add(currentRow);		

		currentRow = new HashMap();
		currentRow.put("ItemList", itemLabels[rowIndex]);
		rowIndex++;
		currentRow.put("ItemValue", Integer.toString(dataPool.getSiteCount()));
		groupChildren.add(currentRow);

		// Group 0 is added before the URL group, so its index matches ROWS_C.
		groups.add(groupChildren);
	
		// Web site URL list
		childRows = new ArrayList();
		// After the four fixed rows rowIndex is 4 (ROW_USRS), so URL i gets itemLabels[4 + i].
		// These are the only URL rows ever created; refreshListValues later updates the first getSiteCount()
		// of them in place.
		for(i=0; i<dataPool.getHttpEntryCount(); i++) {
			currentRow = new HashMap();
			currentRow.put("ItemList", itemLabels[rowIndex+i]);
			currentRow.put("ItemValue", dataPool.getHttpEntry(i));
			childRows.add(currentRow);
		}
		groups.add(childRows);

		return(groups);
	}

	/**
	 * A first Back press is always consumed here and never reaches the default handling. It goes
	 * to a registered back handler if any, or else to a dialog chosen by the test state.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;

		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			// Tracking lets onKeyUp recognise and swallow the matching release.
			event.startTracking();
			if (dataPool.hasBackKeyHandler()) {
				// Message what=1, arg1=0, arg2=-1 is handed to the main handler instead of showing
				// a dialog.
				dataPool.getMainHandler().obtainMessage(1, 0, -1).sendToTarget();
				return(true);
			} else if (dataPool.getTestState() == 1) {
				// Test state 1 gets an informational alert whose Close button does nothing
				// further.
				new AlertDialog.Builder(this)
				.setTitle(getString(R.string.alert_3))
				.setMessage(getString(R.string.alert_4))
				.setIcon(R.drawable.icon)
				.setPositiveButton("Close", null)
				.show();
			} else {
				// Any other state asks for confirmation; only "Yes" runs HttpCallbackSendListener.
				new AlertDialog.Builder(this)
				.setMessage(getString(R.string.alert_2))
				.setPositiveButton("Yes", new HttpCallbackSendListener(this))
				.setNegativeButton("No", null)
				.show();
			}
			handled = true;
		}
		if (!handled) {
			handled = super.onKeyDown(keyCode, event);
		}
		return(handled);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Returning true for the tracked, uncancelled Back release keeps the framework's own
		// key-up handling, which would close the activity, from running.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.isTracking() && !event.isCanceled()) {
			return(true);
		}
		return(super.onKeyUp(keyCode, event));
	}

	/**
	 * Converts the list position into a dialog id: group 0, child 2 gives 2 (Total Count); group
	 * 1, child 2 gives 6 ("Web Site URL 3").
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		if (groupPosition == ROWS_C) {
			dialogItem = childPosition;
		} else {
			dialogItem = childPosition+ROW_USRS;
		}
		showDialog(dialogItem);
		return true;
	}

	/**
	 * Writes one field to outputStream and, when comma is 1, a trailing ",". Any failure is
	 * rethrown so savePlanData's catch runs.
	 */
	private void writeBytes(byte[] srcData, int dataLen, int comma) {
		// Only the first dataLen bytes are written. Most callers pass String.length(), which equals the
		// byte count only for single-byte text. The copy sits outside the try, so a length past
		// the array throws to the caller.
		byte[] saveData = new byte[dataLen];
		System.arraycopy( srcData, 0, saveData, 0, dataLen );
		try {
			outputStream.write(saveData);
			// A 10 ms pause follows every field, so a plan with 30 URLs spends at least 360 ms
			// sleeping in total.
			Thread.sleep(10);
			if (comma==1) {
				outputStream.write(",".getBytes());
			}
		} catch (FileNotFoundException e) {
			Log.i("Tel", "File Not Found."+ e.getMessage());
			throw new RuntimeException(e);
		} catch (SecurityException e) {
			Log.i("Tel", "Security Exception");
			throw e;
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
			throw new RuntimeException(e);
		}
	}

	/**
	 * Overwrites the default plan file with the current pool values.
	 */
	private void openSaveFile() {
		try {
			try {
				// The folders are created one level at a time because mkdir makes only the last
				// path element. Each level must exist before the next.
				folderPath = baseDir + "/SPOT-WiFi";
				File folder1 = new File(folderPath);
				if (!folder1.exists()) {
					folder1.mkdir();
				}

				folderPath += "/Plan";
				File folder2 = new File(folderPath);
				if (!folder2.exists()) {
					folder2.mkdir();
				}

				folderPath += "/HTTP";
				File folder3 = new File(folderPath);
				if (!folder3.exists()) {
					folder3.mkdir();
				}
			} catch (Exception e) {
				Log.i("Tel", "PlanFolderFileCheck()....");
			}

			fileName = dataPool.getHttpDefaultPlanName();

			String strSaveFilePath = folderPath + "/" + fileName;
			saveFile = new File(strSaveFilePath);
			Log.i("Tel", "strSaveFilePath= " + strSaveFilePath);

			// If opening fails, the exception is only logged and savePlanData still runs; a write
			// failure there lands in its catch block.
			outputStream = new FileOutputStream(saveFile);
		} catch (FileNotFoundException e) {
			Log.i("Tel", "File Not Found."+ e.getMessage());
		} catch (SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
		}
		savePlanData();
		SystemClock.sleep(100);
		closeSaveFile();
	}

	/**
	 * Reads only the first line of the file and splits it on commas. It pushes the numbers into
	 * the pool's setPlan2Field setters and the URLs into setPlan2Entry; errors are logged and the
	 * pool keeps whatever was set before them.
	 */
	private void loadPlanFile(String loadPath) {
		char[] tmpWords = new char[1024];
		FileReader fr = null;
		try {
			fr = new FileReader(loadPath);
			BufferedReader br = new BufferedReader (fr, 1024);
			String str;
			int strLen;
			int count=0, valcnt=0;
			byte[] tmpBytes = null;

			while ((str = br.readLine()) != null) {
				strLen = str.length();
				tmpBytes = str.getBytes();

				// count is 0 only for the first line; later lines are read but ignored.
				if (count == 0) {
					valcnt = 0;
					// index of the comma-separated field on the line
					int fieldNo = 0;
					// Characters collect in tmpWords until a comma closes the field. Text after
					// the last comma is dropped, which matches the saved format, where every field
					// ends in a comma. A field longer than 1024 characters overflows the buffer
					// and ends the load through the catch.
					for (int i=0; i<strLen; i++) {
						if (str.charAt(i) == ',') {
								char tmpChar[] = new char[valcnt];
								System.arraycopy( tmpWords, 0, tmpChar, 0, valcnt );
								String tmpStr = new String(tmpChar);
								switch(fieldNo) {
								// Field 0 is the "HTTP" tag and is skipped.
								case 0:		
									break;
								// Fields 1–4 keep their file order, which savePlanData writes as
								// total count, site count, traffic time and idle time.
								case 1:
									dataPool.setPlan2Field1(dataPool.toInt(tmpStr));
									break;
								case 2:
									dataPool.setPlan2Field2(dataPool.toInt(tmpStr));
									break;
								case 3:
									dataPool.setPlan2Field3(dataPool.toInt(tmpStr));
									break;
								case 4:
									dataPool.setPlan2Field4(dataPool.toInt(tmpStr));
									break;

								default:
									dataPool.getHttpEntryCount();
									// Fields 5–34 map to entries 0–29 (5 - 5 = 0, 34 - 5 = 29);
									// later fields are ignored.
									if (fieldNo < 35) {
										dataPool.setPlan2Entry(fieldNo-(ROW_USRS+1), tmpStr);
									}
									break;
								}
								fieldNo++;
										
								valcnt = 0;
						} else {
							tmpWords[valcnt++] = str.charAt(i);
						}
					}
				}
				count++;
			}
			fr.close();
		} catch (Exception e) {
			Log.i("Tel", "[menuPlanHTTPTest]OpenPlanFileRead Exception Error....");
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Line format: HTTP,<getHttpTotalCount>,<getSiteCount>,<getHttpTrafficCount>,<getHttpIdleCount>,<url>,...,\r\n, with every field followed by a comma.
	 */
	private void savePlanData() {
		int i;

		try {
			String protoName = "HTTP";

			writeBytes(protoName.getBytes(), protoName.length(), 1);

			String planItem = Integer.toString(dataPool.getHttpTotalCount());
			writeBytes(planItem.getBytes(), planItem.length(), 1);
			planItem = Integer.toString(dataPool.getSiteCount());
			writeBytes(planItem.getBytes(), planItem.length(), 1);
			planItem = Integer.toString(dataPool.getHttpTrafficCount());
			writeBytes(planItem.getBytes(), planItem.length(), 1);
			planItem = Integer.toString(dataPool.getHttpIdleCount());
			writeBytes(planItem.getBytes(), planItem.length(), 1);

			for (i=0; i<dataPool.getHttpEntryCount(); i++) {
				planItem = dataPool.getHttpEntry(i);
				// URLs use the encoded byte length, so non-ASCII characters are written in full;
				// the numeric fields are ASCII digits, for which length() equals the byte count.
				writeBytes(planItem.getBytes(), planItem.getBytes().length, 1);
			}

			String LFCR = "\r\n";
			writeBytes(LFCR.getBytes(), LFCR.length(), 0);
		} catch (Exception e) {
			// On any failure the file is closed and copyFile2 copies the file at
			// getPlanFilePath(baseDir, 2) over getPlanCopyPath(baseDir, 2).
			Log.i("Tel", "PlanSaveException= "+e);
			// The stream is closed before the copy so the two files are not open together.
			closeSaveFile(); 
			try {
				Thread.sleep(100);
			} catch (Exception e1) {
			}
			
			copyFile2();   
		}
	}

	/**
	 * Copies the file at getPlanFilePath(baseDir, 2) onto getPlanCopyPath(baseDir, 2) in 1 KB
	 * chunks; IO errors are only logged.
	 */
	private void copyFile2() {
		String strOriginFilePath = dataPool.getPlanFilePath(baseDir, 2);
		InputStream in = null;
		OutputStream out = null;
		String strCopyFilePath = dataPool.getPlanCopyPath(baseDir, 2);	
     
		try {
			File srcFile = new File(strOriginFilePath);
			File tarFile = new File(strCopyFilePath);
			in = new FileInputStream(srcFile);
			out = new FileOutputStream(tarFile);
     
			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at end of file, which ends the loop.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			in.close();
			out.close();
			Log.i("Tel", "File write error and origination file copy complete!!");
		} catch (IOException e) {
			Log.i("Tel", "[menuPlanHTTPTest]copyFile()..."+e.getMessage());
		} finally {
			// These closes cover the exception path; on success the streams were already closed
			// above.
			try {
				if (in != null) in.close();
			} catch (IOException e) {
			}
			try {
				if (out != null) out.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Errors, including a stream that never opened, are only logged.
	 */
	private void closeSaveFile() {
		try {
			outputStream.close();
			Log.i("Tel", "file close success");
		} catch (Exception e) {
			Log.i("Tel", "[menuPlanHTTPTest]PlanFileClose()..." + e.getMessage());
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored for the helper methods; the static instance below exposes this activity to other
		// classes.
		dataPool = (globalDataPool)getApplication();
		instance = this;

		setContentView(R.layout.menu_test_plan_setup_hd);
		// Without mounted external storage only a toast is shown. No list is built, groups stays
		// empty, and refreshListValues then returns at once.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "SD memory not found, Connection and retry!", Toast.LENGTH_SHORT).show();
		} else {
			findViewById(R.id.btn_planOpen).setOnClickListener(buttonClickListener);
			findViewById(R.id.btn_planSaveAs).setOnClickListener(buttonClickListener);
			findViewById(R.id.btn_callStart).setOnClickListener(buttonClickListener);
			findViewById(R.id.btn_callback).setOnClickListener(buttonClickListener);
			TextView plantitle=(TextView)findViewById(R.id.plan_avt_title);
			plantitle.setText("HTTP Scenario");
	
			String[] strgroupFrom = new String[] { "PlanItem" };
			int[] groupTo = new int[] { R.id.groupname };
	
			String[] strchildFrom = new String[] { "ItemList","ItemValue" };
			int[] childTo = new int[] { R.id.childname,R.id.rgb };
	
			// Java evaluates the arguments left to right, so buildGroupList runs before
			// buildChildList. The adapter keeps the same row maps held in groups, which lets later
			// in-place edits show after a redraw.
			ExpandableListAdapter mplanlist = new SimpleExpandableListAdapter(
					this,
					buildGroupList(),
					R.layout.group_row_hd,
					strgroupFrom,groupTo,
					buildChildList(),
					R.layout.child_row_hd,
					strchildFrom,childTo
			);
			setListAdapter(mplanlist);
			// Both groups start expanded.
			getExpandableListView().expandGroup(ROWS_C);
			getExpandableListView().expandGroup(1);
		}
	}

	/**
	 * Called through showDialog(dialogItem) with an id from 0 to 33; a larger id would overrun
	 * itemLabels.
	 */
	@Override
	protected Dialog onCreateDialog(int item) {
		dialogItem = item;
		String title = itemLabels[item];

		LayoutInflater ingrid = LayoutInflater.from(this);

		View pte = null;
		if (itemIsNumeric[item]==1) {
			pte = ingrid.inflate(R.layout.input_num_dialog, null);
		} else {
			pte = ingrid.inflate(R.layout.input_dialog, null);
		}

		return new AlertDialog.Builder (this)
		.setTitle(title)
		.setView(pte)
		.setPositiveButton("OK", new HttpItemEditListener(this, pte))
		.setNegativeButton("Cancel", new HttpExtraNoopListener(this))
		.create();
	}

	/**
	 * Fills the edit field with the current pool value before display. Example: item 6 with site
	 * count 3 passes 6 < 7 and shows getHttpEntry(2), while item 7 opens empty.
	 */
	@Override
	protected void onPrepareDialog(int item, Dialog dialog) {
		EditText tlmitEdit = (EditText)dialog.findViewById(R.id.input_edit);
		String eval = "";

		switch (item) {
		case ROW_TLIMIT:
			eval = Integer.toString(dataPool.getHttpIdleCount());
			break;

		case ROW_CLIMIT:
			eval = Integer.toString(dataPool.getHttpTrafficCount());
			break;

		case ROW_ITER:
			eval = Integer.toString(dataPool.getHttpTotalCount());
			break;

		case ROW_USRNOLEN:
			eval = Integer.toString(dataPool.getSiteCount());
			break;

		default:
			// URL rows at or beyond getSiteCount() open with an empty field.
			if (dialogItem < ROW_USRS+dataPool.getSiteCount()) {
				eval = dataPool.getHttpEntry(item-ROW_USRS);
			}
			break;
		}

		tlmitEdit.setText(eval);
		// Selecting all the text lets typing replace the old value.
		tlmitEdit.setSelection(0, eval.length());
		// The dialog is removed from the managed set, so each showDialog builds it again through
		// onCreateDialog with the layout matching its item.
		removeDialog(item);
	}

	@Override
	public void onPause() {
		// Every time the activity leaves the foreground the plan is written to the file named by
		// getHttpDefaultPlanName().
		openSaveFile();
		super.onPause();
	}

	@Override
	public void onResume() {
		// The file is loaded before refreshListValues so the rows show the loaded values rather
		// than the earlier ones.
		dataPool.resumeState();
		stopped = false;

		// Reloads from getPlanFilePath(baseDir, 2), the same path copyFile2 reads from; baseDir was
		// set during onCreate.
		String filePath = dataPool.getPlanFilePath(baseDir, 2);
		loadPlanFile(filePath);
		refreshListValues();
		dataPool.setPlanScreen(2);
		super.onResume();
	}

	/**
	 * Returns 1 if network type 0 (mobile) or type 1 (Wi-Fi) is connected or connecting, else 0; a
	 * missing type counts as offline.
	 */
	public final int checkNetwork()
	{
		ConnectivityManager CM = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean online1 = CM.getNetworkInfo(0) != null && CM.getNetworkInfo(0).isConnectedOrConnecting();
		boolean online2 = CM.getNetworkInfo(1) != null && CM.getNetworkInfo(1).isConnectedOrConnecting();
		if (online2 || online1) {
			Log.i("Tel", "Online 3 !!!! = /[1]"+online1+"/[2]"+online2);
			return 1;
		} else {
			Log.i("Tel", "Offline 4 !!!! = /[1]"+online1+"/[2]"+online2);
			return 0;
		}
	}

	/**
	 * Order matters: the pool is filled from the chosen file, the rows are redrawn, and then the
	 * default file is overwritten.
	 */
	public final void loadPlan(String filePath) {
		loadPlanFile(filePath);
		refreshListValues();
		// The loaded plan is written at once to the file named by getHttpDefaultPlanName().
		openSaveFile();
	}

	/**
	 * OK hands control to HttpSaveDialogLogListener; Cancel to a listener that receives this
	 * activity.
	 */
	public final void showOverwriteDialog() {
		dataPool.g();
		new AlertDialog.Builder (this)
		.setTitle("Plan Save As")
		.setMessage("This file is exist. Do you want overwrite?")
		.setPositiveButton("OK", new HttpSaveDialogLogListener(this))
		.setNegativeButton("Cancel", new HttpNoopListener(this))
		.create().show();
	}

	/**
	 * Writes the current plan to SPOT-WiFi/Plan/HTTP/<saveName>.txt under baseDir. For example,
	 * "plan1" gives .../HTTP/plan1.txt.
	 */
	public final void createSaveAsFile(){
		String tempfileName = saveName;
		// folderPath is reset before the suffixes are appended, so repeated saves do not nest the
		// path further.
		folderPath = baseDir + "/SPOT-WiFi";
		try {
			try {
				File folder1 = new File(folderPath);
				if (!folder1.exists()) {
					folder1.mkdir();
				}

				folderPath += "/Plan";
				File folder2 = new File(folderPath);
				if (!folder2.exists()) {
					folder2.mkdir();
				}

				folderPath += "/HTTP";
				File folder3 = new File(folderPath);
				if (!folder3.exists()) {
					folder3.mkdir();
				}
			} catch (Exception e) {
				Log.i("Tel", "PlanFolderFileCheck()....");
			}

			// This replaces fileName until the next openSaveFile sets it back to the default plan
			// name.
			this.fileName=tempfileName+".txt";
			
			String strSaveFilePath = folderPath + "/" + this.fileName;
			saveFile = new File(strSaveFilePath);
			Log.i("Tel", "[SaveAsPlanFileCreate] FilePath= " + strSaveFilePath);

			outputStream = new FileOutputStream(saveFile);
		} catch (FileNotFoundException e) {
			Log.i("Tel", "File Not Found."+ e.getMessage());
		} catch (SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
		}
		savePlanData();
		SystemClock.sleep(100);
		closeSaveFile();
	}
	
	/**
	 * Prepares the pool for a new call run: call state flags and type are set and results cleared.
	 * Then per-slot counters, times and state text are reset for slots 0–4.
	 */
	public final void resetPlanData() {
		int i;

		dataPool.setDownloadCallState(1);
		dataPool.setCallActive(true);
		dataPool.clearCallResults();
		dataPool.bI(1);
		dataPool.setCallType(2);
		dataPool.bJ(dataPool.getUptimeSeconds());

		for (i=0; i<5; i++) {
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

	/**
	 * Rewrites the values in the row maps that the adapter already holds, then collapses and
	 * re-expands each group so the visible rows redraw.
	 */
	public final void refreshListValues() {
		int j;
		// Empty only when onCreate built no list, for example without external storage.
		if (groups.isEmpty()) {
			return;
		}
		groupChildren = (List)groups.get(ROWS_C);
		currentRow = (Map)groupChildren.get(ROW_TLIMIT);
		currentRow.put("ItemValue", Integer.toString(dataPool.getHttpIdleCount()));
		groupChildren = (List)groups.get(ROWS_C);
		currentRow = (Map)groupChildren.get(ROW_CLIMIT);
		currentRow.put("ItemValue", Integer.toString(dataPool.getHttpTrafficCount()));
		groupChildren = (List)groups.get(ROWS_C);
		currentRow = (Map)groupChildren.get(ROW_ITER);
		currentRow.put("ItemValue", Integer.toString(dataPool.getHttpTotalCount()));
		groupChildren = (List)groups.get(ROWS_C);
		currentRow = (Map)groupChildren.get(ROW_USRNOLEN);
		currentRow.put("ItemValue", Integer.toString(dataPool.getSiteCount()));
		getExpandableListView().collapseGroup(ROWS_C);
		getExpandableListView().expandGroup(ROWS_C);
				
		j = 0;
		
		// Only the first getSiteCount() URL rows are updated. That count must not exceed the URL
		// rows built in buildChildList, or childRows.get(j) throws.
		for (int i=0; i<dataPool.getSiteCount(); i++) {
			childRows = (List)groups.get(1);
			currentRow = (Map)childRows.get(j);
			currentRow.put("ItemValue", dataPool.getHttpEntry(i));
			j++;
		}
		getExpandableListView().collapseGroup(1);
		getExpandableListView().expandGroup(1);
	}
}
