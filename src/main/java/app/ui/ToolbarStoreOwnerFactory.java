package app.ui;

import androidx.activity.ComponentActivity;

/**
 * Supplies a view model store: mode 0 uses the hosting activity, mode 1 uses the fragment itself.
 */
public final class ToolbarStoreOwnerFactory extends o.s.b.h_2 implements o.s.a.a {
    public final int mode;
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
            // Only modes 0 and 1 exist; any other mode throws a NullPointerException.
            if (i != 1) {
                throw null;
            }
            // The fragment itself owns the view model store
            j.o.b.m_2 fragment = (j.o.b.m_2) this.owner;
            o.s.b.g.e(fragment, "storeOwner");
            androidx.lifecycle.ViewModelStore store = fragment.getViewModelStore();
            o.s.b.g.d(store, "storeOwner.viewModelStore");
            return new r.a.b.a.a(store, fragment);
        }
        // The hosting activity owns the view model store
        ComponentActivity activity = ((j.o.b.m_2) this.owner).k0();
        o.s.b.g.d(activity, "requireActivity()");
        j.o.b.r_2 activity2 = ((j.o.b.m_2) this.owner).k0();
        o.s.b.g.e(activity, "storeOwner");
        androidx.lifecycle.ViewModelStore store2 = activity.getViewModelStore();
        o.s.b.g.d(store2, "storeOwner.viewModelStore");
        return new r.a.b.a.a(store2, activity2);
    }
}
