/*
 * Runs an interval ear-training quiz in which each item is a comma-separated row picked at random
 * from the Intervalos string array. The row's fields fill a question label, ten answer buttons and
 * the name of a raw sound sample. The player must press the listen button, which plays the sample
 * through a SoundPool and sets the escuchado flag, before any answer button will score. An answer
 * counts the question, colours the buttons, plays a feedback tone, and after two seconds loads the
 * next random row into the same views. Counters and streaks live in static fields shared by all
 * listeners and delayed runnables, and the current and best streak are written to
 * SharedPreferences on every scored answer. A delayed diez() call opens a summary dialog at 10,
 * 20, 30, 40 and 50 questions; that dialog, like the back button's, finishes the activity after
 * offering to share the score by email or WhatsApp.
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
import android.graphics.PorterDuff;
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
 * All listeners and delayed runnables are anonymous inner classes created in onCreate, so they
 * share the static fields below and the final view locals captured there; the statics keep their
 * values when the activity is recreated within the same process.
 */
public class intervalos extends Activity {

	/**
	 * Tags the button last pressed in the share dialog: YES for the email button, NO for the
	 * negative button and WASAP for the WhatsApp button.
	 */
	enum Answer
    {
        YES, NO, WASAP
    }
    /**
     * Static and null until a dialog button is pressed; ShowMsgDialog sets it just before
     * finishing the activity, so it keeps the last pick across instances.
     */
    static Answer choice;
	//Variables
	SoundPool soundPool;
	/**
	 * Holds a single entry, soundID mapped to the sample id that SoundPool.load returned; a new
	 * map is created together with each new pool.
	 */
	HashMap<Integer, Integer> soundPoolMap;
	/**
	 * Correct answers in the current session; set to 0 in onCreate and put back from the saved
	 * Bundle after a rotation.
	 */
	public static int aciertos;
	/**
	 * Best streak of consecutive correct answers, read from and written to the key
	 * AntesInt-Aciertos-Record; the scoring code only raises it, when the current streak passes
	 * it.
	 */
	public static int record_intervalos_antes;
	/**
	 * Current streak, persisted under DespuesInt-Aciertos-Record after every scored answer: plus
	 * one on a correct answer, back to 0 on a wrong one, so an unbroken run carries over into the
	 * next session.
	 */
	public static int record_intervalos_despues;
	/**
	 * Answered questions this session; each scoring listener increments it before computing the
	 * percentage, so the divisor there is at least 1.
	 */
	public static int preguntas;
	/**
	 * Wrong answers; onCreate does not reset it, so, being static, it keeps counting across
	 * instances of the activity in the same process.
	 */
	public static int fallos;
	/**
	 * Hit rate text built with the #0.00 pattern after each scored answer and appended to the
	 * score label.
	 */
	public static String porcentaje;
	/**
	 * Gate for the answer buttons: the listen button sets it to "1", and it goes back to "0" at
	 * start and after each answer. Only string literals are ever assigned, so the == checks in the
	 * listeners compare against the same interned literal.
	 */
	public static String escuchado;
	/**
	 * Exclusive bound for the random row index: 210 gives indices 0 to 209, so the Intervalos
	 * array must hold at least 210 rows.
	 */
	public static int n1preguntas=210;
	
	/**
	 * One unseeded generator shared by onCreate and every next-item runnable; draws can repeat, so
	 * the same row may come up twice in a row.
	 */
	Random randomGenerator = new Random();
	/**
	 * This initial draw is overwritten in onCreate by a draw bounded by n1preguntas before it is
	 * ever used as an index.
	 */
	int randomInt = randomGenerator.nextInt(300);
	/**
	 * Key under which the loaded sample is filed in soundPoolMap; the listen button passes this
	 * value itself to SoundPool.play, not the value stored in the map.
	 */
	int soundID = 1;

	/**
	 * Raw row last picked from Carto1, before splitting.
	 */
	public static String wordToDisplay;
	/**
	 * All rows of the Intervalos string array, loaded once in onCreate and indexed again by each
	 * next-item runnable.
	 */
	public static String[] Carto1;
	/**
	 * Fields of the current row split on commas: 0 is the question, 1 to 9 label Resp1 to Resp9,
	 * 10 is the correct answer text, 11 is a raw sound name or the marker texto, and 12 labels
	 * RespUni. split drops trailing empty fields, so a row whose last field is empty has fewer
	 * than 13 entries and indexing 12 throws.
	 */
	public static String[] stringArrayCarto1;
	/**
	 * Last feedback tone started; each next-item runnable calls stop on whatever tone it refers to
	 * by then.
	 */
	public static Ringtone rt;
	// Nombre del fichero de preferencias
    public static String PREFS_NAME;
	
	/**
	 * Shows the first random item, starts loading its sample and wires all eleven click listeners;
	 * nothing here waits for the sample to finish loading.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intervalos);

		// Views are final locals so the anonymous listeners and runnables below can capture them;
		// the score, record and streak labels are refreshed from many places.
		final TextView Pregunta = (TextView) findViewById(R.id.pregunta);
		final TextView Bien = (TextView) findViewById(R.id.bien);
		final TextView Record = (TextView) findViewById(R.id.record);
		final TextView conse = (TextView) findViewById(R.id.consecutivas);
		// Resp1 to Resp9 and RespUni are the ten answer buttons; each listener compares its own
		// field of the row with field 10.
		final Button Resp1 = (Button) findViewById(R.id.btinter2);
		final Button Resp2 = (Button) findViewById(R.id.btinter3);
		final Button Resp3 = (Button) findViewById(R.id.btinter4);
		final Button Resp4 = (Button) findViewById(R.id.btinter5);
		final Button Resp5 = (Button) findViewById(R.id.btinter6);
		final Button Resp6 = (Button) findViewById(R.id.btinter7);
		final Button Resp7 = (Button) findViewById(R.id.btinter8);
		final Button Resp8 = (Button) findViewById(R.id.btinter9);
		final Button Resp9 = (Button) findViewById(R.id.btinter10);
		final Button RespUni = (Button) findViewById(R.id.btunisono);
		// The listen button doubles as a status line: its text switches between the listen prompt,
		// the playing message, and the correct and incorrect messages.
		final Button sonido = (Button) findViewById(R.id.btsonido);
		sonido.setText(R.string.escuchaintervalo);
		// Contadores
		preguntas = 0;
		// Session counters start at zero on every creation, including after a rotation, where
		// onRestoreInstanceState puts the saved values back later.
		aciertos = 0;
        // Answers stay blocked until the listen button is pressed for this item.
        escuchado="0";

		//Abrir preferencias para mostrar el record de aciertos
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Obtenemos los récords; en caso de no existir, tomarán como valor por defecto 0
        record_intervalos_antes = prefs.getInt("AntesInt-Aciertos-Record", 0);
        // Both keys default to 0 when absent, so a first run shows a record of 0 and an empty
        // streak.
        record_intervalos_despues = prefs.getInt("DespuesInt-Aciertos-Record", 0);

		
		//Numero aleatorio de pregunta
		randomInt = randomGenerator.nextInt(n1preguntas);

		// Obtenemos el contenido del String-Array del fichero arrays
		Resources res = getResources();

		// The whole array is read once; every later question indexes this same array.
		Carto1 = res.getStringArray(R.array.Intervalos);
		// randomInt is in 0 to 209, so Carto1 needs at least n1preguntas rows or this throws
		// ArrayIndexOutOfBoundsException.
		wordToDisplay = Carto1[randomInt];

		// Separamos el String en sus Strings componentes
		stringArrayCarto1 = wordToDisplay.split(",");
		
		//Carga sonido en el SoundPool
		System.out.println("sonido:" + stringArrayCarto1[11]);
		// A row whose sound field is texto has no sample; a pool is still created so the later
		// release and play calls have an object to act on, but nothing is loaded into it.
		if (stringArrayCarto1[11].equals("texto")) {
			System.out.println("texto:" + stringArrayCarto1[11]);
			// SoundPool arguments: at most 4 simultaneous streams, the music stream, and source
			// quality 100.
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		}else{
			
		// Same pool settings for a row that names a sample.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>();
		
		
		// Resolves field 11 as the name of a raw resource in this package; getIdentifier returns 0
		// when no such resource exists.
		int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
				"raw", getPackageName());
		// load runs asynchronously and returns at once; a play issued before decoding finishes
		// produces no sound.
		soundPoolMap.put(soundID, soundPool.load(this, sound_id, 1));
		}
		 
		// Field 0 holds the question text.
		Pregunta.setText(stringArrayCarto1[0]);
		// No percentage is shown yet, since no question has been answered.
		Bien.setText(getString(R.string.preguntas)+" " + preguntas + getString(R.string.correctas)+" " + aciertos);
		// The streak label shows the current run, which may carry over from the last session.
		conse.setText(getString(R.string.aciertosconsecutivos)+" "+ record_intervalos_despues);
		// Shows the larger of the two stored streaks; for example antes 4 and despues 6 shows 6.
		if (record_intervalos_despues > record_intervalos_antes) {
			Record.setText(String.valueOf(record_intervalos_despues));
		} else {
			Record.setText(String.valueOf(record_intervalos_antes));
		}
		// Colocamos las respuestas en sus respectivos Botones
		RespUni.setText(stringArrayCarto1[12]);
		// Fields 1 to 9 label Resp1 to Resp9 in order, after field 12 has labelled RespUni.
		Resp1.setText(stringArrayCarto1[1]);
		Resp2.setText(stringArrayCarto1[2]);
		Resp3.setText(stringArrayCarto1[3]);
		Resp4.setText(stringArrayCarto1[4]);
		Resp5.setText(stringArrayCarto1[5]);
		Resp6.setText(stringArrayCarto1[6]);
		Resp7.setText(stringArrayCarto1[7]);
		Resp8.setText(stringArrayCarto1[8]);
		Resp9.setText(stringArrayCarto1[9]);

		// Al pulsar en la respuesta
		Resp1.setOnClickListener(new View.OnClickListener() {
			// Scores field 1. If the item was heard, it counts the question, locks all buttons,
			// updates counters, streaks and colours, plays a feedback tone, loads the next row
			// after 2000 ms and runs a diez() check after 1500 ms. If the item was not heard, it
			// only shows a toast and changes nothing.
			public void onClick(View v) {
				
				//Si se ha activado anteriormente el sonido
				if (escuchado=="1"){
				// The current sample is freed here; the next-item runnable builds a fresh pool for
				// the following row, and onDestroy releases whichever pool is current at teardown.
				soundPool.release();
		//Suma número de preguntas
		preguntas++;
		// Deshabilitamos todos los botones
		RespUni.setClickable(false);
		// Everything is locked, the listen button included, until the next-item runnable unlocks
		// it, so a second tap during the 2 s of feedback cannot score the same item again.
		Resp1.setClickable(false);
		Resp2.setClickable(false);
		Resp3.setClickable(false);
		Resp4.setClickable(false);
		Resp5.setClickable(false);
		Resp6.setClickable(false);
		Resp7.setClickable(false);
		Resp8.setClickable(false);
		Resp9.setClickable(false);
		// Locking the listen button keeps the answered item from being replayed while the feedback
		// tone sounds.
		sonido.setClickable(false);
		//Abrir preferencias para almacenar el record de aciertos
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// One editor serves both branches; each commit writes synchronously before returning.
		SharedPreferences.Editor editor = prefs.edit();
		// Sonido en función de la respuesta correcta o no
		if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
			// Reached when field 1 equals the answer text in field 10 exactly, case and spaces
			// included.
			sonido.setText(R.string.correcto);
			// The hit is counted before the percentage, so the ratio includes it.
			aciertos = aciertos + 1;
		//Calcular porcentaje de aciertos con dos decimales
		NumberFormat formatter = new DecimalFormat("#0.00");
		// Worked example: 7 correct of 9 answered gives 700 / 9 = 77.777..., formatted as 77.78
		// with the locale's decimal separator.
		porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)
		/ (double) preguntas));
		
		//Guardar aciertos
		record_intervalos_despues=record_intervalos_despues +1;
		// The streak is written as soon as it grows, so leaving mid-game keeps it.
		editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
		// First commit persists the streak alone, before any record check.
		editor.commit();
		// Mostrar record
		if (record_intervalos_despues > record_intervalos_antes) {
		// New best: with antes at 5 and the streak now 6, antes becomes 6 and is stored under its
		// own key.
		record_intervalos_antes=record_intervalos_despues;
		editor.putInt("AntesInt-Aciertos-Record", record_intervalos_antes);
		// Second commit persists the raised record.
		editor.commit();
		// The record label follows the new best.
		Record.setText(String.valueOf(record_intervalos_despues));
		
		// Toast shows the new best value.
		Toast.makeText(intervalos.this, getString(R.string.enhorabuenarecord)+" "+record_intervalos_despues, Toast.LENGTH_SHORT).show();
		// An android.resource URI built from the package and the raw resource id, which
		// RingtoneManager accepts as a tone source.
		Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
		rt = RingtoneManager.getRingtone(
				intervalos.this.getApplicationContext(), notification);
		// rt is reassigned to the bien tone a few lines below, so the later rt.stop() reaches that
		// tone, not this one.
		rt.play();
		}
		//Colorea el botón de respuesta verde por acierto
		Resp1.setClickable(false);
		// MULTIPLY tints the existing background green rather than replacing it.
		Resp1.getBackground().setColorFilter(Color.GREEN,
				PorterDuff.Mode.MULTIPLY);
		// Sonido
		Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
		// rt now refers to the correct-answer tone.
		rt = RingtoneManager.getRingtone(intervalos.this.getApplicationContext(),
				notification);
		// Plays on top of the record tone when both were started.
		rt.play();
		// Esperar 2 segundos a que termine el sonido y cargar el siguiente item
		Handler handler = new Handler();
		// Handler() binds to the main thread's looper here, so the runnable may touch the views;
		// 2000 ms lets the feedback be seen before the item changes.
		handler.postDelayed(new Runnable() {
			public void run() {
				// Skips everything if the activity was destroyed during the delay, so no pool is
				// created and no view is updated for a finished screen.
				if (isDestroyed()) return;
				// Next Question code.PREGUNTA NÚMERO RANDOM
				randomInt = randomGenerator.nextInt(n1preguntas);
				// Same bounded draw as in onCreate; the new row replaces stringArrayCarto1 for
				// every listener.
				wordToDisplay = Carto1[randomInt];

				// Separamos el String en sus Strings componentes
				stringArrayCarto1 = wordToDisplay.split(",");
				
				//Carga sonido en el SoundPool
				if (stringArrayCarto1[11].equals("texto")) {
					// Text-only row: no pool or map is created for it here.
					System.out.println("texto:" + stringArrayCarto1[11]);
				}else{
				// A new pool replaces the one released when this answer was scored.
				soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
				// The fresh map holds only this row's sample.
				soundPoolMap = new HashMap<Integer, Integer>();
				
				// 0 when the named raw resource is missing.
				int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
						"raw", getPackageName());
				// Loading starts now; the player presses listen later, which gives it time to
				// finish.
				soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
				}
		
				
				// The new question text goes in before the buttons are relabelled.
				Pregunta.setText(stringArrayCarto1[0]);
				// Buttons get the new row's labels in the same field order as onCreate.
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
				// Cambia de color los botones
				Resp1.getBackground().setColorFilter(Color.LTGRAY,
						PorterDuff.Mode.MULTIPLY);
				// Only Resp1 was tinted in this branch, and its grey reset sits just above; all
				// buttons are then unlocked, but escuchado is already "0", so answers keep showing
				// the listen toast until the new item is played.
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
				// The listen button is unlocked last, together with its prompt text below.
				sonido.setClickable(true);
				// Restores the listen prompt that replaced the correct message.
				sonido.setText(R.string.escuchaintervalo);
				// Stops the bien tone if it is still playing.
				rt.stop();
			
			}
		}, 2000);
	} else {
		// Wrong branch: field 1 did not match field 10.
		sonido.setText(R.string.incorrecto);
		// Counts the miss in the static total that onCreate leaves untouched.
		fallos =fallos+1;
		// Any streak ends here; the best streak in antes is left unchanged.
		record_intervalos_despues=0;
		//Guardar aciertos
		editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
		// Persists the reset streak so the next session starts counting from 0 too.
		editor.commit();
		
		//Calcular porcentaje de aciertos con dos decimales
		NumberFormat formatter = new DecimalFormat("#0.00");
		// Example: 3 correct of 5 gives 300 / 5 = 60.00.
		porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)
		/ (double) preguntas));
				
		// The tapped button is tinted red first; had it been correct, this branch would not run.
		Resp1.getBackground().setColorFilter(Color.RED,
				PorterDuff.Mode.MULTIPLY);

		// Indicar la respuesta verde si se equivoca
		if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
			// Searches fields 1 to 9 and then 12 for the correct text and tints the first match
			// green; if none matches, no button turns green.
			Resp1.getBackground().setColorFilter(Color.GREEN,
					PorterDuff.Mode.MULTIPLY);
		} else {if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
			Resp2.getBackground().setColorFilter(Color.GREEN,
					PorterDuff.Mode.MULTIPLY);
		} else {if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
			Resp3.getBackground().setColorFilter(Color.GREEN,
					PorterDuff.Mode.MULTIPLY);

		} else {if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
			Resp4.getBackground().setColorFilter(Color.GREEN,
					PorterDuff.Mode.MULTIPLY);
		} else {if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
			Resp5.getBackground().setColorFilter(Color.GREEN,
					PorterDuff.Mode.MULTIPLY);
		} else {if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
			Resp6.getBackground().setColorFilter(Color.GREEN,
					PorterDuff.Mode.MULTIPLY);
		} else {if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
			Resp7.getBackground().setColorFilter(Color.GREEN,
					PorterDuff.Mode.MULTIPLY);
		} else {if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
			Resp8.getBackground().setColorFilter(Color.GREEN,
					PorterDuff.Mode.MULTIPLY);
		} else {if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
			Resp9.getBackground().setColorFilter(Color.GREEN,
					PorterDuff.Mode.MULTIPLY);
		} else {if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
			// Field 12 belongs to RespUni and is checked last.
			RespUni.getBackground().setColorFilter(Color.GREEN,
					PorterDuff.Mode.MULTIPLY);
		}
		}}}}}}}}}
				
		//Sonido incorrecto
		Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
		// Wrong-answer tone; rt now refers to it for the later stop().
		rt = RingtoneManager.getRingtone(intervalos.this.getApplicationContext(),
				notification);
		// Plays while the red and green tints are visible.
		rt.play();
		//Cierra el sonido tras dos segundos y carga el siguiente ítem
		Handler handler = new Handler();
		// Same 2000 ms next-item step as in the correct branch.
		handler.postDelayed(new Runnable() {
			public void run() {
				// Guard against running after the activity has been destroyed.
				if (isDestroyed()) return;
				// Next Question code.PREGUNTA NÚMERO RANDOM
				randomInt = randomGenerator.nextInt(n1preguntas);
				// A fresh row index in 0 to 209.
				wordToDisplay = Carto1[randomInt];

				// Separamos el String en sus Strings componentes
				stringArrayCarto1 = wordToDisplay.split(",");
				
				//Carga sonido en el SoundPool
				if (stringArrayCarto1[11].equals("texto")) {
					// Logs the marker; nothing else is prepared for a text-only row.
					System.out.println("texto:" + stringArrayCarto1[11]);
				}else{
				// Fresh pool with the same settings as in onCreate.
				soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
				soundPoolMap = new HashMap<Integer, Integer>();
				
				int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
						"raw", getPackageName());
				// The new sample is filed under soundID, the same key the listen button plays.
				soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
				}
		
				// Question and button labels are replaced before the tints are cleared.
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
				// Cambia de color los botones
				RespUni.getBackground().setColorFilter(Color.LTGRAY,
						PorterDuff.Mode.MULTIPLY);
				// Every button is reset to grey here, since this branch tinted one red and
				// possibly another green.
				Resp1.getBackground().setColorFilter(Color.LTGRAY,
						PorterDuff.Mode.MULTIPLY);
				Resp2.getBackground().setColorFilter(Color.LTGRAY,
						PorterDuff.Mode.MULTIPLY);
				Resp3.getBackground().setColorFilter(Color.LTGRAY,
						PorterDuff.Mode.MULTIPLY);
				Resp4.getBackground().setColorFilter(Color.LTGRAY,
						PorterDuff.Mode.MULTIPLY);
				Resp5.getBackground().setColorFilter(Color.LTGRAY,
						PorterDuff.Mode.MULTIPLY);
				Resp6.getBackground().setColorFilter(Color.LTGRAY,
						PorterDuff.Mode.MULTIPLY);
				Resp7.getBackground().setColorFilter(Color.LTGRAY,
						PorterDuff.Mode.MULTIPLY);
				Resp8.getBackground().setColorFilter(Color.LTGRAY,
						PorterDuff.Mode.MULTIPLY);
				Resp9.getBackground().setColorFilter(Color.LTGRAY,
						PorterDuff.Mode.MULTIPLY);
				// Unlocks all answer buttons; they still require pressing listen first.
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
				// The listen button is unlocked with the answers.
				sonido.setClickable(true);
				sonido.setText(R.string.escuchaintervalo);
				// Stops the mal tone if it is still sounding.
				rt.stop();
				
			}
		}, 2000);
	}
	// Runs right after either branch, while the feedback is showing; porcentaje was set in
	// whichever branch ran.
	Bien.setText(getString(R.string.preguntas)+" " + preguntas + getString(R.string.correctas)+" " + aciertos+" ("+porcentaje+"%)");
	// Shows the streak as just updated: incremented or reset to 0.
	conse.setText(getString(R.string.aciertosconsecutivos)+" "+ record_intervalos_despues);
	// Marks the item as not yet heard, so the next row needs a fresh press of the listen button.
	escuchado ="0";
	//Comprobar récord cada 10 preguntas
	Handler handler = new Handler();
	// Fires at 1500 ms, before the 2000 ms next-item runnable, so diez() sees preguntas with this
	// answer counted.
	handler.postDelayed(new Runnable() {
	public void run() {
	// Guard so the dialog is not built for a destroyed activity.
	if (isDestroyed()) return;
	// Opens the summary dialog only at fixed counts; see diez().
	diez();
	}
	}, 1500);
				}else {
		//Mensaje indicando que debe escuchar el sonido una vez
		Toast.makeText(intervalos.this, getString(R.string.escucharunavez), Toast.LENGTH_SHORT).show();			
			}
}
		});
		
		Resp2.setOnClickListener(new View.OnClickListener() {

			// Scores field 2 with the same steps as Resp1's listener: gate on escuchado, lock,
			// compare, update the streaks, tint, play a tone, load the next row after 2 s and call
			// diez() after 1.5 s.
			public void onClick(View v) {
				
				
				//Si se ha activado anteriormente el sonido
				if (escuchado=="1"){
				// Releases the pool of the item being answered.
				soundPool.release();
				//Suma número de preguntas
				preguntas++;
				// Deshabilitamos todos los botones
				RespUni.setClickable(false);
				// The lock covers all ten answers and then sonido, so the item cannot be replayed
				// while its feedback shows.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				Resp5.setClickable(false);
				Resp6.setClickable(false);
				Resp7.setClickable(false);
				Resp8.setClickable(false);
				Resp9.setClickable(false);
				// Listen button locked until the next row is in place.
				sonido.setClickable(false);
				//Abrir preferencias para almacenar el record de aciertos
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				// Opened once per tap and shared by both branches.
				SharedPreferences.Editor editor = prefs.edit();

				// Sonido en función de la respuesta correcta o no
				if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
					// Reached when field 2 equals field 10.
					sonido.setText(R.string.correcto);
				// The hit is counted before the percentage so the ratio includes it.
				aciertos =aciertos+1;
				//Calcular porcentaje de aciertos con dos decimales
				NumberFormat formatter = new DecimalFormat("#0.00");
				// Example: a correct first answer gives 1 * 100 / 1 = 100.00.
				porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)/ (double) preguntas));
				
				//Guardar aciertos
				record_intervalos_despues=record_intervalos_despues +1;
				// The current streak is stored at once.
				editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
				// Synchronous write of the streak.
				editor.commit();
				// Mostrar record
				if (record_intervalos_despues > record_intervalos_antes) {
				// The best streak is raised only when strictly exceeded; equalling it changes
				// nothing.
				record_intervalos_antes=record_intervalos_despues;
				// Stored under the record key.
				editor.putInt("AntesInt-Aciertos-Record", record_intervalos_antes);
				editor.commit();
				// The record label shows the new best.
				Record.setText(String.valueOf(record_intervalos_despues));
				//Mensaje de récord superado
				
				Toast.makeText(intervalos.this, getString(R.string.enhorabuenarecord)+" "+record_intervalos_despues, Toast.LENGTH_SHORT).show();
				//sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
				// The record tone starts here; the bien tone below takes over rt.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Plays alongside the correct-answer tone that follows.
				rt.play();
				}
				//Colorea el botón de respuesta verde por acierto
				Resp2.getBackground().setColorFilter(Color.GREEN,
				PorterDuff.Mode.MULTIPLY);
				// Sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				// rt now refers to the correct-answer tone.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Plays on top of any record tone still sounding.
				rt.play();

				// Esperar 2 segundos a que termine el sonido y cargar el siguiente item
				Handler handler = new Handler();
				// Posts the next-item step to the main thread after 2000 ms.
				handler.postDelayed(new Runnable() {

					public void run() {
					// Stops here if onDestroy already ran.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// An index from 0 to 209 is drawn again; repeats are possible.
					wordToDisplay = Carto1[randomInt];
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						// Logs the marker; no pool is built for a text-only row.
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// Fresh pool with the same settings as in onCreate.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					// New single-entry map for this pool.
					soundPoolMap = new HashMap<Integer, Integer>();
					// 0 when the named raw resource is missing.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Loading starts asynchronously; the player presses listen later.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// Question text of the new row.
					Pregunta.setText(stringArrayCarto1[0]);
					RespUni.setText(stringArrayCarto1[12]);
					Resp1.setText(stringArrayCarto1[1]);
					// Resp2 again shows field 2, the field this listener scores.
					Resp2.setText(stringArrayCarto1[2]);
					Resp3.setText(stringArrayCarto1[3]);
					Resp4.setText(stringArrayCarto1[4]);
					Resp5.setText(stringArrayCarto1[5]);
					Resp6.setText(stringArrayCarto1[6]);
					Resp7.setText(stringArrayCarto1[7]);
					Resp8.setText(stringArrayCarto1[8]);
					Resp9.setText(stringArrayCarto1[9]);
					// Cambia de color los botones
					Resp2.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Resp2's grey reset just above covers the only button tinted in this branch;
					// then everything is unlocked.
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
					// Listen button unlocked for the new item.
					sonido.setClickable(true);
					// Prompt text back on the listen button.
					sonido.setText(R.string.escuchaintervalo);
					// Ends the bien tone if it is still playing.
					rt.stop();
					
					}
				}, 2000);
				
				} else {
					// The incorrect message shows in the listen button.
					sonido.setText(R.string.incorrecto);
					// Miss counted.
					fallos =fallos+1;
					// Streak back to 0; the best streak is kept.
					record_intervalos_despues=0;
					//Guardar aciertos
					editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
					// Stored immediately.
					editor.commit();
					//Calcular porcentaje de aciertos con dos decimales
					NumberFormat formatter = new DecimalFormat("#0.00");
					// Example: 4 correct of 8 gives 400 / 8 = 50.00.
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)
					/ (double) preguntas));		
					// Red marks the wrong pick.
					Resp2.getBackground().setColorFilter(Color.RED,
							PorterDuff.Mode.MULTIPLY);
					// Indicar la respuesta verde si se equivoca
					if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
						// The first of fields 1 to 9, then 12, that equals field 10 is tinted
						// green.
						Resp1.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
						Resp2.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
						Resp3.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
						Resp4.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
						Resp5.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
						Resp6.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
						Resp7.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
						Resp8.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
						Resp9.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
						// RespUni is checked last, for field 12.
						RespUni.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					}
					}}}}}}}}}
					//Sonido incorrecto
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					// rt now holds the mal tone.
					rt = RingtoneManager.getRingtone(
							intervalos.this.getApplicationContext(), notification);
					// Played while the colours are shown.
					rt.play();
					//Cierra el sonido tras dos segundos y carga el siguiente ítem
					Handler handler = new Handler();
					// Next-item step after 2000 ms.
					handler.postDelayed(new Runnable() {
	
					public void run() {
					// Destroyed-activity guard.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// Next row picked.
					wordToDisplay = Carto1[randomInt];
	
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// New pool for the new row's sample.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// Resolves the sound name in field 11.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Filed under soundID for the listen button.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// New question text.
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
					// Cambia de color los botones
					RespUni.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// All ten are greyed because red and green tints may sit on any two of them.
					Resp1.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp4.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp5.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp6.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp7.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp8.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp9.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Answers unlocked; the gate still needs a listen press.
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
					// Listen button unlocked.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops the mal tone.
					rt.stop();
					
					}
					}, 2000);
				}
					// Score label with the percentage computed in the branch that ran.
					Bien.setText(getString(R.string.preguntas)+" " + preguntas + getString(R.string.correctas)+" " +aciertos+" ("+porcentaje+"%)");
					// Streak label after the update.
					conse.setText(getString(R.string.aciertosconsecutivos)+" "+ record_intervalos_despues);
					// Closes the gate for the coming item.
					escuchado ="0";
					//Comprobar récord cada 10 preguntas
					Handler handler = new Handler();
					// diez() check at 1500 ms, ahead of the row change.
					handler.postDelayed(new Runnable() {
					public void run() {
					// Skipped once the activity is destroyed.
					if (isDestroyed()) return;
					// Shows the summary only at 10, 20, 30, 40 or 50 questions.
					diez();
					}
					}, 1500);
	}else {
		//Mensaje indicando que debe reproducir el sonido una vez
		Toast.makeText(intervalos.this, getString(R.string.escucharunavez), Toast.LENGTH_SHORT).show();							}
	}
	});
		Resp3.setOnClickListener(new View.OnClickListener() {
	
			// Scores field 3; otherwise identical to the other answer listeners, including the
			// toast when the item has not been heard.
			public void onClick(View v) {
				
				//Si se ha activado anteriormente el sonido
				if (escuchado=="1"){
				// Frees the sample of this item; a new pool follows in the runnable.
				soundPool.release();
				//Suma número de preguntas
				preguntas++;
				// Deshabilitamos todos los botones
				RespUni.setClickable(false);
				// Full lock for the feedback period.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				Resp5.setClickable(false);
				Resp6.setClickable(false);
				Resp7.setClickable(false);
				Resp8.setClickable(false);
				Resp9.setClickable(false);
				// Listen button locked as well.
				sonido.setClickable(false);
				//Abrir preferencias para almacenar el record de aciertos
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				// Editor shared by both branches.
				SharedPreferences.Editor editor = prefs.edit();
	
				// Sonido en función de la respuesta correcta o no
				if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
					// Field 3 matched field 10.
					sonido.setText(R.string.correcto);
				// Hit counted first.
				aciertos =aciertos+1;
				//Calcular porcentaje de aciertos con dos decimales
				NumberFormat formatter = new DecimalFormat("#0.00");
				// Example: 5 correct of 6 gives 500 / 6 = 83.333..., shown as 83.33.
				porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)/ (double) preguntas));
				
				//Guardar aciertos
				record_intervalos_despues=record_intervalos_despues +1;
				// Streak stored; for example a run of 2 becomes 3.
				editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
				// Written synchronously.
				editor.commit();
				// Mostrar record
				if (record_intervalos_despues > record_intervalos_antes) {
				// With the best at 2 and the streak now 3, the best becomes 3.
				record_intervalos_antes=record_intervalos_despues;
				editor.putInt("AntesInt-Aciertos-Record", record_intervalos_antes);
				editor.commit();
				// Record label updated to the new best.
				Record.setText(String.valueOf(record_intervalos_despues));
				//Mensaje de récord superado
				Toast.makeText(intervalos.this, getString(R.string.enhorabuenarecord)+" "+record_intervalos_despues, Toast.LENGTH_SHORT).show();
				//sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
				// Record tone; replaced in rt by the bien tone below.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Starts the record tone.
				rt.play();
				}
				//Colorea el botón de respuesta verde por acierto
				Resp3.getBackground().setColorFilter(Color.GREEN,
				PorterDuff.Mode.MULTIPLY);
				// Sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				// Correct-answer tone; rt refers to it from here.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Plays the correct tone.
				rt.play();
	
				// Esperar 2 segundos a que termine el sonido y cargar el siguiente item
				Handler handler = new Handler();
				// Next item after 2000 ms on the main thread.
				handler.postDelayed(new Runnable() {
	
					public void run() {
					// Destroyed-activity guard.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// New row drawn from 0 to 209.
					wordToDisplay = Carto1[randomInt];
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						// Text-only row; no sample is prepared.
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// New pool for the new sample.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// 0 if field 11 names no raw resource.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Asynchronous load under soundID.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// Question text replaced.
					Pregunta.setText(stringArrayCarto1[0]);
					RespUni.setText(stringArrayCarto1[12]);
					Resp1.setText(stringArrayCarto1[1]);
					Resp2.setText(stringArrayCarto1[2]);
					// Resp3 shows field 3 again.
					Resp3.setText(stringArrayCarto1[3]);
					Resp4.setText(stringArrayCarto1[4]);
					Resp5.setText(stringArrayCarto1[5]);
					Resp6.setText(stringArrayCarto1[6]);
					Resp7.setText(stringArrayCarto1[7]);
					Resp8.setText(stringArrayCarto1[8]);
					Resp9.setText(stringArrayCarto1[9]);
					// Cambia de color los botones
					Resp3.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Unlocks everything after the grey reset of Resp3, the only button tinted in
					// this branch.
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
					// Listen button unlocked.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops the bien tone.
					rt.stop();
					
					}
				}, 2000);
				
				} else {
					// Wrong answer: field 3 did not match.
					sonido.setText(R.string.incorrecto);
					// Miss counted.
					fallos =fallos+1;
					// Streak reset; the record is untouched.
					record_intervalos_despues=0;
					//Guardar aciertos
					editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
					// Reset persisted.
					editor.commit();
					//Calcular porcentaje de aciertos con dos decimales
					NumberFormat formatter = new DecimalFormat("#0.00");
					// Example: 2 correct of 6 gives 200 / 6 = 33.333..., shown as 33.33.
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)
					/ (double) preguntas));		
					// Tapped button tinted red.
					Resp3.getBackground().setColorFilter(Color.RED,
							PorterDuff.Mode.MULTIPLY);
					// Indicar la respuesta verde si se equivoca
					if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
						// Looks for the correct field in order 1 to 9, then 12, and tints the
						// first match.
						Resp1.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
						Resp2.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
						Resp3.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
						Resp4.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
						Resp5.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
						Resp6.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
						Resp7.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
						Resp8.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
						Resp9.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
						// Field 12 matched: RespUni turns green.
						RespUni.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					}
					}}}}}}}}}
					//Sonido incorrecto
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					// rt now holds the mal tone.
					rt = RingtoneManager.getRingtone(
							intervalos.this.getApplicationContext(), notification);
					// Plays the wrong-answer tone.
					rt.play();
					//Cierra el sonido tras dos segundos y carga el siguiente ítem
					Handler handler = new Handler();
					// Next-item step after 2000 ms.
					handler.postDelayed(new Runnable() {
	
					public void run() {
					// Guard for a destroyed activity.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// Next row.
					wordToDisplay = Carto1[randomInt];
	
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// New pool when the row has a sample.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// Sound name from field 11.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Load filed under soundID.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// Labels refreshed from the new row.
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
					// Cambia de color los botones
					RespUni.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// All tints cleared to grey, since red and green may be anywhere.
					Resp1.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp4.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp5.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp6.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp7.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp8.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp9.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Buttons unlocked.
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
					// Listen button unlocked.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops the mal tone.
					rt.stop();
					
					}
					}, 2000);
				}
					// Score label with the percentage.
					Bien.setText(getString(R.string.preguntas)+" " + preguntas + getString(R.string.correctas)+" " +aciertos+" ("+porcentaje+"%)");
					// Streak label.
					conse.setText(getString(R.string.aciertosconsecutivos)+" "+ record_intervalos_despues);
					// Gate closed for the next item.
					escuchado ="0";
					//Comprobar récord cada 10 preguntas
					Handler handler = new Handler();
					// diez() check at 1500 ms.
					handler.postDelayed(new Runnable() {
					public void run() {
					// Destroyed-activity guard.
					if (isDestroyed()) return;
					// Summary at fixed counts only.
					diez();
					}
					}, 1500);
	}else {
		//Mensaje indicando que debe reproducir el sonido una vez
		Toast.makeText(intervalos.this, getString(R.string.escucharunavez), Toast.LENGTH_SHORT).show();							}
	}
	});
		Resp4.setOnClickListener(new View.OnClickListener() {
	
			// Scores field 4 with the same flow as the other answer listeners.
			public void onClick(View v) {
				
				//Si se ha activado anteriormente el sonido
				if (escuchado=="1"){
				// Releases the pool of the item just answered.
				soundPool.release();
				//Suma número de preguntas
				preguntas++;
				// Deshabilitamos todos los botones
				RespUni.setClickable(false);
				// Locks all answers during the feedback.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				Resp5.setClickable(false);
				Resp6.setClickable(false);
				Resp7.setClickable(false);
				Resp8.setClickable(false);
				Resp9.setClickable(false);
				// Listen button locked too.
				sonido.setClickable(false);
				//Abrir preferencias para almacenar el record de aciertos
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				// Editor used by both branches.
				SharedPreferences.Editor editor = prefs.edit();
	
				// Sonido en función de la respuesta correcta o no
				if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
					// Field 4 matched field 10.
					sonido.setText(R.string.correcto);
				// Hit counted before the ratio.
				aciertos =aciertos+1;
				//Calcular porcentaje de aciertos con dos decimales
				NumberFormat formatter = new DecimalFormat("#0.00");
				// Example: 1 correct of 3 gives 100 / 3 = 33.333..., shown as 33.33.
				porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)/ (double) preguntas));
				
				//Guardar aciertos
				record_intervalos_despues=record_intervalos_despues +1;
				// Streak grows and is stored.
				editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
				// Synchronous commit.
				editor.commit();
				// Mostrar record
				if (record_intervalos_despues > record_intervalos_antes) {
				// A strictly longer run becomes the new best.
				record_intervalos_antes=record_intervalos_despues;
				editor.putInt("AntesInt-Aciertos-Record", record_intervalos_antes);
				editor.commit();
				// Record label refreshed.
				Record.setText(String.valueOf(record_intervalos_despues));
				//Mensaje de récord superado
				Toast.makeText(intervalos.this, getString(R.string.enhorabuenarecord)+" "+record_intervalos_despues, Toast.LENGTH_SHORT).show();
				//sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
				// Record tone; rt is reassigned just below.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Starts the record tone.
				rt.play();
				}
				//Colorea el botón de respuesta verde por acierto
				Resp4.getBackground().setColorFilter(Color.GREEN,
				PorterDuff.Mode.MULTIPLY);
				// Sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				// rt now refers to the bien tone.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Correct tone plays.
				rt.play();
	
				// Esperar 2 segundos a que termine el sonido y cargar el siguiente item
				Handler handler = new Handler();
				// Next item after 2000 ms.
				handler.postDelayed(new Runnable() {
	
					public void run() {
					// Guard against running after destruction.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// New random row.
					wordToDisplay = Carto1[randomInt];
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						// No pool for a text-only row.
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// Fresh pool.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// 0 when no raw resource has that name.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Load into the new pool.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// New question text.
					Pregunta.setText(stringArrayCarto1[0]);
					RespUni.setText(stringArrayCarto1[12]);
					Resp1.setText(stringArrayCarto1[1]);
					Resp2.setText(stringArrayCarto1[2]);
					Resp3.setText(stringArrayCarto1[3]);
					// Resp4 shows field 4 again.
					Resp4.setText(stringArrayCarto1[4]);
					Resp5.setText(stringArrayCarto1[5]);
					Resp6.setText(stringArrayCarto1[6]);
					Resp7.setText(stringArrayCarto1[7]);
					Resp8.setText(stringArrayCarto1[8]);
					Resp9.setText(stringArrayCarto1[9]);
					// Cambia de color los botones
					Resp4.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Only Resp4 needed its tint reset in this branch; all buttons unlock.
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
					// Listen button unlocked.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops the bien tone.
					rt.stop();
					
					}
				}, 2000);
				
				} else {
					// Wrong answer on field 4.
					sonido.setText(R.string.incorrecto);
					// Miss counted.
					fallos =fallos+1;
					// Streak ends.
					record_intervalos_despues=0;
					//Guardar aciertos
					editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
					// Reset stored.
					editor.commit();
					//Calcular porcentaje de aciertos con dos decimales
					NumberFormat formatter = new DecimalFormat("#0.00");
					// Example: 6 correct of 10 gives 60.00.
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)
					/ (double) preguntas));		
					// Red on the tapped button.
					Resp4.getBackground().setColorFilter(Color.RED,
							PorterDuff.Mode.MULTIPLY);
					// Indicar la respuesta verde si se equivoca
					if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
						// First matching field gets the green tint.
						Resp1.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
						Resp2.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
						Resp3.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
						Resp4.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
						Resp5.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
						Resp6.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
						Resp7.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
						Resp8.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
						Resp9.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
						// RespUni for field 12.
						RespUni.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					}
					}}}}}}}}}
					//Sonido incorrecto
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					// mal tone into rt.
					rt = RingtoneManager.getRingtone(
							intervalos.this.getApplicationContext(), notification);
					// Plays the wrong tone.
					rt.play();
					//Cierra el sonido tras dos segundos y carga el siguiente ítem
					Handler handler = new Handler();
					// Next-item step after 2000 ms.
					handler.postDelayed(new Runnable() {
	
					public void run() {
					// Destroyed-activity guard.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// Next row.
					wordToDisplay = Carto1[randomInt];
	
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// New pool for a row with sound.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// Resolves field 11.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Loads under soundID.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// New labels.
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
					// Cambia de color los botones
					RespUni.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Every button back to grey.
					Resp1.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp4.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp5.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp6.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp7.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp8.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp9.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// All answers unlocked.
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
					// Listen button unlocked.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops the mal tone.
					rt.stop();
					
					}
					}, 2000);
				}
					// Score label refresh.
					Bien.setText(getString(R.string.preguntas)+" " + preguntas + getString(R.string.correctas)+" " +aciertos+" ("+porcentaje+"%)");
					// Streak label refresh.
					conse.setText(getString(R.string.aciertosconsecutivos)+" "+ record_intervalos_despues);
					// Gate closed.
					escuchado ="0";
					//Comprobar récord cada 10 preguntas
					Handler handler = new Handler();
					// diez() at 1500 ms.
					handler.postDelayed(new Runnable() {
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Summary check.
					diez();
					}
					}, 1500);
	}else {
		//Mensaje indicando que debe reproducir el sonido una vez
		Toast.makeText(intervalos.this, getString(R.string.escucharunavez), Toast.LENGTH_SHORT).show();							}
	}
	});
		Resp5.setOnClickListener(new View.OnClickListener() {
	
			// Scores field 5; same sequence as the other answer listeners.
			public void onClick(View v) {
				
				//Si se ha activado anteriormente el sonido
				if (escuchado=="1"){
				// Frees this item's sample.
				soundPool.release();
				//Suma número de preguntas
				preguntas++;
				// Deshabilitamos todos los botones
				RespUni.setClickable(false);
				// Locks every answer.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				Resp5.setClickable(false);
				Resp6.setClickable(false);
				Resp7.setClickable(false);
				Resp8.setClickable(false);
				Resp9.setClickable(false);
				// Locks the listen button.
				sonido.setClickable(false);
				//Abrir preferencias para almacenar el record de aciertos
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				// Shared editor.
				SharedPreferences.Editor editor = prefs.edit();
	
				// Sonido en función de la respuesta correcta o no
				if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
					// Field 5 matched.
					sonido.setText(R.string.correcto);
				// Hit counted.
				aciertos =aciertos+1;
				//Calcular porcentaje de aciertos con dos decimales
				NumberFormat formatter = new DecimalFormat("#0.00");
				// Example: 9 correct of 12 gives 900 / 12 = 75.00.
				porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)/ (double) preguntas));
				
				//Guardar aciertos
				record_intervalos_despues=record_intervalos_despues +1;
				// Streak stored right away.
				editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
				// Commit.
				editor.commit();
				// Mostrar record
				if (record_intervalos_despues > record_intervalos_antes) {
				// With the best at 8 and the streak now 9, the best becomes 9.
				record_intervalos_antes=record_intervalos_despues;
				editor.putInt("AntesInt-Aciertos-Record", record_intervalos_antes);
				editor.commit();
				// Record label.
				Record.setText(String.valueOf(record_intervalos_despues));
				//Mensaje de récord superado
				Toast.makeText(intervalos.this, getString(R.string.enhorabuenarecord)+" "+record_intervalos_despues, Toast.LENGTH_SHORT).show();
				//sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
				// Record tone, superseded in rt below.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Starts it.
				rt.play();
				}
				//Colorea el botón de respuesta verde por acierto
				Resp5.setClickable(false);
				// Green tint on the correct pick.
				Resp5.getBackground().setColorFilter(Color.GREEN,
				PorterDuff.Mode.MULTIPLY);
				// Sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				// bien tone into rt.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Plays it.
				rt.play();
	
				// Esperar 2 segundos a que termine el sonido y cargar el siguiente item
				Handler handler = new Handler();
				// Next item after 2000 ms.
				handler.postDelayed(new Runnable() {
	
					public void run() {
					// Destroyed-activity guard.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// New row.
					wordToDisplay = Carto1[randomInt];
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						// Text-only row: nothing loaded.
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// Fresh pool.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// Looks up the raw name.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Loads the sample.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// New question.
					Pregunta.setText(stringArrayCarto1[0]);
					RespUni.setText(stringArrayCarto1[12]);
					Resp1.setText(stringArrayCarto1[1]);
					Resp2.setText(stringArrayCarto1[2]);
					Resp3.setText(stringArrayCarto1[3]);
					Resp4.setText(stringArrayCarto1[4]);
					// Resp5 shows field 5.
					Resp5.setText(stringArrayCarto1[5]);
					Resp6.setText(stringArrayCarto1[6]);
					Resp7.setText(stringArrayCarto1[7]);
					Resp8.setText(stringArrayCarto1[8]);
					Resp9.setText(stringArrayCarto1[9]);
					// Cambia de color los botones
					Resp5.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Unlocks all after Resp5's grey reset.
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
					// Listen button unlocked.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops the bien tone.
					rt.stop();
					
					}
				}, 2000);
				
				} else {
					// Wrong answer on field 5.
					sonido.setText(R.string.incorrecto);
					// Miss counted.
					fallos =fallos+1;
					// Streak cleared.
					record_intervalos_despues=0;
					//Guardar aciertos
					editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
					// Stored.
					editor.commit();
					//Calcular porcentaje de aciertos con dos decimales
					NumberFormat formatter = new DecimalFormat("#0.00");
					// Example: 9 correct of 13 gives 900 / 13 = 69.230..., shown as 69.23.
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)
					/ (double) preguntas));		
					// Red on Resp5.
					Resp5.getBackground().setColorFilter(Color.RED,
							PorterDuff.Mode.MULTIPLY);
					// Indicar la respuesta verde si se equivoca
					if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
						// Green on the first field equal to field 10.
						Resp1.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
						Resp2.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
						Resp3.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
						Resp4.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
						Resp5.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
						Resp6.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
						Resp7.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
						Resp8.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
						Resp9.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
						// RespUni last.
						RespUni.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					}
					}}}}}}}}}
					//Sonido incorrecto
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					// mal tone into rt.
					rt = RingtoneManager.getRingtone(
							intervalos.this.getApplicationContext(), notification);
					// Plays it.
					rt.play();
					//Cierra el sonido tras dos segundos y carga el siguiente ítem
					Handler handler = new Handler();
					// Next-item step.
					handler.postDelayed(new Runnable() {
	
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// Next row.
					wordToDisplay = Carto1[randomInt];
	
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// New pool.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// Raw lookup.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Load.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// Labels.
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
					// Cambia de color los botones
					RespUni.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// All grey again.
					Resp1.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp4.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp5.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp6.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp7.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp8.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp9.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Unlock answers.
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
					// Unlock listen.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops mal.
					rt.stop();
					
					}
					}, 2000);
				}
					// Score label.
					Bien.setText(getString(R.string.preguntas)+" " + preguntas + getString(R.string.correctas)+" " +aciertos+" ("+porcentaje+"%)");
					// Streak label.
					conse.setText(getString(R.string.aciertosconsecutivos)+" "+ record_intervalos_despues);
					// Gate closed.
					escuchado ="0";
					//Comprobar récord cada 10 preguntas
					Handler handler = new Handler();
					// diez() at 1500 ms.
					handler.postDelayed(new Runnable() {
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Summary at set counts.
					diez();
					}
					}, 1500);
	}else {
		//Mensaje indicando que debe reproducir el sonido una vez
		Toast.makeText(intervalos.this, getString(R.string.escucharunavez), Toast.LENGTH_SHORT).show();							}
	}
	});
		Resp6.setOnClickListener(new View.OnClickListener() {
	
			// Scores field 6 following the shared answer flow.
			public void onClick(View v) {
				
				//Si se ha activado anteriormente el sonido
				if (escuchado=="1"){
				// Releases this item's pool.
				soundPool.release();
				//Suma número de preguntas
				preguntas++;
				// Deshabilitamos todos los botones
				RespUni.setClickable(false);
				// Locks all answers.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				Resp5.setClickable(false);
				Resp6.setClickable(false);
				Resp7.setClickable(false);
				Resp8.setClickable(false);
				Resp9.setClickable(false);
				// Locks the listen button.
				sonido.setClickable(false);
				//Abrir preferencias para almacenar el record de aciertos
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				// Editor for both branches.
				SharedPreferences.Editor editor = prefs.edit();
	
				// Sonido en función de la respuesta correcta o no
				if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
					// Field 6 matched.
					sonido.setText(R.string.correcto);
				// Hit counted.
				aciertos =aciertos+1;
				//Calcular porcentaje de aciertos con dos decimales
				NumberFormat formatter = new DecimalFormat("#0.00");
				// Example: 2 correct of 7 gives 200 / 7 = 28.571..., shown as 28.57.
				porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)/ (double) preguntas));
				
				//Guardar aciertos
				record_intervalos_despues=record_intervalos_despues +1;
				// Streak stored.
				editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
				// Commit.
				editor.commit();
				// Mostrar record
				if (record_intervalos_despues > record_intervalos_antes) {
				// New best when the streak passes it.
				record_intervalos_antes=record_intervalos_despues;
				editor.putInt("AntesInt-Aciertos-Record", record_intervalos_antes);
				editor.commit();
				// Record label.
				Record.setText(String.valueOf(record_intervalos_despues));
				//Mensaje de récord superado
				Toast.makeText(intervalos.this, getString(R.string.enhorabuenarecord)+" "+record_intervalos_despues, Toast.LENGTH_SHORT).show();
				//sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
				// Record tone.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Starts it.
				rt.play();
				}
				//Colorea el botón de respuesta verde por acierto
				Resp6.setClickable(false);
				// Resp6 tinted green.
				Resp6.getBackground().setColorFilter(Color.GREEN,
				PorterDuff.Mode.MULTIPLY);
				// Sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				// bien tone into rt.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Plays it.
				rt.play();
	
				// Esperar 2 segundos a que termine el sonido y cargar el siguiente item
				Handler handler = new Handler();
				// Next item after 2000 ms.
				handler.postDelayed(new Runnable() {
	
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// New row.
					wordToDisplay = Carto1[randomInt];
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						// Text-only row: no load.
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// Fresh pool.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// Raw lookup for field 11.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Load.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// Question text.
					Pregunta.setText(stringArrayCarto1[0]);
					RespUni.setText(stringArrayCarto1[12]);
					Resp1.setText(stringArrayCarto1[1]);
					Resp2.setText(stringArrayCarto1[2]);
					Resp3.setText(stringArrayCarto1[3]);
					Resp4.setText(stringArrayCarto1[4]);
					Resp5.setText(stringArrayCarto1[5]);
					// Resp6 shows field 6.
					Resp6.setText(stringArrayCarto1[6]);
					Resp7.setText(stringArrayCarto1[7]);
					Resp8.setText(stringArrayCarto1[8]);
					Resp9.setText(stringArrayCarto1[9]);
					// Cambia de color los botones
					Resp6.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Unlock all after Resp6's grey reset.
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
					// Listen unlocked.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops bien.
					rt.stop();
					
					}
				}, 2000);
				
				} else {
					// Wrong answer on field 6.
					sonido.setText(R.string.incorrecto);
					// Miss counted.
					fallos =fallos+1;
					// Streak reset.
					record_intervalos_despues=0;
					//Guardar aciertos
					editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
					// Stored.
					editor.commit();
					//Calcular porcentaje de aciertos con dos decimales
					NumberFormat formatter = new DecimalFormat("#0.00");
					// Example: 3 correct of 8 gives 37.50.
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)
					/ (double) preguntas));		
					// Red on Resp6.
					Resp6.getBackground().setColorFilter(Color.RED,
							PorterDuff.Mode.MULTIPLY);
					// Indicar la respuesta verde si se equivoca
					if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
						// Green on the first matching field.
						Resp1.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
						Resp2.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
						Resp3.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
						Resp4.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
						Resp5.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
						Resp6.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
						Resp7.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
						Resp8.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
						Resp9.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
						// RespUni for field 12.
						RespUni.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					}
					}}}}}}}}}
					//Sonido incorrecto
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					// mal tone.
					rt = RingtoneManager.getRingtone(
							intervalos.this.getApplicationContext(), notification);
					// Plays it.
					rt.play();
					//Cierra el sonido tras dos segundos y carga el siguiente ítem
					Handler handler = new Handler();
					// Next-item step.
					handler.postDelayed(new Runnable() {
	
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// Next row.
					wordToDisplay = Carto1[randomInt];
	
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// New pool.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// Raw lookup.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Load.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// Labels.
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
					// Cambia de color los botones
					RespUni.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// All grey.
					Resp1.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp4.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp5.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp6.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp7.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp8.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp9.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Unlock answers.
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
					// Unlock listen.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops mal.
					rt.stop();
					
					}
					}, 2000);
				}
					// Score label.
					Bien.setText(getString(R.string.preguntas)+" " + preguntas + getString(R.string.correctas)+" " +aciertos+" ("+porcentaje+"%)");
					// Streak label.
					conse.setText(getString(R.string.aciertosconsecutivos)+" "+ record_intervalos_despues);
					// Gate closed.
					escuchado ="0";
					//Comprobar récord cada 10 preguntas
					Handler handler = new Handler();
					// diez() at 1500 ms.
					handler.postDelayed(new Runnable() {
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Summary check.
					diez();
					}
					}, 1500);
	}else {
		//Mensaje indicando que debe reproducir el sonido una vez
		Toast.makeText(intervalos.this, getString(R.string.escucharunavez), Toast.LENGTH_SHORT).show();							}
	}
	});
		Resp7.setOnClickListener(new View.OnClickListener() {
	
			// Scores field 7; the flow matches the other answer listeners.
			public void onClick(View v) {
				
				//Si se ha activado anteriormente el sonido
				if (escuchado=="1"){
				// Releases this item's pool.
				soundPool.release();
				//Suma número de preguntas
				preguntas++;
				// Deshabilitamos todos los botones
				RespUni.setClickable(false);
				// Locks all answers.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				Resp5.setClickable(false);
				Resp6.setClickable(false);
				Resp7.setClickable(false);
				Resp8.setClickable(false);
				Resp9.setClickable(false);
				// Locks the listen button.
				sonido.setClickable(false);
				//Abrir preferencias para almacenar el record de aciertos
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				// Shared editor.
				SharedPreferences.Editor editor = prefs.edit();
	
				// Sonido en función de la respuesta correcta o no
				if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
					// Field 7 matched.
					sonido.setText(R.string.correcto);
				// Hit counted.
				aciertos =aciertos+1;
				//Calcular porcentaje de aciertos con dos decimales
				NumberFormat formatter = new DecimalFormat("#0.00");
				// Example: 11 correct of 13 gives 1100 / 13 = 84.615..., shown as 84.62.
				porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)/ (double) preguntas));
				
				//Guardar aciertos
				record_intervalos_despues=record_intervalos_despues +1;
				// Streak stored.
				editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
				// Commit.
				editor.commit();
				// Mostrar record
				if (record_intervalos_despues > record_intervalos_antes) {
				// The best rises only past its old value.
				record_intervalos_antes=record_intervalos_despues;
				editor.putInt("AntesInt-Aciertos-Record", record_intervalos_antes);
				editor.commit();
				// Record label.
				Record.setText(String.valueOf(record_intervalos_despues));
				//Mensaje de récord superado
				Toast.makeText(intervalos.this, getString(R.string.enhorabuenarecord)+" "+record_intervalos_despues, Toast.LENGTH_SHORT).show();
				//sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
				// Record tone.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Starts it.
				rt.play();
				}
				//Colorea el botón de respuesta verde por acierto
				Resp7.setClickable(false);
				// Resp7 tinted green.
				Resp7.getBackground().setColorFilter(Color.GREEN,
				PorterDuff.Mode.MULTIPLY);
				// Sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				// bien tone into rt.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Plays it.
				rt.play();
	
				// Esperar 2 segundos a que termine el sonido y cargar el siguiente item
				Handler handler = new Handler();
				// Next item after 2000 ms.
				handler.postDelayed(new Runnable() {
	
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// New row.
					wordToDisplay = Carto1[randomInt];
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						// No load for a text-only row.
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// Fresh pool.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// Raw lookup.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Load.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// Question.
					Pregunta.setText(stringArrayCarto1[0]);
					RespUni.setText(stringArrayCarto1[12]);
					Resp1.setText(stringArrayCarto1[1]);
					Resp2.setText(stringArrayCarto1[2]);
					Resp3.setText(stringArrayCarto1[3]);
					Resp4.setText(stringArrayCarto1[4]);
					Resp5.setText(stringArrayCarto1[5]);
					Resp6.setText(stringArrayCarto1[6]);
					// Resp7 shows field 7.
					Resp7.setText(stringArrayCarto1[7]);
					Resp8.setText(stringArrayCarto1[8]);
					Resp9.setText(stringArrayCarto1[9]);
					// Cambia de color los botones
					Resp7.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Unlock all after Resp7's grey reset.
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
					// Listen unlocked.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops bien.
					rt.stop();
					
					}
				}, 2000);
				
				} else {
					// Wrong answer on field 7.
					sonido.setText(R.string.incorrecto);
					// Miss counted.
					fallos =fallos+1;
					// Streak reset.
					record_intervalos_despues=0;
					//Guardar aciertos
					editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
					// Stored.
					editor.commit();
					//Calcular porcentaje de aciertos con dos decimales
					NumberFormat formatter = new DecimalFormat("#0.00");
					// Example: 10 correct of 14 gives 1000 / 14 = 71.428..., shown as 71.43.
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)
					/ (double) preguntas));
					// Red on Resp7.
					Resp7.getBackground().setColorFilter(Color.RED,
							PorterDuff.Mode.MULTIPLY);
					// Indicar la respuesta verde si se equivoca
					if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
						// Green on the first match.
						Resp1.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
						Resp2.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
						Resp3.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
						Resp4.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
						Resp5.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
						Resp6.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
						Resp7.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
						Resp8.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
						Resp9.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
						// RespUni last.
						RespUni.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					}
					}}}}}}}}}
					//Sonido incorrecto
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					// mal tone.
					rt = RingtoneManager.getRingtone(
							intervalos.this.getApplicationContext(), notification);
					// Plays it.
					rt.play();
					//Cierra el sonido tras dos segundos y carga el siguiente ítem
					Handler handler = new Handler();
					// Next-item step.
					handler.postDelayed(new Runnable() {
	
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// Next row.
					wordToDisplay = Carto1[randomInt];
	
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// New pool.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// Raw lookup.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Load.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// Labels.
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
					// Cambia de color los botones
					RespUni.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// All grey.
					Resp1.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp4.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp5.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp6.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp7.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp8.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp9.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Unlock answers.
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
					// Unlock listen.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops mal.
					rt.stop();
					
					}
					}, 2000);
				}
					// Score label.
					Bien.setText(getString(R.string.preguntas)+" " + preguntas + getString(R.string.correctas)+" " +aciertos+" ("+porcentaje+"%)");
					// Streak label.
					conse.setText(getString(R.string.aciertosconsecutivos)+" "+ record_intervalos_despues);
					// Gate closed.
					escuchado ="0";
					//Comprobar récord cada 10 preguntas
					Handler handler = new Handler();
					// diez() at 1500 ms.
					handler.postDelayed(new Runnable() {
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Summary check.
					diez();
					}
					}, 1500);
	}else {
		//Mensaje indicando que debe reproducir el sonido una vez
		Toast.makeText(intervalos.this, getString(R.string.escucharunavez), Toast.LENGTH_SHORT).show();							}
	}
	});
		Resp8.setOnClickListener(new View.OnClickListener() {
	
			// Scores field 8 with the shared answer flow.
			public void onClick(View v) {
				
				//Si se ha activado anteriormente el sonido
				if (escuchado=="1"){
				// Releases this item's pool.
				soundPool.release();
				//Suma número de preguntas
				preguntas++;
				// Deshabilitamos todos los botones
				RespUni.setClickable(false);
				// Locks all answers.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				Resp5.setClickable(false);
				Resp6.setClickable(false);
				Resp7.setClickable(false);
				Resp8.setClickable(false);
				Resp9.setClickable(false);
				// Locks listen.
				sonido.setClickable(false);
				//Abrir preferencias para almacenar el record de aciertos
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				// Shared editor.
				SharedPreferences.Editor editor = prefs.edit();
	
				// Sonido en función de la respuesta correcta o no
				if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
					// Field 8 matched.
					sonido.setText(R.string.correcto);
				// Hit counted.
				aciertos =aciertos+1;
				//Calcular porcentaje de aciertos con dos decimales
				NumberFormat formatter = new DecimalFormat("#0.00");
				// Example: 6 correct of 11 gives 600 / 11 = 54.545..., shown as 54.55.
				porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)/ (double) preguntas));
				
				//Guardar aciertos
				record_intervalos_despues=record_intervalos_despues +1;
				// Streak stored.
				editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
				// Commit.
				editor.commit();
				// Mostrar record
				if (record_intervalos_despues > record_intervalos_antes) {
				// New best when exceeded.
				record_intervalos_antes=record_intervalos_despues;
				editor.putInt("AntesInt-Aciertos-Record", record_intervalos_antes);
				editor.commit();
				// Record label.
				Record.setText(String.valueOf(record_intervalos_despues));
				//Mensaje de récord superado
				Toast.makeText(intervalos.this, getString(R.string.enhorabuenarecord)+" "+record_intervalos_despues, Toast.LENGTH_SHORT).show();
				//sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
				// Record tone.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Starts it.
				rt.play();
				}
				//Colorea el botón de respuesta verde por acierto
				Resp8.setClickable(false);
				// Resp8 tinted green.
				Resp8.getBackground().setColorFilter(Color.GREEN,
				PorterDuff.Mode.MULTIPLY);
				// Sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				// bien into rt.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Plays it.
				rt.play();
	
				// Esperar 2 segundos a que termine el sonido y cargar el siguiente item
				Handler handler = new Handler();
				// Next item after 2000 ms.
				handler.postDelayed(new Runnable() {
	
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// New row.
					wordToDisplay = Carto1[randomInt];
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						// No load for a text-only row.
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// Fresh pool.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// Raw lookup.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Load.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// Question.
					Pregunta.setText(stringArrayCarto1[0]);
					RespUni.setText(stringArrayCarto1[12]);
					Resp1.setText(stringArrayCarto1[1]);
					Resp2.setText(stringArrayCarto1[2]);
					Resp3.setText(stringArrayCarto1[3]);
					Resp4.setText(stringArrayCarto1[4]);
					Resp5.setText(stringArrayCarto1[5]);
					Resp6.setText(stringArrayCarto1[6]);
					Resp7.setText(stringArrayCarto1[7]);
					// Resp8 shows field 8.
					Resp8.setText(stringArrayCarto1[8]);
					Resp9.setText(stringArrayCarto1[9]);
					// Cambia de color los botones
					Resp8.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Unlock all after Resp8's grey reset.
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
					// Listen unlocked.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops bien.
					rt.stop();
					
					}
				}, 2000);
				
				} else {
					// Wrong answer on field 8.
					sonido.setText(R.string.incorrecto);
					// Miss counted.
					fallos =fallos+1;
					// Streak reset.
					record_intervalos_despues=0;
					//Guardar aciertos
					editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
					// Stored.
					editor.commit();
					//Calcular porcentaje de aciertos con dos decimales
					NumberFormat formatter = new DecimalFormat("#0.00");
					// Example: 5 correct of 11 gives 500 / 11 = 45.454..., shown as 45.45.
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)
					/ (double) preguntas));
					// Red on Resp8.
					Resp8.getBackground().setColorFilter(Color.RED,
							PorterDuff.Mode.MULTIPLY);
					// Indicar la respuesta verde si se equivoca
					if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
						// Green on the first match.
						Resp1.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
						Resp2.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
						Resp3.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
						Resp4.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
						Resp5.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
						Resp6.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
						Resp7.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
						Resp8.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
						Resp9.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
						// RespUni last.
						RespUni.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					}
					}}}}}}}}}
					//Sonido incorrecto
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					// mal tone.
					rt = RingtoneManager.getRingtone(
							intervalos.this.getApplicationContext(), notification);
					// Plays it.
					rt.play();
					//Cierra el sonido tras dos segundos y carga el siguiente ítem
					Handler handler = new Handler();
					// Next-item step.
					handler.postDelayed(new Runnable() {
	
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// Next row.
					wordToDisplay = Carto1[randomInt];
	
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// New pool.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// Raw lookup.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Load.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// Labels.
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
					// Cambia de color los botones
					RespUni.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// All grey.
					Resp1.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp4.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp5.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp6.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp7.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp8.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp9.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Unlock answers.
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
					// Unlock listen.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops mal.
					rt.stop();
					
					}
					}, 2000);
				}
					// Score label.
					Bien.setText(getString(R.string.preguntas)+" " + preguntas + getString(R.string.correctas)+" " +aciertos+" ("+porcentaje+"%)");
					// Streak label.
					conse.setText(getString(R.string.aciertosconsecutivos)+" "+ record_intervalos_despues);
					// Gate closed.
					escuchado ="0";
					//Comprobar récord cada 10 preguntas
					Handler handler = new Handler();
					// diez() at 1500 ms.
					handler.postDelayed(new Runnable() {
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Summary check.
					diez();
					}
					}, 1500);
	}else {
		//Mensaje indicando que debe reproducir el sonido una vez
		Toast.makeText(intervalos.this, getString(R.string.escucharunavez), Toast.LENGTH_SHORT).show();							}
	}
	});
		Resp9.setOnClickListener(new View.OnClickListener() {
	
			// Scores field 9; same flow as the other answer listeners.
			public void onClick(View v) {
				
				//Si se ha activado anteriormente el sonido
				if (escuchado=="1"){
				// Releases this item's pool.
				soundPool.release();
				//Suma número de preguntas
				preguntas++;
				// Deshabilitamos todos los botones
				RespUni.setClickable(false);
				// Locks all answers.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				Resp5.setClickable(false);
				Resp6.setClickable(false);
				Resp7.setClickable(false);
				Resp8.setClickable(false);
				Resp9.setClickable(false);
				// Locks listen.
				sonido.setClickable(false);
				//Abrir preferencias para almacenar el record de aciertos
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				// Shared editor.
				SharedPreferences.Editor editor = prefs.edit();
	
				// Sonido en función de la respuesta correcta o no
				if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
					// Field 9 matched.
					sonido.setText(R.string.correcto);
				// Hit counted.
				aciertos =aciertos+1;
				//Calcular porcentaje de aciertos con dos decimales
				NumberFormat formatter = new DecimalFormat("#0.00");
				// Example: 13 correct of 15 gives 1300 / 15 = 86.666..., shown as 86.67.
				porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)/ (double) preguntas));
				
				//Guardar aciertos
				record_intervalos_despues=record_intervalos_despues +1;
				// Streak stored.
				editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
				// Commit.
				editor.commit();
				// Mostrar record
				if (record_intervalos_despues > record_intervalos_antes) {
				// New best when exceeded.
				record_intervalos_antes=record_intervalos_despues;
				editor.putInt("AntesInt-Aciertos-Record", record_intervalos_antes);
				editor.commit();
				// Record label.
				Record.setText(String.valueOf(record_intervalos_despues));
				//Mensaje de récord superado
				Toast.makeText(intervalos.this, getString(R.string.enhorabuenarecord)+" "+record_intervalos_despues, Toast.LENGTH_SHORT).show();
				//sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
				// Record tone.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Starts it.
				rt.play();
				}
				//Colorea el botón de respuesta verde por acierto
				Resp9.setClickable(false);
				// Resp9 tinted green.
				Resp9.getBackground().setColorFilter(Color.GREEN,
				PorterDuff.Mode.MULTIPLY);
				// Sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				// bien into rt.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Plays it.
				rt.play();
	
				// Esperar 2 segundos a que termine el sonido y cargar el siguiente item
				Handler handler = new Handler();
				// Next item after 2000 ms.
				handler.postDelayed(new Runnable() {
	
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// New row.
					wordToDisplay = Carto1[randomInt];
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						// No load for a text-only row.
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// Fresh pool.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// Raw lookup.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Load.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// Question.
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
					// Resp9 shows field 9.
					Resp9.setText(stringArrayCarto1[9]);
					// Cambia de color los botones
					Resp9.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Unlock all after Resp9's grey reset.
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
					// Listen unlocked.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops bien.
					rt.stop();
					
					}
				}, 2000);
				
				} else {
					// Wrong answer on field 9.
					sonido.setText(R.string.incorrecto);
					// Miss counted.
					fallos =fallos+1;
					// Streak reset.
					record_intervalos_despues=0;
					//Guardar aciertos
					editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
					// Stored.
					editor.commit();
					//Calcular porcentaje de aciertos con dos decimales
					NumberFormat formatter = new DecimalFormat("#0.00");
					// Example: 12 correct of 16 gives 75.00.
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)
					/ (double) preguntas));		
					// Red on Resp9.
					Resp9.getBackground().setColorFilter(Color.RED,
							PorterDuff.Mode.MULTIPLY);
					// Indicar la respuesta verde si se equivoca
					if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
						// Green on the first match.
						Resp1.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
						Resp2.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
						Resp3.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
						Resp4.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
						Resp5.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
						Resp6.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
						Resp7.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
						Resp8.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
						Resp9.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
						// RespUni last.
						RespUni.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					}
					}}}}}}}}}
					//Sonido incorrecto
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					// mal tone.
					rt = RingtoneManager.getRingtone(
							intervalos.this.getApplicationContext(), notification);
					// Plays it.
					rt.play();
					//Cierra el sonido tras dos segundos y carga el siguiente ítem
					Handler handler = new Handler();
					// Next-item step.
					handler.postDelayed(new Runnable() {
	
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// Next row.
					wordToDisplay = Carto1[randomInt];
	
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// New pool.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// Raw lookup.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Load.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// Labels.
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
					// Cambia de color los botones
					RespUni.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// All grey.
					Resp1.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp4.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp5.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp6.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp7.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp8.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp9.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Unlock answers.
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
					// Unlock listen.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops mal.
					rt.stop();
					
					}
					}, 2000);
				}
					// Score label.
					Bien.setText(getString(R.string.preguntas)+" " + preguntas + getString(R.string.correctas)+" " +aciertos+" ("+porcentaje+"%)");
					// Streak label.
					conse.setText(getString(R.string.aciertosconsecutivos)+" "+ record_intervalos_despues);
					// Gate closed.
					escuchado ="0";
					//Comprobar récord cada 10 preguntas
					Handler handler = new Handler();
					// diez() at 1500 ms.
					handler.postDelayed(new Runnable() {
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Summary check.
					diez();
					}
					}, 1500);
	}else {
		//Mensaje indicando que debe reproducir el sonido una vez
		Toast.makeText(intervalos.this, getString(R.string.escucharunavez), Toast.LENGTH_SHORT).show();							}
	}
	});
		RespUni.setOnClickListener(new View.OnClickListener() {
	
			// Scores field 12, the RespUni label, against field 10, with the same steps as the
			// nine numbered buttons.
			public void onClick(View v) {
				
				//Si se ha activado anteriormente el sonido
				if (escuchado=="1"){
				// Releases this item's pool.
				soundPool.release();
				//Suma número de preguntas
				preguntas++;
				// Deshabilitamos todos los botones
				RespUni.setClickable(false);
				// Locks all answers.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				Resp5.setClickable(false);
				Resp6.setClickable(false);
				Resp7.setClickable(false);
				Resp8.setClickable(false);
				Resp9.setClickable(false);
				// Locks listen.
				sonido.setClickable(false);
				//Abrir preferencias para almacenar el record de aciertos
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				// Shared editor.
				SharedPreferences.Editor editor = prefs.edit();
	
				// Sonido en función de la respuesta correcta o no
				if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
					// Field 12 matched field 10.
					sonido.setText(R.string.correcto);
				// Hit counted.
				aciertos =aciertos+1;
				//Calcular porcentaje de aciertos con dos decimales
				NumberFormat formatter = new DecimalFormat("#0.00");
				// Example: 19 correct of 20 gives 1900 / 20 = 95.00.
				porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)/ (double) preguntas));
				
				//Guardar aciertos
				record_intervalos_despues=record_intervalos_despues +1;
				// Streak stored.
				editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
				// Commit.
				editor.commit();
				// Mostrar record
				if (record_intervalos_despues > record_intervalos_antes) {
				// New best when exceeded.
				record_intervalos_antes=record_intervalos_despues;
				editor.putInt("AntesInt-Aciertos-Record", record_intervalos_antes);
				editor.commit();
				// Record label.
				Record.setText(String.valueOf(record_intervalos_despues));
				//Mensaje de récord superado
				Toast.makeText(intervalos.this, getString(R.string.enhorabuenarecord)+" "+record_intervalos_despues, Toast.LENGTH_SHORT).show();
				//sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
				// Record tone.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Starts it.
				rt.play();
				}
				//Colorea el botón de respuesta verde por acierto
				RespUni.setClickable(false);
				// RespUni tinted green.
				RespUni.getBackground().setColorFilter(Color.GREEN,
				PorterDuff.Mode.MULTIPLY);
				// Sonido
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				// bien into rt.
				rt = RingtoneManager.getRingtone(
						intervalos.this.getApplicationContext(), notification);
				// Plays it.
				rt.play();
	
				// Esperar 2 segundos a que termine el sonido y cargar el siguiente item
				Handler handler = new Handler();
				// Next item after 2000 ms.
				handler.postDelayed(new Runnable() {
	
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// New row.
					wordToDisplay = Carto1[randomInt];
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						// No load for a text-only row.
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// Fresh pool.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// Raw lookup.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Load.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// Question.
					Pregunta.setText(stringArrayCarto1[0]);
					// RespUni shows field 12 of the new row.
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
					// Cambia de color los botones
					RespUni.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Unlock all after RespUni's grey reset, the only tint set in this branch.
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
					// Listen unlocked.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops bien.
					rt.stop();
					
					}
				}, 2000);
				
				} else {
					// Wrong answer on field 12.
					sonido.setText(R.string.incorrecto);
					// Miss counted.
					fallos =fallos+1;
					// Streak reset.
					record_intervalos_despues=0;
					//Guardar aciertos
					editor.putInt("DespuesInt-Aciertos-Record", record_intervalos_despues);
					// Stored.
					editor.commit();
					//Calcular porcentaje de aciertos con dos decimales
					NumberFormat formatter = new DecimalFormat("#0.00");
					// Example: 1 correct of 4 gives 25.00.
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)
					/ (double) preguntas));		
					// Red on RespUni.
					RespUni.getBackground().setColorFilter(Color.RED,
							PorterDuff.Mode.MULTIPLY);
					// Indicar la respuesta verde si se equivoca
					if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
						// Green on the first of fields 1 to 9 equal to field 10; the final check
						// on field 12 cannot match in this branch.
						Resp1.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
						Resp2.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
						Resp3.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
						Resp4.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
						Resp5.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
						Resp6.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
						Resp7.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
						Resp8.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
						Resp9.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					} else {if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
						// RespUni would be tinted here only if field 12 matched.
						RespUni.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
					}
					}}}}}}}}}
					//Sonido incorrecto
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					// mal tone.
					rt = RingtoneManager.getRingtone(
							intervalos.this.getApplicationContext(), notification);
					// Plays it.
					rt.play();
					//Cierra el sonido tras dos segundos y carga el siguiente ítem
					Handler handler = new Handler();
					// Next-item step.
					handler.postDelayed(new Runnable() {
	
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Next Question code.PREGUNTA NÚMERO RANDOM
					randomInt = randomGenerator.nextInt(n1preguntas);
					// Next row.
					wordToDisplay = Carto1[randomInt];
	
					// Separamos el String en sus Strings componentes
					stringArrayCarto1 = wordToDisplay.split(",");
					
					//Carga sonido en el SoundPool
					if (stringArrayCarto1[11].equals("texto")) {
						System.out.println("texto:" + stringArrayCarto1[11]);
					}else{
					// New pool.
					soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					soundPoolMap = new HashMap<Integer, Integer>();
					
					// Raw lookup.
					int sound_id = getResources().getIdentifier(stringArrayCarto1[11],
							"raw", getPackageName());
					// Load.
					soundPoolMap.put(soundID, soundPool.load(intervalos.this, sound_id, 1));
					}
			
					// Labels.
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
					// Cambia de color los botones
					RespUni.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// All grey.
					Resp1.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp4.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp5.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp6.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp7.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp8.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					Resp9.getBackground().setColorFilter(Color.LTGRAY,
							PorterDuff.Mode.MULTIPLY);
					// Unlock answers.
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
					// Unlock listen.
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaintervalo);
					// Stops mal.
					rt.stop();
					
					}
					}, 2000);
				}
					// Score label.
					Bien.setText(getString(R.string.preguntas)+" " + preguntas + getString(R.string.correctas)+" " +aciertos+" ("+porcentaje+"%)");
					// Streak label.
					conse.setText(getString(R.string.aciertosconsecutivos)+" "+ record_intervalos_despues);
					// Gate closed.
					escuchado ="0";
					//Comprobar récord cada 10 preguntas
					Handler handler = new Handler();
					// diez() at 1500 ms.
					handler.postDelayed(new Runnable() {
					public void run() {
					// Guard.
					if (isDestroyed()) return;
					// Summary check.
					diez();
					}
					}, 1500);
	}else {
		//Mensaje indicando que debe reproducir el sonido una vez
		Toast.makeText(intervalos.this, getString(R.string.escucharunavez), Toast.LENGTH_SHORT).show();							}
	}
	});
		
		//Si se pulsa el boton de escuchar el sonido, se reproduce
		sonido.setOnClickListener(new View.OnClickListener() {

			// Plays the current item's sample and opens the answer gate: escuchado becomes "1",
			// every button is locked for 3000 ms while the sample sounds, then all are unlocked.
			// Pressing it again later replays the same sample and keeps the gate open.
			public void onClick(View v) {
				// Set first, so the gate is open as soon as the lock lifts.
				escuchado ="1";
				// Al pulsar sonido. El botón cambia de texto
				sonido.setText(R.string.reproduciendo);
				// Al pulsar sonido. Bloqueo de botones de respuesta
				RespUni.setClickable(false);
				// Answers are locked so none can be scored while the sample is still playing.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				Resp5.setClickable(false);
				Resp6.setClickable(false);
				Resp7.setClickable(false);
				Resp8.setClickable(false);
				Resp9.setClickable(false);
				// The listen button locks itself too, so playbacks cannot be stacked.
				sonido.setClickable(false);
				
				//Reproduce Sonido en SoundPool
				AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
				// Playback volume follows the current level of the music stream.
				float curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				float maxVolume = audioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				// Example: current level 6 of a maximum 15 gives 0.4 for each side.
				float leftVolume = curVolume / maxVolume;
				float rightVolume = curVolume / maxVolume;
				int priority = 1;
				int no_loop = 0;
				float normal_playback_rate = 1.0f;
				// play receives soundID itself as the sample id, with loop 0 meaning play once and
				// rate 1.0 meaning normal speed.
				soundPool.play(soundID, leftVolume, rightVolume, priority,
						no_loop, normal_playback_rate);
				// Espera 3 segundos mientras reproduce el sonido
				Handler handler = new Handler();
				// 3000 ms is how long the buttons stay locked, whatever the sample's real length.
				handler.postDelayed(new Runnable() {
					public void run() {
						//Cuando acaba escuchar. Cambia el texto del botón de sonido y desbloquea los botones de respuesta
						sonido.setText(R.string.escuchaor);
						// Unlocks every answer button and the listen button after the wait.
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
				}, 3000);

			}
		});

	}

	
	/**
	 * Called 1500 ms after each scored answer; it opens the summary dialog only at exactly 10, 20,
	 * 30, 40 or 50 questions, so 60 and beyond show nothing. Each dialog button finishes the
	 * activity, while dismissing the dialog without a button leaves play going.
	 */
	public void diez() {
	//Comprobar si se ha llegado a 10,20,30,40 o 50 preguntas para mostrar el récord
	if (preguntas == 10 || preguntas == 20 || preguntas == 30 || preguntas == 40 || preguntas == 50) {
	// Message lines: questions, correct answers, best streak from antes, then the continue and
	// share prompt strings, separated by newlines.
	ShowMsgDialog(this, getString(R.string.informacion), "-" + getString(R.string.preguntas)+" "+preguntas+ "\n-"+getString(R.string.correctas2)+" "+aciertos +"\n-"+getString(R.string.recordtotal)+" "+record_intervalos_antes +"\n-"+getString(R.string.continuarpartida)+"\n"+getString(R.string.compartir)) ;
	// show() does not block, so choice here still holds whatever an earlier dialog set, or null;
	// every branch is empty.
	if (choice == Answer.YES)
	{
	} else if (choice == Answer.NO)
	{
	}else if (choice == Answer.WASAP)
	{
	}
	}
	}

	//Al girar la pantalla no se borran la variables aciertos y preguntas
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	// Stores the two session counters in the Bundle under Aciertos and Preguntas; the streaks are
	// already kept in preferences.
	super.onSaveInstanceState(outState);
	    outState.putInt("Aciertos",aciertos);
	    outState.putInt("Preguntas",preguntas);
	}

	/**
	 * Runs after onCreate has reset the counters to 0, so the saved values win; the label is
	 * rebuilt without the percentage.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	super.onRestoreInstanceState(savedInstanceState);
	// getInt returns 0 if the key is missing.
	aciertos = savedInstanceState.getInt("Aciertos");
	preguntas = savedInstanceState.getInt("Preguntas");
	((TextView) findViewById(R.id.bien)).setText(getString(R.string.preguntas)+" " + preguntas + getString(R.string.correctas)+" " + aciertos);
	}

	/**
	 * Frees the pool current at teardown; the delayed runnables check isDestroyed and return
	 * before building another.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}
	
	//Al pulsar el boton volver se despliega el mensaje para enviar el record
	@Override
    public void onBackPressed() {
	// super.onBackPressed() is not called, so back only opens the share dialog, and the activity
	// closes when one of its buttons is pressed.
	ShowMsgDialog(this, getString(R.string.informacion), getString(R.string.compartir)) ;
	// The dialog is still open when these run, so choice reflects an earlier dialog; all branches
	// are empty.
	if (choice == Answer.YES)
	{
	} else if (choice == Answer.NO)
	{
	}else if (choice == Answer.WASAP)
	{
	}
}
	
	//Diálogo para compartir el record por correo o WhatsApp
	public void ShowMsgDialog(Context self, String title, String Msg) {
	// Builds a three-button dialog on the given context; each button records its choice in the
	// static field and finishes this activity, and the email and WhatsApp buttons first start
	// their share intent.
	AlertDialog.Builder dlgAlert = new AlertDialog.Builder(self);
	dlgAlert.setTitle(title);
	dlgAlert.setMessage(Msg);
	// Positive button, labelled with the correo string, sends the score by email.
	dlgAlert.setPositiveButton(getString(R.string.correo), new DialogInterface.OnClickListener() {

	@Override
	public void onClick(DialogInterface dialog, int whichButton)
	{
	// Recorded before finishing so the static field holds the pick.
	choice = Answer.YES;
	// The chooser is started before finish(), so the share screen opens over the closing activity.
	enviarmail();
	intervalos.this.finish();

	}
	});

	// Negative button closes without sharing.
	dlgAlert.setNegativeButton("No", new DialogInterface.OnClickListener()
	{
	@Override
	public void onClick(DialogInterface dialog, int which) {
	choice = Answer.NO;
	intervalos.this.finish();

	}
	});
	
	//Mensaje whatsapp
	dlgAlert.setNeutralButton("WhatsApp", new DialogInterface.OnClickListener() {

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	// Recorded before the share attempt.
	choice = Answer.WASAP;
	// wasap() shows a toast instead when the app is not installed; finish() runs either way.
	wasap();
	intervalos.this.finish();

	}
	});
	// Non-blocking; the caller continues at once.
	dlgAlert.show();
	}
	
	//Para enviar los datos del record por correo electronico
	private void enviarmail() {
	String[] to = { "" };
	String[] cc = { "" };
	// Subject from the preguntasteoriamusical string; the body joins the greeting string with
	// aciertos, preguntas and the best streak, for example 7 correct of 10 with a best of 5.
	enviar(to, cc, getString(R.string.preguntasteoriamusical),
	getString(R.string.holaintervalosmel)+ " " + aciertos+ " "+getString(R.string.deuntotalde)+ " "
	+ preguntas + " "+getString(R.string.preguntasymyrecord)+ " " + record_intervalos_antes +" "+getString(R.string.aciertosconsecutivossinerror));
	}

	private void enviar(String[] to, String[] cc, String asunto, String mensaje) {
	// ACTION_SEND intent carrying recipients, subject and body as extras.
	Intent emailIntent = new Intent(Intent.ACTION_SEND);
	emailIntent.setData(Uri.parse("mailto:"));
    emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
	emailIntent.putExtra(Intent.EXTRA_CC, cc);
	emailIntent.putExtra(Intent.EXTRA_SUBJECT, asunto);
	emailIntent.putExtra(Intent.EXTRA_TEXT,	mensaje);
	// message/rfc822 lets the chooser list apps that handle sending that MIME type.
	emailIntent.setType("message/rfc822");
	// A chooser titled "Email " lets the user pick the app each time.
	startActivity(Intent.createChooser(emailIntent, "Email "));
	}
	
	//Para compartir resultado por whatsapp
	private void wasap() {
	// Plain-text share aimed at a single package.
	Intent waIntent = new Intent(Intent.ACTION_SEND);
	waIntent.setType("text/plain");
	// Same body text as the email.
	String text = getString(R.string.holaintervalosmel)+" " + aciertos+ " "
			+getString(R.string.deuntotalde)+" " + preguntas + " "
			+getString(R.string.preguntasymyrecord)+" " + record_intervalos_antes +" "+getString(R.string.aciertosconsecutivossinerror);
	// setPackage restricts resolution to the WhatsApp package.
	waIntent.setPackage("com.whatsapp");
	// resolveActivity returns null when nothing in that package handles the intent, that is when
	// the app is not installed.
	if (waIntent.resolveActivity(getPackageManager()) != null) {
			waIntent.putExtra(Intent.EXTRA_TEXT,text);
			startActivity(Intent.createChooser(waIntent, "Share with"));

		} else {
			// A toast instead of starting an activity when WhatsApp is absent.
			Toast.makeText(this,getString(R.string.wasapno), Toast.LENGTH_SHORT)
			.show();
		}
	}

	//Para comprobar si existe el recurso de sonido
	protected static final int getResourceID
		(final String resName, final String resType, final Context ctx) {
		// Resolves resName of the given type, such as a raw sound name, against the application's
		// package.
		final int ResourceID =
		ctx.getResources().getIdentifier(resName, resType,
		ctx.getApplicationInfo().packageName);
		// getIdentifier returns 0 when nothing matches, and 0 is never a valid resource id.
		if (ResourceID == 0) {
		// Throws instead of returning 0, so a missing resource fails at the lookup.
		throw new IllegalArgumentException
		("No resource string found with name " +resName);
		}
		else {
		// A non-zero id that can be passed to resource loaders.
		return ResourceID;
		}
		}

}
