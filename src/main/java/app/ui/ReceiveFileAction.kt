package app.ui

import androidx.activity.result.ActivityResult
import java.io.File
import ru.zendetra.risovalka.drawing.DrawingFragment

/**
 * Runs later to load the File passed back in the "file" extra of an activity result into the
 * owner's drawing fragment.
 */
class ReceiveFileAction(
        private val owner: DrawingFragment.ResultCallback,
        private val result: ActivityResult
) : () -> Unit {

    override fun invoke() {
        val fragment = owner.fragment
        // Throws if the result carries no data intent.
        val intent = result.data!!
        val image = intent.getSerializableExtra("file") as File
        DrawingFragment.loadBitmapFromFile(fragment, image)
    }
}
