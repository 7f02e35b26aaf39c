/*
 * Background thread that adds one coloured dot to the current route segment of a DrawEstimateView
 * about once a second, and can lay the dots out again on demand. The pause state is the static
 * DrawEstimateView.logEnabled flag, which it shares with the view. resumeDrawing() clears the flag
 * and wakes run(), updatePoints() sets it, and run() waits on this object while it is set. The
 * loop keeps going while DrawEstimateView.drawingEnabled stays true.
 */
package com.evveNex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Iterator;

final class AnimationThread extends Thread
{
	final DrawEstimateView view;

	public AnimationThread(DrawEstimateView drawEstimateView)
	{
		super();
		view = drawEstimateView;
		// Starts paused. run() blocks until resumeDrawing() clears the flag.
		DrawEstimateView.drawingEnabled = true;
		DrawEstimateView.logEnabled = true;
	}

	/**
	 * True while the thread is paused. It reads the shared static flag, so the answer is the same
	 * for every instance.
	 */
	public static boolean isPaused()
	{
		return DrawEstimateView.logEnabled;
	}

	/**
	 * Pauses the loop, then after a 100 ms sleep moves each dot of the current segment to
	 * pointAtDivided(its index, dot count) and redraws.
	 */
	public final void updatePoints()
	{
		DrawEstimateView.logEnabled = true;
		synchronized (this)
		{
			notify();
		}
		try
		{
			Thread.sleep(100L);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		if (view.routeIndex >= 0 && view.routeIndex < view.estimatedRoutes.size())
		{
			SegmentPoints segment = (SegmentPoints)view.estimatedRoutes.get(view.routeIndex);
			int i = 0;
			int count = segment.drawables.size();
			// The loop walks a shallow copy, so the live list can be cleared and refilled in the
			// same order during the walk.
			Iterator iterator = ((ArrayList)segment.drawables.clone()).iterator();
			for (segment.drawables.clear(); iterator.hasNext();)
			{
				ColorDot dot = (ColorDot)iterator.next();
				PointF point = segment.pointAtDivided(i, count);
				dot.setPosition(point.x, point.y);
				segment.drawables.add(dot);
				i++;
			}
			view.drawCurrentSegment();
			view.postInvalidate();
			Context context = view.context;
			Canvas canvas = new Canvas();
			Paint paint = new Paint();
			canvas.drawBitmap(BitmapHolder.getImage(), 0.0F, 0.0F, paint);
			canvas.drawBitmap(BitmapHolder.getRgb565Image(), 0.0F, 0.0F, paint);
			BitmapHolder.setImage(BitmapHolder.getRgb565Image());
		}
	}

	public final void resumeDrawing()
	{
		DrawEstimateView.logEnabled = false;
		synchronized (this)
		{
			notify();
		}
	}

	@Override
	public final void run()
	{
		while (DrawEstimateView.drawingEnabled)
		{
			synchronized (this)
			{
				// Checked under the same lock that resumeDrawing() notifies on, so a resume cannot be
				// lost between the check and wait(). The check is not in a loop, so an early
				// wake-up runs one idle pass.
				if (DrawEstimateView.logEnabled)
				{
					try
					{
						wait();
					}
					catch (Exception exception) { }
				}
			}
			try
			{
				Thread.sleep(1000L);
				// The flag is read again after the sleep, so a pause made during that second skips
				// adding a dot.
				if (!DrawEstimateView.logEnabled && view.routeIndex >= 0 && view.routeIndex < view.estimatedRoutes.size())
				{
					SegmentPoints segment = (SegmentPoints)view.estimatedRoutes.get(view.routeIndex);
					view.signalValue = view.dataPool.getSignalValue();
					view.updateIndicatorValues();
					segment.layer = view.signalValue;
					int[] values = view.indicatorValues;
					// ColorDot copies indicatorValues, so later updates to that array do not
					// change this dot.
					ColorDot dot = new ColorDot(values);
					PointF point = segment.pointAt(segment.drawables.size());
					dot.setPosition(point.x, point.y);
					segment.drawables.add(dot);
					// spread the points out again once the segment is 90% full
					if ((float)segment.drawables.size() / (float)segment.steps > 0.9D)
					{
						Iterator iterator = ((ArrayList)segment.drawables.clone()).iterator();
						segment.drawables.clear();
						// Grows steps by a truncated tenth. For example, 100 becomes 110 once 91
						// dots are present. Below 10 steps the increase is zero.
						segment.steps += (int)((double)segment.steps * 0.10000000000000001D);
						int i = 0;
						while (iterator.hasNext())
						{
							ColorDot movedDot = (ColorDot)iterator.next();
							PointF movedPoint = segment.pointAt(i);
							movedDot.setPosition(movedPoint.x, movedPoint.y);
							segment.drawables.add(movedDot);
							i++;
						}
					}
					view.drawCurrentSegment();
					view.postInvalidate();
				}
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			synchronized (this) { }
		}
	}
}
