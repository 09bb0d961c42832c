/*
 * Connects a recipe detail screen to an OtRequestObservable in both directions. Changes to the
 * state arrive in onFieldChange, which turns each property id into a dirty bit. requestRebind
 * later runs executeBindings, which snapshots and clears those bits, reads only the affected
 * properties and writes only the affected views. In the other direction, twelve text views carry
 * InverseBindingListeners that copy edited text into the state and fire the property id that
 * onFieldChange maps back to that view's bit. setState swaps the observed object, while the
 * constructor and invalidateAll set the initial bit that refreshes every view and attaches the
 * listeners.
 */
package app.ui.binding4;

import app.requisition.OtRequestObservable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Each property of recipeState owns one bit in dirtyFlags. onFieldChange sets that bit when the property
 * changes, and executeBindings rewrites only the views whose mask includes it.
 */
public final class RecipeDetailBinding extends BaseRecipeDetailBinding {

    /**
     * Comes from index 5 of the bindings array and has no base class field. Its visibility and
     * bottomSpacer's both follow state.deleted.
     */
    public final RelativeLayout rootLayout;

    // view id -> index in the bindings array
    public static final SparseIntArray viewIdMap0 = new SparseIntArray();
    /**
     * Bit layout: 0x1 means the state was replaced or changed as a whole, 0x4 to 0x100000 are one
     * property each (see onFieldChange), and 0x200000 is the initial bind. Each mask in executeBindings ORs its property bit
     * with 0x1 and 0x200000. For example, 0x200801 is initial, state and title (0x800), so a new
     * state or the first bind refreshes every view.
     */
    public long dirtyFlags;


    static {
        // Filled once when the class loads, before any constructor passes this map to mapBindings.
        viewIdMap0.put(2131361935, 21);
        viewIdMap0.put(2131364130, 22);
        viewIdMap0.put(2131363982, 23);
        viewIdMap0.put(2131364138, 24);
        viewIdMap0.put(2131363751, 25);
        viewIdMap0.put(2131364137, 26);
        viewIdMap0.put(2131363023, 27);
        viewIdMap0.put(2131364288, 28);
        viewIdMap0.put(2131362120, 29);
        viewIdMap0.put(2131363744, 30);
        viewIdMap0.put(2131362182, 31);
        viewIdMap0.put(2131364292, 32);
        viewIdMap0.put(2131362249, 33);
        viewIdMap0.put(2131363993, 34);
        viewIdMap0.put(2131363887, 35);
        viewIdMap0.put(2131363935, 36);
        viewIdMap0.put(2131362369, 37);
        viewIdMap0.put(2131362371, 38);
        viewIdMap0.put(2131363885, 39);
        viewIdMap0.put(2131362122, 40);
        viewIdMap0.put(2131362573, 41);
        viewIdMap0.put(2131363896, 42);
        viewIdMap0.put(2131363444, 43);
        viewIdMap0.put(2131361960, 44);
        viewIdMap0.put(2131363890, 45);
        viewIdMap0.put(2131361952, 46);
        viewIdMap0.put(2131361954, 47);
        viewIdMap0.put(2131363863, 48);
        viewIdMap0.put(2131361820, 49);
        viewIdMap0.put(2131364110, 50);
        viewIdMap0.put(2131363981, 51);
        viewIdMap0.put(2131362432, 52);
        viewIdMap0.put(2131363017, 53);
        viewIdMap0.put(2131363912, 54);
        viewIdMap0.put(2131363925, 55);
        viewIdMap0.put(2131363927, 56);
        viewIdMap0.put(2131363031, 57);
        viewIdMap0.put(2131361925, 58);
        viewIdMap0.put(2131363198, 59);
        viewIdMap0.put(2131363738, 60);
        viewIdMap0.put(2131362031, 61);
        viewIdMap0.put(2131363875, 62);
        viewIdMap0.put(2131362243, 63);
        viewIdMap0.put(2131363888, 64);
        viewIdMap0.put(2131363864, 65);
        viewIdMap0.put(2131363344, 66);
        viewIdMap0.put(2131362020, 67);
    }

    /**
     * Builds the bindings array first and hands it to the private constructor, so every view
     * lookup is done before the superclass receives the views.
     */
    public RecipeDetailBinding(DataBindingComponent bindingComponent, View view) {
        // 68 is the array length, covering indexes 0 to 67, and null means there are no included
        // layouts for mapBindings to resolve.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 68, null, viewIdMap0));
    }

    /**
     * Each cast must match the view found at that index. A mismatch throws ClassCastException
     * here, during construction.
     */
    private RecipeDetailBinding(DataBindingComponent bindingComponent, View view, Object[] map) {
        super(bindingComponent, view,
                (RelativeLayout) map[46],
                (TextView) map[11],
                (TextView) map[20],
                (View) map[67],
                (View) map[61],
                (TextView) map[3],
                (TextView) map[19],
                (ConstraintLayout) map[63],
                (ConstraintLayout) map[33],
                (RelativeLayout) map[37],
                (TextView) map[7],
                (ImageView) map[13],
                (TextView) map[14],
                (RelativeLayout) map[52],
                (TextView) map[8],
                (View) map[53],
                (ConstraintLayout) map[27],
                (View) map[57],
                (ImageView) map[2],
                (TextView) map[1],
                (TextView) map[17],
                (RelativeLayout) map[16],
                (TextView) map[15],
                (RecyclerView) map[66],
                (ImageView) map[9],
                (TextView) map[10],
                (RelativeLayout) map[43],
                (TextView) map[18],
                (TextView) map[64],
                (TextView) map[54],
                (TextView) map[34],
                (TextView) map[12],
                (Toolbar) map[22],
                (ConstraintLayout) map[26],
                (View) map[28],
                (TextView) map[6],
                (View) map[4]
        );
        this.dirtyFlags = -1l;
        ((ConstraintLayout) map[0]).setTag(null);
        // No superclass parameter takes index 5, so this class assigns it itself.
        this.rootLayout = (RelativeLayout) map[5];
        rootLayout.setTag(null);
        // Tags are cleared on exactly the twenty views that executeBindings writes to.
        this.iconView.setTag(null);
        this.iconLabelView.setTag(null);
        this.servingsView.setTag(null);
        this.countLayout.setTag(null);
        this.countView.setTag(null);
        this.actionIcon.setTag(null);
        this.stepView.setTag(null);
        this.noteView.setTag(null);
        this.urlView.setTag(null);
        this.imageUrlView.setTag(null);
        this.imageView.setTag(null);
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        this.labelView.setTag(null);
        this.titleView.setTag(null);
        this.sectionView.setTag(null);
        this.tagsView.setTag(null);
        this.commentView.setTag(null);
        this.bottomSpacer.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view later.
        setRootTag(view);
        synchronized(this) {
                // Only the initial-bind bit is set, so the first pass of executeBindings runs every apply block,
                // including the one-time listener block. This replaces the -1 assigned above.
                this.dirtyFlags = 0x200000l;
        }
        // Schedules the first executeBindings instead of running it now, so the views get their
        // values after construction has finished.
        requestRebind();
    }

    /**
     * Runs in two phases: it first reads values from state under each mask, then writes the views
     * under the same masks. A value and its view must share one mask. If a write mask were wider
     * than its read mask, the view would receive the local's default, such as null text or 0,
     * which is View.VISIBLE.
     */
    @Override
    public final void executeBindings() {
        final RecipeDetailBinding self = this;
        long dirty;
        String textString = null;
        int imageRes = 0;
        int statusVisibility = 0;
        int iconRes = 0;
        int iconVis = 0;
        int urlVisibility = 0;
        String textString1 = null;
        String commentText = null;
        String countText = null;
        int actionIconRes = 0;
        int sectionVisibility = 0;
        String dateText = null;
        String timeText = null;
        String urlText = null;
        String tagsText = null;
        String noteText = null;
        String servingsText = null;
        String labelText = null;
        String stepText = null;
        synchronized (self) {
            // Snapshot and clear under the lock before reading state. A change reported while executeBindings
            // runs then sets fresh bits for the next pass instead of being wiped by this one.
            dirty = self.dirtyFlags;
            self.dirtyFlags = 0l;
        }
        // Read once, after the snapshot, so one pass uses one state object even if setState
        // replaces the field meanwhile. With a null state, texts stay null, booleans become false
        // through safeUnbox and resource ids become 0.
        OtRequestObservable state = self.recipeState;

        // 0x3ffffd is the union of every mask below, so a pass with none of those bits set skips
        // all reads.
        if ((dirty & 0x3ffffdl) != 0) {

            // Example: after titleListener fires id 13, dirty is 0x800. 0x800 & 0x200801 is
            // nonzero, so title is read, while 0x800 & 0x200081 is 0, so imageUrl is not read.
            if ((dirty & 0x200801l) != 0) {

                    if (state != null)
                    {
                        // A null title leaves textString null, the same as a null state.
                        textString = state.title;
                    }
            }
            if ((dirty & 0x200081l) != 0) {

                    if (state != null)
                    {
                        textString1 = state.imageUrl;
                    }
            }
            if ((dirty & 0x200021l) != 0) {
                    // safeUnbox turns a null state or a null flag into false, and both give GONE.
                    // Only true makes rootLayout and bottomSpacer visible.
                    boolean deleted = safeUnbox(state != null ? state.deleted : null);
                    dirty |= deleted ? 8388608L : 4194304L;
                    urlVisibility = deleted ? View.VISIBLE : View.GONE;
            }
            if ((dirty & 0x208001l) != 0) {

                    if (state != null)
                    {
                        // count stays a String and is shown without any number formatting.
                        countText = state.count;
                    }
            }
            if ((dirty & 0x200041l) != 0) {

                    if (state != null)
                    {
                        commentText = state.comment;
                    }
            }
            if ((dirty & 0x200005l) != 0) {
                    // status drives the visibility of iconView and iconLabelView. Example:
                    // onFieldChange id 376 sets 0x4, and among the read masks only 0x200005
                    // contains that bit.
                    boolean status = safeUnbox(state != null ? state.status : null);
                    dirty |= status ? 536870912L : 268435456L;
                    statusVisibility = status ? View.VISIBLE : View.GONE;
            }
            if ((dirty & 0x204001l) != 0) {

                    if (state != null)
                    {
                        // date and time have separate bits (0x4000 and 0x100) and separate views,
                        // so editing one does not rewrite the other.
                        dateText = state.date;
                    }
            }
            if ((dirty & 0x200101l) != 0) {

                    if (state != null)
                    {
                        timeText = state.time;
                    }
            }
            if ((dirty & 0x210001l) != 0) {
                    // countVisible controls countLayout's visibility, while countView's text comes
                    // separately from count under bit 0x8000.
                    boolean countVisible = safeUnbox(state != null ? state.countVisible : null);
                    dirty |= countVisible ? 134217728L : 67108864L;
                    iconVis = countVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirty & 0x200009l) != 0) {
                    // A null state or a null iconRes gives 0, which is passed to setImageResource
                    // as it is.
                    iconRes = safeUnbox(state != null ? state.iconRes : null);
            }
            if ((dirty & 0x280001l) != 0) {

                    if (state != null)
                    {
                        urlText = state.url;
                    }
            }
            if ((dirty & 0x200201l) != 0) {
                    actionIconRes = safeUnbox(state != null ? state.actionIconRes : null);
            }
            if ((dirty & 0x202001l) != 0) {
                    imageRes = safeUnbox(state != null ? state.imageRes : null);
            }
            if ((dirty & 0x300001l) != 0) {
                    // present controls only sectionView's visibility. sectionView's text is never
                    // set by this binding.
                    boolean present = safeUnbox(state != null ? state.present : null);
                    dirty |= present ? 33554432L : 16777216L;
                    sectionVisibility = present ? View.VISIBLE : View.GONE;
            }
            if ((dirty & 0x201001l) != 0) {

                    if (state != null)
                    {
                        tagsText = state.tags;
                    }
            }
            if ((dirty & 0x200011l) != 0) {

                    if (state != null)
                    {
                        noteText = state.note;
                    }
            }
            if ((dirty & 0x220001l) != 0) {

                    if (state != null)
                    {
                        servingsText = state.servings;
                    }
            }
            if ((dirty & 0x200401l) != 0) {

                    if (state != null)
                    {
                        labelText = state.label;
                    }
            }
            if ((dirty & 0x240001l) != 0) {

                    if (state != null)
                    {
                        stepText = state.step;
                    }
            }
        }
        if ((dirty & 0x200801l) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the view already shows. The
            // write that follows a user edit therefore does not fire the listener again, which
            // would otherwise start a loop.
            TextViewBindingAdapter.setText(this.titleView, textString);
        }
        // 0x200000 is set only by the constructor and is cleared by the snapshot above. The twelve
        // listeners are therefore passed to setTextWatcher only on the first pass after construction,
        // not on every refresh.
        if ((dirty & 0x200000l) != 0) {

            // The null arguments leave the before-change and on-change callbacks unset. The
            // listener is called as the text changes, and that call begins the write back into
            // state.
            TextViewBindingAdapter.setTextWatcher(self.titleView, null, null, null, titleListener);
            TextViewBindingAdapter.setTextWatcher(self.noteView, null, null, null, noteListener);
            TextViewBindingAdapter.setTextWatcher(self.urlView, null, null, null, urlListener);
            TextViewBindingAdapter.setTextWatcher(self.imageUrlView, null, null, null, imageUrlListener);
            TextViewBindingAdapter.setTextWatcher(self.dateView, null, null, null, dateListener);
            TextViewBindingAdapter.setTextWatcher(self.timeView, null, null, null, timeListener);
            TextViewBindingAdapter.setTextWatcher(self.servingsView, null, null, null, servingsListener);
            TextViewBindingAdapter.setTextWatcher(self.countView, null, null, null, countListener);
            TextViewBindingAdapter.setTextWatcher(self.labelView, null, null, null, labelListener);
            TextViewBindingAdapter.setTextWatcher(self.stepView, null, null, null, stepListener);
            TextViewBindingAdapter.setTextWatcher(self.tagsView, null, null, null, tagListener);
            TextViewBindingAdapter.setTextWatcher(self.commentView, null, null, null, commentListener);
        }
        if ((dirty & 0x300001l) != 0) {

            // Applied only under the same mask that computed sectionVisibility, so it never
            // receives the default 0.
            this.sectionView.setVisibility(sectionVisibility);
        }
        if ((dirty & 0x200011l) != 0) {
            TextViewBindingAdapter.setText(this.noteView, noteText);
        }
        if ((dirty & 0x280001l) != 0) {
            TextViewBindingAdapter.setText(this.urlView, urlText);
        }
        if ((dirty & 0x200081l) != 0) {
            TextViewBindingAdapter.setText(this.imageUrlView, textString1);
        }
        if ((dirty & 0x202001l) != 0) {
            this.imageView.setImageResource(imageRes);
        }
        if ((dirty & 0x204001l) != 0) {
            TextViewBindingAdapter.setText(this.dateView, dateText);
        }
        if ((dirty & 0x200101l) != 0) {
            TextViewBindingAdapter.setText(this.timeView, timeText);
        }
        if ((dirty & 0x200021l) != 0) {

            // Both views take one shared value. Any further view that depends on deleted must join
            // this block to keep mask 0x200021.
            this.rootLayout.setVisibility(urlVisibility);
            this.bottomSpacer.setVisibility(urlVisibility);
        }
        if ((dirty & 0x200005l) != 0) {
            // iconView is written by two blocks with different bits: visibility here from status
            // (0x4) and the image below from iconRes (0x8), so either can change without the
            // other.
            this.iconView.setVisibility(statusVisibility);
            this.iconLabelView.setVisibility(statusVisibility);
        }
        if ((dirty & 0x200009l) != 0) {
            this.iconView.setImageResource(iconRes);
        }
        if ((dirty & 0x220001l) != 0) {
            TextViewBindingAdapter.setText(this.servingsView, servingsText);
        }
        if ((dirty & 0x210001l) != 0) {

            this.countLayout.setVisibility(iconVis);
        }
        if ((dirty & 0x208001l) != 0) {
            TextViewBindingAdapter.setText(this.countView, countText);
        }
        if ((dirty & 0x200201l) != 0) {
            // actionIconRes, like iconRes and imageRes, becomes 0 when the state or the value is
            // null.
            this.actionIcon.setImageResource(actionIconRes);
        }
        if ((dirty & 0x200401l) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
        if ((dirty & 0x240001l) != 0) {
            // stepView's text follows state.step through bit 0x40000, which onFieldChange sets for
            // id 433.
            TextViewBindingAdapter.setText(this.stepView, stepText);
        }
        if ((dirty & 0x201001l) != 0) {
            TextViewBindingAdapter.setText(this.tagsView, tagsText);
        }
        if ((dirty & 0x200041l) != 0) {
            // The apply blocks do not depend on one another's order, because each writes a
            // different view property.
            TextViewBindingAdapter.setText(this.commentView, commentText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending property bits are dropped. 0x200000 is in every
            // mask, though, so the next pass still rewrites every view and attaches the listeners
            // again.
            this.dirtyFlags = 0x200000l;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 228 is the id of the state variable. Any other id returns false, so the caller learns
        // this binding has no such variable, and a value for 228 that is not an
        // OtRequestObservable fails the cast.
        if (variableId == 228) {
            setState((OtRequestObservable) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setState(OtRequestObservable state) {
        // Slot 0 is the one reserved by the base constructor. Registering moves the property
        // listener from the previous state to this one, so onFieldChange hears only the current
        // object.
        updateRegistration(0, state);
        this.recipeState = state;
        synchronized(this) {
            // Setting 0x1 alone marks every state-driven block in executeBindings, since each of their masks
            // contains it.
            dirtyFlags |= 0x1l;
        }
        // Tells observers of the binding itself that variable 228 changed, before the rebind is
        // requested.
        notifyPropertyChanged(228);
        requestRebind();
    }

    // marks the dirty bit belonging to the changed property of the observed state
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changeState = false;
        // Only slot 0, the state, is registered, so any other slot is ignored and reports no
        // change.
        if(localFieldId != 0) {
            return false;
        }
        OtRequestObservable recipeState = (OtRequestObservable) object;
        // Id 0 means every property changed, so it sets 0x1, which every state mask contains. This
        // is how a whole-object change notification refreshes all views.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            changeState = true;
        } else if (fieldId == 376) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            changeState = true;
        } else if (fieldId == 227) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            changeState = true;
        } else if (fieldId == 64) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            changeState = true;
        } else if (fieldId == 385) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            changeState = true;
        } else if (fieldId == 556) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            changeState = true;
        } else if (fieldId == 112) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            changeState = true;
        } else if (fieldId == 162) {
            synchronized (this) {
                dirtyFlags |= 0x100;
            }
            changeState = true;
        } else if (fieldId == 419) {
            synchronized (this) {
                dirtyFlags |= 0x200;
            }
            changeState = true;
        } else if (fieldId == 418) {
            synchronized (this) {
                dirtyFlags |= 0x400;
            }
            changeState = true;
        } else if (fieldId == 13) {
            synchronized (this) {
                // fieldId 13 is the id titleListener reports after writing state.title. The next executeBindings
                // pass then reaches titleView through mask 0x200801.
                dirtyFlags |= 0x800;
            }
            changeState = true;
        } else if (fieldId == 508) {
            synchronized (this) {
                dirtyFlags |= 0x1000;
            }
            changeState = true;
        } else if (fieldId == 146) {
            synchronized (this) {
                dirtyFlags |= 0x2000;
            }
            changeState = true;
        } else if (fieldId == 145) {
            synchronized (this) {
                dirtyFlags |= 0x4000;
            }
            changeState = true;
        } else if (fieldId == 275) {
            synchronized (this) {
                dirtyFlags |= 0x8000;
            }
            changeState = true;
        } else if (fieldId == 371) {
            synchronized (this) {
                dirtyFlags |= 0x10000;
            }
            changeState = true;
        } else if (fieldId == 256) {
            synchronized (this) {
                dirtyFlags |= 0x20000;
            }
            changeState = true;
        } else if (fieldId == 433) {
            synchronized (this) {
                dirtyFlags |= 0x40000;
            }
            changeState = true;
        } else if (fieldId == 78) {
            synchronized (this) {
                dirtyFlags |= 0x80000;
            }
            changeState = true;
        } else if (fieldId == 370) {
            synchronized (this) {
                dirtyFlags |= 0x100000;
            }
            changeState = true;
        }
        // Stays false for an unknown id, so a change to any other property of the state triggers
        // no rebind.
        return changeState;
    }

    /**
     * Copies the edited title from titleView into state.title. If no state is set, the edit is not
     * stored anywhere and the view simply keeps the typed text.
     */
    public final InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String s = TextViewBindingAdapter.getTextString(RecipeDetailBinding.this.titleView);
            OtRequestObservable state = RecipeDetailBinding.this.recipeState;
            // The null check drops edits made before setState has supplied a state.
            if (state != null) {
                // The field is written directly, so observers learn of the change only through the
                // notifyPropertyChanged call that follows.
                state.title = s;
                // This id must match the branch in onFieldChange that sets 0x800, or title changes without its
                // view being refreshed.
                state.notifyPropertyChanged(13);
            }

        }
    };

    public final InverseBindingListener noteListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String s = TextViewBindingAdapter.getTextString(RecipeDetailBinding.this.noteView);
            OtRequestObservable state = RecipeDetailBinding.this.recipeState;
            if (state != null) {
                state.note = s;
                // 64 is the id onFieldChange maps to bit 0x10, the bit in noteView's mask 0x200011.
                state.notifyPropertyChanged(64);
            }

        }
    };

    public final InverseBindingListener urlListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String s = TextViewBindingAdapter.getTextString(RecipeDetailBinding.this.urlView);
            OtRequestObservable state = RecipeDetailBinding.this.recipeState;
            if (state != null) {
                state.url = s;
                // 78 is the id onFieldChange maps to bit 0x80000, the bit in urlView's mask 0x280001.
                state.notifyPropertyChanged(78);
            }

        }
    };

    public final InverseBindingListener imageUrlListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String s = TextViewBindingAdapter.getTextString(RecipeDetailBinding.this.imageUrlView);
            OtRequestObservable state = RecipeDetailBinding.this.recipeState;
            if (state != null) {
                state.imageUrl = s;
                // 112 is the id onFieldChange maps to bit 0x80, the bit in imageUrlView's mask 0x200081.
                state.notifyPropertyChanged(112);
            }

        }
    };

    public final InverseBindingListener dateListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String s = TextViewBindingAdapter.getTextString(RecipeDetailBinding.this.dateView);
            OtRequestObservable state = RecipeDetailBinding.this.recipeState;
            if (state != null) {
                state.date = s;
                // 145 is the id onFieldChange maps to bit 0x4000, the bit in dateView's mask 0x204001.
                state.notifyPropertyChanged(145);
            }

        }
    };

    public final InverseBindingListener timeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String s = TextViewBindingAdapter.getTextString(RecipeDetailBinding.this.timeView);
            OtRequestObservable state = RecipeDetailBinding.this.recipeState;
            if (state != null) {
                state.time = s;
                // 162 is the id onFieldChange maps to bit 0x100, the bit in timeView's mask 0x200101.
                state.notifyPropertyChanged(162);
            }

        }
    };

    public final InverseBindingListener servingsListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String s = TextViewBindingAdapter.getTextString(RecipeDetailBinding.this.servingsView);
            OtRequestObservable state = RecipeDetailBinding.this.recipeState;
            if (state != null) {
                state.servings = s;
                // 256 is the id onFieldChange maps to bit 0x20000, the bit in servingsView's mask 0x220001.
                state.notifyPropertyChanged(256);
            }

        }
    };

    /**
     * count is stored as the raw text, without being parsed into a number.
     */
    public final InverseBindingListener countListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String s = TextViewBindingAdapter.getTextString(RecipeDetailBinding.this.countView);
            OtRequestObservable state = RecipeDetailBinding.this.recipeState;
            if (state != null) {
                state.count = s;
                // 275 is the id onFieldChange maps to bit 0x8000, the bit in countView's mask 0x208001.
                state.notifyPropertyChanged(275);
            }

        }
    };

    public final InverseBindingListener labelListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String s = TextViewBindingAdapter.getTextString(RecipeDetailBinding.this.labelView);
            OtRequestObservable state = RecipeDetailBinding.this.recipeState;
            if (state != null) {
                state.label = s;
                // 418 is the id onFieldChange maps to bit 0x400, the bit in labelView's mask 0x200401.
                state.notifyPropertyChanged(418);
            }

        }
    };

    public final InverseBindingListener stepListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String s = TextViewBindingAdapter.getTextString(RecipeDetailBinding.this.stepView);
            OtRequestObservable state = RecipeDetailBinding.this.recipeState;
            if (state != null) {
                state.step = s;
                // 433 is the id onFieldChange maps to bit 0x40000, the bit in stepView's mask 0x240001.
                state.notifyPropertyChanged(433);
            }

        }
    };

    public final InverseBindingListener tagListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String s = TextViewBindingAdapter.getTextString(RecipeDetailBinding.this.tagsView);
            OtRequestObservable state = RecipeDetailBinding.this.recipeState;
            if (state != null) {
                state.tags = s;
                // 508 is the id onFieldChange maps to bit 0x1000, the bit in tagsView's mask 0x201001.
                state.notifyPropertyChanged(508);
            }

        }
    };

    /**
     * This is the last of the twelve listeners. Each one is attached only in the initial-bit block
     * of executeBindings, so any new listener must be added there too.
     */
    public final InverseBindingListener commentListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String s = TextViewBindingAdapter.getTextString(RecipeDetailBinding.this.commentView);
            OtRequestObservable state = RecipeDetailBinding.this.recipeState;
            if (state != null) {
                state.comment = s;
                // 556 is the id onFieldChange maps to bit 0x40, the bit in commentView's mask 0x200041.
                state.notifyPropertyChanged(556);
            }

        }
    };
}
