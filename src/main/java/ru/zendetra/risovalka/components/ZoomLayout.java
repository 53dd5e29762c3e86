/*
 * Hosts one child view and pans and zooms it by writing the child's scale and translation
 * properties around a top-left pivot. Every touch goes through onTouchEvent, including touches
 * intercepted on their way to the child. onTouchEvent feeds a GestureDetector, built with a
 * listener on this layout, and the ScaleGestureDetector, whose onScale callback updates zoomScale
 * and the translation around the pinch focus. It then clamps the translation, copies all three
 * values to the child and tells the listener when they change. zoomToFit resizes the child and
 * animates it to a centered scale that fits defaultWidth x defaultHeight.
 */
package ru.zendetra.risovalka.components;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import app.touch.ZoomGestureListener;
import kotlin.ranges.RangesKt;

public final class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Reference size that zoomToFit fits the child into; stays 1x1 unless set.
     */
    public int defaultWidth = 1;
    public int defaultHeight = 1;

    /**
     * Together with translationX and translationY this is the target state: onScale and zoomToFit
     * write it, and onTouchEvent clamps it and copies it onto the child.
     */
    public float zoomScale = 1.0f;

    public ZoomListener listener;
    /**
     * Zero means there is no previous factor, so the sign check in onScale is skipped.
     */
    public float lastScaleFactor;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public float translationX;
    public float translationY;

    /**
     * Set the listener which will handle the zoom level change.
     */
    public final void setListener(ZoomListener listener) {
        this.listener = listener;
    }

    public final ZoomListener getListener() {
        return listener;
    }

    public final int getDefaultWidth() {
        return defaultWidth;
    }

    public final void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public final int getDefaultHeight() {
        return defaultHeight;
    }

    public final void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean gestureHandled = gestureDetector.onTouchEvent(ev);
        // Runs before the clamp below, so values changed by onScale during this event are clamped
        // and applied in the same pass.
        scaleDetector.onTouchEvent(ev);
        Log.d("ZoomLayout", "Gesture handled: " + gestureHandled + ", Scale handled: " + scaleDetector.isInProgress());
        // Stops ancestors such as scrolling containers from taking over the rest of the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);

        float childWidth = getChildView().getWidth() * zoomScale;
        float childHeight = getChildView().getHeight() * zoomScale;

        // With the pivot at the top-left, the child spans translation to translation + childWidth,
        // and the clamp keeps that span covering the layout's center. E.g. with layout width 1000
        // and child width 800 at zoom 1, dX = 500 - 800 = -300 and fX = 500, so translationX stays
        // within [-300, 500].
        float dX = getWidth() / 2.0f - childWidth;
        float dY = getHeight() / 2.0f - childHeight;
        float fX = getWidth() / 2.0f;
        float fY = getHeight() / 2.0f;
        translationX = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(translationX, dX), fX);
        translationY = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(translationY, dY), fY);

        View view = getChildView();
        // Compared before the setters below, so the listener fires only when the scale or position
        // actually changes.
        if (view.getScaleX() != zoomScale || view.getTranslationX() != translationX || view.getTranslationY() != translationY) {
            if (listener != null) {
                listener.onZoomChanged(zoomScale);
            }
        }
        view.setScaleX(zoomScale);
        view.setScaleY(zoomScale);
        view.setPivotX(0.0f);
        view.setPivotY(0.0f);
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);

        // Only the gesture detector's result is returned; scale handling does not affect it.
        return gestureHandled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        if (ev != null) {
            // Events headed for the child get the same handling, and a true result takes the rest
            // of the gesture away from the child and sends it to onTouchEvent.
            intercepted = onTouchEvent(ev);
        }
        Log.d("ZoomLayout", "Intercept touch: " + intercepted);
        return intercepted;
    }

    public final View getChildView() {
        View view = getChildAt(0);
        return view;
    }

    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The other addView overloads route here, so every way of adding is limited to one child,
        // which getChildView relies on.
        if (getChildCount() > 0) {
            throw new RuntimeException("ZoomLayout accepts only a single child.");
        }
        super.addView(child, index, params);
    }

    /**
     * Animate the given child view to the zoom that makes it fit into the zoom view
     * port.
     *
     * @param width   of the child view
     * @param height  of the child view
     * @param animate whether to animate the zoom fit.
     */
    public final void zoomToFit(int width, int height, boolean animate) {
        View view = getChildView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Integer arithmetic truncates the ratio to hundredths, e.g. defaultWidth 1080 and width
        // 2000 give 108000 / 2000 = 54, so 0.54. A width or height of zero throws
        // ArithmeticException.
        float scaleX = ((float) (defaultWidth * 100 / width)) / 100.0f;
        float scaleY = ((float) (defaultHeight * 100 / height)) / 100.0f;

        // The smaller ratio makes both dimensions fit. Continuing the example with defaultHeight
        // 1920 and height 3000, which gives 0.64, scale is 0.54. In a 1080x1920 layout, dx = 540 -
        // 540 = 0 and dy = 960 - 810 = 150, which centers the child.
        float scale = scaleX < scaleY ? scaleX : scaleY;
        float dx = (getWidth() / 2.0f) - ((((float) width) * scale) / 2.0f);
        float dy = (getHeight() / 2.0f) - ((((float) height) * scale) / 2.0f);

        Log.d("ZoomLayout", "Default zoom size: " + defaultWidth + 'x' + defaultHeight + ", child size: " + width + 'x' + height + ", scaleX: " + scaleX + ", scaleY: " + scaleY);

        ObjectAnimator translateX = ObjectAnimator.ofFloat(view, "translationX", new float[]{dx});
        ObjectAnimator translateY = ObjectAnimator.ofFloat(view, "translationY", new float[]{dy});
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", new float[]{scale});
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", new float[]{scale});
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(view, "pivotX", new float[]{0.0f});
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(view, "pivotY", new float[]{0.0f});
        // Pivot and rotation are reset as well, so the computed translation lines up with a
        // top-left pivot.
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0f});

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translateX).with(translateY).with(scaleXAnim).with(scaleYAnim).with(xAnim).with(yAnim).with(rotationAnim);
        // A zero duration still runs through the animator and jumps straight to the end values.
        animatorSet.setDuration(animate ? 300 : 0);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();

        params.width = width;
        params.height = height;
        // The fields are set at once, not when the animation ends, so the next touch clamps and
        // applies the fitted values.
        zoomScale = scale;
        translationX = dx;
        translationY = dy;
        view.setLayoutParams(params);
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        float scaleFactor = scaleDetector.getScaleFactor();

        Log.i("ZoomLayout", "onScale(), scaleFactor = " + scaleFactor);
        // A factor whose sign differs from the previous one is dropped and the stored factor is
        // cleared, so the next event is applied.
        if (lastScaleFactor != 0.0f && Math.signum(scaleFactor) != Math.signum(lastScaleFactor)) {
            lastScaleFactor = 0.0f;
        } else {
            float lastZoomScale = zoomScale;
            zoomScale *= scaleFactor;
            float maxZoom = 50.0f;
            zoomScale = RangesKt.coerceAtLeast(0.1f, RangesKt.coerceAtMost(zoomScale, maxZoom));

            lastScaleFactor = scaleFactor;
            // This is the ratio after clamping to [0.1, 50]. E.g. zoom 40 with factor 2 clamps to
            // 50 and gives 1.25, so the translation moves only by the zoom actually applied.
            float adjustedScaleFactor = (float) zoomScale / lastZoomScale;
            float focusX;
            float focusY;
            Log.d("ZoomLayout", "onScale, adjustedScaleFactor = " + adjustedScaleFactor);
            Log.d("ZoomLayout", "onScale, BEFORE dx/dy = " + translationX + '/' + translationY);
            focusX = scaleDetector.getFocusX();
            focusY = scaleDetector.getFocusY();
            Log.d("ZoomLayout", "onScale, focusX/focusY = " + focusX + '/' + focusY);
            // Keeps the content under the focus point fixed. E.g. with translationX 100, focusX
            // 500 and ratio 2, the result is 100 + (100 - 500) * 1 = -300, and child point 400,
            // which was at 500, lands again at -300 + 400 * 2 = 500.
            translationX += (translationX - focusX) * (adjustedScaleFactor - 1);
            translationY += (translationY - focusY) * (adjustedScaleFactor - 1);
            Log.d("ZoomLayout", "onScale, dx/dy = " + translationX + '/' + translationY);
        }

        // True makes the detector measure the next factor from the current span, so each factor is
        // relative to the previous event.
        return true;
    }

    public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
        Log.i("ZoomLayout", "onScaleBegin");
        // Returning true lets the detector go on to call onScale.
        return true;
    }

    public void onScaleEnd(ScaleGestureDetector scaleDetector) {
        Log.i("ZoomLayout", "onScaleEnd");
    }

    /**
     * The {@link ZoomLayout} informs its listener when the child's zoom or position changes.
     */
    public interface ZoomListener {
        void onZoomChanged(float zoom);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
        // With quick scale off, only a two-finger pinch reaches onScale, and a double-tap-and-drag
        // does not.
        scaleDetector.setQuickScaleEnabled(false);
    }
}
