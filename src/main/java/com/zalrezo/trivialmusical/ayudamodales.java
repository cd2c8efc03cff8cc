/*
 * Displays a fixed help screen for fourteen string resources, two each for jonico, dorico, frigio,
 * lidio, mixolidio, eolico and locrio. It inflates the layout, fills one text view per string, and
 * closes when its button is pressed.
 */
package com.zalrezo.trivialmusical;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ayudamodales extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must declare all fourteen text view ids plus btok. If one is missing, its
        // findViewById returns null and the matching setText throws.
        setContentView(R.layout.ayudamodales);
        TextView ayuda1=(TextView)findViewById(R.id.ayuda1);
        TextView ayuda2=(TextView)findViewById(R.id.ayuda2);
        TextView ayuda21=(TextView)findViewById(R.id.ayuda21);
        TextView ayuda3=(TextView)findViewById(R.id.ayuda3);
        TextView ayuda4=(TextView)findViewById(R.id.ayuda4);
        TextView ayuda5=(TextView)findViewById(R.id.ayuda5);
        TextView ayuda6=(TextView)findViewById(R.id.ayuda6);
        TextView ayuda60=(TextView)findViewById(R.id.ayuda60);
        TextView ayuda61=(TextView)findViewById(R.id.ayuda61);
        TextView ayuda615=(TextView)findViewById(R.id.ayuda615);
        TextView ayuda62=(TextView)findViewById(R.id.ayuda62);
        TextView ayuda7=(TextView)findViewById(R.id.ayuda7);
        TextView ayuda8=(TextView)findViewById(R.id.ayuda8);
        TextView ayuda9=(TextView)findViewById(R.id.ayuda9);


        Button aceptar=(Button)findViewById(R.id.btok);

        // Pairing is by position. View ids run as a plain sequence while the strings come in 01/02
        // pairs, so ayuda21 holds dorico01 and ayuda3 holds dorico02.
        ayuda1.setText(R.string.jonico01);
        ayuda2.setText(R.string.jonico02);
        ayuda21.setText(R.string.dorico01);
        ayuda3.setText(R.string.dorico02);
        ayuda4.setText(R.string.frigio01);
        ayuda5.setText(R.string.frigio02);
        ayuda6.setText(R.string.lidio01);
        ayuda60.setText(R.string.lidio02);
        ayuda61.setText(R.string.mixolidio01);
        ayuda615.setText(R.string.mixolidio02);
        ayuda62.setText(R.string.eolico01);
        ayuda7.setText(R.string.eolico02);
        ayuda8.setText(R.string.locrio01);
        ayuda9.setText(R.string.locrio02);








        // Pressing the button calls finish, which ends only this activity.
        aceptar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ayudamodales.this.finish();

            }
        });

    }
}
