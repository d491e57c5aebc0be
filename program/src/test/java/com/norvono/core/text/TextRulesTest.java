/*
 * Checks four text services through their static entry points: parser lookup by type name, the
 * encoding and token splitting of settings text, the password digest, and a chained text
 * transform. The tests share no state and need no program start or database.
 */
package com.norvono.core.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.norvono.app.console.security.FixedLoginModule;
import com.norvono.core.factory.spi.FactoryObjectKey;
import com.norvono.core.text.parser.ObjectParser;
import com.norvono.core.text.parser.ObjectParserFactory;
import com.norvono.module.appengine.view.setting.CategoryListFieldSettings;
import com.norvono.module.appengine.view.setting.NumberFieldSettings;

import org.junit.Test;

/** Parsers by type, delimited settings text and the password digest. */
public class TextRulesTest
{
    @Test
    public void parserFactoryParsesByType()
    {
        // reflection provider: Integer.valueOf
        assertEquals( Integer.valueOf( 42 ), ObjectParserFactory.getParser( "java.lang.Integer" ).parse( "42" ) );
        // map provider: CharacterParser wins over the reflection providers
        ObjectParser chars = ObjectParserFactory.getParser( "java.lang.Character" );
        // The character parser accepts exactly one character and rejects two with
        // IllegalArgumentException.
        assertEquals( Character.valueOf( 'x' ), chars.parse( "x" ) );
        try {
            chars.parse( "xy" );
            fail( "two characters accepted" );
        } catch ( IllegalArgumentException expected ) {
        }
        // any other name is a factory object type; the text is the object key
        assertEquals( new FactoryObjectKey( "FLOW_GRAPH", "main" ),
                      ObjectParserFactory.getParser( "FLOW_GRAPH" ).parse( "main" ) );
    }

    @Test
    public void settingsTextRoundTrips()
    {
        // Colon-separated settings; parsing and re-encoding must give back the same text, so field
        // order and values survive the round trip.
        String text = "categorization:GENDER:3:true:label.none";
        CategoryListFieldSettings settings = CategoryListFieldSettings.parse( text );
        assertEquals( "GENDER", settings.getProvider().getCategorization().getName() );
        assertEquals( text, settings.encode() );
        // escaped separators survive a split, empty tokens are kept
        String[] tokens = TextUtilities.parseTokens( TextUtilities.escape( "a:b\\c", ':' ) + "::", ':' );
        assertEquals( 3, tokens.length );
        assertEquals( "a:b\\c", tokens[0] );
        assertEquals( "", tokens[2] );
    }

    @Test
    public void numberSettingsWithoutRangeRoundTrip()
    {
        // The default instance has no range; encoding, parsing and encoding again must give the
        // same text.
        String text = NumberFieldSettings.DEFAULT_INSTANCE.encode();
        assertEquals( text, NumberFieldSettings.parse( text ).encode() );
    }

    @Test
    public void passwordDigestIsMd5InBase64()
    {
        // MD5 of the empty text
        assertEquals( "1B2M2Y8AsgTpgAmY7PhCfg==", TextUtilities.md5WithBase64( "" ) );
        // The digest depends on both user name and password; 24 characters is the Base64 length of
        // a 16-byte digest, since 16 bytes make 6 groups of 4 with padding.
        String stored = FixedLoginModule.encodePassword( "admin", "secret" );
        assertEquals( 24, stored.length() );
        assertEquals( stored, FixedLoginModule.encodePassword( "admin", "secret" ) );
        assertNotEquals( stored, FixedLoginModule.encodePassword( "admin", "Secret" ) );
        assertNotEquals( stored, FixedLoginModule.encodePassword( "admin2", "secret" ) );
    }

    @Test
    public void chainedTransformHashesThenUpperCases()
    {
        // The hash runs first and the upper-casing second: "O'Brien 2" loses the apostrophe and
        // space, keeps the letters and digit, and comes out as "OBRIEN2". A null input gives null.
        TextTransform t = new com.norvono.core.text.transform.ChainedTextTransform(
            true, TextTransforms.ALPHABETIC_HASH, TextTransforms.UPPER_CASE_TRANSFORM );
        assertEquals( "OBRIEN2", t.transformText( "O'Brien 2" ) );
        assertSame( null, t.transformText( null ) );
    }
}
