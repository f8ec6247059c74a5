// Stands in for LitePal's org.litepal.crud.ClusterQuery: the query DataSupport.where(...) returns.
package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

/**
 * Only find and findFirst follow where here, while LitePal's ClusterQuery also has select, order,
 * limit and offset.
 */
public class ClusterQuery {

    private final String where;
    private final String[] args;

    ClusterQuery(String... conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public <T extends DataSupport> List<T> find(Class<T> cls) {
        return DataSupport.query(cls, where, args, null);
    }

    public <T extends DataSupport> T findFirst(Class<T> cls) {
        List<T> list = DataSupport.query(cls, where, args, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
