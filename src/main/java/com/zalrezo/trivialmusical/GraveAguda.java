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
 * This is a listening quiz with three-option questions. It counts questions and correct answers
 * for the session, keeps a streak of consecutive correct answers with a stored best, and offers to
 * share the score.
 */
public class GraveAguda extends Activity  {
	 
	
	static public Ringtone rt; 
	Random randomGenerator = new Random();
	 /**
	  * This value is replaced in onCreate before it is ever read.
	  */
	 int randomInt = randomGenerator.nextInt(300);
	 /**
	  * nextInt(n1preguntas) picks an index from 0 to 224, so the string array needs at least 225
	  * entries. Entries past that index are never chosen.
	  */
	 public static int n1preguntas=225; 
	 /**
	  * The counters are static, so they outlive an instance. onCreate sets preguntas and aciertos
	  * back to 0.
	  */
	 public static int preguntas,aciertos;
	 SoundPool soundPool;
	 HashMap<Integer,Integer> soundPoolMap;
	 int soundID=1;
	 public static int fallos;
	 public static String wordToDisplay;
	 public static String porcentaje;
	 public static String escuchado;
	 
	 public static String PREFS_NAME; // nombre de las preferencias donde se guarda el score 
	 /**
	  * record_graveaguda_despues is the current run of consecutive correct answers;
	  * record_graveaguda_antes is the best run so far. Both are stored in SharedPreferences, so
	  * they carry over between launches.
	  */
	 public static int record_graveaguda_antes, record_graveaguda_despues;
	 public static String Carto1[];
	 public static String stringArrayCarto1[];
	
	
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.graveaguda);
	
	final TextView Pregunta = (TextView) findViewById(R.id.pregunta);
	final TextView Bien = (TextView) findViewById(R.id.bien);
	final TextView Record = (TextView) findViewById(R.id.record);
	final TextView conse = (TextView) findViewById(R.id.consecutivas);
	final Button Resp1= (Button) findViewById(R.id.btprimera);
	final Button Resp2= (Button) findViewById(R.id.btsegunda);
	final Button Resp3= (Button) findViewById(R.id.btiguales);
	final Button sonido= (Button) findViewById(R.id.btsonido);
	

	
	// se cambia el text del boton de oido por el del idioma actual
	sonido.setText(R.string.escuchaga);
	
	// definimos los aciertos y preguntas como 0 para cuando se llama por segunda vez, reinicio
	preguntas = 0; aciertos = 0; escuchado="0";
	
	
	// recuperamos el score, en la misma app, mediante sharepreferences (objetos en memoria)
	SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
	// el segundo valor es el  por defecto 
	record_graveaguda_antes = prefs.getInt("AntesGraveAguda-Aciertos-Record", 0);
	// The run shown at start is the one stored by the last session, not 0.
	record_graveaguda_despues = prefs.getInt("DespuesGraveAguda-Aciertos-Record", 0);

	
	// Ahora utilizaremos nuestro cartucho 
	// creamos un numero aleatorio para elegir una pregunta al azar
	randomInt = randomGenerator.nextInt(n1preguntas);
	// parte para coger los arrays 
	Resources res = getResources(); 
	// Every entry of R.array.GravesAgudas is one question as comma-separated fields: [0] question,
	// [1]-[3] the three options, [4] either "texto" or the name of a raw sound, [5] the correct
	// answer, which must equal one option's text exactly. Splitting on commas means no field may
	// contain a comma, and an entry with fewer than six fields throws when read.
	Carto1 = res.getStringArray(R.array.GravesAgudas); 
	wordToDisplay = Carto1[randomInt]; 
	stringArrayCarto1 = wordToDisplay.split(","); 

	// Field [4] decides whether the question has sound, so every entry must have it.
	System.out.println("sonido:" + stringArrayCarto1 [4]);    
	// si la palabra en la posicion 4 es "texto" no se carga ningun sonido
	if (stringArrayCarto1 [4].equals ("texto")){
		System.out.println("texto:" + stringArrayCarto1 [4]); 
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		
	}else{
		// lo cogemos como itnt y lo tenemos que transformar en el id que se espera que es el que nos trae
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
	    // A new pool is made for each question that has sound. The pool holds up to 4 streams on
	    // the music stream.
	    soundPoolMap = new HashMap<Integer, Integer>();
	    // getIdentifier returns 0 when no raw resource has the name in field [4].
	    int sound_id = getResources().getIdentifier(stringArrayCarto1 [4], "raw", getPackageName() );
		soundPoolMap.put(soundID, soundPool.load(this, sound_id, 1)); 
	}
	
	// se muestra la primera pregunta
	Pregunta.setText(stringArrayCarto1 [0]);
	
	
	// mostrar que pregunta estamos 
	String mipreguntas=getString(R.string.preguntas);
	String micorrectas=getString(R.string.correctas);
	Bien.setText(mipreguntas+" "+preguntas+micorrectas+" "+aciertos);
	// mostrar los aciertos consecutivos
	String miaciertos=getString(R.string.aciertosconsecutivos);
	conse.setText(miaciertos+" "+record_graveaguda_despues);
	// se muestra el record
	if (record_graveaguda_despues >record_graveaguda_antes){
		// The record label shows the larger of the two stored values.
		Record.setText(String.valueOf(record_graveaguda_despues));
	}else{
		Record.setText(String.valueOf(record_graveaguda_antes));
	}
	
	// mostramos las 3 opciones en los botones
    Resp1.setText ( stringArrayCarto1 [1]); 
	Resp2.setText ( stringArrayCarto1 [2] );
	Resp3.setText ( stringArrayCarto1 [3] );
	
	// Llamada de las respuestas
	Resp1.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// escuchado is "1" only after the listen button was pressed for the current question.
			// Until then an answer is refused with a toast, so every question must be heard before
			// it can be answered.
			if (escuchado =="1"){
				// This frees the pool of the question being answered. The next question's pool is
				// built in the delayed runnable, and only when its field [4] is not "texto".
				soundPool.release(); // cuando se lnza una pregunta se libera el audio 
				preguntas++;
				// All four buttons stay locked until the runnable posted below loads the next
				// question, so one question cannot be answered twice.
				Resp1.setClickable(false);Resp2.setClickable(false);Resp3.setClickable(false);sonido.setClickable(false);
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
				//Editamos los datos de las preferencias
				final SharedPreferences.Editor editor = prefs.edit();
				//miramos si la respuesta es correcta 
				if (stringArrayCarto1 [1].equals(stringArrayCarto1 [5])==true){
					//cambiamos el boton de oido
					sonido.setText(R.string.correcto);
					aciertos++;
					// se hace la media
					NumberFormat formatter = new DecimalFormat("#0.00");
					// The percentage is correct answers over questions asked, with two decimals.
					// For example, 7 of 9 gives 77.78. The separator follows the default locale.
					// preguntas was incremented above, so it is at least 1 here.
					porcentaje = String.valueOf(formatter.format((double)(aciertos*100)/preguntas));
					// operaciones para la puntuacion y los aciertos. Comprobaciones y sonido correcto o incorrecto.
					record_graveaguda_despues=record_graveaguda_despues+1;
					// The streak is written on every correct answer, not only on a new best, so
					// reopening the screen resumes the same run.
					editor.putInt("DespuesGraveAguda-Aciertos-Record",record_graveaguda_despues);
					editor.commit();
					// A new best is reached only when the run passes the stored best. Both values
					// are then equal, and the new best is written under its own key.
					if (record_graveaguda_despues>record_graveaguda_antes){
						  record_graveaguda_antes=record_graveaguda_despues;
						  editor.putInt("AntesGraveAguda-Aciertos-Record",record_graveaguda_antes);
						  editor.commit();
						  Record.setText(String.valueOf(record_graveaguda_despues));
						  Toast.makeText(GraveAguda.this, getString(R.string.enhorabuenarecord) + " " + record_graveaguda_despues, Toast.LENGTH_SHORT).show();
						  Uri notification =Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
						  rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
			              rt.play(); 
					}  
					//cambiamos el color del boton
					Resp1.setClickable(false);					
					Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					// sonido
					Uri notification =	Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
		            rt.play(); 
					// generamos otra palabra
					Handler handler=new Handler();
			        // The result colour and sound stay visible for 2000 ms before the next
			        // question replaces them.
			        handler.postDelayed(new Runnable(){
			        public void run(){
			        	 if (isDestroyed()) return;
			        	 // This is the same loading sequence as in onCreate: pick an entry, split
			        	 // it, and build a sound pool unless field [4] is "texto".
			        	 randomInt = randomGenerator.nextInt(n1preguntas);
						 wordToDisplay = Carto1[randomInt]; 
						 stringArrayCarto1 = wordToDisplay.split(","); 	
						 // segun la opcion de texto o sonido se carga o no el audio de la pregunta
						 if (stringArrayCarto1 [4].equals ("texto")){
								System.out.println("texto:" + stringArrayCarto1 [4]); 
								
						 }else{
								// lo cogemos como itnt y lo tenemos que transformar en el id que se espera que es el que nos trae
								soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
							    soundPoolMap = new HashMap<Integer, Integer>();
							    int sound_id = getResources().getIdentifier(stringArrayCarto1 [4], "raw", getPackageName() );
								soundPoolMap.put(soundID, soundPool.load(GraveAguda.this, sound_id, 1)); 
							}  
						// mostramos pregunta
						Pregunta.setText(stringArrayCarto1 [0]);
						// mostamos opciones
						Resp1.setText ( stringArrayCarto1 [1] );						
						Resp2.setText ( stringArrayCarto1 [2] );
						Resp3.setText ( stringArrayCarto1 [3] );		
						//color de las opciones
						Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
						// se quita el bloqueo a los botones
						Resp1.setClickable(true);Resp2.setClickable(true);Resp3.setClickable(true);sonido.setClickable(true);
						// se cambia el text del boton de oido por el del idioma actual
						sonido.setText(R.string.escuchaga);
						//se para el audio de la victoria o incorrecto
						rt.stop();
						}}, 2000); 
				} else { // La respuesta es incorrecta
				//cambiamos el boton de oido
				sonido.setText(R.string.incorrecto);
				// sumamos fallos y reseteamos puntos
				fallos++;
				// A wrong answer ends the run. The stored best is left untouched.
				record_graveaguda_despues=0;
				editor.putInt("DespuesGraveAguda-Aciertos-Record",record_graveaguda_despues);
				editor.commit();
				// se hace la media
				NumberFormat formatter = new DecimalFormat("#0.00");
				// The percentage is recomputed with the unchanged aciertos. For example, 7 correct
				// after 10 questions shows 70.00.
				porcentaje = String.valueOf(formatter.format((double)(aciertos*100)/preguntas));
				//cambiamos el color del boton
				Resp1.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
				// determinamos cual es la correcta  
				if (stringArrayCarto1 [1].equals(stringArrayCarto1 [5])){
					// The correct option is found by matching its text against field [5]. If no
					// option matches, none is tinted green.
					Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);	
				}else if (stringArrayCarto1 [2].equals(stringArrayCarto1 [5])){
					Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
				}else if (stringArrayCarto1 [3].equals(stringArrayCarto1 [5])){
					Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
				}
				// sonido
				 Uri notification =	Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
				 rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
		         rt.play();
				// generamos otra palabra
				Handler handler=new Handler();
		        handler.postDelayed(new Runnable(){
		        public void run(){
		        	if (isDestroyed()) return;
		        	//producimos nueva palagra
		        	randomInt = randomGenerator.nextInt(n1preguntas);
					wordToDisplay = Carto1[randomInt]; 
					stringArrayCarto1 = wordToDisplay.split(","); 
					 // segun la opcion de texto o sonido se carga o no el audio de la pregunta
					 if (stringArrayCarto1 [4].equals ("texto")){
							System.out.println("texto:" + stringArrayCarto1 [4]); 
							
					 }else{
							// lo cogemos como itnt y lo tenemos que transformar en el id que se espera que es el que nos trae
							soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						    soundPoolMap = new HashMap<Integer, Integer>();
						    int sound_id = getResources().getIdentifier(stringArrayCarto1 [4], "raw", getPackageName() );
							soundPoolMap.put(soundID, soundPool.load(GraveAguda.this, sound_id, 1)); 
					 } 
					// mostramos pregunta
					Pregunta.setText(stringArrayCarto1 [0]);
					// mostamos opciones
					Resp1.setText ( stringArrayCarto1 [1] ); Resp2.setText ( stringArrayCarto1 [2] );
					Resp3.setText ( stringArrayCarto1 [3] );
					// color de las opciones y del reproducir
					Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					// All three buttons are reset here, since a wrong answer tints the chosen
					// button red and the correct one green.
					Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					// se quita el bloqueo a los botones
					Resp1.setClickable(true);Resp2.setClickable(true);Resp3.setClickable(true);sonido.setClickable(true);
					// se cambia el text del boton de oido por el del idioma actual
					sonido.setText(R.string.escuchaga);
					//se para el audio de la victoria o incorrecto
					rt.stop();
				}}, 2000); 
				}  
				// se muestra el nuevo score
				Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos+" ("+porcentaje+"%)");
				// The counters are shown at once, while the next question loads only after the
				// delay.
				conse.setText(getString(R.string.aciertosconsecutivos)+" "+record_graveaguda_despues);
				// The flag is cleared at once, so the next question must be listened to again
				// before it is answered.
				escuchado="0";
				// se hace un dialog cada 10 preguntas.
				Handler handler=new Handler();
		        // The check runs after 1500 ms, before the 2000 ms runnable loads the next
		        // question, so the dialog shows while the result is still on screen.
		        handler.postDelayed(new Runnable(){
		        public void run(){		      	        	
		        	if (isDestroyed()) return;
		        	diez();}}, 1500);  		
			} else {
				Toast.makeText(GraveAguda.this, R.string.escucharunavez,
				        Toast.LENGTH_SHORT).show();
			}
		}
	}); 
	
	// Same flow as Resp1; this button's option is field [2].
	Resp2.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (escuchado =="1"){
				soundPool.release(); // cuando se lnza una pregunta se libera el audio 
				preguntas++;
				Resp1.setClickable(false);Resp2.setClickable(false);Resp3.setClickable(false);sonido.setClickable(false);
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
				//Editamos los datos de las preferencias
				final SharedPreferences.Editor editor = prefs.edit();
				// The answer counts as correct when option [2] equals field [5].
				if (stringArrayCarto1 [2].equals(stringArrayCarto1 [5])==true){
					sonido.setText(R.string.correcto);
					aciertos=aciertos+1;
					// se hace la media
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje = String.valueOf(formatter.format((double)(aciertos*100)/preguntas));
					// operaciones para la puntuacion y los aciertos. Comprobaciones y sonido correcto o incorrecto.
					record_graveaguda_despues=record_graveaguda_despues+1;
					editor.putInt("DespuesGraveAguda-Aciertos-Record",record_graveaguda_despues);
					editor.commit();
					if (record_graveaguda_despues>record_graveaguda_antes){
						  record_graveaguda_antes=record_graveaguda_despues;
						  editor.putInt("AntesGraveAguda-Aciertos-Record",record_graveaguda_antes);
						  editor.commit();
						  Record.setText(String.valueOf(record_graveaguda_despues));
						  Toast.makeText(GraveAguda.this, getString(R.string.enhorabuenarecord) + " " + record_graveaguda_despues, Toast.LENGTH_SHORT).show();
						  Uri notification =Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
					      rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					      rt.play(); 
					}  
					//cambiamos el color del boton
					Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					// sonido
					Uri notification =	Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
		            rt.play(); 
					// generamos otra palabra
					Handler handler=new Handler();
			        handler.postDelayed(new Runnable(){
			        public void run(){					
			        	 if (isDestroyed()) return;
			        	 randomInt = randomGenerator.nextInt(n1preguntas);
						 wordToDisplay = Carto1[randomInt]; 
						 stringArrayCarto1 = wordToDisplay.split(","); 	
						 // segun la opcion de texto o sonido se carga o no el audio de la pregunta
						 if (stringArrayCarto1 [4].equals ("texto")){
								System.out.println("texto:" + stringArrayCarto1 [4]); 
						 }else{
								soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
							    soundPoolMap = new HashMap<Integer, Integer>();
							    int sound_id = getResources().getIdentifier(stringArrayCarto1 [4], "raw", getPackageName() );
								soundPoolMap.put(soundID, soundPool.load(GraveAguda.this, sound_id, 1)); 
						 }  
						// mostramos pregunta
						Pregunta.setText(stringArrayCarto1 [0]);
						// mostamos opciones
						Resp1.setText ( stringArrayCarto1 [1] ); Resp2.setText ( stringArrayCarto1 [2] );
						Resp3.setText ( stringArrayCarto1 [3] );	
						// color de las opciones y del reproducir
						Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
						// se quita el bloqueo a los botones
						Resp1.setClickable(true);Resp2.setClickable(true);Resp3.setClickable(true);sonido.setClickable(true);
						// se cambia el text del boton de oido por el del idioma actual
						sonido.setText(R.string.escuchaga);
						//se para el audio de la victoria o incorrecto
						rt.stop();
						}}, 2000); 
				} else {
				//cambiamos el boton de oido
				sonido.setText(R.string.incorrecto);
				// sumamos fallos y reseteamos puntos
				fallos++;
				record_graveaguda_despues=0;
				editor.putInt("DespuesGraveAguda-Aciertos-Record",record_graveaguda_despues);
				editor.commit();
				// se hace la media
				NumberFormat formatter = new DecimalFormat("#0.00");
				porcentaje = String.valueOf(formatter.format((double)(aciertos*100)/preguntas));
				//cambiamos el color del boton
				Resp2.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
				// determinamos cual es la correcta  
				if (stringArrayCarto1 [1].equals(stringArrayCarto1 [5])){
					Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);	
				}else if (stringArrayCarto1 [2].equals(stringArrayCarto1 [5])){
					Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
				}else if (stringArrayCarto1 [3].equals(stringArrayCarto1 [5])){
					Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
				}
				/// sonido
				 Uri notification =	Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
				 rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
		         rt.play();
				// generamos otra palabra
				Handler handler=new Handler();
		        handler.postDelayed(new Runnable(){
		        public void run(){
					if (isDestroyed()) return;
					randomInt = randomGenerator.nextInt(n1preguntas);
					wordToDisplay = Carto1[randomInt]; 
					stringArrayCarto1 = wordToDisplay.split(","); 
					// segun la opcion de texto o sonido se carga o no el audio de la pregunta
					 if (stringArrayCarto1 [4].equals ("texto")){
							System.out.println("texto:" + stringArrayCarto1 [4]); 
					 }else{
							soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						    soundPoolMap = new HashMap<Integer, Integer>();
						    int sound_id = getResources().getIdentifier(stringArrayCarto1 [4], "raw", getPackageName() );
							soundPoolMap.put(soundID, soundPool.load(GraveAguda.this, sound_id, 1)); 
					 } 
					// mostramos pregunta
					Pregunta.setText(stringArrayCarto1 [0]);
					// mostamos opciones
					Resp1.setText ( stringArrayCarto1 [1] );Resp2.setText ( stringArrayCarto1 [2] );
					Resp3.setText ( stringArrayCarto1 [3] );
					// color de las opciones y del reproducir
					Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					// se quita el bloqueo a los botones
					Resp1.setClickable(true);Resp2.setClickable(true);Resp3.setClickable(true);sonido.setClickable(true);
					// se cambia el text del boton de oido por el del idioma actual
					sonido.setText(R.string.escuchaga);
					//se para el audio de la victoria o incorrecto
					rt.stop();
				}}, 2000); 
				}  
				// se muestra el nuevo score
				Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos+" ("+porcentaje+"%)");
				conse.setText(getString(R.string.aciertosconsecutivos)+" "+record_graveaguda_despues);
				escuchado="0";
				// se hace un dialog cada 10 preguntas
				Handler handler=new Handler();
		        handler.postDelayed(new Runnable(){
		        public void run(){		        
		        	if (isDestroyed()) return;
		        	diez();}}, 1500);  		
			} else {
				Toast.makeText(GraveAguda.this, R.string.escucharunavez,
				        Toast.LENGTH_SHORT).show();
			}
		}
	}); 
	
	// Same flow as Resp1; this button's option is field [3].
	Resp3.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (escuchado =="1"){
				soundPool.release(); // cuando se lnza una pregunta se libera el audio 
				preguntas++;
				Resp1.setClickable(false);Resp2.setClickable(false);Resp3.setClickable(false);sonido.setClickable(false);
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
				//Editamos los datos de las preferencias
				final SharedPreferences.Editor editor = prefs.edit();
				if (stringArrayCarto1 [3].equals(stringArrayCarto1 [5])==true){
					sonido.setText(R.string.correcto);
					aciertos++;
					// se hace la media
					NumberFormat formatter = new DecimalFormat("#0.00");
					porcentaje = String.valueOf(formatter.format((double)(aciertos*100)/preguntas));
					// operaciones para la puntuacion y los aciertos. Comprobaciones y sonido correcto o incorrecto.
					record_graveaguda_despues=record_graveaguda_despues+1;
					editor.putInt("DespuesGraveAguda-Aciertos-Record",record_graveaguda_despues);
					editor.commit();
					if (record_graveaguda_despues>record_graveaguda_antes){
						  record_graveaguda_antes=record_graveaguda_despues;
						  editor.putInt("AntesGraveAguda-Aciertos-Record",record_graveaguda_antes);
						  editor.commit();
						  Record.setText(String.valueOf(record_graveaguda_despues));
						  Toast.makeText(GraveAguda.this, getString(R.string.enhorabuenarecord) + " " + record_graveaguda_despues, Toast.LENGTH_SHORT).show();
						  Uri notification =Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.record);
					      rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
					      rt.play(); 
					}  
					//cambiamos el color del boton
					Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					// sonido
					Uri notification = 	Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.bien);
				    rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
		            rt.play(); 
					// generamos otra palabra
					Handler handler=new Handler();
			        handler.postDelayed(new Runnable(){
			        public void run(){
						 if (isDestroyed()) return;
						 randomInt = randomGenerator.nextInt(n1preguntas);
						 wordToDisplay = Carto1[randomInt]; 
						 stringArrayCarto1 = wordToDisplay.split(","); 
						 // segun la opcion de texto o sonido se carga o no el audio de la pregunta
						 if (stringArrayCarto1 [4].equals ("texto")){
								System.out.println("texto:" + stringArrayCarto1 [4]); 
						 }else{
								soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
							    soundPoolMap = new HashMap<Integer, Integer>();
							    int sound_id = getResources().getIdentifier(stringArrayCarto1 [4], "raw", getPackageName() );
								soundPoolMap.put(soundID, soundPool.load(GraveAguda.this, sound_id, 1)); 
						 }  
						// mostramos pregunta
						Pregunta.setText(stringArrayCarto1 [0]);
						// mostamos opciones
						Resp1.setText ( stringArrayCarto1 [1] ); Resp2.setText ( stringArrayCarto1 [2] );
						Resp3.setText ( stringArrayCarto1 [3] );	
						// color de las opciones y del reproducir
						Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
						// se quita el bloqueo a los botones
						Resp1.setClickable(true);Resp2.setClickable(true);Resp3.setClickable(true);sonido.setClickable(true);
						// se cambia el text del boton de oido por el del idioma actual
						sonido.setText(R.string.escuchaga);
						//se para el audio de la victoria o incorrecto
						rt.stop();
						}}, 2000); 
				} else {
				//cambiamos el boton de oido
				sonido.setText(R.string.incorrecto);
				// sumamos fallos y reseteamos puntos
				fallos++;
				record_graveaguda_despues=0;
				editor.putInt("DespuesGraveAguda-Aciertos-Record",record_graveaguda_despues);
				editor.commit();
				// se hace la media
				NumberFormat formatter = new DecimalFormat("#0.00");
				porcentaje = String.valueOf(formatter.format((double)(aciertos*100)/preguntas));
				//cambiamos el color del boton
				Resp3.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
				// determinamos cual es la correcta  
				if (stringArrayCarto1 [1].equals(stringArrayCarto1 [5])){
					Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);	
				}else if (stringArrayCarto1 [2].equals(stringArrayCarto1 [5])){
					Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
				}else if (stringArrayCarto1 [3].equals(stringArrayCarto1 [5])){
					Resp3.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);					
				}
				/// sonido
				 Uri notification =	Uri.parse("android.resource://com.zalrezo.trivialmusical/" + R.raw.mal);
				 rt = RingtoneManager.getRingtone(getApplicationContext(), notification);
		         rt.play();
				// generamos otra palabra
				Handler handler=new Handler();
		        handler.postDelayed(new Runnable(){
		        public void run(){
					if (isDestroyed()) return;
					randomInt = randomGenerator.nextInt(n1preguntas);
					wordToDisplay = Carto1[randomInt]; 
					stringArrayCarto1 = wordToDisplay.split(","); 
					// segun la opcion de texto o sonido se carga o no el audio de la pregunta
					 if (stringArrayCarto1 [4].equals ("texto")){
							System.out.println("texto:" + stringArrayCarto1 [4]); 
					 }else{
							soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
						    soundPoolMap = new HashMap<Integer, Integer>();
						    int sound_id = getResources().getIdentifier(stringArrayCarto1 [4], "raw", getPackageName() );
							soundPoolMap.put(soundID, soundPool.load(GraveAguda.this, sound_id, 1)); 
					 } 
					 // mostramos pregunta
					Pregunta.setText(stringArrayCarto1 [0]);
					// mostamos opciones
					Resp1.setText ( stringArrayCarto1 [1] );
					Resp2.setText ( stringArrayCarto1 [2] );
					Resp3.setText ( stringArrayCarto1 [3] );
					// color de las opciones y del reproducir
					Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					Resp3.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
					// se quita el bloqueo a los botones
					Resp1.setClickable(true);Resp2.setClickable(true);Resp3.setClickable(true);sonido.setClickable(true);
					// se cambia el text del boton de oido por el del idioma actual
					sonido.setText(R.string.escuchaga);
					//se para el audio de la victoria o incorrecto
					rt.stop();
				}}, 2000); 
				}  
				// se muestra el nuevo score
				Bien.setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos+" ("+porcentaje+"%)");
				conse.setText(getString(R.string.aciertosconsecutivos)+" "+record_graveaguda_despues);
				escuchado="0";
				// se hace un dialog cada 10 preguntas
				Handler handler=new Handler();
		        handler.postDelayed(new Runnable(){
		        public void run(){		        	
		        	if (isDestroyed()) return;
		        	diez();}}, 1500);  		
			} else {
				Toast.makeText(GraveAguda.this, R.string.escucharunavez,
				        Toast.LENGTH_SHORT).show();
			}
		}
	}); 
	
	
	// Pressing listen marks the question as heard and plays its clip, with answers locked during
	// playback.
	sonido.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			escuchado="1";
			sonido.setText(R.string.reproduciendo);
			Resp1.setClickable(false);Resp2.setClickable(false);Resp3.setClickable(false);sonido.setClickable(false);
		// el sonido sonará cuando reproduzca y dejara de serlo cuando lo seleccione
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		   float curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		   float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		   // Playback volume is the music stream's current level as a fraction of its maximum,
		   // applied to both channels. For example, level 9 of 15 gives 0.6.
		   float leftVolume = curVolume / maxVolume;
		   float rightVolume = curVolume / maxVolume;
		   int priority = 1;
		   int no_loop = 0; // 0=no repetir, -1=bucle, 2=repetir 2 veces
		   float normal_playback_rate = 1f;
		   // With a "texto" question no new pool is built in this question's load.
		   soundPool.play(soundID, leftVolume, rightVolume, priority, no_loop, normal_playback_rate);
		   Handler handler=new Handler();
	       // The buttons stay locked for 3000 ms while the clip plays, then the listen label
	       // changes and answering is allowed.
	       handler.postDelayed(new Runnable(){
		        public void run(){
		        	sonido.setText(R.string.escuchaor);
		        	Resp1.setClickable(true);Resp2.setClickable(true);Resp3.setClickable(true);sonido.setClickable(true);}}, 3000);
	  }
	});
	
}
//Te sale cada 10
public void diez () {
	// The dialog appears only after questions 10, 20, 30, 40 and 50. After 50 it no longer
	// appears.
	if (preguntas ==10||preguntas ==20||preguntas ==30||preguntas ==40||preguntas ==50){
		ShowMsgDialog(this, getString(
						R.string.informacion),"-"+getString(R.string.preguntas)+" "+preguntas+"\n-"+getString(R.string.correctas2)+" "+aciertos+"\n-"+getString(R.string.recordtotal)+" "+record_graveaguda_antes+ "\n-"+getString(R.string.continuarpartida)+"\n"+ getString(R.string.compartir));
					if (choice == Answer.YES||choice == Answer.NO||choice != Answer.WASAP) { 	
					}
	}
}


/**
 * The counters are saved under the same keys read back in onRestoreInstanceState.
 */
@Override
protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("Aciertos", aciertos);
    outState.putInt("Preguntas", preguntas);
}
@Override
protected void onRestoreInstanceState(Bundle savedInstanceState) {
	super.onRestoreInstanceState(savedInstanceState);
    aciertos=savedInstanceState.getInt("Aciertos");
    preguntas=savedInstanceState.getInt("Preguntas");
    ((TextView) findViewById(R.id.bien)).setText(getString(R.string.preguntas)+" "+preguntas+getString(R.string.correctas)+" "+aciertos);
} 

@Override
protected void onDestroy() {
	super.onDestroy();
	soundPool.release();
}
 
// opcion del backpress del boton universal del teléfono mostrará el dialogo
	@Override
	public void onBackPressed () {
		// super.onBackPressed() is never called, so Back only opens the dialog, and leaving
		// happens through its buttons.
		ShowMsgDialog (this, getString (R.string.informacion), getString (R.string.compartir));
		if (choice == Answer.YES || choice == Answer.NO ||
				choice != Answer.WASAP) {
		}
		
	}
	 /**
	  * This is set by the dialog buttons. It is static, so it keeps the last choice across
	  * instances.
	  */
	 static Answer choice;
	
// datos del dialog cuando se presiona atrás o cada 10 preguntas.
	    public void ShowMsgDialog (Context self, String title, String Msg) {
	     // Every button in this dialog ends the activity with finish(), after sending mail or
	     // sharing where chosen. Dismissing the dialog without a button keeps the game running.
	     AlertDialog.Builder dlgAlert   = new AlertDialog.Builder(self);
         dlgAlert.setTitle(title);
         dlgAlert.setMessage(Msg);
            
            // set a dialog button
            dlgAlert.setPositiveButton(getString(R.string.correo), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(
					DialogInterface dialog,
					int whichButton) {
				choice = Answer.YES;
        			enviarmail();
        			finish();
			}
        }); 
        // Set another dialog button
        dlgAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            // on negative
            public void onClick(DialogInterface dialog, int which) {
        	choice = Answer.NO;
        		finish();
            	
            }
        });
        
        dlgAlert.setNeutralButton("WhatsApp", new DialogInterface.OnClickListener() {
            // on wasap
            public void onClick(DialogInterface dialog, int which) {
        	choice = Answer.WASAP;
        		wasap();
        		finish();
            	
            }
        });
        dlgAlert.show(); //display dialog
        }
	    
	    // respuestas posibles del dialog
	    enum Answer { YES, NO, WASAP }; 
	    
	    private void enviarmail() {
	        String[] TO = {""};
			String[] CC = {""};
			String asunto1 = getString(R.string.preguntasteoriamusical); 
			// The message holds correct answers, total questions and the best run.
			String mensaje = getString(R.string.holagravesagudas)+" "+aciertos+" "+getString(R.string.deuntotalde)+" "+preguntas+" "+getString(R.string.preguntasymyrecord)+" "+record_graveaguda_antes+" "+getString(R.string.aciertosconsecutivossinerror);
			enviar(TO, CC, asunto1, mensaje) ;
	    }
	    
	    private void enviar(String[] TO, String[] CC, String asunto1,
				String Mensaje) {
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setData(Uri.parse("mailto:"));
			emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
			emailIntent.putExtra(Intent.EXTRA_CC, CC);
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, asunto1);
			emailIntent.putExtra(Intent.EXTRA_TEXT, Mensaje);
			emailIntent.setType("message/rfc822");
			startActivity(Intent.createChooser(emailIntent, "Email "));
		}
	    
	    // tambien se abrira wasap
	    private void wasap () { 
	    	  Intent waIntent = new Intent(Intent.ACTION_SEND);   
	    	  waIntent.setType("text/plain");
	    	  // This is the same message as the mail, sent as plain text.
	    	  String text =getString(R.string.holagravesagudas)+" "+aciertos+" "+getString(R.string.deuntotalde)+" "+preguntas+" "+getString(R.string.preguntasymyrecord)+" "+record_graveaguda_antes+" "+getString(R.string.aciertosconsecutivossinerror);
    	  // The package restriction limits the share to that one app.
    	  waIntent.setPackage("com.whatsapp");
    	  if (waIntent.resolveActivity(getPackageManager()) != null) {
    	    waIntent.putExtra(Intent.EXTRA_TEXT, text);
    	    startActivity(Intent.createChooser(waIntent, "Share with"));
    	  } else {
    	     Toast.makeText(this, getString(R.string.wasapno), Toast.LENGTH_SHORT).show();
    	  }

    	}
	    

	    /**
	     * This returns the resource id for a name and type in this app's package.
	     */
	    protected static final int getResourceID(
				final String resName,
				final String resType,
				final Context ctx)
		{
			final int ResourceID =
				ctx.getResources().getIdentifier(resName, resType,
						ctx.getApplicationInfo().packageName);
			// getIdentifier returns 0 when nothing matches, which is turned into an exception
			// instead of returning an unusable id.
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
