package unnamed;

/** Implementation of LogSink that builds each message with a prefix before it. */
public final class PrefixedLogger extends LogSink {
  public final String prefix;


  @Override
  public final void log(String msg) {
    String value = prefix;

    // The capacity is exact: prefix, one colon and the message, with nulls counted as "null".
    StringBuilder stringBuilder = new StringBuilder(1 + String.valueOf(value).length() + String.valueOf(msg).length());
    stringBuilder.append(value).append(":").append(msg);
    // The built string is discarded, so this sink emits nothing.
    stringBuilder.toString();
  }


  public PrefixedLogger(String prefix) {
    this.prefix = prefix;
  }
}
