package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import l.b.b.e.a.review.ReviewManager;

/** Runs the in-app review flow (Play in-app review, here its stand-in in stubs/). */
public final class HistoryManager implements ActivityLauncher {
    public static final String TAG = "HistoryManager";
    private final Context context;

    public HistoryManager(Context context) {
        this.context = context;
    }

    @Override
    public void onActivityReady(Activity activity) {
        ReviewManager manager = new ReviewManager(context);
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            // A failed request only logs; no review flow is launched and the rate flag is not
            // touched.
            if (!request.isSuccessful()) {
                Log.d(TAG, "Review request failed");
                return;
            }
            // Launching needs the result of the successful request and the activity passed in; the
            // launch's completion goes to RateDialogListener.
            manager.launchReviewFlow(activity, request.getResult())
                    .addOnCompleteListener(new RateDialogListener<Void>(new RateDialogContext(context)));
        });
    }

    /** The completed review request, carrying the context whose preferences get the rate flag. */
    public static final class RateDialogContext {
        public final Context appContext;

        public RateDialogContext(Context appContext) {
            this.appContext = appContext;
        }
    }
}
