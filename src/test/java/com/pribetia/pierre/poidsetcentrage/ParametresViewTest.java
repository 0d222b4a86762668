/*
 * Drives the parameters screen through Robolectric as a user would and checks what it writes to
 * the database. Each test starts MainActivity, taps its parameters button to open Parametres_View,
 * acts on that screen's fields, radio buttons, toggles and checkboxes, then reads the stored
 * aircraft back through a new DatabasePoidsEtCentrage built on the same activity. MainActivity's
 * in-memory aircraft, loaded at start, give the values before the change, so conversions and flag
 * flips are checked against them.
 */
package com.pribetia.pierre.poidsetcentrage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParametresViewTest {

    /**
     * Litres in one US gallon; a value converted to gallons is compared after dividing by it.
     */
    private static final double L_PER_GAL = 3.785411784;
    /**
     * Pounds in one kilogram.
     */
    private static final double LB_PER_KG = 2.2046223302272;
    /**
     * Inches in one metre.
     */
    private static final double IN_PER_M = 39.370078740157;

    /**
     * performClick calls the view's listener directly, and the tests read the database right
     * after, so each handler must have written by then.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void choosingAnAircraftSavesThePreviousOneAndKeepsTheChoice() {
        MainActivity main = Screens.start();
        Parametres_View p = Screens.tap(main, R.id.button_Parametres, Parametres_View.class);
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(p);

        Screens.set(p, R.id.editPoidsVide, "355");
        // Switching to the fourth aircraft first saves the empty weight typed for aircraft 1, the
        // one shown at start, and records choice 4 in parameters record 1.
        click(p, R.id.radioButtonAvion4);
        assertEquals(355.0, db.get_avion(1).get_Poidsavide(), 0.0);
        assertEquals(4, db.get_Parametres(1).get_NoAvion());
        assertEquals(main.avion4.get_Type(), Screens.text(p, R.id.editType));
        // The Piper Cub's envelope and fuel arms lie ahead of the datum.
        Avions cub = db.get_avion(4);
        assertEquals(main.avion4.get_AireBras0(), cub.get_AireBras0(), 1e-9);
        assertEquals(main.avion4.get_CentrageBras5(), cub.get_CentrageBras5(), 1e-9);

        // Edits made on aircraft 4 reach the database only through the save button; the arm of the
        // sixth envelope point is stored at index 5 and keeps its minus sign.
        Screens.set(p, R.id.editPoidsTotal, "600");
        Screens.set(p, R.id.editArmPt6, "-0.45");
        click(p, R.id.button_enregistrer);
        cub = db.get_avion(4);
        assertEquals(600.0, cub.get_PoidsMax(), 0.0);
        assertEquals(-0.45, cub.get_AireBras5(), 1e-9);

        // Retour finishes the screen; Screens.back then hands the result to MainActivity, which
        // must have aircraft 4 as its current aircraft.
        click(p, R.id.button_Retour);
        assertTrue(p.isFinishing());
        Screens.back(main, p);
        assertEquals(main.avion4.get_Type(), main.avion.get_Type());
    }

    @Test
    public void unitTogglesConvertStoredValuesAndBack() {
        MainActivity main = Screens.start();
        Parametres_View p = Screens.tap(main, R.id.button_Parametres, Parametres_View.class);
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(p);
        click(p, R.id.radioButtonAvion4);
        Avions cub = main.avion4;

        // Fuel is shown with one decimal and saved as shown; a capacity typed just before the
        // toggle is the one converted.
        Screens.set(p, R.id.editMaxEssence1, "90");
        // The fuel toggle writes at once: unit 1, with consumption and capacity divided by
        // L_PER_GAL, each within half of one decimal.
        click(p, R.id.toggleButtonUniteEssence);
        Avions a = db.get_avion(4);
        assertEquals(1, a.get_Unite_Essence());
        assertEquals(cub.get_ConsoParHeure() / L_PER_GAL, a.get_ConsoParHeure(), 0.05);
        assertEquals(90 / L_PER_GAL, a.get_CentrageMax5(), 0.05);
        click(p, R.id.toggleButtonUniteEssence);
        a = db.get_avion(4);
        assertEquals(0, a.get_Unite_Essence());
        // On the way back, the gallon rounding of up to 0.05 is multiplied by L_PER_GAL and the
        // litre rounding adds 0.05, about 0.24 in all; 90 L becomes 23.8 gal and about 90.1 L
        // again.
        assertEquals(cub.get_ConsoParHeure(), a.get_ConsoParHeure(), 0.05 * L_PER_GAL + 0.05);
        assertEquals(90, a.get_CentrageMax5(), 0.1);

        // Weights are rounded to whole units.
        click(p, R.id.toggleButtonUnitePoids);
        a = db.get_avion(4);
        assertEquals(1, a.get_Unite_Poids());
        // Pounds are whole numbers, so each converted weight may be off by up to one unit;
        // envelope weights and the first station's maximum convert too.
        assertEquals(cub.get_PoidsMax() * LB_PER_KG, a.get_PoidsMax(), 1.0);
        assertEquals(cub.get_AirePoids0() * LB_PER_KG, a.get_AirePoids0(), 1.0);
        assertEquals(cub.get_CentrageMax0() * LB_PER_KG, a.get_CentrageMax0(), 1.0);
        click(p, R.id.toggleButtonUnitePoids);
        a = db.get_avion(4);
        assertEquals(0, a.get_Unite_Poids());
        // Back in kilograms, the pound error shrinks by LB_PER_KG and the kilogram rounding adds
        // at most one more unit.
        assertEquals(cub.get_PoidsMax(), a.get_PoidsMax(), 1.0 + 1.0 / LB_PER_KG);
        assertEquals(cub.get_CentrageMax0(), a.get_CentrageMax0(), 1.0 + 1.0 / LB_PER_KG);

        // Inches keep two decimals, metres three; the oil arm converts with the others.
        Screens.set(p, R.id.editBrasHuileMoteur, "0.5");
        // The oil arm typed here, kept in ResDouble1, is picked up by the distance toggle and
        // converted along with the envelope, empty-weight and fuel arms.
        click(p, R.id.toggleButtonUniteCG);
        a = db.get_avion(4);
        assertEquals(1, a.get_Unite_Distance());
        assertEquals(0.5 * IN_PER_M, a.get_ResDouble1(), 0.005);
        assertEquals(cub.get_AireBras0() * IN_PER_M, a.get_AireBras0(), 0.005);
        assertEquals(cub.get_Brasavide() * IN_PER_M, a.get_Brasavide(), 0.005);
        assertEquals(cub.get_CentrageBras5() * IN_PER_M, a.get_CentrageBras5(), 0.005);
        click(p, R.id.toggleButtonUniteCG);
        a = db.get_avion(4);
        assertEquals(0, a.get_Unite_Distance());
        // Metres keep three decimals, so a value that went to inches with two decimals comes back
        // within 0.0005; 0.5 m is 19.69 in, which gives 0.500 m again.
        assertEquals(cub.get_AireBras0(), a.get_AireBras0(), 0.0005);
        assertEquals(cub.get_Brasavide(), a.get_Brasavide(), 0.0005);
        assertEquals(cub.get_CentrageBras5(), a.get_CentrageBras5(), 0.0005);
        assertEquals(0.5, a.get_ResDouble1(), 0.0005);

        // The fuel type is stored at once as 0 or 1, and the toggle's own text names the fuel.
        click(p, R.id.toggleButtonTypeCarburant);
        assertEquals(1, db.get_avion(4).get_TypeCarburant());
        assertEquals("Jet A1", Screens.text(p, R.id.toggleButtonTypeCarburant));
        click(p, R.id.toggleButtonTypeCarburant);
        assertEquals(0, db.get_avion(4).get_TypeCarburant());
        assertEquals("AvGas", Screens.text(p, R.id.toggleButtonTypeCarburant));
    }

    /**
     * Stored visibility flags in the same order as the checkboxes of the next test, so index i of
     * both arrays refers to the same station.
     */
    private static int[] shown(Avions a) {
        return new int[]{a.get_CentrageVisible3(), a.get_CentrageVisible4(), a.get_CentrageVisible5(),
                a.get_CentrageVisible6(), a.get_CentrageVisible1(), a.get_ResBoolean1()};
    }

    @Test
    public void stationCheckboxesFlipTheStoredVisibleFlags() {
        MainActivity main = Screens.start();
        Parametres_View p = Screens.tap(main, R.id.button_Parametres, Parametres_View.class);
        int[] boxes = {R.id.checkBoxPassagers1, R.id.checkBoxPassagers2, R.id.checkBoxBagages1,
                R.id.checkBoxBagages2, R.id.checkBoxEssence2, R.id.checkBoxHuileMoteur};
        // Each box is clicked once, so every flag should flip from its value at start.
        for (int id : boxes) click(p, id);
        click(p, R.id.button_enregistrer);

        int[] before = shown(main.avion1);
        int[] after = shown(new DatabasePoidsEtCentrage(p).get_avion(1));
        // Flags are stored as 0 or 1, so the flipped value is 1 minus the old one.
        for (int i = 0; i < boxes.length; i++) assertEquals("box " + i, 1 - before[i], after[i]);
    }

    @Test
    public void checkboxKeepsTypedFieldsWhichReadCommasMinusAndDecimals() {
        Parametres_View p = Screens.tap(Screens.start(), R.id.button_Parametres, Parametres_View.class);
        Screens.set(p, R.id.editConso, "22,5");
        Screens.set(p, R.id.editPoidsVide, "1.2.3");
        Screens.set(p, R.id.editBrasPoidsVide, "-0.1");
        Screens.set(p, R.id.editMaxHuileMoteur, "6.5");
        // A checkbox click also saves the typed fields of aircraft 1: a comma becomes a point in
        // both the field and the stored value, a number that does not parse is stored as 0, a
        // minus sign stays, and the oil capacity 6.5 is stored as the whole number 7.
        click(p, R.id.checkBoxPassagers1);
        assertEquals("22.5", Screens.text(p, R.id.editConso));
        Avions a = new DatabasePoidsEtCentrage(p).get_avion(1);
        assertEquals(22.5, a.get_ConsoParHeure(), 0);
        assertEquals(0, a.get_Poidsavide(), 0);
        assertEquals(-0.1, a.get_Brasavide(), 0);
        assertEquals(7, a.get_ResInt1());
    }

    @Test
    public void buttonsOpenTheEditorsAndReturningReloadsTheAircraft() {
        MainActivity main = Screens.start();
        Parametres_View p = Screens.tap(main, R.id.button_Parametres, Parametres_View.class);
        // After a new type is saved in the information editor and the test returns, both the type
        // field and the first aircraft's radio label show it, so returning reloads the aircraft.
        Informations info = Screens.tap(p, R.id.button_information, Informations.class);
        Screens.set(info, R.id.editType, "F-TEST");
        click(info, R.id.button_enregistrer);
        Screens.back(p, info);
        assertEquals("F-TEST", Screens.text(p, R.id.editType));
        assertEquals("F-TEST", Screens.text(p, R.id.radioButtonAvion1));

        // Each call asserts that its button starts the named editor.
        Screens.tap(p, R.id.button_preset, Preset.class);
        Screens.tap(p, R.id.button_avion, Avions_View.class);
        Screens.tap(p, R.id.button_enveloppe, Enveloppe_View.class);
        Screens.tap(p, R.id.button_Chargement, Centrage_View.class);
    }
}
