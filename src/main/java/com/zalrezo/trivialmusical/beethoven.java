/*
 * Runs a four-choice quiz screen. onCreate picks a random row from a string-array resource, splits
 * it on commas into a question, four answers, the correct answer's text and either an image name
 * or "texto", and fills the views with it. Each button listener checks its answer against that
 * correct text, updates the session counts and the consecutive-correct streak kept in
 * SharedPreferences, tints the buttons and plays a sound. It then calls diez() after 1500 ms and
 * loads a new row after 2000 ms. The row fields, counts and streaks are static fields shared by
 * onCreate, the listeners and the delayed runnables; diez() and onBackPressed open ShowMsgDialog,
 * whose buttons share the score by email or through a messaging app and then finish the activity.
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

/**
 * The activity keeps all quiz state in fields, so the listeners and runnables created in onCreate
 * can read and replace the current row without it being passed to them.
 */
public class beethoven extends Activity  {

	/**
	 * The unsplit comma-separated row of the current question, as taken from Carto1.
	 */
	public static String wordToDisplay;
	/**
	 * The current row split on commas: index 0 is the question, 1 to 4 are the button texts, 5 is
	 * the correct answer's text and 6 is "texto" or a drawable name. Each delayed runnable
	 * replaces it, and each click reads it.
	 */
	public static String[] stringArrayCarto1;
	/**
	 * The whole Beethoven string array, loaded once in onCreate and indexed by randomInt on every
	 * new question.
	 */
	public static String[] Carto1;
	Random randomGenerator = new Random(); // Construct a new Random number
											// generator
	int randomInt = randomGenerator.nextInt(45); // Get a random number

	/**
	 * Correct answers in the current session. onCreate resets it and the correct branch of each
	 * listener increments it.
	 */
	public static int aciertos=0;
	/**
	 * Questions answered in the current session, incremented at the start of every click. It is
	 * the denominator of porcentaje and the value diez() checks for milestones.
	 */
	public static int preguntas=0;
	public static int fallos;
	/**
	 * The percentage text, recomputed in both branches of each click just before the Bien label is
	 * rebuilt.
	 */
	public static String porcentaje;
	/**
	 * The last Ringtone started. Each delayed runnable stops whatever this points to when the next
	 * question loads.
	 */
	public static Ringtone rt;
	/**
	 * The best consecutive-correct run, stored under "Aciertos-beethovenRecord". It only ever
	 * rises, when the current run passes it.
	 */
	public static int aciertos_beethoven0;
	/**
	 * The current consecutive-correct run, stored under "Aciertos-beethovenRecord2". It increments
	 * on a correct answer and drops to 0 on a wrong one.
	 */
	public static int aciertos_beethoven1;
	/**
	 * The file name passed to every getSharedPreferences call in this class, so both streak keys
	 * live in the file it names.
	 */
	public static String PREFS_NAME;
    /**
     * Set by whichever dialog button was pressed last.
     */
    static Answer choice;
    /**
     * One value per dialog button: Correo sets YES, No sets NO and WhatsApp sets WASAP.
     */
    enum Answer {
		YES, NO, WASAP
	}
    /**
     * The exclusive bound for the random row index, so rows 0 to 108 can be picked. The Beethoven
     * array needs at least 109 entries, or indexing Carto1 throws.
     */
    public static int n1preguntas=109;



	/**
	 * Looks up every view once and keeps it in final locals, so the anonymous listeners and
	 * runnables below can capture them.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.beethoven);

		final ImageView img = (ImageView) findViewById(R.id.imgRandom);
		final TextView Pregunta=(TextView)findViewById(R.id.pregunta);
		final TextView Bien=(TextView)findViewById(R.id.bien);
		final TextView Record=(TextView)findViewById(R.id.record);
		final TextView conse=(TextView)findViewById(R.id.consecutivas);
		final Button Resp1=(Button)findViewById(R.id.btresp1);
		final Button Resp2=(Button)findViewById(R.id.btresp2);
		final Button Resp3=(Button)findViewById(R.id.btresp3);
		final Button Resp4=(Button)findViewById(R.id.btresp4);

		// Session counts start at zero on every creation. When the activity is recreated,
		// onRestoreInstanceState runs later, after onStart, and puts the saved values back.
		preguntas=0;
		aciertos=0;
		// Both streaks come from SharedPreferences and default to 0 on first run. They therefore
		// survive leaving the screen, while the session counts do not.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		aciertos_beethoven0 = settings.getInt("Aciertos-beethovenRecord", 0);
		aciertos_beethoven1 = settings.getInt("Aciertos-beethovenRecord2", 0);

		// Draws the first question. Later draws are independent, so the same row can come up twice
		// in a row.
		randomInt = randomGenerator.nextInt(n1preguntas);
		Carto1=getResources().getStringArray(R.array.Beethoven);
        wordToDisplay=Carto1[randomInt];
        // A row needs at least seven comma-separated fields, or index 6 below throws. Example:
        // "Q,A,B,C,D,B,texto" gives a text-only question whose correct answer is the second
        // button, B.
        stringArrayCarto1 =wordToDisplay.split(",");

		// "texto" marks a question with no picture. Any other value in field 6 is treated as a
		// drawable name.
		if(stringArrayCarto1[6].equals("texto")){
			System.out.println("texto:"+stringArrayCarto1[6]);
			img.setVisibility(View.INVISIBLE);
		} else {
			img.setVisibility(View.VISIBLE);
			System.out.println("imagen:"+stringArrayCarto1[6]);
			// getResourceID throws IllegalArgumentException if field 6 names no drawable in this
			// package, so the image name must match a drawable exactly.
			img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6],"drawable",getApplicationContext())));
		}

		Pregunta.setText(stringArrayCarto1[0]);
		Bien.setText("Preguntas: " + preguntas + ", " + "Correctas: "
				+ aciertos);
		conse.setText("TOTAL de aciertos consecutivos: "
				+ aciertos_beethoven1);
		
		// The record label shows whichever of the two stored streaks is larger.
		if (aciertos_beethoven1 > aciertos_beethoven0) {
			Record.setText(String.valueOf(aciertos_beethoven1));
		} else {
			Record.setText(String.valueOf(aciertos_beethoven0));
		}
		
		
		
		
		Resp1.setText(stringArrayCarto1[1]);
		Resp2.setText(stringArrayCarto1[2]);
		Resp3.setText(stringArrayCarto1[3]);
		Resp4.setText(stringArrayCarto1[4]);
		
		// Handles a tap on the first answer. The other three listeners do the same work with their
		// own index and button.
		Resp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Counted before scoring, so preguntas is at least 1 when porcentaje divides by
				// it.
				preguntas=preguntas+1;
				// All four buttons stay disabled until the 2000 ms runnable re-enables them, which
				// stops a second answer from being scored for the same question.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				// The button's answer counts as correct only when field 1 exactly equals field 5,
				// with case and spaces included.
				if (stringArrayCarto1[1].equals(stringArrayCarto1[5])){
					aciertos=aciertos+1;
					NumberFormat formatter = new DecimalFormat("#0.00");  
					// The product aciertos*100 is an int that is cast to double before dividing.
					// Example: 3 correct out of 4 gives 300/4 = 75.0, which "#0.00" formats as
					// "75.00".
					porcentaje=String.valueOf(formatter.format( ((double) (aciertos*100)/  preguntas)) );	
					// commit() writes synchronously, so the stored run is current even if the
					// activity finishes before the delayed work runs.
					aciertos_beethoven1=aciertos_beethoven1+1;
					editor.putInt("Aciertos-beethovenRecord2",aciertos_beethoven1);
					editor.commit();
					// A new best is saved at once under its own key. Example: a run of 5 against a
					// best of 4 makes the best 5, shows the toast and plays the record sound.
					if (aciertos_beethoven1 > aciertos_beethoven0) {
						aciertos_beethoven0=aciertos_beethoven1;
						editor.putInt("Aciertos-beethovenRecord",aciertos_beethoven0);
						editor.commit();
						Record.setText(String.valueOf(aciertos_beethoven1));
						Toast.makeText(beethoven.this, "ENHORABUENA!! " + "Nuevo record de aciertos seguidos sin error: "+aciertos_beethoven1, Toast.LENGTH_SHORT).show();
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
					}
					Resp1.setClickable(false);

					// MULTIPLY tints the existing button background instead of replacing it. The
					// runnable resets it with LTGRAY.
					Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler handler = new Handler();
						// The green tint and the sound stay visible for 2000 ms before the next
						// row replaces the question.
						handler.postDelayed(new Runnable() {
							public void run() {
								// If the activity was destroyed during the delay, for example by a
								// dialog button calling finish(), the views are left untouched.
								if (isDestroyed()) return;
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay=Carto1[randomInt];
						        stringArrayCarto1 =wordToDisplay.split(",");
								if(stringArrayCarto1[6].equals("texto")){
									System.out.println("texto:"+stringArrayCarto1[6]);
									img.setVisibility(View.INVISIBLE);
								} else {
									img.setVisibility(View.VISIBLE);
									System.out.println("imagen:"+stringArrayCarto1[6]);
									img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6],"drawable",getApplicationContext())));
								}
								Pregunta.setText(stringArrayCarto1[0]);
								Resp1.setText(stringArrayCarto1[1]);
								Resp2.setText(stringArrayCarto1[2]);
								Resp3.setText(stringArrayCarto1[3]);
								Resp4.setText(stringArrayCarto1[4]);
								// Only this button was tinted in the correct branch, so only this
								// one is reset.
								Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);

								Resp1.setClickable(true);
								Resp2.setClickable(true);
								Resp3.setClickable(true);
								Resp4.setClickable(true);
								// Stops the ringtone rt points to at this moment, which is the
								// last one started.
								rt.stop();
							}
						}, 2000);
				} else {
					// Wrong answer: the current run is cleared and saved, while the best run is
					// left unchanged.
					fallos=fallos+1;
					aciertos_beethoven1=0;
					editor.putInt("Aciertos-beethovenRecord2",aciertos_beethoven1);
					editor.commit();
					NumberFormat formatter = new DecimalFormat("#0.00"); 
					porcentaje=String.valueOf(formatter.format( ((double) (aciertos*100)/  preguntas)) );

					// Marks the chosen button red first. The cascade below then paints green the
					// first button whose text equals field 5. If the chosen button is also the one
					// that matches, green is applied after red. If no button matches, none turns
					// green.
					Resp1.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					if (stringArrayCarto1[1].equals(stringArrayCarto1[5])){
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					} else {
						if (stringArrayCarto1[2].equals(stringArrayCarto1[5])){
							Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						} else {
							if (stringArrayCarto1[3].equals(stringArrayCarto1[5])){
								Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
							} else {
								if (stringArrayCarto1[4].equals(stringArrayCarto1[5])){
									Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
								}
							}
						}
					}
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler handler = new Handler();
						// After a wrong answer up to two buttons are tinted, so the runnable
						// resets all four to LTGRAY.
						handler.postDelayed(new Runnable() {
							public void run() {
								if (isDestroyed()) return;
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay=Carto1[randomInt];
						        stringArrayCarto1 =wordToDisplay.split(",");
						        if(stringArrayCarto1[6].equals("texto")){
						        	System.out.println("texto:"+stringArrayCarto1[6]);
						        	img.setVisibility(View.INVISIBLE);
						        } else {
						        	img.setVisibility(View.VISIBLE);
						        	System.out.println("imagen:"+stringArrayCarto1[6]);
						        	img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6],"drawable",getApplicationContext())));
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
								rt.stop();
							}
						}, 2000);
				}
				// porcentaje was set in whichever branch ran, so the label always shows the value
				// for this click.
				Bien.setText("Preguntas: " + preguntas + ", " + "Correctas: " + aciertos+" (" + porcentaje + "%)");
				conse.setText("TOTAL de aciertos consecutivos: "
						+ aciertos_beethoven1);
				
				// diez() runs at 1500 ms, before the 2000 ms reload, so a milestone dialog opens
				// while the answer feedback is still shown, and preguntas already includes this
				// answer.
				Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							if (isDestroyed()) return;
							diez();
							
						}
					}, 1500);
				
			}


		});
	
		// Same flow as the first listener, scoring field 2 against field 5 and tinting the second
		// button.
		Resp2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				preguntas=preguntas+1;
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				// Correct only when the second answer's text equals field 5.
				if (stringArrayCarto1[2].equals(stringArrayCarto1[5])){
					aciertos=aciertos+1;
					NumberFormat formatter = new DecimalFormat("#0.00");  
					porcentaje=String.valueOf(formatter.format( ((double) (aciertos*100)/  preguntas)) );		
					aciertos_beethoven1=aciertos_beethoven1+1;
					editor.putInt("Aciertos-beethovenRecord2",aciertos_beethoven1);
					editor.commit();
					if (aciertos_beethoven1 > aciertos_beethoven0) {
						aciertos_beethoven0=aciertos_beethoven1;
						editor.putInt("Aciertos-beethovenRecord",aciertos_beethoven0);
						editor.commit();
						Record.setText(String.valueOf(aciertos_beethoven1));
						Toast.makeText(beethoven.this, "ENHORABUENA!! " + "Nuevo record de aciertos seguidos sin error: "+aciertos_beethoven1, Toast.LENGTH_SHORT).show();
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
					}
					// The second button is tinted green, and its own runnable resets just this
					// button.
					Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (isDestroyed()) return;
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay=Carto1[randomInt];
						        stringArrayCarto1 =wordToDisplay.split(",");
						        if(stringArrayCarto1[6].equals("texto")){
						        	System.out.println("texto:"+stringArrayCarto1[6]);
						        	img.setVisibility(View.INVISIBLE);
						        } else {
						        	img.setVisibility(View.VISIBLE);
						        	System.out.println("imagen:"+stringArrayCarto1[6]);
						        	img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6],"drawable",getApplicationContext())));
						        }
								Pregunta.setText(stringArrayCarto1[0]);
								Resp1.setText(stringArrayCarto1[1]);
								Resp2.setText(stringArrayCarto1[2]);
								Resp3.setText(stringArrayCarto1[3]);
								Resp4.setText(stringArrayCarto1[4]);
								Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);

								Resp1.setClickable(true);
								Resp2.setClickable(true);
								Resp3.setClickable(true);
								Resp4.setClickable(true);
								rt.stop();
							}
						}, 2000);
				} else {
					fallos=fallos+1;
					aciertos_beethoven1=0;
					editor.putInt("Aciertos-beethovenRecord2",aciertos_beethoven1);
					editor.commit();
					NumberFormat formatter = new DecimalFormat("#0.00");  
					porcentaje=String.valueOf(formatter.format( ((double) (aciertos*100)/  preguntas)) );

					// The chosen second button turns red, then the same cascade marks the correct
					// one green.
					Resp2.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					if (stringArrayCarto1[1].equals(stringArrayCarto1[5])){
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					} else {
						if (stringArrayCarto1[2].equals(stringArrayCarto1[5])){
							Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						} else {
							if (stringArrayCarto1[3].equals(stringArrayCarto1[5])){
								Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
							} else {
								if (stringArrayCarto1[4].equals(stringArrayCarto1[5])){
									Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
								}
							}
						}
					}
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (isDestroyed()) return;
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay=Carto1[randomInt];
						        stringArrayCarto1 =wordToDisplay.split(",");
						        if(stringArrayCarto1[6].equals("texto")){
						        	System.out.println("texto:"+stringArrayCarto1[6]);
						        	img.setVisibility(View.INVISIBLE);
						        } else {
						        	img.setVisibility(View.VISIBLE);
						        	System.out.println("imagen:"+stringArrayCarto1[6]);
						        	img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6],"drawable",getApplicationContext())));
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
								rt.stop();
							}
						}, 2000);
				}
			Bien.setText("Preguntas: " + preguntas + ", " + "Correctas: " + aciertos+" (" + porcentaje + "%)");
			conse.setText("TOTAL de aciertos consecutivos: "
					+ aciertos_beethoven1);
			
			
			
			Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						if (isDestroyed()) return;
						diez();
						
					}
				}, 1500);
			
			
			}

		});
		
		// Same flow as the first listener, scoring field 3 against field 5 and tinting the third
		// button.
		Resp3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				preguntas=preguntas+1;
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				// Correct only when the third answer's text equals field 5.
				if (stringArrayCarto1[3].equals(stringArrayCarto1[5])){
					aciertos=aciertos+1;
					NumberFormat formatter = new DecimalFormat("#0.00");  
					porcentaje=String.valueOf(formatter.format( ((double) (aciertos*100)/  preguntas)) );
					aciertos_beethoven1=aciertos_beethoven1+1;
					editor.putInt("Aciertos-beethovenRecord2",aciertos_beethoven1);
					editor.commit();
					if (aciertos_beethoven1 > aciertos_beethoven0) {
						aciertos_beethoven0=aciertos_beethoven1;
						editor.putInt("Aciertos-beethovenRecord",aciertos_beethoven0);
						editor.commit();
						Record.setText(String.valueOf(aciertos_beethoven1));
						Toast.makeText(beethoven.this, "ENHORABUENA!! " + "Nuevo record de aciertos seguidos sin error: "+aciertos_beethoven1, Toast.LENGTH_SHORT).show();
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
					}
					Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (isDestroyed()) return;
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay=Carto1[randomInt];
						        stringArrayCarto1 =wordToDisplay.split(",");
						        if(stringArrayCarto1[6].equals("texto")){
						        	System.out.println("texto:"+stringArrayCarto1[6]);
						        	img.setVisibility(View.INVISIBLE);
						        } else {
						        	img.setVisibility(View.VISIBLE);
						        	System.out.println("imagen:"+stringArrayCarto1[6]);
						        	img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6],"drawable",getApplicationContext())));
						        }
								Pregunta.setText(stringArrayCarto1[0]);
								Resp1.setText(stringArrayCarto1[1]);
								Resp2.setText(stringArrayCarto1[2]);
								Resp3.setText(stringArrayCarto1[3]);
								Resp4.setText(stringArrayCarto1[4]);
								// Only the third button was tinted on a correct answer, so only it
								// is reset.
								Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
								Resp1.setClickable(true);
								Resp2.setClickable(true);
								Resp3.setClickable(true);
								Resp4.setClickable(true);
								rt.stop();
							}
						}, 2000);
				} else {
					fallos=fallos+1;
					aciertos_beethoven1=0;
					editor.putInt("Aciertos-beethovenRecord2",aciertos_beethoven1);
					editor.commit();
					NumberFormat formatter = new DecimalFormat("#0.00");  
					porcentaje=String.valueOf(formatter.format( ((double) (aciertos*100)/  preguntas)) );

					// The chosen third button turns red before the cascade marks the correct one
					// green.
					Resp3.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					if (stringArrayCarto1[1].equals(stringArrayCarto1[5])){
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					} else {
						if (stringArrayCarto1[2].equals(stringArrayCarto1[5])){
							Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						} else {
							if (stringArrayCarto1[3].equals(stringArrayCarto1[5])){
								Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
							} else {
								if (stringArrayCarto1[4].equals(stringArrayCarto1[5])){
									Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
								}
							}
						}
					}
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (isDestroyed()) return;
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay=Carto1[randomInt];
						        stringArrayCarto1 =wordToDisplay.split(",");
						        if(stringArrayCarto1[6].equals("texto")){
						        	System.out.println("texto:"+stringArrayCarto1[6]);
						        	img.setVisibility(View.INVISIBLE);
						        } else {
						        	img.setVisibility(View.VISIBLE);
						        	System.out.println("imagen:"+stringArrayCarto1[6]);
						        	img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6],"drawable",getApplicationContext())));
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
								rt.stop();
							}
						}, 2000);
				}
			Bien.setText("Preguntas: " + preguntas + ", " + "Correctas: " + aciertos+" (" + porcentaje + "%)");
			conse.setText("TOTAL de aciertos consecutivos: "+ aciertos_beethoven1);
			
			Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						if (isDestroyed()) return;
						diez();						
					}
				}, 1500);

			}

			
		});
		
		// Same flow as the first listener, scoring field 4 against field 5 and tinting the fourth
		// button.
		Resp4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				preguntas=preguntas+1;
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				// Correct only when the fourth answer's text equals field 5.
				if (stringArrayCarto1[4].equals(stringArrayCarto1[5])){
					aciertos=aciertos+1;
					NumberFormat formatter = new DecimalFormat("#0.00");  
					porcentaje=String.valueOf(formatter.format( ((double) (aciertos*100)/  preguntas)) );
					aciertos_beethoven1=aciertos_beethoven1+1;
					editor.putInt("Aciertos-beethovenRecord2",aciertos_beethoven1);
					editor.commit();
					if (aciertos_beethoven1 > aciertos_beethoven0) {
						aciertos_beethoven0=aciertos_beethoven1;
						editor.putInt("Aciertos-beethovenRecord",aciertos_beethoven0);
						editor.commit();
						Record.setText(String.valueOf(aciertos_beethoven1));
						Toast.makeText(beethoven.this, "ENHORABUENA!! " + "Nuevo record de aciertos seguidos sin error: "+aciertos_beethoven1, Toast.LENGTH_SHORT).show();
						Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						rt.play();
					}
					Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (isDestroyed()) return;
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay=Carto1[randomInt];
						        stringArrayCarto1 =wordToDisplay.split(",");
						        if(stringArrayCarto1[6].equals("texto")){
						        	System.out.println("texto:"+stringArrayCarto1[6]);
						        	img.setVisibility(View.INVISIBLE);
						        } else {
						        	img.setVisibility(View.VISIBLE);
						        	System.out.println("imagen:"+stringArrayCarto1[6]);
						        	img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6],"drawable",getApplicationContext())));
						        }
								Pregunta.setText(stringArrayCarto1[0]);
								Resp1.setText(stringArrayCarto1[1]);
								Resp2.setText(stringArrayCarto1[2]);
								Resp3.setText(stringArrayCarto1[3]);
								Resp4.setText(stringArrayCarto1[4]);
								// Only the fourth button was tinted on a correct answer, so only
								// it is reset.
								Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
								Resp1.setClickable(true);
								Resp2.setClickable(true);
								Resp3.setClickable(true);
								Resp4.setClickable(true);
								rt.stop();
							}
						}, 2000);
				} else {
					fallos=fallos+1;
					aciertos_beethoven1=0;
					editor.putInt("Aciertos-beethovenRecord2",aciertos_beethoven1);
					editor.commit();
					NumberFormat formatter = new DecimalFormat("#0.00");  
					porcentaje=String.valueOf(formatter.format( ((double) (aciertos*100)/  preguntas)) );

					// The chosen fourth button turns red before the cascade marks the correct one
					// green.
					Resp4.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					if (stringArrayCarto1[1].equals(stringArrayCarto1[5])){
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					} else {
						if (stringArrayCarto1[2].equals(stringArrayCarto1[5])){
							Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
						} else {
							if (stringArrayCarto1[3].equals(stringArrayCarto1[5])){
								Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
							} else {
								if (stringArrayCarto1[4].equals(stringArrayCarto1[5])){
									Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
								}
							}
						}
					}
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (isDestroyed()) return;
								randomInt = randomGenerator.nextInt(n1preguntas);
								wordToDisplay=Carto1[randomInt];
						        stringArrayCarto1 =wordToDisplay.split(",");
						        if(stringArrayCarto1[6].equals("texto")){
						        	System.out.println("texto:"+stringArrayCarto1[6]);
						        	img.setVisibility(View.INVISIBLE);
						        } else {
						        	img.setVisibility(View.VISIBLE);
						        	System.out.println("imagen:"+stringArrayCarto1[6]);
						        	img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6],"drawable",getApplicationContext())));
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
								rt.stop();
							}
						}, 2000);
				}
				
			Bien.setText("Preguntas: " + preguntas + ", " + "Correctas: " + aciertos+" (" + porcentaje + "%)");
			conse.setText("TOTAL de aciertos consecutivos: "+ aciertos_beethoven1);
			
			Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						if (isDestroyed()) return;
						diez();						
					}
				}, 1500);

			}

			
		});
        
    }
    
    /**
     * Opens the summary dialog only after exactly 10, 20, 30, 40 or 50 answers. Example: at 20 the
     * dialog shows the counts, while at 15 or 60 nothing happens. Pressing back dismisses the
     * dialog and the game goes on; any dialog button ends the activity.
     */
    public void diez(){
    	    
	    if(preguntas==10||preguntas==20||preguntas==30||preguntas==40||preguntas==50){
	    	ShowMsgDialog(beethoven.this, "Información", "-Preguntas: " + preguntas + "\n" + "-Correctas: " + aciertos + "\n" + "-Récord en el total de partidas de aciertos consecutivos: " + aciertos_beethoven0 + "\n" + "-Para continuar con la partida actual haz clic en el botón ATRAS de tu dispositivo.\n¿Deseas compartir tus resultados del juego con un amigo?");
				if (choice == Answer.YES) {
					
				} else if (choice == Answer.NO) {

				} else if (choice == Answer.WASAP) {
					
				}
	    } else {
	    	
	    }
	    }
    
	/**
	 * Stores the session counts in the bundle so a recreated activity can get them back. The
	 * streaks are not included because they are already in SharedPreferences.
	 */
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt("Aciertos", aciertos);
		outState.putInt("Preguntas", preguntas);

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Runs after onCreate has zeroed the counts, so the saved values win. The label is rebuilt
		// without a percentage, since porcentaje is only recomputed on the next click.
		super.onRestoreInstanceState(savedInstanceState);
		aciertos = savedInstanceState.getInt("Aciertos");
		preguntas = savedInstanceState.getInt("Preguntas");
		((TextView) findViewById(R.id.bien)).setText("Preguntas: " + preguntas + ", " + "Correctas: " + aciertos);
		

	}

	/**
	 * Does not call super, so back never closes the screen directly. The dialog is shown, and the
	 * activity only finishes through one of its buttons.
	 */
	@Override
	public void onBackPressed() {

		ShowMsgDialog(beethoven.this, "Información", "¿Deseas compartir tus resultados del juego con un amigo?");
		if (choice == Answer.YES) {
			
		} else if (choice == Answer.NO) {

		} else if (choice == Answer.WASAP) {
			
		}

	}
    
    /**
	 * Show the dialog
	 * 
	 * @param self
	 *            Reference to the activity context
	 * @param title
	 *            Title of the dialog
	 * @param Msg
	 *            Message of the dialog
	 */
	public void ShowMsgDialog(Context self, String title, String Msg) {

		// Builds a three-button dialog on the given context. Each button records its Answer in
		// choice, runs its share action if it has one, then finishes this activity.
		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(self);
		dlgAlert.setTitle(title);
		dlgAlert.setMessage(Msg);

		// Starts the email chooser and then finishes. The chooser is started before finish(), so
		// it still opens.
		dlgAlert.setPositiveButton("Correo",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						choice = Answer.YES;
						enviarmail();
						beethoven.this.finish();
					}
				});
		
		// Finishes without sharing anything.
		dlgAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				choice = Answer.NO;
				beethoven.this.finish();
			}
		});
		
		
		// Tries the messaging-app share and then finishes. If the app is missing, only a toast
		// appears before the screen closes.
		dlgAlert.setNeutralButton("WhatsApp",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						choice = Answer.WASAP;
					    wasap();
						beethoven.this.finish();
					}
				});

		// show() returns at once, without waiting for a button to be pressed.
		dlgAlert.show();

	}

	/**
	 * Builds a message with the session's correct count, total count and best run, then hands it
	 * to enviar.
	 */
	private void enviarmail() {
		// we will try testing the intent by calling an email activity
		String[] to = { "" };
		String[] cc = { "" };
		enviar(to, cc, "PREGUNTAS TEORIA MUSICAL",
				"¡Hola! En mi última partida en PREGUNTAS DE TEORIA MUSICAL (Preguntas de beethoven) he acertado "
						+ aciertos
						+ " de un total de "
						+ preguntas
						+ " preguntas y mi récord está en "
						+ aciertos_beethoven0
						+ " aciertos consecutivos sin error. Si te apetece jugar busca Preguntas Teoría Musical en Google Play o haz clic en este enlace https://play.google.com/store/apps/details?id=com.zalrezo.trivialmusical e instálate la aplicación.");
	}

	/**
	 * Sends an ACTION_SEND intent with recipients, CC, subject and body in the standard extras.
	 */
	private void enviar(String[] para, String cc[], String asunto,
			String mensaje) {

		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.putExtra(Intent.EXTRA_EMAIL, para);
		emailIntent.putExtra(Intent.EXTRA_CC, cc);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, asunto);
		emailIntent.putExtra(Intent.EXTRA_TEXT, mensaje);
		// The message/rfc822 type limits the chooser to apps that declare they handle that type.
		emailIntent.setType("message/rfc822");

		// Wrapping the intent in a chooser makes the user pick an app each time instead of using a
		// saved default.
		startActivity(Intent.createChooser(emailIntent, "Email "));

	}

	/**
	 * Shares the same score text as plain text, limited by setPackage to a single app.
	 */
	private void wasap() {
		Intent waIntent = new Intent(Intent.ACTION_SEND);
		waIntent.setType("text/plain");
		String text = "Hola! En mi última partida en PREGUNTAS DE TEORIA MUSICAL (Preguntas de beethoven) he acertado "
				+ aciertos
				+ " de un total de "
				+ preguntas
				+ " preguntas y mi récord está en "
				+ aciertos_beethoven0
				+ " aciertos consecutivos sin error. Si te apetece jugar busca Preguntas Teoría Musical en Google Play o haz clic en este enlace https://play.google.com/store/apps/details?id=com.zalrezo.trivialmusical e instálate la aplicación.";
		waIntent.setPackage("com.whatsapp");
		// resolveActivity returns null when no installed activity in that package accepts the
		// intent. In that case a toast is shown instead of calling startActivity, which would
		// otherwise fail for lack of a handler.
		if (waIntent.resolveActivity(getPackageManager()) != null) {
			waIntent.putExtra(Intent.EXTRA_TEXT, text);// pass text to be shared
			startActivity(Intent.createChooser(waIntent, "Share with"));
		} else {
			Toast.makeText(this, "WhatsApp no instalado", Toast.LENGTH_SHORT)
					.show();
		}
	}
	
    /**
     * Resolves a resource name and type to its id in this application's package, using
     * Resources.getIdentifier.
     */
    protected static final int getResourceID (final String resName, final String resType, final Context ctx)
        {
            final int ResourceID =
                ctx.getResources().getIdentifier(resName, resType,
                                   ctx.getApplicationInfo().packageName);
            // getIdentifier returns 0 when no resource has that name and type. This method turns
            // that case into an IllegalArgumentException that names the missing resource, so
            // callers never receive 0.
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
