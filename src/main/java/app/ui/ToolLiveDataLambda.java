/*
 * Factory for BrushViewModel's tool holder. Each d() call returns a new MutableLiveData starting
 * at BRUSH, so the brush is preselected.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class ToolLiveDataLambda extends o.s.b.h_2 implements o.s.a.a {
    public static final ToolLiveDataLambda INSTANCE = new ToolLiveDataLambda();

    public ToolLiveDataLambda() {
        super(0);
    }

    @Override
    public Object d() {
        return new MutableLiveData(ToolType.BRUSH);
    }
}
