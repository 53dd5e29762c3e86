/*
 * Task-completion callback that writes rate_dialog = true into the "preferences" SharedPreferences
 * reached through the given HistoryManager context.
 */
package app.ads;

import android.content.SharedPreferences;
import android.util.Log;

import l.b.b.e.a.h.r_2;

import org.jetbrains.annotations.NotNull;

public
final class RateDialogListener<ResultT> implements l.b.b.e.a.h.a<Void> {
  @Override
  public final void a(@NotNull r_2<Void> task) {
    Log.d(HistoryManager.TAG, "Request closed");
    SharedPreferences preferences = this.context.appContext.getSharedPreferences("preferences", 0);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("rate_dialog", true);
    editor.commit();
    editor.apply();
  }

  public RateDialogListener(@NotNull HistoryManager.RateDialogContext context) {
    super();
    this.context = context;
  }

  public final HistoryManager.RateDialogContext context;
}
