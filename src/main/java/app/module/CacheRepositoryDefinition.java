/*
 * Builds a new PictureStorage on each call of n from what l.b.b.d.a.e returns for the scope
 * argument; the second argument is null-checked and otherwise unused.
 */
package app.module;

import app.image.PictureStorage;

import kotlin.jvm.internal.Intrinsics;

import o.s.a.p_2;

import r.a.c.n.a;

public final class CacheRepositoryDefinition extends o.s.b.h_2 implements p_2 {
    public static final CacheRepositoryDefinition INSTANCE = new CacheRepositoryDefinition();

    public CacheRepositoryDefinition() {
        super(2);
    }

    @Override // o.s.a.p_2
    public Object n(Object o1, Object o2) {
        a scope = (a) o1;
        r.a.c.k.a parameters = (r.a.c.k.a) o2;
        // Both checks throw before any construction, so a null scope never reaches l.b.b.d.a.e.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new PictureStorage(l.b.b.d.a.e(scope));
    }
}
