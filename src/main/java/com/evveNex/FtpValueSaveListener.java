/*
 * Stores a value typed into a text-input dialog as one item of the FTP plan. The handler reads the
 * EditText from the inflated dialog view and turns the screen's flat selectedItem index into a
 * group and a child row. It writes the text into that row's "ItemValue" entry and refreshes the
 * list. It then copies the value into the matching dataPool setter, either as raw text or through
 * globalDataPool.parseValue.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

final class FtpValueSaveListener implements android.content.DialogInterface.OnClickListener {
    final menuPlanFTPTest menu;
    private final View view;

    FtpValueSaveListener(menuPlanFTPTest menuplanftptest, View view1) {
        menu = menuplanftptest;
        view = view1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // The view is the dialog layout passed in by whoever built the dialog, so R.id.input_edit
        // must exist in it.
        String name = ((EditText) view.findViewById(R.id.input_edit)).getText().toString();
        // map the flat item index to its group (k) and child position (j)
        int j = 0;
        int k = 0;
        // Because k is still 0 here, the first test is really selectedItem >= 0. Groups hold 5, 5
        // and 6 items, and group 3 takes everything from 16 up. For example, selectedItem 12 gives
        // k = 2 and j = 2, and 17 gives k = 3 and j = 1.
        if (menu.selectedItem >= k && menu.selectedItem < 5) {
            j = menu.selectedItem;
            k = 0;
        } else if (menu.selectedItem >= 5 && menu.selectedItem < 10) {
            j = menu.selectedItem - 5;
            k = 1;
        } else if (menu.selectedItem >= 10 && menu.selectedItem < 16) {
            j = menu.selectedItem - 10;
            k = 2;
        } else {
            j = menu.selectedItem - 16;
            k = 3;
        }
        // Each group is a list of row maps, so the same row object the adapter shows is edited in
        // place.
        menu.childList = (List) menu.groupList.get(k);
        menu.rowMap = (Map) menu.childList.get(j);
        menu.rowMap.put("ItemValue", name);
        // Collapsing and re-expanding the group redraws its rows so the new value becomes visible.
        menu.getExpandableListView().collapseGroup(k);
        menu.getExpandableListView().expandGroup(k);
        // Items 5, 7, 8, 10 and 11 keep the raw text, and the others go through parseValue.
        // Indexes 16 and above hit the default branch, so only the displayed row changes for them.
        switch (menu.selectedItem) {
            default:
                break;
            case 0:
                menu.dataPool.setFtpItem0(globalDataPool.parseValue(name));
                break;
            case 1:
                menu.dataPool.setFtpItem1(globalDataPool.parseValue(name));
                break;
            case 2:
                menu.dataPool.setFtpItem2(globalDataPool.parseValue(name));
                break;
            case 3:
                menu.dataPool.setFtpItem3(globalDataPool.parseValue(name));
                break;
            case 4:
                menu.dataPool.setFtpItem4(globalDataPool.parseValue(name));
                break;
            case 5:
                menu.dataPool.setFtpItem5(name);
                break;
            case 6:
                menu.dataPool.setFtpItem6(globalDataPool.parseValue(name));
                break;
            case 7:
                menu.dataPool.setFtpItem7(name);
                break;
            case 8:
                menu.dataPool.setFtpItem8(name);
                break;
            case 9:
                menu.dataPool.setFtpItem9(globalDataPool.parseValue(name));
                break;
            case 10:
                menu.dataPool.setFtpItem10(name);
                break;
            case 11:
                menu.dataPool.setFtpItem11(name);
                break;
            case 12:
                menu.dataPool.setFtpItem12(globalDataPool.parseValue(name));
                break;
            case 13:
                menu.dataPool.setFtpItem13(globalDataPool.parseValue(name));
                break;
            case 14:
                menu.dataPool.setFtpItem14(globalDataPool.parseValue(name));
                break;
            case 15:
                menu.dataPool.setFtpItem15(globalDataPool.parseValue(name));
                break;
        }
        return;
    }
}
