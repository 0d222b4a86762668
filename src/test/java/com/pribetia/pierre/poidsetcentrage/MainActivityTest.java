package com.pribetia.pierre.poidsetcentrage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartSeedsTheDatabaseAndShowsAircraftOne() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShadowToast.showedToast(a.getString(R.string.init_first)));
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(a);
        assertEquals(10, db.getParametresCount());
        assertEquals(25, db.getAvionsCount());
        assertEquals("MCR4s F-PKAF", a.avion.get_Type());
        assertEquals("350", ((TextView) a.findViewById(R.id.aff_poids_total)).getText().toString());
    }

    @Test
    public void typedPilotWeightIsRoundedEvenAndRedrawn() {
        MainActivity a = Screens.start();
        Screens.type(a, R.id.poids_pilotes, "75 kg");
        assertEquals(76.0, a.point2Y, 0.0);
        assertEquals("426", ((TextView) a.findViewById(R.id.aff_poids_total)).getText().toString());
    }
}
