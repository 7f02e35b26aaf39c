package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;

/**
 * Button handler for the area-file list dialog. It selects every area file and then queues the
 * next progress step.
 */
final class ApplyListSelectionListener implements DialogInterface.OnClickListener
{
	final BsDownloadCompleteHandler parent;

	ApplyListSelectionListener(BsDownloadCompleteHandler parent)
	{
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		parent.menu.pnBetaFlags = null;
		parent.menu.cityNames = null;
		// The arrays are sized from areaFileInfos, so cityNames[i] always pairs with
		// pnBetaFlags[i].
		parent.menu.pnBetaFlags = new boolean[parent.menu.areaFileInfos.length];
		parent.menu.cityNames = new String[parent.menu.areaFileInfos.length];
		// 임시로 모두 출력 채크
		for( int tmpFileIndex=0; tmpFileIndex<parent.menu.cityNames.length; tmpFileIndex++)
		{
			parent.menu.pnBetaFlags[tmpFileIndex] = true;
			parent.menu.cityNames[tmpFileIndex] = parent.menu.areaFileInfos[tmpFileIndex];
		}
		{
			// ftp 다운 완료
			parent.menu.btState = parent.menu.btsKindIndex;
			// Moving fileIndex to ftpTotalFiles marks every file as done.
			parent.menu.fileIndex = parent.menu.ftpTotalFiles;
			parent.menu.sectorCount = 0;
			for( int tmpFileIndex=0; tmpFileIndex<parent.menu.cityNames.length; tmpFileIndex++)
				Log.i("Tel", String.format("...sLastInfoList[%d]=%s[%s]",tmpFileIndex,parent.menu.cityNames[tmpFileIndex],parent.menu.pnBetaFlags[tmpFileIndex]));
			// arg1 carries btState to the handler, which gets it after 100 ms.
			Message m = parent.menu.progressHandler.obtainMessage();
			m.arg1 = parent.menu.btState;
			parent.menu.progressHandler.sendMessageDelayed(m, 100);
		}
	}
}
