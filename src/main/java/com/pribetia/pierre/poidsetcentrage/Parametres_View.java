/*
 * Lets the user edit and store the weight-and-balance settings of one aircraft among those kept in
 * the database, pick which aircraft is current, and switch its fuel, distance and weight units
 * with every affected value converted. onCreate reads parameter row 1 to learn the current
 * aircraft, loads it into avion, draws it with Affiche_avion, and then attaches a listener to each
 * radio button, toggle, checkbox and button. Most of these listeners go through Enregistrer_Avion,
 * which parses every edit field into avion, writes the selection and the aircraft to the database,
 * and then calls Affiche_avion again. The edit fields and avion are therefore kept in step by a
 * save followed by a redraw. avion and AvionEnCours are the state that all handlers share, and a
 * handler must save before it replaces avion or its units, or the text the user typed is lost.
 */
package com.pribetia.pierre.poidsetcentrage;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.commons.lang3.math.NumberUtils;

import java.util.Locale;

/**
 * The activity keeps one aircraft in memory as its working copy. The text fields are the user's
 * view of that copy, and every save copies field text into it before writing it to the database.
 */
public class Parametres_View extends AppCompatActivity {
    /**
     * Row 1 of the parameters table. Its NoAvion picks the aircraft that is opened at start and
     * again after a child screen returns, and every save rewrites it with the number passed in.
     */
    Parametres parametres_avion ;
    /**
     * Number of the aircraft being edited, from 1 to 20 as far as the radio buttons go. Handlers
     * pass it to Enregistrer_Avion, so it must still hold the old number whenever the old
     * aircraft's fields are saved.
     */
    int AvionEnCours = 1;
    /**
     * Scratch text shared by every field that Enregistrer_Avion parses, one after another. After a
     * save it holds only the last field's cleaned text, so nothing should read it between saves.
     */
    String valeurNumerique;
    /**
     * The fuel factors form a reciprocal pair: 3.785411784 × 0.26417205235815 is very close to 1,
     * so a litre–gallon round trip changes a value only through the one-decimal display rounding
     * described in the fuel handler.
     */
    Double ConvertUsGaltoLitres = 3.785411784;
    Double ConvertLitrestoUsGal = 0.26417205235815;
    /**
     * Kilogram-to-pound factor, the reciprocal of the exact 0.45359237 kg per pound below. For
     * example, 1000 kg becomes 2204.62 lb before it is rounded for display.
     */
    Double ConvertKgtoLb = 2.2046223302272;
    Double ConvertLbtoKg = 0.45359237;
    /**
     * Metre-to-inch factor, the reciprocal of the exact 0.0254 m per inch below, so 1 m gives
     * 39.37 in.
     */
    Double ConvertMttoIn = 39.370078740157;
    Double ConvertIntoMt = 0.0254;
    Double Motor_oil_density = 0.865;
    /**
     * avion is the working copy that every handler reads and changes. avion1 to avion20 only
     * supply the radio button labels and are reloaded from the database at each redraw, so edits
     * never go into them.
     */
    public Avions avion1, avion2, avion3, avion4, avion5, avion6, avion7, avion8, avion9, avion10, avion11, avion12, avion13, avion14, avion15, avion16, avion17, avion18, avion19, avion20, avion21, avion22, avion23, avion24, avion25, avion;
    Boolean Init = true;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, which would otherwise find no
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parametres);
        // db is final so that the anonymous radio handlers can capture it and load the newly
        // chosen aircraft with it.
        final DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);

        // Parameter row 1 carries the number of the aircraft chosen last, written by every
        // Enregistrer_Avion call.
        parametres_avion = db.get_Parametres(1);
        AvionEnCours = parametres_avion.get_NoAvion();
        // avion is loaded on its own, separate from the numbered objects, so edits to it do not
        // show up in avion1 to avion25 until they are saved and reloaded.
        avion = db.get_avion(AvionEnCours);
        // Affiche_avion, called just below, reloads rows 1 to 20 itself before it draws the
        // labels.
        avion1 = db.get_avion(1);
        avion2 = db.get_avion(2);
        avion3 = db.get_avion(3);
        avion4 = db.get_avion(4);
        avion5 = db.get_avion(5);
        avion6 = db.get_avion(6);
        avion7 = db.get_avion(7);
        avion8 = db.get_avion(8);
        avion9 = db.get_avion(9);
        avion10 = db.get_avion(10);
        avion11 = db.get_avion(11);
        avion12 = db.get_avion(12);
        avion13 = db.get_avion(13);
        avion14 = db.get_avion(14);
        avion15 = db.get_avion(15);
        avion16 = db.get_avion(16);
        avion17 = db.get_avion(17);
        avion18 = db.get_avion(18);
        avion19 = db.get_avion(19);
        avion20 = db.get_avion(20);
        avion21 = db.get_avion(21);
        avion22 = db.get_avion(22);
        avion23 = db.get_avion(23);
        avion24 = db.get_avion(24);
        avion25 = db.get_avion(25);

        // The screen is drawn before any listener is attached, so the setText and setChecked calls
        // of this first draw cannot start a handler.
        Affiche_avion();

        // Each radio block labels its button with that row's type. Only the button whose number
        // equals AvionEnCours is checked, relabelled from avion and given focus; with AvionEnCours
        // at 3, only the third block's if body runs.
        RadioButton Radio_Avion1 = (RadioButton) findViewById(R.id.radioButtonAvion1);
        Radio_Avion1.setText(avion1.get_Type());
        if (AvionEnCours == 1) {
            Radio_Avion1.setChecked(true);
            Radio_Avion1.setText(avion.get_Type());
            // This focus request does not last: Retour requests focus at the end of onCreate and
            // takes it.
            Radio_Avion1.requestFocus();
        }

        RadioButton Radio_Avion2 = (RadioButton) findViewById(R.id.radioButtonAvion2);
        Radio_Avion2.setText(avion2.get_Type());
        if (AvionEnCours == 2) {
            Radio_Avion2.setChecked(true);
            Radio_Avion2.setText(avion.get_Type());
            Radio_Avion2.requestFocus();
        }

        RadioButton Radio_Avion3 = (RadioButton) findViewById(R.id.radioButtonAvion3);
        Radio_Avion3.setText(avion3.get_Type());
        if (AvionEnCours == 3) {
            Radio_Avion3.setChecked(true);
            Radio_Avion3.setText(avion.get_Type());
            Radio_Avion3.requestFocus();
        }

        RadioButton Radio_Avion4 = (RadioButton) findViewById(R.id.radioButtonAvion4);
        Radio_Avion4.setText(avion4.get_Type());
        if (AvionEnCours == 4) {
            Radio_Avion4.setChecked(true);
            Radio_Avion4.setText(avion.get_Type());
            Radio_Avion4.requestFocus();
        }

        RadioButton Radio_Avion5 = (RadioButton) findViewById(R.id.radioButtonAvion5);
        Radio_Avion5.setText(avion5.get_Type());
        if (AvionEnCours == 5) {
            Radio_Avion5.setChecked(true);
            Radio_Avion5.setText(avion.get_Type());
            Radio_Avion5.requestFocus();
        }

        RadioButton Radio_Avion6 = (RadioButton) findViewById(R.id.radioButtonAvion6);
        Radio_Avion6.setText(avion6.get_Type());
        if (AvionEnCours == 6) {
            Radio_Avion6.setChecked(true);
            Radio_Avion6.setText(avion.get_Type());
            Radio_Avion6.requestFocus();
        }

        RadioButton Radio_Avion7 = (RadioButton) findViewById(R.id.radioButtonAvion7);
        Radio_Avion7.setText(avion7.get_Type());
        if (AvionEnCours == 7) {
            Radio_Avion7.setChecked(true);
            Radio_Avion7.setText(avion.get_Type());
            Radio_Avion7.requestFocus();
        }

        RadioButton Radio_Avion8 = (RadioButton) findViewById(R.id.radioButtonAvion8);
        Radio_Avion8.setText(avion8.get_Type());
        if (AvionEnCours == 8) {
            Radio_Avion8.setChecked(true);
            Radio_Avion8.setText(avion.get_Type());
            Radio_Avion8.requestFocus();
        }

        RadioButton Radio_Avion9 = (RadioButton) findViewById(R.id.radioButtonAvion9);
        Radio_Avion9.setText(avion9.get_Type());
        if (AvionEnCours == 9) {
            Radio_Avion9.setChecked(true);
            Radio_Avion9.setText(avion.get_Type());
            Radio_Avion9.requestFocus();
        }

        RadioButton Radio_Avion10 = (RadioButton) findViewById(R.id.radioButtonAvion10);
        Radio_Avion10.setText(avion10.get_Type());
        if (AvionEnCours == 10) {
            Radio_Avion10.setChecked(true);
            Radio_Avion10.setText(avion.get_Type());
            Radio_Avion10.requestFocus();
        }

        RadioButton Radio_Avion11 = (RadioButton) findViewById(R.id.radioButtonAvion11);
        Radio_Avion11.setText(avion11.get_Type());
        if (AvionEnCours == 11) {
            Radio_Avion11.setChecked(true);
            Radio_Avion11.setText(avion.get_Type());
            Radio_Avion11.requestFocus();
        }

        RadioButton Radio_Avion12 = (RadioButton) findViewById(R.id.radioButtonAvion12);
        Radio_Avion12.setText(avion12.get_Type());
        if (AvionEnCours == 12) {
            Radio_Avion12.setChecked(true);
            Radio_Avion12.setText(avion.get_Type());
            Radio_Avion12.requestFocus();
        }

        RadioButton Radio_Avion13 = (RadioButton) findViewById(R.id.radioButtonAvion13);
        Radio_Avion13.setText(avion13.get_Type());
        if (AvionEnCours == 13) {
            Radio_Avion13.setChecked(true);
            Radio_Avion13.setText(avion.get_Type());
            Radio_Avion13.requestFocus();
        }

        RadioButton Radio_Avion14 = (RadioButton) findViewById(R.id.radioButtonAvion14);
        Radio_Avion14.setText(avion14.get_Type());
        if (AvionEnCours == 14) {
            Radio_Avion14.setChecked(true);
            Radio_Avion14.setText(avion.get_Type());
            Radio_Avion14.requestFocus();
        }

        RadioButton Radio_Avion15 = (RadioButton) findViewById(R.id.radioButtonAvion15);
        Radio_Avion15.setText(avion15.get_Type());
        if (AvionEnCours == 15) {
            Radio_Avion15.setChecked(true);
            Radio_Avion15.setText(avion.get_Type());
            Radio_Avion15.requestFocus();
        }

        RadioButton Radio_Avion16 = (RadioButton) findViewById(R.id.radioButtonAvion16);
        Radio_Avion16.setText(avion16.get_Type());
        if (AvionEnCours == 16) {
            Radio_Avion16.setChecked(true);
            Radio_Avion16.setText(avion.get_Type());
            Radio_Avion16.requestFocus();
        }

        RadioButton Radio_Avion17 = (RadioButton) findViewById(R.id.radioButtonAvion17);
        Radio_Avion17.setText(avion17.get_Type());
        if (AvionEnCours == 17) {
            Radio_Avion17.setChecked(true);
            Radio_Avion17.setText(avion.get_Type());
            Radio_Avion17.requestFocus();
        }

        RadioButton Radio_Avion18 = (RadioButton) findViewById(R.id.radioButtonAvion18);
        Radio_Avion18.setText(avion18.get_Type());
        if (AvionEnCours == 18) {
            Radio_Avion18.setChecked(true);
            Radio_Avion18.setText(avion.get_Type());
            Radio_Avion18.requestFocus();
        }

        RadioButton Radio_Avion19 = (RadioButton) findViewById(R.id.radioButtonAvion19);
        Radio_Avion19.setText(avion19.get_Type());
        if (AvionEnCours == 19) {
            Radio_Avion19.setChecked(true);
            Radio_Avion19.setText(avion.get_Type());
            Radio_Avion19.requestFocus();
        }

        RadioButton Radio_Avion20 = (RadioButton) findViewById(R.id.radioButtonAvion20);
        Radio_Avion20.setText(avion20.get_Type());
        if (AvionEnCours == 20) {
            Radio_Avion20.setChecked(true);
            Radio_Avion20.setText(avion.get_Type());
            Radio_Avion20.requestFocus();
        }

        // Each radio handler does four steps in order: save the aircraft being left, switch the
        // number, load and draw the chosen aircraft, then save again.
        Radio_Avion1 = (RadioButton) findViewById(R.id.radioButtonAvion1);
        Radio_Avion1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This save copies the typed fields into the aircraft being left and writes it
                // under the old number before avion is replaced. Without it, edits made since the
                // last save would be lost; its redraw also marks the old button checked again for
                // a moment.
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 1;
                // db.get_avion returns the stored row, so the newly chosen aircraft starts from
                // its last saved values.
                avion = db.get_avion(AvionEnCours);
                // The new aircraft must be drawn before the next save, because that save reads the
                // fields. If this redraw were skipped, the old aircraft's field text would be
                // written into the new aircraft's row.
                Affiche_avion();
                // The second save stores the new number in parameter row 1, so the choice is kept
                // after a restart and is seen by the child screens. It rewrites the new aircraft
                // from the fields just drawn, so its values do not change.
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion2 = (RadioButton) findViewById(R.id.radioButtonAvion2);
        // Buttons 2 to 20 repeat the same four steps, each with its own number as the new
        // AvionEnCours.
        Radio_Avion2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 2;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion3 = (RadioButton) findViewById(R.id.radioButtonAvion3);
        Radio_Avion3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 3;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion4 = (RadioButton) findViewById(R.id.radioButtonAvion4);
        Radio_Avion4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 4;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion5 = (RadioButton) findViewById(R.id.radioButtonAvion5);
        Radio_Avion5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 5;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion6 = (RadioButton) findViewById(R.id.radioButtonAvion6);
        Radio_Avion6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 6;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion7 = (RadioButton) findViewById(R.id.radioButtonAvion7);
        Radio_Avion7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 7;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion8 = (RadioButton) findViewById(R.id.radioButtonAvion8);
        Radio_Avion8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 8;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion9 = (RadioButton) findViewById(R.id.radioButtonAvion9);
        Radio_Avion9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 9;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion10 = (RadioButton) findViewById(R.id.radioButtonAvion10);
        Radio_Avion10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 10;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion11 = (RadioButton) findViewById(R.id.radioButtonAvion11);
        Radio_Avion11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 11;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion12 = (RadioButton) findViewById(R.id.radioButtonAvion12);
        Radio_Avion12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 12;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion13 = (RadioButton) findViewById(R.id.radioButtonAvion13);
        Radio_Avion13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 13;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion14 = (RadioButton) findViewById(R.id.radioButtonAvion14);
        Radio_Avion14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 14;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion15 = (RadioButton) findViewById(R.id.radioButtonAvion15);
        Radio_Avion15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 15;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion16 = (RadioButton) findViewById(R.id.radioButtonAvion16);
        Radio_Avion16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 16;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion17 = (RadioButton) findViewById(R.id.radioButtonAvion17);
        Radio_Avion17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 17;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion18 = (RadioButton) findViewById(R.id.radioButtonAvion18);
        Radio_Avion18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 18;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion19 = (RadioButton) findViewById(R.id.radioButtonAvion19);
        Radio_Avion19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 19;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our button from layout
        Radio_Avion20 = (RadioButton) findViewById(R.id.radioButtonAvion20);
        Radio_Avion20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                AvionEnCours = 20;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our toggle button from layout
        final ToggleButton toggleButtonUniteEssence = (ToggleButton) findViewById(R.id.toggleButtonUniteEssence);
        toggleButtonUniteEssence.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The toggle state is read before the save, because the save's redraw sets the
                // toggle back to the stored unit. After that call, isChecked would report the old
                // unit and not the user's click.
                boolean on = toggleButtonUniteEssence.isChecked();
                // Typed values are saved first, so the conversion starts from them.
                Enregistrer_Avion(AvionEnCours);
                TextView AffUnite = (TextView) findViewById(R.id.affUnite);
                EditText editConso = (EditText) findViewById(R.id.editConso);
                EditText editMaxEssence1 = (EditText) findViewById(R.id.editMaxEssence1);
                EditText editMaxEssence2 = (EditText) findViewById(R.id.editMaxEssence2);

                // Turning the toggle on from litres converts to gallons. Any other click converts
                // to litres only when the stored unit is not already litres, so a value is never
                // converted twice in the same direction by this handler.
                if (on && (avion.get_Unite_Essence() == 0)) {
                    avion.set_Unite_Essence(1);
                    AffUnite.setText("Gal/h");
                    // Only the hourly consumption and the two fuel capacities are converted. For
                    // example, 40 L/h × 0.26417205235815 = 10.567 gal/h, which is shown as "10.6".
                    avion.set_ConsoParHeure(avion.get_ConsoParHeure() * ConvertLitrestoUsGal);
                    avion.set_CentrageMax5(avion.get_CentrageMax5() * ConvertLitrestoUsGal);
                    avion.set_CentrageMax6(avion.get_CentrageMax6() * ConvertLitrestoUsGal);
                } else {
                    if (avion.get_Unite_Essence() != 0) {
                        avion.set_Unite_Essence(0);
                        AffUnite.setText("L/h");
                        avion.set_ConsoParHeure(avion.get_ConsoParHeure() * ConvertUsGaltoLitres);
                        avion.set_CentrageMax5(avion.get_CentrageMax5() * ConvertUsGaltoLitres);
                        avion.set_CentrageMax6(avion.get_CentrageMax6() * ConvertUsGaltoLitres);
                    }
                }

                // The converted values are shown with one decimal, and the save that follows
                // re-parses these strings. For example, 100 L becomes 26.4 gal, and converting back
                // gives 99.9 L, where further round trips stay.
                editConso.setText(String.format(Locale.US, "%2.1f", avion.get_ConsoParHeure()));
                editMaxEssence1.setText(String.format(Locale.US, "%4.1f", avion.get_CentrageMax5()));
                editMaxEssence2.setText(String.format(Locale.US, "%4.1f", avion.get_CentrageMax6()));
                // The last save parses the rounded strings just shown into avion, writes them, and
                // redraws. The redraw also sets the unit label from the stored unit, so the label
                // shown at the end is the one Affiche_avion writes.
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our toggle button from layout
        final ToggleButton toggleButtonUniteCG = (ToggleButton) findViewById(R.id.toggleButtonUniteCG);
        toggleButtonUniteCG.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // As for fuel, the state is read before the save that resets the toggle.
                boolean on = toggleButtonUniteCG.isChecked();
                // Typed values are saved first, so the conversion starts from them.
                Enregistrer_Avion(AvionEnCours);
                // The fields are looked up inside the handler so that each click works on the
                // views as they are now.
                EditText editArmPt1 = (EditText) findViewById(R.id.editArmPt1);
                EditText editArmPt2 = (EditText) findViewById(R.id.editArmPt2);
                EditText editArmPt3 = (EditText) findViewById(R.id.editArmPt3);
                EditText editArmPt4 = (EditText) findViewById(R.id.editArmPt4);
                EditText editArmPt5 = (EditText) findViewById(R.id.editArmPt5);
                EditText editArmPt6 = (EditText) findViewById(R.id.editArmPt6);
                EditText editBrasPoidsVide = (EditText) findViewById(R.id.editBrasPoidsVide);
                EditText editBrasPilotes = (EditText) findViewById(R.id.editBrasPilotes);
                EditText editBrasPassagers1 = (EditText) findViewById(R.id.editBrasPassagers1);
                EditText editBrasPassagers2 = (EditText) findViewById(R.id.editBrasPassagers2);
                EditText editBrasBagages1 = (EditText) findViewById(R.id.editBrasBagages1);
                EditText editBrasBagages2 = (EditText) findViewById(R.id.editBrasBagages2);
                EditText editBrasEssence1 = (EditText) findViewById(R.id.editBrasEssence1);
                EditText editBrasEssence2 = (EditText) findViewById(R.id.editBrasEssence2);
                EditText editBrasHuileMoteur = (EditText) findViewById(R.id.editBrasHuileMoteur);

                // Every arm value is converted by 39.370078740157 when switching from metres to
                // inches: the envelope arms (AireBras0 to 5), the empty-weight arm, and the seat,
                // baggage and fuel arms (CentrageBras0 to 6), and the engine oil arm (ResDouble1).
                // For example, 2.150 m becomes 84.65 in.
                if (on && (avion.get_Unite_Distance() == 0)) {
                    avion.set_Unite_Distance(1);
                    avion.set_AireBras0(avion.get_AireBras0() * ConvertMttoIn);
                    avion.set_AireBras1(avion.get_AireBras1() * ConvertMttoIn);
                    avion.set_AireBras2(avion.get_AireBras2() * ConvertMttoIn);
                    avion.set_AireBras3(avion.get_AireBras3() * ConvertMttoIn);
                    avion.set_AireBras4(avion.get_AireBras4() * ConvertMttoIn);
                    avion.set_AireBras5(avion.get_AireBras5() * ConvertMttoIn);

                    // Inch arms are shown with two decimals, and the last save re-parses them, so
                    // the stored value is rounded to 0.01 in: 2.15 m × 39.370078740157 = 84.6457,
                    // which is stored as 84.65.
                    editArmPt1.setText(String.format(Locale.US, "%2.2f", avion.get_AireBras0()));
                    editArmPt2.setText(String.format(Locale.US, "%2.2f", avion.get_AireBras1()));
                    editArmPt3.setText(String.format(Locale.US, "%2.2f", avion.get_AireBras2()));
                    editArmPt4.setText(String.format(Locale.US, "%2.2f", avion.get_AireBras3()));
                    editArmPt5.setText(String.format(Locale.US, "%2.2f", avion.get_AireBras4()));
                    editArmPt6.setText(String.format(Locale.US, "%2.2f", avion.get_AireBras5()));

                    // The empty-weight arm, the seat, baggage and fuel arms, and the engine oil
                    // arm are converted the same way as the envelope arms. Each one is formatted
                    // right after, so every arm field shows the new unit before the last save
                    // reads it.
                    avion.set_Brasavide(avion.get_Brasavide() * ConvertMttoIn);
                    avion.set_CentrageBras0(avion.get_CentrageBras0() * ConvertMttoIn);
                    avion.set_CentrageBras1(avion.get_CentrageBras1() * ConvertMttoIn);
                    avion.set_CentrageBras2(avion.get_CentrageBras2() * ConvertMttoIn);
                    avion.set_CentrageBras3(avion.get_CentrageBras3() * ConvertMttoIn);
                    avion.set_CentrageBras4(avion.get_CentrageBras4() * ConvertMttoIn);
                    avion.set_CentrageBras5(avion.get_CentrageBras5() * ConvertMttoIn);
                    avion.set_CentrageBras6(avion.get_CentrageBras6() * ConvertMttoIn);
                    editBrasPoidsVide.setText(String.format(Locale.US, "%2.2f", avion.get_Brasavide()));
                    editBrasPilotes.setText(String.format(Locale.US, "%2.2f", avion.get_CentrageBras0()));
                    editBrasPassagers1.setText(String.format(Locale.US, "%2.2f", avion.get_CentrageBras1()));
                    editBrasPassagers2.setText(String.format(Locale.US, "%2.2f", avion.get_CentrageBras2()));
                    editBrasBagages1.setText(String.format(Locale.US, "%2.2f", avion.get_CentrageBras3()));
                    editBrasBagages2.setText(String.format(Locale.US, "%2.2f", avion.get_CentrageBras4()));
                    editBrasEssence1.setText(String.format(Locale.US, "%2.2f", avion.get_CentrageBras5()));
                    editBrasEssence2.setText(String.format(Locale.US, "%2.2f", avion.get_CentrageBras6()));
                    avion.set_ResDouble1(avion.get_ResDouble1() * ConvertMttoIn);
                    editBrasHuileMoteur.setText(String.format(Locale.US, "%2.2f", avion.get_ResDouble1()));
                } else {
                    if (avion.get_Unite_Distance() != 0) {
                        avion.set_Unite_Distance(0);
                        // Back to metres: 84.65 in × 0.0254 = 2.15011 m, which is shown as "2.150"
                        // and stored as 2.15, so a metre value with three decimals returns
                        // unchanged.
                        avion.set_AireBras0(avion.get_AireBras0() * ConvertIntoMt);
                        avion.set_AireBras1(avion.get_AireBras1() * ConvertIntoMt);
                        avion.set_AireBras2(avion.get_AireBras2() * ConvertIntoMt);
                        avion.set_AireBras3(avion.get_AireBras3() * ConvertIntoMt);
                        avion.set_AireBras4(avion.get_AireBras4() * ConvertIntoMt);
                        avion.set_AireBras5(avion.get_AireBras5() * ConvertIntoMt);

                        // Metre arms keep three decimals, that is whole millimetres, which the
                        // last save then stores.
                        editArmPt1.setText(String.format(Locale.US, "%1.3f", avion.get_AireBras0()));
                        editArmPt2.setText(String.format(Locale.US, "%1.3f", avion.get_AireBras1()));
                        editArmPt3.setText(String.format(Locale.US, "%1.3f", avion.get_AireBras2()));
                        editArmPt4.setText(String.format(Locale.US, "%1.3f", avion.get_AireBras3()));
                        editArmPt5.setText(String.format(Locale.US, "%1.3f", avion.get_AireBras4()));
                        editArmPt6.setText(String.format(Locale.US, "%1.3f", avion.get_AireBras5()));

                        avion.set_Brasavide(avion.get_Brasavide() * ConvertIntoMt);
                        avion.set_CentrageBras0(avion.get_CentrageBras0() * ConvertIntoMt);
                        avion.set_CentrageBras1(avion.get_CentrageBras1() * ConvertIntoMt);
                        avion.set_CentrageBras2(avion.get_CentrageBras2() * ConvertIntoMt);
                        avion.set_CentrageBras3(avion.get_CentrageBras3() * ConvertIntoMt);
                        avion.set_CentrageBras4(avion.get_CentrageBras4() * ConvertIntoMt);
                        avion.set_CentrageBras5(avion.get_CentrageBras5() * ConvertIntoMt);
                        avion.set_CentrageBras6(avion.get_CentrageBras6() * ConvertIntoMt);

                        editBrasPoidsVide.setText(String.format(Locale.US, "%1.3f", avion.get_Brasavide()));
                        editBrasPilotes.setText(String.format(Locale.US, "%1.3f", avion.get_CentrageBras0()));
                        editBrasPassagers1.setText(String.format(Locale.US, "%1.3f", avion.get_CentrageBras1()));
                        editBrasPassagers2.setText(String.format(Locale.US, "%1.3f", avion.get_CentrageBras2()));
                        editBrasBagages1.setText(String.format(Locale.US, "%1.3f", avion.get_CentrageBras3()));
                        editBrasBagages2.setText(String.format(Locale.US, "%1.3f", avion.get_CentrageBras4()));
                        editBrasEssence1.setText(String.format(Locale.US, "%1.3f", avion.get_CentrageBras5()));
                        editBrasEssence2.setText(String.format(Locale.US, "%1.3f", avion.get_CentrageBras6()));
                        avion.set_ResDouble1(avion.get_ResDouble1() * ConvertIntoMt);
                        editBrasHuileMoteur.setText(String.format(Locale.US, "%1.3f", avion.get_ResDouble1()));
                    }
                }
                // This save stores the rounded arms and redraws. The redraw shows most arms with
                // Double.toString, so "84.65" is shown again as 84.65, while the empty-weight arm
                // follows the unit format.
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our toggle button from layout
        final ToggleButton toggleButtonUnitePoids = (ToggleButton) findViewById(R.id.toggleButtonUnitePoids);
        toggleButtonUnitePoids.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The state is read before the save for the same reason as in the other unit
                // toggles.
                boolean on = toggleButtonUnitePoids.isChecked();
                // Typed values are saved first, so the conversion starts from them.
                Enregistrer_Avion(AvionEnCours);
                final TextView txtUnitPoidsVide = (TextView) findViewById(R.id.txtUnitPoidsVide);
                final TextView txtUnitPoidsTotal = (TextView) findViewById(R.id.txtUnitPoidsTotal);
                final TextView txtKg = (TextView) findViewById(R.id.txtKg);

                EditText editPoidsVide = (EditText) findViewById(R.id.editPoidsVide);
                EditText editPoidsTotal = (EditText) findViewById(R.id.editPoidsTotal);
                EditText editKgPt1 = (EditText) findViewById(R.id.editKgPt1);
                EditText editKgPt2 = (EditText) findViewById(R.id.editKgPt2);
                EditText editKgPt3 = (EditText) findViewById(R.id.editKgPt3);
                EditText editKgPt4 = (EditText) findViewById(R.id.editKgPt4);
                EditText editKgPt5 = (EditText) findViewById(R.id.editKgPt5);
                EditText editKgPt6 = (EditText) findViewById(R.id.editKgPt6);
                EditText editMaxPilotes = (EditText) findViewById(R.id.editMaxPilotes);
                EditText editMaxPassagers1 = (EditText) findViewById(R.id.editMaxPassagers1);
                EditText editMaxPassagers2 = (EditText) findViewById(R.id.editMaxPassagers2);
                EditText editMaxBagages1 = (EditText) findViewById(R.id.editMaxBagages1);
                EditText editMaxBagages2 = (EditText) findViewById(R.id.editMaxBagages2);

                // Switching to pounds converts the empty weight, the maximum weight, the six
                // envelope weights and the five seat and baggage maximums. The fuel capacities are
                // not weights and keep their volume unit.
                if (on && (avion.get_Unite_Poids() == 0)) {
                    avion.set_Unite_Poids(1);
                    txtUnitPoidsVide.setText("Lb");
                    txtUnitPoidsTotal.setText("Lb");
                    txtKg.setText("Lb");

                    // For example, an empty weight of 650 kg becomes 1433.0 lb here, and then the
                    // rounded display stores 1433.
                    avion.set_Poidsavide(avion.get_Poidsavide() * ConvertKgtoLb);
                    avion.set_PoidsMax(avion.get_PoidsMax() * ConvertKgtoLb);
                    avion.set_AirePoids0(avion.get_AirePoids0() * ConvertKgtoLb);
                    avion.set_AirePoids1(avion.get_AirePoids1() * ConvertKgtoLb);
                    avion.set_AirePoids2(avion.get_AirePoids2() * ConvertKgtoLb);
                    avion.set_AirePoids3(avion.get_AirePoids3() * ConvertKgtoLb);
                    avion.set_AirePoids4(avion.get_AirePoids4() * ConvertKgtoLb);
                    avion.set_AirePoids5(avion.get_AirePoids5() * ConvertKgtoLb);
                    avion.set_CentrageMax0(avion.get_CentrageMax0() * ConvertKgtoLb);
                    avion.set_CentrageMax1(avion.get_CentrageMax1() * ConvertKgtoLb);
                    avion.set_CentrageMax2(avion.get_CentrageMax2() * ConvertKgtoLb);
                    avion.set_CentrageMax3(avion.get_CentrageMax3() * ConvertKgtoLb);
                    avion.set_CentrageMax4(avion.get_CentrageMax4() * ConvertKgtoLb);
                } else {
                    if (avion.get_Unite_Poids() != 0) {
                        avion.set_Unite_Poids(0);
                        txtUnitPoidsVide.setText("Kg");
                        txtUnitPoidsTotal.setText("Kg");
                        txtKg.setText("Kg");

                        // Back to kilograms: 2205 lb × 0.45359237 = 1000.17 kg, which rounds to
                        // 1000, so a whole kilogram value returns unchanged after one round trip.
                        avion.set_Poidsavide(avion.get_Poidsavide() * ConvertLbtoKg);
                        avion.set_PoidsMax(avion.get_PoidsMax() * ConvertLbtoKg);
                        avion.set_AirePoids0(avion.get_AirePoids0() * ConvertLbtoKg);
                        avion.set_AirePoids1(avion.get_AirePoids1() * ConvertLbtoKg);
                        avion.set_AirePoids2(avion.get_AirePoids2() * ConvertLbtoKg);
                        avion.set_AirePoids3(avion.get_AirePoids3() * ConvertLbtoKg);
                        avion.set_AirePoids4(avion.get_AirePoids4() * ConvertLbtoKg);
                        avion.set_AirePoids5(avion.get_AirePoids5() * ConvertLbtoKg);
                        avion.set_CentrageMax0(avion.get_CentrageMax0() * ConvertLbtoKg);
                        avion.set_CentrageMax1(avion.get_CentrageMax1() * ConvertLbtoKg);
                        avion.set_CentrageMax2(avion.get_CentrageMax2() * ConvertLbtoKg);
                        avion.set_CentrageMax3(avion.get_CentrageMax3() * ConvertLbtoKg);
                        avion.set_CentrageMax4(avion.get_CentrageMax4() * ConvertLbtoKg);
                    }
                }

                // Values are rounded to whole units, and the save that follows stores them. For
                // example, 2204.6 lb is stored as 2205.
                editPoidsVide.setText(String.valueOf(Math.round(avion.get_Poidsavide())));
                editPoidsTotal.setText(String.valueOf(Math.round(avion.get_PoidsMax())));
                editKgPt1.setText(String.valueOf(Math.round(avion.get_AirePoids0())));
                editKgPt2.setText(String.valueOf(Math.round(avion.get_AirePoids1())));
                editKgPt3.setText(String.valueOf(Math.round(avion.get_AirePoids2())));
                editKgPt4.setText(String.valueOf(Math.round(avion.get_AirePoids3())));
                editKgPt5.setText(String.valueOf(Math.round(avion.get_AirePoids4())));
                editKgPt6.setText(String.valueOf(Math.round(avion.get_AirePoids5())));
                editMaxPilotes.setText(String.valueOf(Math.round(avion.get_CentrageMax0())));
                editMaxPassagers1.setText(String.valueOf(Math.round(avion.get_CentrageMax1())));
                editMaxPassagers2.setText(String.valueOf(Math.round(avion.get_CentrageMax2())));
                editMaxBagages1.setText(String.valueOf(Math.round(avion.get_CentrageMax3())));
                editMaxBagages2.setText(String.valueOf(Math.round(avion.get_CentrageMax4())));
                editMaxBagages1.setText(String.valueOf(Math.round(avion.get_CentrageMax3())));
                editMaxBagages2.setText(String.valueOf(Math.round(avion.get_CentrageMax4())));
                // The save parses the whole-number strings, so the stored weights lose their
                // fractions. The redraw then formats them again with "%4.0f".
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our toggle button from layout
        final ToggleButton toggleButtonTypeCarburant = (ToggleButton) findViewById(R.id.toggleButtonTypeCarburant);
        toggleButtonTypeCarburant.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike the unit toggles, no save runs before the flag changes and no value is
                // converted. Only the 0 or 1 flag is set, and the save that follows also reads
                // every field.
                boolean on = toggleButtonTypeCarburant.isChecked();
                if (on && (avion.get_TypeCarburant() == 0)) {
                    // The flag is 1 when the toggle is on and 0 when it is off. Affiche_avion
                    // checks the toggle only when the flag is 1.
                    avion.set_TypeCarburant(1);
                } else {
                    // Disable type de carburant
                    if (avion.get_TypeCarburant() != 0) {
                        avion.set_TypeCarburant(0);
                    }
                }
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our checkbox from layout
        final CheckBox cbPa1 = (CheckBox) findViewById(R.id.checkBoxPassagers1);
        cbPa1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The checkbox handlers change avion in memory, then save, which reads the typed
                // fields too before the redraw.
                if (cbPa1.isChecked()) avion.set_CentrageVisible3(1);
                else avion.set_CentrageVisible3(0);
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our checkbox from layout
        final CheckBox cbPa2 = (CheckBox) findViewById(R.id.checkBoxPassagers2);
        // The second passenger row maps to CentrageVisible4, the first to CentrageVisible3, and
        // the two baggage rows to CentrageVisible5 and CentrageVisible6. Affiche_avion reads the
        // same numbers back.
        cbPa2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cbPa2.isChecked()) avion.set_CentrageVisible4(1);
                else avion.set_CentrageVisible4(0);
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our checkbox from layout
        final CheckBox cbBa1 = (CheckBox) findViewById(R.id.checkBoxBagages1);
        cbBa1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cbBa1.isChecked()) avion.set_CentrageVisible5(1);
                else avion.set_CentrageVisible5(0);
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our checkbox from layout
        final CheckBox cbBa2 = (CheckBox) findViewById(R.id.checkBoxBagages2);
        cbBa2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cbBa2.isChecked()) avion.set_CentrageVisible6(1);
                else avion.set_CentrageVisible6(0);
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our checkbox from layout
        final CheckBox cbEs2 = (CheckBox) findViewById(R.id.checkBoxEssence2);
        cbEs2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This checkbox maps to CentrageVisible1, not to a number that follows its
                // position on screen, so keep this mapping in step with the checks in
                // Affiche_avion.
                if (cbEs2.isChecked()) avion.set_CentrageVisible1(1);
                else avion.set_CentrageVisible1(0);
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Capture our checkbox from layout
        final CheckBox cbHm = (CheckBox) findViewById(R.id.checkBoxHuileMoteur);
        cbHm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The engine oil flag lives in ResBoolean1 as 1 or 0. Affiche_avion checks the box
                // only for the value 1.
                if (cbHm.isChecked()) avion.set_ResBoolean1(1);
                else avion.set_ResBoolean1(0);
                Enregistrer_Avion(AvionEnCours);
            }
        });

        Button button_preset = (Button) findViewById(R.id.button_preset);
        button_preset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Preset is started without a request code, so onActivityResult does not reload
                // anything when it returns.
                Intent Lance_Preset = new Intent(Parametres_View.this, Preset.class);
                startActivity(Lance_Preset);
                // startActivity returns at once and the new screen appears only after this handler
                // ends, so this save still runs on the current fields.
                Enregistrer_Avion(AvionEnCours);
            }
        });

        Button button_avion = (Button) findViewById(R.id.button_avion);
        button_avion.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The aircraft is saved before the child screen opens, so that screen reads the
                // current values from the database. Request code 1 makes onActivityResult reload
                // the selection and the aircraft when it returns.
                Intent Lance_avion_view = new Intent(Parametres_View.this, Avions_View.class);
                Enregistrer_Avion(AvionEnCours);
                startActivityForResult(Lance_avion_view, 1);
            }
        });

        Button button_information = (Button) findViewById(R.id.button_information);
        button_information.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The information screen follows the same pattern: save first, then start with
                // request code 1 so this screen reloads on return.
                Intent Lance_information_view = new Intent(Parametres_View.this, Informations.class);
                Enregistrer_Avion(AvionEnCours);
                startActivityForResult(Lance_information_view, 1);
            }
        });

        Button button_enveloppe = (Button) findViewById(R.id.button_enveloppe);
        button_enveloppe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The envelope screen is opened the same way, so it works from the stored
                // aircraft, and this screen reloads on return.
                Intent Lance_enveloppe_view = new Intent(Parametres_View.this, Enveloppe_View.class);
                Enregistrer_Avion(AvionEnCours);
                startActivityForResult(Lance_enveloppe_view, 1);
            }
        });

        Button button_Chargement = (Button) findViewById(R.id.button_Chargement);
        button_Chargement.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The loading screen is opened with the same save-then-start order and the same
                // request code 1.
                Intent Lance_Chargement_view = new Intent(Parametres_View.this, Centrage_View.class);
                Enregistrer_Avion(AvionEnCours);
                startActivityForResult(Lance_Chargement_view, 1);
            }

        });

        ImageView imageView1 = (ImageView) findViewById(R.id.imageView1);
        imageView1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This screen is opened without a save and without a request code, so text typed
                // since the last save is not written first, and nothing is reloaded on return.
                Intent Lance_ME_Parametres = new Intent(Parametres_View.this, ME_Parametres.class);
                startActivity(Lance_ME_Parametres);
            }

        });

        Button button_enregistrer = (Button) findViewById(R.id.button_enregistrer);
        button_enregistrer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This is an explicit save with no other effect: it writes the fields and redraws
                // them in their stored format.
                Enregistrer_Avion(AvionEnCours);
            }
        });

        Button button_Retour = (Button) findViewById(R.id.button_Retour);
        button_Retour.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Leaving through this button does not save. Only changes already written by an
                // earlier save are kept.
                Parametres_View.this.finish();
            }
        });
        // The button is made focusable in touch mode so that requestFocus succeeds on a touch
        // screen. Because it runs last in onCreate, focus ends here and not on the current
        // aircraft's radio button.
        button_Retour.setFocusable(true);
        button_Retour.setFocusableInTouchMode(true);
        button_Retour.requestFocus();

    }

    /**
     * Android calls this method in place of recreating the activity only for the configuration
     * changes the activity declares it handles. Here every case is left to the superclass, so
     * avion and the fields keep their current state.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                break;
            default:
                break;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All four startActivityForResult calls use request code 1. resultCode and data are not
        // checked, so the reload below also runs when the child screen is closed with back.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A new database helper is created, because the one created in onCreate is local
                // to that method.
                DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);
                parametres_avion = db.get_Parametres(1);
                // The number is read again, because a child screen may have changed the selected
                // aircraft in parameter row 1.
                AvionEnCours = parametres_avion.get_NoAvion();
                avion = db.get_avion(AvionEnCours);
                // Only a redraw happens here, with no save, so the values loaded from the database
                // are shown as they are.
                Affiche_avion();
                break;
        }
    }

    /**
     * Draws avion into every widget and reloads rows 1 to 20 for the radio labels. It only reads
     * avion and the database and never saves, so calling it at the end of Enregistrer_Avion does
     * not start a loop. Its setChecked calls do not fire the OnClickListeners set in onCreate, so
     * a redraw cannot start a handler either.
     */
    public void Affiche_avion() {
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);
        // Reloading here means a type renamed by the save just before shows up in the radio
        // labels.
        avion1 = db.get_avion(1);
        avion2 = db.get_avion(2);
        avion3 = db.get_avion(3);
        avion4 = db.get_avion(4);
        avion5 = db.get_avion(5);
        avion6 = db.get_avion(6);
        avion7 = db.get_avion(7);
        avion8 = db.get_avion(8);
        avion9 = db.get_avion(9);
        avion10 = db.get_avion(10);
        avion11 = db.get_avion(11);
        avion12 = db.get_avion(12);
        avion13 = db.get_avion(13);
        avion14 = db.get_avion(14);
        avion15 = db.get_avion(15);
        avion16 = db.get_avion(16);
        avion17 = db.get_avion(17);
        avion18 = db.get_avion(18);
        avion19 = db.get_avion(19);
        avion20 = db.get_avion(20);

        EditText editType = (EditText) findViewById(R.id.editType);
        // The type is shown exactly as stored; the save reads it back with no filtering.
        editType.setText(avion.get_Type());
        ToggleButton toggleButtonUniteEssence = (ToggleButton) findViewById(R.id.toggleButtonUniteEssence);
        final TextView AffUnite = (TextView) findViewById(R.id.affUnite);
        final TextView txtUniteEssence = (TextView) findViewById(R.id.txtUniteEssence);
        final TextView txtUniteHuileMoteur = (TextView) findViewById(R.id.txtUniteHuileMoteur);
        // Unite en US_GAL
        if (avion.get_Unite_Essence() == 1) {
            toggleButtonUniteEssence.setChecked(true);
            AffUnite.setText("GAL/h");
            txtUniteEssence.setText("Gal");
            txtUniteHuileMoteur.setText("Qt");
        } else {
            // Sinon unité en Litres
            toggleButtonUniteEssence.setChecked(false);
            AffUnite.setText("L/h");
            txtUniteEssence.setText("Lt");
            txtUniteHuileMoteur.setText("Lt");
        }

        final ToggleButton toggleButtonUnitePoids = (ToggleButton) findViewById(R.id.toggleButtonUnitePoids);
        final TextView txtUnitPoidsVide = (TextView) findViewById(R.id.txtUnitPoidsVide);
        final TextView txtUnitPoidsTotal = (TextView) findViewById(R.id.txtUnitPoidsTotal);
        final TextView txtKg = (TextView) findViewById(R.id.txtKg);
        //Unite en Livres
        if (avion.get_Unite_Poids() == 1) {
            toggleButtonUnitePoids.setChecked(true);
            txtUnitPoidsVide.setText("Lb");
            txtUnitPoidsTotal.setText("Lb");
            txtKg.setText("Lb");
        } else {
            // Sinon unité en Kg
            toggleButtonUnitePoids.setChecked(false);
            txtUnitPoidsVide.setText("Kg");
            txtUnitPoidsTotal.setText("Kg");
            txtKg.setText("Kg");
        }

        final ToggleButton toggleButtonUniteCG = (ToggleButton) findViewById(R.id.toggleButtonUniteCG);
        // Unité en pouces
        if (avion.get_Unite_Distance() == 1) {
            toggleButtonUniteCG.setChecked(true);
        } else {
            // Sinon unité en mètres
            toggleButtonUniteCG.setChecked(false);
        }

        final ToggleButton toggleButtonTypeCarburant = (ToggleButton) findViewById(R.id.toggleButtonTypeCarburant);
        //Type Carburant
        if (avion.get_TypeCarburant() == 1) {
            toggleButtonTypeCarburant.setChecked(true);
        } else {
            toggleButtonTypeCarburant.setChecked(false);
        }

        EditText editConso = (EditText) findViewById(R.id.editConso);
        // Consumption is shown with one decimal: 10.567 is shown as "10.6", and the next save
        // stores 10.6.
        editConso.setText(String.format(Locale.US, "%2.1f", avion.get_ConsoParHeure()));
        EditText editPoidsVide = (EditText) findViewById(R.id.editPoidsVide);
        // The empty weight is shown rounded to a whole number: 650.4 is shown as "650", and the
        // next save stores 650.
        editPoidsVide.setText(String.valueOf(Math.round(avion.get_Poidsavide())));
        EditText editBrasPoidsVide = (EditText) findViewById(R.id.editBrasPoidsVide);
        // Metre arms are shown with three decimals and inch arms with two, as the unit toggle
        // writes them. For example, 1.0 m shows as "1.000" and 39.37 in shows as "39.37".
        if (avion.get_Unite_Distance() == 0)
            editBrasPoidsVide.setText(String.format(Locale.US, "%1.3f", avion.get_Brasavide()));
        else editBrasPoidsVide.setText(String.format(Locale.US, "%2.2f", avion.get_Brasavide()));
        EditText editPoidsTotal = (EditText) findViewById(R.id.editPoidsTotal);
        // The maximum weight is rounded in the same way, so a fraction entered here is lost at the
        // next save's redraw.
        editPoidsTotal.setText(String.valueOf(Math.round(avion.get_PoidsMax())));

        // Lance la récupération des donnée Avions

        RadioButton Radio_Avion1 = (RadioButton) findViewById(R.id.radioButtonAvion1);
        Radio_Avion1.setText(avion1.get_Type());
        if (AvionEnCours == 1) {
            Radio_Avion1.setChecked(true);
            Radio_Avion1.setText(avion.get_Type());
        }

        RadioButton Radio_Avion2 = (RadioButton) findViewById(R.id.radioButtonAvion2);
        Radio_Avion2.setText(avion2.get_Type());
        if (AvionEnCours == 2) {
            Radio_Avion2.setChecked(true);
            Radio_Avion2.setText(avion.get_Type());
        }

        RadioButton Radio_Avion3 = (RadioButton) findViewById(R.id.radioButtonAvion3);
        Radio_Avion3.setText(avion3.get_Type());
        if (AvionEnCours == 3) {
            Radio_Avion3.setChecked(true);
            Radio_Avion3.setText(avion.get_Type());
        }

        RadioButton Radio_Avion4 = (RadioButton) findViewById(R.id.radioButtonAvion4);
        Radio_Avion4.setText(avion4.get_Type());
        if (AvionEnCours == 4) {
            Radio_Avion4.setChecked(true);
            Radio_Avion4.setText(avion.get_Type());
        }

        RadioButton Radio_Avion5 = (RadioButton) findViewById(R.id.radioButtonAvion5);
        Radio_Avion5.setText(avion5.get_Type());
        if (AvionEnCours == 5) {
            Radio_Avion5.setChecked(true);
            Radio_Avion5.setText(avion.get_Type());
        }

        RadioButton Radio_Avion6 = (RadioButton) findViewById(R.id.radioButtonAvion6);
        Radio_Avion6.setText(avion6.get_Type());
        if (AvionEnCours == 6) {
            Radio_Avion6.setChecked(true);
            Radio_Avion6.setText(avion.get_Type());
        }

        RadioButton Radio_Avion7 = (RadioButton) findViewById(R.id.radioButtonAvion7);
        Radio_Avion7.setText(avion7.get_Type());
        if (AvionEnCours == 7) {
            Radio_Avion7.setChecked(true);
            Radio_Avion7.setText(avion.get_Type());
        }

        RadioButton Radio_Avion8 = (RadioButton) findViewById(R.id.radioButtonAvion8);
        Radio_Avion8.setText(avion8.get_Type());
        if (AvionEnCours == 8) {
            Radio_Avion8.setChecked(true);
            Radio_Avion8.setText(avion.get_Type());
        }

        RadioButton Radio_Avion9 = (RadioButton) findViewById(R.id.radioButtonAvion9);
        Radio_Avion9.setText(avion9.get_Type());
        if (AvionEnCours == 9) {
            Radio_Avion9.setChecked(true);
            Radio_Avion9.setText(avion.get_Type());
        }

        RadioButton Radio_Avion10 = (RadioButton) findViewById(R.id.radioButtonAvion10);
        Radio_Avion10.setText(avion10.get_Type());
        if (AvionEnCours == 10) {
            Radio_Avion10.setChecked(true);
            Radio_Avion10.setText(avion.get_Type());
        }

        RadioButton Radio_Avion11 = (RadioButton) findViewById(R.id.radioButtonAvion11);
        Radio_Avion11.setText(avion11.get_Type());
        if (AvionEnCours == 11) {
            Radio_Avion11.setChecked(true);
            Radio_Avion11.setText(avion.get_Type());
        }

        RadioButton Radio_Avion12 = (RadioButton) findViewById(R.id.radioButtonAvion12);
        Radio_Avion12.setText(avion12.get_Type());
        if (AvionEnCours == 12) {
            Radio_Avion12.setChecked(true);
            Radio_Avion12.setText(avion.get_Type());
        }

        RadioButton Radio_Avion13 = (RadioButton) findViewById(R.id.radioButtonAvion13);
        Radio_Avion13.setText(avion13.get_Type());
        if (AvionEnCours == 13) {
            Radio_Avion13.setChecked(true);
            Radio_Avion13.setText(avion.get_Type());
        }

        RadioButton Radio_Avion14 = (RadioButton) findViewById(R.id.radioButtonAvion14);
        Radio_Avion14.setText(avion14.get_Type());
        if (AvionEnCours == 14) {
            Radio_Avion14.setChecked(true);
            Radio_Avion14.setText(avion.get_Type());
        }

        RadioButton Radio_Avion15 = (RadioButton) findViewById(R.id.radioButtonAvion15);
        Radio_Avion15.setText(avion15.get_Type());
        if (AvionEnCours == 15) {
            Radio_Avion15.setChecked(true);
            Radio_Avion15.setText(avion.get_Type());
        }

        RadioButton Radio_Avion16 = (RadioButton) findViewById(R.id.radioButtonAvion16);
        Radio_Avion16.setText(avion16.get_Type());
        if (AvionEnCours == 16) {
            Radio_Avion16.setChecked(true);
            Radio_Avion16.setText(avion.get_Type());
        }

        RadioButton Radio_Avion17 = (RadioButton) findViewById(R.id.radioButtonAvion17);
        Radio_Avion17.setText(avion17.get_Type());
        if (AvionEnCours == 17) {
            Radio_Avion17.setChecked(true);
            Radio_Avion17.setText(avion.get_Type());
        }

        RadioButton Radio_Avion18 = (RadioButton) findViewById(R.id.radioButtonAvion18);
        Radio_Avion18.setText(avion18.get_Type());
        if (AvionEnCours == 18) {
            Radio_Avion18.setChecked(true);
            Radio_Avion18.setText(avion.get_Type());
        }

        RadioButton Radio_Avion19 = (RadioButton) findViewById(R.id.radioButtonAvion19);
        Radio_Avion19.setText(avion19.get_Type());
        if (AvionEnCours == 19) {
            Radio_Avion19.setChecked(true);
            Radio_Avion19.setText(avion.get_Type());
        }

        RadioButton Radio_Avion20 = (RadioButton) findViewById(R.id.radioButtonAvion20);
        Radio_Avion20.setText(avion20.get_Type());
        if (AvionEnCours == 20) {
            Radio_Avion20.setChecked(true);
            Radio_Avion20.setText(avion.get_Type());
        }

        // Lance la récupération des donnée du Centrage

        EditText editKgPt1 = (EditText) findViewById(R.id.editKgPt1);
        // Formatting uses Locale.US so the decimal separator is always '.'; the save reads a
        // comma as '.' too.
        editKgPt1.setText(String.format(Locale.US, "%4.0f", avion.get_AirePoids0()));
        EditText editArmPt1 = (EditText) findViewById(R.id.editArmPt1);
        // Envelope arms are shown with Double.toString at full precision, so 2.15 is shown as
        // "2.15" and 84.65 as "84.65". The next save parses back exactly what is shown.
        editArmPt1.setText(Double.toString(avion.get_AireBras0()));

        EditText editKgPt2 = (EditText) findViewById(R.id.editKgPt2);
        editKgPt2.setText(String.format(Locale.US, "%4.0f", avion.get_AirePoids1()));
        EditText editArmPt2 = (EditText) findViewById(R.id.editArmPt2);
        editArmPt2.setText(Double.toString(avion.get_AireBras1()));

        EditText editKgPt3 = (EditText) findViewById(R.id.editKgPt3);
        editKgPt3.setText(String.format(Locale.US, "%4.0f", avion.get_AirePoids2()));
        EditText editArmPt3 = (EditText) findViewById(R.id.editArmPt3);
        editArmPt3.setText(Double.toString(avion.get_AireBras2()));

        EditText editKgPt4 = (EditText) findViewById(R.id.editKgPt4);
        editKgPt4.setText(String.format(Locale.US, "%4.0f", avion.get_AirePoids3()));
        EditText editArmPt4 = (EditText) findViewById(R.id.editArmPt4);
        editArmPt4.setText(Double.toString(avion.get_AireBras3()));

        EditText editKgPt5 = (EditText) findViewById(R.id.editKgPt5);
        editKgPt5.setText(String.format(Locale.US, "%4.0f", avion.get_AirePoids4()));
        EditText editArmPt5 = (EditText) findViewById(R.id.editArmPt5);
        editArmPt5.setText(Double.toString(avion.get_AireBras4()));

        EditText editKgPt6 = (EditText) findViewById(R.id.editKgPt6);
        editKgPt6.setText(String.format(Locale.US, "%4.0f", avion.get_AirePoids5()));
        EditText editArmPt6 = (EditText) findViewById(R.id.editArmPt6);
        editArmPt6.setText(Double.toString(avion.get_AireBras5()));

        EditText editBrasPilotes = (EditText) findViewById(R.id.editBrasPilotes);
        editBrasPilotes.setText(Double.toString(avion.get_CentrageBras0()));
        EditText editMaxPilotes = (EditText) findViewById(R.id.editMaxPilotes);
        // Seat and baggage maximums use "%4.0f", which rounds and pads to four characters: 85.6 is
        // shown as "  86". The save's trim and filter remove the padding.
        editMaxPilotes.setText(String.format(Locale.US, "%4.0f", avion.get_CentrageMax0()));

        EditText editBrasPassagers1 = (EditText) findViewById(R.id.editBrasPassagers1);
        editBrasPassagers1.setText(Double.toString(avion.get_CentrageBras1()));
        EditText editMaxPassagers1 = (EditText) findViewById(R.id.editMaxPassagers1);
        editMaxPassagers1.setText(String.format(Locale.US, "%4.0f", avion.get_CentrageMax1()));

        CheckBox checkBoxPassagers1 = (CheckBox) findViewById(R.id.checkBoxPassagers1);
        // Each checkbox is checked only when its flag is exactly 1, as written by the checkbox
        // handlers.
        if (avion.get_CentrageVisible3() == 1) checkBoxPassagers1.setChecked(true);
        else checkBoxPassagers1.setChecked(false);

        EditText editBrasPassagers2 = (EditText) findViewById(R.id.editBrasPassagers2);
        editBrasPassagers2.setText(Double.toString(avion.get_CentrageBras2()));
        EditText editMaxPassagers2 = (EditText) findViewById(R.id.editMaxPassagers2);
        editMaxPassagers2.setText(String.format(Locale.US, "%4.0f", avion.get_CentrageMax2()));

        CheckBox checkBoxPassagers2 = (CheckBox) findViewById(R.id.checkBoxPassagers2);
        if (avion.get_CentrageVisible4() == 1) checkBoxPassagers2.setChecked(true);
        else checkBoxPassagers2.setChecked(false);

        EditText editBrasBagages1 = (EditText) findViewById(R.id.editBrasBagages1);
        editBrasBagages1.setText(Double.toString(avion.get_CentrageBras3()));
        EditText editMaxBagages1 = (EditText) findViewById(R.id.editMaxBagages1);
        editMaxBagages1.setText(String.format(Locale.US, "%4.0f", avion.get_CentrageMax3()));

        CheckBox checkBoxBagages1 = (CheckBox) findViewById(R.id.checkBoxBagages1);
        if (avion.get_CentrageVisible5() == 1) checkBoxBagages1.setChecked(true);
        else checkBoxBagages1.setChecked(false);

        EditText editBrasBagages2 = (EditText) findViewById(R.id.editBrasBagages2);
        editBrasBagages2.setText(Double.toString(avion.get_CentrageBras4()));
        EditText editMaxBagages2 = (EditText) findViewById(R.id.editMaxBagages2);
        editMaxBagages2.setText(String.format(Locale.US, "%4.0f", avion.get_CentrageMax4()));

        CheckBox checkBoxBagages2 = (CheckBox) findViewById(R.id.checkBoxBagages2);
        if (avion.get_CentrageVisible6() == 1) checkBoxBagages2.setChecked(true);
        else checkBoxBagages2.setChecked(false);

        EditText editBrasEssence1 = (EditText) findViewById(R.id.editBrasEssence1);
        editBrasEssence1.setText(Double.toString(avion.get_CentrageBras5()));
        EditText editMaxEssence1 = (EditText) findViewById(R.id.editMaxEssence1);
        // Fuel capacities keep one decimal, so a value converted to gallons survives the save.
        editMaxEssence1.setText(String.format(Locale.US, "%4.1f", avion.get_CentrageMax5()));

        EditText editBrasEssence2 = (EditText) findViewById(R.id.editBrasEssence2);
        editBrasEssence2.setText(Double.toString(avion.get_CentrageBras6()));
        EditText editMaxEssence2 = (EditText) findViewById(R.id.editMaxEssence2);
        editMaxEssence2.setText(String.format(Locale.US, "%4.1f", avion.get_CentrageMax6()));

        CheckBox checkBoxEssence2 = (CheckBox) findViewById(R.id.checkBoxEssence2);
        // The second fuel tank's checkbox reads CentrageVisible1, the same flag its handler in
        // onCreate writes.
        if (avion.get_CentrageVisible1() == 1) checkBoxEssence2.setChecked(true);
        else checkBoxEssence2.setChecked(false);

        EditText editBrasHuileMoteur = (EditText) findViewById(R.id.editBrasHuileMoteur);
        // The engine oil arm uses Double.toString like the other arms, whatever the distance unit.
        editBrasHuileMoteur.setText(Double.toString(avion.get_ResDouble1()));

        CheckBox checkBoxHuileMoteur = (CheckBox) findViewById(R.id.checkBoxHuileMoteur);
        if (avion.get_ResBoolean1() == 1) checkBoxHuileMoteur.setChecked(true);
        else checkBoxHuileMoteur.setChecked(false);

        EditText editMaxHuileMoteur = (EditText) findViewById(R.id.editMaxHuileMoteur);
        // An oil maximum below 1, such as 0 for an aircraft never set, is replaced by 12. The
        // change is only in memory until the next save writes it.
        if (avion.get_ResInt1() < 1) avion.set_ResInt1(12);
        // "%2d" pads one-digit values, so 5 is shown as " 5". The save's digit filter drops the
        // space and reads 5.
        editMaxHuileMoteur.setText(String.format(Locale.US, "%2d", avion.get_ResInt1()));
    }

    /**
     * Saves the current aircraft: it stores NoAvion as the selected aircraft in parameter row 1,
     * then reads every edit field back into avion, writes it with update_Avion and redraws the
     * screen. Each field is trimmed, a comma becomes a dot, and it is stripped to digits and dots
     * before parsing; an empty result becomes "0", and text that is still no number, such as
     * "1.2.3", reads as 0. The stripped text is written back into the field.
     */
    public void Enregistrer_Avion(int NoAvion) {
        // Each save opens its own database helper, since no helper is kept as a field.
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);

        // Only NoAvion is changed in parameter row 1; the rest of the row is written back as read.
        Parametres parametres = db.get_Parametres(1);

        parametres.set_NoAvion(NoAvion);
        bulle();

        // The selection is written before the aircraft row, so the current number is stored even
        // when the rest of the save reads only zeros from the fields.
        db.update_Parametres(parametres);

        EditText editType = (EditText) findViewById(R.id.editType);
        // The type is stored as typed, with no trim or filter, and the redraw at the end shows it
        // as the current radio button's label.
        avion.set_Type(String.valueOf(editType.getText()));

        EditText editConso = (EditText) findViewById(R.id.editConso);
        editConso.setText(editConso.getText().toString().trim());
        // A comma counts as a decimal point, then only digits and '.' are kept, so a minus sign
        // or an exponent is dropped: "-12,5" becomes "12.5". Text with two dots, such as "1.2.3",
        // survives the filter and reads as 0.
        valeurNumerique = editConso.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        // The cleaned text is written back, so after the redraw the field shows what was stored:
        // "12,5" becomes "12.5".
        editConso.setText(valeurNumerique);
        avion.set_ConsoParHeure(NumberUtils.toDouble(String.valueOf(editConso.getText())));

        EditText editPoidsVide = (EditText) findViewById(R.id.editPoidsVide);
        editPoidsVide.setText(editPoidsVide.getText().toString().trim());
        // Weights keep only digits and dots, so "-650" is stored as 650.
        valeurNumerique = editPoidsVide.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editPoidsVide.setText(valeurNumerique);
        avion.set_Poidsavide(NumberUtils.toDouble(String.valueOf(editPoidsVide.getText())));

        EditText editBrasPoidsVide = (EditText) findViewById(R.id.editBrasPoidsVide);
        editBrasPoidsVide.setText(editBrasPoidsVide.getText().toString().trim());
        // The empty-weight arm keeps '-', as it may lie ahead of the datum.
        valeurNumerique = editBrasPoidsVide.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editBrasPoidsVide.setText(valeurNumerique);
        avion.set_Brasavide(NumberUtils.toDouble(String.valueOf(editBrasPoidsVide.getText())));

        EditText editPoidsTotal = (EditText) findViewById(R.id.editPoidsTotal);
        editPoidsTotal.setText(editPoidsTotal.getText().toString().trim());
        valeurNumerique = editPoidsTotal.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editPoidsTotal.setText(valeurNumerique);
        avion.set_PoidsMax(NumberUtils.toDouble(String.valueOf(editPoidsTotal.getText())));

        //Lance le stockage des données Centrage Avion
        EditText editKgPt1 = (EditText) findViewById(R.id.editKgPt1);
        // The envelope points are read in pairs: a weight without a sign, then an arm that may
        // carry a minus sign.
        editKgPt1.setText(editKgPt1.getText().toString().trim());
        valeurNumerique = editKgPt1.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editKgPt1.setText(valeurNumerique);
        avion.set_AirePoids0(NumberUtils.toDouble(String.valueOf(editKgPt1.getText())));
        EditText editArmPt1 = (EditText) findViewById(R.id.editArmPt1);
        editArmPt1.setText(editArmPt1.getText().toString().trim());
        // The envelope arms keep '-', so "-0,25" becomes "-0.25" and is stored as -0.25.
        valeurNumerique = editArmPt1.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editArmPt1.setText(valeurNumerique);
        avion.set_AireBras0(NumberUtils.toDouble(String.valueOf(editArmPt1.getText())));

        EditText editKgPt2 = (EditText) findViewById(R.id.editKgPt2);
        editKgPt2.setText(editKgPt2.getText().toString().trim());
        valeurNumerique = editKgPt2.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editKgPt2.setText(valeurNumerique);
        avion.set_AirePoids1(NumberUtils.toDouble(String.valueOf(editKgPt2.getText())));
        EditText editArmPt2 = (EditText) findViewById(R.id.editArmPt2);
        editArmPt2.setText(editArmPt2.getText().toString().trim());
        valeurNumerique = editArmPt2.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editArmPt2.setText(valeurNumerique);
        avion.set_AireBras1(NumberUtils.toDouble(String.valueOf(editArmPt2.getText())));

        EditText editKgPt3 = (EditText) findViewById(R.id.editKgPt3);
        editKgPt3.setText(editKgPt3.getText().toString().trim());
        valeurNumerique = editKgPt3.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editKgPt3.setText(valeurNumerique);
        avion.set_AirePoids2(NumberUtils.toDouble(String.valueOf(editKgPt3.getText())));
        EditText editArmPt3 = (EditText) findViewById(R.id.editArmPt3);
        editArmPt3.setText(editArmPt3.getText().toString().trim());
        valeurNumerique = editArmPt3.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editArmPt3.setText(valeurNumerique);
        avion.set_AireBras2(NumberUtils.toDouble(String.valueOf(editArmPt3.getText())));

        EditText editKgPt4 = (EditText) findViewById(R.id.editKgPt4);
        editKgPt4.setText(editKgPt4.getText().toString().trim());
        valeurNumerique = editKgPt4.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editKgPt4.setText(valeurNumerique);
        avion.set_AirePoids3(NumberUtils.toDouble(String.valueOf(editKgPt4.getText())));
        EditText editArmPt4 = (EditText) findViewById(R.id.editArmPt4);
        editArmPt4.setText(editArmPt4.getText().toString().trim());
        valeurNumerique = editArmPt4.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editArmPt4.setText(valeurNumerique);
        avion.set_AireBras3(NumberUtils.toDouble(String.valueOf(editArmPt4.getText())));

        EditText editKgPt5 = (EditText) findViewById(R.id.editKgPt5);
        editKgPt5.setText(editKgPt5.getText().toString().trim());
        valeurNumerique = editKgPt5.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editKgPt5.setText(valeurNumerique);
        avion.set_AirePoids4(NumberUtils.toDouble(String.valueOf(editKgPt5.getText())));
        EditText editArmPt5 = (EditText) findViewById(R.id.editArmPt5);
        editArmPt5.setText(editArmPt5.getText().toString().trim());
        valeurNumerique = editArmPt5.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editArmPt5.setText(valeurNumerique);
        avion.set_AireBras4(NumberUtils.toDouble(String.valueOf(editArmPt5.getText())));

        // The sixth envelope point is the last pair. The six points are stored in order from
        // AirePoids0/AireBras0 to AirePoids5/AireBras5.
        EditText editKgPt6 = (EditText) findViewById(R.id.editKgPt6);
        editKgPt6.setText(editKgPt6.getText().toString().trim());
        valeurNumerique = editKgPt6.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editKgPt6.setText(valeurNumerique);
        avion.set_AirePoids5(NumberUtils.toDouble(String.valueOf(editKgPt6.getText())));
        EditText editArmPt6 = (EditText) findViewById(R.id.editArmPt6);
        editArmPt6.setText(editArmPt6.getText().toString().trim());
        valeurNumerique = editArmPt6.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editArmPt6.setText(valeurNumerique);
        avion.set_AireBras5(NumberUtils.toDouble(String.valueOf(editArmPt6.getText())));

        EditText editBrasPilotes = (EditText) findViewById(R.id.editBrasPilotes);
        editBrasPilotes.setText(editBrasPilotes.getText().toString().trim());
        // Arm fields also keep '-', because an arm can lie ahead of the datum and so be negative.
        // A stray or doubled minus, such as "5-", leaves no number and reads as 0.
        valeurNumerique = editBrasPilotes.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editBrasPilotes.setText(valeurNumerique);
        avion.set_CentrageBras0(NumberUtils.toDouble(String.valueOf(editBrasPilotes.getText())));
        EditText editMaxPilotes = (EditText) findViewById(R.id.editMaxPilotes);
        editMaxPilotes.setText(editMaxPilotes.getText().toString().trim());
        valeurNumerique = editMaxPilotes.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editMaxPilotes.setText(valeurNumerique);
        // Seat and baggage maximums are weights and drop '-'. Their whole-number display makes a
        // fraction last only until the redraw.
        avion.set_CentrageMax0(NumberUtils.toDouble(String.valueOf(editMaxPilotes.getText())));

        EditText editBrasPassagers1 = (EditText) findViewById(R.id.editBrasPassagers1);
        editBrasPassagers1.setText(editBrasPassagers1.getText().toString().trim());
        valeurNumerique = editBrasPassagers1.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editBrasPassagers1.setText(valeurNumerique);
        avion.set_CentrageBras1(NumberUtils.toDouble(String.valueOf(editBrasPassagers1.getText())));
        EditText editMaxPassagers1 = (EditText) findViewById(R.id.editMaxPassagers1);
        editMaxPassagers1.setText(editMaxPassagers1.getText().toString().trim());
        valeurNumerique = editMaxPassagers1.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editMaxPassagers1.setText(valeurNumerique);
        avion.set_CentrageMax1(NumberUtils.toDouble(String.valueOf(editMaxPassagers1.getText())));

        EditText editBrasPassagers2 = (EditText) findViewById(R.id.editBrasPassagers2);
        editBrasPassagers2.setText(editBrasPassagers2.getText().toString().trim());
        valeurNumerique = editBrasPassagers2.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editBrasPassagers2.setText(valeurNumerique);
        avion.set_CentrageBras2(NumberUtils.toDouble(String.valueOf(editBrasPassagers2.getText())));
        EditText editMaxPassagers2 = (EditText) findViewById(R.id.editMaxPassagers2);
        editMaxPassagers2.setText(editMaxPassagers2.getText().toString().trim());
        valeurNumerique = editMaxPassagers2.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editMaxPassagers2.setText(valeurNumerique);
        avion.set_CentrageMax2(NumberUtils.toDouble(String.valueOf(editMaxPassagers2.getText())));

        EditText editBrasBagages1 = (EditText) findViewById(R.id.editBrasBagages1);
        editBrasBagages1.setText(editBrasBagages1.getText().toString().trim());
        valeurNumerique = editBrasBagages1.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editBrasBagages1.setText(valeurNumerique);
        avion.set_CentrageBras3(NumberUtils.toDouble(String.valueOf(editBrasBagages1.getText())));
        EditText editMaxBagages1 = (EditText) findViewById(R.id.editMaxBagages1);
        editMaxBagages1.setText(editMaxBagages1.getText().toString().trim());
        valeurNumerique = editMaxBagages1.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editMaxBagages1.setText(valeurNumerique);
        avion.set_CentrageMax3(NumberUtils.toDouble(String.valueOf(editMaxBagages1.getText())));

        EditText editBrasBagages2 = (EditText) findViewById(R.id.editBrasBagages2);
        editBrasBagages2.setText(editBrasBagages2.getText().toString().trim());
        valeurNumerique = editBrasBagages2.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editBrasBagages2.setText(valeurNumerique);
        avion.set_CentrageBras4(NumberUtils.toDouble(String.valueOf(editBrasBagages2.getText())));
        EditText editMaxBagages2 = (EditText) findViewById(R.id.editMaxBagages2);
        editMaxBagages2.setText(editMaxBagages2.getText().toString().trim());
        valeurNumerique = editMaxBagages2.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editMaxBagages2.setText(valeurNumerique);
        avion.set_CentrageMax4(NumberUtils.toDouble(String.valueOf(editMaxBagages2.getText())));

        // The fuel rows are read from the editBrasEssence and editMaxEssence fields under local
        // names with Carburant; they are the same views that Affiche_avion fills.
        EditText editBrasCarburant1 = (EditText) findViewById(R.id.editBrasEssence1);
        editBrasCarburant1.setText(editBrasCarburant1.getText().toString().trim());
        valeurNumerique = editBrasCarburant1.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editBrasCarburant1.setText(valeurNumerique);
        avion.set_CentrageBras5(NumberUtils.toDouble(String.valueOf(editBrasCarburant1.getText())));
        EditText editMaxCarburant1 = (EditText) findViewById(R.id.editMaxEssence1);
        editMaxCarburant1.setText(editMaxCarburant1.getText().toString().trim());
        valeurNumerique = editMaxCarburant1.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editMaxCarburant1.setText(valeurNumerique);
        // Fuel capacities keep their decimals when parsed, and the redraw shows one decimal, so
        // 26.45 is shown as "26.5" and the next save stores 26.5.
        avion.set_CentrageMax5(NumberUtils.toDouble(String.valueOf(editMaxCarburant1.getText())));

        EditText editBrasCarburant2 = (EditText) findViewById(R.id.editBrasEssence2);
        editBrasCarburant2.setText(editBrasCarburant2.getText().toString().trim());
        valeurNumerique = editBrasCarburant2.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editBrasCarburant2.setText(valeurNumerique);
        avion.set_CentrageBras6(NumberUtils.toDouble(String.valueOf(editBrasCarburant2.getText())));
        EditText editMaxCarburant2 = (EditText) findViewById(R.id.editMaxEssence2);
        editMaxCarburant2.setText(editMaxCarburant2.getText().toString().trim());
        valeurNumerique = editMaxCarburant2.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editMaxCarburant2.setText(valeurNumerique);
        avion.set_CentrageMax6(NumberUtils.toDouble(String.valueOf(editMaxCarburant2.getText())));

        EditText editBrasHuileMoteur = (EditText) findViewById(R.id.editBrasHuileMoteur);
        editBrasHuileMoteur.setText(editBrasHuileMoteur.getText().toString().trim());
        valeurNumerique = editBrasHuileMoteur.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editBrasHuileMoteur.setText(valeurNumerique);
        if (editBrasHuileMoteur.getText().length() < 1) editBrasHuileMoteur.setText("0");
        // The engine oil arm is stored in ResDouble1, which the distance toggle converts together
        // with the other arms.
        avion.set_ResDouble1(NumberUtils.toDouble(String.valueOf(editBrasHuileMoteur.getText())));
        EditText editMaxHuileMoteur = (EditText) findViewById(R.id.editMaxHuileMoteur);
        // This field is not trimmed, but the digit filter removes spaces too, so the padded " 5"
        // from Affiche_avion is read as 5.
        valeurNumerique = editMaxHuileMoteur.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]", "");
        if (valeurNumerique.length() < 1) valeurNumerique = "0";
        editMaxHuileMoteur.setText(valeurNumerique);
        // The oil maximum is stored as an integer, so a value such as "12.5" is rounded.
        avion.set_ResInt1((int) Math.round(NumberUtils.toDouble(String.valueOf(editMaxHuileMoteur.getText()))));
        // The whole working copy is written at once, including the flags and units set by the
        // handlers before they called this save.
        db.update_Avion(avion);
        // The redraw reformats every field from the stored values: a typed "850,4" kg becomes "
        // 850", and a typed arm "2,150" becomes "2.15".
        Affiche_avion();
    }

    public void bulle() {
    }

}
