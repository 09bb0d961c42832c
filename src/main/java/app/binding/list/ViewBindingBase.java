/*
 * Holds six views of a camera screen, including its CameraX PreviewView and toolbar, as public
 * final fields that the subclass fills once from its mapped view array.
 */
package app.binding.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {

    public final RelativeLayout bottomPanel;

    public final ConstraintLayout contentLayout;

    public final ImageView imageView;

    public final PreviewView previewView;

    public final Toolbar toolbar;

    public final RelativeLayout overlayLayout;

    public ViewBindingBase(Object obj, View view, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, ImageView imageView, PreviewView previewView, Toolbar toolbar, RelativeLayout relativeLayout2) {
        // A local field count of 0 means no observable can be registered, which matches the
        // subclass's onFieldChange always returning false.
        super(obj, view, 0);
        this.bottomPanel = relativeLayout;
        this.contentLayout = constraintLayout;
        this.imageView = imageView;
        this.previewView = previewView;
        this.toolbar = toolbar;
        this.overlayLayout = relativeLayout2;
    }
}
