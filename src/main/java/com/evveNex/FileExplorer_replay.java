/*
 * Shows a FileList_replay opened in the SPOT-WiFi folder of external storage, and on confirmation
 * hands the picked file to ReplayConfirmClickListener. onCreate stores this activity in the static
 * context field and builds the list only when storage is mounted. The public refreshList and
 * clearList methods forward to the list's restart and stopReplay. Back presses send a message to
 * the FTP handler or open a dialog rather than closing the screen.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.Toast;

public class FileExplorer_replay extends Activity {

	String currentPath = "";
	String selectedPath = "";
	String sdPath;
	String spotWifiPath;

	/**
	 * Static, so it outlives any one instance and refers to whichever instance of this class last
	 * ran onCreate.
	 */
	public static Context context;

	globalDataPool dataPool;

	ServerConfig explorerState = new ServerConfig();

	Thread scanThread = null;
	/**
	 * Stays null when storage is not mounted, so refreshList and clearList may only be used after
	 * onCreate has built the list.
	 */
	FileList_replay replayList = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.file_explorer);

		dataPool = (globalDataPool) this.getApplication();
		context = this;

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			sdPath = dataPool.getSdCardPath();

			replayList = new FileList_replay(this, dataPool);

			replayList.setPathListener(pathListener);
			replayList.setNavListener(entryListener);
			LinearLayout mainFrame = (LinearLayout) findViewById(R.id.LinearLayout01);
			mainFrame.addView(replayList);

			spotWifiPath = sdPath + "/SPOT-WiFi/";
			// setPath runs after both listeners are attached, so any path callback it triggers
			// updates currentPath.
			replayList.setPath(spotWifiPath);

			replayList.setFocusable(true);
			replayList.setFocusableInTouchMode(true);

		} else {
			sdPath = "unmounted";
			Toast.makeText(this, "SD Memory is not exist. Check the memory!!",
					Toast.LENGTH_SHORT).show();
		}

	}

	private StringCallback pathListener = new StringCallback() {

		public void onSelected(String path) {
			currentPath = path;

		}
	};

	private FilePairCallback entryListener = new FilePairCallback() {

		public void onFileSelected(String type, String path) {

			// type is ignored. The dialog does not block, so the toast with the path shows while
			// Yes or No is still pending.
			selectedPath = path;

			new AlertDialog.Builder(FileExplorer_replay.this)
					.setMessage("Replay " + selectedPath)
					.setPositiveButton("Yes", new ReplayConfirmClickListener(
							FileExplorer_replay.this)).setNegativeButton("No",
							null).show();

			Toast.makeText(FileExplorer_replay.this,
					"Selected PATH: " + selectedPath, Toast.LENGTH_SHORT)
					.show();

		}
	};


	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret = true;

		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			event.startTracking();

			if (dataPool.isFtpRemoteRunning() == true)
			{
				// With the remote FTP session running, back is turned into a message (what 1, arg1
				// 0, arg2 -1) for its handler, and no dialog opens.
				dataPool.getFtpRemoteHandler().obtainMessage(1, 0, -1).sendToTarget();
			}
			else if(dataPool.getTestState() != 1)
			{

				new AlertDialog.Builder(FileExplorer_replay.this)
						.setMessage(getString(R.string.alert_2))
						.setPositiveButton(
								"Yes",
								new ReplayConfirmClickListener(
										FileExplorer_replay.this))
						.setNegativeButton("No", null).show();

			}
			else
			{
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						FileExplorer_replay.this);

				// Setting Dialog Title
				alertDialog.setTitle(getString(R.string.alert_3));

				// Setting Dialog Message
				alertDialog.setMessage(getString(R.string.alert_4));

				alertDialog.setIcon(R.drawable.icon);

				// Setting Positive "Close" Button
				alertDialog.setPositiveButton("Close", null);

				// Showing Alert Message
				alertDialog.show();

			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Consuming the tracked, uncanceled back release keeps super.onKeyUp from starting the
		// default back action.
		return (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event
				.isCanceled()) ? true : super.onKeyUp(keyCode, event);
	}

	public final void  refreshList() {
		replayList.restart();
	}

	public final void clearList() {
		replayList.stopReplay();
	}

}
