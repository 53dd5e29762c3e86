// Adapter: obfuscated name of kotlin.ranges.IntRange (start, endInclusive), hands on to the real range.
package o.u;

public final class c {
    public final kotlin.ranges.IntRange range;

    public c(int start, int endInclusive) {
        this.range = new kotlin.ranges.IntRange(start, endInclusive);
    }
}
