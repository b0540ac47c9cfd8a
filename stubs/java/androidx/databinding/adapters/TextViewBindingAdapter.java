// Stand-in for the data binding runtime (androidx.databinding:databinding-adapters, not served here).
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * The adapter for android:text.
 */
public class TextViewBindingAdapter {
    /**
     * Sets the text unless the view already shows the same characters (a null text matches an
     * empty view), so a rebind does not reset the view's text needlessly. Styled text is compared
     * with its spans.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
