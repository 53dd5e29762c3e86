/*
 * Displays the caller-filled public picture list as a grid of item bindings, each showing a
 * subsampled thumbnail and three click listeners that share the view model and the bound picture.
 * Holders keep the binding and the vibration service handed in at creation.
 */
package app.gallery.ui;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ads.VibrationService;
import app.binding.ImageActionBindingBase;
import app.image.Picture;
import unnamed.PictureActionClickListener;

/**
 * The gallery grid: a thumbnail per picture, tapped to open, with share and delete buttons.
 */
public final class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder; whoever changes it must notify the
     * adapter, as nothing here does.
     */
    public final ArrayList<Picture> pictures = new ArrayList<>();
    private final GalleryViewModel viewModel;
    private final VibrationService vibrationService;

    // isTablet is not read: the column count comes from each layout variant's GridLayoutManager.
    public PictureAdapter(GalleryViewModel viewModel, VibrationService vibrationService, boolean isTablet) {
        this.viewModel = viewModel;
        this.vibrationService = vibrationService;
    }

    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageActionBindingBase binding = ImageActionBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PictureViewHolder(binding, vibrationService);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
        Picture picture = pictures.get(position);
        holder.binding.setImageItem(picture);
        // Applies the picture's binding expressions now instead of on the next frame, so a
        // recycled holder never shows its previous item.
        holder.binding.executePendingBindings();
        // A quarter of the size in each direction is enough for a grid cell.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        // Decoded again on every bind: a 2000x1600 file gives a 500x400 bitmap. An undecodable
        // file yields null, which clears the image.
        holder.binding.imageView.setImageBitmap(BitmapFactory.decodeFile(picture.file.getPath(), options));
        // The int selects each listener's action: 0 for button1, 1 for button2, 2 for the
        // thumbnail. Rebinding replaces the holder's old listeners, so clicks act on the current
        // picture.
        holder.binding.button1.setOnClickListener(new PictureActionClickListener(0, holder, viewModel, picture));
        holder.binding.button2.setOnClickListener(new PictureActionClickListener(1, holder, viewModel, picture));
        holder.binding.imageView.setOnClickListener(new PictureActionClickListener(2, holder, viewModel, picture));
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    public static final class PictureViewHolder extends RecyclerView.ViewHolder {
        public final ImageActionBindingBase binding;
        public final VibrationService vibrationService;

        public PictureViewHolder(ImageActionBindingBase binding, VibrationService vibrationService) {
            super(binding.getRoot());
            this.binding = binding;
            this.vibrationService = vibrationService;
        }
    }
}
