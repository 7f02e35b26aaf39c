/*
 * One dot on a route segment. It keeps a copy of a value array and a position, and draws a circle
 * bitmap whose colour is picked by one entry of that array.
 */
package com.evveNex;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public final class ColorDot
{
	private PointF position;
	private ToolIcons style;
	private final int size = 20;
	int[] colors;
	private float offsetX;
	private float offsetY;

	public ColorDot(int[] values)
	{
		position = new PointF();
		style = new ToolIcons();
		colors = new int[values.length];
		for (int j = 0; j < values.length; j++)
			colors[j] = values[j];

		position.x = 0.0F;
		position.y = 0.0F;
		offsetX = 0.0F;
		offsetY = 0.0F;
	}

	public final void setPosition(float x, float y)
	{
		position.x = x;
		position.y = y;
	}

	/**
	 * colors[i] picks the drawable: 0 red, 1 yellow, 2 green, 3 sky, 4 blue, 5 purple, and any
	 * other value black. i must be within the array.
	 */
	public final void draw(Canvas canvas, Context context, int i)
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(-1);
		// The box reaches 10 px left of and above the position but 20 px right of and below it.
		// For example, a dot at (100,100) fills 90 to 120 on both axes.
		RectF rect = new RectF(position.x - 10F, position.y - 10F, 20F + position.x, 20F + position.y);
		int j;
		switch (colors[i])
		{
		case 0:
			j = R.drawable.circle_red;
			break;

		case 1:
			j = R.drawable.circle_yellow;
			break;

		case 2:
			j = R.drawable.circle_green;
			break;

		case 3:
			j = R.drawable.circle_sky;
			break;

		case 4:
			j = R.drawable.circle_blue;
			break;

		case 5:
			j = R.drawable.circle_purple;
			break;

		default:
			j = R.drawable.circle_black;
			break;
		}
		canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(), j), null, rect, paint);
	}
}
