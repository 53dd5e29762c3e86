/*
 * Abstract binding for the gallery layout. It keeps the action button, the placeholder panel and
 * the picture list as fields for subclasses and callers. The placeholder image, button panel and
 * text view passed to the constructor are not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zendetra.risovalka.R;

public abstract class ScreenBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final LinearLayout placeHolder;
    @NonNull
    public final RecyclerView recyclePictures;
    
    public ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton actionButton
        , ImageView imgPlaceholder
        , LinearLayout buttonsPanel
        , LinearLayout placeHolder
        , RecyclerView pictureList
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.placeHolder = placeHolder;
        this.recyclePictures = pictureList;
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No cast is needed because inflateInternal infers its return type. With no parent and no
        // attach, the caller must add the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_gallery, null, false, null);
    }

    public static final int DEFAULT_VALUE = 0;
}
