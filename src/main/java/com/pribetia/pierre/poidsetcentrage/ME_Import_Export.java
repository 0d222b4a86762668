/*
 * Shows the me_import_export layout as a static screen whose only wired control is the back
 * button, which finishes the activity and returns to the screen that opened it.
 */
package com.pribetia.pierre.poidsetcentrage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class ME_Import_Export extends AppCompatActivity {

    // ---------------------------------------------------------------------------------------------------
    // Création de l'activitée
    // ---------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.me_import_export);

        Button button_Retour = (Button) findViewById(R.id.button_Retour);
        button_Retour.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                finish();

            }
        });
        // Focus goes to the back button, so the screen opens with it selected rather than any
        // other view.
        button_Retour.setFocusable(true);
        button_Retour.setFocusableInTouchMode(true);
        button_Retour.requestFocus();
    }
}
