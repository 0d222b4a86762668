package com.pribetia.pierre.poidsetcentrage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.commons.lang3.math.NumberUtils;

import java.util.Locale;

/**
 * Activity that shows and edits the general data of the current aircraft: type, fuel flow, empty
 * and maximum weight, empty arm, default oil quantity and maximum crosswind.
 */
public class Informations extends AppCompatActivity {

    public Avions avion;
    public Avions avion1, avion2, avion3, avion4, avion5, avion6;

    int AvionEnCours = 1;

    Double ConvertUsGaltoLitres = 3.785411784;
    Double ConvertLitrestoUsGal = 0.26417205235815;
    Double ConvertKgtoLb = 2.2046223302272; //1 kg
    Double ConvertLbtoKg = 0.45359237;
    Double ConvertMttoIn = 39.370078740157; //1 mètre
    Double ConvertIntoMt = 0.0254;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.informations);
        // Création de l'objet database
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);
        // Aller chercher les informations concernant l'avion en cours
        Parametres parametres_avion = db.get_Parametres(1);                     // Lire les paramètres
        AvionEnCours = parametres_avion.get_NoAvion();                          // Lire l'avion en cours
        // The aircraft number from parameters record 1 selects the record shown and saved here.
        avion = db.get_avion(AvionEnCours);                                     // Parametres de l'avion en cours

        Affiche_avion();

        // Sauvegarder les données
        Button button_ok = (Button) findViewById(R.id.button_enregistrer);
        button_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Enregistrer_Avion(AvionEnCours);
                Enregistrer_Avion(AvionEnCours);
            }
        });

        // Retour au menu general
        Button button_Retour = (Button) findViewById(R.id.button_Retour);
        button_Retour.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();

            }
        });
        button_Retour.setFocusable(true);
        button_Retour.setFocusableInTouchMode(true);
        button_Retour.requestFocus();
    }

    public void Affiche_avion() {

        // Création de l'objet database
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);

        avion1 = db.get_avion(1);
        avion2 = db.get_avion(2);
        avion3 = db.get_avion(3);
        avion4 = db.get_avion(4);
        avion5 = db.get_avion(5);
        avion6 = db.get_avion(6);

        db.get_Parametres(1);     // Lire les paramètres


        EditText editbox = (EditText) findViewById(R.id.editType);

        editbox.setText(avion.get_Type());

        TextView affUnite = (TextView) findViewById(R.id.affUnite);

        // Initialisation des unités de mesure
        TextView txtUnitesEssence = (TextView) findViewById(R.id.txtUnitesEssence);
        TextView txtUnitesDistance = (TextView) findViewById(R.id.txtUnitesDistance);
        TextView txtUnitesPoids = (TextView) findViewById(R.id.txtUnitesPoids);
        TextView txtUnitesTypeCarburant = (TextView) findViewById(R.id.txtUnitesTypeCarburant);

        TextView Titre = (TextView) findViewById(R.id.txtTitreInfos);

        // Afficher le nom de l'avion
        Titre.setText(getResources().getString(R.string.informations) + "   " + avion.get_Type());

        // Appliquer les gallons ou les litres aux affichages
        if (avion.get_Unite_Essence() == 1) {
            txtUnitesEssence.setText("Gallons");
            affUnite.setText("GAL/h");
        }
        else {
            txtUnitesEssence.setText(R.string.litres);
            affUnite.setText("L/h");
        }
        TextView txtUnitPoidsVide = (TextView) findViewById(R.id.txtUnitPoidsVide);
        TextView txtUnitPoidsTotal = (TextView) findViewById(R.id.txtUnitPoidsTotal);
        // Appliquer les livres ou les kilos aux affichages
        if (avion.get_Unite_Poids() == 1) {
            txtUnitesPoids.setText(R.string.pounds);
            txtUnitPoidsVide.setText("Lb");
            txtUnitPoidsTotal.setText("Lb");
        }
        else {
            txtUnitesPoids.setText(R.string.kilos);
            txtUnitPoidsVide.setText("Kg");
            txtUnitPoidsTotal.setText("Kg");
        }

        TextView txtUniteBrasavide = (TextView) findViewById(R.id.txtUniteBrasavide);
        // Appliquer les pouces ou les mètres aux affichages
        if (avion.get_Unite_Distance() == 1) {
            txtUnitesDistance.setText(R.string.inches);
            txtUniteBrasavide.setText("In");
        }
        else {
            txtUnitesDistance.setText(R.string.metres);
            txtUniteBrasavide.setText("Mt");
        }
        // Type de carburant
        if (avion.get_TypeCarburant() == 1) {
            txtUnitesTypeCarburant.setText(R.string.jetA1);
        }
        else {
            txtUnitesTypeCarburant.setText(R.string.avgas);
        }

        // Unités huile moteur
        TextView txtUnite_Huilemoteur = (TextView) findViewById(R.id.txtUnite_Huilemoteur);
        // The oil unit follows the fuel unit: quarts with gallons, litres otherwise.
        if (avion.get_Unite_Essence() == 1)  txtUnite_Huilemoteur.setText("Qt");
        else                                 txtUnite_Huilemoteur.setText("Lt");

        editbox = (EditText) findViewById(R.id.editConso);
        editbox.setText(String.format(Locale.US, "%2.1f", avion.get_ConsoParHeure()));

        editbox = (EditText) findViewById(R.id.editPoidsVide);
        // Shown rounded to a whole number, so 652.7 shows as 653.
        final int poidsVide = (int) Math.round(avion.get_Poidsavide());
        editbox.setText(String.valueOf(poidsVide));

        editbox = (EditText) findViewById(R.id.editBrasPoidsVide);
        // An arm in metres gets three decimals (e.g. 2.350). An arm in inches gets one (e.g.
        // 85.0).
        if (avion.get_Unite_Distance() == 0) editbox.setText(String.format(Locale.US, "%1.3f", avion.get_Brasavide()));
        else                                 editbox.setText(String.format(Locale.US, "%3.1f", avion.get_Brasavide()));

        editbox = (EditText) findViewById(R.id.editPoidsTotal);
        final int poidsTotal = (int) Math.round(avion.get_PoidsMax());
        editbox.setText(String.valueOf(poidsTotal));

        // Huile moteur (stockée en dixièmes)
        editbox = findViewById(R.id.editDefaut_HuileMoteur);
        // Oil is stored in tenths, so a stored 45 shows as 4.5.
        double HM = avion.get_ResDouble2() / 10;
        editbox.setText(String.valueOf(HM));
        TextView txtUnite_HuilemoteurMax = (TextView) findViewById(R.id.txtUnite_HuilemoteurMax);
        // ResInt1 is only displayed as the maximum. This screen never writes it.
        txtUnite_HuilemoteurMax.setText(" (Max " + String.format(Locale.US, "%2d", avion.get_ResInt1()) + ")");

        // Vent de travers maximum
        editbox = findViewById(R.id.editDefaut_Vent_Travers_Max);
        editbox.setText(String.valueOf(avion.get_ResInt2()));




    }

    public void Enregistrer_Avion(int No_Avion) {
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);

        EditText editbox = findViewById(R.id.editType);
        avion.set_Type(String.valueOf(editbox.getText()));

        editbox = findViewById(R.id.editConso);
        String valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        // Same cleaning for every numeric box: a comma becomes a period, keep digits and periods,
        // use "0" when empty, write the cleaned text back, then parse; text that is still no
        // number, such as "1.2.3", reads as 0.
        avion.set_ConsoParHeure(NumberUtils.toDouble(String.valueOf(editbox.getText())));

        editbox = findViewById(R.id.editPoidsVide);
        valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        // The empty weight is kept as a whole number, as this screen shows it, so "652.5" is
        // stored as 653.
        int pds = (int) Math.round(NumberUtils.toDouble(String.valueOf(editbox.getText())));
        avion.set_Poidsavide(pds);

        editbox = findViewById(R.id.editBrasPoidsVide);
        valin = editbox.getText().toString();
        // The arm keeps its minus sign, as it may lie ahead of the datum.
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789-]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        avion.set_Brasavide(NumberUtils.toDouble(String.valueOf(editbox.getText())));

        editbox = findViewById(R.id.editPoidsTotal);
        valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        avion.set_PoidsMax(NumberUtils.toDouble(String.valueOf(editbox.getText())));

        // Vent de travers maximum
        editbox = findViewById(R.id.editDefaut_Vent_Travers_Max);
        valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        // The crosswind limit is a whole number of knots, so a typed decimal is rounded.
        int num = (int) Math.round(NumberUtils.toDouble(String.valueOf(editbox.getText())));
        avion.set_ResInt2(num);
        // A zero value, including an empty box, falls back to 15. The box is then updated to show
        // the value actually stored.
        if (avion.get_ResInt2() < 1) avion.set_ResInt2(15);
        editbox.setText(String.valueOf(avion.get_ResInt2()));

        // Huile moteur (stockée en dixièmes)
        editbox = findViewById(R.id.editDefaut_HuileMoteur);
        valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        // Converted back to tenths for storage, so 4.5 is stored as 45.
        double HM = NumberUtils.toDouble(String.valueOf(editbox.getText())) * 10;
        avion.set_ResDouble2(HM);


        // All edited fields are written in a single update of the current record.
        db.update_Avion(avion);

    }
}
