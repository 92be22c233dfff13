package com.raltalia.app;

/**
 * One row of a pick list: the text shown and the code that says what choosing it sets.
 */
public class RowItem {

    private final String title;
    private final String condition;

    public RowItem(String title, String condition) {
        this.title = title;
        this.condition = condition;
    }

    public String getTitle() {
        return title;
    }

    public String getCondition() {
        return condition;
    }
}
