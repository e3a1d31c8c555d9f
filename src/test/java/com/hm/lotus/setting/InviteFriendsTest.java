/*
 * Builds a two-level referral chain on the server, then checks that the inviter's invite screen,
 * its details and rules dialogs, the clipboard copies and the poster all reflect it. The inviter
 * registers with no code, a friend registers with the inviter's code, and a third account
 * registers with the friend's code, so the inviter has one direct and one second-level invitee.
 * Logging the inviter in last makes that account the current one before Users.fromMine opens the
 * screen.
 */
package com.hm.lotus.setting;

import static com.hm.lotus.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hm.lotus.R;
import com.hm.lotus.Servers;
import com.hm.lotus.Screens;
import com.hm.lotus.app.WebUrlConstant;
import com.hm.lotus.mvp.ui.activity.user.InviteFriendsActivity;
import com.hm.lotus.mvp.ui.activity.user.InvitePosterActivity;
import com.hm.lotus.mvp.ui.dialog.InvitationRuleDialog;
import com.hm.lotus.mvp.ui.dialog.InviteDetailDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J12: the invitation code, rewards of two levels, ranking, rules, and the poster's QR code. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {
    static {
        // Runs once when the class loads, before the test.
        Servers.start();
    }

    /**
     * Reads the first item of the primary clip as text, so it is called only after an action that
     * copies something.
     */
    private static String clipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void inviteScreenShowsRewardsRankingRulesAndPoster() throws Exception {
        String inviter = Servers.email();
        Servers.register(inviter, "");
        String code = Servers.logIn(inviter).getInvite_code();
        String friend = Servers.email();
        Servers.register(friend, code);
        Servers.register(Servers.email(), Servers.logIn(friend).getInvite_code());
        Servers.logIn(inviter);

        InviteFriendsActivity screen = Users.fromMine(R.id.rl_invite, InviteFriendsActivity.class);
        assertEquals(screen.getString(R.string.my_invitation, code), text(screen.getWindow().getDecorView(), R.id.tv_my_invitation_code));
        Screens.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rcy_ranking)).getAdapter().getItemCount() > 0);
        // Two bound friends, one at each level; the reward total 15 is the first level's 10 plus
        // the second level's 5, as the details dialog shows.
        assertEquals("2", text(screen.getWindow().getDecorView(), R.id.tv_total_binding));
        assertEquals("15", text(screen.getWindow().getDecorView(), R.id.tv_total_reward));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_commission).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty_data).getVisibility());

        Screens.click(screen.findViewById(R.id.tv_check_details));
        Dialog details = Screens.dialog();
        assertTrue(details instanceof InviteDetailDialog);
        assertEquals("1", text(details.getWindow().getDecorView(), R.id.tv_first_bind));
        assertEquals("10", text(details.getWindow().getDecorView(), R.id.tv_first_money));
        assertEquals("1", text(details.getWindow().getDecorView(), R.id.tv_two_bind));
        assertEquals("5", text(details.getWindow().getDecorView(), R.id.tv_two_money));
        details.dismiss();

        Screens.click(screen.findViewById(R.id.tv_finish));
        assertTrue(Screens.dialog() instanceof InvitationRuleDialog);
        Screens.dialog().dismiss();

        // Tapping the code copies it to the clipboard.
        Screens.click(screen.findViewById(R.id.tv_my_invitation_code));
        assertEquals(code, clipboard(screen));

        Screens.click(screen.findViewById(R.id.tv_invite_friend));
        // Confirming the invite dialog copies a share text and opens the poster screen.
        Screens.click(Screens.dialog().findViewById(R.id.tv_cofim));
        assertTrue(clipboard(screen).startsWith("Lotus Wallet"));
        InvitePosterActivity poster = Screens.next(screen, InvitePosterActivity.class);
        // The poster's QR code decodes to the invite web address followed by the code.
        assertEquals(WebUrlConstant.WEB_invite + code, Screens.qr(poster.findViewById(R.id.iv_code)));
        assertTrue(text(poster.getWindow().getDecorView(), R.id.tv_invite).endsWith(" " + code));

        // The dialog over the poster copies the invite link, and that choice also closes the
        // poster.
        Screens.click(Screens.dialog().findViewById(R.id.ll_invite_link));
        assertEquals(WebUrlConstant.WEB_invite + code, clipboard(poster));
        assertTrue(poster.isFinishing());

        // Saved to the album, half a second after the tap, the poster closes.
        InvitePosterActivity saved = Robolectric.buildActivity(InvitePosterActivity.class).setup().get();
        // A new poster is built because the first has finished; its dialog offers saving to the
        // album.
        Screens.click(Screens.dialog().findViewById(R.id.ll_save_pic));
        assertEquals(saved.getString(R.string.successfully_saved_album), Screens.toast());
        assertTrue(saved.isFinishing());
    }
}
