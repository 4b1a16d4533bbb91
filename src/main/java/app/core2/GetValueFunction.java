/*
 * Implements a two-argument expression function that looks up a string key in the config values
 * stored for the current app id. When the lookup finds nothing, it falls back to the second
 * argument.
 */
package app.core2;

import analytics.AppConfigSource;

import java.util.List;
import java.util.Map;

public final class GetValueFunction extends Function {
    public final AppConfigSource config;

    public GetValueFunction(AppConfigSource config) {
        super("getValue");
        this.config = config;
    }

    @Override
    public final Value evaluate(EvaluationContext context, List<Value> args) {
        FunctionUtils.checkArgumentCount("getValue", 2, args);
        // Both arguments are evaluated up front, so the fallback is evaluated even when the key is
        // found.
        Value a = context.evaluate(args.get(0));
        Value b = context.evaluate(args.get(1));
        String key = a.getString();
        Map values = (Map) this.config.store.valuesByApp.getOrDefault(this.config.appId, null);
        // A missing app map, a missing key and a null stored value all lead to returning the
        // evaluated fallback b unchanged.
        String value = values != null && values.containsKey(key) ? (String) values.get(key) : null;
        return value != null ? new StringValue(value) : b;
    }
}
