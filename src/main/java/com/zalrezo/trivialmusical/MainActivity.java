/*
 * Builds the main menu from its layout and ties each menu button to one screen class. abrir looks
 * the button up by id and attaches a click listener that starts an activity for that class. Each
 * screen therefore opens on top of the menu, and the menu itself stays in place.
 */
package com.zalrezo.trivialmusical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Main menu: each button starts its screen on top of this one.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // setContentView must run first, because abrir finds each button in the layout it
        // inflates. If an id were missing from activity_main, findViewById would return null and
        // abrir would fail when it sets the listener.
        abrir(R.id.btSimbMusical, simbmusical.class);
        abrir(R.id.btNivel0, nivel0.class);
        abrir(R.id.btNivelAgudaGrave, GraveAguda.class);
        abrir(R.id.btNivelAdivinaNota, dictado0.class);
        abrir(R.id.btNivelAscenDescen, ascendescen.class);
        abrir(R.id.btNivel1, nivel1.class);
        abrir(R.id.btNivel1c, nivel1crono.class);
        abrir(R.id.btNivelIntervalos, intervalos.class);
        abrir(R.id.btDictado05, dictado05.class);
        abrir(R.id.btDictado1, dictado1.class);
        abrir(R.id.btAcordes, acordes.class);
        abrir(R.id.btNivel2, nivel2.class);
        abrir(R.id.btIntervArm, intervarmonicos.class);
        abrir(R.id.btDictado2, dictado2.class);
        abrir(R.id.btEscalasModales, escalasmodales.class);
        abrir(R.id.btNivelClarinete, clarinete.class);
        abrir(R.id.btNivelTrompeta, trompeta.class);
        abrir(R.id.btNivelBeethoven, beethoven.class);
        abrir(R.id.btAyuda, ayuda.class);
    }

    /**
     * pantalla is final so the anonymous listener can capture it. Each call makes a separate
     * listener bound to its own class.
     */
    private void abrir(int boton, final Class<?> pantalla) {
        Button bt=(Button)findViewById(boton);
        bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This is an explicit intent naming only the class, with no extras. The screen
                // tests rebuild each screen from exactly this intent.
                Intent actividad = new Intent(MainActivity.this, pantalla);
                startActivity(actividad);
            }
        });
    }
}
