// Stand-in for the data binding adapters' CompoundButtonBindingAdapter: sets the checked state
// only when it changes, so listeners don't fire for a rebind.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public final class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
