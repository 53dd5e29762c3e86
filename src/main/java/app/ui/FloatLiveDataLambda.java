/*
 * Supplies Float MutableLiveData holders. Kind 0, the brush size, starts at 10; kind 1, the
 * opacity, starts with no value. Other kinds throw.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class FloatLiveDataLambda
	extends o.s.b.h_2
	implements o.s.a.a
{
	public static final FloatLiveDataLambda OPACITY = new FloatLiveDataLambda(1);
	public static final FloatLiveDataLambda BRUSH_SIZE = new FloatLiveDataLambda(0);
	public final int kind;

	@Override
	public final Object d()
	{
		switch(kind) {
			case 0: {
				return new MutableLiveData<>(10f);
			}
			case 1: {
				return new MutableLiveData<>();
			}
			default: {
				throw null;
			}
		}
	}

	public FloatLiveDataLambda(final int kind)
	{
		super(0);
		this.kind = kind;
	}
}
