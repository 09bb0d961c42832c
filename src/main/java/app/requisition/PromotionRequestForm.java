package app.requisition;

import androidx.databinding.BaseObservable;

/**
 * The promotion request screen's bound model (its view model's remarksHolder, the screen's
 * "details"). ActivityPromotionRequestDetailBinding reads and writes the public fields and raises
 * their ids (see its onFieldChange); the screen sets them by what they show, through the accessors.
 */
public class PromotionRequestForm extends BaseObservable {
    public String searchValue, titleValue, emailValue, phoneValue, dateValue, timeValue, cancelValue, headerValue,
            footerValue, startValue, endValue, leftValue, rightValue, topValue, bottomValue, centerValue;
    public Boolean addressVisible, stateVisible;

    /** The approver's remarks: the editable text. */
    public String getRemarks() { return searchValue; }
    public void setRemarks(String remarks) { searchValue = remarks; }
    public String getComments() { return emailValue; }
    public void setComments(String comments) { emailValue = comments; }
    public String getTypeName() { return headerValue; }
    public void setTypeName(String typeName) { headerValue = typeName; }
    public String getReason() { return timeValue; }
    public void setReason(String reason) { timeValue = reason; }
    public String getEffectDate() { return titleValue; }
    public void setEffectDate(String effectDate) { titleValue = effectDate; }
    public String getPreviousDate() { return cancelValue; }
    public void setPreviousDate(String previousDate) { cancelValue = previousDate; }
    public String getJustification() { return phoneValue; }
    public void setJustification(String justification) { phoneValue = justification; }
    public String getRemark() { return dateValue; }
    public void setRemark(String remark) { dateValue = remark; }
    public String getGradeName() { return endValue; }
    public void setGradeName(String gradeName) { endValue = gradeName; }
    public String getCategoryName() { return rightValue; }
    public void setCategoryName(String categoryName) { rightValue = categoryName; }
    public String getLocationName() { return topValue; }
    public void setLocationName(String locationName) { topValue = locationName; }
    public String getDesignationName() { return startValue; }
    public void setDesignationName(String designationName) { startValue = designationName; }
    public String getReportingPersonName() { return centerValue; }
    public void setReportingPersonName(String reportingPersonName) { centerValue = reportingPersonName; }
    public String getReportingDesignationName() { return bottomValue; }
    public void setReportingDesignationName(String reportingDesignationName) { bottomValue = reportingDesignationName; }
    public String getJobDescriptionName() { return leftValue; }
    public void setJobDescriptionName(String jobDescriptionName) { leftValue = jobDescriptionName; }
    public String getCostCenterName() { return footerValue; }
    /** The screen calls this one without raising the id itself. */
    public void setCostCenterName(String costCenterName) { footerValue = costCenterName; notifyPropertyChanged(548); }
    /** Shows the "no attachments" label. */
    public Boolean getAttachmentEmpty() { return stateVisible; }
    public void setAttachmentEmpty(Boolean attachmentEmpty) { stateVisible = attachmentEmpty; }
    /** Shows the next-approver choice. */
    public Boolean getMyApproverVisibility() { return addressVisible; }
    public void setMyApproverVisibility(Boolean myApproverVisibility) { addressVisible = myApproverVisibility; }

    /** The binding writes the cost centre text back through this, which raises its id. */
    public void setFooterValue(String value) { setCostCenterName(value); }
}
