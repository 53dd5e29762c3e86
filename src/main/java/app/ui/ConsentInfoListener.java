/*
 * Decides what happens once consent information arrives for the drawing activity. A status integer
 * read from the stored info selects the path. Statuses 0, 1 and 3 go straight to
 * DrawingActivity.checkRateDialog. Status 2 first shows the received form in a full-screen dialog
 * and reaches checkRateDialog through the dismiss listener. Any other status does nothing. The
 * activity and request code from the constructor are carried through to that final call.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;

import app.ads.AnalyticsService;
import l.b.b.c.e.d.c1;
import l.b.b.c.e.d.w1;
import l.b.b.c.e.d.x1;
import kotlin.jvm.internal.Intrinsics;

import ru.zendetra.risovalka.drawing.DrawingActivity;

public final class ConsentInfoListener implements l.b.b.f.f {
    public final DrawingActivity activity;
    public final l.b.b.f.b consentInfo;
    public final int requestCode;

    @Override
    public void a(l.b.b.f.a form) {
        Intrinsics.checkNotNullParameter(form, "form");
        String tag = DrawingActivity.TAG;
        Log.d(tag, "Consent status: " + ((w1) consentInfo).a.b.getInt("consent_status", 0));
        // A missing key reads as 0, which takes the same route as 1: straight to the rate dialog
        // check.
        switch (((w1) consentInfo).a.b.getInt("consent_status", 0)) {
            case 0:
            case 1:
                DrawingActivity.checkRateDialog(activity, requestCode);
                return;
            case 2:
                Log.d(tag, "Consent show form");
                DrawingActivity activity1 = activity;
                // Used both for a later dismissal and, with the error built below, when the form
                // cannot be shown, so either way consent_agree is logged and the rate dialog check
                // follows.
                l.b.b.f.a.a_2 dismissListener = new l.b.b.f.a.a_2() {
                    @Override
                    public final void a(l.b.b.f.d_2 error) {
                        Log.d(DrawingActivity.TAG, "Consent form dismissed");
                        ((AnalyticsService) activity.analytics.getValue()).logEvent("consent_agree");
                        DrawingActivity.checkRateDialog(activity, requestCode);
                    }
                };
                l.b.b.c.e.d.s consentForm = (l.b.b.c.e.d.s) form;
                Handler handler = c1.a;
                // Off the main thread this throws instead of calling the dismiss listener, so
                // checkRateDialog is not reached in that case.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw new IllegalStateException("Method must be call on main thread.");
                }
                x1 formError;
                // The atomic false-to-true flip lets only the first show proceed; any later call
                // builds an error with code 3 and goes straight to the dismiss listener.
                if (!consentForm.h.compareAndSet(false, true)) {
                    formError = new x1(3, "ConsentForm#show can only be invoked once.");
                } else {
                    l.b.b.c.e.d.x lifecycleCallbacks = new l.b.b.c.e.d.x(consentForm, activity1);
                    consentForm.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                    consentForm.k.set(lifecycleCallbacks);
                    consentForm.b.a = activity1;
                    final Dialog dialog = new Dialog(activity1, 16973840);
                    dialog.setContentView(consentForm.g);
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A layout of -1 by -1 makes the window fill the screen, and the
                        // transparent background leaves all drawing to the form's view; a null
                        // window falls through to the error below.
                        window.setLayout(-1, -1);
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        consentForm.j.set(dismissListener);
                        dialog.show();
                        consentForm.f = dialog;
                        return;
                    }
                    formError = new x1(3, "Activity with null windows is passed in.");
                }
                dismissListener.a(formError.a());
                return;
            case 3:
                Log.d(tag, "Consent obtained");
                DrawingActivity.checkRateDialog(activity, requestCode);
                return;
            default:
                return;
        }
    }

    public ConsentInfoListener(DrawingActivity drawingActivity, l.b.b.f.b consentInfo, int requestCode) {
        this.activity = drawingActivity;
        this.consentInfo = consentInfo;
        this.requestCode = requestCode;
    }
}
