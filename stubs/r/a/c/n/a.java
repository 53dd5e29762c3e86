// Adapter: obfuscated name of org.koin.core.scope.Scope (a = get), wrapping the real Koin scope; nested: Koin container and registry.
package r.a.c.n;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.Koin;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class a {
    public final Scope scope;

    public a(Scope scope) {
        this.scope = scope;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(KClass<?> clazz, Qualifier qualifier, o.s.a.a<? extends DefinitionParameters> parameters) {
        Function0<DefinitionParameters> params = parameters == null ? null : parameters::d;
        return (T) scope.get((KClass<Object>) clazz, qualifier, params);
    }

    /** The Koin container: field a is its scope registry. */
    public static final class Container {
        public final Registry a;

        public Container(Koin koin) {
            this.a = new Registry(koin);
        }
    }

    /** The scope registry: a() is its root scope. */
    public static final class Registry {
        private final Koin koin;

        Registry(Koin koin) {
            this.koin = koin;
        }

        public r.a.c.n.a a() {
            return new r.a.c.n.a(koin.getScopeRegistry().getRootScope());
        }
    }
}
