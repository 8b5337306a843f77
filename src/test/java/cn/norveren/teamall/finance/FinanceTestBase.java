/*
 * Helpers the finance tests share: a signed-in member seeded with a pay password and coins,
 * readers for balances and frozen amounts, and steps that find list rows, fill the buy dialog and
 * pick a filter item. Every read or change of the member holds the server store's lock.
 */
package cn.norveren.teamall.finance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Member;

import cn.norveren.teamall.R;
import cn.norveren.teamall.TestBase;

import com.weiwangcn.betterspinner.library.BetterSpinner;

import java.math.BigDecimal;

/** What the finance tests share: a member with coins and a pay password, rows, the buy dialog. */
abstract class FinanceTestBase extends TestBase {
    static final String PAY = "246810";

    /**
     * Sets PAY as the member's pay password and adds amount of coin, so purchases can be confirmed
     * with PAY.
     */
    static Member member(String coin, String amount) {
        Member member = signIn();
        synchronized (server.store()) {
            member.payPassword = PAY;
            member.add(coin, new BigDecimal(amount));
        }
        return member;
    }

    /** The member's balance of coin, as plain text ("700"). */
    static String balance(Member member, String coin) {
        synchronized (server.store()) {
            // stripTrailingZeros turns 1000.00 into 1E+3, and toPlainString turns that into
            // "1000", matching the plain strings the tests assert.
            return member.balance(coin).stripTrailingZeros().toPlainString();
        }
    }

    static String frozen(Member member, String coin) {
        // Uses the same formatting as balance, for the amount the member has locked in products.
        synchronized (server.store()) {
            return member.frozen.get(coin).stripTrailingZeros().toPlainString();
        }
    }

    /** The row whose tv_name is name, scrolled into view (fails when there is none). */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and the main looper idled so its holder is laid out; a
            // holder that is still missing is skipped. The list is left scrolled to the first
            // match.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView tvName = holder == null ? null : holder.itemView.findViewById(R.id.tv_name);
            if (tvName != null && tvName.getText().toString().equals(name)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Fills the buy dialog that is showing and confirms it. */
    static void buy(String num, String pass) {
        Dialog dialog = dialog();
        ((TextView) dialog.findViewById(R.id.et_buy_num)).setText(num);
        ((TextView) dialog.findViewById(R.id.et_pass)).setText(pass);
        // settle runs after the confirm so the toast and balances can be read at once.
        dialog.findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    /** Picks an item name in the filter panel's spinner, as a tap on the placeholder and a row does. */
    static void pick(Activity activity, String name) {
        // The placeholder is tapped first, as a user would tap it before using the spinner's list.
        click(activity, R.id.tv_spinner);
        BetterSpinner spinner = activity.findViewById(R.id.spinner_name);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).equals(name)) {
                // setListSelection followed by performCompletion commits adapter row i, as an
                // AutoCompleteTextView does when a dropdown row is chosen; the first equal row
                // wins.
                spinner.setListSelection(i);
                spinner.performCompletion();
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }
}
