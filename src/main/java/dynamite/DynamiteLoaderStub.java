/*
 * Client-side binder proxy for the module loader. Each method takes a parcel from obtainParcel and
 * writes its arguments in a fixed order. It then sends the parcel with transactAndRead under a
 * per-method transaction code and converts the result through HashCombiner.asObjectWrapper.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelHelper;
import binder.RemoteProxyBase;
import client.HashCombiner;
import wrapper.ObjectWrapper;

/** Binder proxy for the IDynamiteLoader interface. */
public final class DynamiteLoaderStub extends RemoteProxyBase {
	public DynamiteLoaderStub(IBinder remote) {
		// The descriptor string given to the base class names the remote interface this proxy
		// addresses.
		super(remote, "com.google.android.gms.dynamite.IDynamiteLoader");
	}

	/**
	 * Writes the context, the module name and the version in that order; the remote side reads
	 * them in the same order for code 2.
	 */
	public final ObjectWrapper loadModule(ObjectWrapper context, String moduleName, int lastVersion) throws RemoteException {
		Parcel parcel = obtainParcel();
		ParcelHelper.writeObjectWrapper(parcel, context);
		parcel.writeString(moduleName);
		parcel.writeInt(lastVersion);
		return HashCombiner.asObjectWrapper(transactAndRead(2, parcel));
	}

	/**
	 * Same parcel layout as loadModule, but code 4 selects a different remote method.
	 */
	public final ObjectWrapper loadModuleVariant(ObjectWrapper context, String moduleName, int lastVersion) throws RemoteException {
		Parcel parcel = obtainParcel();
		ParcelHelper.writeObjectWrapper(parcel, context);
		parcel.writeString(moduleName);
		parcel.writeInt(lastVersion);
		return HashCombiner.asObjectWrapper(transactAndRead(4, parcel));
	}

	/**
	 * The wrapped cursor is written after the version; sent as code 8.
	 */
	public final ObjectWrapper loadModuleWithCursor(ObjectWrapper context, String moduleName, int oldModuleVersion, ObjectWrapper cursor) throws RemoteException {
		Parcel parcel = obtainParcel();
		ParcelHelper.writeObjectWrapper(parcel, context);
		parcel.writeString(moduleName);
		parcel.writeInt(oldModuleVersion);
		ParcelHelper.writeObjectWrapper(parcel, cursor);
		return HashCombiner.asObjectWrapper(transactAndRead(8, parcel));
	}

	/**
	 * The boolean crosses as an int, 1 for true and 0 for false, ahead of the long; sent as code
	 * 7.
	 */
	public final ObjectWrapper queryModule(ObjectWrapper context, String moduleName, boolean flag, long value) throws RemoteException {
		Parcel parcel = obtainParcel();
		ParcelHelper.writeObjectWrapper(parcel, context);
		parcel.writeString(moduleName);
		parcel.writeInt(flag ? 1 : 0);
		parcel.writeLong(value);
		return HashCombiner.asObjectWrapper(transactAndRead(7, parcel));
	}
}
