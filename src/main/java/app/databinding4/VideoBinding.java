/*
 * Holds references to the views of a video screen, including a TextureView that frames are drawn
 * into, and declares how a scan-claim model binds to it. The constructor stores each view once in
 * a final field. getTexture hands callers that same texture view.
 */
package app.databinding4;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import claim.viewmodel.ScanClaimViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class VideoBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final RelativeLayout controlsLayout;
    public final RelativeLayout progressLayout;
    public final ConstraintLayout playerContainer;
    public final ImageView thumbnailImage;
    public final TextureView videoTexture;
    public final Toolbar toolbar;
    public final RelativeLayout bottomLayout;

    public VideoBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout, RelativeLayout controlsLayout, RelativeLayout progressLayout, ConstraintLayout playerContainer, ImageView thumbnailImage, TextureView videoTexture, Toolbar toolbar, RelativeLayout bottomLayout) {
        // Passes zero as the observable local field count, so unlike the other two bindings no
        // listener slot is reserved.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.controlsLayout = controlsLayout;
        this.progressLayout = progressLayout;
        this.playerContainer = playerContainer;
        this.thumbnailImage = thumbnailImage;
        this.videoTexture = videoTexture;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Public and mutable, null until something assigns it, since the constructor leaves it unset.
     */
    public ScanClaimViewModel videoViewModel;

    public abstract void bindVideoModel(ScanClaimViewModel videoViewModel);

    /** The camera preview screens call the texture view by this name. */
    public TextureView getTexture() {
        // Returns the instance given to the constructor, so it is null only if null was passed
        // there.
        return videoTexture;
    }
}
