// Stand-in for barteksc's android-pdf-viewer listener (not served); see PDFView.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
