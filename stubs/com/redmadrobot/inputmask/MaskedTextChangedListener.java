// Stand-in for input-mask-android's MaskedTextChangedListener (not served): digit masks like [00]{.}[00]{.}[0000] on an EditText.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Mask syntax: [0] a digit slot, {c} a literal kept in the extracted value, other characters literals left out of it.
 * Reports (maskFilled, extractedValue, formattedValue) after each change.
 */
public class MaskedTextChangedListener implements TextWatcher {
    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    private final String format;
    private final EditText field;
    private final ValueListener valueListener;
    private boolean editing;

    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.format = format;
        this.field = field;
        this.valueListener = valueListener;
    }

    public static MaskedTextChangedListener installOn(EditText editText, String format, ValueListener valueListener) {
        MaskedTextChangedListener listener = new MaskedTextChangedListener(format, editText, valueListener);
        editText.addTextChangedListener(listener);
        return listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (editing) {
            return;
        }
        // The stub keeps only the digits of the input, so every bracket slot takes digits. The
        // input-mask library instead lets slots such as [A] or [_] accept letters.
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                digits.append(text.charAt(i));
            }
        }
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        boolean filled = apply(digits, formatted, extracted);
        String result = formatted.toString();
        if (!result.contentEquals(text)) {
            editing = true;
            text.replace(0, text.length(), result);
            editing = false;
            field.setSelection(text.length());
        }
        if (valueListener != null) {
            valueListener.onTextChanged(filled, extracted.toString(), result);
        }
    }

    /** Lays the digits into the mask; a literal is written only while more digits follow. Returns whether every slot is filled. */
    private boolean apply(CharSequence digits, StringBuilder formatted, StringBuilder extracted) {
        int next = 0;
        boolean inSlots = false;
        boolean inKept = false;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (!inKept && c == '[') {
                inSlots = true;
            } else if (inSlots && c == ']') {
                inSlots = false;
            } else if (!inSlots && c == '{') {
                inKept = true;
            } else if (inKept && c == '}') {
                inKept = false;
            } else if (inSlots) {
                if (next >= digits.length()) {
                    return false;
                }
                formatted.append(digits.charAt(next));
                extracted.append(digits.charAt(next));
                next++;
            } else if (next < digits.length()) {
                formatted.append(c);
                if (inKept) {
                    extracted.append(c);
                }
            }
        }
        return true;
    }
}
