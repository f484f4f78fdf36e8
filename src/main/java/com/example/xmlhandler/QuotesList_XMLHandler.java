/*
 * A SAX callback that turns each start tag named quote into an ItemQuotesList and appends it to
 * one list. Callers read that list through getItemsList once parsing has ended.
 */
package com.example.xmlhandler;

import com.example.item.ItemQuotesList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/**
 * Reads a category file, one quote element each with id, text, author and image attributes, into
 * ItemQuotesList objects in file order.
 */
public class QuotesList_XMLHandler extends DefaultHandler {
    ArrayList<ItemQuotesList> itemsList = new ArrayList<ItemQuotesList>();

    public ArrayList<ItemQuotesList> getItemsList() {
        // Returns the field itself, not a copy. The list is never cleared, so reusing one handler
        // for a second parse appends to the first result.
        return itemsList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Only the qualified name is compared, so all other elements are skipped.
        // Attributes.getValue gives null for an attribute the tag lacks, and that null is stored
        // as is.
        if (qName.equals("quote")) {
            ItemQuotesList objItem = new ItemQuotesList();
            objItem.setQuotesId(attributes.getValue("id"));
            objItem.setQuotesDetails(attributes.getValue("text"));
            objItem.setQuotesAuthor(attributes.getValue("author"));
            objItem.setQuotesImage(attributes.getValue("image"));
            itemsList.add(objItem);
        }
    }
}
