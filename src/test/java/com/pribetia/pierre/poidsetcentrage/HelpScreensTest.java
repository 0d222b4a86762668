/*
 * Opens each of the four help screens from its own opener: the main screen, crosswind, aircraft
 * list and settings. Pressing the help screen's return button must close that help screen and
 * leave its opener open.
 */
package com.pribetia.pierre.poidsetcentrage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    @Test
    public void eachHelpImageOpensItsScreenAndRetourReturnsToTheOpener() {
        MainActivity main = Screens.start();
        CrossWind wind = Screens.tap(main, R.id.wind_warning_view, CrossWind.class);
        Parametres_View param = Screens.tap(main, R.id.button_Parametres, Parametres_View.class);
        Avions_View avions = Screens.tap(param, R.id.button_avion, Avions_View.class);

        // openers[i] is the screen whose image opened helps[i]; two helps use imageView1, each on
        // a different screen.
        Activity[] openers = {main, wind, avions, param};
        Activity[] helps = {
                Screens.tap(main, R.id.imageView3, Avertissement.class),
                Screens.tap(wind, R.id.imageView1, ME_CrossWind.class),
                Screens.tap(avions, R.id.imageView1, ME_Import_Export.class),
                Screens.tap(param, R.id.imageView1, ME_Parametres.class)};
        for (int i = 0; i < helps.length; i++) {
            helps[i].findViewById(R.id.button_Retour).performClick();
            // The help class name labels a failure so it shows which pair broke.
            assertTrue(helps[i].getClass().getSimpleName(), helps[i].isFinishing());
            assertFalse(openers[i].isFinishing());
        }
    }
}
