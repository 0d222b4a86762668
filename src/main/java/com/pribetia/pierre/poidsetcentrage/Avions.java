/*
 * Holds one aircraft record as plain fields, with one getter and one setter per field and no other
 * logic. Values come in through the full constructor or the setters and go out through the
 * getters, with nothing checked, converted or derived in between. Data that would fit an array is
 * spread over numbered fields instead: six AirePoids/AireBras pairs indexed 0 to 5, and seven
 * Centrage entries indexed 0 to 6, each with Poids, Max, Bras and Visible parts. The constructor's
 * parameter order differs from the field order, so callers passing positional arguments must
 * follow the constructor, not the field list.
 */
package com.pribetia.pierre.poidsetcentrage;

public class Avions {

    /**
     * Read and written through get_ID and set_ID, whose spelling differs from this field's name.
     */
    int _id;
    int _NoAvion;
    String _Type;
    /**
     * The three Unite fields and _TypeCarburant are plain int codes; this class gives them no
     * meaning and accepts any int.
     */
    int _Unite_Essence;
    int _Unite_Poids;
    int _Unite_Distance;
    int _TypeCarburant;
    double _ConsoParHeure;

    /**
     * No range checks apply, so zero, negative or NaN values are kept exactly as given.
     */
    double _Poidsavide;
    double _Brasavide;
    double _PoidsMax;

    /**
     * AirePoidsN goes with AireBrasN by suffix, indices 0 to 5, giving six pairs; the constructor
     * takes them interleaved (AirePoids0, AireBras0, AirePoids1, ...) rather than in this
     * declaration order.
     */
    double _AirePoids0;
    double _AirePoids1;
    double _AirePoids2;
    double _AirePoids3;
    double _AirePoids4;
    double _AirePoids5;

    /**
     * Same 0 to 5 indexing as the AirePoids block; changing the count means editing both blocks,
     * the constructor and every matching accessor.
     */
    double _AireBras0;
    double _AireBras1;
    double _AireBras2;
    double _AireBras3;
    double _AireBras4;
    double _AireBras5;

    /**
     * Centrage fields run over indices 0 to 6, one more than the Aire blocks; fields sharing the
     * suffix N (_CentragePoidsN, _CentrageMaxN, _CentrageBrasN, _CentrageVisibleN) belong
     * together.
     */
    double _CentragePoids0;
    double _CentragePoids1;
    double _CentragePoids2;
    double _CentragePoids3;
    double _CentragePoids4;
    double _CentragePoids5;
    double _CentragePoids6;

    /**
     * Unlike the Aire pairs, the constructor takes the Centrage blocks grouped: all seven
     * CentragePoids, then all seven CentrageMax, then all seven CentrageBras, then all seven
     * CentrageVisible.
     */
    double _CentrageMax0;
    double _CentrageMax1;
    double _CentrageMax2;
    double _CentrageMax3;
    double _CentrageMax4;
    double _CentrageMax5;
    double _CentrageMax6;

    double _CentrageBras0;
    double _CentrageBras1;
    double _CentrageBras2;
    double _CentrageBras3;
    double _CentrageBras4;
    double _CentrageBras5;
    double _CentrageBras6;

    /**
     * Stored as ints, not booleans, and not restricted to 0 or 1.
     */
    int _CentrageVisible0;
    int _CentrageVisible1;
    int _CentrageVisible2;
    int _CentrageVisible3;
    int _CentrageVisible4;
    int _CentrageVisible5;
    int _CentrageVisible6;

    /**
     * The Res fields form four sets of three (String, int, double, int), numbered 1 to 3 rather
     * than from 0 like the other blocks.
     */
    String _ResString1;
    String _ResString2;
    String _ResString3;

    int _ResInt1;
    int _ResInt2;
    int _ResInt3;

    double _ResDouble1;
    double _ResDouble2;
    double _ResDouble3;

    /**
     * Ints despite the name, like the Visible fields, so callers must compare against a value
     * rather than test them directly.
     */
    int _ResBoolean1;
    int _ResBoolean2;
    int _ResBoolean3;



    /**
     * Leaves every numeric field at 0 or 0.0 and every String at null until setters fill them, so
     * a getter called first returns those defaults.
     */
    public Avions() {
    }

    /**
     * Takes 63 positional arguments, many of them doubles side by side, so two swapped values
     * still compile; for example the 12th argument is AirePoids0 and the 13th is AireBras0, while
     * the 24th to 30th are CentragePoids0 to CentragePoids6.
     */
    public Avions(int id, int NoAvion, String Type, int Unite_Essence, int Unite_Poids, int Unite_Distance, int TypeCarburant,
                  double ConsoParHeure, double Poidsavide, double Brasavide, double PoidsMax,
                  double AirePoids0, double AireBras0, double AirePoids1, double AireBras1,
                  double AirePoids2, double AireBras2, double AirePoids3, double AireBras3,
                  double AirePoids4, double AireBras4, double AirePoids5, double AireBras5,
                  double CentragePoids0, double CentragePoids1, double CentragePoids2,
                  double CentragePoids3, double CentragePoids4, double CentragePoids5,
                  double CentragePoids6, double CentrageMax0, double CentrageMax1,
                  double CentrageMax2, double CentrageMax3, double CentrageMax4,
                  double CentrageMax5, double CentrageMax6, double CentrageBras0,
                  double CentrageBras1, double CentrageBras2, double CentrageBras3,
                  double CentrageBras4, double CentrageBras5, double CentrageBras6,
                  int CentrageVisible0, int CentrageVisible1, int CentrageVisible2,
                  int CentrageVisible3, int CentrageVisible4, int CentrageVisible5,
                  int CentrageVisible6,
                  String ResString1, String ResString2, String ResString3,
                  int ResInt1, int ResInt2, int ResInt3,
                  double ResDouble1, double ResDouble2, double ResDouble3,
                  int ResBoolean1, int ResBoolean2, int ResBoolean3) {

        // Each parameter goes to the field of the same name with an underscore prefix; Strings are
        // stored as the references passed in.
        _id = id;
        _NoAvion = NoAvion;
        _Type = Type;
        _Unite_Essence = Unite_Essence;
        _Unite_Poids = Unite_Poids;
        _Unite_Distance = Unite_Distance;
        _TypeCarburant = TypeCarburant;
        _ConsoParHeure = ConsoParHeure;

        _Poidsavide = Poidsavide;
        _Brasavide = Brasavide;
        _PoidsMax = PoidsMax;

        // Assignments here are grouped by field name, not by parameter position, so the
        // interleaved Aire arguments land in two separate blocks.
        _AirePoids0 = AirePoids0;
        _AirePoids1 = AirePoids1;
        _AirePoids2 = AirePoids2;
        _AirePoids3 = AirePoids3;
        _AirePoids4 = AirePoids4;
        _AirePoids5 = AirePoids5;

        _AireBras0 = AireBras0;
        _AireBras1 = AireBras1;
        _AireBras2 = AireBras2;
        _AireBras3 = AireBras3;
        _AireBras4 = AireBras4;
        _AireBras5 = AireBras5;

        // Seven assignments per Centrage block, matching indices 0 to 6.
        _CentragePoids0 = CentragePoids0;
        _CentragePoids1 = CentragePoids1;
        _CentragePoids2 = CentragePoids2;
        _CentragePoids3 = CentragePoids3;
        _CentragePoids4 = CentragePoids4;
        _CentragePoids5 = CentragePoids5;
        _CentragePoids6 = CentragePoids6;

        _CentrageMax0 = CentrageMax0;
        _CentrageMax1 = CentrageMax1;
        _CentrageMax2 = CentrageMax2;
        _CentrageMax3 = CentrageMax3;
        _CentrageMax4 = CentrageMax4;
        _CentrageMax5 = CentrageMax5;
        _CentrageMax6 = CentrageMax6;

        _CentrageBras0 = CentrageBras0;
        _CentrageBras1 = CentrageBras1;
        _CentrageBras2 = CentrageBras2;
        _CentrageBras3 = CentrageBras3;
        _CentrageBras4 = CentrageBras4;
        _CentrageBras5 = CentrageBras5;
        _CentrageBras6 = CentrageBras6;

        _CentrageVisible0 = CentrageVisible0;
        _CentrageVisible1 = CentrageVisible1;
        _CentrageVisible2 = CentrageVisible2;
        _CentrageVisible3 = CentrageVisible3;
        _CentrageVisible4 = CentrageVisible4;
        _CentrageVisible5 = CentrageVisible5;
        _CentrageVisible6 = CentrageVisible6;

        // Res values are copied like all the others, with null Strings accepted.
        _ResString1 = ResString1;
        _ResString2 = ResString2;
        _ResString3 = ResString3;

        _ResInt1 = ResInt1;
        _ResInt2 = ResInt2;
        _ResInt3 = ResInt3;

        _ResDouble1 = ResDouble1;
        _ResDouble2 = ResDouble2;
        _ResDouble3 = ResDouble3;

        _ResBoolean1 = ResBoolean1;
        _ResBoolean2 = ResBoolean2;
        _ResBoolean3 = ResBoolean3;
    }

        /**
         * Uses upper-case ID while the field is _id; code looking up accessors by name must use
         * this spelling.
         */
        public int get_ID() {
            return this._id;
        }

        public void set_ID(int id) {
            this._id=id;
        }


        /**
         * _NoAvion is a separate value from _id; nothing here links them or checks either for
         * uniqueness.
         */
        public int get_NoAvion() {
            return this._NoAvion;
        }

        public void set_NoAvion(int NoAvion) {
            this._NoAvion=NoAvion;
        }

    /**
     * Returns null when the default constructor was used and set_Type was never called.
     */
    public String get_Type() {
        return this._Type;
    }

    public void set_Type(String Type) {
        this._Type=Type;
    }

    public int get_Unite_Essence() {
        return this._Unite_Essence;
    }

    public void set_Unite_Essence(int Unite_Essence) {
        this._Unite_Essence=Unite_Essence;
    }

    public int get_Unite_Poids() {
        return this._Unite_Poids;
    }

    public void set_Unite_Poids(int Unite_Poids) {
        this._Unite_Poids=Unite_Poids;
    }

    public int get_Unite_Distance() {
        return this._Unite_Distance;
    }

    public void set_Unite_Distance(int Unite_Distance) {
        this._Unite_Distance = Unite_Distance;
    }

    public int get_TypeCarburant() {
        return this._TypeCarburant;
    }

    public void set_TypeCarburant(int TypeCarburant) {
        this._TypeCarburant = TypeCarburant;
    }

    /**
     * Returns 0.0 until a value is set, since no default is assigned.
     */
    public double get_ConsoParHeure() {
        return this._ConsoParHeure;
    }

    public void set_ConsoParHeure(double ConsoParHeure) {
        this._ConsoParHeure = ConsoParHeure;
    }

    public double get_Poidsavide() {
        return this._Poidsavide;
    }

    /**
     * Setters store values as given with no validation and no notification, and no relation
     * between fields such as _PoidsMax and _Poidsavide is enforced.
     */
    public void set_Poidsavide (double Poidsavide) {
        this._Poidsavide=Poidsavide;
    }

    public double get_Brasavide() {
        return this._Brasavide;
    }

    public void set_Brasavide(double Brasavide) { this._Brasavide=Brasavide;
    }

    public double get_PoidsMax() {
        return this._PoidsMax;
    }

    public void set_PoidsMax(double PoidsMax) {
        this._PoidsMax=PoidsMax;
    }

    /**
     * Each Aire accessor reads or writes only its own indexed field; with no array or loop, code
     * covering indices 0 to 5 must call each accessor by name.
     */
    public double get_AirePoids0() {
        return this._AirePoids0;
    }

    public void set_AirePoids0(double AirePoids0) {
        this._AirePoids0=AirePoids0;
    }

    public double get_AirePoids1() {
        return this._AirePoids1;
    }

    public void set_AirePoids1(double AirePoids1) {
        this._AirePoids1=AirePoids1;
    }

    public double get_AirePoids2() {
        return this._AirePoids2;
    }

    public void set_AirePoids2(double AirePoids2) {
        this._AirePoids2=AirePoids2;
    }

    public double get_AirePoids3() {
        return this._AirePoids3;
    }

    public void set_AirePoids3(double AirePoids3) {
        this._AirePoids3=AirePoids3;
    }

    public double get_AirePoids4() {
        return this._AirePoids4;
    }

    public void set_AirePoids4(double AirePoids4) {
        this._AirePoids4=AirePoids4;
    }

    public double get_AirePoids5() {
        return this._AirePoids5;
    }

    public void set_AirePoids5(double AirePoids5) {
        this._AirePoids5=AirePoids5;
    }

    /**
     * AireBras accessors mirror the AirePoids ones index for index, 0 to 5.
     */
    public double get_AireBras0() {
        return this._AireBras0;
    }

    public void set_AireBras0(double AireBras0) {
        this._AireBras0=AireBras0;
    }

    public double get_AireBras1() {
        return this._AireBras1;
    }

    public void set_AireBras1(double AireBras1) {
        this._AireBras1=AireBras1;
    }

    public double get_AireBras2() {
        return this._AireBras2;
    }

    public void set_AireBras2(double AireBras2) {
        this._AireBras2=AireBras2;
    }

    public double get_AireBras3() {
        return this._AireBras3;
    }

    public void set_AireBras3(double AireBras3) {
        this._AireBras3=AireBras3;
    }

    public double get_AireBras4() {
        return this._AireBras4;
    }

    public void set_AireBras4(double AireBras4) {
        this._AireBras4=AireBras4;
    }

    public double get_AireBras5() {
        return this._AireBras5;
    }

    public void set_AireBras5(double AireBras5) {
        this._AireBras5=AireBras5;
    }

    /**
     * Centrage accessors go up to index 6, so code walking Aire and Centrage together needs
     * separate bounds, six versus seven.
     */
    public double get_CentragePoids0() {
        return this._CentragePoids0;
    }

    public void set_CentragePoids0(double CentragePoids0) {
        this._CentragePoids0=CentragePoids0;
    }

    public double get_CentragePoids1() {
        return this._CentragePoids1;
    }

    public void set_CentragePoids1(double CentragePoids1) {
        this._CentragePoids1=CentragePoids1;
    }

    public double get_CentragePoids2() {
        return this._CentragePoids2;
    }

    public void set_CentragePoids2(double CentragePoids2) {
        this._CentragePoids2=CentragePoids2;
    }

    public double get_CentragePoids3() {
        return this._CentragePoids3;
    }

    public void set_CentragePoids3(double CentragePoids3) {
        this._CentragePoids3=CentragePoids3;
    }

    public double get_CentragePoids4() {
        return this._CentragePoids4;
    }

    public void set_CentragePoids4(double CentragePoids4) {
        this._CentragePoids4=CentragePoids4;
    }

    public double get_CentragePoids5() {
        return this._CentragePoids5;
    }

    public void set_CentragePoids5(double CentragePoids5) {
        this._CentragePoids5=CentragePoids5;
    }

    public double get_CentragePoids6() {
        return this._CentragePoids6;
    }

    public void set_CentragePoids6(double CentragePoids6) {
        this._CentragePoids6=CentragePoids6;
    }

    /**
     * CentrageMax accessors follow the same 0 to 6 indexing as CentragePoids and CentrageBras.
     */
    public double get_CentrageMax0() {
        return this._CentrageMax0;
    }

    public void set_CentrageMax0(double CentrageMax0) {
        this._CentrageMax0=CentrageMax0;
    }

    public double get_CentrageMax1() {
        return this._CentrageMax1;
    }

    public void set_CentrageMax1(double CentrageMax1) {
        this._CentrageMax1=CentrageMax1;
    }

    public double get_CentrageMax2() {
        return this._CentrageMax2;
    }

    public void set_CentrageMax2(double CentrageMax2) {
        this._CentrageMax2=CentrageMax2;
    }

    public double get_CentrageMax3() {
        return this._CentrageMax3;
    }

    public void set_CentrageMax3(double CentrageMax3) {
        this._CentrageMax3=CentrageMax3;
    }

    public double get_CentrageMax4() {
        return this._CentrageMax4;
    }

    public void set_CentrageMax4(double CentrageMax4) {
        this._CentrageMax4=CentrageMax4;
    }

    public double get_CentrageMax5() {
        return this._CentrageMax5;
    }

    public void set_CentrageMax5(double CentrageMax5) {
        this._CentrageMax5=CentrageMax5;
    }

    public double get_CentrageMax6() {
        return this._CentrageMax6;
    }

    public void set_CentrageMax6(double CentrageMax6) {
        this._CentrageMax6=CentrageMax6;
    }

    /**
     * Getter and setter for the Bras part of Centrage index 0; the other CentrageBras accessors up
     * to index 6 work the same way.
     */
    public double get_CentrageBras0() {
        return this._CentrageBras0;
    }

    public void set_CentrageBras0(double CentrageBras0) {
        this._CentrageBras0 =CentrageBras0;
    }

    public double get_CentrageBras1() {
        return this._CentrageBras1;
    }

    public void set_CentrageBras1(double CentrageBras1) {
        this._CentrageBras1 =CentrageBras1;
    }

    public double get_CentrageBras2() {
        return this._CentrageBras2;
    }

    public void set_CentrageBras2(double CentrageBras2) {
        this._CentrageBras2 =CentrageBras2;
    }

    public double get_CentrageBras3() {
        return this._CentrageBras3;
    }

    public void set_CentrageBras3(double CentrageBras3) {
        this._CentrageBras3 =CentrageBras3;
    }

    public double get_CentrageBras4() {
        return this._CentrageBras4;
    }

    public void set_CentrageBras4(double CentrageBras4) {
        this._CentrageBras4 =CentrageBras4;
    }

    public double get_CentrageBras5() {
        return this._CentrageBras5;
    }

    public void set_CentrageBras5(double CentrageBras5) {
        this._CentrageBras5 =CentrageBras5;
    }

    public double get_CentrageBras6() {
        return this._CentrageBras6;
    }

    public void set_CentrageBras6(double CentrageBras6) {
        this._CentrageBras6 =CentrageBras6;
    }

    /**
     * Returns the stored int unchanged, so any value, including a negative one, passes through.
     */
    public int get_CentrageVisible0() {
        return this._CentrageVisible0;
    }

    public void set_CentrageVisible0(int CentrageVisible0) {
        this._CentrageVisible0 =CentrageVisible0;
    }

    public int get_CentrageVisible1() {
        return this._CentrageVisible1;
    }

    public void set_CentrageVisible1(int CentrageVisible1) {
        this._CentrageVisible1 =CentrageVisible1;
    }

    public int get_CentrageVisible2() {
        return this._CentrageVisible2;
    }

    public void set_CentrageVisible2(int CentrageVisible2) {
        this._CentrageVisible2 =CentrageVisible2;
    }

    public int get_CentrageVisible3() {
        return this._CentrageVisible3;
    }

    public void set_CentrageVisible3(int CentrageVisible3) {
        this._CentrageVisible3 =CentrageVisible3;
    }

    public int get_CentrageVisible4() {
        return this._CentrageVisible4;
    }

    public void set_CentrageVisible4(int CentrageVisible4) {
        this._CentrageVisible4 =CentrageVisible4;
    }

    public int get_CentrageVisible5() {
        return this._CentrageVisible5;
    }

    public void set_CentrageVisible5(int CentrageVisible5) {
        this._CentrageVisible5 =CentrageVisible5;
    }

    /**
     * Index 6 is the last Centrage slot and has no Aire counterpart, since the Aire blocks stop at
     * index 5.
     */
    public int get_CentrageVisible6() {
        return this._CentrageVisible6;
    }

    public void set_CentrageVisible6(int CentrageVisible6) {
        this._CentrageVisible6 =CentrageVisible6;
    }


    /**
     * Like get_Type, can return null when no value was set.
     */
    public String get_ResString1() {
        return this._ResString1;
    }

    public void set_ResString1(String ResString1) {
        this._ResString1 = ResString1;
    }

    public String get_ResString2() {
        return this._ResString2;
    }

    public void set_ResString2(String ResString2) {
        this._ResString2 = ResString2;
    }

    public String get_ResString3() {
        return this._ResString3;
    }

    public void set_ResString3(String ResString3) {
        this._ResString3 = ResString3;
    }

    /**
     * Returns 0 when never set, which callers cannot tell apart from an explicit 0.
     */
    public int get_ResInt1() {
        return this._ResInt1;
    }

    public void set_ResInt1(int ResInt1) {
        this._ResInt1 = ResInt1;
    }

    public int get_ResInt2() {
        return this._ResInt2;
    }

    public void set_ResInt2(int ResInt2) {
        this._ResInt2 = ResInt2;
    }

    public int get_ResInt3() {
        return this._ResInt3;
    }

    public void set_ResInt3(int ResInt3) {
        this._ResInt3 = ResInt3;
    }

    /**
     * Returns 0.0 when never set; NaN or infinities are passed through if they were stored.
     */
    public double get_ResDouble1() {
        return this._ResDouble1;
    }

    public void set_ResDouble1(double ResDouble1) {
        this._ResDouble1 = ResDouble1;
    }

    public double get_ResDouble2() {
        return this._ResDouble2;
    }

    public void set_ResDouble2(double ResDouble2) {
        this._ResDouble2 = ResDouble2;
    }

    public double get_ResDouble3() {
        return this._ResDouble3;
    }

    public void set_ResDouble3(double ResDouble3) {
        this._ResDouble3 = ResDouble3;
    }

    /**
     * Returns an int, so a test such as get_ResBoolean1() != 0 is needed where a boolean is
     * expected.
     */
    public int get_ResBoolean1() {
        return this._ResBoolean1;
    }

    public void set_ResBoolean1(int ResBoolean1) {
        this._ResBoolean1 = ResBoolean1;
    }

    public int get_ResBoolean2() {
        return this._ResBoolean2;
    }

    public void set_ResBoolean2(int ResBoolean2) {
        this._ResBoolean2 = ResBoolean2;
    }

    public int get_ResBoolean3() {
        return this._ResBoolean3;
    }

    /**
     * Together with the other setters, lets a default-constructed object be filled field by field
     * instead of through the 63-argument constructor.
     */
    public void set_ResBoolean3(int ResBoolean3) {
        this._ResBoolean3 = ResBoolean3;
    }
}
