/*
 * Builds the about screen and wires its five contact buttons, so that a click passes the button's
 * position, counted from 1, to one shared ContactListener.
 */
package com.example.cameraoverlay;

import android.app.Activity;
import android.os.Bundle;

import com.samaysoftware.cameraphotofashion.R;

/**
 * The about screen: each button hands ContactListener its number, as the outside menu would.
 */
public class AboutActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ContactListener listener = new ContactListener(this);
        int[] buttons = {R.id.call, R.id.sms, R.id.email, R.id.website, R.id.map};
        for(int i=0;i<buttons.length;i++)
        {
            // A fresh final copy is made on each pass because the lambda can't capture the
            // changing i; call gets 1 and map gets 5.
            final int number = i+1;
            findViewById(buttons[i]).setOnClickListener(v -> listener.a(number));
        }
    }
}
