/*
 * Checks core contracts as seen through program classes: enumeration lookup by key and by ID,
 * encoding and re-parsing a filtered enumeration provider, freezing an SQL table, range strings
 * for value validation, bounded integer handles, and nested bindings of a thread-local proxy. Each
 * test builds its own objects and shares no state with the others. A rule is checked by expecting
 * one exception type and calling fail when none is thrown.
 */
package com.norvono.core;

import com.norvono.app.console.activitycode.ActivityStatusCode;
import com.norvono.app.console.systemparam.ValidationException;
import com.norvono.app.console.systemparam.ValidationType;
import com.norvono.core.enumeration.EnumerationProvider;
import com.norvono.core.handle.IntegerHandle;
import com.norvono.core.math.IntegerRange;
import com.norvono.core.reflect.ReflectionUtilities;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.writer.SQLWriters;
import com.norvono.module.appengine.view.setting.EnumeratedListFieldSettings;

import java.util.Arrays;
import java.util.concurrent.Callable;

import junit.framework.TestCase;

/**
 * Rules of the base core packages, through the program's classes: enumerations, freezing,
 * ranges, handles and the thread-local proxy.
 */
public class CoreBaseTest extends TestCase {

    public void testEnumerationLookupByKeyAndId() {
        assertSame(ActivityStatusCode.ASSIGNED, ActivityStatusCode.lookup("ASSIGNED"));
        // lookup is overloaded: it takes the string key in the line above and the numeric ID
        // constant here, and both give the same singleton.
        assertSame(ActivityStatusCode.CLOSED, ActivityStatusCode.lookup(ActivityStatusCode.CLOSED_ID));
        // lookup answers null for an unknown key, find throws
        assertNull(ActivityStatusCode.lookup("NOPE"));
        try {
            // 99 is taken as an ID that no constant uses; if a constant ever got it, this check
            // would fail.
            ActivityStatusCode.find(99);
            fail("find accepted an unknown ID");
        }
        catch (IllegalArgumentException expected) { }
    }

    public void testSubProviderSurvivesEncoding() {
        // The sub-provider leaves out CLOSED and keeps the other values.
        EnumerationProvider open = ActivityStatusCode.getProvider().exclusiveSubProvider(ActivityStatusCode.CLOSED);
        // The sub-provider is written to text and read back, so the subset must survive the round
        // trip instead of the full provider coming back.
        String text = new EnumeratedListFieldSettings(open).encode();
        EnumerationProvider parsed = EnumeratedListFieldSettings.parse(text).getProvider();
        // List equality also checks order, so OPEN must still come before ASSIGNED after parsing.
        assertEquals(Arrays.asList(new Object[] { ActivityStatusCode.OPEN, ActivityStatusCode.ASSIGNED }),
            parsed.getValueList());
        assertNull(parsed.lookup("CLOSED"));
    }

    public void testFrozenTableRefusesChangeAndHandsOutView() {
        SimpleSQLTable table = new SimpleSQLTable("node");
        table.addWriteMapping("id", SQLWriters.INTEGER_WRITER);
        table.setIdentityProperty("id");
        table.freeze();
        assertTrue(table.isFrozen());
        try {
            // Any mutator of a frozen table throws IllegalStateException; removeWriteMappings is
            // just the one chosen here.
            table.removeWriteMappings();
            fail("a frozen table accepted a change");
        }
        catch (IllegalStateException expected) { }
        SQLTable view = table.getView();
        // The view is not the SimpleSQLTable itself, so a holder of the view cannot cast it back
        // to reach the mutators, yet it still answers for the same table.
        assertFalse(view instanceof SimpleSQLTable);
        assertEquals("node", view.getTableName());
    }

    public void testInvalidTableIsNotFrozen() {
        SimpleSQLTable table = new SimpleSQLTable("node");
        table.addWriteMapping("id", SQLWriters.INTEGER_WRITER);
        table.setIdentityProperty("id");
        // Dropping the write mappings leaves the identity property "id" with no write mapping,
        // which freeze checks for.
        table.removeWriteMappings();
        try {
            table.freeze();
            fail("an identity without a write mapping was frozen");
        }
        catch (IllegalStateException expected) { }
        // A failed freeze leaves the table unfrozen, so it can still be repaired.
        assertFalse(table.isFrozen());
        // With no identity property the rule no longer applies, and the same table now freezes.
        table.setIdentityProperty(null);
        table.freeze();
        assertTrue(table.isFrozen());
    }

    public void testValueRangeBounds() throws Exception {
        // In "(0,10]" a parenthesis excludes its bound and a bracket includes it, so 10 passes
        // without an exception.
        ValidationType.VALUE_RANGE.validateValue("10", "(0,10]");
        try {
            // 0 sits on the excluded lower bound, so the value fails with ValidationException.
            ValidationType.VALUE_RANGE.validateValue("0", "(0,10]");
            fail("an exclusive lower bound admitted its value");
        }
        catch (ValidationException expected) { }
        try {
            // "0..10" is not interval syntax, so a bad setting gives IllegalArgumentException,
            // unlike a value outside a valid range.
            ValidationType.VALUE_RANGE.validateValue("5", "0..10");
            fail("a malformed range was read");
        }
        catch (IllegalArgumentException expected) { }
    }

    public void testHandleKeepsRangeAndNullRule() {
        // Starts at 0 with a range that admits no negative values.
        IntegerHandle bounded = new IntegerHandle(0, IntegerRange.NON_NEGATIVE);
        // setValue also takes text and converts it, so "7" reads back as the int 7.
        bounded.setValue("7");
        assertEquals(7, bounded.getIntegerValue());
        try {
            // -1 lies below the non-negative range and is refused with IllegalArgumentException.
            bounded.setValue(Integer.valueOf(-1));
            fail("a value below the range was kept");
        }
        catch (IllegalArgumentException expected) { }
        try {
            // Built without the nullable flag, the handle refuses null with NullPointerException,
            // not IllegalArgumentException.
            bounded.setValue(null);
            fail("a handle that is not nullable took null");
        }
        catch (NullPointerException expected) { }
        // The true argument makes the handle nullable, so null is stored and reported by both
        // isNull and getValue.
        IntegerHandle nullable = new IntegerHandle(0, true);
        nullable.setValue(null);
        assertTrue(nullable.isNull());
        assertNull(nullable.getValue());
    }

    public void testThreadLocalProxyBindingsNest() throws Exception {
        // Calls on the proxy go to whatever Callable is bound for the current thread.
        Callable proxy = (Callable) ReflectionUtilities.newThreadLocalProxy(Callable.class);
        // Each bind returns a token, and only that token clears its binding.
        SecurityToken outer = ReflectionUtilities.bindThreadLocal(proxy, constant("outer"));
        SecurityToken inner = ReflectionUtilities.bindThreadLocal(proxy, constant("inner"));
        // The most recent binding answers.
        assertEquals("inner", proxy.call());
        try {
            // Bindings nest, so they must be cleared innermost first; clearing the outer one while
            // the inner is on top throws.
            ReflectionUtilities.clearThreadLocal(proxy, outer);
            fail("a binding below the current one was cleared");
        }
        catch (IllegalStateException expected) { }
        ReflectionUtilities.clearThreadLocal(proxy, inner);
        // Clearing the inner binding uncovers the outer one.
        assertEquals("outer", proxy.call());
        ReflectionUtilities.clearThreadLocal(proxy, outer);
        try {
            // With no binding left, a call throws IllegalStateException rather than returning
            // null.
            proxy.call();
            fail("a call went through with nothing bound");
        }
        catch (IllegalStateException expected) { }
    }

    /**
     * Every call answers the captured value, so the result of proxy.call shows which binding is
     * active.
     */
    private static Callable constant(final Object value) {
        return new Callable() {
            public Object call() {
                return value;
            }
        };
    }
}
