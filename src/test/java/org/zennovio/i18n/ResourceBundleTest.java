/*
 * Tests ResourceBundle built from EDN text read as UTF-8. Nested maps flatten to dotted keys,
 * lookups fall back to a parent, main prints key=value lines, and a root bound to the var
 * rb-toString replaces toString. JUnit creates a new instance for each test, so the parent set in
 * one test never reaches another.
 */
package org.zennovio.i18n;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ResourceBundleTest {

    private static ResourceBundle bundle(String edn) {
        return new ResourceBundle("messages", new ByteArrayInputStream(edn.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Holds a top-level string, a nested string and a string two maps deep, which gives the keys
     * title, menu.file and menu.edit.copy.
     */
    private final ResourceBundle bundle = bundle("{:title \"Grüß\" :menu {:file \"File\" :edit {:copy \"Copy\"}}}");

    @Test
    public void readsTopLevelAndNestedKeys() {
        assertEquals("Grüß", bundle.getString("title"));
        assertEquals("Copy", bundle.getString("menu.edit.copy"));
        assertEquals("messages", bundle.getBaseBundleName());
    }

    @Test
    public void listsTheKeysOfEveryValueThatIsNotAMap() {
        // Keys are asserted in the order of the EDN text, and a map value such as menu yields no
        // key of its own.
        assertEquals(List.of("title", "menu.file", "menu.edit.copy"), Collections.list(bundle.getKeys()));
        assertEquals(Set.of("title", "menu.file", "menu.edit.copy"), bundle.keySet());
        assertTrue(bundle.containsKey("menu.file"));
        assertFalse(bundle.containsKey("menu"));
    }

    @Test
    public void aMissingKeyThrowsUntilTheParentHasIt() {
        assertThrows(MissingResourceException.class, () -> bundle.getString("menu"));
        // A key that reaches past a string value, title.extra, counts as missing like any other
        // absent key.
        assertThrows(MissingResourceException.class, () -> bundle.getString("title.extra"));
        assertThrows(MissingResourceException.class, () -> bundle.getString("help"));
        bundle.setParent(bundle("{:help \"Help\" :title \"Parent\"}"));
        assertEquals("Help", bundle.getString("help"));
        // The child's own value wins over the parent's title.
        assertEquals("Grüß", bundle.getString("title"));
        // The parent's keys that the child lacks are appended after the child's keys, so title is
        // listed only once.
        assertEquals(List.of("title", "menu.file", "menu.edit.copy", "help"), Collections.list(bundle.getKeys()));
    }

    private static String main(String... args) {
        final StringWriter out = new StringWriter();
        // Binds *out* to a StringWriter to capture what main prints. Line endings are then
        // normalized to \n so the expected strings hold on any platform.
        Var.pushThreadBindings(RT.map(RT.OUT, out));
        try {
            ResourceBundle.main(args);
        } finally {
            Var.popThreadBindings();
        }
        return out.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    public void mainPrintsTheGivenKeysOrEveryKeySorted() {
        // With keys given, only those lines are printed; with none, every key is printed in sorted
        // order.
        assertEquals("menu.file=File\ntitle=Messages\n", main("examples/messages.edn", "menu.file", "title"));
        assertEquals("greeting=Grüß Gott, Zoë!\nmenu.edit.copy=Copy\nmenu.edit.paste=Paste\nmenu.file=File\ntitle=Messages\n",
                main("examples/messages.edn"));
        // Without a file argument, only the usage line is printed.
        assertEquals("Usage: ResourceBundle FILE [KEY...]\n", main());
    }

    @Test
    public void aFunctionBoundAtRunTimeIsUsedUntilItIsUnbound() {
        // rb-toString is looked up by name at call time, so giving it a root while the program
        // runs changes what toString returns.
        final Var toString = RT.var("org.zennovio.i18n.ResourceBundle", "rb-toString");
        toString.bindRoot(new AFunction() {
            public Object invoke(Object rb) {
                return "bound";
            }
        });
        try {
            assertEquals("bound", bundle.toString());
        } finally {
            // Unbinding in finally restores the default toString even if the assertion fails.
            toString.unbindRoot();
        }
        assertNotEquals("bound", bundle.toString());
    }
}
