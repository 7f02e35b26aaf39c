/*
 * Does exactly what GraphCancelListener does: calls updateGraphVisibility on the ReplayGraph, then
 * dismisses, so both buttons end the same way.
 */
package com.evveNex;

import android.content.DialogInterface;

final class GraphConfirmListener2 implements DialogInterface.OnClickListener
{
	final ReplayGraph graph;

    GraphConfirmListener2(final ReplayGraph rgraph)
    {
		graph = rgraph;
	}

    public final void onClick(final DialogInterface dialog, final int which)
	{
		graph.updateGraphVisibility();
        dialog.dismiss();
    }
}
