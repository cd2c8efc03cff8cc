/*
 * Runs a dictation quiz screen: a random entry from the Dictado2 string array is split on commas
 * into a prompt, an expected answer and a raw sound name, the player plays the sound, builds an
 * answer by tapping note buttons and then resolves it. Resolving compares the built text with the
 * expected field, updates the counters, the current streak and the best streak in
 * SharedPreferences, and schedules the next question after a delay. Note buttons, playback,
 * resolving and the delayed callbacks all share static state: the current entry fields, the
 * counters, the escuchado flag that blocks resolving until the sound was played, and cuatro, which
 * limits the fourth note. Every tenth question up to fifty, and the back key, open a dialog whose
 * buttons share the score by mail or WhatsApp and then close the screen.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Random;

public class dictado2 extends Activity {
    /**
     * Preferences file name passed to getSharedPreferences wherever the two record keys are read
     * or written.
     */
    public static String PREFS_NAME;
    /**
     * Static counters shared by every listener. record_dictado2_despues is the current run of
     * consecutive correct answers and record_dictado2_antes the best run, both persisted; aciertos
     * and preguntas count correct and resolved questions; fallos grows on wrong answers;
     * n1preguntas bounds the random index, so the Dictado2 array needs at least 325 entries or the
     * lookup throws ArrayIndexOutOfBoundsException.
     */
    public static int record_dictado2_despues,
                      record_dictado2_antes,
                      aciertos,
                      fallos,
                      preguntas,
                      n1preguntas=325,
                      cuatro=0/*Indica si ya se ha añadido la cuarta nota a la respuesta*/;
    /**
     * Full Dictado2 array, loaded once in onCreate and indexed again for every new question.
     */
    public static String[] Carto1;
    /**
     * Fields of the current entry after splitting on commas: index 0 is the prompt shown, 1 the
     * expected answer text, 2 either the literal texto or the name of a raw sound resource. An
     * entry with fewer than three fields makes the index 2 checks throw.
     */
    public static String[] stringArrayCarto1;

    public static String wordToDisplay;
    public static String porcentaje;
    /**
     * Set to "1" when the sound is played and back to "0" after resolving; resolver refuses to
     * check an answer while it is "0", so each question must be heard at least once.
     */
    public static String escuchado;
    /**
     * Static so a later menu tap can stop the ringtone started by an earlier one, and the delayed
     * callback can stop the one currently playing.
     */
    public static Ringtone rt;
    Random randomGenerator = new Random();
    /**
     * Initial pick from 0 to 299; onCreate replaces it with a pick below n1preguntas before it is
     * used.
     */
    int randomInt = randomGenerator.nextInt(300);

	SoundPool soundPool;
	/**
	 * Maps soundID to the sample ID returned by load for the current question.
	 */
	HashMap<Integer, Integer> soundPoolMap;
	int soundID=1;
    /**
     * Last button pressed in the dialog built by ShowMsgDialog; static, so it is shared across
     * instances of this screen.
     */
    static Answer choice = null;

    /**
     * Values recorded by the three dialog buttons: YES for mail, NO for closing without sharing,
     * WASAP for WhatsApp.
     */
    enum Answer {
        YES,
        NO,
        WASAP
        };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dictado2);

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
        // Counters, the played flag and the fourth-note flag are static, so they are reset here;
        // otherwise a new instance would continue the previous screen's score. fallos is not
        // reset.
        preguntas = 0;
		aciertos = 0;
		escuchado="0";
		cuatro=0;
        // Streak and best streak come from preferences, so a run of correct answers continues
        // across sessions until a wrong answer resets it.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        record_dictado2_antes = settings.getInt("AntesDictado2-Aciertos-Record",0);
        record_dictado2_despues = settings.getInt("DespuesDictado2-Aciertos-Record",0);
        // nextInt(n1preguntas) yields 0 to 324, so the first question is one of the first 325
        // entries of the array.
        randomInt = randomGenerator.nextInt(n1preguntas);
		Resources res = getResources();
        Carto1=res.getStringArray(R.array.Dictado2);
		wordToDisplay=Carto1[randomInt];
		stringArrayCarto1=wordToDisplay.split(",");
            // An entry marked texto loads no sample into the pool; any other value is looked up as
            // a raw resource by name and loaded into a fresh pool of up to four streams.
            if(stringArrayCarto1[2].equals("texto")) {
                System.out.println("texto:" + stringArrayCarto1[2]);
                soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC,100);
            }else{
                            
                soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC,100);
                soundPoolMap = new HashMap<Integer, Integer>();
                int sound_id = getResources().getIdentifier(stringArrayCarto1[2], "raw", getPackageName());
                soundPoolMap.put(soundID,soundPool.load(this, sound_id, 1));

        }
		Pregunta.setText(stringArrayCarto1[0]);
		// Before any resolve the score line shows no percentage, since porcentaje is only computed
		// after the first answer is checked.
		Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos);
		conse.setText(getString(R.string.aciertosconsecutivos)+" "+record_dictado2_despues);
        // Shows whichever of current streak and best streak is larger, e.g. a stored streak of 6
        // with a best of 4 displays 6.
        if(record_dictado2_despues>record_dictado2_antes){
            Record.setText(String.valueOf(record_dictado2_despues));
        }else{
        Record.setText(String.valueOf(record_dictado2_antes));
        }
		// Each note button counts the dashes already in the answer text to decide what to append.
		// With 0, 1 or 2 dashes it appends the string whose resource name ends in g; with exactly
		// 3 and cuatro still 0 it appends the other variant and sets cuatro, so only one such
		// append happens until borrar or a new question clears it; with more than 3 nothing is
		// appended. E.g. an answer holding two dashes gives counter 2 and appends the g variant.
		DONAT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                String s = respuesta.getText().toString();
                int counter = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '-') {
                        counter++;
                    }
                }
                if (counter<3){
				respuesta.setText(respuesta.getText() + getString(R.string.donaturalg));
                }else if(counter==3&&cuatro==0){
                    cuatro=1;
                    respuesta.setText(respuesta.getText() + getString(R.string.donatural));
                }
			}
		});
        DOSOST.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String s = respuesta.getText().toString();
                int counter = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '-') {
                        counter++;
                    }
                }
                if (counter<3){
                    respuesta.setText(respuesta.getText() + getString(R.string.dosostenidog));
                }else if(counter==3&&cuatro==0){
                    cuatro=1;
                    respuesta.setText(respuesta.getText() + getString(R.string.dosostenido));
                }
			}
		});
        RENAT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String s = respuesta.getText().toString();
                int counter = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '-') {
                        counter++;
                    }
                }
                if (counter<3){
                    respuesta.setText(respuesta.getText() + getString(R.string.renaturalg));
                }else if(counter==3&&cuatro==0){
                    cuatro=1;
                    respuesta.setText(respuesta.getText() + getString(R.string.renatural));
                }
			}
		});
        RESOST.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String s = respuesta.getText().toString();
                int counter = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '-') {
                        counter++;
                    }
                }
                if (counter<3){
                    respuesta.setText(respuesta.getText() + getString(R.string.resostenidog));
                }else if(counter==3&&cuatro==0){
                    cuatro=1;
                    respuesta.setText(respuesta.getText() + getString(R.string.resostenido));
                }
			}
		});
        MINAT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String s = respuesta.getText().toString();
                int counter = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '-') {
                        counter++;
                    }
                }
                if (counter<3){
                    respuesta.setText(respuesta.getText() + getString(R.string.minaturalg));
                }else if(counter==3&&cuatro==0){
                    cuatro=1;
                    respuesta.setText(respuesta.getText() + getString(R.string.minatural));
                }
			}
		});
        FANAT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String s = respuesta.getText().toString();
                int counter = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '-') {
                        counter++;
                    }
                }
                if (counter<3){
                    respuesta.setText(respuesta.getText() + getString(R.string.fanaturalg));
                }else if(counter==3&&cuatro==0){
                    cuatro=1;
                    respuesta.setText(respuesta.getText() + getString(R.string.fanatural));
                }
			}
		});
        FASOST.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String s = respuesta.getText().toString();
                int counter = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '-') {
                        counter++;
                    }
                }
                if (counter<3){
                    respuesta.setText(respuesta.getText() + getString(R.string.fasostenidog));
                }else if(counter==3&&cuatro==0){
                    cuatro=1;
                    respuesta.setText(respuesta.getText() + getString(R.string.fasostenido));
                }
			}
		});
        SOLNAT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String s = respuesta.getText().toString();
                int counter = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '-') {
                        counter++;
                    }
                }
                if (counter<3){
                    respuesta.setText(respuesta.getText() + getString(R.string.solnaturalg));
                }else if(counter==3&&cuatro==0){
                    cuatro=1;
                    respuesta.setText(respuesta.getText() + getString(R.string.solnatural));
                }
			}
		});
        SOLSOST.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String s = respuesta.getText().toString();
                int counter = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '-') {
                        counter++;
                    }
                }
                if (counter<3){
                    respuesta.setText(respuesta.getText() + getString(R.string.solsostenidog));
                }else if(counter==3&&cuatro==0){
                    cuatro=1;
                    respuesta.setText(respuesta.getText() + getString(R.string.solsostenido));
                }
			}
		});
        LANAT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String s = respuesta.getText().toString();
                int counter = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '-') {
                        counter++;
                    }
                }
                if (counter<3){
                    respuesta.setText(respuesta.getText() + getString(R.string.lanaturalg));
                }else if(counter==3&&cuatro==0){
                    cuatro=1;
                    respuesta.setText(respuesta.getText() + getString(R.string.lanatural));
                }
			}
		});
        LASOST.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String s = respuesta.getText().toString();
                int counter = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '-') {
                        counter++;
                    }
                }
                if (counter<3){
                    respuesta.setText(respuesta.getText() + getString(R.string.lasostenidog));
                }else if(counter==3&&cuatro==0){
                    cuatro=1;
                    respuesta.setText(respuesta.getText() + getString(R.string.lasostenido));
                }
			}
		});
        SINAT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String s = respuesta.getText().toString();
                int counter = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '-') {
                        counter++;
                    }
                }
                if (counter<3){
                    respuesta.setText(respuesta.getText() + getString(R.string.sinaturalg));
                }else if(counter==3&&cuatro==0){
                    cuatro=1;
                    respuesta.setText(respuesta.getText() + getString(R.string.sinatural));
                }
			}
		});

        borrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also clears cuatro, otherwise the fourth-note append would
                // stay blocked on the emptied answer.
                cuatro=0;
                respuesta.setText("");
            }
        });
		
		sonido.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
				// Marks the question as heard, which is what lets resolver check the answer.
				escuchado="1";
                sonido.setText(R.string.reproduciendo);
                // Resolver and the play button stay disabled for 3 seconds while the sample plays,
                // then the delayed callback restores them and the label.
                resolver.setClickable(false);
                sonido.setClickable(false);
				AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				float curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				// SoundPool takes per-channel volume from 0 to 1, so the music stream's level is
				// scaled to that range, e.g. level 7 of 15 gives about 0.47 for both channels.
				float leftVolume = curVolume/maxVolume;
				float rightVolume = curVolume/maxVolume;
				int priority = 1;
				int no_loop = 0;
				float normal_playback_rate = 1f;

     			// Plays once at normal rate; no_loop 0 means no repeats.
     			soundPool.play(soundID, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        sonido.setText(R.string.escuchaor);
                        resolver.setClickable(true);
                        sonido.setClickable(true);
                    }
                }, 3000);
			}
		});
		
		resolver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Resolving is only allowed after playback set escuchado to "1"; otherwise the
				// else branch shows a toast asking the player to listen first.
				if(escuchado=="1"){
				// The pool for this question is released here; for sound entries the next
				// question's pool is built in the 5-second callback.
				soundPool.release();
				preguntas++;
                    // All answer input is disabled while the result is shown and re-enabled in the
                    // callback that loads the next question.
                    sonido.setClickable(false);
                    DONAT.setClickable(false);
                    DOSOST.setClickable(false);
                    RENAT.setClickable(false);
                    RESOST.setClickable(false);
                    MINAT.setClickable(false);
                    FANAT.setClickable(false);
                    FASOST.setClickable(false);
                    SOLNAT.setClickable(false);
                    SOLSOST.setClickable(false);
                    LANAT.setClickable(false);
                    LASOST.setClickable(false);
                    SINAT.setClickable(false);
                    borrar.setClickable(false);
				// Shows the expected answer whatever the outcome.
				comprueba.setText(stringArrayCarto1[1]);
					SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
				// The answer counts as correct only if the built text equals field 1 exactly,
				// including case, dashes and spacing.
				if (stringArrayCarto1[1].equals(respuesta.getText().toString())){
						sonido.setText(R.string.correcto);
						aciertos++;
						NumberFormat formatter2 = new DecimalFormat("#0.00");
						// preguntas was incremented above, so the divisor is at least 1 here; e.g.
						// 3 correct of 4 gives 75, which DecimalFormat #0.00 renders as 75.00 or
						// 75,00 depending on the default locale's decimal separator.
						porcentaje=String.valueOf(formatter2.format((((double)aciertos*100)/(double)preguntas)));
						// A correct answer extends the current streak by one and saves it at once,
						// so it survives if the screen is closed.
						record_dictado2_despues= record_dictado2_despues+1;
						// MULTIPLY with an opaque color tints the button background. Green marks a
						// correct answer, red a wrong one, and light grey brings back the neutral
						// look for the next question.
						resolver.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);	
						editor.putInt("DespuesDictado2-Aciertos-Record", record_dictado2_despues);
						editor.commit();
                        // When the streak passes the best, the best becomes the streak and is
                        // saved, the record label is updated and a toast shown; e.g. best 4 and
                        // streak growing from 4 to 5 makes the best 5.
                        if(record_dictado2_despues>record_dictado2_antes){
                            record_dictado2_antes=record_dictado2_despues;
                            editor.putInt("AntesDictado2-Aciertos-Record", record_dictado2_antes);
                            editor.commit();
                            Record.setText(String.valueOf(record_dictado2_despues));
                            Toast.makeText(dictado2.this, getString(R.string.enhorabuenarecord)+" "+record_dictado2_despues, Toast.LENGTH_SHORT).show();
                        }
                        // Disabling resolver prevents a second resolve of the same question during
                        // the 5-second wait.
                        resolver.setClickable(false);
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								// The callback can fire after the screen is closed, e.g. after a
								// dialog button called finish; returning early keeps it from
								// touching views and resources of a destroyed activity.
								if (isDestroyed()) return;
								// Picks the next entry the same way onCreate does; the same entry
								// can come up again.
								randomInt=randomGenerator.nextInt(n1preguntas);	
								wordToDisplay=Carto1[randomInt];
								stringArrayCarto1=wordToDisplay.split(",");
								            // Only sound entries get a new pool and sample loaded
								            // here.
								            if(stringArrayCarto1[2].equals("texto")) {
                                System.out.println("texto:" + stringArrayCarto1[2]);
                            }else{

                                soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC,100);
                                soundPoolMap = new HashMap<Integer, Integer>();
                                int sound_id = getResources().getIdentifier(stringArrayCarto1[2], "raw", getPackageName());
                                soundPoolMap.put(soundID,soundPool.load(dictado2.this, sound_id, 1));

                            }
								Pregunta.setText(stringArrayCarto1[0]);
                                resolver.setClickable(true);
                                sonido.setClickable(true);
								sonido.setText(R.string.escuchadictado);
								// Resets the answer state for the new question, including cuatro
								// so the fourth note can be added again.
								cuatro=0;
								respuesta.setText("");
								comprueba.setText("");
								resolver.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                                sonido.setClickable(true);
                                DONAT.setClickable(true);
                                DOSOST.setClickable(true);
                                RENAT.setClickable(true);
                                RESOST.setClickable(true);
                                MINAT.setClickable(true);
                                FANAT.setClickable(true);
                                FASOST.setClickable(true);
                                SOLNAT.setClickable(true);
                                SOLSOST.setClickable(true);
                                LANAT.setClickable(true);
                                LASOST.setClickable(true);
                                SINAT.setClickable(true);
                                borrar.setClickable(true);

							}
						}, 5000);

					}else{
						// On a wrong answer fallos grows and the current streak drops to 0 and is
						// saved, while the best streak is kept.
						sonido.setText(R.string.incorrecto);
						fallos++;
						NumberFormat formatter2 = new DecimalFormat("#0.00");
						record_dictado2_despues=0;
						resolver.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
						editor.putInt("DespuesDictado2-Aciertos-Record", record_dictado2_despues);
						editor.commit();
						// The percentage is still computed so the score line shows the new ratio,
						// e.g. 3 correct of 5 gives 60.00.
						porcentaje=String.valueOf(formatter2.format((((double)aciertos*100)/(double)preguntas)));
						// Same next-question callback as the correct branch, also after 5 seconds.
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (isDestroyed()) return;
								randomInt=randomGenerator.nextInt(n1preguntas);	
								wordToDisplay=Carto1[randomInt];
								stringArrayCarto1=wordToDisplay.split(",");
								if(stringArrayCarto1[2].equals("texto")) {
								System.out.println("texto:" + stringArrayCarto1[2]);
								}else{
							
								soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC,100);
								soundPoolMap = new HashMap<Integer, Integer>();
								int sound_id = getResources().getIdentifier(stringArrayCarto1[2], "raw", getPackageName());
								soundPoolMap.put(soundID,soundPool.load(dictado2.this, sound_id, 1));
							
								}
                                Pregunta.setText(stringArrayCarto1[0]);
                                resolver.setClickable(true);
                                sonido.setClickable(true);
								sonido.setText(R.string.escuchadictado);
								cuatro=0;
								respuesta.setText("");
								comprueba.setText("");
								resolver.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                                sonido.setClickable(true);
                                DONAT.setClickable(true);
                                DOSOST.setClickable(true);
                                RENAT.setClickable(true);
                                RESOST.setClickable(true);
                                MINAT.setClickable(true);
                                FANAT.setClickable(true);
                                FASOST.setClickable(true);
                                SOLNAT.setClickable(true);
                                SOLSOST.setClickable(true);
                                LANAT.setClickable(true);
                                LASOST.setClickable(true);
                                SINAT.setClickable(true);
                                borrar.setClickable(true);
							}
						}, 5000);

					}
				// Runs for both outcomes right after the check, so the score and streak lines
				// update before the next question loads.
				Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos+" ("+porcentaje+"%)");
				conse.setText(getString(R.string.aciertosconsecutivos)+" "+record_dictado2_despues);
				// Clearing the flag means the next question must be played before it can be
				// resolved.
				escuchado="0";
                    // At 3 seconds, before the 5-second callback loads the next question, diez
                    // checks whether a milestone summary is due.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                             if (isDestroyed()) return;
                             diez();
                        }
                    }, 3000);
			}else{
                    Toast.makeText(dictado2.this, getString(R.string.escucharunavez), Toast.LENGTH_SHORT).show();
				}
			}
		});
    }
    /**
     * Menu item notadonat plays the donat raw resource as a ringtone through an android.resource
     * URI, stopping any ringtone still playing from an earlier tap. Resolver and the play button
     * are disabled for 3 seconds, after which the callback enables them and stops the ringtone.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Buttons are looked up again here because the views held in onCreate are locals of that
        // method.
        final Button sonido = (Button) findViewById(R.id.btsonido);
        final Button resolver = (Button) findViewById(R.id.btresolver);
        switch (item.getItemId()) {
            case R.id.notadonat:
                resolver.setClickable(false);
                sonido.setClickable(false);
                Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.donat);
                if (rt != null) rt.stop();
                rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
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
        // Returns the superclass result in every case, also after handling notadonat.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Inflates mnudictado1, which supplies the notadonat item handled in onOptionsItemSelected.
     */
    public boolean onCreateOptionsMenu(Menu mnudictado1) {
        getMenuInflater().inflate(R.menu.mnudictado1, mnudictado1);
        return true;
    }

    /**
     * Called 3 seconds after each resolve; at exactly 10, 20, 30, 40 or 50 resolved questions it
     * shows a summary of questions, correct answers and best streak. Each dialog button finishes
     * the screen, so a summary ends the session once a button is pressed; at any other count
     * nothing happens.
     */
    public void diez(){
        if(preguntas==10||preguntas==20||preguntas==30||preguntas==40||preguntas==50){
            ShowMsgDialog(this,getString(R.string.informacion), "-" + getString(R.string.preguntas) + " " + preguntas + "\n-" + getString(R.string.correctas2) + " " + aciertos + "\n-" + getString(R.string.recordtotal) + " " + record_dictado2_antes + "\n-" + getString(R.string.continuarpartida) + "\n"+getString(R.string.compartir));
            if(choice==Answer.YES){

            }else if(choice==Answer.NO){

            }else if(choice==Answer.WASAP){

            }
        }else {

        }
    }
    /**
     * Only the two counters are saved; the current question and answer text are not, and the
     * streak lives in preferences.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Aciertos", aciertos);
        outState.putInt("Preguntas", preguntas);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // onCreate has just reset both counters to 0; restoring runs after it, so the saved values
        // win and the score label is rewritten.
        super.onRestoreInstanceState(savedInstanceState);
        aciertos = savedInstanceState.getInt("Aciertos");
        preguntas = savedInstanceState.getInt("Preguntas");
        ((TextView) findViewById(R.id.bien)).setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos);
    }

    @Override
    protected void onDestroy() {
        // Releases the current pool when the screen goes away.
        super.onDestroy();
        soundPool.release();
    }

    /**
     * super is not called, so back does not close the screen directly; it opens the sharing
     * dialog, and the screen closes once one of its buttons calls finish.
     */
    @Override
    public void onBackPressed() {
        ShowMsgDialog(this, getString(R.string.informacion), getString(R.string.compartir));
        if(choice==Answer.YES){

        }else if(choice==Answer.NO){

        }else if(choice==Answer.WASAP){

        }
    }

    /**
     * Builds a three-button dialog; each button records its value in choice, runs its share action
     * where there is one and then finishes the activity. The share activity is started before
     * finish, so the chooser still appears.
     */
    public void ShowMsgDialog(Context self, String title,String Msg) {
        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(self);
        dlgAlert.setTitle(title);
        dlgAlert.setMessage(Msg);
        dlgAlert.setPositiveButton(getString(R.string.correo), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                choice = Answer.YES;
                enviarmail();
                finish();
            }
        });
        dlgAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                choice = Answer.NO;
                finish();
            }
        });
        dlgAlert.setNeutralButton("WhatsApp", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                choice = Answer.WASAP;
                wasap();
                finish();
            }
        });
        dlgAlert.show();

    }
    /**
     * Passes empty recipient and cc entries, so the address is filled in inside the mail app; the
     * body reports correct answers, total questions and best streak.
     */
    private void enviarmail(){
        String[] to = {""};
        String[] cc = {""};
        enviar(to,cc,getString(R.string.preguntasteoriamusical),
                getString(R.string.holadictado2) + " " + aciertos + " " + getString(R.string.deuntotalde) + " " + preguntas + " " + getString(R.string.preguntasymyrecord) + " " + record_dictado2_antes + " " + getString(R.string.aciertosconsecutivossinerror));
    }
    /**
     * Builds a send intent with recipients, cc, subject and body, typed message/rfc822 so mail
     * apps handle it, and lets the user pick one through a chooser.
     */
    private void enviar(String[] para,String[] cc,String asunto,String mensaje){
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL,para);
        emailIntent.putExtra(Intent.EXTRA_CC,cc);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, asunto);
        emailIntent.putExtra(Intent.EXTRA_TEXT, mensaje);
        emailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(emailIntent, "Email "));
    }
    /**
     * setPackage limits the intent to the WhatsApp package, and resolveActivity returns null when
     * no activity there can take it, e.g. when the app is not installed, in which case a toast is
     * shown instead.
     */
    private void wasap(){
        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        String text = getString(R.string.holadictado2) + " " + aciertos + " " + getString(R.string.deuntotalde) + " " + preguntas + " " + getString(R.string.preguntasymyrecord) + " " + record_dictado2_antes + " " + getString(R.string.aciertosconsecutivossinerror);
        waIntent.setPackage("com.whatsapp");
        if (waIntent.resolveActivity(getPackageManager()) != null) {
            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(waIntent, "Share with"));
        } else {
            Toast.makeText(this, getString(R.string.wasapno), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Looks up a resource ID by name and type in the app's package. getIdentifier returns 0 when
     * nothing matches, which this turns into an IllegalArgumentException naming the resource.
     */
    protected static final int getResourceID
            (final String resName,final String resType,final Context ctx){
        final int ResourceID =
                ctx.getResources().getIdentifier(resName, resType,
                        ctx.getApplicationInfo().packageName);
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
