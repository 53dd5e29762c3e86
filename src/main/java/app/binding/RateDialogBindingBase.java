/*
 * Declares the three answer buttons of a rate dialog for its subclass, plus a view-model setter
 * the subclass must provide.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.BrushViewModel;

public abstract class RateDialogBindingBase
        extends ViewDataBinding {
    public static final int ZERO;
    public final MaterialButton laterButton;
    public final MaterialButton neverButton;
    public final MaterialButton rateButton;

    static {
        ZERO = 0;
    }

    /**
     * Passes the binding component, root view and observed-field count to ViewDataBinding and
     * keeps the later, never and rate buttons as fields.
     */
    public RateDialogBindingBase(Object bindingComponent, View view, int localFieldCount, MaterialButton laterButton, MaterialButton neverButton, MaterialButton rateButton, TextView messageView, TextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.laterButton = laterButton;
        this.neverButton = neverButton;
        this.rateButton = rateButton;
    }

    public abstract void setViewModel(BrushViewModel viewModel);
}
