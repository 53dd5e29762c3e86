/*
 * Concrete ScreenBinding for a gallery layout that includes a placeholder image. The constructor
 * finds the back button, image, button panel, placeholder panel, picture list and text through
 * viewIds and passes them all on. Nothing is observed (localFieldCount 0), so onFieldChange always
 * returns false. executeBindings only clears the flag that invalidateAll set, which makes
 * hasPendingBindings false again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zendetra.risovalka.R;

public class PlaceholderScreenBinding extends ScreenBinding {
    
    /**
     * Views found by id go in slots 1 to 6. Slot 0 is the root ConstraintLayout, so mapBindings is
     * asked for 7 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        viewIds.put(R.id.panel_buttons, 1);
        viewIds.put(R.id.btnBack, 2);
        viewIds.put(R.id.recyclePictures, 3);
        viewIds.put(R.id.place_holder, 4);
        viewIds.put(R.id.imgPlaceholder, 5);
        viewIds.put(R.id.textView, 6);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;
    public PlaceholderScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }
    private PlaceholderScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ScreenBinding's parameter order, not slot order: slot 2, the back
        // button, becomes actionButton, and slot 3 becomes recyclePictures.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[6]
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
            // The single bit keeps hasPendingBindings true until the next executeBindings.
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
