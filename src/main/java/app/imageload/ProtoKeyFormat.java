/*
 * Gives three roles to shared instances: turning a legacy key back into its stored serialization,
 * recycling Recyclable objects, and supplying the current component's factory. Static fields hold
 * singletons and helpers that are created when the class loads.
 */
package app.imageload;

import analytics.ConfigHolder;
import analytics.Provider;

import components.Component;
import components.ComponentHolder;

import core.KeyConverter;
import core.KeyMaterialSwitch;
import core.LegacyKey;
import core.ProtoSerializedKey;
import core.Recyclable;
import core.Recycler;
import core.SerializedKey;
import core.SwitchTask;
import core.ValueHolder;

import crypto.Key;

import enums.EnumOrdinals;

import java.util.List;

import repository.NetworkRepository;

public final class ProtoKeyFormat implements KeyConverter, Recycler, Provider {
    public static final ProtoKeyFormat instance = new ProtoKeyFormat();
    public static final SwitchTask keyHolder = new SwitchTask(0);
    public static final ValueHolder valueHolder = new ValueHolder();
    public static final ProtoKeyFormat sharedInstance = new ProtoKeyFormat();
    public static final NetworkRepository lockHolder = new NetworkRepository();
    public static final int[] attrArray = {android.R.attr.orientation};
    public static final ProtoKeyFormat defaultInstance = new ProtoKeyFormat();

    @Override // core.KeyConverter
    public SerializedKey convert(Key key) {
        // The key must be a LegacyKey, or a ClassCastException is thrown here. The result is the
        // same serialization object that the key holds, not a rebuilt one.
        LegacyKey legacyKey = (LegacyKey) key;
        ProtoSerializedKey serialization = legacyKey.serialization;
        // The switch-table entry is read but its value is not used.
        int materialCase = KeyMaterialSwitch.mapping[EnumOrdinals.ordinal(serialization.keyMaterialType)];
        return legacyKey.serialization;
    }

    @Override // analytics.Provider
    public Object createFactory() {
        List list = ConfigHolder.entries;
        // Looks up the current component on every call, so the result follows whichever component
        // is current at that moment.
        return ((Component) ComponentHolder.current.get()).getFactory();
    }

    /**
     * Delegates to the object's own recycle method; objects that are not Recyclable cause a
     * ClassCastException.
     */
    @Override // core.Recycler
    public void recycle(Object obj) {
        ((Recyclable) obj).recycle();
    }
}
