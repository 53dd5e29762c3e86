/*
 * Binds a rate dialog card with a title, a message and rate, never and later buttons. Nothing is
 * observed, so the class only locates the views, keeps the root card and holds one dirty bit that
 * executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.BrushViewModel;

import androidx.databinding.DataBindingComponent;

import ru.zendetra.risovalka.R;

public class RateDialogBinding
        extends RateDialogBindingBase {
    /**
     * Slots 1 to 5 hold the title, message, rate, never and later views. Slot 0 is the root card,
     * so mapBindings gets 6 slots.
     */
    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;

    static {
        SparseIntArray sparseIntArray;
        viewIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.txt_title, 1);
        viewIds.put(R.id.txt_message, 2);
        viewIds.put(R.id.btn_rate, 3);
        viewIds.put(R.id.btn_never, 4);
        viewIds.put(R.id.btn_later, 5);
    }

    public RateDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private RateDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes the buttons in reverse slot order: later (5), never (4), rate (3), then
        // the message (2) and title (1).
        super(bindingComponent, view, 0, (MaterialButton)bindings[5], (MaterialButton)bindings[4], (MaterialButton)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        this.mboundView0 = (CardView)bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    /**
     * Inflates R.layout.fragment_rate with no parent and without attaching it, then casts the
     * result to this class.
     */
    public static RateDialogBinding inflate(LayoutInflater inflater) {
        return (RateDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rate, null, false, null);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag here; hasPendingBindings stays true until the next
            // executeBindings resets it to 0.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(BrushViewModel brushViewModel) {
    }
}
