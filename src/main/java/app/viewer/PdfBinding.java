/*
 * Abstract binding for a PDF screen that holds the action button, PDF view, label, page count and
 * toolbar, plus the two bound variables, metadata and model. PdfDetailBinding implements the two
 * setters, which store the value, mark it dirty and ask for a rebind.
 */
package app.viewer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;

import app.noticeboard.pdfviewer.NoticeboardVisibilityState;
import app.noticeboard.pdfviewer.PdfViewerViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class PdfBinding extends ViewDataBinding {

    public final Button button;
    public final PDFView pdfView;
    public final TextView label;

    public final TextView pageCount;
    public final Toolbar toolbar;
    /**
     * Read by executeBindings on each rebind; null is allowed and makes both visibility values
     * fall back to false.
     */
    public NoticeboardVisibilityState metadata;

    public PdfViewerViewModel model;

    public abstract void setMetadata(NoticeboardVisibilityState metadata);

    public abstract void setModel(PdfViewerViewModel model);

    public PdfBinding(Object obj, View view, Button button, TextView label, PDFView pdfView, TextView pageCount, Toolbar toolbar) {

        // 1 matches PdfDetailBinding.onFieldChange, which handles only field index 0, the metadata.
        super(obj, view, 1);
        this.button = button;
        this.pdfView = pdfView;
        this.label = label;
        this.pageCount = pageCount;
        this.toolbar = toolbar;
    }

}
