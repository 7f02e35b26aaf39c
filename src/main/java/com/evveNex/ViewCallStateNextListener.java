/*
 * Next-button handler: flags a page move in the owner's pool and moves to the call state's next
 * page from globalDataPool. Other view ids are ignored.
 */
package com.evveNex;

import android.view.View;

final class ViewCallStateNextListener implements View.OnClickListener {
	final ViewCallState owner;
	ViewCallStateNextListener(ViewCallState owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_next:
			owner.dataPool.setPageMoving(1);
			owner.dataPool.moveToPage(globalDataPool.getCallStateNextPage());
			break;
		}
	}
}
