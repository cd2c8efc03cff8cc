/*
 * Runs a quiz screen that draws a random comma-separated entry from the escalasmodales string
 * array. It shows the entry's prompt and ten answer labels, and loads the raw sound the entry
 * names into a SoundPool. The player must press the sonido button first: it plays that sound,
 * locks every button for seven seconds and opens a gate that the answer handlers check. Each
 * answer handler compares its own label with the entry's answer field, updates the static
 * counters, the current streak and the best streak in SharedPreferences, and colours the buttons.
 * It then posts diez at 1.5 seconds and a refresh at 2 seconds that draws the next entry and
 * unlocks the buttons. At every tenth answer up to fifty, and on back press, a dialog offers to
 * share the score by email or by a messaging intent, and each of its three buttons finishes the
 * activity.
 */
package com.zalrezo.trivialmusical;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff.Mode;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Random;

/**
 * Most quiz state lives in static fields, so values are shared by every instance in the process
 * and outlive a recreated activity. onCreate resets only preguntas, aciertos and escuchado, and
 * reads both streak values back from preferences. Everything else keeps whatever the last instance
 * left in it.
 */
public class escalasmodales extends Activity {
    /**
     * Values that choice takes when a button of the ShowMsgDialog dialog is pressed; each of the
     * three dialog listeners assigns exactly one of them before it finishes the activity.
     */
    enum Answer{YES,NO,WASAP}

    /**
     * Exclusive upper bound passed to Random.nextInt, so drawn indexes run from 0 to 76. It must
     * not exceed the length of the escalasmodales array, or indexing Carto1 throws
     * ArrayIndexOutOfBoundsException. Entries added to the array beyond index 76 are never drawn
     * until this number is raised to match.
     */
    public static int n1preguntas=77; // numero de preguntas en el array
    /**
     * Static, so it keeps the last dialog choice across instances; it is written only inside the
     * three ShowMsgDialog button listeners.
     */
    static Answer choice;
    /**
     * Pool holding the current entry's sound. Every answer handler releases it as its first step.
     * The 2-second refresh creates a new pool for each entry that names a sound, and onDestroy
     * releases the pool held when the activity ends.
     */
    SoundPool soundPool;
    /**
     * Single shared Ringtone for the record, correct and incorrect sounds. Each answer reassigns
     * it. The refresh runnable calls stop on whichever Ringtone rt refers to when it runs, which
     * after a new record is the correct-answer sound assigned second.
     */
    public static Ringtone rt; // variables para los sonidos del aplauso o fallo de la respuesta
    /**
     * Maps the constant key soundID to the sample id that SoundPool.load returned. A fresh map is
     * built whenever a pool loads a sound; entries marked texto leave it untouched, and onCreate
     * never creates it for a text-only first entry.
     */
    HashMap<Integer, Integer> soundPoolMap;
    Random randomGenerator = new Random();
    /**
     * This initializer's value is replaced in onCreate by nextInt(n1preguntas) before Carto1 is
     * indexed, so the bound 300 never selects an entry.
     */
    int randomInt = randomGenerator.nextInt(300); // numero aleatorio para sacar la pregunta
    /**
     * preguntas counts answered questions and aciertos counts correct ones; both are zeroed in
     * onCreate. fallos is incremented on every wrong answer but never reset here, so being static
     * it keeps growing across instances within the process. Example: after 4 answers with 3 right,
     * preguntas is 4, aciertos 3 and the shown percentage is 75.00.
     */
    public static int aciertos, fallos, preguntas; // contadores de aciertos, fallos y numero de preguntas
    /**
     * Raw text of the drawn entry, kept only as the input to split; every draw overwrites it.
     */
    public static String wordToDisplay; // variable donde se guarda la pregunta e informacion
    /**
     * Carto1 holds the whole array, loaded once in onCreate. stringArrayCarto1 is the current
     * entry split on commas and is replaced by each refresh, so listeners always read the entry on
     * screen. The fields are used as follows: 0 is the prompt, 1 to 9 are the labels of Resp1 to
     * Resp9, 10 is the correct label, 11 is a raw sound name or texto, and 12 is the RespUni
     * label. String.split drops trailing empty fields, so field 12 must be non-empty or indexing
     * throws.
     */
    public static String[] stringArrayCarto1,Carto1; //array para la informacion + preguntas + respuestas
    /**
     * Percentage of correct answers as formatted text, recomputed on every scored answer and
     * appended to the Bien line. It holds nothing before the first answer, which is why onCreate's
     * Bien text leaves it out.
     */
    public static String porcentaje; // calculo del porcentaje
    /**
     * Gate between listening and answering. The sonido listener sets it to "1", and each scored
     * answer sets it back to "0", so every question needs one listen before an answer counts. Only
     * the literals "0" and "1" are ever assigned, and the handlers compare against the literal
     * "1", so the == test matches whenever sonido was pressed for the current question.
     */
    public static String escuchado; // nos indica si se ha reproducido el sonido en el boton escucha
    /**
     * Name of the preferences file passed to every getSharedPreferences call here. The streak
     * reads in onCreate and the writes in all ten answer handlers therefore go to the same file.
     */
    public static String PREFS_NAME; // variable para los records

    /**
     * Best streak of consecutive correct answers, stored under "AntesModales-Aciertos-Record". It
     * is only raised, and only when the current streak goes strictly above it. The dialog and both
     * share texts report this value as the record.
     */
    public static int record_escalasmodales_antes; //record antes de empezar y el de despuess
    /**
     * Current streak of consecutive correct answers, stored under "DespuesModales-Aciertos-Record"
     * after every answer. It grows by one on each correct answer and drops to 0 on each wrong one.
     * Because onCreate reads it back, an unfinished streak continues in the next session. Example:
     * a streak of 5 becomes 6 on a right answer and 0 on the following wrong one.
     */
    public static int record_escalasmodales_despues=0;

    //variable para el sonido
    int soundID=1;

    /**
     * Builds the screen, resets the session counters, loads both streaks, draws the first entry
     * and loads its sound, then installs the twelve click listeners. Every listener works on the
     * views captured here as locals and on the shared fields, so all of them see the entry
     * currently in stringArrayCarto1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up views in this layout and
        // would return null without it.
        setContentView(R.layout.escalasmodales);

        // definir los TextView y Button correcto e incorrecto
        TextView Pregunta = (TextView)findViewById(R.id.pregunta);
        // Declared final because the anonymous listeners and delayed runnables below read them.
        // Pregunta is also used inside those runnables without the keyword, which Java accepts
        // because it is never reassigned.
        final TextView Bien = (TextView)findViewById(R.id.bien);
        final TextView Record = (TextView)findViewById(R.id.record);
        final TextView conse = (TextView)findViewById(R.id.consecutivas);
        // Its listener, installed last, opens the ayudamodales activity and does not touch any
        // quiz state.
        Button Ayuda = (Button) findViewById(R.id.btayudamodales);
        // Resp1 to Resp9 display fields 1 to 9 in order, and each handler compares its button's
        // own field with field 10. Changing which field a button displays therefore also requires
        // changing the index in that button's handler and in every refresh.
        final Button Resp1 = (Button) findViewById(R.id.btjonica);
        final Button Resp2 = (Button) findViewById(R.id.btdorica);
        final Button Resp3 = (Button) findViewById(R.id.btfrigia);
        final Button Resp4 = (Button) findViewById(R.id.btlidia);
        final Button Resp5 = (Button) findViewById(R.id.btmixolidia);
        final Button Resp6 = (Button) findViewById(R.id.bteolica);
        final Button Resp7 = (Button) findViewById(R.id.btlocria);
        final Button Resp8 = (Button) findViewById(R.id.btinter9);
        final Button Resp9 = (Button) findViewById(R.id.btinter10);
        // RespUni is the tenth answer button; unlike the other nine it shows field 12, and its
        // handler compares field 12 with field 10.
        final Button RespUni = (Button) findViewById(R.id.btunisono);
        // Acts both as the play button and as the status line. Its text moves from the listen
        // prompt to the playing text, then to the correct or incorrect result, and back. It is
        // locked and unlocked together with the answer buttons.
        final Button sonido = (Button) findViewById(R.id.btsonido);
        sonido.setText(R.string.escuchaescala);

        // Starts a fresh count each time the activity is created. When the activity is recreated
        // from a saved bundle, onRestoreInstanceState runs after this and puts the saved counts
        // back.
        preguntas=0;
        aciertos=0;
        escuchado="0";

        // definimos los records
        SharedPreferences prefs= getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // values from SharedPreferences.
        record_escalasmodales_antes = prefs.getInt("AntesModales-Aciertos-Record", 0);
        // Both keys default to 0 on first use. Reading the current streak back lets the player
        // resume a streak left unfinished earlier, and the Record label below shows the larger of
        // the two values.
        record_escalasmodales_despues = prefs.getInt("DespuesModales-Aciertos-Record", 0);

        // obtener el numero aleatorio y sacar la pregunta y sus varias respuestas
        randomInt=randomGenerator.nextInt(n1preguntas);
        // Resources are read once here; the refresh runnables index the kept Carto1 array instead
        // of loading the array again.
        Resources res = getResources();
        // Every entry in this array must follow the 13-field comma layout. A single malformed
        // entry only fails when its index is drawn, so errors can appear long after the screen
        // opens.
        Carto1 = res.getStringArray(R.array.escalasmodales);
        wordToDisplay = Carto1[randomInt];
        // split(",") produces the field layout, so no label or prompt may contain a comma. A comma
        // inside a label shifts every later field by one, which changes which text field 10 and
        // field 11 hold.
        stringArrayCarto1 = wordToDisplay.split(",");

        // carga los sonidos en caso de que no haya texto en el array.xml
        System.out.println("sonido:"+stringArrayCarto1[11]);
        // The literal texto in field 11 marks a question without audio, so its pool stays empty and
        // nothing is loaded for it.
        if (stringArrayCarto1[11].equals("texto"))
        { System.out.println("texto:"+stringArrayCarto1[11]);
          // The pool is created even for a text-only entry, so the release() that opens every
          // answer handler acts on a real pool. soundPoolMap is not created in this branch.
          soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        } else
        {
            // Set up Sound Pool
            soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
            // A new map per pool, since sample ids belong to the pool that loaded them.
            soundPoolMap = new HashMap<Integer, Integer>();
            // getIdentifier looks up field 11 as a raw resource name in this package and returns 0
            // when no such resource exists. This lookup passes the id straight to load, unlike
            // getResourceID at the end of the class, which throws on 0.
            int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
            // load decodes in the background and returns a sample id immediately. The id is stored
            // under the key soundID, the same constant the sonido listener later hands to play.
            soundPoolMap.put(soundID,soundPool.load(this, sound_id,1));
        }

        // coloca los textos y respuestas
        Pregunta.setText(stringArrayCarto1[0]);
        // No percentage is appended yet because porcentaje is computed only when an answer is
        // scored.
        Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos);
        // Shows the current streak read from preferences, which may be non-zero at the start of a
        // session.
        conse.setText(getString(R.string.aciertosconsecutivos) + " " + record_escalasmodales_despues);
        // Shows whichever streak is larger. Example: best 4 and current 2 shows 4; a current
        // streak of 4 with a best of 4 also shows 4.
        if (record_escalasmodales_despues > record_escalasmodales_antes) {Record.setText(String.valueOf(record_escalasmodales_despues));}
        else {Record.setText(String.valueOf(record_escalasmodales_antes));}

        // The tenth label comes from field 12, skipping fields 10 and 11, which hold the answer
        // and the sound name.
        RespUni.setText(stringArrayCarto1[12]);
        Resp1.setText(stringArrayCarto1[1]);
        Resp2.setText(stringArrayCarto1[2]);
        Resp3.setText(stringArrayCarto1[3]);
        Resp4.setText(stringArrayCarto1[4]);
        Resp5.setText(stringArrayCarto1[5]);
        Resp6.setText(stringArrayCarto1[6]);
        Resp7.setText(stringArrayCarto1[7]);
        Resp8.setText(stringArrayCarto1[8]);
        Resp9.setText(stringArrayCarto1[9]);


        // Handler for the button showing field 1. After a listen, it locks every button, scores
        // the answer, updates the counters, streaks and the Bien and conse labels, and schedules
        // diez at 1.5 seconds and the next question at 2 seconds. Without a listen it only shows a
        // toast and changes nothing. The nine other answer handlers repeat these steps with their
        // own field index and button.
        Resp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listen gate: a click before sonido was pressed for this question goes to the
                // toast branch at the end.
                if (escuchado == "1") {
                    // Release the sound pool
                    soundPool.release();

                    // Incremented before any percentage is computed, so the divisor is at least 1
                    // and the division below never divides by zero.
                    preguntas++;
                    // desactivar los TextBox durante 2 segundos para no obtener falsos positivos
                    RespUni.setClickable(false);
                    // All ten answer buttons and sonido stay locked until the 2-second refresh, so
                    // a second tap cannot score the same question twice and the old sound cannot
                    // be replayed from the released pool.
                    Resp1.setClickable(false);
                    Resp2.setClickable(false);
                    Resp3.setClickable(false);
                    Resp4.setClickable(false);
                    Resp5.setClickable(false);
                    Resp6.setClickable(false);
                    Resp7.setClickable(false);
                    Resp8.setClickable(false);
                    Resp9.setClickable(false);
                    sonido.setClickable(false);

                    // asignamos las variable prefs para guardar los records
                    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    // Both streak writes below go through this editor. commit() writes
                    // synchronously and returns only after the values are saved, so a stored
                    // streak survives even if the app is killed right after the answer.
                    SharedPreferences.Editor editor;
                    editor = prefs.edit();

                    // The answer counts as right only when field 1 equals field 10 exactly under
                    // String.equals, so case, accents and spaces must match. If another label also
                    // equals field 10, this click still counts, because only this button's own
                    // field is compared.
                    if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
                        sonido.setText(R.string.correcto);
                        aciertos++;
                        // The pattern "#0.00" always prints two decimals and at least one integer
                        // digit, using the default locale's symbols. Example: 7 right of 9 gives
                        // 700.0 / 9 = 77.777…, printed as 77.78.
                        NumberFormat formatter = new DecimalFormat("#0.00");
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        // A right answer extends the current streak, and the new value is
                        // committed at once so leaving the screen keeps it.
                        record_escalasmodales_despues++;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();
                        // Only a strictly greater streak becomes the new best. Example: best 3 and
                        // current 3 before this answer; the answer makes current 4, and since 4 >
                        // 3 the best becomes 4, is committed, shown in Record, and a toast and the
                        // record sound follow. With a current streak of 2 the best stays 3 and
                        // none of this runs.
                        if (record_escalasmodales_despues > record_escalasmodales_antes) {
                            record_escalasmodales_antes = record_escalasmodales_despues;
                            editor.putInt("AntesModales-Aciertos-Record", record_escalasmodales_antes);
                            editor.commit();
                            Record.setText(String.valueOf(record_escalasmodales_despues));
                            Toast.makeText(escalasmodales.this, getString(R.string.enhorabuenarecord) + " " + record_escalasmodales_despues, Toast.LENGTH_SHORT).show();
                            // Builds an android.resource URI from the package name and the raw id.
                            // RingtoneManager turns it into a Ringtone that plays independently of
                            // soundPool.
                            Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
                            rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                            rt.play();
                        }
                        Resp1.setClickable(false);
                        Resp1.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        // rt is reassigned here even when the record sound was started just above,
                        // so from now on rt refers to the correct-answer sound.
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        // Posted 2 seconds out, half a second after the diez check below, so at a
                        // tenth answer the summary dialog appears before the next question is
                        // drawn.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Skips the refresh if the activity was destroyed during the
                                // delay, so no new pool is created after onDestroy released the
                                // old one and no views of a finished activity are touched.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // Each draw is independent of earlier ones, so the same entry can
                                // appear twice in a row.
                                wordToDisplay = Carto1[randomInt];
                                // From here on, every handler and the sonido listener read the new
                                // entry's fields.
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    // For a text-only entry only this log line runs; soundPool and
                                    // soundPoolMap are left as they were.
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    // A new pool is needed for every entry with sound, because the
                                    // answer handler released the previous one at the start of
                                    // scoring.
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    // Same name-to-id lookup as in onCreate, returning 0 for a
                                    // missing raw resource.
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }

                                // Prompt and all ten labels are refreshed in the same field order
                                // onCreate used.
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);
                                // On a right answer only this button was tinted, so only its
                                // filter goes back to light grey. MULTIPLY blends the colour into
                                // the button's drawable.
                                Resp1.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);

                                // volver a activar los botones
                                RespUni.setClickable(true);
                                // The buttons unlock, but escuchado is already "0", so they only
                                // show the listen toast until sonido is pressed again.
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                // Puts back the listen prompt that the correct-answer text
                                // replaced.
                                sonido.setText(R.string.escuchaescala);
                                // Stops the feedback sound if it is still playing when the next
                                // question appears.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    } else
                    // conteo de aciertos/fallos y subir el record
                    {
                        // Wrong answer: the streak resets, this button turns red and the button
                        // whose label matches field 10 turns green.
                        sonido.setText(R.string.incorrecto);
                        fallos++;
                        // Reset and committed at once, so a wrong answer ends the stored streak
                        // even if the app closes before the refresh.
                        record_escalasmodales_despues = 0;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        // Same formula as the right branch with aciertos unchanged. Example: 3
                        // right before, and this wrong answer makes preguntas 5, so 300.0 / 5 = 60
                        // prints as 60.00.
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        // Red is applied before the search below. This branch runs only when field
                        // 1 differs from field 10, so the search cannot turn this button green
                        // again.
                        Resp1.getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
                        // buscar el numero de respuesta correcta y colorearla
                        if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
                            // The search checks fields 1 to 9 and then field 12, colouring only
                            // the first match. If no label equals field 10, no button turns green.
                            Resp1.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
                            Resp2.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
                            Resp3.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
                            Resp4.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
                            Resp5.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
                            Resp6.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
                            Resp7.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
                            Resp8.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
                            Resp9.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
                            RespUni.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        }
                        // Incorrect-answer sound, replacing whatever Ringtone rt held before.
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();

                        // Refresh after 2 seconds, like the right branch's, but it resets the
                        // colour of every button.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Same destroyed-activity guard as in the right branch's refresh.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // Next entry, drawn the same way as after a right answer.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    // Text-only entries load nothing; the sonido button still
                                    // opens the gate for them.
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    // Fresh map for the new pool's sample id.
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                // Labels are updated before the filters are reset, so the new
                                // texts appear on still-coloured buttons within the same frame.
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);

                                // volver a activar los botones
                                RespUni.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                // All ten filters are reset here because the green mark may sit on
                                // any of them and the red one on this button.
                                Resp1.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp2.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp3.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp4.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp5.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp6.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp7.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp8.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp9.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                // Unlocking happens last, after the entry, labels and colours are
                                // all updated.
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the incorrect-answer sound if it is still playing.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    }
                    // Runs right after scoring and before both delayed tasks, so counts and
                    // percentage update while the coloured answer is still visible. Example: 10
                    // answers with 8 right shows 10 and 8 followed by (80.00%).
                    Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos + " (" + porcentaje + "%)");
                    // The streak label shows the value just changed above, which is 0 after any
                    // wrong answer.
                    conse.setText(getString(R.string.aciertosconsecutivos) + " " + record_escalasmodales_despues);
                    // Closes the listen gate for the next question; neither refresh reopens it.
                    escuchado = "0";
                    // diez runs after 1.5 seconds with preguntas already incremented, so the tenth
                    // answer itself triggers the summary dialog.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            // Guarded like the refreshes, so no dialog is built for an activity
                            // that is already finishing.
                            diez();
                        }
                    }, 1500); // 1,5 segundos
                }
                // en caso de pulsar el boton de respuestas antes que el escucha
                else {
                    // Reached while escuchado is "0"; no counter, lock or colour changes.
                    Toast.makeText(escalasmodales.this, getString(R.string.escucharunavezescalam), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Handler for the button showing field 2, with the same steps as Resp1's handler. On a
        // right answer only this button is tinted and later reset. On a wrong one it turns red and
        // the first label equal to field 10 turns green.
        Resp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gate opened only by a press on sonido for the current entry.
                if (escuchado == "1") {
                    // Release the sound pool
                    soundPool.release();

                    // Counted first. Example: on the first answer of a session preguntas becomes
                    // 1, so a right answer gives 100 / 1 = 100.00.
                    preguntas++;
                    // desactivar los TextBox durante 2 segundos para no obtener falsos positivos
                    RespUni.setClickable(false);
                    Resp1.setClickable(false);
                    Resp2.setClickable(false);
                    Resp3.setClickable(false);
                    Resp4.setClickable(false);
                    Resp5.setClickable(false);
                    Resp6.setClickable(false);
                    Resp7.setClickable(false);
                    Resp8.setClickable(false);
                    Resp9.setClickable(false);
                    // sonido is locked too, so the entry's sound cannot be restarted from the pool
                    // just released.
                    sonido.setClickable(false);

                    // asignamos las variable prefs para guardar los records
                    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    // New editor per answer; changes reach the file only through the commit calls
                    // below.
                    editor = prefs.edit();

                    // Right when field 2 equals field 10 exactly.
                    if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
                        sonido.setText(R.string.correcto);
                        aciertos++;
                        NumberFormat formatter = new DecimalFormat("#0.00");
                        // Example: 2 right of 3 gives 200.0 / 3 = 66.666…, printed as 66.67.
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        record_escalasmodales_despues++;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();
                        // On a fresh install the best is 0, so the very first right answer makes
                        // the streak 1 > 0 and already shows the record toast.
                        if (record_escalasmodales_despues > record_escalasmodales_antes) {
                            record_escalasmodales_antes = record_escalasmodales_despues;
                            editor.putInt("AntesModales-Aciertos-Record", record_escalasmodales_antes);
                            editor.commit();
                            Record.setText(String.valueOf(record_escalasmodales_despues));
                            Toast.makeText(escalasmodales.this, getString(R.string.enhorabuenarecord) + " " + record_escalasmodales_despues, Toast.LENGTH_SHORT).show();
                            Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
                            rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                            rt.play();
                        }
                        // Green on the clicked button only; the refresh resets just this button's
                        // filter.
                        Resp2.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        // Refresh half a second after diez, matching the other handlers.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard against running after onDestroy.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // Uses the same array loaded in onCreate.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    // Load result stored under soundID for the sonido listener.
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }

                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);
                                // Only Resp2 was tinted on this path, so only its filter returns
                                // to light grey.
                                Resp2.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);

                                // volver a activar los botones
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the correct-answer sound, or the record sound if rt still
                                // pointed to it.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    } else
                    // conteo de aciertos/fallos y subir el record
                    {
                        // Wrong branch for field 2.
                        sonido.setText(R.string.incorrecto);
                        fallos++;
                        // Streak returns to 0 and is saved before the colours change.
                        record_escalasmodales_despues = 0;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        // Example: 5 right after 8 answers gives 500.0 / 8 = 62.5, printed as
                        // 62.50.
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        // Red on Resp2 first; since field 2 differs from field 10 here, the search
                        // cannot overwrite it with green.
                        Resp2.getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
                        // buscar el numero de respuesta correcta y colorearla
                        if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
                            // Resp1 is checked first, so if fields 1 and 10 match, Resp1 gets the
                            // green mark even though Resp2 was clicked.
                            Resp1.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
                            Resp2.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
                            Resp3.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
                            Resp4.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
                            Resp5.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
                            Resp6.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
                            Resp7.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
                            Resp8.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
                            Resp9.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
                            RespUni.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        }
                        // Incorrect-answer sound.
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        Handler handler = new Handler();
                        // Two-second refresh for the wrong path.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Skip if destroyed.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                // Prompt refreshed from field 0 of the new entry.
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);

                                // volver a activar los botones
                                RespUni.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                // Every filter is reset because the green mark may be on any
                                // button.
                                Resp1.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp2.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp3.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp4.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp5.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp6.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp7.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp8.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp9.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the incorrect-answer sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    }
                    // Counters and percentage are updated immediately.
                    Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos + " (" + porcentaje + "%)");
                    conse.setText(getString(R.string.aciertosconsecutivos) + " " + record_escalasmodales_despues);
                    // Gate closed; the next answer needs another listen.
                    escuchado = "0";
                    // Milestone check after 1.5 seconds.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            diez();
                        }
                    }, 1500); // 1,5 segundos
                }
                // en caso de pulsar el boton de respuestas antes que el escucha
                else {
                    // Pressed without listening: only the toast.
                    Toast.makeText(escalasmodales.this, getString(R.string.escucharunavezescalam), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Handler for the button showing field 3, with the same steps as Resp1's handler.
        Resp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listen gate for this handler.
                if (escuchado == "1") {
                    // Release the sound pool
                    soundPool.release();

                    // Example: after 11 earlier answers this makes preguntas 12, the divisor used
                    // below.
                    preguntas++;
                    // desactivar los TextBox durante 2 segundos para no obtener falsos positivos
                    RespUni.setClickable(false);
                    // Every button is locked, including Resp3 itself, for the next 2 seconds.
                    Resp1.setClickable(false);
                    Resp2.setClickable(false);
                    Resp3.setClickable(false);
                    Resp4.setClickable(false);
                    Resp5.setClickable(false);
                    Resp6.setClickable(false);
                    Resp7.setClickable(false);
                    Resp8.setClickable(false);
                    Resp9.setClickable(false);
                    sonido.setClickable(false);

                    // asignamos las variable prefs para guardar los records
                    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    // The editor is obtained before the branch so both outcomes write through it.
                    editor = prefs.edit();

                    // Right when field 3 equals field 10 exactly.
                    if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
                        sonido.setText(R.string.correcto);
                        aciertos++;
                        NumberFormat formatter = new DecimalFormat("#0.00");
                        // Example: 11 right of 12 gives 1100.0 / 12 = 91.666…, printed as 91.67.
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        // Streak grows and is committed straight away.
                        record_escalasmodales_despues++;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();
                        // Example: best 7 and this answer makes the streak 7; since 7 is not
                        // greater than 7, no new record is set.
                        if (record_escalasmodales_despues > record_escalasmodales_antes) {
                            record_escalasmodales_antes = record_escalasmodales_despues;
                            editor.putInt("AntesModales-Aciertos-Record", record_escalasmodales_antes);
                            editor.commit();
                            Record.setText(String.valueOf(record_escalasmodales_despues));
                            Toast.makeText(escalasmodales.this, getString(R.string.enhorabuenarecord) + " " + record_escalasmodales_despues, Toast.LENGTH_SHORT).show();
                            // Record sound, played only when the best streak was just raised.
                            Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
                            rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                            rt.play();
                        }
                        // Green tint on Resp3 only.
                        Resp3.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        // rt now refers to the correct-answer sound.
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        // Refresh after 2 seconds.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard after destruction.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // Draw for the next question.
                                wordToDisplay = Carto1[randomInt];
                                // New fields shared with all listeners.
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    // Text-only: nothing is loaded.
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    // Returns 0 when field 11 names no raw resource.
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                // Labels refreshed in field order.
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);
                                // Resets just Resp3, the only tinted button.
                                Resp3.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);

                                // volver a activar los botones
                                RespUni.setClickable(true);
                                // Unlocked, but the gate stays closed until sonido is pressed.
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                // Listen prompt restored.
                                sonido.setText(R.string.escuchaescala);
                                // Stops the feedback sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    } else
                    // conteo de aciertos/fallos y subir el record
                    {
                        // Wrong branch for field 3.
                        sonido.setText(R.string.incorrecto);
                        fallos++;
                        // The stored streak drops to 0 immediately.
                        record_escalasmodales_despues = 0;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        // Example: 2 right of 7 gives 200.0 / 7 = 28.571…, printed as 28.57.
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        // Red on Resp3 before the search.
                        Resp3.getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
                        // buscar el numero de respuesta correcta y colorearla
                        if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
                            // The search stops at the first label equal to field 10.
                            Resp1.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
                            Resp2.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
                            Resp3.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
                            Resp4.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
                            Resp5.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
                            Resp6.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
                            Resp7.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
                            Resp8.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
                            Resp9.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
                            RespUni.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        }
                        // Incorrect-answer sound.
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        // Two-second refresh.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // New draw.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    // Log only for text-only entries.
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    // Fresh map for the fresh pool.
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                // Prompt for the new entry.
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);

                                // volver a activar los botones
                                RespUni.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                // All ten filters cleared.
                                Resp1.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp2.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp3.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp4.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp5.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp6.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp7.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp8.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp9.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                // All ten answer buttons unlock together with sonido below.
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the incorrect-answer sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    }
                    // Example: 13 right of 20 shows (65.00%).
                    Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos + " (" + porcentaje + "%)");
                    conse.setText(getString(R.string.aciertosconsecutivos) + " " + record_escalasmodales_despues);
                    // Gate reset.
                    escuchado = "0";
                    // diez scheduled at 1.5 seconds.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            diez();
                        }
                    }, 1500); // 1,5 segundos
                }
                // en caso de pulsar el boton de respuestas antes que el escucha
                else {
                    // Toast when the sound was not heard first.
                    Toast.makeText(escalasmodales.this, getString(R.string.escucharunavezescalam), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Handler for the button showing field 4, with the same steps as Resp1's handler.
        Resp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listen gate.
                if (escuchado == "1") {
                    // Release the sound pool
                    soundPool.release();

                    // Counted before scoring.
                    preguntas++;
                    // desactivar los TextBox durante 2 segundos para no obtener falsos positivos
                    RespUni.setClickable(false);
                    Resp1.setClickable(false);
                    Resp2.setClickable(false);
                    Resp3.setClickable(false);
                    Resp4.setClickable(false);
                    Resp5.setClickable(false);
                    Resp6.setClickable(false);
                    Resp7.setClickable(false);
                    Resp8.setClickable(false);
                    Resp9.setClickable(false);
                    sonido.setClickable(false);

                    // asignamos las variable prefs para guardar los records
                    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    editor = prefs.edit();

                    // Right when field 4 equals field 10 exactly.
                    if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
                        sonido.setText(R.string.correcto);
                        aciertos++;
                        NumberFormat formatter = new DecimalFormat("#0.00");
                        // Example: 4 right of 6 gives 66.666…, printed as 66.67.
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        record_escalasmodales_despues++;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();
                        // Example: best 2, streak becomes 3, so the best becomes 3, Record shows 3
                        // and the record sound plays.
                        if (record_escalasmodales_despues > record_escalasmodales_antes) {
                            record_escalasmodales_antes = record_escalasmodales_despues;
                            editor.putInt("AntesModales-Aciertos-Record", record_escalasmodales_antes);
                            editor.commit();
                            Record.setText(String.valueOf(record_escalasmodales_despues));
                            Toast.makeText(escalasmodales.this, getString(R.string.enhorabuenarecord) + " " + record_escalasmodales_despues, Toast.LENGTH_SHORT).show();
                            Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
                            rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                            rt.play();
                        }
                        // Green on Resp4 only.
                        Resp4.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        // Refresh after 2 seconds.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // Random next entry.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    // Text-only entry, nothing loaded.
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    // Raw lookup by the name in field 11.
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);
                                // Resets Resp4 only.
                                Resp4.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);

                                // volver a activar los botones
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the feedback sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    } else
                    // conteo de aciertos/fallos y subir el record
                    {
                        // Wrong branch for field 4.
                        sonido.setText(R.string.incorrecto);
                        fallos++;
                        // Streak reset and committed.
                        record_escalasmodales_despues = 0;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        // Example: 0 right of 1 gives 0.0, printed as 0.00 because "#0" keeps one
                        // integer digit.
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        // Red first; it cannot be replaced by green in this branch.
                        Resp4.getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
                        // buscar el numero de respuesta correcta y colorearla
                        if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
                            // The first matching label from fields 1 to 9, then 12, turns green.
                            Resp1.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
                            Resp2.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
                            Resp3.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
                            Resp4.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
                            Resp5.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
                            Resp6.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
                            Resp7.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
                            Resp8.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
                            Resp9.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
                            RespUni.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        }
                        // Incorrect-answer sound.
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        // Refresh with a full colour reset.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // New entry.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    // 0 for a missing raw name.
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);

                                // volver a activar los botones
                                RespUni.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                // All filters reset.
                                Resp1.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp2.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp3.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp4.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp5.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp6.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp7.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp8.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp9.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the incorrect-answer sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    }
                    // Score line with percentage.
                    Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos + " (" + porcentaje + "%)");
                    conse.setText(getString(R.string.aciertosconsecutivos) + " " + record_escalasmodales_despues);
                    // Gate closed.
                    escuchado = "0";
                    // diez after 1.5 seconds.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            diez();
                        }
                    }, 1500); // 1,5 segundos
                }
                // en caso de pulsar el boton de respuestas antes que el escucha
                else {
                    // Listen-first toast.
                    Toast.makeText(escalasmodales.this, getString(R.string.escucharunavezescalam), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Handler for the button showing field 5, with the same steps as Resp1's handler.
        Resp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listen gate.
                if (escuchado == "1") {
                    // Release the sound pool
                    soundPool.release();

                    // preguntas incremented before the division.
                    preguntas++;
                    // desactivar los TextBox durante 2 segundos para no obtener falsos positivos
                    RespUni.setClickable(false);
                    Resp1.setClickable(false);
                    Resp2.setClickable(false);
                    Resp3.setClickable(false);
                    Resp4.setClickable(false);
                    Resp5.setClickable(false);
                    Resp6.setClickable(false);
                    Resp7.setClickable(false);
                    Resp8.setClickable(false);
                    Resp9.setClickable(false);
                    sonido.setClickable(false);

                    // asignamos las variable prefs para guardar los records
                    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    editor = prefs.edit();

                    // Right when field 5 equals field 10 exactly.
                    if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
                        sonido.setText(R.string.correcto);
                        aciertos++;
                        NumberFormat formatter = new DecimalFormat("#0.00");
                        // Example: 17 right of 30 gives 56.666…, printed as 56.67.
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        // Streak extended and saved.
                        record_escalasmodales_despues++;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();
                        // Raised only on a strictly greater streak.
                        if (record_escalasmodales_despues > record_escalasmodales_antes) {
                            record_escalasmodales_antes = record_escalasmodales_despues;
                            editor.putInt("AntesModales-Aciertos-Record", record_escalasmodales_antes);
                            editor.commit();
                            Record.setText(String.valueOf(record_escalasmodales_despues));
                            Toast.makeText(escalasmodales.this, getString(R.string.enhorabuenarecord) + " " + record_escalasmodales_despues, Toast.LENGTH_SHORT).show();
                            Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
                            rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                            rt.play();
                        }
                        Resp5.setClickable(false);
                        // Green tint on Resp5, whose lock was already set above.
                        Resp5.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        // Refresh in 2 seconds.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // Next entry.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    // Lookup of field 11 as a raw name.
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);
                                // Only Resp5's filter is reset on this path.
                                Resp5.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);

                                // volver a activar los botones
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the feedback sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    } else
                    // conteo de aciertos/fallos y subir el record
                    {
                        // Wrong branch for field 5.
                        sonido.setText(R.string.incorrecto);
                        fallos++;
                        // Streak back to 0.
                        record_escalasmodales_despues = 0;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        // Same percentage formula with aciertos unchanged.
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        // Red on Resp5.
                        Resp5.getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
                        // buscar el numero de respuesta correcta y colorearla
                        if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
                            // Resp1 is checked first in the search.
                            Resp1.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
                            Resp2.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
                            Resp3.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
                            Resp4.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
                            Resp5.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
                            Resp6.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
                            Resp7.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
                            Resp8.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
                            Resp9.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
                            RespUni.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        }
                        // Incorrect-answer sound.
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        // Refresh with full reset.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // New draw.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    // Lookup with a possible 0 result.
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);

                                // volver a activar los botones
                                RespUni.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                // All ten filters reset.
                                Resp1.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp2.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp3.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp4.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp5.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp6.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp7.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp8.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp9.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the incorrect-answer sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    }
                    // Score line updated at once.
                    Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos + " (" + porcentaje + "%)");
                    conse.setText(getString(R.string.aciertosconsecutivos) + " " + record_escalasmodales_despues);
                    // Gate closed.
                    escuchado = "0";
                    // Milestone check.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            diez();
                        }
                    }, 1500); // 1,5 segundos
                }
                // en caso de pulsar el boton de respuestas antes que el escucha
                else {
                    // Not listened yet.
                    Toast.makeText(escalasmodales.this, getString(R.string.escucharunavezescalam), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Handler for the button showing field 6, with the same steps as Resp1's handler.
        Resp6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listen gate.
                if (escuchado == "1") {
                    // Release the sound pool
                    soundPool.release();

                    // Counted first.
                    preguntas++;
                    // desactivar los TextBox durante 2 segundos para no obtener falsos positivos
                    RespUni.setClickable(false);
                    Resp1.setClickable(false);
                    Resp2.setClickable(false);
                    Resp3.setClickable(false);
                    Resp4.setClickable(false);
                    Resp5.setClickable(false);
                    Resp6.setClickable(false);
                    Resp7.setClickable(false);
                    Resp8.setClickable(false);
                    Resp9.setClickable(false);
                    sonido.setClickable(false);

                    // asignamos las variable prefs para guardar los records
                    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    editor = prefs.edit();

                    // Right when field 6 equals field 10 exactly.
                    if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
                        sonido.setText(R.string.correcto);
                        aciertos++;
                        NumberFormat formatter = new DecimalFormat("#0.00");
                        // Example: 9 right of 10 gives 90.00.
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        record_escalasmodales_despues++;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();
                        // New best only when strictly greater.
                        if (record_escalasmodales_despues > record_escalasmodales_antes) {
                            record_escalasmodales_antes = record_escalasmodales_despues;
                            editor.putInt("AntesModales-Aciertos-Record", record_escalasmodales_antes);
                            editor.commit();
                            Record.setText(String.valueOf(record_escalasmodales_despues));
                            Toast.makeText(escalasmodales.this, getString(R.string.enhorabuenarecord) + " " + record_escalasmodales_despues, Toast.LENGTH_SHORT).show();
                            Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
                            rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                            rt.play();
                        }
                        Resp6.setClickable(false);
                        // Green on Resp6.
                        Resp6.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        // Two-second refresh.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // Next entry.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    // Sample id stored under soundID.
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);
                                // Resets Resp6 only.
                                Resp6.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);

                                // volver a activar los botones
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the feedback sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    } else
                    // conteo de aciertos/fallos y subir el record
                    {
                        // Wrong branch for field 6.
                        sonido.setText(R.string.incorrecto);
                        fallos++;
                        // Streak reset.
                        record_escalasmodales_despues = 0;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        // Red on Resp6.
                        Resp6.getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
                        // buscar el numero de respuesta correcta y colorearla
                        if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
                            // First-match search for the green mark.
                            Resp1.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
                            Resp2.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
                            Resp3.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
                            Resp4.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
                            Resp5.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
                            Resp6.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
                            Resp7.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
                            Resp8.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
                            Resp9.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
                            RespUni.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        }
                        // Incorrect-answer sound.
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        // Refresh.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // New entry.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    // Raw lookup.
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);

                                // volver a activar los botones
                                RespUni.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                // All filters reset.
                                Resp1.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp2.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp3.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp4.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp5.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp6.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp7.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp8.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp9.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the incorrect-answer sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    }
                    // Score line.
                    Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos + " (" + porcentaje + "%)");
                    conse.setText(getString(R.string.aciertosconsecutivos) + " " + record_escalasmodales_despues);
                    // Gate closed.
                    escuchado = "0";
                    // diez at 1.5 seconds.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            diez();
                        }
                    }, 1500); // 1,5 segundos
                }
                // en caso de pulsar el boton de respuestas antes que el escucha
                else {
                    // Listen-first toast.
                    Toast.makeText(escalasmodales.this, getString(R.string.escucharunavezescalam), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Handler for the button showing field 7, with the same steps as Resp1's handler.
        Resp7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listen gate.
                if (escuchado == "1") {
                    // Release the sound pool
                    soundPool.release();

                    // Counted first.
                    preguntas++;
                    // desactivar los TextBox durante 2 segundos para no obtener falsos positivos
                    RespUni.setClickable(false);
                    Resp1.setClickable(false);
                    Resp2.setClickable(false);
                    Resp3.setClickable(false);
                    Resp4.setClickable(false);
                    Resp5.setClickable(false);
                    Resp6.setClickable(false);
                    Resp7.setClickable(false);
                    Resp8.setClickable(false);
                    Resp9.setClickable(false);
                    sonido.setClickable(false);

                    // asignamos las variable prefs para guardar los records
                    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    editor = prefs.edit();

                    // Right when field 7 equals field 10 exactly.
                    if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
                        sonido.setText(R.string.correcto);
                        aciertos++;
                        NumberFormat formatter = new DecimalFormat("#0.00");
                        // Percentage after a right answer.
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        record_escalasmodales_despues++;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();
                        // Record check against the best streak.
                        if (record_escalasmodales_despues > record_escalasmodales_antes) {
                            record_escalasmodales_antes = record_escalasmodales_despues;
                            editor.putInt("AntesModales-Aciertos-Record", record_escalasmodales_antes);
                            editor.commit();
                            Record.setText(String.valueOf(record_escalasmodales_despues));
                            Toast.makeText(escalasmodales.this, getString(R.string.enhorabuenarecord) + " " + record_escalasmodales_despues, Toast.LENGTH_SHORT).show();
                            Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
                            rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                            rt.play();
                        }
                        Resp7.setClickable(false);
                        // Green on Resp7.
                        Resp7.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        // Refresh after 2 seconds.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // Next entry.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    // Sample id stored for sonido.
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);
                                // Resets Resp7 only.
                                Resp7.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);

                                // volver a activar los botones
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the feedback sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    } else
                    // conteo de aciertos/fallos y subir el record
                    {
                        // Wrong branch for field 7.
                        sonido.setText(R.string.incorrecto);
                        fallos++;
                        // Streak reset.
                        record_escalasmodales_despues = 0;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        // Red on Resp7.
                        Resp7.getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
                        // buscar el numero de respuesta correcta y colorearla
                        if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
                            // First-match search.
                            Resp1.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
                            Resp2.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
                            Resp3.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
                            Resp4.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
                            Resp5.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
                            Resp6.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
                            Resp7.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
                            Resp8.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
                            Resp9.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
                            RespUni.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        }
                        // Incorrect-answer sound.
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        Handler handler = new Handler();
                        // Refresh with full reset.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // New entry.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    // Raw lookup.
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);

                                // volver a activar los botones
                                RespUni.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                // All filters reset.
                                Resp1.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp2.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp3.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp4.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp5.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp6.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp7.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp8.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp9.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the incorrect-answer sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    }
                    // Score line.
                    Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos + " (" + porcentaje + "%)");
                    conse.setText(getString(R.string.aciertosconsecutivos) + " " + record_escalasmodales_despues);
                    // Gate closed.
                    escuchado = "0";
                    // Milestone check.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            diez();
                        }
                    }, 1500); // 1,5 segundos
                }
                // en caso de pulsar el boton de respuestas antes que el escucha
                else {
                    // Listen-first toast.
                    Toast.makeText(escalasmodales.this, getString(R.string.escucharunavezescalam), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Handler for the button showing field 8, with the same steps as Resp1's handler.
        Resp8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listen gate.
                if (escuchado == "1") {
                    // Release the sound pool
                    soundPool.release();

                    // Counted first.
                    preguntas++;
                    // desactivar los TextBox durante 2 segundos para no obtener falsos positivos
                    RespUni.setClickable(false);
                    Resp1.setClickable(false);
                    Resp2.setClickable(false);
                    Resp3.setClickable(false);
                    Resp4.setClickable(false);
                    Resp5.setClickable(false);
                    Resp6.setClickable(false);
                    Resp7.setClickable(false);
                    Resp8.setClickable(false);
                    Resp9.setClickable(false);
                    sonido.setClickable(false);

                    // asignamos las variable prefs para guardar los records
                    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    editor = prefs.edit();

                    // Right when field 8 equals field 10 exactly.
                    if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
                        sonido.setText(R.string.correcto);
                        aciertos++;
                        NumberFormat formatter = new DecimalFormat("#0.00");
                        // Percentage after a right answer.
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        record_escalasmodales_despues++;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();
                        // Record check.
                        if (record_escalasmodales_despues > record_escalasmodales_antes) {
                            record_escalasmodales_antes = record_escalasmodales_despues;
                            editor.putInt("AntesModales-Aciertos-Record", record_escalasmodales_antes);
                            editor.commit();
                            Record.setText(String.valueOf(record_escalasmodales_despues));
                            Toast.makeText(escalasmodales.this, getString(R.string.enhorabuenarecord) + " " + record_escalasmodales_despues, Toast.LENGTH_SHORT).show();
                            Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
                            rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                            rt.play();
                        }
                        Resp8.setClickable(false);
                        // Green on Resp8.
                        Resp8.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        // Refresh.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // Next entry.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    // Sample id stored.
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);
                                // Resets Resp8 only.
                                Resp8.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);

                                // volver a activar los botones
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the feedback sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    } else
                    // conteo de aciertos/fallos y subir el record
                    {
                        // Wrong branch for field 8.
                        sonido.setText(R.string.incorrecto);
                        fallos++;
                        // Streak reset.
                        record_escalasmodales_despues = 0;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        // Red on Resp8.
                        Resp8.getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
                        // buscar el numero de respuesta correcta y colorearla
                        if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
                            // First-match search.
                            Resp1.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
                            Resp2.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
                            Resp3.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
                            Resp4.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
                            Resp5.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
                            Resp6.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
                            Resp7.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
                            Resp8.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
                            Resp9.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
                            RespUni.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        }
                        // Incorrect-answer sound.
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        Handler handler = new Handler();
                        // Refresh.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // New entry.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    // Raw lookup.
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);

                                // volver a activar los botones
                                RespUni.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                // All filters reset.
                                Resp1.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp2.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp3.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp4.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp5.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp6.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp7.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp8.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp9.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the incorrect-answer sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    }
                    // Score line.
                    Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos + " (" + porcentaje + "%)");
                    conse.setText(getString(R.string.aciertosconsecutivos) + " " + record_escalasmodales_despues);
                    // Gate closed.
                    escuchado = "0";
                    // diez at 1.5 seconds.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            diez();
                        }
                    }, 1500); // 1,5 segundos
                }
                // en caso de pulsar el boton de respuestas antes que el escucha
                else {
                    // Listen-first toast.
                    Toast.makeText(escalasmodales.this, getString(R.string.escucharunavezescalam), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Handler for the button showing field 9, the last of the numbered fields, with the same
        // steps as Resp1's handler.
        Resp9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listen gate.
                if (escuchado == "1") {
                    // Release the sound pool
                    soundPool.release();

                    // Counted first.
                    preguntas++;
                    // desactivar los TextBox durante 2 segundos para no obtener falsos positivos
                    RespUni.setClickable(false);
                    Resp1.setClickable(false);
                    Resp2.setClickable(false);
                    Resp3.setClickable(false);
                    Resp4.setClickable(false);
                    Resp5.setClickable(false);
                    Resp6.setClickable(false);
                    Resp7.setClickable(false);
                    Resp8.setClickable(false);
                    Resp9.setClickable(false);
                    sonido.setClickable(false);

                    // asignamos las variable prefs para guardar los records
                    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    editor = prefs.edit();

                    // Right when field 9 equals field 10 exactly.
                    if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
                        sonido.setText(R.string.correcto);
                        aciertos++;
                        NumberFormat formatter = new DecimalFormat("#0.00");
                        // Percentage after a right answer.
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        record_escalasmodales_despues++;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();
                        // Record check.
                        if (record_escalasmodales_despues > record_escalasmodales_antes) {
                            record_escalasmodales_antes = record_escalasmodales_despues;
                            editor.putInt("AntesModales-Aciertos-Record", record_escalasmodales_antes);
                            editor.commit();
                            Record.setText(String.valueOf(record_escalasmodales_despues));
                            Toast.makeText(escalasmodales.this, getString(R.string.enhorabuenarecord) + " " + record_escalasmodales_despues, Toast.LENGTH_SHORT).show();
                            Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
                            rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                            rt.play();
                        }
                        Resp9.setClickable(false);
                        // Green on Resp9.
                        Resp9.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        // Refresh.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // Next entry.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    // Sample id stored.
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);
                                // Resets Resp9 only.
                                Resp9.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);

                                // volver a activar los botones
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the feedback sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    } else
                    // conteo de aciertos/fallos y subir el record
                    {
                        // Wrong branch for field 9.
                        sonido.setText(R.string.incorrecto);
                        fallos++;
                        // Streak reset.
                        record_escalasmodales_despues = 0;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        // Red on Resp9.
                        Resp9.getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
                        // buscar el numero de respuesta correcta y colorearla
                        if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
                            // First-match search, ending with field 12.
                            Resp1.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
                            Resp2.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
                            Resp3.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
                            Resp4.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
                            Resp5.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
                            Resp6.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
                            Resp7.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
                            Resp8.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
                            Resp9.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
                            RespUni.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        }
                        // Incorrect-answer sound.
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        Handler handler = new Handler();
                        // Refresh.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // New entry.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    // Raw lookup.
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);

                                // volver a activar los botones
                                RespUni.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                // All filters reset.
                                Resp1.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp2.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp3.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp4.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp5.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp6.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp7.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp8.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp9.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the incorrect-answer sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    }
                    // Score line.
                    Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos + " (" + porcentaje + "%)");
                    conse.setText(getString(R.string.aciertosconsecutivos) + " " + record_escalasmodales_despues);
                    // Gate closed.
                    escuchado = "0";
                    // Milestone check.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            diez();
                        }
                    }, 1500); // 1,5 segundos
                }
                // en caso de pulsar el boton de respuestas antes que el escucha
                else {
                    // Listen-first toast.
                    Toast.makeText(escalasmodales.this, getString(R.string.escucharunavezescalam), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Handler for RespUni, which shows field 12. It scores by comparing field 12 with field 10
        // and otherwise follows the same steps as Resp1's handler.
        RespUni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listen gate.
                if (escuchado == "1") {
                    // Release the sound pool
                    soundPool.release();

                    // Counted first.
                    preguntas++;
                    // desactivar los TextBox durante 2 segundos para no obtener falsos positivos
                    RespUni.setClickable(false);
                    Resp1.setClickable(false);
                    Resp2.setClickable(false);
                    Resp3.setClickable(false);
                    Resp4.setClickable(false);
                    Resp5.setClickable(false);
                    Resp6.setClickable(false);
                    Resp7.setClickable(false);
                    Resp8.setClickable(false);
                    Resp9.setClickable(false);
                    sonido.setClickable(false);

                    // asignamos las variable prefs para guardar los records
                    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    editor = prefs.edit();

                    // Right when field 12 equals field 10 exactly. Field 12 comes after the answer
                    // and sound fields, so its position in the entry differs from the other nine
                    // labels.
                    if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
                        sonido.setText(R.string.correcto);
                        aciertos++;
                        NumberFormat formatter = new DecimalFormat("#0.00");
                        // Percentage after a right answer.
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        record_escalasmodales_despues++;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();
                        // Record check.
                        if (record_escalasmodales_despues > record_escalasmodales_antes) {
                            record_escalasmodales_antes = record_escalasmodales_despues;
                            editor.putInt("AntesModales-Aciertos-Record", record_escalasmodales_antes);
                            editor.commit();
                            Record.setText(String.valueOf(record_escalasmodales_despues));
                            Toast.makeText(escalasmodales.this, getString(R.string.enhorabuenarecord) + " " + record_escalasmodales_despues, Toast.LENGTH_SHORT).show();
                            Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
                            rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                            rt.play();
                        }
                        RespUni.setClickable(false);
                        // Green on RespUni.
                        RespUni.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        // Refresh.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // Next entry.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    // Sample id stored.
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);
                                // Resets RespUni only.
                                RespUni.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);

                                // volver a activar los botones
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the feedback sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    } else
                    // conteo de aciertos/fallos y subir el record
                    {
                        // Wrong branch for field 12.
                        sonido.setText(R.string.incorrecto);
                        fallos++;
                        // Streak reset.
                        record_escalasmodales_despues = 0;
                        editor.putInt("DespuesModales-Aciertos-Record", record_escalasmodales_despues);
                        editor.commit();

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
                        // Red on RespUni before the search. Field 12 is checked last in that
                        // search and cannot match in this branch.
                        RespUni.getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
                        // buscar el numero de respuesta correcta y colorearla
                        if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
                            // First-match search over fields 1 to 9.
                            Resp1.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
                            Resp2.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
                            Resp3.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
                            Resp4.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
                            Resp5.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
                            Resp6.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
                            Resp7.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
                            Resp8.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
                            Resp9.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        } else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
                            RespUni.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
                        }
                        // Incorrect-answer sound.
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();
                        Handler handler = new Handler();
                        // Refresh.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guard.
                                if (isDestroyed()) return;
                                //desbloquear los widgets
                                // random numero aleatorio para pregunta
                                randomInt = randomGenerator.nextInt(n1preguntas);
                                // New entry.
                                wordToDisplay = Carto1[randomInt];
                                stringArrayCarto1 = wordToDisplay.split(",");

                                // carga los sonidos en caso de que no haya texto en el array.xml
                                if (stringArrayCarto1[11].equals("texto")) {
                                    System.out.println("texto:" + stringArrayCarto1[11]);
                                } else {
                                    // Set up Sound Pool
                                    soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100); // maximo numero de sonidos
                                    soundPoolMap = new HashMap<Integer, Integer>();
                                    // Raw lookup.
                                    int sound_id = getResources().getIdentifier(stringArrayCarto1[11], "raw", getPackageName());
                                    soundPoolMap.put(soundID, soundPool.load(escalasmodales.this, sound_id, 1));
                                }
                                Pregunta.setText(stringArrayCarto1[0]);
                                RespUni.setText(stringArrayCarto1[12]);
                                Resp1.setText(stringArrayCarto1[1]);
                                Resp2.setText(stringArrayCarto1[2]);
                                Resp3.setText(stringArrayCarto1[3]);
                                Resp4.setText(stringArrayCarto1[4]);
                                Resp5.setText(stringArrayCarto1[5]);
                                Resp6.setText(stringArrayCarto1[6]);
                                Resp7.setText(stringArrayCarto1[7]);
                                Resp8.setText(stringArrayCarto1[8]);
                                Resp9.setText(stringArrayCarto1[9]);

                                // volver a activar los botones
                                RespUni.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                // All filters reset.
                                Resp1.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp2.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp3.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp4.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp5.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp6.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp7.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp8.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                Resp9.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
                                RespUni.setClickable(true);
                                Resp1.setClickable(true);
                                Resp2.setClickable(true);
                                Resp3.setClickable(true);
                                Resp4.setClickable(true);
                                Resp5.setClickable(true);
                                Resp6.setClickable(true);
                                Resp7.setClickable(true);
                                Resp8.setClickable(true);
                                Resp9.setClickable(true);
                                sonido.setClickable(true);
                                sonido.setText(R.string.escuchaescala);
                                // Stops the incorrect-answer sound.
                                rt.stop();
                            }
                        }, 2000); // 2 segundos
                    }
                    // Score line.
                    Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos + " (" + porcentaje + "%)");
                    conse.setText(getString(R.string.aciertosconsecutivos) + " " + record_escalasmodales_despues);
                    // Gate closed.
                    escuchado = "0";
                    // diez at 1.5 seconds.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            diez();
                        }
                    }, 1500); // 1,5 segundos
                }
                // en caso de pulsar el boton de respuestas antes que el escucha
                else {
                    // Listen-first toast.
                    Toast.makeText(escalasmodales.this, getString(R.string.escucharunavezescalam), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Plays the current entry's sound and opens the listen gate, locking all eleven buttons
        // for seven seconds meanwhile. The gate opens even when the entry is text-only, so such
        // entries become answerable after this press too.
        sonido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set immediately, but no answer can be given until the unlock below, since every
                // answer button is locked first.
                escuchado = "1";
                sonido.setText(R.string.reproduciendo);
                // desactivar los botones durante 7 segundos mientras suena la escala
                RespUni.setClickable(false);
                // sonido locks itself too, so overlapping plays cannot be started during the seven
                // seconds.
                Resp1.setClickable(false);
                Resp2.setClickable(false);
                Resp3.setClickable(false);
                Resp4.setClickable(false);
                Resp5.setClickable(false);
                Resp6.setClickable(false);
                Resp7.setClickable(false);
                Resp8.setClickable(false);
                Resp9.setClickable(false);
                sonido.setClickable(false);

                // ponemos sonido
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                // Volume is the music stream's current level divided by its maximum, applied to
                // both channels. Example: level 9 of 15 gives 0.6 on each side; level 0 gives 0
                // and the sound is silent.
                float curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                float leftVolume = curVolume/maxVolume;
                float rightVolume = curVolume/maxVolume;
                // Priority 1, loop count 0 (play once) and rate 1 (normal speed) are the play
                // arguments.
                int priority = 1;
                int no_loop = 0;
                float normal_playback_rate = 1f;
                // play is given soundID, the key used in soundPoolMap. When no stream can start,
                // for example while the sample is still loading, play returns 0 and nothing is
                // heard.
                soundPool.play(soundID, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                // The unlock waits a fixed 7 seconds, independent of the loaded sound's real
                // length.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //desbloquear los widgets
                        sonido.setText(R.string.escuchaor);
                        // After unlocking, escuchado stays "1", so the player may answer or press
                        // sonido again to replay.
                        RespUni.setClickable(true);
                        Resp1.setClickable(true);
                        Resp2.setClickable(true);
                        Resp3.setClickable(true);
                        Resp4.setClickable(true);
                        Resp5.setClickable(true);
                        Resp6.setClickable(true);
                        Resp7.setClickable(true);
                        Resp8.setClickable(true);
                        Resp9.setClickable(true);
                        sonido.setClickable(true);
                    }
                }, 7000); // 7 segundos
            }
        });
        // Opens the help screen while this activity stays underneath; any delayed tasks already
        // posted keep running.
        Ayuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent actividad = new Intent(escalasmodales.this, ayudamodales.class);
                startActivity(actividad);
            }
        });
    }
    /**
     * Shows the summary dialog when preguntas is 10, 20, 30, 40 or 50, listing answers, right
     * answers and the best streak. Each dialog button finishes the activity, so reaching one of
     * these counts ends the session unless the dialog is cancelled without a button. Past 50 no
     * further dialog appears.
     */
    public void diez() {
        // Example: preguntas 20 matches; 25 and 60 do not.
        if(preguntas == 10 || preguntas == 20|| preguntas == 30|| preguntas == 40|| preguntas == 50 )
        { ShowMsgDialog(this,getString(R.string.informacion),  "-" + getString(R.string.preguntas) +" "+  preguntas +  "\n-" + getString(R.string.correctas2)
                +" "+  aciertos +  "\n-" +getString(R.string.recordtotal)+" " + record_escalasmodales_antes  + "\n-" + getString(R.string.continuarpartida)  + "\n" + getString(R.string.compartir));
            if (choice == Answer.YES || choice == Answer.NO || choice != Answer.WASAP) {}
        }
    }
    /**
     * Saves the two session counts so a recreated activity can restore them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys "Aciertos" and "Preguntas" must match those read in onRestoreInstanceState.
        outState.putInt("Aciertos", aciertos); //al pasar de horizontal a vertical tomar los valores aciertos
        outState.putInt("Preguntas", preguntas); //al pasar de horizontal a vertical tomar los valores preguntas
    }
    /**
     * Runs after onCreate has zeroed the counts and drawn a new entry, so the counts come back
     * while the question is a new one.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 for a missing key.
        aciertos = savedInstanceState.getInt("Aciertos"); //al recuperar de vertical a horizontal tomar los valores aciertos
        // The restored Bien line carries no percentage, although the static porcentaje still holds
        // the last computed value.
        preguntas = savedInstanceState.getInt("Preguntas"); //al recuperar de vertical a horizontal tomar los valores preguntas
        ((TextView) findViewById(R.id.bien)).setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos);
    }

    /**
     * Releases the pool held at the end. The delayed refreshes check isDestroyed, so they do not
     * create new pools after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This acts on the pool last assigned, which for a text-only entry may be the one already
        // released by an answer handler.
        soundPool.release();
    }
    /**
     * The back key shows the share dialog instead of calling super, so the activity closes only
     * through one of that dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        // Only the share prompt appears here, without the score summary that diez builds.
        ShowMsgDialog(this,getString(R.string.informacion),getString(R.string.compartir));
        if (choice == Answer.YES || choice == Answer.NO || choice != Answer.WASAP) {}
    }
    /**
     * Builds a three-button dialog with the given title and message. Each button records its
     * choice, optionally starts a share intent, then finishes the activity. self is the builder's
     * context, while getString uses this activity.
     */
    public void ShowMsgDialog(Context self, String title, String Msg){
        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(self);
        dlgAlert.setTitle(title);
        dlgAlert.setMessage(Msg);
        // Positive button: email share followed by finish.
        dlgAlert.setPositiveButton(getString(R.string.correo), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // choice is set before the share call.
                choice=Answer.YES;
                enviarmail();
                // finish follows startActivity inside enviarmail, so the chooser opens and this
                // activity closes behind it.
                finish();
            }
        });
        // Negative button with the literal label "No": finishes without sharing.
        dlgAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                choice=Answer.NO;
                finish();
            }
        });
        // Neutral button: messaging share through wasap, then finish.
        dlgAlert.setNeutralButton("WhatsApp", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                choice=Answer.WASAP;
                wasap();
                finish();
            }
        });
        // show returns at once; the caller continues, and the activity stays open until a button
        // is pressed.
        dlgAlert.show();
    }
    /**
     * Builds the email subject and body from string resources, the right answers, the total
     * answers and the best streak, then hands them to enviar.
     */
    private void enviarmail(){
        // One empty recipient in each array, leaving the address for the user to fill in the email
        // app.
        String[] to={""};
        String[] cc={""};
        // The body reports record_escalasmodales_antes, the best streak, not the current one.
        enviar(to,cc, getString(R.string.preguntasteoriamusical),
                getString(R.string.holaescalasmodales) + " " + aciertos +
                        " " + getString(R.string.deuntotalde) + " " + preguntas +
                        " " + getString(R.string.preguntasymyrecord) + " " + record_escalasmodales_antes +
                        " " + getString(R.string.aciertosconsecutivossinerror));
    }
    /**
     * Sends an ACTION_SEND intent carrying recipients, copy recipients, subject and text through a
     * chooser titled "Email ".
     */
    private void enviar(String[] para, String[] cc,String asunto, String mensaje) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, para);
        emailIntent.putExtra(android.content.Intent.EXTRA_CC, cc);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, asunto);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, mensaje);
        // The message/rfc822 MIME type narrows the chooser to apps that declare this type,
        // typically email clients.
        emailIntent.setType("message/rfc822");
        // createChooser shows the app picker each time, even if the user has a default for this
        // action.
        startActivity(Intent.createChooser(emailIntent, "Email "));
    }
    /**
     * Shares the same text as the email body as plain text, aimed at a single package.
     */
    private void wasap(){
        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        // Same fields and order as the email body: right answers, total answers, best streak.
        String text =getString(R.string.holaescalasmodales) + " " + aciertos +
                " " + getString(R.string.deuntotalde) + " " + preguntas +
                " " + getString(R.string.preguntasymyrecord) + " " + record_escalasmodales_antes +
                " " + getString(R.string.aciertosconsecutivossinerror);
        // setPackage limits resolution to that one package.
        waIntent.setPackage("com.whatsapp");
        // resolveActivity returns null when no activity in that package accepts this intent.
        // Checking it first avoids the ActivityNotFoundException that startActivity would throw.
        if (waIntent.resolveActivity(getPackageManager()) != null) {
            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(waIntent, "Share with"));
        } else {
            // Shown instead of opening a chooser when that package cannot receive the intent.
            Toast.makeText(this, getString(R.string.wasapno) , Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Static lookup of a resource id by name and type in the app's own package, returning the id
     * or throwing. Example: an existing raw name returns its id; a missing one throws
     * IllegalArgumentException naming the resource.
     */
    protected static final int getResourceID(final String resName, final String resType, final Context ctx)
    {
        final int ResourceID =
                ctx.getResources().getIdentifier(resName, resType,
                        ctx.getApplicationInfo().packageName);

        // Resource ids are never 0, which is why getIdentifier uses 0 to signal that no resource
        // was found.
        if (ResourceID == 0)
        {
            throw new IllegalArgumentException
                    (
                            "No resource string found with name " + resName
                    );
        }
        else
        {
            return ResourceID;
        }
    }
}
