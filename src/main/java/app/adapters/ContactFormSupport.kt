package app.adapters

import android.app.Activity
import android.app.AlertDialog
import android.app.DialogFragment
import android.app.FragmentManager

/** The screen the contact form is shown over, handed in by the caller. */
class ContactFormSession(val fragmentManager: FragmentManager)

/** The platform's answer for this app: 0 granted, non-zero denied, as Context.checkSelfPermission gives it. */
fun interface PermissionChecker { fun checkPermission(name: String): Int }

class AccountsPermissionState(val isGranted: Boolean)
class UserSessionState(val isAllowed: Boolean)

/** The experiments that are on, by scope. */
class ExperimentConfig(val enabled: Map<String, Set<Int>>)

object ExperimentKeys { const val DEFAULT_SCOPE = "default" }

object ExperimentGate {
    @JvmStatic
    fun isEnabled(scope: String, config: ExperimentConfig, id: Int) = config.enabled[scope]?.contains(id) == true
}

object Preconditions {
    @JvmStatic
    fun checkParameterNotNull(value: Any?, index: Int) = NullChecks.checkNotNull(value, index)
}

object DialogHelper {
    @JvmStatic
    fun showDialog(activity: Activity, titleId: Int, messageId: Int, flags: Int, flag: Boolean) {
        AlertDialog.Builder(activity).setTitle(titleId).setMessage(messageId).show()
    }
}

object BottomSheetPresenter {
    @JvmStatic
    fun showBottomSheet(fragment: DialogFragment, session: ContactFormSession) =
        fragment.show(session.fragmentManager, fragment.javaClass.name)
}
