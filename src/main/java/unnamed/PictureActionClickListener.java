/*
 * Turns a tap on one of a gallery picture's action buttons into an event that is passed to
 * events.l of the GalleryViewModel. Id 0 builds a delete event, id 1 a share event and id 2 an
 * open event, and each wraps the captured Picture. Every branch first calls touch on the holder's
 * vibration service.
 */
package unnamed;

import android.view.View;

import app.gallery.ui.DeletePictureEvent;
import app.gallery.ui.GalleryViewModel;
import app.gallery.ui.OpenPictureEvent;
import app.gallery.ui.PictureAdapter;
import app.gallery.ui.SharePictureEvent;
import app.image.Picture;

public final /* synthetic */ class PictureActionClickListener implements View.OnClickListener {
    public final /* synthetic */ int $id;
    public final /* synthetic */ Object $this_apply;
    public final /* synthetic */ Object $viewModel;
    /**
     * Despite its name, this holds the Picture that the event refers to; every branch casts it to
     * Picture.
     */
    public final /* synthetic */ Object $visible;

    public PictureActionClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.$id = i;
        this.$this_apply = obj;
        this.$viewModel = obj2;
        this.$visible = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$id;
        if (i == 0) {
            ((PictureAdapter.PictureViewHolder) this.$this_apply).vibrationService.touch();
            ((GalleryViewModel) this.$viewModel).events.l(new DeletePictureEvent((Picture) this.$visible));
        } else if (i == 1) {
            ((PictureAdapter.PictureViewHolder) this.$this_apply).vibrationService.touch();
            ((GalleryViewModel) this.$viewModel).events.l(new SharePictureEvent((Picture) this.$visible));
        } else if (i != 2) {
            // Any id outside 0 to 2 throws a NullPointerException.
            throw null;
        } else {
            ((PictureAdapter.PictureViewHolder) this.$this_apply).vibrationService.touch();
            ((GalleryViewModel) this.$viewModel).events.l(new OpenPictureEvent((Picture) this.$visible));
        }
    }
}
