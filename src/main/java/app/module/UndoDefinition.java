/*
 * Builds a new BrushViewModel with no constructor arguments on each call of n; the scope and
 * parameters are only cast and null-checked.
 */
package app.module;

import app.ui.BrushViewModel;

import kotlin.jvm.internal.Intrinsics;

import o.s.a.p_2;

import r.a.c.n.a;

public final class UndoDefinition extends o.s.b.h_2 implements p_2 {
    public static final UndoDefinition INSTANCE = new UndoDefinition();

    public UndoDefinition() {
        super(2);
    }

    @Override // o.s.a.p_2
    public Object n(Object o1, Object o2) {
        a scope = (a) o1;
        // A non-null argument of the wrong type throws ClassCastException here, before the null
        // checks.
        r.a.c.k.a parameters = (r.a.c.k.a) o2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new BrushViewModel();
    }
}
