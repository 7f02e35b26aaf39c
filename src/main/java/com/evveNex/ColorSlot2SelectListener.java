/*
 * Applies a colour chosen from the slot 2 dialog. It repaints the image saved by
 * ColorSlot2ClickListener and records the choice in colorIndexes[2].
 */
package com.evveNex;

import android.content.DialogInterface;

final class ColorSlot2SelectListener
	implements android.content.DialogInterface.OnClickListener
{

	final ColorSlot2ClickListener parent;

	ColorSlot2SelectListener(ColorSlot2ClickListener colorslot2clicklistener)
	{
		parent = colorslot2clicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// The dialog list position is stored as the colour index; for example, position 0 shows
		// circle_red and sets colorIndexes[2] to 0. Positions outside 0 to 6 fall to default and
		// change nothing.
		switch(i)
		{
		default:
			break;

		case 0:
			parent.activity.imageView.setImageResource(R.drawable.circle_red);
			parent.activity.colorIndexes[2] = 0;
			break;

		case 1:
			parent.activity.imageView.setImageResource(R.drawable.circle_yellow);
			parent.activity.colorIndexes[2] = 1;
			break;

		case 2:
			parent.activity.imageView.setImageResource(R.drawable.circle_green);
			parent.activity.colorIndexes[2] = 2;
			break;

		case 3:
			parent.activity.imageView.setImageResource(R.drawable.circle_sky);
			parent.activity.colorIndexes[2] = 3;
			break;

		case 4:
			parent.activity.imageView.setImageResource(R.drawable.circle_blue);
			parent.activity.colorIndexes[2] = 4;
			break;

		case 5:
			parent.activity.imageView.setImageResource(R.drawable.circle_purple);
			parent.activity.colorIndexes[2] = 5;
			break;

		case 6:
			parent.activity.imageView.setImageResource(R.drawable.circle_black);
			parent.activity.colorIndexes[2] = 6;
			break;
		}
	}
}
