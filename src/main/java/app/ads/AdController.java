/*
 * Contract for showing an interstitial over an activity and setting an age rating.
 */
package app.ads;

import android.app.Activity;

public interface AdController {
    void showInterstitial(Activity activity);

    void configureAgeRating(int age);
}
