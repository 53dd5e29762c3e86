package app.image;

import java.util.List;

/**
 * Lists and deletes the saved drawings.
 */
public interface PictureRepository {
    List<Picture> getPictures();

    /**
     * Callers reload the list afterwards; GalleryViewModel does.
     */
    void delete(Picture picture);
}
