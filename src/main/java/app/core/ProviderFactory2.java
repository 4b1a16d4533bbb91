/*
 * Creates one of three objects on each create call, chosen by the kind fixed at construction. Kind
 * 0 wraps the String from source in r80, kind 1 wraps the Set from source in cu0, and any other
 * kind builds qj1 over y80.a.
 */
package app.core;

import java.util.Set;

public final class ProviderFactory2 implements rs2 {
    public final int kind;
    public final bt2 source;

    public ProviderFactory2(bt2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object create() {
        switch(this.kind){
            case 0:{
                String str = (String) this.source.b();
                return new r80(str);
            }
            case 1:{
                // Kind 1 requires source to actually be a zs2, otherwise this cast throws
                // ClassCastException.
                Set set = ((zs2) this.source).b();
                return new cu0(set);
            }
            default:{
                x80 executor = y80.a;
                py.g(executor);
                return new qj1(executor);
            }
        }
    }
}
