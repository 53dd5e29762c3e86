/*
 * Runs the drawing screen: the inflated root is a zoom container holding a canvas, and events from
 * the shared BrushViewModel's repository are dispatched to new, save, undo, redo, zoom reset,
 * share, open, camera, gallery and dialog actions. State flows both ways: the canvas listener
 * pushes undo and redo availability and its state list into the view model, and observers push
 * brush size, colour, tool, glow and history position back onto the canvas. Actions that would
 * replace the picture first check requireConfirm and may show a save dialog. The dialog's answer
 * goes through performAction and resetDrawing, which can save before running the follow-up.
 * Imported pictures resize the canvas before being loaded, and the top-level saveDrawing writes
 * the JPEG on the IO dispatcher.
 */
package ru.zendetra.risovalka.drawing

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.ActionEvent
import app.ui.ToolPickerEvent
import app.ui.BrushDialogFragment
import app.ui.BrushViewModel
import app.ui.ButtonMode
import app.ui.CameraEvent
import app.ui.DialogCancelListener
import app.ui.GalleryEvent
import app.ui.MainAction
import app.ui.OpenEvent
import app.ui.PurchaseEvent
import app.ui.SaveEvent
import app.ui.ResetSettingsEvent
import app.ui.SettingsDialogFragment
import app.ui.SettingsEvent
import app.ui.ShareEvent
import app.ui.RedoEvent
import app.ui.ResetZoomEvent
import app.ui.UndoEvent
import app.ui.ToolType
import app.ui.NewDrawingEvent
import app.ads.AdController
import app.ads.AnalyticsService
import app.ads.BillingService
import app.ads.VibrationService
import app.ads.ToastService
import app.settings.BaseSettingsEntry as AppEvent
import app.base.core.utils.BitmapLoader
import app.base.core.utils.EventObserver
import app.binding.ZoomCanvasHolder
import app.gallery.ui.GalleryViewModel
import unnamed.DrawingDialogClickListener
import ru.zendetra.risovalka.R
import ru.zendetra.risovalka.components.ZoomLayout
import ru.zendetra.risovalka.components.canvas.CanvasView
import ru.zendetra.risovalka.gallery.GalleryActivity
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

class DrawingFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! access below assumes it
     * runs while the view exists.
     */
    internal var binding: ZoomCanvasHolder? = null
    /**
     * Mirrors viewModel.isGlowEnabled(), which the canvas listener sets true whenever undo or redo
     * is possible. While it is true, the new, open and camera actions show the save dialog instead
     * of acting at once.
     */
    private var requireConfirm: Boolean = false
    /**
     * Mirrors viewModel.isEraserEnabled(), which is true while the canvas has no states.
     */
    internal var canvasEmpty: Boolean = false
    @JvmField internal var alertDialog: AlertDialog? = null
    /**
     * Holds the last non-null stamp from the view model. A null stamp leaves the previous bitmap
     * in place.
     */
    internal var loadedBitmap: Bitmap? = null
    /**
     * The four launchers are registered in onCreate, so they are ready before any event handler or
     * dialog button launches them.
     */
    private lateinit var makePhotoLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var pickFileLauncher: ActivityResultLauncher<Intent>
    private lateinit var shareLauncher: ActivityResultLauncher<Intent>
    val viewModel: BrushViewModel by sharedViewModel()
    private val galleryViewModel: GalleryViewModel by sharedViewModel()
    private val adManager: AdController by inject()
    private val canvasStateStore: VibrationService by inject()
    private val toaster: ToastService by inject()
    private val permissionHelper: BillingService by inject()
    val analytics: AnalyticsService by inject()
    /**
     * Size the canvas returns to after a reset without saving, or after a save with closeAfter.
     */
    internal var defaultBounds: Rect = Rect()
    /**
     * Current canvas size, written only by resizeCanvas and read by ResetZoomEvent to refit the
     * zoom.
     */
    internal var canvasBounds: Rect = Rect()

    private val photoUri: Uri
        get() {
            // Camera capture, file import and sharing all use this one cache file; each removes it
            // once done, so none of them finds what another left there.
            val picture = File(requireActivity().externalCacheDir, "picture.jpg")
            return FileProvider.getUriForFile(requireActivity(), "ru.zendetra.risovalka.fileprovider", picture)
        }

    /**
     * When changes are unsaved, only the dialog is shown. Its answer re-enters here through
     * resetDrawing, which first clears isGlowEnabled, so the second call finds requireConfirm
     * false and launches the camera.
     */
    private fun launchCamera() {
        canvasStateStore.touch()

        if (requireConfirm) {
            showSaveDialog(MainAction.CAMERA)
        } else {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val packageManager = requireActivity().packageManager
            // Returns silently when no camera app can handle the capture intent.
            if (packageManager.resolveActivity(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                return
            }

            val uri = photoUri
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

            // Each app that can take the capture intent gets write access to the FileProvider uri
            // so it can store the photo there. The grant is revoked in the camera result callback
            // and again in onDetach.
            val resInfoList =
                packageManager.queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                requireActivity().grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }

            makePhotoLauncher.launch(cameraIntent)
        }
    }

    /**
     * Cancel only clears the repository. No runs the action without saving, and Yes saves first.
     * Every button calls viewModel.repository.clear() after its action and then cancels the
     * dialog, which fires the cancel listener.
     */
    private fun showSaveDialog(action: MainAction) {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog)
        builder.setTitle(R.string.save_dialog_title)
        builder.setNeutralButton(R.string.btn_cancel) { dialog, _ ->
            viewModel.repository.clear()
            dialog.cancel()
        }

        builder.setNegativeButton(R.string.btn_no) { dialog, _ ->
            performAction(action, false)
            viewModel.repository.clear()
            dialog.cancel()
        }
        builder.setPositiveButton(R.string.btn_yes) { dialog, _ ->
            performAction(action, true)
            viewModel.repository.clear()
            dialog.cancel()
        }

        builder.setOnCancelListener {
            // Dropping the reference keeps a later showSaveDialog or onDestroyView from touching a
            // dialog that is already gone.
            alertDialog?.dismiss()
            alertDialog = null
        }

        alertDialog = builder.create()
        alertDialog?.show()
    }

    /**
     * NEW has no follow-up. CAMERA, OPEN and GALLERY pass the matching launcher method as onDone,
     * and any other MainAction is ignored. For example, GALLERY with keep true becomes
     * saveFile(true, true, openGallery), so the gallery opens only after the save coroutine
     * finishes.
     */
    private fun performAction(action: MainAction, keep: Boolean) {
        when (action) {
            MainAction.NEW -> resetDrawing(keep)
            MainAction.CAMERA -> resetDrawing(keep) { launchCamera() }
            MainAction.OPEN -> resetDrawing(keep) { pickImageFromFile() }
            MainAction.GALLERY -> resetDrawing(keep) { openGallery() }
            else -> {
            }
        }
    }

    private fun openGallery() {
        canvasStateStore.touch()

        val intent = Intent(context, GalleryActivity::class.java)
        // The gallery receives the unsaved-changes flag and returns the user's choice as the
        // boolean "save" extra read in galleryLauncher.
        intent.putExtra("requireConfirm", requireConfirm)
        galleryLauncher.launch(intent)
    }

    fun showInfoDialog() {
        canvasStateStore.touch()

        val tag = SettingsDialogFragment.TAG
        // The dialog is shown only when none with that tag is attached, so repeated taps do not
        // stack copies.
        if (parentFragmentManager.findFragmentByTag(tag) as SettingsDialogFragment? == null) SettingsDialogFragment().show(parentFragmentManager, tag)
    }

    /**
     * Same confirm-first pattern as launchCamera, with MainAction.OPEN sent back through
     * performAction.
     */
    private fun pickImageFromFile() {
        canvasStateStore.touch()

        if (requireConfirm) {
            showSaveDialog(MainAction.OPEN)
        } else {
            val pickPhoto = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )

            pickFileLauncher.launch(pickPhoto)
        }
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, reads only the image's width and
     * height to size the canvas. The second decodes the full pixels at that size. A 3000x2000 file
     * therefore produces a 3000x2000 canvas before the bitmap is loaded.
     */
    private fun loadBitmapFromFile(file: File) {
        val file1 = file

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        BitmapFactory.decodeFile(file1.absolutePath, options)
        val originalWidth = options.outWidth
        val originalHeight = options.outHeight

        resizeCanvas(originalWidth, originalHeight, true)

        val result = BitmapFactory.decodeFile(file1.absolutePath, BitmapFactory.Options())

        binding!!.canvas.loadBitmap(result, true)
        viewModel.preview.value = result
        // Loaded content means the canvas is no longer empty, which turns canvasEmpty false
        // through its observer.
        viewModel.isEraserEnabled().value = false
    }


    /**
     * With keep true, saving happens first, and saveFile itself clears the canvas, resizes it to
     * defaultBounds and runs onDone. With keep false, the canvas is cleared and resized here. The
     * coroutine in saveFile suspends at its IO switch, so the flags below are reset before that
     * save completes.
     */
    private fun resetDrawing(keep: Boolean, onDone: (() -> Unit)? = null) {
        if (keep) {
            saveFile(true, true, onDone)
        } else {
            binding!!.canvas.reset()
            resizeCanvas(defaultBounds.width(), defaultBounds.height(), true)
        }

        viewModel.isGlowEnabled().value = false
        viewModel.isLoading().value = false
        viewModel.isEraserEnabled().value = true
        viewModel.brushes.value = ArrayList()
        // The historySize observer copies this -1 into canvas.stateIndex.
        viewModel.historySize.value = -1
        viewModel.preview.value = null
        // The follow-up runs after the flags are reset, so it sees the new state.
        if (!keep) onDone?.invoke()
    }


    /**
     * A new canvas bitmap of the target size is created, the zoom is refit to it, and the size is
     * recorded for later zoom resets. The resizeZoom flag is passed straight to zoomToFit.
     */
    internal fun resizeCanvas(targetWidth: Int, targetHeight: Int, resizeZoom: Boolean = false) {
        Log.d(TAG, "Resize canvas: $targetWidth, $targetHeight")
        val v = binding!!
        v.canvas.createCanvasBitmap(targetWidth, targetHeight)
        v.zoomLayout.zoomToFit(targetWidth, targetHeight, resizeZoom)
        canvasBounds.set(Rect(0, 0, targetWidth, targetHeight))
    }

    private fun saveFile(keep: Boolean, closeAfter: Boolean, onDone: (() -> Unit)?) {
        // The shared temp file is removed so a leftover camera, import or share copy does not
        // linger.
        deleteTempPicture()

        viewLifecycleOwner.lifecycleScope.launch {
            canvasStateStore.touch()

            viewModel.isSaving().value = true

            // A square canvas counts as landscape, because a 1080x1080 canvas passes the >= test.
            if (binding!!.canvas.width >= binding!!.canvas.height) {
                analytics.logEventWithParam("save", "orientation", "landscape")
            } else {
                analytics.logEventWithParam("save", "orientation", "portrait")
            }

            // The canvas is encoded and written on the IO dispatcher, and the coroutine resumes on
            // the main thread with the result.
            val success = withContext(Dispatchers.IO) {
                saveDrawing(this@DrawingFragment)
            }

            if (success) {
                toaster.showShort(getString(R.string.toast_saving_success))
            } else {
                toaster.showLong(getString(R.string.toast_saving_error))
            }

            adManager.showInterstitial(requireActivity())

            galleryViewModel.refreshPictures()

            // keep means the picture is being replaced, so the canvas is cleared and marked empty.
            // Otherwise the drawing stays, and clearing isGlowEnabled sets requireConfirm false,
            // so the next new or open does not ask to save again.
            if (keep) {
                binding!!.canvas.reset()
                viewModel.isEraserEnabled().value = true
            } else {
                viewModel.isGlowEnabled().value = false
            }

            viewModel.isSaving().value = false
            if (closeAfter) {
                resizeCanvas(defaultBounds.width(), defaultBounds.height(), true)
            }
            // onDone runs last, after the canvas has been cleared and resized, so a follow-up such
            // as a camera launch starts from the fresh state.
            onDone?.invoke()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Screen density converts the view model's brush size into pixels in the brushSize
        // observer.
        val density = requireContext().resources.displayMetrics.density
        val view = inflater.inflate(R.layout.fragment_drawing, container, false)
        val canvas = view.findViewById<CanvasView>(R.id.canvas)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.canvas)
            )
        // The layout's root element must itself be a ZoomLayout, otherwise this cast throws.
        val layout = view as ZoomLayout
        binding = ZoomCanvasHolder(layout, canvas, layout)

        viewModel.repository.observe(
            viewLifecycleOwner,
            EventObserver { e: AppEvent ->
                when (e) {
                    is NewDrawingEvent -> {
                        canvasStateStore.touch()

                        deleteTempPicture()
                        // With nothing unsaved, the canvas is reset at once. Otherwise
                        // MainAction.NEW is handed back to the view model through performNew.
                        if (!requireConfirm) {
                            resetDrawing(false, null)
                        } else {
                            viewModel.performNew(MainAction.NEW)
                        }
                    }

                    is SaveEvent -> saveFile(keep = false, closeAfter = false, null)
                    is UndoEvent -> {
                        canvasStateStore.touch()

                        binding!!.canvas.undo(false)
                    }
                    is RedoEvent -> {
                        canvasStateStore.touch()

                        // Redo moves the state index forward by one, for example from 3 to 4,
                        // after clearing the overlay, then redraws and invalidates the view.
                        binding!!.canvas.apply {
                            clearOverlay()
                            setStateIndex(stateIndex + 1)
                            redraw()
                            invalidate()
                        }
                    }
                    is ResetZoomEvent -> {
                        canvasStateStore.touch()

                        Log.d("DrawingFragment", "Reset zoom: ${canvasBounds.width()}x${canvasBounds.height()}")
                        binding!!.zoomLayout.zoomToFit(
                            canvasBounds.width(),
                            canvasBounds.height(),
                            true,
                        )
                        // Clears the loading flag that the zoom listener sets on every zoom
                        // change.
                        viewModel.isLoading().value = false
                    }
                    is ToolPickerEvent -> {
                        canvasStateStore.touch()

                        val tag = BrushDialogFragment.TAG
                        if (parentFragmentManager.findFragmentByTag(tag) as BrushDialogFragment? == null) BrushDialogFragment().show(
                            parentFragmentManager, tag
                        )
                    }
                    is OpenEvent -> pickImageFromFile()
                    is ShareEvent -> {
                        canvasStateStore.touch()

                        // Stays true while the share chooser is open and is set false again in the
                        // shareLauncher callback.
                        viewModel.isFloodFillEnabled().value = true
                        // Any previous temp file is replaced with a fresh JPEG of the canvas,
                        // which the chooser shares through the FileProvider uri.
                        val picture = File(requireActivity().externalCacheDir, "picture.jpg")
                        if (picture.exists()) {
                            picture.delete()
                        }
                        picture.createNewFile()
                        val stream = FileOutputStream(picture)
                        binding!!.canvas.save(stream)
                        stream.flush()
                        stream.close()

                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.type = "image/jpeg"
                        shareIntent.putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(requireContext(), "ru.zendetra.risovalka.fileprovider", picture)
                        )
                        val chooser = Intent.createChooser(shareIntent, getString(R.string.share_dialog_description))
                        shareLauncher.launch(chooser)
                    }
                    is GalleryEvent -> openGallery()
                    is SettingsEvent -> showInfoDialog()
                    is CameraEvent -> launchCamera()
                    is ResetSettingsEvent -> {
                        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog)
                        builder.setTitle(R.string.reset_settings_title)
                        builder.setMessage(R.string.reset_settings_message)
                        // The three buttons differ only in the integer given to
                        // DrawingDialogClickListener: 0 for cancel, 1 for no and 2 for yes.
                        builder.setNeutralButton(R.string.btn_cancel, DrawingDialogClickListener(0, this@DrawingFragment))
                        builder.setNegativeButton(R.string.btn_no, DrawingDialogClickListener(1, this@DrawingFragment))
                        builder.setPositiveButton(R.string.btn_yes, DrawingDialogClickListener(2, this@DrawingFragment))
                        builder.setOnCancelListener(DialogCancelListener(this@DrawingFragment))
                        alertDialog = builder.create()
                        alertDialog?.show()
                    }
                    is ActionEvent -> showSaveDialog(e.action)
                    is PurchaseEvent -> permissionHelper.launchPurchase(requireActivity())
                }
            }
        )

        // Each zoom change sets isLoading and stores the value in viewModel.opacity. Bitmap
        // filtering is on at 1.5 or below, so 1.2 is filtered while 2.0 is not.
        binding!!.zoomLayout.setListener { value ->
            viewModel.isLoading().value = true
            viewModel.opacity.value = value

            binding!!.canvas.setFilterBitmap(value <= 1.5f)
        }
        // The canvas reports its history here. isGlowEnabled, and through it requireConfirm,
        // becomes true whenever undo or redo is possible. The state list goes into brushes, whose
        // observer writes it back to canvas.states.
        binding!!.canvas.setListener { canUndo, canRedo, position ->
            viewModel.isGlowEnabled().value = canUndo || canRedo
            viewModel.isEraserEnabled().value = binding!!.canvas.states.size == 0
            viewModel.canUndo.value = canUndo
            viewModel.canRedo.value = canRedo
            viewModel.historySize.value = position
            viewModel.brushes.value = binding!!.canvas.states
        }
        viewModel.isGlowEnabled().observe(viewLifecycleOwner) { flag ->
            requireConfirm = flag
        }
        viewModel.isEraserEnabled().observe(viewLifecycleOwner) { flag ->
            canvasEmpty = flag
        }
        viewModel.brushSize.observe(viewLifecycleOwner) { value ->
            binding!!.canvas.setStrokeWidth(value * density)
        }
        viewModel.color.observe(viewLifecycleOwner) { color ->
            binding!!.canvas.setColor(color)
        }
        viewModel.brushes.observe(viewLifecycleOwner) { states ->
            binding!!.canvas.states = states
        }
        viewModel.historySize.observe(viewLifecycleOwner) { historySize ->
            val currentHistorySize = binding!!.canvas.stateIndex
            // stateIndex is written only when it differs from the canvas's current index, so a
            // position the canvas listener just reported is not written back.
            if (historySize == null || historySize != currentHistorySize) {
                binding!!.canvas.stateIndex = historySize!!
            }
        }
        viewModel.preview.observe(viewLifecycleOwner) { bitmap ->
            binding!!.canvas.loadedBitmap = bitmap
        }
        viewModel.tool.observe(viewLifecycleOwner) { tool ->
            when (tool!!) {
                ToolType.BRUSH -> {
                    binding!!.canvas.resetMode()
                }
                // The eraser uses the CLEAR transfer mode, so strokes clear pixels rather than
                // paint white. The current glow effect is reapplied and flood fill is turned off.
                ToolType.ERASER -> {
                    binding!!.canvas.apply {
                        strokePaint.color = Color.WHITE
                        strokePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                        setGlowEffect(glowEffect)
                        floodFillMode = false
                    }
                }
                ToolType.FLOOD_FILL -> {
                    binding!!.canvas.setFloodFill(true)
                }
                else -> {}
            }
        }
        viewModel.glowState.observe(
            viewLifecycleOwner
        ) { glowState ->
            when (glowState!!) {
                ButtonMode.DISABLED -> binding!!.canvas.setGlowEffect(CanvasView.GlowMode.DISABLED)
                ButtonMode.DEFAULT -> binding!!.canvas.setGlowEffect(CanvasView.GlowMode.DEFAULT)
                else -> {}
            }
        }

        viewModel.stamp.observe(viewLifecycleOwner) { stamp ->
            if (stamp != null) {
                this.loadedBitmap = stamp
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        // The canvas content is copied into the shared view model before binding is cleared,
        // because the copy needs the canvas.
        viewModel.stamp.value = binding!!.canvas.copyBitmap()
        binding = null
        permissionHelper.addListener(null)
        // The dialog is dismissed so it does not stay attached to a window whose view is gone.
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // let's forbid accessing photo for camera
        requireActivity().revokeUriPermission(
            photoUri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All four launchers are registered here, during creation, as the Activity Result API
        // requires before the fragment starts.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            (result as ActivityResult).run {
                // result code 100 carries the picture file chosen in the gallery
                if (resultCode == 100) {
                    val localData = data
                    if (requireConfirm) {
                        // The gallery's "save" answer decides whether the current drawing is saved
                        // before the chosen file is loaded through resetDrawing's follow-up.
                        val save = localData!!.getBooleanExtra("save", false)
                        resetDrawing(save) {
                            loadBitmapFromFile(localData.getSerializableExtra("file") as File)
                        }
                    } else {
                        loadBitmapFromFile(localData!!.getSerializableExtra("file") as File)
                    }
                }
            }
        }
        makePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Write access is revoked as soon as the camera returns, whatever the result.
            requireActivity().revokeUriPermission(photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            val tempPicture = File(requireActivity().externalCacheDir, "picture.jpg")
            // Only a photo the camera reports as taken is loaded; a cancelled capture keeps the
            // drawing. The import is still logged.
            if (it.resultCode == Activity.RESULT_OK && tempPicture.exists()) {
                // 1024 is used for each dimension when the fragment has no context.
                val screenWidth = context?.resources?.displayMetrics?.widthPixels ?: 1024
                val screenHeight = context?.resources?.displayMetrics?.heightPixels ?: 1024
                val stamp = BitmapLoader.load(tempPicture, screenWidth, screenHeight)
                viewModel.stamp.value = stamp
                viewModel.preview.value = stamp

                // resizeZoom is left false, so the zoom is refit without animation while the canvas
                // takes the photo's scaled size.
                resizeCanvas(stamp.width, stamp.height)

                binding!!.canvas.loadBitmap(stamp, true)

                viewModel.isEraserEnabled().value = false

                tempPicture.delete()
            }

            analytics.logEventWithParam("import", "context", "camera")
        }
        pickFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            (result as ActivityResult).run {
                // Nothing happens when the result carries no content uri, for example when the
                // picker is cancelled.
                if (data != null && data!!.data != null) {
                    val pfd: ParcelFileDescriptor? = try {
                        requireActivity()
                            .contentResolver.openFileDescriptor(data!!.data!!, "r")
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        Log.e(TAG, "File " + data!!.data + " not found.")
                        // A uri that cannot be opened is logged, and the callback returns without
                        // changing the canvas.
                        return@registerForActivityResult
                    }

                    val fd: FileDescriptor = pfd!!.fileDescriptor

                    val tempPicture = File(requireActivity().externalCacheDir, "picture.jpg")
                    val inputStream = FileInputStream(fd)
                    val os = FileOutputStream(tempPicture)

                    // The picked content is copied into the temp file in 1 KB chunks. The loop
                    // stops when read returns 0 or -1 at the end of the stream.
                    val bytesRead = ByteArray(1024)
                    var read: Int
                    while (inputStream.read(bytesRead).also { read = it } > 0) {
                        os.write(bytesRead, 0, read)
                    }
                    os.flush()
                    inputStream.close()
                    os.close()
                    pfd.close()

                    val screenWidth = context?.resources?.displayMetrics?.widthPixels ?: 1024
                    val screenHeight = context?.resources?.displayMetrics?.heightPixels ?: 1024
                    val stamp = BitmapLoader.load(tempPicture, screenWidth, screenHeight)
                    viewModel.stamp.value = stamp
                    viewModel.preview.value = stamp

                    // Same load sequence as the camera result: stamp and preview are set, the
                    // canvas is resized to the loaded bitmap, the bitmap is loaded and the canvas
                    // is marked not empty.
                    resizeCanvas(stamp.width, stamp.height, false)

                    binding!!.canvas.loadBitmap(stamp, true)

                    viewModel.isEraserEnabled().value = false

                    // The picture has been decoded, so the shared temp file is no longer needed.
                    tempPicture.delete()

                    analytics.logEventWithParam("import", "context", "file")
                }
            }
        }
        shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs for any share result: flood fill is turned off again, an interstitial is shown,
            // the shared temp file is removed and the share is logged.
            viewModel.isFloodFillEnabled().value = false
            adManager.showInterstitial(requireActivity())
            deleteTempPicture()
            analytics.logEvent("share")
        }
        // Clears any loading flag left in the shared view model before the view is created.
        viewModel.isLoading().value = false
        super.onCreate(savedInstanceState)
    }

    private fun deleteTempPicture() {
        val tempPicture = File(requireActivity().externalCacheDir, "picture.jpg")
            .takeIf { file -> file.exists() }

        // and now let's delete it
        tempPicture?.delete()
    }

    companion object {
        internal val TAG = DrawingFragment::class.java.simpleName
    }
}

/** Writes the canvas as PIC<seconds>.jpg into the app's Pictures folder; true when the file exists. */
private fun saveDrawing(fragment: DrawingFragment): Boolean {
    // The name uses whole seconds, so a time of 1234567890 ms gives PIC1234567.jpg. Two saves
    // within the same second target the same name, and the older file is deleted and replaced.
    val file = File(
        fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        "PIC" + System.currentTimeMillis() / 1000 + ".jpg"
    )
    if (file.exists()) {
        file.delete()
    }
    file.createNewFile()
    val os = FileOutputStream(file)
    // The canvas is read through the fragment's binding while this runs on the IO dispatcher from
    // saveFile.
    fragment.binding!!.canvas.save(os)
    os.flush()
    os.close()
    return file.isFile
}
