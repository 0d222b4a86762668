/*
 * Robolectric tests of the aircraft-list screen, reached from the main screen through the settings
 * screen. They cover moving aircraft records up and down, exporting one aircraft to a CSV file and
 * importing it into another slot, and exporting the whole database to .db and .csv files before
 * restoring it through a two-item dialog. Results are read back through the test's own
 * DatabasePoidsEtCentrage handle. The aircraft objects held by the main activity serve as the
 * expected values from before any change.
 */
package com.pribetia.pierre.poidsetcentrage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.opencsv.CSVReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AvionsViewTest {

    private MainActivity main;
    private Avions_View a;
    private DatabasePoidsEtCentrage db;

    /**
     * Builds the chain main screen, settings, aircraft list, and opens a database helper on the
     * aircraft screen's context, so each test reads and writes the records the screen uses.
     */
    @Before
    public void openAvionsView() {
        main = Screens.start();
        Parametres_View p = Screens.tap(main, R.id.button_Parametres, Parametres_View.class);
        a = Screens.tap(p, R.id.button_avion, Avions_View.class);
        db = new DatabasePoidsEtCentrage(a);
    }

    @Test
    public void movingAnAircraftSwapsTheRecordsAndTheSelectionFollows() {
        // Selecting slot 2 and pressing up should swap records 1 and 2; both the type and an
        // envelope value are compared, so swapping only the name would fail.
        a.findViewById(R.id.radioButtonAvion2).performClick();
        a.findViewById(R.id.buttonup).performClick();
        assertEquals(main.avion2.get_Type(), db.get_avion(1).get_Type());
        assertEquals(main.avion2.get_AireBras0(), db.get_avion(1).get_AireBras0(), 0.0);
        assertEquals(main.avion1.get_Type(), db.get_avion(2).get_Type());
        assertEquals(main.avion1.get_AireBras0(), db.get_avion(2).get_AireBras0(), 0.0);
        // The selection moves with the aircraft: radio button 1 now carries aircraft 2's type, and
        // parameter row 1 stores aircraft number 1.
        RadioButton first = a.findViewById(R.id.radioButtonAvion1);
        assertTrue(first.isChecked());
        assertEquals(main.avion2.get_Type(), first.getText().toString());
        assertEquals(main.avion2.get_Type(), Screens.text(a, R.id.afficheType));
        assertEquals(1, db.get_Parametres(1).get_NoAvion());

        // Slot 1 has no record above it, so up leaves record 1 as it is.
        a.findViewById(R.id.buttonup).performClick();
        assertEquals(main.avion2.get_Type(), db.get_avion(1).get_Type());

        // Down from slot 1 swaps the pair back, and the selection and stored aircraft number
        // follow to slot 2.
        a.findViewById(R.id.buttondown).performClick();
        assertEquals(main.avion1.get_Type(), db.get_avion(1).get_Type());
        assertEquals(main.avion2.get_Type(), db.get_avion(2).get_Type());
        assertTrue(((RadioButton) a.findViewById(R.id.radioButtonAvion2)).isChecked());
        assertEquals(2, db.get_Parametres(1).get_NoAvion());

        // Slot 20 is the last aircraft: down must not swap it with record 21, which holds the presets.
        a.findViewById(R.id.radioButtonAvion20).performClick();
        a.findViewById(R.id.buttondown).performClick();
        assertEquals(main.avion20.get_Type(), db.get_avion(20).get_Type());
        assertEquals(main.avion21.get_Type(), db.get_avion(21).get_Type());
    }

    @Test
    public void exportedAircraftImportsIntoAnotherSlotWithTheSameValues() throws Exception {
        // Every field of aircraft 3 gets its own value, so a column read from the wrong place shows.
        Avions edited = db.get_avion(3);
        // k numbers each setter in the order reflection returns them: a String setter gets "s"+k,
        // an int setter gets k, any other setter k+0.25, so k = 3 gives "s3", 3 or 3.25; ID and
        // aircraft number are left alone so the record keeps its slot.
        int k = 1;
        for (Method m : Avions.class.getMethods()) {
            String n = m.getName();
            if (n.startsWith("set_") && !n.equals("set_ID") && !n.equals("set_NoAvion")) {
                Class<?> t = m.getParameterTypes()[0];
                m.invoke(edited, t == String.class ? "s" + k : t == int.class ? (Object) k : (Object) (k + 0.25));
                k++;
            }
        }
        // The edited record is stored before export so the exported row carries these values.
        db.update_Avion(edited);

        a.findViewById(R.id.radioButtonAvion3).performClick();
        a.findViewById(R.id.buttonexportavion).performClick();
        // The export runs asynchronously, so the file check only holds once its final toast has
        // appeared.
        waitForExport();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "exportONEaircraft.csv").isFile());

        // Importing into slot 5 reads back the file just written.
        a.findViewById(R.id.radioButtonAvion5).performClick();
        a.findViewById(R.id.buttonimportavion).performClick();
        Avions source = db.get_avion(3);
        Avions copy = db.get_avion(5);
        // The copy keeps its own ID 5, so the loop skips the ID and aircraft-number getters and
        // compares every other getter, labelling a failure with the getter's name.
        assertEquals(5, copy.get_ID());
        for (Method m : Avions.class.getMethods()) {
            String n = m.getName();
            if (n.startsWith("get_") && !n.equals("get_ID") && !n.equals("get_NoAvion")) {
                assertEquals(n, m.invoke(source), m.invoke(copy));
            }
        }
        // After import the screen shows the imported type, parameter row 1 points at slot 5, and
        // neighbouring slot 4 is untouched.
        assertEquals(source.get_Type(), Screens.text(a, R.id.afficheType));
        assertEquals(5, db.get_Parametres(1).get_NoAvion());
        assertEquals(main.avion4.get_Type(), db.get_avion(4).get_Type());

        // A row cut short after a few fields is refused whole: slot 6 keeps its stored values.
        try (java.io.FileWriter w = new java.io.FileWriter(new File(Environment.getExternalStorageDirectory(), "exportONEaircraft.csv"))) {
            // Header and row carry only three of the record's columns, so the importer lacks every
            // other field.
            w.write("Type;Unite_Essence;Unite_Poids\n\"Cut\";0;0\n");
        }
        a.findViewById(R.id.radioButtonAvion6).performClick();
        a.findViewById(R.id.buttonimportavion).performClick();
        // The failure toast, plus slot 6 keeping its type and fuel unit, shows that nothing from
        // the short row was written.
        assertEquals("Import Failed!", ShadowToast.getTextOfLatestToast());
        assertEquals(main.avion6.get_Type(), db.get_avion(6).get_Type());
        assertEquals(main.avion6.get_Unite_Essence(), db.get_avion(6).get_Unite_Essence());
    }

    @Test
    public void databaseExportWritesDbAndCsvAndRestoreBringsItBack() throws Exception {
        // Before any database export exists, restore fails with the failure toast and aircraft 1
        // is unchanged.
        chooseInRestoreDialog(1);
        assertEquals("Import Failed!", ShadowToast.getTextOfLatestToast());
        assertEquals(main.avion1.get_Type(), db.get_avion(1).get_Type());

        a.findViewById(R.id.buttonexportBD).performClick();
        waitForExport();
        File sd = Environment.getExternalStorageDirectory();
        // A non-zero length shows the .db copy was actually written.
        assertTrue(new File(sd, "exportALLaircrafts.db").length() > 0);

        List<String[]> rows;
        // Separator ';', quote '"' and no skipped lines, so row 0 is the header.
        try (CSVReader r = new CSVReader(new FileReader(new File(sd, "exportALLaircrafts.csv")), ';', '"', 0)) {
            rows = r.readAll();
        }
        // One header row plus one row for each of the 25 stored aircraft.
        assertEquals(1 + 25, rows.size());
        // Columns are found by header name, so the checks do not depend on column order; doubles
        // are compared in their Double.toString form.
        List<String> header = Arrays.asList(rows.get(0));
        assertEquals(main.avion1.get_Type(), rows.get(1)[header.indexOf("Type Avion")]);
        assertEquals(Double.toString(main.avion1.get_AireBras0()), rows.get(1)[header.indexOf("AireBras0")]);
        for (int i = 1; i <= 25; i++) {
            Avions stored = db.get_avion(i);
            assertEquals(Double.toString(stored.get_AirePoids1()), rows.get(i)[header.indexOf("AirePoids1")]);
            assertEquals(Double.toString(stored.get_AireBras5()), rows.get(i)[header.indexOf("AireBras5")]);
        }

        // Changing aircraft 1 after the export gives the restore something to undo.
        Avions changed = db.get_avion(1);
        changed.set_Type("Changed");
        changed.set_PoidsMax(999.0);
        db.update_Avion(changed);

        // Item 0 is cancel, so the change survives.
        chooseInRestoreDialog(0);
        assertEquals("Changed", db.get_avion(1).get_Type());

        // Item 1 restores the exported database: the restore toast, type and maximum weight come
        // back, the screen shows the restored type, and the count stays 25.
        chooseInRestoreDialog(1);
        assertEquals(a.getString(R.string.msgimportdb), ShadowToast.getTextOfLatestToast());
        assertEquals(main.avion1.get_Type(), db.get_avion(1).get_Type());
        assertEquals(main.avion1.get_PoidsMax(), db.get_avion(1).get_PoidsMax(), 0.0);
        assertEquals(main.avion1.get_Type(), Screens.text(a, R.id.afficheType));
        assertEquals(25, db.getAvionsCount());
    }

    /**
     * Taps the restore button, checks the dialog lists cancel at position 0 and restore at 1,
     * clicks the given position and checks the dialog has closed; Screens.idle runs before reading
     * the dialog and again before the final check.
     */
    private void chooseInRestoreDialog(int item) {
        a.findViewById(R.id.buttonimportBD).performClick();
        Screens.idle();
        AlertDialog d = (AlertDialog) Screens.latestDialog();
        ListView list = d.getListView();
        assertEquals(a.getString(R.string.cancel), list.getAdapter().getItem(0).toString());
        assertEquals(a.getString(R.string.restoredb), list.getAdapter().getItem(1).toString());
        list.performItemClick(null, item, item);
        Screens.idle();
        assertFalse(d.isShowing());
    }

    /** The exports run in an AsyncTask; its onPostExecute shows the final toast. */
    private void waitForExport() throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps, about 5 s, and returns at the first toast
        // starting with "Export ", which must be the success text, so a failure toast fails at
        // once instead of timing out.
        for (int i = 0; i < 250; i++) {
            Screens.idle();
            String t = ShadowToast.getTextOfLatestToast();
            if (t != null && t.startsWith("Export ")) {
                assertEquals("Export successful!", t);
                return;
            }
            Thread.sleep(20);
        }
        // The message names the latest toast seen, which may be null.
        throw new AssertionError("export did not finish: " + ShadowToast.getTextOfLatestToast());
    }
}
