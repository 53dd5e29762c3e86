/*
 * Fills the connected region of similar color around a point in a bitmap with a new color, one
 * scan line at a time. setBitmap must come first: it copies the bitmap's pixels into pixels and
 * records width, height and image. fill marks pixels in pixelsChecked and fills horizontal spans
 * with fillSpan, queuing each span as a Range. For every dequeued Range it tries the rows above
 * and below, then writes the array back into image. matchesTarget decides membership by RGBA
 * distance to targetColor.
 */
package app.fill;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.util.LinkedList;
import java.util.Queue;

public class FloodFill {
    public int width, height, tolerance = 10;
    public int[] pixels;
    public Queue<Range> ranges;
    public Bitmap image;
    public boolean[] pixelsChecked;
    public int[] targetColor = new int[]{0, 0, 0, 0};
    public int fillColor;

    public FloodFill() {
    }

    public final boolean matchesTarget(int x, int y) {
        boolean inRange = false;
        final int iAt = x + (y * width);
        // Out-of-bounds and already filled pixels never match, which stops span growth at the
        // edges and keeps the queue finite.
        if(x >= 0 && x < width && y >= 0 && y < height && !pixelsChecked[iAt]) {
            final int currentR = Color.red(pixels[iAt]);
            final int currentG = Color.green(pixels[iAt]);
            final int currentB = Color.blue(pixels[iAt]);
            final int currentA = Color.alpha(pixels[iAt]);

            // The Euclidean RGBA distance must be under tolerance: a pixel 6 off in red and 8 off
            // in green sits at exactly 10 and is rejected.
            if (Math.sqrt(Math.pow((currentR - targetColor[0]), 2) +
                    Math.pow((currentG - targetColor[1]), 2) +
                    Math.pow((currentB - targetColor[2]), 2) +
                    Math.pow((currentA - targetColor[3]), 2)) < tolerance) {

                inRange = true;
            }
        }
        return inRange;
    }

    public final void fillSpan(int x, int y) {

        // Search left, filling the start pixel first
        int left = x, start, i;
        i = x + (y * width);
        do {
            pixels[width*y + left] = fillColor;
            pixelsChecked[i] = true;
            left--;
            i--;
        } while (matchesTarget(left, y));
        // For example, starting at x=5 with columns 3 to 7 matching, the left pass fills 5, 4 and
        // 3 and gives start 3; the right pass stops at x=8, so the Range is 3 to 7.
        start = left + 1;

        // Search right, filling the start pixel again
        i = x + (y * width);
        do {
            pixels[width*y + x] = fillColor;
            pixelsChecked[i] = true;
            x++;
            i++;
        } while (matchesTarget(x, y));

        // Add into range
        if (ranges != null) {
            ranges.offer(new Range(start, x - 1, y));
        }
    }

    public final void setTargetColor(int color) {
        targetColor[0] = Color.red(color);
        targetColor[1] = Color.green(color);
        targetColor[2] = Color.blue(color);
        targetColor[3] = Color.alpha(color);
        Log.d("FloodFill", "Target color: " + targetColor[0] + ',' + targetColor[1] + ',' + targetColor[2] + ',' + targetColor[3]);
    }

    public final void fill(int x, int y, int newColor) {
        fillColor = newColor;
        pixelsChecked = new boolean[pixels.length];
        ranges = new LinkedList<>();

		// The target is sampled from the start pixel, alpha included, only when its red part is 0.
		if (targetColor[0] == 0) {
			final int targetPixel = pixels[width*y + x];
			targetColor[0] = Color.red(targetPixel);
			targetColor[1] = Color.green(targetPixel);
			targetColor[2] = Color.blue(targetPixel);
			targetColor[3] = Color.alpha(targetPixel);
		}
        fillSpan(x, y);

        while (ranges.size() > 0) {
            Range range = ranges.remove();

            int upY = range.row - 1;
            int downY = range.row + 1;
            for(int upX = range.startX ; upX <= range.endX ; upX++)
                if(matchesTarget(upX, upY))
                    fillSpan(upX, upY);
            for(int downX = range.startX ; downX <= range.endX ; downX++)
                if(matchesTarget(downX, downY))
                    fillSpan(downX, downY);
        }

        image.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public final void setBitmap(Bitmap img) {
        width = img.getWidth();
        height = img.getHeight();
        image = img;
        pixels = new int[width * height];
        img.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    public final class Range {
        public int startX, endX, row;
        public Range(int startX, int endX, int row) {
            this.startX = startX;
            this.endX = endX;
            this.row = row;
        }
    }
}
