/*
 * Renders a round color swatch from a color string. setColor derives a darker shade, with each RGB
 * channel cut by 20%, for the outer disc. It also derives a lighter shade, with each channel
 * raised by 20% and capped at 255, for the top of a vertical gradient. onDraw paints the outer
 * disc, then an inner disc at 90% radius filled with that gradient, or with the solid base color
 * while active. onMeasure keeps the view square, so the width alone sizes both circles.
 */
package ru.zendetra.risovalka.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public final class ColorButton extends View {
    /**
     * Kept as passed, so getColor returns the caller's own string.
     */
    public String color = "#000000";
    public int baseColor;
    public int strokeColor;
    public int gradientColor;
    /**
     * Built lazily on the first draw after setColor, which nulls it so the new shades are picked
     * up.
     */
    public LinearGradient gradient;
    public final Paint fillPaint;
    public final Paint ringPaint;
    public boolean active;

    public final void setColor(String value) {
        // parseColor throws IllegalArgumentException on a bad string before any field changes, so
        // the previous color stays in place.
        baseColor = Color.parseColor(value);

        // Darken
        int strokeAlpha = Color.alpha(baseColor);
        int strokeRed = Color.red(baseColor);
        int strokeGreen = Color.green(baseColor);
        int strokeBlue = Color.blue(baseColor);
        // The compound assignment truncates the double back to int, e.g. 101 becomes 101 - 20.2 =
        // 80.8, stored as 80.
        strokeRed -= (0.2 * strokeRed);
        strokeRed = strokeRed < 0 ? 0 : strokeRed;
        strokeGreen -= (0.2 * strokeGreen);
        strokeGreen = strokeGreen < 0 ? 0 : strokeGreen;
        strokeBlue -= (0.2 * strokeBlue);
        strokeBlue = strokeBlue < 0 ? 0 : strokeBlue;
        strokeColor = Color.argb(strokeAlpha, strokeRed, strokeGreen, strokeBlue);

        // Lighten
        int gradientAlpha = Color.alpha(baseColor);
        int gradientRed = Color.red(baseColor);
        int gradientGreen = Color.green(baseColor);
        int gradientBlue = Color.blue(baseColor);
        // A channel of 200 gives 240; 250 gives 300 and is capped to 255 on the next line.
        gradientRed += (0.2 * gradientRed);
        gradientRed = gradientRed > 255 ? 255 : gradientRed;
        gradientGreen += (0.2 * gradientGreen);
        gradientGreen = gradientGreen > 255 ? 255 : gradientGreen;
        gradientBlue += (0.2 * gradientBlue);
        gradientBlue = gradientBlue > 255 ? 255 : gradientBlue;
        gradientColor = Color.argb(gradientAlpha, gradientRed, gradientGreen, gradientBlue);

        gradient = null;
        fillPaint.setColor(strokeColor);
        color = value;
        invalidate();
    }

    public final String getColor() {
        return color;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int size = getWidth();
        float midPoint = (float) size / 2;
        // The radius is half the width, so the outer disc fills the square view; the inner disc
        // drawn next leaves a 10% border of the darker shade.
        canvas.drawCircle(midPoint, midPoint, midPoint, fillPaint);
        if (gradient == null)
            gradient = new LinearGradient(midPoint , 0.0f, midPoint, (float)getWidth(), gradientColor, baseColor, Shader.TileMode.MIRROR);

        if (!active) {
            ringPaint.setShader(gradient);
        } else {
            // The shader has to be cleared, because a shader set on the paint overrides its plain
            // color.
            ringPaint.setShader(null);
            ringPaint.setColor(baseColor);
        }
        canvas.drawCircle(midPoint, midPoint, midPoint - (midPoint * 0.1f), ringPaint);

        super.onDraw(canvas);
    }

    public ColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        fillPaint = new Paint();
        ringPaint = new Paint();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Both dimensions are measured with the larger spec, e.g. 120x80 becomes 120x120.
        if (widthSize > heightSize)
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        else
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }

    public final void setActive(boolean value) {
        active = value;
        invalidate();
    }
}
