/*
 * Binds a brush toolbar card to two view models. A BrushViewModel supplies brush size, tool and
 * glow-state LiveData, which drive the size slider and the selected look of four buttons, and a
 * DrawingViewModel receives an event when one of those buttons is clicked. Setters and LiveData
 * callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the lock and refreshes only the views whose mask overlaps them. Each click
 * reaches onItemClick through an ItemClickListener carrying the button's number, which picks the
 * event to send.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.slider.Slider;

import app.gallery.listener.ItemClickListener;
import app.ui.BrushEvent;
import app.ui.BrushViewModel;
import app.ui.ButtonMode;
import app.ui.DrawingViewModel;
import app.ui.EraserEvent;
import app.ui.FloodFillEvent;
import app.ui.GlowEffectEvent;
import app.ui.ToolType;

import common.view.binding.adapter.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import java.util.Iterator;
import java.util.NoSuchElementException;

import ru.zendetra.risovalka.R;

public class BrushToolbarBinding
extends PaletteBinding
implements ItemClickListener.ItemClickCallback {
    /**
     * Maps the ids of topPart and bottomPart to slots 6 and 7 of the array built by mapBindings.
     * The other slots, 0 to 5, hold the root card, the slider and the four buttons, as the private
     * constructor reads them.
     */
    public static final SparseIntArray viewIds;
    /**
     * Dirty bits are 1 for brush size, 2 for tool and 4 for glow state (LiveData fields 0 to 2), 8
     * for the palette model, 16 for the view model and 32 for a full rebind. The constructor's
     * invalidateAll replaces the starting -1 with 32 before any binding runs.
     */
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;
    /**
     * The four listeners are built once and wrap this object with the numbers 1 to 4 that
     * onItemClick switches on.
     */
    public final View.OnClickListener optionFourListener;
    public final View.OnClickListener optionOneListener;
    public final View.OnClickListener optionThreeListener;
    public final View.OnClickListener optionTwoListener;

    static {
        SparseIntArray sparseIntArray;
        viewIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.topPart, 6);
        viewIds.put(R.id.bottomPart, 7);
    }

    public BrushToolbarBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings is asked for 8 slots, one more than the highest index used here, 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private BrushToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count of 3 gives one observer slot to each LiveData registered in
        // executeBindings. Slot 7 (bottomPart) and slot 6 (topPart) are passed as the
        // FlexboxLayout and LinearLayout parts, slot 1 as the slider and slots 2 to 5 as the four
        // buttons in order.
        super(bindingComponent, view, 3, (FlexboxLayout)bindings[7], (Slider)bindings[1], (ImageButton)bindings[2], (ImageButton)bindings[3], (ImageButton)bindings[4], (ImageButton)bindings[5], (LinearLayout)bindings[6]);
        // Once the references are held, the tags of the bound views are reset to null.
        this.sizeSlider.setTag((Object)null);
        this.firstButton.setTag((Object)null);
        this.secondButton.setTag((Object)null);
        this.thirdButton.setTag((Object)null);
        this.fourthButton.setTag((Object)null);
        this.mboundView0 = (CardView)bindings[0];
        this.mboundView0.setTag((Object)null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from that view.
        view.setTag(R.id.dataBinding, (Object)this);
        this.optionThreeListener = new ItemClickListener(this, 3);
        this.optionOneListener = new ItemClickListener(this, 1);
        this.optionFourListener = new ItemClickListener(this, 4);
        this.optionTwoListener = new ItemClickListener(this, 2);
        // Sets the full-rebind bit and requests the first executeBindings, which also attaches the
        // click listeners.
        this.invalidateAll();
    }

    /**
     * Turns a button number into an event for the palette model: 1 sends BrushEvent, 2
     * EraserEvent, 3 FloodFillEvent and 4 GlowEffectEvent, and any other number does nothing. The
     * id parameter is reused as a flag that is 1 only when mPaletteModel is non-null, so a click
     * before setPaletteModel, or after it is set to null, sends nothing.
     */
    @Override
    public final void onItemClick(int id, View view) {
        DrawingViewModel drawingViewModel;
        int none = 0;
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    if (id == 4) {
                        drawingViewModel = this.mPaletteModel;
                        id = none;
                        if (drawingViewModel != null) {
                            id = 1;
                        }
                        // A null view sends no glow event, because the new glow state is read from
                        // the view.
                        if (id != 0 && view != null) {
                            // The glow event carries the opposite of the button's current selected
                            // state. A selected button sends false and an unselected one sends
                            // true, while executeBindings sets that selected state from the glow
                            // LiveData.
                            boolean bl = view.isSelected() ^ true;
                            drawingViewModel.events.l((Object)new GlowEffectEvent(bl));
                        }
                    }
                } else {
                    drawingViewModel = this.mPaletteModel;
                    id = none;
                    if (drawingViewModel != null) {
                        id = 1;
                    }
                    if (id != 0) {
                        drawingViewModel.events.l((Object)new FloodFillEvent());
                    }
                }
            } else {
                drawingViewModel = this.mPaletteModel;
                id = none;
                if (drawingViewModel != null) {
                    id = 1;
                }
                if (id != 0) {
                    drawingViewModel.events.l((Object)new EraserEvent());
                }
            }
        } else {
            drawingViewModel = this.mPaletteModel;
            id = none;
            if (drawingViewModel != null) {
                id = 1;
            }
            if (id != 0) {
                drawingViewModel.events.l((Object)new BrushEvent());
            }
        }
    }

    /**
     * Reads and clears the dirty bits inside the lock, so a change arriving while views are
     * updated sets fresh bits and leads to another pass. Each mask combines one LiveData bit with
     * the view-model bit (16) and the full-rebind bit (32). The slider mask also includes the
     * palette-model bit (8), because its value depends on that model being non-null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DrawingViewModel drawingViewModel = this.mPaletteModel;
        BrushViewModel brushViewModel = this.mViewModel;
        // 0x39 = 32 | 16 | 8 | 1, which covers a full rebind, a new view model, a new palette
        // model or a brush size change.
        long sizeDirty = 0x39L & dirtyFlags;
        float sliderValue;
        boolean eraserSelected;
        boolean defaultMode;
        boolean brushSelected;
        boolean floodFillSelected;
        // 0x3f covers every bit; when none is set, all values keep their defaults and none of the
        // masks below match, so no view is touched.
        if ((0x3fL & dirtyFlags) != 0L) {
            if (sizeDirty != 0L) {
                LiveData data = brushViewModel != null ? brushViewModel.getBrushSize() : null;
                this.updateLiveDataRegistration(0, data);
                // safeUnbox turns a missing size value into 0.0f.
                float brushSize = ViewDataBinding.safeUnbox(data != null ? (Float)data.getValue() : null);
                if (drawingViewModel != null) {
                    BrushViewModel.Companion companion = BrushViewModel.Companion;
                    // Slider position whose mapped size equals the current brush size
                    Iterator<Float> iterator = BrushViewModel.sizeBySliderValue.keySet().iterator();
                    Float position;
                    Float size;
                    // Scans positions in the key set's iteration order and stops at the first
                    // whose mapped size equals brushSize exactly. For example, if position 2.0
                    // maps to 10.0 and the brush size is 10.0, the slider gets 2.0. A size that no
                    // position maps to throws NoSuchElementException out of executeBindings.
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        position = iterator.next();
                        float positionValue = position.floatValue();
                        BrushViewModel.Companion companionRef = BrushViewModel.Companion;
                        size = BrushViewModel.sizeBySliderValue.get(positionValue);
                    } while (size == null || brushSize != size.floatValue());
                    sliderValue = position.floatValue();
                } else {
                    // With no palette model, the slider is set to 0 even when a brush size is
                    // known.
                    sliderValue = 0.0F;
                }
            } else {
                sliderValue = 0.0F;
            }
            // 0x32 = 32 | 16 | 2, which covers a full rebind, a new view model or a tool change.
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData data = brushViewModel != null ? brushViewModel.getTool() : null;
                this.updateLiveDataRegistration(1, data);
                ToolType tool = data != null ? (ToolType)data.getValue() : null;
                // A null or missing tool leaves all three flags false, so none of the three tool
                // buttons shows as selected.
                eraserSelected = tool == ToolType.ERASER;
                floodFillSelected = tool == ToolType.FLOOD_FILL;
                brushSelected = tool == ToolType.BRUSH;
            } else {
                brushSelected = false;
                eraserSelected = false;
                floodFillSelected = false;
            }
            // 0x34 = 32 | 16 | 4, which covers a full rebind, a new view model or a glow-state
            // change.
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData data = brushViewModel != null ? brushViewModel.getGlowState() : null;
                this.updateLiveDataRegistration(2, data);
                // The fourth button is selected only when the glow state is exactly
                // ButtonMode.DEFAULT; a null state counts as not selected.
                defaultMode = (data != null ? (ButtonMode)data.getValue() : null) == ButtonMode.DEFAULT;
            } else {
                defaultMode = false;
            }
        } else {
            sliderValue = 0.0F;
            floodFillSelected = false;
            defaultMode = false;
            eraserSelected = false;
            brushSelected = false;
        }
        // The slider is written only when its own mask matched, so a tool or glow change does not
        // reset its position.
        if (sizeDirty != 0L) {
            this.sizeSlider.setValue(sliderValue);
        }
        // Listeners are attached only on the initial full binding
        if ((dirtyFlags & 0x20L) != 0L) {
            this.firstButton.setOnClickListener(this.optionOneListener);
            this.secondButton.setOnClickListener(this.optionTwoListener);
            this.thirdButton.setOnClickListener(this.optionThreeListener);
            this.fourthButton.setOnClickListener(this.optionFourListener);
        }
        if ((0x32L & dirtyFlags) != 0L) {
            // The three tool buttons follow brush, eraser and flood fill in that order, matching
            // the events their listeners 1 to 3 send.
            BindingAdapters.setToolSelected(this.firstButton, brushSelected);
            BindingAdapters.setToolSelected(this.secondButton, eraserSelected);
            BindingAdapters.setToolSelected(this.thirdButton, floodFillSelected);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // The glow button uses plain setSelected, the same state onItemClick reads to build
            // its next GlowEffectEvent.
            this.fourthButton.setSelected(defaultMode);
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
     * Maps a LiveData callback to its dirty bit: local field 0 sets 1 (brush size), 1 sets 2
     * (tool) and 2 sets 4 (glow state). Only fieldId 0 counts; other field ids and unknown local
     * ids return false and cause no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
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
     * Replaces all bits with 32 instead of OR-ing. Bit 32 is in every mask, so it refreshes
     * everything, including the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    /**
     * The model is stored before bit 8 is set, so the next executeBindings reads the new one. The
     * change is reported under property id 2, and requestRebind schedules the pass.
     */
    @Override
    public void setPaletteModel(DrawingViewModel drawingViewModel) {
        this.mPaletteModel = drawingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    /**
     * Follows the same order as setPaletteModel, with bit 16 and property id 8. Bit 16 is in all
     * three masks, so a new view model refreshes the slider, the tool buttons and the glow button
     * together and moves all three LiveData registrations to it.
     */
    @Override
    public void setViewModel(BrushViewModel brushViewModel) {
        this.mViewModel = brushViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }
}
