/*
 * Runs one 60-second timed quiz round. It picks a random entry from a string array resource and
 * splits it on commas into a question, four answers, the correct answer and an image field, then
 * shows them on four buttons. Each button's listener compares its own answer with the correct one
 * and updates the static counters. It stores the current and best streaks in SharedPreferences,
 * colours the buttons and plays a sound, then loads the next random entry after a short delay.
 * When MyCount ends, it writes a fixed label that the listeners check and calls diez, whose dialog
 * shares the result and closes the activity.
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
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
 * The overridden back button does nothing. The round ends through the dialog opened when the timer
 * finishes, or through an answer tap after time is up.
 */
public class nivel1crono extends Activity {
	/**
	 * One Ringtone slot is shared by every feedback sound. Each new sound reassigns it, and the
	 * delayed runnables call stop on whatever it holds when they run, not on the sound started by
	 * their own click.
	 */
	public static Ringtone rt;
	/**
	 * Exclusive bound for every nextInt call, so indexes run from 0 to 1281. The ArrayNivel1
	 * resource must hold at least this many entries, or Carto1[randomInt] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int n1preguntas = 1282;
	Random randomGenerator = new Random();
	/**
	 * This first value is always replaced in onCreate before any entry is read.
	 */
	int randomInt = randomGenerator.nextInt(300);
	/**
	 * Raw comma-separated entry of the question on screen. The static fields below are reassigned
	 * by every delayed runnable when it loads the next question.
	 */
	public static String wordToDisplay=null;
	/**
	 * Fields of the current entry after the split: 0 is the question, 1 to 4 are the button texts,
	 * 5 is the correct answer text, and 6 is either "texto" or a drawable name.
	 */
	public static String[] stringArrayCarto1=null;
	/**
	 * Whole question array, loaded once per onCreate and indexed by randomInt.
	 */
	public static String[] Carto1=null;
	/**
	 * The counters are static, so they outlive an activity instance. crono_aciertos_record is the
	 * current run of consecutive correct answers and drops to 0 on any wrong answer.
	 * crono_aciertos_record_antes is the best run, read from preferences and raised whenever the
	 * current run passes it.
	 */
	public static int aciertos=0, preguntas=0, fallos=0, crono_aciertos_record=0, crono_aciertos_record_antes=0;
	/**
	 * Every read and write of the two streak keys goes through the preferences file with this
	 * name, in onCreate and in each click.
	 */
	public static String PREFS_NAME;
	/**
	 * Hit rate with two decimals, such as "75.00". DecimalFormat uses the default locale, so the
	 * separator may be a comma.
	 */
	public static String porcentaje;
	/**
	 * Last dialog button pressed, written by the listeners in ShowMsgDialog.
	 */
	static Answer choice;
	/**
	 * The round's countdown, cancelled in onDestroy so it never ends on a closed screen.
	 */
	MyCount counter;
	
	/**
	 * Order matters here. The stored streak is zeroed and committed before it is read back, so
	 * each round's streak starts at 0. The first question is shown before the timer starts and the
	 * listeners are attached.
	 */
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nivel1crono);
        
        // The view references are final locals because the anonymous listeners and runnables below
        // capture them.
        final ImageView img = (ImageView) findViewById(R.id.imgRandom);
        final TextView Pregunta = (TextView) findViewById(R.id.pregunta);
        final TextView Bien = (TextView) findViewById(R.id.bien);
        final TextView Record = (TextView) findViewById(R.id.record);
        final TextView conse = (TextView) findViewById(R.id.consecutivas);
		final TextView Crono = (TextView) findViewById(R.id.crono);
        final Button Resp1 = (Button) findViewById(R.id.btresp1);
        final Button Resp2 = (Button) findViewById(R.id.btresp2);
        final Button Resp3 = (Button) findViewById(R.id.btresp3);
        final Button Resp4 = (Button) findViewById(R.id.btresp4);
               
        // Static counts keep values from an earlier round, so they are zeroed here.
        preguntas=0;
        aciertos=0;
        
	    //Reiniciamos Crono-Aciertos-Record para ponderar.
	    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	    SharedPreferences.Editor editor = prefs.edit();
	    editor.putInt("Crono-Aciertos-Record2", 0);
	    editor.commit(); 
	    
	    // Best streak from earlier rounds, or 0 when the key has never been written.
	    crono_aciertos_record_antes = prefs.getInt("Crono-Aciertos-Record", 0);
		crono_aciertos_record = prefs.getInt("Crono-Aciertos-Record2", 0);	    
	    
		randomInt = randomGenerator.nextInt(n1preguntas);
        Resources res = getResources();
        Carto1=res.getStringArray(R.array.ArrayNivel1);
        wordToDisplay = Carto1[randomInt];
        // Example: "Q,A,B,C,D,B,texto" gives the question "Q", buttons A to D, correct answer "B"
        // (matching Resp2) and no image. A comma inside any text shifts every later field, and
        // fewer than seven fields makes index 6 throw.
        stringArrayCarto1 = wordToDisplay.split(",");
       
        // The literal "texto" means a text-only question, and the image is hidden but keeps its
        // layout space. Any other value is a drawable name, and getResourceID throws
        // IllegalArgumentException if that drawable does not exist.
        if (stringArrayCarto1[6].equals("texto")){
        	System.out.println("texto:"+stringArrayCarto1[6]);
        	img.setVisibility(View.INVISIBLE);
		}else{
			img.setVisibility(View.VISIBLE);
			System.out.println("imagen:"+stringArrayCarto1[6]);
			img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
		}
        
        
        Pregunta.setText(stringArrayCarto1[0]);
        // No answers have been given yet, so this first label leaves out the percentage that later
        // updates add.
        Bien.setText(getString(R.string.preguntas)+ " " + preguntas + getString(R.string.correctas)+ " " + aciertos);
        conse.setText(getString(R.string.aciertosconsecutivos)+ " " + crono_aciertos_record);
        // The record label shows the larger of the current streak and the stored best. At start
        // the current streak is 0, so this is the stored best.
        if (crono_aciertos_record>crono_aciertos_record_antes){
        	Record.setText(String.valueOf(crono_aciertos_record));	
        }else{
        	Record.setText(String.valueOf(crono_aciertos_record_antes));
        }
        Resp1.setText(stringArrayCarto1[1]);
        Resp2.setText(stringArrayCarto1[2]);
        Resp3.setText(stringArrayCarto1[3]);
        Resp4.setText(stringArrayCarto1[4]);
        
    	// Runs 60000 ms with a tick every 1000 ms. onTick shows the seconds left and onFinish ends
    	// the round.
    	counter = new MyCount(60000,1000);
        counter.start();

        
			// The four listeners share one pattern and differ only in the answer field they
			// compare and the button they colour. This one compares field 1.
			Resp1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// onFinish sets this exact text, so a click after time is up ends the
					// Activity and counts nothing.
					if (Crono.getText().equals(getString(R.string.tiempocero))){
						finish();
						return;
					}
					// The count goes up before any percentage is computed, so the division below
					// always has preguntas of at least 1.
					preguntas++;

			        //desactivamos todos los botones
	            	Resp1.setClickable(false);
	    	        Resp2.setClickable(false);
	    	        Resp3.setClickable(false);
	    	        Resp4.setClickable(false);

					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// An answer is right only when the button's field is exactly equal, by
					// String.equals, to field 5. Any difference in case or spaces counts as wrong.
					if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
						aciertos++;
						NumberFormat formatter = new DecimalFormat("#0.00");
						// The cast applies to aciertos*100 before the division, which keeps the
						// fraction. For example, 2 right out of 3 gives 200/3.0, which is 66.666…,
						// shown as "66.67".
						porcentaje=String.valueOf(formatter.format((double) (aciertos*100)/preguntas));
						crono_aciertos_record++;
						// The current streak is saved on every correct answer, not only at the end
						// of the round.
						editor.putInt("Crono-Aciertos-Record2", crono_aciertos_record);
						editor.commit();
													
						// A new best updates the in-memory best first, so later comparisons in
						// this round use it. It is then persisted under the other key, and a toast
						// and the record sound follow.
						if (crono_aciertos_record>crono_aciertos_record_antes){
							crono_aciertos_record_antes=crono_aciertos_record;

							editor.putInt("Crono-Aciertos-Record", crono_aciertos_record_antes);
							editor.commit();
							Record.setText(String.valueOf(crono_aciertos_record));
							Toast.makeText(nivel1crono.this,getString(R.string.enhorabuenarecord) + " " + crono_aciertos_record, Toast.LENGTH_SHORT).show();								
							// The URI points to a raw resource by package name and resource id,
							// which is the form RingtoneManager accepts for app sounds.
							Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
							rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
							rt.play();
						}
						
						Resp1.setClickable(false);
						// MULTIPLY keeps only the channels set in the filter colour. Color.GREEN
						// leaves just the green of the background.
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY); //Ponemos el boton en verde
				        Uri notification1 = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				        rt = RingtoneManager.getRingtone(getApplicationContext(), notification1);
				        rt.play();
				        // The Handler is created on the UI thread, so the runnable runs there and
				        // may touch views. Right answers move on after 500 ms, wrong ones after
				        // 1000 ms.
				        Handler handler1 = new Handler();
				        handler1.postDelayed(new Runnable(){
	                 	public void run(){
	                 	        // The runnable can fire after finish, for example after a tap once
	                 	        // time is up, so it skips all view work on a destroyed activity.
	                 	        if (isDestroyed()) return;
	                 	        // Each question is drawn independently, so the same entry can come
	                 	        // up again in a round.
	                 	        randomInt = randomGenerator.nextInt(n1preguntas);
	                 	        wordToDisplay = Carto1[randomInt];
	                 	        stringArrayCarto1 = wordToDisplay.split(",");
	                 		    
	                 	        if (stringArrayCarto1[6].equals("texto")){
	                 	        	System.out.println("texto:"+stringArrayCarto1[6]);
	                 	        	img.setVisibility(View.INVISIBLE);
	                 			}else{
	                 				img.setVisibility(View.VISIBLE);
	                 				System.out.println("imagen:"+stringArrayCarto1[6]);
	                 				img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
	                 			}		                 		    
	                 	        
	                 	        Pregunta.setText(stringArrayCarto1[0]);
	                 	        Resp1.setText(stringArrayCarto1[1]);
	                 	        Resp2.setText(stringArrayCarto1[2]);
	                 	        Resp3.setText(stringArrayCarto1[3]);
	                 	        Resp4.setText(stringArrayCarto1[4]);
	                 	        // setColorFilter replaces the earlier filter, so this removes the
	                 	        // green. Color.LTGRAY has 0xCC per channel, which multiplies each channel
	                 	        // by 204/255 = 0.8.
	                 	        Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);//Volvemos al color inicial
	    	                    
	                 	        Resp1.setClickable(true);
	      		    	        Resp2.setClickable(true);
	      		    	        Resp3.setClickable(true);
	      		    	        Resp4.setClickable(true);
	      		    	        
	                 	        // rt holds the most recent sound at this point, which may belong
	                 	        // to a later click.
	                 	        rt.stop();
	                 	    }
	                 	}, 500); 
				        
	            	}else{			            		
						// Wrong-answer path: the streak is lost, the pressed button turns red, and
						// the correct button, if any, turns green.
						fallos++;
						
						// Zeroing the stored streak keeps the saved value in step with the
						// on-screen streak.
						crono_aciertos_record=0;
						editor.putInt("Crono-Aciertos-Record2", crono_aciertos_record);
						editor.commit();
						NumberFormat formatter = new DecimalFormat("#0.00");
						porcentaje=String.valueOf(formatter.format((double) (aciertos*100)/preguntas));
						Resp1.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY); //Ponemos el boton en rojo
						// The first button whose text equals field 5 turns green. If no field
						// matches, no button is highlighted, and if two fields match only the
						// first is.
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
			            handler.postDelayed(new Runnable(){
			            public void run(){
		                	if (isDestroyed()) return;
		                	randomInt = randomGenerator.nextInt(n1preguntas);
		            	    wordToDisplay = Carto1[randomInt];
		            	    stringArrayCarto1 = wordToDisplay.split(",");
		            	    
	                 	    if (stringArrayCarto1[6].equals("texto")){
	                 	    	System.out.println("texto:"+stringArrayCarto1[6]);
	                 		    img.setVisibility(View.INVISIBLE);
	                 		}else{
	                 			img.setVisibility(View.VISIBLE);		                 			
	                 			System.out.println("imagen:"+stringArrayCarto1[6]);
	                 			img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
	                 		}
		                 	    
		                 	Pregunta.setText(stringArrayCarto1[0]);
		            	    Resp1.setText(stringArrayCarto1[1]);
		            	    Resp2.setText(stringArrayCarto1[2]);
		            	    Resp3.setText(stringArrayCarto1[3]);
		            	    Resp4.setText(stringArrayCarto1[4]);
		            	   
		            	    // The red and green filters may be on any two buttons, so all four are
		            	    // reset, unlike the correct path, which resets only the button it
		            	    // tinted.
		            	    Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);//Volvemos al color inicial
		            	    Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		            	    Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		            	    Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		            	   
	                 	    Resp1.setClickable(true);
	             	        Resp2.setClickable(true);
	             	        Resp3.setClickable(true);
	             	        Resp4.setClickable(true);
	             	        
			                rt.stop();
			                
		                 	}
			            }, 1000); 
	            	}
					// This runs at once after the click, before the delayed runnable, so the
					// counts and streak shown already include this answer.
					Bien.setText(getString(R.string.preguntas)+ " " + preguntas + getString(R.string.correctas)+ " " + aciertos + " ("+porcentaje+"%)");
					conse.setText(getString(R.string.aciertosconsecutivos)+ " " + crono_aciertos_record);				
				}

			});
	        
			// Same flow as the Resp1 listener, but it compares field 2 and marks Resp2.
			Resp2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Same time-up check as the first button: after onFinish the label holds this
					// text, and the tap only closes the activity.
					if (Crono.getText().equals(getString(R.string.tiempocero))){
						finish();
						return;
					}
					preguntas++;
			        //desactivamos todos los botones
	            	Resp1.setClickable(false);
	    	        Resp2.setClickable(false);
	    	        Resp3.setClickable(false);
	    	        Resp4.setClickable(false);
	            	
	            	
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// Resp2 is right when field 2 equals the correct answer in field 5.
					if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
						aciertos++;
						NumberFormat formatter = new DecimalFormat("#0.00");
						porcentaje=String.valueOf(formatter.format((double) (aciertos*100)/preguntas));
						crono_aciertos_record++;
						editor.putInt("Crono-Aciertos-Record2", crono_aciertos_record);
						editor.commit(); 
						
						if (crono_aciertos_record>crono_aciertos_record_antes){
							crono_aciertos_record_antes=crono_aciertos_record;
							editor.putInt("Crono-Aciertos-Record", crono_aciertos_record_antes);
							editor.commit();
							Record.setText(String.valueOf(crono_aciertos_record));
							Toast.makeText(nivel1crono.this,getString(R.string.enhorabuenarecord) + " " + crono_aciertos_record, Toast.LENGTH_SHORT).show();
							Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
							rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
							rt.play();
						}
													
						Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY); //Ponemos el boton en verde
				        Uri notification2 = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				        rt = RingtoneManager.getRingtone(getApplicationContext(), notification2);
				        rt.play();
				        					        
				        Handler handler = new Handler();
				        handler.postDelayed(new Runnable(){
	                 	public void run(){
	                 	        if (isDestroyed()) return;
	                 	        randomInt = randomGenerator.nextInt(n1preguntas);
	                 	        wordToDisplay = Carto1[randomInt];
	                 	        stringArrayCarto1 = wordToDisplay.split(",");
	                 	        
	                 	        if (stringArrayCarto1[6].equals("texto")){
	                 	        	System.out.println("texto:"+stringArrayCarto1[6]);
	                 	        	img.setVisibility(View.INVISIBLE);
	                 			}else{
	                 				img.setVisibility(View.VISIBLE);
	                 				System.out.println("imagen:"+stringArrayCarto1[6]);
	                 				img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
	                 			}
	                 		    
	                 	        
	                 	        Pregunta.setText(stringArrayCarto1[0]);
	                 	        Resp1.setText(stringArrayCarto1[1]);
	                 	        Resp2.setText(stringArrayCarto1[2]);
	                 	        Resp3.setText(stringArrayCarto1[3]);
	                 	        Resp4.setText(stringArrayCarto1[4]);
	                 	        // Only Resp2 was tinted on this path, so it is the only filter
	                 	        // reset.
	                 	        Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);//Volvemos al color inicial
	    	                    
	                 	        Resp1.setClickable(true);
	              	        	Resp2.setClickable(true);
	              	        	Resp3.setClickable(true);
	              	        	Resp4.setClickable(true);
	      		    	        
	              	        	rt.stop();
	                 	    }
	                 	}, 500); 
				        
	            	}else{		            		
						fallos++;
						crono_aciertos_record=0;
						editor.putInt("Crono-Aciertos-Record2", crono_aciertos_record);
						editor.commit(); 
						NumberFormat formatter = new DecimalFormat("#0.00");
						porcentaje=String.valueOf(formatter.format((double) (aciertos*100)/preguntas));
						// The pressed Resp2 turns red first, then the matching button turns green.
						// On this path that cannot be Resp2, since its field did not match.
						Resp2.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY); //Ponemos el boton en rojo
						if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
							Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
			        	}else if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
			        		Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
			        	}else if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
			        		Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
			        	}else if (stringArrayCarto1[4].equals(stringArrayCarto1[5])) {
			        		Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
			        	}
			            Uri notification3 = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
			            rt = RingtoneManager.getRingtone(getApplicationContext(), notification3);
			            rt.play();
			            
			            Handler handler0 = new Handler();
			            // Wrong answers wait 1000 ms, twice the delay for right ones, before the
			            // next question replaces both highlights.
			            handler0.postDelayed(new Runnable(){
			            public void run(){		            		
		            		if (isDestroyed()) return;
		            		randomInt = randomGenerator.nextInt(n1preguntas);
		            	    wordToDisplay = Carto1[randomInt];
		            	    stringArrayCarto1 = wordToDisplay.split(",");
		            	    
	                 	    if (stringArrayCarto1[6].equals("texto")){
	                 	    	System.out.println("texto:"+stringArrayCarto1[6]);
	                 		    img.setVisibility(View.INVISIBLE);
	                 		}else{
	                 			img.setVisibility(View.VISIBLE);		                 			
	                 			System.out.println("imagen:"+stringArrayCarto1[6]);
	                 			img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
	                 		}
	                 	    
		            	    
		            	    Pregunta.setText(stringArrayCarto1[0]);
		            	    Resp1.setText(stringArrayCarto1[1]);
		            	    Resp2.setText(stringArrayCarto1[2]);
		            	    Resp3.setText(stringArrayCarto1[3]);
		            	    Resp4.setText(stringArrayCarto1[4]);
		            	   
		            	    Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);//Volvemos al color inicial
		            	    Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		            	    Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		            	    Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		            	   
	                 	    Resp1.setClickable(true);
	             	        Resp2.setClickable(true);
	             	        Resp3.setClickable(true);
	             	        Resp4.setClickable(true);
	             	        
			                rt.stop();
			                
		                 	}
			            }, 1000); 
	            	}
		            Bien.setText(getString(R.string.preguntas)+ " " + preguntas + getString(R.string.correctas)+ " " + aciertos + " ("+porcentaje+"%)");
		            conse.setText(getString(R.string.aciertosconsecutivos)+ " " + crono_aciertos_record);

			    }
        
			});
	        
			// Same flow as the Resp1 listener, but it compares field 3 and marks Resp3.
			Resp3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (Crono.getText().equals(getString(R.string.tiempocero))){
						finish();
						return;
					}
					
					preguntas++;
			        //desactivamos todos los botones
	            	Resp1.setClickable(false);
	    	        Resp2.setClickable(false);
	    	        Resp3.setClickable(false);
	    	        Resp4.setClickable(false);
	            	
	            	
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// Resp3 is right when field 3 equals field 5.
					if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
						aciertos++;
						NumberFormat formatter = new DecimalFormat("#0.00");
						porcentaje=String.valueOf(formatter.format((double) (aciertos*100)/preguntas));
						crono_aciertos_record++;
						editor.putInt("Crono-Aciertos-Record2", crono_aciertos_record);
						editor.commit(); 
									
						// Every listener repeats this best-streak check, so a new best is saved
						// from whichever button gave the answer.
						if (crono_aciertos_record>crono_aciertos_record_antes){
							crono_aciertos_record_antes=crono_aciertos_record;
							editor.putInt("Crono-Aciertos-Record", crono_aciertos_record_antes);
							editor.commit();
							Record.setText(String.valueOf(crono_aciertos_record));
							Toast.makeText(nivel1crono.this,getString(R.string.enhorabuenarecord) + " " + crono_aciertos_record, Toast.LENGTH_SHORT).show();
							Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
							rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
							rt.play();
						}

						Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY); //Ponemos el boton en verde
				        Uri notification3 = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				        rt = RingtoneManager.getRingtone(getApplicationContext(), notification3);
				        rt.play();
				        
				        Handler handler2 = new Handler();
				        handler2.postDelayed(new Runnable(){
	                 	public void run(){
	                 	        if (isDestroyed()) return;
	                 	        randomInt = randomGenerator.nextInt(n1preguntas);
	                 	        wordToDisplay = Carto1[randomInt];
	                 	        stringArrayCarto1 = wordToDisplay.split(",");
	                 	        
	                 	        if (stringArrayCarto1[6].equals("texto")){
	                 	        	System.out.println("texto:"+stringArrayCarto1[6]);
	                 	        	img.setVisibility(View.INVISIBLE);
	                 			}else{
	                 				img.setVisibility(View.VISIBLE);
	                 				System.out.println("imagen:"+stringArrayCarto1[6]);
	                 				img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
	                 			}
	                 	        
	                 	        Pregunta.setText(stringArrayCarto1[0]);
	                 	        Resp1.setText(stringArrayCarto1[1]);
	                 	        Resp2.setText(stringArrayCarto1[2]);
	                 	        Resp3.setText(stringArrayCarto1[3]);
	                 	        Resp4.setText(stringArrayCarto1[4]);
	                 	        // Only Resp3 turned green on this path, so only its filter goes
	                 	        // back to grey.
	                 	        Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);//Volvemos al color inicial
	    	                    
	                 	        Resp1.setClickable(true);
	      		    	        Resp2.setClickable(true);
	      		    	        Resp3.setClickable(true);
	      		    	        Resp4.setClickable(true);
	      		    	        
	                 	        rt.stop();
	                 	    }
	                 	}, 500); 
				        
	            	}else{		            		
						fallos++;
						crono_aciertos_record=0;
						editor.putInt("Crono-Aciertos-Record2", crono_aciertos_record);
						editor.commit(); 
						NumberFormat formatter = new DecimalFormat("#0.00");
						porcentaje=String.valueOf(formatter.format((double) (aciertos*100)/preguntas));
						// The pressed Resp3 turns red before the loop below turns the correct
						// button green.
						Resp3.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY); //Ponemos el boton en rojo
						if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
							Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
			        	}else if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
			        		Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
			        	}else if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
			        		Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
			        	}else if (stringArrayCarto1[4].equals(stringArrayCarto1[5])) {
			        		Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
			        	}
			            	Uri notification4 = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
			            	rt = RingtoneManager.getRingtone(getApplicationContext(), notification4);
			            	rt.play();

			            	Handler handler3 = new Handler();
			            	handler3.postDelayed(new Runnable(){
			            	public void run(){
		                 		// Same destroyed-activity guard as the other runnables, since
		                 		// finish may have run during the 1000 ms wait.
		                 		if (isDestroyed()) return;
		                 		randomInt = randomGenerator.nextInt(n1preguntas);
		            	        wordToDisplay = Carto1[randomInt];
		            	        stringArrayCarto1 = wordToDisplay.split(",");
		            	        
		                 	    if (stringArrayCarto1[6].equals("texto")){
		                 	    	System.out.println("texto:"+stringArrayCarto1[6]);
		                 		    img.setVisibility(View.INVISIBLE);
		                 		}else{
		                 			img.setVisibility(View.VISIBLE);		                 			
		                 			System.out.println("imagen:"+stringArrayCarto1[6]);
		                 			img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
		                 		}
		                 		
			            	    Pregunta.setText(stringArrayCarto1[0]);
			            	    Resp1.setText(stringArrayCarto1[1]);
			            	    Resp2.setText(stringArrayCarto1[2]);
			            	    Resp3.setText(stringArrayCarto1[3]);
			            	    Resp4.setText(stringArrayCarto1[4]);
			            	   
			            	    Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);//Volvemos al color inicial
			            	    Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			            	    Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			            	    Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
	                 	    
			            	    Resp1.setClickable(true);
			             	    Resp2.setClickable(true);
			             	    Resp3.setClickable(true);
			             	    Resp4.setClickable(true);
			             	        
			             	    rt.stop();
			             	       
	                 		}
			            	}, 1000); 
	 		}   
		    // The percentage label comes after both branches because each branch sets porcentaje
		    // before reaching here.
		    Bien.setText(getString(R.string.preguntas)+ " " + preguntas + getString(R.string.correctas)+ " " + aciertos + " ("+porcentaje+"%)");
		    conse.setText(getString(R.string.aciertosconsecutivos)+ " " + crono_aciertos_record);
		    }

			});
	        
			// Same flow as the Resp1 listener, but it compares field 4 and marks Resp4.
			Resp4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (Crono.getText().equals(getString(R.string.tiempocero))){
						finish();
						return;
					}
					
					preguntas++;
			        //desactivamos todos los botones
	            	Resp1.setClickable(false);
	    	        Resp2.setClickable(false);
	    	        Resp3.setClickable(false);
	    	        Resp4.setClickable(false);
	            	
	            	
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// Resp4 is right when field 4 equals field 5.
					if (stringArrayCarto1[4].equals(stringArrayCarto1[5])) {
						aciertos++;
						NumberFormat formatter = new DecimalFormat("#0.00");
						porcentaje=String.valueOf(formatter.format((double) (aciertos*100)/preguntas));
						crono_aciertos_record++;
						editor.putInt("Crono-Aciertos-Record2", crono_aciertos_record);
						editor.commit(); 
						
						if (crono_aciertos_record>crono_aciertos_record_antes){
							crono_aciertos_record_antes=crono_aciertos_record;
							editor.putInt("Crono-Aciertos-Record", crono_aciertos_record_antes);
							editor.commit();
							Record.setText(String.valueOf(crono_aciertos_record));
							Toast.makeText(nivel1crono.this,getString(R.string.enhorabuenarecord) + " " + crono_aciertos_record, Toast.LENGTH_SHORT).show();
							Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
							rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
							rt.play();
						}

						Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY); //Ponemos el boton en verde
				        Uri notification5 = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				        rt = RingtoneManager.getRingtone(getApplicationContext(), notification5);
				        rt.play();
				        Handler handler4 = new Handler();
				        handler4.postDelayed(new Runnable(){
	                 	public void run(){
	                 	        if (isDestroyed()) return;
	                 	        randomInt = randomGenerator.nextInt(n1preguntas);
	                 	        wordToDisplay = Carto1[randomInt];
	                 	        stringArrayCarto1 = wordToDisplay.split(",");
	                 	        
	                 	        if (stringArrayCarto1[6].equals("texto")){
	                 	        	System.out.println("texto:"+stringArrayCarto1[6]);
	                 	        	img.setVisibility(View.INVISIBLE);
	                 			}else{
	                 				img.setVisibility(View.VISIBLE);
	                 				System.out.println("imagen:"+stringArrayCarto1[6]);
	                 				img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
	                 			}

	                 	        Pregunta.setText(stringArrayCarto1[0]);
	                 	        Resp1.setText(stringArrayCarto1[1]);
	                 	        Resp2.setText(stringArrayCarto1[2]);
	                 	        Resp3.setText(stringArrayCarto1[3]);
	                 	        Resp4.setText(stringArrayCarto1[4]);
	                 	        
	                 	        // Only Resp4 was tinted on this path, so only it is reset to grey.
	                 	        Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);//Volvemos al color inicial
	    	                    
	                 	        Resp1.setClickable(true);
	              	        	Resp2.setClickable(true);
	              	        	Resp3.setClickable(true);
	              	        	Resp4.setClickable(true);
	      		    	              		    	        
	                 	        rt.stop();
	                 	    }
	                 	}, 500); 
				        
	            	}else{		            		
						fallos++;
						
						crono_aciertos_record=0;
						editor.putInt("Crono-Aciertos-Record2", crono_aciertos_record);
						editor.commit(); 
						NumberFormat formatter = new DecimalFormat("#0.00");
						porcentaje=String.valueOf(formatter.format((double) (aciertos*100)/preguntas));
						// The pressed Resp4 turns red first, and the button matching field 5 then
						// turns green.
						Resp4.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY); //Ponemos el boton en rojo
						if (stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
							Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
			        	}else if (stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
			        		Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
			        	}else if (stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
			        		Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
			        	}else if (stringArrayCarto1[4].equals(stringArrayCarto1[5])) {
			        		Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
			        	}
			            	Uri notification6 = Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
			            	rt = RingtoneManager.getRingtone(getApplicationContext(), notification6);
			            	rt.play();

			            	Handler handler5 = new Handler();
			            	handler5.postDelayed(new Runnable(){
			            	public void run(){
		                 		// Same guard as the other runnables. A destroyed activity gets no
		                 		// new question and no sound stop.
		                 		if (isDestroyed()) return;
		                 		randomInt = randomGenerator.nextInt(n1preguntas);
		            	        wordToDisplay = Carto1[randomInt];
		            	        stringArrayCarto1 = wordToDisplay.split(",");

			            	    if (stringArrayCarto1[6].equals("texto")){
			            	    	System.out.println("texto:"+stringArrayCarto1[6]);
			            		    img.setVisibility(View.INVISIBLE);
			            		}else{
			            			img.setVisibility(View.VISIBLE);		                 			
			            			System.out.println("imagen:"+stringArrayCarto1[6]);
			            			img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
			            		}
			            	    
			            	    Pregunta.setText(stringArrayCarto1[0]);
			            	    Resp1.setText(stringArrayCarto1[1]);
			            	    Resp2.setText(stringArrayCarto1[2]);
			            	    Resp3.setText(stringArrayCarto1[3]);
			            	    Resp4.setText(stringArrayCarto1[4]);
			            	  
			            	    Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);//Volvemos al color inicial
			            	    Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			            	    Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			            	    Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			            	    
			            	    Resp1.setClickable(true);
			             	    Resp2.setClickable(true);
			             	    Resp3.setClickable(true);
			             	    Resp4.setClickable(true);
			             	    
	                 		    rt.stop();
	        					}
			            	}, 1000); 
	 		}   
		    // The counts and streak shown here already include this answer, set before the delayed
		    // question change.
		    Bien.setText(getString(R.string.preguntas)+ " " + preguntas + getString(R.string.correctas)+ " " + aciertos + " ("+porcentaje+"%)");
		    conse.setText(getString(R.string.aciertosconsecutivos)+ " " + crono_aciertos_record);
		    }

			});
	}	
	
    
    /**
     * Builds the end-of-round summary from the question count, hits and best streak, then shows
     * the dialog. show() returns at once, so the user's choice is handled in the dialog's button
     * listeners, not in this method.
     */
    public void diez(){
        ShowMsgDialog(this,getString(R.string.informacion),"-"+getString(R.string.preguntas)+" "+preguntas+"\n-"+getString(R.string.correctas2)+" "+aciertos+"\n-"+getString(R.string.recordtotal)+" "+crono_aciertos_record_antes+"\n-"+getString(R.string.continuarpartida)+"\n"+getString(R.string.compartir));
        if (choice == Answer.YES || choice == Answer.NO || choice != Answer.WASAP) {}
    }
    
    /**
     * Which summary-dialog button was pressed. Each button stores its value in choice before
     * acting.
     */
    enum Answer {
    	YES, NO, WASAP
    }
    
    /**** METODOS PARA GUARDAR EL ESTADO DE LA PANTALLA ****/

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("Aciertos",aciertos);
		outState.putInt("Preguntas",preguntas);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// onRestoreInstanceState runs after onCreate and onStart, so these values replace the
		// zeros onCreate wrote.
		aciertos = savedInstanceState.getInt("Aciertos");
		preguntas = savedInstanceState.getInt("Preguntas");
		((TextView) findViewById(R.id.bien)).setText(getString(R.string.preguntas)+ " " + preguntas + getString(R.string.correctas)+ " " + aciertos);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		counter.cancel();
	}
    
	 /**** MANEJO DEL BOTON ATRAS ****/
    public void onBackPressed() {
	   // El boton atras no hace nada durante la partida
    }
        
    /**
     * An inner, non-static class, so it can call findViewById, getString and diez on the enclosing
     * activity. It is built in onCreate after setContentView, so the lookup below finds the view.
     */
    public class MyCount extends CountDownTimer{
    	final TextView Crono = (TextView) findViewById(R.id.crono);
	       public MyCount(long millisInFuture, long countDownInterval) {
	           super(millisInFuture, countDownInterval);
	       }    

	       @Override
	       public void onFinish() {
	    	   // The listeners compare the label with this exact resource string, so both places
	    	   // must use the same one, or a tap after time is up would still score.
	    	   Crono.setText(getString(R.string.tiempocero));
	    	   // The timer is cancelled in onDestroy, so this runs only while the activity exists.
	    	   diez();
	       }
	       @Override
	       public void onTick(long millisUntilFinished) {
	  	    	// Integer division drops the fraction, so 2500 ms left shows 2.
	  	    	Crono.setText(getString(R.string.segundos)+ " " + millisUntilFinished / 1000);
	       }
	}

    
/**
 * Each of the three buttons records choice and calls finish. The email and sharing buttons start
 * their intent first. The dialog is cancelable by default, so dismissing it leaves the activity
 * open with the time-up label, and the next answer tap closes it.
 */
public void ShowMsgDialog(Context self, String title, String Msg){
	AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(self);
	dlgAlert.setTitle(title);
	dlgAlert.setMessage(Msg);
	dlgAlert.setPositiveButton(getString(R.string.correo), new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog,int whichButton) {
		choice = Answer.YES;
		// The chooser is started before finish, so it opens over the closing activity.
		enviarmail();
		finish();
			}});
	dlgAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog, int which) {
	choice = Answer.NO;
	finish();
	}});
	// Sets choice to WASAP.
	dlgAlert.setNeutralButton("WhatsApp", new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog, int which) {
	choice = Answer.WASAP;
	wasap();
	finish();	
	}});
	dlgAlert.show();

}
    /**
     * The recipient and CC arrays each hold one empty address, so the user fills in the address in
     * the mail app. The body reports hits, questions and the best streak.
     */
    private void enviarmail(){    	
    	String[] to = {""};
    	String[] cc = {""};
    	enviar(to, cc, getString(R.string.preguntasteoriamusical), getString(R.string.holanivel1crono)+ " " + aciertos + " " + getString(R.string.deuntotalde) + " " + preguntas + " " + getString(R.string.preguntasymyrecord) +" "+ crono_aciertos_record_antes + " "+ getString(R.string.aciertosconsecutivossinerror));
		}
    
	/**
	 * setType after setData clears the mailto data, so apps are matched by the message/rfc822 type
	 * and the extras carry the addresses, subject and body.
	 */
	private void enviar(String[] to,String[] cc,String asunto,String mensaje){
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
		emailIntent.putExtra(Intent.EXTRA_CC, cc);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, asunto);
		emailIntent.putExtra(Intent.EXTRA_TEXT, mensaje);
		emailIntent.setType("message/rfc822");
		// createChooser shows the app picker each time instead of using a saved default app.
		startActivity(Intent.createChooser(emailIntent, "Email "));
	}
    
    /**
     * Shares the same summary text as the email body, as plain text, through the package set
     * below.
     */
    private void wasap(){
    	Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setType("text/plain");

        String text = getString(R.string.holanivel1crono)+ " " + aciertos + " " + getString(R.string.deuntotalde) + " " + preguntas + " " + getString(R.string.preguntasymyrecord) +" "+ crono_aciertos_record_antes + " "+ getString(R.string.aciertosconsecutivossinerror);
        // setPackage limits the send to the named package. If that package is not installed,
        // a toast says so.
        waIntent.setPackage("com.whatsapp");
        // resolveActivity returns null when no installed app can take the intent, which avoids
        // ActivityNotFoundException from startActivity.
        if (waIntent.resolveActivity(getPackageManager()) != null) {
            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(waIntent, "Share with"));
        } else {
            Toast.makeText(this, getString(R.string.wasapno), Toast.LENGTH_SHORT).show();
        }
}
    /**
     * getIdentifier looks up a resource by name and type in this app's package and returns 0 when
     * none exists. That 0 is turned into an IllegalArgumentException naming the missing resource.
     */
    protected static final int getResourceID(final String resName, final String resType, final Context ctx)
    {
     final int ResourceID = ctx.getResources().getIdentifier(resName, resType, ctx.getApplicationInfo().packageName);
     if (ResourceID == 0) throw new IllegalArgumentException("No resource string found with name " + resName);
     else return ResourceID;
    }

}
