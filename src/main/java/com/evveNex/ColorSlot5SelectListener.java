/*
 * Applies a colour chosen from the slot 5 dialog. It repaints the image saved by
 * ColorSlot5ClickListener and records the choice in colorIndexes[5].
 */
package com.evveNex;

import android.content.DialogInterface;

final class ColorSlot5SelectListener
	implements android.content.DialogInterface.OnClickListener
{

	final ColorSlot5ClickListener parent;

	ColorSlot5SelectListener(ColorSlot5ClickListener colorslot5clicklistener)
	{
		parent = colorslot5clicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// The dialog list position is stored as the colour index; for example, position 1 shows
		// circle_yellow and sets colorIndexes[5] to 1. Positions outside 0 to 6 fall to default
		// and change nothing.
		switch(i)
		{
		default:
			break;

		case 0:
			parent.activity.imageView.setImageResource(R.drawable.circle_red);
			parent.activity.colorIndexes[5] = 0;
			break;

		case 1:
			parent.activity.imageView.setImageResource(R.drawable.circle_yellow);
			parent.activity.colorIndexes[5] = 1;
			break;

		case 2:
			parent.activity.imageView.setImageResource(R.drawable.circle_green);
			parent.activity.colorIndexes[5] = 2;
			break;

		case 3:
			parent.activity.imageView.setImageResource(R.drawable.circle_sky);
			parent.activity.colorIndexes[5] = 3;
			break;

		case 4:
			parent.activity.imageView.setImageResource(R.drawable.circle_blue);
			parent.activity.colorIndexes[5] = 4;
			break;

		case 5:
			parent.activity.imageView.setImageResource(R.drawable.circle_purple);
			parent.activity.colorIndexes[5] = 5;
			break;

		case 6:
			parent.activity.imageView.setImageResource(R.drawable.circle_black);
			parent.activity.colorIndexes[5] = 6;
			break;
		}
	}
}
