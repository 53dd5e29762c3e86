package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.ui.SettingsAdapter;

/**
 * Binding for one settings row; subclasses push item into button and label.
 */
public abstract class ItemBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public SettingsAdapter.ItemData item;

  public final ImageButton button;

  public final MaterialTextView label;

  public ItemBinding(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final ImageButton button,
      final MaterialTextView label
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.label = label;
  }

  /**
   * Implementations must store the item and schedule a rebind.
   */
  public abstract void setItem(final SettingsAdapter.ItemData item);
}
