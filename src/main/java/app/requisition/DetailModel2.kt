package app.requisition

import androidx.databinding.BaseObservable

/** The recruitment requisition shown by RecruitmentRequisitionDetailActivity (DateFilterViewModel.dateHolder). */
class DetailModel2 : BaseObservable() {
    var title: String? = null
    var designation: String? = null
    var orgStructure: String? = null
    var positions: String? = null
    var hasPositions = false
    var location: String? = null
    var jobCategory: String? = null
    var salary: String? = null
    var jobDescription: String? = null
    var age: String? = null
    var employmentType: String? = null
    var experienceYears: String? = null
    var qualifications: String? = null
    var exposure: String? = null
    var skills: String? = null
    var specialAttributes: String? = null
    var comments: String? = null
    var keyResponsibilities: String? = null
    var keyDeliverables: String? = null
    var otherRequirements: String? = null
    var technicalCompetencies: String? = null
    var entryRequirements: String? = null
    var desirableExperiences: String? = null
    var desirableQualifications: String? = null
    var desirableTrainings: String? = null
    var requiredExperiences: String? = null
    var requiredTrainings: String? = null
    var justification: String? = null
    var justificationByName: String? = null
    var justificationDate: String? = null
}
