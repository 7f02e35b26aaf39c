/*
 * Dialog button callback that marks every area file as selected and then tells the setup's
 * progress handler that the download step is finished. It rebuilds pnBetaFlags and cityNames to
 * the length of areaFileInfos, so the two arrays always line up by index. It then posts a message
 * whose arg1 carries the new btState.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;

final class ApplyListSelectionListener implements DialogInterface.OnClickListener
{
	final BsDownloadCompleteHandler parent;

	ApplyListSelectionListener(BsDownloadCompleteHandler parent)
	{
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		parent.setup.pnBetaFlags = null;
		parent.setup.cityNames = null;
		// The arrays are sized from areaFileInfos; with zero area files both are empty, and
		// neither loop runs.
		parent.setup.pnBetaFlags = new boolean[parent.setup.areaFileInfos.length];
		parent.setup.cityNames = new String[parent.setup.areaFileInfos.length];
		// 임시로 모두 출력 채크
		for( int tmpFileIndex=0; tmpFileIndex<parent.setup.cityNames.length; tmpFileIndex++)
		{
			parent.setup.pnBetaFlags[tmpFileIndex] = true;
			parent.setup.cityNames[tmpFileIndex] = parent.setup.areaFileInfos[tmpFileIndex];
		}
		{
			// ftp 다운 완료
			parent.setup.btState = parent.setup.btsKindIndex;
			// fileIndex is set to the total file count, and sectorCount is reset for the next
			// stage.
			parent.setup.fileIndex = parent.setup.ftpTotalFiles;
			parent.setup.sectorCount = 0;
			for( int tmpFileIndex=0; tmpFileIndex<parent.setup.cityNames.length; tmpFileIndex++)
				Log.i("Tel", String.format("...sLastInfoList[%d]=%s[%s]",tmpFileIndex,parent.setup.cityNames[tmpFileIndex],parent.setup.pnBetaFlags[tmpFileIndex]));
			Message m = parent.setup.progressHandler.obtainMessage();
			m.arg1 = parent.setup.btState;
			// The message's arg1 holds btState, which was copied from btsKindIndex above, and it
			// is delivered after a 100 ms delay.
			parent.setup.progressHandler.sendMessageDelayed(m, 100);
		}
	}
}
