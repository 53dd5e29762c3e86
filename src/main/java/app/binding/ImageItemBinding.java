package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.NoSuchElementException;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

import ru.zendetra.risovalka.R;

import app.image.Picture;

/**
 * Binding for one image list item; it observes no values, so only the first bind does work.
 */
public class ImageItemBinding extends ImageActionBindingBase {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public final FrameLayout container;

  public long dirtyFlags = -1L;

  static {
    // The numbers are slots in the array returned by ViewDataBinding.mapBindings; the root container is slot
    // 0.
    viewIdMap.put(R.id.imageView, 1);
    viewIdMap.put(R.id.btnShare, 2);
    viewIdMap.put(R.id.btnDelete, 3);
  }

  public ImageItemBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  // Receives the views looked up once by the public constructor
  private ImageItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[3]
        , (ImageButton) bindings[2]
        , (ImageView) bindings[1]);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks everything dirty so the first bind applies the rotation.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Zero local fields are observed, so no change is ever handled.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so a change arriving during the bind is kept
    // for the next bind.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // 0x8 is set only by invalidateAll, so the tilt is chosen once per binding rather than on every rebind.
    if ((dirtyFlags & 0x8L) != 0) {
      // Tilt the item by a random whole angle from -2 to 2 degrees
      int angle;
      try {
        angle = RandomKt.nextInt(Random.Default, new IntRange(-2, 2));
      } catch (IllegalArgumentException e) {
        // The IllegalArgumentException is rethrown as NoSuchElementException.
        throw new NoSuchElementException(e.getMessage());
      }
      container.setRotation(angle);
    }
  }

  /**
   * The item is ignored, so no image data is bound here.
   */
  @Override
  public void setImageItem(Picture imageItem) {
  }
}
