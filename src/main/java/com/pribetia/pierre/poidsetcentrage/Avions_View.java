/*
 * Runs the aircraft screen: it lists twenty aircraft slots read from the DatabasePoidsEtCentrage
 * helper as radio buttons, and remembers the chosen slot as NoAvion in parameter record 1. The
 * user can move an aircraft up or down a slot, export or import one aircraft as CSV, and copy or
 * restore the whole SQLite file on external storage. Each handler changes AvionEnCours or a
 * record, writes to the database, then calls Affiche_avion, which rereads slots 1 to 20 and
 * redraws the labels. The fields avion, avion1 and avion2 are shared by the move buttons,
 * Swap_avion, Enregistrer_Avion and Affiche_avion, so the order of those calls matters. The two
 * AsyncTask inner classes write CSV files off the UI thread, using the 61-column layout that the
 * single-aircraft import reads back by index.
 */
package com.pribetia.pierre.poidsetcentrage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.opencsv.CSVReader;
import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

/**
 * Activity behind R.layout.avions. Every piece of state lives in the fields below and is rebuilt
 * from the database in onCreate; savedInstanceState is only passed on to the superclass, so a
 * recreated screen reopens on whatever slot parameter record 1 holds.
 */
public class Avions_View extends AppCompatActivity {

    /**
     * Parameter record 1 as read in onCreate and again after the restore dialog. The
     * single-aircraft import and Enregistrer_Avion each read their own local copy of the same
     * record, so they never refresh this field.
     */
    Parametres parametres_avion;
    /**
     * The aircraft record shown as current. Radio clicks, the move buttons and the restore dialog
     * replace it with a fresh read of slot AvionEnCours, and the import edits it field by field
     * before saving it. During a swap it also serves as the untouched second copy of the
     * neighbouring slot.
     */
    public Avions avion;

    /**
     * The radio buttons only set values from 1 to 20, and the move buttons stop at those bounds,
     * so only the value read from parameter record 1 can put it outside that range.
     * Export_AvionSelectionne reads it from its background thread.
     */
    int AvionEnCours = 1; // Numéro de l'avion affiché (1 à 20)

    /**
     * avion1 to avion20 are refilled by every Affiche_avion call, one per slot, only to label the
     * radio buttons. avion1 and avion2 are also used as the two swap buffers by the move buttons.
     * Affiche_avion replaces them, so swapped data must be saved through Enregistrer_Avion before
     * the screen is redrawn.
     */
    public Avions avion1;
    public Avions avion2;
    public Avions avion3;
    public Avions avion4;
    public Avions avion5;
    public Avions avion6;
    public Avions avion7;
    public Avions avion8;
    public Avions avion9;
    public Avions avion10;
    public Avions avion11;
    public Avions avion12;
    public Avions avion13;
    public Avions avion14;
    public Avions avion15;
    public Avions avion16;
    public Avions avion17;
    public Avions avion18;
    public Avions avion19;
    public Avions avion20;
    /**
     * Default parameter row added nine times by the restore dialog when the parameter table has
     * fewer than ten rows. The same object is passed on each call, so every added row gets these
     * constructor values.
     */
    public Parametres parametres = new Parametres(0, 9999,1, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    /**
     * Blank aircraft rows added by the restore dialog when the aircraft table has fewer than 25
     * rows. The five objects differ only in the second constructor argument, 21 to 25. This screen
     * never displays them, because Affiche_avion reads slots 1 to 20 only.
     */
    public Avions avion21 = new Avions(0, 21, "", 0, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
            0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
            0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions avion22 = new Avions(0, 22, "", 0, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
            0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
            0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions avion23 = new Avions(0, 23, "", 0, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
            0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
            0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    public Avions avion24 = new Avions(0, 24, "", 0, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
            0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
            0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);
    /**
     * Last of the five padding rows. Added together with avion21 to avion24, it brings a table of
     * exactly 20 aircraft up to 25.
     */
    public Avions avion25 = new Avions(0, 25, "", 0, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
            0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
            0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, "", "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0, 0, 0);

    Integer choix;  // Choix dans la boîte de dialogue de restauration

    /**
     * Startup order: read parameter record 1, take the remembered slot, load that aircraft, draw
     * the screen, then attach the listeners. Affiche_avion focuses the checked radio button first,
     * and the focus request at the end of this method then moves focus to the return button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avions);

        // Declared final so the anonymous listeners below can capture it. Radio, move and import
        // clicks all use this one helper, while Affiche_avion, Enregistrer_Avion, the restore
        // dialog and both export tasks each open their own.
        final DatabasePoidsEtCentrage db =  new DatabasePoidsEtCentrage(this);

        // Record 1 is the only parameter row this screen reads or updates. The extra rows appended
        // during a restore are never read here.
        parametres_avion = db.get_Parametres(1);         // Lit l'enregistrement 1 des paramètres

        // The stored value is used without any bounds check. For example, a stored 7 opens the
        // screen with slot 7 loaded into avion and the seventh radio button checked.
        AvionEnCours = parametres_avion.get_NoAvion();   // Numéro du dernier avion choisi

        // Récupére de la BD les infos sur le avion à afficher sur la fenêtre de gestion des avions :
        avion = db.get_avion(AvionEnCours);

        // Affiche le avion en cours :
        Affiche_avion();

        // All twenty radio listeners follow one pattern: set the slot number, reread that slot and
        // redraw. Picking a slot this way does not write NoAvion back to record 1. Only
        // Enregistrer_Avion and the single-aircraft import store it, so a plain selection is
        // forgotten on the next start.
        RadioButton RadioButtonavion1 = (RadioButton) findViewById(R.id.radioButtonAvion1);
        RadioButtonavion1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 1;
                // The slot is reread from the database rather than taken from avion1 to avion20,
                // so the screen always reflects the stored record.
                avion = db.get_avion(AvionEnCours);
                // Affiche_avion rereads all twenty slots, so each click costs twenty-one aircraft
                // reads: one here and twenty there.
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion2 = (RadioButton) findViewById(R.id.radioButtonAvion2);
        RadioButtonavion2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 2;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion3 = (RadioButton) findViewById(R.id.radioButtonAvion3);
        RadioButtonavion3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 3;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion4 = (RadioButton) findViewById(R.id.radioButtonAvion4);
        RadioButtonavion4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 4;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion5 = (RadioButton) findViewById(R.id.radioButtonAvion5);
        RadioButtonavion5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 5;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion6 = (RadioButton) findViewById(R.id.radioButtonAvion6);
        RadioButtonavion6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 6;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion7 = (RadioButton) findViewById(R.id.radioButtonAvion7);
        RadioButtonavion7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 7;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion8 = (RadioButton) findViewById(R.id.radioButtonAvion8);
        RadioButtonavion8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 8;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion9 = (RadioButton) findViewById(R.id.radioButtonAvion9);
        RadioButtonavion9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 9;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        // Same pattern for slot 10; only the slot number assigned differs between these listeners.
        RadioButton RadioButtonavion10 = (RadioButton) findViewById(R.id.radioButtonAvion10);
        RadioButtonavion10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 10;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion11 = (RadioButton) findViewById(R.id.radioButtonAvion11);
        RadioButtonavion11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 11;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion12 = (RadioButton) findViewById(R.id.radioButtonAvion12);
        RadioButtonavion12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 12;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion13 = (RadioButton) findViewById(R.id.radioButtonAvion13);
        RadioButtonavion13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 13;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion14 = (RadioButton) findViewById(R.id.radioButtonAvion14);
        RadioButtonavion14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 14;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion15 = (RadioButton) findViewById(R.id.radioButtonAvion15);
        RadioButtonavion15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 15;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion16 = (RadioButton) findViewById(R.id.radioButtonAvion16);
        RadioButtonavion16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 16;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion17 = (RadioButton) findViewById(R.id.radioButtonAvion17);
        RadioButtonavion17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 17;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion18 = (RadioButton) findViewById(R.id.radioButtonAvion18);
        RadioButtonavion18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 18;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        RadioButton RadioButtonavion19 = (RadioButton) findViewById(R.id.radioButtonAvion19);
        RadioButtonavion19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 19;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        // Slot 20 is the highest slot the screen offers, which matches the bound the down button
        // checks.
        RadioButton RadioButtonavion20 = (RadioButton) findViewById(R.id.radioButtonAvion20);
        RadioButtonavion20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvionEnCours = 20;
                avion = db.get_avion(AvionEnCours);
                Affiche_avion();
            }
        });

        // Flèche pour faire remonter l'avion d'une position
        Button buttonup = (Button) findViewById(R.id.buttonup);
        // Moves the current aircraft one slot up by trading contents with the slot above, and
        // keeps the selection on the moved aircraft. Example with AvionEnCours 5: avion and avion1
        // both read slot 4, and avion2 reads slot 5. Swap_avion puts slot 5's data into avion1 and
        // slot 4's data into avion2. AvionEnCours becomes 4, and Enregistrer_Avion writes both
        // records and remembers 4.
        buttonup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 1 has nothing above it, so a click there does nothing.
                if (AvionEnCours>1) {

                    // Intervertir l'enregistrement en cours et le précédent dans la BD
                    avion = db.get_avion(AvionEnCours-1);
                    avion1 = db.get_avion(AvionEnCours-1);
                    avion2 = db.get_avion(AvionEnCours);

                    // Swap_avion copies only the data fields, from the type onward. Every other
                    // field of each object stays as it was read from its own slot.
                    Swap_avion(); // avion1 = enregistrement précédent, avion2 = avion en cours, avion = copie de avion1

                    // The decrement must come before Enregistrer_Avion, because that method stores
                    // AvionEnCours as the remembered slot. This way the selection follows the
                    // moved aircraft to its new position.
                    AvionEnCours = AvionEnCours - 1;
                    Enregistrer_Avion();

                    // Affiche le nouveau avion en cours :
                    avion = db.get_avion(AvionEnCours);
                    Affiche_avion();
                }
            }
        });

        // Flèche pour faire descendre l'avion d'une position
        Button buttondown = (Button) findViewById(R.id.buttondown);
        // Mirror of the up button: it trades the current aircraft with the slot below and follows
        // it down. With AvionEnCours 5, slots 5 and 6 exchange contents, and 6 becomes the
        // remembered and checked slot.
        buttondown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 20 has no slot below it, so a click there does nothing.
                if (AvionEnCours<20) {

                    // Intervertir l'enregistrement en cours et le suivant dans la BD
                    avion = db.get_avion(AvionEnCours + 1);
                    avion1 = db.get_avion(AvionEnCours + 1);
                    avion2 = db.get_avion(AvionEnCours);

                    Swap_avion(); // avion1 = enregistrement suivant, avion2 = avion en cours, avion = copie de avion1

                    // Incremented before Enregistrer_Avion so that the new position, not the old
                    // one, is stored in parameter record 1.
                    AvionEnCours = AvionEnCours + 1;
                    Enregistrer_Avion();

                    // Affiche le nouveau avion en cours :
                    avion = db.get_avion(AvionEnCours);
                    Affiche_avion();
                }
            }
        });

        // Action du Bouton d'export de l'avion affiché
        Button buttonexportavion = (Button) findViewById(R.id.buttonexportavion);
        // Shows where the file will go, then hands the write to Export_AvionSelectionne. That task
        // reads slot AvionEnCours from the database itself, so it exports the stored record, not
        // the in-memory avion.
        buttonexportavion.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View v) {

                // textView9 to textView12 act as a status area: a label, the storage root path, a
                // label and a file name. Every import and export button fills them the same way
                // before doing its work.
                TextView name = (TextView) findViewById(R.id.textView9);
                name.setText("Local Pathway : ");
                TextView path = (TextView) findViewById(R.id.textView10);
                // The path shown is the same storage root that both export tasks and both imports
                // use.
                path.setText(Environment.getExternalStorageDirectory().getPath());
                TextView filename = (TextView) findViewById(R.id.textView11);
                filename.setText("Filename :");
                TextView file = (TextView) findViewById(R.id.textView12);
                file.setText("exportONEaircraft.csv");

                try {
                    // execute is called from this click handler on the UI thread, so onPreExecute
                    // shows the progress dialog before the background write starts.
                    Export_AvionSelectionne performBackup = new Export_AvionSelectionne();
                    performBackup.execute("");
                } catch (Exception e) {
                    // The CSV is written on the task's worker thread, so write errors never reach
                    // this catch. The task reports IOException and SQLException itself through its
                    // own toast.
                    Log.e("Error Export Procedure",e.toString());
                }

            }
        });

        // Action du Bouton de sauvegarde de la base de données sur exportALLaircrafts.db
        Button buttonexportBD = (Button) findViewById(R.id.buttonexportBD);
        // Copies the SQLite file byte for byte to exportALLaircrafts.db, then starts the CSV
        // export of all aircraft. Both steps depend on the storage root being writable.
        buttonexportBD.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View v) {

                TextView name = (TextView) findViewById(R.id.textView9);
                name.setText("Local Pathway : ");
                TextView path = (TextView) findViewById(R.id.textView10);
                path.setText(Environment.getExternalStorageDirectory().getPath());
                TextView filename = (TextView) findViewById(R.id.textView11);
                filename.setText("Filename :");
                TextView file = (TextView) findViewById(R.id.textView12);
                file.setText("exportALLaircrafts.db");

                try {
                    File sd = Environment.getExternalStorageDirectory();
                    // When canWrite is false the whole block is skipped without any message: no
                    // copy, no toast and no CSV export.
                    if (sd.canWrite()) {
                        String backupDBPath = "exportALLaircrafts.db";
                        // getDatabasePath resolves the name inside the app's private databases
                        // directory. The copy is only useful if this name matches the file the
                        // helper actually opens.
                        File currentDB = getDatabasePath("poidsetcentrage.db");
                        File backupDB = new File(sd, backupDBPath);

                        // transferFrom copies src.size() bytes starting at position 0. Opening the
                        // FileOutputStream truncates any earlier backup first, so a 40960-byte
                        // database yields a 40960-byte copy, with no leftover bytes from an older,
                        // longer one.
                        FileChannel src = new FileInputStream(currentDB).getChannel();
                        FileChannel dst = new FileOutputStream(backupDB).getChannel();
                        dst.transferFrom(src, 0, src.size());
                        src.close();
                        dst.close();

                        // This toast confirms only the database copy. The CSV task shows its own
                        // success or failure toast once it finishes.
                        Toast.makeText(getApplicationContext(), getString(R.string.msgexportdb), Toast.LENGTH_SHORT).show();
                        // The CSV task runs only after the copy succeeded. Any exception above
                        // skips it and jumps to the catch.
                        new Export_AllAircrafts().execute("");
                    }
                } catch (Exception e) {
                    // Any exception in the block ends up here, including a missing database file,
                    // a failed copy or a failure to start the CSV task.
                    Toast.makeText(getApplicationContext(), "Backup Failed!", Toast.LENGTH_SHORT).show();
                }

                // The copy changes nothing on screen; this redraw just reloads the labels from the
                // database.
                Affiche_avion();

            }
        });

        // Action du Bouton d'import de l'avion selectionné
        Button buttonimportavion = (Button) findViewById(R.id.buttonimportavion);
        // Loads the first data row of exportONEaircraft.csv into the currently selected slot,
        // overwriting that slot's aircraft. Whether parsing succeeds or fails, the slot number and
        // the aircraft are then saved and the screen redrawn.
        buttonimportavion.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View v) {

                TextView name = (TextView) findViewById(R.id.textView9);
                name.setText("Local Pathway : ");
                TextView path = (TextView) findViewById(R.id.textView10);
                path.setText(Environment.getExternalStorageDirectory().getPath());
                TextView filename = (TextView) findViewById(R.id.textView11);
                filename.setText("Filename :");
                TextView file = (TextView) findViewById(R.id.textView12);
                file.setText("exportONEaircraft.csv");

                File fileimport = null;
                File directory = null;

                // The directory is the storage root itself; mkdirs only acts if that root does not
                // exist.
                directory = new File(Environment.getExternalStorageDirectory(),"");
                if(!directory.exists()) directory.mkdirs();

                fileimport = new File(directory,"exportONEaircraft.csv");

                CSVReader reader = null;
                try {
                    // Uses ';' as separator and '"' as quote, matching what the export tasks
                    // write. Skipping one line keeps the header row from ever being parsed as
                    // aircraft data.
                    reader = new CSVReader(new FileReader(fileimport),';','"',1);  // 1 = premiere ligne ignorée (elle contient le titres) !!!

                    // readNext returns null when the file holds only the header. The next line
                    // then throws a NullPointerException, which sends control to the failure path.
                    String[] nextLine = reader.readNext();  // Lit la ligne de données de l'avion

                    // The setters overwrite the in-memory copy of the current slot, so the
                    // imported data lands in slot AvionEnCours whatever slot it was exported from.
                    // Indexes 0 to 60 follow the header order the export tasks write.
                    avion.set_Type(nextLine[0]);
                    // This toast appears before any number is parsed, so it shows even when a
                    // later column fails and the import is rolled back.
                    Toast.makeText(Avions_View.this,"Import en cours : "+avion.get_Type(),Toast.LENGTH_SHORT).show();

                    // Integer columns must hold plain integer text. Integer.valueOf turns "1" into
                    // 1, but "1.0" throws NumberFormatException and the row is rejected.
                    avion.set_Unite_Essence(Integer.valueOf(nextLine[1]));
                    avion.set_Unite_Poids(Integer.valueOf(nextLine[2]));
                    avion.set_Unite_Distance(Integer.valueOf(nextLine[3]));

                    avion.set_TypeCarburant(Integer.valueOf(nextLine[4]));
                    // Decimal columns accept the Double.toString form written by the export, such
                    // as "650.0", and also plain integer text such as "650".
                    avion.set_ConsoParHeure(Double.valueOf(nextLine[5]));
                    avion.set_Poidsavide(Double.valueOf(nextLine[6]));
                    avion.set_Brasavide(Double.valueOf(nextLine[7]));
                    avion.set_PoidsMax(Double.valueOf(nextLine[8]));

                    // Indexes 9 to 20 hold six AirePoids values followed by six AireBras values,
                    // the same order as the header.
                    avion.set_AirePoids0(Double.valueOf(nextLine[9]));
                    avion.set_AirePoids1(Double.valueOf(nextLine[10]));
                    avion.set_AirePoids2(Double.valueOf(nextLine[11]));
                    avion.set_AirePoids3(Double.valueOf(nextLine[12]));
                    avion.set_AirePoids4(Double.valueOf(nextLine[13]));
                    avion.set_AirePoids5(Double.valueOf(nextLine[14]));
                    avion.set_AireBras0(Double.valueOf(nextLine[15]));
                    avion.set_AireBras1(Double.valueOf(nextLine[16]));
                    avion.set_AireBras2(Double.valueOf(nextLine[17]));
                    avion.set_AireBras3(Double.valueOf(nextLine[18]));
                    avion.set_AireBras4(Double.valueOf(nextLine[19]));
                    avion.set_AireBras5(Double.valueOf(nextLine[20]));

                    // Indexes 21 to 41 hold seven CentragePoids, then seven CentrageMax, then
                    // seven CentrageBras values.
                    avion.set_CentragePoids0(Double.valueOf(nextLine[21]));
                    avion.set_CentragePoids1(Double.valueOf(nextLine[22]));
                    avion.set_CentragePoids2(Double.valueOf(nextLine[23]));
                    avion.set_CentragePoids3(Double.valueOf(nextLine[24]));
                    avion.set_CentragePoids4(Double.valueOf(nextLine[25]));
                    avion.set_CentragePoids5(Double.valueOf(nextLine[26]));
                    avion.set_CentragePoids6(Double.valueOf(nextLine[27]));
                    avion.set_CentrageMax0(Double.valueOf(nextLine[28]));
                    avion.set_CentrageMax1(Double.valueOf(nextLine[29]));
                    avion.set_CentrageMax2(Double.valueOf(nextLine[30]));
                    avion.set_CentrageMax3(Double.valueOf(nextLine[31]));
                    avion.set_CentrageMax4(Double.valueOf(nextLine[32]));
                    avion.set_CentrageMax5(Double.valueOf(nextLine[33]));
                    avion.set_CentrageMax6(Double.valueOf(nextLine[34]));
                    avion.set_CentrageBras0(Double.valueOf(nextLine[35]));
                    avion.set_CentrageBras1(Double.valueOf(nextLine[36]));
                    avion.set_CentrageBras2(Double.valueOf(nextLine[37]));
                    avion.set_CentrageBras3(Double.valueOf(nextLine[38]));
                    avion.set_CentrageBras4(Double.valueOf(nextLine[39]));
                    avion.set_CentrageBras5(Double.valueOf(nextLine[40]));
                    avion.set_CentrageBras6(Double.valueOf(nextLine[41]));

                    // Indexes 42 to 48 hold the seven CentrageVisible flags as integers, the way
                    // Integer.toString exported them.
                    avion.set_CentrageVisible0(Integer.valueOf(nextLine[42]));
                    avion.set_CentrageVisible1(Integer.valueOf(nextLine[43]));
                    avion.set_CentrageVisible2(Integer.valueOf(nextLine[44]));
                    avion.set_CentrageVisible3(Integer.valueOf(nextLine[45]));
                    avion.set_CentrageVisible4(Integer.valueOf(nextLine[46]));
                    avion.set_CentrageVisible5(Integer.valueOf(nextLine[47]));
                    avion.set_CentrageVisible6(Integer.valueOf(nextLine[48]));

                    // The three reserve strings at indexes 49 to 51 are taken exactly as read,
                    // with no parsing.
                    avion.set_ResString1(nextLine[49]);
                    avion.set_ResString2(nextLine[50]);
                    avion.set_ResString3(nextLine[51]);
                    avion.set_ResInt1(Integer.valueOf(nextLine[52]));
                    avion.set_ResInt2(Integer.valueOf(nextLine[53]));
                    avion.set_ResInt3(Integer.valueOf(nextLine[54]));
                    avion.set_ResDouble1(Double.valueOf(nextLine[55]));
                    avion.set_ResDouble2(Double.valueOf(nextLine[56]));
                    avion.set_ResDouble3(Double.valueOf(nextLine[57]));
                    // The ResBoolean columns are parsed as integers, matching the Integer.toString
                    // form used by the export.
                    avion.set_ResBoolean1(Integer.valueOf(nextLine[58]));
                    avion.set_ResBoolean2(Integer.valueOf(nextLine[59]));
                    // Index 60 is the last column read. A row with fewer than 61 columns throws
                    // ArrayIndexOutOfBoundsException at the first missing index, and any columns
                    // beyond 60 are ignored.
                    avion.set_ResBoolean3(Integer.valueOf(nextLine[60]));

                    // Reuses the file-name label to show the imported aircraft type.
                    filename.setText(avion.get_Type());

                    // On the success path the reader is closed here; the catch handles the close
                    // when parsing stops early.
                    reader.close();

                } catch (Exception e) {
                    // Parsing can stop midway, for example at index 30, after 30 setters have
                    // already changed avion. Rereading the slot throws those partial values away,
                    // so the update that runs after the catch writes the stored record back
                    // unchanged.
                    Log.e("Error Import Procedure",e.toString());
                    // A missing file or a bad row leaves the stored aircraft as it was.
                    avion = db.get_avion(AvionEnCours);
                    Toast.makeText(getApplicationContext(), "Import Failed!", Toast.LENGTH_SHORT).show();
                    // The close inside the try is skipped when an earlier line throws, so the
                    // reader is closed here too. A close error is ignored because the import has
                    // already failed.
                    if (reader != null) try { reader.close(); } catch (IOException ignored) { }
                }

                // Enregistre en table 1 le numéro de avion en cours :
                Parametres parametres_avion = db.get_Parametres(1);
                parametres_avion.set_NoAvion(AvionEnCours);         // Pour se souvenir du dernier choix de avion au démarrage
                db.update_Parametres(parametres_avion);

                // Enregistre le nouveau avion en BD
                db.update_Avion(avion);

                // Reread so the screen shows exactly what the database now holds for this slot.
                avion = db.get_avion(AvionEnCours);

                Affiche_avion();

            }
        });

        // Action du Bouton d'import de la base de données
        Button buttonimportBD = (Button) findViewById(R.id.buttonimportBD);
        // Offers Cancel or Restore in a list dialog. Restore overwrites the live database file
        // with exportALLaircrafts.db. After either choice, the tables are padded to their minimum
        // row counts and the screen reloads from parameter record 1.
        buttonimportBD.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View v) {

                TextView name = (TextView) findViewById(R.id.textView9);
                name.setText("Local Pathway : ");
                TextView path = (TextView) findViewById(R.id.textView10);
                path.setText(Environment.getExternalStorageDirectory().getPath());
                TextView filename = (TextView) findViewById(R.id.textView11);
                filename.setText("Filename :");
                TextView file = (TextView) findViewById(R.id.textView12);
                file.setText("exportALLaircrafts.db");

                // Index 0 is Cancel and index 1 is Restore. The click handler tests the index, so
                // the order of this array must not change.
                final CharSequence[] items = {
                        getString(R.string.cancel), getString(R.string.restoredb)};

                choix = 0;

                ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(Avions_View.this, android.R.layout.select_dialog_item, items);
                AlertDialog.Builder builder = new AlertDialog.Builder(Avions_View.this);
                builder.setTitle(getString(R.string.option));

                // A list set through setAdapter closes the dialog as soon as an item is tapped,
                // then this handler runs with that item's index.
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        if (item == 1) {  // Choix Restore ?
                            try {
                                File sd = Environment.getExternalStorageDirectory();
                                // Restore runs only when the storage root reports itself writable;
                                // otherwise the live database is left alone and no message
                                // appears.
                                if (sd.canWrite()) {

                                    String backupDBPath = "exportALLaircrafts.db";
                                    File currentDB = getDatabasePath("poidsetcentrage.db");
                                    File backupDB = new File(sd, backupDBPath);

                                    // The backup is opened first. If it is missing,
                                    // FileInputStream throws before the live file is opened for
                                    // writing, so the current database stays intact.
                                    FileChannel src = new FileInputStream(backupDB).getChannel();  // Différent d'une sauvegarde les canaux sont inversés
                                    // Opening this stream truncates the live database, then
                                    // transferFrom writes the backup's src.size() bytes from
                                    // position 0. A 40960-byte backup therefore gives a 40960-byte
                                    // database.
                                    FileChannel dst = new FileOutputStream(currentDB).getChannel();  // Différent d'une sauvegarde les canaux sont inversés
                                    dst.transferFrom(src, 0, src.size());
                                    src.close();
                                    dst.close();

                                    Toast.makeText(getApplicationContext(), getString(R.string.msgimportdb), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Reached by a missing backup file, or by any failure during the
                                // copy itself.
                                Toast.makeText(getApplicationContext(), "Import Failed!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // This code runs for Cancel as well as Restore, so every use of the dialog
                        // pads the tables and reloads the screen.
                        final DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(Avions_View.this);

                        // Both counts are taken before any padding row is added, and decide the
                        // two blocks below.
                        long countparam = db.getParametresCount();
                        long countavion = db.getAvionsCount();

                        db.close();

                        // Fewer than ten rows always gets exactly nine more, whatever the count. A
                        // table with 1 row ends with 10, and one with 4 ends with 13.
                        if (countparam<10) {
                            // Complète la table des paramètres si elle est incomplète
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

                        // Fewer than 25 rows always gets the same five rows. A table with 20 rows
                        // ends with 25, and one with 24 ends with 29.
                        if (countavion<25) {
                            // Complète la table des Avions si elle est incomplète
                            db.addAvion(avion21);
                            db.addAvion(avion22);
                            db.addAvion(avion23);
                            db.addAvion(avion24);
                            db.addAvion(avion25);
                        }

                        // Reloads record 1 into the field so that the restored database's
                        // remembered slot takes over.
                        parametres_avion = db.get_Parametres(1);

                        // For example, a restored NoAvion of 12 loads slot 12 into avion and
                        // checks the twelfth radio button.
                        AvionEnCours = parametres_avion.get_NoAvion();
                        // Numéro du dernier avion choisi

                        // Récupére de la BD les infos sur le avion à afficher sur la fenêtre de gestion des avions :
                        avion = db.get_avion(AvionEnCours);

                        // Affiche le avion en cour :
                        Affiche_avion();

                    }

                });

                // The dialog is built and shown here; the restore itself only happens later,
                // inside the item handler.
                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });

        // Passe à l'activité Import-Export sur l'icone Import-Export
        ImageView imageExportmenu = (ImageView) findViewById (R.id.imageView1);
        // Opens ME_Import_Export on top of this screen. Nothing in this listener redraws the
        // screen when the user comes back.
        imageExportmenu.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View v) {

                Intent monIntent = new Intent(Avions_View.this, ME_Import_Export.class);
                startActivity(monIntent);

            }
        });

        // Bouton pour revenir au menu principal
        Button retourMenuPrincipal = (Button)findViewById(R.id.button_Retour);
        // finish closes this screen and returns to the activity that started it.
        retourMenuPrincipal.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });
        // Requested last in onCreate, so the return button, not the radio button focused by
        // Affiche_avion, holds focus when the screen opens.
        retourMenuPrincipal.setFocusable(true);
        retourMenuPrincipal.setFocusableInTouchMode(true);
        retourMenuPrincipal.requestFocus();

    }

    // Affiche le Type de Avion sélectionné
    public void Affiche_avion() {

        // Rereads slots 1 to 20 into avion1 to avion20 and uses their types as radio labels. The
        // button for AvionEnCours is checked, focused and labelled from avion instead, and
        // afficheType also shows avion's type. Callers must load avion for AvionEnCours first. The
        // method replaces avion1 and avion2, so swap data held in them has to be saved beforehand.
        final  DatabasePoidsEtCentrage db =  new DatabasePoidsEtCentrage(this);

        // Twenty reads per call, one per slot, made through a helper opened locally.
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

        RadioButton RadioButton1 = (RadioButton) findViewById(R.id.radioButtonAvion1);
        RadioButton1.setText(avion1.get_Type());
        // Only the button for the current slot is checked here; nothing in this method unchecks
        // the other nineteen.
        if (AvionEnCours==1) {
            RadioButton1.setChecked(true);
            // For the current slot, the label just taken from avion1 is replaced by avion's type,
            // so an edited avion is what the user sees.
            RadioButton1.setText(avion.get_Type());
            // The focus request follows the check, so the current slot is also the focused button.
            RadioButton1.requestFocus();
        }

        RadioButton RadioButton2 = (RadioButton) findViewById(R.id.radioButtonAvion2);
        RadioButton2.setText(avion2.get_Type());
        if (AvionEnCours==2) {
            RadioButton2.setChecked(true);
            RadioButton2.setText(avion.get_Type());
            RadioButton2.requestFocus();
        }

        RadioButton RadioButton3 = (RadioButton) findViewById(R.id.radioButtonAvion3);
        RadioButton3.setText(avion3.get_Type());
        if (AvionEnCours==3) {
            RadioButton3.setChecked(true);
            RadioButton3.setText(avion.get_Type());
            RadioButton3.requestFocus();
        }

        RadioButton RadioButton4 = (RadioButton) findViewById(R.id.radioButtonAvion4);
        RadioButton4.setText(avion4.get_Type());
        if (AvionEnCours==4) {
            RadioButton4.setChecked(true);
            RadioButton4.setText(avion.get_Type());
            RadioButton4.requestFocus();
        }

        RadioButton RadioButton5 = (RadioButton) findViewById(R.id.radioButtonAvion5);
        RadioButton5.setText(avion5.get_Type());
        if (AvionEnCours==5) {
            RadioButton5.setChecked(true);
            RadioButton5.setText(avion.get_Type());
            RadioButton5.requestFocus();
        }

        RadioButton RadioButton6 = (RadioButton) findViewById(R.id.radioButtonAvion6);
        RadioButton6.setText(avion6.get_Type());
        if (AvionEnCours==6) {
            RadioButton6.setChecked(true);
            RadioButton6.setText(avion.get_Type());
            RadioButton6.requestFocus();
        }

        RadioButton RadioButton7 = (RadioButton) findViewById(R.id.radioButtonAvion7);
        RadioButton7.setText(avion7.get_Type());
        if (AvionEnCours==7) {
            RadioButton7.setChecked(true);
            RadioButton7.setText(avion.get_Type());
            RadioButton7.requestFocus();
        }

        RadioButton RadioButton8 = (RadioButton) findViewById(R.id.radioButtonAvion8);
        RadioButton8.setText(avion8.get_Type());
        if (AvionEnCours==8) {
            RadioButton8.setChecked(true);
            RadioButton8.setText(avion.get_Type());
            RadioButton8.requestFocus();
        }

        RadioButton RadioButton9 = (RadioButton) findViewById(R.id.radioButtonAvion9);
        RadioButton9.setText(avion9.get_Type());
        if (AvionEnCours==9) {
            RadioButton9.setChecked(true);
            RadioButton9.setText(avion.get_Type());
            RadioButton9.requestFocus();
        }

        RadioButton RadioButton10 = (RadioButton) findViewById(R.id.radioButtonAvion10);
        RadioButton10.setText(avion10.get_Type());
        if (AvionEnCours==10) {
            RadioButton10.setChecked(true);
            RadioButton10.setText(avion.get_Type());
            RadioButton10.requestFocus();
        }

        RadioButton RadioButton11 = (RadioButton) findViewById(R.id.radioButtonAvion11);
        RadioButton11.setText(avion11.get_Type());
        if (AvionEnCours==11) {
            RadioButton11.setChecked(true);
            RadioButton11.setText(avion.get_Type());
            RadioButton11.requestFocus();
        }

        RadioButton RadioButton12 = (RadioButton) findViewById(R.id.radioButtonAvion12);
        RadioButton12.setText(avion12.get_Type());
        if (AvionEnCours==12) {
            RadioButton12.setChecked(true);
            RadioButton12.setText(avion.get_Type());
            RadioButton12.requestFocus();
        }

        RadioButton RadioButton13 = (RadioButton) findViewById(R.id.radioButtonAvion13);
        RadioButton13.setText(avion13.get_Type());
        if (AvionEnCours==13) {
            RadioButton13.setChecked(true);
            RadioButton13.setText(avion.get_Type());
            RadioButton13.requestFocus();
        }

        RadioButton RadioButton14 = (RadioButton) findViewById(R.id.radioButtonAvion14);
        RadioButton14.setText(avion14.get_Type());
        if (AvionEnCours==14) {
            RadioButton14.setChecked(true);
            RadioButton14.setText(avion.get_Type());
            RadioButton14.requestFocus();
        }

        RadioButton RadioButton15 = (RadioButton) findViewById(R.id.radioButtonAvion15);
        RadioButton15.setText(avion15.get_Type());
        if (AvionEnCours==15) {
            RadioButton15.setChecked(true);
            RadioButton15.setText(avion.get_Type());
            RadioButton15.requestFocus();
        }

        RadioButton RadioButton16 = (RadioButton) findViewById(R.id.radioButtonAvion16);
        RadioButton16.setText(avion16.get_Type());
        if (AvionEnCours==16) {
            RadioButton16.setChecked(true);
            RadioButton16.setText(avion.get_Type());
            RadioButton16.requestFocus();
        }

        RadioButton RadioButton17 = (RadioButton) findViewById(R.id.radioButtonAvion17);
        RadioButton17.setText(avion17.get_Type());
        if (AvionEnCours==17) {
            RadioButton17.setChecked(true);
            RadioButton17.setText(avion.get_Type());
            RadioButton17.requestFocus();
        }

        RadioButton RadioButton18 = (RadioButton) findViewById(R.id.radioButtonAvion18);
        RadioButton18.setText(avion18.get_Type());
        if (AvionEnCours==18) {
            RadioButton18.setChecked(true);
            RadioButton18.setText(avion.get_Type());
            RadioButton18.requestFocus();
        }

        RadioButton RadioButton19 = (RadioButton) findViewById(R.id.radioButtonAvion19);
        RadioButton19.setText(avion19.get_Type());
        if (AvionEnCours==19) {
            RadioButton19.setChecked(true);
            RadioButton19.setText(avion.get_Type());
            RadioButton19.requestFocus();
        }

        // Slot 20 is the last one. If AvionEnCours were outside 1 to 20, every button would stay
        // unchecked while afficheType still showed avion.
        RadioButton RadioButton20 = (RadioButton) findViewById(R.id.radioButtonAvion20);
        RadioButton20.setText(avion20.get_Type());
        if (AvionEnCours==20) {
            RadioButton20.setChecked(true);
            RadioButton20.setText(avion.get_Type());
            RadioButton20.requestFocus();
        }

        TextView afficheChampTypeavion = (TextView) findViewById(R.id.afficheType); // Affiche le type de l'avion en cours
        // This field always mirrors avion, even when no radio button matches AvionEnCours.
        afficheChampTypeavion.setText(avion.get_Type());

    }

    // Fonction pour échanger les données : avion1 reçoit celles de avion2, avion2 celles de avion (copie de avion1)
    public void Swap_avion() {

        // Expects avion1 and avion to be two separate copies of one slot, and avion2 to be the
        // other slot. It first copies every data field from avion2 into avion1, then from avion
        // into avion2. The two records thus trade contents in memory; writing them back is left to
        // Enregistrer_Avion. Example: if avion1 and avion hold type A and avion2 holds type B,
        // afterwards avion1 holds B and avion2 holds A.
        avion1.set_Type(avion2.get_Type());
        avion1.set_Unite_Essence(avion2.get_Unite_Essence());
        avion1.set_Unite_Poids(avion2.get_Unite_Poids());
        avion1.set_Unite_Distance(avion2.get_Unite_Distance());

        // Fuel type, hourly consumption, empty weight, empty arm and maximum weight move with the
        // aircraft along with its units.
        avion1.set_TypeCarburant(avion2.get_TypeCarburant());
        avion1.set_ConsoParHeure(avion2.get_ConsoParHeure());
        avion1.set_Poidsavide(avion2.get_Poidsavide());
        avion1.set_Brasavide(avion2.get_Brasavide());
        avion1.set_PoidsMax(avion2.get_PoidsMax());

        // Fields are copied in the same groups and order as the CSV columns, which makes it easier
        // to check both lists against each other.
        avion1.set_AirePoids0(avion2.get_AirePoids0());
        avion1.set_AirePoids1(avion2.get_AirePoids1());
        avion1.set_AirePoids2(avion2.get_AirePoids2());
        avion1.set_AirePoids3(avion2.get_AirePoids3());
        avion1.set_AirePoids4(avion2.get_AirePoids4());
        avion1.set_AirePoids5(avion2.get_AirePoids5());
        avion1.set_AireBras0(avion2.get_AireBras0());
        avion1.set_AireBras1(avion2.get_AireBras1());
        avion1.set_AireBras2(avion2.get_AireBras2());
        avion1.set_AireBras3(avion2.get_AireBras3());
        avion1.set_AireBras4(avion2.get_AireBras4());
        avion1.set_AireBras5(avion2.get_AireBras5());

        avion1.set_CentragePoids0(avion2.get_CentragePoids0());
        avion1.set_CentragePoids1(avion2.get_CentragePoids1());
        avion1.set_CentragePoids2(avion2.get_CentragePoids2());
        avion1.set_CentragePoids3(avion2.get_CentragePoids3());
        avion1.set_CentragePoids4(avion2.get_CentragePoids4());
        avion1.set_CentragePoids5(avion2.get_CentragePoids5());
        avion1.set_CentragePoids6(avion2.get_CentragePoids6());
        avion1.set_CentrageMax0(avion2.get_CentrageMax0());
        avion1.set_CentrageMax1(avion2.get_CentrageMax1());
        avion1.set_CentrageMax2(avion2.get_CentrageMax2());
        avion1.set_CentrageMax3(avion2.get_CentrageMax3());
        avion1.set_CentrageMax4(avion2.get_CentrageMax4());
        avion1.set_CentrageMax5(avion2.get_CentrageMax5());
        avion1.set_CentrageMax6(avion2.get_CentrageMax6());
        avion1.set_CentrageBras0(avion2.get_CentrageBras0());
        avion1.set_CentrageBras1(avion2.get_CentrageBras1());
        avion1.set_CentrageBras2(avion2.get_CentrageBras2());
        avion1.set_CentrageBras3(avion2.get_CentrageBras3());
        avion1.set_CentrageBras4(avion2.get_CentrageBras4());
        avion1.set_CentrageBras5(avion2.get_CentrageBras5());
        avion1.set_CentrageBras6(avion2.get_CentrageBras6());

        avion1.set_CentrageVisible0(avion2.get_CentrageVisible0());
        avion1.set_CentrageVisible1(avion2.get_CentrageVisible1());
        avion1.set_CentrageVisible2(avion2.get_CentrageVisible2());
        avion1.set_CentrageVisible3(avion2.get_CentrageVisible3());
        avion1.set_CentrageVisible4(avion2.get_CentrageVisible4());
        avion1.set_CentrageVisible5(avion2.get_CentrageVisible5());
        avion1.set_CentrageVisible6(avion2.get_CentrageVisible6());

        // The reserve fields are swapped too, so any value stored in them stays with its aircraft
        // when it changes slot.
        avion1.set_ResString1(avion2.get_ResString1());
        avion1.set_ResString2(avion2.get_ResString2());
        avion1.set_ResString3(avion2.get_ResString3());
        avion1.set_ResInt1(avion2.get_ResInt1());
        avion1.set_ResInt2(avion2.get_ResInt2());
        avion1.set_ResInt3(avion2.get_ResInt3());
        avion1.set_ResDouble1(avion2.get_ResDouble1());
        avion1.set_ResDouble2(avion2.get_ResDouble2());
        avion1.set_ResDouble3(avion2.get_ResDouble3());
        avion1.set_ResBoolean1(avion2.get_ResBoolean1());
        avion1.set_ResBoolean2(avion2.get_ResBoolean2());
        avion1.set_ResBoolean3(avion2.get_ResBoolean3());

        // This half reads from avion, not avion1, because avion1 already holds avion2's data at
        // this point. Reading avion1 here would copy type B back into avion2.
        avion2.set_Type(avion.get_Type());
        avion2.set_Unite_Essence(avion.get_Unite_Essence());
        avion2.set_Unite_Poids(avion.get_Unite_Poids());
        avion2.set_Unite_Distance(avion.get_Unite_Distance());

        avion2.set_TypeCarburant(avion.get_TypeCarburant());
        avion2.set_ConsoParHeure(avion.get_ConsoParHeure());
        avion2.set_Poidsavide(avion.get_Poidsavide());
        avion2.set_Brasavide(avion.get_Brasavide());
        avion2.set_PoidsMax(avion.get_PoidsMax());

        avion2.set_AirePoids0(avion.get_AirePoids0());
        avion2.set_AirePoids1(avion.get_AirePoids1());
        avion2.set_AirePoids2(avion.get_AirePoids2());
        avion2.set_AirePoids3(avion.get_AirePoids3());
        avion2.set_AirePoids4(avion.get_AirePoids4());
        avion2.set_AirePoids5(avion.get_AirePoids5());
        avion2.set_AireBras0(avion.get_AireBras0());
        avion2.set_AireBras1(avion.get_AireBras1());
        avion2.set_AireBras2(avion.get_AireBras2());
        avion2.set_AireBras3(avion.get_AireBras3());
        avion2.set_AireBras4(avion.get_AireBras4());
        avion2.set_AireBras5(avion.get_AireBras5());

        avion2.set_CentragePoids0(avion.get_CentragePoids0());
        avion2.set_CentragePoids1(avion.get_CentragePoids1());
        avion2.set_CentragePoids2(avion.get_CentragePoids2());
        avion2.set_CentragePoids3(avion.get_CentragePoids3());
        avion2.set_CentragePoids4(avion.get_CentragePoids4());
        avion2.set_CentragePoids5(avion.get_CentragePoids5());
        avion2.set_CentragePoids6(avion.get_CentragePoids6());
        avion2.set_CentrageMax0(avion.get_CentrageMax0());
        avion2.set_CentrageMax1(avion.get_CentrageMax1());
        avion2.set_CentrageMax2(avion.get_CentrageMax2());
        avion2.set_CentrageMax3(avion.get_CentrageMax3());
        avion2.set_CentrageMax4(avion.get_CentrageMax4());
        avion2.set_CentrageMax5(avion.get_CentrageMax5());
        avion2.set_CentrageMax6(avion.get_CentrageMax6());
        avion2.set_CentrageBras0(avion.get_CentrageBras0());
        avion2.set_CentrageBras1(avion.get_CentrageBras1());
        avion2.set_CentrageBras2(avion.get_CentrageBras2());
        avion2.set_CentrageBras3(avion.get_CentrageBras3());
        avion2.set_CentrageBras4(avion.get_CentrageBras4());
        avion2.set_CentrageBras5(avion.get_CentrageBras5());
        avion2.set_CentrageBras6(avion.get_CentrageBras6());

        avion2.set_CentrageVisible0(avion.get_CentrageVisible0());
        avion2.set_CentrageVisible1(avion.get_CentrageVisible1());
        avion2.set_CentrageVisible2(avion.get_CentrageVisible2());
        avion2.set_CentrageVisible3(avion.get_CentrageVisible3());
        avion2.set_CentrageVisible4(avion.get_CentrageVisible4());
        avion2.set_CentrageVisible5(avion.get_CentrageVisible5());
        avion2.set_CentrageVisible6(avion.get_CentrageVisible6());

        avion2.set_ResString1(avion.get_ResString1());
        avion2.set_ResString2(avion.get_ResString2());
        avion2.set_ResString3(avion.get_ResString3());
        avion2.set_ResInt1(avion.get_ResInt1());
        avion2.set_ResInt2(avion.get_ResInt2());
        avion2.set_ResInt3(avion.get_ResInt3());
        avion2.set_ResDouble1(avion.get_ResDouble1());
        avion2.set_ResDouble2(avion.get_ResDouble2());
        avion2.set_ResDouble3(avion.get_ResDouble3());
        avion2.set_ResBoolean1(avion.get_ResBoolean1());
        avion2.set_ResBoolean2(avion.get_ResBoolean2());
        avion2.set_ResBoolean3(avion.get_ResBoolean3());

    }

    // Fonction pour enregistrer avion1 & 2 en BD
    public void Enregistrer_Avion() {

        // Stores AvionEnCours as NoAvion in parameter record 1, then writes avion1 and avion2
        // back. Callers must set AvionEnCours to the moved aircraft's new slot before calling, or
        // the old position is remembered.
        final DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(this);

        Parametres parametres_avion = db.get_Parametres(1);
        parametres_avion.set_NoAvion(AvionEnCours);         // Pour se souvenir du dernier choix de avion au démarrage
        db.update_Parametres(parametres_avion);

        // Both swapped records are written before any redraw, because the next Affiche_avion call
        // replaces these two objects.
        db.update_Avion(avion1);
        db.update_Avion(avion2);

        // Closes only this method's own helper; the one captured by the listeners in onCreate is a
        // separate object.
        db.close();

    }

    // Fonction Export de tous les avions vers un fichier CSV, exécutée en tâche de fond
    class Export_AllAircrafts extends AsyncTask<String, Void, Boolean> {
        /**
         * Built on the UI thread when the task object is created. It is shown in onPreExecute and
         * dismissed in onPostExecute, which both run on the UI thread.
         */
        private final ProgressDialog dialog = new ProgressDialog(Avions_View.this);

        @Override
        protected void onPreExecute() {
            // The message is shown for the whole time doInBackground runs.
            this.dialog.setMessage("Export Tous les avions");
            this.dialog.show();
        }

        /**
         * Runs on a worker thread. It opens its own helper and writes exportALLaircrafts.csv at
         * the storage root: one header row, then one row per aircraft. It returns false on
         * SQLException or IOException and true otherwise.
         */
        @Override
        protected Boolean doInBackground(final String... pth) {

            // A separate helper is opened for the worker thread instead of sharing the one used by
            // the UI listeners.
            final DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(Avions_View.this);

            /*-------EXPORT des Avions Dans un fichier CSV---------------------*/

            File exportDir = null;
            File file = null;

            // The storage root is used as the export directory, the same one the import reads from
            // and the screen's path label shows.
            exportDir = new File(Environment.getExternalStorageDirectory(),"");
            if(!exportDir.exists()) exportDir.mkdirs();

            file = new File(exportDir,"exportALLaircrafts.csv");

            try {
                // createNewFile only creates the file if it is missing. FileWriter then truncates
                // any earlier export, so the file holds only this run's rows.
                file.createNewFile();
                // opencsv quotes every field with '"' by default, and the import reads with the
                // same quote character.
                CSVWriter csvWrite = new CSVWriter(new FileWriter(file),';','"');  // le (;) est le séparateur de colonne

                // Whatever getAllAircraft returns is written in list order, one CSV row per
                // element. An empty list leaves a file containing only the header.
                final  List<Avions> avions = db.getAllAircraft();

                // These 61 header names fix the column order. The import reads columns by index,
                // so any change here must be mirrored in the data rows of both tasks and in the
                // import setters.
                String[] data = {"Type Avion", "Unite Carburant", "Unite Poids", "Unite Distance",
                        "Type Carburant", "Conso par Heure", "Poids à Vide", "Bras à Vide",
                        "Poids Max", "AirePoids0", "AirePoids1", "AirePoids2", "AirePoids3",
                        "AirePoids4", "AirePoids5", "AireBras0", "AireBras1", "AireBras2",
                        "AireBras3", "AireBras4", "AireBras5", "CentragePoids0", "CentragePoids1",
                        "CentragePoids2", "CentragePoids3", "CentragePoids4", "CentragePoids5",
                        "CentragePoids6", "CentrageMax0", "CentrageMax1", "CentrageMax2",
                        "CentrageMax3", "CentrageMax4", "CentrageMax5", "CentrageMax6",
                        "CentrageBras0", "CentrageBras1", "CentrageBras2", "CentrageBras3",
                        "CentrageBras4", "CentrageBras5", "CentrageBras6", "CentrageVisible0",
                        "CentrageVisible1", "CentrageVisible2", "CentrageVisible3", "CentrageVisible4",
                        "CentrageVisible5", "CentrageVisible6", "ResString1", "ResString2", "ResString3",
                        "ResInt1", "ResInt2", "ResInt3", "ResDouble1", "ResDouble2", "ResDouble3",
                        "ResBoolean1", "ResBoolean2", "ResBoolean3"};

                // The header is the first line, which is the line the import skips.
                csvWrite.writeNext(data);

                for (Avions value: avions)   {
                    // Integers are written with Integer.toString and decimals with
                    // Double.toString, so 1 becomes "1" and 650 becomes "650.0". Those are the
                    // forms Integer.valueOf and Double.valueOf read back.
                    data = new String[]{value.get_Type(), Integer.toString(value.get_Unite_Essence()),
                            Integer.toString(value.get_Unite_Poids()), Integer.toString(value.get_Unite_Distance()),
                            Integer.toString(value.get_TypeCarburant()),
                            Double.toString(value.get_ConsoParHeure()),
                            Double.toString(value.get_Poidsavide()), Double.toString(value.get_Brasavide()),
                            Double.toString(value.get_PoidsMax()),
                            Double.toString(value.get_AirePoids0()), Double.toString(value.get_AirePoids1()),
                            Double.toString(value.get_AirePoids2()), Double.toString(value.get_AirePoids3()),
                            Double.toString(value.get_AirePoids4()), Double.toString(value.get_AirePoids5()),
                            Double.toString(value.get_AireBras0()), Double.toString(value.get_AireBras1()),
                            Double.toString(value.get_AireBras2()), Double.toString(value.get_AireBras3()),
                            Double.toString(value.get_AireBras4()), Double.toString(value.get_AireBras5()),
                            Double.toString(value.get_CentragePoids0()), Double.toString(value.get_CentragePoids1()),
                            Double.toString(value.get_CentragePoids2()), Double.toString(value.get_CentragePoids3()),
                            Double.toString(value.get_CentragePoids4()), Double.toString(value.get_CentragePoids5()),
                            Double.toString(value.get_CentragePoids6()),
                            Double.toString(value.get_CentrageMax0()), Double.toString(value.get_CentrageMax1()),
                            Double.toString(value.get_CentrageMax2()), Double.toString(value.get_CentrageMax3()),
                            Double.toString(value.get_CentrageMax4()), Double.toString(value.get_CentrageMax5()),
                            Double.toString(value.get_CentrageMax6()),
                            Double.toString(value.get_CentrageBras0()), Double.toString(value.get_CentrageBras1()),
                            Double.toString(value.get_CentrageBras2()), Double.toString(value.get_CentrageBras3()),
                            Double.toString(value.get_CentrageBras4()), Double.toString(value.get_CentrageBras5()),
                            Double.toString(value.get_CentrageBras6()),
                            Integer.toString(value.get_CentrageVisible0()), Integer.toString(value.get_CentrageVisible1()),
                            Integer.toString(value.get_CentrageVisible2()), Integer.toString(value.get_CentrageVisible3()),
                            Integer.toString(value.get_CentrageVisible4()), Integer.toString(value.get_CentrageVisible5()),
                            Integer.toString(value.get_CentrageVisible6()),
                            value.get_ResString1(), value.get_ResString2(), value.get_ResString3(),
                            Integer.toString(value.get_ResInt1()), Integer.toString(value.get_ResInt2()),
                            Integer.toString(value.get_ResInt3()),
                            Double.toString(value.get_ResDouble1()), Double.toString(value.get_ResDouble2()),
                            Double.toString(value.get_ResDouble3()),
                            Integer.toString(value.get_ResBoolean1()), Integer.toString(value.get_ResBoolean2()),
                            Integer.toString(value.get_ResBoolean3())};
                    csvWrite.writeNext(data);
                }
                // Closing flushes the buffered rows to the file; the return value of true is only
                // reached after this close succeeds.
                csvWrite.close();

            }
            catch(SQLException sqlEx){
                // This is android.database.SQLException as imported, an unchecked exception that
                // helper calls can throw.
                Log.e("Parametres", sqlEx.getMessage(), sqlEx);
                return false;
            }
            catch(IOException ioe){
                // Covers failures to create, write or close the file; the caller sees false and
                // shows "Export failed".
                Log.e("Parametres", ioe.getMessage(), ioe);
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // isShowing guards against dismissing a dialog that is already gone.
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }

            // doInBackground returns only true or false, never null, so unboxing success here
            // cannot throw.
            if (success) {
                Toast.makeText(Avions_View.this, "Export successful!", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(Avions_View.this, "Export failed", Toast.LENGTH_SHORT).show();
            }
        }
    }


    // Fonction Export de l'avion sélectionné vers un fichier CSV, exécutée en tâche de fond
    class Export_AvionSelectionne extends AsyncTask<String, Void, Boolean> {
        /**
         * Same dialog life cycle as in Export_AllAircrafts: created with the task, shown before
         * the write and dismissed after it.
         */
        private final ProgressDialog dialog = new ProgressDialog(Avions_View.this);

        @Override
        protected void onPreExecute() {
            // The message is shown for the whole single-aircraft export.
            this.dialog.setMessage("Export Avion sélectionné");
            this.dialog.show();
        }

        /**
         * Runs on a worker thread and writes exportONEaircraft.csv at the storage root: one header
         * and one data row for slot AvionEnCours, which the single-aircraft import can read back
         * into any slot.
         */
        @Override
        protected Boolean doInBackground(final String... pth) {

            // Its own helper, separate from the one used by the UI listeners.
            final DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(Avions_View.this);

            /*-------EXPORT du avion sélectionné Dans un fichier CSV---------------------*/

            File exportDir = new File(Environment.getExternalStorageDirectory().getPath());
            File file = null;

            // The directory is the storage root, so mkdirs only acts if that root is missing.
            if(!exportDir.exists()) exportDir.mkdirs();

            file = new File(exportDir,"exportONEaircraft.csv");

            try {
                // As in the full export, FileWriter truncates the file, so it always holds exactly
                // one header and one data row.
                file.createNewFile();
                // The separator and quote character must stay the same as those the import's
                // CSVReader uses.
                CSVWriter csvWrite = new CSVWriter(new FileWriter(file),';','"');  // le (;) est le séparateur de colonne

                // AvionEnCours is read when the worker thread reaches this line. This local avion
                // shadows the activity field, so the task never changes the aircraft the screen
                // shows.
                final  Avions avion = db.get_avion(AvionEnCours);

                // Identical to the header of Export_AllAircrafts. The import skips it and relies
                // only on column positions.
                String[] data = {"Type Avion", "Unite Carburant", "Unite Poids", "Unite Distance",
                        "Type Carburant", "Conso par Heure", "Poids à Vide", "Bras à Vide",
                        "Poids Max", "AirePoids0", "AirePoids1", "AirePoids2", "AirePoids3",
                        "AirePoids4", "AirePoids5", "AireBras0", "AireBras1", "AireBras2",
                        "AireBras3", "AireBras4", "AireBras5", "CentragePoids0", "CentragePoids1",
                        "CentragePoids2", "CentragePoids3", "CentragePoids4", "CentragePoids5",
                        "CentragePoids6", "CentrageMax0", "CentrageMax1", "CentrageMax2",
                        "CentrageMax3", "CentrageMax4", "CentrageMax5", "CentrageMax6",
                        "CentrageBras0", "CentrageBras1", "CentrageBras2", "CentrageBras3",
                        "CentrageBras4", "CentrageBras5", "CentrageBras6", "CentrageVisible0",
                        "CentrageVisible1", "CentrageVisible2", "CentrageVisible3", "CentrageVisible4",
                        "CentrageVisible5", "CentrageVisible6", "ResString1", "ResString2", "ResString3",
                        "ResInt1", "ResInt2", "ResInt3", "ResDouble1", "ResDouble2", "ResDouble3",
                        "ResBoolean1", "ResBoolean2", "ResBoolean3"};

                csvWrite.writeNext(data);

                // Same value order and number formats as each row of the full export, so both
                // files share one layout.
                data = new String[]{avion.get_Type(), Integer.toString(avion.get_Unite_Essence()),
                        Integer.toString(avion.get_Unite_Poids()), Integer.toString(avion.get_Unite_Distance()),
                        Integer.toString(avion.get_TypeCarburant()),
                        Double.toString(avion.get_ConsoParHeure()),
                        Double.toString(avion.get_Poidsavide()), Double.toString(avion.get_Brasavide()),
                        Double.toString(avion.get_PoidsMax()),
                        Double.toString(avion.get_AirePoids0()), Double.toString(avion.get_AirePoids1()),
                        Double.toString(avion.get_AirePoids2()), Double.toString(avion.get_AirePoids3()),
                        Double.toString(avion.get_AirePoids4()), Double.toString(avion.get_AirePoids5()),
                        Double.toString(avion.get_AireBras0()), Double.toString(avion.get_AireBras1()),
                        Double.toString(avion.get_AireBras2()), Double.toString(avion.get_AireBras3()),
                        Double.toString(avion.get_AireBras4()), Double.toString(avion.get_AireBras5()),
                        Double.toString(avion.get_CentragePoids0()), Double.toString(avion.get_CentragePoids1()),
                        Double.toString(avion.get_CentragePoids2()), Double.toString(avion.get_CentragePoids3()),
                        Double.toString(avion.get_CentragePoids4()), Double.toString(avion.get_CentragePoids5()),
                        Double.toString(avion.get_CentragePoids6()),
                        Double.toString(avion.get_CentrageMax0()), Double.toString(avion.get_CentrageMax1()),
                        Double.toString(avion.get_CentrageMax2()), Double.toString(avion.get_CentrageMax3()),
                        Double.toString(avion.get_CentrageMax4()), Double.toString(avion.get_CentrageMax5()),
                        Double.toString(avion.get_CentrageMax6()),
                        Double.toString(avion.get_CentrageBras0()), Double.toString(avion.get_CentrageBras1()),
                        Double.toString(avion.get_CentrageBras2()), Double.toString(avion.get_CentrageBras3()),
                        Double.toString(avion.get_CentrageBras4()), Double.toString(avion.get_CentrageBras5()),
                        Double.toString(avion.get_CentrageBras6()),
                        Integer.toString(avion.get_CentrageVisible0()), Integer.toString(avion.get_CentrageVisible1()),
                        Integer.toString(avion.get_CentrageVisible2()), Integer.toString(avion.get_CentrageVisible3()),
                        Integer.toString(avion.get_CentrageVisible4()), Integer.toString(avion.get_CentrageVisible5()),
                        Integer.toString(avion.get_CentrageVisible6()),
                        avion.get_ResString1(), avion.get_ResString2(), avion.get_ResString3(),
                        Integer.toString(avion.get_ResInt1()), Integer.toString(avion.get_ResInt2()),
                        Integer.toString(avion.get_ResInt3()),
                        Double.toString(avion.get_ResDouble1()), Double.toString(avion.get_ResDouble2()),
                        Double.toString(avion.get_ResDouble3()),
                        Integer.toString(avion.get_ResBoolean1()), Integer.toString(avion.get_ResBoolean2()),
                        Integer.toString(avion.get_ResBoolean3())};

                // The single data row is the second line of the file, which is the line the import
                // parses.
                csvWrite.writeNext(data);

                // Closing flushes the two rows to the file.
                csvWrite.close();

            }
            catch(SQLException sqlEx){
                // A failing read of the current slot ends here, with false passed on to
                // onPostExecute.
                Log.e("Parametres", sqlEx.getMessage(), sqlEx);
                return false;
            }
            catch(IOException ioe){
                // A file that cannot be created or written ends here with false as well.
                Log.e("Parametres", ioe.getMessage(), ioe);
                return false;
            }
            // Reached only after the writer has been closed without an exception.
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // isShowing guards against dismissing a dialog that is already gone.
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }

            // success is never null, so unboxing it cannot throw; the toast tells the user whether
            // the file was written.
            if (success) {
                Toast.makeText(Avions_View.this, "Export successful!", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(Avions_View.this, "Export failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
