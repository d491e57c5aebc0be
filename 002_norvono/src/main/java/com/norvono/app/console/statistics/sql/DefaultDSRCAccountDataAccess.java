package com.norvono.app.console.statistics.sql;

import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.translate.PortableSQLTranslator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Timestamp;

/**
 * Default (non-database specific) data access implementer for DSRC account statistics.
 */
public class DefaultDSRCAccountDataAccess
             extends AbstractDataAccess
          implements DSRCAccountDataAccess, SQLReaders, SQLWriters,
                     SQLTextFragments, SQLFunctors, SQLConditionConstants {

    /**
     * Constructs an instance that will use the
     * {@link com.norvono.core.sql.translate.PortableSQLTranslator}
     * for SQL translation.
     */
    public DefaultDSRCAccountDataAccess() {
        super();
    }
    /**
     * Constructs an instance that will use the given SQL translator
     * when functional or vendor substitution has to be performed.
     *
     * @param translator the <code>SQLTranslator</code> to use;
     *      may not be {@code null}
     * @throws NullPointerException if the argument is {@code null}
     */
    protected DefaultDSRCAccountDataAccess(SQLTranslator translator)
            throws NullPointerException {
        super(translator);
    }

    /**
     * Counts dsrc_acct rows whose sys_create_dt is at or after a cutoff 60 seconds before now. For
     * example, a call at 10:05:30 counts rows created from 10:04:30 on.
     */
    public String getPastMinuteCountQuery() {
        // The literal is always rendered with the portable translator, not with the translator
        // given to the constructor.
        SQLTranslator   portable = PortableSQLTranslator.INSTANCE;
        // 60000 ms is one minute. This cutoff comes from the application's clock, while the vendor
        // subclasses use the database clock.
        Timestamp pastMinute = new Timestamp(System.currentTimeMillis() - 60000);

        return "SELECT count(*) FROM dsrc_acct WHERE sys_create_dt >= "
              + portable.timestampLiteral(pastMinute);
    }
}
