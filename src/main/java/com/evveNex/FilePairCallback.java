package com.evveNex;

/**
 * A callback that receives a folder path and a file name; ReplayFileItemClickListener calls it
 * with the current folder and the chosen entry.
 */
public abstract interface FilePairCallback {
	public abstract void onFileSelected(String folder,String file);
}
