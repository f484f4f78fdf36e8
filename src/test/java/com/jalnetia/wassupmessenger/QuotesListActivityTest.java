/*
 * Drives QuotesListActivity under Robolectric and checks it through its views: the toolbar title
 * and up icon, the rows the list adapter gives, prefix search through the toolbar's SearchView,
 * collapsing the search when it loses focus, the intent a row tap starts, and finishing on the up
 * arrow. Each test builds a fresh activity with start, so filter state never carries over between
 * tests.
 */
package com.jalnetia.wassupmessenger;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuotesListActivityTest {
    /**
     * The Wisdom category's three quotes in the order the list shows them. The search test relies
     * on this order.
     */
    static final String LUCK = "Luck is what happens when preparation meets opportunity.";
    static final String LIFE = "Life is really simple, but we insist on making it complicated.";
    static final String JOURNEY = "A journey of a thousand miles begins with a single step.";

    /**
     * Puts the two extras the activity reads on the intent, then runs it through setup and makes
     * it visible so the toolbar menu exists.
     */
    QuotesListActivity start(String id, String catname) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotesListActivity.class)
                .putExtra("id", id)
                .putExtra("catname", catname);
        return Robolectric.buildActivity(QuotesListActivity.class, intent).setup().visible().get();
    }

    /**
     * Asks the adapter for every position with no recycled view, so rows off screen count too, in
     * adapter order.
     */
    static List<String> rows(QuotesListActivity activity) {
        ListView lsv = (ListView) activity.findViewById(R.id.lsv_catitem);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < lsv.getAdapter().getCount(); i++) {
            TextView row = (TextView) lsv.getAdapter().getView(i, null, lsv).findViewById(R.id.text_quote);
            rows.add(row.getText().toString());
        }
        return rows;
    }

    static MenuItem searchItem(QuotesListActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
    }

    /**
     * The item is expanded first so that getActionView returns the attached SearchView. setQuery
     * with submit false only changes the text, and the tests show the list reacts to that alone.
     */
    static SearchView search(QuotesListActivity activity, String query) {
        MenuItem item = searchItem(activity);
        item.expandActionView();
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQuery(query, false);
        return searchView;
    }

    @Test
    public void listsTheCategoryUnderItsName() {
        QuotesListActivity activity = start("1", "Wisdom");
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("Wisdom", toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());
        // Title and rows both come from the extras: catname becomes the title, and id picks which
        // category's quotes appear.
        assertEquals(asList(LUCK, LIFE, JOURNEY), rows(activity));

        assertEquals(asList("Love is composed of a single soul inhabiting two bodies.",
                "Lovers don't finally meet somewhere. They're in each other all along.",
                "Being deeply loved by someone gives you strength."), rows(start("2", "Love")));
    }

    @Test
    public void searchKeepsTheQuotesThatStartWithTheQuery() {
        QuotesListActivity activity = start("1", "Wisdom");
        SearchView searchView = search(activity, "LI");
        assertEquals(asList(LIFE), rows(activity));
        searchView.setQuery("l", false);
        assertEquals(asList(LUCK, LIFE), rows(activity));
        searchView.setQuery(LIFE + " And more.", false);
        assertEquals(asList(), rows(activity));
        searchView.setQuery("", false);
        assertEquals(asList(LUCK, LIFE, JOURNEY), rows(activity));
    }

    @Test
    public void losingFocusCollapsesAndEmptiesTheSearch() {
        QuotesListActivity activity = start("1", "Wisdom");
        SearchView searchView = search(activity, "li");
        assertTrue(searchItem(activity).isActionViewExpanded());
        searchView.clearFocus();
        assertFalse(searchItem(activity).isActionViewExpanded());
        assertEquals("", searchView.getQuery().toString());
        assertEquals(asList(LUCK, LIFE, JOURNEY), rows(activity));
    }

    @Test
    public void tapOpensThatQuoteWithTheWholeCategory() {
        QuotesListActivity activity = start("1", "Wisdom");
        search(activity, "li");
        ListView lsv = (ListView) activity.findViewById(R.id.lsv_catitem);
        // Clicks position 0 with id 0. No row view is needed because the click goes through the
        // ListView's item click listener.
        lsv.performItemClick(null, 0, 0);

        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuotesDetailActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(1, shown.getIntExtra("POSITION", -1));
        for (String extra : new String[] {"QID", "QDETAIL", "QAUTH", "QIMG"}) {
            assertEquals(3, shown.getStringArrayExtra(extra).length);
        }

        QuotesDetailActivity detail = Robolectric.buildActivity(QuotesDetailActivity.class, shown).setup().get();
        assertEquals(LIFE, ((TextView) detail.findViewById(R.id.text_quote)).getText().toString());
        assertEquals("Confucius", ((TextView) detail.findViewById(R.id.text_author)).getText().toString());
    }

    @Test
    public void upArrowClosesTheScreen() {
        QuotesListActivity activity = start("1", "Wisdom");
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
