package app.requisition;

import androidx.databinding.BaseObservable;

/**
 * The transfer request screen's bound model (its view model's remarksHolder). DetailBinding reads
 * and writes the public fields and raises their ids (see its onFieldChange); the screen and its tab
 * listener set them by what they show, through the accessors below.
 */
public class DetailData extends BaseObservable {
    public String title, name, summary, value, date, time, link, email, phone, address, website, nickname, bio;
    public Boolean footerVisible, statusVisible;

    /** Raises one field id, as the tab listener does after each change. */
    public void notifyChange(int fieldId) { notifyPropertyChanged(fieldId); }

    /** The approver's remarks: the editable text, first filled with the request's own remarks. */
    public String getRemarks() { return title; }
    public void setRemarks(String remarks) { title = remarks; }
    public String getReason() { return time; }
    public void setReason(String reason) { time = reason; }
    public String getEffectDate() { return name; }
    public void setEffectDate(String effectDate) { name = effectDate; }
    public String getEffectDateUk() { return link; }
    public void setEffectDateUk(String effectDateUk) { link = effectDateUk; }
    public String getJustification() { return value; }
    public void setJustification(String justification) { value = justification; }
    public String getLocation() { return website; }
    public void setLocation(String location) { website = location; }
    public String getDesignation() { return phone; }
    public void setDesignation(String designation) { phone = designation; }
    public String getReportingPerson() { return bio; }
    public void setReportingPerson(String reportingPerson) { bio = reportingPerson; }
    public String getCostCenter() { return email; }
    public void setCostCenter(String costCenter) { email = costCenter; }
    public String getReportingDesignation() { return nickname; }
    public void setReportingDesignation(String reportingDesignation) { nickname = reportingDesignation; }
    public String getJobDescription() { return address; }
    public void setJobDescription(String jobDescription) { address = jobDescription; }
    /** Shows the "no attachments" label. */
    public Boolean getAttachmentsEmpty() { return statusVisible; }
    public void setAttachmentsEmpty(Boolean attachmentsEmpty) { statusVisible = attachmentsEmpty; }
    /** Shows the next-approver choice. */
    public Boolean getHasApprovers() { return footerVisible; }
    public void setHasApprovers(Boolean hasApprovers) { footerVisible = hasApprovers; }
}
