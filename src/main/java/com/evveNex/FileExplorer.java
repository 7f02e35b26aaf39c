/*
 * Shows a file browser opened in the SPOT-WiFi folder of external storage, and asks before
 * transferring a file the user picks. onCreate builds a FileList only when storage is mounted. It
 * gives the list two callbacks, which record the current directory and the selected file, and
 * passes it the FTP settings from the application-wide globalDataPool. Back presses go through
 * onKeyDown and onKeyUp, so they raise a dialog or send a message to the FTP handler instead of
 * closing the screen.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.Toast;

public class FileExplorer extends Activity {

	String currentPath = "";
	String selectedPath = "";
	String sdPath;
	String spotWifiPath;

	globalDataPool dataPool;

	ServerConfig explorerState = new ServerConfig();

	Thread scanThread = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.file_explorer);

		dataPool = (globalDataPool) this.getApplication();

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			sdPath = dataPool.getSdCardPath();
			// Both listeners are attached before the first changeDirectory call, so any callback
			// that call fires already reaches this activity.
			FileList fileList = new FileList(this, dataPool);
			fileList.setPathListener(pathListener);
			fileList.setExportListener(entryListener);
			LinearLayout mainFrame = (LinearLayout) findViewById(R.id.LinearLayout01);
			mainFrame.addView(fileList);

			spotWifiPath = sdPath + "/SPOT-WiFi/";
			fileList.changeDirectory(spotWifiPath);
			fileList.setFocusable(true);
			fileList.setFocusableInTouchMode(true);
			fileList.setFtpConfig(dataPool.getFtpHost(),
					dataPool.getFtpUser(), dataPool.getFtpPassword(),
					dataPool.getFtpPort());

		} else {
			// The marker string takes the place of a path, and no list is added, so neither
			// listener is ever handed out and currentPath and selectedPath keep their empty
			// defaults.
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

		// type is not read; only path is kept. The dialog does not block, so the toast appears
		// while Yes or No is pending, and No only dismisses.
		public void onFileSelected(String type, String path) {

			selectedPath = path;

			new AlertDialog.Builder(FileExplorer.this)
					.setMessage("Transfer " + selectedPath)
					.setPositiveButton("Yes", new ConfirmClickListener(
							FileExplorer.this)).setNegativeButton("No", null)
					.show();

			Toast.makeText(FileExplorer.this, "Selected PATH: " + selectedPath,
					Toast.LENGTH_SHORT).show();

		}
	};

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret = true;

		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			// Tracking the first back press lets onKeyUp swallow its release, so Activity's
			// default back handling does not finish the screen here.
			event.startTracking();

			if (dataPool.isFtpRemoteRunning() == true)
			{
				// While the remote FTP session runs, back only posts what 1, arg1 0, arg2 -1 to
				// its handler, and no dialog opens.
				dataPool.getFtpRemoteHandler().obtainMessage(1, 0, -1).sendToTarget();
			}
			else if(dataPool.getTestState() != 1)
			{

				new AlertDialog.Builder(FileExplorer.this)
						.setMessage(getString(R.string.alert_2))
						.setPositiveButton("Yes",
								new ConfirmClickListener(FileExplorer.this))
						.setNegativeButton("No", null).show();

			}
			else
			{
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						FileExplorer.this);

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
		return (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event
				.isCanceled()) ? true : super.onKeyUp(keyCode, event);
	}

}
