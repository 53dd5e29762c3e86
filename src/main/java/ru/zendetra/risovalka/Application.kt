/*
 * Starts Koin when the process creates the application, registering one module that binds each
 * service interface and view model to a definition object. Every binding goes through the private
 * build helper, which hands the definition the current scope and the request's parameters and
 * casts the result to the requested type.
 */
package ru.zendetra.risovalka

import app.ads.ActivityLauncher
import app.ads.AdController
import app.ads.AnalyticsService
import app.ads.BillingService
import app.ads.ToastService
import app.ads.VibrationService
import app.gallery.ui.GalleryViewModel
import app.image.PictureRepository
import app.module.BrushStateDefinition
import app.module.CacheRepositoryDefinition
import app.module.CacheServiceDefinition
import app.module.ColorPaletteDefinition
import app.module.DrawingRepositoryDefinition
import app.module.ExportManagerDefinition
import app.module.FileStorageDefinition
import app.module.GalleryRepositoryDefinition
import app.module.HistoryManagerDefinition
import app.module.ToolIconDefinition
import app.module.UndoDefinition
import app.ui.BrushViewModel
import app.ui.DrawingViewModel
import app.ui.ToolbarFragment
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module

class Application : android.app.Application() {

    /** Set once the launch has been counted in this process (DrawingActivity.checkRateDialog). */
    var launchCounted = false

    override fun onCreate() {
        super.onCreate()
        // Tests create a new Application in the same process, so a Koin left running is stopped first
        stopKoin()
        startKoin {
            // Registers the Application as the Context that definitions can resolve from the
            // scope.
            androidContext(this@Application)
            modules(appModule)
        }
    }

    /**
     * The scope and parameters are wrapped by r.a.c.n.a and r.a.c.k.a before n runs; the cast to T
     * is erased, so a definition returning the wrong type is not caught here but only later by the
     * caller.
     */
    private fun <T> Scope.build(definition: o.s.a.p_2<Any?, Any?, Any?>, params: DefinitionParameters): T {
        @Suppress("UNCHECKED_CAST")
        return definition.n(r.a.c.n.a(this), r.a.c.k.a(params)) as T
    }

    /**
     * single entries are built once and shared. factory entries build a fresh instance on every
     * lookup, so each ActivityLauncher or PictureRepository request gets its own. viewModel
     * entries are kept per owning activity or fragment and survive configuration changes.
     */
    private val appModule = module {
        single<BillingService> { build(ExportManagerDefinition.INSTANCE, it) }
        single<AdController> { build(DrawingRepositoryDefinition.INSTANCE, it) }
        single<AnalyticsService> { build(ColorPaletteDefinition.INSTANCE, it) }
        single<ToastService> { build(FileStorageDefinition.INSTANCE, it) }
        single<VibrationService> { build(GalleryRepositoryDefinition.INSTANCE, it) }
        factory<ActivityLauncher> { build(HistoryManagerDefinition.INSTANCE, it) }
        factory<PictureRepository> { build(CacheRepositoryDefinition.INSTANCE, it) }
        viewModel<GalleryViewModel> { build(CacheServiceDefinition.INSTANCE, it) }
        viewModel<BrushViewModel> { build(UndoDefinition.INSTANCE, it) }
        viewModel<DrawingViewModel> { build(BrushStateDefinition.INSTANCE, it) }
        viewModel<ToolbarFragment.ToolIconViewModel> { build(ToolIconDefinition.INSTANCE, it) }
    }
}
