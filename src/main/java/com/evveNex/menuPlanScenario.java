/*
 * Edits and stores a multi-step call scenario: a repetition count plus eight steps, each a
 * scenario type and a plan file name, shown in a two-group expandable list whose rows open edit
 * dialogs. onCreate builds the row maps and sets storageDir. onResume parses the default scenario
 * plan file into globalDataPool's plan-4 setters, then rewrites the row maps from its scenario
 * getters. onPause writes the dataPool values back to that file under SPOT-WiFi/Plan/Scenario.
 * Saving streams comma-terminated fields through the shared f_out field, so a folder-and-open step
 * must run before SaveContents and closeOutputCoutrol after it.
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

public class menuPlanScenario extends ExpandableListActivity {

	// -------------------------------------------------
	// File scope (Module scope) Variables
	// -------------------------------------------------
	FileOutputStream f_out;
	File file;
	String ExtCardPlanFolder = "";
	globalDataPool dataPool;
	public static Context helpContext;
	/**
	 * Header token written as the first comma-terminated field of each saved plan; LoadPlanFile
	 * skips field 0, so the header is not checked on load.
	 */
	private final static String SB = "SCENARIO";
	File[] files;
	String[] mylist;
	String[] paths;
	String mfileName = "";
	public int nPlanKind = 0;
	String strCallPlanFileName = "";
	int selectedItem = 0;
	int selectedp = 0;
	/**
	 * Dialog id of the last clicked row: 0 for the repetition count, 1 to 8 for scenario steps.
	 * onCreateDialog subtracts one to get the step index.
	 */
	int selectedaaas = 0;
	int size = 0;
	int selectedPlan = 0;
	boolean planModified = false;
	/**
	 * Set only in createChildList, which onCreate reaches only when external storage is mounted;
	 * every load and save path is built from it.
	 */
	String storageDir;
	/**
	 * Rebuilt from storageDir on every save by appending one folder level at a time, so it ends as
	 * storageDir/SPOT-WiFi/Plan/Scenario.
	 */
	String ExternalMemoryPlanFolder = "";


	// -------------------------------------------------
	// File scope (Module scope) Constants
	// -------------------------------------------------
	static final String[] parents = new String[] { "Call Information",
			"Call Scenario" };
	static final String[] PATTERN = new String[] { "Repetition Count" };

	static final String[] PATTERN_MULTI = new String[] { "(1)", "(2)", "(3)",
			"(4)", "(5)", "(6)", "(7)", "(8)" };

	/**
	 * Display names indexed by a step type; createChildList, mulrefreshPlan and the scenario
	 * dialog all index it, so type 3 shows as VOD.
	 */
	static final String[] m_arrScenario = new String[] { "None", "Voice",
			"FTP", "HTTP", "VOD", "Ping" };

	static final String[] mulplan_option = new String[] { "None",
			"VoiceCallPlan.txt", "FTPCallPlan.txt", "HTTPCallPlan.txt",
			"VODCallPlan.txt", "PingCallPlan.txt" };

	/**
	 * A 1 picks the numeric input layout in onCreateDialog, which reads only index 0 because only
	 * id 0 reaches that branch.
	 */
	static final int Num_Flag[] = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1 };

	// -------------------------------------------------
	// Button Event Listeners
	// -------------------------------------------------

	View.OnClickListener buttonListener = new ScenarioButtonClickListener(
			this);

	/**
	 * Any failure, including f_out still being null because opening failed, is only logged, so
	 * callers can call this after any save attempt.
	 */
	private void closeOutputCoutrol() {

		try {
			f_out.close();
			Log.i("Tel", "file close success");

		} catch (Exception e) {

			Log.i("Tel", "[menuPlanScenario]PlanFileClose()..." + e.getMessage());

		}

	}

	/**
	 * Writes one line: SCENARIO, the count, then eight type=file fields, each followed by a comma,
	 * then CRLF with no comma. For count 3 and step 0 of type 1 with file a.txt, the line starts
	 * SCENARIO,3,1=a.txt, and has a comma before CRLF, which LoadPlanFile needs to flush the last
	 * field.
	 */
	private void SaveContents() {

			try {

				writeContents_(SB.getBytes(), SB.length(), 1);
				String strRepeatCount = Integer.toString(dataPool.getScenarioCount());

				writeContents_(strRepeatCount.getBytes(), strRepeatCount.length(), 1);

				for ( int i=0; i<8; i++) {
					// Each field has the form typeIndex=planFile, which LoadPlanFile splits back
					// on '='.
					String strContent = String.format("%d=%s", dataPool.getScenarioStepType(i), dataPool.getScenarioPlanFile(i));

					byte[] contentBytes = strContent.getBytes();
					writeContents_(contentBytes, contentBytes.length, 1);
				}

				String newLine = "\r\n";

				writeContents_(newLine.getBytes(), newLine.length(), 0);

			} catch (Exception e) {
				// Reached when a writeContents_ call throws; the rest of the fields are skipped,
				// the stream is closed and, after a short pause, CopyPlanFile copies the file at
				// getPlanFilePath to getPlanCopyPath.
				Log.i("Tel", "PlanSaveException= " + e);
				closeOutputCoutrol();
				try {
					Thread.sleep(100);
				} catch (Exception e1) {

				}
				CopyPlanFile();
			}

	}

	/**
	 * Copies in 1 KB chunks until read returns no bytes. A missing source or an I/O error is only
	 * logged, and the finally block closes whichever streams were opened, possibly a second time
	 * after the normal close.
	 */
	private void CopyPlanFile() {
		String SOURCE_FILE = dataPool.getPlanFilePath(storageDir, 4);
		String DESTINATION_FILE = dataPool.getPlanCopyPath(storageDir, 4);

		InputStream in = null;
		OutputStream out = null;
		try {

			File file1 = new File(SOURCE_FILE);
			File file2 = new File(DESTINATION_FILE);

			in = new FileInputStream(file1);

			out = new FileOutputStream(file2);
			// COPY

			byte[] buf = new byte[1024];

			int len = 0;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}

			in.close();

			out.close();

			Log.i("Tel", "File write error and origination file copy complete!!");

		} catch (FileNotFoundException ex) {
			Log.i("Tel", " in the specified directory.");
		} catch (IOException e) {
			Log.i("Tel", "" + e.getMessage());
		} finally {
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
	 * Copies exactly byteSize bytes from srcBuffer. Callers pass the byte array length or
	 * String.length(), which matches the byte count only when every character encodes to one byte.
	 */
	private void writeContents_(byte[] srcBuffer, int byteSize, int nFlag) {

		byte[] str = new byte[byteSize];
		System.arraycopy(srcBuffer, 0, str, 0, byteSize);
		String SaveText = new String(str);

		// FileNotFoundException and SecurityException are only logged; any other failure,
		// including a null f_out, makes this call throw, so SaveContents abandons the remaining
		// fields and falls back to CopyPlanFile.
		try {
			f_out.write(str);
			// A 10 ms pause follows every field write; a full save makes 11 calls, so it spends at
			// least about 110 ms here plus the caller's 100 ms.
			Thread.sleep(10);

			if (nFlag == 1) {
				f_out.write(",".getBytes()); // field separator; the last field has none
			}

		} catch (FileNotFoundException e) {
			Log.i("Tel", "File Not Found." + e.getMessage());
		} catch (SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
			throw new RuntimeException(e);
		}

	}

	/**
	 * Parses only the first line of the file at path, splitting it on commas by collecting
	 * characters into tmpRead until each comma; text after the last comma is dropped. Field 0 is
	 * skipped, field 1 sets the count through setPlan4Field1 and setPlan4Total, and fields 2 to 11
	 * set entries 0 to 9. Any exception, such as a non-numeric count, stops parsing and is only
	 * logged, leaving values already set in place.
	 */
	private void LoadPlanFile(String path) {

		String Plantext = null;
		char[] tmpRead = new char[1024];
		int nPlanCount = 0;
		String tmpstr = null;
		int nLength = 0;

		FileReader fr_in = null;
		try {

			fr_in = new FileReader(path);
			BufferedReader br = new BufferedReader(fr_in, 1024);

			int i = 0;
			while ((Plantext = br.readLine()) != null) {
				byte[] data = new byte[Plantext.length()];
				data = Plantext.getBytes();
				int j = 0;
				int n = 0;
				if (i == 0) {
					while (j < Plantext.length()) {

						// ','를 기준으로 파싱한다.
						if (Plantext.charAt(j) == ',') {

							// nPlanCount is updated at the end of each pass, so at a comma it
							// holds the length of the text since the previous comma. For
							// SCENARIO,3, the second comma yields the one-character token 3.
							char[] temp = new char[nPlanCount];
							System.arraycopy(tmpRead, 0, temp, 0, nPlanCount);
							tmpstr = new String(temp);

							switch (n) {
							case 0:
								break;
							case 1: // Count
								dataPool.setPlan4Field1(Integer.parseInt(tmpstr));
								dataPool.setPlan4Total(Integer.parseInt(tmpstr));
								break;
							default:
								// n - 2 maps field 2 to entry 0, and the guard limits entries to
								// index 9; a saved plan with eight steps fills entries 0 to 7.
								if (n < 12) {
									// A field such as "0=" with an empty name yields a single
									// token, and its name is taken as empty.
									if (tmpstr.contains("=")) {

										// For 2=web.txt the tokens are 2 and web.txt, giving value
										// and initial 2 and label web.txt.
										StringTokenizer sTemp = new StringTokenizer(tmpstr, "=");
										String strN1 = sTemp.nextToken();
										String strN2 = sTemp.hasMoreTokens() ? sTemp.nextToken() : "";

										dataPool.setPlan4EntryValue(n-2, dataPool.toInt(strN1));
										dataPool.setPlan4EntryInitial(n-2, dataPool.toInt(strN1));
										dataPool.setPlan4EntryLabel(n-2, strN2);

									} else {
										// A field without '=' sets only the value and initial,
										// leaving that entry's label as it was.
										dataPool.setPlan4EntryValue(n-2, dataPool.toInt(tmpstr));
										dataPool.setPlan4EntryInitial(n-2, dataPool.toInt(tmpstr));
									}

								}
								break;
							}
							// Resetting nLength starts the next token at index 0 of tmpRead.
							nLength = 0;
							n++;

						} else {

							tmpRead[nLength] = Plantext.charAt(j);
							nLength = nLength + 1;

						}

						j++;

						nPlanCount = nLength;
					} // end of while
				}
				i++;
			}

			fr_in.close();
		} catch (Exception e) {
			Log.i("Tel", "[menuPlanScenario]OpenPlanFileRead Exception Error...." + e.getMessage());
		} finally {
			try {
				if (fr_in != null) fr_in.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Saves the current scenario under the default plan name from dataPool, creating
	 * storageDir/SPOT-WiFi/Plan/Scenario first. mkdir creates only one level, so the levels are
	 * checked parent first; a failure here is only logged.
	 */
	private void OpenPlanFilePath() {

		try {

			ExternalMemoryPlanFolder = storageDir + "/SPOT-WiFi";
			File ExtPlanFolder = new File(ExternalMemoryPlanFolder);

			if (!ExtPlanFolder.exists()) {
				ExtPlanFolder.mkdir();
			}

			ExternalMemoryPlanFolder += "/Plan";
			ExtPlanFolder = new File(ExternalMemoryPlanFolder);
			if (!ExtPlanFolder.exists()) {
				ExtPlanFolder.mkdir();
			}

			ExternalMemoryPlanFolder += "/Scenario";
			ExtPlanFolder = new File(ExternalMemoryPlanFolder);
			if (!ExtPlanFolder.exists()) {
				ExtPlanFolder.mkdir();
			}

		} catch (Exception e) {
			Log.i("Tel", "PlanFolderFileCheck()....");
		}

		try {
			mfileName = dataPool.getScenarioDefaultPlanName();
			String planFilePath = ExternalMemoryPlanFolder + "/" + mfileName;

			file = new File(planFilePath);
			// Opening truncates any existing file of that name; SaveContents runs next even if
			// this open failed.
			f_out = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			Log.i("Tel", "File Not Found." + e.getMessage());
		} catch (SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
		}

		SaveContents();
		SystemClock.sleep(100);
		// f_out is left open by SaveContents, so the close must come after it.
		closeOutputCoutrol();

	}

	/**
	 * OK and Cancel go to ScenarioRefreshListener and ScenarioNoOpListener, both given this
	 * activity; the dialog itself changes no state.
	 */
	public final void showOverwriteDialog() {
		globalDataPool.g();

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Plan Save As");
		builder.setMessage("This file is exist. Do you want overwrite?");
		builder.setPositiveButton("OK", new ScenarioRefreshListener(this));
		builder.setNegativeButton("Cancel", new ScenarioNoOpListener(this));
		builder.create().show();
	}

	/**
	 * Lists every file in the folder for planKind in a single-choice dialog; kinds 0, 1, 2, 3 and
	 * 4 map to folder kinds 0, 1, 2, 6 and 7. Names and full paths go into mylist and paths at
	 * matching indexes, and both arrays are replaced before the empty check, so an empty folder
	 * leaves them empty.
	 */
	public final void selectPlanFile(int listIndex, int planKind) {
		Log.i("Tel", String.format("[selectPlanFile]listIndex=%d, nPlanKind=%d", listIndex, planKind));

		String strFileName = "";
		switch (planKind) {
		case 0:
			strFileName = globalDataPool.getPlanFolderPath(storageDir, 0);
			break;
		case 1:
			strFileName = globalDataPool.getPlanFolderPath(storageDir, 1);
			break;
		case 2:
			strFileName = globalDataPool.getPlanFolderPath(storageDir, 2);
			break;
		case 3:
			strFileName = globalDataPool.getPlanFolderPath(storageDir, 6);
			break;
		case 4:
			strFileName = globalDataPool.getPlanFolderPath(storageDir, 7);
			break;
		default:
			break;
		}

		File myDir;
		try {
			myDir = new File(strFileName);
		} catch (Exception e) {
			Log.i("Tel", "myDir = new File(strFileName) Exp Err..." + e.getMessage());
			myDir = null;
		}

		// An unknown planKind leaves the path empty, which fails this check and shows the
		// folder-not-found toast.
		if (myDir.exists() && myDir.isDirectory()) {
			File[] planFiles = myDir.listFiles();
			mylist = new String[planFiles.length];
			paths = new String[planFiles.length];
			for (int i = 0; i < planFiles.length; i++) {
				mylist[i] = planFiles[i].getName();
				paths[i] = planFiles[i].getPath();
			}

			if (planFiles.length == 0) {
				Toast.makeText(this, "Plan file is not found.", Toast.LENGTH_SHORT).show();
				return;
			}

			String title = "";
			switch (planKind) {
			case 0:
				title = "Voice Plan List";
				break;
			case 1:
				title = "FTP Plan List";
				break;
			case 2:
				title = "HTTP Plan List";
				break;
			case 3:
				title = "VOD Plan List";
				break;
			case 4:
				title = "Ping Plan List";
				break;
			default:
				break;
			}

			// The checked item starts at the nPlanKind field, not the planKind argument; Cancel
			// sits on the positive button and OK on the neutral one.
			new AlertDialog.Builder(this)
					.setTitle(title)
					.setIcon(R.drawable.folder)
					.setSingleChoiceItems(mylist, this.nPlanKind,
							new ScenarioChoiceIndexListener(this))
					.setPositiveButton("Cancel", new ScenarioItemResetListener(this))
					.setNeutralButton("OK", new ScenarioItemFileListener(this))
					.show();
			return;
		}

		Toast.makeText(this, "Plan fodler is not found.", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Same folder-create, open, save and close sequence as OpenPlanFilePath, but the file is
	 * strCallPlanFileName plus .txt, so the name abc writes
	 * storageDir/SPOT-WiFi/Plan/Scenario/abc.txt, replacing any file already there.
	 */
	public final void SavePlan() {

		String strfileNameEdit = strCallPlanFileName;


		try {

					ExternalMemoryPlanFolder = storageDir + "/SPOT-WiFi";
					File ExtPlanFolder = new File(ExternalMemoryPlanFolder);

					if (!ExtPlanFolder.exists()) {
						ExtPlanFolder.mkdir();
					}

					ExternalMemoryPlanFolder += "/Plan";
					ExtPlanFolder = new File(ExternalMemoryPlanFolder);
					if (!ExtPlanFolder.exists()) {
						ExtPlanFolder.mkdir();
					}

					ExternalMemoryPlanFolder += "/Scenario";
					ExtPlanFolder = new File(ExternalMemoryPlanFolder);
					if (!ExtPlanFolder.exists()) {
						ExtPlanFolder.mkdir();
					}

			} catch (Exception e) {
				Log.i("Tel", "PlanFolderFileCheck()....");
			}

		try {

			mfileName = strfileNameEdit + ".txt";

			String planFilePath = ExternalMemoryPlanFolder + "/" + mfileName;


			file = new File(planFilePath);
			f_out = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			Log.i("Tel", "File Not Found." + e.getMessage());
		} catch (SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
		}

		SaveContents();
		SystemClock.sleep(100);
		closeOutputCoutrol();

	}

	/**
	 * Loads path, redraws the rows from dataPool, then writes the current dataPool scenario to the
	 * default scenario file.
	 */
	public final void refreshLongPlan(String path) {


			LoadPlanFile(path);

			// list update
			mulrefreshPlan();

			OpenPlanFilePath();

	}

	/**
	 * Sets scenario status 1 and call-active in dataPool, clears earlier call results, sets call
	 * type 5, and zeroes the success, drop, fail and attempt counts, the idle, setup and traffic
	 * times and the state text of slots 0 to 4.
	 */
	public final void resetMultiPlan() {

		dataPool.setScenarioStatus(1);
		dataPool.setCallActive(true);
		dataPool.clearCallResults();

		dataPool.setCallType(5);

		dataPool.bH(4);
		dataPool.bs(1);
		dataPool.bI(1);

		dataPool.bJ(dataPool.getUptimeSeconds());

		for (int i = 0; i < 5; i++) {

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
	 * Logs the type and plan file of each of the eight steps after a blank line: the same values
	 * SaveContents writes.
	 */
	public final void checkPlan() {
		Log.i("Tel", String.format("\r\n"));
		for (int i=0; i<8; i++) {
			Log.i("Tel", String.format("checkScenarioPlan()=[id: %d]Type=%d, FN=%s"
											, i
											, dataPool.getScenarioStepType(i), dataPool.getScenarioPlanFile(i)
											));

		}
	}

	// ****************************************************************************
	//
	// Implement the following EventListeners
	//
	// These EventListeners monitor callback events for data input into the
	// Main Menu and Sub-Menus.
	//
	// ****************************************************************************

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		{
			// Scenario rows use dialog ids 1..8
			if (groupPosition > 0)
				childPosition++;
			
			// Group 0 has one row, which maps to dialog 0; row k of group 1 becomes dialog k + 1,
			// so the third scenario row (k = 2) opens dialog 3, which edits step 2.
			selectedaaas = childPosition;
			// showDialog calls onCreateDialog, then onPrepareDialog; onCreateDialog reads the id
			// stored above.
			showDialog(childPosition);
			
			return true;
		}
	}

	/**
	 * The public static helpContext exposes this activity to other classes. When external storage
	 * is not mounted the method returns before wiring buttons or building the list, so storageDir
	 * stays unset and groups stays empty.
	 */
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		dataPool = (globalDataPool) getApplication();
		helpContext = menuPlanScenario.this;
		setContentView(R.layout.menu_test_plan_setup_hd);

		final Boolean isExternalMemoryAvailable = (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED));

		if (isExternalMemoryAvailable == false) {
			Toast.makeText(this, "SD memory not found, Connection and retry!",
					Toast.LENGTH_SHORT).show();
			return;
		}

		findViewById(R.id.btn_planOpen).setOnClickListener(buttonListener);
		findViewById(R.id.btn_planSaveAs).setOnClickListener(buttonListener);
		findViewById(R.id.btn_callStart).setOnClickListener(buttonListener);
		findViewById(R.id.btn_callback).setOnClickListener(buttonListener);

		TextView myTitleText = (TextView) findViewById(R.id.plan_avt_title);
		String myTitle = "Multi-Scenario";
		myTitleText.setText(myTitle);

		// The adapter keeps the lists built by createChildList; mulrefreshPlan later edits those
		// same maps in place.
		SimpleExpandableListAdapter expListAdapter = new SimpleExpandableListAdapter(
				this,
				createGroupList(), // groupData describes the first-level
									// entries
				R.layout.group_row_hd, // Layout for the first-level entries
										// (groups)
				new String[] { "PlanItem" }, // Data under the key
												// "PlanItem" will be used in
												// each row
				new int[] { R.id.groupname },
				createChildList(), // childData describes second-level entries
				R.layout.child_row_hd, new String[] { "ItemList", "ItemValue" }, // Keys
																				// in
																				// childData
																				// maps
																				// to
																				// display
				new int[] { R.id.childname, R.id.rgb }
		);
		setListAdapter(expListAdapter);

		// Both groups start expanded; mulrefreshPlan collapses and re-expands them to redraw rows.
		getExpandableListView().expandGroup(0);
		getExpandableListView().expandGroup(1);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handle Dialog Keys
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			// Tracking lets onKeyUp recognise the matching release and consume it.
			event.startTracking();

			// When a back-key handler is registered, the press is passed to the main handler as a
			// message and no dialog is shown here.
			if (dataPool.hasBackKeyHandler()) {
				dataPool.getMainHandler().obtainMessage(1, 0, -1).sendToTarget();
			} else {
				// Test state 1 shows a close-only notice; any other state asks for confirmation
				// and hands Yes to ScenarioStopListener.
				if (dataPool.getTestState() != 1) {

					new AlertDialog.Builder(this)
							.setMessage(getString(R.string.alert_2))
							.setPositiveButton("Yes",
									new ScenarioStopListener(this))
							.setNegativeButton("No", null).show();

				} else {

					new AlertDialog.Builder(this)
							.setTitle(getString(R.string.alert_3))
							.setMessage(getString(R.string.alert_4))
							.setIcon(R.drawable.icon)
							.setPositiveButton("Close", null).show();
				}
			}
		} else {

			return super.onKeyDown(keyCode, event);
		}
		// Returning true consumes the back press; together with onKeyUp this keeps the default
		// back action from running.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyUp(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Implicit procedure to handle Dialog Keys
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
				&& !event.isCanceled()) {
			// A tracked, uncancelled back release is swallowed so Activity's own back handling
			// does not run.
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	// /--------------------------------------------------------------
	//
	// onCreateDialog
	//
	// --------------------------------------------------------------

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		// Only id 0, the repetition-count row, takes this branch, because PATTERN has a single
		// entry.
		if (id <= 0) {
			String title = PATTERN[id];
			LayoutInflater factory = LayoutInflater.from(this);
			final View layout;
			
			if (Num_Flag[id] == 1) {
				layout = factory.inflate(R.layout.input_num_dialog, null);
			} else {
				layout = factory.inflate(R.layout.input_dialog, null);
			}

			// ScenarioItemEditListener receives the inflated layout, the view whose input_edit
			// field onPrepareDialog fills.
			dialog = new AlertDialog.Builder(this)
					.setTitle(title) 
					.setView(layout)
					.setPositiveButton("OK",
							new ScenarioItemEditListener(this,layout))
					.setNegativeButton("Cancel",
							new ScenarioDismissListener(this)).create();
		} else {

			// dataPool.getScenarioStepType() must lie in 0..5 because it indexes m_arrScenario.
			dialog = new AlertDialog.Builder(this)
					.setTitle("Scenario List")
					.setSingleChoiceItems(
							m_arrScenario,
							dataPool.getScenarioStepType(selectedaaas - 1),

							new ScenarioItemSelectListener(this))
					.create();
		}
		return dialog;
	}

	/**
	 * Reloads the file getPlanFilePath returns for 4 on every resume, clears planModified, redraws
	 * the list, then records screen 5 in dataPool before calling super.
	 */
	public void onResume() {

		dataPool.resumeState();
		planModified = false;
		LoadPlanFile(dataPool.getPlanFilePath(storageDir, 4));
		mulrefreshPlan();
		dataPool.setPlanScreen(5);

		super.onResume();
	}

	protected void onPrepareDialog(int id, Dialog dialog) {

		switch (id) {
		case 0:
			// The count is shown fully selected so typing replaces it; for count 10 the selection
			// spans 0 to 2.
			EditText pw = (EditText) dialog.findViewById(R.id.input_edit);
			String nowstr = Integer.toString(dataPool.getScenarioCount());
			pw.setText(nowstr);
			pw.setSelection(0, nowstr.length());
			break;

		default:
			if( id < 9 ) {
				dataPool.getScenarioStepType(id-1);
			}

			break;
		}
		// Removing the dialog from the managed cache after preparing it makes the next showDialog
		// call onCreateDialog again, so the scenario list's checked item comes from the current
		// step type.
		removeDialog(id);
	}

	// ****************************************************************************
	//
	// createGroupList
	//
	// Creates the first-level list items
	//
	// ****************************************************************************

	private static List createGroupList() {
		// Each group map uses the key PlanItem, which the adapter binds to R.id.groupname; the
		// order follows parents, so index 0 is Call Information.
		ArrayList result = new ArrayList();
		for (int i = 0; i < parents.length; ++i) {
			HashMap m = new HashMap();
			m.put("PlanItem", parents[i]);
			result.add(m);
		}
		return (List) result;
	}

	// ****************************************************************************
	//
	// createChildList
	//
	// Creates the two-level list items
	//
	// ****************************************************************************

	List groups = new ArrayList();
	/**
	 * These lists are fields because mulrefreshPlan later walks the same lists to update rows in
	 * place.
	 */
	List children = new ArrayList();
	Map curChildMap = new HashMap();

	private List createChildList() {

		// storageDir is set here as a side effect of building the list, before onResume and
		// onPause use it.
		storageDir = dataPool.getSdPath();

		curChildMap.put("ItemList", PATTERN[0]);
		curChildMap.put("ItemValue", Integer.toString(dataPool.getScenarioCount()));

		children.add(curChildMap);

		groups.add(children);

		children = new ArrayList();


		// Row i pairs the index with the type name, so step 4 of type 5 shows (4)  Ping; the value
		// column shows that step's plan file.
		for (int i = 0; i < 8; ++i) {

			curChildMap = new HashMap();
			children.add(curChildMap);
			curChildMap.put("ItemList",
					String.format("(%d)  %s", i, m_arrScenario[dataPool.getScenarioStepType(i)]));
			curChildMap.put("ItemValue", dataPool.getScenarioPlanFile(i));

			groups.add(children);

		}

		return groups;
	}

	/**
	 * Rewrites the existing row maps from dataPool instead of building new ones, and returns at
	 * once when the list was never built. Group 1's rows are read from groups.get(1), and size
	 * walks them in step with i.
	 */
	public void mulrefreshPlan() {

		if (groups.isEmpty()) {
			return;
		}
		children = (List) groups.get(0);
		curChildMap = (Map) children.get(0);
		curChildMap.put("ItemValue", Integer.toString(dataPool.getScenarioCount()));

		// The maps are changed without notifying the adapter; collapsing and expanding each group
		// makes the list rebind its rows.
		getExpandableListView().collapseGroup(0);
		getExpandableListView().expandGroup(0);

		int size = 0;
		for (int i = 0; i < 8; ++i) {

			children = (List) groups.get(1);
			curChildMap = (Map) children.get(size);
			curChildMap.put("ItemList",
					String.format("(%d)  %s", i, m_arrScenario[dataPool.getScenarioStepType(i)]));
			curChildMap.put("ItemValue", dataPool.getScenarioPlanFile(i));
			size++;

		}

		getExpandableListView().collapseGroup(1);
		getExpandableListView().expandGroup(1);

	}

	/**
	 * Writes the current scenario to the default plan file before calling super; this is the
	 * counterpart of the load in onResume.
	 */
	public void onPause() {
		OpenPlanFilePath();
		super.onPause();
	}

}
