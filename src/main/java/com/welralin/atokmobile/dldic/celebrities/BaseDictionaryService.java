/*
 * Base for dictionary services: it owns the binder whose getDictionary forwards to the subclass,
 * and supplies the Bundle key and a helper that reads a raw resource into bytes.
 */
package com.welralin.atokmobile.dldic.celebrities;

import android.app.Service;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;

import com.taltero.mobile.core.dldic.IDicProvider;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseDictionaryService extends Service {

	public String getParcelableKey() {

		return "dldic";
	}

	public abstract void getDictionaryFromBundle(Bundle bundle);

	public byte[] loadContent(final Resources resources, final int id) {

		InputStream in = null;
		byte[] content = null;

		try {
			in = resources.openRawResource(id);
			// The array is sized from available() and filled by one read; if opening or reading
			// throws, the exception is swallowed and callers may get null.
			content = new byte[in.available()];
			in.read(content);
		} catch (final IOException ignored) {
			// Ignored
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (final IOException ignored) {
					// Ignored
				}
			}
		}

		return content;
	}


	/* package */
	final IDicProvider.Stub binder = new IDicProvider.Stub() {
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void getDictionary(Bundle bundle) throws RemoteException {
			// The subclass writes its result into the caller's Bundle, which the Stub then sends
			// back.
			getDictionaryFromBundle(bundle);
		}
	};
}
