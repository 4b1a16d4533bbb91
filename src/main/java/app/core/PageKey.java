/*
 * Immutable key made of a timestamp, a name and a version.
 */
package app.core;

public final class PageKey {
  public final long timestamp;
  public final String name;
  public final int version;

  public PageKey(long timestamp, String name, int version) {
    this.timestamp = timestamp;
    this.name = name;
    this.version = version;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null || !(obj instanceof PageKey)) {
      return false;
    } else {
      PageKey other = (PageKey) obj;
      // The name is ignored, so keys differing only in name are equal.
      return other.timestamp == timestamp && other.version == version;
    }
  }

  @Override
  public final int hashCode() {
    // The cast keeps the low 32 bits, so timestamps 1 and 4294967297 both hash to 1; this stays
    // consistent with equals.
    return (int) timestamp;
  }
}
