/*
 * Runs a listening quiz in which the player hears a clip and picks one of three answers, keeps a
 * score, and tracks a streak of consecutive correct answers. onCreate picks a random entry from
 * the ascendescen string array, splits it on commas and wires four buttons to it. The sound button
 * must be pressed before an answer is accepted; an answer updates the static counters and the
 * saved streak, tints the buttons, and after a delay loads the next entry into the same views.
 * Every tenth question and the back key open a dialog whose buttons share the result by mail or
 * messaging, or just close the activity.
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
 * All game state is kept in static fields, so it is shared by every instance of this activity and
 * persists while the process lives; onCreate resets only the counters it assigns.
 */
public class ascendescen extends Activity  {

	/**
	 * Raw text of the current entry; split into stringArrayCarto1, which the click handlers read.
	 */
	public static String wordToDisplay;
	public static String PREFS_NAME; 
	/**
	 * Set by the dialog buttons in ShowMsgDialog; read after the dialog is shown in diez and
	 * onBackPressed.
	 */
	static Answer choice;
	/**
	 * Most recent feedback sound; the next-question callbacks call stop on whatever it refers to
	 * at that moment.
	 */
	public static Ringtone rt;

	Random randomGenerator = new Random();
	/**
	 * This initial draw is replaced in onCreate by a draw bounded by n1preguntas.
	 */
	int randomInt = randomGenerator.nextInt(300);

	SoundPool soundPool;
	/**
	 * Maps soundID to the sample ID returned by load; play uses soundID directly rather than
	 * reading this map.
	 */
	HashMap<Integer, Integer> soundPoolMap;
	int soundID = 1;

	public static String[] Carto1;
	/**
	 * Correct answers in this session; with preguntas it gives the percentage shown in the score
	 * line.
	 */
	public static int aciertos;
	/**
	 * Incremented on each wrong answer but not displayed or saved by this class.
	 */
	public static int fallos;
	public static int preguntas;
	/**
	 * Accuracy formatted with two decimals, recomputed on every answer.
	 */
	public static String porcentaje;
	/**
	 * Which dialog button was pressed: YES for mail, NO for close, WASAP for the messaging share.
	 */
	enum  Answer{YES, NO, WASAP};
	/**
	 * Fields of the current entry: 0 question text, 1 to 3 the button labels, 4 a raw sound name
	 * or "texto", 5 the correct answer's text.
	 */
	public  static String [] stringArrayCarto1;
	/**
	 * Gate for answering: "1" after the sound button is pressed, back to "0" once an answer is
	 * handled.
	 */
	public static String escuchado;
    /**
     * Best streak ever, saved under the "Antes..." key; raised whenever the current streak passes
     * it.
     */
    public static int  record_ascendescen_antes;
    /**
     * Current run of consecutive correct answers, saved under the "Despues..." key so it carries
     * over to the next session; reset to 0 by any wrong answer.
     */
    public static int  record_ascendescen_despues;
    /**
     * Only entries 0 to 49 of the array are ever drawn, and diez stops showing summaries after
     * question 50.
     */
    public static int n1preguntas=50;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ascendescen);
		final TextView Pregunta = (TextView) findViewById(R.id.pregunta);
		final TextView Bien = (TextView) findViewById(R.id.bien);
		final TextView Record = (TextView) findViewById(R.id.record);
        final TextView conse = (TextView) findViewById(R.id.consecutivas);
		final Button Resp1 = (Button) findViewById(R.id.btprimera);
		final Button Resp2 = (Button) findViewById(R.id.btsegunda);
         final Button Resp3 = (Button) findViewById(R.id.btiguales);
         final Button sonido = (Button) findViewById(R.id.btsonido);
        sonido.setText(R.string.escuchaescala);

		// Session counters start from zero on each creation; the two streak values are loaded from
		// preferences instead.
		preguntas=0;
        aciertos=0;
        escuchado="0";
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        record_ascendescen_antes = prefs.getInt("Antesascendescen-Aciertos-Record", 0);
        record_ascendescen_despues = prefs.getInt("Despuesascendescen-Aciertos-Record", 0);
        // nextInt(50) gives an index from 0 to 49; the array needs at least that many entries.
        randomInt = randomGenerator.nextInt(n1preguntas);
		//Cogemos el string de todo el recurso
		Resources res = getResources();
		Carto1 =   res.getStringArray(R.array.ascendescen);

		// Each entry must have at least six comma-separated fields, since indexes up to 5 are read
		// without checks.
		wordToDisplay = Carto1[randomInt];
		stringArrayCarto1 = wordToDisplay.split(",");


		//Soundpool
			System.out.println("sonido:"+stringArrayCarto1[4]);
			// Entries whose field 4 is "texto" have no sound, and their pool stays empty.
			if (stringArrayCarto1[4].equals("texto")){
				System.out.println("texto:"+stringArrayCarto1[4]);
				soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
			}else{
				// A fresh pool of up to four streams is made for each entry, and exactly one
				// sample is loaded into it.
				soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
				soundPoolMap = new HashMap<Integer, Integer>();
				//Obtenemos la referencia al recurso usando el nombre
			      int sound_id = getResources().getIdentifier(stringArrayCarto1[4],"raw",this.getPackageName());
				  // getIdentifier turns the name in field 4 into a raw resource ID within this
				  // package.
				  soundPoolMap.put(soundID, soundPool.load(this, sound_id, 1));
			}


//Visualizamos datos
		Pregunta.setText(stringArrayCarto1[0]);
        // The first score line has no percentage because no question has been answered yet.
        Bien.setText(getString(R.string.preguntas)+" "+ preguntas +getString(R.string.correctas)+ " "+ aciertos );
        conse.setText(getString(R.string.aciertosconsecutivos)+" "+ record_ascendescen_despues);
        // The record label shows the larger of the saved streak and the saved best, for example
        // streak 4 and best 7 shows 7.
        if(record_ascendescen_despues > record_ascendescen_antes){
            Record.setText((String.valueOf(record_ascendescen_despues)));}
        else {
            Record.setText((String.valueOf(record_ascendescen_antes)));
        }

		Resp1.setText(stringArrayCarto1[1]);
		Resp2.setText(stringArrayCarto1[2]);
		Resp3.setText(stringArrayCarto1[3]);



		// Answer handler for the first button; the handlers for the second and third buttons
		// repeat this logic with their own label index.
		Resp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

                // An answer is ignored, with a toast, until the sound button has set escuchado to
                // "1".
                if (escuchado=="1"){
                // The pool for the answered entry is released here; the next-question callback
                // creates a new one if the next entry has a sound.
                soundPool.release();
				// preguntas is incremented before the percentage is computed, so the divisor below
				// is at least 1.
				preguntas=preguntas+1;
				// All four buttons stay disabled until the next-question callback enables them
				// 2000 ms later, which blocks double answers.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				sonido.setClickable(false);
                // One editor is shared by the streak and best-streak writes; each commit saves
                // synchronously.
                SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
				// An answer is right when the button's label text equals field 5 exactly, so
				// labels and field 5 must be spelled the same.
				if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
					sonido.setText(R.string.correcto);
					aciertos = aciertos + 1;
					NumberFormat formatter = new DecimalFormat("#0.00");
					// Example: 3 correct out of 4 gives 300 / 4 = 75.0, formatted as "75.00"; the
					// separator follows the default locale.
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)/preguntas));

                    // The streak grows by one and is saved at once, so it survives if the activity
                    // is closed before the next question.
                    record_ascendescen_despues=record_ascendescen_despues+1;
                    editor.putInt("Despuesascendescen-Aciertos-Record", record_ascendescen_despues);
                    editor.commit();


                    // A new best: the best value takes the streak's value, is saved, the record
                    // label updates, and a record sound plays.
                    if (record_ascendescen_despues>record_ascendescen_antes)
                    {record_ascendescen_antes=record_ascendescen_despues;
                        editor.putInt("Antesascendescen-Aciertos-Record", record_ascendescen_antes);
                        editor.commit();
                        Record.setText((String.valueOf(record_ascendescen_despues)));
                        Toast.makeText(ascendescen.this,getString(R.string.enhorabuenarecord)+" "+record_ascendescen_despues, Toast.LENGTH_SHORT).show();
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();}


					Resp1.setClickable(false);
					Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					// rt is reassigned to the correct-answer sound, so the later rt.stop applies
					// to this sound, not the record sound.
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler handler = new Handler();
					// After 2000 ms the next entry is drawn and the views are refilled; the score
					// line is not updated here but on the next answer.
					handler.postDelayed(new Runnable() {
						public void run() {
							// The callback may fire after a dialog button has finished the
							// activity; the check skips touching views in that case.
							if (isDestroyed()) return;
							// Draws are independent, so the same entry can come up twice in a row.
							randomInt = randomGenerator.nextInt(n1preguntas);
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split( ",");
							// For a "texto" entry no new pool is made, and soundPool still refers
							// to the one released on answering.
							if (stringArrayCarto1[4].equals("texto")){
								System.out.println("texto:"+stringArrayCarto1[4]);
							}else{
								soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
								soundPoolMap = new HashMap<Integer, Integer>();
                                int sound_id = getResources().getIdentifier(stringArrayCarto1[4],"raw",getPackageName());
                                soundPoolMap.put(soundID, soundPool.load(ascendescen.this, sound_id, 1));

								//Fin soundpoll
							}
							Pregunta.setText(stringArrayCarto1[0]);
							Resp1.setText(stringArrayCarto1[1]);
							Resp2.setText(stringArrayCarto1[2]);
							Resp3.setText(stringArrayCarto1[3]);
							// Only this button was tinted on a correct answer, so only its tint is
							// reset to light gray.
							Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
							sonido.setClickable(true);
							sonido.setText(R.string.escuchaescala);
							// Stops the feedback sound if it is still playing when the next
							// question appears.
							rt.stop();

						}
					}, 2000);

				}
                else {
					// A wrong answer sets the streak to 0 and saves it, while the best value stays
					// as it is.
					sonido.setText(R.string.incorrecto);
					fallos = fallos + 1;
                    record_ascendescen_despues=0;
                    editor.putInt("Despuesascendescen-Aciertos-Record", record_ascendescen_despues);
                    editor.commit();

					NumberFormat formatter = new DecimalFormat("#0.00");
					// Example: 3 correct after 5 answers gives 300 / 5 = 60.0, shown as "60.00".
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)/preguntas));


					// The chosen button turns red, then the button whose label matches field 5
					// turns green; if no label matches, none turns green.
					Resp1.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					//MENSAJE ELEGIÓ MAL
					if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					} else {
						if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
							Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						} else {

							if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
								Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
							}
						}
					}
					// Plays the wrong-answer sound through a Ringtone built from this package's
					// raw resource.
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler handler = new Handler();
					// Unlike the correct path, this callback resets all three tints, since a wrong
					// answer may tint two buttons.
					handler.postDelayed(new Runnable() {
						public void run() {
							if (isDestroyed()) return;
							randomInt = randomGenerator.nextInt(n1preguntas);
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split( ",");
							if (stringArrayCarto1[4].equals("texto")){
								System.out.println("texto:"+stringArrayCarto1[4]);
							}else{
								soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
								soundPoolMap = new HashMap<Integer, Integer>();
                                int sound_id = getResources().getIdentifier(stringArrayCarto1[4],"raw",getPackageName());
                                soundPoolMap.put(soundID, soundPool.load(ascendescen.this, sound_id, 1));
								//Fin soundpoll
							}
							Pregunta.setText(stringArrayCarto1[0]);
							Resp1.setText(stringArrayCarto1[1]);
							Resp2.setText(stringArrayCarto1[2]);
							Resp3.setText(stringArrayCarto1[3]);
							Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
							sonido.setClickable(true);
							sonido.setText(R.string.escuchaescala);
							rt.stop();

						}
					}, 2000);

				}
				//Refrescar marcador
                Bien.setText(getString(R.string.preguntas)+" "+ preguntas +getString(R.string.correctas)+ " "+ aciertos +" ("+ porcentaje+"%)");
                // Shows the current streak, which is 0 after a wrong answer.
                conse.setText(getString(R.string.aciertosconsecutivos)+" "+ record_ascendescen_despues);
                // Clearing the gate means the next entry must be listened to before it can be
                // answered.
                escuchado="0";
                Handler handler2 = new Handler();
                // The summary check runs at 1500 ms, before the next question loads at 2000 ms, so
                // the dialog appears over the revealed answer.
                handler2.postDelayed(new Runnable() {
                    public void run() {
                        if (isDestroyed()) return;
                        diez();}}, 1500);
                }else{
                // Reached when the sound button has not been pressed for this question.
                Toast.makeText(ascendescen.this, R.string.escucharunavezescalam, Toast.LENGTH_SHORT).show();
    }}
		});

		// Same flow as the first button, checking label field 2 against field 5.
		Resp2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                   if (escuchado=="1"){
                soundPool.release();
				preguntas=preguntas+1;
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				sonido.setClickable(false);
                SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
				// Right only when the second label equals field 5.
				if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
					sonido.setText(R.string.correcto);
					aciertos = aciertos + 1;
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)/preguntas));

                    record_ascendescen_despues=record_ascendescen_despues+1;
                    editor.putInt("Despuesascendescen-Aciertos-Record", record_ascendescen_despues);
                    editor.commit();


                    if (record_ascendescen_despues>record_ascendescen_antes)
                    {record_ascendescen_antes=record_ascendescen_despues;
                        editor.putInt("Antesascendescen-Aciertos-Record", record_ascendescen_antes);
                        editor.commit();
                        Record.setText((String.valueOf(record_ascendescen_despues)));
                        Toast.makeText(ascendescen.this,getString(R.string.enhorabuenarecord)+" "+record_ascendescen_despues, Toast.LENGTH_SHORT).show();
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();}


					// Only this button is tinted on success; the callback resets just this one.
					Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					//MENSAJE ACERTO
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							if (isDestroyed()) return;
							randomInt = randomGenerator.nextInt(n1preguntas);
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split( ",");
							if (stringArrayCarto1[4].equals("texto")){
								System.out.println("texto:"+stringArrayCarto1[4]);
							}else{
								soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
								soundPoolMap = new HashMap<Integer, Integer>();
                                //Soundpool
                                int sound_id = getResources().getIdentifier(stringArrayCarto1[4],"raw",getPackageName());
                                soundPoolMap.put(soundID, soundPool.load(ascendescen.this, sound_id, 1));

							}
							Pregunta.setText(stringArrayCarto1[0]);
							Resp1.setText(stringArrayCarto1[1]);
							Resp2.setText(stringArrayCarto1[2]);
							Resp3.setText(stringArrayCarto1[3]);
							// Resets only the second button, the one tinted green on a correct
							// answer.
							Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
							sonido.setClickable(true);
							sonido.setText(R.string.escuchaescala);
							rt.stop();
						}
					}, 2000);

				}
                else {
					sonido.setText(R.string.incorrecto);
					fallos = fallos + 1;
                    record_ascendescen_despues=0;
                    editor.putInt("Despuesascendescen-Aciertos-Record", record_ascendescen_despues);
                    editor.commit();

					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)/preguntas));
					// The second button turns red; the chain below marks whichever label matches
					// field 5.
					Resp2.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					//MENSAJE ELEGIÓ MAL
					if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					} else {
						if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
							Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						} else {

							if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
								Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
							}
						}
					}
					// Wrong-answer sound; it stays in rt until the next-question callback stops
					// it.
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							if (isDestroyed()) return;
							randomInt = randomGenerator.nextInt(n1preguntas);
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split( ",");
							if (stringArrayCarto1[4].equals("texto")){
								System.out.println("texto:"+stringArrayCarto1[4]);
							}else{
								soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
								soundPoolMap = new HashMap<Integer, Integer>();
                                //Soundpool
                                int sound_id = getResources().getIdentifier(stringArrayCarto1[4],"raw",getPackageName());
                                soundPoolMap.put(soundID, soundPool.load(ascendescen.this, sound_id, 1));
							}
							Pregunta.setText(stringArrayCarto1[0]);
							Resp1.setText(stringArrayCarto1[1]);
							Resp2.setText(stringArrayCarto1[2]);
							Resp3.setText(stringArrayCarto1[3]);
							// All three tints are reset because the wrong path can tint the chosen
							// and the correct button.
							Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
							sonido.setClickable(true);
							sonido.setText(R.string.escuchaescala);
							rt.stop();
							}
					}, 2000);

				}
					//Refrescar marcador
                    Bien.setText(getString(R.string.preguntas)+" "+ preguntas +getString(R.string.correctas)+ " "+ aciertos +" ("+ porcentaje+"%)");
                    conse.setText(getString(R.string.aciertosconsecutivos)+" "+ record_ascendescen_despues);
                    // Clears the gate before the summary check is scheduled.
                    escuchado="0";
                    Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        public void run() {
                            if (isDestroyed()) return;
                            diez();}}, 1500);
    }else{
                Toast.makeText(ascendescen.this, R.string.escucharunavezescalam, Toast.LENGTH_SHORT).show();
    }}
		});
		
		// Same flow as the first button, checking label field 3 against field 5.
		Resp3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                   if (escuchado=="1"){
                soundPool.release();
				preguntas=preguntas+1;
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				sonido.setClickable(false);
                SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
				// Right only when the third label equals field 5.
				if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
					sonido.setText(R.string.correcto);
					aciertos = aciertos + 1;
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)/preguntas));

                    record_ascendescen_despues=record_ascendescen_despues+1;
                    editor.putInt("Despuesascendescen-Aciertos-Record", record_ascendescen_despues);
                    editor.commit();


                    if (record_ascendescen_despues>record_ascendescen_antes)
                    {record_ascendescen_antes=record_ascendescen_despues;
                        editor.putInt("Antesascendescen-Aciertos-Record", record_ascendescen_antes);
                        editor.commit();
                        Record.setText((String.valueOf(record_ascendescen_despues)));
                        Toast.makeText(ascendescen.this,getString(R.string.enhorabuenarecord)+" "+record_ascendescen_despues, Toast.LENGTH_SHORT).show();
                        Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
                        rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        rt.play();}




					Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					//MENSAJE ACERTO
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							if (isDestroyed()) return;
							randomInt = randomGenerator.nextInt(n1preguntas);
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split( ",");
							if (stringArrayCarto1[4].equals("texto")){
								System.out.println("texto:"+stringArrayCarto1[4]);
							}else{
								soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
								soundPoolMap = new HashMap<Integer, Integer>();
                                //Soundpool
                                int sound_id = getResources().getIdentifier(stringArrayCarto1[4],"raw",getPackageName());
                                soundPoolMap.put(soundID, soundPool.load(ascendescen.this, sound_id, 1));


							}
							Pregunta.setText(stringArrayCarto1[0]);
							Resp1.setText(stringArrayCarto1[1]);
							Resp2.setText(stringArrayCarto1[2]);
							Resp3.setText(stringArrayCarto1[3]);
							// Resets only the third button, the one tinted on a correct answer.
							Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
							sonido.setClickable(true);
							sonido.setText(R.string.escuchaescala);
							rt.stop();
						}
					}, 2000);

				}
                else {
					sonido.setText(R.string.incorrecto);
					fallos = fallos + 1;
                    record_ascendescen_despues=0;
                    editor.putInt("Despuesascendescen-Aciertos-Record", record_ascendescen_despues);
                    editor.commit();

					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100)/preguntas));
					// The third button turns red, then the label matching field 5 turns green.
					Resp3.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					//MENSAJE ELEGIÓ MAL
					if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					} else {
						if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
							Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						} else {

							if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
								Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
							}
						}
					
					}
					
					
			Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
			rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			rt.play();
			Handler handler = new Handler();
			// Loads the next entry 2000 ms after a wrong third-button answer, resetting all tints.
			handler.postDelayed(new Runnable() {
			  public void run() {
					if (isDestroyed()) return;
					randomInt = randomGenerator.nextInt(n1preguntas);
					wordToDisplay = Carto1[randomInt];
					stringArrayCarto1 = wordToDisplay.split( ",");
					if (stringArrayCarto1[4].equals("texto")){
						System.out.println("texto:"+stringArrayCarto1[4]);
					}else{
						soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						soundPoolMap = new HashMap<Integer, Integer>();
                        //Soundpool
                        int sound_id = getResources().getIdentifier(stringArrayCarto1[4],"raw",getPackageName());
                        soundPoolMap.put(soundID, soundPool.load(ascendescen.this, sound_id, 1));
					}
					 Pregunta.setText(stringArrayCarto1[0]);
					 Resp1.setText(stringArrayCarto1[1]);
					 Resp2.setText(stringArrayCarto1[2]);
					 Resp3.setText(stringArrayCarto1[3]);
					Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp1.setClickable(true);
					Resp2.setClickable(true);
					Resp3.setClickable(true);
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaescala);
					rt.stop();

			  }}, 2000);
			
			}
		       //Refrescar marcador
                Bien.setText(getString(R.string.preguntas)+" "+ preguntas +getString(R.string.correctas)+ " "+ aciertos +" ("+ porcentaje+"%)");
                conse.setText(getString(R.string.aciertosconsecutivos)+" "+ record_ascendescen_despues);
                escuchado="0";
                Handler handler2 = new Handler();
                // The 1500 ms summary check runs before this question's 2000 ms reload.
                handler2.postDelayed(new Runnable() {
                    public void run() {
                        if (isDestroyed()) return;
                        diez();}}, 1500);
    }else{
                Toast.makeText(ascendescen.this, R.string.escucharunavezescalam, Toast.LENGTH_SHORT).show();
    }}
		});

		// Plays the current entry's sound once and opens the answer gate.
		sonido.setOnClickListener(new View.OnClickListener() {

			@Override
            public void onClick(View v) {
                // Set before playing, so answering is allowed as soon as the buttons come back.
                escuchado="1";
                sonido.setText(R.string.reproduciendo);
                // Answers and replays are blocked for 3000 ms while the clip plays.
                Resp1.setClickable(false);
                Resp2.setClickable(false);
                Resp3.setClickable(false);
                sonido.setClickable(false);

                //volume
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                float curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Scales playback to the music stream's current level, for example 7 of 15 gives
                // about 0.47 on each channel.
                float leftVolume = curVolume/maxVolume;
                float rightVolume = curVolume/maxVolume;
                
                //Play the sound once
                int priority = 1;
                int no_loop = 0;
                float normal_playback_rate= 1f;
                // Plays sample soundID with no loop at normal rate; each pool holds only the one
                // sample loaded for the current entry.
                soundPool.play(soundID, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);

                Handler handler = new Handler();
                // After 3000 ms the buttons are enabled again and the label changes; a replay is
                // allowed and keeps the gate open.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        sonido.setText(R.string.escuchaor);
                        Resp1.setClickable(true);
                        Resp2.setClickable(true);
                        Resp3.setClickable(true);
                        sonido.setClickable(true);


                    }
                }, 3000);
            }
			 

        });
	}


    /**
     * Called 1500 ms after each handled answer to decide whether to show the session summary.
     */
    public void diez(){
        // Summaries appear only at exactly 10, 20, 30, 40 and 50 answered questions; other counts
        // do nothing.
        if (preguntas==10 || preguntas==20 || preguntas==30 || preguntas==40 || preguntas==50 )
        {
            // The message lists answered questions, correct answers and the best streak, then asks
            // whether to go on or share.
            ShowMsgDialog(this, getString(R.string.informacion), "-"+getString(R.string.preguntas)+ " "+preguntas
                    +"\n-"+getString(R.string.correctas2)+" "+aciertos+"\n-"+getString(R.string.recordtotal)+ " "+record_ascendescen_antes
                    +"\n-"+getString(R.string.continuarpartida)+"\n"+getString(R.string.compartir));
            // show returns at once, so choice here still holds whatever an earlier dialog button
            // set, and none of these branches do anything.
            if (choice == Answer.YES) {

            }
            else {
                if (choice == Answer.NO) {

                }else if (choice == Answer.WASAP) {

                }
            }

        }}
    /**
     * Saves the session counters so they survive the activity being recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two counters are saved; the static fields hold the rest.
        outState.putInt("Aciertos", aciertos);
        outState.putInt("Preguntas", preguntas);

    }

    /**
     * Puts back the counters saved by onSaveInstanceState.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
         aciertos=savedInstanceState.getInt("Aciertos");
         // The score line is redrawn without the percentage, as at start.
         preguntas=savedInstanceState.getInt("Preguntas");
         ((TextView) findViewById(R.id.bien)).setText(getString(R.string.preguntas)+" "+ preguntas +getString(R.string.correctas)+ " "+ aciertos );
    }

    /**
     * Releases the current pool when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

    /**
     * Back is replaced by the share dialog; the activity closes only through one of its buttons.
     */
    @Override
	public void onBackPressed() {
			// Same dialog as the summary, with only the share prompt as its message.
			ShowMsgDialog(this, getString(R.string.informacion),getString(R.string.compartir));
			// The dialog is not modal for this code, so this check sees the value from any earlier
			// dialog, and none of the branches do anything.
			if (choice == Answer.YES) {
				
			}
			else {
				if (choice == Answer.NO) {
					
				}else if (choice == Answer.WASAP) {


                }
				}
			
	}

	
	/**
	 * Builds and shows a three-button dialog; each button records choice, may start a share, and
	 * then calls finish on this activity.
	 */
	public void ShowMsgDialog(Context self, String title, String Msg) {

        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(self);
                dlgAlert.setTitle( title );
               dlgAlert.setMessage( Msg );
               // Mail button: records YES, opens the mail chooser, then finishes.
               dlgAlert.setPositiveButton( getString(R.string.correo), new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int whichButton) {
            	   choice = Answer.YES;
                   
                   enviarmail();
                   finish();
                   }
               });
               // Records NO and closes the activity without sharing.
               dlgAlert.setNegativeButton( "No", new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int which)
                      {
                       choice = Answer.NO;
                       finish();
                      }
                     });
               // Records WASAP, tries the messaging share, then finishes.
               dlgAlert.setNeutralButton( "WhatsApp", new DialogInterface.OnClickListener() {
                   @Override
           		public void onClick(DialogInterface dialog, int which) {
                	   choice = Answer.WASAP;
                       wasap();
                 	   finish(); 
         		}
               });
                 // Not cancelable is not set, so the dialog can also be dismissed without any
                 // button, which leaves choice and the activity unchanged.
                 dlgAlert.show();
		}
	
	
			
			/**
			 * Builds the result text from the correct count, answered count and best streak, and
			 * hands it to enviar.
			 */
			private void enviarmail(){
				String[] to={""};
				String[] cc={""};
				// The subject and body come from string resources, so their wording depends on the
				// device locale.
				enviar(to,cc,getString(R.string.preguntasteoriamusical),getString(R.string.holaascendescen)+" "+aciertos+" "+getString(R.string.deuntotalde)+" "+ preguntas+" "+getString(R.string.preguntasymyrecord)+" "+record_ascendescen_antes+" "+getString(R.string.aciertosconsecutivossinerror));
		         }


			/**
			 * Sends the given recipients, subject and body through an ACTION_SEND intent shown in
			 * a chooser.
			 */
			private void enviar(String[] to,String[] cc,String asunto,String mensaje){
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				 emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
				emailIntent.putExtra(Intent.EXTRA_CC, cc);
			    emailIntent.putExtra(Intent.EXTRA_SUBJECT, asunto);
				emailIntent.putExtra(Intent.EXTRA_TEXT, mensaje);
				// The message/rfc822 type makes the chooser offer apps that handle mail.
				emailIntent.setType("message/rfc822");
				startActivity(Intent.createChooser(emailIntent, "Email "));
		         }
			
			/**
			 * Shares the same result text as enviarmail through a plain-text intent limited to one
			 * messaging app.
			 */
			private void wasap(){
				
				Intent waIntent = new Intent(Intent.ACTION_SEND);

				// Plain text is what the target app receives in EXTRA_TEXT.
				waIntent.setType("text/plain");

				String text = getString(R.string.holaascendescen)+" "+aciertos+" "+getString(R.string.deuntotalde)+" "+ preguntas+" "+
                        getString(R.string.preguntasymyrecord)+" "+record_ascendescen_antes+" "+getString(R.string.aciertosconsecutivossinerror);

				// Setting the package limits the intent to that one app.
				waIntent.setPackage("com.whatsapp");


				// resolveActivity returns null when no installed app handles the intent, and a
				// toast is shown instead of starting it.
				if (waIntent.resolveActivity(getPackageManager()) != null) {
	
				waIntent.putExtra(Intent.EXTRA_TEXT, text);
				
				// The chooser wraps an intent already restricted to one package.
				startActivity(Intent.createChooser(waIntent, "Share with"));
				
				} else {
				Toast.makeText(this, getString(R.string.wasapno),
				Toast.LENGTH_SHORT).show();
				}}


            /**
             * Looks up a resource ID by name and type in the application's package, turning a
             * missing resource into an exception.
             */
            protected static final int getResourceID
                    (final String resName,final String resType,final Context ctx){
                final int ResourceID =
                        ctx.getResources().getIdentifier(resName,resType,
                                ctx.getApplicationInfo().packageName);
                // getIdentifier returns 0 when no such resource exists, so 0 is reported as
                // IllegalArgumentException rather than returned.
                if (ResourceID == 0){
                    throw new IllegalArgumentException
                            ("No resource string found with name " + resName);
                }
                else {
                    return ResourceID;
                }
            }

}
