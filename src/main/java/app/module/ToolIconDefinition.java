/*
 * Builds a new ToolbarFragment.ToolIconViewModel on each call of n, ignoring both arguments past
 * their casts and null checks.
 */
package app.module;

import app.ui.ToolbarFragment;

import kotlin.jvm.internal.Intrinsics;

import o.s.a.p_2;

import r.a.c.n.a;

public final class ToolIconDefinition extends o.s.b.h_2 implements p_2 {
    public static final ToolIconDefinition INSTANCE = new ToolIconDefinition();

    public ToolIconDefinition() {
        super(2);
    }

    @Override // o.s.a.p_2
    public Object n(Object o1, Object o2) {
        a scope = (a) o1;
        r.a.c.k.a parameters = (r.a.c.k.a) o2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Its icon LiveData comes from ToolIconDefaultFactory, which starts at the brush drawable.
        return new ToolbarFragment.ToolIconViewModel();
    }
}
