// Stand-in for Google User Messaging Platform consent (not served here): consent state in SharedPreferences, no form.
package l.b.b.f;

/** OnConsentFormLoadFailureListener. */
public interface e {
    void b(d_2 error);
}
