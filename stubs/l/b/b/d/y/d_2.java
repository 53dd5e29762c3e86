// Adapter: obfuscated name of Material's slider LabelFormatter (a = getFormattedValue).
package l.b.b.d.y;

import com.google.android.material.slider.LabelFormatter;

public interface d_2 extends LabelFormatter {
    String a(float value);

    @Override
    default String getFormattedValue(float value) {
        return a(value);
    }
}
