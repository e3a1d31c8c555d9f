/*
 * Tests the password generator dialog, reached from the vault's add sheet and from the password
 * form, and the static PasswordGenerator behind it. Each UI test signs in with Ui.loggedIn under a
 * fixed name, opens a screen and reads the generated password from the dialog's tv_pwd. The
 * outcome is then checked against four character sets: onlyFrom needs every character to be in a
 * set, and anyFrom needs at least one. The After hook closes home screens between tests.
 */
package com.hm.lotus.safety;

import static com.hm.lotus.Screens.click;
import static com.hm.lotus.Screens.dialog;
import static com.hm.lotus.safety.Ui.next;
import static com.hm.lotus.Screens.row;
import static com.hm.lotus.Screens.text;
import static com.hm.lotus.safety.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.SecInfoEntityAddEntity;
import com.hm.lotus.Servers;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.safety.AddSafetyActivity;
import com.hm.lotus.mvp.ui.dialog.PasswordGeneratorDialog;
import com.hm.lotus.mvp.ui.dialog.SafetyAddAccountDialog;
import com.hm.lotus.mvp.ui.fragment.SafetyManagementFragment;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.SecInfoManager;
import com.hm.lotus.util.pwgenerator.PasswordGenerator;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J30: the password generator, from the vault's add sheet and from the password form. */
@RunWith(RobolectricTestRunner.class)
public class GeneratorTest {
    private static final String DIGITS = "0123456789";
    private static final String LOWER = "abcdefghijklmnopqrstuvwxyz";
    private static final String UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * The escapes place a double quote and a backslash among the symbols, so 32 characters in all.
     */
    private static final String SYMBOLS = "!#$%&()*+,-./'\":;<=>?@[\\]^_`{|}~";

    /**
     * Empty text passes, because no character fails.
     */
    private static boolean onlyFrom(String text, String chars) {
        for (char c : text.toCharArray()) {
            if (chars.indexOf(c) < 0) return false;
        }
        return true;
    }

    /**
     * Empty text fails, because no character matches.
     */
    private static boolean anyFrom(String text, String chars) {
        for (char c : text.toCharArray()) {
            if (chars.indexOf(c) >= 0) return true;
        }
        return false;
    }

    private static String pwd(PasswordGeneratorDialog generator) {
        return text(generator.getWindow().getDecorView(), R.id.tv_pwd);
    }

    /**
     * Extra add_safety_type 2 opens the password form. Saved entries are read back under category
     * 2.
     */
    private static AddSafetyActivity passwordForm() {
        Ui.loggedIn("gen-user");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSafetyActivity.class).putExtra("add_safety_type", 2);
        return Robolectric.buildActivity(AddSafetyActivity.class, intent).setup().get();
    }

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    @After
    public void close() {
        // Closes the home screens that the vault test built, so they do not carry over into the
        // next test.
        Ui.closeHomes();
    }

    @Test
    public void generateFromVaultAndUseIt() {
        Ui.loggedIn("gen-user");
        SafetyManagementFragment vault = Ui.vaultTab();
        HomeActivity home = (HomeActivity) vault.getActivity();
        // iv_add opens the add sheet. Once its first row is picked, tv_add_account shows the
        // generator instead of a form.
        click(vault.getView().findViewById(R.id.iv_add));
        SafetyAddAccountDialog sheet = dialog(SafetyAddAccountDialog.class);
        click(row(sheet.findViewById(R.id.rcyaccount), 0));
        click(sheet.findViewById(R.id.tv_add_account));

        // 12 characters of digits and both cases at first, at least one digit.
        PasswordGeneratorDialog generator = dialog(PasswordGeneratorDialog.class);
        // The dialog opens at length 12, with digits, lowercase and uppercase switched on.
        assertEquals("12", text(generator.getWindow().getDecorView(), R.id.tv_num));
        assertEquals(12, pwd(generator).length());
        assertTrue(onlyFrom(pwd(generator), DIGITS + LOWER + UPPER) && anyFrom(pwd(generator), DIGITS));
        // Symbols on, numbers off, and a longer password.
        click(generator.findViewById(R.id.anim_symbol));
        // Lowercase and uppercase remain on, so switching numbers off is allowed here, unlike in
        // lastClassStaysOn.
        click(generator.findViewById(R.id.anim_number));
        // The slider runs from 6 to 40 characters.
        SeekBar slider = generator.findViewById(R.id.seek);
        // The assertions expect progress 0 to give 6 characters, progress 99 to give 40, and
        // progress 20 to give 20. The progress is the length itself, held to the range 6 to 40.
        slider.setProgress(0);
        assertEquals(6, pwd(generator).length());
        slider.setProgress(99);
        assertEquals(40, pwd(generator).length());
        slider.setProgress(20);
        String password = pwd(generator);
        assertEquals("20", text(generator.getWindow().getDecorView(), R.id.tv_num));
        assertEquals(20, password.length());
        // With symbols on and numbers off, the pool is the letters plus symbols, and no digit
        // appears.
        assertTrue(onlyFrom(password, LOWER + UPPER + SYMBOLS) && !anyFrom(password, DIGITS));
        // Confirming closes the dialog and starts the password form with the password.
        click(generator.findViewById(R.id.tv_cofim));
        assertFalse(generator.isShowing());

        // The password form opens with it; saved, the vault holds it.
        AddSafetyActivity form = next(home, AddSafetyActivity.class);
        assertEquals(password, text(form.getWindow().getDecorView(), R.id.et_pwd));
        type(form.getWindow().getDecorView(), R.id.et_account, "Forum");
        click(form, R.id.tv_finish);
        // The entry is stored encrypted as JSON. Decrypting it and reading the password field must
        // give back the generated password.
        String stored = PwEncryUtil.decrypt(SecInfoManager.selectSecInfo("gen-user", 2).get(0).getInfo());
        assertEquals(password, GsonUtil.fromJson(stored, SecInfoEntityAddEntity.class).getPassword());
    }

    /** The generator key beside a password field fills that field. */
    @Test
    public void generatorInsideThePasswordForm() {
        AddSafetyActivity form = passwordForm();
        click(form, R.id.iv_generate_pw);
        PasswordGeneratorDialog generator = dialog(PasswordGeneratorDialog.class);
        // Refreshing draws a new password, and the dialog then shows the one that will be used.
        click(generator.findViewById(R.id.iv_refresh));
        String password = pwd(generator);
        click(generator.findViewById(R.id.tv_cofim));
        assertEquals(password, text(form.getWindow().getDecorView(), R.id.et_pwd));
        // A custom password row has its own key.
        click(form, R.id.rl_cust_pwd);
        click(form.findViewById(R.id.iv_cust_pwd));
        generator = dialog(PasswordGeneratorDialog.class);
        String second = pwd(generator);
        click(generator.findViewById(R.id.tv_cofim));
        assertEquals(second, text(form.getWindow().getDecorView(), R.id.et_cust_pwd));
        // Filling the custom field leaves the first password field unchanged.
        assertEquals(password, text(form.getWindow().getDecorView(), R.id.et_pwd));
    }

    /** The last character class left on cannot be switched off; another one on frees it. */
    @Test
    public void lastClassStaysOn() {
        AddSafetyActivity form = passwordForm();
        click(form, R.id.iv_generate_pw);
        PasswordGeneratorDialog generator = dialog(PasswordGeneratorDialog.class);
        // Trace: all three defaults start on. Turning off uppercase and then lowercase leaves
        // digits only. Turning off numbers is then refused. Turning lowercase back on frees
        // numbers to be turned off, which leaves lowercase only.
        click(generator.findViewById(R.id.anim_uppercase));
        click(generator.findViewById(R.id.anim_lower));
        assertTrue(onlyFrom(pwd(generator), DIGITS));
        click(generator.findViewById(R.id.anim_number));
        assertTrue(onlyFrom(pwd(generator), DIGITS));
        click(generator.findViewById(R.id.anim_lower));
        click(generator.findViewById(R.id.anim_number));
        assertTrue(onlyFrom(pwd(generator), LOWER));
    }

    /** Each of the 15 class combinations draws from its classes only, at the asked length. */
    @Test
    public void generatorOptions() {
        String[] sets = {DIGITS, LOWER, UPPER, SYMBOLS};
        for (int mask = 1; mask < 16; mask++) {
            String pool = "";
            for (int i = 0; i < 4; i++) {
                // Shift binds tighter than &, so this tests bit i of mask. Bit 0 is digits, bit 1
                // lowercase, bit 2 uppercase and bit 3 symbols.
                if ((mask & 1 << i) != 0) pool += sets[i];
            }
            // The requested length 6 + mask runs from 7 to 21. For example, mask 5 asks for digits
            // and uppercase at 11 characters.
            String password = PasswordGenerator.generPassword((mask & 1) != 0, (mask & 2) != 0, (mask & 4) != 0, (mask & 8) != 0, 6 + mask);
            assertEquals(6 + mask, password.length());
            assertTrue(mask + ": " + password, onlyFrom(password, pool));
            // With digits in the pool, a digit is always among them.
            if ((mask & 1) != 0) assertTrue(anyFrom(password, DIGITS));
        }
        // With every class off, the generator returns null instead of a password.
        assertNull(PasswordGenerator.generPassword(false, false, false, false, 12));
    }
}
