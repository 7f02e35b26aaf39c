/*
 * An ImageView that shows a subway map bitmap, lets the user drag and pinch-zoom it through
 * drawMatrix, and paints colored circle markers along straight segments onto a mutable copy of
 * that bitmap. startAnimation, called after setStart and setEnd, builds currentLine, picks its
 * dominant axis and starts a daemon thread running workerTask. runSimulation loops until
 * DrawSubwayEstimateActivity.stopRequested turns true, and each second it turns dataPool slot
 * readings into colors, adds one marker one step further along the segment and repaints. When
 * stopped, it spreads the markers evenly, moves the line into lines and sets generationDone, which
 * waitUntilDone polls. canvasBitmap, currentLine, lines and colorScheme are shared by these paths,
 * and onDraw only ever draws canvasBitmap through drawMatrix.
 */
package com.evveNex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The view uses ScaleType MATRIX and is its own touch listener, so all pan and zoom state lives in
 * the matrices below.
 */
public class DrawSubwayEstimateView extends ImageView implements View.OnTouchListener {
	/**
	 * Segment endpoints set by setStart and setEnd. Markers are painted onto canvasBitmap, so
	 * these are bitmap pixel coordinates, not view coordinates.
	 */
	int startX;
	int startY;
    int endX;
    int endY;
	/**
	 * Set by startAnimation: 1 or -1 for a mostly horizontal segment (x increasing or decreasing),
	 * 2 or -2 for a mostly vertical one (y increasing or decreasing). Any other value makes
	 * pointAt return (0, 0).
	 */
	int direction;
	/**
	 * Length along the dominant axis only. For example, from (100,50) to (20,80) it is 80, not the
	 * diagonal length.
	 */
	float distance;
	/**
	 * Number of steps the segment is divided into while markers are being added. It starts at 10
	 * in the constructor and runSimulation only ever increases it.
	 */
	int capacity;
	
	Context context;
	globalDataPool dataPool;
	/**
	 * Index into each marker's values array, read from dataPool. It selects which slot's
	 * classified color a circle is painted with.
	 */
	int colorScheme;
	
	/**
	 * drawMatrix is both the ImageView's image matrix and the transform onDraw uses. savedMatrix
	 * holds it at the start of a gesture, and fitMatrix holds the last matrix accepted by
	 * fitMatrixToView.
	 */
	private Matrix drawMatrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private Matrix fitMatrix = new Matrix();
	private PointF downPoint = new PointF();
	private PointF pinchMidPoint = new PointF();
	private PointF tempPoint = new PointF();
	/**
	 * Finger spacing when a pinch began. Starting at 1 rather than 0 keeps the scale division in
	 * onTouch finite.
	 */
	private float startPinchDistance = 1f;
	
	/**
	 * Scratch copy of currentLine's endpoints, read by interpolateX, interpolateY and pointAt.
	 * runSimulation reloads it before each placement.
	 */
	private PointF lineStart = new PointF();
	private PointF lineEnd = new PointF();
	
	/**
	 * 1 is dragging, 2 is pinching, and 0 is idle after a finger lifts.
	 */
	private int touchMode = 1;
	/**
	 * True once fitImage has run after a layout. The image setter overrides clear it so that the
	 * next onLayout fits again.
	 */
	private boolean needsFit = false;
	
	/**
	 * baseBitmap stays untouched and is repainted under the markers on each redraw. canvasBitmap
	 * is the mutable copy that markers are drawn onto and that onDraw shows.
	 */
	Bitmap baseBitmap = null;
	Bitmap canvasBitmap = null;
	/**
	 * Finished ShapeBounds segments; drawStations repaints all of them on every redraw.
	 */
	ArrayList lines = new ArrayList();
	
	private Runnable workerTask;
	Thread drawThread;
	
	ShapeBounds currentLine;
	
	private final int slotCount = 8;
	/**
	 * One entry per slot 0 through 8, hence slotCount + 1 = 9 entries. Each holds the color most
	 * recently classified for that slot and keeps it when no band matches.
	 */
	int[] slotValues = new int[slotCount+1]; 
	
	/**
	 * cityName and lineNumber choose the raw resource that loadLineBitmap decodes.
	 */
	private String cityName = new String("seoul");
	private String lineLabel = new String("1호선");
	private int lineNumber = 1;
	/**
	 * Volatile so that the write at the end of runSimulation is seen by the thread polling in
	 * waitUntilDone.
	 */
	private volatile boolean generationDone;
	
	
	public DrawSubwayEstimateView(Context context) {
		this(context, null);
	}
	
	public DrawSubwayEstimateView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public DrawSubwayEstimateView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
		this.context = context;
		// workerTask is built once here and reused by every startAnimation call.
		workerTask = new DrawSubwayEstimateViewRunnable(this);
		capacity = 10;
		// get display info
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int h = dm.heightPixels;
		int w = dm.widthPixels;
		
		// handle touches on this view itself
		this.setOnTouchListener(this);
		this.setScaleType(ScaleType.MATRIX);
		
		// baseBitmap must be assigned before setImageBitmap, because the overridden setImageBitmap
		// calls fitImage, whose fitMatrixToView reads baseBitmap's size.
		this.baseBitmap = loadLineBitmap("seoul", "1");
		this.setImageBitmap(this.baseBitmap);
		// The copy is made mutable because redrawCanvas wraps canvasBitmap in a Canvas, which
		// needs a mutable bitmap.
		this.canvasBitmap = this.baseBitmap.copy(baseBitmap.getConfig(), true);
		this.invalidate();
	}

	/**
	 * Point on the line through lineStart and lineEnd at the given x. For example, start (0,0),
	 * end (100,50) and x 40 give 20. pointAt uses it only for horizontal directions, where the x
	 * change is the larger one.
	 */
	private float interpolateY(float x) { // returns y
	    return ((lineEnd.y - lineStart.y) / (lineEnd.x - lineStart.x) * (x - lineStart.x)) + lineStart.y;
	}

	/**
	 * The same line solved for x from y, used for the vertical directions.
	 */
	private float interpolateX(float y) { // returns x
	    return ((lineEnd.x - lineStart.x) / (lineEnd.y - lineStart.y) * (y - lineStart.y)) + lineStart.x;
	}

	/**
	 * Straight-line distance between the first two pointers of a multi-touch event.
	 */
	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) FloatMath.sqrt(x * x + y * y);
	}
	
	/**
	 * Seoul has one raw resource per line, named like seoul_line1. Any other city uses a single
	 * cityName_line resource, whatever lineNumber is.
	 */
	private Bitmap loadLineBitmap(String cityName, String lineNumber) {
		int id;
		if ((cityName.equals("seoul")))
			id = getResources().getIdentifier(cityName + "_line"+ lineNumber, "raw", "com.evveNex");
		else
			id = getResources().getIdentifier(cityName + "_line", "raw", "com.evveNex");
		
		BitmapFactory.Options decodeOption = new BitmapFactory.Options();
		// inScaled false, with equal screen and target density, keeps the bitmap at its stored
		// pixel size, so marker coordinates map one-to-one to its pixels.
		decodeOption.inScaled = false;
		decodeOption.inScreenDensity = this.getResources().getDisplayMetrics().densityDpi;
		decodeOption.inTargetDensity = this.getResources().getDisplayMetrics().densityDpi;
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id, decodeOption);
		return bitmap;
	}
	
	/**
	 * Position of the index-th marker while the line is growing: step is distance divided by
	 * capacity along the dominant axis, and the other coordinate comes from the line. For example,
	 * start (0,0), end (200,100), direction 1 and capacity 10 give step 20, so index 3 lands at
	 * (60, 30).
	 */
	private PointF pointAt(int index) {
		PointF result;
		float x, y;
		float step = distance /capacity;
		
		if (direction == 1) { //right
		    x = lineStart.x + (index * step);
		    y = this.interpolateY(x);
		} else if (direction == -1) {
		    x = lineStart.x - (index * step);
		    y = this.interpolateY(x); 
		} else if (direction == 2) {
		    y = lineStart.y + (index * step);
		    x = this.interpolateX(y);
		} else if (direction == -2) {
		    y = lineStart.y - (index * step);
		    x = this.interpolateX(y);
		} else {
		    x = 0;
			y = 0;
		}
		result = new PointF(x, y);
		
		return result;
	}
	
	/**
	 * Paints every marker of every finished line onto the given canvas.
	 */
	private void drawStations(Canvas canvas) {
		Paint paint = new Paint();
		int lineCount, pointCount;
		ShapeBounds line;
		ScaleBuffer marker;
		if ((lines == null) || ((lineCount = lines.size()) <= 0))
			return;
		for (int i = 0; i < lineCount; i++) {
			line = (ShapeBounds)lines.get(i);
			pointCount = line.items.size();
			
			for (int j = 0; j < pointCount; j++) {
				marker = (ScaleBuffer)line.items.get(j);
				// The circle is stretched into a 12-pixel square reaching 4 pixels left of and
				// above the marker point, and 8 pixels right of and below it.
				RectF drawTarget = new RectF(marker.offsetX-4, marker.offsetY-4, marker.offsetX+8, marker.offsetY+8);
				android.graphics.Rect drawSource;
				int resId;
				Bitmap stationBitmap;
				// The color code stored for the selected slot picks the circle. Codes 0 to 5 give
				// distinct colors; 6 and any other code give black.
				switch (marker.values[colorScheme]) {
					case 0:
						resId = R.drawable.circle_red;
						break;
					case 1:
						resId = R.drawable.circle_yellow;
						break;
					case 2:
						resId = R.drawable.circle_green;
						break;
					case 3:
						resId = R.drawable.circle_sky;
						break;
					case 4:
						resId = R.drawable.circle_blue;
						break;
					case 5:
						resId = R.drawable.circle_purple;
						break;
					case 6:
						resId = R.drawable.circle_black;
						break;
					default:
						resId = R.drawable.circle_black;
						break;
				}
				// A bitmap is decoded from resources again for each marker on every redraw.
				stationBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
				drawSource = null;
				canvas.drawBitmap(stationBitmap, drawSource, drawTarget, paint);
			}
		}
	}
	
	/**
	 * Clamps a candidate matrix against the view size and baseBitmap size, then stores the result
	 * in fitMatrix as the last accepted matrix.
	 */
	private void fitMatrixToView(Matrix matrix, ImageView imageView) {
		float[] values = new float[9];
        matrix.getValues(values);
            
        float[] fitValues = new float[9];
        fitMatrix.getValues(fitValues);
        
        int vWidth = imageView.getWidth();
        int vHeight = imageView.getHeight();
        int bWidth = this.baseBitmap.getWidth();
        int bHeight = this.baseBitmap.getHeight();
        int scaledBitmapWidth = (int)(bWidth * values[Matrix.MSCALE_X]);
        // Translation is then kept between the view size minus the scaled size and 0, so a bitmap
        // larger than the view cannot be dragged far enough to show empty space at an edge.
        int scaledBitmapHeight = (int)(bHeight * values[Matrix.MSCALE_Y]);

        //prevent translate to the inside of view
        if (values[Matrix.MTRANS_X] < (vWidth - scaledBitmapWidth)) {
            values[Matrix.MTRANS_X] = (vWidth - scaledBitmapWidth);
        }
        
        if (values[Matrix.MTRANS_Y] < (vHeight - scaledBitmapHeight)) {
            values[Matrix.MTRANS_Y] = (vHeight - scaledBitmapHeight);
        }
        
        if (values[Matrix.MTRANS_X] > 0) {
            values[Matrix.MTRANS_X] = 0;
        }
        
        if (values[Matrix.MTRANS_Y] > 0) {
            values[Matrix.MTRANS_Y] = 0;
        }

        //prevent too big scaling
        if ((values[Matrix.MSCALE_X] > 10) || (values[Matrix.MSCALE_Y] > 10)) {
            // Zoom past 10x is refused by restoring scale and translation from the last accepted
            // fitMatrix.
            values[Matrix.MSCALE_X] = fitValues[Matrix.MSCALE_X];
            values[Matrix.MSCALE_Y] = fitValues[Matrix.MSCALE_Y];
            values[Matrix.MTRANS_X] = fitValues[Matrix.MTRANS_X];
            values[Matrix.MTRANS_Y] = fitValues[Matrix.MTRANS_Y];
        }
        
        //prevent too small scaling
        if ((bWidth <= vWidth) && (bHeight <= vHeight)) {
            // A bitmap that fits the view at its own size is never shown below 1x.
            if (values[Matrix.MSCALE_X] < 1) {
                values[Matrix.MSCALE_X] = 1;
            }
            if (values[Matrix.MSCALE_Y] < 1) {
                values[Matrix.MSCALE_Y] = 1;
            }
        } else if ((scaledBitmapWidth < vWidth) && (scaledBitmapHeight < vHeight)) {
            // A larger bitmap zoomed out below the view in both dimensions is scaled to fill by
            // its longer side, then shrunk if the other side overflows. For example, a 1000x600
            // bitmap at 0.3 in a 480x800 view becomes 480/1000 = 0.48, giving 480x288.
            boolean vertical = false;
            if (bWidth < bHeight) {
                vertical = true;
            }
            
            if (!vertical) {
                values[Matrix.MSCALE_Y] = values[Matrix.MSCALE_X] = (float)vWidth/(float)bWidth;
            }
            
            if (vertical) {
                values[Matrix.MSCALE_Y] = values[Matrix.MSCALE_X] = (float)vHeight/(float)bHeight;
            }
            
            scaledBitmapWidth = (int)(bWidth * values[Matrix.MSCALE_X]);
            scaledBitmapHeight = (int)(bHeight * values[Matrix.MSCALE_Y]);
            
            if (scaledBitmapWidth > vWidth) {
                values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float)vWidth/(float)bWidth;
            }
            
            if (scaledBitmapHeight > vHeight) {
                values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float)vHeight/(float)bHeight;
            }
        }

        //center
        scaledBitmapWidth = (int)(bWidth * values[Matrix.MSCALE_X]);
        // Sizes are recomputed after any rescale, and each dimension still smaller than the view
        // is centered. For example, 288 high in an 800 view gives a y offset of 400 - 144 = 256.
        scaledBitmapHeight = (int)(bHeight * values[Matrix.MSCALE_Y]);
        if (scaledBitmapWidth < vWidth) {
            values[Matrix.MTRANS_X] = (vWidth/2.0f) - (scaledBitmapWidth/2.0f);
        }
        if (scaledBitmapHeight < vHeight) {
            values[Matrix.MTRANS_Y] = (vHeight/2.0f) - (scaledBitmapHeight/2.0f);
        }
        
        matrix.setValues(values);
        fitMatrix.set(matrix);
	}
	
	/**
	 * Clamps drawMatrix, then clears the translation and refits using the drawable's intrinsic
	 * size rather than baseBitmap's.
	 */
	private void fitImage() {
		this.fitMatrixToView(this.drawMatrix, this);
		this.setImageMatrix(this.drawMatrix);
		
		float[] values = new float[9];
        this.drawMatrix.getValues(values);
        
        int vWidth = this.getWidth();
        int vHeight = this.getHeight();
        Drawable drawable = this.getDrawable();
        
        // Without a drawable, only the clamp above has been applied.
        if (drawable == null)
        {
            return;
        }
        
        int iWidth = drawable.getIntrinsicWidth();
        int iHeight = drawable.getIntrinsicHeight();
        values[Matrix.MTRANS_X] = 0;
        values[Matrix.MTRANS_Y] = 0;
       
        //shrink to fit when larger than the view
        if ((iWidth > vWidth) || (iHeight > vHeight)) {
            // A drawable larger than the view in either dimension is scaled to fit entirely: first
            // by its longer side, then by whichever side still overflows. A smaller drawable keeps
            // the clamped scale.
            boolean vertical = false;
            if (iWidth < iHeight) {
                vertical = true;
            }
            
            if (!vertical) {
                values[Matrix.MSCALE_Y] = values[Matrix.MSCALE_X] = (float)vWidth/(float)iWidth;
            }
            
            if (vertical) {
                values[Matrix.MSCALE_Y] = values[Matrix.MSCALE_X] = (float)vHeight/(float)iHeight;
            }
            
            int scaledIntrinsicWidth = (int)(iWidth * values[Matrix.MSCALE_X]);
            int scaledIntrinsicHeight = (int)(iHeight * values[Matrix.MSCALE_Y]);
            
            if (scaledIntrinsicWidth > vWidth) {
                values[Matrix.MSCALE_Y] = values[Matrix.MSCALE_X] = (float)vWidth/(float)iWidth;
            }
            
            if (scaledIntrinsicHeight > vHeight) {
                values[Matrix.MSCALE_Y] = values[Matrix.MSCALE_X] = (float)vHeight/(float)iHeight;
            }
        }
        
        
        //center
        int scaledIntrinsicWidth = (int)(iWidth * values[Matrix.MSCALE_X]);
        int scaledIntrinsicHeight = (int)(iHeight * values[Matrix.MSCALE_Y]);
        
        if (scaledIntrinsicWidth < vWidth) {
            values[Matrix.MTRANS_X] = (vWidth/2.0f) - (scaledIntrinsicWidth/2.0f);
        }
        if (scaledIntrinsicHeight < vHeight) {
            values[Matrix.MTRANS_Y] = (vHeight/2.0f) - (scaledIntrinsicHeight/2.0f);
        }
        
        this.drawMatrix.setValues(values);
        this.setImageMatrix(this.drawMatrix);
	}
	
	/**
	 * Rebuilds canvasBitmap from scratch. The base map goes first, which erases earlier markers,
	 * then the finished lines, then the line still growing.
	 */
	private void redrawCanvas() {
		Canvas canvas = new Canvas(canvasBitmap);
		Paint paint = new Paint();
		canvas.drawBitmap(baseBitmap, 0f, 0f, paint);
		drawStations(canvas);
		if (currentLine != null) {
			int pointCount = currentLine.items.size();
			ScaleBuffer marker;
			if ((pointCount|0) < 0)
				return;
			for (int i = 0; i < pointCount; i++) {
				marker = (ScaleBuffer)currentLine.items.get(i);
				RectF drawTarget = new RectF(marker.offsetX-4, marker.offsetY-4, marker.offsetX+8, marker.offsetY+8);
				android.graphics.Rect drawSource;
				int resId;
				Bitmap stationBitmap;
				// Same mapping from color codes to circles as in drawStations.
				switch (marker.values[colorScheme]) {
					case 0:
						resId = R.drawable.circle_red;
						break;
					case 1:
						resId = R.drawable.circle_yellow;
						break;
					case 2:
						resId = R.drawable.circle_green;
						break;
					case 3:
						resId = R.drawable.circle_sky;
						break;
					case 4:
						resId = R.drawable.circle_blue;
						break;
					case 5:
						resId = R.drawable.circle_purple;
						break;
					case 6:
						resId = R.drawable.circle_black;
						break;
					default:
						resId = R.drawable.circle_black;
						break;
				}
				stationBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
				drawSource = null;
				canvas.drawBitmap(stationBitmap, drawSource, drawTarget, paint);
			}
			// postInvalidate may be called from any thread, unlike invalidate. It is reached only
			// while a line is growing, so the other callers post their own.
			postInvalidate();
		}
	}
	
	/**
	 * Drops all finished lines and reloads the map for the current city and line, giving a fresh
	 * mutable copy to draw on.
	 */
	public final void reloadBitmap() {
		this.lines = null;
		this.lines = new ArrayList();
		
		// The old bitmaps are recycled to free their pixel memory before the replacements are
		// decoded.
		this.baseBitmap.recycle();
		this.baseBitmap = null;
		this.baseBitmap = loadLineBitmap(cityName, Integer.toString(this.lineNumber));
		
		this.canvasBitmap.recycle();
		this.canvasBitmap = null;
		this.canvasBitmap = this.baseBitmap.copy(this.baseBitmap.getConfig(), true);
		
		this.invalidate();
	}
	
	/**
	 * Records the segment start in bitmap pixels for the next startAnimation.
	 */
	public final void setStart(int xValue, int yValue) {
		this.startX = xValue;
		this.startY = yValue;
	}
	
	public final void setDataPool(globalDataPool dataPool) {
		this.dataPool = dataPool;
	}
	
	/**
	 * Switches city and line and reloads the map. Unlike reloadBitmap, it keeps lines, which are
	 * painted onto the new map at the next redraw.
	 */
	public final void setLine(String scaleValue, String nameValue, int numberValue) {
		this.cityName = scaleValue;
		this.lineLabel = nameValue;
		this.lineNumber = numberValue;
		
		this.baseBitmap.recycle();
		this.baseBitmap = null;
		this.baseBitmap = loadLineBitmap(cityName, Integer.toString(this.lineNumber));
		
		this.canvasBitmap.recycle();
		this.canvasBitmap = null;
		this.canvasBitmap = this.baseBitmap.copy(this.baseBitmap.getConfig(), true);
		
		this.invalidate();
	}	
	 
	/**
	 * Must follow setStart, setEnd and setDataPool. It builds the new segment, derives direction
	 * and distance, then starts the worker thread.
	 */
	public final void startAnimation() {
		float[] values = new float[9];
        this.drawMatrix.getValues(values);
        
		this.currentLine = new ShapeBounds(this);
		this.currentLine.left = this.startX;
		this.currentLine.top = this.startY;
		this.currentLine.right = this.endX;
		this.currentLine.bottom = this.endY;
		// determine direction.
		if (Math.abs(this.currentLine.left - this.currentLine.right) > Math.abs(this.currentLine.top - this.currentLine.bottom)) {
			// The axis with the larger change wins, and ties go vertical. For example, (100,50) to
			// (20,80) has an x change of 80 against 30; left minus right is 80, which is >= 0, so
			// direction is -1 and distance is 80.
			if ((this.currentLine.left - this.currentLine.right) >= 0)
				this.direction = -1;
			else
				this.direction = 1;
			this.distance = Math.abs(this.currentLine.left - this.currentLine.right);
		} else {
			if ((this.currentLine.top - this.currentLine.bottom) >= 0)
				this.direction = -2;
			else
				this.direction = 2;
			this.distance = Math.abs(this.currentLine.top - this.currentLine.bottom);
		}
		
		// A daemon thread, so it does not keep the process alive. It runs workerTask, built in the
		// constructor.
		this.drawThread = new Thread(null, workerTask, "Background");
		this.drawThread.setDaemon(true);
		this.drawThread.start();
	}
	
	/**
	 * Records the segment end for the next startAnimation.
	 */
	public final void setEnd(int xValue, int yValue) {
		this.endX = xValue;
		this.endY = yValue;
	}
	
	/**
	 * Blocks the caller, checking every 100 ms, until generationDone is set. It then clears the
	 * flag so the next call waits for the next line.
	 */
	public final void waitUntilDone() {
		while (this.generationDone == false) {
			SystemClock.sleep(100);
		}
		this.generationDone = false;
	}
	
	/**
	 * Needs currentLine, which startAnimation creates. Each pass adds one marker; after
	 * stopRequested turns true, it spreads the markers, files the line and sets generationDone. If
	 * the flag is already true at entry, an empty line is filed.
	 */
	public final void runSimulation() {
		while (DrawSubwayEstimateActivity.stopRequested == false) {
			// get color scheme.
			colorScheme = dataPool.getColorScheme();
			// classify each sample into its color level.
			EstimateState sample;
			ScaleBuffer marker;
			PointF point;
			
			
			// Each slot reading falls into the first matching band: band 0 is at or above min(0),
			// bands 1 to 5 run from min(i) inclusive to max(i) exclusive, and band 6 is below
			// max(6). For example, with min(0) = 100 and band 1 from 40 to 100, a reading of 120
			// takes color(0) and 50 takes color(1).
			sample = new EstimateState(this);
			// Slot 0 is classified from a fixed reading of 0.
			sample.offset = 0;
			if (sample.offset >= dataPool.getSlot0Min(0))
				slotValues[0] = dataPool.getSlot0Color(0);
			else if (dataPool.getSlot0Min(1) <= sample.offset && sample.offset < dataPool.getSlot0Max(1))
				slotValues[0] = dataPool.getSlot0Color(1);
			else if (dataPool.getSlot0Min(2) <= sample.offset && sample.offset < dataPool.getSlot0Max(2))
				slotValues[0] = dataPool.getSlot0Color(2);
			else if (dataPool.getSlot0Min(3) <= sample.offset && sample.offset < dataPool.getSlot0Max(3))
				slotValues[0] = dataPool.getSlot0Color(3);
			else if (dataPool.getSlot0Min(4) <= sample.offset && sample.offset < dataPool.getSlot0Max(4))
				slotValues[0] = dataPool.getSlot0Color(4);
			else if (dataPool.getSlot0Min(5) <= sample.offset && sample.offset < dataPool.getSlot0Max(5))
				slotValues[0] = dataPool.getSlot0Color(5);
			else if (sample.offset < dataPool.getSlot0Max(6))
				slotValues[0] = dataPool.getSlot0Color(6);
			
			sample = new EstimateState(this);
			// Slots 1 and 2 use live readings from dataPool. Slots 3 to 8 below use a fixed 0,
			// like slot 0.
			sample.offset = dataPool.getSlot1Value();
			if (sample.offset >= dataPool.getSlot1Min(0))
			slotValues[1] = dataPool.getSlot1Color(0);
				else if (dataPool.getSlot1Min(1) <= sample.offset && sample.offset < dataPool.getSlot1Max(1))
					slotValues[1] = dataPool.getSlot1Color(1);
				else if (dataPool.getSlot1Min(2) <= sample.offset && sample.offset < dataPool.getSlot1Max(2))
					slotValues[1] = dataPool.getSlot1Color(2);
				else if (dataPool.getSlot1Min(3) <= sample.offset && sample.offset < dataPool.getSlot1Max(3))
					slotValues[1] = dataPool.getSlot1Color(3);
				else if (dataPool.getSlot1Min(4) <= sample.offset && sample.offset < dataPool.getSlot1Max(4))
					slotValues[1] = dataPool.getSlot1Color(4);
				else if (dataPool.getSlot1Min(5) <= sample.offset && sample.offset < dataPool.getSlot1Max(5))
					slotValues[1] = dataPool.getSlot1Color(5);
				else if (sample.offset < dataPool.getSlot1Max(6))
					slotValues[1] = dataPool.getSlot1Color(6);
				
			sample = new EstimateState(this);
			sample.offset = dataPool.getSlot2Value();
			if (sample.offset >= dataPool.getSlot2Min(0))
			slotValues[2] = dataPool.getSlot2Color(0);
			else if (dataPool.getSlot2Min(1) <= sample.offset && sample.offset < dataPool.getSlot2Max(1))
				slotValues[2] = dataPool.getSlot2Color(1);
			else if (dataPool.getSlot2Min(2) <= sample.offset && sample.offset < dataPool.getSlot2Max(2))
				slotValues[2] = dataPool.getSlot2Color(2);
			else if (dataPool.getSlot2Min(3) <= sample.offset && sample.offset < dataPool.getSlot2Max(3))
				slotValues[2] = dataPool.getSlot2Color(3);
			else if (dataPool.getSlot2Min(4) <= sample.offset && sample.offset < dataPool.getSlot2Max(4))
				slotValues[2] = dataPool.getSlot2Color(4);
			else if (dataPool.getSlot2Min(5) <= sample.offset && sample.offset < dataPool.getSlot2Max(5))
				slotValues[2] = dataPool.getSlot2Color(5);
			else if (sample.offset < dataPool.getSlot2Max(6))
				slotValues[2] = dataPool.getSlot2Color(6);
			
			sample.offset = 0;
			if (sample.offset >= dataPool.getSlot3Min(0))
			slotValues[3] = dataPool.getSlot3Color(0);
			else if (dataPool.getSlot3Min(1) <= sample.offset && sample.offset < dataPool.getSlot3Max(1))
				slotValues[3] = dataPool.getSlot3Color(1);
			else if (dataPool.getSlot3Min(2) <= sample.offset && sample.offset < dataPool.getSlot3Max(2))
				slotValues[3] = dataPool.getSlot3Color(2);
			else if (dataPool.getSlot3Min(3) <= sample.offset && sample.offset < dataPool.getSlot3Max(3))
				slotValues[3] = dataPool.getSlot3Color(3);
			else if (dataPool.getSlot3Min(4) <= sample.offset && sample.offset < dataPool.getSlot3Max(4))
				slotValues[3] = dataPool.getSlot3Color(4);
			else if (dataPool.getSlot3Min(5) <= sample.offset && sample.offset < dataPool.getSlot3Max(5))
				slotValues[3] = dataPool.getSlot3Color(5);
			else if (sample.offset < dataPool.getSlot3Max(6))
				slotValues[3] = dataPool.getSlot3Color(6);
			
			sample.offset = 0;
			if (sample.offset >= dataPool.getSlot4Min(0))
			slotValues[4] = dataPool.getSlot4Color(0);
			else if (dataPool.getSlot4Min(1) <= sample.offset && sample.offset < dataPool.getSlot4Max(1))
				slotValues[4] = dataPool.getSlot4Color(1);
			else if (dataPool.getSlot4Min(2) <= sample.offset && sample.offset < dataPool.getSlot4Max(2))
				slotValues[4] = dataPool.getSlot4Color(2);
			else if (dataPool.getSlot4Min(3) <= sample.offset && sample.offset < dataPool.getSlot4Max(3))
				slotValues[4] = dataPool.getSlot4Color(3);
			else if (dataPool.getSlot4Min(4) <= sample.offset && sample.offset < dataPool.getSlot4Max(4))
				slotValues[4] = dataPool.getSlot4Color(4);
			else if (dataPool.getSlot4Min(5) <= sample.offset && sample.offset < dataPool.getSlot4Max(5))
				slotValues[4] = dataPool.getSlot4Color(5);
			else if (sample.offset < dataPool.getSlot4Max(6))
				slotValues[4] = dataPool.getSlot4Color(6);
			
			sample.offset = 0;
			if (sample.offset >= dataPool.getSlot5Min(0))
			slotValues[5] = dataPool.getSlot5Color(0);
			else if (dataPool.getSlot5Min(1) <= sample.offset && sample.offset < dataPool.getSlot5Max(1))
				slotValues[5] = dataPool.getSlot5Color(1);
			else if (dataPool.getSlot5Min(2) <= sample.offset && sample.offset < dataPool.getSlot5Max(2))
				slotValues[5] = dataPool.getSlot5Color(2);
			else if (dataPool.getSlot5Min(3) <= sample.offset && sample.offset < dataPool.getSlot5Max(3))
				slotValues[5] = dataPool.getSlot5Color(3);
			else if (dataPool.getSlot5Min(4) <= sample.offset && sample.offset < dataPool.getSlot5Max(4))
				slotValues[5] = dataPool.getSlot5Color(4);
			else if (dataPool.getSlot5Min(5) <= sample.offset && sample.offset < dataPool.getSlot5Max(5))
				slotValues[5] = dataPool.getSlot5Color(5);
			else if (sample.offset < dataPool.getSlot5Max(6))
				slotValues[5] = dataPool.getSlot5Color(6);
			
			sample.offset = 0;
			if (sample.offset >= dataPool.getSlot6Min(0))
			slotValues[6] = dataPool.getSlot6Color(0);
			else if (dataPool.getSlot6Min(1) <= sample.offset && sample.offset < dataPool.getSlot6Max(1))
				slotValues[6] = dataPool.getSlot6Color(1);
			else if (dataPool.getSlot6Min(2) <= sample.offset && sample.offset < dataPool.getSlot6Max(2))
				slotValues[6] = dataPool.getSlot6Color(2);
			else if (dataPool.getSlot6Min(3) <= sample.offset && sample.offset < dataPool.getSlot6Max(3))
				slotValues[6] = dataPool.getSlot6Color(3);
			else if (dataPool.getSlot6Min(4) <= sample.offset && sample.offset < dataPool.getSlot6Max(4))
				slotValues[6] = dataPool.getSlot6Color(4);
			else if (dataPool.getSlot6Min(5) <= sample.offset && sample.offset < dataPool.getSlot6Max(5))
				slotValues[6] = dataPool.getSlot6Color(5);
			else if (sample.offset < dataPool.getSlot6Max(6))
				slotValues[6] = dataPool.getSlot6Color(6);
			
			sample.offset = 0;
			if (sample.offset >= dataPool.getSlot7Min(0))
			slotValues[7] = dataPool.getSlot7Color(0);
			else if (dataPool.getSlot7Min(1) <= sample.offset && sample.offset < dataPool.getSlot7Max(1))
				slotValues[7] = dataPool.getSlot7Color(1);
			else if (dataPool.getSlot7Min(2) <= sample.offset && sample.offset < dataPool.getSlot7Max(2))
				slotValues[7] = dataPool.getSlot7Color(2);
			else if (dataPool.getSlot7Min(3) <= sample.offset && sample.offset < dataPool.getSlot7Max(3))
				slotValues[7] = dataPool.getSlot7Color(3);
			else if (dataPool.getSlot7Min(4) <= sample.offset && sample.offset < dataPool.getSlot7Max(4))
				slotValues[7] = dataPool.getSlot7Color(4);
			else if (dataPool.getSlot7Min(5) <= sample.offset && sample.offset < dataPool.getSlot7Max(5))
				slotValues[7] = dataPool.getSlot7Color(5);
			else if (sample.offset < dataPool.getSlot7Max(6))
				slotValues[7] = dataPool.getSlot7Color(6);
			
			sample.offset = 0;
			if (sample.offset >= dataPool.getSlot8Min(0))
			slotValues[8] = dataPool.getSlot8Color(0);
			else if (dataPool.getSlot8Min(1) <= sample.offset && sample.offset < dataPool.getSlot8Max(1))
				slotValues[8] = dataPool.getSlot8Color(1);
			else if (dataPool.getSlot8Min(2) <= sample.offset && sample.offset < dataPool.getSlot8Max(2))
				slotValues[8] = dataPool.getSlot8Color(2);
			else if (dataPool.getSlot8Min(3) <= sample.offset && sample.offset < dataPool.getSlot8Max(3))
				slotValues[8] = dataPool.getSlot8Color(3);
			else if (dataPool.getSlot8Min(4) <= sample.offset && sample.offset < dataPool.getSlot8Max(4))
				slotValues[8] = dataPool.getSlot8Color(4);
			else if (dataPool.getSlot8Min(5) <= sample.offset && sample.offset < dataPool.getSlot8Max(5))
				slotValues[8] = dataPool.getSlot8Color(5);
			else if (sample.offset < dataPool.getSlot8Max(6))
				slotValues[8] = dataPool.getSlot8Color(6);
			
			int[] values = this.slotValues;
			// Values are copied element by element because slotValues is overwritten on every
			// pass; sharing the array would recolor every earlier marker.
			marker = new ScaleBuffer(this);
			for (int i=0;i<values.length;i++) {
				marker.values[i] = values[i];
			}
			
			this.lineStart.x = (float) this.currentLine.left;
			this.lineStart.y = (float) this.currentLine.top;
			this.lineEnd.x = (float) this.currentLine.right;
			this.lineEnd.y = (float) this.currentLine.bottom;			
			// The new marker goes at an index equal to the current count, one step past the
			// previous marker.
			point = this.pointAt(this.currentLine.items.size());
			marker.offsetX = point.x;
			marker.offsetY = point.y;
			this.currentLine.items.add(marker);
			
			// Once more than 90% of capacity is used, capacity grows and every marker is re-placed
			// with the smaller step. From capacity 10, the tenth marker gives 10/10 > 0.9, so
			// capacity becomes 11 and markers sit at multiples of distance/11.
			if ((float)this.currentLine.items.size()/ this.capacity > 0.9) {
			   // reallocate 10% more.
			   ArrayList items = (ArrayList) this.currentLine.items.clone();
			   Iterator iter = items.iterator();
			   this.currentLine.items.clear();
			   // The 10% growth is truncated, so capacity grows by 1 per step until it reaches 20.
			   this.capacity += (int)(this.capacity * 0.1);
			   this.lineStart.x = (float) this.currentLine.left;
			   this.lineStart.y = (float) this.currentLine.top;
			   this.lineEnd.x = (float) this.currentLine.right;
			   this.lineEnd.y = (float) this.currentLine.bottom;
			   int index = 0;
			   while (iter.hasNext()) {
				   marker = (ScaleBuffer) iter.next();
			       point = this.pointAt(index);
			       marker.offsetX = point.x;
			       marker.offsetY = point.y;
			       this.currentLine.items.add(marker);
			       index++;
			   }
			}
			
			// render the line with updated marker.
			this.redrawCanvas();
			this.postInvalidate();
			// Paces the growth at one marker per second.
			SystemClock.sleep(1000);
		}
		// spread the markers evenly over the whole line.
		int caps = this.currentLine.items.size();
		int caIndex = 0;
		ArrayList items = (ArrayList) this.currentLine.items.clone();
		Iterator iter = items.iterator();
		
		this.currentLine.items.clear();		
		this.lineStart.x = (float) this.currentLine.left;
		this.lineStart.y = (float) this.currentLine.top;
		this.lineEnd.x = (float) this.currentLine.right;
		this.lineEnd.y = (float) this.currentLine.bottom;
		
		// A zero distance puts every marker at (0, 0), the bitmap's corner.
		while (iter.hasNext()) {
			ScaleBuffer marker = (ScaleBuffer) iter.next();
			PointF point;
			// rebuild point
			if (this.distance == 0) {
				point = new PointF();
				point.x = 0;
				point.y = 0;
			} else {
				float x, y;
				// A single marker gets an offset of 0 and stays at the start, which avoids
				// dividing by zero.
				float offset = (caps > 1) ? this.distance / (caps-1) : 0;
				if (this.direction == 1) { //right
				    x = this.lineStart.x + (caIndex * offset);
				    y = this.interpolateY(x);
				} else if (this.direction == -1) {
				    x = this.lineStart.x - (caIndex * offset);
				    y = this.interpolateY(x); 
				} else if (this.direction == 2) {
				    y = this.lineStart.y + (caIndex * offset);
				    x = this.interpolateX(y);
				} else if (this.direction == -2) {
				    y = this.lineStart.y - (caIndex * offset);
				    x = this.interpolateX(y);
				} else {
				    x = 0;
					y = 0;
				}
				point = new PointF(x, y);
			}
			marker.offsetX = point.x;
			marker.offsetY = point.y;
			this.currentLine.items.add(marker);
			caIndex++;
		}
		
		// Moving the line into lines and clearing currentLine lets drawStations paint it.
		// redrawCanvas then skips its own postInvalidate, so one is posted below.
		this.lines.add(this.currentLine);
		this.currentLine = null;
		
		// render the line with updated marker.
		this.redrawCanvas();
		this.postInvalidate();
		// Set once the line has been spread, stored and redrawn.
		this.generationDone = true;
	}

	/**
	 * Rereads which slot drives the colors and repaints every marker using it.
	 */
	public final void refreshColorScheme() {
		colorScheme = dataPool.getColorScheme();
		redrawCanvas();
		postInvalidate();
	}

		
	
	/**
	 * Draws the marked-up copy through drawMatrix without calling super.onDraw. The ImageView's
	 * drawable is therefore never painted and only feeds fitImage's size checks.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint;
		paint = new Paint();
		canvas.drawBitmap(canvasBitmap, this.drawMatrix, paint);
	}

	/**
	 * Fits once, on the first layout after an image is set, when the view's width and height are
	 * known.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (this.needsFit == false) {
			this.fitImage();
			this.needsFit = true;
		}
	}

	/**
	 * Drags and pinches rebuild drawMatrix from savedMatrix plus the total change since the
	 * gesture began, so repeated move events do not pile up error. Every event then passes through
	 * fitMatrixToView.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		ImageView imageView = (ImageView)view;
		
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				savedMatrix.set(drawMatrix);
				downPoint.set(event.getX(), event.getY());
				touchMode = 1;
				Log.i("MAPVIEW", "MotionEvent.ACTION_DOWN");
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				if (touchMode == 1) {
					this.startPinchDistance = spacing(event);
					// A pinch starts only when the fingers are more than 10 pixels apart, keeping
					// the later scale division away from tiny divisors.
					if (this.startPinchDistance > 10f) {
						savedMatrix.set(this.drawMatrix);
						pinchMidPoint.set((event.getX(0) + event.getX(1))/2, (event.getY(0) + event.getY(1))/2);
						touchMode = 2;
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				// After any finger lifts, a remaining finger does nothing until a new down event.
				touchMode = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				if (touchMode == 1) {
					this.drawMatrix.set(savedMatrix);
					this.drawMatrix.postTranslate(event.getX() - downPoint.x, event.getY() - downPoint.y);
				} else if (touchMode == 2) {
					float newDistance = spacing(event);
					if (newDistance > 10f) {
						this.drawMatrix.set(savedMatrix);
						// For example, fingers that started 100 pixels apart and are now 150 apart
						// give a 1.5x zoom about their starting midpoint.
						float scale = (newDistance / this.startPinchDistance);
						this.drawMatrix.postScale(scale, scale, pinchMidPoint.x, pinchMidPoint.y);
					}
				}
				break;
		}
		this.fitMatrixToView(this.drawMatrix, imageView);
		imageView.setImageMatrix(this.drawMatrix);
		// Returning true consumes the event, so the rest of the gesture is delivered here.
		return true;
	}

	/**
	 * Each image setter clears needsFit and fits at once, so that onLayout fits again once the
	 * view has its size.
	 */
	@Override
    public void setImageBitmap(Bitmap bitmap)
    {
        super.setImageBitmap(bitmap);
        
        needsFit = false;
        this.fitImage();
    }
    
    @Override
    public void setImageDrawable(Drawable drawable)
    {
        super.setImageDrawable(drawable);
        
        needsFit = false;
        this.fitImage();
    }
    
    @Override
    public void setImageResource(int resourceId)
    {
        super.setImageResource(resourceId);
        
        needsFit = false;
        this.fitImage();
    }
}
