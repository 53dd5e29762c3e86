package app.gallery.ui;

import android.content.DialogInterface;

import ru.zendetra.risovalka.gallery.GalleryActivity;

/**
 * The delete dialog's "No": drops the queued delete event and keeps the picture.
 */
public final class ClearClickListener implements DialogInterface.OnClickListener {
    public final GalleryActivity activity;

    public ClearClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Setting the bus to null keeps the held delete event from reaching an observer that
        // attaches later.
        activity.getViewModel().events.clear();
        dialog.dismiss();
    }
}
