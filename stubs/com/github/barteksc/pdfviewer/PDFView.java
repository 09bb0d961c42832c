// Stand-in for barteksc's PDFView (com.github.barteksc:android-pdf-viewer, not served): only the members the app
// calls. Renders every page with android.graphics.pdf.PdfRenderer into an ImageView, one under the other, and
// reports load, page change and page errors to the listeners the app sets.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends ScrollView {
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

    /** PdfRenderer reads no outline, so the stand-in's table of contents is empty. */
    public List<PdfDocument.Bookmark> getTableOfContents() { return new ArrayList<>(); }

    public int getPageCount() { return pageCount; }

    public int getCurrentPage() { return Math.max(currentPage, 0); }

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

        public Configurator scrollHandle(DefaultScrollHandle handle) { return this; }
        /** PdfRenderer's display mode draws the annotations either way. */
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
            int gap = (int) (spacing * getResources().getDisplayMetrics().density);
            try (ParcelFileDescriptor fd = open(); PdfRenderer renderer = new PdfRenderer(fd)) {
                pageCount = renderer.getPageCount();
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                for (int i = 0; i < pageCount; i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView view = new ImageView(getContext());
                        view.setAdjustViewBounds(true);
                        view.setImageBitmap(bitmap);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.bottomMargin = gap;
                        pages.addView(view, lp);
                    } catch (Exception | UnsatisfiedLinkError e) {
                        if (pageErrorListener != null) pageErrorListener.onPageError(i, e);
                    }
                }
            } catch (Exception | UnsatisfiedLinkError e) {
                if (pageErrorListener != null) pageErrorListener.onPageError(0, e);
                return;
            }
            if (loadListener != null) loadListener.loadComplete(pageCount);
            int page = Math.min(Math.max(defaultPage, 0), Math.max(pageCount - 1, 0));
            post(() -> { if (page < pages.getChildCount()) scrollTo(0, pages.getChildAt(page).getTop()); });
            showPage(page);
        }

        private ParcelFileDescriptor open() throws Exception {
            if (uri != null) return getContext().getContentResolver().openFileDescriptor(uri, "r");
            File file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) { out.write(bytes); }
            file.deleteOnExit();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }
}
