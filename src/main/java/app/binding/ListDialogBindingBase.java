/*
 * Holds the action button and RecyclerView of a list dialog for its subclasses and inflates its
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.zendetra.risovalka.R;

public abstract class ListDialogBindingBase
extends ViewDataBinding {
    public static final int ZERO;
    public final MaterialButton actionButton;
    public final RecyclerView listView;

    static {
        ZERO = 0;
    }

    /**
     * Inflates R.layout.fragment_settings with no parent and without attaching it, using the
     * default binding component. The binding created for that layout is then cast to this type.
     */
    public static ListDialogBindingBase inflate(LayoutInflater inflater) {
        return (ListDialogBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, null);
    }

    public ListDialogBindingBase(Object object, View root, int localFieldCount, MaterialButton actionButton, RecyclerView listView) {
        super(object, root, localFieldCount);
        this.actionButton = actionButton;
        this.listView = listView;
    }
}
