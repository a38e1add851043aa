/*
 * Builds the dispatch function behind value. Targets that implement the IValue interface are
 * called directly. Any other target is resolved through find-protocol-method, and the call fails
 * when no implementation exists.
 */
package org.zennovio.i18n;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.zennovio.i18n.value.IValue;

// Method builder of the protocol function value [this keys]; -reset-methods calls it with a cache.
public final class value$fn__655 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "find-protocol-method");
    public static final Var const__1 = RT.var("org.zennovio.i18n.value", "IValue");
    public static final Keyword const__2 = RT.keyword(null, "value");

    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object x, Object keys) {
                // Classes that implement IValue directly skip the protocol lookup, as the lambda
                // in ValueTest does.
                if (x instanceof IValue) {
                    return ((IValue) x).value(keys);
                }
                // The protocol is read on every call, so an extend made later takes effect.
                final Object fn = ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), const__2, x);
                // null is never an IValue, so a null target ends up here and the message names
                // nil. For a Thread, the message names java.lang.Thread.
                if (fn == null) {
                    throw new IllegalArgumentException("No implementation of method: :value of protocol: "
                            + "#'org.zennovio.i18n.value/IValue found for class: "
                            + (x == null ? "nil" : x.getClass().getName()));
                }
                // The extension receives the original target as its first argument and the keys
                // unchanged.
                return ((IFn) fn).invoke(x, keys);
            }
        };
    }
}
