package app.core2;

public final class ValidityChecker implements EnumChecker {
    public static final ValidityChecker INSTANCE = new ValidityChecker();

    // A number is valid when it maps to a non-zero value
    @Override
    public final boolean isValidEnum(int valueData) {
        return ValueType.fromNumber(valueData) != 0;
    }
}
