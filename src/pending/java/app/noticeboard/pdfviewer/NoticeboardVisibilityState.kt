package app.noticeboard.pdfviewer

import F0.a_2

import androidx.databinding.Bindable

import com.obladex.hcmv3.BR

class NoticeboardVisibilityState: a_2() {

    @get:Bindable
    var attachmentsVisible:Boolean? = null
    set(value) {
        field = value
        e(BR.attachmentsVisible)
    }

    @get:Bindable
    var noticesVisible:Boolean? = null
    set(value) {
        field = value
        e(BR.noticesVisible)
    }

}
