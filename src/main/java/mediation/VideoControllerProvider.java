/*
 * Exposes a VideoController through one getter; nullability is left undeclared.
 */
package mediation;

import client.VideoController;

public interface VideoControllerProvider {
	public VideoController getVideoController();
}
