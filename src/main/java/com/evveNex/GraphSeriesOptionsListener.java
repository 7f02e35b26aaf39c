/*
 * Works like GraphOptionsListener but for a seven-item list, where items 4, 5 and 6 also drive
 * graph5Visible, graph6Visible and graph7Visible. Each click only stores checked into one flag and
 * draws nothing.
 */
package com.evveNex;

import android.content.DialogInterface;

final class GraphSeriesOptionsListener implements android.content.DialogInterface.OnMultiChoiceClickListener
{
	final ReplayGraph graph;

    GraphSeriesOptionsListener(final ReplayGraph rgraph)
    {
		graph = rgraph;
	}

    public final void onClick(final DialogInterface dialogInterface, final int selected_index, final boolean checked)
	{
      	// selected_index is the item's position in the dialog, so the dialog must list the seven
      	// series in this order; indexes outside 0 to 6 change nothing.
      	switch(selected_index)
      	{
      		case 0://RSSI
      			if(checked)
      				graph.rssiVisible = true;
      			else
      				graph.rssiVisible = false;
      			break;
      		case 1://ECIO
      			if(checked)
      				graph.ecioVisible = true;
      			else
      				graph.ecioVisible = false;
      			break;
      		case 2://PSC
      			if(checked)
      				graph.pscVisible = true;
      			else
      				graph.pscVisible = false;
      			break;
      		case 3://RSCP
      			if(checked)
      				graph.rscpVisible = true;
      			else
      				graph.rscpVisible = false;
      			break;
      		case 4:
      			if(checked)
      				graph.graph5Visible = true;
      			else
      				graph.graph5Visible = false;
      			break;
      		case 5:
      			if(checked)
      				graph.graph6Visible = true;
      			else
      				graph.graph6Visible = false;
      			break;
      		case 6:
      			if(checked)
      				graph.graph7Visible = true;
      			else
      				graph.graph7Visible = false;
      			break;
      	}
	}
}
