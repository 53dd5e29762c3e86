/*
 * Abstract binding for the birth-date form layout. It keeps the OK button, the date input field
 * and its layout, and the message text as typed fields. PolicyDialogBinding and others supply
 * these views from mapBindings, and inflate builds one from R.layout.fragment_birth_date.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.zendetra.risovalka.R;

public abstract class FormBinding extends ViewDataBinding {
    
    @NonNull
    public final MaterialButton buttonOk;
    @NonNull
    public final TextInputEditText textInputDate;
    @NonNull
    public final TextInputLayout textLayoutDate;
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
        // The balloon image and heading are accepted here but not kept as fields.
        super(_bindingComponent, _root, _localFieldCount);
        // textPolicy maps to messageText.
        this.buttonOk = button_ok;
        this.textInputDate = textInputDate;
        this.textLayoutDate = textLayoutDate;
        this.messageText = textPolicy;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the root view itself. The
        // cast holds only if the binding registered for this layout extends FormBinding.
        return (FormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_birth_date, null, false, null);
    }

    public static final int DEFAULT_VALUE = 0;
}
