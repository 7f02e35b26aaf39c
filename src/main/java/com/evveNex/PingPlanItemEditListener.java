/*
 * Applies text typed into an edit dialog to the row of the ping-test list chosen by
 * pingTest.childIndex. The text goes into that row's map in the list's first group as its
 * "ItemValue" entry. It also goes into dataPool: rows 0 to 4 set the five numeric ping values and
 * row 5 sets the ping station.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

final class PingPlanItemEditListener implements DialogInterface.OnClickListener
{
	final menuPlanPingTest pingTest;
	private final View view;
	
	PingPlanItemEditListener(menuPlanPingTest prg, View view)
	{
		super();
		this.pingTest = prg;
		this.view = view;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		 EditText inputEdit = (EditText) view.findViewById(R.id.input_edit);
		 String strListValue = inputEdit.getText().toString();
		//　入力された内容を各項目に何かの形で反映するプログラムコードを置く場所
		 int i = pingTest.childIndex;
		 if (i >= 0 && i <= 4) {
			 try {
				 Integer.parseInt(strListValue);
			 } catch (NumberFormatException e) {
				 return;
			 }
		 }
		 // Group 0 holds the editable rows, and childIndex is used directly as the row index, so
		 // it must be below that group's size or get throws.
		 pingTest.children = (List) pingTest.groups.get(0);
		 pingTest.currentItem = (Map) pingTest.children.get(i);
		 pingTest.currentItem.put("ItemValue", strListValue); //Input 
		 // Collapsing and re-expanding group 0 makes the list show the new row text at once.
		 pingTest.getExpandableListView().collapseGroup(0);
		 pingTest.getExpandableListView().expandGroup(0);
		
		 // Rows 0 to 4 need integer text; other text such as "" or "1.5" was ignored above, before
		 // the row text changed. Row 5 is kept as a string. Other rows update only the list.
		 switch(pingTest.childIndex)
		  {
		  	case 0: 
		  		pingTest.dataPool.setPingFirstValue(Integer.parseInt(strListValue));
		  		break;
		  	case 1: 
		  		pingTest.dataPool.setPingSecondValue(Integer.parseInt(strListValue));
		  		break;
		  	case 2: 
		  		pingTest.dataPool.setPingThirdValue(Integer.parseInt(strListValue));
		  		break;
		  	case 3: 
		  		pingTest.dataPool.setPingFourthValue(Integer.parseInt(strListValue));
		  		break;
		  	case 4: 
		  		pingTest.dataPool.setPingFifthValue(Integer.parseInt(strListValue));
		  		break;
		  	case 5: 
		     	pingTest.dataPool.setPingStation(strListValue);
		  		break;
		  	default:
		  		break;
		  }
	}
}
