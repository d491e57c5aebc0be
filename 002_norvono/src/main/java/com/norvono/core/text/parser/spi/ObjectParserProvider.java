package com.norvono.core.text.parser.spi;

import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ServiceProvider;
import com.norvono.core.text.parser.ObjectParser;

/**
 * Service provider of {@link ObjectParser ObjectParsers}, asked in turn by
 * {@link com.norvono.core.text.parser.ObjectParserFactory}.
 */
public interface ObjectParserProvider extends ServiceProvider
{
   /**
    * Returns the parser for the specified name.
    *
    * @param  parserName  name of the parser, relative to this provider (for most providers the
    *    name of the type parsed).
    *
    * @return  parser, or {@code null} if this provider does not know the name.
    *
    * @throws  IllegalStateException  if this provider is not initialized.
    * @throws  ProviderImplementationException  if the provider fails.
    */
   public ObjectParser getParser(String parserName)
      throws IllegalStateException, ProviderImplementationException;
}
