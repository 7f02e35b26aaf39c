/*
 * Click handler for one popup row: it reports the row's position to the owner's listener, if any,
 * then closes the popup only when that entry's isEnabled() returns false.
 */
package com.evveNex;

import android.view.View;

final class ActionItemClickListener implements View.OnClickListener {
	private final int position, actionId;
	final ActionPopupWindow owner;

	ActionItemClickListener(ActionPopupWindow parent, int pos, int actId) {
		owner = parent;
		position = pos;
		actionId = actId;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onActionSelected(position);
		}
		
		LegendEntry localActionItem = owner
				.getAction(position);
		boolean bool = localActionItem.isEnabled();

		if (bool) {
			return;
		}
		
		owner.itemSelected = true;
		owner.dismiss();
	}
}
