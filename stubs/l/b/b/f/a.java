// Stand-in for Google User Messaging Platform consent (not served here): consent state in SharedPreferences, no form.
package l.b.b.f;

/** ConsentForm. */
public interface a {
    /** OnConsentFormDismissedListener (error is null when the form closed normally). */
    interface a_2 {
        void a(d_2 error);
    }
}
