package app.core;

/**
 * Receives sample bytes from data at offset and length, with crypto data.
 */
public interface SampleDataSink
{
	void onSampleData(final byte[] data, final int offset, final int length, CryptoData cryptoData);

}
