/*
 * Single mutable Object slot, distinct from app.value.ValueHolder, which is a saved state.
 */
package util;

public class ValueHolder {
    public Object value;
}
