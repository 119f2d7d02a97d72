/*
 * Checks in Robolectric what each about button starts. With a matching app registered, the dial,
 * sms, mail, website and map intents carry the expected data and extras; with none registered, no
 * button starts anything.
 */
package com.example.cameraoverlay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.samaysoftware.cameraphotofashion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowResolveInfo;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest
{
    static final String DIAL = "tel:15550100123";
    static final String WEBSITE = "http://www.studio.example";
    static final String MAP = "https://www.google.co.in/maps/place/Example+Studio/";
    /**
     * setup runs create, start and resume, so the buttons are wired before any click.
     */
    final AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

    /**
     * Clicks the button and returns the activity it started, or null when it started none.
     */
    Intent click(int button)
    {
        about.findViewById(button).performClick();
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void eachButtonStartsItsIntent()
    {
        // Registers a handler for each intent the buttons build, so the package manager resolves
        // them; the mail intent is matched together with the compose activity class named on it.
        for(String uri : new String[]{DIAL, "sms:15550100123", WEBSITE, MAP, "contact@studio.example"})
        {
            Intent intent = new Intent(uri.startsWith("tel")?Intent.ACTION_DIAL:Intent.ACTION_VIEW, Uri.parse(uri));
            if(uri.startsWith("contact"))
                intent.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
            shadowOf(about.getPackageManager()).addResolveInfoForIntent(intent, ShadowResolveInfo.newResolveInfo("app", "app", "app.Main"));
        }
        Intent call = click(R.id.call);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(DIAL, call.getDataString());
        Intent sms = click(R.id.sms);
        assertEquals("sms:15550100123", sms.getDataString());
        // The sms body and the mail text both start as "Hello, ".
        assertEquals("Hello, ", sms.getStringExtra("sms_body"));
        Intent email = click(R.id.email);
        assertArrayEquals(new String[]{"contact@studio.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("New Inquiry for Software via Camera Photo Fashion App", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello, ", email.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(WEBSITE, click(R.id.website).getDataString());
        assertEquals(MAP, click(R.id.map).getDataString());
    }

    @Test
    public void withNoAppNothingStarts()
    {
        // Nothing is registered in this test, so each click must start nothing and must not throw.
        assertNull(click(R.id.call));
        assertNull(click(R.id.sms));
        assertNull(click(R.id.email));
        assertNull(click(R.id.website));
        assertNull(click(R.id.map));
    }
}
