/*
 * Supplies an r.a.b.a.a pairing a ViewModelStore with its owner, picking the owner by mode: 0 uses
 * the fragment's hosting activity, 1 the fragment itself. ToolbarFragment passes mode 0 for
 * BrushViewModel and mode 1 for ToolIconViewModel.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarStoreOwnerFactory extends o.s.b.h_2 implements o.s.a.a {
    /**
     * Any value other than 0 and 1 throws NullPointerException when d runs.
     */
    public final int mode;
    /**
     * Typed Object but cast to Fragment in both modes; another type fails with ClassCastException
     * in d.
     */
    public final Object owner;

    public ToolbarStoreOwnerFactory(int mode, Object owner) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override // o.s.a.a
    public final Object d() {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The fragment itself owns the view model store
            Fragment fragment = (Fragment) this.owner;
            Intrinsics.checkNotNullParameter(fragment, "storeOwner");
            androidx.lifecycle.ViewModelStore store = fragment.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
            return new r.a.b.a.a(store, fragment);
        }
        // The hosting activity owns the view model store
        ComponentActivity activity = ((Fragment) this.owner).requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Same activity as above, typed FragmentActivity for the constructor; mode 0 throws if the
        // fragment is not attached.
        FragmentActivity activity2 = ((Fragment) this.owner).requireActivity();
        Intrinsics.checkNotNullParameter(activity, "storeOwner");
        androidx.lifecycle.ViewModelStore store2 = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store2, "storeOwner.viewModelStore");
        return new r.a.b.a.a(store2, activity2);
    }
}
