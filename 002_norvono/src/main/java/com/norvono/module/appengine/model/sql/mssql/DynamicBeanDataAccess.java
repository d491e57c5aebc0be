/*
 * Supplies SQL Server data access for dynamic beans by passing the native SQL Server translator to
 * the superclass. Every table without generic identity shares
 * NativeSQLServerSequencer.DEFAULT_INSTANCE. Generic-identity tables get a GenericSequencer named
 * after the upper-cased table, built once per key and then reused from a static cache.
 */
package com.norvono.module.appengine.model.sql.mssql;

import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.sequence.GenericSequencer;
import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.appengine.model.sql.DefaultDynamicBeanDataAccess;

public class DynamicBeanDataAccess extends DefaultDynamicBeanDataAccess {

	private static ThreadLocalCache sequencerCache = new ThreadLocalCache() {
		protected Object narrowKey(Object key) {
			SQLTable table = (SQLTable) key;
			return new StringBuffer().append(String.valueOf(table.isGenericIdentity())).append(":").append(table.getTableName()).append(".").append(table.getIdentityProperty()).toString();
		}

		protected com.norvono.core.cache.CachedValue obtainValue(Object key) {
			SQLTable table = (SQLTable) key;
			CachedValue cachedValue;
			
			// Only generic-identity tables belong in this cache. getDynamicBeanIDSequencer returns
			// the default native sequencer for the rest before consulting the cache, so calls
			// through that method never reach this exception.
			if (!table.isGenericIdentity())
				throw new IllegalStateException(new StringBuffer().append("Only tables that utilize generic sequencing are allowed.  tableName=[ ").append(table.getTableName()).append(" ]").toString());
			
			// A table named orders gets the sequence name "ORDERS_ID".
			GenericSequencer sequencer = new GenericSequencer(
				new StringBuffer().append(table.getTableName().toUpperCase()).append("_ID").toString()
			);
			
			cachedValue = new SimpleCachedValue(sequencer);
			
			return cachedValue;
		}
	};

	public DynamicBeanDataAccess() {
		super(NativeSQLServerTranslator.INSTANCE);
	}

	/**
	 * Lets a subclass supply another translator while keeping this sequencer choice.
	 */
	protected DynamicBeanDataAccess(SQLTranslator translator) {
		super(translator);
	}

	/**
	 * @see com.norvono.module.appengine.model.sql.DefaultDynamicBeanDataAccess#getDynamicBeanIDSequencer(SQLTable)
	 */
	protected SQLSequencer getDynamicBeanIDSequencer(SQLTable table) {
		if (!table.isGenericIdentity()) {
			return NativeSQLServerSequencer.DEFAULT_INSTANCE;
		} else {
			return (SQLSequencer) sequencerCache.get(table).getValue();
		}
	}

}
