/*
 * Robolectric tests of the start-up flow of DrawingActivity: the birth-date dialog on a first run,
 * the age it stores, the billing and ad state that follow, and the launch counter that brings up
 * the rate prompt. Each test starts the activity with start() and reads or presets the shared
 * preferences through prefs(). Work that finishes later is waited on with await(). The age saved
 * by the dialog under user_age keeps the dialog away on later starts.
 */
package ru.zendetra.risovalka.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdController;
import app.ads.BillingService;
import app.ads.InterstitialAdManager;
import app.ui.BirthDateDialogFragment;
import app.ui.RateDialogFragment;
import ru.zendetra.risovalka.Application;
import ru.zendetra.risovalka.R;
import ru.zendetra.risovalka.drawing.DrawingActivity;

/** Jobs 2 and 3: the birth-date dialog on the first run, then consent, launch counting and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends DialogsTestBase {
  /**
   * Returns the fragment added under the tag, or null when none is.
   */
  private static Fragment find(DrawingActivity activity, String tag) {
    return activity.getSupportFragmentManager().findFragmentByTag(tag);
  }

  /**
   * Clears the field, then appends one character at a time so each keystroke passes through the
   * field's text watchers as real typing would; that is how the dots appear, turning 01012000 into
   * 01.01.2000.
   */
  private static void type(EditText field, String digits) {
    field.setText("");
    for (char c : digits.toCharArray()) {
      field.append(String.valueOf(c));
    }
  }

  @Test
  public void firstRunAsksTheBirthDateAndLaterRunsSkipIt() throws Exception {
    DrawingActivity activity = start();
    BirthDateDialogFragment fragment = (BirthDateDialogFragment) find(activity, BirthDateDialogFragment.Companion.getTAG());
    Dialog dialog = fragment.requireDialog();
    EditText date = dialog.findViewById(R.id.text_input_date);
    TextInputLayout layout = dialog.findViewById(R.id.text_layout_date);
    TextView ok = dialog.findViewById(R.id.button_ok);
    // OK stays disabled until a valid date has been typed.
    assertFalse(ok.isEnabled());

    type(date, "01012000");
    assertEquals("01.01.2000", date.getText().toString());
    assertNull(layout.getError());
    assertTrue(ok.isEnabled());
    // A date that does not exist, and one before 1900, show the error and take OK back
    for (String bad : new String[] {"31132000", "01011800"}) {
      // A valid date goes in first so OK is enabled; the check below then proves the bad date
      // turns it off again.
      type(date, "01012000");
      type(date, bad);
      assertEquals(activity.getString(R.string.incorrect_date_format), String.valueOf(layout.getError()));
      assertFalse(bad, ok.isEnabled());
    }

    // The keyboard's done action comes without a key event
    date.onEditorAction(EditorInfo.IME_ACTION_DONE);

    // The policy link starts an activity whose data is the privacy policy URI.
    dialog.findViewById(R.id.text_policy).performClick();
    assertEquals(activity.getString(R.string.privacy_policy_uri), String.valueOf(nextStarted().getData()));

    type(date, "01012000");
    ok.performClick();
    ShadowLooper.idleMainLooper();
    // The age uses only the year: the current year minus the typed birth year 2000.
    assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2000, prefs().getInt("user_age", 0));
    assertFalse(fragment.isAdded());
    // The start-up flow goes on: consent, then the launch count
    await(() -> prefs().contains("launch_count"));

    // A second start finds user_age already stored, so no birth-date fragment is added.
    assertNull(find(start(), BirthDateDialogFragment.Companion.getTAG()));
  }

  @Test
  public void billingAnswersUnpaidAndTheAdsGetTheAge() throws Exception {
    // A stored age skips the birth-date dialog; the ad manager receives it later, hence the await.
    prefs().edit().putInt("user_age", 12).commit();
    start();
    InterstitialAdManager ads = (InterstitialAdManager) koin(AdController.class);
    await(() -> ads.ageRating == 12);
    assertFalse(koin(BillingService.class).isPurchased());
    assertEquals("", koin(BillingService.class).getSku());
  }

  @Test
  public void everyFifthLaunchAsksForARatingAndItsButtonsStoreTheFlag() throws Exception {
    // Starting from a count of 4, this launch raises it to 5 and still shows no rate dialog.
    prefs().edit().putInt("user_age", 30).putInt("launch_count", 4).commit();
    DrawingActivity first = start();
    await(() -> prefs().getInt("launch_count", 0) == 5);
    assertNull(find(first, RateDialogFragment.TAG));

    Application app = (Application) first.getApplication();
    int[] buttons = {R.id.btn_never, R.id.btn_later, R.id.btn_rate};
    // Expected stored rate_dialog value per button: never and rate store true, later stores false.
    boolean[] flags = {true, false, true};
    for (int i = 0; i < buttons.length; i++) {
      // Each round starts from the same state: count 5 and no stored answer.
      prefs().edit().putInt("launch_count", 5).remove("rate_dialog").commit();
      // Resets the application's counted flag so that the next start() counts again, taking the
      // count to 6.
      app.setLaunchCounted(false);
      DrawingActivity activity = start();
      await(() -> find(activity, RateDialogFragment.TAG) != null);
      assertEquals(6, prefs().getInt("launch_count", 0));
      RateDialogFragment rate = (RateDialogFragment) find(activity, RateDialogFragment.TAG);
      rate.requireDialog().findViewById(buttons[i]).performClick();
      ShadowLooper.idleMainLooper();
      // The default is the opposite of the expected value, so a missing key fails the check.
      assertEquals(flags[i], prefs().getBoolean("rate_dialog", !flags[i]));
      assertFalse(rate.isAdded());
    }
  }
}
