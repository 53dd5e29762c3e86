/*
 * Binds a BrushViewModel to the drawing screen's views and posts a ResetZoomEvent when the zoom
 * button is clicked. The zoom button's visibility follows isLoading, its icon follows opacity, and
 * the progress bar's visibility follows isFloodFillEnabled. Setting the view model, or a change in
 * one of its three LiveData values, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock. It re-reads and re-applies only
 * the values whose own bit is set, or the view-model bit 0x8, or the full-rebind bit 0x10. The
 * LiveData slots 0, 1 and 2 registered in executeBindings are the same ids onFieldChange switches
 * on, so the two must stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.gallery.listener.ItemClickListener;
import app.ui.BrushViewModel;
import app.ui.ResetZoomEvent;

import ru.zendetra.risovalka.R;

public class DrawingBinding2 extends ActivityDrawingBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Maps layout ids of views that carry no binding tag to their slot in the array filled by
     * mapBindings. Slots 0 to 2 are taken by tagged views, so these start at 3 and the array needs
     * 6 entries.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.drawing_fragment, 3);
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.palette, 5);
    }

    /**
     * Created once in the constructor with this binding as its callback, so zoom button clicks end
     * up in onItemClick.
     */
    public final View.OnClickListener clickListener;

    // dirty flags: 0x1 isLoading(), 0x2 isFloodFillEnabled(), 0x4 opacity, 0x8 viewModel, 0x10 full rebind
    public long dirtyFlags = -1;

    public DrawingBinding2(DataBindingComponent bindingComponent, View view) {
        // Six slots: indices 0 to 2 hold tagged views found by mapBindings, and 3 to 5 come from
        // viewIds. The private constructor then casts each slot to its view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private DrawingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per LiveData slot used by
        // executeBindings and onFieldChange. Slot 1 becomes the zoom button, 2 the progress
        // indicator and 0 the root container.
        super(bindingComponent, root, 3
                , (ImageButton) bindings[1]
                , (FragmentContainerView) bindings[3]
                , (FrameLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (LinearProgressIndicator) bindings[2]
                , (ViewPager2) bindings[4]
        );
        // Clears the binding tags that mapBindings used to locate these three views, once they are
        // held as fields.
        this.zoomButton.setTag(null);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        // Lets the binding be found again later from its root view.
        root.setTag(R.id.dataBinding, this);
        clickListener = new ItemClickListener(this, 1);
        // Replaces the initial -1 with only the full-rebind bit, so the first executeBindings
        // reads every value and attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is isLoading, 1 is
        // isFloodFillEnabled and 2 is opacity. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 1: {
                return onChangeViewModelIsFloodFillEnabled((MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelOpacity((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId) {
        // Only fieldId 0 marks the isLoading bit. Returning true makes the base class schedule a
        // rebind, while false leaves the views alone.
        if (fieldId == 0) {
        synchronized (this) { dirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFloodFillEnabled(MutableLiveData ViewModelIsFloodFillEnabled, int fieldId) {
        // Same rule as isLoading, but for bit 0x2, which selects the progress bar block in
        // executeBindings.
        if (fieldId == 0) {
        synchronized (this) { dirtyFlags |= 0x2L; }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOpacity(MutableLiveData ViewModelOpacity, int fieldId) {
        // Same rule again for bit 0x4, which selects the zoom icon block in executeBindings.
        if (fieldId == 0) {
        synchronized (this) { dirtyFlags |= 0x4L; }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-rebind bit left by invalidateAll, means the views still
        // need updating.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already makes every block in
            // executeBindings run.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(BrushViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this){
            // Bit 0x8 is part of all three masks in executeBindings, so a new view model re-reads
            // every LiveData and moves each observer over to it.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * Ignores position and view. With no view model set, the click does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel
		BrushViewModel viewModel_ = viewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = (viewModel_) != (null);
        if (ViewModelJavaLangObjectNull) {
            // viewModel.repository.post(reset_zoom)
            viewModel_.repository.post(new ResetZoomEvent());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives while the views are
        // being updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
		BrushViewModel viewModel_ = viewModel;
        // viewModel.isLoading()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        // viewModel.isFloodFillEnabled()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFloodFillEnabled = null;
        // viewModel.isFloodFillEnabled().getValue()
        java.lang.Boolean viewModelIsFloodFillEnabledGet = null;
        // viewModel.opacity
        androidx.lifecycle.LiveData<java.lang.Float> viewModelOpacity = null;
        // viewModel.isLoading().getValue()
        java.lang.Boolean viewModelIsLoadingGet = null;
        // viewModel.opacity.getValue()
        java.lang.Float viewModelOpacityGet = null;
        // Visibility for the zoom button, taken from isLoading. The similar value below, for the
        // progress bar, is taken from isFloodFillEnabled.
        int viewVisibleInvisible = 0;
        // viewModel.opacity.getValue() > 1f
        boolean viewModelOpacityGetViewModelOpacityFloatFloat = false;
        int viewVisibleViewInvisible = 0;
        android.graphics.drawable.Drawable zoomButtonDrawable = null;
        boolean viewModelIsLoadingGetBooleanTrueBooleanFalse;
        boolean viewModelIsFloodFillEnabledGetBooleanTrueBooleanFalse;

        // Mask 0x19 is 0x10 | 0x8 | 0x1, meaning a full rebind, a new view model or an isLoading
        // change.
        if ((dirtyFlags & 0x19L) != 0) {


            if (viewModel_ != null) {
                // read viewModel.isLoading()
                viewModelIsLoading = viewModel_.isLoading();
            }
            // Points observer slot 0 at the current LiveData. When there is no view model this
            // passes null, which drops the old observer.
            updateLiveDataRegistration(0, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                // read viewModel.isLoading().getValue()
                viewModelIsLoadingGet = viewModelIsLoading.getValue();
            }
        // safeUnbox turns a null Boolean into false, so a missing view model or an unset value
        // leaves the zoom button INVISIBLE.
        viewModelIsLoadingGetBooleanTrueBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
        if((dirtyFlags & 0x19L) != 0) {
        if(viewModelIsLoadingGetBooleanTrueBooleanFalse) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
        }


            // read viewModel.isLoading().getValue() ? View.VISIBLE : View.INVISIBLE
            viewVisibleInvisible = ((viewModelIsLoadingGetBooleanTrueBooleanFalse) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Mask 0x1a is 0x10 | 0x8 | 0x2. Here isFloodFillEnabled decides the progress bar's
        // visibility, with true giving VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {


            if (viewModel_ != null) {
                // read viewModel.isFloodFillEnabled()
                viewModelIsFloodFillEnabled = viewModel_.isFloodFillEnabled();
            }
            updateLiveDataRegistration(1, viewModelIsFloodFillEnabled);


            if (viewModelIsFloodFillEnabled != null) {
                // read viewModel.isFloodFillEnabled().getValue()
                viewModelIsFloodFillEnabledGet = viewModelIsFloodFillEnabled.getValue();
            }
        viewModelIsFloodFillEnabledGetBooleanTrueBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsFloodFillEnabledGet);
        if((dirtyFlags & 0x1aL) != 0) {
        if(viewModelIsFloodFillEnabledGetBooleanTrueBooleanFalse) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
        }


            // read viewModel.isFloodFillEnabled().getValue() ? View.VISIBLE : View.INVISIBLE
            viewVisibleViewInvisible = ((viewModelIsFloodFillEnabledGetBooleanTrueBooleanFalse) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Mask 0x1c is 0x10 | 0x8 | 0x4, covering opacity changes on top of a full rebind or a new
        // view model.
        if ((dirtyFlags & 0x1cL) != 0) {


            if (viewModel_ != null) {
                // read viewModel.getOpacity()
                viewModelOpacity = viewModel_.getOpacity();
            }
            updateLiveDataRegistration(2, viewModelOpacity);


            if (viewModelOpacity != null) {
                // read viewModel.opacity.getValue()
                viewModelOpacityGet = viewModelOpacity.getValue();
            }
        // An opacity of 1.5 gives true and the zoom-out drawable. Exactly 1f, or a null value
        // unboxed to 0f, gives the zoom-in drawable.
        viewModelOpacityGetViewModelOpacityFloatFloat = ViewDataBinding.safeUnbox(viewModelOpacityGet) > 1f;
        if((dirtyFlags & 0x1cL) != 0) {
        if(viewModelOpacityGetViewModelOpacityFloatFloat) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
        }


            // read (viewModel.opacity.getValue() > 1f) ? @drawable/button_zoom_out : @drawable/button_zoom_in
            zoomButtonDrawable = ((viewModelOpacityGetViewModelOpacityFloatFloat) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(zoomButton.getContext(), R.drawable.button_zoom_out)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(zoomButton.getContext(), R.drawable.button_zoom_in)));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full rebind, because clickListener is the same object for the
            // life of the binding.
            this.zoomButton.setOnClickListener(clickListener);
        }
        // Each view write uses the same mask as the block that computed its value, so a view is
        // touched only when its source may have changed.
        if ((dirtyFlags & 0x19L) != 0) {
            this.zoomButton.setVisibility(viewVisibleInvisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.zoomButton.setImageDrawable(zoomButtonDrawable);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.progressBar.setVisibility(viewVisibleViewInvisible);
        }
    }
}
