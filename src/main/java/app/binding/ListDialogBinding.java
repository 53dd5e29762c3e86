/*
 * Binds a list dialog card that holds a RecyclerView and a MaterialButton with no bound data. It
 * only locates the views and keeps a single dirty bit, so the framework sees one pending pass,
 * which executeBindings clears without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

import ru.zendetra.risovalka.R;

public class ListDialogBinding
extends ListDialogBindingBase {
    /**
     * Slot 1 holds listView and slot 2 the button. Slot 0 is the root card, which gives the 3
     * slots passed to mapBindings.
     */
    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;

    static {
        SparseIntArray sparseIntArray;
        viewIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.listView, 1);
        viewIds.put(R.id.button, 2);
    }

    public ListDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private ListDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // No LiveData is observed, so the local field count is 0 and onFieldChange always returns
        // false.
        super(bindingComponent, view, 0, (MaterialButton)bindings[2], (RecyclerView)bindings[1]);
        this.mboundView0 = (CardView)bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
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
            // Bit 1 is the only flag. executeBindings sets it back to 0, after which
            // hasPendingBindings stays false until invalidateAll runs again.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
