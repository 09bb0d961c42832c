/*
 * Data-binding adapters that load an image URL into an ImageView with Picasso, using one profile
 * drawable as both placeholder and error image; the two adapters differ only in attribute name and
 * whether the URL may be null.
 */
package com.obladex.hcmv3.attendance.utils.views

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.obladex.hcmv3.attendance.R
import com.squareup.picasso.Picasso

class ImageBindingAdapter {
    companion object {
        @BindingAdapter("bind:imageUrl")
        @JvmStatic
        fun loadImage(imageView: ImageView, url: String?) {
            // An empty URL skips the load entirely, so the view keeps whatever image it already
            // showed.
            if (url != "") {
                Picasso.get().load(url)
                    .placeholder(R.drawable.nav_profiile)
                    .error(R.drawable.nav_profiile)
                    .fit().into(imageView)

            }
        }

        @BindingAdapter("bind:imageUrlOT")
        @JvmStatic
        fun loadImageOT(imageView: ImageView, url: String) {
            if (url != "") {
                Picasso.get().load(url)
                    .placeholder(R.drawable.nav_profiile)
                    .error(R.drawable.nav_profiile)
                    .fit().into(imageView)

            }
        }


    }


}
