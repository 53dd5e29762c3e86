/*
 * Builds the settings dialog: a RecyclerView of four action rows plus a close button, laid out
 * from a list dialog binding inside an AlertDialog. The purchase row's caption, image and enabled
 * state come from BillingService at creation time. Each row's action string goes to a local
 * handler. That handler posts or dispatches events on the BrushViewModel's EventBus, logs
 * analytics or opens an external link, then dismisses the dialog. Billing, analytics and the view
 * model live in fields built from suppliers and read through getValue().
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AnalyticsService;
import app.ads.BillingService;
import app.binding.ListDialogBindingBase;
import app.settings.EventBus;
import app.events.DispatchMode;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import ru.zendetra.risovalka.R;

public final class SettingsDialogFragment extends DialogFragment {

    public static final String TAG = SettingsDialogFragment.class.getSimpleName();

    /**
     * The supplier looks up a BillingService by class; onCreateDialog reads it for the SKU caption
     * and the purchase state.
     */
    public final o.d_2 billingState = l.b.b.d.a.A0(o.e.SYNCHRONIZED, new o.s.a.a() {
        @Override
        public final Object d() {
            return l.b.b.d.a.a0(SettingsDialogFragment.this).a.a().a(o.s.b.j_2.a(BillingService.class), null, null);
        }
    });

    /**
     * Read only when the rate or channel row is tapped, to log the matching event.
     */
    public final o.d_2 analytics = l.b.b.d.a.A0(o.e.SYNCHRONIZED, new o.s.a.a() {
        @Override
        public final Object d() {
            return l.b.b.d.a.a0(SettingsDialogFragment.this).a.a().a(o.s.b.j_2.a(AnalyticsService.class), null, null);
        }
    });

    /**
     * Get view model
     */
    public final o.d_2 viewModel = l.b.b.d.a.A0(o.e.NONE, new o.s.a.a() {
        @Override
        public final Object d() {
            // The owner is built from the host activity's ViewModelStore, not the fragment's, in
            // the same way as ToolbarFragment2, so both request BrushViewModel against the
            // activity's store.
            final o.s.a.a ownerProvider = new o.s.a.a() {
                @Override
                public Object d() {
                    ComponentActivity activity = SettingsDialogFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    FragmentActivity host = SettingsDialogFragment.this.requireActivity();
                    Intrinsics.checkNotNullParameter(activity, "storeOwner");
                    androidx.lifecycle.ViewModelStore store = activity.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
                    return new r.a.b.a.a(store, host);
                }
            };
            return l.b.b.d.a.d0(SettingsDialogFragment.this, null, null, ownerProvider, o.s.b.j_2.a(BrushViewModel.class), null);
        }
    });

    /**
     * Setup dialog before create
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MainDialog);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ListDialogBindingBase binding = ListDialogBindingBase.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentSettingsBinding.\u2026utInflater.from(context))");
        String sku = ((BillingService) billingState.getValue()).getSku();
        // Only a SKU other than the empty string is wrapped: SKU abc gives the purchase label
        // followed by (abc).
        if (!Intrinsics.areEqual(sku, "")) {
            sku = " (" + sku + ")";
        }
        String sku2 = getString(R.string.btn_purchase) + sku;
        // Change purchase button caption
        boolean purchased = ((BillingService) billingState.getValue()).isPurchased();
        // Once purchased, the caption becomes the purchased text, the image switches and the row
        // is built disabled, so tapping it no longer reaches the purchase action.
        if (purchased) {
            sku2 = getString(R.string.btn_purchased);
            Intrinsics.checkNotNullExpressionValue(sku2, "getString(R.string.btn_purchased)");
        }
        SettingsAdapter.ItemData[] items = new SettingsAdapter.ItemData[4];
        int purchaseImage = !purchased ? R.drawable.button_purchase : R.drawable.button_purchased;
        items[0] = new SettingsAdapter.ItemData(purchaseImage, sku2, "purchase", !purchased);
        String rate = getString(R.string.btn_rate);
        Intrinsics.checkNotNullExpressionValue(rate, "getString(R.string.btn_rate)");
        // Passing false with mask 8 still yields enabled rows, so rate, channel and reset are
        // always tappable.
        items[1] = new SettingsAdapter.ItemData(R.drawable.button_rate, rate, "rate", false, 8);
        String channel = getString(R.string.btn_channel);
        Intrinsics.checkNotNullExpressionValue(channel, "getString(R.string.btn_channel)");
        items[2] = new SettingsAdapter.ItemData(R.drawable.button_channel, channel, "channel", false, 8);
        String resetSettings = getString(R.string.btn_reset_settings);
        Intrinsics.checkNotNullExpressionValue(resetSettings, "getString(R.string.btn_reset_settings)");
        items[3] = new SettingsAdapter.ItemData(R.drawable.button_reset_settings, resetSettings, "reset_settings", false, 8);
        // Turns a row's action string into its effect; the strings must match the action fields
        // given to ItemData above, and an unknown string does nothing and returns the same
        // constant.
        final class ItemActionHandler extends o.s.b.h_2 implements o.s.a.l_2 {

            ItemActionHandler() {
                super(1);
            }

            @Override
            public Object s(Object obj) {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "action");
                // Purchase posts a PurchaseEvent on the view model's bus and closes the dialog;
                // nothing here starts billing directly.
                if (Intrinsics.areEqual(str, "purchase")) {
                    ((BrushViewModel) SettingsDialogFragment.this.viewModel.getValue()).repository.post(new PurchaseEvent());
                    SettingsDialogFragment.this.dismiss();
                } else if (Intrinsics.areEqual(str, "rate")) {
                    ((AnalyticsService) SettingsDialogFragment.this.analytics.getValue()).logEventWithParam("feedback", "context", "settings");
                    // Rate logs feedback with context settings, then opens the store URI from
                    // resources through an ACTION_VIEW intent before dismissing.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(SettingsDialogFragment.this.getString(R.string.google_play_uri)));
                    SettingsDialogFragment.this.startActivity(intent);
                    SettingsDialogFragment.this.dismiss();
                } else if (Intrinsics.areEqual(str, "channel")) {
                    ((AnalyticsService) SettingsDialogFragment.this.analytics.getValue()).logEvent("youtube_channel");
                    // Same pattern as rate, with the channel URI and the youtube_channel event.
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(SettingsDialogFragment.this.getString(R.string.youtube_channel_uri)));
                    SettingsDialogFragment.this.startActivity(intent2);
                    SettingsDialogFragment.this.dismiss();
                } else if (Intrinsics.areEqual(str, "reset_settings")) {
                    EventBus repository = ((BrushViewModel) SettingsDialogFragment.this.viewModel.getValue()).repository;
                    ResetSettingsEvent event = new ResetSettingsEvent();
                    Objects.requireNonNull(repository);
                    Intrinsics.checkNotNullParameter(event, "event");
                    // Reset goes through dispatch with EXECUTE_ALL rather than post, unlike
                    // purchase.
                    repository.dispatch(event, DispatchMode.EXECUTE_ALL);
                    SettingsDialogFragment.this.dismiss();
                }
                return o.n_2.a;
            }
        }
        final ItemActionHandler item = new ItemActionHandler();
        // The adapter keeps the handler and hands it to every row's holder.
        SettingsAdapter adapter = new SettingsAdapter(items, item);
        RecyclerView recyclerView = binding.listView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.listView");
        recyclerView.setAdapter(adapter);
        // The action button only closes the dialog without triggering any row action.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsDialogFragment.this.dismiss();
            }
        });
        builder.setView(binding.getRoot());
        AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "builder.setView(binding.root).create()");
        return create;
    }

    /**
     * DialogFragment needs a public no-argument constructor so the framework can re-create it
     * after a configuration change or process death.
     */
    public SettingsDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
