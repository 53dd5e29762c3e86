// Adapter: obfuscated name of androidx.fragment.app.FragmentActivity, here the AppCompat activity the app's fragments run in.
package j.o.b;

import androidx.appcompat.app.AppCompatActivity;

public abstract class r_2 extends AppCompatActivity {
}
