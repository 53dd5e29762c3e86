/*
 * When an age is chosen, it closes the birth-date dialog, stores the age under user_age, then asks
 * the activity to request consent with it.
 */
package app.ui;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import ru.zendetra.risovalka.drawing.DrawingActivity;

public final class UserAgeListener implements BirthDateDialogFragment.OnAgeSelectedListener {
    public final DrawingActivity activity;
    public final BirthDateDialogFragment dialog;
    public final SharedPreferences preferences;

    @Override
    public void onAgeSelected(int age) {
        dialog.dismiss();
        SharedPreferences settings = preferences;
        Intrinsics.checkNotNullExpressionValue(settings, "settings");
        SharedPreferences.Editor editor = settings.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putInt("user_age", age);
        // apply writes asynchronously, so requestConsent is handed the age directly rather than
        // reading it back from preferences.
        editor.apply();
        activity.requestConsent(age);
    }

    public UserAgeListener(DrawingActivity activity, BirthDateDialogFragment dialog, SharedPreferences preferences) {
        this.activity = activity;
        this.dialog = dialog;
        this.preferences = preferences;
    }
}
