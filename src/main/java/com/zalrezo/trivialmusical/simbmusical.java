/*
 * Runs a four-choice quiz. Each question is a comma-separated record picked at random from a
 * string-array resource. The record is split into a question, four answer texts, the correct
 * answer text, and either the marker "texto" or a drawable name shown in the image view. A tap on
 * any answer button locks all four, counts the attempt, tints buttons green or red, plays a short
 * sound, and schedules two delayed tasks on the main thread: at 1.5 s diez() may show a progress
 * dialog, and at 2 s the next random question is loaded and the buttons are unlocked. The
 * counters, the current record and the last sound live in static fields shared by the listeners,
 * the delayed tasks and the save/restore hooks, and the dialog, also opened by Back, ends the
 * screen after optionally sharing the score by email or WhatsApp.
 */
package com.zalrezo.trivialmusical;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
 * Screen that holds the quiz; its four click listeners repeat one flow and differ only in which
 * answer field (1 to 4) they compare with field 5 and which button they tint.
 */
public class simbmusical extends Activity {
	/**
	 * Set by whichever dialog button was pressed last; being static, it keeps its value across
	 * instances of this screen.
	 */
	static Answer choice;
	/**
	 * Records which of the three dialog buttons was pressed: YES for email, NO for close only,
	 * WASAP for WhatsApp.
	 */
	enum Answer{YES,NO,WASAP};
	/**
	 * Shared by the first pick and every delayed reload, so all questions come from one stream;
	 * repeats are possible because no shown index is remembered.
	 */
	Random randomGenerator = new Random(); //Construct a new Random number generator
	/**
	 * Overwritten in onCreate before first use, so the bound of 300 here does not affect which
	 * question is shown.
	 */
	int randomInt = randomGenerator.nextInt(300); // Get a random int number between 0 and 299
	/**
	 * Upper bound for nextInt when picking a record, so indexes run 0 to 95; it must not exceed
	 * the length of ArrayNivelSimbMusical or Carto1[randomInt] throws.
	 */
	public static int n1preguntas=96;
	/**
	 * Raw record picked for the current question, before it is split into stringArrayCarto1.
	 */
	public static String wordToDisplay; // Holds each word temporarily
    /**
     * Carto1 holds every raw record from the resource; stringArrayCarto1 holds the fields of the
     * record on screen, and the listeners read it at tap time to judge the answer.
     */
    public static String[] stringArrayCarto1,Carto1;
    /**
     * Last sound started; the delayed reload stops whatever rt points to when it runs, which is
     * the sound from the tap that scheduled it because the buttons stay locked until then.
     */
    public static Ringtone rt;
	/**
	 * Correct-answer rate as text, recomputed on every tap after preguntas has been incremented,
	 * so its divisor is at least 1.
	 */
	public static String porcentaje;
	/**
	 * preguntas counts answered questions, aciertos correct ones and fallos wrong ones; as statics
	 * they outlive a single screen, so onCreate zeroes preguntas and aciertos explicitly.
	 */
	public static int aciertos=0,fallos=0,preguntas=0; //usadas para medir el avance según respuestas y aciertos
	public static String PREFS_NAME;

	/**
	 * Builds the first question and wires the four answer buttons; everything after that is driven
	 * by taps and delayed runnables.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				setContentView(R.layout.simbmusical);
		// Get reference to the imageView from the layout XML file
		final ImageView img = (ImageView) findViewById(R.id.imgRandom);
		// The views are final so the anonymous listeners and runnables below can capture them.
		final TextView Pregunta = (TextView) findViewById(R.id.pregunta);
		final TextView Bien = (TextView) findViewById(R.id.bien);
		final Button Resp1 = (Button) findViewById(R.id.btresp1);
		final Button Resp2 = (Button) findViewById(R.id.btresp2);
		final Button Resp3 = (Button) findViewById(R.id.btresp3);
		final Button Resp4 = (Button) findViewById(R.id.btresp4);
		// Without this reset a new screen would continue the previous game's score; a saved state
		// is applied later by onRestoreInstanceState, which runs after onCreate and so overrides
		// these zeros.
		preguntas=0;
		aciertos=0;

		/* Get a random int number between 0 and n1preguntas - 1 */
		randomInt = randomGenerator.nextInt(n1preguntas);
		/* Get references to the string resources */
		Carto1 = getResources().getStringArray(R.array.ArrayNivelSimbMusical);
		/* Gets first word from the array of words defined in array.xml
		     using randomInt */
		wordToDisplay = Carto1[randomInt];
		/* Split the set of words into separate words */
		stringArrayCarto1 = wordToDisplay.split(",");

		/* Assign the words to the textViews */
		if(stringArrayCarto1[6].equals("texto")) {
			// Field 6 decides the question type: the literal "texto" hides the picture, and
			// anything else is taken as a drawable name and resolved through getResourceID, which
			// throws if no such drawable exists. A record with fewer than seven comma-separated
			// fields fails here with an index error, so no field may itself contain a comma.
			System.out.println("texto:"+stringArrayCarto1[6]);
			//trabajo con texto
			img.setVisibility(4); //dibujo invisible la imagen
		}
		else {
			img.setVisibility(0); //dibujo VISIBLE la imagen
			System.out.println("imagen:"+stringArrayCarto1[6]);
			//trabajo con imagen
			img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
		}

		// Field 0 is the question and fields 1 to 4 are the button labels in record order; field 5
		// must equal one of those four texts exactly, case and spaces included, for any button to
		// count as correct.
		Pregunta.setText(stringArrayCarto1[0]);
		// The first status line has no percentage because no answer exists yet to divide by.
		Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos);
		Resp1.setText(stringArrayCarto1[1]);
		Resp2.setText(stringArrayCarto1[2]);
		Resp3.setText(stringArrayCarto1[3]);
		Resp4.setText(stringArrayCarto1[4]);
		
		// Tap handler for the first answer: judges field 1 against field 5, updates the score and
		// colours, then schedules the reload and the milestone check.
		Resp1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Counted before the percentage is computed, so the division below never uses
				// zero.
				preguntas++;
				// All four buttons are locked at once so a second tap cannot be scored against the
				// same question before the 2 s reload re-enables them.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				if(stringArrayCarto1[1].equals(stringArrayCarto1[5])){
					aciertos++;
					// The rate is aciertos*100 divided by preguntas in double arithmetic; for
					// example 2 correct of 3 gives 200/3 = 66.666..., formatted with two decimals
					// as 66.67 using the default locale's decimal separator.
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje= String.valueOf(formatter.format((double)(aciertos*100) / preguntas));
					Resp1.setClickable(false);
					// MULTIPLY tints the existing button background instead of replacing it, so a
					// later LTGRAY filter is what brings back the neutral look.
					Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					// The sound is addressed as an android.resource URI built from the package
					// name and the raw resource id, which RingtoneManager plays like any other
					// ringtone.
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			        rt.play();
					// Runs on the main thread after 2 s, later than the 1.5 s diez check, so a
					// milestone dialog appears while the answered question is still visible.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
					    public void run() {
					    	// Posted runnables outlive the activity; this guard keeps the reload
					    	// from touching views once a dialog button has called finish().
					    	if (isDestroyed()) return;
					    	randomInt = randomGenerator.nextInt(n1preguntas);
							//Gets your second word from the array of words defined in array.xml using randomInt
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							/* Assign the words to the textViews */
							if(stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								//trabajo con texto
								img.setVisibility(4); //dibujo invisible la imagen
							}
							else {
								img.setVisibility(0); //dibujo VISIBLE la imagen
								System.out.println("imagen:"+stringArrayCarto1[6]);
								//trabajo con imagen
								img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
							}
							Pregunta.setText(stringArrayCarto1[0]);
							Resp1.setText(stringArrayCarto1[1]);
							Resp2.setText(stringArrayCarto1[2]);
							Resp3.setText(stringArrayCarto1[3]);
							Resp4.setText(stringArrayCarto1[4]);
							// On a correct answer only this button was tinted, so only its filter
							// needs resetting.
							Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
							Resp4.setClickable(true);
							// Stops the feedback sound if it is still playing when the next
							// question appears.
							rt.stop();
					    }
					}, 2000);
				}
				else{ //fallaste
					fallos++;
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje= String.valueOf(formatter.format((double)(aciertos*100) / preguntas));
					// The chosen button turns red, then the chain below finds the first label
					// equal to field 5 and turns that button green; if no label matches, no button
					// is shown as correct.
					Resp1.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					//imprime en verde la resp correcta
					if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
						Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
						Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if (stringArrayCarto1[4].equals(stringArrayCarto1[5])) {
						Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}
					// Wrong answers play the mal raw sound in place of bien.
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			        rt.play();
					 
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
					    public void run() {
							if (isDestroyed()) return;
							randomInt = randomGenerator.nextInt(n1preguntas);
					    	//Gets your second word from the array of words defined in array.xml using randomInt
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							/* Assign the words to the textViews */
							if(stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								//trabajo con texto
								img.setVisibility(4); //dibujo invisible la imagen
							}
							else {
								img.setVisibility(0); //dibujo VISIBLE la imagen
								System.out.println("imagen:"+stringArrayCarto1[6]);
								//trabajo con imagen
								img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
							}
							Pregunta.setText(stringArrayCarto1[0]);
							Resp1.setText(stringArrayCarto1[1]);
							Resp2.setText(stringArrayCarto1[2]);
							Resp3.setText(stringArrayCarto1[3]);
							Resp4.setText(stringArrayCarto1[4]);
							// After a wrong answer two buttons are tinted and which ones varies,
							// so all four filters are reset.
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
				// Updated at tap time, so the new totals and rate are visible before the next
				// question loads.
				Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos+" ("+porcentaje+"%)");
				// Separate 1.5 s timer so diez sees the count just incremented; for example, after
				// the fifth tap preguntas is 5 and the dialog opens.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
				     public void run() {
						if (isDestroyed()) return;
						diez();
				     }
				}, 1500);
			}
		});
		// Same flow as the first button, comparing field 2 with field 5 and tinting the second
		// button.
		Resp2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				preguntas++;
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				if(stringArrayCarto1[2].equals(stringArrayCarto1[5])){
					aciertos++;
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje= String.valueOf(formatter.format((double)(aciertos*100) / preguntas));
					Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			        rt.play();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
					    public void run() {
					    	 if (isDestroyed()) return;
					    	 randomInt = randomGenerator.nextInt(n1preguntas);
					    	//Gets your second word from the array of words defined in array.xml using randomInt
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							/* Assign the words to the textViews */
							if(stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								//trabajo con texto
								img.setVisibility(4); //dibujo invisible la imagen
							}
							else {
								img.setVisibility(0); //dibujo VISIBLE la imagen
								System.out.println("imagen:"+stringArrayCarto1[6]);
								//trabajo con imagen
								img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
							}
							Pregunta.setText(stringArrayCarto1[0]);
							Resp1.setText(stringArrayCarto1[1]);
							Resp2.setText(stringArrayCarto1[2]);
							Resp3.setText(stringArrayCarto1[3]);
							Resp4.setText(stringArrayCarto1[4]);
							// On a correct answer only the second button was tinted, so only its
							// filter is reset.
							Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
                            Resp4.setClickable(true);
                            rt.stop();
					    }
					}, 2000);
				}
				else{ //fallaste
					fallos++;
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje= String.valueOf(formatter.format((double)(aciertos*100) / preguntas));
					Resp2.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					//imprime en verde la resp correcta
					if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
						Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
						Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if (stringArrayCarto1[4].equals(stringArrayCarto1[5])) {
						Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			        rt.play();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
					    public void run() {
					    	 if (isDestroyed()) return;
					    	 randomInt = randomGenerator.nextInt(n1preguntas);
					    	//Gets your second word from the array of words defined in array.xml using randomInt
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							/* Assign the words to the textViews */
							if(stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								//trabajo con texto
								img.setVisibility(4); //dibujo invisible la imagen
							}
							else {
								img.setVisibility(0); //dibujo VISIBLE la imagen
								System.out.println("imagen:"+stringArrayCarto1[6]);
								//trabajo con imagen
								img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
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
				Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos+" ("+porcentaje+"%)");
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
				     public void run() {
						if (isDestroyed()) return;
						diez();
				     }
				}, 1500);
			}
		});
		// Same flow, comparing field 3 with field 5 and tinting the third button.
		Resp3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				preguntas++;
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				if(stringArrayCarto1[3].equals(stringArrayCarto1[5])){
					aciertos++;
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje= String.valueOf(formatter.format((double)(aciertos*100) / preguntas));
					Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			        rt.play();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
					    public void run() {
					    	 if (isDestroyed()) return;
					    	 randomInt = randomGenerator.nextInt(n1preguntas);
					    	//Gets your second word from the array of words defined in array.xml using randomInt
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							/* Assign the words to the textViews */
							if(stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								//trabajo con texto
								img.setVisibility(4); //dibujo invisible la imagen
							}
							else {
								img.setVisibility(0); //dibujo VISIBLE la imagen
								System.out.println("imagen:"+stringArrayCarto1[6]);
								//trabajo con imagen
								img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
							}
							Pregunta.setText(stringArrayCarto1[0]);
							Resp1.setText(stringArrayCarto1[1]);
							Resp2.setText(stringArrayCarto1[2]);
							Resp3.setText(stringArrayCarto1[3]);
							Resp4.setText(stringArrayCarto1[4]);
							Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
                            Resp4.setClickable(true);
                            rt.stop();
					    }
					}, 2000);
				}
				else{ //fallaste
					fallos++;
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje= String.valueOf(formatter.format((double)(aciertos*100) / preguntas));
					Resp3.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					//imprime en verde la resp correcta
					if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
						Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
						Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if (stringArrayCarto1[4].equals(stringArrayCarto1[5])) {
						Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			        rt.play();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
					    public void run() {
					    	 if (isDestroyed()) return;
					    	 randomInt = randomGenerator.nextInt(n1preguntas);
					    	//Gets your second word from the array of words defined in array.xml using randomInt
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							/* Assign the words to the textViews */
							if(stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								//trabajo con texto
								img.setVisibility(4); //dibujo invisible la imagen
							}
							else {
								img.setVisibility(0); //dibujo VISIBLE la imagen
								System.out.println("imagen:"+stringArrayCarto1[6]);
								//trabajo con imagen
								img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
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
				Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos+" ("+porcentaje+"%)");
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
				     public void run() {
						if (isDestroyed()) return;
						diez();
				     }
				}, 1500);
			}
		});
		// Same flow, comparing field 4 with field 5 and tinting the fourth button.
		Resp4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				preguntas++;
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				if(stringArrayCarto1[4].equals(stringArrayCarto1[5])){
					aciertos++;
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje= String.valueOf(formatter.format((double)(aciertos*100) / preguntas));
					Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			        rt.play();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
					    public void run() {
					    	 if (isDestroyed()) return;
					    	 randomInt = randomGenerator.nextInt(n1preguntas);
					    	//Gets your second word from the array of words defined in array.xml using randomInt
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							/* Assign the words to the textViews */
							if(stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								//trabajo con texto
								img.setVisibility(4); //dibujo invisible la imagen
							}
							else {
								img.setVisibility(0); //dibujo VISIBLE la imagen
								System.out.println("imagen:"+stringArrayCarto1[6]);
								//trabajo con imagen
								img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
							}
							Pregunta.setText(stringArrayCarto1[0]);
							Resp1.setText(stringArrayCarto1[1]);
							Resp2.setText(stringArrayCarto1[2]);
							Resp3.setText(stringArrayCarto1[3]);
							Resp4.setText(stringArrayCarto1[4]);
							Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
                            Resp4.setClickable(true);
                            rt.stop();
					    }
					}, 2000);
				}
				else{ //fallaste
					fallos++;
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje= String.valueOf(formatter.format((double)(aciertos*100) / preguntas));
					Resp4.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					//imprime en verde la resp correcta
					if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
						Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
						Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if (stringArrayCarto1[4].equals(stringArrayCarto1[5])) {
						Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			        rt.play();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
					    public void run() {
					    	 if (isDestroyed()) return;
					    	 randomInt = randomGenerator.nextInt(n1preguntas);
					    	//Gets your second word from the array of words defined in array.xml using randomInt
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							/* Assign the words to the textViews */
							if(stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								//trabajo con texto
								img.setVisibility(4); //dibujo invisible la imagen
							}
							else {
								img.setVisibility(0); //dibujo VISIBLE la imagen
								System.out.println("imagen:"+stringArrayCarto1[6]);
								//trabajo con imagen
								img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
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
				Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos+" ("+porcentaje+"%)");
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
	 * Milestone check run 1.5 s after each tap: when the answered count is 5, 10, 20, 30, 40 or
	 * 50, it shows the dialog with questions answered and correct answers. Counts in between or
	 * above 50 show nothing, and because every dialog button calls finish(), pressing any of them
	 * ends the game.
	 */
	public void diez(){
		if (preguntas==5 || preguntas==10|| preguntas==20 || preguntas==30 || preguntas==40 || preguntas==50) { 
			ShowMsgDialog(this, getString(R.string.informacion), "-"+getString(R.string.preguntas)+" "+preguntas+
					"\n-"+getString(R.string.correctas2)+" "+aciertos+
					"\n-"+getString(R.string.continuarpartida)+"\n"+getString(R.string.compartir));
			 if(choice == Answer.YES){
            }else if(choice == Answer.NO){
            }else if(choice == Answer.WASAP){
            }
		}
	}
    /**
     * Saves the two displayed counters so the score survives recreation such as a rotation; the
     * current question and fallos are not saved, so a recreated screen shows a fresh random
     * question.
     */
    @Override
	protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Aciertos", aciertos);
        outState.putInt("Preguntas", preguntas);
      }
     /**
      * Called after onCreate has zeroed the counters, so the values read here win; getInt yields 0
      * when a key is missing. The restored status line shows no percentage until the next tap.
      */
     @Override
     protected void onRestoreInstanceState(Bundle savedInstanceState) {
         super.onRestoreInstanceState(savedInstanceState);
         aciertos=savedInstanceState.getInt("Aciertos");
         preguntas=savedInstanceState.getInt("Preguntas");
         ((TextView) findViewById(R.id.bien)).setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos);
     }
     /**
      * super is not called, so Back does not close the screen by itself; instead it opens the
      * share dialog, whose buttons each finish the activity.
      */
     @Override
	public void onBackPressed() {
    	ShowMsgDialog(this, getString(R.string.informacion), getString(R.string.compartir));
       
 		 if(choice == Answer.YES){
            }else if(choice == Answer.NO){
            }else if(choice == Answer.WASAP){
            }
 	 	}
 	/**
 	 * Builds a three-button dialog: the positive button shares by email, the neutral one by
 	 * WhatsApp and the negative one only closes. Each button stores its choice in the static
 	 * field, starts its action if any, and then calls finish(), so any button ends this screen.
 	 */
 	public void ShowMsgDialog(final Context self,String title,String Msg){
 	 	AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(self);
    	dlgAlert.setTitle(title);
 	 	dlgAlert.setMessage(Msg);
 	 	dlgAlert.setPositiveButton(getString(R.string.correo),
 	 				new DialogInterface.OnClickListener(){
 	 					public void onClick(DialogInterface dialog, int whichButton){
 	 						choice=Answer.YES;
 				 			// The share intent is started before finish(), so it is launched while
 				 			// this activity still exists.
 				 			enviarmail();
 				 			finish();
 				 		}
 					});
 	 	dlgAlert.setNegativeButton("No",
 					new DialogInterface.OnClickListener() {
 						public void onClick(DialogInterface dialog, int which) {
 							choice=Answer.NO;
 							finish();
 						}
	        });
 	 	dlgAlert.setNeutralButton("WhatsApp",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						choice=Answer.WASAP;
						wasap();
						finish();
					}
   });
     	 // show() returns at once; what follows a choice happens inside the button listeners.
     	 dlgAlert.show();
 	}
 	/**
 	 * Composes the score message from string resources and the current counters, so with 7 correct
 	 * of 10 the body is the holanivelsm text, 7, the deuntotalde text, 10 and the closing text; it
 	 * is passed to enviar as body with its own subject.
 	 */
 	private void enviarmail(){
		String[] to = { "" };
		String[] cc = { "" };
		enviar(to, cc, getString(R.string.preguntasteoriamusical),getString(R.string.holanivelsm)+" "+
				aciertos+" "+getString(R.string.deuntotalde)+" "+preguntas+". "
				+getString(R.string.siteapetecejugar));
	}
	/**
	 * Starts a send intent with recipients, subject and body as extras; the message/rfc822 type
	 * narrows the chooser to apps that handle email-style messages, and the chooser lets the user
	 * pick one each time.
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
	 * Shares the same score text as the email body, but limited to the WhatsApp package.
	 */
	private void wasap(){
		Intent waIntent = new Intent(Intent.ACTION_SEND);
		waIntent.setType("text/plain");
		String text = getString(R.string.holanivelsm)+" "+aciertos+" "+getString(R.string.deuntotalde)+" "
				+preguntas+". "+getString(R.string.siteapetecejugar);
		waIntent.setPackage("com.whatsapp");
		// resolveActivity returns null when no activity in that package accepts the intent, for
		// example when the app is not installed, and a toast is shown instead.
		if (waIntent.resolveActivity(getPackageManager()) != null) {
		    // text is the the String containing the message to be sent
		    waIntent.putExtra(Intent.EXTRA_TEXT, text);
		    startActivity(Intent.createChooser(waIntent, "Share with"));
		} else {
		    Toast.makeText(this, getString(R.string.wasapno), Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Looks up a resource id by name and type in this app's package; getIdentifier returns 0 for
	 * an unknown name, and that case is turned into an IllegalArgumentException so a bad drawable
	 * name in the question data stops here instead of passing id 0 on to getDrawable.
	 */
	protected static final int getResourceID
	    (final String resName,final String resType,final Context ctx){
	    final int ResourceID= 
	        ctx.getResources().getIdentifier(resName, resType,
	                ctx.getApplicationInfo().packageName);
	    if (ResourceID==0){
	        throw new IllegalArgumentException(
	                "No resource string found with name "+resName);
	   }
	    else {
	        return ResourceID;
	    }
	}
}
