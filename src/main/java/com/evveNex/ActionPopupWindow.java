/*
 * Builds a popup of LegendEntry rows and shows it beside an anchor view, with an arrow aimed at
 * the anchor. addActionItem inflates one row per entry into the tracks container and gives each
 * row an ActionItemClickListener carrying its index. show() measures the content, places the popup
 * above or below the anchor, limits the scroller height to the space available there, and picks an
 * entry animation. The click listener reads listener, getAction and itemSelected back from this
 * object, and show() clears itemSelected each time the popup opens.
 */
package com.evveNex;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup window listing action items, with an arrow pointing at the anchor view.
 */
public final class ActionPopupWindow extends PopupHelper implements
		PopupWindow.OnDismissListener {

	private ScrollView scroller;
	OnActionSelectedListener listener;
	private ImageView arrowUp;
	private ImageView arrowDown;
	private LayoutInflater inflater;
	private ViewGroup trackContainer;

	/**
	 * Entries in insertion order; the index handed to each row's click listener equals its place
	 * in this list, which is how getAction finds the clicked entry.
	 */
	private List items = new ArrayList();
	private DismissListener dismissListener;

	private View rootView;
	/**
	 * Filled from the measured content width on the first show() and reused after that, so rows
	 * added after the first showing do not change the width used for placement.
	 */
	private int popupWidth = 0;
	/**
	 * itemCount counts entries only, while addedCount counts every child view including separators
	 * and is the insert index. Three horizontal items give children item, separator, item,
	 * separator, item, ending with itemCount 3 and addedCount 5.
	 */
	private int itemCount = 0;
	private int addedCount;
	private int animStyle;
	/**
	 * Set only here, to 1, so the constructor and addActionItem always take their vertical
	 * layouts.
	 */
	private int orientation = 1;
	/**
	 * Set by the row click listener just before it dismisses, and read by onDismiss to tell that
	 * close apart from other closes.
	 */
	boolean itemSelected;

	public ActionPopupWindow(Context context) {
		super(context);
		this.inflater = ((LayoutInflater) context
				.getSystemService("layout_inflater"));
		if (orientation == 0)
			inflateLayout(R.layout.popup_horizontal);
		else
			inflateLayout(R.layout.popup_vertical);

		// Style 5 makes show() choose left, center or right animations from where the anchor sits
		// on screen.
		animStyle = 5;
		itemCount = 0;
	}

	/**
	 * Must run before any addActionItem call, because it sets the tracks container, arrows and
	 * scroller that later methods use; -2 is WRAP_CONTENT.
	 */
	private void inflateLayout(int layoutResourceId) {
		this.rootView = ((ViewGroup) this.inflater.inflate(layoutResourceId,
				null));
		this.trackContainer = ((ViewGroup) this.rootView
				.findViewById(R.id.tracks));
		this.arrowDown = ((ImageView) this.rootView
				.findViewById(R.id.arrow_down));
		this.arrowUp = ((ImageView) this.rootView.findViewById(R.id.arrow_up));
		this.scroller = ((ScrollView) this.rootView.findViewById(R.id.scroller));
		this.rootView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
		setContentView(this.rootView);
	}

	/**
	 * Position is zero-based, and List.get throws IndexOutOfBoundsException for a position that
	 * was never added.
	 */
	public final LegendEntry getAction(int paramInt) {
		return (LegendEntry) this.items.get(paramInt);
	}

	public final void addActionItem(LegendEntry paramActionItem) {
		this.items.add(paramActionItem);
		String str = paramActionItem.getLabel();
		Drawable localDrawable = paramActionItem.getIcon();
		View localView;
		if (this.orientation == 0)
			localView = this.inflater
					.inflate(R.layout.action_item_horizontal, null);
		else
			localView = this.inflater
					.inflate(R.layout.action_item_vertical, null);

		ImageView localImageView = (ImageView) localView
				.findViewById(R.id.iv_icon);
		TextView localTextView = (TextView) localView
				.findViewById(R.id.tv_title);
		// A missing icon or label hides that view, so a row can show text only or icon only.
		if (localDrawable != null)
			localImageView.setImageDrawable(localDrawable);
		else
			localImageView.setVisibility(View.GONE);

		if (str != null)
			localTextView.setText(str);
		else
			localTextView.setVisibility(View.GONE);

		int index = this.itemCount;

		int localActionId = paramActionItem.getId();

		localView.setOnClickListener(new ActionItemClickListener(this, index,
				localActionId));
		localView.setFocusable(true);
		localView.setClickable(true);

		// Separators go only between horizontal items, before every item except the first, and
		// take an index slot of their own.
		if ((this.orientation == 0) && (this.itemCount != 0)) {
			View localObject = this.inflater
					.inflate(R.layout.horiz_separator, null);
			// Wrap-content width and match-parent height, so the separator spans the full height
			// of the row.
			ViewGroup.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
					-2, -1);
			localObject.setLayoutParams(localLayoutParams);
			((View) localObject).setPadding(5, 0, 5, 0);
			this.trackContainer.addView((View) localObject, this.addedCount);
			this.addedCount = (1 + this.addedCount);
		}

		this.trackContainer.addView(localView, this.addedCount);

		this.itemCount = (1 + this.itemCount);
		this.addedCount = (1 + this.addedCount);
	}

	public final void setItemSelectedListener(
			OnActionSelectedListener actionSelectedListener) {
		this.listener = actionSelectedListener;
	}

	public final void setDismissListener(
			DismissListener paramPopDownMenu_OnDismissListener) {
		// Registers this object with the window so onDismiss runs when the popup closes.
		super.setOnDismissListener(this);
		this.dismissListener = paramPopDownMenu_OnDismissListener;
	}

	public final void show(View paramView) {
		super.show();

		// Clears the flag from the previous showing so that onDismiss only reflects a click made
		// during this one.
		this.itemSelected = false;

		int[] arrayOfInt = new int[2];
		paramView.getLocationOnScreen(arrayOfInt);

		Rect localRect = new Rect(arrayOfInt[0], arrayOfInt[1], arrayOfInt[0]
				+ paramView.getWidth(), arrayOfInt[1] + paramView.getHeight());

		this.rootView.measure(-2, -2);

		int measuredHeight = this.rootView.getMeasuredHeight();

		if (this.popupWidth == 0)
			this.popupWidth = this.rootView.getMeasuredWidth();

		int i = this.windowManager.getDefaultDisplay().getWidth();
		int j = this.windowManager.getDefaultDisplay().getHeight();

		int xPos;
		// When the popup would run past the right screen edge, its right edge is lined up with the
		// anchor's right edge, but never left of x 0. Screen 480, anchor left 400, anchor width
		// 60, popup width 200: 600 > 480, so xPos = 400 - 140 = 260 and the popup ends at 460, the
		// anchor's right edge.
		if (localRect.left + this.popupWidth > i) {
			xPos = localRect.left - (this.popupWidth - paramView.getWidth());

			if (xPos < 0)
				xPos = 0;

		} else if (paramView.getWidth() > this.popupWidth) {
			xPos = localRect.centerX() - this.popupWidth / 2;
		} else {
			xPos = localRect.left;
		}

		// Arrow center measured from the popup's left edge; an anchor center of 430 with xPos 260
		// gives 170.
		int arrowPos = localRect.centerX() - xPos;

		int yPos = localRect.top;
		int i5 = j - localRect.bottom;

		// Places the popup above the anchor when the space above its top is larger than the space
		// below its bottom.
		int onTop = yPos > i5 ? 1 : 0;

		if (onTop != 0) {
			// If the content is taller than the space above, the scroller is cut to that space
			// minus the anchor height and the popup is placed at y 15. Otherwise its bottom meets
			// the anchor's top.
			if (measuredHeight > yPos) {

				ViewGroup.LayoutParams localLayoutParams = this.scroller
						.getLayoutParams();

				localLayoutParams.height = (yPos - paramView.getHeight());

				yPos = 15;

			} else {
				yPos = localRect.top - measuredHeight;
			}
		} else {
			// Below the anchor, the top of the popup meets the anchor's bottom and the scroller is
			// capped at the space left below.
			yPos = localRect.bottom;

			if (measuredHeight > i5) {
				ViewGroup.LayoutParams localLayoutParams = this.scroller
						.getLayoutParams();

				localLayoutParams.height = i5;
			}
		}

		int i7;

		// Above the anchor the down arrow is used, and below it the up arrow, so the arrow always
		// points at the anchor; the other arrow is made invisible.
		if (onTop != 0) {
			i7 = R.id.arrow_down;
		} else {
			i7 = R.id.arrow_up;
		}

		ImageView localObject1 = i7 == R.id.arrow_up ? this.arrowUp
				: this.arrowDown;
		Object localObject2 = i7 == R.id.arrow_up ? this.arrowDown
				: this.arrowUp;

		// Both arrows are centered using the up arrow's width: arrowPos 170 with width 20 gives
		// leftMargin 160.
		int j2 = this.arrowUp.getMeasuredWidth();

		((ImageView) localObject1).setVisibility(View.VISIBLE);

		ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams) ((ImageView) localObject1)
				.getLayoutParams();
		localMarginLayoutParams.leftMargin = (arrowPos - j2 / 2);
		((View) localObject2).setVisibility(View.INVISIBLE);

		// Anchor center minus half the arrow width, in screen coordinates. For style 5 on a
		// 480-wide screen, values up to 120 pick Left, values from 121 to 359 pick Center, and the
		// rest pick Right.
		int i8 = localRect.centerX() - this.arrowUp.getMeasuredWidth() / 2;
		switch (this.animStyle) {
		case 1:
			this.popupWindow
					.setAnimationStyle(onTop != 0 ? R.style.Animations_PopUpMenu_Left
							: R.style.Animations_PopDownMenu_Left);
			break;
		case 2:
			this.popupWindow
					.setAnimationStyle(onTop != 0 ? R.style.Animations_PopUpMenu_Right
							: R.style.Animations_PopDownMenu_Right);
			break;
		case 3:
			this.popupWindow
					.setAnimationStyle(onTop != 0 ? R.style.Animations_PopUpMenu_Center
							: R.style.Animations_PopDownMenu_Center);
			break;
		case 5:
			if (i8 <= i / 4)
				this.popupWindow
						.setAnimationStyle(onTop != 0 ? R.style.Animations_PopUpMenu_Left
								: R.style.Animations_PopDownMenu_Left);
			else if ((i8 > i / 4) && (i8 < i / 4 * 3))
				this.popupWindow
						.setAnimationStyle(onTop != 0 ? R.style.Animations_PopUpMenu_Center
								: R.style.Animations_PopDownMenu_Center);
			else
				this.popupWindow
						.setAnimationStyle(onTop != 0 ? R.style.Animations_PopUpMenu_Right
								: R.style.Animations_PopDownMenu_Right);
			break;
		case 4:
			this.popupWindow
					.setAnimationStyle(onTop != 0 ? R.style.Animations_PopUpMenu_Reflect
							: R.style.Animations_PopDownMenu_Reflect);
			break;
		default:
			break;
		}

		// Gravity 0 makes xPos and yPos plain offsets from the screen's top left corner.
		this.popupWindow.showAtLocation(paramView, 0, xPos, yPos);
	}

	public final void onDismiss() {
		// Holds only when the popup closed without a row click setting itemSelected and a
		// DismissListener has been registered.
		if ((!this.itemSelected) && (this.dismissListener != null)) {
			DismissListener localListener = this.dismissListener;
		}
	}
}
