/*
 * Shows a non-cancelable rating dialog with rate, never and later buttons. Its binding gets the
 * BrushViewModel resolved against the hosting activity's store; rate logs a feedback event, hands
 * the activity to ActivityLauncher and dismisses, while never and later go through
 * RateDialogButtonListener to store the "rate_dialog" flag. Every delegate is read through
 * getValue() inside onCreateDialog or a click handler, while the fragment is attached.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ads.ActivityLauncher;
import app.ads.AnalyticsService;
import app.binding.RateDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import ru.zendetra.risovalka.R;

public final class RateDialogFragment extends DialogFragment {
    public static final RateDialogFragment Companion = null;
    public static final String TAG = RateDialogFragment.class.getSimpleName();
    public final o.d_2 feedbackTracker$delegate = l.b.b.d.a.A0(o.e.SYNCHRONIZED, new FeedbackTrackerLazy(this, null, null));
    public final o.d_2 rateController$delegate = l.b.b.d.a.A0(o.e.SYNCHRONIZED, new RateControllerLazy(this, null, null));
    /**
     * ActivityStoreOwnerFactory draws the BrushViewModel from the activity's ViewModelStore, the
     * same store ToolbarFragment's mode-0 factory uses for its BrushViewModel.
     */
    public final o.d_2 toolsViewModel$delegate = l.b.b.d.a.A0(o.e.NONE, new ToolsViewModelLazy(this, null, null, new ActivityStoreOwnerFactory(this), null));

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Both the fragment and any existing dialog are made non-cancelable, so back presses and
        // outside taps don't close it and only the buttons dismiss it.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        // Mode 0 is Context.MODE_PRIVATE; both button listeners share this one preferences
        // instance.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("preferences", 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.MainDialog);
        RateDialogBinding binding = RateDialogBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentRateBinding.infl…utInflater.from(context))");
        // ActivityStoreOwnerFactory calls requireActivity(), so the view model must be read while
        // the fragment is attached, as it is here.
        binding.setViewModel((BrushViewModel) this.toolsViewModel$delegate.getValue());
        binding.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ((AnalyticsService) RateDialogFragment.this.feedbackTracker$delegate.getValue()).logEventWithParam("feedback", "context", "dialog");
                ((ActivityLauncher) RateDialogFragment.this.rateController$delegate.getValue()).onActivityReady(RateDialogFragment.this.requireActivity());
                // Rating logs the event and starts the review flow, whose completion listener
                // stores the "rate_dialog" flag.
                RateDialogFragment.this.dismiss();
            }
        });
        // RateDialogButtonListener writes true for id 0 and false for id 1, so never stores true
        // and later stores false.
        binding.neverButton.setOnClickListener(new RateDialogButtonListener(0, this, sharedPreferences));
        binding.laterButton.setOnClickListener(new RateDialogButtonListener(1, this, sharedPreferences));
        builder.setView(binding.getRoot());
        AlertDialog alertDialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.setView(binding.root).create()");
        // The binding root becomes the AlertDialog's whole custom view; no title or builder
        // buttons are set.
        return alertDialog;
    }
}
