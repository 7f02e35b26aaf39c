/*
 * Drives an import progress dialog on ReplayGraph from arg1 codes: 0 prepares the import through
 * globalDataPool and shows a new horizontal dialog scaled 0 to 100, 2 dismisses it, and any other
 * code sets the bar to arg2.
 */
package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class ImportProgressHandler2 extends Handler
{
	final ReplayGraph graph;

    ImportProgressHandler2(final ReplayGraph rhandler)
    {
		graph = rhandler;
	}

   	public final void handleMessage(final Message msg)
	{
        switch (msg.arg1)
        {
            case 0: //Import
            	globalDataPool.prepareImport();
            	
        		// The dialog is created only here, so a 0 message must come before any progress or
        		// 2 message.
        		graph.progressDialog = new ProgressDialog(graph);
        		graph.progressDialog.setTitle("Wait, File importing...");
        		graph.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        		graph.progressDialog.setMax(100);
        		graph.progressDialog.show();
    			break;
            case 2: 
            	graph.progressDialog.dismiss();
                break;
                
            default:
            	// arg2 is a position on the 0 to 100 scale set above; arg1 1 with arg2 40 fills
            	// the bar to 40.
            	graph.progressDialog.setProgress(msg.arg2);
                break;
        }
	}
}
