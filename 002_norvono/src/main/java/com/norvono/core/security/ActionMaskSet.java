package com.norvono.core.security;

/** Read-only mapping between action names and the bit masks a permission
 * keeps its actions in.
 */
public interface ActionMaskSet
{
    /** The action list that stands for every action of the set. */
    public static final String ALL_ACTIONS = "*";

    /** Turns a list of action names, separated by commas and/or blanks,
     * into a mask; an action brings the bits of the actions it implies.
     *
     * @throws NullPointerException the list is <code>null</code>.
     * @throws IllegalArgumentException the list names an unknown action.
     */
    public long parseActionList( String actionList )
        throws NullPointerException, IllegalArgumentException;

    /** Returns the names of the actions whose bits are set in the mask,
     * comma separated in bit order.
     */
    public String getActionList( long mask );
}
