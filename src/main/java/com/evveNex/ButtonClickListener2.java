/*
 * Handles the graph screen's buttons. The report button logs and opens the status choice dialog.
 * The capture button saves the map container's drawing cache as <basePath>Capture/<log name
 * without extension>/ReportGraph.jpeg. Both folders are created when absent, and a toast names the
 * folder after the file is written and closed. If the file cannot be opened, only a stack trace is
 * printed and no toast appears.
 */
package com.evveNex;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

final class ButtonClickListener2 implements View.OnClickListener {
    final ResultMapGraph fm;

    ButtonClickListener2(ResultMapGraph graph) {
        super();
        this.fm = graph;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_report:
            	Log.i("Tel", ">>>>[ResultMapGraph] setDisplayEvent() click....");
            	fm.showStatusChoiceDialog();
            	break;
            	
            case R.id.btn_capture:
            	// buildDrawingCache runs first so that getDrawingCache returns a bitmap of the
            	// container as it is drawn now.
            	fm.mapContainer.buildDrawingCache();
                Bitmap capturedImage = fm.mapContainer.getDrawingCache();
                FileOutputStream fos = null;
                String tmpPath = null;        
                try {
        			String checkFileName = fm.dataPool.getLogFileName();
        			// The folder name is the log file name without its extension.
        			// "trace7.sdm" gives "trace7".
        			int extIndex = checkFileName.lastIndexOf('.');
        			String capturedFilename = extIndex > 0 ? checkFileName.substring(0, extIndex) : checkFileName;
                	
        			// No separator is added before "Capture", so a base path of "/x/app/" gives
        			// "/x/app/Capture".
        			tmpPath = String.valueOf(fm.dataPool.getBasePath())+"Capture";			
        			File FolderPath = new File(tmpPath);			
        			if( !FolderPath.exists() ) {				
        				FolderPath.mkdir();
        			}
        			tmpPath = tmpPath+"/"+capturedFilename;
        			FolderPath = new File(tmpPath);			
        			// mkdir's result is not checked, and it is false when the folder already
        			// exists; a folder that could not be made surfaces as a FileNotFoundException
        			// when the stream is opened.
        			FolderPath.mkdir();

        			String captureFilePath = tmpPath+"/ReportGraph.jpeg";	        
        	        fos = new FileOutputStream(captureFilePath);
        	        capturedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        		} catch (FileNotFoundException e) {
        			e.printStackTrace();
        		}finally{
        			try{
        				// The stream stays null when the capture file could not be opened
        				if( fos != null ) {
        					fos.close();
        					if( tmpPath != null ) {
        						Toast.makeText(fm.getApplicationContext(), "Captured in [" + tmpPath + "]!", Toast.LENGTH_SHORT).show();
        					}
        				}
        			}catch(IOException e){
        				e.printStackTrace();
        			}
        		}
            
            		
            	break;    	    	
           

            default:
            	break;
        }
    }
}
