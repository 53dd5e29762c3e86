/*
 * Factory whose d() returns a new MutableLiveData with no value; BrushViewModel uses it for the
 * color string.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class PlainLiveDataLambda extends o.s.b.h_2 implements o.s.a.a {
    public static final PlainLiveDataLambda INSTANCE = new PlainLiveDataLambda();

    public PlainLiveDataLambda() {
        super(0);
    }

    @Override
    public Object d() {
        return new MutableLiveData();
    }
}
