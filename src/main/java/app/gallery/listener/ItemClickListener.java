package app.gallery.listener;

import android.view.View;

/**
 * Click listener of the bindings: hands each click on to the binding with the id of the clicked slot.
 */
public final class ItemClickListener implements View.OnClickListener {
    public interface ItemClickCallback {
        void onItemClick(int id, View view);
    }

    private final ItemClickCallback callback;
    /**
     * One callback can serve several slots; the id tells them apart.
     */
    private final int id;

    public ItemClickListener(ItemClickCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(id, view);
    }
}
