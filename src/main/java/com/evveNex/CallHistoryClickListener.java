/*
 * On the call history screen, the report button starts the ResultMap activity. The capture button
 * saves the container's drawing cache as <basePath>Capture/<log name without
 * extension>/ReportCallHistory.jpeg, creating folders as needed. A toast names the folder once the
 * file is written and closed; if the file cannot be opened, only a stack trace is printed.
 */
package com.evveNex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

final class CallHistoryClickListener implements View.OnClickListener {
  final ResultCallHistory fm;

  CallHistoryClickListener(ResultCallHistory history) {
    super();
    this.fm = history;

  }

  @Override
  public final void onClick(View view) {
    switch(view.getId()){
    case R.id.btn_report:
    	// The explicit intent uses the history activity as its context and names ResultMap as its
    	// target.
    	Intent i = new Intent(fm, ResultMap.class);
    	fm.startActivity(i);
    	break;    	    	
    case R.id.btn_capture:
    {
    	// buildDrawingCache must come before getDrawingCache so that the bitmap reflects the
    	// container's current drawing.
    	fm.container.buildDrawingCache();
        Bitmap capturedImage = fm.container.getDrawingCache();
        FileOutputStream fos = null;
        String tmpPath = null;        
        try {
			String checkFileName = fm.dataPool.getLogFileName();
			// The folder name is the log file name without its extension, so "run1.sdm" gives "run1".
			int extIndex = checkFileName.lastIndexOf('.');
			String capturedFilename = extIndex > 0 ? checkFileName.substring(0, extIndex) : checkFileName;
        	
			// The base path is joined to "Capture" with no separator added, so the base path has
			// to end with one.
			tmpPath = String.valueOf(fm.dataPool.getBasePath())+"Capture";			
			File FolderPath = new File(tmpPath);			
			if( !FolderPath.exists() ) {				
				FolderPath.mkdir();
			}
			tmpPath = tmpPath+"/"+capturedFilename;
			FolderPath = new File(tmpPath);			
			FolderPath.mkdir();
			
			String captureFilePath = tmpPath+"/ReportCallHistory.jpeg";	        
	        fos = new FileOutputStream(captureFilePath);
			capturedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}finally{
			try{
				// The stream stays null when the capture file could not be opened
				if( fos != null ){
					fos.close();
					if( tmpPath != null ){
						Toast.makeText(fm.getApplicationContext(), "Captured in [" + tmpPath + "]!", Toast.LENGTH_SHORT).show();
					}
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
    	// The braces give the capture case its own scope for its local variables.
    	break;
    }
    default:
    	break;
    	
    }
  	
  }
  

}
