/*
 * Supplies a new MutableLiveData holding the brush drawable id on each call of d, the same icon
 * ToolbarFragment shows for tool ordinal 0.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import ru.zendetra.risovalka.R;

public final class ToolIconDefaultFactory extends o.s.b.h_2 implements o.s.a.a {
    public static final ToolIconDefaultFactory INSTANCE = new ToolIconDefaultFactory();

    public ToolIconDefaultFactory() {
        super(0);
    }

    @Override // o.s.a.a
    public Object d() {
        return new MutableLiveData<>(Integer.valueOf(R.drawable.button_brush));
    }
}
