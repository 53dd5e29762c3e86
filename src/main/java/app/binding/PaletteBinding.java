/*
 * Abstract binding for the brush palette layout. It exposes the size slider and four tool buttons,
 * plus two bindable models: a DrawingViewModel for the palette and a BrushViewModel. Subclasses
 * implement both setters, and inflate builds the view tree from R.layout.fragment_brush.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.slider.Slider;

import app.ui.BrushViewModel;
import app.ui.DrawingViewModel;

public abstract class PaletteBinding extends ViewDataBinding {
    
    @NonNull
    public final Slider sizeSlider;
    @NonNull
    public final ImageButton firstButton;
    @NonNull
    public final ImageButton secondButton;
    @NonNull
    public final ImageButton thirdButton;
    @NonNull
    public final ImageButton fourthButton;
    
    @Bindable
    public DrawingViewModel mPaletteModel;
    @Bindable
    public BrushViewModel mViewModel;
    
    public PaletteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlexboxLayout paletteLayout
        , Slider sizeSlider
        , ImageButton addButton
        , ImageButton brushButton
        , ImageButton discButton
        , ImageButton eraserButton
        , LinearLayout toolsLayout
    ) {
        // The flexbox palette layout and the tools layout are accepted but not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.sizeSlider = sizeSlider;
        // Buttons are kept by position: add, brush, disc and eraser become first to fourth, in
        // that order.
        this.firstButton = addButton;
        this.secondButton = brushButton;
        this.thirdButton = discButton;
        this.fourthButton = eraserButton;
    }
    public abstract void setPaletteModel(@Nullable DrawingViewModel PaletteModel);
    public abstract void setViewModel(@Nullable BrushViewModel ViewModel);

    public static PaletteBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller adds the returned root to its
        // hierarchy.
        return (PaletteBinding) inflateInternal(inflater, ru.zendetra.risovalka.R.layout.fragment_brush, null, false, null);
    }

    public static final int DEFAULT_VALUE = 0;
}
