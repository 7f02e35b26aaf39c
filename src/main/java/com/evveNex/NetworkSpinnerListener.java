/*
 * Copies the spinner's selected text and position into btsKindLabel and btsKindIndex. The network
 * confirm listeners later use these to mark btsTypeChecked. Clearing the selection changes
 * nothing.
 */
package com.evveNex;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class NetworkSpinnerListener
implements android.widget.AdapterView.OnItemSelectedListener {

final menu_setup2 owner;

NetworkSpinnerListener(menu_setup2 menu_setup2) {
owner = menu_setup2;
}

@Override
public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
String s = adapterview.getItemAtPosition(i).toString();
owner.btsKindLabel = s;

owner.btsKindIndex = i;

Log.i ( "Tel", "[spNetwork]selected=" + s );
}

@Override
public final void onNothingSelected(AdapterView adapterview) {}
}
