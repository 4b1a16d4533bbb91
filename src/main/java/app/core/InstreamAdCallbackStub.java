/*
 * Answers binder transactions for the in-stream ad callback interface named in the constructor;
 * both callback methods do nothing. handleTransact acknowledges codes 1 and 2 with an empty reply
 * and reports any other code as not handled.
 */
package app.core;

import android.os.Parcel;

public final class InstreamAdCallbackStub extends RemoteStub implements InstreamAdCallback {
	public InstreamAdCallbackStub() {
		super("com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
	}

	@Override
	public final void onAdComplete() {}

	@Override
	public final void onEvent(int event) {}

	@Override
	public final boolean handleTransact(int transactionId, Parcel dataParcel, Parcel returnParcel) {
		switch (transactionId) {
			case 1:
				// Code 1 carries no arguments, so only the no-exception reply header is written.
				returnParcel.writeNoException();
				return true;
			case 2:
				// The event code is consumed but not dispatched.
				dataParcel.readInt();
				ParcelUtils.enforceNoDataAvail(dataParcel);
				returnParcel.writeNoException();
				return true;
			default:
				return false;
		}
	}
}
