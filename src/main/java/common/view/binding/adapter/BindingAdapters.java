package common.view.binding.adapter;

import android.widget.ImageButton;

/**
 * Binding adapters the generated bindings call for their image buttons.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Shows the icon resource the panel model holds (the current tool's icon). */
    public static void setTintColor(ImageButton view, int iconRes) {
        // Replaces the image rather than tinting it.
        view.setImageResource(iconRes);
    }

    /** Undo/redo style buttons: usable only while active. */
    public static void setActive(ImageButton view, boolean active) {
        // A disabled button also ignores clicks.
        view.setEnabled(active);
    }

    /** Marks the button of the current tool. */
    public static void setToolSelected(ImageButton view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setSrc(ImageButton view, int imageRes) {
        view.setImageResource(imageRes);
    }

    /** A settings row's button follows the row's enabled state. */
    public static void setVisibility(ImageButton view, boolean enabled) {
        // Enables or disables the button; it stays visible either way.
        view.setEnabled(enabled);
    }
}
