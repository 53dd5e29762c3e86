/*
 * Groups an outer ZoomLayout, a CanvasView and an inner ZoomLayout so callers can reach all three
 * through one object.
 */
package app.binding;

import ru.zendetra.risovalka.components.ZoomLayout;
import ru.zendetra.risovalka.components.canvas.CanvasView;

public final class ZoomCanvasHolder {
    public final ZoomLayout outerZoom;
    public final CanvasView canvasView;
    public final ZoomLayout innerZoom;

    public ZoomCanvasHolder(ZoomLayout outerZoom, CanvasView canvasView, ZoomLayout innerZoom) {
        this.outerZoom = outerZoom;
        this.canvasView = canvasView;
        this.innerZoom = innerZoom;
    }

    /**
     * The outer zoom layout serves as the root, while getZoomLayout returns the inner one.
     */
    public ZoomLayout getRoot() {
        return outerZoom;
    }

    public CanvasView getCanvas() {
        return canvasView;
    }

    public ZoomLayout getZoomLayout() {
        return innerZoom;
    }
}
