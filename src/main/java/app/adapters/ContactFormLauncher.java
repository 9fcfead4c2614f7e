/*
 * Shows a contact form as a bottom sheet, or a dialog instead when an experiment gate is on and
 * device-account access is missing. Either path ends the call, so the form and the dialog are
 * never both shown.
 */
package app.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zalvato.R;
import com.zalvato.contact.contactform.ContactFormBottomSheetFragment;

public final class ContactFormLauncher {

    /**
     * The dialog is chosen only if the gate is on, the user session is not allowed, and either
     * GET_ACCOUNTS is not granted or the stored state is not granted. For example, with
     * GET_ACCOUNTS granted but the state not granted, the dialog shows.
     */
    public final void openContactForm(final Activity currentActivity, final Bundle sessionArgs, final ContactFormSession session, final AccountsPermissionState accountsPermissionState, final PermissionChecker permissionChecker, final UserSessionState userSessionState, final ExperimentConfig experimentConfig) {
        // sessionArgs is the only unchecked parameter and may pass null on to setArguments.
        Preconditions.checkParameterNotNull(session, 0);
        Preconditions.checkParameterNotNull(experimentConfig, 2);
        Preconditions.checkParameterNotNull(currentActivity, 3);
        Preconditions.checkParameterNotNull(permissionChecker, 4);
        Preconditions.checkParameterNotNull(accountsPermissionState, 5);
        Preconditions.checkParameterNotNull(userSessionState, 6);
        // With the experiment on and no access to device accounts, a dialog is shown instead of the form
        if (ExperimentGate.isEnabled(ExperimentKeys.DEFAULT_SCOPE, experimentConfig, 5868) && ((permissionChecker.checkPermission(Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED || !accountsPermissionState.isGranted()) && !userSessionState.isAllowed())) {
            DialogHelper.showDialog(currentActivity, R.string.str206d, R.string.str2071, 0, false);
            return;
        }
        final ContactFormBottomSheetFragment fragment = new ContactFormBottomSheetFragment();
        // Arguments are attached before presenting, so the fragment has them when shown.
        fragment.setArguments(sessionArgs);
        BottomSheetPresenter.showBottomSheet(fragment, session);
    }

    public ContactFormLauncher() {}

    /**
     * The int argument is ignored.
     */
    public ContactFormLauncher(int i) {}
}
