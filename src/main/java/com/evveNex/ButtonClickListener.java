/*
 * Handles the map screen's two buttons. The report button opens the event list dialog. The capture
 * button saves the map container's drawing cache as a JPEG at <basePath>Capture/<log name without
 * extension>/ReportMap.jpeg, creating both folders on the way. A toast names the folder once the
 * file is written and closed, or says the capture failed when the file cannot be opened.
 */
package com.evveNex;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

final class ButtonClickListener implements View.OnClickListener {
    final ResultMap fm;

    ButtonClickListener(ResultMap map) {
        super();
        this.fm = map;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_report:
            	fm.showEventListDialog();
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
        			// The extension after the last dot is dropped, so "log1.sdm" gives "log1".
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
        			// exists; a folder that could not be made shows up as a FileNotFoundException
        			// when the stream is opened.
        			FolderPath.mkdir();

        			String captureFilePath = tmpPath+"/ReportMap.jpeg";	        
        	        fos = new FileOutputStream(captureFilePath);
        	        // Quality 100 is the highest JPEG quality; the stream is closed in the finally
        	        // block.
        	        capturedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        		} catch (FileNotFoundException e) {
        			e.printStackTrace();
        			Toast.makeText(fm.getApplicationContext(), "Capture failed!", Toast.LENGTH_SHORT).show();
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
