/*
 * Shows the brush palette dialog. It inflates the palette layout, binds a brush view model taken
 * from the activity's store and a drawing view model from the dialog's own store, and turns slider
 * releases and palette events into brush settings. Tool-selection events set the tool and close
 * the dialog, while glow events toggle the glow state and leave the dialog open. Each handled
 * action calls touch() on the VibrationService before or after applying its change.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.ads.VibrationService;
import app.binding.PaletteBinding;
import app.settings.BaseSettingsEntry;

import com.google.android.material.slider.Slider;

import kotlin.collections.MapsKt;

import ru.zendetra.risovalka.R;

public final class BrushDialogFragment extends DialogFragment
{
	static
	{
		TAG = BrushDialogFragment.class.getSimpleName();
	}

	public static final String TAG;
	public final o.d_2 brushViewModel;
	public final o.d_2 toolViewModel;
	public final o.d_2 prefs;

	public BrushDialogFragment()
	{
		// the brush view model is shared with the activity, the tool view model belongs to this dialog
		final o.s.a.a<r.a.b.a.a> owner = () -> new r.a.b.a.a(getViewModelStore(), this);
		final o.s.a.a<r.a.b.a.a> activityOwner = () -> {
			final ComponentActivity activity = requireActivity();
			return new r.a.b.a.a(activity.getViewModelStore(), requireActivity());
		};
		brushViewModel = l.b.b.d.a.A0(o.e.NONE, () -> l.b.b.d.a.d0(this, null, null, activityOwner, o.s.b.j_2.a(BrushViewModel.class), null));
		toolViewModel = l.b.b.d.a.A0(o.e.NONE, () -> l.b.b.d.a.d0(this, null, null, owner, o.s.b.j_2.a(DrawingViewModel.class), null));
		prefs = l.b.b.d.a.A0(o.e.SYNCHRONIZED, () -> l.b.b.d.a.a0(this).a.a().a(o.s.b.j_2.a(VibrationService.class), null, null));
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState)
	{
		// The dialog uses the MainDialog theme, and the palette binding's root is its whole
		// content.
		final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.MainDialog);
		final PaletteBinding binding = PaletteBinding.inflate(LayoutInflater.from(getContext()));
		// The binding gets both view models so the layout's expressions can read state and send
		// events through them.
		binding.setViewModel((BrushViewModel) brushViewModel.getValue());
		binding.setPaletteModel((DrawingViewModel) toolViewModel.getValue());
		binding.sizeSlider.setLabelFormatter(SizeLabelFormatter.INSTANCE);
		// Brush size is written when a touch ends, not on each drag step, so observers of the
		// brush size see one value per gesture.
		binding.sizeSlider.addOnSliderTouchListener(new Slider.OnSliderTouchListener()
		{
			@Override
			public void onStopTrackingTouch(final Slider slider)
			{
				getPrefs(BrushDialogFragment.this).touch();
				// Slider positions map to sizes through sizeBySliderValue; a position not in the map sets
				// size 0, e.g. 4 gives 7 and 4.5 gives 0.
				getBrushViewModel(BrushDialogFragment.this).getBrushSize().setValue(BrushViewModel.sizeBySliderValue.containsKey(slider.getValue())
					? ((Number) MapsKt.getValue(BrushViewModel.sizeBySliderValue, slider.getValue())).floatValue() : 0f);
			}

			// Required by the listener interface; nothing happens when dragging starts.
			@Override
			public void onStartTrackingTouch(final Slider slider)
			{
			}
		});
		((DrawingViewModel) toolViewModel.getValue()).getEvents().observe(this, new Observer<BaseSettingsEntry>()
		{
			@Override
			public void onChanged(final BaseSettingsEntry event)
			{
				// Each of the three tool events picks its ToolType, then calls touch() and closes
				// the dialog. For example, an EraserEvent sets ERASER and dismisses. Events of any
				// other type than these and GlowEffectEvent are ignored.
				if(event instanceof BrushEvent || event instanceof EraserEvent || event instanceof FloodFillEvent) {
					if(event instanceof BrushEvent) {
						getBrushViewModel(BrushDialogFragment.this).getTool().setValue(ToolType.BRUSH);
					}
					else if(event instanceof EraserEvent) {
						getBrushViewModel(BrushDialogFragment.this).getTool().setValue(ToolType.ERASER);
					}
					else if(event instanceof FloodFillEvent) {
						getBrushViewModel(BrushDialogFragment.this).getTool().setValue(ToolType.FLOOD_FILL);
					}
					getPrefs(BrushDialogFragment.this).touch();
					dismiss();
				}
				else if(event instanceof GlowEffectEvent) {
					getPrefs(BrushDialogFragment.this).touch();
					getBrushViewModel(BrushDialogFragment.this).getGlowState().setValue(((GlowEffectEvent) event).enabled ? ButtonMode.DEFAULT : ButtonMode.DISABLED);
					binding.fourthButton.setSelected(((GlowEffectEvent) event).enabled);
				}
			}
		});
		builder.setView(binding.getRoot());
		final AlertDialog dialog = builder.create();
		return dialog;
	}

	@Override
	public void onCancel(final DialogInterface dialog)
	{
		// Cancelling the dialog is turned into an explicit dismiss().
		dismiss();
	}

	/**
	 * The anonymous listeners above use these static accessors to read the held view model and
	 * service from a fragment instance.
	 */
	public static final BrushViewModel getBrushViewModel(final BrushDialogFragment fragment)
	{
		return (BrushViewModel) fragment.brushViewModel.getValue();
	}

	public static final VibrationService getPrefs(final BrushDialogFragment fragment)
	{
		return (VibrationService) fragment.prefs.getValue();
	}
}
