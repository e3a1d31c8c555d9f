/*
 * Tests turning on fingerprint unlock from the settings and then using it at the lock screen.
 * Before each test the device gets a sensor, enrolled fingerprints, a secure keyguard, and a saved
 * token and email. Each test taps the settings switch, answers the screen's authentication through
 * the sensor's shadow, and checks the stored fingerprint flag, which screens finish and what is
 * shown. Lock.closeAll runs after each test.
 */
package com.hm.lotus.lock;

import static com.hm.lotus.Screens.click;
import static com.hm.lotus.lock.Lock.next;
import static com.hm.lotus.Screens.text;
import static com.hm.lotus.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;

import com.github.iielse.switchbutton.SwitchView;
import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.user.FingerPrintLoginActivity;
import com.hm.lotus.mvp.ui.activity.user.GeneralSettingsActivity;
import com.hm.lotus.mvp.ui.activity.user.OpenFingerPrintLoginActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.stub.device.DeviceKeyStore;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** J7: fingerprint unlock is turned on in the settings and then opens the app. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLockTest {

    /**
     * The shadow of the app's own FingerprintManager, so authenticationSucceeds and
     * authenticationFails answer whatever authentication the screen under test has started.
     */
    private ShadowFingerprintManager sensor;

    @Before
    public void device() {
        DeviceKeyStore.install();
        sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        // Hardware, enrolled prints and a secure keyguard are all set here, so a test can take one
        // away, as withoutEnrolledFingerprintItStaysOff does with enrollment.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        Preferences.saveToken("token");
        Preferences.saveEmail("finger@example.com");
    }

    @After
    public void close() {
        Lock.closeAll();
    }

    private GeneralSettingsActivity settings() {
        return Lock.open(GeneralSettingsActivity.class, null).get();
    }

    @Test
    public void turnOnThenUnlock() {
        GeneralSettingsActivity settings = settings();
        click(settings, R.id.st_fingerprint);
        // The tap does not turn the setting on by itself; it opens the confirm screen, which must
        // see a matching finger first.
        OpenFingerPrintLoginActivity open = next(settings, OpenFingerPrintLoginActivity.class).get();
        sensor.authenticationSucceeds();
        Lock.idle(500);
        assertTrue(Preferences.getFingerPrint());
        assertTrue(open.isFinishing());
        assertTrue(((SwitchView) settings.findViewById(R.id.st_fingerprint)).isOpened());

        // With the flag now on, the lock screen opens home after one good finger and then
        // finishes.
        FingerPrintLoginActivity lock = Lock.launch(FingerPrintLoginActivity.class).get();
        sensor.authenticationSucceeds();
        Lock.idle(500);
        next(lock, HomeActivity.class);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void wrongFingerNeitherTurnsOnNorUnlocks() {
        GeneralSettingsActivity settings = settings();
        click(settings, R.id.st_fingerprint);
        OpenFingerPrintLoginActivity open = next(settings, OpenFingerPrintLoginActivity.class).get();
        sensor.authenticationFails();
        Lock.idle(500);
        assertEquals(open.getString(R.string.failed_please_try_again), toast());
        assertFalse(Preferences.getFingerPrint());
        assertFalse(open.isFinishing());

        // The failed attempt left the flag off, so it is set directly before the lock screen is
        // tried.
        Preferences.setFingerPrint(true);
        FingerPrintLoginActivity lock = Lock.launch(FingerPrintLoginActivity.class).get();
        sensor.authenticationFails();
        Lock.idle(500);
        // After one failed finger the lock screen's message is formatted with 4, and the screen
        // neither starts another nor finishes.
        assertEquals(lock.getString(R.string.fingerprint_error, "4"), text(lock, R.id.tv_write));
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertFalse(lock.isFinishing());
    }

    @Test
    public void withoutEnrolledFingerprintItStaysOff() {
        // The only change from device() is that no prints are enrolled, so the tap must stop at a
        // toast, start nothing and leave the switch off.
        sensor.setHasEnrolledFingerprints(false);
        GeneralSettingsActivity settings = settings();
        click(settings, R.id.st_fingerprint);
        assertEquals(settings.getString(R.string.need_to_add_at_least), toast());
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(((SwitchView) settings.findViewById(R.id.st_fingerprint)).isOpened());
    }
}
