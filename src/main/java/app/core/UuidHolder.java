/*
 * Holds one UUID in a final field set by the constructor.
 */
package app.core;

import java.util.UUID;

public final class UuidHolder
{
	public final UUID uuid;

	public UuidHolder(UUID uuid)
	{
		this.uuid = uuid;
	}
}
