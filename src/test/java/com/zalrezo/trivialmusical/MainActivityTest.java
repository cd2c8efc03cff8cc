/*
 * Checks the menu and the help screen. The first test builds MainActivity and walks a table that
 * mirrors onCreate's wiring. For each button it checks the label is not empty and that a click
 * started the expected class. Robolectric records started intents instead of launching them, so
 * each click's intent is taken off the record before the next click. The second test checks that
 * two help views show their string resources and that the OK button finishes ayuda.
 */
package com.zalrezo.trivialmusical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void cadaBotonDelMenuAbreSuPantalla() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This table must list the same id and class pairs as MainActivity.onCreate; a button
        // wired there but left out here goes untested.
        Object[][] botones = {
                {R.id.btSimbMusical, simbmusical.class}, {R.id.btNivel0, nivel0.class},
                {R.id.btNivelAgudaGrave, GraveAguda.class}, {R.id.btNivelAdivinaNota, dictado0.class},
                {R.id.btNivelAscenDescen, ascendescen.class}, {R.id.btNivel1, nivel1.class},
                {R.id.btNivel1c, nivel1crono.class}, {R.id.btNivelIntervalos, intervalos.class},
                {R.id.btDictado05, dictado05.class}, {R.id.btDictado1, dictado1.class},
                {R.id.btAcordes, acordes.class}, {R.id.btNivel2, nivel2.class},
                {R.id.btIntervArm, intervarmonicos.class}, {R.id.btDictado2, dictado2.class},
                {R.id.btEscalasModales, escalasmodales.class}, {R.id.btNivelClarinete, clarinete.class},
                {R.id.btNivelTrompeta, trompeta.class}, {R.id.btNivelBeethoven, beethoven.class},
                {R.id.btAyuda, ayuda.class}};
        for (Object[] b : botones) {
            // The id is cast to Integer because the table is Object[][]. A TextView lookup also
            // covers Button, so getText works for any button.
            TextView boton = menu.findViewById((Integer) b[0]);
            assertTrue(boton.getText().length() > 0);
            // The label is only printed; nothing asserts on the printed text.
            System.out.println(boton.getText());
            boton.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only its own click's intent.
            Intent abierta = Shadows.shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) b[1]).getName(), abierta.getComponent().getClassName());
        }
    }

    @Test
    public void ayudaMuestraSusTextosYAceptarLaCierra() {
        ActivityController<ayuda> c = Robolectric.buildActivity(ayuda.class).setup();
        ayuda pantalla = c.get();
        // View ids and string numbers do not line up (ayuda21 shows ayuda3, ayuda8 shows ayuda13),
        // so each pairing is fixed here.
        assertEquals(pantalla.getString(R.string.ayuda3), ((TextView) pantalla.findViewById(R.id.ayuda21)).getText().toString());
        assertEquals(pantalla.getString(R.string.ayuda13), ((TextView) pantalla.findViewById(R.id.ayuda8)).getText().toString());
        pantalla.findViewById(R.id.btok).performClick();
        // isFinishing turns true once the OK button's handler has called finish.
        assertTrue(pantalla.isFinishing());
    }
}
