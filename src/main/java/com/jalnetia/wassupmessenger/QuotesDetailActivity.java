/*
 * Shows a single quote and its author. Both are picked by the same index from the string arrays
 * carried in the launching intent, and nothing is loaded anew.
 */
package com.jalnetia.wassupmessenger;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

/**
 * Shows one quote and its author. POSITION is the quote's id, its index in the full category
 * arrays that the list screen hands on.
 */
public class QuotesDetailActivity extends ActionBarActivity {

    TextView txt_quote, txt_author;
    String allArrayQDetails[], allArrayQAuthor[];
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quotesdetail_activity);

        Intent i = getIntent();
        // With no POSITION extra the index is 0. The list-screen test passes 1 after a filtered
        // tap, and this screen then shows the quote at index 1 and its author, Confucius.
        position = i.getIntExtra("POSITION", 0);
        // getStringArrayExtra gives null when an extra is absent, and the setText calls below then
        // throw. An index past either array's end throws as well.
        allArrayQDetails = i.getStringArrayExtra("QDETAIL");
        allArrayQAuthor = i.getStringArrayExtra("QAUTH");

        txt_quote = (TextView) findViewById(R.id.text_quote);
        txt_author = (TextView) findViewById(R.id.text_author);
        txt_quote.setText(allArrayQDetails[position]);
        txt_author.setText(allArrayQAuthor[position]);
    }
}
