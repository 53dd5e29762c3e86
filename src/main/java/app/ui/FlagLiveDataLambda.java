/*
 * Supplies the Boolean MutableLiveData holders used by BrushViewModel, one instance per kind.
 * Kinds 2 to 5 start at false. Kinds 0, 1 and 6 start with no value, so their observers receive
 * nothing until a value is set.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class FlagLiveDataLambda
	extends o.s.b.h_2
	implements o.s.a.a
{
	public static final FlagLiveDataLambda instance5 = new FlagLiveDataLambda(5);
	public static final FlagLiveDataLambda instance4 = new FlagLiveDataLambda(4);
	public static final FlagLiveDataLambda instance3 = new FlagLiveDataLambda(3);
	public static final FlagLiveDataLambda instance2 = new FlagLiveDataLambda(2);
	public static final FlagLiveDataLambda instance6 = new FlagLiveDataLambda(6);
	public static final FlagLiveDataLambda instance1 = new FlagLiveDataLambda(1);
	public static final FlagLiveDataLambda instance0 = new FlagLiveDataLambda(0);
	public final int kind;

	@Override
	public final Object d()
	{
		// BrushViewModel maps the kinds to fields: 0 canRedo, 1 canUndo, 2 glow, 3 eraser, 4 flood
		// fill, 5 saving, 6 loading. Any other kind throws.
		switch(kind) {
			case 0: {
				return new MutableLiveData<>();
			}
			case 1: {
				return new MutableLiveData<>();
			}
			case 2: {
				return new MutableLiveData<>(false);
			}
			case 3: {
				return new MutableLiveData<>(false);
			}
			case 4: {
				return new MutableLiveData<>(false);
			}
			case 5: {
				return new MutableLiveData<>(false);
			}
			case 6: {
				return new MutableLiveData<>();
			}
			default: {
				throw null;
			}
		}
	}

	public FlagLiveDataLambda(final int kind)
	{
		super(0);
		this.kind = kind;
	}
}
