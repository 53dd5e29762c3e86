/*
 * Binds the five toolbar buttons of EditToolbarBindingBase to a BrushViewModel. Clicks create
 * share, save, camera, gallery or settings events for the view model's repository, and button5
 * stops being clickable while isSaving holds true. Setters and the isSaving observer set bits in
 * dirtyFlags and call requestRebind; executeBindings takes those bits and updates only the
 * affected views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.gallery.listener.ItemClickListener;
import app.ui.BrushViewModel;
import app.ui.CameraEvent;
import app.ui.SettingsEvent;
import app.ui.SaveEvent;
import app.ui.GalleryEvent;
import app.ui.ShareEvent;

import ru.zendetra.risovalka.R;

public class ViewToolbarBinding extends EditToolbarBindingBase implements ItemClickListener.ItemClickCallback {

    /**
     * 0x1 is an isSaving change, 0x2 a new toolState and 0x4 a full rebind; the -1 initial value
     * is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener clickListener5;

    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;

    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;

    public ViewToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The six tagged views come back in an array indexed by binding tag, with the LinearLayout
        // at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null) );
    }
    private ViewToolbarBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 1: slot 0 is the isSaving LiveData.
        super(bindingComponent, root, 1, (ImageButton) bindings[2],
                (ImageButton) bindings[1], (ImageButton) bindings[3],
                (ImageButton) bindings[5], (ImageButton) bindings[4],
                (LinearLayout) bindings[0] );
        // After mapping, the binding tags are cleared, and the root is tagged with this binding
        // under R.id.dataBinding.
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Listener ids map to onItemClick cases: 1 share, 2 save, 3 camera, 4 gallery, 5 settings.
        this.clickListener5 = new ItemClickListener(this, 5);
        this.clickListener3 = new ItemClickListener(this, 3);
        this.clickListener4 = new ItemClickListener(this, 4);
        this.clickListener1 = new ItemClickListener(this, 1);
        this.clickListener2 = new ItemClickListener(this, 2);
        // Schedules the first pass, which attaches all the listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 5: {
                BrushViewModel panel = this.toolState;
                final boolean panelJavaLangObjectNull = (panel) != (null);
                if (panelJavaLangObjectNull) {

                    panel.repository.l(new SettingsEvent());
                }
                break;
            }
            case 3: {
                BrushViewModel panel = this.toolState;
                final boolean panelJavaLangObjectNull = (panel) != (null);
                if (panelJavaLangObjectNull) {

                    panel.repository.l(new CameraEvent());
                }
                break;
            }
            case 4: {
                BrushViewModel panel = this.toolState;
                final boolean panelJavaLangObjectNull = (panel) != (null);
                if (panelJavaLangObjectNull) {

                    panel.repository.l(new GalleryEvent());
                }
                break;
            }
            case 1: {
                BrushViewModel panel = this.toolState;
                final boolean panelJavaLangObjectNull = (panel) != (null);
                if (panelJavaLangObjectNull) {

                    panel.repository.l(new ShareEvent());
                }
                break;
            }
            case 2: {
                BrushViewModel panel = this.toolState;
                final boolean panelJavaLangObjectNull = (panel) != (null);
                if (panelJavaLangObjectNull) {

                    panel.repository.l(new SaveEvent());
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so updates that land mid-pass set new
        // bits and schedule a further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BrushViewModel toolState = this.toolState;

        LiveData<Boolean> toolStateIsSaving = null;
        boolean androidxLiveDataLiveDataPublicViewBooleanViewGONEViewVISIBLE = false;
        Boolean toolStateIsSavingGetValue = null;
        boolean androidxLiveDataLiveDataPublicViewBooleanViewGONEViewVISIBLE1 = false;

                    // Any of the three bits reaches this block, so the LiveData is re-read after a
                    // model swap, a value change or a full rebind.
                    if ((dirtyFlags & 0x7L) != 0) {
                        if (toolState != null) {
                            // read toolState.isSaving
                            toolStateIsSaving = toolState.isSaving();
                        }
                    // Moves the slot 0 observer to the current LiveData, or removes it when the
                    // LiveData is null.
                    updateLiveDataRegistration(0, toolStateIsSaving);


                    if (toolStateIsSaving != null) {
                        // read toolState.isSaving.getValue()
                        toolStateIsSavingGetValue = toolStateIsSaving.getValue();
                    }


                    // A null value unboxes to false and negates to true, so the button stays
                    // clickable until isSaving is actually true.
                    androidxLiveDataLiveDataPublicViewBooleanViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(toolStateIsSavingGetValue);

                    // read !LiveDataPublicViewBooleanViewGONEViewVISIBLE
                    androidxLiveDataLiveDataPublicViewBooleanViewGONEViewVISIBLE1 = !androidxLiveDataLiveDataPublicViewBooleanViewGONEViewVISIBLE;
                }
        // These four listeners are fixed, so they are attached only when invalidateAll has set
        // 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            // button1 saves, button2 shares, button3 opens the camera and button4 opens settings.
            this.button1.setOnClickListener(this.clickListener2);
            this.button2.setOnClickListener(this.clickListener1);
            this.button3.setOnClickListener(this.clickListener3);
            this.button4.setOnClickListener(this.clickListener5);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The gallery button's listener and clickable state are refreshed together on every
            // isSaving-related pass.
            this.button5.setOnClickListener(this.clickListener4);
            this.button5.setClickable(androidxLiveDataLiveDataPublicViewBooleanViewGONEViewVISIBLE1);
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
                // 0x4 on its own already passes both checks in executeBindings, so the value is
                // assigned rather than ORed.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolStateIsSaving((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolStateIsSaving(LiveData<Boolean> ToolStateIsSaving, int fieldId) {
        // LiveData observers report fieldId 0, which marks the isSaving bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setToolState(BrushViewModel ToolState) {
        this.toolState = ToolState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

}
