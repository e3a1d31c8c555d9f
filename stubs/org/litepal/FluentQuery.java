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
        return LitePal.first(modelClass, conditions, "id ASC");
    }
}
