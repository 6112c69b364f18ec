// Stand-in for the data binding adapters' TextViewBindingAdapter: sets text only when it differs,
// so a binding doesn't reset the cursor or re-run watchers for the same text.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == current || (text == null && current.length() == 0)) {
            return;
        }
        if (text instanceof Spanned || text == null || !text.toString().equals(current.toString())) {
            view.setText(text);
        }
    }
}
