/*
 * Tests the details activity, which unzips the dic01_desc raw resource into files/.dldic_details
 * and loads its index.html in the WebView while a progress dialog is shown. open() builds the
 * activity with the same flags the enable screen uses. It then pumps the main looper until a URL
 * is loaded, the activity finishes, or ten seconds pass. zipEntry reads an entry straight from the
 * raw zip, so an extracted file can be compared with it byte for byte.
 */
package com.welralin.atokmobile.dldic.celebrities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class DictionaryDetailsTest {

	private static final Intent INTENT = new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

	@Test
	public void unzipsTheDescriptionAndShowsItsIndex() throws Exception {
		final DictionaryDetails activity = open();
		final File dir = new File(activity.getFilesDir(), ".dldic_details");
		assertEquals("file://" + dir.getAbsolutePath() + "/index.html", loadedUrl(activity));
		assertArrayEquals(zipEntry(activity, "css/style.css"), Files.readAllBytes(new File(dir, "css/style.css").toPath()));
		// The progress dialog must be dismissed once the page is loaded.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// The folder is there now: a second opening unzips over it and loads again.
		assertEquals(loadedUrl(activity), loadedUrl(open()));
	}

	@Test
	public void cancellingTheProgressFinishes() {
		final DictionaryDetails activity = Robolectric.buildActivity(DictionaryDetails.class, INTENT).setup().get();
		// Cancels before the unzip result is delivered. Idling the looper runs the posted cancel
		// handling.
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(activity.isFinishing());
	}

	private static DictionaryDetails open() throws InterruptedException {
		final DictionaryDetails activity = Robolectric.buildActivity(DictionaryDetails.class, INTENT).setup().get();
		// The unzip runs on a real thread; its result comes back on the main looper.
		final long deadline = System.currentTimeMillis() + 10000;
		// On timeout the activity comes back with no URL, so the caller's URL assertion fails
		// instead of hanging.
		while (loadedUrl(activity) == null && !activity.isFinishing() && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	private static String loadedUrl(final DictionaryDetails activity) {
		// Null until loadUrl has been called, which is what the polling loop relies on.
		return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	private static byte[] zipEntry(final DictionaryDetails activity, final String name) throws Exception {
		try (ZipInputStream zin = new ZipInputStream(activity.getResources().openRawResource(R.raw.dic01_desc))) {
			// Entries are scanned in order. readAllBytes reads only the current entry's data.
			for (ZipEntry ze; (ze = zin.getNextEntry()) != null; ) {
				if (ze.getName().equals(name)) {
					return zin.readAllBytes();
				}
			}
		}
		// Reached only when no entry has exactly this name.
		throw new AssertionError(name + " is not in the zip");
	}
}
