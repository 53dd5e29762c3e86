package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.ColorButtonAdapter.ColorSelection;

import ru.zendetra.risovalka.components.ColorButton;

/**
 * Base for bindings that show one ColorButton for a ColorSelection.
 */
public abstract class ColorButtonBindingBase extends ViewDataBinding  {
    public ColorButtonBindingBase(Object _bindingComponent, View _root,
        int colorButton_1, ColorButton colorButton
    ) {
        // The third argument is the number of observed LiveData slots; subclasses pass 0.
        super(_bindingComponent, _root, colorButton_1);
        this.colorButton = colorButton;
    }
    public final ColorButton colorButton;
    
    public static final int STATE_NONE = 0;

    /**
     * May be null; the button then gets a null colour and inactive state.
     */
    public ColorSelection colorItem;

    public abstract void setColorItem(ColorSelection colorItem);
}
