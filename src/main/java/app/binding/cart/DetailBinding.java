/*
 * Abstract binding for a screen with two lists, two text fields, a toolbar, a submit button, four
 * step buttons and a reset button, plus the two variables that drive them. A subclass receives the
 * model and presenter through setModel() and setPresenter() and turns them into text, visibility
 * and click handlers. Subclasses cast their mapped views and pass them in this constructor's
 * parameter order, which differs from the field declaration order.
 */
package app.binding.cart;

import app.comments.dialog.TimeSheetRequestState;
import app.comments.dialog.TimeSheetViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
	public final RecyclerView categoryList;
	public final ConstraintLayout contentLayout;
	public final TextView nameInput;
	public final TextView hintText;
	public final View dividerTop;
	public final View dividerBottom;
	public final Toolbar toolbar;
	public final TextView yearInput;
	public final Button actionButton;
	public final TextView subtitleText;
	public final RecyclerView itemList;
	public final RelativeLayout container;
	public final ImageView resetButton;
	public final ImageView removeButton;
	public final ImageView addButton;
	public final ImageView decreaseButton;
	public final TextView countText;
	public final ImageView increaseButton;
	/**
	 * The observed model; the subclass registers it in slot 0 so its property changes can mark
	 * views dirty. It stays null until setModel() runs.
	 */
	public TimeSheetRequestState model;
	/**
	 * A plain reference that is not observed: changes inside the presenter never trigger a rebind,
	 * only a new setPresenter() call does.
	 */
	public TimeSheetViewModel presenter;

	public DetailBinding(Object bindingComponent, View root, ImageView resetButton, RecyclerView categoryList, RecyclerView itemList, ConstraintLayout contentLayout, ImageView removeButton, ImageView addButton, TextView subtitleText, Button actionButton, TextView nameInput, TextView yearInput, Toolbar toolbar, RelativeLayout container, TextView hintText, View dividerTop, View dividerBottom, ImageView decreaseButton, ImageView increaseButton, TextView countText) {
		// Passes 1 where the row bindings pass 0. The subclass onFieldChange() handles only localFieldId 0,
		// the model.
		super(bindingComponent, root, 1);
		this.resetButton = resetButton;
		this.categoryList = categoryList;
		this.itemList = itemList;
		this.contentLayout = contentLayout;
		this.removeButton = removeButton;
		this.addButton = addButton;
		this.subtitleText = subtitleText;
		this.actionButton = actionButton;
		this.nameInput = nameInput;
		this.yearInput = yearInput;
		this.toolbar = toolbar;
		this.container = container;
		this.hintText = hintText;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
		this.decreaseButton = decreaseButton;
		this.increaseButton = increaseButton;
		this.countText = countText;
	}

	/**
	 * Implementations register the model for change callbacks as well as storing it, otherwise
	 * property changes raised by the model would not reach onFieldChange().
	 */
	public abstract void setModel(TimeSheetRequestState timeSheetModel);

	/**
	 * In the subclass, passing null detaches the step and reset click listeners on the next
	 * rebind.
	 */
	public abstract void setPresenter(TimeSheetViewModel presenter);
}
