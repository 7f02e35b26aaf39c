/*
 * A zoomable map view that shows a background bitmap, lets the user pan with one finger and
 * pinch-zoom with two, and turns each short tap into a route point. Touch handling rebuilds
 * drawMatrix from savedMatrix plus the gesture delta, and constrainMatrix then clamps it and
 * records the result in fitMatrix. loadMap and loadRoute read line-based files from external
 * storage into mapItems and routePoints. redraw composites the base image, map shapes and route
 * into the RGB565 bitmap kept in BitmapHolder, which onDraw paints through drawMatrix. saveRoute
 * writes the file format that loadRoute reads.
 */
package com.evveNex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class DrawRouteView extends ImageView implements View.OnTouchListener {
private ToolIcons pointIcons;

/**
 * The transform onDraw applies to the composited bitmap; touch, fit and constraint code all edit
 * this one matrix.
 */
private Matrix drawMatrix;
/**
 * Snapshot of drawMatrix taken when a gesture starts, so each move event applies its full delta
 * from the gesture start rather than accumulating per-event changes.
 */
private Matrix savedMatrix;
/**
 * The last matrix accepted by constrainMatrix, used as the fallback when scale exceeds 10.
 */
private Matrix fitMatrix;

/**
 * PAN_MODE also means "ready to zoom": a second finger only switches to ZOOM_MODE from PAN_MODE,
 * and in IDLE_MODE moves do nothing but taps still add points.
 */
private int mode;
private static final int IDLE_MODE = 0;
private static final int PAN_MODE = 1;
private static final int ZOOM_MODE = 2;

private PointF downPoint;
private PointF midPoint;
private PointF upPoint;
private float startDistance;

/**
 * Stays false until the first layout, because fitting needs the view's real width and height; the
 * setImage overrides reset it.
 */
private boolean layoutDone;

/**
 * Static shapes drawn under the route, filled by loadMap and never touched by taps.
 */
ArrayList mapItems;
/**
 * Ordered route points; redraw connects consecutive entries with lines, and the first gets the
 * start icon when added by tap.
 */
ArrayList routePoints;
int pointIconId;

Context context;
private String mapName;
String background;
globalDataPool dataPool;

public DrawRouteView(Context context) {
  this(context, null);
  Log.i("Tel", "DrawRouteView(3)...");

}

public DrawRouteView(Context context, AttributeSet attrs) {
  this(context, attrs, 0);
  Log.i("Tel", "DrawRouteView(2)...");
}

public DrawRouteView(Context context, AttributeSet attrs, int defStyle) {
  super(context, attrs, defStyle);
  this.pointIcons = new ToolIcons();

  this.drawMatrix = new Matrix();
  this.savedMatrix = new Matrix();
  this.fitMatrix = new Matrix();
  this.mode = PAN_MODE;
  this.downPoint = new PointF();
  this.midPoint = new PointF();
  this.upPoint = new PointF();
  this.startDistance = 1f;
  this.layoutDone = false;
  this.context = context;

  Log.i("Tel", "DrawRouteView(1)...");

  mapItems = new ArrayList();
  routePoints = new ArrayList();
  mapItems.clear();
  routePoints.clear();

  this.setOnTouchListener(this);
  this.setScaleType(ScaleType.MATRIX);
    BitmapHolder.loadResource(this.getResources(), R.drawable.background);
    BitmapHolder.setRgb565Image(BitmapHolder.getImage());
    this.setImageBitmap(BitmapHolder.getRgb565Image());

  this.mapName = "NoMapData_QubiCom";
  this.background = "default-background";

}

@Override
protected void onDraw(Canvas canvas) {

  canvas.drawColor(Color.BLACK);
  Paint p1 = new Paint();
  p1.setColor(Color.WHITE);
  canvas.drawBitmap(BitmapHolder.getRgb565Image(), drawMatrix, p1);

}

@Override
protected void onLayout(boolean changed, int left, int top, int right,
    int bottom) {

  super.onLayout(changed, left, top, right, bottom);
  if (this.layoutDone == false) {
    fitToView();
    this.layoutDone = true;
  }

}

@Override
public boolean onTouch(View v, MotionEvent event) {
  ImageView view = (ImageView) v;

  switch (event.getAction() & MotionEvent.ACTION_MASK) {
  case MotionEvent.ACTION_DOWN:
    this.savedMatrix.set(this.drawMatrix);
    this.downPoint.set(event.getX(), event.getY());
    break;
  case MotionEvent.ACTION_POINTER_DOWN:
    if (this.mode == PAN_MODE) {
      this.startDistance = spacing(event);
      // Two fingers closer than 10 px are ignored, which keeps startDistance from being tiny and
      // making the later scale ratio explode.
      if (this.startDistance > 10f) {
        this.savedMatrix.set(this.drawMatrix);
        this.midPoint.set((event.getX(0) + event.getX(1)) / 2,
            (event.getY(0) + event.getY(1)) / 2);
        this.mode = ZOOM_MODE;
      }
    }
    break;
  case MotionEvent.ACTION_UP:

  // ACTION_UP falls through, so lifting the last finger and lifting one of several fingers share
  // the mode reset and tap test.
  case MotionEvent.ACTION_POINTER_UP: {
    if (this.mode == ZOOM_MODE || this.mode == PAN_MODE) {
      if (this.mode == ZOOM_MODE && event.getPointerCount() > 1) {
        // Rebase on the finger that stays down: savedMatrix is shifted by downPoint minus that
        // finger's position, so the next PAN move, which adds (finger - downPoint), cancels out
        // and the image does not jump.
        int keep = event.getActionIndex() == 0 ? 1 : 0;
        this.savedMatrix.set(this.drawMatrix);
        this.savedMatrix.postTranslate(this.downPoint.x - event.getX(keep),
            this.downPoint.y - event.getY(keep));
      }
      this.mode = PAN_MODE;
    } else {
      this.mode = IDLE_MODE;
    }
    this.upPoint.set(event.getX(), event.getY());
    // a tap without much movement adds a route point at the image coordinates
    ShapeItem ai = null;
    // A tap is a release within 15 px of the press on both axes; the point uses the press
    // position, not the release position.
    if (Math.abs(this.downPoint.x - this.upPoint.x) < 15
         && Math.abs(this.downPoint.y - this.upPoint.y) < 15) {
       float[] values = new float[9];
       this.drawMatrix.getValues(values);
       // Inverts the scale-plus-translate matrix: x = (screenX - transX) / scaleX. For example,
       // scale 2 and transX -100 with a tap at 300 give image x 200.
       float xIm = this.downPoint.x / values[Matrix.MSCALE_X]
            - values[Matrix.MTRANS_X] / values[Matrix.MSCALE_X];
       float yIm = this.downPoint.y / values[Matrix.MSCALE_Y]
            - values[Matrix.MTRANS_Y] / values[Matrix.MSCALE_Y];
        
        if (routePoints.isEmpty()) {
          this.pointIconId = R.drawable.img_point_start;
        } else {
          this.pointIconId = R.drawable.img_point;
        }
       ai = new ShapeItem(this.pointIconId, xIm, yIm);

     }

    if (ai != null)
      this.routePoints.add(ai);
    redraw();
    this.invalidate();
  }
    break;
  case MotionEvent.ACTION_MOVE:
    if (this.mode == PAN_MODE) {
      this.drawMatrix.set(this.savedMatrix);
      this.drawMatrix.postTranslate(event.getX() - this.downPoint.x,
          event.getY() - this.downPoint.y);
    } else if (this.mode == ZOOM_MODE) {
      float currentDistance = spacing(event);
      if (currentDistance > 10f) {
        this.drawMatrix.set(this.savedMatrix);
        // The scale is relative to the pinch start and is applied to savedMatrix, so spreading
        // fingers from 100 px to 200 px gives exactly 2x the gesture-start zoom, centred on the
        // initial midpoint.
        float scale = currentDistance / this.startDistance;
        this.drawMatrix.postScale(scale, scale, this.midPoint.x,
            this.midPoint.y);
      }
    }
    break;
  default:
    break;
  }

  constrainMatrix(this.drawMatrix, view);
  view.setImageMatrix(this.drawMatrix);

  return true;
}

private static float spacing(MotionEvent event) {
  float x = event.getX(0) - event.getX(1);
  float y = event.getY(0) - event.getY(1);
  return FloatMath.sqrt(x * x + y * y);
}

/**
 * Clamps the matrix in place and also stores the result in fitMatrix. Sizes come from
 * BitmapHolder.width and height, not from the drawable, which is only null-checked.
 */
private void constrainMatrix(Matrix matrix, ImageView view) {
  float[] values = new float[9];
  matrix.getValues(values);

  float[] limit = new float[9];
  this.fitMatrix.getValues(limit);

  int vwidth = view.getWidth();
  int vheight = view.getHeight();
  Drawable d = view.getDrawable();
  if (d == null) {
    return;
  }
  
    int dwidth = BitmapHolder.width;
    int dheight = BitmapHolder.height;

  // Scaled size under the incoming scale; the translation clamps below use it even if the scale is
  // changed afterwards.
  int twidth = (int) (dwidth * values[Matrix.MSCALE_X]);
  int theight = (int) (dheight * values[Matrix.MSCALE_Y]);

  // Keeps translation within [view - scaled, 0], so no edge of a larger image leaves a gap. For a
  // view 480 wide and a scaled width of 800, transX stays in [-320, 0].
  if (values[Matrix.MTRANS_X] < vwidth - twidth) {
    values[Matrix.MTRANS_X] = vwidth - twidth;
  }
  if (values[Matrix.MTRANS_Y] < vheight - theight) {
    values[Matrix.MTRANS_Y] = vheight - theight;
  }
  if (values[Matrix.MTRANS_X] > 0) {
    values[Matrix.MTRANS_X] = 0;
  }
  if (values[Matrix.MTRANS_Y] > 0) {
    values[Matrix.MTRANS_Y] = 0;
  }

  // Indices 0, 4, 2 and 5 are MSCALE_X, MSCALE_Y, MTRANS_X and MTRANS_Y, so an over-zoom restores
  // the previous accepted scale and offset.
  if (values[Matrix.MSCALE_X] > 10 || values[Matrix.MSCALE_Y] > 10) {
    values[Matrix.MSCALE_X] = limit[0];
    values[Matrix.MSCALE_Y] = limit[4];
    values[Matrix.MTRANS_X] = limit[2];
    values[Matrix.MTRANS_Y] = limit[5];
  }

  // An image that natively fits the view may not shrink below 1:1.
  if (dwidth <= vwidth && dheight <= vheight) {
    if (values[Matrix.MSCALE_X] < 1) {
      values[Matrix.MSCALE_X] = 1;
    }
    if (values[Matrix.MSCALE_Y] < 1) {
      values[Matrix.MSCALE_Y] = 1;
    }
  } else if (twidth >= vwidth || theight >= vheight) {

  } else {
    int swidth;
    int sheight;
    int reference = 0;

    if (dwidth < dheight) {
      reference = 1;
    }
    if (reference == 0) {
      values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = vwidth
          / (float) dwidth;
    }
    if (reference == 1) {
      values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = vheight
          / (float) dheight;
    }

    swidth = (int) (dwidth * values[Matrix.MSCALE_X]);
    sheight = (int) (dheight * values[Matrix.MSCALE_Y]);

    if (swidth > vwidth) {
      values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = vwidth
          / (float) dwidth;
    }
    if (sheight > vheight) {
      values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = vheight
          / (float) dheight;
    }
  }

  int width = (int) (dwidth * values[Matrix.MSCALE_X]);
  int height = (int) (dheight * values[Matrix.MSCALE_Y]);

  // Centres any axis narrower than the view, overriding the earlier clamp. For example, a
  // 2000x1000 image in a 480x800 view scales to 480x240 and gets transY (800-240)/2 = 280.
  if (width < vwidth) {
    values[Matrix.MTRANS_X] = vwidth / 2.0F - width / 2.0F;
  }
  if (height < vheight) {
    values[Matrix.MTRANS_Y] = vheight / 2.0F - height / 2.0F;
  }

  matrix.setValues(values);
  this.fitMatrix.set(matrix);
}

@Override
public void setImageResource(int resId) {
  super.setImageResource(resId);
  this.layoutDone = false;
  fitToView();
}

@Override
public void setImageBitmap(Bitmap bitmap) {
  super.setImageBitmap(bitmap);
  this.layoutDone = false;
  fitToView();
}

@Override
public void setImageDrawable(Drawable drawable) {
  super.setImageDrawable(drawable);
  this.layoutDone = false;
  fitToView();
}

/**
 * Runs constrainMatrix first, then resets translation and refits only images larger than the view
 * on some axis; smaller images keep the scale constrainMatrix produced. Before the first layout
 * the view size is 0, so onLayout calls this again.
 */
private void fitToView() {
  constrainMatrix(this.drawMatrix, this);
  this.setImageMatrix(this.drawMatrix);

  float[] values = new float[9];
  this.drawMatrix.getValues(values);

  int vwidth = this.getWidth();
  int vheight = this.getHeight();
  Drawable d = this.getDrawable();
  if (d == null) {
    return;
  }
    int dwidth = BitmapHolder.width;
    int dheight = BitmapHolder.height;

  values[Matrix.MTRANS_X] = 0;
  values[Matrix.MTRANS_Y] = 0;

  if (dwidth > vwidth || dheight > vheight) {
    int swidth;
    int sheight;
    int reference = 0;

    if (dwidth < dheight) {
      reference = 1;
    }
    if (reference == 0) {
      values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = vwidth
          / (float) dwidth;
    }
    if (reference == 1) {
      values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = vheight
          / (float) dheight;
    }

    swidth = (int) (dwidth * values[Matrix.MSCALE_X]);
    sheight = (int) (dheight * values[Matrix.MSCALE_Y]);

    if (swidth > vwidth) {
      values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = vwidth
          / (float) dwidth;
    }
    if (sheight > vheight) {
      values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = vheight
          / (float) dheight;
    }
  }

  int width = (int) (dwidth * values[Matrix.MSCALE_X]);
  int height = (int) (dheight * values[Matrix.MSCALE_Y]);

  if (width < vwidth) {
    values[Matrix.MTRANS_X] = vwidth / 2.0F - width / 2.0F;
  }
  if (height < vheight) {
    values[Matrix.MTRANS_Y] = vheight / 2.0F - height / 2.0F;
  }

  this.drawMatrix.setValues(values);
  this.setImageMatrix(this.drawMatrix);
}

/**
 * Discards all view state, including the route, before reading the file, so a missing file still
 * leaves an empty map. The file's first line is the background ("default-background" or an image
 * path), and each following line is parsed as a ShapeItem.
 */
public final void loadMap(String aName) {
  this.pointIcons = new ToolIcons();
  this.drawMatrix = new Matrix();
  this.savedMatrix = new Matrix();
  this.fitMatrix = new Matrix();
  this.mode = PAN_MODE;
  this.downPoint = new PointF();
  this.midPoint = new PointF();
  this.upPoint = new PointF();
  this.startDistance = 1f;
  this.layoutDone = false;
  this.mapItems = new ArrayList();
  this.routePoints = new ArrayList();
  mapItems.clear();
  this.mapName = aName;

  String sdCard = Environment.MEDIA_UNMOUNTED;
  boolean sdExist = android.os.Environment.getExternalStorageState().equals(
      android.os.Environment.MEDIA_MOUNTED);
  if (sdExist) {
    File dir = android.os.Environment.getExternalStorageDirectory();
    sdCard = dir.getAbsolutePath();
  }
  File f = new File(sdCard + "/SPOT-WiFi/Map/Inbuilding/Mapdata/" + aName);
  BufferedReader br = null;

  try {
    br = new BufferedReader(new FileReader(f));
  } catch (FileNotFoundException e2) {
    e2.printStackTrace();
    return;
  }

  try {
    this.background = br.readLine();

    // The default keyword selects the bundled drawable; any other value is treated as a file path
    // and decoded with sampling.
    if (this.background.equals("default-background")) {
        BitmapHolder.loadResource(this.getResources(), R.drawable.background);
        BitmapHolder.setRgb565Image(BitmapHolder.getImage());
        this.setImageBitmap(BitmapHolder.getRgb565Image());
    }

    else {
      Paint pA = new Paint();
        Canvas bA = new Canvas();

        BitmapHolder.setImage(decodeSampledBitmap(background.toString()));
        BitmapHolder.setRgb565Image(BitmapHolder.getImage());
        bA.drawBitmap(BitmapHolder.getImage(), 0, 0, pA);
        bA.setBitmap(BitmapHolder.getRgb565Image());
        bA.drawBitmap(BitmapHolder.getImage(), 0, 0, pA);
        this.setImageBitmap(BitmapHolder.getRgb565Image());
    }

    String shapeline;
    while ((shapeline = br.readLine()) != null) {
      ShapeItem si = new ShapeItem(shapeline);
      mapItems.add(si);
    }
  } catch (IOException e1) {
    e1.printStackTrace();
  } finally {
    try {
      br.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  // The base and composite bitmaps were just replaced, so the shapes must be drawn into them
  // again.
  redraw();

}

/**
 * The first line names the map. A real map name is loaded through loadMap, which also clears
 * routePoints; the placeholder name means the route file carries its own background line next. The
 * remaining lines become route points.
 */
public final void loadRoute(String aName) {
  String sdCard = Environment.MEDIA_UNMOUNTED;
  boolean sdExist = android.os.Environment.getExternalStorageState().equals(
      android.os.Environment.MEDIA_MOUNTED);
  if (sdExist) {
    File dir = android.os.Environment.getExternalStorageDirectory();
    sdCard = dir.getAbsolutePath();
  }

  File f = new File(sdCard + "/SPOT-WiFi/Map/Inbuilding/Routedata/" + aName);
  BufferedReader br = null;

  try {
    br = new BufferedReader(new FileReader(f));
  } catch (FileNotFoundException e2) {
    e2.printStackTrace();
    return;
  }

  try {
    String m = br.readLine();
    String MapName = new String("NoMapData_QubiCom");
    if (m.equals(MapName) == false) {
      loadMap(m);
    } else {
      this.mapItems = new ArrayList();
      this.routePoints = new ArrayList();
      this.mapName = m;
      this.background = br.readLine();
      if (this.background.equals("default-background")) {
        BitmapHolder.loadResource(this.getResources(), R.drawable.background);
      } else {
        BitmapHolder.setImage(decodeSampledBitmap(this.background.toString()));
      }
      BitmapHolder.setRgb565Image(BitmapHolder.getImage());
    }
    String shapeline;
    while ((shapeline = br.readLine()) != null) {
      ShapeItem si = new ShapeItem(shapeline);
      routePoints.add(si);
    }
  } catch (IOException e1) {
    e1.printStackTrace();
  } finally {
    try {
      br.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  redraw();
  this.invalidate();

}

/**
 * Writes the map name, then the background line only for the placeholder map, matching what
 * loadRoute reads. Each route point follows on its own line.
 */
public final void saveRoute(String aName) {

  Iterator it = routePoints.iterator();

  try {
    String sdCard = Environment.MEDIA_UNMOUNTED;
    boolean sdExist = android.os.Environment.getExternalStorageState().equals(
        android.os.Environment.MEDIA_MOUNTED);
    if (sdExist) {
      File dir = android.os.Environment.getExternalStorageDirectory();
      sdCard = dir.getAbsolutePath();
    }

    // mkdir creates one level at a time, so the parents are created in order from outermost to
    // innermost.
    File folder = new File(sdCard + "/SPOT-WiFi/Map");
    if (!(folder.isDirectory())) {
      folder.mkdir();
    }

    File folderA = new File(sdCard + "/SPOT-WiFi/Map/Inbuilding");
    if (!(folderA.isDirectory())) {
      folderA.mkdir();
    }

    File folderB = new File(sdCard
        + "/SPOT-WiFi/Map/Inbuilding/Routedata");
    if (!(folderB.isDirectory())) {
      folderB.mkdir();
    }

    File f = new File(sdCard + "/SPOT-WiFi/Map/Inbuilding/Routedata/"
        + aName + ".route");

    FileOutputStream fos = new FileOutputStream(f);
    try {

    fos.write(this.mapName.getBytes());
    fos.write("\n".getBytes());

    String MapName = new String("NoMapData_QubiCom");

    if (!(this.mapName.equals(MapName) == false)) {
      fos.write(this.background.getBytes());
      fos.write("\n".getBytes());
    }

    ShapeItem si;
    while (it.hasNext()) {

      si = (ShapeItem) it.next();
      try {
        si.serialize();
        fos.write(si.serialize().getBytes());
        fos.write("\n".getBytes());
      } catch (Exception e) {
        Log.i("SAVE", "FAIL");
      }
    }
    } finally {
      fos.close();
    }
  } catch (IOException e) {
    e.printStackTrace();
  }
}

/**
 * Rebuilds the composite from scratch: copies the base image into the RGB565 bitmap, draws the map
 * shapes, then draws the route. Lines are drawn before each point's icon, so icons sit on top. The
 * lists are cloned so drawing iterates a snapshot.
 */
private void redraw() {
  Canvas c = new Canvas();
  c.setBitmap(BitmapHolder.getRgb565Image());
  Paint p = new Paint();
  c.drawBitmap(BitmapHolder.getImage(), 0, 0, p);
  p.setColor(Color.WHITE);

  @SuppressWarnings({ "unchecked", "unused" })
  ArrayList<ShapeItem> mapcopy = (ArrayList<ShapeItem>) mapItems.clone();
  for (ShapeItem si : mapcopy) {
    si.draw(c, this.context);
  }

  PointF prepos = new PointF(0, 0);
  PointF pos = new PointF(0, 0);
    PointF startpos = new PointF(0, 0);
  int i = 0;

  @SuppressWarnings({ "unchecked", "unused" })
  ArrayList<ShapeItem> routecopy = (ArrayList<ShapeItem>) routePoints
      .clone();
  for (ShapeItem si : routecopy) {
    if (i == 0) {
      startpos = si.getPosition();
    }
    pos = si.getPosition();
    // Consecutive points are joined by 4 px white lines in list order; the first point only gets
    // its icon.
    if (i > 0) {
      p.setStrokeWidth(4);
      c.drawLine(prepos.x, prepos.y, pos.x, pos.y, p);
    }

    si.draw(c, this.context);

    prepos = pos;
    i++;
  }
}

public final void setDataPool(globalDataPool aDatapool) {
  this.dataPool = aDatapool;
}

/**
 * Safe on an empty route; it still redraws and invalidates.
 */
public final void removeLastPoint() {
  if (routePoints.size() > 0) {
    routePoints.remove(routePoints.size() - 1);
  }
  redraw();
  this.invalidate();
}

public final void setPanMode() {
  this.mode = PAN_MODE;
}

public final void setIdleMode() {
  this.mode = IDLE_MODE;
}





/**
 * 以一个合适的大小加载图片.
 *
 */
private static Bitmap decodeSampledBitmap(final String filePath) {
    // Returns null when the file is missing, and callers store that result as the base image.
    final File image = new File(filePath);
    if (!image.exists()) {
        return null;
    } else {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);

        /**
         * 根据图像的宽高做一个合适的缩放关系.
         */
        final double allPixels = options.outHeight * options.outWidth;
        final double maxPixels = 3600.0 * 3600.0;
        // Only images of at least 3600*3600 pixels are sampled, so a 5000x2000 image (10M pixels)
        // decodes at full size.
        if (allPixels >= maxPixels) {
            final double ratio = 3600.0
                    / Math.max(options.outHeight, options.outWidth);
            // inSampleSize is 2 raised to the rounded log base 0.5 of the ratio. For 8000x6000,
            // ratio 0.45 gives about 1.15, which rounds to 1, so the sample size is 2 and the
            // image decodes as 4000x3000.
            options.inSampleSize = (int) Math.pow(2.0,
                    (int) Math.round(Math.log(ratio) / Math.log(0.5)));

        }

        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inDither = true;
        return BitmapFactory.decodeFile(filePath, options);
    }
}

}
