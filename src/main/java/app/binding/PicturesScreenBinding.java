/*
 * Concrete ScreenBinding for a gallery layout with a back button, button panel, picture list,
 * placeholder panel and text, but no placeholder image. It observes no data: localFieldCount is 0,
 * onFieldChange always returns false, and executeBindings only clears the dirty flags. The binding
 * therefore just hands out view references located through viewIds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zendetra.risovalka.R;

public class PicturesScreenBinding extends ScreenBinding {
    
    /**
     * Views found by id go in slots 1 to 5. Slot 0 is the root ConstraintLayout, so mapBindings
     * needs 6 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        viewIds.put(R.id.panel_buttons, 1);
        viewIds.put(R.id.btnBack, 2);
        viewIds.put(R.id.recyclePictures, 3);
        viewIds.put(R.id.place_holder, 4);
        viewIds.put(R.id.textView, 5);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;
    public PicturesScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }
    private PicturesScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // null fills the placeholder-image argument, which ScreenBinding does not store, so
        // nothing depends on it.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , null
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once it is held as rootLayout.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Sets the only bit this binding uses. It stays pending until executeBindings zeroes
            // it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
