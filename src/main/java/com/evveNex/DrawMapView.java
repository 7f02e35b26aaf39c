/*
 * Shows a shared bitmap in an ImageView driven by its own matrix, lets the user pan and pinch-zoom
 * it, and draws lines, rectangles and point tools over it, storing those shapes in image
 * coordinates. Touch events go through onTouch, which clamps the matrix with constrainMatrix, runs
 * a small state machine (select, zoom, draw), and on release converts screen points to image
 * points and appends a ShapeItem. redrawElements paints the base image and every shape into
 * BitmapHolder's RGB565 bitmap, and onDraw shows that bitmap through imageMatrix with a live
 * preview of the shape being dragged. loadImage, openMapFile and saveMap move the background and
 * shapes between storage and the view, and each setImage override re-centres the image through
 * centerImage.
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

/**
 * This class is a custom imagewidget which implements touch-drawing and pinchzooming
 */
public class DrawMapView extends ImageView implements View.OnTouchListener
{	 
	/* Constants */
	protected static final int TOUCHTYPE_SELECT = 1;
	protected static final int TOUCHTYPE_ZOOM   = 2;
	protected static final int TOUCHTYPE_DRAW   = 3;
	
	/**
	 * Tool chosen by setDrawMode; it is read only through the ToolIcons checks isSelect, isLine,
	 * isRect and isPlainTool.
	 */
	private int mode;
	/**
	 * 0 while idle or before a gesture is classified, otherwise one of the TOUCHTYPE values; set
	 * on ACTION_DOWN and cleared on any finger lift.
	 */
	private int touchState;

	/* Real-size values */
	ArrayList elements = new ArrayList();

	/**
	 * False whenever a new image is set; onLayout centres once while it is false and then sets it,
	 * so later layouts keep the user's pan and zoom.
	 */
	private boolean needsFit;

	/**
	 * Maps image pixels to view pixels; onDraw paints through it and onTouch inverts it by hand to
	 * store shapes.
	 */
	private Matrix imageMatrix = new Matrix();

	/**
	 * Snapshot taken at gesture start; each move rebuilds imageMatrix from it, so translations and
	 * scales do not pile up event by event.
	 */
	private Matrix savedMatrix = new Matrix();
	/**
	 * Last matrix accepted by constrainMatrix, used as the fallback when a zoom goes past 10x.
	 */
	private Matrix fitMatrix = new Matrix();

	ShapeItem currentElement;
	/**
	 * View coordinates of the first finger down; with lastPoint it spans the line or rectangle
	 * being drawn.
	 */
	private PointF startPoint = new PointF();
	/**
	 * Pivot of a pinch zoom, halfway between the two fingers when the zoom began.
	 */
	private PointF midPoint = new PointF();
	private PointF lastPoint = new PointF();
	/**
	 * Finger spacing when the zoom began, the divisor of the zoom scale.
	 */
	private float startDistance = 1f;

	private ToolIcons modeHelper = new ToolIcons();
	/**
	 * Either the marker default-background or the absolute path of the loaded image; saveMap
	 * writes it as the first line of a map file.
	 */
	String currentFile;
	Context context;

	public DrawMapView(Context context)
	{
		this(context, null);
	}

	public DrawMapView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	/**
	 * Routes its own touches to onTouch and uses MATRIX scale type so that imageMatrix alone
	 * places the image.
	 */
	public DrawMapView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		
		touchState = 0;

		needsFit = false;

		elements.clear();
		
		this.setOnTouchListener(this);
		this.setScaleType(ImageView.ScaleType.MATRIX);
		
		// The loaded background also becomes the RGB565 target that is displayed and later painted
		// over by redrawElements.
		BitmapHolder.loadResource(getResources(), R.raw.background);
		
		BitmapHolder.setRgb565Image(BitmapHolder.getImage());;
		this.setImageBitmap(BitmapHolder.getRgb565Image());;
		
		currentFile = "default-background";
	}

	/**
	 * Distance between pointers 0 and 1, so the event must carry two pointers; fingers at (0,0)
	 * and (30,40) give 50.
	 */
	private static float spacing(MotionEvent event)
	{
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * Corrects m in place so the image cannot be dragged off the view, cannot zoom past 10x, and
	 * is centred on any axis where it is smaller than the view; the result is also kept in
	 * fitMatrix.
	 */
	private void constrainMatrix(Matrix m, ImageView imageView)
	{
		float newValues[] = new float[9];
		m.getValues(newValues);	
		
		float fitValues[] = new float[9];
		fitMatrix.getValues(fitValues);	

		int imageViewWidth = imageView.getWidth();
		int imageViewHeight = imageView.getHeight();
		int imageWidth = BitmapHolder.width;
		int imageHeight = BitmapHolder.height;
		int modifiedWidth = (int) (imageWidth * newValues[Matrix.MSCALE_X]);
		int modifiedHeight = (int) (imageHeight * newValues[Matrix.MSCALE_Y]);

		// Keeps the right and bottom edges at or beyond the view edges, then the left and top
		// edges at or before 0. With a 1000 px view and an 800 px image at scale 2 (1600 px),
		// translation X ends up within -600 to 0.
		if (newValues[Matrix.MTRANS_X] < (imageViewWidth - modifiedWidth)) {
			newValues[Matrix.MTRANS_X] = imageViewWidth - modifiedWidth;
		}

		if (newValues[Matrix.MTRANS_Y] < (imageViewHeight - modifiedHeight)) {
			newValues[Matrix.MTRANS_Y] = imageViewHeight - modifiedHeight;
		}

		if (newValues[Matrix.MTRANS_X] > 0) {
			newValues[Matrix.MTRANS_X] = 0;
		}

		if (newValues[Matrix.MTRANS_Y] > 0) {
			newValues[Matrix.MTRANS_Y] = 0;
		}

		// Past 10x on either axis, the scale and translation go back to the last accepted matrix
		// instead of being capped at 10.
		if (newValues[Matrix.MSCALE_X] > 10 || newValues[Matrix.MSCALE_Y] > 10) {
			newValues[Matrix.MSCALE_X] = fitValues[Matrix.MSCALE_X];
			newValues[Matrix.MSCALE_Y] = fitValues[Matrix.MSCALE_Y];
			newValues[Matrix.MTRANS_X] = fitValues[Matrix.MTRANS_X];
			newValues[Matrix.MTRANS_Y] = fitValues[Matrix.MTRANS_Y];
		}
		
		// An image that fits the view at native size is never shown smaller than 1:1.
		if (imageWidth <= imageViewWidth && imageHeight <= imageViewHeight) {
			if (newValues[Matrix.MSCALE_X] < 1f) {
				newValues[Matrix.MSCALE_X] = 1f;
			}

			if (newValues[Matrix.MSCALE_Y] < 1f) {
				newValues[Matrix.MSCALE_Y] = 1f;
			}
		} else if (modifiedWidth < imageViewWidth && modifiedHeight < imageViewHeight) {
			// 0: landscape, 1: portrait
			int orientation = 0;

			if (imageWidth < imageHeight) {
				orientation = 1;
			}

			// A larger image zoomed out below the view on both axes is scaled back to fit:
			// landscape fits the width, portrait the height. A 2000x1000 image in a 1000x800 view
			// gets scale 0.5, giving 1000x500.
			if (orientation == 0) {
				newValues[Matrix.MSCALE_X] = (float) imageViewWidth
						/ (float) imageWidth;
				newValues[Matrix.MSCALE_Y] = newValues[Matrix.MSCALE_X];
			}

			if (orientation == 1) {
				newValues[Matrix.MSCALE_X] = (float) imageViewHeight
						/ (float) imageHeight;
				newValues[Matrix.MSCALE_Y] = newValues[Matrix.MSCALE_X];
			}
		
			modifiedWidth = (int) (imageWidth * newValues[Matrix.MSCALE_X]);
			modifiedHeight = (int) (imageHeight * newValues[Matrix.MSCALE_Y]);
		
			// If the first fit makes the other axis overflow, that axis sets the scale instead.
			if (modifiedWidth > imageViewWidth) {
				newValues[Matrix.MSCALE_X] = (float) imageViewWidth/ (float) imageWidth;
				newValues[Matrix.MSCALE_Y] = newValues[Matrix.MSCALE_X];
			}

			if (modifiedHeight > imageViewHeight) {
				newValues[Matrix.MSCALE_X] = (float) imageViewHeight / (float) imageHeight;
				newValues[Matrix.MSCALE_Y] = newValues[Matrix.MSCALE_X];					
			}
		}

		// Uses the final scale; an axis narrower than the view is centred, which overrides the
		// earlier edge clamp. A 600 px width in a 1000 px view gives translation X 200.
		modifiedWidth = (int) (imageWidth * newValues[Matrix.MSCALE_X]);
		modifiedHeight = (int) (imageHeight * newValues[Matrix.MSCALE_Y]);

		if (modifiedWidth < imageViewWidth) {
			newValues[Matrix.MTRANS_X] = ((float) imageViewWidth / 2f)
					- ((float) modifiedWidth / 2f);
		}

		if (modifiedHeight < imageViewHeight) {
			newValues[Matrix.MTRANS_Y] = ((float) imageViewHeight / 2f)
					- ((float) modifiedHeight / 2f);
		}

		m.setValues(newValues);
		// Stored as the fallback for the next zoom past 10x.
		fitMatrix.set(m);		
	}
	
	/**
	 * Decodes an image file, returning null when the path does not exist; a first pass reads only
	 * the bounds, so the sample size can be chosen before any pixels are decoded.
	 */
	private static Bitmap loadBitmap(String strFilePath)
    {
      Bitmap bmp = null;
      File file = new File(strFilePath);
      
      // Do not open anything that doesn't exist
      if (!file.exists()) return bmp;
      
      // Open Bitmap
      int width, height;
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(strFilePath, options);
      int fileSize = (int)file.length();
      
      Log.i("Tel", " ");
      Log.i("Tel", "1...strFilePath="+strFilePath);
      
      width = options.outWidth;
      height = options.outHeight;
      
   	   Log.i("Tel", String.format("[DrawRouteView]Width=%d, Height=%d, fileSize=%d", width, height, fileSize));
   	
		   // Only images of 10,240,000 pixels or more are downsampled. For 6400x4800,
		   // log(3200/6400)/log(0.5) is 1, so inSampleSize is 2 and the decode is 3200x2400.
		   if(width*height >= 10240000)
		   {
			// downsample by a power of two so the longer side ends up near 3200 pixels
			options.inSampleSize = (int)Math.pow(2, (int)Math.round(Math.log(3200.0 / Math.max(options.outHeight, options.outWidth))/Math.log(0.5)));
		   }

		   // The second pass decodes the pixels, using the sample size if one was set.
		   options.inJustDecodeBounds = false;
		   options.inPurgeable = true;
		   options.inDither = true;
		   bmp = BitmapFactory.decodeFile(strFilePath, options); 
		   return bmp;
    }
	
	/**
	 * Clamps the matrix first, then resets translation and, for an image larger than the view,
	 * picks a fit scale and centres the narrower axis. An image that already fits keeps the scale
	 * left by constrainMatrix. If no drawable is set, it returns after the clamp and the fit is
	 * not applied.
	 */
	private void centerImage()
	{
		constrainMatrix(imageMatrix, this);
		this.setImageMatrix(imageMatrix);
		
		float newValues[] = new float[9];
		imageMatrix.getValues(newValues);	
		
		int imageViewWidth = this.getWidth();
		int imageViewHeight = this.getHeight();
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		int imageWidth = BitmapHolder.width;
		int imageHeight = BitmapHolder.height;
		
		
		newValues[Matrix.MTRANS_X] = 0f;
		newValues[Matrix.MTRANS_Y] = 0f;

		// A 3000x2000 image in a 1080x720 view is landscape, so the scale is 1080/3000 = 0.36,
		// giving 1080x720; neither axis overflows, so no correction follows.
		if (imageWidth > imageViewWidth || imageHeight > imageViewHeight) {
			// 0: landscape, 1: portrait
			int orientation = 0;

			if (imageWidth < imageHeight) {
				orientation = 1;
			}

			if (orientation == 0) {
				newValues[Matrix.MSCALE_X] = (float) imageViewWidth
						/ (float) imageWidth;
				newValues[Matrix.MSCALE_Y] = newValues[Matrix.MSCALE_X];
			}

			if (orientation == 1) {
				newValues[Matrix.MSCALE_X] = (float) imageViewHeight
						/ (float) imageHeight;
				newValues[Matrix.MSCALE_Y] = newValues[Matrix.MSCALE_X];
			}

			int modifiedWidth = (int) (imageWidth * newValues[Matrix.MSCALE_X]);
			int modifiedHeight = (int) (imageHeight * newValues[Matrix.MSCALE_Y]);

			if (modifiedWidth > imageViewWidth) {
				newValues[Matrix.MSCALE_X] = (float) imageViewWidth/ (float) imageWidth;
				newValues[Matrix.MSCALE_Y] = newValues[Matrix.MSCALE_X];					
			}

			if (modifiedHeight > imageViewHeight) {
				newValues[Matrix.MSCALE_X] = (float) imageViewHeight / (float) imageHeight;
				newValues[Matrix.MSCALE_Y] = newValues[Matrix.MSCALE_X];					
			}
		}

		int modifiedWidth = (int) (imageWidth * newValues[Matrix.MSCALE_X]);
		int modifiedHeight = (int) (imageHeight * newValues[Matrix.MSCALE_Y]);

		if (modifiedWidth < imageViewWidth) {
			newValues[Matrix.MTRANS_X] = ((float) imageViewWidth / 2f)
					- ((float) modifiedWidth / 2f);
		}

		if (modifiedHeight < imageViewHeight) {
			newValues[Matrix.MTRANS_Y] = ((float) imageViewHeight / 2f)
					- ((float) modifiedHeight / 2f);
		}

		imageMatrix.setValues(newValues);
		this.setImageMatrix(imageMatrix);
	}	

	/**
	 * Rebuilds the displayed bitmap by painting the base image onto the RGB565 bitmap and then
	 * each shape on top. It iterates over a copy of elements. Shapes are drawn in image
	 * coordinates, which is why onTouch converts points before storing them.
	 */
	private void redrawElements()
	{
		Canvas tempCanvas = new Canvas();
		tempCanvas.setBitmap(BitmapHolder.getRgb565Image());
		
		Paint paint = new Paint();

		tempCanvas.drawBitmap(BitmapHolder.getImage(), 0, 0, paint);

		for (ShapeItem item : (ArrayList<ShapeItem>) elements.clone()) item.draw(tempCanvas, context);
	}
		
	/**
	 * Puts the view back to its starting state: fresh matrices and gesture state, a new tool
	 * helper and an empty shape list, then the built-in background reloaded; setImageBitmap
	 * re-centres it.
	 */
	public final void reset()
	{			 	
		this.imageMatrix = new Matrix();
		this.savedMatrix = new Matrix();
		this.fitMatrix = new Matrix();
		touchState = 0;
		startPoint = new PointF();
		midPoint = new PointF();
		lastPoint = new PointF();
		startDistance = 1f;
		needsFit = false;
		modeHelper = new ToolIcons();
		elements = new ArrayList();

		Canvas tempCanvas = new Canvas();
		BitmapHolder.clearImage();
		BitmapHolder.loadResource(getResources(), R.drawable.background);
		BitmapHolder.setRgb565Image(BitmapHolder.getImage());		
		Paint paint = new Paint();
		tempCanvas.drawBitmap(BitmapHolder.getImage(), 0, 0, paint);
		this.setImageBitmap(BitmapHolder.getRgb565Image());
		currentFile = "default-background";
		
		this.invalidate();
	}	
	
	/**
	 * onTouch reads mode on every event, so a change applies from the next touch event, even
	 * mid-gesture.
	 */
	public final void setDrawMode(int mode)
	{
		this.mode = mode;
	}
		
	/**
	 * i selects the source: 0 is the built-in background, 1 a file in the fixed map directory, and
	 * 2 a file in the camera folder. Any other value leaves the path empty. Existing shapes are always
	 * discarded.
	 */
	public final void loadImage(int i, String selectedFileName)
	{			 		
		Log.i("Tel", "[Image_load]selectedFileName="+selectedFileName);
		
		String Image_load = "";

		elements.clear();
		
		Canvas tempCanvas = new Canvas();		
		Paint paint = new Paint();
		
		if(i == 0)
		{
			// use the built-in background instead of an image file
			BitmapHolder.loadResource(getResources(), R.drawable.background);
			BitmapHolder.setRgb565Image(BitmapHolder.getImage());
			tempCanvas.drawBitmap(BitmapHolder.getImage(), 0, 0, paint);
			this.setImageBitmap(BitmapHolder.getRgb565Image());
			currentFile = "default-background";
		}
		else
		{					
			String CachedFileName = "";
			// Both file sources are paths under the external storage root.
			if(i==1) 
			{			
				CachedFileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SPOT-WiFi/Map/Inbuilding/Mapdata/" + selectedFileName;
				Image_load = new String(CachedFileName);
			}
			else if(i==2)
			{
				CachedFileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/" + selectedFileName;
	   	  		Image_load = CachedFileName;
	   		} 
			
			Log.i("Tel", "1...Image_load()="+Image_load);
			
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = 1;
			
			// The decoded file becomes both the base image and the displayed RGB565 image;
			// loadBitmap gives null for a missing file.
			BitmapHolder.setImage(loadBitmap(Image_load.toString()));
			BitmapHolder.setRgb565Image(BitmapHolder.getImage());
			tempCanvas.drawBitmap(BitmapHolder.getRgb565Image(), 0, 0, paint);
			this.setImageBitmap(BitmapHolder.getRgb565Image());
			// Recorded so saveMap can write this image path as the map's first line.
			currentFile = Image_load;					
		}
		this.invalidate();
	}
		
	/**
	 * Reads a map file from the fixed map directory: the first line is default-background or an
	 * image path, and each later line goes to the ShapeItem string constructor. Shapes are cleared
	 * first, so if the file cannot be opened the current image is redrawn with no shapes.
	 */
	public final void openMapFile(String mapFileName)
	{		
		String fileName = mapFileName;	
		Log.i("Tel", "openImage()...fileName="+mapFileName);
		
		elements.clear();
		
		String Map_path = "";
		// With storage unmounted, the path is rooted at the relative name unmounted instead of the
		// storage directory.
		String State = Environment.getExternalStorageState();
		if(State.equals(Environment.MEDIA_MOUNTED)){
			Map_path = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		else{
			Map_path = "unmounted";
		}
		
		File file = new File(Map_path+"/SPOT-WiFi/Map/Inbuilding/Mapdata/"+fileName);
		BufferedReader dis = null;
		
		try
		{
			dis = new BufferedReader(new FileReader(file));
		}
		catch(FileNotFoundException ex)
		{
			ex.printStackTrace();
		}
		
		if(dis == null)
		{
			redrawElements();
			return;
		}
		
		try
		{
			// Kept in currentFile so a later save writes the same background back.
			currentFile = dis.readLine();
			String line;
			if(currentFile.equals("default-background"))
			{
				BitmapHolder.loadResource(getResources(), R.drawable.background);
				BitmapHolder.setRgb565Image(BitmapHolder.getImage());
				this.setImageBitmap(BitmapHolder.getRgb565Image());
			}
			else
			{
				Paint paint = new Paint();
				Canvas tempCanvas = new Canvas();
				
				Log.i("Tel", "2...Image_load()="+currentFile);
								
				BitmapHolder.setImage(loadBitmap(currentFile.toString()));
				BitmapHolder.setRgb565Image(BitmapHolder.getImage());
				tempCanvas.drawBitmap(BitmapHolder.getImage(), 0, 0, paint);
				
				tempCanvas.setBitmap(BitmapHolder.getRgb565Image());
				tempCanvas.drawBitmap(BitmapHolder.getImage(), 0, 0, paint);
				this.setImageBitmap(BitmapHolder.getRgb565Image());
			}
			
			// One shape per remaining line, in saved order, so undo after loading removes the last
			// saved shape.
			while((line = dis.readLine()) != null)
			{
				ShapeItem insertedItem = new ShapeItem(line);				
				elements.add(insertedItem);
			}
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			try
			{
				dis.close();
			}
			catch (IOException ex)
			{
				ex.printStackTrace();
			}
		}
		
		// Paints the loaded shapes over the base image; setImageBitmap above has already
		// re-centred the view.
		redrawElements();
	}
		
	/**
	 * Drops the most recent shape and redraws; on an empty list it only redraws. Removed shapes
	 * are not kept, so an undo cannot be reversed.
	 */
	public final void undo()
	{			 		
		if(elements.size() > 0)
		{
			elements.remove(elements.size()-1);
		}
		
		redrawElements();
		this.invalidate();
	}
	
	/**
	 * Writes the format openMapFile reads. The view keeps its shapes, so editing goes on after a
	 * save.
	 */
	public final void saveMap(String mapFileName)
	{	
		Iterator iter = elements.iterator();
		try 
		{
			FileOutputStream fos;
			String path = "";
			// Same root choice as openMapFile, so saved maps land where openMapFile looks.
			String State = Environment.getExternalStorageState();
			if(State.equals(Environment.MEDIA_MOUNTED)){
				path = Environment.getExternalStorageDirectory().getAbsolutePath();
			}
			else{
				path = "unmounted";
			}
			
			// mkdir creates a single level, so each directory is made parent first.
			File f = new File(path+"/SPOT-WiFi/Map");
			if(!f.isDirectory()) f.mkdir();
			f = new File(path+"/SPOT-WiFi/Map/Inbuilding");
			if(!f.isDirectory()) f.mkdir();
			f = new File(path+"/SPOT-WiFi/Map/Inbuilding/Mapdata");
			if(!f.isDirectory()) f.mkdir();
			
			// The .map extension is added here, while openMapFile uses the name exactly as given.
			File file = new File(path+"/SPOT-WiFi/Map/Inbuilding/Mapdata/"+mapFileName+".map");	
			fos = new FileOutputStream(file);
			try
			{
			// Line one is the background marker or path, followed by one serialized shape per
			// line.
			fos.write(currentFile.getBytes());
			fos.write(("\n").getBytes());
			while(iter.hasNext())
			{
				ShapeItem eachItem = (ShapeItem) iter.next();
				
				// A shape that fails to serialize is logged and skipped, and the remaining shapes
				// are still written.
				try
				{
					fos.write(eachItem.serialize().getBytes());
					fos.write(("\n").getBytes());
				}
				catch (Exception ex)
				{
					Log.i("SAVE", "FAIL");
				}
			}
			}
			finally
			{
				// Closes the stream even when a write throws.
				fos.close();
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}		
		
	}
		
	/**
	 * Fills the view with black, then paints the composed bitmap through imageMatrix. While a line
	 * or rectangle is dragged, a white 4 px preview is drawn in view coordinates between
	 * startPoint and lastPoint; it joins the bitmap only on release.
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.drawColor(Color.BLACK);
		
		Paint paint = new Paint();
		canvas.drawBitmap(BitmapHolder.getRgb565Image(), imageMatrix, paint);
		
		if(touchState == TOUCHTYPE_DRAW)
		{
			paint.setStrokeWidth(4f);
			paint.setColor(Color.WHITE);
				
			if(modeHelper.isLine(mode)) canvas.drawLine(startPoint.x, startPoint.y, lastPoint.x, lastPoint.y, paint);
			else if (modeHelper.isRect(mode))
			{
				// top
				canvas.drawLine(startPoint.x, startPoint.y, lastPoint.x, startPoint.y, paint);
				// left
				canvas.drawLine(startPoint.x, startPoint.y, startPoint.x, lastPoint.y, paint);
				// right
				canvas.drawLine(lastPoint.x, startPoint.y, lastPoint.x, lastPoint.y, paint);
				// bottom
				canvas.drawLine(startPoint.x, lastPoint.y, lastPoint.x, lastPoint.y, paint);
			}		
		}	
	}
	
	/**
	 * Centres the image on the first layout after an image change, once the view has its real
	 * size.
	 */
	@Override
	protected void onLayout(boolean change, int left, int top, int right, int bottom)
	{
		super.onLayout(change, left, top, right, bottom);
		
		if(!needsFit)
		{
			centerImage();
			needsFit = true;
		}
	}		
	
	/**
	 * Each event first clamps and applies the matrix, so the result of the previous move is
	 * corrected at the next event.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		ImageView imageView = (ImageView) v;
		constrainMatrix(imageMatrix, imageView);
		imageView.setImageMatrix(imageMatrix);
		
		// Masking with 0xff removes the pointer index bits, so pointer down and up match for any
		// finger.
		switch(event.getAction() & 0xff)
		{
			// Only select mode arms panning; other modes leave the state at 0, so the first move
			// starts drawing.
			case MotionEvent.ACTION_DOWN:
			{	
				savedMatrix.set(imageMatrix);
				startPoint.set(event.getX(), event.getY());
				lastPoint.set(event.getX(), event.getY());
				
				if(modeHelper.isSelect(mode)) touchState = TOUCHTYPE_SELECT;
				else touchState = 0;
				
				break;
			}			
			// A second finger in select mode starts a zoom only if the fingers are more than 10 px
			// apart, since that spacing becomes the scale divisor.
			case MotionEvent.ACTION_POINTER_DOWN:
			{
				if(touchState == TOUCHTYPE_SELECT)
				{						
					startDistance = spacing(event);
					
					if(startDistance > 10f)
					{
						savedMatrix.set(imageMatrix);
						midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
						touchState = TOUCHTYPE_ZOOM;
					}	
				}
				
				break;
			}
			// Any finger lift ends the gesture. Points are mapped back to the image as (view -
			// translation) / scale: at scale 2 with translation X -100, a touch at 300 gives 200.
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_UP:
			{
				touchState = 0;					
				ShapeItem newElement = null;
				
				if(modeHelper.isLine(mode) || modeHelper.isRect(mode))
				{
					float current[] = new float[9];
					imageMatrix.getValues(current);
				
					float startX = (startPoint.x / current[Matrix.MSCALE_X]) - (current[Matrix.MTRANS_X] / current[Matrix.MSCALE_X]);
					float startY = (startPoint.y / current[Matrix.MSCALE_Y]) - (current[Matrix.MTRANS_Y] / current[Matrix.MSCALE_Y]);
					float lastX = (lastPoint.x / current[Matrix.MSCALE_X]) - (current[Matrix.MTRANS_X] / current[Matrix.MSCALE_X]);
					float lastY = (lastPoint.y / current[Matrix.MSCALE_Y]) - (current[Matrix.MTRANS_Y] / current[Matrix.MSCALE_Y]);
	
					if(modeHelper.isLine(mode)) newElement = new ShapeItem(mode, startX, startY, lastX, lastY);
					else if (modeHelper.isRect(mode)) newElement = new ShapeItem(mode, startX, startY, lastX, lastY);
				}
				else if (modeHelper.isPlainTool(mode))
				{
					// Point tools place a shape only on a tap, ending within 15 px of the start on
					// both axes; a longer drag places nothing.
					if(Math.abs(startPoint.x - lastPoint.x) < 15f && Math.abs(startPoint.y - lastPoint.y) < 15f)
					{
						float current[] = new float[9];
						imageMatrix.getValues(current);
					
						float startX = (startPoint.x / current[Matrix.MSCALE_X]) - (current[Matrix.MTRANS_X] / current[Matrix.MSCALE_X]);
						float startY = (startPoint.y / current[Matrix.MSCALE_Y]) - (current[Matrix.MTRANS_Y] / current[Matrix.MSCALE_Y]);
						newElement = new ShapeItem(mode, startX, startY);	
					}
				}
									
				if(newElement != null) elements.add(newElement);
											
				// Redraws so the new shape becomes part of the bitmap onDraw shows.
				redrawElements();
				this.invalidate();
					
				break;
			}
			// Panning applies the offset from the gesture start to savedMatrix; zooming scales
			// savedMatrix by newDistance / startDistance about midPoint, so fingers moving from
			// 100 to 150 px apart give 1.5x.
			case MotionEvent.ACTION_MOVE:
			{
				if(touchState == TOUCHTYPE_SELECT)
				{						
			        imageMatrix.set(savedMatrix);
					imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);	
				}
				else if(touchState == TOUCHTYPE_ZOOM)
				{												
					float newDistance = spacing(event);
					
					if(newDistance > 10f)
					{				
				    	imageMatrix.set(savedMatrix);
						float scale = newDistance / startDistance;
						imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y); // scale with a pivot point
					}
				}
				else
				{
					// Any move outside panning or zooming counts as drawing, also for point tools,
					// for which onDraw shows no preview.
					touchState = TOUCHTYPE_DRAW;
					float oldLastX = lastPoint.x;
					float oldLastY = lastPoint.y;
					lastPoint.set(event.getX(), event.getY());								
					
					if(modeHelper.isLine(mode))
					{
						float startX = startPoint.x;
						float startY = startPoint.y;
						float oldX = oldLastX;
						float oldY = oldLastY;
						
						// Invalidates the box spanned by the start point and the previous end
						// point, widened by 6 px, so the old preview line is repainted.
						int invalidStartX = (int) (startX < oldX ? startX - 1 : oldX - 1);
						int invalidStartY = (int) (startY < oldY ? startY - 1 : oldY - 1);
						int invalidLastX = (int) (oldX > startX ? oldX + 1 : startX + 1);
						int invalidLastY = (int) (oldY > startY ? oldY + 1 : startY + 1);
		
						this.invalidate(invalidStartX - 5, invalidStartY - 5, invalidLastX + 5, invalidLastY + 5);
					}
					else if(modeHelper.isRect(mode))
					{
						float startX = startPoint.x;
						float startY = startPoint.y;
						float oldX = oldLastX;
						float oldY = oldLastY;
					
						// Invalidates around the previous rectangle preview before the next one is
						// drawn.
						int invalidStartX = (int) (startX < oldX ? startX - 1 : oldX - 1);
						int invalidStartY = (int) (startY < oldY ? startY - 1 : oldY - 1);
						int invalidLastX = (int) (oldX > startX ? oldX + 1 : startX - 1);
						int invalidLastY = (int) (oldY > startY ? oldY + 1 : startY - 1);
						
						this.invalidate(invalidStartX - 5, invalidStartY - 5, invalidLastX + 5, invalidLastY + 5);
					}
				}
				
				break;
			}	
		}
			
		// Consuming every event keeps the rest of the gesture coming to this listener.
		return true;
	}
	
	/**
	 * Any image change clears needsFit and re-centres at once; the next layout centres again, when
	 * the view has its real size.
	 */
	@Override
	public void setImageBitmap(Bitmap bitmap)
	{
		super.setImageBitmap(bitmap);
		needsFit = false;
		
		centerImage();
	}
	
	@Override
	public void setImageDrawable(Drawable drawable)
	{
		super.setImageDrawable(drawable);
		needsFit = false;
		
		centerImage();
	}
	
	@Override
	public void setImageResource(int id)
	{
		super.setImageResource(id);
		needsFit = false;
		
		centerImage();
	}

}
