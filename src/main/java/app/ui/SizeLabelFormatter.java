package app.ui;

/**
 * Shows the mapped brush size as the slider label instead of the raw position.
 */
public final class SizeLabelFormatter
	implements l.b.b.d.y.d_2
{
	public static final SizeLabelFormatter INSTANCE = new SizeLabelFormatter();

	@Override
	public final String a(final float value)
	{
		// Truncates to int, so a size of 7.0 shows "7"; an unmapped position shows "0".
		return String.valueOf((int) (BrushViewModel.sizeBySliderValue.containsKey(value)
			? ((Number) o.p.d_2.h(BrushViewModel.sizeBySliderValue, value)).floatValue() : 0f));
	}
}
