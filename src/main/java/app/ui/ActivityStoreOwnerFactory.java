/*
 * Supplies, for a dialog fragment, an r.a.b.a.a built from the hosting activity's ViewModelStore
 * and the activity itself. RateDialogFragment hands it to ToolsViewModelLazy, which passes it to
 * l.b.b.d.a.d0 when resolving BrushViewModel.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityStoreOwnerFactory extends o.s.b.h_2 implements o.s.a.a {
    public final DialogFragment owner;

    public ActivityStoreOwnerFactory(DialogFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override // o.s.a.a
    public Object d() {
        // requireActivity() requires the fragment to be attached; calling this before attach or after detach
        // throws.
        ComponentActivity activity = this.owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Both requireActivity() calls return the same activity; this one is typed
        // FragmentActivity for the second constructor argument.
        FragmentActivity activity2 = this.owner.requireActivity();
        Intrinsics.checkNotNullParameter(activity, "storeOwner");
        androidx.lifecycle.ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
        return new r.a.b.a.a(store, activity2);
    }
}
