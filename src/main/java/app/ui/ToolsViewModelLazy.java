/*
 * Resolves BrushViewModel on each call of d by passing the dialog fragment, the stored store-owner
 * factory and the class to l.b.b.d.a.d0; RateDialogFragment supplies ActivityStoreOwnerFactory, so
 * the store comes from the hosting activity.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import org.koin.core.qualifier.Qualifier;

public final class ToolsViewModelLazy extends o.s.b.h_2 implements o.s.a.a {
    public final DialogFragment owner;
    public final o.s.a.a storeOwnerFactory;

    public ToolsViewModelLazy(DialogFragment owner, Qualifier qualifier, o.s.a.a stateFactory, o.s.a.a storeOwnerFactory, o.s.a.a parameters) {
        super(0);
        this.owner = owner;
        this.storeOwnerFactory = storeOwnerFactory;
    }

    @Override // o.s.a.a
    public Object d() {
        return l.b.b.d.a.d0(this.owner, null, null, this.storeOwnerFactory, o.s.b.j_2.a(BrushViewModel.class), null);
    }
}
