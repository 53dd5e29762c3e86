/*
 * Factory whose d() returns a new MutableLiveData with no value; BrushViewModel uses it for its
 * list of DrawState entries.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class BrushListLiveDataLambda extends o.s.b.h_2 implements o.s.a.a {
    public static final BrushListLiveDataLambda INSTANCE = new BrushListLiveDataLambda();

    public BrushListLiveDataLambda() {
        super(0);
    }

    @Override
    public Object d() {
        return new MutableLiveData();
    }
}
