/*
 * Keeps a stack of field lists, one per nested scope: pushScope opens a new empty list on top,
 * addField and removeField act only on the top list, and popScope drops it.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldScopes {
    private int scopeIndex;
    private List<List<Field>> scopes = new ArrayList();

    /**
     * Starts with one empty list at index 0, because the increment adds zero.
     */
    public FieldScopes() {
        this.scopeIndex += -1 + 1;
        this.scopes.add(this.scopeIndex, new ArrayList());
    }

    final void addField(Field field) {
        this.scopes.get(this.scopeIndex).add(field);
    }

    final void removeField(Field field) {
        this.scopes.get(this.scopeIndex).remove(field);
    }

    final void pushScope() {
        this.scopeIndex++;
        this.scopes.add(this.scopeIndex, new ArrayList());
    }

    final void popScope() {
        this.scopes.remove(this.scopeIndex);
        this.scopeIndex += -1;
    }

    final List<List<Field>> getScopes() {
        return this.scopes;
    }
}
