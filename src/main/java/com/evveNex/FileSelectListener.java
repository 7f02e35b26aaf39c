/*
 * Callback for files chosen in the explorer; onFileSelected ignores both arguments, so a selection
 * has no effect here.
 */
package com.evveNex;

final class FileSelectListener implements FilePairCallback {

    final FileExplorer explorer;

    FileSelectListener(final FileExplorer explorer) {
        this.explorer = explorer;
    }

    @Override
    public final void onFileSelected(final String fullPath,
                                       final String filename) {
    }
}
