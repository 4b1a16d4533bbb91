/*
 * Binder proxy for a second loader interface. Both calls write a wrapped context, a module name,
 * an old version and a wrapped cursor, in that order, into a parcel from obtainParcel. Each then
 * converts the transactAndRead result into an ObjectWrapper.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelHelper;
import binder.RemoteProxyBase;
import client.HashCombiner;
import wrapper.ObjectWrapper;

/** Binder proxy for the IDynamiteLoaderV2 interface. */
public final class DynamiteLoaderV2Stub extends RemoteProxyBase {

	public DynamiteLoaderV2Stub(IBinder remote) {
		// This descriptor differs from DynamiteLoaderStub's, so codes here are numbered
		// independently of that proxy's codes.
		super(remote, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
	}

	public final ObjectWrapper loadModuleWithCursor(ObjectWrapper context, String moduleName, int oldModuleVersion, ObjectWrapper cursor) throws RemoteException {
		final Parcel parcel = obtainParcel();
		ParcelHelper.writeObjectWrapper(parcel, context);
		parcel.writeString(moduleName);
		parcel.writeInt(oldModuleVersion);
		ParcelHelper.writeObjectWrapper(parcel, cursor);
		return HashCombiner.asObjectWrapper(transactAndRead(2, parcel));
	}

	/**
	 * Takes the same arguments as loadModuleWithCursor; only the transaction code differs, 3
	 * instead of 2.
	 */
	public final ObjectWrapper loadModuleWithCursorVariant(ObjectWrapper context, String moduleName, int oldModuleVersion, ObjectWrapper cursor) throws RemoteException {
		final Parcel parcel = obtainParcel();
		ParcelHelper.writeObjectWrapper(parcel, context);
		parcel.writeString(moduleName);
		parcel.writeInt(oldModuleVersion);
		ParcelHelper.writeObjectWrapper(parcel, cursor);
		return HashCombiner.asObjectWrapper(transactAndRead(3, parcel));
	}
}
