/*
 * Checks the three outcomes of the protocol function value in order: a direct IValue
 * implementation, a class with no implementation that throws, and the same class succeeding after
 * extend. The order matters because the extension of Thread stays for the rest of the JVM run.
 */
package org.zennovio.i18n;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.junit.Test;
import org.zennovio.i18n.value.IValue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class ValueTest {

    @Test
    public void valueDispatchesToOwnMethodLaterExtensionOrThrows() {
        // require loads the namespace so that the vars IValue and value have roots before they are
        // used.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("org.zennovio.i18n.value"));
        final IFn value = Clojure.var("org.zennovio.i18n.value", "value");
        final IValue own = keys -> "own " + keys;
        assertEquals("own [:a :b]", value.invoke(own, Clojure.read("[:a :b]")));

        final Exception e = assertThrows(IllegalArgumentException.class, () -> value.invoke(Thread.currentThread(), null));
        assertEquals("No implementation of method: :value of protocol: #'org.zennovio.i18n.value/IValue found for class: java.lang.Thread", e.getMessage());

        // extend takes the protocol map held by the IValue var, plus a map from :value to the
        // implementing function.
        Clojure.var("clojure.core", "extend").invoke(Thread.class, RT.var("org.zennovio.i18n.value", "IValue").deref(),
                RT.map(RT.keyword(null, "value"), new AFunction() {
                    public Object invoke(Object x, Object keys) {
                        return "thread " + keys;
                    }
                }));
        // The same value function now finds the extension, because dispatch looks up the protocol
        // on each call.
        assertEquals("thread [:a]", value.invoke(Thread.currentThread(), Clojure.read("[:a]")));
    }
}
