/*
 * Holds one quote's id, text, author and image as plain strings, set and read through accessors;
 * QuotesListActivity copies these into parallel arrays and reads the id as an integer.
 */
package com.example.item;

public class ItemQuotesList {
    /**
     * Package-private fields, so classes in this package can also read or write them directly.
     */
    String QuotesId, QuotesDetails, QuotesAuthor,QuotesImage;

    public String getQuotesId() {
        return QuotesId;
    }

    public void setQuotesId(String quotesId) {
        QuotesId = quotesId;
    }

    public String getQuotesDetails() {
        return QuotesDetails;
    }

    public void setQuotesDetails(String quotesDetails) {
        QuotesDetails = quotesDetails;
    }

    public String getQuotesAuthor() {
        return QuotesAuthor;
    }

    public void setQuotesAuthor(String quotesAuthor) {
        QuotesAuthor = quotesAuthor;
    }

    public String getQuotesImage() {
        return QuotesImage;
    }

    public void setQuotesImage(String quotesImage) {
        QuotesImage = quotesImage;
    }

}
