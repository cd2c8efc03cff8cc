/*
 * Runs one round of a multiple-choice quiz on a single screen, drawing random entries from a
 * string-array resource and showing each as a question, four answer buttons and an optional
 * picture. A tap on any answer locks all four buttons, updates the shared static counters, colours
 * the buttons, plays a sound, and posts two delayed tasks on the main thread. After 1.5 s it may
 * offer a summary dialog, and after 2 s it loads the next entry and unlocks the buttons. The
 * summary dialog and the back key share ShowMsgDialog, whose three buttons end the activity, two
 * of them after sending the score by email or to a messaging app.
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
 * The Activity holds the quiz screen, and its counters are static. All instances in the same
 * process therefore share one score, and onCreate has to reset it explicitly.
 */
public class nivel0 extends Activity{
	//VARIABLES 
	static Answer choice;
	/**
	 * Counts answered questions. It is raised first thing in every answer click, so it is at least
	 * 1 whenever the percentage is computed, and the division can never be by zero.
	 */
	public static int preguntas=0;
	/**
	 * Counts correct answers. It is raised only when the tapped button's text equals field 5 of
	 * the current entry.
	 */
	public static int aciertos =0;	
	/**
	 * Counts wrong answers. Unlike preguntas and aciertos, onCreate does not reset it, so as a
	 * static it keeps its value across new instances within the same process.
	 */
	public static int fallos =0;
	/**
	 * Holds the last formatted success rate. Every click writes it before the score line that
	 * shows it is built.
	 */
	public static String porcentaje = null;
	public static String PREFS_NAME;
	public static String wordToDisplay=null;
	/**
	 * Holds every raw entry of R.array.ArrayNivel0, loaded once in onCreate and indexed by
	 * randomInt.
	 */
	public static String Carto1[];
	/**
	 * Sets the exclusive upper bound for random picks, so indexes run from 0 to 579. The array
	 * resource must hold at least this many entries, or the lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int n1preguntas = 580;
	Random randomGenerator = new Random();
	/**
	 * The field initializer draws from 0 to 299, but onCreate and every delayed loader overwrite
	 * this value with a draw below n1preguntas before it is used.
	 */
	int randomInt = randomGenerator.nextInt(300);
	// Fields of each entry: question, four answers, correct answer, image name or "texto"
	public static String[] stringArrayCarto1;
	/**
	 * Holds the sound most recently started by a click. The matching 2 s loader stops whatever
	 * sound this field holds when it runs.
	 */
	public static Ringtone rt;
	/**
	 * ShowMsgDialog's button handlers set this value just before the activity finishes.
	 */
	enum Answer {YES, NO, WASAP}
	public nivel0(){
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before the findViewById calls below, because they return views
		// from R.layout.nivel0.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nivel0);
		final ImageView img = (ImageView) findViewById(R.id.imgRandom);
		final TextView Pregunta = (TextView) findViewById(R.id.pregunta);
		final TextView Bien = (TextView) findViewById(R.id.bien);
		final Button Resp1 = (Button) findViewById(R.id.btresp1);
		final Button Resp2 = (Button) findViewById(R.id.btresp2);
		final Button Resp3 = (Button) findViewById(R.id.btresp3);
		final Button Resp4 = (Button) findViewById(R.id.btresp4);

		// Clears the static score, which may still hold values from an earlier instance. If the
		// activity is being recreated, onRestoreInstanceState runs after onCreate and puts the
		// saved counts back.
		preguntas=0;
		aciertos =0;
		randomInt = randomGenerator.nextInt(n1preguntas);
		// Indexes 0 to 6 of the split entry are read below. A field that contains a comma would
		// shift every later position, and an entry with fewer than seven fields throws
		// ArrayIndexOutOfBoundsException.
		Carto1=getResources().getStringArray(R.array.ArrayNivel0);
		wordToDisplay = Carto1[randomInt];
		stringArrayCarto1 = wordToDisplay.split(",");

		// The literal "texto" in field 6 means a text-only question, so the image view is hidden.
		// INVISIBLE keeps the view's space in the layout, so the buttons do not move.
		if (stringArrayCarto1[6].equals("texto")) {
			System.out.println("texto:"+stringArrayCarto1[6]);
			img.setVisibility(View.INVISIBLE);
		}
		else{
			img.setVisibility(View.VISIBLE);
			System.out.println("imagen:"+stringArrayCarto1[6]);
			// Any other value in field 6 is treated as a drawable name. getResourceID throws if no
			// drawable has that name, so the error propagates out of onCreate.
			img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6],"drawable",getApplicationContext())));
		}
		Pregunta.setText(stringArrayCarto1[0]);
		// This first score line has no percentage because nothing has been answered yet. Later
		// lines written by the click handlers append it.
		Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos);
		Resp1.setText(stringArrayCarto1[1]);
		Resp2.setText(stringArrayCarto1[2]);
		Resp3.setText(stringArrayCarto1[3]);
		Resp4.setText(stringArrayCarto1[4]);
		// LISTENERES PARA LAS CUATRO RESPUESTAS
		Resp1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Counting the question before anything else keeps preguntas at 1 or more for the
				// percentage division below.
				preguntas++;
				// Locking all four buttons stops a second tap from scoring the same question
				// twice. They stay locked until the 2 s loader unlocks them.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				// Correctness is decided by exact, case-sensitive text equality between the
				// button's field and field 5, not by a stored index.
				if (stringArrayCarto1[1].equals(stringArrayCarto1[5]) == true ){
					aciertos++;	
					NumberFormat formatter = new DecimalFormat("#0.00"); 
					// The int product is converted to double before dividing, so no fraction is
					// lost. For example, with aciertos=3 and preguntas=4, 300/4.0 = 75.0, which
					// the pattern formats as "75.00" using the default locale's decimal separator.
					porcentaje=String.valueOf(formatter.format((aciertos*100)/ (double) preguntas));
					Resp1.setClickable(false);
					// MULTIPLY tints the existing background rather than replacing it. The loader
					// later multiplies by LTGRAY to return the button to a neutral look.
					Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					// Builds an android.resource URI from the package name and the raw resource
					// id, so the sound plays through the Ringtone API.
					Uri notification = Uri.parse( "android.resource://com.zalrezo.trivialmusical/" + R.raw.bien );
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler moreTime = new Handler();
					// Waits 2 s before the next entry, giving the green tint and the sound time to
					// be seen and heard. The 1.5 s summary check posted below runs before this.
					moreTime.postDelayed(new Runnable() {
						@Override
						public void run() {
							// The activity may have finished in the meantime, for example through
							// a summary dialog button. This guard stops the loader from touching
							// views of a destroyed activity.
							if (isDestroyed()) return;
							// Each draw is independent, so the same entry can come up again, even
							// twice in a row.
							randomInt = randomGenerator.nextInt(n1preguntas);
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							if (stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								img.setVisibility(View.INVISIBLE);
							}
							else{
								img.setVisibility(View.VISIBLE);
								System.out.println("imagen:"+stringArrayCarto1[6]);
								img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6],"drawable",getApplicationContext())));
							}
							Pregunta.setText(stringArrayCarto1[0]);
							Resp1.setText(stringArrayCarto1[1]);
							Resp2.setText(stringArrayCarto1[2]);
							Resp3.setText(stringArrayCarto1[3]);
							Resp4.setText(stringArrayCarto1[4]);
							// Only Resp1 was tinted on a correct tap, so only Resp1 needs its tint
							// reset here.
							Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
							Resp4.setClickable(true);
							// The sound is stopped when the next question appears, so a long clip
							// does not overlap the next answer.
							rt.stop();
						}
					}, 2000);
				}else {
					fallos++;
					NumberFormat formatter = new DecimalFormat("#0.00"); 
					porcentaje=String.valueOf(formatter.format((aciertos*100)/ (double) preguntas));
					// The wrong choice is tinted red first. The chain below then tints the button
					// whose text matches field 5 green, so the player sees the right answer.
					Resp1.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					// The first matching field wins, so at most one button turns green. If field 5
					// matches none of fields 1 to 4, no button turns green at all.
					if (stringArrayCarto1[1].equals(stringArrayCarto1[5]) == true ){
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if(stringArrayCarto1[2].equals(stringArrayCarto1[5]) == true){
						Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
					}else if(stringArrayCarto1[3].equals(stringArrayCarto1[5]) == true){
						Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
					}else if(stringArrayCarto1[4].equals(stringArrayCarto1[5]) == true){
						Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);									
					}
					Uri notification = Uri.parse( "android.resource://com.zalrezo.trivialmusical/" + R.raw.mal );
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler moreTime = new Handler();
					moreTime.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							randomInt = randomGenerator.nextInt(n1preguntas);
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							if (stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								img.setVisibility(View.INVISIBLE);
							}
							else{
								img.setVisibility(View.VISIBLE);
								System.out.println("imagen:"+stringArrayCarto1[6]);
								img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6],"drawable",getApplicationContext())));
							}
							Pregunta.setText(stringArrayCarto1[0]);
							Resp1.setText(stringArrayCarto1[1]);
							Resp2.setText(stringArrayCarto1[2]);
							Resp3.setText(stringArrayCarto1[3]);
							Resp4.setText(stringArrayCarto1[4]);
							// After a wrong answer, two buttons may be tinted, so all four are
							// reset.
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
				// This runs right after either branch, once porcentaje has been set. An example
				// result is the count, the correct count, then " (75.00%)".
				Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos + " (" + porcentaje + "%)");
				Handler moreTime = new Handler();
				// At 1.5 s, diez may open the summary dialog. Because this comes before the 2 s
				// loader, the dialog can appear over the old question.
				moreTime.postDelayed(new Runnable() {
					@Override
					public void run() {
					if (isDestroyed()) return;
					diez();
					}
				}, 1500);

			}
		});
		// Resp2 follows the same sequence as Resp1, with field 2 as its answer text and Resp2 as
		// the button tinted and reset.
		Resp2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				preguntas++;
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				// Compares field 2 with the correct-answer field 5.
				if (stringArrayCarto1[2].equals(stringArrayCarto1[5]) == true ){
					aciertos++;
					NumberFormat formatter = new DecimalFormat("#0.00"); 
					porcentaje=String.valueOf(formatter.format((aciertos*100)/ (double) preguntas));
					Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					Uri notification = Uri.parse( "android.resource://com.zalrezo.trivialmusical/" + R.raw.bien );
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler moreTime = new Handler();
					moreTime.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							randomInt = randomGenerator.nextInt(n1preguntas);
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							if (stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								img.setVisibility(View.INVISIBLE);
							}
							else{
								img.setVisibility(View.VISIBLE);
								System.out.println("imagen:"+stringArrayCarto1[6]);
								img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6],"drawable",getApplicationContext())));
							}
							Pregunta.setText(stringArrayCarto1[0]);
							Resp1.setText(stringArrayCarto1[1]);
							Resp2.setText(stringArrayCarto1[2]);
							Resp3.setText(stringArrayCarto1[3]);
							Resp4.setText(stringArrayCarto1[4]);
							// Only Resp2 was tinted on a correct tap, so only Resp2's tint is
							// reset here.
							Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
							Resp4.setClickable(true);
							rt.stop();
						}
					}, 2000);
				}else {
					fallos++;
					NumberFormat formatter = new DecimalFormat("#0.00"); 
					porcentaje=String.valueOf(formatter.format((aciertos*100)/ (double) preguntas));
					// The wrong choice turns red, and the chain below marks the correct button
					// green.
					Resp2.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					if(stringArrayCarto1[1].equals(stringArrayCarto1[5]) == true ){
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
					}else if(stringArrayCarto1[2].equals(stringArrayCarto1[5]) == true){
						Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
					}else if(stringArrayCarto1[3].equals(stringArrayCarto1[5]) == true){
						Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
					}else if(stringArrayCarto1[4].equals(stringArrayCarto1[5]) == true){
						Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);									
					}
					Uri notification = Uri.parse( "android.resource://com.zalrezo.trivialmusical/" + R.raw.mal );
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler moreTime = new Handler();
					moreTime.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							randomInt = randomGenerator.nextInt(n1preguntas);
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							if (stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								img.setVisibility(View.INVISIBLE);
							}
							else{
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
				Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos + " (" + porcentaje + "%)");
				Handler moreTime = new Handler();
				moreTime.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (isDestroyed()) return;
						diez();
					}
				}, 1500);
			}
		});
		// Resp3 follows the same sequence, with field 3 as its answer text.
		Resp3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				preguntas++;
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				// Compares field 3 with the correct-answer field 5.
				if (stringArrayCarto1[3].equals(stringArrayCarto1[5]) == true ){
					aciertos++;
					NumberFormat formatter = new DecimalFormat("#0.00"); 
					porcentaje=String.valueOf(formatter.format((aciertos*100)/ (double) preguntas));
					Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					Uri notification = Uri.parse( "android.resource://com.zalrezo.trivialmusical/" + R.raw.bien );
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler moreTime = new Handler();
					moreTime.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							randomInt = randomGenerator.nextInt(n1preguntas);
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							if (stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								img.setVisibility(View.INVISIBLE);
							}
							else{
								img.setVisibility(View.VISIBLE);
								System.out.println("imagen:"+stringArrayCarto1[6]);
								img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6],"drawable",getApplicationContext())));
							}
							Pregunta.setText(stringArrayCarto1[0]);
							Resp1.setText(stringArrayCarto1[1]);
							Resp2.setText(stringArrayCarto1[2]);
							Resp3.setText(stringArrayCarto1[3]);
							Resp4.setText(stringArrayCarto1[4]);
							// Only Resp3 was tinted on a correct tap, so only Resp3's tint is
							// reset here.
							Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
							Resp4.setClickable(true);
							rt.stop();
						}
					}, 2000);
				}else {
					fallos++;
					NumberFormat formatter = new DecimalFormat("#0.00"); 
					porcentaje=String.valueOf(formatter.format((aciertos*100)/ (double) preguntas));
					Resp3.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					if (stringArrayCarto1[1].equals(stringArrayCarto1[5]) == true ){
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
					}else if(stringArrayCarto1[2].equals(stringArrayCarto1[5]) == true){
						Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
					}else if(stringArrayCarto1[3].equals(stringArrayCarto1[5]) == true){
						Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
					}else if(stringArrayCarto1[4].equals(stringArrayCarto1[5]) == true){
						Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);									
					}
					Uri notification = Uri.parse( "android.resource://com.zalrezo.trivialmusical/" + R.raw.mal );
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler moreTime = new Handler();
					moreTime.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							randomInt = randomGenerator.nextInt(n1preguntas);
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							if (stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								img.setVisibility(View.INVISIBLE);
							}
							else{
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
				Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos + " (" + porcentaje + "%)");
				Handler moreTime = new Handler();
				moreTime.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (isDestroyed()) return;
						diez();
					}
				}, 1500);
			}
		});
		// Resp4 follows the same sequence, with field 4 as its answer text.
		Resp4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				preguntas++;
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				// Compares field 4 with the correct-answer field 5.
				if (stringArrayCarto1[4].equals(stringArrayCarto1[5]) == true ){
					aciertos++;
					NumberFormat formatter = new DecimalFormat("#0.00"); 
					porcentaje=String.valueOf(formatter.format((aciertos*100)/ (double) preguntas));
					Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					Uri notification = Uri.parse( "android.resource://com.zalrezo.trivialmusical/" + R.raw.bien );
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler moreTime = new Handler();
					moreTime.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							randomInt = randomGenerator.nextInt(n1preguntas);
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							if (stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								img.setVisibility(View.INVISIBLE);
							}
							else{
								img.setVisibility(View.VISIBLE);
								System.out.println("imagen:"+stringArrayCarto1[6]);
								img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6],"drawable",getApplicationContext())));
							}
							Pregunta.setText(stringArrayCarto1[0]);
							Resp1.setText(stringArrayCarto1[1]);
							Resp2.setText(stringArrayCarto1[2]);
							Resp3.setText(stringArrayCarto1[3]);
							Resp4.setText(stringArrayCarto1[4]);
							// Only Resp4 was tinted on a correct tap, so only Resp4's tint is
							// reset here.
							Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
							Resp4.setClickable(true);
							rt.stop();
						}
					}, 2000);
				}else {
					fallos++;
					NumberFormat formatter = new DecimalFormat("#0.00"); 
					porcentaje=String.valueOf(formatter.format((aciertos*100)/ (double) preguntas));
					Resp4.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					if (stringArrayCarto1[1].equals(stringArrayCarto1[5]) == true ){
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
					}else if(stringArrayCarto1[2].equals(stringArrayCarto1[5]) == true){
						Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
					}else if(stringArrayCarto1[3].equals(stringArrayCarto1[5]) == true){
						Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
					}else if(stringArrayCarto1[4].equals(stringArrayCarto1[5]) == true){
						Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);									
					}
					Uri notification = Uri.parse( "android.resource://com.zalrezo.trivialmusical/" + R.raw.mal );
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
					Handler moreTime = new Handler();
					moreTime.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) return;
							randomInt = randomGenerator.nextInt(n1preguntas);
							wordToDisplay = Carto1[randomInt];
							stringArrayCarto1 = wordToDisplay.split(",");
							if (stringArrayCarto1[6].equals("texto")) {
								System.out.println("texto:"+stringArrayCarto1[6]);
								img.setVisibility(View.INVISIBLE);
							}
							else{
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
				Bien.setText(getString(R.string.preguntas) + " " + preguntas + getString(R.string.correctas) + " " + aciertos + " (" + porcentaje + "%)");
				Handler moreTime = new Handler();
				moreTime.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (isDestroyed()) return;
						diez();
					}
				}, 1500);
			}
		});
	}
	//FUNCIONES PRIVADA PROPIAS DEL PROGRAMA
	public void diez(){
		// A summary is offered only after the 10th, 20th, 30th, 40th and 50th answers. After 50,
		// play continues with no further dialogs.
		if (preguntas==10||preguntas==20||preguntas==30||preguntas==40||preguntas==50){
			// The message lists the answered count and the correct count, then the continue and
			// share prompts. Each dialog button closes the activity.
			ShowMsgDialog(this, getString(R.string.informacion), "-"+getString(R.string.preguntas)+" "+preguntas+"\n-"+getString(R.string.correctas2)+" "+aciertos+"\n-"+getString(R.string.continuarpartida)+"\n"+getString(R.string.compartir));		 
			if (choice == Answer.YES) {
			}
			else if (choice == Answer.NO) {
			}
			else if (choice == Answer.WASAP) {

			}
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the two counters are saved. The current entry is not saved, so a recreated screen
		// starts on a fresh random question.
		outState.putInt("Aciertos", aciertos);
		outState.putInt("Preguntas", preguntas);
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onCreate has reset the counters to zero, so it puts the saved counts back. A
		// missing key yields 0.
		aciertos=savedInstanceState.getInt("Aciertos");
		preguntas=savedInstanceState.getInt("Preguntas");
		((TextView) findViewById(R.id.bien)).setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the back key does not close the screen by itself.
		// It opens the share dialog instead, and closing happens through that dialog's buttons.
		ShowMsgDialog(this,  getString(R.string.informacion),getString(R.string.compartir));		 
		if (choice == Answer.YES) {
		}
		else if (choice == Answer.NO) {
		}
		else if (choice == Answer.WASAP) {
		}

	}

	public void ShowMsgDialog(Context self, String title, String Msg) {
		// Builds a dialog with three buttons. The "self" context passed in is the activity in both
		// places that call this method.
		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(self);

		dlgAlert.setTitle(title);
		dlgAlert.setMessage(Msg);
		dlgAlert.setPositiveButton(getString(R.string.correo),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						// The email button records its choice, opens the mail chooser and closes
						// the activity. The chooser is launched before finish runs.
						choice = Answer.YES;
						enviarmail();
						finish();					
					}
				});
		dlgAlert.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						// "No" closes the activity without sharing anything.
						choice = Answer.NO;
						finish();
					}
				});
		
		
		dlgAlert.setNeutralButton("WhatsApp",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						// The WhatsApp button records its choice, tries to share to that app and
						// closes the activity, whether or not the app was found.
						choice = Answer.WASAP;
						wasap();
						finish();
					}
				});
		// show() returns at once, and the button handlers above run later on the main thread when
		// the user taps.
		dlgAlert.show();	
	}
		/**
		 * Builds the mail subject and a body reporting aciertos out of preguntas, using the static
		 * counts at the moment the button is tapped.
		 */
		private void enviarmail() {
		String[] to = {""};
			String[] cc = {""};
			enviar(to, cc, getString(R.string.preguntasteoriamusical),
					getString(R.string.holanivel0) + " " + aciertos + " " + getString(R.string.deuntotalde) + " " + preguntas + ". " + getString(R.string.siteapetecejugar));
	}

			private void enviar(String[] to, String[] cc, String asunto, String mensaje) {
		// ACTION_SEND is used with the message/rfc822 type set below, and the system chooser lists
		// the apps that can handle it.
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
		emailIntent.putExtra(Intent.EXTRA_CC, cc);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, asunto);
		emailIntent.putExtra(Intent.EXTRA_TEXT, mensaje);
		emailIntent.setType("message/rfc822");
				// Wrapping the intent in a chooser shows a picker titled "Email " rather than
				// opening a default app directly.
				startActivity(Intent.createChooser(emailIntent, "Email "));
			}

			private void wasap() {
				// The share text uses the same score sentence as the email body.
				Intent waIntent = new Intent(Intent.ACTION_SEND);
				waIntent.setType("text/plain");
				String text =getString(R.string.holanivel0) + " " + aciertos + " " + getString(R.string.deuntotalde) + " " + preguntas + ". " + getString(R.string.siteapetecejugar);
				// Restricting the intent to one package means it resolves only if that app is
				// installed.
				waIntent.setPackage("com.whatsapp");
				// resolveActivity returns null when no activity in that package can take the
				// intent. In that case a toast is shown and nothing is started.
				if (waIntent.resolveActivity(getPackageManager()) != null) {
					waIntent.putExtra(Intent.EXTRA_TEXT, text);
					startActivity(Intent.createChooser(waIntent, "Share with"));
				} else {
					Toast.makeText(this, getString(R.string.wasapno), Toast.LENGTH_SHORT).show();
				}
				}

					/**
					 * Looks a resource up by name and type within the app's own package.
					 */
					protected static final int getResourceID(final String resName,final String resType,final Context ctx){
				final int ResourceID =
						ctx.getResources().getIdentifier(resName,resType, ctx.getApplicationInfo().packageName);
						// The 0 that signals "not found" is turned into an
						// IllegalArgumentException. A missing drawable named in an entry therefore
						// fails at the lookup, whether in onCreate or in a delayed loader.
						if (ResourceID==0) {
							throw new IllegalArgumentException
							(
							"No resource string found with name " + resName
							);
						}
					else {
					return ResourceID;
					}
					}

					}
