package com.norvono.core.security;

import com.norvono.core.util.AbstractViewFreezable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

/** Builder of an {@link ActionMaskSet}: actions are added with their bit
 * and implications between them, then the set is frozen and handed out
 * through its read-only view.
 */
public class SimpleActionMaskSet
    extends AbstractViewFreezable
    implements ActionMaskSet
{
    /** Action name (lower case) to its own bit mask. */
    private final Map actionBits = new HashMap();
    /** Action name (lower case) to its bit mask with the implied bits. */
    private final Map actionMasks = new HashMap();
    /** Bit index to action name, in bit order. */
    private final TreeMap bitNames = new TreeMap();

    public SimpleActionMaskSet()
    {
    }

    /** Adds an action that owns the given bit (0 to 63). */
    public synchronized void addAction( String name, int bit )
        throws NullPointerException, IllegalArgumentException, IllegalStateException
    {
        assertNotFrozen();
        if ( name == null )
            throw new NullPointerException( "The action name may not be null." );
        String key = name.trim().toLowerCase();
        if ( ( key.length() == 0 ) || key.equals( ALL_ACTIONS ) || ( key.indexOf( ',' ) >= 0 ) )
            throw new IllegalArgumentException( "Invalid action name.  name=[ " + name + " ]" );
        if ( ( bit < 0 ) || ( bit > 63 ) )
            throw new IllegalArgumentException( "The action bit must be within 0 and 63.  bit=[ " + bit + " ]" );
        if ( actionBits.containsKey( key ) || bitNames.containsKey( new Integer( bit ) ) )
            throw new IllegalArgumentException( "The action or its bit is already defined.  name=[ " + name + " ], bit=[ " + bit + " ]" );
        Long mask = new Long( 1L << bit );
        actionBits.put( key, mask );
        actionMasks.put( key, mask );
        bitNames.put( new Integer( bit ), key );
    }

    /** Makes the action <code>name</code> imply the action <code>implied</code>
     * (with whatever that one implies already).
     */
    public synchronized void addImplication( String name, String implied )
        throws NullPointerException, IllegalArgumentException, IllegalStateException
    {
        assertNotFrozen();
        String key = name.trim().toLowerCase();
        long impliedMask = getMask( implied );
        if ( !actionMasks.containsKey( key ) )
            throw new IllegalArgumentException( "Unknown action.  name=[ " + name + " ]" );
        long ownBit = ( (Long) actionBits.get( key ) ).longValue();
        // every action that implies name now implies the other one too
        for ( Iterator i = actionMasks.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry e = (Map.Entry) i.next();
            long mask = ( (Long) e.getValue() ).longValue();
            if ( ( mask & ownBit ) != 0 )
                e.setValue( new Long( mask | impliedMask ) );
        }
    }

    /** Returns the read-only view of this set. */
    public ActionMaskSet getView()
    {
        return (ActionMaskSet) getViewProxy();
    }

    public synchronized long parseActionList( String actionList )
        throws NullPointerException, IllegalArgumentException
    {
        if ( actionList == null )
            throw new NullPointerException( "The action list may not be null." );
        long result = 0L;
        StringTokenizer st = new StringTokenizer( actionList, ", \t\r\n" );
        while ( st.hasMoreTokens() )
        {
            String action = st.nextToken();
            if ( action.equals( ALL_ACTIONS ) )
            {
                for ( Iterator i = actionMasks.values().iterator(); i.hasNext(); )
                    result |= ( (Long) i.next() ).longValue();
            }
            else
                result |= getMask( action );
        }
        return result;
    }

    public synchronized String getActionList( long mask )
    {
        StringBuffer buf = new StringBuffer();
        for ( Iterator i = bitNames.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry e = (Map.Entry) i.next();
            if ( ( mask & ( 1L << ( (Integer) e.getKey() ).intValue() ) ) != 0 )
            {
                if ( buf.length() > 0 )
                    buf.append( ',' );
                buf.append( e.getValue() );
            }
        }
        return buf.toString();
    }

    private long getMask( String action )
        throws IllegalArgumentException
    {
        Long mask = (Long) actionMasks.get( action.trim().toLowerCase() );
        if ( mask == null )
            throw new IllegalArgumentException( "Unknown action.  action=[ " + action + " ]" );
        return mask.longValue();
    }
}
