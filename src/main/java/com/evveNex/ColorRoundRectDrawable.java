/*
 * Drawable that fills the canvas clip area with a rounded rectangle in the colour given to
 * setColor. The colour is 0 until it is set, and a 0 colour draws nothing visible.
 */
package com.evveNex;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

final class ColorRoundRectDrawable extends Drawable {
    int color = 0;

    public final void setColor(int paramInt) {
        this.color = paramInt;
    }

    public final void draw(Canvas paramCanvas) {
        int i = paramCanvas.getClipBounds().right;
        int j = paramCanvas.getClipBounds().bottom;
        Paint localPaint = new Paint();
        localPaint.setColor(this.color);
        // The right and bottom of the clip serve as width and height, and the shape is inset 0.3
        // pixels with 5-pixel corner radii.
        RectF localRectF = new RectF(0.3F, 0.3F, i - 0.3F, j - 0.3F);
        paramCanvas.drawRoundRect(localRectF, 5.0F, 5.0F, localPaint);
    }

    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    public final void setAlpha(int paramInt) {
    }

    public final void setColorFilter(ColorFilter paramColorFilter) {
    }
}
