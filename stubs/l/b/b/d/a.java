// Adapter: obfuscated merged static class (Kotlin lazy/maps/ranges, Koin Android extensions, app binding adapters, click feedback).
package l.b.b.d;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.widget.ImageButton;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.parameter.DefinitionParameters;

import app.ads.PrefsStore;
import common.view.binding.adapter.BindingAdapters;

public final class a {
    private a() {
    }

    /** kotlin.lazy(mode, initializer) */
    public static <T> o.d_2<T> A0(o.e mode, o.s.a.a<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(mode.real(), initializer::d);
        return lazy::getValue;
    }

    /** kotlin.lazy(initializer), synchronized */
    public static <T> o.d_2<T> B0(o.s.a.a<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer::d);
        return lazy::getValue;
    }

    /** Koin's ComponentCallbacks.getKoin(); field a is the scope registry, a() its root scope. */
    public static r.a.c.n.a.Container a0(ComponentCallbacks callbacks) {
        return new r.a.c.n.a.Container(ComponentCallbackExtKt.getKoin(callbacks));
    }

    /** Koin's ComponentActivity.getViewModel(qualifier, state, owner, clazz, parameters) */
    public static <T extends ViewModel> T c0(ComponentActivity activity, r.a.c.l.a qualifier, Function0<android.os.Bundle> state,
            Function0<r.a.b.a.a> owner, KClass<T> clazz, Function0<? extends DefinitionParameters> parameters) {
        return ActivityExtKt.getViewModel(activity, qualifier, state, realOwner(owner), clazz, parameters);
    }

    /** Koin's Fragment.getViewModel(qualifier, state, owner, clazz, parameters) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object d0(Fragment fragment, r.a.c.l.a qualifier, o.s.a.a<android.os.Bundle> state,
            o.s.a.a<?> owner, KClass clazz, o.s.a.a<? extends DefinitionParameters> parameters) {
        return FragmentExtKt.getViewModel(fragment, qualifier, state == null ? null : state::d,
                realOwner(() -> (r.a.b.a.a) owner.d()), (KClass<ViewModel>) clazz, parameters == null ? null : parameters::d);
    }

    private static Function0<ViewModelOwner> realOwner(Function0<r.a.b.a.a> owner) {
        return () -> owner.invoke().real();
    }

    /** Koin's Scope.androidContext() */
    public static Context e(r.a.c.n.a scope) {
        return ModuleExtKt.androidContext(scope.scope);
    }

    /** kotlin.ranges.coerceAtLeast(float, float) */
    public static float u(float value, float minimum) {
        return kotlin.ranges.RangesKt.coerceAtLeast(value, minimum);
    }

    /** kotlin.ranges.coerceAtMost(float, float) */
    public static float v(float value, float maximum) {
        return kotlin.ranges.RangesKt.coerceAtMost(value, maximum);
    }

    /** kotlin.collections.MapsKt.mapCapacity(expectedSize) */
    public static int E0(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    /** The default-argument call of PrefsStore.touch() (click feedback with its default duration). */
    public static o.n_2 y1(PrefsStore prefs, long duration, int mask, Object marker) {
        prefs.touch();
        return o.n_2.a;
    }

    /** The icon binding adapter (BindingAdapters.setTintColor). */
    public static void j0(ImageButton view, int iconRes) {
        BindingAdapters.setTintColor(view, iconRes);
    }

    /** The active-state binding adapter (BindingAdapters.setActive). */
    public static void q0(ImageButton view, boolean active) {
        BindingAdapters.setActive(view, active);
    }
}
