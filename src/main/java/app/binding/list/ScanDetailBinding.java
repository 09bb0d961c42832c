/*
 * Binds the training-program detail layout to two variables. A TrainingProgramItemState fills
 * twelve views and receives edits back from nine text views; a ProgramDetailsViewModel is carried
 * by the click listeners of two icons. Setters, onFieldChange and invalidateAll only OR bits into
 * dirtyFlags and call requestRebind. executeBindings later takes the bits under the lock, re-reads
 * just the flagged fields and writes just the views that depend on them. An edit thus goes from a
 * text watcher into the model, out as a property notification, and back to the same view, where
 * unchanged text is not set again.
 */
package app.binding.list;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obladex.hcmv3.learning.ui.activity.ScanDashboardActivity;

import app.attendance.ProgramDetailsViewModel;
import app.attendance.ProgramStateCallback;
import app.attendance.TrainingProgramItemState;
import app.callbacks.ProfileActionCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one TrainingProgramItemState (viewModel) and one ProgramDetailsViewModel (itemModel).
 * dirtyFlags bits: 0x1 means viewModel was replaced or sent id 0, and 0x2 means itemModel was
 * replaced. 0x4–0x8000 stand for one viewModel property id each (see onFieldChange). 0x10000 is set only by
 * the constructor.
 */
public final class ScanDetailBinding extends ScanDetailBindingBase {

    /**
     * Maps layout view ids to slots 13 to 29. Slots 0 to 12 hold the root and the twelve bound
     * views, which mapBindings finds by their binding tags instead; together they make the 30-slot
     * array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * One binder per editable text view. Each does nothing until a full pass hands it to
     * setTextWatcher. After that it fires whenever its view's text changes, including changes made
     * by executeBindings itself; those write the same value back and settle after one more pass.
     */
    public final InverseBindingListener titleBinder;
    public final InverseBindingListener subtitleBinder;
    public final InverseBindingListener startDateBinder;
    public final InverseBindingListener dateBinder;
    public final InverseBindingListener timeBinder;
    public final InverseBindingListener actionBinder;
    public final InverseBindingListener shareBinder;
    public final InverseBindingListener noteBinder;
    public final InverseBindingListener resultBinder;

    /**
     * Created lazily in executeBindings and then reused. Later passes only swap the item they
     * carry, so the views keep the same listener objects.
     */
    public DashboardClickListener openListener;
    public ToggleClickListener toggleListener;

    /**
     * Every read and write after construction happens inside synchronized (this), so onFieldChange
     * on one thread and executeBindings on another cannot lose a bit. The constructor overwrites
     * the -1 start value before any reader sees it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131361935, 13);
        viewIdMap.put(2131364130, 14);
        viewIdMap.put(2131363982, 15);
        viewIdMap.put(2131364148, 16);
        viewIdMap.put(2131364143, 17);
        viewIdMap.put(2131364149, 18);
        viewIdMap.put(2131364082, 19);
        viewIdMap.put(2131364081, 20);
        viewIdMap.put(2131364093, 21);
        viewIdMap.put(2131363466, 22);
        viewIdMap.put(2131363469, 23);
        viewIdMap.put(2131363468, 24);
        viewIdMap.put(2131363467, 25);
        viewIdMap.put(2131362503, 26);
        viewIdMap.put(2131362032, 27);
        viewIdMap.put(2131363045, 28);
        viewIdMap.put(2131364067, 29);
    }

    public ScanDetailBinding(DataBindingComponent component, View root) {
        // mapBindings walks the inflated root once; the count of 30 gives one slot per bound view
        // and must cover 29, the highest index in viewIdMap.
        this(component, root, mapBindings(component, root, 30, null, viewIdMap));
    }

    private ScanDetailBinding(DataBindingComponent component, View root, Object[] bindings) {

        // The casts pick views by slot, not by name. Each slot must hold the view type cast here,
        // or construction fails with ClassCastException, and the argument order must match
        // ScanDetailBindingBase's constructor.
        super(component, root,
                (ImageView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[7],
                (RecyclerView) bindings[26],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (RelativeLayout) bindings[28],
                (TextView) bindings[8],
                (ImageView) bindings[12],
                (RelativeLayout) bindings[22],
                (RecyclerView) bindings[24],
                (TextView) bindings[23],
                (TextView) bindings[11],
                (TextView) bindings[3],
                (TextView) bindings[15],
                (RelativeLayout) bindings[29],
                (TextView) bindings[10],
                (Toolbar) bindings[14],
                (RelativeLayout) bindings[16],
                (TextView) bindings[1]
        );

        // Two-way binding: copy each edited text back into the view model
        this.titleBinder = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Each binder copies its view's text into one viewModel field and calls notifyPropertyChanged with the
                // property id that onFieldChange maps back to that field's dirty bit. A null viewModel drops
                // the edit.
                ScanDetailBindingBase binding = ScanDetailBinding.this;
                String text = TextViewBindingAdapter.getTextString(binding.titleText);
                TrainingProgramItemState model = binding.viewModel;
                if (model != null) {
                    // Worked round trip: the user types in titleText, and this binder stores the
                    // text in address and sends 22. onFieldChange turns 22 into bit 0x80, so the
                    // next pass sees 0x10081 and calls setText on titleText with the same string.
                    // TextViewBindingAdapter skips that call because the contents are unchanged.
                    model.address = text;
                    model.notifyPropertyChanged(22);
                }
            }
        };

        this.subtitleBinder = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ScanDetailBindingBase binding = ScanDetailBinding.this;
                String text = TextViewBindingAdapter.getTextString(binding.subtitleText);
                TrainingProgramItemState model = binding.viewModel;
                if (model != null) {
                    model.instituteName = text;
                    // 85 comes back as bit 0x40, which rewrites only subtitleText.
                    model.notifyPropertyChanged(85);
                }
            }
        };

        this.startDateBinder = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ScanDetailBindingBase binding = ScanDetailBinding.this;
                String text = TextViewBindingAdapter.getTextString(binding.dateText);
                TrainingProgramItemState model = binding.viewModel;
                if (model != null) {
                    model.startDate = text;
                    // 222 comes back as bit 0x100, which rewrites only dateText.
                    model.notifyPropertyChanged(222);
                }
            }
        };

        this.dateBinder = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ScanDetailBindingBase binding = ScanDetailBinding.this;
                // Reads timeText but writes startTime, mirroring executeBindings, which shows startTime in
                // timeText.
                String text = TextViewBindingAdapter.getTextString(binding.timeText);
                TrainingProgramItemState model = binding.viewModel;
                if (model != null) {
                    model.setStartTime(text);
                    // 229 becomes bit 0x800, so the next pass rewrites the same timeText this
                    // binder read.
                    model.notifyPropertyChanged(229);
                }
            }
        };

        this.timeBinder = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ScanDetailBindingBase binding = ScanDetailBinding.this;
                // Reads statusText and writes endDate, mirroring executeBindings, which shows endDate in
                // statusText.
                String text = TextViewBindingAdapter.getTextString(binding.statusText);
                TrainingProgramItemState model = binding.viewModel;
                if (model != null) {
                    model.endDate = text;
                    // 230 becomes bit 0x400, which rewrites only statusText.
                    model.notifyPropertyChanged(230);
                }
            }
        };

        this.actionBinder = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ScanDetailBindingBase binding = ScanDetailBinding.this;
                String text = TextViewBindingAdapter.getTextString(binding.actionText);
                TrainingProgramItemState model = binding.viewModel;
                if (model != null) {
                    // This binder and the next two go through setters rather than writing a field
                    // and calling notifyPropertyChanged directly.
                    model.setSchedule(text);
                }
            }
        };

        this.shareBinder = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ScanDetailBindingBase binding = ScanDetailBinding.this;
                String text = TextViewBindingAdapter.getTextString(binding.shareText);
                TrainingProgramItemState model = binding.viewModel;
                if (model != null) {
                    model.setBatchName(text);
                }
            }
        };

        this.noteBinder = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ScanDetailBindingBase binding = ScanDetailBinding.this;
                String text = TextViewBindingAdapter.getTextString(binding.noteText);
                TrainingProgramItemState model = binding.viewModel;
                if (model != null) {
                    model.setEndTime(text);
                }
            }
        };

        this.resultBinder = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ScanDetailBindingBase binding = ScanDetailBinding.this;
                String text = TextViewBindingAdapter.getTextString(binding.resultText);
                TrainingProgramItemState model = binding.viewModel;
                if (model != null) {
                    model.trainingName = text;
                    // 518 becomes bit 0x4, and mask 0x10005 rewrites only resultText.
                    model.notifyPropertyChanged(518);
                }
            }
        };

        // Clears the binding tags from slots 0 to 12: the twelve bound views here and the root
        // below. These are the views mapBindings found by those tags; the slots filled from
        // viewIdMap are left alone.
        this.menuIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.summaryText.setTag(null);
        this.dateText.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.expandIcon.setTag(null);
        this.actionText.setTag(null);
        this.shareText.setTag(null);
        this.noteText.setTag(null);
        this.resultText.setTag(null);

        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);


        synchronized (this) {
            // Only bit 0x10000 is set, and it is part of every mask tested in executeBindings, so the first pass
            // reads every field, writes every view and attaches the text listeners.
            dirtyFlags = 65536L;
        }
        // Schedules the first pass instead of running it here; until that pass runs,
        // hasPendingBindings reports true.
        requestRebind();
    }

    /**
     * Every view write below repeats the mask of the value it shows. A view is therefore touched
     * only when its field's bit, bit 0x1 (new viewModel) or bit 0x10000 (full pass) is set. Values
     * whose mask misses stay null or 0 and are never written.
     */
    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change flagged while executeBindings runs stays in
        // dirtyFlags for the next pass.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once into locals so every value computed below comes from the same viewModel and
        // itemModel objects.
        TrainingProgramItemState viewModel = this.viewModel;
        ProgramDetailsViewModel itemModel = this.itemModel;
        // Starts VISIBLE, and only the notificationEnabled check can make it GONE. If that check's
        // mask misses, expandIcon's visibility is not written at all.
        int expandIconVisibility = View.VISIBLE;
        String endDate;
        String startTime;
        String startDate;
        int summaryVisibility;
        String address;
        String schedule;
        String instituteName;
        String endTime;
        int menuIconVisibility;
        String trainingName;
        int actionVisibility;
        String batchName;
        int shareVisibility;
        // 0x1fffd is every viewModel bit plus 0x10000, that is, all bits except 0x2. When only
        // setItemModel ran, flags is 0x2, this test fails and the else branch supplies defaults.
        // Those defaults never reach a view, because the only write below whose mask contains 0x2
        // is the click-listener one.
        if ((0x1fffdL & flags) != 0L) {
            // Each text mask combines 0x10000, 0x1 and that field's own bit. Example:
            // onFieldChange receives 230 and sets 0x400. The next pass has flags 0x400, 0x10401
            // matches so endDate is read, every other mask misses, and only statusText gets new
            // text.
            endDate = (flags & 0x10401L) != 0L && viewModel != null ? viewModel.endDate : null;
            startTime = (flags & 0x10801L) != 0L && viewModel != null ? viewModel.getStartTime() : null;
            trainingName = (flags & 0x10005L) != 0L && viewModel != null ? viewModel.trainingName : null;
            long visibleMask = flags & 0x10011L;
            if (visibleMask != 0L) {
                // safeUnbox turns a null Boolean into false, and a null viewModel reaches it as
                // null. So with no viewModel, all five visibility flags are false and every
                // flagged view is set to GONE.
                boolean visibleFlag = safeUnbox(viewModel != null ? viewModel.visible : null);
                if (visibleMask != 0L) {
                    flags |= visibleFlag ? 4194304L : 2097152L;
                }
                if (!visibleFlag) {
                    // A false result hides shareText.
                    shareVisibility = View.GONE;
                } else {
                    shareVisibility = View.VISIBLE;
                }
            } else {
                shareVisibility = 0;
            }
            startDate = (flags & 0x10101L) != 0L && viewModel != null ? viewModel.startDate : null;
            endTime = (flags & 0x11001L) != 0L && viewModel != null ? viewModel.getEndTime() : null;
            long expandedMask = flags & 0x10201L;
            if (expandedMask != 0L) {
                // expanded controls only whether summaryText shows; this binding never sets
                // summaryText's text.
                boolean expandedFlag = safeUnbox(viewModel != null ? viewModel.expanded : null);
                if (expandedMask != 0L) {
                    flags |= expandedFlag ? 262144L : 131072L;
                }
                if (!expandedFlag) {
                    summaryVisibility = View.GONE;
                } else {
                    summaryVisibility = View.VISIBLE;
                }
            } else {
                summaryVisibility = 0;
            }
            long attendedMask = flags & 0x12001L;
            if (attendedMask != 0L) {
                // attended controls actionText's visibility; its text comes from schedule under a
                // separate bit.
                boolean attendedFlag = safeUnbox(viewModel != null ? viewModel.attended : null);
                if (attendedMask != 0L) {
                    flags |= attendedFlag ? 16777216L : 8388608L;
                }
                if (!attendedFlag) {
                    actionVisibility = View.GONE;
                } else {
                    actionVisibility = View.VISIBLE;
                }
            } else {
                actionVisibility = 0;
            }
            address = (flags & 0x10081L) != 0L && viewModel != null ? viewModel.address : null;
            instituteName = (flags & 0x10041L) != 0L && viewModel != null ? viewModel.instituteName : null;
            long canAttendMask = flags & 0x10009L;
            if (canAttendMask != 0L) {
                // canAttend controls menuIcon, the view that carries ToggleClickListener.
                boolean canAttendFlag = safeUnbox(viewModel != null ? viewModel.canAttend : null);
                if (canAttendMask != 0L) {
                    flags |= canAttendFlag ? 1048576L : 524288L;
                }
                if (!canAttendFlag) {
                    menuIconVisibility = View.GONE;
                } else {
                    menuIconVisibility = View.VISIBLE;
                }
            } else {
                menuIconVisibility = 0;
            }
            if ((flags & 0x10021L) != 0L && viewModel != null) {
                batchName = viewModel.getBatchName();
            } else {
                batchName = null;
            }
            if ((flags & 0x14001L) != 0L && viewModel != null) {
                schedule = viewModel.getSchedule();
            } else {
                schedule = null;
            }
            long notificationMask = flags & 0x18001L;
            if (notificationMask != 0L) {
                // notificationEnabled is read through a getter; false hides expandIcon, the view
                // that opens ScanDashboardActivity.
                boolean notificationFlag = safeUnbox(viewModel != null ? viewModel.getNotificationEnabled() : null);
                if (notificationMask != 0L) {
                    flags |= notificationFlag ? 67108864L : 33554432L;
                }
                if (!notificationFlag) {
                    expandIconVisibility = View.GONE;
                }
            }
        } else {
            actionVisibility = 0;
            menuIconVisibility = 0;
            shareVisibility = 0;
            summaryVisibility = 0;
            expandIconVisibility = 0;
            schedule = null;
            instituteName = null;
            batchName = null;
            endDate = null;
            startTime = null;
            startDate = null;
            address = null;
            trainingName = null;
            endTime = null;
        }

        // Set on a full pass or after setItemModel; a viewModel change alone never touches the
        // click listeners.
        long clickFlag = flags & 0x10002L;
        ToggleClickListener toggle;
        DashboardClickListener open;
        // With itemModel null both locals stay null, so the calls below remove the views' click
        // listeners rather than leave ones pointing at an old item.
        if (clickFlag != 0L && itemModel != null) {
            open = openListener;
            if (open == null) {
                open = new DashboardClickListener();
                openListener = open;
            }
            // The listener object is reused across passes; only the item it will act on changes.
            open.item = itemModel;
            toggle = toggleListener;
            if (toggle == null) {
                toggle = new ToggleClickListener();
                toggleListener = toggle;
            }
            toggle.item = itemModel;
        } else {
            toggle = null;
            open = null;
        }
        if ((flags & 0x10009L) != 0L) {
            this.menuIcon.setVisibility(menuIconVisibility);
        }
        if (clickFlag != 0L) {
            // menuIcon gets the toggle listener and expandIcon the open listener; passing null
            // here removes the previous one.
            this.menuIcon.setOnClickListener(toggle);

            this.expandIcon.setOnClickListener(open);
        }
        if ((flags & 0x10081L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, address);
        }
        // Bit 0x10000 is only set by the constructor, so the text listeners are attached once
        if ((0x10000L & flags) != 0L) {
            // setTextWatcher swaps out any watcher it attached to the view before. A second full
            // pass after invalidateAll therefore replaces the watchers instead of stacking them.
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.titleBinder);

            TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, this.subtitleBinder);

            TextViewBindingAdapter.setTextWatcher(this.dateText, null, null, null, this.startDateBinder);

            TextViewBindingAdapter.setTextWatcher(this.timeText, null, null, null, this.dateBinder);

            TextViewBindingAdapter.setTextWatcher(this.statusText, null, null, null, this.timeBinder);

            TextViewBindingAdapter.setTextWatcher(this.actionText, null, null, null, this.actionBinder);

            TextViewBindingAdapter.setTextWatcher(this.shareText, null, null, null, this.shareBinder);

            TextViewBindingAdapter.setTextWatcher(this.noteText, null, null, null, this.noteBinder);

            TextViewBindingAdapter.setTextWatcher(this.resultText, null, null, null, this.resultBinder);
        }
        if ((flags & 0x10041L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, instituteName);
        }
        if ((flags & 0x10201L) != 0L) {
            this.summaryText.setVisibility(summaryVisibility);
        }
        if ((flags & 0x10101L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, startDate);
        }
        if ((flags & 0x10801L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, startTime);
        }
        if ((flags & 0x10401L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, endDate);
        }
        if ((0x18001L & flags) != 0L) {
            this.expandIcon.setVisibility(expandIconVisibility);
        }
        // actionText, like shareText below, has two inputs on separate bits: visibility from a
        // Boolean and text from a String. A change to one leaves the other as it is.
        if ((flags & 0x12001L) != 0L) {
            this.actionText.setVisibility(actionVisibility);
        }
        if ((0x14001L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.actionText, schedule);
        }
        if ((flags & 0x10011L) != 0L) {
            this.shareText.setVisibility(shareVisibility);
        }
        if ((0x10021L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.shareText, batchName);
        }
        if ((flags & 0x11001L) != 0L) {
            TextViewBindingAdapter.setText(this.noteText, endTime);
        }
        if ((flags & 0x10005L) != 0L) {
            TextViewBindingAdapter.setText(this.resultText, trainingName);
        }
    }

    /**
     * True while any bit is set; when this is false, executePendingBindings returns early without
     * calling executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets 0x10000, the constructor's bit, so the next pass re-reads every field, rewrites every
     * view and listener, and reattaches the text watchers. Bits set earlier are dropped, but
     * 0x10000 is in every mask and covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 65536L;
        }
        requestRebind();
    }

    /**
     * 228 and 561 are the only ids taken, and they route to the setters so the dirty bits and
     * notifications happen. A value of the wrong type throws ClassCastException, and any other id
     * returns false to say it was not used.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 228) {
            setViewModel((TrainingProgramItemState) variable);
        } else if (variableId == 561) {
            setItemModel((ProgramDetailsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * index is the local field slot; only slot 0, which setViewModel registers, exists here. id is
     * the property id the model notified with. Returning true makes the library request a rebind;
     * returning false drops the notification.
     */
    @Override
    public final boolean onFieldChange(int index, Object value, int id) {
        switch (index) {
            case 0:
                TrainingProgramItemState model = (TrainingProgramItemState) value;
                // Id 0 is the id notifyChange sends for all properties at once, so it takes bit
                // 0x1, which every viewModel mask contains.
                if (id == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                } else {
                    // Ids and the fields they drive in executeBindings: 518 trainingName, 245 canAttend, 426
                    // visible, 423 batchName, 85 instituteName, 22 address, 222 startDate, 129
                    // expanded, 230 endDate, 229 startTime, 143 endTime, 315 attended, 420
                    // schedule, 271 notificationEnabled. Unknown ids return false.
                    if (id == 518) {
                        synchronized (this) {
                            dirtyFlags |= 0x4L;
                        }
                        return true;
                    }
                    if (id == 245) {
                        synchronized (this) {
                            dirtyFlags |= 0x8L;
                        }
                        return true;
                    }
                    if (id == 426) {
                        synchronized (this) {
                            dirtyFlags |= 0x10L;
                        }
                        return true;
                    }
                    if (id == 423) {
                        synchronized (this) {
                            dirtyFlags |= 0x20L;
                        }
                        return true;
                    }
                    if (id == 85) {
                        synchronized (this) {
                            dirtyFlags |= 0x40L;
                        }
                        return true;
                    }
                    if (id == 22) {
                        synchronized (this) {
                            dirtyFlags |= 0x80L;
                        }
                        return true;
                    }
                    if (id == 222) {
                        synchronized (this) {
                            dirtyFlags |= 0x100L;
                        }
                        return true;
                    }
                    if (id == 129) {
                        synchronized (this) {
                            dirtyFlags |= 0x200L;
                        }
                        return true;
                    }
                    if (id == 230) {
                        synchronized (this) {
                            dirtyFlags |= 0x400L;
                        }
                        return true;
                    }
                    if (id == 229) {
                        synchronized (this) {
                            dirtyFlags |= 0x800L;
                        }
                        return true;
                    }
                    if (id == 143) {
                        synchronized (this) {
                            dirtyFlags |= 0x1000L;
                        }
                        return true;
                    }
                    if (id == 315) {
                        synchronized (this) {
                            dirtyFlags |= 0x2000L;
                        }
                        return true;
                    }
                    if (id == 420) {
                        synchronized (this) {
                            dirtyFlags |= 0x4000L;
                        }
                        return true;
                    }
                    if (id == 271) {
                        synchronized (this) {
                            dirtyFlags |= 0x8000L;
                        }
                        return true;
                    }
                    // An unlisted id sets no bit, so no rebind is requested for it.
                    return false;
                }
            default:
                // No other slot is ever registered, so other indexes are ignored.
                return false;
        }
    }

    @Override
    public final void setViewModel(TrainingProgramItemState model) {
        // updateRegistration(0, model) runs before the field is assigned. Bit 0x1 then forces every viewModel field to
        // be read again on the next pass.
        updateRegistration(0, model);
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 228 tells listeners on the binding itself that its viewModel variable changed. The
        // rebind then runs with bit 0x1, which re-reads all fourteen viewModel fields.
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public final void setItemModel(ProgramDetailsViewModel model) {
        // itemModel is not registered with updateRegistration, so changes inside it are not
        // observed. Only calling this setter sets bit 0x2, and the next pass hands the new item to
        // both click listeners.
        this.itemModel = model;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    /**
     * Opens ScanDashboardActivity from the item's context, passing item.filter under the
     * "programData" extra key.
     */
    public static final class DashboardClickListener implements View.OnClickListener {

        /**
         * Written by executeBindings before the listener is attached, and rewritten there when
         * itemModel changes.
         */
        public ProgramDetailsViewModel item;

        @Override
        public void onClick(View view) {
            ProgramDetailsViewModel model = item;
            // getClass() throws NullPointerException when item is null. executeBindings attaches this listener
            // only after giving it a non-null item.
            model.getClass();
            // Throws if the click arrives with a null view.
            Intrinsics.checkNotNullParameter(view, "view");
            Context context = model.context;
            Intent intent = new Intent(context, ScanDashboardActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when starting an
            // activity from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("programData", model.filter);
            context.startActivity(intent);
        }
    }

    /**
     * Flips item.notifyEnabled and asks item.callback to refresh when there is one. It then starts
     * item.authSettings.refreshAccessToken with a ProgramStateCallback built around the same item.
     */
    public static final class ToggleClickListener implements View.OnClickListener {

        public ProgramDetailsViewModel item;

        @Override
        public void onClick(View view) {
            ProgramDetailsViewModel model = item;
            model.getClass();
            Intrinsics.checkNotNullParameter(view, "view");
            boolean isEnabled = model.notifyEnabled;
            // The flag is flipped first, so the refresh and the token request both run after the
            // new value is stored.
            model.notifyEnabled = !isEnabled;
            ProfileActionCallback callback = model.callback;
            // A null callback skips only the refresh; the token request below still runs.
            if (callback != null) {
                callback.refresh();
            }
            // A new ProgramStateCallback is built on every click and handed to
            // model.authSettings.refreshAccessToken.
            ProgramStateCallback callback2 = new ProgramStateCallback(model);

            model.authSettings.refreshAccessToken(callback2);
        }
    }
}
