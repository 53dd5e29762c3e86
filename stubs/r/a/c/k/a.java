// Adapter: obfuscated name of org.koin.core.parameter.DefinitionParameters, wrapping the parameters Koin passes to a definition.
package r.a.c.k;

import org.koin.core.parameter.DefinitionParameters;

public final class a {
    public final DefinitionParameters parameters;

    public a(DefinitionParameters parameters) {
        this.parameters = parameters;
    }
}
