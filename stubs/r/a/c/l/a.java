// Adapter: obfuscated name of org.koin.core.qualifier.Qualifier.
package r.a.c.l;

public interface a extends org.koin.core.qualifier.Qualifier {
}
