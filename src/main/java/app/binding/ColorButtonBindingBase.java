/*
 * Abstract data binding for a color list item: it holds the ColorButton view and the
 * ColorSelection shown in it, and inflates list_item_color; subclasses apply the item in
 * setColorItem.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.ColorButtonAdapter.ColorSelection;

import ru.zendetra.risovalka.components.ColorButton;

public abstract class ColorButtonBindingBase extends ViewDataBinding  {
    /**
     * The int goes to ViewDataBinding as the number of observed local fields; the palette bindings
     * pass 0 because they observe nothing.
     */
    public ColorButtonBindingBase(Object _bindingComponent, View _root,
        int colorButton_1, ColorButton colorButton
    ) {
        super(_bindingComponent, _root, colorButton_1);
        this.colorButton = colorButton;
    }
    public final ColorButton colorButton;
    
    public static final int STATE_NONE = 0;

    public ColorSelection colorItem;

    public abstract void setColorItem(ColorSelection colorItem);

    public static ColorButtonBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // A null binding component is passed, and the result is cast to this base type.
        return (ColorButtonBindingBase) inflateInternal(inflater, ru.zendetra.risovalka.R.layout.list_item_color, parent, attach, null);
    }
}
