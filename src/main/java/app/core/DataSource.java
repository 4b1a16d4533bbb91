/*
 * Contract for a data source that is opened with a DataRequest, exposes its URI and response
 * headers, reports to a transfer listener, and can be closed.
 */
package app.core;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public interface DataSource extends DataSourceBase {

  Uri getUri();

  Map getResponseHeaders();
  long open(DataRequest dataSpec) throws IOException;

  void setTransferListener(TransferListener transferListener);

  void close() throws IOException;
}
