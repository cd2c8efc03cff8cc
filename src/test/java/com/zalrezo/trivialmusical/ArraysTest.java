/*
 * Checks the string-array resources that every quiz screen draws its questions from, without
 * opening any screen. The single test loads each array listed in PANTALLAS through Robolectric's
 * resources and checks its length. It then splits every entry on commas and checks four things:
 * the field count, that the correct field is one of the offered options, and that any named
 * drawable or raw clip resolves to a real resource id.
 */
package com.zalrezo.trivialmusical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArraysTest {

    /** array, the screen's nextInt bound, field count, options from..to, correct, drawable, raw (-1: none). */
    private static final int[][] PANTALLAS = {
            {R.array.ArrayNivel0, nivel0.n1preguntas, 7, 1, 4, 5, 6, -1},
            {R.array.ArrayNivelSimbMusical, simbmusical.n1preguntas, 7, 1, 4, 5, 6, -1},
            {R.array.ArrayNivel1, nivel1.n1preguntas, 7, 1, 4, 5, 6, -1},
            {R.array.ArrayNivel1, nivel1crono.n1preguntas, 7, 1, 4, 5, 6, -1},
            {R.array.ArrayNivel2, nivel2.n1preguntas, 6, 1, 2, 3, 5, -1},
            {R.array.ArrayClarinete, clarinete.n1preguntas, 7, 1, 4, 5, 6, -1},
            {R.array.ArrayTrompeta, trompeta.n1preguntas, 7, 1, 4, 5, 6, -1},
            {R.array.Beethoven, beethoven.n1preguntas, 7, 1, 4, 5, 6, -1},
            {R.array.Dictado0, dictado0.n1preguntas, 3, 1, 1, 1, -1, 2},
            {R.array.Dictado05, dictado05.n1preguntas, 3, 1, 1, 1, -1, 2},
            {R.array.Dictado1, dictado1.n1preguntas, 3, 1, 1, 1, -1, 2},
            {R.array.Dictado2, dictado2.n1preguntas, 3, 1, 1, 1, -1, 2},
            {R.array.GravesAgudas, GraveAguda.n1preguntas, 6, 1, 3, 5, -1, 4},
            {R.array.ascendescen, ascendescen.n1preguntas, 6, 1, 3, 5, -1, 4},
            {R.array.acordes, acordes.n1preguntas, 7, 1, 4, 6, -1, 5},
            {R.array.Intervalos, intervalos.n1preguntas, 13, 1, 9, 10, -1, 11},
            {R.array.intervarmonicos, intervarmonicos.n1preguntas, 13, 1, 9, 10, -1, 11},
            {R.array.escalasmodales, escalasmodales.n1preguntas, 13, 1, 9, 10, -1, 11},
    };

    @Test
    public void cadaArrayLlegaASuCotaYCadaEntradaSeLee() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (int[] p : PANTALLAS) {
            // The array's entry name is used as the assertion message, so a failure says which
            // array broke.
            String nombre = res.getResourceEntryName(p[0]);
            String[] entradas = res.getStringArray(p[0]);
            // The array must hold exactly n1preguntas entries, no more and no fewer. For example,
            // the nivel0 row fails if its array is one entry short or one entry long.
            assertEquals(nombre, p[1], entradas.length);
            for (String e : entradas) {
                // split(",") drops trailing empty strings, so an entry ending in a comma yields
                // fewer fields and fails the count check below.
                String[] f = e.split(",");
                assertEquals(nombre + ": " + e, p[2], f.length);
                // subList's end is exclusive, hence p[4] + 1. The nivel0 row with 1 and 4 takes
                // fields 1 to 4, while the Dictado rows with 1 and 1 take only field 1. The copy
                // into an ArrayList is needed because the list from Arrays.asList cannot grow, and
                // the next line may add to it.
                List<String> opciones = new ArrayList<>(Arrays.asList(f).subList(p[3], p[4] + 1));
                // Only the 13-field layouts (Intervalos, intervarmonicos and escalasmodales) carry
                // an extra option in field 12, outside the 1 to 9 range.
                if (f.length == 13) {
                    opciones.add(f[12]); // the btunisono option
                }
                // For dictado rows, field 1 is both the only option and the correct field, so this
                // check just finds it in its own list. For 13-field rows, the correct field 10 may
                // match field 12.
                assertTrue(nombre + ": " + e, opciones.contains(f[p[5]]));
                // A p[6] of -1 skips this check for screens without a picture field. An entry
                // whose picture field reads "texto" is also exempt.
                if (p[6] >= 0 && !f[p[6]].equals("texto")) {
                    // getIdentifier returns 0 when the app package has no drawable of that name.
                    assertNotEquals(e, 0, res.getIdentifier(f[p[6]], "drawable", "com.zalrezo.trivialmusical"));
                }
                // Audio screens must name a clip that exists among the raw resources;
                // getIdentifier looks it up by name under type raw.
                if (p[7] >= 0) {
                    assertNotEquals(e, 0, res.getIdentifier(f[p[7]], "raw", "com.zalrezo.trivialmusical"));
                }
            }
        }
    }
}
