/*
 * Robolectric tests of the vault's edge rules, run against local servers started once for the
 * class. Before each test the same token is logged in, and after each one any home screens opened
 * through Ui.vaultTab are closed. Entries reach the store either through a form built by addForm
 * or directly through save, which encrypts their JSON. The open helper hands a stored entity to a
 * screen. Assertions check both what screens show and what SecInfoManager returns for the token.
 */
package com.hm.lotus.safety;

import static com.hm.lotus.Screens.click;
import static com.hm.lotus.Screens.dialog;
import static com.hm.lotus.Screens.text;
import static com.hm.lotus.safety.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.Servers;
import com.hm.lotus.data.datasupport.SecInfoEntity;
import com.hm.lotus.mvp.ui.activity.safety.AddSafetyActivity;
import com.hm.lotus.mvp.ui.activity.safety.EditSafetyActivity;
import com.hm.lotus.mvp.ui.activity.safety.SafetyDetailActivity;
import com.hm.lotus.mvp.ui.activity.safety.SearchActivity;
import com.hm.lotus.mvp.ui.dialog.CurrencyDialog;
import com.hm.lotus.mvp.ui.dialog.SafetyAddAccountDialog;
import com.hm.lotus.mvp.ui.fragment.SafetyManagementFragment;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.SecInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** J29's rules: what empty forms store, masking in the detail, confirmations, search and the add sheet. */
@RunWith(RobolectricTestRunner.class)
public class VaultRulesTest {
    /**
     * Every entry in these tests is stored under this token; searchRules adds one under a
     * different token to show that search keeps users apart.
     */
    private static final String TOKEN = "rules-user";

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    /**
     * Runs before every test, so each one starts with a token and a password-derived key in
     * Preferences, as a real login leaves them.
     */
    @Before
    public void login() {
        Ui.loggedIn(TOKEN);
    }

    /**
     * Builds the add form for one type straight from the "add_safety_type" extra, without the
     * vault tab's add sheet, so the tests don't need a home screen.
     */
    private static AddSafetyActivity addForm(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSafetyActivity.class).putExtra("add_safety_type", type);
        return Robolectric.buildActivity(AddSafetyActivity.class, intent).setup().get();
    }

    /**
     * Stores an entry without any form: the JSON is encrypted with PwEncryUtil before saving. The
     * entry is then read back by title and the first match is taken, so a title should appear only
     * once per test.
     */
    private static SecInfoEntity save(int type, String title, String json) {
        SecInfoManager.saveSecInfo(TOKEN, type, title, 0, PwEncryUtil.encrypt(json), false, new Date());
        return SecInfoManager.selectSecInfo(TOKEN, title).get(0);
    }

    /**
     * Opens a detail or edit screen the way the app does, passing the entity as the
     * "secinfo_entity" extra.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, SecInfoEntity entity) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("secinfo_entity", entity);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Needed because emptyFormsStoreNothing and addSheetNeedsAType open home screens through
     * Ui.vaultTab, and those screens stay alive until closed here.
     */
    @After
    public void close() {
        Ui.closeHomes();
    }

    /** An empty form stores nothing; a card needs no number, and the vault lists it with none. */
    @Test
    public void emptyFormsStoreNothing() {
        // Type 4 is the card form, the one with an issuer field. Finishing it with nothing typed
        // closes the screen and leaves the store empty for this token.
        AddSafetyActivity form = addForm(4);
        click(form, R.id.tv_finish);
        assertTrue(form.isFinishing());
        assertEquals(0, SecInfoManager.selectSecInfo(TOKEN).size());

        // The second card has a title and an issuer but no card number, and it is still stored.
        form = addForm(4);
        type(form.getWindow().getDecorView(), R.id.et_account, "Spare card");
        type(form.getWindow().getDecorView(), R.id.et_issuer, "Lotus Bank");
        click(form, R.id.tv_finish);
        assertEquals("Spare card", SecInfoManager.selectSecInfo(TOKEN, 4).get(0).getTitle());
        // In the vault list the card row's info text is empty, because there is no number to show
        // or mask.
        View row = Screens.row(Ui.vaultTab().getView().findViewById(R.id.recyclerView), 0);
        assertEquals("", text(row, R.id.tv_info));

        // Clearing every field of an entry and saving leaves it as it was.
        SecInfoEntity entry = save(5, "Notes", "{\"content\":\"door code 4711\"}");
        // The notes entry goes into the edit screen, where both the title and the content are
        // cleared before saving.
        EditSafetyActivity edit = open(EditSafetyActivity.class, entry);
        type(edit.getWindow().getDecorView(), R.id.et_account, "");
        type(edit.getWindow().getDecorView(), R.id.et_content, "");
        click(edit, R.id.tv_finish);
        assertTrue(edit.isFinishing());
        // The entry is read back by id, so the check does not depend on its title, which the edit
        // might have changed.
        SecInfoEntity kept = SecInfoManager.getSecInfo(TOKEN, entry.getId());
        assertEquals("Notes", kept.getTitle());
        assertTrue(PwEncryUtil.decrypt(kept.getInfo()).contains("door code 4711"));
    }

    /**
     * Long card and ID numbers start as the app's hidden flag says and each tap on the eye flips
     * it; short ones show whole.
     */
    @Test
    public void detailMasksLongNumbers() {
        // The 18-digit ID first opens in full. After one tap on the eye it shows the first 4
        // digits, 10 stars and the last 4. Reopening the entry starts masked, now as 5 digits, 9
        // stars and 4 digits (also 18 characters), and a tap shows the number whole again.
        SecInfoEntity id = save(3, "Passport", "{\"name\":\"Alice Doe\",\"idcard\":\"110101199003077777\"}");
        SafetyDetailActivity detail = open(SafetyDetailActivity.class, id);
        View root = detail.getWindow().getDecorView();
        assertEquals("110101199003077777", text(root, R.id.tv_id));
        assertEquals("Alice Doe", text(root, R.id.tv_name));
        click(detail, R.id.iv_eyes);
        assertEquals("1101**********7777", text(root, R.id.tv_id));
        root = open(SafetyDetailActivity.class, id).getWindow().getDecorView();
        assertEquals("11010*********7777", text(root, R.id.tv_id));
        click(root.findViewById(R.id.iv_eyes));
        assertEquals("110101199003077777", text(root, R.id.tv_id));

        // A 12-digit card number is shown whole, with no eye. The card JSON carries no name, and
        // the name row is gone.
        SecInfoEntity card = save(4, "Card", "{\"crdnumber\":\"622202020011\",\"issuer\":\"Lotus Bank\"}");
        root = open(SafetyDetailActivity.class, card).getWindow().getDecorView();
        assertEquals("622202020011", text(root, R.id.tv_card_number));
        assertEquals(View.GONE, root.findViewById(R.id.iv_eyes).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_name).getVisibility());
    }

    /** Delete and leaving the edit screen both ask first; cancelling keeps everything. */
    @Test
    public void deleteAndDiscardAskFirst() {
        SecInfoEntity entry = save(2, "Mail login", "{\"password\":\"Pa55word!\"}");
        EditSafetyActivity edit = open(EditSafetyActivity.class, entry);
        // Delete asks first through a CurrencyDialog. Cancelling leaves the edit screen open.
        click(edit, R.id.rl_delete_wallet);
        click(dialog(CurrencyDialog.class).findViewById(R.id.tv_cancel));
        assertFalse(edit.isFinishing());
        // Once the password has changed, back also asks first. Confirming tv_cofim closes the
        // screen without saving, so the store still holds the old password.
        type(edit.getWindow().getDecorView(), R.id.et_pwd, "changed");
        click(edit, R.id.iv_back);
        assertFalse(edit.isFinishing());
        click(dialog(CurrencyDialog.class).findViewById(R.id.tv_cofim));
        assertTrue(edit.isFinishing());
        SecInfoEntity kept = SecInfoManager.getSecInfo(TOKEN, entry.getId());
        assertTrue(PwEncryUtil.decrypt(kept.getInfo()).contains("Pa55word!"));
    }

    /** Search matches part of a title, for this user only; clearing the text clears the list. */
    @Test
    public void searchRules() {
        save(2, "Mail login", "{\"password\":\"a\"}");
        save(2, "Bank login", "{\"password\":\"b\"}");
        // This entry belongs to another token and also matches "login"; its info "x" is stored
        // unencrypted. A result count of 2 shows it is left out.
        SecInfoManager.saveSecInfo("someone-else", 2, "Other login", 0, "x", false, new Date());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Results update from the typed text alone, with no submit; the text is matched within the
        // title.
        type(search.getWindow().getDecorView(), R.id.et_content, "login");
        RecyclerView results = search.findViewById(R.id.rcy_search);
        assertEquals(2, results.getAdapter().getItemCount());
        // The clear button empties both the text and the list, then hides itself.
        click(search, R.id.iv_delete);
        assertEquals("", text(search.getWindow().getDecorView(), R.id.et_content));
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.iv_delete).getVisibility());
    }

    /** The add sheet's button stays off until a type is chosen. */
    @Test
    public void addSheetNeedsAType() {
        SafetyManagementFragment vault = Ui.vaultTab();
        click(vault.getView().findViewById(R.id.iv_add));
        SafetyAddAccountDialog sheet = dialog(SafetyAddAccountDialog.class);
        assertFalse(sheet.findViewById(R.id.tv_add_account).isEnabled());
        // Row 0 of the sheet is the generator, so row 3 is an entry type. Choosing it enables the
        // add button.
        click(Screens.row(sheet.findViewById(R.id.rcyaccount), 3));
        assertTrue(sheet.findViewById(R.id.tv_add_account).isEnabled());
    }
}
