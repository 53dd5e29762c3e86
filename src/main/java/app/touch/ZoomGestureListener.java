/*
 * Gesture callbacks for ZoomLayout. A down touch counts as handled only outside the child view,
 * and two-finger scrolls pan the layout by changing its translationX and translationY; the
 * remaining callbacks do nothing.
 */
package app.touch;

import android.graphics.Rect;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import ru.zendetra.risovalka.components.ZoomLayout;

public final class ZoomGestureListener implements GestureDetector.OnGestureListener
{
	public final ZoomLayout zoomLayout;

	public ZoomGestureListener(ZoomLayout zoomLayout)
	{
		this.zoomLayout = zoomLayout;
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		if (e != null) {
			// Returns true only when the touch starts outside the content view.
			Rect bounds = new Rect();
			zoomLayout.getChildView().getHitRect(bounds);
			float x = e.getX();
			float y = e.getY();
			if (!(x >= bounds.left && x <= bounds.right && y >= bounds.top && y <= bounds.bottom)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e)
	{
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onScroll(
			MotionEvent e1,
			MotionEvent e2,
			float distanceX,
			float distanceY
	) {
		Log.d("ZoomLayout", "Scroll: " + distanceX + "/" + distanceY);
		// One-finger scrolls are left unhandled.
		if (e2 != null && e2.getPointerCount() == 2) {
			// Distances are the previous position minus the current one, so subtracting follows
			// the finger: moving 10 px right gives distanceX -10 and adds 10.
			zoomLayout.translationX -= distanceX;
			zoomLayout.translationY -= distanceY;
			return true;
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e)
	{
	}

	@Override
	public boolean onFling(
			MotionEvent e1,
			MotionEvent e2,
			float velocityX,
			float velocityY
	) {
		return false;
	}
}
