/*
 * Applies a choice from the color dialog to slot 0. It repaints the icon saved in selectedIconView
 * with the matching circle drawable and writes the dialog position into imgIconResArray[0].
 * Positions 0 to 6 map in order to red, yellow, green, sky, blue, purple and black.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ColorSlot0Selector implements DialogInterface.OnClickListener {
    final ColorSlot0Opener opener;
    ColorSlot0Selector(ColorSlot0Opener mOp){
        opener = mOp;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1)
    {	
        // when a color is selected the corresponding int for that entry is assigned to the colorIndex
        switch(arg1)
        {
            // The stored value is the dialog position itself, so the repainted icon matches the
            // tapped row only while legendAdapter lists colors in this same order; tapping
            // position 3 shows circle_sky and stores 3.
            case 0:
                opener.rangeSetup.selectedIconView.setImageResource(R.drawable.circle_red);
                opener.rangeSetup.imgIconResArray[0] = 0;	
                break;
            case 1:
                opener.rangeSetup.selectedIconView.setImageResource(R.drawable.circle_yellow);
                opener.rangeSetup.imgIconResArray[0] = 1;
                break;
            case 2:
                opener.rangeSetup.selectedIconView.setImageResource(R.drawable.circle_green);
                opener.rangeSetup.imgIconResArray[0] = 2;
                break;
            case 3:
                opener.rangeSetup.selectedIconView.setImageResource(R.drawable.circle_sky);
                opener.rangeSetup.imgIconResArray[0] = 3;
                break;
            case 4:
                opener.rangeSetup.selectedIconView.setImageResource(R.drawable.circle_blue);
                opener.rangeSetup.imgIconResArray[0] = 4;
                break;
            case 5:
                opener.rangeSetup.selectedIconView.setImageResource(R.drawable.circle_purple);
                opener.rangeSetup.imgIconResArray[0] = 5;
                break;
            case 6:
                opener.rangeSetup.selectedIconView.setImageResource(R.drawable.circle_black);
                opener.rangeSetup.imgIconResArray[0] = 6;
                break;
            // Any other position leaves both the icon and imgIconResArray[0] unchanged.
            default:
                break;

        }		
    }
}
