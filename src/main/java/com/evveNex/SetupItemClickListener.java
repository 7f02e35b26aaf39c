package com.evveNex;

import android.view.View;
import android.widget.AdapterView;

/**
 * The tab 47 grid (MenuGridAdapter) holds the right menu's nine items: a tap does that item.
 */
final class SetupItemClickListener implements AdapterView.OnItemClickListener {
    final menu_setup2 setup;

    SetupItemClickListener(final menu_setup2 setup) {
        this.setup = setup;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        this.setup.onMenuSelected(position);
    }
}
