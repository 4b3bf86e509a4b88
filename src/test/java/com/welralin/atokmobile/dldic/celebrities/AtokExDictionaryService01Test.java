/*
 * Checks that the dictionary service hands ATOK a DicParcelable through the IDicProvider binder.
 * The test binds the service under Robolectric and wraps its binder so the call goes through
 * Parcel marshalling, as it would across processes. It then requests the dictionary into a Bundle
 * and compares every field with the app's resources. Raw resources are read fully into bytes, so
 * both the arrays and their separate size fields can be checked.
 */
package com.welralin.atokmobile.dldic.celebrities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.taltero.mobile.core.dldic.DicParcelable;
import com.taltero.mobile.core.dldic.IDicProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class AtokExDictionaryService01Test {

	@Test
	public void atokGetsTheDictionaryAcrossTheBinder() throws Exception {
		final AtokExDictionaryService01 service = Robolectric.setupService(AtokExDictionaryService01.class);
		final IBinder serviceBinder = service.onBind(new Intent("com.taltero.mobile.core.dldic.IDicProvider"));
		// ATOK lives in another process: its binder has no local interface, so the Proxy marshals the call.
		final IBinder remote = new Binder() {
			@Override
			protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
					throws RemoteException {
				// Hands the same data and reply parcels to the service binder, so the service-side
				// Stub decodes what the Proxy encoded.
				return serviceBinder.transact(code, data, reply, flags);
			}
		};
		// This Binder never attaches a local interface, so asInterface returns a Proxy rather than
		// the service object itself.
		final IDicProvider provider = IDicProvider.Stub.asInterface(remote);

		final Bundle bundle = new Bundle();
		provider.getDictionary(bundle);
		// Must come before getParcelable, so the Bundle can find DicParcelable's CREATOR when it
		// unparcels the "dldic" entry.
		bundle.setClassLoader(DicParcelable.class.getClassLoader());
		final DicParcelable dic = bundle.getParcelable("dldic");

		final Resources resources = service.getResources();
		assertEquals(1, dic.getType());
		assertEquals(resources.getInteger(R.integer.dic01_version), dic.getVersion());
		assertEquals(resources.getString(R.string.dic01_name), dic.getName());
		assertEquals(resources.getString(R.string.dic01_category), dic.getCategory());
		assertEquals(0, dic.getStatus());
		final byte[] desc = read(resources, R.raw.dic01_desc);
		assertArrayEquals(desc, dic.getDescription());
		// Confirms that the size field matches the real byte count, since DicParcelable carries it
		// separately from the array.
		assertEquals(desc.length, dic.getDescSize());
		final byte[] content = read(resources, R.raw.dic01);
		assertArrayEquals(content, dic.getContent());
		assertEquals(content.length, dic.getDicSize());
	}

	private static byte[] read(final Resources resources, final int id) throws IOException {
		// The try block closes the stream. transferTo copies until end of stream.
		try (InputStream in = resources.openRawResource(id)) {
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toByteArray();
		}
	}
}
