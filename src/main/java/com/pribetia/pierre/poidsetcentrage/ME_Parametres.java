/*
 * Shows the me_parametres layout as its own screen; the return button ends the activity, which
 * sends control back to the screen that opened it.
 */
package com.pribetia.pierre.poidsetcentrage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class ME_Parametres extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_parametres);



        Button mButtonFin = (Button)findViewById(R.id.button_Retour);
        mButtonFin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The button must be focusable, in touch mode too, for requestFocus to work, so it starts
        // out focused.
        mButtonFin.setFocusable(true);
        mButtonFin.setFocusableInTouchMode(true);
        mButtonFin.requestFocus();

    }

}
