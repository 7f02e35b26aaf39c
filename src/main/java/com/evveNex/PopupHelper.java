/*
 * Wraps a PopupWindow for subclasses. The constructor creates the window and installs an
 * outside-touch interceptor. setContentView must supply a view before show, which then sets the
 * background, size and touch flags. show only configures the window; putting it on screen is left
 * to code that uses popupWindow.
 */
package com.evveNex;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupHelper {
    protected Drawable background = null;
    protected Context context;
    protected View contentView;
    protected PopupWindow popupWindow;
    protected WindowManager windowManager;

    public PopupHelper(Context context) {
        this.context = context;
        this.popupWindow = new PopupWindow(context);
        // With the interceptor installed, a touch outside the popup dismisses it through
        // OutsideTouchListener.
        this.popupWindow.setTouchInterceptor(new OutsideTouchListener(this));

        // Looked up through the "window" system service name; nothing shown here uses it.
        this.windowManager = ((WindowManager) context.getSystemService("window"));
    }

    protected final void show() {
        // Precondition: setContentView must have been called, or show throws
        // IllegalStateException.
        if (this.contentView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }

        // When no background has been set, an empty BitmapDrawable is used as a default.
        if (this.background == null)
            this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        else {
            this.popupWindow.setBackgroundDrawable(this.background);
        }

        this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setFocusable(true);
        // Outside-touchable makes Android deliver ACTION_OUTSIDE events to the interceptor set in
        // the constructor.
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setContentView(this.contentView);
    }

    public final void setContentView(View contentView) {
        // The view is stored as well as passed to the window, so show's null check can see it.
        this.contentView = contentView;
        this.popupWindow.setContentView(contentView);
    }

    public final void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.popupWindow.setOnDismissListener(onDismissListener);
    }

    public final void dismiss() {
        this.popupWindow.dismiss();
    }

    /**
     * An empty hook for subclasses; nothing shown here calls it.
     */
    protected void onDismiss() {
    }
}
