/*
 * Runs a four-choice quiz on one screen. Each round takes a random comma-separated row from a
 * string array resource and shows its question, its four options and an optional drawable, then
 * scores the button the user taps against the row's answer field. A tap locks all four buttons and
 * updates the session counters and the stored current and best streaks. It also tints the chosen
 * and correct buttons and plays a raw sound. It then schedules a new round after 2000 ms and a
 * progress check after 1500 ms. The four click listeners and their delayed runnables share the
 * question state through static fields, and the share dialog, opened by the progress check or the
 * back key, finishes the activity from each of its buttons.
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
 * All quiz state sits in static fields, so a new instance starts with whatever the previous one
 * left there, except the values onCreate resets or reloads.
 */
public class clarinete extends Activity {

/**
 * Exclusive upper bound for the random row index: each round draws 0 to n1preguntas-1, so the
 * clarinet array must hold at least this many rows or reading Carto1 throws
 * ArrayIndexOutOfBoundsException.
 */
public static int n1preguntas=323;
/**
 * Last button pressed in the share dialog; it is written only by the dialog's button listeners.
 */
static Answer choice;
/**
 * Questions answered in this session; onCreate sets it to 0 and onRestoreInstanceState puts the
 * saved count back after a recreation.
 */
public static int preguntas;
/**
 * Correct answers in this session, reset and restored the same way as preguntas.
 */
public static int aciertos; 
/**
 * Percentage of correct answers with two decimals, recomputed on every tap; for example 3 right of
 * 4 gives 300/4 = 75.0, shown as 75.00 with the default locale's decimal separator.
 */
public static String porcentaje;
/**
 * Best run of consecutive correct answers, stored under "Aciertos-ClarineteRecord"; it is raised
 * whenever the current run passes it.
 */
public static int aciertos_clarinete0;
/**
 * Current run of consecutive correct answers, stored under "Aciertos-ClarineteRecord2" after every
 * tap, so it carries over between launches and drops to 0 only on a wrong answer.
 */
public static int aciertos_clarinete1;
/**
 * Wrong answers; onCreate does not reset it, so it keeps counting across instances in the same
 * process.
 */
public static int fallos;
/**
 * Name of the preferences file that holds both streak counters, read in onCreate and written on
 * every tap.
 */
public static String PREFS_NAME;
/**
 * All rows of R.array.ArrayClarinete, loaded in onCreate and reused by every later round.
 */
public static String[] Carto1;
public static String wordToDisplay;
/**
 * Current row split on commas: index 0 is the question, 1 to 4 are the four options, 5 is the text
 * of the correct option, and 6 is either "texto" or a drawable name. A row with fewer than seven
 * fields throws on index 6, and a comma inside any field shifts every later field.
 */
public static String[] stringArrayCarto1;
Random randomGenerator = new Random();  
/**
 * onCreate and each new round overwrite this with nextInt(n1preguntas) before it is read.
 */
int randomInt = randomGenerator.nextInt(300);
/**
 * Sound being played; each tap reassigns it, and the next-round runnable calls stop() on whatever
 * it refers to 2000 ms later.
 */
public static Ringtone rt;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clarinete);
			
			
		// The views are final locals so the click listeners and the delayed runnables can capture
		// them.
		final ImageView img = (ImageView) findViewById(R.id.imgRandom);
		final TextView Pregunta =(TextView) findViewById(R.id.pregunta);
		final TextView Bien = (TextView) findViewById(R.id.bien);
		final TextView Record = (TextView) findViewById(R.id.record);
		final TextView conse = (TextView) findViewById(R.id.consecutivas);
		final Button Resp1 =(Button) findViewById(R.id.btresp1);
		final Button Resp2 =(Button) findViewById(R.id.btresp2);
		final Button Resp3 =(Button) findViewById(R.id.btresp3);
		final Button Resp4 =(Button) findViewById(R.id.btresp4);
		// Session counters start from zero on each creation, while the two streaks below come from
		// preferences so they survive restarts; getInt returns 0 when a key has never been
		// written.
		preguntas=0;
		aciertos=0;
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		aciertos_clarinete0 = prefs.getInt("Aciertos-ClarineteRecord",0); //0 es el valor por defecto.
	    aciertos_clarinete1 = prefs.getInt("Aciertos-ClarineteRecord2",0); //0 es el valor por defecto.	    

		
		// First round: the same draw, split and display steps that each delayed runnable repeats
		// for later rounds.
		randomInt = randomGenerator.nextInt(n1preguntas);
		Carto1 = getResources().getStringArray(R.array.ArrayClarinete);
		wordToDisplay = Carto1[randomInt];
		stringArrayCarto1 = wordToDisplay.split(",");
		
    	// Field 6 picks the layout. "texto" hides the image but keeps its space, since 4 is
    	// View.INVISIBLE. Any other value is looked up as a drawable name and shown, since 0 is
    	// View.VISIBLE. A name with no matching drawable makes getResourceID throw.
    	if(stringArrayCarto1[6].equals("texto")){
    		System.out.println("texto:"+stringArrayCarto1[6]);
    		img.setVisibility(4);
		}else{            			
		    img.setVisibility(0);
			System.out.println("imagen:"+stringArrayCarto1[6]);			
			img.setImageDrawable(
	        		getResources().getDrawable(
	        		getResourceID(
	              stringArrayCarto1[6],
	              "drawable",
	              getApplicationContext())));    			
		}		

		Pregunta.setText(stringArrayCarto1[0]);
		// The first label has no percentage because no question has been answered yet, and
		// porcentaje would otherwise divide by zero.
		Bien.setText("Preguntas: "+preguntas+", Correctas: "+aciertos);
		conse.setText("TOTAL de aciertos consecutivos: "+aciertos_clarinete1);
        // The record label shows the larger of the stored best and current streaks.
        if (aciertos_clarinete1 > aciertos_clarinete0)
        	{
        	Record.setText(String.valueOf(aciertos_clarinete1));
        	}
        else 
        	{
        	Record.setText(String.valueOf(aciertos_clarinete0));
        	}
		Resp1.setText(stringArrayCarto1[1]);
		Resp2.setText(stringArrayCarto1[2]);
		Resp3.setText(stringArrayCarto1[3]);
		Resp4.setText(stringArrayCarto1[4]);
		
	  // Scores option 1. Every path first counts the question and disables all four buttons, so
	  // further taps are ignored until the next-round runnable enables them again.
	  Resp1.setOnClickListener(new View.OnClickListener() { 
		@Override 
		public void onClick(View v) {                 
			preguntas+=1;
			Resp1.setClickable(false) ;
			Resp2.setClickable(false);
			Resp3.setClickable(false);
			Resp4.setClickable(false);
			NumberFormat formatter;

		    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		    SharedPreferences.Editor editor= prefs.edit();
		    	
            // An option is correct when its text equals field 5 exactly; the comparison is case
            // and whitespace sensitive.
            if (stringArrayCarto1[1].equals(stringArrayCarto1[5])){
                	aciertos+=1;
                	formatter = new DecimalFormat("#0.00");    
                	// aciertos*100 is computed as an int and then divided as a double; preguntas
                	// was just incremented, so it is at least 1 and never zero here.
                	porcentaje =String.valueOf(formatter.format((double) (aciertos*100)/preguntas));
                	aciertos_clarinete1+=1;
                	// commit writes synchronously, so the new streak is on disk before the record
                	// check below.
                	editor.putInt("Aciertos-ClarineteRecord2", aciertos_clarinete1 );
                	editor.commit();
		    			
                // A run that passes the best one becomes the new best. It is stored, shown in the
                // record label and announced with a toast and the record sound. For example, with
                // a best of 7, the hit that makes the run 8 triggers this, and so does each later
                // hit while the run stays ahead.
                if (aciertos_clarinete1 > aciertos_clarinete0){
                		aciertos_clarinete0=aciertos_clarinete1;
		    		    editor.putInt("Aciertos-ClarineteRecord", aciertos_clarinete0 );
		    		    editor.commit();
                		Record.setText(String.valueOf(aciertos_clarinete1));	
		    			Toast.makeText(clarinete.this,
	                            "ENHORABUENA!! Nuevo record de aciertos seguidos sin error: "+aciertos_clarinete1, Toast.LENGTH_SHORT)
	                            .show();
					    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
					    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					    rt.play();
					}
                	Resp1.setClickable(false) ;
                	Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
				    // Reassigning rt here replaces the record tone's reference, so the delayed
				    // stop() acts on this tone only.
				    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
				    rt.play();
		    			    			
		    	// The Handler is created on the UI thread, so its runnable also runs there and may
		    	// update views.
		    	final Handler handler = new Handler();
		        handler.postDelayed(new Runnable() {
				
		          	@Override
				    public void run() {
				    	// Skips the round change if the activity was destroyed during the 2000 ms
				    	// wait, because its views are gone by then.
				    	if (isDestroyed()) return;
						
						// Draws the next row the same way as onCreate; rows can repeat, including
						// the one just answered.
						randomInt = randomGenerator.nextInt(n1preguntas);
		                wordToDisplay = Carto1[randomInt];
		                stringArrayCarto1 = wordToDisplay.split(",");
						
		            	if(stringArrayCarto1[6].equals("texto")){
		            		System.out.println("texto:"+stringArrayCarto1[6]);
		            		img.setVisibility(4);
						}else{            			
						    img.setVisibility(0);
							System.out.println("imagen:"+stringArrayCarto1[6]);			
							img.setImageDrawable(
				            		getResources().getDrawable(
				            		getResourceID(
				                  stringArrayCarto1[6],
				                  "drawable",
				                  getApplicationContext())));    			
						}		        				            	
						Pregunta.setText(stringArrayCarto1[0]);
		                Resp1.setText(stringArrayCarto1[1]);
						Resp2.setText(stringArrayCarto1[2]);
						Resp3.setText(stringArrayCarto1[3]);
						Resp4.setText(stringArrayCarto1[4]);
		                // Only Resp1 was tinted on this path, so only its filter is reset;
		                // MULTIPLY with light gray replaces the green.
		                Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
							Resp4.setClickable(true);
							
						// Stops the sound 2000 ms after it started, in case it is still playing.
						rt.stop();					   						   	    		
				    }
				}, 2000);

            } else {
                	// A miss sets the current run to 0 and stores it; the best run is left as it
                	// was.
                	fallos+=1;
                	aciertos_clarinete1=0;
                	editor.putInt("Aciertos-ClarineteRecord2", aciertos_clarinete1 );
                	editor.commit();    	 
                	formatter = new DecimalFormat("#0.00");    
                	porcentaje =String.valueOf(formatter.format((double) (aciertos*100)/preguntas)); 
                	// The chosen button turns red. The chain below then turns green the first
                	// button whose text equals field 5, and that can't be the chosen one because
                	// the outer check failed. If no option matches field 5, no button turns green.
                	Resp1.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
            		     if(stringArrayCarto1[1].equals(stringArrayCarto1[5])){	Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                		 } else if(stringArrayCarto1[2].equals(stringArrayCarto1[5])){	Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                		 } else if(stringArrayCarto1[3].equals(stringArrayCarto1[5])){	Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                	     } else if(stringArrayCarto1[4].equals(stringArrayCarto1[5])){	Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);}
                     Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
                     rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                     rt.play();                      	    			
		    			    		    	    			
		    	// On a miss two buttons may be tinted, red and green, so this runnable clears all
		    	// four.
		    	final Handler handler = new Handler();
		        handler.postDelayed(new Runnable() {
				
		          	@Override
				    public void run() {
				    	if (isDestroyed()) return;
						
						randomInt = randomGenerator.nextInt(n1preguntas);
		                wordToDisplay = Carto1[randomInt];
		                stringArrayCarto1 = wordToDisplay.split(",");

		            	if(stringArrayCarto1[6].equals("texto")){
		            		System.out.println("texto:"+stringArrayCarto1[6]);
		            		img.setVisibility(4);
						}else{            			
						    img.setVisibility(0);
							System.out.println("imagen:"+stringArrayCarto1[6]);			
							img.setImageDrawable(
				            		getResources().getDrawable(
				            		getResourceID(
				                  stringArrayCarto1[6],
				                  "drawable",
				                  getApplicationContext())));    			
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
            // Runs straight after scoring, before either delayed runnable, using the percentage
            // set by this tap's branch.
            Bien.setText("Preguntas: "+preguntas+", Correctas: "+aciertos+" ("+porcentaje+"%)");	
        
		    conse.setText("TOTAL de aciertos consecutivos: "+aciertos_clarinete1);
	    	// The progress check fires 500 ms before the next round, so any summary dialog appears
	    	// while the answered round is still shown.
	    	final Handler DIEZ = new Handler();
	    	DIEZ.postDelayed(new Runnable() {
			
	    		@Override
			    public void run() {
			    	if (isDestroyed()) return;
	    			
	    			diez();
			    }
			}, 1500);
		} 
	});
		
	  // Same flow as option 1, scoring option 2 against field 5 and tinting Resp2.
	  Resp2.setOnClickListener(new View.OnClickListener() { 
		@Override 
		public void onClick(View v) {                 
			preguntas+=1;
			Resp1.setClickable(false) ;
			Resp2.setClickable(false);
			Resp3.setClickable(false);
			Resp4.setClickable(false);
			NumberFormat formatter;

		    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		    SharedPreferences.Editor editor= prefs.edit();
		    	
            // Correct only when option 2's text equals field 5.
            if (stringArrayCarto1[2].equals(stringArrayCarto1[5])){
	                	aciertos+=1;	
	                	formatter = new DecimalFormat("#0.00");    
	                	porcentaje =String.valueOf(formatter.format((double) (aciertos*100)/preguntas));
	                	aciertos_clarinete1+=1;
	                	editor.putInt("Aciertos-ClarineteRecord2", aciertos_clarinete1 );
	                	editor.commit();
			    			
	                if (aciertos_clarinete1 > aciertos_clarinete0){
	               		aciertos_clarinete0=aciertos_clarinete1;
			    		editor.putInt("Aciertos-ClarineteRecord", aciertos_clarinete0 );
			    		editor.commit();
	                		Record.setText(String.valueOf(aciertos_clarinete1));	
			    			Toast.makeText(clarinete.this,
		                            "ENHORABUENA!! Nuevo record de aciertos seguidos sin error: "+aciertos_clarinete1, Toast.LENGTH_SHORT)
		                            .show();
						    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
						    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						    rt.play();
						}
	                // Resp2 is the only tinted button on this path, which is why the runnable
	                // below resets just Resp2.
	                Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					rt.play();
		    			    			
		    	final Handler handler = new Handler();
		        handler.postDelayed(new Runnable() {
				
		          	@Override
				    public void run() {
				    	if (isDestroyed()) return;
											
						randomInt = randomGenerator.nextInt(n1preguntas);
		                wordToDisplay = Carto1[randomInt];
		                stringArrayCarto1 = wordToDisplay.split(",");

		            	if(stringArrayCarto1[6].equals("texto")){
		            		System.out.println("texto:"+stringArrayCarto1[6]);
		            		img.setVisibility(4);
						}else{            			
						    img.setVisibility(0);
							System.out.println("imagen:"+stringArrayCarto1[6]);			
							img.setImageDrawable(
				            		getResources().getDrawable(
				            		getResourceID(
				                  stringArrayCarto1[6],
				                  "drawable",
				                  getApplicationContext())));    			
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
                	fallos+=1;
                	aciertos_clarinete1=0;
                	editor.putInt("Aciertos-ClarineteRecord2", aciertos_clarinete1 );
                	editor.commit();    	
                	formatter = new DecimalFormat("#0.00");    
                	porcentaje =String.valueOf(formatter.format((double) (aciertos*100)/preguntas));  
                	// The chosen button goes red before the chain below marks the correct one
                	// green.
                	Resp2.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
     		     if(stringArrayCarto1[1].equals(stringArrayCarto1[5])){	Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
         		 } else if(stringArrayCarto1[2].equals(stringArrayCarto1[5])){	Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
         		 } else if(stringArrayCarto1[3].equals(stringArrayCarto1[5])){	Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
         	     } else if(stringArrayCarto1[4].equals(stringArrayCarto1[5])){	Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);}                	
                    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
                    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                    rt.play();                  	    			
		    			    		    	    			
		    	// A miss leaves two buttons tinted, so this runnable resets all four filters.
		    	final Handler handler = new Handler();
		        handler.postDelayed(new Runnable() {
				
		          	@Override
				    public void run() {
				    	if (isDestroyed()) return;
											
						randomInt = randomGenerator.nextInt(n1preguntas);
		                wordToDisplay = Carto1[randomInt];
		                stringArrayCarto1 = wordToDisplay.split(",");

		            	if(stringArrayCarto1[6].equals("texto")){
		            		System.out.println("texto:"+stringArrayCarto1[6]);
		            		img.setVisibility(4);
						}else{            			
						    img.setVisibility(0);
							System.out.println("imagen:"+stringArrayCarto1[6]);			
							img.setImageDrawable(
				            		getResources().getDrawable(
				            		getResourceID(
				                  stringArrayCarto1[6],
				                  "drawable",
				                  getApplicationContext())));    			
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
            // The labels are updated at once; the question text changes only when the 2000 ms
            // runnable runs.
            Bien.setText("Preguntas: "+preguntas+", Correctas: "+aciertos+" ("+porcentaje+"%)");	
            
		    conse.setText("TOTAL de aciertos consecutivos: "+aciertos_clarinete1);
	    	final Handler DIEZ = new Handler();
	    	DIEZ.postDelayed(new Runnable() {
			
	    		@Override
			    public void run() {
			    	if (isDestroyed()) return;
	    			
	    			diez();
			    }
			}, 1500);
		} 
	});
	  // Same flow as option 1, scoring option 3 and tinting Resp3.
	  Resp3.setOnClickListener(new View.OnClickListener() { 
		@Override 
		public void onClick(View v) {                 
			preguntas+=1;
			Resp1.setClickable(false) ;
			Resp2.setClickable(false);
			Resp3.setClickable(false);
			Resp4.setClickable(false);
			NumberFormat formatter;

		    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		    SharedPreferences.Editor editor= prefs.edit();
		    	
            // Correct only when option 3's text equals field 5.
            if (stringArrayCarto1[3].equals(stringArrayCarto1[5])){
		                	aciertos+=1;
		                	formatter = new DecimalFormat("#0.00");    
		                	porcentaje =String.valueOf(formatter.format((double) (aciertos*100)/preguntas));
		                	aciertos_clarinete1+=1;
		                	editor.putInt("Aciertos-ClarineteRecord2", aciertos_clarinete1 );
		                	editor.commit();
				    			
		                if (aciertos_clarinete1 > aciertos_clarinete0){
		                		aciertos_clarinete0=aciertos_clarinete1;
				    		    editor.putInt("Aciertos-ClarineteRecord", aciertos_clarinete0 );
				    		    editor.commit();
		                		Record.setText(String.valueOf(aciertos_clarinete1));	
				    			Toast.makeText(clarinete.this,
			                            "ENHORABUENA!! Nuevo record de aciertos seguidos sin error: "+aciertos_clarinete1, Toast.LENGTH_SHORT)
			                            .show();
							    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
							    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
							    rt.play();
							}
		                Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					    rt.play();	    			
		    			    			
		    	final Handler handler = new Handler();
		        handler.postDelayed(new Runnable() {
				
		          	@Override
				    public void run() {
				    	if (isDestroyed()) return;
						
						randomInt = randomGenerator.nextInt(n1preguntas);
		                wordToDisplay = Carto1[randomInt];
		                stringArrayCarto1 = wordToDisplay.split(",");

		            	if(stringArrayCarto1[6].equals("texto")){
		            		System.out.println("texto:"+stringArrayCarto1[6]);
		            		img.setVisibility(4);
						}else{            			
						    img.setVisibility(0);
							System.out.println("imagen:"+stringArrayCarto1[6]);			
							img.setImageDrawable(
				            		getResources().getDrawable(
				            		getResourceID(
				                  stringArrayCarto1[6],
				                  "drawable",
				                  getApplicationContext())));    			
						}		            	
						Pregunta.setText(stringArrayCarto1[0]);
		                Resp1.setText(stringArrayCarto1[1]);
						Resp2.setText(stringArrayCarto1[2]);
						Resp3.setText(stringArrayCarto1[3]);
						Resp4.setText(stringArrayCarto1[4]);
		                // Resets only Resp3, the one button tinted on a correct tap of option 3.
		                Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
							Resp4.setClickable(true);
						
							rt.stop();						   						   	    		
				    }
				}, 2000);
            } else {
                	fallos+=1;
                	aciertos_clarinete1=0;
                	editor.putInt("Aciertos-ClarineteRecord2", aciertos_clarinete1 );
                	editor.commit();    	
                	formatter = new DecimalFormat("#0.00");    
                	porcentaje =String.valueOf(formatter.format((double) (aciertos*100)/preguntas));  
                	// Red marks the wrong choice; the chain that follows finds the correct option
                	// by comparing each text with field 5.
                	Resp3.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
         		if(stringArrayCarto1[1].equals(stringArrayCarto1[5])){	Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                  		 } else if(stringArrayCarto1[2].equals(stringArrayCarto1[5])){	Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                  		 } else if(stringArrayCarto1[3].equals(stringArrayCarto1[5])){	Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                  	     } else if(stringArrayCarto1[4].equals(stringArrayCarto1[5])){	Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                  	     }
         		 Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
                 rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                 rt.play();                    			    			
		    			    		    	    			
		    	// All four filters are reset below, because a miss tints both the chosen and the
		    	// correct button.
		    	final Handler handler = new Handler();
		        handler.postDelayed(new Runnable() {
				
		          	@Override
				    public void run() {
				    	if (isDestroyed()) return;
						
						randomInt = randomGenerator.nextInt(n1preguntas);
		                wordToDisplay = Carto1[randomInt];
		                stringArrayCarto1 = wordToDisplay.split(",");

		            	if(stringArrayCarto1[6].equals("texto")){
		            		System.out.println("texto:"+stringArrayCarto1[6]);
		            		img.setVisibility(4);
						}else{            			
						    img.setVisibility(0);
							System.out.println("imagen:"+stringArrayCarto1[6]);			
							img.setImageDrawable(
				            		getResources().getDrawable(
				            		getResourceID(
				                  stringArrayCarto1[6],
				                  "drawable",
				                  getApplicationContext())));    			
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
            Bien.setText("Preguntas: "+preguntas+", Correctas: "+aciertos+" ("+porcentaje+"%)");	
            
		    conse.setText("TOTAL de aciertos consecutivos: "+aciertos_clarinete1);
	    	final Handler DIEZ = new Handler();
	    	DIEZ.postDelayed(new Runnable() {
			
	    		@Override
			    public void run() {
			    	if (isDestroyed()) return;
	    			
	    			diez();
			    }
			}, 1500);
		} 
	});
	  // Same flow as option 1, scoring option 4 and tinting Resp4.
	  Resp4.setOnClickListener(new View.OnClickListener() { 
		@Override 
		public void onClick(View v) {                 
			preguntas+=1;
			Resp1.setClickable(false) ;
			Resp2.setClickable(false);
			Resp3.setClickable(false);
			Resp4.setClickable(false);
			NumberFormat formatter;

		    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		    SharedPreferences.Editor editor= prefs.edit();
		    	
            // Correct only when option 4's text equals field 5.
            if (stringArrayCarto1[4].equals(stringArrayCarto1[5])){
		            	aciertos+=1;
		            	
		            	formatter = new DecimalFormat("#0.00");    
		            	porcentaje =String.valueOf(formatter.format((double) (aciertos*100)/preguntas));
		            	aciertos_clarinete1+=1;
		                editor.putInt("Aciertos-ClarineteRecord2", aciertos_clarinete1 );
		                editor.commit();
				    			
		                if (aciertos_clarinete1 > aciertos_clarinete0){
		                	aciertos_clarinete0=aciertos_clarinete1;
				    		editor.putInt("Aciertos-ClarineteRecord", aciertos_clarinete0 );
				    		editor.commit();
		                	Record.setText(String.valueOf(aciertos_clarinete1));	
				    		Toast.makeText(clarinete.this,
			                            "ENHORABUENA!! Nuevo record de aciertos seguidos sin error: "+aciertos_clarinete1, Toast.LENGTH_SHORT)
			                            .show();
							Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
						    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
						    rt.play();
						}
		                Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
					    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					    rt.play();		    			
		    			    			
		    	final Handler handler = new Handler();
		        handler.postDelayed(new Runnable() {
				
		          	@Override
				    public void run() {
				    	if (isDestroyed()) return;
						
						randomInt = randomGenerator.nextInt(n1preguntas);
		                wordToDisplay = Carto1[randomInt];
		                stringArrayCarto1 = wordToDisplay.split(",");

		            	if(stringArrayCarto1[6].equals("texto")){
		            		System.out.println("texto:"+stringArrayCarto1[6]);
		            		img.setVisibility(4);
						}else{            			
						    img.setVisibility(0);
							System.out.println("imagen:"+stringArrayCarto1[6]);			
							img.setImageDrawable(
				            		getResources().getDrawable(
				            		getResourceID(
				                  stringArrayCarto1[6],
				                  "drawable",
				                  getApplicationContext())));    			
						}		            	
						Pregunta.setText(stringArrayCarto1[0]);
		                Resp1.setText(stringArrayCarto1[1]);
						Resp2.setText(stringArrayCarto1[2]);
						Resp3.setText(stringArrayCarto1[3]);
						Resp4.setText(stringArrayCarto1[4]);
		                // Resets only Resp4, the one button tinted on a correct tap of option 4.
		                Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							Resp1.setClickable(true);
							Resp2.setClickable(true);
							Resp3.setClickable(true);
							Resp4.setClickable(true);
						
							rt.stop();						   						   	    		
				    }
				}, 2000);
            } else {
                	fallos+=1;
                	aciertos_clarinete1=0;
                	editor.putInt("Aciertos-ClarineteRecord2", aciertos_clarinete1 );
                	editor.commit();    	
                	formatter = new DecimalFormat("#0.00");    
                	porcentaje =String.valueOf(formatter.format((double) (aciertos*100)/preguntas));  
                	// The chosen button goes red; the chain below marks the first option equal to
                	// field 5 green.
                	Resp4.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
         		if(stringArrayCarto1[1].equals(stringArrayCarto1[5])){	Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                  		 } else if(stringArrayCarto1[2].equals(stringArrayCarto1[5])){	Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                  		 } else if(stringArrayCarto1[3].equals(stringArrayCarto1[5])){	Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                  	     } else if(stringArrayCarto1[4].equals(stringArrayCarto1[5])){	Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                  	     }		                	
         		Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
                rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
                rt.play();    			    			
		    			    		    	    			
		    	final Handler handler = new Handler();
		        handler.postDelayed(new Runnable() {
				
		          	@Override
				    public void run() {
				    	if (isDestroyed()) return;
						
						randomInt = randomGenerator.nextInt(n1preguntas);
		                wordToDisplay = Carto1[randomInt];
		                stringArrayCarto1 = wordToDisplay.split(",");

		            	if(stringArrayCarto1[6].equals("texto")){
		            		System.out.println("texto:"+stringArrayCarto1[6]);
		            		img.setVisibility(4);
						}else{            			
						    img.setVisibility(0);
							System.out.println("imagen:"+stringArrayCarto1[6]);			
							img.setImageDrawable(
				            		getResources().getDrawable(
				            		getResourceID(
				                  stringArrayCarto1[6],
				                  "drawable",
				                  getApplicationContext())));    			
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
            // Shows the totals for this tap; the percentage is set in both branches, so it always
            // reflects the current counts.
            Bien.setText("Preguntas: "+preguntas+", Correctas: "+aciertos+" ("+porcentaje+"%)");	
		    conse.setText("TOTAL de aciertos consecutivos: "+aciertos_clarinete1);
	    	final Handler DIEZ = new Handler();
	    	DIEZ.postDelayed(new Runnable() {
			
	    		@Override
			    public void run() {
			    	if (isDestroyed()) return;
	    			
	    			diez();
			    }
			}, 1500);
		} 
	});
}
	/**
	 * Opens the summary dialog only when the answered count is exactly 10, 20, 30, 40 or 50, so
	 * from 51 on no summary appears. For example, the tenth tap opens it 1500 ms later, and the
	 * eleventh does not.
	 */
	public void diez() {
		if (preguntas == 10 || preguntas == 20 || preguntas == 30 || preguntas == 40 || preguntas == 50 ){
			// Each button of this dialog finishes the activity; cancelling it with back, as the
			// message suggests, keeps the game running.
			ShowMsgDialog(this,"Información", "-Preguntas: "+preguntas+"\n-Correctas: "+aciertos+"\n-Récord en el total de partidas de aciertos consecutivos: "+aciertos_clarinete0+"\n-Para continuar con la partida actual haz clic en el botón ATRAS de tu dispositivo.\nDeseas compartir tus resultados del juego con un amigo?");
			if(choice == Answer.YES) {
				}
				else if (choice == Answer.NO) {
					}
				else if (choice == Answer.WASAP) {
					}
		}
	}
	
	/**
	 * Saves only the session counters; the streaks need no saving because every tap already
	 * commits them to preferences.
	 */
	@Override
protected void onSaveInstanceState(Bundle outState) {
	super.onSaveInstanceState(outState);
	outState.putInt("Aciertos", aciertos);
	outState.putInt("Preguntas", preguntas);
}
 
/**
 * Runs after onCreate has zeroed the counters and drawn a new question, so the counts come back
 * but the question shown is the newly drawn one, not the saved one.
 */
@Override
protected void onRestoreInstanceState(Bundle savedInstanceState) {
	super.onRestoreInstanceState(savedInstanceState);
	aciertos = savedInstanceState.getInt("Aciertos");
	preguntas=savedInstanceState.getInt("Preguntas");
	((TextView) findViewById(R.id.bien)).setText("Preguntas: "+preguntas+", Correctas: "+aciertos);
}


/**
 * Back does not call super, so it opens the share dialog instead of closing the screen; the
 * activity ends only through one of the dialog's buttons, and cancelling the dialog keeps playing.
 */
@Override
public void onBackPressed() {
	
	ShowMsgDialog(clarinete.this,"Información", "Deseas compartir tus resultados del juego con un amigo?");
	if(choice == Answer.YES) {
	}
	else if (choice == Answer.NO) {
		}
	else if (choice == Answer.WASAP) {
		}
	       
}
/**
 * Which share-dialog button was pressed, as recorded by the button listeners.
 */
enum Answer{
  YES,
  NO,
  WASAP
} 
 /**
  * Builds a three-button dialog: positive sends mail, negative only closes, and neutral shares
  * through WhatsApp. Each of them then calls finish(). show() returns at once, and choice is set
  * later, when a button listener runs.
  */
 public void  ShowMsgDialog(Context self,String title,String Msg){
     final AlertDialog.Builder dlgAlert = new AlertDialog.Builder(self);
     dlgAlert.setTitle(title) ;
     dlgAlert.setMessage(Msg) ;
     dlgAlert.setPositiveButton("Correo", new DialogInterface.OnClickListener(){
       public void onClick(DialogInterface dialog,int whichButton){
           choice =Answer.YES;
           // The mail chooser is started before finish(), so the chosen app opens as this screen
           // closes.
           enviarmail();
			finish();
		   
       }
     }
         );        


     dlgAlert.setNegativeButton("No",new DialogInterface.OnClickListener(){

       public void onClick(DialogInterface dialog,int which){
           choice =  Answer.NO;
	       finish();
       }
     });

        dlgAlert.setNeutralButton("WhatsApp",new DialogInterface.OnClickListener(){

       public void onClick(DialogInterface dialog,int which){
           choice =  Answer.WASAP;
           wasap();
	       finish();
       }
     });
     dlgAlert.show();

}

/**
 * Builds the message from the counters and best streak at the moment the button is pressed.
 */
private void enviarmail() {

	String[] to = {""};
	String[] cc = {""};
	enviar(to, cc, "PREGUNTAS TEORIA MUSICAL", "¡Hola! En mi última partida en PREGUNTAS DE TEORIA MUSICAL (Preguntas de clarinete) he acertado "+aciertos+" de un total de "+ preguntas+" preguntas y mi récord está en "+aciertos_clarinete0+" aciertos consecutivos sin error. Si te apetece jugar busca Preguntas Teoría Musical en Google Play o haz clic en este enlace https://play.google.com/store/apps/details?id=com.zalrezo.trivialmusical e instálate la aplicación.");
}



private void enviar(String[] to, String[] cc, String asunto, String mensaje) {
	// ACTION_SEND with type message/rfc822 offers the apps that handle mail, and createChooser
	// makes the user pick one each time.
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
 * setPackage limits the intent to that one package. resolveActivity returns null when nothing
 * there can handle it, and a toast is shown instead. The dialog listener finishes the activity
 * afterwards in both cases.
 */
private void wasap() {
	Intent waIntent = new Intent(Intent.ACTION_SEND);

	waIntent.setType("text/plain");
	String text = "Hola! En mi última partida en PREGUNTAS DE TEORIA MUSICAL (Preguntas de clarinete) he acertado "+aciertos+" de un total de "+ preguntas+" preguntas y mi récord está en "+aciertos_clarinete0+" aciertos consecutivos sin error. Si te apetece jugar busca Preguntas Teoría Musical en Google Play o haz clic en este enlace https://play.google.com/store/apps/details?id=com.zalrezo.trivialmusical e instálate la aplicación.";
	waIntent.setPackage("com.whatsapp");
	if (waIntent.resolveActivity(getPackageManager()) != null)
	{
	waIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
	startActivity(Intent.createChooser(waIntent, "Share with"));
	}
	else
	{
	Toast.makeText(this, "WhatsApp no instalado", Toast.LENGTH_SHORT).show();
	}
	}

/**
 * Looks up a resource id by name and type in the app's own package. getIdentifier returns 0 for an
 * unknown name, and this method turns that into an IllegalArgumentException. A bad field 6
 * therefore fails here rather than passing 0 to getDrawable.
 */
protected final static int getResourceID(
        final String resName,
        final String resType,
        final Context ctx)
{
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
