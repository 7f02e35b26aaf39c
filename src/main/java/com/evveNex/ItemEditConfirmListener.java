/*
 * Saves one edited server setting: the typed text replaces the value of the selected row in the
 * first list group. It is also stored in the application under the setting that the row index
 * names.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

final class ItemEditConfirmListener implements DialogInterface.OnClickListener {
    final menuServerSetup setup;
    private final View view;

    ItemEditConfirmListener(final menuServerSetup setup, final View view) {
        this.setup = setup;
        this.view = view;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final String value = ((EditText) view.findViewById(R.id.input_edit)).getText().toString();
        final int itemIndex = this.setup.dialogIndex;
        // dialogIndex picks both the row in group 0 and the setting below, so rows 0 to 4 must
        // stay in the order address, port, account, password, directory.
        this.setup.childList = (List) this.setup.groupList.get(0);
        this.setup.itemMap = (Map) this.setup.childList.get(itemIndex);
        this.setup.itemMap.put("ItemValue", value);
        // Collapsing and expanding group 0 again makes the list show the new value.
        this.setup.getExpandableListView().collapseGroup(0);
        this.setup.getExpandableListView().expandGroup(0);
        switch (this.setup.dialogIndex) {
            case 0:
                this.setup.application.setServerAddress(value);
                break;
            case 1:
                // Non-numeric text makes parseInt throw NumberFormatException, after the row has
                // already been changed.
                this.setup.application.setServerPort(Integer.parseInt(value));
                break;
            case 2:
                this.setup.application.setServerAccount(value);
                break;
            case 3:
                this.setup.application.setServerPassword(value);
                break;
            case 4:
                this.setup.application.setServerDirectory(value);
                break;
        }
    }
}
