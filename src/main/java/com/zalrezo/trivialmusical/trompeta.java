/*
 * Runs a four-option quiz screen. Each round picks a random comma-separated row from the
 * ArrayTrompeta string array and shows its question, an optional image and four answers. A tap is
 * graded by comparing the tapped answer's text with the row's correct-answer field. The four
 * button listeners follow the same flow: lock all buttons, update the session counters and the two
 * streaks kept in SharedPreferences, tint the buttons and play a sound, then after 2000 ms load
 * the next row and unlock. A separate 1500 ms callback runs diez, which opens a summary and share
 * dialog at set answer counts; every button of that dialog finishes the activity. Counters and the
 * current row live in static fields, so the listeners, their delayed runnables, the dialog and the
 * share texts all read the same values.
 */
package com.zalrezo.trivialmusical;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;

public class trompeta extends Activity {
    /**
     * Answers given in the current session; every click handler increments it first, so it is at
     * least 1 whenever the percentage divides by it.
     */
    public static int preguntas;
    /**
     * Correct answers in the current session; together with preguntas it gives the percentage,
     * e.g. 7 of 10 gives 70.00.
     */
    public static int aciertos;
    /**
     * Wrong answers; it is only incremented here, not reset in onCreate, not shown on screen and
     * not saved.
     */
    public static int fallos;
    /**
     * Best streak of consecutive correct answers across all sessions, kept under the preference
     * key Aciertos-TrompetaRecord; it is replaced only by a larger running streak, so it never
     * goes down here.
     */
    public static int aciertos_trompeta0;
    /**
     * Running streak of consecutive correct answers, kept under Aciertos-TrompetaRecord2; it is
     * loaded on start rather than reset, so a streak carries on into the next session until a
     * wrong answer sets it to 0.
     */
    public static int aciertos_trompeta1;
    /**
     * Last button chosen in the share dialog; only the dialog's three click handlers assign it.
     */
    static Answer choice;
    /**
     * Raw text of the current row as read from the string array, before it is split into fields.
     */
    public static String wordToDisplay;
    /**
     * Most recently started sound; each new sound replaces the reference, so the delayed rt.stop()
     * reaches only the last one started, not any sound started before it.
     */
    public static Ringtone rt;
    /**
     * Every question row from R.array.ArrayTrompeta, loaded once in onCreate and indexed by
     * randomInt for each new round.
     */
    public static String[] Carto1;
    /**
     * Fields of the current row after splitting: 0 is the question, 1 to 4 the button texts, 5 the
     * text of the correct answer, and 6 either a drawable name or the word texto for a row without
     * an image.
     */
    public static String[] stringArrayCarto1;
    /**
     * Shared by onCreate and the delayed runnables that draw each next question; draws are
     * independent, so the same row can come up again, even twice in a row.
     */
    Random randomGenerator = new Random(); // Construct a new Random number generator
    /**
     * Bound for the random row index: nextInt(171) yields 0 to 170, so the string array needs at
     * least 171 rows, and any rows after index 170 are never drawn.
     */
    public static int n1preguntas = 171; //Número de preguntas
    /**
     * Hit rate with two decimals, rewritten on every answer and shown in the scoreboard; it has no
     * value before the first answer, which is why the first scoreboard text leaves the percentage
     * out.
     */
    public static String porcentaje; //Porcentaje de aciertos
    /**
     * Initial draw in the range 0 to 299; onCreate overwrites it with a draw below n1preguntas
     * before it is ever used as an index.
     */
    int randomInt = randomGenerator.nextInt(300); // Get the next random integer value
    /**
     * Name of the preferences file holding both streak keys; onCreate and every click handler open
     * it through getSharedPreferences with this name in private mode.
     */
    public static String PREFS_NAME; //Nombre variable preferencias

    /**
     * Turns a resource name into its id inside this app's package, e.g. the image name from field
     * 6 with type drawable. getIdentifier returns 0 when nothing matches, so an unknown name
     * throws IllegalArgumentException; none of the callers catch it, so it ends onCreate or the
     * delayed runnable that asked.
     */
    protected static final int getResourceID(final String resName, final String resType, final Context ctx) {
        final int ResourceID = ctx.getResources().getIdentifier(resName, resType, ctx.getApplicationInfo().packageName);
        if (ResourceID == 0)
            throw new IllegalArgumentException("No resource string found with name " + resName);
        else
            return ResourceID;
    }

    /**
     * Builds the first round: finds the views, resets the session counters, loads both streaks,
     * draws and shows a row, then attaches one listener per answer button. The views are final
     * locals so the anonymous listeners and their runnables can capture them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trompeta);
        final ImageView img = (ImageView) findViewById(R.id.imgRandom);
        final TextView Pregunta = (TextView) findViewById(R.id.pregunta);
        final TextView Bien = (TextView) findViewById(R.id.bien);
        final TextView Record = (TextView) findViewById(R.id.record);
        final TextView conse = (TextView) findViewById(R.id.consecutivas);
        final Button Resp1 = (Button) findViewById(R.id.btresp1);
        final Button Resp2 = (Button) findViewById(R.id.btresp2);
        final Button Resp3 = (Button) findViewById(R.id.btresp3);
        final Button Resp4 = (Button) findViewById(R.id.btresp4);

        // Session counters start from zero on every creation; after a rotation
        // onRestoreInstanceState puts the saved values back once onCreate has finished.
        preguntas = 0; //Número de preguntas
        aciertos = 0; //Número de aciertos
        // The streak values live in preferences, not in the bundle, so
        // they survive leaving the game. "Aciertos-TrompetaRecord" is the best streak ever and
        // "Aciertos-TrompetaRecord2" the running streak; both start at 0 on first launch.
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        //Registro absoluto en aciertos consecutivos
        aciertos_trompeta0 = prefs.getInt("Aciertos-TrompetaRecord", 0);
        //Registro de aciertos consecutivos última partida
        aciertos_trompeta1 = prefs.getInt("Aciertos-TrompetaRecord2", 0);

        // The same three steps of draw, look up and split are repeated in every delayed runnable
        // to load each later question.
        randomInt = randomGenerator.nextInt(n1preguntas);//    Get the next random integer value de 0 a n-1
        Carto1 = getResources().getStringArray(R.array.ArrayTrompeta);
        wordToDisplay = Carto1[randomInt];
        // Splitting on commas gives the field layout described at stringArrayCarto1; a row with
        // fewer than seven fields throws ArrayIndexOutOfBoundsException at the field 6 check
        // below, and a comma inside a question or answer shifts every later field by one.
        stringArrayCarto1 = wordToDisplay.split(",");

        //Si stringArrayCarto1[6] = "texto" no hay imagen
        if (stringArrayCarto1[6].equals("texto")) {
            System.out.println("texto:" + stringArrayCarto1[6]);
            // INVISIBLE keeps the image's space in the layout, so the question and buttons stay in
            // the same place for rows without an image.
            img.setVisibility(ImageView.INVISIBLE);
        } else {
            img.setVisibility(ImageView.VISIBLE);
            System.out.println("imagen:" + stringArrayCarto1[6]);
            // The drawable is looked up by the name in field 6; a name with no matching drawable
            // makes getResourceID throw before anything is shown.
            img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
        }

        Pregunta.setText(stringArrayCarto1[0]);
        // No percentage here, since no answer has been given yet in this session.
        Bien.setText("Preguntas: " + preguntas + ", Correctas: " + aciertos);
        // Shows the running streak loaded from preferences, which can be above 0 when the last
        // session ended on a correct answer.
        conse.setText("TOTAL de aciertos consecutivos: " + aciertos_trompeta1);
        //Si el récord de la última partida es mayor al anterior lo sustituyo
        if (aciertos_trompeta1 > aciertos_trompeta0) {
            // Displays the larger of the two values, e.g. best 9 and running 2 shows 9, while best
            // 4 and running 6 would show 6.
            Record.setText(String.valueOf(aciertos_trompeta1));
        } else {
            Record.setText(String.valueOf(aciertos_trompeta0));
        }
        // Button order matches fields 1 to 4, and each listener below grades by comparing its own
        // field with field 5, so this mapping must stay in step with those indexes.
        Resp1.setText(stringArrayCarto1[1]);
        Resp2.setText(stringArrayCarto1[2]);
        Resp3.setText(stringArrayCarto1[3]);
        Resp4.setText(stringArrayCarto1[4]);

        // Listener for the first button; the other three differ only in the field they compare and
        // the button they tint. On a tap the counters, streaks and scoreboard change at once, diez
        // runs after 1500 ms and the next question loads after 2000 ms.
        Resp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Cada vez que se pulsa un botón añado +1 preguntas
                preguntas++;
                // Evita que se pueda pulsar otra vez hasta tener una nueva pregunta
                Resp1.setClickable(false);
                Resp2.setClickable(false);
                Resp3.setClickable(false);
                Resp4.setClickable(false);

                // Each tap opens its own editor; commit writes synchronously on the UI thread and
                // runs after each put, so the stored values always match the fields by the time
                // any sound starts.
                SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                //Compruebo si stringArrayCarto1[1] tiene el mismo texto que stringArrayCarto1[5] está es la respuesta correcta
                if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
                    aciertos++; // Si acierta se acumula
                    NumberFormat formatter = new DecimalFormat("#0.00");
                    // The multiplication by 100 is done in int and then cast to double before
                    // dividing; e.g. 3 correct of 4 gives 300 / 4 = 75.0, formatted as 75.00 with
                    // the default locale's decimal sign.
                    porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / (double) preguntas));
                    //Registro de aciertos consecutivos totales última partida
                    aciertos_trompeta1 = aciertos_trompeta1 + 1;
                    // The running streak is saved on every hit, whether or not it goes on to beat
                    // the best.
                    editor.putInt("Aciertos-TrompetaRecord2", aciertos_trompeta1);
                    editor.commit();
                    //Si el récord de la última partida es mayor al anterior lo sustituyo
                    if (aciertos_trompeta1 > aciertos_trompeta0) {
                        // Example: best 5 and running 5, a correct answer makes running 6, which
                        // beats 5, so the best becomes 6 and is saved, shown, and marked with a
                        // toast and applause.
                        aciertos_trompeta0 = aciertos_trompeta1;
                        editor.putInt("Aciertos-TrompetaRecord", aciertos_trompeta0);
                        editor.commit();
                        Record.setText(String.valueOf(aciertos_trompeta1));
                        Toast.makeText(trompeta.this, "¡¡ENHORABUENA!! Nuevo record de aciertos seguidos sin error: " + aciertos_trompeta1, Toast.LENGTH_SHORT).show();
                        // An android.resource URI built from the package name and the raw resource
                        // id, a form RingtoneManager can open for a sound bundled in the app.
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.aplausos);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                    }
                    Resp1.setClickable(false);
                    // Green on the tapped button marks it correct; MULTIPLY blends the colour with
                    // the button's own background instead of painting over it.
                    Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    //Carga del final correcto
                    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.acierto7);
                    // Replaces rt with the correct-answer sound; applause started just above keeps
                    // playing but is no longer reached through rt.
                    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                    rt.play();
                    // Created inside onClick on the UI thread, so this Handler posts to the main
                    // looper and its runnable can touch the views directly.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the reload when the activity is already destroyed, for example
                            // after a share dialog button called finish during the 2000 ms delay.
                            if (isDestroyed()) return;
                            //Lee una nueva pregunta
                            randomInt = randomGenerator.nextInt(n1preguntas);
                            wordToDisplay = Carto1[randomInt];
                            stringArrayCarto1 = wordToDisplay.split(",");
                            //Si stringArrayCarto1[6] = "texto" no hay imagen
                            if (stringArrayCarto1[6].equals("texto")) {
                                System.out.println("texto:" + stringArrayCarto1[6]);
                                img.setVisibility(ImageView.INVISIBLE);
                            } else {
                                img.setVisibility(ImageView.VISIBLE);
                                System.out.println("imagen:" + stringArrayCarto1[6]);
                                img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
                            }
                            Pregunta.setText(stringArrayCarto1[0]);
                            Resp1.setText(stringArrayCarto1[1]);
                            Resp2.setText(stringArrayCarto1[2]);
                            Resp3.setText(stringArrayCarto1[3]);
                            Resp4.setText(stringArrayCarto1[4]);
                            // In the hit branch only the tapped button was tinted, so only it is
                            // reset to light grey before the buttons are unlocked.
                            Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp1.setClickable(true);
                            Resp2.setClickable(true);
                            Resp3.setClickable(true);
                            Resp4.setClickable(true);
                            // Stops whatever sound rt references at this moment, once the new
                            // question is on screen.
                            rt.stop();
                        }
                    }, 2000);

                }//Si acierta realizo este bloque
                else {
                    // A miss leaves the best streak untouched; only the running streak goes back
                    // to 0 and is saved.
                    fallos++; //Si falla se acumula
                    aciertos_trompeta1 = 0;
                    editor.putInt("Aciertos-TrompetaRecord2", aciertos_trompeta1);
                    editor.commit();

                    NumberFormat formatter = new DecimalFormat("#0.00");
                    // Same formula as for a hit, with preguntas already counting this tap, e.g. 2
                    // correct of 5 gives 40.00.
                    porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / (double) preguntas));
                    //Cambio el color del boton pulsado a rojo
                    Resp1.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
                    //Lo relaciono con la respuesta correcta para colorearla a verde
                    if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
                        // This test can't succeed here, since field 1 already failed the same
                        // comparison above; the chain tints the first of fields 1 to 4 that equals
                        // field 5.
                        Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    } else if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
                        Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    } else if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
                        Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    } else if (stringArrayCarto1[4].equals(stringArrayCarto1[5])) {
                        Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    }
                    //Carga del final de error
                    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.syntres3);
                    // Wrong-answer sound; rt now references it so the delayed runnable can stop
                    // it.
                    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                    rt.play();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Same destroyed-activity guard as in the hit branch.
                            if (isDestroyed()) return;
                            //Lee una nueva pregunta
                            randomInt = randomGenerator.nextInt(n1preguntas);
                            wordToDisplay = Carto1[randomInt];
                            stringArrayCarto1 = wordToDisplay.split(",");
                            //Si stringArrayCarto1[6] = "texto" no hay imagen
                            if (stringArrayCarto1[6].equals("texto")) {
                                System.out.println("texto:" + stringArrayCarto1[6]);
                                img.setVisibility(ImageView.INVISIBLE);
                            } else {
                                img.setVisibility(ImageView.VISIBLE);
                                System.out.println("imagen:" + stringArrayCarto1[6]);
                                img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
                            }
                            Pregunta.setText(stringArrayCarto1[0]);
                            Resp1.setText(stringArrayCarto1[1]);
                            Resp2.setText(stringArrayCarto1[2]);
                            Resp3.setText(stringArrayCarto1[3]);
                            Resp4.setText(stringArrayCarto1[4]);
                            //Todo de nuevo al gris claro
                            Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            // All four are reset, not only the tapped one, because a miss leaves
                            // two tints: red on the tapped button and green on the correct one.
                            Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp1.setClickable(true);
                            Resp2.setClickable(true);
                            Resp3.setClickable(true);
                            Resp4.setClickable(true);
                            rt.stop();
                        }
                    }, 2000);

                }
                //Actualiza el marcador
                Bien.setText("Preguntas: " + preguntas + ", Correctas: " + aciertos + " (" + porcentaje + "%)");
                // Shows the streak after this tap: one higher on a hit, 0 on a miss.
                conse.setText("TOTAL de aciertos consecutivos: " + aciertos_trompeta1);
                // 1500 ms is shorter than the 2000 ms reload, so a dialog from diez opens while
                // the tinted answer is still on screen.
                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Keeps diez from building a dialog for an activity that is already gone.
                        if (isDestroyed()) return;
                        diez();
                    }
                }, 1500);
            }
        });//Fin de la primera respuesta

        // Listener for the second button: the same steps, timings and preference writes as the
        // first, grading field 2 against field 5.
        Resp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Cada vez que se pulsa un botón añado +1 preguntas
                preguntas++;
                // Evita que se pueda pulsar otra vez hasta tener una nueva pregunta
                Resp1.setClickable(false);
                Resp2.setClickable(false);
                Resp3.setClickable(false);
                Resp4.setClickable(false);

                SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                //Compruebo si stringArrayCarto1[2] tiene el mismo texto que stringArrayCarto1[5] está es la respuesta correcta
                if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
                    aciertos++; // Si acierta se acumula
                    NumberFormat formatter = new DecimalFormat("#0.00");
                    porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / (double) preguntas));
                    //Registro de aciertos consecutivos totales última partida
                    aciertos_trompeta1 = aciertos_trompeta1 + 1;
                    editor.putInt("Aciertos-TrompetaRecord2", aciertos_trompeta1);
                    editor.commit();
                    //Si el récord de la última partida es mayor al anterior lo sustituyo
                    if (aciertos_trompeta1 > aciertos_trompeta0) {
                        aciertos_trompeta0 = aciertos_trompeta1;
                        editor.putInt("Aciertos-TrompetaRecord", aciertos_trompeta0);
                        editor.commit();
                        Record.setText(String.valueOf(aciertos_trompeta1));
                        Toast.makeText(trompeta.this, "¡¡ENHORABUENA!! Nuevo record de aciertos seguidos sin error: " + aciertos_trompeta1, Toast.LENGTH_SHORT).show();
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.aplausos);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                    }
                    // All four buttons were already locked at the top of this handler, so the tint
                    // is the only change made to the tapped button here.
                    Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    //Carga del final correcto
                    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.acierto7);
                    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                    rt.play();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            //Lee una nueva pregunta
                            randomInt = randomGenerator.nextInt(n1preguntas);
                            wordToDisplay = Carto1[randomInt];
                            stringArrayCarto1 = wordToDisplay.split(",");
                            //Si stringArrayCarto1[6] = "texto" no hay imagen
                            if (stringArrayCarto1[6].equals("texto")) {
                                System.out.println("texto:" + stringArrayCarto1[6]);
                                img.setVisibility(ImageView.INVISIBLE);
                            } else {
                                img.setVisibility(ImageView.VISIBLE);
                                System.out.println("imagen:" + stringArrayCarto1[6]);
                                img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
                            }
                            Pregunta.setText(stringArrayCarto1[0]);
                            Resp1.setText(stringArrayCarto1[1]);
                            Resp2.setText(stringArrayCarto1[2]);
                            Resp3.setText(stringArrayCarto1[3]);
                            Resp4.setText(stringArrayCarto1[4]);
                            // Resets only button 2, the one tinted green in this branch.
                            Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp1.setClickable(true);
                            Resp2.setClickable(true);
                            Resp3.setClickable(true);
                            Resp4.setClickable(true);
                            rt.stop();
                        }
                    }, 2000);

                }//Si acierta realizo este bloque
                else {
                    fallos++; //Si falla se acumula
                    aciertos_trompeta1 = 0;
                    editor.putInt("Aciertos-TrompetaRecord2", aciertos_trompeta1);
                    editor.commit();

                    NumberFormat formatter = new DecimalFormat("#0.00");
                    porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / (double) preguntas));
                    //Cambio el color del boton pulsado a rojo
                    Resp2.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
                    //Lo relaciono con la respuesta correcta para colorearla a verde
                    if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
                        // If none of fields 1 to 4 equals field 5, no button turns green; if
                        // several do, only the first is tinted. In this listener the field 2 test
                        // can't succeed, because it already failed above.
                        Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    } else if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
                        Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    } else if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
                        Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    } else if (stringArrayCarto1[4].equals(stringArrayCarto1[5])) {
                        Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    }
                    //Carga del final de error
                    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.syntres3);
                    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                    rt.play();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            //Lee una nueva pregunta
                            randomInt = randomGenerator.nextInt(n1preguntas);
                            wordToDisplay = Carto1[randomInt];
                            stringArrayCarto1 = wordToDisplay.split(",");
                            //Si stringArrayCarto1[6] = "texto" no hay imagen
                            if (stringArrayCarto1[6].equals("texto")) {
                                System.out.println("texto:" + stringArrayCarto1[6]);
                                img.setVisibility(ImageView.INVISIBLE);
                            } else {
                                img.setVisibility(ImageView.VISIBLE);
                                System.out.println("imagen:" + stringArrayCarto1[6]);
                                img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
                            }
                            Pregunta.setText(stringArrayCarto1[0]);
                            Resp1.setText(stringArrayCarto1[1]);
                            Resp2.setText(stringArrayCarto1[2]);
                            Resp3.setText(stringArrayCarto1[3]);
                            Resp4.setText(stringArrayCarto1[4]);
                            //Todo de nuevo al gris claro
                            Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp1.setClickable(true);
                            Resp2.setClickable(true);
                            Resp3.setClickable(true);
                            Resp4.setClickable(true);
                            rt.stop();
                        }
                    }, 2000);

                }
                //Actualiza el marcador
                Bien.setText("Preguntas: " + preguntas + ", Correctas: " + aciertos + " (" + porcentaje + "%)");
                conse.setText("TOTAL de aciertos consecutivos: " + aciertos_trompeta1);
                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) return;
                        diez();
                    }
                }, 1500);
            }
        });//Fin de la segunda respuesta

        // Listener for the third button, grading field 3 against field 5 with the same steps,
        // timings and preference writes as the others.
        Resp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Cada vez que se pulsa un botón añado +1 preguntas
                preguntas++;
                // Evita que se pueda pulsar otra vez hasta tener una nueva pregunta
                Resp1.setClickable(false);
                Resp2.setClickable(false);
                Resp3.setClickable(false);
                Resp4.setClickable(false);

                SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                //Compruebo si stringArrayCarto1[3] tiene el mismo texto que stringArrayCarto1[5] está es la respuesta correcta
                if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
                    aciertos++; // Si acierta se acumula
                    NumberFormat formatter = new DecimalFormat("#0.00");
                    // Example: after 9 taps with 6 correct, a correct tenth tap gives 700 / 10 =
                    // 70.00, and diez will then open the dialog because preguntas is 10.
                    porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / (double) preguntas));
                    //Registro de aciertos consecutivos totales última partida
                    aciertos_trompeta1 = aciertos_trompeta1 + 1;
                    editor.putInt("Aciertos-TrompetaRecord2", aciertos_trompeta1);
                    editor.commit();
                    //Si el récord de la última partida es mayor al anterior lo sustituyo
                    if (aciertos_trompeta1 > aciertos_trompeta0) {
                        aciertos_trompeta0 = aciertos_trompeta1;
                        editor.putInt("Aciertos-TrompetaRecord", aciertos_trompeta0);
                        editor.commit();
                        Record.setText(String.valueOf(aciertos_trompeta1));
                        Toast.makeText(trompeta.this, "¡¡ENHORABUENA!! Nuevo record de aciertos seguidos sin error: " + aciertos_trompeta1, Toast.LENGTH_SHORT).show();
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.aplausos);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                    }
                    Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    //Carga del final correcto
                    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.acierto7);
                    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                    rt.play();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            //Lee una nueva pregunta
                            randomInt = randomGenerator.nextInt(n1preguntas);
                            wordToDisplay = Carto1[randomInt];
                            stringArrayCarto1 = wordToDisplay.split(",");
                            //Si stringArrayCarto1[6] = "texto" no hay imagen
                            if (stringArrayCarto1[6].equals("texto")) {
                                System.out.println("texto:" + stringArrayCarto1[6]);
                                img.setVisibility(ImageView.INVISIBLE);
                            } else {
                                img.setVisibility(ImageView.VISIBLE);
                                System.out.println("imagen:" + stringArrayCarto1[6]);
                                img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
                            }
                            Pregunta.setText(stringArrayCarto1[0]);
                            Resp1.setText(stringArrayCarto1[1]);
                            Resp2.setText(stringArrayCarto1[2]);
                            Resp3.setText(stringArrayCarto1[3]);
                            Resp4.setText(stringArrayCarto1[4]);
                            // Only button 3 carried the green tint in this branch.
                            Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp1.setClickable(true);
                            Resp2.setClickable(true);
                            Resp3.setClickable(true);
                            Resp4.setClickable(true);
                            rt.stop();
                        }
                    }, 2000);

                }//Si acierta realizo este bloque
                else {
                    fallos++; //Si falla se acumula
                    aciertos_trompeta1 = 0;
                    editor.putInt("Aciertos-TrompetaRecord2", aciertos_trompeta1);
                    editor.commit();

                    NumberFormat formatter = new DecimalFormat("#0.00");
                    porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / (double) preguntas));
                    //Cambio el color del boton pulsado a rojo
                    Resp3.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
                    //Lo relaciono con la respuesta correcta para colorearla a verde
                    if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
                        Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    } else if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
                        Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    } else if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
                        // Field 3 can't match here, since the same comparison already failed at
                        // the top of this handler.
                        Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    } else if (stringArrayCarto1[4].equals(stringArrayCarto1[5])) {
                        Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    }
                    //Carga del final de error
                    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.syntres3);
                    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                    rt.play();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            //Lee una nueva pregunta
                            randomInt = randomGenerator.nextInt(n1preguntas);
                            wordToDisplay = Carto1[randomInt];
                            stringArrayCarto1 = wordToDisplay.split(",");
                            //Si stringArrayCarto1[6] = "texto" no hay imagen
                            if (stringArrayCarto1[6].equals("texto")) {
                                System.out.println("texto:" + stringArrayCarto1[6]);
                                img.setVisibility(ImageView.INVISIBLE);
                            } else {
                                img.setVisibility(ImageView.VISIBLE);
                                System.out.println("imagen:" + stringArrayCarto1[6]);
                                img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
                            }
                            Pregunta.setText(stringArrayCarto1[0]);
                            Resp1.setText(stringArrayCarto1[1]);
                            Resp2.setText(stringArrayCarto1[2]);
                            Resp3.setText(stringArrayCarto1[3]);
                            Resp4.setText(stringArrayCarto1[4]);
                            //Todo de nuevo al gris claro
                            Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp1.setClickable(true);
                            Resp2.setClickable(true);
                            Resp3.setClickable(true);
                            Resp4.setClickable(true);
                            rt.stop();
                        }
                    }, 2000);

                }
                //Actualiza el marcador
                Bien.setText("Preguntas: " + preguntas + ", Correctas: " + aciertos + " (" + porcentaje + "%)");
                conse.setText("TOTAL de aciertos consecutivos: " + aciertos_trompeta1);
                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) return;
                        diez();
                    }
                }, 1500);
            }
        });//Fin de la tercera respuesta

        // Listener for the fourth button, grading field 4 against field 5 with the same flow as
        // the other three.
        Resp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Cada vez que se pulsa un botón añado +1 preguntas
                preguntas++;
                // Evita que se pueda pulsar otra vez hasta tener una nueva pregunta
                Resp1.setClickable(false);
                Resp2.setClickable(false);
                Resp3.setClickable(false);
                Resp4.setClickable(false);

                SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                //Compruebo si stringArrayCarto1[4] tiene el mismo texto que stringArrayCarto1[5] está es la respuesta correcta
                if (stringArrayCarto1[4].equals(stringArrayCarto1[5])) {
                    aciertos++; // Si acierta se acumula
                    NumberFormat formatter = new DecimalFormat("#0.00");
                    porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / (double) preguntas));
                    //Registro de aciertos consecutivos totales última partida
                    aciertos_trompeta1 = aciertos_trompeta1 + 1;
                    editor.putInt("Aciertos-TrompetaRecord2", aciertos_trompeta1);
                    editor.commit();
                    //Si el récord de la última partida es mayor al anterior lo sustituyo
                    if (aciertos_trompeta1 > aciertos_trompeta0) {
                        aciertos_trompeta0 = aciertos_trompeta1;
                        editor.putInt("Aciertos-TrompetaRecord", aciertos_trompeta0);
                        editor.commit();
                        Record.setText(String.valueOf(aciertos_trompeta1));
                        Toast.makeText(trompeta.this, "¡¡ENHORABUENA!! Nuevo record de aciertos seguidos sin error: " + aciertos_trompeta1, Toast.LENGTH_SHORT).show();
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.aplausos);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                    }
                    Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    //Carga del final correcto
                    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.acierto7);
                    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                    rt.play();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            //Lee una nueva pregunta
                            randomInt = randomGenerator.nextInt(n1preguntas);
                            wordToDisplay = Carto1[randomInt];
                            stringArrayCarto1 = wordToDisplay.split(",");
                            //Si stringArrayCarto1[6] = "texto" no hay imagen
                            if (stringArrayCarto1[6].equals("texto")) {
                                System.out.println("texto:" + stringArrayCarto1[6]);
                                img.setVisibility(ImageView.INVISIBLE);
                            } else {
                                img.setVisibility(ImageView.VISIBLE);
                                System.out.println("imagen:" + stringArrayCarto1[6]);
                                img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
                            }
                            Pregunta.setText(stringArrayCarto1[0]);
                            Resp1.setText(stringArrayCarto1[1]);
                            Resp2.setText(stringArrayCarto1[2]);
                            Resp3.setText(stringArrayCarto1[3]);
                            Resp4.setText(stringArrayCarto1[4]);
                            // Only button 4 was tinted in the hit branch, so only it goes back to
                            // light grey.
                            Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp1.setClickable(true);
                            Resp2.setClickable(true);
                            Resp3.setClickable(true);
                            Resp4.setClickable(true);
                            rt.stop();
                        }
                    }, 2000);

                }//Si acierta realizo este bloque
                else {
                    fallos++; //Si falla se acumula
                    aciertos_trompeta1 = 0;
                    editor.putInt("Aciertos-TrompetaRecord2", aciertos_trompeta1);
                    editor.commit();

                    NumberFormat formatter = new DecimalFormat("#0.00");
                    porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / (double) preguntas));
                    //Cambio el color del boton pulsado a rojo
                    Resp4.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
                    //Lo relaciono con la respuesta correcta para colorearla a verde
                    if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
                        Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    } else if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
                        Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    } else if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
                        Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    } else if (stringArrayCarto1[4].equals(stringArrayCarto1[5])) {
                        // Never true in this branch, as field 4 already failed the same comparison
                        // above.
                        Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                    }
                    //Carga del final de error
                    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.syntres3);
                    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                    rt.play();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            //Lee una nueva pregunta
                            randomInt = randomGenerator.nextInt(n1preguntas);
                            wordToDisplay = Carto1[randomInt];
                            stringArrayCarto1 = wordToDisplay.split(",");
                            //Si stringArrayCarto1[6] = "texto" no hay imagen
                            if (stringArrayCarto1[6].equals("texto")) {
                                System.out.println("texto:" + stringArrayCarto1[6]);
                                img.setVisibility(ImageView.INVISIBLE);
                            } else {
                                img.setVisibility(ImageView.VISIBLE);
                                System.out.println("imagen:" + stringArrayCarto1[6]);
                                img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
                            }
                            Pregunta.setText(stringArrayCarto1[0]);
                            Resp1.setText(stringArrayCarto1[1]);
                            Resp2.setText(stringArrayCarto1[2]);
                            Resp3.setText(stringArrayCarto1[3]);
                            Resp4.setText(stringArrayCarto1[4]);
                            //Todo de nuevo al gris claro
                            Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            Resp1.setClickable(true);
                            Resp2.setClickable(true);
                            Resp3.setClickable(true);
                            Resp4.setClickable(true);
                            rt.stop();
                        }
                    }, 2000);

                }
                //Actualiza el marcador
                Bien.setText("Preguntas: " + preguntas + ", Correctas: " + aciertos + " (" + porcentaje + "%)");
                conse.setText("TOTAL de aciertos consecutivos: " + aciertos_trompeta1);
                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) return;
                        diez();
                    }
                }, 1500);
            }
        });//Fin de la cuarta respuesta

    }

    /**
     * Values the share dialog records: YES for the mail button, NO for the close button and WASAP
     * for the messaging button.
     */
    enum Answer {
        YES, NO, WASAP
    }

    /**
     * Runs 1500 ms after each answer and opens the summary dialog only when the answer count is
     * exactly 10, 20, 30, 40 or 50, so nothing appears after the 50th answer. Pressing back
     * dismisses the dialog without running any button handler, so the game carries on; each of its
     * buttons ends the activity instead.
     */
    public void diez() {
        if (preguntas == 10 || preguntas == 20 || preguntas == 30 || preguntas == 40 || preguntas == 50) {
            ShowMsgDialog(this, "Información", "-Preguntas: " + preguntas + "\n-Correctas: " + aciertos
                    + "\n-Récord en el total de partidas de aciertos consecutivos: " + aciertos_trompeta0
                    + "\n-Para continuar con la partida actual haz clic en el botón ATRAS de tu dispositivo.\n¿Deseas compartir tus resultados del juego con un amigo?");
            if (choice == Answer.YES) {
            } else if (choice == Answer.NO) {
            } else if (choice == Answer.WASAP) {
            }
        }
    }

    // Si se rota la pantalla al pasar a modo apaisado salta onSaveInstanceState y onRestoreInstanceState
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves only the two session counters; the streaks are already in preferences, and fallos,
        // porcentaje and the current row are not saved.
        super.onSaveInstanceState(outState);
        outState.putInt("Aciertos", aciertos);
        outState.putInt("Preguntas", preguntas);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate has zeroed the counters and drawn a fresh question, so the counts
        // come back but the question shown is a new one; getInt returns 0 for a missing key, and
        // the scoreboard is redrawn without the percentage until the next answer.
        aciertos = savedInstanceState.getInt("Aciertos");
        preguntas = savedInstanceState.getInt("Preguntas");
        ((TextView) findViewById(R.id.bien)).setText("Preguntas: " + preguntas + ", Correctas: " + aciertos);
    }

    /**
     * super is not called, so back does not close the screen; it only shows the share dialog, and
     * the activity ends through one of that dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        ShowMsgDialog(this, "Información", "¿Deseas compartir tus resultados del juego con un amigo?");
        if (choice == Answer.YES) {
        } else if (choice == Answer.NO) {
        } else if (choice == Answer.WASAP) {
        }
    }

    // DIALOGO para compartir los resultados del juego por correo o WhatsApp
    public void ShowMsgDialog(Context self, String title, String Msg) {
        // Builds and shows a three-button dialog; show returns at once, and the player's answer
        // arrives later through the button listeners.
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(self);
        dlgAlert.setTitle(title);
        dlgAlert.setMessage(Msg);
        //Botones
        dlgAlert.setPositiveButton("Correo", new DialogInterface.OnClickListener() {
            // Records the choice, opens the mail chooser, then finishes this activity; the chooser
            // started just before still opens over whatever screen is next.
            public void onClick(DialogInterface dialog, int whichButton) {
                choice = Answer.YES;
                enviarmail();
                finish();
            }
        });

        dlgAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closing without sharing still ends the quiz screen.
                choice = Answer.NO;
                finish();
            }
        });

        dlgAlert.setNeutralButton("WhatsApp", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                choice = Answer.WASAP;
                // When the messaging app is missing, wasap only shows a toast, and finish still
                // runs after it.
                wasap();
                finish();
            }
        });

        dlgAlert.show();
    }

    /**
     * Builds the mail subject and a body from the session's answer counts and the best streak,
     * then passes them to enviar; the numbers are read at tap time, so they include every answer
     * given so far.
     */
    private void enviarmail() {
        String[] to = {""};
        String[] cc = {""};
        String Asunto = "PREGUNTAS TEORIA MUSICAL";
        String Mensaje = "¡Hola! En mi última partida en PREGUNTAS DE TEORIA MUSICAL (Preguntas de trompeta)"
                + " he acertado " + aciertos + " de un total de " + preguntas + " preguntas y mi récord está en " + aciertos_trompeta0 + " aciertos consecutivos sin error."
                + " Si te apetece jugar busca Preguntas Teoría Musical en Google Play o haz clic en este enlace "
                + "https://play.google.com/store/apps/details?id=com.zalrezo.trivialmusical e instálate la aplicación.";
        enviar(to, cc, Asunto, Mensaje);
    }

    /**
     * Sends an ACTION_SEND intent with recipients, subject and body; the message/rfc822 type
     * narrows the offered apps to ones that accept mail-type content.
     */
    private void enviar(String[] to, String[] cc, String asunto, String mensaje) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        emailIntent.putExtra(Intent.EXTRA_CC, cc);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, asunto);
        emailIntent.putExtra(Intent.EXTRA_TEXT, mensaje);
        emailIntent.setType("message/rfc822");

        // createChooser makes the system ask each time instead of reusing a default app.
        startActivity(Intent.createChooser(emailIntent, "Email "));
    }

    /**
     * Shares the same score text as plain text with a single messaging app and builds its own copy
     * of the text instead of reusing enviarmail's body.
     */
    private void wasap() {
        {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            String text = "¡Hola! En mi última partida en PREGUNTAS DE TEORIA MUSICAL (Preguntas de trompeta)"
                    + " he acertado " + aciertos + " de un total de " + preguntas + " preguntas y mi récord está en " + aciertos_trompeta0 + " aciertos consecutivos sin error."
                    + " Si te apetece jugar busca Preguntas Teoría Musical en Google Play o haz clic en este enlace "
                    + "https://play.google.com/store/apps/details?id=com.zalrezo.trivialmusical e instálate la aplicación.";

            // Pinning the package makes the chooser below list only that app's share targets.
            waIntent.setPackage("com.whatsapp");

            // resolveActivity returns null when no activity in that package handles a text/plain
            // send, and the text is attached only when one does.
            if (waIntent.resolveActivity(getPackageManager()) != null) {
                waIntent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(waIntent, "Share with"));
            } else {
                // Without a matching app, only this toast appears and nothing is sent.
                Toast.makeText(this, "WhatsApp no instalado", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
