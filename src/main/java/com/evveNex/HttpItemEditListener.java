/*
 * Applies text typed into an item-edit dialog to one row of the HTTP plan list and to the matching
 * dataPool field. Items 0 to 3 must parse as integers and are stored as plan fields. Items from 4
 * up are site entries and are stored only while their index is within the data pool's site count.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

final class HttpItemEditListener implements android.content.DialogInterface.OnClickListener {
    final menuPlanHTTPTest menu;
    private final View view;

    HttpItemEditListener(menuPlanHTTPTest menuplanhttptest, View view1) {
        menu = menuplanhttptest;
        view = view1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        String s = ((EditText) view.findViewById(R.id.input_edit)).getText().toString();
        // The parse result is discarded; the call only rejects non-numeric text, so the dialog
        // closes with nothing changed.
        if (menu.dialogItem < 4) {
            try {
                Integer.parseInt(s);
            } catch (NumberFormatException e) {
                return;
            }
        }
        // items from index 4 on belong to the second group
        int j = 0;
        int l = 0;
        // For example, dialogItem 6 selects group 1, child 2, and dialogItem 2 selects group 0,
        // child 2.
        if (menu.dialogItem >= 4) {
            j = menu.dialogItem - 4;
            l = 1;
        } else {
            j = menu.dialogItem;
            l = 0;
        }
        menu.groupChildren = (List) menu.groups.get(l);
        menu.currentRow = (Map) menu.groupChildren.get(j);
        menu.currentRow.put("ItemValue", s);
        menu.getExpandableListView().collapseGroup(l);
        menu.getExpandableListView().expandGroup(l);
        switch (menu.dialogItem) {
            default:
                // Entry indexes are offset by 4: with a site count of 3, items 4 to 6 map to
                // entries 0 to 2. Higher items update only the visible row.
                if (menu.dialogItem < 4 + menu.dataPool.getSiteCount()) {
                    Log.i("Tel", (new StringBuilder("..[")).append(menu.dialogItem - 4).append("]onCreate1= ").append(s).toString());
                    menu.dataPool.setHttpEntry(menu.dialogItem - 4, s);
                }
                break;

            case 0:
                // Items 0 to 3 must be numeric; other text was refused above, before the row
                // changed.
                menu.dataPool.setPlan2Field4(Integer.parseInt(s));
                break;

            case 1:
                menu.dataPool.setPlan2Field3(Integer.parseInt(s));
                break;

            case 2:
                menu.dataPool.setPlan2Field1(Integer.parseInt(s));
                break;

            case 3:
                menu.dataPool.setPlan2Field2(Integer.parseInt(s));
                // Only item 3 also refreshes every list value after storing its field.
                menu.refreshListValues();
                break;
        }
        return;
    }
}
