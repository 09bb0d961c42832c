// Stand-in for barteksc's android-pdf-viewer scroll handle (not served): the stand-in PDFView scrolls as a
// plain ScrollView and draws no page handle; this only lets the app pass one.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
