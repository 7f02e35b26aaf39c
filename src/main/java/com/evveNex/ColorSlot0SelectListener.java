/*
 * Applies a colour chosen from the slot 0 dialog. It repaints the image saved by
 * ColorSlot0ClickListener and records the choice in colorIndexes[0].
 */
package com.evveNex;

import android.content.DialogInterface;

final class ColorSlot0SelectListener
	implements android.content.DialogInterface.OnClickListener
{

	final ColorSlot0ClickListener parent;

	ColorSlot0SelectListener(ColorSlot0ClickListener colorslot0clicklistener)
	{
		parent = colorslot0clicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// The dialog list position is stored as the colour index; for example, position 3 shows
		// circle_sky and sets colorIndexes[0] to 3. Positions outside 0 to 6 change nothing.
		switch(i)
		{
		default:
			break;

		case 0:
			parent.activity.imageView.setImageResource(R.drawable.circle_red);
			parent.activity.colorIndexes[0] = 0;
			break;

		case 1:
			parent.activity.imageView.setImageResource(R.drawable.circle_yellow);
			parent.activity.colorIndexes[0] = 1;
			break;

		case 2:
			parent.activity.imageView.setImageResource(R.drawable.circle_green);
			parent.activity.colorIndexes[0] = 2;
			break;

		case 3:
			parent.activity.imageView.setImageResource(R.drawable.circle_sky);
			parent.activity.colorIndexes[0] = 3;
			break;

		case 4:
			parent.activity.imageView.setImageResource(R.drawable.circle_blue);
			parent.activity.colorIndexes[0] = 4;
			break;

		case 5:
			parent.activity.imageView.setImageResource(R.drawable.circle_purple);
			parent.activity.colorIndexes[0] = 5;
			break;

		case 6:
			parent.activity.imageView.setImageResource(R.drawable.circle_black);
			parent.activity.colorIndexes[0] = 6;
			break;
		}
	}
}
