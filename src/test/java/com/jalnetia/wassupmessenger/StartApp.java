/*
 * Uses a JUnit test only as a host to run the app. It builds QuotesListActivity from system
 * properties, lets the main looper run all queued work, prints the title and the rows on screen,
 * then draws the decor view into a bitmap and writes it out as a PNG. NATIVE graphics mode is what
 * makes drawing produce real pixels rather than an empty image.
 */
package com.jalnetia.wassupmessenger;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here, where Robolectric is the host: it starts QuotesListActivity as a launcher
 * would, with the extras id and catname taken from the command line (-Did=1 -Dcatname=Wisdom),
 * prints the toolbar's title and the rows that the list shows, and saves the screen as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // System.getProperty gives null when a -D option is missing, so the activity then gets
        // null extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotesListActivity.class)
                .putExtra("id", System.getProperty("id"))
                .putExtra("catname", System.getProperty("catname"));
        QuotesListActivity activity =
                Robolectric.buildActivity(QuotesListActivity.class, intent).setup().visible().get();
        // Runs the tasks posted to the main thread during start-up, so the list's child rows exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        ListView lsv = (ListView) activity.findViewById(R.id.lsv_catitem);
        // Prints only the rows laid out as children on screen, unlike the tests, which ask the
        // adapter for every position.
        for (int i = 0; i < lsv.getChildCount(); i++) {
            System.out.println(((TextView) lsv.getChildAt(i)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If the target folder does not exist,
        // FileOutputStream throws and nothing is saved.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
