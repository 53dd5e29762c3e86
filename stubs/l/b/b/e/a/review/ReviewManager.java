// Stand-in for Play in-app review (not served here): like the library's own testing fake, requesting and
// launching the review flow complete at once with no UI.
package l.b.b.e.a.review;

import android.app.Activity;
import android.content.Context;

import l.b.b.e.a.h.r_2;

public final class ReviewManager {
    public ReviewManager(Context context) {
    }

    public r_2<ReviewInfo> requestReviewFlow() {
        return new r_2<>(new ReviewInfo(), true);
    }

    public r_2<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        return new r_2<>(null, true);
    }

    public static final class ReviewInfo {
    }
}
