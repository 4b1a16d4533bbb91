/*
 * Callable that computes one of six values depending on type. It returns advertising id info for
 * any type outside 0 to 4, an empty JSON result for 4, stored error details for 3, a
 * requester-type check for 2, a cookie string for 1 and the app's granted permissions for 0. Each
 * case casts payload to the type it needs, so payload and type must be paired accordingly.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.webkit.CookieManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import flags.FlagStore;
import packages.PackageManagers;
import playservices.ServicesRepairableException;
import playservices.ServicesUnavailableException;
import requests.RequestTypes;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class TypedCallable implements Callable
{
    public final int type;
    public final Object payload;

    public TypedCallable( Object payload, int type )
    {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object call()
    throws IOException, ServicesUnavailableException, ServicesRepairableException
    {
        switch ( type )
        {
            default :
            {
                final AdIdSource cb = (AdIdSource) payload;
                Objects.requireNonNull(cb);

                final AdIdInfoBuilder builder = AdIdInfo.newBuilder();

                // AdvertisingIdClient.getAdvertisingIdInfo blocks and may not be called on the
                // main thread, so this case must run on a background thread.
                final AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo( cb.context );

                String advertisingId = advertisingIdInfo.getId();

                // A UUID-shaped id is packed into 16 bytes and encoded as URL-safe Base64 without padding or wrapping
                //@formatter:off
                if
                (
                    advertisingId != null
                    && advertisingId.matches( "^[a-fA-F0-9]{8}-([a-fA-F0-9]{4}-){3}[a-fA-F0-9]{12}$" )
                )
                //@formatter:on
                {
                    // Example: the 36-character UUID text becomes 16 bytes, most significant half
                    // first, which encode to 22 Base64 characters since no padding is added. Ids
                    // not matching the pattern stay as they are.
                    final UUID uuid = UUID.fromString( advertisingId );
                    final byte[] bytes = new byte[16];
                    final ByteBuffer bb = ByteBuffer.wrap( bytes );
                    bb.putLong( uuid.getMostSignificantBits() );
                    bb.putLong( uuid.getLeastSignificantBits() );
                    advertisingId = Base64.encodeToString( bytes, 11 );
                }

                // With a null id nothing is set, and an AdIdInfo with neither an id nor a tracking
                // flag is built.
                if ( advertisingId != null )
                {
                    builder.setAdvertisingId( advertisingId );
                    final boolean limitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled();
                    builder.copyOnWrite();
                    AdIdInfo.setLimitAdTrackingEnabled( (AdIdInfo) builder.instance, limitAdTrackingEnabled );
                    builder.copyOnWrite();
                    AdIdInfo.markIdPresent( (AdIdInfo) builder.instance );
                }

                return (AdIdInfo) builder.build();
            }
            case 4 :
                return new JsonResult( new JSONObject(), 1 );
            case 3 :
                final ErrorInfoSource errorSource = (ErrorInfoSource) payload;
                if ( !errorSource.store.hasEntry( errorSource.key ) )
                {
                    // A missing entry for the key yields an ErrorInfo with every field null,
                    // unlike the empty strings used below for missing values.
                    return new ErrorInfo( null, null, null, null, null );
                }

                String errorCode = errorSource.store.getErrorCode( errorSource.key );
                final String code = errorCode == null ? "" : errorCode;
                errorCode = errorSource.store.getError( errorSource.key );
                final String error = errorCode == null ? "" : errorCode;
                String latencyMs = errorSource.store.getLatency( errorSource.key );
                final String latency = latencyMs == null ? "" : latencyMs;
                // latencyMs is reused here: it becomes "fa" when the entry still exists and null
                // otherwise, and null then turns into an empty string.
                latencyMs = ( true != errorSource.store.hasEntry( errorSource.key ) ? null : "fa" );
                // The timeout flag is read only for a TIME_OUT error; every other error leaves the
                // timeout null.
                final Long timeout = "TIME_OUT".equals( error ) ? (Long) FlagStore.instance.reader.get(
                    AdFlags.timeoutMs
                ) : null;
                return new ErrorInfo(
                    code,
                    error,
                    latency,
                    latencyMs == null ? "" : latencyMs,
                    timeout
                );
            case 2 :
                final RequesterInfo requester = (RequesterInfo) payload;

                // The result is true only when the request params give exactly requester_type_2.
                return new RequesterTypeResult( "requester_type_2".equals( RequestTypes.getRequesterType( requester.request.params ) ) );
            case 1 :
                final CookieManager cookieManager = (CookieManager) payload;
                // An empty string is returned only when no CookieManager is given; otherwise
                // getCookie's result for the configured URL is returned as is.
                String cookie = "";
                if ( cookieManager != null )
                {
                    cookie = (String) cookieManager.getCookie(
                        (String) FlagStore.instance.reader.get( AdFlags.cookieUrl )
                    );
                }
                return cookie;
            case 0 :
                final AppInfoSource appInfoSource = (AppInfoSource) payload;

                final Context context = ContextUtils.resolve( appInfoSource.context );

                final ArrayList<String> permissions = new ArrayList<String>();

                PackageInfo packageInfo;
                try
                {
                    // 4096 is PackageManager.GET_PERMISSIONS, which makes the returned info
                    // include requested permissions and their flags. If the app's own package
                    // cannot be found, the empty list is returned.
                    packageInfo = PackageManagers.of( context ).getPackageInfo(
                        context.getApplicationInfo().packageName,
                        4096
                    );
                }
                catch ( final PackageManager.NameNotFoundException nex )
                {
                    return permissions;
                }

                // Without both arrays the granted state can't be checked.
                if
                (
                    packageInfo.requestedPermissions == null
                    || packageInfo.requestedPermissionsFlags == null
                )
                {
                    return permissions;
                }

                // Example: requested A, B, C with flags 2, 0, 3 gives A and C, since 3 & 2 is
                // nonzero.
                for ( int i = 0; i < packageInfo.requestedPermissions.length; ++i )
                {
                    // Keep only permissions whose granted flag (2) is set
                    if ( (packageInfo.requestedPermissionsFlags[i] & 2) != 0 )
                    {
                        permissions.add( packageInfo.requestedPermissions[i] );
                    }
                }

                return permissions;
        }
    }
}
