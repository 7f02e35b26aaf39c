/*
 * Handles the replay table's two buttons. Report starts the ReplayGraph activity. Capture saves
 * tableContainer's drawing cache as ReportTable.jpeg in Capture/<log name> under the data pool's
 * base path. A toast names that folder once the file stream has been opened and closed.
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

final class TableButtonListener implements android.view.View.OnClickListener
{
	final ReplayTable table;

    TableButtonListener(final ReplayTable rtable)
    {
		table = rtable;
	}

    public final void onClick(final View view)
	{
		switch(view.getId())
		{
			case R.id.btn_report:
		        final Intent intent = new Intent(table, ReplayGraph.class);
		        table.startActivity(intent);
		        break;
			case R.id.btn_capture:
				table.tableContainer.buildDrawingCache(); 
				Bitmap bitmap = table.tableContainer.getDrawingCache();
				FileOutputStream fos = null;
		    	String sPath = null;
		    	try
		        {
		            String sFilename = table.dataPool.getLogFileName();
		            // The name is the text before the last '.', so "abc.sdm" gives "abc".
		            // Captures share the folder used by the graph capture.
		            int iDot = sFilename.lastIndexOf('.');
		    	    // With iDot > 0, a dotless name, or one whose only dot comes first such as
		    	    // ".sdm", is used whole.
		    	    String sName = iDot > 0 ? sFilename.substring(0, iDot) : sFilename;
		    	    
		    	    sPath = table.dataPool.getBasePath() + "Capture";
		        	/** Create the capture folder if it does not exist **/	
		        	File fFile = new File(sPath);
		        	// File.mkdir makes one level only, so Capture must exist before the per-log
		        	// folder is created.
		        	if (!fFile.exists())
		        		fFile.mkdir();
			    	
		        	sPath = sPath + "/" + sName;
		        	fFile = new File(sPath);
		        	// mkdir on an existing folder returns false without harm; the JPEG written
		        	// next replaces any earlier ReportTable.jpeg.
		        	fFile.mkdir();
		        	    
		            String sFile = sPath + "/" + "ReportTable.jpeg";
		            fos = new FileOutputStream(sFile);
			        // 100 is the top of the 0 to 100 JPEG quality range.
			        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		            
			    }catch(FileNotFoundException e) {
			        e.printStackTrace();
			    }finally {
			        try {
			            // fos stays null when the file could not be opened, so a failed capture
			            // shows no toast.
			            if (fos != null) {
			                fos.close();
			            
			                if(sPath!=null)
			                    Toast.makeText(table.getApplicationContext(),"Captured in [" + sPath + "]!", Toast.LENGTH_SHORT).show();
			            }
			        } catch (IOException e) {
				        e.printStackTrace();
			        }
			    } 
			    break;
		}
	}
}
