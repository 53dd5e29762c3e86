// Stand-in for Google User Messaging Platform consent (not served here): consent state in SharedPreferences, no form.
package l.b.b.f;

/** ConsentInformation. */
public interface b {
    /** OnConsentInfoUpdateSuccessListener. */
    interface b_2 {
        void a();
    }

    /** OnConsentInfoUpdateFailureListener. */
    interface a {
        void a(d_2 error);
    }
}
