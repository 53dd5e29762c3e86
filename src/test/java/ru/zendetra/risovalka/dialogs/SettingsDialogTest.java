/*
 * Robolectric tests that start the drawing activity with seeded preferences, wait for its start-up
 * flow, and open the settings dialog through the drawing fragment to check its rows by position.
 * They cover the labels and enabled buttons, the page each link row opens, the purchase row before
 * and after buying, and both answers of the reset confirmation.
 */
package ru.zendetra.risovalka.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.BillingService;
import app.ads.BillingServiceImpl;
import app.ui.BrushViewModel;
import app.ui.SettingsDialogFragment;
import ru.zendetra.risovalka.R;
import ru.zendetra.risovalka.drawing.DrawingActivity;
import ru.zendetra.risovalka.drawing.DrawingFragment;

/** Job 20: the settings dialog's rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest extends DialogsTestBase {
  private DrawingActivity activity;

  @Before
  public void startDrawing() throws Exception {
    // Seeded before start so the start-up flow reads them; await then waits until that flow has
    // raised launch_count from 7 to 8.
    prefs().edit().putInt("user_age", 30).putBoolean("rate_dialog", true).putInt("launch_count", 7).commit();
    activity = start();
    await(() -> prefs().getInt("launch_count", 0) == 8);
  }

  private SettingsDialogFragment settings() {
    // Null once the dialog fragment has gone, which the tests use to see that a row closed it.
    return (SettingsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(SettingsDialogFragment.TAG);
  }

  /** Opens the settings dialog and returns its rows' views. */
  private RecyclerView open() {
    ((DrawingFragment) activity.getSupportFragmentManager().findFragmentByTag("drawing_canvas")).showInfoDialog();
    ShadowLooper.idleMainLooper();
    RecyclerView list = settings().requireDialog().findViewById(R.id.listView);
    // Measuring 800 px wide and up to 2000 px tall, then laying out, makes the list create its row
    // views so getChildAt can reach them.
    list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 800, list.getMeasuredHeight());
    return list;
  }

  private static TextView label(RecyclerView list, int row) {
    return list.getChildAt(row).findViewById(R.id.label);
  }

  private void click(int row) {
    // Opens the dialog anew each time, since a row's action can dismiss it.
    label(open(), row).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void rowsShowThePriceStateAndOpenTheirPages() {
    RecyclerView list = open();
    // Four rows in the order purchase, rate, channel, reset, all with enabled buttons while
    // nothing is bought.
    assertEquals(4, list.getChildCount());
    String[] labels = {activity.getString(R.string.btn_purchase), activity.getString(R.string.btn_rate),
        activity.getString(R.string.btn_channel), activity.getString(R.string.btn_reset_settings)};
    for (int i = 0; i < labels.length; i++) {
      assertEquals(labels[i], label(list, i).getText().toString());
      assertTrue(list.getChildAt(i).findViewById(R.id.button).isEnabled());
    }
    settings().dismiss();
    ShadowLooper.idleMainLooper();

    String[] pages = {activity.getString(R.string.google_play_uri), activity.getString(R.string.youtube_channel_uri)};
    // Rows 1 and 2 each start an ACTION_VIEW intent for their URI string and close the dialog.
    for (int row = 1; row <= 2; row++) {
      click(row);
      Intent page = nextStarted();
      assertEquals(Intent.ACTION_VIEW, page.getAction());
      assertEquals(pages[row - 1], String.valueOf(page.getData()));
      assertNull(settings());
    }
    // Purchase starts the purchase flow, which finds nothing to buy here (and is not the file picker)
    click(0);
    assertNull(nextStarted());
    assertNull(settings());
  }

  @Test
  public void thePurchasedRowIsDisabled() {
    ((BillingServiceImpl) koin(BillingService.class)).purchased = true;
    // The Koin singleton is marked bought before opening, so row 0 shows the purchased label, its
    // button is disabled and a click leaves the dialog open.
    RecyclerView list = open();
    assertEquals(activity.getString(R.string.btn_purchased), label(list, 0).getText().toString());
    assertFalse(list.getChildAt(0).findViewById(R.id.button).isEnabled());
    label(list, 0).performClick();
    ShadowLooper.idleMainLooper();
    assertNotNull(settings());
  }

  @Test
  public void resetSettingsAsksThenClearsTheStoredValuesAndCloses() {
    // The consent preferences file holds a stored status after start-up; the confirmed reset must
    // remove it together with the app's keys.
    assertTrue(RuntimeEnvironment.getApplication()
        .getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0).contains("consent_status"));
    click(3);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    ShadowLooper.idleMainLooper();
    // The neutral button backs out: the dialog stays open and user_age keeps 30.
    assertNotNull(settings());
    assertEquals(30, prefs().getInt("user_age", 0));
    // Answered, the reset event is no longer queued, so a recreated screen does not ask again
    assertNull(new ViewModelProvider(activity).get(BrushViewModel.class).repository.getValue());

    settings().dismiss();
    ShadowLooper.idleMainLooper();
    // After reopening, the positive button clears the three seeded keys and the consent status,
    // then finishes the activity.
    click(3);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    for (String key : new String[] {"user_age", "rate_dialog", "launch_count"}) {
      assertFalse(key, prefs().contains(key));
    }
    assertFalse(RuntimeEnvironment.getApplication()
        .getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0).contains("consent_status"));
    assertTrue(activity.isFinishing());
  }
}
