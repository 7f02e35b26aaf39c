// A stand-in for aiCharts' ChartView (com.artfulbits.aiCharts.ChartView): keeps the areas, series
// and legends the code sets and draws them plainly as lines on a Canvas (b/Plot); not a chart renderer.
// In a layout, the unnamespaced attribute series="N" gives the view N line series bound to one area.
package com.artfulbits.aiCharts;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.artfulbits.aiCharts.b.Plot;
import com.artfulbits.aiCharts.b.a_2;
import com.artfulbits.aiCharts.b.ap;
import com.artfulbits.aiCharts.b.bh;
import com.artfulbits.aiCharts.d.aj;

public class ChartView extends View {
	private static final int[] PALETTE = { 0xff1e90ff, 0xffff4500, 0xff32cd32, 0xffffd700, 0xffda70d6,
			0xff00ced1, 0xffff69b4, 0xffa0522d, 0xff7b68ee, 0xffadff2f, 0xffff8c00, 0xff4682b4 };

	private final Engine engine = new Engine();
	private final Items<a_2> areas = new Items<a_2>();
	private final Items<bh> series = new Items<bh>();
	private final Items<ap> legends = new Items<ap>();
	private int seriesAdded;

	public ChartView(Context context) {
		this(context, null);
	}

	public ChartView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		int count = attrs == null ? 0 : attrs.getAttributeIntValue(null, "series", 0);
		if (count > 0) {
			a_2 area = new a_2();
			areas.add(area);
			for (int i = 0; i < count; i++) {
				bh s = new bh("Series " + (i + 1), aj.d);
				s.d(area.a());
				series.add(s);
			}
		}
	}

	/** The chart engine. */
	public Engine a() { return engine; }

	/** Areas. */
	public List<a_2> b() { return areas; }

	/** Series, in the order they were added. */
	public List<bh> c() { return series; }

	/** Legends. */
	public List<ap> d() { return legends; }

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Plot.draw(this, canvas, areas.snapshot(), series.snapshot(), legends.snapshot());
	}

	/** The chart engine: holds the chart's areas. */
	public final class Engine {
		/** Clears the areas (series stay; those bound to no area are drawn in one automatic area). */
		public void j() { areas.clear(); }
	}

	private final class Items<E> extends ArrayList<E> {
		private static final long serialVersionUID = 1L;

		private void attach(E e) {
			if (e instanceof bh) {
				bh s = (bh) e;
				s.chart = ChartView.this;
				s.paletteColor = PALETTE[seriesAdded++ % PALETTE.length];
			} else if (e instanceof a_2) {
				((a_2) e).chart = ChartView.this;
			}
		}

		@Override
		public synchronized boolean add(E e) {
			attach(e);
			boolean r = super.add(e);
			postInvalidate();
			return r;
		}

		@Override
		public synchronized void add(int index, E e) {
			attach(e);
			super.add(index, e);
			postInvalidate();
		}

		@Override
		public synchronized E remove(int index) {
			E r = super.remove(index);
			postInvalidate();
			return r;
		}

		@Override
		public synchronized boolean remove(Object o) {
			boolean r = super.remove(o);
			postInvalidate();
			return r;
		}

		@Override
		public synchronized void clear() {
			super.clear();
			postInvalidate();
		}

		@Override
		public synchronized E get(int index) { return super.get(index); }

		@Override
		public synchronized int size() { return super.size(); }

		synchronized List<E> snapshot() { return new ArrayList<E>(this); }
	}
}
