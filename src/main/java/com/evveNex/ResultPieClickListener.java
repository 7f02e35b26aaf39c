/*
 * Handles the two buttons of the ResultPie screen. The capture button renders pieContainer into
 * its drawing cache and writes it as a full-quality JPEG named ReportStatistics.jpeg in
 * Capture/<log base name> under the pool's base path, creating both folders as needed. It then
 * shows a toast naming the folder. The report button opens ResultPlan.
 */
package com.evveNex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

final class ResultPieClickListener implements View.OnClickListener{
	final ResultPie owner;
	ResultPieClickListener(ResultPie owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_capture: {
				FileOutputStream out = null;
				// buildDrawingCache runs before getDrawingCache so that the bitmap shows the
				// container as it is currently drawn.
				owner.pieContainer.buildDrawingCache();
				Bitmap bitmap = owner.pieContainer.getDrawingCache();
				String filename = null;
				try {
					String fileName = owner.dataPool.getLogFileName();
					// The base name is the part before the last '.'. For example, "log1.sdm"
					// gives "log1".
					int dot = fileName.lastIndexOf('.');
					String baseName = dot > 0 ? fileName.substring(0, dot) : fileName;
					filename = owner.dataPool.getBasePath() + "Capture";
					File fNew = new File(filename);
					// mkdir makes a single level, so Capture is created before the per-log folder
					// inside it. If either folder is still missing afterwards, the
					// FileOutputStream below throws and the capture is skipped.
					if(!fNew.exists()){
						fNew.mkdir();
					}
					filename = filename + "/" + baseName;
					File fNew2 = new File(filename);
					fNew2.mkdir();
					String imagePath = filename + "/ReportStatistics.jpeg";
					Log.e("Test", filename);
					out = new FileOutputStream(imagePath);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					filename = null;
				} finally {
					try {
						if (out != null) {
							out.close();
						}
						// filename is cleared when opening the file failed, so the toast shows
						// only after the image was written.
						if (filename != null) {
							Toast.makeText(owner.getApplicationContext(),
									"Captured in [" + filename + "]!",
									Toast.LENGTH_SHORT).show();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case R.id.btn_report:
				Intent i = new Intent(owner, ResultPlan.class);
				owner.startActivity(i);
				break;
		}
	}
}
