/*
 * Reacts to billing callbacks for the drawing activity. When the billing connection changes, it
 * logs the new state, configures the ad controller's age rating with the request code given at
 * construction, then flushes analytics. When a purchase completes, it shows a one-button
 * confirmation dialog.
 */
package app.ui;

import android.util.Log;

import app.ads.AdController;
import app.ads.AnalyticsService;
import app.ads.BillingService;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;
import ru.zendetra.risovalka.R;
import ru.zendetra.risovalka.drawing.DrawingActivity;

public final class BillingListener implements BillingService.BillingListener {
    public final DrawingActivity activity;
    public final int requestCode;

    @Override
    public void onConnectionChanged(boolean loaded) {
        Log.d(DrawingActivity.TAG, "Billing service loaded: " + loaded);
        ((AdController) activity.adController.getValue()).configureAgeRating(requestCode);
        ((AnalyticsService) activity.analytics.getValue()).flush();
    }

    @Override
    public void onPurchased(String skuName) {
        // The title is the fixed purchased caption whatever SKU arrives, and the OK button only
        // dismisses the dialog without starting anything else.
        Intrinsics.checkNotNullParameter(skuName, "skuName");
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.AlertDialog);
        builder.setTitle(R.string.btn_purchased);
        builder.setPositiveButton(R.string.btn_ok, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    public BillingListener(DrawingActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }
}
