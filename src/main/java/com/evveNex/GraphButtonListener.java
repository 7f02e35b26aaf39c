/*
 * Handles the two buttons on the replay graph screen. The report button opens the graph's
 * parameter dialog. The capture button draws replayGraphContainer into its drawing cache and saves
 * it as ReportGraph.jpeg in Capture/<log name> under the data pool's base path. A toast names that
 * folder only once the file stream has been opened and closed.
 */
package com.evveNex;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class GraphButtonListener implements android.view.View.OnClickListener
{
	final ReplayGraph graph;

    GraphButtonListener(final ReplayGraph rgraph)
    {
		graph = rgraph;
	}

    public final void onClick(final View view)
	{
		switch(view.getId())
		{
			case R.id.btn_report:
				graph.showParameterDialog();
				break;
			case R.id.btn_capture:
				graph.replayGraphContainer.buildDrawingCache();
				final Bitmap bitmap = graph.replayGraphContainer.getDrawingCache();
				FileOutputStream fos = null;
		    	String sPath = null;
		    	try
		        {
		            final String sFilename = graph.dataPool.getLogFileName();
		            // The name is the text before the last '.', so "abc.sdm" gives "abc", the same
		            // folder the other report captures use.
		            final int iDot = sFilename.lastIndexOf('.');
		    	    // Because the test is iDot > 0, a name with no dot, or whose only dot comes
		    	    // first such as ".sdm", is used whole.
		    	    final String sName = iDot > 0 ? sFilename.substring(0, iDot) : sFilename;
		    	    
		    	    sPath = graph.dataPool.getBasePath() + "Capture";
		        	/** Create the capture folder if it does not exist **/ 
		        	File fFile = new File(sPath);
		        	// File.mkdir makes one level only, so Capture has to exist before the per-log
		        	// folder below it is created.
		        	if (!fFile.exists())
		        		fFile.mkdir();
			    	
		        	sPath = sPath + "/" + sName;
		        	fFile = new File(sPath);
		        	// mkdir on an existing folder just returns false, so repeat captures for one
		        	// log reuse the folder and replace the JPEG.
		        	fFile.mkdir();
		        	    
		            final String sFile = sPath + "/" + "ReportGraph.jpeg";
		            fos = new FileOutputStream(sFile);
			        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		            
			    }
		        catch (final FileNotFoundException e)
		        {
			        e.printStackTrace();
			    }
			    finally
			    {
			        try
			        {
			            // fos is still null when the file could not be opened, so a failed capture
			            // shows no toast; the toast names the folder, not the file.
			            if (fos != null)
			            {
			                fos.close();
			            
			                if(sPath!=null)
			                    Toast.makeText(graph.getApplicationContext(),"Captured in [" + sPath + "]!", Toast.LENGTH_SHORT).show();
			            }
			        }
			        catch (final IOException e)
			        {
				        e.printStackTrace();
			        }
			    } 
			    break;
		}
	}
}
