/*
 * Adds the symbol org.zennovio.i18n.value to the loaded-libs ref by commuting conj onto it. The
 * three vars are found once, at class initialization, and their root values are read on each call.
 */
package org.zennovio.i18n;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// Runs in a transaction: adds org.zennovio.i18n.value to *loaded-libs*, so require doesn't load it again.
public final class value$fn__648 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "commute");
    public static final Var const__1 = RT.var("clojure.core", "*loaded-libs*");
    public static final Var const__2 = RT.var("clojure.core", "conj");
    public static final AFn const__3 = Symbol.intern(null, "org.zennovio.i18n.value");

    public Object invoke() {
        // commute rather than alter lets other libraries that load at the same time add their
        // symbols without retrying. conj on the set ignores a symbol already present.
        return ((IFn) const__0.getRawRoot()).invoke(const__1.deref(), const__2.getRawRoot(), const__3);
    }
}
