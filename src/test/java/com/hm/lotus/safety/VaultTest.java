/*
 * One end-to-end Robolectric test walks the vault tab as "vault-user": it adds one entry of each
 * type 1 to 5 through the add sheet and form, checks that they are stored encrypted, browses
 * category pages, views, edits, searches and deletes. FIELDS, VALUES and TITLES are parallel
 * tables indexed by type minus one, so a row of FIELDS and the matching row of VALUES must keep
 * the same length and order. Before the test a login and a home screen on the vault tab are set
 * up, and after it that home is closed. Each later screen is built from the intent its caller
 * started, found by Ui.next.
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
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.Servers;
import com.hm.lotus.data.datasupport.SecInfoEntity;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.safety.AddSafetyActivity;
import com.hm.lotus.mvp.ui.activity.safety.EditSafetyActivity;
import com.hm.lotus.mvp.ui.activity.safety.SafetyDetailActivity;
import com.hm.lotus.mvp.ui.activity.safety.SearchActivity;
import com.hm.lotus.mvp.ui.dialog.CurrencyDialog;
import com.hm.lotus.mvp.ui.dialog.SafetyAddAccountDialog;
import com.hm.lotus.mvp.ui.fragment.SafetyManagementFragment;
import com.hm.lotus.mvp.ui.fragment.safety.ManagementCategoryFragment;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.SecInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J29: the vault tab — add an entry of each type, browse, view, edit, delete, search. */
@RunWith(RobolectricTestRunner.class)
public class VaultTest {
    /** Per type 1..5: the form's fields and what is typed into them. */
    private static final int[][] FIELDS = {
            {R.id.et_currency, R.id.et_wallet_address, R.id.et_private_key, R.id.et_mnemonic},
            {R.id.et_account_name, R.id.et_pwd},
            {R.id.et_name, R.id.et_id},
            {R.id.et_name, R.id.et_card_number, R.id.et_issuer},
            {R.id.et_content}};
    /**
     * VALUES[t-1][i] is typed into FIELDS[t-1][i]. Column 0 of each row is the value later looked
     * for in the stored info, both encrypted and decrypted.
     */
    private static final String[][] VALUES = {
            {"ETH", "0x52908400098527886e0f7030069857d2e4169ee7", "4c0883a69102937d6231471b5dbb6204fe512961708279f1", "word word word"},
            {"alice@mail.test", "Pa55word!"},
            {"Alice Doe", "110101199003077777"},
            {"Alice Doe", "6222020200112233445", "Lotus Bank"},
            {"door code 4711"}};
    /**
     * Typed into each form's title field, et_account. The test also uses these titles to find rows
     * by name.
     */
    private static final String[] TITLES = {"My wallet", "Mail login", "Passport", "Bank card", "Notes"};

    /**
     * The activity that owns the vault fragment. It is the screen Ui.next looks in for activities
     * started from the vault tab.
     */
    private HomeActivity home;
    private SafetyManagementFragment vault;

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    @Before
    public void openVaultTab() {
        Ui.loggedIn("vault-user");
        vault = Ui.vaultTab();
        home = (HomeActivity) vault.getActivity();
    }

    @After
    public void close() {
        Ui.closeHomes();
    }

    /** Taps +, picks type in the sheet, adds, and fills the form that opens. */
    private AddSafetyActivity addForm(int type) {
        // Opens the add sheet from the vault tab's + button.
        click(vault.getView().findViewById(R.id.iv_add));
        SafetyAddAccountDialog sheet = dialog(SafetyAddAccountDialog.class);
        // The sheet lists the generator first, then types 1..5.
        click(row(sheet.findViewById(R.id.rcyaccount), type));
        click(sheet.findViewById(R.id.tv_add_account));
        // Ui.next skips any other started intents until it reaches one for AddSafetyActivity, then
        // builds that form.
        return next(home, AddSafetyActivity.class);
    }

    /**
     * Each page of the vault is a child fragment with a "type" argument, and type 0 is the all
     * page. An AssertionError is thrown when no page carries the requested type.
     */
    private ManagementCategoryFragment page(int type) {
        for (Fragment f : vault.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) return (ManagementCategoryFragment) f;
        }
        throw new AssertionError("no page " + type);
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Decrypts the entity's stored info back to its JSON text.
     */
    private static String info(SecInfoEntity entity) {
        return PwEncryUtil.decrypt(entity.getInfo());
    }

    @Test
    public void addEachTypeBrowseViewEditDeleteSearch() {
        // The tab shows the server's vault banners.
        ViewPager banners = (ViewPager) ((ViewGroup) vault.getView().findViewById(R.id.banner)).getChildAt(0);
        // The banner container's first child is a ViewPager. The test waits until it has pages,
        // which come from the server.
        Screens.waitFor(() -> banners.getChildCount() > 0);
        for (int type = 1; type <= 5; type++) {
            AddSafetyActivity form = addForm(type);
            type(form.getWindow().getDecorView(), R.id.et_account, TITLES[type - 1]);
            for (int i = 0; i < FIELDS[type - 1].length; i++) {
                type(form.getWindow().getDecorView(), FIELDS[type - 1][i], VALUES[type - 1][i]);
            }
            // The notes form also gets one custom row, a title and a content, which the search
            // detail checks later.
            if (type == 5) {
                click(form, R.id.rl_cust_content);
                type(form.getWindow().getDecorView(), R.id.et_cust_title, "Wifi");
                type(form.getWindow().getDecorView(), R.id.et_cust_content, "guest-net");
            }
            click(form, R.id.tv_finish);
            assertTrue(form.isFinishing());
        }
        // Stored encrypted, one per type, under the user's token.
        List<SecInfoEntity> stored = SecInfoManager.selectSecInfo("vault-user");
        // Five entries, one per type, since each form was finished once.
        assertEquals(5, stored.size());
        for (SecInfoEntity entity : stored) {
            // The first typed value must not appear in the raw stored info but must appear once it
            // is decrypted, which shows the info is stored encrypted.
            assertFalse(entity.getInfo().contains(VALUES[entity.getType() - 1][0]));
            assertTrue(info(entity).contains(VALUES[entity.getType() - 1][0]));
        }
        assertTrue(info(SecInfoManager.selectSecInfo("vault-user", 5).get(0)).contains("guest-net"));

        // Browse: the "all" page lists all five; the bank-card category only its own, masked.
        assertEquals(5, list(page(0)).getAdapter().getItemCount());
        ((ViewPager) vault.getView().findViewById(R.id.view_pager)).setCurrentItem(4);
        // Running the main looper lets the page switch finish before page 4's list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = list(page(4));
        assertEquals(1, cards.getAdapter().getItemCount());
        View card = row(cards, 0);
        assertEquals("Bank card", text(card, R.id.tv_name));
        // The 19-digit card number is listed as its first 4 and last 4 digits with 11 stars
        // between them (4 + 11 + 4 = 19).
        assertEquals("6222***********3445", text(card, R.id.tv_info));

        // View the password entry: the password stays hidden until the eye is tapped.
        ((ViewPager) vault.getView().findViewById(R.id.view_pager)).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView all = list(page(0));
        // The test does not rely on the order of the all list; it scans rows until the title
        // matches.
        int pos = 0;
        while (!"Mail login".equals(text(row(all, pos), R.id.tv_name))) pos++;
        click(row(all, pos).findViewById(R.id.ll_content));
        SafetyDetailActivity detail = next(home, SafetyDetailActivity.class);
        assertEquals("Mail login", text(detail.getWindow().getDecorView(), R.id.tv_account));
        assertEquals("alice@mail.test", text(detail.getWindow().getDecorView(), R.id.tv_account_name));
        // The detail screen shows the password hidden. The eye shows it in a dialog rather than in
        // place.
        assertFalse(text(detail.getWindow().getDecorView(), R.id.tv_pwd).contains("Pa55word!"));
        click(detail, R.id.iv_eyes);
        assertEquals("Pa55word!", text(dialog(CurrencyDialog.class).getWindow().getDecorView(), R.id.tv_content));
        dialog(CurrencyDialog.class).dismiss();

        // Edit: the form opens filled; the new password is stored and the detail shows it.
        click(detail, R.id.tv_finish);
        // The edit screen is started by the detail screen, so its intent is looked for there.
        EditSafetyActivity edit = next(detail, EditSafetyActivity.class);
        assertEquals("Pa55word!", text(edit.getWindow().getDecorView(), R.id.et_pwd));
        type(edit.getWindow().getDecorView(), R.id.et_pwd, "N3w-secret");
        click(edit, R.id.tv_finish);
        assertTrue(edit.isFinishing());
        // There is only one type 2 entry, so the first match is the one just edited.
        SecInfoEntity entry = SecInfoManager.selectSecInfo("vault-user", 2).get(0);
        assertTrue(info(entry).contains("N3w-secret"));
        // The detail screen that is still open reveals the new password without being reopened.
        click(detail, R.id.iv_eyes);
        assertEquals("N3w-secret", text(dialog(CurrencyDialog.class).getWindow().getDecorView(), R.id.tv_content));
        dialog(CurrencyDialog.class).dismiss();

        // The wallet entry's private key row shows its name; a tap shows the key to copy.
        pos = 0;
        while (!TITLES[0].equals(text(row(all, pos), R.id.tv_name))) pos++;
        click(row(all, pos).findViewById(R.id.ll_content));
        View wallet = next(home, SafetyDetailActivity.class).getWindow().getDecorView();
        // The private key row shows only its label; the key itself appears in a dialog after a
        // tap.
        assertEquals(home.getString(R.string.private_key), text(wallet, R.id.tv_private_key));
        click(wallet.findViewById(R.id.ll_private_key));
        assertEquals(VALUES[0][2], text(dialog(CurrencyDialog.class).getWindow().getDecorView(), R.id.tv_content));
        dialog(CurrencyDialog.class).dismiss();

        // Search by title, from the vault tab's search bar.
        click(vault.getView().findViewById(R.id.ll_search));
        // Search is opened from the vault tab's search bar, which is why its intent is found on
        // home.
        SearchActivity search = next(home, SearchActivity.class);
        type(search.getWindow().getDecorView(), R.id.et_content, "note");
        RecyclerView results = search.findViewById(R.id.rcy_search);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Notes", text(row(results, 0), R.id.tv_name));
        // A result opens its detail, custom rows included.
        click(row(results, 0).findViewById(R.id.ll_content));
        // A search result's detail is started by the search screen. It shows the note and its
        // custom row.
        View notes = next(search, SafetyDetailActivity.class).getWindow().getDecorView();
        assertEquals("door code 4711", text(notes, R.id.tv_content));
        assertEquals("Wifi", text(notes, R.id.tv_cust_title));
        assertEquals("guest-net", text(notes, R.id.tv_cust_content));
        // Text that matches no title empties the results.
        type(search.getWindow().getDecorView(), R.id.et_content, "nothing like it");
        assertEquals(0, results.getAdapter().getItemCount());

        // Delete from the edit screen, after confirming; the app returns home.
        click(detail, R.id.tv_finish);
        edit = next(detail, EditSafetyActivity.class);
        // Delete from the edit screen asks first; confirming removes the entry from the store.
        click(edit, R.id.rl_delete_wallet);
        click(dialog(CurrencyDialog.class).findViewById(R.id.tv_cofim));
        assertNull(SecInfoManager.getSecInfo("vault-user", entry.getId()));
        assertEquals(4, SecInfoManager.selectSecInfo("vault-user").size());
        // After the delete the edit screen starts HomeActivity, the home screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // The all page's list, read before the delete, now shows four entries as well.
        assertEquals(4, all.getAdapter().getItemCount());
        // The login token is still stored after deleting and returning home.
        assertEquals("vault-user", Preferences.getToken());
    }
}
