/*
 * Binds one ColorSelection to a ColorButton: executeBindings pushes the item's color string and
 * isSelected flag into the button, and a click calls commitSelection on the current item. Nothing
 * is observed, so the button changes only when setColorItem or invalidateAll marks dirtyFlags and
 * requestRebind runs the next pass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.gallery.listener.ItemClickListener;
import app.ui.ColorButtonAdapter.ColorSelection;

import ru.zendetra.risovalka.R;
import ru.zendetra.risovalka.components.ColorButton;

public class PaletteColorBinding extends ColorButtonBindingBase implements ItemClickListener.ItemClickCallback {
    
    /**
     * Bits: 0x1 means a new item was set and 0x2 means a full rebind; invalidateAll in the
     * constructor replaces the -1 with 0x2.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener clickListener;

    public PaletteColorBinding(DataBindingComponent bindingComponent, View root) {
        // Local field count 0 and a single mapped view; index 0 of the mapped array is the
        // ColorButton.
        super(bindingComponent, root, 0,
        	(ColorButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0] );
        this.colorButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because only one listener exists; a click with no item set does
        // nothing.
        ColorSelection item = this.colorItem;
        final boolean itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.commitSelection();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ColorSelection colorItem = this.colorItem;

        boolean colorItemIsSelected = false;
        java.lang.String colorItemColor = null;

        // color and isSelected are copied at bind time, so later changes to the same item's fields
        // show only after setColorItem or invalidateAll runs again; a null item gives a null color
        // and an inactive button.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (colorItem != null) {
                        // read colorItem.color
                        colorItemColor = colorItem.color;
                        // read colorItem.isSelected
                        colorItemIsSelected = colorItem.isSelected;
                    }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.colorButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.colorButton.setColor(colorItemColor);
            ColorButton view = this.colorButton;
            view.setActive(colorItemIsSelected);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setColorItem(ColorSelection ColorItem) {
        this.colorItem = ColorItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the change to property listeners before requestRebind schedules executeBindings.
        notifyPropertyChanged(1);
        requestRebind();
    }
}
