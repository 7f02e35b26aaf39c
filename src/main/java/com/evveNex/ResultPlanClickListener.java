/*
 * Handles the ResultPlan screen's buttons. Capture saves planContainer as a full-quality JPEG
 * named ReportPlan.jpeg in Capture/<log base name> under the pool's base path and names the folder
 * in a toast. Report moves on to ResultCallHistory. Capture follows the same steps as the pie
 * screen's capture, so both images for one log end up in the same folder.
 */
package com.evveNex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

final class ResultPlanClickListener implements View.OnClickListener {
    final ResultPlan owner;

    ResultPlanClickListener(ResultPlan owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_capture: {
                FileOutputStream out = null;
                // The drawing cache is built first so that getDrawingCache returns a bitmap of the
                // container as it is currently laid out.
                owner.planContainer.buildDrawingCache();
                Bitmap bitmap = owner.planContainer.getDrawingCache();
                String filename = null;
                try {
                    String fileName = owner.dataPool.getLogFileName();
                    // The base name is the file name without its last extension. For example,
                    // "log1.sdm" gives "log1".
                    int dot = fileName.lastIndexOf('.');
                    String baseName = dot > 0 ? fileName.substring(0, dot) : fileName;
                    // Example: base path P and log "log1.sdm" give the folder P + "Capture/log1"
                    // and the image P + "Capture/log1/ReportPlan.jpeg". No separator is added
                    // after the base path, so the base path must end with one.
                    filename = owner.dataPool.getBasePath() + "Capture";
                    File fNew = new File(filename);
                    if (!fNew.exists()) {
                        fNew.mkdir();
                    }
                    filename = filename + "/" + baseName;
                    File fNew2 = new File(filename);
                    // Capture is created before its subfolder because mkdir makes only one level.
                    // An existing folder is reused. A folder that could not be made shows up as a
                    // FileNotFoundException when the stream is opened.
                    fNew2.mkdir();
                    String imagePath = filename + "/ReportPlan.jpeg";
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
                Intent i = new Intent(owner, ResultCallHistory.class);
                owner.startActivity(i);
                break;
        }
    }
}
