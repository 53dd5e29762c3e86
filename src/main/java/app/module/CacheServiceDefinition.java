/*
 * Builds a new GalleryViewModel on each call of n, handing it the PictureRepository that scope.a
 * returns for that class when given null as its second and third arguments.
 */
package app.module;

import app.gallery.ui.GalleryViewModel;
import app.image.PictureRepository;

import kotlin.jvm.internal.Intrinsics;

import o.s.a.p_2;

import r.a.c.n.a;

public final class CacheServiceDefinition extends o.s.b.h_2 implements p_2 {
    public static final CacheServiceDefinition INSTANCE = new CacheServiceDefinition();

    public CacheServiceDefinition() {
        super(2);
    }

    @Override // o.s.a.p_2
    public Object n(Object o1, Object o2) {
        a scope = (a) o1;
        r.a.c.k.a parameters = (r.a.c.k.a) o2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The result of scope.a is cast to PictureRepository, so an object of another type fails
        // here with ClassCastException.
        return new GalleryViewModel((PictureRepository) scope.a(o.s.b.j_2.a(PictureRepository.class), null, null));
    }
}
