/*
 * Builds a new BillingServiceImpl on each call of n, passing it what l.b.b.d.a.e returns for the
 * scope argument; the second argument is checked for null and not used otherwise.
 */
package app.module;

import app.ads.BillingServiceImpl;

import kotlin.jvm.internal.Intrinsics;

import o.s.a.p_2;

import r.a.c.n.a;

public final class ExportManagerDefinition extends o.s.b.h_2 implements p_2 {
    public static final ExportManagerDefinition INSTANCE = new ExportManagerDefinition();

    public ExportManagerDefinition() {
        super(2);
    }

    @Override // o.s.a.p_2
    public Object n(Object o1, Object o2) {
        a scope = (a) o1;
        // Casting a null value succeeds, so null is caught only by the checks below.
        r.a.c.k.a parameters = (r.a.c.k.a) o2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new BillingServiceImpl(l.b.b.d.a.e(scope));
    }
}
