package com.pribetia.pierre.poidsetcentrage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start in its host: launches MainActivity on a fresh install, prints what the screen
 * shows and saves a picture of the window as target/MainActivity.png. Run it with the README's
 * start command; the test run leaves it out (its name is not a test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Avion : " + a.avion.get_Type());
        int[] ids = {R.id.aff_poids_total, R.id.aff_centre_gravite, R.id.aff_essence_vol, R.id.affResteEssence};
        for (int id : ids) {
            TextView t = a.findViewById(id);
            System.out.println(a.getResources().getResourceEntryName(id) + " : " + t.getText());
        }
        View root = a.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/MainActivity.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Image : target/MainActivity.png");
    }
}
