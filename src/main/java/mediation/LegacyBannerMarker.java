package mediation;

/**
 * A deprecated marker interface.
 */
@Deprecated
public interface LegacyBannerMarker {
}
