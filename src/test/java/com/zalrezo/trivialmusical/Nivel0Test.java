/*
 * Exercises the four-option quiz screens nivel0 and simbmusical. It covers the score text, the
 * green and red tints, locking the buttons during feedback, the move to the next question after 2
 * s, and the share dialog that closes the screen. juega plays a right answer, a wrong answer, then
 * right answers up to the answer that opens the dialog, and checks the mail chooser. The other
 * tests cover the back key's share dialog with a messaging package registered, and recreating the
 * screen right after the fifth answer.
 */
package com.zalrezo.trivialmusical;

import static com.zalrezo.trivialmusical.Pantallas.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Nivel0Test {

    /** Right tap, wrong tap, next question, and the share dialog at the 10th (and 5th) answer. */
    private void juega(int botonMenu, java.util.function.Supplier<String[]> campos, int primerDialogo) throws Exception {
        Activity a = abrirDesdeMenu(botonMenu);
        // The supplier rereads stringArrayCarto1 on each call, because the screen replaces that
        // static array with each new question.
        assertEquals(campos.get()[0], texto(a, R.id.pregunta));
        int bien = boton(campos.get(), true);
        a.findViewById(bien).performClick();
        // The percentage is right answers over questions asked, with two decimals: 1 of 1 gives
        // 100.00%, and 1 of 2 below gives 50.00%.
        assertEquals("Preguntas: 1, correctas: 1 (100.00%)", texto(a, R.id.bien));
        assertEquals(Color.GREEN, tinte(a, bien));
        // Until the next question is set, the tapped button stays green and cannot be clicked.
        assertFalse(a.findViewById(bien).isClickable());
        esperar(2000);
        assertEquals(campos.get()[0], texto(a, R.id.pregunta));
        assertEquals(campos.get()[1], texto(a, R.id.btresp1));
        // After 2 s the tint is back to LTGRAY and the button accepts clicks again, with the new
        // question and its first option shown.
        assertEquals(Color.LTGRAY, tinte(a, bien));
        assertTrue(a.findViewById(bien).isClickable());

        // Both buttons are chosen from the new question. The earlier bien belonged to the previous
        // question, so it is recomputed.
        int mal = boton(campos.get(), false);
        bien = boton(campos.get(), true);
        a.findViewById(mal).performClick();
        assertEquals("Preguntas: 2, correctas: 1 (50.00%)", texto(a, R.id.bien));
        assertEquals(Color.RED, tinte(a, mal));
        // A wrong tap turns that button red and also shows the right one in green.
        assertEquals(Color.GREEN, tinte(a, bien));
        esperar(2000);

        // Answers 3 up to primerDialogo are all right, so the dialog opens at answer 10 for nivel0
        // and at answer 5 for simbmusical.
        for (int n = 3; n <= primerDialogo; n++) {
            a.findViewById(boton(campos.get(), true)).performClick();
            esperar(2000);
        }
        Intent chooser = compartirPorCorreo(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent correo = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, correo.getAction());
        assertEquals("message/rfc822", correo.getType());
        // The mail text must contain primerDialogo - 1 between spaces. For nivel0 that is " 9 ":
        // ten answers with one wrong leaves nine right. For simbmusical it is " 4 ".
        assertTrue(correo.getStringExtra(Intent.EXTRA_TEXT).contains(" " + (primerDialogo - 1) + " "));
        assertTrue(a.isFinishing());
    }

    @Test
    public void nivel0PuntuaTineYCompartePorCorreoALaDecima() throws Exception {
        juega(R.id.btNivel0, () -> nivel0.stringArrayCarto1, 10);
    }

    @Test
    public void simbmusicalPuntuaTineYCompartePorCorreoALaQuinta() throws Exception {
        juega(R.id.btSimbMusical, () -> simbmusical.stringArrayCarto1, 5);
    }

    @Test
    public void atrasOfreceCompartirPorWhatsApp() throws Exception {
        Activity a = abrirDesdeMenu(R.id.btNivel0);
        // A ResolveInfo registered for a text/plain SEND intent aimed at that package makes the
        // package manager report it as installed.
        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "com.whatsapp.Compartir";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp"), whatsapp);
        // The back key brings up the share dialog, and the dialog's neutral button shares through
        // that package.
        a.onBackPressed();
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        dialogo.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // esperar(0) runs the main looper's pending tasks, so the click's work completes before
        // the started intent is read.
        esperar(0);
        // The started intent is a chooser that wraps the targeted SEND intent in EXTRA_INTENT.
        Intent wasap = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", wasap.getPackage());
        assertEquals("text/plain", wasap.getType());
        assertTrue(a.isFinishing());
    }

    @Test
    public void simbmusicalGiradaTrasLaQuintaNiCambiaLaPreguntaNiAbreElDialogo() throws Exception {
        ActivityController<Activity> c = controladorDesdeMenu(R.id.btSimbMusical);
        // Four right answers with their 2 s pauses bring the count to four. The fifth is tapped
        // without waiting, so the recreation happens during the feedback delay.
        for (int n = 1; n < 5; n++) {
            c.get().findViewById(boton(simbmusical.stringArrayCarto1, true)).performClick();
            esperar(2000);
        }
        c.get().findViewById(boton(simbmusical.stringArrayCarto1, true)).performClick();
        Activity girada = c.recreate().get();
        esperar(2000);
        assertEquals(simbmusical.stringArrayCarto1[0], texto(girada, R.id.pregunta));
        // After the recreation and the delay, the question must still match the current
        // stringArrayCarto1, and no dialog may have been shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
