/*
 * Single-method callback interface that hands its implementer a non-null Activity.
 */
package app.ads;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface ActivityLauncher {
   void onActivityReady(@NotNull Activity activity);
}
