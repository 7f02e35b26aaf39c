package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

import java.util.List;
import java.util.Map;

final class UrlSelectListener
implements DialogInterface.OnClickListener {

	final menuPlanVODTest mX;

	UrlSelectListener(menuPlanVODTest paramnetworkTypeName)
	{
		mX = paramnetworkTypeName;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		// Writes the URL at position retryCount into group 0, child 1, and into the VOD URL. This is
		// the same slot EditItemListener case 1 edits.
		this.mX.childData = ((List)this.mX.groupData.get(0));
		this.mX.currentItem = ((Map)this.mX.childData.get(1));
		this.mX.currentItem.put("ItemValue", this.mX.dataPool.getVodType(this.mX.retryCount));
		this.mX.dataPool.setVodUrl(this.mX.dataPool.getVodType(this.mX.retryCount));
		Log.i("Net", "url : " + this.mX.dataPool.getVodType(this.mX.retryCount));
		this.mX.getExpandableListView().collapseGroup(0);
		this.mX.getExpandableListView().expandGroup(0);
	}
}
