/*
 * Holds observable view state for a data-binding layout: visibility and enabled flags, a shift
 * label, success text with its background, and a captured bitmap. Every property follows one
 * pattern: the setter stores the value, then calls notifyPropertyChanged with the matching
 * generated BR id so bound views re-read it. Properties are independent of each other and all
 * start as null. No call order is required beyond assigning them.
 */
package com.obladex.hcmv3.time.ui.model

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

/**
 * BaseObservable keeps the registered callbacks, so notifyPropertyChanged only reaches views bound
 * to this instance.
 */
class TimeLogMapUIModel : BaseObservable() {

    @get:Bindable
    @set:Bindable
    var shift: String? = null
        set(shift) {
            // The field is written before notifying so that listeners calling the getter already
            // read the new value; there is no equality check, so assigning the same value still
            // triggers a refresh.
            field = shift
            notifyPropertyChanged(BR.shift)
        }

    @get:Bindable
    @set:Bindable
    var selectedTxt: Boolean? = null
        set(selectedTxt) {
            field = selectedTxt
            notifyPropertyChanged(BR.selectedTxt)
        }
    @get:Bindable
    @set:Bindable
    var scanSaveEnabled: Boolean? = null
        set(scanSaveEnabled) {
            field = scanSaveEnabled
            notifyPropertyChanged(BR.scanSaveEnabled)
        }

    @get:Bindable
    @set:Bindable
    var buttonScanSaveShow: Boolean? = null
        set(buttonScanSaveShow) {
            field = buttonScanSaveShow
            notifyPropertyChanged(BR.buttonScanSaveShow)
        }

    @get:Bindable
    @set:Bindable
    var scanAnimationStart: Boolean? = null
        set(scanAnimationStart) {
            field = scanAnimationStart
            notifyPropertyChanged(BR.scanAnimationStart)
        }

    @get:Bindable
    @set:Bindable
    var barShow: Boolean? = null
        set(barShow) {
            field = barShow
            notifyPropertyChanged(BR.barShow)
        }
    @get:Bindable
    @set:Bindable
    var scanLayShow: Boolean? = null
        set(scanLayShow) {
            field = scanLayShow
            notifyPropertyChanged(BR.scanLayShow)
        }
    @get:Bindable
    @set:Bindable
    var imgCaptureThumbOptionalShow : Boolean? = null
        set(imgCaptureThumbOptionalShow) {
            field = imgCaptureThumbOptionalShow
            // The BR constant must be named exactly like the property, because the binding
            // compiler derives the id from the property name.
            notifyPropertyChanged(BR.imgCaptureThumbOptionalShow)
        }
    @get:Bindable
    @set:Bindable
    var imgCapThumbOptEnabled : Boolean? = null
        set(imgCapThumbOptEnabled) {
            field = imgCapThumbOptEnabled
            notifyPropertyChanged(BR.imgCapThumbOptEnabled)
        }
    @get:Bindable
    @set:Bindable
    var camLayShow : Boolean? = null
        set(camLayShow) {
            field = camLayShow
            notifyPropertyChanged(BR.camLayShow)
        }
    @get:Bindable
    @set:Bindable
    var imgTSThumbShow : Boolean? = null
        set(imgTSThumbShow) {
            field = imgTSThumbShow
            notifyPropertyChanged(BR.imgTSThumbShow)
        }
    @get:Bindable
    @set:Bindable
    var imgThumbEnabled : Boolean? = null
        set(imgThumbEnabled) {
            field = imgThumbEnabled
            notifyPropertyChanged(BR.imgThumbEnabled)
        }
    @get:Bindable
    @set:Bindable
    var textTSThumbShow : Boolean? = null
        set(textTSThumbShow) {
            field = textTSThumbShow
            notifyPropertyChanged(BR.textTSThumbShow)
        }
    @get:Bindable
    @set:Bindable
    var imgMarginOvelShow : Boolean? = null
        set(imgMarginOvelShow) {
            field = imgMarginOvelShow
            notifyPropertyChanged(BR.imgMarginOvelShow)
        }
    @get:Bindable
    @set:Bindable
    var successTextShow : Boolean? = null
        set(successTextShow) {
            field = successTextShow
            notifyPropertyChanged(BR.successTextShow)
        }
    @get:Bindable
    @set:Bindable
    var successText : String? = null
        set(successText) {
            // Text and its visibility are separate properties, so showing a message needs both
            // successText and successTextShow set.
            field = successText
            notifyPropertyChanged(BR.successText)
        }
    @get:Bindable
    @set:Bindable
    var successTextBack : Drawable? = null
        set(successTextBack) {
            // Only reassignment notifies; changing the state of the same Drawable object does not
            // reach the binding.
            field = successTextBack
            notifyPropertyChanged(BR.successTextBack)
        }
    @get:Bindable
    @set:Bindable
    var imgCaptureSuccessThumbShow : Boolean? = null
        set(imgCaptureSuccessThumbShow) {
            field = imgCaptureSuccessThumbShow
            notifyPropertyChanged(BR.imgCaptureSuccessThumbShow)
        }
    @get:Bindable
    @set:Bindable
    var imgBitmap : Bitmap? = null
        set(imgBitmap) {
            field = imgBitmap
            // Notifies on reassignment only, so drawing into the existing Bitmap leaves bound
            // views stale until the property is set again.
            notifyPropertyChanged(BR.imgBitmap)
        }
}
