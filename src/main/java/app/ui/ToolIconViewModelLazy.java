/*
 * Resolves ToolbarFragment.ToolIconViewModel on each call of d by passing the owner fragment, the
 * stored store-owner factory and the class to l.b.b.d.a.d0.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import org.koin.core.qualifier.Qualifier;

public final class ToolIconViewModelLazy extends o.s.b.h_2 implements o.s.a.a {
    public final Fragment owner;
    public final o.s.a.a storeOwnerFactory;

    /**
     * The qualifier, state factory and parameters are dropped, so d0 gets null in their places.
     */
    public ToolIconViewModelLazy(Fragment owner, Qualifier qualifier, o.s.a.a stateFactory, o.s.a.a storeOwnerFactory, o.s.a.a parameters) {
        super(0);
        this.owner = owner;
        this.storeOwnerFactory = storeOwnerFactory;
    }

    @Override // o.s.a.a
    public Object d() {
        return l.b.b.d.a.d0(this.owner, null, null, this.storeOwnerFactory, o.s.b.j_2.a(ToolbarFragment.ToolIconViewModel.class), null);
    }
}
