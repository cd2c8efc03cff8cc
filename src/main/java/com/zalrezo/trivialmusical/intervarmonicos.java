/*
 * Runs a listening quiz on a single Android screen. onCreate picks a random entry from a
 * string-array resource and splits it on commas into a question, ten button labels, the correct
 * answer and a raw sound name. It loads that sound into a SoundPool and attaches eleven click
 * listeners. The user must press the sound button first, which sets the shared escuchado flag;
 * only then does a press on any of the ten answer buttons get scored: it tints the buttons,
 * updates the counters and the persisted streak and best, and schedules the next question two
 * seconds later. The listeners and their delayed runnables all read and overwrite the same static
 * fields, so the order of these timed steps matters. Every tenth answer up to fifty, and the back
 * button, open a dialog whose buttons share the score by email or another app and then close the
 * screen.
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Random;

/**
 * Each instance owns its views and its SoundPool, but most quiz state sits in static fields. Those
 * fields survive when a new instance is created in the same process, unless onCreate resets them,
 * and onCreate resets only preguntas, aciertos and escuchado.
 */
public class intervarmonicos extends Activity {
	
	/**
	 * Records the last button pressed in a dialog built by ShowMsgDialog. Because it is static it
	 * outlives the instance, and it stays null until some dialog button has been pressed.
	 */
	static Answer choice;
	
	/**
	 * Holds the raw comma-separated text of the current entry, kept beside the split form in
	 * stringArrayCarto1.
	 */
	public static String wordToDisplay;
	/**
	 * Holds every entry of R.array.intervarmonicos, read once in onCreate. Each draw of
	 * nextInt(n1preguntas) indexes it directly, so it needs at least n1preguntas entries.
	 */
	public static String[] Carto1;
	/**
	 * Holds the feedback ringtone started most recently. The two-second next-question runnables
	 * call stop on whatever this holds when they fire, so each answer assigns it before it
	 * schedules that runnable.
	 */
	public static Ringtone rt;
	/**
	 * The SharedPreferences file name used by every read in onCreate and every write in the answer
	 * listeners; all of them must use the same value to see the same streak and best.
	 */
	public static String PREFS_NAME;
	/**
	 * Best streak, read from and written to the key AntesIntArmonicos-Aciertos-Record. It only
	 * rises: it is overwritten only when the current streak passes it.
	 */
	public static int record_intervarmonicos_antes;
	/**
	 * Current run of consecutive correct answers, written to the key
	 * DespuesIntArmonicos-Aciertos-Record after every answer. Because onCreate reads it back
	 * instead of zeroing it, a run carries over when the screen is opened again.
	 */
	public static int record_intervarmonicos_despues;
	/**
	 * Correct answers in this session. onCreate resets it, it is saved and restored with the
	 * instance state, and it is the numerator of porcentaje.
	 */
	public static int aciertos;
	/**
	 * Wrong answers. onCreate does not reset it, so as a static field it keeps counting across
	 * instances within the same process.
	 */
	public static int fallos;
	/**
	 * Answers given in this session. Each answer handler increments it before scoring, so it is at
	 * least 1 whenever porcentaje divides by it; diez checks it for the multiples of ten up to
	 * fifty.
	 */
	public static int preguntas;
	/**
	 * Gate between playing the sound and answering: the sound button sets it to "1", and each
	 * scored answer sets it back to "0". The answer handlers compare it by reference, which
	 * matches because the value is always one of these two literals and Java interns identical
	 * string literals.
	 */
	public static String escuchado;
	/**
	 * Success rate text with two decimals, recomputed on every answer and shown in Bien in
	 * parentheses.
	 */
	public static String porcentaje;
	/**
	 * Fields of the current entry. Field 0 is the question text, fields 1 to 9 are the labels of
	 * Resp1 to Resp9, field 10 is the correct answer's text, field 11 is a raw sound name or
	 * texto, and field 12 is the label of RespUni.
	 */
	public static String[] stringArrayCarto1;
	
	/**
	 * Exclusive upper bound for the random entry index: nextInt(190) yields 0 to 189.
	 */
	public static int n1preguntas = 190;

	/**
	 * Pool for the current entry's sound. Each scored answer releases it, and the next-question
	 * runnable builds a new one unless field 11 is texto; onDestroy releases it again.
	 */
	SoundPool soundPool;
	/**
	 * Maps soundID to the sample ID that load returns, and is rebuilt together with each new pool.
	 */
	HashMap<Integer, Integer> soundPoolMap;
	/**
	 * Single generator shared by the initial pick and every later pick; successive draws are
	 * independent, so the same entry can come up twice in a row.
	 */
	Random randomGenerator = new Random();
	
	/**
	 * Starting value only; onCreate replaces it with nextInt(n1preguntas) before it is first used
	 * as an index.
	 */
	int randomInt = randomGenerator.nextInt(300);
	/**
	 * This class never reassigns it: it is the key stored in soundPoolMap and the sample ID that
	 * the sound button passes to soundPool.play.
	 */
	int soundID = 1; // id for the current sound.
	
	/**
	 * Builds the first round. It resets the session counters, reads the persisted streak and best,
	 * picks and shows a random entry, loads its sound and attaches all eleven listeners. When the
	 * activity is recreated, onRestoreInstanceState runs after this and overwrites the reset
	 * counters with the saved ones.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below; otherwise they find no
		// views.
		setContentView(R.layout.intervarmonicos);

		// The views are final locals because the anonymous listeners and runnables below capture
		// them.
		final TextView Pregunta = (TextView) findViewById(R.id.pregunta);
		final TextView Bien = (TextView) findViewById(R.id.bien);
		final TextView Record = (TextView) findViewById(R.id.record);
		final TextView conse = (TextView) findViewById(R.id.consecutivas);
		
		// Resp1 to Resp9 sit on the ids btinter2 to btinter10 and show fields 1 to 9; RespUni
		// shows field 12.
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
		
		// The sound button doubles as the status line: its text moves between escuchaintervalo,
		// reproduciendo, escuchaor, correcto and incorrecto as a round goes on.
		final Button sonido = (Button) findViewById(R.id.btsonido);
		
		sonido.setText(R.string.escuchaintervalo);

		// EJECUTAMOS LO PROPIO DEL ONCREATE //
		preguntas = 0;
		// With escuchado at "0", every answer button only shows the escucharunavez toast until the
		// sound button has been pressed.
		aciertos = 0;
		escuchado = "0";

		// CREAR O RECUPERAR LA INFORMACIÓN DE LOS VALORES EN LA APLICACIÓN //
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		// getInt returns the default 0 when the key has never been written, so on a first run both
		// the streak and the best start at zero.
		record_intervarmonicos_antes = prefs.getInt("AntesIntArmonicos-Aciertos-Record", 0); // obtenemos
																				// las
																				// preferencia
																				// antiguas
		record_intervarmonicos_despues = prefs.getInt("DespuesIntArmonicos-Aciertos-Record", 0); // obtenemos
																					// las
																					// preferencia
																					// antiguas

		randomInt = randomGenerator.nextInt(n1preguntas);
		Resources res = getResources();
		// Draws an index from 0 to 189, so any entry in the resource array can come up at the
		// start.
		Carto1 = res.getStringArray(R.array.intervarmonicos);
		wordToDisplay = Carto1[randomInt];
		// String.split drops trailing empty strings. An entry whose last fields are empty
		// therefore yields fewer than 13 fields, and the reads of field 11 or 12 then throw. Every
		// entry needs all 13 fields filled.
		stringArrayCarto1 = wordToDisplay.split(",");
		
		// SONIDO //
		//Preparamos el sonido
		//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
		System.out.println("sonido:" + stringArrayCarto1[11]);
		// An entry whose field 11 is exactly "texto" gets an empty SoundPool. The comparison is
		// case-sensitive.
		if (stringArrayCarto1[11].equals("texto")) {
        	// Only logs; no sound resource is looked up for this entry.
        	System.out.println("texto:" + stringArrayCarto1[11]);
        	soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		}
		else{
			// Builds a pool that plays at most 4 streams at once on STREAM_MUSIC.
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
	        soundPoolMap = new HashMap<Integer, Integer>();
	        // Resolves the name in field 11 to a raw resource ID in this package.
	        // Resources.getIdentifier returns 0 when no resource has that name.
	        int sound_id = getResources().getIdentifier(
	        		stringArrayCarto1[11], "raw", getPackageName()); 
	        // SoundPool.load returns a sample ID right away and decodes in the background. The
	        // returned ID is stored under the fixed key soundID.
	        soundPoolMap.put(soundID, soundPool.load(this, sound_id, 1));
		}

		// Shows the question text from field 0.
		Pregunta.setText(stringArrayCarto1[0]);
		// The first status line has no percentage, because porcentaje is computed only after an
		// answer.
		Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos);
		// Shows the persisted streak, which can be above zero before any answer in this session.
		conse.setText(getString(R.string.aciertosconsecutivos)+ " " + record_intervarmonicos_despues);
		
		// Shows whichever of the two stored values is larger. For example, a best of 3 and a
		// streak of 5 display 5.
		if (record_intervarmonicos_despues > record_intervarmonicos_antes) {
			Record.setText(String.valueOf(record_intervarmonicos_despues));
		} else {
			Record.setText(String.valueOf(record_intervarmonicos_antes));
		}
		
		// Label order matches the indices the handlers compare: RespUni gets field 12 and Resp1 to
		// Resp9 get fields 1 to 9.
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
		
		// CREAR LOS EVENTOS AL RALIZAR LAS OPCIONES //
		Resp1.setOnClickListener(new OnClickListener() {
			// Scores a press on Resp1 by comparing field 1 with field 10. The other nine answer
			// handlers follow the same pattern, changing mainly which field is compared and which
			// button is tinted. Every scored press releases the sound, counts the answer, blocks
			// all buttons, and then either rewards the streak or resets it. It then shows the
			// score, arms the 1.5 s check in diez and the 2 s load of the next entry.
			public void onClick(View v) {
				// Refuses to score until the sound button has set escuchado to the literal "1";
				// otherwise the else branch shows a toast.
				if (escuchado == "1") {
					// Frees the pool for the question just answered. A fresh pool for the next
					// entry is created in the delayed runnable.
					soundPool.release();
					// Counted before the scoring below so that the percentage never divides by
					// zero: the first answer already divides by 1.
					preguntas = preguntas + 1;
					// Disables all eleven buttons so the same question cannot be scored twice. The
					// 2000 ms runnable is what enables them again.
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
					// Both branches write through this one editor, and commit writes synchronously
					// before the next step.
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// Exact, case-sensitive text match between the button's label field and the
					// answer field.
					if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
						sonido.setText(R.string.correcto);
						aciertos = aciertos + 1;
						// The pattern always gives two decimals and at least one integer digit.
						// For example, 7 correct out of 9 gives 700 / 9.0 = 77.777..., shown as
						// 77.78. DecimalFormat uses the default locale's decimal separator.
						NumberFormat formatter = new DecimalFormat("#0.00");
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						
						// Extends the streak and persists it at once, so it survives even if the
						// screen is closed during the feedback delay.
						record_intervarmonicos_despues = record_intervarmonicos_despues + 1;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();

						// Example: best 4, streak 4 before this answer, streak 5 now. Since 5 > 4,
						// the best becomes 5, is saved, and triggers the toast and the record
						// sound.
						if (record_intervarmonicos_despues > record_intervarmonicos_antes) {
							record_intervarmonicos_antes = record_intervarmonicos_despues;
							editor.putInt("AntesIntArmonicos-Aciertos-Record",record_intervarmonicos_antes);
							editor.commit();
							Record.setText(String.valueOf(record_intervarmonicos_despues));
							Toast.makeText(intervarmonicos.this, getString(R.string.enhorabuenarecord) +" "+ record_intervarmonicos_despues,Toast.LENGTH_SHORT).show();
							// The resource URI uses the package name in the string and the numeric
							// raw ID as its path. The hard-coded package must match the app's own
							// package for it to resolve.
							Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
							rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
							rt.play();
						}

						Resp1.setClickable(false);
						// MULTIPLY blends green into the button's existing background instead of
						// replacing it.
						Resp1.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
						// rt is assigned again here, so the delayed stop acts on this feedback
						// sound and not on any record sound started above.
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						// A Handler made with no arguments posts to the current thread's looper,
						// here the main thread, so the runnable may touch the views.
						final Handler handler1 = new Handler();
						handler1.postDelayed(new Runnable() {
							@Override
							public void run() {
								// Skips the whole step if the activity was destroyed during the
								// two-second wait, so the views of a finished screen are not
								// touched.
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								// Draws the next entry independently, so the one just answered can
								// be drawn again.
								wordToDisplay = Carto1[randomInt];

								// Replaces the shared field array, so every later reference reads
								// the new entry.
								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	// For a texto entry no new pool is built; soundPool keeps the
						        	// pool released at the click.
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									// Builds a fresh pool for the new entry, because the previous
									// one was released when the answer was given.
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            // The outer instance is named explicitly because inside the
						            // Runnable this refers to the runnable, not the Context.
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
								}
								
								// Sets all eleven texts from the new entry before the buttons
								// become clickable again.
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
								// Only Resp1 is reset to gray, because on a correct answer it was
								// the only button tinted.
								Resp1.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								// Enables the buttons again only now that the labels belong to the
								// new entry.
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

								// Restores the prompt to listen, since escuchado was set back to
								// "0" and a new listen is needed.
								sonido.setText(R.string.escuchaintervalo);
								// Stops the feedback sound held in rt, in case it is still playing
								// after two seconds.
								rt.stop();
							}
						}, 2000);

					} else {
						// Wrong answer: the streak is lost, but the best stays as it was.
						sonido.setText(R.string.incorrecto);
						// Counts the miss; it is neither shown nor saved in the instance state.
						fallos = fallos + 1;
						// Resets the persisted streak to zero, so a later session also starts its
						// run from zero.
						record_intervarmonicos_despues = 0;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();
						NumberFormat formatter = new DecimalFormat("#0.00");
						// aciertos is unchanged here. For example, 3 correct out of 4 gives 300 /
						// 4.0 = 75.00.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						// Marks the pressed button red; the chain below marks the right one green.
						Resp1.getBackground().setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);

						// Tests fields 1 to 9 and then 12 in order and greens the first label
						// equal to field 10. With duplicate labels only the first one turns green,
						// and if no label matches, no button turns green.
						if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
							Resp1.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
							Resp2.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
							Resp3.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
							Resp4.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
							Resp5.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
							Resp6.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
							Resp7.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
							Resp8.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
							Resp9.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
							RespUni.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						}

						// Starts the failure sound and keeps it in rt for the delayed stop.
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						final Handler handler2 = new Handler();
						// Loads the next entry after 2000 ms, the same delay as the correct
						// branch.
						handler2.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];
								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// All ten buttons are reset here, because a wrong answer can leave
								// two tinted buttons, one red and one green, and either could be
								// any button.
								RespUni.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp1.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp2.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp3.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp4.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp5.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp6.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp7.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp8.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp9.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);
					} 
					// Runs right after the click, before either delayed task. porcentaje was set
					// in whichever branch ran, so it is never stale here.
					Bien.setText(getString(R.string.preguntas) + " " + preguntas+ getString(R.string.correctas) + " " + aciertos + " (" + porcentaje+ "%)");
					conse.setText(getString(R.string.aciertosconsecutivos)+ " " + record_intervarmonicos_despues);
					// Forces a new listen before the next question can be scored.
					escuchado = "0";
					final Handler handler0 = new Handler();
					// Fires at 1500 ms, before the 2000 ms next-question load. Any dialog from
					// diez therefore opens while the feedback colors are still shown.
					handler0.postDelayed(new Runnable() {
						@Override
						public void run() {
							// Prevents diez from building a dialog on a destroyed activity.
							if (isDestroyed()) return;
							diez();
						}
					}, 1500);
				}else {
					// Shown when the sound has not been played for this question; nothing is
					// counted.
					Toast.makeText(intervarmonicos.this, getString(R.string.escucharunavez),Toast.LENGTH_SHORT).show();
				}
			}
			});

		Resp2.setOnClickListener(new OnClickListener() {
			// Resp2's handler compares field 2 with field 10 and otherwise follows the same steps
			// as Resp1's.
			public void onClick(View v) {
				// Reference comparison with the literal "1", as in the other answer handlers.
				if (escuchado == "1") {
					soundPool.release();
					// The increment comes before the scoring, so the first answer divides by 1.
					preguntas = preguntas + 1;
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
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// A match means Resp2 is right. For example, if field 2 and field 10 hold the
					// same text, this branch runs.
					if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
						sonido.setText(R.string.correcto);
						aciertos = aciertos + 1;
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: after 2 correct out of 3, 200 / 3.0 = 66.666..., shown as
						// 66.67.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						
						record_intervarmonicos_despues = record_intervarmonicos_despues + 1;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();

						// Example: best 6, streak now 4. Since 4 is not above 6, the best, the
						// record text and the record sound stay as they were.
						if (record_intervarmonicos_despues > record_intervarmonicos_antes) {
							record_intervarmonicos_antes = record_intervarmonicos_despues;
							editor.putInt("AntesIntArmonicos-Aciertos-Record", record_intervarmonicos_antes);
							editor.commit();
							Record.setText(String.valueOf(record_intervarmonicos_despues));
							Toast.makeText(intervarmonicos.this, getString(R.string.enhorabuenarecord) + " " + record_intervarmonicos_despues,Toast.LENGTH_SHORT).show();
							Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
							rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
							rt.play();
						}

						// Only the pressed button is tinted on a correct answer.
						Resp2.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						// The next-question load is posted with a 2000 ms delay.
						final Handler handler3 = new Handler();
						handler3.postDelayed(new Runnable() {
							@Override
							public void run() {
								// Skips the load if the activity was destroyed during the wait.
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];

								// Overwrites the shared split array with the new entry's fields.
								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            // The outer instance is named explicitly because this inside
						            // the runnable is the runnable itself.
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Resetting Resp2 alone is enough, because the correct branch
								// tinted only Resp2.
								Resp2.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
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

								sonido.setText(R.string.escuchaintervalo);
								// Stops whichever ringtone rt held last, which here is the success
								// sound.
								rt.stop();
							}
						}, 2000);

					} else {
						// Wrong branch for Resp2: this resets the streak and tints two buttons.
						sonido.setText(R.string.incorrecto);
						fallos = fallos + 1;
						// The streak drops to zero and is committed at once.
						record_intervarmonicos_despues = 0;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 1 correct out of 6 gives 100 / 6.0 = 16.666..., shown as 16.67.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						// Red marks the wrong pick before the chain searches for the right one.
						Resp2.getBackground().setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);

						if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
							Resp1.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
							// Cannot be the branch taken here, because field 2 has just failed to
							// match field 10.
							Resp2.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
							Resp3.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
							Resp4.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
							Resp5.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
							Resp6.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
							Resp7.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
							Resp8.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
							Resp9.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
							RespUni.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						}

						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						final Handler handler4 = new Handler();
						handler4.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];
								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// All ten are reset because the red and the green tint can fall on
								// any two buttons.
								RespUni.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp1.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp2.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp3.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp4.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp5.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp6.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp7.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp8.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp9.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);
					} 
					// The status line now ends with the percentage in parentheses.
					Bien.setText(getString(R.string.preguntas) + " " + preguntas+ getString(R.string.correctas) + " " + aciertos + " (" + porcentaje+ "%)");
					conse.setText(getString(R.string.aciertosconsecutivos)+ " " + record_intervarmonicos_despues);
					// Returns to the unheard state for the next question.
					escuchado = "0";
					final Handler handler0 = new Handler();
					// Posts the 1.5 s check that may open the summary dialog.
					handler0.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							diez();
						}
					}, 1500);
				}else {
					// Pressed before listening: only the toast, with no score change.
					Toast.makeText(intervarmonicos.this, getString(R.string.escucharunavez),Toast.LENGTH_SHORT).show();
				}
			}
			});

		Resp3.setOnClickListener(new OnClickListener() {
			// Resp3's handler compares field 3 with field 10; its steps match those of the other
			// answer buttons.
			public void onClick(View v) {
				// Scoring requires a prior listen, just as in every other answer handler.
				if (escuchado == "1") {
					soundPool.release();
					preguntas = preguntas + 1;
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
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// Resp3 is right when its label field equals the answer field, compared
					// exactly.
					if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
						sonido.setText(R.string.correcto);
						aciertos = aciertos + 1;
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 5 correct out of 8 gives 500 / 8.0 = 62.5, shown as 62.50.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						
						record_intervarmonicos_despues = record_intervarmonicos_despues + 1;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();

						// A new best is saved under the best key and announced with a toast
						// showing the new number.
						if (record_intervarmonicos_despues > record_intervarmonicos_antes) {
							record_intervarmonicos_antes = record_intervarmonicos_despues;
							editor.putInt("AntesIntArmonicos-Aciertos-Record", record_intervarmonicos_antes);
							editor.commit();
							Record.setText(String.valueOf(record_intervarmonicos_despues));
							Toast.makeText(intervarmonicos.this, getString(R.string.enhorabuenarecord) + " " + record_intervarmonicos_despues,Toast.LENGTH_SHORT).show();
							Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
							rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
							rt.play();
						}

						// Green only on the pressed button, because it was right.
						Resp3.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						// The next entry loads two seconds after the feedback starts.
						final Handler handler5 = new Handler();
						handler5.postDelayed(new Runnable() {
							@Override
							public void run() {
								// The guard protects against a screen destroyed during the delay.
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];
								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Only Resp3 carries a tint after a correct answer, so only it is
								// reset.
								Resp3.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);

					} else {
						// Wrong branch for Resp3.
						sonido.setText(R.string.incorrecto);
						fallos = fallos + 1;
						record_intervarmonicos_despues = 0;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 4 correct out of 7 gives 400 / 7.0 = 57.142..., shown as 57.14.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						// Resp3 turns red before the correct button is found.
						Resp3.getBackground().setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);

						// The chain stops at the first label that equals field 10, starting from
						// field 1.
						if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
							Resp1.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
							Resp2.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
							// Unreachable on this path, because field 3 has just been found
							// different from field 10.
							Resp3.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
							Resp4.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
							Resp5.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
							Resp6.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
							Resp7.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
							Resp8.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
							Resp9.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
							RespUni.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						}

						// The failure sound is kept in rt so the delayed runnable can stop it.
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						final Handler handler6 = new Handler();
						handler6.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];
								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Every button is reset because both the red and the green tint
								// must be cleared.
								RespUni.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp1.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp2.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp3.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp4.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp5.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp6.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp7.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp8.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp9.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);
					} 
					// Shows the updated totals immediately, without waiting for the next question.
					Bien.setText(getString(R.string.preguntas) + " " + preguntas+ getString(R.string.correctas) + " " + aciertos + " (" + porcentaje+ "%)");
					conse.setText(getString(R.string.aciertosconsecutivos)+ " " + record_intervarmonicos_despues);
					escuchado = "0";
					// Runs diez 500 ms before the next question loads.
					final Handler handler0 = new Handler();
					handler0.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							diez();
						}
					}, 1500);
				}else {
					// Nothing is scored without a listen first.
					Toast.makeText(intervarmonicos.this, getString(R.string.escucharunavez),Toast.LENGTH_SHORT).show();
				}
			}
		});

		Resp4.setOnClickListener(new OnClickListener() {
			// Resp4's handler compares field 4 with field 10, with the same flow as the other
			// answer buttons.
			public void onClick(View v) {
				if (escuchado == "1") {
					soundPool.release();
					preguntas = preguntas + 1;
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
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// A correct Resp4 extends the streak; otherwise the else branch resets it.
					if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
						sonido.setText(R.string.correcto);
						aciertos = aciertos + 1;
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 9 correct out of 10 gives 900 / 10.0 = 90.00, and the 1.5 s
						// check then opens the dialog because preguntas is 10.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						
						record_intervarmonicos_despues = record_intervarmonicos_despues + 1;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();

						// The best only changes when the streak strictly exceeds it; equal values
						// leave it alone.
						if (record_intervarmonicos_despues > record_intervarmonicos_antes) {
							record_intervarmonicos_antes = record_intervarmonicos_despues;
							editor.putInt("AntesIntArmonicos-Aciertos-Record",record_intervarmonicos_antes);
							editor.commit();
							Record.setText(String.valueOf(record_intervarmonicos_despues));
							Toast.makeText(intervarmonicos.this, getString(R.string.enhorabuenarecord) + " "+ record_intervarmonicos_despues,Toast.LENGTH_SHORT).show();
							Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
							rt = RingtoneManager.getRingtone(getApplicationContext(),notification);
							rt.play();
						}

						// Green for the right pick, applied once the streak has been saved.
						Resp4.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						// The two-second delay leaves the feedback visible and audible before the
						// next entry replaces it.
						final Handler handler7 = new Handler();
						handler7.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];

								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Resp4 is the only button tinted on this path, so it is the only
								// one reset.
								Resp4.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);

					} else {
						// Wrong branch for Resp4.
						sonido.setText(R.string.incorrecto);
						fallos = fallos + 1;
						record_intervarmonicos_despues = 0;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 0 correct out of 1 gives 0.00, because the pattern always keeps
						// one integer digit.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						// The pressed wrong button turns red.
						Resp4.getBackground().setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);

						if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
							Resp1.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
							Resp2.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
							Resp3.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
							// This test fails on this path, because field 4 has already been found
							// different from field 10.
							Resp4.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
							Resp5.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
							Resp6.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
							Resp7.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
							Resp8.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
							Resp9.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
							RespUni.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						}

						// Plays the failure sound through rt.
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						final Handler handler8 = new Handler();
						handler8.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];
								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Clears both tints left by a wrong answer, whichever buttons they
								// are on.
								RespUni.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp1.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp2.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp3.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp4.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp5.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp6.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp7.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp8.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp9.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);
					} 
					// Counters are shown right after the answer, before the next question appears.
					Bien.setText(getString(R.string.preguntas) + " " + preguntas+ getString(R.string.correctas) + " " + aciertos + " (" + porcentaje+ "%)");
					conse.setText(getString(R.string.aciertosconsecutivos)+ " " + record_intervarmonicos_despues);
					escuchado = "0";
					final Handler handler0 = new Handler();
					handler0.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							diez();
						}
					}, 1500);
				}else {
					// A press before listening shows only the reminder toast.
					Toast.makeText(intervarmonicos.this, getString(R.string.escucharunavez),Toast.LENGTH_SHORT).show();
				}
			}
			});

		Resp5.setOnClickListener(new OnClickListener() {
			// Resp5's handler compares field 5 with field 10, with the same structure as the other
			// answer buttons.
			public void onClick(View v) {
				if (escuchado == "1") {
					soundPool.release();
					preguntas = preguntas + 1;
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
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// Exact text equality between field 5 and field 10 decides the branch.
					if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
						sonido.setText(R.string.correcto);
						aciertos = aciertos + 1;
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 13 correct out of 15 gives 1300 / 15.0 = 86.666..., shown as
						// 86.67.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						
						record_intervarmonicos_despues = record_intervarmonicos_despues + 1;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();

						// When the streak passes the best, both values end up equal and both keys
						// hold the same number.
						if (record_intervarmonicos_despues > record_intervarmonicos_antes) {
							record_intervarmonicos_antes = record_intervarmonicos_despues;
							editor.putInt("AntesIntArmonicos-Aciertos-Record",record_intervarmonicos_antes);
							editor.commit();
							Record.setText(String.valueOf(record_intervarmonicos_despues));
							Toast.makeText(intervarmonicos.this, getString(R.string.enhorabuenarecord) + " "+ record_intervarmonicos_despues,Toast.LENGTH_SHORT).show();
							Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
							rt = RingtoneManager.getRingtone(getApplicationContext(),notification);
							rt.play();
						}

						// Resp5 is already unclickable from the start of this click. It stays so
						// until the runnable below enables every button again.
						Resp5.setClickable(false);
						// Only the pressed button gets the green tint.
						Resp5.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						// The next entry is drawn after 2000 ms.
						final Handler handler9 = new Handler();
						handler9.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];

								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Resp5 is reset to gray because it is the only tinted button on
								// this path.
								Resp5.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);

					} else {
						// Wrong branch for Resp5.
						sonido.setText(R.string.incorrecto);
						fallos = fallos + 1;
						record_intervarmonicos_despues = 0;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 11 correct out of 20 gives 1100 / 20.0 = 55.00, and diez then
						// opens the dialog because preguntas is 20.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						// Red goes on the pressed button first.
						Resp5.getBackground().setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);

						if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
							Resp1.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
							Resp2.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
							Resp3.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
							Resp4.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
							// Unreachable here, because field 5 has just failed to match field 10.
							Resp5.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
							Resp6.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
							Resp7.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
							Resp8.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
							Resp9.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
							RespUni.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						}

						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						// Schedules the two-second load of the next question.
						final Handler handler10 = new Handler();
						handler10.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];
								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Resets every button, since a wrong answer leaves two tinted
								// buttons.
								RespUni.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp1.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp2.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp3.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp4.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp5.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp6.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp7.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp8.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp9.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);
					} 
					// The percentage shown comes from the branch that just ran.
					Bien.setText(getString(R.string.preguntas) + " " + preguntas+ getString(R.string.correctas) + " " + aciertos + " (" + porcentaje+ "%)");
					conse.setText(getString(R.string.aciertosconsecutivos)+ " " + record_intervarmonicos_despues);
					escuchado = "0";
					final Handler handler0 = new Handler();
					handler0.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							diez();
						}
					}, 1500);
				}else {
					// Without a prior listen, the press only shows a toast.
					Toast.makeText(intervarmonicos.this, getString(R.string.escucharunavez),Toast.LENGTH_SHORT).show();
				}
			}
			});

		Resp6.setOnClickListener(new OnClickListener() {
			// Resp6's handler compares field 6 with field 10 and otherwise does what the other
			// answer handlers do.
			public void onClick(View v) {
				if (escuchado == "1") {
					soundPool.release();
					preguntas = preguntas + 1;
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
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// Field 6 against field 10 decides whether the streak grows or resets.
					if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
						sonido.setText(R.string.correcto);
						aciertos = aciertos + 1;
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 3 correct out of 5 gives 300 / 5.0 = 60.00.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						
						record_intervarmonicos_despues = record_intervarmonicos_despues + 1;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();

						// Example: best 2, streak 3 after this answer. Since 3 > 2, the best
						// becomes 3 and the record sound starts.
						if (record_intervarmonicos_despues > record_intervarmonicos_antes) {
							record_intervarmonicos_antes = record_intervarmonicos_despues;
							editor.putInt("AntesIntArmonicos-Aciertos-Record",record_intervarmonicos_antes);
							editor.commit();
							Record.setText(String.valueOf(record_intervarmonicos_despues));
							Toast.makeText(intervarmonicos.this, getString(R.string.enhorabuenarecord) + " "+ record_intervarmonicos_despues,Toast.LENGTH_SHORT).show();
							Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
							rt = RingtoneManager.getRingtone(getApplicationContext(),notification);
							rt.play();
						}

						// The button is already disabled at the top of the click; this keeps it so
						// until the reset runnable.
						Resp6.setClickable(false);
						// Marks the correct pick green.
						Resp6.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						final Handler handler11 = new Handler();
						handler11.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];

								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Only Resp6 needs its tint cleared after a correct answer.
								Resp6.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);

					} else {
						// Wrong branch for Resp6.
						sonido.setText(R.string.incorrecto);
						fallos = fallos + 1;
						record_intervarmonicos_despues = 0;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 2 correct out of 9 gives 200 / 9.0 = 22.222..., shown as 22.22.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						// The pressed button is tinted red.
						Resp6.getBackground().setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);

						if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
							Resp1.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
							Resp2.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
							Resp3.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
							Resp4.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
							Resp5.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
							// Cannot match on this path, because field 6 differs from field 10.
							Resp6.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
							Resp7.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
							Resp8.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
							Resp9.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
							RespUni.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						}

						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						// The next question arrives after the two-second delay.
						final Handler handler12 = new Handler();
						handler12.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];
								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// All ten buttons return to gray because two of them were tinted.
								RespUni.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp1.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp2.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp3.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp4.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp5.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp6.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp7.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp8.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp9.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);
					} 
					// Refreshes the totals and the streak text as soon as the answer is scored.
					Bien.setText(getString(R.string.preguntas) + " " + preguntas+ getString(R.string.correctas) + " " + aciertos + " (" + porcentaje+ "%)");
					conse.setText(getString(R.string.aciertosconsecutivos)+ " " + record_intervarmonicos_despues);
					escuchado = "0";
					final Handler handler0 = new Handler();
					handler0.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							diez();
						}
					}, 1500);
				}else {
					// The reminder toast appears when the sound has not been played yet.
					Toast.makeText(intervarmonicos.this, getString(R.string.escucharunavez),Toast.LENGTH_SHORT).show();
				}
			}
			});

		Resp7.setOnClickListener(new OnClickListener() {
			// Resp7's handler compares field 7 with field 10 and follows the same steps as the
			// other nine answer handlers.
			public void onClick(View v) {
				if (escuchado == "1") {
					soundPool.release();
					preguntas = preguntas + 1;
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
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// A match between field 7 and field 10 makes Resp7 the right pick.
					if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
						sonido.setText(R.string.correcto);
						aciertos = aciertos + 1;
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 6 correct out of 12 gives 600 / 12.0 = 50.00.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						
						record_intervarmonicos_despues = record_intervarmonicos_despues + 1;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();

						// Equal streak and best leave the record text and the best key unchanged.
						if (record_intervarmonicos_despues > record_intervarmonicos_antes) {
							record_intervarmonicos_antes = record_intervarmonicos_despues;
							editor.putInt("AntesIntArmonicos-Aciertos-Record",record_intervarmonicos_antes);
							editor.commit();
							Record.setText(String.valueOf(record_intervarmonicos_despues));
							Toast.makeText(intervarmonicos.this, getString(R.string.enhorabuenarecord) + " "+ record_intervarmonicos_despues,Toast.LENGTH_SHORT).show();
							Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
							rt = RingtoneManager.getRingtone(getApplicationContext(),notification);
							rt.play();
						}

						// Resp7 stays unclickable, as all buttons already are, until the
						// next-question runnable runs.
						Resp7.setClickable(false);
						Resp7.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						final Handler handler13 = new Handler();
						handler13.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];

								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Resetting just Resp7 clears the only tint this branch applied.
								Resp7.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);

					} else {
						// Wrong branch for Resp7.
						sonido.setText(R.string.incorrecto);
						fallos = fallos + 1;
						record_intervarmonicos_despues = 0;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 8 correct out of 11 gives 800 / 11.0 = 72.727..., shown as
						// 72.73.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						// The wrong pick is marked red.
						Resp7.getBackground().setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);

						if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
							Resp1.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
							Resp2.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
							Resp3.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
							Resp4.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
							Resp5.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
							Resp6.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
							// This test fails here, because field 7 differs from field 10 on this
							// path.
							Resp7.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
							Resp8.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
							Resp9.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
							RespUni.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						}

						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						final Handler handler14 = new Handler();
						handler14.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];
								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Clears both the red and the green tint, wherever they landed.
								RespUni.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp1.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp2.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp3.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp4.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp5.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp6.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp7.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp8.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp9.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);
					} 
					// The visible totals change right after the press.
					Bien.setText(getString(R.string.preguntas) + " " + preguntas+ getString(R.string.correctas) + " " + aciertos + " (" + porcentaje+ "%)");
					conse.setText(getString(R.string.aciertosconsecutivos)+ " " + record_intervarmonicos_despues);
					escuchado = "0";
					final Handler handler0 = new Handler();
					handler0.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							diez();
						}
					}, 1500);
				}else {
					// Shows the toast if no listen happened for this question.
					Toast.makeText(intervarmonicos.this, getString(R.string.escucharunavez),Toast.LENGTH_SHORT).show();
				}
			}
			});

		Resp8.setOnClickListener(new OnClickListener() {
			// Resp8's handler compares field 8 with field 10 and follows the same pattern as the
			// other answer handlers.
			public void onClick(View v) {
				if (escuchado == "1") {
					soundPool.release();
					preguntas = preguntas + 1;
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
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// Field 8 against field 10 decides the outcome.
					if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
						sonido.setText(R.string.correcto);
						aciertos = aciertos + 1;
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 14 correct out of 16 gives 1400 / 16.0 = 87.5, shown as 87.50.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						
						record_intervarmonicos_despues = record_intervarmonicos_despues + 1;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();

						// A strictly longer streak replaces the stored best.
						if (record_intervarmonicos_despues > record_intervarmonicos_antes) {
							record_intervarmonicos_antes = record_intervarmonicos_despues;
							editor.putInt("AntesIntArmonicos-Aciertos-Record",record_intervarmonicos_antes);
							editor.commit();
							Record.setText(String.valueOf(record_intervarmonicos_despues));
							Toast.makeText(intervarmonicos.this, getString(R.string.enhorabuenarecord) + " " + record_intervarmonicos_despues,Toast.LENGTH_SHORT).show();
							Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
							rt = RingtoneManager.getRingtone(getApplicationContext(),notification);
							rt.play();
						}

						// Keeps Resp8 disabled, as every button already is, until the delayed
						// reset.
						Resp8.setClickable(false);
						Resp8.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						final Handler handler15 = new Handler();
						handler15.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];

								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Resp8 is the only tinted button on this path, so it alone
								// returns to gray.
								Resp8.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);

					} else {
						// Wrong branch for Resp8.
						sonido.setText(R.string.incorrecto);
						fallos = fallos + 1;
						record_intervarmonicos_despues = 0;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 10 correct out of 30 gives 1000 / 30.0 = 33.333..., shown as
						// 33.33, and diez opens the dialog at preguntas 30.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						// The pressed button goes red.
						Resp8.getBackground().setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);

						if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
							Resp1.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
							Resp2.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
							Resp3.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
							Resp4.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
							Resp5.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
							Resp6.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
							Resp7.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
							// Cannot be the branch taken, because field 8 has just been found
							// different from field 10.
							Resp8.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
							Resp9.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
							RespUni.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						}

						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						final Handler handler16 = new Handler();
						handler16.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];
								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Resets every button so that no red or green tint carries over to
								// the next question.
								RespUni.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp1.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp2.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp3.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp4.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp5.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp6.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp7.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp8.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp9.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);
					} 
					// Updated totals appear right away.
					Bien.setText(getString(R.string.preguntas) + " " + preguntas+ getString(R.string.correctas) + " " + aciertos + " (" + porcentaje+ "%)");
					conse.setText(getString(R.string.aciertosconsecutivos)+ " " + record_intervarmonicos_despues);
					escuchado = "0";
					final Handler handler0 = new Handler();
					handler0.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							diez();
						}
					}, 1500);
				}else {
					// Reminder toast when the sound has not been played.
					Toast.makeText(intervarmonicos.this, getString(R.string.escucharunavez),Toast.LENGTH_SHORT).show();
				}
			}
			});

		Resp9.setOnClickListener(new OnClickListener() {
			// Resp9's handler compares field 9 with field 10 and otherwise mirrors the other
			// answer handlers.
			public void onClick(View v) {
				if (escuchado == "1") {
					soundPool.release();
					preguntas = preguntas + 1;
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
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// Resp9 is right when field 9 equals field 10 exactly.
					if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
						sonido.setText(R.string.correcto);
						aciertos = aciertos + 1;
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 19 correct out of 25 gives 1900 / 25.0 = 76.00.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						
						record_intervarmonicos_despues = record_intervarmonicos_despues + 1;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();

						// The new best is committed before the toast and the record sound.
						if (record_intervarmonicos_despues > record_intervarmonicos_antes) {
							record_intervarmonicos_antes = record_intervarmonicos_despues;
							editor.putInt("AntesIntArmonicos-Aciertos-Record",record_intervarmonicos_antes);
							editor.commit();
							Record.setText(String.valueOf(record_intervarmonicos_despues));
							Toast.makeText(intervarmonicos.this, getString(R.string.enhorabuenarecord) + " "+ record_intervarmonicos_despues,Toast.LENGTH_SHORT).show();
							Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
							rt = RingtoneManager.getRingtone(getApplicationContext(),notification);
							rt.play();
						}

						// Keeps Resp9 disabled until the next-question runnable enables all
						// buttons again.
						Resp9.setClickable(false);
						Resp9.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						final Handler handler17 = new Handler();
						handler17.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];

								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Only Resp9 was tinted on this path, so only it is reset.
								Resp9.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);

					} else {
						// Wrong branch for Resp9.
						sonido.setText(R.string.incorrecto);
						fallos = fallos + 1;
						record_intervarmonicos_despues = 0;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 20 correct out of 40 gives 50.00, and diez shows the dialog
						// because preguntas is 40.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						// Red on the pressed button.
						Resp9.getBackground().setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);

						if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
							Resp1.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
							Resp2.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
							Resp3.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
							Resp4.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
							Resp5.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
							Resp6.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
							Resp7.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
							Resp8.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
							// Cannot match here, because field 9 differs from field 10 on this
							// path.
							Resp9.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
							RespUni.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						}

						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						final Handler handler18 = new Handler();
						handler18.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];
								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Resets every button after a wrong answer, because two buttons
								// carry tints.
								RespUni.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp1.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp2.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp3.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp4.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp5.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp6.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp7.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp8.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp9.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);
					} 
					// Totals are refreshed before the next question loads.
					Bien.setText(getString(R.string.preguntas) + " " + preguntas+ getString(R.string.correctas) + " " + aciertos + " (" + porcentaje+ "%)");
					conse.setText(getString(R.string.aciertosconsecutivos)+ " " + record_intervarmonicos_despues);
					escuchado = "0";
					final Handler handler0 = new Handler();
					handler0.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							diez();
						}
					}, 1500);
				}else {
					// Toast only, when the sound has not been heard.
					Toast.makeText(intervarmonicos.this, getString(R.string.escucharunavez),Toast.LENGTH_SHORT).show();
				}
			}
			});

		RespUni.setOnClickListener(new OnClickListener() {
			// RespUni's handler compares field 12, the label RespUni shows, with field 10;
			// otherwise it follows the same flow as the other answer buttons.
			public void onClick(View v) {
				if (escuchado == "1") {
					soundPool.release();
					preguntas = preguntas + 1;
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
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// RespUni is right when field 12 equals the answer field.
					if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
						sonido.setText(R.string.correcto);
						aciertos = aciertos + 1;
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 45 correct out of 50 gives 4500 / 50.0 = 90.00, and this is the
						// last count at which diez opens the dialog.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						
						record_intervarmonicos_despues = record_intervarmonicos_despues + 1;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();

						// A streak longer than the best replaces it and shows the record toast.
						if (record_intervarmonicos_despues > record_intervarmonicos_antes) {
							record_intervarmonicos_antes = record_intervarmonicos_despues;
							editor.putInt("AntesIntArmonicos-Aciertos-Record",record_intervarmonicos_antes);
							editor.commit();
							Record.setText(String.valueOf(record_intervarmonicos_despues));
							Toast.makeText(intervarmonicos.this, getString(R.string.enhorabuenarecord) + " "+ record_intervarmonicos_despues,Toast.LENGTH_SHORT).show();
							Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
							rt = RingtoneManager.getRingtone(getApplicationContext(),notification);
							rt.play();
						}

						// Keeps RespUni disabled until the next question is loaded.
						RespUni.setClickable(false);
						RespUni.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						final Handler handler19 = new Handler();
						handler19.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];

								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Only RespUni is reset because it is the only tinted button after
								// this correct answer.
								RespUni.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);

					} else {
						// Wrong branch for RespUni.
						sonido.setText(R.string.incorrecto);
						fallos = fallos + 1;
						record_intervarmonicos_despues = 0;
						editor.putInt("DespuesIntArmonicos-Aciertos-Record",record_intervarmonicos_despues);
						editor.commit();
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 12 correct out of 18 gives 1200 / 18.0 = 66.666..., shown as
						// 66.67.
						porcentaje = String.valueOf(formatter.format((double) ((aciertos * 100) / (double) preguntas)));
						// The pressed button turns red.
						RespUni.getBackground().setColorFilter(Color.RED,PorterDuff.Mode.MULTIPLY);

						// This chain checks fields 1 to 9 before field 12, so RespUni can turn
						// green only if no numbered label matches.
						if (stringArrayCarto1[1].equals(stringArrayCarto1[10])) {
							Resp1.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[2].equals(stringArrayCarto1[10])) {
							Resp2.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[3].equals(stringArrayCarto1[10])) {
							Resp3.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[4].equals(stringArrayCarto1[10])) {
							Resp4.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[5].equals(stringArrayCarto1[10])) {
							Resp5.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[6].equals(stringArrayCarto1[10])) {
							Resp6.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[7].equals(stringArrayCarto1[10])) {
							Resp7.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[8].equals(stringArrayCarto1[10])) {
							Resp8.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[9].equals(stringArrayCarto1[10])) {
							Resp9.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						} else if (stringArrayCarto1[12].equals(stringArrayCarto1[10])) {
							RespUni.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
						}

						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
						final Handler handler20 = new Handler();
						handler20.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isDestroyed()) return;
								// Do something after 2s = 2000ms
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay = Carto1[randomInt];
								stringArrayCarto1 = wordToDisplay.split(",");

								// SONIDO //
								//Preparamos el sonido
								//4 is the number of streams we want max, 3 refers to the audio stream to be used on this case STREAM_MUSIC, 100 refers to the default quality
								if (stringArrayCarto1[11].equals("texto")) {
						        	System.out.println("texto:" + stringArrayCarto1[11]);
								}
								else{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						            soundPoolMap = new HashMap<Integer, Integer>();
						            int sound_id = getResources().getIdentifier(
							        		stringArrayCarto1[11], "raw", getPackageName()); 
						            soundPoolMap.put(soundID, soundPool.load(intervarmonicos.this, sound_id, 1));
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
								// Resets all ten buttons so that both tints are cleared.
								RespUni.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp1.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp2.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp3.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp4.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp5.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp6.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp7.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp8.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								Resp9.getBackground().setColorFilter(Color.LTGRAY,PorterDuff.Mode.MULTIPLY);
								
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

								sonido.setText(R.string.escuchaintervalo);
								rt.stop();
							}
						}, 2000);
					} 
					// Status line with the percentage, shown immediately.
					Bien.setText(getString(R.string.preguntas) + " " + preguntas+ getString(R.string.correctas) + " " + aciertos + " (" + porcentaje+ "%)");
					conse.setText(getString(R.string.aciertosconsecutivos)+ " " + record_intervarmonicos_despues);
					escuchado = "0";
					final Handler handler0 = new Handler();
					handler0.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							diez();
						}
					}, 1500);
				}else {
					// Reminder toast when no listen has happened.
					Toast.makeText(intervarmonicos.this, getString(R.string.escucharunavez),Toast.LENGTH_SHORT).show();
				}
			}
			});

		// Plays the current sound and unlocks scoring. The flag is set before playback, so a later
		// answer press is accepted even if the pool has nothing to play.
		sonido.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Marks the question as heard; only a scored answer sets it back to "0". A second
				// press before answering replays the sound and leaves the flag as it is.
				escuchado = "1";
				// Poner a falso el botón //
				sonido.setText(R.string.reproduciendo);
				// All buttons are blocked during playback, so no answer can be given while the
				// sound plays.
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
				
				// The volume is scaled to the user's current music volume.
				AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				//Getting the user sound settings
				float curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				// Example: a current music volume of 9 with a maximum of 15 gives 9 / 15 = 0.6 for
				// each channel.
				float leftVolume = curVolume/maxVolume;
				float rightVolume = curVolume/maxVolume;
				int priority = 1;
				int no_loop = 0;
				float normal_playback_rate = 1f;
				// Plays the sample whose ID is soundID once, at normal rate and priority 1.
				soundPool.play(soundID, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
				final Handler handler = new Handler();
				// Buttons become usable again after a fixed 3000 ms, whatever the length of the
				// sound.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Changes the prompt to escuchaor and enables all answer buttons again.
						sonido.setText(R.string.escuchaor);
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
						// Actions to do after 3 seconds
					}
				}, 3000);
				}
		});
	}
	
	/**
	 * Called 1.5 s after each scored answer. It opens the summary dialog when preguntas is exactly
	 * 10, 20, 30, 40 or 50; other counts, including every count above 50, show nothing.
	 */
	public void diez() {
		if (preguntas == 10 || preguntas == 20 || preguntas == 30 || preguntas == 40 || preguntas == 50) {
			// The message lists the answered count, the correct count, the stored best, and then
			// the continue and share prompts, each on its own line.
			ShowMsgDialog(intervarmonicos.this,getString(R.string.informacion),"-" + getString(R.string.preguntas) + " " + preguntas + "\n-" + getString(R.string.correctas2) + " " + aciertos +  "\n-" + getString(R.string.recordtotal) + " " + record_intervarmonicos_antes + "\n-" + getString(R.string.continuarpartida)+ "\n" + getString(R.string.compartir));
			// show() returns without waiting for a button, and these branches are empty; the real
			// outcome is handled in the button listeners inside ShowMsgDialog.
			if (choice == Answer.YES){
			} else if (choice == Answer.NO){
			} else if (choice == Answer.WASAP){
			}
		}
	}
	
	/**
	 * Saves only the two session counters. The question, the streak and escuchado are not saved
	 * here, so a recreated screen draws a new question and needs a new listen.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
			// Guarda los valores de los diferentes controles
			outState.putInt("Aciertos", aciertos);
			// Keys Aciertos and Preguntas must match the ones read in onRestoreInstanceState.
			outState.putInt("Preguntas", preguntas);
	}

	/**
	 * Runs after onCreate, so the restored counters replace the zeros set there.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
			// Recupera los valores de los diferentes controles
			aciertos = savedInstanceState.getInt("Aciertos");
			// getInt returns 0 if the key is missing.
			preguntas = savedInstanceState.getInt("Preguntas");
			((TextView) findViewById(R.id.bien)).setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos);
	}

	/**
	 * Frees the pool when the screen is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}
	
	/**
	 * Does not call super, so Back never closes the screen by itself; it only opens the share
	 * dialog, whose buttons close the screen.
	 */
	@Override
	public void onBackPressed() {
		// The message here holds only the share prompt, not the score summary.
		ShowMsgDialog(intervarmonicos.this,getString(R.string.informacion),getString(R.string.compartir));
		// The branches are empty; the dialog buttons act on the choice themselves.
		if (choice == Answer.YES){
		} else if (choice == Answer.NO){
		} else if (choice == Answer.WASAP){
		}
	}
	
	/**
	 * Builds and shows a dialog with three buttons. Each one records its Answer in choice and then
	 * finishes the activity: positive shares by email, negative just closes, and the neutral
	 * button shares through wasap. Dismissing the dialog without pressing a button leaves the
	 * activity running.
	 */
	public void ShowMsgDialog(Context self, String title, String Msg) {
	    AlertDialog.Builder dlgAlert  = new AlertDialog.Builder( self );
	        dlgAlert.setTitle( title );
	        dlgAlert.setMessage( Msg );
	        // The positive button is labelled with R.string.correo.
	        dlgAlert.setPositiveButton(getString(R.string.correo), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	                // Codigo a ejecutar cuando se pulsa "Yes"
	            	choice = Answer.YES;
	            	// Starts the email chooser before finish, so the chooser opens while this
	            	// screen closes.
	            	enviarmail();
	            	// Finishing ends the quiz screen whatever happens with the email.
	            	finish();
	            }
	        });
	        // The negative button's label is the fixed word No, not a string resource.
	        dlgAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Closes the screen without sharing.
					choice = Answer.NO;
					finish();
				}
			});
	        // Sets choice to WASAP, then shares through wasap() and
	        // finishes.
	        dlgAlert.setNeutralButton("WhatsApp", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					choice = Answer.WASAP;
					wasap();
	            	finish();
				}
			});
	        // show() returns at once; the button listeners run later on the main thread.
	        dlgAlert.show();
	    }

	/**
	 * Values stored in choice; WASAP is set by the neutral button.
	 */
	enum Answer {YES, NO, WASAP}
	
	/**
	 * Builds the share text from the session's correct count, answered count and stored best, and
	 * passes it on to enviar.
	 */
	private void enviarmail(){
		String[] to = {""};
		String[] cc = {""};
		// The message joins several string resources with spaces around aciertos, preguntas and
		// record_intervarmonicos_antes, in that order.
		enviar(to,cc,getString(R.string.preguntasteoriamusical),getString(R.string.holaintervalosar) + " " +  aciertos + " " + getString(R.string.deuntotalde) +  " " + preguntas + " "+  getString(R.string.preguntasymyrecord)+ " " +  record_intervarmonicos_antes + " " + getString(R.string.aciertosconsecutivossinerror));
	}
	
	/**
	 * Sends the subject and body through an ACTION_SEND intent and lets the user pick the app from
	 * a chooser.
	 */
	private void enviar(String[] to, String[] cc, String asunto,String mensaje) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setData(Uri.parse("mailto:"));
	    emailIntent.putExtra(Intent.EXTRA_EMAIL,     to);
	    emailIntent.putExtra(Intent.EXTRA_CC,        cc);
	    emailIntent.putExtra(Intent.EXTRA_SUBJECT, asunto);
	    emailIntent.putExtra(Intent.EXTRA_TEXT,    mensaje);
	    // message/rfc822 limits the chooser to apps that handle that MIME type.
	    emailIntent.setType("message/rfc822");
	    // Opens a chooser titled Email instead of launching a single app directly.
	    startActivity(Intent.createChooser(emailIntent, "Email "));
	}
	
	/**
	 * Shares the same score text as enviarmail, but through a plain-text send intent limited to
	 * one package.
	 */
	private void wasap() {
		
		Intent waIntent = new Intent(Intent.ACTION_SEND);
		// Plain text, so the receiving app gets just the message string.
		waIntent.setType("text/plain");
		// The text is identical to the email body, built from the same resources and counters.
		String text = getString(R.string.holaintervalosar) + " " +  aciertos + " " + getString(R.string.deuntotalde) +  " " + preguntas + " "+  getString(R.string.preguntasymyrecord)+ " " +  record_intervarmonicos_antes + " " + getString(R.string.aciertosconsecutivossinerror);

        // Restricting the intent to one package means only that app can receive it.
        waIntent.setPackage("com.whatsapp");

        // resolveActivity returns null when no installed activity in that package accepts the
        // intent; in that case the toast wasapno is shown instead of starting anything.
        if (waIntent.resolveActivity(getPackageManager()) != null) {
            waIntent.putExtra(Intent.EXTRA_TEXT,text);
            // Wraps the package-limited intent in a chooser titled Share with.
            startActivity(Intent.createChooser(waIntent, "Share with"));
        } else {
            Toast.makeText(this, getString(R.string.wasapno), Toast.LENGTH_SHORT)
                    .show();
        }
		 
	}
	
	/**
	 * Looks up a resource ID by name and type in the given context's package, and turns the
	 * not-found result into an exception.
	 */
	protected static final int getResourceID(final String resName, final String resType, final Context ctx)
	{
	    final int ResourceID =
	    ctx.getResources().getIdentifier(resName, resType,
	             ctx.getApplicationInfo().packageName);
	    // Resources.getIdentifier returns 0 when no resource has that name and type.
	    if (ResourceID == 0)
	    {
	        // The message says resource string whatever type was asked for, and includes only the
	        // name.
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
