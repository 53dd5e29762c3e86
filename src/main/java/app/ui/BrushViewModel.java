/*
 * Holds the drawing screen's UI state as MutableLiveData fields and forwards main actions onto an
 * EventBus. Each field is built from a factory instance whose d() creates the holder, and each
 * getter casts the field's getValue() result to a typed MutableLiveData. The static slider table
 * turns the size slider's nine positions into brush sizes; both the brush dialog and the slider's
 * label formatter read it. Starting values are BRUSH for the tool, DISABLED for the glow state, 10
 * for the size, and false for the glow, eraser, flood fill and saving flags. The rest start empty.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.fill.DrawState;
import app.settings.EventBus;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BrushViewModel extends ViewModel
{
	// slider position -> brush size
	public static final Map<Float, Float> sizeBySliderValue;

	static
	{
		// There are nine positions, 1 through 9, with sizes growing from 2 to 50. Keys are whole
		// floats, so a fractional slider value matches no key.
		final Pair[] pairs = {new Pair<>(1f, 2f), new Pair<>(2f, 3f),
			new Pair<>(3f, 5f), new Pair<>(4f, 7f), new Pair<>(5f, 10f), new Pair<>(6f, 15f), new Pair<>(7f, 20f),
			new Pair<>(8f, 30f), new Pair<>(9f, 50f)};
		// LinkedHashMap keeps insertion order, so iteration yields positions 1 to 9 in order, and
		// the capacity is sized for nine entries.
		final Map<Float, Float> map = new LinkedHashMap<>(MapsKt.mapCapacity(9));
		for(final Pair pair : pairs) {
			map.put((Float) pair.getFirst(), (Float) pair.getSecond());
		}
		sizeBySliderValue = map;
	}

	/**
	 * The companion has no members, and its marker parameter is unused.
	 */
	public static final Companion Companion = new Companion(null);
	/**
	 * performNew posts its ActionEvents to this bus.
	 */
	public final EventBus repository = new EventBus();
	private final o.d_2 tool = l.b.b.d.a.B0(ToolLiveDataLambda.INSTANCE);
	private final o.d_2 glowState = l.b.b.d.a.B0(ShapeStateLiveDataLambda.INSTANCE);
	private final o.d_2 opacity = l.b.b.d.a.B0(FloatLiveDataLambda.OPACITY);
	/**
	 * Starts at 10, which is the size for slider position 5.
	 */
	private final o.d_2 brushSize = l.b.b.d.a.B0(FloatLiveDataLambda.BRUSH_SIZE);
	private final o.d_2 glowEnabled = l.b.b.d.a.B0(FlagLiveDataLambda.instance2);
	private final o.d_2 eraserEnabled = l.b.b.d.a.B0(FlagLiveDataLambda.instance3);
	private final o.d_2 floodFillEnabled = l.b.b.d.a.B0(FlagLiveDataLambda.instance4);
	private final o.d_2 stamp = l.b.b.d.a.B0(BitmapLiveDataLambda.STAMP);
	private final o.d_2 preview = l.b.b.d.a.B0(BitmapLiveDataLambda.PREVIEW);
	private final o.d_2 brushes = l.b.b.d.a.B0(BrushListLiveDataLambda.INSTANCE);
	private final o.d_2 color = l.b.b.d.a.B0(PlainLiveDataLambda.INSTANCE);
	private final o.d_2 historySize = l.b.b.d.a.B0(IntLiveDataLambda.INSTANCE);
	private final o.d_2 canUndo = l.b.b.d.a.B0(FlagLiveDataLambda.instance1);
	private final o.d_2 canRedo = l.b.b.d.a.B0(FlagLiveDataLambda.instance0);
	private final o.d_2 loading = l.b.b.d.a.B0(FlagLiveDataLambda.instance6);
	private final o.d_2 saving = l.b.b.d.a.B0(FlagLiveDataLambda.instance5);

	public final MutableLiveData<String> getColor()
	{
		return (MutableLiveData<String>) color.getValue();
	}

	/**
	 * Wraps the action in an ActionEvent and posts it to the repository bus; no LiveData field of
	 * this model changes.
	 */
	public final void performNew(final MainAction action)
	{
		repository.post(new ActionEvent(action));
	}

	public final MutableLiveData<ToolType> getTool()
	{
		return (MutableLiveData<ToolType>) tool.getValue();
	}

	/**
	 * The brush dialog sets DEFAULT when glow is turned on and DISABLED when it is turned off.
	 */
	public final MutableLiveData<ButtonMode> getGlowState()
	{
		return (MutableLiveData<ButtonMode>) glowState.getValue();
	}

	/**
	 * The brush dialog sets this when the size slider is released. A slider position missing from
	 * the size table gives 0.
	 */
	public final MutableLiveData<Float> getBrushSize()
	{
		return (MutableLiveData<Float>) brushSize.getValue();
	}

	public final MutableLiveData<Integer> getHistorySize()
	{
		return (MutableLiveData<Integer>) historySize.getValue();
	}

	public final MutableLiveData<Boolean> getCanUndo()
	{
		return (MutableLiveData<Boolean>) canUndo.getValue();
	}

	public final MutableLiveData<Boolean> getCanRedo()
	{
		return (MutableLiveData<Boolean>) canRedo.getValue();
	}

	public final MutableLiveData<List<DrawState>> getBrushes()
	{
		return (MutableLiveData<List<DrawState>>) brushes.getValue();
	}

	public final MutableLiveData<Bitmap> getPreview()
	{
		return (MutableLiveData<Bitmap>) preview.getValue();
	}

	public final MutableLiveData<Bitmap> getStamp()
	{
		return (MutableLiveData<Bitmap>) stamp.getValue();
	}

	public final MutableLiveData<Float> getOpacity()
	{
		return (MutableLiveData<Float>) opacity.getValue();
	}

	public final MutableLiveData<Boolean> isGlowEnabled()
	{
		return (MutableLiveData<Boolean>) glowEnabled.getValue();
	}

	public final MutableLiveData<Boolean> isEraserEnabled()
	{
		return (MutableLiveData<Boolean>) eraserEnabled.getValue();
	}

	public final MutableLiveData<Boolean> isFloodFillEnabled()
	{
		return (MutableLiveData<Boolean>) floodFillEnabled.getValue();
	}

	public final MutableLiveData<Boolean> isSaving()
	{
		return (MutableLiveData<Boolean>) saving.getValue();
	}

	public final MutableLiveData<Boolean> isLoading()
	{
		return (MutableLiveData<Boolean>) loading.getValue();
	}

	public static final class Companion
	{
		public Companion(final DefaultConstructorMarker marker) {}
	}
}
