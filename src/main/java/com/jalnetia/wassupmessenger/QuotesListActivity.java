/*
 * Shows the quotes of one category, read from a bundled XML asset, with a search box that narrows
 * the list to quotes whose text starts with the typed text, and opens a detail screen when a row
 * is tapped. onCreate reads the category id and title from the launching intent, then parseXML
 * fills itemsListquoteslist and four index-aligned String arrays of ids, texts, authors and
 * images. The search listener rebuilds the shown list from those arrays, and the click handler
 * sends all four arrays to QuotesDetailActivity. parseXML must finish before search or clicks can
 * work, since both read what it fills.
 */
package com.jalnetia.wassupmessenger;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.adapter.QuotesList_Adapter;
import com.example.item.ItemQuotesList;
import com.example.xmlhandler.QuotesList_XMLHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class QuotesListActivity extends ActionBarActivity{

    ListView lsv;
    ArrayList<ItemQuotesList> itemsListquoteslist;
    QuotesList_Adapter adapterquoteslist;
    private ItemQuotesList objLatestBean;
    ArrayList<String> allListQId, allListQDetails, allListQAuthor,allListQImage;
    /**
     * Index i in each array describes the same quote, and the arrays keep the full set while
     * itemsListquoteslist holds only the rows shown.
     */
    String allArrayQId[], allArrayQDetails[], allArrayQAuthor[],allArrayQImage[];
    String id,catname;
    /**
     * Length of the latest search text, used as the prefix length to compare.
     */
    int textlength = 0;
    private AdView mAdView;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quoteslist_activity);

        Intent i = getIntent();
        // This id picks the asset to parse, e.g. id "3" opens quotes_categoryitem_3.xml.
        id = i.getStringExtra("id");
        catname = i.getStringExtra("catname");

        Toolbar toolbar =(Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(catname);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        lsv = (ListView)findViewById(R.id.lsv_catitem);

        allListQId = new ArrayList<String>();
        allListQDetails = new ArrayList<String>();
        allListQAuthor = new ArrayList<String>();
        allListQImage = new ArrayList<String>();

        // The arrays start at length zero; the toArray calls in parseXML replace them with arrays
        // sized to the lists.
        allArrayQId = new String[allListQId.size()];
        allArrayQDetails = new String[allListQDetails.size()];
        allArrayQAuthor = new String[allListQAuthor.size()];
        allArrayQImage = new String[allListQImage.size()];

        parseXML();

        lsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                objLatestBean = itemsListquoteslist.get(position);
                // The value sent is the quote's own id parsed as an int, not the row index, so it
                // still names the same quote after filtering; a non-numeric id throws
                // NumberFormatException here.
                int pos = Integer.parseInt(objLatestBean.getQuotesId());
                Intent intshow = new Intent(QuotesListActivity.this,QuotesDetailActivity.class);
                intshow.putExtra("POSITION", pos);
                // The full arrays are sent, whatever filter is currently applied to the list.
                intshow.putExtra("QID", allArrayQId);
                intshow.putExtra("QDETAIL", allArrayQDetails);
                intshow.putExtra("QAUTH", allArrayQAuthor);
                intshow.putExtra("QIMG", allArrayQImage);
                startActivity(intshow);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void parseXML()
    {
        try
        {
            Log.w("AndroidParseXMLActivity", "Start" );
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            QuotesList_XMLHandler myXMLHandler = new QuotesList_XMLHandler();
            xr.setContentHandler(myXMLHandler);
            // Asset and parser failures throw and are caught below.
            InputStream in = getAssets().open("quotes_categoryitem_"+id+".xml");
            try
            {
                xr.parse(new InputSource(in));
            }
            finally
            {
                // Closing in finally releases the stream even when parsing throws.
                in.close();
            }
            itemsListquoteslist = myXMLHandler.getItemsList();
        }
        catch (Exception e)
        {
            // Errors are only logged and not rethrown, so control still reaches the loop below.
            Log.w("AndroidParseXMLActivity", e);
        }

        for(int i = 0; i < itemsListquoteslist.size(); i++){
            objLatestBean = itemsListquoteslist.get(i);

            allListQId.add(objLatestBean.getQuotesId());
            // toArray gets an array that is too small, so it returns a new one sized to the list;
            // after the third quote each array has length 3.
            allArrayQId = allListQId.toArray(allArrayQId);

            allListQDetails.add(objLatestBean.getQuotesDetails());
            allArrayQDetails = allListQDetails.toArray(allArrayQDetails);

            allListQAuthor.add(objLatestBean.getQuotesAuthor());
            allArrayQAuthor = allListQAuthor.toArray(allArrayQAuthor);

            allListQImage.add(objLatestBean.getQuotesImage());
            allArrayQImage = allListQImage.toArray(allArrayQImage);
        }

        // The adapter gets the same list object that the search listener later clears and refills.
        adapterquoteslist = new QuotesList_Adapter(QuotesListActivity.this,R.layout.item_quoteslist,itemsListquoteslist);
        lsv.setAdapter(adapterquoteslist);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.listhome, menu);
        final SearchView searchView = (SearchView)menu.findItem(R.id.search).getActionView();

        final MenuItem searchMenuItem = menu.findItem(R.id.search);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus collapses the search item and clears its text without submitting.
                if(!hasFocus) {
                    searchMenuItem.collapseActionView();
                    searchView.setQuery("", false);
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit adds nothing; the list already updates on each text change.
                return false;
            }

            @SuppressWarnings("unchecked")
            @Override
            public boolean onQueryTextChange(String newText) {

                // An empty query gives length 0, and every quote then passes the prefix test, so
                // the full list comes back.
                textlength = newText.length();
                // perform filtering here using the 'newText'
                itemsListquoteslist.clear();

                // The shown list was cleared above; it is refilled from the full arrays, which
                // filtering never changes.
                ItemQuotesList objItem;
                for(int i = 0; i < allArrayQDetails.length; i++)
                {
                    // Quotes shorter than the typed text are skipped, which also keeps subSequence
                    // within bounds.
                    if (textlength <= allArrayQDetails[i].length())
                    {
                        // Case-insensitive prefix match: "lo" matches "Love is...", because its
                        // first two characters "Lo" equal "lo" ignoring case.
                        if(newText.equalsIgnoreCase((String) allArrayQDetails[i].subSequence(0, textlength))){
                            objItem = new ItemQuotesList();
                            objItem.setQuotesId(allArrayQId[i]);
                            objItem.setQuotesDetails(allArrayQDetails[i]);
                            objItem.setQuotesAuthor(allArrayQAuthor[i]);
                            objItem.setQuotesImage(allArrayQImage[i]);
                            itemsListquoteslist.add(objItem);
                        }
                    }
                }

                // A new adapter is built over the refilled list on every text change.
                adapterquoteslist = new QuotesList_Adapter(QuotesListActivity.this, R.layout.item_quoteslist, itemsListquoteslist);
                lsv.setAdapter(adapterquoteslist);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case android.R.id.home:
                // The toolbar's Up arrow acts like the back button.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
