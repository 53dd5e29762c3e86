// Stand-in for Google User Messaging Platform consent internals (not served here): consent state in SharedPreferences, no form.
package l.b.b.c.e.d;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

/** Form loader: b = the form source from the last request (none here), a = the form builder. */
public final class y {
    public final AtomicReference<b0> b = new AtomicReference<>();
    public final Provider<Builder> a;

    y(Context context) {
        a = () -> new Builder((Application) context);
    }

    public interface Provider<T> {
        T a();
    }

    public static final class Builder {
        private final Application application;
        private b0 source;

        Builder(Application application) {
            this.application = application;
        }

        public Builder b(b0 source) {
            this.source = source;
            return this;
        }

        public Component a() {
            return new Component(application, source);
        }
    }

    public static final class Component {
        public final Provider<s> c;

        Component(Application application, b0 source) {
            c = () -> new s(application, source);
        }
    }
}
