/*
 * Shows a floor-plan bitmap held in BitmapHolder, lets the user pan it with one finger and
 * pinch-zoom it with two, and paints a measured route onto the bitmap itself. setDataPool must be
 * called before buildRoute, refreshOverlay or loadImage, since all three read dataPool. buildRoute
 * turns the pool's route rows into waypoints and positioned sample rows. refreshOverlay turns
 * those rows into ShapeItem markers coloured by the pool's thresholds and draws them into the
 * RGB565 copy that onDraw shows. currentMatrix is shared by the touch handler, fitToView and
 * onDraw, and constrainMatrix keeps it within limits.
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

import java.util.ArrayList;

public class ResultMapInbuildingView extends ImageView implements View.OnTouchListener {
	Context context;
	globalDataPool dataPool;
	/**
	 * These values are passed as band indices to the dataPool threshold getters and are the case
	 * labels that map a band style to a pin drawable in refreshOverlay.
	 */
	final int levelZero = 0;
	final int levelOne = 1;
	final int levelTwo = 2;
	final int typeOne = 1;
	final int typeTwo = 2;
	final int typeThree = 3;
	final int typeFour = 4;
	final int typeFive = 5;
	final int typeSix = 6;
	final int modeOne = 1;
	final int modeTwo = 2;
	final int modeThree = 3;
	final int modeFour = 4;
	final int modeFive = 5;
	final int modeSix = 6;
	
	static Bitmap sharedBitmap = null;
	
	// these matrices will be used to pan and zoom image
	private Matrix currentMatrix  = new Matrix();
	private Matrix savedMatrix    = new Matrix();
	/**
	 * Holds the last matrix that passed constrainMatrix, so a zoom past the limit can fall back to
	 * it.
	 */
	private Matrix lastFitMatrix  = new Matrix();
	
	// we can be in one of these 3 states
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	private int touchMode = NONE;
	
	// these PointF objects are used to record the point(s) the user is touching
	private PointF startPoint = new PointF(), midPoint = new PointF(), tempPoint = new PointF();
	/**
	 * Finger spacing when the pinch began; every later spacing is divided by it to get the zoom
	 * factor.
	 */
	private float oldDistance = 1f;

	String backgroundName;
	/**
	 * Cleared by each image setter so that onLayout fits the image again once the view has a real
	 * size.
	 */
	private boolean fitted = false;
	private ToolIcons pinStyles = new ToolIcons();
	/**
	 * Both lists hold ShapeItem markers in bitmap pixel coordinates: routePins holds one marker
	 * per waypoint, and pins holds one marker per sample.
	 */
	ArrayList pins = new ArrayList();
	ArrayList routePins = new ArrayList();
	/**
	 * Chooses what colours the sample pins: 1 uses the value at row index 4, 2 uses the value at
	 * row index 8, and 0 draws no sample pins.
	 */
	int mode = 1;
	

	/**
	 * Both lists hold route rows from dataPool: waypoints are rows whose type is not 0, and
	 * segments are type-0 sample rows after buildRoute has rewritten their x and y.
	 */
	ArrayList segments= new ArrayList();
	ArrayList waypoints= new ArrayList();
    ShapeItem defaultPin = new ShapeItem(R.drawable.pin_lve0, 0, 0);
    int pinIndex = 0;
    
	
	// constructors
	public ResultMapInbuildingView(Context context) {
		this(context, null);
	}
	public ResultMapInbuildingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	/**
	 * setImageBitmap runs fitToView here before layout, while getWidth and getHeight are still 0,
	 * so the real fit happens in onLayout.
	 */
	public ResultMapInbuildingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.pins.clear();
		this.routePins.clear();
		this.setOnTouchListener(this);
		this.setScaleType(ScaleType.MATRIX);
		BitmapHolder.loadResource( this.getResources(), R.raw.background );
		BitmapHolder.makeRgb565Copy();
		this.setImageBitmap(BitmapHolder.getRgb565Image());
		backgroundName = "default-background";
		System.gc();
	}

	/**
	 * Determine the space between the first two fingers
	 */
	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * Limit panning and zooming
	 * @param matrix current matrix being tested
	 * @param image the image view this image is being displayed inside
	 */
	private void constrainMatrix(Matrix matrix, ImageView image) {
		float[] f = new float[9];
		matrix.getValues(f);
		float[] lastFit = new float[9];
		lastFitMatrix.getValues(lastFit);
		// dimensions of our image view
		int imageViewWidth = image.getWidth();
		int imageViewHeight = image.getHeight();

		// image's intrinsic (natural) dimensions
		if (image.getDrawable() != null)
		{
			// Limits come from BitmapHolder's dimensions, not from the drawable, so they stay
			// correct only while BitmapHolder holds the bitmap being shown.
			int intrinsicWidth = BitmapHolder.width;
			int intrinsicHeight = BitmapHolder.height;
			// width and height of image after scaling
			int scaledImageWidth = (int)(intrinsicWidth * f[Matrix.MSCALE_X]);
			int scaledImageHeight = (int)(intrinsicHeight * f[Matrix.MSCALE_Y]);

			// test for left panning limit
			if (f[Matrix.MTRANS_X] < (imageViewWidth - scaledImageWidth))
			{
				// Translation is kept within viewWidth minus scaledWidth and 0. For example, an
				// 800 px wide image in a 480 px view gets x clamped to the range -320 to 0.
				f[Matrix.MTRANS_X] = imageViewWidth - scaledImageWidth;
			}

			// test for top panning limit
			if (f[Matrix.MTRANS_Y] < (imageViewHeight - scaledImageHeight))
			{
				f[Matrix.MTRANS_Y] = imageViewHeight - scaledImageHeight;
			}

			// test for right panning limit
			if (f[Matrix.MTRANS_X] > 0)
			{
				f[Matrix.MTRANS_X] = 0;
			}

			// test for bottom panning limit
			if (f[Matrix.MTRANS_Y] > 0)
			{
				f[Matrix.MTRANS_Y] = 0;
			}

			// test for zooming in limit
			if (f[Matrix.MSCALE_X]>10 || f[Matrix.MSCALE_Y]>10)
			{
				// A scale above 10 on either axis is not clamped; the whole scale and translation
				// are restored from the last accepted matrix.
				f[Matrix.MSCALE_X] = lastFit[Matrix.MSCALE_X];
				f[Matrix.MSCALE_Y] = lastFit[Matrix.MSCALE_Y];
				f[Matrix.MTRANS_X] = lastFit[Matrix.MTRANS_X];
				f[Matrix.MTRANS_Y] = lastFit[Matrix.MTRANS_Y];
			}

			// test if image's natural size fits inside imageView's bounds
			if (intrinsicWidth <= imageViewWidth && intrinsicHeight <= imageViewHeight)
			{
				// do not scale below natural size
				if (f[Matrix.MSCALE_X] < 1)
				{
					// An image that fits at natural size may be zoomed in but never shown below
					// scale 1.
					f[Matrix.MSCALE_X] = 1;
				}
				if (f[Matrix.MSCALE_Y] < 1)
				{
					f[Matrix.MSCALE_Y] = 1;
				}
			}
			// test if image may be zoomed out on either axis (locks image to fit imageView's bounds)
			else if (scaledImageWidth < imageViewWidth && scaledImageHeight < imageViewHeight)
			{
				// For an oversized image zoomed out below the view on both axes, snap to a fit.
				// Landscape or square images use the width ratio and portrait images the height
				// ratio: 1000x500 in a 480x800 view gives scale 0.48, or 480x240.
				boolean   widthBased = false;
				// test if image width is smaller than height
				if (intrinsicWidth < intrinsicHeight)
				{
					widthBased = true;
				}

				if (widthBased == false)
				{
					f[Matrix.MSCALE_X] = ((float)imageViewWidth / (float)intrinsicWidth);
					f[Matrix.MSCALE_Y] = f[Matrix.MSCALE_X];
				}
				if (widthBased == true)
				{
					f[Matrix.MSCALE_X] = ((float)imageViewHeight / (float)intrinsicHeight);
					f[Matrix.MSCALE_Y] = f[Matrix.MSCALE_X];
				}

				// keep image on screen
				scaledImageWidth = (int) (intrinsicWidth * f[Matrix.MSCALE_X]);
				scaledImageHeight = (int) (intrinsicHeight * f[Matrix.MSCALE_Y]);
				// If the chosen ratio lets the other axis overflow, rescale by that axis so the
				// whole image fits.
				if (scaledImageWidth > imageViewWidth)
				{
					float	scale = (float) imageViewWidth / (float) intrinsicWidth;
					f[Matrix.MSCALE_X] = scale;
					f[Matrix.MSCALE_Y] = scale;
				}
				if (scaledImageHeight > imageViewHeight)
				{
					float	scale = (float) imageViewHeight / (float) intrinsicHeight;
					f[Matrix.MSCALE_X] = scale;
					f[Matrix.MSCALE_Y] = scale;
				}
			}

			// reestablish second-guessed variables
			scaledImageWidth = (int) (intrinsicWidth * f[Matrix.MSCALE_X]);
			scaledImageHeight = (int) (intrinsicHeight * f[Matrix.MSCALE_Y]);

			// reset translation when image is smaller than imageView
			if (scaledImageWidth < imageViewWidth)
			{
				// Centre any axis smaller than the view. In the 480x240 case inside 800 px of
				// height, y = 400 - 120 = 280.
				f[Matrix.MTRANS_X] = ((float)imageViewWidth/2f) - ((float)scaledImageWidth/2f);
			}
			if (scaledImageHeight < imageViewHeight)
			{
				f[Matrix.MTRANS_Y] = ((float)imageViewHeight/2f) - ((float)scaledImageHeight/2f);
			}

			// commit matrix
			matrix.setValues(f);
			// Only a matrix that has gone through every limit above is stored as the fallback.
			lastFitMatrix.set(matrix);
		}
	}

	/**
	 * Center image in view.  Scale bitmap to most zoomed out while still fitting inside view.
	 */
	private void fitToView()
	{
		// Constrains first so the scale is sane, then recomputes translation and, for an oversized
		// image, the fit scale from scratch. An image that already fits keeps its constrained
		// scale.
		constrainMatrix(currentMatrix, this);
		setImageMatrix(currentMatrix);
		float[] f = new float[9];
		currentMatrix.getValues(f);
		int viewWidth = getWidth();
		int viewHeight = getHeight();

		if (getDrawable() != null)
		{	
			int intrinsicWidth = BitmapHolder.width;
			int intrinsicHeight = BitmapHolder.height;
			
			f[Matrix.MTRANS_X] = 0;
			f[Matrix.MTRANS_Y] = 0;

			// Scaling happens only when the bitmap is larger than the view on at least one axis,
			// using the same landscape or portrait choice as constrainMatrix.
			if (intrinsicWidth > viewWidth || intrinsicHeight > viewHeight)
			{
				// test if image width is smaller than height
				boolean   widthBased = false;
				if (intrinsicWidth < intrinsicHeight)
				{
					widthBased = true;
				}

				if (widthBased == false)
				{
					f[Matrix.MSCALE_X] = ((float)viewWidth/(float)intrinsicWidth);
					f[Matrix.MSCALE_Y] = f[Matrix.MSCALE_X];
				}
				if (widthBased == true)
				{
					f[Matrix.MSCALE_X] = ((float)viewHeight/(float)intrinsicHeight);
					f[Matrix.MSCALE_Y] = f[Matrix.MSCALE_X];
				}

				int scaledImageWidth = (int) (intrinsicWidth * f[Matrix.MSCALE_X]);
				int scaledImageHeight = (int) (intrinsicHeight * f[Matrix.MSCALE_Y]);
				if (scaledImageWidth > viewWidth)
				{
					float scale = (float) viewWidth/(float) intrinsicWidth;
					f[Matrix.MSCALE_X] = scale;
					f[Matrix.MSCALE_Y] = scale;
				}
				if (scaledImageHeight > viewHeight)
				{
					float scale = (float) viewHeight/(float) intrinsicHeight;
					f[Matrix.MSCALE_X] = scale;
					f[Matrix.MSCALE_Y] = scale;
				}
			}

			// reestablish second-guessed variables
			int scaledImageWidth = (int) (intrinsicWidth * f[Matrix.MSCALE_X]);
			int scaledImageHeight = (int) (intrinsicHeight * f[Matrix.MSCALE_Y]);

			// reset translation when image is smaller than imageView
			if (scaledImageWidth < viewWidth)
			{
				f[Matrix.MTRANS_X] = ((float)viewWidth / 2f) - ((float)scaledImageWidth / 2f);
			}
			if (scaledImageHeight < viewHeight)
			{
				f[Matrix.MTRANS_Y] = ((float)viewHeight / 2f) - ((float)scaledImageHeight / 2f);
			}

			currentMatrix.setValues(f);
			setImageMatrix(currentMatrix);
		}
		
	}
	
	
	
	
	/**
	 * 產生建築物內部的路徑
	 */
	public final void buildRoute(){
		// Rows are read as lists of strings: index 0 is the type (0 for a sample, anything else
		// for a waypoint), and indexes 2 and 3 are x and y. The sample rows are rewritten in place
		// rather than copied.
		segments.clear();
		waypoints.clear();
		
		ArrayList tempSegment= new ArrayList();
		ArrayList tempSegment2= new ArrayList();
		String lineType;
		int startFlag = 0;
		float startX = 0, startY = 0, endX = 0, endY =0, segmentX = 0, segmentY = 0;
				
		ArrayList tempRoute = dataPool.getRoutePoints();
		int count = tempRoute.size();
		
		for( int i=0; i<count; i++){
			lineType = (String)(((ArrayList)( tempRoute.get(i))).get(0));
			if ( Integer.parseInt(lineType) == 0 && startFlag==0){ 
				// Samples seen before any opening waypoint, or after a closing one, wait in
				// tempSegment2 and are all placed on the next waypoint.
				tempSegment2.add((ArrayList)(tempRoute.get(i)));
			}else if( Integer.parseInt(lineType)!=0 && startFlag==0){//alread arrive first point
				startFlag=1;
				// A waypoint seen while startFlag is 0 opens a pair. Its position becomes the
				// start point for interpolation and also the spot for the samples waiting in
				// tempSegment2.
				startX = Float.parseFloat((String)(((ArrayList)( tempRoute.get(i))).get(2)));
				startY = Float.parseFloat((String)(((ArrayList)( tempRoute.get(i))).get(3)));
				waypoints.add((ArrayList)(tempRoute.get(i)));
				
				int iend = tempSegment2.size();
				for( int j = 0; j<iend; j++){
					ArrayList t = (ArrayList)( tempSegment2.get(j));
					t.set(2, Float.toString(startX));
					t.set(3, Float.toString(startY));
					segments.add(t);
				}
				tempSegment2.clear();
			}else if( Integer.parseInt(lineType)!=0 && startFlag==1){ //alread arrive first second and clean after
				// A waypoint seen while startFlag is 1 closes the pair and resets the flag.
				// Waypoints are therefore used in pairs, and only samples between a pair's two
				// waypoints are spread along a line.
				startFlag=0;
				endX = Float.parseFloat((String)(((ArrayList)( tempRoute.get(i))).get(2)));
				endY = Float.parseFloat((String)(((ArrayList)( tempRoute.get(i))).get(3)));
				waypoints.add((ArrayList)(tempRoute.get(i)));
				
				int iend = tempSegment.size();
				// The samples are spread evenly from start toward end, stopping one step short of
				// end. With start (0,0), end (30,0) and 3 samples, the step is 10 and they land at
				// x 0, 10 and 20. With no samples the step is never used.
				segmentX = (endX - startX)/iend;
				segmentY = (endY - startY)/iend;
				
				for( int j = 0; j<iend; j++){
					ArrayList t = (ArrayList)( tempSegment.get(j));
					t.set(2, Float.toString(startX));
					t.set(3, Float.toString(startY));
					segments.add(t);
					
					startX += segmentX;
					startY += segmentY;
				}
				tempSegment.clear();
				
			}else if( Integer.parseInt(lineType)==0 && startFlag == 1){
				tempSegment.add((ArrayList)(tempRoute.get(i)));
			}
		}
		
		// Samples left after an unclosed pair sit on the opening waypoint, because startX was
		// reset when that pair opened.
		if(tempSegment.size()!=0){
			int iend = tempSegment.size();
			for( int j = 0; j<iend; j++){
				ArrayList t = (ArrayList)( tempSegment.get(j));
				t.set(2, Float.toString(startX));
				t.set(3, Float.toString(startY));
				segments.add(t);
			}
			tempSegment.clear();
		}
		
		// Leftover samples go to the last closing waypoint. If no pair ever closed, that position
		// is still (0,0).
		if(tempSegment2.size()!=0){
			int iend = tempSegment2.size();
			for( int j = 0; j<iend; j++){
				ArrayList t = (ArrayList)( tempSegment2.get(j));
				t.set(2, Float.toString(endX));
				t.set(3, Float.toString(endY));
				segments.add(t);
			}
			tempSegment2.clear();
		}

	}
	
	
	/**
	 * Takes effect only on the next refreshOverlay call.
	 */
	public final void setMode(int mode){
		this.mode = mode;
	}
	
	/**
	 * Shared source of route rows, thresholds and image bytes; it must be set before the route,
	 * overlay or image methods run.
	 */
	public final void setDataPool(globalDataPool dP){
		this.dataPool = dP;
	}
	
	public final void refreshOverlay(){
    	// Rebuilds both marker lists from waypoints and segments, so buildRoute must run first.
    	this.pins.clear();
    	this.routePins.clear();
    	
    	int iendW = waypoints.size();		    	
    	int iendS = segments.size();
    	String pinX, pinY;
    	float dPinX, dPinY;
    	int DbIndex = 6;
    	int pinStyle=R.drawable.pin_lve0;

    	if( iendW>0 ){
    		for(int i=0; i<iendW; i++){

				// The first waypoint gets the start image and each later one the plain point
				// image.
				pinX = (String)(((ArrayList)(waypoints.get(i))).get(2));
				pinY = (String)(((ArrayList)(waypoints.get(i))).get(3));
				dPinX = Float.parseFloat(pinX);
				dPinY = Float.parseFloat(pinY);
				
				//2 color type.
				if( i==0 )
					this.routePins.add( new ShapeItem(R.drawable.img_point_start, dPinX, dPinY) );
				else
					this.routePins.add( new ShapeItem(R.drawable.img_point, dPinX, dPinY));
    		}
		}

    	for(int j=0; j<iendS; j++){
			pinX = (String)(((ArrayList)(segments.get(j))).get(2));
			pinY = (String)(((ArrayList)(segments.get(j))).get(3));
			dPinX = Float.parseFloat(pinX);
			dPinY = Float.parseFloat(pinY);
			switch(mode){
			case 1:
				
				String CDB = (String)(((ArrayList)(segments.get(j))).get(4));
				int dbValue = -100;

				// A missing or unparsable value becomes -100 and is then banded like any other
				// value.
				try{
					dbValue = Integer.parseInt(CDB);
				}catch(Exception e){
					dbValue = -100;
				}
								
				// Bands are tested in order: band 0 takes anything at or above its minimum, bands
				// 1 to 5 take min <= value < max, and band 6 takes anything below its limit. The
				// first match wins.
				if( dbValue >= dataPool.getDbLevelMin(levelZero) ){
					DbIndex = dataPool.getDbLevelStyle(levelZero);
				}else if(  dataPool.getDbLevelMin(levelOne) <= dbValue && dbValue < dataPool.getDbLevelMax(levelOne) ){
					DbIndex = dataPool.getDbLevelStyle(levelOne);
				}else if(  dataPool.getDbLevelMin(levelTwo) <= dbValue && dbValue < dataPool.getDbLevelMax(levelTwo) ){
					DbIndex = dataPool.getDbLevelStyle(levelTwo);
				}else if(  dataPool.getDbLevelMin( typeThree ) <= dbValue && dbValue < dataPool.getDbLevelMax( typeThree ) ){
					DbIndex = dataPool.getDbLevelStyle( typeThree );
				}else if(  dataPool.getDbLevelMin( typeFour ) <= dbValue && dbValue < dataPool.getDbLevelMax( typeFour ) ){
					DbIndex = dataPool.getDbLevelStyle( typeFour );
				}else if(  dataPool.getDbLevelMin( typeFive ) <= dbValue && dbValue < dataPool.getDbLevelMax( typeFive ) ){
					DbIndex = dataPool.getDbLevelStyle( typeFive );
				}else if( dbValue < dataPool.getDbLevelLimit( typeSix ) ){
					DbIndex = dataPool.getDbLevelStyle( typeSix );
				}
			
				break;
			case 2:
				
				// Same banding as mode 1, but on a decimal value, with 100 used when it cannot be
				// parsed.
				String Length = (String)(((ArrayList)(segments.get(j))).get(8));
		
				double ldb = 100;
				try{
					ldb = Double.parseDouble( Length );
				}catch(Exception e){
					ldb = 100l;
				}

				if( ldb >= dataPool.getLengthLevelMin( levelZero ) ){
					DbIndex = dataPool.getLengthLevelStyle( levelZero );
				}else if(  dataPool.getLengthLevelMin(levelOne) <= ldb && ldb < dataPool.getLengthLevelMax(levelOne) ){
					DbIndex = dataPool.getLengthLevelStyle(levelOne);;
				}else if(  dataPool.getLengthLevelMin(levelTwo) <= ldb && ldb < dataPool.getLengthLevelMax(levelTwo) ){
					DbIndex = dataPool.getLengthLevelStyle(levelTwo);;
				}else if(  dataPool.getLengthLevelMin( typeThree ) <= ldb && ldb < dataPool.getLengthLevelMax( typeThree ) ){
					DbIndex = dataPool.getLengthLevelStyle( typeThree );;
				}else if(  dataPool.getLengthLevelMin( typeFour ) <= ldb && ldb < dataPool.getLengthLevelMax( typeFour ) ){
					DbIndex = dataPool.getLengthLevelStyle( typeFour );;
				}else if(  dataPool.getLengthLevelMin( typeFive ) <= ldb && ldb < dataPool.getLengthLevelMax( typeFive ) ){
					DbIndex = dataPool.getLengthLevelStyle( typeFive );;
				}else if( ldb < dataPool.getLengthLevelMax( typeSix ) ){
					DbIndex = dataPool.getLengthLevelStyle( typeSix );;
				}
								
				break;
			}
			
			// When no band matches, or the mode is neither 1 nor 2, DbIndex keeps the previous
			// sample's value (6 before the first), so the pin reuses the previous style.
			switch(DbIndex){
			case levelZero:
				pinStyle = R.drawable.pin_lve1;
				break;
			case levelOne:
				pinStyle = R.drawable.pin_lve4;
				break;
			case levelTwo:
				pinStyle = R.drawable.pin_lve3;
				break;
			case typeThree:
				pinStyle = R.drawable.pin_lve5;
				break;
			case typeFour:
				pinStyle = R.drawable.pin_lve6;
				break;
			case typeFive:
				pinStyle = R.drawable.pin_lve2;
				break;
			case typeSix:
				pinStyle = R.drawable.pin_lve0;
				break;
			}
			
			
			
			// Mode 0 matches neither case above and adds no sample pins; waypoints and lines are
			// still drawn.
			if(this.mode != 0)
				this.pins.add( new ShapeItem(pinStyle, dPinX, dPinY) );
    	}
	    
		Canvas c = new Canvas();
		// Copying the unmarked source image over the RGB565 copy first erases any earlier overlay
		// before redrawing.
		c.setBitmap(BitmapHolder.getRgb565Image());

		Paint p = new Paint();
		c.drawBitmap(BitmapHolder.getImage(), 0,0, p);
		p.setColor(Color.WHITE);
		PointF start=new PointF(0, 0), end=new PointF(0, 0), temp=new PointF(0, 0);		
		
		int x=0;
	
		// Iterates over a shallow clone of the list, so a change to the list during drawing does
		// not disturb the loop.
		for(ShapeItem pin: ((ArrayList<ShapeItem>) routePins.clone()))
    	{	
    		if(x==0){
    			start = pin.getPosition();
    		}
    		
    		end = pin.getPosition();
    		
    		// connect each waypoint to the previous one
    		if(x>0){
	    		p.setStrokeWidth(4.0f);
	    		// Each waypoint after the first is joined to the one before it by a 4 px white
	    		// line in bitmap coordinates, so the line pans and zooms with the map.
	    		c.drawLine(temp.x, temp.y, end.x, end.y, p);
    		}
    		temp = end;
    		
    		
		    pin.draw(c, this.context);
    		
		    x++;
    	}

	    		
		for(ShapeItem pin: ((ArrayList<ShapeItem>) pins.clone()))
    	{
		    //先清除在圖標大小
    		pin.resetSize();
    		pin.draw(c, this.context);
    	}
		
		// Only asks for a repaint; onDraw shows the updated RGB565 copy through currentMatrix.
		this.invalidate();//重新調整畫面
    }

	public final void loadImage( ){

		// Decodes the pool's image bytes into the shared bitmap, makes the RGB565 copy and shows
		// it; the old sample pins are dropped.
		this.pins.clear();

		Canvas c = new Canvas();
		
		Paint p = new Paint();
		
		String externalStorageState = Environment.getExternalStorageState();
		if (externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
			Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		}
		
		Log.i("Tel", "Image_load()=");
		
		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inSampleSize = 1;
		
		dataPool.releaseImage();
		byte[] img = dataPool.getImageBytes();
		int imgLength = dataPool.getImageBytes().length;
		BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeByteArray(dataPool.getImageBytes(), 0, 
        		dataPool.getImageBytes().length, options);	 
        // downsample very large images
        final int THRESHOLD = 100*1024*100;
        // From 10,240,000 pixels up, the sample size is 2 raised to round(log2(largest side /
        // 3200)). A 6400x4000 image gives 6400/3200 = 2, so the sample size is 2. Smaller images
        // keep sample size 1.
        if(options.outHeight*options.outWidth >= THRESHOLD )
        	options.inSampleSize = (int) Math.pow(2.0d, (int) Math
        			.round(Math.log(3200 / (double)Math.max(options.outHeight, options.outWidth)) / Math.log(0.5d)));
    	options.inJustDecodeBounds = false;
    	options.inPurgeable = true;
    	options.inDither = true;
		// The decoded bitmap is stored in globalDataPool's static slot and then handed to
		// BitmapHolder, which the view draws from.
		globalDataPool.setBitmap(BitmapFactory.decodeByteArray(img, 0, 
				imgLength, options));  			
        
		BitmapHolder.setImage( globalDataPool.getBitmap()  );
		dataPool.releaseImage();
		BitmapHolder.makeRgb565Copy();		
		c.drawBitmap( BitmapHolder.getRgb565Image(), 0, 0, p);

		
		// setImageBitmap clears the fitted flag and refits the new image.
		this.setImageBitmap( BitmapHolder.getRgb565Image() );
		backgroundName = "";
		
		
		System.gc();				
	    this.invalidate();
	}
	
	
	@Override
    protected void onDraw(Canvas c) {
		
        // The ImageView drawing is replaced entirely: the RGB565 copy is drawn through
        // currentMatrix on black, whatever drawable the view holds.
        c.drawColor( Color.BLACK);
		Paint p = new Paint();        
		p.setColor( Color.WHITE);
        c.drawBitmap(BitmapHolder.getRgb565Image(), currentMatrix, p);
         
    }
    
	@Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom){
		super.onLayout(changed, left, top, right, bottom);
		// The first layout after an image change fits the image, because only then do getWidth and
		// getHeight report the real size.
		if (!fitted){
			fitToView();
			fitted = true;
		}
	}
	
    @Override
	public boolean onTouch(View v, MotionEvent event) {

		// Returning true keeps the whole gesture coming to this listener. Every event ends by
		// constraining and applying currentMatrix.
		ImageView view = (ImageView) v;

        // handle touch events here
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            	// Each gesture is applied to a saved copy of the matrix, so movement is measured
            	// from the touch-down point and does not add up event by event.
            	savedMatrix.set(currentMatrix);
            	startPoint.set(event.getX(), event.getY());
            	touchMode = DRAG;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            	// Lifting any finger ends the gesture, so panning does not resume until a new
            	// touch-down.
            	touchMode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            	if (touchMode == DRAG) {
            		// A second finger starts zooming only if the fingers are more than 10 px
            		// apart, which keeps the ratio away from tiny divisors.
            		oldDistance = spacing(event);
                    if (oldDistance > 10f)
                    {
                    	savedMatrix.set(currentMatrix);
                    	// get the middle point between the fingers
                        midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        touchMode = ZOOM;
                    }
            	}
            	break;
            case MotionEvent.ACTION_MOVE:
            	if (touchMode == DRAG) {
            		currentMatrix.set(savedMatrix);
                    // The offset from the start point is applied to the saved matrix.
                    currentMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                }
            	else if (touchMode == ZOOM) {
            		float newDistance = spacing(event);
                    if (newDistance > 10f)
                    {
                    	currentMatrix.set(savedMatrix);
                        // The scale is the ratio of spacings: fingers moving from 100 px to 150 px
                        // apart give 1.5, centred on the first midpoint.
                        float scale = (newDistance / oldDistance);
                        currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
        }

   		constrainMatrix(currentMatrix, view);
   		view.setImageMatrix(currentMatrix);
        return true;
    }
	/**
	 * Override ImageView's image setters so the new image is fitted again
	 */

	@Override
    public void setImageBitmap(Bitmap bitmap) {
		// Each image setter refits at once and also leaves fitted false, so onLayout refits after
		// the next layout.
		super.setImageBitmap(bitmap);
		fitted = false;
		fitToView();
    }
	
	@Override
    public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitted = false;
		fitToView();
    }

	@Override
    public void setImageResource(int resID) {
		super.setImageResource(resID);
		fitted = false;
		fitToView();
    }
}
