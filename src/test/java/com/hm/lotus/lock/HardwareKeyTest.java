/*
 * Robolectric tests of the hardware-key flow: two NFC key cards are bound from the home screen's
 * hardware tab, the main card gets past the hardware login screen, and an e-mailed code plus a
 * card tap unbinds them. Setup gives each test a device whose NFC is present and on, and a newly
 * signed-in account. A card is presented by handing the open screen a tech-discovered intent that
 * carries the card's tag. Tests then poll Preferences for the ids and key the app stores, and
 * Lock.closeAll destroys every opened screen afterwards.
 */
package com.hm.lotus.lock;

import static com.hm.lotus.Screens.dialog;
import static com.hm.lotus.Screens.click;
import static com.hm.lotus.lock.Lock.next;
import static com.hm.lotus.Screens.toast;
import static com.hm.lotus.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hm.lotus.R;
import com.hm.lotus.Servers;
import com.hm.lotus.app.HMConstant;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.user.BindHotCopherActivity;
import com.hm.lotus.mvp.ui.activity.user.HardwareLoginActivity;
import com.hm.lotus.mvp.ui.activity.user.HotCopherActivity;
import com.hm.lotus.mvp.ui.dialog.CurrencyDialog;
import com.hm.lotus.mvp.ui.dialog.SerialNumberDialog;
import com.hm.lotus.mvp.ui.dialog.UnbindHadrdWareDialog;
import com.hm.lotus.mvp.ui.dialog.UnbindVerifyDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.stub.device.NfcKeyCard;
import com.hm.lotus.util.StringUtil;
import com.renrera.nfc.demo.NfcProtocolImp;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;

/** J8: a pair of key cards is bound from the hardware tab, opens the app, and is unbound there. */
@RunWith(RobolectricTestRunner.class)
public class HardwareKeyTest {
    /**
     * Tapped first and third while binding, and the card that opens the app on the login screen.
     */
    private final NfcKeyCard main = new NfcKeyCard();
    /**
     * Tapped second while binding; unbinding only finishes once it is tapped too.
     */
    private final NfcKeyCard spare = new NfcKeyCard();
    /**
     * Seeds the serial number and is the key under which the API keeps the e-mailed unbind code.
     */
    private String email;

    @BeforeClass
    public static void servers() {
        // Started once for the class, before any setup signs an account in against these servers.
        Servers.start();
    }

    @Before
    public void device() {
        Application app = RuntimeEnvironment.getApplication();
        // NFC must look available at three levels, the hardware flag, the package feature and an
        // enabled default adapter, before the screens will read a tag.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        // A static field, so it is set to false here whatever an earlier test left in it.
        HMConstant.unbind = false;
        email = Lock.signIn();
    }

    @After
    public void close() {
        Lock.closeAll();
    }

    private static void tap(ActivityController<?> screen, NfcKeyCard card) {
        // newIntent goes through the open screen's onNewIntent, so whichever screen is passed
        // reads the card.
        screen.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, card.tag()));
    }

    private ActivityController<HomeActivity> hardwareTab() {
        // Opened through Lock so that closeAll destroys it after the test.
        ActivityController<HomeActivity> home = Lock.open(HomeActivity.class, null);
        click(home.get(), R.id.tv_tab_hardware);
        return home;
    }

    /** From the hardware tab: serial number, then main card, spare card, main card again. */
    private ActivityController<BindHotCopherActivity> bind(HomeActivity home) {
        click(home, R.id.fl_bind_hardware);
        Dialog serial = dialog(SerialNumberDialog.class);
        ((EditText) serial.findViewById(R.id.et_serial)).setText("LK-" + email.hashCode());
        // The serial depends on the account, for example "LK-" followed by the e-mail's hashCode,
        // which may be negative and then gives "LK--…".
        click(serial.findViewById(R.id.tv_cofim));
        // next fails unless the confirmed dialog starts HotCopherActivity, and opens that screen.
        HotCopherActivity hot = next(home, HotCopherActivity.class).get();
        click(hot, R.id.tv_bindnow);
        ActivityController<BindHotCopherActivity> binding = next(hot, BindHotCopherActivity.class);
        // The screen talks to cards on a thread of its own, ready once that thread has its handler.
        waitFor(() -> nfcThreadReady(binding.get()));
        return binding;
    }

    private static boolean nfcThreadReady(BindHotCopherActivity screen) {
        try {
            // Looked up on BindHotCopherActivity itself, because getDeclaredField does not search
            // superclasses.
            Field field = BindHotCopherActivity.class.getDeclaredField("calThread");
            field.setAccessible(true);
            Object thread = field.get(screen);
            // getField finds public fields only, inherited ones included.
            Field handler = thread.getClass().getField("mHandler");
            handler.setAccessible(true);
            // The screen counts as ready once the thread's handler exists; until then a tap could
            // arrive before anything can handle it.
            return handler.get(thread) != null;
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked, so a renamed field stops the test with its cause instead of
            // reading as "not ready".
            throw new IllegalStateException(e);
        }
    }

    /** Confirms the unbind warning and types the e-mailed code; the tab then waits for a card. */
    private Dialog openUnbind(HomeActivity home) {
        click(home, R.id.fl_unbind_hardware);
        click(dialog(CurrencyDialog.class).findViewById(R.id.tv_cofim));
        Dialog verify = dialog(UnbindVerifyDialog.class);
        // The code is only typed after the API has recorded one for this account.
        waitFor(() -> Servers.api.lastCode(email) != null);
        ViewGroup boxes = verify.findViewById(R.id.verification_code);
        String typed = Servers.api.lastCode(email);
        // One character goes into each box, so the code needs at least as many characters as there
        // are boxes or substring throws.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(typed.substring(i, i + 1));
        }
        // Gives the dialog 100 ms of main-looper time to take the last digit and show the card
        // prompt.
        Lock.idle(100);
        return dialog(UnbindHadrdWareDialog.class);
    }

    @Test
    public void bindLogInAndUnbind() throws Exception {
        ActivityController<HomeActivity> home = hardwareTab();
        ActivityController<BindHotCopherActivity> binding = bind(home.get());
        // Three taps are needed, each awaited on its own stored value: main id after the first,
        // AES key after the spare, spare id after the main card again.
        tap(binding, main);
        waitFor(() -> !StringUtil.isEmpty(Preferences.getMainId()));
        tap(binding, spare);
        waitFor(() -> !StringUtil.isEmpty(Preferences.getCipherAESKey()));
        tap(binding, main);
        waitFor(() -> !StringUtil.isEmpty(Preferences.getSpareId()));
        assertEquals(binding.get().getString(R.string.binding_complete), toast());
        // The binding screen offers entry to the app, and the home tab shows its bound state.
        assertEquals(View.VISIBLE, binding.get().findViewById(R.id.tv_enter_app).getVisibility());
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.tv_bind2).getVisibility());
        // The bound card gives back the whole text it encrypted, a line break inside included.
        String user = StringUtil.md5(Preferences.getToken());
        String text = "line one\r\nline two";
        assertEquals(text, NfcProtocolImp.INSTANCE.decryptFlow(main.tag(), user, NfcProtocolImp.INSTANCE.encryptFlow(main.tag(), user, text)));

        // With a key bound, launching from the splash screen routes to the hardware login screen,
        // and the main card opens HomeActivity.
        ActivityController<HardwareLoginActivity> login = Lock.launch(HardwareLoginActivity.class);
        tap(login, main);
        next(login.get(), HomeActivity.class);

        Dialog unbind = openUnbind(home.get());
        // The main card alone clears only the main id and leaves the prompt open for the spare
        // card.
        tap(home, main);
        waitFor(() -> home.get().getString(R.string.unbind_complete).equals(toast()));
        assertTrue(StringUtil.isEmpty(Preferences.getMainId()));
        assertTrue(unbind.isShowing());
        tap(home, spare);
        // The spare card closes the prompt, clears its id, and the tab offers phone binding.
        waitFor(() -> !unbind.isShowing());
        assertTrue(StringUtil.isEmpty(Preferences.getSpareId()));
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.tv_bind_phone).getVisibility());
    }

    @Test
    public void cardOfAnotherUserIsNotBound() {
        // The card is first bound under the md5 of another user id, so this account's binding must
        // refuse it.
        NfcProtocolImp.INSTANCE.bindFlow(main.tag(), StringUtil.md5("another user"));
        ActivityController<HomeActivity> home = hardwareTab();
        ActivityController<BindHotCopherActivity> binding = bind(home.get());
        tap(binding, main);
        waitFor(() -> binding.get().getString(R.string.please_bind_again).equals(toast()));
        assertEquals(binding.get().getString(R.string.please_bind_again), toast());
        // Nothing is stored for a refused card.
        assertTrue(StringUtil.isEmpty(Preferences.getMainId()));
    }

    @Test
    public void wrongCardNeitherOpensNorUnbinds() {
        ActivityController<HomeActivity> home = hardwareTab();
        // Binding stops after one tap, so only the main id is stored.
        tap(bind(home.get()), main);
        waitFor(() -> !StringUtil.isEmpty(Preferences.getMainId()));
        String mainId = Preferences.getMainId();

        ActivityController<HardwareLoginActivity> login = Lock.launch(HardwareLoginActivity.class);
        tap(login, spare);
        // A refused card changes no stored value to wait for, so a fixed 500 ms is allowed before
        // the toast is read.
        Lock.idle(500);
        assertEquals("火密盾匹配失败!", toast());
        // The login screen starts nothing for a card that does not match.
        assertNull(shadowOf(login.get()).getNextStartedActivity());

        Dialog unbind = openUnbind(home.get());
        tap(home, spare);
        // The wrong card gets a "not bound" toast, while the main id and the open prompt stay as
        // they were.
        waitFor(() -> home.get().getString(R.string.that_not_bound).equals(toast()));
        assertEquals(home.get().getString(R.string.that_not_bound), toast());
        assertEquals(mainId, Preferences.getMainId());
        assertTrue(unbind.isShowing());
    }
}
