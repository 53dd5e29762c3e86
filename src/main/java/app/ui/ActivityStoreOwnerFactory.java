package app.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the hosting activity's view model store, so view models are shared across fragments of
 * that activity.
 */
public final class ActivityStoreOwnerFactory extends o.s.b.h_2 implements o.s.a.a {
    public final j.o.b.l_2 owner;

    public ActivityStoreOwnerFactory(j.o.b.l_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override // o.s.a.a
    public Object d() {
        // k0() requires the fragment to be attached; calling this before attach or after detach
        // throws.
        ComponentActivity activity = this.owner.k0();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        j.o.b.r_2 activity2 = this.owner.k0();
        Intrinsics.checkNotNullParameter(activity, "storeOwner");
        androidx.lifecycle.ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
        return new r.a.b.a.a(store, activity2);
    }
}
