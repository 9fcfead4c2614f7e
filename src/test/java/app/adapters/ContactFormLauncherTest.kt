/*
 * Opens the contact form through ContactFormLauncher on a started Activity and reads the outcome
 * from the fragment manager and the latest AlertDialog. Each case sets the experiment, the
 * GET_ACCOUNTS grant, the accounts-state flag and the session flag. With the experiment off, the
 * form shows. With it on, the cases tried expect the form when the permission is granted or the
 * session is allowed, and the accounts dialog otherwise. A null session must throw before anything
 * shows.
 */
package app.adapters

import android.app.Activity
import android.os.Bundle
import com.zalvato.contact.contactform.ContactFormBottomSheetFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ContactFormLauncherTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val args = Bundle()

    /** Opens the form and gives the fragment shown, or null. */
    private fun open(experimentOn: Boolean, permissionGranted: Boolean, stateGranted: Boolean, allowed: Boolean): ContactFormBottomSheetFragment? {
        // Robolectric denies permissions until they are granted, so activity::checkSelfPermission
        // returns 0 only in cases that ask for the grant.
        if (permissionGranted) shadowOf(activity.application).grantPermissions("android.permission.GET_ACCOUNTS")
        // The experiment counts as on when 5868 is in the default scope's set, which is what
        // ExperimentGate.isEnabled checks.
        val config = ExperimentConfig(mapOf(ExperimentKeys.DEFAULT_SCOPE to if (experimentOn) setOf(5868) else setOf()))
        ContactFormLauncher().openContactForm(activity, args, ContactFormSession(activity.fragmentManager),
            AccountsPermissionState(stateGranted), PermissionChecker(activity::checkSelfPermission), UserSessionState(allowed), config)
        // Idling the looper lets the pending fragment transaction and dialog finish before the
        // fragment manager is read.
        ShadowLooper.idleMainLooper()
        // The first fragment is the form, or null when nothing was shown.
        return activity.fragmentManager.fragments.firstOrNull() as ContactFormBottomSheetFragment?
    }

    @Test
    fun showsTheFormWithTheGivenArguments() {
        val form = open(experimentOn = false, permissionGranted = false, stateGranted = false, allowed = false)!!
        // assertSame checks identity, so the caller's own Bundle must become the fragment's
        // arguments.
        assertSame(args, form.arguments)
        assertTrue(form.dialog.isShowing)
    }

    @Test
    fun showsTheAccountsDialogWhenAccountsAreBlocked() {
        assertNull(open(experimentOn = true, permissionGranted = false, stateGranted = true, allowed = false))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Accounts access needed", shadowOf(dialog).title.toString())
    }

    @Test
    fun showsTheFormWhenAccountsAreOpenOrTheSessionIsAllowed() {
        assertNotNull(open(experimentOn = true, permissionGranted = true, stateGranted = true, allowed = false))
        // The first form is removed with commitNow so that, after the second open, fragments[0] is
        // the new form.
        activity.fragmentManager.beginTransaction().remove(activity.fragmentManager.fragments[0]).commitNow()
        assertNotNull(open(experimentOn = true, permissionGranted = false, stateGranted = false, allowed = true))
        // Neither open may show the accounts dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun nullSessionThrowsBeforeAnythingShows() {
        assertThrows(NullPointerException::class.java) {
            // A null session is expected to throw NullPointerException before any fragment is
            // added, as the empty fragment list afterwards shows.
            ContactFormLauncher().openContactForm(activity, args, null, AccountsPermissionState(true),
                PermissionChecker { 0 }, UserSessionState(true), ExperimentConfig(mapOf()))
        }
        assertTrue(activity.fragmentManager.fragments.isEmpty())
    }
}
