/*
 * Opens a "Pick a color" dialog over legendAdapter when the slot 6 color icon is clicked, and
 * hands the choice to a newly built ColorSlot6Selector.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

final class ColorSlot6Opener implements View.OnClickListener {
    final menuGraphRangeSetup rangeSetup;
    ColorSlot6Opener(menuGraphRangeSetup rSU){
        rangeSetup = rSU;
    }
    @Override
    public final void onClick(View arg0)
    {
        // Saved before the dialog opens so the selector repaints this exact icon; the cast needs
        // an ImageView.
        rangeSetup.selectedIconView = (ImageView)arg0;
        ColorSlot6Selector selector = new ColorSlot6Selector(this);
        AlertDialog.Builder imageDialog = new AlertDialog.Builder(rangeSetup);
        imageDialog.setTitle("Pick a color");
        imageDialog.setAdapter(rangeSetup.legendAdapter, selector);

        imageDialog.create().show();			
    }

}
