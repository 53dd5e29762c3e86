package app.gallery.ui;

import android.content.DialogInterface;

import ru.zendetra.risovalka.gallery.GalleryActivity;

/**
 * The save dialog's "Cancel": drops the queued open event and stays in the gallery.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final GalleryActivity activity;

    public CancelClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Setting the bus to null, which observers skip, keeps the open event from being delivered
        // again.
        activity.getViewModel().events.clear();
        dialog.cancel();
    }
}
