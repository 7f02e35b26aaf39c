/*
 * Multi-choice dialog listener that copies each item's checked state into the matching visibility
 * flag on ReplayGraph; it only stores the flag and draws nothing.
 */
package com.evveNex;

import android.content.DialogInterface;

final class GraphOptionsListener implements android.content.DialogInterface.OnMultiChoiceClickListener
{
	final ReplayGraph graph;

    GraphOptionsListener(final ReplayGraph rgraph)
    {
		graph = rgraph;
	}

	public final void onClick(final DialogInterface dialogInterface, final int selected_index, final boolean checked)
	{
      	// The index is the item's position in the dialog's list, so that list must follow this
      	// order; an index above 3 changes nothing, and unchecking sets the flag false.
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
      	}
	}
}
