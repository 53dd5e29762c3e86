/*
 * Supplies MutableLiveData holders for bitmap fields. The kind passed at construction picks the
 * branch of d(), and both named instances yield a holder with no initial value.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class BitmapLiveDataLambda
	extends o.s.b.h_2
	implements o.s.a.a
{
	public static final BitmapLiveDataLambda STAMP = new BitmapLiveDataLambda(1);
	public static final BitmapLiveDataLambda PREVIEW = new BitmapLiveDataLambda(0);
	public final int kind;

	public BitmapLiveDataLambda(final int kind)
	{
		super(0);
		this.kind = kind;
	}

	@Override
	public final Object d()
	{
		switch(kind) {
			case 0: {
				return new MutableLiveData<>();
			}
			case 1: {
				return new MutableLiveData<>();
			}
			default: {
				throw null;
			}
		}
	}
}
