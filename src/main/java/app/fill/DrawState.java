/*
 * Holds one drawing state: color, stroke width, a list of paths, a transfer mode, a flood fill
 * point, a glow mode and a cached bitmap. equals, hashCode and toString are value-style over all
 * seven fields. The fields are public and mutable, so callers change a state in place after
 * constructing it.
 */
package app.fill;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Xfermode;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.zendetra.risovalka.components.canvas.CanvasView;

public final class DrawState
{
	public int color;
	public float strokeWidth;
	public List<Path> paths;
	public Xfermode xfermode;
	public PointF floodFill;
	public CanvasView.GlowMode glowEffect;
	public Bitmap bitmapCache;

	public DrawState(
			int color,
			float strokeWidth,
			List<Path> paths,
			Xfermode xfermode,
			PointF floodFill,
			CanvasView.GlowMode glowEffect,
			Bitmap bitmapCache,
			int defaultsMask
	) {
		// Set bits in defaultsMask select the defaults; the passed paths, xfermode,
		// floodFill, glowEffect and bitmapCache are not used.
		if ((defaultsMask & 1) != 0) {
			color = 0;
		}
		if ((defaultsMask & 2) != 0) {
			strokeWidth = 0.0f;
		}
		// Without bit 4, paths stays null and is then passed to Intrinsics.checkNotNullParameter.
		List<Path> statePaths = (defaultsMask & 4) != 0 ? new ArrayList<Path>() : null;
		// Without bit 0x20, glowEffect stays null and is then passed to Intrinsics.checkNotNullParameter.
		CanvasView.GlowMode stateGlowEffect = (defaultsMask & 0x20) != 0 ? CanvasView.GlowMode.DISABLED : null;
		// A mask without bit 4 or bit 0x20 leaves the matching value null, so these checks throw
		// and construction fails; 127 sets both bits.
		Intrinsics.checkNotNullParameter(statePaths, "paths");
		Intrinsics.checkNotNullParameter(stateGlowEffect, "glowEffect");
		this.color = color;
		this.strokeWidth = strokeWidth;
		this.paths = statePaths;
		this.xfermode = null;
		this.floodFill = null;
		this.glowEffect = stateGlowEffect;
		this.bitmapCache = null;
	}

	public DrawState()
	{
		// 127 sets bits 1 through 0x40, giving color 0, strokeWidth 0, an empty ArrayList of
		// paths, glow DISABLED and null for the other three fields.
		this(0, 0.0f, null, null, null, null, null, 127);
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other) return true;
		if (!(other instanceof DrawState)) return false;

		// Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
		// matches floatToIntBits in hashCode.
		return color == ((DrawState) other).color &&
			Float.compare(strokeWidth, ((DrawState) other).strokeWidth) == 0 &&
			Intrinsics.areEqual(paths, ((DrawState) other).paths) &&
			Intrinsics.areEqual(xfermode, ((DrawState) other).xfermode) &&
			Intrinsics.areEqual(floodFill, ((DrawState) other).floodFill) &&
			Intrinsics.areEqual(glowEffect, ((DrawState) other).glowEffect) &&
			Intrinsics.areEqual(bitmapCache, ((DrawState) other).bitmapCache);
	}

	@Override
	public int hashCode()
	{
		// Combines the same fields as equals with the 31 multiplier; because they are mutable,
		// changing one after storing the state in a hashed collection changes its hash.
		int result = color;
		result = 31 * result + Float.floatToIntBits(strokeWidth);
		result = 31 * result + (paths == null ? 0 : paths.hashCode());
		result = 31 * result + (xfermode == null ? 0 : xfermode.hashCode());
		result = 31 * result + (floodFill == null ? 0 : floodFill.hashCode());
		result = 31 * result + (glowEffect == null ? 0 : glowEffect.hashCode());
		result = 31 * result + (bitmapCache == null ? 0 : bitmapCache.hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		return "DrawState"
			+ "(color=" + color
			+ ", strokeWidth=" + strokeWidth
			+ ", paths=" + paths
			+ ", xfermode=" + xfermode
			+ ", floodFill=" + floodFill
			+ ", glowEffect=" + glowEffect
			+ ", bitmapCache=" + bitmapCache
			+ ")";
	}
}
