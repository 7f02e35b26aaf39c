/*
 * Maps the spinner position to btsKindIndex through sdCardState instead of using the position
 * directly. In state 1 the first row gives 0 and any other row gives 10; in state 2 the first row
 * gives 5 and any other row gives 10. Other states leave the index unchanged.
 */
package com.evveNex;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class NetworkSpinnerSelectListener
implements android.widget.AdapterView.OnItemSelectedListener {

final menu_setup2 owner;

NetworkSpinnerSelectListener(menu_setup2 menu_setup2) {
owner = menu_setup2;
}

@Override
public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
String s = adapterview.getItemAtPosition(i).toString();

// For example, with state 2 and row 3 selected, btsKindIndex becomes 10.
switch (owner.sdCardState) {
case 1:
	if (i == 0) {
		owner.btsKindIndex = 0;
		
	} else {
		owner.btsKindIndex = 10;
		
	}
	break;
			
case 2:
	if (i == 0) {
		owner.btsKindIndex = 5;
		
	} else {
		owner.btsKindIndex = 10;
		
	}
	break;
			
default:
	break;
}
	
    Log.i ( "Tel", "[spNetwork]selected=" + s );
}

@Override
public final void onNothingSelected(AdapterView adapterview) {}
}
