// Stand-in for androidx.fragment.app.DialogFragment (as the shrunk build names it): the framework
// DialogFragment, shown on the framework fragment manager that getSupportFragmentManager returns.
package unnamed;

public class BaseDialogFragment extends android.app.DialogFragment {
}
