// Stand-in for barteksc's PDFView (com.github.barteksc:android-pdf-viewer, not served): only the members the app
// calls. Draws no page: it reads the page count from the document's own bytes (its /Type /Page objects), shows one
// plain A4-shaped placeholder per page ("1 / 2"), one under the other, and reports load, page change and errors
// (no page count read) to the listeners the app sets.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends ScrollView {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private final LinearLayout pages;
    private int pageCount;
    private int currentPage = -1;
    private OnPageChangeListener pageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public Configurator fromBytes(byte[] bytes) { return new Configurator(bytes, null); }

    public Configurator fromUri(Uri uri) { return new Configurator(null, uri); }

    /** The stand-in reads no outline, so its table of contents is empty. */
    public List<PdfDocument.Bookmark> getTableOfContents() { return new ArrayList<>(); }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int page = 0;
        for (int i = 0; i < pages.getChildCount(); i++) if (pages.getChildAt(i).getTop() <= t) page = i;
        showPage(page);
    }

    private void showPage(int page) {
        if (page == currentPage) return;
        currentPage = page;
        if (pageChangeListener != null) pageChangeListener.onPageChanged(page, pageCount);
    }

    public class Configurator {
        private final byte[] bytes;
        private final Uri uri;
        private OnLoadCompleteListener loadListener;
        private OnPageErrorListener pageErrorListener;
        private OnPageChangeListener changeListener;
        private int spacing;
        private int defaultPage;

        Configurator(byte[] bytes, Uri uri) { this.bytes = bytes; this.uri = uri; }

        /**
         * The handle is ignored here, so no scroll handle appears, unlike the library, which adds
         * the handle it is given to the view.
         */
        public Configurator scrollHandle(DefaultScrollHandle handle) { return this; }
        /** The placeholders draw no page content, annotations included. */
        public Configurator enableAnnotationRendering(boolean enable) { return this; }
        public Configurator onPageChange(OnPageChangeListener l) { changeListener = l; return this; }
        public Configurator onPageError(OnPageErrorListener l) { pageErrorListener = l; return this; }
        public Configurator onLoad(OnLoadCompleteListener l) { loadListener = l; return this; }
        public Configurator spacing(int dp) { spacing = dp; return this; }
        public Configurator defaultPage(int page) { defaultPage = page; return this; }

        public void load() {
            pages.removeAllViews();
            pageCount = 0;
            currentPage = -1;
            pageChangeListener = changeListener;
            try {
                Matcher m = PAGE.matcher(new String(read(), StandardCharsets.ISO_8859_1));
                while (m.find()) pageCount++;
                if (pageCount == 0) throw new IOException("No page count in the document");
            } catch (Exception e) {
                // A document in which no page is found is reported here to the page-error listener
                // as page 0; the library reports a failed load to its separate onError listener
                // instead.
                if (pageErrorListener != null) pageErrorListener.onPageError(0, e);
                return;
            }
            int gap = (int) (spacing * getResources().getDisplayMetrics().density);
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < pageCount; i++) {
                TextView view = new TextView(getContext());
                view.setText((i + 1) + " / " + pageCount);
                view.setGravity(Gravity.CENTER);
                view.setBackgroundColor(Color.LTGRAY);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width * 842 / 595);
                lp.bottomMargin = gap;
                pages.addView(view, lp);
            }
            if (loadListener != null) loadListener.loadComplete(pageCount);
            int page = Math.min(Math.max(defaultPage, 0), Math.max(pageCount - 1, 0));
            // Scrolling is posted because the placeholders have no position until laid out; the
            // page change is reported at once on the next line, without waiting for that scroll.
            post(() -> { if (page < pages.getChildCount()) scrollTo(0, pages.getChildAt(page).getTop()); });
            showPage(page);
        }

        private byte[] read() throws IOException {
            if (uri == null) return bytes;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) { return in.readAllBytes(); }
        }
    }
}
