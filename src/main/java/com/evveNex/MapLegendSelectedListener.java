/*
 * Turns the legend spinner's zero-based position into a one-based display kind on the host, so
 * position 0 sets kind 1 and position 2 sets kind 3. Clearing the selection changes nothing.
 */
package com.evveNex;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

// Legend type Selected Listener
final class MapLegendSelectedListener implements AdapterView.OnItemSelectedListener 
{
	final viewMapGoogleAct host;
	
	MapLegendSelectedListener(viewMapGoogleAct activity)
	{
		this.host = activity;
	}

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int nPosition, long id) 
    { 
	    Log.i("Tel", "[m_spLegendType]pos=" + nPosition);
	    
	    host.setDisplayKind(nPosition + 1);
    }

    @Override // have to override if implements OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> arg0) 
    {
    }
}
