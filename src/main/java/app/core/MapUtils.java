/*
 * Map equality against any object: the same reference, or another Map with equal entry sets.
 */
package app.core;

import java.util.Map;

public final class MapUtils
{
	public static boolean mapEquals(final Map map, final Object o)
	{
		return map == o || (o instanceof Map && map.entrySet().equals(((Map) o).entrySet()));
	}
}
