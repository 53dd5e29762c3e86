package app.module;

import app.ads.VibrationServiceImpl;

import kotlin.jvm.internal.Intrinsics;

import o.s.a.p_2;

import r.a.c.n.a;

/**
 * Factory building VibrationServiceImpl from a value l.b.b.d.a.e takes from the scope; the parameters
 * go unused.
 */
public final class GalleryRepositoryDefinition extends o.s.b.h_2 implements p_2 {
    public static final GalleryRepositoryDefinition INSTANCE = new GalleryRepositoryDefinition();

    public GalleryRepositoryDefinition() {
        super(2);
    }

    @Override // o.s.a.p_2
    public Object n(Object o1, Object o2) {
        a scope = (a) o1;
        r.a.c.k.a parameters = (r.a.c.k.a) o2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Construction depends on the scope being able to provide that value at call time.
        return new VibrationServiceImpl(l.b.b.d.a.e(scope));
    }
}
