package app.image;

import java.io.File;

/**
 * One saved drawing in the gallery.
 */
public final class Picture {
    /**
     * equals is not overridden: two Pictures of one file are not equal.
     */
    public final File file;

    public Picture(File file) {
        this.file = file;
    }
}
