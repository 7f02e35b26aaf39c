/*
 * Dialog click handler with an empty body, for a ResultPie dialog button that needs no action of
 * its own.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ResultPieNoopListener implements
		DialogInterface.OnClickListener {
	final ResultPie owner;
	ResultPieNoopListener(ResultPie owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
