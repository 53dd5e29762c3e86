/*
 * Binds a five-button toolbar to two view models: a ToolIconViewModel whose iconResource LiveData
 * tints colorButton, and a BrushViewModel whose canUndo and canRedo LiveData drive two buttons and
 * whose repository receives the events clicks create. Three LiveData objects are observed in local
 * slots 0 to 2. Setters, observers and invalidateAll only set bits in dirtyFlags and call
 * requestRebind, and executeBindings then re-reads just the inputs whose bits are set.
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
import app.ui.UndoEvent;
import app.ui.RedoEvent;
import app.ui.ToolPickerEvent;
import app.ui.ToolbarFragment.ToolIconViewModel;
import app.ui.OpenEvent;
import app.ui.NewDrawingEvent;

import common.view.binding.adapter.BindingAdapters;

import ru.zendetra.risovalka.R;

public class ToolbarBinding2 extends ToolbarBindingBase implements ItemClickListener.ItemClickCallback {
    
    /**
     * Bits: 0x1 iconResource value, 0x2 canRedo value, 0x4 canUndo value, 0x8 panel view model
     * set, 0x10 editor view model set, 0x20 full rebind. invalidateAll in the constructor replaces
     * the -1.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener clickListener4;

    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;

    public final View.OnClickListener clickListener1;

    public ToolbarBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the six tagged views into an array; index 0 is the LinearLayout
        // container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private ToolbarBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 3 is the local field count: slots 0, 1 and 2 hold iconResource, canRedo and canUndo.
        super(bindingComponent, root, 3, (ImageButton) bindings[3],
                (ImageButton) bindings[1], (ImageButton) bindings[5],
                (ImageButton) bindings[2], (ImageButton) bindings[4],
                (LinearLayout) bindings[0] );
        // The binding tags are cleared after mapping, and the root keeps this binding under
        // R.id.dataBinding.
        this.colorButton.setTag(null);
        this.eraseButton.setTag(null);
        this.selectButton.setTag(null);
        this.moveButton.setTag(null);
        this.shareButton.setTag(null);
        this.toolbarContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These ids pick the onItemClick cases: 1 new drawing, 2 open, 3 tool picker, 4 undo, 5
        // redo.
        this.clickListener4 = new ItemClickListener(this, 4);
        this.clickListener5 = new ItemClickListener(this, 5);
        this.clickListener2 = new ItemClickListener(this, 2);
        this.clickListener3 = new ItemClickListener(this, 3);
        this.clickListener1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 4: {
                BrushViewModel panel = this.mEditorViewModel;
                final boolean panelJavaLangObjectNull = (panel) != (null);
                if (panelJavaLangObjectNull) {

                    panel.repository.l(new UndoEvent());
                }
                break;
            }
            case 3: {
                BrushViewModel panel = this.mEditorViewModel;
                final boolean panelJavaLangObjectNull = (panel) != (null);
                if (panelJavaLangObjectNull) {

                    panel.repository.l(new ToolPickerEvent());
                }
                break;
            }
            case 1: {
                BrushViewModel panel = this.mEditorViewModel;
                final boolean panelJavaLangObjectNull = (panel) != (null);
                if (panelJavaLangObjectNull) {

                    panel.repository.l(new NewDrawingEvent());
                }
                break;
            }
            case 2: {
                BrushViewModel panel = this.mEditorViewModel;
                final boolean panelJavaLangObjectNull = (panel) != (null);
                if (panelJavaLangObjectNull) {

                    panel.repository.l(new OpenEvent());
                }
                break;
            }
            case 5: {
                BrushViewModel panel = this.mEditorViewModel;
                final boolean panelJavaLangObjectNull = (panel) != (null);
                if (panelJavaLangObjectNull) {

                    panel.repository.l(new RedoEvent());
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToolIconViewModel panel = this.mPanelViewModel;
        BrushViewModel editorViewModel = this.mEditorViewModel;

        int panelColorFromResource = 0;
        LiveData<Integer> panelColor = null;
        boolean androidxLiveDataLiveDataPublicViewBooleanViewGONEViewVISIBLE = false;
        boolean androidxLiveDataLiveDataPublicViewBooleanViewGONEViewVISIBLE1 = false;
        LiveData<Boolean> panelCanUndo = null;
        LiveData<Boolean> panelCanRedo = null;
        Integer androidxLiveDataLiveDatagetValueIntegerValue = null;
        Boolean panelCanRedoValue = null;

        // 0x29 is 0x20 | 0x8 | 0x1: a full rebind, a new panel view model or a new icon value.
        if ((dirtyFlags & 0x29L) != 0) {


                if (panel != null) {
                    // read panel.iconResource
                    panelColor = panel.getIconResource();
                }
            // Re-points slot 0 at the current LiveData, or clears it when the panel is null.
            updateLiveDataRegistration(0, panelColor);


            // A null LiveData or a null value leaves the tint argument at 0.
            if (panelColor != null) {
                // read panel.iconResource.getValue()
                androidxLiveDataLiveDatagetValueIntegerValue = panelColor.getValue();
            }


                // read panel.iconResource.getValue().intValue()
                panelColorFromResource = androidxLiveDataLiveDatagetValueIntegerValue != null ? androidxLiveDataLiveDatagetValueIntegerValue : 0;
        }
        // 0x36 is 0x20 | 0x10 | 0x4 | 0x2, and the inner masks split it. For example, flags 0x4
        // give 0x4 & 0x32 = 0, which skips redo, and 0x4 & 0x34 = 4, which re-reads undo; a new
        // editor model (0x10) re-reads both.
        if ((dirtyFlags & 0x36L) != 0) {


                if ((dirtyFlags & 0x32L) != 0) {

                        if (editorViewModel != null) {
                            // read editorViewModel.canRedo
                            panelCanRedo = editorViewModel.getCanRedo();
                        }
                    // Slot 1; safeUnbox turns a missing value into false.
                    updateLiveDataRegistration(1, panelCanRedo);


                    if (panelCanRedo != null) {
                        // read editorViewModel.canRedo.getValue()
                        panelCanRedoValue = panelCanRedo.getValue();
                    }


                    androidxLiveDataLiveDataPublicViewBooleanViewGONEViewVISIBLE1 = ViewDataBinding.safeUnbox(panelCanRedoValue);
                }
                if ((dirtyFlags & 0x34L) != 0) {


                        if (editorViewModel != null) {
                            // read editorViewModel.canUndo
                            panelCanUndo = editorViewModel.getCanUndo();
                        }
                    // Slot 2; when this LiveData is null the flag stays false, the same result
                    // safeUnbox gives for a null value.
                    updateLiveDataRegistration(2, panelCanUndo);


                    if (panelCanUndo != null) {
                        // read editorViewModel.canUndo.getValue()
                        androidxLiveDataLiveDataPublicViewBooleanViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(panelCanUndo.getValue());
                    }
                }
        }
        // The listeners are fixed objects, attached only on a full rebind: colorButton tool
        // picker, eraseButton new drawing, selectButton redo, moveButton open, shareButton undo.
        if ((dirtyFlags & 0x20L) != 0) {

            this.colorButton.setOnClickListener(this.clickListener3);
            this.eraseButton.setOnClickListener(this.clickListener1);
            this.selectButton.setOnClickListener(this.clickListener5);
            this.moveButton.setOnClickListener(this.clickListener2);
            this.shareButton.setOnClickListener(this.clickListener4);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Runs on the panel bits only, so changing the editor model never re-tints.
            BindingAdapters.setTintColor(this.colorButton, panelColorFromResource);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // selectButton follows canRedo, the same action its listener triggers.
            BindingAdapters.setActive(this.selectButton, androidxLiveDataLiveDataPublicViewBooleanViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // shareButton follows canUndo, matching its undo listener.
            BindingAdapters.setActive(this.shareButton, androidxLiveDataLiveDataPublicViewBooleanViewGONEViewVISIBLE);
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
                // The value is assigned, not ORed, because 0x20 alone passes every mask in
                // executeBindings.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 2 :
                return onChangeEditorViewModelCanUndo((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeEditorViewModelCanRedo((LiveData<Boolean>) object, fieldId);
            case 0 :
                return onChangePanelViewModelColor((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePanelViewModelColor(LiveData<Integer> PanelViewModelColor, int fieldId) {
        // LiveData changes arrive with fieldId 0; the canRedo and canUndo handlers below follow
        // the same rule with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditorViewModelCanRedo(LiveData<Boolean> EditorViewModelCanRedo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditorViewModelCanUndo(LiveData<Boolean> EditorViewModelCanUndo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPanelViewModel(ToolIconViewModel PanelViewModel) {
        this.mPanelViewModel = PanelViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public void setEditorViewModel(BrushViewModel EditorViewModel) {
        this.mEditorViewModel = EditorViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

}
