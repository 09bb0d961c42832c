/*
 * Keeps the string fields of a RecruitmentRequisitionDetail model and a set of text views in step
 * in both directions, and shows or hides linkText and linkTitle from the model's showVideo flag.
 * Model changes arrive through onFieldChange or setModel, which set bits in dirtyFlags.
 * requestRebind later runs executeBindings, which takes those bits, re-reads only the flagged
 * fields and writes them into their views. User edits travel the other way: each
 * InverseBindingListener copies its view's text into the model and reports the property id, and
 * that id comes back through onFieldChange as a bit. Each method that touches dirtyFlags holds
 * this binding's lock while doing so.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.requisition.RecruitmentRequisitionDetail;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.R;

/**
 * The view fields and the model read below belong to BaseBinding. This class adds the dirty-bit
 * bookkeeping and the text listeners that connect the two.
 */
public final class DetailBinding2 extends BaseBinding {
    /**
     * Runs when hintText's text changes, but only after executeBindings has attached it as a text
     * watcher on a full pass. It copies the text into model.hint and reports the change, so the
     * next executeBindings writes the same text back. TextViewBindingAdapter.setText leaves a view
     * alone when its contents already match, which ends the round trip there. Worked case: the
     * user types "abc", model.hint becomes "abc", bit 0x800 is set, and the next pass writes only
     * hintText, finding "abc" already shown.
     */
    public final InverseBindingListener hintAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            // getTextString turns the view's CharSequence into a String, so any spans or styling
            // in the edited text are not carried into the model.
            String projection = TextViewBindingAdapter.getTextString(binding.hintText);
            // The model is looked up on each edit rather than captured when the watcher was
            // attached. After setModel, edits therefore go to the new model without re-attaching
            // any watcher.
            RecruitmentRequisitionDetail viewModel = binding.model;
            // Before any setModel call, or after setModel(null), the typed text stays only in the
            // view and no dirty bit is set.
            if (viewModel != null) {
                // The field is assigned before the notification so that the pass it triggers reads
                // the edited value from model.hint.
                viewModel.hint = projection;
                // onFieldChange maps field id 7 to bit 0x800, the bit executeBindings tests before rewriting hintText.
                viewModel.notifyPropertyChanged(7);
            }
        }
    };
    /**
     * Same round trip as hintAttrChanged, for bindingText and model.binding. The view is rewritten
     * whenever flags meet 0x100020001, that is its own bit, bit 0 or bit 32.
     */
    public final InverseBindingListener bindingAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.bindingText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.binding = projection;
                // onFieldChange maps id 15 to bit 0x20000, tested for bindingText.
                viewModel.notifyPropertyChanged(15);
            }
        }
    };
    /**
     * Copies avatarText into model.avatar. A model replacement (bit 0) or a full pass (bit 32)
     * also rewrites avatarText, not only its own bit.
     */
    public final InverseBindingListener avatarAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.avatarText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.avatar = projection;
                // onFieldChange maps id 78 to bit 0x40000, tested for avatarText.
                viewModel.notifyPropertyChanged(78);
            }
        }
    };
    /**
     * Copies summaryText into model.summary. A pass whose flags are just 0x80 reads and writes
     * summary and nothing else.
     */
    public final InverseBindingListener summaryAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.summaryText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.summary = projection;
                // onFieldChange maps id 90 to bit 0x80, tested for summaryText.
                viewModel.notifyPropertyChanged(90);
            }
        }
    };
    /**
     * Copies phoneText into model.phone. A pass with only bit 0x1000000 set leaves every other
     * view untouched.
     */
    public final InverseBindingListener phoneAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.phoneText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.phone = projection;
                // onFieldChange maps id 115 to bit 0x1000000, tested for phoneText.
                viewModel.notifyPropertyChanged(115);
            }
        }
    };
    /**
     * Copies emailText into model.email. Ids 115, 116 and 118 are neighbours, yet they map to bits
     * 0x1000000, 0x4000000 and 0x10000000, so masks have to be looked up in onFieldChange, not
     * derived from the id.
     */
    public final InverseBindingListener emailAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.emailText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.email = projection;
                // onFieldChange maps id 116 to bit 0x4000000, tested for emailText.
                viewModel.notifyPropertyChanged(116);
            }
        }
    };
    /**
     * Copies addressText into model.address; executeBindings writes it back under mask
     * 0x110000001.
     */
    public final InverseBindingListener addressAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.addressText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.address = projection;
                // onFieldChange maps id 118 to bit 0x10000000, tested for addressText.
                viewModel.notifyPropertyChanged(118);
            }
        }
    };
    /**
     * Copies cityText into model.city. As with the other listeners, the loop stops once setText
     * finds the view already showing the model's value.
     */
    public final InverseBindingListener cityAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.cityText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.city = projection;
                // onFieldChange maps id 122 to bit 0x4000, tested for cityText.
                viewModel.notifyPropertyChanged(122);
            }
        }
    };
    /**
     * Copies headlineText into model.headline; the view is refreshed under mask 0x100001001.
     */
    public final InverseBindingListener headlineAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.headlineText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.headline = projection;
                // onFieldChange maps id 136 to bit 0x1000, tested for headlineText.
                viewModel.notifyPropertyChanged(136);
            }
        }
    };
    /**
     * Copies zipText into model.zip; the view is refreshed under mask 0x100800001.
     */
    public final InverseBindingListener zipAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.zipText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.zip = projection;
                // onFieldChange maps id 144 to bit 0x800000, tested for zipText.
                viewModel.notifyPropertyChanged(144);
            }
        }
    };
    /**
     * Copies profileText into model.profile; the view is refreshed under mask 0x100002001.
     */
    public final InverseBindingListener profileAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.profileText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.profile = projection;
                // onFieldChange maps id 157 to bit 0x2000, tested for profileText.
                viewModel.notifyPropertyChanged(157);
            }
        }
    };
    /**
     * Copies streetText into model.street; the view is refreshed under mask 0x102000001.
     */
    public final InverseBindingListener streetAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.streetText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.street = projection;
                // onFieldChange maps id 158 to bit 0x2000000, tested for streetText.
                viewModel.notifyPropertyChanged(158);
            }
        }
    };
    /**
     * Copies stateText into model.state; the view is refreshed under mask 0x100008001.
     */
    public final InverseBindingListener stateAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.stateText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.state = projection;
                // onFieldChange maps id 159 to bit 0x8000, tested for stateText.
                viewModel.notifyPropertyChanged(159);
            }
        }
    };
    /**
     * Copies bioText into model.bio; the view is refreshed under mask 0x100000101.
     */
    public final InverseBindingListener bioAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.bioText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.bio = projection;
                // onFieldChange maps id 200 to bit 0x100, tested for bioText.
                viewModel.notifyPropertyChanged(200);
            }
        }
    };
    /**
     * Copies helpText into model.help; the view is refreshed under mask 0x100000401.
     */
    public final InverseBindingListener helpAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.helpText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.help = projection;
                // onFieldChange maps id 202 to bit 0x400, tested for helpText.
                viewModel.notifyPropertyChanged(202);
            }
        }
    };
    /**
     * Copies remarkText into model.remark; the view is refreshed under mask 0x120000001.
     */
    public final InverseBindingListener remarkAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.remarkText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.remark = projection;
                // onFieldChange maps id 203 to bit 0x20000000, tested for remarkText.
                viewModel.notifyPropertyChanged(203);
            }
        }
    };
    /**
     * Copies commentText into model.comment; the view is refreshed under mask 0x140000001.
     */
    public final InverseBindingListener commentAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.commentText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.comment = projection;
                // onFieldChange maps id 204 to bit 0x40000000, tested for commentText.
                viewModel.notifyPropertyChanged(204);
            }
        }
    };
    /**
     * Copies bannerText into model.banner. Its bit is bit 31, the top bit of an int, which is why
     * onFieldChange ORs it in as the long 2147483648L.
     */
    public final InverseBindingListener bannerAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.bannerText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.banner = projection;
                // onFieldChange maps id 205 to bit 0x80000000, tested for bannerText.
                viewModel.notifyPropertyChanged(205);
            }
        }
    };
    /**
     * Copies houseText into model.house; the view is refreshed under mask 0x100100001.
     */
    public final InverseBindingListener houseAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.houseText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.house = projection;
                // onFieldChange maps id 210 to bit 0x100000, tested for houseText.
                viewModel.notifyPropertyChanged(210);
            }
        }
    };
    /**
     * Copies captionText into model.caption; the view is refreshed under mask 0x100080001.
     */
    public final InverseBindingListener captionAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.captionText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.caption = projection;
                // onFieldChange maps id 211 to bit 0x80000, tested for captionText.
                viewModel.notifyPropertyChanged(211);
            }
        }
    };
    /**
     * Copies tagText into model.tag; the view is refreshed under mask 0x100000011.
     */
    public final InverseBindingListener tagAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.tagText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.tag = projection;
                // onFieldChange maps id 252 to bit 0x10, tested for tagText.
                viewModel.notifyPropertyChanged(252);
            }
        }
    };
    /**
     * Copies footerText into model.footer; the view is refreshed under mask 0x100200001.
     */
    public final InverseBindingListener footerAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.footerText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.footer = projection;
                // onFieldChange maps id 255 to bit 0x200000, tested for footerText.
                viewModel.notifyPropertyChanged(255);
            }
        }
    };
    /**
     * Copies linkText into model.link only. Whether linkText is visible is driven separately by
     * showVideo through bit 0x20, so hiding the view never changes model.link.
     */
    public final InverseBindingListener linkAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.linkText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.link = projection;
                // onFieldChange maps id 267 to bit 0x40, tested for linkText.
                viewModel.notifyPropertyChanged(267);
            }
        }
    };
    /**
     * Copies codeText into model.code. Bit 0x4 is the lowest property bit, because no method here
     * sets bit 1.
     */
    public final InverseBindingListener codeAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.codeText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.code = projection;
                // onFieldChange maps id 300 to bit 0x4, tested for codeText.
                viewModel.notifyPropertyChanged(300);
            }
        }
    };
    /**
     * Copies titleText into model.title. Id 117 falls between the email and address ids, yet its
     * bit 0x8 is one of the lowest, so bit order follows no id order.
     */
    public final InverseBindingListener titleAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.titleText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.title = projection;
                // onFieldChange maps id 117 to bit 0x8, tested for titleText.
                viewModel.notifyPropertyChanged(117);
            }
        }
    };
    /**
     * Copies labelText into model.label; the view is refreshed under mask 0x100000201.
     */
    public final InverseBindingListener labelAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.labelText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.label = projection;
                // onFieldChange maps id 302 to bit 0x200, tested for labelText.
                viewModel.notifyPropertyChanged(302);
            }
        }
    };
    /**
     * Copies iconText into model.icon; the view is refreshed under mask 0x100010001.
     */
    public final InverseBindingListener iconAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.iconText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.icon = projection;
                // onFieldChange maps id 387 to bit 0x10000, tested for iconText.
                viewModel.notifyPropertyChanged(387);
            }
        }
    };
    /**
     * Copies errorText into model.error; the view is refreshed under mask 0x100400001.
     */
    public final InverseBindingListener errorAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.errorText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.error = projection;
                // onFieldChange maps id 500 to bit 0x400000, tested for errorText.
                viewModel.notifyPropertyChanged(500);
            }
        }
    };
    /**
     * Copies colorText into model.color; the view is refreshed under mask 0x108000001.
     */
    public final InverseBindingListener colorAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseBinding binding = DetailBinding2.this;
            String projection = TextViewBindingAdapter.getTextString(binding.colorText);
            RecruitmentRequisitionDetail viewModel = binding.model;
            if (viewModel != null) {
                viewModel.color = projection;
                // onFieldChange maps id 535 to bit 0x8000000, tested for colorText.
                viewModel.notifyPropertyChanged(535);
            }
        }
    };
    /**
     * Pending work for executeBindings. Bit 0 (0x1) means every model field must be re-read. Bits
     * 2 through 31 each stand for one model property. Bit 32 (0x100000000) requests a full pass
     * that also attaches the text watchers. No method here sets bit 1 (0x2), and the outer test in
     * executeBindings leaves it out. The constructor body overwrites the -1 initial value.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 97-slot array. Views carrying data-binding
     * tags fill the low slots, and views listed in viewIdToIndex fill their mapped slots.
     */
    public DetailBinding2(DataBindingComponent parent, View view) {
        this(parent, view, mapBindings(parent, view, 97, null, viewIdToIndex));
    }

    /**
     * The slot each value is read from decides which BaseBinding field that view lands in. A cast
     * that does not match the inflated view's real type fails with ClassCastException.
     */
    private DetailBinding2(DataBindingComponent parent, View view, Object[] values) {
        super(parent, view,
                (TextView) values[10],
                (TextView) values[16],
                (TextView) values[17],
                (TextView) values[6],
                (TextView) values[23],
                (TextView) values[25],
                (TextView) values[27],
                (TextView) values[13],
                (TextView) values[11],
                (TextView) values[22],
                (TextView) values[12],
                (TextView) values[24],
                (TextView) values[14],
                (TextView) values[42],
                (TextView) values[7],
                (TextView) values[9],
                (TextView) values[28],
                (TextView) values[29],
                (TextView) values[30],
                (TextView) values[68],
                (TextView) values[19],
                (TextView) values[18],
                (TextView) values[3],
                (TextView) values[20],
                (TextView) values[5],
                (TextView) values[4],
                (TextView) values[76],
                (TextView) values[36],
                (TextView) values[51],
                (TextView) values[81],
                (TextView) values[73],
                (TextView) values[87],
                (TextView) values[1],
                (TextView) values[2],
                (TextView) values[65],
                (TextView) values[8],
                (TextView) values[15],
                (TextView) values[57],
                (TextView) values[60],
                (TextView) values[21],
                (Toolbar) values[32],
                (RelativeLayout) values[35],
                (TextView) values[26],
                (View) values[37],
                (View) values[41],
                (View) values[78],
                (View) values[80],
                (View) values[84],
                (View) values[86],
                (View) values[90],
                (View) values[92],
                (View) values[59],
                (View) values[64],
                (View) values[50],
                (View) values[54],
                (View) values[56],
                (View) values[62],
                (View) values[67],
                (View) values[70],
                (View) values[72],
                (View) values[75]);

        // These tags only served mapBindings in locating the bound views. Clearing them leaves
        // each view's tag free once the binding is built.
        this.hintText.setTag(null);
        this.bindingText.setTag(null);
        this.avatarText.setTag(null);
        this.summaryText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.addressText.setTag(null);
        this.cityText.setTag(null);
        this.headlineText.setTag(null);
        this.zipText.setTag(null);
        this.profileText.setTag(null);
        this.streetText.setTag(null);
        this.stateText.setTag(null);
        this.bioText.setTag(null);
        this.helpText.setTag(null);
        this.remarkText.setTag(null);
        this.commentText.setTag(null);
        this.bannerText.setTag(null);
        this.houseText.setTag(null);
        this.captionText.setTag(null);
        ((ConstraintLayout) values[0]).setTag(null);
        this.tagText.setTag(null);
        this.footerText.setTag(null);
        this.linkText.setTag(null);
        this.linkTitle.setTag(null);
        this.codeText.setTag(null);
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        this.iconText.setTag(null);
        this.errorText.setTag(null);
        this.colorText.setTag(null);
        // Stores this binding on the root view, so a lookup starting from that view can find it.
        setRootTag(view);
        // Only bit 32 is set here, and every mask in executeBindings contains it. The first pass therefore
        // writes every text and attaches every listener.
        synchronized (this) {
            this.dirtyFlags = 0x100000000L;
        }
        // Schedules executeBindings for later rather than running it inside the constructor.
        requestRebind();
    }

    /**
     * Applies every pending change in one pass. Each model field is read only when its mask (its
     * own bit, plus bit 0 and bit 32) meets the taken flags, and its view is written under the
     * same mask. Example: flags of 0x1 (a new model) re-read and rewrite every text and the link
     * visibility but attach no watchers. Flags of 0x100000000 do all of that and attach the
     * watchers as well.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // The bits are taken and cleared under the lock. A change reported while executeBindings runs sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All texts start as null, so when model is null each selected view is set to null text
        // and appears empty.
        String avatar = null;
        String hint = null;
        String error = null;
        String help = null;
        String icon = null;
        String color = null;
        String footer = null;
        String link = null;
        String email = null;
        String phone = null;
        String address = null;
        String city = null;
        String zip = null;
        String state = null;
        String street = null;
        String house = null;
        String profile = null;
        String bio = null;
        String binding = null;
        String banner = null;
        String remark = null;
        String comment = null;
        String code = null;
        String tag = null;
        String headline = null;
        String summary = null;
        String title = null;
        String label = null;
        String caption = null;
        // The 0 default equals View.VISIBLE. It is only applied under mask 0x100000021, and that
        // same mask guards the assignment from showVideo, so the default never reaches a view.
        int videoVisibility = 0;

        // The model is read once into a local, so every field in this pass comes from the same
        // object even if setModel runs meanwhile. That setModel sets bit 0 again, and a later pass
        // picks it up.
        RecruitmentRequisitionDetail model = this.model;
        // This test covers bit 0, bits 2 through 32 and nothing higher. When it fails, no value is
        // read and the later setText checks, which use the same bits, are skipped too.
        if ((flags & 0x1fffffffdL) != 0) {
            // Each read follows this pattern. For footer, flags containing 0x200000 (its own
            // change), 0x1 (new model) or 0x100000000 (full pass) trigger the read, provided a
            // model is set.
            if ((flags & 0x100200001L) != 0 && model != null) {
                footer = model.footer;
            }
            // Banner's mask contains bit 31 (0x80000000) next to bit 32, so its hex form starts
            // with 0x18 rather than 0x10.
            if ((flags & 0x180000001L) != 0 && model != null) {
                banner = model.banner;
            }
            if ((flags & 0x100800001L) != 0 && model != null) {
                zip = model.zip;
            }
            if ((flags & 0x100020001L) != 0 && model != null) {
                binding = model.binding;
            }
            if ((flags & 0x108000001L) != 0 && model != null) {
                color = model.color;
            }
            if ((flags & 0x100000801L) != 0 && model != null) {
                hint = model.hint;
            }
            if ((flags & 0x102000001L) != 0 && model != null) {
                street = model.street;
            }
            if ((flags & 0x104000001L) != 0 && model != null) {
                email = model.email;
            }
            if ((flags & 0x100000401L) != 0 && model != null) {
                help = model.help;
            }
            if ((flags & 0x120000001L) != 0 && model != null) {
                remark = model.remark;
            }
            if ((flags & 0x110000001L) != 0 && model != null) {
                address = model.address;
            }
            // Bit 0x20 comes from id 335 in onFieldChange. Example: if flags is only 0x20, the visibility of
            // linkText and linkTitle is updated, but 0x20 & 0x100000041 is 0, so the link text
            // itself is left alone.
            if ((flags & 0x100000021L) != 0) {
                // safeUnbox turns a null Boolean into false, so a missing model or a null
                // showVideo hides both link views.
                boolean showVideo = safeUnbox(model != null ? model.showVideo : null);
                // Marks bit 34 for true or bit 33 for false in the local copy only; dirtyFlags
                // itself is unchanged.
                if ((flags & 0x100000021L) != 0) {
                    flags |= showVideo ? 0x400000000L : 0x200000000L;
                }
                // GONE rather than INVISIBLE, so the hidden link views take up no layout space.
                videoVisibility = showVideo ? View.VISIBLE : View.GONE;
            }
            if ((flags & 0x100004001L) != 0 && model != null) {
                city = model.city;
            }
            if ((flags & 0x100400001L) != 0 && model != null) {
                error = model.error;
            }
            if ((flags & 0x100000101L) != 0 && model != null) {
                bio = model.bio;
            }
            if ((flags & 0x101000001L) != 0 && model != null) {
                phone = model.phone;
            }
            if ((flags & 0x100100001L) != 0 && model != null) {
                house = model.house;
            }
            if ((flags & 0x100000201L) != 0 && model != null) {
                label = model.label;
            }
            // Title's mask is 0x100000009, built from bit 3 (0x8) plus bit 0 and bit 32.
            if ((flags & 0x100000009L) != 0 && model != null) {
                title = model.title;
            }
            if ((flags & 0x140000001L) != 0 && model != null) {
                comment = model.comment;
            }
            if ((flags & 0x100000081L) != 0 && model != null) {
                summary = model.summary;
            }
            if ((flags & 0x100080001L) != 0 && model != null) {
                caption = model.caption;
            }
            if ((flags & 0x100008001L) != 0 && model != null) {
                state = model.state;
            }
            if ((flags & 0x100040001L) != 0 && model != null) {
                avatar = model.avatar;
            }
            if ((flags & 0x100010001L) != 0 && model != null) {
                icon = model.icon;
            }
            if ((flags & 0x100001001L) != 0 && model != null) {
                headline = model.headline;
            }
            if ((flags & 0x100002001L) != 0 && model != null) {
                profile = model.profile;
            }
            // Link text uses bit 0x40 and link visibility uses bit 0x20. Each can update without
            // the other.
            if ((flags & 0x100000041L) != 0 && model != null) {
                link = model.link;
            }
            if ((flags & 0x100000011L) != 0 && model != null) {
                tag = model.tag;
            }
            // Mask 0x100000005 combines code's bit 0x4 with bit 0 and bit 32.
            if ((flags & 0x100000005L) != 0 && model != null) {
                code = model.code;
            }
        }

        // Writes use the same masks as the reads above, so a view is only written in a pass that
        // also computed its value.
        if ((flags & 0x100000801L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, hint);
        }
        // Runs only on a full pass, that is after the constructor or invalidateAll; setModel alone
        // does not reach here. setTextWatcher swaps out the watcher it set before, so repeated
        // full passes do not stack listeners. hintText was already written above, so its first
        // value is set before its watcher exists, while the writes below can already fire the
        // listeners just attached.
        if ((flags & 0x100000000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.hintText, null, null, null, this.hintAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.bindingText, null, null, null, this.bindingAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.avatarText, null, null, null, this.avatarAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.summaryText, null, null, null, this.summaryAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneText, null, null, null, this.phoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailText, null, null, null, this.emailAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addressText, null, null, null, this.addressAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cityText, null, null, null, this.cityAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.headlineText, null, null, null, this.headlineAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.zipText, null, null, null, this.zipAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.profileText, null, null, null, this.profileAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.streetText, null, null, null, this.streetAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.stateText, null, null, null, this.stateAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.bioText, null, null, null, this.bioAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.helpText, null, null, null, this.helpAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.remarkText, null, null, null, this.remarkAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.commentText, null, null, null, this.commentAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.bannerText, null, null, null, this.bannerAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.houseText, null, null, null, this.houseAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.captionText, null, null, null, this.captionAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tagText, null, null, null, this.tagAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.footerText, null, null, null, this.footerAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.linkText, null, null, null, this.linkAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeText, null, null, null, this.codeAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.titleAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.labelText, null, null, null, this.labelAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.iconText, null, null, null, this.iconAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.errorText, null, null, null, this.errorAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.colorText, null, null, null, this.colorAttrChanged);
        }
        // From here on each view takes the value read above under its own mask. With model null
        // the view is cleared.
        if ((flags & 0x100020001L) != 0) {
            TextViewBindingAdapter.setText(this.bindingText, binding);
        }
        if ((flags & 0x100040001L) != 0) {
            TextViewBindingAdapter.setText(this.avatarText, avatar);
        }
        if ((flags & 0x100000081L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, summary);
        }
        if ((flags & 0x101000001L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, phone);
        }
        if ((flags & 0x104000001L) != 0) {
            TextViewBindingAdapter.setText(this.emailText, email);
        }
        if ((flags & 0x110000001L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, address);
        }
        if ((flags & 0x100004001L) != 0) {
            TextViewBindingAdapter.setText(this.cityText, city);
        }
        if ((flags & 0x100001001L) != 0) {
            TextViewBindingAdapter.setText(this.headlineText, headline);
        }
        if ((flags & 0x100800001L) != 0) {
            TextViewBindingAdapter.setText(this.zipText, zip);
        }
        if ((flags & 0x100002001L) != 0) {
            TextViewBindingAdapter.setText(this.profileText, profile);
        }
        if ((flags & 0x102000001L) != 0) {
            TextViewBindingAdapter.setText(this.streetText, street);
        }
        if ((flags & 0x100008001L) != 0) {
            TextViewBindingAdapter.setText(this.stateText, state);
        }
        if ((flags & 0x100000101L) != 0) {
            TextViewBindingAdapter.setText(this.bioText, bio);
        }
        if ((flags & 0x100000401L) != 0) {
            TextViewBindingAdapter.setText(this.helpText, help);
        }
        if ((flags & 0x120000001L) != 0) {
            TextViewBindingAdapter.setText(this.remarkText, remark);
        }
        if ((flags & 0x140000001L) != 0) {
            TextViewBindingAdapter.setText(this.commentText, comment);
        }
        if ((flags & 0x180000001L) != 0) {
            TextViewBindingAdapter.setText(this.bannerText, banner);
        }
        if ((flags & 0x100100001L) != 0) {
            TextViewBindingAdapter.setText(this.houseText, house);
        }
        if ((flags & 0x100080001L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, caption);
        }
        if ((flags & 0x100000011L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, tag);
        }
        if ((flags & 0x100200001L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, footer);
        }
        // Both link views share one visibility, taken from model.showVideo. Example: flags of 0x20
        // with showVideo true make both VISIBLE, and no text is written.
        if ((flags & 0x100000021L) != 0) {
            this.linkText.setVisibility(videoVisibility);
            this.linkTitle.setVisibility(videoVisibility);
        }
        // Applied after the visibility change. The text is set even while the view is GONE, so it
        // is current when shown again.
        if ((flags & 0x100000041L) != 0) {
            TextViewBindingAdapter.setText(this.linkText, link);
        }
        if ((flags & 0x100000005L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, code);
        }
        if ((flags & 0x100000009L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((flags & 0x100000201L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, label);
        }
        if ((flags & 0x100010001L) != 0) {
            TextViewBindingAdapter.setText(this.iconText, icon);
        }
        if ((flags & 0x100400001L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, error);
        }
        if ((flags & 0x108000001L) != 0) {
            // Color is the last view written; its mask carries bit 27 (0x8000000).
            TextViewBindingAdapter.setText(this.colorText, color);
        }
    }

    /**
     * Any bit left in dirtyFlags, including bit 32 alone after invalidateAll, counts as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Forces a full pass that rewrites every view and re-attaches every text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because bit 32 is in every mask in
            // executeBindings and so covers every other bit.
            this.dirtyFlags = 0x100000000L;
        }
        requestRebind();
    }

    /**
     * Stores nothing; the model reaches this binding only through setModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Turns a property change reported by the model into a dirty bit. Returning true makes the
     * base class schedule a rebind, while false for an unknown id schedules nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // Slot 0 is the only observed object, the one registered in setModel.
        if (localFieldId != 0) {
            return false;
        }
        RecruitmentRequisitionDetail field = (RecruitmentRequisitionDetail) value;
        // Field id 0 sets bit 0, which is in every field's mask, so one report refreshes every
        // text and the link visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 300) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 252) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 335) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 267) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 200) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 302) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 202) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 136) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 157) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 159) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == 387) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
            return true;
        } else if (fieldId == 78) {
            synchronized (this) {
                this.dirtyFlags |= 262144;
            }
            return true;
        } else if (fieldId == 211) {
            synchronized (this) {
                this.dirtyFlags |= 524288;
            }
            return true;
        } else if (fieldId == 210) {
            synchronized (this) {
                this.dirtyFlags |= 1048576;
            }
            return true;
        } else if (fieldId == 255) {
            synchronized (this) {
                this.dirtyFlags |= 2097152;
            }
            return true;
        } else if (fieldId == 500) {
            synchronized (this) {
                this.dirtyFlags |= 4194304;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                this.dirtyFlags |= 8388608;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                this.dirtyFlags |= 16777216;
            }
            return true;
        } else if (fieldId == 158) {
            synchronized (this) {
                this.dirtyFlags |= 33554432;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                this.dirtyFlags |= 67108864;
            }
            return true;
        } else if (fieldId == 535) {
            synchronized (this) {
                this.dirtyFlags |= 134217728;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                this.dirtyFlags |= 268435456;
            }
            return true;
        } else if (fieldId == 203) {
            synchronized (this) {
                this.dirtyFlags |= 536870912;
            }
            return true;
        } else if (fieldId == 204) {
            synchronized (this) {
                this.dirtyFlags |= 1073741824;
            }
            return true;
        } else if (fieldId != 205) {
            return false;
        } else {
            synchronized (this) {
                // The L suffix matters. The int 0x80000000 is negative, and widening it gives
                // 0xFFFFFFFF80000000, which would also set bit 32 and every higher bit and force a
                // full pass.
                this.dirtyFlags |= 2147483648L;
            }
            return true;
        }
    }

    /**
     * Replaces the observed model and redraws every bound value from it. Passing null stops
     * observation, clears all texts and hides the link views on the next pass.
     */
    @Override
    public final void setModel(RecruitmentRequisitionDetail detailModel) {
        // updateRegistration receives the new model before the field is replaced.
        updateRegistration(0, detailModel);
        // Assigned before the bit is set, so the pass started below reads the new model.
        this.model = detailModel;
        synchronized (this) {
            // Bit 0 rewrites every view but does not re-attach the text watchers. They need no
            // re-attaching, because they read binding.model on every edit.
            this.dirtyFlags |= 0x1;
        }
        // Tells observers of this binding itself, not of the model, that a property changed.
        notifyPropertyChanged(0xe4);
        // The rebind is requested here directly, because setting dirtyFlags alone does not
        // schedule a pass.
        requestRebind();
    }

    /**
     * Maps view ids to slots 31 through 96 of the array passed to mapBindings. Slots 0 through 30 are
     * not listed here. Each slot must stay unique and below the size of 97 used in the
     * constructor.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        // The local and the static field name one and the same array, so puts through either end
        // up in viewIdToIndex.
        SparseIntArray array = new SparseIntArray();
        viewIdToIndex = array;
        // Each put maps a view id to the array slot mapBindings fills when it finds that view.
        array.put(R.id.barrier_2, 31);
        // Slot 32 is cast to Toolbar in the constructor, so this id has to name a Toolbar in the
        // layout.
        viewIdToIndex.put(R.id.toolbar, 32);
        viewIdToIndex.put(R.id.guideline_9, 33);
        viewIdToIndex.put(R.id.scroll_content, 34);
        // Slot 35 is cast to RelativeLayout in the constructor, so this view has to be a
        // RelativeLayout.
        viewIdToIndex.put(R.id.scroll_frame, 35);
        viewIdToIndex.put(R.id.guideline_end, 36);
        viewIdToIndex.put(R.id.guideline_start, 37);
        viewIdToIndex.put(R.id.guideline_7, 38);
        viewIdToIndex.put(R.id.guideline_bio, 39);
        viewIdToIndex.put(R.id.guideline_cloud, 40);
        viewIdToIndex.put(R.id.guideline_3, 41);
        viewIdToIndex.put(R.id.guideline_profile, 42);
        viewIdToIndex.put(R.id.guideline_list, 43);
        viewIdToIndex.put(R.id.guideline_stream, 44);
        viewIdToIndex.put(R.id.guideline_music, 45);
        viewIdToIndex.put(R.id.guideline_image, 46);
        viewIdToIndex.put(R.id.guideline_text, 47);
        viewIdToIndex.put(R.id.guideline_view, 48);
        viewIdToIndex.put(R.id.guideline_tag, 49);
        viewIdToIndex.put(R.id.iv_tab_cloud, 50);
        viewIdToIndex.put(R.id.menu_view, 51);
        viewIdToIndex.put(R.id.headtit, 52);
        viewIdToIndex.put(R.id.guideline, 53);
        viewIdToIndex.put(R.id.iv_tab_segment, 54);
        viewIdToIndex.put(R.id.et_view, 55);
        viewIdToIndex.put(R.id.iv_tab_stream, 56);
        // This entry uses a numeric id instead of an R.id name; slot 57 is cast to TextView in the
        // constructor.
        viewIdToIndex.put(2131363576, 57);
        viewIdToIndex.put(R.id.main_view, 58);
        viewIdToIndex.put(R.id.iv_tab_list, 59);
        // Another numeric id; slot 60 is also cast to TextView.
        viewIdToIndex.put(2131363629, 60);
        viewIdToIndex.put(R.id.icon_label, 61);
        viewIdToIndex.put(R.id.iv_tab_keypad, 62);
        viewIdToIndex.put(R.id.icon_info, 63);
        viewIdToIndex.put(R.id.iv_tab_image, 64);
        viewIdToIndex.put(R.id.media_view, 65);
        viewIdToIndex.put(R.id.messageView, 66);
        viewIdToIndex.put(R.id.iv_tab_music, 67);
        viewIdToIndex.put(R.id.group_hasicon, 68);
        viewIdToIndex.put(R.id.text, 69);
        viewIdToIndex.put(R.id.iv_tab_text, 70);
        viewIdToIndex.put(R.id.row_view, 71);
        viewIdToIndex.put(R.id.iv_tab_keyboard, 72);
        viewIdToIndex.put(R.id.group_status, 73);
        viewIdToIndex.put(R.id.leftarrow, 74);
        viewIdToIndex.put(R.id.iv_tab_view, 75);
        viewIdToIndex.put(R.id.stats_view, 76);
        viewIdToIndex.put(R.id.iv_tab_progress, 77);
        viewIdToIndex.put(R.id.et_edit, 78);
        viewIdToIndex.put(R.id.iv_tab_edit, 79);
        viewIdToIndex.put(R.id.et_imageurl, 80);
        viewIdToIndex.put(R.id.image_view, 81);
        viewIdToIndex.put(R.id.et_video, 82);
        viewIdToIndex.put(R.id.video_view, 83);
        viewIdToIndex.put(R.id.iv_tab_poster, 84);
        viewIdToIndex.put(R.id.et_params, 85);
        viewIdToIndex.put(R.id.iv_tab_params, 86);
        viewIdToIndex.put(R.id.pattern_view, 87);
        viewIdToIndex.put(R.id.iv_prompt, 88);
        viewIdToIndex.put(R.id.params_view, 89);
        viewIdToIndex.put(R.id.iv_tab_prompt, 90);
        viewIdToIndex.put(R.id.et_prompt, 91);
        viewIdToIndex.put(R.id.iv_tab_poster_image, 92);
        viewIdToIndex.put(R.id.value_textview, 93);
        viewIdToIndex.put(R.id.value_view, 94);
        viewIdToIndex.put(R.id.insert_view, 95);
        // Slot 96 is the highest, one below the array size of 97 passed to mapBindings.
        viewIdToIndex.put(R.id.enter_view, 96);
    }
}
