/*
 * Covers nivel2, a two-button screen with six-field entries: field 3 is the correct answer and
 * field 4 holds the solution text. A right tap raises the streak and record, stores them, and
 * shows a dialog starting with "¡CORRECTO!". A wrong tap clears the streak, and 2 s later a dialog
 * shows the solution; its negative button finishes the screen. The last test recreates the screen
 * during the feedback delay.
 */
package com.zalrezo.trivialmusical;

import static com.zalrezo.trivialmusical.Pantallas.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Nivel2Test {

    /**
     * The correct field here is 3, not 5 as in Pantallas.boton. If field 1 equals field 3, btresp1
     * is the right button and btresp2 the wrong one; otherwise the two swap.
     */
    private static int boton(boolean correcta) {
        String[] c = nivel2.stringArrayCarto1;
        return c[1].equals(c[3]) == correcta ? R.id.btresp1 : R.id.btresp2;
    }

    @Test
    public void aciertoGuardaRachaYRecordYElFalloMuestraLaSolucionYTermina() throws Exception {
        Activity a = abrirDesdeMenu(R.id.btNivel2);
        a.findViewById(boton(true)).performClick();
        assertEquals("1", texto(a, R.id.record));
        assertEquals("TOTAL de aciertos consecutivos: 1", texto(a, R.id.consecutivas));
        // Here the bare key holds the streak and the "-1" key the record, the reverse of the
        // instrument screens' pattern. After the wrong tap below, the streak drops to 0 and the
        // record keeps 1.
        assertEquals(1, prefs(a).getInt("Aciertos-n2-Record", -1));
        assertEquals(1, prefs(a).getInt("Aciertos-n2-Record-1", -1));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("¡CORRECTO!"));
        esperar(5000);

        // The solution is read before the wrong tap, while stringArrayCarto1 still holds the
        // question being answered.
        String solucion = nivel2.stringArrayCarto1[4];
        a.findViewById(boton(false)).performClick();
        assertEquals(0, prefs(a).getInt("Aciertos-n2-Record", -1));
        assertEquals(1, prefs(a).getInt("Aciertos-n2-Record-1", -1));
        esperar(2000);
        AlertDialog fin = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(fin).getMessage().toString().contains(solucion));
        fin.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Running the pending tasks lets the button's work finish before isFinishing is checked.
        esperar(0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void girarAntesDeLaSiguientePreguntaNoCambiaLaQueSeCorrige() throws Exception {
        ActivityController<Activity> c = controladorDesdeMenu(R.id.btNivel2);
        c.get().findViewById(boton(true)).performClick();
        Activity girada = c.recreate().get();
        // A right answer is followed by a 5 s wait here, compared with 2 s before the solution
        // dialog after a wrong one.
        esperar(5000);
        assertEquals(nivel2.stringArrayCarto1[0], texto(girada, R.id.pregunta));
    }
}
