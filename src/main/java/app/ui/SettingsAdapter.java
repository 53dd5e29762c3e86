/*
 * Shows a fixed array of settings rows in a RecyclerView, one data-bound row per ItemData. Each
 * row's button and label get click listeners built from the holder and the item. The holder
 * carries the action listener that receives the row's action string. Row ids are simply positions,
 * and ItemData compares by value across all four fields.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemSettingsBinding;
import o.n_2;
import o.s.a.l_2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ImageButtonClickListener;

public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final l_2<String, n_2> actionListener;
    public final ItemData[] items;

    @SuppressWarnings("unchecked")
    public SettingsAdapter(ItemData[] items, l_2<? super String, n_2> actionListener) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.actionListener = (l_2<String, n_2>) actionListener;
        // Stable ids let RecyclerView keep views matched to rows across notifications; getItemId
        // supplies them.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        final ListItemSettingsBinding binding = ListItemSettingsBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ListItemSettingsBinding.…(inflater, parent, false)");
        return new ViewHolder(binding, actionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ItemData item = items[position];
        Intrinsics.checkNotNullParameter(item, "item");
        // The item is pushed into the binding and both listeners are replaced on every bind, so a
        // recycled holder drops the previous row's item and listeners.
        holder.binding.setItem(item);
        // The button and the label send the same action, so tapping either one behaves the same;
        // a disabled row sends nothing.
        holder.binding.button.setOnClickListener(new ImageButtonClickListener(0, holder, item));
        holder.binding.label.setOnClickListener(new ImageButtonClickListener(1, holder, item));
        // Forces pending bindings to apply now instead of on the next frame, so a recycled row
        // does not briefly show the previous item's text or image.
        holder.binding.executePendingBindings();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, which stays consistent only while the items array keeps its order.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    /**
     * @param text user visible item text
     * @property image button drawable resource
     */
    public static final class ItemData {
        public final int image;
        public final String text;
        public final String action;
        public final boolean enabled;

        public ItemData(int image, String text, String action, boolean enabled) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(action, "action");
            this.image = image;
            this.text = text;
            this.action = action;
            this.enabled = enabled;
        }

        /**
         * Bit 8 of the mask forces enabled to true regardless of the argument, so new
         * ItemData(img, text, action, false, 8) is enabled; a mask without bit 8 keeps the passed
         * flag.
         */
        public ItemData(int image, String text, String action, boolean enabled, int i) {
            enabled = (i & 8) != 0 ? true : enabled;
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(action, "action");
            this.image = image;
            this.text = text;
            this.action = action;
            this.enabled = enabled;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ItemData) {
                    ItemData itemData = (ItemData) other;
                    // Two items are equal only when image, text, action and enabled all match; a
                    // reference-equal object returns true first.
                    return image == itemData.image && Intrinsics.areEqual(text, itemData.text) && Intrinsics.areEqual(action, itemData.action) && enabled == itemData.enabled;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int image = this.image;
            final String text = this.text;
            // A 31-multiplier chain over image, text, action and enabled (as 0 or 1) covers the
            // same fields equals compares, so equal items hash alike.
            final int hashD = (image * 31 + (text != null ? text.hashCode() : 0)) * 31;
            final String action = this.action;
            final int enabled = this.enabled ? 1 : 0;
            return (hashD + (action != null ? action.hashCode() : 0)) * 31 + enabled;
        }

        @Override
        public String toString() {
            return "ItemData(image=" + image + ", text=" + text + ", action=" + action + ", enabled=" + enabled + ")";
        }
    }

    /**
     * Keeps the row's binding, reused on every bind, and the action listener that every holder of
     * the adapter shares.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final ListItemSettingsBinding binding;
        public final l_2<String, n_2> actionListener;

        @SuppressWarnings("unchecked")
        public ViewHolder(ListItemSettingsBinding binding, l_2<? super String, n_2> actionListener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            this.actionListener = (l_2<String, n_2>) actionListener;
        }

    }

}
