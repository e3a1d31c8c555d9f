// Stand-in for LitePal's FluentQuery (org.litepal.FluentQuery), which no registry here serves:
// the query that LitePal.where(...) starts.
package org.litepal;

import java.util.List;

public class FluentQuery {

    /** The where clause with ? placeholders, then its values. */
    String[] conditions;

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, conditions, null, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePal.query(modelClass, conditions, "id ASC", "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
