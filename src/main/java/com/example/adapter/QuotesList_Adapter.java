/*
 * Turns a list of ItemQuotesList into list rows showing each item's quote text. The constructor
 * stores the row layout id and the inflater. getView inflates that layout only when the ListView
 * passes no recycled view, then always rewrites the text_quote TextView, so a reused row never
 * keeps an older item's text.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalnetia.wassupmessenger.R;
import com.example.item.ItemQuotesList;

import java.util.List;

/**
 * Lists ItemQuotesList entries, showing each one's quote text in the given row layout.
 */
public class QuotesList_Adapter extends ArrayAdapter<ItemQuotesList> {
    LayoutInflater inflate;
    int row;

    public QuotesList_Adapter(Activity activity, int resource, List<ItemQuotesList> arrayList) {
        super(activity, resource, arrayList);
        row = resource;

        inflate = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (vi == null) {
            // With a null parent, the layout's root does not get its layout_* attributes from a
            // parent, and the new view is not attached.
            vi = inflate.inflate(row, null);
        }

        TextView txt_quotes = (TextView) vi.findViewById(R.id.text_quote);
        txt_quotes.setText(getItem(position).getQuotesDetails());

        return vi;
    }
}
