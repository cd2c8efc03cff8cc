/*
 * Runs OidoTest.juega against the two interval screens and the modal-scales screen. All three
 * share one 13-field entry layout: options in fields 1 to 9 and 12, with the correct answer in
 * field 10. The scales screen puts its first seven options on its own buttons but reuses the last
 * three interval buttons, and its help button must start ayudamodales.
 */
package com.zalrezo.trivialmusical;

import static com.zalrezo.trivialmusical.OidoTest.juega;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntervalosTest {

    /** Fields 1 to 9 on the nine buttons, field 12 on btunisono. */
    private static final int[] OPCIONES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 12};
    /**
     * The order must match OPCIONES position by position, because juega's boton indexes both
     * arrays with the same i.
     */
    private static final int[] INTERVALOS = {R.id.btinter2, R.id.btinter3, R.id.btinter4, R.id.btinter5,
            R.id.btinter6, R.id.btinter7, R.id.btinter8, R.id.btinter9, R.id.btinter10, R.id.btunisono};

    @Test
    public void intervalosMelodicos() throws Exception {
        // 10 is the index of the correct field, and 3000 ms is the wait used after listening and
        // after each answer.
        juega(R.id.btNivelIntervalos, () -> intervalos.stringArrayCarto1, INTERVALOS, OPCIONES, 10,
                "Int-Aciertos-Record", R.string.escucharunavez, 3000);
    }

    @Test
    public void intervalosArmonicos() throws Exception {
        juega(R.id.btIntervArm, () -> intervarmonicos.stringArrayCarto1, INTERVALOS, OPCIONES, 10,
                "IntArmonicos-Aciertos-Record", R.string.escucharunavez, 3000);
    }

    @Test
    public void escalasModalesYSuAyuda() throws Exception {
        // This screen uses 8000 ms for those waits, longer than the interval screens.
        Activity a = juega(R.id.btEscalasModales, () -> escalasmodales.stringArrayCarto1,
                new int[] {R.id.btjonica, R.id.btdorica, R.id.btfrigia, R.id.btlidia, R.id.btmixolidia, R.id.bteolica,
                        R.id.btlocria, R.id.btinter9, R.id.btinter10, R.id.btunisono},
                OPCIONES, 10, "Modales-Aciertos-Record", R.string.escucharunavezescalam, 8000);
        a.findViewById(R.id.btayudamodales).performClick();
        // getNextStartedActivity returns the intent the help button started; nothing is actually
        // launched.
        assertEquals(ayudamodales.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
