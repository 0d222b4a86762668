/*
 * Shows the avertissement layout with a single return button that closes this screen, and gives
 * that button focus at start so key input reaches it first.
 */
package com.pribetia.pierre.poidsetcentrage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Avertissement extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avertissement);

        Button btn = (Button) findViewById(R.id.button_Retour);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            finish();
            }
        });
        btn.setFocusable(true);
        // Focusable in touch mode as well, otherwise requestFocus below would fail while the
        // device is in touch mode.
        btn.setFocusableInTouchMode(true);
        btn.requestFocus();
    }

}
