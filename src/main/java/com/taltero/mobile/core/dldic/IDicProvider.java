/*
 * Defines a Binder interface with one call, getDictionary, which sends a Bundle to a service and
 * copies the filled Bundle back to the caller. Stub is the receiving side: onTransact unpacks the
 * Bundle, runs getDictionary, then writes the Bundle back into the reply. Proxy is the calling
 * side and must write the same layout in the same order: interface token, a presence flag of 1 or
 * 0, then the Bundle.
 */
package com.taltero.mobile.core.dldic;

public interface IDicProvider extends android.os.IInterface
{
  public static abstract class Stub extends android.os.Binder implements com.taltero.mobile.core.dldic.IDicProvider
  {
    private static final java.lang.String DESCRIPTOR = "com.taltero.mobile.core.dldic.IDicProvider";
    /**
     * Both sides must agree on this code; it is the first user transaction code, and any other
     * code falls through to Binder's default handling.
     */
    static final int TRANSACTION_getDictionary = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    public static com.taltero.mobile.core.dldic.IDicProvider asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // In the same process queryLocalInterface returns the Stub itself, so calls skip parceling;
      // otherwise a Proxy wraps the remote binder.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.taltero.mobile.core.dldic.IDicProvider))) {
        return ((com.taltero.mobile.core.dldic.IDicProvider)iin);
      }
      return new com.taltero.mobile.core.dldic.IDicProvider.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_getDictionary:
        {
          // Rejects a parcel whose interface token does not match DESCRIPTOR.
          data.enforceInterface(DESCRIPTOR);
          android.os.Bundle _arg0;
          // The leading int says whether a Bundle follows; 0 means the caller passed null.
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.getDictionary(_arg0);
          reply.writeNoException();
          // Writing the Bundle back is what lets the caller see entries the implementation added,
          // since the argument is used as in-out.
          if ((_arg0!=null)) {
            reply.writeInt(1);
            _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
      }
      return super.onTransact(code, data, reply, flags);
    }
    private static class Proxy implements com.taltero.mobile.core.dldic.IDicProvider
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void getDictionary(android.os.Bundle content) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((content!=null)) {
            _data.writeInt(1);
            content.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_getDictionary, _data, _reply, 0);
          // Rethrows any exception the remote side recorded before the result is read.
          _reply.readException();
          if ((0!=_reply.readInt())) {
            // readFromParcel fills the caller's own Bundle in place, so the result arrives through
            // the argument instead of a return value.
            content.readFromParcel(_reply);
          }
        }
        finally {
          // Parcels come from a pool and are returned on every path, including when transact
          // throws.
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }
  public void getDictionary(android.os.Bundle content) throws android.os.RemoteException;
}
