/*
 * Runs a music dictation quiz. onCreate picks a random comma-separated entry from the Dictado1
 * string array, shows its first field, and loads the sound named by its third field into a
 * SoundPool unless that field is "texto". The user builds an answer by tapping note buttons, which
 * append strings to the respuesta view. Resolving needs the sound button to have been tapped
 * first; it then compares the answer with the second field, updates counters and the streak
 * records in SharedPreferences, and posts a delayed runnable that loads the next entry. At 10, 20,
 * 30, 40 and 50 questions, and on back press, a dialog offers email or chat sharing and then
 * closes the activity.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Random;

public class dictado1 extends Activity {
	Random randomGenerator = new Random();
	/**
	 * This first index, bounded by 300, is replaced in onCreate by one bounded by n1preguntas
	 * before it is ever read.
	 */
	int randomInt = randomGenerator.nextInt(300);

	/**
	 * These counters are static, so every instance of the activity shares them; onCreate resets
	 * preguntas, aciertos and cuatro but not fallos. record_dictado1_despues is the current run of
	 * consecutive correct answers and record_dictado1_antes the best run, both persisted.
	 * n1preguntas is the exclusive bound given to nextInt, so it must not exceed the length of the
	 * Dictado1 array.
	 */
	public static int record_dictado1_antes, record_dictado1_despues,
			aciertos, preguntas, fallos, n1preguntas = 331, cuatro = 0;
	/**
	 * escuchado becomes "1" when the sound button is tapped and goes back to "0" after each
	 * resolve; resolver checks it before grading.
	 */
	public static String porcentaje, escuchado, PREFS_NAME;
	public static String[] Carto1;
	public static String[] stringArrayCarto1;
	public static String wordToDisplay;
	public static Ringtone rt;
	/**
	 * Set by whichever dialog button was pressed last.
	 */
	static Answer choice;
	SoundPool soundPool;
	/**
	 * Maps the fixed key soundID to the value returned by SoundPool.load; a new map replaces it
	 * for every sound entry.
	 */
	HashMap<Integer, Integer> soundPoolMap;

	/**
	 * Used both as the key into soundPoolMap and as the sample id passed to soundPool.play.
	 */
	int soundID = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dictado1);

		final TextView Pregunta = (TextView) findViewById(R.id.pregunta);
		final TextView Bien = (TextView) findViewById(R.id.bien);
		final TextView Record = (TextView) findViewById(R.id.record);
		final TextView conse = (TextView) findViewById(R.id.consecutivas);

		final Button DONAT = (Button) findViewById(R.id.btdo);
		final Button DOSOST = (Button) findViewById(R.id.btdosost);

		final Button RENAT = (Button) findViewById(R.id.btre);
		final Button RESOST = (Button) findViewById(R.id.btresost);
		final Button MINAT = (Button) findViewById(R.id.btmi);
		final Button FANAT = (Button) findViewById(R.id.btfa);
		final Button FASOST = (Button) findViewById(R.id.btfasost);
		final Button SOLNAT = (Button) findViewById(R.id.btsol);
		final Button SOLSOST = (Button) findViewById(R.id.btsolsost);
		final Button LANAT = (Button) findViewById(R.id.btla);
		final Button LASOST = (Button) findViewById(R.id.btlasost);
		final Button SINAT = (Button) findViewById(R.id.btsi);

		final TextView respuesta = (TextView) findViewById(R.id.respuesta);
		final TextView comprueba = (TextView) findViewById(R.id.comprueba);
		final Button sonido = (Button) findViewById(R.id.btsonido);
		final Button borrar = (Button) findViewById(R.id.btborrar);
		final Button resolver = (Button) findViewById(R.id.btresolver);

		sonido.setText(R.string.escuchadictado);
		preguntas = 0;
		aciertos = 0;
		cuatro = 0;
		escuchado = "0";
		// Both records default to 0 when the keys have never been written.
		SharedPreferences preferencias = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		record_dictado1_antes = preferencias.getInt(
				"AntesDictado1-Aciertos-Record", 0);
		record_dictado1_despues = preferencias.getInt(
				"DespuesDictado1-Aciertos-Record", 0);

		randomInt = randomGenerator.nextInt(n1preguntas);

		Resources res = getResources();
		Carto1 = res.getStringArray(R.array.Dictado1);

		wordToDisplay = Carto1[randomInt];

		// Each entry needs at least three comma-separated fields: field 0 is the text shown, field
		// 1 the expected answer, and field 2 is either "texto" or the name of a raw audio
		// resource.
		stringArrayCarto1 = wordToDisplay.split(",");
		// For "texto" entries a pool is created but nothing is loaded into it, so the sound button
		// plays nothing yet still sets escuchado.
		if (stringArrayCarto1[2].equals("texto")) {
			System.out.println("texto:" + stringArrayCarto1[2]);
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		} else {
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
			soundPoolMap = new HashMap<Integer, Integer>();

			// getIdentifier returns 0 when no raw resource has the given name.
			int sound_id = getResources().getIdentifier(stringArrayCarto1[2],
					"raw", this.getPackageName());

			soundPoolMap.put(soundID, soundPool.load(this, sound_id, 1));
		}
		Pregunta.setText(stringArrayCarto1[0]);
		Bien.setText(getString(R.string.preguntas) + " " + preguntas
				+ getString(R.string.correctas) + " " + aciertos);
		conse.setText(getString(R.string.aciertosconsecutivos) + " "
				+ record_dictado1_despues);

		// The record label shows whichever stored value is larger.
		if (record_dictado1_despues > record_dictado1_antes) {
			Record.setText(String.valueOf(record_dictado1_despues));
		} else {
			Record.setText(String.valueOf(record_dictado1_antes));
		}
		// Counts the '-' characters already in the answer. With fewer than 3, the "g" variant
		// string is appended; with exactly 3 and cuatro at 0, the plain variant is appended and
		// cuatro becomes 1, so further taps on any note button add nothing. With more than 3,
		// nothing is appended.
		DONAT.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == '-')
						counter++;
				}

				if (counter < 3) {
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.donaturalg));
				} else if (counter == 3 && cuatro == 0) {
					// cuatro is static and shared by every note button. Only onCreate, borrar and
					// the next-question runnables set it back to 0.
					cuatro = 1;
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.donatural));

				}

			}
		});
		// Same hyphen-count rule as DONAT; each remaining note listener differs only in the pair
		// of strings it appends.
		DOSOST.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == '-')
						counter++;
				}

				if (counter < 3) {
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.dosostenidog));
				} else if (counter == 3 && cuatro == 0) {
					cuatro = 1;
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.dosostenido));
				}
			}

		});
		RENAT.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == '-')
						counter++;
				}

				if (counter < 3) {
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.renaturalg));
				} else if (counter == 3 && cuatro == 0) {
					cuatro = 1;
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.renatural));
				}
			}
		});
		RESOST.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == '-')
						counter++;
				}

				if (counter < 3) {
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.resostenidog));
				} else if (counter == 3 && cuatro == 0) {
					cuatro = 1;
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.resostenido));
				}
			}
		});
		MINAT.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == '-')
						counter++;
				}

				if (counter < 3) {
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.minaturalg));
				} else if (counter == 3 && cuatro == 0) {
					cuatro = 1;
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.minatural));
				}
			}
		});
		FANAT.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == '-')
						counter++;
				}

				if (counter < 3) {
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.fanaturalg));
				} else if (counter == 3 && cuatro == 0) {
					cuatro = 1;
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.fanatural));
				}
			}
		});
		FASOST.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == '-')
						counter++;
				}

				if (counter < 3) {
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.fasostenidog));
				} else if (counter == 3 && cuatro == 0) {
					cuatro = 1;
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.fasostenido));
				}
			}
		});
		SOLNAT.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				String s = respuesta.getText().toString();
				int counter = 0;
				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == '-')
						counter++;
				}

				if (counter < 3) {
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.solnaturalg));
				} else if (counter == 3 && cuatro == 0) {
					cuatro = 1;
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.solnatural));
				}

			}
		});
		SOLSOST.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == '-')
						counter++;
				}

				if (counter < 3) {
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.solsostenidog));
				} else if (counter == 3 && cuatro == 0) {
					cuatro = 1;
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.solsostenido));
				}
			}
		});
		LANAT.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == '-')
						counter++;
				}

				if (counter < 3) {
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.lanaturalg));
				} else if (counter == 3 && cuatro == 0) {
					cuatro = 1;
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.lanatural));
				}
			}
		});
		LASOST.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == '-')
						counter++;
				}

				if (counter < 3) {
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.lasostenidog));
				} else if (counter == 3 && cuatro == 0) {
					cuatro = 1;
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.lasostenido));
				}

			}
		});
		SINAT.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == '-')
						counter++;
				}

				if (counter < 3) {
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.sinaturalg));
				} else if (counter == 3 && cuatro == 0) {
					cuatro = 1;
					respuesta.setText(respuesta.getText().toString()
							+ getString(R.string.sinatural));
				}
			}
		});
		// Clearing both the text and cuatro lets the hyphen rule start again from an empty answer.
		borrar.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				cuatro = 0;
				respuesta.setText("");
			}
		});

		// Playback volume is the music stream's current level over its maximum, applied to both
		// channels. For example, 7 of 15 gives about 0.467, and a muted stream gives 0.
		sonido.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				escuchado = "1";
				sonido.setText(R.string.reproduciendo);

				// Resolver and sonido stay locked while the sample plays; the runnable below
				// unlocks them.
				resolver.setClickable(false);
				sonido.setClickable(false);

				AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				float curVolume = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				float maxVolume = audioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				float leftVolume = curVolume / maxVolume;
				float rightVolume = curVolume / maxVolume;
				int priority = 1;
				int no_loop = 0;
				float normal_playback_rate = 1f;
				soundPool.play(soundID, leftVolume, rightVolume, priority,
						no_loop, normal_playback_rate);
				Handler handler = new Handler();
				// The 3000 ms wait is fixed and does not depend on the sample's length.
				handler.postDelayed(new Runnable() {

					public void run() {
						sonido.setText(R.string.escuchaor);
						resolver.setClickable(true);
						sonido.setClickable(true);
					}
				}, 3000);
			}
		});

		resolver.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Until the sound has been requested since the last resolve, this only shows a
				// toast and nothing else changes.
				if (escuchado != "1") {
					Toast.makeText(dictado1.this,
							getString(R.string.escucharunavez),
							Toast.LENGTH_SHORT).show();
				} else {
					// The current pool is released here; for sound entries, the next-question
					// runnable builds a fresh one.
					soundPool.release();

					// Incremented before either branch computes the percentage, so the division
					// below always has at least 1 as its divisor.
					preguntas++;

					sonido.setClickable(false);

					// Every note button and borrar stay locked for 5000 ms, until the
					// next-question runnable re-enables them.
					DONAT.setClickable(false);
					RENAT.setClickable(false);
					MINAT.setClickable(false);
					FANAT.setClickable(false);
					SOLNAT.setClickable(false);
					LANAT.setClickable(false);
					SINAT.setClickable(false);
					DOSOST.setClickable(false);
					RESOST.setClickable(false);
					FASOST.setClickable(false);
					SOLSOST.setClickable(false);
					LASOST.setClickable(false);
					borrar.setClickable(false);

					// Shows the expected answer whether the user was right or wrong.
					comprueba.setText(stringArrayCarto1[1]);
					SharedPreferences preferencias = getSharedPreferences(
							PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = preferencias.edit();

					// The comparison is an exact string match, so the appended note strings and
					// hyphens must match field 1 character for character.
					if (stringArrayCarto1[1].equals(respuesta.getText()
							.toString())) {
						sonido.setText(R.string.correcto);
						aciertos++;
						NumberFormat formatter = new DecimalFormat("#0.00");

						// For example, 3 hits out of 4 questions gives 75.0, which the "#0.00"
						// pattern formats as "75.00".
						double porcentaje_double = (double) (aciertos * 100)
								/ preguntas;
						dictado1.porcentaje = String
								.valueOf(formatter.format(porcentaje_double));

						// The streak is written to preferences immediately, so it survives a
						// restart even if no new best is reached.
						record_dictado1_despues++;
						resolver.getBackground().setColorFilter(Color.GREEN,
								PorterDuff.Mode.MULTIPLY);
						editor.putInt("DespuesDictado1-Aciertos-Record",
								record_dictado1_despues);
						editor.commit();

						// When the streak passes the best value, the best is raised to match. This
						// keeps record_dictado1_antes at least as large as record_dictado1_despues
						// after every correct answer.
						if (record_dictado1_despues > record_dictado1_antes) {

							record_dictado1_antes = record_dictado1_despues;
							editor.putInt("AntesDictado1-Aciertos-Record",
									record_dictado1_antes);
							editor.commit();

							Record.setText(String
									.valueOf(record_dictado1_despues));
							Toast.makeText(
									dictado1.this,
									getString(R.string.enhorabuenarecord)
											+ " "
											+ record_dictado1_despues,
									Toast.LENGTH_SHORT).show();
						}
						// Resolver is locked a second time here so it cannot be re-graded before
						// the next question loads.
						resolver.setClickable(false);
						Handler handler = new Handler();
						// After 5000 ms, the next entry is chosen and its sound loaded, the same
						// way onCreate does it.
						handler.postDelayed(new Runnable() {

							public void run() {
								// Returns early if the activity was destroyed during the delay, so
								// views and resources of a finished activity are not touched.
								if (isDestroyed()) return;

								randomInt = randomGenerator
										.nextInt(n1preguntas);

								wordToDisplay = Carto1[randomInt];

								stringArrayCarto1 = wordToDisplay.split(",");
								if (stringArrayCarto1[2].equals("texto")) {
									System.out.println("texto:"
											+ stringArrayCarto1[2]);
								} else {
									soundPool = new SoundPool(4,
											AudioManager.STREAM_MUSIC, 100);
									soundPoolMap = new HashMap<Integer, Integer>();

									int sound_id = getResources()
											.getIdentifier(
													stringArrayCarto1[2],
													"raw",
													dictado1.this
															.getPackageName());

									soundPoolMap.put(soundID, soundPool.load(
											dictado1.this, sound_id, 1));
								}

								Pregunta.setText(stringArrayCarto1[0]);
								resolver.setClickable(true);
								sonido.setClickable(true);
								sonido.setText(R.string.escuchadictado);
								// Resetting cuatro with the answer text lets the new question
								// accept a full answer.
								cuatro = 0;
								respuesta.setText("");
								comprueba.setText("");
								// LTGRAY replaces the green or red tint set when the answer was
								// graded.
								resolver.getBackground().setColorFilter(
										Color.LTGRAY,
										PorterDuff.Mode.MULTIPLY);
								sonido.setClickable(true);
								DONAT.setClickable(true);
								RENAT.setClickable(true);
								MINAT.setClickable(true);
								FANAT.setClickable(true);
								SOLNAT.setClickable(true);
								LANAT.setClickable(true);
								SINAT.setClickable(true);
								DOSOST.setClickable(true);
								RESOST.setClickable(true);
								FASOST.setClickable(true);
								SOLSOST.setClickable(true);
								LASOST.setClickable(true);

								borrar.setClickable(true);
							}
						}, 5000);
					} else {
						// A wrong answer resets the streak to 0 but leaves the best streak
						// untouched.
						sonido.setText(R.string.incorrecto);
						fallos++;
						record_dictado1_despues = 0;
						resolver.getBackground().setColorFilter(Color.RED,
								PorterDuff.Mode.MULTIPLY);
						editor.putInt("DespuesDictado1-Aciertos-Record",
								record_dictado1_despues);
						editor.commit();

						NumberFormat formatter = new DecimalFormat("#0.00");

						// For example, 3 hits out of 5 questions gives 60.0, shown as "60.00".
						double porcentaje_double = (double) (aciertos * 100)
								/ preguntas;

						dictado1.porcentaje = String
								.valueOf(formatter.format(porcentaje_double));
						Handler handler = new Handler();
						// Same next-question routine as in the correct branch.
						handler.postDelayed(new Runnable() {

							public void run() {
								if (isDestroyed()) return;

								randomInt = randomGenerator
										.nextInt(n1preguntas);

								wordToDisplay = Carto1[randomInt];
								stringArrayCarto1 = wordToDisplay.split(",");
								if (stringArrayCarto1[2].equals("texto")) {
									System.out.println("texto:"
											+ stringArrayCarto1[2]);
								} else {

									soundPool = new SoundPool(4,
											AudioManager.STREAM_MUSIC, 100);
									soundPoolMap = new HashMap<Integer, Integer>();

									int sound_id = getResources()
											.getIdentifier(
													stringArrayCarto1[2],
													"raw",
													dictado1.this
															.getPackageName());
									soundPoolMap.put(soundID, soundPool.load(
											dictado1.this, sound_id, 1));
								}
								Pregunta.setText(stringArrayCarto1[0]);
								resolver.setClickable(true);
								sonido.setClickable(true);

								sonido.setText(R.string.escuchadictado);
								cuatro = 0;
								respuesta.setText("");
								comprueba.setText("");
								resolver.getBackground().setColorFilter(
										Color.LTGRAY,
										PorterDuff.Mode.MULTIPLY);
								sonido.setClickable(true);
								DONAT.setClickable(true);
								RENAT.setClickable(true);
								MINAT.setClickable(true);
								FANAT.setClickable(true);
								SOLNAT.setClickable(true);
								LANAT.setClickable(true);
								SINAT.setClickable(true);
								DOSOST.setClickable(true);
								RESOST.setClickable(true);
								FASOST.setClickable(true);
								SOLSOST.setClickable(true);
								LASOST.setClickable(true);

								borrar.setClickable(true);

							}
						}, 5000);
					}
					// Runs for both outcomes, after porcentaje has been updated by the branch
					// taken.
					Bien.setText(getString(R.string.preguntas) + " "
							+ preguntas
							+ getString(R.string.correctas) + " " + aciertos
							+ " (" + porcentaje + "%)");
					conse.setText(getString(R.string.aciertosconsecutivos) + " "
							+ record_dictado1_despues);

					// Forces the user to listen again before the next question can be resolved.
					escuchado = "0";
					Handler handler = new Handler();
					// diez runs at 3000 ms, before the next question appears at 5000 ms, so its
					// dialog can show over the graded answer.
					handler.postDelayed(new Runnable() {

						public void run() {
							if (isDestroyed()) return;
							diez();
						}
					}, 3000);
				}
			}
		});
	}

	/**
	 * Only the notadonat item is handled. It plays a bundled raw sound through RingtoneManager and
	 * locks the sound and resolve buttons for 3000 ms, then stops it.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		final Button sonido = (Button) findViewById(R.id.btsonido);
		final Button resolver = (Button) findViewById(R.id.btresolver);
		Uri notification;
		switch (item.getItemId()) {

		case R.id.notadonat:
			resolver.setClickable(false);
			sonido.setClickable(false);
			// Builds an android.resource URI from the package name and the numeric raw resource
			// id.
			notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.donat);
			// Stops any ringtone still playing from an earlier tap, so two do not overlap.
			if (rt != null) rt.stop();
			rt = RingtoneManager.getRingtone(getApplicationContext(),
					notification);
			rt.play();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					resolver.setClickable(true);
					sonido.setClickable(true);
					rt.stop();

				}
			}, 3000);
			break;
		default:
			break;
		}

		// Every item, handled or not, ends by returning the superclass result.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Returning true makes the inflated mnudictado1 menu visible.
	 */
	public boolean onCreateOptionsMenu(Menu mnudictado1) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mnudictado1, mnudictado1);
		return true;
	}

	/**
	 * Shows the summary dialog only when preguntas equals one of the five listed values. Each
	 * dialog button finishes the activity.
	 */
	public void diez() {
		if (preguntas == 10 || preguntas == 20 || preguntas == 30
				|| preguntas == 40 || preguntas == 50) {
			ShowMsgDialog(dictado1.this,
					getString(R.string.informacion),
					"-" + getString(R.string.preguntas) + " " + preguntas
							+ "\n-" + getString(R.string.correctas2) + " "
							+ aciertos + "\n-" + getString(R.string.recordtotal)
							+ " " + record_dictado1_antes + "\n-"
							+ getString(R.string.continuarpartida) + "\n"
							+ getString(R.string.compartir));
			if (choice == Answer.YES || choice == Answer.NO
					|| choice != Answer.WASAP) {
			}
		}
	}

	/**
	 * Stores the two counters in the bundle; onRestoreInstanceState reads them back and refreshes
	 * the score label.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("Aciertos", aciertos);
		outState.putInt("Preguntas", preguntas);

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// getInt returns 0 for a key that is absent from the bundle.
		aciertos = savedInstanceState.getInt("Aciertos");
		preguntas = savedInstanceState.getInt("Preguntas");
		((TextView) findViewById(R.id.bien)).setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos);

	}

	/**
	 * Frees the sound pool's native resources when the activity goes away.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}

	/**
	 * super is not called, so back press only shows the share dialog; the activity closes through
	 * one of that dialog's buttons.
	 */
	@Override
	public void onBackPressed() {
		ShowMsgDialog(dictado1.this,
				getString(R.string.informacion),
				getString(R.string.compartir));
		if (choice == Answer.YES || choice == Answer.NO
				|| choice != Answer.WASAP) {
		}

	}

	/**
	 * Builds a three-button dialog. Each button records its Answer in choice and finishes the
	 * activity; the positive button first starts the email chooser, and the neutral one first
	 * tries chat sharing.
	 */
	public void ShowMsgDialog(Context self, String _Title, String _Msg) {

		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(self);
		dlgAlert.setTitle(_Title);
		dlgAlert.setMessage(_Msg);
		dlgAlert.setPositiveButton(getString(R.string.correo),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						choice = Answer.YES;
						enviarmail();
						// The chooser started just before is a separate activity, so finishing
						// this one does not cancel it.
						finish();
					}
				});

		dlgAlert.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						choice = Answer.NO;
						finish();
					}
				});
		dlgAlert.setNeutralButton("WhatsApp",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						choice = Answer.WASAP;
						wasap();
						finish();
					}
				});
		dlgAlert.show();

	}

	/**
	 * The message body is assembled from aciertos, preguntas and the best streak,
	 * record_dictado1_antes.
	 */
	private void enviarmail() {
		String[] to = { "" };
		String[] cc = { "" };

		enviar(to, cc, getString(R.string.preguntasteoriamusical),
				getString(R.string.holadictado1) + " " + aciertos + " "
						+ getString(R.string.deuntotalde) + " " + preguntas
						+ " " + getString(R.string.preguntasymyrecord) + " "
						+ record_dictado1_antes + " "
						+ getString(R.string.aciertosconsecutivossinerror));
	}

	/**
	 * Wraps an ACTION_SEND intent carrying the recipients, subject and text in a chooser, so the
	 * user picks the app that sends it.
	 */
	private void enviar(String[] to, String[] cc, String asunto, String mensaje) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
		emailIntent.putExtra(Intent.EXTRA_CC, cc);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, asunto);
		emailIntent.putExtra(Intent.EXTRA_TEXT, mensaje);
		emailIntent.setType("message/rfc822");
		startActivity(Intent.createChooser(emailIntent, "Email "));
	}

	/**
	 * Shares the same score text as enviarmail, but restricts the intent to a single package name.
	 */
	private void wasap() {

		Intent waIntent = new Intent(Intent.ACTION_SEND);

		waIntent.setType("text/plain");
		String text = getString(R.string.holadictado1) + " " + aciertos + " "
				+ getString(R.string.deuntotalde) + " " + preguntas + " "
				+ getString(R.string.preguntasymyrecord) + " "
				+ record_dictado1_antes + " "
				+ getString(R.string.aciertosconsecutivossinerror);

		waIntent.setPackage("com.whatsapp");

		// resolveActivity returns null when no installed activity in that package handles the
		// intent, and the toast is shown instead.
		if (waIntent.resolveActivity(getPackageManager()) != null) {

			waIntent.putExtra(Intent.EXTRA_TEXT, text);
			startActivity(Intent.createChooser(waIntent, "Share with"));
		} else {

			Toast.makeText(this, getString(R.string.wasapno),
					Toast.LENGTH_SHORT).show();

		}

	}

	/**
	 * Looks up a resource id by name and type in the app's own package. It throws
	 * IllegalArgumentException instead of returning 0 when none is found.
	 */
	protected static final int getResourceID(final String resName,
			final String resType, final Context ctx) {
		final int ResourceID = ctx.getResources().getIdentifier(resName,
				resType, ctx.getApplicationInfo().packageName);
		if (ResourceID == 0) {
			throw new IllegalArgumentException(
					"No resource string found with name " + resName);
		} else {
			return ResourceID;
		}
	}

	/**
	 * Values stored in choice by the three dialog buttons.
	 */
	static enum Answer {
		YES, NO, WASAP
	}
}
