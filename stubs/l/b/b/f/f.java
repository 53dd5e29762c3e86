// Stand-in for Google User Messaging Platform consent (not served here): consent state in SharedPreferences, no form.
package l.b.b.f;

/** OnConsentFormLoadSuccessListener. */
public interface f {
    void a(a form);
}
