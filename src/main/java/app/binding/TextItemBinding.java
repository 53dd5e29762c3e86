/*
 * Binds one SettingsAdapter.ItemData to a settings row. The item's image and enabled flag go to
 * the button through BindingAdapters, and its text goes to the label and to the button's content
 * description. setItem marks bit 0x1 and invalidateAll marks 0x2, each requesting a rebind.
 * executeBindings takes and clears both bits under the lock and, if either was set, re-applies all
 * three values. The label is written only when its characters actually differ.
 */
package app.binding;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.ui.SettingsAdapter;
import common.view.binding.adapter.BindingAdapters;

import ru.zendetra.risovalka.R;

public class TextItemBinding extends ListItemSettingsBinding {

    public final ConstraintLayout rootLayout;

    // dirty flags: 0x1 item, 0x2 full rebind
    public long dirtyFlags = -1;
    public TextItemBinding(DataBindingComponent bindingComponent, View view) {
        // All three views are tagged in the layout, so no id map is passed: slot 0 is the root, 1
        // the button and 2 the label.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }
    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes no fields, hence the 0 and an onFieldChange that always returns false. Updates
        // arrive only through setItem.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find the button, root and label.
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with the full-rebind bit, so the first pass applies the current item even if
        // setItem is never called.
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(SettingsAdapter.ItemData Item) {
        this.item = Item;
        synchronized (this){
            // ORs so that a pending full-rebind bit survives alongside the item bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setItem during this pass sets a new
        // bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // item
        SettingsAdapter.ItemData item_ = item;
        // item.text
        java.lang.String itemText_ = null;
        int itemImageRes = 0;
        boolean itemEnabled = false;
    
        // Mask 0x3 covers both bits. With a null item, the defaults null, 0 and false are still
        // pushed, which clears what an earlier item left on the row.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item_ != null) {
                    // read item.text
                    itemText_ = item_.text;
                    // read item.imageRes
                    itemImageRes = item_.image;
                    // read item.enabled
                    itemEnabled = item_.enabled;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setSrc(this.button, itemImageRes);
            BindingAdapters.setVisibility(this.button, itemEnabled);
            // only replace the label text when its contents actually change
            CharSequence oldText = this.label.getText();
            // Skips the write when the new text is the same object, or when it is null and the
            // label is already empty. For example, a null item over an empty label changes
            // nothing.
            if (itemText_ != oldText && (itemText_ != null || oldText.length() != 0)) {
                if ((Object) itemText_ instanceof Spanned) {
                    if (!itemText_.equals(oldText)) {
                        this.label.setText(itemText_);
                    }
                } else {
                    boolean changed = false;
                    // Exactly one side being null counts as a change.
                    if ((itemText_ == null) != (oldText == null)) {
                        changed = true;
                    } else if (itemText_ != null) {
                        int length = itemText_.length();
                        // Compares length first, then each char. "Sound" against "Sounds" differs
                        // by length and is written; "Sound" against an equal "Sound" matches all 5
                        // chars, so setText is skipped.
                        if (length != oldText.length()) {
                            changed = true;
                        } else {
                            for (int i = 0; i < length; i++) {
                                if (itemText_.charAt(i) != oldText.charAt(i)) {
                                    changed = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (changed) {
                        this.label.setText(itemText_);
                    }
                }
            }
            // setContentDescription exists from API level 4 on, so older runtimes skip this step.
            // Null text clears the description.
            if (getBuildSdkInt() >= 4) {
                this.button.setContentDescription(itemText_);
            }
        }
    }
}
