/* Stand-in for httpmime's header field: a name and a value. */
package org.apache.http.entity.mime;

public class f {
    private final String name;
    private final String value;

    public f(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String a() {
        return name;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
