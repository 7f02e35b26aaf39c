/*
 * Writes text from an edit dialog into row selectedaaas of the first group of the scenario list,
 * and into dataPool. Row 0 sets the first scenario value, and rows 1 to 8 set plan type
 * selectedaaas minus 1.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

final class ScenarioItemEditListener implements DialogInterface.OnClickListener
{
	final menuPlanScenario scenario;
	private final View view;
	
	ScenarioItemEditListener(menuPlanScenario prg, View view)
	{
		super();
		this.scenario = prg;
		this.view = view;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		 EditText inputEdit = (EditText) view.findViewById(R.id.input_edit);
		 String strListValue = inputEdit.getText().toString();
		 int parsedValue = 0;
		 if (this.scenario.selectedaaas < 9) {
			 try {
				 parsedValue = Integer.parseInt(strListValue);
			 } catch (NumberFormatException e) {
				 return;
			 }
		 }
		 
		 int i = this.scenario.selectedaaas;
		 // selectedaaas is also the row index in group 0, so it must be below that group's size.
		 this.scenario.children = (List) this.scenario.groups.get(0);
		 this.scenario.curChildMap = (Map) this.scenario.children.get(i);
		 this.scenario.curChildMap.put("ItemValue", strListValue); //Input 
		 this.scenario.getExpandableListView().collapseGroup(0);
		 this.scenario.getExpandableListView().expandGroup(0);
		 
		 switch(this.scenario.selectedaaas)
		  {
		  	case 0: 
		  		this.scenario.dataPool.setScenarioFirstValue(parsedValue);
		  		break;
		  	default:
		  		// Rows 9 and above change only the list text. Non-integer input for rows below 9
		  		// is ignored before the row text changes.
		  		if(this.scenario.selectedaaas < 9) {
		  			// Row 3, for example, stores its value as plan type 2, so plan type indexes
		  			// run one behind the row index.
		  			this.scenario.dataPool.setScenarioPlanType(this.scenario.selectedaaas-1, parsedValue);
		  		}
		  		break;
		  }
	}
}
