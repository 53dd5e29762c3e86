/*
 * Factory whose d() returns a new MutableLiveData with no value; BrushViewModel uses it for the
 * history size.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class IntLiveDataLambda extends o.s.b.h_2 implements o.s.a.a {
    public static final IntLiveDataLambda INSTANCE = new IntLiveDataLambda();

    public IntLiveDataLambda() {
        super(0);
    }

    @Override
    public Object d() {
        return new MutableLiveData();
    }
}
