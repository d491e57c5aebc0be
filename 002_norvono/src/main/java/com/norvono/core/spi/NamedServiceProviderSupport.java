package com.norvono.core.spi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Decides which names a named provider serves and under which substitute.
 *
 * <p>Settings (key bases renamed through the alias map given at construction):</p>
 * <ul>
 *  <li><code>support</code>, <code>support.N</code>: a supported name pattern, optionally
 *      followed by <code>=substitute</code>.  Patterns are tried in the order of N.  Without
 *      any support entry every name is supported and is its own substitute.</li>
 *  <li><code>exclude</code>, <code>exclude.N</code>: a name pattern that is never served;
 *      excludes win over supports.</li>
 * </ul>
 * <p>A pattern may hold one wildcard, any member of the substitute set (for example
 * <code>*</code>), which matches any run of characters; the principal substitute in the
 * substitute text is replaced by the run matched.  With no substitute set, patterns are plain
 * names.  For example <code>support.1=*=jdbc/*</code> serves "default" as "jdbc/default".</p>
 */
public class NamedServiceProviderSupport
{
    /**
     * The default key bases of the settings.
     */
    public interface Constants
    {
        String SUPPORT_KEY_BASE = "support";
        String EXCLUDE_KEY_BASE = "exclude";
    }

    /** Orders keys "base", "base.1", "base.2" ... "base.10" by the length, then the text, of the suffix. */
    private static final Comparator KEY_ORDER = new Comparator()
    {
        public int compare(Object a, Object b)
        {
            String s1 = (String) a;
            String s2 = (String) b;
            if (s1.length() != s2.length()) return s1.length() - s2.length();
            return s1.compareTo(s2);
        }
    };

    private final Set substitutes;
    private final String principalSubstitute;
    private final String supportKeyBase;
    private final String excludeKeyBase;
    private List supports;
    private List excludes;
    private boolean initialized;

    /**
     * Name support with plain-name patterns and the key bases renamed by the alias map (keyed by
     * the default base names).
     */
    public NamedServiceProviderSupport(Map aliasMap)
    {
        this(null, aliasMap, null);
    }

    /**
     * @param substitutes           wildcard tokens allowed in patterns, or <code>null</code>
     * @param aliasMap              renames of the default key bases, or <code>null</code>
     * @param principalSubstitute   the token replaced in substitute texts; the first member of
     *                              the set when <code>null</code>
     */
    public NamedServiceProviderSupport(Set substitutes, Map aliasMap, String principalSubstitute)
    {
        this.substitutes = (substitutes == null) ? Collections.EMPTY_SET : substitutes;
        if (principalSubstitute == null && !this.substitutes.isEmpty()) {
            principalSubstitute = (String) this.substitutes.iterator().next();
        }
        this.principalSubstitute = principalSubstitute;

        String support = Constants.SUPPORT_KEY_BASE;
        String exclude = Constants.EXCLUDE_KEY_BASE;
        if (aliasMap != null) {
            if (aliasMap.get(support) != null) support = (String) aliasMap.get(support);
            if (aliasMap.get(exclude) != null) exclude = (String) aliasMap.get(exclude);
        }
        this.supportKeyBase = support;
        this.excludeKeyBase = exclude;
    }

    /**
     * Reads the support and exclude patterns; <code>null</code> reads as empty settings, so every
     * name is supported.
     *
     * @throws IllegalStateException            if already initialized.
     * @throws ProviderInitializationException  if a pattern is empty.
     */
    public void initialize(Properties properties)
        throws IllegalStateException, ProviderInitializationException
    {
        if (initialized) {
            throw new IllegalStateException("This instance has already been initialized.");
        }
        if (properties == null) properties = new Properties();
        supports = readPatterns(properties, supportKeyBase);
        excludes = readPatterns(properties, excludeKeyBase);
        initialized = true;
    }

    /**
     * Returns the processed name, or <code>null</code> if the name is excluded or matches no
     * supported pattern.
     *
     * @throws IllegalStateException    if not yet initialized.
     */
    public ProcessedName processName(String name)
        throws IllegalStateException
    {
        if (!initialized) {
            throw new IllegalStateException("This instance has not yet been initialized.");
        }
        for (Iterator i = excludes.iterator(); i.hasNext();) {
            if (((Pattern) i.next()).match(name) != null) return null;
        }
        if (supports.isEmpty()) {
            return new ProcessedName(name, name);
        }
        for (Iterator i = supports.iterator(); i.hasNext();) {
            Pattern pattern = (Pattern) i.next();
            String run = pattern.match(name);
            if (run != null) {
                return new ProcessedName(name, pattern.substitute(name, run));
            }
        }
        return null;
    }

    private List readPatterns(Properties properties, String base)
        throws ProviderInitializationException
    {
        List keys = new ArrayList();
        for (Iterator i = properties.stringPropertyNames().iterator(); i.hasNext();) {
            String key = (String) i.next();
            if (key.equals(base) || key.startsWith(base + ".")) keys.add(key);
        }
        Collections.sort(keys, KEY_ORDER);

        List patterns = new ArrayList();
        for (Iterator i = keys.iterator(); i.hasNext();) {
            String key = (String) i.next();
            String value = properties.getProperty(key).trim();
            String template = null;
            int eq = value.indexOf('=');
            if (eq >= 0) {
                template = value.substring(eq + 1).trim();
                value = value.substring(0, eq).trim();
            }
            if (value.length() == 0) {
                throw new ProviderInitializationException("Empty name pattern.  key=[ " + key + " ]");
            }
            patterns.add(new Pattern(value, template));
        }
        return patterns;
    }

    /**
     * One name pattern: the text before and after its wildcard (no wildcard: the whole name).
     */
    private final class Pattern
    {
        private final String prefix;
        private final String suffix;
        private final String template;

        Pattern(String pattern, String template)
        {
            int at = -1;
            int length = 0;
            for (Iterator i = substitutes.iterator(); i.hasNext();) {
                String token = (String) i.next();
                int idx = pattern.indexOf(token);
                if (idx >= 0 && (at < 0 || idx < at)) {
                    at = idx;
                    length = token.length();
                }
            }
            if (at < 0) {
                this.prefix = pattern;
                this.suffix = null;
            } else {
                this.prefix = pattern.substring(0, at);
                this.suffix = pattern.substring(at + length);
            }
            this.template = template;
        }

        /** Returns the run matched by the wildcard ("" without one), or null for no match. */
        String match(String name)
        {
            if (suffix == null) return name.equals(prefix) ? "" : null;
            if (name.length() < prefix.length() + suffix.length()) return null;
            if (!name.startsWith(prefix) || !name.endsWith(suffix)) return null;
            return name.substring(prefix.length(), name.length() - suffix.length());
        }

        String substitute(String name, String run)
        {
            if (template == null) return name;
            if (principalSubstitute == null) return template;
            return template.replace(principalSubstitute, run);
        }
    }
}
