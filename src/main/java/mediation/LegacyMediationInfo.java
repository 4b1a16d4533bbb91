package mediation;

/**
 * Deprecated marker extending {@link MediationInfo}.
 */
@Deprecated
public interface LegacyMediationInfo extends MediationInfo {
}
