/*
 * Fills the request Bundle with dictionary 01: metadata from resources plus the description and
 * dictionary bytes from raw resources, stored as one DicParcelable under the base class key.
 * onBind hands out the shared binder, so remote calls land in getDictionaryFromBundle.
 */
package com.welralin.atokmobile.dldic.celebrities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;

import com.taltero.mobile.core.dldic.DicParcelable;

public class AtokExDictionaryService01 extends BaseDictionaryService {

	@Override
	public void getDictionaryFromBundle(final Bundle bundle) {

		final Resources resources = getResources();

		final DicParcelable dic = new DicParcelable();

		dic.setType(1);
		dic.setVersion(resources.getInteger(R.integer.dic01_version));
		dic.setName(resources.getString(R.string.dic01_name));
		dic.setCategory(resources.getString(R.string.dic01_category));
		dic.setStatus(0);

		final byte[] desc = loadContent(resources, R.raw.dic01_desc);
		// Each size field is taken from the array it describes, so size and content always match.
		dic.setDescSize(desc.length);
		dic.setDescription(desc);

		final byte[] dictionary = loadContent(resources, R.raw.dic01);
		dic.setContent(dictionary);
		dic.setDicSize(dictionary.length);

		bundle.putParcelable(getParcelableKey(), dic);
	}

	@Override
	public IBinder onBind(final Intent intent) {

		return binder;
	}
}
