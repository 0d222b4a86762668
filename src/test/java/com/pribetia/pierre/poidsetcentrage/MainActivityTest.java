/*
 * Robolectric tests of the main weight-and-balance screen on the first aircraft. They cover
 * first-start seeding, the later top-up of missing rows, and how bars and typed dialogs snap and
 * round values. They also check the total weight, centre of gravity and fuel readouts with their
 * colours, and that only one verdict image shows. The static helpers at the end are shared with
 * the other test classes.
 */
package com.pribetia.pierre.poidsetcentrage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartSeedsTheDatabaseAndShowsAircraftOne() {
        // The first start shows the init toast and seeds 10 parameter rows and 25 aircraft;
        // aircraft 1 with nothing loaded weighs 350.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShadowToast.showedToast(a.getString(R.string.init_first)));
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(a);
        assertEquals(10, db.getParametresCount());
        assertEquals(25, db.getAvionsCount());
        assertEquals("MCR4s F-PKAF", a.avion.get_Type());
        shows(a, R.id.aff_poids_total, "350");
    }

    @Test
    public void laterStartsDoNotSeedAgainButTopUpMissingRows() {
        MainActivity a = Screens.start();
        // The toast count after one start is kept to show that later starts add no toast.
        int toasts = ShadowToast.shownToastCount();
        Screens.start();
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(a);
        assertEquals(25, db.getAvionsCount());
        // A database left by a version with 20 aircraft and a single parameter row.
        SQLiteDatabase w = db.getWritableDatabase();
        // Deleting rows above 20 and setting the autoincrement sequence to 20 means re-added
        // aircraft get _id 21 to 25 again; parameter rows above 1 are removed.
        w.delete(db.TABLE_Avions, "_id > 20", null);
        w.execSQL("UPDATE sqlite_sequence SET seq = 20 WHERE name = '" + db.TABLE_Avions + "'");
        w.delete(db.TABLE_Parametres, "_id > 1", null);
        w.close();
        MainActivity b = Screens.start();
        // The next start adds no toast, brings back 10 parameter rows and 25 aircraft, leaves a
        // new row 21 with an empty type, and still shows aircraft 1.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(10, db.getParametresCount());
        assertEquals(25, db.getAvionsCount());
        assertEquals("", db.get_avion(21).get_Type());
        assertEquals("MCR4s F-PKAF", b.avion.get_Type());
    }

    @Test
    public void typedPilotWeightIsRoundedEvenAndRedrawn() {
        MainActivity a = Screens.start();
        // "75 kg" keeps its digits, 75, shown as 76; 350 + 76 = 426.
        Screens.type(a, R.id.poids_pilotes, "75 kg");
        assertEquals(76.0, a.point2Y, 0.0);
        shows(a, R.id.aff_poids_total, "426");
    }

    @Test
    public void seekBarsSnapTheirValuesAndRedraw() {
        MainActivity a = Screens.start();
        // Enabling the oil row and saving first lets the oil bar count towards the total.
        settings(a, R.id.checkBoxHuileMoteur, R.id.button_enregistrer);
        // Pilots 37 show 38, passengers 41 show 42, baggage keeps 37, fuel 37 snaps to 35 and 38
        // to 40, and oil bar 23 shows 2.5 L.
        bar(a, R.id.seekBarPilotes, 37);
        shows(a, R.id.poids_pilotes, "38");
        bar(a, R.id.seekBarPassagers, 41);
        shows(a, R.id.poids_passagers, "42");
        bar(a, R.id.seekBarBaggages, 37);
        shows(a, R.id.poids_baggages, "37");
        bar(a, R.id.seekBarEssence, 37);
        shows(a, R.id.litres_essence, "35");
        bar(a, R.id.seekBarEssence, 38);
        shows(a, R.id.litres_essence, "40");
        bar(a, R.id.seekBarhuile_moteur, 23);
        shows(a, R.id.litres_huile_moteur, "2.5");
        // 350 empty + 38 + 42 + 37 + 40 L x 0.72 + 2.5 L oil x 0.865 = 497.96
        shows(a, R.id.aff_poids_total, "498");
        // Duration bar 13 shows 1h30 and 30 L burned at 20 L/h; bar 18 shows 2h00 and 40 L.
        bar(a, R.id.seekBarDuree_Vol, 13);
        shows(a, R.id.aff_duree_vol, "1h30");
        shows(a, R.id.aff_essence_vol, "30");
        bar(a, R.id.seekBarDuree_Vol, 18);
        shows(a, R.id.aff_duree_vol, "2h00");
        shows(a, R.id.aff_essence_vol, "40");
    }

    @Test
    public void typedValuesDropNonDigitsEmptyIsZeroAndCancelKeeps() {
        MainActivity a = Screens.start();
        // "42 L" reads as 42 and snaps to 40: 350 + 40 × 0.72 = 378.8, shown as 379; 30 kg of
        // baggage then gives 409.
        Screens.type(a, R.id.litres_essence, "42 L");
        shows(a, R.id.litres_essence, "40");
        shows(a, R.id.aff_poids_total, "379");
        Screens.type(a, R.id.poids_baggages, "30kg");
        shows(a, R.id.aff_poids_total, "409");
        // The dialog's EditText is the first child of its custom panel; typing 5 and pressing
        // cancel leaves 30.
        a.findViewById(R.id.poids_baggages).performClick();
        Screens.idle();
        AlertDialog d = (AlertDialog) Screens.latestDialog();
        ((EditText) ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("5");
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        shows(a, R.id.poids_baggages, "30");
        // An empty entry reads as 0, bringing the total back to 379.
        Screens.type(a, R.id.poids_baggages, "");
        shows(a, R.id.poids_baggages, "0");
        shows(a, R.id.aff_poids_total, "379");
        // "80 min" is shown as 1h30 and stored in DureeVol as 1.5 hours.
        Screens.type(a, R.id.aff_duree_vol, "80 min");
        shows(a, R.id.aff_duree_vol, "1h30");
        assertEquals(1.5, a.DureeVol, 0.0);
    }

    @Test
    public void verdictShowsExactlyOneImage() {
        MainActivity a = Screens.start();
        // 80 kg of pilots, 40 L and bar 10 (1 h): 350 + 80 + 28.8 = 458.8, shown as 459, with CG
        // 0.20.
        bar(a, R.id.seekBarPilotes, 80);
        bar(a, R.id.seekBarEssence, 40);
        bar(a, R.id.seekBarDuree_Vol, 10);
        // MCR4s burns 20 L/h: 1 h flight leaves 20 L, exactly the one-hour reserve.
        shows(a, R.id.aff_essence_vol, "20");
        shows(a, R.id.affResteEssence, "20");
        shows(a, R.id.aff_poids_total, "459");
        shows(a, R.id.aff_centre_gravite, "0.20");
        assertEquals("ok", verdict(a));
        // 35 L leaves 15 L, under the reserve: remaining fuel turns red, the total stays black and
        // the verdict is orange.
        bar(a, R.id.seekBarEssence, 35);
        shows(a, R.id.affResteEssence, "15");
        assertEquals(Color.RED, color(a, R.id.affResteEssence));
        assertEquals(Color.BLACK, color(a, R.id.aff_poids_total));
        assertEquals("orange", verdict(a));
        // Cessna C182RG: 1880 lb empty + 440 lb pilots reaches PoidsMax 2300 with the CG inside.
        settings(a, R.id.radioButtonAvion9);
        bar(a, R.id.seekBarPilotes, 440);
        // 1880 + 440 = 2320, above 2300: the total is red, the CG black, and the verdict not OK.
        shows(a, R.id.aff_poids_total, "2320");
        assertEquals(Color.RED, color(a, R.id.aff_poids_total));
        assertEquals(Color.BLACK, color(a, R.id.aff_centre_gravite));
        assertEquals("not ok", verdict(a));
    }

    @Test
    public void cgLimitsForwardAftAndAtEndOfFlight() {
        MainActivity a = Screens.start();
        // Bar 10 is a 1 h flight, as in the verdict test.
        bar(a, R.id.seekBarDuree_Vol, 10);
        // Forward limit of the MCR4s runs from 0.144 m at 610 kg to 0.31 m at 750 kg.
        bar(a, R.id.seekBarPilotes, 200);
        bar(a, R.id.seekBarEssence, 100);
        assertEquals("ok", verdict(a));
        // Raising fuel from 100 to 200 L turns the CG red and the verdict not OK.
        bar(a, R.id.seekBarEssence, 200);
        assertEquals(Color.RED, color(a, R.id.aff_centre_gravite));
        assertEquals("not ok", verdict(a));
        // Aft limit 0.43 m: 74 kg of passengers stay inside, burning 20 L of fuel at 0.32 m moves it out.
        bar(a, R.id.seekBarPilotes, 0);
        bar(a, R.id.seekBarEssence, 40);
        bar(a, R.id.seekBarBaggages, 40);
        bar(a, R.id.seekBarPassagers, 74);
        // At 74 kg the CG and burned fuel stay black but remaining fuel is red, giving orange; 78
        // kg pushes the CG out.
        assertEquals(Color.BLACK, color(a, R.id.aff_centre_gravite));
        assertEquals(Color.BLACK, color(a, R.id.aff_essence_vol));
        assertEquals(Color.RED, color(a, R.id.affResteEssence));
        assertEquals("orange", verdict(a));
        bar(a, R.id.seekBarPassagers, 78);
        assertEquals(Color.RED, color(a, R.id.aff_centre_gravite));
        assertEquals("not ok", verdict(a));
    }

    /**
     * Opens settings, clicks each id in order, then returns to the main screen with Screens.back.
     */
    static void settings(MainActivity a, int... ids) {
        Parametres_View p = Screens.tap(a, R.id.button_Parametres, Parametres_View.class);
        for (int id : ids) p.findViewById(id).performClick();
        Screens.back(a, p);
    }

    /**
     * Progress is the raw bar position; the screen's own snapping decides the value shown.
     */
    static void bar(Activity a, int id, int progress) {
        ((SeekBar) a.findViewById(id)).setProgress(progress);
    }

    static void shows(Activity a, int id, String expected) {
        assertEquals(expected, Screens.text(a, id));
    }

    static int color(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Appends the name of each visible verdict image, so an expected single name also proves the
     * other two are hidden, and two visible images give a joined string that matches no expected
     * value.
     */
    static String verdict(MainActivity a) {
        String shown = "";
        if (a.findViewById(R.id.imageViewOk).getVisibility() == View.VISIBLE) shown += "ok";
        if (a.findViewById(R.id.imageViewOk_orange).getVisibility() == View.VISIBLE) shown += "orange";
        if (a.findViewById(R.id.imageViewNon_Ok).getVisibility() == View.VISIBLE) shown += "not ok";
        return shown;
    }
}
