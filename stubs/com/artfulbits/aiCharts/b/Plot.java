// A stand-in for aiCharts' drawing: plots ChartView's areas and series plainly on a Canvas
// (frame, tick labels, polylines with manual breaks, filled areas, point labels, a name legend).
package com.artfulbits.aiCharts.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.artfulbits.aiCharts.d.n;
import com.artfulbits.aiCharts.d.o;

public final class Plot {
	private Plot() {}

	public static void draw(View view, Canvas canvas, List<a_2> areas, List<bh> series, List<ap> legends) {
		float density = view.getResources().getDisplayMetrics().density;
		float left = view.getPaddingLeft(), top = view.getPaddingTop();
		float right = view.getWidth() - view.getPaddingRight(), bottom = view.getHeight() - view.getPaddingBottom();
		if (right <= left || bottom <= top) return;

		Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
		text.setColor(0xffcccccc);
		text.setTextSize(10 * density);

		if (!legends.isEmpty() && !series.isEmpty()) {
			float w = 0;
			for (bh s : series) w = Math.max(w, text.measureText(s.name));
			w += 16 * density;
			float y = top + (bottom - top - series.size() * 14 * density) / 2;
			Paint swatch = new Paint();
			for (bh s : series) {
				swatch.setColor(s.q());
				canvas.drawRect(right - w, y + 2 * density, right - w + 10 * density, y + 12 * density, swatch);
				canvas.drawText(s.name, right - w + 14 * density, y + 11 * density, text);
				y += 14 * density;
			}
			right -= w + 4 * density;
		}

		// Series bound to no existing area go to one automatic area after the others.
		List<a_2> shown = new ArrayList<a_2>(areas);
		List<List<bh>> groups = new ArrayList<List<bh>>();
		for (int i = 0; i < shown.size(); i++) groups.add(new ArrayList<bh>());
		List<bh> loose = new ArrayList<bh>();
		for (bh s : series) {
			int k = -1;
			for (int i = 0; i < shown.size(); i++) if (shown.get(i).a().equals(s.areaName)) k = i;
			if (k >= 0) groups.get(k).add(s); else loose.add(s);
		}
		if (!loose.isEmpty()) {
			shown.add(null);
			groups.add(loose);
		}
		if (shown.isEmpty()) return;
		float h = (bottom - top) / shown.size();
		for (int i = 0; i < shown.size(); i++) {
			drawArea(canvas, new RectF(left, top + i * h, right, top + (i + 1) * h), shown.get(i), groups.get(i), text, density);
		}
	}

	private static void drawArea(Canvas canvas, RectF box, a_2 area, List<bh> series, Paint text, float density) {
		Axis xAxis = area == null ? null : area.b();
		Axis yAxis = area == null ? null : area.c();
		List<List<bb>> data = new ArrayList<List<bb>>();
		double xMin = Double.POSITIVE_INFINITY, xMax = Double.NEGATIVE_INFINITY;
		double yMin = Double.POSITIVE_INFINITY, yMax = Double.NEGATIVE_INFINITY;
		for (bh s : series) {
			List<bb> pts = s.y().snapshot();
			data.add(pts);
			for (bb p : pts) {
				xMin = Math.min(xMin, p.x);
				xMax = Math.max(xMax, p.x);
				yMin = Math.min(yMin, p.y);
				yMax = Math.max(yMax, p.y);
			}
		}
		if (xAxis != null && xAxis.scale.min != null) xMin = xAxis.scale.min;
		if (xAxis != null && xAxis.scale.max != null) xMax = xAxis.scale.max;
		if (yAxis != null && yAxis.scale.min != null) yMin = yAxis.scale.min;
		if (yAxis != null && yAxis.scale.max != null) yMax = yAxis.scale.max;
		if (Double.isInfinite(xMin) || Double.isInfinite(xMax)) { xMin = 0; xMax = 1; }
		if (Double.isInfinite(yMin) || Double.isInfinite(yMax)) { yMin = 0; yMax = 1; }
		if (xMax <= xMin) xMax = xMin + 1;
		if (yMax <= yMin) yMax = yMin + 1;

		boolean xLabels = xAxis == null || xAxis.showLabels;
		boolean yLabels = yAxis == null || yAxis.showLabels;
		float textH = text.getTextSize();
		RectF plot = new RectF(box.left + (yLabels ? text.measureText("-0000") + 4 * density : 2 * density),
				box.top + textH / 2 + 2 * density, box.right - 4 * density,
				box.bottom - (xLabels ? textH + 4 * density : 2 * density) - (xAxis != null && xAxis.title != null ? textH + 2 * density : 0));
		if (plot.width() <= 0 || plot.height() <= 0) return;

		Paint grid = new Paint();
		grid.setColor(0xff555555);
		grid.setStyle(Paint.Style.STROKE);
		canvas.drawRect(plot, grid);

		for (double v : ticks(yMin, yMax, yAxis == null ? null : yAxis.scale.interval)) {
			float y = (float) (plot.bottom - (v - yMin) / (yMax - yMin) * plot.height());
			canvas.drawLine(plot.left, y, plot.right, y, grid);
			if (yLabels) {
				String s = label(v);
				canvas.drawText(s, plot.left - 2 * density - text.measureText(s), y + textH / 3, text);
			}
		}
		for (double v : ticks(xMin, xMax, xAxis == null ? null : xAxis.scale.interval)) {
			float x = (float) (plot.left + (v - xMin) / (xMax - xMin) * plot.width());
			canvas.drawLine(x, plot.top, x, plot.bottom, grid);
			if (xLabels) {
				String s = label(v);
				canvas.drawText(s, x - text.measureText(s) / 2, plot.bottom + textH + 2 * density, text);
			}
		}
		if (xAxis != null && xAxis.title != null) {
			canvas.drawText(xAxis.title, plot.centerX() - text.measureText(xAxis.title) / 2, box.bottom - 2 * density, text);
		}
		if (yAxis != null && yAxis.title != null) {
			canvas.drawText(yAxis.title, plot.left + 2 * density, plot.top + textH, text);
		}

		canvas.save();
		canvas.clipRect(plot);
		for (int i = 0; i < series.size(); i++) {
			bh s = series.get(i);
			List<bb> pts = data.get(i);
			if (pts.isEmpty()) continue;
			Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
			line.setStyle(Paint.Style.STROKE);
			line.setStrokeWidth(s.lineWidth * density);
			line.setColor(s.q());
			boolean manual = s.get(n.d) == o.Manual;
			if (s.type.filled) {
				Path fill = new Path();
				fill.moveTo(px(pts.get(0).x, xMin, xMax, plot), plot.bottom);
				for (bb p : pts) fill.lineTo(px(p.x, xMin, xMax, plot), py(p.y, yMin, yMax, plot));
				fill.lineTo(px(pts.get(pts.size() - 1).x, xMin, xMax, plot), plot.bottom);
				fill.close();
				Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
				back.setColor(s.fillColor != null ? s.fillColor : (s.paletteColor & 0x00ffffff) | 0x33000000);
				canvas.drawPath(fill, back);
			}
			// In Manual break mode no segment leaves a point marked with n.f.
			Path path = new Path();
			boolean open = false;
			for (bb p : pts) {
				float x = px(p.x, xMin, xMax, plot), y = py(p.y, yMin, yMax, plot);
				if (open) path.lineTo(x, y); else path.moveTo(x, y);
				open = !(manual && Boolean.TRUE.equals(p.get(n.f)));
			}
			canvas.drawPath(path, line);
			if (s.showLabels) {
				for (bb p : pts) {
					if (!p.showLabel || p.label == null || p.label.length() == 0) continue;
					Paint lp = p.labelPaint != null ? p.labelPaint : text;
					float x = px(p.x, xMin, xMax, plot), y = py(p.y, yMin, yMax, plot);
					canvas.drawText(p.label, x - lp.measureText(p.label) / 2, y - 4 * density, lp);
				}
			}
		}
		canvas.restore();
	}

	private static float px(double x, double min, double max, RectF r) {
		return (float) (r.left + (x - min) / (max - min) * r.width());
	}

	private static float py(double y, double min, double max, RectF r) {
		return (float) (r.bottom - (y - min) / (max - min) * r.height());
	}

	private static List<Double> ticks(double min, double max, Double interval) {
		List<Double> out = new ArrayList<Double>();
		double step = interval != null && interval > 0 && (max - min) / interval <= 20 ? interval : (max - min) / 4;
		double start = interval != null && interval > 0 ? Math.ceil(min / step) * step : min;
		for (double v = start; v <= max + step * 1e-6; v += step) out.add(v);
		return out;
	}

	private static String label(double v) {
		return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.1f", v);
	}
}
