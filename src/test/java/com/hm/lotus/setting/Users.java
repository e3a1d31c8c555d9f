package com.hm.lotus.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.Servers;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.storeinfo.Preferences;

import org.robolectric.Robolectric;

/** Test helpers: accounts on the API stand-in, the screens under the mine tab. */
final class Users {

    private Users() {
    }

    /**
     * Opens home (logging a new user in if none is), its Mine tab (which shows the user's e-mail),
     * taps the entry id there and returns the screen it starts, set up.
     */
    static <T extends Activity> T fromMine(int id, Class<T> type) {
        if (Preferences.getToken() == null) {
            Servers.newUser();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screens.click(home.findViewById(R.id.tv_tab_mine));
        // The wallet tab, hidden behind, has ids of the same names.
        View mine = home.getSupportFragmentManager().findFragmentByTag("home_tab_4").getView();
        assertEquals(Preferences.getEmail(), Screens.text(mine, R.id.tv_email));
        Screens.click(mine.findViewById(id));
        return Screens.next(home, type);
    }
}
