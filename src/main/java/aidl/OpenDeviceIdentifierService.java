package aidl;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder interface of the OAID service of Huawei devices
 * (com.uodis.opendevice.aidl.OpenDeviceIdentifierService): transaction 1 answers the OAID,
 * transaction 2 whether ad tracking is limited.
 */
public interface OpenDeviceIdentifierService extends IInterface {

  abstract class Stub {
    /**
     * The client side of the binder: it holds the remote binder and hands it back as its own.
     */
    public static class Proxy implements OpenDeviceIdentifierService {
      public final IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }
    }
  }
}
