/*
 * A shape on the map, kept as a tool index plus a start point and an end point. It can be built
 * from coordinates or from the underscore-joined text that serialize() writes, so shapes can be
 * stored as strings and rebuilt. draw() asks ToolIcons whether the index is a line, a rectangle or
 * a plain tool. It then draws a stroked line, a four-sided outline or a bitmap.
 */
package com.evveNex;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.StringTokenizer;

public final class ShapeItem
{
	private PointF position;
	private ToolIcons helper;
	private SelectionHolder state;
	private int size;
	private float endX;
	private float endY;

	ShapeItem(int i, float x, float y)
	{
		position = new PointF();
		helper = new ToolIcons();
		state = new SelectionHolder();
		size = 30;
		state.setSelectedIndex(i);
		position.x = x;
		position.y = y;
		endX = 0.0F;
		endY = 0.0F;
	}

	ShapeItem(int i, float x, float y, float endX, float endY)
	{
		position = new PointF();
		helper = new ToolIcons();
		state = new SelectionHolder();
		size = 30;
		state.setSelectedIndex(i);
		position.x = x;
		position.y = y;
		this.endX = endX;
		this.endY = endY;
	}

	/**
	 * Expects five tokens in serialize() order. Fewer tokens throw NoSuchElementException,
	 * non-numeric ones throw NumberFormatException, and extra tokens are ignored.
	 */
	ShapeItem(String s)
	{
		position = new PointF();
		helper = new ToolIcons();
		state = new SelectionHolder();
		size = 30;
		StringTokenizer tokenizer = new StringTokenizer(s, "_");
		state.setSelectedIndex(Integer.parseInt(tokenizer.nextToken()));
		position.x = Float.parseFloat(tokenizer.nextToken());
		position.y = Float.parseFloat(tokenizer.nextToken());
		endX = Float.parseFloat(tokenizer.nextToken());
		endY = Float.parseFloat(tokenizer.nextToken());
	}

	public final String serialize()
	{
		// Example: index 3 at (10,20) with no end point gives 3_10.0_20.0_0.0_0.0. Float.toString
		// and Float.parseFloat round-trip exactly.
		return (new StringBuilder(String.valueOf(Integer.toString(state.getSelectedIndex())))).append("_").append(Float.toString(position.x)).append("_").append(Float.toString(position.y)).append("_").append(Float.toString(endX)).append("_").append(Float.toString(endY)).toString();
	}

	public final void draw(Canvas canvas, Context context)
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(-1);
		int i = state.getSelectedIndex();
		if (ToolIcons.isLine(i))
		{
			paint.setStrokeWidth(5F);
			canvas.drawLine(position.x, position.y, endX, endY, paint);
		} else
		if (ToolIcons.isRect(i))
		{
			paint.setStrokeWidth(5F);
			canvas.drawLine(position.x, position.y, endX, position.y, paint);
			canvas.drawLine(endX, position.y, endX, endY, paint);
			canvas.drawLine(endX, endY, position.x, endY, paint);
			canvas.drawLine(position.x, endY, position.x, position.y, paint);
		} else
		if (ToolIcons.isPlainTool(i))
		{
			// size / 2 is integer division. With size 30 the box runs from x-15 to x+30, and after
			// resetSize() from x-10 to x+20.
			RectF rect = new RectF(position.x - size / 2, position.y - size / 2, position.x + size, position.y + size);
			// The tool index itself is passed as the drawable resource id.
			canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(), state.getSelectedIndex()), null, rect, paint);
		}
	}

	/**
	 * Returns the live PointF, so changing it moves the shape.
	 */
	public final PointF getPosition()
	{
		return position;
	}

	public final void resetSize()
	{
		size = 20;
	}
}
