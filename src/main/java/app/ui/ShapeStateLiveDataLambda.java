/*
 * Factory for BrushViewModel's glow state holder. Each d() call returns a new MutableLiveData
 * starting at ButtonMode.DISABLED, so glow begins off.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class ShapeStateLiveDataLambda extends o.s.b.h_2 implements o.s.a.a {
    public static final ShapeStateLiveDataLambda INSTANCE = new ShapeStateLiveDataLambda();

    public ShapeStateLiveDataLambda() {
        super(0);
    }

    @Override
    public Object d() {
        return new MutableLiveData(ButtonMode.DISABLED);
    }
}
