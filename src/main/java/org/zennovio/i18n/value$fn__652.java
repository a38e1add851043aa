/*
 * Sets up the protocol var IValue only once. A later invoke leaves the existing root, and any
 * extensions recorded in it, untouched.
 */
package org.zennovio.i18n;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

// Gives the var IValue the root {} only when it has none yet, as defonce does.
public final class value$fn__652 extends AFunction {
    public static final Var const__0 = RT.var("org.zennovio.i18n.value", "IValue");

    public Object invoke() {
        if (!const__0.hasRoot()) {
            const__0.bindRoot(PersistentArrayMap.EMPTY);
        }
        // Returns null whether or not a root was bound.
        return null;
    }
}
