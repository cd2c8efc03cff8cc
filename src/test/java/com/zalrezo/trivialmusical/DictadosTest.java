/*
 * Drives the four dictation screens, where the player listens and then writes notes with twelve
 * note buttons. escribe turns an answer such as "Do-Re" into button taps, and escucha plays the
 * clip and waits for it. dicta then checks, in order: the listen-first toast, a right answer with
 * its score and stored keys, a wrong answer, erasing with btborrar, and the reference clip played
 * from the menu. The last test writes a full answer, opens the same screen again from the menu,
 * and checks the new instance takes the whole answer.
 */
package com.zalrezo.trivialmusical;

import static com.zalrezo.trivialmusical.Pantallas.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class DictadosTest {

    /**
     * NOTAS and BOTONES are parallel lists: a note name's index picks its button, so the two must
     * keep the same order.
     */
    private static final List<String> NOTAS = Arrays.asList("Do", "Do#", "Re", "Re#", "Mi", "Fa", "Fa#", "Sol", "Sol#", "La", "La#", "Si");
    private static final int[] BOTONES = {R.id.btdo, R.id.btdosost, R.id.btre, R.id.btresost, R.id.btmi, R.id.btfa,
            R.id.btfasost, R.id.btsol, R.id.btsolsost, R.id.btla, R.id.btlasost, R.id.btsi};

    private static void escribe(Activity a, String respuesta) {
        // An answer is note names joined by "-". A name missing from NOTAS gives index -1, which
        // throws ArrayIndexOutOfBoundsException.
        for (String nota : respuesta.split("-")) {
            a.findViewById(BOTONES[NOTAS.indexOf(nota)]).performClick();
        }
    }

    private static void escucha(Activity a) {
        a.findViewById(R.id.btsonido).performClick();
        // The 3 s wait after btsonido runs the screen's pending tasks before any notes are
        // written.
        esperar(3000);
    }

    /** Listen first, right answer, wrong answer, borrar, and the reference Do of the menu. */
    private void dicta(int botonMenu, Supplier<String[]> campos, String clave, int pideEscuchar) throws Exception {
        Activity a = abrirDesdeMenu(botonMenu);
        // Solving before listening must only raise the toast and leave comprueba empty.
        a.findViewById(R.id.btresolver).performClick();
        assertEquals(a.getString(pideEscuchar), ShadowToast.getTextOfLatestToast());
        assertEquals("", texto(a, R.id.comprueba));

        a.findViewById(R.id.btborrar).performClick();
        escucha(a);
        // Field 1 of the current entry is the whole expected answer, for example "Do-Re". It is
        // read through the supplier because the static array changes with each question.
        String esperada = campos.get()[1];
        escribe(a, esperada);
        assertEquals(esperada, texto(a, R.id.respuesta));
        a.findViewById(R.id.btresolver).performClick();
        assertEquals(esperada, texto(a, R.id.comprueba));
        assertEquals("¡Correcto!", texto(a, R.id.btsonido));
        // startsWith ignores the percentage that follows the counts.
        assertTrue(texto(a, R.id.bien).startsWith("Preguntas: 1, correctas: 1 "));
        assertEquals("1", texto(a, R.id.record));
        // "Despues" + clave holds the streak and "Antes" + clave the record. A right answer sets
        // both to 1; the wrong one below drops only the streak to 0.
        assertEquals(1, prefs(a).getInt("Despues" + clave, -1));
        assertEquals(1, prefs(a).getInt("Antes" + clave, -1));
        // After 5 s the next question is set and respuesta has been emptied.
        esperar(5000);
        assertEquals("", texto(a, R.id.respuesta));

        escucha(a);
        String primera = campos.get()[1].split("-")[0];
        // Writing one note that differs from the answer's first note guarantees a wrong answer:
        // Si, or Do when the answer starts with Si.
        escribe(a, primera.equals("Si") ? "Do" : "Si");
        a.findViewById(R.id.btresolver).performClick();
        assertEquals("Incorrecto", texto(a, R.id.btsonido));
        assertEquals(0, prefs(a).getInt("Despues" + clave, -1));
        assertEquals(1, prefs(a).getInt("Antes" + clave, -1));
        esperar(5000);

        // Re is written and then erased, to check that btborrar empties respuesta.
        escribe(a, "Re");
        a.findViewById(R.id.btborrar).performClick();
        assertEquals("", texto(a, R.id.respuesta));

        List<DataSource> sonidos = new ArrayList<>();
        // The provider is installed just before the menu item is clicked, so the recorded sources
        // include the clip that item plays.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            sonidos.add(ds);
            return new ShadowMediaPlayer.MediaInfo(200, 0);
        });
        // clickMenuItem fires the options-menu item directly, without opening the menu.
        shadowOf(a).clickMenuItem(R.id.notadonat);
        assertTrue(sonidos.contains(DataSource.toDataSource("android.resource://com.zalrezo.trivialmusical/" + R.raw.donat)));
    }

    @Test
    public void dictado0() throws Exception {
        dicta(R.id.btNivelAdivinaNota, () -> dictado0.stringArrayCarto1, "dictado0-Aciertos-Record", R.string.escucharunaveznota);
    }

    @Test
    public void dictado05() throws Exception {
        dicta(R.id.btDictado05, () -> dictado05.stringArrayCarto1, "dictado05-Aciertos-Record", R.string.escucharunaveznotas);
    }

    @Test
    public void dictado1() throws Exception {
        dicta(R.id.btDictado1, () -> dictado1.stringArrayCarto1, "Dictado1-Aciertos-Record", R.string.escucharunavez);
    }

    @Test
    public void dictado2() throws Exception {
        dicta(R.id.btDictado2, () -> dictado2.stringArrayCarto1, "Dictado2-Aciertos-Record", R.string.escucharunavez);
    }

    @Test
    public void reabiertoTrasLaRespuestaEnteraAdmiteOtraVezSuUltimaNota() throws Exception {
        int[] botones = {R.id.btNivelAdivinaNota, R.id.btDictado05, R.id.btDictado1, R.id.btDictado2};
        // Each answer has the note count its screen takes: one note for dictado0, two for
        // dictado05, and four for dictado1 and dictado2.
        String[] respuestas = {"Do", "Do-Re", "Do-Re-Mi-Fa", "Do-Re-Mi-Fa"};
        for (int i = 0; i < botones.length; i++) {
            // The first instance is left with a complete answer. The second, opened again from the
            // menu, must still accept every note including the last.
            escribe(abrirDesdeMenu(botones[i]), respuestas[i]);
            Activity otra = abrirDesdeMenu(botones[i]);
            escribe(otra, respuestas[i]);
            assertEquals(respuestas[i], texto(otra, R.id.respuesta));
        }
    }
}
