// Adapter: obfuscated name of androidx.lifecycle.ViewModel.
package j.r;

import androidx.lifecycle.ViewModel;

public abstract class x extends ViewModel {
}
