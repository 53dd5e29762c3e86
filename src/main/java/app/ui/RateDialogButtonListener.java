/*
 * Handles the never and later buttons of RateDialogFragment: a click writes the boolean
 * "rate_dialog" to the given preferences and then dismisses the dialog. buttonId picks the value,
 * with 0 writing true and 1 writing false.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialogButtonListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are handled; any other value constructs fine but throws NullPointerException on
     * click.
     */
    public final int buttonId;
    public final Object fragment;
    /**
     * Stored untyped and cast on click, so a wrong type fails with ClassCastException only then.
     */
    public final Object preferences;

    public RateDialogButtonListener(int buttonId, Object fragment, Object preferences) {
        this.buttonId = buttonId;
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.buttonId;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            SharedPreferences sharedPreferences = (SharedPreferences) this.preferences;
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
            edit.putBoolean("rate_dialog", false);
            // The edit is committed before dismiss() runs, so the flag is already written when the
            // dialog closes.
            edit.commit();
            edit.apply();
            ((RateDialogFragment) this.fragment).dismiss();
            return;
        }
        SharedPreferences sharedPreferences2 = (SharedPreferences) this.preferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "preferences");
        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit2, "editor");
        edit2.putBoolean("rate_dialog", true);
        edit2.commit();
        edit2.apply();
        ((RateDialogFragment) this.fragment).dismiss();
    }
}
