/*
 * Adapts java.util.ResourceBundle so that its behaviour can be supplied by functions in a Clojure
 * namespace, which the class loads once when it is initialised. Each overridden method reads the
 * matching var at call time and, when it is bound, calls it with this instance as the first
 * argument. The instance's only own data is the state object built by rb-init in the constructor,
 * which the Clojure functions can read back through the public field.
 */
package org.zennovio.i18n;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Set;

/**
 * This class provides an alternative aproach to loading ResourceBundles using Clojure.<br>
 * <br>
 * Each method delegates to the matching rb-* function of the namespace
 * org.zennovio.i18n.ResourceBundle and falls back to the superclass when that function is not bound.
 */
public class ResourceBundle extends java.util.ResourceBundle {

    /**
     * Static initialisers run in textual order, so these vars are interned, and created if absent,
     * before the static block loads the namespace that gives them roots.
     */
    private static final Var initVar = Var.internPrivate("org.zennovio.i18n.ResourceBundle", "rb-init");
    private static final Var mainVar = Var.internPrivate("org.zennovio.i18n.ResourceBundle", "rb-main");

    private static final Var setParentVar = Var.internPrivate("org.zennovio.i18n.ResourceBundle", "rb-setParent");
    private static final Var handleKeySetVar = Var.internPrivate("org.zennovio.i18n.ResourceBundle", "rb-handleKeySet");
    private static final Var getBaseBundleNameVar = Var.internPrivate("org.zennovio.i18n.ResourceBundle", "rb-getBaseBundleName");
    private static final Var getLocaleVar = Var.internPrivate("org.zennovio.i18n.ResourceBundle", "rb-getLocale");
    private static final Var toStringVar = Var.internPrivate("org.zennovio.i18n.ResourceBundle", "rb-toString");
    private static final Var handleGetObjectVar = Var.internPrivate("org.zennovio.i18n.ResourceBundle", "rb-handleGetObject");
    private static final Var getKeysVar = Var.internPrivate("org.zennovio.i18n.ResourceBundle", "rb-getKeys");
    private static final Var keySetVar = Var.internPrivate("org.zennovio.i18n.ResourceBundle", "rb-keySet");
    private static final Var cloneVar = Var.internPrivate("org.zennovio.i18n.ResourceBundle", "rb-clone");
    private static final Var hashCodeVar = Var.internPrivate("org.zennovio.i18n.ResourceBundle", "rb-hashCode");
    private static final Var containsKeyVar = Var.internPrivate("org.zennovio.i18n.ResourceBundle", "rb-containsKey");
    private static final Var equalsVar = Var.internPrivate("org.zennovio.i18n.ResourceBundle", "rb-equals");
    private static final Var getParentVar = Var.internPrivate("org.zennovio.i18n.ResourceBundle", "rb-getParent");

    static{
        // Loading runs once per class load, so redefining an rb-* function later and re-evaluating
        // the namespace still takes effect, because every method looks its var up on each call.
        RT.var("clojure.core", "load").invoke("/org/zennovio/i18n/ResourceBundle");
    }

    /**
     * This field stores the state returned by rb-init.
     */
    public final Object state;

    /**
     *  The constructor fulfills only the internal prupose of initialising {@link #state}.
     *  @param baseName - the name of the bundle
     *  @param is - the stream handed to rb-init
     */
	public ResourceBundle(final String baseName, final InputStream is) {
        // Unlike most overrides, construction has no superclass fallback, so an unbound rb-init
        // makes every instance impossible to create.
        final Object initFn = initVar.isBound() ? initVar.get() : null;
		if (initFn != null)
		{
			final Object init = ((IFn) initFn).invoke(baseName,is);
            // The result is read by position, so rb-init must return an indexed value with at
            // least two elements, and the element at index 1 becomes the state.
            RT.nth(init, 0);
            this.state = RT.nth(init, 1);
		}
		else
        {
            throw new UnsupportedOperationException("org.zennovio.i18n.ResourceBundle/rb-init not defined");
        }
    }

    public Set handleKeySet() {
        final Object fn = handleKeySetVar.isBound() ? handleKeySetVar.get() : null;
        return fn != null ? (Set) ((IFn) fn).invoke(this) : super.handleKeySet();
    }

    public boolean containsKey(String key) {
        final Object fn = containsKeyVar.isBound() ? containsKeyVar.get() : null;
        // The result is cast to Boolean and unboxed, so a nil return fails with a
        // NullPointerException rather than meaning false.
        return fn != null ? (Boolean) ((IFn) fn).invoke(this, key) : super.containsKey(key);
    }

    public Locale getLocale() {
        final Object fn = getLocaleVar.isBound() ? getLocaleVar.get() : null;
        return fn != null ? (Locale) ((IFn) fn).invoke(this) : super.getLocale();
    }

    public boolean equals(Object obj){
        final Object fn = equalsVar.isBound() ? equalsVar.get() : null;
        return fn!=null ? (Boolean)((IFn) fn).invoke(this, obj) : super.equals(obj);
    }

    public Object clone() {
        try {
            final Object fn = cloneVar.isBound() ? cloneVar.get() : null;
            return fn != null ? ((IFn) fn).invoke(this) : super.clone();
        }
        catch (Throwable e){
            // super.clone can throw the checked CloneNotSupportedException, and sneakyThrow lets
            // it pass unwrapped without declaring it on this method.
            throw sneakyThrow(e);
        }
    }

    public int hashCode() {
        final Object fn = hashCodeVar.isBound() ? hashCodeVar.get() : null;
        // Clojure integers usually arrive as Long, and intValue keeps only the low 32 bits, so a
        // return of 4294967297 becomes 1.
        return fn != null ? ((Number) ((IFn) fn).invoke(this)).intValue() : super.hashCode();
    }

    public String toString() {
        final Object fn = toStringVar.isBound() ? toStringVar.get() : null;
        return fn != null ? (String) ((IFn) fn).invoke(this) : super.toString();
    }

    public Set keySet() {
        final Object fn = keySetVar.isBound() ? keySetVar.get() : null;
        return fn != null ? (Set) ((IFn) fn).invoke(this) : super.keySet();
    }

    public Object handleGetObject(String key) {
        final Object fn = handleGetObjectVar.isBound() ? handleGetObjectVar.get() : null;
        // The superclass declares this method abstract, so there is nothing to fall back to and
        // the missing function is reported instead.
        if (fn == null)
            throw new UnsupportedOperationException("org.zennovio.i18n.ResourceBundle/rb-handleGetObject not defined");
        return ((IFn) fn).invoke(this, key);
    }

    public Enumeration getKeys() {
        final Object fn = getKeysVar.isBound() ? getKeysVar.get() : null;
        // Like handleGetObject, this has no superclass body to delegate to when rb-getKeys is
        // unbound.
        if (fn == null)
            throw new UnsupportedOperationException("org.zennovio.i18n.ResourceBundle/rb-getKeys not defined");
        return (Enumeration) ((IFn) fn).invoke(this);
    }

    public void setParent(java.util.ResourceBundle parent) {
        final Object fn = setParentVar.isBound() ? setParentVar.get() : null;
        if (fn != null)
            ((IFn) fn).invoke(this, parent);
        else
            super.setParent(parent);
    }

    public String getBaseBundleName() {
        final Object fn = getBaseBundleNameVar.isBound() ? getBaseBundleNameVar.get() : null;
        return fn != null ? (String) ((IFn) fn).invoke(this) : super.getBaseBundleName();
    }

    public static void main(String[] args) {
        final Object fn = mainVar.isBound() ? mainVar.get() : null;
        if (fn != null)
            ((IFn) fn).applyTo(RT.seq(args));
        else
            throw new UnsupportedOperationException("org.zennovio.i18n.ResourceBundle/rb-main not defined");
    }

    public java.util.ResourceBundle getParent() {
        // Returns the parent field inherited from java.util.ResourceBundle directly, so it reports
        // what the superclass's setParent stored.
        return parent;
    }

    /**
     * Rethrows any throwable, including checked ones, without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so any Throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
