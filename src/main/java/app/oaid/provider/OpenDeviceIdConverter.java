/*
 * Turns a bound service's IBinder into an OpenDeviceIdentifierService and reads two values from it
 * over raw binder transactions. asInterface returns an implementation in the same process if one
 * is registered under the interface descriptor. Otherwise it wraps the binder in the generated
 * proxy. readIdAndFlag then sends transaction 1 for the id string and transaction 2 for an int
 * flag, and returns both as a Pair of String and Boolean.
 */
package app.oaid.provider;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import aidl.OpenDeviceIdentifierService;
import util.ServiceConnector;

public final class OpenDeviceIdConverter implements ServiceConnector.Converter {

  @Override
  public final Object asInterface(IBinder service) {
    if (service == null) return null;
    IInterface local = service.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
    if (local instanceof OpenDeviceIdentifierService) {
      return local;
    }
    return new OpenDeviceIdentifierService.Stub.Proxy(service);
  }

  @Override
  public final Object readIdAndFlag(Object param) throws RemoteException {
    OpenDeviceIdentifierService service = (OpenDeviceIdentifierService) param;
    if (service == null) return null;
    // proxy.remote is the raw binder that both transactions below go through.
    OpenDeviceIdentifierService.Stub.Proxy proxy = (OpenDeviceIdentifierService.Stub.Proxy) service;

    // transaction 1 reads the id
    String id;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      // The interface token is written first so the remote side can match the descriptor.
      // readException rethrows any exception the service reported before the payload is read.
      data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
      proxy.remote.transact(1, data, reply, 0);
      reply.readException();
      id = reply.readString();
    } finally {
      // Both parcels go back to the pool even when transact or readException throws, and the
      // RemoteException still propagates to the caller.
      reply.recycle();
      data.recycle();
    }

    // transaction 2 reads the limit flag
    boolean isLimit;
    Parcel flagData = Parcel.obtain();
    Parcel flagReply = Parcel.obtain();
    try {
      flagData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
      proxy.remote.transact(2, flagData, flagReply, 0);
      flagReply.readException();
      // Any non-zero int becomes true: 1 gives true, 0 gives false.
      isLimit = flagReply.readInt() != 0;
    } finally {
      flagReply.recycle();
      flagData.recycle();
    }
    return new Pair<>(id, isLimit);
  }
}
