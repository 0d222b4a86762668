/*
 * Shows and edits the loading envelope of the current aircraft: six points, each a weight and an
 * arm, drawn as a closed polygon and listed in twelve edit boxes. onCreate finds the current
 * aircraft number in parameter record 1, loads that aircraft into avion, fills Aire, then draws
 * the graph and fills the boxes. The save button runs Enregistrer_Avion, which parses the boxes
 * into avion, writes it to the database and refills the boxes, and then Affiche_Aire redraws the
 * graph. Both display methods read the in-memory avion rather than reloading it, so what is drawn
 * is whatever the last save put there.
 */
package com.pribetia.pierre.poidsetcentrage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jjoe64.graphview.DefaultLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import org.apache.commons.lang3.math.NumberUtils;

import java.text.NumberFormat;
import java.util.Locale;

public class Enveloppe_View extends AppCompatActivity {

    /**
     * One envelope vertex, with x the arm and y the weight, the same axes the graph uses.
     */
    public class PointAire {
        public double x;
        public double y;
    }
    /**
     * Record of the current aircraft, shared by every method here; Enregistrer_Avion changes it in
     * place before saving it.
     */
    public Avions avion;
    public Avions avion1, avion2, avion3, avion4, avion5, avion6;

    Parametres parametres_avion;
    /**
     * Starts at 1 and is replaced in onCreate by the number read from parameter record 1; the save
     * button passes it to Enregistrer_Avion.
     */
    int AvionEnCours = 1;

    /**
     * Unit factors in pairs that are inverses of each other: 1 US gallon is 3.785411784 litres, 1
     * lb is 0.45359237 kg and 1 inch is 0.0254 m.
     */
    Double ConvertUsGaltoLitres = 3.785411784;
    Double ConvertLitrestoUsGal = 0.26417205235815;
    Double ConvertKgtoLb = 2.2046223302272;						//1 kg
    Double ConvertLbtoKg = 0.45359237;
    Double ConvertMttoIn = 39.370078740157;						//1 mètre
    Double ConvertIntoMt = 0.0254;

    /**
     * Envelope vertices built in onCreate; indices 0 to 5 take the six stored points and index 6
     * repeats point 0 to close the shape.
     */
    public PointAire[] Aire = new PointAire[8];

// ---------------------------------------------------------------------------------------------------
// Création de l'activitée
// ---------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call, including those made in
        // Affiche_Aire and Affiche_avion below.
        setContentView(R.layout.enveloppe);
        // Création de l'objet database
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);
        // Aller chercher les informations concernant l'avion en cours
        AvionEnCours = db.get_Parametres(1).get_NoAvion();          // Lire l'avion en cours
        // Parameter record 1 holds the number of the aircraft in use, and that number then selects
        // the aircraft record.
        avion = db.get_avion(AvionEnCours);                         // Parametres de l'avion en cours

        // Aircraft records 1 to 6 are loaded here, and Affiche_avion loads them again on each
        // call.
        avion1 = db.get_avion(1);
        avion2 = db.get_avion(2);
        avion3 = db.get_avion(3);
        avion4 = db.get_avion(4);
        avion5 = db.get_avion(5);
        avion6 = db.get_avion(6);

        // Création des points de l'aire de chargement
        for (int i = 0; i < Aire.length; i++) {
            // Each slot of a new array is null until filled, so every point is created before its
            // fields are set.
            Aire[i] = new PointAire();
        }
        // Paramètre de l'avion en cours
        Aire[0].x = avion.get_AireBras0();        // Bras 0 - premier point
        Aire[0].y = avion.get_AirePoids0();       // Poids 0
        Aire[1].x = avion.get_AireBras1();        // Bras 1
        Aire[1].y = avion.get_AirePoids1();       // Poids 1
        Aire[2].x = avion.get_AireBras2();        // Bras 2
        Aire[2].y = avion.get_AirePoids2();       // Poids 2
        Aire[3].x = avion.get_AireBras3();        // Bras 3
        Aire[3].y = avion.get_AirePoids3();       // Poids 3
        Aire[4].x = avion.get_AireBras4();        // Bras 4
        Aire[4].y = avion.get_AirePoids4();       // Poids 4
        Aire[5].x = avion.get_AireBras5();        // Bras 5
        Aire[5].y = avion.get_AirePoids5();       // Poids 5
        // Point 6 repeats point 0 so the last side of the polygon runs back to the start.
        Aire[6].x = avion.get_AireBras0();        // Retour au premier point
        Aire[6].y = avion.get_AirePoids0();       // Poids 0



        // Graph first, then boxes; both read only avion, so this order does not change what is
        // shown.
        Affiche_Aire();  // Affichage aire de chargement
        Affiche_avion();    // Affichage de l'avion en cours

        // Sauvegarder les données
        Button button_ok = (Button) findViewById(R.id.button_enregistrer);
        button_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Saving updates avion in memory, so the redraw that follows shows the new
                // envelope without another database read.
                Enregistrer_Avion(AvionEnCours);

                Affiche_Aire();
            }
        });

// Retour au panneau d'opération
        Button button_Retour = (Button) findViewById(R.id.button_Retour);
        button_Retour.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // Closes this screen and returns to the one that opened it.
                finish();

            }
        });
        // Focus is placed on the back button, so the screen does not open with the cursor in the
        // first weight box.
        button_Retour.setFocusable(true);
        button_Retour.setFocusableInTouchMode(true);
        button_Retour.requestFocus();
    }

// ---------------------------------------------------------------------------------------------------
// Affichage Graphique aire de CG
// ---------------------------------------------------------------------------------------------------
    public void Affiche_Aire() {
        // Initialisation du graphique et de ses paramètres

        GraphView graph = (GraphView) findViewById(R.id.graph);
        // The title is the app string, three spaces, then the aircraft type.
        graph.setTitle(getString(R.string.poids_et_centreage) + "   " + avion.get_Type());
        // Affiche_Aire runs again after every save; clearing first stops the old polygon from
        // staying on the graph beside the new one.
        graph.removeAllSeries();

// Les points de l'aire
        // Aire normale ou utilitaire // série 1
        LineGraphSeries<DataPoint> Normale = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(avion.get_AireBras0(), avion.get_AirePoids0()),
                new DataPoint(avion.get_AireBras1(), avion.get_AirePoids1()),
                new DataPoint(avion.get_AireBras2(), avion.get_AirePoids2()),
                new DataPoint(avion.get_AireBras3(), avion.get_AirePoids3()),
                new DataPoint(avion.get_AireBras4(), avion.get_AirePoids4()),
                new DataPoint(avion.get_AireBras5(), avion.get_AirePoids5()),
                new DataPoint(avion.get_AireBras0(), avion.get_AirePoids0())
        });
        // Each vertex gets a blue dot of radius 5; the seventh data point above repeats the first
        // so the outline closes.
        Normale.setDrawDataPoints(true);
        Normale.setDataPointsRadius(5);
        Normale.setColor(Color.BLUE);

        // Rechercher le point X le plus petit
        Double min_x = avion.get_AireBras0();
        // min_x starts from arm 0 and takes any smaller arm among points 1 to 5; max_x, min_y and
        // max_y below are found the same way.
        if (avion.get_AireBras1() < min_x) min_x = avion.get_AireBras1();
        if (avion.get_AireBras2() < min_x) min_x = avion.get_AireBras2();
        if (avion.get_AireBras3() < min_x) min_x = avion.get_AireBras3();
        if (avion.get_AireBras4() < min_x) min_x = avion.get_AireBras4();
        if (avion.get_AireBras5() < min_x) min_x = avion.get_AireBras5();

        // Rechercher le point X le plus grand
        Double max_x = avion.get_AireBras0();
        if (avion.get_AireBras1() > max_x) max_x = avion.get_AireBras1();
        if (avion.get_AireBras2() > max_x) max_x = avion.get_AireBras2();
        if (avion.get_AireBras3() > max_x) max_x = avion.get_AireBras3();
        if (avion.get_AireBras4() > max_x) max_x = avion.get_AireBras4();
        if (avion.get_AireBras5() > max_x) max_x = avion.get_AireBras5();

        // Déterminer l'échelle de l'axe X
        graph.getViewport().setXAxisBoundsManual(true);
        // Both x bounds get a margin of a tenth of the arm range: with arms from 2.0 to 2.5 the
        // range is 0.5 and the axis runs from 1.95 to 2.55.
        graph.getViewport().setMaxX(max_x + (max_x - min_x) * .10);
        graph.getViewport().setMinX(min_x - (max_x - min_x) * .10);


        // Rechercher le point Y le plus petit
        Double min_y = avion.get_AirePoids0();
        if (avion.get_AirePoids1() < min_y) min_y = avion.get_AirePoids1();
        if (avion.get_AirePoids2() < min_y) min_y = avion.get_AirePoids2();
        if (avion.get_AirePoids3() < min_y) min_y = avion.get_AirePoids3();
        if (avion.get_AirePoids4() < min_y) min_y = avion.get_AirePoids4();
        if (avion.get_AirePoids5() < min_y) min_y = avion.get_AirePoids5();

        // Déterminer l'échelle de l'axe Y
        graph.getViewport().setYAxisBoundsManual(true);
        // The lowest weight sits right on the bottom edge of the graph, with no margin below it.
        graph.getViewport().setMinY(min_y);

        // Rechercher le point Y le plus grand
        Double max_y = avion.get_AirePoids0();
        if (avion.get_AirePoids1() > max_y) max_y = avion.get_AirePoids1();
        if (avion.get_AirePoids2() > max_y) max_y = avion.get_AirePoids2();
        if (avion.get_AirePoids3() > max_y) max_y = avion.get_AirePoids3();
        if (avion.get_AirePoids4() > max_y) max_y = avion.get_AirePoids4();
        if (avion.get_AirePoids5() > max_y) max_y = avion.get_AirePoids5();

        // Only the top gets a 10 % margin: weights from 1000 to 1500 give a weight axis from 1000
        // to 1550.
        graph.getViewport().setMaxY(max_y + (max_y - min_y) * .10);

        // nf formats the arm labels on the x axis, nfy the weight labels on the y axis.
        NumberFormat nf = NumberFormat.getInstance();
        NumberFormat nfy = NumberFormat.getInstance();

        nf.setMaximumFractionDigits(0);
        // The checks run from the widest range down, so a smaller max_x overrides the earlier
        // setting: 250 gives whole numbers, 45 one decimal, 2.5 two decimals.
        if (max_x < 100) nf.setMaximumFractionDigits(1);
        if (max_x < 10) nf.setMaximumFractionDigits(2);
        // Weight labels always show whole numbers.
        nfy.setMaximumFractionDigits(0);

        graph.getGridLabelRenderer().setLabelFormatter(new DefaultLabelFormatter(nf,nfy));
        // Eight labels are spread along the weight axis.
        graph.getGridLabelRenderer().setNumVerticalLabels(8);

        // Affichage de l'aire normale ou utilitaire
        graph.addSeries(Normale);
    }


// ------------------------------------------------------------------------------------------------------------------
//  Affichage des informations concernant l'avion en cours
// ------------------------------------------------------------------------------------------------------------------
    public void Affiche_avion() {

        // Création de l'objet database
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);

        // Records 1 to 6 are read again on each call, but avion itself is not reloaded, so the
        // boxes show the in-memory record, including values just saved.
        avion1 = db.get_avion(1);
        avion2 = db.get_avion(2);
        avion3 = db.get_avion(3);
        avion4 = db.get_avion(4);
        avion5 = db.get_avion(5);
        avion6 = db.get_avion(6);

        // Initialisation des unités de mesure
        TextView txtUnitesDistance = (TextView) findViewById(R.id.txtUnitesDistance);
        TextView txtUnitesPoids = (TextView) findViewById(R.id.txtUnitesPoids);

        TextView Titre = (TextView) findViewById(R.id.txtEnveloppe);

        // Afficher le nom de l'avion
        Titre.setText(getResources().getString(R.string.titre_enveloppe) + "   " + avion.get_Type());

        // Appliquer les livres aux affichages si nécessaires
        if (avion.get_Unite_Poids() == 1) {
            // A weight unit of 1 means pounds; any other value shows the kilo label.
            txtUnitesPoids.setText(R.string.pounds);
        }
        else {
            txtUnitesPoids.setText("Kilos     ");
        }
        // Appliquer les pouces aux affichages si nécessaires
        if (avion.get_Unite_Distance() == 1) {
            // A distance unit of 1 means inches; any other value shows metres.
            txtUnitesDistance.setText(R.string.inches);
        }
        else {
            txtUnitesDistance.setText(R.string.metres);
        }

        EditText editbox = (EditText) findViewById(R.id.editKgPt1);
        // Weights show as whole numbers padded to four characters with Locale.US, so 1157.6 shows
        // as "1158" and 850 as " 850".
        editbox.setText(String.format(Locale.US, "%4.0f", avion.get_AirePoids0()));
        editbox = (EditText) findViewById(R.id.editArmPt1);
        // Arms show in full through Double.toString, so 2.15 shows as "2.15" and 85 as "85.0".
        editbox.setText(Double.toString(avion.get_AireBras0()));
        editbox = (EditText) findViewById(R.id.editKgPt2);
        editbox.setText(String.format(Locale.US, "%4.0f", avion.get_AirePoids1()));
        editbox = (EditText) findViewById(R.id.editArmPt2);
        editbox.setText(Double.toString(avion.get_AireBras1()));
        editbox = (EditText) findViewById(R.id.editKgPt3);
        editbox.setText(String.format(Locale.US, "%4.0f", avion.get_AirePoids2()));
        editbox = (EditText) findViewById(R.id.editArmPt3);
        editbox.setText(Double.toString(avion.get_AireBras2()));
        editbox = (EditText) findViewById(R.id.editKgPt4);
        editbox.setText(String.format(Locale.US, "%4.0f", avion.get_AirePoids3()));
        editbox = (EditText) findViewById(R.id.editArmPt4);
        editbox.setText(Double.toString(avion.get_AireBras3()));
        editbox = (EditText) findViewById(R.id.editKgPt5);
        editbox.setText(String.format(Locale.US, "%4.0f", avion.get_AirePoids4()));
        editbox = (EditText) findViewById(R.id.editArmPt5);
        editbox.setText(Double.toString(avion.get_AireBras4()));
        editbox = (EditText) findViewById(R.id.editKgPt6);
        editbox.setText(String.format(Locale.US, "%4.0f", avion.get_AirePoids5()));
        editbox = (EditText) findViewById(R.id.editArmPt6);
        editbox.setText(Double.toString(avion.get_AireBras5()));


    }

    /**
     * Reads the twelve boxes back into avion, pairing each box with the same point Affiche_avion
     * filled it from. For each box: a comma becomes a period, only digits and periods (and a minus
     * sign in the arm boxes) are kept, an empty result becomes "0", the cleaned text is written
     * back to the box, and then it is parsed. A minus sign in a weight box is simply removed, so
     * "-1,5" becomes "1.5". Text that is still no number, such as "1.2.3", reads as 0.
     */
    public void Enregistrer_Avion(int No_Avion) {
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);
        EditText editbox = findViewById(R.id.editKgPt1);
        String valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        avion.set_AirePoids0(NumberUtils.toDouble(String.valueOf(editbox.getText())));

        // Arm boxes differ from weight boxes only in keeping the minus sign, so "-0,35" is stored
        // as -0.35.
        editbox = findViewById(R.id.editArmPt1);
        valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789-]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        avion.set_AireBras0(NumberUtils.toDouble(String.valueOf(editbox.getText())));

        editbox = findViewById(R.id.editKgPt2);
        valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        avion.set_AirePoids1(NumberUtils.toDouble(String.valueOf(editbox.getText())));

        editbox = findViewById(R.id.editArmPt2);
        valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789-]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        avion.set_AireBras1(NumberUtils.toDouble(String.valueOf(editbox.getText())));

        editbox = findViewById(R.id.editKgPt3);
        valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        avion.set_AirePoids2(NumberUtils.toDouble(String.valueOf(editbox.getText())));

        editbox = findViewById(R.id.editArmPt3);
        valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789-]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        avion.set_AireBras2(NumberUtils.toDouble(String.valueOf(editbox.getText())));

        editbox = findViewById(R.id.editKgPt4);
        valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        avion.set_AirePoids3(NumberUtils.toDouble(String.valueOf(editbox.getText())));

        editbox = findViewById(R.id.editArmPt4);
        valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789-]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        avion.set_AireBras3(NumberUtils.toDouble(String.valueOf(editbox.getText())));

        editbox = findViewById(R.id.editKgPt5);
        valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        avion.set_AirePoids4(NumberUtils.toDouble(String.valueOf(editbox.getText())));

        editbox = findViewById(R.id.editArmPt5);
        valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789-]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        avion.set_AireBras4(NumberUtils.toDouble(String.valueOf(editbox.getText())));

        editbox = findViewById(R.id.editKgPt6);
        valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        avion.set_AirePoids5(NumberUtils.toDouble(String.valueOf(editbox.getText())));

        editbox = findViewById(R.id.editArmPt6);
        valin = editbox.getText().toString();
        valin = valin.replace(',', '.').replaceAll("[^\\.0123456789-]","");
        if (valin.length() < 1) valin = "0";
        editbox.setText(valin);
        avion.set_AireBras5(NumberUtils.toDouble(String.valueOf(editbox.getText())));

        // The whole record is written back, including fields this screen does not edit, taken as
        // they stand in avion.
        db.update_Avion(avion);

        // Refilling the boxes reformats what was typed: a weight typed as "1157.6" is stored as
        // 1157.6 but then shown as "1158".
        Affiche_avion();

    }
}
