/*
 * Labels the size slider with the brush size instead of the raw position, using the same table as
 * the brush dialog.
 */
package app.ui;

import com.google.android.material.slider.LabelFormatter;

import kotlin.collections.MapsKt;

public final class SizeLabelFormatter
	implements LabelFormatter
{
	public static final SizeLabelFormatter INSTANCE = new SizeLabelFormatter();

	@Override
	public final String getFormattedValue(final float value)
	{
		// The size is truncated to int, so position 3 shows 5, and a position missing from the
		// table shows 0.
		return String.valueOf((int) (BrushViewModel.sizeBySliderValue.containsKey(value)
			? ((Number) MapsKt.getValue(BrushViewModel.sizeBySliderValue, value)).floatValue() : 0f));
	}
}
