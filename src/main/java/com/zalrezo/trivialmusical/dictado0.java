/*
 * Runs a one-note ear-training quiz: a random entry from the Dictado0 string array is split on
 * commas into a prompt (field 0), the expected answer text (field 1) and a raw sound name or
 * "texto" (field 2). The player must press the listen button before checking, which plays the
 * sample through a per-question SoundPool. Note buttons then append a single note string to the
 * answer, and the check button compares it with field 1. Counters and the current and best correct
 * streaks live in static fields, and both streaks are also stored in SharedPreferences. Each check
 * schedules a summary dialog at 1.5 s and the next question at 2 s; the dialog's buttons can send
 * the score by email or WhatsApp, and each of them closes the activity.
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

/**
 * State is split between static fields, which are shared by every instance and outlive a recreated
 * activity within the process, and instance fields for the sound pool and random picks.
 */
public class dictado0 extends Activity {
	/**
	 * Kept static so the delayed stop in the menu handler, and a later menu tap, can reach the
	 * ringtone that is playing.
	 */
	public static Ringtone rt;
	/**
	 * Records which summary-dialog button was pressed.
	 */
	enum Answer {YES, NO, WASAP}
	
	static Answer choice;
	
	/**
	 * preguntas counts checked questions, aciertos counts correct ones and fallos counts wrong
	 * ones; record_dictado0_despues is the current run of consecutive correct answers and
	 * record_dictado0_antes is the best run, each mirrored under its own preferences key.
	 */
	public static int preguntas, aciertos, fallos, record_dictado0_antes, record_dictado0_despues;
	/**
	 * escuchado is "1" once the sound has been played for the current question and "0" otherwise,
	 * which gates the check button; porcentaje holds the last formatted success rate.
	 */
	public static String escuchado, porcentaje;
	/**
	 * Carto1 holds the whole Dictado0 array; stringArrayCarto1 holds the current entry's
	 * comma-separated fields.
	 */
	public static String[] Carto1, stringArrayCarto1;
	public static String wordToDisplay;
	/**
	 * Used as the preferences file name for both streak keys.
	 */
	public static String PREFS_NAME;
	
	/**
	 * n1preguntas bounds the random pick, so it must not exceed the length of the Dictado0 array;
	 * cuatro is 1 once a note has been added to the answer and blocks further notes until onCreate,
	 * borrar or the next question sets it back to 0.
	 */
	public static int  n1preguntas = 7, cuatro = 0;
	/**
	 * Rebuilt when each question is loaded and released when its answer is checked.
	 */
	SoundPool soundPool;
	/**
	 * Maps soundID to the sample id returned by load for the current question.
	 */
	HashMap<Integer, Integer> soundPoolMap;
	Random randomGenerator = new Random();
	/**
	 * The nextInt(300) starting value is overwritten in onCreate before it is read.
	 */
	int randomInt = randomGenerator.nextInt(300);
	/**
	 * Key under which the loaded sample is stored and the id passed to play.
	 */
	int soundID = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Builds the screen, resets the session, loads both streaks, loads the first question and
		// wires every button listener.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dictado0);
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
		

	    sonido.setText(R.string.escuchanota);
	    //******** INICIO ********//
		preguntas=0;
		// The session counts start at zero. escuchado "0" forces a listen before the first check,
		// and cuatro 0 opens the single note slot.
		aciertos=0;
		escuchado = "0";
		cuatro = 0;
	   	//Guardamos el recordX1
		//Comprobamos si está o no a 0 cuando iniciamos el programa 
    	SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    	// A missing key reads as 0, so a first run starts with both streaks at zero.
    	record_dictado0_antes = prefs.getInt("Antesdictado0-Aciertos-Record", 0);
    	record_dictado0_despues = prefs.getInt("Despuesdictado0-Aciertos-Record", 0);
        
    	/* obtiene un número al azar de 0 a n1preguntas-1*/
		randomInt = randomGenerator.nextInt(n1preguntas);            

		Resources res = getResources();
		// The index comes from nextInt(n1preguntas), so with n1preguntas 7 only entries 0 to 6 can
		// be asked, however long the array is.
		Carto1 = res.getStringArray(R.array.Dictado0);

		/* obtiene la nota correspondiente al random obtenido anteriormente*/
		wordToDisplay = Carto1[randomInt];
		// Each entry needs at least three comma-separated fields, or index 2 throws; for the same
		// reason, prompt and answer text cannot contain commas.
		stringArrayCarto1 = wordToDisplay.split(",");
		//Metodo para reproducir el sonido
		if (stringArrayCarto1[2].equals("texto")){System.out.println("texto:"+stringArrayCarto1[2]); soundPool = new SoundPool(4,AudioManager.STREAM_MUSIC,100);}
		else
		{
			// In the "texto" case above, the pool is created with no sample loaded. Here field 2
			// is looked up by name as a raw resource at runtime, and the load result is stored
			// under soundID.
			soundPool = new SoundPool(4,AudioManager.STREAM_MUSIC,100);
			soundPoolMap = new HashMap<Integer, Integer>();
			int sound_id = getResources().getIdentifier(stringArrayCarto1[2], "raw", getPackageName());
			soundPoolMap.put(soundID, soundPool.load(this, sound_id, 1));}

		
		Pregunta.setText(stringArrayCarto1[0]);
		// No percentage is shown until the first check computes one.
		Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos);
		//mostramos los aciertos consecutivos y el record
		conse.setText(getString(R.string.aciertosconsecutivos)+" "+record_dictado0_despues);
		// Shows the larger of the two stored streaks as the record.
		if(record_dictado0_despues>record_dictado0_antes)
		{Record.setText(String.valueOf(record_dictado0_despues));}
		else {Record.setText(String.valueOf(record_dictado0_antes));}
	    
		// A note is appended only through the else-if branch. counter is 1 plus the number of '-'
		// characters, so it equals 1 only when the answer has no '-', and cuatro must still be 0.
		// Example: for an empty answer, counter is 1 and cuatro is 0, so R.string.donatural is
		// appended and cuatro becomes 1. A second tap finds cuatro at 1 and adds nothing.
		DONAT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String s =respuesta.getText().toString();
				int counter = 1;
				for(int i =0; i < s.length(); i++){
				    if(s.charAt(i) == '-'){
				        counter++;
				    }
				}
				if (counter<1){respuesta.setText(respuesta.getText().toString()+getString(R.string.donaturalg));}
				else if (counter==1&&cuatro==0){cuatro=1;respuesta.setText(respuesta.getText().toString()+getString(R.string.donatural));}
				}
		});
		
		// Each remaining note button repeats DONAT's counting and cuatro check, differing only in
		// the string it appends. A change to the one-note rule must therefore be made in all
		// twelve listeners.
		DOSOST.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String s =respuesta.getText().toString();
				int counter = 1;
				for(int i =0; i < s.length(); i++){
				    if(s.charAt(i) == '-'){
				        counter++;
				    }
				}
				if (counter<1){respuesta.setText(respuesta.getText().toString()+getString(R.string.dosostenidog));}
				else if (counter==1&&cuatro==0){cuatro=1;respuesta.setText(respuesta.getText().toString()+getString(R.string.dosostenido));}
				}
		});
		
		RENAT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String s =respuesta.getText().toString();
				int counter = 1;
				for(int i =0; i < s.length(); i++){
				    if(s.charAt(i) == '-'){
				        counter++;
				    }
				}
				if (counter<1){respuesta.setText(respuesta.getText().toString()+getString(R.string.renaturalg));}
				else if (counter==1&&cuatro==0){cuatro=1;respuesta.setText(respuesta.getText().toString()+getString(R.string.renatural));}
				}
		});
		
		RESOST.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String s =respuesta.getText().toString();
				int counter = 1;
				for(int i =0; i < s.length(); i++){
				    if(s.charAt(i) == '-'){
				        counter++;
				    }
				}
				if (counter<1){respuesta.setText(respuesta.getText().toString()+getString(R.string.resostenidog));}
				else if (counter==1&&cuatro==0){cuatro=1;respuesta.setText(respuesta.getText().toString()+getString(R.string.resostenido));}
				}
		});
		
		MINAT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String s =respuesta.getText().toString();
				int counter = 1;
				for(int i =0; i < s.length(); i++){
				    if(s.charAt(i) == '-'){
				        counter++;
				    }
				}
				if (counter<1){respuesta.setText(respuesta.getText().toString()+getString(R.string.minaturalg));}
				else if (counter==1&&cuatro==0){cuatro=1;respuesta.setText(respuesta.getText().toString()+getString(R.string.minatural));}
				}
		});
		
		FANAT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String s =respuesta.getText().toString();
				int counter = 1;
				for(int i =0; i < s.length(); i++){
				    if(s.charAt(i) == '-'){
				        counter++;
				    }
				}
				if (counter<1){respuesta.setText(respuesta.getText().toString()+getString(R.string.fanaturalg));}
				else if (counter==1&&cuatro==0){cuatro=1;respuesta.setText(respuesta.getText().toString()+getString(R.string.fanatural));}
				}
		});
		
		FASOST.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String s =respuesta.getText().toString();
				int counter = 1;
				for(int i =0; i < s.length(); i++){
				    if(s.charAt(i) == '-'){
				        counter++;
				    }
				}
				if (counter<1){respuesta.setText(respuesta.getText().toString()+getString(R.string.fasostenidog));}
				else if (counter==1&&cuatro==0){cuatro=1;respuesta.setText(respuesta.getText().toString()+getString(R.string.fasostenido));}
				}
		});

		SOLNAT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String s =respuesta.getText().toString();
				int counter = 1;
				for(int i =0; i < s.length(); i++){
				    if(s.charAt(i) == '-'){
				        counter++;
				    }
				}
				if (counter<1){respuesta.setText(respuesta.getText().toString()+getString(R.string.solnaturalg));}
				else if (counter==1&&cuatro==0){cuatro=1;respuesta.setText(respuesta.getText().toString()+getString(R.string.solnatural));}
				}
		});
		
		SOLSOST.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String s =respuesta.getText().toString();
				int counter = 1;
				for(int i =0; i < s.length(); i++){
				    if(s.charAt(i) == '-'){
				        counter++;
				    }
				}
				if (counter<1){respuesta.setText(respuesta.getText().toString()+getString(R.string.solsostenidog));}
				else if (counter==1&&cuatro==0){cuatro=1;respuesta.setText(respuesta.getText().toString()+getString(R.string.solsostenido));}
				}
		});
		
		LANAT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String s =respuesta.getText().toString();
				int counter = 1;
				for(int i =0; i < s.length(); i++){
				    if(s.charAt(i) == '-'){
				        counter++;
				    }
				}
				if (counter<1){respuesta.setText(respuesta.getText().toString()+getString(R.string.lanaturalg));}
				else if (counter==1&&cuatro==0){cuatro=1;respuesta.setText(respuesta.getText().toString()+getString(R.string.lanatural));}
				}
		});
		
		LASOST.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String s =respuesta.getText().toString();
				int counter = 1;
				for(int i =0; i < s.length(); i++){
				    if(s.charAt(i) == '-'){
				        counter++;
				    }
				}
				if (counter<1){respuesta.setText(respuesta.getText().toString()+getString(R.string.lasostenidog));}
				else if (counter==1&&cuatro==0){cuatro=1;respuesta.setText(respuesta.getText().toString()+getString(R.string.lasostenido));}
				}
		});
		
		SINAT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String s =respuesta.getText().toString();
				int counter = 1;
				for(int i =0; i < s.length(); i++){
				    if(s.charAt(i) == '-'){
				        counter++;
				    }
				}
				if (counter<1){respuesta.setText(respuesta.getText().toString()+getString(R.string.sinaturalg));}
				else if (counter==1&&cuatro==0){cuatro=1;respuesta.setText(respuesta.getText().toString()+getString(R.string.sinatural));}
				}
		});
		
		
		
		
		// Empties the answer and reopens the note slot; escuchado is left as it is, so the sound
		// need not be replayed before checking.
		borrar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cuatro = 0;
				respuesta.setText("");
			}
		});

		sonido.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Setting escuchado here is what later lets the check button accept the answer.
				escuchado = "1";
				sonido.setText(R.string.reproduciendo);
				// Both buttons are locked for the 2 s playback window so the check cannot run
				// while the sample is playing.
				resolver.setClickable(false);
				sonido.setClickable(false);
				AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				float curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				// Scales playback to the stream's current level as a fraction of its maximum.
				// curVolume is a float, so this is float division: 7 of 15 gives about 0.467 for
				// each channel.
				float leftVolume = curVolume / maxVolume;
				float rightVolume = curVolume / maxVolume;
				int priority = 1;
				int no_loop = 0;
				float normal_playback_rate = 1f;
				// A loop value of 0 plays the sample once at normal speed.
				soundPool.play(soundID, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
				Handler handler = new Handler();
				// The buttons are restored after a fixed 2000 ms, not when the sample ends.
				handler.postDelayed(new Runnable() {
					public void run() {
						sonido.setText(R.string.escuchaor);
						resolver.setClickable(true);
						sonido.setClickable(true);
					}
				}, 2000);
			}
		});

		resolver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Nothing is checked until the sound has been played for this question; otherwise
				// only the toast in the else branch appears.
				if(escuchado=="1"){
					// The pool is released before scoring. sonido is made unclickable just below
					// and stays so until the next question builds a new pool.
					soundPool.release();
					preguntas++;
					// Every input is locked so the answer cannot change while the result is shown.
					sonido.setClickable(false);DONAT.setClickable(false);RENAT.setClickable(false);MINAT.setClickable(false);FANAT.setClickable(false);SOLNAT.setClickable(false);LANAT.setClickable(false);SINAT.setClickable(false);DOSOST.setClickable(false);RESOST.setClickable(false);FASOST.setClickable(false);SOLSOST.setClickable(false);LASOST.setClickable(false);
					borrar.setClickable(false);
					// Shows the expected answer whatever the outcome.
					comprueba.setText(stringArrayCarto1[1]);
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// The whole answer text must equal field 1 exactly, so the appended note
					// string has to match the entry's answer character for character.
					if (stringArrayCarto1[1].equals(respuesta.getText().toString())) {
						sonido.setText(R.string.correcto);
						aciertos++;
						NumberFormat formatter = new DecimalFormat("#0.00");
						// The cast makes this double division, and preguntas is at least 1 here
						// because of the increment above. Example: 3 correct of 4 gives 300/4 =
						// 75.0, formatted as "75.00".
						porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
						// The current streak grows by one and is written at once; commit writes
						// synchronously.
						record_dictado0_despues++;
						resolver.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						editor.putInt("Despuesdictado0-Aciertos-Record", record_dictado0_despues);editor.commit();

						//record total//
						if (record_dictado0_despues>record_dictado0_antes){record_dictado0_antes=record_dictado0_despues; 
						// When the current streak passes the best, the best is raised to match,
						// saved, shown and announced in a toast.
						editor.putInt("Antesdictado0-Aciertos-Record", record_dictado0_antes);editor.commit();
						Record.setText(String.valueOf(record_dictado0_despues));
						Toast.makeText(dictado0.this, getString(R.string.enhorabuenarecord)+ " "+record_dictado0_despues, Toast.LENGTH_SHORT).show();
						}
						// Keeps the check button disabled until the next question is loaded.
						resolver.setClickable(false);
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								// The delayed task can run after the activity is gone, so it stops
								// before touching views or creating a new pool.
								if (isDestroyed()) return;
								// Picks and loads the next question the same way onCreate does.
								randomInt = randomGenerator.nextInt(n1preguntas);            
								wordToDisplay = Carto1[randomInt];
								stringArrayCarto1 = wordToDisplay.split(",");
								if(stringArrayCarto1[2].equals("texto")){
									System.out.println("texto:"+stringArrayCarto1[2]);}
								else
								{
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC,100);
									soundPoolMap = new HashMap<Integer, Integer>();
									int sound_id = getResources().getIdentifier(stringArrayCarto1[2], "raw", getPackageName());
									soundPoolMap.put(soundID, soundPool.load(dictado0.this, sound_id, 1));}
								
								Pregunta.setText(stringArrayCarto1[0]);
								// activar botones
								resolver.setClickable(true);
								// Unlocks every input that was locked when the answer was checked.
								sonido.setClickable(true);DONAT.setClickable(true);RENAT.setClickable(true);MINAT.setClickable(true);FANAT.setClickable(true);SOLNAT.setClickable(true);LANAT.setClickable(true);SINAT.setClickable(true);DOSOST.setClickable(true);RESOST.setClickable(true);FASOST.setClickable(true);SOLSOST.setClickable(true);LASOST.setClickable(true);
								borrar.setClickable(true);
								 
								sonido.setText(R.string.escuchanota);
								// Reopens the note slot and clears the answer and solution for the
								// new question.
								cuatro = 0;
								respuesta.setText("");
								comprueba.setText("");
								// Returns the check button from the green result tint to light
								// gray.
								resolver.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);

							}
						}, 2000);
					}
					else {
						// A wrong answer resets the current streak to 0 and saves it; the best
						// streak is left unchanged.
						sonido.setText(R.string.incorrecto);
						fallos++;
						record_dictado0_despues=0;
						resolver.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
						editor.putInt("Despuesdictado0-Aciertos-Record", record_dictado0_despues);editor.commit();
						NumberFormat formatter = new DecimalFormat("#0.00");
						// Example: 3 correct of 5 gives 300/5 = 60.0, shown as "60.00".
						porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));

						// The check button is not disabled in this branch. escuchado is reset to
						// "0" just below, so a tap during the 2 s wait only shows the listen-first
						// toast.
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (isDestroyed()) return;
								randomInt = randomGenerator.nextInt(n1preguntas);            
								wordToDisplay = Carto1[randomInt];
								stringArrayCarto1 = wordToDisplay.split(",");
								if(stringArrayCarto1[2].equals("texto")){
									System.out.println("texto:"+stringArrayCarto1[2]);}
								else {
									soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC,100);
									soundPoolMap = new HashMap<Integer, Integer>();
									int sound_id = getResources().getIdentifier(stringArrayCarto1[2], "raw", getPackageName());
									soundPoolMap.put(soundID, soundPool.load(dictado0.this, sound_id, 1));}
								
								Pregunta.setText(stringArrayCarto1[0]);
							   // activar botones
								resolver.setClickable(true);
								sonido.setClickable(true);DONAT.setClickable(true);RENAT.setClickable(true);MINAT.setClickable(true);FANAT.setClickable(true);SOLNAT.setClickable(true);LANAT.setClickable(true);SINAT.setClickable(true);DOSOST.setClickable(true);RESOST.setClickable(true);FASOST.setClickable(true);SOLSOST.setClickable(true);LASOST.setClickable(true);
								borrar.setClickable(true);
								sonido.setText(R.string.escuchanota);
								cuatro = 0;
								respuesta.setText("");
								comprueba.setText("");
								resolver.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);

							}
						}, 2000);
					}
					// Runs right after either branch, before the delayed reload, so the score line
					// updates while the result is still shown.
					Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+ " "+aciertos+" ("+porcentaje+"%)");
					conse.setText(getString(R.string.aciertosconsecutivos)+ " "+record_dictado0_despues);
					// Forces a fresh listen before the next question can be checked.
					escuchado="0";
					Handler handler3 = new Handler();
 					// At 1500 ms this fires before the 2000 ms reload, so any summary dialog opens
 					// while the result is still on screen.
 					handler3.postDelayed(new Runnable() {
 					public void run() {
						if (isDestroyed()) return;
						//llamamos al metodo diez
 						diez();
 						 
 					 }
 					}, 1500);
						
				}
					else {Toast.makeText(dictado0.this, getString(R.string.escucharunaveznota), Toast.LENGTH_SHORT).show();}
			}});
	}

	//**********************************  MENU ************************************//
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	    // Looks up the buttons again because the locals from onCreate are not reachable here. The
	    // notadonat item plays the R.raw.donat reference note for 3 s, with listening and checking
	    // blocked meanwhile.
	    final Button sonido = (Button) findViewById(R.id.btsonido);
	    final Button resolver = (Button) findViewById(R.id.btresolver);
	     switch (item.getItemId()) {
	     case R.id.notadonat:
	    	 resolver.setClickable(false);
	    	 sonido.setClickable(false);
	     	 // Builds an android.resource URI from the package name and the numeric id of the raw
	     	 // resource.
	     	 Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/"+ R.raw.donat);
	         // Stops any ringtone still playing before the static field is replaced.
	         if (rt != null) rt.stop();
	         rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
	         rt.play();
	     // detener el sonido tras tres segundos
	     	Handler handler3 = new Handler();
	     	// rt is read when the runnable runs, so it stops whichever ringtone is stored at that
	     	// moment.
	     	handler3.postDelayed(new Runnable() {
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
	     return super.onOptionsItemSelected(item);
	 }
	 
	
	 @Override
	 public boolean onCreateOptionsMenu(Menu mnudictado0) {
	 // Inflate the menu; this adds items to the action bar if it is present.
	 this.getMenuInflater().inflate(R.menu.mnudictado1, mnudictado0);
	 // Returning true makes the inflated menu visible.
	 return true;
	 }
	 
	 //*************************   FIN  MENU  *************************// 
	 
	  
	 //******  METODO QUE DEBERIA INFORMAR TRAS UNA N PREGUNTA PARA PODER COMPARTIR INFORMACION  *************//
	 public void diez(){
		 // The dialog appears only when exactly 10, 20, 30, 40 or 50 questions have been checked;
		 // no summary is shown after 50. The message lists the question count, correct answers and
		 // best streak.
		 if (preguntas==10||preguntas==20||preguntas==30||preguntas==40||preguntas==50){
        	 //ventana informativa para enviar resultados
			 ShowMsgDialog(this, getString(R.string.informacion), "-"+getString(R.string.preguntas)+" "+preguntas+ "\n-"+ getString(R.string.correctas2)+" "+aciertos+"\n-"+getString(R.string.recordtotal)+" "+record_dictado0_antes+ "\n-"+getString(R.string.continuarpartida)+"\n"+getString(R.string.compartir));
			 if (choice == Answer.YES){
			 }
			 else if (choice == Answer.NO){
			 }
			 else if (choice == Answer.WASAP){
			 }
		 }
	 }
	 
	 
	 
	//****inicio**Guarda las variables 	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the two counts so they survive a configuration change.
		super.onSaveInstanceState(outState);

		// Guardamos los aciertos 
		outState.putInt("Aciertos", aciertos);
		outState.putInt("Preguntas", preguntas);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Recuperamos los aciertos
		aciertos = savedInstanceState.getInt("Aciertos");
		// The restored score line has no percentage until the next check.
		preguntas = savedInstanceState.getInt("Preguntas");
		((TextView) findViewById(R.id.bien)).setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the pool created for the question on screen.
		soundPool.release();
	}

	
	//---******final****Guarda las variables---
	
	 @Override
	  public void onBackPressed() {
		// Super is not called, so Back does not close the activity directly. It closes only
		// through one of the dialog buttons, and dismissing the dialog leaves the quiz running.
		ShowMsgDialog(this, getString(R.string.informacion), getString(R.string.compartir));
		
		 if (choice == Answer.YES){
		 }
		 else if (choice == Answer.NO){
			        }
		 else if (choice == Answer.WASAP){
		 }
	  }
	 
	 
	 
	 /**
	  * Every button sets choice and then finishes the activity after its action. The WhatsApp
	  * button stores WASAP.
	  */
	 public void ShowMsgDialog(Context self, String title, String Msg){
		    // show() returns immediately; each button's action runs later, on its own click. Each
		    // sharing action starts its chooser before finish() is called.
		    final AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(self);
		       dlgAlert.setTitle(title);
		       dlgAlert.setMessage(Msg);
		       dlgAlert.setPositiveButton(getString(R.string.correo),new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int whichButton){
		        	   choice = Answer.YES;
		        	   // enviar correo//
		        	   enviarmail(); // enviar correo por email//
		        	   finish();
		           }
		       });
		       dlgAlert.setNegativeButton("No",new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which) 
		               {
		        	   choice = Answer.NO;
		        	   finish();
		        	   
		               }
		       });
		       dlgAlert.setNeutralButton("WhatsApp",new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which) 
		               {
		        	   choice = Answer.WASAP;
		        	   wasap(); // reenviar whatsapp//
		        	   finish();
		        	   
		               }
		       });
		       
		        dlgAlert.show(); 
	       
	 	}
	 
	 
	 
	 /**
	  * Sends empty recipient and copy lists, so the address is entered in the mail app. The body
	  * reports correct answers, total questions and best streak.
	  */
	 private void enviarmail() {
		 String[] to = {""};
		 String[] cc = {""};
		 enviar(to, cc,
		 getString(R.string.preguntasteoriamusical), 
		 getString(R.string.holadictado0)+" "+aciertos+ " "+ getString(R.string.deuntotalde)+" "+preguntas+" "+ getString(R.string.preguntasymyrecord)+" "+record_dictado0_antes+" "+ getString(R.string.aciertosconsecutivossinerror));
		 }
	 
			 private void enviar(String[] to, String[] cc, String asunto, String mensaje) 
			 {
			 // The message/rfc822 type limits the chooser to apps that handle mail messages.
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
			  * Builds the same score text as the email body.
			  */
			 private void wasap() {
					Intent waIntent = new Intent(Intent.ACTION_SEND);
					waIntent.setType("text/plain");
					String text = getString(R.string.holadictado0)+" "+aciertos+" "+ getString(R.string.deuntotalde)+" "+preguntas+" "+ getString(R.string.preguntasymyrecord)+" "+record_dictado0_antes+" "+ getString(R.string.aciertosconsecutivossinerror);

					  // Restricting the intent to the WhatsApp package makes resolveActivity
					  // return null when that app is not installed, which leads to the toast
					  // below.
					  waIntent.setPackage("com.whatsapp");
					  if (waIntent.resolveActivity(getPackageManager()) != null) 
					  
					  {
					  waIntent.putExtra(Intent.EXTRA_TEXT, text);
					  
					    startActivity(Intent.createChooser(waIntent, "Share with"));
					    
					  
					   } 
					  else {
						  Toast.makeText(this, getString(R.string.wasapno), Toast.LENGTH_SHORT).show();
						//SI NO TIENE INSTALADO WHATSAPP
						  }
					}

	// devuelve el identificador del recurso o lanza una excepción si no existe
	protected static final int getResourceID(String resName, String resType, Context ctx) {
		// getIdentifier returns 0 for an unknown name, and that case is turned into an
		// IllegalArgumentException naming the resource.
		int ResourceID = ctx.getResources().getIdentifier(resName, resType, ctx.getApplicationInfo().packageName);
		if (ResourceID == 0) {
			throw new IllegalArgumentException("No resource string found with name " + resName);
		}
		return ResourceID;
	}
	
}
