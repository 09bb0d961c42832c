// Stand-in for PdfiumAndroid's PdfDocument (com.github.barteksc:pdfium-android, not served): only the outline
// entry type the app reads from PDFView.getTableOfContents().
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    public static class Bookmark {
        private final List<Bookmark> children = new ArrayList<>();

        public List<Bookmark> getChildren() { return children; }
    }
}
