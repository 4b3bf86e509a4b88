/*
 * Checks that tapping showContent on EnableDictionaryActivity starts DictionaryDetails with
 * exactly the NEW_TASK and CLEAR_TOP flags.
 */
package com.welralin.atokmobile.dldic.celebrities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnableDictionaryActivityTest {

	@Test
	public void showContentStartsTheDetails() {
		final EnableDictionaryActivity activity = Robolectric.setupActivity(EnableDictionaryActivity.class);

		activity.findViewById(R.id.showContent).performClick();

		// Returns the intent recorded by startActivity. The details activity is not actually
		// launched.
		final Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DictionaryDetails.class.getName(), started.getComponent().getClassName());
		// Compares the whole flags value, so any extra flag also fails.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
	}
}
