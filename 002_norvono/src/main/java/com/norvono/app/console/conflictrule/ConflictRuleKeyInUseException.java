/*
 * Conflict rule exception that can carry the ConflictRuleKey involved; the key stays null unless
 * one of the two key-taking constructors built the exception.
 */
package com.norvono.app.console.conflictrule;

public class ConflictRuleKeyInUseException extends ConflictRuleException
{
    private ConflictRuleKey key = null;

    public ConflictRuleKeyInUseException()
    {
        super();
    }
    
    public ConflictRuleKeyInUseException(String msg)
    {
        super(msg);
    }
    
    public ConflictRuleKeyInUseException(String msg, Throwable nestedThrowable)
    {
        super(msg, nestedThrowable);
    }
    
    public ConflictRuleKeyInUseException(Throwable nestedThrowable)
    {
        super(nestedThrowable);
    }

    public ConflictRuleKeyInUseException(String msg, ConflictRuleKey key)
    {
        super(msg);
        this.key = key;
    }

    public ConflictRuleKeyInUseException(String msg, Throwable nestedThrowable,
        ConflictRuleKey key)
    {
        super(msg, nestedThrowable);
        this.key = key;
    }

    /**
     * Null when the exception was built without a key, so callers should check before use.
     */
    public ConflictRuleKey getKey()
    {
        return key;
    }
}
