/*
 * Base class for OAID sources that are reached by binding to a service. Subclasses supply the bind
 * Intent and a Converter. fetchOaid hands both to a ServiceConnector and wraps the string it
 * returns. isSupported asks availabilityCheck whether serviceAction is available for the given
 * context.
 */
package app.oaid.provider;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import base.CheckTask;
import oaid.OaidProvider;
import util.ServiceAvailability;
import util.ServiceConnector;

public abstract class ServiceOaidProvider<SERVICE> implements OaidProvider {

  public final String serviceAction;
  public final CheckTask availabilityCheck = new CheckTask(1) {
    @Override
    public final Object run(Object[] param) {
      // Reads serviceAction from the enclosing instance, which the constructor has already set
      // before get can be called.
      return ServiceAvailability.check((Context) param[0], serviceAction);
    }
  };

  public ServiceOaidProvider(String serviceAction) {
    this.serviceAction = serviceAction;
  }

  public abstract Intent createIntent(Context cxt);

  public abstract ServiceConnector.Converter<SERVICE, String> createServiceConverter();

  @Override
  public final boolean isSupported(Context context) {
    return context != null && (Boolean) availabilityCheck.get(new Object[]{context});
  }

  @Override
  public Result fetchOaid(@NonNull Context cxt) {
    final Intent serviceIntent = createIntent(cxt);
    final ServiceConnector.Converter<SERVICE, String> converter = createServiceConverter();
    // A new intent, converter and connector are built on every call, and none of them is kept
    // between fetches.
    final ServiceConnector<SERVICE, String> connector = new ServiceConnector<>(cxt, serviceIntent, converter);
    final String oaid = connector.execute();
    Result result;
    // Null and empty strings both count as no OAID, so the caller gets null rather than a Result
    // with an empty id.
    if (TextUtils.isEmpty(oaid)) {
      result = null;
    } else {
      result = new Result();
      result.oaid = oaid;
    }
    return result;
  }
}
