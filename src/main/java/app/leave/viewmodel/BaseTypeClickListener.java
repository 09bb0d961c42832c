/*
 * Dialog button handler for TypePickerViewModel that runs a CancelRecordsCallback through the view
 * model's auth settings and then closes the dialog. The two ints and the base type string given to
 * the constructor reach the callback unchanged.
 */
package app.leave.viewmodel;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;

public final class BaseTypeClickListener implements android.view.View.OnClickListener {
    public final TypePickerViewModel f$0;
    public final int f$1;
    public final int f$2;
    public final String f$3;
    public final Dialog f$4;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        // Each captured object is null-checked before use; a null one throws before the callback
        // is built or the dialog touched.
        TypePickerViewModel typePickerViewModel = this.f$0;
        Intrinsics.checkNotNullParameter(typePickerViewModel, "this$0");
        String str = this.f$3;
        Intrinsics.checkNotNullParameter(str, "$baseType");
        Dialog dialog = this.f$4;
        Intrinsics.checkNotNullParameter(dialog, "$d");
        CancelRecordsCallback cancelRecordsCallback = new CancelRecordsCallback(typePickerViewModel, this.f$1, this.f$2, str);
        typePickerViewModel.getAuthSettings().execute(cancelRecordsCallback);
        // The callback is built only from the view model and the captured values, not the dialog,
        // so dismissing right after execute leaves it nothing to depend on.
        dialog.dismiss();
    }

    public BaseTypeClickListener(TypePickerViewModel typePickerViewModel, int i, int i2, String str, Dialog dialog) {
        this.f$0 = typePickerViewModel;
        this.f$1 = i;
        this.f$2 = i2;
        this.f$3 = str;
        this.f$4 = dialog;
    }
}
