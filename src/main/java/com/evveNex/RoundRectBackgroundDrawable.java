/*
 * Drawable that fills the canvas clip area with a rounded rectangle in a fixed colour, inset 0.3
 * pixels with 5-pixel corner radii.
 */
package com.evveNex;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

final class RoundRectBackgroundDrawable extends Drawable {
    public void draw(Canvas paramCanvas) {
        // The right and bottom of the clip serve as width and height, so the shape fills the clip
        // only when the clip starts at the origin.
        int i = paramCanvas.getClipBounds().right;
        int j = paramCanvas.getClipBounds().bottom;
        Paint localPaint = new Paint();
        localPaint.setColor(1998594080);
        RectF localRectF = new RectF(0.3F, 0.3F, i - 0.3F, j - 0.3F);
        paramCanvas.drawRoundRect(localRectF, 5.0F, 5.0F, localPaint);
    }

    public int getOpacity() {
        return 0;
    }

    public void setAlpha(int paramInt) {
    }

    public void setColorFilter(ColorFilter paramColorFilter) {
    }
}
