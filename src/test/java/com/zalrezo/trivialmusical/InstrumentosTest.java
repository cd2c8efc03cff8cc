/*
 * Plays the clarinete, trompeta and beethoven screens through the menu and checks the streak of
 * consecutive right answers, the record, and the two preferences that store them. juega taps one
 * right and then one wrong answer on whatever question is current. The trompeta test also checks
 * that the applause clip plays only when a right answer beats the record, not when it merely
 * equals it. The last test recreates the clarinete screen during the feedback delay and checks
 * which question it shows.
 */
package com.zalrezo.trivialmusical;

import static com.zalrezo.trivialmusical.Pantallas.*;
import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class InstrumentosTest {

    /** A right tap raises streak and record and stores both; a wrong one resets the streak. */
    private Activity juega(int botonMenu, Supplier<String[]> campos, String clave) throws Exception {
        // campos is a supplier because stringArrayCarto1 is reassigned for each question, so it
        // must be read at the moment of use.
        Activity a = abrirDesdeMenu(botonMenu);
        // boton picks whichever answer button holds field 5, so the tap is right whatever question
        // was drawn.
        a.findViewById(boton(campos.get(), true)).performClick();
        assertEquals("TOTAL de aciertos consecutivos: 1", texto(a, R.id.consecutivas));
        assertEquals("1", texto(a, R.id.record));
        // clave + "2" holds the streak and clave alone the record; one right answer sets both to
        // 1.
        assertEquals(1, prefs(a).getInt(clave + "2", -1));
        assertEquals(1, prefs(a).getInt(clave, -1));
        // The 2 s wait lets the screen move on, so the next campos.get() reads the fields of the
        // new question.
        esperar(2000);
        a.findViewById(boton(campos.get(), false)).performClick();
        assertEquals("TOTAL de aciertos consecutivos: 0", texto(a, R.id.consecutivas));
        // A wrong tap zeroes only the streak; the record key keeps 1.
        assertEquals(0, prefs(a).getInt(clave + "2", -1));
        assertEquals(1, prefs(a).getInt(clave, -1));
        return a;
    }

    @Test
    public void clarinete() throws Exception {
        juega(R.id.btNivelClarinete, () -> clarinete.stringArrayCarto1, "Aciertos-ClarineteRecord");
    }

    @Test
    public void trompetaYSusAplausosDeRecord() throws Exception {
        List<DataSource> sonidos = new ArrayList<>();
        Activity a = juega(R.id.btNivelTrompeta, () -> trompeta.stringArrayCarto1, "Aciertos-TrompetaRecord");
        // The provider is replaced after juega, so only clips prepared from here on are recorded.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            sonidos.add(ds);
            return new ShadowMediaPlayer.MediaInfo(200, 0);
        });
        // A raw clip is identified by its android.resource URI, built from the package and the
        // resource id.
        DataSource aplausos = DataSource.toDataSource("android.resource://com.zalrezo.trivialmusical/" + R.raw.aplausos);
        esperar(2000);
        a.findViewById(boton(trompeta.stringArrayCarto1, true)).performClick();
        // This right answer brings the streak to 1, which only equals the record of 1, so no
        // applause plays.
        assertFalse(sonidos.contains(aplausos));
        esperar(2000);
        a.findViewById(boton(trompeta.stringArrayCarto1, true)).performClick();
        // A second right answer in a row makes the streak 2, which beats the record and plays the
        // applause clip.
        assertEquals("2", texto(a, R.id.record));
        assertTrue(sonidos.contains(aplausos));
    }

    @Test
    public void beethoven() throws Exception {
        juega(R.id.btNivelBeethoven, () -> beethoven.stringArrayCarto1, "Aciertos-beethovenRecord");
    }

    @Test
    public void clarineteGiradoAntesDeLaSiguientePreguntaCorrigeLaQueMuestra() throws Exception {
        ActivityController<Activity> c = controladorDesdeMenu(R.id.btNivelClarinete);
        c.get().findViewById(boton(clarinete.stringArrayCarto1, true)).performClick();
        // recreate tears down and rebuilds the activity, as a rotation would. After the delay, the
        // new instance must show field 0 of the current stringArrayCarto1, so the question on
        // screen matches the one its buttons are scored against.
        Activity girada = c.recreate().get();
        esperar(2000);
        assertEquals(clarinete.stringArrayCarto1[0], texto(girada, R.id.pregunta));
    }
}
