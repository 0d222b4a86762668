/*
 * Shows and edits four preset pages kept in the aircraft record with id 21. Each page has a
 * checkbox, a field shown as a whole number, five weight fields with a kilogram/pound toggle, two
 * fuel fields with a litre/gallon toggle and an oil field. Affiche_preset loads the record from
 * DatabasePoidsEtCentrage into avion21 and fills every widget from it. Enregistrer_Avion reads
 * every widget back, cleans and parses the text, passes avion21 to update_Avion and then calls
 * Affiche_preset again. The unit toggles convert their page's values inside avion21, write them
 * into the fields and then save, so the save reads the converted numbers from the fields.
 */
package com.pribetia.pierre.poidsetcentrage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.commons.lang3.math.NumberUtils;

import java.util.Locale;

/**
 * The handlers share one object, avion21, and the widgets. Every save ends by calling
 * Affiche_preset, which replaces avion21 with a copy read back from the database.
 */
public class Preset extends AppCompatActivity {
    Parametres parametres_avion;


    /**
     * Kilogram and pound factors are reciprocals. For example, 80 kg times 2.2046223302272 gives
     * 176.37 lb, and 176.37 times 0.45359237 gives 80 again before any display rounding. The
     * handlers multiply stored values by these factors in place.
     */
    Double ConvertKgtoLb = 2.2046223302272;
    Double ConvertLbtoKg = 0.45359237;
    Double ConvertUsGaltoLitres = 3.785411784;  // 1US GAL = 3.785411784 Litres
    /**
     * Reciprocal of the gallon factor above, so 3.785411784 litres times this gives 1 US gallon,
     * within floating-point error.
     */
    Double ConvertLitrestoUsGal = 0.26417205235815;
    /**
     * Record 21, read and changed by every handler. It is null until onCreate loads it.
     * Affiche_preset replaces it with a new object each time it runs, so a reference kept from
     * before that call no longer sees later changes.
     */
    public Avions avion21 = null;

    /**
     * Builds the screen in three steps: it loads the layout, fills the widgets from the database,
     * then attaches the handlers. Affiche_preset must come after setContentView because it finds
     * the widgets by id. The handlers read avion21 only when they are clicked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preset);

        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);
        db.get_Parametres(1);
        // Affiche_preset, called just below, loads record 21 again and assigns it to avion21.
        avion21=db.get_avion(21);


        // Sets each checkbox and toggle from the stored flags. The unit handlers depend on this
        // match, because each click flips the widget before the handler compares it with the flag.
        Affiche_preset();


        CheckBox cbPr1 = (CheckBox) findViewById(R.id.checkBoxPreset11);
        cbPr1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox flips before onClick runs, so isChecked is the new state. It is
                // stored as 1 or 0, which fits the == 1 test in Affiche_preset. Only avion21 in
                // memory changes here. The value goes to update_Avion with the next
                // Enregistrer_Avion and is not saved if Retour is pressed first.
                if (cbPr1.isChecked()) {
                    avion21.set_CentrageVisible0(1);

                } else {
                    avion21.set_CentrageVisible0(0);
                }
            }
        });

        // Pages 2 to 4 repeat the page 1 checkbox with CentrageVisible1, CentrageVisible2 and
        // CentrageVisible3.
        CheckBox cbPr2 = (CheckBox) findViewById(R.id.checkBoxPreset12);
        cbPr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbPr2.isChecked()) {
                    avion21.set_CentrageVisible1(1);

                } else {
                    avion21.set_CentrageVisible1(0);
                }
            }
        });

        CheckBox cbPr3 = (CheckBox) findViewById(R.id.checkBoxPreset13);
        cbPr3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbPr3.isChecked()) {
                    avion21.set_CentrageVisible2(1);

                } else {
                    avion21.set_CentrageVisible2(0);
                }
            }
        });

        CheckBox cbPr4 = (CheckBox) findViewById(R.id.checkBoxPreset14);
        cbPr4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbPr4.isChecked()) {
                    avion21.set_CentrageVisible3(1);

                } else {
                    avion21.set_CentrageVisible3(0);
                }
            }
        });


        // Page 1 weight unit. Its flag is Unite_Essence, where 0 means kilograms and 1 means
        // pounds. It converts the five page 1 weights held in AirePoids0, AirePoids2, AirePoids4,
        // CentragePoids0 and CentragePoids4.
        ToggleButton toggleUnitePoids1 = (ToggleButton) findViewById(R.id.button_Choix_Unite11);
        toggleUnitePoids1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are looked up again on each click. They are the same views that
                // Affiche_preset fills.
                EditText editPresetPilotes11 = (EditText) findViewById(R.id.editPresetPilotes11);
                EditText editPresetPassagers11 = (EditText) findViewById(R.id.editPresetPassagers11);
                EditText editPresetPassagers21 = (EditText) findViewById(R.id.editPresetPassagers21);
                EditText editPresetBagages11 = (EditText) findViewById(R.id.editPresetBagages11);
                EditText editPresetBagages21 = (EditText) findViewById(R.id.editPresetBagages21);

                // A ToggleButton flips its checked state before calling this listener, so
                // isChecked is the state just chosen. Checked with flag 0 converts to pounds. An
                // unchecked click with flag 0 converts nothing but still rewrites the fields and
                // saves.
                if ((toggleUnitePoids1.isChecked()) && (avion21.get_Unite_Essence() == 0)) {
                    avion21.set_Unite_Essence(1);
                    // Each value is multiplied where it is stored. The flag is set in the same
                    // branch, so a second click in the same direction finds the flag already
                    // changed and does not convert twice.
                    avion21.set_AirePoids0(avion21.get_AirePoids0() * ConvertKgtoLb);
                    avion21.set_AirePoids2(avion21.get_AirePoids2() * ConvertKgtoLb);
                    avion21.set_AirePoids4(avion21.get_AirePoids4() * ConvertKgtoLb);
                    avion21.set_CentragePoids0(avion21.get_CentragePoids0() * ConvertKgtoLb);
                    avion21.set_CentragePoids4(avion21.get_CentragePoids4() * ConvertKgtoLb);
                } else {
                    // This branch runs when the toggle is now unchecked, and also when it is
                    // checked while the flag is already nonzero. In both cases a nonzero flag
                    // sends the five values back to kilograms and resets the flag to 0.
                    if (avion21.get_Unite_Essence() != 0) {
                        avion21.set_Unite_Essence(0);
                        avion21.set_AirePoids0(avion21.get_AirePoids0() * ConvertLbtoKg);
                        avion21.set_AirePoids2(avion21.get_AirePoids2() * ConvertLbtoKg);
                        avion21.set_AirePoids4(avion21.get_AirePoids4() * ConvertLbtoKg);
                        avion21.set_CentragePoids0(avion21.get_CentragePoids0() * ConvertLbtoKg);
                        avion21.set_CentragePoids4(avion21.get_CentragePoids4() * ConvertLbtoKg);
                    }
                }

                // The converted values must be written into the fields before Enregistrer_Avion,
                // because that method reads every value from the widget text, not from avion21.
                // Without these lines the old text would overwrite the conversion. %3.0f also
                // rounds: 80 kg becomes 176.37 lb, shown and saved as "176", and converting back
                // gives 79.83, saved as "80".
                editPresetPilotes11.setText(String.format(Locale.US,"%3.0f", avion21.get_AirePoids0()));
                editPresetPassagers11.setText(String.format(Locale.US,"%3.0f", avion21.get_AirePoids2()));
                editPresetPassagers21.setText(String.format(Locale.US,"%3.0f", avion21.get_AirePoids4()));
                editPresetBagages11.setText(String.format(Locale.US,"%3.0f", avion21.get_CentragePoids0()));
                editPresetBagages21.setText(String.format(Locale.US,"%3.0f", avion21.get_CentragePoids4()));
                // Saves every field on all four pages, not only the five converted here, then
                // redisplays the whole screen from the stored record.
                Enregistrer_Avion(21);
            }
        });


        // Page 2 weight unit, with flag Unite_Poids. It converts AireBras0, AireBras2, AireBras4,
        // CentragePoids1 and CentragePoids5 with the same steps and the same flip rule as page 1.
        ToggleButton toggleUnitePoids2 = (ToggleButton) findViewById(R.id.button_Choix_Unite12);
        toggleUnitePoids2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editPresetPilotes12 = (EditText) findViewById(R.id.editPresetPilotes12);
                EditText editPresetPassagers12 = (EditText) findViewById(R.id.editPresetPassagers12);
                EditText editPresetPassagers22 = (EditText) findViewById(R.id.editPresetPassagers22);
                EditText editPresetBagages12 = (EditText) findViewById(R.id.editPresetBagages12);
                EditText editPresetBagages22 = (EditText) findViewById(R.id.editPresetBagages22);

                // As on page 1, the toggle has already flipped. Checked with Unite_Poids at 0 is
                // the only case that converts to pounds.
                if ((toggleUnitePoids2.isChecked()) && (avion21.get_Unite_Poids() == 0)) {
                    avion21.set_Unite_Poids(1);
                    toggleUnitePoids2.setTextOn("Lb2");
                    avion21.set_AireBras0(avion21.get_AireBras0() * ConvertKgtoLb);
                    avion21.set_AireBras2(avion21.get_AireBras2() * ConvertKgtoLb);
                    avion21.set_AireBras4(avion21.get_AireBras4() * ConvertKgtoLb);
                    avion21.set_CentragePoids1(avion21.get_CentragePoids1() * ConvertKgtoLb);
                    avion21.set_CentragePoids5(avion21.get_CentragePoids5() * ConvertKgtoLb);
                } else {
                    // A nonzero Unite_Poids is taken as pounds and sent back to kilograms,
                    // whatever the checked state.
                    if (avion21.get_Unite_Poids() != 0) {
                        avion21.set_Unite_Poids(0);
                        toggleUnitePoids2.setTextOff("Kg2");
                        avion21.set_AireBras0(avion21.get_AireBras0() * ConvertLbtoKg);
                        avion21.set_AireBras2(avion21.get_AireBras2() * ConvertLbtoKg);
                        avion21.set_AireBras4(avion21.get_AireBras4() * ConvertLbtoKg);
                        avion21.set_CentragePoids1(avion21.get_CentragePoids1() * ConvertLbtoKg);
                        avion21.set_CentragePoids5(avion21.get_CentragePoids5() * ConvertLbtoKg);
                    }
                }
                // The fields are refreshed before the save so that Enregistrer_Avion reads the
                // converted numbers and not the old text.
                editPresetPilotes12.setText(String.format(Locale.US,"%3.0f", avion21.get_AireBras0()));
                editPresetPassagers12.setText(String.format(Locale.US,"%3.0f", avion21.get_AireBras2()));
                editPresetPassagers22.setText(String.format(Locale.US,"%3.0f", avion21.get_AireBras4()));
                editPresetBagages12.setText(String.format(Locale.US,"%3.0f", avion21.get_CentragePoids1()));
                editPresetBagages22.setText(String.format(Locale.US,"%3.0f", avion21.get_CentragePoids5()));
                Enregistrer_Avion(21);
            }

        });

        // Page 3 weight unit, with flag Unite_Distance. It converts AirePoids1, AirePoids3,
        // AirePoids5, CentragePoids2 and CentragePoids6 in the same way as page 1.
        ToggleButton toggleUnitePoids3 = (ToggleButton) findViewById(R.id.button_Choix_Unite13);
        toggleUnitePoids3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editPresetPilotes13 = (EditText) findViewById(R.id.editPresetPilotes13);
                EditText editPresetPassagers13 = (EditText) findViewById(R.id.editPresetPassagers13);
                EditText editPresetPassagers23 = (EditText) findViewById(R.id.editPresetPassagers23);
                EditText editPresetBagages13 = (EditText) findViewById(R.id.editPresetBagages13);
                EditText editPresetBagages23 = (EditText) findViewById(R.id.editPresetBagages23);

                if ((toggleUnitePoids3.isChecked()) && (avion21.get_Unite_Distance() == 0)) {
                    avion21.set_Unite_Distance(1);
                    avion21.set_AirePoids1(avion21.get_AirePoids1() * ConvertKgtoLb);
                    avion21.set_AirePoids3(avion21.get_AirePoids3() * ConvertKgtoLb);
                    avion21.set_AirePoids5(avion21.get_AirePoids5() * ConvertKgtoLb);
                    avion21.set_CentragePoids2(avion21.get_CentragePoids2() * ConvertKgtoLb);
                    avion21.set_CentragePoids6(avion21.get_CentragePoids6() * ConvertKgtoLb);
                } else {
                    // Nonzero Unite_Distance means the five values are in pounds, so they are
                    // multiplied back to kilograms.
                    if (avion21.get_Unite_Distance() != 0) {
                        avion21.set_Unite_Distance(0);
                        avion21.set_AirePoids1(avion21.get_AirePoids1() * ConvertLbtoKg);
                        avion21.set_AirePoids3(avion21.get_AirePoids3() * ConvertLbtoKg);
                        avion21.set_AirePoids5(avion21.get_AirePoids5() * ConvertLbtoKg);
                        avion21.set_CentragePoids2(avion21.get_CentragePoids2() * ConvertLbtoKg);
                        avion21.set_CentragePoids6(avion21.get_CentragePoids6() * ConvertLbtoKg);
                    }
                }

                // Whole-number display; these strings are what the save below parses and stores.
                editPresetPilotes13.setText(String.format(Locale.US,"%3.0f", avion21.get_AirePoids1()));
                editPresetPassagers13.setText(String.format(Locale.US,"%3.0f", avion21.get_AirePoids3()));
                editPresetPassagers23.setText(String.format(Locale.US,"%3.0f", avion21.get_AirePoids5()));
                editPresetBagages13.setText(String.format(Locale.US,"%3.0f", avion21.get_CentragePoids2()));
                editPresetBagages23.setText(String.format(Locale.US,"%3.0f", avion21.get_CentragePoids6()));
                Enregistrer_Avion(21);
            }
        });

        // Page 4 weight unit, with flag TypeCarburant. It converts AireBras1, AireBras3,
        // AireBras5, CentragePoids3 and CentrageMax0 in the same way as page 1.
        ToggleButton toggleUnitePoids4 = (ToggleButton) findViewById(R.id.button_Choix_Unite14);
        toggleUnitePoids4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editPresetPilotes14 = (EditText) findViewById(R.id.editPresetPilotes14);
                EditText editPresetPassagers14 = (EditText) findViewById(R.id.editPresetPassagers14);
                EditText editPresetPassagers24 = (EditText) findViewById(R.id.editPresetPassagers24);
                EditText editPresetBagages14 = (EditText) findViewById(R.id.editPresetBagages14);
                EditText editPresetBagages24 = (EditText) findViewById(R.id.editPresetBagages24);

                if ((toggleUnitePoids4.isChecked()) && (avion21.get_TypeCarburant() == 0)) {
                    avion21.set_TypeCarburant(1);
                    avion21.set_AireBras1(avion21.get_AireBras1() * ConvertKgtoLb);
                    avion21.set_AireBras3(avion21.get_AireBras3() * ConvertKgtoLb);
                    avion21.set_AireBras5(avion21.get_AireBras5() * ConvertKgtoLb);
                    avion21.set_CentragePoids3(avion21.get_CentragePoids3() * ConvertKgtoLb);
                    avion21.set_CentrageMax0(avion21.get_CentrageMax0() * ConvertKgtoLb);
                } else {
                    // Nonzero TypeCarburant means pounds, so the five values are brought back to
                    // kilograms and the flag is reset to 0.
                    if (avion21.get_TypeCarburant() != 0) {
                        avion21.set_TypeCarburant(0);
                        avion21.set_AireBras1(avion21.get_AireBras1() * ConvertLbtoKg);
                        avion21.set_AireBras3(avion21.get_AireBras3() * ConvertLbtoKg);
                        avion21.set_AireBras5(avion21.get_AireBras5() * ConvertLbtoKg);
                        avion21.set_CentragePoids3(avion21.get_CentragePoids3() * ConvertLbtoKg);
                        avion21.set_CentrageMax0(avion21.get_CentrageMax0() * ConvertLbtoKg);
                    }
                }


                // Written before the save for the same reason as on page 1.
                editPresetPilotes14.setText(String.format(Locale.US,"%3.0f", avion21.get_AireBras1()));
                editPresetPassagers14.setText(String.format(Locale.US,"%3.0f", avion21.get_AireBras3()));
                editPresetPassagers24.setText(String.format(Locale.US,"%3.0f", avion21.get_AireBras5()));
                editPresetBagages14.setText(String.format(Locale.US,"%3.0f", avion21.get_CentragePoids3()));
                editPresetBagages24.setText(String.format(Locale.US,"%3.0f", avion21.get_CentrageMax0()));
                Enregistrer_Avion(21);
            }
        });


        // Page 1 fuel unit. Its flag is kept in CentrageVisible4, where 0 means litres and 1 means
        // US gallons. For example, 100 litres becomes 26.42 gallons, which is shown and saved as
        // "26.4". Fuel keeps one decimal, so converting back gives 99.9 litres and further round
        // trips stay there.
        ToggleButton toggleUniteEssence1 = (ToggleButton) findViewById(R.id.button_Choix_Unite21);
        toggleUniteEssence1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editPresetEssence11 = (EditText) findViewById(R.id.editPresetEssence11);
                EditText editPresetEssence21 = (EditText) findViewById(R.id.editPresetEssence21);

                // Same flip rule as the weight toggles: checked with flag 0 converts to gallons,
                // and any other click with a nonzero flag converts back to litres.
                if ((toggleUniteEssence1.isChecked()) && (avion21.get_CentrageVisible4() == 0)) {
                    avion21.set_CentrageVisible4(1);
                    avion21.set_CentrageMax1(avion21.get_CentrageMax1() * ConvertLitrestoUsGal);
                    avion21.set_CentrageMax5(avion21.get_CentrageMax5() * ConvertLitrestoUsGal);

                } else {
                    // Going back from gallons also passes through one-decimal rounding. For
                    // example, 50 gallons becomes 189.27 litres, shown as "189.3". Converting that
                    // again gives 50.01, which shows as "50.0".
                    if (avion21.get_CentrageVisible4() != 0) {
                        avion21.set_CentrageVisible4(0);
                        avion21.set_CentrageMax1(avion21.get_CentrageMax1() * ConvertUsGaltoLitres);
                        avion21.set_CentrageMax5(avion21.get_CentrageMax5() * ConvertUsGaltoLitres);
                    }
                }
                // These strings are what Enregistrer_Avion parses, so the one-decimal rounding
                // becomes the stored value.
                editPresetEssence11.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageMax1()));
                editPresetEssence21.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageMax5()));
                Enregistrer_Avion(21);
            }
        });

        // Page 2 fuel unit, with flag CentrageVisible5. It converts CentrageMax2 and CentrageMax6
        // in the same way as page 1.
        ToggleButton toggleUniteEssence2 = (ToggleButton) findViewById(R.id.button_Choix_Unite22);
        toggleUniteEssence2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editPresetEssence12 = (EditText) findViewById(R.id.editPresetEssence12);
                EditText editPresetEssence22 = (EditText) findViewById(R.id.editPresetEssence22);

                if ((toggleUniteEssence2.isChecked()) && (avion21.get_CentrageVisible5() == 0)) {
                    avion21.set_CentrageVisible5(1);
                    avion21.set_CentrageMax2(avion21.get_CentrageMax2() * ConvertLitrestoUsGal);
                    avion21.set_CentrageMax6(avion21.get_CentrageMax6() * ConvertLitrestoUsGal);
                } else {
                    if (avion21.get_CentrageVisible5() != 0) {
                        avion21.set_CentrageVisible5(0);
                        avion21.set_CentrageMax2(avion21.get_CentrageMax2() * ConvertUsGaltoLitres);
                        avion21.set_CentrageMax6(avion21.get_CentrageMax6() * ConvertUsGaltoLitres);
                    }
                }
                editPresetEssence12.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageMax2()));
                editPresetEssence22.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageMax6()));
                Enregistrer_Avion(21);
            }
        });

        // Page 3 fuel unit, with flag CentrageVisible6. It converts CentrageMax3 and
        // CentrageBras0.
        ToggleButton toggleUniteEssence3 = (ToggleButton) findViewById(R.id.button_Choix_Unite23);
        toggleUniteEssence3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editPresetEssence13 = (EditText) findViewById(R.id.editPresetEssence13);
                EditText editPresetEssence23 = (EditText) findViewById(R.id.editPresetEssence23);

                if ((toggleUniteEssence3.isChecked()) && (avion21.get_CentrageVisible6() == 0)) {
                    avion21.set_CentrageVisible6(1);
                    avion21.set_CentrageMax3(avion21.get_CentrageMax3() * ConvertLitrestoUsGal);
                    avion21.set_CentrageBras0(avion21.get_CentrageBras0() * ConvertLitrestoUsGal);
                } else {
                    if (avion21.get_CentrageVisible6() != 0) {
                        avion21.set_CentrageVisible6(0);
                        avion21.set_CentrageMax3(avion21.get_CentrageMax3() * ConvertUsGaltoLitres);
                        avion21.set_CentrageBras0(avion21.get_CentrageBras0() * ConvertUsGaltoLitres);
                    }
                }
                editPresetEssence13.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageMax3()));
                editPresetEssence23.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageBras0()));
                Enregistrer_Avion(21);
            }
        });

        // Page 4 fuel unit, with flag ResInt1. It converts CentrageMax4 and CentrageBras1.
        ToggleButton toggleUniteEssence4 = (ToggleButton) findViewById(R.id.button_Choix_Unite24);
        toggleUniteEssence4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editPresetEssence14 = (EditText) findViewById(R.id.editPresetEssence14);
                EditText editPresetEssence24 = (EditText) findViewById(R.id.editPresetEssence24);

                if ((toggleUniteEssence4.isChecked()) && (avion21.get_ResInt1() == 0)) {
                    avion21.set_ResInt1(1);
                    avion21.set_CentrageMax4(avion21.get_CentrageMax4() * ConvertLitrestoUsGal);
                    avion21.set_CentrageBras1(avion21.get_CentrageBras1() * ConvertLitrestoUsGal);
                } else {
                    if (avion21.get_ResInt1() != 0) {
                        avion21.set_ResInt1(0);
                        avion21.set_CentrageMax4(avion21.get_CentrageMax4() * ConvertUsGaltoLitres);
                        avion21.set_CentrageBras1(avion21.get_CentrageBras1() * ConvertUsGaltoLitres);
                    }
                }
                // The fields are written before the save so that Enregistrer_Avion stores the
                // converted amounts.
                editPresetEssence14.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageMax4()));
                editPresetEssence24.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageBras1()));
                Enregistrer_Avion(21);
            }
        });


        // There is one save for the whole screen. It stores the fields of all four pages together.
        Button button_Enregistrer = (Button) findViewById(R.id.button_enregistrer);
        button_Enregistrer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(21);
            }
        });



        Button buttonRetour = (Button) findViewById(R.id.button_Retour);
        // Closes the screen without calling Enregistrer_Avion. Field edits and checkbox changes
        // made since the last save are not passed to update_Avion.
        buttonRetour.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // Focus goes to Retour so that no EditText holds focus when the screen opens. requestFocus
        // in touch mode succeeds only for a view that is focusable in touch mode, which is why
        // that line comes first.
        buttonRetour.setFocusable(true);
        buttonRetour.setFocusableInTouchMode(true);
        buttonRetour.requestFocus();
    }


    /**
     * Reloads record 21 and fills every widget from it, page by page. The formats decide what the
     * next save reads back. %4.0f and %3.0f show whole numbers and %3.1f shows one decimal, so a
     * stored 176.37 appears as "176" and is stored as 176 on the next save.
     */
    public void Affiche_preset() {

        DatabasePoidsEtCentrage dbAvion = new DatabasePoidsEtCentrage(this);
        // The object is replaced, not updated, so a value set on the old avion21 survives only if
        // update_Avion stored it. Both callers here run this either on first display or right
        // after update_Avion.
        avion21=dbAvion.get_avion(21);


        CheckBox cbPr1 = (CheckBox) findViewById(R.id.checkBoxPreset11);
        // A box is checked only for a stored value of exactly 1. A value of 0, or any other value,
        // leaves it unchecked.
        if (avion21.get_CentrageVisible0() == 1) {
            cbPr1.setChecked(true);
        } else {
            cbPr1.setChecked(false);
        }

        EditText editPresetDuree11 = (EditText) findViewById(R.id.editPresetDuree11);
        // All numbers use Locale.US so the decimal separator is a dot. The input cleaner in
        // Enregistrer_Avion reads a comma as a dot.
        editPresetDuree11.setText(String.format(Locale.US,"%4.0f", avion21.get_ConsoParHeure()));

        ToggleButton toggleUnitePoids1 = (ToggleButton) findViewById(R.id.button_Choix_Unite11);
        // The toggle must match Unite_Essence, because the page 1 handler uses both to choose the
        // direction of conversion. Only the label for the current state is set here; the other
        // label keeps whatever it already had.
        if (avion21.get_Unite_Essence() == 1) {
            toggleUnitePoids1.setTextOn("LB");
            toggleUnitePoids1.setChecked(true);
        } else {
            toggleUnitePoids1.setTextOff("KG");
            toggleUnitePoids1.setChecked(false);
        }

        EditText editPresetPilotes11 = (EditText) findViewById(R.id.editPresetPilotes11);
        EditText editPresetPassagers11 = (EditText) findViewById(R.id.editPresetPassagers11);
        EditText editPresetPassagers21 = (EditText) findViewById(R.id.editPresetPassagers21);
        EditText editPresetBagages11 = (EditText) findViewById(R.id.editPresetBagages11);
        EditText editPresetBagages21 = (EditText) findViewById(R.id.editPresetBagages21);

        // Page 1 weights appear in the unit the flag names, rounded to whole numbers.
        editPresetPilotes11.setText(String.format(Locale.US,"%3.0f", avion21.get_AirePoids0()));
        editPresetPassagers11.setText(String.format(Locale.US,"%3.0f", avion21.get_AirePoids2()));
        editPresetPassagers21.setText(String.format(Locale.US,"%3.0f", avion21.get_AirePoids4()));
        editPresetBagages11.setText(String.format(Locale.US,"%3.0f", avion21.get_CentragePoids0()));
        editPresetBagages21.setText(String.format(Locale.US,"%3.0f", avion21.get_CentragePoids4()));

        ToggleButton toggleUniteEssence1 = (ToggleButton) findViewById(R.id.button_Choix_Unite21);
        if (avion21.get_CentrageVisible4() == 1) {
            toggleUniteEssence1.setTextOn("GAL");
            toggleUniteEssence1.setChecked(true);
        } else {
            toggleUniteEssence1.setTextOff("LIT");
            toggleUniteEssence1.setChecked(false);
        }

        EditText editPresetEssence11 = (EditText) findViewById(R.id.editPresetEssence11);
        EditText editPresetEssence21 = (EditText) findViewById(R.id.editPresetEssence21);

        // Fuel values are shown with one decimal, in litres or gallons as CentrageVisible4 says.
        editPresetEssence11.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageMax1()));
        editPresetEssence21.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageMax5()));

        EditText editPresetHuileMoteur11 = (EditText) findViewById(R.id.editPresetHuileMoteur11);
        // The oil value is stored ten times larger and divided by 10 for display, and
        // Enregistrer_Avion multiplies by 10 again. A stored 45 shows as "4.5", and saving "4.5"
        // stores 45.
        editPresetHuileMoteur11.setText(String.format(Locale.US,"%3.1f", (avion21.get_CentrageBras2()) / 10));


        CheckBox cbPr2 = (CheckBox) findViewById(R.id.checkBoxPreset12);
        if (avion21.get_CentrageVisible1() == 1) {
            cbPr2.setChecked(true);
        } else {
            cbPr2.setChecked(false);
        }

        EditText editPresetDuree12 = (EditText) findViewById(R.id.editPresetDuree12);
        // The page 2 counterpart of the page 1 first field shows Poidsavide. Pages 3 and 4 use
        // Brasavide and PoidsMax in the same place.
        editPresetDuree12.setText(String.format(Locale.US,"%4.0f", avion21.get_Poidsavide()));

        ToggleButton toggleUnitePoids2 = (ToggleButton) findViewById(R.id.button_Choix_Unite12);
        if (avion21.get_Unite_Poids() == 1) {
            toggleUnitePoids2.setTextOn("LB");
            toggleUnitePoids2.setChecked(true);
        } else {
            toggleUnitePoids2.setTextOff("KG");
            toggleUnitePoids2.setChecked(false);
        }

        EditText editPresetPilotes12 = (EditText) findViewById(R.id.editPresetPilotes12);
        EditText editPresetPassagers12 = (EditText) findViewById(R.id.editPresetPassagers12);
        EditText editPresetPassagers22 = (EditText) findViewById(R.id.editPresetPassagers22);
        EditText editPresetBagages12 = (EditText) findViewById(R.id.editPresetBagages12);
        EditText editPresetBagages22 = (EditText) findViewById(R.id.editPresetBagages22);

        editPresetPilotes12.setText(String.format(Locale.US,"%3.0f", avion21.get_AireBras0()));
        editPresetPassagers12.setText(String.format(Locale.US,"%3.0f", avion21.get_AireBras2()));
        editPresetPassagers22.setText(String.format(Locale.US,"%3.0f", avion21.get_AireBras4()));
        editPresetBagages12.setText(String.format(Locale.US,"%3.0f", avion21.get_CentragePoids1()));
        editPresetBagages22.setText(String.format(Locale.US,"%3.0f", avion21.get_CentragePoids5()));

        ToggleButton toggleUniteEssence2 = (ToggleButton) findViewById(R.id.button_Choix_Unite22);
        if (avion21.get_CentrageVisible5() == 1) {
            toggleUniteEssence2.setTextOn("GAL");
            toggleUniteEssence2.setChecked(true);
        } else {
            toggleUniteEssence2.setTextOff("LIT");
            toggleUniteEssence2.setChecked(false);
        }

        EditText editPresetEssence12 = (EditText) findViewById(R.id.editPresetEssence12);
        EditText editPresetEssence22 = (EditText) findViewById(R.id.editPresetEssence22);

        editPresetEssence12.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageMax2()));
        editPresetEssence22.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageMax6()));

        EditText editPresetHuileMoteur12 = (EditText) findViewById(R.id.editPresetHuileMoteur12);
        // Same tenfold storage as page 1, using CentrageBras3. Pages 3 and 4 use CentrageBras4 and
        // CentrageBras5.
        editPresetHuileMoteur12.setText(String.format(Locale.US,"%3.1f", (avion21.get_CentrageBras3()) / 10));


// ------------------------   Page 3 -----------------------------
        CheckBox cbPr3 = (CheckBox) findViewById(R.id.checkBoxPreset13);
        if (avion21.get_CentrageVisible2() == 1) {
            cbPr3.setChecked(true);
        } else {
            cbPr3.setChecked(false);
        }

        EditText editPresetDuree13 = (EditText) findViewById(R.id.editPresetDuree13);
        editPresetDuree13.setText(String.format(Locale.US,"%4.0f", avion21.get_Brasavide()));

        ToggleButton toggleUnitePoids3 = (ToggleButton) findViewById(R.id.button_Choix_Unite13);
        // Page 3 shows pounds only when Unite_Distance is exactly 1. The page 3 handler treats any
        // nonzero value as pounds.
        if (avion21.get_Unite_Distance() == 1) {
            toggleUnitePoids3.setTextOn("LB");
            toggleUnitePoids3.setChecked(true);
        } else {
            toggleUnitePoids3.setTextOff("KG");
            toggleUnitePoids3.setChecked(false);
        }

        EditText editPresetPilotes13 = (EditText) findViewById(R.id.editPresetPilotes13);
        EditText editPresetPassagers13 = (EditText) findViewById(R.id.editPresetPassagers13);
        EditText editPresetPassagers23 = (EditText) findViewById(R.id.editPresetPassagers23);
        EditText editPresetBagages13 = (EditText) findViewById(R.id.editPresetBagages13);
        EditText editPresetBagages23 = (EditText) findViewById(R.id.editPresetBagages23);

        editPresetPilotes13.setText(String.format(Locale.US,"%3.0f", avion21.get_AirePoids1()));
        editPresetPassagers13.setText(String.format(Locale.US,"%3.0f", avion21.get_AirePoids3()));
        editPresetPassagers23.setText(String.format(Locale.US,"%3.0f", avion21.get_AirePoids5()));
        editPresetBagages13.setText(String.format(Locale.US,"%3.0f", avion21.get_CentragePoids2()));
        editPresetBagages23.setText(String.format(Locale.US,"%3.0f", avion21.get_CentragePoids6()));

        ToggleButton toggleUniteEssence3 = (ToggleButton) findViewById(R.id.button_Choix_Unite23);
        if (avion21.get_CentrageVisible6() == 1) {
            toggleUniteEssence3.setTextOn("GAL");
            toggleUniteEssence3.setChecked(true);
        } else {
            toggleUniteEssence3.setTextOff("LIT");
            toggleUniteEssence3.setChecked(false);
        }

        EditText editPresetEssence13 = (EditText) findViewById(R.id.editPresetEssence13);
        EditText editPresetEssence23 = (EditText) findViewById(R.id.editPresetEssence23);

        editPresetEssence13.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageMax3()));
        editPresetEssence23.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageBras0()));

        EditText editPresetHuileMoteur13 = (EditText) findViewById(R.id.editPresetHuileMoteur13);
        editPresetHuileMoteur13.setText(String.format(Locale.US,"%3.1f", (avion21.get_CentrageBras4()) / 10));

//------------------------------   Page 4 --------------------------------
        CheckBox cbPr4 = (CheckBox) findViewById(R.id.checkBoxPreset14);
        if (avion21.get_CentrageVisible3() == 1) {
            cbPr4.setChecked(true);
        } else {
            cbPr4.setChecked(false);
        }

        EditText editPresetDuree14 = (EditText) findViewById(R.id.editPresetDuree14);
        editPresetDuree14.setText(String.format(Locale.US,"%4.0f", avion21.get_PoidsMax()));

        ToggleButton toggleUnitePoids4 = (ToggleButton) findViewById(R.id.button_Choix_Unite14);
        if (avion21.get_TypeCarburant() == 1) {
            toggleUnitePoids4.setTextOn("LB");
            toggleUnitePoids4.setChecked(true);
        } else {
            toggleUnitePoids4.setTextOff("KG");
            toggleUnitePoids4.setChecked(false);
        }

        EditText editPresetPilotes14 = (EditText) findViewById(R.id.editPresetPilotes14);
        EditText editPresetPassagers14 = (EditText) findViewById(R.id.editPresetPassagers14);
        EditText editPresetPassagers24 = (EditText) findViewById(R.id.editPresetPassagers24);
        EditText editPresetBagages14 = (EditText) findViewById(R.id.editPresetBagages14);
        EditText editPresetBagages24 = (EditText) findViewById(R.id.editPresetBagages24);

        editPresetPilotes14.setText(String.format(Locale.US,"%3.0f", avion21.get_AireBras1()));
        editPresetPassagers14.setText(String.format(Locale.US,"%3.0f", avion21.get_AireBras3()));
        editPresetPassagers24.setText(String.format(Locale.US,"%3.0f", avion21.get_AireBras5()));
        editPresetBagages14.setText(String.format(Locale.US,"%3.0f", avion21.get_CentragePoids3()));
        // The fifth page 4 weight is kept in CentrageMax0. It is converted together with the
        // others by the page 4 toggle.
        editPresetBagages24.setText(String.format(Locale.US,"%3.0f", avion21.get_CentrageMax0()));

        ToggleButton toggleUniteEssence4 = (ToggleButton) findViewById(R.id.button_Choix_Unite24);
        if (avion21.get_ResInt1() == 1) {
            toggleUniteEssence4.setTextOn("GAL");
            toggleUniteEssence4.setChecked(true);
        } else {
            toggleUniteEssence4.setTextOff("LIT");
            toggleUniteEssence4.setChecked(false);
        }

        EditText editPresetEssence14 = (EditText) findViewById(R.id.editPresetEssence14);
        EditText editPresetEssence24 = (EditText) findViewById(R.id.editPresetEssence24);

        editPresetEssence14.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageMax4()));
        editPresetEssence24.setText(String.format(Locale.US,"%3.1f", avion21.get_CentrageBras1()));

        EditText editPresetHuileMoteur14 = (EditText) findViewById(R.id.editPresetHuileMoteur14);
        // This is the last widget filled. When this method runs at the end of a save, the display
        // now matches the record passed to update_Avion.
        editPresetHuileMoteur14.setText(String.format(Locale.US,"%3.1f", (avion21.get_CentrageBras5()) / 10));

    }

    /**
     * Reads all 36 fields of the four pages into avion21, passes it to update_Avion and then
     * redisplays. Every field follows the same steps: clean the text, write the cleaned text back
     * into the widget, then parse the widget text. Unit flags and checkbox values are not read
     * here; they go to update_Avion as they stand in avion21.
     */
    public void Enregistrer_Avion(int avion) {
        DatabasePoidsEtCentrage dbAvion = new DatabasePoidsEtCentrage(this);
        String Tmp;

        // page 1
        EditText editPresetDuree11 = (EditText) findViewById(R.id.editPresetDuree11);
        Tmp = editPresetDuree11.getText().toString();
        // A comma counts as a dot, then only digits and dots are kept, so "12,5" becomes "12.5"
        // and "-3" becomes "3". Negative values cannot be entered.
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        // An empty result becomes "0", so the field shows what is stored. That happens for a blank
        // field and for one holding only letters or a minus sign.
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetDuree11.setText(Tmp);
        } else {
            // Writing the cleaned text back means the number parsed below is the one the user now
            // sees. For example, "12,5 kg" becomes "12.5" in the field and is stored as 12.5.
            editPresetDuree11.setText(Tmp);
        }
        // Text such as "." or "1.2.3", which the cleaner lets through, reads as 0.
        avion21.set_ConsoParHeure(NumberUtils.toDouble(String.valueOf(editPresetDuree11.getText())));


        //page 2
        EditText editPresetDuree12 = (EditText) findViewById(R.id.editPresetDuree12);
        // Pages 2 to 4 repeat these steps for Poidsavide, Brasavide and PoidsMax.
        Tmp = editPresetDuree12.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetDuree12.setText(Tmp);
        } else {
            editPresetDuree12.setText(Tmp);
        }
        avion21.set_Poidsavide(NumberUtils.toDouble(String.valueOf(editPresetDuree12.getText())));

        //Page 3
        EditText editPresetDuree13 = (EditText) findViewById(R.id.editPresetDuree13);
        Tmp = editPresetDuree13.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetDuree13.setText(Tmp);
        } else {
            editPresetDuree13.setText(Tmp);
        }
        avion21.set_Brasavide(NumberUtils.toDouble(String.valueOf(editPresetDuree13.getText())));

        //Page 4
        EditText editPresetDuree14 = (EditText) findViewById(R.id.editPresetDuree14);
        Tmp = editPresetDuree14.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetDuree14.setText(Tmp);
        } else {
            editPresetDuree14.setText(Tmp);
        }
        avion21.set_PoidsMax(NumberUtils.toDouble(String.valueOf(editPresetDuree14.getText())));

        //pilote 1
        EditText editPresetPilotes11 = (EditText) findViewById(R.id.editPresetPilotes11);
        Tmp = editPresetPilotes11.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetPilotes11.setText(Tmp);
        } else {
            editPresetPilotes11.setText(Tmp);
        }
        // No unit conversion happens on save. A weight is stored in whatever unit its page's flag
        // shows, and only the toggle handlers convert.
        avion21.set_AirePoids0(NumberUtils.toDouble(String.valueOf(editPresetPilotes11.getText())));

        EditText editPresetPilotes12 = (EditText) findViewById(R.id.editPresetPilotes12);
        Tmp = editPresetPilotes12.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetPilotes12.setText(Tmp);
        } else {
            editPresetPilotes12.setText(Tmp);
        }
        avion21.set_AireBras0(NumberUtils.toDouble(String.valueOf(editPresetPilotes12.getText())));

        EditText editPresetPilotes13 = (EditText) findViewById(R.id.editPresetPilotes13);
        Tmp = editPresetPilotes13.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetPilotes13.setText(Tmp);
        } else {
            editPresetPilotes13.setText(Tmp);
        }
        avion21.set_AirePoids1(NumberUtils.toDouble(String.valueOf(editPresetPilotes13.getText())));

        EditText editPresetPilotes14 = (EditText) findViewById(R.id.editPresetPilotes14);
        Tmp = editPresetPilotes14.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetPilotes14.setText(Tmp);
        } else {
            editPresetPilotes14.setText(Tmp);
        }
        avion21.set_AireBras1(NumberUtils.toDouble(String.valueOf(editPresetPilotes14.getText())));


        // Passenger fields are stored across the AirePoids and AireBras slots, in the same pairs
        // that the page toggles convert.
        EditText editPresetPassagers11 = (EditText) findViewById(R.id.editPresetPassagers11);
        Tmp = editPresetPassagers11.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetPassagers11.setText(Tmp);
        } else {
            editPresetPassagers11.setText(Tmp);
        }
        avion21.set_AirePoids2(NumberUtils.toDouble(String.valueOf(editPresetPassagers11.getText())));

        EditText editPresetPassagers21 = (EditText) findViewById(R.id.editPresetPassagers21);
        Tmp = editPresetPassagers21.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetPassagers21.setText(Tmp);
        } else {
            editPresetPassagers21.setText(Tmp);
        }
        avion21.set_AirePoids4(NumberUtils.toDouble(String.valueOf(editPresetPassagers21.getText())));

        EditText editPresetPassagers12 = (EditText) findViewById(R.id.editPresetPassagers12);
        Tmp = editPresetPassagers12.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetPassagers12.setText(Tmp);
        } else {
            editPresetPassagers12.setText(Tmp);
        }
        avion21.set_AireBras2(NumberUtils.toDouble(String.valueOf(editPresetPassagers12.getText())));

        EditText editPresetPassagers22 = (EditText) findViewById(R.id.editPresetPassagers22);
        Tmp = editPresetPassagers22.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetPassagers22.setText(Tmp);
        } else {
            editPresetPassagers22.setText(Tmp);
        }
        avion21.set_AireBras4(NumberUtils.toDouble(String.valueOf(editPresetPassagers22.getText())));

        EditText editPresetPassagers13 = (EditText) findViewById(R.id.editPresetPassagers13);
        Tmp = editPresetPassagers13.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetPassagers13.setText(Tmp);
        } else {
            editPresetPassagers13.setText(Tmp);
        }
        avion21.set_AirePoids3(NumberUtils.toDouble(String.valueOf(editPresetPassagers13.getText())));

        EditText editPresetPassagers23 =(EditText)findViewById(R.id.editPresetPassagers23);
        Tmp = editPresetPassagers23.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetPassagers23.setText(Tmp);
        } else {
            editPresetPassagers23.setText(Tmp);
        }
        avion21.set_AirePoids5(NumberUtils.toDouble(String.valueOf(editPresetPassagers23.getText())));

        EditText editPresetPassagers14 = (EditText) findViewById(R.id.editPresetPassagers14);
        Tmp = editPresetPassagers14.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetPassagers14.setText(Tmp);
        } else {
            editPresetPassagers14.setText(Tmp);
        }
        avion21.set_AireBras3(NumberUtils.toDouble(String.valueOf(editPresetPassagers14.getText())));

        EditText editPresetPassagers24 = (EditText) findViewById(R.id.editPresetPassagers24);
        Tmp = editPresetPassagers24.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetPassagers24.setText(Tmp);
        } else {
            editPresetPassagers24.setText(Tmp);
        }
        avion21.set_AireBras5(NumberUtils.toDouble(String.valueOf(editPresetPassagers24.getText())));

        // The first baggage field of each page goes to CentragePoids0 to CentragePoids3. The
        // second goes to CentragePoids4 to CentragePoids6, except on page 4, which uses
        // CentrageMax0.
        EditText editPresetBagages11 = (EditText) findViewById(R.id.editPresetBagages11);
        Tmp = editPresetBagages11.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetBagages11.setText(Tmp);
        } else {
            editPresetBagages11.setText(Tmp);
        }
        avion21.set_CentragePoids0(NumberUtils.toDouble(String.valueOf(editPresetBagages11.getText())));

        EditText editPresetBagages21 = (EditText) findViewById(R.id.editPresetBagages21);
        Tmp = editPresetBagages21.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetBagages21.setText(Tmp);
        } else {
            editPresetBagages21.setText(Tmp);
        }
        avion21.set_CentragePoids4(NumberUtils.toDouble(String.valueOf(editPresetBagages21.getText())));

        EditText editPresetBagages12 = (EditText) findViewById(R.id.editPresetBagages12);
        Tmp = editPresetBagages12.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetBagages12.setText(Tmp);
        } else {
            editPresetBagages12.setText(Tmp);
        }
        avion21.set_CentragePoids1(NumberUtils.toDouble(String.valueOf(editPresetBagages12.getText())));

        EditText editPresetBagages22 = (EditText) findViewById(R.id.editPresetBagages22);
        Tmp = editPresetBagages22.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetBagages22.setText(Tmp);
        } else {
            editPresetBagages22.setText(Tmp);
        }
        avion21.set_CentragePoids5(NumberUtils.toDouble(String.valueOf(editPresetBagages22.getText())));

        EditText editPresetBagages13 = (EditText) findViewById(R.id.editPresetBagages13);
        Tmp = editPresetBagages13.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetBagages13.setText(Tmp);
        } else {
            editPresetBagages13.setText(Tmp);
        }
        avion21.set_CentragePoids2(NumberUtils.toDouble(String.valueOf(editPresetBagages13.getText())));

        EditText editPresetBagages23 =(EditText)findViewById(R.id.editPresetBagages23);
        Tmp = editPresetBagages23.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetBagages23.setText(Tmp);
        } else {
            editPresetBagages23.setText(Tmp);
        }
        avion21.set_CentragePoids6(NumberUtils.toDouble(String.valueOf(editPresetBagages23.getText())));

        EditText editPresetBagages14 = (EditText) findViewById(R.id.editPresetBagages14);
        Tmp = editPresetBagages14.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetBagages14.setText(Tmp);
        } else {
            editPresetBagages14.setText(Tmp);
        }
        avion21.set_CentragePoids3(NumberUtils.toDouble(String.valueOf(editPresetBagages14.getText())));

        EditText editPresetBagages24 = (EditText) findViewById(R.id.editPresetBagages24);
        Tmp = editPresetBagages24.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetBagages24.setText(Tmp);
        } else {
            editPresetBagages24.setText(Tmp);
        }
        avion21.set_CentrageMax0(NumberUtils.toDouble(String.valueOf(editPresetBagages24.getText())));

        // Fuel fields for pages 1 and 2 use CentrageMax1, CentrageMax5, CentrageMax2 and
        // CentrageMax6. Pages 3 and 4 pair CentrageMax3 and CentrageMax4 with CentrageBras0 and
        // CentrageBras1.
        EditText editPresetEssence11 = (EditText) findViewById(R.id.editPresetEssence11);
        Tmp = editPresetEssence11.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetEssence11.setText(Tmp);
        } else {
            editPresetEssence11.setText(Tmp);
        }
        // Like the weights, fuel is parsed at full precision. It is rounded to one decimal only
        // when Affiche_preset redisplays it and the next save reads the shorter text.
        avion21.set_CentrageMax1(NumberUtils.toDouble(String.valueOf(editPresetEssence11.getText())));

        EditText editPresetEssence21 = (EditText) findViewById(R.id.editPresetEssence21);
        Tmp = editPresetEssence21.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetEssence21.setText(Tmp);
        } else {
            editPresetEssence21.setText(Tmp);
        }
        avion21.set_CentrageMax5(NumberUtils.toDouble(String.valueOf(editPresetEssence21.getText())));

        EditText editPresetEssence12 = (EditText) findViewById(R.id.editPresetEssence12);
        Tmp = editPresetEssence12.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetEssence12.setText(Tmp);
        } else {
            editPresetEssence12.setText(Tmp);
        }
        avion21.set_CentrageMax2(NumberUtils.toDouble(String.valueOf(editPresetEssence12.getText())));

        EditText editPresetEssence22 = (EditText) findViewById(R.id.editPresetEssence22);
        Tmp = editPresetEssence22.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetEssence22.setText(Tmp);
        } else {
            editPresetEssence22.setText(Tmp);
        }
        avion21.set_CentrageMax6(NumberUtils.toDouble(String.valueOf(editPresetEssence22.getText())));

        EditText editPresetEssence13 = (EditText) findViewById(R.id.editPresetEssence13);
        Tmp = editPresetEssence13.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetEssence13.setText(Tmp);
        } else {
            editPresetEssence13.setText(Tmp);
        }
        avion21.set_CentrageMax3(NumberUtils.toDouble(String.valueOf(editPresetEssence13.getText())));

        EditText editPresetEssence23 = (EditText) findViewById(R.id.editPresetEssence23);
        Tmp = editPresetEssence23.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetEssence23.setText(Tmp);
        } else {
            editPresetEssence23.setText(Tmp);
        }
        avion21.set_CentrageBras0(NumberUtils.toDouble(String.valueOf(editPresetEssence23.getText())));

        EditText editPresetEssence14 = (EditText) findViewById(R.id.editPresetEssence14);
        Tmp = editPresetEssence14.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetEssence14.setText(Tmp);
        } else {
            editPresetEssence14.setText(Tmp);
        }
        avion21.set_CentrageMax4(NumberUtils.toDouble(String.valueOf(editPresetEssence14.getText())));

        EditText editPresetEssence24 = (EditText) findViewById(R.id.editPresetEssence24);
        Tmp = editPresetEssence24.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetEssence24.setText(Tmp);
        } else {
            editPresetEssence24.setText(Tmp);
        }
        avion21.set_CentrageBras1(NumberUtils.toDouble(String.valueOf(editPresetEssence24.getText())));

        // Oil fields for pages 1 to 4 map to CentrageBras2 to CentrageBras5.
        EditText editPresetHuileMoteur11 = (EditText) findViewById(R.id.editPresetHuileMoteur11);
        Tmp = editPresetHuileMoteur11.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetHuileMoteur11.setText(Tmp);
        } else {
            editPresetHuileMoteur11.setText(Tmp);
        }
        // The field holds a tenth of the stored value, so it is multiplied by 10: "4.5" stores
        // 45.0. This factor has to stay the inverse of the division by 10 in Affiche_preset, or
        // each save would scale the value.
        avion21.set_CentrageBras2(NumberUtils.toDouble(String.valueOf(editPresetHuileMoteur11.getText()))*10);

        EditText editPresetHuileMoteur12 = (EditText) findViewById(R.id.editPresetHuileMoteur12);
        Tmp = editPresetHuileMoteur12.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetHuileMoteur12.setText(Tmp);
        } else {
            editPresetHuileMoteur12.setText(Tmp);
        }
        avion21.set_CentrageBras3(NumberUtils.toDouble(String.valueOf(editPresetHuileMoteur12.getText()))*10);

        EditText editPresetHuileMoteur13 = (EditText) findViewById(R.id.editPresetHuileMoteur13);
        Tmp = editPresetHuileMoteur13.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetHuileMoteur13.setText(Tmp);
        } else {
            editPresetHuileMoteur13.setText(Tmp);
        }
        avion21.set_CentrageBras4(NumberUtils.toDouble(String.valueOf(editPresetHuileMoteur13.getText()))*10);

        EditText editPresetHuileMoteur14 = (EditText) findViewById(R.id.editPresetHuileMoteur14);
        Tmp = editPresetHuileMoteur14.getText().toString();
        Tmp = Tmp.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (Tmp.length() < 1) {
            Tmp = "0";
            editPresetHuileMoteur14.setText(Tmp);
        } else {
            editPresetHuileMoteur14.setText(Tmp);
        }
        avion21.set_CentrageBras5(NumberUtils.toDouble(String.valueOf(editPresetHuileMoteur14.getText()))*10);

        // Nothing reaches the database before this call; the steps above only change the widgets
        // and avion21.
        dbAvion.update_Avion(avion21);

        // Reloads the saved record and reformats every field, so any rounding done by the formats
        // shows at once and is what the next save reads.
        Affiche_preset();
    }

}
