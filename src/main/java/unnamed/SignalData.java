/*
 * Protobuf-lite style message holding a text, a timestamp and an enabled flag, each with a
 * presence bit in bitField0. Static setters change a given message in place, and the runtime
 * reaches construction, builders and the shared default instance through dynamicMethod.
 */
package unnamed;

public final class SignalData extends GeneratedMessageBase<SignalData, SignalDataBuilder> implements MessageLiteOrBuilder {

  private static final SignalData DEFAULT_INSTANCE;
  /**
   * Presence bits are 1 for text, 2 for timestamp and 4 for enabled; setting text and enabled
   * gives 5.
   */
  private int bitField0;
  private String text = "";
  private long timestamp;
  private boolean enabled;

  public static void setText(SignalData message, String value) {
    message.bitField0 |= 1;
    message.text = value;
  }

  public static void setTimestamp(SignalData message, long value) {
    message.bitField0 |= 2;
    message.timestamp = value;
  }

  public static void setEnabled(SignalData message, boolean value) {
    message.bitField0 |= 4;
    message.enabled = value;
  }

  public static SignalData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // The switch is shifted by one: method 1 returns 1, 4 a new message, 5 a builder, 6 the
    // default instance, and any other value returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return GeneratedMessageBase.newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {"", "", "", ""});
      case 3:
        return new SignalData();
      case 4:
        return new SignalDataBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        break;
    }
    return null;
  }

  static {
    SignalData signalData = new SignalData();
    DEFAULT_INSTANCE = signalData;
    GeneratedMessageBase.registerDefaultInstance(SignalData.class, signalData);
  }

  public static SignalDataBuilder newBuilder() {
    return (SignalDataBuilder) DEFAULT_INSTANCE.createBuilder();
  }
}
