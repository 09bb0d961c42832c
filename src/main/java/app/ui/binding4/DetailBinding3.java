/*
 * Keeps the views of a detail screen in step with a DetailModel in both directions. Property
 * changes on the model reach onFieldChange, which turns each property id into one bit of
 * dirtyFlags; setItem and invalidateAll also set bits, and each of them then calls requestRebind.
 * executeBindings later takes and clears those bits and reads the model once. It writes only the
 * texts and visibilities whose masks match. In the other direction, the InverseBindingListener
 * fields copy edited text back into the model and raise that property's id, which comes back
 * through onFieldChange. dirtyFlags is the state all these paths share, and each method here that
 * touches it does so inside synchronized(this).
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.requisition.DetailModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a DetailModel held in item to the views of the detail screen. The bit layout of dirtyFlags
 * is the contract between onFieldChange, setItem and executeBindings. Bit 0 means the whole item changed. Bits 2 to 26 each
 * stand for one item property. Bit 27 (0x8000000) is the full rebind set by the constructor. Every
 * refresh mask in executeBindings() includes bit 27 and bit 0 besides its own property bit.
 */
public final class DetailBinding3 extends DetailScreenBinding
{

    /**
     * mapBindings collects the views of the layout into an array of 68 slots. It uses
     * viewIdToIndex to place the views it finds by id, and the private constructor below reads its
     * views out of that array.
     */
    public DetailBinding3(DataBindingComponent component, View view)
    {
        this(component, view, mapBindings(component, view, 68, null, viewIdToIndex));
    }

    /**
     * Each aobj index picks one view from the array built by mapBindings. super takes its views in
     * a fixed order, so an index in the wrong position hands the base class the wrong view, or
     * throws ClassCastException when the type differs.
     */
    private DetailBinding3(DataBindingComponent component, View view, Object aobj[])
    {
        super(component, view, (TextView)aobj[1], (RecyclerView)aobj[67], (TextView)aobj[7], (RelativeLayout)aobj[12],
                (TextView)aobj[24], (ConstraintLayout)aobj[42], (TextView)aobj[2], (TextView)aobj[27], (TextView)aobj[25],
                (TextView)aobj[13], (TextView)aobj[9], (RecyclerView)aobj[65], (TextView)aobj[8], (TextView)aobj[21],
                (TextView)aobj[22], (RelativeLayout)aobj[40], (TextView)aobj[6], (TextView)aobj[4], (TextView)aobj[3],
                (RelativeLayout)aobj[18], (TextView)aobj[16], (TextView)aobj[15], (TextView)aobj[20],
                (TextView)aobj[19], (TextView)aobj[17], (LinearLayout)aobj[14], (Toolbar)aobj[30],
                (RelativeLayout)aobj[32], (TextView)aobj[5], (TextView)aobj[36], (RelativeLayout)aobj[10],
                (TextView)aobj[11], (View)aobj[47], (View)aobj[62], (View)aobj[23], (View)aobj[26], (View)aobj[64]);
        // These six fields hold views that super has already received. Slots 8, 23 and 26 are in
        // its argument list, and so are slots 10 and 12 as RelativeLayout and slot 14 as
        // LinearLayout; here the same objects are typed as View.
        descriptionLabel = (View)aobj[8];
        descriptionText = (View)aobj[23];
        captionOne2 = (View)aobj[26];
        shareButton = (View)aobj[10];
        leftButton = (View)aobj[12];
        bottomButton = (View)aobj[14];
        // Tags on the bound views are cleared here, before setRootTag(view) runs.
        titleLabel.setTag(null);
        subtitleText.setTag(null);
        descriptionLabel.setTag(null);
        labelFive.setTag(null);
        labelTwo.setTag(null);
        labelOne.setTag(null);
        labelFour.setTag(null);
        footerNote.setTag(null);
        footerLabel.setTag(null);
        labelSix.setTag(null);
        leftPanel.setTag(null);
        rightPanel.setTag(null);
        ((ConstraintLayout)aobj[0]).setTag(null);
        // footerText2 is final and belongs to this class, not to DetailScreenBinding. It must be
        // assigned here, before its own setTag call and before any pass of executeBindings() reads
        // it.
        footerText2 = (TextView)aobj[28];
        footerText2.setTag(null);
        labelThree.setTag(null);
        titleText.setTag(null);
        footerText.setTag(null);
        captionTwo.setTag(null);
        bottomButton.setTag(null);
        audioImage.setTag(null);
        bottomText.setTag(null);
        bottomLabel.setTag(null);
        bottomTitle.setTag(null);
        descriptionText.setTag(null);
        labelSeven.setTag(null);
        captionOne2.setTag(null);
        valueText.setTag(null);
        shareButton.setTag(null);
        leftButton.setTag(null);
        setRootTag(view);
        synchronized(this)
        {
            // This replaces the -1 start value with bit 27 alone. The first pass of executeBindings() therefore
            // refreshes every text and visibility, and it runs the block that passes the listeners
            // to setTextWatcher. Within this class, only this line sets bit 27, so that block runs once
            // per binding.
            dirtyFlags = 134217728L;
        }
        // This asks for the first executeBindings() pass. The pass sees only bit 27, so it
        // refreshes every view and passes the listeners.
        requestRebind();
    }

    // Marks the dirty bit that belongs to a changed property of the bound item.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Only local field 0 is watched, the slot under which setItem registers the item. A change
        // from any other registration is reported as not handled and marks nothing.
        if(localFieldId != 0)
            return false;
        // Property id 0 stands for the whole item. It sets bit 0, which every refresh mask
        // contains, so one notification of id 0 refreshes every text and visibility.
        if(fieldId == 0)
        {
            synchronized(this)
            {
                dirtyFlags |= 1L;
            }
        } else
        if(fieldId == 10)
        {
            // Each branch sets one bit, from 0x4 up to 0x4000000. The id-to-bit pairs must match
            // both the masks in executeBindings() and the ids the listeners report. Example:
            // labelTwoListener reports 61, this chain turns 61 into 0x8, and 0x8000009 is the only
            // mask that bit reaches, so only labelTwo's text is rewritten.
            synchronized(this)
            {
                dirtyFlags |= 4L;
            }
        } else
        if(fieldId == 61)
        {
            synchronized(this)
            {
                dirtyFlags |= 8L;
            }
        } else
        if(fieldId == 289)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x10L;
            }
        } else
        if(fieldId == 288)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x20L;
            }
        } else
        if(fieldId == 527)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x40L;
            }
        } else
        if(fieldId == 282)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x80L;
            }
        } else
        if(fieldId == 23)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x100L;
            }
        } else
        if(fieldId == 155)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x200L;
            }
        } else
        if(fieldId == 97)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x400L;
            }
        } else
        if(fieldId == 344)
        {
            // Id 344 sets 0x800, which only the captionOne2 visibility mask 0x8000801 tests. No
            // listener in this class reports this id.
            synchronized(this)
            {
                dirtyFlags |= 0x800L;
            }
        } else
        if(fieldId == 557)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x1000L;
            }
        } else
        if(fieldId == 319)
        {
            // Id 319 sets 0x2000, which only the descriptionLabel visibility mask 0x8002001 tests.
            synchronized(this)
            {
                dirtyFlags |= 0x2000L;
            }
        } else
        if(fieldId == 95)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x4000L;
            }
        } else
        if(fieldId == 342)
        {
            // Id 342 sets 0x8000, which only the descriptionText visibility mask 0x8008001 tests.
            synchronized(this)
            {
                dirtyFlags |= 0x8000L;
            }
        } else
        if(fieldId == 479)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x10000L;
            }
        } else
        if(fieldId == 343)
        {
            // Id 343 sets 0x20000, which drives the shared visibility of captionTwo and
            // bottomButton through 0x8020001.
            synchronized(this)
            {
                dirtyFlags |= 0x20000L;
            }
        } else
        if(fieldId == 485)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x40000L;
            }
        } else
        if(fieldId == 484)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x80000L;
            }
        } else
        if(fieldId == 481)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x100000L;
            }
        } else
        if(fieldId == 327)
        {
            // Id 327 sets 0x200000, the panel-row bit. It changes leftPanel, rightPanel and
            // shareButton together.
            synchronized(this)
            {
                dirtyFlags |= 0x200000L;
            }
        } else
        if(fieldId == 197)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x400000L;
            }
        } else
        if(fieldId == 321)
        {
            // Id 321 sets 0x800000, the label-row bit. It changes labelFive, labelFour and
            // leftButton together.
            synchronized(this)
            {
                dirtyFlags |= 0x800000L;
            }
        } else
        if(fieldId == 88)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x1000000L;
            }
        } else
        if(fieldId == 196)
        {
            synchronized(this)
            {
                dirtyFlags |= 0x2000000L;
            }
        } else
        {
            // Any id other than the 26 handled in this chain returns false and marks nothing. Bit
            // 0x2 is never set here, and the 0xffffffd test in executeBindings() leaves that bit
            // out as well.
            if(fieldId != 317)
                return false;
            synchronized(this)
            {
                dirtyFlags |= 0x4000000L;
            }
        }
        // Returning true tells the caller that the change matters. This method only marks a bit
        // and leaves the scheduling of a rebind to the caller.
        return true;
    }

    // Pushes the dirty parts of the bound item into the views.
    @Override
    public final void executeBindings()
    {
        long dirty;
        // The copy and the reset to zero happen in one locked step. A change that arrives while
        // this pass runs lands in the fresh field and is handled by the next pass instead of being
        // lost.
        synchronized(this)
        {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // item is read once, so the whole pass uses the same model even if setItem runs meanwhile.
        // A null item leaves every text value null and passes null to safeUnbox for each visibility.
        DetailModel detailmodel = item;
        // This starts as VISIBLE because the panel-row branch below only ever assigns GONE. A
        // visible panel row keeps this start value.
        int panelRowVisibility = View.VISIBLE;
        String labelThreeValue;
        String footerNoteValue;
        String bottomLabelValue;
        int captionOne2Visibility;
        String bottomTitleValue;
        String labelTwoValue;
        String titleLabelValue;
        String labelOneValue;
        String labelFourValue;
        String bottomTextValue;
        int descriptionTextVisibility;
        String footerTextValue;
        String valueTextValue;
        String subtitleTextValue;
        String footerLabelValue;
        String titleTextValue;
        int descriptionLabelVisibility;
        int labelRowVisibility;
        String audioImageValue;
        String labelSevenValue;
        String labelSixValue;
        int footerText2Visibility;
        String rightPanelValue;
        int captionTwoVisibility;
        // 0xffffffd covers bits 0 to 27 except bit 1, so any item change, property change or full
        // rebind enters this block. Otherwise every value keeps its empty default. No apply step
        // below runs in that case, since each apply mask lies inside this one.
        if((0xffffffdL & dirty) != 0L)
        {
            // Each mask is bit 27, bit 0 and the property's own bit. Example: after
            // onFieldChange(0, item, 321), dirty is 0x800000, and 0x800000 & 0x8800001 is
            // non-zero, so the row flag is read again. A change of labelTwo alone (0x8) skips this
            // branch.
            long labelRowDirty = dirty & 0x8800001L;
            if(labelRowDirty != 0L)
            {
                // safeUnbox turns a null Boolean into false. A null item or a null flag therefore
                // hides the whole row.
                boolean visible = safeUnbox(detailmodel != null ? detailmodel.labelRowVisible : null);
                if(labelRowDirty != 0L)
                    dirty |= visible ? 536870912L : 268435456L;
                // A hidden row gives up its layout space
                // instead of leaving a gap.
                if(!visible)
                    labelRowVisibility = View.GONE;
                else
                    labelRowVisibility = View.VISIBLE;
            } else
            {
                // 0 equals View.VISIBLE but is only a placeholder here. The apply step uses the
                // same mask 0x8800001, so it doesn't run when this branch is taken.
                labelRowVisibility = 0;
            }
            long captionTwoDirty = dirty & 0x8020001L;
            if(captionTwoDirty != 0L)
            {
                boolean visible = safeUnbox(detailmodel != null ? detailmodel.captionTwoVisible : null);
                if(captionTwoDirty != 0L)
                    dirty |= visible ? 2199023255552L : 1099511627776L;
                if(!visible)
                    captionTwoVisibility = View.GONE;
                else
                    captionTwoVisibility = View.VISIBLE;
            } else
            {
                captionTwoVisibility = 0;
            }
            // A text value is read only when its mask matches and the item is non-null. Otherwise
            // it stays null, and the matching setText call below receives null only when the mask
            // matched and the item is null.
            subtitleTextValue = (dirty & 0x8000101L) != 0L && detailmodel != null ? detailmodel.subtitleText : null;
            footerLabelValue = (dirty & 0x8000401L) != 0L && detailmodel != null ? detailmodel.footerLabelText : null;
            long captionOne2Dirty = dirty & 0x8000801L;
            if(captionOne2Dirty != 0L)
            {
                boolean visible = safeUnbox(detailmodel != null ? detailmodel.captionOne2Visible : null);
                if(captionOne2Dirty != 0L)
                    dirty |= visible ? 549755813888L : 274877906944L;
                if(!visible)
                    captionOne2Visibility = View.GONE;
                else
                    captionOne2Visibility = View.VISIBLE;
            } else
            {
                captionOne2Visibility = 0;
            }
            audioImageValue = (dirty & 0x8010001L) != 0L && detailmodel != null ? detailmodel.audioImageText : null;
            titleTextValue = (dirty & 0x8000021L) != 0L && detailmodel != null ? detailmodel.titleText : null;
            if((dirty & 0x8040001L) != 0L && detailmodel != null)
                bottomTitleValue = detailmodel.bottomTitleText;
            else
                bottomTitleValue = null;
            if((dirty & 0x8000009L) != 0L && detailmodel != null)
                labelTwoValue = detailmodel.labelTwoText;
            else
                labelTwoValue = null;
            if((dirty & 0x8000005L) != 0L && detailmodel != null)
                titleLabelValue = detailmodel.titleLabelText;
            else
                titleLabelValue = null;
            if((dirty & 0x8400001L) != 0L && detailmodel != null)
                rightPanelValue = detailmodel.rightPanelText;
            else
                rightPanelValue = null;
            if((dirty & 0x8080001L) != 0L && detailmodel != null)
                bottomLabelValue = detailmodel.bottomLabelText;
            else
                bottomLabelValue = null;
            // 0xa000001 is bit 27, plus 0x2000000 (property 196, raised by labelOneListener), plus
            // bit 0.
            if((dirty & 0xa000001L) != 0L && detailmodel != null)
                labelOneValue = detailmodel.labelOneText;
            else
                labelOneValue = null;
            // 0x9000001 adds 0x1000000 (property 88) to bits 27 and 0. That is a different bit
            // from the label-row visibility bit, although both concern labelFour.
            if((dirty & 0x9000001L) != 0L && detailmodel != null)
                labelFourValue = detailmodel.labelFourText;
            else
                labelFourValue = null;
            long descriptionLabelDirty = dirty & 0x8002001L;
            if(descriptionLabelDirty != 0L)
            {
                boolean visible = safeUnbox(detailmodel != null ? detailmodel.descriptionLabelVisible : null);
                if(descriptionLabelDirty != 0L)
                    dirty |= visible ? 8589934592L : 4294967296L;
                if(!visible)
                    descriptionLabelVisibility = View.GONE;
                else
                    descriptionLabelVisibility = View.VISIBLE;
            } else
            {
                descriptionLabelVisibility = 0;
            }
            if((dirty & 0x8100001L) != 0L && detailmodel != null)
                bottomTextValue = detailmodel.bottomText;
            else
                bottomTextValue = null;
            if((dirty & 0x8000081L) != 0L && detailmodel != null)
                labelThreeValue = detailmodel.labelThreeText;
            else
                labelThreeValue = null;
            if((dirty & 0x8000041L) != 0L && detailmodel != null)
                labelSevenValue = detailmodel.labelSevenText;
            else
                labelSevenValue = null;
            if((dirty & 0x8000011L) != 0L && detailmodel != null)
                footerTextValue = detailmodel.footerText;
            else
                footerTextValue = null;
            long descriptionTextDirty = dirty & 0x8008001L;
            if(descriptionTextDirty != 0L)
            {
                boolean visible = safeUnbox(detailmodel != null ? detailmodel.descriptionTextVisible : null);
                if(descriptionTextDirty != 0L)
                    dirty |= visible ? 137438953472L : 68719476736L;
                if(!visible)
                    descriptionTextVisibility = View.GONE;
                else
                    descriptionTextVisibility = View.VISIBLE;
            } else
            {
                descriptionTextVisibility = 0;
            }
            if((dirty & 0x8000201L) != 0L && detailmodel != null)
                labelSixValue = detailmodel.labelSixText;
            else
                labelSixValue = null;
            // 0xc000001 joins bit 27 with 0x4000000 (property 317) and bit 0. The two high bits
            // add up to the leading c.
            long footerText2Dirty = dirty & 0xc000001L;
            if(footerText2Dirty != 0L)
            {
                boolean visible = safeUnbox(detailmodel != null ? detailmodel.footerText2Visible : null);
                if(footerText2Dirty != 0L)
                    dirty |= visible ? 34359738368L : 17179869184L;
                if(!visible)
                    footerText2Visibility = View.GONE;
                else
                    footerText2Visibility = View.VISIBLE;
            } else
            {
                footerText2Visibility = 0;
            }
            if((dirty & 0x8001001L) != 0L && detailmodel != null)
                valueTextValue = detailmodel.valueText;
            else
                valueTextValue = null;
            long panelRowDirty = dirty & 0x8200001L;
            if(panelRowDirty != 0L)
            {
                // Unlike the other visibilities this one has no else branch. A visible row keeps
                // the VISIBLE start value assigned at the top of the method.
                boolean visible = safeUnbox(detailmodel != null ? detailmodel.panelRowVisible : null);
                if(panelRowDirty != 0L)
                    dirty |= visible ? 2147483648L : 1073741824L;
                if(!visible)
                    panelRowVisibility = View.GONE;
            }
            if((dirty & 0x8004001L) != 0L && detailmodel != null)
                footerNoteValue = detailmodel.footerNoteText;
            else
                footerNoteValue = null;
        } else
        {
            // These defaults are never written to views. Reaching this branch means no bit of
            // 0xffffffd is set, so every apply mask below tests false.
            footerText2Visibility = 0;
            labelRowVisibility = 0;
            panelRowVisibility = 0;
            descriptionLabelVisibility = 0;
            captionTwoVisibility = 0;
            descriptionTextVisibility = 0;
            captionOne2Visibility = 0;
            footerNoteValue = null;
            labelOneValue = null;
            labelFourValue = null;
            labelSixValue = null;
            rightPanelValue = null;
            titleLabelValue = null;
            labelTwoValue = null;
            subtitleTextValue = null;
            footerLabelValue = null;
            valueTextValue = null;
            labelSevenValue = null;
            bottomLabelValue = null;
            bottomTextValue = null;
            audioImageValue = null;
            footerTextValue = null;
            titleTextValue = null;
            labelThreeValue = null;
            bottomTitleValue = null;
        }
        // Each apply step repeats its compute mask exactly, so a view is only touched when its
        // value was just computed. Changing one mask without the other would write a placeholder
        // such as null or 0 into the view.
        if((dirty & 0x8000005L) != 0L)
            TextViewBindingAdapter.setText(titleLabel, titleLabelValue);
        // Only bit 27 reaches this block, so the two-way listeners are passed to setTextWatcher on the
        // first pass and never again on later item changes.
        if((dirty & 0x8000000L) != 0L)
        {
            // The 18 views that have a listener field each get it here in the last argument, the
            // text-attribute callback. The three nulls leave the before, on and after text
            // callbacks unset.
            TextViewBindingAdapter.setTextWatcher(titleLabel, null, null, null, titleLabelListener);
            TextViewBindingAdapter.setTextWatcher(subtitleText, null, null, null, subtitleTextListener);
            TextViewBindingAdapter.setTextWatcher(labelTwo, null, null, null, labelTwoListener);
            TextViewBindingAdapter.setTextWatcher(labelOne, null, null, null, labelOneListener);
            TextViewBindingAdapter.setTextWatcher(labelFour, null, null, null, labelFourListener);
            TextViewBindingAdapter.setTextWatcher(footerNote, null, null, null, footerNoteListener);
            TextViewBindingAdapter.setTextWatcher(footerLabel, null, null, null, footerLabelListener);
            TextViewBindingAdapter.setTextWatcher(labelSix, null, null, null, labelSixListener);
            TextViewBindingAdapter.setTextWatcher(rightPanel, null, null, null, rightPanelListener);
            TextViewBindingAdapter.setTextWatcher(labelThree, null, null, null, labelThreeListener);
            TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, titleTextListener);
            TextViewBindingAdapter.setTextWatcher(footerText, null, null, null, footerTextListener);
            TextViewBindingAdapter.setTextWatcher(audioImage, null, null, null, audioImageListener);
            TextViewBindingAdapter.setTextWatcher(bottomText, null, null, null, bottomTextListener);
            TextViewBindingAdapter.setTextWatcher(bottomLabel, null, null, null, bottomLabelListener);
            TextViewBindingAdapter.setTextWatcher(bottomTitle, null, null, null, bottomTitleListener);
            TextViewBindingAdapter.setTextWatcher(labelSeven, null, null, null, labelSevenListener);
            TextViewBindingAdapter.setTextWatcher(valueText, null, null, null, valueTextListener);
        }
        if((dirty & 0x8000101L) != 0L)
            TextViewBindingAdapter.setText(subtitleText, subtitleTextValue);
        if((dirty & 0x8002001L) != 0L)
            descriptionLabel.setVisibility(descriptionLabelVisibility);
        // labelFour's text is refreshed separately through 0x9000001. A text change therefore
        // leaves its visibility alone, and a row change leaves its text alone.
        if((dirty & 0x8800001L) != 0L)
        {
            labelFive.setVisibility(labelRowVisibility);
            labelFour.setVisibility(labelRowVisibility);
            leftButton.setVisibility(labelRowVisibility);
        }
        if((dirty & 0x8000009L) != 0L)
            TextViewBindingAdapter.setText(labelTwo, labelTwoValue);
        if((dirty & 0xa000001L) != 0L)
            TextViewBindingAdapter.setText(labelOne, labelOneValue);
        if((dirty & 0x9000001L) != 0L)
            TextViewBindingAdapter.setText(labelFour, labelFourValue);
        if((0x8004001L & dirty) != 0L)
            TextViewBindingAdapter.setText(footerNote, footerNoteValue);
        if((dirty & 0x8000401L) != 0L)
            TextViewBindingAdapter.setText(footerLabel, footerLabelValue);
        if((0x8000201L & dirty) != 0L)
            TextViewBindingAdapter.setText(labelSix, labelSixValue);
        // Property 327 drives these three views as one unit; this binding can't show or hide them
        // apart.
        if((0x8200001L & dirty) != 0L)
        {
            leftPanel.setVisibility(panelRowVisibility);
            rightPanel.setVisibility(panelRowVisibility);
            shareButton.setVisibility(panelRowVisibility);
        }
        if((dirty & 0x8400001L) != 0L)
            TextViewBindingAdapter.setText(rightPanel, rightPanelValue);
        if((0xc000001L & dirty) != 0L)
            footerText2.setVisibility(footerText2Visibility);
        if((dirty & 0x8000081L) != 0L)
            TextViewBindingAdapter.setText(labelThree, labelThreeValue);
        if((dirty & 0x8000021L) != 0L)
            TextViewBindingAdapter.setText(titleText, titleTextValue);
        if((dirty & 0x8000011L) != 0L)
            TextViewBindingAdapter.setText(footerText, footerTextValue);
        // captionTwo and bottomButton share property 343 (bit 0x20000), so they always take the
        // same visibility.
        if((dirty & 0x8020001L) != 0L)
        {
            captionTwo.setVisibility(captionTwoVisibility);
            bottomButton.setVisibility(captionTwoVisibility);
        }
        if((dirty & 0x8010001L) != 0L)
            TextViewBindingAdapter.setText(audioImage, audioImageValue);
        if((dirty & 0x8100001L) != 0L)
            TextViewBindingAdapter.setText(bottomText, bottomTextValue);
        if((dirty & 0x8080001L) != 0L)
            TextViewBindingAdapter.setText(bottomLabel, bottomLabelValue);
        if((dirty & 0x8040001L) != 0L)
            TextViewBindingAdapter.setText(bottomTitle, bottomTitleValue);
        if((dirty & 0x8008001L) != 0L)
            descriptionText.setVisibility(descriptionTextVisibility);
        if((dirty & 0x8000041L) != 0L)
            TextViewBindingAdapter.setText(labelSeven, labelSevenValue);
        if((dirty & 0x8000801L) != 0L)
            captionOne2.setVisibility(captionOne2Visibility);
        if((dirty & 0x8001001L) != 0L)
            TextViewBindingAdapter.setText(valueText, valueTextValue);
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // This returns true while any bit is pending, including bits that executeBindings() does not test.
            if(dirtyFlags != 0L)
                return true;
        }
        // Reading under the same lock as the writers means a bit set by onFieldChange or setItem
        // on another thread is seen here.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the pending bits instead of adding to them. Nothing is lost, because
            // bit 27 is in every refresh mask. Setting bit 27 also enters the listener block in
            // executeBindings(), so the listeners are passed to setTextWatcher again on that pass.
            this.dirtyFlags = 134217728L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 228 is the same variable id that setItem announces through notifyPropertyChanged. Any
        // other id returns false and leaves the binding unchanged. A value that is not a
        // DetailModel fails the cast with ClassCastException. null passes the cast and unbinds the
        // item: texts become null, visibilities become GONE, and the listeners drop edits.
        if (variableId == 228) {
            setItem((DetailModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setItem(DetailModel detailmodel)
    {
        // updateRegistration receives the new item before the field item is replaced.
        updateRegistration(0, detailmodel);
        // With a null item, the next pass writes null texts and GONE visibilities, because
        // safeUnbox turns each missing flag into false.
        item = detailmodel;
        synchronized(this)
        {
            // Bit 0 makes the next pass of executeBindings() recompute every text and visibility from the new
            // item. It does not reattach the listeners.
            dirtyFlags |= 1L;
        }
        // Observers of this binding hear of the new item under 228, the id setVariable accepts.
        // requestRebind then asks for the pass that applies bit 0.
        notifyPropertyChanged(228);
        requestRebind();
    }

    // Maps layout view ids to their slots in the bindings array.
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Each listener copies its view's text back into the matching model field, then reports the
     * property id that onFieldChange maps to that same view's bit. Example: this one reports 10. onFieldChange turns 10
     * into bit 0x4, and 0x8000005 then rewrites titleLabel with the value the user just typed.
     */
    public final InverseBindingListener titleLabelListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            // The outer instance is taken as DetailScreenBinding to reach the inherited view
            // fields and item.
            DetailScreenBinding binding = DetailBinding3.this;
            // The view's current text is read as a String at the moment the change is reported.
            String text = TextViewBindingAdapter.getTextString(binding.titleLabel);
            DetailModel detailmodel = binding.item;
            // A null item drops the edit. The text stays in the view, but nothing is stored or
            // announced.
            if(detailmodel != null)
            {
                detailmodel.titleLabelText = text;
                // The model raises 10, not this binding. The id reaches onFieldChange only while
                // this model is the item registered through setItem.
                detailmodel.notifyPropertyChanged(10);
            }
        }
    };
    public final InverseBindingListener subtitleTextListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.subtitleText);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.subtitleText = text;
                // onFieldChange turns 23 into 0x100, the bit in subtitleText's mask 0x8000101.
                detailmodel.notifyPropertyChanged(23);
            }
        }
    };
    public final InverseBindingListener labelTwoListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.labelTwo);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.labelTwoText = text;
                // onFieldChange turns 61 into 0x8, the bit in labelTwo's mask 0x8000009.
                detailmodel.notifyPropertyChanged(61);
            }
        }
    };
    public final InverseBindingListener labelOneListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.labelOne);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.labelOneText = text;
                // onFieldChange turns 196 into 0x2000000, the bit in labelOne's mask 0xa000001.
                detailmodel.notifyPropertyChanged(196);
            }
        }
    };
    public final InverseBindingListener labelFourListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.labelFour);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.labelFourText = text;
                // onFieldChange turns 88 into 0x1000000. That bit is in labelFour's text mask
                // 0x9000001 but not in the label-row visibility mask 0x8800001, so typing here
                // never changes the row's visibility.
                detailmodel.notifyPropertyChanged(88);
            }
        }
    };
    public final InverseBindingListener footerNoteListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.footerNote);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.footerNoteText = text;
                // onFieldChange turns 95 into 0x4000, the bit in footerNote's mask 0x8004001.
                detailmodel.notifyPropertyChanged(95);
            }
        }
    };
    public final InverseBindingListener footerLabelListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.footerLabel);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.footerLabelText = text;
                // onFieldChange turns 97 into 0x400, the bit in footerLabel's mask 0x8000401.
                detailmodel.notifyPropertyChanged(97);
            }
        }
    };
    public final InverseBindingListener labelSixListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.labelSix);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.labelSixText = text;
                // onFieldChange turns 155 into 0x200, the bit in labelSix's mask 0x8000201.
                detailmodel.notifyPropertyChanged(155);
            }
        }
    };
    public final InverseBindingListener rightPanelListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.rightPanel);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.rightPanelText = text;
                // onFieldChange turns 197 into 0x400000, the bit in rightPanel's text mask
                // 0x8400001. Its visibility follows 0x200000 instead, so text and visibility
                // refresh apart.
                detailmodel.notifyPropertyChanged(197);
            }
        }
    };
    public final InverseBindingListener labelThreeListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.labelThree);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.labelThreeText = text;
                // onFieldChange turns 282 into 0x80, the bit in labelThree's mask 0x8000081.
                detailmodel.notifyPropertyChanged(282);
            }
        }
    };
    public final InverseBindingListener titleTextListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.titleText);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.titleText = text;
                // onFieldChange turns 288 into 0x20, the bit in titleText's mask 0x8000021.
                detailmodel.notifyPropertyChanged(288);
            }
        }
    };
    public final InverseBindingListener footerTextListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.footerText);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.footerText = text;
                // onFieldChange turns 289 into 0x10, the bit in footerText's mask 0x8000011.
                detailmodel.notifyPropertyChanged(289);
            }
        }
    };
    public final InverseBindingListener audioImageListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.audioImage);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.audioImageText = text;
                // onFieldChange turns 479 into 0x10000, the bit in audioImage's mask 0x8010001.
                detailmodel.notifyPropertyChanged(479);
            }
        }
    };
    public final InverseBindingListener bottomTextListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.bottomText);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                // This is the model's String field; the view with the same name is read from the
                // binding two lines above.
                detailmodel.bottomText = text;
                // onFieldChange turns 481 into 0x100000, the bit in bottomText's mask 0x8100001.
                detailmodel.notifyPropertyChanged(481);
            }
        }
    };
    public final InverseBindingListener bottomLabelListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.bottomLabel);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.bottomLabelText = text;
                // onFieldChange turns 484 into 0x80000, the bit in bottomLabel's mask 0x8080001.
                detailmodel.notifyPropertyChanged(484);
            }
        }
    };
    public final InverseBindingListener bottomTitleListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.bottomTitle);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.bottomTitleText = text;
                // onFieldChange turns 485 into 0x40000, the bit in bottomTitle's mask 0x8040001.
                detailmodel.notifyPropertyChanged(485);
            }
        }
    };
    public final InverseBindingListener labelSevenListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.labelSeven);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.labelSevenText = text;
                // onFieldChange turns 527 into 0x40, the bit in labelSeven's mask 0x8000041.
                detailmodel.notifyPropertyChanged(527);
            }
        }
    };
    public final InverseBindingListener valueTextListener = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            DetailScreenBinding binding = DetailBinding3.this;
            String text = TextViewBindingAdapter.getTextString(binding.valueText);
            DetailModel detailmodel = binding.item;
            if(detailmodel != null)
            {
                detailmodel.valueText = text;
                // onFieldChange turns 557 into 0x1000, the bit in valueText's mask 0x8001001.
                detailmodel.notifyPropertyChanged(557);
            }
        }
    };
    /**
     * -1 sets every bit, which hasPendingBindings() reports as pending. The constructor body
     * replaces it with bit 27 alone before asking for the first pass.
     */
    public long dirtyFlags = -1L;
    /**
     * This view has no listener, and only its visibility is bound, driven by property 317.
     */
    public final TextView footerText2;
    // The bound views under the names this binding gives them besides DetailScreenBinding's.
    public final View descriptionLabel, descriptionText, captionOne2, shareButton, leftButton, bottomButton;

    /**
     * This runs once when the class is initialized and fills slots 29 to 67, 39 entries in all. It
     * must stay below the viewIdToIndex declaration, because static initializers run in source
     * order and the map must exist before put is called.
     */
    static 
    {
        // Each value is an aobj index that the private constructor reads, and it must stay below
        // 68, the size passed to mapBindings. For example, slot 30 is cast to Toolbar and slot 67
        // to RecyclerView.
        viewIdToIndex.put(2131361935, 29);
        viewIdToIndex.put(2131364130, 30);
        viewIdToIndex.put(2131363982, 31);
        viewIdToIndex.put(2131364148, 32);
        viewIdToIndex.put(2131364132, 33);
        viewIdToIndex.put(2131362648, 34);
        viewIdToIndex.put(2131362649, 35);
        viewIdToIndex.put(2131364233, 36);
        viewIdToIndex.put(2131363932, 37);
        viewIdToIndex.put(2131363862, 38);
        viewIdToIndex.put(2131363900, 39);
        viewIdToIndex.put(2131363030, 40);
        viewIdToIndex.put(2131363476, 41);
        viewIdToIndex.put(2131362145, 42);
        viewIdToIndex.put(2131364147, 43);
        viewIdToIndex.put(2131363362, 44);
        viewIdToIndex.put(2131363360, 45);
        viewIdToIndex.put(2131364162, 46);
        viewIdToIndex.put(2131364313, 47);
        viewIdToIndex.put(2131363517, 48);
        viewIdToIndex.put(2131363305, 49);
        viewIdToIndex.put(2131362012, 50);
        viewIdToIndex.put(2131364062, 51);
        viewIdToIndex.put(2131362522, 52);
        viewIdToIndex.put(2131362119, 53);
        viewIdToIndex.put(2131364289, 54);
        viewIdToIndex.put(2131364291, 55);
        viewIdToIndex.put(2131362118, 56);
        viewIdToIndex.put(2131362273, 57);
        viewIdToIndex.put(2131363783, 58);
        viewIdToIndex.put(2131363779, 59);
        viewIdToIndex.put(2131363771, 60);
        viewIdToIndex.put(2131363736, 61);
        viewIdToIndex.put(2131364314, 62);
        viewIdToIndex.put(2131362699, 63);
        viewIdToIndex.put(2131364327, 64);
        viewIdToIndex.put(2131362291, 65);
        viewIdToIndex.put(2131361975, 66);
        viewIdToIndex.put(2131361981, 67);
    }
}
