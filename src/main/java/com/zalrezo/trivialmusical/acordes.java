/*
 * Runs a chord-recognition quiz screen. Each question is one comma-separated entry from the
 * acordes string array, split into a prompt, four answer labels, a raw sound name or "texto", and
 * the correct answer text. The listen button must be pressed before any of the four answer buttons
 * will score. An answer updates the question and hit counters, the current streak and the best
 * streak, and both streaks are written to SharedPreferences at once. Two delayed tasks follow each
 * answer: after 1.5 s diez() may show a summary dialog, and after 2 s a new random question is
 * loaded with a fresh SoundPool. The summary dialog and the back button both lead to a
 * three-button dialog that mails the score, shares it as text, or just closes the screen.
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
 * Quiz state lives in static fields, so counters, streaks and the current entry are shared by
 * every instance of this activity and outlive a destroyed one; onCreate resets preguntas, aciertos
 * and escuchado, but nothing here ever resets fallos.
 */
public class acordes extends Activity {
	/**
	 * Raw entry picked from Carto1 for the current question, kept unsplit; stringArrayCarto1 holds
	 * its fields.
	 */
	public static String wordToDisplay;
	/**
	 * Last button pressed in the dialog built by ShowMsgDialog; only the three dialog button
	 * handlers assign it.
	 */
	static Answer choice;
	public static String PREFS_NAME;
	/**
	 * Correct answers on this screen; with preguntas it gives the percentage shown in the score
	 * label and sent in the share message.
	 */
	public static int aciertos=0;
	/**
	 * Answered questions on this screen. Each scored answer adds one before the percentage is
	 * computed, so the divisor is at least 1; diez() checks it for multiples of ten.
	 */
	public static int preguntas=0;
	/**
	 * Best streak of consecutive correct answers, read from and written to the
	 * "AntesAcordes-Aciertos-Record" key; it only rises, and only when the current streak passes
	 * it.
	 */
	public static int record_acordes_antes=0;
    /**
     * Current streak of consecutive correct answers, written to "DespuesAcordes-Aciertos-Record"
     * after every answer: plus one on a hit, zero on a miss. Because it is read back in onCreate,
     * a streak carries across sessions.
     */
    public static int record_acordes_despues=0;
	/**
	 * Gate for the answer buttons. The listen button sets "1", each scored answer sets "0", and
	 * while it is not "1" an answer button only shows a toast.
	 */
	public static String escuchado;
	/**
	 * Wrong answers; incremented on each miss but not shown on this screen.
	 */
	public  static int fallos=0;
    /**
     * Exclusive upper bound for question picks, so indexes run from 0 to 42. Carto1 needs at least
     * 43 entries, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public static int n1preguntas = 43;
    Random randomGenerator = new Random();
    /**
     * Its first value is replaced in onCreate by a pick below n1preguntas before it is ever used
     * as an index.
     */
    int randomInt = randomGenerator.nextInt(300);
    /**
     * All question entries from the acordes array resource, loaded once in onCreate and reused for
     * every later pick.
     */
    public static String[] Carto1;
    /**
     * Current entry split on commas: [0] prompt, [1]-[4] answer labels, [5] raw sound name or
     * "texto", [6] correct answer text. An answer is right when its label equals [6] exactly, so
     * an entry needs at least seven fields.
     */
    public static String[] stringArrayCarto1;
    /**
     * Hit rate as text with two decimals, recomputed on every scored answer and shown in brackets
     * after the counters.
     */
    public static String porcentaje;
    /**
     * Most recently started feedback sound. Each play reassigns it, and the next-question task
     * stops whatever it points to.
     */
    public static Ringtone rt=null;
    /**
     * Sample id passed to soundPool.play. The id returned by load is stored in soundPoolMap under
     * this same key, but play uses the key itself, not the stored value.
     */
    int soundID =1;
    /**
     * Pool holding the current question's clip. A scored answer releases it, the next-question
     * task creates a new one for sound entries, and onDestroy releases it again.
     */
    SoundPool soundPool;
    /**
     * Maps soundID to the id returned by load; it is recreated along with each new pool.
     */
    HashMap<Integer, Integer> soundPoolMap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acordes);
        // The views are final locals so the anonymous listeners and delayed Runnables below can
        // capture them.
        final TextView Pregunta =  (TextView)this.findViewById(R.id.pregunta);
        final TextView Bien =  (TextView)this.findViewById(R.id.bien);
        final TextView Record =  (TextView)this.findViewById(R.id.record);
        final TextView conse =  (TextView)this.findViewById(R.id.consecutivas);
        final Button Resp1 = (Button)this.findViewById(R.id.btmayor);
        final Button Resp2 = (Button)this.findViewById(R.id.btmenor);
        final Button Resp3 = (Button)this.findViewById(R.id.btdisminuido);
        final Button Resp4 = (Button)this.findViewById(R.id.btaumentado);
        final Button sonido = (Button)this.findViewById(R.id.btsonido);
        // Starts the listen button with its "listen" label; later code reuses this button as a
        // status line for playing, correct and incorrect.
        sonido.setText(R.string.escuchaacorde);
        // Counters restart with every new screen. On recreation the platform calls
        // onRestoreInstanceState after onCreate, so saved values then replace these zeros.
        preguntas=0;
        aciertos=0;
        escuchado = "0";
        // The same preferences file is reopened in each answer listener to save the run.
        final SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);        
        // Both streaks come from the preferences with 0 as the default, so a first run starts with
        // no record and no streak.
        record_acordes_antes = settings.getInt("AntesAcordes-Aciertos-Record", 0);
        record_acordes_despues = settings.getInt("DespuesAcordes-Aciertos-Record", 0);
        // Picks the first question index, in the range 0 to n1preguntas-1.
        randomInt = randomGenerator.nextInt(n1preguntas);
		// Sonidos
        Resources res = getResources(); 
	    Carto1 = res.getStringArray(R.array.acordes);
		wordToDisplay = Carto1[randomInt];
		
		// Example: an entry "Q,A,B,C,D,clip,B" gives the prompt Q, labels A to D, the raw name
		// clip and B as the correct text, so only the second button scores.
		stringArrayCarto1 = wordToDisplay.split(",");
		System.out.println("sonido:"+stringArrayCarto1[5]);
		  // "texto" marks a question without a clip, and its SoundPool stays empty.
		  if (stringArrayCarto1[5].equals("texto")){
			  System.out.println("texto:"+stringArrayCarto1[6]);
			  soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
	  } else {
	        // A pool of up to 4 simultaneous streams on the music stream, the same stream whose
	        // volume the listen button reads.
	        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
             soundPoolMap = new HashMap<Integer, Integer>();
             // Looks up the raw resource named by field 5 in this package; getIdentifier returns 0
             // when no resource has that name.
             int sound_id = this.getResources().getIdentifier(stringArrayCarto1[5], "raw", this.getPackageName());
	         // load starts loading in the background and returns a sample id at once; that id is
	         // kept under soundID.
	         soundPoolMap.put(soundID,soundPool.load(this, sound_id, 1));
	         }
		// Fills the prompt, the counters label without a percentage, and the streak label before
		// any answer is given.
		Pregunta.setText(stringArrayCarto1[0]);        
        Bien.setText(getString(R.string.preguntas)+ " " + preguntas + getString(R.string.correctas)+ " " + aciertos);
        conse.setText(getString(R.string.aciertosconsecutivos) +" " + record_acordes_despues);
        // The record label shows the larger of the two streaks, both just read from the
        // preferences.
        if (record_acordes_despues>record_acordes_antes) {
        	Record.setText(String.valueOf(record_acordes_despues));	
        } else {
        	Record.setText(String.valueOf(record_acordes_antes));	
        }
        Resp1.setText(stringArrayCarto1[1]);
        Resp2.setText(stringArrayCarto1[2]);
        Resp3.setText(stringArrayCarto1[3]);
        Resp4.setText(stringArrayCarto1[4]);
		// Handler for the first answer button, which is right when field 1 equals field 6. The
		// other three handlers repeat this flow with their own field and button.
		OnClickListener listener =new OnClickListener() 	
		{
		public void onClick(View v) 	{
			// Scores only after the clip was played for this question; otherwise control drops to
			// the toast at the end.
			if (escuchado.equals("1")){
				// Frees this question's clip before scoring; the 2 s task builds the next pool for
				// sound entries.
				soundPool.release();
				// Counted before the percentage, so the division below never uses zero.
				preguntas = preguntas + 1;
				// All five buttons stay disabled until the next question arrives 2 s later, so one
				// question cannot be scored twice.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				sonido.setClickable(false);
				final SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				// One editor serves both streak keys; each putInt is followed by its own commit,
				// which writes synchronously.
				SharedPreferences.Editor editor = settings.edit();
				if (stringArrayCarto1[1].equals(stringArrayCarto1[6])){
					sonido.setText(R.string.correcto);
					// Example: after aciertos becomes 3 on the fourth question, 300.0 / 4 = 75.0,
					// formatted as "75.00". The cast to double keeps the fraction.
					aciertos++;
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje = String.valueOf(formatter.format(((double) (aciertos*100) /preguntas)));
					// The streak grows and is committed at once, so it stays saved even if the
					// screen closes before the next question.
					record_acordes_despues=record_acordes_despues+1;
					editor.putInt("DespuesAcordes-Aciertos-Record", record_acordes_despues);
			        editor.commit();
					// A new best copies the streak into the stored record, refreshes the record
					// label, shows a toast and plays the record sound; rt is then reassigned a few
					// lines below.
					if (record_acordes_despues>record_acordes_antes){
						record_acordes_antes=record_acordes_despues;
				        editor.putInt("AntesAcordes-Aciertos-Record", record_acordes_antes);
				        editor.commit();
				        Record.setText(String.valueOf(record_acordes_despues));
						Toast.makeText(acordes.this, getString(R.string.enhorabuenarecord)+" "+record_acordes_despues, Toast.LENGTH_SHORT).show();
						// The sound is addressed by an android.resource URI built from the package
						// name and the raw resource id.
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
				        rt.play();
					}
					Resp1.setClickable(false);
					// MULTIPLY tints the button's existing background; green marks the chosen
					// answer as correct.
					Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			        rt.play();
					// After 2 s a new random question replaces this one. The isDestroyed check
					// skips all view and pool work once the activity has been destroyed.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable(){
					public void run(){
						if (isDestroyed()) return;
						randomInt = randomGenerator.nextInt(n1preguntas);
				        wordToDisplay = Carto1[randomInt];
				        stringArrayCarto1 = wordToDisplay.split(",");
				        // For "texto" entries only a log line runs and no clip is loaded.
				        if (stringArrayCarto1[5].equals("texto")){
						   System.out.println("texto:"+stringArrayCarto1[5]);
				            } else {
				           soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
				           soundPoolMap = new HashMap<Integer, Integer>();
                           int sound_id = acordes.this.getResources().getIdentifier(stringArrayCarto1[5], "raw", acordes.this.getPackageName());
	                       soundPoolMap.put(soundID,soundPool.load(acordes.this, sound_id, 1));
				         }
				    Pregunta.setText(stringArrayCarto1[0]);
					Resp1.setText(stringArrayCarto1[1]);
				    Resp2.setText(stringArrayCarto1[2]);
					Resp3.setText(stringArrayCarto1[3]);
					Resp4.setText(stringArrayCarto1[4]);
					// On a hit only the chosen button was tinted, so only its filter goes back to
					// light gray.
					Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp1.setClickable(true);
					Resp2.setClickable(true);
					Resp3.setClickable(true);
					Resp4.setClickable(true);
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaacorde);
					// Stops the last feedback sound as the new question appears.
					rt.stop();
				        }
						}
					, 2000);
				} else {
					sonido.setText(R.string.incorrecto);
					// A miss adds to fallos and commits a zero streak, while the best streak keeps
					// its value.
					fallos++;
					record_acordes_despues=0;
					editor.putInt("DespuesAcordes-Aciertos-Record", record_acordes_despues);
					editor.commit();
					NumberFormat formatter = new DecimalFormat("#0.00");
					// Example: aciertos 2 with preguntas 5 gives 200.0 / 5 = 40.0, shown as
					// "40.00".
					porcentaje = String.valueOf(formatter.format(((double) (aciertos*100) /preguntas)));
					// The chosen button turns red, then the button whose label equals field 6
					// turns green. The search checks fields 1 to 4 in order and stops at the first
					// match; if no label matches, no button turns green.
					Resp1.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					if (stringArrayCarto1[1].equals(stringArrayCarto1[6])){
					  Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					} else 
					if (stringArrayCarto1[2].equals(stringArrayCarto1[6])){
					  Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					} else
					if (stringArrayCarto1[3].equals(stringArrayCarto1[6])){
					  Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					} else 
					if (stringArrayCarto1[4].equals(stringArrayCarto1[6])){
					  Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
				    rt.play();
					Handler handler = new Handler();
					// Same reload as after a hit, except that all four backgrounds are reset,
					// because a miss tints two buttons.
					handler.postDelayed(new Runnable(){
					public void run(){
						if (isDestroyed()) return;
						randomInt = randomGenerator.nextInt(n1preguntas);
					    wordToDisplay = Carto1[randomInt];
					    stringArrayCarto1 = wordToDisplay.split(",");
					    if (stringArrayCarto1[5].equals("texto")){
						   System.out.println("texto:"+stringArrayCarto1[5]);
					       } else {
				           soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
				           soundPoolMap = new HashMap<Integer, Integer>();
                             int sound_id = acordes.this.getResources().getIdentifier(stringArrayCarto1[5], "raw", acordes.this.getPackageName());
	                         soundPoolMap.put(soundID,soundPool.load(acordes.this, sound_id, 1));
				         }
				    Pregunta.setText(stringArrayCarto1[0]);
					Resp1.setText(stringArrayCarto1[1]);
				    Resp2.setText(stringArrayCarto1[2]);
					Resp3.setText(stringArrayCarto1[3]);
					Resp4.setText(stringArrayCarto1[4]);
					Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp1.setClickable(true);
					Resp2.setClickable(true);
					Resp3.setClickable(true);
					Resp4.setClickable(true);
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaacorde);
					rt.stop();
				        }
					}
					, 2000);
				}
				// Runs after either branch, well before the 2 s reload, so the counters and streak
				// labels update at once.
				Bien.setText(getString(R.string.preguntas)+ " " + preguntas + getString(R.string.correctas)+ " " + aciertos + " ("+porcentaje+"%)");
				conse.setText(getString(R.string.aciertosconsecutivos)+" " + record_acordes_despues);
				// Clears the gate, so the next question needs its own listen before an answer
				// counts.
				escuchado = "0";
				Handler handler = new Handler();
				// The summary check runs after 1.5 s, so a dialog can appear while the answered
				// question is still shown.
				handler.postDelayed(new Runnable(){
				public void run(){
					if (isDestroyed()) return;
					diez();
				}
				}, 1500);
			} else 	Toast.makeText(acordes.this,getString(R.string.escucharunavezacorde), Toast.LENGTH_SHORT).show();		
			}
		};
		Resp1.setOnClickListener(listener);
        // Second answer button: the same steps as the first handler, scoring when field 2 equals
        // field 6 and tinting Resp2.
        OnClickListener listener2 =new OnClickListener() 	
		{
		public void onClick(View v) 	{
			if (escuchado.equals("1")){
			// Releasing here and rebuilding in the 2 s task keeps one pool per question.
			soundPool.release();
			preguntas = preguntas + 1;
			Resp1.setClickable(false);
			Resp2.setClickable(false);
			Resp3.setClickable(false);
			Resp4.setClickable(false);
			sonido.setClickable(false);
			final SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// Only the label of this button is compared, so two buttons with the same label as
			// field 6 would both score.
			if (stringArrayCarto1[2].equals(stringArrayCarto1[6])){
				sonido.setText(R.string.correcto);
				aciertos++;
				NumberFormat formatter = new DecimalFormat("#0.00");
				porcentaje = String.valueOf(formatter.format(((double) (aciertos*100) /preguntas)));
				// Same streak update as the first handler: commit the streak, then raise the
				// record if it is passed.
				record_acordes_despues=record_acordes_despues+1;
				editor.putInt("DespuesAcordes-Aciertos-Record", record_acordes_despues);
		        editor.commit();
				if (record_acordes_despues>record_acordes_antes){
					record_acordes_antes=record_acordes_despues;
			        editor.putInt("AntesAcordes-Aciertos-Record", record_acordes_antes);
			        editor.commit();
			        Record.setText(String.valueOf(record_acordes_despues));
					Toast.makeText(acordes.this, getString(R.string.enhorabuenarecord)+" "+record_acordes_despues, Toast.LENGTH_SHORT).show();
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			        rt.play();
				}
				Resp2.setClickable(false);
				Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			        rt.play();
				Handler handler = new Handler();
				handler.postDelayed(new Runnable(){
				public void run(){
					if (isDestroyed()) return;
					randomInt = randomGenerator.nextInt(n1preguntas);
			        wordToDisplay = Carto1[randomInt];
			        stringArrayCarto1 = wordToDisplay.split(",");
			        if (stringArrayCarto1[5].equals("texto")){
					   System.out.println("texto:"+stringArrayCarto1[5]);
			        } else {
				           soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
				           soundPoolMap = new HashMap<Integer, Integer>();
                             int sound_id = acordes.this.getResources().getIdentifier(stringArrayCarto1[5], "raw", acordes.this.getPackageName());
	                         soundPoolMap.put(soundID,soundPool.load(acordes.this, sound_id, 1));
				         }
				    Pregunta.setText(stringArrayCarto1[0]);
					Resp1.setText(stringArrayCarto1[1]);
				    Resp2.setText(stringArrayCarto1[2]);
					Resp3.setText(stringArrayCarto1[3]);
					Resp4.setText(stringArrayCarto1[4]);
					// Resets Resp2, the only button tinted on a hit from this handler.
					Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp1.setClickable(true);
					Resp2.setClickable(true);
					Resp3.setClickable(true);
					Resp4.setClickable(true);
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaacorde);
					rt.stop();
				        }
					}
					, 2000);
			} else {
				sonido.setText(R.string.incorrecto);
				fallos++;
				// A wrong pick here also resets the shared current streak to zero.
				record_acordes_despues=0;
				editor.putInt("DespuesAcordes-Aciertos-Record", record_acordes_despues);
				editor.commit();
				NumberFormat formatter = new DecimalFormat("#0.00");
				porcentaje = String.valueOf(formatter.format(((double) (aciertos*100) /preguntas)));
				// Resp2 turns red, then the first label equal to field 6 among fields 1 to 4 turns
				// green.
				Resp2.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
				if (stringArrayCarto1[1].equals(stringArrayCarto1[6])){
				  Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				} else 
				if (stringArrayCarto1[2].equals(stringArrayCarto1[6])){
				  Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				} else
				if (stringArrayCarto1[3].equals(stringArrayCarto1[6])){
				  Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				} else 
				if (stringArrayCarto1[4].equals(stringArrayCarto1[6])){
				  Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				}
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
				rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			    rt.play();
				Handler handler = new Handler();
				// All four filters are cleared in this task, because the miss left one red and
				// possibly one green.
				handler.postDelayed(new Runnable(){
				public void run(){
					if (isDestroyed()) return;
					randomInt = randomGenerator.nextInt(n1preguntas);
				    wordToDisplay = Carto1[randomInt];
				    stringArrayCarto1 = wordToDisplay.split(",");
				    if (stringArrayCarto1[5].equals("texto")){
						   System.out.println("texto:"+stringArrayCarto1[5]);
				       } else {
				           soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
				           soundPoolMap = new HashMap<Integer, Integer>();
                             int sound_id = acordes.this.getResources().getIdentifier(stringArrayCarto1[5], "raw", acordes.this.getPackageName());
	                         soundPoolMap.put(soundID,soundPool.load(acordes.this, sound_id, 1));
				         }
				    Pregunta.setText(stringArrayCarto1[0]);
					Resp1.setText(stringArrayCarto1[1]);
				    Resp2.setText(stringArrayCarto1[2]);
					Resp3.setText(stringArrayCarto1[3]);
					Resp4.setText(stringArrayCarto1[4]);
					Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp1.setClickable(true);
					Resp2.setClickable(true);
					Resp3.setClickable(true);
					Resp4.setClickable(true);
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaacorde);
					rt.stop();
				        }
					}
					, 2000);
			}
			// The percentage string here comes from whichever branch just ran.
			Bien.setText(getString(R.string.preguntas)+ " " + preguntas + getString(R.string.correctas)+ " " + aciertos + " ("+porcentaje+"%)");
			conse.setText(getString(R.string.aciertosconsecutivos)+" " + record_acordes_despues);
			escuchado = "0";
			Handler handler = new Handler();
			// diez() is reached from all four handlers after 1.5 s, with preguntas already
			// incremented.
			handler.postDelayed(new Runnable(){
			public void run(){
				if (isDestroyed()) return;
				diez();
			}
			}, 1500);
			} else 	Toast.makeText(acordes.this,getString(R.string.escucharunavezacorde), Toast.LENGTH_SHORT).show();		
			}
		};
		Resp2.setOnClickListener(listener2);
    	// Third answer button, scoring when field 3 equals field 6 and tinting Resp3.
    	OnClickListener listener3 =new OnClickListener() 	
		{
		public void onClick(View v){
			if (escuchado.equals("1")){
			soundPool.release();
			preguntas = preguntas + 1;
			Resp1.setClickable(false);
			Resp2.setClickable(false);
			Resp3.setClickable(false);
			Resp4.setClickable(false);
			sonido.setClickable(false);
			final SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// Field 3 against field 6 decides the branch; the comparison is exact and
			// case-sensitive.
			if (stringArrayCarto1[3].equals(stringArrayCarto1[6])){
				sonido.setText(R.string.correcto);
				aciertos++;
				NumberFormat formatter = new DecimalFormat("#0.00");
				porcentaje = String.valueOf(formatter.format(((double) (aciertos*100) /preguntas)));
				record_acordes_despues=record_acordes_despues+1;
				editor.putInt("DespuesAcordes-Aciertos-Record", record_acordes_despues);
		        editor.commit();
				// A hit that passes the record commits both keys, updates the record label and
				// plays the record sound before the hit sound.
				if (record_acordes_despues>record_acordes_antes){
					record_acordes_antes=record_acordes_despues;
			        editor.putInt("AntesAcordes-Aciertos-Record", record_acordes_antes);
			        editor.commit();
			        Record.setText(String.valueOf(record_acordes_despues));
					Toast.makeText(acordes.this, getString(R.string.enhorabuenarecord)+" "+record_acordes_despues, Toast.LENGTH_SHORT).show();
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			        rt.play();
				}
				Resp3.setClickable(false);
				Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			        rt.play();
				Handler handler = new Handler();
				handler.postDelayed(new Runnable(){
				public void run(){
					if (isDestroyed()) return;
					randomInt = randomGenerator.nextInt(n1preguntas);
			        wordToDisplay = Carto1[randomInt];
			        stringArrayCarto1 = wordToDisplay.split(",");
			        if (stringArrayCarto1[5].equals("texto")){
					   System.out.println("texto:"+stringArrayCarto1[5]);
			        } else {
				          soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
				          soundPoolMap = new HashMap<Integer, Integer>();
                             int sound_id = acordes.this.getResources().getIdentifier(stringArrayCarto1[5], "raw", acordes.this.getPackageName());
	                         soundPoolMap.put(soundID,soundPool.load(acordes.this, sound_id, 1));
				         }
				    Pregunta.setText(stringArrayCarto1[0]);
					Resp1.setText(stringArrayCarto1[1]);
				    Resp2.setText(stringArrayCarto1[2]);
					Resp3.setText(stringArrayCarto1[3]);
					Resp4.setText(stringArrayCarto1[4]);
					// Resp3 is the only button this handler tints on a hit, so only it is reset.
					Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp1.setClickable(true);
					Resp2.setClickable(true);
					Resp3.setClickable(true);
					Resp4.setClickable(true);
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaacorde);
					rt.stop();
				        }
					}
					, 2000);
			} else {
				sonido.setText(R.string.incorrecto);
				fallos++;
				// Zeroing the streak is committed at once, so a restart right after a miss reads
				// 0.
				record_acordes_despues=0;
				editor.putInt("DespuesAcordes-Aciertos-Record", record_acordes_despues);
				editor.commit();
				NumberFormat formatter = new DecimalFormat("#0.00");
				porcentaje = String.valueOf(formatter.format(((double) (aciertos*100) /preguntas)));
				// Red for Resp3, then green for the button whose label matches field 6.
				Resp3.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
				if (stringArrayCarto1[1].equals(stringArrayCarto1[6])){
				  Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				} else 
				if (stringArrayCarto1[2].equals(stringArrayCarto1[6])){
				  Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				} else
				if (stringArrayCarto1[3].equals(stringArrayCarto1[6])){
				  Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				} else 
				if (stringArrayCarto1[4].equals(stringArrayCarto1[6])){
				  Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				}
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
				rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			    rt.play();
				Handler handler = new Handler();
				// Reload after a miss: new entry, new pool for sound entries, fresh labels, all
				// filters reset and buttons enabled.
				handler.postDelayed(new Runnable(){
				public void run(){
					if (isDestroyed()) return;
					randomInt = randomGenerator.nextInt(n1preguntas);
				    wordToDisplay = Carto1[randomInt];
				    stringArrayCarto1 = wordToDisplay.split(",");
				    if (stringArrayCarto1[5].equals("texto")){
						   System.out.println("texto:"+stringArrayCarto1[5]);
				       } else {
				          soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
				          soundPoolMap = new HashMap<Integer, Integer>();
                            int sound_id = acordes.this.getResources().getIdentifier(stringArrayCarto1[5], "raw", acordes.this.getPackageName());
	                        soundPoolMap.put(soundID,soundPool.load(acordes.this, sound_id, 1));
				         }
				    Pregunta.setText(stringArrayCarto1[0]);
					Resp1.setText(stringArrayCarto1[1]);
				    Resp2.setText(stringArrayCarto1[2]);
					Resp3.setText(stringArrayCarto1[3]);
					Resp4.setText(stringArrayCarto1[4]);
					Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp1.setClickable(true);
					Resp2.setClickable(true);
					Resp3.setClickable(true);
					Resp4.setClickable(true);
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaacorde);
					rt.stop();
				        }
					}
					, 2000);
			}
			// Refreshes the labels right away, before the delayed tasks run.
			Bien.setText(getString(R.string.preguntas)+ " " + preguntas + getString(R.string.correctas)+ " " + aciertos + " ("+porcentaje+"%)");
			conse.setText(getString(R.string.aciertosconsecutivos)+" " + record_acordes_despues);
			escuchado = "0";
			Handler handler = new Handler();
			handler.postDelayed(new Runnable(){
			public void run(){
				if (isDestroyed()) return;
				diez();
			}
			}, 1500);
			} else 	Toast.makeText(acordes.this,getString(R.string.escucharunavezacorde), Toast.LENGTH_SHORT).show();	
			}
		};
		Resp3.setOnClickListener(listener3);
		// Fourth answer button, scoring when field 4 equals field 6 and tinting Resp4.
		OnClickListener listener4 =new OnClickListener() 	
		{
		public void onClick(View v) 	{
			if (escuchado.equals("1")){
			soundPool.release();
			preguntas = preguntas + 1;
			Resp1.setClickable(false);
			Resp2.setClickable(false);
			Resp3.setClickable(false);
			Resp4.setClickable(false);
			sonido.setClickable(false);
			final SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// Field 4 against field 6 picks the hit or miss branch.
			if (stringArrayCarto1[4].equals(stringArrayCarto1[6])){
				sonido.setText(R.string.correcto);
				aciertos++;
				NumberFormat formatter = new DecimalFormat("#0.00");
				porcentaje = String.valueOf(formatter.format(((double) (aciertos*100) /preguntas)));
				record_acordes_despues=record_acordes_despues+1;
				editor.putInt("DespuesAcordes-Aciertos-Record", record_acordes_despues);
		        editor.commit();
				if (record_acordes_despues>record_acordes_antes){
					record_acordes_antes=record_acordes_despues;
			        editor.putInt("AntesAcordes-Aciertos-Record", record_acordes_antes);
			        editor.commit();
			        Record.setText(String.valueOf(record_acordes_despues));
					Toast.makeText(acordes.this, getString(R.string.enhorabuenarecord)+" "+record_acordes_despues, Toast.LENGTH_SHORT).show();
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			        rt.play();
				}
				Resp4.setClickable(false);
				Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			        rt.play();
				Handler handler = new Handler();
				handler.postDelayed(new Runnable(){
				public void run(){
					if (isDestroyed()) return;
					randomInt = randomGenerator.nextInt(n1preguntas);
			        wordToDisplay = Carto1[randomInt];
			        stringArrayCarto1 = wordToDisplay.split(",");
			        if (stringArrayCarto1[5].equals("texto")){
					   System.out.println("texto:"+stringArrayCarto1[5]);
			        } else {
				           soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
				           soundPoolMap = new HashMap<Integer, Integer>();
                             int sound_id = acordes.this.getResources().getIdentifier(stringArrayCarto1[5], "raw", acordes.this.getPackageName());
	                         soundPoolMap.put(soundID,soundPool.load(acordes.this, sound_id, 1));
				         }
				    Pregunta.setText(stringArrayCarto1[0]);
					Resp1.setText(stringArrayCarto1[1]);
				    Resp2.setText(stringArrayCarto1[2]);
					Resp3.setText(stringArrayCarto1[3]);
					Resp4.setText(stringArrayCarto1[4]);
					// On a hit only Resp4 was tinted, so only its filter is reset.
					Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp1.setClickable(true);
					Resp2.setClickable(true);
					Resp3.setClickable(true);
					Resp4.setClickable(true);
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaacorde);
					rt.stop();	        
				        }
					}
					, 2000);
			} else {
				sonido.setText(R.string.incorrecto);
				fallos++;
				// Same miss handling as the other buttons: fallos plus one and a committed zero
				// streak.
				record_acordes_despues=0;
				editor.putInt("DespuesAcordes-Aciertos-Record", record_acordes_despues);
				editor.commit();
				NumberFormat formatter = new DecimalFormat("#0.00");
				porcentaje = String.valueOf(formatter.format(((double) (aciertos*100) /preguntas)));
				// Red for Resp4, then the first matching label among fields 1 to 4 turns green.
				Resp4.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
				if (stringArrayCarto1[1].equals(stringArrayCarto1[6])){
				  Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				} else 
				if (stringArrayCarto1[2].equals(stringArrayCarto1[6])){
				  Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				} else
				if (stringArrayCarto1[3].equals(stringArrayCarto1[6])){
				  Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				} else 
				if (stringArrayCarto1[4].equals(stringArrayCarto1[6])){
				  Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				}
				Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
				rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			    rt.play();
				Handler handler = new Handler();
				handler.postDelayed(new Runnable(){
				public void run(){
					if (isDestroyed()) return;
					randomInt = randomGenerator.nextInt(n1preguntas);
				    wordToDisplay = Carto1[randomInt];
				    stringArrayCarto1 = wordToDisplay.split(",");
				    if (stringArrayCarto1[5].equals("texto")){
						   System.out.println("texto:"+stringArrayCarto1[5]);
				       } else {
				           soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
				           soundPoolMap = new HashMap<Integer, Integer>();
                             int sound_id = acordes.this.getResources().getIdentifier(stringArrayCarto1[5], "raw", acordes.this.getPackageName());
	                         soundPoolMap.put(soundID,soundPool.load(acordes.this, sound_id, 1));
				         }
				    Pregunta.setText(stringArrayCarto1[0]);
					Resp1.setText(stringArrayCarto1[1]);
				    Resp2.setText(stringArrayCarto1[2]);
					Resp3.setText(stringArrayCarto1[3]);
					Resp4.setText(stringArrayCarto1[4]);
					Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp1.setClickable(true);
					Resp2.setClickable(true);
					Resp3.setClickable(true);
					Resp4.setClickable(true);
					sonido.setClickable(true);
					sonido.setText(R.string.escuchaacorde);
					rt.stop();
				        }
					}
					, 2000);
			}
			// Score and streak labels update before the 1.5 s summary check and the 2 s reload.
			Bien.setText(getString(R.string.preguntas)+ " " + preguntas + getString(R.string.correctas)+ " " + aciertos + " ("+porcentaje+"%)");
			conse.setText(getString(R.string.aciertosconsecutivos)+" " + record_acordes_despues);
			escuchado = "0";
			Handler handler = new Handler();
			handler.postDelayed(new Runnable(){
			public void run(){
				if (isDestroyed()) return;
				diez();
			}
			}, 1500);
			} else 	Toast.makeText(acordes.this,getString(R.string.escucharunavezacorde), Toast.LENGTH_SHORT).show();	
			}
		};
		Resp4.setOnClickListener(listener4);
    	// The listen button plays the current clip and opens the gate for answering.
    	sonido.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	// The gate opens when the button is pressed, before playback starts, so a later
		    	// answer counts even if the clip was short or empty.
		    	escuchado = "1";
		    	sonido.setText(R.string.reproduciendo);
		    	// All buttons stay blocked for the 3 s playback window, so answers and repeat
		    	// presses wait until it ends.
		    	Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
		    	sonido.setClickable(false);
		    	AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                float  curVolume                    = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			    float  maxVolume                    = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			    // Playback volume follows the music stream's current level as a fraction from 0 to
			    // 1. Example: level 10 of 15 gives about 0.67 on both channels.
			    float  leftVolume                   = curVolume / maxVolume;
			    float  rightVolume                  = curVolume / maxVolume;
			    int     priority                    = 1;
			    int     no_loop                     = 0;
			    float   normal_playback_rate        = 1f;
                // Plays sample soundID once (loop 0) at normal speed with priority 1.
                soundPool.play(soundID,leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
                Handler handler = new Handler();
				// After 3 s the label changes and all five buttons work again, so the clip can be
				// replayed or the question answered.
				handler.postDelayed(new Runnable(){
				public void run(){
			    	sonido.setText(R.string.escuchaor);
			    	Resp1.setClickable(true);
					Resp2.setClickable(true);
					Resp3.setClickable(true);
					Resp4.setClickable(true);
			    	sonido.setClickable(true);
				     }
				}, 3000);
			}	
        });
	}
	
	/**
	 * Shows a score summary after the 10th, 20th, 30th, 40th and 50th answered questions; any
	 * other count, including 60 and above, shows nothing. The message lists questions, hits, the
	 * best streak and the share prompt.
	 */
	public void diez(){
    	if (preguntas==10 || preguntas==20 || preguntas==30 || preguntas==40 || preguntas==50){
    	ShowMsgDialog(acordes.this,getString(R.string.informacion),"-"+getString(R.string.preguntas)+" "+preguntas+"\n-"+getString(R.string.correctas2)+" "+ aciertos + "\n-" +getString(R.string.recordtotal)+" "+record_acordes_antes+"\n-"+getString(R.string.continuarpartida)+"\n"+getString(R.string.compartir));
    	// The three choice branches have empty bodies; every action runs in the dialog's own
    	// button handlers.
    	if (choice == Answer.YES) {
    		
    	} else if (choice == Answer.NO) {
    		
    	} else if (choice == Answer.WASAP) {
	    	
	    }
    	}
	}

	/**
	 * Saves only the two counters. The streaks are already in the preferences, and the current
	 * entry and gate are static fields.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("Aciertos", aciertos);
		outState.putInt("Preguntas", preguntas);
	}
	
	/**
	 * Runs after onCreate on recreation, so it overwrites the zeroed counters. The label is
	 * rebuilt without the percentage.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		aciertos = savedInstanceState.getInt("Aciertos");
		preguntas = savedInstanceState.getInt("Preguntas");
		((TextView) findViewById(R.id.bien)).setText(getString(R.string.preguntas)+ " " + preguntas + getString(R.string.correctas)+ " " + aciertos);
	}

	/**
	 * Releases the current pool when the screen goes away; the answer handlers' delayed tasks
	 * check isDestroyed before touching it again.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}
	
	/**
	 * The superclass is not called, so back does not close the screen directly; it shows the share
	 * dialog, whose buttons each call finish().
	 */
	@Override
	public void onBackPressed() {
		ShowMsgDialog(acordes.this,getString(R.string.informacion),getString(R.string.compartir));
    	if (choice == Answer.YES) {
    			
    		} else if (choice == Answer.NO) {
    			
    		} else if (choice == Answer.WASAP) {
	    	
	     }
	}
	
	/**
	 * Builds a three-button dialog. Positive mails the score, negative only closes, and neutral
	 * shares it as text. Each button sets choice first and calls finish() last, after any share
	 * activity has started.
	 */
	public void ShowMsgDialog(Context self, String title, String Msg)
    {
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
        // The negative button shares nothing; it only records NO and closes this screen.
        dlgAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
        		choice = Answer.NO;
        		finish();
        	}
        });
		dlgAlert.setNeutralButton("WhatsApp",new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
        		choice = Answer.WASAP;
        		wasap();
        		finish();
     		}
		});
        dlgAlert.show();
    }
	
	/**
	 * Builds the score message from hits, questions answered and the best streak, with one empty
	 * address in both the To and CC lists.
	 */
	private void enviarmail(){
	    String[] to = { "" };
	    String[] cc = { "" };
		    String asunto = getString(R.string.preguntasteoriamusical);
	    	String mensaje = getString(R.string.holaacordes)+" " + aciertos +" "+ getString(R.string.deuntotalde) + " " + preguntas + " "+getString(R.string.preguntasymyrecord)+" " + record_acordes_antes+" "+ getString(R.string.aciertosconsecutivossinerror);
	    enviar(to, cc,asunto, mensaje);
	}
	
	/**
	 * Sends the subject and text through a chooser, so the user picks the app that sends the mail.
	 */
	private void enviar(String[] to, String[] cc, String asunto, String mensaje) {    
	    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	    emailIntent.setData(Uri.parse("mailto:"));
	    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
	    emailIntent.putExtra(android.content.Intent.EXTRA_CC, cc);
	    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, asunto);
	    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, mensaje);
	    // The rfc822 type limits the chooser to apps that handle mail messages.
	    emailIntent.setType("message/rfc822");

	    startActivity(Intent.createChooser(emailIntent, "Email "));
	}
	
	/**
	 * Shares the same score message as plain text, limited by setPackage to a single app.
	 */
	private void wasap(){
		Intent waIntent = new Intent(Intent.ACTION_SEND);
	    waIntent.setType("text/plain");
	    String mensaje = getString(R.string.holaacordes)+" " + aciertos +" "+ getString(R.string.deuntotalde) + " " + preguntas + " "+getString(R.string.preguntasymyrecord)+" " + record_acordes_antes+" "+ getString(R.string.aciertosconsecutivossinerror);
	    String text = mensaje;
	   
	    waIntent.setPackage("com.whatsapp");

	    // resolveActivity returns null when no installed activity can take the intent; then only a
	    // toast is shown, and startActivity is not called with an intent nothing can handle.
	    if (waIntent.resolveActivity(getPackageManager()) != null) {
	        waIntent.putExtra(Intent.EXTRA_TEXT, text);
	        startActivity(Intent.createChooser(waIntent, "Share with"));
	    } else {
	    	Toast.makeText(this, getString(R.string.wasapno), Toast.LENGTH_SHORT).show();
	    }
    }
	 /**
	  * Records which of the three dialog buttons was pressed.
	  */
	 enum Answer{YES,NO,WASAP}
	 /**
	  * Looks up a resource id by name and type in this app's package. getIdentifier returns 0 when
	  * nothing matches, and that case throws IllegalArgumentException, so no zero id is returned.
	  */
	 protected final static int getResourceID (final String resName,final String resType,final Context ctx)
	 {
		 final int ResourceID =ctx.getResources().getIdentifier(resName, resType,ctx.getApplicationInfo().packageName);
		 if (ResourceID == 0)
		 {
			 throw new IllegalArgumentException(
					 "No resource string found with name "+resName);
		 }
		 else
		 {
			 return ResourceID;
		 }
	}
}
