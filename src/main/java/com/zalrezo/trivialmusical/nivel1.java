/*
 * Runs one level of a four-choice music quiz. onCreate loads a string-array resource, picks one
 * random comma-separated entry, and fills a question label, an optional image and four answer
 * buttons. Each button's listener scores the pick, tints the buttons, plays a sound, saves the
 * running and best streaks in SharedPreferences, and two seconds later loads another random entry.
 * Counters live in static fields shared by the listeners, the delayed tasks and the dialog code.
 * At 10, 20, 30, 40 and 50 answers, and on back press, a dialog offers email, WhatsApp or no
 * sharing, and each of its buttons finishes the activity.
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;

/**
 * Quiz state is held in static fields, so it is shared with any other instance of this activity in
 * the same process. Each new onCreate resets preguntas and aciertos but not fallos.
 */
public class nivel1 extends Activity {
	/**
	 * Handle to the sound started most recently; each new play replaces it, and the delayed reload
	 * tasks call stop() on whatever it holds at that moment.
	 */
	public static   Ringtone rt;
	/**
	 * Hit rate as text, rebuilt after every answer from aciertos and preguntas and shown in the
	 * score label.
	 */
	public static  String porcentaje;
	/**
	 * Wrong-answer count. It is only incremented here and is never read or reset in this class.
	 */
	public static  int fallos;
	public static  int aciertos;
	/**
	 * Number of answers given so far this session. Incremented first in every click handler, so it
	 * is at least 1 whenever the percentage divides by it.
	 */
	public static  int preguntas;
	/**
	 * Current run of consecutive correct answers, stored under "Aciertos-Record2". It is loaded in
	 * onCreate, so a run carries over between sessions until a wrong answer sets it to 0.
	 */
	public static  int aciertos_record;
	/**
	 * Best run so far, stored under "Aciertos-Record". It is raised only when aciertos_record
	 * passes it.
	 */
	public static  int aciertos_record_antes;
	/**
	 * Every raw entry of the level's string array. An index into it is drawn at random for each
	 * question.
	 */
	public static  String[] Carto1;
	public static  String wordToDisplay;
	/**
	 * The current entry split on commas. Index 0 is the question, 1 to 4 are the button texts, 5
	 * is the text of the right answer, and 6 is either "texto" or a drawable name. No field may
	 * contain a comma, or the indexes shift.
	 */
	public static  String[] stringArrayCarto1;
	public static  String PREFS_NAME;
	/**
	 * Exclusive upper bound for the random index. ArrayNivel1 must hold at least this many
	 * entries, or Carto1[randomInt] throws ArrayIndexOutOfBoundsException.
	 */
	public static int n1preguntas=1282;
	/**
	 * Set by whichever dialog button was pressed last. It stays null until the first press.
	 */
	static Answer choice;
	

    /**
     * Marks which dialog button was pressed: mail, "No" or WhatsApp.
     */
    enum   Answer{      YES, NO,WASAP};
    Random randomGenerator = new Random();
    /**
     * The value drawn here is replaced in onCreate before it is used.
     */
    int randomInt = randomGenerator.nextInt(300);
   
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nivel1);
        final ImageView img = (ImageView) findViewById(R.id.imgRandom);
        final TextView Pregunta = (TextView)findViewById(R.id.pregunta);
        final TextView Bien = (TextView)findViewById(R.id.bien);
        final TextView Record = (TextView)findViewById(R.id.record);
        final TextView conse = (TextView)findViewById(R.id.consecutivas);
        final Button Resp1 = (Button)findViewById(R.id.btresp1);
        final Button Resp2 = (Button)findViewById(R.id.btresp2);
        final Button Resp3 = (Button)findViewById(R.id.btresp3);
        final Button Resp4 = (Button)findViewById(R.id.btresp4);
        // A fresh activity starts its session at zero. After a recreation, onRestoreInstanceState
        // runs after onCreate and puts the saved values back.
        preguntas=0;
        aciertos=0;
        // The best and the running streak are read back, so both survive restarts. Missing keys
        // yield 0.
        SharedPreferences prefs2 = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        aciertos_record_antes=prefs2.getInt("Aciertos-Record",0);
        aciertos_record=prefs2.getInt("Aciertos-Record2",0);
        // nextInt returns 0 to n1preguntas-1, so any entry up to that bound can be chosen,
        // including the same one twice in a row.
        randomInt = randomGenerator.nextInt(n1preguntas);
    	Carto1 = getResources().getStringArray(R.array.ArrayNivel1);
    	wordToDisplay =Carto1[randomInt];
    	stringArrayCarto1=wordToDisplay.split(",");
    	
    
    	// The text "texto" in field 6 means a question with no picture. The view is hidden with
    	// INVISIBLE, so the layout keeps its space. Any other value is looked up as a drawable
    	// name.
    	if(stringArrayCarto1[6].equals("texto")){
    		System.out.println("texto:"+stringArrayCarto1[6]);
    		img.setVisibility(View.INVISIBLE);
    	}else{	
    		img.setVisibility(View.VISIBLE);
    		System.out.println("imagen:"+stringArrayCarto1[6]);
    		// getResourceID throws IllegalArgumentException when field 6 names no drawable, which
    		// would crash onCreate.
    		img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[6], "drawable", getApplicationContext())));
    	}	  
    	Pregunta.setText(stringArrayCarto1[0]);
    	// The first label has no percentage, because no answer exists yet to divide by.
    	Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos);
    	conse.setText(getString(R.string.aciertosconsecutivos)+" "+aciertos_record);
    	// Shows the higher of the running and best streaks. Example: running 7, best 5 gives 7.
    	if (aciertos_record>aciertos_record_antes){Record.setText(String.valueOf(aciertos_record));}else{Record.setText(String.valueOf(aciertos_record_antes));}
    	Resp1.setText(stringArrayCarto1[1]);
    	Resp2.setText(stringArrayCarto1[2]);
    	Resp3.setText(stringArrayCarto1[3]);
    	Resp4.setText(stringArrayCarto1[4]);
    	// All four listeners follow one pattern and differ only in which field (1 to 4) they
    	// compare to field 5 and which button they tint. A change to one usually has to be copied
    	// to the other three.
    	Resp1.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				// Counted before the percentage is computed, so preguntas is never 0 in the
				// division below.
				preguntas++;
				// All four buttons are locked so taps during the feedback delay are ignored. The
				// two-second task unlocks them. If the activity is destroyed first, that task
				// returns early and they stay locked.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				// A new editor per click. commit() writes synchronously on the UI thread and
				// returns once the value is stored.
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			    SharedPreferences.Editor editor = prefs.edit();
				// Texts are compared exactly, so field 5 must match the answer field letter for
				// letter, including spaces and case.
				if(stringArrayCarto1[1].equals(stringArrayCarto1[5])) {
					aciertos++;
					NumberFormat formatter = new DecimalFormat("#0.00");
					// Integer product, then double division, then two decimals. Example: 2 right
					// of 3 gives 200/3 = 66.666…, shown as "66.67", with the decimal separator of
					// the default locale.
					porcentaje =String.valueOf((formatter.format((double) (aciertos * 100) / preguntas)));
					// The running streak grows only on a correct answer and is stored at once, so
					// it survives an abrupt exit.
					aciertos_record++;
					editor.putInt("Aciertos-Record2",aciertos_record);
					editor.commit();
					
					// A new best is stored under its own key, shown in the record label, and
					// celebrated with a toast and an applause sound.
					if(aciertos_record>aciertos_record_antes){
						aciertos_record_antes=aciertos_record;
						editor.putInt("Aciertos-Record",aciertos_record_antes);
				    	editor.commit();
				    	Record.setText(String.valueOf(aciertos_record));
				    	Toast.makeText(nivel1.this, getString(R.string.enhorabuenarecord)+" "+ aciertos_record, Toast.LENGTH_SHORT).show();
				    	// Builds a URI for a raw resource in the app package. RingtoneManager then
				    	// plays it as a Ringtone.
				    	Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/"+ R.raw.aplausos);
				    	rt = RingtoneManager.getRingtone(getApplicationContext(),  notification );
				    	rt.play();
				    } 	
					// The button was already made unclickable at the top of the handler.
					Resp1.setClickable(false);
					Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					// rt is reassigned here, so the later stop() targets this sound and not the
					// applause started just above.
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/"+ R.raw.knockforward);
			    	rt = RingtoneManager.getRingtone(getApplicationContext(),  notification );
			    	rt.play();
	            	Handler handler = new Handler();
			    	// The next question is loaded after 2000 ms, later than the 1500 ms summary
			    	// check posted at the end of the handler. The dialog can therefore appear
			    	// while the old question is still on screen.
			    	handler.postDelayed(new Runnable() {
						@Override
						public void run() {
			    	    // Skips all view work if the activity was finished in the meantime, for
			    	    // example by a dialog button.
			    	    if (isDestroyed()) return;
			    	    // The same steps as in onCreate: draw an index, split the entry, then
			    	    // choose between image and text.
			    	    randomInt = randomGenerator.nextInt(n1preguntas);
			        	wordToDisplay =Carto1[randomInt];
			        	stringArrayCarto1=wordToDisplay.split(",");
			    	   
			    		if(stringArrayCarto1[6].equals("texto")){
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
			        	// Only Resp1 was tinted on this path, so only its filter is reset to the
			        	// neutral grey.
			        	Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			    		Resp1.setClickable(true);
			    		Resp2.setClickable(true);
			    		Resp3.setClickable(true);
			    		Resp4.setClickable(true);
			    		// Stops the sound if it is still playing when the next question appears.
			    		rt.stop();
			    	    }}, 2000);
				} else {
					// Wrong answer: the running streak drops to 0 and is stored. The best streak
					// is left unchanged.
					fallos++;
					aciertos_record =0;
					editor.putInt("Aciertos-Record2",aciertos_record);
					editor.commit();
					NumberFormat formatter = new DecimalFormat("#0.00");
					// Example: after 3 answers with 1 right, 100/3 gives "33.33".
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));					
					// The chosen button goes red first. The loop below then greens the button
					// whose text equals field 5. If no field matches, no button turns green.
					Resp1.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					if(stringArrayCarto1[1].equals(stringArrayCarto1[5])){
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if(stringArrayCarto1[2].equals(stringArrayCarto1[5])){
						Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if(stringArrayCarto1[3].equals(stringArrayCarto1[5])){
						Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);	
					}else if(stringArrayCarto1[4].equals(stringArrayCarto1[5])){
						Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);	
					}
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/"+ R.raw.ting);
			    	rt = RingtoneManager.getRingtone(getApplicationContext(),  notification);
			    	rt.play();
			    	// On a wrong answer two buttons may be tinted, so the reload task resets all
			    	// four to grey.
			    	Handler handler = new Handler();
			    	handler.postDelayed(new Runnable() {
						@Override
						public void run() {
			    	    if (isDestroyed()) return;
			    	    randomInt = randomGenerator.nextInt(n1preguntas);
			        	wordToDisplay =Carto1[randomInt];
			        	stringArrayCarto1=wordToDisplay.split(",");
			        	      			  	   
			    		if(stringArrayCarto1[6].equals("texto")){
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
			        	Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			        	Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			        	Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			    		Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);		    	    
			    	    Resp1.setClickable(true);
			    		Resp2.setClickable(true);
			    		Resp3.setClickable(true);
			    		Resp4.setClickable(true);			    		
			    		rt.stop();
			    	    }}, 2000);		    	
				}
				// Both labels are updated at once, before the delayed reload. The percentage was
				// set on either branch above.
				Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos+" ("+porcentaje+"%)");
				conse.setText(getString(R.string.aciertosconsecutivos)+" "+aciertos_record);
				// Summary check after 1500 ms. diez only does something when the answer count is a
				// multiple of ten up to 50.
				Handler handler = new Handler();
		    	handler.postDelayed(new Runnable() {
					@Override
					public void run() {
					if (isDestroyed()) return;
					diez(); }}, 1500);
			}});
    	
    	// Same flow as Resp1, comparing field 2 with the right answer.
    	Resp2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				preguntas++;
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			    SharedPreferences.Editor editor = prefs.edit();
				// Resp2 is correct only when field 2 equals field 5.
				if(stringArrayCarto1[2].equals(stringArrayCarto1[5])) {
					
					aciertos++;
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje =String.valueOf((formatter.format((double) (aciertos * 100) / preguntas)));
					aciertos_record++;
					editor.putInt("Aciertos-Record2",aciertos_record);
					editor.commit();
					if(aciertos_record>aciertos_record_antes){				
				    	aciertos_record_antes=aciertos_record;
				    	editor.putInt("Aciertos-Record",aciertos_record_antes);
				    	editor.commit();
				    	Record.setText(String.valueOf(aciertos_record));
				    	Toast.makeText(nivel1.this, getString(R.string.enhorabuenarecord)+" "+ aciertos_record, Toast.LENGTH_SHORT).show();
				    	Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/"+ R.raw.aplausos);
				    	rt = RingtoneManager.getRingtone(getApplicationContext(),  notification);
				    	rt.play();
				    }
			   			    	
			    	// This handler has no second setClickable(false), unlike the Resp1 branch,
			    	// because all buttons were locked at the top.
			    	Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
			    	Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/"+ R.raw.knockforward);
			    	rt = RingtoneManager.getRingtone(getApplicationContext(),  notification );
			    	rt.play();
			    	Handler handler = new Handler();
			    	handler.postDelayed(new Runnable() {
						@Override
						public void run() {
			    	    if (isDestroyed()) return;
			    	    randomInt = randomGenerator.nextInt(n1preguntas);
			        	wordToDisplay =Carto1[randomInt];
			        	stringArrayCarto1=wordToDisplay.split(",");
			        	    	   
			    		if(stringArrayCarto1[6].equals("texto")){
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
			    		// Only Resp2 was tinted on the correct path, so only it is reset to grey.
			    		Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			    		Resp1.setClickable(true);
			    		Resp2.setClickable(true);
			    		Resp3.setClickable(true);			    	
			    		Resp4.setClickable(true);
			    	    rt.stop(); }}, 2000);
				} else {
					
					fallos++;
					aciertos_record =0;
					editor.putInt("Aciertos-Record2",aciertos_record);
					editor.commit();
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
					Resp2.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					if(stringArrayCarto1[1].equals(stringArrayCarto1[5])){
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if(stringArrayCarto1[2].equals(stringArrayCarto1[5])){
						Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if(stringArrayCarto1[3].equals(stringArrayCarto1[5])){
						Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);	
					}else if(stringArrayCarto1[4].equals(stringArrayCarto1[5])){
						Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);	
					}
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/"+ R.raw.ting);
			    	rt = RingtoneManager.getRingtone(getApplicationContext(),  notification);
			    	rt.play();
			    	Handler handler = new Handler();
			    	handler.postDelayed(new Runnable() {
						@Override
						public void run() {
			    	    if (isDestroyed()) return;
			    	    randomInt = randomGenerator.nextInt(n1preguntas);
			        	wordToDisplay =Carto1[randomInt];
			        	stringArrayCarto1=wordToDisplay.split(",");
			        	      			  	   
			    		if(stringArrayCarto1[6].equals("texto")){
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
				conse.setText(getString(R.string.aciertosconsecutivos)+" "+aciertos_record);
				Handler handler = new Handler();
		    	handler.postDelayed(new Runnable() {
					@Override
					public void run() {
					if (isDestroyed()) return;
					diez(); }}, 1500);
			}
		});
    	
    	// Same flow as Resp1, comparing field 3 with the right answer.
    	Resp3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				preguntas++;
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				Resp3.setClickable(false);
				Resp4.setClickable(false);
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			    SharedPreferences.Editor editor = prefs.edit();
				// Resp3 is correct only when field 3 equals field 5.
				if(stringArrayCarto1[3].equals(stringArrayCarto1[5])) {
					
					aciertos++;
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje =String.valueOf((formatter.format((double) (aciertos * 100) / preguntas)));
					aciertos_record++;
					editor.putInt("Aciertos-Record2",aciertos_record);
					editor.commit();
					if(aciertos_record>aciertos_record_antes){
						
				    	aciertos_record_antes=aciertos_record;
				    	editor.putInt("Aciertos-Record",aciertos_record_antes);
				    	editor.commit();
				    	Record.setText(String.valueOf(aciertos_record));
				    	Toast.makeText(nivel1.this, getString(R.string.enhorabuenarecord)+" "+ aciertos_record, Toast.LENGTH_SHORT).show();
				    	Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/"+ R.raw.aplausos);
				    	rt = RingtoneManager.getRingtone(getApplicationContext(),  notification);
				    	rt.play();
				    }
			    	Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
			    	Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/"+ R.raw.knockforward);
			    	rt = RingtoneManager.getRingtone(getApplicationContext(),  notification );
			    	rt.play();
			    	Handler handler = new Handler();
			    	handler.postDelayed(new Runnable() {
						@Override
						public void run() {		    	    
							// The destroyed check comes first, before any view or field is
							// touched.
							if (isDestroyed()) return;
						    	    
			    	    randomInt = randomGenerator.nextInt(n1preguntas);
			        	wordToDisplay =Carto1[randomInt];
			        	stringArrayCarto1=wordToDisplay.split(",");
			    	
			    		if(stringArrayCarto1[6].equals("texto")){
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
			        	// Only Resp3 was tinted green, so only its filter is reset.
			        	Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);		    	    
			    		Resp1.setClickable(true);
			    		Resp2.setClickable(true);
			    		Resp3.setClickable(true);
			    		Resp4.setClickable(true);
			    	    rt.stop();	    	    
			    	    }}, 2000);	    	
				} else {
					
					fallos++;
					aciertos_record =0;
					editor.putInt("Aciertos-Record2",aciertos_record);
					editor.commit();
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
					Resp3.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);	
					if(stringArrayCarto1[1].equals(stringArrayCarto1[5])){
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if(stringArrayCarto1[2].equals(stringArrayCarto1[5])){
						Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if(stringArrayCarto1[3].equals(stringArrayCarto1[5])){
						Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);	
					}else if(stringArrayCarto1[4].equals(stringArrayCarto1[5])){
						Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);	
					}
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/"+ R.raw.ting);
			    	rt = RingtoneManager.getRingtone(getApplicationContext(),  notification);
			    	rt.play();
			    	Handler handler = new Handler();
			    	handler.postDelayed(new Runnable() {
						@Override
						public void run() {
			    	    if (isDestroyed()) return;
			    	    randomInt = randomGenerator.nextInt(n1preguntas);
			        	wordToDisplay =Carto1[randomInt];
			        	stringArrayCarto1=wordToDisplay.split(",");
			        	      			  	   
			    		if(stringArrayCarto1[6].equals("texto")){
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
			        	Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			        	Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			        	Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			    		Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);		    	    
			    	    Resp1.setClickable(true);
			    		Resp2.setClickable(true);
			    		Resp3.setClickable(true);
			    		Resp4.setClickable(true);			    		
			    		rt.stop();
			    	    }}, 2000);  	    	
				}
				Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos+" ("+porcentaje+"%)");
				conse.setText(getString(R.string.aciertosconsecutivos)+" "+aciertos_record);
				Handler handler = new Handler();
		    	handler.postDelayed(new Runnable() {
					@Override
					public void run() {
					if (isDestroyed()) return;
					diez(); }}, 1500);
			}
		});
    	
    	// Same flow as Resp1, comparing field 4 with the right answer.
    	Resp4.setOnClickListener(new OnClickListener() {
			@Override
				public void onClick(View v) {
					preguntas++;
					Resp1.setClickable(false);
					Resp2.setClickable(false);
					Resp3.setClickable(false);
					Resp4.setClickable(false);
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				    SharedPreferences.Editor editor = prefs.edit();
					// Resp4 is correct only when field 4 equals field 5.
					if(stringArrayCarto1[4].equals(stringArrayCarto1[5])) {
						
						aciertos++;
						NumberFormat formatter = new DecimalFormat("#0.00");
						porcentaje =String.valueOf((formatter.format((double) (aciertos * 100) / preguntas)));
						aciertos_record++;
						editor.putInt("Aciertos-Record2",aciertos_record);
						editor.commit();
						if(aciertos_record>aciertos_record_antes){
							aciertos_record_antes=aciertos_record;
					    	editor.putInt("Aciertos-Record",aciertos_record_antes);
					    	editor.commit();
					    	Record.setText(String.valueOf(aciertos_record));
					    	Toast.makeText(nivel1.this, getString(R.string.enhorabuenarecord)+" "+ aciertos_record, Toast.LENGTH_SHORT).show();
					    	Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/"+ R.raw.aplausos);
					    	rt = RingtoneManager.getRingtone(getApplicationContext(),  notification);
					    	rt.play();
					    	
					    }
					    Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					    Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/"+ R.raw.knockforward);
				    	rt = RingtoneManager.getRingtone(getApplicationContext(),  notification );
				    	rt.play();
				    	Handler handler = new Handler();
				    	handler.postDelayed(new Runnable() {
							@Override
							public void run() {
				    	    if (isDestroyed()) return;
				    	    randomInt = randomGenerator.nextInt(n1preguntas);
				        	wordToDisplay =Carto1[randomInt];
				        	stringArrayCarto1=wordToDisplay.split(",");
				       
				    		if(stringArrayCarto1[6].equals("texto")){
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
				        	// Only Resp4 was tinted green, so only its filter is reset.
				        	Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);		    	    
				    		Resp1.setClickable(true);
				    		Resp2.setClickable(true);
				    		Resp3.setClickable(true);
				    		Resp4.setClickable(true);
				    	    rt.stop();	    	    
				    	    }}, 2000);	    	
				    } else { 
				    fallos++;
					aciertos_record =0;
					editor.putInt("Aciertos-Record2",aciertos_record);
					editor.commit();
				    NumberFormat formatter = new DecimalFormat("#0.00");
				    porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));
				    Resp4.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
				    if(stringArrayCarto1[1].equals(stringArrayCarto1[5])){
						Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if(stringArrayCarto1[2].equals(stringArrayCarto1[5])){
						Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					}else if(stringArrayCarto1[3].equals(stringArrayCarto1[5])){
						Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);	
					}else if(stringArrayCarto1[4].equals(stringArrayCarto1[5])){
						Resp4.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);	
					}
					Uri notification = Uri.parse("android.resource://com.zalrezo.trivialmusical/"+ R.raw.ting);
			    	rt = RingtoneManager.getRingtone(getApplicationContext(),  notification);
			    	rt.play();
			    	Handler handler = new Handler();
			    	handler.postDelayed(new Runnable() {
						@Override
						public void run() {
			    	    if (isDestroyed()) return;
			    	    randomInt = randomGenerator.nextInt(n1preguntas);
			        	wordToDisplay =Carto1[randomInt];
			        	stringArrayCarto1=wordToDisplay.split(",");
			        	      			  	   
			    		if(stringArrayCarto1[6].equals("texto")){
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
			        	Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			        	Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			        	Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
			    		Resp4.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);		    	    
			    	    Resp1.setClickable(true);
			    		Resp2.setClickable(true);
			    		Resp3.setClickable(true);
			    		Resp4.setClickable(true);
			    		rt.stop();
			    	    }}, 2000);	    	
				 }
			  // Both labels are refreshed from the shared counters, whichever branch ran above.
			  Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos+" ("+porcentaje+"%)");
			  conse.setText(getString(R.string.aciertosconsecutivos)+" "+aciertos_record);
			  Handler handler = new Handler();
			  handler.postDelayed(new Runnable() {
	    	      @Override
				  public void run() {
				  if (isDestroyed()) return;
				  diez(); }}, 1500);
			}});  
    }
    
    /**
     * Looks up a resource id by name and type in the app's own package. For example, the name
     * "clave" and the type "drawable" resolve like R.drawable.clave.
     */
    protected static final int getResourceID(final String resName, final String resType, final Context ctx) {
    	final int ResourceID = ctx.getResources().getIdentifier(resName, resType, ctx.getApplicationInfo().packageName);
    	// getIdentifier returns 0 when nothing matches. That case becomes an
    	// IllegalArgumentException instead of passing an invalid id on.
    	if (ResourceID == 0){
    		throw new IllegalArgumentException ("No resource string found with name " + resName);
        }else {
        	return ResourceID;
        }
    }
    
    /**
     * Shows the summary dialog at fixed checkpoints. It is called 1500 ms after each answer, when
     * preguntas has already been incremented.
     */
    public void diez(){
    	// Only 10, 20, 30, 40 and 50 trigger the dialog. Past 50 no summary appears, and every
    	// dialog button ends the activity.
    	if (preguntas==10||preguntas==20||preguntas==30||preguntas==40||preguntas==50){
			// The message lists answers, correct answers and best streak, then two prompt strings,
			// one per line.
			ShowMsgDialog(this,getString(R.string.informacion),"-"+getString(R.string.preguntas)+" "+preguntas+"\n-"+getString(R.string.correctas2)+" "+aciertos+"\n-"+getString(R.string.recordtotal)+" "+aciertos_record_antes+"\n-"+getString(R.string.continuarpartida)+"\n"+getString(R.string.compartir));	
			if (choice == Answer.YES || choice == Answer.NO || choice != Answer.WASAP) {}
			}
    }

    /**
     * Only the two session counters are saved. The current question, the streak and fallos are
     * not, so a recreation shows a newly drawn question.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
 
        super.onSaveInstanceState(outState);           
        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
         
        outState.putInt("Aciertos", aciertos);
        outState.putInt("Preguntas", preguntas);
    }

    /**
     * Runs after onCreate has zeroed the counters and puts the saved values back.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        aciertos = savedInstanceState.getInt("Aciertos");
        // The label is rewritten without the percentage, which returns with the next answer.
        preguntas = savedInstanceState.getInt("Preguntas");
        ((TextView) findViewById(R.id.bien)).setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos);
    }
    
    /**
     * super is not called, so back opens the share dialog instead of closing the screen. The
     * activity closes only through a dialog button.
     */
    @Override 
    public void onBackPressed() {
    	ShowMsgDialog(this,getString(R.string.informacion),getString(R.string.compartir));
    	if (choice == Answer.YES || choice == Answer.NO || choice != Answer.WASAP) {}
	}  
        
    /**
     * Builds a three-button dialog. show() returns at once, and choice is set later, when a button
     * is pressed.
     */
    public void ShowMsgDialog(Context self, String title, String Msg) {
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(self);
        dlgAlert.setTitle(title);
        dlgAlert.setMessage(Msg);
        dlgAlert.setPositiveButton(getString(R.string.correo),
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int    whichButton) {
                    // Sends the mail intent first and then finishes. The chooser is started from
                    // this activity before it closes.
                    choice = Answer.YES;
                    enviarmail();
                    finish();
                }
            }
        );
        dlgAlert.setNegativeButton("No",
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Closes the level without sharing.
                    choice = Answer.NO;
                    finish();
                }
            }
        );
        dlgAlert.setNeutralButton("WhatsApp",
              new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                      // Tries to share through WhatsApp, then finishes the activity whether or not
                      // the app was found.
                      choice = Answer.WASAP;
                      wasap();
                      finish();
                  }
              }
          );
        dlgAlert.show();
    }
   
    /**
     * Builds a one-line summary of correct answers, total answers and best streak from the static
     * counters, then hands it to enviar as the message body.
     */
    private void enviarmail(){
        //direcciones email
        String[] to={""};
        String[] cc={""};
        enviar(to,cc,getString(R.string.preguntasteoriamusical),getString(R.string.holanivel1)+" "+aciertos+" "+getString(R.string.deuntotalde)+" "+preguntas+" "+getString(R.string.preguntasymyrecord)+" "+aciertos_record_antes+" "+getString(R.string.aciertosconsecutivossinerror));
    }
  
    /**
     * Packs recipients, subject and body into an ACTION_SEND intent and shows a system chooser so
     * the user picks the mail app.
     */
    private void enviar(String[] to,String[] cc, String asunto, String mensaje){
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
        emailIntent.putExtra(android.content.Intent.EXTRA_CC, cc);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, asunto);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, mensaje);
        //need this to prompts email client only
        emailIntent.setType("message/rfc822");
        // createChooser makes the picker appear even when a default handler is set.
        startActivity(Intent.createChooser(emailIntent, "Email "));
    }
    
/**
 * Shares the same summary text as the mail option, as plain text, aimed at a single app.
 */
private void wasap(){
    Intent waIntent = new Intent(android.content.Intent.ACTION_SEND);
	waIntent.setType("text/plain");
	String text =getString(R.string.holanivel1)+" "+aciertos+" "+getString(R.string.deuntotalde)+" "+preguntas+" "+getString(R.string.preguntasymyrecord)+" "+aciertos_record_antes+" "+getString(R.string.aciertosconsecutivossinerror);
	// setPackage limits the intent to that one package, so no other app can receive it.
	waIntent.setPackage("com.whatsapp");	
	// resolveActivity returns null when no activity in that package handles the intent. In that
	// case a toast is shown instead, so startActivity never throws ActivityNotFoundException here.
	if (waIntent.resolveActivity(getPackageManager()) != null) {
		waIntent.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(waIntent, "Share with"));
	} else {
		Toast.makeText(this, getString(R.string.wasapno), Toast.LENGTH_SHORT).show();
	}
}   
}
