/*
 * Declares the abstract data-binding holder for a detail form. It keeps a fixed reference to each
 * view in the layout, plus two model variables that a concrete subclass pushes into those views.
 * The creator passes every view to the constructor once, in parameter order, and the view fields
 * never change afterward. The models arrive later through the two abstract setters. The class
 * holds no binding logic itself, so how and when the models reach the views depends wholly on the
 * subclass's setter and rebind code.
 */
package app.approval;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.overtime.ListUiModel;
import app.overtime.TimeChangeViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Extending ViewDataBinding puts instances in the library's rebind cycle (requestRebind, then
 * executeBindings), which subclasses drive. The class is abstract because the per-layout binding
 * code lives in an implementation class.
 */
public abstract class DetailFormBinding extends ViewDataBinding {

	/**
	 * The model variables are plain mutable fields, not final, because they are assigned after
	 * construction. They stay null until the matching setter runs, so binding code that reads them
	 * earlier sees null.
	 */
	public ListUiModel listModel;
	public TimeChangeViewModel detailModel;

	/**
	 * Every view field below is final and is assigned once in the constructor from the argument of
	 * the same name. A null argument leaves that field null for the binding's whole lifetime.
	 */
	public final Button submitButton;
	public final ImageView backIcon;
	public final ImageView menuIcon;
	public final ImageView closeIcon;
	public final ImageView infoIcon;
	public final EditText remarksInput;
	public final TextView titleLabel;
	public final View titleDivider;
	public final TextView dateLabel;
	public final ImageView statusIcon;
	public final TextView statusLabel;
	public final View statusDivider;
	public final TextView typeLabel;
	public final TextView typeValue;
	public final ImageView typeIcon;
	public final TextView startDateLabel;
	public final TextView startDateValue;
	public final View startDivider;
	public final TextView endDateLabel;
	public final ImageView endDateIcon;
	public final TextView endDateValue;
	public final View endDivider;
	public final TextView reasonLabel;
	public final TextView reasonValue;
	public final ImageView reasonIcon;
	public final TextView durationLabel;
	public final TextView durationValue;
	public final View durationDivider;
	public final ConstraintLayout contentLayout;
	public final RelativeLayout headerLayout;
	public final TextView headerTitle;
	public final TextView headerSubtitle;
	public final Button saveButton;
	public final ImageView attachIcon;
	public final TextView attachName;
	public final TextView attachSize;
	public final TextView attachType;
	public final TextView approverLabel;
	public final ImageView approverIcon;
	public final TextView approverName;
	public final TextView approverRole;
	public final TextView approverDate;
	public final View approverDivider;
	public final TextView noteLabel;
	public final ImageView noteIcon;
	public final TextView noteValue;
	public final View noteDivider;
	public final ImageView historyIcon;
	public final TextView historyLabel;
	public final TextView historyValue;
	public final View historyDivider;
	public final TextView footerLabel;
	public final ImageView footerIcon;
	public final TextView footerValue;
	public final View footerDivider;
	public final ImageView progressIcon;
	public final TextView progressLabel;
	public final TextView progressValue;
	public final View progressDivider;
	/**
	 * The spinner and the switch are the form's only selection controls, and remarksInput is its
	 * only editable text field.
	 */
	public final Spinner leaveTypeSpinner;
	public final Switch halfDaySwitch;
	public final View switchDivider;
	public final TextView hintLabel;
	public final TextView hintValue;
	public final View bottomDividerOne;
	public final View bottomDividerTwo;
	public final TextView bottomLabel;
	public final View bottomBar;
	public final TextView bottomValue;
	/**
	 * This field uses the AndroidX AppCompat Toolbar type, so the caller must supply that class
	 * and not the framework android.widget.Toolbar.
	 */
	public final Toolbar toolbar;
	public final RelativeLayout rootLayout;
	public final View rootDivider;

	/**
	 * Views are matched to fields purely by position. Many parameters share a type (dozens are
	 * TextView or View), so swapping two same-typed arguments still compiles but binds the wrong
	 * views.
	 */
	public DetailFormBinding(Object component, View root, Button submitButton,
			ImageView backIcon, ImageView menuIcon, ImageView closeIcon, ImageView infoIcon,
			EditText remarksInput, TextView titleLabel, View titleDivider, TextView dateLabel,
			ImageView statusIcon, TextView statusLabel, View statusDivider, TextView typeLabel,
			TextView typeValue, ImageView typeIcon, TextView startDateLabel,
			TextView startDateValue, View startDivider, TextView endDateLabel,
			ImageView endDateIcon, TextView endDateValue, View endDivider,
			TextView reasonLabel, TextView reasonValue, ImageView reasonIcon,
			TextView durationLabel, TextView durationValue, View durationDivider,
			ConstraintLayout contentLayout, RelativeLayout headerLayout, TextView headerTitle,
			TextView headerSubtitle, Button saveButton, ImageView attachIcon,
			TextView attachName, TextView attachSize, TextView attachType,
			TextView approverLabel, ImageView approverIcon, TextView approverName,
			TextView approverRole, TextView approverDate, View approverDivider,
			TextView noteLabel, ImageView noteIcon, TextView noteValue, View noteDivider,
			ImageView historyIcon, TextView historyLabel, TextView historyValue,
			View historyDivider, TextView footerLabel, ImageView footerIcon,
			TextView footerValue, View footerDivider, ImageView progressIcon,
			TextView progressLabel, TextView progressValue, View progressDivider,
			Spinner leaveTypeSpinner, Switch halfDaySwitch, View switchDivider,
			TextView hintLabel, TextView hintValue, View bottomDividerOne, View bottomDividerTwo,
			TextView bottomLabel, View bottomBar, TextView bottomValue, Toolbar toolbar,
			RelativeLayout rootLayout, View rootDivider) {
		// The third ViewDataBinding argument is the local field count. It reserves one observable
		// slot that a subclass can register a model against with updateRegistration.
		super(component, root, 1);
		this.submitButton = submitButton;
		this.backIcon = backIcon;
		this.menuIcon = menuIcon;
		this.closeIcon = closeIcon;
		this.infoIcon = infoIcon;
		this.remarksInput = remarksInput;
		this.titleLabel = titleLabel;
		this.titleDivider = titleDivider;
		this.dateLabel = dateLabel;
		this.statusIcon = statusIcon;
		this.statusLabel = statusLabel;
		this.statusDivider = statusDivider;
		this.typeLabel = typeLabel;
		this.typeValue = typeValue;
		this.typeIcon = typeIcon;
		this.startDateLabel = startDateLabel;
		this.startDateValue = startDateValue;
		this.startDivider = startDivider;
		this.endDateLabel = endDateLabel;
		this.endDateIcon = endDateIcon;
		this.endDateValue = endDateValue;
		this.endDivider = endDivider;
		this.reasonLabel = reasonLabel;
		this.reasonValue = reasonValue;
		this.reasonIcon = reasonIcon;
		this.durationLabel = durationLabel;
		this.durationValue = durationValue;
		this.durationDivider = durationDivider;
		this.contentLayout = contentLayout;
		this.headerLayout = headerLayout;
		this.headerTitle = headerTitle;
		this.headerSubtitle = headerSubtitle;
		this.saveButton = saveButton;
		this.attachIcon = attachIcon;
		this.attachName = attachName;
		this.attachSize = attachSize;
		this.attachType = attachType;
		this.approverLabel = approverLabel;
		this.approverIcon = approverIcon;
		this.approverName = approverName;
		this.approverRole = approverRole;
		this.approverDate = approverDate;
		this.approverDivider = approverDivider;
		this.noteLabel = noteLabel;
		this.noteIcon = noteIcon;
		this.noteValue = noteValue;
		this.noteDivider = noteDivider;
		this.historyIcon = historyIcon;
		this.historyLabel = historyLabel;
		this.historyValue = historyValue;
		this.historyDivider = historyDivider;
		this.footerLabel = footerLabel;
		this.footerIcon = footerIcon;
		this.footerValue = footerValue;
		this.footerDivider = footerDivider;
		this.progressIcon = progressIcon;
		this.progressLabel = progressLabel;
		this.progressValue = progressValue;
		this.progressDivider = progressDivider;
		this.leaveTypeSpinner = leaveTypeSpinner;
		this.halfDaySwitch = halfDaySwitch;
		this.switchDivider = switchDivider;
		this.hintLabel = hintLabel;
		this.hintValue = hintValue;
		this.bottomDividerOne = bottomDividerOne;
		this.bottomDividerTwo = bottomDividerTwo;
		this.bottomLabel = bottomLabel;
		this.bottomBar = bottomBar;
		this.bottomValue = bottomValue;
		this.toolbar = toolbar;
		this.rootLayout = rootLayout;
		this.rootDivider = rootDivider;
	}

	/**
	 * Setting the model through these setters lets the subclass both store it and schedule a
	 * rebind. Assigning the public field directly does not call the setter.
	 */
	public abstract void setListModel(ListUiModel listModel);
	public abstract void setDetailModel(TimeChangeViewModel detailModel);
}
