// Adapter: obfuscated name of Material's BaseOnSliderTouchListener (a = start, b = stop tracking), a Slider.OnSliderTouchListener.
package l.b.b.d.y;

import com.google.android.material.slider.Slider;

public interface b<S> extends Slider.OnSliderTouchListener {
    void a(S slider);

    void b(S slider);

    @SuppressWarnings("unchecked")
    @Override
    default void onStartTrackingTouch(Slider slider) {
        a((S) slider);
    }

    @SuppressWarnings("unchecked")
    @Override
    default void onStopTrackingTouch(Slider slider) {
        b((S) slider);
    }
}
