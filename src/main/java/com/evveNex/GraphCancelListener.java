/*
 * Dialog button handler that calls updateGraphVisibility on the ReplayGraph and then dismisses; it
 * resets none of the flags set while the dialog was open.
 */
package com.evveNex;

import android.content.DialogInterface;

final class GraphCancelListener implements DialogInterface.OnClickListener
{
	final ReplayGraph graph;

    GraphCancelListener(final ReplayGraph rgraph)
    {
		graph = rgraph;
	}

    public final void onClick(final DialogInterface dialog, final int which)
	{
		graph.updateGraphVisibility();
        dialog.dismiss();
    }
}
