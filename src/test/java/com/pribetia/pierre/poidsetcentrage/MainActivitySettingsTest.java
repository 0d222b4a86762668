/*
 * Robolectric tests of the main screen after changes made in the settings and preset screens. They
 * cover fuel density across fuel-type and unit toggles, and the preset button cycling through
 * enabled presets with unit conversion, rounding and caps. They also check the verdict images that
 * close the screen. Settings, bar and text helpers come from MainActivityTest.
 */
package com.pribetia.pierre.poidsetcentrage;

import static com.pribetia.pierre.poidsetcentrage.MainActivityTest.bar;
import static com.pribetia.pierre.poidsetcentrage.MainActivityTest.settings;
import static com.pribetia.pierre.poidsetcentrage.MainActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainActivity after the settings screens: presets, aircraft and units chosen there, and leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySettingsTest {
    /**
     * Pounds per kilogram and litres per US gallon, used to build the expected densities.
     */
    private static final double LB = 2.2046223302272;
    private static final double GAL = 3.785411784;

    @Test
    public void fuelDensityFollowsFuelTypeAndUnits() {
        MainActivity a = Screens.start();
        // Each step toggles one setting on top of the state left by the previous step, 0 meaning
        // no toggle: step 1 switches fuel to 0.79, step 2 switches to gallons giving 0.79 × 3.785,
        // step 3 to pounds, and so on, matching density[i].
        int[] toggle = {0, R.id.toggleButtonTypeCarburant, R.id.toggleButtonUniteEssence,
                R.id.toggleButtonUnitePoids, R.id.toggleButtonUniteEssence, R.id.toggleButtonTypeCarburant,
                R.id.toggleButtonUniteEssence, R.id.toggleButtonUnitePoids};
        // AvGas 0.72 and Jet A1 0.79 kg/L, in kg or lb per L or US gal.
        double[] density = {0.72, 0.79, 0.79 * GAL, 0.79 * LB * GAL, 0.79 * LB, 0.72 * LB,
                0.72 * LB * GAL, 0.72 * GAL};
        for (int i = 0; i < toggle.length; i++) {
            if (toggle[i] != 0) settings(a, toggle[i]);
            bar(a, R.id.seekBarEssence, 40);
            // point1Y holds the fuel mass, so 40 on the fuel bar must equal 40 × the current
            // density.
            assertEquals(40 * density[i], a.point1Y, 1e-9);
        }
    }

    @Test
    public void presetButtonCyclesEnabledPresetsConvertedAndCapped() {
        MainActivity a = Screens.start();
        Parametres_View p = Screens.tap(a, R.id.button_Parametres, Parametres_View.class);
        Preset s = Screens.tap(p, R.id.button_preset, Preset.class);
        // Preset 2 in lb and US gal, preset 4 in kg and L; presets 1 and 3 stay off.
        for (int id : new int[] {R.id.button_Choix_Unite12, R.id.button_Choix_Unite22,
                R.id.checkBoxPreset12, R.id.checkBoxPreset14}) {
            s.findViewById(id).performClick();
        }
        int[] fields = {R.id.editPresetDuree12, R.id.editPresetPilotes12, R.id.editPresetEssence12,
                R.id.editPresetDuree14, R.id.editPresetPilotes14, R.id.editPresetEssence14};
        String[] values = {"90", "170", "22", "600", "250", "300"};
        for (int i = 0; i < fields.length; i++) ((EditText) s.findViewById(fields[i])).setText(values[i]);
        s.findViewById(R.id.button_enregistrer).performClick();
        s.finish();
        Screens.back(a, p);
        Button b = a.findViewById(R.id.button_preset);
        // Each press moves to the next enabled preset: 2, then 4, then preset 0 with everything at
        // 0.
        b.performClick();
        shows(a, R.id.button_preset, a.getString(R.string.preset2));
        // 170 lb = 77.1 kg, even 78; 22 US gal = 83.3 L, by 5: 85; 90 min = 1h30.
        shows(a, R.id.poids_pilotes, "78");
        assertEquals(78, ((SeekBar) a.findViewById(R.id.seekBarPilotes)).getProgress());
        shows(a, R.id.litres_essence, "85");
        shows(a, R.id.aff_duree_vol, "1h30");
        // 350 empty + 78 pilots + 85 L × 0.72 = 489.2, shown as 489.
        shows(a, R.id.aff_poids_total, "489");
        b.performClick();
        shows(a, R.id.button_preset, a.getString(R.string.preset4));
        // Capped at the MCR4s pilot and tank maxima (200 kg, 200 L) and at 8 h.
        shows(a, R.id.poids_pilotes, "200");
        shows(a, R.id.litres_essence, "200");
        shows(a, R.id.aff_duree_vol, "8h00");
        b.performClick();
        shows(a, R.id.button_preset, a.getString(R.string.preset0));
        shows(a, R.id.poids_pilotes, "0");
        // Piper PA-18 is in lb and US gal: preset 2 loads unconverted, fuel not snapped.
        settings(a, R.id.radioButtonAvion3);
        b.performClick();
        // On the lb and US gal aircraft, preset 2's values 170 and 22 appear as typed.
        shows(a, R.id.poids_pilotes, "170");
        shows(a, R.id.litres_essence, "22");
    }

    @Test
    public void imagesAndSettingsNavigate() {
        MainActivity a = Screens.start();
        Screens.tap(a, R.id.imageView3, Avertissement.class);
        Screens.tap(a, R.id.wind_warning_view, CrossWind.class);
        // Aircraft 2 weighs 302 with nothing loaded and hides the passenger row, so the orange
        // image is visible and closes the screen; a new start with fuel bar 30 shows OK, and
        // pilots at 200 show not OK.
        settings(a, R.id.radioButtonAvion2);
        assertEquals("MCR01 ULC exemple", a.avion.get_Type());
        shows(a, R.id.aff_poids_total, "302");
        assertEquals(View.GONE, a.findViewById(R.id.layoutpassagers).getVisibility());
        closes(a, R.id.imageViewOk_orange);
        MainActivity ok = Screens.start();
        bar(ok, R.id.seekBarEssence, 30);
        closes(ok, R.id.imageViewOk);
        MainActivity heavy = Screens.start();
        bar(heavy, R.id.seekBarPilotes, 200);
        closes(heavy, R.id.imageViewNon_Ok);
    }

    /**
     * The image must be visible, and clicking it must finish the main screen.
     */
    private static void closes(MainActivity a, int image) {
        assertEquals(View.VISIBLE, a.findViewById(image).getVisibility());
        a.findViewById(image).performClick();
        assertTrue(a.isFinishing());
    }
}
