/*
 * Robolectric tests of the crosswind screen opened from the main screen. The runway,
 * wind-direction and wind-speed bars, or their typed dialogs, produce head or tail wind and left
 * or right crosswind, and these are checked against the sine and cosine helpers here. The
 * crosswind turns red above the aircraft's stored limit. Bar positions for runway and wind
 * direction are in tens of degrees.
 */
package com.pribetia.pierre.poidsetcentrage;

import static com.pribetia.pierre.poidsetcentrage.MainActivityTest.color;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CrossWindTest {

    /**
     * Each call starts a fresh main screen and taps its wind warning view.
     */
    private static CrossWind open() {
        return Screens.tap(Screens.start(), R.id.wind_warning_view, CrossWind.class);
    }

    /**
     * runway and windTens are bar positions in tens of degrees; kts is the speed bar position.
     */
    private static void bars(CrossWind c, int runway, int windTens, int kts) {
        ((SeekBar) c.findViewById(R.id.seekBar_Runway)).setProgress(runway);
        ((SeekBar) c.findViewById(R.id.seekBar_Wind_deg)).setProgress(windTens);
        ((SeekBar) c.findViewById(R.id.seekBar_Wind_kts)).setProgress(kts);
    }

    /** Crosswind (from the right when negative) and head wind of wind wdeg at kts on runway rw. */
    private static double cross(int rw, int wdeg, int kts) {
        // The angle is wind minus runway heading: runway 36 and wind 30° give 30 − 360 = −330°,
        // whose sine is 0.5, so 20 kt gives −10, a crosswind from the right.
        return -kts * Math.sin(Math.toRadians(wdeg - rw * 10));
    }

    /**
     * Positive means head wind: cos(−330°) ≈ 0.866, so 20 kt gives about 17.3.
     */
    private static double head(int rw, int wdeg, int kts) {
        return kts * Math.cos(Math.toRadians(wdeg - rw * 10));
    }

    /** Whole knots, truncated, as the screen shows them. */
    private static String kts(double v) {
        // The sign is dropped because the label carries the direction; 1e-9 lets a value that
        // should be whole, such as 14.9999999, still truncate to 15, and %2d pads single digits to
        // two characters, so 17.32 gives "17 Kts".
        return String.format(Locale.getDefault(), "%2d Kts", (int) (Math.abs(v) + 1e-9));
    }

    @Test
    public void runwayAndWindGiveHeadWindAndCrossWindFromTheRight() {
        CrossWind c = open();
        // Runway 36, wind 30° at 20 kt: 17 kt head wind and 10 kt crosswind from the right, under
        // the limit, so black.
        bars(c, 36, 3, 20);
        assertEquals(kts(head(36, 30, 20)), Screens.text(c, R.id.txt_HeadWind_kts));
        assertEquals(kts(cross(36, 30, 20)), Screens.text(c, R.id.txt_CrossWind_kts));
        assertEquals(c.getString(R.string.head_wind), Screens.text(c, R.id.txt_HeadWind));
        assertEquals(c.getString(R.string.cross_right), Screens.text(c, R.id.txt_CrossWind));
        assertEquals(Color.BLACK, color(c, R.id.txt_CrossWind_kts));

        // The help screen and the crosswind screen each close on their own return button.
        ME_CrossWind help = Screens.tap(c, R.id.imageView1, ME_CrossWind.class);
        help.findViewById(R.id.button_Retour).performClick();
        c.findViewById(R.id.Btn_Retour_crosswind).performClick();
        assertTrue(help.isFinishing());
        assertTrue(c.isFinishing());
    }

    @Test
    public void dialogsSetRunwayWindAndSpeedLikeTheBars() {
        CrossWind c = open();
        ((SeekBar) c.findViewById(R.id.seekBar_Runway)).setProgress(9);
        // Typing 0 for the runway shows 36 and the pair "36 - 18", wind direction 245 shows 240,
        // and "25 kt" keeps its digits, 25.
        Screens.type(c, R.id.txtAff_runway, "0");
        assertEquals("36", Screens.text(c, R.id.txtAff_runway));
        assertEquals("36 - 18", Screens.text(c, R.id.txt_aff_Runway));
        Screens.type(c, R.id.txtAff_Wind_deg, "245");
        assertEquals("240", Screens.text(c, R.id.txtAff_Wind_deg));
        Screens.type(c, R.id.txtAff_Wind_kts, "25 kt");
        assertEquals("25", Screens.text(c, R.id.txtAff_Wind_kts));

        // Wind 240° on runway 36 gives an angle of −120°: sin ≈ −0.866, so +21.65, that is 21 kt
        // from the left; cos = −0.5, so −12.5, a 12 kt tail wind shown in magenta.
        assertEquals(kts(cross(36, 240, 25)), Screens.text(c, R.id.txt_CrossWind_kts));
        assertEquals(c.getString(R.string.cross_left), Screens.text(c, R.id.txt_CrossWind));
        assertEquals(kts(head(36, 240, 25)), Screens.text(c, R.id.txt_HeadWind_kts));
        assertEquals(c.getString(R.string.tail_wind), Screens.text(c, R.id.txt_HeadWind));
        assertEquals(Color.MAGENTA, color(c, R.id.txt_HeadWind_kts));
    }

    @Test
    public void crossWindOverTheAircraftLimitIsRed() {
        MainActivity main = Screens.start();
        CrossWind c = Screens.tap(main, R.id.wind_warning_view, CrossWind.class);
        // Aircraft 1 starts with a stored limit of 0, and the screen then applies 15 kt: wind
        // straight across at 15 kt stays black, while 16 kt turns label and value red.
        assertEquals(0, c.avion.get_ResInt2());
        bars(c, 36, 9, 15);
        assertEquals(Color.BLACK, color(c, R.id.txt_CrossWind));
        bars(c, 36, 9, 16);
        assertEquals(Color.RED, color(c, R.id.txt_CrossWind));
        assertEquals(Color.RED, color(c, R.id.txt_CrossWind_kts));

        // After limit 25 is stored in aircraft 1, a newly opened screen moves the threshold: 25 kt
        // is black, 26 kt is red.
        DatabasePoidsEtCentrage db = new DatabasePoidsEtCentrage(c);
        Avions a = db.get_avion(1);
        a.set_ResInt2(25);
        db.update_Avion(a);
        CrossWind c25 = Screens.tap(main, R.id.wind_warning_view, CrossWind.class);
        bars(c25, 36, 9, 25);
        assertEquals(Color.BLACK, color(c25, R.id.txt_CrossWind));
        bars(c25, 36, 9, 26);
        assertEquals(Color.RED, color(c25, R.id.txt_CrossWind));
    }
}
