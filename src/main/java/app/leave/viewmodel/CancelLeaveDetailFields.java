package app.leave.viewmodel;

import androidx.databinding.BaseObservable;

/**
 * The cancel-leave detail form's values, as its binding (app.databinding2.LeaveRequestBinding) reads
 * them and its text watchers write them. The watchers notify each field's id; setSubmitEnabled
 * notifies 137 itself.
 */
public class CancelLeaveDetailFields extends BaseObservable {
    /** id 92 */
    public String remarks;
    /** id 78 */
    public String reason;
    /** id 509 */
    public String days;
    /** id 215 */
    public String fromDate;
    /** id 275 */
    public String toDate;
    /** id 529 */
    public String fromTime;
    /** id 531 */
    public String toTime;
    /** id 164 */
    public String hourString;
    /** id 315: the four hourly views show while it is true. */
    public Boolean hourlyVisible;
    /** id 137 */
    public Boolean submitEnabled;
    /** Set by the cancel request's callback when the request failed. */
    public Boolean value;

    public void setSubmitEnabled(Boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
        notifyPropertyChanged(137);
    }
}
