/*
 * Binds a list of Pojo records to a list view, with one row per record showing that record's
 * getQDetails() text in a TextView from the item_quoteslist layout. The adapter keeps the list
 * reference passed to its constructor, so the row count and row contents follow whatever that list
 * holds whenever the view asks.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnetia.wassupmessenger.R;
import com.example.database.Pojo;
import com.example.imageloader.ImageLoader;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
    Pojo objLatestBean;
    LayoutInflater inflate;
    Activity activity;
    private List<Pojo> data;
    public ImageLoader imageLoader;
    Bitmap bgr;

    public FavoriteAdapter(List<Pojo> contactList, Activity activity) {
        this.activity = activity;
        data = contactList;

        // The inflater is fetched once from the activity and reused for every row.
        inflate = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        imageLoader = new ImageLoader(activity);

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        // The row id is just the position, so ids shift if the list changes.
        return position;
    }

    class GroupItem {
        public TextView txt_quotes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and ignores convertView, so the holder lives only for
        // this call.
        GroupItem holder = new GroupItem();
        View vi = inflate.inflate(R.layout.item_quoteslist, null);

        holder.txt_quotes = (TextView) vi.findViewById(R.id.text_quote);

        objLatestBean = data.get(position);
        holder.txt_quotes.setText(data.get(position).getQDetails().toString());

        return vi;
    }

}
