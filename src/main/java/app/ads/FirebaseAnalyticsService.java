// Stand-in for Firebase Analytics (not served here): logs each event to Logcat; flush() has nothing to send.
package app.ads;

import android.util.Log;

public final class FirebaseAnalyticsService implements AnalyticsService {
    private static final String TAG = "Analytics";

    @Override
    public void logEvent(String event) {
        Log.d(TAG, event);
    }

    @Override
    public void logEventWithParam(String event, String key, String value) {
        // One Logcat line per event, e.g. event "save", key "format", value "png" gives "save
        // format=png".
        Log.d(TAG, event + " " + key + "=" + value);
    }

    /**
     * Each event is already written when it is logged, so there is nothing to send.
     */
    @Override
    public void flush() {
    }
}
