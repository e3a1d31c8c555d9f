/*
 * Checks the settings screen's language choice, gesture entry and fingerprint switch. Each test
 * sets Preferences first and then builds its screens, so they read that state on setup. Changing
 * the language saves it, restarts from the splash screen with a cleared task and kills the
 * process, while confirming the current language only closes the screen.
 */
package com.hm.lotus.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.github.iielse.switchbutton.SwitchView;
import com.hm.lotus.R;
import com.hm.lotus.Servers;
import com.hm.lotus.Screens;
import com.hm.lotus.mvp.ui.activity.SplashActivity;
import com.hm.lotus.mvp.ui.activity.user.GeneralSettingsActivity;
import com.hm.lotus.mvp.ui.activity.user.GesturePwLoginActivity;
import com.hm.lotus.mvp.ui.activity.user.LanguageActivity;
import com.hm.lotus.mvp.ui.activity.user.SetGesturePasswordActivity;
import com.hm.lotus.storeinfo.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** J10: the settings screen reached from the Mine tab, its language, gesture and fingerprint entries. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static {
        // Runs once when the class loads, before the first test.
        Servers.start();
    }

    @Test
    public void mineTabOpensSettingsAndEnglishRestartsTheApp() {
        Servers.newUser();
        // Starting in Chinese makes English a change, and a change is what triggers the restart.
        Preferences.saveLanguage("zh_cn");
        GeneralSettingsActivity settings = Users.fromMine(R.id.rl_setting, GeneralSettingsActivity.class);

        Screens.click(settings.findViewById(R.id.rl_language));
        LanguageActivity language = Screens.next(settings, LanguageActivity.class);
        assertEquals(View.VISIBLE, language.findViewById(R.id.img_chinese).getVisibility());
        // Selecting only moves the check mark; the choice is saved on confirmation.
        Screens.click(language.findViewById(R.id.rl_english));
        assertEquals(View.VISIBLE, language.findViewById(R.id.img_english).getVisibility());
        assertEquals(View.GONE, language.findViewById(R.id.img_chinese).getVisibility());
        Screens.click(language.findViewById(R.id.tv_cofim));

        assertEquals("en_us", Preferences.getLanguage());
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK removes the old screens, so the restart begins from the splash
        // screen alone.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // ShadowProcess records the kill instead of ending the test's JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void confirmingTheSameLanguageNeitherRestartsNorChangesIt() {
        Preferences.saveLanguage("en_us");
        // The language screen is built directly and needs no login.
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals(View.VISIBLE, language.findViewById(R.id.img_english).getVisibility());
        Screens.click(language.findViewById(R.id.tv_cofim));
        assertEquals("en_us", Preferences.getLanguage());
        assertNull(shadowOf(language).getNextStartedActivity());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Confirming an unchanged language just closes the screen.
        assertTrue(language.isFinishing());
    }

    @Test
    public void gestureEntryAsksForTheOldGestureOnlyWhenOneIsSet() {
        // With no gesture saved, the entry leads to setting a new one.
        GeneralSettingsActivity settings = Robolectric.buildActivity(GeneralSettingsActivity.class).setup().get();
        Screens.click(settings.findViewById(R.id.rl_pwd));
        assertEquals(SetGesturePasswordActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // A fresh screen is built after the flag is set, so it reads the new preference and asks
        // for the old gesture first.
        Preferences.setGesture(true);
        settings = Robolectric.buildActivity(GeneralSettingsActivity.class).setup().get();
        Screens.click(settings.findViewById(R.id.rl_pwd));
        assertEquals(GesturePwLoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fingerprintSwitchTurnsOffAndCannotTurnOnWithoutASensor() {
        Preferences.setFingerPrint(true);
        GeneralSettingsActivity settings = Robolectric.buildActivity(GeneralSettingsActivity.class).setup().get();
        SwitchView fingerprint = settings.findViewById(R.id.st_fingerprint);
        assertTrue(fingerprint.isOpened());
        // Turning the switch off needs no sensor, and the preference follows the switch.
        Screens.click(fingerprint);
        assertFalse(fingerprint.isOpened());
        assertFalse(Preferences.getFingerPrint());

        // Without a sensor, turning it on is refused: the switch stays off, the
        // need_to_add_at_least toast shows and no other screen starts.
        Screens.click(fingerprint);
        assertFalse(fingerprint.isOpened());
        assertEquals(settings.getString(R.string.need_to_add_at_least), Screens.toast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
