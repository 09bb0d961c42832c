package app.noticeboard.pdfviewer

import androidx.databinding.Bindable

import com.obladex.hcmv3.BR
import androidx.databinding.BaseObservable

class NoticeboardVisibilityState: BaseObservable() {

    @get:Bindable
    var attachmentsVisible:Boolean? = null
    set(value) {
        field = value
        notifyPropertyChanged(BR.attachmentsVisible)
    }

    @get:Bindable
    var noticesVisible:Boolean? = null
    set(value) {
        field = value
        notifyPropertyChanged(BR.noticesVisible)
    }

}
