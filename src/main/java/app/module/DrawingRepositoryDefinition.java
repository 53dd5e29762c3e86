/*
 * Builds a new InterstitialAdManager on each call of n from two values taken from the scope: what
 * l.b.b.d.a.e returns and the BillingService that scope.a yields for that class.
 */
package app.module;

import app.ads.BillingService;
import app.ads.InterstitialAdManager;

import kotlin.jvm.internal.Intrinsics;

import o.s.a.p_2;

import r.a.c.n.a;

public final class DrawingRepositoryDefinition extends o.s.b.h_2 implements p_2 {
    public static final DrawingRepositoryDefinition INSTANCE = new DrawingRepositoryDefinition();

    public DrawingRepositoryDefinition() {
        super(2);
    }

    @Override // o.s.a.p_2
    public Object n(Object o1, Object o2) {
        a scope = (a) o1;
        r.a.c.k.a parameters = (r.a.c.k.a) o2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // l.b.b.d.a.e runs before scope.a, because Java evaluates constructor arguments from left
        // to right.
        return new InterstitialAdManager(l.b.b.d.a.e(scope), (BillingService) scope.a(o.s.b.j_2.a(BillingService.class), null, null));
    }
}
