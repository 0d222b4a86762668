/*
 * Robolectric tests of the three aircraft editors reached from the settings screen: general
 * information, the weight-and-arm envelope, and the loading stations. Each test types into fields
 * and saves, then reads the selected aircraft record back from the database. The tests check how
 * blank, comma, signed, unit-suffixed or malformed numbers are stored, and how the envelope graph
 * scales. The record under test is the one whose number parameter row 1 holds.
 */
package com.pribetia.pierre.poidsetcentrage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jjoe64.graphview.GraphView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorsTest {

    /**
     * The four arrays list field ids in the order of the record's numbered getters, KG and ARM for
     * the six envelope points and BRAS and MAX for the seven loading rows, so index i of a test
     * array matches getter i.
     */
    private static final int[] KG = {R.id.editKgPt1, R.id.editKgPt2, R.id.editKgPt3,
            R.id.editKgPt4, R.id.editKgPt5, R.id.editKgPt6};
    private static final int[] ARM = {R.id.editArmPt1, R.id.editArmPt2, R.id.editArmPt3,
            R.id.editArmPt4, R.id.editArmPt5, R.id.editArmPt6};
    private static final int[] BRAS = {R.id.editBrasPilotes, R.id.editBrasPassagers1,
            R.id.editBrasPassagers2, R.id.editBrasBagages1, R.id.editBrasBagages2,
            R.id.editBrasEssence1, R.id.editBrasEssence2};
    private static final int[] MAX = {R.id.editMaxPilotes, R.id.editMaxPassagers1,
            R.id.editMaxPassagers2, R.id.editMaxBagages1, R.id.editMaxBagages2,
            R.id.editMaxEssence1, R.id.editMaxEssence2};

    /**
     * Goes through the settings screen to the editor behind the given button; package-visible so
     * other tests can reuse it.
     */
    static <T extends Activity> T open(MainActivity main, int button, Class<T> editor) {
        Parametres_View p = Screens.tap(main, R.id.button_Parametres, Parametres_View.class);
        return Screens.tap(p, button, editor);
    }

    /**
     * Reads the selected aircraft, as named by parameter row 1, from a fresh database handle, so
     * values come from storage rather than the screen.
     */
    private static Avions current(Activity a) {
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(a);
        return db.get_avion(db.get_Parametres(1).get_NoAvion());
    }

    /**
     * Saves first, then optionally presses return and checks the editor closes; passing false
     * keeps editing on the same screen.
     */
    private static void saveAndCheckRetour(Activity a, boolean retour) {
        a.findViewById(R.id.button_enregistrer).performClick();
        if (retour) {
            a.findViewById(R.id.button_Retour).performClick();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void informationsSavesTheAircraftData() {
        MainActivity main = Screens.start();
        Informations a = open(main, R.id.button_information, Informations.class);
        assertEquals(main.avion1.get_Type(), Screens.text(a, R.id.editType));
        Screens.set(a, R.id.editType, "MCR4s test");
        Screens.set(a, R.id.editConso, "22.5");
        Screens.set(a, R.id.editPoidsVide, "360");
        Screens.set(a, R.id.editBrasPoidsVide, "0.2");
        Screens.set(a, R.id.editPoidsTotal, "760");
        Screens.set(a, R.id.editDefaut_HuileMoteur, "4.5");
        Screens.set(a, R.id.editDefaut_Vent_Travers_Max, "18");
        saveAndCheckRetour(a, true);
        Avions s = current(a);
        assertEquals("MCR4s test", s.get_Type());
        assertEquals(22.5, s.get_ConsoParHeure(), 0);
        assertEquals(360, s.get_Poidsavide(), 0);
        assertEquals(0.2, s.get_Brasavide(), 0);
        assertEquals(760, s.get_PoidsMax(), 0);
        assertEquals(45, s.get_ResDouble2(), 1e-9); // oil kept in tenths
        assertEquals(18, s.get_ResInt2());
    }

    @Test
    public void informationsCrosswindZeroOrEmptyBecomes15() {
        MainActivity main = Screens.start();
        Informations a = open(main, R.id.button_information, Informations.class);
        // The field starts with the stored limit 0; saving it untouched stores 15, and clearing
        // crosswind, oil and empty weight stores 15, 0 and 0, with the crosswind field rewritten
        // to 15.
        assertEquals(String.valueOf(main.avion1.get_ResInt2()), Screens.text(a, R.id.editDefaut_Vent_Travers_Max));
        saveAndCheckRetour(a, false);
        assertEquals(15, current(a).get_ResInt2());
        Screens.set(a, R.id.editDefaut_Vent_Travers_Max, "");
        Screens.set(a, R.id.editDefaut_HuileMoteur, "");
        Screens.set(a, R.id.editPoidsVide, "");
        saveAndCheckRetour(a, false);
        Avions s = current(a);
        assertEquals(15, s.get_ResInt2());
        assertEquals("15", Screens.text(a, R.id.editDefaut_Vent_Travers_Max));
        assertEquals(0, s.get_ResDouble2(), 0);
        assertEquals(0, s.get_Poidsavide(), 0);
    }

    @Test
    public void informationsReadsDecimalsCommasAndNegativeArm() {
        Informations a = open(Screens.start(), R.id.button_information, Informations.class);
        // "22,5" reads as 22.5, empty weight 652.5 is rounded to 653, the arm keeps its minus
        // sign, and crosswind 17.6 rounds to 18.
        Screens.set(a, R.id.editConso, "22,5");
        Screens.set(a, R.id.editPoidsVide, "652.5");
        Screens.set(a, R.id.editBrasPoidsVide, "-0.2");
        Screens.set(a, R.id.editDefaut_Vent_Travers_Max, "17.6");
        saveAndCheckRetour(a, false);
        Avions s = current(a);
        assertEquals(22.5, s.get_ConsoParHeure(), 0);
        assertEquals(653, s.get_Poidsavide(), 0);
        assertEquals(-0.2, s.get_Brasavide(), 0);
        assertEquals(18, s.get_ResInt2());
    }

    @Test
    public void envelopePointsAreSavedAndRedrawn() {
        Enveloppe_View a = open(Screens.start(), R.id.button_enveloppe, Enveloppe_View.class);
        // Six points in the order of the KG and ARM fields; weights run from 300 to 760.
        double[] kg = {300, 600, 760, 760, 300, 310};
        double[] arm = {0.15, 0.16, 0.3, 0.44, 0.45, 0.17};
        for (int i = 0; i < 6; i++) {
            Screens.set(a, KG[i], String.valueOf(kg[i]));
            Screens.set(a, ARM[i], String.valueOf(arm[i]));
        }
        saveAndCheckRetour(a, true);
        Avions s = current(a);
        assertArrayEquals(kg, new double[]{s.get_AirePoids0(), s.get_AirePoids1(), s.get_AirePoids2(),
                s.get_AirePoids3(), s.get_AirePoids4(), s.get_AirePoids5()}, 0);
        assertArrayEquals(arm, new double[]{s.get_AireBras0(), s.get_AireBras1(), s.get_AireBras2(),
                s.get_AireBras3(), s.get_AireBras4(), s.get_AireBras5()}, 0);
        GraphView g = a.findViewById(R.id.graph);
        // weight axis from the lowest point, top padded by 10 % of the range
        assertEquals(300, g.getViewport().getMinY(), 1e-9);
        // Range 760 − 300 = 460, so the top is 760 + 46 = 806.
        assertEquals(760 + 0.1 * (760 - 300), g.getViewport().getMaxY(), 1e-9);
    }

    @Test
    public void envelopeKeepsNegativeArmsAndReadsEmptyAsZero() {
        MainActivity main = Screens.start();
        Parametres_View p = Screens.tap(main, R.id.button_Parametres, Parametres_View.class);
        // Aircraft 4 is selected before opening the editor, so the saved values land in slot 4.
        p.findViewById(R.id.radioButtonAvion4).performClick();
        Enveloppe_View a = Screens.tap(p, R.id.button_enveloppe, Enveloppe_View.class);
        // sample Piper Cub J3C: first point behind the datum
        assertEquals(String.valueOf(main.avion4.get_AireBras0()), Screens.text(a, R.id.editArmPt1));
        // A blank weight or arm stores 0, the unreadable "1.2.3" stores 0 and "0,44" stores 0.44,
        // while untouched points 1 and 6 keep their values, including the negative arm.
        Screens.set(a, R.id.editKgPt2, "");
        Screens.set(a, R.id.editArmPt3, "");
        Screens.set(a, R.id.editKgPt4, "1.2.3");
        Screens.set(a, R.id.editArmPt4, "0,44");
        saveAndCheckRetour(a, false);
        Avions s = current(a);
        assertEquals(main.avion4.get_AireBras0(), s.get_AireBras0(), 0);
        assertEquals(main.avion4.get_AireBras5(), s.get_AireBras5(), 0);
        assertEquals(0, s.get_AirePoids1(), 0);
        assertEquals(0, s.get_AireBras2(), 0);
        assertEquals(0, s.get_AirePoids3(), 0);
        assertEquals(0.44, s.get_AireBras3(), 0);
    }

    @Test
    public void centrageSavesArmsMaximaAndShownRows() {
        MainActivity main = Screens.start();
        // Taken before editing, so the flag checks compare against the values from before the
        // checkbox taps.
        Avions before = main.avion1;
        Centrage_View a = open(main, R.id.button_Chargement, Centrage_View.class);
        int[] boxes = {R.id.checkBoxPassagers1, R.id.checkBoxPassagers2, R.id.checkBoxBagages1,
                R.id.checkBoxBagages2, R.id.checkBoxEssence2, R.id.checkBoxHuileMoteur};
        // Each of the six boxes is tapped once: passengers 1 and 2, baggage 1 and 2, fuel 2 and
        // oil.
        for (int id : boxes) a.findViewById(id).performClick();
        double[] bras = {0.11, 0.92, 0.93, 1.54, 1.65, 0.36, 0.37};
        double[] max = {201, 202, 203, 44, 45, 206, 207};
        // Row i fills CentrageBras i and CentrageMax i; the oil row has its own fields, stored in
        // ResDouble1 and ResInt1.
        for (int i = 0; i < 7; i++) {
            Screens.set(a, BRAS[i], String.valueOf(bras[i]));
            Screens.set(a, MAX[i], String.valueOf(max[i]));
        }
        Screens.set(a, R.id.editBrasHuileMoteur, "0.05");
        Screens.set(a, R.id.editMaxHuileMoteur, "9");
        saveAndCheckRetour(a, true);
        Avions s = current(a);
        assertArrayEquals(bras, new double[]{s.get_CentrageBras0(), s.get_CentrageBras1(),
                s.get_CentrageBras2(), s.get_CentrageBras3(), s.get_CentrageBras4(),
                s.get_CentrageBras5(), s.get_CentrageBras6()}, 0);
        assertArrayEquals(max, new double[]{s.get_CentrageMax0(), s.get_CentrageMax1(),
                s.get_CentrageMax2(), s.get_CentrageMax3(), s.get_CentrageMax4(),
                s.get_CentrageMax5(), s.get_CentrageMax6()}, 0);
        assertEquals(0.05, s.get_ResDouble1(), 0);
        assertEquals(9, s.get_ResInt1());
        // each tapped box flips the stored flag of its row
        assertEquals(1 - before.get_CentrageVisible3(), s.get_CentrageVisible3());
        assertEquals(1 - before.get_CentrageVisible4(), s.get_CentrageVisible4());
        assertEquals(1 - before.get_CentrageVisible5(), s.get_CentrageVisible5());
        assertEquals(1 - before.get_CentrageVisible6(), s.get_CentrageVisible6());
        assertEquals(1 - before.get_CentrageVisible1(), s.get_CentrageVisible1());
        assertEquals(1 - before.get_ResBoolean1(), s.get_ResBoolean1());
    }

    @Test
    public void centrageEmptyIsZeroArmsKeepSignMaximaDropIt() {
        Centrage_View a = open(Screens.start(), R.id.button_Chargement, Centrage_View.class);
        // A blank arm or maximum stores 0, "-0.46 m" keeps its sign and drops the unit, maximum
        // "-80" is stored as 80, and a blank oil maximum stores 0.
        Screens.set(a, R.id.editBrasBagages1, "");
        Screens.set(a, R.id.editMaxPassagers2, "");
        Screens.set(a, R.id.editBrasEssence2, "-0.46 m");
        Screens.set(a, R.id.editMaxBagages2, "-80");
        Screens.set(a, R.id.editMaxHuileMoteur, "");
        saveAndCheckRetour(a, false);
        Avions s = current(a);
        assertEquals(0, s.get_CentrageBras3(), 0);
        assertEquals(0, s.get_CentrageMax2(), 0);
        assertEquals(-0.46, s.get_CentrageBras6(), 0);
        assertEquals(80, s.get_CentrageMax4(), 0);
        assertEquals(0, s.get_ResInt1());
        // no oil maximum stored: the screen offers the default 12
        assertEquals("12", Screens.text(a, R.id.editMaxHuileMoteur));

        // a decimal oil maximum is rounded, a comma is a decimal point, a stray minus reads as 0;
        // a checkbox keeps what was typed
        Screens.set(a, R.id.editMaxHuileMoteur, "9.6");
        Screens.set(a, R.id.editBrasPassagers1, "0,92");
        Screens.set(a, R.id.editBrasPilotes, "5-");
        // There is no save press here: the record is read right after the checkbox click, so that
        // click is what writes 9.6 as 10, "0,92" as 0.92 and "5-" as 0.
        a.findViewById(R.id.checkBoxBagages1).performClick();
        s = current(a);
        assertEquals(10, s.get_ResInt1());
        assertEquals(0.92, s.get_CentrageBras1(), 0);
        assertEquals(0, s.get_CentrageBras0(), 0);
    }
}
