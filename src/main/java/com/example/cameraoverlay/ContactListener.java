/*
 * Turns a numeric choice into an outgoing intent that dials, texts, emails, opens a web page or
 * opens a map place for the held AboutActivity. Each branch starts its intent only when the
 * package manager finds an activity that can handle it, so an unhandled intent is simply dropped.
 */
package com.example.cameraoverlay;

import android.content.Intent;
import android.net.Uri;
import android.view.ext.l;

class ContactListener implements l
{
    final AboutActivity activity;
    ContactListener(AboutActivity activity)
    {
        this.activity = activity;
    }
    /**
     * Dispatch is on exact values, so 0, 5 or -1 all reach the final else and open the map.
     */
    @Override
    public void a(int i)
    {   // 1 for call, 2 for sms, 3 for email, 4 for website, anything else for map
        if(i==1)
        {
            Intent i2 = new Intent(Intent.ACTION_DIAL);
            i2.setData(Uri.parse("tel:15550100123"));
            // ACTION_DIAL only fills in the dialer and places no call; the resolve check keeps
            // startActivity from being called when no dialer exists.
            if(i2.resolveActivity(activity.getPackageManager()) !=null)
                activity.startActivity(i2);
        }
        else if(i==2)
        {
            Intent i2  = new Intent(Intent.ACTION_VIEW);
            i2.setData(Uri.parse("sms:15550100123"));
            // The sms_body extra pre-fills the message text in messaging apps that read it.
            i2.putExtra("sms_body", "Hello, ");
            if(i2.resolveActivity(activity.getPackageManager()) !=null)
                activity.startActivity(i2);
        }
        else if(i==3)
        {
            Intent i2 = new Intent(Intent.ACTION_VIEW);
            i2.setType("plain/text");
            i2.setData(Uri.parse("contact@studio.example"));
            // setClassName makes the intent explicit, so only that one compose activity can
            // receive it; if its app is absent, the lookup below returns null and nothing starts.
            i2.setClassName("com.google.android.gm","com.google.android.gm.ComposeActivityGmail");
            i2.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@studio.example"});
            i2.putExtra(Intent.EXTRA_SUBJECT, "New Inquiry for Software via Camera Photo Fashion App");
            i2.putExtra(Intent.EXTRA_TEXT, "Hello, ");
            // i2.resolveActivity would return the set class unchecked.
            if(activity.getPackageManager().resolveActivity(i2, 0) !=null)
                activity.startActivity(i2);
        }
        else if(i==4)
        {
            Uri w = Uri.parse("http://www.studio.example");
            Intent i2 = new Intent(Intent.ACTION_VIEW,w);
            if(i2.resolveActivity(activity.getPackageManager()) !=null)
                activity.startActivity(i2);
        }
        else
        {
            Uri gmmIntentUri = Uri.parse("https://www.google.co.in/maps/place/Example+Studio/");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW,gmmIntentUri);
            // Open the location only if some app can show it
            if(mapIntent.resolveActivity(activity.getPackageManager()) !=null)
            {
                activity.startActivity(mapIntent);
            }
        }
    }
}
