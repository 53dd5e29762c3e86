// Adapter: obfuscated name of androidx.lifecycle.Observer (d = onChanged).
package j.r;

import androidx.lifecycle.Observer;

public interface s<T> extends Observer<T> {
    void d(T value);

    @Override
    default void onChanged(T value) {
        d(value);
    }
}
