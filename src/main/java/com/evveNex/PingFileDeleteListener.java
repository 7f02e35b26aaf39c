package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

/**
 * Deletes the chosen ping plan file unless it is the default or reserved plan.
 */
final class PingFileDeleteListener implements android.content.DialogInterface.OnClickListener {
	final PingPlanButtonListener parent;

	PingFileDeleteListener(PingPlanButtonListener pingplanbuttonlistener) {
		parent = pingplanbuttonlistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		try {
			File file = new File(parent.menu.itemLabels[parent.menu.groupIndex]);
			Log.i("Tel", String.format("strPathList[%d]=%s", new Object[] {
					Integer.valueOf(parent.menu.groupIndex),
					parent.menu.itemLabels[parent.menu.groupIndex] }));
			// A path containing either protected name is refused with a toast before any deletion.
			if (parent.menu.itemLabels[parent.menu.groupIndex]
					.contains(parent.menu.dataPool.getPingDefaultPlanName())
					|| parent.menu.itemLabels[parent.menu.groupIndex]
							.contains(parent.menu.dataPool.getPingReservedPlanName())) {
				String s = "This file can't delete.";
				int j = 1;
				Toast.makeText(parent.menu, s, j).show();
				return;
			}

			// File.delete returns false on failure rather than throwing, so the toast reports it.
			boolean flag = file.delete();
			if (flag == true) {
				String s1 = String.format("[%s]deletion is complete.",
						new Object[] { parent.menu.itemNames[parent.menu.groupIndex] });
				Toast.makeText(parent.menu, s1, 0).show();
				return;
			}

			String s2 = String.format("[%s]deletion is fail.",
					new Object[] { parent.menu.itemNames[parent.menu.groupIndex] });
			Toast.makeText(parent.menu, s2, 0).show();
		} catch (Exception exception) {
			return;
		}
	}
}
