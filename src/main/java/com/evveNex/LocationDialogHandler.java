/*
 * Turns the current location into an address and asks which network to fetch. If the address has a
 * second part, a dialog titled with the address offers a spinner of btsTypes. The spinner records
 * the choice and the confirm button starts the download. Without that part, it falls back to the
 * address search dialog.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

final class LocationDialogHandler extends Handler {
    final menu_setup2 setup;

    LocationDialogHandler(final menu_setup2 setup) {
        this.setup = setup;
    }

    @Override
    public final void handleMessage(final Message msg) {
        String s = "No get location address.";
        // Clears the old entries before the array is replaced by the lookup result.
        for (int i = 0; i < this.setup.addressParts.length; ++i) {
            this.setup.addressParts[i] = null;
        }
        // viewMapGoogleAct.mainContext must already hold a viewMapGoogleAct, or the cast or the call
        // fails.
        this.setup.addressParts = ((viewMapGoogleAct) viewMapGoogleAct.mainContext).getAddressFromLocation(this.setup.appData.getCurrentLocation());
        // The dialog path needs the second address part; when it is null the search dialog is
        // shown instead.
        if (this.setup.addressParts[1] != null) {
            if (this.setup.addressParts != null) {
                s = "주 소 : ";
                // Joins up to the first three parts with spaces and skips null ones, so parts {A,
                // B, null} give "주 소 : A B".
                for (int j = 0; j < 3; ++j) {
                    if (this.setup.addressParts[j] != null) {
                        if (j == 0) {
                            s = String.valueOf(s) + this.setup.addressParts[j];
                        } else if (j == 1) {
                            s = String.valueOf(s) + " " + this.setup.addressParts[j];
                        } else if (j == 2) {
                            s = String.valueOf(s) + " " + this.setup.addressParts[j];
                        }
                    }
                }
            }
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
            final LayoutInflater layoutInflater = (LayoutInflater) this.setup.getSystemService("layout_inflater");
            this.setup.dialogView = layoutInflater.inflate(R.layout.dialog_team_info_get_q1, null);
            this.setup.btsSpinner3 = (Spinner) this.setup.dialogView.findViewById(R.id.sp_input_network);
            final ArrayAdapter adapter = new ArrayAdapter<>(this.setup, android.R.layout.simple_spinner_item, menu_setup2.btsTypes);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.setup.btsSpinner3.setAdapter(adapter);
            this.setup.btsSpinner3.setSelection(-1);
            // The spinner listener stores the label and index on setup, where the confirm button
            // later reads them.
            this.setup.btsSpinner3.setOnItemSelectedListener(new NetworkSelectListener(this));
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.setup);
            builder.setTitle(s);
            builder.setView(this.setup.dialogView);
            builder.setCancelable(false);
            builder.setPositiveButton("확인", new NetworkConfirmListener(this));
            builder.setNegativeButton("취소", new NetworkCancelListener(this));
            builder.create().show();
        } else {
            this.setup.showAddressSearchDialog();
        }
    }
}
