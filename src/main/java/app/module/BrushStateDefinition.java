/*
 * Builds a new DrawingViewModel on each call of n; both arguments are only cast and null-checked,
 * and neither value reaches the constructor.
 */
package app.module;

import app.ui.DrawingViewModel;

import kotlin.jvm.internal.Intrinsics;

import o.s.a.p_2;

import r.a.c.n.a;

public final class BrushStateDefinition extends o.s.b.h_2 implements p_2 {
    public static final BrushStateDefinition INSTANCE = new BrushStateDefinition();

    public BrushStateDefinition() {
        super(2);
    }

    @Override // o.s.a.p_2
    public Object n(Object o1, Object o2) {
        // A non-null argument of the wrong type fails here with ClassCastException, before the
        // null checks run.
        a scope = (a) o1;
        r.a.c.k.a parameters = (r.a.c.k.a) o2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new DrawingViewModel();
    }
}
