/*
 * Makes the clojure.core functions usable unqualified in the namespace being loaded. While refer
 * runs, Compiler.LOADER is bound to this class's loader, so classes loaded in that time resolve
 * through it.
 */
package org.zennovio.i18n;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// Refers clojure.core into the current namespace, with this class's loader as the Compiler's loader.
public final class value$loading__5340__auto____646 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(new Object[]{clojure.lang.Compiler.LOADER,
                this.getClass().getClassLoader()}));
        try {
            return ((IFn) const__0.getRawRoot()).invoke(const__1);
        } finally {
            // Popping in finally keeps the thread's binding stack balanced even when refer throws,
            // because each push needs exactly one pop.
            Var.popThreadBindings();
        }
    }
}
