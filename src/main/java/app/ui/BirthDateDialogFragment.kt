/*
 * A non-cancelable dialog asks for a birth date typed through an input mask, checks it on each
 * text change, works out the age in whole years and hands it to a listener when OK is tapped. The
 * mask listener does all the checking: it enables OK only after a strict dd.MM.yyyy parse and a
 * year from 1900 to the current year, and it stores the age in a field that the OK click reads. If
 * no ageListener is set, tapping OK does nothing. Tapping the message text opens the privacy
 * policy URI.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.binding.FormBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ru.zendetra.risovalka.R

class BirthDateDialogFragment : DialogFragment() {

    companion object {
        val TAG = BirthDateDialogFragment::class.java.simpleName
    }

    interface OnAgeSelectedListener {
        fun onAgeSelected(age: Int)
    }

    private lateinit var binding: FormBinding

    /**
     * Stays -1 until a valid date is entered. Later invalid input disables OK but does not reset
     * the value, so it keeps the last valid age.
     */
    private var age: Int = -1

    var ageListener: OnAgeSelectedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and taps outside the dialog do not close it, so it can only be dismissed
        // from code.
        isCancelable = false
        val builder = AlertDialog.Builder(requireContext())
        val dialogLayoutInflater = LayoutInflater.from(context)

        binding = FormBinding.inflate(dialogLayoutInflater)

        MaskedTextChangedListener.installOn(
                binding.textInputDate,
                "[00]{.}[00]{.}[0000]",
                object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                        // A filled mask "00.00.0000" is 10 characters, so a shorter value is still
                        // being typed and shows no error.
                        if (formattedValue.length < 10) {
                            binding.textLayoutDate.error = null
                            binding.buttonOk.isEnabled = false
                            return
                        }
                        val format = SimpleDateFormat("dd.MM.yyyy", Locale.US)
                        // Without lenient parsing, dates such as 31.02.2001 are rejected instead
                        // of rolling over into March.
                        format.isLenient = false
                        val result = try {
                            format.parse(formattedValue)
                        } catch (ignore: ParseException) {
                            null
                        }
                        // A failed parse, whether it returns null or throws, is handled as an
                        // invalid date.
                        if (result == null) {
                            binding.textLayoutDate.error = getString(R.string.incorrect_date_format)
                            binding.buttonOk.isEnabled = false
                            return
                        }

                        val current = Calendar.getInstance()
                        val birthDay = Calendar.getInstance().apply {
                            time = result
                        }

                        // A year before 1900 or after the current year gives -1, which the check
                        // further down rejects.
                        val birthYear = birthDay.get(Calendar.YEAR)
                        val currentYear = current.get(Calendar.YEAR)

                        // Check birth date to be after 1900
                        val result2 = if (birthYear < 1900 || birthYear > currentYear) -1 else {
                            // The birthday is moved into this year, so a leap day in only one of
                            // the two years does not shift it.
                            birthDay.set(Calendar.YEAR, currentYear)
                            val birthDayOfYear = birthDay.get(Calendar.DAY_OF_YEAR)
                            val currDayOfYear = current.get(Calendar.DAY_OF_YEAR)
                            // Counting by day of year, e.g. born in 2000 with the birthday on day 200
                            // of 2024 and today day 150 gives 2024 - 2000 - 1 = 23.
                            if (currDayOfYear < birthDayOfYear) currentYear - birthYear - 1 else currentYear - birthYear
                        }

                        // This also catches a date later in the current year: a birth year equal
                        // to this year with the day still ahead gives 0 - 1 = -1.
                        if (result2 < 0) {
                            binding.textLayoutDate.error = getString(R.string.incorrect_date_format)
                            binding.buttonOk.isEnabled = false
                            return
                        }
                        binding.textLayoutDate.error = null
                        binding.buttonOk.isEnabled = true
                        age = result2
                    }
                })

        // event is null for IME actions sent without a key event; returning true consumes every
        // action.
        binding.textInputDate.setOnEditorActionListener { _, _, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                binding.textInputDate.clearFocus()
                // Hides the soft keyboard once Enter has taken focus off the field.
                val imm = binding.textInputDate.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.textInputDate.windowToken, 0)
            }
            return@setOnEditorActionListener true
        }

        binding.buttonOk.setOnClickListener {
            // Passes the last stored age. This click does not dismiss the dialog itself.
            ageListener?.onAgeSelected(age)
        }
        binding.messageText.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_uri)))
            startActivity(intent)
        }
        builder.apply {
            setView(binding.root)
        }
        return builder.create()
    }

    /**
     * binding is set in onCreateDialog, so this method relies on the dialog having been created.
     */
    override fun onDismiss(dialog: DialogInterface) {
        binding.textInputDate.isCursorVisible = false // this is to remove caret after dialog is dismissed
        super.onDismiss(dialog)
    }
}
