/*
 * Backs a data-bound form with a month, a year and a show flag. Each setter stores its value, then
 * calls notifyPropertyChanged with the matching generated BR id so bound views read it again
 * through the getter. Month and show start null until they are set.
 */
package com.obladex.hcmv3.worksheet.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import com.obladex.hcmv3.common.utils.getCurrentYear

//WorkSheetRequestUIModel class used to store the values used in the form
class WorkSheetRequestUIModel: BaseObservable() {

    private var month: String? = null

    @Bindable
    fun getMonth(): String? {
        return month
    }

    @Bindable
    fun setMonth(month: String?) {
        this.month = month
        notifyPropertyChanged(BR.month)
    }

    /**
     * Computed once when the object is constructed, so the default stays at that year until
     * setYear changes it.
     */
    private var year: String = getCurrentYear().toString()

    @Bindable
    fun getYear(): String {
        return year
    }

    @Bindable
    fun setYear(year: String) {
        this.year = year
        notifyPropertyChanged(BR.year)
    }

    private var show: Boolean? = null

    @Bindable
    fun getShow(): Boolean? {
        return show
    }

    @Bindable
    fun setShow(show: Boolean?) {
        this.show = show
        notifyPropertyChanged(BR.show)
    }
}
