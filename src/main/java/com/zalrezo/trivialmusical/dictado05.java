/*
 * Runs a two-note dictation quiz: onCreate picks a random comma-separated entry from the Dictado05
 * string array, shows its question and loads its raw sound into a SoundPool. The note buttons
 * build the answer text in respuesta, sonido plays the sample, and resolver compares the built
 * text with the entry's expected answer. After a check, resolver updates the counters and the
 * consecutive-answer runs kept in SharedPreferences, then schedules the next random entry and, at
 * ten-question marks up to fifty, a summary dialog. The sample must be played before a check,
 * which the escuchado flag enforces. The same dialog, also shown on back press, lets the player
 * share the score by email or a messaging app and then ends the activity.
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

/**
 * Counters and question state are static fields, so every instance of this activity shares them;
 * onCreate resets preguntas, aciertos, escuchado and cuatro but not fallos.
 */
public class dictado05 extends Activity  {
	/**
	 * Holds the button picked in the last dialog; each dialog button sets it before finishing the
	 * activity.
	 */
	static Answer choice;       
	public static String wordToDisplay;
	/**
	 * Holds every entry of the Dictado05 array; stringArrayCarto1 is the current entry split on
	 * commas, with index 0 the question text, index 1 the expected answer and index 2 a raw sound
	 * name or texto.
	 */
	public static String[] Carto1;
	 Random randomGenerator = new Random(); 
	 /**
	  * Upper bound for the random index, so entries 0 to 167 can be drawn; the Dictado05 array
	  * must hold at least this many entries or indexing throws.
	  */
	 public static int n1preguntas=168;
	   int randomInt = randomGenerator.nextInt(300);
	   /**
	    * preguntas counts checked questions and aciertos the correct ones;
	    * record_dictado05_despues is the current run of consecutive correct answers and
	    * record_dictado05_antes the best run, both mirrored in SharedPreferences.
	    */
	   public static int aciertos,preguntas, record_dictado05_antes,record_dictado05_despues,fallos;
	   HashMap<Integer, Integer> soundPoolMap;
	   public static String[] stringArrayCarto1;
	   /**
	    * Sample id passed to SoundPool.play and used as the key in soundPoolMap.
	    */
	   int soundID=1 ;
	   /**
	    * Flag, 0 or 1, that is set once the second note has been appended. Only onCreate, borrar
	    * and the next-question runnables put it back to 0.
	    */
	   public static int cuatro=0;
	   /**
	    * PREFS_NAME names the preferences store read in onCreate and written in resolver;
	    * escuchado is "1" once the sample has been played for the current question and "0" after a
	    * check.
	    */
	   public static String PREFS_NAME,porcentaje,escuchado;
	   /**
	    * Static so that a later menu selection can stop a reference tone that is still playing.
	    */
	   public static Ringtone rt;
	   SoundPool soundPool;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dictado05);
		
		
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
    	final Button SOLSOST= (Button) findViewById(R.id.btsolsost);
    	final Button LANAT = (Button) findViewById(R.id.btla);
    	final Button LASOST= (Button) findViewById(R.id.btlasost);
    	final Button SINAT = (Button) findViewById(R.id.btsi);
    	final TextView respuesta = (TextView) findViewById(R.id.respuesta);
    	final TextView comprueba = (TextView) findViewById(R.id.comprueba);
    	final Button sonido = (Button) findViewById(R.id.btsonido);
    	final Button borrar = (Button) findViewById(R.id.btborrar); 
    	final Button resolver = (Button) findViewById(R.id.btresolver); 
    
    	sonido.setText(R.string.escucha2notas);
    	        
        // These zeros only hold for a fresh start; onRestoreInstanceState runs after onCreate, so
        // on recreation the saved counters replace them.
        preguntas=0;
        aciertos=0;
        escuchado="0";
        cuatro=0;
        
        final SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
         // The current run is read back as well as the best one, so a streak continues across
         // sessions until a wrong answer zeroes it.
         record_dictado05_antes = prefs.getInt("Antesdictado05-Aciertos-Record", 0);
         record_dictado05_despues = prefs.getInt("Despuesdictado05-Aciertos-Record", 0);
        
        // nextInt(168) yields 0 to 167 inclusive.
        randomInt = randomGenerator.nextInt(n1preguntas);
        Resources res = getResources(); 
           Carto1 = res.getStringArray(R.array.Dictado05);   
           wordToDisplay=(Carto1[randomInt]);
           // An entry must split into at least three comma-separated parts, or reading index 2
           // below throws.
           stringArrayCarto1 = wordToDisplay.split(",");
           
           // A "texto" entry has no sound, and its pool stays empty.
           if(stringArrayCarto1[2].equals("texto"))
           {
        	   System.out.println("texto:"+stringArrayCarto1[2]);
        	   soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
           }
           else
           {
        	   soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
	       		soundPoolMap = new HashMap<Integer, Integer>();
	       		// getIdentifier maps the name at index 2 to a raw resource id, and load decodes
	       		// that sample asynchronously into the pool.
	       		int sound_id = getResources().getIdentifier(stringArrayCarto1[2], "raw", getPackageName());
	       	    soundPoolMap.put(soundID,soundPool.load(this,sound_id, 1));	
           }
       	
           
           Pregunta.setText(stringArrayCarto1[0]);
           Bien.setText(getString(R.string.preguntas)+" "+ preguntas + getString(R.string.correctas)+" "+aciertos);
           conse.setText(getString(R.string.aciertosconsecutivos)+ " "+record_dictado05_despues);
           // Shows the larger of the two runs; e.g. best 4 and current 6 shows 6.
           if (record_dictado05_despues>record_dictado05_antes)
               {Record.setText(String.valueOf(record_dictado05_despues));}
           else
               {Record.setText(String.valueOf(record_dictado05_antes));}
           
           
    // Note buttons append to the answer in two steps: the first string of the pair is appended
    // while the answer holds no hyphen, and the second is appended once when it holds exactly one
    // hyphen and cuatro is 0. Any other hyphen count, or cuatro already 1, leaves the text
    // unchanged.
    DONAT.setOnClickListener(new OnClickListener() {						
			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				// Hyphens in the current answer mark how far it has been built.
				for( int i=0; i<s.length(); i++ ) {
				    if( s.charAt(i) == '-' ) {
				        counter++;
				    }
				}
		        // E.g. an empty answer gives counter 0, so this branch appends the first-note
		        // string; with one hyphen present the else branch appends the second note and sets
		        // cuatro, blocking further appends.
		        if (counter<1)
               {
		        	respuesta.setText(respuesta.getText().toString() + getString(R.string.donaturalg));} 
		        else
		        	{if (counter==1 && cuatro == 0)
		        	{cuatro=1;
		        	 respuesta.setText(respuesta.getText().toString() + getString(R.string.donatural));}
		        	}
			}
		});
           
// Each remaining note button repeats the do button's logic with its own pair of strings.
DOSOST.setOnClickListener(new OnClickListener() {						
			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for( int i=0; i<s.length(); i++ ) {
				    if( s.charAt(i) == '-' ) {
				        counter++;
				    }
				}
		        if (counter<1)
               {
		        	respuesta.setText(respuesta.getText().toString() + getString(R.string.dosostenidog));}
		        
		        else
		        	{if (counter==1 && cuatro == 0)
		        	{cuatro=1;
		        	 respuesta.setText(respuesta.getText().toString() + getString(R.string.dosostenido));}
		        	}
			}
		});

RENAT.setOnClickListener(new OnClickListener() {						
			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for( int i=0; i<s.length(); i++ ) {
				    if( s.charAt(i) == '-' ) {
				        counter++;
				    }
				}
		        if (counter<1)
               {
		        	respuesta.setText(respuesta.getText().toString() + getString(R.string.renaturalg));} 
		        else
		        	{if (counter==1 && cuatro == 0)
		        	{cuatro=1;
		        	 respuesta.setText(respuesta.getText().toString() + getString(R.string.renatural));}
		        	}
			}
		});
       

RESOST.setOnClickListener(new OnClickListener() {						
			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for( int i=0; i<s.length(); i++ ) {
				    if( s.charAt(i) == '-' ) {
				        counter++;
				    }
				}
		        if (counter<1)
               {
		        	respuesta.setText(respuesta.getText().toString() + getString(R.string.resostenidog));} 
		        else
		        	{if (counter==1 && cuatro == 0)
		        	{cuatro=1;
		        	 respuesta.setText(respuesta.getText().toString() + getString(R.string.resostenido));}
		        	}
			}
		});
       

MINAT.setOnClickListener(new OnClickListener() {						
			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for( int i=0; i<s.length(); i++ ) {
				    if( s.charAt(i) == '-' ) {
				        counter++;
				    }
				}
		        if (counter<1)
               {
		        	respuesta.setText(respuesta.getText().toString() + getString(R.string.minaturalg));} 
		        else
		        	{if (counter==1 && cuatro == 0)
		        	{cuatro=1;
		        	 respuesta.setText(respuesta.getText().toString() + getString(R.string.minatural));}
		        	}
			}
		});
      

FANAT.setOnClickListener(new OnClickListener() {						
			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for( int i=0; i<s.length(); i++ ) {
				    if( s.charAt(i) == '-' ) {
				        counter++;
				    }
				}
		        if (counter<1)
               {
		        	respuesta.setText(respuesta.getText().toString() + getString(R.string.fanaturalg));} 
		        else
		        	{if (counter==1 && cuatro == 0)
		        	{cuatro=1;
		        	 respuesta.setText(respuesta.getText().toString() + getString(R.string.fanatural));}
		        	}
			}
		});
      

FASOST.setOnClickListener(new OnClickListener() {						
			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for( int i=0; i<s.length(); i++ ) {
				    if( s.charAt(i) == '-' ) {
				        counter++;
				    }
				}
		        if (counter<1)
               {
		        	respuesta.setText(respuesta.getText().toString() + getString(R.string.fasostenidog));} 
		        else
		        	{if (counter==1 && cuatro == 0)
		        	{cuatro=1;
		        	 respuesta.setText(respuesta.getText().toString() + getString(R.string.fasostenido));}
		        	}
			}
		});
      
SOLNAT.setOnClickListener(new OnClickListener() {						
			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for( int i=0; i<s.length(); i++ ) {
				    if( s.charAt(i) == '-' ) {
				        counter++;
				    }
				}
		        if (counter<1)
               {
		        	respuesta.setText(respuesta.getText().toString() + getString(R.string.solnaturalg));} 
		        else
		        	{if (counter==1 && cuatro == 0)
		        	{cuatro=1;
		        	 respuesta.setText(respuesta.getText().toString() + getString(R.string.solnatural));}
		        	}
			}
		});
       
SOLSOST.setOnClickListener(new OnClickListener() {						
			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for( int i=0; i<s.length(); i++ ) {
				    if( s.charAt(i) == '-' ) {
				        counter++;
				    }
				}
		        if (counter<1)
               {
		        	respuesta.setText(respuesta.getText().toString() + getString(R.string.solsostenidog));} 
		        else
		        	{if (counter==1 && cuatro == 0)
		        	{cuatro=1;
		        	 respuesta.setText(respuesta.getText().toString() + getString(R.string.solsostenido));}
		        	}
			}
		});
      
LANAT.setOnClickListener(new OnClickListener() {						
			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for( int i=0; i<s.length(); i++ ) {
				    if( s.charAt(i) == '-' ) {
				        counter++;
				    }
				}
		        if (counter<1)
               {
		        	respuesta.setText(respuesta.getText().toString() + getString(R.string.lanaturalg));} 
		        else
		        	{if (counter==1 && cuatro == 0)
		        	{cuatro=1;
		        	 respuesta.setText(respuesta.getText().toString() + getString(R.string.lanatural));}
		        	}
			}
		});
      
LASOST.setOnClickListener(new OnClickListener() {						
			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for( int i=0; i<s.length(); i++ ) {
				    if( s.charAt(i) == '-' ) {
				        counter++;
				    }
				}
		        if (counter<1)
               {
		        	respuesta.setText(respuesta.getText().toString() + getString(R.string.lasostenidog));} 
		        else
		        	{if (counter==1 && cuatro == 0)
		        	{cuatro=1;
		        	 respuesta.setText(respuesta.getText().toString() + getString(R.string.lasostenido));}
		        	}
			}
		});
     
SINAT.setOnClickListener(new OnClickListener() {						
			public void onClick(View v) {
				String s = respuesta.getText().toString();
				int counter = 0;
				for( int i=0; i<s.length(); i++ ) {
				    if( s.charAt(i) == '-' ) {
				        counter++;
				    }
				}
		        if (counter<1)
               {
		        	respuesta.setText(respuesta.getText().toString() + getString(R.string.sinaturalg));} 
		        else
		        	{if (counter==1 && cuatro == 0)
		        	{cuatro=1;
		        	 respuesta.setText(respuesta.getText().toString() + getString(R.string.sinatural));}
		        	}
			}
		});

borrar.setOnClickListener(new OnClickListener() {						
			public void onClick(View v) {
				
				// Resetting cuatro lets the second note be entered again after the answer is
				// cleared.
				cuatro=0;
				respuesta.setText("");
			}
		});

sonido.setOnClickListener(new OnClickListener() {						
	
	public void onClick(View v) {
		// Marks the question as heard, which resolver requires before checking.
		escuchado="1";
		sonido.setText(R.string.reproduciendo);
		// Both buttons stay disabled for the 2000 ms playback window so a check or a replay cannot
		// start mid-sample.
		resolver.setClickable(false);
	   	sonido.setClickable(false);
	   	AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Scales playback to the user's music volume; e.g. level 5 of maximum 15 gives about 0.33
		// on both channels.
		float volume = actualVolume / maxVolume;
		int priority=1;
		float rate=1.0f;
		// Priority 1, loop 0 plays the sample once, and rate 1.0 is normal speed.
		soundPool.play(soundID, volume, volume, priority, 0, rate);
		Handler handler = new Handler();
	      handler.postDelayed(new Runnable() {
	      public void run() {
		sonido.setText(R.string.escuchaor);
		resolver.setClickable(true);
	   	sonido.setClickable(true);
	      }
	      }, 2000);	

	}	
		});



		
		resolver.setOnClickListener(new OnClickListener() {						
			public void onClick(View v) {
				// A check only runs after the sample has been played for this question; otherwise
				// the else branch shows a toast.
				if (escuchado=="1")
                {   soundPool.release();
			    	preguntas=preguntas+1;
			        // Every input is locked until the next question loads, so the answer cannot
			        // change after it is checked.
			        sonido.setClickable(false);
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
			        
				   // Reveals the expected answer stored at index 1.
				   comprueba.setText(stringArrayCarto1[1]);
					
					final SharedPreferences prefs =getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					final SharedPreferences.Editor editor = prefs.edit();
					
					// The built text must match index 1 character for character, so the note
					// strings must produce exactly the entry's answer format.
					if (stringArrayCarto1[1].equals(respuesta.getText().toString()))
			    	{ sonido.setText(R.string.correcto); 	
				   	  aciertos=aciertos+1;
				   	  NumberFormat formatter = new DecimalFormat("#0.00");
				   	  // Percentage of correct answers over checked questions, e.g. 3 of 4 gives
				   	  // 75.00; preguntas was just incremented, so it is at least 1. DecimalFormat
				   	  // uses the default locale's decimal separator.
				   	  porcentaje=String.valueOf(formatter.format((double)aciertos*100/preguntas));
				   	  record_dictado05_despues=record_dictado05_despues+1;
				   	  resolver.getBackground().setColorFilter(Color.GREEN, Mode.MULTIPLY);
				   	  // The current run is stored on every correct answer so it survives a
				   	  // restart.
				   	  editor.putInt("Despuesdictado05-Aciertos-Record", record_dictado05_despues);
					  editor.commit();
					 // A new best is stored and announced only when the current run strictly
					 // exceeds it; e.g. best 5 and run 6 saves 6.
					 if (record_dictado05_despues>record_dictado05_antes)
					  {    
						   record_dictado05_antes=record_dictado05_despues;
						   editor.putInt("Antesdictado05-Aciertos-Record", record_dictado05_antes);
						   editor.commit();
						   Record.setText(String.valueOf(record_dictado05_despues));
	   	  				   Toast.makeText(dictado05.this,  getString(R.string.enhorabuenarecord)+" "+record_dictado05_despues, Toast.LENGTH_SHORT).show();
	     			}

					    // On a correct answer resolver is also locked until the next question; on
					    // a wrong answer it stays clickable, but escuchado is reset below, so
					    // another press only shows the listen-first toast.
					    resolver.setClickable(false);
					   
					    Handler handler = new Handler();
				      handler.postDelayed(new Runnable() {
				      public void run() {
						// Skips loading if the activity was destroyed during the 2000 ms delay.
						if (isDestroyed()) return;
						// Draws the next entry the same way onCreate does; each draw is
						// independent, so an entry can repeat.
						randomInt = randomGenerator.nextInt(n1preguntas);
						 wordToDisplay=(Carto1[randomInt]);
						 stringArrayCarto1 = wordToDisplay.split(",");
						 if(stringArrayCarto1[2].equals("texto"))
				           {
				        	   System.out.println("texto:"+stringArrayCarto1[2]);
				           }
				           else
				           {
				        	   // A new pool replaces the one released at check time, so the next
				        	   // play uses the new sample.
				        	   soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					       		soundPoolMap = new HashMap<Integer, Integer>();
					       		int sound_id = getResources().getIdentifier(stringArrayCarto1[2], "raw", getPackageName());
					       	    soundPoolMap.put(soundID,soundPool.load(dictado05.this,sound_id, 1));	
				           }
						 Pregunta.setText(stringArrayCarto1[0]);
						 resolver.setClickable(true);
						   	sonido.setClickable(true);
						   	sonido.setText(R.string.escucha2notas);
			   		     // The next question starts from an empty answer and cuatro 0.
			   		     cuatro=0;
			   		     respuesta.setText("");
			   		     comprueba.setText("");
			   		  // A light gray filter replaces the green or red result tint.
			   		  resolver.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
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
				      }, 2000);

			    	}
			    	else
			    	{ sonido.setText(R.string.incorrecto);
			    	  fallos=fallos+1;
			    	  // A wrong answer ends the current run: the stored run goes to zero, while
			    	  // the best run is kept.
			    	  record_dictado05_despues=0;
			    	  resolver.getBackground().setColorFilter(Color.RED, Mode.MULTIPLY);
			    	  editor.putInt("Despuesdictado05-Aciertos-Record", record_dictado05_despues);
					  editor.commit();
			    	  NumberFormat formatter = new DecimalFormat("#0.00");
				   	  porcentaje=String.valueOf(formatter.format((double)aciertos*100/preguntas));

/*******PROXIMA PREGUNTA SI ERRAMOS************/
					  Handler handler = new Handler();
				      // Loads the next question after 2000 ms, just as the correct-answer branch
				      // does.
				      handler.postDelayed(new Runnable() {
				      public void run() {
						if (isDestroyed()) return;
						randomInt = randomGenerator.nextInt(n1preguntas);
						 wordToDisplay=(Carto1[randomInt]);
						 stringArrayCarto1 = wordToDisplay.split(",");
						 if(stringArrayCarto1[2].equals("texto"))
				           {
				        	   System.out.println("texto:"+stringArrayCarto1[2]);
				           }
				           else
				           {
				        	   soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
					       		soundPoolMap = new HashMap<Integer, Integer>();
					       		int sound_id = getResources().getIdentifier(stringArrayCarto1[2], "raw", getPackageName());
					       	    soundPoolMap.put(soundID,soundPool.load(dictado05.this,sound_id, 1));	
				           }
						 Pregunta.setText(stringArrayCarto1[0]);
						 resolver.setClickable(true);
						   	sonido.setClickable(true);
						   	sonido.setText(R.string.escucha2notas);
			   		     cuatro=0;
			   		     respuesta.setText("");
			   		     comprueba.setText("");
			   		  resolver.getBackground().setColorFilter(Color.LTGRAY, Mode.MULTIPLY);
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
				      	}, 2000);

			    	}
				    
			    	// Updated right after the check, before the delayed next question loads.
			    	Bien.setText(getString(R.string.preguntas)+" "+ preguntas+ 
			    				getString(R.string.correctas)+" "+aciertos+
			    				" ("+porcentaje+"%)");
			    	conse.setText(getString(R.string.aciertosconsecutivos)+ " "+record_dictado05_despues);
			    	// The next check again requires playing the sample first.
			    	escuchado="0";
			    	// Retraso entre cada pregunta
			    	Handler handler2 = new Handler();
				      // Runs 500 ms before the next question loads, so the summary dialog, when
				      // due, appears over the answered question.
				      handler2.postDelayed(new Runnable() {
				      public void run() {
				    	  if (isDestroyed()) return;
				    	  diez();
				      }
				    }, 1500);
			    	
			    	
                }
				else{
					
					// Reached when resolver is pressed before the sample has been played.
					Toast.makeText(dictado05.this, getString(R.string.escucharunaveznotas), Toast.LENGTH_SHORT).show();}
                  
                }
			
				
				
			
			});
		
       
    } 

	/**
	 * Plays a reference note from the menu for three seconds, then passes the item on to the
	 * superclass handler.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		final Button sonido = (Button) findViewById(R.id.btsonido);
		final Button resolver = (Button) findViewById(R.id.btresolver);
		switch (item.getItemId())
        {

            case R.id.notadonat:
            	resolver.setClickable(false);
			   	sonido.setClickable(false);
			   	// Builds an android.resource URI from the package name and the raw resource id of
			   	// the reference note.
			   	Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.donat);
				// Stops a tone still playing from an earlier selection before rt is replaced.
				if (rt != null) rt.stop();
				rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
				rt.play();
				 Handler handler = new Handler();
			      // After 3000 ms the buttons return and rt is stopped; rt is read at that moment,
			      // so a newer tone started within the window is the one stopped.
			      handler.postDelayed(new Runnable() {
			      public void run() {
			      resolver.setClickable(true);
			   	  sonido.setClickable(true);
				  rt.stop(); 
			      }
			      }, 3000);
            	break;
           
           
           }
         // Reached for every item, including the note item after it is handled.
         return super.onOptionsItemSelected(item);
	}


	/**
	 * Inflates the mnudictado1 menu that holds the reference-note item; returning true makes it
	 * shown.
	 */
	public boolean onCreateOptionsMenu(Menu mnudictado05) {

        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.mnudictado1, mnudictado05);

        return true;

    }

	/**
	 * Shows a summary dialog after the 10th, 20th, 30th, 40th and 50th checked question, and
	 * nothing at other counts; any button in that dialog finishes the activity.
	 */
	public void diez() {
		if (preguntas==10||preguntas==20||preguntas==30||preguntas==40||preguntas==50)
		{ShowMsgDialog(dictado05.this,getString(R.string.informacion), "-"+getString(R.string.preguntas)+" "+ preguntas + "\n"+"-"+
				getString(R.string.correctas2)+" "+ aciertos + "\n"+ "-"+
				getString(R.string.recordtotal)+" " + 
				record_dictado05_antes+ "\n"+ "-" +getString(R.string.continuarpartida)+"\n"+getString(R.string.compartir));
		if (choice == Answer.YES || choice == Answer.NO || choice!= Answer.WASAP){}
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	  super.onSaveInstanceState(outState);
	   
	  outState.putInt("Aciertos", aciertos);
	  outState.putInt("Preguntas", preguntas);
	    
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	    super.onRestoreInstanceState(savedInstanceState);
	    // getInt returns 0 for a missing key.
	    aciertos = savedInstanceState.getInt("Aciertos");
	    preguntas = savedInstanceState.getInt("Preguntas");
	    ((TextView) findViewById(R.id.bien)).setText(getString(R.string.preguntas)+" "+ preguntas + getString(R.string.correctas)+" "+aciertos);

	}

	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // Releases the pool held at the moment the activity ends.
	    soundPool.release();
	}
	/**
	 * Replaces the default back action with the share dialog, so the activity closes only when one
	 * of its buttons is chosen.
	 */
	public void onBackPressed()
	 {
		ShowMsgDialog(dictado05.this,getString(R.string.informacion), getString(R.string.compartir));
		if (choice == Answer.YES || choice == Answer.NO || choice!= Answer.WASAP){}
	   
	 }
	/**
	 * Builds a dialog with three buttons, email, No and a messaging app; each sets choice and
	 * calls finish, the email and messaging buttons after launching their share.
	 */
	public void ShowMsgDialog(Context self, String title, String Msg) {	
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
	enum Answer {
		YES, NO,WASAP
		}
	
	/**
	 * Composes the score message from aciertos, preguntas and the best run, with empty to and cc
	 * lists so the user fills in recipients.
	 */
	private void enviarmail() {
		String[] to = { "" };
		String[] cc = { "" };
		
		enviar(to, cc, getString(R.string.preguntasteoriamusical),getString(R.string.holadictado05)+" "+aciertos+" "+getString(R.string.deuntotalde)+
				" "+preguntas+" "+getString(R.string.preguntasymyrecord)+
				" "+record_dictado05_antes+ " "+getString(R.string.aciertosconsecutivossinerror));
		}
	/**
	 * Wraps the message in an ACTION_SEND intent typed message/rfc822 and shows a chooser so the
	 * user picks the mail app.
	 */
	private void enviar(String[] to, String[] cc, String asunto, String mensaje) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);              
		
		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);              
		emailIntent.putExtra(android.content.Intent.EXTRA_CC, cc);                            
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, asunto);                   
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, mensaje);        
		emailIntent.setType("message/rfc822");
		
		startActivity(Intent.createChooser(emailIntent, "Email "));
		}
	/**
	 * Shares the same score text as plain text through one fixed app package; resolveActivity
	 * returns null when that app is not installed, and a toast is shown instead.
	 */
	private void wasap(){
		
		final String text = getString(R.string.holadictado05)+" "+aciertos+" "+getString(R.string.deuntotalde)+
				" "+preguntas+" "+getString(R.string.preguntasymyrecord)+
				" "+record_dictado05_antes+ " "+getString(R.string.aciertosconsecutivossinerror);
		Intent waIntent = new Intent(Intent.ACTION_SEND);              
		waIntent.setType("text/plain");
		waIntent.setPackage("com.whatsapp");
		if (waIntent.resolveActivity(getPackageManager()) != null) {
		    
		    waIntent.putExtra(Intent.EXTRA_TEXT, text);
		    startActivity(Intent.createChooser(waIntent, "Share with"));                
		} else {
		    Toast.makeText(this, getString(R.string.wasapno), Toast.LENGTH_SHORT)
		            .show();
		}
	}
	/**
	 * Resolves a resource id by name and type in the app's own package; getIdentifier returns 0
	 * when no such resource exists, which becomes an IllegalArgumentException here.
	 */
	protected static final int getResourceID(final String resName, final String resType,
            final Context ctx) {
    final int ResourceID = 
            ctx.getResources().getIdentifier(resName, resType,
                    		ctx.getApplicationInfo().packageName);
    if (ResourceID == 0) {
        throw new IllegalArgumentException(
          	  "No resource string found with name " + resName);
    } else {
        return ResourceID;
    }
}
	}
