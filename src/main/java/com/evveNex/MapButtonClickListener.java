/*
 * Dispatches the map screen's buttons by view id. Statistics refreshes the data pool, move toggles
 * follow-map, info toggles the RF panel, and address shows the current location. The WCDMA and LTE
 * load buttons copy five option flags into a legend array and open a multi-choice dialog. That
 * dialog's item and OK listeners receive this listener and reach the activity through its host
 * field. The repeater button opens a single-choice dialog.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

// Button Click Listener Implementation
final class MapButtonClickListener implements View.OnClickListener
{
	final viewMapGoogleAct host;
	
	MapButtonClickListener(viewMapGoogleAct activity)
	{
		this.host = activity;
	}
	  
	 @Override
	 public final void onClick(View view) 
	 { 
	  switch (view.getId()) 
	  {
	  case R.id.BT_STATISTICS:
	  		host.refreshDataPool();
	  		break;
	  case R.id.BT_MOVE:
		  // The pool's flag decides the branch, not host.followMapEnabled; both are then set to
		  // the opposite value so they stay in step, and the icon follows.
		  if(host.dataPool.isFollowMap() == true)
		  {
			  host.followMapEnabled = false;
			  host.dataPool.setFollowMap(false);
			  host.moveButton.setImageResource(R.drawable.move);
		  }
		  else
		  {
			  host.followMapEnabled = true;
			  host.dataPool.setFollowMap(true);
			  host.moveButton.setImageResource(R.drawable.pin1);
		  }
		  break;
	  case R.id.BT_INFO:
	  		// Hides or shows the RF parameters panel.
	  		if(host.optionFlagZ)
	  			host.optionFlagZ = false;
	  		else
	  			host.optionFlagZ = true;
	  		// The panel is GONE while optionFlagZ is true, so the flag means hidden: a press from
	  		// false sets it true and hides the panel.
	  		host.rfParametersLayout.setVisibility(host.optionFlagZ ? View.GONE : View.VISIBLE);
	  		break;
	  case R.id.BT_ADDR:
	  		// Shows the address of the location currently held by the data pool.
	  		viewMapGoogleAct.showAddressDialog(host, host.dataPool.getCurrentLocation());
		  	break;
	  case R.id.BT_BS_LOAD:
		  	Log.i("Tel", "BT_BS_LOAD...(WCDMA)");
	  		// all flags are deactivated.!
		  	for (int i = 0; i < 5; i++) 
		  	{
		  		host.legendFlags5[i] = false;
		  	} 
		  	// change subset array reflecting current state...!
		  	if(host.optionFlagG)
		  		host.legendFlags5[0] = true;
			if(host.optionFlagH)
				host.legendFlags5[1] = true;
			if(host.optionFlagI)
				host.legendFlags5[2] = true;
			if(host.optionFlagJ)
				host.legendFlags5[3] = true;
			if(host.optionFlagK)
				host.legendFlags5[4] = true;
		  	
		  	// The array is the dialog's initial checked state, so flags G to K pre-check entries 0
		  	// to 4; the choice listener edits it as items toggle, and OK compares it with G to K.
		  	new AlertDialog.Builder(host)
		  	.setTitle("make a choice.!")
		  	.setMultiChoiceItems(viewMapGoogleAct.wcdmaKindLabels, host.legendFlags5, new MapWcdmaChoiceListener(this))
		  	.setPositiveButton("OK", new MapWcdmaOkListener(this))
		  	.setNegativeButton("Cancel",null)
		  	.show();
		  	break;
	  case R.id.BT_LTE_LOAD:
		   // all flags are deactivated.!
		  	for (int i = 0; i < 5; i++) 
		  	{
		  		host.legendFlags4[i] = false;		    	
		  	}
		  	// change subset array reflecting current state...!
		  	if(host.optionFlagB)
		  		host.legendFlags4[0] = true;
		  	if(host.optionFlagC)
		  		host.legendFlags4[1] = true;
		  	if(host.optionFlagD)
		  		host.legendFlags4[2] = true;
		  	if(host.optionFlagE)
		  		host.legendFlags4[3] = true;
		  	if(host.optionFlagF)
		  		host.legendFlags4[4] = true;
		  	
		  	Log.i("Tel", "BT_LTE_LOAD...LTE");
		  	// Same pattern for LTE, with flags B to F pre-checking entries 0 to 4 of legendFlags4.
		  	new AlertDialog.Builder(host)
		  	.setTitle("make a choice.!")
		  	.setMultiChoiceItems(viewMapGoogleAct.lteKindLabels, host.legendFlags4, new MapLteChoiceListener(this))
		  	.setPositiveButton("OK", new MapLteOkListener(this))
		  	.setNegativeButton("Cancel",null)
		  	.show();
	  		break; 
	  case R.id.BT_REPEATER_LOAD:
		  	Log.i("Tel", "BT_REPEATER_LOAD...WIFI AP");
		    // There is no OK button and the initial selection is -1, so picking an item draws that
		    // repeater layer and closes the dialog at once.
		    new AlertDialog.Builder(host)
		    .setTitle("make a choice.!")
		    .setSingleChoiceItems(viewMapGoogleAct.wifiKindLabels, -1, new MapRepeaterChoiceListener(this))
		    .show();
		  	break;
	  }
	}
}
