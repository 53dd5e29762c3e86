/*
 * Builds a new ToastServiceImpl on each call of n from what l.b.b.d.a.e returns for the scope;
 * neither argument is stored, so the shared INSTANCE keeps no state between calls.
 */
package app.module;

import app.ads.ToastServiceImpl;

import kotlin.jvm.internal.Intrinsics;

import o.s.a.p_2;

import r.a.c.n.a;

public final class FileStorageDefinition extends o.s.b.h_2 implements p_2 {
    public static final FileStorageDefinition INSTANCE = new FileStorageDefinition();

    public FileStorageDefinition() {
        super(2);
    }

    @Override // o.s.a.p_2
    public Object n(Object o1, Object o2) {
        a scope = (a) o1;
        r.a.c.k.a parameters = (r.a.c.k.a) o2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new ToastServiceImpl(l.b.b.d.a.e(scope));
    }
}
