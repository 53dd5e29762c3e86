/*
 * Shows the saved pictures in a full-screen list and turns actions on them into a returned result,
 * a dialog or a share chooser. onCreate inflates the layout, copies every list the view model
 * emits into a PictureAdapter, and listens to the view model's event queue. An open event returns
 * the file with setResult and finish. If the caller passed requireConfirm, saveDialogOpen asks
 * first. Delete events raise a yes/no dialog. Share events launch a chooser, and an interstitial
 * follows when the chooser returns. Immersive mode is set before the layout is attached and set
 * again whenever the window regains focus.
 */
package ru.zendetra.risovalka.gallery

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import app.ads.AdController
import app.ads.VibrationService
import app.binding.ScreenBinding
import app.gallery.ui.CancelClickListener
import app.gallery.ui.ClearClickListener
import app.gallery.ui.DeletePictureClickListener
import app.gallery.ui.DeletePictureEvent
import app.gallery.ui.PictureAdapter
import app.gallery.ui.GalleryViewModel
import app.gallery.ui.OpenPictureEvent
import app.gallery.ui.ProgressCancelListener
import app.gallery.ui.SharePictureEvent
import app.settings.BaseSettingsEntry
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zendetra.risovalka.R
import unnamed.GalleryExportClickListener

class GalleryActivity : AppCompatActivity() {
    /**
     * Koin resolves this lazily on first use. touch() is called on it for the close button, and
     * the same instance is handed to PictureAdapter.
     */
    private val repository: VibrationService by inject()
    /**
     * Only saveDialogOpen assigns this field, and each call overwrites it. Reading it before the
     * first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: AlertDialog

    val viewModel: GalleryViewModel by viewModel()

    private val navigator: AdController by inject()

    companion object {
        const val defaultState = 0

        @JvmStatic
        fun createResultIntent(
            activity: GalleryActivity,
            file: File,
            save: Boolean
        ): Intent = Intent().apply {
            // java.io.File is Serializable, so the file travels as a Serializable extra under
            // "file", next to the boolean under "save".
            putExtra("file", file)
            putExtra(
                "save", save
            )
        }

        // Asks whether the picked picture should be saved before it is returned
        private fun saveDialogOpen(activity: GalleryActivity, file: File) {
            val builder = MaterialAlertDialogBuilder(activity, R.style.AlertDialog)
            builder.setTitle(R.string.gallery_save_dialog_title)
            builder.setNeutralButton(R.string.btn_cancel, CancelClickListener(activity))
            // No and Yes both build a GalleryExportClickListener for the same activity and file.
            // They differ only in the first argument: 0 for No, 1 for Yes.
            builder.setNegativeButton(R.string.btn_no, GalleryExportClickListener(0, activity, file))
            builder.setPositiveButton(R.string.btn_yes, GalleryExportClickListener(1, activity, file))
            // This runs when the dialog is dismissed without a button, such as by Back or a tap
            // outside. A button click dismisses rather than cancels, so it does not reach this
            // listener.
            builder.setOnCancelListener(ProgressCancelListener(activity))
            activity.dialog = builder.create()
            activity.dialog.show()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra reads as false, so by default an open event returns the file at once
        // without any dialog.
        val requireConfirm = intent.getBooleanExtra("requireConfirm", false)

        val binding: ScreenBinding = ScreenBinding.inflate(layoutInflater)

        binding.actionButton.setOnClickListener {
            // The click feedback comes before finish() so it plays before the activity closes.
            repository.touch()
            finish()
        }

        val orientation = resources.configuration.orientation
        // This is true only in landscape, whatever the screen size, and the adapter receives it as
        // its third argument.
        val isTablet = orientation == Configuration.ORIENTATION_LANDSCAPE
        binding.recyclePictures.adapter =
            PictureAdapter(
                viewModel,
                repository,
                isTablet
            )
        viewModel.pictures.observe(this, Observer {
            val size = it.size

            // An empty list hides the RecyclerView and shows the placeholder. INVISIBLE keeps the
            // hidden view's space in the layout.
            if (size == 0) {
                binding.recyclePictures.visibility = View.INVISIBLE
                binding.placeHolder.visibility = View.VISIBLE
            } else {
                binding.recyclePictures.visibility = View.VISIBLE
                binding.placeHolder.visibility = View.INVISIBLE
            }

            // The cast holds because a PictureAdapter was set just above. Setting another adapter
            // type would make this throw ClassCastException.
            val adapter = binding.recyclePictures.adapter as PictureAdapter
            adapter.pictures.clear()
            adapter.pictures.addAll(it)
            // The adapter's list is replaced wholesale and every row is rebound, because no
            // per-item change is computed.
            adapter.notifyDataSetChanged()
        })

        val activityResultContracts = ActivityResultContracts.StartActivityForResult()
        val activityResultCallback = object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                // The result is ignored. Any return from the chooser, including a cancelled one,
                // shows the interstitial.
                navigator.showInterstitial(this@GalleryActivity)
            }
        }
        // Registration happens in onCreate because AndroidX requires it before the activity is
        // started. Registering later throws IllegalStateException.
        val resultLauncher = registerForActivityResult(
            activityResultContracts,
            activityResultCallback
        )

        // Every event in the queue is cast to BaseSettingsEntry, so posting any other type here
        // throws ClassCastException. The null that clear() leaves matches no branch.
        viewModel.events.observe(this, object : Observer<Any?> {
            override fun onChanged(newValue: Any?) {
                val event: BaseSettingsEntry? = newValue as BaseSettingsEntry?
                if (event is OpenPictureEvent) {
                    if (requireConfirm) {
                        saveDialogOpen(this@GalleryActivity, event.picture.file)
                    } else {
                        // The result code is 100, with save set to false, and the picture's file
                        // is returned under the "file" extra.
                        setResult(
                            100,
                            createResultIntent(
                                this@GalleryActivity,
                                event.picture.file,
                                false
                            )
                        )
                        finish()
                    }
                } else {
                    if (event is DeletePictureEvent) {
                        val alertDialog = MaterialAlertDialogBuilder(
                            this@GalleryActivity,
                            R.style.AlertDialog
                        )
                        alertDialog.setTitle(R.string.gallery_delete_text)
                        alertDialog.setNegativeButton(R.string.btn_no, ClearClickListener(this@GalleryActivity))
                        // No gets only the activity. Yes also gets the event, so the picture to
                        // delete travels with that listener.
                        alertDialog.setPositiveButton(R.string.btn_yes, DeletePictureClickListener(this@GalleryActivity, event))
                        val dialog: Dialog = alertDialog.create()
                        dialog.show()
                    } else {
                        if (event is SharePictureEvent) {
                            val shareIntent =
                                Intent("android.intent.action.SEND").apply {
                                    type = "image/jpeg"
                                    putExtra(
                                        "android.intent.extra.STREAM",
                                        FileProvider.getUriForFile(
                                            this@GalleryActivity,
                                            "ru.zendetra.risovalka.fileprovider",
                                            event.picture.file
                                        )
                                    )
                                }
                            val chooserIntent = Intent.createChooser(
                                shareIntent,
                                this@GalleryActivity.getString(R.string.share_dialog_description)
                            )
                            resultLauncher.launch(chooserIntent, null)
                            // This branch empties the queue right after the chooser is launched.
                            // The open and delete branches leave their event in place.
                            viewModel.events.clear()
                        }
                    }
                }
            }
        })

        // Loading is requested only after both observers are attached.
        viewModel.refreshPictures()
        hideSystemUi()
        // The layout is attached last, after the adapter and every listener have been set on the
        // inflated views.
        setContentView(binding.root)
    }

    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus comes back after a dialog or the chooser closes, and the flags are set again each
        // time.
        if (hasFocus) {
            hideSystemUi()
        }
    }

    fun hideSystemUi() {
        // The LAYOUT_ flags lay out content as if the bars were absent, so it does not shift when
        // they appear. HIDE_NAVIGATION and FULLSCREEN hide the bars. With IMMERSIVE_STICKY, a
        // swipe shows the bars only briefly before they hide again.
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

}
