/*
 * Loads the org.zennovio.i18n.value namespace and defines IValue as a protocol with one method,
 * value, that takes [this keys]. The static initializer first fills every constant field through
 * __init0, then binds the current namespace and class loader, runs load and pops those bindings.
 * load switches into the namespace and runs its loading function, plus a transaction step when the
 * namespace is not clojure.core. It then clears the IValue var's doc, checks the signature list
 * and merges the protocol description into the var root. Finally it resets the protocol's method
 * cache.
 */
package org.zennovio.i18n;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

// Namespace loader for org.zennovio.i18n.value, which defines the IValue protocol.
public class value__init {
    /**
     * Shared constants are written once by __init0 and only read afterwards by load, so __init0
     * must run before load.
     */
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Object const__3;
    public static Var const__4;
    public static Var const__5;
    public static Var const__6;
    public static Keyword const__7;
    public static Var const__8;
    public static ISeq const__9;
    public static Var const__10;
    public static Var const__11;
    public static Keyword const__12;
    public static AFn const__13;
    public static Keyword const__14;
    public static AFn const__15;
    public static Keyword const__16;
    public static AFn const__17;
    public static Keyword const__18;
    public static Keyword const__19;
    public static Keyword const__20;
    public static AFn const__21;
    public static Keyword const__22;
    public static Var const__23;
    public static Var const__24;
    public static Var const__25;
    public static AFn const__26;
    public static AFn const__27;
    public static Keyword const__28;
    public static Var const__29;
    public static AFn const__30;

    static {
        // load dereferences these constants, so calling it before __init0 would hit null fields.
        __init0();
        // The bindings use this class's own loader, and the finally pops them even if load throws,
        // so the thread's bindings are never left pushed.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("org.zennovio.i18n.value__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    /**
     * The steps run in order: switch namespace, run the loading function, maybe run a transaction,
     * run another function, set metadata, assert the protocol, merge the protocol map, then reset
     * methods from the var's new root.
     */
    public static void load() {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        new value$loading__5340__auto____646().invoke();
        // Symbol equality compares the namespace symbol with clojure.core, and the transaction
        // runs only when they differ.
        if (!const__1.equals(const__2)) {
            try {
                LockingTransaction.runInTransaction(new value$fn__648());
            } catch (Exception e) {
                // Any checked exception from the transaction is rethrown as is, without wrapping.
                throw Util.sneakyThrow(e);
            }
        }
        new value$fn__652().invoke();
        ((IFn) const__4.getRawRoot()).invoke(const__5, const__6.getRawRoot(), const__7, null);
        // The signature list is checked against the var before its root is changed.
        const__8.invoke(const__5, const__9);
        // Merges the protocol description (interface, sigs, method map and builders) into the IValue var.
        ((IFn) const__10.getRawRoot())
                .invoke(const__5, const__11.getRawRoot(),
                ((IFn) const__6.getRawRoot())
                .invoke(const__15, const__16, const__17, const__18, const__5, const__19, const__21, const__22,
                RT.mapUniqueKeys(new Object[]{((IFn) const__23.getRawRoot())
                .invoke(const__24.get(),
                ((IFn) const__25.getRawRoot())
                .invoke(const__26,
                ((IFn) const__11.getRawRoot()).invoke(const__27, RT.mapUniqueKeys(new Object[]{const__28, const__5})))),
                new value$fn__655()})));
        ((IFn) const__29.getRawRoot()).invoke(const__5.getRawRoot());
    }

    /**
     * Builds the symbols, keywords, var references and literal maps that load uses, each created
     * once per class load.
     */
    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "org.zennovio.i18n.value");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.classForName("org.zennovio.i18n.value.IValue");
        const__4 = (Var) RT.var("clojure.core", "alter-meta!");
        const__5 = (Var) RT.var("org.zennovio.i18n.value", "IValue");
        const__6 = (Var) RT.var("clojure.core", "assoc");
        const__7 = (Keyword) RT.keyword(null, "doc");
        const__8 = (Var) RT.var("clojure.core", "assert-same-protocol");
        // A one-element list holding the symbol value, whose metadata gives arglists ([this keys])
        // and a nil doc.
        const__9 = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null, "value"))
                .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "doc"), null,
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "this"),
                Symbol.intern(null, "keys")})}))}))}));
        const__10 = (Var) RT.var("clojure.core", "alter-var-root");
        const__11 = (Var) RT.var("clojure.core", "merge");
        const__12 = (Keyword) RT.keyword(null, "on");
        const__13 = Symbol.intern(null, "org.zennovio.i18n.value.IValue");
        const__14 = (Keyword) RT.keyword(null, "on-interface");
        // Maps :on to the symbol naming the interface and :on-interface to the interface class
        // loaded by name.
        const__15 = (AFn) RT.map(new Object[]{RT.keyword(null, "on"),
                Symbol.intern(null, "org.zennovio.i18n.value.IValue"), RT.keyword(null, "on-interface"),
                RT.classForName("org.zennovio.i18n.value.IValue")});
        const__16 = (Keyword) RT.keyword(null, "sigs");
        // The :sigs map has one entry, keyed :value, holding the method's name, arglists and nil
        // doc.
        const__17 = (AFn) RT.map(new Object[]{RT.keyword(null, "value"),
                RT.map(new Object[]{RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "value"))
                .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "doc"), null,
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "this"),
                Symbol.intern(null, "keys")})}))})), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "this"),
                Symbol.intern(null, "keys")})})), RT.keyword(null, "doc"), null})});
        const__18 = (Keyword) RT.keyword(null, "var");
        const__19 = (Keyword) RT.keyword(null, "method-map");
        const__20 = (Keyword) RT.keyword(null, "value");
        // The method map pairs the signature key :value with the method name :value.
        const__21 = (AFn) RT.map(new Object[]{RT.keyword(null, "value"), RT.keyword(null, "value")});
        const__22 = (Keyword) RT.keyword(null, "method-builders");
        const__23 = (Var) RT.var("clojure.core", "intern");
        const__24 = (Var) RT.var("clojure.core", "*ns*");
        const__25 = (Var) RT.var("clojure.core", "with-meta");
        // This is the symbol given to with-meta before intern creates the value var in the current
        // namespace.
        const__26 = (AFn) ((IObj) Symbol.intern(null, "value"))
                .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "doc"), null,
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "this"),
                Symbol.intern(null, "keys")})}))}));
        // This is the same signature map as the one under :sigs, and it is merged with :protocol
        // pointing at the IValue var to form the method var's metadata.
        const__27 = (AFn) RT.map(new Object[]{RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "value"))
                .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "doc"), null,
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "this"),
                Symbol.intern(null, "keys")})}))})), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "this"),
                Symbol.intern(null, "keys")})})), RT.keyword(null, "doc"), null});
        const__28 = (Keyword) RT.keyword(null, "protocol");
        const__29 = (Var) RT.var("clojure.core", "-reset-methods");
        const__30 = Symbol.intern(null, "IValue");
    }
}
