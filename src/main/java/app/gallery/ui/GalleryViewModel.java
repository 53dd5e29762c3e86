/*
 * Holds the picture list in live data, reloaded from the injected repository on request, and the
 * EventBus that the gallery's dialog buttons clear once answered.
 */
package app.gallery.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.image.Picture;
import app.image.PictureRepository;
import app.settings.EventBus;

/**
 * The saved pictures and the queue of picture events (open, delete, share).
 */
public final class GalleryViewModel extends ViewModel {
    private final PictureRepository repository;
    public final MutableLiveData<List<Picture>> pictures = new MutableLiveData<>();
    public final EventBus events = new EventBus();

    public GalleryViewModel(PictureRepository repository) {
        this.repository = repository;
    }

    public void refreshPictures() {
        pictures.setValue(repository.getPictures());
    }

    /**
     * The repository deletes first and the list is then reloaded, so observers receive a list
     * without the removed picture.
     */
    public void deletePicture(Picture picture) {
        repository.delete(picture);
        refreshPictures();
    }
}
