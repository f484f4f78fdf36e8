/*
 * A changeable holder for one quote's text, read and written through the QDetails getter and
 * setter.
 */
package com.example.database;

/**
 * Holds one favourite quote; FavoriteAdapter shows its QDetails text.
 */
public class Pojo {
    String QDetails;

    public String getQDetails() {
        return QDetails;
    }

    public void setQDetails(String qDetails) {
        QDetails = qDetails;
    }
}
