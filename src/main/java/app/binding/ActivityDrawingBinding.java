/*
 * Declares the binding type for the drawing screen layout. It holds final references to the zoom
 * button, fragment container, root frame, palette list, progress bar and toolbar pager, and leaves
 * setViewModel to a subclass such as DrawingBinding. inflate builds the layout through
 * ViewDataBinding and casts the result to this type.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.ui.BrushViewModel;

public abstract class ActivityDrawingBinding extends ViewDataBinding {
  public static final int NONE = 0;

  /**
   * Read by the subclass on each bind and on each zoom button click; null until setViewModel is
   * called.
   */
  protected BrushViewModel viewModel;

  public final ImageButton zoomButton;

  public final FragmentContainerView drawingFragment;

  public final FrameLayout container;

  public final RecyclerView palette;

  public final LinearProgressIndicator progressBar;

  public final ViewPager2 toolbar;

  public ActivityDrawingBinding(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final ImageButton zoomButton,
      final FragmentContainerView drawingFragment,
      final FrameLayout container,
      final RecyclerView palette,
      final LinearProgressIndicator progressBar,
      final ViewPager2 toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zoomButton = zoomButton;
    this.drawingFragment = drawingFragment;
    this.container = container;
    this.palette = palette;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(final BrushViewModel viewModel);

  public static ActivityDrawingBinding inflate(final android.view.LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the returned root view
    // itself.
    return (ActivityDrawingBinding) inflateInternal(inflater, ru.zendetra.risovalka.R.layout.activity_drawing, null, false, null);
  }
}
