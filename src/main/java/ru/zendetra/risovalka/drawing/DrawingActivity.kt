/*
 * Hosts the drawing screen: it wires a brush view model to a settings pager and a colour palette,
 * sizes the drawing canvas once its first layout has happened, and keeps the window in immersive
 * full screen. At start-up it either runs a consent request for a stored user age or shows a
 * birth-date dialog whose listener carries on from there. Once consent finishes, fails or needs no
 * form, checkRateDialog registers the billing listener, counts the launch and may offer the rating
 * dialog.
 */
package ru.zendetra.risovalka.drawing

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdController
import app.ads.AnalyticsService
import app.ads.BillingService
import app.ads.VibrationService
import app.binding.ActivityDrawingBinding
import app.ui.BillingListener
import app.ui.BirthDateDialogFragment
import app.ui.BrushViewModel
import app.ui.ColorButtonAdapter
import app.ui.ConsentErrorListener
import app.ui.ConsentInfoListener
import app.ui.RateDialogFragment
import app.ui.SettingsPagerAdapter
import app.ui.ToolType
import app.ui.UserAgeListener
import l.b.b.c.e.d.a1
import l.b.b.c.e.d.a2
import l.b.b.c.e.d.b0
import l.b.b.c.e.d.c1
import l.b.b.c.e.d.d2
import l.b.b.c.e.d.e0
import l.b.b.c.e.d.f0
import l.b.b.c.e.d.s
import l.b.b.c.e.d.v
import l.b.b.c.e.d.w
import l.b.b.c.e.d.w1
import l.b.b.c.e.d.x1
import l.b.b.c.e.d.y
import l.b.b.f.b
import ru.zendetra.risovalka.R

class DrawingActivity : AppCompatActivity() {

    companion object {

        @JvmField
        val TAG: String = DrawingActivity::class.java.simpleName

        @JvmStatic
        fun checkRateDialog(activity: DrawingActivity, age: Int) {
            // Kept in the companion with the activity passed in, so listener objects can call it
            // as well as requestConsent.
            activity.billingService.addListener(BillingListener(activity, age))
            activity.billingService.refresh()
            val fm = activity.supportFragmentManager
            val rateDialog = fm.findFragmentByTag(RateDialogFragment.TAG) as RateDialogFragment?
            val preferences = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE)
            // Defaults to 1 when nothing is stored, and the check below uses the value read before
            // this launch's increment: a stored 5 writes 6 and still passes the modulo test with
            // 5.
            val launchCount = preferences.getInt("launch_count", 1)
            Log.d(TAG, "Launch count: $launchCount")
            // The launch is counted only once per application process
            if (!(activity.application as ru.zendetra.risovalka.Application).launchCounted) {
                val editor = preferences.edit()
                editor.putInt("launch_count", launchCount + 1)
                editor.commit()
                editor.apply()
                (activity.application as ru.zendetra.risovalka.Application).launchCounted = true
                val rated = preferences.getBoolean("rate_dialog", false)
                // Ask for a rating on every fifth launch
                if (rateDialog == null && !rated && launchCount % 5 == 0) {
                    val dialog = RateDialogFragment()
                    dialog.show(activity.supportFragmentManager, RateDialogFragment.TAG)
                }
            }
        }
    }

    /**
     * LazyThreadSafetyMode.NONE gives no locking, so this must only be touched from one thread,
     * here the main thread through onCreate and the palette callback.
     */
    private val viewModel: BrushViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val ownerProducer = { r.a.b.a.a(viewModelStore, this) }
        l.b.b.d.a.c0(this, null, null, ownerProducer, BrushViewModel::class, null)
    }

    private val vibrationService: VibrationService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val injector = l.b.b.d.a.a0(this).a.a()
        injector.a(VibrationService::class, null, null)
    }

    private val billingService: BillingService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val injector = l.b.b.d.a.a0(this).a.a()
        injector.a(BillingService::class, null, null)
    }

    @JvmField
    val adController = lazy<AdController>(LazyThreadSafetyMode.SYNCHRONIZED) {
        val injector = l.b.b.d.a.a0(this).a.a()
        injector.a(AdController::class, null, null)
    }

    @JvmField
    val analytics = lazy<AnalyticsService>(LazyThreadSafetyMode.SYNCHRONIZED) {
        val injector = l.b.b.d.a.a0(this).a.a()
        injector.a(AnalyticsService::class, null, null)
    }

    private lateinit var binding: ActivityDrawingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val colors = resources.getStringArray(R.array.defaultPalette)

        val layoutInflater = this.layoutInflater
        this.binding = ActivityDrawingBinding.inflate(layoutInflater)
        // The lifecycle owner is set so the binding can observe the view model's live data only
        // while this activity is active.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        val pager: ViewPager2 = binding.toolbar
        pager.adapter = SettingsPagerAdapter(this)

        val palette: RecyclerView = binding.palette
        // A picked colour becomes the current colour. Any tool other than brush or flood fill is
        // switched to brush so that the choice takes effect on the next stroke.
        palette.adapter = ColorButtonAdapter(colors) { color ->
            viewModel.color.value = color
            if (!arrayOf(ToolType.BRUSH, ToolType.FLOOD_FILL).contains(viewModel.tool.value)) {
                viewModel.tool.value = ToolType.BRUSH
            }
            vibrationService.touch()
        }.apply {
            // Keeps a colour that survived in the view model; otherwise the first palette entry is
            // used and also written back, so adapter and view model start in agreement.
            selectedColor = viewModel.color.value ?: colors[0].also { viewModel.color.value = it }
        }

        val drawingFragment = binding.drawingFragment
        drawingFragment.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the sizing below runs only for the first layout pass and not
                // on every later one.
                binding.drawingFragment.viewTreeObserver
                    .removeOnGlobalLayoutListener(this)
                val is_landscape = resources.configuration.orientation ==
                    Configuration.ORIENTATION_LANDSCAPE
                val bounds = if (is_landscape) {
                    val fragment = binding.drawingFragment
                    // The margin is one fiftieth of the fragment's extent: a fragment bottom of
                    // 1000 gives an offset of 20, so the canvas spans 20 to 980 vertically,
                    // between the toolbar's width and the palette's left edge.
                    val offset = fragment.bottom / 50
                    Rect().apply {
                        left = binding.toolbar.width
                        right = binding.palette.left
                        top = offset
                        bottom = binding.drawingFragment.bottom - offset
                    }
                } else {
                    val fragment = binding.drawingFragment
                    val offset = fragment.right / 50
                    Rect().apply {
                        top = binding.toolbar.bottom
                        bottom = binding.palette.top
                        left = offset
                        right = binding.drawingFragment.right - offset
                    }
                }
                // A zero edge means that view had no size yet; 1024 is put in so the canvas never
                // gets a zero width or height.
                if (bounds.right == 0)
                    bounds.right = 1024
                if (bounds.bottom == 0)
                    bounds.bottom = 1024
                // Requires a fragment tagged "drawing_canvas" to be attached by the time of the
                // first layout.
                val fragment = (supportFragmentManager.findFragmentByTag("drawing_canvas") as DrawingFragment)
                fragment.defaultBounds.set(bounds)
                fragment.canvasBounds.set(bounds)
                Log.d("DrawingActivity", "Initial size: ${bounds.width()}x${bounds.height()}")
                Log.d(DrawingFragment.TAG, "Load initial size: ${fragment.defaultBounds.width()}x${fragment.defaultBounds.height()}")

                val width = fragment.defaultBounds.width()
                val height = fragment.defaultBounds.height()
                fragment.binding!!.outerZoom.setDefaultWidth(width)
                fragment.binding!!.outerZoom.setDefaultHeight(height)
                // The canvas is first sized to the default bounds. If a bitmap was kept for a
                // non-empty canvas, it is then resized to that bitmap and the bitmap is drawn in.
                fragment.resizeCanvas(width, height, false)
                if (!fragment.canvasEmpty) {
                    fragment.loadedBitmap?.let { bitmap ->
                        fragment.resizeCanvas(bitmap.width, bitmap.height, false)
                        fragment.binding!!.canvasView.loadBitmap(bitmap, false)
                    }
                }
                // Cleared after use so a later layout or reload does not apply the same bitmap or
                // stamp again.
                fragment.loadedBitmap = null
                fragment.viewModel.stamp.value = null
            }
        })

        val prefs = getSharedPreferences("preferences", MODE_PRIVATE)
        val userAge = prefs.getInt("user_age", 0)
        // A positive stored age means the birth date was already given, so consent is requested
        // straight away; 0 is the unset default.
        if (userAge > 0) {
            requestConsent(userAge)
        } else {
            val fmg = supportFragmentManager
            var ageFragment = fmg.findFragmentByTag(BirthDateDialogFragment.TAG) as BirthDateDialogFragment?
            if (ageFragment == null) {
                ageFragment = BirthDateDialogFragment()
                ageFragment.show(fmg, BirthDateDialogFragment.TAG)
            }
            // Set even when the dialog already exists, so a dialog restored by the fragment
            // manager after recreation reports to this activity instance.
            ageFragment.ageListener = UserAgeListener(this, ageFragment, prefs)
        }

        setContentView(binding.root)
        // Whenever the full-screen flag is cleared, for example when the user pulls the bars in,
        // the immersive flags are applied again.
        window.decorView.setOnSystemUiVisibilityChangeListener {
            if (it and View.SYSTEM_UI_FLAG_FULLSCREEN == 0)
                hideSystemUi()
        }
    }

    fun requestConsent(age: Int) {
        // Under 16 is treated as under the age of consent; that flag is placed in the request
        // parameters.
        val isTagForUnderAgeOfConsent = age < 16
        val paramsBuilder = l.b.b.f.c.a()
        paramsBuilder.a = isTagForUnderAgeOfConsent

        val consentManager: w1 = a1.a(this).b()
        val params = l.b.b.f.c(paramsBuilder, null)

        val successListener = object : b.b_2 {
            override fun a() {
                // A non-null value here decides between building the form and going straight to
                // checkRateDialog.
                Log.d(TAG, "Consent form available: " + (consentManager.c.b.get() != null))
                if (consentManager.c.b.get() != null) {
                    val activity = this@DrawingActivity
                    val formLoadedListener = ConsentInfoListener(activity, consentManager, age)
                    val formErrorListener = ConsentErrorListener()
                    val formProvider: y = a1.a(activity).c()
                    // The form creates and drives a WebView, which Android only allows on the main
                    // thread, so any other thread ends in an exception.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw IllegalStateException("Method must be call on main thread.")
                    }
                    val formSource: b0? = formProvider.b.get()
                    if (formSource == null) {
                        // With no form source, the error listener gets error code 3 and the form
                        // is never built.
                        formErrorListener.b(x1(3, "No available form can be built.").a())
                    } else {
                        // Build the consent form and load it into its web view
                        val form: s = formProvider.a.a().b(formSource).a().c.a()
                        val webView: e0 = form.e.a()
                        form.g = webView
                        // Colour 0 is fully transparent, so only the loaded HTML shows; JavaScript
                        // is enabled for the page's scripts.
                        webView.setBackgroundColor(0)
                        webView.settings.javaScriptEnabled = true
                        webView.webViewClient = f0(webView, null)
                        // The loaded and error listeners are stored on the form before the page
                        // load starts, so they are in place for its outcome.
                        form.i.set(w(formLoadedListener, formErrorListener, null))
                        val formWebView: WebView = form.g
                        val formData = form.d
                        formWebView.loadDataWithBaseURL(formData.a, formData.b, "text/html", "UTF-8", null)
                        // Posts v(form) to run 10 seconds after the page load begins.
                        c1.a.postDelayed(v(form), 10000L)
                    }
                } else {
                    checkRateDialog(this@DrawingActivity, age)
                }
            }
        }
        val failureListener = object : b.a {
            // A failed request is logged and the flow still continues with checkRateDialog, so the
            // rating and billing steps do not depend on consent succeeding.
            override fun a(error: l.b.b.f.d_2) {
                Log.d(TAG, "Consent request error: " + error.a)
                checkRateDialog(this@DrawingActivity, age)
            }
        }

        val requestExecutor: a2 = consentManager.b
        // The request runs on requestExecutor's executor, with this activity, the parameters and
        // both listeners handed to d2.
        requestExecutor.c.execute(d2(requestExecutor, this, params, successListener, failureListener))
    }

    fun hideSystemUi() {
        val decorView = window.decorView
        // IMMERSIVE_STICKY lets a swipe show the bars only briefly. The LAYOUT flags keep content
        // laid out as if the bars were absent, so the canvas does not shift when they appear.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    override fun onDestroy() {
        // Passes null to the same addListener that checkRateDialog gave a BillingListener built
        // with this activity.
        billingService.addListener(null)
        super.onDestroy()
    }

    override fun onResume() {
        // Re-applied on every resume, since returning from another screen can restore the system
        // bars.
        hideSystemUi()
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Log.d(TAG, "Window focus: $hasFocus")
        // Focus also comes back when a dialog such as the birth-date or rating dialog closes,
        // which may have shown the bars.
        if (hasFocus) {
            hideSystemUi()
        }
    }
}
