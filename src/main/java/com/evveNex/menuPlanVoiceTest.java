/*
 * Shows the voice-call test plan settings as one expandable group of ten rows, lets the user edit
 * each row through a dialog, and stores the settings as one comma-separated line in a text file on
 * external storage. Values live in the application object dataPool: onCreate and fillChildItems
 * copy them into the row maps, and listener classes built with this activity handle the dialog
 * buttons. loadPlan reads a file into dataPool, refreshes the rows, then rewrites the default plan
 * file. onPause writes the default plan file, and onResume rereads from getPlanFilePath(rootPath,
 * 0). Every write shares the outputStream field and runs in order: open it, call savePlanFields,
 * sleep, then close it.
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

public class menuPlanVoiceTest extends ExpandableListActivity {

	// Groups
	static final String[] groupNamesKo = { "?\ufffd\uc131 ?\ufffd\uc815 ?\ufffd\ubcf4"};
	static final String[] groupNames = { "Call Information"};

	/**
	 * Writes the first len bytes of data to the shared outputStream, plus a comma when flag is 1.
	 * savePlanFields uses flag 0 only for the closing CRLF. Failures, including a stream that was
	 * never opened, are logged and not rethrown, so later fields still get attempted.
	 */
	private void writeField(byte[] data, int len, int flag) {
		byte[] fieldData = new byte[len];
		System.arraycopy(data, 0, fieldData, 0, len);
		try {
			outputStream.write(fieldData);
			// Pauses 10 ms after each field, so a full line of 13 writes takes at least 130 ms.
			Thread.sleep(10);
			if (flag == 1) {
				outputStream.write(",".getBytes());
			}
		} catch (FileNotFoundException e) {
			Log.i("Tel", "File Not Found." + e.getMessage());
		} catch (SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
		}
	}

	// Children
	static final String[] childNames = { "Call Type", "Calling Number",
			"Idle Time(sec)", "Setup Time(sec)", "Traffic Time(sec)",
			"Total Count", "Total Time Enable", "Total Time", "M to M Enable",
			"M to M Patten" };
	/**
	 * Indexed by dialog id, which is also the row index: 1 picks the numeric input layout. Only id
	 * 1, Calling Number, gets the free-text layout; ids 0, 6, 8 and 9 never read this because they
	 * use choice lists.
	 */
	static final int[] numericFlags = { 1, 0, 1, 1, 1, 1, 1, 1, 1, 1 };
	/**
	 * Indexed directly by dataPool.getVoiceMode(), so the mode must stay in 0 to 2.
	 */
	static final String[] callTypeItems = { "Call by Call", "Continuous call",
			"Idle call" };
	static final String[] onOffItems = { "OFF", "ON" };
	/**
	 * Labels for rows 6 and 8, indexed by the stored 0 or 1 option values, while onOffItems feeds
	 * the matching choice dialogs.
	 */
	static final String[] toggleItems = { "OFF", "ON" };
	static final String[] callPatternItems = { "\ubc1c\uc2e0\ub9cc", "\ubc1c\uc2e0,\ucc29\uc2e0(\uad50\ubc88)",
			"\ucc29\uc2e0,\ubc1c\uc2e0(\uad50\ubc88)", "\ucc29\uc2e0\ub9cc" };

	File[] files;
	String[] fileNames;
	String[] dirNames;
	globalDataPool dataPool;
	String rootPath;
	/**
	 * Shared by openPlanFile and openSaveAsFile, which assign it, writeField, which writes to it,
	 * and closePlanFile, which closes it.
	 */
	FileOutputStream outputStream;
	/**
	 * Static handle to the live instance, set in onCreate and cleared in onDestroy only if it
	 * still points here.
	 */
	public static Context context;

	String saveName = "";

	public int planIndex = 0;
	int childIndex = 0;
	File planFile = null;
	String fileName = "";
	String folderPath = "";
	String tempName = "";
	int tempIndex = 0;
	AlertDialog.Builder dialogBuilder = null;

	int countW = 0;
	int countX = 0;
	int countY = 0;

	boolean paused = false;

	/**
	 * One listener serves the four buttons wired in onCreate.
	 */
	View.OnClickListener clickListener = new PlanMenuClickListener2(this);
	/**
	 * Row data for the adapter: groups holds child lists, and each child map has the keys ItemList
	 * for the label and ItemValue for the value. fillChildItems edits these maps in place through
	 * children and childItem.
	 */
	List groups = new ArrayList();
	List children = new ArrayList();
	Map childItem = new HashMap();
	File cacheFile = null;
	public String lastName = "";
	public String lastPath = "";

	public String lastValue = "";
	public int lastCount = 0;
	public int lastTotal = 0;
	public int lastLoop = 0;
	public int lastMode = 0;
	public int lastState = 0;
	public int lastSlot = 0;
	public int lastStep = 0;
	public int lastMark = 0;

	String rawName = "";

	/**
	 * Writes the current settings to the file named by dataPool.getVoiceDefaultPlanName() under
	 * rootPath/SPOT-WiFi/Plan/Voice. FileOutputStream truncates an existing file.
	 */
	private void openPlanFile() {

		// Rebuilds folderPath from rootPath on every call, so repeated saves do not keep appending
		// path parts. mkdir creates one level at a time, which is why the three levels are checked
		// in order.
		File folder;

		try {
			try {
				folderPath = rootPath + "/SPOT-WiFi";
				folder = new File(folderPath);
				if (!folder.exists()) {
					folder.mkdir();
				}

				folderPath += "/Plan";
				folder = new File(folderPath);

				if (!folder.exists()) {
					folder.mkdir();
				}

				folderPath += "/Voice";
				folder = new File(folderPath);

				if (!folder.exists()) {
					folder.mkdir();
				}

			} catch (Exception er) {
				Log.i("Tel", "PlanFolderFileCheck()....");
			}

			// The file name comes from dataPool alone, so every call overwrites the same default
			// plan file.
			fileName = dataPool.getVoiceDefaultPlanName();
			String agentsPath = folderPath + "/" + fileName;
			planFile = new File(agentsPath);
			outputStream = new FileOutputStream(planFile);
		} catch (FileNotFoundException e) {
			Log.i("Tel", "File Not Found." + e.getMessage());
		} catch (SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
		}

		// savePlanFields runs even if opening the stream failed; writeField then logs each failed
		// write.
		savePlanFields();
		SystemClock.sleep(100);
		closePlanFile();
	}

	/**
	 * Builds one map per group name under the key PlanItem, choosing groupNamesKo or groupNames by
	 * the display language of the current locale.
	 */
	private List buildGroupList() {
		List groupList = new ArrayList();

		for (int i = 0; i < groupNames.length; i++) {
			Map curGroupMap = new HashMap();

			// The language name is compared ignoring case. Any other language falls back to the
			// English group name.
			if (getResources().getConfiguration().locale.getDisplayLanguage()
					.equalsIgnoreCase(new String("한국어"))) {
				curGroupMap.put("PlanItem", groupNamesKo[i]);
			} else {
				curGroupMap.put("PlanItem", groupNames[i]);
			}

			groupList.add(curGroupMap);
		}

		return groupList;
	}

	/**
	 * Rewrites ItemValue of the ten rows of group 0 from dataPool, by position matching
	 * childNames. Choice rows show their label; for example, getVoiceOption() of 2 shows
	 * callPatternItems[2].
	 */
	private void fillChildItems() {
		children = (List) groups.get(0);
		childItem = (Map) children.get(0);
		childItem.put("ItemValue", callTypeItems[dataPool.getVoiceMode()]);

		children = (List) groups.get(0);
		childItem = (Map) children.get(1);
		childItem.put("ItemValue", dataPool.getVoiceTarget());

		children = (List) groups.get(0);
		childItem = (Map) children.get(2);
		childItem
				.put("ItemValue", Integer.toString(dataPool.getVoiceIdleCount()));

		children = (List) groups.get(0);
		childItem = (Map) children.get(3);
		childItem
				.put("ItemValue", Integer.toString(dataPool.getVoiceSetupCount()));

		children = (List) groups.get(0);
		childItem = (Map) children.get(4);
		childItem
				.put("ItemValue", Integer.toString(dataPool.getVoiceTrafficCount()));

		children = (List) groups.get(0);
		childItem = (Map) children.get(5);
		childItem.put("ItemValue", Integer.toString(dataPool.getVoiceTotalCount()));

		children = (List) groups.get(0);
		childItem = (Map) children.get(6);
		childItem.put("ItemValue",
				toggleItems[dataPool.getVoiceLinkedOption()]);

		children = (List) groups.get(0);
		childItem = (Map) children.get(7);
		childItem
				.put("ItemValue", Integer.toString(dataPool.getVoiceTotalTime()));

		children = (List) groups.get(0);
		childItem = (Map) children.get(8);
		childItem.put("ItemValue",
				toggleItems[dataPool.getVoiceMToM()]);

		children = (List) groups.get(0);
		childItem = (Map) children.get(9);
		childItem.put("ItemValue",
				callPatternItems[dataPool.getVoiceOption()]);

		// Collapsing and then re-expanding group 0 makes the list redraw the rows from the edited
		// maps.
		ExpandableListView epview = getExpandableListView();

		epview.collapseGroup(0);
		epview.expandGroup(0);
	}

	/**
	 * Parses only the first line of the file at path into dataPool. Characters are copied into
	 * cStr until a comma; each comma commits the text gathered so far as field fc and resets cc.
	 * Read or parse failures are logged, and fields set before the failure stay set.
	 */
	private void loadPlanFile(String path) {
		int cc = 0;
		int gc = 0;
		// Holds one field at a time; a field longer than 1024 characters would overrun it.
		char[] cStr = new char[1024];
		try {

			FileReader reader = new FileReader(path);
			BufferedReader in = new BufferedReader(reader, 1024);

			String str;

			while ((str = in.readLine()) != null) {
				// Lines after the first are counted by gc but never parsed.
				if (gc == 0) {  
					byte[] bStr = str.getBytes();
					int fc = 0;
					for (int c = 0; c < str.length(); c++) {
						// Commits on 0x2C, the comma byte. Text after the last comma is never
						// committed, so the final field needs its trailing comma, as
						// savePlanFields writes it.
						if (bStr[c] == 0x2C) {
							char[] dStr = new char[cc];
							System.arraycopy(cStr, 0, dStr, 0, cc);
							String strT = new String(dStr);

							// Example: for the line Voice,2,10,..., the first comma has fc 0, so
							// "Voice" matches no case and is dropped. The next comma has fc 1, and
							// "2" goes to setPlan0Field1 through globalDataPool.toInt. Field 3 is
							// kept as a String, and fields past 11 are ignored.
							switch (fc) {
							case 1:
								dataPool.setPlan0Field1(globalDataPool.toInt(strT));
								break;
							case 2:
								dataPool.setPlan0Field2(globalDataPool.toInt(strT));
								break;
							case 3:
								dataPool.setPlan0Field3(strT);
								break;
							case 4:
								dataPool.setPlan0Field4(globalDataPool.toInt(strT));
								break;
							case 5:
								dataPool.setPlan0Field5(globalDataPool.toInt(strT));
								break;
							case 6:
								dataPool.setPlan0Field6(globalDataPool.toInt(strT));
								break;
							case 7:
								dataPool.setPlan0Field7(globalDataPool.toInt(strT));
								break;
							case 8:
								dataPool.setVoiceLinkedOption(globalDataPool.toInt(strT));
								break;
							case 9:
								dataPool.setVoiceTotalTime(globalDataPool.toInt(strT));
								break;
							case 10:
								dataPool.setVoiceMToM(globalDataPool.toInt(strT));
								break;
							case 11:
								dataPool.setVoiceOption(globalDataPool.toInt(strT));
								break;
							}

							fc++;
							cc = 0;
						} else		{
							// Each byte is widened to a char, so only single-byte characters come
							// back unchanged.
							cStr[cc++] = (char) bStr[c];
						} 
					}
				}
				gc++;
			}
			// Only the FileReader is closed; the BufferedReader wraps it and needs no separate
			// close.
			reader.close();

		} catch (Exception e) {
			Log.i("Tel", "[menuPlanVoiceTest]OpenPlanFileRead() Exp Err..."
					+ e.getMessage());
		}
	}

	/**
	 * Line layout: Voice, then fields 1 to 11 in the order written below, then CRLF. Every field, the last
	 * included, ends with a comma. loadPlanFile depends on this to commit the final field.
	 */
	private void savePlanFields() {
		// writeField catches its own write errors, so this catch sees only failures raised while
		// building the field strings here.
		try {

			// Field 0 is the record tag; loadPlanFile reads and drops it, having no case for fc 0.
			writeField("Voice".getBytes(), "Voice".length(), 1);

			String str = Integer.toString(dataPool.getPlan0Field1());
			writeField(str.getBytes(), str.length(), 1);

			str = Integer.toString(dataPool.getVoiceTotalCount());
			writeField(str.getBytes(), str.length(), 1);

			str = dataPool.getVoiceTarget();
			writeField(str.getBytes(), str.length(), 1);

			str = Integer.toString(dataPool.getVoiceIdleCount());
			writeField(str.getBytes(), str.length(), 1);

			str = Integer.toString(dataPool.getVoiceSetupCount());
			writeField(str.getBytes(), str.length(), 1);

			str = Integer.toString(dataPool.getVoiceTrafficCount());
			writeField(str.getBytes(), str.length(), 1);

			str = Integer.toString(dataPool.getVoiceMode());
			writeField(str.getBytes(), str.length(), 1);

			str = Integer.toString(dataPool.getVoiceLinkedOption());
			writeField(str.getBytes(), str.length(), 1);

			str = Integer.toString(dataPool.getVoiceTotalTime());
			writeField(str.getBytes(), str.length(), 1);

			str = Integer.toString(dataPool.getVoiceMToM());
			writeField(str.getBytes(), str.length(), 1);

			str = Integer.toString(dataPool.getVoiceOption());
			writeField(str.getBytes(), str.length(), 1);

			// CRLF is written without a comma. readLine strips it, so it never reaches the field
			// parser.
			String end = "\r\n";
			writeField(end.getBytes(), end.length(), 0);

		} catch (Exception e) {
			Log.i("Tel", "PlanSaveException= " + e);
			// On failure the stream is closed first, and then the file at getPlanFilePath(rootPath, 0)
			// is copied to getPlanCopyPath(rootPath, 0).
			closePlanFile();
			try {
				Thread.sleep(100);
			} catch (Exception ite) {
			}
			copyPlanFile();
		}
	}

	/**
	 * Copies getPlanFilePath(rootPath, 0) to getPlanCopyPath(rootPath, 0) in 1024-byte chunks
	 * until read returns -1. An IOException is logged and leaves a partial copy.
	 */
	private void copyPlanFile() {
		String inTable = dataPool.getPlanFilePath(rootPath, 0);
		String outTable = dataPool.getPlanCopyPath(rootPath, 0);

		try {
			File inputFile = new File(inTable);
			File outputFile = new File(outTable);
			InputStream in = new FileInputStream(inputFile);
			OutputStream out = new FileOutputStream(outputFile);

			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			in.close();
			out.close();
		} catch (IOException e) {
			Log.i("Tel", "[menuPlanVoiceTest]copyFile() Exp Err..."
					+ e.getMessage());
		}
	}

	/**
	 * Closes the shared stream. savePlanFields may call it and the caller then call it again;
	 * FileOutputStream allows a second close.
	 */
	private void closePlanFile() {
		try {
			outputStream.close();
			Log.i("Tel", "file close success");
		} catch (FileNotFoundException e) {
		} catch (SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
		}
	}

	public final void showOverwriteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Plan Save As");
		builder.setMessage("This file is exist. Do you want overwrite?");
		builder.setPositiveButton("OK", new RefreshCallListener(this));
		builder.setNegativeButton("Cancel", new EmptyClickListener4(this));
		builder.create().show();
	}

	/**
	 * Order matters: the file must be read into dataPool before fillChildItems shows it and before
	 * openPlanFile writes it out as the default plan.
	 */
	public final void loadPlan(String str) {

		loadPlanFile(str);
		fillChildItems();
		openPlanFile();
	}

	/**
	 * Same folder logic as openPlanFile, but the name comes from saveName. For example, saveName
	 * route1 writes rootPath/SPOT-WiFi/Plan/Voice/route1.txt. An empty saveName writes a file
	 * named .txt.
	 */
	public final void openSaveAsFile() {
		File folder;
		String sFileName = saveName;
		try {
			try {
				folderPath = rootPath + "/SPOT-WiFi";
				folder = new File(folderPath);
				if (!folder.exists()) {
					folder.mkdir();
				}

				folderPath += "/Plan";
				folder = new File(folderPath);

				if (!folder.exists()) {
					folder.mkdir();
				}

				folderPath += "/Voice";
				folder = new File(folderPath);

				if (!folder.exists()) {
					folder.mkdir();
				}

			} catch (Exception er) {
				Log.i("Tel", "PlanFolderFileCheck()....");
			}

			fileName = sFileName + ".txt";
			String agentsPath = folderPath + "/" + fileName;
			planFile = new File(agentsPath);
			Log.i("Tel", "[SaveAsPlanFileCreate] FilePath= " + agentsPath);
			outputStream = new FileOutputStream(planFile);
		} catch (FileNotFoundException e) {
			Log.i("Tel", "File Not Found." + e.getMessage());
		} catch (SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
		}

		savePlanFields();

		SystemClock.sleep(100);
		closePlanFile();
	}

	/**
	 * Resets call state in dataPool before a test. It clears the counters, times and state text
	 * for slots 0 to 4, and sets the call type to 0.
	 */
	public final void resetPlanData() {
		int ll;

		dataPool.setVoiceCallState(1);
		dataPool.setCallActive(true);
		dataPool.clearCallResults();
		dataPool.setCallType(0);
		dataPool.bI(1);
		dataPool.bJ(globalDataPool.getUptimeSeconds());

		for (ll = 0; ll < 5; ll++) {
			dataPool.setSlotSuccess(ll, 0);
			dataPool.setSlotDrop(ll, 0);
			dataPool.setSlotFail(ll, 0);
			dataPool.setAttemptCount(ll, 0);
			dataPool.setIdleTime(ll, 0x00000000);
			dataPool.setSetupTime(ll, 0x00000000);
			dataPool.setTrafficTime(ll, 0x00000000);
			dataPool.setCallStateText(ll, "");
		}
	}

	/**
	 * The row position becomes the dialog id, so dialog ids and childNames indexes match: 0 to 9
	 * in one group.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		childIndex = childPosition;
		showDialog(childIndex);
		return true;
	}

	/**
	 * Builds the ten rows only when external storage is mounted. Otherwise the buttons stay
	 * unwired, rootPath stays unset and groups stays empty, and onResume then skips reloading.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataPool = (globalDataPool) getApplication();
		context = this;

		setContentView(R.layout.menu_test_plan_setup_hd);

		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "SD memory not found, Connection and retry!",
					Toast.LENGTH_SHORT).show();
		} else {
			findViewById(R.id.btn_planOpen).setOnClickListener(clickListener);
			findViewById(R.id.btn_planSaveAs).setOnClickListener(clickListener);
			findViewById(R.id.btn_callStart).setOnClickListener(clickListener);
			findViewById(R.id.btn_callback).setOnClickListener(clickListener);

			TextView ttitle = (TextView) findViewById(R.id.plan_avt_title);
			ttitle.setText("Voice Scenario");

			// Rows must be added in childNames order, because fillChildItems and the dialogs
			// address them by index.
			List buildGroupList = buildGroupList();
			String[] groupKeys = { "PlanItem" };
			int[] groupTitle = { R.id.groupname };

			rootPath = dataPool.getSdPath();

			// The first row reuses the childItem map created by the field initializer. Each later
			// row gets a new HashMap so rows do not share one map.
			childItem.put("ItemList", childNames[0]);
			childItem.put("ItemValue",
					callTypeItems[dataPool.getVoiceMode()]);
			children.add(childItem);

			childItem = new HashMap();
			childItem.put("ItemList", childNames[1]);
			childItem.put("ItemValue", dataPool.getVoiceTarget());
			children.add(childItem);
			groups.add(children);

			childItem = new HashMap();
			childItem.put("ItemList", childNames[2]);
			childItem.put("ItemValue", Integer.toString(dataPool.getVoiceIdleCount()));
			children.add(childItem);

			childItem = new HashMap();
			childItem.put("ItemList", childNames[3]);
			childItem.put("ItemValue", Integer.toString(dataPool.getVoiceSetupCount()));
			children.add(childItem);
			groups.add(children);

			childItem = new HashMap();
			childItem.put("ItemList", childNames[4]);
			childItem.put("ItemValue", Integer.toString(dataPool.getVoiceTrafficCount()));
			children.add(childItem);

			childItem = new HashMap();
			childItem.put("ItemList", childNames[5]);
			childItem.put("ItemValue", Integer.toString(dataPool.getVoiceTotalCount()));
			children.add(childItem);

			childItem = new HashMap();
			childItem.put("ItemList", childNames[6]);
			childItem.put("ItemValue", toggleItems[dataPool.getVoiceLinkedOption()]);
			children.add(childItem);

			childItem = new HashMap();
			childItem.put("ItemList", childNames[7]);
			childItem.put("ItemValue", Integer.toString(dataPool.getVoiceTotalTime()));
			children.add(childItem);

			childItem = new HashMap();
			childItem.put("ItemList", childNames[8]);
			childItem
					.put("ItemValue", toggleItems[dataPool.getVoiceMToM()]);
			children.add(childItem);

			childItem = new HashMap();
			childItem.put("ItemList", childNames[9]);
			childItem.put("ItemValue", callPatternItems[dataPool.getVoiceOption()]);
			children.add(childItem);

			// Maps ItemList to R.id.childname and ItemValue to R.id.rgb in each child row layout.
			String[] childInfo = { "ItemList", "ItemValue" };
			SimpleExpandableListAdapter expListAdapter = new SimpleExpandableListAdapter(
					this, buildGroupList, R.layout.group_row_hd, groupKeys,
					groupTitle, groups, R.layout.child_row_hd, childInfo,
					new int[] { R.id.childname, R.id.rgb });

			setListAdapter(expListAdapter);
			getExpandableListView().expandGroup(0);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		String titleString = "";

		// choice dialogs for the selectable items
		if (id == 0 || id == 6 || id == 8 || id == 9) {
			// Each choice dialog starts selected on the current dataPool value, so an out-of-range
			// stored value would index past the item array.
			if (id == 0) {
				titleString = "Call Type";
				dialog = new AlertDialog.Builder(this)
						.setTitle(titleString)
						.setSingleChoiceItems(
								callTypeItems,
								dataPool.getVoiceMode(),
								new ItemChoiceListener(this))
						.setPositiveButton("OK",
								new ModeOkListener(this))
						.setNegativeButton("Cancel",
								new DismissDialogListener2(this)).create();
			}
			else if (id == 6) {
				titleString = "Total Time ON/OFF";
				dialog = new AlertDialog.Builder(this)
						.setTitle(titleString)
						.setSingleChoiceItems(onOffItems,
								dataPool.getVoiceLinkedOption(),
								new VoiceSelectListener(this))
						.setPositiveButton("OK",
								new TotalTimeToggleListener(this))
						.setNegativeButton("Cancel",
								new DismissListener3(this)).create();
			}
			else if (id == 8) {
				titleString = "M to M ON/OFF";
				dialog = new AlertDialog.Builder(this)
						.setTitle(titleString)
						.setSingleChoiceItems(onOffItems,
								dataPool.getVoiceMToM(),
								new ModeChoiceListener2(this))
						.setPositiveButton("OK", new MToMOkListener(this))
						.setNegativeButton("Cancel",
								new MToMCancelListener(this)).create();
			}
			else {
				titleString = "Call Patten";
				dialog = new AlertDialog.Builder(this)
						.setTitle(titleString)
						.setSingleChoiceItems(
								callPatternItems,
								dataPool.getVoiceOption(),
								new CallPatternSelectListener(this))
						.setPositiveButton("OK",
								new PlanNItemOkListener(this))
						.setNegativeButton("Cancel",
								new VoiceDismissListener(this)).create();
			}
		}
		else {
			// all other items get a basic input prompt
			titleString = childNames[id];
			LayoutInflater inf = LayoutInflater.from(this);
			View vv;

			// Example: id 2, Idle Time(sec), has flag 1 and gets input_num_dialog, while id 1 gets
			// input_dialog.
			if (numericFlags[id] == 1) {
				vv = inf.inflate(R.layout.input_num_dialog, null);
			} else {
				vv = inf.inflate(R.layout.input_dialog, null);
			}
			dialog = new AlertDialog.Builder(this).setTitle(titleString)
					.setView(vv)
					.setPositiveButton("OK", new InputEditConfirmListener(this, vv))
					.setNegativeButton("Cancel", new IgnoreClickListener2(this))
					.create();
		}
		return dialog;
	}

	/**
	 * Before each showing, fills the text box with the current value and selects all of it, so
	 * typing replaces it. Then removeDialog(id) runs so the next showDialog builds a fresh dialog
	 * through onCreateDialog, with up-to-date selections.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		String setValue = "";
		// edit is used only for the text-input ids. Choice dialogs take the first branch below and
		// never touch it.
		EditText edit = (EditText) dialog.findViewById(R.id.input_edit);

		switch (id) {
		case 1:
			setValue = dataPool.getVoiceTarget();
			break;
		case 2:
			setValue = Integer.toString(dataPool.getVoiceIdleCount());
			break;
		case 3:
			setValue = Integer.toString(dataPool.getVoiceSetupCount());
			break;
		case 4:
			setValue = Integer.toString(dataPool.getVoiceTrafficCount());
			break;
		case 5:
			setValue = Integer.toString(dataPool.getVoiceTotalCount());
			break;
		case 7:
			setValue = Integer.toString(dataPool.getVoiceTotalTime());
			break;
		}

		if (id == 0 || id == 6 || id == 8 || id == 9) {
			removeDialog(id);
		}
		else {
			edit.setText(setValue);
			edit.setSelection(0, setValue.length());
			removeDialog(id);
		}
	}

	@Override
	public void onResume() {

		// Resets paused before the reload; the list is refreshed only once onCreate has built the
		// rows.
		dataPool.resumeState();
		paused = false;

		// Reloads the values from getPlanFilePath(rootPath, 0) before the list is refreshed, so the
		// rows match the file rather than earlier in-memory edits.
		if (!groups.isEmpty()) {
			loadPlanFile(dataPool.getPlanFilePath(rootPath, 0));
			fillChildItems();
		}
		// Passes 0 as the plan screen on every resume, before super.onResume.
		dataPool.setPlanScreen(0);

		super.onResume();
	}

	/**
	 * Consumes only the first press of Back. startTracking lets onKeyUp see the matching release
	 * as tracked and swallow it too.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			event.startTracking();

			if (dataPool.hasBackKeyHandler()) {
				// Sends message 1 with arg1 0 and arg2 -1 to the getMainHandler() handler, in place of any
				// dialog.
				dataPool.getMainHandler().obtainMessage(1, 0, -1)
						.sendToTarget();

			} else {
				// When the test state is not 1, asks for confirmation and leaves the Yes action to
				// FlushMessageListener. In state 1 it only shows a notice with a Close button.
				if (dataPool.getTestState() != 1) {
					new AlertDialog.Builder(this).setMessage(
							getString(R.string.alert_2)).setPositiveButton(
							"Yes", new FlushMessageListener(this)).setNegativeButton(
							"No", null).show();

				} else {
					new AlertDialog.Builder(this)
							.setTitle(getString(R.string.alert_3))
							.setMessage(getString(R.string.alert_4))
							.setIcon(R.drawable.icon)
							.setPositiveButton("Close", null).show();
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Swallows a tracked, uncancelled Back release so the default handling does not finish the
	 * activity behind onKeyDown's dialogs.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
				&& !event.isCanceled()) {
			return true;
		}

		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Saves the current dataPool settings to the default plan file each time the screen leaves the
	 * foreground.
	 */
	@Override
	public void onPause() {
		Log.i("Tel", "[menuPlanVoiceTest] onPause()...");
		openPlanFile();

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The check keeps a newer instance's reference from being cleared when an older instance
		// is destroyed later.
		if (context == this) {
			context = null;
		}
		super.onDestroy();
	}

}
