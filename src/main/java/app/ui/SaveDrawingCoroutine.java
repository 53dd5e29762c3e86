package app.ui;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.binding.ZoomCanvasHolder;
import o.s.b.g;
import ru.zendetra.risovalka.components.canvas.CanvasView;
import ru.zendetra.risovalka.drawing.DrawingFragment;

/**
 * Saves the canvas as a JPEG under the app's Pictures directory and returns whether the file
 * exists afterwards.
 */
@o.q.j.a.e(c = "ru.zendetra.risovalka.drawing.DrawingFragment$save$2", f = "DrawingFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveDrawingCoroutine extends o.q.j.a.h_2 implements o.s.a.p_2 {

    public final DrawingFragment fragment;

    public SaveDrawingCoroutine(DrawingFragment fragment, o.q.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final o.q.d_2<o.n_2> a(Object obj, o.q.d_2<?> completion) {
        g.e(completion, "completion");
        return (o.q.d_2<o.n_2>) (o.q.d_2) new SaveDrawingCoroutine(fragment, completion);
    }

    @Override
    public final Object n(Object obj, Object continuation) {
        return ((SaveDrawingCoroutine) this.a(obj, (o.q.d_2<?>) continuation)).f(o.n_2.a);
    }

    @Override
    public final Object f(Object result) {
        try {
            l.b.b.d.a.r1(result);
            File file = new File(fragment.l0()
                    .getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PIC" + System.currentTimeMillis() / 1000 + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream os = new FileOutputStream(file);
            ZoomCanvasHolder binding = fragment.binding;
            // binding must be non-null here, which means the fragment's view must still exist when
            // the save runs.
            g.c(binding);
            CanvasView.saveTo$default(binding.canvasView, os, null, 2, null);
            os.flush();
            os.close();
            return file.isFile();
        } catch (IOException e) {
            // IOException leaves the coroutine unchecked, without being wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
