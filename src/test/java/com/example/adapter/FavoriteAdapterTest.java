/*
 * A Robolectric test that binds FavoriteAdapter to a ListView over Pojo favourites. It checks the
 * row count and the text_quote text of each row, including a favourite added to the list after the
 * adapter was set.
 */
package com.example.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.example.database.Pojo;
import com.jalnetia.wassupmessenger.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteAdapterTest {

    /**
     * Builds a favourite with only its text set, which is all a row shows.
     */
    static Pojo favourite(String text) {
        Pojo pojo = new Pojo();
        pojo.setQDetails(text);
        return pojo;
    }

    /**
     * Passes a null convertView, so each call builds a fresh row instead of reusing an earlier
     * one.
     */
    static String row(ListView lsv, int position) {
        TextView row = (TextView) lsv.getAdapter().getView(position, null, lsv).findViewById(R.id.text_quote);
        return row.getText().toString();
    }

    @Test
    public void showsEachFavouriteAndLaterAdditions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Pojo> favourites = new ArrayList<Pojo>();
        favourites.add(favourite("First"));
        favourites.add(favourite("Second"));
        ListView lsv = new ListView(activity);
        lsv.setAdapter(new FavoriteAdapter(favourites, activity));
        assertEquals(2, lsv.getAdapter().getCount());
        assertEquals("First", row(lsv, 0));
        assertEquals("Second", row(lsv, 1));

        // No notifyDataSetChanged call is made. The count of 3 holds only because the adapter
        // reads the caller's own list object.
        favourites.add(favourite("Third"));
        assertEquals(3, lsv.getAdapter().getCount());
        assertEquals("Third", row(lsv, 2));
    }
}
