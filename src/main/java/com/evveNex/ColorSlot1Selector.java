/*
 * Applies a color dialog choice to slot 1. The icon saved in selectedIconView gets the circle
 * drawable for the chosen position, and the position is written into imgIconResArray[1]. Positions
 * 0 to 6 map in order to red, yellow, green, sky, blue, purple and black.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ColorSlot1Selector implements DialogInterface.OnClickListener
{
    final ColorSlot1Opener opener;
    ColorSlot1Selector(ColorSlot1Opener mOp){
        opener = mOp;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        switch(arg1)
        {
            // The case order must follow legendAdapter's row order for the icon to match the
            // tapped row; for example, position 5 shows circle_purple and stores 5.
            case 0:
                opener.rangeSetup.selectedIconView.setImageResource(R.drawable.circle_red);
                opener.rangeSetup.imgIconResArray[1] = 0;	
                break;
            case 1:
                opener.rangeSetup.selectedIconView.setImageResource(R.drawable.circle_yellow);
                opener.rangeSetup.imgIconResArray[1] = 1;
                break;
            case 2:
                opener.rangeSetup.selectedIconView.setImageResource(R.drawable.circle_green);
                opener.rangeSetup.imgIconResArray[1] = 2;
                break;
            case 3:
                opener.rangeSetup.selectedIconView.setImageResource(R.drawable.circle_sky);
                opener.rangeSetup.imgIconResArray[1] = 3;
                break;
            case 4:
                opener.rangeSetup.selectedIconView.setImageResource(R.drawable.circle_blue);
                opener.rangeSetup.imgIconResArray[1] = 4;
                break;
            case 5:
                opener.rangeSetup.selectedIconView.setImageResource(R.drawable.circle_purple);
                opener.rangeSetup.imgIconResArray[1] = 5;
                break;
            case 6:
                opener.rangeSetup.selectedIconView.setImageResource(R.drawable.circle_black);
                opener.rangeSetup.imgIconResArray[1] = 6;
                break;
            // Positions outside 0 to 6 change neither the icon nor imgIconResArray[1].
            default:
                break;

        }
    }
}
