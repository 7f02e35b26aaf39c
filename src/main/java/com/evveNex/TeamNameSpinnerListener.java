package com.evveNex;

import android.view.View;
import android.widget.AdapterView;

// Team Name Spinner Listener
final class TeamNameSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final team_name_change host;
	
	TeamNameSpinnerListener(team_name_change activity)
	{
		this.host = activity;
	}
	 
	 @Override
	 public final void onItemSelected(AdapterView<?> adapterView, View view, int nPosition, long id) 
	 { 
		 String strText = adapterView.getItemAtPosition(nPosition).toString();	  
		 // Only the position is stored on the host. When nothing is selected, i3 keeps its
		 // previous value.
		 host.i3 = nPosition;
	 }

	 @Override // have to override if implements OnItemSelectedListener
	 public final void onNothingSelected(AdapterView<?> arg0) 
	 {
	 }
}
