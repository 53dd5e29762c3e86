/*
 * Builds a new FirebaseAnalyticsService on each call of n; the two arguments are only cast and
 * null-checked, and none of their values reach the constructor.
 */
package app.module;

import app.ads.FirebaseAnalyticsService;

import kotlin.jvm.internal.Intrinsics;

import o.s.a.p_2;

import r.a.c.n.a;

public final class ColorPaletteDefinition extends o.s.b.h_2 implements p_2 {
    /**
     * The shared instance holds no state, yet each call of n still returns a separate object.
     */
    public static final ColorPaletteDefinition INSTANCE = new ColorPaletteDefinition();

    public ColorPaletteDefinition() {
        super(2);
    }

    @Override // o.s.a.p_2
    public Object n(Object o1, Object o2) {
        a scope = (a) o1;
        r.a.c.k.a parameters = (r.a.c.k.a) o2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new FirebaseAnalyticsService();
    }
}
