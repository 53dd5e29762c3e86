/*
 * Binds a row of five image buttons to two view models. A ToolIconViewModel's icon-resource
 * LiveData tints one button. A BrushViewModel's saving, can-redo and can-undo LiveData set the
 * clickable or active state of three others, and that model also receives an event for each click.
 * Setters and LiveData callbacks OR bits into mDirtyFlags and request a rebind, and
 * executeBindings takes and clears them under the lock, updating only views whose mask overlaps.
 * Clicks reach onItemClick through ItemClickListener objects numbered 1 to 5.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.gallery.listener.ItemClickListener;
import app.ui.BrushViewModel;
import app.ui.ToolPickerEvent;
import app.ui.RedoEvent;
import app.ui.UndoEvent;
import app.ui.ToolbarFragment;
import app.ui.OpenEvent;
import app.ui.NewDrawingEvent;

import common.view.binding.adapter.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import ru.zendetra.risovalka.R;

public class ToolbarBinding
        extends ToolbarBindingBase
        implements ItemClickListener.ItemClickCallback {
    /**
     * Dirty bits are 1 for saving, 2 for icon resource, 4 for can redo and 8 for can undo
     * (LiveData fields 0 to 3), 16 for the panel model, 32 for the editor model and 64 for a full
     * rebind. The constructor's invalidateAll replaces the starting -1 with 64.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener optionFiveListener;
    public final View.OnClickListener optionFourListener;
    public final View.OnClickListener optionOneListener;
    public final View.OnClickListener optionThreeListener;
    public final View.OnClickListener optionTwoListener;

    public ToolbarBinding(DataBindingComponent bindingComponent, View view) {
        // No id map is passed, so the six slots are filled from the layout's bound views alone.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the container, and the buttons are 1 erase, 2 move, 3 color, 4 share and 5
        // select. The local field count of 4 matches the four LiveData registered in
        // executeBindings.
        super(bindingComponent, view, 4, (ImageButton)bindings[3], (ImageButton)bindings[1], (ImageButton)bindings[5], (ImageButton)bindings[2], (ImageButton)bindings[4], (LinearLayout)bindings[0]);
        this.colorButton.setTag((Object)null);
        this.eraseButton.setTag((Object)null);
        this.selectButton.setTag((Object)null);
        this.moveButton.setTag((Object)null);
        this.shareButton.setTag((Object)null);
        this.toolbarContainer.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Each listener wraps this object with the number onItemClick switches on. These numbers
        // are not tied to slot positions; executeBindings pairs them with buttons.
        this.optionFourListener = new ItemClickListener(this, 4);
        this.optionTwoListener = new ItemClickListener(this, 2);
        this.optionFiveListener = new ItemClickListener(this, 5);
        this.optionThreeListener = new ItemClickListener(this, 3);
        this.optionOneListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Maps a listener number to an event for the editor model: 1 sends NewDrawingEvent, 2
     * OpenEvent, 3 ToolPickerEvent, 4 UndoEvent and 5 RedoEvent, and other numbers do nothing. id
     * is reused as a flag that starts at 0, because unset is false, and becomes 1 only when
     * mEditorViewModel is non-null. As a result, clicks before setEditorViewModel send nothing.
     */
    @Override
    public final void onItemClick(int id, View view) {
        BrushViewModel brushViewModel;
        boolean unset = false;
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    if (id != 4) {
                        if (id == 5) {
                            id = unset ? 1 : 0;
                            brushViewModel = this.mEditorViewModel;
                            if (brushViewModel != null) {
                                id = 1;
                            }
                            if (id != 0) {
                                brushViewModel.repository.l((Object)new RedoEvent());
                            }
                        }
                    } else {
                        id = unset ? 1 : 0;
                        brushViewModel = this.mEditorViewModel;
                        if (brushViewModel != null) {
                            id = 1;
                        }
                        if (id != 0) {
                            brushViewModel.repository.l((Object)new UndoEvent());
                        }
                    }
                } else {
                    id = unset ? 1 : 0;
                    brushViewModel = this.mEditorViewModel;
                    if (brushViewModel != null) {
                        id = 1;
                    }
                    if (id != 0) {
                        brushViewModel.repository.l((Object)new ToolPickerEvent());
                    }
                }
            } else {
                id = unset ? 1 : 0;
                brushViewModel = this.mEditorViewModel;
                if (brushViewModel != null) {
                    id = 1;
                }
                if (id != 0) {
                    brushViewModel.repository.l((Object)new OpenEvent());
                }
            }
        } else {
            id = unset ? 1 : 0;
            brushViewModel = this.mEditorViewModel;
            if (brushViewModel != null) {
                id = 1;
            }
            if (id != 0) {
                brushViewModel.repository.l((Object)new NewDrawingEvent());
            }
        }
    }

    /**
     * Reads and clears the dirty bits under the lock, so changes arriving during the pass lead to
     * another pass. Each mask combines one LiveData bit with its model's bit and the full-rebind
     * bit 64: 0x52 = 64|16|2 for the tint, 0x61 = 64|32|1 for move, 0x64 = 64|32|4 for select and
     * 0x68 = 64|32|8 for share.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ToolbarFragment.ToolIconViewModel panelViewModel = this.mPanelViewModel;
        BrushViewModel editorViewModel = this.mEditorViewModel;
        Boolean noValue = null;
        boolean selectEnabled = false;
        long colorDirty = 0x52L & dirtyFlags;
        int color;
        if (colorDirty != 0L) {
            LiveData data = panelViewModel != null ? panelViewModel.getIconResource() : null;
            this.updateLiveDataRegistration(1, data);
            Integer value = data != null ? (Integer)data.getValue() : null;
            // A missing icon value becomes 0, which is then passed to setTintColor.
            if (value != null) {
                color = value;
            } else {
                color = 0;
            }
        } else {
            color = 0;
        }
        boolean moveClickable;
        boolean shareEnabled;
        // 0x6d is the union of the three editor masks, so editor LiveData are read only when at
        // least one of them is affected.
        if ((0x6dL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                // With no editor model, the value is null and safeUnbox gives false. The negation
                // then makes the move button clickable.
                LiveData data = editorViewModel != null ? editorViewModel.isSaving() : null;
                this.updateLiveDataRegistration(0, data);
                // The move button is clickable only while the editor is not locked
                moveClickable = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null));
            } else {
                moveClickable = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData data = editorViewModel != null ? editorViewModel.getCanRedo() : null;
                this.updateLiveDataRegistration(2, data);
                // Select's active state follows canRedo, matching the RedoEvent its listener 5
                // sends; a missing value gives false.
                selectEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            } else {
                selectEnabled = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData data = editorViewModel != null ? editorViewModel.getCanUndo() : null;
                this.updateLiveDataRegistration(3, data);
                // Share's active state follows canUndo, matching the UndoEvent of listener 4.
                // noValue is null, so a missing LiveData also gives false.
                shareEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : noValue);
            } else {
                shareEnabled = false;
            }
        } else {
            shareEnabled = false;
            moveClickable = false;
        }
        // Listeners are attached only on the initial full binding
        if ((0x40L & dirtyFlags) != 0L) {
            // The erase button sends the new-drawing event (listener 1) and select sends redo
            // (listener 5); the ids, not the field names, decide the action.
            this.colorButton.setOnClickListener(this.optionThreeListener);
            this.eraseButton.setOnClickListener(this.optionOneListener);
            this.selectButton.setOnClickListener(this.optionFiveListener);
            this.shareButton.setOnClickListener(this.optionFourListener);
        }
        if (colorDirty != 0L) {
            // setTintColor receives the icon-resource value, held here as color, and is called
            // only when mask 0x52 matched.
            BindingAdapters.setTintColor(this.colorButton, color);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // The select button is refreshed only when mask 0x64 matched.
            BindingAdapters.setActive(this.selectButton, selectEnabled);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // Listener 2 (OpenEvent) is set on every pass that matches 0x61, together with the
            // clickable state. setOnClickListener makes a view clickable, so setClickable must
            // come after it to keep the computed value.
            View button = this.moveButton;
            button.setOnClickListener(this.optionTwoListener);
            button.setClickable(moveClickable);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            BindingAdapters.setActive(this.shareButton, shareEnabled);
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

    /**
     * Maps each LiveData callback to its bit: local field 0 sets 1 (saving), 1 sets 2 (icon
     * resource), 2 sets 4 (can redo) and 3 sets 8 (can undo). Only fieldId 0 counts; anything else
     * returns false and schedules nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    object = (LiveData)object;
                    if (fieldId != 0) return false;
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                        return true;
                    }
                }
                object = (LiveData)object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            }
            object = (LiveData)object;
            if (fieldId != 0) return false;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        object = (LiveData)object;
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
        }
    }

    /**
     * Replaces all bits with 64. Bit 64 is in every mask, and it also attaches the four fixed
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    /**
     * Stores the panel model and sets bit 16, so only the tint is refreshed and its LiveData
     * re-registered. The change is reported as property id 6, and a pass is scheduled.
     */
    @Override
    public void setPanelViewModel(ToolbarFragment.ToolIconViewModel toolIconViewModel) {
        this.mPanelViewModel = toolIconViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    /**
     * Stores the editor model and sets bit 32, which is in the move, select and share masks, so
     * all three editor LiveData are read from the new model on the next pass. The change is
     * reported as property id 8.
     */
    @Override
    public void setEditorViewModel(BrushViewModel brushViewModel) {
        this.mEditorViewModel = brushViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }
}
