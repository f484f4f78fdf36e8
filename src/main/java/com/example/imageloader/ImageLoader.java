/*
 * Takes a Context when built, but keeps nothing and does no work.
 */
package com.example.imageloader;

import android.content.Context;

/**
 * FavoriteAdapter makes one of these for its rows; nothing calls more than the constructor.
 */
public class ImageLoader {

    public ImageLoader(Context context) {
    }
}
