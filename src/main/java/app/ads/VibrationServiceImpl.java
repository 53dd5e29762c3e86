/*
 * Looks up the system Vibrator once at construction and vibrates it for 20 ms on every touch call.
 */
package app.ads;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** Click feedback: a short vibration. */
public final class VibrationServiceImpl implements VibrationService {
    private final Vibrator vibrator;

    public VibrationServiceImpl(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void touch() {
        // VibrationEffect exists only from API 26; older releases take the bare duration, so both
        // branches give one 20 ms pulse.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(20L);
        }
    }
}
