/*
 * Orders expression values so that undefined values always sort after defined ones, and two
 * undefined values compare equal. Otherwise, with no function set, it compares the values' strings
 * lexicographically. With a function set, it calls that function on (a, b) and truncates the
 * numeric result to an int.
 */
package app.core2;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ValueComparator implements Comparator<Value> {
    public final Function function;
    public final EvaluationContext evaluationContext;

    public ValueComparator(Function function, EvaluationContext evaluationContext) {
        this.function = function;
        this.evaluationContext = evaluationContext;
    }

    @Override
    public final int compare(Value a, Value b) {
        EvaluationContext context = this.evaluationContext;
        boolean aIsUndefined = a instanceof UndefinedValue;
        boolean bIsUndefined = b instanceof UndefinedValue;

        // Example: sorting [undefined, x] gives [x, undefined], and neither value reaches the
        // function or getString.
        if (aIsUndefined) {
            return bIsUndefined ? 0 : 1;
        }
        if (bIsUndefined) {
            return -1;
        }
        Function function = this.function;
        if (function == null) {
            return a.getString().compareTo(b.getString());
        }
        List<Value> args = Arrays.asList(a, b);
        return (int) FunctionUtils.toInteger(function.evaluate(context, args).getNumber());
    }
}
