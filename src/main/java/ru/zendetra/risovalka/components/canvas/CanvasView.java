/*
 * Records finger strokes and flood fills into an off-screen bitmap and keeps an undo/redo history
 * of DrawState entries. Touch events build a pendingState from the current paint and draw each
 * move segment straight into the bitmap. On ACTION_UP, commitPoint snapshots the bitmap and
 * appends the state after dropping redo entries. Undo lowers stateIndex, and redraw restores the
 * picture either from that state's snapshot or by replaying paths and fills from the start.
 * setStateIndex reports undo/redo availability to the listener and frees snapshots below
 * cacheStart, while onDraw only copies the bitmap to the screen.
 */
package ru.zendetra.risovalka.components.canvas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import app.fill.DrawState;
import app.fill.FloodFill;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public class CanvasView extends View {

    /**
     * Starting value for cacheStart and for the state counter in setStateIndex; reset puts
     * cacheStart back here.
     */
    public final static int BASE_INDEX = 0;

    public enum GlowMode {
        DISABLED,DEFAULT
    }

    /**
     * Bound to bitmap by createCanvasBitmap, so every stroke, fill and clear lands in the bitmap
     * rather than on the screen canvas.
     */
    public Canvas canvas = new Canvas();
    public Bitmap bitmap;
    public Paint strokePaint = new Paint();
    public Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
    public FloodFill floodFiller = new FloodFill();
    public final int defaultColor = 0xFFFF0000;
    public final float defaultStrokeWidth = 10f;
    public boolean drawing;
    public PointF lastPoint = new PointF(0,0);
    /**
     * The stroke in progress: created on ACTION_DOWN outside fill mode, it collects one Path per
     * move, and is then either committed by commitPoint or dropped on cancel.
     */
    public DrawState pendingState;
    public List<DrawState> states = new ArrayList<>();
    /**
     * Points at the last applied entry of states; -1 means none are applied, and entries above the
     * index are redo states.
     */
    public int stateIndex = -1;
    public OnStateChangeListener listener;
    public int strokeColor = 0xFFFF0000;
    public boolean floodFillMode;
    public GlowMode glowEffect = GlowMode.DISABLED;
    public Paint glowPaint =  new Paint();
    /**
     * Drawn by redraw when stateIndex is -1, so undoing every state returns to this picture;
     * loadBitmap does not set it.
     */
    public Bitmap loadedBitmap;

    public final int undoLimit = 20;
    /**
     * Index of the first state that may still hold a snapshot. Once states exceed undoLimit it
     * becomes size minus undoLimit, e.g. 25 states gives 5.
     */
    public int cacheStart;

    public CanvasView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);

        strokePaint = createStrokePaint();

        // Screen size in pixels sizes the bitmap; a missing context, resources or metrics gives 0,
        // which createCanvasBitmap replaces with 1024.
        int w = context != null && context.getResources() != null
                && context.getResources().getDisplayMetrics() != null
                ? context.getResources().getDisplayMetrics().widthPixels : 0;
        int h = context != null && context.getResources() != null
                && context.getResources().getDisplayMetrics() != null
                ? context.getResources().getDisplayMetrics().heightPixels : 0;

        Log.d("PaintView", "Size: "+w+"x"+h);

        createCanvasBitmap(w, h);
        setFilterBitmap(false);
    }

    /**
     * Draws the image at the top-left over the current pixels; with resetAll, the pixels and
     * history are cleared first.
     */
    public final void loadBitmap(@NotNull Bitmap bitmap, boolean resetAll){
        if(resetAll) reset();
        canvas.drawBitmap(bitmap, 0f, 0f, null);
    }

    public final void createCanvasBitmap(int w, int h){
        // Bitmap.createBitmap rejects non-positive sizes, so 0 falls back to 1024 per side.
        bitmap = Bitmap.createBitmap(w > 0 ? w : 1024,
                h > 0 ? h : 1024, Bitmap.Config.ARGB_8888);

        canvas.setBitmap(bitmap);
    }

    @Override
    public void onDraw(@NotNull Canvas targetCanvas) {
        super.onDraw(targetCanvas);

        targetCanvas.save();
        // Strokes are already in the bitmap, so drawing only appears after invalidate triggers
        // this copy.
        targetCanvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint);
        targetCanvas.restore();
    }

    /**
     * Used for the live pen and for each replayed path in redraw, which then overrides color,
     * width and xfermode from the stored state.
     */
    public final Paint createStrokePaint(){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(false);
        paint.setDither(true);
        paint.setColor(defaultColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(defaultStrokeWidth);
        paint.setXfermode(null);
        paint.setAlpha(255);
        return paint;
    }

    /**
     * After this the listener receives undo and redo both false with index -1.
     */
    public final void reset(){
        clearOverlay();
        states.clear();
        setStateIndex(-1);
        cacheStart = BASE_INDEX;

        invalidate();
    }

    /**
     * Callers clear the bitmap first, as undo and cancel do, because every branch draws on top of
     * what is already there.
     */
    public final void redraw(){
        Log.d("PaintView", "Draw state: "+stateIndex);

        if(stateIndex == -1){
            if(loadedBitmap != null) canvas.drawBitmap(loadedBitmap, 0f, 0f, null);
            return;
        }

        // Snapshots come from copyBitmap and are opaque, so one covers the whole bitmap and no
        // replay is needed.
        if(stateIndex > -1 &&
                states.get(stateIndex).bitmapCache != null){
            canvas.drawBitmap(states.get(stateIndex).bitmapCache, 0f, 0f, null);
            return;
        }

        // Replays states 0 through stateIndex in order, e.g. stateIndex 2 replays states 0, 1 and
        // 2, then the loop breaks.
        int counter = 0;
        for(DrawState state : states){
            if(counter <= stateIndex){
                for(Path path : state.paths){
                    Paint paint = createStrokePaint();
                    paint.setColor(state.color);
                    paint.setStrokeWidth(state.strokeWidth);
                    paint.setXfermode(state.xfermode);
                    canvas.drawPath(path, paint);

                    switch(state.glowEffect){
                        case DISABLED:
                            break;
                        case DEFAULT:
                            Paint glow = new Paint();
                            glow.set(paint);
                            // Blur radius equals the stroke width, matching what setGlowEffect
                            // built for glowPaint while the stroke was drawn live.
                            MaskFilter f = new BlurMaskFilter(paint.getStrokeWidth(), BlurMaskFilter.Blur.NORMAL);
                            glow.setMaskFilter(f);
                            canvas.drawPath(path, glow);
                            break;
                    }
                }
                // The target color is read from the bitmap as rebuilt so far, and tolerance 10
                // matches commitPoint, so the fill covers the same region as when it was first
                // made.
                if(state.floodFill != null){
                    int x1 = (int) state.floodFill.x;
                    int y1 = (int)  state.floodFill.y;

                    floodFiller.setBitmap(bitmap);
                    floodFiller.setTargetColor(bitmap.getPixel(x1, y1));
                    floodFiller.tolerance = 10;
                    floodFiller.fill(x1, y1, state.color);
                }
                counter++;
            }else{
                break;
            }
        }
    }

    public final void setColor(@NotNull String color){
        setColor(Color.parseColor(color));
    }

    /**
     * Clearing the xfermode ends any mode set on strokePaint, and setGlowEffect rebuilds glowPaint
     * so the glow copies the new color.
     */
    private final void setColor(int color) {
        strokeColor = color;
        strokePaint.setColor(strokeColor);
        strokePaint.setXfermode(null);
        setGlowEffect(glowEffect);
    }

    public final void clearOverlay(){
        // Color 0 with CLEAR mode makes every pixel transparent.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        final int action = event.getActionMasked();

        float x = event.getX();
        float y = event.getY();

        switch(action){
            case MotionEvent.ACTION_DOWN:
                // Set even in fill mode so that ACTION_UP reaches commitPoint, which runs the
                // fill.
                drawing = true;

                if(!floodFillMode) {
                    lastPoint.x = x;
                    lastPoint.y = y;

                    drawing = true;

                    // Captures the paint as it is at touch-down, so replaying this state later
                    // uses these settings even if the pen changes afterwards.
                    pendingState = new DrawState();
                    pendingState.color = strokePaint.getColor();
                    pendingState.strokeWidth = strokePaint.getStrokeWidth();
                    pendingState.glowEffect = glowEffect;
                    pendingState.xfermode = strokePaint.getXfermode();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if(drawing) {
                    if(!floodFillMode) {
                        // Each move draws only the short segment from the last point, and the
                        // segment is kept so redraw can replay it.
                        Path path = new Path();
                        path.moveTo(lastPoint.x, lastPoint.y);
                        path.lineTo(x, y);
                        path.close();
                        canvas.drawPath(path, strokePaint);

                        switch(glowEffect){
                            case DISABLED:
                                break;
                            case DEFAULT:
                                canvas.drawPath(path, glowPaint);
                                break;
                        }

                        if(pendingState != null && pendingState.paths != null)
                            pendingState.paths.add(path);
                        invalidate();
                        lastPoint.x = x;
                        lastPoint.y = y;
                    }
                }
                break;
            // A cancelled gesture, or a second finger, leaves the history as it was, redo states
            // included: the half-built pendingState is dropped and the picture is redrawn without
            // its stroke. drawing is then false, so the later ACTION_UP commits nothing.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
                pendingState = null;
                clearOverlay();
                redraw();
                invalidate();
                drawing = false;
                break;
            case MotionEvent.ACTION_UP:
                if(drawing) {
                    commitPoint(x, y);
                    drawing = false;
                }
                break;
            default:
                super.onTouchEvent(event);
        }

        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }

    public final void commitPoint(float x, float y){
        if(floodFillMode){
            drawing = false;
            // The fill runs only when the tap falls inside the bitmap. A tap outside adds no state and changes nothing.
            if(x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
                DrawState fillState = new DrawState();
                fillState.color = strokeColor;
                fillState.floodFill = new PointF(x, y);
                // slice keeps indices 0 through stateIndex, dropping redo states; with stateIndex
                // -1 the range 0..-1 is empty and every state is removed.
                states = CollectionsKt.toMutableList(CollectionsKt.slice(states, new IntRange(0, stateIndex)));
                states.add(fillState);
                setStateIndex(states.size() - 1);

                floodFiller.setBitmap(bitmap);
                floodFiller.setTargetColor(bitmap.getPixel((int) x, (int) y));
                floodFiller.tolerance = 10;
                floodFiller.fill((int) x, (int) y, strokeColor);

                // The snapshot is taken after the fill, so undo and redraw restore the filled
                // picture without filling again.
                fillState.bitmapCache = copyBitmap();
                invalidate();
            }
            return;
        }
        float _x = x;
        float _y = y;

        // A tap lifts at the touch-down point; shifting x by 1 px gives the segment a length so
        // the tap leaves a mark.
        if(lastPoint.x == _x && lastPoint.y == _y){
            _x = x + 1f;
        }

        Path path = new Path();
        path.moveTo(lastPoint.x, lastPoint.y);
        path.lineTo(_x, _y);
        path.close();
        canvas.drawPath(path, strokePaint);
        switch(glowEffect){
            case DISABLED:
                break;
            case DEFAULT:
                canvas.drawPath(path, glowPaint);
                break;
        }

        if(pendingState != null && pendingState.paths != null)
            pendingState.paths.add(path);

        // drop redo states beyond the current index
        states = CollectionsKt.toMutableList(CollectionsKt.slice(states, new IntRange(0, stateIndex)));

        if(pendingState != null) {
            // The snapshot lets redraw restore this state directly instead of replaying all
            // earlier paths.
            pendingState.bitmapCache = copyBitmap();
            states.add(pendingState);
        }
        pendingState = null;

        // Points at the new last entry, disables redo, and lets setStateIndex free older
        // snapshots.
        setStateIndex(states.size() - 1);

        invalidate();
    }

    /**
     * With ignoreRedo the last list entry is removed outright, so it cannot be redone; on an empty
     * list that throws NoSuchElementException.
     */
    public final void undo(boolean ignoreRedo){
        clearOverlay();

        if(ignoreRedo) {
            if(states.isEmpty()) throw new NoSuchElementException("List is empty.");
            states.remove(CollectionsKt.getLastIndex(states));
        }

        setStateIndex(stateIndex - 1);

        redraw();
        invalidate();
    }

    public final void setStateIndex(int index){
        stateIndex = index;

        Log.d("PaintView", "State index: "+stateIndex);

        // Undo needs an applied state; redo needs entries above the index, e.g. 5 states at index
        // 2 leave redo enabled.
        boolean undoEnabled = index > -1;
        boolean redoEnabled = index < states.size() - 1;

        if(states.size() > undoLimit){
            cacheStart = states.size() - undoLimit;
        }

        // Undo is enabled only while the index is above cacheStart, so it never lands below it.
        // States below that point have lost their snapshots.
        if(cacheStart > 0){
            undoEnabled = index > cacheStart;
        }

        // Collects states below cacheStart and nulls their snapshots, e.g. 22 states give
        // cacheStart 2, so states 0 and 1 lose theirs.
        List<DrawState> drawStates = new ArrayList<>();

        int counter = BASE_INDEX;
        for(DrawState s : states){
            if(counter++ < cacheStart){
                drawStates.add(s);
            }
        }

        List<DrawState> _drawStates = new ArrayList<>();
        for(DrawState s : drawStates){
            if(s.bitmapCache != null) _drawStates.add(s);
        }

        for(DrawState s : _drawStates){
            s.bitmapCache = null;

            Log.d("PaintView", "Clear bitmap cache");
        }

        if(listener != null)
            listener.onStateChanged(undoEnabled, redoEnabled, index);
    }

    public final void setStrokeWidth(float width){
        strokePaint.setStrokeWidth(width);
        setGlowEffect(glowEffect);
    }

    /**
     * glowPaint is always a fresh copy of strokePaint, so it is rebuilt after each pen change;
     * setColor and setStrokeWidth call this for that reason. DEFAULT adds a blur whose radius
     * equals the stroke width.
     */
    public final void setGlowEffect(@NotNull GlowMode effect){
        glowEffect = effect;

        switch(effect){
            case DISABLED:
                glowPaint = new Paint();
                glowPaint.set(strokePaint);
                break;
            case DEFAULT:
                glowPaint = new Paint();
                glowPaint.set(strokePaint);

                MaskFilter f = new BlurMaskFilter(strokePaint.getStrokeWidth(), BlurMaskFilter.Blur.NORMAL);
                glowPaint.setMaskFilter(f);
                break;
        }
    }

    /**
     * Writes a white-backed copy at quality 100; the JPEG default has no alpha, which the white
     * backing covers.
     */
    public final void save(@NotNull FileOutputStream stream, @NotNull Bitmap.CompressFormat format){
        copyBitmap().compress(format, 100, stream);
    }

    public final void save(@NotNull FileOutputStream stream){
        save(stream, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Fills white before drawing, so transparent pixels become white in every snapshot and saved
     * image.
     */
    public final Bitmap copyBitmap(){
        Bitmap bitmapCopy = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), bitmap.getConfig());

        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmapCopy);
        canvas.drawColor(0xFFFFFFFF);
        canvas.drawBitmap(bitmap, 0f, 0f, null);

        return bitmapCopy;
    }

    /**
     * Compares against strokePaint only and applies the change to all three paints together.
     */
    public final void setFilterBitmap(boolean filter){
        if(strokePaint.isFilterBitmap() != filter) {
            strokePaint.setFilterBitmap(filter);
            bitmapPaint.setFilterBitmap(filter);
            glowPaint.setFilterBitmap(filter);
            invalidate();
        }
    }

    public final void setFloodFill(boolean floodFill){
        floodFillMode = floodFill;
    }

    /**
     * Re-applying the current color clears the xfermode and rebuilds glowPaint, then fill mode is
     * turned off.
     */
    public final void resetMode(){
        setColor(strokeColor);
        floodFillMode = false;
    }

    public final OnStateChangeListener getListener(){
        return listener;
    }

    public final void setListener(OnStateChangeListener listener){
        this.listener = listener;
    }

    public final Bitmap getLoadedBitmap(){
        return loadedBitmap;
    }

    public final void setLoadedBitmap(Bitmap loadedBitmap){
        this.loadedBitmap = loadedBitmap;
    }

    public final int getStateIndex(){
        return stateIndex;
    }

    /**
     * Returns the live list, but commitPoint replaces the list object, so a held reference can go
     * stale.
     */
    public final List<DrawState> getStates(){
        return states;
    }

    /**
     * Replaces only the list; stateIndex, cacheStart and the listener are left as they were.
     */
    public final void setStates(@NotNull List<DrawState> states){
        this.states = states;
    }

    public final int getUndoLimit(){
        return undoLimit;
    }

    /**
     * Called from setStateIndex on every index change with the flags it computed.
     */
    public interface OnStateChangeListener{
        void onStateChanged(boolean undoEnabled, boolean redoEnabled, int stateIndex);
    }
}
