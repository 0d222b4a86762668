/*
 * Shows and edits the loading table of one aircraft record. Each row has an arm and a maximum, and
 * some rows have a check box. onCreate reads parameter record 1 to get the current aircraft
 * number, loads that record into the shared field avion, fills the screen through Affiche_avion
 * and wires the listeners. Each check box click and the save button end in Enregistrer_Avion. It
 * cleans every field's text, copies the numbers into avion, writes avion with update_Avion and
 * calls Affiche_avion again, so the fields come back in their display formats. The return button
 * closes the screen without writing anything.
 */
package com.pribetia.pierre.poidsetcentrage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.commons.lang3.math.NumberUtils;

import java.util.Locale;

public class Centrage_View extends AppCompatActivity {

    /**
     * Parameter record 1, read once in onCreate; only its aircraft number is used here, to choose
     * which aircraft record the screen edits.
     */
    Parametres parametres_avion;

    /**
     * Holds 1 until onCreate replaces it with the number stored in parameter record 1; every
     * listener passes it to Enregistrer_Avion.
     */
    int AvionEnCours = 1;
    /**
     * avion is the record being edited: Affiche_avion reads it, and Enregistrer_Avion fills it
     * from the fields and writes it. It is loaded once in onCreate and never reread, so each
     * redraw shows this in-memory copy rather than the database row.
     */
    public Avions  avion, avion1, avion2, avion3, avion4, avion5,
                    avion6, avion7, avion8, avion9, avion10,
                    avion11,avion12,avion13,avion14,avion15,
                    avion16,avion17,avion18,avion19,avion20;

    /**
     *    1 US Gallon = 3.785411784 Liter
     *    1 Litre = 0.264172052358148 US gallons
     * */

    Double ConvertUsGaltoLitres = 3.785411784;
    Double ConvertLitrestoUsGal = 0.26417205235815;

    Double ConvertKgtoLb = 2.2046223302272;
    Double ConvertLbtoKg = 0.45359237;

    Double ConvertMttoIn = 39.370078740157;
    Double ConvertIntoMt = 0.0254;

    Boolean Init = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call, including those made inside
        // Affiche_avion below.
        setContentView(R.layout.centrage);

        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);
        parametres_avion = db.get_Parametres(1);
        AvionEnCours = parametres_avion.get_NoAvion();
        // avion must be loaded before Affiche_avion runs a few lines down, because that method
        // dereferences it for every field.
        avion = db.get_avion(AvionEnCours);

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

        Affiche_avion();

        final CheckBox cbPa1 = (CheckBox)findViewById(R.id.checkBoxPassagers1);
        // The check boxes map to flags whose numbers differ from the arm numbers of their rows:
        // Passagers1 uses CentrageVisible3, Passagers2 uses 4, Bagages1 and Bagages2 use 5 and 6,
        // Essence2 uses 1 and HuileMoteur uses ResBoolean1. Affiche_avion reads back the same
        // flags, so a change to one mapping must be made in both places.
        cbPa1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Checkbox clicks change the in-memory flag and save, which reads the typed
                // fields too before the redraw.
                if (cbPa1.isChecked())
                    avion.set_CentrageVisible3(1);
                else
                    avion.set_CentrageVisible3(0);
                Enregistrer_Avion(AvionEnCours);
            }
        });
        final CheckBox cbPa2 = (CheckBox)findViewById(R.id.checkBoxPassagers2);
        cbPa2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (cbPa2.isChecked())
                    avion.set_CentrageVisible4(1);
                else
                    avion.set_CentrageVisible4(0);
                Enregistrer_Avion(AvionEnCours);
            }
        });
        final CheckBox cbBa1 = (CheckBox)findViewById(R.id.checkBoxBagages1);
        cbBa1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (cbBa1.isChecked())
                    avion.set_CentrageVisible5(1);
                else
                    avion.set_CentrageVisible5(0);
                Enregistrer_Avion(AvionEnCours);
            }
        });
        final CheckBox cbBa2 = (CheckBox)findViewById(R.id.checkBoxBagages2);
        cbBa2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (cbBa2.isChecked())
                    avion.set_CentrageVisible6(1);
                else
                    avion.set_CentrageVisible6(0);
                Enregistrer_Avion(AvionEnCours);
            }
        });
        final CheckBox cbEs2 = (CheckBox)findViewById(R.id.checkBoxEssence2);
        cbEs2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (cbEs2.isChecked())
                    avion.set_CentrageVisible1(1);
                else
                    avion.set_CentrageVisible1(0);
                Enregistrer_Avion(AvionEnCours);
            }
        });

        final CheckBox cbHm = (CheckBox)findViewById(R.id.checkBoxHuileMoteur);
        cbHm.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (cbHm.isChecked())
                    avion.set_ResBoolean1(1);
                else
                    avion.set_ResBoolean1(0);
                Enregistrer_Avion(AvionEnCours);
            }
        });

        final Button btnEnregistrer = (Button) findViewById(R.id.button_enregistrer);
        btnEnregistrer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The flags are already in avion from the check box clicks, so the save only needs
                // to collect the edit fields.
                Enregistrer_Avion(AvionEnCours);
            }
        });

        final Button btnRetour = (Button) findViewById(R.id.button_Retour);
        btnRetour.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // finish() never calls Enregistrer_Avion, so anything typed since the last save or
                // check box click is dropped.
                finish();
            }
        });
        btnRetour.setFocusable(true);
        btnRetour.setFocusableInTouchMode(true);
        // Focus starts on this button rather than on the first edit field when the screen opens.
        btnRetour.requestFocus();
    }

    /**
     * Copies avion onto the screen: the type title, three unit labels, each arm through
     * Double.toString, each maximum through a fixed format, and the check boxes. It reloads avion1
     * to avion20 from the database, but every value it displays comes from the in-memory avion.
     */
    public void Affiche_avion() {

        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);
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

        TextView tv;
        tv = (TextView) findViewById(R.id.txtType);
        // Three leading spaces indent the type name inside its label.
        tv.setText("   "+avion.get_Type());

        TextView txtTitreBras = (TextView) findViewById(R.id.txtTitreBras);
        TextView txtTitrePoidsMax = (TextView) findViewById(R.id.txtTitrePoidsMax);
        TextView txtUniteHuileMoteur = (TextView) findViewById(R.id.txtUniteHuileMoteur);

        // Each unit test compares with 1 only. A value of 0 or anything else selects "Lt" here,
        // and the other title in each of the two tests below.
        if (avion.get_Unite_Essence() == 1) {
            txtUniteHuileMoteur.setText("Qt");
        } else {
            txtUniteHuileMoteur.setText("Lt");
        }

        if (avion.get_Unite_Distance() == 1) {
            txtTitreBras.setText(R.string.brasin);
        } else {
            txtTitreBras.setText(R.string.brasmt);
        }
        if (avion.get_Unite_Poids() == 1) {
            txtTitrePoidsMax.setText(R.string.maxlb);
        } else {
            txtTitrePoidsMax.setText(R.string.maxkg);
        }

        EditText et;
        et = (EditText) findViewById(R.id.editBrasPilotes);
        // Double.toString writes a dot whatever the locale, so the save filter reads the text back
        // unchanged; a stored 1.25 shows as "1.25" and 0 as "0.0".
        et.setText(Double.toString(avion.get_CentrageBras0()));

        et = (EditText) findViewById(R.id.editMaxPilotes);
        // "%4.0f" rounds to a whole number padded to four characters, so 55.0 shows as "  55" and
        // 1234.6 as "1235". Locale.US forces a dot separator, which the save filter keeps. Other
        // locales could write a comma, which the filter reads as a dot.
        et.setText(String.format(Locale.US, "%4.0f", avion.get_CentrageMax0()));

        et = (EditText) findViewById(R.id.editBrasPassagers1);
        et.setText(Double.toString(avion.get_CentrageBras1()));

        et = (EditText) findViewById(R.id.editMaxPassagers1);
        et.setText(String.format(Locale.US, "%4.0f", avion.get_CentrageMax1()));

        CheckBox cb;
        cb = (CheckBox) findViewById(R.id.checkBoxPassagers1);
        if (avion.get_CentrageVisible3() == 1)
            cb.setChecked(true);
        else
            cb.setChecked(false);

        et = (EditText) findViewById(R.id.editBrasPassagers2);
        et.setText(Double.toString(avion.get_CentrageBras2()));

        et = (EditText) findViewById(R.id.editMaxPassagers2);
        et.setText(String.format(Locale.US, "%4.0f", avion.get_CentrageMax2()));

        cb = (CheckBox) findViewById(R.id.checkBoxPassagers2);
        if (avion.get_CentrageVisible4() == 1)
            cb.setChecked(true);
        else
            cb.setChecked(false);

        et = (EditText) findViewById(R.id.editBrasBagages1);
        et.setText(Double.toString(avion.get_CentrageBras3()));

        et = (EditText) findViewById(R.id.editMaxBagages1);
        et.setText(String.format(Locale.US, "%4.0f", avion.get_CentrageMax3()));

        cb = (CheckBox) findViewById(R.id.checkBoxBagages1);
        if (avion.get_CentrageVisible5() == 1)
            cb.setChecked(true);
        else
            cb.setChecked(false);

        et = (EditText) findViewById(R.id.editBrasBagages2);
        et.setText(Double.toString(avion.get_CentrageBras4()));

        et = (EditText) findViewById(R.id.editMaxBagages2);
        et.setText(String.format(Locale.US, "%4.0f", avion.get_CentrageMax4()));

        cb = (CheckBox) findViewById(R.id.checkBoxBagages2);
        if (avion.get_CentrageVisible6() == 1)
            cb.setChecked(true);
        else
            cb.setChecked(false);


        et = (EditText) findViewById(R.id.editBrasEssence1);
        et.setText(Double.toString(avion.get_CentrageBras5()));

        et = (EditText) findViewById(R.id.editMaxEssence1);
        // Fuel capacities keep one decimal, so a value converted to gallons survives the save.
        et.setText(String.format(Locale.US, "%4.1f", avion.get_CentrageMax5()));

        et = (EditText) findViewById(R.id.editBrasEssence2);
        et.setText(Double.toString(avion.get_CentrageBras6()));

        et = (EditText) findViewById(R.id.editMaxEssence2);
        et.setText(String.format(Locale.US, "%4.1f", avion.get_CentrageMax6()));

        cb = (CheckBox) findViewById(R.id.checkBoxEssence2);
        if (avion.get_CentrageVisible1() == 1)
            cb.setChecked(true);
        else
            cb.setChecked(false);

        // Huile moteur
        et = (EditText) findViewById(R.id.editBrasHuileMoteur);
        // This row's arm is shown and saved like the other arms, including negative values, but it
        // lives in the ResDouble1 slot.
        et.setText(Double.toString(avion.get_ResDouble1()));

        et = (EditText) findViewById(R.id.editMaxHuileMoteur);
        // A maximum of 0 or below becomes 12 before display. This changes avion in memory only,
        // but the next save reads the displayed 12 and stores it. Saving 0 therefore stores 0, the
        // redraw shows 12, and the following save stores 12.
        if (avion.get_ResInt1() < 1) avion.set_ResInt1(12);
        // "%2d" pads to two characters, so 8 shows as " 8"; the save filter removes the space.
        et.setText(String.format(Locale.US, "%2d", avion.get_ResInt1()));

        cb = (CheckBox) findViewById(R.id.checkBoxHuileMoteur);
        if (avion.get_ResBoolean1() == 1)
            cb.setChecked(true);
        else
            cb.setChecked(false);
    }

    /**
     * Handles each edit field in the same order: clean the text, write the cleaned text back into
     * the field, then parse the field's text into the matching setter of avion. After the last
     * field it writes avion and redraws. The check box flags are not read here, because the
     * listeners set them on avion before calling this method.
     */
    public void Enregistrer_Avion(int NoAvion) {

        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);

        EditText et;
        String str;

        et = (EditText) findViewById(R.id.editBrasPilotes);
        // A comma counts as a decimal point, then only digits, dots and minus signs are kept,
        // because arms may be negative. Anything else is removed rather than rejected, so "1,25 m"
        // becomes "1.25". An emptied field becomes "0", and text that is still no number, such as
        // "1.2.3", reads as 0.
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]",""); //decimal
        if (str.length() < 1) str = "0";
        // Writing the cleaned text back first means the number parsed on the next line is exactly
        // what the field now shows.
        et.setText(str);
        avion.set_CentrageBras0(NumberUtils.toDouble(String.valueOf(et.getText())));

        et = (EditText) findViewById(R.id.editMaxPilotes);
        // Maxima use the same filter without the minus sign, so they cannot be entered as
        // negative: "-80" is stored as 80. The padding spaces added by "%4.0f" disappear here as
        // well, so "  55" becomes "55".
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]",""); //decimal
        if (str.length() < 1) str = "0";
        et.setText(str);
        avion.set_CentrageMax0(NumberUtils.toDouble(String.valueOf(et.getText())));

        et = (EditText) findViewById(R.id.editBrasPassagers1);
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]","");
        if (str.length() < 1) str = "0";
        et.setText(str);
        avion.set_CentrageBras1(NumberUtils.toDouble(String.valueOf(et.getText())));

        et = (EditText) findViewById(R.id.editMaxPassagers1);
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]",""); //decimal
        if (str.length() < 1) str = "0";
        et.setText(str);
        avion.set_CentrageMax1(NumberUtils.toDouble(String.valueOf(et.getText())));

        et = (EditText) findViewById(R.id.editBrasPassagers2);
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]",""); //decimal
        if (str.length() < 1) str = "0";
        et.setText(str);
        avion.set_CentrageBras2(NumberUtils.toDouble(String.valueOf(et.getText())));

        et = (EditText) findViewById(R.id.editMaxPassagers2);
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]",""); //decimal
        if (str.length() < 1) str = "0";
        et.setText(str);
        avion.set_CentrageMax2(NumberUtils.toDouble(String.valueOf(et.getText())));

        et = (EditText) findViewById(R.id.editBrasBagages1);
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]",""); //decimal
        if (str.length() < 1) str = "0";
        et.setText(str);
        avion.set_CentrageBras3(NumberUtils.toDouble(String.valueOf(et.getText())));

        et = (EditText) findViewById(R.id.editMaxBagages1);
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]",""); //decimal
        if (str.length() < 1) str = "0";
        et.setText(str);
        avion.set_CentrageMax3(NumberUtils.toDouble(String.valueOf(et.getText())));

        et = (EditText) findViewById(R.id.editBrasBagages2);
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]",""); //decimal
        if (str.length() < 1) str = "0";
        et.setText(str);
        avion.set_CentrageBras4(NumberUtils.toDouble(String.valueOf(et.getText())));

        et = (EditText) findViewById(R.id.editMaxBagages2);
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]",""); //decimal
        if (str.length() < 1) str = "0";
        et.setText(str);
        avion.set_CentrageMax4(NumberUtils.toDouble(String.valueOf(et.getText())));

        et = (EditText) findViewById(R.id.editBrasEssence1);
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]",""); //decimal
        if (str.length() < 1) str = "0";
        et.setText(str);
        avion.set_CentrageBras5(NumberUtils.toDouble(String.valueOf(et.getText())));

        et = (EditText) findViewById(R.id.editMaxEssence1);
        // Fuel maxima pass the dot through, so a tenth shown by "%4.1f", such as "40.3", is stored
        // as 40.3.
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]",""); //decimal
        if (str.length() < 1) str = "0";
        et.setText(str);
        avion.set_CentrageMax5(NumberUtils.toDouble(String.valueOf(et.getText())));

        et = (EditText) findViewById(R.id.editBrasEssence2);
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]",""); //decimal
        if (str.length() < 1) str = "0";
        et.setText(str);
        avion.set_CentrageBras6(NumberUtils.toDouble(String.valueOf(et.getText())));

        et = (EditText) findViewById(R.id.editMaxEssence2);
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]",""); //decimal
        if (str.length() < 1) str = "0";
        et.setText(str);
        avion.set_CentrageMax6(NumberUtils.toDouble(String.valueOf(et.getText())));

        et = (EditText) findViewById(R.id.editBrasHuileMoteur);
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789-]",""); //decimal
        if (str.length() < 1) str = "0";
        et.setText(str);
        avion.set_ResDouble1(NumberUtils.toDouble(String.valueOf(et.getText())));

        et = (EditText) findViewById(R.id.editMaxHuileMoteur);
        str = et.getText().toString().replace(',', '.').replaceAll("[^\\.0123456789]",""); //decimal
        if (str.length() < 1) str = "0";
        et.setText(str);
        // Oil quantity is stored as an integer, unlike the other maxima, so it is rounded.
        avion.set_ResInt1((int) Math.round(NumberUtils.toDouble(String.valueOf(et.getText()))));


        // update_Avion receives the whole avion object, so every value set above and every flag
        // set by the check boxes is written in one call.
        db.update_Avion(avion);
        // The redraw applies the display formats to the values just stored. A maximum typed as
        // 55.6 stays 55.6 in avion but shows as "  56", and the next save then reads and stores
        // 56. A fuel maximum of 40.27 likewise shows, and is later stored, as 40.3.
        Affiche_avion();
    }
}
