/*
 * Helpers that the screen tests share through a static import. Every screen is opened the way a
 * player reaches it: build MainActivity, click its button, then build the class named in the
 * recorded intent, passing that intent along. A wrong menu mapping therefore fails every test that
 * uses it. The other helpers read view text, a button's tint and the app's preferences, and move
 * the main looper's clock forward so the screens' delayed steps run.
 */
package com.zalrezo.trivialmusical;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Test helpers: opens a screen as the main menu does, and reads what the player sees. */
final class Pantallas {

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private Pantallas() {
    }

    static <T extends Activity> T abrirDesdeMenu(int boton) throws ClassNotFoundException {
        // The explicit <T> passes the caller's expected type through. The cast behind it is
        // unchecked, so a wrong T fails only where the result is used.
        return Pantallas.<T>controladorDesdeMenu(boton).get();
    }

    /** Clicks the menu button and builds the screen from the intent the menu sent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> controladorDesdeMenu(int boton) throws ClassNotFoundException {
        // Robolectric's media stand-in has to know a clip before a Ringtone can play it.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // setup takes the menu through create, start and resume, so its click listeners exist
        // before the click.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(boton).performClick();
        // The click only records the intent; nothing is launched until it is built below.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Class.forName turns the component name back into a class, which is why both openers
        // declare ClassNotFoundException.
        Class<T> clase = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Passing the intent lets the screen's getIntent see what the menu sent. setup then brings
        // the screen to the resumed state.
        return Robolectric.buildActivity(clase, intent).setup();
    }

    static final int[] RESP = {R.id.btresp1, R.id.btresp2, R.id.btresp3, R.id.btresp4};

    /** The answer button holding field 5 (correcta) or one that does not. */
    static int boton(String[] campos, boolean correcta) {
        // Fields 1 to 4 sit on btresp1 to btresp4 in order, and the first field whose match with
        // field 5 fits the request wins. For example, fields {q, A, B, C, D, B} give btresp2 for
        // right and btresp1 for wrong.
        for (int i = 1; i <= 4; i++) {
            if (campos[i].equals(campos[5]) == correcta) {
                return RESP[i - 1];
            }
        }
        // Reached when all four options equal field 5, or when none of them does.
        throw new AssertionError();
    }

    /** The app's preferences: PREFS_NAME is never set, so the file is Android's "null". */
    static SharedPreferences prefs(Activity a) {
        // The (String) cast selects the String overload of getSharedPreferences; mode 0 is
        // MODE_PRIVATE.
        return a.getSharedPreferences((String) null, 0);
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The colour a button's background was last tinted with. */
    static int tinte(Activity a, int id) {
        View v = a.findViewById(id);
        // Expects the background to carry a PorterDuffColorFilter; without one, the cast or the
        // getColor call throws and ends the test.
        return ((PorterDuffColorFilter) v.getBackground().getColorFilter()).getColor();
    }

    static void esperar(long ms) {
        // idleFor moves the paused main looper's clock forward and runs every task due by then, so
        // delayed posts and countdown ticks fire in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Presses the email button of the share dialog and returns the chooser it started. */
    static Intent compartirPorCorreo(Activity a) {
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle runs the tasks the click posted, so the chooser has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }
}
