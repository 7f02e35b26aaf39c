/*
 * Shows a floor-plan bitmap with a walked route drawn on it, lets the user pan and pinch-zoom it,
 * and steps through the route one segment at a time while an AnimationThread started here runs
 * alongside. loadRoute reads a route file from external storage and, through loadMapData, an
 * optional map file. It builds route points and the segments between consecutive points, and
 * redrawMap bakes the map shapes and route lines into the bitmaps kept by BitmapHolder. moveNext
 * and moveToEnd advance routeIndex and report segment endpoints with timestamps to the shared
 * globalDataPool, which setDataPool must supply before any route is loaded. redrawEstimate
 * repaints the finished segments, and onDraw paints the composited bitmap through the matrix that
 * onTouch and fitMatrix keep clamped and centered.
 */
package com.evveNex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class DrawEstimateView extends ImageView implements View.OnTouchListener {
	/**
	 * Index into estimatedRoutes of the segment being walked; -1 means no segment has started, and
	 * moveNext raises it by one per step.
	 */
	public int routeIndex;

	/**
	 * Coordinates of the current segment's start point, filled in by moveNext and sent to the data
	 * pool.
	 */
	public double startX;

	public double startY;
	/**
	 * Coordinates of the current segment's end point, filled in by moveToEnd.
	 */
	public double endX;
	public double endY;
	public String routeFileName;
	public long sampleTimeA;
	public long sampleTimeB;
	public static boolean drawingEnabled;

	public static boolean logEnabled;

	public static Context appContext;

	/**
	 * Static, so it is shared by every instance: the constructor sets it, and the next loadRoute
	 * clears it instead of rebuilding state the constructor just built.
	 */
	private static boolean initialized;

	/**
	 * Six display labels, filled in by the static initializer at the end of the class.
	 */
	static final String[] callTypeNames;

	/**
	 * ShapeItems parsed from the map file, one per line after its background line.
	 */
	ArrayList mapObjects;

	/**
	 * ShapeItems parsed from the route file, in file order.
	 */
	ArrayList routePoints;

	/**
	 * SegmentPoints built from each pair of consecutive route points, so N points give N-1
	 * segments.
	 */
	ArrayList estimatedRoutes;

	/**
	 * Live display transform used by onDraw; savedMatrix holds a snapshot taken at the start of a
	 * gesture, and baseMatrix holds the last transform fitMatrix accepted.
	 */
	private Matrix matrix;

	private Matrix savedMatrix;

	private Matrix baseMatrix;

	private PointF touchStart;

	private PointF pinchCenter;

	private PointF lastPoint;

	/**
	 * Finger spacing at the moment a pinch began; each move's zoom factor is the current spacing
	 * divided by this value.
	 */
	private float pinchDistance;

	/**
	 * Gesture state: 1 drags, 2 pinch-zooms, 0 ignores moves until the next touch-down.
	 */
	private int touchMode;

	public static boolean debugFlag = false;

	private boolean matrixFitted;

	Random random;

	int sampleCounter;

	AnimationThread routeTimer;

	int signalValue;

	/**
	 * One value per indicator, nine in all, chosen by updateIndicatorValues from the data pool's
	 * range tables.
	 */
	int indicatorValues[];

	String mapName;

	String backgroundPath;

	String routeFileLine;

	globalDataPool dataPool;

	Context context;

	private boolean hasRoute;

	private String routeName;

	/**
	 * Gets message 0 from moveToEnd once the last segment is finished.
	 */
	Handler handler;

	public DrawEstimateView(Context context) {
		this(context, null);
	}

	public DrawEstimateView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Every field is reset here, and the touch listener is set up, before the background is loaded
	 * and the timer thread starts. The timer receives this view, so the lists and bitmaps must
	 * already exist when it begins.
	 */
	public DrawEstimateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		routeIndex = -1;
		startX = 0.0D;
		startY = 0.0D;
		endX = 0.0D;
		endY = 0.0D;
		routeFileName = "default.route";
		sampleTimeA = 0L;
		sampleTimeB = 0L;
		mapObjects = new ArrayList();
		routePoints = new ArrayList();
		estimatedRoutes = new ArrayList();
		matrix = new Matrix();
		savedMatrix = new Matrix();
		baseMatrix = new Matrix();
		touchStart = new PointF();
		pinchCenter = new PointF();
		lastPoint = new PointF();
		pinchDistance = 1.0F;
		touchMode = 1;
		matrixFitted = false;
		random = null;
		sampleCounter = 0;
		routeTimer = null;
		signalValue = 0;
		indicatorValues = new int[9];
		backgroundPath = null;
		routeFileLine = null;
		hasRoute = false;
		routeName = "";
		handler = new EstimateDrawHandler(this);
		// Tells the first loadRoute call that construction has already built fresh state, so that
		// call skips the reset.
		initialized = true;
		this.context = context;
		mapObjects.clear();
		routePoints.clear();
		estimatedRoutes.clear();
		setOnTouchListener(this);
		setScaleType(android.widget.ImageView.ScaleType.MATRIX);
		// Loads the bundled background, converts it to the RGB565 working copy, and shows it.
		// setImageBitmap then fits the matrix, possibly before the view has a size, so onLayout
		// fits it again.
		BitmapHolder.loadResource(getResources(), R.drawable.background);
		BitmapHolder.setRgb565Image(BitmapHolder.getImage());
		setImageBitmap(BitmapHolder.getRgb565Image());
		random = new Random();
		routeTimer = new AnimationThread(this);
		routeTimer.start();
		routeTimer.updatePoints();
	}

	/**
	 * Euclidean distance between the first two pointers. It is only called for pointer-down and
	 * move events in pinch mode, where at least two pointers exist.
	 */
	private static float spacing(MotionEvent motionevent) {
		float f = motionevent.getX(0) - motionevent.getX(1);
		float f1 = motionevent.getY(0) - motionevent.getY(1);
		return FloatMath.sqrt(f * f + f1 * f1);
	}

	/**
	 * Corrects a proposed transform in place and records it as baseMatrix. Values 0 and 4 are the
	 * x and y scales, and values 2 and 5 are the x and y translations.
	 */
	private void fitMatrix(Matrix matrix1, ImageView imageview) {
		float af[] = new float[9];
		matrix1.getValues(af);
		float af1[] = new float[9];
		baseMatrix.getValues(af1);
		int i = imageview.getWidth();
		int j = imageview.getHeight();
		// With no drawable there is nothing to clamp, and baseMatrix keeps its previous value.
		if (imageview.getDrawable() == null)
			return;
		int k = BitmapHolder.width;
		int l = BitmapHolder.height;
		int i1 = 0;
		// Size of the bitmap at the proposed scale, used by the edge clamps below.
		int j1 = (int) ((float) k * af[0]);
		int k1 = (int) ((float) l * af[4]);
		float f = af[2];
		// Keep the right and bottom edges from pulling inside the view: a translation may not go
		// below view size minus scaled size. For example, with a 1080-wide view and a 2000-wide
		// scaled image, the x translation stays at or above -920.
		if (f < (float) (i - j1))
			af[2] = i - j1;
		float f1 = af[5];
		if (f1 < (float) (j - k1))
			af[5] = j - k1;
		float f2 = af[2];
		// Keep the left and top edges from moving past the view origin.
		if (f2 > 0.0F)
			af[2] = 0.0F;
		float f3 = af[5];
		if (f3 > 0.0F)
			af[5] = 0.0F;
		float f4 = af[0];
		// Zoomed in too far: fall back to the last accepted matrix
		if (f4 > 10F || af[4] > 10F) {
			af[0] = af1[0];
			af[4] = af1[4];
			af[2] = af1[2];
			af[5] = af1[5];
		}
		// An image larger than the view in either dimension that has shrunk smaller than the view
		// in both is refitted. The width is fitted unless the image is taller than wide; if that
		// still overflows, the other dimension decides. For a 2000x1500 bitmap in a 1080x1920
		// view, the scale becomes 0.54 and the scaled height is 810.
		if (k > i || l > j) {
			if (j1 < i && k1 < j) {
				if (k < l)
					i1 = 1;
				if (i1 == 0)
					af[0] = af[4] = (float) i / (float) k;
				if (i1 == 1)
					af[0] = af[4] = (float) j / (float) l;
				int l1 = (int) ((float) k * af[0]);
				int i2 = (int) ((float) l * af[4]);
				if (l1 > i)
					af[0] = af[4] = (float) i / (float) k;
				if (i2 > j)
					af[0] = af[4] = (float) j / (float) l;
			}
		} else {
			// An image that already fits the view is never shown below its natural size.
			float f5 = af[0];
			if (f5 < 1.0F)
				af[0] = 1.0F;
			float f6 = af[4];
			if (f6 < 1.0F)
				af[4] = 1.0F;
		}
		int j2 = (int) ((float) k * af[0]);
		int k2 = (int) ((float) l * af[4]);
		// Center any dimension narrower than the view. In the 2000x1500 example, the 810 px height
		// in a 1920 px view gives a y translation of 960 - 405 = 555.
		if (j2 < i)
			af[2] = (float) i / 2F - (float) j2 / 2F;
		if (k2 < j)
			af[5] = (float) j / 2F - (float) k2 / 2F;
		matrix1.setValues(af);
		// Saving the result gives the zoom-limit check above a transform to fall back to on the
		// next gesture.
		baseMatrix.set(matrix1);
	}

	/**
	 * Must be called before loadRoute, updateIndicatorValues, moveNext or moveToEnd, because each
	 * of them reads or writes the pool.
	 */
	public final void setDataPool(globalDataPool globaldatapool, Context context1) {
		dataPool = globaldatapool;
		appContext = context1;
	}

	/**
	 * On a later call, every piece of route, map and gesture state is rebuilt and a new timer
	 * thread is started before the new file is read.
	 */
	public final void loadRoute(String s) {
		if (initialized) {
			initialized = false;
		} else {
			routeIndex = -1;
			sampleCounter = 0;
			mapObjects = new ArrayList();
			routePoints = new ArrayList();
			estimatedRoutes = new ArrayList();
			matrix = new Matrix();
			savedMatrix = new Matrix();
			baseMatrix = new Matrix();
			touchStart = new PointF();
			pinchCenter = new PointF();
			lastPoint = new PointF();
			random = null;
			random = new Random();
			setScaleType(android.widget.ImageView.ScaleType.MATRIX);
			BitmapHolder.loadResource(getResources(), R.drawable.background);
			BitmapHolder.setRgb565Image(BitmapHolder.getImage());
			setImageBitmap(BitmapHolder.getRgb565Image());
			routeTimer = null;
			routeTimer = new AnimationThread(this);
			routeTimer.start();
			routeTimer.updatePoints();
		}
		routeName = s;
		BufferedReader bufferedreader;
		String s1;
		if (Environment.getExternalStorageState().equals("mounted"))
			s1 = Environment.getExternalStorageDirectory().getAbsolutePath();
		else
			s1 = "unmounted";
		routeFileName = s;
		// The route file lives under a fixed subfolder of the external storage root and is looked
		// up by the given name.
		String s2 = new String("/SPOT-WiFi/Map/Inbuilding/Routedata/");
		File file = new File((new StringBuilder(String.valueOf(s1))).append(s2)
				.append(routeFileName).toString());
		// When the file cannot be opened, the reader stays null and only the stack trace is
		// printed.
		bufferedreader = null;
		try {
			bufferedreader = new BufferedReader(new FileReader(file));
		} catch (FileNotFoundException filenotfoundexception1) {
			filenotfoundexception1.printStackTrace();
		}
		try {
			// flag goes true only when the first line was read, so the body below runs only after
			// a successful read.
			boolean flag = false;
			try {
				routeFileLine = bufferedreader.readLine();
				flag = true;
			} catch (Exception exception) {
				Log.i("Tel", (new StringBuilder(
						"[DrawEstimateView]br.readLine() Exp Err..."))
						.append(exception.getMessage()).toString());
			}
			if (flag) {
				// The first line names a map file, or is a no-map marker followed by a background image path
				String s3 = new String("NoMapData_QubiCom");
				if (!routeFileLine.equals(s3)) {
					loadMapData(routeFileLine);
				} else {
					backgroundPath = bufferedreader.readLine();
					if (backgroundPath.equals("default-background"))
						BitmapHolder.loadResource(getResources(), R.drawable.background);
					else
						BitmapHolder.setImage(decodeBitmap(backgroundPath
								.toString()));
					BitmapHolder.setRgb565Image(BitmapHolder.getImage());
				}
				dataPool.setMapImagePath(backgroundPath); // the plan the walk's log holds
				// The rolling pair pointf/pointf1 holds the previous two positions. On the first
				// line, pointf1 becomes the origin placeholder and then that point's position.
				// From the second line on, segment i-1 runs from the previous point to the current
				// one. With points A, B and C, this yields segment 0 from A to B and segment 1
				// from B to C.
				PointF pointf = new PointF(0.0F, 0.0F);
				PointF pointf1 = new PointF(0.0F, 0.0F);
				int i = 0;
				// Each following line is a route point; consecutive points form a segment
				while ((routeFileLine = bufferedreader.readLine()) != null) {
					ShapeItem shapeitem = new ShapeItem(routeFileLine);
					routePoints.add(shapeitem);
					PointF pointf2;
					if (i > 0) {
						pointf2 = shapeitem.getPosition();
						SegmentPoints segmentpoints = new SegmentPoints(
								i - 1, pointf1, pointf2);
						estimatedRoutes.add(segmentpoints);
					} else {
						pointf.set(0.0F, 0.0F);
						pointf2 = shapeitem.getPosition();
						pointf1 = pointf;
					}
					i++;
					pointf = pointf1;
					pointf1 = pointf2;
				}
			}
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		} finally {
			if (bufferedreader != null) {
				try {
					bufferedreader.close();
				} catch (IOException ioexception) {
					ioexception.printStackTrace();
				}
			}
		}
		// Bakes the newly loaded map and route into the working bitmap, then asks for a repaint.
		redrawMap();
		invalidate();
	}

	/**
	 * Replaces the map objects with those in the named map file. Its first line is a background
	 * image path, or the default-background keyword for the bundled resource. Every later line is
	 * one ShapeItem.
	 */
	private void loadMapData(String s) {
		if (mapObjects != null)
			mapObjects.clear();
		mapName = s;
		String s1;
		if (Environment.getExternalStorageState().equals("mounted"))
			s1 = Environment.getExternalStorageDirectory().getAbsolutePath();
		else
			s1 = "unmounted";
		String s2 = new String((new StringBuilder(String.valueOf(s1)))
				.append("/SPOT-WiFi/Map/Inbuilding/Mapdata/").append(s).toString());
		File file = new File(s2);
		BufferedReader bufferedreader;
		try {
			bufferedreader = new BufferedReader(new FileReader(file));
		} catch (FileNotFoundException filenotfoundexception1) {
			bufferedreader = null;
			filenotfoundexception1.printStackTrace();
			// A missing map file leaves the previous background in place, and redrawMap is not
			// called here.
			return;
		}
		String s3;
		try {
			backgroundPath = bufferedreader.readLine();
			if (backgroundPath.equals("default-background")) {
				BitmapHolder.loadResource(getResources(), R.drawable.background);
				BitmapHolder.setRgb565Image(BitmapHolder.getImage());
				// setImageBitmap also refits the display matrix to the new bitmap's size.
				setImageBitmap(BitmapHolder.getRgb565Image());
			} else {
				BitmapHolder.setImage(decodeBitmap(backgroundPath.toString()));
				BitmapHolder.setRgb565Image(BitmapHolder.getImage());
				setImageBitmap(BitmapHolder.getRgb565Image());
			}
			do {
				s3 = bufferedreader.readLine();
				if (s3 == null)
					break;
				ShapeItem shapeitem = new ShapeItem(s3);
				mapObjects.add(shapeitem);
			} while (true);
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		} finally {
			try {
				bufferedreader.close();
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
			}
		}
		redrawMap();
	}

	/**
	 * Composites in order: the background, every map shape, white 4 px lines joining consecutive
	 * route points, and then the route point shapes. The result becomes the base image, so later
	 * segment drawing layers on top of it.
	 */
	private void redrawMap() {
		Canvas canvas = new Canvas();
		Paint paint = new Paint();
		canvas.setBitmap(BitmapHolder.getRgb565Image());
		canvas.drawBitmap(BitmapHolder.getImage(), 0.0F, 0.0F, paint);
		paint.setColor(-1);
		// A shallow copy is iterated, so changes to the field's list during drawing do not disturb
		// the loop.
		ArrayList arraylist = (ArrayList) mapObjects.clone();
		ShapeItem shapeitem;
		for (Iterator iterator3 = arraylist.iterator(); iterator3.hasNext(); shapeitem
				.draw(canvas, context))
			shapeitem = (ShapeItem) iterator3.next();

		PointF pointf = new PointF(0.0F, 0.0F);
		PointF pointf1 = new PointF(0.0F, 0.0F);
		PointF pointf2 = new PointF(0.0F, 0.0F);
		int i = 0;
		ArrayList arraylist1 = (ArrayList) routePoints.clone();
		ShapeItem shapeitem1;
		// Connect consecutive route points with lines
		for (Iterator iterator = arraylist1.iterator(); iterator.hasNext();) {
			shapeitem1 = (ShapeItem) iterator.next();
			if (i == 0) {
				PointF pointf3 = shapeitem1.getPosition();
			} else {
				// From the second point on, pointf holds the previous point's position, so the
				// line runs from it to the current one.
				PointF pointf5 = pointf2;
				pointf = pointf5;
			}
			PointF pointf4 = shapeitem1.getPosition();
			if (i > 0) {
				paint.setStrokeWidth(4F);
				paint.setColor(-1);
				canvas.drawLine(pointf.x, pointf.y, pointf4.x, pointf4.y, paint);
			}
			shapeitem1.draw(canvas, context);
			PointF pointf6 = pointf4;
			i++;
			pointf2 = pointf6;
		}

		// From here on, the composite is the image that the other redraw methods start from.
		BitmapHolder.setImage(BitmapHolder.getRgb565Image());
	}

	/**
	 * Precondition: routeIndex must be a valid index into estimatedRoutes. Only that one segment
	 * is drawn over the base image.
	 */
	public final void drawCurrentSegment() {
		Canvas canvas = new Canvas();
		canvas.setBitmap(BitmapHolder.getRgb565Image());
		Paint paint = new Paint();
		canvas.drawBitmap(BitmapHolder.getImage(), 0.0F, 0.0F, paint);
		SegmentPoints segmentpoints = (SegmentPoints) estimatedRoutes
				.get(routeIndex);
		segmentpoints.draw(canvas, context);
	}

	/**
	 * Repaints every finished segment (indices below routeIndex) with the layer the data pool
	 * currently reports. When the timer is paused, it also draws the current segment at index
	 * routeIndex. The result is stored back as the base image.
	 */
	public final void redrawEstimate() {
		Canvas canvas = new Canvas();
		canvas.setBitmap(BitmapHolder.getRgb565Image());
		Paint paint = new Paint();
		canvas.drawBitmap(BitmapHolder.getImage(), 0.0F, 0.0F, paint);
		// Even on this early return, the base image has already been copied onto the working
		// bitmap.
		if (estimatedRoutes == null || routeIndex == -1)
			return;
		int i;
		for (i = 0; i < routeIndex; i++) {
			SegmentPoints segmentpoints = (SegmentPoints) estimatedRoutes
					.get(i);
			signalValue = dataPool.getSegmentLayer();
			segmentpoints.layer = signalValue;
			segmentpoints.draw(canvas, context);
		}

		if (AnimationThread.isPaused()) {
			SegmentPoints segmentpoints1 = (SegmentPoints) estimatedRoutes
					.get(i);
			signalValue = dataPool.getSegmentLayer();
			segmentpoints1.layer = signalValue;
			segmentpoints1.draw(canvas, context);
		}
		BitmapHolder.setImage(BitmapHolder.getRgb565Image());
		// postInvalidate is used because it can be called from a non-UI thread.
		postInvalidate();
	}

	/**
	 * For each of nine indicators, a level is matched against seven ranges from the data pool.
	 * Range 0 matches at or above its low bound, ranges 1 to 5 are half-open [low, high), and
	 * range 6 matches below its high bound. The first range that matches sets the slot. If none
	 * matches, the slot keeps its old value. For example, a level of -75 against a range 1 of
	 * [-80, -70) picks value 1, provided it is below range 0's low bound.
	 */
	public final void updateIndicatorValues() {
		ViewState viewstate = new ViewState(this);
		double d = 0.0D;
		viewstate.level = 0.0D;
		if (viewstate.level >= dataPool.getFirstRangeLow(0))
			indicatorValues[0] = dataPool.getFirstRangeValue(0);
		else if (dataPool.getFirstRangeLow(1) <= viewstate.level
				&& viewstate.level < dataPool.getFirstRangeHigh(1))
			indicatorValues[0] = dataPool.getFirstRangeValue(1);
		else if (dataPool.getFirstRangeLow(2) <= viewstate.level
				&& viewstate.level < dataPool.getFirstRangeHigh(2))
			indicatorValues[0] = dataPool.getFirstRangeValue(2);
		else if (dataPool.getFirstRangeLow(3) <= viewstate.level
				&& viewstate.level < dataPool.getFirstRangeHigh(3))
			indicatorValues[0] = dataPool.getFirstRangeValue(3);
		else if (dataPool.getFirstRangeLow(4) <= viewstate.level
				&& viewstate.level < dataPool.getFirstRangeHigh(4))
			indicatorValues[0] = dataPool.getFirstRangeValue(4);
		else if (dataPool.getFirstRangeLow(5) <= viewstate.level
				&& viewstate.level < dataPool.getFirstRangeHigh(5))
			indicatorValues[0] = dataPool.getFirstRangeValue(5);
		else if (viewstate.level < dataPool.getFirstRangeHigh(6))
			indicatorValues[0] = dataPool.getFirstRangeValue(6);
		// The second indicator uses the pool's second measurement as its level.
		ViewState viewstate1 = new ViewState(this);
		viewstate1.level = dataPool.getSecondMeasurement();
		if (viewstate1.level >= dataPool.getSecondRangeLow(0))
			indicatorValues[1] = dataPool.getSecondRangeValue(0);
		else if (dataPool.getSecondRangeLow(1) <= viewstate1.level
				&& viewstate1.level < dataPool.getSecondRangeHigh(1))
			indicatorValues[1] = dataPool.getSecondRangeValue(1);
		else if (dataPool.getSecondRangeLow(2) <= viewstate1.level
				&& viewstate1.level < dataPool.getSecondRangeHigh(2))
			indicatorValues[1] = dataPool.getSecondRangeValue(2);
		else if (dataPool.getSecondRangeLow(3) <= viewstate1.level
				&& viewstate1.level < dataPool.getSecondRangeHigh(3))
			indicatorValues[1] = dataPool.getSecondRangeValue(3);
		else if (dataPool.getSecondRangeLow(4) <= viewstate1.level
				&& viewstate1.level < dataPool.getSecondRangeHigh(4))
			indicatorValues[1] = dataPool.getSecondRangeValue(4);
		else if (dataPool.getSecondRangeLow(5) <= viewstate1.level
				&& viewstate1.level < dataPool.getSecondRangeHigh(5))
			indicatorValues[1] = dataPool.getSecondRangeValue(5);
		else if (viewstate1.level < dataPool.getSecondRangeHigh(6))
			indicatorValues[1] = dataPool.getSecondRangeValue(6);
		// The third indicator uses the third measurement, and the same ViewState is then reused
		// for indicators four to nine.
		ViewState viewstate2 = new ViewState(this);
		viewstate2.level = dataPool.getThirdMeasurement();
		if (viewstate2.level >= dataPool.getThirdRangeLow(0))
			indicatorValues[2] = dataPool.getThirdRangeValue(0);
		else if (dataPool.getThirdRangeLow(1) <= viewstate2.level
				&& viewstate2.level < dataPool.getThirdRangeHigh(1))
			indicatorValues[2] = dataPool.getThirdRangeValue(1);
		else if (dataPool.getThirdRangeLow(2) <= viewstate2.level
				&& viewstate2.level < dataPool.getThirdRangeHigh(2))
			indicatorValues[2] = dataPool.getThirdRangeValue(2);
		else if (dataPool.getThirdRangeLow(3) <= viewstate2.level
				&& viewstate2.level < dataPool.getThirdRangeHigh(3))
			indicatorValues[2] = dataPool.getThirdRangeValue(3);
		else if (dataPool.getThirdRangeLow(4) <= viewstate2.level
				&& viewstate2.level < dataPool.getThirdRangeHigh(4))
			indicatorValues[2] = dataPool.getThirdRangeValue(4);
		else if (dataPool.getThirdRangeLow(5) <= viewstate2.level
				&& viewstate2.level < dataPool.getThirdRangeHigh(5))
			indicatorValues[2] = dataPool.getThirdRangeValue(5);
		else if (viewstate2.level < dataPool.getThirdRangeHigh(6))
			indicatorValues[2] = dataPool.getThirdRangeValue(6);
		// Indicators four to nine are each matched against the level d, which stays 0.
		viewstate2.level = d;
		if (viewstate2.level >= dataPool.getFourthRangeLow(0))
			indicatorValues[3] = dataPool.getFourthRangeValue(0);
		else if (dataPool.getFourthRangeLow(1) <= viewstate2.level
				&& viewstate2.level < dataPool.getFourthRangeHigh(1))
			indicatorValues[3] = dataPool.getFourthRangeValue(1);
		else if (dataPool.getFourthRangeLow(2) <= viewstate2.level
				&& viewstate2.level < dataPool.getFourthRangeHigh(2))
			indicatorValues[3] = dataPool.getFourthRangeValue(2);
		else if (dataPool.getFourthRangeLow(3) <= viewstate2.level
				&& viewstate2.level < dataPool.getFourthRangeHigh(3))
			indicatorValues[3] = dataPool.getFourthRangeValue(3);
		else if (dataPool.getFourthRangeLow(4) <= viewstate2.level
				&& viewstate2.level < dataPool.getFourthRangeHigh(4))
			indicatorValues[3] = dataPool.getFourthRangeValue(4);
		else if (dataPool.getFourthRangeLow(5) <= viewstate2.level
				&& viewstate2.level < dataPool.getFourthRangeHigh(5))
			indicatorValues[3] = dataPool.getFourthRangeValue(5);
		else if (viewstate2.level < dataPool.getFourthRangeHigh(6))
			indicatorValues[3] = dataPool.getFourthRangeValue(6);
		viewstate2.level = d;
		if (viewstate2.level >= dataPool.getFifthRangeLow(0))
			indicatorValues[4] = dataPool.getFifthRangeValue(0);
		else if (dataPool.getFifthRangeLow(1) <= viewstate2.level
				&& viewstate2.level < dataPool.getFifthRangeHigh(1))
			indicatorValues[4] = dataPool.getFifthRangeValue(1);
		else if (dataPool.getFifthRangeLow(2) <= viewstate2.level
				&& viewstate2.level < dataPool.getFifthRangeHigh(2))
			indicatorValues[4] = dataPool.getFifthRangeValue(2);
		else if (dataPool.getFifthRangeLow(3) <= viewstate2.level
				&& viewstate2.level < dataPool.getFifthRangeHigh(3))
			indicatorValues[4] = dataPool.getFifthRangeValue(3);
		else if (dataPool.getFifthRangeLow(4) <= viewstate2.level
				&& viewstate2.level < dataPool.getFifthRangeHigh(4))
			indicatorValues[4] = dataPool.getFifthRangeValue(4);
		else if (dataPool.getFifthRangeLow(5) <= viewstate2.level
				&& viewstate2.level < dataPool.getFifthRangeHigh(5))
			indicatorValues[4] = dataPool.getFifthRangeValue(5);
		else if (viewstate2.level < dataPool.getFifthRangeHigh(6))
			indicatorValues[4] = dataPool.getFifthRangeValue(6);
		viewstate2.level = d;
		if (viewstate2.level >= dataPool.getSixthRangeLow(0))
			indicatorValues[5] = dataPool.getSixthRangeValue(0);
		else if (dataPool.getSixthRangeLow(1) <= viewstate2.level
				&& viewstate2.level < dataPool.getSixthRangeHigh(1))
			indicatorValues[5] = dataPool.getSixthRangeValue(1);
		else if (dataPool.getSixthRangeLow(2) <= viewstate2.level
				&& viewstate2.level < dataPool.getSixthRangeHigh(2))
			indicatorValues[5] = dataPool.getSixthRangeValue(2);
		else if (dataPool.getSixthRangeLow(3) <= viewstate2.level
				&& viewstate2.level < dataPool.getSixthRangeHigh(3))
			indicatorValues[5] = dataPool.getSixthRangeValue(3);
		else if (dataPool.getSixthRangeLow(4) <= viewstate2.level
				&& viewstate2.level < dataPool.getSixthRangeHigh(4))
			indicatorValues[5] = dataPool.getSixthRangeValue(4);
		else if (dataPool.getSixthRangeLow(5) <= viewstate2.level
				&& viewstate2.level < dataPool.getSixthRangeHigh(5))
			indicatorValues[5] = dataPool.getSixthRangeValue(5);
		else if (viewstate2.level < dataPool.getSixthRangeHigh(6))
			indicatorValues[5] = dataPool.getSixthRangeValue(6);
		viewstate2.level = d;
		if (viewstate2.level >= dataPool.getSeventhRangeLow(0))
			indicatorValues[6] = dataPool.getSeventhRangeValue(0);
		else if (dataPool.getSeventhRangeLow(1) <= viewstate2.level
				&& viewstate2.level < dataPool.getSeventhRangeHigh(1))
			indicatorValues[6] = dataPool.getSeventhRangeValue(1);
		else if (dataPool.getSeventhRangeLow(2) <= viewstate2.level
				&& viewstate2.level < dataPool.getSeventhRangeHigh(2))
			indicatorValues[6] = dataPool.getSeventhRangeValue(2);
		else if (dataPool.getSeventhRangeLow(3) <= viewstate2.level
				&& viewstate2.level < dataPool.getSeventhRangeHigh(3))
			indicatorValues[6] = dataPool.getSeventhRangeValue(3);
		else if (dataPool.getSeventhRangeLow(4) <= viewstate2.level
				&& viewstate2.level < dataPool.getSeventhRangeHigh(4))
			indicatorValues[6] = dataPool.getSeventhRangeValue(4);
		else if (dataPool.getSeventhRangeLow(5) <= viewstate2.level
				&& viewstate2.level < dataPool.getSeventhRangeHigh(5))
			indicatorValues[6] = dataPool.getSeventhRangeValue(5);
		else if (viewstate2.level < dataPool.getSeventhRangeHigh(6))
			indicatorValues[6] = dataPool.getSeventhRangeValue(6);
		viewstate2.level = d;
		if (viewstate2.level >= dataPool.getEighthRangeLow(0))
			indicatorValues[7] = dataPool.getEighthRangeValue(0);
		else if (dataPool.getEighthRangeLow(1) <= viewstate2.level
				&& viewstate2.level < dataPool.getEighthRangeHigh(1))
			indicatorValues[7] = dataPool.getEighthRangeValue(1);
		else if (dataPool.getEighthRangeLow(2) <= viewstate2.level
				&& viewstate2.level < dataPool.getEighthRangeHigh(2))
			indicatorValues[7] = dataPool.getEighthRangeValue(2);
		else if (dataPool.getEighthRangeLow(3) <= viewstate2.level
				&& viewstate2.level < dataPool.getEighthRangeHigh(3))
			indicatorValues[7] = dataPool.getEighthRangeValue(3);
		else if (dataPool.getEighthRangeLow(4) <= viewstate2.level
				&& viewstate2.level < dataPool.getEighthRangeHigh(4))
			indicatorValues[7] = dataPool.getEighthRangeValue(4);
		else if (dataPool.getEighthRangeLow(5) <= viewstate2.level
				&& viewstate2.level < dataPool.getEighthRangeHigh(5))
			indicatorValues[7] = dataPool.getEighthRangeValue(5);
		else if (viewstate2.level < dataPool.getEighthRangeHigh(6))
			indicatorValues[7] = dataPool.getEighthRangeValue(6);
		viewstate2.level = d;
		if (viewstate2.level >= dataPool.getNinthRangeLow(0))
			indicatorValues[8] = dataPool.getNinthRangeValue(0);
		else if (dataPool.getNinthRangeLow(1) <= viewstate2.level
				&& viewstate2.level < dataPool.getNinthRangeHigh(1))
			indicatorValues[8] = dataPool.getNinthRangeValue(1);
		else if (dataPool.getNinthRangeLow(2) <= viewstate2.level
				&& viewstate2.level < dataPool.getNinthRangeHigh(2))
			indicatorValues[8] = dataPool.getNinthRangeValue(2);
		else if (dataPool.getNinthRangeLow(3) <= viewstate2.level
				&& viewstate2.level < dataPool.getNinthRangeHigh(3))
			indicatorValues[8] = dataPool.getNinthRangeValue(3);
		else if (dataPool.getNinthRangeLow(4) <= viewstate2.level
				&& viewstate2.level < dataPool.getNinthRangeHigh(4))
			indicatorValues[8] = dataPool.getNinthRangeValue(4);
		else if (dataPool.getNinthRangeLow(5) <= viewstate2.level
				&& viewstate2.level < dataPool.getNinthRangeHigh(5))
			indicatorValues[8] = dataPool.getNinthRangeValue(5);
		else if (viewstate2.level < dataPool.getNinthRangeHigh(6))
			indicatorValues[8] = dataPool.getNinthRangeValue(6);
	}

	/**
	 * Only in estimate mode 1: clears the pool's status and counters, marks the estimate inactive
	 * in both the pool and the current activity, and returns to "no segment started".
	 */
	public final void resetRouteState() {
		if (dataPool.getEstimateMode() == 1) {
			dataPool.setEstimateStatus(0x0);
			dataPool.setStartCount(0x0);
			dataPool.setEndCount(0x0);
			dataPool.setSuccessCount(0x0);
			dataPool.setFailCount(0x0);
			dataPool.setDropCount(0x0);
			dataPool.setEstimateActive(false);
			((DrawEstimateActivity) DrawEstimateActivity.currentActivity)
					.setEstimateRunning(false);
			routeIndex = -1;
		}
	}

	/**
	 * Moves to the next segment unless the last one is already active. For example, with 3
	 * segments and routeIndex 2, nothing happens. It records the segment's start point with the
	 * pool's timestamp, both as the current position and in the position log, and then resumes the
	 * timer's drawing.
	 */
	public final void moveNext() {
		if (routeIndex < estimatedRoutes.size() - 1) {
			routeIndex = routeIndex + 1;
			SegmentPoints segmentpoints = (SegmentPoints) estimatedRoutes
					.get(routeIndex);
			PointF pointf = segmentpoints.getStart();
			Log.i("Tel", String
					.format(".....[Start]routeIndex=%d, x=%.5f, y=%.5f",
							new Object[] { Integer.valueOf(routeIndex),
									Float.valueOf(pointf.x),
									Float.valueOf(pointf.y) }));
			startX = pointf.x;
			startY = pointf.y;
			long l = dataPool.getTimestamp();
			dataPool.setPosition(startX, startY, l);
			dataPool.addPosition(startX, startY, l);
			((DrawEstimateActivity) DrawEstimateActivity.currentActivity)
					.setEstimateRunning(true);
			routeTimer.resumeDrawing();
		}
	}

	/**
	 * Records the current segment's end point the same way moveNext records its start, and marks
	 * the estimate as not running. It requires routeIndex to point at an existing segment.
	 */
	public final void moveToEnd() {
		if (routeIndex < estimatedRoutes.size()) {
			routeTimer.updatePoints();
			SegmentPoints segmentpoints = (SegmentPoints) estimatedRoutes
					.get(routeIndex);
			PointF pointf = segmentpoints.getEnd();
			Log.i("Tel", String
					.format(".....[End]routeIndex=%d, x=%.5f, y=%.5f",
							new Object[] { Integer.valueOf(routeIndex),
									Float.valueOf(pointf.x),
									Float.valueOf(pointf.y) }));
			endX = pointf.x;
			endY = pointf.y;
			long l = dataPool.getTimestamp();
			dataPool.setPosition(endX, endY, l);
			dataPool.addPosition(endX, endY, l);
			((DrawEstimateActivity) DrawEstimateActivity.currentActivity)
					.setEstimateRunning(false);
		}
		// When the finished segment is the last one (4 segments and routeIndex 3 gives 4 == 4),
		// message 0 is sent after 2.5 seconds.
		if (estimatedRoutes.size() == 1 + routeIndex)
			handler.sendEmptyMessageDelayed(0, 2500L);
	}

	public final int getRouteIndex() {
		return routeIndex;
	}

	public final void clearRouteIndex() {
		routeIndex = -1;
	}

	/**
	 * Refreshes the cached hasRoute flag from the segment count before returning it.
	 */
	public final boolean hasEstimatedRoute() {
		Log.i("Tel", (new StringBuilder("m_estimatedRouteList.size()="))
				.append(estimatedRoutes.size()).toString());
		if (estimatedRoutes.size() > 0)
			hasRoute = true;
		else
			hasRoute = false;
		return hasRoute;
	}

	/**
	 * Runs loadRoute again with the name given last, which resets state because the constructor
	 * flag has been cleared by then.
	 */
	public final void reloadRoute() {
		loadRoute(routeName);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		canvas.drawBitmap(BitmapHolder.getRgb565Image(), matrix, paint);
	}

	@Override
	protected void onLayout(boolean flag, int i, int j, int k, int l) {
		super.onLayout(flag, i, j, k, l);
		if (!matrixFitted) {
			fitImageMatrix();
			matrixFitted = true;
		}
	}

	/**
	 * Fits the whole image into the view. fitMatrix runs first so baseMatrix is updated, then the
	 * translation is reset to 0 and an oversized image is scaled by the same width-or-height rule
	 * before the result is centered.
	 */
	private void fitImageMatrix() {
		fitMatrix(matrix, this);
		setImageMatrix(matrix);
		float af[] = new float[9];
		matrix.getValues(af);
		int i = getWidth();
		int j = getHeight();
		// Before layout, or with no drawable, the matrix set by fitMatrix stands.
		if (getDrawable() == null)
			return;
		int k = BitmapHolder.width;
		int l = BitmapHolder.height;
		af[2] = 0.0F;
		af[5] = 0.0F;
		if (k > i || l > j) {
			int i1 = 0;
			if (k < l)
				i1 = 1;
			if (i1 == 0)
				af[0] = af[4] = (float) i / (float) k;
			if (i1 == 1)
				af[0] = af[4] = (float) j / (float) l;
			int j1 = (int) ((float) k * af[0]);
			int k1 = (int) ((float) l * af[4]);
			if (j1 > i)
				af[0] = af[4] = (float) i / (float) k;
			if (k1 > j)
				af[0] = af[4] = (float) j / (float) l;
		}
		int l1 = (int) ((float) k * af[0]);
		int i2 = (int) ((float) l * af[4]);
		if (l1 < i)
			af[2] = (float) i / 2F - (float) l1 / 2F;
		if (i2 < j)
			af[5] = (float) j / 2F - (float) i2 / 2F;
		matrix.setValues(af);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		ImageView imageview = (ImageView) view;
		Context context = this.context;
		switch (motionevent.getAction() & 0xff) {
		case 0:
			// The drag is measured from this snapshot and this touch point, so each move replaces
			// the previous offset instead of adding to it.
			savedMatrix.set(matrix);
			touchStart.set(motionevent.getX(), motionevent.getY());
			touchMode = 1;
			Log.i("TouchDebug", "MotionEvent.ACTION_DOWN");
			break;

		case 1:
		case 6:
			touchMode = 0;
			break;

		case 2:
			if (touchMode == 1) {
				matrix.set(savedMatrix);
				matrix.postTranslate(motionevent.getX() - touchStart.x,
						motionevent.getY() - touchStart.y);
			} else if (touchMode == 2) {
				float f = spacing(motionevent);
				// Spacings of 10 px or less are ignored. Otherwise the zoom is relative to the
				// spacing at pinch start; fingers that start 200 px apart and reach 300 px give
				// 1.5x around their midpoint.
				if (f > 10F) {
					matrix.set(savedMatrix);
					float f1 = f / pinchDistance;
					matrix.postScale(f1, f1, pinchCenter.x, pinchCenter.y);
				}
			}
			break;

		case 5:
			if (touchMode == 1) {
				// Pinch mode starts only from drag mode and only when the fingers are more than 10
				// px apart. The current matrix becomes the base for scaling.
				pinchDistance = spacing(motionevent);
				if (pinchDistance > 10F) {
					savedMatrix.set(matrix);
					pinchCenter
							.set((motionevent.getX(0) + motionevent.getX(1)) / 2.0F,
									(motionevent.getY(0) + motionevent.getY(1)) / 2.0F);
					touchMode = 2;
				}
			}
			break;
		}
		fitMatrix(matrix, imageview);
		imageview.setImageMatrix(matrix);
		return true;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		matrixFitted = false;
		fitImageMatrix();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		matrixFitted = false;
		fitImageMatrix();
	}

	@Override
	public void setImageResource(int i) {
		super.setImageResource(i);
		matrixFitted = false;
		fitImageMatrix();
	}

	/**
	 * Decodes an image file into a bitmap, or returns null if the file does not exist. A
	 * bounds-only pass first reads the dimensions so that very large images can be downsampled.
	 */
	private static Bitmap decodeBitmap(String s) {
		File file;
		BitmapFactory.Options options;
		Bitmap bitmap;
		file = new File(s);
		bitmap = null;
		if (!file.exists())
			return bitmap;
		options = new BitmapFactory.Options();

		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(s, options);

		// Downsample images of 16 megapixels or more
		if (options.outHeight * options.outWidth >= 0xf42400) {
			// The sample size is 2 raised to round(log2(max side / 4000)). A longest side of 8000
			// gives 2, 16000 gives 4, and a 5000x4000 image gives round(0.32) = 0, so the sample
			// size is 1.
			options.inSampleSize = (int) Math.pow(2D, (int) Math.round(Math
					.log(4000D / (double) Math.max(options.outHeight,
							options.outWidth))
					/ Math.log(0.5D)));
		}
		options.inJustDecodeBounds = false;
		options.inPurgeable = true;
		options.inDither = true;
		Rect rect;
		FileInputStream fileinputstream;
		FileDescriptor filedescriptor = null;

		fileinputstream = null;
		try {
			fileinputstream = new FileInputStream(s);
		} catch (FileNotFoundException filenotfoundexception) {
			filenotfoundexception.printStackTrace();
		}
		try {
			filedescriptor = fileinputstream.getFD();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
		// The decode region covers the full original dimensions read by the bounds-only pass.
		rect = new Rect(0, 0, options.outWidth, options.outHeight);
		bitmap = BitmapFactory.decodeFileDescriptor(filedescriptor, rect,
				options);
		if (fileinputstream != null) {
			try {
				fileinputstream.close();
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
			}
		}

		return bitmap;
	}

	static {
		// Fixed labels for six call types, set once when the class loads.
		callTypeNames = (new String[] { "Voice Call", "FTP Call", "HTTP Call",
				"VOD Call", "Ping Call", "Scenario Call" });
	}
}
