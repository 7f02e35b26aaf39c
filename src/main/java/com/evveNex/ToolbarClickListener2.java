/*
 * Handles three toolbar buttons of the in-building screen and ignores any other view id. Capture
 * saves the map container as a JPEG under the base path, inside a folder named after the log file.
 * Report opens the event dialog. Replay shows or hides the statistics panel and sets the replay
 * button's selected state to match.
 */
package com.evveNex;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class ToolbarClickListener2 implements View.OnClickListener {
	
	final ResultMapInbuilding inbuilding;

	ToolbarClickListener2(ResultMapInbuilding activityRef) {
		inbuilding = activityRef;
	}	

	public final void onClick(View v) {
		int id = v.getId();
		switch(id) {
			
			case R.id.btn_capture: // capture
				// The drawing cache must be built before getDrawingCache can return a picture of
				// the container.
				inbuilding.mapContainer.buildDrawingCache();
	            Bitmap bitmap = inbuilding.mapContainer.getDrawingCache();
	            String file = null;
	            FileOutputStream fos = null;
	            try {
	                
	                String node = inbuilding.dataPool.getLogFileName();
	                // The folder name is the text before the last '.'; "ab12.sdm" gives "ab12".
	                int extIndex = node.lastIndexOf('.');
	                // A name that starts with a dot (index 0) or has no dot (-1) is kept whole.
	                String s1 = extIndex > 0 ? node.substring(0, extIndex) : node;
	                // getBasePath is joined to "Capture" without a separator, so it must already
	                // end with one.
	                file = (new StringBuilder(String.valueOf(inbuilding.dataPool.getBasePath()))).append("Capture").toString();
	                File file1 = new File(file);
	                if (!file1.exists()) {
	                    file1.mkdir();
	                }
	                // mkdir makes only one level, which is why the Capture folder is created
	                // before the log-named folder inside it.
	                file = (new StringBuilder(String.valueOf(file))).append("/").append(s1).toString();
	                (new File(file)).mkdir();
	                fos = new FileOutputStream((new StringBuilder(String.valueOf(file))).append("/ReportMap-").append(globalDataPool.getTimeStamp()).append(".jpeg").toString());
	                // Quality 100 is the highest JPEG quality setting.
	                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
	            } catch (FileNotFoundException filenotfoundexception) {
	                filenotfoundexception.printStackTrace();
	            } finally {
		            try {
		                if (fos != null) {
		                	fos.close();
		                }
		                // The toast appears only when the stream was opened and closed without
		                // error; it shows the folder path, not the file name.
		                if(fos != null) {
		                	Toast.makeText(inbuilding.getApplicationContext(), "Captured in ["+file+"]!", Toast.LENGTH_SHORT).show();
		                }
		            } catch (IOException ioexception) {
		                ioexception.printStackTrace();
		            }
	            }
	            
				break;
			case R.id.btn_report: // report
				inbuilding.showEventDialog();
				break;
			case R.id.btn_parareplay: // replay
				// Only GONE counts as hidden, so a panel that is INVISIBLE gets hidden again
				// rather than shown.
				if (inbuilding.statisticsLayout.getVisibility() == View.GONE) {
					inbuilding.statisticsLayout.setVisibility(View.VISIBLE);
					inbuilding.replayButton.setSelected(true);
				} else {
					inbuilding.statisticsLayout.setVisibility(View.GONE);
					inbuilding.replayButton.setSelected(false);
				}
				break;
		}
	}
}
