/*
 * Abstract binding for the list_item_picture layout, holding two ImageButtons and an ImageView;
 * subclasses apply a Picture through setImageItem.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.image.Picture;

import ru.zendetra.risovalka.R;

public abstract class ImageActionBindingBase extends ViewDataBinding  {
    public ImageActionBindingBase(Object _bindingComponent, View _root,
        int button_2, ImageButton button1, ImageButton button2,
        ImageView imageView
    ) {
        // The int is passed to ViewDataBinding as the number of observed local fields.
        super(_bindingComponent, _root, button_2);
        this.button1 = button1;
        this.button2 = button2;
        this.imageView = imageView;
    }
    public final ImageButton button1;
    public final ImageButton button2;
    public final ImageView imageView;
    
    public static final int STATE_NONE = 0;

    public abstract void setImageItem(Picture imageItem);

    public static ImageActionBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal is generic in its return type, so the result needs no cast; a null
        // binding component is passed.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_picture, root, attachToRoot, null);
    }
}
