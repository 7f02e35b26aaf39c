/*
 * Applies the text typed in an edit dialog to the VOD plan item selected on menuPlanVODTest. The
 * flat selectedChild index is mapped to a group and child of the expandable list, the item's
 * "ItemValue" entry is replaced, and the group is collapsed and expanded to redraw it. The value
 * is then forwarded to the data pool setter for that item.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

final class EditItemListener implements DialogInterface.OnClickListener {

	final menuPlanVODTest mX;
	private final View mV;

	EditItemListener(menuPlanVODTest rn, View v) {
    	mX = rn;
        mV = v;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        String s = ((EditText)mV.findViewById(R.id.input_edit)).getText().toString();
        // Items 0, 2 and 3 hold numbers; text that is not an int returns here before anything
        // changes, so the list and the data pool keep their old values.
        if(mX.selectedChild == 0 || mX.selectedChild == 2 || mX.selectedChild == 3) {
            try {
                Integer.parseInt(s);
            } catch(NumberFormatException e) {
                return;
            }
        }
        // items 0..3 are in the first group, the rest in the second
        int gp = 0;
        int cp = mX.selectedChild;
        if(mX.selectedChild >= 4) {
            // Example: selectedChild 6 becomes child 2 of group 1.
            cp = mX.selectedChild - 4;
            gp = 1;
        }
        mX.childData = (List) mX.groupData.get(gp);
        mX.currentItem = (Map) mX.childData.get(cp);
        mX.currentItem.put("ItemValue", s);
        
        // Collapsing and then expanding the group makes it show the new value.
        mX.getExpandableListView().collapseGroup(gp);
        mX.getExpandableListView().expandGroup(gp);
        
        // Only indices 0 to 8 reach a data pool setter; any other index changes the list entry
        // alone.
        switch(mX.selectedChild) {
        case 0:
        	// Numeric text was checked before the list item changed, so parseInt does not throw here.
        	mX.dataPool.setVodTotalCount(Integer.parseInt(s));
        	break;
        case 1:
        	mX.dataPool.setVodUrl(s);
        	break;
        case 2:
        	mX.dataPool.setVodIdleTime(Integer.parseInt(s));
        	break;
        case 3:
        	mX.dataPool.setVodTrafficTime(Integer.parseInt(s));
        	break;
        case 4:
        	// Items 4 to 8 pass the text with an index equal to selectedChild minus 4, so 4 gives
        	// 0 and 8 gives 4.
        	mX.dataPool.setVodType(s, 0);
        	break;
        case 5:
        	mX.dataPool.setVodType(s, 1);
        	break;
        case 6:
        	mX.dataPool.setVodType(s, 2);
        	break;
        case 7:
        	mX.dataPool.setVodType(s, 3);
        	break;
        case 8:
        	mX.dataPool.setVodType(s, 4);
        	break;
        }
        return;
    }
}
