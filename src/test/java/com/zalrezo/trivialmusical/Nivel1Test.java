/*
 * Covers nivel1's stored streak and record, and nivel1crono's 60-second countdown. The first test
 * scores two right answers, each setting a new record and raising a toast, then one wrong answer.
 * It then reopens the screen to check both values are read back from preferences. The crono tests
 * check the countdown text, the summary dialog at time-out and the finish that follows, and that
 * destroying the screen early keeps that dialog from appearing.
 */
package com.zalrezo.trivialmusical;

import static com.zalrezo.trivialmusical.Pantallas.*;
import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Nivel1Test {

    @Test
    public void nivel1GuardaRachaYRecordYLosLeeAlVolver() throws Exception {
        Activity a = abrirDesdeMenu(R.id.btNivel1);
        for (int n = 1; n <= 2; n++) {
            a.findViewById(boton(nivel1.stringArrayCarto1, true)).performClick();
            assertEquals("Aciertos consecutivos: " + n, texto(a, R.id.consecutivas));
            assertEquals(String.valueOf(n), texto(a, R.id.record));
            // This toast follows each right answer that raises the record, here at 1 and again at
            // 2.
            assertEquals("¡Enhorabuena! Nuevo récord: " + n, ShadowToast.getTextOfLatestToast());
            esperar(2000);
        }
        a.findViewById(boton(nivel1.stringArrayCarto1, false)).performClick();
        assertEquals("Aciertos consecutivos: 0", texto(a, R.id.consecutivas));
        assertEquals("2", texto(a, R.id.record));
        // Aciertos-Record2 holds the streak and Aciertos-Record the record; a wrong answer clears
        // only the streak.
        assertEquals(0, prefs(a).getInt("Aciertos-Record2", -1));
        assertEquals(2, prefs(a).getInt("Aciertos-Record", -1));

        // A second instance opened from the menu must read both values back from preferences.
        Activity otra = abrirDesdeMenu(R.id.btNivel1);
        assertEquals("2", texto(otra, R.id.record));
        assertEquals("Aciertos consecutivos: 0", texto(otra, R.id.consecutivas));
    }

    @Test
    public void nivel1cronoCuentaAtrasYALos60SegundosAbreElResumen() throws Exception {
        Activity a = abrirDesdeMenu(R.id.btNivel1c);
        a.findViewById(boton(nivel1crono.stringArrayCarto1, true)).performClick();
        assertEquals(1, prefs(a).getInt("Crono-Aciertos-Record", -1));
        esperar(2000);
        // startsWith accepts any count beginning with 5, so the check does not depend on exactly
        // which second the countdown shows.
        assertTrue(texto(a, R.id.crono).startsWith("Segundos: 5"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The earlier 2 s plus these 58 s reach the 60 s limit.
        esperar(58000);
        assertEquals("¡Tiempo!", texto(a, R.id.crono));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Cancelling the summary leaves the screen open; the answer tap that follows then finishes
        // it.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        a.findViewById(R.id.btresp1).performClick();
        assertTrue(a.isFinishing());
        // preguntas stays at 1, the single answer given before time ran out; the tap after
        // time-out is not counted.
        assertEquals(1, nivel1crono.preguntas);
    }

    @Test
    public void nivel1cronoCerradaAntesDeTiempoNoAbreElResumen() throws Exception {
        // pause, stop and destroy run the lifecycle as leaving the screen would. A full minute
        // later, no summary dialog may appear.
        controladorDesdeMenu(R.id.btNivel1c).pause().stop().destroy();
        esperar(60000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
