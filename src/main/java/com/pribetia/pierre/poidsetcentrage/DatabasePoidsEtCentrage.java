/*
 * Stores aircraft definitions and one app-settings record in a local SQLite file through Android's
 * SQLiteOpenHelper, and maps them to and from Avions and Parametres objects. Each public operation
 * opens the database through the helper, runs one insert, query, update or count, and most of them
 * close the handle before returning. Columns are named by string constants that serve both the
 * CREATE TABLE statements and the ContentValues used for writes. Reads pull values out of a Cursor
 * by position and rebuild the objects through long positional constructors, so column order in the
 * projections and in onCreate must match those constructors exactly.
 */
package com.pribetia.pierre.poidsetcentrage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The file and its tables are created lazily: nothing touches disk until the first
 * getReadableDatabase or getWritableDatabase call, at which point SQLiteOpenHelper runs onCreate
 * if the file is new or onUpgrade if the stored version is lower.
 */
public class DatabasePoidsEtCentrage extends SQLiteOpenHelper{
    /**
     * Raising this number makes the helper call onUpgrade on the next open, and onUpgrade here
     * drops both tables. Every stored aircraft and the settings row are lost at that moment.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Changing this name points the helper at a different file, so the app would start from a
     * fresh, empty database rather than migrating the old one.
     */
    private static final String DATABASE_PoidsEtCentrage_NAME = "poidsetcentrage.db";

    /**
     * The settings table's own key. It is filled by AUTOINCREMENT on insert and comes back as
     * position 0 in get_Parametres.
     */
    private static final String KEY_Parametres_ID = "_id";
    /**
     * Holds whatever get_FirstTime returns. get_Parametres reads it back with Integer.parseInt, so
     * the stored value must be integer text.
     */
    private static final String KEY_Parametres_FirstTime_Yes = "_Yes";
    /**
     * Same column name as KEY_Avion_NoAvion but in the other table. The schema declares no foreign
     * key, so nothing links this value to an existing aircraft row.
     */
    private static final String KEY_Parametres_NoAvion="_NoAvion_choisi";
    /**
     * The twelve Res columns, three each of text, integer, double and boolean, are copied in and
     * out unchanged by every write and read in this class, without being interpreted.
     */
    private static final String KEY_Parametres_ResString1 = "_ResString1";
    private static final String KEY_Parametres_ResString2 = "_ResString2";
    private static final String KEY_Parametres_ResString3 = "_ResString3";
    private static final String KEY_Parametres_ResInt1 = "_ResInt1";
    private static final String KEY_Parametres_ResInt2 = "_ResInt2";
    private static final String KEY_Parametres_ResInt3 = "_ResInt3";
    private static final String KEY_Parametres_ResDouble1 = "_ResDouble1";
    private static final String KEY_Parametres_ResDouble2 = "_ResDouble2";
    private static final String KEY_Parametres_ResDouble3 = "_ResDouble3";
    private static final String KEY_Parametres_ResBoolean1 = "_ResBoolean1";
    private static final String KEY_Parametres_ResBoolean2 = "_ResBoolean2";
    private static final String KEY_Parametres_ResBoolean3 = "_ResBoolean3";

    /**
     * Also "_id", but in the aircraft table. It is the key used by get_avion and update_Avion, and
     * AUTOINCREMENT means deleted ids are not reused.
     */
    private static final String KEY_Avion_ID = "_id";
    private static final String KEY_Avion_NoAvion="_NoAvion_choisi";
    private static final String KEY_Avion_Type="_Type";
    private static final String KEY_Avion_Unite_Essence="_Unite_Essence";
    private static final String KEY_Avion_Unite_Poids = "_Unite_Poids";
    private static final String KEY_Avion_Unite_Distance = "_Unite_Distance";
    private static final String KEY_Avion_TypeCarburant = "_TypeCarburant";
    private static final String KEY_Avion_ConsoParHeure="_ConsoParHeure";
    private static final String KEY_Avion_Poidsavide="_Poidsavide";
    private static final String KEY_Avion_Brasavide="_Brasavide";
    private static final String KEY_Avion_PoidsMax = "_PoidsMax";

    /**
     * Six AirePoids columns, indexes 0 to 5, each paired by index with an AireBras column below.
     * The constructor takes them as interleaved pairs, not as two blocks.
     */
    private static final String KEY_Avion_AirePoids0="_AirePoids0";
    private static final String KEY_Avion_AirePoids1 = "_AirePoids1";
    private static final String KEY_Avion_AirePoids2 = "_AirePoids2";
    private static final String KEY_Avion_AirePoids3 = "_AirePoids3";
    private static final String KEY_Avion_AirePoids4 = "_AirePoids4";
    private static final String KEY_Avion_AirePoids5 = "_AirePoids5";

    private static final String KEY_Avion_AireBras0="_AireBras0";
    private static final String KEY_Avion_AireBras1="_AireBras1";
    private static final String KEY_Avion_AireBras2="_AireBras2";
    private static final String KEY_Avion_AireBras3="_AireBras3";
    private static final String KEY_Avion_AireBras4="_AireBras4";
    private static final String KEY_Avion_AireBras5="_AireBras5";


    /**
     * The three Centrage double groups, CentragePoids, CentrageMax and CentrageBras, and the
     * CentrageVisible group each have seven columns, 0 to 6, one per point.
     */
    private static final String KEY_Avion_CentragePoids0 = "_CentragePoids0";
    private static final String KEY_Avion_CentragePoids1 = "_CentragePoids1";
    private static final String KEY_Avion_CentragePoids2 = "_CentragePoids2";
    private static final String KEY_Avion_CentragePoids3 = "_CentragePoids3";
    private static final String KEY_Avion_CentragePoids4 = "_CentragePoids4";
    private static final String KEY_Avion_CentragePoids5 = "_CentragePoids5";
    private static final String KEY_Avion_CentragePoids6 = "_CentragePoids6";

    private static final String KEY_Avion_CentrageMax0 = "_CentrageMax0";
    private static final String KEY_Avion_CentrageMax1 = "_CentrageMax1";
    private static final String KEY_Avion_CentrageMax2 = "_CentrageMax2";
    private static final String KEY_Avion_CentrageMax3 = "_CentrageMax3";
    private static final String KEY_Avion_CentrageMax4 = "_CentrageMax4";
    private static final String KEY_Avion_CentrageMax5 = "_CentrageMax5";
    private static final String KEY_Avion_CentrageMax6="_CentrageMax6";

    private static final String KEY_Avion_CentrageBras0="_CentrageBras0";
    private static final String KEY_Avion_CentrageBras1="_CentrageBras1";
    private static final String KEY_Avion_CentrageBras2="_CentrageBras2";
    private static final String KEY_Avion_CentrageBras3="_CentrageBras3";
    private static final String KEY_Avion_CentrageBras4="_CentrageBras4";
    private static final String KEY_Avion_CentrageBras5="_CentrageBras5";
    private static final String KEY_Avion_CentrageBras6="_CentrageBras6";


    /**
     * Visible flags are declared INTEGER and are read back with Integer.parseInt. Whatever the
     * getters return must therefore be stored as integer text, such as 0 or 1.
     */
    private static final String KEY_Avion_CentrageVisible0 = "_CentrageVisible0";
    private static final String KEY_Avion_CentrageVisible1 = "_CentrageVisible1";
    private static final String KEY_Avion_CentrageVisible2 = "_CentrageVisible2";
    private static final String KEY_Avion_CentrageVisible3 = "_CentrageVisible3";
    private static final String KEY_Avion_CentrageVisible4 = "_CentrageVisible4";
    private static final String KEY_Avion_CentrageVisible5 = "_CentrageVisible5";
    private static final String KEY_Avion_CentrageVisible6 = "_CentrageVisible6";

    /**
     * Same column names as the Parametres Res slots, but in the aircraft table. They take
     * positions 51 to 62 in both read paths.
     */
    private static final String KEY_Avion_ResString1="_ResString1";
    private static final String KEY_Avion_ResString2="_ResString2";
    private static final String KEY_Avion_ResString3="_ResString3";
    private static final String KEY_Avion_ResInt1="_ResInt1";
    private static final String KEY_Avion_ResInt2="_ResInt2";
    private static final String KEY_Avion_ResInt3="_ResInt3";
    private static final String KEY_Avion_ResDouble1="_ResDouble1";
    private static final String KEY_Avion_ResDouble2="_ResDouble2";
    private static final String KEY_Avion_ResDouble3="_ResDouble3";
    private static final String KEY_Avion_ResBoolean1="_ResBoolean1";
    private static final String KEY_Avion_ResBoolean2="_ResBoolean2";
    private static final String KEY_Avion_ResBoolean3="_ResBoolean3";

    double Poidsavide;
    double Brasavide;
    double[] AirePoids,AireBras,CentragePoids,CentrageMax,CentrageBras;
    boolean[] CentrageVisible;
    int TypeCarburant;
    String _ResString1,_ResString2,_ResString3;
    String Type;
    int Unite_Essence,Unite_Poids,Unite_Distance;
    int _ResInt1,_ResInt2,_ResInt3;
    boolean _ResBoolean1,_ResBoolean2,_ResBoolean3;
    double _ResDouble1,_ResDouble2,_ResDouble3,ConsoParHeure;

    /**
     * Used to build the CREATE, DROP and every query. A new value only takes effect for a newly
     * created file, because onCreate does not run again on an existing database.
     */
    public String TABLE_Avions="table_avions";
    public String TABLE_Parametres="table_parametres";

    /**
     * Passes a null CursorFactory, so cursors are the platform default. The constructor itself
     * does not open the file.
     */
    public DatabasePoidsEtCentrage(Context context) {
        super(context, DATABASE_PoidsEtCentrage_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The declaration order here fixes the positions that SELECT * returns in getAllAircraft:
        // 0 to 10 are the scalar fields, 11 to 16 AirePoids, 17 to 22 AireBras, then seven each of
        // CentragePoids, CentrageMax, CentrageBras and Visible, up to 50, and the Res slots from
        // 51 to 62. Inserting or reordering a column here shifts every later index in that method.
        String CREATE_TABLE_AVION =  "CREATE TABLE "+ TABLE_Avions + "("
                + KEY_Avion_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_Avion_NoAvion + " INTEGER,"
                + KEY_Avion_Type + " TEXT,"
                + KEY_Avion_Unite_Essence + " INTEGER,"
                + KEY_Avion_Unite_Poids + " INTEGER,"
                + KEY_Avion_Unite_Distance + " INTEGER,"
                + KEY_Avion_TypeCarburant + " INTEGER,"
                + KEY_Avion_ConsoParHeure + " DOUBLE,"
                + KEY_Avion_Poidsavide + " DOUBLE,"
                + KEY_Avion_Brasavide + " DOUBLE,"
                + KEY_Avion_PoidsMax + " DOUBLE,"

                + KEY_Avion_AirePoids0 + " DOUBLE,"
                + KEY_Avion_AirePoids1 + " DOUBLE,"
                + KEY_Avion_AirePoids2 + " DOUBLE,"
                + KEY_Avion_AirePoids3 + " DOUBLE,"
                + KEY_Avion_AirePoids4 + " DOUBLE,"
                + KEY_Avion_AirePoids5 + " DOUBLE,"

                + KEY_Avion_AireBras0 + " DOUBLE,"
                + KEY_Avion_AireBras1 + " DOUBLE,"
                + KEY_Avion_AireBras2 + " DOUBLE,"
                + KEY_Avion_AireBras3 + " DOUBLE,"
                + KEY_Avion_AireBras4 + " DOUBLE,"
                + KEY_Avion_AireBras5 + " DOUBLE,"


                + KEY_Avion_CentragePoids0 + " DOUBLE,"
                + KEY_Avion_CentragePoids1 + " DOUBLE,"
                + KEY_Avion_CentragePoids2 + " DOUBLE,"
                + KEY_Avion_CentragePoids3 + " DOUBLE,"
                + KEY_Avion_CentragePoids4 + " DOUBLE,"
                + KEY_Avion_CentragePoids5 + " DOUBLE,"
                + KEY_Avion_CentragePoids6 + " DOUBLE,"

                + KEY_Avion_CentrageMax0 + " DOUBLE,"
                + KEY_Avion_CentrageMax1 + " DOUBLE,"
                + KEY_Avion_CentrageMax2 + " DOUBLE,"
                + KEY_Avion_CentrageMax3 + " DOUBLE,"
                + KEY_Avion_CentrageMax4 + " DOUBLE,"
                + KEY_Avion_CentrageMax5 + " DOUBLE,"
                + KEY_Avion_CentrageMax6 + " DOUBLE,"

                + KEY_Avion_CentrageBras0 + " DOUBLE,"
                + KEY_Avion_CentrageBras1 + " DOUBLE,"
                + KEY_Avion_CentrageBras2 + " DOUBLE,"
                + KEY_Avion_CentrageBras3 + " DOUBLE,"
                + KEY_Avion_CentrageBras4 + " DOUBLE,"
                + KEY_Avion_CentrageBras5 + " DOUBLE,"
                + KEY_Avion_CentrageBras6 + " DOUBLE,"


                + KEY_Avion_CentrageVisible0 + " INTEGER,"
                + KEY_Avion_CentrageVisible1 + " INTEGER,"
                + KEY_Avion_CentrageVisible2 + " INTEGER,"
                + KEY_Avion_CentrageVisible3 + " INTEGER,"
                + KEY_Avion_CentrageVisible4 + " INTEGER,"
                + KEY_Avion_CentrageVisible5 + " INTEGER,"
                + KEY_Avion_CentrageVisible6 + " INTEGER,"

                + KEY_Avion_ResString1 + " TEXT,"
                + KEY_Avion_ResString2 + " TEXT,"
                + KEY_Avion_ResString3 + " TEXT,"
                + KEY_Avion_ResInt1 + " INTEGER,"
                + KEY_Avion_ResInt2 + " INTEGER,"
                + KEY_Avion_ResInt3 + " INTEGER,"
                + KEY_Avion_ResDouble1 + " DOUBLE,"
                + KEY_Avion_ResDouble2 + " DOUBLE,"
                + KEY_Avion_ResDouble3 + " DOUBLE,"
                + KEY_Avion_ResBoolean1 + " INTEGER,"
                + KEY_Avion_ResBoolean2 + " INTEGER,"
                + KEY_Avion_ResBoolean3 + " INTEGER)";

        // The settings table mirrors the Res layout of the aircraft table and adds the first-time
        // flag and the chosen aircraft number. Its column order matches the projection in
        // get_Parametres.
        String CREATE_TABLE_PARAMETRES = "CREATE TABLE " + TABLE_Parametres + "("
                + KEY_Parametres_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_Parametres_FirstTime_Yes + " INTEGER,"
                + KEY_Parametres_NoAvion +" INTEGER,"
                + KEY_Parametres_ResString1 + " TEXT,"
                + KEY_Parametres_ResString2 + " TEXT,"
                + KEY_Parametres_ResString3 + " TEXT,"
                + KEY_Parametres_ResInt1 + " INTEGER,"
                + KEY_Parametres_ResInt2 + " INTEGER,"
                + KEY_Parametres_ResInt3 + " INTEGER,"
                + KEY_Parametres_ResDouble1 + " DOUBLE,"
                + KEY_Parametres_ResDouble2 + " DOUBLE,"
                + KEY_Parametres_ResDouble3 + " DOUBLE,"
                + KEY_Parametres_ResBoolean1 + " INTEGER,"
                + KEY_Parametres_ResBoolean2 + " INTEGER,"
                + KEY_Parametres_ResBoolean3 + " INTEGER)";
        // Aircraft table first, then settings. Both statements run inside the same onCreate
        // transaction, so either both tables exist afterwards or neither does.
        db.execSQL(CREATE_TABLE_AVION);
        db.execSQL(CREATE_TABLE_PARAMETRES);
    }

    /**
     * Ignores oldVersion and newVersion and always rebuilds from scratch, so any version bump
     * discards all rows in both tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_Avions);
        // IF EXISTS keeps the drop from failing when a table is already gone, so onCreate below
        // always starts from an empty schema.
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_Parametres);

        // Create tables again
        onCreate(db);
    }


    /**
     * Returns the number of rows in the settings table, using DatabaseUtils.queryNumEntries, which
     * runs a SELECT COUNT(*). On a new install this is 0.
     */
    public long getParametresCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        long cnt =  DatabaseUtils.queryNumEntries(db, TABLE_Parametres);
        // Closing the helper's cached database means the next call on this helper reopens the
        // file.
        db.close();
        return cnt;
    }

    /**
     * Same as getParametresCount but for the aircraft table. 0 means no aircraft has been saved
     * yet.
     */
    public long getAvionsCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        long cnt =  DatabaseUtils.queryNumEntries(db, TABLE_Avions);
        db.close();
        return cnt;
    }

    /**
     * Inserts one new aircraft row. The _id column is not put, so SQLite assigns the next
     * AUTOINCREMENT value, and whatever id the Avions object holds is not written.
     */
    public void addAvion(Avions aircraft) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Every column except _id is put, so the new row has no NULL in a column that get_avion
        // later parses, as long as each getter returns a value for it.
        values.put(KEY_Avion_NoAvion, aircraft.get_NoAvion());
        // Type is passed as it is, as in update_Avion, so a null becomes a SQL NULL.
        values.put(KEY_Avion_Type, aircraft.get_Type());
        // The three unit codes are stored as INTEGER and parsed back with Integer.parseInt at
        // positions 3 to 5.
        values.put(KEY_Avion_Unite_Essence,aircraft.get_Unite_Essence());
        values.put(KEY_Avion_Unite_Poids,aircraft.get_Unite_Poids());
        values.put(KEY_Avion_Unite_Distance,aircraft.get_Unite_Distance());

        values.put(KEY_Avion_TypeCarburant, aircraft.get_TypeCarburant());
        values.put(KEY_Avion_ConsoParHeure, aircraft.get_ConsoParHeure());
        values.put(KEY_Avion_Poidsavide, aircraft.get_Poidsavide());
        values.put(KEY_Avion_Brasavide, aircraft.get_Brasavide());
        values.put(KEY_Avion_PoidsMax, aircraft.get_PoidsMax());

        // ContentValues are keyed by column name, so the order of these puts does not matter for
        // the insert, unlike the positional reads.
        values.put(KEY_Avion_AirePoids0, aircraft.get_AirePoids0());
        values.put(KEY_Avion_AirePoids1, aircraft.get_AirePoids1());
        values.put(KEY_Avion_AirePoids2, aircraft.get_AirePoids2());
        values.put(KEY_Avion_AirePoids3, aircraft.get_AirePoids3());
        values.put(KEY_Avion_AirePoids4, aircraft.get_AirePoids4());
        values.put(KEY_Avion_AirePoids5, aircraft.get_AirePoids5());


        values.put(KEY_Avion_AireBras0,aircraft.get_AireBras0());
        values.put(KEY_Avion_AireBras1,aircraft.get_AireBras1());
        values.put(KEY_Avion_AireBras2,aircraft.get_AireBras2());
        values.put(KEY_Avion_AireBras3,aircraft.get_AireBras3());
        values.put(KEY_Avion_AireBras4,aircraft.get_AireBras4());
        values.put(KEY_Avion_AireBras5,aircraft.get_AireBras5());


        values.put(KEY_Avion_CentragePoids0, aircraft.get_CentragePoids0());
        values.put(KEY_Avion_CentragePoids1, aircraft.get_CentragePoids1());
        values.put(KEY_Avion_CentragePoids2, aircraft.get_CentragePoids2());
        values.put(KEY_Avion_CentragePoids3, aircraft.get_CentragePoids3());
        values.put(KEY_Avion_CentragePoids4, aircraft.get_CentragePoids4());
        values.put(KEY_Avion_CentragePoids5, aircraft.get_CentragePoids5());
        values.put(KEY_Avion_CentragePoids6, aircraft.get_CentragePoids6());

        values.put(KEY_Avion_CentrageMax0, aircraft.get_CentrageMax0());
        values.put(KEY_Avion_CentrageMax1, aircraft.get_CentrageMax1());
        values.put(KEY_Avion_CentrageMax2, aircraft.get_CentrageMax2());
        values.put(KEY_Avion_CentrageMax3, aircraft.get_CentrageMax3());
        values.put(KEY_Avion_CentrageMax4, aircraft.get_CentrageMax4());
        values.put(KEY_Avion_CentrageMax5, aircraft.get_CentrageMax5());
        values.put(KEY_Avion_CentrageMax6, aircraft.get_CentrageMax6());

        values.put(KEY_Avion_CentrageBras0, aircraft.get_CentrageBras0());
        values.put(KEY_Avion_CentrageBras1, aircraft.get_CentrageBras1());
        values.put(KEY_Avion_CentrageBras2, aircraft.get_CentrageBras2());
        values.put(KEY_Avion_CentrageBras3, aircraft.get_CentrageBras3());
        values.put(KEY_Avion_CentrageBras4, aircraft.get_CentrageBras4());
        values.put(KEY_Avion_CentrageBras5, aircraft.get_CentrageBras5());
        values.put(KEY_Avion_CentrageBras6, aircraft.get_CentrageBras6());

        values.put(KEY_Avion_CentrageVisible0, aircraft.get_CentrageVisible0());
        values.put(KEY_Avion_CentrageVisible1, aircraft.get_CentrageVisible1());
        values.put(KEY_Avion_CentrageVisible2, aircraft.get_CentrageVisible2());
        values.put(KEY_Avion_CentrageVisible3, aircraft.get_CentrageVisible3());
        values.put(KEY_Avion_CentrageVisible4, aircraft.get_CentrageVisible4());
        values.put(KEY_Avion_CentrageVisible5, aircraft.get_CentrageVisible5());
        values.put(KEY_Avion_CentrageVisible6, aircraft.get_CentrageVisible6());

        values.put(KEY_Avion_ResString1,aircraft.get_ResString1());
        values.put(KEY_Avion_ResString2,aircraft.get_ResString2());
        values.put(KEY_Avion_ResString3,aircraft.get_ResString3());
        values.put(KEY_Avion_ResInt1,aircraft.get_ResInt1());
        values.put(KEY_Avion_ResInt2,aircraft.get_ResInt2());
        values.put(KEY_Avion_ResInt3,aircraft.get_ResInt3());
        values.put(KEY_Avion_ResDouble1,aircraft.get_ResDouble1());
        values.put(KEY_Avion_ResDouble2,aircraft.get_ResDouble2());
        values.put(KEY_Avion_ResDouble3,aircraft.get_ResDouble3());
        values.put(KEY_Avion_ResBoolean1,aircraft.get_ResBoolean1());
        values.put(KEY_Avion_ResBoolean2,aircraft.get_ResBoolean2());
        values.put(KEY_Avion_ResBoolean3,aircraft.get_ResBoolean3());

        // SQLiteDatabase.insert returns the new row id, or -1 on failure instead of throwing. The
        // result is not kept here, so the caller does not receive the new id.
        db.insert(TABLE_Avions, null, values);

        // Closes after the single insert. Each addAvion call therefore opens and closes the file
        // once.
        db.close();
    }

    /**
     * Looks up one aircraft by its _id. The id is passed as a bound selection argument
     * (String.valueOf(id)) rather than concatenated into the SQL.
     */
    Avions get_avion(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // This projection lists AirePoids and AireBras interleaved, so positions 11 to 22 already
        // come in constructor order. For example, AirePoids2 is at 15 and AireBras2 is at 16. From
        // 23 on, the layout matches the table.
        Cursor cursor = db.query(TABLE_Avions, new String[] { KEY_Avion_ID,KEY_Avion_NoAvion,KEY_Avion_Type,KEY_Avion_Unite_Essence,KEY_Avion_Unite_Poids,KEY_Avion_Unite_Distance,
                        KEY_Avion_TypeCarburant,KEY_Avion_ConsoParHeure,KEY_Avion_Poidsavide,KEY_Avion_Brasavide,KEY_Avion_PoidsMax,
                        KEY_Avion_AirePoids0,KEY_Avion_AireBras0,
                        KEY_Avion_AirePoids1,KEY_Avion_AireBras1,
                        KEY_Avion_AirePoids2,KEY_Avion_AireBras2,
                        KEY_Avion_AirePoids3,KEY_Avion_AireBras3,
                        KEY_Avion_AirePoids4,KEY_Avion_AireBras4,
                        KEY_Avion_AirePoids5,KEY_Avion_AireBras5,
                        KEY_Avion_CentragePoids0,KEY_Avion_CentragePoids1,KEY_Avion_CentragePoids2,KEY_Avion_CentragePoids3,KEY_Avion_CentragePoids4,KEY_Avion_CentragePoids5,KEY_Avion_CentragePoids6,
                        KEY_Avion_CentrageMax0,KEY_Avion_CentrageMax1,KEY_Avion_CentrageMax2,KEY_Avion_CentrageMax3,KEY_Avion_CentrageMax4,KEY_Avion_CentrageMax5,KEY_Avion_CentrageMax6,
                        KEY_Avion_CentrageBras0,KEY_Avion_CentrageBras1,KEY_Avion_CentrageBras2,KEY_Avion_CentrageBras3,KEY_Avion_CentrageBras4,KEY_Avion_CentrageBras5,KEY_Avion_CentrageBras6,
                        KEY_Avion_CentrageVisible0,KEY_Avion_CentrageVisible1,KEY_Avion_CentrageVisible2,KEY_Avion_CentrageVisible3,KEY_Avion_CentrageVisible4,KEY_Avion_CentrageVisible5,KEY_Avion_CentrageVisible6,
                        KEY_Avion_ResString1,KEY_Avion_ResString2,KEY_Avion_ResString3,
                        KEY_Avion_ResInt1,KEY_Avion_ResInt2,KEY_Avion_ResInt3,
                        KEY_Avion_ResDouble1,KEY_Avion_ResDouble2,KEY_Avion_ResDouble3,
                        KEY_Avion_ResBoolean1,KEY_Avion_ResBoolean2 ,KEY_Avion_ResBoolean3}, KEY_Avion_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        // If no row has this id, moveToFirst returns false and the first getString call below
        // throws, so callers must pass an id that exists.
        if (cursor != null) cursor.moveToFirst();
        // Every numeric value is read as text and parsed. A NULL column gives a null string, which
        // makes Integer.parseInt throw NumberFormatException and Double.parseDouble throw
        // NullPointerException. Type at position 2 and the Res strings at 51 to 53 are passed
        // through and may be null.
        Avions aircraft = new Avions(Integer.parseInt(cursor.getString(0)),Integer.parseInt(cursor.getString(1)),
                cursor.getString(2),Integer.parseInt(cursor.getString(3)),Integer.parseInt(cursor.getString(4)),Integer.parseInt(cursor.getString(5)),Integer.parseInt(cursor.getString(6)),
                Double.parseDouble(cursor.getString(7)),Double.parseDouble(cursor.getString(8)),Double.parseDouble(cursor.getString(9)),Double.parseDouble(cursor.getString(10)),
                Double.parseDouble(cursor.getString(11)),Double.parseDouble(cursor.getString(12)),Double.parseDouble(cursor.getString(13)),Double.parseDouble(cursor.getString(14)),Double.parseDouble(cursor.getString(15)),
                Double.parseDouble(cursor.getString(16)),Double.parseDouble(cursor.getString(17)),Double.parseDouble(cursor.getString(18)),Double.parseDouble(cursor.getString(19)),Double.parseDouble(cursor.getString(20)),
                Double.parseDouble(cursor.getString(21)),Double.parseDouble(cursor.getString(22)),Double.parseDouble(cursor.getString(23)),Double.parseDouble(cursor.getString(24)),Double.parseDouble(cursor.getString(25)),
                Double.parseDouble(cursor.getString(26)),Double.parseDouble(cursor.getString(27)),Double.parseDouble(cursor.getString(28)),Double.parseDouble(cursor.getString(29)),Double.parseDouble(cursor.getString(30)),
                Double.parseDouble(cursor.getString(31)),Double.parseDouble(cursor.getString(32)),Double.parseDouble(cursor.getString(33)),Double.parseDouble(cursor.getString(34)),Double.parseDouble(cursor.getString(35)),
                Double.parseDouble(cursor.getString(36)),Double.parseDouble(cursor.getString(37)),Double.parseDouble(cursor.getString(38)),Double.parseDouble(cursor.getString(39)),Double.parseDouble(cursor.getString(40)),
                Double.parseDouble(cursor.getString(41)),Double.parseDouble(cursor.getString(42)),Double.parseDouble(cursor.getString(43)),
                Integer.parseInt(cursor.getString(44)),Integer.parseInt(cursor.getString(45)),Integer.parseInt(cursor.getString(46)),Integer.parseInt(cursor.getString(47)),Integer.parseInt(cursor.getString(48)),
                Integer.parseInt(cursor.getString(49)),Integer.parseInt(cursor.getString(50)),
                cursor.getString(51),cursor.getString(52),cursor.getString(53),
                Integer.parseInt(cursor.getString(54)),Integer.parseInt(cursor.getString(55)),Integer.parseInt(cursor.getString(56)),
                Double.parseDouble(cursor.getString(57)),Double.parseDouble(cursor.getString(58)),Double.parseDouble(cursor.getString(59)),
                Integer.parseInt(cursor.getString(60)),Integer.parseInt(cursor.getString(61)),Integer.parseInt(cursor.getString(62)));
        // The cursor is closed; the database handle is left open when this method returns.
        cursor.close();
        // The returned object carries the row's _id at position 0, which update_Avion later uses
        // to target the same row.
        return aircraft;
    }

    /**
     * Reads every aircraft row in ascending _id order and builds one Avions per row. An empty
     * table gives an empty list, not null.
     */
    public List<Avions> getAllAircraft() {
        List<Avions> aircraftlist = new ArrayList<Avions>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_Avions+" ORDER BY "+KEY_Avion_ID;
        // A writable handle is opened here although the method only reads. The helper serves reads
        // through it as well.
        SQLiteDatabase db = this.getWritableDatabase();
        // SELECT * returns columns in the order declared in onCreate. Here positions 11 to 16 are
        // AirePoids0 to 5 and positions 17 to 22 are AireBras0 to 5, so they are passed
        // interleaved (11, 17, 12, 18, ...) as the Avions constructor and get_avion's projection
        // expect.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // The do/while runs only after moveToFirst succeeded, so the first row is processed
            // before moveToNext advances.
            do {
                // The positional reads follow the table layout: 0 is id, 1 is NoAvion, 2 is Type,
                // 3 to 5 are units, 6 is TypeCarburant, 7 to 10 are ConsoParHeure, Poidsavide,
                // Brasavide and PoidsMax, 11 to 22 are the Aire pairs as above, 23 to 43 are the
                // Centrage doubles, 44 to 50 are the Visible flags, and 51 to 62 are the Res slots.
                Avions aircraft = new Avions(Integer.parseInt(cursor.getString(0)),Integer.parseInt(cursor.getString(1)),
                        cursor.getString(2),Integer.parseInt(cursor.getString(3)),Integer.parseInt(cursor.getString(4)),Integer.parseInt(cursor.getString(5)),Integer.parseInt(cursor.getString(6)),
                        Double.parseDouble(cursor.getString(7)),Double.parseDouble(cursor.getString(8)),Double.parseDouble(cursor.getString(9)),Double.parseDouble(cursor.getString(10)),
                        Double.parseDouble(cursor.getString(11)),Double.parseDouble(cursor.getString(17)),Double.parseDouble(cursor.getString(12)),Double.parseDouble(cursor.getString(18)),Double.parseDouble(cursor.getString(13)),
                        Double.parseDouble(cursor.getString(19)),Double.parseDouble(cursor.getString(14)),Double.parseDouble(cursor.getString(20)),Double.parseDouble(cursor.getString(15)),Double.parseDouble(cursor.getString(21)),
                        Double.parseDouble(cursor.getString(16)),Double.parseDouble(cursor.getString(22)),Double.parseDouble(cursor.getString(23)),Double.parseDouble(cursor.getString(24)),Double.parseDouble(cursor.getString(25)),
                        Double.parseDouble(cursor.getString(26)),Double.parseDouble(cursor.getString(27)),Double.parseDouble(cursor.getString(28)),Double.parseDouble(cursor.getString(29)),Double.parseDouble(cursor.getString(30)),
                        Double.parseDouble(cursor.getString(31)),Double.parseDouble(cursor.getString(32)),Double.parseDouble(cursor.getString(33)),Double.parseDouble(cursor.getString(34)),Double.parseDouble(cursor.getString(35)),
                        Double.parseDouble(cursor.getString(36)),Double.parseDouble(cursor.getString(37)),Double.parseDouble(cursor.getString(38)),Double.parseDouble(cursor.getString(39)),Double.parseDouble(cursor.getString(40)),
                        Double.parseDouble(cursor.getString(41)),Double.parseDouble(cursor.getString(42)),Double.parseDouble(cursor.getString(43)),
                        Integer.parseInt(cursor.getString(44)),Integer.parseInt(cursor.getString(45)),Integer.parseInt(cursor.getString(46)),Integer.parseInt(cursor.getString(47)),Integer.parseInt(cursor.getString(48)),
                        Integer.parseInt(cursor.getString(49)),Integer.parseInt(cursor.getString(50)),
                        cursor.getString(51),cursor.getString(52),cursor.getString(53),
                        Integer.parseInt(cursor.getString(54)),Integer.parseInt(cursor.getString(55)),Integer.parseInt(cursor.getString(56)),
                        Double.parseDouble(cursor.getString(57)),Double.parseDouble(cursor.getString(58)),Double.parseDouble(cursor.getString(59)),
                        Integer.parseInt(cursor.getString(60)),Integer.parseInt(cursor.getString(61)),Integer.parseInt(cursor.getString(62)));
                // Rows are appended in cursor order, so list order follows _id ascending. For
                // example, ids 2, 5 and 9 give list indexes 0, 1 and 2.
                aircraftlist.add(aircraft);
            } while (cursor.moveToNext());
        }
        // Cursor and database are both closed only after the loop, because the cursor reads from
        // the open handle. If a parse throws inside the loop, neither close line is reached.
        cursor.close();
        db.close();

        // return aircraftlist
        return aircraftlist;
    }

    /**
     * Rewrites every column of the row whose _id equals get_ID(). If no row matches, update
     * changes zero rows and nothing signals it, because the result is not returned.
     */
    public void update_Avion(Avions aircraft) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values=new ContentValues();
        // The same column set as addAvion, minus _id, so an update fully overwrites the row,
        // including the Res slots.
        values.put(KEY_Avion_NoAvion, aircraft.get_NoAvion());
        // As in addAvion, Type is passed as it is, so a null becomes a SQL NULL. A later read
        // then gets a null Type string.
        values.put(KEY_Avion_Type, aircraft.get_Type());
        // Units are written as the getters return them and read back with Integer.parseInt. The
        // stored text must parse as an int.
        values.put(KEY_Avion_Unite_Essence,aircraft.get_Unite_Essence());
        values.put(KEY_Avion_Unite_Poids,aircraft.get_Unite_Poids());
        values.put(KEY_Avion_Unite_Distance,aircraft.get_Unite_Distance());

        values.put(KEY_Avion_TypeCarburant, aircraft.get_TypeCarburant());
        values.put(KEY_Avion_ConsoParHeure, aircraft.get_ConsoParHeure());
        values.put(KEY_Avion_Poidsavide, aircraft.get_Poidsavide());
        values.put(KEY_Avion_Brasavide, aircraft.get_Brasavide());
        values.put(KEY_Avion_PoidsMax, aircraft.get_PoidsMax());


        // Here AirePoids and AireBras are put as two blocks. This differs from the interleaved
        // reads, but that is harmless because ContentValues are matched by column name.
        values.put(KEY_Avion_AirePoids0, aircraft.get_AirePoids0());
        values.put(KEY_Avion_AirePoids1, aircraft.get_AirePoids1());
        values.put(KEY_Avion_AirePoids2, aircraft.get_AirePoids2());
        values.put(KEY_Avion_AirePoids3, aircraft.get_AirePoids3());
        values.put(KEY_Avion_AirePoids4, aircraft.get_AirePoids4());
        values.put(KEY_Avion_AirePoids5, aircraft.get_AirePoids5());
        values.put(KEY_Avion_AireBras0,aircraft.get_AireBras0());
        values.put(KEY_Avion_AireBras1,aircraft.get_AireBras1());
        values.put(KEY_Avion_AireBras2,aircraft.get_AireBras2());
        values.put(KEY_Avion_AireBras3,aircraft.get_AireBras3());
        values.put(KEY_Avion_AireBras4,aircraft.get_AireBras4());
        values.put(KEY_Avion_AireBras5,aircraft.get_AireBras5());

        // Seven values per Centrage group, indexes 0 to 6, to match the seven columns each group
        // has in onCreate.
        values.put(KEY_Avion_CentragePoids0, aircraft.get_CentragePoids0());
        values.put(KEY_Avion_CentragePoids1, aircraft.get_CentragePoids1());
        values.put(KEY_Avion_CentragePoids2, aircraft.get_CentragePoids2());
        values.put(KEY_Avion_CentragePoids3, aircraft.get_CentragePoids3());
        values.put(KEY_Avion_CentragePoids4, aircraft.get_CentragePoids4());
        values.put(KEY_Avion_CentragePoids5, aircraft.get_CentragePoids5());
        values.put(KEY_Avion_CentragePoids6, aircraft.get_CentragePoids6());

        values.put(KEY_Avion_CentrageMax0, aircraft.get_CentrageMax0());
        values.put(KEY_Avion_CentrageMax1, aircraft.get_CentrageMax1());
        values.put(KEY_Avion_CentrageMax2, aircraft.get_CentrageMax2());
        values.put(KEY_Avion_CentrageMax3, aircraft.get_CentrageMax3());
        values.put(KEY_Avion_CentrageMax4, aircraft.get_CentrageMax4());
        values.put(KEY_Avion_CentrageMax5, aircraft.get_CentrageMax5());
        values.put(KEY_Avion_CentrageMax6, aircraft.get_CentrageMax6());

        values.put(KEY_Avion_CentrageBras0, aircraft.get_CentrageBras0());
        values.put(KEY_Avion_CentrageBras1, aircraft.get_CentrageBras1());
        values.put(KEY_Avion_CentrageBras2, aircraft.get_CentrageBras2());
        values.put(KEY_Avion_CentrageBras3, aircraft.get_CentrageBras3());
        values.put(KEY_Avion_CentrageBras4, aircraft.get_CentrageBras4());
        values.put(KEY_Avion_CentrageBras5, aircraft.get_CentrageBras5());
        values.put(KEY_Avion_CentrageBras6, aircraft.get_CentrageBras6());

        values.put(KEY_Avion_CentrageVisible0, aircraft.get_CentrageVisible0());
        values.put(KEY_Avion_CentrageVisible1, aircraft.get_CentrageVisible1());
        values.put(KEY_Avion_CentrageVisible2, aircraft.get_CentrageVisible2());
        values.put(KEY_Avion_CentrageVisible3, aircraft.get_CentrageVisible3());
        values.put(KEY_Avion_CentrageVisible4, aircraft.get_CentrageVisible4());
        values.put(KEY_Avion_CentrageVisible5, aircraft.get_CentrageVisible5());
        values.put(KEY_Avion_CentrageVisible6, aircraft.get_CentrageVisible6());

        values.put(KEY_Avion_ResString1,aircraft.get_ResString1());
        values.put(KEY_Avion_ResString2,aircraft.get_ResString2());
        values.put(KEY_Avion_ResString3,aircraft.get_ResString3());
        values.put(KEY_Avion_ResInt1,aircraft.get_ResInt1());
        values.put(KEY_Avion_ResInt2,aircraft.get_ResInt2());
        values.put(KEY_Avion_ResInt3,aircraft.get_ResInt3());
        values.put(KEY_Avion_ResDouble1,aircraft.get_ResDouble1());
        values.put(KEY_Avion_ResDouble2,aircraft.get_ResDouble2());
        values.put(KEY_Avion_ResDouble3,aircraft.get_ResDouble3());
        values.put(KEY_Avion_ResBoolean1,aircraft.get_ResBoolean1());
        values.put(KEY_Avion_ResBoolean2,aircraft.get_ResBoolean2());
        values.put(KEY_Avion_ResBoolean3,aircraft.get_ResBoolean3());

        // updating row
        db.update(TABLE_Avions,values,KEY_Avion_ID+"="+aircraft.get_ID(),null);
        // Closes the handle after the update, as addAvion does after its insert.
        db.close();
    }


    // ************************************PARAMETRES**********************************************

    public void addParametres(Parametres parametres) {
        // Inserts a settings row. _id is left to AUTOINCREMENT, so the first row on a fresh
        // database gets id 1, while any id held by the Parametres object is ignored.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The first-time flag goes into the _Yes column. get_Parametres parses it back as an int
        // at position 1.
        values.put(KEY_Parametres_FirstTime_Yes,parametres.get_FirstTime());
        values.put(KEY_Parametres_NoAvion, parametres.get_NoAvion());
        values.put(KEY_Parametres_ResString1,parametres.get_ResString1());
        values.put(KEY_Parametres_ResString2,parametres.get_ResString2());
        values.put(KEY_Parametres_ResString3,parametres.get_ResString3());
        values.put(KEY_Parametres_ResInt1,parametres.get_ResInt1());
        values.put(KEY_Parametres_ResInt2,parametres.get_ResInt2());
        values.put(KEY_Parametres_ResInt3,parametres.get_ResInt3());
        values.put(KEY_Parametres_ResDouble1,parametres.get_ResDouble1());
        values.put(KEY_Parametres_ResDouble2,parametres.get_ResDouble2());
        values.put(KEY_Parametres_ResDouble3,parametres.get_ResDouble3());
        values.put(KEY_Parametres_ResBoolean1,parametres.get_ResBoolean1());
        values.put(KEY_Parametres_ResBoolean2,parametres.get_ResBoolean2());
        values.put(KEY_Parametres_ResBoolean3,parametres.get_ResBoolean3());

        // As in addAvion, a -1 failure result from insert is not checked.
        db.insert(TABLE_Parametres, null, values);

        db.close();
    }

    /**
     * Reads one settings row by _id, bound as a selection argument. If no row has that id,
     * moveToFirst fails and the getString calls below throw.
     */
    Parametres get_Parametres(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_Parametres, new String[] { KEY_Parametres_ID,KEY_Parametres_FirstTime_Yes,KEY_Parametres_NoAvion,
                        KEY_Parametres_ResString1,KEY_Parametres_ResString2,KEY_Parametres_ResString3,
                        KEY_Parametres_ResInt1,KEY_Parametres_ResInt2,KEY_Parametres_ResInt3,
                        KEY_Parametres_ResDouble1,KEY_Parametres_ResDouble2,KEY_Parametres_ResDouble3,
                        KEY_Parametres_ResBoolean1,KEY_Parametres_ResBoolean2,KEY_Parametres_ResBoolean3}, KEY_Parametres_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        // The null check does not guard the following lines: the cursor is dereferenced
        // regardless, so an empty result throws at the first getString.
        if (cursor != null) cursor.moveToFirst();
        // Positions follow the projection: 0 id, 1 first-time flag, 2 NoAvion, 3 to 5 strings, 6
        // to 8 ints, 9 to 11 doubles, and 12 to 14 the boolean slots, parsed as ints. Any NULL in
        // a parsed column throws.
        Parametres parametres = new Parametres(Integer.parseInt(cursor.getString(0)),Integer.parseInt(cursor.getString(1)),
                Integer.parseInt(cursor.getString(2)),cursor.getString(3),cursor.getString(4),cursor.getString(5),
                Integer.parseInt(cursor.getString(6)),Integer.parseInt(cursor.getString(7)),Integer.parseInt(cursor.getString(8)),
                Double.parseDouble(cursor.getString(9)),Double.parseDouble(cursor.getString(10)),Double.parseDouble(cursor.getString(11)),
                Integer.parseInt(cursor.getString(12)),Integer.parseInt(cursor.getString(13)),Integer.parseInt(cursor.getString(14)));
        // Only the cursor is closed, so the helper's database handle stays open after this method
        // returns.
        cursor.close();
        // return Parametres
        return parametres;
    }

    /**
     * Overwrites the settings row whose _id equals get_ID() and returns how many rows changed.
     * That is 1 when the row exists and 0 when it does not, since _id is the primary key.
     */
    public int update_Parametres(Parametres parametres) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The same fourteen columns as addParametres. The id goes only into the WHERE clause,
        // built as text such as "_id=1".
        ContentValues values = new ContentValues();
        values.put(KEY_Parametres_FirstTime_Yes, parametres.get_FirstTime());
        values.put(KEY_Parametres_NoAvion, parametres.get_NoAvion());
        values.put(KEY_Parametres_ResString1,parametres.get_ResString1());
        values.put(KEY_Parametres_ResString2,parametres.get_ResString2());
        values.put(KEY_Parametres_ResString3,parametres.get_ResString3());
        values.put(KEY_Parametres_ResInt1,parametres.get_ResInt1());
        values.put(KEY_Parametres_ResInt2,parametres.get_ResInt2());
        values.put(KEY_Parametres_ResInt3,parametres.get_ResInt3());
        values.put(KEY_Parametres_ResDouble1,parametres.get_ResDouble1());
        values.put(KEY_Parametres_ResDouble2,parametres.get_ResDouble2());
        values.put(KEY_Parametres_ResDouble3,parametres.get_ResDouble3());
        values.put(KEY_Parametres_ResBoolean1,parametres.get_ResBoolean1());
        values.put(KEY_Parametres_ResBoolean2,parametres.get_ResBoolean2());
        values.put(KEY_Parametres_ResBoolean3,parametres.get_ResBoolean3());


        // updating row
        return db.update(TABLE_Parametres, values, KEY_Parametres_ID + "=" + parametres.get_ID(), null);
    }

}
