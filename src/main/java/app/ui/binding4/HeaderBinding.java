/*
 * Base holder for a header layout that keeps a title text, an image and a container, with no
 * observed model fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView tvTitle;
    public final ImageView verifyPageCard;
    public final RelativeLayout containerLayout;

    static {
        // Set once in the static block and always 0.
        DEFAULT_VALUE = 0;
    }

    public HeaderBinding(View root, ImageView verifyPageCard, RelativeLayout containerLayout, TextView tvTitle, Object obj) {
        // 0 observed local fields, so this binding never receives model change notices.
        super(obj, root, 0);
        this.tvTitle = tvTitle;
        this.verifyPageCard = verifyPageCard;
        this.containerLayout = containerLayout;
    }
}
