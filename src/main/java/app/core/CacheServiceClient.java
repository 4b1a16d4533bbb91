/*
 * Connects to the ads cache service through ServiceClientBase, giving it the intent action, the
 * binder descriptor and the feature list it requires, and turning the bound binder into a
 * CacheServiceProxy. isFeatureEnabled combines a runtime flag with the features listed in the
 * current connection info.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import ads.AdsFeatures;
import clientbase.ServiceClientBase;
import connection.ClientCallbacks;
import connection.ConnectionInfo;
import features.Feature;
import runtime.AdsRuntime;
import util.ArrayUtils;

/**
 * Client for the ads cache service.
 */
public final class CacheServiceClient extends ServiceClientBase {

  @Override
  public final String getServiceAction() {
    return "com.google.android.gms.ads.service.CACHE";
  }

  @Override
  public final String getDescriptor() {
    return "com.google.android.gms.ads.internal.cache.ICacheService";
  }

  @Override
  public final IInterface asInterface(IBinder iBinder) {
    CacheServiceProxy proxy;
    if (iBinder == null) {
      proxy = null;
    } else {
      // When the binder is in this process and already a CacheServiceProxy, it is returned as is;
      // any other binder, including a local object of another type, is wrapped in a new proxy.
      IInterface local = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.cache.ICacheService");
      proxy = local instanceof CacheServiceProxy ? (CacheServiceProxy) local : new CacheServiceProxy(iBinder);
    }
    return proxy;
  }

  public CacheServiceClient(
      Context context, Looper looper, ClientCallbacks.ConnectedListener connectedListener,
      ClientCallbacks.FailedListener failedListener) {
    super(AppContexts.unwrap(context), looper, 123, connectedListener, failedListener);
  }

  public final boolean isFeatureEnabled() {
    ConnectionInfo info = connectionInfo;
    // The field is read once into a local so the null check and the features access see the same
    // object; with no connection info the feature array is null.
    Feature[] availableFeatures = info == null ? null : info.features;
    // The flag is checked first, so the features are searched only when it is true; unboxing
    // requires the flag value to be a non-null Boolean.
    return (Boolean) AdsRuntime.instance.flags.get(AdsFlags.useCacheFeature)
        && ArrayUtils.contains(availableFeatures, AdsFeatures.cacheFeature);
  }

  @Override
  public final Feature[] getRequiredFeatures() {
    return AdsFeatures.allFeatures;
  }
}
