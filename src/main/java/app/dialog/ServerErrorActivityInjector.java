/*
 * Declares the hook through which a component injects the dependencies of a given
 * ServerErrorActivity.
 */
package app.dialog;

import com.valmetor.mydmv.android.utils.ServerErrorActivity;

public interface ServerErrorActivityInjector {
    void injectServerErrorActivity(ServerErrorActivity serverErrorActivity);
}
