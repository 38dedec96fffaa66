/*
 * Drives the profile screen through Robolectric: each test opens the main activity, clicks its
 * profile button and builds the profile activity from the intent that click started. It then works
 * the register and log-in dialogs by typing into their fields and clicking their send buttons. The
 * helpers return the dialog, so a test can see whether it closed (accepted) or stayed open
 * (rejected), and can read the toast and the name and email labels for the outcome. Each test
 * registers a new random email so that accounts made earlier cannot clash with it.
 */
package id.talmenix.dmmdassist.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import id.talmenix.dmmdassist.R;
import id.talmenix.dmmdassist.main.MainActivity;

import java.util.Locale;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import session.Tracker;

/** The profile screen, opened from the main screen's profile button: register, log in, sign out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {
    /**
     * Register dialog field ids in the order the form checks them. register() maps its arguments
     * onto this order and marks() reports in it, so callers must pass email, name, password,
     * confirmation.
     */
    private static final int[] REG = {R.id.et_email, R.id.et_nama_lengkap, R.id.et_password, R.id.et_konfirmasi_password};
    /**
     * The empty-field mark as marks() renders it, with the field separator already appended.
     */
    private static final String EMPTY = "Isian tidak boleh kosong|";

    /**
     * Builds a fresh main activity on every call. Because sign-out finishes the profile screen, a
     * test reopens it this way, and the new screen reads the stored user again.
     */
    private static ProfileActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_profile).performClick();
        return Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String email() {
        // Eight characters of a random UUID give a different address on every call, so a test
        // never reuses another test's account.
        return UUID.randomUUID().toString().substring(0, 8) + "@mail.id";
    }

    private static Dialog dialog(ProfileActivity a, int button) {
        a.findViewById(button).performClick();
        // Takes the latest dialog, so the click must open its dialog synchronously and open only
        // one.
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    private static void submit(Dialog d, int button) {
        d.findViewById(button).performClick();
        // Runs work posted to the main thread, so toasts, marks and dialog dismissal are in place
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Fills the register dialog (email, name, password, confirm), ticks the agreement and sends it. */
    private static Dialog register(ProfileActivity a, String... fields) {
        // The loop reads fields[0..3], so at least four values are needed.
        Dialog d = dialog(a, R.id.btn_register);
        for (int i = 0; i < REG.length; i++) {
            type(d, REG[i], fields[i]);
        }
        ((CheckBox) d.findViewById(R.id.cb_persetujuan)).setChecked(true);
        submit(d, R.id.btn_daftar);
        return d;
    }

    private static Dialog logIn(ProfileActivity a, String email, String password) {
        Dialog d = dialog(a, R.id.btn_login);
        type(d, R.id.et_email, email);
        type(d, R.id.et_password, password);
        submit(d, R.id.btn_masuk);
        return d;
    }

    private static void assertShown(ProfileActivity a, String name, String email) {
        // An empty or signed-out profile shows "-" in both labels, as the sign-out tests expect.
        assertEquals(name, ((TextView) a.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(email, ((TextView) a.findViewById(R.id.tv_user_email)).getText().toString());
    }

    /** Clears the marks, sends the register form and returns each field's mark in field order. */
    private static String marks(Dialog d) {
        // Marks are joined with '|', e.g. an email-only failure gives "Isian tidak boleh
        // kosong|null|null|null|".
        StringBuilder s = new StringBuilder();
        // Clearing first stops a mark left by an earlier submit from showing up in this result.
        for (int id : REG) {
            ((EditText) d.findViewById(id)).setError(null);
        }
        submit(d, R.id.btn_daftar);
        for (int id : REG) {
            // getError() is null on an unmarked field, which the builder appends as "null".
            s.append(((EditText) d.findViewById(id)).getError()).append('|');
        }
        return s.toString();
    }

    @Test
    public void registerCreatesAccountAndShowsUser() {
        ProfileActivity a = open();
        String email = email();
        Dialog d = register(a, email, "Budi Santoso", "rahasia1", "rahasia1");
        // A closed dialog is the sign that registration was accepted.
        assertFalse(d.isShowing());
        assertShown(a, "Budi Santoso", email);
    }

    @Test
    public void logInAfterSignOutFillsUserBackIn() {
        ProfileActivity a = open();
        String email = email();
        register(a, email, "Siti", "rahasia1", "rahasia1");
        a.findViewById(R.id.btn_sign_out).performClick();
        a = open();
        // After sign-out the reopened screen shows only the "-" placeholders.
        assertShown(a, "-", "-");
        assertFalse(logIn(a, email.toUpperCase(Locale.ROOT), "rahasia1").isShowing()); // case is ignored
        assertShown(a, "Siti", email);
    }

    @Test
    public void signOutResetsProfileAndCloses() {
        ProfileActivity a = open();
        register(a, email(), "Andi", "rahasia1", "rahasia1");
        a.findViewById(R.id.btn_sign_out).performClick();
        assertEquals("Anda berhasil keluar", ShadowToast.getTextOfLatestToast());
        // Sign-out resets the shared Tracker to the same "-" placeholders the labels show.
        assertEquals("-", Tracker.getInstance().getUserName());
        assertEquals("-", Tracker.getInstance().getUserEmail());
        // Sign-out also finishes the profile screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerValidatesOneFieldAtATimeInOrder() {
        Dialog d = dialog(open(), R.id.btn_register);
        String none = "null|";
        // Only the first failing field is marked: with everything empty, only the email is
        // flagged.
        assertEquals(EMPTY + none + none + none, marks(d));
        type(d, R.id.et_email, "bukan-email");
        assertEquals(none + EMPTY + none + none, marks(d));
        type(d, R.id.et_nama_lengkap, "Dewi");
        assertEquals(none + none + EMPTY + none, marks(d));
        type(d, R.id.et_password, "rahasia1");
        assertEquals(none + none + none + EMPTY, marks(d));
        type(d, R.id.et_konfirmasi_password, "rahasia2");
        // Once every field is non-empty, the email format is checked next, ahead of the password
        // match.
        assertEquals("Format email tidak benar|" + none + none + none, marks(d));
        type(d, R.id.et_email, email());
        String differ = "Password tidak sama|";
        // A mismatch marks both password fields at once.
        assertEquals(none + none + differ + differ, marks(d));
        type(d, R.id.et_konfirmasi_password, "rahasia1");
        assertEquals(none + none + none + none, marks(d));
        // With every field valid, the unticked agreement box blocks sending; marks() never ticks
        // it, so the dialog stays open and a toast explains why.
        assertEquals("Anda perlu menyetujui syarat dan ketentuan", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
    }

    @Test
    public void serviceErrorsShowMessageAndKeepDialogOpen() {
        ProfileActivity a = open();
        String email = email();
        register(a, email, "Rina", "rahasia1", "rahasia1");
        // A second registration with the same email is refused, and the first account's name stays
        // on screen.
        Dialog d = register(a, email, "Lain", "rahasia2", "rahasia2");
        assertTrue(d.isShowing());
        assertEquals("The email address is already in use by another account.", ShadowToast.getTextOfLatestToast());
        assertShown(a, "Rina", email);
        // An unknown email keeps the log-in dialog open and shows the service's message.
        assertTrue(logIn(a, email(), "rahasia1").isShowing());
        assertEquals("There is no user record corresponding to this identifier.", ShadowToast.getTextOfLatestToast());
        // A wrong password for an existing account is refused the same way.
        assertTrue(logIn(a, email, "salah123").isShowing());
        assertEquals("The password is invalid.", ShadowToast.getTextOfLatestToast());
        assertShown(a, "Rina", email);
    }
}
