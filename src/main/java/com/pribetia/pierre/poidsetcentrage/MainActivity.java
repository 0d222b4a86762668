/*
 * Computes and draws a light aircraft's weight and balance on one screen: seek bars and typed
 * dialogs set each load, and every change recomputes the cumulative centre of gravity and redraws
 * it over the aircraft's envelope. Aircraft and parameters come from a database helper; the first
 * launch seeds it with sample aircraft and blank records, and record 21 doubles as storage for
 * four load presets. onCreate loads the selected aircraft, InitSrollView sets units, bar limits,
 * arms and envelope, InitPreset fills the loads, and Affiche_Graphique does the moment sums and
 * sets the go/no-go indicators. All steps share the activity's public fields, so each redraw reads
 * whatever the last handler wrote.
 */
package com.pribetia.pierre.poidsetcentrage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jjoe64.graphview.DefaultLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.PointsGraphSeries;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    /**
     * One vertex or CG position: x is the arm in the aircraft's distance unit and y the total
     * weight. The envelope polygon, the takeoff result and the end-of-flight result all use this
     * pair, and CGinsideAire compares them.
     */
    private class PointAire{    //  Point de l'enveloppe de centrage
        double  x;              // centre de gravité
        double  y;              // poid total
    }
    /**
     * Default envelope outline paired by index as (AireX[i], AireY[i]); the last pair repeats the
     * first so the outline closes. The outline actually drawn and tested is rebuilt from the
     * aircraft record in InitSrollView and Affiche_Aire.
     */
    public  double[]        AireX = {0.144, 0.144, 0.31, 0.43, 0.43, 0.144};
    public  double[]        AireY = {350.0, 610.0, 750.0, 750.0, 350.0, 350.0};
    /**
     * Envelope polygon for CGinsideAire, filled in InitSrollView: slots 0 to 5 hold the six
     * vertices and slot 6 repeats slot 0. InitSrollView gives all eight slots a fresh PointAire,
     * so none is null when the test walks the whole array.
     */
    public PointAire[]      Aire = new PointAire[8];
    /**
     * Takeoff result of the last redraw. Affiche_Graphique sets it from the weight check and the
     * envelope test can only clear it, so an over-weight load stays refused; it picks the colour
     * of the takeoff marker and which verdict image shows.
     */
    public boolean          inside = true;
    /**
     * End-of-flight result: false when the burned-down CG leaves the envelope or less than one
     * hour of fuel remains. It turns an otherwise passing takeoff marker orange and shows the
     * orange image.
     */
    public boolean          insideFinVol = true;
    /**
     * Empty-aircraft arm and weight; InitSrollView overwrites both from the aircraft record.
     * Together with the oil pair below they make up the first loading point of every redraw.
     */
    public Double           point0Xv = 0.124;   //  bras de l'avion vide
    public Double           point0Yv = 350.0;   //  point origine Y = poids pour un avion seul sans passagers ni carburant ni bagages - ne peut être modifié
    /**
     * Oil arm and weight. The weight is quantity times DensiteHuile, multiplied by 2.2046 when the
     * aircraft uses pounds, and stays zero when the aircraft has no oil row (ResBoolean1 not 1).
     */
    public Double           point0Xa = -15.0;   //  bras de l'huile moteur
    public Double           point0Ya = 8.65;    //  poids de l'huile moteur
    /**
     * Empty weight plus oil, recomputed at the start of every redraw: point0Y is the sum of the
     * two weights and point0X the moment-weighted arm. Every later cumulative point starts from
     * this pair.
     */
    public Double           point0X = 0.124;    //  useful for computing CG
    public Double           point0Y = 350.0;    //  useful for computing CG
    /**
     * Each station is an arm (X) and a weight (Y); the 'a' variants are the second tank, second
     * passenger row and second baggage area. Arms come from the aircraft record, weights from the
     * bars or dialogs; fuel weights are volume times DensiteEssence.
     */
    public Double           point1X = 0.32;     // = Avion.CentrageBras5;
    public Double           point1Y = 0.0;      // = Essence principale
    public Double           point1Xa = 0.32;   // = Avion.CentrageBras6;
    public Double           point1Ya = 0.0;    // = Essence secondaire
    public Double           point2X = 0.155;   // = Avion.CentrageBras0;
    public Double           point2Y = 0.0;      // = Pilote + copilote
    public Double           point3X = 0.96;     // = Avion.CentrageBras1;
    public Double           point3Y = 0.0;      // = Premier siège passager en première rangée
    public Double           point3Xa = 0.96;   // = Avion.CentrageBras2;
    public Double           point3Ya = 0.0;    // = Sièges des passagers en deuxième rangée s’ils existent
    public Double           point4X = 1.55;     // = Avion.CentrageBras3;
    public Double           point4Y = 0.0;      // = Baggages ou siège de dernière rangée lorsq’on met des fauteuils en place
    public Double           point4Xa = 1.55;     // = Avion.CentrageBras4;
    public Double           point4Ya = 0.0;    // = Baggages supplémentaires
    /**
     * Flight time in hours, snapped to quarter hours by the duration bar and InitPreset. It
     * multiplies the hourly consumption for the burned fuel weight, the fuel-to-fly figure and the
     * reserve check.
     */
    public Double           DureeVol = 0.0;
    /**
     * Fuel volumes at takeoff in the aircraft's fuel unit: tank 1, tank 2 and their sum,
     * recomputed in each redraw. The reserve check works on these volumes, not on weights.
     */
    public Double           essenceDebutVol = 0.0;
    public Double           essenceDebutVol1 = 0.0;

    public Double           essenceDebutVol2 = 0.0;

    /**
     * Tank capacities in volume units, replaced in InitSrollView; tank 2 becomes zero when the
     * aircraft has no second tank, so the full-fuel point then ignores it.
     */
    public Double           essenceMax1 = 100.0;
    public Double           essenceMax2 = 100.0;
    /**
     * Fuel weight per volume unit used by every fuel-weight calculation; InitSrollView replaces it
     * with one of the eight precomputed densities below, chosen by fuel type, weight unit and
     * volume unit.
     */
    public Double           DensiteEssence = 0.72; // densité de l'essence avgas en kg/l
    public Double           DensiteAvGAS = 0.72; // densité de l'essence avgas en kg/l
    public Double           DensiteJetA1 = 0.790; // densité du jet A1 en kg/l
    public Double           DensiteHuile = 0.865; // 0.8-0.9
    /**
     * Unit conversion factors; each pair is reciprocal, for example 3.785411784 × 0.26417205235815
     * ≈ 1, so converting there and back returns the starting value up to rounding.
     */
    double          ConvertUsGaltoLitres = 3.785411784;
    double          ConvertLitrestoUsGal = 0.26417205235815;
    double          ConvertKgtoLb = 2.2046223302272;
    double          ConvertLbtoKg = 0.45359237;
    double          ConvertMttoIn = 39.370078740157;
    double          ConvertIntoMt = 0.0254;
    /**
     * Densities for every fuel type, weight unit and volume unit, evaluated once when the activity
     * object is built from the field values above. Example: AvGas in pounds per gallon = 0.72 ×
     * 2.2046 × 3.7854 ≈ 6.01.
     */
    public double   densiteAvGasKgparLitre = DensiteAvGAS;
    public double   densiteAvGasKgparGal = DensiteAvGAS * ConvertUsGaltoLitres;
    public double   densiteAvGasLbparLitre = DensiteAvGAS * ConvertKgtoLb;
    public double   densiteAvGasLbparGal = DensiteAvGAS * ConvertKgtoLb * ConvertUsGaltoLitres;
    public double   densiteJetA1KgparLitre = DensiteJetA1;
    public double   densiteJetA1KgparGal = DensiteJetA1 * ConvertUsGaltoLitres;
    public double   densiteJetA1LbparLitre = DensiteJetA1 * ConvertKgtoLb;
    public double   densiteJetA1LbparGal = DensiteJetA1 * ConvertKgtoLb * ConvertUsGaltoLitres;
    /**
     * Weight of each full tank for the full-fuel point. These starting values (100 × 0.72 = 72)
     * are recomputed in InitSrollView from the aircraft's capacities and the chosen density.
     */
    public double poidsEssenceMax1 = essenceMax1 * DensiteEssence;
    public double poidsEssenceMax2 = essenceMax2 * DensiteEssence;
    public int              AvionEnCours = 1;
    /**
     * Preset storage follows one pattern: suffix 11 to 14, or 21 to 24 for the second row, area or
     * tank, holds presets 1 to 4, and suffix 10 or 20 holds what InitPreset has loaded. FT is
     * duration in bar tenths of an hour, UP and UE the preset's weight and fuel units, En its
     * enable flag; Pi, Pa, Ba, Es and HM feed the pilot, passenger, baggage, fuel and oil bars.
     */
    public double           PresetFT10;
    public double           PresetFT11;
    public double           PresetFT12;
    public double           PresetFT13;
    public double           PresetFT14;
    public int              PresetEnCours = 0;
    public double           PresetUP10;
    public double           PresetUP11;
    public double           PresetUP12;
    public double           PresetUP13;
    public double           PresetUP14;
    public double           PresetUE10;
    public double           PresetUE11;
    public double           PresetUE12;
    public double           PresetUE13;
    public double           PresetUE14;
    /**
     * Hours from the duration dialog, minutes divided by 60; copied into DureeVol before the bar
     * handler rounds it to a quarter hour.
     */
    public Double           HeuresdeVol = 0.0;
    /**
     * Preset currently applied, 0 meaning none. The preset button moves it to the next enabled
     * preset and wraps back to 0; onActivityResult resets it to 0.
     */
    public int              NoPreset = 0;
    /**
     * Takeoff and end-of-flight CG positions written by Affiche_Graphique and passed to
     * CGinsideAire for the envelope tests.
     */
    public PointAire        CGDebutVol = new PointAire();
    public PointAire        CGFinVol = new PointAire();
    public double           PresetPi10;
    public double           PresetPi11;
    public double           PresetPi12;
    public double           PresetPi13;
    public double           PresetPi14;
    public double           PresetPa10;
    public double           PresetPa11;
    public double           PresetPa12;
    public double           PresetPa13;
    public double           PresetPa14;
    public double           PresetPa20;
    public double           PresetPa21;
    public double           PresetPa22;
    public double           PresetPa23;
    public double           PresetPa24;
    public double           PresetBa10;
    public double           PresetBa11;
    public double           PresetBa12;
    public double           PresetBa13;
    public double           PresetBa14;
    public double           PresetBa20;
    public double           PresetBa21;
    public double           PresetBa22;
    public double           PresetBa23;
    public double           PresetBa24;
    public double           PresetEn10;
    public double           PresetEn11;
    public double           PresetEn12;
    public double           PresetEn13;
    public double           PresetEn14;
    public double           PresetHM10;
    public double           PresetHM11;
    public double           PresetHM12;
    public double           PresetHM13;
    public double           PresetHM14;
    public double           PresetEs10;
    public double           PresetEs11;
    public double           PresetEs12;
    public double           PresetEs13;
    public double           PresetEs14;
    public double           PresetEs20;
    public double           PresetEs21;
    public double           PresetEs22;
    public double           PresetEs23;
    public double           PresetEs24;
    public Timer timer;
    public TimerTask myTimerTask;
    public Context context;
    /**
     * Aircraft record in use, loaded from the database by the parameters row's aircraft number.
     * Almost every method reads its arms, limits, units and visibility flags, so it must be loaded
     * before InitPreset, InitSrollView or any redraw.
     */
    public Avions avion = null;
    /**
     * Template row inserted to seed the parameters table; onCreate and onActivityResult then
     * replace it with row 1 read back from the database.
     */
    public Parametres       parametres = new Parametres(0, 9999, 1, "", "", "",0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    /**
     * Sample aircraft definitions inserted by InitBd on first start, one after another; each
     * becomes a database record that parameters row 1 can select.
     */
    public Avions           avion1 = new Avions(0, 1, "MCR4s F-PKAF", 0, 0, 0, 0, 20.0, 350.0, 0.196, 750.0, 350.0, 0.144, 610.0, 0.144, 750, 0.31, 750.0, 0.43, 350.0, 0.43, 350.0, 0.144, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 200.0, 200.0, 200.0, 40.0, 0.0, 200.0, 0.0, 0.155, 0.960, 0.96, 1.55, 1.55, 0.32, 0.32, 1, 0, 1, 1, 0, 1, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion2 = new Avions(0, 2, "MCR01 ULC exemple", 0, 0, 0, 0, 15.0, 302.0, 0.227, 472.5, 250.0, 0.21, 370.0, 0.21, 472.5, 0.29, 472.5, 0.385, 250.0, 0.385, 250.0, 0.210, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 200.0, 0.0, 0.0, 15.0, 0.0, 80.0, 0.0, 0.700, 0.700, 0.7, 1.15, 1.15, 0.02, 0.02, 1, 0, 0, 0, 0, 1, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion3 = new Avions(0, 3, "Piper PA 18-150 Exemple", 1, 1, 1, 0, 6.0, 1173.0, 15.5, 1760.0, 1100.0, 10.5, 1300.0, 10.5, 1760.0, 16.0, 1760.0, 20.0, 1100.0, 20.0, 1100.0, 10.5, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 440.0, 440.0, 0.0, 50.0, 0.0, 36.0, 0.0, 11.0, 37.0, 37.0, 57.0, 57.0, 24.0, 24.0, 1, 0, 1, 1, 0, 1, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion4 = new Avions(0, 4, "Piper Cub J3C Exemple", 0, 0, 0, 0, 12.0, 385.0, 0.22, 580.0, 385.0, -0.4, 515.0, 0.027, 580.0, 0.276, 580.0, 0.569, 385.0, 0.575, 385.0, -0.4, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 200.0, 200.0, 200.0, 9.0, 0.0, 48.0, 0.0, 0.230, 0.910, 0.91, 1.4, 1.4, -0.46, -0.46, 1, 0, 1, 1, 0, 1, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion5 = new Avions(0, 4, "Piper Archer PA 28-180 Exemple", 1, 1, 1, 0, 10.0, 1500.0, 87.5, 2450.0, 1500.0, 82.0, 2050.0, 82.0, 2450.0, 87.4, 2450.0, 93.0, 1504.0, 93.0, 1500.0, 82.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 440.0, 440.0, 440.0, 200.0, 0.0, 50.0, 0.0, 80.5, 118.1, 118.1, 142.8, 142.8, 95.0, 95.0, 1, 0, 1, 1, 0, 1, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion6 = new Avions(0, 6, "Piper Malibu PA 46-310 Exemple", 1, 1, 1, 0, 16.0, 2650.0, 134.0, 4100.0, 2200.0, 130.7, 2450.0, 130.7, 3680.0, 136.1, 4100.0, 143.3, 4100.0, 147.1, 2200.0, 147.1, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 440.0, 440.0, 440.0, 100.0, 100.0, 122.0, 00.0, 143.5, 177.0, 218.8, 88.6, 248.23, 150.31, 151.31, 1, 0, 1, 1, 1, 1, 1, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion7 = new Avions(0, 5, "Cessna 152 Exemple", 1, 1, 1, 0, 6.0, 1190.0, 30.6, 1670.0, 1100.0, 31.0, 1350.0, 31.0, 1670.0, 32.65, 1670.0, 36.5, 1100.0, 36.5, 1100.0, 31.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 440.0, 0.0, 0.0, 120.0, 40.0, 25.0, 0.0, 39.0, 39.0, 39.0, 64.0, 84.0, 42.0, 42.0, 1, 0, 1, 0, 0, 1, 1, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion8 = new Avions(0, 8, "Cessna C172N Exemple", 1, 1, 1, 0, 9.0, 1490.0, 39.13, 2300.0, 1400.0, 35.0, 1950.0, 35.0, 2300.0, 38.5, 2300.0, 47.3, 1400.0, 47.3, 1400.0, 35.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 440.0, 440.0, 0.0, 120.0, 50.0, 50.0, 0.0, 37.0, 73.0, 73.0, 95.0, 123.0, 47.9, 47.9, 1, 0, 1, 1, 0, 1, 1, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion9 = new Avions(0, 9, "Cessna C182RG Exemple", 1, 1, 1, 0, 12.0, 1880.0, 37.2, 2300.0, 1850.0, 33.0, 2250.0, 33.0, 3100.0, 40.9, 3100.0, 46.0, 1850.0, 46.0, 1850.0, 33.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 440.0, 440.0, 440.0, 100.0, 100.0, 88.0, 0.0, 37.0, 74.0, 74.0, 100.0, 122.0, 46.5, 46.5, 1, 0, 1, 1, 0, 1, 1, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion10 = new Avions(0, 10, "Cessna C210M Exemple", 1, 1, 1, 0, 14.0, 2336.0, 42.5, 3800.0, 2300.0, 37.0, 3000.0, 37.0, 3800.0, 42.5, 3800.0, 53.0, 2300.0, 53.0, 2300.0, 37.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 440.0, 440.0, 440.0, 90.0, 0.0, 89.0, 0.0, 37.0, 69.0, 101.0, 138.0, 138.0, 43.0, 43.0, 1, 0, 1, 1, 1, 1, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion11 = new Avions(0, 11, "Mooney M20F Exemple", 1, 1, 1, 0, 12.0, 1702.0, 44.49, 2740.0, 1700.0, 41.0, 2250.0, 41.0, 2470.0, 41.8, 2740.0, 44.8, 2740.0, 51.6, 1700.0, 51.6, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 440.0, 440.0, 440.0, 120.0, 10.0, 64.0, 0.0, 39.6, 75.7, 75.7, 95.0, 119.0, 48.4, 48.4, 1, 0, 1, 1, 0, 1, 1, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion12 = new Avions(0, 12, "Bonanza V35B Exemple", 1, 1, 1, 0, 12.0, 2300.0, 78.4, 3400.0, 2300.0, 77.0, 2900.0, 77.0, 3400.0, 82.1, 3400.0, 84.4, 3000.0, 85.7, 2300.0, 85.7, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 440.0, 440.0, 440.0, 270.0, 0.0, 75.0, 0.0, 85.0, 121.0, 121.0, 150.0, 150.0, 75.0, 75.0, 1, 0, 1, 1, 0, 1, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion13 = new Avions(0, 13, "Robin DR400-120 Exemple", 0, 0, 0, 0, 28.0, 568.0, 0.342, 900.0, 560.0, 0.205, 760.0, 0.205, 900.0, 0.428, 900.0, 0.564, 560.0, 0.564, 560.0, 0.205, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 200.0, 150.0, 150.0, 40.0, 0.0, 110.0, 0.0, 0.41, 1.19, 1.19, 1.9, 1.9, 1.12, 1.12, 1, 0, 1, 1, 0, 1, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion14 = new Avions(0, 14, "Robin DR400-160 Exemple", 0, 0, 0, 0, 30.0, 570.0, 0.338, 1050.0, 570.0, 0.205, 750.0, 0.205, 1050.0, 0.428, 1050.0, 0.564, 570.0, 0.564, 570.0, 0.2053, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 200.0, 160.0, 160.0, 40.0, 0.0, 100.0, 80.0, 0.41, 1.19, 1.19, 1.9, 1.9, 1.12, 0.1, 1, 1, 1, 1, 0, 1, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion15 = new Avions(0, 15, "Robin DR400-180 Exemple", 0, 0, 0, 0, 35.0, 620.0, 0.31, 1100.0, 600.0, 0.205, 750.0, 0.205, 1100.0, 0.428, 1100.0, 0.564, 600.0, 0.564, 600.0, 0.205, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 200.0, 160.0, 160.0, 40.0, 0.0, 110.0, 80.0, 0.41, 1.19, 1.19, 1.9, 1.9, 1.12, 0.1, 1, 1, 1, 1, 0, 1, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion16 = new Avions(0, 16, "Robin DR401-155CDI Exemple", 0, 0, 0, 0, 30.0, 682.0, 0.31, 1100.0, 680.0, 0.205, 750.0, 0.205, 1100.0, 0.428, 1100.0, 0.564, 680.0, 0.564, 680.0, 0.205, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 200.0, 160.0, 160.0, 40.0, 0.0, 110.0, 80.0, 0.41, 1.19, 1.19, 1.9, 1.9, 1.12, 0.1, 1, 1, 1, 1, 0, 1, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion17 = new Avions(0, 17, "Diamond DA40 TDI Exemple", 1, 1, 1, 0, 10.0, 1875.0, 97.5, 2535.0, 1850.0, 94.5, 2170.0, 94.5, 2535.0, 96.85, 2535.0, 102.0, 1850.0, 102.0, 1850.0, 94.5, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 440.0, 440.0, 440.0, 60.0, 0.0, 28.0, 0.0, 90.5, 128.0, 128.0, 143.7, 143.7, 103.5, 103.5, 1, 0, 1, 1, 0, 1, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion18 = new Avions(0, 18, "Diamond DA42 Exemple", 1, 1, 1, 0, 25.0, 2864.0, 94.8, 3935.0, 2800.0, 92.5, 3236.0, 92.5, 3935.0, 94.5, 3935.0, 98.0, 3500.0, 98.0, 2800.0, 95.3, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 440.0, 440.0, 440.0, 66.0, 100.0, 50.0, 26.0, 90.6, 128.0, 128.0, 153.1, 23.6, 103.5, 126.0, 1, 1, 1, 1, 0, 1, 1, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion19 = new Avions(0, 19, "Dynamic WT9 Exemple", 0, 0, 0, 0, 20.0, 320.0, 0.23, 600.0, 300.0, 0.237, 600.0, 0.237, 600.0, 0.3555, 300.0, 0.3555, 300.0, 0.237, 300.0, 0.237, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 200.0, 0.0, 0.0, 40.0, 0.0, 126.0, 0.0, 0.72, 0.72, 0.72, 1.1, 1.1, 0.24, 0.24, 1, 0, 1, 0, 0, 1, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion20 = new Avions(0, 20, "Socata TB20 Exemple", 0, 0, 0, 0, 50.0, 900.0, 0.979, 1400.0, 900.0, 0.913, 1000.0, 0.913, 1250.0, 0.949, 1400.0, 1.071, 1400.0, 1.205, 900.0, 1.205, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 200.0, 200.0, 0.0, 65.0, 0.0, 326.0, 0.0, 1.155, 2.035, 2.035, 2.6, 2.6, 1.085, 1.085, 1, 0, 1, 1, 0, 1, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    /**
     * Blank records 21 to 25 with an empty name and zero values. InitBd inserts them with the
     * samples, onCreate adds them again when fewer than 25 aircraft exist, and record 21 is read
     * back as the store for the four presets.
     */
    public Avions           avion21 = new Avions(0, 21, "", 0, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion22 = new Avions(0, 22, "", 0, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion23 = new Avions(0, 23, "", 0, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion24 = new Avions(0, 24, "", 0, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions           avion25 = new Avions(0, 25, "", 0, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);

    /**
     * File name that doesDatabaseExist looks for to decide whether the database must be seeded.
     */
    public String           DB_PoidsEtCentrage_NAME = "poidsetcentrage.db";
    private GoogleApiClient client;


    /**
     * Builds the screen in a fixed order: seed or top up the database, load parameters row 1 and
     * its aircraft, copy record 21 into the preset fields, run InitPreset(0) and InitSrollView,
     * draw once, and only then register the listeners. Because the listeners are attached last,
     * the setProgress calls made during this setup do not reach the handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // tester si la base de données existe et sinon, la créer
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);
        // The database file is tested before any counts are read; when it is absent, InitBd
        // inserts ten parameter rows and all 25 aircraft.
        if (!doesDatabaseExist(context, DB_PoidsEtCentrage_NAME)) {
            InitBd();
        }
        // Counts are read after seeding so an existing database is topped up: below 10 parameter
        // rows nine template copies are added, below 25 aircraft the blank records 21 to 25 are
        // added. Example: a database holding 20 aircraft gets records 21 to 25 appended.
        long pc = db.getParametresCount();
        long ac = db.getAvionsCount();
        db.close();
        if (pc < 10) {
            db.addParametres(parametres);
            db.addParametres(parametres);
            db.addParametres(parametres);
            db.addParametres(parametres);
            db.addParametres(parametres);
            db.addParametres(parametres);
            db.addParametres(parametres);
            db.addParametres(parametres);
            db.addParametres(parametres);
        }
        if (ac < 25) {
            db.addAvion(avion21);
            db.addAvion(avion22);
            db.addAvion(avion23);
            db.addAvion(avion24);
            db.addAvion(avion25);
        }
        // Parameter row 1 stores which aircraft is selected; that number picks the record that
        // every later step reads.
        parametres = db.get_Parametres(1);
        avion = db.get_avion(parametres.get_NoAvion());
        // Record 21 is read back and its fields are spread into the preset slots, so they carry
        // preset values rather than an aircraft's. This mapping must stay identical to the one in
        // onActivityResult, which repeats it after the parameters screen returns.
        avion21 = db.get_avion(21);
        PresetEn11 = avion21.get_CentrageVisible0();
        PresetEn12 = avion21.get_CentrageVisible1();
        PresetEn13 = avion21.get_CentrageVisible2();
        PresetEn14 = avion21.get_CentrageVisible3();

        // These four fields are divided by 6 to give the preset durations in bar tenths of an
        // hour; InitPreset then caps them at 80, which is 8 hours. Example: a stored 90 gives 15,
        // shown as 1h30.
        PresetFT11 = avion21.get_ConsoParHeure() / 6;
        PresetFT12 = avion21.get_Poidsavide() / 6;
        PresetFT13 = avion21.get_Brasavide() / 6;
        PresetFT14 = avion21.get_PoidsMax() / 6;

        // Preset weight unit (UP) and fuel unit (UE) come from these fields; InitPreset compares
        // them with the aircraft's units and converts the preset loads when they differ.
        PresetUP11 = avion21.get_Unite_Essence();
        PresetUP12 = avion21.get_Unite_Poids();
        PresetUP13 = avion21.get_Unite_Distance();
        PresetUP14 = avion21.get_TypeCarburant();

        // Pilot and first passenger row loads of presets 1 to 4 come from the record's envelope
        // fields; Pa21 to Pa24 hold the second-row loads.
        PresetPi11 = avion21.get_AirePoids0();
        PresetPi12 = avion21.get_AireBras0();
        PresetPi13 = avion21.get_AirePoids1();
        PresetPi14 = avion21.get_AireBras1();
        PresetPa11 = avion21.get_AirePoids2();
        PresetPa12 = avion21.get_AireBras2();
        PresetPa13 = avion21.get_AirePoids3();
        PresetPa14 = avion21.get_AireBras3();
        PresetPa21 = avion21.get_AirePoids4();
        PresetPa22 = avion21.get_AireBras4();
        PresetPa23 = avion21.get_AirePoids5();
        PresetPa24 = avion21.get_AireBras5();

        // Baggage loads: Ba11 to Ba14 for the first area, Ba21 to Ba24 for the second, in the
        // preset's weight unit.
        PresetBa11 = avion21.get_CentragePoids0();
        PresetBa12 = avion21.get_CentragePoids1();
        PresetBa13 = avion21.get_CentragePoids2();
        PresetBa14 = avion21.get_CentragePoids3();
        PresetBa21 = avion21.get_CentragePoids4();
        PresetBa22 = avion21.get_CentragePoids5();
        PresetBa23 = avion21.get_CentragePoids6();
        PresetBa24 = avion21.get_CentrageMax0();

        PresetUE11 = avion21.get_CentrageVisible4();
        PresetUE12 = avion21.get_CentrageVisible5();
        PresetUE13 = avion21.get_CentrageVisible6();
        PresetUE14 = avion21.get_ResInt1();

        // Fuel volumes in the preset's fuel unit: Es11 to Es14 for tank 1, Es21 to Es24 for tank
        // 2.
        PresetEs11 = avion21.get_CentrageMax1();
        PresetEs12 = avion21.get_CentrageMax2();
        PresetEs13 = avion21.get_CentrageMax3();
        PresetEs14 = avion21.get_CentrageMax4();
        PresetEs21 = avion21.get_CentrageMax5();
        PresetEs22 = avion21.get_CentrageMax6();
        PresetEs23 = avion21.get_CentrageBras0();
        PresetEs24 = avion21.get_CentrageBras1();

        // Oil quantities in bar tenths; InitPreset rounds them to steps of 5 tenths and caps them
        // at the aircraft's oil maximum.
        PresetHM11 = avion21.get_CentrageBras2();
        PresetHM12 = avion21.get_CentrageBras3();
        PresetHM13 = avion21.get_CentrageBras4();
        PresetHM14 = avion21.get_CentrageBras5();

        // InitPreset(0) runs before InitSrollView here, so InitSrollView afterwards resets the
        // texts, bars and station weights to zero and the oil to the aircraft's default before the
        // first draw.
        InitPreset(0);
        InitSrollView();

        // First draw, then the grey grid is restored; from here on each handler redraws on every
        // change.
        Affiche_Graphique();
        RestoreGrid();

        final TextView txtPoids_Pilotes = (TextView)findViewById(R.id.poids_pilotes);
        final SeekBar skPoids_Pilotes = (SeekBar)findViewById(R.id.seekBarPilotes);
        // Tapping the value opens a numeric dialog prefilled with the current text. OK keeps only
        // digits and dots, treats an empty result as 0, stores the weight, redraws, then moves the
        // seek bar.
        txtPoids_Pilotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(R.string.Entree_poids_pilotes);
                final EditText input = new EditText(MainActivity.this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(txtPoids_Pilotes.getText());
                builder.setView(input);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only digits and dots survive the filter, so '75 kg' becomes '75'.
                        String value = input.getEditableText().toString().replaceAll("[^\\.0123456789]","");
                        if (value.length() < 1) value = "0";
                        txtPoids_Pilotes.setText(value);
                        point2Y = Double.valueOf(value);
                        Affiche_Graphique();
                        // setProgress fires onProgressChanged when the position changes; that
                        // handler rounds to an even value and overwrites point2Y and the text, and
                        // the bar clamps values above its maximum. Example: typing 75 stores 75,
                        // then the handler rewrites it as 76.
                        skPoids_Pilotes.setProgress(Integer.valueOf(value));
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        });
        // Dragging snaps the pilot weight to an even number: progress 37 gives round(18.5) × 2 =
        // 38. The text, point2Y and the graph update on every step of the drag.
        skPoids_Pilotes.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            double progressValue = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressValue = progress;
                progressValue = Math.round(progressValue / 2) * 2;
                txtPoids_Pilotes.setText(String.valueOf((int) progressValue));
                point2Y = progressValue;
                Affiche_Graphique();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Restores the grey grid once dragging ends; every redraw already ends with the
                // same call.
                RestoreGrid();
            }
        });

        final TextView txtPoids_Passagers = (TextView)findViewById(R.id.poids_passagers);
        final SeekBar skPoids_Passagers = (SeekBar)findViewById(R.id.seekBarPassagers);
        // Same dialog pattern as the pilot weight, writing point3Y for the first passenger row;
        // the bar handler then rounds it to an even value.
        txtPoids_Passagers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(R.string.Entree_poids_passagers1);
                final EditText input = new EditText(MainActivity.this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(txtPoids_Passagers.getText());
                builder.setView(input);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = input.getEditableText().toString().replaceAll("[^\\.0123456789]","");
                        if (value.length() < 1) value = "0";
                        txtPoids_Passagers.setText(value);
                        point3Y = Double.valueOf(value);
                        Affiche_Graphique();
                        skPoids_Passagers.setProgress(Integer.valueOf(value));
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        });
        // Same even-number snapping as the pilot bar, feeding point3Y and redrawing on each step.
        skPoids_Passagers.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            double progressValue = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressValue = progress;
                progressValue = Math.round(progressValue / 2) * 2;
                txtPoids_Passagers.setText(String.valueOf((int)progressValue));
                point3Y = progressValue;
                Affiche_Graphique();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                RestoreGrid();
            }
        });

        final TextView txtPoids_Passagers2 = (TextView)findViewById(R.id.poids_passagers2);
        final SeekBar skPoids_Passagers2 = (SeekBar)findViewById(R.id.seekBarPassagers2);
        // Same dialog pattern for the second passenger row, writing point3Ya.
        txtPoids_Passagers2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(R.string.Entree_poids_passagers2);
                final EditText input = new EditText(MainActivity.this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(txtPoids_Passagers2.getText());
                builder.setView(input);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = input.getEditableText().toString().replaceAll("[^\\.0123456789]","");
                        if (value.length() < 1) value = "0";
                        txtPoids_Passagers2.setText(value);
                        point3Ya = Double.valueOf(value);
                        Affiche_Graphique();
                        skPoids_Passagers2.setProgress(Integer.valueOf(value));
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        });
        // Even-number snapping for the second passenger row, feeding point3Ya.
        skPoids_Passagers2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            double progressValue = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressValue = progress;
                progressValue = Math.round(progressValue / 2) * 2;
                txtPoids_Passagers2.setText(String.valueOf((int)progressValue));
                point3Ya = progressValue;
                Affiche_Graphique();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                RestoreGrid();
            }
        });

        final TextView txtPoids_Baggages = (TextView)findViewById(R.id.poids_baggages);
        final SeekBar skPoids_Baggages = (SeekBar)findViewById(R.id.seekBarBaggages);
        // Same dialog pattern for the first baggage area, writing point4Y.
        txtPoids_Baggages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(R.string.Entree_poids_bagages1);
                final EditText input = new EditText(MainActivity.this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(txtPoids_Baggages.getText());
                builder.setView(input);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = input.getEditableText().toString().replaceAll("[^\\.0123456789]","");
                        if (value.length() < 1) value = "0";
                        txtPoids_Baggages.setText(value);
                        point4Y = Double.valueOf(value);
                        Affiche_Graphique();
                        skPoids_Baggages.setProgress(Integer.valueOf(value));
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        });
        // Baggage values are not rounded: each progress step is one weight unit, so progress 37
        // gives 37.
        skPoids_Baggages.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            double progressValue = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressValue = progress;
                txtPoids_Baggages.setText(String.valueOf((int)progressValue));
                point4Y = progressValue;
                Affiche_Graphique();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                RestoreGrid();
            }
        });

        final TextView txtPoids_Baggages2 = (TextView)findViewById(R.id.poids_baggages2);
        final SeekBar skPoids_Baggages2 = (SeekBar)findViewById(R.id.seekBarBaggages2);
        // Same dialog pattern for the second baggage area, writing point4Ya.
        txtPoids_Baggages2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(R.string.Entree_poids_bagages2);
                final EditText input = new EditText(MainActivity.this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(txtPoids_Baggages2.getText());
                builder.setView(input);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = input.getEditableText().toString().replaceAll("[^\\.0123456789]","");
                        if (value.length() < 1) value = "0";
                        txtPoids_Baggages2.setText(value);
                        point4Ya = Double.valueOf(value);
                        Affiche_Graphique();
                        skPoids_Baggages2.setProgress(Integer.valueOf(value));
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        });
        // Unrounded like the first baggage bar, feeding point4Ya.
        skPoids_Baggages2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            double progressValue = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressValue = progress;
                txtPoids_Baggages2.setText(String.valueOf((int)progressValue));
                point4Ya = progressValue;
                Affiche_Graphique();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                RestoreGrid();
            }
        });

        final TextView txtPoids_Essence = (TextView)findViewById(R.id.litres_essence);
        final SeekBar skPoids_Essence = (SeekBar)findViewById(R.id.seekBarEssence);
        // Volume typed in litres or gallons. The weight is volume × DensiteEssence, and the volume
        // itself is kept in essenceDebutVol1 for the reserve check.
        txtPoids_Essence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(R.string.Entree_essence_1);
                final EditText input = new EditText(MainActivity.this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(txtPoids_Essence.getText());
                builder.setView(input);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = input.getEditableText().toString().replaceAll("[^\\.0123456789]","");
                        if (value.length() < 1) value = "0";
                        txtPoids_Essence.setText(value);
                        point1Y = Double.valueOf(value) * DensiteEssence;
                        essenceDebutVol1 = Double.valueOf(value);
                        Affiche_Graphique();
                        skPoids_Essence.setProgress(Integer.valueOf(value));
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        });
        skPoids_Essence.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            double progressValue = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressValue = progress;
                // With fuel unit 0 (litres) the bar snaps to multiples of 5: 37 gives round(7.4) ×
                // 5 = 35 and 38 gives 40; in gallons every step counts. Example at 0.72 kg/l: 40 L
                // gives point1Y = 28.8.
                if (avion.get_Unite_Essence() == 0){
                    progressValue = Math.round(progressValue / 5) * 5;
                }
                txtPoids_Essence.setText(String.valueOf((int)progressValue));
                point1Y = progressValue * DensiteEssence;
                essenceDebutVol1 = progressValue;
                Affiche_Graphique();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                RestoreGrid();
            }
        });

        final TextView txtPoids_Essence2 = (TextView)findViewById(R.id.litres_essence2);
        final SeekBar skPoids_Essence2 = (SeekBar)findViewById(R.id.seekBarEssence2);
        // Same dialog pattern for tank 2, writing point1Ya and essenceDebutVol2.
        txtPoids_Essence2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(R.string.Entree_essence_2);
                final EditText input = new EditText(MainActivity.this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(txtPoids_Essence2.getText());
                builder.setView(input);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = input.getEditableText().toString().replaceAll("[^\\.0123456789]","");
                        if (value.length() < 1) value = "0";
                        txtPoids_Essence2.setText(value);
                        point1Ya = Double.valueOf(value) * DensiteEssence;
                        essenceDebutVol2 = Double.valueOf(value);
                        Affiche_Graphique();
                        skPoids_Essence2.setProgress(Integer.valueOf(value));
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        });
        skPoids_Essence2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            double progressValue = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressValue = progress;
                // Same litre snapping for tank 2, feeding point1Ya and essenceDebutVol2.
                if (avion.get_Unite_Essence() == 0){
                    progressValue = Math.round(progressValue / 5) * 5;
                }
                txtPoids_Essence2.setText(String.valueOf((int)progressValue));
                point1Ya = progressValue * DensiteEssence;
                essenceDebutVol2 = progressValue;
                Affiche_Graphique();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                RestoreGrid();
            }
        });

        final TextView txtPoids_HuileMoteur = (TextView)findViewById(R.id.litres_huile_moteur);
        final SeekBar skPoids_HuileMoteur = (SeekBar)findViewById(R.id.seekBarhuile_moteur);
        // Oil quantity typed in litres or quarts; the weight is quantity × 0.865, times 2.2046
        // when the aircraft uses pounds. The bar works in tenths, so the typed value is multiplied
        // by 10 before it is set.
        txtPoids_HuileMoteur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(R.string.Entree_huile);
                final EditText input = new EditText(MainActivity.this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(txtPoids_HuileMoteur.getText());
                builder.setView(input);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = input.getEditableText().toString().replaceAll("[^\\.0123456789]","");
                        if (value.length() < 1) value = "0";
                        txtPoids_HuileMoteur.setText(value);
                        point0Ya = Double.valueOf(value) * DensiteHuile;
                        if (avion.get_Unite_Poids() == 1) point0Ya = point0Ya * ConvertKgtoLb;
                        Affiche_Graphique();
                        skPoids_HuileMoteur.setProgress((int)(Double.valueOf(value) * 10));
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        });
        skPoids_HuileMoteur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            double progressValue = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressValue = progress;
                // Progress is in tenths and snaps to steps of 5, that is half units: 23 gives
                // round(4.6) × 5 = 25, shown as 2.5 and weighing 2.5 × 0.865 = 2.1625 kg, about
                // 4.77 lb.
                progressValue = Math.round(progressValue / 5) * 5;
                txtPoids_HuileMoteur.setText(String.valueOf(progressValue / 10));
                point0Ya = progressValue/10 * DensiteHuile;
                if (avion.get_Unite_Poids() == 1) point0Ya = point0Ya * ConvertKgtoLb;
                Affiche_Graphique();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                RestoreGrid();
            }
        });

        final TextView txtDuree_Vol = (TextView)findViewById(R.id.aff_duree_vol);
        final SeekBar skDuree_Vol = (SeekBar)findViewById(R.id.seekBarDuree_Vol);
        // Duration entered in minutes, prefilled from DureeVol × 60. OK converts to hours, shows
        // the decimal hours, redraws, then sets the bar to hours × 10; when that moves the bar its
        // handler rounds to a quarter hour and rewrites the text. Example: 80 minutes gives 1.333
        // h, bar 13, shown as 1h30.
        txtDuree_Vol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Double minutes;
                minutes = 0.0;
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(R.string.Entree_duree_vol);
                final EditText input = new EditText(MainActivity.this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                minutes = DureeVol * 60;
                input.setText(String.valueOf(minutes.intValue()));
                builder.setView(input);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = input.getEditableText().toString().replaceAll("[^\\.0123456789]","");
                        if (value.length() < 1) value = "0";
                        HeuresdeVol = Double.valueOf(value) / 60;
                        DureeVol = HeuresdeVol;
                        txtDuree_Vol.setText(HeuresdeVol.toString());
                        Affiche_Graphique();
                        skDuree_Vol.setProgress((int)(DureeVol * 10) );
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        });
        skDuree_Vol.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            double progressValue = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressValue = progress;
                int h;
                int m;
                // Progress is tenths of an hour and minutes are rounded up to the next quarter.
                // Example: 13 gives 1.3 h, 78 min, m = 18, raised to 30, so DureeVol 1.5 and text
                // 1h30; 18 gives m = 48, which rolls over to 2h00. Exactly 0, 15, 30 or 45 minutes
                // pass unchanged.
                progressValue = progressValue / 10;
                h = (int)progressValue;
                m = (int)(progressValue * 60) % 60;
                // arrondi au quart d'heure supérieur
                if (m > 0 && m < 15) {
                    m = 15;
                } else if (m > 15 && m < 30){
                    m = 30;
                } else if (m > 30 && m < 45) {
                    m = 45;
                } else if (m > 45 && m <= 59) {
                    m = 0;
                    h = h + 1;
                    progressValue = progressValue + 1;
                }
                // Whole hours plus the quarter from m; in the roll-over branch progressValue was
                // raised by one hour, so the floor already gives the next hour.
                DureeVol = Math.floor(progressValue) ;
                if (m == 15) DureeVol = DureeVol + 0.25;
                if (m == 30) DureeVol = DureeVol + 0.5;
                if (m == 45) DureeVol = DureeVol + 0.75;
                txtDuree_Vol.setText(h + "h" + String.format("%02d", m));
                Affiche_Graphique();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                RestoreGrid();
            }
        });

        final Button bt_preset = (Button)findViewById(R.id.button_preset);
        bt_preset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // La logique du bouton avec de 0 à 4 presets
                if (NoPreset == 0) {
                    if (PresetEn11 > 0) {
                        bt_preset.setText(getResources().getString(R.string.preset1));
                        NoPreset = 1;
                    } else if (PresetEn12 > 0) {
                        NoPreset = 2;
                        bt_preset.setText(getResources().getString(R.string.preset2));
                    } else if (PresetEn13 > 0) {
                        NoPreset = 3;
                        bt_preset.setText(getResources().getString(R.string.preset3));
                    } else if (PresetEn14 > 0) {
                        NoPreset = 4;
                        bt_preset.setText(getResources().getString(R.string.preset4));
                    } else {
                        NoPreset = 0;
                        bt_preset.setText(getResources().getString(R.string.preset0));
                    }
                } else if (NoPreset == 1){
                    if (PresetEn12 > 0) {
                        NoPreset = 2;
                        bt_preset.setText(getResources().getString(R.string.preset2));
                    } else if (PresetEn13 > 0) {
                        NoPreset = 3;
                        bt_preset.setText(getResources().getString(R.string.preset3));
                    } else if (PresetEn14 > 0) {
                        NoPreset = 4;
                        bt_preset.setText(getResources().getString(R.string.preset4));
                    } else {
                        NoPreset = 0;
                        bt_preset.setText(getResources().getString(R.string.preset0));
                    }
                } else if (NoPreset == 2) {
                    if (PresetEn13 > 0) {
                        NoPreset = 3;
                        bt_preset.setText(getResources().getString(R.string.preset3));
                    } else if (PresetEn14 > 0) {
                        NoPreset = 4;
                        bt_preset.setText(getResources().getString(R.string.preset4));
                    } else {
                        NoPreset = 0;
                        bt_preset.setText(getResources().getString(R.string.preset0));
                    }
                } else if (NoPreset == 3) {
                    if (PresetEn14 > 0) {
                        NoPreset = 4;
                        bt_preset.setText(getResources().getString(R.string.preset4));
                    } else {
                        NoPreset = 0;
                        bt_preset.setText(getResources().getString(R.string.preset0));
                    }
                } else if (NoPreset == 4) {
                    NoPreset = 0;
                    bt_preset.setText(getResources().getString(R.string.preset0));
                }
                InitPreset(NoPreset);
                Affiche_Graphique();
            }
        });

        final ImageView bt_Avert = (ImageView)findViewById(R.id.imageView3);
        // The warning image opens the Avertissement screen.
        bt_Avert.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, Avertissement.class);
                startActivity(i);
            }
        });

        final ImageView bt_wind = (ImageView)findViewById(R.id.wind_warning_view);
        // The wind image opens the CrossWind screen.
        bt_wind.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, CrossWind.class);
                startActivity(i);
            }
        });

        final ImageView bt_Quit1 = (ImageView)findViewById(R.id.imageViewOk);
        // The three verdict images, OK, not OK and orange, all close the activity;
        // Affiche_Graphique keeps exactly one of them visible.
        bt_Quit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final ImageView bt_Quit2 = (ImageView)findViewById(R.id.imageViewNon_Ok);
        bt_Quit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final ImageView bt_Quit3 = (ImageView)findViewById(R.id.imageViewOk_orange);
        bt_Quit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final Button bt_Param = (Button)findViewById(R.id.button_Parametres);
        // Opens the parameters screen with request code 1; onActivityResult reloads the aircraft
        // and presets when it returns.
        bt_Param.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, Parametres_View.class);
                startActivityForResult(i, 1);
            }
        });

        // Client de l'API App Indexing
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

    }

    /**
     * Runs for request code 1 whatever the result code, rereading parameters, aircraft and record
     * 21 because the parameters screen may have changed any of them. InitSrollView runs first so
     * bar maxima, units, arms and density belong to the new aircraft before InitPreset(0) writes
     * loads. Listeners are attached by now, so each setProgress also triggers a redraw.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);
            parametres = db.get_Parametres(1);
            avion = db.get_avion(parametres.get_NoAvion());
            avion21 = db.get_avion(21);
            PresetEn11 = avion21.get_CentrageVisible0();
            PresetEn12 = avion21.get_CentrageVisible1();
            PresetEn13 = avion21.get_CentrageVisible2();
            PresetEn14 = avion21.get_CentrageVisible3();

            PresetFT11 = avion21.get_ConsoParHeure() / 6;
            PresetFT12 = avion21.get_Poidsavide() / 6;
            PresetFT13 = avion21.get_Brasavide() / 6;
            PresetFT14 = avion21.get_PoidsMax() / 6;

            PresetUP11 = avion21.get_Unite_Essence();
            PresetUP12 = avion21.get_Unite_Poids();
            PresetUP13 = avion21.get_Unite_Distance();
            PresetUP14 = avion21.get_TypeCarburant();

            PresetPi11 = avion21.get_AirePoids0();
            PresetPi12 = avion21.get_AireBras0();
            PresetPi13 = avion21.get_AirePoids1();
            PresetPi14 = avion21.get_AireBras1();
            PresetPa11 = avion21.get_AirePoids2();
            PresetPa12 = avion21.get_AireBras2();
            PresetPa13 = avion21.get_AirePoids3();
            PresetPa14 = avion21.get_AireBras3();
            PresetPa21 = avion21.get_AirePoids4();
            PresetPa22 = avion21.get_AireBras4();
            PresetPa23 = avion21.get_AirePoids5();
            PresetPa24 = avion21.get_AireBras5();

            PresetBa11 = avion21.get_CentragePoids0();
            PresetBa12 = avion21.get_CentragePoids1();
            PresetBa13 = avion21.get_CentragePoids2();
            PresetBa14 = avion21.get_CentragePoids3();
            PresetBa21 = avion21.get_CentragePoids4();
            PresetBa22 = avion21.get_CentragePoids5();
            PresetBa23 = avion21.get_CentragePoids6();
            PresetBa24 = avion21.get_CentrageMax0();

            PresetUE11 = avion21.get_CentrageVisible4();
            PresetUE12 = avion21.get_CentrageVisible5();
            PresetUE13 = avion21.get_CentrageVisible6();
            PresetUE14 = avion21.get_ResInt1();

            PresetEs11 = avion21.get_CentrageMax1();
            PresetEs12 = avion21.get_CentrageMax2();
            PresetEs13 = avion21.get_CentrageMax3();
            PresetEs14 = avion21.get_CentrageMax4();
            PresetEs21 = avion21.get_CentrageMax5();
            PresetEs22 = avion21.get_CentrageMax6();
            PresetEs23 = avion21.get_CentrageBras0();
            PresetEs24 = avion21.get_CentrageBras1();

            PresetHM11 = avion21.get_CentrageBras2();
            PresetHM12 = avion21.get_CentrageBras3();
            PresetHM13 = avion21.get_CentrageBras4();
            PresetHM14 = avion21.get_CentrageBras5();

            InitSrollView();
            Button bt_preset = (Button)findViewById(R.id.button_preset);
            // The preset button returns to 'none' to match InitPreset(0), which zeroes the loads.
            NoPreset = 0;
            bt_preset.setText(getResources().getString(R.string.preset0));
            InitPreset(0);

            Affiche_Aire();
            Affiche_Graphique();
            RestoreGrid();
        }
    }   // onActivityResult

    /**
     * Paints grid lines and labels white; Affiche_Graphique calls it before rebuilding the series
     * and RestoreGrid at its end.
     */
    private void ClearGrid() {
        GraphView graph = (GraphView) findViewById(R.id.graph);
        graph.getGridLabelRenderer().setHorizontalLabelsColor(Color.WHITE);
        graph.getGridLabelRenderer().setVerticalLabelsColor(Color.WHITE);
        graph.getGridLabelRenderer().setGridColor(Color.WHITE);
    }

    /**
     * Grey grid lines and labels, the colours the graph shows between redraws.
     */
    private void RestoreGrid() {
        GraphView graph = (GraphView) findViewById(R.id.graph);
        graph.getGridLabelRenderer().setGridColor(Color.GRAY);
        graph.getGridLabelRenderer().setHorizontalLabelsColor(Color.GRAY);
        graph.getGridLabelRenderer().setVerticalLabelsColor(Color.GRAY);
    }

    /**
     * Loads preset 0 to 4 into the active slots, converts units, caps at bar maxima, then pushes
     * each value to its text and bar and sets the station weights. Preset 0 zeroes all loads but
     * keeps the aircraft's default oil. Any other number leaves the active slots as they were
     * before the conversions and caps.
     */
    public void InitPreset(int PresetToLoad) {
        if (PresetToLoad == 0) {
            PresetPi10 = 0.0;
            PresetPa10 = 0.0;
            PresetPa20 = 0.0;
            PresetBa10 = 0.0;
            PresetBa20 = 0.0;
            PresetEs10 = 0.0;
            PresetEs20 = 0.0;
            PresetFT10 = 0.0;
            PresetUP10 = 0.0;
            PresetUE10 = 0.0;
            PresetEn10 = 0.0;
            PresetHM10 = avion.get_ResDouble2();
        }
        if (PresetToLoad == 1) {
            PresetPi10 = PresetPi11;
            PresetPa10 = PresetPa11;
            PresetPa20 = PresetPa21;
            PresetBa10 = PresetBa11;
            PresetBa20 = PresetBa21;
            PresetEs10 = PresetEs11;
            PresetEs20 = PresetEs21;
            PresetHM10 = PresetHM11;

            PresetFT10 = PresetFT11;

            PresetUP10 = PresetUP11;
            PresetUE10 = PresetUE11;

            PresetEn10 = PresetEn11;
        }
        if (PresetToLoad == 2) {
            PresetPi10 = PresetPi12;
            PresetPa10 = PresetPa12;
            PresetPa20 = PresetPa22;
            PresetBa10 = PresetBa12;
            PresetBa20 = PresetBa22;
            PresetEs10 = PresetEs12;
            PresetEs20 = PresetEs22;
            PresetHM10 = PresetHM12;

            PresetFT10 = PresetFT12;

            PresetUP10 = PresetUP12;
            PresetUE10 = PresetUE12;

            PresetEn10 = PresetEn12;
        }
        if (PresetToLoad == 3) {
            PresetPi10 = PresetPi13;
            PresetPa10 = PresetPa13;
            PresetPa20 = PresetPa23;
            PresetBa10 = PresetBa13;
            PresetBa20 = PresetBa23;
            PresetEs10 = PresetEs13;
            PresetEs20 = PresetEs23;
            PresetHM10 = PresetHM13;

            PresetFT10 = PresetFT13;

            PresetUP10 = PresetUP13;
            PresetUE10 = PresetUE13;

            PresetEn10 = PresetEn13;
        }
        if (PresetToLoad == 4) {
            PresetPi10 = PresetPi14;
            PresetPa10 = PresetPa14;
            PresetPa20 = PresetPa24;
            PresetBa10 = PresetBa14;
            PresetBa20 = PresetBa24;
            PresetEs10 = PresetEs14;
            PresetEs20 = PresetEs24;
            PresetHM10 = PresetHM14;

            PresetFT10 = PresetFT14;

            PresetUP10 = PresetUP14;
            PresetUE10 = PresetUE14;

            PresetEn10 = PresetEn14;
        }
        // Preset weights are converted when the preset unit differs from the aircraft's: a preset
        // in pounds (1) is multiplied by 0.4536, otherwise by 2.2046. Example: 170 lb becomes
        // about 77.1 kg, then 78 after the even-number rounding for the pilot bar.
        if (PresetUP10 != avion.get_Unite_Poids()) {
            if (PresetUP10 == 1.0) {
                PresetPi10 = PresetPi10 * ConvertLbtoKg;
                PresetPa10 = PresetPa10 * ConvertLbtoKg;
                PresetPa20 = PresetPa20 * ConvertLbtoKg;
                PresetBa10 = PresetBa10 * ConvertLbtoKg;
                PresetBa20 = PresetBa20 * ConvertLbtoKg;
            } else {
                PresetPi10 = PresetPi10 * ConvertKgtoLb;
                PresetPa10 = PresetPa10 * ConvertKgtoLb;
                PresetPa20 = PresetPa20 * ConvertKgtoLb;
                PresetBa10 = PresetBa10 * ConvertKgtoLb;
                PresetBa20 = PresetBa20 * ConvertKgtoLb;
            }
        }
        // Fuel volumes convert the same way between gallons (1) and litres: 20 gal becomes 75.7 L,
        // then 75 after the litre snapping below.
        if (PresetUE10 != avion.get_Unite_Essence()) {
            if (PresetUE10 == 1.0) {
                PresetEs10 = PresetEs10 * ConvertUsGaltoLitres;
                PresetEs20	= PresetEs20 * ConvertUsGaltoLitres;
            } else {
                PresetEs10 = PresetEs10 * ConvertLitrestoUsGal;
                PresetEs20	= PresetEs20 * ConvertLitrestoUsGal;
            }
        }
        // Loads are capped at the same CentrageMax fields InitSrollView uses as bar maxima,
        // duration at 80 tenths (8 h), and oil at ResInt1 × 10 tenths, so no value lands beyond
        // its bar.
        if (PresetPi10 > avion.get_CentrageMax0()) PresetPi10 = avion.get_CentrageMax0();
        if (PresetPa10 > avion.get_CentrageMax1()) PresetPa10 = avion.get_CentrageMax1();
        if (PresetPa20 > avion.get_CentrageMax2()) PresetPa20 = avion.get_CentrageMax2();
        if (PresetBa10 > avion.get_CentrageMax3()) PresetBa10 = avion.get_CentrageMax3();
        if (PresetBa20 > avion.get_CentrageMax4()) PresetBa20 = avion.get_CentrageMax4();
        if (PresetEs10 > avion.get_CentrageMax5()) PresetEs10 = avion.get_CentrageMax5();
        if (PresetEs20 > avion.get_CentrageMax6()) PresetEs20 = avion.get_CentrageMax6();
        if (PresetFT10 > 80) PresetFT10 = 80.0;
        if (PresetHM10 > (avion.get_ResInt1() * 10)) PresetHM10 = avion.get_ResInt1() * 10;

        final TextView txtDuree_Vol = (TextView)findViewById(R.id.aff_duree_vol);
        final SeekBar skDuree_Vol = (SeekBar)findViewById(R.id.seekBarDuree_Vol);
        // The bar is set first, then the handler's quarter-hour rounding is repeated here, so
        // DureeVol and the text are right even when setProgress fires no handler, as during
        // onCreate.
        skDuree_Vol.setProgress((int)PresetFT10);
        int h;
        int m;
        // PresetFT10 is reused from here on to hold hours, e.g. 15 becomes 1.5.
        PresetFT10 = PresetFT10 / 10;
        h = (int)PresetFT10;
        m = (int)(PresetFT10 * 60) % 60;
        if (m > 0 && m < 15) {
            m = 15;
        } else if (m > 15 && m < 30){
            m = 30;
        } else if (m > 30 && m < 45) {
            m = 45;
        } else if (m > 45 && m <= 59) {
            m = 0;
            h = h + 1;
            PresetFT10 = PresetFT10 + 1;
        }
        DureeVol = Math.floor(PresetFT10) ;
        if (m == 15) DureeVol = DureeVol + 0.25;
        if (m == 30) DureeVol = DureeVol + 0.5;
        if (m == 45) DureeVol = DureeVol + 0.75;
        txtDuree_Vol.setText(h + "h" + String.format("%02d", m));

        final TextView txtPoids_Pilotes = (TextView)findViewById(R.id.poids_pilotes);
        final SeekBar skPoids_Pilotes = (SeekBar)findViewById(R.id.seekBarPilotes);
        // Pilot and passenger weights are snapped to even values like their bars.
        PresetPi10 = Math.round(PresetPi10 / 2) * 2;
        txtPoids_Pilotes.setText(String.valueOf((int) PresetPi10));
        skPoids_Pilotes.setProgress((int)PresetPi10);
        point2Y = PresetPi10;

        final TextView txtPoids_Passagers = (TextView)findViewById(R.id.poids_passagers);
        final SeekBar skPoids_Passagers = (SeekBar)findViewById(R.id.seekBarPassagers);
        PresetPa10 = Math.round(PresetPa10 / 2) * 2;
        txtPoids_Passagers.setText(String.valueOf((int)PresetPa10));
        skPoids_Passagers.setProgress((int)PresetPa10);
        // A bar handler may already have written point3Y; it is reset to zero and filled only when
        // the first passenger row is visible, so hidden rows carry no weight.
        point3Y = 0.0;
        if (avion.get_CentrageVisible3() == 1) point3Y = PresetPa10;

        final TextView txtPoids_Passagers2 = (TextView)findViewById(R.id.poids_passagers2);
        final SeekBar skPoids_Passagers2 = (SeekBar)findViewById(R.id.seekBarPassagers2);
        PresetPa20 = Math.round(PresetPa20 / 2) * 2;
        txtPoids_Passagers2.setText(String.valueOf((int)PresetPa20));
        skPoids_Passagers2.setProgress((int)PresetPa20);
        point3Ya = 0.0;
        if (avion.get_CentrageVisible4() == 1) point3Ya = PresetPa20;
        final TextView txtPoids_Baggages = (TextView)findViewById(R.id.poids_baggages);
        final SeekBar skPoids_Baggages = (SeekBar)findViewById(R.id.seekBarBaggages);
        // Baggage is not rounded; the text and bar take the integer part.
        txtPoids_Baggages.setText(String.valueOf((int)PresetBa10));
        skPoids_Baggages.setProgress((int)PresetBa10);
        point4Y = 0.0;
        if (avion.get_CentrageVisible5() == 1) point4Y = PresetBa10;
        final TextView txtPoids_Baggages2 = (TextView)findViewById(R.id.poids_baggages2);
        final SeekBar skPoids_Baggages2 = (SeekBar)findViewById(R.id.seekBarBaggages2);
        txtPoids_Baggages2.setText(String.valueOf((int)PresetBa20));
        skPoids_Baggages2.setProgress((int)PresetBa20);
        point4Ya = 0.0;
        if (avion.get_CentrageVisible6() == 1) point4Ya = PresetBa20;
        // In litres the preset fuel snaps to multiples of 5, matching the fuel bars.
        if (avion.get_Unite_Essence() == 0) {
            PresetEs10 = Math.round(PresetEs10 / 5) * 5;
            PresetEs20 = Math.round(PresetEs20 / 5) * 5;
        }
        final TextView txtPoids_Essence = (TextView)findViewById(R.id.litres_essence);
        final SeekBar skPoids_Essence = (SeekBar)findViewById(R.id.seekBarEssence);
        txtPoids_Essence.setText(String.valueOf((int)PresetEs10));
        skPoids_Essence.setProgress((int)PresetEs10);
        point1Y = PresetEs10 * DensiteEssence;
        essenceDebutVol1 = PresetEs10;

        final TextView txtPoids_Essence2 = (TextView)findViewById(R.id.litres_essence2);
        final SeekBar skPoids_Essence2 = (SeekBar)findViewById(R.id.seekBarEssence2);
        txtPoids_Essence2.setText(String.valueOf((int)PresetEs20));


        // Tank 2 is set only for aircraft with a second tank; otherwise its weight and volume stay
        // zero.
        if (avion.get_CentrageVisible1() == 1) skPoids_Essence2.setProgress((int)PresetEs20);
        point1Ya = 0.0;
        essenceDebutVol2 = 0.0;
        if (avion.get_CentrageVisible1() == 1) {
            point1Ya = PresetEs20 * DensiteEssence;
            essenceDebutVol2 = PresetEs20;
        }
        final TextView txtPoids_HuileMoteur = (TextView)findViewById(R.id.litres_huile_moteur);
        final SeekBar skPoids_HuileMoteur = (SeekBar)findViewById(R.id.seekBarhuile_moteur);
        // Oil snaps to steps of 5 tenths and its weight counts only when the aircraft's oil flag
        // ResBoolean1 is 1, e.g. 50 tenths gives 5 × 0.865 = 4.325 kg.
        PresetHM10 = Math.round(PresetHM10 / 5) * 5;
        txtPoids_HuileMoteur.setText(String.valueOf(PresetHM10 / 10));
        skPoids_HuileMoteur.setProgress((int)PresetHM10);
        point0Ya = 0.0;
        if (avion.get_ResBoolean1() == 1) {
            point0Ya = (PresetHM10 / 10) * DensiteHuile;
            if (avion.get_Unite_Poids() == 1) {
                point0Ya = point0Ya * ConvertKgtoLb; // convert to lb
            }
        }

    }

    /**
     * Configures the screen for the current aircraft: zeroes texts and bars, sets unit labels and
     * bar maxima, hides rows it lacks, loads arms and envelope, and picks the fuel density. It
     * must run before InitPreset and any redraw after the aircraft changes, since those read what
     * is set here.
     */
    public void InitSrollView() {
        final TextView txtDuree_Vol = (TextView)findViewById(R.id.aff_duree_vol);
        txtDuree_Vol.setText("0h00");
        final TextView txtPoids_Essence = (TextView)findViewById(R.id.litres_essence);
        txtPoids_Essence.setText("0");
        final TextView txtPoids_Essence2 = (TextView)findViewById(R.id.litres_essence2);
        txtPoids_Essence2.setText("0");
        final TextView txtPoids_Pilotes = (TextView)findViewById(R.id.poids_pilotes);
        txtPoids_Pilotes.setText("0");
        final TextView txtPoids_Passagers = (TextView)findViewById(R.id.poids_passagers);
        txtPoids_Passagers.setText("0");
        final TextView txtPoids_Passagers2 = (TextView)findViewById(R.id.poids_passagers2);
        txtPoids_Passagers2.setText("0");
        final TextView txtPoids_Baggages = (TextView)findViewById(R.id.poids_baggages);
        txtPoids_Baggages.setText("0");
        final TextView txtPoids_Baggages2 = (TextView)findViewById(R.id.poids_baggages2);
        txtPoids_Baggages2.setText("0");
        final TextView txtPoids_HuileMoteur = (TextView)findViewById(R.id.litres_huile_moteur);
        // The oil default ResDouble2 is in tenths, so 50 shows as 5.0.
        txtPoids_HuileMoteur.setText(Double.toString(avion.get_ResDouble2() / 10));
        final TextView essence = (TextView)findViewById(R.id.essence);
        final TextView huilemoteur = (TextView)findViewById(R.id.huile_moteur);
        // Fuel unit 1 labels gallons and quarts, anything else litres; weight unit 1 labels
        // pounds, anything else kilograms.
        if (avion.get_Unite_Essence() == 1) {
            essence.setText(getString(R.string.essence) + " (Gal)");
            huilemoteur.setText(getString(R.string.huile_moteur) + " (Qt)");
        } else {
            essence.setText(getString(R.string.essence) + " (Lt)");
            huilemoteur.setText(getString(R.string.huile_moteur) + " (Lt)");
        }
        final TextView pilotes = (TextView)findViewById(R.id.pilotes);
        if (avion.get_Unite_Poids() == 1) {
            pilotes.setText(getString(R.string.pilotes) + " (Lb)");
        } else {
            pilotes.setText(getString(R.string.pilotes) + " (Kg)");
        }
        final SeekBar skDuree_Vol = (SeekBar)findViewById(R.id.seekBarDuree_Vol);
        skDuree_Vol.setProgress(0);
        final SeekBar skPoids_Essence = (SeekBar)findViewById(R.id.seekBarEssence);
        // Bar maxima come from the record: CentrageMax5 and 6 for the tanks, 0 for pilots, 1 and 2
        // for the passenger rows, 3 and 4 for baggage; the oil bar is in tenths, so its maximum is
        // ResInt1 × 10.
        skPoids_Essence.setMax((int)avion.get_CentrageMax5());
        skPoids_Essence.setProgress(0);
        final SeekBar skPoids_Essence2 = (SeekBar)findViewById(R.id.seekBarEssence2);
        skPoids_Essence2.setMax((int)avion.get_CentrageMax6());
        skPoids_Essence2.setProgress(0);
        final SeekBar skPoids_Pilotes = (SeekBar)findViewById(R.id.seekBarPilotes);
        skPoids_Pilotes.setMax((int)avion.get_CentrageMax0());
        skPoids_Pilotes.setProgress(0);
        final SeekBar skPoids_Passagers = (SeekBar)findViewById(R.id.seekBarPassagers);
        skPoids_Passagers.setMax((int)avion.get_CentrageMax1());
        skPoids_Passagers.setProgress(0);
        final SeekBar skPoids_Passagers2 = (SeekBar)findViewById(R.id.seekBarPassagers2);
        skPoids_Passagers2.setMax((int)avion.get_CentrageMax2());
        skPoids_Passagers2.setProgress(0);
        final SeekBar skPoids_Baggages = (SeekBar)findViewById(R.id.seekBarBaggages);
        skPoids_Baggages.setMax((int)avion.get_CentrageMax3());
        skPoids_Baggages.setProgress(0);
        final SeekBar skPoids_Baggages2 = (SeekBar)findViewById(R.id.seekBarBaggages2);
        skPoids_Baggages2.setMax((int)avion.get_CentrageMax4());
        skPoids_Baggages2.setProgress(0);
        final SeekBar skPoids_HuileMoteur = (SeekBar)findViewById(R.id.seekBarhuile_moteur);
        skPoids_HuileMoteur.setMax(avion.get_ResInt1() * 10);
        skPoids_HuileMoteur.setProgress((int)avion.get_ResDouble2());

        // Rows are set to GONE, taking no space, when their flag is 0: CentrageVisible1 for tank
        // 2, 3 and 4 for the passenger rows, 5 and 6 for baggage, ResBoolean1 for oil.
        final LinearLayout layoutessence2 = (LinearLayout) findViewById(R.id.layoutessence2);
        if (avion.get_CentrageVisible1() == 0) {
            layoutessence2.setVisibility(View.GONE);
        } else {
            layoutessence2.setVisibility(View.VISIBLE);
        }
        final LinearLayout layoutpassagers = (LinearLayout) findViewById(R.id.layoutpassagers);
        if (avion.get_CentrageVisible3() == 0) {
            layoutpassagers.setVisibility(View.GONE);
        } else {
            layoutpassagers.setVisibility(View.VISIBLE);
        }
        final LinearLayout layoutpassagers2 = (LinearLayout) findViewById(R.id.layoutpassagers2);
        if (avion.get_CentrageVisible4() == 0) {
            layoutpassagers2.setVisibility(View.GONE);
        } else {
            layoutpassagers2.setVisibility(View.VISIBLE);
        }
        final LinearLayout layoutbaggages = (LinearLayout) findViewById(R.id.layoutbaggages);
        if (avion.get_CentrageVisible5() == 0) {
            layoutbaggages.setVisibility(View.GONE);
        } else {
            layoutbaggages.setVisibility(View.VISIBLE);
        }
        final LinearLayout layoutbaggages2 = (LinearLayout) findViewById(R.id.layoutbaggages2);
        if (avion.get_CentrageVisible6() == 0) {
            layoutbaggages2.setVisibility(View.GONE);
        } else {
            layoutbaggages2.setVisibility(View.VISIBLE);
        }
        final LinearLayout layouthuile_moteur = (LinearLayout) findViewById(R.id.layouthuile_moteur);
        if (avion.get_ResBoolean1() == 0) {
            layouthuile_moteur.setVisibility(View.GONE);
        } else {
            layouthuile_moteur.setVisibility(View.VISIBLE);
        }
        // Arms are copied from the record and every station weight returns to zero; only the oil
        // starts loaded, at the default quantity.
        point0Xv = avion.get_Brasavide();
        point0Yv = avion.get_Poidsavide();
        point0Xa = avion.get_ResDouble1(); //  bras de l'huile moteur
        point0Ya = 0.0;
        if (avion.get_ResBoolean1() == 1) {
            point0Ya = (avion.get_ResDouble2() / 10) * DensiteHuile;    // poids de l'huile moteur
            if (avion.get_Unite_Poids() == 1) point0Ya = point0Ya * ConvertKgtoLb; // convert to lb
        }

        point1X = avion.get_CentrageBras5();
        point1Y = 0.0;
        point1Xa = avion.get_CentrageBras6();
        point1Ya = 0.0;
        point2X = avion.get_CentrageBras0();
        point2Y = 0.0;
        point3X = avion.get_CentrageBras1();
        point3Y = 0.0;
        point3Xa = avion.get_CentrageBras2();
        point3Ya = 0.0;
        point4X = avion.get_CentrageBras3();
        point4Y = 0.0;
        point4Xa = avion.get_CentrageBras4();
        point4Ya = 0.0;

        // Envelope rebuilt from the record: six vertices, with slot 6 repeating slot 0 so the
        // outline closes for the crossing test.
        for (int i = 0; i < Aire.length; i++) Aire[i] = new PointAire();
        Aire[0].x = avion.get_AireBras0();
        Aire[0].y = avion.get_AirePoids0();
        Aire[1].x = avion.get_AireBras1();
        Aire[1].y = avion.get_AirePoids1();
        Aire[2].x = avion.get_AireBras2();
        Aire[2].y = avion.get_AirePoids2();
        Aire[3].x = avion.get_AireBras3();
        Aire[3].y = avion.get_AirePoids3();
        Aire[4].x = avion.get_AireBras4();
        Aire[4].y = avion.get_AirePoids4();
        Aire[5].x = avion.get_AireBras5();
        Aire[5].y = avion.get_AirePoids5();
        Aire[6].x = avion.get_AireBras0();
        Aire[6].y = avion.get_AirePoids0();

        // Tank 2 capacity counts only when the aircraft shows a second tank.
        essenceMax1 = avion.get_CentrageMax5();
        essenceMax2 = 0.0;
        if (avion.get_CentrageVisible1() == 1)
            essenceMax2 = avion.get_CentrageMax6();
        // Density by fuel type (0 picks the AvGas set, anything else Jet A1), then weight unit and
        // volume unit; e.g. Jet A1 in kilograms per gallon = 0.79 × 3.785 ≈ 2.99.
        if (avion.get_TypeCarburant() == 0) {
            if (avion.get_Unite_Poids() == 0) {
                if (avion.get_Unite_Essence() == 0) {
                    DensiteEssence = densiteAvGasKgparLitre;
                } else {
                    DensiteEssence = densiteAvGasKgparGal;
                }
            } else {
                if (avion.get_Unite_Essence() == 0) {
                    DensiteEssence = densiteAvGasLbparLitre;
                } else {
                    DensiteEssence = densiteAvGasLbparGal;
                }
            }
        } else {
            if (avion.get_Unite_Poids() == 0) {
                if (avion.get_Unite_Essence() == 0) {
                    DensiteEssence = densiteJetA1KgparLitre;
                } else {
                    DensiteEssence = densiteJetA1KgparGal;
                }
            } else {
                if (avion.get_Unite_Essence() == 0) {
                    DensiteEssence = densiteJetA1LbparLitre;
                } else {
                    DensiteEssence = densiteJetA1LbparGal;
                }
            }
        }
        // Full-tank weights for the full-fuel point, e.g. 100 L × 0.72 = 72 kg.
        poidsEssenceMax1 = essenceMax1 * DensiteEssence;
        poidsEssenceMax2 = essenceMax2 * DensiteEssence;
    }

    /**
     * Draws the envelope as a closed blue line and fits the viewport: X spans the envelope arms
     * with 10% padding each side, Y runs from the lowest weight to 10% above the highest. Example
     * with arms 0.144 to 0.43: range 0.286, so X runs from 0.1154 to 0.4586. Also sets the title
     * to the aircraft type.
     */
    public void Affiche_Aire() {
        GraphView graph = (GraphView) findViewById(R.id.graph);
        graph.setTitle(getString(R.string.poids_et_centreage) + "   " + avion.get_Type());
        LineGraphSeries<DataPoint> series0 = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(avion.get_AireBras0(), avion.get_AirePoids0()),
                new DataPoint(avion.get_AireBras1(), avion.get_AirePoids1()),
                new DataPoint(avion.get_AireBras2(), avion.get_AirePoids2()),
                new DataPoint(avion.get_AireBras3(), avion.get_AirePoids3()),
                new DataPoint(avion.get_AireBras4(), avion.get_AirePoids4()),
                new DataPoint(avion.get_AireBras5(), avion.get_AirePoids5()),
                new DataPoint(avion.get_AireBras0(), avion.get_AirePoids0()),
        });
        series0.setDrawDataPoints(false);
        series0.setDataPointsRadius(5);
        series0.setColor(Color.BLUE);
        graph.addSeries(series0);

        Double xmin = avion.get_AireBras0();
        if (avion.get_AireBras1() < xmin) xmin = avion.get_AireBras1();
        if (avion.get_AireBras2() < xmin) xmin = avion.get_AireBras2();
        if (avion.get_AireBras3() < xmin) xmin = avion.get_AireBras3();
        if (avion.get_AireBras4() < xmin) xmin = avion.get_AireBras4();
        if (avion.get_AireBras5() < xmin) xmin = avion.get_AireBras5();

        Double xmax = avion.get_AireBras0();
        if (avion.get_AireBras1() > xmax) xmax = avion.get_AireBras1();
        if (avion.get_AireBras2() > xmax) xmax = avion.get_AireBras2();
        if (avion.get_AireBras3() > xmax) xmax = avion.get_AireBras3();
        if (avion.get_AireBras4() > xmax) xmax = avion.get_AireBras4();
        if (avion.get_AireBras5() > xmax) xmax = avion.get_AireBras5();
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setMaxX(xmax + (xmax - xmin) * 0.1);
        graph.getViewport().setMinX(xmin - (xmax - xmin) * 0.1);

        Double ymin = avion.get_AirePoids0();
        if (avion.get_AirePoids1() < ymin) ymin = avion.get_AirePoids1();
        if (avion.get_AirePoids2() < ymin) ymin = avion.get_AirePoids2();
        if (avion.get_AirePoids3() < ymin) ymin = avion.get_AirePoids3();
        if (avion.get_AirePoids4() < ymin) ymin = avion.get_AirePoids4();
        if (avion.get_AirePoids5() < ymin) ymin = avion.get_AirePoids5();

        graph.getViewport().setYAxisBoundsManual(true);
        // No padding below the lowest envelope weight; only the top gets the extra 10%.
        graph.getViewport().setMinY(ymin);
        Double ymax = avion.get_AirePoids0();
        if (avion.get_AirePoids1() > ymax) ymax = avion.get_AirePoids1();
        if (avion.get_AirePoids2() > ymax) ymax = avion.get_AirePoids2();
        if (avion.get_AirePoids3() > ymax) ymax = avion.get_AirePoids3();
        if (avion.get_AirePoids4() > ymax) ymax = avion.get_AirePoids4();
        if (avion.get_AirePoids5() > ymax) ymax = avion.get_AirePoids5();
        graph.getViewport().setMaxY(ymax + (ymax - ymin) * 0.1);
        // Arm labels gain decimals as arms shrink: none from 100 up, one below 100, two below 10,
        // so an envelope ending at 0.43 gets two; weight labels are whole numbers.
        NumberFormat nfTl = NumberFormat.getInstance();
        NumberFormat nfTr = NumberFormat.getInstance();
        // set decimal precision
        nfTl.setMaximumFractionDigits(0);
        if (xmax < 100) nfTl.setMaximumFractionDigits(1);
        if (xmax < 10) nfTl.setMaximumFractionDigits(2);

        nfTr.setMaximumFractionDigits(0);
        graph.getGridLabelRenderer().setLabelFormatter(new DefaultLabelFormatter(nfTl, nfTr));
        graph.getGridLabelRenderer().setNumVerticalLabels(9);

    }


    /**
     * Full redraw: clears every series, redraws the envelope, computes the cumulative loading
     * points and the takeoff, zero-fuel, full-fuel and end-of-flight positions, updates the totals
     * and sets the verdict. Every handler calls it after changing one field, so it recomputes
     * everything from the shared fields.
     */
    public void Affiche_Graphique() {
        GraphView graph = (GraphView) findViewById(R.id.graph);
        ClearGrid();
        graph.removeAllSeries();
        Affiche_Aire();
        // Each point is total moment over total weight. Example: empty 350 at 0.2 with no oil,
        // plus 72 of fuel at 0.32: x1 = (350 × 0.2 + 72 × 0.32) / 422 = 93.04 / 422 ≈ 0.2205, y1 =
        // 422. A zero total weight gives 0 / 0, so the coordinates are NaN.
        point0X = ((point0Yv * point0Xv) + (point0Ya * point0Xa))  / (point0Yv + point0Ya);
        point0Y = (point0Yv + point0Ya);
        double x0Final = point0X;
        double y0Final = point0Y;

        // Points 1 to 7 add stations in a fixed order: tank 1, tank 2, pilots, passenger row 1,
        // row 2, baggage 1, baggage 2. A station with zero weight repeats the previous point, so
        // its segment shrinks to a dot.
        double x1Final = ((point0Y * point0X) + (point1Y * point1X))  / (point0Y + point1Y);
        double y1Final = (point0Y + point1Y);

        double x2Final = ((point0Y * point0X) + (point1Y * point1X) + (point1Ya * point1Xa))  / (point0Y + point1Y + point1Ya);
        double y2Final = (point0Y + point1Y + point1Ya);

        double x3Final = ((point0Y * point0X) + (point1Y * point1X) + (point1Ya * point1Xa) + (point2X * point2Y))  / (point0Y + point1Y + point1Ya + point2Y);
        double y3Final = (point0Y + point1Y + point1Ya + point2Y);

        double x4Final = ((point0Y * point0X) + (point1Y * point1X) + (point1Ya * point1Xa) + (point2X * point2Y) + (point3X * point3Y))  / (point0Y + point1Y + point1Ya + point2Y + point3Y);
        double y4Final = (point0Y + point1Y + point1Ya + point2Y + point3Y);

        double x5Final = ((point0Y * point0X) + (point1Y * point1X) + (point1Ya * point1Xa) + (point2X * point2Y) + (point3X * point3Y) + (point3Xa * point3Ya))  / (point0Y + point1Y + point1Ya + point2Y + point3Y + point3Ya);
        double y5Final = (point0Y + point1Y + point1Ya + point2Y + point3Y + point3Ya);

        double x6Final = ((point0Y * point0X) + (point1Y * point1X) + (point1Ya * point1Xa) + (point2X * point2Y) + (point3X * point3Y) + (point3Xa * point3Ya) + (point4X * point4Y))  / (point0Y + point1Y + point1Ya + point2Y + point3Y + point3Ya + point4Y);
        double y6Final = (point0Y + point1Y + point1Ya + point2Y + point3Y + point3Ya + point4Y);

        double x7Final = ((point0Y * point0X) + (point1Y * point1X) + (point1Ya * point1Xa) + (point2X * point2Y) + (point3X * point3Y) + (point3Xa * point3Ya) + (point4X * point4Y) + (point4Xa * point4Ya))  / (point0Y + point1Y + point1Ya + point2Y + point3Y + point3Ya + point4Y + point4Ya);
        double y7Final = (point0Y + point1Y + point1Ya + point2Y + point3Y + point3Ya + point4Y + point4Ya);
        // Point 7 is the takeoff condition, kept in CGDebutVol for the envelope test.
        CGDebutVol.x = x7Final;
        CGDebutVol.y = y7Final;
        graph.getGridLabelRenderer().setNumVerticalLabels(9);
        graph.getGridLabelRenderer().getLabelFormatter();

        double XessMax;
        double YessMax;
        // Full-fuel point: both tank weights replaced by the full-tank weights, other loads
        // unchanged. YessMax uses (capacity 1 + capacity 2) × density, which equals
        // poidsEssenceMax1 + poidsEssenceMax2.
        XessMax = ((point0Y * point0X) + (poidsEssenceMax1 * point1X) + (poidsEssenceMax2 * point1Xa) + (point2X * point2Y) + (point3X * point3Y) + (point3Xa * point3Ya) + (point4X * point4Y) + (point4Xa * point4Ya))  / (point0Y + poidsEssenceMax1 + poidsEssenceMax2 + point2Y + point3Y + point3Ya + point4Y + point4Ya);
        YessMax = (point0Y + ((essenceMax1 + essenceMax2) * DensiteEssence) + point2Y + point3Y + point3Ya + point4Y + point4Ya);

        // poids d'essence consommé pendant le vol
        double PF1 = avion.get_ConsoParHeure() * DensiteEssence * DureeVol;

        // essence restante en fin de vol, le réservoir principal étant vidé en premier
        double essence1Final = point1Y - PF1;
        // Example: 20 per hour × 0.72 × 1.5 h burns 21.6; with 36 in tank 1 it keeps 14.4 and tank
        // 2 is untouched. With 50 burned, tank 1 goes to 0 and tank 2 gives up the missing 14;
        // neither tank goes below zero.
        if (essence1Final < 0) essence1Final = 0.0;
        double essence2Final = point1Ya;
        if (PF1 > point1Y) essence2Final = point1Y + point1Ya - PF1;
        if (essence2Final < 0) essence2Final = 0.0;
// Premier Segment
        LineGraphSeries<DataPoint> series1 = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(x0Final, y0Final),
                new DataPoint(x1Final, y1Final)
        });
        // Seven coloured segments, one per station, chain the cumulative points; each colour
        // matches the end-point marker drawn later.
        series1.setDrawDataPoints(true);
        series1.setColor(Color.rgb(0,153,204));
        graph.addSeries(series1);
// Deuxième Segment
        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(x1Final, y1Final),
                new DataPoint(x2Final, y2Final)
        });
        series2.setDrawDataPoints(true);
        series2.setColor(Color.rgb(51,181,229));
        graph.addSeries(series2);
// Troisième Segment
        LineGraphSeries<DataPoint> series3 = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(x2Final, y2Final),
                new DataPoint(x3Final, y3Final)
        });
        series3.setDrawDataPoints(true);
        series3.setColor(Color.rgb(204,0,0));
        graph.addSeries(series3);
// Quatrième Segment
        LineGraphSeries<DataPoint> series4 = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(x3Final, y3Final),
                new DataPoint(x4Final, y4Final)
        });
        series4.setDrawDataPoints(true);
        series4.setColor(Color.rgb(255,68,68));
        graph.addSeries(series4);
// Cinquiéme Segment
        LineGraphSeries<DataPoint> series5 = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(x4Final, y4Final),
                new DataPoint(x5Final, y5Final)
        });
        series5.setDrawDataPoints(true);
        series5.setColor(Color.rgb(255,136,0));
        graph.addSeries(series5);
// Sixiéme segment
        LineGraphSeries<DataPoint> series6 = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(x5Final, y5Final),
                new DataPoint(x6Final, y6Final)
        });
        series6.setDrawDataPoints(true);
        series6.setColor(Color.rgb(102,153,0));
        graph.addSeries(series6);
// Septième segment
        LineGraphSeries<DataPoint> series7 = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(x6Final, y6Final),
                new DataPoint(x7Final, y7Final)
        });
        series7.setDrawDataPoints(true);
        series7.setColor(Color.rgb(153,204,0));
        graph.addSeries(series7);

        double XZFW;
        double YZFW;
        double XessFinal;
        double YessFinal;
// Calcul du centre de gravité en fin de vol
        XessFinal = ((point0Y * point0X) + (point1X * essence1Final) + (point1Xa * essence2Final) + (point2X * point2Y) + (point3X * point3Y) + (point3Xa * point3Ya) + (point4X * point4Y) + (point4Xa * point4Ya))  / (point0Y + essence1Final + essence2Final + point2Y + point3Y + point3Ya + point4Y + point4Ya);
        YessFinal = (point0Y + essence1Final + essence2Final + point2Y + point3Y + point3Ya + point4Y + point4Ya);
        CGFinVol.x = XessFinal;
        CGFinVol.y = YessFinal;
// Pour tracer la droite de ZFW
        XZFW = ((point0Y * point0X) + (point2X * point2Y) + (point3X * point3Y) + (point3Xa * point3Ya) + (point4X * point4Y) + (point4Xa * point4Ya))  / (point0Y + point2Y + point3Y + point3Ya + point4Y + point4Ya);
        YZFW = (point0Y + point2Y + point3Y + point3Ya + point4Y + point4Ya);

// Draw the ZFW line
        LineGraphSeries<DataPoint> seriesZFW = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(XZFW, YZFW),
                new DataPoint(x7Final, y7Final),
                new DataPoint(XessMax, YessMax)
        });
        seriesZFW.setDrawDataPoints(false);
        seriesZFW.setColor(Color.BLACK);
        graph.addSeries(seriesZFW);
// Ajout du point d'origine (avion vide)
        PointsGraphSeries<DataPoint> serieOrigineGris = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(x0Final, y0Final)
        });
        // Each marker is built from two series at one spot, a size-12 black point and a size-10
        // coloured point, giving a black ring around the coloured dot.
        graph.addSeries(serieOrigineGris);
        serieOrigineGris.setShape(PointsGraphSeries.Shape.POINT);
        serieOrigineGris.setColor(Color.BLACK);
        serieOrigineGris.setSize(12);

        PointsGraphSeries<DataPoint> serieOrigine = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(x0Final, y0Final)
        });
        graph.addSeries(serieOrigine);
        serieOrigine.setShape(PointsGraphSeries.Shape.POINT);
        serieOrigine.setColor(Color.WHITE);
        serieOrigine.setSize(10);
// Ajout du point Rouge sur la droite de ZFW
        PointsGraphSeries<DataPoint> serieZFWpoints = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(XZFW, YZFW)
        });
        graph.addSeries(serieZFWpoints);
        serieZFWpoints.setShape(PointsGraphSeries.Shape.POINT);
        serieZFWpoints.setColor(Color.BLACK);
        serieZFWpoints.setSize(12);

        PointsGraphSeries<DataPoint> serieZFWpoint = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(XZFW, YZFW)
        });
        graph.addSeries(serieZFWpoint);
        serieZFWpoint.setShape(PointsGraphSeries.Shape.POINT);
        serieZFWpoint.setColor(Color.RED);
        serieZFWpoint.setSize(10);
// Ajout du point cyan à l'essence maximale
        PointsGraphSeries<DataPoint> serieEssencepoints = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(XessMax, YessMax)
        });
        graph.addSeries(serieEssencepoints);
        serieEssencepoints.setShape(PointsGraphSeries.Shape.POINT);
        serieEssencepoints.setColor(Color.BLACK);
        serieEssencepoints.setSize(12);

        PointsGraphSeries<DataPoint> serieEssencepoint = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(XessMax, YessMax)
        });
        graph.addSeries(serieEssencepoint);
        serieEssencepoint.setShape(PointsGraphSeries.Shape.POINT);
        serieEssencepoint.setColor(Color.CYAN);
        serieEssencepoint.setSize(10);
// Draw the Fueline
        LineGraphSeries<DataPoint> seriesEssence = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(x7Final, y7Final),
                new DataPoint(XessFinal, YessFinal)
        });
        // Magenta fuel line from the takeoff point to the end-of-flight point.
        seriesEssence.setDrawDataPoints(false);
        seriesEssence.setColor(Color.MAGENTA);
        graph.addSeries(seriesEssence);

// Ajout du point noir en fin de vol
        PointsGraphSeries<DataPoint> serieEssenceFinal = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(XessFinal, YessFinal)
        });
        graph.addSeries(serieEssenceFinal);
        serieEssenceFinal.setShape(PointsGraphSeries.Shape.POINT);
        serieEssenceFinal.setColor(Color.BLACK);
        serieEssenceFinal.setSize(12);
// Ajout du point Noir au centre de gravité
        PointsGraphSeries<DataPoint> serieCentreGravitegris = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(x7Final, y7Final)
        });
        graph.addSeries(serieCentreGravitegris);
        serieCentreGravitegris.setShape(PointsGraphSeries.Shape.POINT);
        serieCentreGravitegris.setColor(Color.BLACK);
        serieCentreGravitegris.setSize(18);
        // Ajout des points bleu foncé en extremité
        PointsGraphSeries<DataPoint> serieXess0 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(x1Final, y1Final)
        });
        graph.addSeries(serieXess0);
        serieXess0.setShape(PointsGraphSeries.Shape.POINT);
        serieXess0.setColor(Color.BLACK);
        serieXess0.setSize(12);
        PointsGraphSeries<DataPoint> serieXess00 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(x1Final, y1Final)
        });
        graph.addSeries(serieXess00);
        serieXess00.setShape(PointsGraphSeries.Shape.POINT);
        serieXess00.setColor(Color.rgb(0,153,204));
        serieXess00.setSize(10);

        PointsGraphSeries<DataPoint> serieXess1 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(x2Final, y2Final)
        });
        graph.addSeries(serieXess1);
        serieXess1.setShape(PointsGraphSeries.Shape.POINT);
        serieXess1.setColor(Color.BLACK);
        serieXess1.setSize(12);
        PointsGraphSeries<DataPoint> serieXess11 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(x2Final, y2Final)
        });
        graph.addSeries(serieXess11);
        serieXess11.setShape(PointsGraphSeries.Shape.POINT);
        serieXess11.setColor(Color.rgb(51,181,229));
        serieXess11.setSize(10);

        PointsGraphSeries<DataPoint> serieXess2 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(x3Final, y3Final)
        });
        graph.addSeries(serieXess2);
        serieXess2.setShape(PointsGraphSeries.Shape.POINT);
        serieXess2.setColor(Color.BLACK);
        serieXess2.setSize(12);

// Ajout des points Rouge en extremité
        PointsGraphSeries<DataPoint> serieXess22 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(x3Final, y3Final)
        });
        graph.addSeries(serieXess22);
        serieXess22.setShape(PointsGraphSeries.Shape.POINT);
        serieXess22.setColor(Color.rgb(204,0,0));
        serieXess22.setSize(10);

        PointsGraphSeries<DataPoint> serieXess3 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(x4Final, y4Final)
        });
        graph.addSeries(serieXess3);
        serieXess3.setShape(PointsGraphSeries.Shape.POINT);
        serieXess3.setColor(Color.BLACK);
        serieXess3.setSize(12);
        PointsGraphSeries<DataPoint> serieXess33 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(x4Final, y4Final)
        });
        graph.addSeries(serieXess33);
        serieXess33.setShape(PointsGraphSeries.Shape.POINT);
        serieXess33.setColor(Color.rgb(255,68,68));
        serieXess33.setSize(10);

        PointsGraphSeries<DataPoint> serieXess4 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(x5Final, y5Final)
        });
        graph.addSeries(serieXess4);
        serieXess4.setShape(PointsGraphSeries.Shape.POINT);
        serieXess4.setColor(Color.BLACK);
        serieXess4.setSize(12);

        PointsGraphSeries<DataPoint> serieXess44 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(x5Final, y5Final)
        });
        graph.addSeries(serieXess44);
        serieXess44.setShape(PointsGraphSeries.Shape.POINT);
        serieXess44.setColor(Color.rgb(255,136,0));
        serieXess44.setSize(10);

        PointsGraphSeries<DataPoint> serieXess5 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(x6Final, y6Final)
        });
        graph.addSeries(serieXess5);
        serieXess5.setShape(PointsGraphSeries.Shape.POINT);
        serieXess5.setColor(Color.BLACK);
        serieXess5.setSize(12);

        PointsGraphSeries<DataPoint> serieXess55 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(x6Final, y6Final)
        });
        graph.addSeries(serieXess55);
        serieXess55.setShape(PointsGraphSeries.Shape.POINT);
        serieXess55.setColor(Color.rgb(102,153,0));
        serieXess55.setSize(10);

        TextView pw = (TextView) findViewById(R.id.aff_poids_total);
        // Total takeoff weight shown rounded; red when it reaches or exceeds PoidsMax.
        pw.setText(String.format(Locale.US,"%.0f", y7Final));
        if (y7Final >= avion.get_PoidsMax()){
            pw.setTextColor(Color.RED);
            inside = false;
        } else {
            pw.setTextColor(Color.BLACK);
            inside = true;
        }
        // The takeoff CG text uses the axis-label precision: 0.2205 shows 0.22, 39.13 shows 39.1,
        // 134 shows 134. It turns red and inside goes false when the takeoff point is outside the
        // envelope.
        TextView cg = (TextView) findViewById(R.id.aff_centre_gravite);

        cg.setText(String.format(Locale.US,"%.0f",x7Final));
        if (x7Final < 100) cg.setText(String.format(Locale.US,"%.1f",x7Final));
        if (x7Final < 10) cg.setText(String.format(Locale.US,"%.2f",x7Final));
// Test de la position dans l'enveloppe

        if (!CGinsideAire(Aire, CGDebutVol)) {
            cg.setTextColor(Color.RED);
            inside = false;
        } else {
            cg.setTextColor(Color.BLACK);
        }

        // The reserve check uses volumes: start volume minus duration × hourly consumption must be
        // at least one hour's consumption. Example: 60 L with 1.5 h at 20 L/h leaves 30 ≥ 20,
        // black; 2.5 h leaves 10 < 20, red.
        essenceDebutVol = essenceDebutVol1 + essenceDebutVol2;

        TextView fuel2fly = (TextView) findViewById(R.id.aff_essence_vol);
        TextView FuelMCR1 = (TextView) findViewById(R.id.litres_essence);
        TextView FuelMCR2 = (TextView) findViewById(R.id.litres_essence2);
        // Fuel to fly is hours × hourly consumption in the aircraft's volume unit: 1.5 h at 20
        // gives 30.
        fuel2fly.setText(String.format(Locale.US,"%.0f", DureeVol * avion.get_ConsoParHeure())); // en Lt ou Gal
        if (essenceDebutVol - ((DureeVol * avion.get_ConsoParHeure())) < avion.get_ConsoParHeure()) {
            fuel2fly.setTextColor(Color.RED);
            FuelMCR1.setTextColor(Color.RED);
            FuelMCR2.setTextColor(Color.RED);
        } else {
            fuel2fly.setTextColor(Color.BLACK);
            FuelMCR1.setTextColor(Color.DKGRAY);
            FuelMCR2.setTextColor(Color.DKGRAY);
        }
        TextView fuel = (TextView) findViewById(R.id.affResteEssence);
        // Remaining fuel is shown as computed, so it can be negative; the colour below carries the
        // check.
        fuel.setText(String.format(Locale.US,"%.0f", essenceDebutVol - ((DureeVol * avion.get_ConsoParHeure())) )); // en Lt ou Gal

        // End of flight fails when the burned-down CG leaves the envelope or the reserve is short.
        if (!CGinsideAire(Aire, CGFinVol) || essenceDebutVol - ((DureeVol * avion.get_ConsoParHeure())) < avion.get_ConsoParHeure()) {
            fuel.setTextColor(Color.RED);
            insideFinVol = false;
        } else {
            fuel.setTextColor(Color.BLACK);
            insideFinVol = true;
        }


        PointsGraphSeries<DataPoint> serieXess6 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(XessFinal, YessFinal)
        });
        graph.addSeries(serieXess6);
        serieXess6.setShape(PointsGraphSeries.Shape.POINT);
        // The end-of-flight marker is magenta when that check passes, red otherwise.
        if (insideFinVol) {
            serieXess6.setColor(Color.MAGENTA);
        } else {
            serieXess6.setColor(Color.RED);
        }
        serieXess6.setSize(10);
        ImageView btNon_Ok = (ImageView) findViewById(R.id.imageViewNon_Ok);
        ImageView btOk = (ImageView) findViewById(R.id.imageViewOk);
        ImageView btOk_Orange = (ImageView) findViewById(R.id.imageViewOk_orange);
        PointsGraphSeries<DataPoint> serieXess7 = new PointsGraphSeries<>(new DataPoint[] {
                new DataPoint(x7Final, y7Final)
        });
        graph.addSeries(serieXess7);
        serieXess7.setShape(PointsGraphSeries.Shape.POINT);
        // Verdict: takeoff outside gives a red marker and the not-OK image; inside with a passing
        // end of flight gives green and OK; inside with a failing end of flight gives an orange
        // marker and the orange image. Exactly one image stays visible.
        if (inside) {
            serieXess7.setColor(Color.GREEN);
            btOk.setVisibility(View.VISIBLE);
            btNon_Ok.setVisibility(View.INVISIBLE);
            btOk_Orange.setVisibility(View.INVISIBLE);
            if (!insideFinVol) {
                serieXess7.setColor(Color.rgb(255,187,51));
                btOk.setVisibility(View.INVISIBLE);
                btNon_Ok.setVisibility(View.INVISIBLE);
                btOk_Orange.setVisibility(View.VISIBLE);
            }
        } else {
            serieXess7.setColor(Color.RED);
            btOk.setVisibility(View.INVISIBLE);
            btNon_Ok.setVisibility(View.VISIBLE);
            btOk_Orange.setVisibility(View.INVISIBLE);
        }
        serieXess7.setSize(16);
        graph.getGridLabelRenderer().setNumHorizontalLabels(5);
        RestoreGrid();
    } // Graphique

    private boolean doesDatabaseExist(Context context, String dbName) {
        // Looks for the file under the application context's database directory, so it answers
        // without opening the database.
        return getApplicationContext().getDatabasePath(dbName).exists();
    } // doesDatabaseExist

    // Test point dans polygone (lancer de rayon)
    private boolean CGinsideAire(PointAire[] list, PointAire locationCG ){
        // Even-odd ray casting: for each edge from vertex j to vertex i, count a crossing when the
        // edge straddles the CG's weight and the CG lies left of the edge there; an odd count
        // means inside. The straddle test runs first and && short-circuits, so the division never
        // meets equal y values. Example: square 0 to 1 and point (0.5, 0.5) crosses only the right
        // edge, so it is inside.
        int i, j, nvert = list.length;
        boolean inside = false;
        // j starts at the last vertex, so the edge from the last vertex back to the first is
        // tested too.
        for (i = 0, j = nvert - 1; i < list.length; j = i++) {
            if( ( (list[i].y > locationCG.y) != (list[j].y > locationCG.y) ) &&
                    (locationCG.x < (list[j].x - list[i].x) * (locationCG.y - list[i].y) / (list[j].y - list[i].y) + list[i].x)) {
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * Seeds a new database: a toast, ten copies of the template parameters row, then aircraft 1 to
     * 25 in order, so parameters row 1 exists for onCreate to read and record 21 exists for the
     * presets.
     */
    public void InitBd() {
        Toast.makeText(this, R.string.init_first, Toast.LENGTH_LONG).show();
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);
        db.addParametres(parametres);
        db.addParametres(parametres);
        db.addParametres(parametres);
        db.addParametres(parametres);
        db.addParametres(parametres);
        db.addParametres(parametres);
        db.addParametres(parametres);
        db.addParametres(parametres);
        db.addParametres(parametres);
        db.addParametres(parametres);

        db.addAvion(avion1);
        db.addAvion(avion2);
        db.addAvion(avion3);
        db.addAvion(avion4);
        db.addAvion(avion5);
        db.addAvion(avion6);
        db.addAvion(avion7);
        db.addAvion(avion8);
        db.addAvion(avion9);
        db.addAvion(avion10);
        db.addAvion(avion11);
        db.addAvion(avion12);
        db.addAvion(avion13);
        db.addAvion(avion14);
        db.addAvion(avion15);
        db.addAvion(avion16);
        db.addAvion(avion17);
        db.addAvion(avion18);
        db.addAvion(avion19);
        db.addAvion(avion20);
        db.addAvion(avion21);
        db.addAvion(avion22);
        db.addAvion(avion23);
        db.addAvion(avion24);
        db.addAvion(avion25);

    } // InitBd
} // MainActivity
