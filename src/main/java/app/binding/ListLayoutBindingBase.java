package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of personal_info_layout that ListLayoutBinding hands up, in the order it passes them.
 */
public abstract class ListLayoutBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9;

    protected ListLayoutBindingBase(Object bindingComponent, View root, RecyclerView recyclerView, TextView textView1,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
            TextView textView7, TextView textView8, TextView textView9) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }
}
