/*
 * Draws a map balloon's pointer before its children: a fully transparent rounded rectangle, then a
 * translucent white triangle near the bottom centre with black side edges.
 */
package com.evveNex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WidgetMapBaloonLayout extends LinearLayout{
	
	public WidgetMapBaloonLayout(Context c, AttributeSet attrs) {
		super(c, attrs);
	}
	
 @Override
 protected void dispatchDraw(Canvas canvas){
   Paint transparentBG=new Paint();
   transparentBG.setARGB(0,0,0,0); // transparent
   RectF BG=new RectF();
   BG.set(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
   canvas.drawRoundRect(BG, 5, 5, transparentBG); // rounded rectangle over the layout
   
   Paint cornerBG=new Paint(); // paint for the triangle below the layout
   cornerBG.setARGB(230, 255, 255, 255); 
   Path path=new Path();
   // The triangle's base sits 68 px above the bottom, 20 px to each side of centre, and its tip
   // sits 38 px above the bottom. At 200 by 300 the corners are (80, 232), (100, 262) and (120,
   // 232).
   path.moveTo(this.getMeasuredWidth()/2-20, this.getMeasuredHeight()-68);
   path.lineTo(this.getMeasuredWidth()/2, this.getMeasuredHeight()-38);
   path.lineTo(this.getMeasuredWidth()/2+20, this.getMeasuredHeight()-68);
   canvas.drawPath(path, cornerBG); // draw the triangle
   
   // Only the two sides get a line; the base stays unoutlined.
   cornerBG.setARGB(230, 0, 0, 0);
   canvas.drawLine(this.getMeasuredWidth()/2, this.getMeasuredHeight()-38, this.getMeasuredWidth()/2-20, this.getMeasuredHeight()-68, cornerBG);
   canvas.drawLine(this.getMeasuredWidth()/2, this.getMeasuredHeight()-38, this.getMeasuredWidth()/2+20, this.getMeasuredHeight()-68, cornerBG);
   
   // Children are drawn last, on top of the triangle.
   super.dispatchDraw(canvas);
 	}
}
