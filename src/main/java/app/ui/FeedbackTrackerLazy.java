/*
 * On each call of d, looks up AnalyticsService through the chain starting at l.b.b.d.a.a0 on the
 * stored owner, passing null for the other two arguments.
 */
package app.ui;

import android.content.ComponentCallbacks;

import app.ads.AnalyticsService;

import org.koin.core.qualifier.Qualifier;

public final class FeedbackTrackerLazy extends o.s.b.h_2 implements o.s.a.a {
    public final ComponentCallbacks owner;

    public FeedbackTrackerLazy(ComponentCallbacks componentCallbacks, Qualifier qualifier, o.s.a.a parameters) {
        super(0);
        this.owner = componentCallbacks;
    }

    @Override // o.s.a.a
    public final Object d() {
        return l.b.b.d.a.a0(this.owner).a.a().a(o.s.b.j_2.a(AnalyticsService.class), null, null);
    }
}
