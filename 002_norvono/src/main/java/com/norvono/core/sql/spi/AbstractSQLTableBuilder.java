package com.norvono.core.sql.spi;

import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.writer.SQLWriters;

/**
 * Base of table builders: gives them the standard readers, writers and text fragments by their
 * plain names.
 */
public abstract class AbstractSQLTableBuilder
    implements SQLTableBuilder, SQLReaders, SQLWriters, SQLTextFragments {

    protected AbstractSQLTableBuilder() {
        super();
    }
}
