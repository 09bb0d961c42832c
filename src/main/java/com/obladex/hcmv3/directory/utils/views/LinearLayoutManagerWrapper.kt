/*
 * LinearLayoutManager subclass that turns off predictive item animations; it can be built from XML
 * layout attributes or from an orientation alone.
 */
package com.obladex.hcmv3.directory.utils.views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerWrapper : LinearLayoutManager {

    constructor(context: Context?,  attrs: AttributeSet?,  defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) { }

    /**
     * Passes a null Context and false for reverseLayout to the base constructor.
     */
    constructor(orientation: Int) : super(null, orientation, false) { }

    /**
     * Always answers false, whatever the base LinearLayoutManager would return.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

}
