/*
 * Builds a new HistoryManager on each call of n from what l.b.b.d.a.e returns for the scope
 * argument.
 */
package app.module;

import app.ads.HistoryManager;

import kotlin.jvm.internal.Intrinsics;

import o.s.a.p_2;

import r.a.c.n.a;

public final class HistoryManagerDefinition extends o.s.b.h_2 implements p_2 {
    public static final HistoryManagerDefinition INSTANCE = new HistoryManagerDefinition();

    public HistoryManagerDefinition() {
        super(2);
    }

    @Override // o.s.a.p_2
    public Object n(Object o1, Object o2) {
        a scope = (a) o1;
        r.a.c.k.a parameters = (r.a.c.k.a) o2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // Both arguments must be non-null even though only the first is used; a null in either
        // throws before construction.
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new HistoryManager(l.b.b.d.a.e(scope));
    }
}
