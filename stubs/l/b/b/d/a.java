// Adapter: obfuscated merged static class (Kotlin lazy, Koin Android extensions).
package l.b.b.d;

import android.content.ComponentCallbacks;
import android.content.Context;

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
import org.koin.core.qualifier.Qualifier;

public final class a {
    private a() {
    }

    /** kotlin.lazy(mode, initializer) */
    public static <T> o.d_2<T> A0(o.e mode, o.s.a.a<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(mode.real(), initializer::d);
        // The returned object exposes only getValue, unlike kotlin.Lazy, which also offers
        // isInitialized; the wrapped lazy still runs the initializer at most once in SYNCHRONIZED
        // mode.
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
    public static <T extends ViewModel> T c0(ComponentActivity activity, Qualifier qualifier, Function0<android.os.Bundle> state,
            Function0<r.a.b.a.a> owner, KClass<T> clazz, Function0<? extends DefinitionParameters> parameters) {
        return ActivityExtKt.getViewModel(activity, qualifier, state, realOwner(owner), clazz, parameters);
    }

    /** Koin's Fragment.getViewModel(qualifier, state, owner, clazz, parameters) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object d0(Fragment fragment, Qualifier qualifier, o.s.a.a<android.os.Bundle> state,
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
}
