/*
 * Runs one level of a two-choice quiz. Each round picks a random comma-separated row from a string
 * array resource, shows its question, an optional image and two answers, then scores the tap. A
 * right tap colours the button green, plays a sound and shows a confirmation dialog, and after a
 * delay the next row loads. A wrong tap marks the choice red and the right one green, and two
 * seconds later a solution dialog appears that ends the activity. Question and hit counts are
 * static fields reset on each creation, while the current and best consecutive-hit streaks persist
 * in shared preferences across sessions.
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

public class nivel2 extends Activity {
		/**
		 * Every row of the level's string array, loaded in onCreate and indexed by each random
		 * pick.
		 */
		public static String[] Carto1;
		/**
		 * Fields of the current row after splitting on commas: [0] question, [1] and [2] the two
		 * answers, [3] the text of the right answer, [4] the solution text, [5] either "texto" or
		 * a drawable name. A comma inside any field would shift these indices.
		 */
		public static String[] stringArrayCarto1;
		public static String wordToDisplay;
		public static String porcentaje;
		/**
		 * Questions answered and right answers in the current game. Both are reset to 0 in
		 * onCreate and carried across rotation through the saved instance state.
		 */
		public static int preguntas;
		public static int aciertos;
		/**
		 * Exclusive upper bound for the random row index, so the array resource must hold at least
		 * 454 rows.
		 */
		public static int n1preguntas = 454;
		/**
		 * Ringtone last started. The delayed round-reset tasks stop whichever one is stored here
		 * when they run.
		 */
		public static  Ringtone rt ;
		public static String PREFS_NAME;
		/**
		 * The current streak of consecutive right answers, saved under "Aciertos-n2-Record", and
		 * the best streak so far, saved under "Aciertos-n2-Record-1". Both are read from
		 * preferences in onCreate, so a streak carries into the next game.
		 */
		public static int aciertos_n2_record_antes,aciertos_n2_record;
		enum Answer{YES,NO,WASAP}
		/**
		 * Set by the dialog buttons. YES also comes from the OK button of the confirmation dialog.
		 */
		static Answer choice;
		//a 1 cuando se muestra el dialogo final; el siguiente clic cierra la activity
		public static int salir =0;
		public static int fallos;
		
		Random randomGenerator =new Random();
	    /**
	     * Only an initial value; onCreate and every new round draw a fresh index.
	     */
	    int randomInt = randomGenerator.nextInt(300);
	    
	    @Override
		protected void onCreate(Bundle savedInstanceState) {		        
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.nivel2);
	        final ImageView img =(ImageView)findViewById(R.id.imgRandom);;
			final  TextView Pregunta =(TextView)findViewById(R.id.pregunta);
			final  TextView Bien =(TextView)findViewById(R.id.bien);
			final  TextView Record =(TextView)findViewById(R.id.record);    
			final  TextView conse =(TextView)findViewById(R.id.consecutivas);       
			final  Button Resp1 =(Button)findViewById(R.id.btresp1);
			final  Button Resp2 =(Button)findViewById(R.id.btresp2);
			preguntas=0; aciertos=0;
			//para guardar record
			SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			aciertos_n2_record_antes = prefs.getInt("Aciertos-n2-Record-1", 0);
			aciertos_n2_record = prefs.getInt("Aciertos-n2-Record", 0);
			//Random
			randomInt = randomGenerator.nextInt(n1preguntas);			
			Carto1 = getResources().getStringArray(R.array.ArrayNivel2);
			wordToDisplay = Carto1[randomInt] ;
			stringArrayCarto1 =  wordToDisplay.split(",");
			//Aqui leemos la posicion 5 para saber si se carga imagen o texto
			if (stringArrayCarto1[5].equals("texto")){	 // COMPARA STRING
				System.out.println("texto:"+stringArrayCarto1[5]);
				img.setVisibility(View.INVISIBLE);
			}else{
				img.setVisibility(View.VISIBLE);
				System.out.println("imagen:"+stringArrayCarto1[5]);				
				img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[5], "drawable", getApplicationContext())));	
			}
			Pregunta .setText(stringArrayCarto1[0] );
			Bien.setText("Preguntas: "+preguntas+", Correctas: "+aciertos);
			conse.setText("TOTAL de aciertos consecutivos: "+aciertos_n2_record);
			// Shows the larger of the best streak and the current one. The best is raised whenever
			// the streak passes it, so this is normally the best.
			if (aciertos_n2_record > aciertos_n2_record_antes){
				Record.setText(String.valueOf(aciertos_n2_record));
			}else{Record.setText(String.valueOf(aciertos_n2_record_antes));}			
			Resp1.setText(stringArrayCarto1[1] );
	        Resp2.setText(stringArrayCarto1[2] );	        
			
			Resp1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// A final dialog was shown earlier and dismissed or left open, so this tap
					// closes the activity instead of scoring.
					if(salir == 1){
					salir = 0;
					finish();//aqui cierra el DialogoMsg
					}else{
				preguntas++;
				// Both buttons stay disabled until the delayed task re-enables them, so a second
				// tap cannot score the same question twice.
				Resp1.setClickable(false);
				Resp2.setClickable(false);
				//editor record 
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				
					// Answer 1 is right when its text equals field [3].
					if (stringArrayCarto1[1].equals(stringArrayCarto1[3])){    //COMPARA STRING
						aciertos++;
						NumberFormat formatter = new DecimalFormat("#0.00");     
						// aciertos*100 is an int product cast to double before dividing. For
						// example, 2 right of 3 asked gives 200/3, shown as 66.67. preguntas was
						// incremented above, so the divisor is at least 1.
						porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));;
						
						//editor para consecutivas
						aciertos_n2_record++;
						editor.putInt("Aciertos-n2-Record", aciertos_n2_record);  
						editor.commit();
						
						// Example: with a best of 5 and the streak now at 6, the best becomes 6
						// and is saved, the record label updates, a toast announces it and the
						// record sound starts.
						if (aciertos_n2_record > aciertos_n2_record_antes){
							aciertos_n2_record_antes = aciertos_n2_record;
							editor.putInt("Aciertos-n2-Record-1", aciertos_n2_record_antes);  
							editor.commit();
							Record.setText(String.valueOf(aciertos_n2_record));
							Toast.makeText(nivel2.this, "ENHORABUENA!! Nuevo record de aciertos seguidos sin error: "+ aciertos_n2_record, Toast.LENGTH_SHORT).show();
							//sonido Record 
							String uriatras = "android.resource://com.zalrezo.trivialmusical/" + R.raw.record;
							Uri notification3 = Uri.parse(uriatras);
							rt = RingtoneManager.getRingtone(getApplicationContext(), notification3);
							rt.play();
						}					
						
						Resp1.setClickable(false);
					    Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					    //sonido bien 
					    String uriatras = "android.resource://com.zalrezo.trivialmusical/" + R.raw.bien;
						Uri notification2 = Uri.parse(uriatras);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification2);
						rt.play();
					    // The confirmation dialog does not block; the round moves on by the timer
					    // below whether or not OK is tapped.
					    DialogoOK();	
				    
					    // Two seconds later this loads a new random row on the main thread,
					    // restores the grey tint and re-enables both buttons. The isDestroyed
					    // check skips all of it once the activity has finished.
					    Handler handler = new Handler(); 
					    handler.postDelayed(new Runnable() { 
					         public void run() { 
					        	if (isDestroyed()) return;
					        	randomInt = randomGenerator.nextInt(n1preguntas);					    		
								wordToDisplay = Carto1[randomInt] ;
								stringArrayCarto1 =  wordToDisplay.split(",");
								//Aqui leemos la posicion 5 para saber si se carga imagen o texto
								if (stringArrayCarto1[5].equals("texto")){	 // COMPARA STRING
									System.out.println("texto:"+stringArrayCarto1[5]);
									img.setVisibility(View.INVISIBLE);
								}else{
									img.setVisibility(View.VISIBLE);
									System.out.println("imagen:"+stringArrayCarto1[5]);				
									img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[5], "drawable", getApplicationContext())));	
								}
								Pregunta .setText(stringArrayCarto1[0] );
								Resp1.setText(stringArrayCarto1[1] );
						        Resp2.setText(stringArrayCarto1[2] );	 
	
								// Only Resp1 is re-tinted because only it turned green on this
								// path.
								Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
								Resp1.setClickable(true);
								Resp2.setClickable(true);
		
								rt.stop();
					         } 
					    }, 2000);
					    
					}else{	
				       
				        fallos++;
				        // A miss resets the current streak to 0 in memory and in preferences. The
				        // best streak keeps its value.
				        aciertos_n2_record = 0;
				        editor.putInt("Aciertos-n2-Record", aciertos_n2_record);  
						editor.commit();
				        
				        NumberFormat formatter = new DecimalFormat("#0.00");     
						porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));;
					    // The tapped button turns red, and the button whose text matches [3] turns
					    // green to show the right answer.
					    Resp1.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					    if (stringArrayCarto1[1].equals(stringArrayCarto1[3])){ 
					    	Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					    } else	if (stringArrayCarto1[2].equals(stringArrayCarto1[3])){ 
					    	Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					    }	
					    
					  //sonido error 
					    String uriatras = "android.resource://com.zalrezo.trivialmusical/" + R.raw.mal;
						Uri notification2 = Uri.parse(uriatras);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification2);
						rt.play();
	
					    // After two seconds this shows the solution dialog, which sets salir so
					    // the level ends. It also resets the tints and makes the buttons clickable
					    // again.
					    Handler handler = new Handler(); 
					    handler.postDelayed(new Runnable() { 
					         public void run() { 
					        	if (isDestroyed()) return;
					        	diezVF();
	
								Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
								Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							    Resp1.setClickable(true);
								Resp2.setClickable(true);
								rt.stop();
					           }			
						}, 2000);
					}
					// Runs right after the tap, before any delayed task, so the labels show the
					// new totals and percentage at once.
					Bien.setText("Preguntas: "+preguntas+", Correctas: "+aciertos+" ("+porcentaje+"%)"); 
					conse.setText("TOTAL de aciertos consecutivos: "+aciertos_n2_record);
					}
				}
			});
		    
			// Same flow as Resp1, using answer field [2]. A right answer shows the dialog that
			// quotes field [4] and waits five seconds before the next row.
			Resp2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(salir == 1){
						salir = 0;
						finish();//aqui cierra el DialogoMsg
						}else{
					preguntas++;
					Resp1.setClickable(false);
					Resp2.setClickable(false);
					//editor record 
					SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
						if (stringArrayCarto1[2].equals(stringArrayCarto1[3])){  //COMPARA STRING
							aciertos++;
							NumberFormat formatter = new DecimalFormat("#0.00");     
							porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));;
							
							//editor para consecutivas
							aciertos_n2_record++;
							editor.putInt("Aciertos-n2-Record", aciertos_n2_record);  
							editor.commit();
							if (aciertos_n2_record > aciertos_n2_record_antes){
								aciertos_n2_record_antes = aciertos_n2_record;
								editor.putInt("Aciertos-n2-Record-1", aciertos_n2_record_antes);  
								editor.commit();
								Record.setText(String.valueOf(aciertos_n2_record));
								Toast.makeText(nivel2.this, "ENHORABUENA!! Nuevo record de aciertos seguidos sin error: "+ aciertos_n2_record, Toast.LENGTH_SHORT).show();
								//sonido Record 
								String uriatras = "android.resource://com.zalrezo.trivialmusical/" + R.raw.record;
								Uri notification3 = Uri.parse(uriatras);
								rt = RingtoneManager.getRingtone(getApplicationContext(), notification3);
								rt.play();
							}	
							Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
							//sonido bien 
							String uriatras = "android.resource://com.zalrezo.trivialmusical/" + R.raw.bien;
							Uri notification2 = Uri.parse(uriatras);
							rt = RingtoneManager.getRingtone(getApplicationContext(), notification2);
							rt.play();
							DialogoOK2();					
						
							Handler handler = new Handler(); 
						    // Five seconds here rather than two, while the dialog shows the right
						    // answer text.
						    handler.postDelayed(new Runnable() { 
						         public void run() { 
						        	 	if (isDestroyed()) return;
						        	 	randomInt = randomGenerator.nextInt(n1preguntas);					    		
										wordToDisplay = Carto1[randomInt] ;
										stringArrayCarto1 =  wordToDisplay.split(",");
										//Aqui leemos la posicion 5 para saber si se carga imagen o texto
									if (stringArrayCarto1[5].equals("texto")){	 // COMPARA STRING
											System.out.println("texto:"+stringArrayCarto1[5]);
											img.setVisibility(View.INVISIBLE);
									}else{ img.setVisibility(View.VISIBLE);
										System.out.println("imagen:"+stringArrayCarto1[5]);				
										img.setImageDrawable(getResources().getDrawable(getResourceID(stringArrayCarto1[5], "drawable", getApplicationContext())));	
									}
									Pregunta .setText(stringArrayCarto1[0] );
									Resp1.setText(stringArrayCarto1[1] );
									Resp2.setText(stringArrayCarto1[2] );		
		
									Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
								    Resp1.setClickable(true);
									Resp2.setClickable(true);				
									rt.stop();
						        } 
						    }, 5000);					

						}else{
					      
				        fallos++;
				        aciertos_n2_record = 0;
				        editor.putInt("Aciertos-n2-Record", aciertos_n2_record);  
						editor.commit();
				        
				        NumberFormat formatter = new DecimalFormat("#0.00");     
						porcentaje = String.valueOf(formatter.format((double) (aciertos * 100) / preguntas));;				       
					    Resp2.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
					    if (stringArrayCarto1[1].equals(stringArrayCarto1[3])){ 
					    	Resp1.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					    } else	if (stringArrayCarto1[2].equals(stringArrayCarto1[3])){ 
					    	Resp2.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
					    }	
					  //sonido error 
					    String uriatras = "android.resource://com.zalrezo.trivialmusical/" + R.raw.mal;
						Uri notification2 = Uri.parse(uriatras);
						rt = RingtoneManager.getRingtone(getApplicationContext(), notification2);
						rt.play();
	
					    Handler handler = new Handler(); 
					    // Calls diezFV, where the Resp1 path calls diezVF; both show the same
					    // summary with field [4].
					    handler.postDelayed(new Runnable() { 
					         public void run() { 
								if (isDestroyed()) return;
								diezFV();
								Resp1.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
								Resp2.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
							    Resp1.setClickable(true);
								Resp2.setClickable(true);
								rt.stop();
					           }
					    }, 2000);
					   }
					Bien.setText("Preguntas: "+preguntas+", Correctas: "+aciertos+" ("+porcentaje+"%)");
					conse.setText("TOTAL de aciertos consecutivos: "+aciertos_n2_record);
				}
			}
		});			
			
	}
	 
	//dialogo con la solucion tras fallar con la respuesta 2
	    public void diezFV(){
	    	// Builds the end-of-game text from field [4], the counters and the best streak, and
	    	// shows it through ShowMsgDialog.
	    	ShowMsgDialog(this, "Información", "-SOLUCIÓN: " + stringArrayCarto1[4]+"\n-Preguntas: "+preguntas+ "\n-Correctas: "+aciertos+"\n-Record en el total de partidas de aciertos consecutivos: "+aciertos_n2_record_antes+"\nDeseas compartir tus resultados del juego con un amigo?");
	    	if (choice == Answer.YES){ 
	    		}else {if (choice == Answer.NO){	    			
	    		} else {if (choice == Answer.WASAP){	    			
	    		}}};
	    }
		//dialogo con la solucion tras fallar con la respuesta 1
	    public void diezVF(){
	    	// Same message as diezFV apart from the accent in the heading.
	    	ShowMsgDialog(this, "Información", "-SOLUCION: " + stringArrayCarto1[4]+"\n-Preguntas: "+preguntas+ "\n-Correctas: "+aciertos+"\n-Record en el total de partidas de aciertos consecutivos: "+aciertos_n2_record_antes+"\nDeseas compartir tus resultados del juego con un amigo?");
	    	if (choice == Answer.YES){ 	    		
	    	}else {if (choice == Answer.NO){	    			
	    		} else {if (choice == Answer.WASAP){	    			
	    		}}};
	    	
		    }
	    /**
	     * Plain confirmation after a right tap on answer 1; it does not end the game.
	     */
	    public void DialogoOK(){
	    	ShowMsgDialogOK(this, "Información", "¡CORRECTO!");
	    	if (choice == Answer.YES){ 
	    	};
	    	
		    }
	    
	    /**
	     * Confirmation after a right tap on answer 2 that also quotes field [4].
	     */
	    public void DialogoOK2(){
	    	ShowMsgDialogOK(this, "Información", "¡CORRECTO!\n-LA RESPUESTA CORRECTA: "+stringArrayCarto1[4]);
	    	if (choice == Answer.YES){ 
	    	};
	    	
		    }
		//para controlar cambios de rotacion, para que no se reseteen los aciertos al cambiar de rotacion
	    protected void onSaveInstanceState(Bundle outState) {
	        // Only the two game counters are saved. The streaks are already in preferences, and
	        // the row on screen is not kept, so a recreated activity shows a new random question.
	        super.onSaveInstanceState(outState);
	        outState.putInt("Aciertos", aciertos);
	        outState.putInt("Preguntas", preguntas);	   
	    }
	    @Override
	    protected void onRestoreInstanceState(Bundle savedInstanceState) {
	        // Runs after onCreate has zeroed the counters, so the saved values replace those
	        // zeros. The label is then redrawn without the percentage.
	        super.onRestoreInstanceState(savedInstanceState);
	        aciertos = savedInstanceState.getInt("Aciertos");
	        preguntas = savedInstanceState.getInt("Preguntas");
	        ((TextView) findViewById(R.id.bien)).setText("Preguntas: "+preguntas+", Correctas: "+aciertos);
	    }
	    
	    /**
	     * The empty body does not call super, so the back key leaves the level open. It ends only
	     * through the dialog buttons or the salir tap.
	     */
	    public void onBackPressed(){
	    }
	    	   
	    //dialogo game over
	    public void ShowMsgDialog(Context self,String title, String Msg){
	            // Shows the final dialog with three buttons. Each button records the choice,
	            // clears salir, runs its share action if it has one and finishes the activity.
	            // show() returns at once, so salir is set to 1 right after. If the dialog is
	            // dismissed without a button, salir stays 1 and the next answer tap finishes the
	            // activity.
	            AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(self);
	            dlgAlert.setTitle(title);
	            dlgAlert.setMessage(Msg);   
	            dlgAlert.setPositiveButton("Correo", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int whichButton) {
	                	  choice= Answer.YES;
	                	  salir=0;
	                	  // The share intent is started before finish() closes this activity.
	                	  enviarmail();
	                	  finish();

	                }
	            });
	            dlgAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                	choice= Answer.NO;
	                	salir=0;
	                	finish();
	                }
	              });
	            dlgAlert.setNeutralButton("WhatsApp", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                	choice= Answer.WASAP;
	                	salir=0;
	                	wasap();
	                	finish();
	                }
	              });
	    
	          dlgAlert.show();
	          salir=1;
	     }   
	     //dialogo ok
	    public void ShowMsgDialogOK(Context self,String title, String Msg){
	            // A single OK button that only sets choice; this dialog never ends the game.
	            AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(self);
	            dlgAlert.setTitle(title);
	            dlgAlert.setMessage(Msg);   
	            dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int whichButton) {  	
	                	  choice= Answer.YES;
	                }
	            });
	           
	    
	          dlgAlert.show();
	     } 	    
	     
	    /**
	     * Shares the game totals and the best streak by email with a fixed subject and text.
	     */
	    private void enviarmail(){
			String to[] = {""};
			String cc[] = {""};
			enviar(to,cc,"PREGUNTAS TEORIA MUSICAL","¡Hola! En mi última partida en PREGUNTAS DE TEORIA MUSICAL (Medio/Avanzado-Preguntas) he acertado "+aciertos+" de un total de "+preguntas+" preguntas y mi récord está en "+aciertos_n2_record_antes+" aciertos consecutivos sin error. Si te apetece jugar busca Preguntas Teoría Musical en Google Play o haz clic en este enlace https://play.google.com/store/apps/details?id=com.zalrezo.trivialmusical e instálate la aplicación.");
			
		}
		private void enviar(String[] to,String[] cc,String asunto, String mensaje){  
			// An ACTION_SEND intent typed message/rfc822 and wrapped in a chooser, so the user
			// picks the mail app.
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setData(Uri.parse("mailto:")); 
			emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
			emailIntent.putExtra(Intent.EXTRA_CC, cc);
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, asunto);
			emailIntent.putExtra(Intent.EXTRA_TEXT, mensaje);
			emailIntent.setType("message/rfc822");
			startActivity(Intent.createChooser(emailIntent, "Email "));
		}	
		private void wasap(){
	            // Targets one messaging app package directly. resolveActivity returns null when
	            // nothing in that package handles the intent, and a toast is shown instead.
	            Intent waIntent = new Intent(Intent.ACTION_SEND);
	            waIntent.setType("text/plain");
	            String text = "¡Hola! En mi última partida en PREGUNTAS DE TEORIA MUSICAL (Medio/Avanzado-Preguntas) he acertado "+aciertos+" de un total de "+preguntas+" preguntas y mi récord está en "+aciertos_n2_record_antes+" aciertos consecutivos sin error. Si te apetece jugar busca Preguntas Teoría Musical en Google Play o haz clic en este enlace https://play.google.com/store/apps/details?id=com.zalrezo.trivialmusical e instálate la aplicación.";
	            waIntent.setPackage("com.whatsapp");
	            if (waIntent.resolveActivity(getPackageManager()) != null) {
	                waIntent.putExtra(Intent.EXTRA_TEXT, text);
	                startActivity(Intent.createChooser(waIntent, "Share with"));
	            } else {
	                Toast.makeText(this, "WhatsApp no instalado", Toast.LENGTH_SHORT).show();            
	                }
	        }
		    /**
		     * Looks a resource up by name and type in the app's own package. getIdentifier returns
		     * 0 when none exists, and that is turned into an IllegalArgumentException, so a bad
		     * image name in field [5] fails at once.
		     */
		    protected static final int getResourceID
		    (final String resName,final String resType,final Context ctx){
		    final int ResourceID=
		    ctx.getResources().getIdentifier(resName,resType,
		    ctx.getApplicationInfo().packageName);
		    if (ResourceID==0){
		    	throw new IllegalArgumentException
		    	("No resource string found with name "+resName);}
		    else{return ResourceID;}
}	
}
