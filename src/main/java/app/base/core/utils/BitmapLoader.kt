package app.base.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** Decodes an image file scaled to fit inside the given size, keeping its aspect ratio. */
object BitmapLoader {
    fun load(file: File, width: Int, height: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        // E.g. a 4000x3000 photo into 1000x1000: scale = min(0.25, 0.333) = 0.25.
        val scale = minOf(width.toFloat() / options.outWidth, height.toFloat() / options.outHeight)
        // Subsampling by a power of two first keeps large photos from filling the memory.
        var sample = 1
        // Stops before the sampled image would be smaller than the target: scale 0.25 gives sample
        // 4.
        while (scale * sample * 2 <= 1f) sample *= 2
        val decoded = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
        // Sized from the full bounds, never below 1 px: 1000x750 in the example.
        val w = maxOf(1, Math.round(options.outWidth * scale))
        val h = maxOf(1, Math.round(options.outHeight * scale))
        return Bitmap.createScaledBitmap(decoded, w, h, true)
    }
}
