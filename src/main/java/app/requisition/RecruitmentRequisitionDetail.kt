/*
 * Keeps the requisition detail in public fields that the binding reads, plus Kotlin properties
 * that read and write those same fields under the requisition's own names, so both sets of names
 * share one storage. No setter here, field or property, calls notifyPropertyChanged. The binding
 * therefore picks up new values only when something calls notifyChange or rebinds it.
 */
package app.requisition

import androidx.databinding.BaseObservable

/**
 * The recruitment requisition shown by RecruitmentRequisitionDetailActivity (DateFilterViewModel.dateHolder).
 * Its binding (app.ui.binding4.DetailBinding2) reads and writes the fields below by their Java names; the
 * screen sets them under the names further down. title and comment(s) share their names; positions and
 * hasPositions are link and showVideo, which show or hide the positions row together; the rest pair in
 * the order of their property ids (alphabetical, as the binding compiler numbers them).
 */
class RecruitmentRequisitionDetail : BaseObservable() {
    /**
     * title has no alias, so the screen and the binding both use this name.
     */
    @JvmField var title: String? = null
    @JvmField var hint: String? = null
    /**
     * This String is the designation's storage and not a binding object.
     */
    @JvmField var binding: String? = null
    @JvmField var avatar: String? = null
    @JvmField var summary: String? = null
    @JvmField var phone: String? = null
    @JvmField var email: String? = null
    @JvmField var address: String? = null
    @JvmField var city: String? = null
    @JvmField var headline: String? = null
    @JvmField var zip: String? = null
    @JvmField var profile: String? = null
    @JvmField var street: String? = null
    @JvmField var state: String? = null
    @JvmField var bio: String? = null
    @JvmField var help: String? = null
    @JvmField var remark: String? = null
    @JvmField var banner: String? = null
    @JvmField var house: String? = null
    @JvmField var caption: String? = null
    @JvmField var tag: String? = null
    @JvmField var footer: String? = null
    @JvmField var code: String? = null
    @JvmField var label: String? = null
    @JvmField var icon: String? = null
    @JvmField var error: String? = null
    @JvmField var color: String? = null
    @JvmField var link: String? = null
    @JvmField var comment: String? = null
    /**
     * This is the only Boolean, and hasPositions reads and writes it.
     */
    @JvmField var showVideo = false

    /**
     * The properties below hold no state of their own. For example, setting age = "30" stores "30"
     * in hint, and reading hint afterwards returns "30". Changing which field a property points at
     * moves that value to a different view.
     */
    var age: String? get() = hint; set(value) { hint = value }
    var designation: String? get() = binding; set(value) { binding = value }
    var desirableExperiences: String? get() = avatar; set(value) { avatar = value }
    var desirableQualifications: String? get() = summary; set(value) { summary = value }
    var desirableTrainings: String? get() = phone; set(value) { phone = value }
    var employmentType: String? get() = email; set(value) { email = value }
    var entryRequirements: String? get() = address; set(value) { address = value }
    var experienceYears: String? get() = city; set(value) { city = value }
    var exposure: String? get() = headline; set(value) { headline = value }
    var jobCategory: String? get() = zip; set(value) { zip = value }
    var jobDescription: String? get() = profile; set(value) { profile = value }
    var justification: String? get() = street; set(value) { street = value }
    var justificationByName: String? get() = state; set(value) { state = value }
    var justificationDate: String? get() = bio; set(value) { bio = value }
    var keyDeliverables: String? get() = help; set(value) { help = value }
    var keyResponsibilities: String? get() = remark; set(value) { remark = value }
    var location: String? get() = banner; set(value) { banner = value }
    var orgStructure: String? get() = house; set(value) { house = value }
    var otherRequirements: String? get() = caption; set(value) { caption = value }
    var qualifications: String? get() = tag; set(value) { tag = value }
    var requiredExperiences: String? get() = footer; set(value) { footer = value }
    var requiredTrainings: String? get() = code; set(value) { code = value }
    var salary: String? get() = label; set(value) { label = value }
    var skills: String? get() = icon; set(value) { icon = value }
    var specialAttributes: String? get() = error; set(value) { error = value }
    var technicalCompetencies: String? get() = color; set(value) { color = value }
    /**
     * positions and hasPositions are separate fields. Setting the positions text does not set
     * showVideo, so the row stays hidden until hasPositions is also set to true.
     */
    var positions: String? get() = link; set(value) { link = value }
    /**
     * comment and comments are the same value, with the plural name kept for the screen.
     */
    var comments: String? get() = comment; set(value) { comment = value }
    var hasPositions: Boolean get() = showVideo; set(value) { showVideo = value }
}
