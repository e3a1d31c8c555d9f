/*
 * Tests the message center's two tabs, each a fragment whose list or state view loads from the
 * server. firstRow and stateText find the fragment by class through the activity's fragment
 * manager inside a Screens.waitFor condition, because a fragment's view exists only once it is
 * attached and its data arrives asynchronously. The first test posts a transfer record for a new
 * user, reads it on the records tab, switches tabs and opens a system message; the second checks
 * the empty state for a user with no transfers.
 */
package com.hm.lotus.setting;

import static com.hm.lotus.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.lotus.R;
import com.hm.lotus.Servers;
import com.hm.lotus.Screens;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.ui.activity.setting.SystemMessageActivity;
import com.hm.lotus.mvp.ui.activity.user.MessageCenterActivity;
import com.hm.lotus.mvp.ui.fragment.mine.SystemInformationFragment;
import com.hm.lotus.mvp.ui.fragment.mine.TransactionRecordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J11: the message center's transaction records and system messages, and one message's detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    static {
        Servers.start();
    }

    /** The first row the list of the center's fragment of type shows, once it has one. */
    private static View firstRow(MessageCenterActivity center, Class<? extends Fragment> type) {
        // A one-element array lets the lambda keep the list it finds, since a local captured by a
        // lambda must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        Screens.waitFor(() -> {
            for (Fragment fragment : center.getSupportFragmentManager().getFragments()) {
                // A fragment without a view yet is skipped and the poll repeats; if several
                // fragments match, the last one found wins.
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.recyclerView);
                }
            }
            // Waits for at least one row, so the returned row 0 exists.
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        return Screens.row(list[0], 0);
    }

    @Test
    public void recordsAndMessagesShowAndAMessageOpens() {
        LoginEntity user = Servers.newUser();
        // Records a 2.5 ETH transfer on the account before the center opens, so the records tab
        // has one row.
        Servers.post("coin/record/set", user.getOauth_access_token(), "hash", "0xabc", "from", "0x1111111111111111",
                "to", "0x2222222222222222", "value", "2.5", "coin_type", "ETH", "gasPrice", "1",
                "timeStampint", "1700000000000", "contract_address", "", "block_type", "Ethereum");

        MessageCenterActivity center = Users.fromMine(R.id.rl_message, MessageCenterActivity.class);

        View record = firstRow(center, TransactionRecordFragment.class);
        // The displayed balance doubles as the failure message, so a mismatch shows what the row
        // actually says.
        assertTrue(text(record, R.id.tv_balance), text(record, R.id.tv_balance).endsWith(" -2.5 ETH"));
        assertEquals(center.getString(R.string.waiting_confirmation), text(record, R.id.tv_trad_status));

        // The second tab shows the system messages.
        Screens.click(((ViewGroup) ((ViewGroup) center.findViewById(R.id.indicator_tablayout)).getChildAt(0)).getChildAt(1));
        View message = firstRow(center, SystemInformationFragment.class);
        assertEquals("Welcome", text(message, R.id.tv_title));
        Screens.click(message.findViewById(R.id.ll_content));
        Intent intent = shadowOf(center).getNextStartedActivity();
        SystemMessageActivity detail = Robolectric.buildActivity(SystemMessageActivity.class, intent).setup().get();
        assertEquals("Welcome", ((TextView) detail.findViewById(R.id.tv_content_title)).getText().toString());
        // The message body names the new user's e-mail, tying the message to this account.
        assertEquals("Your account " + user.getEmail() + " is ready.",
                ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }

    /** The text of the state view the center's fragment of type shows once it has loaded. */
    private static String stateText(MessageCenterActivity center, Class<? extends Fragment> type) {
        String[] text = new String[1];
        Screens.waitFor(() -> {
            for (Fragment fragment : center.getSupportFragmentManager().getFragments()) {
                // For a fragment of another type, state is null; that fails both checks below and
                // leaves text unchanged.
                View state = type.isInstance(fragment) && fragment.getView() != null
                        ? fragment.getView().findViewById(R.id.fl_container) : null;
                // Descends through the last child at each level until it reaches a view with no
                // children, which is where the state's text is read.
                while (state instanceof ViewGroup && ((ViewGroup) state).getChildCount() > 0) {
                    ViewGroup group = (ViewGroup) state;
                    state = group.getChildAt(group.getChildCount() - 1);
                }
                if (state instanceof TextView) {
                    text[0] = ((TextView) state).getText().toString();
                }
            }
            // The loading text is itself a TextView, so it is rejected and the wait continues
            // until the final state appears, such as no data.
            return text[0] != null && !text[0].equals(center.getString(R.string.loading));
        });
        return text[0];
    }

    @Test
    public void withoutTransfersTheRecordsTabSaysSo() {
        Servers.newUser();
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // A user with no transfers gets the no-data state, and the list behind it has zero rows.
        assertEquals(center.getString(R.string.no_data), stateText(center, TransactionRecordFragment.class));
        assertEquals(0, ((RecyclerView) center.getSupportFragmentManager().getFragments().stream()
                .filter(TransactionRecordFragment.class::isInstance).findFirst().get()
                .getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
