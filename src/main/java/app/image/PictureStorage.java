/*
 * Scans the app-specific external Pictures folder afresh on each call, wrapping every regular file
 * as a Picture; deleting removes the picture's file.
 */
package app.image;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The drawings saved as PIC<seconds>.jpg in the app's Pictures folder, newest first; a missing
 * folder is an empty list.
 */
public final class PictureStorage implements PictureRepository {
    private final Context context;

    public PictureStorage(Context context) {
        this.context = context;
    }

    @Override
    public List<Picture> getPictures() {
        List<Picture> pictures = new ArrayList<>();
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Null from getExternalFilesDir (storage unavailable) or from listFiles (not a readable
        // directory) ends in the empty list.
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return pictures;
        }
        // File compares path strings, so PIC1700000100.jpg comes before PIC1700000050.jpg; newest
        // first holds while the numbers have equal length.
        Arrays.sort(files, Collections.reverseOrder());
        for (File file : files) {
            if (file.isFile()) {
                pictures.add(new Picture(file));
            }
        }
        return pictures;
    }

    @Override
    public void delete(Picture picture) {
        picture.file.delete();
    }
}
