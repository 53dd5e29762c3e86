/*
 * Binds BrushViewModel LiveData to the drawing screen's views: isLoading drives zoomButton's
 * visibility, isFloodFillEnabled drives progressBar's visibility, and opacity picks zoomButton's
 * icon. invalidateAll, setViewModel and the onFieldChange handlers record changes as bits in
 * dirtyFlags. requestRebind later runs executeBindings, which takes and clears the bits and
 * updates only the views whose mask matches. Each LiveData is registered under a local field id,
 * so its notifications come back through onFieldChange and set the matching bit. Clicks on
 * zoomButton return through onItemClick.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.zendetra.risovalka.R;

import app.ui.BrushViewModel;
import app.ui.ResetZoomEvent;
import app.gallery.listener.ItemClickListener;

public class DrawingBinding extends ActivityDrawingBinding implements ItemClickListener.ItemClickCallback {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Attached to zoomButton during a full rebind; it is built with this binding as its callback, so
   * clicks reach onItemClick.
   */
  public final View.OnClickListener clickListener;

  /**
   * Bits: 0x1 loading changed, 0x2 flood fill changed, 0x4 opacity changed, 0x8 new view model,
   * 0x10 full rebind. Starting at -1 makes hasPendingBindings report true before the constructor's
   * invalidateAll runs.
   */
  public long dirtyFlags = -1L;

  static {
    // Slots in the array returned by ViewDataBinding.mapBindings; slots 0 to 2 are tagged views, 3 to 5 use
    // the ids given here.
    viewIdMap.put(R.id.drawing_fragment, 3);
    viewIdMap.put(R.id.toolbar, 4);
    viewIdMap.put(R.id.palette, 5);
  }

  public DrawingBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  // Receives the views looked up once by the public constructor
  private DrawingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The count of 3 reserves the local field ids 0 to 2 used for the three LiveData
    // registrations.
    super(bindingComponent, root, 3
        , (ImageButton) bindings[1]
        , (FragmentContainerView) bindings[3]
        , (FrameLayout) bindings[0]
        , (RecyclerView) bindings[5]
        , (LinearProgressIndicator) bindings[2]
        , (ViewPager2) bindings[4]);
    // Clears the layout tags that were used to find these views, then tags root so the binding can
    // be looked up from its view.
    this.zoomButton.setTag(null);
    this.container.setTag(null);
    this.progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.clickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask in executeBindings, so the first bind updates all views.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Cases must match the ids passed to updateLiveDataRegistration in executeBindings: 0 loading, 1 flood fill, 2 opacity.
            return onChangeViewModelIsLoading((MutableLiveData)object, fieldId);
        case 1 :
            return onChangeViewModelIsFloodFillEnabled((MutableLiveData)object, fieldId);
        case 2 :
            return onChangeViewModelOpacity((MutableLiveData)object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a change of the LiveData value itself, marks the view dirty; any other id is
   * reported as unhandled.
   */
  private boolean onChangeViewModelIsLoading(MutableLiveData viewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsFloodFillEnabled(MutableLiveData viewModelIsFloodFillEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOpacity(MutableLiveData viewModelOpacity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock means a change arriving during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    BrushViewModel viewModel = this.viewModel;
    int zoomButtonVisibility = 0;
    int progressBarVisibility;
    Drawable zoomButtonDrawable;

    if ((dirtyFlags & 0x1fL) != 0) {
      progressBarVisibility = View.INVISIBLE;

      // 0x19 covers loading changed, new view model or full rebind. After setViewModel, for
      // example, 0x8 matches all three masks, so every LiveData is re-read and re-registered on
      // the new model.
      if ((dirtyFlags & 0x19L) != 0) {
        LiveData viewModelIsLoading = viewModel != null ? viewModel.isLoading() : null;
        // With a null view model this registers null, so field 0 stops observing; safeUnbox then
        // gives false and zoomButton becomes INVISIBLE.
        updateLiveDataRegistration(0, viewModelIsLoading);
        boolean loading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
        dirtyFlags |= loading ? 0x100L : 0x80L;
        zoomButtonVisibility = loading ? View.VISIBLE : View.INVISIBLE;
      }

      if ((dirtyFlags & 0x1aL) != 0) {
        LiveData viewModelIsFloodFillEnabled = viewModel != null ? viewModel.isFloodFillEnabled() : null;
        updateLiveDataRegistration(1, viewModelIsFloodFillEnabled);
        boolean floodFillEnabled = ViewDataBinding.safeUnbox(viewModelIsFloodFillEnabled != null ? (Boolean) viewModelIsFloodFillEnabled.getValue() : null);
        dirtyFlags |= floodFillEnabled ? 0x400L : 0x200L;
        // progressBar becomes VISIBLE only when flood fill is enabled; otherwise the INVISIBLE set
        // above is kept.
        if (floodFillEnabled) {
          progressBarVisibility = View.VISIBLE;
        }
      } else {
        progressBarVisibility = View.VISIBLE;
      }

      if ((dirtyFlags & 0x1cL) != 0) {
        LiveData viewModelOpacity = viewModel != null ? viewModel.getOpacity() : null;
        updateLiveDataRegistration(2, viewModelOpacity);
        // Opacity above 1 shows the zoom out icon, otherwise the zoom in icon; a null value uses
        // ViewDataBinding.safeUnbox's result.
        boolean opacityAboveOne = ViewDataBinding.safeUnbox(viewModelOpacity != null ? (Float) viewModelOpacity.getValue() : null) > 1.0F;
        dirtyFlags |= opacityAboveOne ? 0x40L : 0x20L;
        zoomButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(zoomButton.getContext(),
            opacityAboveOne ? R.drawable.button_zoom_out : R.drawable.button_zoom_in);
      } else {
        zoomButtonDrawable = null;
      }
    } else {
      progressBarVisibility = View.VISIBLE;
      zoomButtonDrawable = null;
    }

    // Only a full rebind attaches the listener; later partial rebinds leave it in place.
    if ((dirtyFlags & 0x10L) != 0) {
      zoomButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      zoomButton.setVisibility(zoomButtonVisibility);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      zoomButton.setImageDrawable(zoomButtonDrawable);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      progressBar.setVisibility(progressBarVisibility);
    }
  }

  @Override
  public final void onItemClick(final int callbackArg_0, final View callbackArg_1) {
    BrushViewModel viewModel = this.viewModel;
    // A click while no view model is set does nothing.
    if (viewModel != null) {
      viewModel.repository.l(new ResetZoomEvent());
    }
  }

  @Override
  public void setViewModel(final BrushViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Setting 0x8 makes the next executeBindings read all three LiveData from the new model.
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }
}
