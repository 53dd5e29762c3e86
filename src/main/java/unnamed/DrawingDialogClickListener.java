/*
 * Runs one of three actions on a DrawingFragment when a dialog button is pressed, chosen by the id
 * fixed at construction. Every action first clears the view model's repository. Id 0 then shows
 * the info dialog and cancels this one, id 1 only cancels the dialog, and id 2 logs a consent
 * reset, wipes stored preferences and consent data, and finishes the hosting activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import l.b.b.c.b.k.h_2;
import l.b.b.c.e.d.a1;
import l.b.b.c.e.d.l_2;
import l.b.b.c.e.d.w1;

import ru.zendetra.risovalka.drawing.DrawingFragment;

public final /* synthetic */ class DrawingDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0, 1 or 2 makes onClick throw a
     * NullPointerException.
     */
    public final /* synthetic */ int $id;
    /**
     * Must be a DrawingFragment for every id, because each branch casts it.
     */
    public final /* synthetic */ Object $receiver;

    public DrawingDialogClickListener(int i, Object obj) {
        this.$id = i;
        this.$receiver = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.$id;
        if (i2 == 0) {
            ((DrawingFragment) this.$receiver).getViewModel().repository.clear();
            ((DrawingFragment) this.$receiver).showInfoDialog();
            dialog.cancel();
        } else if (i2 == 1) {
            ((DrawingFragment) this.$receiver).getViewModel().repository.clear();
            dialog.cancel();
        } else if (i2 != 2) {
            throw null;
        } else {
            ((DrawingFragment) this.$receiver).getViewModel().repository.clear();
            ((DrawingFragment) this.$receiver).getAnalytics().logEvent("consent_reset");
            // Mode 0 is Context.MODE_PRIVATE; the age, rate dialog and launch count keys are
            // removed from this "preferences" file.
            SharedPreferences settings = ((DrawingFragment) this.$receiver).requireActivity().getSharedPreferences("preferences", 0);
            SharedPreferences.Editor edit = settings.edit();
            edit.remove("user_age");
            edit.remove("rate_dialog");
            edit.remove("launch_count");
            edit.commit();
            edit.apply();
            // Reset the stored consent information before closing the activity
            w1 consentInformation = a1.a(((DrawingFragment) this.$receiver).requireActivity()).b();
            consentInformation.c.b.set(null);
            l_2 store = consentInformation.a;
            h_2.x0(store.a, store.c);
            store.c.clear();
            store.b.edit().remove("stored_info").remove("consent_status").remove("consent_type").apply();
            ((DrawingFragment) this.$receiver).requireActivity().finish();
        }
    }
}
