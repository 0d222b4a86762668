/*
 * Checks the preset screen, which holds four pages of loading values and saves them all into
 * aircraft record 21 of the database. The helpers build view ids from a name and a page number at
 * runtime with getIdentifier, so one loop can fill the same field on pages 1 to 4. One test fills
 * every field and compares each stored getter with what was typed. The other checks how odd input
 * is parsed, and that the page unit buttons convert the stored values and convert them back.
 */
package com.pribetia.pierre.poidsetcentrage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresetTest {

    /**
     * Factors for the unit round trips: pounds per kilogram and its inverse, then US gallons per
     * litre and its inverse.
     */
    private static final double KG_TO_LB = 2.2046223302272;
    private static final double LB_TO_KG = 0.45359237;
    private static final double L_TO_GAL = 0.26417205235815;
    private static final double GAL_TO_L = 3.785411784;

    private static Preset open() {
        return EditorsTest.open(Screens.start(), R.id.button_preset, Preset.class);
    }

    /** Field of preset page p (1 to 4): editPreset + name + p, e.g. editPresetPilotes13. */
    private static EditText field(Activity a, String name, int p) {
        int id = a.getResources().getIdentifier("editPreset" + name + p, "id", a.getPackageName());
        return a.findViewById(id);
    }

    private static void click(Activity a, String name, int p) {
        // Unlike field, no prefix is added here: checkBoxPreset1 on page 3 becomes
        // checkBoxPreset13.
        int id = a.getResources().getIdentifier(name + p, "id", a.getPackageName());
        a.findViewById(id).performClick();
    }

    private static Avions record21(Activity a) {
        // Record 21 of the aircraft table holds the presets, not an aircraft.
        return new DatabasePoidsEtCentrage(a).get_avion(21);
    }

    @Test
    public void fourPresetsAreSavedIntoRecord21() {
        Preset a = open();
        String[] names = {"Duree1", "Pilotes1", "Passagers1", "Passagers2", "Bagages1", "Bagages2",
                "Essence1", "Essence2", "HuileMoteur1"};
        double[] base = {60, 70, 50, 40, 10, 5, 30, 20, 0.5};
        // Only pages 1 and 3 get their checkbox ticked, which the last assert reads as flags 1, 0,
        // 1, 0.
        click(a, "checkBoxPreset1", 1);
        click(a, "checkBoxPreset1", 3);
        for (int p = 1; p <= 4; p++) {
            for (int f = 0; f < names.length; f++) {
                // Duration grows with the page, 60 to 240, while every other field adds the page
                // number (Pilotes1 runs 71 to 74), so each page's value is distinct.
                double v = f == 0 ? base[f] * p : base[f] + p;
                field(a, names[f], p).setText(String.valueOf(v));
            }
        }
        a.findViewById(R.id.button_enregistrer).performClick();
        a.findViewById(R.id.button_Retour).performClick();
        assertTrue(a.isFinishing());

        // the fields MainActivity.onCreate reads for presets 1 to 4
        Avions r = record21(a);
        // Row f lists the getters that hold field names[f] for pages 1 to 4, in page order.
        double[][] stored = {
                {r.get_ConsoParHeure(), r.get_Poidsavide(), r.get_Brasavide(), r.get_PoidsMax()},
                {r.get_AirePoids0(), r.get_AireBras0(), r.get_AirePoids1(), r.get_AireBras1()},
                {r.get_AirePoids2(), r.get_AireBras2(), r.get_AirePoids3(), r.get_AireBras3()},
                {r.get_AirePoids4(), r.get_AireBras4(), r.get_AirePoids5(), r.get_AireBras5()},
                {r.get_CentragePoids0(), r.get_CentragePoids1(), r.get_CentragePoids2(), r.get_CentragePoids3()},
                {r.get_CentragePoids4(), r.get_CentragePoids5(), r.get_CentragePoids6(), r.get_CentrageMax0()},
                {r.get_CentrageMax1(), r.get_CentrageMax2(), r.get_CentrageMax3(), r.get_CentrageMax4()},
                {r.get_CentrageMax5(), r.get_CentrageMax6(), r.get_CentrageBras0(), r.get_CentrageBras1()},
                {r.get_CentrageBras2(), r.get_CentrageBras3(), r.get_CentrageBras4(), r.get_CentrageBras5()}};
        for (int f = 0; f < names.length; f++) {
            double[] expected = new double[4];
            for (int p = 1; p <= 4; p++) expected[p - 1] = f == 0 ? base[f] * p : base[f] + p;
            // Oil on page 1 is 0.5 + 1 = 1.5 and is stored as 15.
            if (f == 8) for (int p = 0; p < 4; p++) expected[p] *= 10; // oil kept in tenths
            assertArrayEquals(names[f], expected, stored[f], 1e-9);
        }
        assertArrayEquals(new int[]{1, 0, 1, 0}, new int[]{r.get_CentrageVisible0(),
                r.get_CentrageVisible1(), r.get_CentrageVisible2(), r.get_CentrageVisible3()});
    }

    @Test
    public void unitTogglesConvertThePresetAndBack() {
        Preset a = open();
        field(a, "Pilotes1", 1).setText("80");
        // An empty field and a lone point both store 0, and a comma reads as a decimal point; the
        // three asserts after saving check this through the page-1 getters of Bagages2, Bagages1
        // and Passagers1.
        field(a, "Bagages2", 1).setText("");
        field(a, "Bagages1", 1).setText(".");
        field(a, "Passagers1", 1).setText("72,5");
        field(a, "Essence1", 4).setText("100");
        a.findViewById(R.id.button_enregistrer).performClick();
        assertEquals(0, record21(a).get_CentragePoids4(), 0);
        assertEquals(0, record21(a).get_CentragePoids0(), 0);
        assertEquals(72.5, record21(a).get_AirePoids2(), 0);

        // The first unit button of page 1 turns kilograms into whole pounds, in the field and in
        // record 21 at once, and stores the unit in Unite_Essence: 80 kg is 176.37 lb, so 176.
        click(a, "button_Choix_Unite1", 1);
        long lb = Math.round(80 * KG_TO_LB);
        assertEquals(String.valueOf(lb), field(a, "Pilotes1", 1).getText().toString());
        Avions r = record21(a);
        assertEquals(1, r.get_Unite_Essence());
        assertEquals(lb, r.get_AirePoids0(), 0);
        click(a, "button_Choix_Unite1", 1);
        r = record21(a);
        assertEquals(0, r.get_Unite_Essence());
        // 176 lb converts back to 79.83 kg, rounded to 80, so the round trip returns the typed
        // value.
        assertEquals(Math.round(lb * LB_TO_KG), r.get_AirePoids0(), 0);
        assertEquals(80, r.get_AirePoids0(), 0);

        // fuel keeps one decimal: 100 L is 26.4 gal, back 99.9 L, and a second round trip stays
        double gal = Math.round(100 * L_TO_GAL * 10) / 10.0;
        for (int trip = 0; trip < 2; trip++) {
            // The second unit button of page 4 converts that page's fuel, CentrageMax4, and keeps
            // its unit in ResInt1; 99.9 L gives 26.39 gal, which rounds to the same 26.4, so every
            // trip must match the first.
            click(a, "button_Choix_Unite2", 4);
            r = record21(a);
            assertEquals(1, r.get_ResInt1());
            assertEquals(gal, r.get_CentrageMax4(), 1e-9);
            click(a, "button_Choix_Unite2", 4);
            r = record21(a);
            assertEquals(0, r.get_ResInt1());
            assertEquals(Math.round(gal * GAL_TO_L * 10) / 10.0, r.get_CentrageMax4(), 1e-9);
        }
    }
}
