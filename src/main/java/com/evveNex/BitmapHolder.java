package com.evveNex;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * [기능]
 * 
 * 해당 class 는 Bitmap 을 보관하고 생성을 해주는 기능을 제공하는 class 이다.
 * (모든 member 가 static 하게 선언되었다.)
 * 
 * */

public final class BitmapHolder
{
	public static Bitmap image = null;		/**<원본 image 객체 */
	public static Bitmap rgb565Image = null; /**<RGB565 pixel data 형태의 image 객체 */
	public static BitmapFactory.Options  decodeOptions ;  
	
	public static int width,height;		/**<보관중인 image 의 가로 / 세로 크기 */
	
	
	
	/**이미지를 clear 하는 method*/
	static public void clearImage()
	{
		image = null;
	}
	/**resource id 를 통해서 image 를 load 하는 method*/
	static public void loadResource(Resources res, int resId){
		image = null;
		 decodeOptions = new BitmapFactory.Options();
		 //오리지널 이미지를 스케일 하지 않도록 한다.
		 decodeOptions.inScaled = false;
		 // With inScaled false the density fields do not scale the pixels, so width and height
		 // below are the decoded size.
		 decodeOptions.inScreenDensity = res.getDisplayMetrics().densityDpi;
		 decodeOptions.inTargetDensity = res.getDisplayMetrics().densityDpi;
		 image = BitmapFactory.decodeResource(res, resId, decodeOptions);
		 
		 width = decodeOptions.outWidth;
		 height = decodeOptions.outHeight;
	}
	
	/**전달받은 Bitmap 객체를 복사하여 보관하는 method*/
	static public void setImage(Bitmap data)
	{
		//기존 이미지를 clear 한다.
		image = null;
		
		width = data.getWidth();
		height = data.getHeight();
		
		// Keeps a mutable copy in the same config, so the caller may recycle or change data
		// afterwards.
		image = data.copy(data.getConfig(), true);
	}
	
	/**
	 * Replaces any earlier RGB565 copy. Requires image to be set first by loadResource or
	 * setImage, or the copy call fails on null.
	 */
	static public void makeRgb565Copy()
	{
		// Recycle the previous copy before replacing it so its pixel memory is released now
		// instead of waiting for garbage collection.
		if (rgb565Image != null)
		{
			rgb565Image.recycle();
			rgb565Image = null;
		}
	
		rgb565Image = image.copy(Bitmap.Config.RGB_565,true);
		System.gc();
		
	}
	
	/**전달받은 Bitmap 객체를 RGB565 image 로 복사하여 보관하는 method*/
	static public void setRgb565Image(Bitmap data)
	{
		//기존 이미지를 clear 한다.
		rgb565Image = null;
		
		// Copies in data's own config, so the result is RGB565 only if data already is.
		rgb565Image = data.copy(data.getConfig(), true);
	}
	
	
	/**Bitmap 객체를 return 하는 method*/
	static public Bitmap getImage()
	{
		return image;
	}
	
	static public Bitmap getRgb565Image()
	{
		return rgb565Image;
	}
	
	
	static public void recycleImage()
	{
		
		image.recycle();
	}
	
	static public void recycleRgb565Image()
	{
		
		rgb565Image.recycle();
	}
}
