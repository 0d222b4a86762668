/*
 * Holds one settings record as plain mutable fields: _id, _FirstTime, _NoAvion, and three reserved
 * slots each for String, int, double and int-typed flags. A caller either fills every field at
 * once through the full constructor, or creates an empty record and then calls InitParametres or
 * the setters. No method checks or converts values; each getter returns exactly what was last
 * stored.
 */
package com.pribetia.pierre.poidsetcentrage;

public class Parametres {
    int _id;
    int _FirstTime;
    int _NoAvion;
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
     * The _ResBoolean fields are ints, so they accept any int value, not only 0 and 1.
     */
    int _ResBoolean1;
    int _ResBoolean2;
    int _ResBoolean3;

    /**
     * Leaves every int at 0, every double at 0.0 and every String at null until a setter or
     * InitParametres assigns them.
     */
    public Parametres() {

    }

    /**
     * Arguments bind by position in field order. Many of them are ints, so swapping two of them
     * still compiles but stores the values in the wrong fields.
     */
    public Parametres(int ID, int firstTime, int NoAvion, String ResString1, String ResString2, String ResString3,
                      int ResInt1, int ResInt2, int ResInt3,
                      double ResDouble1, double ResDouble2, double ResDouble3,
                      int ResBoolean1, int ResBoolean2, int ResBoolean3) {
        this._id = ID;
        _FirstTime = firstTime;
        _NoAvion = NoAvion;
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


    public int get_ID() {
        return _id;
    }


    public void set_ID(int _id) {
        this._id = _id;
    }

    public int get_FirstTime() {
        return _FirstTime;
    }

    public void set_FirstTime(int _FirstTime) {
        this._FirstTime = _FirstTime;
    }

    public int get_NoAvion() {
        return _NoAvion;
    }

    public void set_NoAvion(int _NoAvion) {
        this._NoAvion = _NoAvion;
    }

    public String get_ResString1() {
        return _ResString1;
    }

    public void set_ResString1(String _ResString1) {
        this._ResString1 = _ResString1;
    }

    public String get_ResString2() {
        return _ResString2;
    }

    public void set_ResString2(String _ResString2) {
        this._ResString2 = _ResString2;
    }

    public String get_ResString3() {
        return _ResString3;
    }

    public void set_ResString3(String _ResString3) {
        this._ResString3 = _ResString3;
    }

    public int get_ResInt1() {
        return _ResInt1;
    }

    public void set_ResInt1(int _ResInt1) {
        this._ResInt1 = _ResInt1;
    }

    public int get_ResInt2() {
        return _ResInt2;
    }

    public void set_ResInt2(int _ResInt2) {
        this._ResInt2 = _ResInt2;
    }

    public int get_ResInt3() {
        return _ResInt3;
    }

    public void set_ResInt3(int _ResInt3) {
        this._ResInt3 = _ResInt3;
    }

    public double get_ResDouble1() {
        return _ResDouble1;
    }

    public void set_ResDouble1(double _ResDouble1) {
        this._ResDouble1 = _ResDouble1;
    }

    public double get_ResDouble2() {
        return _ResDouble2;
    }

    public void set_ResDouble2(double _ResDouble2) {
        this._ResDouble2 = _ResDouble2;
    }

    public double get_ResDouble3() {
        return _ResDouble3;
    }

    public void set_ResDouble3(double _ResDouble3) {
        this._ResDouble3 = _ResDouble3;
    }

    public int get_ResBoolean1() {
        return _ResBoolean1;
    }

    public void set_ResBoolean1(int _ResBoolean1) {
        this._ResBoolean1 = _ResBoolean1;
    }

    public int get_ResBoolean2() {
        return _ResBoolean2;
    }

    public void set_ResBoolean2(int _ResBoolean2) {
        this._ResBoolean2 = _ResBoolean2;
    }

    public int get_ResBoolean3() {
        return _ResBoolean3;
    }

    public void set_ResBoolean3(int _ResBoolean3) {
        this._ResBoolean3 = _ResBoolean3;
    }


    /**
     * Only _FirstTime and _NoAvion change. After new Parametres() followed by this call, _id stays
     * 0, the strings stay null and the doubles stay 0.0.
     */
    public void InitParametres() {

        set_FirstTime(9999);
        set_NoAvion(1);
    }

}
