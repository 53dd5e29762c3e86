/*
 * Turns an inflated layout's root view into its generated binding by the tag string on that root,
 * not by the layout id. A tag names both the resource folder and the layout, so the portrait and
 * landscape files of one layout map to different binding classes. Seventeen tags are known; any
 * other throws.
 */
package ru.zendetra.risovalka;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BrushToolbarBinding;
import app.binding.DrawingBinding;
import app.binding.DrawingBinding2;
import app.binding.EditToolbarBinding;
import app.binding.ImageItemBinding;
import app.binding.ListDialogBinding;
import app.binding.PaletteColorBinding;
import app.binding.PaletteColorItemBinding;
import app.binding.PicturesScreenBinding;
import app.binding.PlaceholderScreenBinding;
import app.binding.PolicyDialogBinding;
import app.binding.PolicyDialogV2Binding;
import app.binding.RateDialogBinding;
import app.binding.TextItemBinding;
import app.binding.ToolbarBinding;
import app.binding.ToolbarBinding2;
import app.binding.ViewToolbarBinding;

/**
 * Layout to binding class, by the root view's tag: layout/NAME_0 is the portrait variant, layout-land/NAME_0
 * the landscape one.
 */
public final class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // Checked first so a root with no tag fails with a message instead of a
        // NullPointerException from tag.toString().
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Example: the tag "layout-land/fragment_toolbar_0" yields ToolbarBinding2 and the tag
        // "layout/fragment_toolbar_0" yields ToolbarBinding; the layoutId argument plays no part
        // in the choice.
        switch (tag.toString()) {
            case "layout/activity_drawing_0": return new DrawingBinding(component, view);
            case "layout-land/activity_drawing_0": return new DrawingBinding2(component, view);
            case "layout/fragment_toolbar_0": return new ToolbarBinding(component, view);
            case "layout-land/fragment_toolbar_0": return new ToolbarBinding2(component, view);
            case "layout/fragment_toolbar_misc_0": return new EditToolbarBinding(component, view);
            case "layout-land/fragment_toolbar_misc_0": return new ViewToolbarBinding(component, view);
            case "layout/list_item_color_0": return new PaletteColorBinding(component, view);
            case "layout-land/list_item_color_0": return new PaletteColorItemBinding(component, view);
            case "layout/activity_gallery_0": return new PicturesScreenBinding(component, view);
            case "layout-land/activity_gallery_0": return new PlaceholderScreenBinding(component, view);
            case "layout/fragment_birth_date_0": return new PolicyDialogBinding(component, view);
            case "layout-land/fragment_birth_date_0": return new PolicyDialogV2Binding(component, view);
            // These five layouts have only a layout/ case, so a root of theirs tagged with another
            // folder reaches the default branch.
            case "layout/fragment_brush_0": return new BrushToolbarBinding(component, view);
            case "layout/list_item_picture_0": return new ImageItemBinding(component, view);
            case "layout/fragment_settings_0": return new ListDialogBinding(component, view);
            case "layout/list_item_settings_0": return new TextItemBinding(component, view);
            case "layout/fragment_rate_0": return new RateDialogBinding(component, view);
            default:
                // getResourceEntryName turns layoutId into its name for the message; an id that is
                // no resource throws Resources.NotFoundException instead of this exception.
                throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId)
                        + " is invalid. Received: " + tag);
        }
    }
}
