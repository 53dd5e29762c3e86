/*
 * Concrete FormBinding for the policy dialog layout. The constructor finds the heading, balloon
 * image, date layout, date input, OK button and policy text through viewIds and hands them to
 * FormBinding in its parameter order. No data is observed (localFieldCount 0), so onFieldChange
 * never reports a change. executeBindings only clears the pending flag set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.zendetra.risovalka.R;

public class PolicyDialogBinding extends FormBinding {
    
    /**
     * Views found by id go in slots 1 to 6, and slot 0 is the root ConstraintLayout. That is why
     * mapBindings is asked for 7 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        viewIds.put(R.id.text_heading, 1);
        viewIds.put(R.id.imageBalloon, 2);
        viewIds.put(R.id.text_layout_date, 3);
        viewIds.put(R.id.text_input_date, 4);
        viewIds.put(R.id.button_ok, 5);
        viewIds.put(R.id.text_policy, 6);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;
    public PolicyDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }
    private PolicyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FormBinding's constructor, not slot order: slot 5 (button_ok) comes
        // first, and slot 6 (text_policy) ends up as messageText.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (MaterialTextView) bindings[6]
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
            // Bit 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings
            // resets it.
            dirtyFlags = 0x1L;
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
