/*
 * A dialog that shows a title line and a list filled from a caller-supplied ListAdapter, with a
 * close button. The constructor loads the layout and finds the three views, so setListAdapter and
 * setTitleText can be used right after construction.
 */
package com.evveNex;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public final class MapCustomDialog extends Dialog implements View.OnClickListener {
    Button closeButton;
    ListView dataList;
    TextView titleView;

    public MapCustomDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(1);
        setContentView(R.layout.map_custom_dialog_hd);
        this.closeButton = ((Button) findViewById(R.id.bt_map_dlg_close));
        this.dataList = ((ListView) findViewById(R.id.lv_map_dlg_data));
        this.titleView = ((TextView) findViewById(R.id.tv_map_dlg_title));
        this.closeButton.setOnClickListener(this);
    }

    public final void setListAdapter(ListAdapter adapter) {
        this.dataList.setAdapter(adapter);
    }

    public final void setTitleText(String title) {
        // The empty-string prefix turns a null title into the text "null" instead of throwing.
        this.titleView.setText("" + title);
    }

    public final void onClick(View view) {
        // Only the close button is wired to this listener, and a click on it dismisses the dialog.
        if (view == this.closeButton) {
            dismiss();
        }
    }
}
