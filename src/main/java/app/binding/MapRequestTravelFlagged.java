package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of educational_info_layout that DetailsScreenBinding hands up, in the order it passes them.
 */
public abstract class MapRequestTravelFlagged extends ViewDataBinding {
    public final ImageView image1, image2;
    public final TextView text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12;

    protected MapRequestTravelFlagged(DataBindingComponent bindingComponent, View root, ImageView image1,
            TextView text1, TextView text2, ImageView image2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8, TextView text9, TextView text10, TextView text11, TextView text12) {
        super(bindingComponent, root, 0);
        this.image1 = image1;
        this.image2 = image2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
    }
}
