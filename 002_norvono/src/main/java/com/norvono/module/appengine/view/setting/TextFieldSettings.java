package com.norvono.module.appengine.view.setting;

import com.norvono.core.text.TextUtilities;

/**
 * Defines the settings of text field type settings instances.
 */
public class TextFieldSettings extends AbstractFieldTypeSettings {
    /**
     * The default instance of this type.
     */
    public static final TextFieldSettings DEFAULT_INSTANCE = new TextFieldSettings();

    /**
     * The default instance that will not trim input.
     */
    public static final TextFieldSettings NO_TRIM_INSTANCE = new TextFieldSettings(false);

    /**
     * The maximum length of the text field.  If less than 0,
     * no maximum length should be imposed.
     */
    private int maximumLength;

    /**
     * The flag indicating whether or not input should be trimmed.
     */
    private boolean trimInput;

    /**
     * Creates a default instance in which input is to be trimmed
     * and no maximum length is established.
     */
    public TextFieldSettings() {
        // Delegates with -1, the stored value that means no maximum length; trimming defaults to
        // on.
        this(-1);
    }

    /**
     * Creates an instance in which no maximum length is established
     * and input is trimmed according to the given flag.
     * @param trimInput Trim the input before returning it?
     */
    public TextFieldSettings(boolean trimInput) {
        // The maximum length is fixed at -1, so only the trim flag varies.
        this(-1, trimInput);
    }//end constructor(boolean)

    /**
     * Initialize the field type settings with the given maximum length.  If the specified
     * length is less than 0 then no maximum length will be imposed.
     * @param maximumLength The maximum length of the input.
     */
    public TextFieldSettings(int maximumLength) {
        // Trimming is on unless the two-argument constructor is used.
        this(maximumLength, true);
    }

    /**
     * Initialize the field type settings with the given maximum length.  If the specified
     * length is less than 0 then no maximum length will be imposed.  This constructor allows
     * the user to control whether or not the user's input will be trimmed.
     * @param maximumLength The maximum length of the input.
     * @param trimInput Trim the input before returning it?
     */
    public TextFieldSettings(int maximumLength, boolean trimInput) {
        // Every negative length collapses to -1, so encode() emits -1 for any unlimited setting
        // (-5 becomes -1). A length of 0 is kept as a real limit.
        this.maximumLength = (maximumLength < 0 ? -1 : maximumLength);
        this.trimInput = trimInput;
    }

    /**
     * Get the maximum length of the input.  -1 means there is no maximum length.
     * @return The maximum length of the input.
     */
    public int getMaximumLength() {
        return(this.maximumLength);
    }//end getMaximumLength()

    /**
     * Get the flag indicating whether or not the input is to be trimmed before being
     * returned.
     * @return Trim the input before returning it?
     */
    public boolean isTrimmingInput() {
        return(this.trimInput);
    }//end isTrimmingInput()

    /**
     * Format the field type settings object as text and return
     * the result.
     * @return The formatted field type settings.
     */
    public String toString() {
        //Format results
        return(new StringBuffer().append(super.toString()).
            append(", maximumLength=[ ").append(getMaximumLength()).
            append(" ], trimmingInput=[ ").append(isTrimmingInput()).
            append(" ]").toString());
    }//end toString()

    /**
     * Encode the settings into a text string.  The returned string adheres to the
     * following format: <i>maximumLength:trimInput</i>. If
     * no maximum length is imposed, the maximum length is encoded as -1.  In
     * any case, the trim flag will be encoded as a boolean literal.
     * @return The encoded field type settings.
     * @see TextFieldSettings#parse(String)
     */
    public String encode() {
        //Encode results
        return(new StringBuffer().append(String.valueOf(getMaximumLength())).
            append(":").append(isTrimmingInput()).
            toString());
    }//end encode()

    /**
     * Parse the specified text in an attempt to create the text field settings it represents.
     * The text should adhere to the following format: <i>maximumLength:trimInput</i>.
     * If the maximum length specified is blank then no maximum length will be imposed.  Otherwise,
     * it should be parsable as an integer (negative numbers mean no maximum length).
     * If the trim flag is blank, input will be trimmed, otherwise it should be
     * a boolean literal.
     * @param text The text which represents the text field type settings.
     * @return The decoded text field type settings.
     * @throws IllegalArgumentException The encoded settings are invalid.
     * @see TextFieldSettings#encode()
     */
    public static TextFieldSettings parse(String text) throws IllegalArgumentException {
        //Local variables
        String[] tokens;
        int maxLength;
        boolean trimInput;

        //Break tokens into list
        tokens = TextUtilities.parseTokens(text, ':');
        // Anything other than exactly one maximumLength token and one trimInput token is rejected.
        if(tokens.length != 2) {
            throw(new IllegalArgumentException(new StringBuffer().
                append("The specified text is not properly formatted.  text=[ ").
                append(text).append(" ]").toString()));
        }//end if

        //Trim all tokens
        for(int i = 0; i < tokens.length; i++) {
            // Trimming both tokens lets " 80 : TRUE " parse the same as "80:true".
            tokens[i] = tokens[i].trim();
        }//end for i

        //Check constraints
        maxLength = -1;
        // A blank trim token keeps this default, matching the no-argument constructor.
        trimInput = true;
        if(tokens[0].length() > 0) {
            // A non-numeric token throws NumberFormatException, a subclass of
            // IllegalArgumentException, so the declared contract holds. A negative number is
            // normalized to -1 by the constructor.
            maxLength = Integer.parseInt(tokens[0]);
        }//end if
        if(tokens[1].length() > 0) {
            // The match ignores case, so "TRUE" and "False" are accepted. Any other word, such as
            // "yes", is rejected below.
            if("true".equalsIgnoreCase(tokens[1])) {
                trimInput = true;
            } else if("false".equalsIgnoreCase(tokens[1])) {
                trimInput = false;
            } else {
                throw(new IllegalArgumentException(new StringBuffer().
                    append("Illegal trim flag specified.  trimFlag=[ ").
                    append(tokens[1]).append(" ], text=[ ").
                    append(text).append(" ]").toString()));
            }//end else
        }//end if

        //Build setting
        return(new TextFieldSettings(maxLength, trimInput));
    }//end parse()
}
