/*
 * Declares the five toolbar buttons, their container and the two view-model fields that
 * ToolbarBinding reads during binding. It also declares the abstract setters that fill those
 * fields and an inflate helper for the toolbar layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.BrushViewModel;
import app.ui.ToolbarFragment;

public abstract class ToolbarBindingBase
extends ViewDataBinding {
    public static final int ZERO;
    /**
     * These fields are set by the abstract setters, which also mark the binding dirty. A direct
     * assignment to these public fields requests no rebind.
     */
    public ToolbarFragment.ToolIconViewModel mPanelViewModel;
    public BrushViewModel mEditorViewModel;
    public final ImageButton colorButton;
    public final ImageButton eraseButton;
    public final ImageButton selectButton;
    public final ImageButton moveButton;
    public final ImageButton shareButton;
    public final LinearLayout toolbarContainer;

    static {
        ZERO = 0;
    }

    public ToolbarBindingBase(Object bindingComponent, View view, int localFieldCount, ImageButton colorButton, ImageButton eraseButton, ImageButton selectButton, ImageButton moveButton, ImageButton shareButton, LinearLayout toolbarContainer) {
        super(bindingComponent, view, localFieldCount);
        this.colorButton = colorButton;
        this.eraseButton = eraseButton;
        this.selectButton = selectButton;
        this.moveButton = moveButton;
        this.shareButton = shareButton;
        this.toolbarContainer = toolbarContainer;
    }

    public abstract void setPanelViewModel(ToolbarFragment.ToolIconViewModel panelViewModel);

    public abstract void setEditorViewModel(BrushViewModel editorViewModel);

    /**
     * Inflates R.layout.fragment_toolbar into parent, attaching it only when attach is true, with
     * the default binding component, and casts the result to this type.
     */
    public static ToolbarBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        return (ToolbarBindingBase) inflateInternal(inflater, ru.zendetra.risovalka.R.layout.fragment_toolbar, parent, attach, null);
    }
}
