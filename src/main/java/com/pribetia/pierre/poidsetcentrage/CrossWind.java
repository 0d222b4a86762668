/*
 * Shows a crosswind calculator for the aircraft selected in the stored parameters. The user sets
 * the runway in use (in tens of degrees), the wind direction and the wind speed, either with seek
 * bars or with numeric dialogs. Every change goes into shared fields and then calls
 * Affiche_Graphique, which rebuilds the series on four GraphView panels and updates the head-wind
 * and cross-wind captions. Each series is a single point with a custom shape whose draw callback
 * reads those fields when the graph paints, so the values left in the fields at the end of
 * Affiche_Graphique are the ones drawn. onCreate must compute Density_Correction (pixels per knot)
 * before the first drawing.
 */
package com.pribetia.pierre.poidsetcentrage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jjoe64.graphview.DefaultLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.PointsGraphSeries;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Activity holding all input and drawing state as fields shared by the listeners and the Affiche_
 * methods.
 */
public class CrossWind extends AppCompatActivity {

    /**
     * Aircraft number, replaced in onCreate by the one stored in parameter row 1.
     */
    int AvionEnCours = 1;
    /**
     * Loaded in onCreate and read by Affiche_Fond for the graph title, so it must be set before
     * the first Affiche_Graphique call.
     */
    public Avions avion;


    /**
     * Runway number in tens of degrees, from 1 to 36 (36 means 360°); it is multiplied by 10
     * before conversion to radians.
     */
    double Runway_InUse = 36;
    /**
     * Runway_InUse_Rad is the runway heading; Runway_InUse_Rad1 is the reciprocal end, half a turn
     * further.
     */
    double Runway_InUse_Rad = 0.0;
    double Runway_InUse_Rad1 = 0.0;
    /**
     * Offsets of the two runway ends from graph2's centre, 10 units long, using the same -sin/cos
     * mapping as the wind vectors.
     */
    double Runway_InUse_Position_X = 0.0;
    double Runway_InUse_Position_Y = 0.0;
    double Runway_InUse_Position_X1 = 0.0;
    double Runway_InUse_Position_Y1 = 0.0;

    /**
     * Wind direction in degrees; the seek bar gives steps of 10. Both inputs always set Vent_Deg
     * and Vent_Reel_Deg to the same value.
     */
    double Vent_Deg = 360;
    double Vent_Reel_Deg = 360;
    double Vent_Rad = 0.0;
    double Vent_Reel_Rad = 0.0;
    /**
     * Wind direction minus runway heading; 0 means wind straight along the runway heading, which
     * gives a pure head wind.
     */
    double Offset_Vent_Rad = 0.0;
    double Vent_Total_Kts = 0.0;
    double Vent_Face_Kts = 0.0;
    /**
     * Crosswind limit in knots taken from the aircraft; the cross-wind caption turns red and the
     * orange bar is clamped at this value.
     */
    double Vent_Travers_Max_Kts = 0.0;
    double Vent_Reel_Position_X = 0.0;
    double Vent_Reel_Position_Y = 0.0;
    /**
     * Shared wind components in knots, read at paint time by the draw callbacks of graph0, graph3
     * and graph4: Y > 0 is head wind, Y < 0 is tail wind, and X > 0 is wind from the left.
     */
    double Vent_Position_X = 0.0;
    double Vent_Position_Y = 0.0;
    double Vent_Travers_X = 0.0;
    double Vent_Face_Y = 0.0;

    /**
     * Density_Correction ends up as the number of screen pixels per knot on graph0; graph2, graph3
     * and graph4 use a quarter of it.
     */
    double Density = 1.0;
    float Density_Correction = 0.0f;
    int width = 0;
    int height = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.crosswind);

        final DatabasePoidsEtCentrage dbb = new DatabasePoidsEtCentrage(this);

        // Parameter row 1 holds the number of the selected aircraft.
        Parametres p = dbb.get_Parametres(1);
        AvionEnCours = p.get_NoAvion();
        avion = dbb.get_avion(AvionEnCours);
        Vent_Travers_Max_Kts = avion.get_ResInt2();
        // A stored limit below 1 falls back to 15 kt, so the limit used in the comparisons is
        // never below 1.
        if (Vent_Travers_Max_Kts < 1) {
            Vent_Travers_Max_Kts = 15;
        }


        // The size read here is overwritten a few lines below by the DisplayMetrics values.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Density = dm.density;
        Density_Correction = (float) (Density / 4.0);
        width = dm.widthPixels;
        height = dm.heightPixels;
        // dw and dh are the screen size in density-independent units. For example, 1080 px at
        // density 2.625 gives about 411.
        float dw = dm.widthPixels / dm.density;
        float dh = dm.heightPixels / dm.density;

        // This is only a provisional value. The three ranges of dw below cover every width, so one
        // branch always sets the final value.
        Density_Correction = dw / width;


        // Because dw / width equals 1 / density, the result is factor × density. Example: 1080 px
        // at density 2.625 gives dw ≈ 411 < 600, so 2.65 × 2.625 ≈ 6.96 px per knot. A landscape
        // screen less than 530 high also lands here.
        if ((dw < 600) || ((dw > dh) && (dh < 530))) {
            Density_Correction = 2.65f / (dw / width);
        } else if (((dw >= 600) && (dw < 800)) || ((dw > dh) && (dh >= 530) && (dh < 730))) {
            Density_Correction = 5.1f / (dw / width);
        } else if ((dw >= 800) || ((dw > dh) && (dh >= 730))) {
            Density_Correction = 7.0f / (dw / width);
        }


        //Runway
        final TextView txtRunway = (TextView) findViewById(R.id.txtAff_runway);
        final TextView txtSeuilRW = (TextView) findViewById(R.id.txtRW);
        final TextView txtAffRW = (TextView) findViewById(R.id.txt_aff_Runway);
        final SeekBar skRunway = (SeekBar) findViewById(R.id.seekBar_Runway);

        // Tapping the runway label opens a numeric dialog that is pre-filled with the current
        // label text.
        txtRunway.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CrossWind.this);
                builder.setMessage("Entrer la piste en service");
                final EditText input = new EditText(CrossWind.this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(txtRunway.getText());
                builder.setView(input);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Characters other than digits and dots are dropped. If nothing is left,
                        // the runway becomes 36.
                        String ip = input.getEditableText().toString().replaceAll("[^\\.0123456789]", "");
                        if (ip.length() < 1) {
                            ip = "36";
                        }
                        txtRunway.setText(ip);
                        // The field is set and redrawn directly. Moving the seek bar afterwards
                        // makes its listener reformat the three runway labels with two digits and
                        // redraw again.
                        Runway_InUse = Double.valueOf(ip);

                        Affiche_Graphique();

                        skRunway.setProgress(Integer.valueOf(ip));

                    }
                });

                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        // The seek bar progress is the runway number itself.
        skRunway.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            double value = 0.0;

            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                value = progress;
                // Progress 0 is shown and used as 36, so north is always 36 rather than 00.
                if (value == 0) {
                    value = 36;
                }
                // Reciprocal runway: add 18 and wrap above 36. For example 09 → 27, 27 → 45 − 36 =
                // 09, and 36 → 54 − 36 = 18.
                int value2 = (int) value + 18;
                if (value2 > 36) {
                    value2 = value2 - 36;
                }

                txtRunway.setText(String.format(Locale.getDefault(), "%02d", (int) value));
                txtSeuilRW.setText(String.format(Locale.getDefault(), "%02d", (int) value));
                // Shows both ends of the runway, for example "09 - 27".
                txtAffRW.setText(String.format(Locale.getDefault(), "%02d", (int) value) + " - " + String.format(Locale.getDefault(), "%02d", value2));

                Runway_InUse = value;

                Affiche_Graphique();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        //Wind Direction
        final TextView txtAffWindDeg = (TextView) findViewById(R.id.txtAff_Wind_deg);
        final TextView txtWindDeg = (TextView) findViewById(R.id.txt_Wind_deg);
        final SeekBar skWindDeg = (SeekBar) findViewById(R.id.seekBar_Wind_deg);

        txtAffWindDeg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CrossWind.this);
                builder.setMessage("Entrer la direction du vent");
                final EditText input = new EditText(CrossWind.this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(txtAffWindDeg.getText());
                builder.setView(input);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Same digit filter as the runway dialog; empty input becomes 360.
                        String ip = input.getEditableText().toString().replaceAll("[^\\.0123456789]", "");
                        if (ip.length() < 1) {
                            ip = "360";
                        }
                        txtAffWindDeg.setText(ip);
                        // Vent_Deg feeds the runway-relative components, and Vent_Reel_Deg feeds
                        // the compass-fixed true-wind arrow on graph2.
                        Vent_Deg = Double.valueOf(ip);
                        Vent_Reel_Deg = Double.valueOf(ip);
                        Affiche_Graphique();
                        // The seek bar works in 10° steps, so the integer division maps 245 to 24.
                        // If this moves the bar, its listener then sets both direction fields to
                        // 240.
                        skWindDeg.setProgress(Integer.valueOf(ip) / 10);

                    }
                });

                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        skWindDeg.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            double value = 0.0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Progress counts tens of degrees, and 0 is shown as 360, matching the runway
                // convention.
                value = progress * 10;
                if (value == 0) {
                    value = 360;
                }
                txtAffWindDeg.setText(String.format(Locale.getDefault(), "%03d", (int) value));
                txtWindDeg.setText(String.format(Locale.getDefault(), "%03d", (int) value));
                Vent_Deg = value;
                Vent_Reel_Deg = value;
                Affiche_Graphique();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });



        //Wind Speed
        final TextView txtAffWindKts = (TextView) findViewById(R.id.txtAff_Wind_kts);
        final TextView txtWindKts = (TextView) findViewById(R.id.txt_Wind_Kt);
        final SeekBar skWindsKt = (SeekBar) findViewById(R.id.seekBar_Wind_kts);

        txtAffWindKts.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CrossWind.this);
                builder.setMessage("Entrer la Force du vent");
                final EditText input = new EditText(CrossWind.this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(txtAffWindKts.getText());
                builder.setView(input);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String ip = input.getEditableText().toString().replaceAll("[^\\.0123456789]", "");
                        if (ip.length() < 1) {
                            // Empty input means no wind.
                            ip = "0";
                        }
                        txtAffWindKts.setText(ip);
                        Vent_Total_Kts = Double.valueOf(ip);
                        Affiche_Graphique();
                        // The seek bar progress equals the speed in knots.
                        skWindsKt.setProgress(Integer.valueOf(ip));

                    }
                });

                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        skWindsKt.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            double value = 0.0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Progress is used directly as the speed in knots, shown without padding.
                value = progress;
                txtAffWindKts.setText(String.format(Locale.getDefault(), "%01d", (int) value));
                txtWindKts.setText(String.format(Locale.getDefault(), "%01d", (int) value));
                Vent_Total_Kts = value;
                Affiche_Graphique();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        ImageView img = (ImageView) findViewById(R.id.imageView1);
        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Tapping the image opens the ME_CrossWind activity on top of this one.
                Intent intent5 = new Intent(CrossWind.this, ME_CrossWind.class);
                startActivity(intent5);

            }
        });

        //Retour menu principal
        Button mbtnretour = (Button) findViewById(R.id.Btn_Retour_crosswind);

        mbtnretour.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                finish();

            }
        });

        // Focus starts on the return button when the screen opens.
        mbtnretour.setFocusable(true);
        mbtnretour.setFocusableInTouchMode(true);
        mbtnretour.requestFocus();


        // The first drawing uses the defaults (runway 36, wind 360, 0 kt), so the graphs appear
        // before any input.
        Affiche_Graphique();

    }

    /**
     * Rebuilds every panel from the current fields and refreshes the captions; all inputs call it
     * after each change. Only graph0 has its series removed here, and the other panels get new
     * series added by their own methods.
     */
    public void Affiche_Graphique() {
        GraphView graph = (GraphView) findViewById(R.id.graph0);
        // Grid and labels of graph0 are set to white here and back to gray by RestoreGrid at the
        // end.
        ClearGrid();
        graph.removeAllSeries();

        // The background series is added before the wind series, so the runway and the rings are
        // painted first, under the vectors.
        Affiche_Fond();
        Affiche_Vent();

        // These two methods store their own compass-based values in Vent_Position_X/Y. The lines
        // below replace them, and because every draw callback reads the fields when painting, all
        // panels paint these runway-relative values.
        Affiche_HeadWind();
        Affiche_CrossWind();

        Runway_InUse_Rad = Math.toRadians(Runway_InUse * 10);
        Vent_Rad = Math.toRadians(Vent_Deg);
        Offset_Vent_Rad = Vent_Rad - Runway_InUse_Rad;
        // X = −kts·sin(offset) and Y = kts·cos(offset). Example: runway 36 with wind 030 at 20 kt
        // gives an offset of −330°, the same angle as 30°, so X = −10 and Y ≈ 17.3.
        Vent_Position_X = Vent_Total_Kts * (Math.cos(Offset_Vent_Rad + (Math.PI / 2)));
        Vent_Position_Y = Vent_Total_Kts * (Math.sin(Offset_Vent_Rad + (Math.PI / 2)));
        // Values under 1 kt are set to 0, so rounding leftovers such as cos(90°) ≈ 1e‑16 draw no
        // stub and trigger no left/right caption.
        if ((Vent_Position_X < 1) && (Vent_Position_X > -1)) {
            Vent_Position_X = 0;
        }
        if ((Vent_Position_Y < 1) && (Vent_Position_Y > -1)) {
            Vent_Position_Y = 0;
        }

        TextView aff_HeadWind = (TextView) findViewById(R.id.txt_HeadWind_kts);
        TextView txt_HeadWind = (TextView) findViewById(R.id.txt_HeadWind);
        // A tail wind (negative Y) is shown in magenta, and a head wind or no wind in black.
        if (Vent_Position_Y < 0) {
            aff_HeadWind.setTextColor(Color.MAGENTA);
            txt_HeadWind.setTextColor(Color.MAGENTA);
        } else {
            aff_HeadWind.setTextColor(Color.BLACK);
            txt_HeadWind.setTextColor(Color.BLACK);
        }
        // The value is truncated toward zero without sign, so 17.3 shows "17 Kts" and a −6.8 tail
        // wind shows "6 Kts".
        aff_HeadWind.setText(String.format(Locale.getDefault(), "%2d Kts", Math.abs((int) Vent_Position_Y)));
        txt_HeadWind.setText(R.string.head_wind);
        // The caption switches to tail wind only below −1.
        if (Vent_Position_Y < -1) {
            txt_HeadWind.setText(R.string.tail_wind);
        }

        TextView aff_CrossWind = (TextView) findViewById(R.id.txt_CrossWind_kts);
        TextView txt_CrossWind = (TextView) findViewById(R.id.txt_CrossWind);
        txt_CrossWind.setText(R.string.cross_wind);
        // The comparison uses the truncated value. With a limit of 15, X = −15.8 gives 15, which
        // is not over 15, so the caption stays black.
        if (Math.abs((int) (Vent_Position_X)) > Vent_Travers_Max_Kts) {
            aff_CrossWind.setTextColor(Color.RED);
            txt_CrossWind.setTextColor(Color.RED);
        } else {
            aff_CrossWind.setTextColor(Color.BLACK);
            txt_CrossWind.setTextColor(Color.BLACK);
        }

        // Positive X is wind from the left and negative X wind from the right; between −1 and 1
        // the generic caption stays. Runway 36 with wind 030 gives X = −10, so the caption is
        // cross_right.
        if (Vent_Position_X > 1) {
            txt_CrossWind.setText(R.string.cross_left);
        } else if (Vent_Position_X < -1) {
            txt_CrossWind.setText(R.string.cross_right);
        }

        aff_CrossWind.setText(String.format(Locale.getDefault(), "%2d Kts", Math.abs((int) (Vent_Position_X))));


        // A single point at the data origin. The custom shape draws around that point's pixel
        // position (x, y), which the −40..40 viewport places at the centre.
        final PointsGraphSeries<DataPoint> series3 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(0, (0))
        });
        graph.addSeries(series3);
        series3.setCustomShape(new PointsGraphSeries.CustomShape() {
            @Override
            public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {

                paint.setStrokeWidth(30);
                paint.setColor(Color.GREEN);

                // Draws the green full wind vector to the centre at Density_Correction px per
                // knot. Canvas y grows downward, so a head wind is drawn above the centre, and a
                // negative X (wind from the right) is drawn to the right.
                if ((Vent_Position_Y != 0) || (Vent_Position_X != 0)) {
                    canvas.drawLine(x - ((float) Vent_Position_X * Density_Correction), (y - ((float) Vent_Position_Y * Density_Correction)), x, y, paint);
                }

                paint.setStrokeWidth(20);

                // Blue marks a head wind, and magenta marks a tail wind or zero.
                if (Vent_Position_Y > 0) {
                    paint.setColor(Color.BLUE);
                } else {
                    paint.setColor(Color.MAGENTA);
                }

                if (Vent_Position_Y != 0) {
                    canvas.drawLine(x, (y - ((float) Vent_Position_Y * Density_Correction)), x, y, paint);
                }

                // The red bar is the whole crosswind. The orange bar painted over it stops at the
                // limit, so red shows only the excess. Example: with a limit of 15 and X = −20,
                // orange covers 15 kt and 5 kt of red remain.
                paint.setColor(Color.RED);

                if (Vent_Position_X != 0) {
                    canvas.drawLine(x - ((float) Vent_Position_X * Density_Correction), (y), x, y, paint);

                    paint.setColor(Color.rgb(255, 187, 31));
                    double Vent_Travers_Max = Vent_Travers_Max_Kts;
                    if (Math.abs(Vent_Position_X) >= Vent_Travers_Max) {

                        double Vent_Travers;
                        if (Vent_Position_X < 0) {
                            Vent_Travers = -Vent_Travers_Max;
                        } else {
                            Vent_Travers = Vent_Travers_Max;
                        }
                        canvas.drawLine(x - ((float) Vent_Travers * Density_Correction), (y), x, y, paint);
                    } else {
                        canvas.drawLine(x - ((float) Vent_Position_X * Density_Correction), (y), x, y, paint);
                    }

                }
            }
        });

        RestoreGrid();
    }

    /**
     * Draws graph2 in a compass-fixed frame: the runway axis with coloured ends and the true wind
     * at quarter scale.
     */
    public void Affiche_Vent() {
        GraphView graph = (GraphView) findViewById(R.id.graph2);

        // Uses the same mapping as the wind. Runway 09 gives X = −10 and Y ≈ 0, which is drawn
        // 10·Density_Correction px to the right of the centre.
        Runway_InUse_Rad = Math.toRadians(Runway_InUse * 10);
        Runway_InUse_Rad1 = Runway_InUse_Rad + Math.PI;
        Runway_InUse_Position_X = 10 * (Math.cos(Runway_InUse_Rad + (Math.PI / 2)));
        Runway_InUse_Position_X1 = 10 * (Math.cos(Runway_InUse_Rad1 + (Math.PI / 2)));
        Runway_InUse_Position_Y = 10 * (Math.sin(Runway_InUse_Rad + (Math.PI / 2)));
        Runway_InUse_Position_Y1 = 10 * (Math.sin(Runway_InUse_Rad1 + (Math.PI / 2)));
        // Only the heading end is snapped to 0 here; the reciprocal offsets are used as computed.
        if ((Runway_InUse_Position_X < 1) && (Runway_InUse_Position_X > -1)) {
            Runway_InUse_Position_X = 0;
        }
        if ((Runway_InUse_Position_Y < 1) && (Runway_InUse_Position_Y > -1)) {
            Runway_InUse_Position_Y = 0;
        }

        //Runway In Use
        final PointsGraphSeries<DataPoint> series0 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(0, (0))
        });
        graph.addSeries(series0);
        series0.setCustomShape(new PointsGraphSeries.CustomShape() {
            @Override
            public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {

                paint.setStrokeWidth(20);
                paint.setColor(Color.DKGRAY);
                // A grey half-axis goes from the centre to each end. The red circle marks the end
                // the runway heading points to, and the green circle the reciprocal end.
                if ((Runway_InUse_Position_Y != 0) || (Runway_InUse_Position_X != 0)) {
                    canvas.drawLine(x - ((float) Runway_InUse_Position_X * Density_Correction), (y - ((float) Runway_InUse_Position_Y * Density_Correction)), x, y, paint);

                    paint.setColor(Color.RED);
                    canvas.drawCircle(x - ((float) Runway_InUse_Position_X * Density_Correction), (y - ((float) Runway_InUse_Position_Y * Density_Correction)), 10, paint);
                }
                paint.setColor(Color.DKGRAY);
                if ((Runway_InUse_Position_Y1 != 0) || (Runway_InUse_Position_X1 != 0)) {

                    canvas.drawLine(x - ((float) Runway_InUse_Position_X1 * Density_Correction), (y - ((float) Runway_InUse_Position_Y1 * Density_Correction)), x, y, paint);

                    paint.setColor(Color.GREEN);
                    canvas.drawCircle(x - ((float) Runway_InUse_Position_X1 * Density_Correction), (y - ((float) Runway_InUse_Position_Y1 * Density_Correction)), 10, paint);
                }
            }
        });

        // The true wind uses Vent_Reel_Deg alone, so this arrow does not turn with the runway.
        Vent_Reel_Rad = Math.toRadians(Vent_Reel_Deg);
        Vent_Reel_Position_X = Vent_Total_Kts * (Math.cos(Vent_Reel_Rad + (Math.PI / 2)));
        Vent_Reel_Position_Y = Vent_Total_Kts * (Math.sin(Vent_Reel_Rad + (Math.PI / 2)));
        if ((Vent_Reel_Position_X < 1) && (Vent_Reel_Position_X > -1)) {
            Vent_Reel_Position_X = 0;
        }
        if ((Vent_Reel_Position_Y < 1) && (Vent_Reel_Position_Y > -1)) {
            Vent_Reel_Position_Y = 0;
        }

        //Wind True
        final PointsGraphSeries<DataPoint> series1 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(0, (0))
        });
        graph.addSeries(series1);
        series1.setCustomShape(new PointsGraphSeries.CustomShape() {
            @Override
            public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {

                paint.setStrokeWidth(20);
                paint.setColor(Color.GREEN);
                if ((Vent_Reel_Position_Y != 0) || (Vent_Reel_Position_X != 0)) {
                    // Drawn at a quarter of the graph0 scale, so 20 kt spans 5·Density_Correction
                    // px.
                    canvas.drawLine(x - ((float) Vent_Reel_Position_X * Density_Correction / 4), (y - ((float) Vent_Reel_Position_Y * Density_Correction / 4)), x, y, paint);

                }
            }
        });

        //Configure la Vue du Graph
        Double xMin = -40.0;
        Double xMax = 40.0;

        // Fixed −40..40 bounds keep the origin point at the centre. The shapes are sized in
        // pixels, so the bounds do not scale them.
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setMaxX(xMax);
        graph.getViewport().setMinX(xMin);

        Double yMin = -40.0;
        Double yMax = 40.0;

        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(yMin);
        graph.getViewport().setMaxY(yMax);

        graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);
        graph.getGridLabelRenderer().setVerticalLabelsVisible(false);

    }

    /**
     * Draws graph3: a vertical bar at quarter scale, blue for head wind and magenta for tail wind.
     */
    public void Affiche_HeadWind() {
        GraphView graph = (GraphView) findViewById(R.id.graph3);

        Vent_Rad = Math.toRadians(Vent_Deg);
        Vent_Position_X = 0;
        // Computes the component against north only (X cleared, Y = kts·cos(Vent_Rad));
        // Affiche_Graphique replaces both fields before the panel paints.
        Vent_Position_Y = Vent_Total_Kts * (Math.sin(Vent_Rad + (Math.PI / 2)));
        if ((Vent_Position_Y < 1) && (Vent_Position_Y > -1)) {
            Vent_Position_Y = 0;
        }

        final PointsGraphSeries<DataPoint> series1 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(0, (0))
        });
        graph.addSeries(series1);
        series1.setCustomShape(new PointsGraphSeries.CustomShape() {
            @Override
            public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {

                paint.setStrokeWidth(20);
                if (Vent_Position_Y > 0) {
                    paint.setColor(Color.BLUE);
                } else {
                    paint.setColor(Color.MAGENTA);
                }

                if (Vent_Position_Y != 0) {
                    // A quarter scale keeps the bar inside the smaller panel.
                    canvas.drawLine(x, (y - ((float) Vent_Position_Y / 4 * Density_Correction)), x, y, paint);
                }

            }
        });

        //Configure la Vue du Graph
        Double xMin = -40.0;
        Double xMax = 40.0;

        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setMaxX(xMax);
        graph.getViewport().setMinX(xMin);

        Double yMin = -40.0;
        Double yMax = 40.0;

        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(yMin);
        graph.getViewport().setMaxY(yMax);

        graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);
        graph.getGridLabelRenderer().setVerticalLabelsVisible(false);

    }

    /**
     * Draws graph4: a horizontal crosswind bar at quarter scale, red with an orange overlay
     * clamped at the limit, as on graph0.
     */
    public void Affiche_CrossWind() {
        GraphView graph = (GraphView) findViewById(R.id.graph4);

        Vent_Rad = Math.toRadians(Vent_Deg);
        // sin(angle + π/2) equals cos(angle), so this stores kts·cos(Vent_Rad). Affiche_Graphique
        // replaces it with the runway-relative value before painting.
        Vent_Position_X = Vent_Total_Kts * (Math.sin(Vent_Rad + (Math.PI / 2)));
        if ((Vent_Position_X < 1) && (Vent_Position_X > -1)) {
            Vent_Position_X = 0;
        }
        Vent_Position_Y = 0;

        final PointsGraphSeries<DataPoint> series1 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(0, (0))
        });
        graph.addSeries(series1);
        series1.setCustomShape(new PointsGraphSeries.CustomShape() {
            @Override
            public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {

                paint.setStrokeWidth(20);
                paint.setColor(Color.RED);

                if (Vent_Position_X != 0) {
                    canvas.drawLine(x - ((float) Vent_Position_X / 4 * Density_Correction), (y), x, y, paint);

                    paint.setColor(Color.rgb(255, 187, 31));
                    double Vent_Travers_Max = Vent_Travers_Max_Kts;
                    if (Math.abs(Vent_Position_X) >= Vent_Travers_Max) {

                        double Vent_Travers;
                        if (Vent_Position_X < 0) {
                            Vent_Travers = -Vent_Travers_Max;
                        } else {
                            Vent_Travers = Vent_Travers_Max;
                        }


                        // The clamp is also divided by 4, so the orange length matches the
                        // quarter-scale red bar.
                        canvas.drawLine(x - ((float) Vent_Travers / 4 * Density_Correction), (y), x, y, paint);
                    } else {
                        canvas.drawLine(x - ((float) Vent_Position_X / 4 * Density_Correction), (y), x, y, paint);
                    }

                }
            }
        });

        //Configure la Vue du Graph
        Double xMin = -40.0;
        Double xMax = 40.0;

        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setMaxX(xMax);
        graph.getViewport().setMinX(xMin);

        Double yMin = -40.0;
        Double yMax = 40.0;

        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(yMin);
        graph.getViewport().setMaxY(yMax);

        graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);
        graph.getGridLabelRenderer().setVerticalLabelsVisible(false);

    }

    /**
     * Builds graph0's background: a vertical runway, knot rings and fixed axis labels. The title
     * combines the aircraft type with the localised winds text.
     */
    public void Affiche_Fond() {

        GraphView graph = (GraphView) findViewById(R.id.graph0);
        String windsTitle = getString(R.string.winds);
        graph.setTitle(avion.get_Type() + " - " + windsTitle);

        final PointsGraphSeries<DataPoint> series0 = new PointsGraphSeries<>(new DataPoint[]{
                new DataPoint(0, (0))
        });
        graph.addSeries(series0);
        series0.setCustomShape(new PointsGraphSeries.CustomShape() {
            @Override
            public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {

                paint.setStrokeWidth(3);
                paint.setColor(Color.LTGRAY);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // The runway body is 10·Density_Correction wide and runs from 40 units above the
                // centre to 35 below, in the same pixel-per-knot units as the wind vectors.
                canvas.drawRect(x - 5 * Density_Correction, y - 40 * Density_Correction, x + 5 * Density_Correction, y + 35 * Density_Correction, paint);

                //Seuils et axe de piste
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                // Lower end: a centre stripe and four threshold bars, two on each side, between
                // 22.5 and 31 units below the centre.
                canvas.drawRect(x - 0.5f * Density_Correction, y + 22.5f * Density_Correction, x + 0.5f * Density_Correction, y + 31 * Density_Correction, paint);

                canvas.drawRect(x - 2 * Density_Correction, y + 22.5f * Density_Correction, x - 1 * Density_Correction, y + 31 * Density_Correction, paint);
                canvas.drawRect(x - 3.5f * Density_Correction, y + 22.5f * Density_Correction, x - 2.5f * Density_Correction, y + 31 * Density_Correction, paint);

                canvas.drawRect(x + 1 * Density_Correction, y + 22.5f * Density_Correction, x + 2 * Density_Correction, y + 31 * Density_Correction, paint);
                canvas.drawRect(x + 2.5f * Density_Correction, y + 22.5f * Density_Correction, x + 3.5f * Density_Correction, y + 31 * Density_Correction, paint);

                // Centre-line dashes 9 units long, one of them centred on the origin.
                canvas.drawRect(x - 0.5f * Density_Correction, y + 8 * Density_Correction, x + 0.5f * Density_Correction, y + 17 * Density_Correction, paint);
                canvas.drawRect(x - 0.5f * Density_Correction, y - 4.5f * Density_Correction, x + 0.5f * Density_Correction, y + 4.5f * Density_Correction, paint);
                canvas.drawRect(x - 0.5f * Density_Correction, y - 17 * Density_Correction, x + 0.5f * Density_Correction, y - 8 * Density_Correction, paint);

                // Upper end: one more dash, then a centre stripe and four bars between 33 and 39
                // units above the centre.
                canvas.drawRect(x - 0.5f * Density_Correction, y - 29.5f * Density_Correction, x + 0.5f * Density_Correction, y - 20.5f * Density_Correction, paint);
                canvas.drawRect(x - 0.5f * Density_Correction, y - 39 * Density_Correction, x + 0.5f * Density_Correction, y - 33 * Density_Correction, paint);
                canvas.drawRect(x - 2 * Density_Correction, y - 39 * Density_Correction, x - 1 * Density_Correction, y - 33 * Density_Correction, paint);
                canvas.drawRect(x - 3.5f * Density_Correction, y - 39 * Density_Correction, x - 2.5f * Density_Correction, y - 33 * Density_Correction, paint);
                canvas.drawRect(x + 1 * Density_Correction, y - 39 * Density_Correction, x + 2 * Density_Correction, y - 33 * Density_Correction, paint);
                canvas.drawRect(x + 2.5f * Density_Correction, y - 39 * Density_Correction, x + 3.5f * Density_Correction, y - 33 * Density_Correction, paint);



                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.STROKE);
                // A black outline is drawn over the filled body after the white markings.
                canvas.drawRect(x - 5 * Density_Correction, y - 40 * Density_Correction, x + 5 * Density_Correction, y + 35 * Density_Correction, paint);

                paint.setStrokeWidth(1);
                // The rings have radii of 10, 20, 30 and 40 × Density_Correction, the same scale
                // as the green vector, so each ring marks 10 kt.
                canvas.drawCircle(x, y, 10 * Density_Correction, paint);
                canvas.drawCircle(x, y, 20 * Density_Correction, paint);
                canvas.drawCircle(x, y, 30 * Density_Correction, paint);
                canvas.drawCircle(x, y, 40 * Density_Correction, paint);

            }
        });

        //Configure la Vue du Graph
        Double xMin = -40.0;
        Double xMax = 40.0;

        // Fixed −40..40 bounds keep the origin point at the panel centre.
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setMaxX(xMax);
        graph.getViewport().setMinX(xMin);

        Double yMin = -40.0;
        Double yMax = 40.0;

        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(yMin);
        graph.getViewport().setMaxY(yMax);

        //**** NumberFormat ****
        NumberFormat nf = NumberFormat.getInstance();
        NumberFormat nf2 = NumberFormat.getInstance();

        // Both axes are formatted with no decimals.
        nf.setMaximumFractionDigits(0);     //decimals bottom

        nf2.setMaximumFractionDigits(0);    //decimals left

        DefaultLabelFormatter defaultLabelFormatter = new DefaultLabelFormatter(nf, nf2);

        graph.getGridLabelRenderer().setLabelFormatter(defaultLabelFormatter);

        //**** Manual labels X Axis ****
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        // The nine labels cover −40..40 in steps of 10 and show the distance from the centre in
        // knots, so both sides count up from 0.
        staticLabelsFormatter.setHorizontalLabels(new String[]{"40", "30", "20", "10", "0", "10", "20", "30", "40"});

        graph.getGridLabelRenderer().setNumHorizontalLabels(9);
        graph.getGridLabelRenderer().setNumVerticalLabels(9);

        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        //Adjust Spacing between grid and label
        graph.getGridLabelRenderer().setLabelHorizontalHeight(28);
        graph.getGridLabelRenderer().getLabelFormatter();
    }

    /**
     * Sets graph0's grid and both label colours to white.
     */
    private void ClearGrid() {
        GraphView graph = (GraphView) findViewById(R.id.graph0);
        graph.getGridLabelRenderer().setHorizontalLabelsColor(Color.WHITE);
        graph.getGridLabelRenderer().setVerticalLabelsColor(Color.WHITE);
        graph.getGridLabelRenderer().setGridColor(Color.WHITE);
    }

    /**
     * Sets graph0's grid and labels back to gray at the end of Affiche_Graphique.
     */
    private void RestoreGrid() {
        GraphView graph = (GraphView) findViewById(R.id.graph0);
        graph.getGridLabelRenderer().setGridColor(Color.GRAY);
        graph.getGridLabelRenderer().setHorizontalLabelsColor(Color.GRAY);
        graph.getGridLabelRenderer().setVerticalLabelsColor(Color.GRAY);
    }


}
