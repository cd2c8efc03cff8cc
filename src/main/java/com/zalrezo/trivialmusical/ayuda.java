/*
 * Displays a fixed help screen: it inflates the ayuda layout, looks up nineteen text views and one
 * button, fills each view with a string resource, and closes when the button is pressed. All work
 * happens once in onCreate, and no state is kept after it returns.
 */
package com.zalrezo.trivialmusical;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ayuda extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups, which otherwise find no views
        // and make the later setText calls throw a NullPointerException.
        setContentView(R.layout.ayuda);
        TextView ayuda1=(TextView)findViewById(R.id.ayuda1);
        TextView ayuda111=(TextView)findViewById(R.id.ayuda111);
        TextView ayuda2=(TextView)findViewById(R.id.ayuda2);
        TextView ayuda21=(TextView)findViewById(R.id.ayuda21);
        TextView ayuda22=(TextView)findViewById(R.id.ayuda22);
        TextView ayuda3=(TextView)findViewById(R.id.ayuda3);
        TextView ayuda225=(TextView)findViewById(R.id.ayuda225);
        TextView ayuda4=(TextView)findViewById(R.id.ayuda4);
        TextView ayuda5=(TextView)findViewById(R.id.ayuda5);
        TextView ayuda51=(TextView)findViewById(R.id.ayuda51);
        TextView ayuda55=(TextView)findViewById(R.id.ayuda55);
        TextView ayuda6=(TextView)findViewById(R.id.ayuda6);
        TextView ayuda60=(TextView)findViewById(R.id.ayuda60);
        TextView ayuda61=(TextView)findViewById(R.id.ayuda61);
        TextView ayuda615=(TextView)findViewById(R.id.ayuda615);
        TextView ayuda62=(TextView)findViewById(R.id.ayuda62);
        TextView ayuda625=(TextView)findViewById(R.id.ayuda625);
        TextView ayuda7=(TextView)findViewById(R.id.ayuda7);
        TextView ayuda8=(TextView)findViewById(R.id.ayuda8);



        Button aceptar=(Button)findViewById(R.id.btok);

        // Views and strings are paired by hand, not by matching names. From ayuda21 on, most views
        // take a string with another suffix, for example ayuda21 shows R.string.ayuda3 and ayuda3
        // shows R.string.ayuda4. Renaming either side means checking this list.
        ayuda1.setText(R.string.ayuda1);
        ayuda111.setText(R.string.ayuda111);
        ayuda2.setText(R.string.ayuda2);
        ayuda21.setText(R.string.ayuda3);
        ayuda225.setText(R.string.ayuda225);
        ayuda22.setText(R.string.ayuda31);
        ayuda3.setText(R.string.ayuda4);
        ayuda4.setText(R.string.ayuda5);
        ayuda5.setText(R.string.ayuda6);
        ayuda51.setText(R.string.ayuda51);
        ayuda55.setText(R.string.ayuda61);
        ayuda6.setText(R.string.ayuda7);
        ayuda60.setText(R.string.ayuda8);
        ayuda61.setText(R.string.ayuda9);
        ayuda615.setText(R.string.ayuda10);
        ayuda62.setText(R.string.ayuda11);
        ayuda625.setText(R.string.ayuda115);
        ayuda7.setText(R.string.ayuda12);
        ayuda8.setText(R.string.ayuda13);



        // The button only ends this activity, uncovering whatever screen started it in the task.
        aceptar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ayuda.this.finish();

            }
        });

    }
}
