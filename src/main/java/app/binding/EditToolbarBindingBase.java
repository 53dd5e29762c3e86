/*
 * Abstract binding for the fragment_toolbar_misc layout: it holds five ImageButtons, the
 * LinearLayout root and the BrushViewModel they act on, and EditToolbarBinding and
 * ViewToolbarBinding implement setToolState.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.BrushViewModel;

public abstract class EditToolbarBindingBase extends ViewDataBinding  {
    public EditToolbarBindingBase(Object _bindingComponent, View _root,
        int button_3, ImageButton button1, ImageButton button2, ImageButton button3,
        ImageButton button4, ImageButton button5, LinearLayout rootLayout
    ) {
        // The int goes to ViewDataBinding as the count of observed local fields; both subclasses
        // pass 1, for their isSaving LiveData.
        super(_bindingComponent, _root, button_3);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.rootLayout = rootLayout;
    }
    public final ImageButton button1;
    public final ImageButton button2;
    public final ImageButton button3;
    public final ImageButton button4;
    public final ImageButton button5;
    public final LinearLayout rootLayout;
    
    public static final int STATE_NONE = 0;

    /**
     * Click handling and executeBindings read this field; setToolState writes it and also flags a
     * rebind, which a direct assignment would skip.
     */
    public BrushViewModel toolState;

    public abstract void setToolState(BrushViewModel toolState);

    public static EditToolbarBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        return (EditToolbarBindingBase) inflateInternal(inflater, ru.zendetra.risovalka.R.layout.fragment_toolbar_misc, parent, attach, null);
    }
}
