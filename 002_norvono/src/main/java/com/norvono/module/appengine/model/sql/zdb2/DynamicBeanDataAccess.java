/*
 * Supplies dynamic-bean data access for the ZDB2 dialect by handing NativeZDB2Translator to the
 * superclass. Each table identity gets one sequencer, built on first request and reused from a
 * static cache. Generic-identity tables get a GenericSequencer and all others a
 * NativeZDB2Sequencer.
 */
package com.norvono.module.appengine.model.sql.zdb2;

import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.sequence.GenericSequencer;
import com.norvono.core.sql.sequence.NativeZDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeZDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.appengine.model.sql.DefaultDynamicBeanDataAccess;

public class DynamicBeanDataAccess extends DefaultDynamicBeanDataAccess {

	/**
	 * Tables are keyed as "flag:table.property". Because the flag is part of the key, the same
	 * table in a different identity mode gets its own entry.
	 */
	private static ThreadLocalCache sequencerCache = new ThreadLocalCache() {
		protected Object narrowKey(Object key) {
			SQLTable table = (SQLTable) key;
			return new StringBuffer().append(String.valueOf(table.isGenericIdentity())).append(":").append(table.getTableName()).append(".").append(table.getIdentityProperty()).toString();
		}

		protected CachedValue obtainValue(Object key) {
			SQLTable table = (SQLTable) key;
			SQLSequencer sequencer;
			if (table.isGenericIdentity()) {
				sequencer = new GenericSequencer(
					new StringBuffer().append(table.getTableName().toUpperCase()).append("_ID").toString()
				);
			} else {
				// The sequence name wraps the upper-cased table name, so orders becomes
				// "SEQ_ORDERS_ID".
				String sequenceName = 
					new StringBuffer().append("SEQ_").append(table.getTableName().toUpperCase()).append("_ID").toString();
				sequencer = new NativeZDB2Sequencer(sequenceName);
			}
			
			return new SimpleCachedValue(sequencer);
		}
	};

	public DynamicBeanDataAccess() {
		super(NativeZDB2Translator.INSTANCE);
	}

	/**
	 * Protected so that a subclass can substitute its own translator.
	 */
	protected DynamicBeanDataAccess(SQLTranslator translator) {
		super(translator);
	}
	
	/**
	 * @see com.norvono.module.appengine.model.sql.DefaultDynamicBeanDataAccess#getDynamicBeanIDSequencer(SQLTable)
	 */
	protected SQLSequencer getDynamicBeanIDSequencer(SQLTable table) {
		return (SQLSequencer) sequencerCache.get(table).getValue();
	}

}
