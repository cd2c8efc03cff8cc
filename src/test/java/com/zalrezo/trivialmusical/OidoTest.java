/*
 * Shared driver for the listening screens, plus the tests for GraveAguda, ascendescen and acordes;
 * IntervalosTest also calls juega. juega first taps an answer before listening, to check the
 * refusal toast and that no question was counted. It then listens with btsonido and answers right,
 * checking the tint, the result text, the record, and the Antes and Despues keys. Finally it
 * listens again and answers wrong. boton finds the button to tap from two parallel arrays: button
 * ids and the option fields they show.
 */
package com.zalrezo.trivialmusical;

import static com.zalrezo.trivialmusical.Pantallas.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class OidoTest {

    /** The answer button whose option equals the correct field, or one that does not. */
    static int boton(String[] campos, int[] botones, int[] opciones, int correcta, boolean acierto) {
        // botones[i] shows field opciones[i], so both arrays must have the same length and order;
        // the first matching button is returned.
        for (int i = 0; i < botones.length; i++) {
            if (campos[opciones[i]].equals(campos[correcta]) == acierto) {
                return botones[i];
            }
        }
        // Reached when no option equals the correct field, or, when asking for a wrong pick, when
        // every option does.
        throw new AssertionError();
    }

    /** Listen first, then a right answer raises streak and record and a wrong one resets it. */
    static Activity juega(int botonMenu, Supplier<String[]> campos, int[] botones, int[] opciones, int correcta,
            String clave, int pideEscuchar, long espera) throws Exception {
        Activity a = abrirDesdeMenu(botonMenu);
        // The first button is tapped before any listening, to raise the pideEscuchar toast.
        // "Preguntas: 0" shows that tap was not counted.
        a.findViewById(botones[0]).performClick();
        assertEquals(a.getString(pideEscuchar), ShadowToast.getTextOfLatestToast());
        assertTrue(texto(a, R.id.bien).startsWith("Preguntas: 0"));

        a.findViewById(R.id.btsonido).performClick();
        // espera is each screen's wait after listening and after answering, for example 3000 ms
        // for GraveAguda and 5000 ms for acordes.
        esperar(espera);
        int bien = boton(campos.get(), botones, opciones, correcta, true);
        a.findViewById(bien).performClick();
        assertEquals(Color.GREEN, tinte(a, bien));
        // The listen button's own text is replaced by the result.
        assertEquals("¡Correcto!", texto(a, R.id.btsonido));
        assertEquals("1", texto(a, R.id.record));
        // "Despues" + clave holds the streak and "Antes" + clave the record. A right answer sets
        // both to 1; the wrong one below gives 0 and 1.
        assertEquals(1, prefs(a).getInt("Despues" + clave, -1));
        assertEquals(1, prefs(a).getInt("Antes" + clave, -1));
        esperar(espera);

        a.findViewById(R.id.btsonido).performClick();
        esperar(espera);
        int mal = boton(campos.get(), botones, opciones, correcta, false);
        a.findViewById(mal).performClick();
        assertEquals(Color.RED, tinte(a, mal));
        assertEquals("Incorrecto", texto(a, R.id.btsonido));
        assertEquals(0, prefs(a).getInt("Despues" + clave, -1));
        assertEquals(1, prefs(a).getInt("Antes" + clave, -1));
        return a;
    }

    /**
     * GraveAguda and ascendescen share this three-button layout: fields 1 to 3 sit on these
     * buttons and field 5 is the correct one.
     */
    private static final int[] TRES = {R.id.btprimera, R.id.btsegunda, R.id.btiguales};

    @Test
    public void graveAguda() throws Exception {
        juega(R.id.btNivelAgudaGrave, () -> GraveAguda.stringArrayCarto1, TRES, new int[] {1, 2, 3}, 5, "GraveAguda-Aciertos-Record",
                R.string.escucharunavez, 3000);
    }

    @Test
    public void ascendescen() throws Exception {
        juega(R.id.btNivelAscenDescen, () -> ascendescen.stringArrayCarto1, TRES, new int[] {1, 2, 3}, 5, "ascendescen-Aciertos-Record",
                R.string.escucharunavezescalam, 5000);
    }

    @Test
    public void acordes() throws Exception {
        juega(R.id.btAcordes, () -> acordes.stringArrayCarto1,
                new int[] {R.id.btmayor, R.id.btmenor, R.id.btdisminuido, R.id.btaumentado}, new int[] {1, 2, 3, 4}, 6, "Acordes-Aciertos-Record",
                R.string.escucharunavezacorde, 5000);
    }
}
