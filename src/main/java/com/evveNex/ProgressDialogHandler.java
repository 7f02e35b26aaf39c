/*
 * Handler that shows a progress dialog with Korean "(n / total) files, please wait" text, using
 * ftpRetryCount as a one-shot flag. For example, with ftpDoneFiles 2 and ftpTotalFiles 5, the text
 * counts file 3 of 5.
 */
package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class ProgressDialogHandler extends Handler
{
	final menu_setup2 menu;

	ProgressDialogHandler(menu_setup2 menu)
	{
		this.menu = menu;
	}

	public final void handleMessage(Message msg)
	{
		if (menu.ftpRetryCount == 0)
		{
			menu.ftpCurrentDir = String.format("(%d / %d) 파일을 받고 있습니다.\n 잠시만 기다려 주세요...", new Object[] {
					Integer.valueOf(menu.ftpDoneFiles + 1), Integer.valueOf(menu.ftpTotalFiles) });
			menu.ftpLoginDialog = new ProgressDialog(menu);
			menu.ftpLoginDialog.setMessage(menu.ftpCurrentDir);
			if (!menu.ftpLoginDialog.isShowing())
				menu.ftpLoginDialog.show();
			menu.ftpRetryCount = 1;
		}
	}
}
