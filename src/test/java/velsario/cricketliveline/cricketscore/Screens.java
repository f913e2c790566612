/*
 * Shared helpers for the screen tests. They open a screen by clicking its tile on a freshly set-up
 * Home, find the fragment behind each position of R.id.viewPager, and build a list row off-screen
 * to read its text. row and text together read what the adapter would show at a position without
 * waiting for layout. eachPageHidesItsLoader moves the pager so that each page exists before it
 * waits on that page's loader.
 */
package velsario.cricketliveline.cricketscore;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import velsario.cricketliveline.cricketscore.Activity.Home;

/** Test support: opening a screen from its Home tile, a pager's pages, a list row as its adapter binds it. */
final class Screens {
    private Screens() {
    }

    /** The row at the position as the list's own adapter creates and binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        // Raw adapter and holder types let any adapter fit, hence the unchecked warning.
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder is made on each call, so the returned view is never a child laid out in the
        // list. It exists even while its page is off-screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text of the view with the id inside the row. */
    static String text(View row, int id) {
        // Fails with ClassCastException if the view is no TextView, and with NullPointerException
        // if the row has no view with the id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The fragment that the activity's FragmentPagerAdapter made for the position of R.id.viewPager. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentActivity activity, int position) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives a
        // fragment whose item id is its position. The result is null for a page the pager has not
        // made yet, and a wrong T only fails at the caller's assignment.
        return (T) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    /** Clicks the Home tile with the id and returns the intent that Home started. */
    static Intent homeTile(int tileId) {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(tileId).performClick();
        // Null when the click started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Shows each page of the pager in turn and waits until the loader (R.id.avi) of that page has gone. */
    static void eachPageHidesItsLoader(FragmentActivity activity) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Moving to the page makes the pager create it, so page() below can find it.
            pager.setCurrentItem(i, false);
            // The lambda may only capture an effectively final variable, and i changes with the
            // loop.
            final int position = i;
            Feed.waitUntil(() -> page(activity, position).getView().findViewById(R.id.avi).getVisibility() == View.GONE, 10000);
        }
    }
}
