// Stand-in for the interstitial ad network (not served here): records the age rating; no ad can load, so nothing is shown.
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class InterstitialAdManager implements AdController {
    private final BillingService billing;
    /** Under 16 the ads would be requested as child-directed; -1 until configured. */
    public int ageRating = -1;

    public InterstitialAdManager(Context context, BillingService billing) {
        this.billing = billing;
    }

    @Override
    public void configureAgeRating(int age) {
        // Any int is stored as given; until this is called the field stays -1.
        ageRating = age;
        // Only ages under 16 get the "(under age)" suffix: 15 gets it, 16 does not.
        Log.d("InterstitialAdManager", "Age rating: " + age + (age < 16 ? " (under age)" : ""));
    }

    @Override
    public void showInterstitial(Activity activity) {
        // The ad-free purchase is checked at show time; with no network no ad is loaded either way
        if (billing.isPurchased()) {
            return;
        }
        Log.d("InterstitialAdManager", "No interstitial loaded");
    }
}
