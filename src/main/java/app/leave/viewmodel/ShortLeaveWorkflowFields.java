package app.leave.viewmodel;

import androidx.databinding.BaseObservable;

/**
 * The short-leave workflow page's values, as its binding (app.databinding2.RequestDetailBinding)
 * reads them and its watchers write them; the setters are the names the short-leave view model and
 * activity use, each notifying the id the binding observes for its field.
 */
public class ShortLeaveWorkflowFields extends BaseObservable {
    /** id 11 */
    public String title;
    /** id 12 */
    public String count;
    /** id 103 */
    public String date;
    /** id 143 */
    public String footer;
    /** id 184 */
    public String avatarUrl;
    /** id 242 */
    public String name;
    /** id 275 */
    public String price;
    /** id 422 */
    public String status;
    /** id 567 */
    public String subtitle;

    public void setApproverDisplayName(String value) { title = value; notifyPropertyChanged(11); }
    public void setApproverName(String value) { count = value; notifyPropertyChanged(12); }
    public void setDateText(String value) { date = value; notifyPropertyChanged(103); }
    public void setFromTimeText(String value) { footer = value; notifyPropertyChanged(143); }
    public void setImageUrl(String value) { avatarUrl = value; notifyPropertyChanged(184); }
    public void setHoursText(String value) { name = value; notifyPropertyChanged(242); }
    public void setToTimeText(String value) { price = value; notifyPropertyChanged(275); }
    public void setRemarksText(String value) { status = value; notifyPropertyChanged(422); }
    public void setWorkflowName(String value) { subtitle = value; notifyPropertyChanged(567); }
    // Names the leave pick listeners use for the same fields.
    public String getLabel() { return subtitle; }
    public void setLabel(String value) { setWorkflowName(value); }
    public String getReason() { return count; }
    public void setReason(String value) { setApproverName(value); }
    public String getComment() { return title; }
    public void setComment(String value) { setApproverDisplayName(value); }
    public String getApproverCode() { return avatarUrl; }
    public void setApproverCode(String value) { setImageUrl(value); }
    public String getApproverUrl() { return avatarUrl; }
    public void setApproverUrl(String value) { setImageUrl(value); }
}
