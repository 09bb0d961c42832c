/*
 * Declares the abstract binding holder for a summary screen: three RecyclerView lists, two side
 * panels, a toolbar and footer texts, plus one FlagState model variable. Views are handed in once
 * through the constructor and kept in final fields. The model arrives later through
 * setSummaryModel, which SummaryListBindingImpl implements to register the model and schedule a
 * rebind.
 */
package app.approval;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.overtime.FlagState;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryListBinding extends ViewDataBinding {

	public FlagState summaryModel;

	public final View headerDivider;
	public final LinearLayout leftPanel;
	public final LinearLayout rightPanel;
	public final RecyclerView primaryList;
	public final TextView emptyLabel;
	public final RecyclerView secondaryList;
	public final Toolbar toolbar;
	public final RelativeLayout rootLayout;
	public final TextView footerLabel;
	public final RecyclerView tertiaryList;
	public final TextView footerValue;

	public SummaryListBinding(Object component, View root, View headerDivider,
			LinearLayout leftPanel, LinearLayout rightPanel, RecyclerView primaryList,
			TextView emptyLabel, RecyclerView secondaryList, Toolbar toolbar,
			RelativeLayout rootLayout, TextView footerLabel, RecyclerView tertiaryList,
			TextView footerValue) {
		// One local field slot is reserved here, and SummaryListBindingImpl uses slot 0 for the
		// observed summary model.
		super(component, root, 1);
		this.headerDivider = headerDivider;
		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
		this.primaryList = primaryList;
		this.emptyLabel = emptyLabel;
		this.secondaryList = secondaryList;
		this.toolbar = toolbar;
		this.rootLayout = rootLayout;
		this.footerLabel = footerLabel;
		this.tertiaryList = tertiaryList;
		this.footerValue = footerValue;
	}

	public abstract void setSummaryModel(FlagState summaryModel);
}
