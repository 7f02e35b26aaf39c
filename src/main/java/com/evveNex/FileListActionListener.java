/*
 * Handles the buttons of the per-file dialog, telling them apart by view id. Each action works on
 * the file named by the list's basePath and fileName and closes or replaces list.mailDialog:
 * delete removes the file and refreshes the listing, mail and upload swap in a new dialog, and
 * report opens the export dialog only for .sdm files.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

final class FileListActionListener implements View.OnClickListener {

    final FileList list;

    FileListActionListener(final FileList list) {
        this.list = list;
    }

    @Override
    public final void onClick(final View v) {
        switch (v.getId()) {
        	case R.id.btn_delete:
                try {
                    // The full path is basePath and fileName joined with no separator, so basePath
                    // must end in one: "dir/" plus "a.sdm" gives "dir/a.sdm".
                    final String absPath = new StringBuilder(String.valueOf(this.list.basePath)).append(this.list.fileName).toString();
                    final File fDel = new File(absPath);

                    // File.delete reports failure by returning false rather than throwing; either
                    // way a toast names the file.
                    if (fDel.delete()) {	
                        final String nameMessage = String.format("[%s]deletion is complete.", this.list.fileName);
										
                        Toast.makeText(this.list.appContext, nameMessage, Toast.LENGTH_SHORT).show();
									
                    } else {
                        final String nameMessage = String.format("[%s]deletion is fail.", this.list.fileName);
									
                        Toast.makeText(this.list.appContext, nameMessage, Toast.LENGTH_SHORT).show();
                    }

                    // Clears the selection and reloads the current folder so the deleted entry
                    // disappears from the listing.
                    this.list.fileName = null;
                    this.list.changeDirectory(this.list.currentDir);
							
                } catch (Exception e) {
                	Log.i("Tel","[FileExplorer] File Delete Error..." + e.getMessage());
                }
					
                // Outside the try, so the dialog closes even when deletion throws.
                this.list.mailDialog.dismiss();
                break;
            case R.id.btn_mailSend:
                // The file dialog closes before the mail dialog opens.
                this.list.mailDialog.dismiss();
                this.list.showMailDialog();
                break;
            case R.id.btn_resultReport: {
                // With no file selected nothing happens; for a non-.sdm name the dialog stays open
                // and a toast explains why.
                if (this.list.fileName != null) {
                    if (this.list.fileName.endsWith(".sdm")) {
                        this.list.showExportDialog();
                    } else {
                        Toast.makeText(this.list.appContext, "This is not a sdm file.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
            case R.id.btn_serverUpload: {
              this.list.mailDialog.dismiss();
              // Inflates the folder input with the application context and prefills it with the
              // server folder kept in dataPool.
              final LayoutInflater inflater = (LayoutInflater)this.list.appContext.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
              final View folderView = inflater.inflate(R.layout.dialog_folderinput, null);
              final EditText etFolderName = (EditText) folderView.findViewById(R.id.et_foldername);
              Log.i("Tel",String.format("...application.getsDataServerFolder()=%s", this.list.dataPool.getsDataServerFolder()));
              etFolderName.setText(this.list.dataPool.getsDataServerFolder());
              // The new dialog replaces mailDialog, so later dismiss calls act on it; Upload hands
              // the input view to FolderNameClickListener.
              this.list.mailDialog = new AlertDialog.Builder(this.list.appContext)
                    .setTitle("FTP File Upload")
                    .setIcon(R.drawable.folder)
                    .setView(folderView)
                    .setPositiveButton("Upload", new FolderNameClickListener(this, folderView))
                    .setNegativeButton("Cancel", new EmptyClickListener(this)).show();
            }
            break;
            case R.id.btn_cancel:
                this.list.mailDialog.dismiss();
                break;
        }
    }
}
