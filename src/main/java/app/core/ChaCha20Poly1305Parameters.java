/*
 * Parameter object whose only state is a ChaChaVariant. Equality and hashing depend on that
 * variant alone, and comparisons use reference equality.
 */
package app.core;

import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends CipherParameters {
    public final ChaChaVariant variant;

    public ChaCha20Poly1305Parameters(ChaChaVariant variant) {
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Any variant other than NO_PREFIX, including null, reports that an ID is required.
        return this.variant != ChaChaVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ChaCha20Poly1305Parameters)) {
            return false;
        }
        return ((ChaCha20Poly1305Parameters) obj).variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // Including the class object keeps this hash separate from a hash of the variant alone.
        return Objects.hash(ChaCha20Poly1305Parameters.class, this.variant);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.e_2.b("ChaCha20Poly1305 Parameters (variant: ", this.variant.name, ")");
    }
}
