/*
 * Declares the binding for one settings list row. It holds the row's button and label views and
 * the SettingsAdapter.ItemData shown in it, and a subclass implements setItem to bind that item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.ui.SettingsAdapter;

import ru.zendetra.risovalka.R;

public abstract class ListItemSettingsBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public SettingsAdapter.ItemData item;

  public final ImageButton button;

  public final MaterialTextView label;

  public ListItemSettingsBinding(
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

  public static ListItemSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates list_item_settings into parent, attaching only when attachToParent is true, and
    // casts the resulting binding to this type.
    return (ListItemSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_settings, parent, attachToParent, null);
  }

  public abstract void setItem(final SettingsAdapter.ItemData item);
}
