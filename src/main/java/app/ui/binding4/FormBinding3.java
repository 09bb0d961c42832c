/*
 * Keeps a form in step with an observable FormState and a LeaveRequestDetailViewModel by tracking
 * pending changes as bits in dirtyFlags. The setters and onChangeSettingsModel OR bits into
 * dirtyFlags and request a rebind. executeBindings() then takes and clears the mask under the
 * lock, reads only the model fields whose bits are set, and pushes them into views. On the first
 * pass, or after invalidateAll(), the 0x4000000 bit also attaches the text watchers and the
 * spinner and switch handlers; the watchers write edits back into FormState and fire property ids
 * that come back here as new bits. The two nested listeners turn save and back clicks into
 * submitApproval calls on the detail model.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.callbacks.CheckedChangeHandler;
import app.binding.callbacks.ItemSelectedHandler;
import app.requisition.FormState;
import app.requisition.LeaveRequestDetailViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the settings form to a FormState and a LeaveRequestDetailViewModel. Each input owns a bit
 * in dirtyFlags, and executeBindings() updates only the views whose bits are set. Text watchers copy edits back
 * into the FormState.
 */
public final class FormBinding3 extends SettingsBinding
    implements ItemSelectedHandler.ItemSelectionSink, CheckedChangeHandler.OwnerMarker {
  // view ids without a binding expression, mapped to their index in the bindings array
  public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

  /**
   * Cached save-button listener, created lazily in executeBindings() the first time a detail model
   * is present and then reused, with only its value field replaced on later passes.
   */
  public ForwardClickListener forwardClick;

  /**
   * Cached the same way as forwardClick, and given the same detail model in the same branch of
   * executeBindings(), so both buttons always act on one model.
   */
  public BackClickListener backClick;

  /**
   * Inverse listeners, one per editable text view. Each reads settingsModel at the moment of the
   * edit, so a model swapped in later is written to without reattaching anything.
   */
  public final InverseBindingListener titleWatcher;

  public final InverseBindingListener subtitleWatcher;

  public final InverseBindingListener detailWatcher;

  public final InverseBindingListener noteWatcher;

  public final InverseBindingListener emailWatcher;

  public final InverseBindingListener phoneWatcher;

  public final InverseBindingListener addressWatcher;

  public final InverseBindingListener cityWatcher;

  public final InverseBindingListener zipWatcher;

  public final InverseBindingListener countryWatcher;

  public final InverseBindingListener stateWatcher;

  public final InverseBindingListener websiteWatcher;

  public final InverseBindingListener extraWatcher;

  public final InverseBindingListener codeWatcher;

  public final InverseBindingListener firstNameWatcher;

  public final InverseBindingListener lastNameWatcher;

  public final InverseBindingListener groupWatcher;

  /**
   * Bit 0x1 and bits 0x4 to 0x2000000 belong to the settings model and its fields, 0x2 to the
   * detail model, and 0x4000000 forces a full bind. The constructor replaces the -1 initializer
   * with 0x4000000 before it calls requestRebind.
   */
  public long dirtyFlags = -1L;

  /**
   * Bound from slot 21 and shown or hidden through bit 0x400000 (id 315). It is the one view field
   * this class declares itself rather than receiving from SettingsBinding.
   */
  public final RelativeLayout parentLayout;

  /**
   * Attached to sortSpinner on the first bind. selectItem is the ItemSelectionSink method this
   * class supplies for it.
   */
  public final ItemSelectedHandler clickHandler;

  /**
   * Attached to enableSwitch as its checked-change listener on the first bind; executeBindings()
   * never sets the switch's checked state from the model.
   */
  public final CheckedChangeHandler switchHandler;

  static {
    // Fills slots 29 to 64 of the 65-entry bindings array for views looked up by resource id. The
    // constructor casts several of these slots, for example 30 as the Toolbar and 58 as a
    // RecyclerView.
    ID_TO_INDEX.put(2131361935, 29);
    ID_TO_INDEX.put(2131364130, 30);
    ID_TO_INDEX.put(2131363982, 31);
    ID_TO_INDEX.put(2131364143, 32);
    ID_TO_INDEX.put(2131363276, 33);
    ID_TO_INDEX.put(2131363999, 34);
    ID_TO_INDEX.put(2131363985, 35);
    ID_TO_INDEX.put(2131364002, 36);
    ID_TO_INDEX.put(2131364148, 37);
    ID_TO_INDEX.put(2131363477, 38);
    ID_TO_INDEX.put(2131364152, 39);
    ID_TO_INDEX.put(2131364151, 40);
    ID_TO_INDEX.put(2131362333, 41);
    ID_TO_INDEX.put(2131362585, 42);
    ID_TO_INDEX.put(2131364121, 43);
    ID_TO_INDEX.put(2131363113, 44);
    ID_TO_INDEX.put(2131362649, 45);
    ID_TO_INDEX.put(2131362650, 46);
    ID_TO_INDEX.put(2131362001, 47);
    ID_TO_INDEX.put(2131361918, 48);
    ID_TO_INDEX.put(2131363219, 49);
    ID_TO_INDEX.put(2131363220, 50);
    ID_TO_INDEX.put(2131364280, 51);
    ID_TO_INDEX.put(2131364282, 52);
    ID_TO_INDEX.put(2131364266, 53);
    ID_TO_INDEX.put(2131362337, 54);
    ID_TO_INDEX.put(2131364313, 55);
    ID_TO_INDEX.put(2131363145, 56);
    ID_TO_INDEX.put(2131361978, 57);
    ID_TO_INDEX.put(2131361981, 58);
    ID_TO_INDEX.put(2131362270, 59);
    ID_TO_INDEX.put(2131364373, 60);
    ID_TO_INDEX.put(2131362027, 61);
    ID_TO_INDEX.put(2131362724, 62);
    ID_TO_INDEX.put(2131362208, 63);
    ID_TO_INDEX.put(2131362648, 64);
  }

  @Override
  public final void setSettingsModel(final FormState value) {
    // Registers the new model as observable local field 0 and drops the listener on the previous
    // one, so property changes on the model arrive in onFieldChange as case 0.
    updateRegistration(0, value);
    this.settingsModel = value;
    synchronized(this) {
      // 0x1 is part of every FormState mask in executeBindings(), so a new model re-reads every field.
      dirtyFlags |= 0x1L;
    }
    // 228 is the id that setVariable maps back to this setter. requestRebind schedules
    // executeBindings() rather than running it inside the setter.
    notifyPropertyChanged(228);
    requestRebind();
  }

  @Override
  public final void setDetailModel(final LeaveRequestDetailViewModel value) {
    // The detail model is stored without updateRegistration, so changes inside it never set bits.
    // Only calling this setter again causes a rebind, and bit 0x2 affects nothing but the two
    // button listeners.
    this.detailModel = value;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(561);
    requestRebind();
  }

  public FormBinding3(final DataBindingComponent bindingComponent, final View root) {
    // 65 is the size of the bindings array; the slots read below and in ID_TO_INDEX run from 0 to
    // 64.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 65, null, ID_TO_INDEX));
  }

  private FormBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The slot order must match SettingsBinding's constructor parameters one for one. A wrong
    // index either throws ClassCastException or wires a view to the wrong field.
    super(bindingComponent, root
        , (RelativeLayout) bindings[24]
        , (Spinner) bindings[25]
        , (Button) bindings[27]
        , (TextView) bindings[57]
        , (RecyclerView) bindings[58]
        , (LinearLayout) bindings[47]
        , (TextView) bindings[8]
        , (TextView) bindings[16]
        , (TextView) bindings[15]
        , (EditText) bindings[26]
        , (TextView) bindings[19]
        , (TextView) bindings[59]
        , (LinearLayout) bindings[41]
        , (TextView) bindings[54]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[11]
        , (TextView) bindings[1]
        , (TextView) bindings[23]
        , (TextView) bindings[7]
        , (RelativeLayout) bindings[44]
        , (TextView) bindings[6]
        , (TextView) bindings[56]
        , (TextView) bindings[17]
        , (LinearLayout) bindings[49]
        , (TextView) bindings[9]
        , (CircleImageView) bindings[33]
        , (Button) bindings[28]
        , (TextView) bindings[12]
        , (TextView) bindings[14]
        , (TextView) bindings[13]
        , (Switch) bindings[20]
        , (TextView) bindings[18]
        , (TextView) bindings[35]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (Toolbar) bindings[30]
        , (ConstraintLayout) bindings[32]
        , (RelativeLayout) bindings[37]
        , (ConstraintLayout) bindings[40]
        , (LinearLayout) bindings[39]
        , (TextView) bindings[22]
        , (TextView) bindings[53]
        , (LinearLayout) bindings[51]
        , (TextView) bindings[52]
        , (TextView) bindings[10]
        , (View) bindings[55]
        , (RecyclerView) bindings[60]
        );
    // These views carried layout tags so that mapBindings could locate them. Once they sit in
    // fields, the tags are cleared, and setRootTag then marks the root with this binding.
    this.toolbarLayout.setTag(null);
    this.sortSpinner.setTag(null);
    this.saveButton.setTag(null);
    this.labelText.setTag(null);
    this.valueText.setTag(null);
    this.hintText.setTag(null);
    this.searchInput.setTag(null);
    this.infoText.setTag(null);
    this.rowTwoText.setTag(null);
    this.rowThreeText.setTag(null);
    this.rowFourText.setTag(null);
    // Slot 0 is the layout root, kept in a local only long enough to clear its tag.
    final ConstraintLayout _view = (ConstraintLayout) bindings[0];
    _view.setTag(null);
    this.parentLayout = (RelativeLayout) bindings[21];
    this.parentLayout.setTag(null);
    this.rowFiveText.setTag(null);
    this.rowSixText.setTag(null);
    this.rowSevenText.setTag(null);
    this.footerTitle.setTag(null);
    this.footerNote.setTag(null);
    this.statusText.setTag(null);
    this.backButton.setTag(null);
    this.cardTitle.setTag(null);
    this.cardSubtitle.setTag(null);
    this.cardNote.setTag(null);
    this.enableSwitch.setTag(null);
    this.switchLabel.setTag(null);
    this.helperText.setTag(null);
    this.errorText.setTag(null);
    this.listTitle.setTag(null);
    this.secondarySubtitle.setTag(null);
    setRootTag(root);
    // selectItem picks the workflow step by position alone, so the 2 given here does not change
    // which step is chosen.
    this.clickHandler = new ItemSelectedHandler(this, 2);
    this.switchHandler = new CheckedChangeHandler(this);
    // each watcher copies the edited text back into the model and notifies its property id
    this.titleWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        // Worked path: an edit in labelText lands here, the model field takes the text, and
        // property 20 fires. onChangeSettingsModel maps 20 to bit 0x400, and the next pass writes
        // labelText back. The library's setText leaves the view alone when the content is
        // unchanged, so the edit does not loop.
        final String text = TextViewBindingAdapter.getTextString(labelText);
        final FormState model = settingsModel;
        // With no settings model, the edit stays only in the view, and the next full bind
        // overwrites it with null.
        if (model != null) {
          model.labelText = text;
          model.notifyPropertyChanged(20);
        }
      }
    };
    this.subtitleWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        final String text = TextViewBindingAdapter.getTextString(valueText);
        final FormState model = settingsModel;
        if (model != null) {
          model.valueText = text;
          model.notifyPropertyChanged(67);
        }
      }
    };
    this.detailWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        final String text = TextViewBindingAdapter.getTextString(searchInput);
        final FormState model = settingsModel;
        if (model != null) {
          model.searchInput = text;
          model.notifyPropertyChanged(78);
        }
      }
    };
    this.noteWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        final String text = TextViewBindingAdapter.getTextString(infoText);
        final FormState model = settingsModel;
        if (model != null) {
          model.infoText = text;
          model.notifyPropertyChanged(94);
        }
      }
    };
    this.emailWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        final String text = TextViewBindingAdapter.getTextString(rowTwoText);
        final FormState model = settingsModel;
        if (model != null) {
          model.rowTwoText = text;
          model.notifyPropertyChanged(162);
        }
      }
    };
    this.phoneWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        final String text = TextViewBindingAdapter.getTextString(rowThreeText);
        final FormState model = settingsModel;
        if (model != null) {
          // Unlike the other watchers, this one does not assign the field and fire an id itself;
          // it hands the text to setRowThreeText. Bit 0x10 (id 166) is what refreshes rowThreeText
          // in executeBindings().
          model.setRowThreeText(text);
        }
      }
    };
    this.addressWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        final String text = TextViewBindingAdapter.getTextString(rowFourText);
        final FormState model = settingsModel;
        if (model != null) {
          model.rowFourText = text;
          model.notifyPropertyChanged(215);
        }
      }
    };
    this.cityWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        final String text = TextViewBindingAdapter.getTextString(rowFiveText);
        final FormState model = settingsModel;
        if (model != null) {
          model.rowFiveText = text;
          model.notifyPropertyChanged(233);
        }
      }
    };
    this.zipWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        // zipWatcher reads rowSevenText. rowSixText has no watcher and only follows the toolbar
        // visibility flag.
        final String text = TextViewBindingAdapter.getTextString(rowSevenText);
        final FormState model = settingsModel;
        if (model != null) {
          model.rowSevenText = text;
          model.notifyPropertyChanged(236);
        }
      }
    };
    this.countryWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        final String text = TextViewBindingAdapter.getTextString(footerTitle);
        final FormState model = settingsModel;
        if (model != null) {
          model.footerTitle = text;
          model.notifyPropertyChanged(237);
        }
      }
    };
    this.stateWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        final String text = TextViewBindingAdapter.getTextString(footerNote);
        final FormState model = settingsModel;
        if (model != null) {
          model.footerNote = text;
          model.notifyPropertyChanged(251);
        }
      }
    };
    this.websiteWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        final String text = TextViewBindingAdapter.getTextString(statusText);
        final FormState model = settingsModel;
        if (model != null) {
          model.statusText = text;
          model.notifyPropertyChanged(263);
        }
      }
    };
    this.extraWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        final String text = TextViewBindingAdapter.getTextString(cardTitle);
        final FormState model = settingsModel;
        if (model != null) {
          model.cardTitle = text;
          model.notifyPropertyChanged(292);
        }
      }
    };
    this.codeWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        final String text = TextViewBindingAdapter.getTextString(cardSubtitle);
        final FormState model = settingsModel;
        if (model != null) {
          model.cardSubtitle = text;
          model.notifyPropertyChanged(277);
        }
      }
    };
    this.firstNameWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        final String text = TextViewBindingAdapter.getTextString(helperText);
        final FormState model = settingsModel;
        if (model != null) {
          model.helperText = text;
          model.notifyPropertyChanged(508);
        }
      }
    };
    this.lastNameWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        // errorText is editable like the other fields, but its visibility follows the rowThree
        // flag rather than any flag of its own.
        final String text = TextViewBindingAdapter.getTextString(errorText);
        final FormState model = settingsModel;
        if (model != null) {
          model.errorText = text;
          model.notifyPropertyChanged(511);
        }
      }
    };
    this.groupWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        final String text = TextViewBindingAdapter.getTextString(secondarySubtitle);
        final FormState model = settingsModel;
        if (model != null) {
          model.secondarySubtitle = text;
          model.notifyPropertyChanged(547);
        }
      }
    };
    synchronized(this) {
      // Only the first-bind bit is set. It is in every mask in executeBindings(), so the first pass binds every
      // view and attaches the listeners.
      this.dirtyFlags = 0x4000000L;
    }
    // Schedules the first pass instead of binding inside the constructor; hasPendingBindings()
    // reports true until that pass runs.
    requestRebind();
  }

  @Override
  public final void selectItem(int sourceId, int position) {
    // Read once into a local, so the null check and the calls below use the same model even if
    // setDetailModel runs meanwhile.
    final LeaveRequestDetailViewModel detailModel = this.detailModel;
    if (detailModel != null) {
      // position indexes getWorkflowSteps() directly, so that list has to be in the same order as
      // the spinner's entries. The chosen step's index becomes the next approver code.
      detailModel.setNextApproverCode(detailModel.getWorkflowSteps().get(position).getIndex());
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock. A change that arrives during this pass sets fresh bits on
    // the field and gets its own rebind, instead of being wiped by this one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    LeaveRequestDetailViewModel detailModel = this.detailModel;
    FormState settingsModel = this.settingsModel;
    ForwardClickListener forwardClickListener;
    BackClickListener backClickListener;
    // Example: after setDetailModel alone, only bit 0x2 is set. This branch runs, the 0x7fffffd
    // test below fails, and no text or visibility is touched.
    if ((dirtyFlags & 0x4000002L) != 0L && detailModel != null) {
      forwardClickListener = this.forwardClick;
      if (forwardClickListener == null) {
        forwardClickListener = new ForwardClickListener();
        this.forwardClick = forwardClickListener;
      }
      // The listener objects are reused and only their model is swapped, so setOnClickListener
      // below receives the same instances on later passes.
      forwardClickListener.value = detailModel;
      backClickListener = this.backClick;
      if (backClickListener == null) {
        backClickListener = new BackClickListener();
        this.backClick = backClickListener;
      }
      backClickListener.value = detailModel;
    } else {
      forwardClickListener = null;
      backClickListener = null;
    }
    int rowThreeVisibility = 0;
    String cardTitleValue;
    int switchLabelVisibility;
    int listTitleVisibility;
    String helperTextValue;
    String statusTextValue;
    String rowThreeTextValue;
    String rowTwoTextValue;
    String valueTextValue;
    String searchInputValue;
    String labelTextValue;
    String infoTextValue;
    String footerTitleValue;
    String footerNoteValue;
    int toolbarVisibility;
    int valueVisibility;
    String rowSevenTextValue;
    String rowFiveTextValue;
    String secondarySubtitleValue;
    String cardSubtitleValue;
    String errorTextValue;
    int parentVisibility;
    String rowFourTextValue;
    int cardVisibility;
    // 0x7fffffd covers every bit up to 0x4000000 except 0x2, meaning any settings change or the
    // first-bind bit. Inside, each value is read only when its own mask hits, and a mask hit on
    // 0x1 or 0x4000000 reads all of them.
    if ((0x7fffffdL & dirtyFlags) != 0L) {
      // Every text field follows this pattern: its mask is 0x4000000 | 0x1 | the field's own bit,
      // here 0x10000 for id 277. A null model yields null text.
      cardSubtitleValue = (dirtyFlags & 0x4010001L) != 0L && settingsModel != null ? settingsModel.cardSubtitle : null;
      if ((dirtyFlags & 0x4000011L) != 0L && settingsModel != null) {
        rowThreeTextValue = settingsModel.rowThreeText;
      } else {
        rowThreeTextValue = null;
      }
      if ((dirtyFlags & 0x4080001L) != 0L && settingsModel != null) {
        footerNoteValue = settingsModel.footerNote;
      } else {
        footerNoteValue = null;
      }
      if ((dirtyFlags & 0x4004001L) != 0L && settingsModel != null) {
        cardTitleValue = settingsModel.cardTitle;
      } else {
        cardTitleValue = null;
      }
      long parentBits = dirtyFlags & 0x4400001L;
      if (parentBits != 0L) {
        // safeUnbox turns a null Boolean, or a missing model, into false, so the view ends up
        // GONE.
        boolean parentVisible = safeUnbox(settingsModel != null ? settingsModel.parentVisible : null);
        if (parentBits != 0L) {
          dirtyFlags |= parentVisible ? 4294967296L : 2147483648L;
        }
        if (!parentVisible) {
          parentVisibility = View.GONE;
        } else {
          parentVisibility = View.VISIBLE;
        }
      } else {
        // 0 is View.VISIBLE, but this value is applied only when the same mask matches further
        // down, so this default never reaches the view.
        parentVisibility = 0;
      }
      long switchLabelBits = dirtyFlags & 0x4100001L;
      if (switchLabelBits != 0L) {
        boolean switchLabelVisible = safeUnbox(settingsModel != null ? settingsModel.switchLabelVisible : null);
        if (switchLabelBits != 0L) {
          dirtyFlags |= switchLabelVisible ? 17179869184L : 8589934592L;
        }
        if (!switchLabelVisible) {
          switchLabelVisibility = View.GONE;
        } else {
          switchLabelVisibility = View.VISIBLE;
        }
      } else {
        switchLabelVisibility = 0;
      }
      long cardBits = dirtyFlags & 0x4008001L;
      if (cardBits != 0L) {
        boolean cardVisible = safeUnbox(settingsModel != null ? settingsModel.cardVisible : null);
        if (cardBits != 0L) {
          dirtyFlags |= cardVisible ? 274877906944L : 137438953472L;
        }
        if (!cardVisible) {
          cardVisibility = View.GONE;
        } else {
          cardVisibility = View.VISIBLE;
        }
      } else {
        cardVisibility = 0;
      }
      if ((dirtyFlags & 0x4000009L) != 0L && settingsModel != null) {
        rowTwoTextValue = settingsModel.rowTwoText;
      } else {
        rowTwoTextValue = null;
      }
      if ((dirtyFlags & 0x4001001L) != 0L && settingsModel != null) {
        secondarySubtitleValue = settingsModel.secondarySubtitle;
      } else {
        secondarySubtitleValue = null;
      }
      long toolbarBits = dirtyFlags & 0x5000001L;
      if (toolbarBits != 0L) {
        boolean toolbarVisible = safeUnbox(settingsModel != null ? settingsModel.toolbarVisible : null);
        if (toolbarBits != 0L) {
          dirtyFlags |= toolbarVisible ? 1073741824L : 536870912L;
        }
        if (!toolbarVisible) {
          toolbarVisibility = View.GONE;
        } else {
          toolbarVisibility = View.VISIBLE;
        }
      } else {
        toolbarVisibility = 0;
      }
      long listTitleBits = dirtyFlags & 0x4800001L;
      if (listTitleBits != 0L) {
        boolean listTitleVisible = safeUnbox(settingsModel != null ? settingsModel.listTitleVisible : null);
        if (listTitleBits != 0L) {
          dirtyFlags |= listTitleVisible ? 268435456L : 134217728L;
        }
        if (!listTitleVisible) {
          // When hidden, listTitle uses INVISIBLE rather than GONE, so it keeps its space in the
          // layout.
          listTitleVisibility = View.INVISIBLE;
        } else {
          listTitleVisibility = View.VISIBLE;
        }
      } else {
        listTitleVisibility = 0;
      }
      if ((dirtyFlags & 0x4200001L) != 0L && settingsModel != null) {
        infoTextValue = settingsModel.infoText;
      } else {
        infoTextValue = null;
      }
      if ((dirtyFlags & 0x4040001L) != 0L && settingsModel != null) {
        valueTextValue = settingsModel.valueText;
      } else {
        valueTextValue = null;
      }
      if ((dirtyFlags & 0x6000001L) != 0L && settingsModel != null) {
        searchInputValue = settingsModel.searchInput;
      } else {
        searchInputValue = null;
      }
      if ((dirtyFlags & 0x4000201L) != 0L && settingsModel != null) {
        rowSevenTextValue = settingsModel.rowSevenText;
      } else {
        rowSevenTextValue = null;
      }
      long valueBits = dirtyFlags & 0x4020001L;
      if (valueBits != 0L) {
        boolean valueVisible = safeUnbox(settingsModel != null ? settingsModel.valueVisible : null);
        if (valueBits != 0L) {
          dirtyFlags |= valueVisible ? 1099511627776L : 549755813888L;
        }
        if (!valueVisible) {
          valueVisibility = View.GONE;
        } else {
          valueVisibility = View.VISIBLE;
        }
      } else {
        valueVisibility = 0;
      }
      if ((dirtyFlags & 0x4002001L) != 0L && settingsModel != null) {
        rowFourTextValue = settingsModel.rowFourText;
      } else {
        rowFourTextValue = null;
      }
      if ((dirtyFlags & 0x4000041L) != 0L && settingsModel != null) {
        helperTextValue = settingsModel.helperText;
      } else {
        helperTextValue = null;
      }
      if ((dirtyFlags & 0x4000005L) != 0L && settingsModel != null) {
        rowFiveTextValue = settingsModel.rowFiveText;
      } else {
        rowFiveTextValue = null;
      }
      if ((dirtyFlags & 0x4000081L) != 0L && settingsModel != null) {
        errorTextValue = settingsModel.errorText;
      } else {
        errorTextValue = null;
      }
      if ((dirtyFlags & 0x4000401L) != 0L && settingsModel != null) {
        labelTextValue = settingsModel.labelText;
      } else {
        labelTextValue = null;
      }
      long rowThreeBits = dirtyFlags & 0x4000021L;
      if (rowThreeBits != 0L) {
        boolean rowThreeVisible = safeUnbox(settingsModel != null ? settingsModel.rowThreeVisible : null);
        if (rowThreeBits != 0L) {
          dirtyFlags |= rowThreeVisible ? 68719476736L : 34359738368L;
        }
        if (!rowThreeVisible) {
          // rowThreeVisibility starts at 0 (View.VISIBLE) and drops to GONE only when the flag is
          // false, so unlike the other flags it has no explicit VISIBLE branch.
          rowThreeVisibility = View.GONE;
        }
      }
      if ((dirtyFlags & 0x4000801L) != 0L && settingsModel != null) {
        statusTextValue = settingsModel.statusText;
      } else {
        statusTextValue = null;
      }
      if ((dirtyFlags & 0x4000101L) != 0L && settingsModel != null) {
        footerTitleValue = settingsModel.footerTitle;
      } else {
        footerTitleValue = null;
      }
    } else {
      // Reached only when the snapshot holds nothing but 0x2, or no bits at all. None of these
      // defaults is applied, because every setter below that uses them needs a settings bit or the
      // first-bind bit.
      parentVisibility = 0;
      rowThreeVisibility = 0;
      toolbarVisibility = 0;
      valueVisibility = 0;
      cardVisibility = 0;
      switchLabelVisibility = 0;
      listTitleVisibility = 0;
      labelTextValue = null;
      valueTextValue = null;
      searchInputValue = null;
      rowFourTextValue = null;
      rowTwoTextValue = null;
      rowThreeTextValue = null;
      infoTextValue = null;
      secondarySubtitleValue = null;
      errorTextValue = null;
      helperTextValue = null;
      cardSubtitleValue = null;
      statusTextValue = null;
      footerNoteValue = null;
      footerTitleValue = null;
      rowSevenTextValue = null;
      rowFiveTextValue = null;
      cardTitleValue = null;
    }
    // The toolbar flag (bit 0x1000000, id 331) drives two views, so toolbarLayout and rowSixText
    // always share one visibility.
    if ((dirtyFlags & 0x5000001L) != 0L) {
      this.toolbarLayout.setVisibility(toolbarVisibility);
      this.rowSixText.setVisibility(toolbarVisibility);
    }
    if ((dirtyFlags & 0x4000000L) != 0L) {
      // Runs only on the first pass or after invalidateAll(). Watchers and handlers are attached
      // once, so later model changes never have to reattach them. The null before, on and after
      // callbacks leave only the inverse listener installed on each view.
      AdapterViewBindingAdapter.setOnItemSelectedListener(this.sortSpinner, this.clickHandler, null, null);
      TextViewBindingAdapter.setTextWatcher(this.labelText, null, null, null, this.titleWatcher);
      TextViewBindingAdapter.setTextWatcher(this.valueText, null, null, null, this.subtitleWatcher);
      TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.detailWatcher);
      TextViewBindingAdapter.setTextWatcher(this.infoText, null, null, null, this.noteWatcher);
      TextViewBindingAdapter.setTextWatcher(this.rowTwoText, null, null, null, this.emailWatcher);
      TextViewBindingAdapter.setTextWatcher(this.rowThreeText, null, null, null, this.phoneWatcher);
      TextViewBindingAdapter.setTextWatcher(this.rowFourText, null, null, null, this.addressWatcher);
      TextViewBindingAdapter.setTextWatcher(this.rowFiveText, null, null, null, this.cityWatcher);
      TextViewBindingAdapter.setTextWatcher(this.rowSevenText, null, null, null, this.zipWatcher);
      TextViewBindingAdapter.setTextWatcher(this.footerTitle, null, null, null, this.countryWatcher);
      TextViewBindingAdapter.setTextWatcher(this.footerNote, null, null, null, this.stateWatcher);
      TextViewBindingAdapter.setTextWatcher(this.statusText, null, null, null, this.websiteWatcher);
      TextViewBindingAdapter.setTextWatcher(this.cardTitle, null, null, null, this.extraWatcher);
      TextViewBindingAdapter.setTextWatcher(this.cardSubtitle, null, null, null, this.codeWatcher);
      this.enableSwitch.setOnCheckedChangeListener(this.switchHandler);
      TextViewBindingAdapter.setTextWatcher(this.helperText, null, null, null, this.firstNameWatcher);
      TextViewBindingAdapter.setTextWatcher(this.errorText, null, null, null, this.lastNameWatcher);
      TextViewBindingAdapter.setTextWatcher(this.secondarySubtitle, null, null, null, this.groupWatcher);
    }
    // Runs for a detail-model change or a full bind. When the detail model is null, both buttons
    // get a null listener and stop reacting to clicks.
    if ((0x4000002L & dirtyFlags) != 0L) {
      this.saveButton.setOnClickListener(forwardClickListener);
      this.backButton.setOnClickListener(backClickListener);
    }
    if ((dirtyFlags & 0x4000401L) != 0L) {
      TextViewBindingAdapter.setText(this.labelText, labelTextValue);
    }
    if ((dirtyFlags & 0x4020001L) != 0L) {
      // The value flag (bit 0x20000, id 68) hides hintText together with valueText.
      this.valueText.setVisibility(valueVisibility);
      this.hintText.setVisibility(valueVisibility);
    }
    if ((dirtyFlags & 0x4040001L) != 0L) {
      TextViewBindingAdapter.setText(this.valueText, valueTextValue);
    }
    if ((dirtyFlags & 0x6000001L) != 0L) {
      TextViewBindingAdapter.setText(this.searchInput, searchInputValue);
    }
    if ((dirtyFlags & 0x4200001L) != 0L) {
      TextViewBindingAdapter.setText(this.infoText, infoTextValue);
    }
    if ((dirtyFlags & 0x4000009L) != 0L) {
      TextViewBindingAdapter.setText(this.rowTwoText, rowTwoTextValue);
    }
    if ((dirtyFlags & 0x4000011L) != 0L) {
      TextViewBindingAdapter.setText(this.rowThreeText, rowThreeTextValue);
    }
    if ((dirtyFlags & 0x4000021L) != 0L) {
      // errorText's visibility follows the rowThree flag (bit 0x20, id 104), while its text
      // follows bit 0x80 further down.
      this.rowThreeText.setVisibility(rowThreeVisibility);
      this.errorText.setVisibility(rowThreeVisibility);
    }
    if ((dirtyFlags & 0x4002001L) != 0L) {
      TextViewBindingAdapter.setText(this.rowFourText, rowFourTextValue);
    }
    if ((dirtyFlags & 0x4400001L) != 0L) {
      this.parentLayout.setVisibility(parentVisibility);
    }
    if ((dirtyFlags & 0x4000005L) != 0L) {
      TextViewBindingAdapter.setText(this.rowFiveText, rowFiveTextValue);
    }
    if ((dirtyFlags & 0x4000201L) != 0L) {
      TextViewBindingAdapter.setText(this.rowSevenText, rowSevenTextValue);
    }
    if ((0x4000101L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.footerTitle, footerTitleValue);
    }
    if ((dirtyFlags & 0x4080001L) != 0L) {
      TextViewBindingAdapter.setText(this.footerNote, footerNoteValue);
    }
    if ((0x4000801L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.statusText, statusTextValue);
    }
    if ((dirtyFlags & 0x4004001L) != 0L) {
      TextViewBindingAdapter.setText(this.cardTitle, cardTitleValue);
    }
    if ((dirtyFlags & 0x4008001L) != 0L) {
      // The card flag (bit 0x8000, id 278) controls cardSubtitle and cardNote; cardTitle has no
      // visibility binding.
      this.cardSubtitle.setVisibility(cardVisibility);
      this.cardNote.setVisibility(cardVisibility);
    }
    if ((dirtyFlags & 0x4010001L) != 0L) {
      TextViewBindingAdapter.setText(this.cardSubtitle, cardSubtitleValue);
    }
    if ((dirtyFlags & 0x4100001L) != 0L) {
      this.switchLabel.setVisibility(switchLabelVisibility);
    }
    if ((dirtyFlags & 0x4000041L) != 0L) {
      TextViewBindingAdapter.setText(this.helperText, helperTextValue);
    }
    if ((dirtyFlags & 0x4000081L) != 0L) {
      TextViewBindingAdapter.setText(this.errorText, errorTextValue);
    }
    if ((dirtyFlags & 0x4800001L) != 0L) {
      this.listTitle.setVisibility(listTitleVisibility);
    }
    if ((dirtyFlags & 0x4001001L) != 0L) {
      TextViewBindingAdapter.setText(this.secondarySubtitle, secondarySubtitleValue);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, 0x2 on its own included, counts as pending. The read is done under the same
      // lock the writers use.
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR: the first-bind bit is in every mask, so discarding the other
      // pending bits loses nothing. The next pass rebinds everything and reattaches the listeners.
      this.dirtyFlags = 0x4000000L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // These ids match the ones the two setters notify. An object of the wrong type throws
    // ClassCastException. Any other id returns false, which tells the caller that the variable is
    // not part of this layout.
    if (variableId == 228) {
      setSettingsModel((FormState) variable);
    } else if (variableId == 561) {
      setDetailModel((LeaveRequestDetailViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Only the settings model is registered, as slot 0 in setSettingsModel, so every other local
    // field id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeSettingsModel((FormState) object, fieldId);
    }
    return false;
  }

  // maps a changed property id of the settings model to its dirty bit
  private boolean onChangeSettingsModel(final FormState model, final int fieldId) {
    // Id 0 means the whole model changed, and it maps to 0x1, which every FormState mask contains.
    // By contrast, id 233 from cityWatcher maps to 0x4, which matches only the mask 0x4000005 for
    // rowFiveText.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 233) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 162) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 166) {
      // Ids 166 and 104 split rowThree into a text bit 0x10 and a visibility bit 0x20, so toggling
      // visibility does not rewrite the text.
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 104) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 508) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 511) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 237) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 236) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 20) {
      synchronized(this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 263) {
      synchronized(this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 547) {
      synchronized(this) {
        dirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 215) {
      synchronized(this) {
        dirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 292) {
      synchronized(this) {
        dirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 278) {
      synchronized(this) {
        dirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 277) {
      synchronized(this) {
        dirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 68) {
      // 68 is the visibility bit shared by valueText and hintText, separate from 67, which carries
      // the valueText text.
      synchronized(this) {
        dirtyFlags |= 0x20000L;
      }
      return true;
    }
    else if (fieldId == 67) {
      synchronized(this) {
        dirtyFlags |= 0x40000L;
      }
      return true;
    }
    else if (fieldId == 251) {
      synchronized(this) {
        dirtyFlags |= 0x80000L;
      }
      return true;
    }
    else if (fieldId == 501) {
      // 501 only changes switchLabel visibility; no text is bound to switchLabel.
      synchronized(this) {
        dirtyFlags |= 0x100000L;
      }
      return true;
    }
    else if (fieldId == 94) {
      synchronized(this) {
        dirtyFlags |= 0x200000L;
      }
      return true;
    }
    else if (fieldId == 315) {
      synchronized(this) {
        dirtyFlags |= 0x400000L;
      }
      return true;
    }
    else if (fieldId == 295) {
      synchronized(this) {
        dirtyFlags |= 0x800000L;
      }
      return true;
    }
    else if (fieldId == 331) {
      synchronized(this) {
        dirtyFlags |= 0x1000000L;
      }
      return true;
    }
    else if (fieldId == 78) {
      synchronized(this) {
        dirtyFlags |= 0x2000000L;
      }
      return true;
    }
    // An id not listed here leaves dirtyFlags unchanged and triggers no rebind from this binding.
    return false;
  }

  /**
   * Save button action: calls submitApproval with 4 and the model's current request and indexes.
   * value must be set before a click. executeBindings() sets it before attaching this listener.
   */
  public static final class ForwardClickListener implements View.OnClickListener {
    /**
     * Set on every pass that handles bit 0x2 or a full bind. When the detail model later becomes
     * null, this keeps the old model, but the listener is detached from the button at the same
     * time.
     */
    public LeaveRequestDetailViewModel value;

    @Override
    public void onClick(View view) {
      final LeaveRequestDetailViewModel model = value;
      // value is dereferenced without a check. executeBindings() attaches this listener only after giving it a
      // model, and passes null instead when there is none.
      model.submitApproval(model.getSelectedRequest(), 4, model.getSelectedIndex(), model.getPendingIndex());
    }
  }

  /**
   * Back button action: the same submitApproval call as ForwardClickListener, with 8 in place of
   * 4. It carries the same precondition that value is set before any click.
   */
  public static final class BackClickListener implements View.OnClickListener {
    public LeaveRequestDetailViewModel value;

    @Override
    public void onClick(View view) {
      final LeaveRequestDetailViewModel model = value;
      // The selected request and both indexes are read from the model at click time, not when the
      // listener was attached.
      model.submitApproval(model.getSelectedRequest(), 8, model.getSelectedIndex(), model.getPendingIndex());
    }
  }
}
