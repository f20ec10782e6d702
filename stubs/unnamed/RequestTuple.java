// Stand-in for the ads SDK's rewarded request input: the built params and an extra value.
package unnamed;

public final class RequestTuple implements RequestInput {
    public RequestParams params;
    public Object extra;

    public RequestTuple(Object unused) {
    }
}
