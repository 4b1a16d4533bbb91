/*
 * BaseSessionAdapter subclass that only passes its metadata provider and settings to the
 * superclass.
 */
package app.core;

import settings.Settings;

public final class SessionAdapter extends BaseSessionAdapter
{
    public SessionAdapter(final MetadataProvider metadataProvider, final Settings thumbnails)
    {
        super( metadataProvider, thumbnails );
    }
}
