package app.ui;

import android.content.ComponentCallbacks;

import app.ads.ActivityLauncher;

import org.koin.core.qualifier.Qualifier;

public final class RateControllerLazy extends o.s.b.h_2 implements o.s.a.a {
    public final ComponentCallbacks owner;

    /**
     * Only the owner is kept; the qualifier and parameters never reach the ActivityLauncher lookup
     * in d.
     */
    public RateControllerLazy(ComponentCallbacks componentCallbacks, Qualifier qualifier, o.s.a.a parameters) {
        super(0);
        this.owner = componentCallbacks;
    }

    @Override // o.s.a.a
    public final Object d() {
        return l.b.b.d.a.a0(this.owner).a.a().a(o.s.b.j_2.a(ActivityLauncher.class), null, null);
    }
}
