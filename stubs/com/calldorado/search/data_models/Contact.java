// Stand-in for the Calldorado SDK core's contact (host program, not rebuilt): a contact's row id.
package com.calldorado.search.data_models;

public class Contact {
    private final long id;
    private final String name;

    public Contact(long id, String name) { this.id = id; this.name = name; }

    public long e() { return id; }
    public String getName() { return name; }
}
