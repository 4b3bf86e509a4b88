/*
 * Carries one download dictionary's metadata and bytes across a Parcel. writeToParcel writes nine
 * fields in a fixed order, and CREATOR reads them back in exactly that order. Adding, removing or
 * reordering a field must therefore change both sides together, or every later field is read from
 * the wrong position. The sending side fills the object through the setters, and the receiving
 * side reads it through the getters.
 */
package com.taltero.mobile.core.dldic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ATOK に渡すダウンロード辞書です。
 */
public class DicParcelable implements Parcelable {

	private int type;
	private int version;
	private String name;
	private String category;
	private int status;
	/**
	 * Written and read as its own int. Nothing here ties it to description.length, so the sender
	 * must keep the two consistent.
	 */
	private int descSize;
	private byte[] description;
	private int dicSize;
	private byte[] content;

	public static final Parcelable.Creator<DicParcelable> CREATOR = new Parcelable.Creator<DicParcelable>() {
		@Override
		public DicParcelable createFromParcel(final Parcel in) {
			final DicParcelable dic = new DicParcelable();
			dic.type = in.readInt();
			dic.version = in.readInt();
			dic.name = in.readString();
			dic.category = in.readString();
			dic.status = in.readInt();
			dic.descSize = in.readInt();
			// Yields null when a null array was written, so description may be null after
			// unparceling.
			dic.description = in.createByteArray();
			dic.dicSize = in.readInt();
			dic.content = in.createByteArray();
			return dic;
		}

		@Override
		public DicParcelable[] newArray(final int size) {
			return new DicParcelable[size];
		}
	};

	/**
	 * Used by CREATOR. All fields stay zero or null until set.
	 */
	public DicParcelable() {
	}

	@Override
	public int describeContents() {
		// Zero because only ints, strings and byte arrays are written, never file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags) {
		out.writeInt(type);
		out.writeInt(version);
		out.writeString(name);
		out.writeString(category);
		out.writeInt(status);
		out.writeInt(descSize);
		out.writeByteArray(description);
		out.writeInt(dicSize);
		out.writeByteArray(content);
	}

	public int getType() {
		return type;
	}

	public void setType(final int type) {
		this.type = type;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(final int version) {
		this.version = version;
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(final String category) {
		this.category = category;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(final int status) {
		this.status = status;
	}

	public int getDescSize() {
		return descSize;
	}

	public void setDescSize(final int descSize) {
		this.descSize = descSize;
	}

	public byte[] getDescription() {
		return description;
	}

	/**
	 * Stores the caller's array reference as given, with no copy.
	 */
	public void setDescription(final byte[] description) {
		this.description = description;
	}

	public int getDicSize() {
		return dicSize;
	}

	public void setDicSize(final int dicSize) {
		this.dicSize = dicSize;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(final byte[] content) {
		this.content = content;
	}
}
