/*
 * Holds the requisition screen's form state as an observable data-binding object. Properties
 * marked @get:Bindable expose their getter to layouts, but only those with a custom setter call
 * notifyPropertyChanged. Assigning any other property reaches bound views only after some later
 * notification. The extension setters and alias properties at the end map the names the load
 * callbacks and the save use onto these backing fields, so several names can write one field and
 * the last write wins.
 */
package app.recruitment.requisition

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.DateHelper

class AccountState : BaseObservable() {

    /**
     * Starts as DateHelper's current year turned into text, read once when the object is built;
     * later writes notify BR.year.
     */
    @get:Bindable
    var year: String = DateHelper.getCurrentYear().toString()
        set(value) {
            // The field is written before notifyPropertyChanged so observers that re-read the
            // getter during the notification see the new value; every notifying setter below keeps
            // that order.
            field = value
            notifyPropertyChanged(BR.year)
        }

    @get:Bindable
    var heading: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.heading)
        }

    @get:Bindable
    var title: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    /**
     * Not bindable and never announced; the justification alias reads and writes it, while
     * setSubtitle writes headerSubtitle instead.
     */
    var subtitle: String = ""

    /**
     * Bindable getter with a default setter, so assignments fire no change event.
     */
    @get:Bindable
    var description: String? = null

    /**
     * Shared with orgStructure and setSummary; starts empty rather than null.
     */
    @get:Bindable
    var summary: String = ""

    @get:Bindable
    var message: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.message)
        }

    /**
     * Also read and written as experienceYears.
     */
    @get:Bindable
    var hint: String = ""

    @get:Bindable
    var width: Int? = null

    @get:Bindable
    var category: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.category)
        }

    /**
     * Written by setPosition and by the selectedCostCenter alias, so both names see the same
     * value; null until set.
     */
    @get:Bindable
    var position: Int? = null

    @get:Bindable
    var group: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.group)
        }

    @get:Bindable
    var height: Int? = null

    @get:Bindable
    var stepValue: Int? = null

    @get:Bindable
    var count: Int? = null

    @get:Bindable
    var maxValue: Int? = null

    @get:Bindable
    var minValue: Int? = null

    var note: String? = null

    /**
     * Written by setTag, setDesignation and setDesignationName; each write fires BR.tag, and the
     * view shows whichever ran last.
     */
    @get:Bindable
    var tag: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tag)
        }

    /**
     * setText and setReportingPersonName both land here and fire BR.text.
     */
    @get:Bindable
    var text: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.text)
        }

    var code: String? = null

    /**
     * setReportingDesignation writes this field, and no change event is sent.
     */
    var value: String? = null

    /**
     * A StateListDrawable picks its image from the view's current state, so one object serves
     * every state it was built with.
     */
    @get:Bindable
    var iconDrawable: StateListDrawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.iconDrawable)
        }

    @get:Bindable
    var sortOrder: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.sortOrder)
        }

    @get:Bindable
    var idleDrawable: StateListDrawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.idleDrawable)
        }

    @get:Bindable
    var iconSize: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.iconSize)
        }

    @get:Bindable
    var enabled: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.enabled)
        }

    @get:Bindable
    var visible: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.visible)
        }

    var caption: String? = null

    var label: String? = null

    var footer: String? = null

    @get:Bindable
    var status: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.status)
        }

    @get:Bindable
    var remark: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.remark)
        }

    @get:Bindable
    var hidden: Boolean? = null

    @get:Bindable
    var checked: Boolean? = null

    @get:Bindable
    var filled: Boolean? = null

    @get:Bindable
    var background: GradientDrawable? = null

    @get:Bindable
    var border: GradientDrawable? = null

    @get:Bindable
    var selectedBackground: GradientDrawable? = null

    @get:Bindable
    var disabledBackground: GradientDrawable? = null

    @get:Bindable
    var pinned: Boolean? = null

    @get:Bindable
    var active: Boolean? = null

    @get:Bindable
    var required: Boolean? = null

    @get:Bindable
    var readonly: Boolean? = null

    @get:Bindable
    var selected: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }

    @get:Bindable
    var expanded: Boolean? = null

    @get:Bindable
    var editable: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.editable)
        }

    @get:Bindable
    var collapsed: Boolean? = null

    @get:Bindable
    var highlighted: Boolean? = null

    @get:Bindable
    var loading: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.loading)
        }

    @get:Bindable
    var focused: Boolean? = null

    @get:Bindable
    var valid: Boolean? = null

    @get:Bindable
    var dirty: Boolean? = null

    @get:Bindable
    var locked: Boolean? = null

    @get:Bindable
    var optional: Boolean? = null

    @get:Bindable
    var completed: Boolean? = null

    @get:Bindable
    var archived: Boolean? = null

    /**
     * format, placeholder and pattern back the vacancies, salary and commenceWorkOn aliases, so
     * the save reads whatever those names last wrote; all start empty.
     */
    @get:Bindable
    var format: String = ""

    @get:Bindable
    var placeholder: String = ""

    @get:Bindable
    var pattern: String = ""

    @get:Bindable
    var radius: Int = 0

    @get:Bindable
    var name: String? = null

    @get:Bindable
    var url: String? = null

    @JvmField var enabledFlag: Boolean? = null
    @JvmField var clickable: Boolean? = null
    @JvmField var dismissible: Boolean? = null
    @JvmField var focusable: Boolean? = null
    @JvmField var toggleable: Boolean? = null

    // Fields the requisition's load callbacks write (their callers announce the changes).
    var displayed: Boolean? = null
    var scrollable: Boolean? = null
    var iconUrl: String? = null
    /**
     * Target of setSubtitle, kept separate from subtitle.
     */
    var headerSubtitle: String = ""
    /**
     * Defaults until a load callback changes them: budget fields hidden; job category, grade,
     * designation and org structure shown; the other hidden flags off.
     */
    var budgetFieldsVisible = false
    var showJobCategory = true
    var showGrade = true
    var showDesignation = true
    var orgStructureVisible = true
    var fieldHidden = false
    var employmentTypeHidden = false
    var positionsHidden = false
    var replacementBackground: android.graphics.drawable.Drawable? = null
    var newPositionBackground: android.graphics.drawable.Drawable? = null
    var replacementTextColor = 0
    var newPositionTextColor = 0
    var replacementSelected = false
    var employeeListVisible = false
    /**
     * Has no storage of its own: reads and writes employeeListVisible, the same field
     * setEmployeeListVisible sets.
     */
    var isVisible: Boolean
        get() = employeeListVisible
        set(v) { employeeListVisible = v }
    /**
     * setDesignation and setDesignationName write tag, not this field.
     */
    var designation: String? = null
    /**
     * setJobDescription and setJobDescriptionName both write here.
     */
    var jobDescription: String? = null
    var deleteVisible = false
    var canEdit = true
    /**
     * Selected indexes start at 0; setType fills selectedJobCategory and setGrad fills
     * selectedGrade.
     */
    var selectedBudgetPeriod = 0
    var selectedJobCategory = 0
    var selectedGrade = 0
    var selectedLocation = 0
    var selectedEmploymentType = 0
}

// Setter calls as the requisition's callbacks write them.
fun AccountState.setTitle(v: String?) { title = v }
/**
 * Each extension assigns through the property, so it fires a change event only when the target has
 * a notifying setter. title, text, tag, heading and message do; code, value, summary, position and
 * the flags here do not.
 */
fun AccountState.setCode(v: String?) { code = v }
fun AccountState.setValue(v: String?) { value = v }
fun AccountState.setText(v: String?) { text = v }
fun AccountState.setTag(v: String?) { tag = v }
/**
 * Writes headerSubtitle, not subtitle, so justification is unaffected.
 */
fun AccountState.setSubtitle(v: String) { headerSubtitle = v }
fun AccountState.setSummary(v: String) { summary = v }
fun AccountState.setPosition(v: Int?) { position = v }
fun AccountState.setHidden(v: Boolean?) { hidden = v }
fun AccountState.setFilled(v: Boolean?) { filled = v }
fun AccountState.setReadonly(v: Boolean?) { readonly = v }
fun AccountState.setFieldHidden(v: Boolean) { fieldHidden = v }
fun AccountState.setEmploymentTypeHidden(v: Boolean) { employmentTypeHidden = v }
fun AccountState.setPositionsHidden(v: Boolean) { positionsHidden = v }
fun AccountState.setReplacementBackground(v: android.graphics.drawable.Drawable?) { replacementBackground = v }
fun AccountState.setNewPositionBackground(v: android.graphics.drawable.Drawable?) { newPositionBackground = v }
fun AccountState.setReplacementTextColor(v: Int) { replacementTextColor = v }
fun AccountState.setNewPositionTextColor(v: Int) { newPositionTextColor = v }
fun AccountState.setReplacementSelected(v: Boolean) { replacementSelected = v }
fun AccountState.setEmployeeListVisible(v: Boolean) { employeeListVisible = v }
fun AccountState.setDesignation(v: String?) { tag = v } // a picked position's designation name (PositionsValidateHandler), shown where the picker's is
fun AccountState.setDesignationName(v: String?) { tag = v } // the name the designation picker shows (ItemSelectionListener sets tag)
fun AccountState.setJobDescription(v: String?) { jobDescription = v }
fun AccountState.setJobDescriptionName(v: String?) { jobDescription = v }
/**
 * Several setters land on fields with other names: the reporting person's name goes to text, the
 * justification author to heading, the reporting designation to value and the justification date
 * to message.
 */
fun AccountState.setReportingPersonName(v: String?) { text = v }
fun AccountState.setJustificationByName(v: String?) { heading = v }
fun AccountState.setReportingDesignation(v: String?) { value = v }
fun AccountState.setJustificationDate(v: String?) { message = v }
fun AccountState.setType(v: Int) { selectedJobCategory = v }
fun AccountState.setGrad(v: Int) { selectedGrade = v }
// Names the load callbacks give the fields the save reads.
var AccountState.orgStructure: String get() = summary; set(v) { summary = v }
/**
 * Each alias owns no storage and forwards to the named member, so setting salary = "5000" makes
 * placeholder "5000", and the save sees whichever name wrote last.
 */
var AccountState.justification: String get() = subtitle; set(v) { subtitle = v }
var AccountState.vacancies: String get() = format; set(v) { format = v }
var AccountState.salary: String get() = placeholder; set(v) { placeholder = v }
var AccountState.ageText: String? get() = label; set(v) { label = v }
var AccountState.experienceYears: String get() = hint; set(v) { hint = v }
var AccountState.commenceWorkOn: String get() = pattern; set(v) { pattern = v }
/**
 * Shares position with setPosition; null when nothing is stored.
 */
var AccountState.selectedCostCenter: Int? get() = position; set(v) { position = v }
