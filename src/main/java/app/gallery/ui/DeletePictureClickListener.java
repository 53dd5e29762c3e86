package app.gallery.ui;

import android.content.DialogInterface;

import ru.zendetra.risovalka.gallery.GalleryActivity;

/**
 * The delete dialog's "Yes": deletes the picture, refreshes the list and drops the queued event.
 */
public final class DeletePictureClickListener implements DialogInterface.OnClickListener {
    public final GalleryActivity activity;
    public final DeletePictureEvent event;

    public DeletePictureClickListener(GalleryActivity activity, DeletePictureEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Delete first, since deletePicture also refreshes the list; then the event is cleared so
        // the same delete is not handled again.
        activity.getViewModel().deletePicture(event.picture);
        activity.getViewModel().events.clear();
        dialog.dismiss();
    }
}
