package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base for the policy forms; only the submit button, date input, date layout and message text are
 * kept as fields, and the heading and image are taken but dropped.
 */
public abstract class FormBinding extends ViewDataBinding {
    
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextInputEditText dateInput;
    @NonNull
    public final TextInputLayout dateLayout;
    @NonNull
    public final MaterialTextView messageText;
    
    public FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button_ok
        , ImageView imageBalloon
        , TextView textHeading
        , TextInputEditText textInputDate
        , TextInputLayout textLayoutDate
        , MaterialTextView textPolicy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Layout names map to field names here: button_ok to submitButton and textPolicy to
        // messageText.
        this.submitButton = button_ok;
        this.dateInput = textInputDate;
        this.dateLayout = textLayoutDate;
        this.messageText = textPolicy;
    }

    /**
     * Not read anywhere in this class.
     */
    public static final int DEFAULT_VALUE = 0;
}
