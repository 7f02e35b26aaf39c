/*
 * Models one straight segment between two points and hands out evenly spaced points along it. The
 * constructor picks the axis with the larger span as the stepping axis, recording its sign in
 * direction and its span in length; pointAt and pointAtDivided then step along that axis and
 * compute the other coordinate by linear interpolation. draw paints every ColorDot in drawables at
 * the segment's layer.
 */
package com.evveNex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;

public final class SegmentPoints {
	
	
	private int index;
	private PointF start;
	private PointF end;
	
	/**
	 * Number of intervals pointAt divides the segment into, so indices 0 to 10 run from start to
	 * end.
	 */
	int steps = 10;
	/**
	 * Span along the stepping axis only, not the straight-line length: (0,0) to (10,4) gives 10.
	 */
	float length;
	// +/-1: steps along x, +/-2: steps along y; the sign gives the direction
	int direction;

	ArrayList<ColorDot> drawables;

	int layer;
	
	
	SegmentPoints(final int index,
                         final PointF start,
                         final PointF end) {
		this.index = index;
		this.start = start;
		this.end = end;
		this.drawables = new ArrayList<ColorDot>();
		drawables.clear();
		
		
		// Equal spans choose y. For (0,0) to (10,4) x wins and start.x - end.x is -10, so
		// direction is 1; for (0,8) to (0,2) y wins with 6 >= 0, so direction is -2.
		if (Math.abs(this.start.x - this.end.x) > Math.abs(this.start.y - this.end.y)) {
			if ((this.start.x - this.end.x) >= 0) {
				this.direction = -1;
			} else {
				this.direction = 1;
			}
			this.length = Math.abs(this.start.x - this.end.x);
		} else {
			if ((this.start.y - this.end.y) >= 0) {
				this.direction = -2;
			} else {
				this.direction = 2;
			}
			this.length = Math.abs(this.start.y - this.end.y);
		}
	}
	
	/**
	 * Called only for x-stepping segments, where end.x differs from start.x, so the slope's
	 * divisor is nonzero.
	 */
	private float yAtX(final float x) {
		return ((this.end.y - this.start.y) / (this.end.x - this.start.x)) * (x - this.start.x) + this.start.y;
	}
	
	/**
	 * Likewise only for y-stepping segments, where end.y differs from start.y.
	 */
	private float xAtY(final float y) {
		return ((this.end.x - this.start.x) / (this.end.y - this.start.y)) * (y - this.start.y) + this.start.x;
	}
	
	
	public final PointF getStart() {
		return this.start;
	}

	
	public final PointF pointAt(final int index) {
		PointF p = null;
		// A zero-length segment yields (0,0), not the start point.
		if(this.length == 0)
		{
			p = new PointF();
			p.x = 0;
			p.y = 0;
		}
		else
		{
			float x = 0;
			float y = 0;
			// Spacing is length/steps; for (0,0) to (10,4) it is 1, and index 5 gives x 5 and y
			// 0.4*5 = 2, so (5,2). Indices above 10 or below 0 extrapolate past the ends.
			float index_pos = this.length / this.steps;
			if (this.direction == 1) {
				x = index_pos * index + this.start.x;
				y = this.yAtX(x);
			} else if (this.direction == -1) {
				x = this.start.x - (index_pos * index);
				y = this.yAtX(x);
			} else if (this.direction == 2) {
				y = this.start.y + (index_pos * index);
				x = this.xAtY(y);
			} else if (this.direction == -2) {
				y = this.start.y - (index_pos * index);
				x = this.xAtY(y);
			}
			p = new PointF(x, y);
		}
		return p;
	}
	
	public final PointF pointAtDivided(final int index,final int start_step) {
		PointF p = null;
		if(this.length == 0)
		{
			p = new PointF();
			p.x = 0;
			p.y = 0;
		}
		else
		{
			float x = 0;
			float y = 0;
			// start_step counts points including both ends, so spacing is length/(start_step-1):
			// six points over a span of 10 are 2 apart, index 0 at start and index 5 at end.
			float index_pos = this.length / (start_step-1);
			if (this.direction == 1) {
				x = index_pos * index + this.start.x;
				y = this.yAtX(x);
			} else if (this.direction == -1) {
				x = this.start.x - (index_pos * index);
				y = this.yAtX(x);
			} else if (this.direction == 2) {
				y = this.start.y + (index_pos * index);
				x = this.xAtY(y);
			} else if (this.direction == -2) {
				y = this.start.y - (index_pos * index);
				x = this.xAtY(y);
			}
			p = new PointF(x, y);
		}
		return p;
	}
	
	public final PointF getEnd() {
		return this.end;
	}
	
	/**
	 * Iterates over a shallow copy, so changes to drawables during drawing do not disturb the
	 * loop.
	 */
	public final void draw(final Canvas canvas, final Context context) {
		ArrayList<ColorDot> itemsClone = (ArrayList<ColorDot>) this.drawables.clone();
		for (ColorDot dot : itemsClone) {
			dot.draw(canvas,context,layer);
		}
	}
}
